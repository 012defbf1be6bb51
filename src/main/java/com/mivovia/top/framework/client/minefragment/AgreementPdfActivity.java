/*
 * Reads the launching intent's extras to set the title, decide whether the sign button shows, and
 * find the PDF URL. The PDF is downloaded with EasyHttp into the cache directory, and the status
 * label follows the download callbacks. When the download completes, the file is handed to
 * PDFView. The sign button forwards a copy of the same intent to the next signing screen. An
 * EventBus registration that lasts until onDestroy lets a finish event close this screen.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.FinishActivitybean;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 协议：downloads and shows the agreement PDF ("AgreementPDF"). While it is unsigned (signStatus 0)
 * or rejected (-10) the sign button leads to signing, through the ID-card step when
 * "isSignIDCard" is 1; the other extras go along. Signing done (FinishActivitybean) closes it.
 */
public class AgreementPdfActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_pdf;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registering here lets finishEvent receive posts; it must be matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        String title = getIntent().getStringExtra("agreeTitle");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "协议" : title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // When the extra is missing, the default 0 counts as unsigned, so the sign button shows.
        int signStatus = getIntent().getIntExtra("signStatus", 0);
        View sign = findViewById(R.id.tv_sign);
        sign.setVisibility(signStatus == 0 || signStatus == -10 ? View.VISIBLE : View.GONE);
        sign.setOnClickListener(v -> {
            // Copying the launching intent carries every extra (title, status, PDF URL and so on)
            // to the next screen; only the target class changes.
            Intent intent = new Intent(getIntent());
            // A missing "isSignIDCard" extra defaults to 0 and goes straight to SignatureActivity.
            intent.setClass(this, getIntent().getIntExtra("isSignIDCard", 0) == 1 ? IDCardActivity.class : SignatureActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void intData() {
        TextView state = findViewById(R.id.tv_pdfstate);
        String url = getIntent().getStringExtra("AgreementPDF");
        // With no URL, no download starts and the PDF view is never loaded; only the label
        // explains the empty screen.
        if (url == null) {
            state.setText("暂无协议");
            return;
        }
        // Every opening downloads to the same fixed file name in the cache directory.
        EasyHttp.download(this).method(HttpMethod.GET).file(new File(getCacheDir(), "agreement.pdf")).url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        state.setText("加载中...");
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                        // The label is hidden only on success; on error it stays visible with the
                        // failure text.
                        state.setVisibility(View.GONE);
                        ((PDFView) findViewById(R.id.pdfView)).fromFile(file).defaultPage(0).load();
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        state.setText("加载失败");
                    }

                    @Override
                    public void onEnd(File file) {
                    }
                }).start();
    }

    /**
     * MAIN delivers the event on the UI thread, so finish is called there whatever thread posted
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishActivitybean message) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this destroyed activity or calling finish on
        // it.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the newcomer guide web page in a WebView and switches to a no-network panel when the page
 * itself fails to load. init enables JavaScript and installs the error handler, intData loads
 * UrlConfig.NewerIntro, and onViewClicked handles back, reload and opening WifiStateActivity.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 新人指南: the newcomer guide page (UrlConfig.NewerIntro); a failed load shows the no-network
 * panel, whose reload loads the page again.
 */
public class NewerIntroActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newer_intro;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document swaps in the panel; errors from images or
                // scripts inside the page leave the WebView visible.
                if (request.isForMainFrame()) {
                    webView.setVisibility(View.GONE);
                    llNowifi.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void intData() {
        webView.loadUrl(UrlConfig.NewerIntro);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reload:
                // The WebView is shown again before reloading; if the new load also fails, the
                // error handler hides it once more.
                webView.setVisibility(View.VISIBLE);
                llNowifi.setVisibility(View.GONE);
                webView.loadUrl(UrlConfig.NewerIntro);
                break;
            case R.id.tv_jiejue:
                // Opens WifiStateActivity on top of this one, so the guide stays in place
                // underneath.
                startActivity(new Intent(this, WifiStateActivity.class));
                break;
        }
    }
}

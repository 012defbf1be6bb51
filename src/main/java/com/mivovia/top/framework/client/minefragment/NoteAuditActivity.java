/*
 * Shows the review guide web page from UrlConfig.AuditCriteria under a fixed title, with
 * JavaScript enabled before the load.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 审核规范: shows the review audit guide (UrlConfig.AuditCriteria) that a rejected note or reply
 * points to.
 */
public class NoteAuditActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_audit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("TOP论坛回复规范审核指南");
    }

    @Override
    public void intData() {
        // JavaScript has to be turned on before loadUrl so the page's scripts run on this first
        // load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(UrlConfig.AuditCriteria);
    }

    /**
     * Takes no view, so any click bound to it closes the page.
     */
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows a poster page in a WebView: init finds the view, turns JavaScript on and keeps link
 * navigation inside it, then intData loads the URL passed in the "WedUrl" intent extra.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 分享海报：打开 "WedUrl" 传入的海报页。
 */
public class WebHaiBaoActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_haibao;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes clicked links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void intData() {
        // Relies on init having run first, because webView is only assigned there.
        webView.loadUrl(getIntent().getStringExtra("WedUrl"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}

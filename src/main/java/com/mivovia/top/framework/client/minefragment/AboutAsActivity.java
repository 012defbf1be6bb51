/*
 * Builds the about screen from the layout, wires the back arrow to close it, and loads the about
 * page into the WebView.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 关于我们：shows the about page (UrlConfig.AboutUs) in a WebView; back closes it.
 */
public class AboutAsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_as;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void intData() {
        WebView webView = findViewById(R.id.webView);
        // JavaScript is switched on before loadUrl so the page's scripts already run on the first
        // load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(UrlConfig.AboutUs);
    }
}

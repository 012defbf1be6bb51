/*
 * Opens the web address passed under the intent extra "WedUrl" in an Android WebView. BaseActivity
 * first inflates activity_web_url and binds the views, then calls init, which configures the view
 * and starts loading. Page titles flow back through the chrome client into the header, and the
 * back icon consults the view's own history.
 */
package com.mivovia.top.framework.client.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 网页: loads the "WedUrl" extra in a plain web view titled by the page; back goes back in the
 * page's history first and closes the screen at its start.
 */
public class WebUrlActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_url;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Scripts and DOM storage are switched on before loadUrl, so the first page already loads
        // with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient set, links the user follows load inside this view instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // This fires for every page that reports a title, including pages reached by
                // goBack, so the header tracks the page on screen.
                tv_title.setText(title);
            }
        });
        // The key is spelled "WedUrl", and callers must put the address under exactly that key.
        webView.loadUrl(getIntent().getStringExtra("WedUrl"));
    }

    @Override
    public void intData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // On the first page canGoBack is false, so the same tap closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}

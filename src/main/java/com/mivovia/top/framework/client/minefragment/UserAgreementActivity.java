/*
 * Displays a web page in an in-app browser. init turns on JavaScript and attaches a title
 * callback. intData then loads the URL from the launching intent. The back icon closes the screen,
 * and onDestroy releases the WebView.
 */
package com.mivovia.top.framework.client.minefragment;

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
 * Shows the web page passed in the "Appurl" extra (user agreement, privacy policy, SDK list), with
 * the page's title in the bar.
 */
public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Fires on each title the page reports, so the bar also follows navigation to
                // later pages.
                tv_title.setText(title);
            }
        });
    }

    @Override
    public void intData() {
        // Depends on init having attached the clients first, otherwise the title callback would
        // not apply to this load.
        webView.loadUrl(getIntent().getStringExtra("Appurl"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The null check covers a view that was never bound; destroying releases the WebView's
            // resources with the activity.
            webView.destroy();
        }
    }
}

/*
 * Shows a web help page in a WebView and exposes two methods to its script under the name
 * "Android", which open customer service chat or the feedback screen. Main-frame load errors swap
 * the WebView for a no-network panel, and the reload button swaps them back and reloads the help
 * URL. Links to hosts other than the help URL's host go to an external viewer rather than this
 * WebView. The back key and the back button step through WebView history before closing.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.utils.AppUtils;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    TextView ivClose;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The floating window is hidden while help is shown, and get() is checked for null first
        // because no window may exist.
        if (null != FloatWindow.get() && FloatWindow.get().isShowing()){
            FloatWindow.get().hide();
        }
    }

    @Override
    public void intData() {
        WebSettings webSetting = webView.getSettings();//获取网站设置
        webSetting.setSupportZoom(true);//允许缩放
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //适应内容大小
        webSetting.supportMultipleWindows();
        webSetting.setAllowFileAccess(true);
        webSetting.setNeedInitialFocus(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setUseWideViewPort(true);
        // 以概览模式加载页面
        webSetting.setLoadWithOverviewMode(true);
        // 保存表单数据
        webSetting.setSaveFormData(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures switch to the no-network panel, so a broken image or
                // script on the page leaves the page visible.
                if (webView != null && request.isForMainFrame()){
                    webView.setVisibility(View.GONE);
                }
                if (llNowifi != null && request.isForMainFrame()){
                    llNowifi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // 其他网站的链接交给系统处理，不在带有Android接口的webView里打开
                if (s.startsWith("http") && !Uri.parse(UrlConfig.HelperCenter).getHost().equalsIgnoreCase(Uri.parse(s).getHost())) {
                    try {
                        // No app may handle the intent, so the failure is caught; returning true
                        // keeps the link out of this WebView either way.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Loading a same-host link first clears any earlier error panel, because these
                // views stay swapped until something resets them.
                if (HelpCenterActivity.this.webView != null){
                    HelpCenterActivity.this.webView.setVisibility(View.VISIBLE);
                }
                if (llNowifi != null){
                    llNowifi.setVisibility(View.GONE);
                }
                webView.loadUrl(s);
                return true;
            }
        });
        // Page script can call only the methods marked @JavascriptInterface on this activity.
        webView.addJavascriptInterface(this, "Android");
        webView.loadUrl(UrlConfig.HelperCenter);

    }

    /**
     * 跳转到投诉客服
     */
    @JavascriptInterface
    public void goCustomerService(){
        AppUtils.loginRongYun("",activity);
    }

    /**
     * 跳转到意见反馈
     */
    @JavascriptInterface
    public void goFeedback() {
        Intent intent =new Intent(HelpCenterActivity.this, CommitFeedBackActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy() to release its resources when the
        // screen closes.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With history, the activity finishes if the current URL is exactly the help URL;
        // otherwise it goes back one page and consumes the key. With no history, default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {

            webView.getUrl();
            // The comparison is exact, so a start URL changed by a redirect or fragment does not
            // match and triggers goBack instead.
            if (webView.getUrl().equals(UrlConfig.HelperCenter)){
                finish();
            }else {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);

    }
    @OnClick({R.id.iv_back, R.id.iv_close, R.id.tv_jiejue, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The toolbar back button mirrors the back key, going back a page if possible and
                // otherwise closing. Close always finishes.
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_jiejue:
                Intent intent =new Intent(HelpCenterActivity.this, WifiStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_reload:
                // Reload always returns to the help start URL, not to the page that failed.
                webView.setVisibility(View.VISIBLE);
                llNowifi.setVisibility(View.GONE);
                webView.loadUrl(UrlConfig.HelperCenter);
                break;
        }
    }
}

/*
 * Shows a web page in an AdvancedWebView and gives page script native entry points: login,
 * customer service, feedback, live-room entry, product screens, app routes and WeChat sharing.
 * init reads the start URL from the intent, configures the view and loads it. A WebViewClient
 * appends navigated URLs to history, which onKeyDown replays for the hardware back key. The
 * toolbar back button instead uses lastPageUrl and the WebView's own back stack. A share payload
 * pushed by the page is kept in shareBean for the share icon, and the EventBus registration made
 * in onStart lets refreshEvent push stored login data back into the page.
 */
package com.mivovia.top.framework.client.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.AppRouteBean;
import com.mivovia.top.framework.client.bean.BeanWeb;
import com.mivovia.top.framework.client.bean.PlayEvent;
import com.mivovia.top.framework.client.bean.WebRoomBean;
import com.mivovia.top.framework.client.bean.WebShareBean;
import com.mivovia.top.framework.client.facetoface.FaceToFacePlayerActivity;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.minefragment.CommitFeedBackActivity;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.view.AdvancedWebView;
import com.mivovia.top.framework.client.view.VideoEnabledWebChromeClient;
import com.google.gson.Gson;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult;
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager;
import com.pelrinex.thirdpart.blankj.utilcode.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava2.HttpException;

public class BLWebViewActivity1 extends BaseActivity implements AdvancedWebView.Listener, View.OnClickListener {
    private static final String tag = "BLWebViewActivity";
    private static final String extrasKey = "n_extras";
    private static final String romTypeKey = "rom_type";
    private static final String msgIdKey = "msg_id";
    private static final String titleKey = "n_title";
    private static final String contentKey = "n_content";
    /**
     * Set to null in onDestroy, which is why the page listener callbacks check it before use.
     */
    private AdvancedWebView webView;
    private VideoEnabledWebChromeClient chromeClient;
    /**
     * Stays null unless the intent carries a non-empty "WedUrl" extra; goBack and refreshEvent
     * compare against it.
     */
    private String startUrl;
    private RelativeLayout contentLayout;
    private TextView titleView;
    private TextView closeView;
    private ImageView backView, shareView;
    private Disposable disposable;
    private Disposable timerDisposable;
    /**
     * Written by shareSDKActivity on the JavaScript bridge thread and read by the share button on
     * the UI thread.
     */
    private WebShareBean shareBean;
    /**
     * When true, portrait orientation keeps the top bar hidden instead of restoring it.
     */
    private boolean titleHidden = false;
    private boolean landscape = false;
    /**
     * Channel id taken from the most recent goSDKRoom payload.
     */
    private String channelId = "";
    /**
     * URL of the last page the WebViewClient saw finish; goBack finishes the activity when it
     * equals startUrl.
     */
    private String lastPageUrl;
    /**
     * Starts with startUrl, then gains every URL routed through shouldOverrideUrlLoading;
     * onKeyDown pops entries from the end to step back.
     */
    private ArrayList<String> history = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void intData() {

    }

    @SuppressLint("InflateParams")
    @Override
    public void init(Bundle savedInstanceState) {
        // Only a non-empty extra replaces startUrl, so an absent or empty extra leaves the field
        // at null.
        if (getIntent().getStringExtra("WedUrl") != null && !TextUtils.isEmpty(getIntent().getStringExtra("WedUrl"))) {
            startUrl = getIntent().getStringExtra("WedUrl");
        }
        webView = findViewById(R.id.webView);
        contentLayout = findViewById(R.id.rl);
        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        closeView = findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);
        shareView = findViewById(R.id.iv_share);
        shareView.setOnClickListener(this);
        RelativeLayout nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // JavaScript and DOM storage are on and the cache mode is LOAD_NO_CACHE, so each load,
        // including the reload in onResume, goes back to the network; the wide viewport with
        // overview mode fits the page to the screen width.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSupportMultipleWindows(true);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        // Routes page events to the Listener methods of this class, which hide the view while a
        // page loads and show it when loading ends.
        webView.setListener(this, this);
        webView.setGeolocationEnabled(false);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        // The start URL is loaded and recorded as the base entry of history, so the back-key
        // replay can never pop below it.
        webView.loadUrl(startUrl);
        history.add(startUrl);
        webView.setWebViewClient(new WebViewClient() {
            // Holds the URL of the most recent load that started.
            private String startedUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("===onPageFinished=" + url);
                // Lets the toolbar back button detect that the visible page is the start page even
                // after redirects or in-page changes.
                lastPageUrl = url;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.e("===onPageStarted=" + url);
                startedUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false leaves loading to the WebView itself. URLs loaded by native
                // loadUrl calls, as in onKeyDown, do not normally pass through this hook, so
                // replaying an entry does not push it again.
                history.add(url);
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes every activity result on to the web view after the base handling.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // A false result is treated as handled by the view, and the default back behaviour runs
        // only when the view returns true.
        if (!webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Back steps through pages via goBack, close always finishes, and share uses the payload
        // the page last sent.
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.iv_share:
                // shareBean stays null until the page calls shareSDKActivity with JSON that
                // parses, so before that only a toast appears.
                if (shareBean != null)
                    shareToWeixin(shareBean);
                else
                    ToastUtils.showToast("暂无内容分享");
                break;

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the whole top bar; portrait restores it, together with the back icon,
        // unless titleHidden is set.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            contentLayout.setVisibility(View.GONE);

        } else {
            landscape = false;
            if (titleHidden) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                backView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onStart; the check keeps an unregistered instance from
        // being unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webView != null) {
            // Loads an empty document first so the current page stops, then clears history and
            // detaches the view from its parent before destroying it. Nulling the field makes
            // later listener callbacks skip their work.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Hardware back only replays history when the WebView reports it can go back. With history
        // [A, B, C] where C contains "index.html", C is dropped, then B is dropped and A is
        // loaded, returning true. With [A, B] only B is dropped and A loaded. A single remaining
        // entry falls through to the default key handling.
        if (webView.canGoBack() && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (history.size() > 1 && history.get(history.size() - 1).contains("index.html")) {
                history.remove(history.size() - 1);
            }
            if (history.size() > 1) {
                history.remove(history.size() - 1);
                webView.loadUrl(history.get(history.size() - 1));
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPageFinished(String url) {
        // Shows the view once loading ends, undoing the hide in onPageStarted so a half-drawn page
        // is not seen.
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load errors, download requests and external page requests are ignored.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        // The WebView is paused before the base class so page timers and media stop while the
        // activity is in the background.
        webView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Every resume reloads the current page, so changes made in other screens, such as login,
        // show on return.
        webView.reload();
        // Hides the app's floating window whenever this screen comes to the front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second registration when onStart runs again after the activity was
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        try {
            String userName = (String) SPUtils.get(Constant.userName, "");
            int userId = (int) SPUtils.get(Constant.userid, 0);
            String auth = (String) SPUtils.get(Constant.LoginBladeAuth, "");
            String pageHost = Uri.parse(webView.getUrl()).getHost();
            if (pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(startUrl).getHost())) {
                webView.loadUrl("javascript:getLoginUsername('" + userName + "','" + userId + "','bearer " + auth + "')");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goSDKLogin() {
        // A user already marked as logged in gets a toast; otherwise the one-click login flow
        // starts with this activity as both arguments.
        boolean alreadyLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
        if (alreadyLogin) {
            ToastUtils.showToast("您已登录");
            return;
        }
        AppUtils.goToOneLogin(this, this);
    }

    @JavascriptInterface
    public void goCustomerService() {
        // Opens customer service with an empty string as the first argument and the base activity
        // reference.
        AppUtils.loginRongYun("", activity);
    }

    @JavascriptInterface
    public void goFeedback() {
        Intent intent = new Intent(BLWebViewActivity1.this, CommitFeedBackActivity.class);
        startActivity(intent);
    }


    @JavascriptInterface
    public void goSDKRoom(String json) {
        // Bridge calls arrive on a WebView background thread; a payload that parses to null or has
        // no channel id is silently ignored.
        Gson gson = new Gson();
        WebRoomBean webBean = gson.fromJson(json, WebRoomBean.class);
        if (webBean != null) {
            channelId = webBean.getChannelId();
            if (channelId != null) {
                // The token is passed as null and the page's nickname goes into the role
                // parameter.
                loginLive(Constant.PolyvuserId, Constant.PolyvappSecret, channelId, null, Constant.PolyvappId, webBean.getNickName());
            }
        }
    }


    /**
     * Clears the play-activity flag and posts PlayEvent(2) before starting login, then logs in to
     * the live SDK and opens the cloud-class room on success.
     */
    private void loginLive(String uerId, String appSecret, String channelId, String token, String vid, String role) {
        MyApplication.getInstance().onPlayActivityTag = false;
        EventBus.getDefault().post(new PlayEvent(2));
        IPLVSceneLoginManager sceneLoginManager = new PLVSceneLoginManager();
        PLVLiveScene liveScene = PLVLiveScene.CLOUDCLASS;
        // loginLiveNew receives the value named vid first, then the secret, the user id and the
        // channel, in that order.
        sceneLoginManager.loginLiveNew(vid, appSecret, uerId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult liveLoginResult) {
                // Each login manager is used once: it is destroyed in both the success and the
                // failure callback.
                sceneLoginManager.destroy();
                PLVLiveChannelConfigFiller.setupAccount(uerId, vid, appSecret);
                PLVLiveChannelType channelType = liveLoginResult.getChannelTypeNew();
                PLVLaunchResult launchResult;
                // liveScene is fixed to CLOUDCLASS, so only that branch runs.
                switch (liveScene) {
                    case CLOUDCLASS:
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            // The stored user id is turned into a string, and the real name and
                            // avatar come from saved preferences. A launch that fails shows its
                            // error message as a toast.
                            launchResult = PLVLCCloudClassActivity.launchLive(activity,
                                    channelId, channelType,
                                    SPUtils.get(Constant.userid, 0) + "",
                                    (String) SPUtils.get(Constant.realName, ""),
                                    (String) SPUtils.get(Constant.Useravatar, ""),
                                    0,
                                    0,
                                    0,
                                    0, 0, true);
                            if (!launchResult.isSuccess()) {
                                ToastUtils.showToast(launchResult.getErrorMessage());
                            }
                        } else {
                            // Channel types that the cloud-class scene does not support get a
                            // toast and no launch.
                            ToastUtils.showToast("云课堂场景仅支持三分屏和纯视频频道类型");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable throwable) {
                sceneLoginManager.destroy();
                // Concatenating with an empty string turns a null message into the text "null"
                // rather than passing null to the toast.
                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg + "");
                PLVCommonLog.e("", "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }


    @JavascriptInterface
    public void shareSDKActivity(String json) {
        Gson gson = new Gson();
        // Each call replaces the payload, even when parsing gives null. The icon is only shown,
        // never hidden, so after a later null payload it stays visible and tapping it gives the
        // empty-content toast.
        shareBean = gson.fromJson(json, WebShareBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareBean != null)
                    shareView.setVisibility(View.VISIBLE);
            }
        });
    }

    @JavascriptInterface
    public void goSDKPreview(String json) {
        // Preview requests only show a toast.
        ToastUtils.showToast("播放预告开发中");
    }


    @JavascriptInterface
    public void goSDKShareCoupon(String Data) {
        Gson gson = new Gson();
        WebShareBean webBean = gson.fromJson(Data, WebShareBean.class);
        shareToWeixin(webBean);
    }

    @JavascriptInterface
    public void goSDKShareThenPay(String data) {
        Gson gson = new Gson();
        WebShareBean webBean = gson.fromJson(data, WebShareBean.class);
        shareToWeixin(webBean);
    }


    @JavascriptInterface
    public void goProductDetails(String data) {
        Gson gson = new Gson();
        BeanWeb beanWeb = gson.fromJson(data, BeanWeb.class);
        if (beanWeb != null) {
            int goodsId = beanWeb.getGoodsId();
            int productId = beanWeb.getProductId();
            int productType = beanWeb.getProductType();
            // Any of the three ids equal to zero aborts, so incomplete payloads open nothing.
            if (goodsId == 0 || productType == 0 || productId == 0) {
                return;
            }
            // Type 4 opens the face-to-face player with ProductId and GoodsId, and type 3 opens
            // the course screen with only a lowercase productId. Any other type opens the main
            // player; type 2 with product 5 and goods 7 sends ProductId 5 and GoodsId 7.
            if (productType == 4) {
                Intent intent = new Intent(BLWebViewActivity1.this, FaceToFacePlayerActivity.class);
                intent.putExtra("ProductId", productId);
                intent.putExtra("GoodsId", goodsId);
                startActivity(intent);
            } else if (productType == 3) {
                Intent intent = new Intent(BLWebViewActivity1.this, XiTongKeChengActivity.class);
                intent.putExtra("productId", productId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(BLWebViewActivity1.this, MainPlayerActivity.class);
                intent.putExtra("ProductId", productId);
                intent.putExtra("GoodsId", goodsId);
                startActivity(intent);
            }
        }
    }


    @JavascriptInterface
    public void goAppRouteUrl(String Data) {
        Gson gson = new Gson();
        AppRouteBean appRouteBean = gson.fromJson(Data, AppRouteBean.class);
        if (appRouteBean != null) {
            String RouteUrl = appRouteBean.getRouteUrl();
            // An empty route URL is ignored; a non-empty one is handed to AppLinksUtil for in-app
            // routing.
            if (!TextUtils.isEmpty(RouteUrl)) {
                AppLinksUtil.getlinkport(RouteUrl, BLWebViewActivity1.this);
            }
        }
    }

    /**
     * Logs the error first. For an HTTP error the toast shows the raw error body text; if reading
     * that body throws IOException, the original error goes to the crash reporter instead. Other
     * errors show their message.
     */
    public void errorStatus(Throwable e) {
        PolyvCommonLog.exception(e);
        if (e instanceof HttpException) {
            try {
                ToastUtils.showShort(((HttpException) e).response().errorBody().string());
            } catch (IOException e1) {
                CrashReport.postCatchedException(e);
                e1.printStackTrace();
            }
        } else {
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * Shows the given error text as a short toast.
     */
    public void failedStatus(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Every callback of this listener is a no-op; shareUrl passes its own inline listener instead.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The toolbar back button finishes the activity when the view cannot go back, when the current
     * URL is the start URL, or when the last finished page was the start URL. Otherwise it steps
     * back once. Opening A and moving to B gives current and last URL B, neither equal to A, so
     * the view goes back.
     */
    private void goBack() {
        if (webView.canGoBack()) {
            if (webView.getUrl().equals(startUrl)) {
                finish();
            } else if (startUrl.equals(lastPageUrl)) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
    }

    /**
     * 分享网页链接
     */
    public void shareUrl(SHARE_MEDIA shareMedia, WebShareBean webShareBean) {
        // A payload with an empty link shares nothing and gives no feedback.
        if (!TextUtils.isEmpty(webShareBean.getLink())) {
            UMWeb web = new UMWeb(webShareBean.getLink());
            web.setTitle(webShareBean.getTitle());//标题
            // The thumbnail is built from the share image string in the payload.
            web.setThumb(new UMImage(this, webShareBean.getShareImg()));  //缩略图
            web.setDescription(webShareBean.getDesc());//描述
            new ShareAction(BLWebViewActivity1.this).withMedia(web)
                    .setPlatform(shareMedia)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // A failure whose message contains "2008" shows the not-installed
                                // toast. A missing message throws inside the try and is only
                                // printed.
                                if (throwable.getMessage().contains("2008")) {
                                    ToastUtils.showToast("未安装应用");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
        }
    }

    private void shareToWeixin(WebShareBean shareBean) {
        // Every share from this screen targets WeChat; a null payload is ignored.
        if (shareBean != null) {
            shareUrl(SHARE_MEDIA.WEIXIN, shareBean);
        }
    }
}

/*
 * Shows a web page from the launch intent in a WebView with a title bar, back, close and share
 * buttons, and full-screen video support. The activity itself is exposed to page scripts as a
 * JavaScript bridge named Android. Pages on the same host as the launch URL get the stored user
 * name, user id and token through a getLoginUsername call. That call runs when each page finishes
 * loading and again whenever a RefreshEvent is posted. Links to other hosts or to non-web schemes
 * go to the system. Bridge methods parse the page's JSON with Gson and then open native screens,
 * log in to a live room, or share a link to the WEIXIN platform; the fields fullscreen and
 * landscape are shared by the full-screen callback and the rotation handler to decide whether the
 * title bar shows.
 */
package com.mivovia.top.framework.client.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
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
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Webview页面
 */
public class BLWebViewActivity extends BaseActivity implements AdvancedWebView.Listener, View.OnClickListener {

    private static final String TAG = "BLWebViewActivity";
    private static final String romTypeKey = "rom_type";
    //消息ID
    private static final String msgIdKey = "msg_id";
    //消息标题
    private static final String notificationTitleKey = "n_title";
    //消息内容
    private static final String notificationContentKey = "n_content";
    //消息扩展字段
    private static final String notificationExtrasKey = "n_extras";

    /**
     * Set in init and nulled in onDestroy, which is why most later callbacks check it for null
     * before use.
     */
    private AdvancedWebView webView;
    private VideoEnabledWebChromeClient videoChromeClient;
    private RelativeLayout titleBarLayout;
    private TextView titleView;
    private ImageView backView;
    private TextView closeView;
    private ImageView shareView;
    /**
     * Together with landscape, this records the current display state; the title bar is visible
     * only when both flags are false, and each handler reads the flag the other one writes.
     */
    private boolean fullscreen = false;
    private boolean landscape = false;
    private MyTopLoadingDialog loadingDialog;
    /**
     * The URL taken from the launch intent; besides being loaded first, its host is the reference
     * that isSameHostAsUrl compares every page against.
     */
    private String url;
    private Disposable loginDisposable;
    private Disposable refreshDisposable;
    /**
     * Filled by the page through shareSDKActivity and read by the share button; while it is null
     * the button stays hidden and a tap only shows a toast.
     */
    private WebShareBean shareBean;

    /**
     * Only onError acts: it shows the throwable's message as a long toast, prefixed with an empty
     * string so a null message still prints. shareUrl's callback uses it as its fallback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(BLWebViewActivity.this, "" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * True only when both URLs parse to a host and the hosts match ignoring case. A page on host
     * "A" matches a launch URL on host "a". A null page URL, a host-less URL, or a null launch URL
     * all yield false.
     */
    private boolean isSameHostAsUrl(String pageUrl) {
        String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        return pageHost != null && url != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Decides which links the WebView keeps, pushes login data into same-host pages, and refuses
     * pages whose certificate fails.
     */
    private class InsideWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Pages on a foreign host never receive the login data, even when the user reached
                // them inside this WebView.
                if (!isSameHostAsUrl(url)) {
                    return;
                }
                //把登录信息传给网页
                String userName = (String) SPUtils.get(Constant.userName, "");
                int userid = (int) SPUtils.get(Constant.userid, 0);
                String LoginBladeAuth = (String) SPUtils.get(Constant.LoginBladeAuth, "");
                // Missing preferences default to an empty name and token and a user id of 0. Each
                // value is wrapped in single quotes, and the token is sent as "bearer " plus the
                // stored value.
                webView.loadUrl("javascript:getLoginUsername('" + userName + "','" + userid + "','bearer " + LoginBladeAuth + "')");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 邮件、地图、电话、短信、微信和其他网站的链接交给系统处理，本站页面由webView自己加载
            try {
                // The check "http" also covers https. Any other scheme not listed here, and any
                // same-host page, falls to the else branch and loads inside this WebView.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")
                        || url.startsWith("smsto:") || url.startsWith("weixin://")
                        || (url.startsWith("http") && !isSameHostAsUrl(url))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {

                    view.loadUrl(url);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every URL counts as handled, so the WebView never loads it on its own. If
            // startActivity finds no app for the intent, the exception is printed and the link
            // does nothing.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView stop the load for any certificate error, so such pages
            // never display.
            handler.cancel();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void intData() {

    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Only a non-empty "WedUrl" extra replaces url; otherwise url stays null and every
        // same-host check in this class returns false.
        if (getIntent().getStringExtra("WedUrl") != null && !TextUtils.isEmpty(getIntent().getStringExtra("WedUrl"))) {
            url = getIntent().getStringExtra("WedUrl");
        }
        webView = (AdvancedWebView) findViewById(R.id.webView);
        //全屏控制
        titleBarLayout = (RelativeLayout) findViewById(R.id.rl);
        titleView = (TextView) findViewById(R.id.tv_title);
        backView = (ImageView) findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        closeView = findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);
        shareView = findViewById(R.id.iv_share);
        shareView.setOnClickListener(this);
        loadingDialog = new MyTopLoadingDialog(this);
        //全屏
        RelativeLayout nonVideoLayout = (RelativeLayout) findViewById(R.id.nonVideoLayout);
        RelativeLayout videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        //扩大比例缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setSupportMultipleWindows(true);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        webView.setListener(this, this);
        webView.setGeolocationEnabled(false);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setWebViewClient(new InsideWebViewClient());
        //采用全屏优化过的webview
        videoChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 在页面加载时不显示
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 设置网页标题
                super.onReceivedTitle(view, title);
                titleView.setText(title + "");
            }

        };
        // On entering full screen, this hides the title bar, adds the full-screen and
        // keep-screen-on window flags, and dims the system bars. On leaving, it clears both flags
        // and shows the bar again, unless the device is in landscape.
        videoChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {

                if (fullscreen) {
                    BLWebViewActivity.this.fullscreen = true;
                    titleBarLayout.setVisibility(View.GONE);
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // The flags are OR-ed into the existing window attributes so other flags are
                    // kept; the else branch removes exactly these two with AND-NOT.
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

                } else {
                    BLWebViewActivity.this.fullscreen = false;
                    if (landscape) {
                        titleBarLayout.setVisibility(View.GONE);
                    } else {
                        titleBarLayout.setVisibility(View.VISIBLE);
                    }
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    //noinspection all
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

            }
        });
        webView.setWebChromeClient(videoChromeClient);
        //防止autoplay 不能自动播放
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.addHttpHeader("X-Requested-With", "");
        webView.loadUrl(url);
        // Bridge methods below are reachable from page scripts as Android.methodName. Android runs
        // them on a WebView background thread, not the UI thread.
        webView.addJavascriptInterface(this, "Android");


    }


    //调用web端  分享页面
    @JavascriptInterface
    public void shareSDKActivity(String json) {
        // Gson returns null for empty input, so shareBean may become null here. The bean is read
        // again inside the Runnable, and the view is changed there because only the UI thread may
        // touch views.
        shareBean = new Gson().fromJson(json, WebShareBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareBean != null) {
                    shareView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    //调用web端进入SDK观看直播页面，参数为Id
    @JavascriptInterface
    public void goSDKRoom(String json) {
        // The channel id is kept in the channelId field. Login starts only when the parsed bean
        // and its channel id are both non-null; the page-supplied nick name is passed along with
        // the configured live account values.
        WebRoomBean webRoomBean = new Gson().fromJson(json, WebRoomBean.class);
        if (webRoomBean != null) {
            channelId = webRoomBean.getChannelId();
            if (channelId != null) {
                loginAndLaunchCloudClass(Constant.PolyvuserId, Constant.PolyvappSecret, channelId, null, Constant.PolyvappId, webRoomBean.getNickName());
            }
        }

    }

    //调用web端   分享后支付
    @JavascriptInterface
    public void goSDKShareThenPay(String json) {
        // A null bean from empty JSON is filtered out in shareWeixin, so nothing is shared in that
        // case.
        WebShareBean shareSDKBean = new Gson().fromJson(json, WebShareBean.class);
        shareWeixin(shareSDKBean);
    }

    //  调用web端   分享优惠券
    @JavascriptInterface
    public void goSDKShareCoupon(String json) {
        WebShareBean shareSDKBean = new Gson().fromJson(json, WebShareBean.class);
        shareWeixin(shareSDKBean);
    }


    //登陆页（一键登陆）
    @JavascriptInterface
    public void goSDKLogin() {
        // The stored login flag defaults to false, so a missing preference opens the one-step
        // login screen.
        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
            ToastUtils.showToast("您已登录");
        } else {
            AppUtils.goToOneLogin(this, BLWebViewActivity.this);
        }
    }

    /**
     * Last channel id requested through goSDKRoom, empty until the page calls it.
     */
    private String channelId = "";

    /**
     * 直播 根据频道号 登录并直接进入直播间
     *
     * @param userId    polyvuserId
     * @param secretKey polyvappSecret
     * @param channelId 直播频道号
     * @param appId     polyvappId
     * @param nickName  用户别名
     */

    private void loginAndLaunchCloudClass(String userId, String secretKey, String channelId, String avatar, String appId, String nickName) {

        // Before logging in, this sets the application's onPlayActivityTag to false and posts
        // PlayEvent(2) on the default EventBus.
        MyApplication.getInstance().onPlayActivityTag = false;
        EventBus.getDefault().post(new PlayEvent(2));

        //账号密码登录
        IPLVSceneLoginManager manager = new PLVSceneLoginManager();
        //云课堂场景
        final PLVLiveScene scene = PLVLiveScene.CLOUDCLASS;
        // The login is asynchronous and reports back through exactly one of the two callbacks.
        // Each callback destroys the manager, so one manager serves one login.
        manager.loginLiveNew(appId, secretKey, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                manager.destroy();
                PLVLiveChannelConfigFiller.setupAccount(userId, appId, secretKey);
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                //根据直播类型中不同的活动类型进入不同的界面
                switch (scene) {
                    case CLOUDCLASS:
                        //如果支持跳转到该频道对应的频道类型页面，则进行跳转
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            // The room is opened with the app's stored user id, real name and
                            // avatar rather than the page's nick name; a failed launch shows its
                            // error message.
                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(activity, channelId, channelType, "" + SPUtils.get(Constant.userid, 0), (String) SPUtils.get(Constant.realName, ""), (String) SPUtils.get(Constant.Useravatar, ""), 0, 0, 0, 0, 0, true);
                            if (!launchResult.isSuccess()) {
                                ToastUtils.showToast(launchResult.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showToast("云课堂场景仅支持三分屏和纯视频频道类型");
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable throwable) {
                // The error text is shown to the user and the throwable's message is logged.
                manager.destroy();
                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg + "");
                PLVCommonLog.e("", "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });

    }


    //调用web端   进入某个商品详情
    @JavascriptInterface
    public void goProductDetails(String json) {
        // All three ids must be non-zero, so a missing field, which parses to 0, drops the request
        // silently. Take goods 5, product 7, type 3: that opens the system-course screen with only
        // the product id, under the lower-case key "productId".
        BeanWeb beanWeb = new Gson().fromJson(json, BeanWeb.class);
        if (beanWeb != null) {
            int GoodsId = beanWeb.getGoodsId();
            int ProductId = beanWeb.getProductId();
            int ProductType = beanWeb.getProductType();
            if (GoodsId != 0 && ProductType != 0 && ProductId != 0) {
                // Type 4 opens the face-to-face player and type 3 opens the system course. Any
                // other non-zero type goes to the main player, with both ids under capitalised
                // keys.
                if (ProductType == 4) {
                    //面授
                    Intent intent = new Intent(this, FaceToFacePlayerActivity.class);
                    intent.putExtra("ProductId", ProductId);
                    intent.putExtra("GoodsId", GoodsId);
                    startActivity(intent);
                } else if (ProductType == 3) {
                    //系统课程
                    Intent intent = new Intent(this, XiTongKeChengActivity.class);
                    intent.putExtra("productId", ProductId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MainPlayerActivity.class);
                    intent.putExtra("ProductId", ProductId);
                    intent.putExtra("GoodsId", GoodsId);
                    startActivity(intent);
                }
            }
        }
    }

    //调用web端   播放预告
    @JavascriptInterface
    public void goSDKPreview(String json) {
        // Replies with a fixed toast only; the JSON argument is not read.
        ToastUtils.showToast("播放预告开发中");
    }

    //调用app端意见反馈
    @JavascriptInterface
    public void goFeedback() {
        startActivity(new Intent(this, CommitFeedBackActivity.class));
    }

    //调用联系在线客服
    @JavascriptInterface
    public void goCustomerService() {
        //联系在线客服
        AppUtils.loginRongYun("", activity);
    }

    //跳转到app端其他页面
    @JavascriptInterface
    public void goAppRouteUrl(String json) {
        // Routes with a null bean or an empty route URL are ignored; the rest are resolved by
        // AppLinksUtil.
        AppRouteBean appRouteBean = new Gson().fromJson(json, AppRouteBean.class);
        if (appRouteBean != null) {
            String routeUrl = appRouteBean.getRouteUrl();
            if (!TextUtils.isEmpty(routeUrl)) {
                AppLinksUtil.getlinkport(routeUrl, this);
            }
        }
    }


    //标题栏点击事件监听
    @Override
    public void onClick(View v) {
        // Back walks the WebView history first and finishes the activity only when there is none.
        // Close always finishes; share sends the bean last received from the page.
        switch (v.getId()) {
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.iv_share:
                if (shareBean != null) {
                    shareWeixin(shareBean);
                } else {
                    ToastUtils.showToast("暂无内容分享");
                }
                break;
        }
    }


    //屏幕旋转
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape always hides the title bar. Portrait shows the bar and back button again
        // unless a video is still full screen, mirroring the check in toggledFullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            titleBarLayout.setVisibility(View.GONE);
        } else {
            landscape = false;
            if (fullscreen) {
                titleBarLayout.setVisibility(View.GONE);
            } else {
                titleBarLayout.setVisibility(View.VISIBLE);
                backView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are also forwarded to the WebView, so a screen it started can deliver its result
        // there.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // When the WebView's own handler returns false, the press ends here; only on true does the
        // activity's default back behaviour run.
        if (!webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onStart; the isRegistered check lets this run even if
        // onStart never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webView != null) {
            // The page is replaced with empty content and the history cleared before the view is
            // detached and destroyed. Nulling the field afterwards turns later calls into no-ops
            // where the code checks for null.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        // Pauses the WebView before the activity's own pause; unlike onResume, webView is not
        // checked for null here.
        webView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }

        // Any floating window from FloatWindow is hidden whenever this page returns to the
        // foreground.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Called through AdvancedWebView.Listener. The dialog is shown only if not already
        // visible, so a redirect chain does not stack dialogs, and the WebView stays invisible
        // until onPageFinished shows it again.
        if ((loadingDialog != null) && (!loadingDialog.isShowing())) {
            loadingDialog.showLoadingView();
        }
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (loadingDialog != null) {
            loadingDialog.hideLoadingView();
        }
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        try {
            // Runs on the main thread. It reuses the page-finish injection but checks the
            // WebView's current page, so a login change reaches an open same-host page without a
            // reload.
            if (webView != null && isSameHostAsUrl(webView.getUrl())) {
                //把登录信息传给网页
                String userName = (String) SPUtils.get(Constant.userName, "");
                int userid = (int) SPUtils.get(Constant.userid, 0);
                String LoginBladeAuth = (String) SPUtils.get(Constant.LoginBladeAuth, "");
                webView.loadUrl("javascript:getLoginUsername('" + userName + "','" + userid + "','bearer " + LoginBladeAuth + "')");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start but removal only in onDestroy, so RefreshEvents are
        // also delivered while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    public void shareUrl(SHARE_MEDIA weixin, WebShareBean shareBean) {
        // Nothing is shared when the link is empty. Otherwise a web card is built from the bean's
        // title, thumbnail image and description and sent to the given platform.
        if (!TextUtils.isEmpty(shareBean.getLink())) {
            UMWeb web = new UMWeb(shareBean.getLink());
            web.setTitle(shareBean.getTitle());//标题
            String shareImg = shareBean.getShareImg();
            web.setThumb(new UMImage(BLWebViewActivity.this, shareBean.getShareImg()));  //缩略图
            web.setDescription(shareBean.getDesc());//描述
            new ShareAction(BLWebViewActivity.this)
                    .withMedia(web)
                    .setPlatform(weixin)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // An error message containing "2008" gives a fixed toast; any
                                // other message goes to shareListener. A null message throws here,
                                // and the exception is caught and printed.
                                if (throwable.getMessage().contains("2008")) {
                                    ToastUtils.showToast("未安装应用");
                                } else {
                                    shareListener.onError(share_media, throwable);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    })
                    .share();
        }

    }

    private void shareWeixin(WebShareBean shareSDKBean) {
        // Every share from this class goes to the WEIXIN platform, and a null bean is dropped
        // here.
        if (shareSDKBean != null) {
            //  分享
            shareUrl(SHARE_MEDIA.WEIXIN, shareSDKBean);
        }
    }


    /**
     * The exception is logged first. For an HttpException, the response's error body is shown as a
     * toast; other exceptions show only their message.
     */
    public void errorStatus(Throwable e) {
        PolyvCommonLog.exception(e);
        if (e instanceof HttpException) {
            try {
                HttpException exception = (HttpException) e;
                String errorJson = exception.response().errorBody().string();
                ToastUtils.showShort(errorJson);
            } catch (IOException e1) {
                // If the error body cannot be read, the original HTTP exception, not the
                // IOException, is sent to the crash reporter.
                CrashReport.postCatchedException(e);
                e1.printStackTrace();
            }
        } else {
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * Shows the given message as a short toast.
     */
    public void failedStatus(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * Page errors, download requests and external page requests reported by AdvancedWebView are
     * received but deliberately do nothing.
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

}

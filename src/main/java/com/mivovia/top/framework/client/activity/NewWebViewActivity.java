/*
 * Hosts a web page in an AdvancedWebView, with a title bar, optional share and "more" buttons, and
 * a purchase bar, all driven by a server config. init builds the WebView and loads the URL from
 * the intent. loadWebConfig, reached through intData, then replaces webUrl, reloads the page and
 * fills the share fields, moreActions and the bottom bar. Pages on the same host as webUrl receive
 * the stored user name, id and bearer token through a javascript: call after each load and on
 * every RefreshEvent. Those pages can call back into the public @JavascriptInterface methods under
 * the name "Android". isFullscreen and isLandscape are shared between the video callback and
 * onConfigurationChanged to decide whether the title bar shows.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.DisplayUtil;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.AppRouteBean;
import com.mivovia.top.framework.client.bean.BeanWeb;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PlayEvent;
import com.mivovia.top.framework.client.bean.WebConfigBean;
import com.mivovia.top.framework.client.bean.WebRoomBean;
import com.mivovia.top.framework.client.bean.WebShareBean;
import com.mivovia.top.framework.client.facetoface.FaceToFacePlayerActivity;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.minefragment.CommitFeedBackActivity;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.AdvancedWebView;
import com.mivovia.top.framework.client.view.VideoEnabledWebChromeClient;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Acts as its own AdvancedWebView.Listener, receiving page start and finish callbacks, and as the
 * click listener for the title-bar buttons. It is also registered as the page's JavaScript bridge
 * object and as an EventBus subscriber.
 */
public class NewWebViewActivity extends BaseActivity implements AdvancedWebView.Listener, View.OnClickListener {

    private AdvancedWebView    webView;
    private RelativeLayout     titleLayout;
    private TextView           titleText;
    private ImageView          backButton;
    private TextView           closeText;
    private ImageView          shareButton;
    private VideoEnabledWebChromeClient videoChromeClient;
    /**
     * Set only by the fullscreen video callback. Read in onConfigurationChanged, so that a return
     * to portrait leaves the title bar hidden while video is still fullscreen.
     */
    private boolean            isFullscreen;
    /**
     * Set only in onConfigurationChanged. Read when video leaves fullscreen, so the title bar
     * stays hidden if the device is still landscape.
     */
    private boolean            isLandscape   = false;
    /**
     * Holds the last BottomInfoDTO passed to setupBottomBar; the bar callbacks use their own
     * bottomInfo argument instead.
     */
    private BottomInfoDTO      bottomInfo;
    BottomPurchaseBar          bottomPurchaseBar;
    private static final String LOG_TAG = "BLWebViewActivity";
    private static final String KEY_MSG_ID      = "msg_id";
    private static final String KEY_ROM_TYPE    = "rom_type";
    private static final String KEY_N_TITLE     = "n_title";
    private static final String KEY_N_CONTENT   = "n_content";
    private static final String KEY_N_EXTRAS    = "n_extras";
    private ImageView moreButton;
    private Disposable disposable;
    private Disposable disposable2;
    private WebShareBean webShareBean;
    /**
     * Taken from the intent extra "webConfigId" and sent unchanged, possibly null, as a request
     * parameter in loadWebConfig.
     */
    private String webConfigId;
    /**
     * Taken from the intent extra "from" and sent as the "from" parameter of the config request.
     */
    private String fromele;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_new;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webConfigId =    getIntent().getStringExtra("webConfigId");
        fromele = getIntent().getStringExtra("from");

        // webUrl changes only when the "WedUrl" extra is non-empty; otherwise it keeps its current
        // value until the config response supplies one.
        if(getIntent().getStringExtra("WedUrl")!=null&&!TextUtils.isEmpty( getIntent().getStringExtra("WedUrl")))
        {
            webUrl = getIntent().getStringExtra("WedUrl");
        }
        webView =  ((AdvancedWebView) findViewById(com.mivovia.top.framework.client.R.id.webView));
        titleLayout =  ((RelativeLayout)findViewById(com.mivovia.top.framework.client.R.id.rl));
        titleText =  ((TextView)findViewById(com.mivovia.top.framework.client.R.id.tv_title));
        backButton = ((ImageView)findViewById(com.mivovia.top.framework.client.R.id.iv_back));
        backButton.setOnClickListener(this);
        closeText = ((TextView)findViewById(com.mivovia.top.framework.client.R.id.tv_close));
        closeText.setOnClickListener(this);
        shareButton = ((ImageView)findViewById(com.mivovia.top.framework.client.R.id.iv_share));

        shareButton.setOnClickListener(this);
        moreButton = ((ImageView)findViewById(com.mivovia.top.framework.client.R.id.iv_more));
        moreButton.setOnClickListener(this);
        bottomPurchaseBar = ((BottomPurchaseBar)findViewById(com.mivovia.top.framework.client.R.id.bottom_purchase_bar));


        RelativeLayout nonVideoLayout =  ((RelativeLayout)findViewById(com.mivovia.top.framework.client.R.id.nonVideoLayout));
        ViewGroup videoLayout = (RelativeLayout)findViewById(com.mivovia.top.framework.client.R.id.videoLayout);
        //noinspection all
        View loadingView = getLayoutInflater().inflate(com.mivovia.top.framework.client.R.layout.view_loading_video, null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        //设置webview支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setJavaScriptEnabled(true); //允许javascript支持
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSaveFormData(true);

//        Android 5.0以后，Android对WebView的图片请求做了限制。
//        在>=5.0的Webview加载http和https混合内容时，会默认拒绝接受http加载混合内容
        webSettings.setMixedContentMode(0);
        webSettings.setSupportMultipleWindows(true);

        webSettings.setDatabaseEnabled(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        // LOAD_NO_CACHE sends every load to the network, so each page reflects the current server
        // state rather than a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        // Routes AdvancedWebView's page start and finish events to onPageStarted and
        // onPageFinished in this activity, which hide and show the WebView.
        webView.setListener(this, this);
        webView.setGeolocationEnabled(false);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        // InsideWebViewClient decides which links leave the app, injects login data after loads
        // and cancels pages with certificate errors.
        webView.setWebViewClient(new InsideWebViewClient());
        // The chrome client swaps the page between nonVideoLayout and videoLayout for HTML5
        // fullscreen video. Only progress, which is ignored, and the title are overridden here.
        videoChromeClient=new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView)
        {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The concatenation keeps setText from getting null; a null title appears as the
                // text "null".
                titleText.setText(title+"");
            }
        };

        videoChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                // Entering fullscreen hides the title bar and sets FLAG_FULLSCREEN and
                // FLAG_KEEP_SCREEN_ON. It also puts the system bars into low-profile mode.
                if (fullscreen)
                {
                    isFullscreen=true;
                    titleLayout.setVisibility(View.GONE);
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

                }
                else
                {
                    isFullscreen=false;
                    // Leaving fullscreen clears both window flags, but the title bar comes back
                    // only in portrait, matching the rule in onConfigurationChanged.
                    if (isLandscape){
                        titleLayout.setVisibility(View.GONE);

                    }else {
                        titleLayout.setVisibility(View.VISIBLE);


                    }
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                }

            }
        });


        webView.setWebChromeClient(videoChromeClient);
        // Lets page video and audio start without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Registers an X-Requested-With header with an empty value on the AdvancedWebView.
        webView.addHttpHeader("X-Requested-With", "");
        /** 设置与Js交互的接口 */
        webView.addJavascriptInterface(NewWebViewActivity.this, "Android");
        // The first load uses the intent URL; a successful config response later loads its own URL
        // into the same WebView.
        webView.loadUrl(webUrl);

    }


    @Override
    public void intData() {
        // Fetches the web config once at startup; refreshEvent fetches it again after each
        // RefreshEvent.
        loadWebConfig();
    }

    private boolean isSameHostAsWebUrl(String url) {
        if (TextUtils.isEmpty(webUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(webUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Keeps same-host pages inside the WebView, hands everything else to other apps, and feeds
     * login data to pages after they load.
     */
    private class InsideWebViewClient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                String  userName = (String) SPUtils.get(Constant.userName, "");
                // The cast assumes the preference holds an Integer; any ClassCastException is
                // caught below and skips the injection.
                int userId = (int) SPUtils.get(Constant.userid, 0);
                String LoginBladeAuth = (String) SPUtils.get(Constant.LoginBladeAuth, "");
                if (isSameHostAsWebUrl(url)) {
                    // Calls the page function getLoginUsername(name, id, token). JSONObject.quote
                    // escapes the name and token into JavaScript string literals, and the int id
                    // is wrapped in single quotes. With nothing stored, the call becomes
                    // getLoginUsername("",'0',"bearer ").
                    webView.loadUrl("javascript:getLoginUsername(" + JSONObject.quote(userName) + ",'"+userId+"',"+JSONObject.quote("bearer "+LoginBladeAuth)+")");
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {

            try {
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("smsto:") || url.startsWith("weixin://") || (url.startsWith("http") && !isSameHostAsWebUrl(url))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no app handles the intent, startActivity throws. The exception is caught
                    // and printed, so the tap does nothing visible.
                    startActivity(intent);

                } else {

                    view.loadUrl(url);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // Returning true for every URL means the WebView never navigates by itself; each load
            // goes through the branches above.
            return true;

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts that load.
            handler.cancel();
        }
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Each result is forwarded to the WebView after the base class has seen it.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // A false return from webView.onBackPressed keeps the activity open. Only a true return
        // falls through to the default back handling, which finishes the activity.
        if (!webView.onBackPressed()) { return; }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.iv_back:
                // The back icon walks the page history first and closes the activity only when
                // there is none; the close text always finishes at once.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_more:
                showMorepop();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.iv_share:

                 // shareLinkUrl stays null until a config response with a share block arrives, so
                 // until then tapping share shows the "nothing to share" toast.
                 if (shareLinkUrl != null&& !TextUtils.isEmpty(shareLinkUrl)) {
                     shareToWeixin();
                 } else {
                     ToastUtils.showToast("暂无内容分享");
                 }


                break;

        }
    }
    PopupWindow morePopup;
    View morePopupView;
    /**
     * Inflates a new popup layout on every call, adds one row per moreActions entry, then creates
     * and shows the window. moreActions is assigned only when the config enables the more button.
     */
    public void showMorepop() {
        LinearLayout ll_game;
        RelativeLayout rl;
        morePopupView = LayoutInflater.from(this).inflate(R.layout.pop_layout_more, null);

        ll_game =  morePopupView.findViewById(R.id.ll);
        rl =  morePopupView.findViewById(R.id.rl);
        // Clears any children the layout declares, so the container holds only the rows built
        // here, in list order.
        ll_game.removeAllViews();
        if (moreActions.size()>0){
            for (int i=0;i<moreActions.size();i++){
                View view=LayoutInflater.from(this).inflate(R.layout.item_pop_more_layout,null);
                TextView titleText = view.findViewById(R.id.tv_title);
                view.setTag(i);
                // For a login row: when logged in, the text "${username}" is replaced by the
                // stored user name and any other text by the stored real name. When logged out,
                // the row shows the fixed login prompt.
                if(moreActions.get(i).getType().equals("login")){
                    if((Boolean) SPUtils.get(Constant.IsAlreadyLogin, false)){
                        if(moreActions.get(i).getText().equals("${username}"))
                        {
                            titleText.setText((String)SPUtils.get(Constant.userName,"")+"");
                        }else {
                            titleText.setText((String)SPUtils.get(Constant.realName,"")+"");
                        }
                    }else {
                        titleText.setText("点击登录");

                    }
                }else {
                    titleText.setText(moreActions.get(i).getText());

                }


                // Copies the loop counter into an effectively final local so the click lambda can
                // capture it.
                int index = i;
                view.setOnClickListener(v -> {
                    onMoreActionClick(index,v);
                });

                ll_game.addView(view,i);

            }
        }
        // The full-screen background view dismisses the popup when tapped outside the rows.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
            }
        });
        initPopupWindow();
    }

    /**
     * Acts only when AppUtils.isFastClick returns true. "login" opens the login route only if the
     * user is logged out; "route" opens the row's routeUrl; "share" behaves like the share button;
     * "reload" reloads the page. Each branch dismisses first, and an unknown type leaves the popup
     * open with nothing done.
     */
    private void onMoreActionClick(int index,View view) {
        if (AppUtils.isFastClick())  // 防止暴力点击
        {
            if(moreActions.get(index).getType().equals("login")){
                morePopup.dismiss();
                if(!(Boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppLinksUtil.getlinkport("toppps://login", NewWebViewActivity.this);
                }
            }else if(moreActions.get(index).getType().equals("route")){
                morePopup.dismiss();
                AppLinksUtil.getlinkport(moreActions.get(index).getRouteUrl(), NewWebViewActivity.this);
            }else if(moreActions.get(index).getType().equals("share")){
                morePopup.dismiss();
                if (shareLinkUrl != null&& !TextUtils.isEmpty(shareLinkUrl)) {
                    shareToWeixin();
                } else {
                    ToastUtils.showToast("暂无内容分享");
                }
            }else if(moreActions.get(index).getType().equals("reload")){
                morePopup.dismiss();
                webView.reload();
            }
        }
    }

    /**
     * Creates a new PopupWindow on every call, sized to the full screen so the background view
     * covers everything. Focusable plus outside-touchable lets the back key or an outside tap
     * dismiss it. The DIM_BEHIND flag is added to the activity's own window.
     */
    private void initPopupWindow() {

        //这里设置显示PopuWindow
        morePopup = new PopupWindow(morePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopup.setFocusable(true); // 取得焦点
        morePopup.setOutsideTouchable(true);

        morePopup.setWidth(ScreenUtil.getScreenWidth(this));
        morePopup.setHeight(ScreenUtil.getScreenHeight(this));
        //设置好参数之后再show
        morePopup.showAsDropDown(moreButton, 0, 0);
        //设置PopupWindow消失监听
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Logs the error first. For an HttpException the server's error body is shown as a toast; if
     * reading that body fails, the original exception is reported to the crash reporter. Any other
     * error shows its message.
     */
    public void errorStatus(Throwable e) {
        PolyvCommonLog.exception(e);
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            try {
                ToastUtils.showShort(httpException.response().errorBody().string());
            } catch (IOException ioException) {
                CrashReport.postCatchedException(e);
                ioException.printStackTrace();
            }
        } else {
            ToastUtils.showShort(e.getMessage());
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape always hides the title bar. Portrait shows it, with the back icon, unless
        // video is fullscreen.
        if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            isLandscape=true;
            titleLayout.setVisibility(View.GONE);
        }else {
            isLandscape=false;
            if (isFullscreen){
                titleLayout.setVisibility(View.GONE);
            }else {
                titleLayout.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onStart so EventBus holds no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webView!=null){
            // Blank content and cleared history stop the page before the WebView is detached from
            // its parent and destroyed. Nulling the field turns later callbacks into no-ops
            // through their null checks.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView=null;
        }
        super.onDestroy();
    }

    @Override
    public void onPageFinished(String url)
    {
        // Pairs with onPageStarted: the WebView is shown again only once the load finishes.
        if(webView!=null)
            webView.setVisibility(View.VISIBLE);

    }



    @Override
    public void onPageStarted(String url, Bitmap favicon)
    {
        // INVISIBLE keeps the WebView's layout space while hiding a half-rendered page; the null
        // check covers callbacks that arrive after onDestroy.
        if(webView!=null)
            webView.setVisibility(View.INVISIBLE);

    }




    @Override
    public void onPageError(int errorCode, String description, String failingUrl)
    {
    }


    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent)
    {
    }


    @Override
    public void onExternalPageRequest(String url)
    {
    }


    @Override
    @SuppressLint("NewApi")
    protected void onPause()
    {
        // The WebView is paused before the activity's own pause handling.
        webView.onPause();

        super.onPause();
    }


    @Override
    @SuppressLint("NewApi")
    protected void onResume()
    {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // Hides the global floating window each time this activity returns to the foreground, if
        // one exists.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }

    }
    /**
     * Starts as the intent URL and is replaced by the config URL. It is also the reference host
     * for every same-host check.
     */
    private String webUrl;
    /**
     * The four share fields are filled from the config's share block and read only by shareUrl and
     * the share-availability checks.
     */
    private String shareLinkUrl;
    private String shareTitle;
    private String shareImgUrl;
    private String shareDesc;
    // 是否可分享
    private boolean isShareable;
    /**
     * Items for the "more" popup, assigned only when the config enables that button.
     */
    private List<WebConfigBean.DataBean.ActionsBean> moreActions;

    /**
     * Sends "from" and "webConfigId" to queryWebConfig and parses the response with Gson. Request
     * errors are ignored. A success with code 200 and non-null data reloads the page and applies
     * the share, bottom bar and more-button settings, in that order.
     */
    private void loadWebConfig() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", fromele);
        params.put("webConfigId", webConfigId);
            RxHttpUtils
                    .createApi(NewAndroidApi.class)
                    .queryWebConfig(params)
                    .compose(Transformer.<String>switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                        }

                        @Override
                        protected void onSuccess(String response) {
                            try {

                                WebConfigBean webConfigBean = new Gson().fromJson(response, WebConfigBean.class);
                                if (webConfigBean.getCode() == 200) {
                                    WebConfigBean.DataBean webConfig = webConfigBean.getData();
                                    if (webConfig != null) {
                                        // Replacing webUrl also moves the host used for login
                                        // injection and link routing to the config URL's host.
                                        webUrl = webConfig.getUrl();
                                       webView.loadUrl(webUrl);

                                        WebConfigBean.DataBean.ShareBean share = webConfig.getShare();
                                        // getShare() must be non-null; otherwise the exception is
                                        // caught below and the share-button, bottom-bar and
                                        // more-button settings after it are skipped.
                                        isShareable=share.isShareable();
                                         shareDesc =share.getDesc();
                                         shareLinkUrl =share.getLinkUrl();
                                         shareTitle = share.getTitle();
                                         shareImgUrl = share.getImgUrl();
                                        if (  webConfig.isShareShow()) {
                                            shareButton.setVisibility(View.VISIBLE);
                                        } else {
                                            shareButton.setVisibility(View.GONE);
                                        }
                                        // Sets up the bar only when bottomInfo is present and its
                                        // string form is non-empty.
                                        if (webConfig.getBottomInfo() != null && webConfig.getBottomInfo().toString().length() > 0) {
                                            setupBottomBar(webConfig.getBottomInfo());
                                        }
                                        if (webConfig.isMoreActionShow()) {
                                            moreButton.setVisibility(View.VISIBLE);
                                            // When the config hides the button, moreActions keeps
                                            // any list from an earlier response.
                                            moreActions = webConfig.getActions();
                                        } else {
                                            moreButton.setVisibility(View.GONE);

                                        }
                                    }

                                } else {
                                    // A non-200 code shows the server's message and changes
                                    // nothing else.
                                    ToastUtils.showToast(webConfigBean.getMsg());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    /**
     * Shows the purchase bar, wires its callbacks to login or route handling, passes the info to
     * the bar and sets the WebView's bottom margin. A null argument returns before any change.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {
        if (bottomInfo == null) {
            return;
        }

        this.bottomInfo = bottomInfo;
        bottomInfo.getTopBottomTextInfo();

        // 显示底部栏
        bottomPurchaseBar.setVisibility(View.VISIBLE);

        // 设置点击监听
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO bottomInfo) {
                // All three button callbacks follow one rule: logged-out users go to the one-tap
                // login flow. Logged-in users follow the route from the callback's bottomInfo, and
                // an empty route does nothing.
                if (!(Boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(NewWebViewActivity.this,NewWebViewActivity.this.activity);
                } else {
                    String route = bottomInfo.getBtn1RouteUrl();
                    if (!TextUtils.isEmpty(route)) {
                        AppLinksUtil.getlinkport(route, NewWebViewActivity.this);
                    }
                }
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO bottomInfo) {
                if (!(Boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(NewWebViewActivity.this,NewWebViewActivity.this.activity);
                } else {
                    String route = bottomInfo.getBtn2RouteUrl();
                    if (!TextUtils.isEmpty(route)) {
                        AppLinksUtil.getlinkport(route, NewWebViewActivity.this);
                    }
                }
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO bottomInfo) {
                if (!(Boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(NewWebViewActivity.this,NewWebViewActivity.this.activity);

                } else {
                    String route = bottomInfo.getTextRouteUrl();
                    if (!TextUtils.isEmpty(route)) {
                        AppLinksUtil.getlinkport(route, NewWebViewActivity.this);
                    }
                }
            }

            @Override
            public void onTopCloseClick() {

            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo) {
                // The top text routes without a login check, and only when it has a non-empty
                // route URL.
                if (topBottomTextInfo != null && !TextUtils.isEmpty(topBottomTextInfo.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topBottomTextInfo.getRouteUrl(), NewWebViewActivity.this);
                }
            }

            @Override
            public void onType7TextClick(String url, BottomInfoDTO bottomInfo) {
                // Type-7 text links route without a login check.
                if (!TextUtils.isEmpty(url)) {
                    AppLinksUtil.getlinkport(url, NewWebViewActivity.this);
                }
            }

            @Override
            public void updateFloatWindowY(float screenPercent) {
                // Moves the floating window only while it exists and is showing, passing the bar's
                // screen fraction to updateY.
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, screenPercent);
                }
            }

        });

        // 设置底部信息
        bottomPurchaseBar.setBottomInfo(bottomInfo);

        // 调整WebView的底部边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // Bar types above 1 get a 60 dp bottom margin on the WebView; types 0 and 1 get 0, so the
        // page reaches the screen bottom.
        int bottomMargin = bottomInfo.getType() > 1 ? DisplayUtil.dip2px(this, 60f) : 0;
        layoutParams.bottomMargin = bottomMargin;
        webView.setLayoutParams(layoutParams);
    }
    @JavascriptInterface
    public void shareSDKActivity(String jsonObjectString) {
                         // Bridge calls arrive off the UI thread, so the view change is posted to
                         // it. The JSON argument is ignored, and the button is only ever shown
                         // here, never hidden.
                         NewWebViewActivity.this.runOnUiThread(new Runnable() {
                             @Override
                             public void run() {
                                 if(shareLinkUrl != null&& !TextUtils.isEmpty(shareLinkUrl)) {
                                     shareButton.setVisibility(View.VISIBLE);
                                 }
                             }
                         });
    }
    @JavascriptInterface
    public void goSDKPreview(String jsonObjectString) {
        ToastUtils.showToast("播放预告开发中");
    }
    @JavascriptInterface
    public void goSDKRoom(String jsonObjectString) {
        // Expects JSON with channelId and nickName. The channel id is saved to the field, and the
        // live-class login starts only when it is non-null, using the app-level ids and secret
        // from Constant and no VOD id.
        WebRoomBean webRoomBean = new Gson().fromJson(jsonObjectString, WebRoomBean.class);
        if(webRoomBean!=null) {
            String channelId = webRoomBean.getChannelId();
            this.channelId = channelId;
            if(channelId!=null)
                loginAndLaunchCloudClass(Constant.PolyvuserId, Constant.PolyvappSecret, channelId, null, Constant.PolyvappId,webRoomBean.getNickName());
        }
    }
    private String channelId = "";

    /**
     * Clears the application's onPlayActivityTag and posts PlayEvent(2) before logging in. On
     * success it checks that the channel type is supported and launches the live-class screen with
     * the stored user id, real name and avatar. The scene is fixed to CLOUDCLASS, so the switch
     * has a single case.
     */
    private void loginAndLaunchCloudClass(String userId, String appSecret, String cid, String vodId, String appId,String nickName) {
         MyApplication.getInstance().onPlayActivityTag = false;
        EventBus.getDefault().post(new PlayEvent(2));
        IPLVSceneLoginManager sceneLoginManager = new PLVSceneLoginManager();
        PLVLiveScene liveScene = PLVLiveScene.CLOUDCLASS;
        sceneLoginManager.loginLiveNew(appId, appSecret, userId, cid, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult liveLoginResult) {
                // The login manager is destroyed in both the success and failure callbacks, once
                // its result is in.
                sceneLoginManager.destroy();
                PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);

                switch (liveScene) {

                    case CLOUDCLASS:
                        PLVLiveChannelType channelType = liveLoginResult.getChannelTypeNew();
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {

                            // All optional panels are passed as 0, with openSafely set to true.
                            int showChat = 0;
                            int showRedpack = 0;
                            int showBulletin = 0;
                            int showCancelFollow = 0;
                            int showHiddenQR = 0;
                            boolean openSafely = true;

                            PLVLaunchResult result = PLVLCCloudClassActivity.launchLive(NewWebViewActivity.this.activity, cid, channelType, "" + SPUtils.get(Constant.userid, 0), (String) SPUtils.get(Constant.realName, ""), (String) SPUtils.get(Constant.Useravatar, ""), showChat, showRedpack, showBulletin, showCancelFollow, showHiddenQR, openSafely);
                            if (!result.isSuccess()) {
                                ToastUtils.showToast(result.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showToast("云课堂场景仅支持三分屏和纯视频频道类型");
                        }
                        break;

                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable error) {
                sceneLoginManager.destroy();
                // The failure toast shows the SDK's message; the cause is written to the SDK log.
                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg+"");
                PLVCommonLog.e("" ,"loginLive onLoginFailed:" + error.getMessage());
            }


        });
    }
    /**
     * Needs goodsId, productId and productType all non-zero; otherwise it returns without
     * navigating. Type 4 opens FaceToFacePlayerActivity, type 3 opens XiTongKeChengActivity, and
     * any other type opens MainPlayerActivity. For example, {goodsId:5, productId:9,
     * productType:3} opens XiTongKeChengActivity with "productId"=9.
     */
    @JavascriptInterface
    public void goProductDetails(String jsonObjectString) {
        Intent intent ;
        if (jsonObjectString != null && !TextUtils.isEmpty(jsonObjectString)) {
            BeanWeb beanWeb = new Gson().fromJson(jsonObjectString, BeanWeb.class);
            if (beanWeb!=null){
                int productId = 0;
                int goodId = 0;
                int productType = 0;
                if(beanWeb!=null)
                 goodId = beanWeb.getGoodsId();
                if(beanWeb!=null)
                 productId = beanWeb.getProductId();
                if(beanWeb!=null)
                 productType = beanWeb.getProductType();
                if (goodId == 0 || productType == 0 || productId == 0) {
                    return;
                }
                if (productType == 4) {
                    intent =new Intent(this, FaceToFacePlayerActivity.class);
                    intent.putExtra("ProductId", productId);
                    intent.putExtra("GoodsId", goodId);
                    startActivity(intent);

                } else if (productType == 3) {
                    intent =new Intent(this, XiTongKeChengActivity.class);
                    // This target reads the lowercase key "productId" and gets no goods id, unlike
                    // the other two, which read "ProductId" and "GoodsId".
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                } else {

                    intent =new Intent(this, MainPlayerActivity.class);
                    intent.putExtra("ProductId", productId);
                    intent.putExtra("GoodsId", goodId);
                    startActivity(intent);

                }
            }
        }
    }

    @JavascriptInterface
    public void goSDKShareThenPay(String jsonObjectString) {

        // The argument is ignored; shareUrl silently does nothing when no share link is known.
        shareToWeixin();
    }
    @JavascriptInterface
    public void goSDKShareCoupon(String jsonObjectString) {
        // 分享优惠券
        shareToWeixin();
    }
    @JavascriptInterface
    public void goSDKLogin() {
        // Starts the one-tap login flow only for a logged-out user; otherwise it reports that the
        // user is already logged in.
        if (!(Boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
            AppUtils.goToOneLogin(this,this);
        } else {
            ToastUtils.showToast("您已登录");
        }
    }
    @JavascriptInterface
    public void goAppRouteUrl(String jsonObjectString) {
        // Expects JSON with routeUrl, which is handed to AppLinksUtil only when non-empty.
        AppRouteBean mAppRouteBean = new Gson().fromJson(jsonObjectString, AppRouteBean.class);;
        if (mAppRouteBean!=null){
            String routeUrl = mAppRouteBean.getRouteUrl();
            if(!TextUtils.isEmpty(routeUrl))
             AppLinksUtil.getlinkport(routeUrl, this);
        }
    }
    @JavascriptInterface
    public void goCustomerService() {


        // Opens customer service through AppUtils.loginRongYun, passing an empty string and the
        // base activity.
        AppUtils.loginRongYun("",activity);
    }
    @JavascriptInterface
    public void goFeedback() {
        Intent intent = new Intent(NewWebViewActivity.this, CommitFeedBackActivity.class);//意见反馈
        startActivity(intent);
    }
    /**
     * Fallback listener: only onError acts, showing the error message in a long toast. The share
     * callback in shareUrl delegates to it for errors it does not handle itself.
     */
    private UMShareListener shareListener = new UMShareListener() {

        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @param share_media 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        /**
         * @param share_media 平台类型
         * @param throwable   错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            Toast.makeText(NewWebViewActivity.this, throwable.getMessage() + "", Toast.LENGTH_LONG)
                    .show();
        }

        /**
         * @param share_media 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Every share entry point in this class goes through here, so all shares target the WEIXIN
     * platform.
     */
    private void shareToWeixin() {
        shareUrl(SHARE_MEDIA.WEIXIN);
    }
    /**
     * Builds a web card from shareLinkUrl, shareTitle, shareImgUrl and shareDesc and starts the
     * share. Nothing happens when shareLinkUrl is empty.
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        if (!TextUtils.isEmpty(shareLinkUrl)) {
            UMWeb  web = new UMWeb(shareLinkUrl);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(NewWebViewActivity.this, shareImgUrl));  //缩略图
            web.setDescription(shareDesc);//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(shareMedia)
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

                                 // An error message containing "2008" gets a fixed toast; every
                                 // other error goes to shareListener. A null message throws here,
                                 // is caught, and shows no toast.
                                 if(throwable.getMessage().contains("2008")){
                                     ToastUtils.showToast("未安装应用");
                                 } else {
                                     shareListener.onError(share_media, throwable);
                                 }
                             }
                             catch (Exception e){
                                 e.printStackTrace();
                             }
                         }
                         @Override
                         public void onCancel(SHARE_MEDIA share_media) {
                         }
                     })
                    .share(); //执行分享
        }
    }

    /**
     * Shows the given message as a short toast.
     */
    public void failedStatus(String Message) {
        ToastUtils.showShort(Message);
    }
    /**
     * Runs on the main thread for each RefreshEvent, for example after a login elsewhere. It
     * re-sends the stored credentials to the current page when its host matches, then fetches the
     * config again. That reloads the config URL, whose onPageFinished injects the credentials once
     * more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {

            // 变更状态
            try {
                if (webView != null) {
                    String userName = (String) SPUtils.get(Constant.userName, "");
                    int userId = (int) SPUtils.get(Constant.userid, 0);
                    String LoginBladeAuth = (String) SPUtils.get(Constant.LoginBladeAuth, "");
                    if (isSameHostAsWebUrl(webView.getUrl())) {
                        webView.loadUrl("javascript:getLoginUsername(" + JSONObject.quote(userName) + ",'" + userId + "'," + JSONObject.quote("bearer " + LoginBladeAuth) + ")");
                    }

                    loadWebConfig();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus rejects a second
        // registration, so the check keeps registration to once. Because unregistering happens
        // only in onDestroy, events still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {// 加上判断
            EventBus.getDefault().register(this);
        }
    }

}

/*
 * Launch screen that checks a stored privacy-consent flag and then sends the user on to the main
 * or guide screen. The base class calls getLayoutId, which either routes at once or shows the
 * application's privacy dialog. After consent, the public onPrivacyAgreed runs the same route.
 * route stops any playing video, starts a guide-info request that caches splash settings and
 * pre-downloads the guide image, and refreshes the access token when logged in. It then either
 * hands an incoming link to the UMLink SDK or schedules navigation by the stored guide flag;
 * routeHandler carries all delayed work so onDestroy can cancel it.
 */
package com.mivovia.top.framework.client.guide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.GuideInfoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.io.File;
import java.util.HashMap;

public class SplashActivity2 extends BaseActivity {


    /**
     * Set only when consent was missing and the application built the dialog; onDestroy dismisses
     * it if it is still showing.
     */
    private Dialog privacyDialog;
    /**
     * Read from preferences in route; the delayed runnables read it when they run and go to
     * MainActivity when true, GuideActivity when false.
     */
    private boolean hasGuide;
    /**
     * Lets the consent check and routing in getLayoutId run only on the first call for this
     * instance, even if getLayoutId is called again.
     */
    private boolean firstLayout = true;
    private SharedPreferences preferences;
    /**
     * Filled by onInstall when the SDK returns non-empty parameters, then copied into the
     * MainActivity intent by onLink.
     */
    private HashMap<String, String> installParams;
    private static final String TAG = "SplashActivity2";
    /**
     * Carries the delayed navigation and install-parameter fetch so that onDestroy can remove them
     * all before the activity goes away.
     */
    private final Handler routeHandler = new Handler();

    /**
     * Also the startup hook: preferences is assigned here first because route and fetchGuideInfo
     * read it.
     */
    @Override
    public int getLayoutId() {
        preferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        if (firstLayout) {
            firstLayout = false;
            // The flag defaults to false, so a first launch shows the privacy dialog instead of
            // routing.
            boolean isHavePopSecre = preferences.getBoolean(Constant.HasPOPSecret, false);
            MyApplication myApplication = (MyApplication) getApplication();
            // Any exception from routing or from building the dialog is only printed, so the
            // layout id is still returned.
            try {
                if (isHavePopSecre) {
                    route();
                } else {
                    privacyDialog = myApplication.showPrivacyDialog(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return R.layout.activity_splash2;
    }


    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {

    }


    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable, so no navigation or install-parameter fetch
        // fires after destruction.
        routeHandler.removeCallbacksAndMessages(null);
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Each step is independent: the guide request and token refresh run asynchronously and do not
     * affect which screen is opened here.
     */
    private void route() {
        try {
            AppUtils.dp2Pix(this, 340);

        } catch (Exception e) {
            e.printStackTrace();
        }
        ImmersionBar.with(this).init();

        // Read before any runnable is posted; the runnables use whatever value the field holds
        // when they fire.
        hasGuide = preferences.getBoolean(Constant.HasGuide, false);
        fetchGuideInfo();
        try {
            // If a video view exists and is playing, playback is closed, the view released, the
            // play tag cleared and a visible floating window hidden; any exception is printed and
            // routing continues.
            if (MyApplication.getInstance().torlevoVideoView != null) {
                boolean playState = MyApplication.getInstance().torlevoVideoView.isPlayState();
                if (playState) {
                    MyApplication.getInstance().closePlay();
                    if (MyApplication.getInstance().torlevoVideoView != null) {
                        MyApplication.getInstance().torlevoVideoView.release();
                    }
                    MyApplication.getInstance().setPlayTag(false);
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // SPUtils flag defaulting to false; the token refresh runs only for a stored login.
        boolean isAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
        if (isAlreadyLogin) {
            fetchUserInfo();
        }

        Uri uri = getIntent().getData();
        // With link data, no timed navigation is scheduled here; leaving the splash depends on the
        // link listener's onLink, or on onError's notice being closed.
        if (uri != null) {
            // 由链接拉起时，交给友盟处理跳转
            MobclickLink.handleUMLinkURI(SplashActivity2.this, uri, linkListener);
            // 尚未获取过安装参数时，延时获取
            SharedPreferences sharedPreferences = getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE);
            // This flag is written only by onInstall, so the install parameters are requested 2000
            // ms later on each linked launch until one onInstall callback has run.
            if (!sharedPreferences.getBoolean("key_Has_Get_InstallParams", false)) {
                routeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MobclickLink.getInstallParams(SplashActivity2.this, linkListener);
                    }
                }, 2000);
            }

        } else {
            try {
                // The extra key is read as "routurl", matching the key written into the
                // MainActivity intent below.
                String routeUrl = getIntent().getStringExtra("routurl");
                if (!TextUtils.isEmpty(routeUrl)) {//如果这里面的内容不是空的话，先不跳转，跳到MainActivity里面去跳转
                    // A route URL shortens the wait to 300 ms and is forwarded to MainActivity
                    // with FLAG_ACTIVITY_CLEAR_TOP; without the guide flag the URL is dropped and
                    // GuideActivity opens.
                    routeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hasGuide) {
                                Intent intent = new Intent(SplashActivity2.this, MainActivity.class);
                                intent.putExtra("routurl", routeUrl);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SplashActivity2.this, GuideActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }, 300);
                } else {
                    // Plain launch: wait 2000 ms, then open MainActivity or GuideActivity by the
                    // guide flag.
                    routeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hasGuide) {
                                Intent intent = new Intent(SplashActivity2.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SplashActivity2.this, GuideActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }, 2000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the JPush registration id as pushId. On code 200 the access token is stored under
     * LoginBladeAuth only if it differs from the stored one. On 401, AppUtils.dealNet401 runs and
     * every value kept through SPUtils is cleared; other codes change nothing.
     */
    private void fetchUserInfo() {
        String registrationID = JPushInterface.getRegistrationID(MyApplication.getInstance());
        HashMap<String, String> param = new HashMap<>();
        param.put("pushId", registrationID);
        RxHttpUtils.createApi(AndroidApi.class).getUserInfo(param).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        // Any request failure only shows a toast saying the network seems
                        // disconnected.
                        ToastUtils.showToast("好像已经断开网络");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // Parse errors, and a missing data or token on code 200, throw inside this
                        // block and are only printed.
                        try {
                            Gson gson = new Gson();
                            UserInfo userinfo = gson.fromJson(s.toString(), UserInfo.class);
                            UserInfo.DataBean data = userinfo.getData();
                            if (userinfo.getCode() == 200) {
                                String accessToken = data.getAccessToken();
                                if (!accessToken.equals((String) SPUtils.get(Constant.LoginBladeAuth, ""))) {
                                    SPUtils.put(Constant.LoginBladeAuth, accessToken);
                                }
                            } else if (userinfo.getCode() == 401) {
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Saves a GET download into the app's external Downloads folder under filename. This is the
     * same path fetchGuideInfo checks, so an image with a given file name is fetched only while
     * that file is absent.
     */
    private void downloadFile(String url, String filename) {
        // 下载保存位置
        File storageDir =new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);


        EasyHttp.download(SplashActivity2.this).method(HttpMethod.GET)
                .file(storageDir)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                    }

                    @Override
                    public void onError(File file, Exception e) {
                    }

                    @Override
                    public void onEnd(File file) {
                    }

                }).start();
    }

    /**
     * Runs the same routing that getLayoutId performs when consent was already stored.
     */
    public void onPrivacyAgreed() {
        route();
    }

    /**
     * Sends the screen's pixel height and width. Request errors are ignored.
     */
    private void fetchGuideInfo() {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        HashMap<String, Object> param = new HashMap<>();
        param.put("height", height);
        param.put("width", width);
        RxHttpUtils.createApi(NewAndroidApi.class).queryGuideInfo(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            GuideInfoBean guideInfoBean = gson.fromJson(s.toString(), GuideInfoBean.class);
                            // On code 200 the five guide values are written to the shared
                            // preferences with a synchronous commit before the image check; other
                            // codes leave the cached values untouched.
                            if (guideInfoBean.getCode() == 200) {
                                GuideInfoBean.Data data = guideInfoBean.getData();
                                String mainImg = data.getMainImg();
                                boolean showGuide = data.isShowGuide();
                                int duration = data.getDuration();
                                String routeUrl = data.getRouteUrl();
                                String jumpText = data.getJumpText();

                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putString(Constant.GGmainImg, mainImg);
                                edit.putInt(Constant.GGDuration, duration);
                                edit.putString(Constant.GGRouteUrl, routeUrl);
                                edit.putBoolean(Constant.isShowGuide, showGuide);
                                edit.putString(Constant.GGJumpText, jumpText);

                                edit.commit();
                                // The last path segment becomes the file name, for example
                                // "a/b/c.png" gives "c.png"; the download starts only when the
                                // guide is to be shown and that file does not exist yet.
                                if (showGuide && !TextUtils.isEmpty(mainImg)) {
                                    // A name without "/" yields a one-element array, so the whole
                                    // string becomes the file name.
                                    String[] splitStr = mainImg.split("/");
                                    new StringBuilder().append("filename:").append(splitStr[splitStr.length - 1]);

                                    File storageDir = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), splitStr[splitStr.length - 1]);
                                    if (!storageDir.exists()) {
                                        downloadFile(mainImg, splitStr[splitStr.length - 1]);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 配置路由重定向监听
    UMLinkListener linkListener = new UMLinkListener() {
        // 安装参数获取结果回调接口
        public void onInstall(HashMap<String, String> params, Uri uri) {
            // When both the parameters and the URI are empty, a dialog says no install parameters
            // were matched, and its OK button only closes it.
            if (params.isEmpty() && uri.toString().isEmpty()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SplashActivity2.this);
                dialog.setMessage("没有匹配到安装参数");
                dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                        return;
                    }
                });
                dialog.show();
            } else {
                // Non-empty parameters are kept for onLink; a non-empty URI is passed back to
                // handleUMLinkURI with this same listener, which can lead on to onLink or onError.
                if (!params.isEmpty()) {
                    installParams = params;
                }

                if (!uri.toString().isEmpty()) {
                    // 尝试手动获取Uri中参数
                    MobclickLink.handleUMLinkURI(SplashActivity2.this, uri, linkListener);
                }
            }

            // 标记已获取安装参数，避免重复获取
            SharedPreferences sharedPreferences = getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("key_Has_Get_InstallParams", true);
            editor.commit();
        }

        // 深度链接(短链)页面获取结果回调接口，可根据此处返回的path和参数跳转到应用内指定页面
        public void onLink(String path, HashMap<String, String> params) {
            // 跳转到主界面
            Intent it = new Intent(SplashActivity2.this, MainActivity.class);
            if (!path.isEmpty()) {
                it.putExtra("path", path);
            }
            if (!params.isEmpty()) {
                Bundle bundle = new Bundle();
                for (String key : params.keySet()) {
                    bundle.putString(key, params.get(key));

                }
                it.putExtra("params", bundle);
            }

            if ((null != installParams) && (!installParams.isEmpty())) {
                Bundle installBundle = new Bundle();
                for (String key : installParams.keySet()) {
                    installBundle.putString(key, installParams.get(key));
                }
                it.putExtra("install_params", installBundle);
            }
            // The splash is finished, so Back from the main screen does not return to it.
            startActivity(it);
            finish();
        }

        // 获取路由跳转结果的错误信息
        public void onError(String msg) {
            // The SDK error text is shown as is; the OK button only closes the dialog.
            AlertDialog.Builder dialog = new AlertDialog.Builder(SplashActivity2.this);
            dialog.setMessage(msg);
            dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    return;
                }
            });
            // 链接解析失败时，关闭提示后进入主界面
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    startActivity(new Intent(SplashActivity2.this, MainActivity.class));
                    finish();
                }
            });
            dialog.show();
        }
    };

}

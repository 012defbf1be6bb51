/*
 * Settings screen that shows cache size, app and device info, the push-notification switch,
 * notification and floating-window permission states, login-dependent rows and an in-place update
 * panel. getLayoutId reads the update parameters from the launching Intent into fields, and init
 * and the version-row click handler act on them. The update path runs from the version row to
 * downloadApk, which streams the APK into the app's external Downloads folder and shows progress.
 * It then checks the install permission and calls installApk, which checks the archive's package
 * name before starting the system installer. onResume refreshes labels and permission states each
 * time the screen returns. Logout calls the server, then clears the stored token entry and
 * preferences, posts EventBus events and finishes.
 */
package com.mivovia.top.framework.client.minefragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.easefun.torlevo.livecloudclass.modules.data.Constant.IsAlreadyLogin;
import static com.easefun.torlevo.livecloudclass.modules.data.Constant.LOGINTOKENLIST;
import static com.easefun.torlevo.livecloudclass.modules.data.Constant.isOpenPush;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.FinishBean;
import com.mivovia.top.framework.client.bean.LoginBean;
import com.mivovia.top.framework.client.bean.LogoutBean;
import com.mivovia.top.framework.client.bean.MyConfigInfoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PlayEvent;
import com.mivovia.top.framework.client.permission.FloatPermissionManager;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DataCleanManager;
import com.mivovia.top.framework.client.view.MixTextProgressBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_versionname)
    TextView tvVersionname;
    @BindView(R.id.tv_version_desc)
    TextView tvVersionDesc;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_no_upload)
    TextView tvNoUpload;
    @BindView(R.id.tv_yes_upload)
    TextView tvYesUpload;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.mixTextProgressBar)
    MixTextProgressBar mixTextProgressBar;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.rl_current_version)
    LinearLayout rlCurrentVersion;//当前版本
    @BindView(R.id.tv_currentversion)
    TextView tvCurrentversion;//当前版本
    @BindView(R.id.rl_aboutus)
    LinearLayout rlAboutus;//关于我们
    @BindView(R.id.rl_opensecret)
    LinearLayout rlOpenSecret;//开启悬浮窗权限
    @BindView(R.id.tv_intro)
    TextView tvIntro;//当前是否最新版本
    @BindView(R.id.rl_clearcache)
    LinearLayout rlClearcache;
    @BindView(R.id.tv_cachesize)
    TextView tvCachesize;
    @BindView(R.id.tv_logout)
    TextView tvLogout;//退出
    @BindView(R.id.tv_appinfo)
    TextView tvAppinfo;
    @BindView(R.id.iv_has_update)
    ImageView ivHasUpdate;
    @BindView(R.id.rl_bindaccount)
    LinearLayout rlBindaccount;//绑定账号
    /**
     * Mirrors the push checkbox and is persisted under the isOpenPush key in the "Toppps_Android"
     * preferences; onResume reloads it, defaulting to false.
     */
    private boolean isPushOpen;
    /**
     * Recomputed on every onResume from FloatPermissionManager and used only to enable or disable
     * the floating-window row.
     */
    private boolean hasFloatPermission = false;
    /**
     * Opened in getLayoutId, so it exists before init attaches the checkbox listener that writes
     * to it.
     */
    private SharedPreferences sharedPreferences;
    private Intent bindingIntent;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.rl_markapp)
    LinearLayout rlMarkapp;//跳转应用商店
    /**
     * Human-readable total from DataCleanManager, used only for the cache label in init.
     */
    private String cacheSize;
    @BindView(R.id.ll_yesorno)
    LinearLayout llYesorno;
    @BindView(R.id.llupdate)
    LinearLayout llupdate;
    @BindView(R.id.view_up)
    View viewUp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Null or empty sends the user to the app market instead of downloading in-app.
     */
    String downloadUrl;//下载安装地址
    /**
     * 1 means an update exists; a missing extra gives 0.
     */
    private int hasUpdate;
    /**
     * 1 makes the update forced: the panel offers only "立即更新", and "no" closes this screen.
     */
    int optional;//是否强制升级
    private String versionDesc;//版本更新内容
    private String version;//版本号
    @BindView(R.id.rl_weixin)
    LinearLayout rl_weixin;//绑定微信
    @BindView(R.id.tv_tongzhi_status)
    TextView tv_tongzhi_status;//当前通知权限状态
    @BindView(R.id.tv_wx_status)
    TextView tv_wx_status;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    public int getLayoutId() {
        // The same preferences file name is reopened in removeLoginToken, so both read and write
        // one store.
        sharedPreferences = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        downloadUrl = getIntent().getStringExtra("newVersionDownload");
        // getIntExtra returns 0 when the extra is absent, so a plain launch with no extras shows
        // "已是最新版本".
        hasUpdate = getIntent().getIntExtra("hasUpdate", 0);//是否有升级  1是  0否
        optional = getIntent().getIntExtra("optional", 0);//是否强制升级
        versionDesc = getIntent().getStringExtra("versionDesc");//版本更新内容
        version = getIntent().getStringExtra("version");//版本号
        return R.layout.activity_setting;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // One try covers both the cache-size lookup and the update indicator, so if the size
        // lookup throws, the indicator is left as the layout set it and the error goes to the
        // crash reporter.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
            tvCachesize.setText("缓存" + cacheSize);
            // Any nonzero value shows the badge and makes the row clickable, but the click handler
            // opens the panel only for exactly 1.
            if (hasUpdate == 0) {
                ivHasUpdate.setVisibility(GONE);
                tvIntro.setText("已是最新版本");
                rlCurrentVersion.setClickable(false);
            } else {
                ivHasUpdate.setVisibility(VISIBLE);
                tvIntro.setText("点击升级新版本");
                rlCurrentVersion.setClickable(true);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }

        // Each change is written at once with commit, which is synchronous. setChecked in onResume
        // also fires this listener and rewrites the value it just read.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isPushOpen = true;
                    cb.setChecked(true);
                } else {
                    isPushOpen = false;
                    cb.setChecked(false);
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(isOpenPush, isPushOpen);
                editor.commit();
            }
        });

        // Granted: open the system settings page for this permission so the user can turn it off.
        // Not granted: ask for it through XXPermissions.
        tv_tongzhi_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XXPermissions.isGranted(SettingActivity.this, "android.permission.NOTIFICATION_SERVICE")) {// 已授予
                    // 跳转到设置页
                    XXPermissions.startPermissionActivity(SettingActivity.this, "android.permission.NOTIFICATION_SERVICE");
                } else {
                    XXPermissions.with(SettingActivity.this)
                            .permission("android.permission.NOTIFICATION_SERVICE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                   ToastUtils.showToast("获取通知栏权限成功");
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Denial gets only the callback's default handling; the label
                                    // is refreshed on the next onResume.
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                }
                            });
                }


            }
        });


    }

    /**
     * Builds one info line from app version, brand, model and OS release, e.g. "版本信息:2.1.0 | brand
     * | model | Android13". Any failure just leaves the layout's default text.
     */
    @Override
    public void intData() {
        try {
            String model = Build.MODEL;
            String release = Build.VERSION.RELEASE;
            String versionName = AppUtils.getVersionName(this);
            tvAppinfo.setText("版本信息:" + versionName + " | " + Build.BRAND + " | " + model + " | " + "Android" + release);
            tvCurrentversion.setText("当前APP版本（V" + versionName + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife routes clicks from the listed ids here; tv_tongzhi_status is absent because init
     * gives it its own listener.
     */
    @OnClick({R.id.iv_back, R.id.tv_logout, R.id.rl_clearcache, R.id.rl_markapp, R.id.rl_current_version, R.id.rl_aboutus, R.id.tv_qiehuan, R.id.rl_opensecret, R.id.rl_bindaccount, R.id.tv_wx_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qiehuan:
                // Switching, logging out and binding all need the IsAlreadyLogin flag; without it
                // each sends the user to the login flow instead.
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    startActivity(new Intent(SettingActivity.this, ChangeZHActivity.class));
                } else {
                    AppUtils.goToOneLogin(this, this);
                }

                break;
            case R.id.tv_logout:
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    logout();
                } else {
                    AppUtils.goToOneLogin(this, this);
                }


                break;
            case R.id.rl_aboutus://关于我们
                // The About screen opens only when AppUtils.isFastClick returns true for this tap.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(SettingActivity.this, AboutAsActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_opensecret:
                //悬浮窗权限处理
                FloatPermissionManager.getInstance().applyPermission(SettingActivity.this);
                break;
            case R.id.rl_clearcache://清除缓存
                // A fresh dialog is built on each click. Confirming clears the cache and writes
                // "缓存0KB" directly instead of measuring the size again.
                final AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this).create();
                View clear_cache_dialog = getLayoutInflater().inflate(R.layout.dialog_clear_cache_layout, null, false);
                TextView tv_no = (TextView) clear_cache_dialog.findViewById(R.id.tv_no);
                TextView tv_yes = (TextView) clear_cache_dialog.findViewById(R.id.tv_yes);
                dialog.setView(clear_cache_dialog);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        tvCachesize.setText("缓存0KB");
                    }
                });
                dialog.show();

                break;
            case R.id.rl_markapp://跳转应用商店
                // Opens the market details page for this app's own package id, taken from
                // getPackageName.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rl_current_version:
                //版本更新
                try {
                    // Only exactly 1 fills and shows the panel; any other value hides it.
                    if (hasUpdate == 1) {
                        tvVersionname.setText("V" + version);
                        llupdate.setVisibility(VISIBLE);
                        tvVersionDesc.setVisibility(VISIBLE);
                        tvVersionDesc.setText(versionDesc);
                        // Forced updates hide the yes/no pair and show the single update button
                        // with fixed text.
                        if (optional == 1) {//强制升级
                            tvVersionDesc.setVisibility(VISIBLE);
                            tvVersionDesc.setText(versionDesc);
                            llYesorno.setVisibility(GONE);
                            tvUpdate.setVisibility(VISIBLE);
                            tvUpdate.setText("立即更新");
                        } else {
                            llYesorno.setVisibility(VISIBLE);
                            viewUp.setVisibility(VISIBLE);
                            tvUpdate.setVisibility(GONE);
                        }
                        // These run for both the forced and the optional case, so after this block
                        // the yes/no row and divider are visible and the progress bar and loading
                        // text hidden, whichever branch ran above.
                        mixTextProgressBar.setVisibility(GONE);
                        tvLoad.setVisibility(GONE);
                        viewUp.setVisibility(VISIBLE);
                        llYesorno.setVisibility(VISIBLE);
                        // Listeners are attached again on each row click, replacing earlier ones.
                        // In a forced update, declining closes the screen; otherwise it just hides
                        // the panel.
                        tvNoUpload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (optional == 1) {//强制升级
                                    activity.finish();
                                } else {
                                    llupdate.setVisibility(GONE);
                                }
                            }
                        });

                        // The button has two roles chosen by its current text: "后台更新" only hides
                        // the panel and leaves any running download alone; any other text starts
                        // the download or falls back to the market.
                        tvUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (tvUpdate.getText().toString().equals("后台更新")) {
                                        llupdate.setVisibility(GONE);
                                    } else {
                                        // With a URL, the panel switches to progress-only mode
                                        // before the download starts, so it cannot be started
                                        // twice from the same view.
                                        if (!TextUtils.isEmpty(downloadUrl)) {
                                            tvUpdate.setVisibility(GONE);
                                            tvVersionDesc.setVisibility(GONE);
                                            mixTextProgressBar.setVisibility(VISIBLE);
                                            llYesorno.setVisibility(GONE);
                                            viewUp.setVisibility(GONE);
                                            downloadApk(downloadUrl);
                                        } else {
                                            //跳转应用商店
                                            try {
                                                Uri uri = Uri.parse("market://details?id=" + "com.mivovia.top.framework.client");
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                // resolveActivity returns null when no installed app
                                                // handles market URIs; the same intent is then
                                                // pointed at a web page so a browser can open it.
                                                if (intent.resolveActivity(getPackageManager()) != null) {
                                                    startActivity(intent);
                                                } else {
                                                    //市场不存在的情况下，打开浏览器
                                                    intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + "com.mivovia.top.framework.client"));
                                                    startActivity(intent);
                                                }
                                            } catch (Exception e) {
                                                Toast.makeText(SettingActivity.this, "跳转应用商店失败,请去应用商店下载", Toast.LENGTH_SHORT).show();
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // "Yes" follows the same rule: no URL means market (with browser
                        // fallback), a URL means download in place. Optional updates keep the
                        // update button visible during the download, forced ones hide it.
                        tvYesUpload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (TextUtils.isEmpty(downloadUrl)) {
                                        //跳转应用商店
                                        try {
                                            Uri uri = Uri.parse("market://details?id=" + "com.mivovia.top.framework.client");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            if (intent.resolveActivity(getPackageManager()) != null) {
                                                startActivity(intent);
                                            } else {
                                                //市场不存在的情况下，打开浏览器
                                                intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + "com.mivovia.top.framework.client"));
                                                startActivity(intent);
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(SettingActivity.this, "跳转应用商店失败,请去应用商店下载", Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    } else {
                                        tvVersionDesc.setVisibility(GONE);
                                        tvLoad.setVisibility(VISIBLE);
                                        llYesorno.setVisibility(GONE);
                                        viewUp.setVisibility(GONE);
                                        if (optional == 1) {//强制升级
                                            tvUpdate.setVisibility(GONE);
                                        } else {
                                            tvUpdate.setVisibility(VISIBLE);
                                        }
                                        mixTextProgressBar.setVisibility(VISIBLE);
                                        downloadApk(downloadUrl);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } else {
                        // hasUpdate other than 1 only hides the panel.
                        llupdate.setVisibility(GONE);
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }


                break;
            case R.id.rl_bindaccount://绑定账号
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    bindingIntent = new Intent(SettingActivity.this, BindingActivity.class);//绑定账号界面
                    startActivity(bindingIntent);
                } else {
                    AppUtils.goToOneLogin(this, this);
                }

                break;
            case R.id.tv_wx_status://关注公众号
                // The decision rests on the label text that loadConfigInfo sets. Before that reply
                // arrives the layout's default text is shown, and OpenWXActivity gets
                // myConfigInfo, which may still be null.
                if (tv_wx_status.getText().toString().equals("已关注")) {
                    ToastUtils.showToast("您已经关注公众号~");
                } else {
                    Intent intent1 = new Intent(SettingActivity.this, OpenWXActivity.class);
                    intent1.putExtra("myConfigInfo", myConfigInfo);
                    startActivity(intent1);
                }


                break;
        }
    }

    /**
     * Downloads to a fixed file name in the app-specific external Downloads folder, so each
     * download overwrites the last. The listener drives the progress bar, the install step and
     * error recovery.
     */
    void downloadApk(String url) {
        //下载的API链接
        File apkFile = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "TOP论坛.apk");
        EasyHttp.download(SettingActivity.this)
                .method(HttpMethod.GET)
                .file(apkFile)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        try {

                            // Callbacks can arrive when the bound view field is null, so the
                            // progress bar is checked first; progress is a percentage, e.g. 42
                            // shows as "42%".
                            if (mixTextProgressBar != null) {
                                mixTextProgressBar.setProgress(progress);
                                mixTextProgressBar.setText(progress + "%");
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onByte(File file, long writeByte, long totalByte) {
                        OnDownloadListener.super.onByte(file, writeByte, totalByte);
                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            // With install permission already granted, the panel is hidden and the
                            // file is installed. Otherwise a dialog explains why the permission is
                            // needed before it is requested.
                            if (XXPermissions.isGranted(activity, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {// 已授予
                                if (llupdate != null){
                                    llupdate.setVisibility(GONE);
                                    installApk(SettingActivity.this, file);
                                }
                            } else {
                                View view = activity.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null, false);
                                // The layout is inflated first so its title, content and buttons
                                // can be found and filled after the dialog is created from it.
                                AlertDialog dialog = DialogUtils.ShowDialogPermission(view, SettingActivity.this);
                                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                                TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
                                TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
                                tv_title.setText("申请安装权限");
                                tv_content.setText("申请安装权限是为了您能安装下载的安装包以完成更新。");
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        XXPermissions.with(SettingActivity.this)
                                                .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        // The same null check as above guards the install
                                                        // after a late grant; if the panel view is gone,
                                                        // nothing is installed.
                                                        if (llupdate != null){
                                                            llupdate.setVisibility(GONE);
                                                            installApk(SettingActivity.this, file);
                                                        }
                                                    }
                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // never is true when the user has blocked the
                                                        // request for good; only the system settings page
                                                        // can then grant it.
                                                        if (never) {
                                                            ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                                            try {
                                                                XXPermissions.startPermissionActivity(SettingActivity.this, permissions);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            ToastUtils.showToast("获取权限失败");
                                                        }
                                                    }
                                                });
                                    }
                                });
                                tv_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                    }

                    @Override
                    public void onEnd(File file) {

                    }

                    // A failed download is deleted so a partial file is never installed. The
                    // yes/no row and divider come back so the user can try again, with the
                    // progress bar's null check guarding all four views.
                    @Override
                    public void onError(File file, Exception e) {
                        if (file != null) {
                            file.delete();
                        }
                        ToastUtils.showToast("下载失败，请稍后重试");
                        if (mixTextProgressBar != null) {
                            mixTextProgressBar.setVisibility(GONE);
                            tvLoad.setVisibility(GONE);
                            llYesorno.setVisibility(VISIBLE);
                            viewUp.setVisibility(VISIBLE);
                        }
                    }
                }).start();
    }

    /**
     * Steps are in order: check the archive, build an install intent with a URI valid for the OS
     * version, then, from Android 8, make sure this app may request installs. If it may not, the
     * unknown-sources settings page opens and this call returns without installing; the user must
     * start the update again.
     */
    final void installApk(Context context, File apk) {
        // A missing, unreadable or foreign-package archive is deleted and never handed to the
        // installer.
        if (!isOwnPackageArchive(context, apk)) {
            if (apk != null) {
                apk.delete();
            }
            ToastUtils.showToast("安装包校验失败，请去应用商店下载");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        Uri uri;//定义uri
        int versionCode = android.os.Build.VERSION.SDK_INT;//获取当前系统版本号
        if (versionCode >= Build.VERSION_CODES.N) {//如果最新的那就用这个方法
            uri = FileProvider.getUriForFile(context, "com.mivovia.top.framework.client.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);//判断版本为Android7.0的时候对Uri的获取做了改变需要额外添加这个权限
        } else {
            uri = Uri.fromFile(apk);//反正就是绝对路径
        }
        String type = "application/vnd.android.package-archive";
        intent.setDataAndType(uri, type);//设置Uri和文件的类型
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // canRequestPackageInstalls exists only from Android 8, which is why it sits behind this
        // version check.
        if (versionCode >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                startInstallPermissionSettingActivity(context);
                return;
            }
        }
        context.startActivity(intent);
    }


    /**
     * 安装包必须是本应用的更新包（包名一致，签名由系统在覆盖安装时校验）
     */
    private static boolean isOwnPackageArchive(Context context, File apk) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        return info != null && context.getPackageName().equals(info.packageName);
    }


    //跳转应用商店
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both request observers tag themselves with "取消网络请求" plus the simple class name, which equals
     * "取消网络请求SettingActivity", so this cancel call matches logout and config requests still in
     * flight.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求SettingActivity");
    }

    /**
     * Runs on each return to the screen, so labels reflect logins, permission changes and settings
     * made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Any visible floating video window is hidden while this screen is in front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        if (SPUtils.get(IsAlreadyLogin, false)) {
            if (tvLogout != null) {
                tvLogout.setText("退出账号");
            }
        } else {
            if (tvLogout != null) {
                tvLogout.setText("登录");
            }
        }

        if (SPUtils.get(IsAlreadyLogin, false)) {
            if (tvQiehuan != null) {
                tvQiehuan.setVisibility(VISIBLE);
            }
        } else {
            if (tvLogout != null) {
                tvQiehuan.setVisibility(GONE);
            }
        }

        // Once the floating-window permission is granted, the row is disabled so it cannot be
        // tapped again.
        hasFloatPermission = FloatPermissionManager.getInstance().checkPermission(this);
        if (hasFloatPermission) {
            rlOpenSecret.setEnabled(false);
            tvStatus.setText("已开启权限");
        } else {
            rlOpenSecret.setEnabled(true);
            tvStatus.setText("尚未开启权限");
        }

        // Setting the checkbox here also fires the init listener, which commits the same value
        // back.
        isPushOpen = sharedPreferences.getBoolean(isOpenPush, false);
        if (isPushOpen) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

        // The label is colored and worded as an action when not granted and greyed out when
        // granted.
        if (!XXPermissions.isGranted(SettingActivity.this, "android.permission.NOTIFICATION_SERVICE")) {// 未同意
            tv_tongzhi_status.setTextColor(Color.parseColor("#1B6FDB"));
            tv_tongzhi_status.setText("去开启");
        } else {
            tv_tongzhi_status.setTextColor(Color.parseColor("#B9B9B9"));
            tv_tongzhi_status.setText("已开启");
        }

        // Config is fetched only for logged-in users, and again on every resume, since the WeChat
        // row depends on the current binding state.
        if (SPUtils.get(IsAlreadyLogin, false)) {
            loadConfigInfo();
            rl_weixin.setVisibility(VISIBLE);
        } else {
            rl_weixin.setVisibility(GONE);
        }

    }


    /**
     * Sends an empty parameter map. Local state is cleared only when the server replies with code
     * 200; any other code just shows the server's message.
     */
    private void logout() {
        //根据参数创建Api
        Map<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .Logout(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + SettingActivity.class.getSimpleName();
                    }

                    @Override
                    protected void onSuccess(String t) {
                        LogoutBean logoutBean = new Gson().fromJson(t, LogoutBean.class);
                        if (logoutBean.getCode() == 200) {
                            // The player is released and shared playback state cleared before the
                            // floating window is destroyed, so nothing keeps playing after logout.
                            if (FloatWindow.get() != null) {//清除视频悬浮窗
                                MyApplication.getInstance().torlevoVideoView.release();//释放播放器资源
                                MyApplication.getInstance().setItemListBean(null);
                                MyApplication.getInstance().setClassDetails(null);
                                FloatWindow.destroy();
                            }
                            // The user id is read before SPUtils.clearAll. Converting it through a
                            // string accepts any stored numeric form, e.g. 1234 becomes "1234" and
                            // then 1234.
                            removeLoginToken(Integer.parseInt(SPUtils.get(Constant.userid, 0) + ""));
                            SPUtils.clearAll();
                            // Posted to other subscribers. This activity's own refreshEvent
                            // finishes only on message 0, so the 100 event does not close it;
                            // finish below does.
                            EventBus.getDefault().post(new PlayEvent(2));
                            EventBus.getDefault().post(new RefreshEvent(100));
                            finish();
                        } else {
                            ToastUtils.showToast(logoutBean.getMsg());
                        }

                    }
                });

    }


    /**
     * Reads the stored JSON array of login entries, with "[]" if the key is absent. It removes the
     * first entry whose user id matches and writes the list back even when nothing matched.
     * Example: ids [7, 12, 7] with userId 7 leaves [12, 7].
     */
    private void removeLoginToken(int userId) {
        SharedPreferences sp = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        String strList = sp.getString(LOGINTOKENLIST, "[]");
        Gson gson = new Gson();
        Type type = new TypeToken<List<LoginBean.DataBean>>() {
        }.getType();
        List<LoginBean.DataBean> list = gson.fromJson(strList, type);
        if (list != null) {
            for (Iterator<LoginBean.DataBean> iterator = list.iterator(); iterator.hasNext(); ) {
                LoginBean.DataBean dataBean = iterator.next();
                if (dataBean.getUserId() == userId) {
                    iterator.remove();
                    break;
                }
            }
            String jsonString = gson.toJson(list);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(LOGINTOKENLIST, jsonString); // 存入json串
            editor.commit();
        }
    }


    /**
     * 跳到权限设置界面
     */
    private void startInstallPermissionSettingActivity(Context context) {
        // The data URI opens the unknown-sources toggle for this app only, not the general list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }


    /**
     * Only message 0 closes the screen; other RefreshEvent values are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getMessage() == 0) {
            finish();
        }

    }


    /**
     * Raw JSON of the last config reply, forwarded unparsed to OpenWXActivity. It stays null until
     * loadConfigInfo succeeds.
     */
    private String myConfigInfo;

    /**
     * Requests the user's config with an empty map. The reply sets the WeChat follow label that
     * the tv_wx_status click branch reads.
     */
    private void loadConfigInfo() {
        /**
         * 根据参数创建Api
         */
        Map<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .myConfigInfo(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + SettingActivity.class.getSimpleName();
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            // Stored before parsing, so it holds the reply even when the code is
                            // not 200 or the data is null.
                            myConfigInfo = t;
                            MyConfigInfoBean configInfoBean = new Gson().fromJson(t, MyConfigInfoBean.class);
                            if (configInfoBean.getCode() == 200) {
                                MyConfigInfoBean.DataBean data = configInfoBean.getData();
                                if (data != null) {
                                    // isHasBind decides both the label text and its color, which
                                    // the click handler then checks.
                                    if (data.isHasBind()) {//已关注
                                        tv_wx_status.setText("已关注");
                                        tv_wx_status.setTextColor(Color.parseColor("#B9B9B9"));
                                    } else {
                                        tv_wx_status.setText("去关注");
                                        tv_wx_status.setTextColor(Color.parseColor("#1B6FDB"));
                                    }

                                }

                            } else {
                                ToastUtils.showToast(configInfoBean.getMsg());
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * Any FinishBean posted on EventBus closes this screen on the main thread, whatever its
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FinishBean Bean) {
        finish();
    }

}

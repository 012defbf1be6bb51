/*
 * Static helpers for an Android client: they run the login flows, size network images with Glide,
 * write events into the system calendar, and provide small device, version and text utilities.
 * Login starts in goToOneLogin, which stores the calling activity in baseActivity, builds portrait
 * and landscape screens for JVerificationInterface and, on a carrier success code, passes the
 * token to oneLogin. The custom WEIXIN and QQ buttons on those screens go through UMShareAPI,
 * authListener and GoTOThirdLogin instead. Both server paths write the session into SPUtils, post
 * RefreshEvent(0), close the auth page and call getAllData, which refreshes the token and updates
 * the stored recent-account list through setLoginList. The flag under
 * Constant.LoginPrivacyisChecked is reset by goToOneLogin, toggled by auth page events and read by
 * the third-party buttons, so those buttons go ahead only after the agreement is ticked.
 */
package com.mivovia.top.framework.client.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.GsonUtils;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.LoginBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NoLoginBean;
import com.mivovia.top.framework.client.bean.OneLoginBean;
import com.mivovia.top.framework.client.bean.RongYunBean;
import com.mivovia.top.framework.client.bean.ThirdLoginBean;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.login.QuickLoginActivity;
import com.mivovia.top.framework.client.login.ThirdLoginBindActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.photoview.PhotoView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class AppUtils {
    /**
     * Substrings that isBlackName looks for inside a class name; the static block adds three
     * entries and nothing in this class removes any.
     */
    public static ArrayList<String> blackNameList = new ArrayList();
    /**
     * Activity handed to UMShareAPI for the WEIXIN and QQ authorization and profile calls;
     * goToOneLogin assigns it before it builds the login screens whose buttons use it.
     */
    private static BaseActivity baseActivity;
    /**
     * Name, account name, account type and display name for the local calendar that
     * addCalendarAccount creates; the account name and type are also appended to the insert URI.
     */
    private static String CALENDARS_NAME = "TOP论坛";
    private static String CALENDARS_ACCOUNT_TYPE = "com.mivovia.top.framework.client";
    private static String CALENDARS_ACCOUNT_NAME = "com.mivovia.top.framework.client";
    private static String CALENDARS_DISPLAY_NAME = "TOP论坛";
    /**
     * The three content URIs start empty and get their values in the static block, which runs
     * before any static method of the class can read them.
     */
    private static String CALENDAR_EVENT_URL = "";
    private static String CALENDAR_REMINDER_URL = "";
    private static String CALENDAR_URL = "";
    /**
     * Minimum gap in milliseconds between two isFastClick calls for the second one to return true.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the previous isFastClick call; it starts at 0, so the first call always finds a gap
     * far above the threshold.
     */
    private static long lastClickTime;
    /**
     * Display density cached by dp2Pix; the static block sets it to -1, meaning it has not been
     * read yet, and after the first read the same value serves every later context.
     */
    private static  float cachedDensity;
    private SharedPreferences sharedPreferences;

    static {
        // Static initialization: fills the blacklist, sets the calendar, event and reminder URIs
        // of the calendar provider, and sets the density sentinel.
        AppUtils.blackNameList.add("腾讯会议");
        AppUtils.blackNameList.add("钉钉");
        AppUtils.blackNameList.add("投屏");
        AppUtils.CALENDAR_URL = "content://com.android.calendar/calendars";
        AppUtils.CALENDAR_EVENT_URL = "content://com.android.calendar/events";
        AppUtils.CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";
        AppUtils.cachedDensity = -1f;
    }

    public AppUtils() {
        super();
    }

    /**
     * Posts the third-party identity to the ThirdLogin endpoint and branches on the response code.
     * 905 opens ThirdLoginBindActivity carrying openId, channelId, openNickname and unionId. 200
     * stores the session the same way oneLogin does and logs an analytics event. 917 or 922 shows
     * the locked-account message. Any other code shows the server message. authListener is the
     * caller and passes an empty mobile and smsCode with unBind set to "1".
     */
    private static void GoTOThirdLogin(String openid, String channelid, String mobile, String wxnickname, String code, String unBind, String unionid) {
        HashMap<String,String> paramsSmsCode = new HashMap<>();
        paramsSmsCode.put("openId",openid);
        paramsSmsCode.put("channelId",channelid);
        paramsSmsCode.put("mobile",mobile);
        paramsSmsCode.put("openNickname",wxnickname);
        paramsSmsCode.put("smsCode",code);
        paramsSmsCode.put("unBind",unBind);
        paramsSmsCode.put("unionId",unionid);
        RxHttpUtils.createApi(AndroidApi.class).ThirdLogin(paramsSmsCode)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The whole body is parsed once, and its code field alone picks the branch
                        // below.
                        ThirdLoginBean thirdLoginBean = new Gson().fromJson(response, ThirdLoginBean.class);
                        if (thirdLoginBean.getCode() == 905) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ThirdLoginBindActivity.class);

                            intent1.putExtra("openId",openid);
                            intent1.putExtra("channelId",channelid);
                            intent1.putExtra("openNickname",wxnickname);
                            intent1.putExtra("unionId",unionid);
                            // The activity is started only when the intent resolves, so a missing
                            // activity does not throw ActivityNotFoundException.
                            if (MyApplication.getContext().getPackageManager().resolveActivity(intent1, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                if (MyApplication.getContext() instanceof Application) {
                                    // The condition compares the constant with itself, so
                                    // FLAG_ACTIVITY_NEW_TASK is always set; that flag is what lets
                                    // startActivity work from an Application context.
                                    intent1.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK ? Intent.FLAG_ACTIVITY_NEW_TASK : 0);
                                }
                                MyApplication.getContext().startActivity(intent1);
                            }

                        } else if (thirdLoginBean.getCode() == 200) {
                            ThirdLoginBean.DataBean data = thirdLoginBean.getData();
                            // Concatenating with "" turns each field into a String, and a null
                            // field into the text "null". userid alone keeps its numeric type,
                            // because checkTokenToLogin later reads it back with an int default.
                            SPUtils.put(Constant.Useravatar,""+data.getAvatar());
                            SPUtils.put(Constant.NetTime,""+thirdLoginBean.getTimeStamp());
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            SPUtils.put(Constant.LoginBladeAuth, ""+data.getAccessToken());
                            SPUtils.put(Constant.LoginPhone, ""+data.getMobile());
                            SPUtils.put(Constant.wxNickname, ""+data.getWxNickname());
                            SPUtils.put(Constant.qqNickname, ""+data.getQqNickname());
                            SPUtils.put(Constant.realName, ""+data.getRealName());
                            SPUtils.put(Constant.userid, data.getUserId());
                            SPUtils.put(Constant.userName, ""+data.getUsername());
                            // Posted after the session values above are stored, so RefreshEvent
                            // subscribers read the new login state.
                            EventBus.getDefault().post(new RefreshEvent(0));

                            // Closes the carrier login page that launched this path, then
                            // getAllData refreshes the token and records this account in the
                            // recent-account list.
                            JVerificationInterface.dismissLoginAuthActivity();
                            getAllData();

                            // channelid "22" comes from SHARE_MEDIA.WEIXIN in authListener; every
                            // other value, including QQ's "20", is logged as the QQ event.
                            if (Integer.valueOf(channelid) == 22) {
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("ChName", "微信登录");
                                MobclickAgent.onEventObject(MyApplication.getContext(), "LOGIN_WX", map1);
                            } else {
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("ChName", "QQ登录");
                                MobclickAgent.onEventObject(MyApplication.getContext(), "LOGIN_QQ", map1);
                            }
                        } else if (thirdLoginBean.getCode() == 917 || thirdLoginBean.getCode() == 922){
                            ToastUtils.showToast("该账号已被锁定，请用手机号登录");
                        } else {
                            ToastUtils.showToast(thirdLoginBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String error) {
                        ToastUtils.showToast(error);
                    }
                });
    }

    /**
     * Loads a URL as a bitmap with the rounded transform and resizes the view to the screen width
     * minus 30dp, keeping the image's aspect ratio. Example: a 1080px screen at density 3 leaves
     * 1080 - 90 = 990px, and a 600x400 image becomes 990x660.
     */
    public static void LoadIntenetImage(final Context mContext, String url, final ImageView imageView) {
        // The same mipmap is shown while loading and on error; the memory cache stays on here,
        // unlike in LoadInterImage.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.xsmf)
                .error(R.mipmap.xsmf)
                .skipMemoryCache(false);
        Glide.with(mContext)
                .asBitmap()
                .load(url)//此处为网络图片路径
                .apply(myOptions)
                .transform(new GlideRoundTransform4(mContext))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        //获取imageView的宽
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        //动态设置imageView的高度，宽设置为全屏宽
                        int screenWidth = ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2Px(30,mContext);
                        // Integer arithmetic multiplies before dividing to keep precision: 400 *
                        // 990 / 600 = 660.
                        int imageViewHeight = imageHeight * screenWidth / imageWidth;
                        // The existing params object is changed in place rather than passed back
                        // through setLayoutParams, so the new size takes effect on the view's next
                        // layout pass.
                        layoutParams.width = screenWidth;
                        layoutParams.height = imageViewHeight;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Same as LoadIntenetImage but with a 60dp margin and no rounded transform; at 1080px and
     * density 3 the width is 1080 - 180 = 900px.
     */
    public static void LoadIntenetImage60(final Context mContext, String url, final ImageView imageView) {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.xsmf)
                .error(R.mipmap.xsmf)
                .skipMemoryCache(false);
        Glide.with(mContext)
                .asBitmap()
                .load(url)//此处为网络图片路径
                .apply(myOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        //获取imageView的宽
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        //动态设置imageView的高度，宽设置为全屏宽
                        int screenWidth = ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2Px(60,mContext);
                        int imageViewHeight = imageHeight * screenWidth / imageWidth;
                        layoutParams.width = screenWidth;
                        layoutParams.height = imageViewHeight;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Same sizing as LoadIntenetImage with a 30dp margin and rounded corners, but
     * skipMemoryCache(true) makes each call decode again from the disk cache or the network.
     */
    public static void LoadInterImage(final Context mContext, String url, final ImageView imageView) {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.xsmf)
                .error(R.mipmap.xsmf)
                .skipMemoryCache(true);
        Glide.with(mContext)
                .asBitmap()
                .load(url)//此处为网络图片路径
                .apply(myOptions)
                .transform(new GlideRoundTransform4(mContext))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        //获取imageView的宽
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        //动态设置imageView的高度，宽设置为全屏宽
                        int screenWidth = ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2Px(30,mContext);
                        int imageViewHeight = imageHeight * screenWidth / imageWidth;
                        layoutParams.width = screenWidth;
                        layoutParams.height = imageViewHeight;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Sizes the view to the screen width minus a caller-given margin in dp and uses the top1
     * placeholder with no transform. The try covers only building and starting the request;
     * onResourceReady runs later, outside it.
     */
    public static void LoadInterImage1(final Context mContext, String url, final ImageView imageView, final int margin) {
        try {
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.mipmap.top1)
                    .error(R.mipmap.top1)
                    .skipMemoryCache(true);
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)//此处为网络图片路径
                    .apply(myOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            //获取imageView的宽
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            //动态设置imageView的高度，宽设置为全屏宽
                            int screenWidth = ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2Px(margin,mContext);
                            int imageViewHeight = imageHeight * screenWidth / imageWidth;
                            layoutParams.width = screenWidth;
                            layoutParams.height = imageViewHeight;
                            imageView.setImageBitmap(resource);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadInterImage1 but keeps the memory cache and uses DiskCacheStrategy.ALL, so repeat
     * loads of the same URL can be served from cache.
     */
    public static void LoadInterImage10(final Context mContext, String url, final ImageView imageView, final int margin) {
        try {
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.mipmap.top1)
                    .error(R.mipmap.top1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false);
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)//此处为网络图片路径
                    .apply(myOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            //获取imageView的宽
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            //动态设置imageView的高度，宽设置为全屏宽
                            int screenWidth = ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2Px(margin,mContext);
                            int imageViewHeight = imageHeight * screenWidth / imageWidth;
                            layoutParams.width = screenWidth;
                            layoutParams.height = imageViewHeight;
                            imageView.setImageBitmap(resource);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload for a PhotoView with a margin; a call with a PhotoView and an int resolves here,
     * while a plain ImageView without a margin goes to the blurring overload at the end of the
     * class.
     */
    public static void LoadInterImage2(final Context mContext, String url, final PhotoView imageView, final int margin) {
        try {
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.mipmap.top1)
                    .error(R.mipmap.top1)
                    .skipMemoryCache(true);
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)//此处为网络图片路径
                    .apply(myOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            //获取imageView的宽
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            //动态设置imageView的高度，宽设置为全屏宽
                            int screenWidth = ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2Px(margin,mContext);
                            int imageViewHeight = imageHeight * screenWidth / imageWidth;
                            layoutParams.width = screenWidth;
                            layoutParams.height = imageViewHeight;
                            imageView.setImageBitmap(resource);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounded, full-width image with a 24dp side margin and the memory cache skipped; at density 3
     * that subtracts 72px.
     */
    public static void LoadInterImage24(final Context mContext, String url, final ImageView imageView) {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.xsmf)
                .error(R.mipmap.xsmf)
                .skipMemoryCache(true);
        Glide.with(mContext)
                .asBitmap()
                .load(url)//此处为网络图片路径
                .apply(myOptions)
                .transform(new GlideRoundTransform4(mContext))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        //获取imageView的宽
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        //动态设置imageView的高度，宽设置为全屏宽
                        int screenWidth = ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2Px(24,mContext);
                        int imageViewHeight = imageHeight * screenWidth / imageWidth;
                        layoutParams.width = screenWidth;
                        layoutParams.height = imageViewHeight;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Runs an already decoded Bitmap through Glide so the rounded transform applies; the width is
     * the full screen width with no margin.
     */
    public static void LoadInterImage3(final Context mContext, Bitmap bitmap, final ImageView imageView) {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.xsmf)
                .error(R.mipmap.xsmf)
                .skipMemoryCache(true);
        Glide.with(mContext)
                .asBitmap()
                .load(bitmap)
                .apply(myOptions)
                .transform(new GlideRoundTransform4(mContext))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        //获取imageView的宽
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        //动态设置imageView的高度，宽设置为全屏宽
                        int screenWidth = ScreenUtil.getScreenWidth(mContext);
                        int imageViewHeight = imageHeight * screenWidth / imageWidth;
                        layoutParams.width = screenWidth;
                        layoutParams.height = imageViewHeight;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Fixes the view height at heightDp and derives the width from the image ratio. Example:
     * heightDp 20 at density 3 gives 60px, and a 300x100 image gets 300 * 60 / 100 = 180px of
     * width.
     */
    public static void LoadInterImageTab(final Context mContext, String url, final ImageView imageView, final int heightDp) {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.xsmf)
                .error(R.mipmap.xsmf)
                .skipMemoryCache(true);
        Glide.with(mContext)
                .asBitmap()
                .load(url)//此处为网络图片路径
                .apply(myOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        //固定imageView的高度，宽按图片比例计算
                        int imageViewHeight = ScreenUtil.dp2Px(heightDp,mContext);
                        // Despite its name, screenWidth here holds the computed view width, not
                        // the screen width.
                        int screenWidth = imageWidth * imageViewHeight / imageHeight;
                        layoutParams.width = screenWidth;
                        layoutParams.height = imageViewHeight;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Tag icon loader: the height is fixed at 17dp and the width follows the image ratio, with
     * memory caching and DiskCacheStrategy.ALL both enabled.
     */
    public static void LoadInterImageTag(final Context mContext, String url, final ImageView imageView) {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.xsmf)
                .error(R.mipmap.xsmf)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext)
                .asBitmap()
                .load(url)//此处为网络图片路径
                .apply(myOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        //固定imageView的高度，宽按图片比例计算
                        int imageViewHeight = ScreenUtil.dp2Px(17,mContext);
                        int screenWidth = imageWidth * imageViewHeight / imageHeight;
                        layoutParams.width = screenWidth;
                        layoutParams.height = imageViewHeight;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Starts WEIXIN authorization through UMShareAPI with baseActivity as the host. The result
     * arrives in authListener. It does nothing when the application context is null, and it only
     * prints any exception.
     */
    private static void WeiXinLogin() {
        try {
            if (MyApplication.getContext() != null) {
                UMShareConfig config = new UMShareConfig();
                // The shared config is set before doOauthVerify so it is already in place when
                // authListener later calls getPlatformInfo.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(MyApplication.getContext()).setShareConfig(config);
                UMShareAPI.get(MyApplication.getContext()).doOauthVerify(baseActivity, SHARE_MEDIA.WEIXIN, authListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the WEIXIN and QQ buttons. When authorization completes, it asks for the platform
     * profile, maps the platform to a channel id, keeps unionid, openid and name in static fields,
     * and hands them to GoTOThirdLogin. Outer errors and cancels show a toast; the inner profile
     * request ignores its own errors and cancels.
     */
    static UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UMShareAPI.get(MyApplication.getContext()).getPlatformInfo(baseActivity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> profile) {
                    // channelid stays null for any platform other than WEIXIN or QQ.
                    String channelid = null;
                    if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                        channelid = "22";
                    } else if (platform.equals(SHARE_MEDIA.QQ)) {
                        channelid = "20";
                    }

                    // Stored in static fields, so each completed authorization overwrites the
                    // values from the previous one.
                    unionid = profile.get("unionid");
                    openid = profile.get("openid");
                    openNickname = profile.get("name");
                    GoTOThirdLogin(openid, channelid, "", openNickname, "", "1", unionid);

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The message is concatenated, so a Throwable without a message shows the text null
            // after the prefix.
            ToastUtils.showToast("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast("取消了");
        }
    };
    /**
     * Last third-party profile values; authListener is the only writer.
     */
    private static String openNickname;
    private static String unionid;
    private static String openid;


    /**
     * Creates a local calendar owned by the app's account. The insert URI carries
     * CALLER_IS_SYNCADAPTER=true plus the account name and type, which the calendar provider
     * requires for inserting into the Calendars table. Returns the new row id, or -1 when the
     * insert returns null.
     */
    @Deprecated
    public static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        // Owner access, visibility and event sync are all enabled, so events added to this
        // calendar are shown and editable.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDAR_URL);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the last path segment of the returned URI: a result ending in /7 gives 7.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * Sends one recommendation-log record. Both callbacks are empty, so success and failure both
     * pass silently.
     */
    public static void aiRecLog(int actionId, String commonId, int itemId, String mark, int skeletonId, int source) {
        Map<String,Object> map = new HashMap();
        map.put("actionId",actionId);
        map.put("commonId",commonId);
        map.put("itemId",itemId);
        map.put("mark",mark);
        map.put("skeletonId",skeletonId);
        map.put("source",source);
        RxHttpUtils.createApi(NewAndroidApi.class).aiRecLog(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                    }

                    @Override
                    protected void onError(String error) {
                    }
                });
    }

    /**
     * Reports one user action of an activity (15 welfare, 40 sharing) to /activity/actionLog;
     * the answer is not used.
     */
    public static void actionLog(String action, String content, int activityId) {
        // The map keys match the fields the endpoint receives; the call is made asynchronously
        // through the library's scheduler transformer.
        Map<String,Object> map = new HashMap();
        map.put("action",action);
        map.put("content",content);
        map.put("activityId",activityId);
        RxHttpUtils.createApi(AndroidApi.class).actionLog(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                    }

                    @Override
                    protected void onError(String error) {
                    }
                });
    }

    /**
     * Formats bytes as uppercase two-digit hex joined by colons. Example: {0x0A, (byte) 0xFF}
     * gives "0A:FF". A 20-byte digest gives 40 hex digits plus 19 colons, 59 characters in all.
     */
    public static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // toHexString sign-extends negative bytes: (byte) 0xFF becomes "ffffffff", so only the
            // last two characters are kept below.
            String h = Integer.toHexString(arr[i]);
            int l = h.length();

            // l is measured before the padding, so a one-digit value is padded here and the length
            // check below does not apply to it.
            if (l == 1) h = "0" + h;

            if (l > 2) h = h.substring(l - 2, l);

            str.append(h.toUpperCase());

            // A colon is added after every byte except the last.
            if (i < (arr.length - 1)) {
                str.append(':');
            }
        }
        return str.toString();
    }

    /**
     * Returns the id of a calendar that already exists. Otherwise it creates the app calendar and
     * queries again, so the id returned is the first row the provider lists. Returns -1 when the
     * insert fails.
     */
    @Deprecated
    public static int checkAndAddCalendarAccount(Context context) {
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns the _ID of the first row of every calendar the provider exposes, whatever its
     * account, or -1 for a null or empty cursor. The finally block closes the cursor on every
     * return path.
     */
    @Deprecated
    private static int checkCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null,
                null, null, null);
        try {
            if (cursor == null) { // 查询返回空值
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) { // 存在现有账户，取第一个账户的id返回
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Handles a rejected token. It stops any floating video window, removes the current user from
     * the stored account list, clears SPUtils, then shows a dialog that cannot be cancelled. Its
     * only button finishes the calling activity, unless that activity is MainActivity, and starts
     * goToOneLogin. An empty or null title falls back to the built-in text about a login from
     * another device.
     */
    public static void checkTokenToLogin(Context context, Activity activity, String title) {
        // A non-null floating window means a player is still live: it is released and the selected
        // item and class details are cleared before the window is destroyed.
        if (FloatWindow.get()!=null){
            MyApplication.getInstance().torlevoVideoView.release();
            MyApplication.getInstance().setItemListBean(null);
            MyApplication.getInstance().setClassDetails(null);
            FloatWindow.destroy();
        }
        // This must run before clearAll, because it needs the stored user id, which clearAll then
        // wipes; if the order were reversed, the default 0 would be used.
        deleteFromStorage(SPUtils.get(Constant.userid,0),context);
        SPUtils.clearAll();

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
                .create();
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        TextView tv_no = inflate.findViewById(R.id.tv_no);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_yes = inflate.findViewById(R.id.tv_yes);
        // Only the confirm button is shown, so the dialog has a single way out.
        tv_no.setVisibility(View.GONE);
        tv_title.setText("温馨提示");
        tv_yes.setText("我知道了");
        if (title != null && title.length() > 0) {
            tv_content.setText(title);
        } else {
            tv_content.setText("您的账号已经在其他终端登录，如果不是您亲自操作，请及时修改密码。");
        }
        dialog.setView(inflate);
        // With cancel disabled, back presses and outside touches cannot close the dialog, so the
        // flow always ends in goToOneLogin.
        dialog.setCancelable(false);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (activity != null) {
                    // Any activity other than MainActivity is finished before login starts; a null
                    // activity is skipped.
                    if (!(activity instanceof MainActivity)) {
                        activity.finish();
                    }
                }
                goToOneLogin(context, activity);
            }
        });
        dialog.show();
    }

    /**
     * A lighter variant of checkTokenToLogin. It only clears SPUtils; it leaves the floating
     * window and the stored account list alone, uses the default dialog theme, shows title exactly
     * as given with no fallback text, and never finishes the activity.
     */
    public static void checkTokenToLogin1(Context context, Activity activity, String title) {
        SPUtils.clearAll();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        TextView tv_no = inflate.findViewById(R.id.tv_no);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_yes = inflate.findViewById(R.id.tv_yes);
        tv_no.setVisibility(View.GONE);
        tv_title.setText("温馨提示");
        tv_yes.setText("我知道了");
        tv_content.setText(title);
        dialog.setView(inflate);
        dialog.setCancelable(false);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goToOneLogin(context, activity);
            }
        });
        dialog.show();
    }

    /**
     * Re-encodes a bitmap as JPEG at falling quality until it is at most expectedSizeInKB, then
     * decodes the result and returns it scaled to half width and half height. Example with a 100
     * KB target: 1200 KB at quality 100 drops by 60 to 40; 400 KB at 40 drops by 20 to 20; 150 KB
     * at 20 drops by 10 to 10; 90 KB at 10 ends the loop.
     */
    public static Bitmap compressQuantity(Bitmap mBitmap, int expectedSizeInKB) {
        try {
            boolean isCompress = false;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            int sizeInKB = baos.toByteArray().length / 1024;
            // Each pass first encodes at the current quality and then lowers it, so the first pass
            // repeats the quality-100 encode done above.
            while (sizeInKB > expectedSizeInKB) {
                if (quality > 0) {
                    isCompress = true;
                    baos.reset();
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    sizeInKB = baos.toByteArray().length / 1024;
                } else {
                    // When quality has reached 0, the loop stops even if the size is still above
                    // the target, and that last encode is kept.
                    break;
                }
                // The step depends on the size just measured; see setSubstractSize2 for the table.
                quality -= setSubstractSize2(sizeInKB,quality);
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
            isBm.close();
            baos.close();
            Matrix matrix = new Matrix();
            // Halving both sides leaves a quarter of the pixels; the scaled bitmap is not
            // re-encoded, so expectedSizeInKB only limits the JPEG stage.
            matrix.setScale(0.5f, 0.5f);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            // Any exception, including one from a null input bitmap, turns into a null return.
            return null;
        }
    }

    /**
     * Picks how far to lower the JPEG quality: 60 for over 1000 KB, 30 for over 750 KB, 20 for
     * over 200 KB, each only while the quality stays above that step, otherwise 10, or 5 once
     * quality is 10 or less. From 100 every step leaves a multiple of 5, and the quality ends at
     * exactly 0, never below.
     */
    private static int setSubstractSize2(int sizeInKB,int quality) {
        if (sizeInKB > 1000&&quality>60) return 60;
        if (sizeInKB > 750&&quality>30) return 30;
        if (sizeInKB > 200&&quality>20) return 20;
        if (quality>10) return 10;
        return 5;
    }

    /**
     * Stops the floating video window the same way checkTokenToLogin does, without clearing any
     * stored data or showing a dialog.
     */
    public static void dealNet401() {
        if (FloatWindow.get()!=null){
            MyApplication.getInstance().torlevoVideoView.release();
            MyApplication.getInstance().setItemListBean(null);
            MyApplication.getInstance().setClassDetails(null);
            FloatWindow.destroy();
        }
    }

    /**
     * Decodes a file so that it fits inside width x height, keeping the aspect ratio. Example: a
     * 4000x3000 file with a 1000x1000 box gives divide 4, scale 2, sampleSize 2, inDensity 4000
     * and inTargetDensity 2000, so the decoder reads 2000px wide and scales to 1000x750.
     */
    public static Bitmap decodePhoto(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;           //为true只获取图片大小
        BitmapFactory.decodeFile(path, options);
        int currentWidth = options.outWidth;    //返回原始图片的宽
        int currentHeight = options.outHeight;  //返回原始图片的高
// 按比例缩放
        float widthDivide = currentWidth * 1.0f / width;
        float heightDivide = currentHeight * 1.0f / height;
        // The larger ratio is the limiting side, so both sides end up within the box.
        float divide = widthDivide > heightDivide ? widthDivide
                : heightDivide;
        // A file already inside the box is decoded at its full size.
        if (divide < 1) {
            return BitmapFactory.decodeFile(path);
        }
        int targetWidth = (int) (currentWidth / divide);
        // A sample size is used only for factors of 4 or more. Example: divide 10 gives scale 5;
        // log2(5) is about 2.32, truncated to 2, so sampleSize is 4.
        int scale = divide >= 4f ? (int) (divide / 2f) : 1;
// 计算实际要对Bitmap操作的缩放倍数
        double i = Math.log(scale) / Math.log(2);
        int sampleSize = (int) Math.pow(2d, (int) i);
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inScaled = true;
        // The density ratio does the remaining scaling: with sample size s the decoder yields
        // currentWidth / s pixels and then multiplies by targetWidth * s / currentWidth, which
        // lands on targetWidth.
        options.inDensity = currentWidth;
        options.inTargetDensity = targetWidth * sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * Removes the first entry with the given userId from the JSON account list under
     * LOGINTOKENLIST and writes the list back. The list is rewritten even when nothing matched,
     * and commit writes it synchronously.
     */
    private static void deleteFromStorage(int userId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        String tokenDataList = preferences.getString(Constant.LOGINTOKENLIST, "[]");
        Gson gson = new Gson();
        List<LoginBean.DataBean> dataBeanList = gson.fromJson(tokenDataList, new TypeToken<List<LoginBean.DataBean>>() {
        }.getType());

        if (dataBeanList != null) {
            Iterator<LoginBean.DataBean> iterator = dataBeanList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getUserId()==userId){
                    iterator.remove();
                    break;
                }
            }
            String newData = gson.toJson(dataBeanList);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(Constant.LOGINTOKENLIST, newData);
            edit.commit();
        }
    }

    /**
     * Converts dp to pixels with rounding. Example: density 3 and 36dp give 36 * 3 + 0.5 = 108.5,
     * truncated to 108.
     */
    public static int dp2Pix(Context context, float dpValue) {
        // The density is read only on the first call; later calls reuse it even with another
        // context.
        if (cachedDensity < 0)
            cachedDensity = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * cachedDensity + 0.5f);
    }

    /**
     * Fetches the user profile with the push registration id. On code 200 it stores the access
     * token only if it differs from the saved one, then records the account through setLoginList.
     * Other codes show the server message, and a network error shows a fixed message.
     */
    private static void getAllData() {
        String registrationID = JPushInterface.getRegistrationID(MyApplication.getInstance());
        HashMap paramsPush = new HashMap();
        paramsPush.put("pushId", registrationID);
        RxHttpUtils.createApi(AndroidApi.class).getUserInfo(paramsPush).compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        ToastUtils.showToast("好像已经断开网络");
                        error.toString();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        UserInfo data = new Gson().fromJson(response, UserInfo.class);
                        UserInfo.DataBean data1 = data.getData();
                        if (data.getCode() == 200) {
                            String token = data1.getAccessToken();
                            if (!token.equals(SPUtils.get(Constant.LoginBladeAuth, ""))) {
                                SPUtils.put(Constant.LoginBladeAuth, token);
                            }
                            setLoginList(data);
                        } else {
                            ToastUtils.showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Returns the SHA1 fingerprint of the app's first signing certificate as colon-separated
     * uppercase hex, 59 characters for the 20-byte digest. Each step catches and prints its own
     * checked exception, and the method returns null if the digest step fails.
     */
    public static String getCertificateSHA1Fingerprint(Context context) {

        //获取包管理器
        PackageManager pm = context.getPackageManager();

        //获取当前要获取 SHA1 值的包名，也可以用其他的包名，但需要注意，
        //在用其他包名的前提是，此方法传递的参数 Context 应该是对应包的上下文。
        String packageName = context.getPackageName();

        //返回包括在包中的证书信息
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;

        try {
            //获得包的所有内容信息类
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //签名信息
        Signature[] signatures = packageInfo.signatures;
        // Only the first signer is used, even when the package has several signatures.
        byte[] cert = signatures[0].toByteArray();

        //将签名转换为字节数组流
        InputStream input = new ByteArrayInputStream(cert);

        //证书工厂类
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //X509 证书，X.509 是一种非常通用的证书格式
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String hexString = null;
        try {
            //摘要算法，这里使用 SHA1
            MessageDigest md = MessageDigest.getInstance("SHA1");

            //计算证书的摘要
            byte[] publicKey = md.digest(c.getEncoded());

            //字节到十六进制的格式转换
            hexString = byte2HexFormatted(publicKey);

        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return hexString;
    }

    /**
     * Builds the landscape login screen; its layout matches getFullScreenPortraitConfig with four
     * differences. The agreement is placed with setPrivacyOffsetY(240) instead of a top offset of
     * 480. The label margin is -12 instead of -8. The other-number button closes the auth page
     * before starting QuickLoginActivity. The QQ button leaves the auth page open during
     * authorization.
     */
    private static JVerifyUIConfig getFullScreenLandscapeConfig(final Context context, final Activity activity) {
        List<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("TOP论坛用户协议", UrlConfig.UserAgreement, "、"));
        privacyList.add(new PrivacyBean("隐私政策", UrlConfig.UserSecret, "、"));
        privacyList.add(new PrivacyBean("第三方SDK目录", "https://super.forum.example/web/prod/sdk.html", "和"));
        // The WEIXIN button in login_layout goes ahead only when the agreement flag is set; the
        // flag is driven by the auth page events registered in goToOneLogin.
        JVerifyUIClickCallback clickCallback = new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                try {
                    if ((boolean) SPUtils.get(Constant.LoginPrivacyisChecked, false)) {
                        WeiXinLogin();
                    } else {
                        ToastUtils.showToast("请阅读并勾选下方协议");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 登录页面布局
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        // slogan字体颜色
        builder.setSloganTextColor(0xFFD0D0D9);
        builder.setLogoOffsetY(44);
        builder.setSloganOffsetY(180);
        builder.setNumFieldOffsetY(140);
        // 设置状态
        builder.setPrivacyState(false);
        // 图标
        builder.setLogoImgPath("ic_icon");
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");
        builder.setLogoWidth(125);
        builder.setLogoHeight(38);
        // 导航栏
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("btn_back");
        // 号码
        builder.setNumberColor(0xFF222328);
        builder.setNumberSize(27);
        builder.setNumberTextBold(true);
        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnText("本机号码一键登录");
        builder.setLogBtnOffsetY(280);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);

        // The custom view is positioned in pixels from dp values; at density 3 that is y 1020px, x
        // 108px and a minimum width of 900px.
        View customView = LayoutInflater.from(context).inflate(R.layout.login_layout, null);
        customView.setY(dp2Pix(context, 340));
        customView.setMinimumWidth(dp2Pix(context, 300));
        customView.setX(dp2Pix(context, 36));
        // The wrapper callback passes each click on to the shared clickCallback above.
        builder.addCustomView(customView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                clickCallback.onClicked(context, view);
            }
        });

        new Toast(MyApplication.getContext());
        // The SDK shows this toast when login is pressed before the agreement is ticked. getView
        // can return null for text toasts on newer Android versions, so the styling is applied
        // only when a view exists.
        Toast hintToast = Toast.makeText(context, "请阅读并勾选下方协议", Toast.LENGTH_SHORT);
        View toastView = hintToast.getView();
        if (toastView != null) {
            // 自定义视图背景
            toastView.setBackgroundColor(Color.TRANSPARENT);
            // 自定义文本
            TextView numText = toastView.findViewById(android.R.id.message);
            numText.setBackgroundResource(R.drawable.shape_toastview1);
            numText.setPadding(50, 0, 50, 0);
            numText.setGravity(Gravity.CENTER);
            numText.setTextColor(Color.WHITE);
        }
        builder.enableHintToast(true, hintToast);
        // 条款0
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF186EDB);
        builder.setPrivacyWithBookTitleMark(true);
        // Each PrivacyBean carries a document name, its URL, and the separator placed before it in
        // the sentence.
        builder.setPrivacyNameAndUrlBeanList(privacyList);
        builder.setPrivacyText("首次登录会自动注册新账号，且代表同意并愿意遵守", "");
        builder.setPrivacyCheckboxSize(17);
        builder.setPrivacyOffsetX(36);
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyOffsetY(240);

        LinearLayout otherLoginLayout = new LinearLayout(MyApplication.getContext());
        RelativeLayout.LayoutParams outLoginLayoutLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The other-number link sits 220dp from the top and is centred horizontally; the direction
        // is forced to left-to-right so the arrow stays left of the text.
        outLoginLayoutLayoutParams.setMargins(0, dp2Pix(context, 220), 0, 0);
        outLoginLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        outLoginLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        outLoginLayoutLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);  // 此处左右无法自动根据系统切换
        otherLoginLayout.setLayoutParams(outLoginLayoutLayoutParams);
        TextView otherLabel = new TextView(context);
        otherLabel.setText("其他手机号登录");
        otherLabel.setTextColor(0xFF186EDB);
        otherLabel.setTextSize(14);
        ImageView arrowImg = new ImageView(context);
        arrowImg.setImageResource(R.mipmap.tusjh);
        arrowImg.setPadding(0, 5, 0, 0);
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin raises the label to line up with the arrow image.
        tvLayoutParams.setMargins(14, -12, 0, 0);
        otherLoginLayout.addView(arrowImg, imgLayoutParams);
        otherLoginLayout.addView(otherLabel, tvLayoutParams);

        // Closes the carrier auth page, then opens QuickLoginActivity if it resolves, adding
        // NEW_TASK when the context is an Application.
        JVerifyUIClickCallback normalLoginClickCallback = new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                try {
                    JVerificationInterface.dismissLoginAuthActivity();
                    Intent intent = new Intent(context, QuickLoginActivity.class);
                    if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        if (context instanceof Application) {
                            intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK ? Intent.FLAG_ACTIVITY_NEW_TASK : 0);
                        }
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        builder.addCustomView(otherLoginLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                normalLoginClickCallback.onClicked(context, view);
            }
        });

        // The extra view sits 550dp from the top; its click callback has an empty try, so clicks
        // on it do nothing here.
        View moreLoginView = LayoutInflater.from(context).inflate(R.layout.more_login_layout, null, false);
        RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);//wrap_content,wrap_content
        linearLayout.setMargins(0, dp2Pix(context, 550), 0, 0);
        moreLoginView.setLayoutParams(linearLayout);
        builder.addCustomView(moreLoginView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                try {

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The bottom row at 600dp holds the QQ button, whose own listener does the work; the
        // row-level callback is empty.
        LinearLayout ll_bottom = new LinearLayout(context);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.setMargins(0, dp2Pix(context, 600), 0, 0);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        bottomLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bottomLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);  // 此处左右无法自动根据系统切换
        ll_bottom.setLayoutParams(bottomLayoutParams);

        ImageView qq = new ImageView(context);
        // QQ authorization needs the agreement flag, like the WEIXIN button, and reports back to
        // the same authListener.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if ((boolean) SPUtils.get(Constant.LoginPrivacyisChecked, false)) {
                        UMShareAPI.get(MyApplication.getContext()).doOauthVerify(baseActivity, SHARE_MEDIA.QQ, authListener);
                    } else {
                        ToastUtils.showToast("请阅读并勾选上方协议");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        qq.setImageResource(R.mipmap.qqlogin);
        LinearLayout.LayoutParams qqParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_bottom.addView(qq, qqParams);
        builder.addCustomView(ll_bottom, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        View titleView = LayoutInflater.from(context).inflate(R.layout.dialog_login_title, null, false);
        ImageView item_close = (ImageView) titleView.findViewById(R.id.iv_close);
        // The close icon in the navigation bar dismisses the carrier login page directly.
        item_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        builder.addNavControlView(titleView, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        return builder.build();
    }


    /**
     * Builds the portrait login screen. The dp positions are converted once at the top, and the
     * agreement is placed with setPrivacyTopOffsetY(480).
     */
    private static JVerifyUIConfig getFullScreenPortraitConfig(final Context context, final Activity activity) {
        int y340 = dp2Pix(context, 340);
        int y300 = dp2Pix(context, 300);
        int x36 = dp2Pix(context, 36);
        List<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("TOP论坛用户协议", UrlConfig.UserAgreement, "、"));
        privacyList.add(new PrivacyBean("隐私政策", UrlConfig.UserSecret, "、"));
        privacyList.add(new PrivacyBean("第三方SDK目录", "https://super.forum.example/web/prod/sdk.html", "和"));
        JVerifyUIClickCallback clickCallback = new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                try {
                    if ((boolean) SPUtils.get(Constant.LoginPrivacyisChecked, false)) {
                        WeiXinLogin();
                    } else {
                        ToastUtils.showToast("请阅读并勾选下方协议");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 登录页面布局
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        // slogan字体颜色
        builder.setSloganTextColor(0xFFD0D0D9);
        builder.setLogoOffsetY(44);
        builder.setSloganOffsetY(180);
        builder.setNumFieldOffsetY(140);
        // 设置状态
        builder.setPrivacyState(false);
        // 图标
        builder.setLogoImgPath("ic_icon");
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");
        builder.setLogoWidth(125);
        builder.setLogoHeight(38);
        // 导航栏
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("btn_back");
        // 号码
        builder.setNumberColor(0xFF222328);
        builder.setNumberSize(27);
        builder.setNumberTextBold(true);
        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnText("本机号码一键登录");
        builder.setLogBtnOffsetY(280);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);

        View customView = LayoutInflater.from(context).inflate(R.layout.login_layout, null);
        customView.setY(y340);
        // The minimum width reuses y300, which holds 300dp converted to pixels.
        customView.setMinimumWidth(y300);
        customView.setX(x36);

        builder.addCustomView(customView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                clickCallback.onClicked(context, view);
            }
        });

        new Toast(MyApplication.getContext());
        Toast hintToast = Toast.makeText(context, "请阅读并勾选下方协议", Toast.LENGTH_SHORT);

        View toastView = hintToast.getView();
        if (toastView != null) {
            // 自定义视图背景
            toastView.setBackgroundColor(Color.TRANSPARENT);
            // 自定义文本
            TextView numText = toastView.findViewById(android.R.id.message);
            numText.setBackgroundResource(R.drawable.shape_toastview1);
            numText.setPadding(50, 0, 50, 0);
            numText.setGravity(Gravity.CENTER);
            numText.setTextColor(Color.WHITE);
        }
        builder.enableHintToast(true, hintToast);

        // 条款0
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF186EDB);
        builder.setPrivacyWithBookTitleMark(true);
        builder.setPrivacyNameAndUrlBeanList(privacyList);
        builder.setPrivacyText("首次登录会自动注册新账号，且代表同意并愿意遵守", "");
        builder.setPrivacyCheckboxSize(17);
        builder.setPrivacyOffsetX(36);
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyTopOffsetY(480);


        LinearLayout otherLoginLayout = new LinearLayout(MyApplication.getContext());
        RelativeLayout.LayoutParams outLoginLayoutLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        outLoginLayoutLayoutParams.setMargins(0, dp2Pix(context, 220), 0, 0);
        outLoginLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        outLoginLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        outLoginLayoutLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);  // 此处左右无法自动根据系统切换
        otherLoginLayout.setLayoutParams(outLoginLayoutLayoutParams);
        TextView otherLabel = new TextView(context);
        otherLabel.setText("其他手机号登录");
        otherLabel.setTextColor(0xFF186EDB);
        otherLabel.setTextSize(14);
        ImageView arrowImg = new ImageView(context);
        arrowImg.setImageResource(R.mipmap.tusjh);
        arrowImg.setPadding(0, 5, 0, 0);
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label's top margin is -8 here, against -12 in the landscape layout.
        tvLayoutParams.setMargins(14, -8, 0, 0);
        otherLoginLayout.addView(arrowImg, imgLayoutParams);
        otherLoginLayout.addView(otherLabel, tvLayoutParams);

        JVerifyUIClickCallback normalLoginClickCallback = new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                try {
                    // Unlike the landscape version, this starts QuickLoginActivity first and
                    // closes the auth page afterwards.
                    Intent intent = new Intent(context, QuickLoginActivity.class);
                    if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        if (context instanceof Application) {
                            intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK ? Intent.FLAG_ACTIVITY_NEW_TASK : 0);
                        }
                        context.startActivity(intent);
                    }
                    JVerificationInterface.dismissLoginAuthActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        builder.addCustomView(otherLoginLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                normalLoginClickCallback.onClicked(context, view);
            }
        });

        View moreLoginView = LayoutInflater.from(context).inflate(R.layout.more_login_layout, null, false);
        RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);//wrap_content,wrap_content
        linearLayout.setMargins(0, dp2Pix(context, 550), 0, 0);
        moreLoginView.setLayoutParams(linearLayout);
        builder.addCustomView(moreLoginView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                try {

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        LinearLayout ll_bottom = new LinearLayout(context);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.setMargins(0, dp2Pix(context, 600), 0, 0);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        bottomLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bottomLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);  // 此处左右无法自动根据系统切换
        ll_bottom.setLayoutParams(bottomLayoutParams);

        ImageView qq = new ImageView(context);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if ((boolean) SPUtils.get(Constant.LoginPrivacyisChecked, false)) {
                        // In portrait the auth page is closed before QQ authorization starts.
                        JVerificationInterface.dismissLoginAuthActivity();
                        UMShareAPI.get(MyApplication.getContext()).doOauthVerify(baseActivity, SHARE_MEDIA.QQ, authListener);
                    } else {
                        ToastUtils.showToast("请阅读并勾选上方协议");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        qq.setImageResource(R.mipmap.qqlogin);
        LinearLayout.LayoutParams qqParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_bottom.addView(qq, qqParams);
        builder.addCustomView(ll_bottom, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        View titleView = LayoutInflater.from(context).inflate(R.layout.dialog_login_title, null, false);
        ImageView item_close = (ImageView) titleView.findViewById(R.id.iv_close);
        item_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        builder.addNavControlView(titleView, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        return builder.build();
    }

    /**
     * Reads a system property through getProp; the result is an empty string when the property is
     * missing or the reflective read fails.
     */
    public static String getHarmonyVersion() {
        String KEY_HARMONY_DISPLAY = "hw_sc.build.platform.version";
        return getProp(KEY_HARMONY_DISPLAY, "");
    }

    /**
     * Returns PackageInfo for this app, or null when the lookup throws; getVersionName and
     * getVersionCode dereference the result directly.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Calls the non-public SystemProperties.get(String) by reflection. The class object is passed
     * as the receiver, which invoke ignores for a static method. An empty result or any Throwable
     * gives defaultValue.
     */
    private static String getProp(String property, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(c, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
        return value;
    }

    /**
     * Fetches the messaging token and saves the token, avatar and service id into the
     * Toppps_Android preferences, only on code 200; errors are ignored.
     */
    private static void getRongYunToken() {
        RxHttpUtils.createApi(AndroidApi.class).getRongYunToken()
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        RongYunBean rongYunBean = GsonUtils.getObject(response, RongYunBean.class);
                        SharedPreferences userInfo = MyApplication.getContext().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = userInfo.edit();
                        if (rongYunBean.getCode() == 200) {
                            editor.putString(Constant.rongyunToken, rongYunBean.getData().getToken());
                            editor.putString(Constant.rongyunavatar, rongYunBean.getData().getAvatar());
                            editor.putString(Constant.rongyunserviceId, rongYunBean.getData().getServiceId());
                            editor.commit();
                        }
                    }

                    @Override
                    protected void onError(String error) {
                    }
                });
    }

    /**
     * Both sizes come from the default display's metrics and are in pixels.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * In debuggable builds, a non-empty override stored under DEBUGVersionName replaces the
     * package version name; release builds always return the package value.
     */
    public static String getVersionName(Context context) {
        if (isApkInDebug(context)) {
            SharedPreferences preferences = context.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
            String  debugVersionName= preferences.getString(Constant.DEBUGVersionName, "");
            if (!TextUtils.isEmpty(debugVersionName)){
                return debugVersionName;
            }else {
                return getPackageInfo(context).versionName;
            }
        } else {
            return getPackageInfo(context).versionName;
        }
    }

    /**
     * Returns the integer versionCode from the package info.
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Starts login. It posts NoLoginBean, resets the agreement flag and stores activity as
     * baseActivity. When carrier verification and SMS are both available, it opens the carrier
     * screen; otherwise it goes straight to QuickLoginActivity. Exceptions are printed, and then
     * nothing is shown.
     */
    public static void goToOneLogin(final Context context, final Activity activity) {
        EventBus.getDefault().post(new NoLoginBean());
        try {
            // Reset so every new login screen starts unticked, matching setPrivacyState(false) in
            // both configs.
            SPUtils.put(Constant.LoginPrivacyisChecked, false);
            // activity must be a BaseActivity or null; any other type throws ClassCastException,
            // which the catch below swallows.
            baseActivity = (BaseActivity) activity;
            boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
            boolean smsEnable = JVerificationInterface.checkSmsEnable(context);
            if (verifyEnable && smsEnable) {
                JVerifyUIConfig portraitConfig = getFullScreenPortraitConfig(context, activity);
                JVerifyUIConfig landscapeConfig = getFullScreenLandscapeConfig(context, activity);
                // Both configs are registered so the SDK can apply whichever matches the current
                // orientation.
                JVerificationInterface.setCustomUIWithConfig(portraitConfig, landscapeConfig);
                JVerificationInterface.loginAuth(context, false, new VerifyListener() {
                    @Override
                    public void onResult(final int code, final String content, String operator, JSONObject jsonObject) {
                        // 6000 delivers the carrier token in content and goes to oneLogin. 6002 is
                        // left to the custom buttons. Any other code closes the page and falls
                        // back to QuickLoginActivity.
                        if (code == 6000) {
                            // 这里处理登录成功的逻辑
                            oneLogin(content, activity);
                        } else if (code == 6002) {
                            // 这里处理用户选择其它登录方式的逻辑
                        } else {
                            // 登录失败时的错误处理
                            JVerificationInterface.dismissLoginAuthActivity();
                            Intent intent = new Intent(MyApplication.getContext(), QuickLoginActivity.class);
                            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                if (context instanceof Application) {
                                    intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK ? Intent.FLAG_ACTIVITY_NEW_TASK : 0);
                                }
                                context.startActivity(intent);
                            }
                        }
                    }
                }, new AuthPageEventListener() {
                    @Override
                    public void onEvent(int eventCode, String message) {
                        // 6: 勾选协议, 7: 取消勾选协议
                        if (6 == eventCode) {
                            SPUtils.put(Constant.LoginPrivacyisChecked, true);
                        } else if (7 == eventCode) {
                            SPUtils.put(Constant.LoginPrivacyisChecked, false);
                        }
                    }
                });
            } else {
                Intent intent = new Intent(MyApplication.getContext(), QuickLoginActivity.class);
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    if (context instanceof Application) {
                        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK ? Intent.FLAG_ACTIVITY_NEW_TASK : 0);
                    }
                    context.startActivity(intent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an event with a reminder to the app calendar. It returns false for a null context or an
     * empty title or description, when no calendar id is found, when either insert returns null or
     * id 0, and on any exception, including a missing calendar permission. It returns true only
     * when both the event and the reminder were stored.
     */
    public static boolean insertCalendarEvent(Context context, String title, String description, long dtStart, long dtEnd, int aheadMinute) {
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return false;
        }
        int calId = checkAndAddCalendarAccount(context); // 获取日历账户的id
        if (calId < 0) { // 获取账户id失败直接返回，添加日历事件失败
            return false;
        }
        // dtStart 0 means now, and dtEnd 0 means 30 minutes later: 1000 * 60 * 30 = 1,800,000 ms
        // after dtStart.
        if (dtStart == 0) {
            dtStart = Calendar.getInstance().getTimeInMillis();
        }
        try {
            if (dtEnd == 0) {
                dtEnd = dtStart + 1000 * 60 * 30;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.setTimeInMillis(dtStart);
            dtStart = calendar.getTimeInMillis();

            calendar.setTimeInMillis(dtEnd);
            dtEnd = calendar.getTimeInMillis();

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, dtStart);
            event.put(CalendarContract.Events.DTEND, dtEnd);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);

            //时区
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event); //添加事件
            if (newEvent == null) {
                return false;
            }
            // 事件提醒的设定
            long id = ContentUris.parseId(newEvent);
            // An id of 0 is treated as a failed insert, so no reminder is attached.
            if (id == 0) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            // 设置提前提醒的时间
            values.put(CalendarContract.Reminders.MINUTES, aheadMinute); // minutes是自定义的提前提醒的时间
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);// 提醒的方式
            Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), values);
            if (uri == null) { // 添加闹钟提醒失败直接返回
                return false;
            }
            // 事件添加成功与闹钟添加成功才返回true
            return ContentUris.parseId(uri) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks the FLAG_DEBUGGABLE bit of the application flags; any exception counts as a release
     * build.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true when className contains any blacklist entry anywhere. Example: a class name
     * containing "投屏" matches the third entry.
     */
    public static boolean isBlackName(String className) {
        for (String name : blackNameList) {
            if (className.indexOf(name) > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when at least 1000 ms have passed since the previous call, and updates
     * lastClickTime on every call, including rejected ones. Example: calls at 5000, 5600, 6400 and
     * 7500 ms return true, false, false, true; the 6400 call is only 800 ms after 5600.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * Reads the OS brand through a reflective vendor build class and compares it with the string
     * below, ignoring case; a missing class or any other Throwable gives false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * The action argument is not used; a fixed in-app scheme link pointing to a help page is
     * handed to AppLinksUtil.getlinkport with the activity.
     */
    public static void loginRongYun(String action, Activity context) {
        String url = "toppps://liveH5?url=https://super.forum.example/h5/help/index.html";
        AppLinksUtil.getlinkport(url, context);
    }

    /**
     * Exchanges the carrier token for a session. On code 200 it stores the same fields as
     * GoTOThirdLogin, calls getAllData, posts RefreshEvent(0) and closes the auth page.
     */
    private static void oneLogin(String token, final Activity activity) {
        Map map = new HashMap();
        map.put("token", token);
        RxHttpUtils.createApi(AndroidApi.class).oneLogin(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        OneLoginBean oneLoginBean = new Gson().fromJson(response, OneLoginBean.class);
                        OneLoginBean.Data data = oneLoginBean.getData();
                        if (oneLoginBean.getCode() == 200) {
                            SPUtils.put(Constant.NetTime, "" + oneLoginBean.getTimeStamp());
                            SPUtils.put(Constant.Useravatar, "" + data.getAvatar());
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            SPUtils.put(Constant.LoginBladeAuth, "" + data.getAccessToken());
                            SPUtils.put(Constant.LoginPhone, "" + data.getMobile());
                            SPUtils.put(Constant.wxNickname, "" + data.getWxNickname());
                            SPUtils.put(Constant.qqNickname, "" + data.getQqNickname());
                            SPUtils.put(Constant.userName, "" + data.getUsername());
                            SPUtils.put(Constant.realName, "" + data.getRealName());
                            SPUtils.put(Constant.userid, data.getUserId());
                            getAllData();
                            EventBus.getDefault().post(new RefreshEvent(0));
                            JVerificationInterface.dismissLoginAuthActivity();
                        } else {
                            // A non-200 code goes through onError, so it gets the same handling as
                            // a network failure: close the page, show the message, open
                            // QuickLoginActivity.
                            onError(oneLoginBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String error) {
                        JVerificationInterface.dismissLoginAuthActivity();
                        ToastUtils.showToast(error);
                        Intent intent = new Intent(MyApplication.getContext(), QuickLoginActivity.class);
                        if (MyApplication.getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            if (MyApplication.getContext() instanceof Application) {
                                intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK ? Intent.FLAG_ACTIVITY_NEW_TASK : 0);
                            }
                            MyApplication.getContext().startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Keeps the recent-account list as JSON under LOGINTOKENLIST. Every stored entry is marked not
     * current, any entry with the same user id is dropped, and the new entry is stamped with the
     * server time and marked current. The list is then sorted newest first and cut to 3. Example:
     * A(100), B(90), C(80) plus a login by D at 200 gives D, A, B.
     */
    private static void setLoginList(UserInfo info) {
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        String tokenDataList = preferences.getString(Constant.LOGINTOKENLIST, "[]");
        Gson gson = new Gson();
        UserInfo.DataBean dataBean = info.getData();
        List<UserInfo.DataBean> dataBeanList = gson.fromJson(tokenDataList, new TypeToken<List<UserInfo.DataBean>>() {
        }.getType());
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        if (dataBeanList.size() > 0) {
            boolean needExistRemove = false;
            int needExistRemoveIndex = -1;
            for (int i = 0; i < dataBeanList.size(); i++) {
                //设置都不是当前登录的账号
                dataBeanList.get(i).setCurrent(false);
                // With duplicate ids, the last matching index wins, and only that one entry is
                // removed.
                if (dataBean.getUserId() == dataBeanList.get(i).getUserId()) {
                    needExistRemove = true;
                    needExistRemoveIndex = i;
                }
            }
            if (needExistRemove && needExistRemoveIndex >= 0) {
                if (dataBeanList != null && needExistRemoveIndex < dataBeanList.size()) {
                    dataBeanList.remove(needExistRemoveIndex);
                }
            }
        }
        // The login time comes from the response timestamp, so the ordering follows server time
        // rather than device time.
        dataBean.setLoginTime(info.getTimeStamp());
        dataBean.setCurrent(true);
        dataBeanList.add(dataBean);
        sortAccountsByLoginTime(dataBeanList);
        // 最多保存最近登录的3个账号
        List<UserInfo.DataBean> logins = dataBeanList;
        int size = dataBeanList.size();
        // subList is a view of the sorted list; it is serialized straight away, so only the three
        // newest entries are saved.
        if (size>3)logins = dataBeanList.subList(0,3);
        String newData = gson.toJson(logins);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(Constant.LOGINTOKENLIST, newData);
        edit.commit();
    }

    /**
     * Removes the '#' markers from desc and colours each #text# span, also making it 1.4x larger
     * and bold when hasSize is set. Example: "a#bc#d#ef#" shows "abcdef" with "bc" and "ef"
     * coloured. Text without '#' is shown unchanged.
     */
    public static void setTextColorForm(String desc, TextView contentTv, String color,boolean hasSize) {
        try {
            if (desc.contains("#")) {
                // The spannable holds the text with every '#' removed, so every span index below
                // must point into that stripped text.
                String substring = desc.replace("#", "");
                SpannableString ss = new SpannableString(substring);    //获取要改变的字符的长度和起始位置
                Pattern compile = Pattern.compile("(#.+?#)");
                String var = null;
                // The matcher scans the original desc; the reassignments of desc inside the loop
                // do not affect it.
                Matcher matcherEmotion = compile.matcher(desc);
                while (matcherEmotion.find()) {
                    var = matcherEmotion.group(0);
                    // Earlier tags have already been stripped from desc, so this index equals the
                    // position in ss: for "a#bc#d#ef#" the second tag is found at 4 in "abcd#ef#".
                    int indexOf = desc.indexOf(var);
                    //当前标识的起始位置
                    String realVar = var.replaceFirst("#","").replaceFirst("#","");
                    //replace first
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    if (hasSize) {
                        //设置相对大小（1.4倍原字符串）
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
                        ss.setSpan(sizeSpan, indexOf, indexOf + realVar.length(), 0);
                        //粗体
                        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                        ss.setSpan(styleSpan, indexOf, indexOf + realVar.length(), 0);
                    }
                    //设置颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
                    ss.setSpan(colorSpan, indexOf, indexOf + realVar.length(), 0);
                }
                contentTv.setText(ss);
            }else {
                contentTv.setText(desc);
            }
        } catch (Exception e) {
            contentTv.setText(""+desc);
            e.printStackTrace();
        }
    }

    /**
     * Sorts accounts by loginTime, newest first; lists of zero or one entry are left untouched.
     */
    private static void sortAccountsByLoginTime(List<UserInfo.DataBean> accounts) {
        if (accounts != null && accounts.size() > 1) {
            Collections.sort(accounts, new Comparator<UserInfo.DataBean>() {
                @Override
                public int compare(UserInfo.DataBean a, UserInfo.DataBean b) {
                    return Long.compare(b.getLoginTime(), a.getLoginTime());
                }
            });
        }
    }

    /**
     * An instance method, so it needs an AppUtils object. It opens the system details screen for
     * the package, and NEW_TASK lets a non-activity context start it.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        context.startActivity(localIntent);
    }

    /**
     * Loads a rounded image, blurs it with BlurBitmap and sets it on the view; unlike the other
     * loaders it leaves the view size as it is.
     */
    public static void LoadInterImage2(final Context mContext, String url, ImageView imageView) {

        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.xsmf)
                .error(R.mipmap.xsmf)
                .skipMemoryCache(true);
        Glide.with(mContext)
                .asBitmap()
                .load(url)//此处为网络图片路径
                .apply(myOptions)
                .transform(new GlideRoundTransform4(mContext))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {

                        resource = BlurBitmap.blur(mContext, resource);
                        imageView.setImageBitmap(resource);

                    }
                });
    }

    /**
     * setLength is passed as the event end time, not a duration; 0 gives a 30-minute event, and
     * time is the reminder lead in minutes.
     */
    public static void addCalendar(Context context, String courseName, String coursePlace, long startTime, long setLength, int time) {
        AppUtils.insertCalendarEvent(context, courseName, coursePlace,
                startTime, setLength, time);
    }
}

/*
 * Renders the account tab: a login-dependent user header, message and setting icons, a banner, a
 * learning report, an account grid, a tools list and update dots. initView binds the views and
 * fills the grid and tools list from hard-coded entries. Once the fragment is both resumed and
 * visible, loadDataIfVisible calls getData, which parses the server response with Gson and
 * rebuilds those sections through accountItems and toolItems. Pull-to-refresh and a RefreshEvent
 * with message 0 also reload, and onResume, refreshEvent and setUserVisibleHint redraw the header
 * from the SPUtils login values. Scrolling drives the compact title bar, the status bar colour,
 * refresh enablement and the floating video window.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.ScreenUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BannerImageLoader;
import com.mivovia.top.framework.client.bean.ColorInfo;
import com.mivovia.top.framework.client.bean.MyMianBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.DeviceInfoUtil;
import com.mivovia.top.framework.client.view.ScrollViewWithListener;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragmentNew extends TakePhotoFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Enabled only while the scroll view sits at its top, as set in the scroll listener; getData
     * turns its spinner off on both success and error.
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * Shows the stored user name, rewritten from SPUtils whenever the header is redrawn for a
     * logged-in user.
     */
    TextView titleBarText;
    RelativeLayout placeholderLayout;
    /**
     * Compact title bar shown after scrolling. In the scroll listener, onResume and
     * setUserVisibleHint its visibility decides whether the status bar is painted white or light
     * grey.
     */
    RelativeLayout titleBarLayout;
    LinearLayout userInfoLayout;
    private LinearLayout noLoginLayout;
    private LinearLayout loginLayout;
    TextView userPhoneText;
    TextView usernameText;
    TextView loginText;
    TextView userHomeText;
    ImageView userAvatar;
    private TextView versionInfoText;
    private Banner banner;
    private RelativeLayout bannerLayout;
    private ScrollViewWithListener scrollView;
    private RelativeLayout topLayout;
    private LinearLayout bgTitleLayout;
    private TextView bgTitleText;
    private TextView todayText;
    private ImageView messageIcon2;
    private ImageView messageIcon;
    private TextView messageTag;
    private ImageView settingIcon2;
    private TextView messageTag2;
    private TextView todayTimeText;
    private TextView weekText;
    private TextView weekTimeText;
    private ImageView inviteIcon;
    private ImageView globalIcon;
    private TextView continuousText;
    private TextView continuousTimeText;
    private ImageView settingIcon;
    private LinearLayout toolsContainer;
    private LinearLayout accountContainer;
    private RelativeLayout reportLayout;
    private LinearLayout bgContentLayout;
    private LinearLayout offlineSpaceLayout;
    private TextView offlineSpaceDesc;
    private TextView offlineSpaceTitle;
    /**
     * Server banner entries, assigned by getData. The banner click listener indexes into this list
     * with the clicked position, so it must stay aligned with bannerImageUrls, which is built from
     * it in the same order.
     */
    private List<MyMianBean.Data.BannerInfo.BannerList> bannerList;
    /**
     * Host activity, obtained by casting getContext() in initView, so this fragment can only be
     * attached to MainActivity. Its currentBacgColor field records the last status bar colour
     * chosen here so onResume can reapply it while the fragment is not visible.
     */
    MainActivity mainActivity;
    /**
     * Preferences opened in initView; checkNotificationReminder reads and writes the time of the
     * last notification reminder here.
     */
    private SharedPreferences prefs;
    Intent editInfoIntent;
    /**
     * These version fields are copied from the server's version block in getData and then written
     * to SPUtils under the matching Constant keys.
     */
    private String downloadUrl;
    private int hasUpdate;
    private String versionNumber;
    private String versionDesc;
    /**
     * updateDot and updateDotTop are null-checked before use in getData. A hasUpdate above zero
     * makes them visible; otherwise they become INVISIBLE and keep their layout space.
     */
    private ImageView updateDot;
    private ImageView updateDotTop;
    private MyMianBean.Data.Version version;
    private int optional;
    /**
     * Account cells store their index as a view tag and look the entry up here when tapped, so the
     * list contents at click time decide which link opens. initView and getData each clear and
     * refill the list before rebuilding the grid.
     */
    List<MyMianBean.Data.MyAccount.ItemListX> accountItems = new ArrayList<>();
    /**
     * Kept after getData so the report row's tap in onClick can open its linkUrl; while this is
     * null, a logged-in user's tap on the report row does nothing.
     */
    private MyMianBean.Data.MyLearning myLearning;
    /**
     * Uses the same tag-index scheme as accountItems, but for the vertical tools list; getData may
     * append a debug-only entry.
     */
    List<MyMianBean.Data.MyTools.ItemListXX> toolItems = new ArrayList<>();
    /**
     * isVisibleToUser and resumed together gate loading: loadDataIfVisible fetches only when both
     * are true. setUserVisibleHint sets the first and onResume sets the second.
     */
    private boolean isVisibleToUser = false;
    private boolean resumed = false;
    private boolean dataLoaded = false;
    private String logTag = "MyFragmentNew";
    /**
     * Reused between loads. getData clears it before adding each banner icon URL, so repeated
     * refreshes do not pile up images.
     */
    ArrayList<String> bannerImageUrls = new ArrayList<>();
    /**
     * Padded copy of the banner URLs with one extra entry at each end, handed to
     * BannerImageLoader. After getData fills it, its length is the URL count plus two.
     */
    private List<ColorInfo> bannerColorInfos = new ArrayList<>();
    private boolean isFirstLoad = false;

    /**
     * Inflates fragment_mine1 and runs initView on it before returning, so the view fields and
     * both default sections are in place once the view exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine1, container, false);
        initView(rootView);
        return rootView;
    }
    /**
     * Sends the device's push registration id to the user-info endpoint. A 200 response may carry
     * a refreshed access token, which replaces the stored LoginBladeAuth value. A 401 resets the
     * header to its logged-out look, posts TtuiChu on EventBus and passes the message to
     * AppUtils.checkTokenToLogin. Parsing or null errors are caught and printed, leaving the UI as
     * it was. onRefresh and onResume call this only when the stored login flag is true.
     */
    private void loadUserInfo() {
        String appToken = "Token" + SPUtils.get(Constant.LoginBladeAuth, "");
        // The id comes from JPushInterface for the application instance and is the only request
        // parameter.
        String pushId = JPushInterface.getRegistrationID(MyApplication.getInstance());
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("pushId", pushId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getUserInfo(parmas)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The same disconnected-network toast appears for any request failure,
                        // whatever errorMsg contains.
                        ToastUtils.showToast("好像已经断开网络");
                    }

                    @Override
                    protected void onSuccess(String resbody) {
                        try {
                            //返回成功的解析格式
                            Gson gson = new Gson();
                            // Gson maps the body onto UserInfo; a body that is not valid JSON
                            // throws and lands in the catch below.
                            UserInfo userInfobean = gson.fromJson(resbody, UserInfo.class);
                            // data is read before the code is checked, but it is only dereferenced
                            // inside the 200 branch.
                            UserInfo.DataBean data = userInfobean.getData();
                            if (userInfobean.getCode() == 200) {
                                String atoken = data.getAccessToken();//更新token
                                // Compares with the stored token (empty string when none) and
                                // writes only when they differ, so an unchanged token causes no
                                // preference write.
                                if (!atoken.equals(SPUtils.get(Constant.LoginBladeAuth, ""))) {//与本地token不同时保存
                                    SPUtils.put(Constant.LoginBladeAuth, atoken);
                                }
                            } else if (userInfobean.getCode() == 401) {
                                // Matches the logged-out branch of onResume, plus hiding the
                                // compact title bar; the three report counters are reset to "0" so
                                // no earlier numbers stay on screen.
                                titleBarLayout.setVisibility(View.GONE);
                                offlineSpaceLayout.setVisibility(View.GONE);
                                userInfoLayout.setVisibility(View.GONE);
                                userAvatar.setImageResource(R.mipmap.txmoren);
                                loginText.setVisibility(View.VISIBLE);
                                noLoginLayout.setVisibility(View.VISIBLE);
                                userAvatar.setVisibility(View.GONE);
                                userHomeText.setVisibility(View.GONE);
                                todayTimeText.setText("0");
                                weekTimeText.setText("0");
                                continuousTimeText.setText("0");
                                // Notifies other EventBus subscribers of the 401 before the login
                                // redirect is started.
                                EventBus.getDefault().post(new TtuiChu());
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), userInfobean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * While the notification permission is not granted, shows the reminder at most once per
     * three-day window and then stores the current time. Example: last reminder at noon on day 10.
     * At noon on day 12, three days back is noon on day 9, which is earlier than day 10, so
     * isLatestWeek is true and nothing shows. At noon on day 13 the cut-off equals the reminder
     * time, the strict comparison fails, and the dialog shows.
     */
    private void checkNotificationReminder() {
        //未开启通知权限时，距上次提醒超过3天则再次弹框提醒
        if (!XXPermissions.isGranted(getContext(), "android.permission.NOTIFICATION_SERVICE")){
            //如果sp时间节点存在，则判断。或者直接弹框
            long timeStamp = prefs.getLong(Constant.TONGZHI, 0);
            // A stored time of 0 is the default when nothing was saved, so that case shows the
            // dialog without the three-day check.
            if (timeStamp>0 ){
                boolean isFlag = isLatestWeek(new Date(timeStamp), new Date());
                if (!isFlag){//弹框 距上次提醒超过3天
                    showNotificationDialog(getActivity());
                    SharedPreferences.Editor edit = prefs.edit();
                    // commit() writes synchronously, so the new time is already stored if
                    // visibility changes again right away.
                    edit.putLong(Constant.TONGZHI,System.currentTimeMillis());
                    edit.commit();
                }

            }else {//弹框 不存在
                showNotificationDialog(getActivity());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong(Constant.TONGZHI,System.currentTimeMillis());
                edit.commit();
            }

        }
    }

    /**
     * onResume and setUserVisibleHint both call this, and every call made while both flags are
     * true starts a new getData. dataLoaded is set as soon as the request starts, not when it
     * completes.
     */
    private void loadDataIfVisible() {
        if (isVisibleToUser && resumed) {
            getData();
            dataLoaded = true;
        }
    }

    /**
     * 标记已读新手指南
     */
    private void markNewGuideRead() {
        // Posts an empty body to the new-guide read endpoint and ignores both outcomes. setTag
        // returns the same string that onDestroy passes to RxHttpUtils.cancel, so this request is
        // cancelled along with the fragment.
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .readNewGuide(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(final String resbody) {

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MineFragment";
                    }
                });
    }

    /**
     * Shows the first-visit guide dialog once. The HasenterWoDe flag is committed to the same
     * preferences file before the dialog is built, so even if building or showing fails, the guide
     * is not offered again. Tapping iv_wzdl3, the only control left visible, dismisses it.
     */
    private void showFirstEnterGuide() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Toppps_Android",
                Context.MODE_PRIVATE);
        boolean first = sharedPreferences.getBoolean(Constant.HasenterWoDe,false);
        if (!first){//第一次进入我的页面
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(Constant.HasenterWoDe,true);
            edit.commit();
            // The dialog comes from DialogUtils.ShowDialog315 and starts with the guide image,
            // skip and iv_wzdl hidden, and iv_wzdl3 visible.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_perform_layout4, null);
            Dialog dialogWithestyle = DialogUtils.ShowDialog315(dialogView, getContext());
            ImageView iv = dialogView.findViewById(R.id.iv);
            ImageView iv_tiaoguo = dialogView.findViewById(R.id.iv_tiaoguo);
            ImageView iv_wzdl = dialogView.findViewById(R.id.iv_wzdl);
            ImageView iv_wzdl3 = dialogView.findViewById(R.id.iv_wzdl3);
            iv.setImageResource(R.mipmap.perform_wode);
            iv_tiaoguo.setVisibility(View.GONE);
            iv_wzdl.setVisibility(View.GONE);
            iv_wzdl3.setVisibility(View.VISIBLE);

            iv_tiaoguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogWithestyle.dismiss();
                }
            });
            iv_wzdl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv.setImageResource(R.mipmap.xueke2);
                    iv_tiaoguo.setVisibility(View.GONE);
                    iv_wzdl.setVisibility(View.GONE);
                    iv_wzdl3.setVisibility(View.VISIBLE);
                }
            });
            iv_wzdl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogWithestyle.dismiss();
                }
            });
            // The window settings are applied after show() to the dialog's own window: bottom
            // gravity, zero decor padding and MATCH_PARENT width and height make it cover the
            // screen.
            dialogWithestyle.show();

            Window window = dialogWithestyle.getWindow();
            window.setGravity(Gravity.BOTTOM);//设置对话框位置
            window.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
            window.setAttributes(lp);
        }
    }
    /**
     * 显示通知栏权限提醒弹框
     */
    private void showNotificationDialog(Activity context) {
        // Builds the notification reminder, which cannot be dismissed by tapping outside. iv_close
        // only dismisses; tv_yes dismisses and then asks XXPermissions for the notification
        // permission. A grant shows a success toast, and a denial falls through to the interface's
        // default onDenied.
        View tongzhi = getLayoutInflater().inflate(R.layout.layout_dialog_tongzhi, null);
        TextView tv_yes = tongzhi.findViewById(R.id.tv_yes);
        ImageView iv_close = tongzhi.findViewById(R.id.iv_close);
        AlertDialog dialogWithCustomStyle = new AlertDialog.Builder(getContext(), R.style.style_dialog1).create();
        dialogWithCustomStyle.setCanceledOnTouchOutside(false);
        // show() runs before setContentView, so the custom layout replaces the content the
        // AlertDialog sets up when shown. The width is then fixed at 290 dp converted to pixels,
        // with a wrapping height.
        dialogWithCustomStyle.show();
        Window window = dialogWithCustomStyle.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(tongzhi);
        window.setLayout(ScreenUtil.dp2Px(290, getContext()),ViewGroup.LayoutParams.WRAP_CONTENT);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogWithCustomStyle.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogWithCustomStyle.dismiss();
                XXPermissions.with(getContext())
                        .permission("android.permission.NOTIFICATION_SERVICE")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                ToastUtils.showToast("获取通知栏权限成功");
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                OnPermissionCallback.super.onDenied(permissions, never);
                            }
                        });
            }
        });
    }

    /**
     * Loads the tab's content from getmyMain with an empty parameter map and parses the body into
     * MyMianBean. Code 200 refreshes each section whose block is present; 401 goes to the token
     * check; any other code toasts the server message. Sections whose block is null keep what they
     * last showed, except the learning report, which is hidden. An exception stops the remaining
     * sections and is reported to CrashReport.
     */
    private void getData() {
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getmyMain(new HashMap<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("好像已经断开网络");
                        // The spinner is stopped on both paths; without this, a failed
                        // pull-to-refresh would keep spinning.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(String resbody) {
                        // Stopped before parsing, so a response that throws below still ends the
                        // refresh animation.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        try {
                            Gson gson = new Gson();
                            MyMianBean mainBean = gson.fromJson(resbody, MyMianBean.class);
                            if(200==mainBean.getCode()){
                                MyMianBean.Data data = mainBean.getData();
                                if (data != null) {
                                    MyMianBean.Data.MyMessage message = data.getMessage();//消息
                                    if (message != null) {
                                        // The full-page and compact-bar copies of the message icon
                                        // get the same image and link, so they look and behave the
                                        // same whichever bar is visible.
                                        Glide.with(getContext()).load(message.getIcon())
                                                .into(messageIcon);
                                        Glide.with(getContext()).load(message.getIcon())
                                                .into(messageIcon2);
                                        messageIcon.setOnClickListener(v -> {
                                            // The link opens only when AppUtils.isFastClick()
                                            // returns true; AppLinksUtil.getlinkport resolves
                                            // linkUrl with the fragment's context.
                                            if (AppUtils.isFastClick()) {
                                                String linkUrl = message.getLinkUrl();
                                                AppLinksUtil.getlinkport(linkUrl, getContext());
                                            }
                                        });
                                        messageIcon2.setOnClickListener(v -> {
                                            if (AppUtils.isFastClick()) {
                                                String linkUrl = message.getLinkUrl();
                                                AppLinksUtil.getlinkport(linkUrl, getContext());
                                            }
                                        });
                                        // getBadge() is dereferenced directly, so the message
                                        // block must carry a badge string, and an empty one hides
                                        // both tags. The badge colour goes through
                                        // Color.parseColor, which throws IllegalArgumentException
                                        // on a malformed value; the outer catch then skips every
                                        // later section for this response.
                                        if (!message.getBadge().isEmpty()) {
                                            messageTag.setVisibility(View.VISIBLE);
                                            messageTag.setText(message.getBadge());
                                            messageTag.setTextColor(Color.parseColor(message.getBadgeFontColor()));
                                            messageTag2.setVisibility(View.VISIBLE);
                                            messageTag2.setText(message.getBadge());
                                            messageTag2.setTextColor(Color.parseColor(message.getBadgeFontColor()));
                                        } else {
                                            messageTag.setVisibility(View.GONE);
                                            messageTag2.setVisibility(View.GONE);
                                        }
                                    }
                                    MyMianBean.Data.MySetting mySetting = data.getSetting();//设置
                                    if (mySetting != null) {
                                        // The setting icon and its compact-bar copy get the same
                                        // pairing, and both open the setting block's linkUrl.
                                        Glide.with(getContext()).load(mySetting.getIcon()).
                                                into(settingIcon);
                                        Glide.with(getContext()).load(mySetting.getIcon()).
                                                into(settingIcon2);
                                        settingIcon.setOnClickListener(v -> {
                                            if (AppUtils.isFastClick()) {
                                                String linkUrl = mySetting.getLinkUrl();
                                                AppLinksUtil.getlinkport(linkUrl, getContext());
                                            }
                                        });
                                        settingIcon2.setOnClickListener(v -> {
                                            if (AppUtils.isFastClick()) {
                                                String linkUrl = mySetting.getLinkUrl();
                                                AppLinksUtil.getlinkport(linkUrl, getContext());
                                            }
                                        });
                                    }
                                    // A present banner block replaces bannerList. An empty list
                                    // hides the banner; otherwise the banner is reloaded and
                                    // restarted with the new images.
                                    MyMianBean.Data.BannerInfo bannerInfo = data.getBannerInfo();//banner
                                    if (bannerInfo != null) {
                                        bannerList = bannerInfo.getBannerList();
                                        if (bannerList.size() > 0) {
                                            bannerImageUrls.clear();
                                            banner.setVisibility(View.VISIBLE);
                                            for (int i = 0; i < bannerList.size(); i++) {
                                                bannerImageUrls.add(bannerList.get(i).getIcon());
                                            }
                                            int size = bannerImageUrls.size();
                                            bannerColorInfos.clear();
                                            //把原顺序为1,2,3 转换为3,1,2,3,1的顺序
                                            for (int i = 0; i <= size + 1; i++) {
                                                ColorInfo colorInfo = new ColorInfo();
                                                if (i == 0) {
                                                    colorInfo.setImgUrl(bannerImageUrls.get(size - 1));
                                                } else if (i == size + 1) {
                                                    colorInfo.setImgUrl(bannerImageUrls.get(0));
                                                } else {
                                                    colorInfo.setImgUrl(bannerImageUrls.get(i - 1));
                                                }
                                                bannerColorInfos.add(colorInfo);
                                            }
                                            // The loader receives the padded colour list while
                                            // setImages receives the unpadded URL list, so the two
                                            // lists differ in length by two.
                                            BannerImageLoader bannerImageLoader = new BannerImageLoader(bannerColorInfos);
                                            banner.setImageLoader(bannerImageLoader);
                                            banner.setImages(bannerImageUrls);
                                            //设置轮播时间
                                            banner.setDelayTime(1000 * 4);
                                            //开始轮播
                                            banner.start();
                                        } else {
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                    MyMianBean.Data.SpaceArea mySpaceArea = data.getSpaceArea();//线下空间，始终隐藏
                                    if(mySpaceArea!=null) {
                                        List<MyMianBean.Data.SpaceArea.SpaceList> spaceList = mySpaceArea.getSpaceList();
                                        if (spaceList != null && spaceList.size()>0) {
                                            offlineSpaceLayout.setVisibility(View.GONE);
                                            offlineSpaceTitle.setText("" + mySpaceArea.getTitle());
                                            offlineSpaceDesc.setText("" + mySpaceArea.getDesc());
                                            // The tap needs a non-empty link and a stored login.
                                            // Logged-in users follow the link, others are sent to
                                            // one-tap login on the top activity, and an empty link
                                            // shows the update-version toast.
                                            offlineSpaceLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    String linkUrl = mySpaceArea.getLinkUrl();
                                                    if (!TextUtils.isEmpty(linkUrl)) {
                                                        if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)) {
                                                            AppLinksUtil.getlinkport(linkUrl,getContext());
                                                        }else {
                                                            AppUtils.goToOneLogin(getContext(),ActivityUtils.getTopActivity());
                                                        }
                                                    } else {
                                                        ToastUtils.showToast("请更新新版本");
                                                    }
                                                }
                                            });
                                        } else {
                                            offlineSpaceLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    myLearning = data.getMyLearning();//我的学习报告
                                    // A present report block shows the title and content rows. A
                                    // missing one hides both rows, and myLearning stays null so
                                    // the report tap has no link.
                                    if(myLearning!=null){
                                        bgTitleLayout.setVisibility(View.VISIBLE);
                                        bgContentLayout.setVisibility(View.VISIBLE);
                                        bgTitleText.setText(""+myLearning.getTitle());
                                        List<MyMianBean.Data.MyLearning.ItemList> itemList = myLearning.getItemList();
                                        // Once the list is non-empty, indexes 0, 1 and 2 are read,
                                        // so it needs at least three entries. Fewer throws
                                        // IndexOutOfBoundsException into the outer catch, which
                                        // skips the account, tools and version sections. Each desc
                                        // is styled only when non-empty, so an empty desc leaves
                                        // the previous value showing. An empty list resets the
                                        // three counters to "0".
                                        if (itemList.size() > 0) {
                                            todayText.setText("" + itemList.get(0).getTitle());
                                            //数字部分放大变色
                                            String desc = itemList.get(0).getDesc();
                                            if (desc != null && !TextUtils.isEmpty(desc)) {
                                                setDataColorForm(desc, todayTimeText);
                                            }
                                            weekText.setText("" + itemList.get(1).getTitle());
                                            String desc1 = itemList.get(1).getDesc();
                                            if (desc1 != null && !TextUtils.isEmpty(desc1)) {
                                                setDataColorForm(desc1, weekTimeText);
                                            }
                                            continuousText.setText("" + itemList.get(2).getTitle());
                                            String desc2 = itemList.get(2).getDesc();
                                            if (desc2 != null && !TextUtils.isEmpty(desc2)) {
                                                setDataColorForm(desc2, continuousTimeText);
                                            }
                                        } else {
                                            todayTimeText.setText("0");
                                            weekTimeText.setText("0");
                                            continuousTimeText.setText("0");
                                        }
                                    }else {
                                        bgTitleLayout.setVisibility(View.GONE);
                                        bgContentLayout.setVisibility(View.GONE);
                                    }


                                    MyMianBean.Data.MyAccount myAccount = data.getMyAccount();//账户框
                                    if (myAccount != null) {
                                        accountItems.clear();
                                        accountItems.addAll(myAccount.getItemList());
                                        int size = accountItems.size();
                                        // The row count comes from CountUtil.divint2(size, 4, 0).
                                        // When the count is not positive, nothing is removed or
                                        // added and the previous grid stays.
                                        int quotient = CountUtil.divint2(size, 4, 0);//得到商
                                        if (quotient > 0) {
                                            // Old rows are removed only after the count is known,
                                            // so a rebuild never stacks a second grid under the
                                            // first.
                                            accountContainer.removeAllViews();
                                            for (int i = 0; i < quotient; i++) {
                                                // Row 0 takes indexes 0 to 3. Each row is a
                                                // horizontal LinearLayout with weight sum 4 and a 12
                                                // dp bottom margin, and each cell has width 0 and
                                                // weight 1. Four cells therefore share the width
                                                // equally, and a shorter row leaves empty quarters.
                                                if (i == 0) {
                                                    LinearLayout linearLayout = new LinearLayout(getContext());
                                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    int margin = 12;
                                                    layoutParams.setMargins(0, 0, 0, com.mivovia.top.framework.client.utils.ScreenUtil.dp2Px(margin, getContext()));
                                                    linearLayout.setLayoutParams(layoutParams);
                                                    linearLayout.setWeightSum(4);
                                                    for (int j = 0; j < size; j++) {
                                                        if (j < 4) {
                                                            View inflate = getLayoutInflater().inflate(R.layout.item_account_layout, null);
                                                            TextView tvMessage = inflate.findViewById(R.id.tv_message);
                                                            ImageView ivMessage = inflate.findViewById(R.id.iv_message);
                                                            TextView tvRedDot = inflate.findViewById(R.id.tv_tip);
                                                            tvMessage.setText("" + accountItems.get(j).getTitle());
                                                            String icon = accountItems.get(j).getIcon();
                                                            if (!TextUtils.isEmpty(icon)) {
                                                                Glide.with(getContext()).load(icon).apply(new RequestOptions().placeholder(R.mipmap.zhanwei).error(R.mipmap.zhanwei)).into(ivMessage);
                                                            }
                                                            if (accountItems.get(j).getBadge() != null && !TextUtils.isEmpty(accountItems.get(j).getBadge())) {
                                                                tvRedDot.setVisibility(View.VISIBLE);
                                                                tvRedDot.setText("" + accountItems.get(j).getBadge());
                                                            } else {
                                                                tvRedDot.setVisibility(View.GONE);
                                                            }
                                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                            layoutParams1.weight = 1;
                                                            inflate.setLayoutParams(layoutParams1);
                                                            // The index is stored as a tag and read back on tap,
                                                            // so the listener looks the entry up in accountItems
                                                            // at click time instead of capturing it.
                                                            inflate.setTag(j);
                                                            inflate.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    if (AppUtils.isFastClick()) {
                                                                        int position = (int) v.getTag();
                                                                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                                            String linkUrl = accountItems.get(position).getLinkUrl();
                                                                            if (!TextUtils.isEmpty(linkUrl)) {
                                                                                AppLinksUtil.getlinkport(linkUrl, getContext());
                                                                            } else {
                                                                                ToastUtils.showToast("请更新新版本");
                                                                            }
                                                                        } else {
                                                                            AppUtils.goToOneLogin(getContext(), getActivity());
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            linearLayout.addView(inflate);
                                                        }
                                                    }
                                                    accountContainer.addView(linearLayout);
                                                } else {//第二行及以后
                                                    LinearLayout linearLayout = new LinearLayout(getContext());
                                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    int margin = 12;
                                                    layoutParams.setMargins(0, 0, 0, com.mivovia.top.framework.client.utils.ScreenUtil.dp2Px(margin, getContext()));
                                                    linearLayout.setLayoutParams(layoutParams);
                                                    linearLayout.setWeightSum(4);
                                                    for (int j = 0; j < size; j++) {
                                                        // Row i takes indexes 4i to 4i + 3; for i = 1, the
                                                        // test j > 3 and j < 8 admits 4 to 7.
                                                        if (j > i * 4 - 1 && j < 4 * (i + 1)) {
                                                            View inflate = getLayoutInflater().inflate(R.layout.item_account_layout, null);
                                                            TextView tvMessage = inflate.findViewById(R.id.tv_message);
                                                            ImageView ivMessage = inflate.findViewById(R.id.iv_message);
                                                            TextView tvRedDot = inflate.findViewById(R.id.tv_tip);
                                                            tvMessage.setText("" + accountItems.get(j).getTitle());
                                                            if (accountItems.get(j).getBadge() != null && !TextUtils.isEmpty(accountItems.get(j).getBadge())) {
                                                                tvRedDot.setVisibility(View.VISIBLE);
                                                                tvRedDot.setText("" + accountItems.get(j).getBadge());
                                                            } else {
                                                                tvRedDot.setVisibility(View.GONE);
                                                            }
                                                            String icon = accountItems.get(j).getIcon();
                                                            if (!TextUtils.isEmpty(icon)) {
                                                                Glide.with(getContext()).load(icon).apply(new RequestOptions().placeholder(R.mipmap.zhanwei).error(R.mipmap.zhanwei)).into(ivMessage);
                                                            }
                                                            // Cells in later rows are fixed at 80 dp high, while
                                                            // first-row cells wrap their content.
                                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, com.mivovia.top.framework.client.utils.ScreenUtil.dp2Px(80, getContext()));
                                                            layoutParams1.weight = 1;
                                                            layoutParams1.setMargins(0, 0, 0, 0);
                                                            inflate.setLayoutParams(layoutParams1);
                                                            inflate.setTag(j);
                                                            inflate.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    // Later rows require login before the link opens,
                                                                    // the same as the first row.
                                                                    if (AppUtils.isFastClick()) {
                                                                        int position = (int) v.getTag();
                                                                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                                            String linkUrl = accountItems.get(position).getLinkUrl();
                                                                            if (!TextUtils.isEmpty(linkUrl)) {
                                                                                AppLinksUtil.getlinkport(linkUrl, getContext());
                                                                            } else {
                                                                                ToastUtils.showToast("请更新新版本");
                                                                            }
                                                                        } else {
                                                                            AppUtils.goToOneLogin(getContext(), getActivity());
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            linearLayout.addView(inflate);
                                                        }
                                                    }
                                                    accountContainer.addView(linearLayout);
                                                }
                                            }
                                        }
                                    }
                                    MyMianBean.Data.MyTools myTools = data.getMyTools();//其他工具
                                    if (myTools != null) {
                                        toolItems.clear();
                                        toolItems.addAll(myTools.getItemList());
                                        // Builds that AppUtils.isApkInDebug reports as debug get
                                        // one extra tool entry, with its own title, link and icon,
                                        // appended after the server's items.
                                        if(AppUtils.isApkInDebug(getContext())) {
                                            MyMianBean.Data.MyTools.ItemListXX devitemListXX = new MyMianBean.Data.MyTools.ItemListXX("调试工具", "toppps://devTools", "");
                                            devitemListXX.setIcon("https://app.app-host.example/users/center/devtools.png");
                                            toolItems.add(devitemListXX);
                                        }
                                        int size = toolItems.size();
                                        toolsContainer.removeAllViews();
                                        // The tools list is rebuilt from scratch each time, with
                                        // entries stacked vertically at full width.
                                        for (int i = 0; i < size; i++) {
                                            View toolsView = getLayoutInflater().inflate(R.layout.item_tools_layout, null);
                                            TextView toolTitle = toolsView.findViewById(R.id.tv_message);
                                            ImageView toolRedDot = toolsView.findViewById(R.id.iv_has_message);
                                            TextView toolDesc = toolsView.findViewById(R.id.tv_desc);
                                            TextView toolHasMessage = toolsView.findViewById(R.id.tv_has_message);
                                            ImageView toolsIcon = toolsView.findViewById(R.id.iv_message);
                                            // A missing description uses INVISIBLE rather than
                                            // GONE, so every row keeps the description's space and
                                            // the rows stay the same height.
                                            if(toolItems.get(i).getDesc()!=null && !TextUtils.isEmpty(toolItems.get(i).getDesc())) {
                                                toolDesc.setVisibility(View.VISIBLE);
                                                toolDesc.setText(""+toolItems.get(i).getDesc());
                                            }else {
                                                toolDesc.setVisibility(View.INVISIBLE);
                                            }
                                            toolTitle.setText("" + toolItems.get(i).getTitle());
                                            if (!TextUtils.isEmpty(toolItems.get(i).getBadge())) {
                                                // The literal badge "$redDot" shows the dot image,
                                                // any other non-empty badge is shown as text, and no
                                                // badge hides both.
                                                if ("$redDot".equals(toolItems.get(i).getBadge())) {
                                                    toolRedDot.setVisibility(View.VISIBLE);
                                                    toolHasMessage.setVisibility(View.GONE);
                                                } else {
                                                    toolRedDot.setVisibility(View.GONE);
                                                    toolHasMessage.setVisibility(View.VISIBLE);
                                                    toolHasMessage.setText("" + toolItems.get(i).getBadge());
                                                }
                                            } else {
                                                toolRedDot.setVisibility(View.GONE);
                                                toolHasMessage.setVisibility(View.GONE);
                                            }
                                            String icon = toolItems.get(i).getIcon();
                                            if (!TextUtils.isEmpty(icon)) {
                                                Glide.with(getContext()).load(icon).apply(new RequestOptions().placeholder(R.mipmap.zhanwei1).error(R.mipmap.zhanwei1)).into(toolsIcon);
                                            }
                                            //竖向排列
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            toolsView.setLayoutParams(layoutParams1);
                                            toolsView.setTag(i);
                                            toolsView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (AppUtils.isFastClick()) {
                                                        int position = (int) v.getTag();
                                                        String linkUrl = toolItems.get(position).getLinkUrl();
                                                        if (!TextUtils.isEmpty(linkUrl)) {
                                                            AppLinksUtil.getlinkport(linkUrl, getContext());
                                                        } else {
                                                            ToastUtils.showToast("请更新新版本");
                                                        }

                                                    }
                                                }
                                            });
                                            toolsContainer.addView(toolsView);
                                        }
                                    }

                                    // version is overwritten with whatever the response holds.
                                    // When that is null, the stored values and the dots are left
                                    // as they were.
                                    version = data.getVersion();
                                    if (version != null) {
                                        downloadUrl = version.getDownloadUrl();
                                        hasUpdate = version.getHasUpdate();
                                        optional = version.getOptional();
                                        versionNumber = version.getVersion();
                                        versionDesc = version.getVersionDesc();
                                        // A hasUpdate above zero shows both dots; zero or less
                                        // makes them INVISIBLE, keeping their space.
                                        if (hasUpdate > 0) {
                                            if (!(updateDot == null)) {
                                                updateDot.setVisibility(View.VISIBLE);
                                            }
                                            if (!(updateDotTop == null)) {
                                                updateDotTop.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (!(updateDot == null)) {
                                                updateDot.setVisibility(View.INVISIBLE);
                                            }
                                            if (!(updateDotTop == null)) {
                                                updateDotTop.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                        // Each successful load with a version block overwrites the
                                        // five stored update values, so readers of these keys get
                                        // the latest server values.
                                        SPUtils.put(Constant.downloadUrl, downloadUrl);
                                        SPUtils.put(Constant.hasUpdate, hasUpdate);
                                        SPUtils.put(Constant.optional, optional);
                                        SPUtils.put(Constant.version, versionNumber);
                                        SPUtils.put(Constant.versionDesc, versionDesc);
                                    }
                                }
                            } else if (401 == mainBean.getCode()) {//Token过期
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), mainBean.getMsg());
                            }else {
                                ToastUtils.showToast(mainBean.getMsg());
                            }

                        } catch (Exception e2) {
                            // The exception is sent to the crash reporter as a caught exception
                            // and then printed. Sections updated before the throw keep their new
                            // content.
                            CrashReport.postCatchedException(e2);
                            e2.printStackTrace();
                        }
                    }

                });
    }
    /**
     * 两数相除，结果取整并向上进位
     *
     * @return
     */
    public static BigDecimal getLongTwoNumberMerchantUp(int m, int n) {
        // Divides m by n to zero decimal places with RoundingMode.UP, which rounds away from zero.
        // So 7 and 2 give 4, 8 and 2 give 4, and -7 and 2 give -4. If either argument is 0, the
        // result is 0 without dividing, so n = 0 never raises ArithmeticException.
        BigDecimal divide;
        if (n == 0 || m == 0) {
            divide = new BigDecimal("0");
        } else {
            divide = new BigDecimal(m).divide(new BigDecimal(n), 0, RoundingMode.UP);
        }
        return divide;
    }
    /**
     * Runs in a fixed order: mainActivity and prefs first, then view lookups and click listeners,
     * refresh colours, the banner and scroll listeners, the version line, and finally the default
     * account grid and tools list, which getData later replaces.
     */
    private void initView(View decorView) {
        mainActivity = (MainActivity) getContext();
        prefs = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        updateDotTop = (ImageView) decorView.findViewById(R.id.iv_isread0);
        topLayout = (RelativeLayout) decorView.findViewById(R.id.rl0);
        banner = (Banner) decorView.findViewById(R.id.banner);
        updateDot = (ImageView) decorView.findViewById(R.id.iv_isread);
        bannerLayout = (RelativeLayout) decorView.findViewById(R.id.rl);
        messageIcon = decorView.findViewById(R.id.iv_new_message);
        messageIcon2 = decorView.findViewById(R.id.iv_new_message2);
        settingIcon = decorView.findViewById(R.id.iv_setting);
        settingIcon2 = decorView.findViewById(R.id.iv_setting2);
        messageTag = decorView.findViewById(R.id.tv_tag);
        messageTag2 = decorView.findViewById(R.id.tv_tag2);
        loginLayout = decorView.findViewById(R.id.ll_login);
        noLoginLayout = decorView.findViewById(R.id.ll_nologin);
        scrollView = decorView.findViewById(R.id.scrollView);
        refreshLayout = (SwipeRefreshLayout) decorView.findViewById(R.id.refresh);
        titleBarText = decorView.findViewById(R.id.tv_bar_title);
        titleBarLayout = decorView.findViewById(R.id.rl_bar);
        toolsContainer = decorView.findViewById(R.id.ll_qita);
        accountContainer = decorView.findViewById(R.id.ll_account);
        userAvatar = decorView.findViewById(R.id.iv_userimg);
        userAvatar.setOnClickListener(this);
        loginText = decorView.findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        versionInfoText = decorView.findViewById(R.id.tv_versioninfo);
        bgTitleLayout = decorView.findViewById(R.id.ll_bg_title);
        reportLayout = (RelativeLayout) decorView.findViewById(R.id.rl_baogao);
        reportLayout.setOnClickListener(this);
        bgContentLayout = decorView.findViewById(R.id.ll_bg_content);
        offlineSpaceLayout = decorView.findViewById(R.id.rl_offlinespace);
        offlineSpaceLayout.setOnClickListener(this);
        offlineSpaceTitle = decorView.findViewById(R.id.tv_title_space);
        offlineSpaceDesc = decorView.findViewById(R.id.tv_title_desc);
        usernameText = decorView.findViewById(R.id.tv_username);
        usernameText.setOnClickListener(this);
        userPhoneText = decorView.findViewById(R.id.tv_userphone);
        userPhoneText.setOnClickListener(this);
        userHomeText = decorView.findViewById(R.id.tv_userzhuye);
        userHomeText.setOnClickListener(this);
        userInfoLayout = decorView.findViewById(R.id.ll_userinfo);
        bgTitleText = decorView.findViewById(R.id.tv_bg_title);
        todayText = decorView.findViewById(R.id.tv_today);
        todayTimeText = decorView.findViewById(R.id.tv_today_time);
        weekText = decorView.findViewById(R.id.tv_week);
        weekTimeText = decorView.findViewById(R.id.tv_week_time);
        inviteIcon = decorView.findViewById(R.id.iv_yaoqing);
        globalIcon = decorView.findViewById(R.id.iv_guoji);
        continuousText = decorView.findViewById(R.id.tv_continuous);
        continuousTimeText = decorView.findViewById(R.id.tv_continuous_time);

        refreshLayout.setColorSchemeResources(R.color.text1B6FDB);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setOnRefreshListener(this);
        // getData sets the banner images only after assigning bannerList, so the clicked position
        // lines up with it. The tap opens the link through mainActivity and records a custom
        // analytics event with a fixed name and parameter.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                String linkUrl = bannerList.get(position).getLinkUrl();

                AppLinksUtil.getlinkport(linkUrl, mainActivity);
                Map<String, Object> params = new HashMap<>();
                params.put("ChName", "Banner轮播");//自定义Key
                MobclickAgent.onEventObject(mainActivity, "SystemCourse_Banner", params);//自定义属性事件
            }
        });
        scrollView.setOnScrollListener(new ScrollViewWithListener.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Pull-to-refresh is enabled only while scrollY is at most 0, so a downward drag
                // in the middle of the page scrolls the content instead of starting a refresh.
                if (t<=0) {//t是scrollView的scrollY
                    refreshLayout.setEnabled(true);
                }else {
                    refreshLayout.setEnabled(false);
                }
                // The two thresholds make the bar appear above 80 (only when logged in) and
                // disappear below 50, and keep its current state in between. Example: scrolling
                // back up from 100, it stays visible at 60 and hides at 49.
                if ( t>80 && (boolean)SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    titleBarLayout.setVisibility(View.VISIBLE);
                }
                if (t < 50) {
                    titleBarLayout.setVisibility(View.GONE);
                }
                // The status bar follows the bar: white while it is visible, light grey while
                // hidden. The choice is saved in mainActivity.currentBacgColor for onResume to
                // reapply when the fragment is not visible.
                if (titleBarLayout.getVisibility() == View.VISIBLE) {
                    mainActivity.currentBacgColor = Color.parseColor("#FFFFFF");
                    setAppStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
                }else {
                    mainActivity.currentBacgColor = Color.parseColor("#F6F7F9");
                    setAppStatusBarColor(getActivity(), Color.parseColor("#F6F7F9"));
                }
                // The floating video window shows only at the top and only while MyApplication
                // holds a torlevoVideoView. It is hidden while the content is scrolled.
                if (t <= 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()){
                            //没有PolyvVideoView时不显示浮窗
                            if (MyApplication.getInstance().torlevoVideoView!=null){
                                FloatWindow.get().show();
                            }
                        }
                    }
                } else {
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(NestedScrollView nestedScrollView, int scrollState, boolean isRefresh) {
                // A scroll state of 0 is treated as scrolling stopped. The floating window is then
                // shown again under the same torlevoVideoView condition.
                if (scrollState == 0) {
                    //滚动停止时显示浮窗
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()){
                            if (MyApplication.getInstance().torlevoVideoView!=null){
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }
        });
        // The version line joins the app version name, the device market name and the Android
        // release. The lookup sits in try/catch, so a failure only leaves the text unset.
        String systemVersion = android.os.Build.VERSION.RELEASE;//系统版本
        String versionName = AppUtils.getVersionName(getContext());
        try {
            versionInfoText.setText("版本信息:" + versionName + " | " + DeviceInfoUtil.getMarketName(getContext()) + " | " + "Android" + systemVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //模拟器检测
        boolean emulator = "1".equals(System.getProperty("ro.kernel.qemu"));
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // These are the defaults used until getData responds: three account entries and four
        // tools, each with a title and an in-app link but no icon or badge.
        accountItems.clear();
        accountItems.add(new MyMianBean.Data.MyAccount.ItemListX("我的账户", "toppps://myAccount"));
        accountItems.add(new MyMianBean.Data.MyAccount.ItemListX("我的订单", "toppps://myOrder"));
        accountItems.add(new MyMianBean.Data.MyAccount.ItemListX("我的卡券", "toppps://myCoupon"));

        toolItems.clear();
        toolItems.add(new MyMianBean.Data.MyTools.ItemListXX("新人指南", "toppps://newGuide"));
        toolItems.add(new MyMianBean.Data.MyTools.ItemListXX("偏好设置", "toppps://personalPreference"));
        toolItems.add(new MyMianBean.Data.MyTools.ItemListXX("客服帮助", "toppps://liveH5?url=http://develop.app-host.example:8801/h5/help/index.html"));
        toolItems.add(new MyMianBean.Data.MyTools.ItemListXX("意见反馈", "toppps://feedback"));

        // Builds the grid the same way as getData, but with different row conditions. Row 0 here
        // admits every index up to (quotient + 1) × 4, so if divint2 returns 1 for the three
        // defaults, all three land in row 0 and no further row is built.
        int size = accountItems.size();
        int quotient = CountUtil.divint2(size, 4, 0);//得到商
        if (quotient > 0) {
            accountContainer.removeAllViews();
            for (int i = 0; i < quotient; i++) {
                if (i == 0) {
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin = 12;
                    layoutParams.setMargins(0, 0, 0, com.mivovia.top.framework.client.utils.ScreenUtil.dp2Px(margin, getContext()));
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setWeightSum(4);
                    for (int j = 0; j < size; j++) {
                        if (j <= (quotient + 1) * 4) {
                            View inflate = getLayoutInflater().inflate(R.layout.item_account_layout, null);
                            TextView tvMessage = inflate.findViewById(R.id.tv_message);
                            ImageView ivMessage = inflate.findViewById(R.id.iv_message);
                            TextView tvRedDot = inflate.findViewById(R.id.tv_tip);
                            tvMessage.setText("" + accountItems.get(j).getTitle());
                            String icon = accountItems.get(j).getIcon();
                            if (!TextUtils.isEmpty(icon)) {
                                Glide.with(getContext()).load(icon).apply(new RequestOptions().placeholder(R.mipmap.zhanwei).error(R.mipmap.zhanwei)).into(ivMessage);
                            }
                            if (accountItems.get(j).getBadge() != null && !TextUtils.isEmpty(accountItems.get(j).getBadge())) {
                                tvRedDot.setVisibility(View.VISIBLE);
                                tvRedDot.setText("" + accountItems.get(j).getBadge());
                            } else {
                                tvRedDot.setVisibility(View.GONE);
                            }
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams1.weight = 1;
                            inflate.setLayoutParams(layoutParams1);
                            inflate.setTag(j);
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AppUtils.isFastClick()) {
                                        int position = (int) v.getTag();
                                        if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)) {
                                            String linkUrl = accountItems.get(position).getLinkUrl();
                                            if (!TextUtils.isEmpty(linkUrl)) {
                                                AppLinksUtil.getlinkport(linkUrl, getContext());
                                            } else {
                                                ToastUtils.showToast("请更新新版本");
                                            }
                                        }else {
                                            AppUtils.goToOneLogin(getContext(), getActivity());
                                        }
                                    }
                                }
                            });
                            linearLayout.addView(inflate);
                        }
                    }
                    accountContainer.addView(linearLayout);
                } else {//第二行及以后
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin = 12;
                    layoutParams.setMargins(0, 0, 0, com.mivovia.top.framework.client.utils.ScreenUtil.dp2Px(margin, getContext()));
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setWeightSum(4);
                    for (int j = 0; j < size; j++) {
                        // Later rows here take indexes from 4i up to 4 × (quotient + 1), and their
                        // cells wrap their height instead of the fixed 80 dp that getData uses.
                        if (j > i * 4 - 1 && j <= 4 * (quotient + 1)) {
                            View inflate = getLayoutInflater().inflate(R.layout.item_account_layout, null);
                            TextView tvMessage = inflate.findViewById(R.id.tv_message);
                            ImageView ivMessage = inflate.findViewById(R.id.iv_message);
                            TextView tvRedDot = inflate.findViewById(R.id.tv_tip);
                            tvMessage.setText("" + accountItems.get(j).getTitle());
                            if (accountItems.get(j).getBadge() != null && !TextUtils.isEmpty(accountItems.get(j).getBadge())) {
                                tvRedDot.setVisibility(View.VISIBLE);
                                tvRedDot.setText("" + accountItems.get(j).getBadge());
                            } else {
                                tvRedDot.setVisibility(View.GONE);
                            }
                            String icon = accountItems.get(j).getIcon();
                            if (!TextUtils.isEmpty(icon)) {
                                Glide.with(getContext()).load(icon).apply(new RequestOptions().placeholder(R.mipmap.zhanwei).error(R.mipmap.zhanwei)).into(ivMessage);
                            }
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams1.weight = 1;
                            layoutParams1.setMargins(0, 0, 0, 0);
                            inflate.setLayoutParams(layoutParams1);
                            inflate.setTag(j);
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AppUtils.isFastClick()) {
                                        int position = (int) v.getTag();
                                        String linkUrl = accountItems.get(position).getLinkUrl();
                                        if (!TextUtils.isEmpty(linkUrl)) {
                                            AppLinksUtil.getlinkport(linkUrl, getContext());
                                        } else {
                                            ToastUtils.showToast("请更新新版本");
                                        }

                                    } else {
                                        AppUtils.goToOneLogin(getContext(), getActivity());
                                    }
                                }
                            });
                            linearLayout.addView(inflate);
                        }
                    }
                    accountContainer.addView(linearLayout);
                }
            }
        }

        // Builds the same vertical tools list as getData from the four default entries, with the
        // same "$redDot" badge rule and INVISIBLE-description rule.
        toolsContainer.removeAllViews();
        for (int i = 0; i < toolItems.size(); i++) {
            View toolsView = getLayoutInflater().inflate(R.layout.item_tools_layout, null);
            TextView toolTitle = toolsView.findViewById(R.id.tv_message);
            ImageView toolsIcon = toolsView.findViewById(R.id.iv_message);
            ImageView toolRedDot = toolsView.findViewById(R.id.iv_has_message);
            TextView toolHasMessage = toolsView.findViewById(R.id.tv_has_message);
            TextView  toolDesc= toolsView.findViewById(R.id.tv_desc);
            if(toolItems.get(i).getDesc()!=null && !TextUtils.isEmpty(toolItems.get(i).getDesc())) {
                toolDesc.setVisibility(View.VISIBLE);
                toolDesc.setText(""+toolItems.get(i).getDesc());
            }else {
                toolDesc.setVisibility(View.INVISIBLE);
            }
            toolTitle.setText("" + toolItems.get(i).getTitle());
            if (!TextUtils.isEmpty(toolItems.get(i).getBadge())) {
                if ("$redDot".equals(toolItems.get(i).getBadge())) {
                    toolRedDot.setVisibility(View.VISIBLE);
                    toolHasMessage.setVisibility(View.GONE);
                } else {
                    toolRedDot.setVisibility(View.GONE);
                    toolHasMessage.setVisibility(View.VISIBLE);
                    toolHasMessage.setText("" + toolItems.get(i).getBadge());
                }
            } else {
                toolRedDot.setVisibility(View.GONE);
                toolHasMessage.setVisibility(View.GONE);
            }
            String icon = toolItems.get(i).getIcon();
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(getContext()).load(icon).apply(new RequestOptions().placeholder(R.mipmap.zhanwei1).error(R.mipmap.zhanwei1)).into(toolsIcon);
            }
            //竖向排列
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            toolsView.setLayoutParams(layoutParams1);
            toolsView.setTag(i);
            toolsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AppUtils.isFastClick()) {
                        int position = (int) v.getTag();
                        String linkUrl = toolItems.get(position).getLinkUrl();
                        if (!TextUtils.isEmpty(linkUrl)) {
                            AppLinksUtil.getlinkport(linkUrl, getContext());
                        } else {
                            ToastUtils.showToast("请更新新版本");
                        }
                    }
                }
            });
            toolsContainer.addView(toolsView);
        }
    }

    /**
     * Returns true when Build.HARDWARE contains "x86" or "amd64", or when the model contains the
     * stock x86 SDK emulator name.
     */
    public static boolean isRunningOnAndroidX86() {
        String hardware = Build.HARDWARE;
        return hardware.contains("x86") || hardware.contains("amd64") || Build.MODEL.contains("Android SDK built for x86");
    }

    /**
     * Joins manufacturer, brand and model, lowercases the result and matches two vendor
     * substrings. The short "tx" substring matches any of these values that contain those two
     * letters together. Build.PRODUCT is checked case-sensitively for "appstore".
     */
    public static boolean isRunningOnAppStorePC() {
        String model = Build.MANUFACTURER + Build.BRAND + Build.MODEL;
        return model.toLowerCase().contains("tencent") || model.toLowerCase().contains("tx") || Build.PRODUCT.contains("appstore");
    }

    /**
     * Returns true if any one build-property check matches: emulator model names, SDK or
     * VirtualBox product names, goldfish or ranchu hardware, a generic brand, a Genymotion
     * manufacturer, or a fingerprint that starts with "generic" or contains "vbox" or "test-keys".
     */
    public static boolean isRunningOnEmulator() {
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        boolean isEmulator = model.contains("Android SDK built for x86") ||
                model.toLowerCase().contains("emulator") ||
                product.equals("sdk") ||
                product.equals("google_sdk") ||
                product.equals("sdk_x86") ||
                product.equals("vbox86p") ||
                hardware.equals("goldfish") ||
                hardware.equals("ranchu") ||
                brand.equals("generic") ||
                manufacturer.contains("Genymotion") ||
                Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.contains("vbox") ||
                Build.FINGERPRINT.contains("test-keys");
        // Independently of those checks, an x86 or amd64 primary ABI forces true, so every x86
        // device is reported here. The null check guards Build.CPU_ABI before contains is called.
        if (Build.CPU_ABI != null && (Build.CPU_ABI.contains("x86") || Build.CPU_ABI.contains("amd64"))) {
            isEmulator = true;
        }
        return isEmulator;
    }

    /**
     * Sets the status bar colour and chooses system UI flags by exact colour value. The white and
     * the light grey used in this fragment both get LIGHT_STATUS_BAR (dark icons) with full-screen
     * layout; any other colour gets LAYOUT_STABLE instead. setSystemUiVisibility replaces all
     * earlier flags rather than adding to them.
     */
    private void setAppStatusBarColor(Activity activity, int color) {

        activity.getWindow().setStatusBarColor(color);
        if (color == Color.parseColor("#FFFFFF")) {
            //设置浅色状态栏时的界面显示
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else if (color == Color.parseColor("#F6F7F9") ){
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }  else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    /**
     * Strips every '#' and enlarges and darkens each text that was wrapped in a pair of them.
     * Example: "Studied #30# min, #2# days" becomes "Studied 30 min, 2 days", with spans over "30"
     * (8 to 10) and "2" (16 to 17) at 1.4× size in #111111. The non-greedy pattern pairs the marks
     * from left to right. An unpaired trailing '#' is removed from the text but gets no span. An
     * exception leaves the TextView as it was.
     */
    private void setDataColorForm(String data, TextView textview) {
        try {
            String substring = data.replace("#", "");
            SpannableString ss = new SpannableString(substring);
            Pattern pattern = Pattern.compile("(#.+?#)");
            Matcher matcher = pattern.matcher(data);
            // The matcher runs over the original string while data is rewritten. Span positions
            // come from indexOf on the rewritten data, not from the matcher.
            while (matcher.find()) {
                String group = matcher.group(0);
                int indexOf = data.indexOf(group);
                String replace = group.replaceFirst("#", "").replaceFirst("#", "");
                // Removes this group from data so the next indexOf sees the same offsets as the
                // stripped text. The group is quoted, so it matches as written, the same as
                // indexOf.
                data = data.replaceFirst(Pattern.quote(group), Matcher.quoteReplacement(replace));
                // Both spans cover the same range, with an exclusive end and flags 0.
                ss.setSpan(new RelativeSizeSpan(1.4f), indexOf, indexOf + replace.length(), 0);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), indexOf, (indexOf + replace.length()), 0);
            }
            textview.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用详情设置页
     */
    public void getAppDetailSettingIntent(Context context) {
        // Opens the system app-details settings page for the package name from ContextUtil.
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from any context.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        startActivity(localIntent);
    }
    /***
     * 判断startTime是否在endTime之前的3天以内
     *
     *
     * @return true
     */

    public  boolean isLatestWeek(Date startTime, Date endTime) {

        // Returns true only when startTime is strictly later than endTime moved back three
        // calendar days in the default time zone, so an equal time counts as not recent.
        // Calendar.add steps by local dates, so across a daylight-saving change the cut-off is not
        // exactly 72 hours back.
        Calendar date = Calendar.getInstance();
        date.setTime(endTime);
        // 结束时间往前推3天
        date.add(Calendar.DATE, -3);
        Date dateS = date.getTime();

        return dateS.getTime() < startTime.getTime();
    }
    /**
     * The avatar and the home-page text open EditInfoActivity for a logged-in user. The report row
     * opens myLearning's link once it has loaded, and the login text always goes to one-tap login.
     * Each case first has to pass AppUtils.isFastClick(), and logged-out taps on the gated cases
     * go to one-tap login. Other ids reach default and do nothing.
     */
    @OnClick({R.id.iv_userimg, R.id.tv_userzhuye, R.id.rl_baogao, R.id.tv_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_userimg:
            case R.id.tv_userzhuye:
                //用户主页
                if (AppUtils.isFastClick()) {
                    if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)) {
                        editInfoIntent = new Intent(getContext(), EditInfoActivity.class);
                        startActivity(editInfoIntent);
                    } else {
                        AppUtils.goToOneLogin(getContext(),getActivity());
                    }
                }
                break;
            case R.id.rl_baogao:
                if (AppUtils.isFastClick()) {
                    if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)) {
                        if (myLearning != null) {
                            String linkUrl = myLearning.getLinkUrl();
                            AppLinksUtil.getlinkport(linkUrl, getContext());
                        }
                    } else {
                        AppUtils.goToOneLogin(getContext(),getActivity());
                    }
                }
                break;
            case R.id.tv_login:
                if (AppUtils.isFastClick()) {
                    AppUtils.goToOneLogin(getContext(),getActivity());
                }
                break;
            default:

                break;
        }
    }

    /**
     * Unregisters from EventBus only when registered, matching the guarded registration in
     * onStart. It then cancels requests carrying the shared tag, which in this class only
     * markNewGuideRead sets.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求MineFragment");
    }

    /**
     * Ends the analytics page that onResume starts under the same "My_Page" name, so the start and
     * end calls stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("My_Page");
    }
    /**
     * Always reloads the page data, and refreshes user info only when a login is stored. getData's
     * callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        getData();
        if ((boolean)SPUtils.get(Constant.IsAlreadyLogin, false)) {
            loadUserInfo();
        }

    }

    /**
     * On every resume, shows the floating window if one exists and is hidden, marks the fragment
     * resumed and tries to load, starts the analytics page, redraws the header from SPUtils, and
     * then sets the status bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        new StringBuilder().append("onResume").append((boolean)SPUtils.get(Constant.IsAlreadyLogin, false));
        if (FloatWindow.get() != null) {
            if (!FloatWindow.get().isShowing()){
                FloatWindow.get().show();
            }
        }
        resumed = true;
        loadDataIfVisible();
        String UMTatName="My_Page";
        MobclickAgent.onPageStart(UMTatName);
        // When logged in, shows the user info, name, phone and a circle-cropped avatar, with the
        // default image when the avatar is empty or fails to load. When logged out, hides the
        // personal sections, shows the login prompt and resets the three counters to "0".
        if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)) {
            userInfoLayout.setVisibility(View.VISIBLE);
            userHomeText.setVisibility(View.VISIBLE);
            noLoginLayout.setVisibility(View.GONE);
            userAvatar.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.GONE);
            // realName fills the name line, while userName fills both the phone line and the
            // compact title.
            usernameText.setText((String) SPUtils.get(Constant.realName, ""));
            userPhoneText.setText((String) SPUtils.get(Constant.userName, ""));
            titleBarText.setText((String) SPUtils.get(Constant.userName, ""));
            String avatar = (String) SPUtils.get(Constant.Useravatar, "");
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(getContext()).load(avatar).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(getContext()))).into(userAvatar);
            } else {
                userAvatar.setImageResource(R.mipmap.txmoren);
            }
        } else {
            offlineSpaceLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);
            userAvatar.setImageResource(R.mipmap.txmoren);
            loginText.setVisibility(View.VISIBLE);
            noLoginLayout.setVisibility(View.VISIBLE);
            userAvatar.setVisibility(View.GONE);
            userHomeText.setVisibility(View.GONE);
            todayTimeText.setText("0");
            weekTimeText.setText("0");
            continuousTimeText.setText("0");
        }
        new StringBuilder().append("MyFragmentNewonResume").append(isVisibleToUser).append(mainActivity.currentBacgColor);
        // When visible, a stored login triggers loadUserInfo, and a logged-out user's title bar is
        // hidden so the status bar turns light grey. When not visible, the colour last saved in
        // mainActivity.currentBacgColor is reapplied.
        if (isVisibleToUser) {
            if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                loadUserInfo();
            } else {
                titleBarLayout.setVisibility(View.GONE);
            }
            if (titleBarLayout.getVisibility() == View.VISIBLE) {
                mainActivity.currentBacgColor = Color.parseColor("#FFFFFF");
                setAppStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
            } else {
                mainActivity.currentBacgColor = Color.parseColor("#F6F7F9");
                setAppStatusBarColor(getActivity(), Color.parseColor("#F6F7F9"));
            }
        }else {
            setAppStatusBarColor(getActivity(), mainActivity.currentBacgColor);
        }
    }

    /**
     * The guard is needed because EventBus throws when the same subscriber registers twice, and
     * onStart can run more than once per instance.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Message 0 triggers a full
     * reload, and every event, whatever its message, redraws the header from the stored login
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage() == 0) {
            getData();
        }
        if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)) {
            userInfoLayout.setVisibility(View.VISIBLE);
            userHomeText.setVisibility(View.VISIBLE);
            noLoginLayout.setVisibility(View.GONE);
            userAvatar.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.GONE);
            usernameText.setText((String) SPUtils.get(Constant.realName, ""));
            userPhoneText.setText((String) SPUtils.get(Constant.userName, ""));
            titleBarText.setText((String) SPUtils.get(Constant.userName, ""));
            String avatar = (String) SPUtils.get(Constant.Useravatar, "");
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(getContext()).load(avatar).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(getContext()))).into(userAvatar);
            } else {
                userAvatar.setImageResource(R.mipmap.txmoren);
            }
        } else {
            offlineSpaceLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);
            userAvatar.setImageResource(R.mipmap.txmoren);
            loginText.setVisibility(View.VISIBLE);
            noLoginLayout.setVisibility(View.VISIBLE);
            userAvatar.setVisibility(View.GONE);
            userHomeText.setVisibility(View.GONE);
            todayTimeText.setText("0");
            weekTimeText.setText("0");
            continuousTimeText.setText("0");
        }
    }

    /**
     * 设置屏幕透明度
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // Sets the activity window's alpha (0.0 transparent to 1.0 opaque) by reading its
        // attributes, changing alpha and applying them again. The value stays until it is set
        // again.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Records the hint and tries to load; the fetch still waits until onResume has run. On
     * becoming visible, it runs the notification reminder, shows the floating window if hidden,
     * picks the status bar colour from the title bar and redraws the header. Unlike onResume, a
     * logged-in user with no stored avatar keeps whatever image the avatar view already shows.
     * Becoming hidden only updates the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;
        loadDataIfVisible();

        if (isVisibleToUser) {
            checkNotificationReminder();
            if (FloatWindow.get() != null) {
                if (!FloatWindow.get().isShowing()){
                    FloatWindow.get().show();
                }
            }
            if (titleBarLayout.getVisibility() == View.VISIBLE) {
                mainActivity.currentBacgColor = Color.parseColor("#FFFFFF");
                setAppStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
            }else {
                mainActivity.currentBacgColor = Color.parseColor("#F6F7F9");
                setAppStatusBarColor(getActivity(), Color.parseColor("#F6F7F9"));
            }
            if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)) {
                userInfoLayout.setVisibility(View.VISIBLE);
                userHomeText.setVisibility(View.VISIBLE);
                noLoginLayout.setVisibility(View.GONE);
                userAvatar.setVisibility(View.VISIBLE);
                loginText.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.VISIBLE);
                usernameText.setText((String) SPUtils.get(Constant.realName, ""));
                userPhoneText.setText((String) SPUtils.get(Constant.userName, ""));
                titleBarText.setText((String) SPUtils.get(Constant.userName, ""));
                String avatar = (String) SPUtils.get(Constant.Useravatar, "");
                if (!TextUtils.isEmpty(avatar)) {
                    Glide.with(getContext()).load(avatar).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(getContext()))).into(userAvatar);
                }
            } else {
                offlineSpaceLayout.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.GONE);
                userAvatar.setImageResource(R.mipmap.txmoren);
                loginText.setVisibility(View.VISIBLE);
                noLoginLayout.setVisibility(View.VISIBLE);
                userAvatar.setVisibility(View.GONE);
                userHomeText.setVisibility(View.GONE);
                todayTimeText.setText("0");
                weekTimeText.setText("0");
                continuousTimeText.setText("0");
            }
        }
    }

    /**
     * Posts a share record with action, goodsId, mark and productId to the share-log endpoint and
     * ignores both outcomes.
     */
    public void shareLog(int action, int goodsId, String mark, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("goodsId", goodsId);
        map.put("mark", mark);
        map.put("productId", productId);

        RxHttpUtils.createApi(AndroidApi.class)
                .shareLog(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(final String resbody) {

                    }
                });
    }
    /**
     * 取消了拍照
     */
    @Override
    public void takeCancel() {
        // Callback for a cancelled photo capture: the base handling runs first, then a cancel
        // toast.
        super.takeCancel();
        ToastUtils.showToast("拍照取消");
    }

    /**
     * 获取照片失败
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // Callback for a failed capture: the base handling runs first, then a fixed toast that
        // does not show msg.
        super.takeFail(result, msg);
        ToastUtils.showToast("获取照片失败");
    }

    /**
     * 获取照片成功
     */
    @Override
    public void takeSuccess(TResult result) {
        // Callback for a successful capture; only the base handling runs, and nothing more is done
        // with the result here.
        super.takeSuccess(result);

    }
}

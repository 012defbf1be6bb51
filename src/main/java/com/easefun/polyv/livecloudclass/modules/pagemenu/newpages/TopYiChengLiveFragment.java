/*
 * Builds a live-course detail page inside a fragment. A JSON response is taken from the
 * "CourseList" argument when the view is created, or passed to setData later. Gson parses it, and
 * the result is spread over a list header, a top banner, a bottom action button and one of two
 * list adapters. Both loaders read liveClassDetail's status, so initData has to run before
 * onCreateView or setData. Taps open a share popup, send favourite or reminder requests through
 * RxHttpUtils, show an intro dialog or start the order screen. All requests carry one tag that
 * onDestroy cancels, and the fragment stays registered on EventBus from onStart to onDestroy.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newpages;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.BaseBean;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DaoDuActivity;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.EventBusTopBean;
import com.easefun.polyv.livecloudclass.modules.data.ScreenUtil;
import com.easefun.polyv.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBRefreshEvent;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.LiveIntroListAdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.LiveYiChengAdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newui.ZBLivePayOrderActivity;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newutils.TimeUtiles;
import com.easefun.polyv.livecloudclass.modules.widget.PullToRefreshRecyclerView;
import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The fragment is the refresh and load-more listener of its own recycler view. A refresh reruns
 * getData, but initView turns off both pull-refresh and load-more on that list.
 */
public class TopYiChengLiveFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * 直播状态
     */
    public static final String WATCH_STATUS_LIVE = "live";
    /**
     * 回放状态
     */
    public static final String WATCH_STATUS_PLAYBACK = "playback";
    /**
     * 等待状态
     */
    public static final String WATCH_STATUS_WAITING = "waiting";
    /**
     * 直播结束状态
     */
    public static final String WATCH_STATUS_END = "end";


    public static final String ARGUMENT_CLASS_DETAIL = "classDetail";
    /**
     * Room-list adapter. Both loaders set it to null first, so refreshYiChengUI builds a new one
     * and attaches it to the list on every load that reaches it.
     */
    LiveYiChengAdapter liveYiChengAdapter;
    ImageView iv_top;
    RelativeLayout rl_top;
    TextView tv_top;
    TextView tv_quanyi;
    /**
     * Status string copied from liveClassDetail on each load. When it equals WATCH_STATUS_LIVE,
     * one room in the room list is relabelled as live before the list is shown.
     */
    private String watchStatus;
    private PullToRefreshRecyclerView recyclerview;
    /**
     * Supplied by initData. getData and setData read its status before checking the response code,
     * so it must be set before either of them runs.
     */
    PolyvLiveClassDetailVO liveClassDetail;
    private TextView checktimes;
    private TextView tvAuthorName;
    private View view_bottom;
    private TextView contenttitle;
    /**
     * Preferences file "Toppps_Android", opened in initView. It holds the HASTIXING string that
     * ishaspermission appends to after adding a calendar event.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Started with the milliseconds left until dataBean's effTime. This happens on each load and
     * again in every onResume.
     */
    private CountdownView cv_countdown;
    /**
     * Data part of the last parsed response with code 200. It stays null until such a response
     * arrives. Several click handlers call getters on it directly, so they depend on a load having
     * succeeded first.
     */
    private TopLiveGoodsBean.DataBean dataBean;
    private TextView tvJianjie;
    private TextView tvHeadInfo;
    /**
     * Copied from dataBean's share block on each share tap. shareUrl reads them later, when a
     * platform is picked in the popup.
     */
    private String shareTitleV3, shareLinkV3, shareLogoV3, shareContentV3;
    private TextView tvDianji;
    private ImageView ivKebiao;
    /**
     * Current favourite state. The favourite tap sends like 0 when this is true and like 1 when it
     * is false. toShoucang changes it only after a 200 reply.
     */
    private boolean isLiked = false;
    /**
     * Taken from dataBean on each load. It is sent together with productId in both the favourite
     * request and the reminder request.
     */
    private int goodsId;
    /**
     * Reminder state from the response. When it is true, a tap on the reminder button sends the
     * request directly. reservationNotificationUser flips it after a 200 reply.
     */
    private boolean hasNotification;
    private TextView tv_countdown, tv_yaoqing;
    TextView tv_share;
    TextView tv_shoucang;
    /**
     * Taken from dataBean on each load. It is sent in the favourite and reminder requests and is
     * part of tiXing.
     */
    private int productId;
    private TextView tv_tixing;
    private LinearLayout ll_calendar;
    /**
     * productId and goodsId joined as text. When a calendar event is added, it is appended with a
     * ";" to the stored HASTIXING string.
     */
    private String tiXing;
    /**
     * Copied from dataBean on each load and read again in onResume. A value of 0 hides the
     * calendar row, and any other value shows it.
     */
    private int showCalendar;
    /**
     * HASTIXING value read in initView. ishaspermission reads it again after each write, so the
     * next append builds on the saved text.
     */
    private String hasTiXing;
    /**
     * The whole parsed response from the last load. Its code selects between filling the page,
     * staying silent for 911 or 401, and showing the message.
     */
    private TopLiveGoodsBean topLiveGLBean;
    private int type;
    private ImageView ivImag;
    /**
     * One list reused across loads. It is cleared, refilled and then handed to refreshYiChengUI,
     * whose item click reads the same list object at tap time.
     */
    private List<TopLiveGoodsBean.DataBean.RoomListBean> roomList = new ArrayList<>();
    public MyTopLoadingDialog loading_dialog;
    /**
     * Status code from the response. It picks the text and colours of tv_quanyi, and only the
     * values 2 and 6 let a tap on that button open the order screen.
     */
    private int goodsStatus;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_toplive_yicheng, container, false);
        // Views are looked up and listeners wired before getData runs, because getData writes
        // straight into those views.
        initView(inflate);
        isFirst = true;
        // getData reads the "CourseList" argument. If the arguments or liveClassDetail are
        // missing, the exception is caught inside getData and the header keeps its inflated
        // defaults.
        getData();

        return inflate;
    }

    /**
     * Share popup and its content view. goshare rebuilds both on each call, and backgroundAlpha
     * attaches its dismiss listener to whichever popup is current.
     */
    private PopupWindow popupWindow;
    private View popwview;
    private LinearLayout rl;
    /**
     * Passed to every ShareAction built in shareUrl. Only a cancelled share gives the user
     * feedback, as a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消了");

        }
    };

    /**
     * 说明          设置布局
     */
    private void goshare() {
        //1.设置contentView
        popwview = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        //2.设置布局中控件的点击事件
        TextView tvQQ = (TextView) popwview.findViewById(R.id.tv_qq);
        // goshare is reached only after a share tap has checked the login flag and copied a
        // non-empty link and title. The platform buttons can therefore call shareUrl at once.
        TextView tvWX = (TextView) popwview.findViewById(R.id.tv_wx);
        TextView tvPYQ = (TextView) popwview.findViewById(R.id.tv_pyq);
        TextView tvQxiao = (TextView) popwview.findViewById(R.id.tv_quxiao);
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each platform button first dismisses the popup, which runs the dismiss listener
                // set in backgroundAlpha and restores the window's alpha. It then shares to its
                // platform.
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);

            }
        });
        tvWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tvQxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses. The dismiss listener still resets the window's alpha to
                // 1.
                popupWindow.dismiss();

            }
        });
        //3.初始化PopupWindow
        initPopupWindow();
        // initPopupWindow must come first. It creates the PopupWindow that is shown here and that
        // backgroundAlpha reads on the next line.
        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity while the popup is open. The listener installed
        // inside backgroundAlpha brings it back to full opacity when the popup closes.
        backgroundAlpha(0.5f);
    }


    /**
     * 方法描述		初始化PopupWindow
     */
    private void initPopupWindow() {
        //1.创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(popwview, (ViewGroup.LayoutParams.MATCH_PARENT), ViewGroup.LayoutParams.WRAP_CONTENT);
        //2.设置焦点和动画
        popupWindow.setFocusable(true);
        // A focusable popup receives key events, so the back key closes it before it reaches the
        // activity.
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //3.设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // A translucent black ARGB colour, alpha 0xb0 of 0xff, fills the popup's background behind
        // its content.
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Finds the fragment views and the list header's views and wires each click listener. It sets
     * no data. Listeners read fields such as dataBean, goodsId and goodsStatus only when tapped,
     * so they see the values from the most recent load.
     */
    private void initView(View inflate) {
        // getActivity() is called directly here. initView runs only from onCreateView, when the
        // fragment is attached to an activity.
        sharedPreferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        hasTiXing = sharedPreferences.getString(Constant.HASTIXING, "");
        iv_top = inflate.findViewById(R.id.iv_top);
        rl_top = inflate.findViewById(R.id.rl_top);
        tv_top = inflate.findViewById(R.id.tv_top);
        recyclerview = inflate.findViewById(R.id.recyclerview);
        tv_shoucang = inflate.findViewById(R.id.tv_shoucang);
        tv_share = inflate.findViewById(R.id.tv_share);
        tv_quanyi = inflate.findViewById(R.id.tv_quanyi);
        view_bottom = inflate.findViewById(R.id.view_bottom);
        // The header is inflated without a parent and added to the recycler view further down. The
        // title, author, view count, countdown and reminder views are all inside it.
        View headView = getLayoutInflater().inflate(R.layout.head_yicheng_layout, null);
        ivImag = headView.findViewById(R.id.iv_imag);
        contenttitle = headView.findViewById(R.id.contenttitle);
        tvAuthorName = headView.findViewById(R.id.tv_author_name);
        checktimes = headView.findViewById(R.id.checktimes);
        ll_calendar = headView.findViewById(R.id.ll_calendar);
        tv_countdown = headView.findViewById(R.id.tv_countdown);
        cv_countdown = headView.findViewById(R.id.cv_countdown);
        tv_tixing = headView.findViewById(R.id.tv_tixing);
        tv_yaoqing = headView.findViewById(R.id.tv_yaoqing);
        // Same share flow as tv_share. It checks the stored login flag, then takes the share block
        // from dataBean, and opens the share popup only when both the link and the title are
        // non-empty.
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler acts only when AppUtils.isFastClick() returns true. Otherwise the
                // tap is ignored completely.
                if (AppUtils.isFastClick()) {
                    boolean isAlreadyLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (isAlreadyLogin) {
                        // dataBean is set only after a successful load. Before that, liveShare is
                        // treated as missing and the tap does nothing.
                        TopLiveGoodsBean.DataBean.LiveShareBean liveShare = dataBean == null ? null : dataBean.getLiveShare();
                        if (liveShare != null) {
                            shareContentV3 = liveShare.getShareContentV3();
                            shareTitleV3 = liveShare.getShareTitleV3();
                            shareLinkV3 = liveShare.getShareLinkV3();
                            shareLogoV3 = liveShare.getShareLogoV3();
                            // shareUrl needs both the link and the title. The logo and the content
                            // may still be empty at this point.
                            if (TextUtils.isEmpty(shareLinkV3) || TextUtils.isEmpty(shareTitleV3)) {
                                ToastUtils.showToast("暂不能分享");
                            } else {
                                goshare();
                            }
                        }
                    } else {
                        ToastUtils.showShort("请先登录");
                    }
                }

            }
        });
        // When a reminder is already on, the request is sent at once. Otherwise the notification
        // permission is checked first. If it is missing, a dialog is shown whose confirm button
        // asks for it, and the request is sent only after it is granted.
        tv_tixing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (hasNotification) {
                        reservationNotificationUser();

                    } else {

                        //通知栏管理权限
                        if (!XXPermissions.isGranted(getContext(), Permission.NOTIFICATION_SERVICE)) {

                            View dialogView = getLayoutInflater().inflate(R.layout.demolayout_dialog_tongzhi, null);
                            TextView tv_yes = dialogView.findViewById(R.id.tv_yes);
                            ImageView iv_close = dialogView.findViewById(R.id.iv_close);
                            AlertDialog builder = new AlertDialog.Builder(getContext(), R.style.style_dialog1).create();
                            // A touch outside does not close this dialog. The close icon and the
                            // result of the permission request dismiss it.
                            builder.setCanceledOnTouchOutside(false);
                            builder.show();
                            builder.getWindow().setGravity(Gravity.CENTER);
                            builder.getWindow().setContentView(dialogView);
                            // The width is 290 dp converted to pixels for this screen. The height
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                            int dp2Px = ScreenUtil.dp2Px(290, getContext());
                            builder.getWindow().setLayout(dp2Px, -2);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.dismiss();
                                }
                            });
                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    // When the permission is granted, the dialog closes, the
                                    // reminder request is sent and a success toast appears. When
                                    // it is denied, the dialog only closes and nothing is sent.
                                    XXPermissions.with(getContext()).permission(Permission.NOTIFICATION_SERVICE).request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            builder.dismiss();
                                            reservationNotificationUser();
                                            ToastUtils.showToast("获取通知栏权限成功");


                                        }

                                        @Override
                                        public void onDenied(@NonNull @NotNull List<String> permissions, boolean doNotAskAgain) {

                                                builder.dismiss();

                                        }
                                    });

                                }
                            });

                        } else {
                            reservationNotificationUser();
                        }
                    }


                }
            }
        });
        tvJianjie = headView.findViewById(R.id.tv_jianjie);
        tvHeadInfo = headView.findViewById(R.id.tv_head_info);
        tvDianji = headView.findViewById(R.id.tv_dianji);
        ivKebiao = headView.findViewById(R.id.iv_kebiao);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Pull-refresh and load-more are both off on this list, so the listener callbacks are not
        // triggered by user gestures here.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        // The header-count check keeps the header from being added a second time to this recycler
        // view.
        if (recyclerview.getHeadersCount() == 0) {
            recyclerview.addHeaderView(headView);
        }
        // Opens the full intro picture screen. The getter is called on dataBean directly, so this
        // relies on a load having set dataBean.
        tvDianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DaoDuActivity.class);
                intent.putExtra("guidePicture", dataBean.getProductIntroPic());
                startActivity(intent);

            }
        });
        // Builds a bottom dialog that lists dataBean's intro items under its own header. Every
        // exception is caught, including a null dataBean before the first load, and in that case
        // no dialog appears.
        tvJianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    View dialogView = getLayoutInflater().inflate(R.layout.hfdialog_zhuanti, null);
                    PullToRefreshRecyclerView ll_all = dialogView.findViewById(R.id.recyclerview);
                    ImageView iv_cancel = dialogView.findViewById(R.id.iv_close_dia);
                    //自定义Dialog
                    Dialog builder = DialogUtils.ShowDialog315(dialogView, getContext());
                    View listHeadView = getLayoutInflater().inflate(R.layout.zbhead_zhuanti_layout, null);
                    ImageView iv_daodu = listHeadView.findViewById(R.id.iv_daodu);
                    TextView tv_head_info = listHeadView.findViewById(R.id.tv_head_info);
                    TextView tv_dianji = listHeadView.findViewById(R.id.tv_dianji);
                    // Each part of the dialog header is shown only when its text or picture URL is
                    // non-empty. Otherwise it is hidden.
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tv_head_info.setVisibility(View.VISIBLE);
                        tv_head_info.setText("" + dataBean.getProductIntroDesc());
                    } else {
                        tv_head_info.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                        iv_daodu.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(dataBean.getProductIntroSmallPic()).into(iv_daodu);
                    } else {
                        iv_daodu.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroPic())) {
                        tv_dianji.setVisibility(View.VISIBLE);
                    } else {
                        tv_dianji.setVisibility(View.GONE);
                    }

                    iv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
                    List<TopLiveGoodsBean.DataBean.IntroListBean> introList = dataBean.getIntroList();
                    LiveIntroListAdapter liveIntroListAdapter = new LiveIntroListAdapter(getActivity(), introList, LayoutInflater.from(getActivity()));

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    ll_all.setLayoutManager(linearLayoutManager);
                    ll_all.setPullRefreshEnabled(false);
                    ll_all.setLoadMoreEnabled(false);
                    if (ll_all.getHeadersCount() == 0) {
                        ll_all.addHeaderView(listHeadView);
                    }
                    ll_all.setAdapter(liveIntroListAdapter);
                    liveIntroListAdapter.setOnitemClickLintener(new LiveIntroListAdapter.OnitemClick() {
                        @Override
                        public void onItemClick(int position) {

                            // The intro item is looked up at position minus one. For example,
                            // position 1 posts the video id of introList element 0, with index 0,
                            // as an EventBusTopBean.
                            EventBus.getDefault().post(new EventBusTopBean(introList.get(position - 1).getProductIntroVid(), "vedio", position - 1));


                        }
                    });
                    tv_dianji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), DaoDuActivity.class);
                            intent.putExtra("guidePicture", dataBean.getProductIntroPic());
                            startActivity(intent);

                        }
                    });
                    // The window is sized after show(). It fills the full width, uses a fixed
                    // height of 1700 pixels, sits at the bottom, and has its decor padding removed
                    // so it reaches the screen edges.
                    builder.show();
                    Window window = builder.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = 1700;
                    window.setAttributes(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The share button needs the stored login flag and a loaded share block. With an empty
        // link or title it only shows a toast. Otherwise it opens the share popup, and a user who
        // is not logged in gets a login toast.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    boolean isAlreadyLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (isAlreadyLogin) {
                        TopLiveGoodsBean.DataBean.LiveShareBean liveShare = dataBean == null ? null : dataBean.getLiveShare();
                        if (liveShare != null) {
                            shareContentV3 = liveShare.getShareContentV3();
                            shareTitleV3 = liveShare.getShareTitleV3();
                            shareLinkV3 = liveShare.getShareLinkV3();
                            shareLogoV3 = liveShare.getShareLogoV3();
                            if (TextUtils.isEmpty(shareLinkV3) || TextUtils.isEmpty(shareTitleV3)) {
                                ToastUtils.showToast("暂不能分享");
                            } else {
                                goshare();
                            }
                        }
                    } else {
                        ToastUtils.showShort("请先登录");
                    }
                }
            }
        });
        // Sends the opposite of the current favourite state. isLiked changes only when toShoucang
        // gets a 200 reply, so a failed request leaves the button as it was.
        tv_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (isLiked) {
                        toShoucang(goodsId, 0, productId);
                    } else {
                        toShoucang(goodsId, 1, productId);
                    }
                }

            }
        });
        tv_quanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    boolean isAlreadyLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (isAlreadyLogin) {
                        // Only goods statuses 2 and 6 start the order screen. For other statuses a
                        // logged-in tap does nothing.
                        if (goodsStatus == 2 || goodsStatus == 6) {
                            Intent intent = new Intent(getContext(), ZBLivePayOrderActivity.class);
                            //课程id
                            intent.putExtra("goodsIds", dataBean.getGoodsId() + "");
                            //订单类型
                            intent.putExtra("orderType", 1);
                            //价格规则id
                            intent.putExtra("priceId", 0);
                            //产品id
                            intent.putExtra("productId", dataBean.getProductId());
                            // The "tag" extra is set to "hide" only when a floating window exists
                            // and is currently showing.
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                intent.putExtra("tag", "hide");
                            }
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showToast("请先登录");
                    }
                }
            }
        });

    }

    /**
     * Parses the "CourseList" argument as a TopLiveGoodsBean and fills the page. Code 200 with
     * data fills every view, 911 and 401 change nothing, and any other code shows the response
     * message. Exceptions are caught and printed, so the views keep whatever was set up to the
     * failing step.
     */
    private void getData() {
        // Clearing both adapters makes refreshIntroUI and refreshYiChengUI take their creation
        // branch, so each load attaches a fresh adapter instead of reusing the old one.
        liveYiChengAdapter = null;
        liveIntroListAdapter = null;
        try {
            String courseList = getArguments().getString("CourseList");
            topLiveGLBean = new Gson().fromJson(courseList, TopLiveGoodsBean.class);
            // This is read before the response code is checked. A null liveClassDetail throws
            // here, and nothing below runs for this load.
            watchStatus = liveClassDetail.getStatus();

            if (topLiveGLBean.getCode() == 200) {
                dataBean = topLiveGLBean.getData();
                if (dataBean != null) {
                    hasNotification = dataBean.isHasNotification();
                    int isAgenda = dataBean.getIsAgenda();
                    contenttitle.setText(dataBean.getGoodsName() + "");
                    tvAuthorName.setText(dataBean.getAuthorName() + "");
                    checktimes.setText(dataBean.getWatchDesc() + "");
                    productId = dataBean.getProductId();
                    goodsId = dataBean.getGoodsId();
                    // The two ints are joined as text. For example, productId 3 and goodsId 4
                    // give "34".
                    tiXing = productId + "" + goodsId;
                    int isLike = dataBean.getIsLike();
                    // An isLike of 1 shows the favourited label, colour and selection. Any other
                    // value shows the plain state.
                    if (isLike == 1) {
                        isLiked = true;
                        tv_shoucang.setText("已收藏");
                        tv_shoucang.setTextColor(getResources().getColor(R.color.textf36A0C));
                        tv_shoucang.setSelected(true);
                    } else {
                        isLiked = false;
                        tv_shoucang.setText("收藏");
                        tv_shoucang.setTextColor(getResources().getColor(R.color.text666));
                        tv_shoucang.setSelected(false);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvJianjie.setVisibility(View.VISIBLE);
                    } else {
                        tvJianjie.setVisibility(View.GONE);
                    }
                    showCalendar = dataBean.getShowCalendar();
                    // A value of 0 hides the calendar row. Otherwise the calendar text is shown,
                    // and the countdown and reminder label are set only when effTime is non-empty.
                    if (showCalendar == 0) {
                        ll_calendar.setVisibility(View.GONE);
                    } else {
                        ll_calendar.setVisibility(View.VISIBLE);
                        tv_countdown.setText("" + dataBean.getCalendarTime());
                        if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                            long time = TimeUtiles.stringToDate(dataBean.getEffTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                            long time2 = System.currentTimeMillis();
                            // Milliseconds from now until effTime. For example, an effTime 90
                            // seconds ahead gives about 90000, and an effTime already past gives a
                            // negative number.
                            long gapCount = time - time2;
                            cv_countdown.start(gapCount);
                            // The reminder label is updated only inside this branch. When the
                            // calendar is hidden or effTime is empty, it keeps its previous text.
                            if (hasNotification) {
                                tv_tixing.setText("已开启提醒");
                                tv_tixing.setSelected(true);
                            } else {
                                tv_tixing.setText("开启直播提醒");
                                tv_tixing.setSelected(false);
                            }

                        }
                    }
                    // The top banner is shown only when the banner block has non-empty top text.
                    // With a null block, the banner's visibility is not touched in this load.
                    bottomTextInfo = dataBean.getTopBottomTextInfo();
                    if (bottomTextInfo != null) {
                        String topText = bottomTextInfo.getTopText();
                        if (!TextUtils.isEmpty(topText)) {
                            rl_top.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bottomTextInfo.getTopBgColor())) {
                                // Color.parseColor throws on a malformed colour. The layout's
                                // background is then kept and the setup continues.
                                try {
                                    // Color.parseColor throws on a malformed value. The inner try
                                    // catches that, keeps the layout's background and lets the
                                    // load go on.
                                    rl_top.setBackgroundColor(Color.parseColor(bottomTextInfo.getTopBgColor()));
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The text colour is applied only when the value contains "#". This
                            // parse is outside the inner try, so a malformed value throws to the
                            // method's catch and the rest of this load is skipped.
                            if (!TextUtils.isEmpty(bottomTextInfo.getTopColor()) && bottomTextInfo.getTopColor().contains("#")) {
                                tv_top.setTextColor(Color.parseColor(bottomTextInfo.getTopColor()));
                            }
                            // Plain text is set first. setDataColorForm then replaces it with the
                            // styled version, and if styling throws, the plain text stays.
                            tv_top.setText(bottomTextInfo.getTopText());
                            setDataColorForm(bottomTextInfo.getTopText(), tv_top, bottomTextInfo.getBoldColor());
                            tv_top.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The route URL is read from bottomTextInfo at tap time, so it
                                    // always follows the most recent load.
                                    AppLinksUtilZB.getlinkport(bottomTextInfo.getRouteUrl(), getContext());
                                }
                            });
                            iv_top.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The close icon only hides the banner. The next load makes it
                                    // visible again when top text is present.
                                    rl_top.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            rl_top.setVisibility(View.GONE);
                        }
                    }
                    // Sets the bottom button's text and colours for statuses below 2, and for 2,
                    // 5, 6 and 7. The values 3, 4 and anything above 7 leave the button as it was,
                    // and only status 5 shows view_bottom.
                    goodsStatus = dataBean.getGoodsStatus();


                    if (goodsStatus < 2) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgA1A1A1));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    } else if (goodsStatus == 2) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));

                    } else if (goodsStatus == 5) {
                        view_bottom.setVisibility(View.VISIBLE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.textfff));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.text666));
                    } else if (goodsStatus == 6) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgFE7700));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    } else if (goodsStatus == 7) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgA1A1A1));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    }


                    // This general intro text is set again by whichever of the three branches
                    // below runs. Each of them assigns tvHeadInfo's visibility.
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvHeadInfo.setVisibility(View.VISIBLE);
                        tvHeadInfo.setText("" + dataBean.getProductIntroDesc());
                    } else {
                        tvHeadInfo.setVisibility(View.GONE);
                    }
                    // The avatar is loaded only for a non-empty URL. With an empty one, ivImag
                    // keeps its current image.
                    if (!TextUtils.isEmpty(dataBean.getAuthorAvatar())) {
                        Glide.with(getContext()).load(dataBean.getAuthorAvatar()).into(ivImag);
                    }
                    // isAgenda 0 with isPoster 2 shows the intro list. isAgenda 0 with any other
                    // isPoster shows an empty room list. Any other isAgenda shows the rooms from
                    // the response.
                    if (isAgenda == 0) {
                        if (dataBean.getIsPoster() == 2) {

                            tvJianjie.setVisibility(View.GONE);
                            if (dataBean.getProductIntroDesc() != null && !TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                tvHeadInfo.setVisibility(View.VISIBLE);
                                tvHeadInfo.setText(dataBean.getProductIntroDesc() + "");
                            } else {
                                tvHeadInfo.setVisibility(View.GONE);
                            }
                            if (dataBean.getProductIntroSmallPic() != null && !TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                                ivKebiao.setVisibility(View.VISIBLE);
                                AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), ivKebiao);
                            } else {
                                ivKebiao.setVisibility(View.GONE);
                            }
                            if (dataBean.getProductIntroPic() != null && !TextUtils.isEmpty(dataBean.getProductIntroPic())) {
                                tvDianji.setVisibility(View.VISIBLE);
                            } else {
                                tvDianji.setVisibility(View.GONE);
                            }
                            // The intro list becomes the main list's content. Its click maps
                            // positions with an offset of one, like the intro dialog.
                            refreshIntroUI(dataBean.getIntroList());
                        } else {
                            ivKebiao.setVisibility(View.VISIBLE);
                            tvDianji.setVisibility(View.GONE);
                            tvHeadInfo.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                tvJianjie.setVisibility(View.VISIBLE);
                            } else {
                                tvJianjie.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                                AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), ivKebiao);
                            }
                            // The shared room list is emptied and handed to a new room adapter,
                            // which replaces whatever the list showed before.
                            roomList.clear();
                            refreshYiChengUI(roomList);
                        }
                    } else {

                        ivKebiao.setVisibility(View.GONE);
                        tvDianji.setVisibility(View.GONE);
                        tvHeadInfo.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                            tvJianjie.setVisibility(View.VISIBLE);
                        } else {
                            tvJianjie.setVisibility(View.GONE);
                        }
                        roomList.clear();
                        // If getRoomList() returns null, addAll throws and the method's catch
                        // absorbs it, so no room adapter is set.
                        roomList.addAll(dataBean.getRoomList());
                        // With an empty room list, no adapter is set in this load, and the
                        // recycler view keeps the adapter it already had.
                        if (roomList.size() > 0) {
                            // equals is called on watchStatus itself, so the status read from
                            // liveClassDetail must be non-null here.
                            if (watchStatus.equals(WATCH_STATUS_LIVE)) {
                                // Only the first room whose status is 1 or 2 is set to 2 and
                                // labelled live. For statuses [3, 1, 1], index 1 becomes 2 and
                                // index 2 stays 1.
                                for (int i = 0; i < roomList.size(); i++) {
                                    if (roomList.get(i).getStatus() == 1 || roomList.get(i).getStatus() == 2) {
                                        roomList.get(i).setStatus(2);
                                        roomList.get(i).setBtnName("直播中");
                                        break;
                                    }
                                }


                            }

                            refreshYiChengUI(roomList);
                        }

                    }
                }
            } else if (topLiveGLBean.getCode() == 911 || topLiveGLBean.getCode() == 401) {

            } else {
                // Codes other than 200, 911 and 401 show the response message as a toast. 911 and
                // 401 pass without any feedback.
                ToastUtils.showToast(topLiveGLBean.getMsg());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Intro adapter. Like the room adapter, it is reset to null at the start of each load.
     */
    LiveIntroListAdapter liveIntroListAdapter;
    /**
     * Banner block from the last load. The banner's click listener reads the route URL from it
     * when tapped.
     */
    private TopLiveGoodsBean.DataBean.TopBottomTextInfoDTO bottomTextInfo;

    /**
     * Attaches a new intro adapter when none exists and ends any load-more or refresh state. When
     * an adapter already exists, it only ends those states and calls notifyDataSetChanged after a
     * refresh.
     */
    private void refreshIntroUI(List<TopLiveGoodsBean.DataBean.IntroListBean> introList) {

        if (liveIntroListAdapter == null) {
            liveIntroListAdapter = new LiveIntroListAdapter(getContext(), introList, LayoutInflater.from(getActivity()));

            recyclerview.setAdapter(liveIntroListAdapter);
            liveIntroListAdapter.setOnitemClickLintener(new LiveIntroListAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Uses the introList passed to this call, with one subtracted from the
                    // position. For example, position 3 posts the video id of element 2 with index
                    // 2.
                    EventBus.getDefault().post(new EventBusTopBean(introList.get(position - 1).getProductIntroVid(), "vedio", position - 1));

                }
            });
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    liveIntroListAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Same pattern as refreshIntroUI, but for rooms. The room list object passed in is kept by the
     * adapter and read by the click handler at tap time.
     */
    private void refreshYiChengUI(List<TopLiveGoodsBean.DataBean.RoomListBean> listBeans) {
        if (liveYiChengAdapter == null) {
            liveYiChengAdapter = new LiveYiChengAdapter(listBeans, LayoutInflater.from(getContext()), getActivity());

            recyclerview.setAdapter(liveYiChengAdapter);
            liveYiChengAdapter.setOnitemClickLintener(new LiveYiChengAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // The position is used as the index without any offset, unlike the intro list
                    // clicks.
                    int status = listBeans.get(position).getStatus();

                    // Status 1 shows the start time. Statuses 3 and 4 show the same replay
                    // message. Other statuses, such as 2 after the live relabelling, show nothing
                    // here.
                    if (status == 1) {
                        ToastUtils.showShort("直播暂未开始，开始时间：\n" + listBeans.get(position).getEffTime());

                    } else if (status == 3) {

                        ToastUtils.showShort("回放上架中,暂不能观看");
                    } else if (status == 4) {

                        ToastUtils.showShort("回放上架中,暂不能观看");

                    }

                }
            });
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {

            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    liveYiChengAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Sends goodsId and productId to the reminder endpoint. The same request is sent when the
     * reminder is on and when it is off. The local flag and label change only when the parsed
     * reply has code 200, other codes change nothing, and a transport error shows its message.
     */
    private void reservationNotificationUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        // The observer's tag comes from setTag below. onDestroy passes the same string to
        // RxHttpUtils.cancel.
        RxHttpUtils.createApi(AndroidApi.class).reservationNotificationUser(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 200) {
                        // A 200 reply inverts the flag. For example, true becomes false, and the
                        // label goes back to the prompt text with the button unselected.
                        hasNotification = !hasNotification;
                        if (hasNotification) {
                            ToastUtils.showToast("已开启提醒");
                            tv_tixing.setText("已开启提醒");
                            tv_tixing.setSelected(true);
                        } else {
                            ToastUtils.showToast("已取消提醒");
                            tv_tixing.setText("开启直播提醒");
                            tv_tixing.setSelected(false);


                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected String setTag() {
                // This must match the string passed to RxHttpUtils.cancel in onDestroy. Otherwise
                // this request is not among those cancelled there.
                return "取消网络请求TopYiChengLiveFragment";
            }
        });
    }


    /**
     * Removes every "#" from desc and colours each piece that sat between two "#" marks in
     * boldColor. The matcher runs over the original text, while desc1 loses one piece's marks per
     * match, so indexOf gives the start in the stripped text. Example: "#a#x#b#" gives "axb". The
     * first match spans 0..1, then desc1 is "ax#b#", so "#b#" sits at 2 and spans 2..3.
     */
    private void setDataColorForm(String desc, TextView tv_top_info, String boldColor) {
        try {

            // Text without "#" is set unchanged. A single unmatched "#", as in "a#b", is still
            // removed, giving "ab" with no coloured span.
            if (desc.contains("#")) {
                String substring = desc.replace("#", "");
                String desc1 = desc;
                SpannableString spannableString = new SpannableString(substring);
                // The lazy "+?" ends each match at the next "#". For example, "#a#b#" matches only
                // "#a#", and the final "#" is dropped without colouring "b".
                Pattern patten = Pattern.compile("(#.+?#)");
                Matcher matcher = patten.matcher(desc1);
                while (matcher.find()) {
                    String var = matcher.group(0);
                    int index = desc1.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // quote and quoteReplacement make the piece match and insert literally, so
                    // characters such as "$" or "." inside it are not read as regex syntax.
                    desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    // A null or malformed boldColor throws here. The catch prints it before
                    // setText runs, so the TextView keeps the text it had before this call.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(boldColor)), index, index + realVar.length(), 0);//设置指定位置文字颜色

                }
                tv_top_info.setText(spannableString);
            } else {
                tv_top_info.setText(desc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends like 1 to add a favourite and 0 to remove one for the given goods and product. A 200
     * reply sets isLiked and the button to match like. 401 replies pass silently, other codes show
     * their message, and transport errors are ignored.
     */
    private void toShoucang(int goodsId, int like, int productId) {
        HashMap<String, Integer> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("goodsId", goodsId);
        stringObjectHashMap.put("like", like);
        stringObjectHashMap.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).Shoucang(stringObjectHashMap).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String response) {
                ShoucangBean shoucangBean = new Gson().fromJson(response, ShoucangBean.class);
                if (shoucangBean.getCode() == 200) {
                    // A 200 reply also writes true to the stored login flag that the share and
                    // order taps read.
                    SPUtils.put(Constant.IsAlreadyLogin, true);
                    try {
                        ToastUtils.showToast(shoucangBean.getMsg());
                        if (like == 0) {
                            isLiked = false;
                            tv_shoucang.setText("收藏");
                            // getContext() can be null when the reply arrives after the fragment
                            // is detached. The colour is then skipped, but the text and selection
                            // still change.
                            if (getContext() != null) {
                                tv_shoucang.setTextColor(getContext().getResources().getColor(R.color.text666));
                            }
                            tv_shoucang.setSelected(false);
                        } else {
                            isLiked = true;
                            tv_shoucang.setText("已收藏");
                            if (getContext() != null) {
                                tv_shoucang.setTextColor(getContext().getResources().getColor(R.color.textf36A0C));
                            }
                            tv_shoucang.setSelected(true);
                        }
                    } catch (Resources.NotFoundException e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }

                } else {

                    // A 401 reply shows nothing. Any other non-200 code shows the response message
                    // as a toast.
                    if (shoucangBean.getCode() == 401) {
                    } else {
                        ToastUtils.showToast(shoucangBean.getMsg());
                    }
                }


            }

            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected String setTag() {
                return "取消网络请求TopYiChengLiveFragment";
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean visible = getUserVisibleHint();

    }


    private void updateWatchStatus(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            if (WATCH_STATUS_LIVE.equals(message)) {
                if (roomList.size() > 0) {
                    if (message.equals(WATCH_STATUS_LIVE)) {
                        for (int i = 0; i < roomList.size(); i++) {
                            if (roomList.get(i).getStatus() == 1 || roomList.get(i).getStatus() == 2) {
                                roomList.get(i).setStatus(2);
                                roomList.get(i).setBtnName("直播中");
                                break;
                            }
                        }


                    }

                    liveYiChengAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent event) {
        if (event.getMessage() == 13 || event.getMessage() == 15) {

        } else if (event.getMessage() == 33) {

        }


    }

    boolean isFirst = false;

    /**
     * Unregisters from EventBus and cancels the requests made with this fragment's tag. The tag
     * string must match the one returned by both observers' setTag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, so this check also covers a fragment that is destroyed
        // without ever having started.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求TopYiChengLiveFragment");

    }


    /**
     * Sets the activity window's alpha to bgAlpha and adds FLAG_DIM_BEHIND. It also gives
     * popupWindow a dismiss listener that sets the alpha back to 1. popupWindow must already
     * exist, which is why goshare calls this after initPopupWindow and showAtLocation.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The window attributes are read again when the popup closes, so the reset uses
                // the activity the fragment is attached to at that moment.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }



    @Override
    public void onRecyclerViewLoadMore() {
    }

    /**
     * A refresh parses the same argument JSON again. It redraws the page from that stored text and
     * does not fetch anything new.
     */
    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }

    /**
     * Opens the system app-details settings screen for this package. FLAG_ACTIVITY_NEW_TASK lets
     * the intent start from a context that is not an activity.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
        localIntent.setData(uri);
        context.startActivity(localIntent);
    }

    /**
     * Builds a web share from the link, title, logo and content copied by the last share tap. It
     * sends the share to the given platform with shareListener as the callback. With an empty link
     * or title nothing is sent, and any exception shows the cannot-share toast.
     */
    public void shareUrl(SHARE_MEDIA mBuilder) {
        try {
            if (!(TextUtils.isEmpty(shareLinkV3) || TextUtils.isEmpty(shareTitleV3))) {
                UMWeb web = new UMWeb(shareLinkV3);
                web.setTitle(shareTitleV3);//标题
                web.setThumb(new UMImage(getContext(), R.drawable.top1));
                web.setThumb(new UMImage(getContext(), shareLogoV3));  //缩略图
                web.setDescription(shareContentV3);//描述

                new ShareAction(getActivity())
                        .withMedia(web)

                        .setPlatform(mBuilder)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * Must be called before onCreateView or setData, because both loaders read this object's
     * status on their first steps.
     */
    public void initData(final PolyvLiveClassDetailVO liveClassDetail) {

        this.liveClassDetail = liveClassDetail;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only when not already registered, because onStart can run many times while
        // onDestroy runs once. EventBus throws if the same subscriber is registered twice.
        if (EventBus.getDefault().isRegistered(this)) {

        } else {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Restarts the countdown from the current time each time the fragment resumes, using the last
     * loaded dataBean, so the remaining time is recomputed after a pause. Before any load,
     * showCalendar is 0 and the row stays hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (showCalendar == 0) {
                ll_calendar.setVisibility(View.GONE);
            } else {
                ll_calendar.setVisibility(View.VISIBLE);
                // If dataBean is null at this point, the getter throws and the try catches it,
                // leaving the calendar row visible with its old text.
                tv_countdown.setText("" + dataBean.getCalendarTime());
                if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                    long time = TimeUtiles.stringToDate(dataBean.getEffTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                    long time2 = System.currentTimeMillis();
                    long gapCount = time - time2;
                    cv_countdown.start(gapCount);
                    if (hasNotification) {
                        tv_tixing.setText("已开启提醒");
                        tv_tixing.setSelected(true);
                    } else {
                        tv_tixing.setText("开启直播提醒");
                        tv_tixing.setSelected(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fills the page from JSON passed in by the caller, using the same steps and branches as
     * getData. This lets new data replace the argument's data. liveClassDetail must already be
     * set, because its status is read before the code check.
     */
    public void setData(String message) {
        liveYiChengAdapter = null;
        liveIntroListAdapter = null;
        try {
            String courseList = message;
            topLiveGLBean = new Gson().fromJson(courseList, TopLiveGoodsBean.class);
            // Same precondition as in getData. A null liveClassDetail throws here, and the whole
            // update is skipped.
            watchStatus = liveClassDetail.getStatus();

            if (topLiveGLBean.getCode() == 200) {
                dataBean = topLiveGLBean.getData();
                if (dataBean != null) {
                    int isAgenda = dataBean.getIsAgenda();
                    contenttitle.setText(dataBean.getGoodsName() + "");
                    tvAuthorName.setText(dataBean.getAuthorName() + "");
                    checktimes.setText(dataBean.getWatchDesc() + "");
                    productId = dataBean.getProductId();
                    goodsId = dataBean.getGoodsId();
                    hasNotification = dataBean.isHasNotification();

                    tiXing = productId + "" + goodsId;
                    int isLike = dataBean.getIsLike();
                    if (isLike == 1) {
                        isLiked = true;
                        tv_shoucang.setText("已收藏");
                        tv_shoucang.setTextColor(getResources().getColor(R.color.textf36A0C));
                        tv_shoucang.setSelected(true);
                    } else {
                        isLiked = false;
                        tv_shoucang.setText("收藏");
                        tv_shoucang.setTextColor(getResources().getColor(R.color.text666));
                        tv_shoucang.setSelected(false);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvJianjie.setVisibility(View.VISIBLE);
                    } else {
                        tvJianjie.setVisibility(View.GONE);
                    }
                    showCalendar = dataBean.getShowCalendar();

                    if (showCalendar == 0) {
                        ll_calendar.setVisibility(View.GONE);
                    } else {
                        ll_calendar.setVisibility(View.VISIBLE);
                        tv_countdown.setText("" + dataBean.getCalendarTime());
                        if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                            long time = TimeUtiles.stringToDate(dataBean.getEffTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                            long time2 = System.currentTimeMillis();
                            long gapCount = time - time2;

                            cv_countdown.start(gapCount);
                            if (hasNotification) {
                                tv_tixing.setText("已开启提醒");
                                tv_tixing.setSelected(true);
                            } else {
                                tv_tixing.setText("开启直播提醒");
                                tv_tixing.setSelected(false);
                            }

                        }
                    }
                    bottomTextInfo = dataBean.getTopBottomTextInfo();
                    if (bottomTextInfo != null) {
                        String topText = bottomTextInfo.getTopText();

                        if (!TextUtils.isEmpty(topText)) {
                            rl_top.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bottomTextInfo.getTopBgColor())) {
                                try {
                                    rl_top.setBackgroundColor(Color.parseColor(bottomTextInfo.getTopBgColor()));
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(bottomTextInfo.getTopColor()) && bottomTextInfo.getTopColor().contains("#")) {
                                // As in getData, this text-colour parse is outside the inner try,
                                // so a malformed value ends the update at this point.
                                tv_top.setTextColor(Color.parseColor(bottomTextInfo.getTopColor()));
                            }
                            tv_top.setText(bottomTextInfo.getTopText());
                            setDataColorForm(bottomTextInfo.getTopText(), tv_top, bottomTextInfo.getBoldColor());
                            tv_top.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppLinksUtilZB.getlinkport(bottomTextInfo.getRouteUrl(), getContext());

                                }
                            });
                            iv_top.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    rl_top.setVisibility(View.GONE);

                                }
                            });
                        } else {
                            rl_top.setVisibility(View.GONE);

                        }
                    }
                    // Same status-to-colour mapping as getData. The statuses 3, 4 and anything
                    // above 7 leave the bottom button unchanged.
                    goodsStatus = dataBean.getGoodsStatus();

                    if (goodsStatus < 2) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgA1A1A1));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));

                    } else if (goodsStatus == 2) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));

                    } else if (goodsStatus == 5) {
                        view_bottom.setVisibility(View.VISIBLE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.textfff));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.text666));

                    } else if (goodsStatus == 6) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgFE7700));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    } else if (goodsStatus == 7) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText(dataBean.getGoodsStatusDesc() + "");
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgA1A1A1));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvHeadInfo.setVisibility(View.VISIBLE);
                        tvHeadInfo.setText("" + dataBean.getProductIntroDesc());
                    } else {
                        tvHeadInfo.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dataBean.getAuthorAvatar())) {
                        Glide.with(getContext()).load(dataBean.getAuthorAvatar()).into(ivImag);
                    }
                    // Same three-way choice as getData: the intro list, an empty room list, or the
                    // rooms from the response.
                    if (isAgenda == 0) {
                        if (dataBean.getIsPoster() == 2) {
                            tvJianjie.setVisibility(View.GONE);
                            if (dataBean.getProductIntroDesc() != null && !TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                tvHeadInfo.setVisibility(View.VISIBLE);
                                tvHeadInfo.setText(dataBean.getProductIntroDesc() + "");
                            } else {
                                tvHeadInfo.setVisibility(View.GONE);
                            }
                            if (dataBean.getProductIntroSmallPic() != null && !TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                                ivKebiao.setVisibility(View.VISIBLE);
                                AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), ivKebiao);
                            } else {
                                ivKebiao.setVisibility(View.GONE);
                            }
                            if (dataBean.getProductIntroPic() != null && !TextUtils.isEmpty(dataBean.getProductIntroPic())) {
                                tvDianji.setVisibility(View.VISIBLE);
                            } else {
                                tvDianji.setVisibility(View.GONE);
                            }
                            refreshIntroUI(dataBean.getIntroList());
                        } else {
                            ivKebiao.setVisibility(View.VISIBLE);
                            tvDianji.setVisibility(View.GONE);
                            tvHeadInfo.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                tvJianjie.setVisibility(View.VISIBLE);
                            } else {
                                tvJianjie.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                                AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), ivKebiao);
                            }
                            roomList.clear();
                            refreshYiChengUI(roomList);
                        }
                    } else {
                        ivKebiao.setVisibility(View.GONE);
                        tvDianji.setVisibility(View.GONE);
                        tvHeadInfo.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                            tvJianjie.setVisibility(View.VISIBLE);
                        } else {
                            tvJianjie.setVisibility(View.GONE);
                        }
                        roomList.clear();
                        roomList.addAll(dataBean.getRoomList());
                        if (roomList.size() > 0) {
                            // As in getData, only the first room with status 1 or 2 is marked
                            // live, and only when watchStatus is "live".
                            if (watchStatus.equals(WATCH_STATUS_LIVE)) {
                                for (int i = 0; i < roomList.size(); i++) {
                                    if (roomList.get(i).getStatus() == 1 || roomList.get(i).getStatus() == 2) {
                                        roomList.get(i).setStatus(2);
                                        roomList.get(i).setBtnName("直播中");
                                        break;
                                    }
                                }


                            }

                            refreshYiChengUI(roomList);
                        }

                    }
                }
            } else if (topLiveGLBean.getCode() == 911 || topLiveGLBean.getCode() == 401) {

            } else {
                // Codes other than 200, 911 and 401 show the response message. 911 and 401 leave
                // the page as it was.
                ToastUtils.showToast(topLiveGLBean.getMsg());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With both calendar permissions granted, it adds a calendar event named after the goods,
     * running from effTime to expTime, and records tiXing when the insert succeeds. Without them
     * it shows DialogUtils' permission dialog and adds nothing.
     */
    public void ishaspermission() {
        if (XXPermissions.isGranted(getContext(), Permission.READ_CALENDAR, Permission.WRITE_CALENDAR)) {
            long effTimeL = TimeUtiles.dateToMillis(dataBean.getEffTime());
            long expTimeL = TimeUtiles.dateToMillis(dataBean.getExpTime());
            AppUtils.checkAndAddCalendarAccount(getContext());
            boolean added = AppUtils.insertCalendarEvent(getContext(), dataBean.getGoodsName(), "前往“TOP论坛”APP观看", effTimeL, expTimeL, 30);
            if (added) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Appends tiXing and ";" to the stored text. For example, "" and "34" give "34;",
                // and a later "56" gives "34;56;". Appending the same value twice stores it twice.
                edit.putString(Constant.HASTIXING, hasTiXing + tiXing + ";");
                // commit writes before returning. The next line then reloads hasTiXing, so a later
                // append starts from the saved text.
                edit.commit();
                hasTiXing = sharedPreferences.getString(Constant.HASTIXING, "");
                // The label is set to the enabled text only when the view exists. The toast is
                // shown in either case.
                if (tv_tixing != null) {
                    tv_tixing.setSelected(true);
                    tv_tixing.setText("直播提醒已开启");

                }
                ToastUtils.showToast("日历提醒添加成功");


            }

        } else {
            // Without both calendar permissions, no event is added. The dialog lists READ_CALENDAR
            // and WRITE_CALENDAR with the reason text.
            DialogUtils.DialogPerssion(getActivity(), getContext(), "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
        }
    }
}

/*
 * Shows one product's live-course package page: it loads the package, fills a header and a session
 * list, and opens the matching player when a session is tapped. onCreateView calls initView, which
 * calls getData. A successful getData stores the shared `data`, rebuilds the tabs, refills
 * livingList and calls setupAdapter. The tab, item and bottom-button handlers all read `data` and
 * the view fields, so they depend on at least one successful load. Buying goes loadCoursePrice →
 * showCoursePriceDialog → PayOrderActivity, while pull-to-refresh and the EventBus handlers re-run
 * getData. Live sessions open through loginAndLaunch and recorded ones mostly through
 * openPlayback.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DaoDuActivity;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.ShuaXin;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBRefreshEvent;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.bean.TopLiveCourseBean;
import com.mivovia.top.framework.client.bean.TopLiveGLBean;
import com.mivovia.top.framework.client.palybackdianbo.HFDBPlayerActivity;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult;
import com.pelrinex.livescenes.feature.login.PLVPlaybackLoginResult;
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to pull-to-refresh on its own list and to clicks on the three bottom buttons (rights,
 * collect, service), which onClick tells apart by view id.
 */
public class TopLiveFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private boolean initialized = false;
    /**
     * Read once from the "productId" argument in onCreateView and sent with the package, price,
     * purchase and collect requests. Bundle.getInt yields 0 when the key is absent.
     */
    private int productId;
    private int pageIndex = 1;
    private boolean loadingMore = false;
    private int pageNum = 1;
    private TopLiveAdapter adapter;        // 这个Fragment对应的adapter
    private PullToRefreshRecyclerView recyclerView;    // 这个Fragment对应的recyelerview
    private SharedPreferences preferences;
    private LinearLayout emptyLayout, alertLayout;
    private TextView emptyText, alertText;
    /**
     * Last parsed page reply, overwritten on every getData success.
     */
    private TopLiveGLBean response;
    /**
     * Package data from the latest code-200 reply. The tab listener, the intro dialog, the banner
     * click and the rights button all read it when they run, so they follow the newest load.
     */
    private TopLiveGLBean.DataBean data;
    /**
     * Handed to each new TopLiveAdapter and refilled in place (clear, then addAll) before the
     * adapter is rebuilt, so positions reported by the adapter index straight into it.
     */
    List<TopLiveGLBean.DataBean.LivingListBean> livingList = new ArrayList<>();    // 当前页面对应的数据
    /**
     * Created once in initView and given to the scheduler transformer in getData; both getData
     * callbacks hide it.
     */
    public MyTopLoadingDialog loading_dialog;
    private View bottomView;
    /**
     * goodsId, roomId and replayType are overwritten from the tapped list item and then passed to
     * the launch helpers, so they always describe the last tapped session.
     */
    private int goodsId;
    private int roomId;
    /**
     * One listener shared by every tab that addTab creates. It is built in the constructor but
     * touches `data` and the views only when a tab is clicked.
     */
    private View.OnClickListener tabClickListener;
    LinearLayout tabLayout;
    /**
     * Mirrors the collect button. It is set from isLike in getData and after a code-200 toShoucang
     * reply, and onClick uses it to decide whether to send like 0 or 1.
     */
    private boolean collected = false;
    TextView collectText;
    TextView rightsText;
    TextView serviceText;
    private TextView titleText, introText, countText, authorText;
    private ImageView playImage;
    private ImageView tagImage;

    private ImageView infoImage;
    /**
     * Live-preview block of the latest reply. When it is null the preview status counts as 0 and
     * the preview views are left as they were.
     */
    private TopLiveGLBean.DataBean.ProductsGoodsTopLiveBean productGoods;
    private int replayType;
    /**
     * playCountDesc and playCount change only when productGoods is present. A later reply without
     * it still uses the previous values for the count text and for the bottomLayout rule.
     */
    private String playCountDesc;
    private int playCount;
    private RelativeLayout bottomLayout;
    /**
     * Titles of the tabs added by the last successful load, in tab order, cleared before the tabs
     * are rebuilt.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Holds the tab most recently inflated by addTab.
     */
    private LinearLayout tabItem;

    /**
     * Only wires tabClickListener; everything that listener reads is filled in later by initView
     * and getData.
     */
    public TopLiveFragment() {
        // Required empty public constructor
        tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tab tags are the Integer positions set by addTab, read back through
                    // toString. A tag that fails to parse ends the click in the catch below
                    // without touching the list.
                    Integer tabPosition = Integer.valueOf(v.getTag().toString());
                    LinearLayout tabLayout = (LinearLayout) v.getParent();
                    int childCount = tabLayout.getChildCount();
                    // Selects exactly the clicked tab by matching stored tags rather than child
                    // indexes. With no playback tab, tag 2 sits at child index 1.
                    for (int i = 0; i < childCount; i++) {
                        View tab = tabLayout.getChildAt(i);
                        Integer tabIndex = Integer.valueOf(tab.getTag().toString());
                        if (tabIndex == tabPosition) {
                            tab.setSelected(true);
                        } else {
                            tab.setSelected(false);
                        }
                    }

                    //调接口，改变列表
                    livingList.clear();
                    List<TopLiveGLBean.DataBean.LivingListBean> tabItems;
                    // Maps tag to list: 0 gives the living list; 1 gives the playback list when
                    // playbackCount > 0, otherwise the free list; any other tag gives the free
                    // list. With playbackCount 3 and freeLivingCount 2, tags 0, 1 and 2 show the
                    // living, playback and free lists.
                    if (tabPosition == 0) {
                        tabItems = data.getLivingList();
                    } else if (tabPosition == 1) {
                        if (data.getPlaybackCount() > 0) {
                            tabItems = data.getPlaybackList();
                        } else {
                            tabItems = data.getFreeLivingList();
                        }
                    } else {
                        tabItems = data.getFreeLivingList();
                    }

                    if (tabItems.size() > 0) {
                        livingList.clear();
                        emptyLayout.setVisibility(View.GONE);
                        livingList.addAll(tabItems);
                        // Nulling adapter makes setupAdapter take its creation branch, attaching a
                        // fresh TopLiveAdapter over the refilled livingList instead of only ending
                        // refresh state.
                        adapter = null;
                        setupAdapter();
                    } else {
                        // tabItems is empty here, so livingList stays empty. The empty layout is
                        // shown only after the adapter has been rebuilt.
                        livingList.addAll(tabItems);
                        adapter = null;
                        setupAdapter();
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("暂无直播课程");
                    }
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * Inflates one tab, tags it with its position for tabClickListener, pre-selects position 0 and
     * adds it with weight 1 so all tabs split the row equally; three tabs get a third each.
     * Returns the tab, which is also kept in tabItem.
     */
    private LinearLayout addTab(int position, String title, LinearLayout tabLayout) {
        tabItem = (LinearLayout) View.inflate(getContext(), R.layout.layout_tab_item, null);
        tabItem.setOnClickListener(tabClickListener);
        tabItem.setTag(new Integer(position));

        TextView itemName = tabItem.findViewById(R.id.tv_tab_title);
        itemName.setText(title);
        if (position == 0) {
            tabItem.setSelected(true);
        }
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        llp.weight = 1;
        tabLayout.addView(tabItem, llp);
        return tabItem;
    }

    /**
     * Reports a view of the preview recording by sending goodsId as the string field guideId. Both
     * callbacks are empty, so a failure is silent and nothing on screen waits for the reply.
     */
    private void addWatchCount2(int goodsId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("guideId", goodsId + "");
        RxHttpUtils.createApi(AndroidApi.class)
                .addWatchCount(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String e) {
                    }

                    @Override
                    protected void onSuccess(String json) {
                    }
                });
    }

    /**
     * Logs in to the live SDK for one channel and opens the cloud-class live screen. On success
     * the account is stored with setupAccount, and the screen gets the user's id, name and avatar
     * from SPUtils plus the given product, room, goods, replay type and type. A launch failure or
     * an unsupported channel type shows a toast. On login failure the SDK message is shown and
     * logged.
     */
    private void loginAndLaunch(
            Context context,
            Activity activity,
            String userId,
            String loginToken,
            String channelId,
            String watchPassword,
            String appId,
            int productId,
            int roomId,
            int goodsId,
            int replayType,
            int type
    ) {
        try {
            // Stops the app-level player and hides the floating window before launching. Errors
            // here are printed and ignored so the login still runs.
            MyApplication.getInstance().setPlayTag(false);
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            MyApplication.getInstance().closePlay();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog is never shown, so dismissing it does not fire its listener; each
        // login callback destroys the login manager itself.
        IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();
        PLVLiveScene liveScene = PLVLiveScene.CLOUDCLASS;// 场景类型固定为云课堂
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在登录中，请稍等...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loginManager.destroy();
            }
        });

        // Argument order is appId, token, user id, channel; the callers in this class pass the
        // account constants from Constant, not the signed-in user's values.
        loginManager.loginLiveNew(appId, loginToken, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                loginManager.destroy();
                // 写入账号信息
                PLVLiveChannelConfigFiller.setupAccount(userId, appId, loginToken);
                // 启动观看页面
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                switch (liveScene) {
                    case CLOUDCLASS:
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            // SPUtils falls back to 0 for the user id and to empty strings for
                            // name and avatar, and those defaults are what the screen receives
                            // when they are missing.
                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(activity, channelId, channelType, SPUtils.get(Constant.userid, 0) + "", (String) SPUtils.get(Constant.realName, ""), (String) SPUtils.get(Constant.Useravatar, ""), productId, roomId, goodsId, replayType, type, true);
                            if (!launchResult.isSuccess()) {
                                ToastUtils.showToast(launchResult.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showToast("云课堂场景仅支持三分屏和纯视频频道类型");
                        }
                        break;
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                loginManager.destroy();
                // Concatenating with "" turns a null errorMsg into the text "null" instead of
                // throwing.
                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg + "");
                PLVCommonLog.e("", "loginLive onLoginFailed:" + e.getMessage());
            }
        });
    }

    /**
     * Fetches goods details (type 2) for the tapped session and picks which lesson recording to
     * open. It then logs in to the playback SDK with the app-wide account and opens the
     * cloud-class playback screen on that recording. Being static, it touches no fragment state;
     * everything comes from the arguments and SPUtils. Code 401 is dropped silently, other non-200
     * codes toast the server message, and exceptions while parsing or setting up are printed and
     * swallowed.
     */
    private static void openPlayback(int goodsId, int productId, String channelId, int replayType, int roomId, boolean isExternalCloudClass, PLVPlaybackListType playbackListType, Activity activity) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goodsId", goodsId);
        hashMap.put("type", 2);
        hashMap.put("productId", productId);
        hashMap.put("userId", SPUtils.get(Constant.userid, 0));
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopLiveGoodsDetails(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        ToastUtils.showToast(e);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            TopLiveGoodsBean response = gson.fromJson(json, TopLiveGoodsBean.class);
                            if (response.getCode() == 200) {
                                TopLiveGoodsBean.DataBean data = response.getData();
                                if (data != null) {
                                    //查询课时列表
                                    List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courseList = data.getLiveCourseList();
                                    String currentChecked = data.getCurrentChecked();//暂存的videoUrl
                                    // Resume position is the index of the lesson whose videoUrl
                                    // equals currentChecked. The loop does not stop at a match, so
                                    // with duplicate URLs the last one wins, and it stays 0 when
                                    // currentChecked is empty or unmatched. For example, URLs [a,
                                    // b, c] with currentChecked "b" give position 1.
                                    int position = 0;
                                    if (!TextUtils.isEmpty(currentChecked)) {
                                        for (int i = 0; i < courseList.size(); i++) {
                                            String videoUrl = courseList.get(i).getVideoUrl();
                                            if (currentChecked.equals(videoUrl)) {
                                                position = i;
                                            }
                                        }
                                    }
                                    // This guard also protects courseList.get(position), because
                                    // position is only ever set to an index of courseList.
                                    if (courseList.size() > 0) {
                                        String videoUrl = courseList.get(position).getVideoUrl();
                                        // A fresh login manager and dialog are made for each
                                        // launch, and each login callback destroys its manager.
                                        IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();
                                        PLVLiveScene liveScene = PLVLiveScene.CLOUDCLASS;// 场景类型固定为云课堂
                                        final ProgressDialog progressDialog = new ProgressDialog(activity);
                                        progressDialog.setMessage("正在登录中，请稍等...");
                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                loginManager.destroy();
                                            }
                                        });
                                        // Playback login uses the app-wide Torlevo constants and an
                                        // empty viewer string, not a per-user token.
                                        loginManager.loginPlaybackNew(Constant.PolyvappId, Constant.PolyvappSecret, Constant.PolyvuserId, channelId, "", new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
                                            @Override
                                            public void onLoginSuccess(PLVPlaybackLoginResult result) {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                loginManager.destroy();
                                                // Stores the same app-wide account the playback
                                                // login used before the screen launches.
                                                PLVLiveChannelConfigFiller.setupAccount(Constant.PolyvuserId, Constant.PolyvappId, Constant.PolyvappSecret);
                                                // 启动观看页面
                                                PLVLiveChannelType channelType = result.getChannelTypeNew();
                                                switch (liveScene) {
                                                    case CLOUDCLASS:
                                                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                                            // videoUrl selects the lesson recording to open. The
                                                            // list type comes from the caller: PLAYBACK for
                                                            // replayType 1 and VOD for replayType 2.
                                                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(
                                                                    activity
                                                                    , channelId
                                                                    , channelType
                                                                    , videoUrl
                                                                    , null
                                                                    , SPUtils.get(Constant.userid, 0) + ""
                                                                    , (String) SPUtils.get(Constant.realName, "")
                                                                    , (String) SPUtils.get(Constant.Useravatar, "")
                                                                    , playbackListType
                                                                    , null
                                                                    , productId
                                                                    , roomId
                                                                    , goodsId
                                                                    , Constant.PolyvappId
                                                                    , replayType
                                                                    , 0);
                                                            if (!launchResult.isSuccess()) {
                                                                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(launchResult.getErrorMessage() + "");
                                                            }
                                                        } else {
                                                            com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                        }
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onLoginFailed(String errorMsg, Throwable e) {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                loginManager.destroy();
                                                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg + "");
                                                PLVCommonLog.e("", "loginPlayback onLoginFailed:" + e.getMessage());
                                            }
                                        });
                                    }
                                }
                            } else {
                                // A 401 reply shows no toast on this path.
                                if (response.getCode() != 401) {
                                    ToastUtils.showToast(response.getMsg());
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }
                });
    }

    /**
     * Fetches the buyable courses and their prices for productId. A reply is acted on only when
     * its data is non-null. Then 200 opens the price dialog, or toasts when the list is empty; 401
     * goes through AppUtils.checkTokenToLogin; other codes toast the message. Network errors are
     * ignored.
     */
    private void loadCoursePrice() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopLiveCourseListPrice(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String e) {
                    }

                    @Override
                    protected void onSuccess(String json) {
                        TopLiveCourseBean response = new Gson().fromJson(json, TopLiveCourseBean.class);
                        TopLiveCourseBean.DataBean data = response.getData();
                        if (data != null) {
                            if (response.getCode() == 200) {
                                List<TopLiveCourseBean.DataBean.GoodsPriceListBean> goodsPriceList = data.getGoodsPriceList();
                                if (goodsPriceList.size() > 0) {
                                    showCoursePriceDialog(goodsPriceList);
                                } else {
                                    ToastUtils.showShort("暂无可选购的课程");
                                }
                            } else if (response.getCode() == 401) {
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), response.getMsg());
                            } else {
                                ToastUtils.showToast(response.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * Works in two modes keyed on adapter. When it is null, it builds a TopLiveAdapter over
     * livingList, attaches it with its click handler, and ends whichever of load-more or refresh
     * is running. Otherwise it only ends the running state, and after a refresh it notifies the
     * existing adapter. getData and the tab listener null adapter first, so they always take the
     * creation branch.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new TopLiveAdapter(livingList, LayoutInflater.from(getContext()), getActivity());
            recyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new TopLiveAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    if (AppUtils.isFastClick()) {
                        // Signed-out users are sent to AppUtils.goToOneLogin instead of playing
                        // anything.
                        Boolean ifLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (ifLogin) {
                            goodsId = livingList.get(position).getGoodsId();
                            roomId = livingList.get(position).getRoomId();
                            replayType = livingList.get(position).getReplayType();
                            // An item with isAlert 1 never plays; the tap only toasts its
                            // alertContent.
                            if (livingList.get(position).isAlert() == 1) {
                                //弹窗类型，展示提示语
                                ToastUtils.showToast(livingList.get(position).getAlertContent());
                            } else {
                                // Status 1 or 2 takes the live login path, and status 3 picks a
                                // recording path by replayType. Any other status, or status 3 with
                                // a replayType outside 1 to 4, does nothing.
                                if (livingList.get(position).getStatus() == 1 || livingList.get(position).getStatus() == 2) {
                                    loginAndLaunch(getContext(), getActivity(), Constant.PolyvuserId, Constant.PolyvappSecret, livingList.get(position).getBlvChannelId(), null, Constant.PolyvappId, productId, roomId, goodsId, replayType, 0);
                                } else if (livingList.get(position).getStatus() == 3) {
                                    boolean isExternalCloudClass = false;
                                    if (livingList.get(position).getBlvChannelType() == 1) {
                                        isExternalCloudClass = true;
                                    }
                                    // openPlayback does not stop the app-level player itself, so
                                    // replayType 1 and 2 stop it here first. They then differ only
                                    // in the list type they pass.
                                    if (replayType == 1) {
                                        try {
                                            MyApplication.getInstance().setPlayTag(false);
                                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                FloatWindow.get().hide();
                                            }
                                            MyApplication.getInstance().closePlay();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        openPlayback(goodsId, productId, livingList.get(position).getBlvChannelId(), replayType, roomId, isExternalCloudClass, PLVPlaybackListType.PLAYBACK, getActivity());
                                    } else if (replayType == 2) {
                                        try {
                                            MyApplication.getInstance().setPlayTag(false);
                                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                FloatWindow.get().hide();
                                            }
                                            MyApplication.getInstance().closePlay();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        openPlayback(goodsId, productId, livingList.get(position).getBlvChannelId(), replayType, roomId, isExternalCloudClass, PLVPlaybackListType.VOD, getActivity());
                                    } else if (replayType == 3) {
                                        // replayType 3 opens HFDBPlayerActivity directly with the
                                        // goods, product and room ids and no SDK login.
                                        Intent intent = new Intent(getContext(), HFDBPlayerActivity.class);
                                        intent.putExtra("goodsId", goodsId);
                                        intent.putExtra("productId", productId);
                                        intent.putExtra("roomId", roomId);
                                        startActivity(intent);
                                    } else if (replayType == 4) {
                                        // replayType 4 reuses the live login path and passes 4
                                        // through as its replayType.
                                        loginAndLaunch(getContext(), getActivity(), Constant.PolyvuserId, Constant.PolyvappSecret, livingList.get(position).getBlvChannelId(), null, Constant.PolyvappId, productId, roomId, goodsId, replayType, 0);
                                    }
                                }
                            }
                        } else {
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        }
                    }
                }
            });

            // A new adapter means fresh data arrived, so any running load-more or pull-to-refresh
            // indicator is ended here.
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            // With an existing adapter, only a finished refresh triggers notifyDataSetChanged; a
            // finished load-more does not.
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                    //重新刷新内存数据
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Running total and count for the price dialog. They are reset when the dialog opens, when its
     * close icon is tapped and after paying. As fields, the dialog's listeners can all update
     * them.
     */
    int totalPrice = 0;
    int chosenCount = 0;

    /**
     * Bottom sheet for picking courses to buy. Each row tap toggles that row's chosen flag and
     * moves chosenCount by one and totalPrice by the row's price. Select-all sets or clears every
     * row at once. Pay joins the chosen goods ids and opens PayOrderActivity.
     */
    private void showCoursePriceDialog(List<TopLiveCourseBean.DataBean.GoodsPriceListBean> goodsPriceList) {
        totalPrice = 0;
        chosenCount = 0;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_courseprice, null);
        final Dialog dialog = DialogUtils.ShowDialog315(inflate, getContext());
        PullToRefreshRecyclerView recycler = inflate.findViewById(R.id.recyclerview);
        RadioButton chosenAll = inflate.findViewById(R.id.tv_quanxuan);
        TextView tvChosenCount = inflate.findViewById(R.id.tv_chosenumb);
        TextView tvTotalPrice = inflate.findViewById(R.id.tv_price);
        TextView pay = inflate.findViewById(R.id.tv_goumai);
        ImageView close = inflate.findViewById(R.id.iv_close_dia);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon clears the chosen flags on the list objects as well as the
                // totals.
                dialog.dismiss();
                totalPrice = 0;
                chosenCount = 0;
                for (int i = 0; i < goodsPriceList.size(); i++) {
                    goodsPriceList.get(i).setChosed(false);
                }
            }
        });

        // Every chosen-flag change below is followed by notifyItemChanged or notifyDataSetChanged
        // on this adapter.
        CouresePriceAdapter adapter = new CouresePriceAdapter(goodsPriceList, LayoutInflater.from(getContext()), getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);
        recycler.setAdapter(adapter);
        adapter.setOnitemClickLintener(new CouresePriceAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // Example with prices 100 and 200. Tapping row 0 gives count 1 and total 100.
                // Tapping row 1 gives count 2 and total 300, and since count equals the list size,
                // select-all is marked. Tapping row 0 again gives count 1 and total 200 and clears
                // select-all.
                if (goodsPriceList.get(position).isChosed()) {
                    goodsPriceList.get(position).setChosed(false);
                    chosenCount--;
                    totalPrice -= goodsPriceList.get(position).getGoodsPrice();
                } else {
                    goodsPriceList.get(position).setChosed(true);
                    chosenCount++;
                    totalPrice += goodsPriceList.get(position).getGoodsPrice();
                }
                // With at least one row chosen, the summary shows and the pay button takes the
                // active colour; with none, the summary is hidden and the button turns grey.
                if (chosenCount > 0) {
                    tvChosenCount.setVisibility(View.VISIBLE);
                    tvTotalPrice.setVisibility(View.VISIBLE);
                    tvChosenCount.setText("已选" + chosenCount + "个，共计");
                    tvTotalPrice.setText(totalPrice + "元");
                    pay.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                    if (chosenCount == goodsPriceList.size()) {
                        chosenAll.setSelected(true);
                    } else {
                        chosenAll.setSelected(false);
                    }
                } else {
                    tvChosenCount.setVisibility(View.GONE);
                    tvTotalPrice.setVisibility(View.GONE);
                    pay.setBackgroundColor(getContext().getResources().getColor(R.color.text999));
                }
                adapter.notifyItemChanged(position);
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // Both conditions must hold, so a selection whose prices add up to 0 or less
                    // gets the same toast as an empty one.
                    if (totalPrice > 0 && chosenCount > 0) {
                        // Ids are joined in list order with a trailing comma; chosen ids 7 and 9
                        // give "7,9,".
                        StringBuffer goodsIds = new StringBuffer();
                        for (int i = 0; i < goodsPriceList.size(); i++) {
                            if (goodsPriceList.get(i).isChosed()) {
                                goodsIds.append(goodsPriceList.get(i).getGoodsId() + ",");
                            }
                        }

                        Intent intent = new Intent(getContext(), PayOrderActivity.class);
                        intent.putExtra("goodsIds", goodsIds.toString());
                        // orderType 1 and priceId 0 are fixed for this flow; only goodsIds and
                        // productId vary.
                        intent.putExtra("orderType", 1);
                        intent.putExtra("priceId", 0);
                        intent.putExtra("productId", productId);
                        // The "tag" extra "hide" is added only while the floating window is
                        // showing.
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            intent.putExtra("tag", "hide");
                        }
                        startActivity(intent);
                        dialog.dismiss();
                        totalPrice = 0;
                        chosenCount = 0;
                        for (int i = 0; i < goodsPriceList.size(); i++) {
                            goodsPriceList.get(i).setChosed(false);
                        }
                    } else {
                        ToastUtils.showToast("请选择课程");
                    }
                }
            }
        });

        chosenAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all keys off the button's selected flag, not its checked state. Selecting
                // recomputes the total from scratch over every row instead of adding to the
                // running value.
                if (!chosenAll.isSelected()) {
                    chosenAll.setSelected(true);
                    chosenCount = goodsPriceList.size();
                    totalPrice = 0;
                    for (int i = 0; i < goodsPriceList.size(); i++) {
                        totalPrice += goodsPriceList.get(i).getGoodsPrice();
                        goodsPriceList.get(i).setChosed(true);
                    }
                    adapter.notifyDataSetChanged();
                    tvChosenCount.setVisibility(View.VISIBLE);
                    tvTotalPrice.setVisibility(View.VISIBLE);

                    tvChosenCount.setText("已选" + chosenCount + "个，共计");
                    tvTotalPrice.setText(totalPrice + "元");
                    pay.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                } else {
                    chosenAll.setSelected(false);
                    chosenCount = 0;
                    totalPrice = 0;
                    for (int i = 0; i < goodsPriceList.size(); i++) {
                        goodsPriceList.get(i).setChosed(false);
                    }
                    adapter.notifyDataSetChanged();
                    tvChosenCount.setVisibility(View.GONE);
                    tvTotalPrice.setVisibility(View.GONE);
                    pay.setBackgroundColor(getContext().getResources().getColor(R.color.text999));
                }
            }
        });
        // Gravity and size are set on the window after show(). The sheet fills the width and is
        // 530 dp tall through ScreenUtil.dp2Px.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtil.dp2Px(530, getContext());
        dialogWindow.setAttributes(lp);
    }

    /**
     * Centred dialog listing teachers. Tapping a row closes it, copies that teacher's username to
     * the clipboard as plain text and shows a toast. Its width is a fixed 900 pixels written
     * straight into the window attributes.
     */
    private void showTeacherDialog(List<TopLiveGLBean.DataBean.TeacherList> teacherList) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_teacherlist, null);
        final Dialog dialog = DialogUtils.ShowDialog315(inflate, getContext());
        PullToRefreshRecyclerView recycler = inflate.findViewById(R.id.recyclerview);
        TextView quxiao = inflate.findViewById(R.id.tv_quxiao);

        TeacherListAdapter adapter = new TeacherListAdapter(teacherList, LayoutInflater.from(getContext()), getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);
        recycler.setAdapter(adapter);
        adapter.setOnitemClickLintener(new TeacherListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();
                ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", teacherList.get(position).getUsername());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("复制成功，您可去微信添加老师");
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = 900;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Loads the package page for productId and redraws everything that depends on it. On code 200
     * it stores data and nulls adapter, then refreshes the rights button, collect state, banner,
     * live preview and its click, title and intro, tabs, and finally the living list. Code 911
     * only shows the empty layout, 401 shows nothing, and other codes toast. It is called from
     * initView, from pull-to-refresh and from the three EventBus handlers.
     */
    private void getData() {
        //查询页面数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopLiveGoodsList(hashMap)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        // On a network error the loader is hidden, a running refresh is ended and
                        // the error text is shown; the list keeps its current items.
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                        if (recyclerView != null && recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                        ToastUtils.showToast(e);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        try {
                            if (loading_dialog != null) {
                                loading_dialog.hide();
                            }

                            Gson gson = new Gson();
                            response = gson.fromJson(json, TopLiveGLBean.class);
                            if (response.getCode() == 200) {
                                emptyLayout.setVisibility(View.GONE);
                                data = response.getData();
                                // Forces setupAdapter below to create and attach a new adapter
                                // over the refilled list.
                                adapter = null;
                                if (data != null) {
                                    //设置权益按钮信息及样式
                                    if (!data.isOnSale()) {
                                        rightsText.setText(data.getOnSaleIsFalse());
                                        rightsText.setTextColor(getContext().getResources().getColor(R.color.textfff));
                                        rightsText.setBackgroundColor(getContext().getResources().getColor(R.color.liveqy));
                                        bottomView.setVisibility(View.GONE);
                                    } else {
                                        rightsText.setText(data.getOnSaleIsTrue());
                                        if (data.isBuyComplete()) {
                                            //购买完成
                                            rightsText.setTextColor(getContext().getResources().getColor(R.color.text666));
                                            rightsText.setBackgroundColor(getContext().getResources().getColor(R.color.textfff));
                                            bottomView.setVisibility(View.VISIBLE);
                                        } else {
                                            //未购买
                                            rightsText.setTextColor(getContext().getResources().getColor(R.color.textfff));
                                            bottomView.setVisibility(View.GONE);
                                            rightsText.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                                        }
                                    }

                                    // Any isLike other than 0 counts as collected.
                                    if (data.getIsLike() == 0) {//0 未收藏
                                        collectText.setTextColor(getContext().getResources().getColor(R.color.text666));
                                        collectText.setSelected(false);
                                        collected = false;
                                    } else {
                                        collectText.setTextColor(getContext().getResources().getColor(R.color.textF36A0C));
                                        collectText.setSelected(true);
                                        collected = true;
                                    }

                                    //设置顶部公告
                                    String alertText = data.getAlertText();
                                    // The banner click reads data when tapped, so after a reload
                                    // it follows the newest alertLink; an empty link makes the tap
                                    // do nothing.
                                    if (!TextUtils.isEmpty(alertText)) {
                                        alertLayout.setVisibility(View.VISIBLE);
                                        TopLiveFragment.this.alertText.setText(alertText + "");
                                        alertLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!TextUtils.isEmpty(data.getAlertLink())) {
                                                    AppLinksUtil.getlinkport(data.getAlertLink(), getContext());
                                                }
                                            }
                                        });
                                    } else {
                                        alertLayout.setVisibility(View.GONE);
                                    }


                                    //设置直播相关
                                    productGoods = data.getProductsGoodsTopLive();
                                    // Captured as finals for the preview click listener. With no
                                    // productGoods the status is 0, which matches neither branch
                                    // below, so the preview views keep their previous state and a
                                    // tap does nothing.
                                    final int liveStatus = productGoods != null ? productGoods.getLiveSts() : 0;
                                    final String liveVid = productGoods != null ? productGoods.getLiveVid() : null;
                                    if (productGoods != null) {
                                        playCount = productGoods.getPlayCount();
                                        playCountDesc = productGoods.getPlayCountDesc();
                                        Glide.with(getContext())
                                                .load(productGoods.getLogoUrl())
                                                .placeholder(R.mipmap.top1)
                                                .error(R.mipmap.top1)
                                                .transform(new GlideRoundTransform(getContext()))
                                                .into(infoImage);

                                        // Status 1: the play icon depends on liveLink, the
                                        // animated tag always starts, and the author line shows.
                                        if (liveStatus == 1) {
                                            if (!TextUtils.isEmpty(productGoods.getLiveLink())) {
                                                if (playImage != null) {
                                                    playImage.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                if (playImage != null) {
                                                    playImage.setVisibility(View.GONE);
                                                }
                                            }
                                            if (tagImage != null) {
                                                tagImage.setVisibility(View.VISIBLE);
                                                tagImage.setBackgroundResource(R.drawable.top_live_animals);
                                                AnimationDrawable animationDrawable = (AnimationDrawable) tagImage.getBackground();
                                                animationDrawable.start();
                                            }

                                            // The count text follows the same rule in both
                                            // statuses. A positive playCount is shown through
                                            // CountUtil.TransferCountplay; otherwise a non-empty
                                            // playCountDesc is shown; otherwise the count view is
                                            // hidden.
                                            if (playCount > 0) {
                                                if (countText != null) {
                                                    countText.setVisibility(View.VISIBLE);
                                                    countText.setText(CountUtil.TransferCountplay(playCount) + "");
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(playCountDesc)) {
                                                    if (countText != null) {
                                                        countText.setVisibility(View.VISIBLE);
                                                        countText.setText(playCountDesc + "");
                                                    }
                                                } else {
                                                    if (countText != null) {
                                                        countText.setVisibility(View.GONE);
                                                    }
                                                }
                                            }

                                            if (authorText != null) {
                                                authorText.setVisibility(View.VISIBLE);
                                                authorText.setText("讲师：" + productGoods.getAuthorName());
                                            }
                                        } else if (liveStatus == 2) {
                                            //套餐暂停播放时，也需要展示上一次直播的录播，若有
                                            if (!TextUtils.isEmpty(liveVid)) {
                                                // Status 2 with a recording shows the play icon and
                                                // count but hides the live tag and author line.
                                                if (playImage != null) {
                                                    playImage.setVisibility(View.VISIBLE);
                                                }
                                                if (tagImage != null) {
                                                    tagImage.setVisibility(View.GONE);
                                                }

                                                if (playCount > 0) {
                                                    if (countText != null) {
                                                        countText.setVisibility(View.VISIBLE);
                                                        countText.setText(CountUtil.TransferCountplay(playCount) + "");
                                                    }
                                                } else {
                                                    if (!TextUtils.isEmpty(playCountDesc)) {
                                                        if (countText != null) {
                                                            countText.setVisibility(View.VISIBLE);
                                                            countText.setText(playCountDesc + "");
                                                        }
                                                    } else {
                                                        if (countText != null) {
                                                            countText.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }

                                                if (authorText != null) {
                                                    authorText.setVisibility(View.GONE);
                                                }
                                            } else {
                                                //连录播播都没有
                                                if (playImage != null) {
                                                    playImage.setVisibility(View.GONE);
                                                }
                                                if (tagImage != null) {
                                                    tagImage.setVisibility(View.GONE);
                                                }

                                                if (countText != null) {
                                                    countText.setVisibility(View.GONE);
                                                }

                                                if (authorText != null) {
                                                    authorText.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }

                                    // The bottom strip is hidden only when there is no author
                                    // name, no count description and no positive play count. When
                                    // productGoods is absent, the previous playCount and
                                    // playCountDesc still count.
                                    if ((productGoods == null || TextUtils.isEmpty(productGoods.getAuthorName())) && TextUtils.isEmpty(playCountDesc) && playCount <= 0) {
                                        bottomLayout.setVisibility(View.GONE);
                                    } else {
                                        bottomLayout.setVisibility(View.VISIBLE);
                                    }


                                    // Replaced on every load. productGoods is read from the field
                                    // when tapped, while liveStatus and liveVid are this load's
                                    // values. In status 2 with a recording, a positive local count
                                    // is bumped by one for display only, the view is reported with
                                    // addWatchCount2, and the recording plays from position 0.
                                    infoImage.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (liveStatus == 1) {
                                                AppLinksUtil.getlinkport(productGoods.getLiveLink(), getContext());
                                            } else if (liveStatus == 2) {
                                                if (!TextUtils.isEmpty(liveVid)) {
                                                    if (playCount > 0) {
                                                        playCount = playCount + 1;
                                                        if (countText != null) {
                                                            countText.setVisibility(View.VISIBLE);
                                                            countText.setText(CountUtil.TransferCountplay(playCount) + "");
                                                        }
                                                    }

                                                    addWatchCount2(productGoods.getGoodsId());
                                                    //播放回放视频
                                                    Intent intent = new Intent(getContext(), systempackagePlayerActivity.class);
                                                    intent.putExtra("vediourl", liveVid);
                                                    intent.putExtra("type", "vedio");
                                                    intent.putExtra("position", 0);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                    if (titleText != null) {
                                        titleText.setText(data.getProductTitle() + "");
                                    }
                                    // introText opens the intro dialog set up in initView, so
                                    // hiding it also removes that entry point.
                                    if (!TextUtils.isEmpty(data.getProductIntroTitle())) {
                                        if (introText != null) {
                                            introText.setVisibility(View.VISIBLE);
                                            introText.setText(data.getProductIntroTitle() + "");
                                        }
                                    } else {
                                        introText.setVisibility(View.GONE);
                                    }

                                    //清除原先的tab
                                    if ((tabLayout != null) && (tabLayout.getChildCount() != 0)) {
                                        tabLayout.removeAllViews();
                                    }
                                    //展示新的tab
                                    tabTitles.clear();
                                    tabTitles.add(data.getLivingTitle());
                                    LinearLayout myTabView0 = addTab(0, data.getLivingTitle(), tabLayout);
                                    if (data.getPlaybackCount() > 0) {
                                        tabTitles.add(data.getPlaybackTitle());
                                        LinearLayout myTabView1 = addTab(tabTitles.size() - 1, data.getPlaybackTitle(), tabLayout);
                                    }

                                    if (data.getFreeLivingCount() > 0) {
                                        tabTitles.add(data.getFreeLivingTitle());
                                        LinearLayout myTabView2 = addTab(2, data.getFreeLivingTitle(), tabLayout);
                                    }

                                    // addTab pre-selects tag 0, so every load starts on the living
                                    // tab and the list is filled from the living list whichever
                                    // tab was open before.
                                    List<TopLiveGLBean.DataBean.LivingListBean> newLivingList = data.getLivingList();
                                    if (newLivingList.size() > 0) {
                                        livingList.clear();
                                        emptyLayout.setVisibility(View.GONE);
                                        livingList.addAll(newLivingList);
                                        setupAdapter();
                                    } else {
                                        livingList.clear();
                                        setupAdapter();
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        emptyText.setText("暂无直播课程");
                                    }
                                }
                            } else if (response.getCode() == 911) {
                                // Code 911 shows the empty layout without a toast and leaves the
                                // header as it was.
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                if (response.getCode() != 401) {
                                    ToastUtils.showToast(response.getMsg());
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }
                });
    }

    /**
     * Finds the fragment's views, wires the three bottom buttons to onClick, and builds the list
     * header with its intro dialog. It also sets the list up for pull-to-refresh only, creates the
     * loader once and starts the first getData. The header is a separately inflated view added to
     * the list, so its children are looked up on it, not on the fragment root.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        emptyText = view.findViewById(R.id.tv_nothing);
        bottomView = view.findViewById(R.id.view_bottom);
        collectText = view.findViewById(R.id.tv_shoucang);
        serviceText = view.findViewById(R.id.tv_kefu);
        serviceText.setOnClickListener(this);
        collectText.setOnClickListener(this);
        rightsText = view.findViewById(R.id.tv_quanyi);
        rightsText.setOnClickListener(this);

        // Inflated without a parent and added below only when the list has no header yet, so the
        // header is never doubled.
        View headerView = getLayoutInflater().inflate(R.layout.head_live_package, null);
        tabLayout = headerView.findViewById(R.id.top_select_layout);
        infoImage = headerView.findViewById(R.id.iv_info);
        playImage = headerView.findViewById(R.id.iv_play);
        tagImage = headerView.findViewById(R.id.iv_tag);
        titleText = headerView.findViewById(R.id.tv_my_list);
        introText = headerView.findViewById(R.id.tv_info);
        countText = headerView.findViewById(R.id.checktimes);
        bottomLayout = headerView.findViewById(R.id.rl_bottom);
        authorText = headerView.findViewById(R.id.authorname);
        alertLayout = headerView.findViewById(R.id.rl_gongao);
        alertText = headerView.findViewById(R.id.tv_ggao);

        introText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded data the tap does nothing. Exceptions while building the dialog
                // are printed and swallowed.
                if (data != null) {
                    try {
                        View inflate = getLayoutInflater().inflate(R.layout.dialog_zhuanti, null);
                        final Dialog dialog = DialogUtils.ShowDialog315(inflate, getContext());
                        PullToRefreshRecyclerView recycler = inflate.findViewById(R.id.recyclerview);
                        ImageView close = inflate.findViewById(R.id.iv_close_dia);


                        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_zhuanti_layout, null);
                        ImageView img = headView.findViewById(R.id.iv_daodu);
                        TextView content = headView.findViewById(R.id.tv_head_info);
                        TextView dianji = headView.findViewById(R.id.tv_dianji);

                        // The description and thumbnail each show only when their field is
                        // non-empty. The full-picture link (dianji) needs both the full picture
                        // and the thumbnail.
                        if (!TextUtils.isEmpty(data.getProductIntroDesc())) {
                            content.setVisibility(View.VISIBLE);
                            content.setText(data.getProductIntroDesc() + "");
                        } else {
                            content.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(data.getProductIntroSmallPic())) {
                            img.setVisibility(View.VISIBLE);
                            AppUtils.LoadInterImage(getContext(), data.getProductIntroSmallPic(), img);
                        } else {
                            img.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(data.getProductIntroPic()) && !TextUtils.isEmpty(data.getProductIntroSmallPic())) {
                            dianji.setVisibility(View.VISIBLE);
                        } else {
                            dianji.setVisibility(View.GONE);
                        }

                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        List<TopLiveGLBean.DataBean.IntroListBean> introList = data.getIntroList();
                        // Each intro entry's productIntroVid plays in systempackagePlayerActivity
                        // when its row is tapped.
                        BaseRecyclerViewAdapter<TopLiveGLBean.DataBean.IntroListBean> adapter = new LiveCourseGuideAdapter(getActivity(), introList);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycler.setLayoutManager(layoutManager);
                        recycler.setPullRefreshEnabled(false);
                        recycler.setLoadMoreEnabled(false);
                        recycler.addHeaderView(headView);
                        recycler.setAdapter(adapter);

                        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                Intent intent = new Intent(getContext(), systempackagePlayerActivity.class);
                                // The dialog list has a header view at position 0, so item
                                // positions are offset by one. For example, a tap at position 1
                                // plays introList[0]. The unadjusted position is still sent as
                                // "position".
                                intent.putExtra("vediourl", introList.get(postion - 1).getProductIntroVid());
                                intent.putExtra("type", "vedio");
                                intent.putExtra("position", postion);
                                startActivity(intent);
                            }
                        });


                        dianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent(getContext(), DaoDuActivity.class);
                                    // DaoDuActivity receives the full picture URL as guidePicture.
                                    intent.putExtra("guidePicture", data.getProductIntroPic());
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        dialog.show();
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        // Sheet height is a fixed 1700 pixels set on the window attributes, not
                        // converted from dp as in the price dialog.
                        lp.height = 1700;
                        dialogWindow.setAttributes(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh calls onRecyclerViewRefresh. Load-more is disabled, and
        // onRecyclerViewLoadMore is empty.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(this);
        if (recyclerView.getHeadersCount() == 0) {
            recyclerView.addHeaderView(headerView);
        }
        // Created only once per fragment instance; getData reuses it for every load.
        if (loading_dialog == null) {
            loading_dialog = new MyTopLoadingDialog(getContext());
        }

        // First load of the page; later loads come from pull-to-refresh and events.
        getData();
    }

    /**
     * Requires an argument bundle with "productId". It is read before initView because initView's
     * getData sends it. EventBus registration is guarded, so a recreated view in the same instance
     * does not register twice; onDestroy unregisters.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initialized = true;
        productId = getArguments().getInt("productId");
        preferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        View inflate = inflater.inflate(R.layout.fragment_toplive, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(inflate);

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView. Between onDestroyView and onDestroy the
        // fragment is still registered and still receives events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // Only messages 13, 15, 16 and 0 reload the page; other RefreshEvent messages are ignored.
        // All three handlers run on the main thread, where getData's success path updates views.
        if (event.getMessage() == 13 || event.getMessage() == 15 || event.getMessage() == 16 || event.getMessage() == 0) {
            getData();
        }
    }

    //直播刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent event) {
        // Every ZBRefreshEvent reloads, whatever it carries.
        getData();
    }

    //刷新课程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin shuaXin) {
        // Every ShuaXin event reloads as well.
        getData();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh trace: the pull calls getData. On code 200 with data, adapter is nulled and
        // setupAdapter's creation branch calls refreshComplete. On a network error, onError calls
        // it directly.
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
    }

    /**
     * Sets the package's collected state on the server. The first argument is sent as goodsId
     * (onClick passes 0), like is 1 to collect or 0 to uncollect, and productId is added. On 200
     * it marks the user as logged in in SPUtils, toasts the reply and updates the button's text,
     * colour, selection and the collected field. On 401 it runs AppUtils.dealNet401 and then
     * checkTokenToLogin; other codes toast. Network errors are ignored, so the button keeps its
     * old state.
     */
    private void toShoucang(int position, int isLike, int productId) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("goodsId", position);
        hashMap.put("like", isLike);
        hashMap.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String e) {
                    }

                    @Override
                    protected void onSuccess(String json) {
                        ShoucangBean response = new Gson().fromJson(json, ShoucangBean.class);
                        if (response.getCode() == 200) {

                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                ToastUtils.showToast(response.getMsg());
                                if (isLike == 0) {
                                    collected = false;
                                    collectText.setText("收藏");
                                    // getContext() is null once the fragment is detached. The
                                    // colour change is then skipped, but the text and selection
                                    // still update.
                                    if (getContext() != null) {
                                        collectText.setTextColor(getContext().getResources().getColor(R.color.text666));
                                    }
                                    collectText.setSelected(false);
                                } else {
                                    collected = true;
                                    collectText.setText("已收藏");
                                    if (getContext() != null) {
                                        collectText.setTextColor(getContext().getResources().getColor(R.color.textF36A0C));
                                    }
                                    collectText.setSelected(true);
                                }
                            } catch (Resources.NotFoundException e) {
                                // A missing colour resource is reported to CrashReport and printed
                                // instead of ending the callback.
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else if (response.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.checkTokenToLogin(getContext(), getActivity(), response.getMsg());
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three bottom buttons by view id.
        switch (v.getId()) {
            case R.id.tv_quanyi:
                try {
                    if (AppUtils.isFastClick()) {
                        Boolean ifLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (ifLogin) {
                            // On sale and not bought opens the price dialog. Not on sale opens the
                            // teacher dialog when there are teachers. On sale and already bought
                            // does nothing.
                            if (data.isOnSale() && !data.isBuyComplete()) {
                                //需要购买，去调购买
                                loadCoursePrice();
                            } else if (!data.isOnSale()) {
                                //拉弹框
                                List<TopLiveGLBean.DataBean.TeacherList> teacherList = data.getTeacherList();
                                if (teacherList.size() > 0) {
                                    showTeacherDialog(teacherList);
                                }
                            }
                        } else {
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_shoucang:
                if (AppUtils.isFastClick()) {
                    Boolean ifLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (!ifLogin) {
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    } else {
                        // Sends the opposite of the current state: like 0 when collected,
                        // otherwise like 1. The visible state changes only after the server
                        // replies.
                        if (collected) {
                            toShoucang(0, 0, productId);
                        } else {
                            toShoucang(0, 1, productId);
                        }
                    }
                }
                break;
            case R.id.tv_kefu:
                // Hands off to AppUtils with an empty string and the host activity; unlike the
                // other two buttons, it has no fast-click or login check.
                AppUtils.loginRongYun("", getActivity());
                break;
        }
    }
}

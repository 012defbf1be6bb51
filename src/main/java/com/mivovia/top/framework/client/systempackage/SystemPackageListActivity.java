/*
 * Shows a product's package page: a banner, a notice row, two tabbed stage lists (every stage, and
 * the stages the user has rights to) and a bottom purchase bar, all rebuilt from one index request
 * in getData. getData runs from intData, the reload button, swipe refresh and every RefreshEvent,
 * and each successful reply clears and refills the fragment and title lists before a new pager
 * adapter is set. Bottom-bar clicks pass a login check and go into handlePurchaseAction. That
 * either requests purchase info for PurchaseDialogHelper, opens a stage-picker dialog priced
 * through queryDiscount and paid in PayOrderActivity, or follows a route link. The share icon
 * fetches share info, opens a popup of share targets and asks the server for share points, whose
 * message is toasted on the next onResume. A global FloatWindow is hidden while purchase dialogs
 * or the share popup are up, and is shown again by a delayed handler message or by closing the
 * picker.
 */
package com.mivovia.top.framework.client.systempackage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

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
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.CourseListBean;
import com.mivovia.top.framework.client.bean.DiscountBean;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.SystemPackageIndexBean;
import com.mivovia.top.framework.client.bean.TopLiveShareBean;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.toplivepackage.CouresePriceAdapter1;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideImageLoader;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.DrawLineTextView;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.mivovia.top.framework.client.widget.PurchaseDialogHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemPackageListActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_ggao)
    TextView tvGgao;
    @BindView(R.id.rl_gongao)
    LinearLayout rlGongao;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.lin_no_login)
    LinearLayout lin_no_login;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.lin_logon_bg)
    LinearLayout lin_logon_bg;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;
    @BindView(R.id.iv_hb)
    ImageView ivHb;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_share_bottombar)
    LinearLayout llShareBottombar;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_close2)
    ImageView tv_close2;
    private ArrayList<Fragment> fragments = new ArrayList<>();//fragement  列表
    private ArrayList<String> tabTitles = new ArrayList<>();// 页卡标题集合
    /**
     * Holds the same strings as tabTitles. These copies fill the custom tab views, while tabTitles
     * feeds the pager adapter's page titles.
     */
    List<String> tabtitle = new ArrayList<>();
    /**
     * Starts from the launch extra (0 when absent) and is overwritten with the server's product id
     * after each successful index load. Later purchase, discount and share requests send that
     * server value.
     */
    private int productId = 0; // 商品ID
    private int tabId = 0; // tab页签
    /**
     * Server-chosen page index applied with setCurrentItem after each load; 0 opens the list of
     * every stage.
     */
    private int currentTabId = 0; //当前页签
    private int offset = 0;
    /**
     * Sent as-is with every purchase-info request; this class does not assign it.
     */
    private int stageId = 0;
    private int type = 0;
    private int purchaseType;
    private int returnActivity;

    private Integer priceId;
    private String productNames;
    private Integer purchaseCount;
    private Integer purchaseState;

    /**
     * Copied from the index reply and passed unchanged to both list fragments.
     */
    private boolean showAllMenu;
    /**
     * Set from the index reply and by bindBottomBar. The handler reads its type to choose the
     * floating window's vertical position.
     */
    private BottomInfoDTO bottomInfo;
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;
    /**
     * Stays null until the first index reply parses. Both error handlers show the no-network
     * layout only while it is null, so a failed reload leaves already loaded content on screen.
     */
    private SystemPackageIndexBean indexBean;
    private SystemPackageIndexBean.DataBean dataBean;
    /**
     * Filled by a successful share-points reply. onResume toasts it once and then clears it to an
     * empty string.
     */
    private String pointsMark;
    private List<SystemPackageIndexBean.DataBean.stageCategoryListBean> stageCategoryList;
    private List<SystemPackageIndexBean.DataBean.StageListBean> stageList;
    /**
     * Handles only message 0, which onResume posts one second late. It re-shows the floating
     * window and, once bottomInfo is known, positions it at 0.9 of the screen for bar type 1 or at
     * 0.85 for other types.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // FloatWindow.get() can be null when no floating window exists, so every
                        // call is guarded.
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().show();
                            if (bottomInfo != null) {
                                if (bottomInfo.getType() == 1) {
                                    if (FloatWindow.get() != null) {
                                        FloatWindow.get().show();
                                        FloatWindow.get().updateY(1, 0.9f);
                                    }
                                } else {
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                        FloatWindow.get().updateY(1, 0.85f);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Reused across loads: cleared and refilled from the banner list before being handed to the
     * banner view.
     */
    ArrayList<String> bannerUrls = new ArrayList<>();

    /**
     * Reports a share to the server using goodsId and productId parameters. Only a code-200 reply
     * with a data body stores its mark text for onResume to show. Errors and parse failures are
     * ignored.
     */
    private void earnPointsForShare(int activityId, int courseId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", activityId);
        params.put("productId", courseId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            EranPointBean eranPointBean = new Gson().fromJson(t, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                if (eranPointBean.getData() != null) {
                                    EranPointBean.DataBean data = eranPointBean.getData();
                                    // Stored here rather than toasted at once, because the reply
                                    // normally arrives while the share target app is in front.
                                    pointsMark = data.getMark();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag differs from the one onDestroy passes to RxHttpUtils.cancel.
                        return "取消网络请求MainPlayerActivity";
                    }

                });
    }

    /**
     * Asks for the stages of productId that can be bought one by one. A non-empty list opens the
     * stage-picker dialog with the reply's note text, and an empty list gives a toast.
     */
    private void loadPurchaseStageList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("productId", productId);//商品ID
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getPurchaseStageList(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            CourseListBean courseListBean = new Gson().fromJson(t, CourseListBean.class);
                            CourseListBean.Data data = courseListBean.getData();
                            // A 200 reply with a null data body is dropped silently.
                            if (courseListBean.getCode() == 200) {
                                if (data != null) {
                                    List<CourseListBean.Data.StageList> stageList = data.getStageList();
                                    if (stageList.size() > 0) {
                                        // Appending "" turns a null note into the text "null",
                                        // which is non-empty, so the note row is then shown.
                                        showCoursePriceDialog(stageList, data.getNoteText() + "");
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }
                                }
                            } else if (courseListBean.getCode() == 401) {
                                // Code 401 hands the server message to the token check, which may
                                // route to login.
                                AppUtils.checkTokenToLogin(SystemPackageListActivity.this, SystemPackageListActivity.this, courseListBean.getMsg());
                            } else {
                                ToastUtils.showToast(courseListBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The parameter type shadows the type field and is what gets sent as purchaseType. isCoureSe
     * is passed through unchanged to PurchaseDialogHelper.show.
     */
    private void loadPurchaseInfo(int type, final boolean isCoureSe) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("productId", productId);//商品ID
        params.put("purchaseType", type);
        params.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpurchaseinfo(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            Purchaseinfo purchaseinfo = new Gson().fromJson(t, Purchaseinfo.class);
                            if (purchaseinfo != null) {
                                if (purchaseinfo.getCode() == 200) {
                                    Purchaseinfo.DataBean data = purchaseinfo.getData();
                                    List<Purchaseinfo.DataBean.SectionListBean> sectionList = data.getSectionList();
                                    // The helper dialog opens only if the first section has at
                                    // least one option. For example, sections present but the
                                    // first with an empty option list gives the toast instead.
                                    if (sectionList.size() > 0 && sectionList.get(0).getOptionList() != null && sectionList.get(0).getOptionList().size() > 0) {
                                        PurchaseDialogHelper.show(SystemPackageListActivity.this, SystemPackageListActivity.this.getWindow(), data, isCoureSe, null);

                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }
                                } else if (purchaseinfo.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(SystemPackageListActivity.this, SystemPackageListActivity.this, purchaseinfo.getMsg());
                                } else {
                                    ToastUtils.showToast(purchaseinfo.getMsg());
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Maps the bottom-bar type to an action. Types 1 and 2 load purchase info with false, 3 opens
     * the stage picker, and 4 and 5 load purchase info with true. Any other type follows
     * btnRouteUrl when it is non-empty. Each purchase branch hides the floating window first so it
     * does not cover the dialog that follows.
     */
    private void handlePurchaseAction(int purchaseType, String btnRouteUrl) {
        switch (purchaseType) {
            case 1:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                loadPurchaseInfo(purchaseType, false);
                break;
            case 2:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                loadPurchaseInfo(purchaseType, false);
                break;
            case 3:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                loadPurchaseStageList();
                break;
            case 4:
            case 5:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                loadPurchaseInfo(purchaseType, true);
                break;
            default:
                // An empty or null route with an unknown type does nothing.
                if (!TextUtils.isEmpty(btnRouteUrl)) {
                    AppLinksUtil.getlinkport(btnRouteUrl, this);
                }
        }
    }

    /**
     * Loads the share texts for productId into the four share fields. It opens the share popup
     * only when link, title and logo are all non-empty; the content text may be empty.
     */
    private void loadShareInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryTopLiveShareInfo(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求SystemPackageListActivity";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Unlike the purchase requests, a network error here is shown to the user.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            TopLiveShareBean topLiveShareBean = new Gson().fromJson(t, TopLiveShareBean.class);
                            if (topLiveShareBean != null) {
                                if (topLiveShareBean.getCode() == 200) {
                                    TopLiveShareBean.Data data = topLiveShareBean.getData();
                                    // The fields are overwritten even when the check below then
                                    // refuses to share, so stale values never survive a newer
                                    // reply.
                                    shareContent = data.getShareContentV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLink = data.getShareLinkV3();
                                    shareLogo = data.getShareLogoV3();
                                    if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLogo)) {
                                        ToastUtils.showShort("暂不能分享");
                                    } else {
                                        goshare();
                                    }
                                } else if (topLiveShareBean.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(SystemPackageListActivity.this, SystemPackageListActivity.this, topLiveShareBean.getMsg());
                                } else {
                                    ToastUtils.showToast(topLiveShareBean.getMsg());
                                }
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });
    }

    // 设置带颜色的文字
    private void setColoredText(String text, TextView textView, String colors) {
        try {
            if (text.contains("#")) {
                String substring = text.replace("#", "");
                SpannableString ss = new SpannableString(substring);
                String regexString = "(#.+?#)";
                Pattern pattern = Pattern.compile(regexString); //编译正则表达式
                Matcher matcher = pattern.matcher(text); //实例匹配器
                while (matcher.find()) {
                    String var = matcher.group(0);    //获取匹配的值
                    int index = text.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    String desc1 = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    text = desc1;
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor(colors)), index, index + realVar.length(), 0);
                }
                textView.setText(ss);
            } else {
                textView.setText(text);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the bottom info and its top text, shows the bar, then wires the click listener before
     * handing the info to the bar. A null info leaves the bar and the cached fields as they were.
     */
    private void bindBottomBar(BottomInfoDTO info) {
        if (info == null) return;
        bottomInfo = info;
        topBottomTextInfo = info.getTopBottomTextInfo();
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO info) {
                // The login flag is read from SPUtils on every click, with false when unset, so a
                // login made on another screen takes effect without reloading.
                if (!((boolean) SPUtils.get(Constant.IsAlreadyLogin, false))) {
                    AppUtils.goToOneLogin(SystemPackageListActivity.this, SystemPackageListActivity.this);
                } else {
                    // Each button passes its own route URL, used only when the type falls through
                    // to the default branch.
                    handlePurchaseAction(type, info.getBtn1RouteUrl());
                }
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO info) {
                if (!((boolean) SPUtils.get(Constant.IsAlreadyLogin, false))) {
                    AppUtils.goToOneLogin(SystemPackageListActivity.this, SystemPackageListActivity.this);
                } else {
                    handlePurchaseAction(type, info.getBtn2RouteUrl());
                }
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO info) {
                if (!((boolean) SPUtils.get(Constant.IsAlreadyLogin, false))) {
                    AppUtils.goToOneLogin(SystemPackageListActivity.this, SystemPackageListActivity.this);
                } else {
                    handlePurchaseAction(type, info.getTextRouteUrl());
                }
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO textInfo) {
                // Top text links skip the login check.
                if (textInfo != null && !TextUtils.isEmpty(textInfo.getRouteUrl())) {
                    AppLinksUtil.getlinkport(textInfo.getRouteUrl(), SystemPackageListActivity.this);
                }
            }

            @Override
            public void onType7TextClick( String btnRouteUrl, BottomInfoDTO info) {
                if (!TextUtils.isEmpty(btnRouteUrl)) {
                    AppLinksUtil.getlinkport(btnRouteUrl, SystemPackageListActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {
            }

            // Lets the bar move the floating window when its own height changes. Nothing happens
            // while the window is hidden.
            @Override
            public void updateFloatWindowY(float ratio) {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, ratio);
                }
            }
        });
        // The listener is set before the info, so any callback the bar fires while binding already
        // has a handler.
        bottomPurchaseBar.setBottomInfo(info);

        setBottomBarState(info.getType() != 1);
    }

    /**
     * Set to 0 in several places but never read in this class.
     */
    int selectedCount = 0;
    int chosenCount = 0; // 已选择课程的数量
    int selectableCount = 0;//当前所有课程中 实际可选数量
    private TextView tv_chosenumb;
    private RadioButton tv_quanxuan;
    private TextView tv_price;
    private TextView tv_goumai;
    private TextView tv_hejiwenan;
    private DrawLineTextView tv_yuanyoujia;
    private TextView tv_note;
    /**
     * Shared by the stage picker's close and buy handlers. Each showCoursePriceDialog call
     * replaces it with a new dialog.
     */
    public Dialog alertDialog;

    /**
     * Builds the stage-picker dialog each time it is called. The adapter toggles the chosen flag
     * on the stage objects themselves, while chosenCount and the select-all state track them. Each
     * change with at least one stage chosen triggers queryDiscount to fill the price rows. Buying
     * or closing resets the counters and every chosen flag, so the next dialog starts empty. Any
     * exception while building is caught and the dialog may then not appear.
     */
    private void showCoursePriceDialog(final List<CourseListBean.Data.StageList> stageLists, final String noteText) {
        try {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) { //悬浮问答隐藏
                FloatWindow.get().hide();
            }
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_courseprice1, null);
            alertDialog = DialogUtils.ShowDialog315(dialogView, this);
            PullToRefreshRecyclerView rvPrice = dialogView.findViewById(R.id.recyclerview);
            tv_quanxuan = dialogView.findViewById(R.id.tv_quanxuan);
            tv_chosenumb = dialogView.findViewById(R.id.tv_chosenumb);
            tv_price = dialogView.findViewById(R.id.tv_price);
            tv_hejiwenan = dialogView.findViewById(R.id.tv_hejiwenan);
            tv_yuanyoujia = dialogView.findViewById(R.id.tv_yuanyoujia);
            tv_goumai = dialogView.findViewById(R.id.tv_goumai);
            tv_note = dialogView.findViewById(R.id.tv_note);

            ImageView ivClose = dialogView.findViewById(R.id.iv_close_dia);
            // 统计可选课程数量
            selectableCount = 0;
            for (int i = 0; i < stageLists.size(); i++) {
                if (stageLists.get(i).isSelectable()) {
                    // Only selectable stages count, so select-all can light up even when some rows
                    // are locked.
                    selectableCount++;
                }
            }
            // The note is shown up front and is shown again whenever the selection drops to zero.
            if (!TextUtils.isEmpty(noteText)) {
                tv_note.setVisibility(View.VISIBLE);
                setDataColorForm(noteText, tv_note);
            } else {
                tv_note.setVisibility(View.GONE);
            }
            // Closing restores the floating window only if the dialog was actually showing and the
            // activity is not finishing. The selection reset below runs in every case.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {

                                FloatWindow.get().show();
                            }
                        }
                    }
                    selectedCount = 0;
                    chosenCount = 0;
                    for (int i = 0; i < stageLists.size(); i++) {
                        stageLists.get(i).setChosed(false);
                    }
                }
            });

            CouresePriceAdapter1 priceAdapter = new CouresePriceAdapter1(stageLists, LayoutInflater.from(this), this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPrice.setLayoutManager(manager);
            rvPrice.setPullRefreshEnabled(false);
            rvPrice.setLoadMoreEnabled(false);
            rvPrice.setAdapter(priceAdapter);
            priceAdapter.setOnitemClickLintener(new CouresePriceAdapter1.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Locked rows never change the counters; they toast their stage mark instead.
                    if (stageLists.get(position).isSelectable()) {//isSelectable是否可选
                        if (stageLists.get(position).isChosed()) {
                            stageLists.get(position).setChosed(false);
                            chosenCount--;
                            // Removing any one stage always clears select-all.
                            tv_quanxuan.setSelected(false);
                        } else {
                            stageLists.get(position).setChosed(true);
                            chosenCount++;

                            // Worked case: with 3 selectable stages and 2 already chosen, choosing
                            // the third makes chosenCount 3, equal to selectableCount, so
                            // select-all turns on.
                            if (chosenCount == selectableCount) {
                                tv_quanxuan.setSelected(true);
                            }

                        }
                        if (chosenCount > 0) {
                            // Each change sends a new discount request. Stale replies are dropped
                            // inside queryDiscount by comparing counts.
                            queryDiscount(chosenCount, stageLists);
                        } else {
                            // With nothing chosen the buy button is disabled and its price rows
                            // are hidden, returning the footer to its initial look.
                            tv_goumai.setClickable(false);
                            tv_goumai.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                            tv_chosenumb.setVisibility(View.GONE);
                            tv_price.setVisibility(View.GONE);
                            tv_hejiwenan.setVisibility(View.GONE);
                            tv_yuanyoujia.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(noteText)) {
                                tv_note.setVisibility(View.VISIBLE);
                                setDataColorForm(noteText, tv_note);
                            } else {
                                tv_note.setVisibility(View.GONE);
                            }
                        }
                        // Redraws just the tapped row to show its new chosen state.
                        priceAdapter.notifyItemChanged(position);
                    } else { //不可选 提示
                        ToastUtils.showToast("" + stageLists.get(position).getStageMark());
                    }
                }
            });

            tv_goumai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The purchase proceeds only when AppUtils.isFastClick() returns true.
                    if (AppUtils.isFastClick()) {
                        if (chosenCount > 0) {
                            // Joins chosen stage ids with a trailing comma each. For example,
                            // stages 12 and 15 chosen gives "12,15,".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < stageLists.size(); i++) {
                                if (stageLists.get(i).isChosed()) {
                                    stringBuffer.append(stageLists.get(i).getStageId() + ",");
                                }
                            }

                            Intent intent = new Intent(SystemPackageListActivity.this, PayOrderActivity.class);
                            intent.putExtra("goodsIds", stringBuffer.toString());
                            // Stage purchases go out as order type 1 with priceId 0, plus the
                            // server product id.
                            intent.putExtra("orderType", 1);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", productId);
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) { //悬浮问答隐藏
                                // Tells the payment screen the floating window was visible at
                                // launch.
                                intent.putExtra("tag", "hide");
                            }
                            startActivity(intent);
                            if (!activity.isFinishing()) {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }
                            // Reset after dismissal so a later dialog does not inherit this
                            // selection.
                            selectedCount = 0;
                            chosenCount = 0;
                            for (int i = 0; i < stageLists.size(); i++) {
                                stageLists.get(i).setChosed(false);
                            }
                        } else {
                            ToastUtils.showToast("请选择课程");
                        }
                    }

                }
            });


            // Toggles between choosing every selectable stage and clearing all. The selected state
            // of the button decides which way it goes.
            tv_quanxuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tv_quanxuan.isSelected()) {
                        tv_quanxuan.setSelected(true);
                        // Recounted from zero rather than incremented, so stages chosen earlier
                        // are not counted twice.
                        chosenCount = 0;
                        selectedCount = 0;
                        for (int i = 0; i < stageLists.size(); i++) {
                            if (stageLists.get(i).isSelectable()) {//可选择的课程
                                stageLists.get(i).setChosed(true);
                                chosenCount++;
                            }
                        }
                        queryDiscount(chosenCount, stageLists);
                        priceAdapter.notifyDataSetChanged();
                    } else {
                        // Clearing everything restores the same footer as deselecting the last
                        // stage by hand.
                        if (!TextUtils.isEmpty(noteText)) {
                            tv_note.setVisibility(View.VISIBLE);
                            setDataColorForm(noteText, tv_note);
                        } else {
                            tv_note.setVisibility(View.GONE);
                        }
                        tv_goumai.setClickable(false);
                        tv_goumai.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                        tv_chosenumb.setVisibility(View.GONE);
                        tv_price.setVisibility(View.GONE);
                        tv_hejiwenan.setVisibility(View.GONE);
                        tv_yuanyoujia.setVisibility(View.GONE);
                        tv_quanxuan.setSelected(false);
                        chosenCount = 0;
                        selectedCount = 0;
                        for (int i = 0; i < stageLists.size(); i++) {
                            stageLists.get(i).setChosed(false);
                        }
                        priceAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The window attributes are set after show(), once the dialog window exists.
            alertDialog.show();

            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            View view1 = window.getDecorView();
            view1.setPadding(0, 0, 0, 0);

            //设置 宽高
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fixed height of 600 dp converted to pixels, with full screen width at the bottom
            // edge.
            params.height = ScreenUtil.dp2Px(600, this);
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prices the current selection by sending its size and productId. The chosenCount parameter
     * captures the count at request time, so a reply can be compared with the live field when it
     * arrives.
     */
    private void queryDiscount(final int chosenCount, final List<CourseListBean.Data.StageList> stageLists) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("selectedCount", chosenCount);
        params.put("productId", productId); //商品ID
        RxHttpUtils.createApi(AndroidApi.class)
                .showDiscount2Buy(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected String setTag() {
                        return "取消网络请求SystemPackageListActivity";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        try {
                            // Only on first load, before any index reply, does a discount failure
                            // switch to the no-network layout.
                            if (indexBean == null) {
                                llNowifi.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            DiscountBean discountBean = new Gson().fromJson(t, DiscountBean.class);
                            if (discountBean.getCode() == 200) {
                                DiscountBean.Data data = discountBean.getData();
                                // Worked case: the user picks 2 stages, then a third before the
                                // first reply returns. The reply for 2 now meets a live count of 3
                                // and is dropped, and the reply for 3 fills the footer.
                                if (chosenCount != SystemPackageListActivity.this.chosenCount) {
                                    return;
                                }
                                tv_chosenumb.setVisibility(View.VISIBLE);
                                tv_price.setVisibility(View.VISIBLE);
                                tv_hejiwenan.setVisibility(View.VISIBLE);
                                // chosenCount here is this method's parameter, i.e. the count at
                                // request time. A response whose count no longer matches the
                                // current selection is ignored above.
                                tv_chosenumb.setText("已选" + chosenCount + "个");
                                // The total may mark highlighted parts with # pairs, which
                                // setDataColorForm colours and strips.
                                setDataColorForm(data.getCurrentTotalPriceStr(), tv_price);
                                if (data.isUseDiscount()) {
                                    tv_yuanyoujia.setVisibility(View.VISIBLE);
                                } else {
                                    tv_yuanyoujia.setVisibility(View.GONE);
                                }

                                String noteText = data.getNoteText();
                                // The note is shown only when this reply has one. An empty note
                                // leaves the row as it already was.
                                if (!TextUtils.isEmpty(data.getNoteText())) {
                                    tv_note.setVisibility(View.VISIBLE);
                                    setDataColorForm(data.getNoteText(), tv_note);
                                }

                                // The original price text is set even when its view is hidden, so
                                // it is ready if a later reply uses a discount.
                                tv_yuanyoujia.setText(data.getSourceTotalPriceStr() + "");
                                tv_goumai.setClickable(true);
                                tv_goumai.setBackground(getResources().getDrawable(R.drawable.bacgprice));
                            } else if (discountBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(SystemPackageListActivity.this, SystemPackageListActivity.this, discountBean.getMsg());
                            } else {
                                ToastUtils.showToast(discountBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reads the launch extras while returning the layout id. productId, tabId and returnActivity
     * default to 0 when missing. tabId is later sent with every index request.
     */
    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("productId", 0);
        tabId = getIntent().getIntExtra("tabId", 0);
        returnActivity = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_system_packagelist;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The guard avoids a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Restyles tab titles on selection: highlight colour and bold for the selected tab,
        // default colour and face for the one left.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        // A tab without a custom view returns null here. The resulting exception
                        // is caught and the tab keeps its default look.
                        View customView1 = tab.getCustomView();
                        ((TextView) customView1.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) customView1.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {

                    try {
                        View customView1 = tab.getCustomView();
                        ((TextView) customView1.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView) customView1.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(customView1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Filled by loadShareInfo and read by shareUrl when a target is picked.
     */
    private String shareContent;
    private String shareTitle;
    private String shareLink;
    private String shareLogo;

    /**
     * Shows a full-screen guide dialog at most once. The flag is written with commit before the
     * dialog is built, so even if showing fails it will not be tried again.
     */
    private void showGuideDialogOnce() {
        SharedPreferences sharedPreferences = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        boolean hasEntered = sharedPreferences.getBoolean(Constant.HasenterTopLiveList, false);
        if (!hasEntered) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(Constant.HasenterTopLiveList, true);
            editor.commit();
            View ftxView = LayoutInflater.from(this).inflate(R.layout.dialog_perform_layout2, null);
            Dialog alertDialog = DialogUtils.ShowDialog315(ftxView, this);
            ImageView iv = ftxView.findViewById(R.id.iv);
            ImageView ivTiaoguo = ftxView.findViewById(R.id.iv_tiaoguo);
            ImageView ivWzdl = ftxView.findViewById(R.id.iv_wzdl);
            ImageView iv_wzdl3 = ftxView.findViewById(R.id.iv_wzdl3);
            iv.setImageResource(R.mipmap.toplive3);
            ivTiaoguo.setVisibility(View.GONE);
            ivWzdl.setVisibility(View.GONE);
            iv_wzdl3.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_wzdl3.getLayoutParams();
            // Lifts the dismiss image 230 dp above the dialog's bottom edge.
            layoutParams.setMargins(0, 0, 0, ScreenUtil.dp2Px(230, this));
            iv_wzdl3.setLayoutParams(layoutParams);

            iv_wzdl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }
                }
            });

            alertDialog.show();
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            View view1 = window.getDecorView();
            view1.setPadding(0, 0, 0, 0);
            //设置 宽高
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full-screen both ways, unlike the 600 dp picker.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * Loads the page and opens the collapsing app bar so the banner starts visible.
     */
    @Override
    public void intData() {
        getData();
        appbar.setExpanded(true);
    }

    /**
     * Requests the package index for productId and tabId and rebuilds the page from it. Code 200
     * rebuilds banner, notice, tabs and bottom bar, 911 shows the empty layout, 401 goes to the
     * token check, and other codes toast the message. The banner and tab blocks each have their
     * own try, so a failure in one does not stop the other.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tabId", tabId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpackageIndex(productId, params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected String setTag() {
                        return "取消网络请求SystemPackageListActivity";
                    }

                    @Override
                    protected void onError(String errorMsg) {

                        try {
                            ToastUtils.showToast(errorMsg);
                            // A failed reload after content has loaded keeps that content and only
                            // toasts.
                            if (indexBean == null) {
                                llNowifi.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {

                            Gson gson = new Gson();
                            // Assigned before the code check, so any parsed reply makes indexBean
                            // non-null, even one whose code is not 200.
                            indexBean = gson.fromJson(t, SystemPackageIndexBean.class);
                            if (indexBean.getCode() == 200) {
                                // The lists are cleared here because the old adapter shares them.
                                // The titles are then re-added at index 0 and 1, which relies on
                                // the lists being empty.
                                fragments.clear();
                                tabTitles.clear();
                                tabtitle.clear();
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                dataBean = indexBean.getData();
                                if (dataBean != null) {
                                    showAllMenu = dataBean.isShowAllMenu();
                                    tvBarTitle.setText("" + dataBean.getProductName());
                                    // From here on productId is the server's value, which later
                                    // requests send.
                                    productId = dataBean.getProductId();
                                    currentTabId = dataBean.getCurrentTabId();
                                    List<SystemPackageIndexBean.DataBean.BannerListBean> bannerList = dataBean.getBannerList();
                                    stageCategoryList = dataBean.getStageCategoryList();
                                    bannerUrls.clear();
                                    // A null banner list throws here, and the outer catch skips
                                    // the rest of this reply's handling.
                                    for (int i = 0; i < bannerList.size(); i++) {
                                        bannerUrls.add(bannerList.get(i).getBannerImgUrl());
                                    }

                                    if (!TextUtils.isEmpty(dataBean.getAlertText())) {
                                        rlGongao.setVisibility(View.VISIBLE);
                                        tvGgao.setVisibility(View.VISIBLE);
                                        tvGgao.setText("" + dataBean.getAlertText());
                                    } else {
                                        // The whole notice row is hidden only when there is no
                                        // text. When text is present the row is shown.
                                        rlGongao.setVisibility(View.GONE);
                                        tvGgao.setVisibility(View.GONE);

                                    }

                                    // The link is read from dataBean when clicked, so it follows
                                    // the latest loaded reply.
                                    tvGgao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AppUtils.isFastClick()) {
                                                AppLinksUtil.getlinkport(dataBean.getAlertLink(), activity);
                                            }
                                        }
                                    });

                                    try {
                                        ViewGroup.LayoutParams llp = banner.getLayoutParams();
                                        // The banner keeps a 690:230 ratio at screen width less 30
                                        // dp. For example, on a 1080 px screen at 3x density,
                                        // width = 1080 - 90 = 990 px and height = 990 * 230 / 690
                                        // = 330 px.
                                        llp.width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2Px(30, activity);
                                        llp.height = llp.width * 230 / 690;
                                        banner.setLayoutParams(llp);
                                        //设置banner样式
                                        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                        //设置图片加载器
                                        banner.setImageLoader(new GlideImageLoader());
                                        //设置图片集合
                                        banner.setImages(bannerUrls);
                                        //设置banner动画效果
                                        banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                                        //设置自动轮播
                                        banner.isAutoPlay(true);
                                        //设置轮播时间
                                        banner.setDelayTime(5000);
                                        //设置指示器位置（当banner模式中有指示器时）
                                        banner.setIndicatorGravity(BannerConfig.CENTER);
                                        //banner设置方法全部调用完毕时最后调用
                                        banner.start();
                                        banner.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                if (AppUtils.isFastClick()) {
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("ChName", "Banner轮播");
                                                    MobclickAgent.onEventObject(SystemPackageListActivity.this, "Xuanke_Banner", map);
                                                    // Positions index bannerList from the same reply,
                                                    // whose order matches bannerUrls.
                                                    AppLinksUtil.getlinkport(bannerList.get(position).getBannerImgRouteUrl(), activity);
                                                }
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        stageList = dataBean.getStageList();
                                        ArrayList<SystemPackageIndexBean.DataBean.StageListBean> allList = new ArrayList<>();
                                        ArrayList<SystemPackageIndexBean.DataBean.StageListBean> myList = new ArrayList<>();
                                        myList.clear();
                                        for (int i = 0; i < stageList.size(); i++) {
                                            // The second tab lists only the stages flagged as
                                            // having rights.
                                            if (stageList.get(i).isHasRights()) {
                                                myList.add(stageList.get(i));
                                            }
                                        }
                                        allList.clear();
                                        allList.addAll(stageList);
                                        // Titles carry their counts. For example, 8 stages with 3
                                        // owned gives the all-title name plus "(8)" and the
                                        // mine-title name plus "(3)".
                                        tabTitles.add(0, dataBean.getAllTitleName() + "(" + allList.size() + ")");
                                        tabtitle.add(0, dataBean.getAllTitleName() + "(" + allList.size() + ")");
                                        tabTitles.add(1, dataBean.getMyTitleName() + "(" + myList.size() + ")");
                                        tabtitle.add(1, dataBean.getMyTitleName() + "(" + myList.size() + ")");
                                        Fragment fragment1 = new SystemPackListFragment();
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putSerializable("list", allList);
                                        bundle1.putBoolean("showAllMenu", showAllMenu);
                                        // Both fragments get the same category list, cast so it
                                        // can go into the Bundle.
                                        bundle1.putSerializable("stageCategoryList", (Serializable) stageCategoryList);
                                        fragment1.setArguments(bundle1);
                                        fragments.add(fragment1);
                                        Fragment fragment2 = new SystemPackListFragment();
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putBoolean("showAllMenu", showAllMenu);
                                        bundle2.putSerializable("list", myList);
                                        bundle2.putSerializable("stageCategoryList", (Serializable) stageCategoryList);
                                        fragment2.setArguments(bundle2);
                                        fragments.add(fragment2);
                                        // A fresh adapter each load makes the pager re-read the
                                        // refilled lists.
                                        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
                                        tabLayout.setupWithViewPager(viewpager);
                                        for (int q = 0; q < tabtitle.size(); q++) {
                                            TabLayout.Tab tabAt = tabLayout.getTabAt(q);
                                            if (tabAt != null) {
                                                View customView = LayoutInflater.from(SystemPackageListActivity.this).inflate(R.layout.top_tab_layout, null);
                                                ((TextView) customView.findViewById(R.id.tv_title)).setTextSize(16);
                                                ((TextView) customView.findViewById(R.id.tv_title)).setText(tabtitle.get(q));
                                                // Only the first tab is styled as selected here;
                                                // later changes go through the tab listener in init.
                                                if (q == 0) {
                                                    ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);
                                                    ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                                }
                                                tabAt.setCustomView(customView);
                                            }
                                        }

                                        // ViewPager clamps out-of-range indexes, so a value
                                        // outside 0 to 1 lands on the nearest page.
                                        viewpager.setCurrentItem(currentTabId);
                                        //底部栏
                                        bottomInfo = dataBean.getBottomInfo();
                                        // A null bottom info leaves the bar untouched.
                                        bindBottomBar(bottomInfo);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            } else if (indexBean.getCode() == 911) {
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                            } else if (indexBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(SystemPackageListActivity.this, SystemPackageListActivity.this, indexBean.getMsg());
                            } else {
                                ToastUtils.showToast(indexBean.getMsg());

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Removes the pending float message and drops the handler, which also stops onResume from
     * posting again. It then unregisters from EventBus and cancels tagged requests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler2 != null) {
            mHandler2.removeMessages(0);
            mHandler2 = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
        // Cancels the page, share and discount requests, which carry this screen's own tag.
        RxHttpUtils.cancel("取消网络请求SystemPackageListActivity");
    }


    /**
     * Toasts any share-points message once, runs the one-time guide check, and queues the floating
     * window's return one second later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // TextUtils.isEmpty already covers null, so the first check only repeats it.
            if (pointsMark != null && !TextUtils.isEmpty(pointsMark)) {
                ToastUtils.showToast(pointsMark);
                pointsMark = "";
            }
            showGuideDialogOnce();
            if (mHandler2 != null) { //悬浮问答回显
                mHandler2.sendEmptyMessageDelayed(0, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles the toolbar and error-layout buttons bound by ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.iv_search, R.id.tv_jiejue, R.id.tv_reload})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                intent = new Intent(this, SearchHomeActivity.class);
                // The search screen is opened with fixed keyType 2 and type 4.
                intent.putExtra("keyType", 2);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    Intent intent2 = new Intent(this, WifiStateActivity.class);
                    startActivity(intent2);
                }

                break;
            // Retrying from the no-network layout reruns the full page load.
            case R.id.tv_reload:
                getData();
                break;
            case R.id.iv_fx:
                if (AppUtils.isFastClick()) {
                    // Sharing needs a login. Logged-out users go to the login flow and must tap
                    // again afterwards.
                    boolean isAlreadyLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (!isAlreadyLogin) {
                        AppUtils.goToOneLogin(SystemPackageListActivity.this, activity);
                    } else {
                        loadShareInfo();
                    }
                }
                break;
        }
    }

    /**
     * Recreated on each goshare call. backgroundAlpha and the target handlers use it.
     */
    private PopupWindow popupWindow;
    private View shareView;

    /**
     * Hides the floating window, builds the share popup, and dims the screen behind it.
     * initPopupWindow must run before showAtLocation and backgroundAlpha, which both dereference
     * popupWindow.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        shareView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tvqq = shareView.findViewById(R.id.tv_qq);
        TextView tvWx = shareView.findViewById(R.id.tv_wx);
        TextView tvwxpyq = shareView.findViewById(R.id.tv_pyq);
        TextView tvCancel = shareView.findViewById(R.id.tv_quxiao);
        tvqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                // The popup is dismissed before sharing so the dismiss listener restores full
                // window alpha.
                shareUrl(SHARE_MEDIA.QQ);
            }
        });

        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });

        tvwxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            }
        });

        initPopupWindow();
        popupWindow.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);
        // Half alpha on the activity window. The dismiss listener set in backgroundAlpha restores
        // it to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * Focusable so outside taps and back dismiss it. The translucent black ARGB background is
     * there because PopupWindow needs a background drawable for outside-touch dismissal.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Strips every # and colours each #...# segment orange in the stripped text. The matcher runs
     * over the original string, while each index is taken from the text after earlier pairs were
     * removed. For example, "Pay #99# now #5# off" becomes "Pay 99 now 5 off", with spans 4 to 6
     * and then 11 to 12. A null text throws in the first statement, and the catch below then sets
     * that null.
     */
    private void setDataColorForm(String text, TextView tv) {
        try {
            String substring = text.replace("#", "");
            SpannableString ss = new SpannableString(substring);
            String regexString = "(#.+?#)";
            Pattern pattern = Pattern.compile(regexString); //编译正则表达式
            Matcher matcher = pattern.matcher(text); //实例匹配器

            while (matcher.find()) {
                String var = matcher.group(0);    //获取匹配的值

                int index = text.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // var and realVar are quoted so replaceFirst treats them as literal text.
                text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), index, index + realVar.length(), 0);
            }
            tv.setText(ss);
        } catch (Exception e) {
            // On any failure the raw text, # marks included, is shown.
            tv.setText(text);
            e.printStackTrace();
        }
    }

    /**
     * Dims the activity window to the given alpha (0.0 to 1.0). It then sets a dismiss listener
     * that restores alpha 1, so popupWindow must already exist.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = f; //0.0-1.0
        getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Only share errors reach the user, as a toast of the exception message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast("" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Reports the share for points before the share starts, so points are requested whatever the
     * user does in the target app. The web card uses the link, title, logo and content stored by
     * loadShareInfo.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            earnPointsForShare(0, productId);
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(this, R.drawable.top1));
            web.setThumb(new UMImage(this, shareLogo));
            web.setDescription(shareContent);
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }


    private void setBottomBarState(boolean hasCourse) {
    }

    /**
     * Serves the pager listener from the same fragment list the adapter uses.
     */
    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Pages over fragment and title lists handed in by getData. Java assigns the references, not
     * copies, so the adapter reads the activity's own lists.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Pull-to-refresh reloads the whole page.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Runs on the main thread through EventBus, while registered between init and onDestroy, and
     * reloads the page for each RefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        getData();
    }

}

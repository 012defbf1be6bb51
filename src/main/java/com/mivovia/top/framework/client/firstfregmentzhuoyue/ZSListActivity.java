/*
 * Shows a course package page made of three parts: a collapsing header with cover, title,
 * description and rotating reviews, a tabbed pager whose pages are built from the server's tab
 * list, and a bottom purchase bar. init reads productId and tabId from the intent and wires the
 * listeners. loadPackageIndex then fetches the package index and rebuilds tabs, header and bottom
 * bar, and the same load runs again on a RefreshEvent with message 13 or 0 and shortly after a
 * PaySuc event. The share sheet and the guide sheet share the popupWindow and popupView fields and
 * the dimming set by backgroundAlpha, and a share's points message waits in pendingToast until the
 * next onResume. getData and its helpers reconcile the local Realm product, stage and category
 * records and downloaded files with a catalogue response.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.easefun.torlevo.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PaySuc;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.bean.ZSListBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.systempackage.CourseGuideAdapter;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZSListActivity extends BaseActivity {
    /**
     * Rotating strip of review cards; updateHeader empties and refills it on each load.
     */
    @BindView(R.id.in_liuyan)
    ViewFlipper viewflipper;
    @BindView(R.id.con_title)
    ConstraintLayout con_title;

    /**
     * Two offset listeners are attached to this app bar in setListener, one for the floating
     * window and one for the top icons.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.iv_tx)
    ImageView iv_tx;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Top area whose height updateHeader sets to 230 dp when there are reviews and 150 dp when
     * there are none.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Share fields are filled from the queryTopLiveShareInfo reply just before goshare opens the
     * sheet; shareUrl refuses to share unless all four are non-empty.
     */
    String shareContent;
    String shareLink;
    String shareTitle;
    String shareLogo;


    /**
     * Shown and wired by setupBottomBar; its type also decides the pager's bottom margin and the
     * floating window's height in onResume.
     */
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;


    private int tabIndex = 0; // 当前选中的tabId
    /**
     * Tab id sent with each loadPackageIndex request; it starts equal to the intent's tabId and is
     * replaced by the server's currentTabId when a tab in the list matches it.
     */
    private int tabId = 0;
    /**
     * Liked state taken from each index load and flipped after a successful toggle; the collect
     * icon is chosen from it together with appBarState.
     */
    private boolean liked = false;
    /**
     * Sent with the index, like, share-info, guide and points requests, and replaced by the
     * productId in each successful index response.
     */
    private int productId;
    MyRealmHelper realmHelper;
    /**
     * One popup at a time: showPopupWindow replaces this with a new PopupWindow for either the
     * share or the guide view, and the close and cancel handlers dismiss whatever is stored here.
     */
    private PopupWindow popupWindow;
    /**
     * Content view for the next showPopupWindow call; goshare and showDaoDuPopup set it before
     * building the popup.
     */
    private View popupView;
    /**
     * Guide data from the latest guide reply; guidePicture is what DaoDuActivity receives, while
     * guidePictureSmall is the image shown inside the sheet.
     */
    private KeChengMULUBean.DataBean.GuideBean guideInfo;
    private String guidePicture;
    private String guidePictureSmall;
    private String intro;
    /**
     * The same list instances are handed to every MyPagerAdapter; loadPackageIndex clears and
     * refills them before creating a new adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Trial list from the guide reply; trial item clicks index into it, so it must stay the list
     * the adapter shows.
     */
    private List<TrialListBean> Trialist;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private int pendingPageIndex = 0;
    private boolean hasSharedOnce = false;
    /**
     * Kept from the last non-null bottom info so onResume can place the floating window by bar
     * type.
     */
    private BottomInfoDTO bottomInfo;
    /**
     * Message from a successful share-points call, shown once by onResume; null or empty means
     * nothing is pending.
     */
    private String pendingToast;
    /**
     * Holds the same tab names as tabTitles and drives the custom tab view loop.
     */
    List<String> titleList = new ArrayList<>();



    /**
     * Posts goodsId and productId to earnPointsByShare. Only a code 200 reply with data is used,
     * and its mark is stored in pendingToast for onResume to show later rather than shown here.
     * Parse errors are only logged and request errors are ignored, so a failed award gives the
     * user no message.
     */
    private void earnSharePoints(int goodsId, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String se) {
                        try {
                            Gson gson = new Gson();
                            EranPointBean eranPointBean = gson.fromJson(se, EranPointBean.class);
                            int code = eranPointBean.getCode();
                            if (code == 200) {
                                EranPointBean.DataBean data = eranPointBean.getData();
                                if (data != null) {
                                    // 缓存文案，在onResume时弹Toast
                                    pendingToast = data.getMark();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";
                    }
                });
    }

    /**
     * Fetches the package index for productId and tabId and rebuilds the page from it, in this
     * order: tab lists and pager, custom tab views, selected page, header, bottom bar. It runs on
     * start, on a RefreshEvent and after payment, so each step replaces earlier content instead of
     * adding to it. Any exception inside the success handler is caught and logged, and the steps
     * after the failure keep their previous state.
     */
    private void loadPackageIndex() {
        if (isFinishing()) {
            return; // 防止Activity销毁后加载
        }

        HashMap<String, Object> editPostMap = new HashMap<>();
        editPostMap.put("productId", productId);
        editPostMap.put("tabId", tabId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getPackageIndex(editPostMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            ZSListBean zsListBean = gson.fromJson(s, ZSListBean.class);
                            int code = zsListBean.getCode();
                            if (code == 200) {
                                ZSListBean.DataBean data = zsListBean.getData();
                                // productId follows the response, so later like, share, guide and
                                // reload requests use the server's id.
                                productId = data.getProductId();
                                ZSListBean.DataBean.TabInfoBean tabInfo = data.getTabInfo();
                                int currentTabId = tabInfo.getCurrentTabId();

                                String authorAvatar = data.getAuthorAvatar();
                                // The avatar is centre-cropped and then rounded with radius 20
                                // passed to GlideRoundTransform; R.mipmap.kt shows while loading
                                // and on failure.
                                Glide.with(ZSListActivity.this)
                                        .load(authorAvatar)
                                        .transform(new CenterCrop(), new GlideRoundTransform(ZSListActivity.this, 20))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .apply(new RequestOptions()
                                                .placeholder(R.mipmap.kt)
                                                .error(R.mipmap.kt)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(true))
                                        .into(iv_tx);

                                List<ZSListBean.DataBean.TabInfoBean.TabListBean> tabList = tabInfo.getTabList();
                                // Without a tab list the lists and the adapter on the pager are
                                // left as they were.
                                if (tabList == null) {
                                    return;
                                }

                                // All three lists are cleared before refilling so that a reload
                                // does not append to the previous tabs.
                                tabTitles.clear();
                                titleList.clear();
                                fragments.clear();

                                // tabIndex starts as the tabId from the intent. Here it is
                                // overwritten with the list position whose tabId matches
                                // currentTabId, and tabId keeps that id for the next request. If
                                // nothing matches, it keeps its old value, which may not be a
                                // valid position.
                                for (int i = 0; i < tabList.size(); i++) {

                                    // When several tabs carry currentTabId, the last one in the
                                    // list decides tabIndex.
                                    if (currentTabId == tabList.get(i).getTabId()) {
                                        tabIndex = i;
                                        tabId = currentTabId;
                                    }

                                    // add(i, …) on the freshly cleared lists amounts to appending,
                                    // so title i matches tab i.
                                    tabTitles.add(i, tabList.get(i).getTabName());
                                    titleList.add(i, tabList.get(i).getTabName());

                                    // Only the tab types guide and stageList get a page. Any other
                                    // type still adds a title, so tabTitles can be longer than
                                    // fragments, and the adapter's page count comes from
                                    // fragments. A null tab type throws here, and the outer catch
                                    // ends the rebuild.
                                    if (tabList.get(i).getTabType().equals("guide")) {
                                        // 为每个Fragment添加独立数据
                                        Fragment keChengJieShaoFragment = new KeChengJieShaoFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("guideInfo", tabList.get(i).getGuideInfo());
                                        keChengJieShaoFragment.setArguments(bundle);
                                        fragments.add(keChengJieShaoFragment);

                                    } else if (tabList.get(i).getTabType().equals("stageList")) {
                                        Fragment keChengMulFragment = new ZSListFragment();
                                        // 每个Fragment独立接收自己的数据
                                        Bundle bundle = new Bundle();
                                        // Gson builds List fields as ArrayList, which is
                                        // Serializable, so this cast holds for parsed data.
                                        bundle.putSerializable("list", (Serializable) tabList.get(i).getStageInfo().getStageList());
                                        keChengMulFragment.setArguments(bundle);
                                        fragments.add(keChengMulFragment);

                                    }

                                }

                                // 设置ViewPager适配器
                                MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
                                // A new adapter is created on each load, and setupWithViewPager
                                // rebuilds the tabs from its page titles; the custom views are
                                // therefore attached after this call, or the rebuild would drop
                                // them.
                                viewpager.setAdapter(myPagerAdapter);
                                tabLayout.setupWithViewPager(viewpager);


                                // Each existing tab gets an inflated view with a title and an
                                // optional badge. Only the tab at tabIndex starts bold and in the
                                // accent colour; the others keep the layout's own style until the
                                // selection listener restyles them.
                                for (int i = 0; i < titleList.size(); i++) {
                                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                                    if (tabAt != null) {
                                        View inflate = LayoutInflater.from(ZSListActivity.this).inflate(R.layout.item_zs_tab_layout, null);

                                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                                        TextView tv_tag = inflate.findViewById(R.id.tv_tag);
                                        tv_title.setTextSize(16);
                                        tv_title.setText(titleList.get(i));

                                        if (i == tabIndex) {
                                            tv_title.setTypeface(null, Typeface.BOLD);
                                            tv_title.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        }

                                        // The badge shows only when badgeContent is non-empty. A
                                        // non-empty badgeBgColor must be in a form
                                        // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
                                        // any other value throws, and the outer catch then skips
                                        // the remaining tabs, the header and the bottom bar.
                                        if (!TextUtils.isEmpty(tabList.get(i).getBadgeContent())) {
                                            tv_tag.setVisibility(View.VISIBLE);
                                            tv_tag.setText(tabList.get(i).getBadgeContent());

                                            if (!TextUtils.isEmpty(tabList.get(i).getBadgeBgColor())) {
                                                // The drawable is mutated before recolouring, since
                                                // drawables from the same resource share constant
                                                // state and each tab keeps its own colour.
                                                GradientDrawable myGrad = (GradientDrawable)tv_tag.getBackground().mutate();
                                                myGrad.setColor(Color.parseColor(tabList.get(i).getBadgeBgColor()));
                                                tv_tag.setBackground(myGrad);
                                            }else {
                                                // Without a server colour the badge falls back to
                                                // fixed background and text colours, while a server
                                                // colour changes only the background and leaves the
                                                // layout's text colour.
                                                GradientDrawable myGrad = (GradientDrawable)tv_tag.getBackground().mutate();
                                                myGrad.setColor(Color.parseColor("#FFE9E9"));
                                                tv_tag.setBackground(myGrad);
                                                tv_tag.setTextColor(Color.parseColor("#FF0000"));
                                            }

                                        } else {
                                            tv_tag.setVisibility(View.GONE);
                                        }
                                        tabAt.setCustomView(inflate);
                                    }
                                }

                                // 切换到当前选中的Tab
                                viewpager.setCurrentItem(tabIndex);

                                // updateHeader catches its own exceptions, so a bad review list
                                // does not stop setupBottomBar below.
                                updateHeader(data);
                                // 初始化底部购买栏
                                setupBottomBar(data.getBottomInfo());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Request failures are ignored, and the page keeps whatever it showed before.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }




    // 自定义PagerAdapter


    private void showPopupWindow(int mode) {
        // Builds a new PopupWindow around whatever popupView holds and does not show it. Mode 1
        // sizes the height to the content; every other mode gets a fixed 82% of the display
        // height. Callers show it themselves and then call backgroundAlpha, which needs
        // popupWindow to exist.
        if (mode == 1) {
            //参数为1是分享的弹框，参数2是导读弹框
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // The cast truncates, e.g. a 2000 px display gives 1640 px and 2001 px gives 1640.82,
            // which becomes 1640.
            int height = (int) (getWindow().getWindowManager().getDefaultDisplay().getHeight() * (0.82));
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The background is black with alpha 0xb0, i.e. 176 of 255.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

     }



    /**
     * Opens the review's route url through AppLinksUtil; the view argument is not read.
     */
    private void onReviewClick(ZSListBean.DataBean.ReviewListBean data, View v) {
        AppLinksUtil.getlinkport(data.getRouteUrl(), ZSListActivity.this);
    }

    /**
     * Last state reported by the second app bar listener, and null until its first report.
     * updateHeader and toggleLike choose the unliked icon from it, and they leave the icon
     * unchanged while it is null or any state other than EXPANDED or COLLAPSED.
     */
    private AppBarStateChangeListener.State appBarState;

    private void setListener() {

        // First listener: the floating window is hidden while the header is fully expanded and
        // shown when it collapses; intermediate states change nothing.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        FloatWindow.get().show();
                    }
                }

            }
        });

        // Search opens with this product's id, a zero subjectId and empty guideQueries.
        iv_search.setOnClickListener(v -> {
            Intent intent = new Intent(ZSListActivity.this, SearchHomeActivity.class);
            intent.putExtra("productId", Integer.valueOf(productId));
            intent.putExtra("subjectId", 0);
            intent.putExtra("guideQueries", "");
            startActivity(intent);

        });

        ivBack.setOnClickListener(v -> {
            finish();

        });

        // Second listener on the same app bar: it stores appBarState and swaps the top icons
        // between a white set for the expanded header and a dark set for the collapsed bar. The
        // collapsed title shows only when collapsed, and a liked product keeps the same collect
        // icon in both states.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                appBarState = state;

                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    ivBack.setImageResource(R.mipmap.fhwhite);
                    iv_share.setImageResource(R.mipmap.fxwhite);
                    iv_search.setImageResource(R.mipmap.searchwhite);
                    iv_sc.setImageResource(liked ? R.mipmap.sc_huang2: R.mipmap.scwhite);
                    tv_ac_title.setVisibility(View.GONE);

                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    iv_search.setImageResource(R.mipmap.sshei);
                    ivBack.setImageResource(R.mipmap.fhgray_xi);
                    iv_share.setImageResource(R.mipmap.fxtoplive);
                    iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.sc);
                    tv_ac_title.setVisibility(View.VISIBLE);
                }
            }
        });


        // Liking needs the login flag in SPUtils; without it the one-tap login flow starts
        // instead.
        iv_sc.setOnClickListener(v -> {
            if (SPUtils.get(Constant.IsAlreadyLogin, false) == true) {
                toggleLike();
            } else {
                AppUtils.goToOneLogin(ZSListActivity.this, this);
            }
        });

        iv_share.setOnClickListener(v ->
        {
            if (SPUtils.get(Constant.IsAlreadyLogin, false) == true) {

                // The floating window is hidden before the share sheet appears, and onResume shows
                // it again.
                if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }

                // productId is sent as a string and stageId as 0 for this request.
                HashMap<String, Object> editPostMap = new HashMap<>();
                editPostMap.put("productId", productId + "");
                editPostMap.put("stageId", 0);
                RxHttpUtils
                        .createApi(NewAndroidApi.class)
                        .queryTopLiveShareInfo(editPostMap)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onSuccess(String s) {
                                Gson gson = new Gson();
                                try {
                                    FreeShareBean freeShareBean = gson.fromJson(s, FreeShareBean.class);
                                    int code = freeShareBean.getCode();
                                    // Share fields are replaced only when the reply has data; a
                                    // 200 reply without data keeps the old values and opens no
                                    // sheet, and a non-200 reply only shows the server message.
                                    if (code == 200) {
                                        FreeShareBean.DataBean data = freeShareBean.getData();
                                        if (null != data) {

                                            shareContent = data.getShareContentV3();
                                            shareLink = data.getShareLinkV3();
                                            shareTitle = data.getShareTitleV3();
                                            shareLogo = data.getShareLogoV3();
                                            goshare();
                                        }
                                    } else {
                                        ToastUtils.showToast(freeShareBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            protected void onError(String errorMsg) {
                                ToastUtils.showToast(errorMsg);
                            }
                        });
            } else {

                AppUtils.goToOneLogin(ZSListActivity.this, this);
            }
        });


        // On selection the custom title turns to the accent colour and bold; on unselection it
        // turns to R.color.text111 and normal weight. A tab without a custom view throws inside
        // the try, and the error is only logged.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View view = tab.getCustomView();
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) view.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View view = tab.getCustomView();
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView) view.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(view);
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
     * Message value of a RefreshEvent that reloads this page; refreshEvent also accepts 0.
     */
    private final static int COURSE_REFRESH = 13;


    private int lastTabIndex;

    /**
     * 根据是否显示底部购买栏设置ViewPager的底部间距
     */
    private void setViewPagerBottomMargin(boolean hasBottomBar) {
        // The cast assumes the pager's parent is a CoordinatorLayout; setLayoutParams is needed
        // afterwards so that layout picks up the new margin.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) viewpager.getLayoutParams();

        if (hasBottomBar) {
            // 显示底部栏：添加56dp间距
            params.bottomMargin = DisplayUtil.dip2px(this, 56f);
        } else {
            // 不显示底部栏：无间距
            params.bottomMargin = 0;
        }

        viewpager.setLayoutParams(params);
    }

    /**
     * Fills the collapsing header from an index response: collect icon, cover, product name in
     * both title views, description and review flipper. Everything runs inside one try, so an
     * exception such as a null review list is logged and stops the steps after it.
     */
    private void updateHeader(ZSListBean.DataBean data) {
        try {
            // An unliked icon is set only when appBarState is EXPANDED or COLLAPSED, the same
            // choice the second app bar listener makes.
            liked = data.isLiked();
            if (liked) {
                iv_sc.setImageResource(R.mipmap.sc_huang2);
            } else {
                if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                    iv_sc.setImageResource(R.mipmap.scwhite);
                } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    iv_sc.setImageResource(R.mipmap.sc);
                }
            }

            // For two specific Build.MODEL values the cover is loaded through
            // AppUtils.LoadInterImage2, and every other device gets a Glide bitmap with
            // BlurTransformation(9, 60). An empty logo url leaves the previous cover in place.
            if (!TextUtils.isEmpty(data.getLogoUrl())) {

                if (Build.MODEL.equals("M2011K2C")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else if (Build.MODEL.equals("23127PN0CC")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else {
                    Glide.with(activity).asBitmap()
                            .load(data.getLogoUrl())
                            .transform(new BlurTransformation(9, 60))
                            .into(iv_bg);
                }

            }


            tv_title.setText(data.getProductName());
            tv_ac_title.setText(data.getProductName());

            tv_des.setText(data.getShowInfo());

            // With at least one review the top area grows to 230 dp and the flipper gets one card
            // per review; with none the flipper is hidden and the top area shrinks to 150 dp.
            if (data.getReviewList().size() > 0) {
                CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) rl_top.getLayoutParams();
                layoutParams.height = ScreenUtil.dp2Px(230, ZSListActivity.this);
                rl_top.setLayoutParams(layoutParams);
                List<ZSListBean.DataBean.ReviewListBean> reviewList = data.getReviewList();

                viewflipper.setVisibility(View.VISIBLE);
                // Old cards are removed first so that reloading does not duplicate reviews.
                viewflipper.removeAllViews();
                for (int i = 0; i < reviewList.size(); i++) {
                    ZSListBean.DataBean.ReviewListBean reviewListBean = reviewList.get(i);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.layout_xitong_liuyan, null);
                    ImageView iv_user_head = (ImageView) inflate.findViewById(R.id.iv_user_head);
                    TextView tv_user_name = (TextView) inflate.findViewById(R.id.tv_user_name);
                    TextView tv_user_ly = (TextView) inflate.findViewById(R.id.tv_user_ly);
                    // Avatars are made round by GlideCircleTransform, with txmoren shown while
                    // loading and on failure.
                    Glide.with(this).load(reviewListBean.getAvatar())
                            .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(this)))
                            .into(iv_user_head);
                    // Each card is tagged with its list index, and its click opens that review's
                    // route url.
                    inflate.setTag(i);
                    tv_user_name.setText(reviewListBean.getAuthorName() + "" + "  的留言");
                    tv_user_ly.setText(reviewListBean.getContent());
                    inflate.setOnClickListener(v -> {
                        onReviewClick(reviewListBean, v);
                    });
                    // The same in-animation is set on every pass, and it applies to all cards of
                    // the flipper.
                    viewflipper.setInAnimation(this, R.anim.anim_marquee_in);
                    viewflipper.addView(inflate, i);
                }
                if (viewflipper != null){
                    viewflipper.startFlipping();
                }
            } else {
                viewflipper.setVisibility(View.GONE);
                CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) rl_top.getLayoutParams();
                layoutParams.height = ScreenUtil.dp2Px(150, ZSListActivity.this);
                rl_top.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;
    /**
     * Null bottom info leaves the bar, its listener, the stored bottomInfo and the pager margin as
     * they were. Otherwise the info is stored for onResume, the bar is shown and wired, and the
     * pager margin follows the bar type: type 1 gets no margin and every other type gets 56 dp.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {
        if (bottomInfo == null) {
            return;
        }
        this.bottomInfo = bottomInfo;
        this.topBottomTextInfo = bottomInfo.getTopBottomTextInfo();

        // 设置可见性
        bottomPurchaseBar.setVisibility(View.VISIBLE);

        // 设置点击监听
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            // Left, right and text clicks each need the login flag and start login without it;
            // with it, an empty route url does nothing.
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO bottomInfo) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    String btn1RouteUrl = bottomInfo.getBtn1RouteUrl();
                    if (!TextUtils.isEmpty(btn1RouteUrl)) {
                        AppLinksUtil.getlinkport(btn1RouteUrl, ZSListActivity.this);
                    }
                } else {
                    AppUtils.goToOneLogin(ZSListActivity.this, ZSListActivity.this);
                }
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO bottomInfo) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    String btn2RouteUrl = bottomInfo.getBtn2RouteUrl();
                    if (!TextUtils.isEmpty(btn2RouteUrl)) {
                        AppLinksUtil.getlinkport(btn2RouteUrl, ZSListActivity.this);
                    }
                } else {
                    AppUtils.goToOneLogin(ZSListActivity.this, ZSListActivity.this);
                }
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO bottomInfo) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    String textRouteUrl = bottomInfo.getTextRouteUrl();
                    if (!TextUtils.isEmpty(textRouteUrl)) {
                        AppLinksUtil.getlinkport(textRouteUrl, ZSListActivity.this);
                    }
                } else {
                    AppUtils.goToOneLogin(ZSListActivity.this, ZSListActivity.this);
                }
            }

            // Top text and type-7 text clicks open their route without any login check, and
            // onTopCloseClick does nothing.
            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topTextData) {
                if (topTextData != null && !TextUtils.isEmpty(topTextData.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topTextData.getRouteUrl(), ZSListActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {
            }

            @Override
            public void onType7TextClick(String url, BottomInfoDTO bottomInfo) {
                if (!TextUtils.isEmpty(url)) {
                    AppLinksUtil.getlinkport(url, ZSListActivity.this);
                }
            }

            // Lets the bar move the floating window vertically; nothing happens when the window is
            // absent or hidden.
            @Override
            public void updateFloatWindowY(float y) {
                if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, y);
                }
            }
        });

        // 设置底部信息
        bottomPurchaseBar.setBottomInfo(bottomInfo);
        boolean hasBottomBar = bottomInfo.getType() != 1;
        setViewPagerBottomMargin(hasBottomBar);
    }

    /**
     * Sends the opposite of liked, like 1 when not liked and 0 when liked, together with goodsId 0
     * and productId. On code 200 it flips liked locally instead of reloading; on 401 it runs
     * dealNet401 and opens login; any other code only shows the server message. On request errors
     * liked stays as it was.
     */
    private void toggleLike() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", 0);
        if (liked) {
            map.put("like", 0);
        } else {
            map.put("like", 1);
        }
        map.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .Shoucang(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Gson gson = new Gson();
                        ShoucangBean shoucangBean = gson.fromJson(s, ShoucangBean.class);
                        int code = shoucangBean.getCode();
                        if (code == 200) {
                            // A successful toggle also sets the login flag in SPUtils.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                ToastUtils.showToast(shoucangBean.getMsg());
                                liked = !liked;
                                if (liked) {
                                    iv_sc.setImageResource(R.mipmap.sc_huang2);
                                } else {
                                    if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                                        iv_sc.setImageResource(R.mipmap.scwhite);
                                    } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                                        iv_sc.setImageResource(R.mipmap.sc);
                                    }
                                }

                            } catch (Resources.NotFoundException e) {
                                // Only a missing resource is caught around the icon update; it is
                                // reported through Bugly's CrashReport and logged.
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else if (code == 401) {
                            AppUtils.dealNet401();
                            AppUtils.goToOneLogin(ZSListActivity.this, ZSListActivity.this);
                        } else {
                            ToastUtils.showToast(shoucangBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * Builds the guide sheet and opens it at once, then fills it when the getXTKeMULu(productId)
     * reply arrives, so the sheet stays empty until then. The header view holds the intro, the
     * trial section and the guide image; the list below shows trial videos with pull refresh and
     * load more turned off.
     */
    private void showDaoDuPopup() {
        View v = LayoutInflater.from(this).inflate(R.layout.fragment_kecheng_daodu, null);
        popupView = v;
        // The sheet root gets the shape_top9 background, and the close button is made visible in
        // this sheet.
        popupView.findViewById(R.id.lin222).setBackgroundResource(R.drawable.shape_top9);

        popupView.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
            // Close dismisses only while the activity is not finishing and the popup is showing.
            if (!activity.isFinishing() && popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();
        });
        PullToRefreshRecyclerView recyclerView = v.findViewById(R.id.recyclerview);
        View headView = LayoutInflater.from(this).inflate(R.layout.head_daodu_layout, null);

        TextView tv_info = headView.findViewById(R.id.tv_info);
        LinearLayout ll_vedio_shikan = headView.findViewById(R.id.ll_vedio_shikan);
        ImageView iv_daodu = headView.findViewById(R.id.iv_daodu);
        TextView tv_dianji = headView.findViewById(R.id.tv_dianji);

        //初始化布局管理器

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.addHeaderView(headView);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String se) {
                        try {
                            Gson gson = new Gson();
                            KeChengMULUBean keChengMULUBean = gson.fromJson(se, KeChengMULUBean.class);
                            // A null data, guide or trial list throws and is only logged, and the
                            // sheet stays open with whatever was filled so far.
                            guideInfo = keChengMULUBean.getData().getGuide();
                            intro = guideInfo.getIntro();
                            tv_info.setText(intro);
                            guidePicture = guideInfo.getGuidePicture();
                            guidePictureSmall = guideInfo.getGuidePictureSmall();
                            Trialist = guideInfo.getTrialList();
                            // The trial section is hidden when the trial list is empty.
                            if (Trialist.size() == 0) {
                                ll_vedio_shikan.setVisibility(View.GONE);
                            } else {
                                ll_vedio_shikan.setVisibility(View.VISIBLE);
                            }

                            // Product type 8 hides the guide image and its prompt. The check below
                            // keeps the image hidden for type 8.
                            if (keChengMULUBean.getData().getProductType() == 8) {
                                tv_dianji.setVisibility(View.GONE);
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                tv_dianji.setVisibility(View.VISIBLE);
                                iv_daodu.setVisibility(View.VISIBLE);
                            }

                            // An empty small picture hides the image even for other product types,
                            // and in that case tv_dianji gets no click handler in this call. For
                            // example, product type 3 with a small picture shows both views, and
                            // both open DaoDuActivity with the full guidePicture.
                            if (TextUtils.isEmpty(guidePictureSmall)) {

                                iv_daodu.setVisibility(View.GONE);

                            } else {
                                if (keChengMULUBean.getData().getProductType() != 8) {
                                    iv_daodu.setVisibility(View.VISIBLE);
                                }
                                tv_dianji.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ZSListActivity.this, DaoDuActivity.class);
                                        intent.putExtra("guidePicture", guidePicture);
                                        startActivity(intent);
                                    }
                                });
                                Glide.with(ZSListActivity.this).load(guidePictureSmall).into(iv_daodu);
                            }
                            iv_daodu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ZSListActivity.this, DaoDuActivity.class);
                                    intent.putExtra("guidePicture", guidePicture);
                                    startActivity(intent);
                                }
                            });
                            // The adapter gets the same Trialist that the click handler indexes
                            // into; the intent also carries the raw position, header included,
                            // under the key position.
                            CourseGuideAdapter courseGuideAdapter = new CourseGuideAdapter(ZSListActivity.this, Trialist);
                            recyclerView.setAdapter(courseGuideAdapter);
                            courseGuideAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(ZSListActivity.this, systempackagePlayerActivity.class);
                                    intent.putExtra("vediourl", Trialist.get(position - 1).getTrialUrl()); //减1的原因是添加了头布局，position移到第一个位置了
                                    intent.putExtra("type", "vedio");
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Request errors show errorMsg as a toast, and the sheet stays open.
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求KeChengDaoduFragment";
                    }
                });

        // showPopupWindow wraps whatever popupView refers to, so popupView must hold this sheet's
        // view by now; backgroundAlpha then needs the popupWindow just built.
        showPopupWindow(2);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        //设置屏幕透明度  0.0-1.0 0为透明，1为不透明
        backgroundAlpha(0.5f);
    }

    /**
     * Writes the response's product fields to Realm for the user id stored in SPUtils, or 0 when
     * none is stored. The local productId comes from the response, not from the field of the same
     * name.
     */
    private void updateProductModel(KeChengMULUBean.DataBean data) {
        int userid = SPUtils.get(Constant.userid, 0);
        int productId = data.getProductId();
        String productName = data.getProductName();
        String logoUrl = data.getLogoUrl();
        String blueLogoUrl = data.getBlueLogoUrl();
        int goodsCount = data.getGoodsCount();
        String lastUpdateTime = data.getUpdateTime();
        String strexpireDate = data.getExpireDate();
        realmHelper.updateProductModel1(productId, productName, logoUrl, blueLogoUrl, goodsCount, userid, lastUpdateTime, strexpireDate);
    }

    /**
     * Reconciles the local Realm stages and categories of one product and user with a catalogue
     * response. Records missing from the response lose their downloads and are deleted; the rest
     * are updated, and new ones are added. For example, local stages 1, 2, 3 against response
     * stages 2, 3, 4 clean and delete stage 1, update 2 and 3, and add 4; categories are then
     * handled the same way within each response stage.
     */
    private void syncStageAndCategory(KeChengMULUBean.DataBean data, List<ProductsModel> productModels) {
        long nowTime = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        String strUserId = userId + "";
        int productId = data.getProductId();
        int productType = data.getProductType();
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId, userId);

        // 获取下载列表
        TorlevoDownloadSQLiteHelper downloader = TorlevoDownloadSQLiteHelper.getInstance(this);
        // Download records are read once. Each match below deletes the file through
        // PolyvDownloaderManager and the record through the helper.
        LinkedList<TorlevoDownloadInfo> infos = downloader.getAll();
        List<KeChengMULUBean.DataBean.StageListBean> stageList = data.getStageList();

        // 1. 处理已删除的章节
        for (int i = 0; i < stageModels.size(); i++) {
            int stageId = stageModels.get(i).realmGet$stageId();
            boolean needDeleteStage = true;
            for (int j = 0; j < stageList.size(); j++) {
                if (stageId == stageList.get(j).getStageId()) {
                    needDeleteStage = false;
                }
            }

            if (needDeleteStage) {  // 如果需要筛选的stage不在最新的stage里面就删除
                List<GoodsModel> goodsModels = realmHelper.queryAllGoodsGDByPGSUId(productId, userId, stageId);
                for (int k = 0; k < goodsModels.size(); k++) {
                    GoodsModel goodsModel = goodsModels.get(k);
                    int goodsId = goodsModel.realmGet$goodsId();
                    List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, userId);
                    for (int q = 0; q < alreadydownLoadCourse.size(); q++) {
                        ItemModel itemModel = alreadydownLoadCourse.get(q);

                        for (int z = 0; z < infos.size(); z++) {
                            TorlevoDownloadInfo torlevoDownloadInfo = infos.get(z);

                            // A download is tied to an item when its vid equals either the item's
                            // video url or its audio url. A null url on the item does not match.
                            if (TextUtils.equals(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), torlevoDownloadInfo.getVid())) {
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                                downloader.delete(torlevoDownloadInfo);
                            }
                        }

                        // Each item is updated through updateVAItem with both flags false and the
                        // four numeric arguments 0, then its goods through updateGoodsModel with
                        // zeros, before the stage itself is deleted.
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userId);
                    }

                    realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userId);
                }
                realmHelper.deleteStageModelone(userId, productId, stageId);
            }
        }

        // 更新或添加章节
        for (int i = 0; i < stageList.size(); i++) {
            int stageId1 = stageList.get(i).getStageId();
            // Existing stages get their name and update time refreshed. New ones get sortCode 0,
            // downloadGoodsCount 0, an empty default logo and a createTime from the single
            // timestamp taken at the start.
            StageModel stageModel = realmHelper.queryStageModelBYId(userId, productId, stageId1);
            if (stageModel != null) {
                realmHelper.updateStageModel(productId, userId, stageId1, stageList.get(i).getStageName(), stageList.get(i).getUpdateTime());
            } else {
                stageModel = new StageModel();
                // The Realm key is productId, userId and stageId joined with "_", so 1, "23", 4
                // gives "1_23_4" and 12, "3", 4 gives "12_3_4".
                stageModel.realmSet$PIdUIdStaId(productId + "_" + strUserId + "_" + stageId1);
                stageModel.realmSet$productId(productId);
                stageModel.realmSet$userId(userId);
                stageModel.realmSet$stageId(stageId1);
                stageModel.realmSet$stageName(stageList.get(i).getStageName());
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                stageModel.realmSet$downloadGoodsCount(0);
                stageModel.realmSet$createTime(nowTime);
                stageModel.realmSet$isDeleted(false);
                stageModel.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }

            // 2. 处理已删除的分类
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageList.get(i).getCategoryList();
            List<CategoryModel> categoryModels = realmHelper.queryAllStageModel(productId, userId, stageId1);
            for (int j = 0; j < categoryModels.size(); j++) {
                int categoryId = categoryModels.get(j).realmGet$categoryId();
                boolean needDeleteCategory = true;
                for (int z = 0; z < categoryList.size(); z++) {
                    if (categoryId == categoryList.get(z).getCategoryId()) {
                        needDeleteCategory = false;
                    }
                }
                if (needDeleteCategory) {  // 如果stageModel里面的categoryId 的在mulu筛选里面的categoryId都没有
                    List<GoodsModel> goodsModels = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId1, categoryId, userId);
                    for (int k = 0; k < goodsModels.size(); k++) {
                        GoodsModel goodsModel = goodsModels.get(k);
                        int goodsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, userId);
                        for (int q = 0; q < alreadydownLoadCourse.size(); q++) {
                            ItemModel itemModel = alreadydownLoadCourse.get(q);

                            for (int z = 0; z < infos.size(); z++) {
                                TorlevoDownloadInfo torlevoDownloadInfo = infos.get(z);
                                if (TextUtils.equals(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), torlevoDownloadInfo.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                                    downloader.delete(torlevoDownloadInfo);
                                }
                            }
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userId);
                        }

                        realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userId);
                    }

                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, stageId1, categoryId);
                }
            }

            // 更新或添加分类
            if (categoryList.size() > 0) {
                for (int n = 0; n < categoryList.size(); n++) {
                    int categoryId1 = categoryList.get(n).getCategoryId();
                    CategoryModel categoryModel = realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), productId, stageId1, categoryId1);
                    if (categoryModel != null) {
                        realmHelper.updateCategory(productId, userId, stageId1, categoryId1, categoryList.get(n).getCategoryName());
                    } else {
                        categoryModel = new CategoryModel();
                        categoryModel.realmSet$PidUidCaid(productType + "_" + productId + "_" + strUserId + "_" + stageId1 + "_" + categoryList.get(n).getCategoryId());
                        categoryModel.realmSet$productId(productId);
                        categoryModel.realmSet$userId(userId);
                        categoryModel.realmSet$stageId(stageId1);
                        categoryModel.realmSet$categoryId(categoryList.get(n).getCategoryId());
                        categoryModel.realmSet$categoryDesc(categoryList.get(n).getCategoryDesc());
                        categoryModel.realmSet$categoryName(categoryList.get(n).getCategoryName());
                        categoryModel.realmSet$sortCode(0);
                        categoryModel.realmSet$downloadGoodsCount(0);
                        categoryModel.realmSet$createTime(nowTime);
                        categoryModel.realmSet$isDeleted(false);
                        categoryModel.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel);
                    }
                }
            } else {
                List<CategoryModel> categoryModels2 = new ArrayList<>();  // 新增的分类
                for (int k = 0; k < categoryList.size(); k++) {
                    CategoryModel categoryModel1 = new CategoryModel();
                    categoryModel1.realmSet$PidUidCaid(productType + "_" + productId + "_" + strUserId + "_" + stageId1 + "_" + categoryList.get(k).getCategoryId());
                    categoryModel1.realmSet$productId(productId);
                    categoryModel1.realmSet$userId(userId);
                    categoryModel1.realmSet$stageId(stageId1);
                    categoryModel1.realmSet$categoryId(categoryList.get(k).getCategoryId());
                    categoryModel1.realmSet$categoryDesc(categoryList.get(k).getCategoryDesc());
                    categoryModel1.realmSet$categoryName(categoryList.get(k).getCategoryName());
                    categoryModel1.realmSet$sortCode(0);
                    categoryModel1.realmSet$downloadGoodsCount(0);
                    categoryModel1.realmSet$createTime(nowTime);
                    categoryModel1.realmSet$isDeleted(false);
                    categoryModel1.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                    categoryModels2.add(categoryModel1);
                    realmHelper.addCategoryModel(categoryModel1);
                }
            }
        }
    }


    /**
     * Builds the share sheet with QQ, WeChat, Moments and cancel buttons, then shows it at the
     * bottom with the window dimmed. Each platform button first dismisses the sheet, if the
     * activity is not finishing, and then calls shareUrl with its SHARE_MEDIA value; cancel only
     * dismisses.
     */
    final void goshare() {
        View v = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        popupView = v;
        TextView tv_qq_chakan = (TextView) v.findViewById(R.id.tv_qq);
        TextView tv_wx_chakan = (TextView) v.findViewById(R.id.tv_wx);
        TextView tv_pyq_chakan = (TextView) v.findViewById(R.id.tv_pyq);
        TextView tv_quxiao_chakan = (TextView) v.findViewById(R.id.tv_quxiao);

        tv_qq_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx_chakan.setOnClickListener(new View.OnClickListener() {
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

        tv_pyq_chakan.setOnClickListener(new View.OnClickListener() {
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

        tv_quxiao_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        // popupView was set above, so showPopupWindow(1) wraps this sheet.
        showPopupWindow(1);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        //设置屏幕透明度  0.0-1.0 0为透明，1为不透明
        backgroundAlpha(0.5f);
    }

    //设置屏幕透明度方法
    public void backgroundAlpha(float bgAlpha) {

        // Window alpha is set now and set back to 1 by the dismiss listener below. Each popup must
        // be created before this call, since a null popupWindow throws when the listener is
        // attached.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // The dimming flag is added on each call, while the dismiss listener restores only alpha.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }


    /**
     * Fetches the catalogue with the fixed argument 941; local rows are looked up by this
     * activity's productId and the stored user id. With rights: no local product means saveDate
     * stores the data whole, and a local product with a null blueLogoUrl, or with a lastUpdateTime
     * different from the response's updateTime, is updated and synced. Without rights nothing is
     * written, and a non-200 code shows the message.
     */
    public void getData() {
        if (!isFinishing()) {
            RxHttpUtils
                    .createApi(AndroidApi.class)
                    .getXTKeMULu(941)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            try {
                                Gson gson = new Gson();
                                KeChengMULUBean keChengMULUBean = gson.fromJson(s, KeChengMULUBean.class);
                                int code = keChengMULUBean.getCode();
                                if (code == 200) {
                                    KeChengMULUBean.DataBean data = keChengMULUBean.getData();
                                    if (null != data) {
                                        boolean hasRights = data.isHasRights();

                                        int userId = SPUtils.get(Constant.userid, 0);
                                        List<ProductsModel> productModels = realmHelper.queryAllProductsModel(productId, userId);
                                        if (hasRights) {
                                            if (productModels.size() == 0) {
                                                // 本地库无该产品信息，直接添加
                                                realmHelper.saveDate(data);
                                            } else {

                                                if (productModels.get(0).realmGet$blueLogoUrl() == null) {
                                                    updateProductModel(data);
                                                    syncStageAndCategory(data, productModels);
                                                } else {
                                                    // A null stored lastUpdateTime throws here and is
                                                    // only logged.
                                                    if (!productModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())) {
                                                        updateProductModel(data);
                                                        syncStageAndCategory(data, productModels);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast(keChengMULUBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onError(String errorMsg) {
                        }

                        @Override
                        protected String setTag() {
                            return "取消网络请求XiTongKeChengActivity";
                        }
                    });

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zslist;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The Realm helper and EventBus registration come first. tabIndex and tabId both start
        // from the intent's tabId extra and productId from the productId extra, each with default
        // 0.
        realmHelper = new MyRealmHelper(this);
        EventBus.getDefault().register(this);
        tabIndex = getIntent().getIntExtra("tabId",0);
        tabId = tabIndex;
        productId = getIntent().getIntExtra("productId",0);
        setListener();
    }

    @Override
    public void intData() {
        // Reads productId and tabId, so it relies on init having set them from the intent.
        loadPackageIndex();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the registration in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the floating window and the pending share message once, then places the window by
        // bottom bar type: 0.9f for type 1 and 0.85f for any other. Before any bottomInfo is
        // stored there is no repositioning.
        try {
            // 恢复浮窗
            if (null != FloatWindow.get()) {
                FloatWindow.get().show();
            }

            if (pendingToast != null && !TextUtils.isEmpty(pendingToast)) {
                ToastUtils.showToast(pendingToast);
                // Cleared to empty rather than null; the isEmpty check treats both the same way.
                pendingToast = "";
            }

            // 按底部栏类型调整浮窗位置
            if (bottomInfo != null) {
                if (bottomInfo.getType() == 1) {
                    if (null != FloatWindow.get()) {
                        FloatWindow.get().show();
                        FloatWindow.get().updateY(1, 0.9f);
                    }
                } else {
                    if (null != FloatWindow.get()) {
                        FloatWindow.get().show();
                        FloatWindow.get().updateY(1, 0.85f);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent type) {
        // Message 13 or 0 reloads the page, and any other value is ignored.
        if (type.getMessage() == COURSE_REFRESH || type.getMessage() == 0) {
            //刷新课程
            loadPackageIndex();
        }
    }


    public void shareUrl(SHARE_MEDIA platform) {
        try {
            // Sharing needs link, title, content and logo all non-empty, and the link only has to
            // contain http somewhere: a link starting with https passes, while one with only ftp
            // is rejected with a toast.
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                if (!shareLink.contains("http")) {
                    ToastUtils.showToast("分享的链接需要以http开头");
                    return;
                }
                // Share points are requested only once the share fields have passed the checks.
                earnSharePoints(0, productId);

                // The web card uses the checked link, and its title and description come from the
                // share reply; the server logo is the thumbnail set last.
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(this, R.mipmap.top_logo));  //缩略图
                web.setThumb(new UMImage(this, shareLogo));  //缩略图
                web.setDescription(shareContent);//描述
                // The share action starts after the points request has been sent, whatever the
                // share's outcome.
                new ShareAction(this).withMedia(web).setPlatform(platform).share();
            } else {
                ToastUtils.showToast("数据缺失,暂不能分享");
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private void refreshAfterPay() {
        loadPackageIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PaySuc eventBusType) {
        // Waits 5 ms before reloading so the reload runs on a later pass of the main looper than
        // the payment event itself; the reload reads the current productId and tabId at that
        // moment.
        new Handler().postDelayed(this::refreshAfterPay, 5);
    }


    /**
     * Serves the given fragment instances as pages. It keeps the lists passed in, which are the
     * activity's own fields, so clearing them in loadPackageIndex changes this adapter's data too
     * until a new adapter replaces it.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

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

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by page index, so page i shows the i-th tab name.
            return titles.get(position);
        }
    }
}

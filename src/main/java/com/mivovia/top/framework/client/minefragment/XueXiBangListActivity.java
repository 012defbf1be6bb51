/*
 * Shows a product page whose tabs, header, reviews and bottom purchase bar are all built from one
 * package-index request. init reads the product id and starting tab id from the intent, registers
 * with EventBus and wires the listeners, and intData starts loadPackageIndex. The success handler
 * of that request rebuilds the tab fragments, restyles the tab views, and then hands the response
 * to bindProductInfo and setupBottomBar. The same load runs again on a RefreshEvent with code 13
 * or 0, and 5 ms after a PaySuc event. Favorites, sharing and the guide popup each send their own
 * request and update shared fields such as liked, mark, productId and popupWindow.
 */
package com.mivovia.top.framework.client.minefragment;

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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PaySuc;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.bean.ZSListBean;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.KeChengJieShaoFragment;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZSListFragment;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.ProductsModel;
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
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XueXiBangListActivity extends BaseActivity {
    @BindView(R.id.appbar)
    AppBarLayout appbar;


    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.tv_des)
    TextView tv_des;

    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;

    @BindView(R.id.con_title)
    ConstraintLayout con_title;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_sc)
    ImageView iv_sc;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_tx)
    ImageView iv_tx;

    /**
     * Mirrors the server's favorite state set in bindProductInfo and flips after each successful
     * toggle; the second app bar listener reads it to choose between the filled icon and the white
     * or dark outline.
     */
    private boolean liked;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Holds one inflated item per review and cycles through them; bindProductInfo empties and
     * refills it on every load.
     */
    @BindView(R.id.in_liuyan)
    ViewFlipper viewflipper;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Filled by showDaoDuPopup from the guide response and indexed by that popup's item click
     * handler.
     */
    private List<TrialListBean> trialList;
    /**
     * fragments, tabTitles and tabNames are cleared and refilled together on every successful
     * load, so index i in each refers to the same tab; MyPagerAdapter keeps references to the
     * first two lists rather than copies.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    List<String> tabNames = new ArrayList<>();
    private KeChengMULUBean.DataBean.GuideBean guide;
    private String guidePicture;
    private String guidePictureSmall;
    private String intro;
    String shareContent;
    String shareLink;
    String shareTitle;
    String shareLogo;
    private PopupWindow popupWindow;
    /**
     * Receives the text returned by a successful share-points call; onResume shows it once as a
     * toast and then resets it to an empty string so it is not shown again.
     */
    private String mark;
    /**
     * Starts as the intent's tab id, then becomes the list index of the matched tab after a load;
     * it drives both the bold tab title and setCurrentItem.
     */
    private int currentTab = 0;
    private int tabId = 0;
    /**
     * Shared by the share sheet and the guide popup: each overwrites it with a newly inflated
     * layout before showPopup wraps it in a PopupWindow.
     */
    private View popupView;
    /**
     * Comes from the intent, defaulting to 0, and is replaced by the id in each package-index
     * response, so later favorite, share, search and guide requests use the server's value.
     */
    private int productId;
    /**
     * Stays null until the second offset listener first reports a state; while it is null, a
     * not-liked favorite icon keeps whatever resource it already shows.
     */
    private AppBarStateChangeListener.State appBarState;
    MyRealmHelper realmHelper;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;
    /**
     * Stored by setupBottomBar and read by onResume to choose the floating window offset; it stays
     * null if no response has carried bottom info.
     */
    private BottomInfoDTO bottomInfo;
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;

    /**
     * Requests share points for the given goods and product ids. Errors are ignored. On code 200
     * with a data object, the returned mark is kept in the field so that the next onResume can
     * show it. A body that Gson cannot turn into a bean throws inside the try and is only printed.
     */
    private void earnSharePoints(int goodsId, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .earnPointsByShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            com.google.gson.Gson gson = new Gson();
                            EranPointBean eranPointBean = gson.fromJson(bean, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                EranPointBean.DataBean data1 = eranPointBean.getData();
                                if (data1 != null) {
                                    mark = data1.getMark();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";//当前请求的标识
                    }
                });
    }
    private int spareCount;
    private int spareIndex=0;
    private boolean spareFlag=false;
    /**
     * 加载新的导学/专刊
     */
    private void loadPackageIndex() {
        // Stops a new load from starting after finish(), for example when a delayed PaySuc reload
        // fires while the screen is closing.
        if (isFinishing()) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        // tabId holds the tab id from the intent extra, or the tab id matched by the last load.
        map.put("tabId", tabId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getPackageIndex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            com.google.gson.Gson gson = new Gson();
                            ZSListBean zsListBean = gson.fromJson(bean, ZSListBean.class);
                            // Any code other than 200 leaves the current tabs, header and bar
                            // untouched and shows no message.
                            if (zsListBean.getCode() == 200) {
                                ZSListBean.DataBean data = zsListBean.getData();
                                // productId is replaced before anything else, so later actions use
                                // the id reported by the server even when the intent carried 0.
                                productId = data.getProductId();
                                ZSListBean.DataBean.TabInfoBean tabInfo = data.getTabInfo();
                                int currentTabId = tabInfo.getCurrentTabId();
                                tabInfo.isShowTab();
                                // The author avatar goes into iv_tx with a center crop followed by
                                // GlideRoundTransform with 20. The load skips Glide's memory cache
                                // but caches on disk, and the same kt image is used while loading
                                // and on error.
                                Glide.with(XueXiBangListActivity.this).load(data.getAuthorAvatar()).transform(new CenterCrop(), new GlideRoundTransform(XueXiBangListActivity.this, 20))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()
                                                .placeholder(R.mipmap.kt)
                                                .error(R.mipmap.kt)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(true)).into(iv_tx);

                                List<ZSListBean.DataBean.TabInfoBean.TabListBean> tabList = tabInfo.getTabList();
                                // With no tab list, the method returns before touching the tabs,
                                // header or bottom bar, so whatever an earlier load built stays on
                                // screen.
                                if (tabList == null) {
                                    return;
                                }
                                // The lists are cleared before refilling so a reload does not
                                // append duplicate tabs; the previous adapter shares these same
                                // lists until the new adapter is set below.
                                tabTitles.clear();
                                tabNames.clear();
                                fragments.clear();
                                //添加标题和导学介绍
                                for (int i = 0; i < tabList.size(); i++) {

                                    // currentTab arrives as the tab id from the intent, but is
                                    // rewritten here to a list index, and tabId keeps the matched
                                    // id for the next request. If no tab matches currentTabId, the
                                    // old value is kept and may point past the end of the list.
                                    if (currentTabId == tabList.get(i).getTabId()) {
                                        currentTab = i;
                                        tabId = currentTabId;
                                    }
                                    // add(i, …) on a list cleared just above behaves like an
                                    // append, because the entries arrive in order from index 0.
                                    tabTitles.add(i, tabList.get(i).getTabName());
                                    tabNames.add(i, tabList.get(i).getTabName());
                                    // Only the "guide" and "stageList" types get a fragment. A tab
                                    // of any other type still adds its names, and the pager's page
                                    // count comes from fragments.size().
                                    if (tabList.get(i).getTabType().equals("guide")) {
                                        Fragment kechengfr = new KeChengJieShaoFragment();
                                        Bundle bundle = new Bundle();
                                        // The guide fragment receives this tab's guide info as a
                                        // Serializable argument under the key "guideInfo".
                                        bundle.putSerializable("guideInfo", tabList.get(i).getGuideInfo());
                                        kechengfr.setArguments(bundle);
                                        fragments.add(kechengfr);
                                    } else if (tabList.get(i).getTabType().equals("stageList")) {//列表
                                        Fragment kechengfr = new ZSListFragment();
                                        Bundle bundle = new Bundle();
                                        // The stage-list fragment receives this tab's stage list
                                        // under "list"; the cast requires the list object returned
                                        // by the bean to be Serializable.
                                        bundle.putSerializable("list", (Serializable) tabList.get(i).getStageInfo().getStageList());
                                        kechengfr.setArguments(bundle);
                                        fragments.add(kechengfr);

                                    }

                                }

                                //设置适配器
                                MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
                                viewpager.setAdapter(pagerAdapter);
                                tabLayout.setupWithViewPager(viewpager);
                                // For each tab that exists, replaces the default label with
                                // item_zs_tab_layout. The title is bold and in the highlight color
                                // only at currentTab, and an optional badge is added.
                                for (int i = 0; i < tabNames.size(); i++) {
                                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                                    if (tabAt != null) {
                                        View view = LayoutInflater.from(XueXiBangListActivity.this).inflate(R.layout.item_zs_tab_layout, null);
                                        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                                        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);//标签
                                        // setTextSize with one argument uses scaled pixels, so 16
                                        // follows the user's font size setting.
                                        tv_title.setTextSize(16);
                                        tv_title.setText(tabNames.get(i));
                                        if (i == currentTab) {
                                            tv_title.setTypeface(null , Typeface.BOLD);
                                            tv_title.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        }
                                        // A badge appears only when its content is non-empty. Its
                                        // background comes from the server color or falls back to
                                        // a fixed light color with red text; empty content hides
                                        // the badge.
                                        if (!TextUtils.isEmpty(tabList.get(i).getBadgeContent())) {
                                            tv_tag.setVisibility(View.VISIBLE);
                                            tv_tag.setText(tabList.get(i).getBadgeContent());
                                            // When a badge color is given, it is parsed with
                                            // Color.parseColor and set on the badge background,
                                            // which must be a GradientDrawable for the cast to
                                            // succeed. A malformed color or another drawable type
                                            // throws, which ends the try and skips the remaining
                                            // tab views, setCurrentItem, bindProductInfo and
                                            // setupBottomBar.
                                            if (!TextUtils.isEmpty(tabList.get(i).getBadgeBgColor())) {
                                                // 获取原形的背景对象
                                                GradientDrawable drawableFillet = (GradientDrawable) tv_tag.getBackground();
                                                // 设置背景颜色
                                                drawableFillet.setColor(Color.parseColor( tabList.get(i).getBadgeBgColor()));
                                                // 给控件设置背景
                                                tv_tag.setBackground(drawableFillet);
                                            } else {
                                                // 获取原形的背景对象
                                                GradientDrawable drawableFillet = (GradientDrawable) tv_tag.getBackground();
                                                // 设置背景颜色
                                                drawableFillet.setColor(Color.parseColor( "#FFE9E9"));
                                                // 给控件设置背景
                                                tv_tag.setBackground(drawableFillet);
                                                // Only the fallback branch sets the text color, so a
                                                // server-supplied background keeps the badge text
                                                // color defined in the inflated layout.
                                                tv_tag.setTextColor(Color.parseColor("#FF0000"));
                                            }
                                        } else {
                                            tv_tag.setVisibility(View.GONE);
                                        }
                                        // The custom view replaces the tab's default content; the
                                        // select and unselect listeners in setListeners later
                                        // restyle its tv_title.
                                        tabAt.setCustomView(view);
                                    }
                                }
                                // Example: with tab ids 5, 9 and 12 and currentTabId 9, the loop
                                // set currentTab to 1, so the second page opens and its title is
                                // the bold one.
                                viewpager.setCurrentItem(currentTab);

                                // Header and bottom bar are filled only after the tabs are built,
                                // so an exception during tab setup leaves both unchanged.
                                bindProductInfo(data);
                                setupBottomBar(data.getBottomInfo());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Serves pages directly from the fragment list it is given and takes page titles from the
     * parallel title list; as a FragmentStatePagerAdapter, it can destroy off-screen pages and
     * keep their saved state.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public MyPagerAdapter(FragmentManager supportFragmentManager, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(supportFragmentManager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The count follows fragments, not titles, so getPageTitle is only asked for positions
            // that have a fragment.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    /**
     * Wraps the current popupView in a new PopupWindow, so popupView must be inflated first. Type
     * 1 sizes the popup to its content. Any other type uses 82% of the display height, for example
     * 1640 px on a 2000 px display. The background is black with alpha 0xb0, about 69% opaque.
     */
    private void showPopup(int type) {
        if (type == 1) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            int popupHeight = (int) (getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.82);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        }
        //设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        //设置penpupWindow出入效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置pop透明效果
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

    }

    /**
     * Called from each review item's click listener built in bindProductInfo, so tapping a review
     * in the flipper follows that review's own route URL.
     */
    private void openReviewRoute(ZSListBean.DataBean.ReviewListBean reviewListBean, View view) {
        AppLinksUtil.getlinkport(reviewListBean.getRouteUrl(), XueXiBangListActivity.this);
    }

    private void setListeners() {
        // The first offset listener only manages the floating window: it hides the window when the
        // app bar is fully expanded and shows it when fully collapsed. Each call is guarded by
        // isShowing, and any other state leaves the window alone.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                String name = state.name();
                if (state == State.EXPANDED) {
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                } else if (state == State.COLLAPSED) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                    }

                }
            }
        });
        // Search opens with the current productId, subject id 0 and an empty guide query.
        iv_search.setOnClickListener(v -> {
            Intent intent = new Intent(XueXiBangListActivity.this, SearchHomeActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("subjectId", 0);
            intent.putExtra("guideQueries", "");
            startActivity(intent);
        });

        // The selected tab's title turns bold and takes the highlight color; an unselected title
        // returns to normal weight and the regular text color. The try blocks catch the case of a
        // tab that has no custom view yet, where getCustomView returns null.
        TabLayout.OnTabSelectedListener
                onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        ((TextView)customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView)customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        ((TextView)customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView)customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // The second offset listener records the state for bindProductInfo and toggleFavorite. It
        // swaps the back, share, search and favorite icons between a light set over the expanded
        // header image and a dark set once collapsed, where the small title also appears. The
        // favorite icon stays filled whenever liked is true.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                appBarState = state; // 更新状态变量
                String name = state.name();
                if (state == State.EXPANDED) {
                    ivBack.setImageResource(R.mipmap.fhwhite);
                    iv_share.setImageResource(R.mipmap.fxwhite);
                    iv_search.setImageResource(R.mipmap.searchwhite);
                    iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.scwhite);
                    tv_ac_title.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {
                    iv_search.setImageResource(R.mipmap.sshei);
                    ivBack.setImageResource(R.mipmap.fhgray_xi);
                    iv_share.setImageResource(R.mipmap.fxtoplive);
                    iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.sc);
                    tv_ac_title.setVisibility(View.VISIBLE);
                }
            }
        });
        // Favorite and share both require the login flag stored in SPUtils; without it, the user
        // is sent to AppUtils.goToOneLogin instead.
        iv_sc.setOnClickListener(v -> {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                toggleFavorite();
            } else {
                AppUtils.goToOneLogin(XueXiBangListActivity.this,XueXiBangListActivity.this);
            }

        });
        // Share first hides the floating window, then asks for share info for the current product
        // with stage id 0, sending productId as a string. The four V3 fields are stored and
        // goshare opens the platform picker. A non-200 code shows the server message, and a 200
        // with null data does nothing.
        iv_share.setOnClickListener(v -> {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("productId", productId + "");
                map.put("stageId", 0);
                RxHttpUtils
                        .createApi(NewAndroidApi.class)
                        .queryTopLiveShareInfo(map)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onError(String errorMsg) {
                                ToastUtils.showToast(errorMsg);
                            }

                            @Override
                            protected void onSuccess(String bean) {
                                Gson gson = new Gson();

                                try {
                                    FreeShareBean freeShareBean = gson.fromJson(bean, FreeShareBean.class);
                                    if (freeShareBean.getCode() == 200) {
                                        if (freeShareBean.getData() != null) {
                                            FreeShareBean.DataBean data = freeShareBean.getData();
                                            //分享的文案
                                            shareContent = data.getShareContentV3();
                                            //分享的链接
                                            shareLink = data.getShareLinkV3();
                                            //分享的标题
                                            shareTitle = data.getShareTitleV3();
                                            //分享的logo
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
                        });
            } else {
                AppUtils.goToOneLogin(XueXiBangListActivity.this,XueXiBangListActivity.this);
            }

        });
    }
    /**
     * Reserves 56dp below the pager when the purchase bar needs room and sets the margin back to 0
     * otherwise; the cast requires the pager to sit directly in a CoordinatorLayout.
     */
    private void setBottomMargin(boolean hasBottomBar) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) viewpager.getLayoutParams();
        params.bottomMargin = hasBottomBar ? DisplayUtil.dip2px(XueXiBangListActivity.this, 56f) : 0;
        viewpager.setLayoutParams(params);
    }
    /**
     * Fills the header from the response: favorite icon, background logo, the title in both the
     * large and collapsed title views, description, and the review flipper. Everything runs in one
     * try, so a failure part way, such as a null review list, leaves the later views unfilled.
     */
    private void bindProductInfo(ZSListBean.DataBean data) {
        try {
            liked = data.isLiked();
            if (liked) {
                iv_sc.setImageResource(R.mipmap.sc_huang2);
            } else {
                // When not liked, the icon follows the app bar state; before any state has been
                // reported, appBarState is null and neither branch applies.
                if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                    iv_sc.setImageResource(R.mipmap.scwhite);
                } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    iv_sc.setImageResource(R.mipmap.sc);
                }
            }

            String logoUrl = data.getLogoUrl();
            if (!TextUtils.isEmpty(logoUrl)) {
                // For the two listed Build.MODEL values, the logo goes through
                // AppUtils.LoadInterImage2. Every other device gets a Glide bitmap load blurred
                // with BlurTransformation(9, 60). An empty logo URL leaves the background image as
                // it was.
                String model = Build.MODEL;
                if (model.equals("M2011K2C")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else if (model.equals("23127PN0CC")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else {
                    Glide.with(activity).asBitmap().load(data.getLogoUrl())
                            .transform(new BlurTransformation(9, 60))
                            .into(iv_bg);
                }

            }
            tv_title.setText(data.getProductName());
            tv_ac_title.setText(data.getProductName());
            tv_des.setText(data.getShowInfo());
            // The number of reviews decides both whether the flipper is shown and which height the
            // top area gets.
            if (data.getReviewList().size() > 0) {
                CollapsingToolbarLayout.LayoutParams param = (CollapsingToolbarLayout.LayoutParams) rl_top.getLayoutParams();
                // 有留言时顶部区域高度为230dp
                param.height = ScreenUtil.dp2Px(230, XueXiBangListActivity.this);
                rl_top.setLayoutParams(param);
                List<ZSListBean.DataBean.ReviewListBean> reviewList = data.getReviewList();
                viewflipper.setVisibility(View.VISIBLE);
                // Removing all views first stops a reload from stacking a second copy of each
                // review in the flipper.
                viewflipper.removeAllViews();
                for (int i = 0; i < reviewList.size(); i++) {
                    ZSListBean.DataBean.ReviewListBean reviewListBean = reviewList.get(i);
                    View itemView = LayoutInflater.from(XueXiBangListActivity.this).inflate(R.layout.layout_xitong_liuyan, null);
                    ImageView iv_user_head = (ImageView) itemView.findViewById(R.id.iv_user_head);
                    TextView tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
                    TextView tv_user_ly = (TextView) itemView.findViewById(R.id.tv_user_ly);
                    // Each avatar is drawn round with GlideCircleTransform and falls back to
                    // txmoren while loading or on error.
                    Glide.with(XueXiBangListActivity.this).load(reviewListBean.getAvatar()).apply(new RequestOptions()
                            .placeholder(R.mipmap.txmoren) // loading时显示的图片
                            .error(R.mipmap.txmoren).transform(new GlideCircleTransform(XueXiBangListActivity.this))).into(iv_user_head);
                    // The tag records the item's index. The click listener captures reviewListBean
                    // itself, so each item opens its own review's route.
                    itemView.setTag(i);
                    // The author name is followed by two spaces and a fixed label.
                    tv_user_name.setText(reviewListBean.getAuthorName() + "  的留言");
                    tv_user_ly.setText(reviewListBean.getContent());
                    itemView.setOnClickListener(v -> openReviewRoute(reviewListBean, v));
                    // The same in-animation is set on every pass; the flipper uses it for each
                    // child it brings into view.
                    viewflipper.setInAnimation(XueXiBangListActivity.this, R.anim.anim_marquee_in);
                    viewflipper.addView(itemView, i);
                }
                // startFlipping advances through the review items automatically at the flipper's
                // interval.
                if (viewflipper != null) {
                    viewflipper.startFlipping();
                }
            } else {
                viewflipper.setVisibility(View.GONE);
                CollapsingToolbarLayout.LayoutParams param = (CollapsingToolbarLayout.LayoutParams) rl_top.getLayoutParams();
                // 无留言时顶部区域高度为150dp
                param.height = ScreenUtil.dp2Px(150, XueXiBangListActivity.this);
                rl_top.setLayoutParams(param);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores the bottom info for onResume, shows the purchase bar, attaches its click handlers and
     * then passes the data to the bar. A null argument returns at once, leaving any earlier bar
     * and margin in place.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {
        if (bottomInfo == null)return;
        this.bottomInfo = bottomInfo;
        this.topBottomTextInfo = bottomInfo.getTopBottomTextInfo();
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        // Left, right and plain-text taps require login and then follow the matching route URL
        // from the bottomInfo the bar passes back. The top text and type-7 text follow their route
        // without a login check. An empty URL is ignored in every case.
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO bottomInfo) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XueXiBangListActivity.this, XueXiBangListActivity.this);
                    return;
                }
                String btn1RouteUrl = bottomInfo.getBtn1RouteUrl();
                if (!TextUtils.isEmpty(btn1RouteUrl)) {
                    AppLinksUtil.getlinkport(btn1RouteUrl, XueXiBangListActivity.this);
                }
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO bottomInfo) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XueXiBangListActivity.this, XueXiBangListActivity.this);
                    return;
                }
                String btn2RouteUrl = bottomInfo.getBtn2RouteUrl();
                if (!TextUtils.isEmpty(btn2RouteUrl)) {
                    AppLinksUtil.getlinkport(btn2RouteUrl, XueXiBangListActivity.this);
                }
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO bottomInfo) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XueXiBangListActivity.this, XueXiBangListActivity.this);
                    return;
                }
                String textRouteUrl = bottomInfo.getTextRouteUrl();
                if (!TextUtils.isEmpty(textRouteUrl)) {
                    AppLinksUtil.getlinkport(textRouteUrl, XueXiBangListActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {

            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfoDTO) {
                if (topBottomTextInfoDTO != null && !TextUtils.isEmpty(topBottomTextInfoDTO.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topBottomTextInfoDTO.getRouteUrl(), XueXiBangListActivity.this);
                }
            }

            @Override
            public void onType7TextClick(String routeUrl, BottomInfoDTO bottomInfo) {
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, XueXiBangListActivity.this);
                }
            }

            // The bar reports a new vertical position, which is forwarded to the floating window
            // only while the window is showing.
            @Override
            public void updateFloatWindowY(float yPosition) {
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) {
                        FloatWindow.get().updateY(1, yPosition);
                    }
                }
            }
        });
        bottomPurchaseBar.setBottomInfo(bottomInfo);
        // Bar type 1 gets no bottom margin; every other type reserves the 56dp margin under the
        // pager.
        setBottomMargin(bottomInfo.getType() != 1);
    }

    /**
     * Sends the opposite of the current favorite state, like 1 when not liked and 0 when liked,
     * with goods id 0. liked flips only after a 200 response, so a failed request leaves both the
     * icon and the state unchanged.
     */
    private void toggleFavorite() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", 0);
        if (liked) { // 如果已经收藏
            map.put("like", 0);
        } else {//如果未收藏
            map.put("like", 1);
        }

        map.put("productId", productId);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .Shoucang(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        com.google.gson.Gson gson = new Gson();
                        ShoucangBean shoucangBean = gson.fromJson(bean, ShoucangBean.class);
                        // On 200 the server message is toasted and liked flips, so the next tap
                        // sends the reverse value. On 401, AppUtils.dealNet401 runs before the
                        // login screen opens. Any other code only shows the message.
                        if (shoucangBean.getCode() == 200) {
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                ToastUtils.showToast(shoucangBean.getMsg());
                                liked = !liked; // 切换收藏状态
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
                                // Only Resources.NotFoundException is caught here and reported
                                // through CrashReport before being printed.
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }

                        } else if (shoucangBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.goToOneLogin(XueXiBangListActivity.this, XueXiBangListActivity.this);
                        } else {
                            ToastUtils.showToast(shoucangBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the guide popup: it inflates fragment_kecheng_daodu with a visible close button,
     * prepares a header and a list, starts the catalog request and shows the popup right away at
     * 82% of the display height. The header text and trial list fill in when the response arrives.
     */
    private void showDaoDuPopup() {
        popupView = LayoutInflater.from(this).inflate(R.layout.fragment_kecheng_daodu, null);
        popupView.findViewById(R.id.lin222).setBackgroundResource(R.drawable.shape_top9);
        popupView.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            }
        });

        // The list has pull-refresh and load-more turned off and one header view above the trial
        // rows.
        PullToRefreshRecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);
        View headView = LayoutInflater.from(this).inflate(R.layout.head_daodu_layout, null);
        TextView tv_info = headView.findViewById(R.id.tv_info);
        LinearLayout ll_vedio_shikan = headView.findViewById(R.id.ll_vedio_shikan);
        ImageView iv_daodu = headView.findViewById(R.id.iv_daodu);
        TextView tv_dianji = headView.findViewById(R.id.tv_dianji);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.addHeaderView(headView);

        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed catalog request shows the error text as a toast; the popup
                        // stays open with an empty header.
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            Gson gson = new Gson();
                            KeChengMULUBean keChengMULUBean = gson.fromJson(bean, KeChengMULUBean.class);
                            // guide and its fields are stored on the activity for the click
                            // handlers below; a null data or guide throws and is caught, leaving
                            // the header empty.
                            guide = keChengMULUBean.getData().getGuide();
                            intro = guide.getIntro();
                            tv_info.setText(intro);
                            guidePicture = guide.getGuidePicture();
                            guidePictureSmall = guide.getGuidePictureSmall();
                            trialList = guide.getTrialList();
                            // The trial-video row is hidden when the guide has no trial videos.
                            if (trialList.size() == 0) {
                                ll_vedio_shikan.setVisibility(View.GONE);
                            } else {
                                ll_vedio_shikan.setVisibility(View.VISIBLE);
                            }
                            // Product type 8 hides both the guide image and its caption; otherwise
                            // both start visible, and the small-picture check below can still hide
                            // the image.
                            if (keChengMULUBean.getData().getProductType() == 8) {
                                tv_dianji.setVisibility(View.GONE);
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                tv_dianji.setVisibility(View.VISIBLE);
                                iv_daodu.setVisibility(View.VISIBLE);
                            }
                            // With no small guide picture, the image stays hidden and the caption
                            // gets no click handler. With one, the image is loaded, and both the
                            // caption and the image open DaoDuActivity with the full guidePicture.
                            if (TextUtils.isEmpty(guidePictureSmall)) {
                                iv_daodu.setVisibility(View.GONE);
                            } else {

                                if (keChengMULUBean.getData().getProductType() != 8) {
                                    iv_daodu.setVisibility(View.VISIBLE);
                                }
                                tv_dianji.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(XueXiBangListActivity.this, DaoDuActivity.class);
                                        intent.putExtra("guidePicture", guidePicture);
                                        startActivity(intent);
                                    }
                                });
                                Glide.with(XueXiBangListActivity.this).load(guidePictureSmall).into(iv_daodu);
                            }

                            iv_daodu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(XueXiBangListActivity.this, DaoDuActivity.class);
                                    intent.putExtra("guidePicture", guidePicture);
                                    startActivity(intent);
                                }
                            });

                            BaseRecyclerViewAdapter mAdapter = new CourseGuideAdapter(XueXiBangListActivity.this, trialList);
                            recyclerview.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(XueXiBangListActivity.this, systempackagePlayerActivity.class);
                                    // The header is counted as the first position, so position - 1
                                    // picks the trial; the unadjusted position is what goes into
                                    // the "position" extra.
                                    intent.putExtra("vediourl", trialList.get(position - 1).getTrialUrl());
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
                    protected String setTag() {
                        return "取消网络请求KeChengDaoduFragment";//当前请求的标识
                    }
                });


        // showPopup reads popupView, which was assigned at the top of this method, and
        // backgroundAlpha in turn needs the popupWindow that showPopup creates.
        showPopup(2);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Creates the Realm helper and the EventBus subscription before wiring listeners. The intent's
     * "tabId" seeds both currentTab and tabId, and "productId" defaults to 0 when absent.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        realmHelper = new MyRealmHelper(this);
        // Matched by the unregister in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(this);
        currentTab = getIntent().getIntExtra("tabId", 0);
        tabId = currentTab;
        productId = getIntent().getIntExtra("productId", 0);
        setListeners();
    }

    // 恢复页面时执行（比如切换到后台后回到前台）
    @Override
    protected void onResume() {
        // On each return, the floating window is shown and a pending share-points mark is toasted
        // once and cleared. When bottom info is known, the window is moved with updateY to 0.90
        // for bar type 1 or 0.85 otherwise.
        super.onResume();
        try {
            if (FloatWindow.get() != null) {
                FloatWindow.get().show();
            }
            // Both null and an empty mark are skipped, so resetting it to "" after the toast stops
            // it from showing again.
            if (this.mark != null && !TextUtils.isEmpty(this.mark)) {
                ToastUtils.showToast(mark);
                mark = "";
            }
            if (bottomInfo != null) {
                if (bottomInfo.getType() == 1) {
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().show();
                        FloatWindow.get().updateY(1, 0.90f);
                    }
                } else {
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().show();
                        FloatWindow.get().updateY(1, 0.85f);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Writes the catalog's product fields for the current user into Realm; the local productId
     * comes from the response and shadows the field of the same name.
     */
    private void updateProductModel(KeChengMULUBean.DataBean data) {
        // The user id falls back to 0 when none is stored.
        int userid = SPUtils.get(Constant.userid, 0);
        int productId = data.getProductId();
        realmHelper.updateProductModel1(productId,
                data.getProductName()
                , data.getLogoUrl()
                , data.getBlueLogoUrl()
                , data.getGoodsCount()
                , userid
                , data.getUpdateTime()
                , data.getExpireDate());
    }

    /**
     * Inflates the share sheet. Each platform button dismisses the popup while the activity is not
     * finishing and then calls shareUrl with its platform; cancel only dismisses.
     */
    final void goshare() {
        popupView = LayoutInflater
                .from(this)
                .inflate(R.layout.pop_layout, null);
        TextView tv_qq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = (TextView) popupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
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
        tv_wx.setOnClickListener(new View.OnClickListener() {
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
        tv_pyq.setOnClickListener(new View.OnClickListener() {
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
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        // Type 1 makes the sheet only as tall as its content.
        showPopup(1);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }
    /**
     * Dims the whole window to bgAlpha and registers a dismiss listener that restores alpha 1, so
     * popupWindow must already exist. goshare and showDaoDuPopup call it right after showing their
     * popup, with 0.5.
     */
    public void backgroundAlpha(float bgAlpha) {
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

        // FLAG_DIM_BEHIND is added and never cleared here; only the alpha is reset on dismiss.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Fetches a catalog and syncs it into Realm for the current user, but only when the response
     * grants rights. With no stored row, the data is saved in full. A stored row with no blue
     * logo, or with a different update time, is updated. An identical update time means no write.
     * A non-200 code shows the server message.
     */
    public void getData() {
        if (isFinishing()) return;
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getXTKeMULu(941)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            com.google.gson.Gson gson = new Gson();
                            KeChengMULUBean keChengMULUBean = gson.fromJson(bean, KeChengMULUBean.class);
                            if (keChengMULUBean.getCode() == 200) {
                                KeChengMULUBean.DataBean data = keChengMULUBean.getData();
                                if (data != null) {
                                    boolean hasRights = data.isHasRights();
                                    int userId = SPUtils.get(Constant.userid, 0);
                                    // Stored rows are looked up by the activity's productId field
                                    // together with the user id; only the first row returned is
                                    // compared below.
                                    List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userId);
                                    if (hasRights) {
                                        if (productsModels.size() == 0) {
                                            realmHelper.saveDate(data);
                                        }else {
                                            if (productsModels.get(0).realmGet$blueLogoUrl() == null) {
                                                updateProductModel(data);
                                            } else {
                                                String lastUpdateTime = productsModels.get(0).realmGet$lastUpdateTime();//存的时间
                                                String updateTime1 = data.getUpdateTime();
                                                if (!lastUpdateTime.equals(updateTime1)) {//有变化
                                                    updateProductModel(data);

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
                    protected String setTag() {
                        return "取消网络请求XiTongKeChengActivity";//当前请求的标识
                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent msg) {
        // Only message codes 13 and 0 trigger a reload; any other RefreshEvent is ignored here.
        if (msg.getMessage() == 13 || msg.getMessage() == 0) {
            loadPackageIndex();
        }
    }
    public void shareUrl(SHARE_MEDIA share) {
        // Share points are requested only once the share fields and link have been checked.
        try {
            // All four share fields must be non-empty. Then the web card is built, share points
            // are requested and the share is launched for the chosen platform. Any exception shows
            // a generic toast instead.
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                if (!shareLink.contains("http")) {
                    ToastUtils.showToast("分享的链接需要以http开头");
                    return;
                }
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                // The bundled logo is set as the thumbnail first, and the server logo is set after
                // it.
                web.setThumb(new UMImage(this, R.mipmap.top_logo));  //缩略图
                UMImage thumb = new UMImage(this, shareLogo);
                web.setThumb(thumb);
                web.setDescription(shareContent);//描述
                // Points are requested when the share is launched, before its outcome is known;
                // the returned mark is toasted in the next onResume.
                earnSharePoints(0, productId);
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(share).share();
            } else {
                ToastUtils.showToast("数据缺失,暂不能分享");
            }


        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }
    private void reloadData() {
        loadPackageIndex();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PaySuc paySuc) {
        // The reload is posted 5 ms later on a Handler created on the main thread, because
        // EventBus delivers this event in MAIN mode; the isFinishing check in loadPackageIndex
        // covers the screen closing in between.
        new Handler().postDelayed(() -> {
            reloadData();

        }, 5);
    }
    @Override
    public int getLayoutId() {
        // This layout supplies every view bound by @BindView above, including the app bar, tab
        // layout, pager and purchase bar.
        return R.layout.activity_zslist;
    }

    @Override
    public void intData() {
        // The first page load starts here, using productId and tabId as init set them from the
        // intent.
        loadPackageIndex();
    }
}

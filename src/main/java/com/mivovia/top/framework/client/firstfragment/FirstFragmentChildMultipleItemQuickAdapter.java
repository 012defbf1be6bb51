package com.mivovia.top.framework.client.firstfragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.Item11Adapter;
import com.mivovia.top.framework.client.adapter.TextAdapter;
import com.mivovia.top.framework.client.adapter.ZTPagerAdapter;
import com.mivovia.top.framework.client.adapter.ZbKZPagerAdapter;
import com.mivovia.top.framework.client.adapter.ZbPagerAdapter;
import com.mivovia.top.framework.client.allcourse.AllCourseCetaAdapter;
import com.mivovia.top.framework.client.allcourse.AllCourseConterAdapter1;
import com.mivovia.top.framework.client.allcourse.AllCourseFilterAdapter;
import com.mivovia.top.framework.client.bean.AllCourseBean;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.bean.SpaceRefreshBean;
import com.mivovia.top.framework.client.bean.TopicClassInfoBean;
import com.mivovia.top.framework.client.bean.TopicClassListBean;
import com.mivovia.top.framework.client.bean.TtuiChu2;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZSStageChildMultipleItemQuickAdapter;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZSXTAdapter;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZYClassTabAdapter;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZYStagesTabAdapter;
import com.mivovia.top.framework.client.homefragment.NewWelfareActivity;
import com.mivovia.top.framework.client.kongzhong.CategoryAdapter;
import com.mivovia.top.framework.client.kongzhong.TabAdapter;
import com.mivovia.top.framework.client.minefragment.BindingActivity;
import com.mivovia.top.framework.client.settinguserinterest.SettingUserInterestActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.HorizontalRecyclerView;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import net.torlevo.android.player.demo.bean.Constant;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds each skeleton entry to its own row layout. The row layout is picked by the entry's layout
 * type and registered in the constructor, so the set of layouts depends on the data list passed
 * in.
 *
 * Multi-type list adapter; the type-46 row drives a nested screen of top filters, tabs, categories
 * and a paged live-product list, and keeps the chosen topId, tabId and categoryIds as fields so
 * later reloads reuse them.
 *
 * Multi-type adapter that binds the first-page skeleton sections.
 *
 * description:一级fragment的adapter
 *
 * This is a multi-type adapter for home skeleton sections. Its fields also hold state for live
 * paging, collecting and video playback, which the handlers below share.
 *
 * Adapter for the multi-type skeleton list; each row type is bound from a
 * FirstChildFragmentBean.DataDTO.SkeletonListDTO.
 */
public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {

    KongZhongPindaoAdapter liveAdapter;
    TabAdapter tabAdapter;
    CategoryAdapter categoryAdapter;
    RecyclerView firstRecyclerView, secondRecyclerView;
    RecyclerView categoryRecyclerView;
    PullToRefreshRecyclerView liveRecycler;
    boolean isCollected; // 当前商品的收藏状态
    LinearLayout headerLayout;
    LinearLayout footerLayout;
    private boolean hasTabList; // 是否有标签页
    MyTopLoadingDialog loadingDialog;
    Timer countDownTimer;
    /**
     * This is the last page requested. It is raised by one on each load-more.
     */
    private int currentPage;        // 当前页码
    private int scrollTargetPosition;
    private int tabIndex;
    private LinearLayout indicatorLayout;
    private Uri imageUri;
    public ImageView iv_vedioclose;
    private File imageFile;
    private ZYClassTabAdapter classTabAdapter;
    // 适配器和视图变量
    private ZYStagesTabAdapter stagesTabAdapter;
    private ZSXTAdapter zsxtAdapter;
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean> xtStageList;
    private int selectedPosition;
    private RoundedCornersImageView coverImageView;
    private RecyclerView classRecyclerView;
    private RecyclerView contentRecyclerView;
    private RecyclerView recyclerView;
    private AllCourseCetaAdapter cetaAdapter;
    private AllCourseFilterAdapter filterAdapter;
    private AllCourseConterAdapter1 courseAdapter;
    public VideoView video;
    private PullToRefreshRecyclerView courseRecyclerView;
    private boolean hasLoaded;
    TextView collectText; // 收藏文字控件
    private int selectedIndex;
    public ZSStageChildMultipleItemQuickAdapter zsStageChildMultipleItemQuickAdapter;
    /**
     * This is the index of the selected page, shared by every pager section this adapter binds.
     */
    private int scrollOffset = 0;//当前选中页

    List<SpaceIndexBean.DataBean.TopListBean> topList = new ArrayList<>();
    List<SpaceIndexBean.DataBean.TabListBean> tabList = new ArrayList<>();
    List<SpaceIndexBean.DataBean.CategoryListBean> categoryList = new ArrayList<>();
    // 数据变量
    List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList = new ArrayList<>();

    int topId = 0;
    int tabId = 0;
    int pageNumber = 1;
    // set while a tab click scrolls the list, so the scroll listener does not recolour the tabs
    boolean isExpanded = false;
    /**
     * Set only while a load-more request is in flight.
     */
    boolean isLoading = false;  // 防止重复加载
    String keyword = "";
    private int pagePosition = 0;
    private int lastClickedTab = 0;
    private int pageNo = 1;

    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> itemCategories
            = new ArrayList<>();
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterList = new ArrayList<>();
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList = new ArrayList<>();
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> classList = new ArrayList<>();
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean> stageList
            = new ArrayList<>();
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean> moduleList
            = new ArrayList<>();

    private int stagePosition = 0;
    private int classPosition = 0;
    int modulePosition = 0;
    boolean isRefreshing = false;
    AppCompatActivity activity;
    private String headerTitle;
    private int pageType;

    LinearLayout emptyView;
    boolean isEmpty;    // 初始加载进行中，此时不加载更多
    // 类别变量
    String categoryIds;
    String extraText;
    String label;
    /**
     * This is the index of the dot currently enabled, and it is updated in onPageSelected.
     */
    private int currentPage3;//记录当前页
    private Uri uri;
    private int liveCourseType;
    private File cacheFile;
    private int classId;
    private RoundedCornersImageView bannerImage;
    String selectedCategoryIds;
    String tabTag;
    private int currentPosition;
    private LinearLayout llContainer;
    private String text;
    private int value;
    String recordTag;
    private String cachedText;

    public FirstFragmentChildMultipleItemQuickAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO> data,
                                                      int pageType, String headerTitle, Activity activity) {
        // The cast throws ClassCastException unless the caller passes an AppCompatActivity. A
        // plain Activity is rejected when the adapter is built, not when it is later used.
        this.activity = (AppCompatActivity) activity;
        this.headerTitle = headerTitle;
        this.pageType = pageType;

        // 遍历数据类型，并为每个类型添加对应的视图类型
        for (int i = 0; i < data.size(); i++) {
            // The layout type doubles as the view type, so every value must stay stable for the
            // lifetime of the adapter.
            int layoutType = data.get(i).getLayoutType();

            if (layoutType == 1) {
                addItemType(1, R.layout.item_first_layout_type1);
            } else if (layoutType == 2) {
                addItemType(2, R.layout.item_first_layout_type2);
            } else if (layoutType == 3) {
                addItemType(3, R.layout.item_first_layout_type3);
            } else if (layoutType == 4) {
                addItemType(4, R.layout.item_first_layout_type4);
            } else if (layoutType == 5) {
                addItemType(5, R.layout.item_first_layout_type5);
            } else if (layoutType == 6) {
                addItemType(6, R.layout.item_type6_content);
            } else if (layoutType == 7) {
                addItemType(7, R.layout.item_first_layout_type7);
            } else if (layoutType == 8) {
                addItemType(8, R.layout.item_first_layout_type8);
            } else if (layoutType == 9) {
                addItemType(9, R.layout.item_first_layout_type9_content);
            } else if (layoutType == 10) {
                addItemType(10, R.layout.layout_new_welfare);
            } else if (layoutType == 11) {
                addItemType(11, R.layout.item_first_layout_type11);
            } else if (layoutType == 12) {
                addItemType(12, R.layout.item_first_layout_type12);
            } else if (layoutType == 13) {
                addItemType(13, R.layout.item_first_layout_type13);
            } else if (layoutType == 18) {
                addItemType(18, R.layout.item_type18_content);
            } else if (layoutType == 19) {
                addItemType(19, R.layout.item_first_layout_type19);
            } else if (layoutType == 20) {
                addItemType(20, R.layout.item_first_layout_type20);
            } else if (layoutType == 21) {
                addItemType(21, R.layout.item_first_layout_type21);
            } else if (layoutType == 22) {
                addItemType(22, R.layout.item_first_layout_type22);
            } else if (layoutType == 23) {
                addItemType(23, R.layout.item_first_layout_type23);
            } else if (layoutType == 24) {
                addItemType(24, R.layout.item_first_layout_type24);
            } else if (layoutType == 31) {
                addItemType(31, R.layout.item_first_layout_type31);
            } else if (layoutType == 33) {
                addItemType(33, R.layout.item_first_layout_type33);
            } else if (layoutType == 35) {
                addItemType(35, R.layout.item_first_layout_type35);
            } else if (layoutType == 36) {
                addItemType(36, R.layout.item_first_layout_type36);
            } else if (layoutType == 37) {
                addItemType(37, R.layout.item_first_layout_type37);
            } else if (layoutType == 38) {
                addItemType(38, R.layout.item_first_layout_type38);
            } else if (layoutType == 32) {
                addItemType(32, R.layout.item_first_layout_type32);
            } else if (layoutType == 40) {
                addItemType(40, R.layout.item_first_layout_type40);
            } else if (layoutType == 41) {
                addItemType(41, R.layout.item_first_layout_type41);
            } else if (layoutType == 42) {
                addItemType(42, R.layout.item_first_layout_type42);
            } else if (layoutType == 43) {
                addItemType(43, R.layout.item_first_layout_type43);
            } else if (layoutType == 44) {
                addItemType(44, R.layout.item_first_layout_type44);
            } else if (layoutType == 45) {
                addItemType(45, R.layout.item_first_layout_type45);
            } else if (layoutType == 46) {
                addItemType(46, R.layout.item_first_layout_type46);
            } else if (layoutType == 47) {
                addItemType(47, R.layout.item_first_layout_type47);
            } else if (layoutType == 51) {
                addItemType(51, R.layout.item_first_layout_type51);
            } else if (layoutType == 62) {
                addItemType(62, R.layout.item_first_layout_type62);
            } else if (layoutType==61){
                addItemType(61, R.layout.item_first_layout_type61);
            }else {
                addItemType(layoutType, R.layout.item_first_layout_typedefault);
            }

        }
    }

    // 点击第6个入口：上报并跳转
    private void onSixthEntryClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        // The report and the jump both run only when isFastClick returns true. A false result
        // drops the tap entirely, with no report and no navigation.
        if (AppUtils.isFastClick()) {
            // Index 5 is the sixth entry. The item list must hold at least six entries, or get(5)
            // throws IndexOutOfBoundsException before anything is reported.
            reportAiRecLog(1, "", item.getItemList().get(5).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            // The route is read from the same sixth entry that was just reported, so the logged
            // item id and the opened link always belong to the same entry.
            AppLinksUtil.getlinkport(item.getItemList().get(5).getRouteUrl(), getContext());
        }
    }

    // 切换到第2个Tab：更新文字与图标状态，并刷新列表数据
    private void onSecondTabClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView moreView,
                                  BaseViewHolder helper, ImageView icon1, ImageView icon2, ImageView icon3,
                                  ImageView icon4, Type5ContentAdapter contentAdapter, Map tabDataMap, View view) {
        // Index 1 is the second tab. The tab list needs at least two tabs, or this call throws
        // before any view state changes.
        FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean tab = item.getTabList().get(1);
        // The "more" link is rebuilt from the selected tab, so it follows the active tab rather
        // than the tab that was shown first.
        showMore(tab.getShowMoreText(), tab.getShowMoreRouteUrl(), moreView, tab.getProductId(), item.getSkeletonId());
        // Only tv2 gets the highlight colour, #1B6FDB. Every other title is reset to #333333, so
        // exactly one tab looks selected whichever tab was active before.
        helper.setTextColor(R.id.tv2, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        // Each icon is set explicitly on every switch instead of only swapping the previous one.
        // This keeps the result independent of which tab was selected before.
        icon1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        icon2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei2));
        icon3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        icon4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        helper.setTextBold(R.id.tv2);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv3);
        helper.setTextNormal(R.id.tv4);
        // tv5 is cleared to normal here, but its colour is never reset above. A colour left on tv5
        // by another tab stays in place after this switch.
        helper.setTextNormal(R.id.tv5);
        // The content list is looked up by tab id. When the map has no entry for that id, get
        // returns null and is passed straight to setList. The raw Collection cast depends on the
        // map values being lists of content items.
        contentAdapter.setList((Collection) tabDataMap.get(tab.getTabId()));
        // Forces a full redraw after the list swap, so the rows reflect the new tab's data even if
        // setList has already notified.
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the type-46 row. The view fields are reassigned on every bind, so callbacks from an
     * earlier request write into whichever holder was bound last. topList, tabList, categoryList
     * and liveProductList must already be non-null here; onSuccess clears them without a check.
     */
    private void setType46Data(boolean isDarkMode, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        firstRecyclerView = holder.getView(R.id.recy_quanbu);
        secondRecyclerView = holder.getView(R.id.recy_tab);
        categoryRecyclerView = holder.getView(R.id.recy_category);
        liveRecycler = holder.getView(R.id.recyclerview);
        emptyView = holder.getView(R.id.ll_nothing);
        footerLayout = holder.getView(R.id.ll_login);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        liveRecycler.setLayoutManager(manager);
        // Only paging is enabled; the refresh callback just ends the indicator so the pull gesture
        // cannot leave it spinning.
        liveRecycler.setPullRefreshEnabled(false);
        liveRecycler.setLoadMoreEnabled(true);
        liveRecycler.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                liveRecycler.refreshComplete();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                loadMoreLiveProducts();
            }
        });

        // The two horizontal strips use CenterLinearLayoutManager, while the category block stacks
        // its rows vertically.
        LinearLayoutManager manager1 = new CenterLinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        firstRecyclerView.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new CenterLinearLayoutManager(getContext());
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        secondRecyclerView.setLayoutManager(manager2);
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        manager3.setOrientation(RecyclerView.VERTICAL);
        categoryRecyclerView.setLayoutManager(manager3);


        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.goToOneLogin(getContext(), ActivityUtils.getTopActivity());
            }
        });
        // Request body for the index call. The page size is fixed at 10 and "current" comes from
        // currentPage, so the load-more path must advance that field for paging to move forward.
        Map<String, Object> map = new HashMap<>();
        map.put("topId", topId);
        map.put("tabId", tabId);
        map.put("categoryIds", categoryIds);
        map.put("current", currentPage);
        map.put("size", 10);
        // isEmpty stays true while a request is in flight and goes back to false on both error and
        // success, so it works as a busy marker rather than a sign that there is no data.
        isEmpty = true;
        RxHttpUtils.createApi(NewAndroidApi.class).get406liveIndex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String s) {
                        isEmpty = false;
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            // Any parse failure, null data or null top, tab or category list
                            // below falls into the catch; the lists may then be left cleared or
                            // half filled, and the adapters are not rebuilt.
                            SpaceIndexBean spaceIndexBean = gson.fromJson(s, SpaceIndexBean.class);
                            if (spaceIndexBean.getCode() == 200) {
                                SpaceIndexBean.DataBean data = spaceIndexBean.getData();
                                hasTabList = data.isHasTabList();
                                // The shared lists are cleared and refilled in place rather than
                                // replaced, because the adapters built below, and any earlier
                                // ones, hold these same list objects.
                                topList.clear();
                                topList.addAll(data.getTopList());
                                // The tab strip's visibility is set from the server flag first.
                                // The login branch below may hide it again for a logged-out user
                                // on entry 1.
                                if (hasTabList) {
                                    secondRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    secondRecyclerView.setVisibility(View.GONE);
                                }
                                tabList.clear();
                                tabList.addAll(data.getTabList());
                                categoryList.clear();
                                categoryList.addAll(data.getCategoryList());
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList = data.getLiveProductsList();
                                liveProductList.clear();
                                if (liveProductsList != null) {
                                    liveProductList.addAll(liveProductsList);
                                }
                                // A new top adapter is made on every successful load, and the
                                // click listener below captures this instance.
                                QuanBukzpdAdapter topAdapter = new QuanBukzpdAdapter();
                                firstRecyclerView.setAdapter(topAdapter);
                                topAdapter.setList(topList);
                                // Every entry flagged selected runs this block, so if several are
                                // flagged, the last one decides both the highlight and the
                                // visibility.
                                for (int i = 0; i < topList.size(); i++) {
                                    if (topList.get(i).isSelected()) {
                                        topAdapter.setSelectPos(i);
                                        // the second top entry requires a logged-in user
                                        if (i == 1) {
                                            // The login flag is read here through the player
                                            // demo's Constant key. The click handler reads it
                                            // through the live-class Constant key, so both must
                                            // name the same stored preference.
                                            boolean isAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                                            if (isAlreadyLogin) {
                                                emptyView.setVisibility(View.GONE);
                                                categoryRecyclerView.setVisibility(View.VISIBLE);
                                                footerLayout.setVisibility(View.GONE);
                                            } else {
                                                footerLayout.setVisibility(View.VISIBLE);
                                                secondRecyclerView.setVisibility(View.GONE);
                                                emptyView.setVisibility(View.GONE);
                                                categoryRecyclerView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            footerLayout.setVisibility(View.GONE);
                                            emptyView.setVisibility(View.GONE);
                                            categoryRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                topAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int pos) {
                                        // Choosing a top entry resets tabId to 0 and clears
                                        // categoryIds, so stale tab and category filters are never
                                        // sent along with the new topId.
                                        topAdapter.setSelectPos(pos);
                                        topAdapter.notifyDataSetChanged();
                                        topId = topList.get(pos).getTopId();
                                        tabId = 0;
                                        categoryIds = "";
                                        if (pos == 1) {
                                            boolean isAlreadyLogin = SPUtils.get(com.easefun.torlevo.livecloudclass.modules.data.Constant.IsAlreadyLogin, false);
                                            if (isAlreadyLogin) {
                                                emptyView.setVisibility(View.GONE);
                                                footerLayout.setVisibility(View.GONE);
                                                categoryRecyclerView.setVisibility(View.VISIBLE);
                                                loadLiveIndex(topId, tabId, categoryIds);
                                            } else {
                                                footerLayout.setVisibility(View.VISIBLE);
                                                secondRecyclerView.setVisibility(View.GONE);
                                                emptyView.setVisibility(View.GONE);
                                                categoryRecyclerView.setVisibility(View.GONE);
                                                // A logged-out user on entry 1 still triggers a tabs
                                                // and categories request, while the product list
                                                // stays hidden behind the login footer.
                                                loadTabsAndCategories(topId, tabId, categoryIds);
                                            }
                                        } else {
                                            footerLayout.setVisibility(View.GONE);
                                            emptyView.setVisibility(View.GONE);
                                            categoryRecyclerView.setVisibility(View.VISIBLE);
                                            loadLiveIndex(topId, tabId, categoryIds);
                                        }
                                    }
                                });

                                tabAdapter = new TabAdapter();
                                tabAdapter.setList(tabList);
                                secondRecyclerView.setAdapter(tabAdapter);
                                for (int i = 0; i < tabList.size(); i++) {
                                    if (tabList.get(i).isSelected()) {
                                        tabAdapter.setSelectPos(i);
                                    }
                                }
                                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int pos) {
                                        // Changing the tab keeps topId but drops the category
                                        // filter.
                                        tabId = tabList.get(pos).getTabId();
                                        categoryIds = "";
                                        tabAdapter.setSelectPos(pos);
                                        loadLiveIndex(topId, tabId, categoryIds);
                                    }
                                });

                                categoryAdapter = new CategoryAdapter(categoryList, LayoutInflater.from(activity), getContext());
                                categoryRecyclerView.setAdapter(categoryAdapter);
                                categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int pos, int typePosition) {
                                        // rebuild the comma-separated id list from the selected categories
                                        categoryIds = "";
                                        // categoryIds is rebuilt from scratch and always ends with
                                        // a trailing comma. For example, picking id 7 in the
                                        // clicked row while id 3 is already selected in another
                                        // row gives "3,7," when that other row comes first. If
                                        // nothing is selected, it stays "".
                                        int size = categoryList.size();
                                        for (int i = 0; i < size; i++) {
                                            List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> liveCategoryList = categoryList.get(i).getLiveCategory();
                                            if (i == pos) {
                                                for (int j = 0; j < liveCategoryList.size(); j++) {
                                                    if (j == typePosition) {
                                                        // Only indexes above 1 are moved. The picked item is
                                                        // removed and put back at index 1, so index 0 stays
                                                        // in place and the items between shift down by one;
                                                        // after that, typePosition no longer points to the
                                                        // chosen item. With j == 4, the list [a,b,c,d,X]
                                                        // becomes [a,X,b,c,d].
                                                        if (j > 1) {
                                                            // move the chosen category to the front, after the first entry
                                                            liveCategoryList.add(1, liveCategoryList.remove(j));
                                                            liveCategoryList.get(1).setSelected(true);
                                                            categoryIds += liveCategoryList.get(1).getCategoryId() + ",";
                                                        } else {
                                                            // Index 0 or 1 is selected where it stands. The rest
                                                            // of the clicked row is deselected, so each row
                                                            // holds at most one selection.
                                                            liveCategoryList.get(j).setSelected(true);
                                                            categoryIds += liveCategoryList.get(j).getCategoryId() + ",";
                                                        }
                                                    } else {
                                                        liveCategoryList.get(j).setSelected(false);
                                                    }
                                                }
                                            } else {
                                                // Other rows only contribute their existing
                                                // selections; they are not changed.
                                                for (int j = 0; j < liveCategoryList.size(); j++) {
                                                    if (liveCategoryList.get(j).isSelected()) {
                                                        categoryIds += liveCategoryList.get(j).getCategoryId() + ",";
                                                    }
                                                }
                                            }
                                        }
                                        // The category adapter is refreshed before the reload, so
                                        // the reordered row shows at once.
                                        setupCategoryAdapter();
                                        loadLiveProducts(topId, tabId, categoryIds);
                                    }
                                });

                                // The live-product adapter is only replaced when this page has
                                // items. With an empty result, the previous adapter and its list
                                // object stay attached, and that list is the field just cleared.
                                if (liveProductList.size() > 0) {
                                    liveAdapter = new KongZhongPindaoAdapter(liveProductList, LayoutInflater.from(activity), getContext());
                                    liveRecycler.setAdapter(liveAdapter);
                                }
                                // The no-more flag is reset after each full load, so paging can
                                // start again for the new filter.
                                liveRecycler.setNoMoreDate(false);
                            } else {
                                ToastUtils.showToast(spaceIndexBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs after the catch as well, so isEmpty goes back to false even
                        // when parsing threw.
                        isEmpty = false;
                    }

                });
    }

    /**
     * Runs only when AppUtils.isFastClick() returns true. It assumes getItemList() has at least
     * one entry; the first entry supplies both the reported item id and the route that is opened.
     */
    private void handleFirstItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "", item.getItemList().get(0).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    /**
     * Highlights tab index 2 (tv3 in blue and bold, the others normal) and fills the content list
     * from tabContentMap using that tab's id. This requires getTabList() to have at least three
     * entries.
     */
    private void bindTabContent(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView showMore, BaseViewHolder helper, ImageView imageView7, ImageView imageView6, ImageView imageView4, ImageView imageView3, Type5ContentAdapter adapterPy, Map tabContentMap, View view) {
        bindShowMoreLink(item.getTabList().get(2).getShowMoreText(), item.getTabList().get(2).getShowMoreRouteUrl(), showMore, item.getTabList().get(2).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv3, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        imageView7.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        imageView6.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        imageView4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she2));
        imageView3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        helper.setTextBold(R.id.tv3);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv4);
        helper.setTextNormal(R.id.tv5);
        // If tabContentMap has no entry for this tab id, a null is passed to setList.
        adapterPy.setList((Collection) tabContentMap.get(item.getTabList().get(2).getTabId()));
        adapterPy.notifyDataSetChanged();
    }

    
    private void bindPagerSection(boolean showMore,BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO item){
        try {
            ViewPager viewPager = holder.getView(R.id.viewpager_zb);
            TextView tvMoreZB = holder.getView(R.id.tv_more);
            TextView tvTitle = holder.getView(R.id.tvTitle);
            TextView tvintro = holder.getView(R.id.tvintro);
            RoundedCornersImageView ivRight = holder.getView(R.id.iv);
            LinearLayout ll_page = holder.getView(R.id.ll_page);
            LinearLayout ll_indicatorZB = holder.getView(R.id.ll_indicator);

            // Concatenating with "" means a null title or subtitle shows as the text "null". The
            // subtitle view is hidden below in that case, but the title view is not.
            tvTitle.setText(""+item.getTitle());
            tvintro.setText(""+item.getSubTitle());
            if (item.getSubTitle()==null){
                tvintro.setVisibility(View.GONE);
            }else if (item.getSubTitle().isEmpty()){
                tvintro.setVisibility(View.GONE);
            }else{
                tvintro.setVisibility(View.VISIBLE);
            }

            if (item.getRightIcon()==null){
                ivRight.setVisibility(View.GONE);
            }else if (item.getRightIcon().isEmpty()){
                ivRight.setVisibility(View.GONE);
            }else{
                ivRight.setVisibility(View.VISIBLE);

            }

            if (item.isShowMore()) {
                tvMoreZB.setText(""+item.getShowMoreText());
                tvMoreZB.setVisibility(View.VISIBLE);
            }else {
                tvMoreZB.setVisibility(View.GONE);

            }
            // Glide is given the right icon even when that view is hidden, and kt is shown while
            // loading and on failure.
            Glide.with(getContext()).load(item.getRightIcon()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(false)).into(ivRight);

            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastClick gates both click handlers here, so routing happens only when it
                    // returns true.
                    if (AppUtils.isFastClick()) {
                        // The icon click routes to the left icon value, not the right one.
                        AppLinksUtil.getlinkport(item.getLeftIcon(), getContext());

                    }

                }
            });

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> listZB = item.getItemList();//直播数据

            // The inner check repeats this one, so the branch that hides ll_page never runs. A
            // section with an empty list keeps whatever visibility ll_page had from its last bind.
            // A null item list throws here, and the catch below skips the rest of the bind,
            // including the more-link listener.
            if (listZB.size() > 0) {
                if (listZB.size() > 0) {
                    ll_page.setVisibility(View.VISIBLE);
                    setPageCount(listZB.size());

                    // 动态设置ViewPager控制
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    int screenWidth = ScreenUtil.getScreenWidth(getContext());// 总宽
                    // The pager is screen width minus 80dp, which leaves a strip on the sides for
                    // the neighbouring pages. For example, on a 1080px screen at density 3 it is
                    // 1080 - 240 = 840px wide.
                    layoutParams.width = screenWidth - DisplayUtil.dip2px(getContext(), 80);
                    viewPager.setLayoutParams(layoutParams);

                    // With two offscreen pages kept on each side, at most five pages stay built
                    // around the current one. 60 is in raw pixels, not dp.
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setPageMargin(60);
                    ZbKZPagerAdapter zbAdapter = new ZbKZPagerAdapter(listZB, getContext(), item.getSkeletonId());
                    viewPager.setAdapter(zbAdapter);

                    if (listZB.size() > 1) {
                        ll_indicatorZB.setVisibility(View.VISIBLE);
                        // Old dots from an earlier bind of this holder are cleared first, so the
                        // indicator holds exactly one 9x2dp dot per item.
                        ll_indicatorZB.removeAllViews();
                        for (int i = 0; i < listZB.size(); i++) {
                            View view = new View(getContext());
                            view.setBackgroundResource(R.drawable.jj_transfer);
                            view.setEnabled(false);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getContext(), (float) 9), DisplayUtil.dip2px(getContext(), (float) 2));
                            // Every dot after the first gets a 4dp left gap. Only the first starts
                            // enabled, which marks it as selected.
                            if (i != 0) {
                                params.leftMargin = DisplayUtil.dip2px(getContext(), 4);
                            } else {
                                //第一个点默认高亮
                                view.setEnabled(true);
                            }

                            ll_indicatorZB.addView(view, params);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the indicator's space, so a single-item
                        // pager keeps the same layout height.
                        ll_indicatorZB.setVisibility(View.INVISIBLE);
                    }
                    // A new listener is added on every bind, and earlier ones are not removed.
                    // After a view is recycled, each page change runs every listener added so far.
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            //viewPager滚动
                        }

                        @Override
                        public void onPageSelected(int position) {
                            //viewPager选择
                            ll_indicatorZB.getChildAt(scrollOffset).setEnabled(false);
                            ll_indicatorZB.getChildAt(position).setEnabled(true);
                            // This remembers the selected page so the next selection can switch
                            // that dot off before switching on the new one.
                            scrollOffset = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            //viewPager滚动状态变化
                        }
                    });
                    viewPager.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else {
                    // 数据为空
                    ll_page.setVisibility(View.GONE);
                }
            }

            tvMoreZB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This handler needs at least three items and onItemIndex1Click at least two. A shorter list
     * throws IndexOutOfBoundsException.
     */
    private void onItemIndex2Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        if (AppUtils.isFastClick()) {
            reportItemClick(1, "", item.getItemList().get(2).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(2).getRouteUrl(), getContext());
        }
    }
    private void onItemIndex1Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        if (AppUtils.isFastClick()) {
            reportItemClick(1, "", item.getItemList().get(1).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(1).getRouteUrl(), getContext());
        }
    }

    /**
     * Tab four uses index 3 of the tab list. Unlike selectTabOne, it does not reset tv5's colour
     * or a fifth icon.
     */
    private void selectTabFour(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMoreTabRight, BaseViewHolder holder, ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, ImageView ivTab4, Type5ContentAdapter type5TypeAdapter, Map mapTabData, View rv){
        bindShowMore(item.getTabList().get(3).getShowMoreText(), item.getTabList().get(3).getShowMoreRouteUrl(), tvMoreTabRight, item.getTabList().get(3).getProductId(), item.getSkeletonId());
        holder.setTextColor(R.id.tv4, Color.parseColor("#1B6FDB"));
        holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        ivTab1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivTab2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivTab3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivTab4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian2));
        holder.setTextBold(R.id.tv4);
        holder.setTextNormal(R.id.tv2);
        holder.setTextNormal(R.id.tv3);
        holder.setTextNormal(R.id.tv1);
        holder.setTextNormal(R.id.tv5);

        // The tab's content list comes from mapTabData by tabId. A missing key passes null to
        // setList.
        type5TypeAdapter.setList((Collection) mapTabData.get(item.getTabList().get(3).getTabId()));
        type5TypeAdapter.notifyDataSetChanged();
    }

    /**
     * Tab one uses index 0 of the tab list. Its text turns blue and bold, and the other four tabs
     * are reset to grey and normal with their unselected icons.
     */
    private void selectTabOne(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMoreTabRight,BaseViewHolder holder, ImageView ivTab1, ImageView ivTab2,ImageView ivTab3, ImageView ivTab4, ImageView ivTab5, Type5ContentAdapter type5TypeAdapter, Map mapTabData, View rv){
        bindShowMore(item.getTabList().get(0).getShowMoreText(), item.getTabList().get(0).getShowMoreRouteUrl(), tvMoreTabRight, item.getTabList().get(0).getProductId(), item.getSkeletonId());
        holder.setTextColor(R.id.tv1, Color.parseColor("#1B6FDB"));
        holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
        ivTab1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin2));
        ivTab2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivTab3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivTab4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        ivTab5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
        holder.setTextBold(R.id.tv1);
        holder.setTextNormal(R.id.tv2);
        holder.setTextNormal(R.id.tv3);
        holder.setTextNormal(R.id.tv4);
        holder.setTextNormal(R.id.tv5);

        type5TypeAdapter.setList((Collection) mapTabData.get(item.getTabList().get(0).getTabId()));
        type5TypeAdapter.notifyDataSetChanged();
    }

    /**
     * 渲染骨架图形容器
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindSkeletonItem(boolean appDebug, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        // Any exception thrown while binding is caught and printed, so a malformed item leaves
        // this row partly bound rather than crashing the list.
        try {
            ImageView iv1 = holder.getView(R.id.iv1);
            ImageView iv2 = holder.getView(R.id.iv2);
            ImageView iv3 = holder.getView(R.id.iv3);
            ImageView iv4 = holder.getView(R.id.iv4);
            ImageView iv5 = holder.getView(R.id.iv5);
            ImageView iv_logo = holder.getView(R.id.iv_logo);
            TextView tv_foot = holder.getView(R.id.tv_foot);
            //显示子标签
            if (item.getTabList().size() > 0) {
                // group the items by the tab they belong to
                Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> itemsAndTabIds = new HashMap<>();
                for (int i = 0; i < item.getTabList().size(); i++) {
                    // Each tab starts with an empty list, so a tab with no items still shows an
                    // empty content list instead of null.
                    itemsAndTabIds.put(item.getTabList().get(i).getTabId(), new ArrayList<>());
                }
                for (int i = 0; i < item.getItemList().size(); i++) {
                    // Items are looked up by their tab id; an item whose tab id is not among the
                    // tabs yields a null list here, which throws and abandons the rest of the
                    // binding.
                    itemsAndTabIds.get(item.getItemList().get(i).getTabId()).add(item.getItemList().get(i));
                }

                // If no tab is flagged as selected, the first tab is used.
                int currentTabIndex = 0; // 默认选中第一个标签
                // Only the first selected tab counts; later tabs flagged as selected are ignored.
                for (int i = 0; i < item.getTabList().size(); i++) {
                    if (item.getTabList().get(i).isSelected()) {
                        currentTabIndex = i;
                        break;
                    }
                }

                holder.setText(R.id.tvTitle, item.getTitle());
                // parseColor throws on a null or malformed title color, which the outer catch
                // swallows after the title text is already set.
                holder.setTextColor(R.id.tvTitle, Color.parseColor(item.getTitleColor()));
                RecyclerView recyclerViewContent = holder.getView(R.id.recyclerViewContent);
                // A new content adapter is created on every bind, so a recycled holder never keeps
                // the previous row's list or click listener.
                Type5ContentAdapter type5ContentAdapter = new Type5ContentAdapter();
                recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerViewContent.setAdapter(type5ContentAdapter);
                // The content list shows only the items grouped under the current tab's id.
                type5ContentAdapter.setList(itemsAndTabIds.get(item.getTabList().get(currentTabIndex).getTabId()));
                type5ContentAdapter.setOnItemClickListener((adapter, view, position) -> onCourseDetailClick(item, type5ContentAdapter, adapter, view, position));
                //广告
                if (!TextUtils.isEmpty(item.getBackgroundImg())) {
                    // The ad image is shown only when a background image URL is present; otherwise
                    // it is hidden so a recycled view does not keep an old image.
                    holder.setVisible(R.id.iv_logo, true);
                    Glide.with(getContext())
                            .load(item.getBackgroundImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(iv_logo);
                } else {
                    holder.setVisible(R.id.iv_logo, false);
                }
                // The click listener is attached even when the ad image is hidden.
                holder.getView(R.id.iv_logo).setOnClickListener(view -> onAdBannerClick(item, view));

                // The footer link always follows the current tab's text, route and product id.
                bindShowMoreLink(item.getTabList().get(currentTabIndex).getShowMoreText(), item.getTabList().get(currentTabIndex).getShowMoreRouteUrl(), tv_foot, item.getTabList().get(currentTabIndex).getProductId(), item.getSkeletonId());
                // Every branch restyles all five labels and icons, not only the selected one,
                // because the holder may be recycled from a row where another tab was highlighted.
                // The selected tab gets the blue color, bold text and the second icon variant, and
                // the others get the gray color, normal text and the first variant.
                if (currentTabIndex == 0) {
                    holder.setTextColor(R.id.tv1, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
                    holder.setTextBold(R.id.tv1);
                    holder.setTextNormal(R.id.tv2);
                    holder.setTextNormal(R.id.tv3);
                    holder.setTextNormal(R.id.tv4);
                    holder.setTextNormal(R.id.tv5);
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin2));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
                } else if (currentTabIndex == 1) {
                    holder.setTextColor(R.id.tv2, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei2));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
                    holder.setTextBold(R.id.tv2);
                    holder.setTextNormal(R.id.tv1);
                    holder.setTextNormal(R.id.tv3);
                    holder.setTextNormal(R.id.tv4);
                    holder.setTextNormal(R.id.tv5);
                } else if (currentTabIndex == 2) {
                    holder.setTextBold(R.id.tv3);
                    holder.setTextNormal(R.id.tv2);
                    holder.setTextNormal(R.id.tv1);
                    holder.setTextNormal(R.id.tv4);
                    holder.setTextNormal(R.id.tv5);
                    holder.setTextColor(R.id.tv3, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she2));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
                } else if (currentTabIndex == 3) {
                    holder.setTextBold(R.id.tv4);
                    holder.setTextNormal(R.id.tv2);
                    holder.setTextNormal(R.id.tv3);
                    holder.setTextNormal(R.id.tv1);
                    holder.setTextNormal(R.id.tv5);
                    holder.setTextColor(R.id.tv4, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian2));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
                } else if (currentTabIndex == 4) {
                    holder.setTextBold(R.id.tv5);
                    holder.setTextNormal(R.id.tv2);
                    holder.setTextNormal(R.id.tv3);
                    holder.setTextNormal(R.id.tv4);
                    holder.setTextNormal(R.id.tv1);
                    holder.setTextColor(R.id.tv5, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo2));
                }

                int tabListSize = item.getTabList().size();
                // The number of tabs decides how many of the five tab slots are visible; slots
                // past the count are set to GONE so a recycled holder does not show stale tabs.
                switch (tabListSize) {
                    // With a single tab, the first icon is forced to its selected variant no
                    // matter which index was chosen above.
                    case 1:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.GONE);
                        holder.getView(R.id.ll3).setVisibility(View.GONE);
                        holder.getView(R.id.ll4).setVisibility(View.GONE);
                        holder.getView(R.id.ll5).setVisibility(View.GONE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin2));
                        // Every tab click handler shares this row's content adapter and grouped
                        // map, so a click swaps the list in place without rebinding the whole row.
                        holder.getView(R.id.ll1).setOnClickListener(v -> bindTabContent(holder, iv1, item, tv_foot, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                    case 2:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll3).setVisibility(View.GONE);
                        holder.getView(R.id.ll4).setVisibility(View.GONE);
                        holder.getView(R.id.ll5).setVisibility(View.GONE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        holder.setText(R.id.tv2, item.getTabList().get(1).getTabName());
                        holder.getView(R.id.ll1).setOnClickListener(v -> bindTabContentWithIcons(holder, iv1, iv2, item, tv_foot, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll2).setOnClickListener(v -> bindTabTwoHeader(holder, iv1, iv2, item, tv_foot, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                    case 3:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll4).setVisibility(View.GONE);
                        holder.getView(R.id.ll5).setVisibility(View.GONE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        holder.setText(R.id.tv2, item.getTabList().get(1).getTabName());
                        holder.setText(R.id.tv3, item.getTabList().get(2).getTabName());
                        holder.getView(R.id.ll1).setOnClickListener(v -> bindTabOneHeader(item, tv_foot, holder, iv1, iv2, iv3, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll2).setOnClickListener(v -> bindTabTwoContent(item, tv_foot, holder, iv1, iv2, iv3, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll3).setOnClickListener(v -> selectTabThree(item, tv_foot, holder, iv1, iv2, iv3, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                    case 4:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll4).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll5).setVisibility(View.GONE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        holder.setText(R.id.tv2, item.getTabList().get(1).getTabName());
                        holder.setText(R.id.tv3, item.getTabList().get(2).getTabName());
                        holder.setText(R.id.tv4, item.getTabList().get(3).getTabName());
                        // For four tabs, the first slot uses a listener object while the other
                        // slots use lambdas; each slot is handed every visible icon so it can
                        // restyle all of them.
                        holder.getView(R.id.ll1).setOnClickListener(new ItemMoreClickListener(this, item, tv_foot, holder, iv1, iv2, iv3, iv4, type5ContentAdapter, itemsAndTabIds));
                        holder.getView(R.id.ll2).setOnClickListener(v -> bindTabHeader(item, tv_foot, holder, iv1, iv2, iv3, iv4, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll3).setOnClickListener(v -> selectTabTwo(item, tv_foot, holder, iv1, iv2, iv3, iv4, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll4).setOnClickListener(v -> selectTabFour(item, tv_foot, holder, iv1, iv2, iv3, iv4, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                    // Five or more tabs all fall here: only the first five are shown, and any tabs
                    // beyond that cannot be selected from this row.
                    default:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll4).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll5).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        holder.setText(R.id.tv2, item.getTabList().get(1).getTabName());
                        holder.setText(R.id.tv3, item.getTabList().get(2).getTabName());
                        holder.setText(R.id.tv4, item.getTabList().get(3).getTabName());
                        holder.setText(R.id.tv5, item.getTabList().get(4).getTabName());
                        // As in the four-tab case, the first slot uses a listener object that
                        // receives all five icons.
                        holder.getView(R.id.ll1).setOnClickListener(new ItemTabClickListener(this, item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds));
                        holder.getView(R.id.ll2).setOnClickListener(v -> bindTab1Content(item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll3).setOnClickListener(v -> bindTab2Content(item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll4).setOnClickListener(v -> bindTab3Content(item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll5).setOnClickListener(v -> bindTab4Content(item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * 金刚区第4项点击
    * */
    private void handleItem3Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item,View v) {
        if (AppUtils.isFastClick()) {
            // linkUrl stays empty here, so the log always gets "" as its link for this entry,
            // unlike entries 4 to 6, which assign the route only after reporting.
            String linkUrl = "";
            reportAiRecLog(1,linkUrl,item.getItemList().get(3).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            AppLinksUtil.getlinkport(item.getItemList().get(3).getRouteUrl(), getContext());
        }
    }

    /**
     * Same flow as entry 3 for index 4; the list must hold at least 5 entries.
     */
    private void handleItem4Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item,View v) {
        if (AppUtils.isFastClick()) {
            String linkUrl = "";
            reportAiRecLog(1,linkUrl,item.getItemList().get(4).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            // Assigned after reportAiRecLog, so the log call still receives the empty string, not
            // this route.
            linkUrl = item.getItemList().get(4).getRouteUrl();
            AppLinksUtil.getlinkport(linkUrl, getContext());
        }
    }

    /**
     * Same flow for index 5; the list must hold at least 6 entries.
     */
    private void handleItem5Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item,View v) {
        if (AppUtils.isFastClick()) {
            String linkUrl = "";
            reportAiRecLog(1,linkUrl,item.getItemList().get(5).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            linkUrl = item.getItemList().get(5).getRouteUrl();
            AppLinksUtil.getlinkport(linkUrl, getContext());
        }
    }

    /**
     * Same flow for index 6; the list must hold at least 7 entries.
     */
    private void handleItem6Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item,View v) {
        if (AppUtils.isFastClick()) {
            String linkUrl = "";
            reportAiRecLog(1,linkUrl,item.getItemList().get(6).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            linkUrl = item.getItemList().get(6).getRouteUrl();
            AppLinksUtil.getlinkport(linkUrl, getContext());
        }
    }

    /*
     * Tab切换：选中对应Tab并刷新其内容
     * */
    private void bindTab1Content(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvCity, BaseViewHolder helper, ImageView ivtab1icon, ImageView ivtab2icon, ImageView ivtab3icon, ImageView ivtab4icon, ImageView ivtab5icon, Type5ContentAdapter type5ContentAdapter, Map tabContentMap, View v) {
        // Rebinds the shared "show more" view to the selected tab's text, route and product, so it
        // always follows the current tab.
        bindShowMoreLink(item.getTabList().get(1).getShowMoreText(), item.getTabList().get(1).getShowMoreRouteUrl(), tvCity, item.getTabList().get(1).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv2, Color.parseColor("#1B6FDB"));
        // Every label is reset on each switch, not just the previously selected one, so the method
        // is correct whatever tab was active before.
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv5, Color.parseColor("#333333"));
        // Only the selected tab gets its "2" drawable; the others take their "1" drawable, so
        // icons never keep a stale highlight.
        ivtab1icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivtab2icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei2));
        ivtab3icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivtab4icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        ivtab5icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));

        helper.setTextBold(R.id.tv2);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv3);
        helper.setTextNormal(R.id.tv4);
        helper.setTextNormal(R.id.tv5);
        // The map is keyed by tabId. A tab with no entry gives null, which is passed on to setList
        // unchanged.
        Collection list = (Collection) tabContentMap.get(item.getTabList().get(1).getTabId());
        type5ContentAdapter.setList(list);
        // Called after setList to force a full redraw of the shared content list.
        type5ContentAdapter.notifyDataSetChanged();

    }


    /**
     * Selects tab index 2 (label tv3, icon she2); the tab list must hold at least 3 entries.
     */
    private void bindTab2Content(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvCity, BaseViewHolder helper, ImageView ivtab1icon, ImageView ivtab2icon, ImageView ivtab3icon, ImageView ivtab4icon, ImageView ivtab5icon, Type5ContentAdapter type5ContentAdapter, Map tabContentMap, View v) {

        bindShowMoreLink(item.getTabList().get(2).getShowMoreText(), item.getTabList().get(2).getShowMoreRouteUrl(), tvCity, item.getTabList().get(2).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv3, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv5, Color.parseColor("#333333"));

        ivtab1icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivtab2icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivtab3icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she2));
        ivtab4icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        ivtab5icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));

        helper.setTextBold(R.id.tv3);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv4);
        helper.setTextNormal(R.id.tv5);
        Collection list = (Collection) tabContentMap.get(item.getTabList().get(2).getTabId());
        type5ContentAdapter.setList(list);
        type5ContentAdapter.notifyDataSetChanged();

    }


    /**
     * Selects tab index 3 (label tv4, icon qian2); the tab list must hold at least 4 entries.
     */
    private void bindTab3Content(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvCity, BaseViewHolder helper, ImageView ivtab1icon, ImageView ivtab2icon, ImageView ivtab3icon, ImageView ivtab4icon, ImageView ivtab5icon, Type5ContentAdapter type5ContentAdapter, Map tabContentMap, View v) {

        bindShowMoreLink(item.getTabList().get(3).getShowMoreText(), item.getTabList().get(3).getShowMoreRouteUrl(), tvCity, item.getTabList().get(3).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv4, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv5, Color.parseColor("#333333"));
        ivtab1icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivtab2icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivtab3icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivtab4icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian2));
        ivtab5icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));

        helper.setTextBold(R.id.tv4);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv3);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv5);
        Collection list = (Collection) tabContentMap.get(item.getTabList().get(3).getTabId());
        type5ContentAdapter.setList(list);
        type5ContentAdapter.notifyDataSetChanged();

    }

    /**
     * Selects tab index 4 (label tv5, icon zhuo2); the tab list must hold at least 5 entries.
     */
    private void bindTab4Content(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvCity, BaseViewHolder helper, ImageView ivtab1icon, ImageView ivtab2icon, ImageView ivtab3icon, ImageView ivtab4icon, ImageView ivtab5icon, Type5ContentAdapter type5ContentAdapter, Map tabContentMap, View v) {

        bindShowMoreLink(item.getTabList().get(4).getShowMoreText(), item.getTabList().get(4).getShowMoreRouteUrl(), tvCity, item.getTabList().get(4).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv5, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        ivtab1icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivtab2icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivtab3icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivtab4icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        ivtab5icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo2));

        helper.setTextBold(R.id.tv5);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv3);
        helper.setTextNormal(R.id.tv4);
        helper.setTextNormal(R.id.tv1);
        Collection list = (Collection) tabContentMap.get(item.getTabList().get(4).getTabId());
        type5ContentAdapter.setList(list);
        type5ContentAdapter.notifyDataSetChanged();

    }

    /*
        * 登录模块
        * */
    private void bindLoginStatus(boolean isManage, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO entity) {
        try {
            View ll_no_login = helper.getView(R.id.ll_no_login);//未登陆
            View ll_logged_in = helper.getView(R.id.ll_logged_in);//登陆但&无等级
            View ll_logged_in_levei = helper.getView(R.id.ll_logged_in_level);//登陆&等级
            View mView = helper.itemView;

            // The login flag is read from SPUtils and defaults to false, so a missing value counts
            // as logged out.
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {//未登录
                ll_no_login.setVisibility(View.VISIBLE);
                ll_logged_in.setVisibility(View.GONE);
                ll_logged_in_levei.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                // The row height is set on each bind because holders are recycled. The logged-out
                // and low-level states use 140dp, the high-level state uses 70dp.
                layoutParams.height = DisplayUtil.dip2px(getContext(), 140);
                mView.setLayoutParams(layoutParams);
                View btn_login = helper.getView(R.id.tv_login);
                btn_login.setOnClickListener(this::onLoginClick);
            } else {
                // With a null or empty item list the logged-in panel shows, but the height is not
                // reset, so it keeps whatever height the recycled view had.
                if (entity.getItemList() == null || entity.getItemList().isEmpty()) {
                    ll_no_login.setVisibility(View.GONE);
                    ll_logged_in.setVisibility(View.VISIBLE);
                    ll_logged_in_levei.setVisibility(View.GONE);
                } else {
                    // Only the first item decides the level and feeds the card.
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO itemListDTO = entity.getItemList().get(0);
                    if (itemListDTO.getLevel() <= 1) {
                        ll_no_login.setVisibility(View.GONE);
                        ll_logged_in.setVisibility(View.VISIBLE);
                        ll_logged_in_levei.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(getContext(), 140);
                        mView.setLayoutParams(layoutParams);
                        bindSimpleCard(helper, itemListDTO);
                    } else {
                        ll_no_login.setVisibility(View.GONE);
                        ll_logged_in.setVisibility(View.GONE);
                        ll_logged_in_levei.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(getContext(), 70);
                        mView.setLayoutParams(layoutParams);
                        bindCardView(helper, itemListDTO);
                    }


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载直播列表
     */
    private void bindLiveSection(boolean isManage, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        // Any failure while binding, including a bad title colour, is printed and the rest of the
        // bind is skipped.
        try {
            RelativeLayout tvCity0 = (RelativeLayout) helper.getView(R.id.rl_top_live);
            RelativeLayout tvCity = (RelativeLayout) helper.getView(R.id.rl_top_livetitle);
            HorizontalRecyclerView type13_RecyclerViewShop = (HorizontalRecyclerView) helper.getView(R.id.header_live_re);
            TextView tv_top_livetitle = helper.getView(R.id.tv_top_livetitle);
            TextView tv_top_livemore = helper.getView(R.id.tv_top_livemore);
            ImageView ivAd = helper.getView(R.id.iv_icon);

            tv_top_livetitle.setText(item.getTitle() + "");
            // Color.parseColor throws on null or malformed input, which goes to the catch below
            // and skips the rest of the bind.
            helper.setTextColor(R.id.tv_top_livetitle, Color.parseColor(item.getTitleColor()));
            tv_top_livemore.setText(item.getShowMoreText());

            tv_top_livemore.setOnClickListener(v -> onShowMoreClick(item, v));

            // The whole live block hides when there are no items.
            if (item.getItemList() != null && item.getItemList().size() > 0) {
                tvCity0.setVisibility(View.VISIBLE);
                // The "more" link shows only when isManage is true.
                if (isManage) {
                    tv_top_livemore.setVisibility(View.VISIBLE);
                } else {
                    tv_top_livemore.setVisibility(View.GONE);
                }

                // A new manager and adapter are built on every bind, so a recycled holder never
                // keeps the previous row's data.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                type13_RecyclerViewShop.setLayoutManager(layoutManager);
                BaseQuickAdapter adapter = new ZJZhiBoAdapter(item.getItemList(), getContext());
                type13_RecyclerViewShop.setLayoutManager(layoutManager);
                type13_RecyclerViewShop.setAdapter(adapter);

                type13_RecyclerViewShop.setOnFooterActionListener(new HorizontalRecyclerView.OnFooterActionListener() {
                    @Override
                    public void onFooterAction() {
                        String routeUrl = item.getShowMoreRouteUrl();
                        // Navigation runs only for a non-empty route, so a blank route makes the
                        // footer action do nothing.
                        if (routeUrl != null && routeUrl.length() > 0) {
                            AppLinksUtil.getlinkport(routeUrl, getContext());
                        }

                    }
                });

                adapter.setOnItemClickListener((adapter1, view, position) -> onGridItemClick(item, adapter1, view, position));
            } else {
                tvCity0.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*
    * 横向滚动的内容列表
    * */
    private void bindType6Content(boolean isManage, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {

        RecyclerView typeContentRecycler = (RecyclerView) helper.getView(R.id.recyclerViewContent6);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        typeContentRecycler.setLayoutManager(layoutManager);
        // A fresh adapter is created per bind with the section's title, subtitle, colour and id;
        // its items come from setList just below.
        Type6ContentAdapter type6ContentAdapter = new Type6ContentAdapter(item.getTitle(), item.getSubTitle(), item.getSubTitleColor(), item.getSkeletonId());
        typeContentRecycler.setLayoutManager(layoutManager);
        typeContentRecycler.setAdapter(type6ContentAdapter);
        type6ContentAdapter.setList(item.getItemList());
    }

    //点击逻辑
    private void onHorizontalCourseServiceItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO dtoList, BaseQuickAdapter adapter, View view, int position) {
        // The time gate drops rapid repeat taps, so one tap opens only one link.
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(dtoList.getItemList().get(position).getRouteUrl(), getContext());
        }
    }

    //展示逻辑
    private void bindHorizontalHeader(boolean showHeader, BaseViewHolder baseViewHolder, FirstChildFragmentBean.DataDTO.SkeletonListDTO dtoList) {
        // Color.parseColor throws on a malformed or null colour string, and so does isEmpty on a
        // null colour. Either one jumps to the catch, leaving the row half styled.
        try {
            LinearLayout picture_bg = (LinearLayout) baseViewHolder.getView(R.id.ll);
            GradientDrawable bgshape = (GradientDrawable) picture_bg.getBackground().mutate();
            bgshape.setColor(Color.parseColor(dtoList.getBackgroundColor()));

            LinearLayoutManager firstLayoutManager = new LinearLayoutManager(getContext());
            HorizontalRecyclerView firstRecyclerView = baseViewHolder.getView(R.id.header_live_re);
            TextView headerTitle1 = baseViewHolder.getView(R.id.tvTitle1);
            TextView headerTitle2 = baseViewHolder.getView(R.id.tvTitle2);
            TextView tv_top_livemore = baseViewHolder.getView(R.id.tv_top_livemore);
            // With an empty or null item list, only the background colour is applied. Titles,
            // colours and listeners are left as the recycled view had them.
            if (dtoList.getItemList() != null && dtoList.getItemList().size() > 0) {
                headerTitle1.setText(dtoList.getTitle() + "");
                headerTitle2.setText(dtoList.getSubTitle() + "");
                baseViewHolder.setTextColor(R.id.tvTitle1, Color.parseColor(dtoList.getTitleColor()));
                baseViewHolder.setTextColor(R.id.tvRight, Color.parseColor(dtoList.getTitleColor()));
                baseViewHolder.setTextColor(R.id.tv_top_livemore, Color.parseColor(dtoList.getTitleColor()));
                baseViewHolder.setTextColor(R.id.tvTitle2, Color.parseColor(dtoList.getTitleColor()));
                baseViewHolder.setText(R.id.tv_top_livemore, dtoList.getShowMoreText() + "");

                GradientDrawable gradientDrawableTv = (GradientDrawable) baseViewHolder.getView(R.id.tvRight).getBackground().mutate();
                GradientDrawable gradientDrawableTv2 = (GradientDrawable) baseViewHolder.getView(R.id.tv_top_livemore).getBackground().mutate();
                // Both pill backgrounds share the subtitle colour. A fixed default is used only
                // when that string is empty.
                if (!dtoList.getSubTitleColor().isEmpty()) {
                    gradientDrawableTv2.setColor(Color.parseColor(dtoList.getSubTitleColor()));
                    gradientDrawableTv.setColor(Color.parseColor(dtoList.getSubTitleColor()));
                } else {
                    gradientDrawableTv2.setColor(Color.parseColor("#ffcadcff"));
                    gradientDrawableTv.setColor(Color.parseColor("#ffcadcff"));
                }

                if (!dtoList.getBackgroundColor().isEmpty()) {
                    bgshape.setColor(Color.parseColor(dtoList.getBackgroundColor()));
                } else {
                    bgshape.setColor(Color.parseColor("#ffeff4ff"));
                }


                // Visibility is set on both paths because the holder is recycled, and a stale
                // VISIBLE or GONE would otherwise carry over.
                if (showHeader) {
                    tv_top_livemore.setVisibility(View.VISIBLE);
                } else {
                    tv_top_livemore.setVisibility(View.GONE);
                }
                tv_top_livemore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            AppUtils.aiRecLog(1, "", dtoList.getCode(), "系统包查看更多", dtoList.getSkeletonId(), 1);
                            AppLinksUtil.getlinkport(dtoList.getShowMoreRouteUrl(), getContext());
                        }
                    }
                });

                firstLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                firstRecyclerView.setLayoutManager(firstLayoutManager);
                // The context is cast to Activity, so this adapter must be built with an Activity
                // context, or the cast throws into the catch.
                Type8Adapter firstadapter = new Type8Adapter(dtoList.getItemList(), LayoutInflater.from(getContext()), getContext(), (Activity) getContext());//通过数据创建adapter

                firstRecyclerView.setAdapter(firstadapter);
                firstadapter.setOnitemClickLintener(new Type8Adapter.OnitemClick() {
                    @Override
                    public void onItemClick(int position) {
                        if (AppUtils.isFastClick()) {
                            AppUtils.aiRecLog(2, "", dtoList.getItemList().get(position).getGoodsId(), "查看课程详情", dtoList.getSkeletonId(), 1);
                            AppLinksUtil.getlinkport(firstadapter.getData().get(position).getRouteUrl(), getContext());
                        }
                    }
                });
                firstRecyclerView.setOnFooterActionListener(new HorizontalRecyclerView.OnFooterActionListener() {
                    @Override
                    public void onFooterAction() {
                        // The footer action opens the link only when it is non-empty. A null or
                        // blank showMore URL does nothing here.
                        String routeUrl =dtoList.getShowMoreRouteUrl();
                        if (routeUrl != null && routeUrl.length() > 0) {
                            AppLinksUtil.getlinkport(routeUrl, getContext());
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //展示列表类型
    private void bindGridList(boolean showHeader, BaseViewHolder baseViewHolder, FirstChildFragmentBean.DataDTO.SkeletonListDTO dtoList) {
        try {
            RecyclerView firstRecyclerView = baseViewHolder.getView(R.id.recyclerViewContent);
            // This is a fixed four-column grid. Items beyond four wrap onto further rows.
            firstRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            Type9Adapter firstadapter = new Type9Adapter();//通过数据创建adapter
            firstRecyclerView.setAdapter(firstadapter);
            firstadapter.setList(dtoList.getItemList());
            firstadapter.setOnItemClickListener((adapter, view, position) -> {
                onGridItemClick(firstadapter, adapter, view, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //展示
    private void bindTabbedPager(boolean showHeader, BaseViewHolder baseViewHolder, FirstChildFragmentBean.DataDTO.SkeletonListDTO dtoList) {
        try {
            ViewPager viewpagerZb = baseViewHolder.getView(R.id.viewpager_zb);
            TextView tvmore = baseViewHolder.getView(R.id.tv_more);
            TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
            TextView tvTitle2 = baseViewHolder.getView(R.id.tvTitle2);
            // The indicator container is kept in a field so the page-change listener can reach it.
            // It always points at the most recently bound tabbed row.
            indicatorLayout = baseViewHolder.getView(R.id.ll_indicator);
            tvmore.setText(dtoList.getShowMoreText() + "");
            if (dtoList.getTabList().size() > 0) {
                Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tabToListMap = new HashMap<>();
                for (int i = 0; i < dtoList.getTabList().size(); i++) {
                    tabToListMap.put(dtoList.getTabList().get(i).getTabId(), new ArrayList<>());
                }

                for (int i = 0; i < dtoList.getItemList().size(); i++) {
                    // Every item's productType must match one of the tabIds put in above.
                    // Otherwise get returns null, the add throws, and the catch below ends the
                    // bind with the later listeners left unset.
                    tabToListMap.get(dtoList.getItemList().get(i).getProductType()).add(dtoList.getItemList().get(i));
                }

                // There is one indicator dot per item of the first tab only, because the pager
                // below starts on that tab's list. For example, a first tab with 3 items gives 3
                // dots.
                int dotCount = tabToListMap.get(dtoList.getTabList().get(0).getTabId()).size();
                buildIndicatorDots(dotCount);

                ViewGroup.LayoutParams wpParams = viewpagerZb.getLayoutParams();
                // The pager is the screen width minus 80dp. On a 1080px screen at density 3 that
                // is 1080 - 240 = 840px, so the neighbouring pages peek in at the sides.
                wpParams.width = ScreenUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 80f);
                viewpagerZb.setLayoutParams(wpParams);
                // Two pages are kept alive on each side of the current one, and each page is set
                // 60px apart.
                viewpagerZb.setOffscreenPageLimit(2);
                viewpagerZb.setPageMargin(60);
                ZbPagerAdapter mAdapter = new ZbPagerAdapter(tabToListMap.get(dtoList.getTabList().get(0).getTabId()), getContext(), dtoList.getSkeletonId());
                viewpagerZb.setAdapter(mAdapter);
                //仅1个分组tab时不显示第二个tab，有2个分组tab时两个都显示
                if (dtoList.getTabList().size() != 1) {
                    if (!TextUtils.isEmpty(dtoList.getTabList().get(0).getTabName())) {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setSelected(true);
                        tvTitle.setTextSize(17);
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        tvTitle.setText(dtoList.getTabList().get(0).getTabName() + "");
                        tvTitle.setTextColor(Color.parseColor("#333333"));
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dtoList.getTabList().get(1).getTabName())) {
                        tvTitle2.setVisibility(View.VISIBLE);
                        tvTitle2.setText(" | " + dtoList.getTabList().get(1).getTabName());
                        tvTitle2.setTextColor(Color.parseColor("#999999"));
                        tvTitle2.setTextSize(15);
                        tvTitle2.setSelected(false);
                        tvTitle2.setTypeface(Typeface.DEFAULT);
                    } else {
                        tvTitle2.setVisibility(View.GONE);
                    }
                    baseViewHolder.getView(R.id.tvTitle).setOnClickListener(new ChildSkeletonClickListener(this, tabToListMap, dtoList, viewpagerZb, tvTitle, tvTitle2));
                    baseViewHolder.getView(R.id.tvTitle2).setOnClickListener((v) -> onSecondTabTitleClick(tabToListMap, dtoList, viewpagerZb, tvTitle, tvTitle2, v));
                } else {
                    if (!TextUtils.isEmpty(dtoList.getTabList().get(0).getTabName())) {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(dtoList.getTabList().get(0).getTabName() + "");
                        tvTitle.setTextColor(Color.parseColor("#333333"));
                        tvTitle.setTextSize(17);
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        tvTitle.setSelected(true);
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }
                    tvTitle2.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvTitle).setOnClickListener((v) -> onSingleTabTitleClick(tabToListMap, dtoList, viewpagerZb, v));
                }
            }


            viewpagerZb.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    //把之前的设置为false
                    indicatorLayout.getChildAt(currentPage3).setEnabled(false);
                    //把当前设置为true
                    indicatorLayout.getChildAt(position).setEnabled(true);

                    //记录为当前的页面
                    currentPage3 = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            viewpagerZb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            tvmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(1, "", 0, "空中课堂查看更多", dtoList.getSkeletonId(), 1);
                        // The "more" link follows whichever title is selected. It falls back to
                        // the row-level link only when neither title is selected.
                        if (tvTitle.isSelected()) {
                            AppLinksUtil.getlinkport(dtoList.getTabList().get(0).getShowMoreRouteUrl(), getContext());
                        } else if (tvTitle2.isSelected()) {
                            AppLinksUtil.getlinkport(dtoList.getTabList().get(1).getShowMoreRouteUrl(), getContext());
                        } else {
                            AppLinksUtil.getlinkport(dtoList.getShowMoreRouteUrl(), getContext());
                        }
                    }
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    private void bindSentenceAndArticles(boolean showHeader, BaseViewHolder baseViewHolder, FirstChildFragmentBean.DataDTO.SkeletonListDTO dtolist) {
        try {
            RoundedCornersImageView ivleft = baseViewHolder.getView(R.id.ivleft1);
            RoundedCornersImageView iiv = baseViewHolder.getView(R.id.iiv1);

            // Only the first item is used by this row type. An empty item list throws here and the
            // whole row stays unbound.
            baseViewHolder.setText(R.id.tv1, dtolist.getItemList().get(0).sentenceTitle);
            baseViewHolder.setText(R.id.tv2, dtolist.getItemList().get(0).sentenceContent);

            RequestOptions options2 = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(getContext()));
            Glide.with(getContext())
                    .load(dtolist.getItemList().get(0).articleIcon)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
                    .into(ivleft);


            Glide.with(getContext())
                    .load(dtolist.getItemList().get(0).sentenceIcon)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
                    .into(iiv);
            baseViewHolder.getView(R.id.lin_read).setOnClickListener(v -> onSentenceClick(dtolist, v));

            ViewFlipper viewFlipper = baseViewHolder.getView(R.id.viewflipper);
            //    清除viewflipper中的视图
            viewFlipper.removeAllViews();
            //    把新的视图添加到viewflipper
            for (int i = 0; i < dtolist.getItemList().get(0).getArticleList().size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_viewf_layout, null);
                TextView textView = view.findViewById(R.id.tv_title);
                view.setTag(i);
                textView.setText(dtolist.getItemList().get(0).getArticleList().get(i).getArticleTitle());

                // This is a per-iteration copy so each click handler keeps its own article index
                // rather than the loop counter.
                int index = i;
                view.setOnClickListener(v -> onArticleClick(dtolist, index, v));
                viewFlipper.addView(view, i);
            }
            // Flipping restarts on every bind, even when no article views were added.
            viewFlipper.startFlipping();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    跳转
    private void onSentenceClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        if (AppUtils.isFastClick()) {
            // A NumberFormatException from the log call is swallowed, so the jump below still
            // happens.
            try {
                reportAiRecLog(1, "", item.getItemList().get(0).getSentenceId(), "查看晨语", item.getSkeletonId(), 1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            AppLinksUtil.getlinkport(item.getItemList().get(0).getSentenceRouteUrl(), getContext());
        }
    }

    private void onArticleClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, int index, View v) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, item.getItemList().get(0).getArticleList().get(0).getArticleId(), 0, "查看好文", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(0).getArticleList().get(index).getRouteUrl(), getContext());
        }
    }

    private void onShowMoreClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
        }
    }

    private void onFirstEntryClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        if (AppUtils.isFastClick()) {
            // The four entry handlers read items 0 to 3 by fixed position. The row's item list
            // needs at least as many items as the handler's position requires.
            reportAiRecLog(1, "", item.getItemList().get(0).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    private void onSecondEntryClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "", item.getItemList().get(1).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(1).getRouteUrl(), getContext());
        }
    }

    private void onThirdEntryClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        if (AppUtils.isFastClick()) {

            reportAiRecLog(1, "", item.getItemList().get(2).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(2).getRouteUrl(), getContext());
        }
    }

    //    跳转细节
    private void onFourthEntryClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "", item.getItemList().get(3).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(3).getRouteUrl(), getContext());
        }
    }

    private void onItemFourClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        // isFastClick gates both the report and the navigation, so a rejected tap does neither.
        if (AppUtils.isFastClick()) {
            // This reads item index 4, so the skeleton's item list must have at least 5 entries or
            // this throws.
            reportAiRecLog(1, "", item.getItemList().get(4).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(4).getRouteUrl(), getContext());
        }
    }

    private void onType9ItemClick(Type9Adapter type9Adapter, BaseQuickAdapter clickedAdapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            // The route is read from the Type9 adapter's own data at the clicked position, not
            // from the adapter passed in as clickedAdapter.
            AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO) type9Adapter.getData()
                    .get(position)).getRouteUrl(), getContext());
        }
    }

    private void adjustVolume(float delta, Context context) {
        // Any failure, including a missing audio service, is printed and swallowed, so the volume
        // just stays as it was.
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // delta 大于 0 时减小音量，否则增大音量，每次调整最大音量的十分之一
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            + (delta > 0 ? -1 : 1) * 0.1 * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemFiveClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        if (AppUtils.isFastClick()) {
            // This reads index 5 and needs at least 6 items.
            reportAiRecLog(1, "", item.getItemList().get(5).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(5).getRouteUrl(), getContext());
        }
    }

    private void showFirstTabPage(Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, View view) {
        // The pager shows the track list keyed by the first tab's id. A missing key passes null to
        // the adapter.
        vp.setAdapter(new ZbPagerAdapter(tracks.get(item.getTabList().get(0).getTabId()), getContext(), item.getSkeletonId()));
    }

    //    空中课堂
    private void bindClassStageSection(boolean isFist,BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO dataDTO) {
//    空中课堂，班级阶段期数据展示区域
        try {
            ViewPager mCategoryVp = helper.getView(R.id.viewpager_zb);

            TextView tvMore = helper.getView(R.id.tv_more);
            TextView vTab1 = helper.getView(R.id.tvTitle);
            TextView vTab2 = helper.getView(R.id.tvTitle2);
            TextView vTitle = helper.getView(R.id.tvTitle1);
            LinearLayout lltab = helper.getView(R.id.lltab);

            // Appending "" turns a null title into the text "null" instead of passing null to
            // setText.
            vTitle.setText(dataDTO.getTitle() + "");
            tvMore.setText(dataDTO.getShowMoreText() + "");
            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList =
                    dataDTO.getItemList();
            // The tab strip is shown only when there are at least two items, since both index 0
            // and index 1 are read. With one item or none the strip is hidden and only the pager
            // is bound.
            if (itemList.size() > 1) {
                lltab.setVisibility(View.VISIBLE);
                vTab1.setText(itemList.get(0).getTopTitle() + "");
                vTab2.setText(itemList.get(1).getTopTitle() + "");
                vTab1.setTextColor(Color.parseColor("#1B6FDB"));
                vTab1.setTypeface(Typeface.DEFAULT_BOLD);
                // This reset is immediately followed by setting the bacgzt1 background again, so
                // tab 2 always ends up with that background here.
                vTab2.setBackgroundResource(0);

                vTab2.setTextColor(Color.parseColor("#666666"));
                vTab2.setTypeface(Typeface.DEFAULT);
                vTab2.setBackgroundResource(R.drawable.bacgzt1);

                // This is called before the adapter is set further down, so the pager has no
                // adapter yet at this point.
                mCategoryVp.setCurrentItem(0);

//                                    设置适当的离屏页数量
                mCategoryVp.setOffscreenPageLimit(2);

                vTab1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These three tab handlers must keep the same styles: blue bold for the
                        // selected tab and grey regular for the other. The page-change listener
                        // also restyles the tabs on swipe.
                        vTab1.setTextColor(Color.parseColor("#1B6FDB"));
                        vTab1.setTypeface(Typeface.DEFAULT_BOLD);
                        vTab1.setBackgroundResource(0);

                        vTab2.setTextColor(Color.parseColor("#666666"));
                        vTab2.setTypeface(Typeface.DEFAULT);
                        vTab2.setBackgroundResource(R.drawable.bacgzt1);

                        mCategoryVp.setCurrentItem(0);
                    }
                });

                vTab2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vTab1.setTextColor(Color.parseColor("#666666"));
                        vTab1.setTypeface(Typeface.DEFAULT);
                        vTab1.setBackgroundResource(R.drawable.bacgzt2);

                        vTab2.setTextColor(Color.parseColor("#1B6FDB"));
                        vTab2.setTypeface(Typeface.DEFAULT_BOLD);
                        vTab2.setBackgroundResource(0);

                        mCategoryVp.setCurrentItem(1);
                    }
                });

            } else {
                lltab.setVisibility(View.GONE);
            }
            ZTPagerAdapter mCategoryViewPagerForFir = new ZTPagerAdapter(itemList,
                    getContext(),activity,dataDTO.getSkeletonId());
            mCategoryVp.setAdapter(mCategoryViewPagerForFir);

            // addOnPageChangeListener adds a listener on every bind, so a recycled holder collects
            // several listeners that all run the same restyling.
            mCategoryVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Any position other than 0 is styled as the second tab.
                    if (position == 0) {
                        vTab1.setTextColor(Color.parseColor("#1B6FDB"));
                        vTab1.setTypeface(Typeface.DEFAULT_BOLD);
                        vTab1.setBackgroundResource(0);

                        vTab2.setTextColor(Color.parseColor("#666666"));
                        vTab2.setTypeface(Typeface.DEFAULT);
                        vTab2.setBackgroundResource(R.drawable.bacgzt1);
                    } else {
                        vTab1.setTextColor(Color.parseColor("#666666"));
                        vTab1.setTypeface(Typeface.DEFAULT);
                        vTab1.setBackgroundResource(R.drawable.bacgzt2);

                        vTab2.setTextColor(Color.parseColor("#1B6FDB"));
                        vTab2.setTypeface(Typeface.DEFAULT_BOLD);
                        vTab2.setBackgroundResource(0);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mCategoryVp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        // The event id is 0 because this click opens the section's "more" route,
                        // not a specific item.
                        AppUtils.aiRecLog(1,"",0,"空中课堂查看更多",dataDTO.getSkeletonId(),1);
                        AppLinksUtil.getlinkport(dataDTO.getShowMoreRouteUrl(), getContext());
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemSixClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        if (AppUtils.isFastClick()) {
            // This reads index 6 and needs at least 7 items.
            reportAiRecLog(1, "", item.getItemList().get(6).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(6).getRouteUrl(), getContext());
        }
    }

    private void bindFirstTab(Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, TextView tv1, TextView tv2, View rl) {
        // The tab list needs at least two entries because index 1 is read below. The dot count is
        // taken from the same list the pager shows, and a missing key throws here.
        buildIndicatorDots(tracks.get(item.getTabList().get(0).getTabId()).size());
        ZbPagerAdapter detailViewPagerAdapter =
                new ZbPagerAdapter(tracks.get(item.getTabList().get(0).getTabId()), getContext(),item.getSkeletonId());
        vp.setAdapter(detailViewPagerAdapter);
        tv1.setText(item.getTabList().get(0).getTabName() + "");
        tv1.setTextColor(Color.parseColor("#333333"));
        tv1.setSelected(true);
        tv1.setTextSize(17);
        tv1.setTypeface(Typeface.DEFAULT_BOLD);

        tv2.setSelected(false);
        tv2.setTextSize(15);
        tv2.setTypeface(Typeface.DEFAULT);
        tv2.setVisibility(View.VISIBLE);
        // The separator sits before the second name, so the pair reads "A | B". bindSecondTab
        // moves it to the end of the first name instead.
        tv2.setText(" | " + item.getTabList().get(1).getTabName());
        tv2.setTextColor(Color.parseColor("#999999"));

    }

    // 设置按钮样式
    private void bindButton(BaseViewHolder holder, int viewId, String text, String textColor,
                            String bgColorStart, String bgColorEnd, String borderColorStart,
                            String borderColorEnd,String routeUrl) {
        try {
            TextView tvButton = holder.getView(viewId);
            if (!TextUtils.isEmpty(text)) {
                tvButton.setText(text);
                if (!TextUtils.isEmpty(textColor)) {
                    // Color.parseColor throws on a malformed string. The catch below then stops
                    // styling, so later steps such as the click listener are not applied.
                    tvButton.setTextColor(Color.parseColor(textColor));
                }

                // 设置背景（实心渐变）
                GradientDrawable bgDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                Color.parseColor("#FFFFFF"),
                                Color.parseColor("#FFFFFF")});
                bgDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(),20)); // 设置圆角

                // Both gradient ends must be present. With only one, the white default is kept.
                if (!TextUtils.isEmpty(bgColorStart) && !TextUtils.isEmpty(bgColorEnd)) {
                    bgDrawable.setColors(new int[]{
                            Color.parseColor(bgColorStart),
                            Color.parseColor(bgColorEnd)});
                }

                // 如果有边框颜色，则设置边框
                if (!TextUtils.isEmpty(borderColorStart) && !TextUtils.isEmpty(borderColorEnd)) {
                    // 创建边框背景
                    GradientDrawable borderDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                    Color.parseColor(borderColorStart),
                                    Color.parseColor(borderColorEnd)});
                    borderDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(),20)); // 设置圆角

                    // 使用LayerDrawable叠加背景和边框
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{borderDrawable, bgDrawable});
                    int borderThickness = DisplayUtil.dip2px(getContext(),1); // 1dp转换为px
                    // Index 1 is the fill layer. Insetting layer 0 instead would hide the border.
                    layerDrawable.setLayerInset(1, borderThickness, borderThickness, borderThickness, borderThickness);
                    tvButton.setBackground(layerDrawable);
                } else {
                    tvButton.setBackground(bgDrawable);
                }
            } else {
                // With no text the button is hidden as INVISIBLE rather than GONE, so it still
                // takes its space in the layout.
                tvButton.setVisibility(View.INVISIBLE);
            }
            // The click handler is set even when the button is invisible. It is only attached when
            // a route is present, so a recycled view may still keep an earlier listener.
            if (!TextUtils.isEmpty(routeUrl)) {
                tvButton.setOnClickListener(v->openLink(routeUrl,v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemSevenClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        if (AppUtils.isFastClick()) {
            // This reads index 7 and needs at least 8 items.
            reportAiRecLog(1, "", item.getItemList().get(7).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(7).getRouteUrl(), getContext());
        }
    }

    private void bindSecondTab(Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, TextView tv1, TextView tv2, View rl) {
        // This mirrors bindFirstTab for index 1. The sizes 17 and 15 and the colours #333333 and
        // #999999 mark which tab is selected.
        buildIndicatorDots(tracks.get(item.getTabList().get(1).getTabId()).size());
        ZbPagerAdapter detailViewPagerAdapter =
                new ZbPagerAdapter(tracks.get(item.getTabList().get(1).getTabId()), getContext(),item.getSkeletonId());
        vp.setAdapter(detailViewPagerAdapter);
        // The separator is appended after the first name here so the visible text stays "A | B".
        tv1.setText(item.getTabList().get(0).getTabName() + " | ");
        tv1.setTextColor(Color.parseColor("#999999"));
        tv1.setSelected(false);
        tv1.setTextSize(15);
        tv1.setTypeface(Typeface.DEFAULT);

        tv2.setTextColor(Color.parseColor("#333333"));
        tv2.setSelected(true);
        tv2.setTextSize(17);
        tv2.setVisibility(View.VISIBLE);
        tv2.setText(item.getTabList().get(1).getTabName() + "");
        tv2.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void bindLoggedInCard(BaseViewHolder holder,
                                  FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        // Any parse or cast failure is printed and the rest of the card is left as it was,
        // including the two bottom buttons bound at the end.
        try {
            // 获取 View 引用
            ImageView ivCardBg = holder.getView(R.id.iv_card_bg);
            TextView tvRealName = holder.getView(R.id.tv_real_name);
            TextView tvMobile = holder.getView(R.id.tv_mobile);
            TextView tvSwitchAccount = holder.getView(R.id.tv_switch_account);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvContent = holder.getView(R.id.tv_content);
            TextView tvBtnLeft = holder.getView(R.id.tv_btn_left);
            TextView tvBtnRight = holder.getView(R.id.tv_btn_right);
            RelativeLayout rlLeftInfo = holder.getView(R.id.rl_left_info);
            TextView tvMemberTitleBtn = holder.getView(R.id.tv_member_title_btn);
            TextView tvMemberContent = holder.getView(R.id.tv_member_content);
            LinearLayout llRightTitleContent = holder.getView(R.id.ll_right_title_content);

            // Members get an 83dp left margin and everyone else 15dp. This is set on every bind so
            // a recycled row does not keep the other state's margin.
            int zx = item.isMember() ? DisplayUtil.dip2px(getContext(),83) : DisplayUtil.dip2px(getContext(),15);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) rlLeftInfo.getLayoutParams();
            layoutParams.leftMargin = zx;
            rlLeftInfo.setLayoutParams(layoutParams);
            // 设置背景图片 - 使用 Glide
            if (!TextUtils.isEmpty(item.getCardBackgroundImg())) {
                Glide.with(getContext())
                        .load(item.getCardBackgroundImg())
                        .into(ivCardBg);
            }

            // 设置基本信息
            if (!TextUtils.isEmpty(item.getRealName())) {
                tvRealName.setText(item.getRealName());
            }
            if (!TextUtils.isEmpty(item.getTitleFontColor())) {
                tvRealName.setTextColor(Color.parseColor(item.getTitleFontColor()));
            }

            // 判断是否是会员
            if (item.isMember()) {
                // 会员状态
                tvSwitchAccount.setVisibility(View.GONE);
                tvMobile.setVisibility(View.GONE);
                tvMemberContent.setVisibility(View.VISIBLE);
                llRightTitleContent.setVisibility(View.GONE);

                // 会员标题按钮
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvMemberTitleBtn.setVisibility(View.VISIBLE);
                    tvMemberTitleBtn.setText(item.getTitle());
                    if (!TextUtils.isEmpty(item.getRightButtonFontColor())) {
                        tvMemberTitleBtn.setTextColor(Color.parseColor(item.getRightButtonFontColor()));
                    }

                    // 设置背景和圆角
                    if (!TextUtils.isEmpty(item.getTitleBgColor())) {
                        GradientDrawable bgDrawable = new GradientDrawable();
                        bgDrawable.setColor(Color.parseColor(item.getTitleBgColor()));
                        bgDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(),15)); // 15dp圆角
                        tvMemberTitleBtn.setBackground(bgDrawable);
                    }
                } else {
                    tvMemberTitleBtn.setVisibility(View.GONE);
                }

                // 会员内容
                if (!TextUtils.isEmpty(item.getContent())) {
                    tvMemberContent.setText(item.getContent());
                    if (!TextUtils.isEmpty(item.getSubtitleFontColor())) {
                        tvMemberContent.setTextColor(Color.parseColor(item.getSubtitleFontColor()));
                    }
                } else {
                    tvMemberContent.setVisibility(View.GONE);
                }
            } else {
                // 非会员状态
                tvMemberTitleBtn.setVisibility(View.GONE);
                tvMemberContent.setVisibility(View.GONE);
                llRightTitleContent.setVisibility(View.VISIBLE);

                // 手机号
                if (!TextUtils.isEmpty(item.getMobile())) {
                    tvMobile.setVisibility(View.VISIBLE);
                    tvMobile.setText(item.getMobile());
                    if (!TextUtils.isEmpty(item.getSubtitleFontColor())) {
                        tvMobile.setTextColor(Color.parseColor(item.getSubtitleFontColor()));
                    }
                } else {
                    tvMobile.setVisibility(View.GONE);
                }

                // 切换账号按钮
                if (!TextUtils.isEmpty(item.getRightButtonFontColor())) {
                    tvSwitchAccount.setTextColor(Color.parseColor(item.getRightButtonFontColor()));
                    // 设置图标颜色
                    Drawable drawable = tvSwitchAccount.getCompoundDrawables()[0];
                    if (drawable != null) {
                        // SRC_IN tints the icon with the button text colour while keeping the
                        // icon's shape.
                        drawable.setColorFilter(Color.parseColor(item.getRightButtonFontColor()),
                                PorterDuff.Mode.SRC_IN);
                    }
                }

                if (!TextUtils.isEmpty(item.getRightBgGradientStart()) &&
                        !TextUtils.isEmpty(item.getRightBgGradientEnd())) {
                    GradientDrawable bgDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                    Color.parseColor(item.getRightBgGradientStart()),
                                    Color.parseColor(item.getRightBgGradientEnd())
                            });
                    bgDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(),15));
                    tvSwitchAccount.setBackground(bgDrawable);
                }
                // The listener is attached for non-members only. In the member branch the button
                // is hidden and keeps whatever listener it already had.
                tvSwitchAccount.setOnClickListener(v->onRightButtonClick(item, v));

                // 右侧标题和内容的对齐方式：1 左对齐，2 水平居中，其他右对齐

                int gravity;
                String textAlign = item.getTextAlign();
                if (TextUtils.isEmpty(textAlign)) {
                    gravity = Gravity.END;
                } else {
                    switch (textAlign) {
                        case "1":
                            gravity = Gravity.START;
                            break;
                        case "2":
                            gravity = Gravity.CENTER_HORIZONTAL;
                            break;
                        case "3":
                        default:
                            gravity = Gravity.END;
                            break;
                    }
                }

                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(item.getTitle());
                    tvTitle.setGravity(gravity);
                    if (!TextUtils.isEmpty(item.getTitleFontColor())) {
                        tvTitle.setTextColor(Color.parseColor(item.getTitleFontColor()));
                    }
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getContent())) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(item.getContent());
                    tvContent.setGravity(gravity);
                    if (!TextUtils.isEmpty(item.getSubtitleFontColor())) {
                        tvContent.setTextColor(Color.parseColor(item.getSubtitleFontColor()));
                    }
                } else {
                    tvContent.setVisibility(View.GONE);
                }
            }

            // 分割线颜色
            View vDivider = holder.getView(R.id.v_divider);
            if (!TextUtils.isEmpty(item.getDividerColor())) {
                vDivider.setBackgroundColor(Color.parseColor(item.getDividerColor()));
            }

            // The left button passes the LeftBg colours as the fill and the LeftButton colours as
            // the border. The right button follows the same pairing.
            bindButton(holder, R.id.tv_btn_left, item.getLeftButtonText(),
                    item.getLeftButtonFontColor(), item.getLeftBgGradientStart(),
                    item.getLeftBgGradientEnd(), item.getLeftButtonGradientStart(),
                    item.getLeftButtonGradientEnd(), item.getLeftButtonRouteUrl());

            bindButton(holder, R.id.tv_btn_right, item.getRightButtonText(),
                    item.getRightButtonFontColor(), item.getRightBgGradientStart(),
                    item.getRightBgGradientEnd(), item.getRightButtonGradientStart(),
                    item.getRightButtonGradientEnd(), item.getRightButtonRouteUrl());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openLink(String routeUrl, View view) {
        if (AppUtils.isFastClick()) {
            // 处理点击事件，跳转到路由URL
           AppLinksUtil.getlinkport(routeUrl, getContext());
        }
    }

    private void onShowMoreTap(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
        }
    }

    private void onShowMoreClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
        }
    }

    /**
     * Starting a new countdown cancels the previous one, so only one Timer per adapter updates a
     * timer view at a time, even if the rows differ.
     */
    private void startCountdown(long endTime, TextView tvSecond, RelativeLayout rlTimer) {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel(); // 取消之前的计时器
            }

            // 初始化剩余时间
            countDownTimer = new Timer();
            // The remaining seconds live in a one-element array so the lambda posted to the main
            // thread can decrement them; endTime is treated as a seconds count, not a timestamp.
            final long[] timeLeft = {endTime};

            countDownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Timer runs on its own background thread, so every tick hops to the main
                    // looper before touching the TextView and layout.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds; the format
                        // drops the hour part below 3600 and the minute part below 60.
                        long hours = timeLeft[0] / 3600;   // 秒转小时
                        long minutes = (timeLeft[0] % 3600) / 60; // 秒转分钟
                        long seconds = timeLeft[0] % 60;   // 秒转剩余秒数
                        int i;
                        if (hours > 0) {
                            // On pageType 1 the remaining time is always white; other pages choose
                            // a colour by how much time is left.
                            i = pageType == 1 ? R.color.white : R.color.M06;
                            label = hours + "时" + minutes + "分" + seconds + "秒";
                        } else if (minutes > 0) {
                            i = pageType == 1 ? R.color.white : R.color.M09;
                            label = minutes + "分" + seconds + "秒";
                        } else {
                            i = pageType == 1 ? R.color.white : R.color.M05;
                            label = seconds + "秒";
                        }
                        String prefix = "距离截止时间  ";
                        SpannableString spannableString = new SpannableString(prefix + label);
                        // Only the time text after the prefix is coloured, so the span starts at
                        // prefix.length() and runs to the end of the whole string.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), i)), prefix.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSecond.setText(spannableString);

                        // label is always assigned a non-empty string just above, so this branch
                        // always re-enables the timer row at full opacity.
                        if (TextUtils.isEmpty(label)) {
                            rlTimer.setAlpha(0.5f);
                            rlTimer.setEnabled(false);
                        } else {
                            // 更新UI
                            rlTimer.setAlpha(1.0f);
                            rlTimer.setEnabled(true);
                        }


                        // The check comes before the decrement, so the last tick shown is 1 second
                        // and the timer is cancelled on that same tick; an endTime of 0 or less
                        // shows once and stops.
                        if (timeLeft[0] <= 1) {
                            countDownTimer.cancel();
                        }
                        // 减少剩余时间
                        timeLeft[0]--;
                    });
                }
            }, 0, 1000); // 0秒后开始，每秒执行一次
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemRouteClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            // position is the index clicked in the inner adapter and is used to index this
            // skeleton's item list, so both lists must share order and length.
            AppLinksUtil.getlinkport(item.getItemList().get(position).getRouteUrl(), getContext());
        }
    }

    // ====== 会员卡片逻辑开始 ======
    private void bindCardView(BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO itemBean) {
        ImageView ivCardBg = holder.getView(R.id.iv_card_bg);
        TextView tvRealName = holder.getView(R.id.tv_real_name_level);
        TextView tvTitleBtn = holder.getView(R.id.tv_member_title_btn);
        TextView tvRightBtn = holder.getView(R.id.tv_btn_right_level);
        LinearLayout ll_logged_in_level = (LinearLayout) holder.getView(R.id.ll_logged_in_level);
        // Level 9 cards indent the logged-in block by 15dp, every other level by 83dp.
        int dimension = DisplayUtil.dip2px(getContext(), (itemBean.getLevel() == 9 ? 15 : 83));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dimension;
        ll_logged_in_level.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(itemBean.getCardBackgroundImg())) {
            Glide.with(getContext()).load(itemBean.getCardBackgroundImg()).into(ivCardBg);
        }
        if (!TextUtils.isEmpty(itemBean.getRealName())) {
            tvRealName.setText(itemBean.getRealName());
        }

        if (!TextUtils.isEmpty(itemBean.getTitleFontColor())) {
            // The title font colour also colours the real name; Color.parseColor throws on a
            // string it cannot parse, so server colours must be valid hex such as "#RRGGBB".
            tvRealName.setTextColor(Color.parseColor(itemBean.getTitleFontColor()));
        }

        if (!TextUtils.isEmpty(itemBean.getTitle())) {
            tvTitleBtn.setVisibility(View.VISIBLE);
            tvTitleBtn.setText(itemBean.getTitle());
            if (!TextUtils.isEmpty(itemBean.getTitleFontColor())) {
                tvTitleBtn.setTextColor(Color.parseColor(itemBean.getTitleFontColor()));
            }
        } else {
            tvTitleBtn.setVisibility(View.GONE);
        }

        // 设置getRightButtonText
        if (!TextUtils.isEmpty(itemBean.getRightButtonText())) {
            tvRightBtn.setVisibility(View.VISIBLE);
            tvRightBtn.setText(itemBean.getRightButtonText());
            if (!TextUtils.isEmpty(itemBean.getRightButtonFontColor())) {
                tvRightBtn.setTextColor(Color.parseColor(itemBean.getRightButtonFontColor()));
            }

            // The default fill is solid white; a server gradient replaces it only when both start
            // and end colours are present.
            GradientDrawable border = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")});

            border.setCornerRadius(DisplayUtil.dip2px(getContext(), 20));

            if (!TextUtils.isEmpty(itemBean.getRightBgGradientStart()) && !TextUtils.isEmpty(itemBean.getRightBgGradientEnd())) {
                border.setColors(new int[]{Color.parseColor(itemBean.getRightBgGradientStart()), Color.parseColor(itemBean.getRightBgGradientEnd())});
            }

            if (!TextUtils.isEmpty(itemBean.getRightButtonGradientStart()) && !TextUtils.isEmpty(itemBean.getRightButtonGradientEnd())) {
                GradientDrawable border2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(itemBean.getRightButtonGradientStart()), Color.parseColor(itemBean.getRightButtonGradientEnd())});

                border2.setCornerRadius(DisplayUtil.dip2px(getContext(), 20));
                // 创建带内边距的LayerDrawable
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{border2, border});

                int borderWidth = DisplayUtil.dip2px(getContext(), 1);
                layerDrawable.setLayerInset(1, borderWidth, borderWidth, borderWidth, borderWidth);
                tvRightBtn.setBackground(layerDrawable);

            } else {
                tvRightBtn.setBackground(border);
            }

        } else {
            // INVISIBLE rather than GONE keeps the button's space so the card layout does not
            // shift when no text is given.
            tvRightBtn.setVisibility(View.INVISIBLE);
        }

        // The listener is set even when the button is hidden; the click handler itself skips an
        // empty route.
        tvRightBtn.setOnClickListener(v -> onRightButtonClick(itemBean, v));
    }

    private void onRightButtonClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO itemBean, View v) {
        // AppUtils.isFastClick() gates every route in this adapter; navigation only happens when
        // it returns true.
        if (AppUtils.isFastClick() && !TextUtils.isEmpty(itemBean.getRightButtonRouteUrl())) {
            AppLinksUtil.getlinkport(itemBean.getRightButtonRouteUrl(), getContext());
        }

    }

    /**
     * 显示班级选择弹窗
     */
    private void showClassSelectDialog(TopicClassListBean topicClassListBean, int currentSelectedClassId) {
        // 数据校验
        if (topicClassListBean == null || topicClassListBean.getData() == null || topicClassListBean.getData().getClassList() == null || topicClassListBean.getData().getClassList().isEmpty()) {
            ToastUtils.showToast("\u6682\u65e0\u53ef\u9009\u73ed\u7ea7");
            return;
        }
        List<TopicClassListBean.DataBean.ClassListBean> classList = topicClassListBean.getData().getClassList();
        // 创建弹窗
        Dialog dialog = new Dialog(getContext(), R.style.style_dialog1);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_class_select, null);
        dialog.setContentView(view);

        // 设置弹窗布局
        Window window = dialog.getWindow();

        // getWindow() is used without a null check; a Dialog built from a context normally has a
        // window once setContentView has run.
        window.setGravity(Gravity.CENTER); // 居中显示

        // 设置关闭按钮点击事件
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismissDialog(dialog, v));

        // 设置RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 创建班级选择适配器
        BaseQuickAdapter<TopicClassListBean.DataBean.ClassListBean, BaseViewHolder> classAdapter = new ClassSelectAdapter(classList, currentSelectedClassId);
        recyclerView.setAdapter(classAdapter);

        // 设置班级选择点击事件
        classAdapter.setOnItemClickListener((adapter, view1, position) -> onClassItemClick(classList, currentSelectedClassId, dialog, adapter, view1, position));

        dialog.show();
    }

    private void onClassItemClick(List<TopicClassListBean.DataBean.ClassListBean> classList, int currentSelectedClassId, Dialog dialog, BaseQuickAdapter<?, ?> adapter, View view1, int position) {
        // position indexes classList directly, which works because the dialog adapter was created
        // with this same list.
        TopicClassListBean.DataBean.ClassListBean selectedClass = classList.get(position);
        // Switching only happens for a different class, but the route is still followed and the
        // dialog closed when the current class is tapped again.
        if (currentSelectedClassId != selectedClass.getClassId()) {
            // 执行切换班级逻辑
            switchClass(selectedClass.getClassId());
        }
        String routeUrl = selectedClass.getRouteUrl();
        if (!TextUtils.isEmpty(routeUrl)) {
            AppLinksUtil.getlinkport(routeUrl, getContext());
        }
        dialog.dismiss();
    }


    /**
     * 上报aiRecLog日志
     */
    private void reportAiRecLog(int actionId, String commonId, int itemId, String mark, int skeletonId, int source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionId", actionId);
        params.put("commonId", commonId);
        params.put("itemId", itemId);
        params.put("mark", mark);
        params.put("skeletonId", skeletonId);
        params.put("source", source);

        // The log call is fire-and-forget: success and error are both ignored, so a failed report
        // is neither shown nor retried.
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .aiRecLog(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                    }
                });
    }

    /**
     * 班级选择适配器
     */
    private static class ClassSelectAdapter extends BaseQuickAdapter<TopicClassListBean.DataBean.ClassListBean, BaseViewHolder> {
        /**
         * The selected id is fixed at construction, so the tag marks the class that was current
         * when the dialog opened, not a later tap.
         */
        private int selectedClassId;

        public ClassSelectAdapter(List<TopicClassListBean.DataBean.ClassListBean> data, int selectedClassId) {
            super(R.layout.item_class_select, data);
            this.selectedClassId = selectedClassId;
        }

        @Override
        protected void convert(BaseViewHolder holder, TopicClassListBean.DataBean.ClassListBean item) {
            TextView tvClassName = holder.findView(R.id.tv_class_name);
            TextView tvTag = holder.findView(R.id.tv_tag);
            //设置班级选中/未选中状态
            if (selectedClassId == item.getClassId()) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
            // The class name is handed to AppUtils.setTextColorForm with "#FF2D00" and false
            // rather than set directly on the TextView.
            AppUtils.setTextColorForm(item.getClassName(), tvClassName, "#FF2D00", false);
        }
    }


    /**
     * 将 List<TopicClassInfoBean.DataBean.ClassListBean> 转换为 List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean>
     *
     * @param sourceList 待转换的源班级列表
     * @return 转换后的目标班级列表
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> convertClassList(List<TopicClassInfoBean.DataBean.ClassListBean> sourceList) {
        // Builds a new tree of class, stage, module and resource beans field by field; a null
        // child list on the source leaves that list unset on the target rather than empty.
        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> targetList = new ArrayList<>();
        // sourceList must not be null; an empty list gives an empty result.
        for (TopicClassInfoBean.DataBean.ClassListBean sourceClass : sourceList) {
            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean targetClass = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean();
            // 复制基本属性
            targetClass.setClassId(sourceClass.getClassId());
            targetClass.setClassName(sourceClass.getClassName());
            targetClass.setBannerUrl(sourceClass.getBannerUrl());
            targetClass.setBannerRouteUrl(sourceClass.getBannerRouteUrl());
            targetClass.setIsSelected(sourceClass.isIsSelected());
            targetClass.setCurrentStageId(sourceClass.getCurrentStageId());
            targetClass.setStatus(sourceClass.getStatus());
            targetClass.setOffToast(sourceClass.getOffToast());
            targetClass.setOffImg(sourceClass.getOffImg());
            targetClass.setBookingTopicId(sourceClass.getBookingTopicId());

            // 转换 stageList
            if (sourceClass.getStageList() != null) {
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean> targetStageList = new ArrayList<>();
                for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean sourceStage : sourceClass.getStageList()) {
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean targetStage = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean();
                    // 复制 stage 基本属性
                    targetStage.setStageId(sourceStage.getStageId());
                    targetStage.setStageName(sourceStage.getStageName());
                    targetStage.setIsSelected(sourceStage.isIsSelected());
                    targetStage.setIntroImg(sourceStage.getIntroImg());
                    targetStage.setBadgeContent(sourceStage.getBadgeContent());
                    targetStage.setBadgeColor(sourceStage.getBadgeColor());
                    targetStage.setBadgeBgColor(sourceStage.getBadgeBgColor());
                    targetStage.setStatus(sourceStage.getStatus());
                    targetStage.setOffToast(sourceStage.getOffToast());
                    targetStage.setOffImg(sourceStage.getOffImg());
                    targetStage.setBookingClassId(sourceStage.getBookingClassId());

                    // 转换 moduleList
                    if (sourceStage.getModuleList() != null) {
                        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean> targetModuleList = new ArrayList<>();
                        for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean.ModuleListBean sourceModule : sourceStage.getModuleList()) {
                            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean targetModule = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean();
                            // 复制 module 基本属性
                            targetModule.setModuleId(sourceModule.getModuleId());
                            targetModule.setModuleName(sourceModule.getModuleName());
                            targetModule.setModuleIntro(sourceModule.getModuleIntro());
                            targetModule.setModuleLayout(sourceModule.getModuleLayout());
                            targetModule.setSortCode(sourceModule.getSortCode());
                            targetModule.setModuleIcon(sourceModule.getModuleIcon());
                            targetModule.setResourceType(sourceModule.getResourceType());
                            targetModule.setShowMore(sourceModule.isShowMore());
                            targetModule.setShowMoreText(sourceModule.getShowMoreText());
                            targetModule.setShowMoreRouteUrl(sourceModule.getShowMoreRouteUrl());

                            // 转换 resourceList
                            if (sourceModule.getResourceList() != null) {
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> targetResourceList = new ArrayList<>();
                                for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean.ModuleListBean.ResourceListBean sourceResource : sourceModule.getResourceList()) {
                                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean targetResource = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean();
                                    // 复制 resource 基本属性
                                    targetResource.setResourceId(sourceResource.getResourceId());
                                    targetResource.setTitle(sourceResource.getTitle());
                                    targetResource.setRealName(sourceResource.getRealName());
                                    targetResource.setResourceType(sourceResource.getResourceType());
                                    targetResource.setContent(sourceResource.getContent());
                                    targetResource.setAvatar(sourceResource.getAvatar());
                                    targetResource.setImgUrl(sourceResource.getImgUrl());
                                    targetResource.setMark(sourceResource.getMark());
                                    targetResource.setRouteUrl(sourceResource.getRouteUrl());
                                    targetResource.setVideoUrl(sourceResource.getVideoUrl());
                                    targetResource.setAudioUrl(sourceResource.getAudioUrl());
                                    targetResource.setPdfUrl(sourceResource.getPdfUrl());
                                    targetResource.setPdfRouteUrl(sourceResource.getPdfRouteUrl());
                                    targetResource.setPdfName(sourceResource.getPdfName());
                                    targetResource.setResourceLayout(sourceResource.getResourceLayout());
                                    targetResource.setPosition(sourceResource.getPosition());
                                    targetResource.setDuration(sourceResource.getDuration());
                                    // The image list is passed as the same reference, so changes
                                    // to it show up in both the source and target resources.
                                    targetResource.setImgList(sourceResource.getImgList());
                                    targetResourceList.add(targetResource);
                                }
                                targetModule.setResourceList(targetResourceList);
                            }
                            targetModuleList.add(targetModule);
                        }
                        targetStage.setModuleList(targetModuleList);
                    }
                    targetStageList.add(targetStage);
                }
                targetClass.setStageList(targetStageList);
            }
            targetList.add(targetClass);
        }
        return targetList;
    }

    /**
     * Rebuilds the indicator from scratch, so calling it again with a new size never leaves stale
     * dots behind.
     */
    private void buildIndicatorDots(int size) {
        try {
            indicatorLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                // 为每个小圆点创建一个新的 View
                View dotView = new View(getContext());
                // 设置视图的背景资源
                dotView.setBackgroundResource(R.drawable.jj_transfer);
                // 初始时所有点为未选中状态
                dotView.setEnabled(false);
                // 配置圆点视图的布局参数，宽度为9dp，高度为2dp
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getContext(), Float.valueOf(9f)), DisplayUtil.dip2px(getContext(), Float.valueOf(2f)));
                // 设置圆点间距，除了第一个圆点外，每个圆点左侧都有4dp的间距
                if (i != 0) {
                    // The first dot has no left margin, so n dots take 9n + 4(n - 1) dp in total;
                    // for 3 dots that is 35dp.
                    layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 4f);
                } else {
                    // 第一个圆点默认被选中
                    dotView.setEnabled(true);
                }
                // 将配置好的圆点视图添加到指示器布局中
                indicatorLayout.addView(dotView, layoutParams);
            }   // 结束for循环，完成所有圆点的添加
        } catch (Exception e) {
            // 打印异常堆栈信息
            e.printStackTrace();
        }
    }

    private void scrollToPositionSmooth(RecyclerView recyclerView, int targetPosition) {
        // Both reads use the children currently laid out; with no children getChildAt returns
        // null, so the first and last positions come from an empty list.
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (targetPosition < firstVisibleItem) {
            // 如果目标位置在当前显示的第一个item之前，直接平滑滚动到目标位置
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisibleItem) {
            // 如果目标位置在当前显示的item之间，计算偏移量并平滑滚动
            int movePosition = targetPosition - firstVisibleItem;
            // Within the visible range, scrolling by the target child's top brings it to the top
            // edge instead of letting smoothScrollToPosition stop as soon as it is visible.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果目标位置在当前显示的item之后，直接平滑滚动到目标位置并记录目标位置
            recyclerView.smoothScrollToPosition(targetPosition);
            // For a target below the visible range the smooth scroll only makes it visible, so the
            // position and hasLoaded flag are kept for a later step to finish aligning it.
            scrollTargetPosition = targetPosition;
            hasLoaded = true;
        }
    }
    private void onTabClick(TextAdapter textAdapter, Item11Adapter i11Adapter, FirstChildFragmentBean.DataDTO.SkeletonListDTO skeletonBean, BaseQuickAdapter adapter, View view, int position) {
        // The same position selects both the highlighted tab and the entry in getTabList(), so the
        // two lists must stay in the same order.
        textAdapter.setSelectPos(position);
        // 1.点击后，获取当前tabId
        FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean tabBean = skeletonBean.getTabList().get(position);
        int currentTabId = tabBean.getTabId();
        // 2.按tabId过滤后刷新列表
        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> filteredItems = filterItemsByTabId(currentTabId, skeletonBean.getItemList());
        i11Adapter.setList(filteredItems);
    }

    /**
     * 将班级信息中的阶段列表（含模块和资源）转换为首页骨架数据中的阶段列表
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean> convertStageList(List<TopicClassInfoBean.DataBean.ClassListBean.StageListBean> stageList) {
        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean> result = new ArrayList<>();
        // stageList must be non-null. Stages keep their source order, and each stage, module and
        // resource is a new object.
        for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean sourceStage : stageList) {
            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean stage = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean();
            stage.setStageId(sourceStage.getStageId());
            stage.setStageName(sourceStage.getStageName());
            stage.setIsSelected(sourceStage.isIsSelected());
            stage.setIntroImg(sourceStage.getIntroImg());
            stage.setBadgeContent(sourceStage.getBadgeContent());
            stage.setBadgeColor(sourceStage.getBadgeColor());
            stage.setBadgeBgColor(sourceStage.getBadgeBgColor());
            stage.setStatus(sourceStage.getStatus());
            stage.setOffToast(sourceStage.getOffToast());
            stage.setOffImg(sourceStage.getOffImg());
            stage.setBookingClassId(sourceStage.getBookingClassId());
            // A null module list in the source leaves the target's module list unset rather than
            // empty. The same applies to resource lists below.
            if (sourceStage.getModuleList() != null) {
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean> modules = new ArrayList<>();
                for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean.ModuleListBean sourceModule : sourceStage.getModuleList()) {
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean module = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean();
                    module.setModuleId(sourceModule.getModuleId());
                    module.setModuleName(sourceModule.getModuleName());
                    module.setModuleIntro(sourceModule.getModuleIntro());
                    module.setModuleLayout(sourceModule.getModuleLayout());
                    module.setSortCode(sourceModule.getSortCode());
                    module.setModuleIcon(sourceModule.getModuleIcon());
                    module.setResourceType(sourceModule.getResourceType());
                    module.setShowMore(sourceModule.isShowMore());
                    module.setShowMoreText(sourceModule.getShowMoreText());
                    module.setShowMoreRouteUrl(sourceModule.getShowMoreRouteUrl());
                    if (sourceModule.getResourceList() != null) {
                        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> resources = new ArrayList<>();
                        for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean.ModuleListBean.ResourceListBean sourceResource : sourceModule.getResourceList()) {
                            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean resource = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean();
                            resource.setResourceId(sourceResource.getResourceId());
                            resource.setTitle(sourceResource.getTitle());
                            resource.setRealName(sourceResource.getRealName());
                            resource.setResourceType(sourceResource.getResourceType());
                            resource.setContent(sourceResource.getContent());
                            resource.setAvatar(sourceResource.getAvatar());
                            resource.setImgUrl(sourceResource.getImgUrl());
                            resource.setMark(sourceResource.getMark());
                            resource.setRouteUrl(sourceResource.getRouteUrl());
                            resource.setVideoUrl(sourceResource.getVideoUrl());
                            resource.setAudioUrl(sourceResource.getAudioUrl());
                            resource.setPdfUrl(sourceResource.getPdfUrl());
                            resource.setPdfRouteUrl(sourceResource.getPdfRouteUrl());
                            resource.setPdfName(sourceResource.getPdfName());
                            resource.setResourceLayout(sourceResource.getResourceLayout());
                            resource.setPosition(sourceResource.getPosition());
                            resource.setDuration(sourceResource.getDuration());
                            // The image list is passed through as returned by the source getter.
                            resource.setImgList(sourceResource.getImgList());
                            resources.add(resource);
                        }
                        module.setResourceList(resources);
                    }
                    modules.add(module);
                }
                stage.setModuleList(modules);
            }
            result.add(stage);
        }
        return result;
    }


    /**
     * 加载更多直播课程
     * 按分类分页，传递 current 和 size 参数
     */
    private void loadMoreLiveProducts() {
        // 正在加载更多或正在初始加载时不再请求
        if (isLoading || isEmpty) {
            return;
        }

        isLoading = true;
        currentPage++;

        // 重置分页数据标识（网络请求开始时）
        liveRecycler.setNoMoreDate(false);

        // 构建请求参数
        HashMap<String, Object> map = new HashMap<>();
        map.put("topId", topId);
        map.put("tabId", tabId);
        map.put("categoryIds", categoryIds);
        // The page number is raised before the request and is not lowered on error, so the next
        // attempt asks for the page after it.
        map.put("current", currentPage);      // 页码，每次递增1
        // The end check below compares against this value, so both must change together.
        map.put("size", 10);                   // 每页数量

        RxHttpUtils.createApi(NewAndroidApi.class)
                .get406liveIndex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        isLoading = false;
                        liveRecycler.loadMoreComplete();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            SpaceRefreshBean bean = gson.fromJson(s, SpaceRefreshBean.class);

                            if (bean.getCode() == 200) {
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> newCategories = bean.getData().getLiveProductsList();

                                if (newCategories != null) {
                                    liveProductList.addAll(newCategories);

                                    // 检查是否没有更多数据了
                                    // 如果返回的数据量小于期望，说明没有更多了
                                    if (countProducts(newCategories) < 10) {
                                        // 数据不足10条，说明已经没有更多数据了
                                        liveRecycler.setNoMoreDate(true);
                                    }
                                } else {
                                    // 空数据，也标记为没有更多
                                    liveRecycler.setNoMoreDate(true);
                                }

                                if (liveAdapter != null) {
                                    liveAdapter.notifyDataSetChanged();
                                }

                                // 加载完成
                                liveRecycler.loadMoreComplete();
                            } else {
                                liveRecycler.loadMoreComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            liveRecycler.loadMoreComplete();
                        }
                        // Cleared after the try/catch on every success path, so a parse failure
                        // cannot leave later loads blocked. onError clears it separately.
                        isLoading = false;
                    }
                });
    }

    /**
     * 统计所有category下的产品总数
     */
    private int countProducts(List<SpaceIndexBean.DataBean.LiveProductsListBean> categories) {
        // A null list counts as zero, which the caller treats as the last page.
        if (categories == null) return 0;
        int count = 0;
        for (SpaceIndexBean.DataBean.LiveProductsListBean cat : categories) {
            // Categories with a null product list add nothing.
            if (cat.getLiveKzktProduct() != null) {
                count += cat.getLiveKzktProduct().size();
            }
        }
        return count;
    }


    private void onReplyClick(final Type12Adapter parentAdapter, final FirstChildFragmentBean.DataDTO.SkeletonListDTO skeletonBean, BaseQuickAdapter adapter, View theView, int position) {
        // A click is handled only when AppUtils.isFastClick() returns true, the same test
        // onItemClick2 applies.
        if (!AppUtils.isFastClick()) return;

        // AI日志：点击查看回复详情
        AppUtils.aiRecLog(10, "", skeletonBean.getItemList().get(position).getReviewId(),
                "点击查看回复详情", skeletonBean.getSkeletonId(), 1);

        // The route of the tapped reply is passed to the shared link handler.
        AppLinksUtil.getlinkport(parentAdapter.getData().get(position).getRouteUrl(), getContext());
    }

    private void onItemClick2(final Item11Adapter adapter, BaseQuickAdapter baseQuickAdapter, View theView, int position) {
        if (AppUtils.isFastClick()) {
            // The route is taken from the child adapter's current data, which may be a
            // tab-filtered subset.
            String goRoute = adapter.getData().get(position).getRouteUrl();
            AppLinksUtil.getlinkport(goRoute,getContext());
        }
    }

    /**
     * 播放视频方法：本地已缓存则播放缓存，否则下载后播放
     */
    private void playVideo(String url) {
        try {
            // An empty or null URL does nothing, and the player keeps its current source.
            if (!TextUtils.isEmpty(url)) {
                // The cache file name is the last segment after '/'. For example, "a/b/clip.mp4"
                // is cached as "clip.mp4". URLs that share a final segment therefore share one
                // cache file, and any query text stays in the name.
                String[] str = url.split("/");
                cacheFile = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), str[str.length - 1]);
                // An existing file is played from the downloads directory; it is complete, as
                // downloadVideo writes to a ".tmp" name and renames it only when done. Otherwise
                // the video is downloaded first, and playback starts from the download callback.
                if (cacheFile.exists()) {
                    String newurl = RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + str[str.length - 1];
                    video.setUrl(newurl);
                } else {
                    downloadVideo(url, cacheFile);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏/取消收藏接口
     */
    private void collectProduct(int courseID, int collectStatus, int position) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("goodsId", courseID);
        hashMap.put("like", collectStatus);
        // The position argument is sent under the key "productId".
        hashMap.put("productId", position);

        RxHttpUtils.createApi(AndroidApi.class).Shoucang(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Only the code and message of the response are read, and the button label
                        // changes only on code 200.
                        Gson gson = new Gson();
                        ShoucangBean beanshou = null;
                        beanshou = gson.fromJson(s, ShoucangBean.class);
                        if (beanshou.getCode() == 200) {
                            try {
                                ToastUtils.showToast(beanshou.getMsg());
                                // A status of 0 means uncollect. Any other value is treated as
                                // collect, and the label follows the status that was sent.
                                if (collectStatus == 0) {
                                    // 取消收藏
                                    isCollected = false;
                                    collectText.setText("收藏");

                                } else {
                                    // 收藏
                                    isCollected = true;
                                    collectText.setText("已收藏");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (beanshou.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.goToOneLogin(getContext(), activity);
                        } else {
                            ToastUtils.showToast(beanshou.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String s) {
                    }
                });
    }

    private void downloadVideo(String url, File fileCache) {
        EasyHttp.download(activity)
                .method(HttpMethod.GET)
                .file(new File(fileCache.getPath() + ".tmp"))
                .url(url)  //下载链接
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            file.renameTo(fileCache);
                            // 设置视频播放URL
                            String videoUrl = fileCache.getAbsolutePath();
                            video.setUrl(videoUrl);
                            video.start(); // 自动开始播放
                        } catch (Exception e) {
                            // Any failure while setting the source or starting playback is
                            // rethrown unchecked from the download callback.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onEnd(File file) {
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // A failed download is deleted, so playVideo's exists check does not later
                        // treat a partial file as cached.
                        if (file != null) {
                            file.delete();
                        }
                    }
                })
                .start();
    }


    private void switchClass(int classId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("classId", classId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .postswitchClass(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The response body is not read. Any successful call posts TtuiChu2, so
                        // the home page reloads with the switched class.
                        try {
                            TtuiChu2 ttuiChu = new TtuiChu2();
                            // 通知首页刷新
                            EventBus.getDefault().post(ttuiChu);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    private void loadLiveIndex(int topId, int tabId, String categoryIds) {
        // Paging starts over at page 1 with a page size of 10, and the no-more-data flag is
        // cleared so the list can load more pages again after a reload.
        currentPage = 1;
        liveRecycler.setNoMoreDate(false);
        HashMap hashMap = new HashMap();
        hashMap.put("topId", topId);
        hashMap.put("tabId", tabId);
        hashMap.put("categoryIds", categoryIds);
        hashMap.put("current", currentPage);
        hashMap.put("size", 10);

        RxHttpUtils.createApi(NewAndroidApi.class).get406liveIndex(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            SpaceRefreshBean bean = new Gson().fromJson(s, SpaceRefreshBean.class);
                            // Any code other than 200 only shows the server message in a toast;
                            // the lists and views keep what they showed before.
                            if (bean.getCode() == 200) {
                                SpaceRefreshBean.DataBean data = bean.getData();
                                hasTabList = data.isHasTabList();
                                // 根据是否有标签页显示/隐藏secondRecyclerView
                                if (hasTabList) {
                                    secondRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    secondRecyclerView.setVisibility(View.GONE);
                                }
                                // 顶部导航栏回显
                                tabList.clear();
                                tabList.addAll(data.getTabList());
                                // 分类栏回显(直播)
                                categoryList.clear();
                                categoryList.addAll(data.getCategoryList());

                                // 顶部导航栏
                                if (tabAdapter == null) {
                                    tabAdapter = new TabAdapter();

                                    tabAdapter.setList(tabList);
                                    secondRecyclerView.setAdapter(tabAdapter);
                                } else {
                                    tabAdapter.setList(tabList);
                                }
                                // 设置顶部导航栏选中位置
                                for (int i = 0; i < tabList.size(); i++) {
                                    if (tabList.get(i).isSelected()) {
                                        tabAdapter.setSelectPos(i);
                                    }
                                }
                                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                        // A tab click resets categoryIds to empty and reloads the
                                        // whole index, so category filters never carry over from
                                        // one tab to another.
                                        FirstFragmentChildMultipleItemQuickAdapter.this.tabId = tabList.get(position).getTabId();
                                        tabAdapter.setSelectPos(position);
                                        FirstFragmentChildMultipleItemQuickAdapter.this.categoryIds = "";
                                        // This runs inside the listener, so every reload passes
                                        // through here again, installs a new listener in place of
                                        // the old one, and creates a new CategoryAdapter.
                                        loadLiveIndex(FirstFragmentChildMultipleItemQuickAdapter.this.topId,
                                                FirstFragmentChildMultipleItemQuickAdapter.this.tabId, "");
                                    }
                                });
                                // 分类列表
                                if (categoryList.size() > 0) {
                                    categoryRecyclerView.setVisibility(View.VISIBLE);
                                    // The category adapter is rebuilt on each successful load so
                                    // that its click listener captures the category list just
                                    // received.
                                    categoryAdapter = null;
                                    categoryAdapter = new CategoryAdapter(categoryList, LayoutInflater.from(activity), getContext());
                                    categoryRecyclerView.setAdapter(categoryAdapter);
                                    // 分类栏点击
                                    categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int groupPosition, int childPosition) {
                                            FirstFragmentChildMultipleItemQuickAdapter outer = FirstFragmentChildMultipleItemQuickAdapter.this;
                                            outer.categoryIds = "";
                                            // categoryIds is rebuilt from scratch on every click:
                                            // the clicked group adds only the chip at
                                            // childPosition, and each other group adds every chip
                                            // already flagged selected, so filters in other groups
                                            // are kept.
                                            for (int i = 0; i < categoryList.size(); i++) {
                                                List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> liveCategory = categoryList.get(i).getLiveCategory();
                                                if (i == groupPosition) {
                                                    // 被点击的分类组
                                                    for (int j = 0; j < liveCategory.size(); j++) {
                                                        if (j == childPosition) {
                                                            if (j > 1) {
                                                                // When the clicked chip sits at index 2 or later it
                                                                // is moved to index 1, so the chosen category always
                                                                // shows next to the first chip; index 0 and 1 are
                                                                // only marked selected and stay where they are.
                                                                liveCategory.add(1, liveCategory.remove(j));
                                                                liveCategory.get(1).setSelected(true);
                                                                // After the move the clicked chip lives at index 1,
                                                                // so its id is read from there and not from j;
                                                                // reading index j would take whatever chip has
                                                                // shifted into that slot.
                                                                outer.categoryIds = outer.categoryIds + liveCategory.get(1).getCategoryId() + ",";
                                                            } else {
                                                                liveCategory.get(j).setSelected(true);
                                                                outer.categoryIds = outer.categoryIds + liveCategory.get(j).getCategoryId() + ",";
                                                            }
                                                        } else {
                                                            liveCategory.get(j).setSelected(false);
                                                        }
                                                    }
                                                } else {
                                                    // Chips in groups that were not clicked keep their
                                                    // selected state as it stands; only the clicked
                                                    // group has its other chips cleared.
                                                    for (int j = 0; j < liveCategory.size(); j++) {
                                                        // 其他分类拼接上
                                                        if (liveCategory.get(j).isSelected()) {
                                                            // Each id is followed by a comma, so the string
                                                            // always ends with a trailing comma, for example
                                                            // groups with ids 3 and 8 selected give "3,8,".
                                                            outer.categoryIds = outer.categoryIds + liveCategory.get(j).getCategoryId() + ",";
                                                        }
                                                    }
                                                }
                                            }
                                            setupCategoryAdapter();
                                            // 按选中的分类重新请求
                                            loadLiveProducts(outer.topId, outer.tabId, outer.categoryIds);

                                        }
                                    });
                                } else {
                                    categoryRecyclerView.setVisibility(View.GONE);
                                }
                                // 产品列表
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList = data.getLiveProductsList();
                                liveProductList.clear();
                                if (liveProductsList != null) {
                                    liveProductList.addAll(liveProductsList);
                                }
                                // The first response creates the product adapter; later responses
                                // only notify the existing one, because it wraps the same
                                // liveProductList.
                                if (liveAdapter != null) {
                                    liveAdapter.notifyDataSetChanged();
                                } else {
                                    liveAdapter = new KongZhongPindaoAdapter(liveProductList, LayoutInflater.from(activity), getContext());
                                    liveRecycler.setAdapter(liveAdapter);
                                }
                                // The empty/content toggle runs only while the footer is not
                                // visible; once the footer is showing, these views keep their
                                // current state.
                                if (footerLayout.getVisibility() != View.VISIBLE) {
                                    if (liveProductList.size() > 0) {
                                        // A non-empty product list also shows the category bar
                                        // again, even when the category list was empty and the bar
                                        // was hidden above.
                                        categoryRecyclerView.setVisibility(View.VISIBLE);
                                        footerLayout.setVisibility(View.GONE);
                                        emptyView.setVisibility(View.GONE);
                                        liveRecycler.setVisibility(View.VISIBLE);
                                    } else {
                                        footerLayout.setVisibility(View.GONE);
                                        emptyView.setVisibility(View.VISIBLE);
                                        liveRecycler.setVisibility(View.GONE);
                                        liveRecycler.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {


                    }
                });

    }


    /**
     * Fetches one class and its stages, then updates the banner, the class skeleton entry, the
     * stage tabs and the module list shown in contentRecyclerView.
     */
    private void loadClassInfo(int classId,int stageId){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("classId", classId);
        hashMap.put("stageId", stageId);

        RxHttpUtils.createApi(NewAndroidApi.class).gettopicClassInfo(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            TopicClassInfoBean bean = new Gson().fromJson(s, TopicClassInfoBean.class);
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                List<TopicClassInfoBean.DataBean.ClassListBean> classList = bean.getData().getClassList();
                                // An empty or missing class list leaves every view unchanged.
                                if (classList == null || classList.isEmpty()) return;
                                // 按classId匹配，找不到时取第一个班级
                                TopicClassInfoBean.DataBean.ClassListBean selectedClass = null;
                                for (TopicClassInfoBean.DataBean.ClassListBean cls : classList) {
                                    if (cls.getClassId() == classId) {
                                        selectedClass = cls;
                                        break;
                                    }
                                }
                                // If no class has the requested classId, the first class is used.
                                // The skeleton update below still matches on the requested
                                // classId, so in that case no entry is updated.
                                if (selectedClass == null) selectedClass = classList.get(0);
                                FirstFragmentChildMultipleItemQuickAdapter.this.classId = selectedClass.getClassId();
                                String bannerUrl = selectedClass.getBannerUrl();
                                String bannerRouteUrl = selectedClass.getBannerRouteUrl();

                                // The banner is hidden when its URL is null or empty. The click
                                // route is set only while the banner is shown.
                                if (bannerUrl == null || TextUtils.isEmpty(bannerUrl)) {
                                    bannerImage.setVisibility(View.GONE);
                                } else {
                                    bannerImage.setVisibility(View.VISIBLE);
                                    Glide.with(activity)
                                            .load(bannerUrl)
                                            .apply(new RequestOptions()
                                                    .placeholder(R.mipmap.kt)
                                                    .error(R.mipmap.kt)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(false))
                                            .into(bannerImage);
                                    bannerImage.setOnClickListener(v -> {
                                        AppLinksUtil.getlinkport(bannerRouteUrl, getContext());
                                    });
                                }
                                // This copies the fetched banner, current stage and stages into
                                // the matching entry of the skeleton classList, so the next bind
                                // of that item shows fresh data without another request.
                                for (int i = 0; i < FirstFragmentChildMultipleItemQuickAdapter.this.classList.size(); i++) {
                                    if (FirstFragmentChildMultipleItemQuickAdapter.this.classList.get(i).getClassId() != classId) continue;
                                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean updateClass =
                                            FirstFragmentChildMultipleItemQuickAdapter.this.classList.get(i);
                                    updateClass.setBannerUrl(selectedClass.getBannerUrl());
                                    updateClass.setBannerRouteUrl(selectedClass.getBannerRouteUrl());
                                    updateClass.setCurrentStageId(selectedClass.getCurrentStageId());
                                    updateClass.setStageList(convertStageList(selectedClass.getStageList()));
                                    break;
                                }

                                stageList.clear();
                                // A null stage list leaves the stage tabs empty, but setList still
                                // runs, so old tabs are cleared.
                                if (selectedClass.getStageList()!=null)
                                    stageList.addAll(convertStageList(selectedClass.getStageList()));
                                stagesTabAdapter.setList(stageList);

                                moduleList.clear();

                                boolean found = false;
                                int selectedPos = -1;

                                // The stage is chosen first by an exact stageId match, and only if
                                // none matches by the first stage flagged selected by the server;
                                // if neither exists, moduleList stays empty and no tab is chosen.
                                for (int position =0;position < stageList.size();position++ ) {
                                    // 优先按传入的stageId匹配
                                    if (stageList.get(position).getStageId()==stageId) {
                                        found = true;
                                        selectedPos = position;
                                        stagesTabAdapter.setSelectPos(position);
                                        if (stageList.get(position).getModuleList()!=null)
                                            moduleList.addAll(stageList.get(position).getModuleList());
                                        break;
                                    }
                                }

                                // 如果按stageId没找到，尝试按isSelected匹配
                                if (!found) {
                                    for (int position = 0; position < stageList.size(); position++) {
                                        if(stageList.get(position).isIsSelected()){
                                            selectedPos = position;
                                            stagesTabAdapter.setSelectPos(position);
                                            if (stageList.get(position).getModuleList()!=null)
                                                moduleList.addAll(stageList.get(position).getModuleList());
                                            break;
                                        }
                                    }
                                }
                                if (selectedPos >= 0) {
                                    // The scroll runs only when a stage was chosen. The cast
                                    // assumes classRecyclerView was given a
                                    // CenterLinearLayoutManager, and any other manager type throws
                                    // here and ends up in the catch below.
                                    CenterLinearLayoutManager layoutManager = (CenterLinearLayoutManager) classRecyclerView.getLayoutManager();
                                    if (layoutManager != null) {
                                        layoutManager.smoothScrollToPosition(classRecyclerView, new RecyclerView.State(), selectedPos);  // 平滑移动到选中项
                                    }
                                }
                                // A new module adapter is made on every successful load and bound
                                // to the shared moduleList, replacing the one set before.
                                zsStageChildMultipleItemQuickAdapter = new ZSStageChildMultipleItemQuickAdapter(moduleList, activity);
                                zsStageChildMultipleItemQuickAdapter.setList(moduleList);
                                contentRecyclerView.setAdapter(zsStageChildMultipleItemQuickAdapter);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    // 设置偏好入口点击：已登录进入兴趣设置页，否则去一键登录
    private void onSetPreferenceClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        // Nothing happens unless isFastClick allows it. The log call runs first, so it is recorded
        // whether or not the user is logged in.
        if (AppUtils.isFastClick()) {
            AppUtils.aiRecLog(4, "", 0, "设置偏好", item.getSkeletonId(), 1);
            if (SPUtils.get(com.mivovia.top.framework.client.Constant.IsAlreadyLogin, false)) {
                ActivityUtils.startActivity(new Intent(getContext(), SettingUserInterestActivity.class));
            } else {
                AppUtils.goToOneLogin(getContext(), ActivityUtils.getTopActivity());
            }
        }
    }

    /**
     * Reloads only the product list for the current top, tab and category filter, always from page
     * 1. Unlike the tab/category loader, it also ends the pull-to-refresh when the request fails.
     */
    private void loadLiveProducts(int topId,int tabId,String categoryId) {
        currentPage = 1;
        liveRecycler.setNoMoreDate(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("topId", topId);
        params.put("tabId", tabId);
        params.put("categoryIds", categoryId);
        params.put("current", currentPage);
        params.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class).get406liveIndex(params)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // 处理错误
                        liveRecycler.refreshComplete();
                    }


                    @Override
                    protected void onSuccess( String result) {
                        try {
                            // 使用 Gson 解析 JSON 字符串
                            Gson gson = new Gson();
                            SpaceRefreshBean mainBean = gson.fromJson(result, SpaceRefreshBean.class);
                            if (mainBean.getCode() == 200) {
                                SpaceRefreshBean.DataBean dataBean = mainBean.getData();

                                // 处理 liveProductsList 列表
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList = dataBean.getLiveProductsList();
                                liveRecycler.refreshComplete();
                                // The adapter holds this same list object, so the list is cleared
                                // and refilled in place instead of being swapped. That keeps the
                                // notify call below valid.
                                liveProductList.clear();
                                if (liveProductsList != null) {
                                    liveProductList.addAll(liveProductsList);
                                }
                                if (liveAdapter != null) {
                                    liveRecycler.refreshComplete();
                                    liveAdapter.notifyDataSetChanged();
                                } else {
                                    liveAdapter = new KongZhongPindaoAdapter(liveProductList, LayoutInflater.from(activity), getContext());
                                    liveRecycler.setAdapter(liveAdapter);
                                    liveRecycler.refreshComplete();
                                }if (liveProductList.size() > 0){
                                    categoryRecyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    footerLayout.setVisibility(View.GONE );

                                }else {
                                    footerLayout.setVisibility(View.GONE );
                                    emptyView.setVisibility(View.VISIBLE);
                                    categoryRecyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showToast(mainBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // 处理 JSON 解析错误
                        }
                    }
                });
    }

    /**
     * Returns a new list of the items whose tab id equals the given one. The original list is left
     * untouched, and an empty input gives an empty result.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> filterItemsByTabId(int tabId, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> originalList) {
        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> filteredList = new ArrayList<>();
        for (FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item : originalList) {
            if (item.getTabId() == tabId) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }
    private void openCourseDetail(FirstChildFragmentBean.DataDTO.SkeletonListDTO beans, Type13ContentAdapter type13ContentAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clicks are acted on only when the fast-click check passes, so rapid taps neither log
        // twice nor open the route twice.
        if (AppUtils.isFastClick()) {
            // The log entry uses the skeleton's own item list at this position, while the route
            // comes from the adapter's data. Both are read at the same index, so the two lists are
            // expected to line up.
            AppUtils.aiRecLog(2,"",beans.getItemList().get(position).getGoodsId(),"查看课程详情",beans.getSkeletonId(),1);
            AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO) type13ContentAdapter.getData().get(position)).getRouteUrl(),getContext());
        }
    }

    /**
     * Fetches the live index and rebuilds the tabs, the categories and the first page of products
     * in one pass. It always requests page 1 with a page size of 10 and resets the no-more flag
     * first, so a later load-more starts again from a clean state.
     */
    private void loadTabsAndCategories(int requestTopId,int requestTabId,String categoryId) {
        currentPage = 1;
        liveRecycler.setNoMoreDate(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("topId", requestTopId);
        params.put("tabId", requestTabId);
        params.put("categoryIds", categoryId);
        params.put("current", currentPage);
        params.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class).get406liveIndex(params)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }


                    @Override
                    protected void onSuccess( String result) {
                        try {
                            // 使用 Gson 解析 JSON 字符串
                            Gson gson = new Gson();
                            SpaceRefreshBean mainBean = gson.fromJson(result, SpaceRefreshBean.class);
                            if (mainBean.getCode() == 200) {
                                SpaceRefreshBean.DataBean dataBean = mainBean.getData();

                                // 处理 tabListBeans 列表
                                hasTabList = dataBean.isHasTabList();
                                if (hasTabList ){
                                    secondRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    secondRecyclerView.setVisibility(View.GONE);
                                }
                                tabList.clear();
                                tabList.addAll(dataBean.getTabList());
                                // 处理 categoryListBeans 列表
                                categoryList.clear();
                                categoryList.addAll(dataBean.getCategoryList());
                                if (tabAdapter == null) {
                                    tabAdapter = new TabAdapter();
                                    tabAdapter.setList(tabList);
                                    secondRecyclerView.setAdapter(tabAdapter);
                                } else {
                                    tabAdapter.setList(tabList);
                                }
                                // If more than one tab reports itself as selected, the last one
                                // wins, since each match overwrites the previous select position.
                                for (int i = 0; i < tabList.size(); i++) {
                                    if (tabList.get(i).isSelected()){
                                        tabAdapter.setSelectPos(i);
                                    }
                                }
                                // A fresh listener is set on each successful response. It replaces
                                // the earlier one rather than stacking, because it is set on the
                                // same adapter instance.
                                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                        tabId = tabList.get(position).getTabId();
                                        tabAdapter.setSelectPos(position);
                                        // 重新加载分类和产品列表
                                        selectedCategoryIds = "";
                                        // A tab change drops every category pick, so the field and
                                        // the request both use an empty category string.
                                        loadLiveIndex(topId, tabId, "");

                                    }
                                });
                                if (categoryList.size()>0){
                                    // When categories exist the list is still kept hidden. Its
                                    // adapter is rebuilt from scratch, so the click handler below
                                    // always works on the category list just returned.
                                    categoryRecyclerView.setVisibility(View.GONE);
                                    categoryAdapter = null;
                                    categoryAdapter = new CategoryAdapter(categoryList,LayoutInflater.from(activity), getContext());
                                    categoryRecyclerView.setAdapter(categoryAdapter);
                                    categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int pos1, int pos2) {
                                            selectedCategoryIds = "";
                                            // Rebuilds the selection string from scratch on every
                                            // click. Only the clicked row has its flags rewritten;
                                            // every other row keeps its earlier picks and adds
                                            // them to the string. The result ends with a trailing
                                            // comma, e.g. "3,7,".
                                            for (int i = 0; i < categoryList.size(); i++) {
                                                List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> row = categoryList.get(i).getLiveCategory();
                                                if (i==pos1){
                                                    for (int j = 0; j < row.size(); j++) {
                                                        if (j== pos2){
                                                            //将选中的分类放到第二个位置
                                                            if (j>1){
                                                                // Pulls the chosen entry out of its old slot and
                                                                // reinserts it at index 1, so entries at 1..j-1 each
                                                                // shift one place right. For example, picking j=4 in
                                                                // a row [a,b,c,d,e] gives [a,e,b,c,d]. Index 0 is
                                                                // never moved, and picks at 0 or 1 stay where they
                                                                // are.
                                                                row.add(1,row.remove(j));
                                                                row.get(1).setSelected(true);
                                                                selectedCategoryIds=selectedCategoryIds+(row.get(1).getCategoryId()+",");
                                                            }else {
                                                                row.get(j).setSelected(true);
                                                                selectedCategoryIds=selectedCategoryIds+(row.get(j).getCategoryId()+",");
                                                            }

                                                        }else {
                                                            row.get(j).setSelected(false);
                                                        }
                                                    }
                                                }else {
                                                    for (int j = 0; j < row.size(); j++) {
                                                        if (row.get(j).isSelected()){
                                                            selectedCategoryIds=selectedCategoryIds+(row.get(j).getCategoryId()+",");
                                                        }
                                                    }
                                                }

                                            }
                                            // The row may have been reordered above, so the
                                            // category list is redrawn before the product request
                                            // goes out with the new ids.
                                            setupCategoryAdapter();
                                            loadLiveProducts(topId,tabId,selectedCategoryIds);
                                        }
                                    });

                                } else {
                                    categoryRecyclerView.setVisibility(View.GONE);
                                }

                                // 处理 liveProductsList 列表
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList = dataBean.getLiveProductsList();
                                liveProductList.clear();
                                if (liveProductsList != null) {
                                    liveProductList.addAll(liveProductsList);
                                }
                                if (liveAdapter != null) {
                                    liveAdapter.notifyDataSetChanged();
                                } else {
                                    liveAdapter = new KongZhongPindaoAdapter(liveProductList, LayoutInflater.from(activity), getContext());
                                    liveRecycler.setAdapter(liveAdapter);

                                }
                                // Which panel shows depends on the stored login flag. Logged-in
                                // users see either the product list or the empty view. Guests see
                                // only the footer, with the tab strip hidden.
                                boolean isLogin = SPUtils.get(com.easefun.torlevo.livecloudclass.modules.data.Constant.IsAlreadyLogin, false);
                                if (isLogin){
                                    emptyView.setVisibility(View.VISIBLE);
                                    liveRecycler.setVisibility(View.GONE);
                                    footerLayout.setVisibility(View.GONE );
                                    // The visibility values set just above are always overwritten
                                    // by one of these two branches. The category list stays hidden
                                    // in both of them.
                                    if (liveProductList.size() > 0){
                                        categoryRecyclerView.setVisibility(View.GONE);
                                        footerLayout.setVisibility(View.GONE );
                                        emptyView.setVisibility(View.GONE);
                                        liveRecycler.setVisibility(View.VISIBLE);
                                    }else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        liveRecycler.setVisibility(View.GONE);
                                        footerLayout.setVisibility(View.GONE );
                                        categoryRecyclerView.setVisibility(View.GONE);
                                    }

                                }else {
                                    footerLayout.setVisibility(View.VISIBLE);
                                    secondRecyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.GONE);
                                    liveRecycler.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtils.showToast(mainBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // 处理 JSON 解析错误
                        }
                    }
                });
    }

    /**
     * Loads one page of course goods, using pageNumber as the page index. pageNumber is advanced
     * only after a 200 response, so a failed call retries the same page next time.
     */
    private void loadAllCourseGoods(int categoryId,int filterId,int tabId){
        if (loadingDialog == null){
            loadingDialog = new MyTopLoadingDialog(getContext());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("current", pageNumber);
        params.put("filterId", filterId);
        params.put("size", 10);
        params.put("tabId", tabId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .querytotalProductList(params)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {
                        Gson gson = new Gson();
                        AllCourseBean allCoursePageBean = gson.fromJson(result, AllCourseBean.class);
                        if (allCoursePageBean.getCode() == 200) {
                            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsLists = allCoursePageBean.getData().getGoodsList();
                            String goodsnum = "list；1"+goodsLists.size();
                            // Page 1 replaces the list and later pages append to it. The clear
                            // happens even when page 1 comes back empty, so stale goods never stay
                            // on screen.
                            if (pageNumber == 1){
                                goodsList.clear();
                                if (goodsLists.size()!=0){
                                    goodsList.addAll(goodsLists);
                                }
                            }else {
                                goodsList.addAll(goodsLists);
                            }
                            // After page 1 loads, pageNumber becomes 2, so the next load-more asks
                            // for page 2.
                            pageNumber++;
                            if (courseAdapter == null){
                                courseAdapter = new AllCourseConterAdapter1(goodsList,activity.getLayoutInflater(),getContext());
                                courseRecyclerView.setAdapter(courseAdapter);
                                // The refresh or load-more indicator is ended only if one is
                                // actually running. When the adapter is first created, an empty
                                // page does not set the no-more flag.
                                if (courseRecyclerView!=null) {
                                    if (courseRecyclerView.isLoading()){
                                        courseRecyclerView.loadMoreComplete();
                                    }else if (courseRecyclerView.isRefreshing()) {
                                        courseRecyclerView.refreshComplete();
                                    }
                                }

                            }else {
                                courseAdapter.notifyDataSetChanged();
                                if (courseRecyclerView!=null) {
                                    if (courseRecyclerView.isLoading()){
                                        courseRecyclerView.loadMoreComplete();
                                        // An empty page during load-more marks the end of the
                                        // list, so further load-more requests stop.
                                        if (goodsLists.size()==0){
                                            courseRecyclerView.setNoMoreDate(true);
                                        }
                                    }else if (courseRecyclerView.isRefreshing()) {
                                        courseAdapter.notifyDataSetChanged();
                                        courseRecyclerView.refreshComplete();
                                    }
                                }
                            }
                        }

                        // The dialog is dismissed here whatever the response code. A code other
                        // than 200 leaves the list and pageNumber unchanged.
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
    private void openShowMore(FirstChildFragmentBean.DataDTO.SkeletonListDTO beans, View view) {
        if (AppUtils.isFastClick()) {
            // Logs the module visit before opening its "show more" route, and only when the
            // fast-click check passes.
            AppUtils.aiRecLog(1,"",0,"查看活动模块",beans.getSkeletonId(),1);//上报访问模块页
            AppLinksUtil.getlinkport(beans.getShowMoreRouteUrl(),getContext());
        }
    }

    private void setupCategoryAdapter() {
        categoryAdapter = null;
        for (int i = 0; i < categoryList.size(); i++) {
            List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> liveCategory = categoryList.get(i).getLiveCategory();
            for (int j = 0; j < liveCategory.size(); j++) {
                new StringBuilder().append("CategoryName:").append(liveCategory.get(j).getCategoryName());
            }

        }
        // Each call builds a new CategoryAdapter over the shared categoryList, replacing the
        // previous adapter and its click listener.
        categoryAdapter = new CategoryAdapter(categoryList, LayoutInflater.from(activity), getContext());
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos1, int pos2) {
                // Rebuilds the comma-joined id string from scratch on every click. Within group
                // pos1 only the clicked entry stays selected, while other groups keep whatever
                // they had selected. Groups are added in list order and each id is followed by a
                // comma, so picking 12 and then 7 in another group gives "12,7,".
                selectedCategoryIds = "";
                for (int i = 0; i < categoryList.size(); i++) {
                    List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> liveCategory = categoryList.get(i).getLiveCategory();
                    if (i == pos1) {
                        for (int j = 0; j < liveCategory.size(); j++) {
                            if (j == pos2) {
                                // Index 0 is never moved, and entries at 0 or 1 are selected in
                                // place. From index 2 onward the entry is moved to index 1. With
                                // [A,B,C,D], clicking D gives [A,D,B,C]. Only the entries before j
                                // shift, so the loop still visits j+1 onward correctly.
                                if (j > 1) {
                                    // move the picked category to the second place
                                    SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean bean1 =
                                            liveCategory.remove(j);
                                    liveCategory.add(1, bean1);
                                    liveCategory.get(1).setSelected(true);
                                    selectedCategoryIds = selectedCategoryIds + liveCategory.get(1).getCategoryId() + ",";
                                } else {
                                    liveCategory.get(j).setSelected(true);
                                    selectedCategoryIds = selectedCategoryIds + liveCategory.get(j).getCategoryId() + ",";
                                }
                            } else
                                liveCategory.get(j).setSelected(false);
                        }
                    } else {
                        for (int j = 0; j < liveCategory.size(); j++) {
                            if (liveCategory.get(j).isSelected()) {
                                selectedCategoryIds = selectedCategoryIds + liveCategory.get(j).getCategoryId() + ",";
                            }
                        }
                    }
                }
                // The adapter is rebuilt after every click, so the new order and selection flags
                // are drawn from categoryList. The product reload then uses the updated ids.
                setupCategoryAdapter();
                loadLiveProducts(topId, tabId, selectedCategoryIds);
            }
        });
    }

    /**
     * Hours are not wrapped at 24. For example, 3725 gives "01:02:05" and 90000 gives "25:00:00".
     * The fixed locale keeps the digit format independent of the device setting.
     */
    final String formatDuration(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d",
                seconds / 3600,
                (seconds % 3600) / 60,
                seconds % 60);
    }

    private void handleActivityMoreClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        // Navigation and logging run only when isFastClick returns true, so rapid repeat taps are
        // dropped.
        if (AppUtils.isFastClick()) {
            AppUtils.aiRecLog(1, "", 0, "查看活动模块", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
        }
    }

    // 通用工具方法
    private void bindShowMoreLink(String showMoreText, String linkUrl, TextView showMoreTv, int temalatetype, int skeletonId) {
        // Any exception while binding is printed and swallowed, so the row may show partly bound.
        try {
            // The click listener is attached even when the text is empty and the view is hidden.
            if (!TextUtils.isEmpty(showMoreText)) {
                showMoreTv.setVisibility(View.VISIBLE);
                showMoreTv.setText(showMoreText + "");
            } else {
                showMoreTv.setVisibility(View.GONE);
            }
            showMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(1, "", temalatetype, "系统包查看更多", skeletonId, 1);
                        AppLinksUtil.getlinkport(linkUrl, getContext());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadTopicClassList(int posi) {
        // The request is sent with an empty parameter map.
        HashMap<String, Integer> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .gettopicClassList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // Parsing errors are printed and swallowed, so no dialog or toast appears
                        // in that case.
                        try {
                            TopicClassListBean topicClassListBean = new Gson().fromJson(result, TopicClassListBean.class);
                            // A 200 response opens the class dialog for posi. A 401 response
                            // clears the login state and sends the user to login. Any other code
                            // shows the server message as a toast.
                            if (topicClassListBean.getCode() == 200) {
                                showClassSelectDialog(topicClassListBean, posi);
                            } else if (topicClassListBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), activity);
                            } else
                                ToastUtils.showToast(topicClassListBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                });
    }

    private void onReviewItemClick(List list, int pos, View v) {
        if (AppUtils.isFastClick()) {
            // The list must hold ReviewList elements, otherwise this cast throws
            // ClassCastException. The pos argument must be a valid index into that list.
            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList item =
                    (FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList) list.get(pos);
            AppLinksUtil.getlinkport(item.getRouteUrl(), getContext());
        }
    }

    private void bindLiveSection2(boolean live, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        try {
            RelativeLayout rl_top_live = holder.getView(R.id.rl_top_live);
            RelativeLayout rl_top_livetitle = holder.getView(R.id.rl_top_livetitle);
            TextView tv_top_livetitle = holder.getView(R.id.tv_top_livetitle);
            TextView tv_top_livemore = holder.getView(R.id.tv_top_livemore);
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            HorizontalRecyclerView swipeLoadRecyclerView = holder.getView(R.id.swipe_load_view);
            tv_top_livemore.setText(item.getShowMoreText());
            tv_top_livemore.setOnClickListener(v -> onRecommendMoreClick(item, v));

            // Disk caching is kept while the memory cache is skipped, so the icon is reloaded from
            // disk each time the row binds.
            Glide.with(getContext()).load(item.getRightIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(iv_icon);
            // An empty or null item list hides the whole block, including the title, icon and more
            // link set above.
            if (item.getItemList() != null && item.getItemList().size() > 0) {
                rl_top_live.setVisibility(View.VISIBLE);
                tv_top_livetitle.setText(item.getTitle() + "");
                // The more link shows only for live sections. In that case the holder call repeats
                // the visibility and text on the same view.
                if (live)
                    tv_top_livemore.setVisibility(View.VISIBLE);
                else
                    tv_top_livemore.setVisibility(View.GONE);
                if (live) {
                    holder.setVisible(R.id.tv_top_livemore, true);
                    holder.setText(R.id.tv_top_livemore, item.getShowMoreText());
                }
                // The inner list scrolls horizontally and is not reversed.
                LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                swipeLoadRecyclerView.setLayoutManager(linearLayoutManager);
                GaoDuanZhuanTiAdapter swipeLoadAdapter =
                        new GaoDuanZhuanTiAdapter(item.getItemList(), getContext());
                swipeLoadRecyclerView.setAdapter(swipeLoadAdapter);
                // Scrolling past the footer opens the same route as the more link, but without the
                // isFastClick check or the log call.
                swipeLoadRecyclerView.setOnFooterActionListener(new HorizontalRecyclerView.OnFooterActionListener() {
                    @Override
                    public void onFooterAction() {
                        AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
                    }
                });
                swipeLoadRecyclerView.scrollTo(-100, 0);
                // The position is looked up in item.getItemList(), which is the list the adapter
                // was built from, so both stay aligned.
                swipeLoadAdapter.setOnItemClickListener((a, v, pos) -> onCourseItemClick(item, a, v, pos));
            } else
                rl_top_live.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRecommendMoreClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        if (AppUtils.isFastClick()) {
            AppUtils.aiRecLog(1, "", item.getCode(), "推荐单课查看更多", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
        }
    }

    private void onGoodsItemClick(Type22Adapter adapter, BaseQuickAdapter a, View v, int pos) {
        if (AppUtils.isFastClick()) {
            // routeUrl takes precedence over the toast. When both are empty, the click does
            // nothing.
            String routeUrl = adapter.getData().get(pos).getRouteUrl();
            if (!TextUtils.isEmpty(routeUrl)) {
                AppLinksUtil.getlinkport(routeUrl, getContext());
            } else if (!TextUtils.isEmpty(adapter.getData().get(pos).getToast())) {
                ToastUtils.showToast(adapter.getData().get(pos).getToast());
            }
        }
    }

    private void bindVideoSection(boolean isRecommendation, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        try {
            RelativeLayout rl_top_livetitle = holder.getView(R.id.rl_top_livetitle);
            RecyclerView header_live_re = holder.getView(R.id.header_live_re);
            TextView tv_top_livetitle = holder.getView(R.id.tv_top_livetitle);
            TextView tv_top_livemore = holder.getView(R.id.tv_top_livemore);
            TextView tvintro = holder.getView(R.id.tvintro);
            ImageView iv_logol = holder.getView(R.id.iv_logol);
            Glide.with(getContext()).load(item.getBackgroundImg()).into(iv_logol);
            tv_top_livemore.setText(item.getShowMoreText());
            tvintro.setText(item.getSubTitle() + "");
            tv_top_livetitle.setText(item.getTitle() + "");
            // Color.parseColor throws on a null or malformed color. The catch below then skips the
            // rest of this method, so the more-click listener and the list adapter are not bound
            // for that row.
            tv_top_livetitle.setTextColor(Color.parseColor(item.getTitleColor()));
            tvintro.setTextColor(Color.parseColor(item.getSubTitleColor()));
            tv_top_livemore.setOnClickListener(v -> onVideoMoreClick(item, v));
            // The inner list stacks items vertically inside the outer row.
            LinearLayoutManager videoLayoutManager = new LinearLayoutManager(getContext());
            videoLayoutManager.setOrientation(RecyclerView.VERTICAL);
            header_live_re.setLayoutManager(videoLayoutManager);
            ShiPinHuaTiAdapter shiPinHuaTiAdapter = new ShiPinHuaTiAdapter(item.getItemList());
            header_live_re.setLayoutManager(videoLayoutManager);
            header_live_re.setAdapter(shiPinHuaTiAdapter);
            shiPinHuaTiAdapter.setOnItemClickListener((a, v, pos) -> onVideoItemClick(item, a, v, pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCourseItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, BaseQuickAdapter swipeLoadAdapter, View v, int pos) {
        if (AppUtils.isFastClick()) {
            // The list position comes from the adapter click, so it must index item.getItemList().
            AppUtils.aiRecLog(2, "", item.getItemList().get(pos).getGoodsId(), "查看课程详情", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(pos).getRouteUrl(), getContext());
        }
    }

    private void onProductItemClick(Type22Adapter adapter, BaseQuickAdapter a, View v, int pos) {
        if (AppUtils.isFastClick()) {
            // routeUrl takes precedence over the toast. When both are empty, the click does
            // nothing.
            String routeUrl = adapter.getData().get(pos).getRouteUrl();
            if (!TextUtils.isEmpty(routeUrl)) {
                AppLinksUtil.getlinkport(routeUrl, getContext());
            } else if (!TextUtils.isEmpty(adapter.getData().get(pos).getToast())) {
                ToastUtils.showToast(adapter.getData().get(pos).getToast());
            }
        }
    }

    // Fills the icon grid (first row up to five entries, second row up to four) from the item's list
    private void bindIconGrid(BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        // Any exception thrown while binding, such as Color.parseColor rejecting a badge colour
        // string or the GradientDrawable cast failing, is caught below. It only prints the stack
        // trace, so the cells after the failing one keep whatever they showed before.
        try {
            // A null or empty list returns before any visibility is set, so the holder keeps the
            // layout state from its previous bind.
            if (item.getItemList() == null || item.getItemList().size() == 0) {
                return;
            }

            LinearLayout llFirst = helper.getView(R.id.ll_01);

            LinearLayout llSecond = helper.getView(R.id.ll_02);

            ImageView iv1=helper.getView(R.id.iv1);
            ImageView iv2=helper.getView(R.id.iv2);
            ImageView iv3=helper.getView(R.id.iv3);
            ImageView iv4=helper.getView(R.id.iv4);
            ImageView iv5=helper.getView(R.id.iv5);
            ImageView iv21=helper.getView(R.id.iv21);
            ImageView iv22=helper.getView(R.id.iv22);
            ImageView iv23=helper.getView(R.id.iv23);
            ImageView iv24=helper.getView(R.id.iv24);

            // The list size alone picks the layout. One to five entries use only the first row.
            // Six and seven use four cells in the first row, with the rest on the second row.
            // Eight or more fill four plus four.
            switch (item.getItemList().size()) {
                case 1:

                    // The second row is hidden for sizes one to five, because a recycled holder
                    // may still show it from an earlier bind with more entries.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);
                            helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.GONE);
                            helper.getView(R.id.rl3).setVisibility(View.GONE);
                            helper.getView(R.id.rl4).setVisibility(View.GONE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName());
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            // getBadgeContent() is dereferenced directly, so each entry must carry
                            // a non-null badge string; only an empty one hides the badge.
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent());
                                // The background is set before it is read back, so the drawable
                                // tinted below is shape_6. The cast on the next lines needs
                                // shape_6 to inflate as a GradientDrawable.
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                // With no badge background colour, shape_6 keeps the fill it has
                                // in its resource.
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                // INVISIBLE rather than GONE keeps the badge's space, so cells
                                // with and without badges stay aligned.
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            // Click handlers are reassigned on every bind, so a recycled cell
                            // never keeps a listener bound to a different item.
                            helper.getView(R.id.ll1).setOnClickListener(v -> onSingleItemClick(item,v));

                    break;
                case 2:

                    // Every case sets the second row and each first-row cell explicitly, because
                    // the holder may come from a bind with a different count.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.GONE);
                            helper.getView(R.id.rl4).setVisibility(View.GONE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }
//点击事件
                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstTwoItemClick(item,v));
                            // With two entries only ll1 and ll2 get listeners; ll3 to ll5 keep
                            // whatever listener an earlier bind gave them, but their cells are
                            // hidden.
                            helper.getView(R.id.ll2).setOnClickListener(v -> openSecondItem(item,v));
                    break;
                case 3:

                    // Three entries fill rl1 to rl3; rl4 and rl5 are hidden.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.GONE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }
//点击
                            helper.getView(R.id.ll1).setOnClickListener(v -> openFirstItem(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onItem1Click(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onItem2Click(item,v));
                    break;
                case 4:

                    // Four entries fill rl1 to rl4, all in the first row.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstItemClick2(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onSecondItemClick2(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onThirdItemClick2(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> onFourthItemClick2(item,v));
                    break;
                case 5:

                    // Five entries is the only size that shows rl5, giving a full first row of
                    // five.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv5,item.getItemList().get(4).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(4).getLogoUrl()).into(iv5);
                            if (!item.getItemList().get(4).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip5, true);
                                helper.setText(R.id.tip5, item.getItemList().get(4).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip5,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip5).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(4).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip5, Color.parseColor(item.getItemList().get(4).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip5, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip5).setVisibility(View.INVISIBLE);
                            }

                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstItemClick3(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onItemOneClick(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onItemTwoClick(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> onItemThreeClick(item,v));
                            helper.getView(R.id.ll5).setOnClickListener(v -> onItemFourClick(item,v));
                    break;
                case 6:

                    // From six entries on, the first row drops to four cells (rl5 is GONE) and the
                    // remainder moves to the second row. For example, six entries give four on top
                    // and two below.
                    helper.getView(R.id.ll_02).setVisibility(View.VISIBLE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            // Only rl21 and rl22 are made visible here; the count of second-row
                            // cells follows the entries left after the first four.
                            helper.getView(R.id.rl21).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl22).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            // Entry index 4 goes to the second row's first cell (tv21/iv21), not
                            // to tv5, because rl5 is hidden for this size.
                            helper.setText(R.id.tv21,item.getItemList().get(4).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(4).getLogoUrl()).into(iv21);
                            if (!item.getItemList().get(4).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip21, true);
                                helper.setText(R.id.tip21, item.getItemList().get(4).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip21,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip21).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(4).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip21, Color.parseColor(item.getItemList().get(4).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip21, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip21).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv22,item.getItemList().get(5).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(5).getLogoUrl()).into(iv22);
                            if (!item.getItemList().get(5).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip22, true);
                                helper.setText(R.id.tip22, item.getItemList().get(5).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip22,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip22).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(5).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip22, Color.parseColor(item.getItemList().get(5).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip22, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip22).setVisibility(View.INVISIBLE);
                            }

                            // Six listeners match the six visible cells: ll1 to ll4 in the first
                            // row, ll21 and ll22 in the second.
                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstItemClick4(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onSecondItemClick3(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onThirdItemClick3(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> onItemThreeClick2(item,v));
                            helper.getView(R.id.ll21).setOnClickListener(v -> onItemFourClick2(item,v));
                            helper.getView(R.id.ll22).setOnClickListener(v -> handleItemFiveClick(item,v));

                    break;
                case 7:

                    // Seven entries give four on top and three below (rl21 to rl23).
                    helper.getView(R.id.ll_02).setVisibility(View.VISIBLE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.getView(R.id.rl21).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl22).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl23).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            // As for six entries, indices 4 to 6 fill tv21 to tv23 on the second
                            // row.
                            helper.setText(R.id.tv21,item.getItemList().get(4).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(4).getLogoUrl()).into(iv21);
                            if (!item.getItemList().get(4).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip21, true);
                                helper.setText(R.id.tip21, item.getItemList().get(4).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip21,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip21).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(4).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip21, Color.parseColor(item.getItemList().get(4).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip21, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip21).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv22,item.getItemList().get(5).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(5).getLogoUrl()).into(iv22);
                            if (!item.getItemList().get(5).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip22, true);
                                helper.setText(R.id.tip22, item.getItemList().get(5).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip22,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip22).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(5).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip22, Color.parseColor(item.getItemList().get(5).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip22, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip22).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv23,item.getItemList().get(6).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(6).getLogoUrl()).into(iv23);
                            if (!item.getItemList().get(6).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip23, true);
                                helper.setText(R.id.tip23, item.getItemList().get(6).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip23,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip23).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(6).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(6).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(6).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip23, Color.parseColor(item.getItemList().get(6).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip23, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip23).setVisibility(View.INVISIBLE);
                            }

                            helper.getView(R.id.ll1).setOnClickListener(v -> handleItem1Click(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onItemIndex1Click(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onItemIndex2Click(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> handleItem3Click(item,v));
                            helper.getView(R.id.ll21).setOnClickListener(v -> handleItem4Click(item,v));
                            helper.getView(R.id.ll22).setOnClickListener(v -> handleItem5Click(item,v));
                            helper.getView(R.id.ll23).setOnClickListener(v -> handleItem6Click(item,v));
                    break;
                default:

                            // The default covers eight or more entries. It fills four plus four
                            // cells, so only indices 0 to 7 are shown and any further entries are
                            // not displayed.
                            helper.getView(R.id.ll_02).setVisibility(View.VISIBLE);

                            helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.getView(R.id.rl21).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl22).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl23).setVisibility(View.VISIBLE);
                            // rl24 is made visible only in this branch, since only eight or more
                            // entries reach a fourth second-row cell.
                            helper.getView(R.id.rl24).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv21,item.getItemList().get(4).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(4).getLogoUrl()).into(iv21);
                            if (!item.getItemList().get(4).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip21, true);
                                helper.setText(R.id.tip21, item.getItemList().get(4).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip21,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip21).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(4).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip21, Color.parseColor(item.getItemList().get(4).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip21, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip21).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv22,item.getItemList().get(5).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(5).getLogoUrl()).into(iv22);
                            if (!item.getItemList().get(5).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip22, true);
                                helper.setText(R.id.tip22, item.getItemList().get(5).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip22,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip22).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(5).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip22, Color.parseColor(item.getItemList().get(5).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip22, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip22).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv23,item.getItemList().get(6).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(6).getLogoUrl()).into(iv23);
                            if (!item.getItemList().get(6).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip23, true);
                                helper.setText(R.id.tip23, item.getItemList().get(6).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip23,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip23).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(6).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(6).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(6).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip23, Color.parseColor(item.getItemList().get(6).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip23, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip23).setVisibility(View.INVISIBLE);
                            }

                            // Index 7 is the last entry read. A list of exactly eight fills every
                            // cell, and longer lists are cut here.
                            helper.setText(R.id.tv24,item.getItemList().get(7).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(7).getLogoUrl()).into(iv24);
                            if (!item.getItemList().get(7).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip24, true);
                                helper.setText(R.id.tip24, item.getItemList().get(7).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip24,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip24).getBackground().mutate();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(7).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(7).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(7).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip24, Color.parseColor(item.getItemList().get(7).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip24, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip24).setVisibility(View.INVISIBLE);
                            }

                            // Eight listeners are set, one for each visible cell; entries past
                            // index 7 get no cell and no listener.
                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstItemClick(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onSecondItemClick(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onThirdItemClick(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> onFourthItemClick(item,v));
                            helper.getView(R.id.ll21).setOnClickListener(v -> onItemClick21(item,v));
                            helper.getView(R.id.ll22).setOnClickListener(v -> onItemClick22(item,v));
                            helper.getView(R.id.ll23).setOnClickListener(v -> onItemClick23(item,v));
                            helper.getView(R.id.ll24).setOnClickListener(v -> onItemClick24(item,v));
                    break;
            }

        }catch (Exception e){
            // The exception is only logged; the row keeps whatever was bound before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Runs only when AppUtils.isFastClick() returns true, which throttles repeated taps so one tap
     * opens the route once.
     */
    private void openShowMoreRoute(FirstChildFragmentBean.DataDTO.SkeletonListDTO data, View view) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(data.getShowMoreRouteUrl(), getContext());
        }
    }

    /**
     * Selects tab 0 of a two-tab header. tabList must hold at least one entry. listMap maps each
     * tabId to that tab's item list, and a missing key hands null to setList. tv1 gets the
     * selected colour, background and bold style, and tv2 gets the unselected ones.
     */
    private void bindFirstTab(FirstChildFragmentBean.DataDTO.SkeletonListDTO skeletonListDTO, TextView tv, BaseViewHolder baseViewHolder, Type24ContentAdapter type24ContentAdapter, Map listMap, View view) {
        // Points the show-more link at tab 0's own text, route and product, so it follows the
        // selected tab.
        bindShowMoreLink(skeletonListDTO.getTabList().get(0).getShowMoreText(), skeletonListDTO.getTabList().get(0).getShowMoreRouteUrl(), tv, skeletonListDTO.getTabList().get(0).getProductId(), skeletonListDTO.getSkeletonId());
        baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#1B6FDB"));
        baseViewHolder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        baseViewHolder.setTextBold(R.id.tv1);
        baseViewHolder.setTextNormal(R.id.tv2);

        baseViewHolder.getView(R.id.tv1).setBackground(getContext().getResources().getDrawable(R.mipmap.bacg29));
        baseViewHolder.getView(R.id.tv2).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));
        // The raw cast is needed because listMap is an untyped Map.
        type24ContentAdapter.setList((Collection) listMap.get(skeletonListDTO.getTabList().get(0).getTabId()));
        type24ContentAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the live row. The whole body sits in one try, so an invalid colour string in
     * parseColor skips every later step of the binding without crashing the list.
     */
    private void bindLiveSection4(boolean shouldShowMore, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO data) {
        try {
            RelativeLayout rlTopLive = (RelativeLayout) holder.getView(R.id.rl_top_live);
            RelativeLayout rlTopLiveTitle = (RelativeLayout) holder.getView(R.id.rl_top_livetitle);
            HorizontalRecyclerView headerLiveRe = (HorizontalRecyclerView) holder.getView(R.id.header_live_re);
            TextView tvTopLiveTitle = (TextView) holder.getView(R.id.tv_top_livetitle);
            TextView tvTopLiveMore = (TextView) holder.getView(R.id.tv_top_livemore);
            TextView tvIntro = (TextView) holder.getView(R.id.tvintro);
            ImageView ivTopLiveIcon = (ImageView) holder.getView(R.id.iv_icon);
            tvTopLiveTitle.setText(data.getTitle() + "");
            tvIntro.setText(data.getSubTitle() + "");
            // Color.parseColor throws on a null or malformed value, and the catch below absorbs
            // that.
            holder.setTextColor(R.id.tv_top_livetitle, Color.parseColor(data.getTitleColor()));
            holder.setTextColor(R.id.tvintro, Color.parseColor(data.getSubTitleColor()));
            tvTopLiveMore.setText(data.getShowMoreText());
            tvTopLiveMore.setOnClickListener(view -> onShowMoreClick(data, view));
            if (data.getRightIcon() != null && !TextUtils.isEmpty(data.getRightIcon())) {
                AppUtils.LoadInterImageTag(getContext(), data.getRightIcon(), ivTopLiveIcon);
            }

            // With no items the whole live block is hidden, and the more link's visibility is left
            // unchanged.
            if (data.getItemList() != null && data.getItemList().size() > 0) {
                rlTopLive.setVisibility(View.VISIBLE);
                if (shouldShowMore) {
                    tvTopLiveMore.setVisibility(View.VISIBLE);
                } else {
                    tvTopLiveMore.setVisibility(View.GONE);
                }
                LinearLayoutManager liveLayoutManager = new LinearLayoutManager(getContext());
                liveLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                headerLiveRe.setLayoutManager(liveLayoutManager);
                // A new adapter is built on every bind, so a recycled holder never keeps the
                // previous section's items.
                ShiPinZQAdapter liveAdapter = new ShiPinZQAdapter(data.getItemList(), getContext());
                headerLiveRe.setLayoutManager(liveLayoutManager);
                headerLiveRe.setAdapter(liveAdapter);
                liveAdapter.setOnItemClickListener((adapter, view, position) -> onItemRouteClick(data, adapter, view, position));
                headerLiveRe.setOnFooterActionListener(new HorizontalRecyclerView.OnFooterActionListener() {
                    @Override
                    public void onFooterAction() {
                        // Swiping into the footer opens the show-more route, but only when the URL
                        // is non-empty.
                        String showMoreRouteUrl = data.getShowMoreRouteUrl();
                        if (showMoreRouteUrl != null && showMoreRouteUrl.length() > 0) {
                            AppLinksUtil.getlinkport(showMoreRouteUrl, getContext());
                        }
                    }
                });
            } else {
                rlTopLive.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes data.getItemList(), so the list must be the same one the clicked adapter
     * shows.
     */
    private void openItemRoute(FirstChildFragmentBean.DataDTO.SkeletonListDTO data, BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(data.getItemList().get(position).getRouteUrl(), getContext());
        }
    }

    /**
     * Selects tab 1 of a two-tab header. tabList must hold at least two entries, or get(1) throws.
     * The styling mirrors bindFirstTab with tv1 and tv2 swapped.
     */
    private void bindSecondTab(FirstChildFragmentBean.DataDTO.SkeletonListDTO skeletonListDTO, TextView tv, BaseViewHolder baseViewHolder, Type24ContentAdapter type24ContentAdapter, Map listMap, View view) {
        bindShowMoreLink(skeletonListDTO.getTabList().get(1).getShowMoreText(), skeletonListDTO.getTabList().get(1).getShowMoreRouteUrl(), tv, skeletonListDTO.getTabList().get(1).getProductId(), skeletonListDTO.getSkeletonId());
        baseViewHolder.setTextColor(R.id.tv2, Color.parseColor("#1B6FDB"));
        baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        type24ContentAdapter.setList((Collection) listMap.get(skeletonListDTO.getTabList().get(1).getTabId()));
        baseViewHolder.getView(R.id.tv2).setBackground(getContext().getResources().getDrawable(R.mipmap.bacg29));
        baseViewHolder.getView(R.id.tv1).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));
        baseViewHolder.setTextBold(R.id.tv2);
        baseViewHolder.setTextNormal(R.id.tv1);
        type24ContentAdapter.notifyDataSetChanged();
    }

    /**
     * Only the first item is read, and the banner binds only when that item has welfare. An empty
     * or null list leaves the views as they were.
     */
    private void bindWelfareSection(BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO data) {
        try {
            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList = data.getItemList();
            if (itemList != null && itemList.size() > 0) {
                if (itemList.get(0).getHasWelfare()) {
                    LinearLayout llPbContent = (LinearLayout) holder.getView(R.id.ll_pb_content);
                    RelativeLayout rlNewWelfare = (RelativeLayout) holder.getView(R.id.rl_new_welfare);
                    ProgressBar pbnewwelfare = (ProgressBar) holder.getView(R.id.pb_newwelfare);
                    ImageView ivNewWelfare = (ImageView) holder.getView(R.id.iv_newwelfare);
                    TextView tvCountdown = (TextView) holder.getView(R.id.tv_countdown);
                    TextView tvCountdownview = (TextView) holder.getView(R.id.cv_countdownview);
                    TextView tvCountdown1 = holder.getView(R.id.tv_countdown1);
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO itemListDTO = itemList.get(0);
                    // A bad background colour throws here and is caught below before any click
                    // handler or image is set.
                    rlNewWelfare.setBackgroundColor(Color.parseColor(data.getBackgroundColor()));
                    rlNewWelfare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (AppUtils.isFastClick()) {
                                    // The logged status is "未登录" when logged out, "未领取" when
                                    // unclaimed (status 0), and otherwise the task progress value
                                    // appended to "任务进度_".
                                    boolean isLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                                    String status;
                                    if (!isLogin) {
                                        status = "未登录";
                                    } else if (itemListDTO.getWelfareStatus() == 0) {
                                        status = "未领取";
                                    } else {
                                        status = "任务进度_" + itemListDTO.getWelfareProcess();
                                    }
                                    AppUtils.actionLog("点击首页横幅", status, 15);
                                    // 启动新的Activity
                                    Intent intent = new Intent(getContext(), NewWelfareActivity.class);
                                    intent.putExtra("welfareId", itemListDTO.getWelfareId());
                                    ActivityUtils.startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The unclaimed banner is loaded as a GIF and the progress row is hidden. Any
                    // other status loads a static image and shows progress.
                    if (itemListDTO.getWelfareStatus() == 0) {//未领取
                        llPbContent.setVisibility(View.GONE);
                        Glide.with(getContext()).asGif().load(itemListDTO.getBannerImg()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)).into(ivNewWelfare);
                    } else {//任务进行中
                        llPbContent.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(itemListDTO.getBannerImg()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)).into(ivNewWelfare);
                        // welfareProcess is a fraction scaled to a percent. For example, 0.35
                        // gives 35.
                        pbnewwelfare.setProgress((int) (itemListDTO.getWelfareProcess() * 100));
                        // A null leftDays falls through to the text-only branch. Under one day
                        // left, the live countdown views are shown and the timer is started.
                        if (itemListDTO.getLeftDays() != null && itemListDTO.getLeftDays() < 1) {
                            tvCountdown.setVisibility(View.VISIBLE);
                            tvCountdownview.setVisibility(View.VISIBLE);
                            tvCountdown1.setVisibility(View.VISIBLE);
                            tvCountdown.setText(itemListDTO.getLeftTimesDesc() + "");
                            startCountdown(itemListDTO.getLeftSeconds(), tvCountdownview, rlNewWelfare);
                        } else {
                            tvCountdown.setVisibility(View.VISIBLE);
                            tvCountdownview.setVisibility(View.GONE);
                            tvCountdown1.setVisibility(View.GONE);
                            tvCountdown.setText(itemListDTO.getLeftTimesDesc() + "");
                        }
                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reports the click on the first item and opens its route
    private void onKingKongAreaClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO data, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "", data.getItemList().get(0).getItemId(), "查看金刚区", data.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(data.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    /**
     * Selects tab 0 of a three-tab header. tv1 is highlighted, tv2 and tv3 are reset, and tabList
     * must hold at least one entry.
     */
    private void bindFirstTabThree(FirstChildFragmentBean.DataDTO.SkeletonListDTO skeletonListDTO, TextView tv, BaseViewHolder baseViewHolder, Type24ContentAdapter type24ContentAdapter, Map listMap, View view) {
        bindShowMoreLink(skeletonListDTO.getTabList().get(0).getShowMoreText(), skeletonListDTO.getTabList().get(0).getShowMoreRouteUrl(), tv, skeletonListDTO.getTabList().get(0).getProductId(), skeletonListDTO.getSkeletonId());
        baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#1B6FDB"));
        baseViewHolder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        baseViewHolder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        type24ContentAdapter.setList((Collection) listMap.get(skeletonListDTO.getTabList().get(0).getTabId()));
        baseViewHolder.getView(R.id.tv1).setBackground(getContext().getResources().getDrawable(R.mipmap.bacg29));
        baseViewHolder.getView(R.id.tv2).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));
        baseViewHolder.getView(R.id.tv3).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));
        baseViewHolder.setTextBold(R.id.tv1);
        baseViewHolder.setTextNormal(R.id.tv2);
        baseViewHolder.setTextNormal(R.id.tv3);
        type24ContentAdapter.notifyDataSetChanged();
    }

    /**
     * Binds a content card. The con_bg background must be a GradientDrawable, or the cast throws
     * and the catch skips the rest of the binding.
     */
    private void bindContentSection(boolean shouldShowMore, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO data) {
        try {
            GradientDrawable background = (GradientDrawable) holder.findView(R.id.con_bg).getBackground().mutate();
            background.setColor(Color.parseColor(data.getBackgroundColor()));
            // tv_more is only made visible here. It is not hidden when shouldShowMore is false.
            if (shouldShowMore) {
                holder.setVisible(R.id.tv_more, true);
                holder.setText(R.id.tv_more, data.getShowMoreText());
            }
            holder.getView(R.id.tv_more).setOnClickListener(view -> onShowMoreClick2(data, view));
            holder.getView(R.id.con_bg).setOnClickListener(view -> onShowMoreTap(data, view));
            Glide.with(getContext()).load(data.getLeftIcon()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)).into((RoundedCornersImageView) holder.getView(R.id.iv));
            TextView titleView = (TextView) holder.getView(R.id.tv_title);
            TextView descView = (TextView) holder.getView(R.id.tv_des);
            titleView.setText(data.getTitle());
            descView.setText(data.getSubTitle());
            RecyclerView contentRecycler = (RecyclerView) holder.getView(R.id.recycler_content);
            contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            Item11Adapter contentAdapter = new Item11Adapter();
            contentRecycler.setAdapter(contentAdapter);

            // Without tabs the card shows all items. With tabs, a three-column tab grid is shown
            // and the content starts filtered to the first tab's id.
            if (data.getTabList() == null || data.getTabList().size() <= 0) {
                if (data.getItemList() != null && data.getItemList().size() > 0) {
                    contentAdapter.setList(data.getItemList());
                }
            } else {
                RecyclerView tabRecycler = (RecyclerView) holder.getView(R.id.recyler_tab);
                tabRecycler.setVisibility(View.VISIBLE);
                tabRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                TextAdapter tabAdapter = new TextAdapter();
                tabRecycler.setAdapter(tabAdapter);
                tabAdapter.setList(data.getTabList());
                tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(tabAdapter, contentAdapter, data, adapter, view, position));
                // This initial filter has to match the tab that TextAdapter presents as selected,
                // or the content and the tab disagree.
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> filteredItems = filterItemsByTabId(data.getTabList().get(0).getTabId(), data.getItemList());
                contentAdapter.setList(filteredItems);
            }
            // The item click is attached after either branch, so it applies whether or not tabs
            // exist.
            contentAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick2(contentAdapter, adapter, view, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reports the click on the first item and opens its route
    private void onKingKongAreaItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO data, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "", data.getItemList().get(0).getItemId(), "查看金刚区", data.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(data.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    /**
     * Selects tab 1 of a three-tab header. tv2 is highlighted, tv1 and tv3 are reset, and tabList
     * must hold at least two entries.
     */
    private void bindSecondTabThree(FirstChildFragmentBean.DataDTO.SkeletonListDTO skeletonListDTO, TextView tv, BaseViewHolder baseViewHolder, Type24ContentAdapter type24ContentAdapter, Map listMap, View view) {
        bindShowMoreLink(skeletonListDTO.getTabList().get(1).getShowMoreText(), skeletonListDTO.getTabList().get(1).getShowMoreRouteUrl(), tv, skeletonListDTO.getTabList().get(1).getProductId(), skeletonListDTO.getSkeletonId());
        baseViewHolder.setTextColor(R.id.tv2, Color.parseColor("#1B6FDB"));
        baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        baseViewHolder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        type24ContentAdapter.setList((Collection) listMap.get(skeletonListDTO.getTabList().get(1).getTabId()));
        baseViewHolder.getView(R.id.tv2).setBackground(getContext().getResources().getDrawable(R.mipmap.bacg29));
        baseViewHolder.getView(R.id.tv1).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));
        baseViewHolder.getView(R.id.tv3).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));
        baseViewHolder.setTextBold(R.id.tv2);
        baseViewHolder.setTextNormal(R.id.tv1);
        baseViewHolder.setTextNormal(R.id.tv3);
        type24ContentAdapter.notifyDataSetChanged();
    }


    private void bindHeaderWithMore(boolean isHasMore, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        try {
            HorizontalRecyclerView heard_re = helper.getView(R.id.header_live_re);
            RelativeLayout rl_top_livetitle = helper.getView(R.id.rl_top_livetitle);
            TextView tv_mark = helper.getView(R.id.tv_mark);
            ImageView iv_logol = helper.getView(R.id.iv_logol);
            Glide.with(getContext()).load(item.getBackgroundImg()).into(iv_logol);
            // The empty-string concatenation turns a null subtitle into the text "null" rather
            // than throwing.
            helper.setText(R.id.tv_mark, "" + item.getSubTitle());
            rl_top_livetitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastClick gates the log and navigation so a double tap does not open the
                    // link twice.
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(1,"",pageType,"留言查看更多",item.getSkeletonId(),1);
                        AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
                    }
                }
            });
            // Visibility is set on both branches because recycled holders keep the state of the
            // item they showed before.
            if (isHasMore) {
                helper.setVisible(R.id.tv_liuyan_livemore, true);
                helper.setText(R.id.tv_liuyan_livemore, item.getShowMoreText());
            } else {
                helper.setVisible(R.id.tv_liuyan_livemore, false);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            // Only a non-empty colour is applied, but a null titleColor throws here, and a
            // malformed one makes Color.parseColor throw; either way the catch skips the rest of
            // the binding, including the list setup.
            if (!item.getTitleColor().isEmpty()) {
                helper.setTextColor(R.id.tv_title, Color.parseColor(item.getTitleColor()));
                helper.setTextColor(R.id.tv_liuyan_livemore, Color.parseColor(item.getTitleColor()));
            }

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            heard_re.setLayoutManager(manager);
            // A new Type12Adapter is built on every bind, so the click and footer listeners always
            // capture the current item.
            Type12Adapter adapter12 = new Type12Adapter(getContext());
            heard_re.setAdapter(adapter12);
            adapter12.setList(item.getItemList());
            adapter12.setOnItemClickListener((adapter, view, position) -> onReplyClick(adapter12, item,adapter,view,position));
            // Reaching the footer routes like the header click, but only when a route URL exists;
            // null or empty does nothing.
            heard_re.setOnFooterActionListener(new HorizontalRecyclerView.OnFooterActionListener() {
                @Override
                public void onFooterAction() {
                    String footerMoreText = item.getShowMoreRouteUrl();
                    if (footerMoreText!=null&&footerMoreText.length()>0){
                        AppLinksUtil.getlinkport(footerMoreText, getContext());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openSecondItem(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View adapter) {
        if (AppUtils.isFastClick()) {
            // Reads the second item (index 1), so itemList must hold at least two entries; the log
            // carries the item id where other calls pass pageType.
            reportAiRecLog(1,"",item.getItemList().get(1).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            AppLinksUtil.getlinkport(item.getItemList().get(1).getRouteUrl(), getContext());
        }
    }

    private void bindTabSelection(FirstChildFragmentBean.DataDTO.SkeletonListDTO item // 骨架数据对象，包含tabList，第三个元素是当前选中tab
            , TextView tv_more // 查看更多的文本控件
            , BaseViewHolder helper // BaseQuickAdapter的ViewHolder，用于操作视图
            , Type24ContentAdapter adapter // 课程列表适配器
            , Map map // 存储tab对应课程列表的映射
            , View adapterView // 当前选中tab的视图
    ) {
        // Hard-wired to the third tab (index 2); tabList needs at least three entries or this
        // throws IndexOutOfBoundsException before any colour or list is applied.
        bindShowMoreLink(item.getTabList().get(2).getShowMoreText(), item.getTabList().get(2).getShowMoreRouteUrl(), tv_more, item.getTabList().get(2).getProductId(), item.getSkeletonId());

        // 设置选中tab与其他tab的文字颜色
        helper.setTextColor(R.id.tv3, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));

        // 设置当前选中tab的背景
        helper.getView(R.id.tv3).setBackground(getContext().getResources().getDrawable(R.mipmap.bacg29));

        // 设置其他tab的背景为非选中状态
        helper.getView(R.id.tv2).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));
        helper.getView(R.id.tv1).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));

        // 设置课程列表
        adapter.setList((Collection) map.get(item.getTabList().get(2).getTabId()));

        // 选中tab加粗，其余恢复常规
        helper.setTextBold(R.id.tv3);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv1);

        // 刷新适配器
        adapter.notifyDataSetChanged();
    }


    private void bindLiveSection3(boolean isHasMore, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        try {
            // The cast to GradientDrawable assumes the layout gives R.id.ll a shape background;
            // any other drawable throws ClassCastException, which the surrounding catch swallows
            // and leaves the rest of the section unbound.
            GradientDrawable drawable = (GradientDrawable) helper.<LinearLayout>getView(R.id.ll).getBackground().mutate();
            drawable.setColor(Color.parseColor(item.getBackgroundColor()));

            RecyclerView liveRecycler = helper.getView(R.id.header_live_re);
            TextView title1 = helper.getView(R.id.tvTitle1);
            TextView title2 = helper.getView(R.id.tvTitle2);
            ImageView refreshIcon = helper.getView(R.id.iv_huan);

            helper.setTextColor(R.id.tvTitle1, Color.parseColor(item.getTitleColor()));
            helper.setTextColor(R.id.tvTitle2, Color.parseColor(item.getSubTitleColor()));

            TextView moreText = helper.getView(R.id.tv_top_livemore);
            moreText.setText(item.getShowMoreText());

            helper.getView(R.id.tv_user_set).setOnClickListener(v -> {
                openInterestSettings(item, v);
            });

            // Titles, the "more" link and the list are bound only when items exist; with none, the
            // views keep whatever a recycled holder last showed.
            if (item.getItemList() != null && item.getItemList().size() > 0) {
                // The empty-string concatenation shows "null" for missing titles instead of
                // throwing.
                title1.setText(item.getTitle() + "");
                title2.setText(item.getSubTitle() + "");
                helper.setTextColor(R.id.tvTitle1, Color.parseColor(item.getTitleColor()));
                helper.setTextColor(R.id.tvTitle2, Color.parseColor(item.getSubTitleColor()));

                // Both branches are set because a recycled holder could otherwise keep a "more"
                // link from a previous item.
                if (isHasMore) {
                    moreText.setVisibility(View.VISIBLE);
                } else {
                    moreText.setVisibility(View.GONE);
                }

                LinearLayoutManager manager = new CenterLinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                liveRecycler.setLayoutManager(manager);

                Type13ContentAdapter contentAdapter = new Type13ContentAdapter();
                contentAdapter.setList(item.getItemList());

                // Repeats the call three lines up; the manager is already attached, so this has no
                // further effect.
                liveRecycler.setLayoutManager(manager);
                liveRecycler.setAdapter(contentAdapter);

                moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppUtils.isFastClick()) {
                            AppUtils.aiRecLog(3,"",0,"换一批",item.getSkeletonId(),1);
                            // Repeat count 1 means the icon spins twice: 2 × 1000 ms gives a 2 s
                            // linear rotation, started before the request returns.
                            ObjectAnimator rotation = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 360f);
                            rotation.setDuration(1000);
                            rotation.setInterpolator(new LinearInterpolator());
                            rotation.setRepeatCount(1);
                            rotation.start();
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put("currentGoodsId", 0);
                            hashMap.put("currentProductId", 0);
                            // The stored user id must be an Integer; a value of another type
                            // throws ClassCastException inside this click handler, outside the
                            // method's try/catch.
                            hashMap.put("userId", (Integer) SPUtils.get(Constant.userid, 0));
                            RxHttpUtils
                                    .createApi(NewAndroidApi.class)
                                    .huanyipi(hashMap)
                                    .compose(Transformer.switchSchedulers())
                                    .subscribe(new CommonObserver<String>() {
                                        @Override
                                        protected void onSuccess(String data) {

                                            try {
                                                JSONObject jsonObject = new JSONObject(data);

                                                // Only code 200 replaces the list; any other code, a
                                                // parse failure, or a network error leaves the
                                                // current batch on screen.
                                                if (jsonObject.getInt("code") == 200) {
                                                    JSONObject js = jsonObject.getJSONObject("data");
                                                    Gson gson = new Gson();
                                                    FirstChildFragmentBean.DataDTO.SkeletonListDTO bean = gson.fromJson(js.toString(), FirstChildFragmentBean.DataDTO.SkeletonListDTO.class);
                                                    // The reply is parsed as a skeleton object but only
                                                    // its goodsList is used, replacing this adapter's
                                                    // contents directly.
                                                    contentAdapter.setList(bean.getGoodsList());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        protected void onError(String msg) {

                                        }
                                    });
                        }
                    }
                });

                contentAdapter.setOnItemClickListener((adapter, view, position) -> openCourseDetail(item, contentAdapter, adapter, view, position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFirstItem(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View adapter) {
        if (AppUtils.isFastClick()) {
            // Reads the first item (index 0); an empty or null itemList throws here, because this
            // method has no try/catch.
            reportAiRecLog(1,"",item.getItemList().get(0).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            AppLinksUtil.getlinkport(item.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    private void onCourseItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, Type24ContentAdapter contentAdapter3, BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            // The log takes the goods id from item.getItemList() while the route comes from
            // contentAdapter3's data, so both lists must line up by position for the log to match
            // the opened course.
            AppUtils.aiRecLog(2,"",item.getItemList().get(position).getGoodsId(),"查看课程详情",item.getSkeletonId(),1);
            AppLinksUtil.getlinkport(contentAdapter3.getData().get(position).getRouteUrl(), getContext());
        }
    }

    /**
     * This binds the skeleton row that pairs a horizontal content list with four text tabs. When
     * the subtitle carries tab data, the tabs replace the plain subtitle. Any exception during
     * binding is caught and printed, so a malformed row shows partly bound views instead of
     * crashing the list.
     */
    private void bindContent18Item(boolean isFirst, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO currency) {
        try {
            RecyclerView recyclerView = holder.getView(com.mivovia.top.framework.client.R.id.recyclerViewContent18);
            TextView tvTitle = holder.getView(com.mivovia.top.framework.client.R.id.tvTitle1);
            TextView tvSub = holder.getView(com.mivovia.top.framework.client.R.id.tvsub);
            LinearLayout llTabs = holder.getView(com.mivovia.top.framework.client.R.id.ll_01);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The layout manager is created per bind with horizontal orientation. The
            // tab-to-position mapping assumes a single row of items in adapter order.
            recyclerView.setLayoutManager(manager);
            BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> adapter = new Type18ContentAdapter(currency.getTitle(),
                    currency.getSubTitle(), currency.getSubTitleColor(), currency.getShowMoreText(), currency.getShowMoreRouteUrl(),
                    currency.getSkeletonId());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.setList(currency.getItemList());
            TextView textView1 = holder.getView(com.mivovia.top.framework.client.R.id.tv1);
            TextView textView2 = holder.getView(com.mivovia.top.framework.client.R.id.tv2);
            TextView textView3 = holder.getView(com.mivovia.top.framework.client.R.id.tv3);
            TextView textView4 = holder.getView(com.mivovia.top.framework.client.R.id.tv4);
            TextView tvMore = holder.getView(com.mivovia.top.framework.client.R.id.tv_xt_livemore);

            // subtitle format: "tab1;tab2;tab3;tab4|currentIndex"
            String subTitle = currency.getSubTitle();
            if (subTitle.contains("|")) {
                llTabs.setVisibility(View.VISIBLE);
                tvSub.setVisibility(View.GONE);
                // split("\\|") escapes the pipe because split takes a regular expression. For
                // "A;B;C;D|2", split1[0] is "A;B;C;D" and split1[1] is "2". A trailing "|" with
                // nothing after it gives a one-element array, so split1[1] throws and the catch
                // below ends binding early.
                String[] split1 = subTitle.split("\\|");
                String split1Str = split1[1];
                int currentIndex;
                if (split1Str != null && !TextUtils.isEmpty(split1Str)) {
                    // A non-numeric index throws NumberFormatException, which the surrounding
                    // catch swallows. Views set up after this point, including the tab listeners
                    // and the title, are then left unbound for this row.
                    currentIndex = Integer.parseInt(split1Str);
                } else {
                    currentIndex = 0;
                }
                String split10 = split1[0];
                if (split10 != null && !TextUtils.isEmpty(split10)) {
                    // Exactly four tab names are read. Fewer than four parts throws at the missing
                    // index, and extra parts are ignored.
                    String[] split = split1[0].split(";");
                    textView1.setText(split[0]);
                    textView2.setText(split[1]);
                    textView3.setText(split[2]);
                    textView4.setText(split[3]);
                    // An index outside 0 to 3 leaves all four tabs with whatever styling the
                    // recycled holder already had, and does not scroll.
                    if (currentIndex == 0) {
                        textView1.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                        textView2.setBackgroundResource(0);
                        textView3.setBackgroundResource(0);
                        textView4.setBackgroundResource(0);
                        textView1.setTextColor(Color.parseColor("#1B6FDB"));
                        textView2.setTextColor(Color.parseColor("#666666"));
                        textView3.setTextColor(Color.parseColor("#666666"));
                        textView4.setTextColor(Color.parseColor("#666666"));
                        // The initial tab and the list position are kept in step: tab n
                        // corresponds to item n of the horizontal list, so the same index drives
                        // both.
                        recyclerView.scrollToPosition(0);
                    } else if (currentIndex == 1) {
                        textView2.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                        textView1.setBackgroundResource(0);
                        textView3.setBackgroundResource(0);
                        textView4.setBackgroundResource(0);
                        textView1.setTextColor(Color.parseColor("#666666"));
                        textView2.setTextColor(Color.parseColor("#1B6FDB"));
                        textView3.setTextColor(Color.parseColor("#666666"));
                        textView4.setTextColor(Color.parseColor("#666666"));
                        recyclerView.scrollToPosition(1);
                    } else if (currentIndex == 2) {
                        textView3.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                        textView2.setBackgroundResource(0);
                        textView1.setBackgroundResource(0);
                        textView4.setBackgroundResource(0);
                        textView1.setTextColor(Color.parseColor("#666666"));
                        textView2.setTextColor(Color.parseColor("#666666"));
                        textView3.setTextColor(Color.parseColor("#1B6FDB"));
                        textView4.setTextColor(Color.parseColor("#666666"));
                        recyclerView.scrollToPosition(2);
                    } else if (currentIndex == 3) {
                        textView4.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                        textView2.setBackgroundResource(0);
                        textView3.setBackgroundResource(0);
                        textView1.setBackgroundResource(0);
                        textView1.setTextColor(Color.parseColor("#666666"));
                        textView2.setTextColor(Color.parseColor("#666666"));
                        textView3.setTextColor(Color.parseColor("#666666"));
                        textView4.setTextColor(Color.parseColor("#1B6FDB"));
                        recyclerView.scrollToPosition(3);
                    }
                }
            } else {
                llTabs.setVisibility(View.GONE);
                tvSub.setVisibility(View.VISIBLE);
                // Prefixing "" turns a null subtitle into the text "null" rather than passing null
                // to setText. The same applies to the title below.
                tvSub.setText("" + subTitle);
            }

            // Each tab listener restyles all four tabs, not just the tapped one. This way exactly
            // one tab carries the highlight background and the blue text, whichever tab was
            // highlighted before.
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView1.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                    textView2.setBackgroundResource(0);
                    textView3.setBackgroundResource(0);
                    textView4.setBackgroundResource(0);

                    textView1.setTextColor(Color.parseColor("#1B6FDB"));
                    textView2.setTextColor(Color.parseColor("#666666"));
                    textView3.setTextColor(Color.parseColor("#666666"));
                    textView4.setTextColor(Color.parseColor("#666666"));

                    isExpanded = true;
                    // The list scrolls with animation here. The onScrolled callbacks fire during
                    // the animation, which is why isExpanded must already be set before this call.
                    recyclerView.smoothScrollToPosition(0);
                }
            });
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isExpanded = true;
                    textView2.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                    textView1.setBackgroundResource(0);
                    textView3.setBackgroundResource(0);
                    textView4.setBackgroundResource(0);

                    textView1.setTextColor(Color.parseColor("#666666"));
                    textView2.setTextColor(Color.parseColor("#1B6FDB"));
                    textView3.setTextColor(Color.parseColor("#666666"));
                    textView4.setTextColor(Color.parseColor("#666666"));

                    recyclerView.smoothScrollToPosition(1);
                }
            });
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isExpanded = true;
                    textView3.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                    textView2.setBackgroundResource(0);
                    textView1.setBackgroundResource(0);
                    textView4.setBackgroundResource(0);

                    textView1.setTextColor(Color.parseColor("#666666"));
                    textView2.setTextColor(Color.parseColor("#666666"));
                    textView3.setTextColor(Color.parseColor("#1B6FDB"));
                    textView4.setTextColor(Color.parseColor("#666666"));

                    recyclerView.smoothScrollToPosition(2);
                }
            });
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView4.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                    textView2.setBackgroundResource(0);
                    textView3.setBackgroundResource(0);
                    textView1.setBackgroundResource(0);

                    textView1.setTextColor(Color.parseColor("#666666"));
                    textView2.setTextColor(Color.parseColor("#666666"));
                    textView3.setTextColor(Color.parseColor("#666666"));
                    textView4.setTextColor(Color.parseColor("#1B6FDB"));

                    lastClickedTab = 2;
                    recyclerView.smoothScrollToPosition(3);
                }
            });
            // A new listener is added on every bind without removing earlier ones. A recycled
            // holder can therefore run several listeners for the same list, each writing the same
            // tab views.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    super.onScrollStateChanged(view, newState);
                    // Only the idle state clears isExpanded. Dragging and settling states leave it
                    // as it is, so a programmatic scroll keeps the clicked tab highlighted until
                    // it fully stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滚动
                        isExpanded = false;
                    }
                }

                @Override
                public void onScrolled(@NonNull @NotNull RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    // The layout manager is read from the bound list and cast. This relies on the
                    // LinearLayoutManager set at the top of this method.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // This returns -1 when no item is fully visible, which never matches
                    // totalItemCount - 1 for a non-empty list.
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // This is the adapter position of the first attached child, which may be only
                    // partly on screen. With no children, getChildAt(0) is null; the resulting
                    // position is not 0 to 3, so no tab changes.
                    int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));

                    // While a tab click's smooth scroll is running, isExpanded stays true, so the
                    // tab chosen by the click is not overwritten by the position-based colouring
                    // below. It is cleared again when the scroll state returns to idle.
                    if (!isExpanded) {

                        if (firstItem == 0) {
                            textView1.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                            textView2.setBackgroundResource(0);
                            textView3.setBackgroundResource(0);
                            textView4.setBackgroundResource(0);

                            textView1.setTextColor(Color.parseColor("#1B6FDB"));
                            textView2.setTextColor(Color.parseColor("#666666"));
                            textView3.setTextColor(Color.parseColor("#666666"));
                            textView4.setTextColor(Color.parseColor("#666666"));
                        } else if (firstItem == 1) {
                            textView2.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                            textView1.setBackgroundResource(0);
                            textView3.setBackgroundResource(0);
                            textView4.setBackgroundResource(0);

                            textView1.setTextColor(Color.parseColor("#666666"));
                            textView2.setTextColor(Color.parseColor("#1B6FDB"));
                            textView3.setTextColor(Color.parseColor("#666666"));
                            textView4.setTextColor(Color.parseColor("#666666"));
                        } else if (firstItem == 2) {
                            textView3.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                            textView2.setBackgroundResource(0);
                            textView1.setBackgroundResource(0);
                            textView4.setBackgroundResource(0);

                            textView1.setTextColor(Color.parseColor("#666666"));
                            textView2.setTextColor(Color.parseColor("#666666"));
                            textView3.setTextColor(Color.parseColor("#1B6FDB"));
                            textView4.setTextColor(Color.parseColor("#666666"));

                            // the last item is fully visible: the fourth tab is the current one
                            if (lastVisibleItemPosition == totalItemCount - 1) {
                                textView4.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                                textView2.setBackgroundResource(0);
                                textView3.setBackgroundResource(0);
                                textView1.setBackgroundResource(0);

                                textView1.setTextColor(Color.parseColor("#666666"));
                                textView2.setTextColor(Color.parseColor("#666666"));
                                textView3.setTextColor(Color.parseColor("#666666"));
                                textView4.setTextColor(Color.parseColor("#1B6FDB"));
                            }
                        } else if (firstItem == 3) {
                            textView4.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                            textView2.setBackgroundResource(0);
                            textView3.setBackgroundResource(0);
                            textView1.setBackgroundResource(0);

                            textView1.setTextColor(Color.parseColor("#666666"));
                            textView2.setTextColor(Color.parseColor("#666666"));
                            textView3.setTextColor(Color.parseColor("#666666"));
                            textView4.setTextColor(Color.parseColor("#1B6FDB"));
                        }

                    }

                }
            });

            tvTitle.setText("" + currency.getTitle());

            if (currency.isShowMore()) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fast-click gating is done by AppUtils.isFastClick. The item at index 1 is read for both the
     * report and the route, so the list needs at least two items or this throws.
     */
    private void onKingKongItem1Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO currency, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "",
                    currency.getItemList().get(1).getItemId(),
                    "\u67e5\u770b\u91d1\u521a\u533a", currency.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(currency.getItemList()
                    .get(1).getRouteUrl(), getContext());
        }
    }

    /**
     * This highlights tv1 and shows the first tab's "show more" link and items. It requires a
     * non-empty tab list, and tabItems must be keyed by tab id. A missing key passes null to
     * setList.
     */
    private void selectFirstTab(BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO currency, TextView tvMore,
            Type24ContentAdapter adapter, Map tabItems, View view) {
        holder.setTextColor(com.mivovia.top.framework.client.R.id.tv1, Color.parseColor("#1B6FDB"));
        holder.setTextBold(com.mivovia.top.framework.client.R.id.tv1);
        holder.getView(com.mivovia.top.framework.client.R.id.tv1)
                .setBackground(getContext().getResources()
                .getDrawable(com.mivovia.top.framework.client.R.mipmap.bacg29));
        bindShowMoreLink(currency.getTabList().get(0).getShowMoreText(),
                currency.getTabList().get(0).getShowMoreRouteUrl(),
                tvMore, currency.getTabList().get(0).getProductId(),
                currency.getSkeletonId());
        adapter.setList((Collection) tabItems.get(currency.getTabList()
                .get(0).getTabId()));
        // This refresh runs after setList. It redraws the whole content list for the first tab.
        adapter.notifyDataSetChanged();
    }

    /**
     * This binds a banner row with up to two tag labels taken from the first two tabs. Tabs beyond
     * the second are ignored. A tag with an empty name is hidden instead of showing a blank label.
     */
    private void bindTagBannerItem(boolean isFirst, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO currency) {
        try {
            RoundedCornersImageView ivCover = holder.getView(com.mivovia.top.framework.client.R.id.iv);
            TextView tvTag1 = holder.getView(com.mivovia.top.framework.client.R.id.tv_tag1);
            TextView tvTag2 = holder.getView(com.mivovia.top.framework.client.R.id.tv_tag2);
            holder.setText(com.mivovia.top.framework.client.R.id.tv_content, "" + currency.getSubTitle());
            Glide.with(getContext()).load(currency.getBackgroundImg())
                    .apply(new RequestOptions()
                    .placeholder(com.mivovia.top.framework.client.R.mipmap.kt)
                    .error(com.mivovia.top.framework.client.R.mipmap.kt).skipMemoryCache(false)).into(ivCover);
            List tabList = currency.getTabList();
            // With an empty tab list, both tags are hidden and neither gets a listener. A recycled
            // holder may still keep listeners from an earlier bind.
            if (tabList.size() > 0) {
                tvTag1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0))
                                    .getShowMoreRouteUrl(), getContext());
                        }
                    }
                });
                if (tabList.size() == 1) {
                    if (!TextUtils.isEmpty(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0))
                            .getTabName())) {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, true);
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
                        holder.setText(com.mivovia.top.framework.client.R.id.tv_tag1,
                                ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0)).getTabName());
                    } else {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, false);
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
                    }
                } else if (tabList.size() > 1) {
                    if (!TextUtils.isEmpty(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0))
                            .getTabName())) {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, true);
                        holder.setText(com.mivovia.top.framework.client.R.id.tv_tag1,
                                ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0)).getTabName());
                    } else {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, false);
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
                    }
                    if (!TextUtils.isEmpty(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(1))
                            .getTabName())) {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, true);
                        holder.setText(com.mivovia.top.framework.client.R.id.tv_tag2,
                                ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(1)).getTabName());
                    } else {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
                    }
                    tvTag2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(1))
                                        .getShowMoreRouteUrl(), getContext());
                            }
                        }
                    });
                }
            } else {
                holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, false);
                holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
            }
            if (currency.isShowMore()) {
                holder.setVisible(com.mivovia.top.framework.client.R.id.tv_ck, true);
                holder.setText(com.mivovia.top.framework.client.R.id.tv_ck, currency.getShowMoreText());
            } else {
                holder.setVisible(com.mivovia.top.framework.client.R.id.tv_ck, false);
            }
            // The adapter is captured so the lambdas can call its handlers for this row's item.
            FirstFragmentChildMultipleItemQuickAdapter adapter = this;
            holder.getView(com.mivovia.top.framework.client.R.id.iv)
                    .setOnClickListener(v -> adapter.onBannerImageClick(currency, v));
            holder.getView(com.mivovia.top.framework.client.R.id.tv_ck)
                    .setOnClickListener(v -> adapter.onBannerMoreClick(currency, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This works like the item-1 handler but reads index 2, so the list needs at least three
     * items.
     */
    private void onKingKongItem2Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO currency, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "",
                    currency.getItemList().get(2).getItemId(),
                    "\u67e5\u770b\u91d1\u521a\u533a", currency.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(currency.getItemList()
                    .get(2).getRouteUrl(), getContext());
        }
    }

    /**
     * This opens the row-level "show more" route, gated by the same fast-click check as the other
     * handlers.
     */
    private void onShowMoreClick3(FirstChildFragmentBean.DataDTO.SkeletonListDTO currency, View contentTv) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(currency.getShowMoreRouteUrl(), getContext());

        }
    }


    /**
     * Binds the two-tile row: tile one comes from item 0 and tile two from item 1. Nothing is
     * bound when the item list is empty, and the right tile is left as it was when there is only
     * one item. Any exception is caught and printed, so bindings after the failing call are
     * skipped for that row.
     */
    private void setType20Data(boolean allowEdit, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO mData) {
        try {
            ImageView iv_yaoqing = holder.getView(R.id.iv_yaoqing);
            ImageView iv_guoji = holder.getView(R.id.iv_guoji);
            RelativeLayout ll_share = holder.getView(R.id.ll_share);
            RelativeLayout ll_stuty_plan = holder.getView(R.id.ll_stuty_plan);
            ImageView iv_bacg = holder.getView(R.id.iv_bacg);
            ImageView iv_bacg1 = holder.getView(R.id.iv_bacg1);

            TextView tv_title_left = holder.getView(R.id.tv_title_left);
            TextView tv_conent_left = holder.getView(R.id.tv_conent_left);
            TextView tv_title_right = holder.getView(R.id.tv_title_right);
            TextView tv_conent_right = holder.getView(R.id.tv_conent_right);
            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList = mData.getItemList();

            // 两个各自独立的 item
            if (itemList.size() > 0) {
                FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO detelInfoItem = itemList.get(0);
                // The background URL is trimmed before the empty check, so an all-blank URL falls
                // back to the bundled drawable. The logo check below does not trim.
                if (detelInfoItem.getBackgroundImg() != null && !TextUtils.isEmpty(detelInfoItem.getBackgroundImg().trim())) {
                    Glide.with(getContext()).load(detelInfoItem.getBackgroundImg()).into(iv_bacg);

                } else {
                    // The fallback is set as the view background, not the image content.
                    iv_bacg.setBackgroundResource(R.drawable.bacg9_1);
                }

                if (detelInfoItem.getLogoUrl() != null && !TextUtils.isEmpty(detelInfoItem.getLogoUrl())) {
                    // Visibility is set in both branches because holders are reused and would
                    // otherwise keep the state from an earlier row.
                    iv_yaoqing.setVisibility(android.view.View.VISIBLE);
                    Glide.with(getContext())
                            .load(detelInfoItem.getLogoUrl())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.kt)
                                    .error(R.mipmap.kt)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false))
                            .into(iv_yaoqing);
                } else {
                    iv_yaoqing.setVisibility(android.view.View.GONE);
                }

                ll_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click handler here acts only when AppUtils.isFastClick() returns
                        // true, which limits repeated taps.
                        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
                            // The item and skeleton are captured when the row is bound, so a click
                            // logs and routes with the data shown at that time.
                            com.mivovia.top.framework.client.utils.AppUtils.aiRecLog(1, "", detelInfoItem.getItemId(), "查看频道指引", mData.getSkeletonId(), 1);
                            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(detelInfoItem.getRouteUrl(), getContext());
                        }
                    }
                });


                // Color.parseColor throws on a null or malformed colour string, which ends this
                // bind through the catch block.
                holder.setText(R.id.tv_title_left, "" + detelInfoItem.getTitle()).
                        setText(R.id.tv_conent_left, "" + detelInfoItem.getSubTitle())
                        .setTextColor(R.id.tv_title_left, Color.parseColor(detelInfoItem.getTitleColor())).
                        setTextColor(R.id.tv_conent_left, Color.parseColor(detelInfoItem.getSubTitleColor()));

                // The right tile is bound only when a second item exists.
                if (itemList.size() > 1) {
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO detail1Info = itemList.get(1);
                    if (detail1Info.getBackgroundImg() != null && !TextUtils.isEmpty(detail1Info.getBackgroundImg())) {
                        Glide.with(getContext()).load(detail1Info.getBackgroundImg()).into(iv_bacg1);
                    } else {
                        iv_bacg1.setBackgroundResource(R.drawable.bacg9_1);
                    }

                    if (detail1Info.getLogoUrl() != null && !TextUtils.isEmpty(detail1Info.getLogoUrl())) {
                        iv_guoji.setVisibility(android.view.View.VISIBLE);
                        Glide.with(getContext())
                                .load(detail1Info.getLogoUrl())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.kt)
                                        .error(R.mipmap.kt)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(false))
                                .into(iv_guoji);
                    } else {
                        iv_guoji.setVisibility(android.view.View.GONE);
                    }
                    ll_stuty_plan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
                                com.mivovia.top.framework.client.utils.AppUtils.aiRecLog(1, "", detail1Info.getItemId(), "查看频道指引", mData.getSkeletonId(), 1);
                                com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(detail1Info.getRouteUrl(), getContext());
                            }
                        }
                    });

                    holder.setText(R.id.tv_title_right, "" + detail1Info.getTitle()).
                            setText(R.id.tv_conent_right, "" + detail1Info.getSubTitle())
                            .setTextColor(R.id.tv_title_right, Color.parseColor(detail1Info.getTitleColor())).
                            setTextColor(R.id.tv_conent_right, Color.parseColor(detail1Info.getSubTitleColor()));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击了一键登录
     *
     * @param view
     */
    private void onOneLoginClick(View view) {
        // Opens one-key login from the top activity that ActivityUtils reports, not from the
        // adapter's own context.
        if (AppUtils.isFastClick()) {
            AppUtils.goToOneLogin(getContext(), ActivityUtils.getTopActivity());
        }
    }

    /**
     * 点击了绑定
     *
     * @param view
     */
    private void onBindingClick(View view) {
        if (AppUtils.isFastClick()) {
            // Starts the activity from the adapter context. If that context is not an activity,
            // Android needs FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(getContext(), BindingActivity.class);
            getContext().startActivity(intent);
        }
    }

    /**
     * Routes to item 0 of the skeleton. The skeleton must have at least one item.
     */
    private void onFirstItemClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO mData, View v) {
        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
            reportAiRecLog(1, "", mData.getItemList().get(0).getItemId(), "查看金刚区", mData.getSkeletonId(), 1);
            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(mData.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    /**
     * Follows the skeleton's "show more" route and logs nothing.
     */
    private void onShowMoreClick4(FirstChildFragmentBean.DataDTO.SkeletonListDTO mData, View v) {
        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(mData.getShowMoreRouteUrl(), getContext());
        }
    }

    /**
     * Binds the review section from item 0 only. The section titles come from the skeleton itself.
     * The whole bind runs inside one try block, so an exception stops the rest of it and is only
     * printed.
     */
    private void setReviewSectionData(boolean allowEdit, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO mData) {
        try {
            holder.setText(R.id.tvTitle1, "" + mData.getTitle())
                    .setText(R.id.tvTitle2, "" + mData.getSubTitle());
            LinearLayout ll_wai = holder.getView(R.id.ll_wai);
            RelativeLayout rl_iv = holder.getView(R.id.rl_iv);
            TextView tv_write = holder.getView(R.id.tv_write);
            ImageView iv_logo = holder.getView(R.id.iv_logo);
            ImageView iv_tag = holder.getView(R.id.iv_tag);
            ImageView iv1 = holder.getView(R.id.iv1);
            ImageView iv3 = holder.getView(R.id.iv3);
            ImageView iv2 = holder.getView(R.id.iv2);

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList = mData.getItemList();
            if (itemList.size() > 0) {
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList> reviewList = itemList.get(0).getReviewList();

                Glide.with(getContext()).load(itemList.get(0).getLogoUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(iv_logo);


                // The footer tag is shown only when a footer URL is present, and it is hidden
                // otherwise so a reused view does not keep an old tag.
                if (!TextUtils.isEmpty(itemList.get(0).getFooterUrl())) {
                    iv_tag.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(itemList.get(0).getFooterUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                            .into(iv_tag);

                } else {
                    iv_tag.setVisibility(View.GONE);
                }

                // The whole outer block routes to the stage URL of item 0 and logs the goods id
                // with type 2.
                ll_wai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            AppUtils.aiRecLog(2, "", itemList.get(0).getGoodsId(), "查看最近面授", mData.getSkeletonId(), 1);
                            AppLinksUtil.getlinkport(itemList.get(0).getStageRouteUrl(), getContext());
                        }
                    }
                });

                holder.setText(R.id.tvTitle, "" + itemList.get(0).getProductName())
                        .setText(R.id.tvintro, "" + itemList.get(0).getIntro())
                        .setText(R.id.tvmark, "" + itemList.get(0).getMark())
                        .setText(R.id.tv_write, "" + itemList.get(0).getBtnText())
                        .setText(R.id.tv_reviewcount, "" + itemList.get(0).getReviewLabelText());

                ViewFlipper viewFlipper = holder.getView(R.id.viewflipper);
                // The holder may be reused for another row, so old review pages are cleared before
                // new ones are added. Otherwise pages from an earlier bind would pile up in the
                // flipper.
                viewFlipper.removeAllViews();
                for (int i = 0; i < reviewList.size(); i++) {
                    final String tag = reviewList.get(i).getReviewTitle();
                    final String context = reviewList.get(i).getReviewContent();
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_viewf_layout2, null);
                    TextView tv_title = rootView.findViewById(R.id.tv_reviewContent);
                    // Each page's tag holds its position in the review list, and child i is added
                    // at index i so both orders match.
                    rootView.setTag(i);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tag + "：" + context);
                    // Colours the review title plus the full-width colon after it. For a tag "AB"
                    // the text is "AB：" followed by the content, and the span covers 0 to 3.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 0, tag.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色
                    tv_title.setText(spannableStringBuilder);
                    // Copies the loop index into a final local so the click lambda can capture the
                    // index of this page.
                    final int finalJ = i;
                    rootView.setOnClickListener(
                            v -> {
                                onReviewItemClick(reviewList, finalJ, v);
                            }
                    );
                    viewFlipper.addView(rootView, i);
                }
                // Flipping is started only when there is something to flip to. With zero or one
                // page, any flipping left over from a reused holder is stopped.
                if (reviewList.size() > 1) {
                    viewFlipper.startFlipping();
                } else {
                    viewFlipper.stopFlipping();
                }

                // Avatars are shown only when item 0 asks for them. Otherwise the whole avatar
                // group is hidden.
                if (itemList.get(0).isReviewIconShow()) {
                    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList> reviewList2 = itemList.get(0).getReviewList();

                    // One or two reviews show that many avatars. Every other count takes the last
                    // branch, which reads entries 0, 1 and 2, so only the first three avatars are
                    // ever shown.
                    if (reviewList2.size() == 1) {
                        rl_iv.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.GONE);
                        iv3.setVisibility(View.GONE);
                        Glide.with(getContext()).load(reviewList2.get(0).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv1);
                    } else if (reviewList2.size() == 2) {
                        rl_iv.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.GONE);
                        Glide.with(getContext()).load(reviewList2.get(0).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv1);
                        Glide.with(getContext()).load(reviewList2.get(1).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv2);
                    } else {
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        rl_iv.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(reviewList2.get(0).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv1);
                        Glide.with(getContext()).load(reviewList2.get(1).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv2);
                        Glide.with(getContext()).load(reviewList2.get(2).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv3);
                    }
                } else {
                    rl_iv.setVisibility(View.GONE);
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                }
            }

            // This listener is set even when the item list is empty. It reads item 0 only when
            // clicked, and it routes to the button's own URL rather than the stage URL used by
            // ll_wai.
            tv_write.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(2, "", itemList.get(0).getGoodsId(), "查看最近面授", mData.getSkeletonId(), 1);
                        AppLinksUtil.getlinkport(itemList.get(0).getBtnTextRouteUrl(), getContext());
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes to item 1 of the skeleton, so it needs at least two items.
     */
    private void onSecondItemClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO mData, View view) {
        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
            reportAiRecLog(1, "", mData.getItemList().get(1).getItemId(), "查看金刚区", mData.getSkeletonId(), 1);
            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(mData.getItemList().get(1).getRouteUrl(), getContext());
        }
    }

    /**
     * The position is used directly as an index into the skeleton's item list, so the clicked
     * adapter's order must match that list.
     */
    private void onItemRouteClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO mData, BaseQuickAdapter adapter, View view, int position) {
        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(mData.getItemList().get(position).getRouteUrl(), getContext());
        }
    }

    /**
     * Binds one skeleton row: a gradient header, the first item's intro video or intro image, and
     * that item's goods as fixed slots, a nested list, or both. Any exception is caught at the
     * end, so a failure leaves the rest of the row unbound instead of crashing the list.
     */
    private void bindSkeletonItem2(boolean flag, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO skeleton) {
        try {
            // video, iv_vedioclose, collectText and isCollected are adapter fields, not per-holder
            // state. Each bind overwrites them, so they always refer to the row bound most
            // recently.
            video = holder.getView(R.id.video);

            RelativeLayout rl_goods = holder.getView(R.id.rl_goods);
            LinearLayout ll_item1 = holder.getView(R.id.ll_item1);
            LinearLayout ll_item2 = holder.getView(R.id.ll_item2);
            LinearLayout ll_item3 = holder.getView(R.id.ll_item3);
            //这是顶部控件
            LinearLayout ll_top = holder.getView(R.id.ll_top);
            if (!TextUtils.isEmpty(skeleton.getBackgroundColor())) {
                // The gradient fades from the server colour at the top to white at the bottom.
                // Color.parseColor throws on a malformed colour, and the catch below then ends
                // binding for this row.
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(skeleton.getBackgroundColor()), Color.parseColor("#FFFFFF")});
                float radius = ScreenUtil.dp2Px(6, getContext());
                // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left.
                // Only the two top corners are rounded, and the bottom stays square.
                float[] floats = new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f};
                drawable.setCornerRadii(floats);
                ll_top.setBackground(drawable);
            }
            ImageView iv_logol1 = holder.getView(R.id.iv_logol1);
            ImageView iv_footer1 = holder.getView(R.id.iv_footer1);
            ImageView iv_logol2 = holder.getView(R.id.iv_logol2);
            ImageView iv_footer2 = holder.getView(R.id.iv_footer2);
            ImageView iv_logol3 = holder.getView(R.id.iv_logol3);
            ImageView iv_footer3 = holder.getView(R.id.iv_footer3);
            RelativeLayout rl_video = holder.getView(R.id.rl_video);
            LinearLayout ll_shoucang = holder.getView(R.id.ll_shoucang);
            ImageView iv_intrologo = holder.getView(R.id.iv_intrologo);
            View viewnew = holder.getView(R.id.view);
            TextView tv_intrologo = holder.getView(R.id.tv_intrologo);
            iv_vedioclose = holder.getView(R.id.iv_close);
            TextView tv_ck = holder.getView(R.id.tv_ck);
            collectText = (TextView) holder.getView(R.id.tv_sc);
            TextView tv_foot = holder.getView(R.id.tv_foot);
            RecyclerView reGd = holder.getView(R.id.re_gd);
            holder.setText(R.id.tvTitle1, skeleton.getTitle() + "");
            // A null or malformed title colour makes parseColor throw. Binding then stops here,
            // before the lists or click handlers are set.
            holder.setTextColor(R.id.tvTitle1, Color.parseColor(skeleton.getTitleColor()));

            holder.setTextColor(R.id.tvTitle2, Color.parseColor(skeleton.getSubTitleColor()));
            holder.setText(R.id.tvTitle2, skeleton.getSubTitle() + "");

            holder.setText(R.id.tv_foot, skeleton.getShowMoreText() + "");

            holder.setText(R.id.tv_ck, "查看全部");
            // The header link and the footer link go to the same route. Only the third argument of
            // the log call (1 here, 2 in the footer) tells the two sources apart.
            tv_ck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(1, "", 1, "查看全部", skeleton.getSkeletonId(), 1);
                        String showMoreRouteUrl = skeleton.getShowMoreRouteUrl();
                        AppLinksUtil.getlinkport(showMoreRouteUrl, getContext());
                    }

                }
            });
            tv_foot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(1, "", 2, "查看全部", skeleton.getSkeletonId(), 1);
                        String showMoreRouteUrl = skeleton.getShowMoreRouteUrl();
                        AppLinksUtil.getlinkport(showMoreRouteUrl, getContext());
                    }

                }
            });

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList = skeleton.getItemList();
            // Only the first item is used, so a row with several items shows just the first. A
            // null list throws, and the catch ends binding.
            if (itemList.size() > 0) {
                //这是第一列
                FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item = itemList.get(0);
                // The string "0" selects the video layout, and any other value selects the static
                // intro image. equals is called on the getter's result, so a null position throws.
                if (item.getIntroLogoPosition().equals("0")) {
                    rl_video.setVisibility(View.VISIBLE);
                    ll_shoucang.setVisibility(View.VISIBLE);
                    iv_intrologo.setVisibility(View.GONE);
                    tv_intrologo.setVisibility(View.GONE);
                    viewnew.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.getIntroUrl())) {
                        video.setUrl(item.getIntroUrl());
                        playVideo(item.getIntroUrl());
                        // Each play starts muted. iv_vedioclose is reset to unselected to match,
                        // and selected means sound on.
                        video.start();
                        iv_vedioclose.setSelected(false);


                        // State 5 replays the clip in a loop, and state 2 forces volume back to
                        // zero. This keeps autoplay silent until the close button turns sound on.
                        video.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                            @Override
                            public void onPlayStateChanged(int playState) {
                                //监听VideoView状态
                                if (playState == 5) {
                                    video.replay(true);
                                } else if (playState == 2) {
                                    video.setVolume(0, 0);
                                }
                            }

                            @Override
                            public void onPlayerStateChanged(int playerState) {
                            }
                        });

                        // Liked items send 0 and unliked items send 1. isCollected is read at
                        // click time, not captured here, so it holds whatever the last bind
                        // stored.
                        collectText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppUtils.isFastClick()) {
                                    // A visitor who is not logged in is sent to the login flow,
                                    // and no collect request is made.
                                    boolean isAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);

                                    if (isAlreadyLogin) {
                                        // isCollected is assigned further down this method, after
                                        // the listener is attached. It still holds the right value
                                        // for clicks that come after binding.
                                        if (isCollected) {
                                            collectProduct(item.getGoodsId(), 0, item.getProductId());
                                        } else {
                                            collectProduct(item.getGoodsId(), 1, item.getProductId());
                                        }
                                    }else{
                                        AppUtils.goToOneLogin(getContext(), ActivityUtils.getTopActivity());
                                    }


                                }
                            }
                        });

                        video.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.aiRecLog(9, "", 0, "查看导读视频", skeleton.getSkeletonId(), 1);
                                String introRouteUrl = item.getIntroRouteUrl();
                                if (!TextUtils.isEmpty(introRouteUrl)) {
                                    AppLinksUtil.getlinkport(introRouteUrl, getContext());
                                }
                            }
                        });
                        // The handler flips the selected state and sets the volume to match. It
                        // reads the shared iv_vedioclose and video fields, not this holder's
                        // views, so it acts on the most recently bound row.
                        iv_vedioclose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (iv_vedioclose.isSelected()) {
                                    iv_vedioclose.setSelected(false);
                                    if (video != null) {
                                        video.setVolume(0, 0);
                                    }
                                } else {
                                    iv_vedioclose.setSelected(true);
                                    if (video != null) {
                                        video.setVolume(1, 1);
                                    }
                                }
                            }
                        });
                    }


                } else {
                    viewnew.setVisibility(View.VISIBLE);
                    rl_video.setVisibility(View.GONE);
                    ll_shoucang.setVisibility(View.GONE);
                    iv_intrologo.setVisibility(View.VISIBLE);
                    tv_intrologo.setVisibility(View.VISIBLE);
                    tv_intrologo.setText(item.getIntroLogoName() + "");
                    int width = item.getWidth();
                    int height = item.getHeight();
                    // Target width is the screen width minus 48dp of horizontal margin. Height
                    // keeps the server's aspect ratio. For example, on 1080px at density 3: 1080 -
                    // 144 = 936. A 750x300 image gives 300 * 936 / 750 = 374 after integer
                    // division.
                    int screenWidth = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2Px(48, getContext());
                    // A width of 0 throws ArithmeticException, and the catch ends binding for this
                    // row.
                    int linheight = height * screenWidth / width;
                    Glide.with(getContext())
                            .load(item.getIntroLogo()).override(screenWidth, linheight)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.top1)
                                    .error(R.mipmap.top1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .skipMemoryCache(false)
                            .into(iv_intrologo);


                    iv_intrologo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getIntroRouteUrl())) {
                                AppLinksUtil.getlinkport(item.getIntroRouteUrl(), getContext());
                            }
                        }
                    });
                }
                // The video-branch collect handler reads this value when clicked, so it must be
                // set on every bind, not only in that branch.
                isCollected = item.isLiked();
                holder.setText(R.id.tvintroText, item.getIntroText() + "");
                holder.setText(R.id.tv_sc, item.getBtnText() + "");
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> newsList = new ArrayList<>();
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList = item.getGoodsList();
                // Display type 1 shows up to three goods in fixed slots and puts the rest in reGd.
                // Any other type puts all goods in reGd.
                if (item.getDisplayType() == 1) {//大牌
                    if (goodsList != null && goodsList.size() > 0) {
                        rl_goods.setVisibility(View.VISIBLE);
                        // One good fills slot 1, two goods fill slots 1 and 2, and three or more
                        // fill all three. The three-or-more branch leaves reGd visibility to the
                        // size check below.
                        if (goodsList.size() == 1) {
                            reGd.setVisibility(View.GONE);
                            ll_item1.setVisibility(View.VISIBLE);
                            ll_item2.setVisibility(View.GONE);
                            ll_item3.setVisibility(View.GONE);
                            holder.setText(R.id.tv_count1, goodsList.get(0).getIntro() + "");
                            holder.setText(R.id.tv_productname1, goodsList.get(0).getProductName() + "");
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol1);
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getFooterUrl())
                                    .into(iv_footer1);

                        } else if (goodsList.size() == 2) {
                            reGd.setVisibility(View.GONE);
                            ll_item1.setVisibility(View.VISIBLE);
                            ll_item2.setVisibility(View.VISIBLE);
                            ll_item3.setVisibility(View.GONE);
                            holder.setText(R.id.tv_count1, goodsList.get(0).getIntro() + "");
                            holder.setText(R.id.tv_productname1, goodsList.get(0).getProductName() + "");
                            holder.setText(R.id.tv_count2, goodsList.get(1).getIntro() + "");
                            holder.setText(R.id.tv_productname2, goodsList.get(1).getProductName() + "");
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol1);
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getFooterUrl())
                                    .into(iv_footer1);
                            Glide.with(getContext())
                                    .load(goodsList.get(1).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol2);
                            Glide.with(getContext())
                                    .load(goodsList.get(1).getFooterUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv_footer2);
                        } else {
                            ll_item1.setVisibility(View.VISIBLE);
                            ll_item2.setVisibility(View.VISIBLE);
                            ll_item3.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_count1, goodsList.get(0).getIntro() + "");
                            holder.setText(R.id.tv_productname1, goodsList.get(0).getProductName() + "");
                            holder.setText(R.id.tv_count2, goodsList.get(1).getIntro() + "");
                            holder.setText(R.id.tv_productname2, goodsList.get(1).getProductName() + "");
                            holder.setText(R.id.tv_count3, goodsList.get(2).getIntro() + "");
                            holder.setText(R.id.tv_productname3, goodsList.get(2).getProductName() + "");
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol1);
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getFooterUrl())
                                    .into(iv_footer1);
                            Glide.with(getContext())
                                    .load(goodsList.get(1).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol2);
                            Glide.with(getContext())
                                    .load(goodsList.get(1).getFooterUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv_footer2);
                            Glide.with(getContext())
                                    .load(goodsList.get(2).getLogoUrl()).
                                    apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol3);
                            Glide.with(getContext())
                                    .load(goodsList.get(2).getFooterUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv_footer3);
                        }
                        // The slot listeners are attached whatever the list size. A slot with no
                        // good behind it is GONE, so its listener cannot fire. Each listener opens
                        // the route, or shows the toast when the route is empty.
                        ll_item1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppUtils.isFastClick()) {
                                    String routeUrl1 = goodsList.get(0).getRouteUrl();
                                    if (!TextUtils.isEmpty(routeUrl1)) {
                                        AppLinksUtil.getlinkport(routeUrl1, getContext());
                                    } else if (!TextUtils.isEmpty(goodsList.get(0).getToast())) {
                                        ToastUtils.showToast(goodsList.get(0).getToast());
                                    }
                                }
                            }
                        });
                        ll_item2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppUtils.isFastClick()) {
                                    String routeUrl1 = goodsList.get(1).getRouteUrl();
                                    if (!TextUtils.isEmpty(routeUrl1)) {
                                        AppLinksUtil.getlinkport(routeUrl1, getContext());
                                    } else if (!TextUtils.isEmpty(goodsList.get(1).getToast())) {
                                        ToastUtils.showToast(goodsList.get(1).getToast());
                                    }
                                }
                            }
                        });
                        ll_item3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppUtils.isFastClick()) {
                                    String routeUrl1 = goodsList.get(2).getRouteUrl();
                                    if (!TextUtils.isEmpty(routeUrl1)) {
                                        AppLinksUtil.getlinkport(routeUrl1, getContext());
                                    } else if (!TextUtils.isEmpty(goodsList.get(2).getToast())) {
                                        ToastUtils.showToast(goodsList.get(2).getToast());
                                    }
                                }
                            }
                        });

                        // Goods from index 3 onward go to the nested list, because indexes 0 to 2
                        // already sit in the fixed slots. With exactly 3 goods the nested list is
                        // hidden.
                        if (goodsList.size() > 3) {
                            reGd.setVisibility(View.VISIBLE);
                            newsList.clear();
                            for (int i = 0; i < goodsList.size(); i++) {
                                if (i > 2) {
                                    newsList.add(goodsList.get(i));
                                }
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            reGd.setLayoutManager(layoutManager);
                            // A new adapter and layout manager are created on every bind, so
                            // recycled holders never keep the previous row's goods.
                            Type22Adapter adapter = new Type22Adapter();
                            reGd.setAdapter(adapter);
                            adapter.setList(newsList);
                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                        // Type-1 rows send nested clicks to onGoodsItemClick, and
                                        // other rows send them to onProductItemClick.
                                        onGoodsItemClick(adapter, adapter1, view, position);
                                    }
                            );

                        } else {
                            reGd.setVisibility(View.GONE);
                        }

                    } else {
                        rl_goods.setVisibility(View.GONE);
                    }
                } else {//热销
                    // goodsList is not null-checked in this branch. A null list throws, and the
                    // catch ends binding. An empty list leaves reGd and the slots as the recycled
                    // holder had them.
                    if (goodsList.size() > 0) {
                        reGd.setVisibility(View.VISIBLE);
                        ll_item1.setVisibility(View.GONE);
                        ll_item2.setVisibility(View.GONE);
                        ll_item3.setVisibility(View.GONE);
                        newsList.clear();
                        for (int i = 0; i < goodsList.size(); i++) {
                            // This copies every good, unlike the type-1 branch, which skips the
                            // first three.
                            newsList.add(goodsList.get(i));
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        reGd.setLayoutManager(layoutManager);
                        Type22Adapter adapter = new Type22Adapter();
                        reGd.setAdapter(adapter);
                        adapter.setList(newsList);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                                    onProductItemClick(adapter, adapter1, view, position);
                                }
                        );

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        // The view type is the row's layoutType, so the cases follow the registrations in the
        // constructor; a type without a binder here keeps its layout unbound.
        switch (helper.getItemViewType()) {
            case 2:
                bindIconGrid(helper, item);
                break;
            case 3:
                bindPagerSection(item.isShowMore(), helper, item);
                break;
            case 4:
                bindLoginStatus(item.isShowMore(), helper, item);
                break;
            case 5:
                bindSkeletonItem(item.isShowMore(), helper, item);
                break;
            case 6:
                bindType6Content(item.isShowMore(), helper, item);
                break;
            case 7:
                bindLiveSection(item.isShowMore(), helper, item);
                break;
            case 8:
                bindHorizontalHeader(item.isShowMore(), helper, item);
                break;
            case 9:
                bindGridList(item.isShowMore(), helper, item);
                break;
            case 10:
                bindWelfareSection(helper, item);
                break;
            case 11:
                bindContentSection(item.isShowMore(), helper, item);
                break;
            case 12:
                bindHeaderWithMore(item.isShowMore(), helper, item);
                break;
            case 13:
                bindLiveSection3(item.isShowMore(), helper, item);
                break;
            case 18:
                bindContent18Item(item.isShowMore(), helper, item);
                break;
            case 19:
                bindTabbedPager(item.isShowMore(), helper, item);
                break;
            case 20:
                setType20Data(item.isShowMore(), helper, item);
                break;
            case 21:
                bindSentenceAndArticles(item.isShowMore(), helper, item);
                break;
            case 22:
                bindSkeletonItem2(item.isShowMore(), helper, item);
                break;
            case 23:
                bindTagBannerItem(item.isShowMore(), helper, item);
                break;
            case 31:
                bindClassStageSection(item.isShowMore(), helper, item);
                break;
            case 32:
                bindLiveSection2(item.isShowMore(), helper, item);
                break;
            case 33:
                bindVideoSection(item.isShowMore(), helper, item);
                break;
            case 35:
                bindLiveSection4(item.isShowMore(), helper, item);
                break;
            case 36:
                setReviewSectionData(item.isShowMore(), helper, item);
                break;
            case 46:
                setType46Data(item.isShowMore(), helper, item);
                break;
        }
    }

    private void showMore(String showMoreText, String linkUrl, TextView showMoreTv, int productId, int skeletonId) {
        bindShowMoreLink(showMoreText, linkUrl, showMoreTv, productId, skeletonId);
    }

    private void bindShowMore(String showMoreText, String linkUrl, TextView showMoreTv, int productId, int skeletonId) {
        bindShowMoreLink(showMoreText, linkUrl, showMoreTv, productId, skeletonId);
    }

    private void reportItemClick(int actionId, String commonId, int itemId, String mark, int skeletonId, int source) {
        reportAiRecLog(actionId, commonId, itemId, mark, skeletonId, source);
    }

    // A pager built for count pages starts on its first page with the first dot lit, so the
    // remembered page goes back to 0 (a page left from an earlier row may not exist here).
    private void setPageCount(int count) {
        scrollOffset = 0;
    }

    private void onCourseDetailClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, Type5ContentAdapter type5ContentAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            // The tab's list, not the whole item list, is what the row shows.
            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO course = type5ContentAdapter.getData().get(position);
            AppUtils.aiRecLog(2, "", course.getGoodsId(), "查看课程详情", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(course.getRouteUrl(), getContext());
        }
    }

    /**
     * Selects tab index of a type-5 row: its title turns blue and bold with the second icon, the
     * other titles grey and normal with the first icon, and the footer link and the course list
     * follow that tab. icons holds the visible tabs' icons in order.
     */
    private void selectType5Tab(int index, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, BaseViewHolder holder, Type5ContentAdapter contentAdapter, Map tabDataMap, ImageView... icons) {
        int[][] art = {{R.mipmap.xin1, R.mipmap.xin2}, {R.mipmap.wei1, R.mipmap.wei2}, {R.mipmap.she1, R.mipmap.she2}, {R.mipmap.qian1, R.mipmap.qian2}, {R.mipmap.zhuo1, R.mipmap.zhuo2}};
        int[] titles = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean tab = item.getTabList().get(index);
        bindShowMoreLink(tab.getShowMoreText(), tab.getShowMoreRouteUrl(), tvMore, tab.getProductId(), item.getSkeletonId());
        for (int i = 0; i < titles.length; i++) {
            holder.setTextColor(titles[i], Color.parseColor(i == index ? "#1B6FDB" : "#333333"));
            if (i == index) {
                holder.setTextBold(titles[i]);
            } else {
                holder.setTextNormal(titles[i]);
            }
        }
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(art[i][i == index ? 1 : 0]);
        }
        contentAdapter.setList((Collection) tabDataMap.get(tab.getTabId()));
        contentAdapter.notifyDataSetChanged();
    }

    private void bindTabContent(BaseViewHolder holder, ImageView iv1, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        selectType5Tab(0, item, tvMore, holder, contentAdapter, tabDataMap, iv1);
    }

    private void bindTabContentWithIcons(BaseViewHolder holder, ImageView iv1, ImageView iv2, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        selectType5Tab(0, item, tvMore, holder, contentAdapter, tabDataMap, iv1, iv2);
    }

    private void bindTabTwoHeader(BaseViewHolder holder, ImageView iv1, ImageView iv2, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        selectType5Tab(1, item, tvMore, holder, contentAdapter, tabDataMap, iv1, iv2);
    }

    private void bindTabOneHeader(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, BaseViewHolder holder, ImageView iv1, ImageView iv2, ImageView iv3, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        selectType5Tab(0, item, tvMore, holder, contentAdapter, tabDataMap, iv1, iv2, iv3);
    }

    private void bindTabTwoContent(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, BaseViewHolder holder, ImageView iv1, ImageView iv2, ImageView iv3, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        selectType5Tab(1, item, tvMore, holder, contentAdapter, tabDataMap, iv1, iv2, iv3);
    }

    private void selectTabThree(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, BaseViewHolder holder, ImageView iv1, ImageView iv2, ImageView iv3, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        selectType5Tab(2, item, tvMore, holder, contentAdapter, tabDataMap, iv1, iv2, iv3);
    }

    private void bindTabHeader(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, BaseViewHolder holder, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        onSecondTabClick(item, tvMore, holder, iv1, iv2, iv3, iv4, contentAdapter, tabDataMap, v);
    }

    private void selectTabTwo(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, BaseViewHolder holder, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        bindTabContent(item, tvMore, holder, iv1, iv2, iv3, iv4, contentAdapter, tabDataMap, v);
    }

    static void bindContentItem(FirstFragmentChildMultipleItemQuickAdapter adapter, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, BaseViewHolder holder, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        adapter.selectType5Tab(0, item, tvMore, holder, contentAdapter, tabDataMap, iv1, iv2, iv3, iv4);
    }

    static void bindSkeletonContent(FirstFragmentChildMultipleItemQuickAdapter adapter, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvMore, BaseViewHolder holder, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, Type5ContentAdapter contentAdapter, Map tabDataMap, View v) {
        adapter.selectTabOne(item, tvMore, holder, iv1, iv2, iv3, iv4, iv5, contentAdapter, tabDataMap, v);
    }

    static void bindPagerItem(FirstFragmentChildMultipleItemQuickAdapter adapter, Map tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, TextView tv1, TextView tv2, View v) {
        adapter.bindFirstTab(tracks, item, vp, tv1, tv2, v);
    }

    private void onAdBannerClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        handleActivityMoreClick(item, v);
    }

    private void onLoginClick(View v) {
        onOneLoginClick(v);
    }

    private void bindSimpleCard(BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        bindLoggedInCard(holder, item);
    }

    private void onGridItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, BaseQuickAdapter adapter, View view, int position) {
        onHorizontalCourseServiceItemClick(item, adapter, view, position);
    }

    private void onGridItemClick(Type9Adapter type9Adapter, BaseQuickAdapter adapter, View view, int position) {
        onType9ItemClick(type9Adapter, adapter, view, position);
    }

    private void onSecondTabTitleClick(Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, TextView tv1, TextView tv2, View v) {
        bindSecondTab(tracks, item, vp, tv1, tv2, v);
    }

    private void onSingleTabTitleClick(Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, View v) {
        showFirstTabPage(tracks, item, vp, v);
    }

    private void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onVideoItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, BaseQuickAdapter adapter, View view, int position) {
        onItemRouteClick2(item, adapter, view, position);
    }

    // The icon-grid cells of the rows with 1 to 8 entries; each opens the entry at its index.
    private void onVideoMoreClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        openShowMoreRoute(item, v);
    }

    private void openInterestSettings(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onSetPreferenceClick(item, v);
    }

    private void onBannerImageClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onShowMoreClick4(item, v);
    }

    private void onBannerMoreClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onShowMoreClick3(item, v);
    }

    private void onSingleItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onFirstEntryClick(item, v);
    }

    private void onFirstTwoItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onKingKongAreaClick(item, v);
    }

    private void onItem1Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onSecondEntryClick(item, v);
    }

    private void onItem2Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onThirdEntryClick(item, v);
    }

    private void onThirdItemClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onKingKongItem2Click(item, v);
    }

    private void onFourthItemClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onFourthEntryClick(item, v);
    }

    private void onFirstItemClick3(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onKingKongAreaItemClick(item, v);
    }

    private void onItemOneClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onKingKongItem1Click(item, v);
    }

    private void onItemTwoClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onItemIndex2Click(item, v);
    }

    private void onItemThreeClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        handleItem3Click(item, v);
    }

    private void onFirstItemClick4(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        handleFirstItemClick(item, v);
    }

    private void onSecondItemClick3(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onItemIndex1Click(item, v);
    }

    private void onThirdItemClick3(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onThirdEntryClick(item, v);
    }

    private void onItemThreeClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onFourthEntryClick(item, v);
    }

    private void onItemFourClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onItemFourClick(item, v);
    }

    private void handleItemFiveClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onSixthEntryClick(item, v);
    }

    private void handleItem1Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onFirstEntryClick(item, v);
    }

    private void onFirstItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onFirstEntryClick(item, v);
    }

    private void onSecondItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onSecondEntryClick(item, v);
    }

    private void onThirdItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onThirdEntryClick(item, v);
    }

    private void onFourthItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onFourthEntryClick(item, v);
    }

    private void onItemClick21(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onItemFourClick(item, v);
    }

    private void onItemClick22(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onItemFiveClick(item, v);
    }

    private void onItemClick23(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onItemSixClick(item, v);
    }

    private void onItemClick24(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        onItemSevenClick(item, v);
    }
}

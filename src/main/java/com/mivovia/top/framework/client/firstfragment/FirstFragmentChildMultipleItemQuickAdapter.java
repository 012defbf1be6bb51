package com.mivovia.top.framework.client.firstfragment;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.view.MyTopLoadingDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.allcourse.AllCourseCetaAdapter;
import com.mivovia.top.framework.client.allcourse.AllCourseConterAdapter1;
import com.mivovia.top.framework.client.allcourse.AllCourseFilterAdapter;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZSStageChildMultipleItemQuickAdapter;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZSXTAdapter;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZYClassTabAdapter;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZYStagesTabAdapter;
import com.mivovia.top.framework.client.kongzhong.CategoryAdapter;
import com.mivovia.top.framework.client.kongzhong.TabAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds each skeleton entry to its own row layout. The row layout is picked by the entry's layout
 * type and registered in the constructor, so the set of layouts depends on the data list passed
 * in.
 */
public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {

    KongZhongPindaoAdapter liveAdapter;
    TabAdapter tabAdapter;
    CategoryAdapter categoryAdapter;
    RecyclerView firstRecyclerView, secondRecyclerView;
    RecyclerView categoryRecyclerView;
    PullToRefreshRecyclerView liveRecycler;
    boolean isCollected;
    LinearLayout headerLayout;
    LinearLayout footerLayout;
    private boolean hasTabList;
    MyTopLoadingDialog loadingDialog;
    Timer countDownTimer;
    private int currentPage;
    private int scrollTargetPosition;
    private int tabIndex;
    private LinearLayout indicatorLayout;
    private Uri imageUri;
    public ImageView iv_vedioclose;
    private File imageFile;
    private ZYClassTabAdapter classTabAdapter;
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
    TextView collectText;
    private int selectedIndex;
    public ZSStageChildMultipleItemQuickAdapter zsStageChildMultipleItemQuickAdapter;
    private int scrollOffset = 0;

    List<SpaceIndexBean.DataBean.TopListBean> topList = new ArrayList<>();
    List<SpaceIndexBean.DataBean.TabListBean> tabList = new ArrayList<>();
    List<SpaceIndexBean.DataBean.CategoryListBean> categoryList = new ArrayList<>();
    List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList = new ArrayList<>();

    int topId = 0;
    int tabId = 0;
    int pageNumber = 1;
    boolean isExpanded = false;
    boolean isLoading = false;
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

}

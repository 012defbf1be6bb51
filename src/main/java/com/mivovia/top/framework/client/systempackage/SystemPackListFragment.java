/*
 * Shows a list of package stages that arrive in the fragment arguments, with two alternative
 * filter bars: dynamically built category buttons when a category list is supplied, or fixed tabs
 * that split stages by publish status plus a sort toggle. Every filter rebuilds the single
 * displayedList in place and then calls refreshAdapter, which creates the adapter on first use and
 * only notifies it afterwards. getData partitions the stages, shows them all and schedules an
 * automatic scroll to the first stage whose publish status is 2, finishing with a second pass if
 * needed. onCreateView must read the arguments before initView runs, because initView chooses the
 * filter bar from them and ends by calling getData. Event bus handlers and the refresh callback
 * reload through getData, and scroll listeners show or hide an app-wide floating video window.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.ShuaXin;
import com.easefun.torlevo.livecloudclass.modules.data.ZBRefreshEvent;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.SystemPackageIndexBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemPackListFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        View.OnClickListener {
    LinearLayout topSelectLayout;
    TextView allTab, listedTab, unlistedTab, sortTab;
    PullToRefreshRecyclerView packageRecyclerView;
    LinearLayout emptyLayout;
    TextView titleView;
    /**
     * This one list instance is handed to the adapter and is only changed in place with clear,
     * addAll or reverse, so the adapter sees every change after notifyDataSetChanged; assigning a
     * new list here would leave the adapter showing the old one.
     */
    List<SystemPackageIndexBean.DataBean.StageListBean> displayedList = new ArrayList<>();
    /**
     * Filled by getData: stages with publish status 1 go to unlistedList and every other status
     * goes here.
     */
    List<SystemPackageIndexBean.DataBean.StageListBean> listedList = new ArrayList<>();
    List<SystemPackageIndexBean.DataBean.StageListBean> unlistedList = new ArrayList<>();
    private SystemListAdapter adapter;
    /**
     * Read from the "list" argument; getData calls size() on it without a null check, so the
     * argument has to be present.
     */
    private List<SystemPackageIndexBean.DataBean.StageListBean> stageList;
    /**
     * May be null or empty, in which case the category bar stays hidden and category filtering
     * yields an empty list.
     */
    private List<SystemPackageIndexBean.DataBean.stageCategoryListBean> categoryList;
    private boolean showAllMenu;
    private RelativeLayout headLayout;
    private LinearLayout filterLayout;
    private View divider;
    private int productId;
    private SharedPreferences preferences;
    /**
     * Index in stageList of the first stage with publish status 2; stays 0 when there is none, so
     * the auto-scroll then targets the top.
     */
    private int firstOnSaleIndex = 0;
    /**
     * Cleared once the index is found so later getData calls keep the first match.
     */
    private boolean firstIndexPending = true;
    private int scrollTarget;
    private boolean pendingScroll;  // true 表示需要二次滚动

    private boolean dataLoaded = false;

    /**
     * Matches the tag on the "全部" button, so refreshList treats it as "no category filter".
     */
    private int selectedCategoryId = -1;  // -1 表示"全部"
    private HorizontalScrollView categoryScrollView;
    private LinearLayout categoryButtonsLayout;

    /**
     * Rebuilds displayedList from stageList for selectedCategoryId. Example: with category 5
     * selected and stage categories [5, 3, 5], items 0 and 2 are kept. It then switches between
     * the list and the empty view and hands off to refreshAdapter.
     */
    private void refreshList() {
        displayedList.clear();
        if (selectedCategoryId == -1) {
            // 全部：显示所有套餐
            displayedList.addAll(stageList);
        } else {
            // 按分类筛选，无分类数据时列表保持为空
            if (categoryList != null && categoryList.size() > 0) {
                // Walks stageList in its current order, so a reversal made by the sort tab carries
                // over into the filtered result.
                for (int i = 0; i < stageList.size(); i++) {
                    SystemPackageIndexBean.DataBean.StageListBean bean = stageList.get(i);
                    if (bean.getCategoryId() == selectedCategoryId) {
                        displayedList.add(bean);
                    }
                }
            }
        }
        // 更新UI
        if (displayedList.size() > 0) {
            packageRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            packageRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        refreshAdapter();
    }

    /**
     * Creates the adapter only on the first call, bound to displayedList and the activity; every
     * later call just notifies it. Both branches then end whichever pull-to-refresh or load-more
     * state is active, so the view never stays stuck in a loading state.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new SystemListAdapter(displayedList, LayoutInflater.from(getContext()),
                                            getActivity());
            packageRecyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new SystemListAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // The click is handled only when AppUtils.isFastClick() returns true;
                    // otherwise it is ignored.
                    if (!AppUtils.isFastClick()) {
                        return;
                    }
                    // The position indexes displayedList, which must mirror what the adapter
                    // shows. A non-empty route URL takes priority; otherwise the alert text is
                    // shown as a toast, and when both are empty nothing happens.
                    if (!TextUtils.isEmpty(displayedList.get(position).getRouteUrl())) {
                        AppLinksUtil.getlinkport(
                                displayedList.get(position).getRouteUrl(), getContext());
                    } else {
                        if (!TextUtils.isEmpty(displayedList.get(position).getAlertContent())) {
                            // Exceptions from the toast are printed instead of escaping the click
                            // handler.
                            try {
                                CustomToast.show(displayedList.get(position).getAlertContent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            if (packageRecyclerView != null) {
                if (packageRecyclerView.isLoading()) {
                    packageRecyclerView.loadMoreComplete();
                } else if (packageRecyclerView.isRefreshing()) {
                    packageRecyclerView.refreshComplete();
                }
            }
        } else {
            adapter.notifyDataSetChanged();
            if (packageRecyclerView != null) {
                if (packageRecyclerView.isLoading()) {
                    packageRecyclerView.loadMoreComplete();
                } else if (packageRecyclerView.isRefreshing()) {
                    packageRecyclerView.refreshComplete();
                }
            }
        }
    }


    /**
     * Resets the status tabs to "all", sorts each stage into listedList or unlistedList, remembers
     * the first status-2 index and shows the full stageList. It runs from initView, the refresh
     * callback and three event handlers, and it needs packageRecyclerView and the tabs already
     * bound.
     */
    private void getData() {
        allTab.setSelected(true);
        unlistedTab.setSelected(false);
        listedTab.setSelected(false);

        if (stageList.size() > 0) {
            packageRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            for (int i = 0; i < stageList.size(); i++) {
                if (stageList.get(i).getPublishStatus() == 1) {
                    unlistedList.add(stageList.get(i));
                } else {
                    listedList.add(stageList.get(i));
                }
                // Example: statuses [1, 1, 2, 2] set firstOnSaleIndex to 2 on the first pass, and
                // later items are skipped.
                if(firstIndexPending && stageList.get(i).getPublishStatus() == 2){
                    firstOnSaleIndex = i;
                    firstIndexPending = false;
                }
            }
            displayedList.clear();
            displayedList.addAll(stageList);
            refreshAdapter();
        }
        else{
            // The empty view replaces the list, but the delayed scroll below is still scheduled.
            displayedList.clear();
            packageRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // 使用 Handler 延迟滚动，确保布局完成
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToPosition(packageRecyclerView, firstOnSaleIndex);
            }
        }, 800);

        // 监听滚动状态，当滚动停止时执行二次滚动
        packageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    // 再次执行滚动，确保目标项对齐到第一个位置
                    scrollToPosition(packageRecyclerView, firstOnSaleIndex);
                }
            }
        });
    }

    /**
     * Rebuilds the category bar from scratch: a pre-selected "全部" button tagged -1, then one
     * button per category tagged with its Integer category id and set 20dp from the previous one.
     * Every button reports to this fragment's onClick, which recognises them by their parent
     * layout.
     */
    private void buildCategoryButtons() {
        categoryButtonsLayout.removeAllViews();
        // 1. 添加"全部"按钮（默认选中）
        TextView allBtn = new TextView(getContext());
        allBtn.setText("全部");
        allBtn.setTextSize(12);
        allBtn.setGravity(Gravity.CENTER);
        allBtn.setPadding(dpToPx(10), dpToPx(2), dpToPx(10), dpToPx(2));
        // The color-state list and background selector make setSelected switch each button's look,
        // which updateCategoryButtonStates relies on.
        allBtn.setTextColor(getResources().getColorStateList(R.drawable.selectortabtext));
        allBtn.setBackground(getResources().getDrawable(R.drawable.selectortab)); // 需要状态选择器
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        allBtn.setLayoutParams(lp);
        allBtn.setTag(-1);
        allBtn.setOnClickListener(this);
        allBtn.setSelected(true);
        categoryButtonsLayout.addView(allBtn);

        // 2. 添加分类按钮
        for (int i = 0; i < categoryList.size(); i++) {
            SystemPackageIndexBean.DataBean.stageCategoryListBean cat = categoryList.get(i);
            TextView btn = new TextView(getContext());
            btn.setText(cat.getCategoryName());
            btn.setTextSize(12);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(dpToPx(10), dpToPx(2), dpToPx(10), dpToPx(2));
            btn.setTextColor(getResources().getColorStateList(R.drawable.selectortabtext));
            btn.setBackground(getResources().getDrawable(R.drawable.selectortab));
            LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            btnLp.leftMargin = dpToPx(20);
            btn.setLayoutParams(btnLp);

            // 存放分类信息
            btn.setTag(cat.getCategoryId());
            btn.setOnClickListener(this);
            categoryButtonsLayout.addView(btn);
        }
    }


    /**
     * Scrolls so the item at position ends at the top, in one of three ways. Example with rows 3
     * to 8 visible: target 5 gives offset 2, and scrolling by the third child's top pulls it to
     * the top. Target 12 first brings the item into view with smoothScrollToPosition, then
     * pendingScroll makes the idle listener call this again, which now takes the middle branch.
     * Target 1 uses smoothScrollToPosition alone.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position) {
        int firstVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstVisible) {
            // 目标在可视区域之前，直接滚动
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisible) {
            // 目标已在可视区域，计算偏移并平滑滚动
            int offset = position - firstVisible;
            // Keeps getChildAt within the attached children.
            if (offset >= 0 && offset < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(offset).getTop());
            }
        } else {
            // 目标在可视区域之后，先滚动到目标位置
            recyclerView.smoothScrollToPosition(position);
            // 标记需要二次滚动，在滚动停止后执行
            scrollTarget = position;
            pendingScroll = true;
        }
    }


    /**
     * Binds the views, sets up the list, and calls getData last, because getData needs every view
     * found here. When categories exist, the category bar replaces the header and divider;
     * otherwise showAllMenu alone decides whether the header and divider are shown.
     */
    private void initView(View view) {
        headLayout = (RelativeLayout) view.findViewById(R.id.rl_head);
        divider = view.findViewById(R.id.view);

        categoryScrollView = view.findViewById(R.id.ll_category_filter);
        categoryButtonsLayout = view.findViewById(R.id.ll_category_buttons);
        if (categoryList != null && categoryList.size() > 0) {
            headLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            categoryScrollView.setVisibility(View.VISIBLE);
            buildCategoryButtons();
        } else {
            categoryScrollView.setVisibility(View.GONE);
            // 原有筛选区域显示逻辑
            if (showAllMenu) {
                headLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                headLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }

        packageRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nothing);
        allTab = view.findViewById(R.id.tv_all);
        listedTab = view.findViewById(R.id.tv_yishangjia);
        unlistedTab = view.findViewById(R.id.tv_weishangjia);
        sortTab = view.findViewById(R.id.tv_paixu);

        listedTab.setOnClickListener(this);
        unlistedTab.setOnClickListener(this);
        sortTab.setOnClickListener(this);
        allTab.setOnClickListener(this);

        // Inflated without a parent and not added anywhere by this code.
        topSelectLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.head_live_package, null)
                .findViewById(R.id.top_select_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        packageRecyclerView.setLayoutManager(layoutManager);
        // With pull-to-refresh and load-more disabled, onRecyclerViewRefresh and
        // onRecyclerViewLoadMore fire only if they are enabled again.
        packageRecyclerView.setPullRefreshEnabled(false);
        packageRecyclerView.setLoadMoreEnabled(false);
        packageRecyclerView.setRefreshAndLoadMoreListener(this);
        // Scrolling down (dy > 0) hides the floating window. Scrolling up or a zero delta shows it
        // only if it exists, is hidden and the app holds a video view, and the host's alertDialog
        // is null or not showing. The cast needs the fragment to be hosted by
        // SystemPackageListActivity.
        packageRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0 || dy == 0) {
                    if (FloatWindow.get() != null
                        && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        Dialog alertDialog =((SystemPackageListActivity) getActivity()).alertDialog;
                        if(alertDialog != null) {
                            if(!alertDialog.isShowing()) {
                                FloatWindow.get().show();
                            }
                        }else {
                            FloatWindow.get().show();
                        }
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Applies the same show rule when scrolling stops, so the window hidden during a
                // downward scroll comes back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null
                        && !FloatWindow.get().isShowing()
                        && MyApplication.getInstance().torlevoVideoView != null) {
                        Dialog alertDialog =((SystemPackageListActivity) getActivity()).alertDialog;
                        if(alertDialog != null){
                            if(!alertDialog.isShowing()){
                                FloatWindow.get().show();
                            }
                        }else {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });
        getData();

    }


    /**
     * Marks exactly the clicked child as selected and clears all the others, which repaints them
     * through the selectors.
     */
    private void updateCategoryButtonStates(View selectedView) {
        for (int i = 0; i < categoryButtonsLayout.getChildCount(); i++) {
            View child = categoryButtonsLayout.getChildAt(i);
            child.setSelected(child == selectedView);
        }
    }


    /**
     * Runs on the main thread; only message values 0, 13, 15 and 16 reload the list, and other
     * values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        if (event.getMessage() == 13 || event.getMessage() == 15 || event.getMessage() == 16
                || event.getMessage() == 0) {
            getData();
        }
    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    @Override
    public void onRecyclerViewLoadMore() {
    }

    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }


    /**
     * Category buttons are checked first: they are created in code without an id, so they cannot
     * be matched in the switch and are recognised by belonging to categoryButtonsLayout.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // 检查是否是动态添加的分类按钮（通过父容器判断）
        if (categoryButtonsLayout != null && categoryButtonsLayout.indexOfChild(v) >= 0) {
            // The tag is the Integer set in buildCategoryButtons, where -1 means "all".
            int catId = (int) v.getTag();
            selectedCategoryId = catId;
            // 更新按钮选中状态
            updateCategoryButtonStates(v);
            // 筛选列表
            refreshList();
            return;
        }

        // 下面处理原有的 R.id 点击事件
        switch (v.getId()) {
            // Each status tab copies its prepared list into displayedList, or shows the empty view
            // when that list has no items.
            case R.id.tv_all:
                allTab.setSelected(true);
                unlistedTab.setSelected(false);
                listedTab.setSelected(false);
                if (stageList.size() > 0) {
                    packageRecyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    displayedList.clear();
                    displayedList.addAll(stageList);
                    refreshAdapter();
                } else {
                    packageRecyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_yishangjia:
                allTab.setSelected(false);
                unlistedTab.setSelected(false);
                listedTab.setSelected(true);
                if (listedList.size() > 0) {
                    String flag = sortTab.getText().toString();
                    displayedList.clear();
                    displayedList.addAll(listedList);
                    refreshAdapter();
                    packageRecyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    packageRecyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_weishangjia:
                allTab.setSelected(false);
                unlistedTab.setSelected(true);
                listedTab.setSelected(false);
                if (unlistedList.size() > 0) {
                    packageRecyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    displayedList.clear();
                    displayedList.addAll(unlistedList);
                    refreshAdapter();
                } else {
                    packageRecyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Both branches reverse all four lists in place, so every tab keeps the same
            // direction. Only the label and icon differ. Example: [A, B, C] becomes [C, B, A], and
            // a second tap restores it.
            case R.id.tv_paixu:
                String txt = sortTab.getText().toString();
                if ("正序".equals(txt)) {
                    sortTab.setText("倒序");
                    Drawable paixu = getResources().getDrawable(R.mipmap.dx);
                    // setCompoundDrawables draws nothing unless bounds are set, so the icon's
                    // minimum size is applied first.
                    paixu.setBounds(0, 0, paixu.getMinimumWidth(), paixu.getMinimumHeight());
                    sortTab.setCompoundDrawables(paixu, null, null, null);
                    Collections.reverse(stageList);
                    Collections.reverse(displayedList);
                    Collections.reverse(listedList);
                    Collections.reverse(unlistedList);
                } else {
                    sortTab.setText("正序");
                    Drawable paixu = getResources().getDrawable(R.mipmap.zx);
                    paixu.setBounds(0, 0, paixu.getMinimumWidth(), paixu.getMinimumHeight());
                    sortTab.setCompoundDrawables(paixu, null, null, null);
                    Collections.reverse(stageList);
                    Collections.reverse(displayedList);
                    Collections.reverse(listedList);
                    Collections.reverse(unlistedList);
                }
                refreshAdapter();
                break;
            case R.id.tv_kefu:
                AppUtils.loginRongYun("", getActivity());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Bundle bundle = getArguments();
        // getArguments() must be non-null and is expected to hold productId, showAllMenu, list and
        // stageCategoryList.
        productId = bundle.getInt("productId");
        showAllMenu = bundle.getBoolean("showAllMenu");
        stageList = (List<SystemPackageIndexBean.DataBean.StageListBean>) bundle.getSerializable(
                "list");
        categoryList = (List<SystemPackageIndexBean.DataBean.stageCategoryListBean>) bundle.getSerializable(
                "stageCategoryList");
        preferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);

        new StringBuilder().append("stageCategoryList size: ").append(categoryList == null ? 0 : categoryList.size());
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                new StringBuilder().append("筛选按钮category[").append(i).append("] categoryId=").append(
                        categoryList.get(i).getCategoryId()).append(", categoryName=").append(
                        categoryList.get(i).getCategoryName());
            }
        }
        if (stageList != null && stageList.size() > 0) {
            for (int i = 0; i < stageList.size(); i++) {
                SystemPackageIndexBean.DataBean.StageListBean stage = stageList.get(i);
                List<SystemPackageIndexBean.DataBean.StageListBean.CategoryListBean> catList = stage.getCategoryList();
                new StringBuilder().append("stage[").append(i).append("] id=").append(
                        stage.getStageId()).append(", name=").append(stage.getStageName()).append(
                        ", categoryList=").append(catList == null ? "null" : "size=" + catList.size());
                if (catList != null && catList.size() > 0) {
                    for (int j = 0; j < catList.size(); j++) {
                        new StringBuilder().append("  category[").append(j).append("] categoryId=").append(
                                catList.get(j).getCategoryId()).append(", categoryName=").append(
                                catList.get(j).getCategoryName());
                    }
                }
            }
        }

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_syslist, container, false);
        // Must run after the arguments are read, since initView depends on categoryList,
        // showAllMenu and stageList.
        initView(inflate);
        return inflate;
    }

    /**
     * Reloads unconditionally for every ZBRefreshEvent, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent event) {
        getData();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: at density 2.75, 10dp
     * gives 27.5 + 0.5 = 28px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads through getData for every ShuaXin event, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin event) {
       getData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

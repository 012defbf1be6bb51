package com.mivovia.top.framework.client.firstfragment;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.bean.SpaceRefreshBean;
import com.mivovia.top.framework.client.bean.TopicClassInfoBean;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZSStageChildMultipleItemQuickAdapter;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZYStagesTabAdapter;
import com.mivovia.top.framework.client.kongzhong.CategoryAdapter;
import com.mivovia.top.framework.client.kongzhong.TabAdapter;
import com.mivovia.top.framework.client.settinguserinterest.SettingUserInterestActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    AppCompatActivity activity;
    LinearLayout footerLayout, emptyView;
    PullToRefreshRecyclerView liveRecycler;
    KongZhongPindaoAdapter liveAdapter;
    List<SpaceIndexBean.DataBean.TabListBean> tabList;
    TabAdapter tabAdapter;
    List<SpaceIndexBean.DataBean.CategoryListBean> categoryList;
    CategoryAdapter categoryAdapter;
    List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList;
    RecyclerView secondRecyclerView, categoryRecyclerView;
    int currentPage, topId, tabId;
    String categoryIds;

    private boolean hasTabList; // 是否有标签页

    private Uri imageUri;

    private int pageType;
    private RecyclerView classRecyclerView;
    private RecyclerView contentRecyclerView;
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> classList;
    private ZYStagesTabAdapter stagesTabAdapter;
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean> stageList;
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean> moduleList;
    public ZSStageChildMultipleItemQuickAdapter zsStageChildMultipleItemQuickAdapter;
    private int classId;
    private RoundedCornersImageView bannerImage;
    private RecyclerView recyclerView;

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
                        s.toString();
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
                                new StringBuilder().append(tabList.size()).append("");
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
                                            new StringBuilder().append("CategoryId:").append(outer.categoryIds);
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
                                liveProductList.addAll(liveProductsList);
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
                            new StringBuilder().append("s: ").append(s);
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

                                new StringBuilder().append("传入classId=").append(classId).append(", stageId=").append(stageId)
                                        .append(", stageList大小=").append(stageList.size());

                                boolean found = false;
                                int selectedPos = -1;

                                // The stage is chosen first by an exact stageId match, and only if
                                // none matches by the first stage flagged selected by the server;
                                // if neither exists, moduleList stays empty and no tab is chosen.
                                for (int position =0;position < stageList.size();position++ ) {
                                    new StringBuilder().append("第").append(position).append("个stage: stageId=")
                                            .append(stageList.get(position).getStageId())
                                            .append(", isSelected=").append(stageList.get(position).isIsSelected())
                                            .append(", moduleList大小=")
                                            .append(stageList.get(position).getModuleList() != null ? stageList.get(position).getModuleList().size() : 0);
                                    // 优先按传入的stageId匹配
                                    if (stageList.get(position).getStageId()==stageId) {
                                        found = true;
                                        selectedPos = position;
                                        stagesTabAdapter.setSelectPos(position);
                                        if (stageList.get(position).getModuleList()!=null)
                                            moduleList.addAll(stageList.get(position).getModuleList());
                                        new StringBuilder().append("按stageId匹配成功，moduleList大小=").append(moduleList.size());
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
                                            new StringBuilder().append("按isSelected匹配成功，moduleList大小=").append(moduleList.size());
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
                        new StringBuilder().append("error: ").append(errorMsg);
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
}

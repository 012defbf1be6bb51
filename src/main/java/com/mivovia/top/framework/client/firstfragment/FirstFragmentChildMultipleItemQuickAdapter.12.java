package com.mivovia.top.framework.client.firstfragment;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.bean.TopicClassListBean;
import com.mivovia.top.framework.client.kongzhong.CategoryAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.HorizontalRecyclerView;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {

    private Uri uri;
    private RecyclerView recyclerView;
    CategoryAdapter categoryAdapter;
    RecyclerView categoryRecyclerView;
    List<SpaceIndexBean.DataBean.CategoryListBean> categoryList;
    AppCompatActivity activity;
    String selectedCategoryIds;
    int topId;
    int tabId;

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
                new StringBuilder().append("CategoryId:").append(selectedCategoryIds);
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
}

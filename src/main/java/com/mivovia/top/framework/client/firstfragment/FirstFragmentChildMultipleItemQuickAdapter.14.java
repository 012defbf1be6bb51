package com.mivovia.top.framework.client.firstfragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.Item11Adapter;
import com.mivovia.top.framework.client.adapter.TextAdapter;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.homefragment.NewWelfareActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.HorizontalRecyclerView;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.torlevo.android.player.demo.bean.Constant;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    private Uri imageUri;
    String label;
    private int currentPosition;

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
    private void bindLiveSection(boolean shouldShowMore, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO data) {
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
            GradientDrawable no = (GradientDrawable) holder.findView(R.id.con_bg).getBackground();
            no.setColor(Color.parseColor(data.getBackgroundColor()));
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

}

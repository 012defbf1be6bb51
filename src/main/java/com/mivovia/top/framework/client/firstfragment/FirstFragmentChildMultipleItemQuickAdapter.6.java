package com.mivovia.top.framework.client.firstfragment;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.ZbPagerAdapter;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.HorizontalRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:一级fragment的adapter
 */
public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {

    private int pageType;
    /**
     * This is the index of the dot currently enabled, and it is updated in onPageSelected.
     */
    private int currentPage3;//记录当前页
    private String headerTitle;
    private Uri uri;
    String label;
    AppCompatActivity activity;

    private LinearLayout indicatorLayout;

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
            GradientDrawable bgshape = (GradientDrawable) picture_bg.getBackground();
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

                GradientDrawable gradientDrawableTv = (GradientDrawable) baseViewHolder.getView(R.id.tvRight).getBackground();
                GradientDrawable gradientDrawableTv2 = (GradientDrawable) baseViewHolder.getView(R.id.tv_top_livemore).getBackground();
                // Both pill backgrounds share the subtitle colour. A fixed default is used only
                // when that string is empty.
                if (!dtoList.getSubTitleColor().isEmpty()) {
                    gradientDrawableTv2.setColor(Color.parseColor(dtoList.getSubTitleColor()));
                    gradientDrawableTv.setColor(Color.parseColor(dtoList.getSubTitleColor()));
                } else {
                    gradientDrawableTv2.setColor(Color.parseColor("#ffcadcff"));
                    gradientDrawableTv.setColor(Color.parseColor("#ffcadcff"));
                }

                GradientDrawable gradientDrawableLL = (GradientDrawable) baseViewHolder.getView(R.id.ll).getBackground();
                if (!dtoList.getBackgroundColor().isEmpty()) {
                    gradientDrawableLL.setColor(Color.parseColor(dtoList.getBackgroundColor()));
                } else {
                    gradientDrawableLL.setColor(Color.parseColor("#ffeff4ff"));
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
                Map<String, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tabToListMap = new HashMap<>();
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

    private void onArticleClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, int i, View v) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, item.getItemList().get(0).getArticleList().get(0).getArticleId(), 0, "查看好文", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(0).getArticleList().get(i).getRouteUrl(), getContext());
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

}

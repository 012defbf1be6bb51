/*
 * Binds each goods entry of a course list into one row of the item_type51_content layout. Each row
 * gets a logo, a tag image, title, mark and intro text, a divider that is hidden on the last row,
 * and a nested horizontal list of tab labels. Tapping a label opens that tab's route URL through
 * AppLinksUtil. Any exception while binding is caught and printed, so a bad entry leaves its row
 * only partly bound instead of crashing the list.
 */
package com.mivovia.top.framework.client.allcourse;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：全课程类型标签列表
 */
public class AllCourseContentAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList, BaseViewHolder> {
    /**
     * Each row is inflated from the layout passed to the base adapter.
     */
    public AllCourseContentAdapter() {
        super(R.layout.item_type51_content);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, final FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList longTypeBean) {
        try {
            RoundedCornersImageView ivLogo = holder.getView(R.id.iv_logo);
            ImageView ivTag = holder.getView(R.id.iv_tag);
            // The tag is hidden only when the footer URL is an empty string; any other value,
            // including null, makes it visible and is passed to the tag loader.
            if (longTypeBean.getFooterUrl() != null && TextUtils.isEmpty(longTypeBean.getFooterUrl())) {
                ivTag.setVisibility(View.GONE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                AppUtils.LoadInterImageTag(getContext(), longTypeBean.getFooterUrl(), ivTag);
            }
            // With 5 items, position 4 hides the divider. Recycled rows need the visible branch
            // too, or a row that was once last would keep its divider hidden.
            if (holder.getPosition() == getData().size() - 1) {
                holder.getView(R.id.relin).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.relin).setVisibility(View.VISIBLE);
            }
            // The same image serves as placeholder and error fallback; results are cached on disk
            // but not in memory.
            Glide.with(this.getContext()).load(longTypeBean.getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true).into(ivLogo);
            holder.setText(R.id.tvTitle, longTypeBean.getProductName());
            holder.setText(R.id.tvmark, longTypeBean.getMark());
            holder.setText(R.id.tvintro, longTypeBean.getIntro());
            List<String> labels;
            RecyclerView labelView = holder.getView(R.id.lin_label);
            // The label list, layout manager and adapter are rebuilt on every bind, because a
            // recycled view may still hold another entry's labels.
            if (longTypeBean.getTabList() != null && longTypeBean.getTabList().size() > 0) {
                labelView.setVisibility(View.VISIBLE);
                labels = new ArrayList<>();
                labels.clear();
                for (int index = 0; index < longTypeBean.getTabList().size(); index++) {
                    labels.add(longTypeBean.getTabList().get(index).getTabName());
                }
                LinearLayoutManager labelLayoutManager = new LinearLayoutManager(getContext());
                labelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                labelView.setLayoutManager(labelLayoutManager);
                LabelAdapter labelAdapter = new LabelAdapter(labels);
                labelView.setAdapter(labelAdapter);
                // Labels are added in tabList order, so click index i reads the route of the same
                // tab.
                labelAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    String routeUrl = longTypeBean.getTabList().get(i).getRouteUrl();
                    AppLinksUtil.getlinkport(routeUrl, getContext());
                });
            } else {
                // INVISIBLE keeps its layout space, unlike GONE.
                labelView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

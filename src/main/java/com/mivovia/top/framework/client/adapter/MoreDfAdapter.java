/*
 * Binds each goods entry of a BaseQuickAdapter list into an item_rank_list row showing the title,
 * intro, mark, logo, an optional label image and a horizontal strip of tab labels. The intro is
 * split on its first "#" into a grey lead and a blue tail. The bottom spacer and the separator are
 * toggled by comparing the row position with the last index of getData(), so rows must be rebound
 * when the data size changes. Tapping a tab label hands that tab's route URL to AppLinksUtil.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreDfAdapter extends BaseQuickAdapter<ClassDetails.DataBean.ExampleInfo.ExampleGoodsList, BaseViewHolder> {


    public MoreDfAdapter() {
        super(R.layout.item_rank_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassDetails.DataBean.ExampleInfo.ExampleGoodsList item) {
        // Only the last row shows the bottom spacer and every other row hides it, so a recycled
        // row never keeps a stale spacer.
        if (holder.getPosition() == getData().size() - 1) {
            holder.getView(R.id.view_bottom).setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.view_bottom).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title, item.getProductName());
        // A null intro, or one without "#", is set as plain text. With one "#", for example
        // "Learn#More", the grey span covers 0 to 5 and the blue span covers 5 to 9 of the joined
        // "LearnMore".
        if (item.getIntro() != null && item.getIntro().contains("#")) {
            String[] parts = item.getIntro().split("#", -1);
            // Because the intro contains "#", the split always yields at least two elements, so
            // parts[1] exists.
            String greyPart = parts[0];
            // The negative limit keeps trailing empty strings, so an intro that ends in "#" (for
            // example "Learn#") still yields a second, empty element.
            String bluePart = parts[1];
            String joined = greyPart + bluePart;
            SpannableStringBuilder builder = new SpannableStringBuilder(joined);

            ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a span's start takes its colour,
            // while text inserted at its end does not.
            builder.setSpan(greySpan, 0, greyPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan, greyPart.length(), greyPart.length() + bluePart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_subtitle, builder);
        } else {
            holder.setText(R.id.tv_subtitle, item.getIntro());
        }
        holder.setText(R.id.tv_size, item.getMark());
        RoundedCornersImageView iv = holder.getView(R.id.iv);
        ImageView iv_Hot = holder.getView(R.id.iv_label);
        // skipMemoryCache(true) keeps logos out of the memory cache, so each bind loads the logo
        // again. The kt image is shown while loading and on failure.
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true)).into(iv);
        // With no footer URL the label view is cleared, so a recycled row does not keep the
        // previous item's label image.
        if (item.getFooterUrl() != null && !item.getFooterUrl().isEmpty()) {
            Glide.with(getContext()).load(item.getFooterUrl()).into(iv_Hot);
        } else {
            Glide.with(getContext()).clear(iv_Hot);
        }

        // The separator is the reverse of the bottom spacer: it is hidden on the last row and
        // shown on the others.
        if (holder.getPosition() == getData().size() - 1) {
            holder.getView(R.id.viewss).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.viewss).setVisibility(View.VISIBLE);
        }
        RecyclerView rv = holder.getView(R.id.lin_label);

        // A new layout manager and LabelAdapter are built on every bind. Tab names are copied in
        // tab-list order, so a click position indexes the same tab in onLabelClick.
        if (item.getTabList() != null && item.getTabList().size() > 0){
            rv.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < item.getTabList().size(); i++) {
                list.add(item.getTabList().get(i).getTabName());
            }
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(manager);
            LabelAdapter adapter = new LabelAdapter(list);
            rv.setAdapter(adapter);
            //监听adapter点击事件
            adapter.setOnItemClickListener((adapter1, view, position) -> onLabelClick(item, adapter1, view, position));
        }else {
            // INVISIBLE rather than GONE keeps the space the strip takes in the row layout.
            rv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * pos comes from the LabelAdapter built in convert, whose entries follow getTabList() one to
     * one, so it indexes the tab that was tapped.
     */
    private void onLabelClick(ClassDetails.DataBean.ExampleInfo.ExampleGoodsList item, BaseQuickAdapter adapter, View view, int pos) {
        String url = item.getTabList().get(pos).getRouteUrl();
        AppLinksUtil.getlinkport(url, getContext());

    }

}

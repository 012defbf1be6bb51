/*
 * Binds each goods entry to a row of the rank-list layout: its title, an intro that may be split
 * into two colours, a mark text, a logo, and a horizontal strip of labels. BaseQuickAdapter calls
 * convert once per bound row. A tap on a label goes to onLabelClick, which hands that tab's route
 * URL to AppLinksUtil.getlinkport.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.TopLivePackageBean.Data.GoodsInfo.GoodsList;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class TopPackageListAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {
    public TopPackageListAdapter() {
        super(R.layout.item_rank_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsList item) {
        helper.setText(R.id.tv_title, item.getProductName());
        // With a limit of -1, split keeps trailing empty strings, so an intro such as "Sale#"
        // still yields split[1] as "". Any text after a second '#' is not shown: "a#b#c" renders
        // as "ab".
        if (item.getIntro().contains("#")) {
            String[] split = item.getIntro().split("#", -1);
            String plainPart = split[0];
            String highlightPart = split[1];
            String fullText = split[0] + split[1];
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
            // For "Save #20%", the plain part "Save " gets the grey span over 0–5, and "20%" gets
            // the blue span over 5–8.
            stringBuilder.setSpan(foregroundColorSpan, 0, plainPart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(foregroundColorSpan1, plainPart.length(), (plainPart.length() + highlightPart.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_subtitle, stringBuilder);
        } else {
            helper.setText(R.id.tv_subtitle, item.getIntro());
        }
        helper.setText(R.id.tv_size, item.getMark());
        RoundedCornersImageView iv = helper.getView(R.id.iv);
        ImageView iv_label = helper.getView(R.id.iv_label);
        RequestOptions transform = new RequestOptions().centerCrop().transform(new GlideRoundTransform(getContext()));
        // Loading skips the memory cache, and one mipmap serves as both placeholder and error
        // image, so a failed or empty URL still shows a logo.
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt)
                .skipMemoryCache(true)).into(iv);
        ImageView iv_edit = helper.getView(R.id.iv_edit);
        iv_edit.setVisibility(View.GONE);
        RecyclerView lin_label = helper.getView(R.id.lin_label);
        // INVISIBLE rather than GONE keeps the label area's space when there are no tabs, so rows
        // stay the same height.
        if (item.getTabList() != null && item.getTabList().size() > 0) {
            lin_label.setVisibility(View.VISIBLE);
            List<String> labelList = new ArrayList<>();
            labelList.clear();
            for (int i = 0; i < item.getTabList().size(); i++) {
                labelList.add(item.getTabList().get(i).getTabName());
            }
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            lin_label.setLayoutManager(manager);
            // A new LabelAdapter is attached on every bind, so a recycled row never keeps the
            // previous item's labels.
            LabelAdapter labelAdapter = new LabelAdapter(labelList);
            lin_label.setAdapter(labelAdapter);
            // The lambda captures this row's item, so a tap is resolved against that item's own
            // tab list.
            labelAdapter.setOnItemClickListener((adapter, view, position) -> {
                onLabelClick(item, adapter, view, position);
            });
        } else {
            lin_label.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 标签点击
     */
    private void onLabelClick(GoodsList item, BaseQuickAdapter adapter, View view, int position) {
        // Position indexes getTabList directly, since labelList was filled from it in the same
        // order.
        AppLinksUtil.getlinkport(item.getTabList().get(position).getRouteUrl(), getContext());
    }
}

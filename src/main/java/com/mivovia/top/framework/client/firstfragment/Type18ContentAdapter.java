/*
 * Binds each tab item to an item_type18_child card using both the item and section-wide values
 * fixed at construction. convert sets the item's title and subtitle, colours the subtitle when a
 * colour string is given, sets the shared more-text, and wires its tap to log the click with
 * AppUtils.aiRecLog and open the section route.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

/**
 * One card per tab of a type-18 section, in the order of the section's tab names: the card title,
 * the section subtitle in its colour, and a "more" link that opens the section's route.
 */
public class Type18ContentAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {
    /**
     * Section-wide values shared by every card; title and skeletonId also go into the click log.
     */
    String title;
    String subTitle;
    String subTitleColor;
    String showMoreText;
    String showMoreRouteUrl;
    int skeletonId;

    public Type18ContentAdapter(String title, String subTitle, String subTitleColor, String showMoreText, String showMoreRouteUrl, int skeletonId) {
        super(R.layout.item_type18_child);
        this.title = title;
        this.subTitle = subTitle;
        this.subTitleColor = subTitleColor;
        this.showMoreText = showMoreText;
        this.showMoreRouteUrl = showMoreRouteUrl;
        this.skeletonId = skeletonId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvsub, item.getSubTitle());
        if (!TextUtils.isEmpty(subTitleColor)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse; the
            // empty check only skips null or empty values.
            helper.setTextColor(R.id.tvsub, Color.parseColor(subTitleColor));
        }
        helper.setText(R.id.tv_more, showMoreText);
        helper.getView(R.id.tv_more).setOnClickListener(v -> {
            // Logging and navigation run only when AppUtils.isFastClick() returns true.
            if (AppUtils.isFastClick()) {
                AppUtils.aiRecLog(1, "", item.getItemId(), title, skeletonId, 1);
                AppLinksUtil.getlinkport(showMoreRouteUrl, getContext());
            }
        });
    }
}

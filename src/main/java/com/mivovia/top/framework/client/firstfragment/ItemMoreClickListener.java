/*
 * Click handler that captures, once at construction, the adapter, one skeleton entry, a title
 * view, the row's view holder, four image views, a Type5ContentAdapter and a data map. On every
 * click it passes all of them, plus the clicked view, to the adapter's static bindContentItem
 * method. It keeps no state of its own beyond these final references.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.Map;

public final class ItemMoreClickListener implements View.OnClickListener {
    public final FirstFragmentChildMultipleItemQuickAdapter adapter;
    public final FirstChildFragmentBean.DataDTO.SkeletonListDTO skeleton;
    public final TextView titleView;
    public final BaseViewHolder holder;
    /**
     * The four image views are passed on in this fixed order. Because they share one type, a swap
     * would compile but bind the wrong view.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final Type5ContentAdapter contentAdapter;
    public final Map dataMap;

    public ItemMoreClickListener(
            FirstFragmentChildMultipleItemQuickAdapter adapter,
            FirstChildFragmentBean.DataDTO.SkeletonListDTO skeleton,
            TextView titleView,
            BaseViewHolder holder,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView fourthImage,
            Type5ContentAdapter contentAdapter,
            Map dataMap
    ) {
        this.adapter = adapter;
        this.skeleton = skeleton;
        this.titleView = titleView;
        this.holder = holder;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.contentAdapter = contentAdapter;
        this.dataMap = dataMap;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is appended as the last argument, after the ten captured values.
        FirstFragmentChildMultipleItemQuickAdapter.bindContentItem(
                adapter,
                skeleton,
                titleView,
                holder,
                firstImage,
                secondImage,
                thirdImage,
                fourthImage,
                contentAdapter,
                dataMap,
                v
        );
    }
}

/*
 * Click handler that stores, at construction, the adapter, one skeleton entry, a title view, the
 * row holder, five image views, a Type5ContentAdapter and a data map. On each click it forwards
 * them, with the clicked view, to the adapter's static bindSkeletonContent method. Unlike the
 * four-image ItemMoreClickListener, it carries a fifth image view and calls a different binding
 * method.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.Map;

public final class ItemTabClickListener implements View.OnClickListener {

    public final FirstFragmentChildMultipleItemQuickAdapter adapter;

    public final FirstChildFragmentBean.DataDTO.SkeletonListDTO skeleton;

    public final TextView titleView;

    public final BaseViewHolder holder;

    /**
     * These are five image views in a fixed order. Since they share one type, the compiler cannot
     * catch a mix-up between the constructor arguments and the call below.
     */
    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final Type5ContentAdapter contentAdapter;

    public final Map dataMap;

    public ItemTabClickListener(
            FirstFragmentChildMultipleItemQuickAdapter adapter,
            FirstChildFragmentBean.DataDTO.SkeletonListDTO skeleton,
            TextView titleView,
            BaseViewHolder holder,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView fourthImage,
            ImageView fifthImage,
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
        this.fifthImage = fifthImage;
        this.contentAdapter = contentAdapter;
        this.dataMap = dataMap;
    }

    @Override
    public final void onClick(View v) {
        // Passes twelve arguments: the eleven captured fields in constructor order, then the
        // clicked view.
        FirstFragmentChildMultipleItemQuickAdapter.bindSkeletonContent(
                adapter,
                skeleton,
                titleView,
                holder,
                firstImage,
                secondImage,
                thirdImage,
                fourthImage,
                fifthImage,
                contentAdapter,
                dataMap,
                v
        );
    }
}

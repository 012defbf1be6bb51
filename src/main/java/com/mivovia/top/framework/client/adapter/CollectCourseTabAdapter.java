/*
 * Renders filter names as tabs. The selected tab gets #1B6FDB text on shape_course_tab1, and every
 * other tab gets #888D98 text on shape_course_tab2.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.CollectBean;

public class CollectCourseTabAdapter extends BaseQuickAdapter<CollectBean.DataBean.FilterInfoBean.TypeListBean.FilterListBean, BaseViewHolder> {
    /**
     * Selected tab index, starting at the first tab; setSelectPos changes it and redraws every
     * tab.
     */
    private int selectedPos = 0;

    public CollectCourseTabAdapter() {
        super(R.layout.item_course_tab);
    }

    public void setSelectPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CollectBean.DataBean.FilterInfoBean.TypeListBean.FilterListBean filterListBean) {
        baseViewHolder.setText(R.id.tv_tab, filterListBean.getName());
        // Colour and background are both set on every bind, so a recycled tab never keeps the
        // selected look.
        boolean check = selectedPos == baseViewHolder.getPosition();
        baseViewHolder.setTextColor(R.id.tv_tab, Color.parseColor(check ? "#1B6FDB" : "#888D98"));
        baseViewHolder.setBackgroundResource(R.id.tv_tab, check ? R.drawable.shape_course_tab1 : R.drawable.shape_course_tab2);
    }
}

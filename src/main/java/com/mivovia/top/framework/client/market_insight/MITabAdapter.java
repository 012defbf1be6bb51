/*
 * Renders a horizontal row of stage filter tabs with BaseQuickAdapter, one item_mi_tab cell per
 * StageFilterListBean showing its short name. A single index is held as selected: that tab gets
 * the blue text and the shape_course_tab1 background, and every other tab gets grey text and
 * shape_course_tab2.
 */
package com.mivovia.top.framework.client.market_insight;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.StageFilterListBean;

public class MITabAdapter extends BaseQuickAdapter<StageFilterListBean, BaseViewHolder> {
    /**
     * Index of the highlighted tab; 0 highlights the first tab until setSelectPos is called.
     */
    private int selectedPos = 0;
    public MITabAdapter() {
        super(R.layout.item_mi_tab);
    }
    public void setSelectPos(int selectPos) {
        this.selectedPos = selectPos;
        // Redraws every cell, because both the old and the new selected tab must change style.
        notifyDataSetChanged();

    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, StageFilterListBean bean) {
        holder.setText(R.id.tv_tab,bean.getShortName());
        boolean isSelectPos = selectedPos == holder.getPosition();
        holder.setTextColor(R.id.tv_tab,Color.parseColor(isSelectPos ? "#1B6FDB" : "#888D98"));
        holder.setBackgroundResource(R.id.tv_tab,isSelectPos?R.drawable.shape_course_tab1:R.drawable.shape_course_tab2);
    }
}

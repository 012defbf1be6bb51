/*
 * Binds each tab's name and draws the tab at selectedPos as selected and every other tab as
 * unselected. setSelectPos moves the mark and rebinds the whole row.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;

/**
 * Tab row of the space goods page; the selected tab is blue on shape_course_tab1, the rest grey.
 */
public class TabAdapter extends BaseQuickAdapter<SpaceIndexBean.DataBean.TabListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is marked before setSelectPos is ever called.
     */
    private int selectedPos = 0;

    public TabAdapter() {
        super(R.layout.item_mi_tab);
    }

    public void setSelectPos(int selectPos) {
        this.selectedPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SpaceIndexBean.DataBean.TabListBean bean) {
        holder.setText(R.id.tv_tab, bean.getTabName());
        // Compares with the holder's own position. After setSelectPos(2), only the third tab gets
        // the selected colour and background.
        boolean isSelectPos = selectedPos == holder.getPosition();
        holder.setTextColor(R.id.tv_tab, Color.parseColor(isSelectPos ? "#1B6FDB" : "#888D98"));
        holder.setBackgroundResource(R.id.tv_tab, isSelectPos ? R.drawable.shape_course_tab1 : R.drawable.shape_course_tab2);
    }
}

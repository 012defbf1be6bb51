/*
 * Binds filter entries as text rows with an underline view, highlighting only the row whose
 * adapter position equals selectPos. setSelectPos changes that index and redraws every row, so
 * exactly one in-range row is styled as selected at a time.
 */
package com.mivovia.top.framework.client.allcourse;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

/**
 * 描述：全课程-分类
 */
public class AllCourseFilterAdapterXG extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean, BaseViewHolder> {
    public AllCourseFilterAdapterXG() {
        super(R.layout.item_allcourse_filter);
    }

    /**
     * Starts at 0; setSelectPos(2) and the redraw that follows make row 2 bold with v_line shown,
     * and return row 0 to normal text with v_line hidden.
     */
    private int selectPos = 0;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean o) {
        holder.setText(R.id.tv, o.getTabName() + "");
        boolean isSelect = selectPos == holder.getPosition();
        holder.setTextColor(R.id.tv, Color.parseColor(isSelect ? "#1B6FDB" : "#333333"));
        if (isSelect) {
            holder.setVisible(R.id.v_line, true);
            holder.setTextBold(R.id.tv);
        } else {
            holder.setTextNormal(R.id.tv);
            holder.setVisible(R.id.v_line, false);
        }
    }
}

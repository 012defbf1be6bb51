/*
 * Binds filter entries as text rows with an underline view, highlighting each entry whose
 * isCurrent flag is true with the highlight color, bold text and a visible v_line. Highlighting
 * follows the data, so several rows are highlighted at once if several are current. setSelectPos
 * stores an index and redraws all rows.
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
public class AllCourseFilterAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean, BaseViewHolder> {
    public AllCourseFilterAdapter() {
        super(R.layout.item_allcourse_filter);
    }

    private int selectPos = 0;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean o) {
        holder.setText(R.id.tv, o.getTabName() + "");
        // The selection comes from the item itself, not from selectPos or the row position.
        boolean isSelect = o.isCurrent();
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

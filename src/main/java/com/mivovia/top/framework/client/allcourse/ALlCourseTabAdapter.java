/*
 * Binds filter entries into a one-row label layout and highlights only the row whose adapter
 * position equals selectPos. Callers move the highlight through setSelectPos, which redraws every
 * row so the row that was selected before goes back to the plain style.
 */
package com.mivovia.top.framework.client.allcourse;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

public class ALlCourseTabAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; it starts at 0, so the first tab is highlighted before any
     * call to setSelectPos.
     */
    private int selectPos = 0;

    public ALlCourseTabAdapter() {
        super(R.layout.item_allcoursetab_layout);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean o) {
        // Appending "" turns a null tab name into the text null instead of passing null to
        // setText.
        holder.setText(R.id.tv_name, o.getTabName() + "");
        boolean isSelect = selectPos == holder.getPosition();
        holder.setTextColor(R.id.tv_name, Color.parseColor(isSelect ? "#1B6FDB" : "#666666"));
        // Both branches set the same bacg60 background, so selection shows only through text color
        // and weight.
        if (isSelect) {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.bacg60);
            holder.setTextBold(R.id.tv_name);
        } else {
            holder.setTextNormal(R.id.tv_name);
            holder.setBackgroundResource(R.id.tv_name, R.drawable.bacg60);
        }
    }
}

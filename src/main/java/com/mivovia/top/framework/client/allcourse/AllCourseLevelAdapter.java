/*
 * Binds proficiency level entries as text rows, highlighted from each entry's isCurrent flag: a
 * current entry gets the highlight color, bold text and the bacg_level_selected background.
 * setSelectPos stores an index and redraws every row, but the highlight still follows isCurrent.
 */
package com.mivovia.top.framework.client.allcourse;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

/**
 * 描述：熟练度
 */
public class AllCourseLevelAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean, BaseViewHolder> {
    public AllCourseLevelAdapter() {
        super(R.layout.item_allcourse_filter);
    }

    private int selectPos = 0;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean o) {
        holder.setText(R.id.tv, o.getTabName() + "");
        boolean isSelect = o.isCurrent();
        holder.setTextColor(R.id.tv, Color.parseColor(isSelect ? "#1B6FDB" : "#666666"));
        if (isSelect) {
            holder.setBackgroundResource(R.id.tv, R.drawable.bacg_level_selected);
            holder.setTextBold(R.id.tv);
        } else {
            holder.setTextNormal(R.id.tv);
            // Resource id 0 clears the background, so a recycled row that was selected does not
            // keep the selected drawable.
            holder.setBackgroundResource(R.id.tv, 0);
        }
    }
}

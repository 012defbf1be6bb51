/*
 * Shows rank names as tabs from item_rank_tab, styling the tab at selectedPos as selected. The
 * selected tab uses #1B6FDB text at 18sp on demo_bacg5, and the others use #666666 at 15sp on
 * bacg55.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RankTabBean;

public class RankTabAdapter extends BaseQuickAdapter<RankTabBean.DataDTO.RankListDTO, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab looks selected before setSelectPos is called.
     */
    private int selectedPos = 0;
    public RankTabAdapter() {
        super(R.layout.item_rank_tab);
    }

    public void setSelectPos(int pos){
        selectedPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankTabBean.DataDTO.RankListDTO rankListDTO) {
        // Colour, size and background are all set from this flag on every bind, so reused holders
        // never keep a stale selected style.
        boolean isSelected=selectedPos==holder.getPosition();
        holder.setText(R.id.tv,rankListDTO.getRankName());
        holder.setTextColor(R.id.tv, Color.parseColor(isSelected?"#1B6FDB":"#666666"));
        TextView tv = holder.getView(R.id.tv);
        tv.setTextSize(isSelected?18:15);
        holder.setBackgroundResource(R.id.tv_bg,isSelected?R.drawable.demo_bacg5:R.drawable.bacg55);
    }
}

/*
 * Displays rank tabs; the row at selectPos gets the highlight colour, a larger size and a
 * different background. setSelectPos rebinds every row, so exactly one row or none looks selected.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RankTabBean;

public class TopstudyRankTabAdapter extends BaseQuickAdapter<RankTabBean.DataDTO.RankListDTO, BaseViewHolder> {
private int selectPos=0;

    public TopstudyRankTabAdapter(){
        super(R.layout.item_rank_topstudy_tab);
    }
    public void setSelectPos(int pos){
        this.selectPos=pos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankTabBean.DataDTO.RankListDTO newsInfoListDTO) {

        // Computed once and used for colour, size and background, so all three switch together.
        boolean isSelect =  selectPos== holder.getPosition();
        holder.setText(R.id.tv, newsInfoListDTO.getRankName());
        holder.setTextColor(R.id.tv, Color.parseColor(isSelect?"#ED4135":"#666666"));
        ((TextView)holder.getView(R.id.tv)).setTextSize(isSelect?18:15);
        // The background goes on the separate tv_bg view, not on the text view.
        holder.setBackgroundResource(R.id.tv_bg,isSelect? R.drawable.demo_bacg5:R.drawable.bacg55);
    }
}

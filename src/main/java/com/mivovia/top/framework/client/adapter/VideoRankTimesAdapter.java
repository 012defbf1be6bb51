/*
 * Lists show-time entries with a duration and marks the row at selectPos with a check image. Each
 * row has a divider, except the last row. setSelectPos redraws every row so that the mark moves.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.VideoRankTimeBean;

public class VideoRankTimesAdapter extends BaseQuickAdapter<VideoRankTimeBean.DataBean.DetailsListBean, BaseViewHolder> {
private int selectPos=0;

    public VideoRankTimesAdapter(){
        super(R.layout.item_rankvideo_tims);
    }
    public void setSelectPos(int pos){
        this.selectPos=pos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoRankTimeBean.DataBean.DetailsListBean newsInfoListDTO) {

        holder.setText(R.id.tv1, newsInfoListDTO.getShowTime());
        holder.setText(R.id.tv2, newsInfoListDTO.getDuration());

        // The divider hides only on the final row; with 3 items, position 2 hides it and positions
        // 0 and 1 show it.
        if (holder.getPosition() == getData().size()-1){
            holder.getView(R.id.viewline).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.viewline).setVisibility(View.VISIBLE);
        }
        // INVISIBLE instead of GONE keeps the image's space, so rows stay aligned whether marked
        // or not.
        if (selectPos == holder.getPosition()){
            holder.getView(R.id.img_select).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.img_select).setVisibility(View.INVISIBLE);
        }
    }
}

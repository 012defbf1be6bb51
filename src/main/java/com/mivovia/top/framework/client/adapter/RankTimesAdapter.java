/*
 * Shows time entries from item_rank_tims as show time and duration. A mark appears on the row at
 * selectedPos, and the last row has no divider line. setSelectPos moves the mark.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RankTimesBean;

public class RankTimesAdapter extends BaseQuickAdapter<RankTimesBean.DataDTO.DetailsListDTO, BaseViewHolder> {
    /**
     * Starts at 0, so the first row carries the mark at first. An out-of-range value marks no row.
     */
    private int selectedPos = 0;

    public RankTimesAdapter() {
        super(R.layout.item_rank_tims);
    }

    public void setSelectPos(int pos) {
        selectedPos = pos;
        // Rebinds every row, since the mark leaves one row and appears on another.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankTimesBean.DataDTO.DetailsListDTO detailsListDTO) {
        holder.setText(R.id.tv1, detailsListDTO.getShowTime());
        holder.setText(R.id.tv2, detailsListDTO.getDuration());
        // With 3 entries, only position 2 hides the divider line.
        if (holder.getPosition() == getData().size() - 1) {
            holder.getView(R.id.viewline).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.viewline).setVisibility(View.VISIBLE);
        }
        if (selectedPos == holder.getPosition()) {
            holder.getView(R.id.img_select).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space in the layout.
            holder.getView(R.id.img_select).setVisibility(View.INVISIBLE);
        }

    }
}

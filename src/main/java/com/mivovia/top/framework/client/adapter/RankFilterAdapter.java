/*
 * Shows filter entries from item_rank_tims as show time and duration, with a selection mark on the
 * row at selectedPos and no divider under the last row. setSelectPos moves the mark and rebinds
 * every row.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RankFilterListBean;

public class RankFilterAdapter extends BaseQuickAdapter<RankFilterListBean.DataBean.DetailsListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked until setSelectPos is called. A position outside the
     * list marks no row.
     */
    private int selectedPos = 0;


    public RankFilterAdapter() {
        super(R.layout.item_rank_tims);
    }

    public void setSelectPos(int pos) {
        selectedPos = pos;
        // A full rebind is needed because both the old and the new selected rows change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankFilterListBean.DataBean.DetailsListBean detailsListBean) {
        holder.setText(R.id.tv1, detailsListBean.getShowTime());
        holder.setText(R.id.tv2, detailsListBean.getDuration());
        // With 5 items, only position 4 equals size - 1 and hides its divider. Both branches set
        // visibility because holders are reused.
        if (holder.getPosition() == getData().size() - 1) {
            holder.getView(R.id.viewline).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.viewline).setVisibility(View.VISIBLE);
        }
        if (selectedPos == holder.getPosition()) {
            holder.getView(R.id.img_select).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space in the layout, unlike GONE.
            holder.getView(R.id.img_select).setVisibility(View.INVISIBLE);
        }

    }
}

/*
 * Renders filter options as rows that show a name and a mark. A check image marks the one selected
 * row, and the divider under the last row is hidden.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.CollectBean;

public class CollectCYFilterAdapter extends BaseQuickAdapter<CollectBean.DataBean.FilterInfoBean.TypeListBean.FilterListBean, BaseViewHolder> {

    /**
     * Index of the selected row; it starts at 0, so the first option begins selected.
     */
    private int selectedPos = 0;
    public CollectCYFilterAdapter() {
        super(R.layout.item_rank_tims);
    }

    public void setSelectPos(int selectedPos) {
        this.selectedPos = selectedPos;
        // A full refresh lets both the previously selected row and the newly selected row redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectBean.DataBean.FilterInfoBean.TypeListBean.FilterListBean item) {
        helper.setText(R.id.tv1, item.getName());
        helper.setText(R.id.tv2, item.getMark());
        // For a list of 4 items, only position 3 hides its divider; both branches set visibility,
        // so recycled rows stay correct.
        if (helper.getPosition() == getData().size() - 1) {
            helper.getView(R.id.viewline).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.viewline).setVisibility(View.VISIBLE);
        }
        if (selectedPos == helper.getPosition()) {
            helper.getView(R.id.img_select).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the space the check image takes in the layout.
            helper.getView(R.id.img_select).setVisibility(View.INVISIBLE);
        }
    }
}

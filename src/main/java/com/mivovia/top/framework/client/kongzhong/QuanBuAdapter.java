/*
 * Draws the top-level tab strip as a BaseQuickAdapter over TopListBean items. Exactly one
 * position, held in selectedPosition and starting at 0, is drawn selected with bold text, a
 * distinct color and the demo_bacg5 background; all others are plain on bacg55. setSelectPos moves
 * the selection and redraws every item.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;

public class QuanBuAdapter extends BaseQuickAdapter<SpaceIndexBean.DataBean.TopListBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public QuanBuAdapter() {
        super(R.layout.item_ketang_tab);
    }

    public void setSelectPos(int selectPos) {
        this.selectedPosition = selectPos;
        // Every item is rebound, so the previously selected tab loses its styling and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, SpaceIndexBean.DataBean.TopListBean item) {
        // Selection is decided from the holder's position at bind time, so styling only changes
        // when convert runs again, as it does after setSelectPos.
        boolean select = selectedPosition == helper.getPosition();
        helper.setText(R.id.tv, item.getTopName());
        helper.setTextColor(R.id.tv, Color.parseColor(select ? "#1B6FDB" : "#666666"));

        TextView textView = helper.getView(R.id.tv);
        if (select) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
        helper.setBackgroundResource(R.id.tv_bg, select ? R.drawable.demo_bacg5 : R.drawable.bacg55);
    }
}

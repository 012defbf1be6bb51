/*
 * Renders stage filter options for a dialog list, one text label per item, using the item layout.
 * Each row's color and weight follow that item's own selected flag: blue and bold when it is set,
 * grey and normal when it is not.
 */
package com.mivovia.top.framework.client.invitement;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.InviteStageBean;

public class InviteStageDialogAdapter extends BaseQuickAdapter<InviteStageBean.DataBean.InviteStageFilterListBean, BaseViewHolder> {

    private int selectedPos = 0;

    public InviteStageDialogAdapter() {
        super(R.layout.item_invite_content);
    }

    /**
     * Stores the position and redraws every row, but each row's look still comes from its item's
     * isSelected flag.
     */
    public void setSelectPos(int position){
        this.selectedPos  = position ;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InviteStageBean.DataBean.InviteStageFilterListBean item) {
        helper.setText(R.id.tv,item.getShortName() + "");
        boolean selected = item.isSelected();
        helper.setTextColor(R.id.tv,Color.parseColor(selected ? "#1B6FDB":"#666666"));
        if (selected) {
            helper.setTextBold(R.id.tv);
        } else {
            helper.setTextNormal(R.id.tv);
        }
    }


}

/*
 * Lists module names as tabs and highlights exactly one row, chosen by a stored position. Calling
 * setSelectPos rebinds every row so the old highlight clears and the new one appears.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.PersonCenterBean;

public class PersonFileTypeAdapter extends BaseQuickAdapter<PersonCenterBean.DataBean.ModuleListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectPos is called.
     */
    private int selectedPos = 0;
    public   PersonFileTypeAdapter() {
        super(R.layout.item_group);
    }

    public void setSelectPos(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonCenterBean.DataBean.ModuleListBean item) {
        helper.setText(R.id.tv, item.getModuleName()+"");
        boolean isSelected = false;

        // helper.getPosition() is the holder's current position in the layout, so the highlight
        // stays with a row index, not with a particular item.
        isSelected = selectedPos == helper.getPosition();
        helper.setTextColor(R.id.tv, Color.parseColor(isSelected ? "#1B6FDB" : "#999999"));

        if (isSelected) {
            helper.setBackgroundResource(R.id.tv, R.drawable.bacg60);
            helper.setTextBold(R.id.tv);
        } else {
            helper.setTextNormal(R.id.tv);
            // Resource id 0 removes the background, so a reused holder does not keep the selected
            // look.
            helper.setBackgroundResource(R.id.tv, 0);
        }
    }
}

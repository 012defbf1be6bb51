/*
 * Lists module names as pill tabs. Each row's highlight comes from the item's own selected flag
 * rather than from a stored position, so any number of rows can be highlighted at once. Selected
 * rows get blue bold text on bacg72, and the others get grey normal text on bacg68.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.PersonModulebean;

public class TiJiaoClassTabAdapter extends BaseQuickAdapter<PersonModulebean.DataBean.StageListBean.ModuleListBean, BaseViewHolder> {
    private int selectedPos = 0;

    public TiJiaoClassTabAdapter() {
        super(R.layout.item_class_tijiao);
    }

    public void setSelectPos(int pos) {
        selectedPos = pos;
        // The full rebind redraws every row from its item's current flag, so the flags must be
        // updated before this call for a change to show.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonModulebean.DataBean.StageListBean.ModuleListBean item) {
        helper.setText(R.id.tv, item.getModuleName() + "");
        boolean isSelected = false;

        // The highlight follows the data flag. Toggling it on an item and then refreshing the list
        // moves or adds a highlight without any position bookkeeping.
        isSelected = item.isIsSelected();
        helper.setTextColor(R.id.tv, Color.parseColor(isSelected ? "#1B6FDB" : "#333333"));

        if (isSelected) {
            helper.setBackgroundResource(R.id.tv, R.drawable.bacg72);
            helper.setTextBold(R.id.tv);
        } else {
            helper.setTextNormal(R.id.tv);
            // Unselected rows get an explicit background, so a recycled holder never keeps bacg72.
            helper.setBackgroundResource(R.id.tv, R.drawable.bacg68);
        }
    }
}

/*
 * Lists stage names as tabs and highlights the one row whose position equals the stored selection.
 * setSelectPos changes that position and rebinds all rows.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.PersonModulebean;

public class TiJiaoStagesTabAdapter extends BaseQuickAdapter<PersonModulebean.DataBean.StageListBean, BaseViewHolder> {
    /**
     * No row position reaches this starting value unless the list holds over a million stages, so
     * no stage appears selected before setSelectPos is called.
     */
    private int selectedPos = 1000000;

    public TiJiaoStagesTabAdapter() {
        super    (R.layout.item_stage_tijiao);
    }

    public void setSelectPos(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonModulebean.DataBean.StageListBean item) {
        helper.setText(R.id.tv, item.getStageName()+"");
        boolean isSelected = false;

        // This uses the holder's layout position, so the value passed to setSelectPos must be a
        // row index within this list.
        isSelected = selectedPos == helper.getPosition();
        helper.setTextColor(R.id.tv, Color.parseColor(isSelected ? "#1B6FDB" : "#333333"));

        if (isSelected) {
            helper.setBackgroundResource(R.id.tv, R.drawable.bacg72);
            helper.setTextBold(R.id.tv);
        } else {
            helper.setTextNormal(R.id.tv);
            // The unselected style sets its own background, which replaces bacg72 on a recycled
            // row.
            helper.setBackgroundResource(R.id.tv, R.drawable.bacg68);
        }
    }
}

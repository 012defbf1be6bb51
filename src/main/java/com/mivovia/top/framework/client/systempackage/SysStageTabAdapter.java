/*
 * Shows stage filter tabs with one selected index. The selected tab gets blue text on the
 * shape_filter_tab background, and the others get grey text on white. getSelectTabId returns the
 * selected stage's tab id as a string, or "0" when there are no stages.
 */
package com.mivovia.top.framework.client.systempackage;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SysPackageChildBean;

public class SysStageTabAdapter extends BaseQuickAdapter<SysPackageChildBean.Data.StageList, BaseViewHolder> {
    private int selectedPos = 0;  //默认要加载哪个tab下的内容

    public SysStageTabAdapter() {
        super(R.layout.layout_sysfilter_tab);
    }

    /**
     * selectedPos must lie within the data. An index past the end of a non-empty list throws.
     */
    public String getSelectTabId(){
        if (getData().size() == 0) {
            return "0";
        }
        return getData().get(selectedPos).getTabId()+"";
    }

    /**
     * No range check is made here. Every row is redrawn so the old and new tabs both restyle.
     */
    public void setSelect(int selectPos){
        selectedPos = selectPos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SysPackageChildBean.Data.StageList dataBean) {
        baseViewHolder.setText(R.id.tv, dataBean.getTabName());
        // Both branches set colour and background, because a recycled holder may carry the other
        // state.
        if (selectedPos == baseViewHolder.getPosition()){
            baseViewHolder.setTextColor(R.id.tv,Color.parseColor("#1B6FDB"));
            baseViewHolder.setBackgroundResource(R.id.tv,R.drawable.shape_filter_tab);
        }else {
            baseViewHolder.setTextColor(R.id.tv,Color.parseColor("#888D98"));
            baseViewHolder.setBackgroundResource(R.id.tv,R.color.white);
        }
    }

    public int getSelectPos() {
        return selectedPos;
    }
}

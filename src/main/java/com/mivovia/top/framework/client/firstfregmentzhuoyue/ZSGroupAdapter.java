/*
 * Renders group names as a selectable tab-style list through BaseQuickAdapter, which inflates the
 * item layout and calls convert for each row. Each row's highlight comes from its bean's own
 * selected flag: blue bold text when set, grey normal text otherwise.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ClassResourceInfoBean;

public class ZSGroupAdapter extends BaseQuickAdapter<ClassResourceInfoBean.DataBean.GroupListBean, BaseViewHolder> {

    private int selectPos = 0;

    public ZSGroupAdapter() {
        super(R.layout.item_space_content);
    }

    /**
     * Stores the index and rebinds every row, so each row's colour and weight are recomputed from
     * its bean.
     */
    public void setSelectPos(int position) {
        this.selectPos = position;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ClassResourceInfoBean.DataBean.GroupListBean dataBean) {
        baseViewHolder.setText(R.id.tv, dataBean.getGroupName() + "");
        boolean isSelected=dataBean.isIsSelected();
        baseViewHolder.setTextColor(R.id.tv, Color.parseColor(isSelected?"#1B6FDB":"#666666"));
        if(isSelected){
            baseViewHolder.setTextBold(R.id.tv);
        }else{
            baseViewHolder.setTextNormal(R.id.tv);
        }
    }


}

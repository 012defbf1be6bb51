/*
 * Shows file type names as a row of tabs. The tab at selectedPos is drawn in blue, bold and with a
 * background drawable; the others are grey, normal weight and without a background.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ClassResourceInfoBean;

public class FileTypeAdapter extends BaseQuickAdapter<ClassResourceInfoBean.DataBean.FileTypeListBean, BaseViewHolder> {
    public FileTypeAdapter() {
        super(R.layout.item_group);
    }

    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    private int selectedPos = 0;

    public void setSelectPos(int pos) {
        // Rebinds every row, not just the old and new ones, so both highlights update.
        selectedPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassResourceInfoBean.DataBean.FileTypeListBean item) {
        holder.setText(R.id.tv, "" + item.getFileTypeName());

        boolean press = selectedPos == holder.getPosition();
        holder.setTextColor(R.id.tv, Color.parseColor(press ? "#1B6FDB" : "#999999"));
        if (press) {
            holder.setBackgroundResource(R.id.tv, com.mivovia.top.framework.client.R.drawable.bacg60);
            holder.setTextBold(R.id.tv);
        } else {
            holder.setTextNormal(R.id.tv);
            // Resource 0 removes any background a recycled view may still carry from being
            // selected.
            holder.setBackgroundResource(R.id.tv,0);
        }
    }
}

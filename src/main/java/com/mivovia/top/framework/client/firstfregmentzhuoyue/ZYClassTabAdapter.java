/*
 * Shows class names as tabs, with one tab highlighted at selectPos. The selected tab gets blue
 * bold text and a visible indicator; the others get dark grey normal text. setSelectPos stores the
 * index and rebinds every row, so both the old and the new tab refresh.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

public class ZYClassTabAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean, BaseViewHolder> {
    private int selectPos = 0;

    public ZYClassTabAdapter() {
        super(R.layout.item_zy_tab_layout);
    }

    public void setSelectPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean item) {
        holder.setText(R.id.tv_tabtitle,""+item.getClassName());
        // The selection is compared with the holder's position. With the default selectPos of 0,
        // the first tab starts highlighted.
        final boolean checked = selectPos == holder.getPosition();
        // 根据选中状态设置文字颜色
        holder.setTextColor(R.id.tv_tabtitle,
                Color.parseColor(checked ? "#1B6FDB" : "#333333"));
        holder.setTextSize(R.id.tv_tabtitle,15);
        // 控制指示器显示/隐藏
        holder.setVisible(R.id.iv_indicator,checked);
        if(checked){
            holder.setTextBold(R.id.tv_tabtitle);
        }else{
            holder.setTextNormal(R.id.tv_tabtitle);
        }
    }
}

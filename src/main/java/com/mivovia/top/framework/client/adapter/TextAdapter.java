/*
 * Renders tab names with a selected or unselected background, driven by a single selected index.
 * selectPos starts at 0, so the first row shows as selected until setSelectPos changes it.
 */
package com.mivovia.top.framework.client.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

public class TextAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean, BaseViewHolder> {
private int selectPos=0;

    public TextAdapter(){
        super(R.layout.item_first_layout_type9_child);
    }
    public void setSelectPos(int pos){
        this.selectPos=pos;
        // A full refresh rebinds both the old and the new selected row, so the old row gets back
        // the unselected background.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean newsInfoListDTO) {

        holder.setText(R.id.tv, newsInfoListDTO.getTabName());
        // A selectPos outside the list range matches no row, so every row shows the unselected
        // background.
        if (selectPos == holder.getPosition()){
            holder.getView(R.id.tv).setBackgroundResource(R.drawable.shape_type11_select);
        }else {
            holder.getView(R.id.tv).setBackgroundResource(R.drawable.shape_type11_unselect);
        }

    }
}

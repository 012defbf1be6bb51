/*
 * Adapter that shows each item's tab name as the only text of a row inflated from
 * item_first_layout_type9_child.
 */
package com.mivovia.top.framework.client.firstfragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import org.jetbrains.annotations.NotNull;

public class Type9Adapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {

    public Type9Adapter() {
        super(R.layout.item_first_layout_type9_child);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO itemListDTO) {
        // Binds nothing but the tab name; other item fields are ignored.
        baseViewHolder.setText(R.id.tv,itemListDTO.getTabName());
    }

}

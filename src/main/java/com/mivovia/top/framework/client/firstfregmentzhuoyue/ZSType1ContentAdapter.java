/*
 * Fills an item_module_type1_content row for each resource entry, using its pdf name as the title
 * and its mark as the intro text; the logo view is fetched here, but nothing is loaded into it.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import org.jetbrains.annotations.NotNull;

public class ZSType1ContentAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean, BaseViewHolder> {

    public ZSType1ContentAdapter() {
        super(R.layout.item_module_type1_content);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean item) {
        RoundedCornersImageView ivlogo = helper.getView(R.id.iv_logo);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvintro = helper.getView(R.id.tvintro);

        // Concatenating with an empty string shows a null field as the text "null" instead of
        // failing.
        tvTitle.setText(item.getPdfName()+"");
        tvintro.setText(item.getMark()+"");
    }
}

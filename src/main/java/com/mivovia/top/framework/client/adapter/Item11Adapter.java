/*
 * Binds a product item into item_item11_content: the title, the intro, and an optional footer
 * image in iv_label. The title's left margin depends on whether that image is shown. It is 5.5dp
 * when the image is visible and 12.5dp when hidden, converted to pixels by DisplayUtil.dip2px.
 * BaseQuickAdapter calls convert for each item, and the row layout is fixed in the constructor.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.DisplayUtil;

public class Item11Adapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO dto) {
        holder.setText(R.id.tv_title, dto.getProductName());
        holder.setText(R.id.tv_subTitle, dto.getIntro());
         TextView textView = holder.getView(R.id.tv_title);
         int mgdp = 0;
        // Both branches set the visibility and the margin, so a recycled row never keeps the
        // previous item's label or spacing.
        if (!dto.getFooterUrl().isEmpty()) {
            ImageView image = holder.getView(R.id.iv_label);
            holder.getView(R.id.iv_label).setVisibility(View.VISIBLE);
            mgdp = DisplayUtil.dip2px(getContext(),5.5f);
            Glide.with(getContext()).load(dto.getFooterUrl()).into(image);
        } else {
            holder.getView(R.id.iv_label).setVisibility(View.GONE);
            mgdp = DisplayUtil.dip2px(getContext(),12.5f);
        }
        // The cast requires tv_title to sit directly in a ConstraintLayout. Setting the params
        // again is what triggers a relayout with the new margin.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        params.leftMargin = mgdp;
        textView.setLayoutParams(params);

    }

    public Item11Adapter() {
        super(R.layout.item_item11_content);
    }
}

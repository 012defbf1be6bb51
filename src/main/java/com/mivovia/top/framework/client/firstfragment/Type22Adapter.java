/*
 * Binds each goods entry of the section to the shared item_first_course layout: product name into
 * tvTitle, mark into tv_mark, and the logo loaded by Glide into iv_bg with R.mipmap.kt on failure.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

/**
 * The goods of a type-22 section beyond its three feature slots: cover, name and mark.
 */
public class Type22Adapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList, BaseViewHolder> {

    /**
     * Starts empty; the goods list is set on the adapter later.
     */
    public Type22Adapter() {
        super(R.layout.item_first_course);
    }

    /**
     * Its item type is the nested GoodsList, not the section item used by the other course
     * adapters.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList item) {
        helper.setText(R.id.tvTitle, item.getProductName());
        helper.setText(R.id.tv_mark, item.getMark());
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) helper.getView(R.id.iv_bg));
    }
}

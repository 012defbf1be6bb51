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
 * Course rows of the tab chosen in a type-5 section; the row shows the course cover, name and
 * mark, and the list is swapped by the section's tab clicks.
 */
public class Type5ContentAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {

    public Type5ContentAdapter() {
        super(R.layout.item_first_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        helper.setText(R.id.tvTitle, item.getProductName());
        helper.setText(R.id.tv_mark, item.getMark());
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) helper.getView(R.id.iv_bg));
    }
}

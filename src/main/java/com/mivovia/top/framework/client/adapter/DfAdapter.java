/*
 * Binds example goods into horizontal card items through BaseQuickAdapter with one fixed layout.
 * Each card loads the goods logo into a rounded image view, using a default image as placeholder
 * and on error, and shows the mark and the product name.
 */
package com.mivovia.top.framework.client.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ClassDetails;

public class DfAdapter extends BaseQuickAdapter<ClassDetails.DataBean.ExampleInfo.ExampleGoodsList, BaseViewHolder>{

    public DfAdapter() {
        super(R.layout.item_hengxiang_kecheng);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassDetails.DataBean.ExampleInfo.ExampleGoodsList item) {
        RoundedCornersImageView iv_bg = helper.getView(R.id.iv_bg);
        // skipMemoryCache makes Glide bypass its memory cache for this load, so every bind reads
        // the logo from the disk cache or the network again.
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true)).into(iv_bg);
        helper.setText(R.id.tvTitle,item.getMark());
        helper.setText(R.id.tv,item.getProductName());
    }
}

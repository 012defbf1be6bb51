/*
 * Fills each row of the shared item_first_course layout with the product name, the play-count text
 * and the logo, loaded by Glide into iv_bg through the context given to the constructor.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.List;

/**
 * Horizontal strip of premium videos (视频专区): cover, name and play count.
 */
public class ShiPinZQAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {
    /**
     * Context passed in by the owner and used for every Glide load instead of the adapter's own.
     */
    private Context context;

    public ShiPinZQAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> data, Context context) {
        super(R.layout.item_first_course, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        helper.setText(R.id.tvTitle, item.getProductName());
        helper.setText(R.id.tv_mark, item.getPlayCountDesc());
        // A failed load falls back to the R.mipmap.kt image.
        Glide.with(context).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) helper.getView(R.id.iv_bg));
    }
}

/*
 * Fills each video-topic row of the shared item_first_course layout: title into tvTitle, play
 * description into tv_mark, and the logo URL loaded by Glide into iv_bg with the adapter's own
 * context.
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

import java.util.List;

/**
 * Vertical list of video topics (视频话题): cover, title and the play description.
 */
public class ShiPinHuaTiAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data.
     */
    public ShiPinHuaTiAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> data) {
        super(R.layout.item_first_course, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tv_mark, item.getPlayDesc());
        // If Glide cannot load the logo, the R.mipmap.kt image is shown instead.
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) helper.getView(R.id.iv_bg));
    }
}

/*
 * Shows a list of image URL strings in item_imagezs_content rows, loading each into one ImageView
 * with Glide, using a placeholder and error image, caching every size on disk and keeping memory
 * caching on.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;

public class ZSImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Starts at 0; setSelectPos replaces it and redraws every row.
     */
    private int selectedPosition = 0;

    public ZSImageAdapter() {
        super(R.layout.item_imagezs_content);
    }

    public void setSelectPos(int selectPos) {
        this.selectedPosition = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String bean) {
        ImageView iv1 = helper.getView(R.id.layout2_iv1);
        Glide.with(getContext())
                .load(bean)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.kt)//图片加载出来前，显示的图片
                        .error(R.mipmap.kt) //图片加载失败后，显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存全尺寸
                        .skipMemoryCache(false)) // 使用内存缓存
                .into(iv1);
    }

}

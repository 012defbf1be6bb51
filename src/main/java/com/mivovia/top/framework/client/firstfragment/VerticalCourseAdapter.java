/*
 * Binds each item into a row of item_vertical_course: a logo, an optional tag image, the product
 * name, mark, intro and button text. The divider below the row is hidden only on the last row.
 * Images load through Glide using the adapter's context.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import org.jetbrains.annotations.NotNull;

public class VerticalCourseAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {

    public VerticalCourseAdapter() {
        super(R.layout.item_vertical_course);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        RoundedCornersImageView iv_logo = helper.getView(R.id.iv_logo);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag line up
        // the same.
        if (TextUtils.isEmpty(item.getFooterUrl())) {
            iv_tag.setVisibility(View.INVISIBLE);
        } else {
            iv_tag.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getFooterUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv_tag);
        }
        // Hides the divider on the final row only; with 5 items, position 4 hides reLine while
        // positions 0 to 3 show it. Both branches set visibility, because recycled rows keep the
        // old state.
        if (helper.getPosition() == getData().size() - 1) {
            helper.getView(R.id.reLine).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.reLine).setVisibility(View.VISIBLE);
        }
        // While the logo loads, or when it fails, the row shows R.mipmap.kt.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        Glide.with(getContext()).load(item.getLogoUrl()).apply(requestOptions).into(iv_logo);
        helper.setText(R.id.tvTitle, item.getProductName());
        helper.setText(R.id.tvmark, item.getMark());
        helper.setText(R.id.tvintro, item.getIntro());
        TextView textViewTag = helper.getView(R.id.tv_type);
        textViewTag.setText(item.getBtnText());

    }
}

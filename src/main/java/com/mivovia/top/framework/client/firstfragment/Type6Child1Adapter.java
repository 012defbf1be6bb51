/*
 * List adapter that fills each row of a nested course list with a logo, an optional corner tag
 * image, three text fields and a divider. The divider is hidden on the last row.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ResourceAsColor")
public class Type6Child1Adapter extends BaseQuickAdapter<FirstChildFragmentBean.ItemListDTO1, BaseViewHolder> {

    public Type6Child1Adapter() {
        super(R.layout.item_type6_child1);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, FirstChildFragmentBean.ItemListDTO1 item) {

        RoundedCornersImageView iv_logo = helper.getView(R.id.iv_logo);

        ImageView iv_tag = helper.getView(R.id.iv_tag);

        // Without a footer URL the tag is removed from the layout with GONE. Otherwise it loads
        // with disk caching but skips the memory cache.
        if (TextUtils.isEmpty(item.getFooterUrl())) {
            iv_tag.setVisibility(View.GONE);
        } else {
            iv_tag.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getFooterUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv_tag);
        }
        // The divider shows on every row but the last: with three items, only position 2 hides
        // reline.
        if (helper.getPosition()==getData().size()-1){
            helper.getView(R.id.reline).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.reline).setVisibility(View.VISIBLE);

        }
        // The logo shows the kt image while loading and on error. Unlike the tag, it may use the
        // memory cache.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        Glide.with(getContext()).load(item.getLogoUrl()).apply(requestOptions).into(iv_logo);
        helper.setText(R.id.tvTitle, item.getProductName());
        helper.setText(R.id.tvmark,item.getMark());
        helper.setText(R.id.tvintro,item.getIntro());

    }

}

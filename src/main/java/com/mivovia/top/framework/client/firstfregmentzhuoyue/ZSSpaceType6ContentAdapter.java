/*
 * Binds one entry of a module's item list to a row: a logo, a title, a subtitle, a mark text and a
 * button label. BaseQuickAdapter calls convert for each row it shows. Every view is written on
 * every call, including the empty-label case, so a recycled row keeps nothing from its previous
 * item.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ManagerClassInfo;

import org.jetbrains.annotations.NotNull;

public class ZSSpaceType6ContentAdapter extends BaseQuickAdapter<ManagerClassInfo.DataBean.ParentModuleListBean.ItemListBean, BaseViewHolder> {

    public ZSSpaceType6ContentAdapter() {
        // Each row is inflated from this layout, which must contain every view id that convert
        // looks up.
        super(R.layout.item_space_type6_content);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ManagerClassInfo.DataBean.ParentModuleListBean.ItemListBean item) {
        RoundedCornersImageView ivlogo = helper.getView(R.id.iv_logo);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvintro = helper.getView(R.id.tvintro);
        TextView tvsum = helper.getView(R.id.tvsum);
        TextView tvGoon = helper.getView(R.id.tv_goon);

        // setText shows a null title as empty text.
        tvTitle.setText(item.getTitle());
        tvintro.setText(item.getSubTitle());
        // The label is only set when non-empty; otherwise the view is cleared.
        if(!TextUtils.isEmpty(item.getBtnText())){
            tvGoon.setText(item.getBtnText()+"");
        } else {
            tvGoon.setText("");
        }
        tvsum.setText(item.getMark());

        // The same drawable serves as placeholder and error image. Disk caching is kept, but
        // skipMemoryCache makes each bind load from disk instead of the in-memory cache.
        Glide.with(getContext())
                .load(item.getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)

                        .skipMemoryCache(true))
                .into(ivlogo);
    }
}

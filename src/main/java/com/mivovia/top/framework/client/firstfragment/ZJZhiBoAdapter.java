/*
 * Adapter for rows with a logo image, a product name, an intro, a mark, a price-style button, an
 * optional title and an optional footer image. Each optional view is hidden with GONE when its
 * text or URL is empty. Images load through Glide with the Context given to the constructor, and
 * the initial list goes straight to the base adapter.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.List;

public class ZJZhiBoAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {

    private Context context;

    public ZJZhiBoAdapter(@Nullable List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> data, Context context) {
        super(R.layout.item_zuijin_zb, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        ImageView iv_footer = helper.findView(R.id.iv_footer);
        TextView tvcishu = helper.findView(R.id.tvcishu);
        TextView tv_title = helper.findView(R.id.tv_title);
        TextView tvzf = helper.findView(R.id.tvzf);
        TextView tv_price = helper.findView(R.id.tv_price);
        ImageView iv_huibg = helper.findView(R.id.iv_huibg);

        // These three texts are set before the visibility checks below. Appending an empty string
        // turns a null value into the text null.
        tvzf.setText(item.getIntro() + "");
        tvcishu.setText(item.getMark() + "");
        tv_price.setText(item.getBtnText() + "");


        //按钮图标
        if (TextUtils.isEmpty(item.getBtnText()) || item.getBtnText().length() <= 0) {
            tv_price.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setTextColor(Color.parseColor("#1B6FDB"));
            tv_price.setBackgroundResource(R.drawable.bacg_price1);
        }

        // The logo has the kt image only as the error fallback, with no loading placeholder.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        Glide.with(context).load(item.getLogoUrl()).apply(requestOptions).into(iv_huibg);

        TextView tvTitle = helper.findView(R.id.tvTitle);
        tvTitle.setText(item.getProductName());
        // The mark text was already set above; here it is only shown or hidden.
        if (TextUtils.isEmpty(item.getMark()) || item.getMark().length() <= 0) {
            tvcishu.setVisibility(View.GONE);
        } else {
            tvcishu.setVisibility(View.VISIBLE);
        }
        // The title text is set only when it is present.
        if (TextUtils.isEmpty(item.getTitle()) || item.getTitle().length() <= 0) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getTitle() + "");
        }
        if (TextUtils.isEmpty(item.getFooterUrl())) {
            iv_footer.setVisibility(View.GONE);
        } else {
            iv_footer.setVisibility(View.VISIBLE);
            // This footer image may come from the memory cache, unlike the footer loads in the
            // other adapters, which skip it.
            Glide.with(context).load(item.getFooterUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(iv_footer);
        }
    }

}

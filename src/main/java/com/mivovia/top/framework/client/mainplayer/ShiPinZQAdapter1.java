/*
 * Binds each premium video item into the item_details_shipin layout: the mark, play count, price
 * with a server-supplied color, product name, and a cover image loaded through Glide. A non-empty
 * state description switches the row to an alternate look that shows tvweigm and the iv_huibg
 * overlay and hides iv_footer.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.graphics.Color;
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
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ClassDetails;

import java.util.List;

public class ShiPinZQAdapter1 extends BaseQuickAdapter<ClassDetails.DataBean.InvitePremiumVideosBean.PremiumVideoListBean, BaseViewHolder> {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassDetails.DataBean.InvitePremiumVideosBean.PremiumVideoListBean item) {
        TextView tvweigm=helper.findView(R.id.tvweigm);
        ImageView iv_footer = helper.findView(R.id.iv_footer);
        TextView tvcishu = helper.findView(R.id.tvcishu);
        TextView tvtitle = helper.findView(R.id.tvTitle);
        TextView tvzf = helper.findView(R.id.tvzf);
        TextView tvprice = helper.findView(R.id.tv_price);
        ImageView iv_huibg = helper.findView(R.id.iv_huibg);
        tvzf.setText(item.getMark() + "");
        tvcishu.setText(item.getPlayCountDesc() + "");
        tvprice.setText(item.getPriceDesc() + "");
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse, so getPriceColor must return one
        // of those forms.
        tvprice.setTextColor(Color.parseColor(item.getPriceColor()));
        // The image is disk-cached in all forms but skips the memory cache, so each bind reads
        // from disk or the network. R.mipmap.kt is shown if loading fails.
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into((RoundedCornersImageView) helper.findView(R.id.iv_bg));
        TextView tvTitle = (TextView) helper.findView(R.id.tvTitle);
        tvTitle.setText(item.getProductName());
        // An empty state description selects the default look. All three views get a visibility in
        // both branches, so a recycled row never keeps the previous item's look.
        if (!item.getStateDesc().isEmpty()){
            tvweigm.setVisibility(View.VISIBLE);
            iv_footer.setVisibility(View.GONE);
            iv_huibg.setVisibility(View.VISIBLE);
        }else {
            tvweigm.setVisibility(View.GONE);
            iv_footer.setVisibility(View.VISIBLE);
            iv_huibg.setVisibility(View.GONE);
        }

    }

    public ShiPinZQAdapter1(@Nullable List<ClassDetails.DataBean.InvitePremiumVideosBean.PremiumVideoListBean> data) {
        // Fixes the row layout for every item; the data list may be null.
        super(R.layout.item_details_shipin, data);
    }
}

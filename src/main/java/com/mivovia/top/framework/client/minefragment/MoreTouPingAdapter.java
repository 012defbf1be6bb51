/*
 * Fills each price row with a name, rights text, button label and logo, and makes the row's
 * tv_login view open PayOrderActivity for that price. goodsId, productId and fromClass are fixed
 * for the whole adapter and are sent with every order, together with the priceId of the tapped
 * row. BaseRecyclerViewAdapter calls convert once for each row it binds.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.bean.TouPingPriceList;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;

import java.util.List;

public class MoreTouPingAdapter extends BaseRecyclerViewAdapter<TouPingPriceList.DataBean.PriceTypeListBean.PriceListBean> {

    private int goodsId;
    private int productId;
    private String fromClass;

    public MoreTouPingAdapter(Context cxt, List<TouPingPriceList.DataBean.PriceTypeListBean.PriceListBean> data, int goodsId, int productId, String fromClass) {
        super(cxt, R.layout.item_more_touping_layout, data);
        this.goodsId = goodsId;
        this.productId = productId;
        this.fromClass = fromClass;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TouPingPriceList.DataBean.PriceTypeListBean.PriceListBean items) {
        TextView more = (TextView) holder.getView(R.id.tv_more);
        holder.setText(R.id.tv_title, items.getName() + "");
        // A non-empty rights time is shown in preference to the rights description, each with its
        // own fixed colour.
        if (items.getRightsTime() != null && items.getRightsTime().length() > 0) {
            more.setText(items.getRightsTime());
            more.setTextColor(Color.parseColor("#1B6FDB"));
        } else {
            more.setText(items.getRightsDesc());
            more.setTextColor(Color.parseColor("#888D98"));
        }

        // A non-empty rightsColor overrides either colour and must be accepted by
        // Color.parseColor.
        if (items.getRightsColor() != null && items.getRightsColor().length() > 0) {
            more.setTextColor(Color.parseColor(items.getRightsColor()));
        }

        holder.setText(R.id.tv_more, items.getRightsDesc() + "");
        holder.setText(R.id.tv_login, items.getExpText() + "");
        ImageView imageView = (ImageView) holder.getView(R.id.iv);
        // The same mipmap is shown while the logo loads and also when the load fails.
        Glide.with(mContext).load(items.getLogoUrl()).placeholder(R.mipmap.xsmf).error(R.mipmap.xsmf).into(imageView);
        holder.setOnClickListener(R.id.tv_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PayOrderActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("priceId", items.getPriceId());
                // Every purchase from this list sends the fixed order type 17.
                intent.putExtra("orderType", 17);
                intent.putExtra("fromClass", fromClass);
                mContext.startActivity(intent);
            }
        });
    }

}

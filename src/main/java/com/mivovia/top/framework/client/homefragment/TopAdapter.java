/*
 * Binds free-product entries into rows of top_class_layout, each showing the author with a
 * formatted play count, the product name, a rounded logo and an optional footer image. Tapping a
 * row passes its position to the listener set by setOnitemClickLintener. Tapping the logo, when
 * AppUtils.isFastClick returns true, records a MobclickAgent event and opens MainPlayerActivity
 * with that product's ProductId and GoodsId.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomePageBean1.DataBean.FreeProductListBean> productList;
    private LayoutInflater inflater;
    private Context context;

    private OnitemClick itemClickListener;

    /**
     * The list is stored as given and must stay non-null, because getItemCount reads its size.
     */
    public TopAdapter(List<HomePageBean1.DataBean.FreeProductListBean> productList, LayoutInflater inflater, Context context) {
        this.productList = productList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ActivityViewHolder) holder).usernameView.setText(productList.get(position).getAuthor() + " | " + CountUtil.TransferCountplay(productList.get(position).getPlayCount()));
        ((ActivityViewHolder) holder).contentView.setText(productList.get(position).getProductName());
        // GlideRoundTransform rounds the logo, and top2 serves as both the placeholder and the
        // error image.
        Glide.with(context).load(productList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top2).error(R.mipmap.top2).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).leftImageView);
        // The footer image loads only when a URL exists. Otherwise it is cleared, so a recycled
        // row does not keep the footer of another product.
        if (!TextUtils.isEmpty(productList.get(position).getFooterUrl())) {
            Glide.with(context).load(productList.get(position).getFooterUrl())
                    .apply((new RequestOptions().placeholder(R.mipmap.top2)).error(R.mipmap.top2))
                    .into(((ActivityViewHolder) holder).footerImageView);
        } else {
            Glide.with(context).clear(((ActivityViewHolder) holder).footerImageView);
            ((ActivityViewHolder) holder).footerImageView.setImageDrawable(null);
        }

        // The row click passes the position captured at bind time, and does nothing while no
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        ((ActivityViewHolder) holder).leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped whenever AppUtils.isFastClick returns false, so the logging
                // and navigation below run only for accepted taps.
                if (!AppUtils.isFastClick()) return;

                // The event name and its single ChName attribute are fixed, so every logo tap in
                // this list is counted under the same event.
                Map<String, Object> map = new HashMap<>();
                map.put("ChName", "跟我学TOP区");
                MobclickAgent.onEventObject(context, "Xuanke_GWXTOP_Course", map);

                // The product and goods ids of the tapped row go to MainPlayerActivity as the
                // ProductId and GoodsId extras.
                Intent intent = new Intent(context, MainPlayerActivity.class);
                intent.putExtra("ProductId", productList.get(position).getProductId());
                intent.putExtra("GoodsId", productList.get(position).getGoodsId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.top_class_layout, parent, false));
    }

    /**
     * Caches the row's views once at inflation. onBindViewHolder fills every field except
     * titleView.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView usernameView;
        ImageView footerImageView;
        ImageView leftImageView;
        TextView contentView;
        TextView titleView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            leftImageView = itemView.findViewById(R.id.iv_left);
            footerImageView = itemView.findViewById(R.id.iv_footer_left);
            contentView = itemView.findViewById(R.id.content_left);
            usernameView = itemView.findViewById(R.id.username_left);
        }
    }

    /**
     * Replaces any earlier listener, and null turns row clicks off.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.itemClickListener = onitemClick;
    }

    public interface OnitemClick {
        void onItemClick(int position);

    }
}

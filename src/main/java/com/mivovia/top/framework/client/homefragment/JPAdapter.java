/*
 * Binds a list of featured products into RecyclerView rows, each built from `item_jingpin_layout`.
 * A row shows the name, a rounded logo, an optional footer image and a formatted play count.
 * Tapping the cover opens `MainPlayerActivity` with the product and goods ids. Tapping elsewhere
 * on the row passes its position to an optional listener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class JPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<HomePageBean1.DataBean.JpProductListBean> products;
    private Context context;
    private int viewType;
    /**
     * Stays null until `setOnitemClickLintener` is called, and row taps do nothing until then.
     */
    private OnitemClick itemClickListener;

    public JPAdapter(List<HomePageBean1.DataBean.JpProductListBean> products, int viewType, LayoutInflater inflater, Context context) {
        this.viewType = viewType;
        // The caller's list is kept by reference, so its size and contents are read on each bind
        // and count.
        this.products = products;
        this.context = context;
        this.inflater = inflater;
    }

    /**
     * The casts to `ActivityViewHolder` hold because `onCreateViewHolder` creates no other holder
     * type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ActivityViewHolder) holder).titleView.setText(products.get(position).getProductName());

        Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).coverView);

        // When there is no footer URL, any pending load is cleared and the footerView is emptied.
        if (!TextUtils.isEmpty(products.get(position).getFooterUrl())){
            Glide.with(context).load(products.get(position).getFooterUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).into(((ActivityViewHolder) holder).footerView);
        } else {
            // Rows are recycled, so without this clear an earlier row's footer image could stay
            // visible or finish loading into this row.
            Glide.with(context).clear(((ActivityViewHolder) holder).footerView);
            ((ActivityViewHolder) holder).footerView.setImageDrawable(null);
        }
        ((ActivityViewHolder) holder).coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player opens only when `AppUtils.isFastClick()` returns true for this tap.
                if (AppUtils.isFastClick()) {

                    Intent intent = new Intent(context, MainPlayerActivity.class);
                        // The keys are "ProductId" and "GoodsId", with capitals, and the receiving
                        // screen must read these same spellings.
                        intent.putExtra("ProductId", products.get(position).getProductId());
                    intent.putExtra("GoodsId", products.get(position).getGoodsId());
                    context.startActivity(intent);
                }
            }
        });
        ((ActivityViewHolder) holder).playCountView.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        // A tap on the cover is consumed by the cover's own listener, so this row listener fires
        // only for taps outside the cover.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // `products` must not be null, since its size is the row count.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_jingpin_layout, parent, false));
    }

    public void setOnitemClickLintener(OnitemClick itemClickly) {
        this.itemClickListener = itemClickly;
    }


    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Looks up the four views once per holder so that binding does not search the layout again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView playCountView, titleView;
        ImageView coverView, footerView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            playCountView = itemView.findViewById(R.id.checktimes);
            coverView = itemView.findViewById(R.id.iv);
            footerView = itemView.findViewById(R.id.iv_footer);
            titleView = itemView.findViewById(R.id.contenttitle);

        }
    }


}

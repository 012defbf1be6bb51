/*
 * Shows one group's products as rows with title, author, formatted play count and rounded cover. A
 * tag image marks the row whose goodsId equals the selectedGoodsId given at construction. Tapping
 * a row's container builds a goods link from its productId and goodsId and hands it to
 * AppLinksUtil when AppUtils.isFastClick returns true. ZhuoYueRecycleOutAdapter creates one of
 * these per group row, passing its own selectedGoodsId down.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ZhuoYueBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class ZhuoYueRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ZhuoYueBean.DataBean.ProductListBean> products;
    private LayoutInflater inflater;
    private onItemClick itemClickListener;
    private Context context;


    private String selectedKey;

    /**
     * Compared as an int against each product's goodsId during bind to decide which row gets the
     * tag image.
     */
    private int selectedGoodsId;

    public void setOnItemClick(onItemClick listener) {
        this.itemClickListener = listener;
    }

    public interface onItemClick {
        void OnitemClick(int position);

    }


    /**
     * The product list is kept by reference; selectedGoodsId is fixed for the adapter's lifetime.
     */
    public ZhuoYueRecycleAdapter(List<ZhuoYueBean.DataBean.ProductListBean> products, Context context, int selectedGoodsId) {
        this.products = products;
        this.selectedGoodsId = selectedGoodsId;
        this.selectedKey = selectedKey;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // One row per product, with no extra rows.
        return products.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView nameText;
        TextView countText;
        ImageView coverImage;
        ImageView tagImage;
        View divider;
        LinearLayout container;

        public MyViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.contenttitle);
            nameText = view.findViewById(R.id.name);
            countText = view.findViewById(R.id.cishu);
            coverImage = view.findViewById(R.id.iv);
            tagImage = view.findViewById(R.id.tv_tag);
            divider = view.findViewById(R.id.vview);
            container = view.findViewById(R.id.ll);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position gets a MyViewHolder from item_zhuoyue_layout, so the instanceof check in
        // onBindViewHolder holds for each row.
        return new MyViewHolder(inflater.inflate(R.layout.item_zhuoyue_layout, parent, false));
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // The tag is set both ways because holders are recycled; without the GONE branch a
            // reused row could keep a stale tag.
            if (products.get(position).getGoodsId() == selectedGoodsId) {
                ((MyViewHolder) holder).tagImage.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).tagImage.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).titleText.setText(products.get(position).getGoodsName());
            ((MyViewHolder) holder).nameText.setText(products.get(position).getAuthor());
            ((MyViewHolder) holder).countText.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
            // top1 shows while the cover loads, and GlideRoundTransform is built with 4 as its
            // second argument to round the image.
            Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).transform(new GlideRoundTransform(context, 4))).into(((MyViewHolder) holder).coverImage);
            ((MyViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link opens only when isFastClick returns true, so repeated taps that it
                    // rejects do nothing.
                    if (AppUtils.isFastClick()) {
                        try {
                            String sring = "toppps://goods?productId="
                                    + products.get(position).getProductId()
                                    + "&goodsId=" + products.get(position).getGoodsId();
                            AppLinksUtil.getlinkport(sring, context);
                        } catch (Exception e) {
                            // Any exception from building or opening the link is printed and
                            // swallowed, so a bad tap does not crash the list.
                            e.printStackTrace();
                        }

                    }
                }
            });
        }

    }
}

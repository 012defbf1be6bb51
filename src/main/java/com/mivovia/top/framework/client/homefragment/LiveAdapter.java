/*
 * Shows each TOP live product as an item_first_course row with its name, play-count text and logo,
 * and opens TopLiveListActivity1 with the product's productId when a row is tapped. Row views are
 * looked up on each bind instead of being cached in a holder.
 */
package com.mivovia.top.framework.client.homefragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.toplivepackage.TopLiveListActivity1;

import java.util.List;

/**
 * TOP live products of the legacy home page; a product opens its TOP live stage list.
 */
public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, as passed to the constructor, so the caller's later changes show after
     * the adapter is notified.
     */
    private List<HomePageBean1.DataBean.TopLiveInfoBean.ProductListBean> items;
    private LayoutInflater inflater;
    private Activity activity;

    public LiveAdapter(List<HomePageBean1.DataBean.TopLiveInfoBean.ProductListBean> items, LayoutInflater inflater, Context context, Activity activity) {
        this.items = items;
        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_first_course, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomePageBean1.DataBean.TopLiveInfoBean.ProductListBean item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(item.getProductName());
        ((TextView) holder.itemView.findViewById(R.id.tv_mark)).setText(item.getPlayCountDesc());
        // Glide.with(activity) ties the load to the activity's lifecycle, and R.mipmap.kt is shown
        // when the logo fails to load.
        Glide.with(activity).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) holder.itemView.findViewById(R.id.iv_bg));
        // The lambda captures this bind's item, and rebinding a recycled row replaces it, so a tap
        // always opens the product currently shown.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, TopLiveListActivity1.class).putExtra("productId", item.getProductId())));
    }
}

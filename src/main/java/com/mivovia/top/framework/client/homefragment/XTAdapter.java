/*
 * Shows system courses as item_first_course rows with name, stage-count text and logo, and opens
 * XiTongKeChengActivity with the course's productId when a row is tapped. The row count is capped
 * by a limit passed in with the list.
 */
package com.mivovia.top.framework.client.homefragment;

import android.app.Activity;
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
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;

import java.util.List;

/**
 * System courses (系统课) of the legacy home page, at most count of them (the home data xtCount); a course opens its package page.
 */
public class XTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomePageBean1.DataBean.XtProductListBean> items;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Row limit; for example 8 items with count 4 give 4 rows, 2 items with count 4 give 2 rows,
     * and count 0 hides all of them.
     */
    private int count;

    public XTAdapter(List<HomePageBean1.DataBean.XtProductListBean> items, int count, LayoutInflater inflater, Activity activity) {
        this.items = items;
        this.inflater = inflater;
        this.activity = activity;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        // Because binding only asks for positions below this value, items.get stays inside the
        // list even when count exceeds its size.
        return Math.min(items.size(), count);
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
        HomePageBean1.DataBean.XtProductListBean item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(item.getProductName());
        ((TextView) holder.itemView.findViewById(R.id.tv_mark)).setText(item.getStageCountDesc());
        // Glide.with(activity) ties the load to the activity's lifecycle, and R.mipmap.kt is shown
        // when the logo fails to load.
        Glide.with(activity).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) holder.itemView.findViewById(R.id.iv_bg));
        // The lambda captures this bind's item and is replaced when a recycled row is bound again,
        // so a tap opens the course shown.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, XiTongKeChengActivity.class).putExtra("productId", item.getProductId())));
    }
}

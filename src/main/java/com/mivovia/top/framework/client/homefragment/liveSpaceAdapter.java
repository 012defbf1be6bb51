/*
 * Turns a list of live-space entries into cards with the product name and logo. Entries the user
 * has rights to are marked 已开通. A tap hands the entry's route value and the activity to
 * AppLinksUtil.getlinkport. The list is held by reference and read on every count and bind. Image
 * loading and navigation both use the activity passed in.
 */
package com.mivovia.top.framework.client.homefragment;

import android.app.Activity;
import android.content.Context;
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
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.List;

/**
 * Live spaces (空中课堂) of the legacy home page, all or only those the user has rights to; a space opens its route.
 */
public class liveSpaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomePageBean1.DataBean.LiveSpaceInfoBean.LiveSpaceListBean> items;
    private LayoutInflater inflater;
    private Activity activity;

    public liveSpaceAdapter(List<HomePageBean1.DataBean.LiveSpaceInfoBean.LiveSpaceListBean> items, LayoutInflater inflater, Context context, Activity activity) {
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
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_first_course, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomePageBean1.DataBean.LiveSpaceInfoBean.LiveSpaceListBean item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(item.getProductName());
        ((TextView) holder.itemView.findViewById(R.id.tv_mark)).setText(item.isHasRights() ? "已开通" : "");
        Glide.with(activity).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) holder.itemView.findViewById(R.id.iv_bg));
        // The lambda captures this bind's item and replaces the earlier listener. A recycled row
        // therefore opens the route of the entry it now shows.
        holder.itemView.setOnClickListener(v -> AppLinksUtil.getlinkport(item.getRouteValue(), activity));
    }
}

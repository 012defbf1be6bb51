/*
 * Turns a list of goods entries into RecyclerView cards, each showing the goods cover, its name
 * and its author name. The list is held by reference and read afresh on every count and bind, so
 * later changes to it appear only after the adapter is notified. There is a single view type and
 * no click handling.
 */
package com.mivovia.top.framework.client.homefragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HuanGouBean;

import java.util.List;

/**
 * The goods of one exchange price group (换购): cover, name and author.
 */
public class XuanCoureseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HuanGouBean.Data.PriceList.GoodsList> items;
    private LayoutInflater inflater;
    private Activity activity;

    public XuanCoureseAdapter(List<HuanGouBean.Data.PriceList.GoodsList> items, LayoutInflater inflater, Activity activity) {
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
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Views are found
        // by id on every bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_first_course, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HuanGouBean.Data.PriceList.GoodsList item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(item.getGoodsName());
        ((TextView) holder.itemView.findViewById(R.id.tv_mark)).setText(item.getAuthorName());
        // Glide ties the load to the activity's lifecycle. If the load fails, the kt mipmap is
        // shown instead.
        Glide.with(activity).load(item.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) holder.itemView.findViewById(R.id.iv_bg));
    }
}

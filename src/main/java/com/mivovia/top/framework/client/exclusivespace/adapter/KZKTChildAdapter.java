/*
 * Binds a list of KZKTItem beans into rows inflated from item_exclusive_kzkt_child, one row per
 * list entry. The list and context are stored exactly as passed, so getItemCount and
 * onBindViewHolder read the caller's list. Each bind loads the logo and footer images through
 * Glide, fills the text views, and shows or hides the badge, time and button. It also sets or
 * clears a click listener that hands the item's routeUrl and the context to
 * AppLinksUtil.getlinkport. Holders are recycled, so each bind sets every view of a row, either to
 * the item's value or to an empty or hidden state.
 */
package com.mivovia.top.framework.client.exclusivespace.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.exclusivebean.ExclusiveSpaceBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.List;

public class KZKTChildAdapter extends RecyclerView.Adapter<KZKTChildAdapter.ViewHolder> {
    /**
     * The caller's list, not a copy; if it is null, getItemCount returns 0 and no bind ever reads
     * it.
     */
    private List<ExclusiveSpaceBean.KZKTItem> items;
    /**
     * Used to inflate rows, as the scope of each Glide request, and as the argument to
     * AppLinksUtil.getlinkport.
     */
    private Context context;

    public KZKTChildAdapter(List<ExclusiveSpaceBean.KZKTItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exclusive_kzkt_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExclusiveSpaceBean.KZKTItem item = items.get(position);
        // With an empty logo URL the image is cleared, so a recycled holder does not keep the logo
        // of whatever item it showed before.
        if (!TextUtils.isEmpty(item.getLogoUrl())) {
            // DiskCacheStrategy.ALL keeps both source and transformed data on disk, while
            // skipMemoryCache(true) makes each bind read from disk or network instead of the
            // memory cache.
            Glide.with(context).load(item.getLogoUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(holder.logoView);
        } else {
            Glide.with(context).clear(holder.logoView);
            holder.logoView.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getFooterUrl())) {
            holder.footerView.setVisibility(View.VISIBLE);
            // The footer is made visible before its load starts, with the same cache options as
            // the logo.
            Glide.with(context).load(item.getFooterUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(holder.footerView);
        } else {
            holder.footerView.setVisibility(View.GONE);
        }
        // Mark, intro and click listener are set when present and cleared otherwise, so recycled
        // rows do not keep earlier values; footer, badge, time and button are reset both ways.
        if (!TextUtils.isEmpty(item.getMark())) {
            holder.markView.setText(item.getMark());
        } else {
            holder.markView.setText("");
        }
        // Only a liveStatus of exactly 1 shows the badge; 0, 2 or any other value hides it.
        if (item.getLiveStatus() == 1) {
            holder.liveBadgeView.setVisibility(View.VISIBLE);
        } else {
            holder.liveBadgeView.setVisibility(View.GONE);
        }
        if (item.getTitle() != null && !TextUtils.isEmpty(item.getTitle())) {
            holder.timeView.setText(item.getTitle());
            holder.timeView.setVisibility(View.VISIBLE);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
        // Set with no check; a null product name leaves the TextView empty.
        holder.nameView.setText(item.getProductName());
        if (!TextUtils.isEmpty(item.getIntro())) {
            holder.introView.setText(item.getIntro());
        } else {
            holder.introView.setText("");
        }
        if (!TextUtils.isEmpty(item.getBtnText())) {
            holder.buttonView.setText(item.getBtnText());
            holder.buttonView.setVisibility(View.VISIBLE);
            // Colour and background are set each time the button is shown, so every visible button
            // gets the same fixed style whatever the item.
            holder.buttonView.setTextColor(Color.parseColor("#1B6FDB"));
            holder.buttonView.setBackgroundResource(R.drawable.bacg_price1);
        } else {
            holder.buttonView.setVisibility(View.GONE);
        }
        // Without a routeUrl any listener bound earlier for another item is removed.
        if (!TextUtils.isEmpty(item.getRouteUrl())) {
            // Copied into a final local so the anonymous listener keeps this item's URL even after
            // the holder is rebound to another item.
            final String routeUrl = item.getRouteUrl();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(routeUrl, context);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null list gives 0 rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the eight child views once per inflated row, so binds do not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        ImageView footerView;
        TextView markView;
        TextView liveBadgeView;
        TextView timeView;
        TextView nameView;
        TextView introView;
        TextView buttonView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_kzkt_logo);
            footerView = itemView.findViewById(R.id.iv_kzkt_footer);
            markView = itemView.findViewById(R.id.tv_kzkt_mark);
            liveBadgeView = itemView.findViewById(R.id.tv_live_badge);
            timeView = itemView.findViewById(R.id.tv_kzkt_time);
            nameView = itemView.findViewById(R.id.tv_kzkt_name);
            introView = itemView.findViewById(R.id.tv_kzkt_intro);
            buttonView = itemView.findViewById(R.id.tv_kzkt_btn);
        }
    }
}

/*
 * Lists online course items in rows from item_exclusive_online_course, each with a logo, an
 * optional footer image, a name, an intro, a mark and a divider line. The adapter owns its list:
 * setData clears it and refills it from a loosely typed list. Entries may already be
 * OnlineCourseItem beans, or raw Gson trees (LinkedTreeMap or JsonObject) that are converted into
 * beans. Binds read from this internal list, and tapping a row that has a route passes the route
 * to AppLinksUtil.getlinkport.
 */
package com.mivovia.top.framework.client.exclusivespace.adapter;

import android.app.Activity;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseAdapter extends RecyclerView.Adapter<OnlineCourseAdapter.ViewHolder> {
    /**
     * Starts empty and is never reassigned, so it is never null and getItemCount needs no null
     * check.
     */
    private List<ExclusiveSpaceBean.OnlineCourseItem> courseItems = new ArrayList<>();
    private Activity activity;

    public OnlineCourseAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes List<?> because parsed JSON can leave nested objects as generic maps instead of beans.
     */
    public void setData(List<?> data) {
        // The list is cleared first, so a null argument empties the adapter rather than keeping
        // the old rows.
        courseItems.clear();
        if (data != null) {
            for (Object item : data) {
                if (item instanceof ExclusiveSpaceBean.OnlineCourseItem) {
                    courseItems.add((ExclusiveSpaceBean.OnlineCourseItem) item);
                } else if (item instanceof LinkedTreeMap || item instanceof JsonObject) {
                    ExclusiveSpaceBean.OnlineCourseItem converted = new Gson().fromJson(
                            new Gson().toJson(item), ExclusiveSpaceBean.OnlineCourseItem.class);
                    courseItems.add(converted);
                }
            }
        }
        // Full refresh: every visible row rebinds, which also recomputes which row hides its
        // divider.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_exclusive_online_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExclusiveSpaceBean.OnlineCourseItem item = courseItems.get(position);
        if (!TextUtils.isEmpty(item.getLogoUrl())) {
            // Uses Glide's default caching, unlike the footer below, which skips the memory cache.
            Glide.with(activity).load(item.getLogoUrl()).into(holder.logoView);
        } else {
            Glide.with(activity).clear(holder.logoView);
        }
        if (!TextUtils.isEmpty(item.getFooterUrl())) {
            holder.footerView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(item.getFooterUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(holder.footerView);
        } else {
            holder.footerView.setVisibility(View.GONE);
        }
        holder.nameView.setText(item.getProductName());
        holder.introView.setText(item.getIntro());
        holder.markView.setText(item.getMark());
        // Hides the divider on the last row only; with 3 courses, position 2 equals 3 - 1, so that
        // row alone has no line.
        if (position == getItemCount() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // Captured in a final local so the listener opens this item's route even after the holder
        // is recycled.
        final String routeUrl = item.getRouteUrl();
        // Without a route the listener is cleared, so a recycled row keeps no earlier one.
        if (!TextUtils.isEmpty(routeUrl)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(routeUrl, activity);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the internal list that setData last filled; it is 0 before the first setData
        // call.
        return courseItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        ImageView footerView;
        TextView nameView;
        TextView introView;
        TextView markView;
        View lineView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_course_logo);
            footerView = itemView.findViewById(R.id.iv_course_footer);
            nameView = itemView.findViewById(R.id.tv_course_name);
            introView = itemView.findViewById(R.id.tv_course_intro);
            markView = itemView.findViewById(R.id.tv_course_mark);
            lineView = itemView.findViewById(R.id.v_course_line);
        }
    }
}

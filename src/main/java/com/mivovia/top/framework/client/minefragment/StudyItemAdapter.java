/*
 * Fills a RecyclerView from a list of history learning entries. Each row inflates
 * item_study_record and, at bind time, gets its title, product name and learning text. The list is
 * kept by reference, so the caller must notify the adapter after changing it.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LearningDetails;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.List;

/**
 * 学习明细的历史记录：每行一个产品的学习情况，只有带标题的那一行（第一行）在上面显示标题；点行按 routeUrl 跳转。
 */
public class StudyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LearningDetails.Data.HistoryProductLearningList> list;
    private final LayoutInflater inflater;
    private final Activity activity;

    public StudyItemAdapter(List<LearningDetails.Data.HistoryProductLearningList> list, LayoutInflater inflater, Context context, Activity activity) {
        this.list = list;
        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // row's views are looked up again on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_study_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LearningDetails.Data.HistoryProductLearningList item = list.get(position);
        TextView titleView = holder.itemView.findViewById(R.id.tv_title_desc);
        // An empty or null title hides the header with GONE so it takes no space. Visibility is
        // set on every bind because holders are reused.
        titleView.setVisibility(TextUtils.isEmpty(item.getHistoryTitleDesc()) ? View.GONE : View.VISIBLE);
        titleView.setText(item.getHistoryTitleDesc());
        ((TextView) holder.itemView.findViewById(R.id.tv_product_name)).setText(item.getProductName());
        ((TextView) holder.itemView.findViewById(R.id.tv_learning_desc)).setText(item.getLearningDesc());
        // The listener captures this row's item and replaces any listener from an earlier bind. It
        // passes that item's routeUrl and the activity to AppLinksUtil.getlinkport.
        holder.itemView.setOnClickListener(v -> AppLinksUtil.getlinkport(item.getRouteUrl(), activity));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

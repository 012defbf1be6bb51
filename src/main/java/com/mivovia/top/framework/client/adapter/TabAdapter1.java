/*
 * Shows each tab's name as a label in a RecyclerView, using the same item_tab layout and tv view
 * as TabAdapter but with no highlight colour. Taps are forwarded, with the position bound at that
 * time, to an OnitemClick set through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;

import java.util.List;

public class TabAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;
 private List<SpaceIndexBean.DataBean.LiveProductsListBean.LiveKzktProductBean.TabList> tabs;
    public TabAdapter1(List<SpaceIndexBean.DataBean.LiveProductsListBean.LiveKzktProductBean.TabList> tab, LayoutInflater inflater, Context context) {
        this.tabs = tab;
        this.context = context;
        this.inflater = inflater;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Every holder comes from onCreateViewHolder below, so this cast cannot fail.
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        viewHolder.label.setText(tabs.get(position).getTabName());

        // The listener is replaced on each bind, so a recycled row reports its newest position,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null listener means taps are ignored rather than throwing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The stored list is read live, so changes to it show after the adapter is notified, and a
        // null list throws here.
        return tabs.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but without attaching keeps the layout params from item_tab.
        View v = inflater.inflate(R.layout.item_tab, viewGroup, false);

        return new ActivityViewHolder(v);
    }

    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        // Only one listener is kept, and each call overwrites the last.
        itemClickListener = onItemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int postion);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public ActivityViewHolder(@NonNull View view) {
            super(view);
            label = view.findViewById(R.id.tv);

        }
    }
}

/*
 * Shows one text label per tab in a RecyclerView and colours the label of any tab whose choose
 * flag is set apart from the rest. Taps are passed to an optional OnitemClick callback as the
 * bound position. The list given to the constructor is stored as the same reference, not copied,
 * and getItemCount reads its size on every call.
 */
package com.mivovia.top.framework.client.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;
 private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tabs;
    public TabAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tab, LayoutInflater inflater, Context context) {
        this.tabs = tab;
        this.context = context;
        this.inflater = inflater;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only ever builds ActivityViewHolder.
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        viewHolder.label.setText(tabs.get(position).getTabName());
        // Both branches set a colour because a recycled row keeps whatever colour it had from an
        // earlier tab.
        if(tabs.get(position).choose){
            viewHolder.label.setTextColor(Color.parseColor("#1B6FDB"));
        }else{
            viewHolder.label.setTextColor(Color.parseColor("#333333"));
        }


        // The position captured at bind time is what reaches the callback, so it matches the list
        // only while rows are rebound after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Until setOnitemClickLintener is called, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor needs a non-null list.
        return tabs.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies item_tab's layout params and leaves
        // the adding to RecyclerView.
        View v = inflater.inflate(R.layout.item_tab, viewGroup, false);

        return new ActivityViewHolder(v);
    }

    /**
     * Replaces any earlier listener, and null turns click reporting off.
     */
    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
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

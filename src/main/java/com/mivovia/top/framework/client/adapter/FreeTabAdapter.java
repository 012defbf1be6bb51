/*
 * Shows a list of tab names in a RecyclerView and colors each one by its isSelected flag. Taps go
 * to a listener set through setOnitemClickLintener. The adapter keeps the caller's list by
 * reference and reads it on every bind and count, so changes to selection flags appear only after
 * the caller notifies the adapter. onCreateViewHolder inflates item_freetab_layout, and
 * ActivityViewHolder finds its tv_name view once per row.
 */
package com.mivovia.top.framework.client.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.List;

public class FreeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tabs;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick onItemClickListener;


    public FreeTabAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tabs, LayoutInflater inflater, Context context) {
        this.tabs = tabs;
        this.context = context;
        this.inflater = inflater;


    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are created, and it
        // always returns an ActivityViewHolder.
        ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
        holder.nameText.setText(tabs.get(position).getTabName());
        // Selected tabs get blue text and all others grey. Both branches set a color, so a
        // recycled holder never keeps the previous tab's color.
        if (tabs.get(position).isSelected){
            holder.nameText.setTextColor(0xff057AFF);
        }else {
            holder.nameText.setTextColor(Color.parseColor("#666666"));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set. The listener receives the bound
                // position and the tab bean at that position.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position,tabs.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_freetab_layout, parent, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);


        }

    }

    public interface OnitemClick {
        public void onItemClick(int position, FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean tabBean);
    }

    //设置监听
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onItemClickListener = onitemClick;
    }

}

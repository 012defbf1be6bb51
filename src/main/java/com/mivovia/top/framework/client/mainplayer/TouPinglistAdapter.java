/*
 * Lists a chapter's items as single text rows, coloring a row #1B6FDB when its isclicked flag is
 * set and white otherwise. Taps are forwarded as positions to the listener given to
 * setOnitemClickLintener. The adapter never changes isclicked itself, so the caller must update
 * the flags and notify the adapter for the highlight to move.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ClassDetails;

import java.util.List;

public class TouPinglistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClassDetails.DataBean.ChapterListBean.ItemListBean> items;
    //将布局转换为View
    private LayoutInflater inflater;

    public TouPinglistAdapter( List<ClassDetails.DataBean.ChapterListBean.ItemListBean> items, LayoutInflater inflater, Context context){
        this.items = items;
        this.context=context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The color is set in both branches because holders are recycled. Setting it only for
        // clicked rows would leave the highlight on reused views.
        if (items.get(position).isIsclicked()){
            ((ActivityViewHolder) holder).content.setTextColor(Color.parseColor("#1B6FDB"));
        }else{
            ((ActivityViewHolder) holder).content.setTextColor(Color.parseColor("#FFFFFF"));
        }

        ((ActivityViewHolder) holder).content.setText(items.get(position).getItemName());
        // Reports the position captured at bind time. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_tp_list_layout, so the cast to ActivityViewHolder in
        // onBindViewHolder holds for all positions.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_tp_list_layout, parent, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        public ActivityViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.tv_content);
        }
    }
    /**
     * Null until setOnitemClickLintener is called.
     */
    private TouPinglistAdapter.OnitemClick itemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }


    public void setOnitemClickLintener(TouPinglistAdapter.OnitemClick listener) {
        this.itemClickListener = listener;
    }
}

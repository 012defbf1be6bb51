/*
 * Turns a list of invite-stage filter entries into one-line rows whose title is blue when the
 * entry is selected and dark grey otherwise. Each row shows goodsName, or shortName when goodsName
 * is null or empty. A tap on a row reports its bound position to the OnitemClick listener, if one
 * has been set.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ZSVideoIndexBean;

import java.util.List;

public class ZsVideosxuanzeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as given and read directly by getItemCount and binding, so it must not be null, and
     * the caller must notify the adapter after changing it.
     */
    private List<ZSVideoIndexBean.DataBean.InviteStageFilterListBean> items;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;//监听事件
    private OnitemClickShare shareClickListener;//监听事件
    private OnDianzanClick likeClickListener;//监听事件
    private Activity activity;

    public void setOnitemClickShareLintener(OnitemClickShare listener){
        this.shareClickListener = listener;
    }
    public void setOnitemClickLintener(OnitemClick listener){
        this.itemClickListener = listener;
    }
    public void setOnDianzanLintener(OnDianzanClick listener){
        this.likeClickListener = listener;
    }
    public ZsVideosxuanzeAdapter(List<ZSVideoIndexBean.DataBean.InviteStageFilterListBean> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate( R.layout.item_videoxuanze_layout, parent, false);
       return new ActivityViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The colour is set in both branches because a recycled holder keeps the previous row's
        // colour.
        if (items.get(position).isSelected()) {
            ((ActivityViewHolder) holder).titleView.setTextColor(Color.parseColor("#1B6FDB"));
        }else {
            ((ActivityViewHolder) holder).titleView.setTextColor(Color.parseColor("#333333"));
        }
        // Example: an empty goodsName with shortName Basic shows Basic.
        if (items.get(position).getGoodsName() == null || items.get(position).getGoodsName().length() == 0) {
            ((ActivityViewHolder) holder).titleView.setText("" + items.get(position).getShortName());
        } else {
            ((ActivityViewHolder) holder).titleView.setText("" + items.get(position).getGoodsName());
        }

        // Each bind replaces the listener, which reports the position captured when the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnitemClickLintener has been called.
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


    /**
     * Finds the title and divider views once for each inflated row.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View dividerView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.tv_contenttitle);
            dividerView =  itemView.findViewById(R.id.view);
        }


    }
    //点击事件监听接口
    public interface OnitemClick {
        /**
         * Receives the adapter position of the tapped row.
         */
        public void onItemClick(int position);
    }
    public interface OnitemClickShare{
        public void onItemClick(int position);
    }
    public interface OnDianzanClick{
        public void onDianzanClick(int position);
    }


}

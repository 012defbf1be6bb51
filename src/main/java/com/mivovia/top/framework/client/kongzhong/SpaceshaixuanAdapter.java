/*
 * Shows a vertical list where each row holds a parent category title above a horizontal
 * RecyclerView of that category's sub-categories. Every bind builds a fresh horizontal layout
 * manager and ShaiXuanItemAdapter for its row and hooks an observer onto that adapter. A whole-set
 * change in any row's tabs therefore becomes one EventBus event tagged "kongzhong" for whoever
 * subscribes to it.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.BaseEventBusBean;
import com.mivovia.top.framework.client.bean.SpaceGoodsListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//筛选分类适配器: one row per parent category with its sub-categories in a row of tabs

public class SpaceshaixuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read on every bind. It must not be null, since getItemCount reads its
     * size.
     */
    List<SpaceGoodsListBean.Data.CategoryList> categoryList;
    private LayoutInflater inflater;
    private Context context;

    public SpaceshaixuanAdapter(List<SpaceGoodsListBean.Data.CategoryList> categoryList, LayoutInflater mInflater, Context mContext) {
        this.categoryList = categoryList;
        this.context = mContext;
        this.inflater = mInflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
        holder.titleText.setText("" + categoryList.get(position).getParentCategoryName());
        // A new manager and adapter are made on every bind. A recycled row never keeps the
        // previous category's tabs, because setAdapter replaces the old adapter and its observer
        // goes with it.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.itemRecycler.setLayoutManager(manager);
        ShaiXuanItemAdapter itemAdapter = new ShaiXuanItemAdapter(categoryList.get(position).getSonCategoryList(), inflater, context);
        // The tabs change their own chosen flags; each change asks the page to filter again.
        itemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only notifyDataSetChanged on the item adapter reaches onChanged. Range notifications
            // such as notifyItemChanged go to other observer methods, so they post nothing.
            @Override
            public void onChanged() {
                BaseEventBusBean event = new BaseEventBusBean();
                event.tag = "kongzhong";
                EventBus.getDefault().post(event);
            }
        });
        holder.itemRecycler.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of parent categories, and each row's tab count comes
        // from that category's sub-category list.
        return categoryList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_spaceshaixuan_layout, viewGroup, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView itemRecycler;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            itemRecycler = itemView.findViewById(R.id.recyclerView);
        }
    }
}

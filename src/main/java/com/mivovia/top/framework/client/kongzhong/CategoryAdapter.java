/*
 * Shows a list of categories, one row per entry, with each row holding its own inner
 * SearchHistoryAdapter of live categories inside a JDFoldLayout. Taps on an inner item go out
 * through the single OnitemClick listener set by setOnitemClickLintener, carrying both the row
 * index and the inner index.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.view.JDFoldLayout;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so binding and getItemCount read whatever the list holds at that moment;
     * it must be non-null.
     */
    List<SpaceIndexBean.DataBean.CategoryListBean> categoryList;
    private LayoutInflater layoutInflater;


    public CategoryAdapter(List<SpaceIndexBean.DataBean.CategoryListBean> dataList, LayoutInflater layoutInflater, Context context) {
        this.categoryList = dataList;
        this.context = context;
        this.layoutInflater = layoutInflater;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Every holder comes from onCreateViewHolder, so this check passes for each row.
        if (holder instanceof ActivityViewHolder) {
            final List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> liveCategories = categoryList.get(position).getLiveCategory();
            // A fresh inner adapter is built on each bind, so a recycled row never keeps the
            // previous row's tags or click handler.
            SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter();
            searchHistoryAdapter.setNewData(liveCategories);
            ((ActivityViewHolder) holder).flowList.setAdapter(searchHistoryAdapter);
            searchHistoryAdapter.setOnitemClickLintener(new SearchHistoryAdapter.OnitemClick() {
                @Override
                public void onItemClick(int pos) {

                    // The outer listener is read at tap time, so one set after binding still
                    // receives clicks.
                    if (null !=onItemClickListener ){
                        // Pairs the outer row position captured at bind time with the inner index,
                        // e.g. row 1 and inner item 2 give onItemClick(1, 2).
                        onItemClickListener.onItemClick(position,pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(layoutInflater.inflate(com.mivovia.top.framework.client.R.layout.item_category_layout, parent, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
          JDFoldLayout flowList;//标签容器
        public ActivityViewHolder(View itemView) {
            super(itemView);

            flowList = itemView.findViewById(com.mivovia.top.framework.client.R.id.flow_list);

        }
    }

    private OnitemClick onItemClickListener;
    public interface OnitemClick {
        void onItemClick(int parentPosition, int position);
    }
    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Single-layout adapter: onCreateViewHolder inflates mLayoutId for every row, and onBindViewHolder
 * hands the item at that position to convert and sets a click listener that reports
 * getLayoutPosition. The data list is held by reference, so the caller changes it and then
 * notifies the adapter.
 */
package com.mivovia.top.framework.client.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for one row layout: subclasses bind each item in convert. Item clicks report the row's
 * layout position, which counts the list's header views.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * Held, not copied; getItemCount treats null as empty.
     */
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public BaseRecyclerViewAdapter(Context context, int layoutId, List<T> datas, PullToRefreshRecyclerView pullToRefreshView) {
        this(context, layoutId, datas);
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, since RecyclerView attaches it itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
        // Each bind replaces the row's listener; reading the position when the click happens keeps
        // it correct after rows move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The layout position counts header rows, so inside PullToRefreshRecyclerView
                    // with one header the first item reports 1.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

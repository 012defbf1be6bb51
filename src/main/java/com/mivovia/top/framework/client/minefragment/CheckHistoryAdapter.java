/*
 * Adapter for the check-history list. Each row shows one entry's mark and checking time, both read
 * from the list passed to the constructor.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.CheckTicHisBean;

import java.util.List;

public class CheckHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CheckTicHisBean.DataBean.HistoryListBean> historyList;
    private LayoutInflater inflater;
    private Context context;
    private OnDianzanClick clickListener;


    public CheckHistoryAdapter(List<CheckTicHisBean.DataBean.HistoryListBean> likeList1, LayoutInflater inflater, Context context) {
        // The caller's list reference is stored, not copied. Changes to that list appear only
        // after the adapter is notified.
        this.historyList = likeList1;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always returns an ActivityViewHolder.
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        // Appending "" turns any value into text; a null mark is shown as the text "null".
        viewHolder.tvInfo.setText(historyList.get(position).getMark() + "");
        viewHolder.tvTime.setText(historyList.get(position).getCheckingTime() + "");

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return historyList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still used for the layout params.
        return new ActivityViewHolder(inflater.inflate(R.layout.layout_item_history, parent, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tvInfo;
        TextView tvTime;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

    }

    public void setOnDianzanClickLintener(OnDianzanClick clickLintener) {
        this.clickListener = clickLintener;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int postion);
    }
}

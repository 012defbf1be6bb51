/*
 * Lists course stage names in a RecyclerView, with one item_dklist_layout row for each entry of
 * the stage list given to the constructor. onCreateViewHolder inflates a row whose holder keeps
 * its tv_name text view. onBindViewHolder writes the entry's stage name and attaches a click
 * listener. That listener forwards the bound position to the callback set through
 * setOnitemClickLintener.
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
import com.mivovia.top.framework.client.bean.AdvanceCourseBean;

import java.util.List;

/**
 * 课程阶段导航列表adapter
 */
public class AdvanceCourseNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the item count and the bound names follow what this list contains each
     * time RecyclerView asks.
     */
    private List<AdvanceCourseBean.DataBean.PackageMapBean._$3Bean.StageListBean> stageList;
    private LayoutInflater inflater;
    private OnitemClick onItemClickListener;

    public AdvanceCourseNavigationAdapter(List<AdvanceCourseBean.DataBean.PackageMapBean._$3Bean.StageListBean> stageList, LayoutInflater inflater, Context context) {
        this.stageList = stageList;
        this.context = context;
        this.inflater = inflater;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ((ActivityViewHolder) holder).stageName.setText(stageList.get(position).getStageName());
        ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the click is dropped.
                if (onItemClickListener != null) {
                    // The position is fixed when the row is bound, so after inserts or removals
                    // without a rebind it can refer to a different entry.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return stageList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_dklist_layout, parent, false));
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView stageName;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            stageName = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        // Replaces any earlier listener; passing null turns off click forwarding.
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int pos);
    }
}

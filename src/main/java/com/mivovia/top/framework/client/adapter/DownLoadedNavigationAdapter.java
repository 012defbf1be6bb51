/*
 * Lists StageTitleBean tags by name, colouring selected ones with a fixed ARGB literal and the
 * rest with text666. Taps are reported as the position plus that tag's name. Selection state lives
 * in the beans, so the highlight only moves when their selected flags change and the rows are
 * rebound.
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
import com.mivovia.top.framework.client.bean.StageTitleBean;

import java.util.List;

public class DownLoadedNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StageTitleBean> stages;
    private Context context;
    private LayoutInflater inflater;
    public DownLoadedNavigationAdapter(List<StageTitleBean> stages, LayoutInflater inflater, Context context) {
        this.stages=stages;
        this.context=context;
        this.inflater=inflater;
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ActivityViewHolder myHolder = (ActivityViewHolder) holder;
        myHolder.nameText.setText(stages.get(position).getTagName());
        // Both branches set a colour, so a recycled holder never keeps an earlier row's highlight.
        if(stages.get(position).isSelected()){
            myHolder.nameText.setTextColor(0xFF057AFF);
        }else{
            myHolder.nameText.setTextColor(context.getResources().getColor(R.color.text666));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The name is read from the list when the row is tapped, at the position
                    // captured during bind.
                    itemClickListener.onItemClick(position,stages.get(position).getTagName());
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_dklist_layout, viewGroup, false));


        return holder;
    }
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
    /**
     * Null until set; taps before then do nothing.
     */
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener=listener;
    }


    public interface OnitemClick {
        void onItemClick(int position,String namecontent);

    }
}

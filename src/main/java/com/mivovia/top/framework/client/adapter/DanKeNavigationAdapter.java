/*
 * Shows navigation tags from DanKeNavigationBean as text rows, colored by each tag's own
 * isSelected field. A tap on a row hands both its position and the tag object to the OnitemClick
 * listener. The adapter never changes isSelected, so restyling depends on the data being changed
 * and the adapter being notified.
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
import com.mivovia.top.framework.client.bean.DanKeNavigationBean;

import java.util.List;

public class DanKeNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DanKeNavigationBean.DataBean.TagListBean> tagList;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick onItemClickListener;

    public DanKeNavigationAdapter(List<DanKeNavigationBean.DataBean.TagListBean> tagList, LayoutInflater inflater, Context context) {
        this.tagList = tagList;
        this.context = context;
        this.inflater = inflater;
    }

    public interface OnitemClick {
        /**
         * The tag is read from tagList at tap time, so it is whatever element sits at that index
         * when the user taps.
         */
        void onItemClick(int position, DanKeNavigationBean.DataBean.TagListBean tagListBean);
    }

    /**
     * The suppression covers lint's color-resource check on setTextColor, which here receives an
     * ARGB literal rather than a resource id.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // holder底层控件的设置
        ((DanKeNavigationAdapter.ActivityViewHolder) holder).tagText.setText(tagList.get(position).getTagName());
        // isSelected is read as a field, not through a getter. Selected tags get the 0xFF057AFF
        // color and all others the gray one, and each branch resets the color a recycled row
        // carried over.
        if (tagList.get(position).isSelected) {
            ((ActivityViewHolder) holder).tagText.setTextColor(0xFF057AFF);
        } else {
            ((ActivityViewHolder) holder).tagText.setTextColor(Color.parseColor("#666666"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tagList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return tagList.size();      // item数量的设置
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dklist_layout, parent, false);    // findview的设置
        return new DanKeNavigationAdapter.ActivityViewHolder(view);
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tagText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        onItemClickListener = onitemClickLintener;
    }
}

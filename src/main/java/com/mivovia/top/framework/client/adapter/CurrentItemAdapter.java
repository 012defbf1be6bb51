/*
 * Lists KeJianImgBean items as single text rows, colored by each item's own choosed flag, and
 * reports taps on the whole row through an OnitemClick listener. The adapter never changes those
 * flags itself, so the highlight moves only when the item data changes and the adapter is
 * notified.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.KeJianImgBean;

import java.util.List;

public class CurrentItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible and read at bind time, so changes to this list show after a notify call.
     */
    List<KeJianImgBean.Data.ItemList> items;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick onItemClickListener;

    public CurrentItemAdapter(List<KeJianImgBean.Data.ItemList> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * A chosen item gets the blue text color and any other item the gray one. Both branches set a
     * color because a recycled row would otherwise keep its last one. The + "" turns a null name
     * into the text null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // holder底层控件的设置
        if (items.get(position).isChoosed()) {
            ((ActivityViewHolder) holder).itemText.setTextColor(Color.parseColor("#1B6FDB"));
        } else {
            ((ActivityViewHolder) holder).itemText.setTextColor(Color.parseColor("#666666"));
        }
        ((ActivityViewHolder) holder).itemText.setText(items.get(position).getItemName() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Uses the size of items, so the list must be non-null whenever the RecyclerView asks for
        // the count.
        return items.size();      // item数量的设置
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.current_item_layout, parent, false);    // findview的设置
        return new CurrentItemAdapter.ActivityViewHolder(view);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }

    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        onItemClickListener = onitemClickLintener;
    }
}

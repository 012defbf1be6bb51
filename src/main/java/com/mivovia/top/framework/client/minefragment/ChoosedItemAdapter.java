/*
 * Adapter that lists goods by their label. It reports a tap on a row to an optional OnCheckClick
 * listener as the row's position.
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
import com.mivovia.top.framework.client.bean.TuiJianListBean;

import java.util.List;

public class ChoosedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TuiJianListBean.Data.GoodsList> goodsList;
    private LayoutInflater inflater;
    private Context context;
    private OnCheckClick clickListener;


    public ChoosedItemAdapter(List<TuiJianListBean.Data.GoodsList> likeList1, LayoutInflater inflater, Context context) {
        // The caller's list is stored by reference, and getItemCount reads its size directly.
        this.goodsList = likeList1;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        // Appending "" turns a null label into the text "null" instead of throwing.
        viewHolder.tvName.setText(goodsList.get(position).getLable() + "");
        // A new listener is set on every bind. It captures the position from that bind, so it
        // reports where the row was when it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setOnCheckLintener has been called.
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_chosed, parent, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_productname);

        }

    }

    public void setOnCheckLintener(OnCheckClick clickLintener) {
        this.clickListener = clickLintener;
    }

    public interface OnCheckClick {
        void onItemClick(int postion);
    }
}

/*
 * Lists goods entries as numbered rows, each with a show time, a name and a status label. It uses
 * the same row layout and the same binding rules as the ticket adapter in this package. Row
 * numbers come from the adapter position, so they follow list order, not item data. Taps go to an
 * OnitemClick listener as a position. The caller's list is kept by reference, and its size sets
 * the row count.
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
import com.mivovia.top.framework.client.bean.GoodsListBean;

import java.util.List;

public class XianShangGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read by index on each bind, and its size is the row count.
     */
    private List<GoodsListBean.Data.GoodsList> goodsList;
    /**
     * Read only inside the click handler, so it can be set before or after binding, and while it
     * is null, taps do nothing.
     */
    private OnitemClick itemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public XianShangGoodsAdapter(List<GoodsListBean.Data.GoodsList> list, LayoutInflater inflater, Context context) {
        this.goodsList = list;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // One-based and zero-padded to two digits below ten: position 3 shows "04" and position 12
        // shows "13".
        if (position + 1 < 10) {
            ((ActivityViewHolder) holder).numberText.setText("0" + (position + 1));
        } else {
            ((ActivityViewHolder) holder).numberText.setText((position + 1) + "");
        }
        ((ActivityViewHolder) holder).statusText.setText(goodsList.get(position).getLiveStsDesc() + "");
        // The literal goes first so a null status takes the else branch instead of throwing.
        // Setting the background and the colour in both branches stops a reused holder from
        // keeping the other style.
        if ("回放".equals(goodsList.get(position).getLiveStsDesc())) {
            ((ActivityViewHolder) holder).statusText.setBackgroundResource(R.drawable.status_shape1);
            ((ActivityViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.text666));
        } else {
            ((ActivityViewHolder) holder).statusText.setBackgroundResource(R.drawable.status_shape);
            ((ActivityViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        }

        ((ActivityViewHolder) holder).timeText.setText(goodsList.get(position).getShowTime());
        ((ActivityViewHolder) holder).nameText.setText(goodsList.get(position).getGoodsName() + "");
        // The listener captures the position passed to this bind and overwrites any listener from
        // the holder's previous use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_xianshang_layout, parent, false));
    }

    /**
     * Caches the number, time, name and status views, looked up once per inflated row.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView numberText;
        TextView timeText;
        TextView nameText;
        TextView statusText;


        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_numb);
            timeText = itemView.findViewById(R.id.tv_time);
            nameText = itemView.findViewById(R.id.tv_name);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}

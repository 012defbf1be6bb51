/*
 * Lists ticket entries as numbered rows in a RecyclerView, each with a show time, a goods name and
 * a status label styled by its text. Row taps go to an OnitemClick listener as a position. Row
 * numbers come from the adapter position, not from any field of the entry, so they follow list
 * order. The list passed to the constructor is kept by reference, and its size sets the row count.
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
import com.mivovia.top.framework.client.bean.PlanCenterBean;

import java.util.List;

public class XianShangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing entries, read by index on each bind.
     */
    private List<PlanCenterBean.DataBean.OnFilterListBean.OffLineTicketListBean> ticketList;
    /**
     * Checked when a row is clicked, and a null value means taps are ignored.
     */
    private OnitemClick itemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public XianShangAdapter(List<PlanCenterBean.DataBean.OnFilterListBean.OffLineTicketListBean> list, LayoutInflater inflater, Context context) {
        this.ticketList = list;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Numbers start at one and are zero-padded below ten: position 0 shows "01", position 8
        // shows "09", position 9 shows "10", and position 99 shows "100".
        if (position + 1 < 10) {
            ((ActivityViewHolder) holder).numberText.setText("0" + (position + 1));
        } else {
            ((ActivityViewHolder) holder).numberText.setText((position + 1) + "");
        }

        ((ActivityViewHolder) holder).statusText.setText(ticketList.get(position).getLiveStsDesc() + "");
        // Calling equals on the literal keeps a null status from throwing. A null status, or any
        // text other than "回放", gets the second style. Both branches set the background and the
        // text colour, so a reused holder never keeps the earlier style.
        if ("回放".equals(ticketList.get(position).getLiveStsDesc())) {
            ((ActivityViewHolder) holder).statusText.setBackgroundResource(R.drawable.status_shape1);
            ((ActivityViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.text666));
        } else {
            ((ActivityViewHolder) holder).statusText.setBackgroundResource(R.drawable.status_shape);
            ((ActivityViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        }
        ((ActivityViewHolder) holder).timeText.setText(ticketList.get(position).getShowTime());
        ((ActivityViewHolder) holder).nameText.setText(ticketList.get(position).getGoodsName() + "");
        // The listener reports the position this bind received and replaces the one left from the
        // holder's earlier use.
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
        return ticketList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_xianshang_layout, parent, false));
    }

    /**
     * Holds the four text views of item_xianshang_layout, found once when the row is created.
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

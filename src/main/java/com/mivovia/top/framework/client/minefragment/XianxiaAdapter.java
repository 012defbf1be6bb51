/*
 * Binds a list of ticket entries into RecyclerView rows and reports row taps by position to an
 * optional listener. The caller supplies the list, an inflater and a context. The adapter keeps a
 * reference to the caller's list rather than copying it, so after changing that list the caller
 * must call a notify method. Rows are inflated from one layout and held by ActivityViewHolder,
 * which looks up its four text views once per row view.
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
import com.mivovia.top.framework.client.bean.XianXiaBean;

import java.util.List;

/**
 * Adapter for a product's offline ticket list; each row shows a two-digit index, the ticket status,
 * the show time and the name.
 */
public class XianxiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<XianXiaBean.Data.TicketList> ticketList;
    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnitemClick itemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public XianxiaAdapter(List<XianXiaBean.Data.TicketList> list, LayoutInflater inflater, Context context) {
        this.ticketList = list;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        // The index is 1-based and zero-padded only below 10: position 0 shows "01", position 9
        // shows "10", and position 99 shows "100".
        viewHolder.numberText.setText((position + 1 < 10 ? "0" : "") + (position + 1));
        // Concatenating an empty string turns a null description into the text "null" rather than
        // passing null to setText.
        viewHolder.statusText.setText(ticketList.get(position).getTicketStsDesc() + "");
        viewHolder.timeText.setText(ticketList.get(position).getShowTime());
        viewHolder.nameText.setText(ticketList.get(position).getGoodsName() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Reports the position captured when this row was last bound.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read here.
        return ticketList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_xianshang_layout, parent, false));
    }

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

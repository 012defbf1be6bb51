/*
 * Displays each ticket as a grid cell that shows its name and is styled by its status, and reports
 * taps by position to a listener set from outside. The list given to the constructor is held by
 * reference and is the only data source. getItemCount and onBindViewHolder both read it, so it
 * must not be null. Each bind installs a fresh click listener that captures that bind's position.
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
import com.mivovia.top.framework.client.bean.GuiJiBean;

import java.util.List;

public class GuiJiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference, not copied, so the item count and binding follow whatever this list
     * holds.
     */
    private List<GuiJiBean.DataBean.TicketMapBean> tickets;
    private LayoutInflater inflater;
    private Context context;

    public GuiJiAdapter(List<GuiJiBean.DataBean.TicketMapBean> tickets, LayoutInflater inflater, Context context) {
        this.tickets = tickets;
        this.context = context;
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses the same layout because viewType is ignored; the inflater supplied by
        // the caller creates it.
        return new ActivityViewHolder(inflater.inflate(R.layout.layout_item_guiji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder holder1 = (ActivityViewHolder) holder;
        holder1.nameView.setText(tickets.get(position).getShowName());
        // Status picks the background and text colour. Statuses 1 to 4 map to fkuaishape,
        // fkuaishape1, fkuaishape2 and fkuaishape3 with textfff, while -10 and any other value
        // fall back to fkuaishape4 with text999. For example, status 3 gives fkuaishape2 with
        // textfff.
        int ticketSts = tickets.get(position).getTicketSts();
        if (ticketSts == 1){
            holder1.nameView.setBackgroundResource(R.drawable.fkuaishape);
            holder1.nameView.setTextColor(context.getResources().getColor(R.color.textfff));
        }else if(ticketSts == 2){
            holder1.nameView.setBackgroundResource(R.drawable.fkuaishape1);
            holder1.nameView.setTextColor(context.getResources().getColor(R.color.textfff));
        }else if(ticketSts == 3){
            holder1.nameView.setBackgroundResource(R.drawable.fkuaishape2);
            holder1.nameView.setTextColor(context.getResources().getColor(R.color.textfff));
        }else if(ticketSts == 4){
            holder1.nameView.setBackgroundResource(R.drawable.fkuaishape3);
            holder1.nameView.setTextColor(context.getResources().getColor(R.color.textfff));
        }else if(ticketSts == -10){
            holder1.nameView.setBackgroundResource(R.drawable.fkuaishape4);
            holder1.nameView.setTextColor(context.getResources().getColor(R.color.text999));
        }else {
            holder1.nameView.setBackgroundResource(R.drawable.fkuaishape4);
            holder1.nameView.setTextColor(context.getResources().getColor(R.color.text999));
        }

        // The position captured here is the one from this bind. When no listener is set, the tap
        // is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Null until setOnitemClickLintener is called.
     */
    private OnitemClick itemClickListener;
    public interface OnitemClick{
        void onItemClick(int position);
    }
    public void setOnitemClickLintener(OnitemClick onItemClickLintener){
        this.itemClickListener = onItemClickLintener;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must contain tv_name; otherwise findViewById returns null and
            // binding fails on the first setText.
            nameView = itemView.findViewById(R.id.tv_name);
        }

    }
}

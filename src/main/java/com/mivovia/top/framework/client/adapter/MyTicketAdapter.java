/*
 * Binds ticket rows into a RecyclerView, with a section header inside the first row and, when
 * there are more tickets than used tickets, a second header at the row whose index equals the
 * used-ticket count. The header text always comes from the ticket at that position. Tapping a
 * ticket name packs that ticket's ids and the stored user id into JSON and opens
 * ScanResultActivity with it. Tapping the row forwards the position to a registered item listener.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.exclusivebean.MaBean;
import com.mivovia.top.framework.client.bean.MyTicketBean;
import com.mivovia.top.framework.client.minefragment.ScanResultActivity;
import com.google.gson.Gson;

import java.util.List;

public class MyTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only its size is read, to place the second header; its entries are never bound.
     */
    private List<MyTicketBean.DataBean.TicketListBean> usedTickets;
    private List<MyTicketBean.DataBean.TicketListBean> tickets;
    private String tagOne, tagTwo;
    private Context context;
    private Activity activity;

    private LayoutInflater inflater;

    private OnitemClick itemClickListener;

    public MyTicketAdapter(List<MyTicketBean.DataBean.TicketListBean> tickets,List<MyTicketBean.DataBean.TicketListBean> usedTickets, LayoutInflater inflater, String tagOne, String tagTwo, Context context, Activity activity) {
        this.context = context;
        this.inflater = inflater;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tickets = tickets;
        this.usedTickets = usedTickets;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_my_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Example: 5 tickets and 2 used tickets put headers at positions 0 and 2. With equal
        // sizes, or more used tickets than tickets, only position 0 gets a header.
        if (tickets.size() > usedTickets.size()) {
            if (position == 0) {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).titleText.setText(tickets.get(position).getTitle());
            } else if (position == usedTickets.size()) {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).titleText.setText(tickets.get(position).getTitle());
            } else {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).titleText.setText(tickets.get(position).getTitle());
            } else {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
            }
        }

        ((ActivityViewHolder) holder).nameText.setText(tickets.get(position).getTicketName());
        ((ActivityViewHolder) holder).nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each field comes from the ticket at this bind's position, so the scan screen
                // receives the ticket shown on that row.
                MaBean mabean= new MaBean();
                mabean.setGoodsId(tickets.get(position).getGoodsId());
                mabean.setProductId(tickets.get(position).getProductId());
                mabean.setSeriesNumber(tickets.get(position).getSeriesNumber());
                // A missing stored user id gives 0.
                mabean.setUserId(SPUtils.get(Constant.userid,0));
                mabean.setTicketId(tickets.get(position).getTicketId());

                Intent intent = new Intent(context, ScanResultActivity.class);
                // The bean travels as a Gson JSON string under the "content" extra, so
                // ScanResultActivity has to parse the same field names.
                intent.putExtra("content",new Gson().toJson(mabean));
                context.startActivity(intent);

            }
        });

        // 查看点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing until setOnitemClickLintener has stored a listener.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Rows come only from tickets; headers are drawn inside existing rows and do not add to
        // this count.
        return tickets.size();
    }

    /**
     * Holds the four views looked up from item_my_ticket; the bind shows or hides the title layout
     * on each row.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout titleLayout;
        LinearLayout contentLayout;
        TextView titleText;
        TextView nameText;


        public ActivityViewHolder(View v) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.tv_title);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            titleLayout = (RelativeLayout) v.findViewById(R.id.rl_title);
            contentLayout = (LinearLayout) v.findViewById(R.id.ll1);
        }
    }

    // 分享接口
    public interface OnshareClick {
        void onShareClick(int position);
    }


    // 点击接口
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Stores the share callback in shareListener, declared at the end of the class.
     */
    public void setOnShareLintener(OnshareClick onshareClick) {
        this.shareListener = onshareClick;
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.itemClickListener = onitemClick;
    }

    private OnshareClick shareListener;

}

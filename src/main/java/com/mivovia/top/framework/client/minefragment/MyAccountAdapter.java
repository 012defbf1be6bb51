/*
 * Adapter that shows one item_tools_layout row per ItemListX entry, displaying only the entry's
 * title. A row click reports its position to an optional OnitemClick listener. With no listener
 * set, clicks do nothing.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyMianBean;

import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private List<MyMianBean.Data.MyAccount.ItemListX> items;
    private OnitemClick itemClickListener;
    private View anchorView;
    private PopupWindow popupWindow;


    /**
     * Keeps the given list reference, which must be non-null because getItemCount calls size on
     * it.
     */
    public MyAccountAdapter(List<MyMianBean.Data.MyAccount.ItemListX> items, LayoutInflater inflater, Context context, Activity activity) {
        //保存传入的数据
        this.items = items;
        this.activity = activity;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ActivityViewHolder) holder).messageText.setText("" + items.get(position).getTitle());
        // The listener is read at click time, but position is the value from when the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView hasMessageText;
        TextView messageText;
        ImageView messageIcon;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            hasMessageText = itemView.findViewById(R.id.iv_has_message);
            messageText = itemView.findViewById(R.id.tv_message);
            messageIcon = itemView.findViewById(R.id.iv_message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the row the parent's layout params without
        // attaching it, because RecyclerView attaches it itself.
        RecyclerView.ViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_tools_layout, parent, false));
        return holder;
    }

    /**
     * Receives the bound position of a clicked row. A listener set through setOnitemClickLintener
     * applies to rows that are already bound too, since it is looked up on each click.
     */
    public interface OnitemClick {
        void onItemClick(int position); //点击哪个item的参数
    }

    //提供设置监听的方法
    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }
}

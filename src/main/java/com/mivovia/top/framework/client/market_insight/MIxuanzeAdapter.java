/*
 * Binds a list of filter entries into a RecyclerView of single text rows. Each row's title is
 * coloured by the entry's selected flag and shows the goods name, or the short name when the goods
 * name is null or empty. A row click is passed on, with its position, to the listener set through
 * setOnitemClickLintener. The list is kept by reference, so changes to its entries show only after
 * the adapter is notified.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.PremiumVideoBean;

import java.util.List;

public class MIxuanzeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing entries, kept as passed in. getItemCount reads its size, so it must not be null.
     */
    private List<PremiumVideoBean.DataBean.InviteStageFilterListBean> items;
    private Context context;
    private LayoutInflater inflater;
    // 事件回调监听
    private OnitemClick itemClickListener;
    private Activity activity;
    private OnDianzanClick dianzanClickListener;
    private OnitemClickShare itemClickShareListener;


    /**
     * onCreateViewHolder builds rows with the inflater given here, not with one taken from
     * context.
     */
    public MIxuanzeAdapter(List<PremiumVideoBean.DataBean.InviteStageFilterListBean> item,
                                       LayoutInflater inflater, Context context) {
        this.items = item;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Both branches set a colour because RecyclerView reuses holders. Setting it only for
        // selected rows would leave the highlight on recycled rows.
        if (items.get(position).isSelected()) {
            //选中项高亮
            ((ActivityViewHolder) holder).contentTitle.setTextColor(Color.parseColor("#1B6FDB"));

        } else {
            ((ActivityViewHolder) holder).contentTitle.setTextColor(Color.parseColor("#333333"));

        }
        // Example: a goodsName of "" fails the length check, so the title falls back to shortName.
        // The "" + prefix turns a null shortName into the text "null".
        if (items.get(position).getGoodsName()!=null && items.get(position).getGoodsName().length()!=0) {
            ((ActivityViewHolder) holder).contentTitle.setText("" + items.get(position).getGoodsName());
        }else {
            ((ActivityViewHolder) holder).contentTitle.setText("" + items.get(position).getShortName());
        }


        // The click listener keeps the bound position. The listener field is checked for null at
        // click time, so a listener set after binding still gets clicks.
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
        return items.size();
    }

    //创建新View
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params apply. false skips attaching, because
        // RecyclerView attaches the row itself.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_videoxuanze_layout, parent, false));


        return holder;
    }

    /**
     * Holds the title and divider views, looked up once for each inflated row.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView contentTitle;
        View divider;

        public ActivityViewHolder(View view) {
            super(view);
            contentTitle = view.findViewById(R.id.tv_contenttitle);
            divider = view.findViewById(R.id.view);
        }
    }


    public void setOnDianzanLintener(OnDianzanClick listener) {
        this.dianzanClickListener = listener;
    }

    /**
     * Passing null makes row clicks do nothing, because the listener in onBindViewHolder checks
     * this field for null.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    public void setOnitemClickShareLintener(OnitemClickShare listener) {
        this.itemClickShareListener = listener;
    }

    public interface OnitemClick {
        public void onItemClick(int position);
    }

    public interface OnDianzanClick {
        public void onDianzanClick(int position);
    }

    public interface OnitemClickShare {
        public void onItemClick(int position);
    }
}

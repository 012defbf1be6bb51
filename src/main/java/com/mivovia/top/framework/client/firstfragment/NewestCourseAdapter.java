/*
 * Feeds a RecyclerView with one item_first_course row per newest goods entry, optionally followed
 * by a single foot_layout row. The footer exists only while showBottomTip is true, because
 * getItemCount adds it then. Its position is always goodsList.size(). Row taps report their
 * position through an OnitemClick listener that can be set at any time.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.NewGoodsListBean;

import java.util.List;

/**
 * The newest goods, one row each (cover, name, mark), with an end-of-list tip after the last row
 * while the latest page was not empty.
 */
public class NewestCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type 1 is the footer; goods rows use type 0.
     */
    private static final int TYPE_FOOTER = 1;
    private List<NewGoodsListBean.DataBean.NewestGoodsListBean> goodsList;
    private LayoutInflater inflater;
    private Context context;
    private boolean showBottomTip;
    private OnitemClick itemClickListener;

    public NewestCourseAdapter(List<NewGoodsListBean.DataBean.NewestGoodsListBean> goodsList, LayoutInflater inflater, Context context) {
        this.goodsList = goodsList;
        this.inflater = inflater;
        this.context = context;
    }

    /**
     * The item count changes with this flag, so the whole list is refreshed.
     */
    public void setShowBottomTip(boolean showBottomTip) {
        this.showBottomTip = showBottomTip;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 5 goods and the tip on, the count is 6, and position 5 is the footer. With the tip
        // off, the count is 5 and no footer position exists.
        return goodsList.size() + (showBottomTip ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position size is reached only while the tip is on, because getItemCount leaves it out
        // otherwise.
        return position == goodsList.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.foot_layout : R.layout.item_first_course;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer's layout is static, so nothing is bound for it.
        if (position == goodsList.size()) {
            return;
        }
        NewGoodsListBean.DataBean.NewestGoodsListBean goods = goodsList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(goods.getProductName());
        ((TextView) holder.itemView.findViewById(R.id.tv_mark)).setText(goods.getMark());
        Glide.with(context).load(goods.getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt)).into((ImageView) holder.itemView.findViewById(R.id.iv_bg));
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener((View v) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

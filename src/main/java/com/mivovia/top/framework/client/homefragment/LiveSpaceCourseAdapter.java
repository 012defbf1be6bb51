/*
 * Binds each live-space product to an item_livespace_course_layout row through a holder that
 * caches its four views. A tap passes the row's position to a listener the caller sets with
 * setOnitemClickLintener, and the caller looks the product up itself. Until a listener is set,
 * taps do nothing.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceCourseListBean;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

/**
 * One row per product of the live space: logo, name, author and stage count.
 */
public class LiveSpaceCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, as passed in, so the caller's list changes show after the adapter is
     * notified.
     */
    private List<SpaceCourseListBean.DataBean.ProductListBean> products;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;

    public LiveSpaceCourseAdapter(List<SpaceCourseListBean.DataBean.ProductListBean> products, LayoutInflater inflater, Context context) {
        this.products = products;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder builds only ActivityViewHolder.
        ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
        SpaceCourseListBean.DataBean.ProductListBean product = products.get(position);
        // The logo is loaded into the cached cover view through AppUtils.LoadInterImage.
        AppUtils.LoadInterImage(context, product.getLogoUrl(), holder.coverView);
        // Concatenating with an empty string turns each value into text; a null value becomes the
        // text null.
        holder.titleView.setText(product.getProductName() + "");
        holder.authorView.setText(product.getAuthor() + "");
        holder.countView.setText(product.getStageCountDesc() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position handed over is the index bound here, which the listener uses to
                // look up products in the same list.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_livespace_course_layout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    //自定义一个接口,用于暴露点击事件
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; rows read the field at click time, so rows that are already
     * bound use the new one.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the view lookups run once per created
     * row instead of on every bind.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView titleView;
        TextView authorView;
        TextView countView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv);
            titleView = itemView.findViewById(R.id.tv_title);
            authorView = itemView.findViewById(R.id.tv_author);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }
}

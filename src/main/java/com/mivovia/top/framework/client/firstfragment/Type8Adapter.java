/*
 * Shows a list of products as rows inflated from item_type8_heji, each with a logo, an optional
 * footer image, a product name and a mark. The list passed to the constructor is kept as the same
 * reference and returned by getData, so changes the caller makes to it appear here once
 * RecyclerView is notified. All image loads go through Glide with the stored activity. A row tap
 * passes its position to the OnitemClick listener, if one has been set.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.List;

public class Type8Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> items;

    private LayoutInflater inflater;

    private Context context;
    /**
     * Glide.with(activity) ties every image request to this activity's lifecycle.
     */
    private Activity activity;
    public Type8Adapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> data, LayoutInflater inflater, Context context, Activity activity) {
        this.items = data;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }

    /**
     * 获取数据方法
     */
    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> getData() {
        return items;
    }

    /**
     * 获取条目总数
     *
     * @return 条目总数
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four views once when the holder is created, so binding does not search the
     * layout again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RoundedCornersImageView iv_bg;
        ImageView iv_footer;
        TextView tv;
        TextView tvTitle;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            iv_footer = itemView.findViewById(R.id.iv_footer);
            tv = itemView.findViewById(R.id.tv);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_type8_heji, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //条目绑定点击事件
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));

        // The footer image is loaded only when a URL exists and is cleared otherwise, so a recycled
        // holder does not keep an old footer.
        if (!TextUtils.isEmpty(items.get(position).getFooterUrl())) {
            // Footer images are cached on disk with every strategy but are not kept in the memory
            // cache.
            Glide.with(activity).load(items.get(position).getFooterUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(((ActivityViewHolder) holder).iv_footer);
        } else {
            Glide.with(activity).clear(((ActivityViewHolder) holder).iv_footer);
            ((ActivityViewHolder) holder).iv_footer.setImageDrawable(null);
        }
        // While the logo loads, or when it fails, the row shows R.mipmap.kt; unlike the footer,
        // the logo may use the memory cache.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        Glide.with(activity).load(items.get(position).getLogoUrl()).apply(requestOptions).into(((ActivityViewHolder) holder).iv_bg);

        ((ActivityViewHolder) holder).tv.setText(items.get(position).getProductName());
        ((ActivityViewHolder) holder).tvTitle.setText(items.get(position).getMark());


    }
    /**
     * Does nothing when no listener has been set, so taps before setOnitemClickLintener are
     * ignored.
     */
    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(position);

    }

    /**
     * Stays null until setOnitemClickLintener is called.
     */
    private OnitemClick itemClickListener;
    public interface OnitemClick {
        void onItemClick(int postion);
    }
    public void setOnitemClickLintener(OnitemClick itemclickListener) {
        this.itemClickListener = itemclickListener;
    }
}

/*
 * Supplies banner pages to a RecyclerView, one per image URL, each loaded into the iv_pdf image of
 * an item_mybanner_layout view through AppUtils.LoadInterImage1. onCreateViewHolder builds only
 * ActivityViewHolder, so every bind takes the image branch. A tap reports the page index to the
 * listener set through setOnitemClickLintener, if one is set.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

/* 轮播图数据源*/
public class MyBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int contentType = 0;
    private final int footType = 1;
    /**
     * The list is held by reference and the item count follows its size, so changes to it need an
     * adapter notify call.
     */
    List<String> imageUrls;
    private Context context;
    private LayoutInflater inflater;
    //item点击监听
    private OnitemClick itemClickListener;

    public MyBannerAdapter(List<String> imageUrls,   LayoutInflater inflater,Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ActivityViewHolder) {
            // position indexes imageUrls directly. Bound positions stay below imageUrls.size()
            // because getItemCount returns that size.
            AppUtils.LoadInterImage1(context, imageUrls.get(position), ((ActivityViewHolder) holder).pdfImage, 90);
            // The click listener captures the bind-time position but reads itemClickListener at
            // tap time, so a listener set after binding still receives taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The view is inflated with the parent for its layout params but is not attached, as
        // RecyclerView requires.
        View view = inflater.inflate(R.layout.item_mybanner_layout, viewGroup, false);
        return new ActivityViewHolder(view);

    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView pdfImage;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            pdfImage = (ImageView) itemView.findViewById(R.id.iv_pdf);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

}

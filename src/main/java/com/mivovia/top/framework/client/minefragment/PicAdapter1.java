/*
 * Shows an array of image URLs as a list, loading each into its item's ImageView with Glide and
 * reporting taps by position to an optional listener. The array, inflater and context come from
 * the constructor and nothing here replaces them, so showing a different set of URLs needs a new
 * adapter.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;

public class PicAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] urls;
    private Context context;

    private LayoutInflater inflater;


    private PicAdapter1.OnitemClick itemClickListener;

    public PicAdapter1(String[] data, LayoutInflater inflat, Context context) {
        super();
        this.urls = data;
        this.context = context;
        this.inflater = inflat;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The same top3 image is the placeholder while loading and the fallback when the load
        // fails.
        Glide.with(context).load(urls[position])
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top3)
                        .error(R.mipmap.top3))
                .into(((PicAdapter1.ActivityViewHolder) holder).imageView);//显示网络图片

        // A new listener is set on every bind and captures this bind's position, which is the
        // value the callback receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null array passed to the constructor throws here.
        return urls.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicAdapter1.ActivityViewHolder(inflater.inflate(R.layout.fankui_item_layout, parent, false));
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);

        }

    }

    public void setOnitemClickLintener(PicAdapter1.OnitemClick lintener) {
        itemClickListener = lintener;
    }


    public interface OnitemClick {
        public void onItemClick(int Position);
    }
}

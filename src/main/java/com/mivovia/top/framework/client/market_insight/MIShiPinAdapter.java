/*
 * Binds a list of premium video items into grid cells of the item_mishipin layout, one
 * ActivityViewHolder per cell. The adapter keeps the list reference it is given, so the owner can
 * clear or append to that same list, and the rows follow once the adapter is notified or replaced.
 * onCreateViewHolder inflates a cell, and the holder looks up its child views once.
 * onBindViewHolder then fills those views from the item at the position and wires the taps. A tap
 * on the cell's root view goes to the callback set through setOnitemClickLintener, if there is
 * one.
 */
package com.mivovia.top.framework.client.market_insight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MIVideoListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.List;

public class MIShiPinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Held by reference, not copied: getItemCount and every bind read this list directly, so the
     * owner's changes show after a notify.
     */
    private List<MIVideoListBean.DataBean.PremiumVideoListBean> videos;
    private LayoutInflater inflater;
    private Activity  activity;
    private Context context;
    private OnitemClick itemClickListener;
    private OnDianzanClick likeClickListener;
    private OnitemClickShare shareClickListener;
    private int totalCount;

    /**
     * The inflater builds every cell; the context is used for Glide loads and for opening item
     * routes.
     */
    public MIShiPinAdapter(List<MIVideoListBean.DataBean.PremiumVideoListBean> videos, LayoutInflater inflater, Context context) {
        this.totalCount = totalCount;
        this.videos = videos;
        this.context = context;
        this.activity = activity;
        this.inflater=inflater;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        activityViewHolder.markText.setText(videos.get(position).getMark()+"");
        activityViewHolder.playCountText.setText(videos.get(position).getPlayCountDesc()+"");
        activityViewHolder.priceText.setText(videos.get(position).getPriceDesc()+"");
        // getPriceColor must give a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
        // any other value makes it throw during binding.
        activityViewHolder.priceText.setTextColor(Color.parseColor(videos.get(position).getPriceColor()));
        // Both branches set the visibility, so a recycled cell never keeps the icon of the item it
        // showed before.
        if(videos.get(position).isHasCollected()){
            activityViewHolder.collectedIcon.setVisibility(View.VISIBLE);
        }else{
            activityViewHolder.collectedIcon.setVisibility(View.GONE);
        }
        // The image is kept in the disk cache but skipped in the memory cache, so each bind
        // decodes it again from disk or loads it from the network; a failed load shows
        // R.mipmap.kt.
        Glide.with(context).load(videos.get(position).getLogoUrl()).
                apply(new RequestOptions().error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)).into(activityViewHolder.backgroundImage);
        activityViewHolder.titleText.setText(videos.get(position).getProductName());

        // An empty state description shows the footer image and hides the state text and discount
        // background; any non-empty text reverses all three. getStateDesc must not return null
        // here.
        if(videos.get(position).getStateDesc().isEmpty()){
            activityViewHolder.stateText.setVisibility(View.GONE);
            activityViewHolder.footerImage.setVisibility(View.VISIBLE);
            activityViewHolder.discountBackground.setVisibility(View.GONE);
        }else{
            activityViewHolder.stateText.setVisibility(View.VISIBLE);
            activityViewHolder.footerImage.setVisibility(View.GONE);
            activityViewHolder.discountBackground.setVisibility(View.VISIBLE);
        }
        activityViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtil.getlinkport(videos.get(position).getRouteUrl(),context);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }});
    }
    @Override
    public int getItemCount() {
        // Counts the shared list as it is at call time, so items the owner appends are counted
        // once the adapter is notified.
        return videos.size();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_mishipin, parent, false));
    }

    public void setOnDianzanLintener(OnDianzanClick likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    /**
     * Caches the cell's child views so that binding does not search the layout again for each
     * position.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        TextView stateText;
        ImageView footerImage;
        ImageView backgroundImage;
        TextView playCountText;
        TextView titleText;
        TextView markText;
        TextView priceText;
        ImageView discountBackground;
        ImageView collectedIcon;
        LinearLayout itemLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            stateText=itemView.findViewById(R.id.tvweigm);
            footerImage=itemView.findViewById(R.id.iv_footer);
            backgroundImage=itemView.findViewById(R.id.iv_bg);
            playCountText=itemView.findViewById(R.id.tvcishu);
            titleText=itemView.findViewById(R.id.tvTitle);
            markText=itemView.findViewById(R.id.tvzf);
            priceText=itemView.findViewById(R.id.tv_price);
            discountBackground=itemView.findViewById(R.id.iv_huibg);
            collectedIcon=itemView.findViewById(R.id.iv_shoucang);
            itemLayout=itemView.findViewById(R.id.ll_item);
        }
    }

    public void setOnitemClickLintener(OnitemClick itemClick) {
        itemClickListener = itemClick ;
    }
    public void setOnitemClickShareLintener(OnitemClickShare itemClick) {
        shareClickListener = itemClick ;
    }
    public interface OnitemClick {
        void onItemClick(int pos);
    }
    public interface OnitemClickShare {
        void onItemClick(int pos);
    }
    public void setTotalData(int totalCount) {
        this.totalCount=totalCount;
    }
    public interface OnDianzanClick {
        void onDianzanClick(int pos);
    }
}

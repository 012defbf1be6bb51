/*
 * Fills the nested goods list of one group in GoodsInfoAdapter. Each row shows a product name, a
 * mark, an intro text, a logo loaded by Glide, and a horizontal strip of tab labels drawn by
 * LabelAdapter. Tapping a label opens that tab's route through AppLinksUtil. Tapping the row
 * reports its position to the listener, which GoodsInfoAdapter uses to open the goods' own route.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.TopLivePackageBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TopLivePackageBean.Data.GoodsInfo.GoodsList> goodsList;
    private Context context;
    private LayoutInflater inflater;

    public GoodsInfoInnerAdapter(List<TopLivePackageBean.Data.GoodsInfo.GoodsList> goodsList, LayoutInflater  inflater, Context context) {
        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ActivityViewHolder)holder).titleView.setText(""+goodsList.get(position).getProductName());
        ((ActivityViewHolder)holder).sizeView.setText(""+goodsList.get(position).getMark());
        ((ActivityViewHolder)holder).subtitleView.setText(""+goodsList.get(position).getIntro());
        // kt shows during loading and on failure. skipMemoryCache(true) makes Glide bypass its
        // memory cache for this request, so each bind loads the logo again from the disk cache or
        // the network.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.kt)
                .error(R.mipmap.kt)
                .skipMemoryCache(true);
        Glide.with(context).load(goodsList.get(position).getLogoUrl())
                .apply(options)
                .into(((ActivityViewHolder)holder).imageView);

        // The tab list may be null; the check below treats null the same as an empty list.
        List<TopLivePackageBean.Data.GoodsInfo.GoodsList.TabList>tabList = goodsList.get(position).getTabList();
        // With no tabs, the strip is set to INVISIBLE, which hides it but keeps its space in the
        // row layout, unlike GONE.
        if (tabList!=null&&tabList.size()>0){
            ((ActivityViewHolder)holder).labelRecyclerView.setVisibility(View.VISIBLE);
            // Names are added in tab order, so label i in the strip matches tabList entry i; the
            // click handler below depends on that.
            List<String>list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < tabList.size(); i++) {
                list.add(tabList.get(i).getTabName());
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            ((ActivityViewHolder)holder).labelRecyclerView.setLayoutManager(layoutManager);
            BaseQuickAdapter adapter = new LabelAdapter(list);
            ((ActivityViewHolder)holder).labelRecyclerView.setAdapter(adapter);
            // position1 is the label's index in the strip and indexes tabList directly, because of
            // the one-to-one order built above.
            adapter.setOnItemClickListener((adapter1, view, position1) ->
            {
                AppLinksUtil.getlinkport(tabList.get(position1).getRouteUrl(),context);
            });
        }else {
            ((ActivityViewHolder)holder).labelRecyclerView.setVisibility(View.INVISIBLE);
        }
        ((ActivityViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // The listener receives the index into this group's goodsList, not the outer
                    // group position.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_toplive_list must contain lin_label as a RecyclerView, because it hosts the label
        // strip.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_toplive_list,parent,false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        RoundedCornersImageView imageView;
        TextView titleView;
        TextView sizeView;
        TextView subtitleView;
        RecyclerView labelRecyclerView;

        /**
         * Each findViewById result is cached once here, so binds do not search the row again.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            labelRecyclerView = itemView.findViewById(R.id.lin_label);
        }
    }
    private OnitemClick onItemClickListener;
    //2、在接口中定义一个方法
    public interface OnitemClick{
        void onItemClick(int postion);
    }
    //3、提供对外公共的方法
    public void setOnitemClickLintener(OnitemClick listener){
        this.onItemClickListener = listener;
    }
}

/*
 * Adapts a list of goods entries from a package detail into cards, each showing name, mark, intro,
 * a cover image and a horizontal row of tab labels. Rows come straight from the list handed to the
 * constructor, which is kept by reference rather than copied. Tapping a label sends that tab's
 * route URL to AppLinksUtil.getlinkport; tapping the card reports its position to the listener set
 * through setOnitemClickLintener, if one is set.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.SystemPackageDetailBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.ArrayList;
import java.util.List;

public class SysytemInfoInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item count and binding both read this list on demand, so changes the owner makes to it
     * appear once the owner notifies the adapter.
     */
    private List<SystemPackageDetailBean.DataBean.GoodsInfoBean.GoodsListBean> goodsList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * May stay null; card taps then do nothing.
     */
    private OnitemClick itemVideoClickListener;

    public SysytemInfoInnerAdapter(List<SystemPackageDetailBean.DataBean.GoodsInfoBean.GoodsListBean> goodsList, LayoutInflater inflater, Context context) {

        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns only ActivityViewHolder.
            ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
            // Concatenating with an empty string turns a null getter result into the text null
            // instead of throwing.
            viewHolder.tvTitle.setText(goodsList.get(position).getProductName() + "");
            viewHolder.tvSize.setText(goodsList.get(position).getMark() + "");
            viewHolder.tvSubtitle.setText(goodsList.get(position).getIntro() + "");
            // Glide shows R.mipmap.kt while loading and on failure; skipMemoryCache(true) keeps
            // these covers out of the in-memory cache.
            Glide.with(context).load(goodsList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt)
                    .error(R.mipmap.kt).skipMemoryCache(true)).into(viewHolder.ivCover);

        List<SystemPackageDetailBean.DataBean.GoodsInfoBean.GoodsListBean.tabList> tabList = goodsList.get(position).getTabList();
        // A null or empty tab list hides the label row with INVISIBLE, which keeps its space in
        // the card layout.
        if(tabList != null && tabList.size() > 0 ){
                viewHolder.rvLabel.setVisibility(View.VISIBLE);
                List<String> stringList =new ArrayList<>();
                stringList.clear();
                for (int h = 0;h<tabList.size();h++){
                    stringList.add(tabList.get(h).getTabName());
                }
                // A new manager and LabelAdapter are built on each bind, replacing whatever labels
                // a recycled holder showed for another row.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.rvLabel.setLayoutManager(manager);
                LabelAdapter adapter = new LabelAdapter(stringList);
                viewHolder.rvLabel.setAdapter(adapter);

                // The label position also indexes tabList, since the label strings were added in
                // the same order.
                adapter.setOnItemClickListener((adapter1, view, position1) ->
                        openTabLink(tabList,adapter1,view,position1));
        }else {
            viewHolder.rvLabel.setVisibility(View.INVISIBLE);
        }
        // The listener field is read at click time, so one set after binding still fires; the
        // position passed is the one captured when this row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemVideoClickListener != null) {
                    itemVideoClickListener.onItemClick(position);
                }
            }
        });

    }
    /**
     * Casts the tapped element back to the tab bean and passes its route URL, with the adapter's
     * context, to AppLinksUtil.getlinkport.
     */
    private void openTabLink(List list, BaseQuickAdapter adapter, View view, int position1) {
        SystemPackageDetailBean.DataBean.GoodsInfoBean.GoodsListBean.tabList tabListBean= (SystemPackageDetailBean.DataBean.GoodsInfoBean.GoodsListBean.tabList) list.get(position1);
        String routeUrl = tabListBean.getRouteUrl();
        AppLinksUtil.getlinkport(routeUrl, context);
    }
    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_toplive_list, parent, false));
    }

    /**
     * Finds its child views once at creation, so each bind only has to set content.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RoundedCornersImageView ivCover;
        TextView tvTitle;
        TextView tvSize;
        TextView tvSubtitle;
        RecyclerView rvLabel;


        public ActivityViewHolder(View view) {
            super(view);
            ivCover = (RoundedCornersImageView) view.findViewById(R.id.iv);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvSize = (TextView) view.findViewById(R.id.tv_size);
            tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            rvLabel = (RecyclerView) view.findViewById(R.id.lin_label);

        }
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemVideoClickListener = listener;
    }
}

/*
 * Shows products grouped by key, with one row per group and a footer row after the last group. The
 * constructor copies the map's keys into groupKeys in iteration order, so adapter position N
 * stands for the N-th group. onBindViewHolder looks up that group's list and titles the row with
 * the first product's category. It then fills a nested RecyclerView with a one-column list at
 * position 0, or a two-column grid at any later position. Row clicks report the adapter position
 * through the listener given to setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.XTBaoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 课程目录   商品详情
 */

public class GoodsInfoAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Because this is a LinkedHashMap, keys come back in insertion order, and that order decides
     * which group lands at which row.
     */
    LinkedHashMap<Integer, List<XTBaoBean.DataBean.ProductListBean>> groupedProducts;

    /**
     * Filled once in the constructor and read as groupKeys.get(position); keys added to the map
     * afterwards get no row.
     */
    List<Integer> groupKeys = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private final int activityType = 0;
    private final int footType = 1;     //加载footview

    List<XTBaoBean.DataBean.ProductListBean> productList;
    private Context context;

    /**
     * Passed unchanged to whichever nested adapter a row builds.
     */
    private int displayType;
    private LayoutInflater inflater;

    public GoodsInfoAdapter1(
            LinkedHashMap<Integer, List<XTBaoBean.DataBean.ProductListBean>> groupedProducts,
            List<XTBaoBean.DataBean.ProductListBean> productList,
            LayoutInflater inflater,
            Context context,
            int displayType) {
        this.groupedProducts = groupedProducts;
        this.context = context;
        this.productList = productList;
        this.displayType = displayType;
        this.inflater = inflater;
        // An empty map leaves groupKeys empty, so getItemCount returns 1 and only the footer
        // shows.
        if (groupedProducts.size() > 0) {
            Set<Integer> keys = groupedProducts.keySet();
            for (Integer a : keys) {
                groupKeys.add(a);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == activityType) {

            // Passing false for attach lets the RecyclerView attach the row itself.
            return new ActivityViewHolder(inflater.inflate(R.layout.item_goods_info_layout1, parent, false));
        } else if (viewType == footType) {
            // The footer row carries no data, so its holder keeps no view references.
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            RecyclerView.ViewHolder holder = new FootViewHolder(view);
            return holder;
        }
        return null;
    }



    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // FootViewHolder fails this check, so the footer row is never bound.
        if (holder instanceof ActivityViewHolder) {
            // The group's products are copied into a new list, and that copy goes to the nested
            // adapter.
            List<XTBaoBean.DataBean.ProductListBean> allList = new ArrayList<>();
            List<XTBaoBean.DataBean.ProductListBean> value = groupedProducts.get(groupKeys.get(position));
            //可进行判空
            allList.addAll(value);
            // A group with products shows its title, content and nested list; an empty group hides
            // them all, including the divider.
            if(allList.size()>0){
                ((ActivityViewHolder) holder).titleView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).titleView.setText(allList.get(0).getCategory()+"");
                ((ActivityViewHolder) holder).contentLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).innerRecycler.setVisibility(View.VISIBLE);
                if (position == 0) {
                    //当时第一个的时候，底下的不显示
                    ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
                } else {
                    ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
                }

                zhuzhiRecycleAdapter zhuzhiAdapter;
                StudyRecycleAdapter studyRecycleAdapter;
                LinearLayoutManager linearLayoutManager;

                // Position picks the layout: 0 gives a vertical list through zhuzhiRecycleAdapter,
                // while 1 and above give a two-column grid through StudyRecycleAdapter. Positions
                // 1 and 2+ differ only in background image.
                if (position == 0) {
                    ((ActivityViewHolder) holder).bgImage.setImageResource(R.mipmap.bg);
                    zhuzhiAdapter = new zhuzhiRecycleAdapter(allList, context,displayType);
                    linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    ((ActivityViewHolder) holder).innerRecycler.setLayoutManager(linearLayoutManager);
                    ((ActivityViewHolder) holder).innerRecycler.setAdapter(zhuzhiAdapter);
                } else {

                    if (position == 1) {
                        ((ActivityViewHolder) holder).bgImage.setImageResource(R.mipmap.df);
                        studyRecycleAdapter = new StudyRecycleAdapter(allList, context,displayType);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                        // GridLayoutManager is a subclass of LinearLayoutManager, so it fits this
                        // variable. With 2 spans and vertical orientation, 5 products fill 3 rows
                        // (2, 2, 1).
                        linearLayoutManager = gridLayoutManager;
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        ((ActivityViewHolder) holder).innerRecycler.setLayoutManager(linearLayoutManager);
                        ((ActivityViewHolder) holder).innerRecycler.setAdapter(studyRecycleAdapter);

                    } else {
                        ((ActivityViewHolder) holder).bgImage.setImageResource(R.mipmap.dp);
                        studyRecycleAdapter = new StudyRecycleAdapter(allList, context,displayType);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                        linearLayoutManager = gridLayoutManager;
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        ((ActivityViewHolder) holder).innerRecycler.setLayoutManager(linearLayoutManager);
                        ((ActivityViewHolder) holder).innerRecycler.setAdapter(studyRecycleAdapter);
                    }
                }
                //添加套娃功能
                ((ActivityViewHolder) holder).innerRecycler.setHasFixedSize(true);
                ((ActivityViewHolder) holder).innerRecycler.setNestedScrollingEnabled(false);
                ((ActivityViewHolder) holder).innerRecycler.setItemAnimator(null);
            }else{
                //第一种里面为空的情况
                ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).innerRecycler.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).titleView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).contentLayout.setVisibility(View.GONE);
            }
            ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until a listener is set. The position reported is the one
                    // captured when the row was bound.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer: 3 groups give 4 items, with positions 0–2 as groups and
        // position 3 as the footer.
        return groupKeys.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 4 items, position 3 gives 3 + 1 == 4, so it
        // returns footType.
        if ((position + 1) == getItemCount()) {
            return footType;
        } else {
            return activityType;
        }

    }




    /**
     * Looks up the row's child views once per inflated row so binding can reuse them.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView bgImage;
        RecyclerView innerRecycler;
        View dividerView;
        LinearLayout contentLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            bgImage = itemView.findViewById(R.id.iv_title);
            innerRecycler = itemView.findViewById(R.id.recyclerViewinner);
            dividerView = itemView.findViewById(R.id.vview);
            contentLayout = itemView.findViewById(R.id.ll_content);
        }
    }


    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Stays null until setOnitemClickLintener is called.
     */
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * The position passed on is an index into groupKeys, not into any one product list.
     */
    public interface OnitemClick {

        void onItemClick(int position);

    }
}

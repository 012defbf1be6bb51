/*
 * Lists filter groups, each row showing the group name, a tag when the group is free, and a nested
 * vertical ZhuoYueRecycleAdapter of the group's products. One footer row follows the groups.
 * getItemViewType marks only the last position as footer, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only group rows. selectedGoodsId is passed unchanged to every
 * inner adapter so the selected goods is tagged in whichever group holds it.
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

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FilterGroupProductsBean;

import java.util.List;

public class ZhuoYueRecycleOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FilterGroupProductsBean> groups;
    private LayoutInflater inflater;
    private onItemClick itemClickListener;
    private Context context;

    private int selectedGoodsId;

    public void setOnItemClick(onItemClick listener) {
        this.itemClickListener = listener;
    }

    public interface onItemClick {
        void OnitemClick(int position);

    }

    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOT = 1;

    /**
     * The group list is kept by reference and selectedGoodsId is stored to hand to each inner
     * adapter.
     */
    public ZhuoYueRecycleOutAdapter(List<FilterGroupProductsBean> groups, Context context, String selectedKey, int selectedGoodsId) {
        this.groups = groups;
        this.selectedGoodsId = selectedGoodsId;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // Adds one footer row: with 3 groups the count is 4, positions 0 to 2 are groups and 3 is
        // the footer; an empty list shows only the footer.
        return groups.size() + 1;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView tagText;
        RecyclerView innerRecycler;

        public MyViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.title);
            tagText = view.findViewById(R.id.tv_tag);
            innerRecycler = view.findViewById(R.id.recyclerinner);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {

            // INVISIBLE, not GONE, keeps the tag's space, so titles line up whether a group is
            // free or not.
            if (groups.get(position).isFree()) {
                ((MyViewHolder) holder).tagText.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).tagText.setVisibility(View.INVISIBLE);
            }
            ((MyViewHolder) holder).titleText.setText(groups.get(position).getFilterName());
            // A new inner adapter is made on each bind, so a recycled row always shows the
            // products of the group now at this position.
            ZhuoYueRecycleAdapter innerAdapter = new ZhuoYueRecycleAdapter(groups.get(position).getProductList(), context, selectedGoodsId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // The inner list is vertical. With nested scrolling and the item animator turned off
            // just below, the outer list drives scrolling and inner rows appear without animation.
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ((MyViewHolder) holder).innerRecycler.setLayoutManager(layoutManager);
            ((MyViewHolder) holder).innerRecycler.setNestedScrollingEnabled(false);
            ((MyViewHolder) holder).innerRecycler.setItemAnimator(null);
            ((MyViewHolder) holder).innerRecycler.setAdapter(innerAdapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Group rows use item_zhuoyue_out_layout, inflated against the parent so their layout
        // params resolve.
        if (viewType == TYPE_ITEM) {
            return new MyViewHolder(inflater.inflate(R.layout.item_zhuoyue_out_layout, parent, false));
        } else if (viewType == TYPE_FOOT) {
            // The footer is inflated with a null root, so the root attributes of foot_layout are
            // not resolved against the parent.
            View foot = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(foot);
        } else {
            // getItemViewType returns only TYPE_ITEM or TYPE_FOOT, so this branch is not reached.
            return null;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // position + 1 equals the count only at the last index, which is the footer slot.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOT;
        } else {
            return TYPE_ITEM;
        }

    }


}

package com.mivovia.top.framework.client.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of AbsRecyclerViewAdapter with a short child-view lookup.
 */
public class ClickableViewHolder extends RecyclerView.ViewHolder {

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T $(int id) {
        return itemView.findViewById(id);
    }
}

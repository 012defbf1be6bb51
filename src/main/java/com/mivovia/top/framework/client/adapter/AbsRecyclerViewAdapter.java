package com.mivovia.top.framework.client.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the screencast device list: keeps the context its rows are inflated with.
 */
public abstract class AbsRecyclerViewAdapter extends RecyclerView.Adapter<ClickableViewHolder> {
    private Context context;

    public AbsRecyclerViewAdapter(RecyclerView recyclerView) {
    }

    public void bindContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
    }
}

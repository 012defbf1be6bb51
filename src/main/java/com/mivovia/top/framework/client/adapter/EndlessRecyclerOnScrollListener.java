/*
 * Asks for another page of data when the user finishes a scroll at the bottom of a linear list.
 * onScrolled notes the direction of the latest movement, and onScrollStateChanged checks it once
 * scrolling comes to rest.
 */
package com.mivovia.top.framework.client.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when a scroll towards the end stops on the last item.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage = 1;
    private boolean towardsEnd;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A positive dx or dy means the list moved towards later items, in either orientation.
        towardsEnd = dx > 0 || dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // For example, with 20 items this fires only when item 19 is fully visible at rest.
        // currentPage starts at 1, so the first call passes 2.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && towardsEnd && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}

/*
 * RecyclerView with pull-to-refresh and load-more. setAdapter wraps the caller's adapter in
 * WrapAdapter, which puts the header views first, then the adapter's rows, then one footer row
 * when load-more is enabled. Touch handling adds up the downward drag made while the list is at
 * its top, and a release past 60 dp calls onRecyclerViewRefresh; a scroll that settles with the
 * last position visible calls onRecyclerViewLoadMore. The isRefreshing, isLoading and isNoMore
 * flags block overlapping requests, and the caller clears them through refreshComplete,
 * loadMoreComplete and setNoMoreDate.
 */
package com.mivovia.top.framework.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List with pull-down refresh and load-more at its end. Header views come before the adapter's
 * rows (one header takes position 0, so rows start at 1); a footer row shows the load-more state.
 */
public class PullToRefreshRecyclerView extends RecyclerView {
    /**
     * Header types count down from -1000: header i gets -1000 - i, so each header has its own type
     * and view; the wrapped adapter's types must stay out of this range and away from -2000.
     */
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * One footer view serves every wrapper; its text shows the load-more state.
     */
    private TextView mFooterView;
    private WrapAdapter mWrapAdapter;
    private OnRefreshAndLoadMoreListener mListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoading;
    private boolean isNoMore;
    /**
     * -1 means no previous y is recorded; it is reset after each release or cancel.
     */
    private float mLastY = -1;
    /**
     * Downward drag in px made while at the top; dragging back up lowers it, never below 0.
     */
    private float mPullDistance;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        // 12 dp of vertical padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooterView.setPadding(0, padding, 0, padding);
        mFooterView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sets the idle text before any request runs.
        updateFooter();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        // Turning load-more on or off adds or removes the footer row, so everything is rebound.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        mListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // A header added after setAdapter shifts every row, so a full change notice is sent.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Marks the list as refreshing and asks the listener for the first page, as a pull would.
     */
    public void setAutoRefresh() {
        // With no listener nothing happens and the flags stay as they are.
        if (mListener != null) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        // Until this is called, pull releases and load-more are both ignored.
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        // Until this is called, no further load-more request is made.
        isLoading = false;
        updateFooter();
    }

    /**
     * True stops load-more until it is set back to false; a refresh also clears it.
     */
    public void setNoMoreDate(boolean noMore) {
        isNoMore = noMore;
        // Also ends a pending load, so for the last page the caller may call this instead of
        // loadMoreComplete.
        isLoading = false;
        updateFooter();
    }

    private void startRefresh() {
        isRefreshing = true;
        // A refresh starts the list over, so the no-more state is cleared and load-more can run
        // again.
        isNoMore = false;
        // The footer is updated before the listener runs, so a listener that completes at once
        // leaves its own state showing.
        updateFooter();
        mListener.onRecyclerViewRefresh();
    }

    private void updateFooter() {
        // No-more wins over loading, and loading over the idle prompt.
        mFooterView.setText(isNoMore ? "没有更多数据了" : isLoading ? "正在加载..." : "上拉加载更多");
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Null removes the adapter; otherwise each call makes a new wrapper that reuses the same
        // header and footer views.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With refresh off or no listener, touches go straight to RecyclerView.
        if (pullRefreshEnabled && mListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Only the drag made while the list cannot scroll further up counts.
                    if (mLastY != -1 && !canScrollVertically(-1)) {
                        // At the top, raw y 500, then 540, then 600 gives a 100 px pull; at
                        // density 2 the threshold is 120 px, so releasing here does not refresh.
                        mPullDistance = Math.max(0, mPullDistance + e.getRawY() - mLastY);
                    } else {
                        mPullDistance = 0;
                    }
                    mLastY = e.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // The threshold is 60 dp; a release is ignored while a refresh or load is
                    // pending.
                    if (mPullDistance > 60 * getResources().getDisplayMetrics().density && !isRefreshing && !isLoading) {
                        startRefresh();
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // Reset so the next gesture starts from zero.
                    mLastY = -1;
                    mPullDistance = 0;
                    break;
                default:
                    // DOWN and any other action record y, so the first MOVE has a starting point.
                    mLastY = e.getRawY();
            }
        }
        // Every event still reaches RecyclerView, so normal scrolling works alongside the pull.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only when a scroll settles; GridLayoutManager extends LinearLayoutManager, so
        // grids qualify too.
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && mListener != null && !isLoading && !isRefreshing && !isNoMore
                && getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            // The layout manager's count includes headers and the footer; with 1 header, 10 rows
            // and the footer the count is 12, so the footer at 11 being visible triggers a load.
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                // Set before the listener runs, so another idle event during the load does not
                // request again.
                isLoading = true;
                updateFooter();
                mListener.onRecyclerViewLoadMore();
            }
        }
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRecyclerViewRefresh();

        void onRecyclerViewLoadMore();
    }

    /**
     * Puts the header views before the wrapped adapter's rows and the footer after them, and
     * passes the wrapped adapter's change notices on shifted by the header count.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * Raw type, so that an adapter of any holder type can be wrapped.
         */
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // The wrapped adapter reports its own positions; each notice is shifted by the header
            // count at the moment it arrives.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // One item is moved, from the shifted start to the shifted target.
                    notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
                }
            });
        }

        private boolean isFooter(int position) {
            // The last position is the footer only while load-more is enabled.
            return loadMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // With 2 headers, 5 rows and load-more on this is 8: positions 0-1 are headers, 2-6
            // rows and 7 the footer.
            return mHeaderViews.size() + mAdapter.getItemCount() + (loadMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                // Position 1 gives -1001.
                return TYPE_HEADER - position;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Rows pass the position minus the header count to the wrapped adapter.
            return mAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Maps a type back to its header: -1001 gives index 1; any type that is neither the
            // footer nor in the header range goes to the wrapped adapter.
            View view = viewType == TYPE_FOOTER ? mFooterView
                    : viewType <= TYPE_HEADER && viewType > TYPE_HEADER - mHeaderViews.size() ? mHeaderViews.get(TYPE_HEADER - viewType) : null;
            if (view == null) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            // A header or footer view may still have a parent from an earlier holder or wrapper,
            // and adding it again without detaching would throw IllegalStateException.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // ViewHolder is abstract, so an empty anonymous subclass is used.
            ViewHolder holder = new ViewHolder(view) {
            };
            // The same header or footer view backs its only holder, so it is never recycled.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer rows have nothing to bind.
            if (position >= mHeaderViews.size() && !isFooter(position)) {
                mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // In a grid the header and footer rows take the whole width.
            if (getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
                // Only the default lookup is replaced; a caller's own lookup is kept, and then
                // header rows take its sizes.
                if (gridLayoutManager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Headers and the footer span the full width, every other row one
                            // span.
                            return position < mHeaderViews.size() || isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
                        }
                    });
                }
            }
            // Forwarded so the wrapped adapter can do its own setup.
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }
}

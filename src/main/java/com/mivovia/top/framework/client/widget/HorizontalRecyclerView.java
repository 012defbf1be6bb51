/*
 * Adds a loading footer to the end of a horizontal list and reports when the user lets go while
 * that footer is fully on screen. Every adapter given to the view is wrapped so that one extra
 * footer item follows the inner items once there are more than two of them. Each scroll checks
 * whether the last visible item is that footer and whether its right edge lies inside the view,
 * storing the answer in a shared ready flag and setting the footer's state to match. A touch
 * release then reads the flag, calls the listener and clears it, so an action needs a fresh scroll
 * onto the footer first.
 */
package com.mivovia.top.framework.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    /**
     * Built once in init and handed to every wrapping adapter, so scroll handling and the adapter
     * change the same footer view.
     */
    private HorizontalLoadFooter mFooter;
    /**
     * Written only by onScrolled and read and cleared by onTouchEvent.
     */
    private boolean mIsFooterReady = false;
    private OnFooterActionListener mListener;

    public HorizontalRecyclerView(Context context) {
        super(context);
        init();
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mFooter = new HorizontalLoadFooter(getContext());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The view only ever holds the wrapper, so positions from getAdapter() include the footer.
        Adapter warpAdapter = new FooterAdapter(adapter, mFooter);
        super.setAdapter(warpAdapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        try {
            // With any other layout manager this cast throws, and the catch below just prints it
            // without stopping the scroll.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            int lastItem = layoutManager.findLastVisibleItemPosition();
            // The footer is the last position, so this is true only while the footer is at least
            // partly visible.
            if (lastItem == layoutManager.getItemCount() - 1 && getAdapter().getItemViewType(lastItem) == FooterAdapter.TYPE_FOOTER) {
                View view = layoutManager.findViewByPosition(lastItem);
                if (view == null) {
                    return;
                }

                // Positive delta means the last view still extends past the right edge, so the
                // footer is not ready yet, or no longer ready after scrolling back off it.
                int delta = view.getRight() - getWidth();
                // For example, with a width of 1080 a footer ending at 1100 gives 20 and is not
                // ready, while one ending at 1080 gives 0 and is ready.
                if (delta > 0) {
                    mIsFooterReady = false;
                    mFooter.setState(HorizontalLoadFooter.STATE_NORMAL);
                    return;
                }

                mIsFooterReady = true;
                mFooter.setState(HorizontalLoadFooter.STATE_READY);
            } else {
                mIsFooterReady = false;
                mFooter.setState(HorizontalLoadFooter.STATE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // A release fires at most once per ready state, since the flag is cleared here, and
            // the event still reaches RecyclerView either way.
            if (ev.getAction() == MotionEvent.ACTION_UP && mIsFooterReady) {
                if (mListener != null) {
                    mListener.onFooterAction();
                }
                mIsFooterReady = false;
                mFooter.setState(HorizontalLoadFooter.STATE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(ev);
    }

    public void setOnFooterActionListener(OnFooterActionListener listener) {
        mListener = listener;
    }

    private static class FooterAdapter extends Adapter<ViewHolder> {
        private Adapter mInnerAdapter;
        private View mFooterView;
        /**
         * The view type given to the footer position, checked against the view types the inner
         * adapter returns.
         */
        private static final int TYPE_FOOTER = 999;

        FooterAdapter(Adapter adapter, View footerView) {
            mInnerAdapter = adapter;
            mFooterView = footerView;
            // Each change of the wrapped list is passed on as a whole-list change, since it may
            // also add or drop the footer.
            mInnerAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, 3 inner items give 4 positions with the footer at 3, while 2 items give
            // 2 positions and no footer.
            if (mInnerAdapter.getItemCount() > 2)
                return mInnerAdapter.getItemCount() + 1;
            else {
                return mInnerAdapter.getItemCount();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // This uses the wrapper count, which exceeds 2 exactly when the inner count does, so
            // the two checks agree.
            if (getItemCount() > 2 && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mInnerAdapter.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer is appended after the inner items, so every other position maps to the
            // same inner position, and the footer has nothing to bind.
            if (getItemViewType(position) != TYPE_FOOTER) {
                mInnerAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new FooterViewHolder(mFooterView);
            } else {
                return mInnerAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        static class FooterViewHolder extends ViewHolder {

            FooterViewHolder(View footerView) {
                super(footerView);
            }
        }
    }

    public interface OnFooterActionListener {
        void onFooterAction();
    }
}

// Stand-in for pager2banner (zguop): a ViewPager2 banner over the app's adapter, with page margins, transformers, indicator and auto-play.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    private final ViewPager2 viewPager2;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private IndicatorView indicator;
    private boolean autoPlay = true;
    private final long autoTurningTime = 2500;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % adapter.getItemCount());
                handler.postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(transformers);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerPageChangeListener != null) outerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
                if (outerPageChangeListener != null) outerPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerPageChangeListener != null) outerPageChangeListener.onPageScrollStateChanged(state);
            }
        });
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) handler.removeCallbacks(task);
        return this;
    }

    /** tlWidth: how much of the neighbouring pages shows on each side; itemMargin: the gap between pages. */
    public Banner setPageMargin(int tlWidth, int itemMargin) {
        if (itemMargin < 0) itemMargin = 0;
        addPageTransformer(new MarginPageTransformer(itemMargin));
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        int side = tlWidth + itemMargin;
        recyclerView.setPadding(side, viewPager2.getPaddingTop(), side, viewPager2.getPaddingBottom());
        recyclerView.setClipToPadding(false);
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        outerPageChangeListener = listener;
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        handler.removeCallbacks(task);
        viewPager2.setAdapter(adapter);
        if (indicator != null) indicator.initIndicatorCount(adapter.getItemCount());
        if (autoPlay) handler.postDelayed(task, autoTurningTime);
        return this;
    }

    public int getCurrentPager() {
        return viewPager2.getCurrentItem();
    }
}

// Stand-in for the media player SDK: PLVFeedViewPager, the pager of a video feed, whose paging can be turned off.
package net.torlevo.android.player.common.utils.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PLVFeedViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public PLVFeedViewPager(Context context) {
        super(context);
    }

    public PLVFeedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}

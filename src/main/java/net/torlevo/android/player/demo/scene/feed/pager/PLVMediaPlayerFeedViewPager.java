/*
 * Extends the feed pager so that it stops intercepting touches in landscape, and also for the rest
 * of a gesture once a child has asked it not to intercept. In every other case the decision is
 * left to the parent class.
 */
package net.torlevo.android.player.demo.scene.feed.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrinex.thirdpart.blankj.utilcode.util.ScreenUtils;

import net.torlevo.android.player.common.utils.feed.PLVFeedViewPager;

/**
 * 同{@link net.torlevo.android.player.common.utils.feed.PLVFeedViewPager}
 */

public class PLVMediaPlayerFeedViewPager extends PLVFeedViewPager {

    public PLVMediaPlayerFeedViewPager(@NonNull Context context) {
        super(context);
    }

    public PLVMediaPlayerFeedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRequestDisallowInterceptTouchEvent = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each new gesture starts with interception allowed again, so a request from an earlier
        // gesture does not carry over.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isRequestDisallowInterceptTouchEvent = false;
        }
        // Returning false hands the whole event stream to the children, so in landscape the pager
        // never starts its own scroll.
        if (ScreenUtils.isLandscape() || isRequestDisallowInterceptTouchEvent) {
            return false;
        }else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        // The flag is recorded for the current gesture; onInterceptTouchEvent clears it at the next
        // ACTION_DOWN, as the framework clears its own.
        isRequestDisallowInterceptTouchEvent = disallowIntercept;
    }
}

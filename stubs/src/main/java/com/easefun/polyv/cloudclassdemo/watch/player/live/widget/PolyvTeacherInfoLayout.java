// Stand-in for the Polyv cloud-class demo's teacher info bar (teacher, hands-up link). No live
// session runs, so it shows nothing.
package com.easefun.polyv.cloudclassdemo.watch.player.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.cloudclassdemo.watch.player.live.PolyvCloudClassVideoHelper;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;

public class PolyvTeacherInfoLayout extends FrameLayout {

    public PolyvTeacherInfoLayout(Context context) {
        this(context, null);
    }

    public PolyvTeacherInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(PolyvCloudClassVideoHelper helper, PolyvTouchContainerView pptContainer) {
    }

    public void hideHandsUpLink(boolean hide) {
    }

    public void onDestroy() {
        removeAllViews();
    }
}

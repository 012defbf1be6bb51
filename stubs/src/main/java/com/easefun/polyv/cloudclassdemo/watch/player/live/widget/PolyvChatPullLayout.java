// Stand-in for the Polyv cloud-class demo's chat pull handle: a swipe up or down on it asks to move the chat.
package com.easefun.polyv.cloudclassdemo.watch.player.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PolyvChatPullLayout extends FrameLayout {
    private ChatPullLayoutCallback callback;
    private float downY;

    public PolyvChatPullLayout(Context context) {
        this(context, null);
    }

    public PolyvChatPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatPullLayoutCallback(ChatPullLayoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && callback != null && event.getY() != downY) {
            if (event.getY() < downY) {
                callback.pullUp();
            } else {
                callback.pullDown();
            }
        }
        return true;
    }

    public interface ChatPullLayoutCallback {
        void pullUp();

        void pullDown();
    }
}

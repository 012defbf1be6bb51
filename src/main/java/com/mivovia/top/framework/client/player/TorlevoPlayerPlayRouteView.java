/*
 * Hidden list of two route labels, 线路1 and 线路2, built in code. A click hides the list and passes
 * route number 1 or 2 to the listener, if one is set. show only makes the list visible.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 切换播放线路：线路1、线路2，选中后隐藏。
 */
public class TorlevoPlayerPlayRouteView extends LinearLayout {
    private IChangeRouteListener changeRouteListener;

    public TorlevoPlayerPlayRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 1; i <= 2; i++) {
            // A per-iteration copy lets each click lambda capture its own route number rather than
            // the changing loop variable.
            final int route = i;
            TextView routeText = new TextView(context);
            routeText.setText("线路" + route);
            routeText.setOnClickListener(v -> {
                // The list hides itself before notifying, even when no listener is set.
                setVisibility(GONE);
                if (changeRouteListener != null) {
                    changeRouteListener.onChange(route);
                }
            });
            addView(routeText);
        }
        setVisibility(GONE);
    }

    public void show(PolyvVideoView videoView) {
        setVisibility(VISIBLE);
    }

    public void setChangeRouteListener(IChangeRouteListener changeRouteListener) {
        this.changeRouteListener = changeRouteListener;
    }

    public interface IChangeRouteListener {
        void onChange(int route);
    }
}

/*
 * Overlay built in code with a back icon, error text, a retry button and a route button. It is
 * hidden until show writes the reason code into the text. Retry hides the overlay and then calls
 * its listener. The route button calls its listener and leaves the overlay visible. Both listeners
 * are set by setters and checked for null, so clicks before they are set do nothing.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 播放出错时覆盖在视频上：错误码、重试、切换线路、返回。
 */
public class TorlevoPlayerPlayErrorView extends LinearLayout {
    /**
     * Public and given no listener here, so the owner has to attach the back action.
     */
    public ImageView iv_eeroview_back;
    private TextView errorText;
    private TextView retryButton;
    private TextView routeButton;
    private IRetryPlayListener retryPlayListener;
    private IShowRouteViewListener showRouteViewListener;

    public TorlevoPlayerPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        iv_eeroview_back = new ImageView(context);
        errorText = new TextView(context);
        retryButton = new TextView(context);
        retryButton.setText("重试");
        routeButton = new TextView(context);
        routeButton.setText("切换线路");
        addView(iv_eeroview_back);
        addView(errorText);
        addView(retryButton);
        addView(routeButton);
        setVisibility(GONE);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before onRetry runs, so a retry that fails again can show the overlay
                // anew with the new reason.
                hide();
                if (retryPlayListener != null) {
                    retryPlayListener.onRetry();
                }
            }
        });
        routeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay stays visible here. The listener decides whether a route view
                // appears above it.
                if (showRouteViewListener != null) {
                    showRouteViewListener.onShow();
                }
            }
        });
    }

    public void show(int playErrorReason, PolyvVideoView videoView) {
        // Reason 20 produces the text "视频播放失败(20)".
        errorText.setText("视频播放失败(" + playErrorReason + ")");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setRetryPlayListener(IRetryPlayListener retryPlayListener) {
        this.retryPlayListener = retryPlayListener;
    }

    public void setShowRouteViewListener(IShowRouteViewListener showRouteViewListener) {
        this.showRouteViewListener = showRouteViewListener;
    }

    public interface IRetryPlayListener {
        void onRetry();
    }

    public interface IShowRouteViewListener {
        void onShow();
    }
}

/*
 * Full-screen handling for HTML5 video: onShowCustomView moves the page's full-screen view into
 * the video container and hides the normal layout, and onHideCustomView undoes this and tells the
 * WebView the view is gone. The view and its callback are kept between the two calls, and the
 * toggle callback hears true, then false.
 */
package com.mivovia.top.framework.client.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that shows a page's full-screen video in the video layout, hiding the page
 * layout while it plays, and tells the screen when full screen starts and ends.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {
    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    /**
     * Non-null only while full screen is showing; onHideCustomView uses it to tell whether there
     * is anything to undo.
     */
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, WebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the page layout's size, so nothing behind the video
        // relayouts.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        // MATCH_PARENT makes the video fill the container.
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Guards against a hide without a show, or a second hide.
        if (videoView == null) {
            return;
        }
        activityVideoView.removeView(videoView);
        activityVideoView.setVisibility(View.INVISIBLE);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            // onCustomViewHidden tells the WebView its full-screen view has been dismissed.
            videoViewCallback.onCustomViewHidden();
        }
        // Clearing both fields makes any repeated hide return early.
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    /**
     * The loading view shown while a full-screen video buffers.
     */
    @Override
    public View getVideoLoadingProgressView() {
        // With no loading view given, the platform's default view is used.
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }
}

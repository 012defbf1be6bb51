// Stand-in for the Polyv demo common-UI module's video helper base: puts the player item and the PPT
// pane into their containers and turns the screen. No stream plays.
package com.easefun.polyv.commonui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;

public abstract class PolyvCommonVideoHelper {
    protected final View videoItem;
    protected final PolyvPPTItem<?> pptItem;
    protected String nickName;

    protected PolyvCommonVideoHelper(View videoItem, PolyvPPTItem<?> pptItem) {
        this.videoItem = videoItem;
        this.pptItem = pptItem;
    }

    public abstract PolyvCommonVideoView getVideoView();

    public void addVideoPlayer(ViewGroup container) {
        container.addView(videoItem);
    }

    public void addPPT(ViewGroup container) {
        if (pptItem != null) {
            container.addView(pptItem);
        }
    }

    public void initConfig(boolean isNormal) {
        if (pptItem != null) {
            pptItem.setVisibility(isNormal ? View.GONE : View.VISIBLE);
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void changeToPortrait() {
        if (videoItem.getContext() instanceof Activity) {
            ((Activity) videoItem.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void destory() {
        remove(videoItem);
        remove(pptItem);
    }

    private static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

/*
 * Text layer for ads and opening segments, hidden until one of its two show methods sets the text
 * and makes it visible. hide hides it again.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 广告、片头的辅助层。
 */
public class TorlevoPlayerAuxiliaryView extends TextView {
    private PolyvVideoView videoView;

    public TorlevoPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setTorlevoVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void show(PolyvADMatterVO adMatter) {
        // The ad's address is displayed as plain text. Nothing is loaded from it.
        setText(adMatter.getAddrUrl());
        setVisibility(VISIBLE);
    }

    public void show(String text) {
        setText(text);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

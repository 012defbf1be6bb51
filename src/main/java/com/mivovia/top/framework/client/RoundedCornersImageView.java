package com.mivovia.top.framework.client;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded-corner image of the app's layouts; the drawing lives in the player demo's view.
 */
public class RoundedCornersImageView extends net.torlevo.android.player.demo.scene.feed.item.layout.RoundedCornersImageView {

    public RoundedCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

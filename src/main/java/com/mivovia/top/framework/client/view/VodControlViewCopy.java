package com.mivovia.top.framework.client.view;

import android.content.Context;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * Seek bar and play controls of StandardAudioController: the player library's VOD control view.
 */
public class VodControlViewCopy extends VodControlView {

    public VodControlViewCopy(Context context) {
        super(context);
    }
}

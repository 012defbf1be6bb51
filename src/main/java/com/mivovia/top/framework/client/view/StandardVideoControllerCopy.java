package com.mivovia.top.framework.client.view;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Video controller of the resource pages: the player library's standard controller.
 */
public class StandardVideoControllerCopy extends StandardVideoController {

    public StandardVideoControllerCopy(Context context) {
        super(context);
    }
}

/*
 * Rounded-corner center-crop transformation using the default 4dp radius of GlideRoundTransform.
 */
package com.mivovia.top.framework.client.utils;

import android.content.Context;

/**
 * Rounded-corner Glide transformation, as GlideRoundTransform.
 */
public class GlideRoundTransform1 extends GlideRoundTransform {

    public GlideRoundTransform1(Context context) {
        super(context);
    }
}

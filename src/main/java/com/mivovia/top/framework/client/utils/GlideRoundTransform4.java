/*
 * Rounded-corner center-crop transformation using the default 4dp radius of GlideRoundTransform.
 */
package com.mivovia.top.framework.client.utils;

import android.content.Context;

/**
 * Rounded-corner Glide transformation, as GlideRoundTransform.
 */
public class GlideRoundTransform4 extends GlideRoundTransform {

    public GlideRoundTransform4(Context context) {
        super(context);
    }
}

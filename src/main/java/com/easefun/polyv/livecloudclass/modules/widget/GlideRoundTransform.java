/*
 * Subclass of the framework's GlideRoundTransform; both constructors forward unchanged, the second
 * also passing its dp value to super.
 */
package com.easefun.polyv.livecloudclass.modules.widget;

import android.content.Context;

public class GlideRoundTransform extends com.mivovia.top.framework.client.utils.GlideRoundTransform {
    public GlideRoundTransform(Context context) {
        super(context);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context, dp);
    }
}

/*
 * Subclass of the framework's GlideCircleTransform whose constructor passes the context straight
 * to super.
 */
package net.torlevo.android.player.demo.bean;

import android.content.Context;

public class GlideCircleTransform extends com.mivovia.top.framework.client.widget.GlideCircleTransform {
    public GlideCircleTransform(Context context) {
        super(context);
    }
}

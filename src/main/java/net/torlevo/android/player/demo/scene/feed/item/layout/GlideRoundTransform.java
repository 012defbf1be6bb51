/*
 * Subclass of the framework's GlideRoundTransform that passes the context and dp value straight to
 * its constructor.
 */
package net.torlevo.android.player.demo.scene.feed.item.layout;

import android.content.Context;

public class GlideRoundTransform extends com.mivovia.top.framework.client.utils.GlideRoundTransform {
    public GlideRoundTransform(Context context, int dp) {
        super(context, dp);
    }
}

/*
 * Subclass of the framework's ExpandTextView2 with only the (Context, AttributeSet) constructor
 * used by XML inflation, passed straight to super.
 */
package net.torlevo.android.player.demo.scene.feed.item.layout;

import android.content.Context;
import android.util.AttributeSet;

public class DemoExpandTextView2 extends com.mivovia.top.framework.client.view.ExpandTextView2 {
    public DemoExpandTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

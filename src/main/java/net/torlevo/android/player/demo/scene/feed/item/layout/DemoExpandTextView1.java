/*
 * Subclass of the framework's ExpandTextView1 with only the (Context, AttributeSet) constructor
 * used by XML inflation, passed straight to super.
 */
package net.torlevo.android.player.demo.scene.feed.item.layout;

import android.content.Context;
import android.util.AttributeSet;

public class DemoExpandTextView1 extends com.mivovia.top.framework.client.view.ExpandTextView1 {
    public DemoExpandTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

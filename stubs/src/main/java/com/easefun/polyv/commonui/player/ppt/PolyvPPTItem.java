// Stand-in for the Polyv demo common-UI module's PolyvPPTItem: the PPT (document) pane of a
// three-split channel. No document is streamed here, so it stays empty.
package com.easefun.polyv.commonui.player.ppt;

import android.content.Context;
import android.widget.FrameLayout;

public class PolyvPPTItem<T> extends FrameLayout {

    public PolyvPPTItem(Context context) {
        super(context);
    }
}

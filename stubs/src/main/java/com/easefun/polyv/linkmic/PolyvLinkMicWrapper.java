// Stand-in for the Polyv link-mic SDK's PolyvLinkMicWrapper. There is no RTC engine here, so there
// is never a link-mic session; destroy empties the link-mic layout.
package com.easefun.polyv.linkmic;

import android.view.ViewGroup;

public class PolyvLinkMicWrapper {
    private static final PolyvLinkMicWrapper INSTANCE = new PolyvLinkMicWrapper();

    public static PolyvLinkMicWrapper getInstance() {
        return INSTANCE;
    }

    public void destroy(ViewGroup linkMicLayout) {
        if (linkMicLayout != null) {
            linkMicLayout.removeAllViews();
        }
    }
}

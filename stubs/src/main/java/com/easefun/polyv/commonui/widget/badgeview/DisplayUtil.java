// Stand-in for the Polyv demo common-UI module's badge DisplayUtil: dp to px.
package com.easefun.polyv.commonui.widget.badgeview;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for the live demo common module's DisplayUtil: dp to px.
package com.easefun.polyv.livecommon.module.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

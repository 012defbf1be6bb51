// Stand-in for the vendor foundation SDK's PLVFormatUtils: colour string parsing.
package com.pelrinex.foundationsdk.utils;

import android.graphics.Color;

public class PLVFormatUtils {

    public static int parseColor(String colorString) {
        return Color.parseColor(colorString);
    }
}

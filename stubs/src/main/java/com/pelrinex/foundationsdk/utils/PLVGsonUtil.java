// Stand-in for the vendor foundation SDK's PLVGsonUtil: object to JSON through Gson.
package com.pelrinex.foundationsdk.utils;

import com.google.gson.Gson;

public class PLVGsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJsonSimple(Object object) {
        return GSON.toJson(object);
    }
}

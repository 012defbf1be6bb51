// Stand-in for the Polyv foundation SDK's PolyvGsonUtil: object to JSON through Gson.
package com.easefun.polyv.foundationsdk.utils;

import com.google.gson.Gson;

public class PolyvGsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJsonSimple(Object object) {
        return GSON.toJson(object);
    }
}

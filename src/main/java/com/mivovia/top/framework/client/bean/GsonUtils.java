/*
 * Parses a JSON string into an instance of the given class, using a new Gson for each call.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

public class GsonUtils {

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, which this method does not catch.
     */
    public static <T> T getObject(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}

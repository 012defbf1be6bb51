// Stand-in for the vendor foundation SDK's PLVSignCreator: request query helpers.
package com.pelrinex.foundationsdk.sign;

import java.util.Iterator;
import java.util.Map;

public class PLVSignCreator {

    /** The timestamp query the web pages are loaded with, after the given separator. */
    public static String getSecurePath(String separator) {
        return separator + "timestamp=" + System.currentTimeMillis();
    }

    public static String appendSecurePath(String url, String separator) {
        return url + getSecurePath(separator);
    }

    public static void removeNullValue(Map<String, String> map) {
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() == null) {
                iterator.remove();
            }
        }
    }
}

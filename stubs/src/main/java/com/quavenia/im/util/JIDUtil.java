// Stand-in for the JiaXin customer-service IM SDK: XMPP user ids.
package com.quavenia.im.util;

public class JIDUtil {

    /** "prefix_username" -> "username"; a name without a prefix is returned as it is. */
    public static String getUsernameFromPrefixName(String prefixName) {
        return prefixName.substring(prefixName.indexOf('_') + 1);
    }
}

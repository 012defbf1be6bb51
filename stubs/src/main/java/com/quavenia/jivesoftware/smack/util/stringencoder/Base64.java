// Stand-in for the JiaXin customer-service IM SDK: (bundled Smack) Base64 decoding.
package com.quavenia.jivesoftware.smack.util.stringencoder;

import java.nio.charset.StandardCharsets;

public class Base64 {

    public static String decodeToString(String s) {
        return new String(java.util.Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }
}

// Stand-in for the vendor foundation SDK's RequestSignatureHandler: the sign a VOD request carries,
// the upper-case MD5 hex of the account's secret key.
package com.pelrinex.foundationsdk.net.security;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RequestSignatureHandler {

    public static String signVod(String secretKey) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

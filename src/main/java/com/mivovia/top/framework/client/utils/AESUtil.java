/*
 * Encrypts a string with AES in ECB mode with PKCS7 padding, using the raw bytes of a string key,
 * and returns the ciphertext as single-line Base64. An empty message or key returns the input
 * unchanged. Any failure returns "".
 */
package com.mivovia.top.framework.client.utils;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";

    //定义加密算法，有DES、DESede(即3DES)、Blowfish、AES等
    private static final String ALGORITHM = "AES";


    /**
     * 使用key对明文内容进行加密
     */
    public static String encode(String message, String key) {
        // A null or empty message is returned as-is, before any key check.
        if (TextUtils.isEmpty(message)) return message;
        try {
            if (key == null || key.isEmpty()) return message;
            byte[] bytes = encrypt(key, message);
            // Base64.DEFAULT breaks lines every 76 characters, so the newlines are stripped to
            // give one continuous token.
            String da = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
            if (da.contains("\n")) {
                da = da.replace("\n", "");
            }
            return da;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, such as a key whose byte length is not 16, 24 or 32.
        return "";
    }

    /*加密
     *1.由key构造AES密钥
     *2.创建和初始化密码器
     *3.内容加密
     *4.返回加密后的字节
     */
    private static byte[] encrypt(String encryptKey, String decrypStr) throws Exception {
        //1.由key构造密钥，指定为AES算法
        SecretKeySpec skeySpec = new SecretKeySpec(encryptKey.getBytes(),
                ALGORITHM);
        //2.创建和初始化密码器
        Cipher ecipher = Cipher.getInstance(ALGORITHMSTR);
        // The key comes from getBytes() in the platform default charset, while the message is
        // encoded as UTF-8.
        ecipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        //3.内容加密
        byte[] decryptBytes = ecipher.doFinal(decrypStr.getBytes("UTF-8"));
        //4.返回
        return decryptBytes;
    }
}

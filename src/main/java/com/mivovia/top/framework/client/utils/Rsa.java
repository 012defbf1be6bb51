/*
 * Provides two Base64 helpers. One reads a whole file through loadFile and returns its bytes as a
 * single-line Base64 string. The other encrypts a UTF-8 string with an RSA public key given as
 * Base64 X.509 data and returns the ciphertext as Base64, or null if any step throws.
 */
package com.mivovia.top.framework.client.utils;

import android.util.Base64;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class Rsa {

    /**
     * 加密算法RSA
     */
    private static final String ALGORITHM = "RSA";

    /**
     * PKCS#1 v1.5 padding uses 11 bytes of each block, so 117 is the most plaintext one block of a
     * 1024-bit (128-byte) key can hold.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    //文件转base64
    public static String encodeFileToBase64Binary(String spath) throws IOException{
        byte[] bytes = loadFile(new File(spath));
        // NO_WRAP keeps the output on a single line with no line breaks.
        byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);
        String encodedString = new String(encoded);
        return encodedString;
    }

    /**
     * 用公钥对字符串进行加密
     */
    public static String encryptByPublicKey(String data, String publicKey) {
        try {

            //base64编码的公钥
            byte[] decoded = Base64.decode(publicKey,Base64.NO_WRAP);
            // publicKey must be Base64 of an X.509 SubjectPublicKeyInfo encoding; otherwise an
            // exception makes the method return null.
            PublicKey pubKey = KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(decoded));
            //RSA加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);

            byte[] dataBytes = data.getBytes("utf-8");
            int inputLen = dataBytes.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                // Example: 300 input bytes are encrypted in chunks of 117, 117 and 66 bytes at
                // offsets 0, 117 and 234. Each doFinal yields one key-sized block, so a 1024-bit
                // key gives 384 output bytes.
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(dataBytes, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // The next offset is recomputed from the chunk count rather than added to.
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            byte[] encryptedData = out.toByteArray();
            out.close();
            LogUtil.d("ddddd",Base64.encodeToString(encryptedData,Base64.NO_WRAP));
            return Base64.encodeToString(encryptedData,Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Callers get null on any failure, including a bad key or an encoding problem.
        return null;
    }

    private static byte[] loadFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        try {
            long length = file.length();
            byte[] bytes = new byte[(int)length];
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than requested, so the loop continues until the array is
            // full or read returns -1 at the end of the stream.
            while (offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
                offset += numRead;
            }
            // A file that shrinks after length() was taken ends the loop early and is reported as
            // an error.
            if (offset < bytes.length) {
                // The stream is closed in the finally block on this path.
                throw new IOException("Could not completely read file "+file.getName());
            }
            return bytes;
        } finally {
            is.close();
        }
    }
}

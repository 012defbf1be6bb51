package com.easefun.torlevo.cloudclassdemo.watch.player;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Base64;

public class Base64Decode {
    String encode = "utf-8";

    /**
     * The decoded bytes become a String in the platform default charset; below API 26 (Android O)
     * java.util.Base64 is not used, so the empty array stays and "" is returned.
     */
    public static String deCode(String data) {
        //处理base64解码
        byte[] decoders = new byte[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decoders = Base64.getDecoder().decode(data);
        }
        return new String(decoders);
    }

    //URL解码
    public static String toURLDecoder(String text) {
        if (text == null || text.equals(""))
            return "";
        try {
            // The text is encoded with the default charset and read back as UTF-8 before
            // URLDecoder turns "+" into spaces and each "%XX" into a byte.
            String str=new String(text.getBytes(),"UTF-8");
            return URLDecoder.decode(str,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the charset name is rejected, so the caller gets "" as on empty input.
        return "";
    }


    public static String revert(String utfString) {
        String source = utfString;
        if (source == null) {
            source = "";
        }
        if (source.indexOf("\\u") == -1) {
            return source;
        }
        StringBuffer sb = new StringBuffer(1000);
        int len = source.length();
        // Reads each "\\u" plus four hex digits as one char; any other char is copied as is.
        for (int i = 0; i < len; ) {
            if (i + 6 > len || !source.startsWith("\\u", i)) {
                sb.append(source.charAt(i));
                i++;
                continue;
            }
            String subStr = source.substring(i, i + 6);
            String temp = subStr.substring(2);
            int c = 0;
            for (int j = 0; j < temp.length(); j++) {
                int c1 = temp.charAt(j);
                switch (Character.toLowerCase(c1)) {
                    case 'a':
                        c1 = 10;
                        break;
                    case 'b':
                        c1 = 11;
                        break;
                    case 'c':
                        c1 = 12;
                        break;
                    case 'd':
                        c1 = 13;
                        break;
                    case 'e':
                        c1 = 14;
                        break;
                    case 'f':
                        c1 = 15;
                        break;
                    default:
                        c1 -= 48;
                        break;
                }
                // Each digit is weighted by 16 to the power of the digits left after it, so "0041"
                // gives 4*16 + 1 = 65, which is appended as 'A'.
                c += c1 * ((int) Math.pow(16, (temp.length() - j - 1)));
            }
            sb.append((char) c);
            i = i + 6;
        }
        return sb.toString();
    }

}

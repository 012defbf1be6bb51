/*
 * Masks personal strings for display by keeping a few characters and replacing the rest with '*'.
 */
package com.mivovia.top.framework.client.utils;

import android.text.TextUtils;

/**
 * 字符串脱敏工具类
 */
public class StringMaskUtils {

    /**
     * 姓名脱敏，保留第一个字，其他用*代替
     * @param name 原始姓名
     * @return 脱敏后的姓名
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String trimmed = name.trim();
        // Whitespace-only input trims to "" and is returned as "". Otherwise every character after
        // the first becomes one star; e.g. " abc " gives "a**".
        if (trimmed.length() <= 1) {
            return trimmed;
        }
        String first = trimmed.substring(0, 1);
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i < trimmed.length(); i++) {
            stars.append("*");
        }
        return first + stars.toString();
    }

    /**
     * 电话脱敏，保留前3位和后4位，中间用4个*代替
     * @param phone 原始电话号码
     * @return 脱敏后的电话号码
     */
    public static String maskPhone(String phone) {
        // Null, empty and strings under 7 characters come back unchanged. Longer ones always get
        // exactly four stars, e.g. "12345678901" gives "123****8901" and "1234567" gives
        // "123****4567".
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        String front = phone.substring(0, 3);
        String back = phone.substring(phone.length() - 4);
        return front + "****" + back;
    }
}

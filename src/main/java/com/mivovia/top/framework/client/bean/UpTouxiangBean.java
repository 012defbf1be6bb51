/*
 * Read-only pair of an int code and a string data, both at Java defaults until filled.
 */
package com.mivovia.top.framework.client.bean;

public class UpTouxiangBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

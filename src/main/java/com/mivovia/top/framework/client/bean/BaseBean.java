/*
 * Minimal response holder with an int code, a message and a success flag, all read-only to
 * callers.
 */
package com.mivovia.top.framework.client.bean;

public class BaseBean {
    private int code;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}

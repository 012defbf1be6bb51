/*
 * Holds a response code, msg and a long timeStamp, with no data payload.
 */
package com.mivovia.top.framework.client.bean;

public class SetPwdBean {
    private int code;
    private String msg;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}

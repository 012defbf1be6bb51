package com.mivovia.top.framework.client.bean;

public class LogoutBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

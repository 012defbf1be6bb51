package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class SuccessBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

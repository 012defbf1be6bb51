package com.easefun.polyv.cloudclassdemo.watch;

public class WatchingBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

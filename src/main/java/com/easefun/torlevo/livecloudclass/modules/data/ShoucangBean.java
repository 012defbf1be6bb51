package com.easefun.torlevo.livecloudclass.modules.data;

public class ShoucangBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

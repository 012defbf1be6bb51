/*
 * Carries a bind response of code, msg and a DataBean with qqNickname and wxNickname; either
 * nickname may be null when absent, and getData() itself may return null.
 */
package com.mivovia.top.framework.client.bean;

public class BindWXBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String qqNickname;
        private String wxNickname;

        public String getQqNickname() {
            return qqNickname;
        }

        public String getWxNickname() {
            return wxNickname;
        }
    }
}

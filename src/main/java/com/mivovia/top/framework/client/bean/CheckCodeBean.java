/*
 * A response of code and msg with a DataBean holding one keyInfo string, which stays null when
 * absent.
 */
package com.mivovia.top.framework.client.bean;

public class CheckCodeBean {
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
        private String keyInfo;

        public String getKeyInfo() {
            return keyInfo;
        }
    }
}

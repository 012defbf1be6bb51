/*
 * Holds a response code, msg, a long timeStamp and a DataBean with one expTime string.
 */
package com.mivovia.top.framework.client.bean;

public class RightsBean {
    private int code;
    private DataBean data;
    private String msg;
    /**
     * A long, so it holds a milliseconds epoch value without overflowing.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public static class DataBean {
        /**
         * Kept as text; no date parsing happens here.
         */
        private String expTime;

        public String getExpTime() {
            return expTime;
        }
    }
}

/*
 * Response bean with a code and a DataBean holding a left title, a right title and a replied
 * count.
 */
package com.mivovia.top.framework.client.bean;

public class LiuYanIndexBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String leftTitle;
        /**
         * The count is a String, so it can be shown directly but needs parsing before any
         * arithmetic.
         */
        private String repliedCount;
        private String rightTitle;

        public String getLeftTitle() {
            return leftTitle;
        }

        public String getRepliedCount() {
            return repliedCount;
        }

        public String getRightTitle() {
            return rightTitle;
        }
    }
}

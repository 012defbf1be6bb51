/*
 * Holds an int code and a data payload of two strings, leftTitle and rightTitle; unlike the other
 * responses here, it has no msg field.
 */
package com.mivovia.top.framework.client.bean;

public class MyGiftIndexBean {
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
        private String rightTitle;

        public String getLeftTitle() {
            return leftTitle;
        }

        public String getRightTitle() {
            return rightTitle;
        }
    }
}

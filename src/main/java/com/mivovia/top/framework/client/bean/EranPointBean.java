/*
 * Parsed response with an int code and a data object holding one string mark; unlike most sibling
 * beans, it has no msg field.
 */
package com.mivovia.top.framework.client.bean;

public class EranPointBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mark;

        public String getMark() {
            return mark;
        }
    }
}

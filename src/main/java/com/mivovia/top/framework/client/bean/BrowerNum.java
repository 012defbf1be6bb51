/*
 * Wraps a DataBean holding the int articleBrowse; unlike the other responses here, it has no code
 * or msg field.
 */
package com.mivovia.top.framework.client.bean;

public class BrowerNum {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int articleBrowse;

        public int getArticleBrowse() {
            return articleBrowse;
        }
    }
}

/*
 * Reply carrying a code, a message and, in data, the updated agree count; getData() returns null
 * when nothing filled it, so check it before reading getAgreeCount().
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class DianZanBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int agreeCount;

        public int getAgreeCount() {
            return agreeCount;
        }
    }
}

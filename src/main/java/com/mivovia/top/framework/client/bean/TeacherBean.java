/*
 * Read-only response with a code, a msg and a Data holding realName and username. There are only
 * getters, so unfilled fields stay null or 0.
 */
package com.mivovia.top.framework.client.bean;

public class TeacherBean {
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        private String realName;
        private String username;

        public String getRealName() {
            return realName;
        }

        public String getUsername() {
            return username;
        }
    }
}

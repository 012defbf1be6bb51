/*
 * Holds a response code and a DataBean with avatar, serviceId and token strings, all reached
 * through getData(), which may return null. There is no msg field.
 */
package com.mivovia.top.framework.client.bean;

public class RongYunBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String serviceId;
        /**
         * Held as a plain String and returned as is by its getter.
         */
        private String token;

        public String getAvatar() {
            return avatar;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getToken() {
            return token;
        }
    }
}

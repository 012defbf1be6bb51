/*
 * Holds a response code, msg and a DataBean with avatar, shareTitle and shareSubTitle strings.
 * Reading them takes getData(), which is null when no payload was filled.
 */
package com.mivovia.top.framework.client.bean;

public class ShareSentenceBean {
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
        private String avatar;
        /**
         * Independent of shareTitle; either can be null on its own.
         */
        private String shareSubTitle;
        private String shareTitle;

        public String getAvatar() {
            return avatar;
        }

        public String getShareSubTitle() {
            return shareSubTitle;
        }

        public String getShareTitle() {
            return shareTitle;
        }
    }
}

/*
 * Holds what a share action needs: code and message, then a data block with title, text, logo and
 * link, all strings read back unchanged.
 */
package com.mivovia.top.framework.client.bean;

public class shareInfo {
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

    /**
     * Each field is null when the reply omitted it; no defaults are filled in here.
     */
    public static class DataBean {
        private String shareContent;
        private String shareLink;
        private String shareLogo;
        private String shareTitle;

        public String getShareContent() {
            return shareContent;
        }

        public String getShareLink() {
            return shareLink;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public String getShareTitle() {
            return shareTitle;
        }
    }
}

/*
 * Mutable holder of the common code, msg, success and timeStamp envelope around one DataBean of
 * six Strings: mark, toast and four share fields. Each method reads or writes one field unchanged,
 * and every String reads null until set.
 */
package com.mivovia.top.framework.client.bean;

public class ShareInviteInfo {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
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

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class DataBean {

        /**
         * mark and toast are kept apart from the outer msg and from each other; nothing copies one
         * into another, so toast stays null unless set directly.
         */
        private String mark;
        /**
         * shareContent, shareLink, shareLogo and shareTitle are independent, so one can be null
         * while the others are filled; readers need a null check per field.
         */
        private String shareContent;
        private String shareLink;
        private String shareLogo;
        private String shareTitle;
        private String toast;

        public String getMark() {
            return mark;
        }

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

        public String getToast() {
            return toast;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }
    }
}

/*
 * Mutable holder of the shared code, msg, success and timeStamp envelope around one DataBean of
 * share text, link, logo, title and a user id. All methods read or write one field with no checks;
 * unset Strings read null and userId reads 0.
 */
package com.mivovia.top.framework.client.bean;

public class ReviewShareBean {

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
         * errMsg sits inside DataBean apart from the outer msg; the two are never synced, so a
         * reader wanting an error text must choose which one to check.
         */
        private String errMsg;
        /**
         * The four V3 share fields are independent Strings; none is filled from another, so a
         * missing title stays null even when content is set.
         */
        private String shareContentV3;
        private String shareLinkV3;
        private String shareLogoV3;
        private String shareTitleV3;
        private int userId;

        public String getErrMsg() {
            return errMsg;
        }

        public String getShareContentV3() {
            return shareContentV3;
        }

        public String getShareLinkV3() {
            return shareLinkV3;
        }

        public String getShareLogoV3() {
            return shareLogoV3;
        }

        public String getShareTitleV3() {
            return shareTitleV3;
        }

        public int getUserId() {
            return userId;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setShareContentV3(String shareContentV3) {
            this.shareContentV3 = shareContentV3;
        }

        public void setShareLinkV3(String shareLinkV3) {
            this.shareLinkV3 = shareLinkV3;
        }

        public void setShareLogoV3(String shareLogoV3) {
            this.shareLogoV3 = shareLogoV3;
        }

        public void setShareTitleV3(String shareTitleV3) {
            this.shareTitleV3 = shareTitleV3;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

/*
 * Holds status fields (code, msg, success, timeStamp) around a single data object of share text
 * strings and a student id. Every method only stores or returns a field, and unset fields stay 0,
 * false or null.
 */
package com.mivovia.top.framework.client.bean;

public class MemberShareBean {

    private int code;
    /**
     * Null until setData runs, so check it before reading any share field.
     */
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
         * errMsg sits inside data and is independent of the outer msg and success; setting one
         * never touches the others.
         */
        private String errMsg;
        /**
         * The four share strings are stored separately with no checks, so any of them may be null
         * or empty while the rest are set.
         */
        private String shareContentV3;
        private String shareLinkV3;
        private String shareLogoV3;
        private String shareTitleV3;
        /**
         * Defaults to 0 when never set, which looks the same as an id of 0.
         */
        private int studentId;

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

        public int getStudentId() {
            return studentId;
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

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }
    }
}

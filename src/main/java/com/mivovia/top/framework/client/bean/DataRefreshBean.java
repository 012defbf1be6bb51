/*
 * Holds a status envelope of code, msg, timeStamp and success around a Data object with a user id,
 * welfare fields and an unread message count. All fields are plain mutable values set and read one
 * at a time, with no checks between them.
 */
package com.mivovia.top.framework.client.bean;

public class DataRefreshBean {

    private int code;
    private String msg;
    private long timeStamp;
    private boolean success;
    /**
     * Null until set; check it before reading the nested counts.
     */
    private Data data;

    public int getCode() {
        return code;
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

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int userId;
        private int welfareId;
        private String welfareIconUrl;
        /**
         * hasWelfare is stored on its own and is not derived from welfareId or welfareIconUrl, so
         * callers should not assume a nonzero id when it is true.
         */
        private boolean hasWelfare;
        /**
         * Unread count as a plain int with no lower bound enforced here; it starts at 0.
         */
        private int unReadMsgCnt;

        public int getUserId() {
            return userId;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public String getWelfareIconUrl() {
            return welfareIconUrl;
        }

        public boolean isHasWelfare() {
            return hasWelfare;
        }

        public int getUnReadMsgCnt() {
            return unReadMsgCnt;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }

        public void setWelfareIconUrl(String welfareIconUrl) {
            this.welfareIconUrl = welfareIconUrl;
        }

        public void setHasWelfare(boolean hasWelfare) {
            this.hasWelfare = hasWelfare;
        }

        public void setUnReadMsgCnt(int unReadMsgCnt) {
            this.unReadMsgCnt = unReadMsgCnt;
        }
    }
}

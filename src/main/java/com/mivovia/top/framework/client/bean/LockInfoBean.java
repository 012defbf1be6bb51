/*
 * Carries an envelope of code, msg, success and timeStamp around one DataBean holding the strings
 * btn, text and title, self-unlock state and a list of device names. Callers fill it through
 * setters and read it through getters; nothing here computes or checks values.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LockInfoBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * timeStamp is a long, so values past the int range fit without overflow.
     */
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

        private String btn;
        /**
         * diffDays is stored as given; nothing here derives it from lastSelfUnlockTime, which
         * stays an unparsed String.
         */
        private int diffDays;
        private String lastSelfUnlockTime;
        /**
         * selfUnLock and selfUnlockCnt are independent: setting the flag does not change the
         * count, and a count of 0 can sit beside true.
         */
        private boolean selfUnLock;
        private int selfUnlockCnt;
        private String text;
        private String title;
        /**
         * deviceNames is null until setDeviceNames runs; the setter keeps the caller's list
         * itself, so later edits to that list show through getDeviceNames.
         */
        private List<String> deviceNames;

        public String getBtn() {
            return btn;
        }

        public List<String> getDeviceNames() {
            return deviceNames;
        }

        public int getDiffDays() {
            return diffDays;
        }

        public String getLastSelfUnlockTime() {
            return lastSelfUnlockTime;
        }

        public int getSelfUnlockCnt() {
            return selfUnlockCnt;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelfUnLock() {
            return selfUnLock;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        public void setDeviceNames(List<String> deviceNames) {
            this.deviceNames = deviceNames;
        }

        public void setDiffDays(int diffDays) {
            this.diffDays = diffDays;
        }

        public void setLastSelfUnlockTime(String lastSelfUnlockTime) {
            this.lastSelfUnlockTime = lastSelfUnlockTime;
        }

        public void setSelfUnLock(boolean selfUnLock) {
            this.selfUnLock = selfUnLock;
        }

        public void setSelfUnlockCnt(int selfUnlockCnt) {
            this.selfUnlockCnt = selfUnlockCnt;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

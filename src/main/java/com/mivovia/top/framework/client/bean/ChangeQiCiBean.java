/*
 * Models a JSON response whose data block reports plan edit counts: a history count, a maximum, a
 * remaining count and a changeable flag. Each level parses its JSON through a static
 * objectFromData backed by a new Gson, and values are stored exactly as received.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

public class ChangeQiCiBean {

    private boolean success;
    private int code;
    private String msg;
    private long timeStamp;
    private Data data;

    public static ChangeQiCiBean objectFromData(String str) {

        return new Gson().fromJson(str, ChangeQiCiBean.class);
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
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

    public static class Data {

        private int historyCount;
        /**
         * The three counts are independent fields. Nothing checks that the left count stays within
         * the max or equals max minus history, and absent keys read 0.
         */
        private int planEditMaxCount;
        /**
         * Reads false both when the response says false and when the key is missing.
         */
        private boolean planEditChangeable;
        private int planEditLeftCount;

        /**
         * Parses the data block alone, and a null string returns null.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public int getHistoryCount() {
            return historyCount;
        }

        public int getPlanEditLeftCount() {
            return planEditLeftCount;
        }

        public int getPlanEditMaxCount() {
            return planEditMaxCount;
        }

        public boolean isPlanEditChangeable() {
            return planEditChangeable;
        }

        public void setHistoryCount(int historyCount) {
            this.historyCount = historyCount;
        }

        public void setPlanEditChangeable(boolean planEditChangeable) {
            this.planEditChangeable = planEditChangeable;
        }

        public void setPlanEditLeftCount(int planEditLeftCount) {
            this.planEditLeftCount = planEditLeftCount;
        }

        public void setPlanEditMaxCount(int planEditMaxCount) {
            this.planEditMaxCount = planEditMaxCount;
        }
    }
}

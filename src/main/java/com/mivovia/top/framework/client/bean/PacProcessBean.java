/*
 * Wraps a progress response in three levels: the envelope, Data and Process. Each level can be
 * built straight from JSON with Gson through its own objectFromData. Gson fills fields by
 * reflection from matching JSON keys, so the setters take no part in parsing, and fields whose
 * keys are absent keep 0, false or null.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class PacProcessBean  {

    private int code;
    private Data data;
    private String msg;
    private boolean success;
    private long timeStamp;

    /**
     * Creates a new Gson on each call and maps the whole JSON string onto this class. A null
     * string yields null, and malformed JSON makes Gson throw JsonSyntaxException. Field names
     * must match the JSON keys exactly, since no naming annotations are used.
     */
    public static PacProcessBean objectFromData(String str) {

        return new Gson().fromJson(str, PacProcessBean.class);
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

        private Process process;

        /**
         * Lets a caller that holds only the inner object's JSON parse it without the envelope; the
         * same Gson rules apply as in the outer factory.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public Process getProcess() {
            return process;
        }

        public void setProcess(Process process) {
            this.process = process;
        }

        /**
         * Watch the name clash: Data.getProcess returns this Process object, while
         * Process.getProcess returns its int process field.
         */
        public static class Process {

            private String errMsg;
            private int goodsCount;
            private int minutes;
            private int process;
            private String processDesc;
            private String processDescWithHash;
            private int productId;
            private int productRunningTime;
            private int rounds;
            private int userId;
            /**
             * Declared with a wildcard, so Gson fills it with untyped values. JSON objects become
             * maps and JSON numbers become Double, not beans, and callers must cast accordingly.
             */
            private List<?> goodsProcessList;

            /**
             * Parses JSON that holds only the process-level object, with the same null and error
             * behaviour as the outer factory.
             */
            public static Process objectFromData(String str) {

                return new Gson().fromJson(str, Process.class);
            }

            public String getErrMsg() {
                return errMsg;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public int getMinutes() {
                return minutes;
            }

            public int getProcess() {
                return process;
            }

            public String getProcessDesc() {
                return processDesc;
            }

            public String getProcessDescWithHash() {
                return processDescWithHash;
            }

            public int getProductId() {
                return productId;
            }

            public int getProductRunningTime() {
                return productRunningTime;
            }

            public int getRounds() {
                return rounds;
            }

            public int getUserId() {
                return userId;
            }

            public List<?> getGoodsProcessList() {
                return goodsProcessList;
            }

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setProcessDesc(String processDesc) {
                this.processDesc = processDesc;
            }

            public void setProcessDescWithHash(String processDescWithHash) {
                this.processDescWithHash = processDescWithHash;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductRunningTime(int productRunningTime) {
                this.productRunningTime = productRunningTime;
            }

            public void setRounds(int rounds) {
                this.rounds = rounds;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setGoodsProcessList(List<?> goodsProcessList) {
                this.goodsProcessList = goodsProcessList;
            }
        }
    }
}

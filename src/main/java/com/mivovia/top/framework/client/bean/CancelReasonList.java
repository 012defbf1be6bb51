/*
 * Holds a response wrapper of success, code, msg and timeStamp around a data block. The data block
 * has a title and a list of cancel reason entries, each with an id, a name and a check flag. There
 * is no parsing or logic here. Values are placed through the setters and read back unchanged, and
 * a new instance starts with zeros, false and nulls.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class CancelReasonList {

    private boolean success;
    private int code;
    private String msg;
    private long timeStamp;
    private DataBean data;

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

        private String title;
        /**
         * Null until set. The getter returns the stored list itself, so edits to that list change
         * this bean.
         */
        private List<CancelReasonsListBean> cancelReasonsList;

        public List<CancelReasonsListBean> getCancelReasonsList() {
            return cancelReasonsList;
        }

        public String getTitle() {
            return title;
        }

        public void setCancelReasonsList(List<CancelReasonsListBean> cancelReasonsList) {
            this.cancelReasonsList = cancelReasonsList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class CancelReasonsListBean {

            private int tapId;
            private String tapName;
            /**
             * Because the field is named isCheck, its accessors are isCheck and setCheck. It
             * starts false and changes only through setCheck or direct access inside the class.
             */
            private boolean isCheck;

            public int getTapId() {
                return tapId;
            }

            public String getTapName() {
                return tapName;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setTapId(int tapId) {
                this.tapId = tapId;
            }

            public void setTapName(String tapName) {
                this.tapName = tapName;
            }
        }
    }
}

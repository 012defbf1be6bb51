/*
 * Holds a response envelope whose DataBean gives a user id, a point balance, a title, a
 * description and a list of nodes. Each node has info text, a point amount and a selected flag.
 * All members are plain accessors. The node's selected flag is the only package-visible field, so
 * code in this package can change it without the setter.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * 兑换课程bean
 */
public class DuiHuanBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class DataBean {

        private String desc;
        private String title;
        private int userId;
        /**
         * userPointAmount and each node's pointAmount are plain ints that nothing here compares.
         * Checking whether a node costing 300 fits a 500 balance is left to callers.
         */
        private int userPointAmount;
        private List<NodeListBean> nodeList;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserPointAmount() {
            return userPointAmount;
        }

        public void setUserPointAmount(int userPointAmount) {
            this.userPointAmount = userPointAmount;
        }

        public List<NodeListBean> getNodeList() {
            return nodeList;
        }

        /**
         * The getter returns this same list, so toggling a node's selection through it changes
         * this object.
         */
        public void setNodeList(List<NodeListBean> nodeList) {
            this.nodeList = nodeList;
        }

        public static class NodeListBean {

            private String info;
            private int pointAmount;
            /**
             * This field is package-private rather than private, and false until set.
             */
            boolean isSelected;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getPointAmount() {
                return pointAmount;
            }

            public void setPointAmount(int pointAmount) {
                this.pointAmount = pointAmount;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Writes isSelected directly. Selecting one node does not clear the others, so any
             * single-choice rule has to be enforced by the caller.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}

/*
 * Wraps a response in the same status layout as the other envelopes: code, msg, success and a long
 * timeStamp around a data object. The data object holds one list of detail entries. Each entry
 * stores a name, a creation time kept as text, an integer amount, an integer id and an integer
 * type. Everything is plain get/set state with no checks, so unset numbers read 0 and unset
 * references read null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * 积分明细
 * PointDetailsBean
 */
public class PointDetailsBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * timeStamp is a long, so it holds values above 2,147,483,647 without overflow.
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
        /**
         * The list is stored by reference and may be null. No paging counters sit beside it, so
         * the list's own size is the only count available.
         */
        private List<PointsDetailsResponsesBean> pointsDetailsResponses;

        public List<PointsDetailsResponsesBean> getPointsDetailsResponses() {
            return pointsDetailsResponses;
        }

        public void setPointsDetailsResponses(List<PointsDetailsResponsesBean> pointsDetailsResponses) {
            this.pointsDetailsResponses = pointsDetailsResponses;
        }

        public static class PointsDetailsResponsesBean {
            private String configName;
            /**
             * createTime stays a String, and no parsing or format check is applied to it.
             */
            private String createTime;
            /**
             * pointsAmount is a signed int with no sign convention enforced. type is a separate
             * int that this class never relates to the amount.
             */
            private int pointsAmount;
            /**
             * pointsDetailsId is stored as given; nothing here checks that ids are unique across
             * the list.
             */
            private int pointsDetailsId;
            private int type;

            public String getConfigName() {
                return configName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPointsAmount() {
                return pointsAmount;
            }

            public int getPointsDetailsId() {
                return pointsDetailsId;
            }

            public int getType() {
                return type;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setPointsAmount(int pointsAmount) {
                this.pointsAmount = pointsAmount;
            }

            public void setPointsDetailsId(int pointsDetailsId) {
                this.pointsDetailsId = pointsDetailsId;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}

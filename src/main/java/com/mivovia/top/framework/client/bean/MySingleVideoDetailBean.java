/*
 * Maps a detail response for one item: code, msg and a data object with an avatar and real name, a
 * goodsName, a mark, subtitle texts, a route url, a learningInfo summary and a history list.
 * LearningInfoBean splits its text into left and right halves, each with a main text and a sub
 * text. All fields are read-only and keep Java defaults when absent.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MySingleVideoDetailBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String avatar;
        private String goodsName;
        /**
         * Each history entry holds a createTime and a runningTimeDesc, both Strings, so any date
         * or duration parsing is left to the caller.
         */
        private List<HistoryProductLearningListBean> historyProductLearningList;
        private LearningInfoBean learningInfo;
        private String mark;
        private String realName;
        private String routeUrl;
        private String subTitle;
        private String subTitleDesc;

        public String getAvatar() {
            return avatar;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public List<HistoryProductLearningListBean> getHistoryProductLearningList() {
            return historyProductLearningList;
        }

        public LearningInfoBean getLearningInfo() {
            return learningInfo;
        }

        public String getMark() {
            return mark;
        }

        public String getRealName() {
            return realName;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubTitleDesc() {
            return subTitleDesc;
        }

        /**
         * This is a different class from the same-named nested class in MyVideoDetailBean, which
         * has goodsName instead of createTime, so imports must name the right outer class.
         */
        public static class HistoryProductLearningListBean {
            private String createTime;
            private String runningTimeDesc;

            public String getCreateTime() {
                return createTime;
            }

            public String getRunningTimeDesc() {
                return runningTimeDesc;
            }
        }

        public static class LearningInfoBean {
            private String leftSubText;
            private String leftText;
            private String rightSubText;
            private String rightText;

            public String getLeftSubText() {
                return leftSubText;
            }

            public String getLeftText() {
                return leftText;
            }

            public String getRightSubText() {
                return rightSubText;
            }

            public String getRightText() {
                return rightText;
            }
        }
    }
}

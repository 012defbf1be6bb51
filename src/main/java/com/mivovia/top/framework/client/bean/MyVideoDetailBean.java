/*
 * Maps a response summing up watch history: code, msg and a data object with date, summary,
 * history title and toast texts, a filter rules link and a list of history entries. Each entry
 * pairs a goodsName with a runningTimeDesc, and every field is read-only.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyVideoDetailBean {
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
        private String dateDesc;
        private String filterRulesLink;
        private List<HistoryProductLearningListBean> historyProductLearningList;
        private String historyTitleDesc;
        private String summaryDesc;
        /**
         * toastMsg is passed on as received; it is null, not an empty string, when the response
         * omits it.
         */
        private String toastMsg;

        public String getDateDesc() {
            return dateDesc;
        }

        public String getFilterRulesLink() {
            return filterRulesLink;
        }

        public List<HistoryProductLearningListBean> getHistoryProductLearningList() {
            return historyProductLearningList;
        }

        public String getHistoryTitleDesc() {
            return historyTitleDesc;
        }

        public String getSummaryDesc() {
            return summaryDesc;
        }

        public String getToastMsg() {
            return toastMsg;
        }

        public static class HistoryProductLearningListBean {
            private String goodsName;
            private String runningTimeDesc;

            public String getGoodsName() {
                return goodsName;
            }

            public String getRunningTimeDesc() {
                return runningTimeDesc;
            }
        }
    }
}

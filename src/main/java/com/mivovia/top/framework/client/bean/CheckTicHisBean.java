/*
 * Returns a history list: code and msg wrap a DataBean listing HistoryListBean entries, each a
 * checkingTime string paired with a mark.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class CheckTicHisBean {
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
        /**
         * May be null or empty; entries keep the order they were stored in, and nothing here sorts
         * them.
         */
        private List<HistoryListBean> historyList;

        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        public static class HistoryListBean {
            private String checkingTime;
            private String mark;

            public String getCheckingTime() {
                return checkingTime;
            }

            public String getMark() {
                return mark;
            }
        }
    }
}

/*
 * Maps a learning-record response: a code and message, plus a data block of display strings and
 * two lists of learning entries, one for today and one for history.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Code and msg hold the outcome; data carries the payload and may be null.
 */
public class LearningDetails {
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Fields left unset stay null, so both lists need a null check before they are used.
     */
    public static class Data {
        private String dateDesc;
        private String filterRulesLink;
        /**
         * Filled only from the incoming data; the class never builds or copies the list itself.
         */
        private List<HistoryProductLearningList> historyProductLearningList;
        private String historyTitleDesc;
        private String summaryDesc;
        private String toastMsg;
        private List<TodayProductLearningList> todayProductLearningList;
        private String todayTitleDesc;

        public String getDateDesc() {
            return dateDesc;
        }

        public String getFilterRulesLink() {
            return filterRulesLink;
        }

        public List<HistoryProductLearningList> getHistoryProductLearningList() {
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

        public List<TodayProductLearningList> getTodayProductLearningList() {
            return todayProductLearningList;
        }

        public String getTodayTitleDesc() {
            return todayTitleDesc;
        }

        /**
         * Each entry has a title, product name, description and route URL.
         */
        public static class HistoryProductLearningList {
            private String historyTitleDesc;
            private String productName;
            private String learningDesc;
            private String routeUrl;

            public String getHistoryTitleDesc() {
                return historyTitleDesc;
            }

            public String getProductName() {
                return productName;
            }

            public String getLearningDesc() {
                return learningDesc;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            /**
             * The only setter on this type, so the title can be filled in after the object is
             * built, while the other fields have no setter.
             */
            public void setHistoryTitleDesc(String historyTitleDesc) {
                this.historyTitleDesc = historyTitleDesc;
            }
        }

        /**
         * Has the same shape as the history entry, but is a separate type for the today list.
         */
        public static class TodayProductLearningList {
            private String todayTitleDesc;
            private String productName;
            private String learningDesc;
            private String routeUrl;

            public String getTodayTitleDesc() {
                return todayTitleDesc;
            }

            public String getProductName() {
                return productName;
            }

            public String getLearningDesc() {
                return learningDesc;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            /**
             * As with the history entry, the title is the only field that can be changed after
             * creation.
             */
            public void setTodayTitleDesc(String todayTitleDesc) {
                this.todayTitleDesc = todayTitleDesc;
            }
        }
    }
}

/*
 * Response bean holding a numeric code, a message and a DataBean payload. The payload has
 * available points, an expiry mark, a rule route URL and a list of config entries. Every type is
 * read only through getters, and nothing in the file assigns a field. Unset fields keep Java
 * defaults: 0 for code and null for every reference.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class JiFenBean {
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
         * Points are kept as a String, so any arithmetic on them needs parsing by the caller
         * first.
         */
        private String availablePoints;
        private String expiredMark;
        private String ruleRouteUrl;
        /**
         * Reads null when the list was never populated, so callers iterating it should check
         * first.
         */
        private List<UserPointsConfigListBean> userPointsConfigList;

        public String getAvailablePoints() {
            return availablePoints;
        }

        public String getExpiredMark() {
            return expiredMark;
        }

        public String getRuleRouteUrl() {
            return ruleRouteUrl;
        }

        public List<UserPointsConfigListBean> getUserPointsConfigList() {
            return userPointsConfigList;
        }

        public static class UserPointsConfigListBean {
            private String configDesc;
            private String configName;
            private String icon;
            private String info;

            public String getConfigDesc() {
                return configDesc;
            }

            public String getConfigName() {
                return configName;
            }

            public String getIcon() {
                return icon;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}

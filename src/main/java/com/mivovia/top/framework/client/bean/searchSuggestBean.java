/*
 * Holds a search suggestion reply: code and message, then the query it belongs to, a tip string
 * and a list of suggestion items, all returned unchanged by getters.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class searchSuggestBean {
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

    public static class Data {
        private String query;
        private List<SuggestItem> suggestList;
        private String tip;

        public String getQuery() {
            return query;
        }

        /**
         * Null when absent rather than empty, so iterate only after a null check.
         */
        public List<SuggestItem> getSuggestList() {
            return suggestList;
        }

        public String getTip() {
            return tip;
        }

        /**
         * One suggestion: display text in suggest, a highLight string kept separately, two icon
         * URLs and a route URL to open, plus an int type whose values are not defined here.
         */
        public static class SuggestItem {
            private String courseIcon;
            private String highLight;
            private String icon;
            private String routeUrl;
            private String suggest;
            private int type;

            public String getCourseIcon() {
                return courseIcon;
            }

            public String getHighLight() {
                return highLight;
            }

            public String getIcon() {
                return icon;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getSuggest() {
                return suggest;
            }

            public int getType() {
                return type;
            }
        }
    }
}

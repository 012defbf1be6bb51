/*
 * Holds a response code and a DataBean with a list of DetailsListBean entries, each pairing a
 * duration string, a showTime string and an int rankDetailsId. There is no msg field, unlike most
 * response classes in this package.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class RankFilterListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DetailsListBean> detailsList;

        public List<DetailsListBean> getDetailsList() {
            return detailsList;
        }

        public static class DetailsListBean {
            /**
             * Kept as text; no parsing into a number or time happens here.
             */
            private String duration;
            /**
             * Int id with 0 as its unfilled default.
             */
            private int rankDetailsId;
            private String showTime;

            public String getDuration() {
                return duration;
            }

            public int getRankDetailsId() {
                return rankDetailsId;
            }

            public String getShowTime() {
                return showTime;
            }
        }
    }
}

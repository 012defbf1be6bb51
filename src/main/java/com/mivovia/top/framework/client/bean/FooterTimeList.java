/*
 * Parses a response with an int code and a list of footprint dates, each a date string with an int
 * status; there is no msg field.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class FooterTimeList {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FootprintDatesBean> footprintDates;

        public List<FootprintDatesBean> getFootprintDates() {
            return footprintDates;
        }

        public static class FootprintDatesBean {
            private String date;
            /**
             * Stays 0 for an entry whose status key is missing, so a 0 here cannot be told apart
             * from an absent status.
             */
            private int status;

            public String getDate() {
                return date;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}

/*
 * Holds a response code and a DataBean with one ball action and logo string pair plus a list of
 * PopBean entries. Each PopBean pairs an action string and image string with an int popId and an
 * int popType. Callers walk getData().getPopList() and must check both for null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class SYPopBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ballActionUrl;
        private String ballLogoUrl;
        /**
         * May be null or empty independently of the two ball strings beside it.
         */
        private List<PopBean> popList;

        public String getBallActionUrl() {
            return ballActionUrl;
        }

        public String getBallLogoUrl() {
            return ballLogoUrl;
        }

        public List<PopBean> getPopList() {
            return popList;
        }

        public static class PopBean {
            private String actionUrl;
            private String imgUrl;
            /**
             * Int id, 0 when unfilled, so 0 can't be told apart from an absent id.
             */
            private int popId;
            /**
             * Int selector, 0 when unfilled.
             */
            private int popType;

            public String getActionUrl() {
                return actionUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getPopId() {
                return popId;
            }

            public int getPopType() {
                return popType;
            }
        }
    }
}

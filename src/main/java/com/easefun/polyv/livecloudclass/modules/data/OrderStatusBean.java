/*
 * Models an order-status reply: code and message, then data wrapping a single order with its
 * status, product type and name, expiry texts and covered live rooms. Fields have no setters, so
 * values stay as filled and missing objects read as null. Reaching the order through
 * getData().getOrder() therefore needs two null checks.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import java.util.List;

public class OrderStatusBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            /**
             * status and productType are raw ints with no named values defined here.
             */
            private int status;
            private int productType;
            private String productName;
            /**
             * The time fields are Strings kept as given and never parsed in this class.
             */
            private String expTime;
            private String liveEffTime;
            private String liveExpTime;
            private List<LiveListBean> liveList;

            public int getStatus() {
                return status;
            }

            public int getProductType() {
                return productType;
            }

            public String getProductName() {
                return productName;
            }

            public String getExpTime() {
                return expTime;
            }

            public String getLiveEffTime() {
                return liveEffTime;
            }

            public String getLiveExpTime() {
                return liveExpTime;
            }

            public List<LiveListBean> getLiveList() {
                return liveList;
            }

            /**
             * Same fields as PayBean's LiveListBean but a separate class that is not Serializable,
             * so neither can stand in for the other.
             */
            public static class LiveListBean {
                private String appLogoUrl;
                private String goodsName;
                private String liveRightDesc;
                private int liveSts;

                public String getAppLogoUrl() {
                    return appLogoUrl;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getLiveRightDesc() {
                    return liveRightDesc;
                }

                public int getLiveSts() {
                    return liveSts;
                }
            }
        }
    }
}

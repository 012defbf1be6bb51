/*
 * Maps an order status response: code, msg and a data object holding a single OrderBean. The order
 * bundles expiry and live time texts, a liveList of GaoduanLiveListBean, numeric counts and type
 * codes, origin, product name, a recordInfo of type RecordInfoBeanTouPing and a GuideBean with an
 * image url and a route url. All fields are read-only.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class OrderStatusBean {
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
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            /**
             * expTime, liveEffTime and liveExpTime are Strings, so any date comparison needs
             * parsing by the caller.
             */
            private String expTime;
            /**
             * guide is null when the response has no guide, so check it before reading its image
             * or route url.
             */
            private GuideBean guide;
            private String liveEffTime;
            private String liveExpTime;
            private List<GaoduanLiveListBean> liveList;
            /**
             * num, orderType, productType and status are ints whose meanings are not defined here;
             * each reads 0 when absent, so 0 cannot be told apart from a missing field.
             */
            private int num;
            private int orderType;
            private String origin;
            private String productName;
            private int productType;
            private RecordInfoBeanTouPing recordInfo;
            private int status;

            public String getExpTime() {
                return expTime;
            }

            public GuideBean getGuide() {
                return guide;
            }

            public String getLiveEffTime() {
                return liveEffTime;
            }

            public String getLiveExpTime() {
                return liveExpTime;
            }

            public List<GaoduanLiveListBean> getLiveList() {
                return liveList;
            }

            public int getNum() {
                return num;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOrigin() {
                return origin;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public RecordInfoBeanTouPing getRecordInfo() {
                return recordInfo;
            }

            public int getStatus() {
                return status;
            }

            public static class GuideBean {
                private String guideImgUrl;
                private String guideRouteUrl;

                public String getGuideImgUrl() {
                    return guideImgUrl;
                }

                public String getGuideRouteUrl() {
                    return guideRouteUrl;
                }
            }
        }
    }
}

/*
 * Holds one response: an int code, a msg string and a DataBean payload. The payload carries two
 * time strings, a live list, an int status, a long order id and a PayInfoBean. PayInfoBean has
 * both a string aliPayData and a nested payData chain ending in OrderInfoBean's signed order
 * fields. Every class here only exposes getters, so an instance that nothing fills keeps Java
 * defaults: 0, null or false.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class PayBean {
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
        private String expTime;
        private String liveEffTime;
        private List<GaoduanLiveListBean> liveList;
        private int liveStatus;
        /**
         * A long, unlike the int ids elsewhere in this package, so order ids above 2,147,483,647
         * are kept without overflow.
         */
        private long orderId;
        /**
         * Null unless filled; callers going down to OrderInfoBean through
         * getPayInfo().getPayData().getOrderInfo() must null-check each of the three levels.
         */
        private PayInfoBean payInfo;

        public String getExpTime() {
            return expTime;
        }

        public String getLiveEffTime() {
            return liveEffTime;
        }

        public List<GaoduanLiveListBean> getLiveList() {
            return liveList;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public long getOrderId() {
            return orderId;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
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

        public static class PayInfoBean {
            private String aliPayData;
            /**
             * Sits beside aliPayData; nothing in this class sets one from the other or requires
             * only one of them.
             */
            private PayDataBean payData;

            public String getAliPayData() {
                return aliPayData;
            }

            public PayDataBean getPayData() {
                return payData;
            }

            public static class PayDataBean {
                private OrderInfoBean orderInfo;

                public OrderInfoBean getOrderInfo() {
                    return orderInfo;
                }

                public static class OrderInfoBean {
                    private String appid;
                    private String noncestr;
                    private String packageX;
                    private String partnerid;
                    private String prepayid;
                    private String sign;
                    /**
                     * An int tops out at 2,147,483,647, so this field fits a count of seconds
                     * since the epoch but not one in milliseconds.
                     */
                    private int timestamp;

                    public String getAppid() {
                        return appid;
                    }

                    public String getNoncestr() {
                        return noncestr;
                    }

                    public String getPackageX() {
                        return packageX;
                    }

                    public String getPartnerid() {
                        return partnerid;
                    }

                    public String getPrepayid() {
                        return prepayid;
                    }

                    public String getSign() {
                        return sign;
                    }

                    public int getTimestamp() {
                        return timestamp;
                    }
                }
            }
        }
    }
}

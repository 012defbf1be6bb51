/*
 * Models a payment-creation reply: code and message, then data with the order id, expiry texts,
 * covered live rooms and payment info. The payment info has two shapes side by side: a single
 * aliPayData string, and payData.orderInfo holding app id, partner id, prepay id, package, nonce,
 * timestamp and signature. Which one a caller reads is not chosen here.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayBean {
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
        /**
         * A long, so order ids above Integer.MAX_VALUE (2147483647) are kept intact.
         */
        private long orderId;
        private String expTime;
        private String liveEffTime;
        private String liveExpTime;
        private List<LiveListBean> liveList;
        /**
         * Null when the reply carries no payment info; both payment shapes sit under it.
         */
        private PayInfoBean payInfo;

        public long getOrderId() {
            return orderId;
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

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public static class PayInfoBean {
            /**
             * One opaque string that this class neither splits nor checks.
             */
            private String aliPayData;
            private PayDataBean payData;

            public String getAliPayData() {
                return aliPayData;
            }

            public PayDataBean getPayData() {
                return payData;
            }

            public static class PayDataBean {
                /**
                 * Getting to the order info takes three hops from data (payInfo, payData,
                 * orderInfo), and each hop can be null.
                 */
                private OrderInfoBean orderInfo;

                public OrderInfoBean getOrderInfo() {
                    return orderInfo;
                }

                public static class OrderInfoBean {
                    private String appid;
                    private String partnerid;
                    private String prepayid;
                    @SerializedName("package")
                    private String packageX;
                    private String noncestr;
                    /**
                     * A long whose unit is not stated in this class.
                     */
                    private long timestamp;
                    /**
                     * Passed through as received; nothing here computes it or verifies it against
                     * the other fields.
                     */
                    private String sign;

                    public String getAppid() {
                        return appid;
                    }

                    public String getPartnerid() {
                        return partnerid;
                    }

                    public String getPrepayid() {
                        return prepayid;
                    }

                    public String getPackageX() {
                        return packageX;
                    }

                    public String getNoncestr() {
                        return noncestr;
                    }

                    public long getTimestamp() {
                        return timestamp;
                    }

                    public String getSign() {
                        return sign;
                    }
                }
            }
        }

        /**
         * Serializable, unlike OrderStatusBean's item of the same shape, so a list of these can go
         * into an Intent or Bundle extra when the List itself is serializable, such as an
         * ArrayList.
         */
        public static class LiveListBean implements Serializable {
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

/*
 * Holds an order-detail response as plain mutable data. An envelope of code, msg, success and
 * timeStamp wraps one DataBean, which holds the order's own fields plus a list of LiveListBean
 * entries. No method computes, validates or converts anything: each getter returns the stored
 * field and each setter overwrites it. Fields never set read as 0 or false for primitives and null
 * for references, so callers must null-check data, the lists and the strings before use.
 */
package com.mivovia.top.framework.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer envelope. success, code and msg are stored independently, so nothing here ties a true
 * success to any particular code value, and data may be null whichever way success reads.
 */
public class OrderIdDetailBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Kept as a long, so values beyond the int range fit without truncation, unlike the int code.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Named isSuccess rather than getSuccess, following the JavaBeans rule for primitive boolean
     * properties, so bean introspection reports the property as success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so it can be created with no OrderIdDetailBean instance, as reflection-based
     * mappers require; it carries the single order's details.
     */
    public static class DataBean {

        /**
         * Amounts come in pairs such as couponAmount and couponAmountString, each half with its
         * own setter. Nothing here derives one from the other, so setting one leaves the other as
         * it was and the two can disagree.
         */
        private int couponAmount;
        private String couponAmountString;
        /**
         * Times are kept as raw Strings, not parsed dates. No format is checked, so code that
         * compares or parses them must handle whatever text was stored, including null.
         */
        private String createTime;
        private int discountAmount;
        private String discountAmountString;
        private int discountId;
        private String expTime;
        private String expTimeString;
        private String liveEffTime;
        private String liveExpTime;
        private int liveStatus;
        private int num;
        private String orderDesc;
        /**
         * The only long id here, while userId, productId, ownerUserId and the rest are int;
         * narrowing it to int would corrupt any value above 2,147,483,647.
         */
        private long orderId;
        private int orderType;
        private String orderTypeName;
        private int ownerGroupId;
        private int ownerUserId;
        /**
         * payAmount, totalAmount, unitAmount, couponAmount and discountAmount are separate ints
         * with no arithmetic between them. For example, with num 3 and unitAmount 100, nothing
         * sets totalAmount to 300; it stays whatever was last stored.
         */
        private int payAmount;
        private String payAmountString;
        private int payCode;
        private String payCodeString;
        private String payOrderId;
        private String payTime;
        private int productId;
        private String productLogoUrl;
        private String productName;
        private String productRights;
        private int productType;
        private String productTypeName;
        private String receiveTime;
        private int source;
        private String sourceName;
        /**
         * status and statusName follow the same int-plus-text pattern as orderType, productType,
         * payCode and source. Each pair is two unrelated fields, so changing status does not
         * refresh statusName.
         */
        private int status;
        private String statusName;
        private int totalAmount;
        private int unitAmount;
        private int userId;
        private String username;
        /**
         * getLiveList returns this same list object, not a copy, so adding or removing through the
         * returned reference changes the bean's contents directly.
         */
        private List<LiveListBean> liveList;
        /**
         * Wildcard element type, so readers get each element as Object and must check and cast it
         * themselves. The wildcard also blocks adding any element other than null through the list
         * returned by getPayList.
         */
        private List<?> payList;

        public int getCouponAmount() {
            return couponAmount;
        }

        public String getCouponAmountString() {
            return couponAmountString;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public String getDiscountAmountString() {
            return discountAmountString;
        }

        public int getDiscountId() {
            return discountId;
        }

        public String getExpTime() {
            return expTime;
        }

        public String getExpTimeString() {
            return expTimeString;
        }

        public String getLiveEffTime() {
            return liveEffTime;
        }

        public String getLiveExpTime() {
            return liveExpTime;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getNum() {
            return num;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public long getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public int getOwnerGroupId() {
            return ownerGroupId;
        }

        public int getOwnerUserId() {
            return ownerUserId;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public String getPayAmountString() {
            return payAmountString;
        }

        public int getPayCode() {
            return payCode;
        }

        public String getPayCodeString() {
            return payCodeString;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductLogoUrl() {
            return productLogoUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductRights() {
            return productRights;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public int getSource() {
            return source;
        }

        public String getSourceName() {
            return sourceName;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getUnitAmount() {
            return unitAmount;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public List<?> getPayList() {
            return payList;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponAmountString(String couponAmountString) {
            this.couponAmountString = couponAmountString;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDiscountAmountString(String discountAmountString) {
            this.discountAmountString = discountAmountString;
        }

        public void setDiscountId(int discountId) {
            this.discountId = discountId;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setExpTimeString(String expTimeString) {
            this.expTimeString = expTimeString;
        }

        public void setLiveEffTime(String liveEffTime) {
            this.liveEffTime = liveEffTime;
        }

        public void setLiveExpTime(String liveExpTime) {
            this.liveExpTime = liveExpTime;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderDesc(String orderDesc) {
            this.orderDesc = orderDesc;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public void setOwnerGroupId(int ownerGroupId) {
            this.ownerGroupId = ownerGroupId;
        }

        public void setOwnerUserId(int ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayAmountString(String payAmountString) {
            this.payAmountString = payAmountString;
        }

        public void setPayCode(int payCode) {
            this.payCode = payCode;
        }

        public void setPayCodeString(String payCodeString) {
            this.payCodeString = payCodeString;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductLogoUrl(String productLogoUrl) {
            this.productLogoUrl = productLogoUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductRights(String productRights) {
            this.productRights = productRights;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUnitAmount(int unitAmount) {
            this.unitAmount = unitAmount;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setLiveList(List<LiveListBean> liveList) {
            this.liveList = liveList;
        }

        public void setPayList(List<?> payList) {
            this.payList = payList;
        }

        /**
         * Implements Serializable on its own, while DataBean and OrderIdDetailBean do not. A
         * LiveListBean can therefore go through Java serialization, but serializing a DataBean
         * itself would throw NotSerializableException.
         */
        public static class LiveListBean  implements Serializable {

            private String appLogoUrl;
            private String effTimeName;
            private String goodsName;
            private String liveRightDesc;
            private int liveSort;
            /**
             * liveSts is an int code with a separate text form in liveStsDesc; the two are set
             * independently, so updating one leaves the other unchanged.
             */
            private int liveSts;

            public int getLiveSts() {
                return liveSts;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public String getAppLogoUrl() {
                return appLogoUrl;
            }

            public String getEffTimeName() {
                return effTimeName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLiveRightDesc() {
                return liveRightDesc;
            }

            public int getLiveSort() {
                return liveSort;
            }

            /**
             * This setter appears before the field it writes. Java resolves fields anywhere in the
             * class body, so the order has no effect.
             */
            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            private String liveStsDesc;

            public String getLiveStsDesc() {
                return liveStsDesc;
            }


            public void setAppLogoUrl(String appLogoUrl) {
                this.appLogoUrl = appLogoUrl;
            }

            public void setEffTimeName(String effTimeName) {
                this.effTimeName = effTimeName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setLiveRightDesc(String liveRightDesc) {
                this.liveRightDesc = liveRightDesc;
            }

            public void setLiveSort(int liveSort) {
                this.liveSort = liveSort;
            }
        }
    }
}

/*
 * Models a JSON order-list response: a wrapper of success, code, msg and timeStamp around a data
 * block whose only content is a list of orders. Parsing starts with objectFromData on the outer
 * class, which builds a new Gson and fills the nested Data and OrderList objects by field name.
 * Each nested class has its own objectFromData for parsing fragments. Nothing is computed, so each
 * numeric code and its matching description string are kept side by side as received, and no check
 * ties one to the other.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class CanXunOrderBean {

    private boolean success;
    private int code;
    private String msg;
    /**
     * Raw long from the response, not converted to a date here.
     */
    private long timeStamp;
    private Data data;

    /**
     * A null string yields null and malformed JSON throws JsonSyntaxException, so callers must
     * handle both before calling getData.
     */
    public static CanXunOrderBean objectFromData(String str) {

        return new Gson().fromJson(str, CanXunOrderBean.class);
    }

    public int getCode() {
        return code;
    }

    /**
     * Null when the response had no data key, so check it before calling getOrderList.
     */
    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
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

    public static class Data {
        /**
         * Null when the key is missing. An empty JSON array gives an empty list instead.
         */
        private List<OrderList> orderList;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public List<OrderList> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderList> orderList) {
            this.orderList = orderList;
        }

        /**
         * Each instance is one order in Data.orderList.
         */
        public static class OrderList {

            /**
             * Kept as a String, so leading zeros or non-digit characters in an id survive parsing.
             */
            private String orderId;
            /**
             * Integer amount with no unit applied here. orderAmountDesc carries the display text
             * for it, and neither value is derived from the other, so the two can differ.
             */
            private int orderAmount;
            private int orderType;
            private String orderName;
            private int classId;
            /**
             * bookingType, payStatus, refundStatus and signStatus are int codes, each paired with
             * a Desc string. An absent code reads 0, which cannot be told apart from a sent 0.
             */
            private int bookingType;
            private String bookingTypeDesc;
            /**
             * Kept as an unparsed string, so its format is whatever the response sends.
             */
            private String createTime;
            private String hotelName;
            private String classCity;
            private String logoUrl;
            private String orderAmountDesc;
            private int payStatus;
            private String payStatusDesc;
            private int refundStatus;
            private String refundStatusDesc;
            private int signStatus;
            private String signStatusDesc;

            /**
             * Parses one order object on its own, without the data wrapper.
             */
            public static OrderList objectFromData(String str) {

                return new Gson().fromJson(str, OrderList.class);
            }

            public int getBookingType() {
                return bookingType;
            }

            public String getBookingTypeDesc() {
                return bookingTypeDesc;
            }

            public String getClassCity() {
                return classCity;
            }

            public int getClassId() {
                return classId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHotelName() {
                return hotelName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getOrderAmount() {
                return orderAmount;
            }

            public String getOrderAmountDesc() {
                return orderAmountDesc;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderName() {
                return orderName;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getPayStatusDesc() {
                return payStatusDesc;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getRefundStatusDesc() {
                return refundStatusDesc;
            }

            public int getSignStatus() {
                return signStatus;
            }

            public String getSignStatusDesc() {
                return signStatusDesc;
            }

            public void setBookingType(int bookingType) {
                this.bookingType = bookingType;
            }

            public void setBookingTypeDesc(String bookingTypeDesc) {
                this.bookingTypeDesc = bookingTypeDesc;
            }

            public void setClassCity(String classCity) {
                this.classCity = classCity;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setOrderAmount(int orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrderAmountDesc(String orderAmountDesc) {
                this.orderAmountDesc = orderAmountDesc;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayStatusDesc(String payStatusDesc) {
                this.payStatusDesc = payStatusDesc;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setRefundStatusDesc(String refundStatusDesc) {
                this.refundStatusDesc = refundStatusDesc;
            }

            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
            }

            public void setSignStatusDesc(String signStatusDesc) {
                this.signStatusDesc = signStatusDesc;
            }
        }
    }
}

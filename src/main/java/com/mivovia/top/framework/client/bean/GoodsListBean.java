/*
 * Parses a goods list response from JSON with Gson and holds the result. The outer object is an
 * envelope of code, message, success flag and timestamp, and Data carries a count, a title and the
 * list of GoodsList entries. Each entry holds ids, names, dates, an address and status codes with
 * their text. Every level has its own objectFromData factory, so a JSON fragment for just that
 * level can be parsed alone; apart from those factories the classes are plain accessors.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class GoodsListBean {

    private int code;
    /**
     * Null when the JSON has no data key or has it as null, so check it before dereferencing.
     */
    private Data data;
    private String msg;
    private boolean success;
    private long timeStamp;

    /**
     * Gson fills fields by matching JSON keys to field names through reflection. Unknown keys are
     * ignored, and fields with no key keep their defaults (0, false or null). A null string yields
     * null, and malformed JSON throws JsonSyntaxException. A new Gson is built on every call.
     */
    public static GoodsListBean objectFromData(String str) {
        return new Gson().fromJson(str, GoodsListBean.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The payload. cnt is stored apart from goodsList, so cnt need not equal goodsList.size().
     */
    public static class Data {
        private int cnt;
        /**
         * Null, not empty, when the key is missing. The getter returns the list Gson built,
         * unchanged.
         */
        private List<GoodsList> goodsList;
        private String title;

        /**
         * Uses the same Gson mapping as the outer factory, but for JSON whose top level is the
         * payload itself rather than the envelope.
         */
        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public List<GoodsList> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsList> goodsList) {
            this.goodsList = goodsList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One entry of goodsList.
         */
        public static class GoodsList {
            private int buyerUserId;
            private String city;
            /**
             * effTime, expTime, showTime and exp are kept as raw strings; Gson copies them without
             * any date parsing.
             */
            private String effTime;
            private String exp;
            private String expTime;
            private int goodsId;
            private String goodsName;
            /**
             * An int rather than a boolean, so Gson expects a JSON number here, and a JSON true or
             * false fails to parse.
             */
            private int isGift;
            private String liveAddress;
            /**
             * liveSts, liveType and ticketSts are bare int codes, and the first and last each sit
             * beside a text (liveStsDesc, ticketStsDesc). Nothing ties a code to its text.
             */
            private int liveSts;
            private String liveStsDesc;
            private int liveType;
            private int orderDetailsId;
            private int orderId;
            private int productId;
            private String routeUrl;
            /**
             * A String, so leading zeros and letters survive. If the JSON holds a number here,
             * Gson turns it into its text.
             */
            private String seriesNumber;
            private String showTime;
            /**
             * The id fields are 32-bit ints, so a JSON number above 2147483647 makes Gson throw
             * rather than wrap.
             */
            private int ticketId;
            private int ticketSts;
            private String ticketStsDesc;
            private int userId;

            /**
             * Parses a single entry object. Given {"goodsId": 5}, goodsId becomes 5 and every
             * other field keeps its default.
             */
            public static GoodsList objectFromData(String str) {
                return new Gson().fromJson(str, GoodsList.class);
            }

            public int getBuyerUserId() {
                return buyerUserId;
            }

            public void setBuyerUserId(int buyerUserId) {
                this.buyerUserId = buyerUserId;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getEffTime() {
                return effTime;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public String getExp() {
                return exp;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }

            public String getExpTime() {
                return expTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getIsGift() {
                return isGift;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public String getLiveAddress() {
                return liveAddress;
            }

            public void setLiveAddress(String liveAddress) {
                this.liveAddress = liveAddress;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public int getLiveType() {
                return liveType;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public int getOrderDetailsId() {
                return orderDetailsId;
            }

            public void setOrderDetailsId(int orderDetailsId) {
                this.orderDetailsId = orderDetailsId;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public String getSeriesNumber() {
                return seriesNumber;
            }

            public void setSeriesNumber(String seriesNumber) {
                this.seriesNumber = seriesNumber;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public int getTicketId() {
                return ticketId;
            }

            public void setTicketId(int ticketId) {
                this.ticketId = ticketId;
            }

            public int getTicketSts() {
                return ticketSts;
            }

            public void setTicketSts(int ticketSts) {
                this.ticketSts = ticketSts;
            }

            public String getTicketStsDesc() {
                return ticketStsDesc;
            }

            public void setTicketStsDesc(String ticketStsDesc) {
                this.ticketStsDesc = ticketStsDesc;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}

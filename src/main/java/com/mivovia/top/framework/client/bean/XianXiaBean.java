/*
 * Holds the parsed form of one JSON reply. The outer envelope carries code, msg, success and
 * timeStamp, and a Data block holds a count, a title and a list of TicketList entries. Calling
 * objectFromData on the outer type runs a new default Gson over the string, and Gson fills fields
 * by reflection using their exact names, so the nested Data and every entry are built in that one
 * call. Keys missing from the JSON leave Java defaults (0, false, null), and keys with no matching
 * field are dropped. After parsing, the objects are plain mutable holders with no checks.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class XianXiaBean {

    /**
     * Kept apart from success, and nothing in this class checks that the two agree. An absent key
     * reads as 0.
     */
    private int code;
    /**
     * Null when the reply has no data key or the key holds JSON null, so chained calls on
     * getData() need a null check.
     */
    private Data data;
    private String msg;
    private boolean success;
    /**
     * A long, so a value past the int range still fits. A value that is not a whole number makes
     * Gson throw while parsing.
     */
    private long timeStamp;

    /**
     * Returns null for a null or empty string. It throws JsonSyntaxException on malformed JSON or
     * on a value that cannot fit its field, for example 3000000000 in an int, so one bad nested
     * field fails the whole result.
     */
    public static XianXiaBean objectFromData(String str) {
        return new Gson().fromJson(str, XianXiaBean.class);
    }

    public int getCode() {
        return code;
    }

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

    /**
     * Static nested so Gson can create it without an outer XianXiaBean instance.
     */
    public static class Data {
        /**
         * Copied as sent and not derived from ticketList, so nothing keeps cnt equal to the list
         * size; cnt 5 with 2 entries stays as is.
         */
        private int cnt;
        /**
         * Gson fills this declared List with an ArrayList. It is null rather than empty when the
         * key is absent, so loops need a null check.
         */
        private List<TicketList> ticketList;
        private String title;

        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }

        public int getCnt() {
            return cnt;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean.
         */
        public List<TicketList> getTicketList() {
            return ticketList;
        }

        public String getTitle() {
            return title;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public void setTicketList(List<TicketList> ticketList) {
            this.ticketList = ticketList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One list entry. The int status fields and their Desc texts are filled from separate
         * keys, and neither is computed from the other.
         */
        public static class TicketList {
            private int buyerUserId;
            private String city;
            /**
             * The time fields are kept as raw strings; nothing here parses them, so their format
             * is whatever the JSON holds.
             */
            private String effTime;
            private String exp;
            private String expTime;
            private int goodsId;
            private String goodsName;
            /**
             * An int, not a boolean, so a JSON true or false here makes the parse throw; only
             * numbers fit.
             */
            private int isGift;
            private String liveAddress;
            private int liveSts;
            private String liveStsDesc;
            private int liveType;
            private int orderDetailsId;
            /**
             * The only long id in the entry. The other ids are int, so a value above 2147483647 in
             * any of them makes the whole reply fail to parse.
             */
            private long orderId;
            private int productId;
            private String routeUrl;
            private String seriesNumber;
            private String showTime;
            private int ticketId;
            private int ticketSts;
            private String ticketStsDesc;
            private int userId;

            /**
             * Parses a single entry string on its own; inside a full reply the outer
             * objectFromData builds these for ticketList.
             */
            public static TicketList objectFromData(String str) {
                return new Gson().fromJson(str, TicketList.class);
            }

            public int getBuyerUserId() {
                return buyerUserId;
            }

            public String getCity() {
                return city;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getExp() {
                return exp;
            }

            public String getExpTime() {
                return expTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getIsGift() {
                return isGift;
            }

            public String getLiveAddress() {
                return liveAddress;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public int getLiveType() {
                return liveType;
            }

            public int getOrderDetailsId() {
                return orderDetailsId;
            }

            public long getOrderId() {
                return orderId;
            }

            public int getProductId() {
                return productId;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getSeriesNumber() {
                return seriesNumber;
            }

            public String getShowTime() {
                return showTime;
            }

            public int getTicketId() {
                return ticketId;
            }

            public int getTicketSts() {
                return ticketSts;
            }

            public String getTicketStsDesc() {
                return ticketStsDesc;
            }

            public int getUserId() {
                return userId;
            }

            public void setBuyerUserId(int buyerUserId) {
                this.buyerUserId = buyerUserId;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public void setLiveAddress(String liveAddress) {
                this.liveAddress = liveAddress;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public void setOrderDetailsId(int orderDetailsId) {
                this.orderDetailsId = orderDetailsId;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setSeriesNumber(String seriesNumber) {
                this.seriesNumber = seriesNumber;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setTicketId(int ticketId) {
                this.ticketId = ticketId;
            }

            public void setTicketSts(int ticketSts) {
                this.ticketSts = ticketSts;
            }

            public void setTicketStsDesc(String ticketStsDesc) {
                this.ticketStsDesc = ticketStsDesc;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}

/*
 * Holds a response envelope (code, message, success flag, timestamp) around DataBean, which pairs
 * one TeacherBean of two name strings with a list of TicketMapBean records. Each ticket record
 * carries ids, names, dates, city and address, gift details, two int button values, a check count
 * with its text, a status code with its text and a nested TimeStatusBean. Everything is plain
 * field access with no checks, so nulls and zeros pass through unchanged.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class GuiJiBean {

    private int code;
    /**
     * Null until setData runs, so reading teacher or ticketMap through it needs a null check
     * first.
     */
    private DataBean data;
    private String msg;
    private boolean success;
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
     * teacher and ticketMap are set independently, so a list can be present with no teacher, and
     * the reverse.
     */
    public static class DataBean {

        private TeacherBean teacher;
        /**
         * A List despite its name. It is null until set, and its reference is shared with callers
         * through the getter and setter.
         */
        private List<TicketMapBean> ticketMap;

        public TeacherBean getTeacher() {
            return teacher;
        }

        public List<TicketMapBean> getTicketMap() {
            return ticketMap;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public void setTicketMap(List<TicketMapBean> ticketMap) {
            this.ticketMap = ticketMap;
        }

        /**
         * Two name strings, realName and username, with no rule linking them.
         */
        public static class TeacherBean {

            private String realName;
            private String username;

            public String getRealName() {
                return realName;
            }

            public String getUsername() {
                return username;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * One ticket record in ticketMap.
         */
        public static class TicketMapBean {

            /**
             * alertButton and giftButton are ints, not booleans, so any int value is kept as set;
             * nothing here says which values mean a button is shown.
             */
            private int alertButton;
            private String city;
            /**
             * effTime, expTime and showTime are raw strings, and no date parsing or ordering is
             * done on them here.
             */
            private String effTime;
            private String expTime;
            private int giftButton;
            /**
             * giftRealName and giftUsername sit beside isGift, but nothing clears or checks them
             * when isGift changes.
             */
            private String giftRealName;
            private String giftUsername;
            private int goodsId;
            private String goodsName;
            /**
             * historyCheckCount and historyCheckText are independent, so updating the count does
             * not rebuild the text.
             */
            private int historyCheckCount;
            private String historyCheckText;
            private int isGift;
            private String liveAddress;
            private int productId;
            /**
             * Kept as text, so its format is preserved exactly as given.
             */
            private String seriesNumber;
            private String showName;
            private String showTime;
            /**
             * ticketId, goodsId, productId and userId are 32-bit ints, limited to values up to
             * 2147483647.
             */
            private int ticketId;
            /**
             * ticketSts is a bare code and ticketStsDesc its text. The two are set apart and can
             * disagree.
             */
            private int ticketSts;
            private String ticketStsDesc;
            /**
             * Null until set. TimeStatusBean declares no fields, so an instance carries no values
             * of its own.
             */
            private TimeStatusBean timeStatus;
            private int userId;

            public int getAlertButton() {
                return alertButton;
            }

            public String getCity() {
                return city;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public int getGiftButton() {
                return giftButton;
            }

            public String getGiftRealName() {
                return giftRealName;
            }

            public String getGiftUsername() {
                return giftUsername;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getHistoryCheckCount() {
                return historyCheckCount;
            }

            public String getHistoryCheckText() {
                return historyCheckText;
            }

            public int getIsGift() {
                return isGift;
            }

            public String getLiveAddress() {
                return liveAddress;
            }

            public int getProductId() {
                return productId;
            }

            public String getSeriesNumber() {
                return seriesNumber;
            }

            public String getShowName() {
                return showName;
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

            public TimeStatusBean getTimeStatus() {
                return timeStatus;
            }

            public int getUserId() {
                return userId;
            }

            public void setAlertButton(int alertButton) {
                this.alertButton = alertButton;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setGiftButton(int giftButton) {
                this.giftButton = giftButton;
            }

            public void setGiftRealName(String giftRealName) {
                this.giftRealName = giftRealName;
            }

            public void setGiftUsername(String giftUsername) {
                this.giftUsername = giftUsername;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setHistoryCheckCount(int historyCheckCount) {
                this.historyCheckCount = historyCheckCount;
            }

            public void setHistoryCheckText(String historyCheckText) {
                this.historyCheckText = historyCheckText;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public void setLiveAddress(String liveAddress) {
                this.liveAddress = liveAddress;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setSeriesNumber(String seriesNumber) {
                this.seriesNumber = seriesNumber;
            }

            public void setShowName(String showName) {
                this.showName = showName;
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

            public void setTimeStatus(TimeStatusBean timeStatus) {
                this.timeStatus = timeStatus;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public static class TimeStatusBean {
            }
        }
    }
}

/*
 * Models a response envelope as plain mutable state: an integer code, a message, a success flag, a
 * long timestamp and a nested data object. The data object carries four integer counters, a flag,
 * a list of record entries and a list of order entries, and each entry type is again a plain
 * holder. Nothing here parses, validates or derives values. Every getter returns exactly what the
 * matching setter last stored. Until a setter runs, numbers read as 0, flags read as false, and
 * objects and lists read as null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Status fields sit beside the payload. getData returns null whenever no data object was set, so
 * check it before reading any nested value.
 */
public class PlayRecordBean {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * success and code are stored independently. Nothing ties a true flag to any particular code
     * value, so read both exactly as they were set.
     */
    private boolean success;
    /**
     * timeStamp is a long, so a value such as 3,000,000,000 fits without overflow, where an int
     * tops out at 2,147,483,647. No unit or conversion is applied here.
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
     * The boolean accessor uses the is prefix, so under JavaBean naming the property is success,
     * matching the field name.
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
     * The counters and the two lists are independent fields, and none is computed from the others.
     * Setting total to 45 and size to 10 leaves pages at whatever was last set, which is 0 by
     * default, so a caller that changes one counter must update the related ones itself.
     */
    public static class DataBean {

        private int current;
        private int size;
        private int total;
        private int pages;
        /**
         * searchCount is only a stored flag; no code in this class reads or acts on it.
         */
        private boolean searchCount;
        /**
         * Both lists are stored by reference exactly as given. Later changes to the caller's list
         * show through getRecords and getOrders, and either list may be null rather than empty.
         */
        private List<RecordsBean> records;
        private List<OrdersBean> orders;

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        /**
         * Accepts null or any list without copying. An empty list and null stay distinct, so
         * readers must handle both.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * A record entry mixes numeric ids, a rights flag and several values kept as text, such as
         * expTime, playTime and remainedTimeDesc. These text values are returned unparsed and
         * unchecked.
         */
        public static class RecordsBean {

            /**
             * breakPoint is a plain int with no range check, so zero or negative values are stored
             * as given.
             */
            private int breakPoint;
            private String expTime;
            private int goodsId;
            private String goodsName;
            /**
             * The accessor for hasRights is isHasRights, so by JavaBean naming the property is
             * hasRights rather than isHasRights.
             */
            private boolean hasRights;
            private int itemId;
            private int itemIndex;
            private String lastPlayDesc;
            private int liveCurrentType;
            private String liveLink;
            private int logId;
            private String logoUrl;
            /**
             * personalPrice is an int, so it holds whole numbers only. No scaling, rounding or
             * currency handling happens in this class.
             */
            private int personalPrice;
            private String playTime;
            private int productId;
            private int productType;
            /**
             * remainedTime and remainedTimeDesc are separate fields, and setting one never updates
             * the other. They can disagree if only one of them is changed.
             */
            private int remainedTime;
            private String remainedTimeDesc;

            public int getBreakPoint() {
                return breakPoint;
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

            public boolean isHasRights() {
                return hasRights;
            }

            public int getItemId() {
                return itemId;
            }

            public int getItemIndex() {
                return itemIndex;
            }

            public String getLastPlayDesc() {
                return lastPlayDesc;
            }

            public int getLiveCurrentType() {
                return liveCurrentType;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public int getLogId() {
                return logId;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getPersonalPrice() {
                return personalPrice;
            }

            public String getPlayTime() {
                return playTime;
            }

            public int getProductId() {
                return productId;
            }

            public int getProductType() {
                return productType;
            }

            public int getRemainedTime() {
                return remainedTime;
            }

            public String getRemainedTimeDesc() {
                return remainedTimeDesc;
            }

            public void setBreakPoint(int breakPoint) {
                this.breakPoint = breakPoint;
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

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setItemIndex(int itemIndex) {
                this.itemIndex = itemIndex;
            }

            public void setLastPlayDesc(String lastPlayDesc) {
                this.lastPlayDesc = lastPlayDesc;
            }

            public void setLiveCurrentType(int liveCurrentType) {
                this.liveCurrentType = liveCurrentType;
            }

            public void setLiveLink(String liveLink) {
                this.liveLink = liveLink;
            }

            public void setLogId(int logId) {
                this.logId = logId;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setPersonalPrice(int personalPrice) {
                this.personalPrice = personalPrice;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setRemainedTime(int remainedTime) {
                this.remainedTime = remainedTime;
            }

            public void setRemainedTimeDesc(String remainedTimeDesc) {
                this.remainedTimeDesc = remainedTimeDesc;
            }


        }

        /**
         * An ordering entry pairs a column string with a direction flag. asc defaults to false and
         * column to null until they are set.
         */
        public static class OrdersBean {

            private boolean asc;
            private String column;

            public boolean isAsc() {
                return asc;
            }

            public String getColumn() {
                return column;
            }

            public void setAsc(boolean asc) {
                this.asc = asc;
            }

            public void setColumn(String column) {
                this.column = column;
            }
        }
    }
}

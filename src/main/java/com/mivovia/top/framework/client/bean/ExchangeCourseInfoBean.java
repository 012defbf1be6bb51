/*
 * Holds one response about exchanging points for a course: an outer envelope with a status code,
 * message, time stamp and success flag, plus a nested DataBean with the product, points, balance,
 * quantity and rights details. Both classes are plain mutable holders. Every setter stores its
 * argument as given and every getter returns the stored value, so no field is validated, derived
 * from another or kept in step with another. Fields never set keep Java defaults: 0 for numbers,
 * false for flags and null for strings and data.
 */
package com.mivovia.top.framework.client.bean;

/**
 * Callers read getCode, isSuccess and getMsg from the same instance; the class never sets one from
 * another, so a success flag of true can sit beside any code.
 */
public class ExchangeCourseInfoBean {

    private int code;
    private String msg;
    /**
     * Kept as a long with no unit fixed here; the bean neither reads the clock nor converts the
     * value.
     */
    private long timeStamp;
    private boolean success;
    /**
     * Null until setData is called, so getData() may return null and callers must check it before
     * reading any DataBean field.
     */
    private DataBean data;

    public int getCode() {
        return code;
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

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Stores the reference itself, so later changes made through the same DataBean object show up
     * through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exchange details for one product; flags such as canExchange and balanceEnough are stored as
     * received rather than worked out from the numbers beside them.
     */
    public static class DataBean {

        private String courseName;
        private boolean canExchange;
        private int exchangePoints;
        /**
         * Not computed from userBalance and exchangePoints: with userBalance 30 and exchangePoints
         * 50, this flag still reads whatever setBalanceEnough last stored, true included.
         */
        private boolean balanceEnough;
        private String productTypeName;
        private String tips;
        private String exchangeTypeName;
        /**
         * No bound is enforced against quantityMax: setQuantity(5) with quantityMax 3 keeps 5, so
         * any limit must be applied by the caller.
         */
        private int quantity;
        private int userBalance;
        /**
         * Numeric code kept apart from exchangeTypeName, with no mapping between the two in this
         * bean; productType and productTypeName are split the same way.
         */
        private int exchangeType;
        private int totalCount;
        private String exchangeDesc;
        /**
         * Separate from exchangePoints and quantity; with exchangePoints 50 and quantity 2 nothing
         * here yields 100, the value is only what setTotalExchangePoints stored.
         */
        private int totalExchangePoints;
        private String rightsDesc;
        private String partialRightsTips;
        private int productId;
        private int productType;
        private String productName;
        private int quantityMax;
        private String totalCountDesc;

        /**
         * Held as the raw string; no parsing or time zone handling happens in the bean, so a
         * caller must parse it before comparing times.
         */
        private String expTime;
        private String logoUrl;
        private int goodsId;

        /**
         * Stored beside totalCourseCount and hasPartialRights with no link between them; owning 3
         * of 5 courses does not set hasPartialRights by itself.
         */
        private int ownedCourseCount;
        /**
         * Free text with no check against canExchange; it may be null even when canExchange is
         * false.
         */
        private String noExchangeReason;
        private boolean hasPartialRights;
        private int totalCourseCount;
        private int stageId;

        public int getStageId() {
            return stageId;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public String getCourseName() {
            return courseName;
        }

        public boolean isCanExchange() {
            return canExchange;
        }

        public int getExchangePoints() {
            return exchangePoints;
        }

        public boolean isBalanceEnough() {
            return balanceEnough;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getTips() {
            return tips;
        }

        public String getExchangeTypeName() {
            return exchangeTypeName;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getUserBalance() {
            return userBalance;
        }

        public int getExchangeType() {
            return exchangeType;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getExchangeDesc() {
            return exchangeDesc;
        }

        public int getTotalExchangePoints() {
            return totalExchangePoints;
        }

        public String getRightsDesc() {
            return rightsDesc;
        }

        public String getPartialRightsTips() {
            return partialRightsTips;
        }

        public int getProductId() {
            return productId;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantityMax() {
            return quantityMax;
        }

        public String getTotalCountDesc() {
            return totalCountDesc;
        }

        public String getExpTime() {
            return expTime;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getOwnedCourseCount() {
            return ownedCourseCount;
        }

        public String getNoExchangeReason() {
            return noExchangeReason;
        }

        public boolean isHasPartialRights() {
            return hasPartialRights;
        }

        public int getTotalCourseCount() {
            return totalCourseCount;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCanExchange(boolean canExchange) {
            this.canExchange = canExchange;
        }

        public void setExchangePoints(int exchangePoints) {
            this.exchangePoints = exchangePoints;
        }

        public void setBalanceEnough(boolean balanceEnough) {
            this.balanceEnough = balanceEnough;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setExchangeTypeName(String exchangeTypeName) {
            this.exchangeTypeName = exchangeTypeName;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setUserBalance(int userBalance) {
            this.userBalance = userBalance;
        }

        public void setExchangeType(int exchangeType) {
            this.exchangeType = exchangeType;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setExchangeDesc(String exchangeDesc) {
            this.exchangeDesc = exchangeDesc;
        }

        public void setTotalExchangePoints(int totalExchangePoints) {
            this.totalExchangePoints = totalExchangePoints;
        }

        public void setRightsDesc(String rightsDesc) {
            this.rightsDesc = rightsDesc;
        }

        public void setPartialRightsTips(String partialRightsTips) {
            this.partialRightsTips = partialRightsTips;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantityMax(int quantityMax) {
            this.quantityMax = quantityMax;
        }

        public void setTotalCountDesc(String totalCountDesc) {
            this.totalCountDesc = totalCountDesc;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setOwnedCourseCount(int ownedCourseCount) {
            this.ownedCourseCount = ownedCourseCount;
        }

        public void setNoExchangeReason(String noExchangeReason) {
            this.noExchangeReason = noExchangeReason;
        }

        public void setHasPartialRights(boolean hasPartialRights) {
            this.hasPartialRights = hasPartialRights;
        }

        public void setTotalCourseCount(int totalCourseCount) {
            this.totalCourseCount = totalCourseCount;
        }
    }
}

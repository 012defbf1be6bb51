/*
 * Holds a status envelope of code, msg, timeStamp and success wrapping a DataBean with product,
 * goods and exchange fields, all plain mutable fields with one getter and one setter each. No
 * parsing method sits in this class, so it is filled from outside. Nothing here validates or links
 * fields, so values pass through unchanged.
 */
package com.mivovia.top.framework.client.bean;

public class ConformExVideoBean {

    private int code;
    private String msg;
    /**
     * Stored as a long with no unit conversion in this class.
     */
    private long timeStamp;
    private boolean success;
    /**
     * Null until set; callers reading nested fields need a null check first.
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

    /**
     * code and success are set separately; neither setter adjusts the other.
     */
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Product and goods details; ints default to 0 and strings to null when unset.
     */
    public static class DataBean {

        private int productId;
        private int productType;
        private String goodsName;
        private int goodsId;
        /**
         * exchangeCount is the number and exchangeCountDesc a separate text; setting one does not
         * update the other.
         */
        private int exchangeCount;
        private String exchangeCountDesc;
        private String logoUrl;
        private String mark;
        /**
         * priceDesc is text only; this class holds no numeric price alongside it.
         */
        private String priceDesc;
        private String productRights;
        /**
         * showInfo, productRights and exchangeInstructions are free text strings passed through as
         * given.
         */
        private String showInfo;
        private String exchangeInstructions;
        /**
         * routeUrl and logoUrl are kept as raw strings with no format check.
         */
        private String routeUrl;

        public int getProductId() {
            return productId;
        }

        public int getProductType() {
            return productType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getExchangeCount() {
            return exchangeCount;
        }

        public String getExchangeCountDesc() {
            return exchangeCountDesc;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMark() {
            return mark;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getProductRights() {
            return productRights;
        }

        public String getShowInfo() {
            return showInfo;
        }

        public String getExchangeInstructions() {
            return exchangeInstructions;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setExchangeCount(int exchangeCount) {
            this.exchangeCount = exchangeCount;
        }

        public void setExchangeCountDesc(String exchangeCountDesc) {
            this.exchangeCountDesc = exchangeCountDesc;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public void setProductRights(String productRights) {
            this.productRights = productRights;
        }

        public void setShowInfo(String showInfo) {
            this.showInfo = showInfo;
        }

        public void setExchangeInstructions(String exchangeInstructions) {
            this.exchangeInstructions = exchangeInstructions;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }
}

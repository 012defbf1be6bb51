/*
 * Mutable value holder pairing a status envelope (int code, String msg, boolean success, long
 * timeStamp) with one nested DataBean of per-record settings. Every accessor reads or writes
 * exactly one field with no checks or conversion, so whatever a caller stores comes back
 * unchanged. Until set, data is null, code and timeStamp read 0 and success reads false, so
 * readers should check data for null before calling into it.
 */
package com.mivovia.top.framework.client.bean;

public class RecordInfoBean {

    /**
     * code and success are stored separately and nothing here keeps them consistent, so a code of
     * 0 can sit beside success true or false.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * timeStamp is a long, unlike code, so it can hold values past the int limit of 2147483647
     * without overflow.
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
     * Static nested class, so it can be created without an outer RecordInfoBean; the outer setData
     * stores the reference it is given, so later changes to that DataBean show through getData.
     */
    public static class DataBean {

        /**
         * The route URL fields are plain Strings with no validation, and each reads null when
         * never set.
         */
        private String buyRouteUrl;
        /**
         * expTime is kept as raw text; nothing here parses it, so any date format or comparison is
         * left to the caller.
         */
        private String expTime;
        private int global;
        private int goodsId;
        private String helpRouteUrl;
        private String mark;
        /**
         * noSale and noSaleText are independent: setting the flag neither fills nor clears the
         * text, and either can be set without the other.
         */
        private boolean noSale;
        private String noSaleText;
        private String popupTip;
        /**
         * prevent and global are bare ints with no named constants here, so their values carry
         * meaning only for the code that reads them; both default to 0.
         */
        private int prevent;
        private String privacyRouteUrl;
        private int productId;
        private String ruleDesc;
        private String ruleTitle;
        /**
         * The flags showBuyBtn, showTVBtn and castThirdEnable default to false, so an instance
         * never given them reports each one as off.
         */
        private boolean showBuyBtn;
        private boolean showTVBtn;
        private int userId;
        private String username;
        private boolean castThirdEnable;

        public String getBuyRouteUrl() {
            return buyRouteUrl;
        }

        public String getExpTime() {
            return expTime;
        }

        public int getGlobal() {
            return global;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getHelpRouteUrl() {
            return helpRouteUrl;
        }

        public String getMark() {
            return mark;
        }

        public String getNoSaleText() {
            return noSaleText;
        }

        public String getPopupTip() {
            return popupTip;
        }

        public int getPrevent() {
            return prevent;
        }

        public String getPrivacyRouteUrl() {
            return privacyRouteUrl;
        }

        public int getProductId() {
            return productId;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public String getRuleTitle() {
            return ruleTitle;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public boolean isCastThirdEnable() {
            return castThirdEnable;
        }

        public boolean isNoSale() {
            return noSale;
        }

        public boolean isShowBuyBtn() {
            return showBuyBtn;
        }

        public boolean isShowTVBtn() {
            return showTVBtn;
        }

        public void setBuyRouteUrl(String buyRouteUrl) {
            this.buyRouteUrl = buyRouteUrl;
        }

        public void setCastThirdEnable(boolean castThirdEnable) {
            this.castThirdEnable = castThirdEnable;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setGlobal(int global) {
            this.global = global;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setHelpRouteUrl(String helpRouteUrl) {
            this.helpRouteUrl = helpRouteUrl;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setNoSale(boolean noSale) {
            this.noSale = noSale;
        }

        public void setNoSaleText(String noSaleText) {
            this.noSaleText = noSaleText;
        }

        public void setPopupTip(String popupTip) {
            this.popupTip = popupTip;
        }

        public void setPrevent(int prevent) {
            this.prevent = prevent;
        }

        public void setPrivacyRouteUrl(String privacyRouteUrl) {
            this.privacyRouteUrl = privacyRouteUrl;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public void setRuleTitle(String ruleTitle) {
            this.ruleTitle = ruleTitle;
        }

        public void setShowBuyBtn(boolean showBuyBtn) {
            this.showBuyBtn = showBuyBtn;
        }

        public void setShowTVBtn(boolean showTVBtn) {
            this.showTVBtn = showTVBtn;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}

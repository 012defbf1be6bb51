/*
 * Holds one paged list response as a mutable tree: an envelope with code, message, success flag
 * and long timestamp wraps a payload. The payload carries paging numbers (current, size, start), a
 * title, a user id and a list of goods entries. Each goods entry holds display strings such as
 * colors, button text, toast text and logo and footer URLs. It also holds ids, a product type, an
 * action code and a live status. Getters return stored fields unchanged and setters overwrite them
 * without checks, so none of the numeric codes are validated or interpreted here.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LatestKzKtListBean {

    /**
     * The envelope fields are independent: success is not derived from code, so a caller checking
     * only one of them relies on the sender keeping both in step.
     */
    private int code;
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

    public static class DataBean {

        /**
         * current, size and start are stored independently; no value here is derived from the
         * others, so they agree only if the sender made them agree.
         */
        private int current;
        private int size;
        private int start;
        private String title;
        private int userId;
        /**
         * Held and returned by reference and null until set, so callers need a null check before
         * iterating.
         */
        private List<GoodsListBean> goodsList;

        public int getCurrent() {
            return current;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public int getSize() {
            return size;
        }

        public int getStart() {
            return start;
        }

        public String getTitle() {
            return title;
        }

        public int getUserId() {
            return userId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Static nested class, so instances can be built without a DataBean, as new
         * LatestKzKtListBean.DataBean.GoodsListBean().
         */
        public static class GoodsListBean {

            /**
             * action is an int code with no range check; nothing in this class maps its values to
             * behavior.
             */
            private int action;
            /**
             * backgroundColor and fontColor are kept as raw strings and are not parsed into colors
             * here, so a malformed value passes through unchanged.
             */
            private String backgroundColor;
            private String btnText;
            private String fontColor;
            private String footerUrl;
            private int goodsId;
            private String intro;
            /**
             * liveStatus is a primitive int, so a missing value reads as 0 and cannot be told
             * apart from a 0 that was actually sent.
             */
            private int liveStatus;
            private String logoUrl;
            private String mark;
            private int productId;
            private String productName;
            /**
             * productType is stored as given, with no allowed set of values enforced.
             */
            private int productType;
            private String routeUrl;
            /**
             * Each entry's title is separate from the payload's title, and the two are set
             * independently.
             */
            private String title;
            /**
             * toast and btnText are plain strings whose unset value is null.
             */
            private String toast;

            public int getAction() {
                return action;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getBtnText() {
                return btnText;
            }

            public String getFontColor() {
                return fontColor;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getIntro() {
                return intro;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getToast() {
                return toast;
            }

            public void setAction(int action) {
                this.action = action;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setToast(String toast) {
                this.toast = toast;
            }
        }
    }
}

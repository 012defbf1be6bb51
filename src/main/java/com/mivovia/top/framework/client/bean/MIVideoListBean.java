/*
 * Mirrors an envelope of code, msg, success and timeStamp around one DataBean, whose payload is a
 * mark string, a list of PremiumVideoListBean entries and a list of stage filter entries. Every
 * field is private with a getter and a setter. Nothing here fetches, sorts, filters or validates,
 * so values leave exactly as they were set, and unset fields stay 0, false or null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MIVideoListBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Kept as a long, so 64-bit time stamps fit; no conversion happens here.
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
     * Both lists start null, so callers iterating them must check for null first.
     */
    public static class DataBean {

        private String mark;
        /**
         * setPremiumVideoList keeps the caller's list reference, so later edits to that list show
         * through the getter.
         */
        private List<PremiumVideoListBean> premiumVideoList;
        /**
         * Kept separate from premiumVideoList; nothing here ties an entry in one list to the
         * other.
         */
        private List<StageFilterListBean> stageFilterList;

        public String getMark() {
            return mark;
        }

        public List<PremiumVideoListBean> getPremiumVideoList() {
            return premiumVideoList;
        }

        public List<StageFilterListBean> getStageFilterList() {
            return stageFilterList;
        }
        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPremiumVideoList(List<PremiumVideoListBean> premiumVideoList) {
            this.premiumVideoList = premiumVideoList;
        }

        public void setStageFilterList(List<StageFilterListBean> stageFilterList) {
            this.stageFilterList = stageFilterList;
        }

        /**
         * One video entry with display strings, links and two per-entry flags.
         */
        public static class PremiumVideoListBean {

            private int goodsId;
            /**
             * hasCollected and hasLiked are independent booleans that default to false, so an
             * entry never set reads as not collected and not liked.
             */
            private boolean hasCollected;
            private boolean hasLiked;
            private String logoUrl;
            private String mark;
            /**
             * Only a descriptive play count String is held; this class has no numeric count to
             * derive it from.
             */
            private String playCountDesc;
            /**
             * priceColor and priceDesc are plain Strings stored as given; nothing here parses or
             * formats them.
             */
            private String priceColor;
            private String priceDesc;
            private String productName;
            /**
             * routeUrl and videoUrl are separate Strings, neither validated.
             */
            private String routeUrl;
            private String stateDesc;
            private String videoUrl;

            public int getGoodsId() {
                return goodsId;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public String getPriceColor() {
                return priceColor;
            }

            public String getPriceDesc() {
                return priceDesc;
            }

            public String getProductName() {
                return productName;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getStateDesc() {
                return stateDesc;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            /**
             * The is prefix makes the bean property name hasCollected.
             */
            public boolean isHasCollected() {
                return hasCollected;
            }

            public boolean isHasLiked() {
                return hasLiked;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setHasCollected(boolean hasCollected) {
                this.hasCollected = hasCollected;
            }

            public void setHasLiked(boolean hasLiked) {
                this.hasLiked = hasLiked;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            public void setPriceColor(String priceColor) {
                this.priceColor = priceColor;
            }

            public void setPriceDesc(String priceDesc) {
                this.priceDesc = priceDesc;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setStateDesc(String stateDesc) {
                this.stateDesc = stateDesc;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}

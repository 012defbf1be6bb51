/*
 * Holds a response whose envelope (code, msg, success, timeStamp) wraps a DataBean carrying a mark
 * string plus two lists: MyPremiumVideoListBean items and stage filter entries. Each item bundles
 * text, link strings, two numeric ids, a numeric status with a separate text description, and an
 * untyped avatar list. All fields are set and read through plain accessors with no validation,
 * copying or cross-field logic, so consistency between related fields rests entirely with whoever
 * fills the object. Unset fields keep Java defaults: 0, false or null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyMiVideoListBean {

    private int code;
    /**
     * Null until setData runs; reading either list through getData() needs a null check first.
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
     * Static nested payload type, creatable without an outer instance.
     */
    public static class DataBean {

        /**
         * This mark belongs to the payload as a whole and is a separate field from the mark on
         * each video item; setting one never changes the other.
         */
        private String mark;
        /**
         * Both lists are stored by reference exactly as passed, so they may be null or empty and
         * keep the caller's order; mutating the passed list later also changes what the getter
         * returns.
         */
        private List<MyPremiumVideoListBean> myPremiumVideoList;
        private List<StageFilterListBean> stageFilterList;

        public String getMark() {
            return mark;
        }

        public List<MyPremiumVideoListBean> getMyPremiumVideoList() {
            return myPremiumVideoList;
        }

        public List<StageFilterListBean> getStageFilterList() {
            return stageFilterList;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMyPremiumVideoList(List<MyPremiumVideoListBean> myPremiumVideoList) {
            this.myPremiumVideoList = myPremiumVideoList;
        }

        public void setStageFilterList(List<StageFilterListBean> stageFilterList) {
            this.stageFilterList = stageFilterList;
        }

        /**
         * One video entry; all setters overwrite a single field and derive nothing from the
         * others.
         */
        public static class MyPremiumVideoListBean {

            private String createTimeDesc;
            private String footerUrl;
            /**
             * goodsId and productId are independent ints, so an unset one reads 0 and cannot be
             * told apart from a stored 0.
             */
            private int goodsId;
            private String goodsName;
            private String logoUrl;
            private String mark;
            private String markRouteUrl;
            private int productId;
            private String routeUrl;
            /**
             * stateDesc is never updated from status or checked against it; a caller setting
             * status to a new value must also set the text if both are shown.
             */
            private String stateDesc;
            private int status;
            private String videoUrl;
            /**
             * Declared with a wildcard, so readers get elements only as Object and must cast them,
             * while the setter accepts a list of any element type.
             */
            private List<?> avatarList;

            public String getCreateTimeDesc() {
                return createTimeDesc;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getMarkRouteUrl() {
                return markRouteUrl;
            }

            public int getProductId() {
                return productId;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getStateDesc() {
                return stateDesc;
            }

            public int getStatus() {
                return status;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            /**
             * Returns the same list object that was stored, not a copy, so changes made through it
             * are visible to every holder of this item.
             */
            public List<?> getAvatarList() {
                return avatarList;
            }

            public void setCreateTimeDesc(String createTimeDesc) {
                this.createTimeDesc = createTimeDesc;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setMarkRouteUrl(String markRouteUrl) {
                this.markRouteUrl = markRouteUrl;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setStateDesc(String stateDesc) {
                this.stateDesc = stateDesc;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setAvatarList(List<?> avatarList) {
                this.avatarList = avatarList;
            }
        }
    }
}

/*
 * Mutable data holders: the outer class wraps a status code, message, success flag and timestamp
 * around one Data payload, and Data holds banners, goods, a latest-learning card, a sign alert and
 * a bottom-info object. No method computes anything: every getter returns its field as stored, and
 * every setter overwrites it with no validation, copying or null check. Each class has only the
 * implicit no-argument constructor, so a fresh instance reports 0, false or null for every field
 * until its setter runs. The nested SignAlert type is also the field type used by
 * TopLivePackageBean, so edits to it change both beans.
 */
package com.mivovia.top.framework.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder; success and code are stored independently and nothing here keeps them
 * consistent, so an instance can report success true alongside any code value.
 */
public class TopLiveListBean {

    private int code;
    /**
     * Stays null until setData is called, so a chained call such as getData().getGoodsList()
     * throws on a fresh instance; no default payload is created.
     */
    private Data data;
    private String msg;
    private boolean success;
    /**
     * Plain long with no unit or conversion applied here; it reads 0 on a new instance.
     */
    private long timeStamp;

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
     * Payload type; it does not implement Serializable although its GoodsList member type does, so
     * Java serialization of a whole Data fails while a single GoodsList can be serialized on its
     * own.
     */
    public static class Data {

        private String alertLink;
        private String alertText;
        /**
         * setBannerList and setGoodsList store the caller's list object itself, so later changes
         * to that list show through the getters, and a null list stays null.
         */
        private List<BannerList> bannerList;
        /**
         * BottomInfoDTO is declared elsewhere; this bean only stores the reference, and
         * TopLivePackageBean.Data has a field of the same type.
         */
        private BottomInfoDTO bottomInfo;
        /**
         * Primitive int, so an unset tab cannot be told apart from a tab id of 0.
         */
        private int currentTabId;//*: 当前的 tabId
        private List<GoodsList> goodsList;
        private LatestLearning latestLearning;
        /**
         * productId and userId default to 0 when never set; SignAlert carries its own productId,
         * which nothing here keeps equal to this one.
         */
        private int productId;
        private String productName;//*: 产品名称
        /**
         * Same nested type that TopLivePackageBean.Data.signAlert uses.
         */
        private SignAlert signAlert;
        private int userId;

        public String getAlertLink() {
            return alertLink;
        }

        public String getAlertText() {
            return alertText;
        }

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public int getCurrentTabId() {
            return currentTabId;
        }

        public List<GoodsList> getGoodsList() {
            return goodsList;
        }

        public LatestLearning getLatestLearning() {
            return latestLearning;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public SignAlert getSignAlert() {
            return signAlert;
        }

        public int getUserId() {
            return userId;
        }

        public void setAlertLink(String alertLink) {
            this.alertLink = alertLink;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }

        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        public void setBottomInfo(BottomInfoDTO bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public void setCurrentTabId(int currentTabId) {
            this.currentTabId = currentTabId;
        }

        public void setGoodsList(List<GoodsList> goodsList) {
            this.goodsList = goodsList;
        }

        public void setLatestLearning(LatestLearning latestLearning) {
            this.latestLearning = latestLearning;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSignAlert(SignAlert signAlert) {
            this.signAlert = signAlert;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Display settings for a card: colours and texts are plain strings with no format check,
         * and durationTime and layoutType are raw ints whose ranges are not enforced here.
         */
        public static class LatestLearning{

            private String backgroundColor;
            /**
             * closeable and showInfo default to false, so a card built without these setters reads
             * as not closeable and not showing info.
             */
            private boolean closeable;
            private int durationTime;
            private int layoutType;
            private String logoUrl;
            private boolean showInfo;
            /**
             * The four showMore fields are independent; setting showMoreText does not fill the
             * colour or route fields, which stay null until set.
             */
            private String showMoreBgColor;
            private String showMoreColor;
            private String showMoreRouteUrl;
            private String showMoreText;
            private String subTitle;
            private String subTitleColor;
            private String title;
            private String titleColor;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public int getDurationTime() {
                return durationTime;
            }

            public int getLayoutType() {
                return layoutType;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getShowMoreBgColor() {
                return showMoreBgColor;
            }

            public String getShowMoreColor() {
                return showMoreColor;
            }

            public String getShowMoreRouteUrl() {
                return showMoreRouteUrl;
            }

            public String getShowMoreText() {
                return showMoreText;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubTitleColor() {
                return subTitleColor;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public boolean isCloseable() {
                return closeable;
            }

            public boolean isShowInfo() {
                return showInfo;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setCloseable(boolean closeable) {
                this.closeable = closeable;
            }

            public void setDurationTime(int durationTime) {
                this.durationTime = durationTime;
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setShowInfo(boolean showInfo) {
                this.showInfo = showInfo;
            }

            public void setShowMoreBgColor(String showMoreBgColor) {
                this.showMoreBgColor = showMoreBgColor;
            }

            public void setShowMoreColor(String showMoreColor) {
                this.showMoreColor = showMoreColor;
            }

            public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                this.showMoreRouteUrl = showMoreRouteUrl;
            }

            public void setShowMoreText(String showMoreText) {
                this.showMoreText = showMoreText;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }
        }

        /**
         * Shared by both beans through TopLivePackageBean's field of type
         * TopLiveListBean.Data.SignAlert, so adding or renaming a member here changes both
         * payloads.
         */
        public static class SignAlert {

            private boolean agreeIdCard;
            private String agreePdfUrl;
            private String agreeTitle;
            private String alertText;
            /**
             * alertType and signStatus are raw ints with no constants or range checks, so any int
             * is accepted and 0 is the default.
             */
            private int alertType;
            private String msg;
            private int productId;
            /**
             * showAlert is not derived from alertText or alertType; each is set on its own, and
             * showAlert stays false until setShowAlert(true).
             */
            private boolean showAlert;
            private String signRejectText;
            private int signStatus;

            public String getAgreePdfUrl() {
                return agreePdfUrl;
            }

            public String getAgreeTitle() {
                return agreeTitle;
            }

            public String getAlertText() {
                return alertText;
            }

            public int getAlertType() {
                return alertType;
            }

            public String getMsg() {
                return msg;
            }

            public int getProductId() {
                return productId;
            }

            public String getSignRejectText() {
                return signRejectText;
            }

            public int getSignStatus() {
                return signStatus;
            }

            public boolean isAgreeIdCard() {
                return agreeIdCard;
            }

            public boolean isShowAlert() {
                return showAlert;
            }

            public void setAgreeIdCard(boolean agreeIdCard) {
                this.agreeIdCard = agreeIdCard;
            }

            public void setAgreePdfUrl(String agreePdfUrl) {
                this.agreePdfUrl = agreePdfUrl;
            }

            public void setAgreeTitle(String agreeTitle) {
                this.agreeTitle = agreeTitle;
            }

            public void setAlertText(String alertText) {
                this.alertText = alertText;
            }

            public void setAlertType(int alertType) {
                this.alertType = alertType;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setShowAlert(boolean showAlert) {
                this.showAlert = showAlert;
            }

            public void setSignRejectText(String signRejectText) {
                this.signRejectText = signRejectText;
            }

            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
            }
        }

        /**
         * The only class in this file that implements Serializable; its fields are all String, int
         * or boolean, and being static it keeps no link to an enclosing Data. It is a different
         * type from TopLivePackageBean.Data.GoodsInfo.GoodsList despite the shared simple name.
         */
        public static class GoodsList implements Serializable {
            private String alertContent;
            private int goodsId;
            /**
             * Accessors are isHasRights and setHasRights, which JavaBeans naming maps to a
             * property called hasRights, matching the field.
             */
            private boolean hasRights;
            private String intro;
            private String leftMark;
            private String productName;
            private int publishStatus;//*: 商品发布状态
            private String publishStatusDesc;
            private String rightMark;
            private String routeUrl;
            private String showName;
            /**
             * Stored only; nothing in this file orders goodsList by sortCode, so the list keeps
             * whatever order it was set with.
             */
            private int sortCode;

            public String getAlertContent() {
                return alertContent;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getIntro() {
                return intro;
            }

            public String getLeftMark() {
                return leftMark;
            }

            public String getProductName() {
                return productName;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public String getPublishStatusDesc() {
                return publishStatusDesc;
            }

            public String getRightMark() {
                return rightMark;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getShowName() {
                return showName;
            }

            public int getSortCode() {
                return sortCode;
            }
            public boolean isHasRights() {
                return hasRights;
            }

            public void setAlertContent(String alertContent) {
                this.alertContent = alertContent;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setLeftMark(String leftMark) {
                this.leftMark = leftMark;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setPublishStatus(int publishStatus) {
                this.publishStatus = publishStatus;
            }

            public void setPublishStatusDesc(String publishStatusDesc) {
                this.publishStatusDesc = publishStatusDesc;
            }

            public void setRightMark(String rightMark) {
                this.rightMark = rightMark;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }
        }

        /**
         * Pairs an image URL with a route URL; both are plain strings, and either may be null
         * independently of the other.
         */
        public static class BannerList {

            private String bannerImgRouteUrl;
            private String bannerImgUrl;

            public String getBannerImgRouteUrl() {
                return bannerImgRouteUrl;
            }

            public String getBannerImgUrl() {
                return bannerImgUrl;
            }

            public void setBannerImgRouteUrl(String bannerImgRouteUrl) {
                this.bannerImgRouteUrl = bannerImgRouteUrl;
            }

            public void setBannerImgUrl(String bannerImgUrl) {
                this.bannerImgUrl = bannerImgUrl;
            }
        }
    }
}

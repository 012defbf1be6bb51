/*
 * Holds a response envelope whose data object combines several parts. It has ids for a current
 * product and stage, a title and mark, a share flag with share details, a gift record, and an
 * invite button with left and right styling. It also holds three lists: banners, stage filters and
 * video entries. Each nested type is a plain holder whose getters return exactly what its setters
 * stored, with no validation, copying or derivation. Unset numbers read 0, flags read false, and
 * strings, objects and lists read null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * The status layout matches the other envelopes: code, msg, success and a long timeStamp sit
 * beside a data object that may be null.
 */
public class PremiumVideoBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * timeStamp is a long, so values above 2,147,483,647 fit. No unit is assumed or converted
     * here.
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

    public static class DataBean {

        /**
         * currentProductId and currentStageId are stored on their own. Nothing checks that
         * currentStageId matches a stageId in inviteStageFilterList, or that the selected flags
         * there agree with it, so callers must compare them themselves.
         */
        private int currentProductId;
        private int currentStageId;
        private GiftRecordBean giftRecord;
        /**
         * hasShare and share are independent. hasShare can be true while share is null, or false
         * while share is filled, so check both before using the share details.
         */
        private boolean hasShare;
        private InviteButtonBean inviteButton;
        private String mark;
        private ShareBean share;
        private String title;
        /**
         * The three lists are kept by reference as set and may be null. No ordering, filtering or
         * de-duplication is applied to them.
         */
        private List<BannerListBean> bannerList;
        private List<InviteStageFilterListBean> inviteStageFilterList;
        private List<PremiumVideoListBean> premiumVideoList;

        public int getCurrentProductId() {
            return currentProductId;
        }

        public int getCurrentStageId() {
            return currentStageId;
        }

        public GiftRecordBean getGiftRecord() {
            return giftRecord;
        }

        /**
         * The accessor is isHasShare, so by JavaBean naming the property is hasShare.
         */
        public boolean isHasShare() {
            return hasShare;
        }

        public InviteButtonBean getInviteButton() {
            return inviteButton;
        }

        public String getMark() {
            return mark;
        }

        public ShareBean getShare() {
            return share;
        }

        public String getTitle() {
            return title;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<InviteStageFilterListBean> getInviteStageFilterList() {
            return inviteStageFilterList;
        }

        public List<PremiumVideoListBean> getPremiumVideoList() {
            return premiumVideoList;
        }

        public void setCurrentProductId(int currentProductId) {
            this.currentProductId = currentProductId;
        }

        public void setCurrentStageId(int currentStageId) {
            this.currentStageId = currentStageId;
        }

        /**
         * Stores the object reference itself. Later changes made through the caller's reference
         * are visible here, and passing null clears the gift record.
         */
        public void setGiftRecord(GiftRecordBean giftRecord) {
            this.giftRecord = giftRecord;
        }

        public void setHasShare(boolean hasShare) {
            this.hasShare = hasShare;
        }

        public void setInviteButton(InviteButtonBean inviteButton) {
            this.inviteButton = inviteButton;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public void setInviteStageFilterList(List<InviteStageFilterListBean> inviteStageFilterList) {
            this.inviteStageFilterList = inviteStageFilterList;
        }

        public void setPremiumVideoList(List<PremiumVideoListBean> premiumVideoList) {
            this.premiumVideoList = premiumVideoList;
        }

        /**
         * A gift summary: text fields plus a list of avatar strings. The list may be null or
         * empty, and its order is whatever the setter received.
         */
        public static class GiftRecordBean {

            private String badgeImg;
            private String mark;
            private String routeUrl;
            private String title;
            /**
             * avatarList holds String values by reference. An empty list and null are kept
             * distinct, so readers must handle both.
             */
            private List<String> avatarList;

            public List<String> getAvatarList() {
                return avatarList;
            }

            public String getBadgeImg() {
                return badgeImg;
            }

            public String getMark() {
                return mark;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setAvatarList(List<String> avatarList) {
                this.avatarList = avatarList;
            }

            public void setBadgeImg(String badgeImg) {
                this.badgeImg = badgeImg;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Holds styling for two buttons as parallel left and right sets of fields. Colors, images,
         * icons and route targets are all plain Strings with no format check, so a malformed color
         * value is stored and returned as given.
         */
        public static class InviteButtonBean {

            private String leftBadgeColor;
            private String leftBadgeContent;
            private String leftButtonBackgroundImg;
            private String leftButtonIcon;
            private String leftButtonRouteUrl;
            private String leftButtonSubText;
            private String leftButtonSubTextColor;
            private String leftButtonText;
            private String leftButtonTextColor;
            private String rightBadgeColor;
            private String rightBadgeContent;
            private String rightButtonBackgroundImg;
            /**
             * rightButtonBjColor has no left counterpart, so the two sides are not fully
             * symmetric. Code that handles left and right alike must treat this field separately.
             */
            private String rightButtonBjColor;
            private String rightButtonIcon;
            private String rightButtonRouteUrl;
            private String rightButtonSubText;
            private String rightButtonSubTextColor;
            private String rightButtonText;
            private String rightButtonTextColor;
            /**
             * title, subTitle and topTitle are three independent strings. Setting one leaves the
             * others unchanged.
             */
            private String subTitle;
            private String title;
            private String topTitle;
            /**
             * type is an int with no allowed set of values defined in this class, so any value,
             * including 0 by default, is stored.
             */
            private int type;

            public String getLeftBadgeColor() {
                return leftBadgeColor;
            }

            public String getLeftBadgeContent() {
                return leftBadgeContent;
            }

            public String getLeftButtonBackgroundImg() {
                return leftButtonBackgroundImg;
            }

            public String getLeftButtonIcon() {
                return leftButtonIcon;
            }

            public String getLeftButtonRouteUrl() {
                return leftButtonRouteUrl;
            }

            public String getLeftButtonSubText() {
                return leftButtonSubText;
            }

            public String getLeftButtonSubTextColor() {
                return leftButtonSubTextColor;
            }

            public String getLeftButtonText() {
                return leftButtonText;
            }

            public String getLeftButtonTextColor() {
                return leftButtonTextColor;
            }

            public String getRightBadgeColor() {
                return rightBadgeColor;
            }

            public String getRightBadgeContent() {
                return rightBadgeContent;
            }

            public String getRightButtonBackgroundImg() {
                return rightButtonBackgroundImg;
            }

            public String getRightButtonBjColor() {
                return rightButtonBjColor;
            }

            public String getRightButtonIcon() {
                return rightButtonIcon;
            }

            public String getRightButtonRouteUrl() {
                return rightButtonRouteUrl;
            }

            public String getRightButtonSubText() {
                return rightButtonSubText;
            }

            public String getRightButtonSubTextColor() {
                return rightButtonSubTextColor;
            }

            public String getRightButtonText() {
                return rightButtonText;
            }

            public String getRightButtonTextColor() {
                return rightButtonTextColor;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public String getTopTitle() {
                return topTitle;
            }

            public int getType() {
                return type;
            }

            public void setLeftBadgeColor(String leftBadgeColor) {
                this.leftBadgeColor = leftBadgeColor;
            }

            public void setLeftBadgeContent(String leftBadgeContent) {
                this.leftBadgeContent = leftBadgeContent;
            }

            public void setLeftButtonBackgroundImg(String leftButtonBackgroundImg) {
                this.leftButtonBackgroundImg = leftButtonBackgroundImg;
            }

            public void setLeftButtonIcon(String leftButtonIcon) {
                this.leftButtonIcon = leftButtonIcon;
            }

            public void setLeftButtonRouteUrl(String leftButtonRouteUrl) {
                this.leftButtonRouteUrl = leftButtonRouteUrl;
            }

            public void setLeftButtonSubText(String leftButtonSubText) {
                this.leftButtonSubText = leftButtonSubText;
            }

            public void setLeftButtonSubTextColor(String leftButtonSubTextColor) {
                this.leftButtonSubTextColor = leftButtonSubTextColor;
            }

            public void setLeftButtonText(String leftButtonText) {
                this.leftButtonText = leftButtonText;
            }

            public void setLeftButtonTextColor(String leftButtonTextColor) {
                this.leftButtonTextColor = leftButtonTextColor;
            }

            public void setRightBadgeColor(String rightBadgeColor) {
                this.rightBadgeColor = rightBadgeColor;
            }

            public void setRightBadgeContent(String rightBadgeContent) {
                this.rightBadgeContent = rightBadgeContent;
            }

            public void setRightButtonBackgroundImg(String rightButtonBackgroundImg) {
                this.rightButtonBackgroundImg = rightButtonBackgroundImg;
            }

            public void setRightButtonBjColor(String rightButtonBjColor) {
                this.rightButtonBjColor = rightButtonBjColor;
            }

            public void setRightButtonIcon(String rightButtonIcon) {
                this.rightButtonIcon = rightButtonIcon;
            }

            public void setRightButtonRouteUrl(String rightButtonRouteUrl) {
                this.rightButtonRouteUrl = rightButtonRouteUrl;
            }

            public void setRightButtonSubText(String rightButtonSubText) {
                this.rightButtonSubText = rightButtonSubText;
            }

            public void setRightButtonSubTextColor(String rightButtonSubTextColor) {
                this.rightButtonSubTextColor = rightButtonSubTextColor;
            }

            public void setRightButtonText(String rightButtonText) {
                this.rightButtonText = rightButtonText;
            }

            public void setRightButtonTextColor(String rightButtonTextColor) {
                this.rightButtonTextColor = rightButtonTextColor;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTopTitle(String topTitle) {
                this.topTitle = topTitle;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Holds four share strings, each stored independently. None is required, so any of them
         * may be null even when the others are set.
         */
        public static class ShareBean {

            private String shareContent;
            private String shareLink;
            private String shareLogo;
            private String shareTitle;

            public String getShareContent() {
                return shareContent;
            }

            public String getShareLink() {
                return shareLink;
            }

            public String getShareLogo() {
                return shareLogo;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }

            public void setShareLogo(String shareLogo) {
                this.shareLogo = shareLogo;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }
        }

        /**
         * A banner entry: an int itemId plus text for background color, logo, mark and route.
         * itemId reads 0 when it was never set, which cannot be told apart from an explicit 0.
         */
        public static class BannerListBean {

            private String backgroundColor;
            private int itemId;
            private String logoUrl;
            private String mark;
            private String routeUrl;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public int getItemId() {
                return itemId;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }
        }

        /**
         * A filter entry keyed by an int stageId. Nothing here enforces unique stageIds, or that
         * only one entry in the list is selected.
         */
        public static class InviteStageFilterListBean {

            private String goodsName;
            /**
             * The field is named isSelected, but its accessors are isSelected() and setSelected(),
             * so by JavaBean naming the property is selected. Code that matches by field name sees
             * isSelected, while code that matches by accessors sees selected.
             */
            private boolean isSelected;
            private String shortName;
            private int stageId;
            private int type;

            public String getGoodsName() {
                return goodsName;
            }

            public String getShortName() {
                return shortName;
            }

            public int getStageId() {
                return stageId;
            }

            public int getType() {
                return type;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * The parameter is named selected, so the assignment needs no this qualifier; it
             * writes the field isSelected.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * A video entry kept entirely as text, including playCountDesc and priceDesc. Counts and
         * prices are not numbers here and cannot be compared or summed without parsing first.
         */
        public static class PremiumVideoListBean {

            private String logoUrl;
            private String mark;
            private String playCountDesc;
            /**
             * priceColor is stored apart from priceDesc, and nothing checks that a color is
             * present whenever a price is.
             */
            private String priceColor;
            private String priceDesc;
            private String productName;
            private String routeUrl;
            private String stateDesc;
            /**
             * videoUrl and routeUrl are distinct strings, and either may be null independently of
             * the other.
             */
            private String videoUrl;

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

            /**
             * Like every setter in this file, it stores the argument without checks, so passing
             * null clears the value.
             */
            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}

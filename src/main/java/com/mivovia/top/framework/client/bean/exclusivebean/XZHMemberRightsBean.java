/*
 * Holds a response-style envelope of a numeric code, a message, a success flag, a timestamp and
 * one DataBean payload, and its nested static classes describe that payload's layout. DataBean
 * carries text and image strings, a share link, a ShareInfoBean and two lists. One list holds
 * DescListBean groups, each a selected flag plus a list of DescBean rows, and the other holds
 * NameListBean rows. DescBean and NameListBean declare the same ten fields with the same accessors
 * but are separate types, so moving values between them means copying field by field. Every class
 * is mutable, has only the default constructor and checks nothing for null.
 */
package com.mivovia.top.framework.client.bean.exclusivebean;

import java.util.List;

public class XZHMemberRightsBean {

    /**
     * Nothing derives code from success or success from code, so callers must read both. An unset
     * code stays 0 and an unset success stays false.
     */
    private int code;
    /**
     * Null until setData is called. getData returns the stored reference itself, so changes made
     * through the returned DataBean show up in this object.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Held as a long with no unit conversion, and it defaults to 0 when never set.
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
     * The envelope's payload. Its String and List fields default to null and showServiceCount
     * defaults to 0, so readers must null-check descList and nameList before iterating them.
     */
    public static class DataBean {

        private String backgroundImage;
        private String mark;
        private String markRouteUrl;
        private ShareInfoBean shareInfo;
        private String shareUrl;
        /**
         * A plain int with no tie to the sizes of descList or nameList, and nothing here keeps
         * them consistent.
         */
        private int showServiceCount;
        private String subTitle;
        private String title;
        /**
         * setDescList stores the caller's list reference itself, so later changes to that list
         * show through getDescList.
         */
        private List<DescListBean> descList;
        /**
         * Stored by reference in the same way as descList, and independent of it.
         */
        private List<NameListBean> nameList;

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public List<DescListBean> getDescList() {
            return descList;
        }

        public String getMark() {
            return mark;
        }

        public String getMarkRouteUrl() {
            return markRouteUrl;
        }

        public List<NameListBean> getNameList() {
            return nameList;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getShowServiceCount() {
            return showServiceCount;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public void setDescList(List<DescListBean> descList) {
            this.descList = descList;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMarkRouteUrl(String markRouteUrl) {
            this.markRouteUrl = markRouteUrl;
        }

        public void setNameList(List<NameListBean> nameList) {
            this.nameList = nameList;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShowServiceCount(int showServiceCount) {
            this.showServiceCount = showServiceCount;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Share details kept apart from DataBean.shareUrl. Nothing here chooses between shareUrl and
     * shareLinkV3 or keeps them equal.
     */
    public static class ShareInfoBean {

        /**
         * Separate from the envelope's msg and success fields. Nothing links them, so a share
         * block can carry error text while success is true.
         */
        private String errMsg;
        private String linkUrlPoster;
        /**
         * A bare int with no defined values here, and it defaults to 0.
         */
        private int productType;
        private String shareContentV3;
        private String shareLinkV3;
        private String shareLogoV3;
        private String shareTitleV3;

        public String getErrMsg() {
            return errMsg;
        }

        public String getLinkUrlPoster() {
            return linkUrlPoster;
        }

        public int getProductType() {
            return productType;
        }

        public String getShareContentV3() {
            return shareContentV3;
        }

        public String getShareLinkV3() {
            return shareLinkV3;
        }

        public String getShareLogoV3() {
            return shareLogoV3;
        }

        public String getShareTitleV3() {
            return shareTitleV3;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setLinkUrlPoster(String linkUrlPoster) {
            this.linkUrlPoster = linkUrlPoster;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setShareContentV3(String shareContentV3) {
            this.shareContentV3 = shareContentV3;
        }

        public void setShareLinkV3(String shareLinkV3) {
            this.shareLinkV3 = shareLinkV3;
        }

        public void setShareLogoV3(String shareLogoV3) {
            this.shareLogoV3 = shareLogoV3;
        }

        public void setShareTitleV3(String shareTitleV3) {
            this.shareTitleV3 = shareTitleV3;
        }
    }

    /**
     * One selectable group of rows. selected defaults to false and desc defaults to null, and
     * nothing stops several groups from being selected at once.
     */
    public static class DescListBean {

        private boolean selected;
        private List<DescBean> desc;

        public List<DescBean> getDesc() {
            return desc;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setDesc(List<DescBean> desc) {
            this.desc = desc;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    /**
     * Sizes and colors are kept as strings rather than numbers, so any parsing into real sizes or
     * color values must happen outside this class.
     */
    public static class DescBean {

        private String bgColor;
        private boolean bold;
        private String highlightColor;
        private String highlightSize;
        private String highlightText;
        private String icon;
        private String row;
        private String rowColor;
        private String rowSize;
        /**
         * No constants here define the allowed values of type, and an unset type reads as 0.
         */
        private int type;

        public String getBgColor() {
            return bgColor;
        }

        public String getHighlightColor() {
            return highlightColor;
        }

        public String getHighlightSize() {
            return highlightSize;
        }

        public String getHighlightText() {
            return highlightText;
        }

        public String getIcon() {
            return icon;
        }

        public String getRow() {
            return row;
        }

        public String getRowColor() {
            return rowColor;
        }

        public String getRowSize() {
            return rowSize;
        }

        public int getType() {
            return type;
        }

        public boolean isBold() {
            return bold;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public void setHighlightColor(String highlightColor) {
            this.highlightColor = highlightColor;
        }

        public void setHighlightSize(String highlightSize) {
            this.highlightSize = highlightSize;
        }

        public void setHighlightText(String highlightText) {
            this.highlightText = highlightText;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public void setRowColor(String rowColor) {
            this.rowColor = rowColor;
        }

        public void setRowSize(String rowSize) {
            this.rowSize = rowSize;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Matches DescBean field for field, but these rows sit directly in DataBean.nameList instead
     * of inside a DescListBean group.
     */
    public static class NameListBean {

        private String bgColor;
        private boolean bold;
        private String highlightColor;
        private String highlightSize;
        private String highlightText;
        private String icon;
        private String row;
        private String rowColor;
        private String rowSize;
        private int type;

        public String getBgColor() {
            return bgColor;
        }

        public String getHighlightColor() {
            return highlightColor;
        }

        public String getHighlightSize() {
            return highlightSize;
        }

        public String getHighlightText() {
            return highlightText;
        }

        public String getIcon() {
            return icon;
        }

        public String getRow() {
            return row;
        }

        public String getRowColor() {
            return rowColor;
        }

        public String getRowSize() {
            return rowSize;
        }

        public int getType() {
            return type;
        }

        public boolean isBold() {
            return bold;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public void setHighlightColor(String highlightColor) {
            this.highlightColor = highlightColor;
        }

        public void setHighlightSize(String highlightSize) {
            this.highlightSize = highlightSize;
        }

        public void setHighlightText(String highlightText) {
            this.highlightText = highlightText;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public void setRowColor(String rowColor) {
            this.rowColor = rowColor;
        }

        public void setRowSize(String rowSize) {
            this.rowSize = rowSize;
        }

        public void setType(int type) {
            // Accepts any int, negative values included, with no range check.
            this.type = type;
        }
    }
}

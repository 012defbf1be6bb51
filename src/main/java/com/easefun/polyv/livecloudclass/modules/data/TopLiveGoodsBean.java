/*
 * Read-only model of a coded reply: a code, a message and a timestamp wrap one DataBean. The
 * DataBean holds scalar fields, three nested config objects and four lists of nested beans. No
 * code here writes a field except the setters on LiveCourseListBean and RoomListBean. So values
 * hold Java defaults (0, false, null) unless something outside fills them by reflection. State set
 * after parsing, such as break point, clicked flag, title visibility, button name and status,
 * lives on the list items themselves. Callers must null-check every object and list getter.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the status fields beside the payload; nothing here compares code before data is read, so
 * callers decide what a code means.
 */
public class TopLiveGoodsBean {
    /**
     * Primitive int, so a reply lacking it reads as 0 rather than null.
     */
    private int code;
    /**
     * Null when the reply has no message.
     */
    private String msg;
    /**
     * long, so values past the int limit of 2,147,483,647 still fit; absent reads as 0.
     */
    private long timeStamp;
    /**
     * Null when the reply carries no payload, so getData() needs a check before any nested getter.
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

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so it is created without an outer TopLiveGoodsBean instance; its getters return
     * fields as stored, with no defaults applied.
     */
    public static class DataBean {
        private String authorAvatar;
        private String authorName;
        private String currentChecked;
        /**
         * Kept as raw strings; this class neither parses nor compares them.
         */
        private String effTime;
        private String expTime;
        private String giftOffText;
        /**
         * Primitive boolean, so a missing value reads as false.
         */
        private boolean giftSwitch;
        /**
         * Primitive ids read as 0 when absent, which cannot be told apart from a real 0.
         */
        private int goodsId;
        private String goodsName;
        private int goodsStatus;
        private String goodsStatusDesc;
        /**
         * Held as int, not boolean; no value is given any meaning inside this class.
         */
        private int isAgenda;
        private int isLike;
        private int isPoster;
        private int productId;
        private String productIntroDesc;
        private String productIntroPic;
        private String productIntroSmallPic;
        private String productPic;
        private int reviewFree;
        private String systemReviews;
        private String watchDesc;
        /**
         * Both read as false when missing.
         */
        private boolean hasRights;
        private boolean hasNotification;
        /**
         * showCalendar and calendarTime are independent: nothing here ties one to the other.
         */
        private int showCalendar;
        private String calendarTime;
        /**
         * Each nested object below stays null when absent; no empty instance is created.
         */
        private DownloadConfig downloadConfig;
        private LiveShareBean liveShare;
        private TopBottomTextInfoDTO topBottomTextInfo;
        /**
         * Lists stay null, not empty, when absent, and getters return the stored list itself, so a
         * caller's edits show up for every holder of this bean.
         */
        private List<IntroListBean> introList;
        private List<LiveCourseListBean> liveCourseList;
        private List<RoomListBean> roomList;
        private List<TitleListBean> titleList;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCurrentChecked() {
            return currentChecked;
        }

        public String getEffTime() {
            return effTime;
        }

        public String getExpTime() {
            return expTime;
        }

        public String getGiftOffText() {
            return giftOffText;
        }

        public boolean isGiftSwitch() {
            return giftSwitch;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public String getGoodsStatusDesc() {
            return goodsStatusDesc;
        }

        public int getIsAgenda() {
            return isAgenda;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getIsPoster() {
            return isPoster;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductIntroDesc() {
            return productIntroDesc;
        }

        public String getProductIntroPic() {
            return productIntroPic;
        }

        public String getProductIntroSmallPic() {
            return productIntroSmallPic;
        }

        public String getProductPic() {
            return productPic;
        }

        public int getReviewFree() {
            return reviewFree;
        }

        public String getSystemReviews() {
            return systemReviews;
        }

        public String getWatchDesc() {
            return watchDesc;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isHasNotification() {
            return hasNotification;
        }

        public int getShowCalendar() {
            return showCalendar;
        }

        public String getCalendarTime() {
            return calendarTime;
        }

        public DownloadConfig getDownloadConfig() {
            return downloadConfig;
        }

        public LiveShareBean getLiveShare() {
            return liveShare;
        }

        public TopBottomTextInfoDTO getTopBottomTextInfo() {
            return topBottomTextInfo;
        }

        public List<IntroListBean> getIntroList() {
            return introList;
        }

        public List<LiveCourseListBean> getLiveCourseList() {
            return liveCourseList;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        public List<TitleListBean> getTitleList() {
            return titleList;
        }

        /**
         * Serializable, with only String, int, long and boolean fields, so the whole item can be
         * written with Java serialization, for example as an Intent extra.
         */
        public static class LiveCourseListBean implements Serializable {
            private String authorName;
            private String categoryName;
            private String itemName;
            private String videoTime;
            private String watchCountDesc;
            private String videoUrl;
            private String channelId;
            private String pdfurl;
            private int itemId;
            private int goodsId;
            private int productId;
            private int roomId;
            /**
             * long playTime and int breakPoint are separate fields; nothing here converts or links
             * them.
             */
            private long playTime;
            /**
             * Writable through setBreakPoint, so a value set after parsing stays on this list item
             * and travels with it when serialized.
             */
            private int breakPoint;
            /**
             * false until setIsclicked changes it.
             */
            private boolean isclicked;

            /**
             * Defaults to false and changes only through setShowTitle; its getter shares the
             * field's name.
             */
            private boolean isShowTitle;

            public boolean isShowTitle() {
                return isShowTitle;
            }

            public void setShowTitle(boolean showTitle) {
                isShowTitle = showTitle;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getItemName() {
                return itemName;
            }

            public String getVideoTime() {
                return videoTime;
            }

            public String getWatchCountDesc() {
                return watchCountDesc;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getPdfurl() {
                return pdfurl;
            }

            public int getItemId() {
                return itemId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getProductId() {
                return productId;
            }

            public int getRoomId() {
                return roomId;
            }

            public long getPlayTime() {
                return playTime;
            }

            public int getBreakPoint() {
                return breakPoint;
            }

            public void setBreakPoint(int breakPoint) {
                this.breakPoint = breakPoint;
            }

            public boolean isIsclicked() {
                return isclicked;
            }

            public void setIsclicked(boolean isclicked) {
                this.isclicked = isclicked;
            }
        }

        /**
         * Two read-only strings per entry; either may be null.
         */
        public static class IntroListBean {
            private String productIntroTrialVidPPic;
            private String productIntroVid;

            public String getProductIntroTrialVidPPic() {
                return productIntroTrialVidPPic;
            }

            public String getProductIntroVid() {
                return productIntroVid;
            }
        }

        /**
         * btnName and status have setters, so these two can be replaced after parsing while the
         * other six fields stay as received.
         */
        public static class RoomListBean {
            private String authorImg;
            private String authorName;
            private String btnName;
            private String playCountDesc;
            private String roomName;
            private String showTime;
            private String effTime;
            /**
             * 0 when absent; setStatus overwrites it with no range check.
             */
            private int status;

            public String getAuthorImg() {
                return authorImg;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getBtnName() {
                return btnName;
            }

            /**
             * Replaces the label in place; every holder of this item sees the change.
             */
            public void setBtnName(String btnName) {
                this.btnName = btnName;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getEffTime() {
                return effTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * A title plus a show flag that reads false when absent.
         */
        public static class TitleListBean {
            private String title;
            private boolean show;

            public String getTitle() {
                return title;
            }

            public boolean isShow() {
                return show;
            }
        }

        /**
         * Four read-only strings; any may be null.
         */
        public static class LiveShareBean {
            private String shareContentV3;
            private String shareLinkV3;
            private String shareLogoV3;
            private String shareTitleV3;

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
        }

        /**
         * Three boolean switches, each beside descriptive strings; a missing switch reads as
         * false, and nothing here requires a true switch to have its strings.
         */
        public static class DownloadConfig {
            private boolean allowDownload;
            private String copyrightInfo;
            private String copyrightTitle;
            private boolean emailDownload;
            private String emailDownloadDesc;
            private boolean wxDownload;
            private String wxDownloadDesc;
            private String wxDownloadUrl;

            public boolean isAllowDownload() {
                return allowDownload;
            }

            public String getCopyrightInfo() {
                return copyrightInfo;
            }

            public String getCopyrightTitle() {
                return copyrightTitle;
            }

            public boolean isEmailDownload() {
                return emailDownload;
            }

            public String getEmailDownloadDesc() {
                return emailDownloadDesc;
            }

            public boolean isWxDownload() {
                return wxDownload;
            }

            public String getWxDownloadDesc() {
                return wxDownloadDesc;
            }

            public String getWxDownloadUrl() {
                return wxDownloadUrl;
            }
        }

        /**
         * Five read-only strings; color and route values are kept as text and never parsed here.
         */
        public static class TopBottomTextInfoDTO {
            private String boldColor;
            private String routeUrl;
            private String topBgColor;
            private String topColor;
            private String topText;

            public String getBoldColor() {
                return boldColor;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getTopBgColor() {
                return topBgColor;
            }

            public String getTopColor() {
                return topColor;
            }

            public String getTopText() {
                return topText;
            }
        }
    }
}

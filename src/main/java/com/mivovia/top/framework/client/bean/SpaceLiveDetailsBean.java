/*
 * Models one detail response as nested plain objects. The outer class holds a status code, a
 * message, a success flag, a long timestamp and one DataBean. DataBean adds product and user
 * fields plus three lists: authors, description entries and rooms. Each RoomListBean in turn holds
 * a typed list of PlayBackListBean entries and an untyped goodsList. Values go in only through
 * setters and come back unchanged through getters, and no class declares a constructor, so every
 * field starts as 0, false or null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, and equals and hashCode are inherited from
 * Object, so equality here is identity, not field comparison.
 */
public class SpaceLiveDetailsBean {

    /**
     * Not tied to success or msg by any code; all three are set separately, and an unset code
     * reads as 0.
     */
    private int code;
    /**
     * Null until setData is called. Callers reading nested fields through getData must check for
     * null first.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Kept as a long, wide enough for 13-digit numbers that overflow an int.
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
     * A static nested class, so it can be created without an outer SpaceLiveDetailsBean; it keeps
     * no link back to one.
     */
    public static class DataBean {

        private boolean hasRights;
        private int liveStatus;
        private String logoUrl;
        private int playCount;
        private String playCountDesc;
        private int productId;
        private String productName;
        private int productType;
        /**
         * The three list fields start null, not empty, and stay null unless their setters are
         * called.
         */
        private List<AuthorListBean> authorList;
        private List<DescListBean> descList;
        private List<RoomListBean> roomList;
        /**
         * userId and username are set independently; no code checks that they refer to the same
         * user.
         */
        private int userId;
        private String username;

        /**
         * Returns the stored list itself, so changes made through it alter this bean's state. The
         * other list getters behave the same way.
         */
        public List<AuthorListBean> getAuthorList() {
            return authorList;
        }

        public List<DescListBean> getDescList() {
            return descList;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getPlayCount() {
            return playCount;
        }

        public String getPlayCountDesc() {
            return playCountDesc;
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

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        /**
         * The is prefix makes bean-style tools read this as the hasRights property, matching
         * setHasRights.
         */
        public boolean isHasRights() {
            return hasRights;
        }

        /**
         * Keeps the caller's list reference without copying. Later edits to that list by the
         * caller are visible through getAuthorList.
         */
        public void setAuthorList(List<AuthorListBean> authorList) {
            this.authorList = authorList;
        }

        public void setDescList(List<DescListBean> descList) {
            this.descList = descList;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setPlayCountDesc(String playCountDesc) {
            this.playCountDesc = playCountDesc;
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

        public void setRoomList(List<RoomListBean> roomList) {
            this.roomList = roomList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * RoomListBean repeats authorDesc, authorImg and authorName, but nothing copies values
         * between the two, so each list is filled on its own.
         */
        public static class AuthorListBean {

            private String authorDesc;
            private String authorImg;
            private String authorName;
            private int sortCode;

            public String getAuthorDesc() {
                return authorDesc;
            }

            public String getAuthorImg() {
                return authorImg;
            }

            public String getAuthorName() {
                return authorName;
            }

            public int getSortCode() {
                return sortCode;
            }

            public void setAuthorDesc(String authorDesc) {
                this.authorDesc = authorDesc;
            }

            public void setAuthorImg(String authorImg) {
                this.authorImg = authorImg;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }
        }

        /**
         * Its productId is a separate field; nothing checks it against DataBean.productId.
         */
        public static class DescListBean {

            private String content;
            private int productId;
            private int sortCode;
            private String title;

            public String getContent() {
                return content;
            }

            public int getProductId() {
                return productId;
            }

            public int getSortCode() {
                return sortCode;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Only stores values, including room, author, timing and status fields. It carries the
         * deepest nesting here, through playBackList.
         */
        public static class RoomListBean {

            private String authorDesc;
            private String authorImg;
            private String authorName;
            /**
             * An int, not a boolean, so any value can be held; unset it reads as 0.
             */
            private int authorShow;
            private int authorSortCode;
            private String blvChannelId;
            private String blvMark;
            private String blvSecretKey;
            private int blvShowMode;
            /**
             * The time fields are Strings, so no parsing, comparison or ordering of them happens
             * in this class.
             */
            private String createTime;
            private String effTime;
            private String expTime;
            private String mark;
            private int playCount;
            private String playCountDesc;
            private int productId;
            private int roomId;
            private String roomName;
            /**
             * roomStatus, roomStatusDesc and status are three independent fields. Changing
             * roomStatus updates neither of the others, so the caller must keep them consistent.
             */
            private int roomStatus;
            private String roomStatusDesc;
            private String showTime;
            private int status;
            private String updateTime;
            /**
             * Declared with a wildcard, so elements come back as Object and must be cast by the
             * caller, and only null can be added through the list getGoodsList returns.
             */
            private List<?> goodsList;
            /**
             * Null until set. Each element is a PlayBackListBean, whose fields are all Strings.
             */
            private List<PlayBackListBean> playBackList;

            public String getAuthorDesc() {
                return authorDesc;
            }

            public String getAuthorImg() {
                return authorImg;
            }

            public String getAuthorName() {
                return authorName;
            }

            public int getAuthorShow() {
                return authorShow;
            }

            public int getAuthorSortCode() {
                return authorSortCode;
            }

            public String getBlvChannelId() {
                return blvChannelId;
            }

            public String getBlvMark() {
                return blvMark;
            }

            public String getBlvSecretKey() {
                return blvSecretKey;
            }

            public int getBlvShowMode() {
                return blvShowMode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public String getMark() {
                return mark;
            }

            public int getPlayCount() {
                return playCount;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public int getProductId() {
                return productId;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public int getRoomStatus() {
                return roomStatus;
            }

            public String getRoomStatusDesc() {
                return roomStatusDesc;
            }

            public String getShowTime() {
                return showTime;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns the same List<?> reference that setGoodsList stored, with its element type
             * unknown to callers.
             */
            public List<?> getGoodsList() {
                return goodsList;
            }

            public List<PlayBackListBean> getPlayBackList() {
                return playBackList;
            }

            public void setAuthorDesc(String authorDesc) {
                this.authorDesc = authorDesc;
            }

            public void setAuthorImg(String authorImg) {
                this.authorImg = authorImg;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setAuthorShow(int authorShow) {
                this.authorShow = authorShow;
            }

            public void setAuthorSortCode(int authorSortCode) {
                this.authorSortCode = authorSortCode;
            }

            public void setBlvChannelId(String blvChannelId) {
                this.blvChannelId = blvChannelId;
            }

            public void setBlvMark(String blvMark) {
                this.blvMark = blvMark;
            }

            public void setBlvSecretKey(String blvSecretKey) {
                this.blvSecretKey = blvSecretKey;
            }

            public void setBlvShowMode(int blvShowMode) {
                this.blvShowMode = blvShowMode;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setRoomStatus(int roomStatus) {
                this.roomStatus = roomStatus;
            }

            public void setRoomStatusDesc(String roomStatusDesc) {
                this.roomStatusDesc = roomStatusDesc;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Accepts a list of any element type, since List<?> matches every List
             * parameterization; no element check is made.
             */
            public void setGoodsList(List<?> goodsList) {
                this.goodsList = goodsList;
            }

            public void setPlayBackList(List<PlayBackListBean> playBackList) {
                this.playBackList = playBackList;
            }

            /**
             * Innermost record: four String fields and no lists. duration is a String, so no
             * arithmetic on it happens here.
             */
            public static class PlayBackListBean {

                private String duration;
                private String firstImage;
                private String title;
                private String vid;

                public String getDuration() {
                    return duration;
                }

                public String getFirstImage() {
                    return firstImage;
                }

                public String getTitle() {
                    return title;
                }

                public String getVid() {
                    return vid;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public void setFirstImage(String firstImage) {
                    this.firstImage = firstImage;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }
            }
        }
    }
}

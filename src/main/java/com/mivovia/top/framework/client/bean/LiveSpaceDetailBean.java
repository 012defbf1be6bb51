/*
 * Holds a nested, mutable data tree. An outer envelope of code, msg, success and timeStamp wraps
 * one DataBean, which carries the current goods and room ids, a DetailsBean and a list of
 * ProductListBean entries. DetailsBean holds author, description and room lists, and RoomListBean
 * holds its own goods list and a playback list whose element type is declared outside this file.
 * Callers fill the tree through setters and read it through getters. No method computes, validates
 * or copies anything, so lists are shared by reference and unset fields keep Java defaults of 0,
 * false or null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * The envelope fields code, msg, success and timeStamp sit beside data with no link between them:
 * success is not derived from code, so a caller must decide which one to test.
 */
public class LiveSpaceDetailBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Kept as a long, so 64-bit time stamps fit; no unit or conversion is applied here.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData runs, so reading getData().getDetails() on a fresh bean throws
     * NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Boolean getters in these classes use the is prefix, so the bean property here is named
     * success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given object itself, not a copy; changes made later through the caller's
     * reference show up in this bean.
     */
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
     * Payload of the envelope: the current goods and room ids, one DetailsBean, a mark, the
     * product list, and three loose values gm, hasRights and productName declared among the
     * accessors below.
     */
    public static class DataBean {

        /**
         * currentGoodsId and currentRoomId default to 0; nothing here checks that they match a
         * goodsId in productList or a roomId in the details' roomList.
         */
        private int currentGoodsId;
        private int currentRoomId;
        private DetailsBean details;
        private String mark;
        /**
         * Null until setProductList runs, so loops over getProductList() need a null check first.
         */
        private List<ProductListBean> productList;
        private String gm;

        public String getGm() {
            return gm;
        }

        public void setGm(String gm) {
            this.gm = gm;
        }

        public int getCurrentGoodsId() {
            return currentGoodsId;
        }

        public int getCurrentRoomId() {
            return currentRoomId;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public String getMark() {
            return mark;
        }

        /**
         * Hands back the stored list itself, so adding or removing entries through the result
         * changes this DataBean.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }




        /**
         * Accepts any int, including 0 and negatives, without checking it against productList.
         */
        public void setCurrentGoodsId(int currentGoodsId) {
            this.currentGoodsId = currentGoodsId;
        }

        public void setCurrentRoomId(int currentRoomId) {
            this.currentRoomId = currentRoomId;
        }

        /**
         * Stores the DetailsBean reference; replacing it swaps the whole detail block, including
         * its three lists.
         */
        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Reads a field whose declaration follows this method; Java allows that, since field order
         * inside a class does not limit method access.
         */
        public boolean isHasRights() {
            return hasRights;
        }
        /**
         * Separate from DetailsBean.hasRights: setting one leaves the other at its own value,
         * false by default.
         */
        private boolean hasRights;

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Same name as DetailsBean.productName and ProductListBean.productName, yet three
         * independent fields; updating one does not touch the others.
         */
        private String productName;


        /**
         * Detail block for the current item: goods and product ids and names, a rights flag, live
         * status, logo, play counts, userId and username, and three lists for authors, description
         * sections and rooms.
         */
        public static class DetailsBean {

            private int goodsId;
            private String goodsName;
            private boolean hasRights;
            /**
             * liveStatus is a raw int code; this class defines no meaning for its values and
             * accepts any int.
             */
            private int liveStatus;
            /**
             * logoUrl is stored as a raw String with no URL check.
             */
            private String logoUrl;
            /**
             * playCount and playCountDesc are stored apart; setPlayCount(1500) leaves
             * playCountDesc unchanged, so the two can disagree unless the caller sets both.
             */
            private int playCount;
            private String playCountDesc;
            /**
             * productId and goodsId are two separate ints; no code here maps one to the other.
             */
            private int productId;
            private String productName;
            private int productType;
            /**
             * authorList, descList and roomList start null and are kept by reference once set.
             */
            private List<AuthorListBean> authorList;
            private List<DescListBean> descList;
            private List<RoomListBean> roomList;
            /**
             * userId and username have separate setters and no shared constructor, so a bean can
             * hold one without the other.
             */
            private int userId;
            private String username;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }



            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            /**
             * Returns this block's own hasRights, not the value held by the enclosing DataBean.
             */
            public boolean isHasRights() {
                return hasRights;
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

            public List<AuthorListBean> getAuthorList() {
                return authorList;
            }

            public List<DescListBean> getDescList() {
                return descList;
            }

            /**
             * Returns the stored list or null; rooms keep the order in which the caller put them,
             * since nothing here sorts them.
             */
            public List<RoomListBean> getRoomList() {
                return roomList;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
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

            public void setAuthorList(List<AuthorListBean> authorList) {
                this.authorList = authorList;
            }

            public void setDescList(List<DescListBean> descList) {
                this.descList = descList;
            }

            /**
             * Keeps the caller's list reference; clearing that list afterwards empties this bean's
             * rooms too.
             */
            public void setRoomList(List<RoomListBean> roomList) {
                this.roomList = roomList;
            }

            /**
             * One author entry with description, image, name and a sortCode.
             */
            public static class AuthorListBean {

                private String authorDesc;
                private String authorImg;
                private String authorName;
                /**
                 * sortCode is stored but authorList is not reordered by it here, so entries with
                 * codes 3, 1, 2 stay in that order until a caller sorts them.
                 */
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
             * One description section with title, content, its own productId and a sortCode.
             */
            public static class DescListBean {

                private String content;
                /**
                 * This productId belongs to the section and may differ from DetailsBean.productId;
                 * nothing compares the two.
                 */
                private int productId;
                /**
                 * Like AuthorListBean.sortCode, stored without affecting the list order.
                 */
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
             * One room; its playback list uses the element type declared in the torlevo
             * LiveDetailsBean, not the PlayBackListBean nested below.
             */
            public static class RoomListBean {

                /**
                 * Author values are repeated flat on the room rather than pointing into
                 * authorList, so they can drift from it if set separately.
                 */
                private String authorDesc;
                private String authorImg;
                private String authorName;
                /**
                 * authorShow is an int, not a boolean; this class gives no meaning to its values.
                 */
                private int authorShow;
                private int authorSortCode;
                /**
                 * The blv values are kept as given Strings plus an int mode; nothing here parses
                 * or checks them.
                 */
                private String blvChannelId;
                private String blvMark;
                private String blvSecretKey;
                private int blvShowMode;

                /**
                 * The element type is written with its full package name, so no import is needed
                 * here; callers must use that same external type when reading the list.
                 */
                public List<com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean.DataBean.RoomListBean.PlayBackList> getPlayBackList() {
                    return playBackList;
                }

                /**
                 * Stores the caller's list itself; null is accepted and read back as null.
                 */
                public void setPlayBackList(List<com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList) {
                    this.playBackList = playBackList;
                }

                /**
                 * createTime, effTime and expTime are plain Strings; nothing here parses or
                 * compares them, so any time logic lives with the caller.
                 */
                private String createTime;
                private String effTime;
                private String expTime;
                private String mark;
                /**
                 * Declared after its accessors; that placement is legal in Java and does not
                 * change behavior.
                 */
                private List<com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList;
                /**
                 * Goods attached to this room, using GoodsListBean nested below; null until set.
                 */
                private List<GoodsListBean> goodsList;
                private int playCount;
                private String playCountDesc;
                private int productId;
                /**
                 * roomId and DataBean.currentRoomId are both ints, but no code here links them or
                 * looks one up by the other.
                 */
                private int roomId;
                private String roomName;
                /**
                 * roomStatus, roomStatusDesc and status are set independently; changing roomStatus
                 * does not update its description.
                 */
                private int roomStatus;
                private String roomStatusDesc;
                /**
                 * showTime is held as a raw String like the other time fields.
                 */
                private String showTime;
                private int status;
                private String updateTime;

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



                /**
                 * Returns the room's own goods list, null until set.
                 */
                public List<GoodsListBean> getGoodsList() {
                    return goodsList;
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



                public void setGoodsList(List<GoodsListBean> goodsList) {
                    this.goodsList = goodsList;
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
                 * Playback entry holding four String values.
                 */
                public static class PlayBackListBean {

                    /**
                     * duration is text, so a caller must parse it before any arithmetic.
                     */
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

                /**
                 * Goods entry attached to one room, with the same goodsId, goodsName, productId
                 * and productType fields as DetailsBean but no link to it.
                 */
                public static class GoodsListBean {

                    private int goodsId;
                    private String goodsName;
                    private int productId;
                    /**
                     * productType is a raw int; no set of values is defined here.
                     */
                    private int productType;

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public int getProductId() {
                        return productId;
                    }

                    public int getProductType() {
                        return productType;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public void setProductId(int productId) {
                        this.productId = productId;
                    }

                    public void setProductType(int productType) {
                        this.productType = productType;
                    }
                }
            }
        }

        /**
         * One product in DataBean.productList, with stage counts, author, links, status and a
         * selected flag.
         */
        public static class ProductListBean {

            /**
             * allStageCount and currentStageCount are not checked against each other, so current
             * can exceed all; stageCountDesc is not derived, so setting current 3 of all 10 leaves
             * the description as it was.
             */
            private int allStageCount;
            private String author;
            private int authorId;
            private int currentStageCount;
            /**
             * effTime is an unparsed String, like RoomListBean.effTime.
             */
            private String effTime;
            /**
             * footerUrl and logoUrl are Strings stored without validation.
             */
            private String footerUrl;
            private int goodsId;
            /**
             * Because the field is named isPackage, its accessors are isIsPackage and
             * setIsPackage, and the bean property name is isPackage.
             */
            private boolean isPackage;
            private String logoUrl;
            private String mark;
            private int playCount;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            /**
             * selected is a mutable flag on the entry; nothing here keeps at most one entry in
             * productList selected, so callers that need that must clear the others.
             */
            private boolean selected;
            private String stageCountDesc;
            /**
             * status and statusName are separate; changing status leaves statusName as it was.
             */
            private int status;
            private String statusName;

            public int getAllStageCount() {
                return allStageCount;
            }

            public String getAuthor() {
                return author;
            }

            public int getAuthorId() {
                return authorId;
            }

            public int getCurrentStageCount() {
                return currentStageCount;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            /**
             * Returns the isPackage flag, false on a fresh entry.
             */
            public boolean isIsPackage() {
                return isPackage;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductIntro() {
                return productIntro;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public boolean isSelected() {
                return selected;
            }

            public String getStageCountDesc() {
                return stageCountDesc;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setAllStageCount(int allStageCount) {
                this.allStageCount = allStageCount;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public void setCurrentStageCount(int currentStageCount) {
                this.currentStageCount = currentStageCount;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductIntro(String productIntro) {
                this.productIntro = productIntro;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            /**
             * Sets the flag on this entry alone; other ProductListBean objects in the list are not
             * touched.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }
    }
}

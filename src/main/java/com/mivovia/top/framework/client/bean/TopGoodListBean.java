/*
 * Maps a JSON response envelope (code, msg, success, timeStamp and a data payload) onto plain
 * fields with Gson, with the payload in the nested Data class, which holds one
 * ProductsGoodsTopLive object, a typed list of LivingList entries and several untyped lists. The
 * outer objectFromData parses the whole document, and each nested class has its own objectFromData
 * so a fragment of JSON can be parsed alone into that type. Gson fills fields directly by matching
 * JSON keys to field names, case included, so the getters and setters play no part in parsing and
 * renaming a field changes which key it reads. Keys missing from the JSON leave 0, false or null,
 * and keys with no matching field are ignored.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Status fields sit beside the payload, so check success or code before reading data, which is
 * null whenever the JSON has no data key or sets it to null.
 */
public class TopGoodListBean {


    /**
     * Primitive fields keep their default (0 or false) when the key is missing or JSON null, so a
     * code of 0 cannot be told apart from an absent one.
     */
    private int code;
    private Data data;
    private String msg;
    private boolean success;
    /**
     * Held as long so values beyond the int range parse; a fractional number or non-numeric text
     * here makes Gson throw JsonSyntaxException.
     */
    private long timeStamp;

    /**
     * Builds a new Gson on each call and returns the parsed envelope; a null input yields null,
     * while malformed JSON or a value of the wrong shape for a field (an object where a number is
     * expected, say) throws JsonSyntaxException.
     */
    public static TopGoodListBean objectFromData(String str) {

        return new Gson().fromJson(str, TopGoodListBean.class);
    }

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

    /**
     * Stores the given reference as is, so later changes to that Data object show through this
     * envelope.
     */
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
     * Payload object; livingCount, playbackCount and freeLivingCount are read from their own JSON
     * keys and are never derived from the sizes of the matching lists, so a count and its list can
     * disagree.
     */
    public static class Data {


        private String alertLink;
        private String alertText;
        private boolean buyComplete;
        private int freeLivingCount;
        private String freeLivingTitle;
        /**
         * An int rather than a boolean, so a JSON true or false here fails to parse, while 0, 1 or
         * any other integer is kept as given.
         */
        private int isLike;
        private int livingCount;
        private String livingTitle;
        /**
         * Nothing here chooses between onSaleIsTrue and onSaleIsFalse based on this flag; the
         * three values are read independently and picking the matching text is up to the caller.
         */
        private boolean onSale;
        private String onSaleIsFalse;
        private String onSaleIsTrue;
        private int playbackCount;
        private String playbackTitle;
        private String productIntroDesc;
        private String productIntroPic;
        private String productIntroSmallPic;
        private String productIntroTitle;
        private String productTitle;
        /**
         * Parsed through ProductsGoodsTopLive's own field names; stays null when the key is
         * missing.
         */
        private ProductsGoodsTopLive productsGoodsTopLive;
        private int userId;
        /**
         * The only typed list in Data, so each element is bound to LivingList and its keys are
         * matched against that class's fields.
         */
        private List<LivingList> livingList;
        /**
         * The wildcard element type gives Gson no class to bind to, so elements arrive as generic
         * values (JSON objects as maps, numbers as Double, strings as String) and callers must
         * cast or re-parse them.
         */
        private List<?> introList;
        private List<?> teacherList;
        private List<?> playbackList;
        private List<?> freeLivingList;

        /**
         * Parses JSON whose top level is the payload itself with no envelope, such as the value of
         * data taken on its own.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public String getAlertLink() {
            return alertLink;
        }

        public String getAlertText() {
            return alertText;
        }

        public int getFreeLivingCount() {
            return freeLivingCount;
        }

        public String getFreeLivingTitle() {
            return freeLivingTitle;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getLivingCount() {
            return livingCount;
        }

        public String getLivingTitle() {
            return livingTitle;
        }

        public String getOnSaleIsFalse() {
            return onSaleIsFalse;
        }

        public String getOnSaleIsTrue() {
            return onSaleIsTrue;
        }

        public int getPlaybackCount() {
            return playbackCount;
        }

        public String getPlaybackTitle() {
            return playbackTitle;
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

        public String getProductIntroTitle() {
            return productIntroTitle;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public ProductsGoodsTopLive getProductsGoodsTopLive() {
            return productsGoodsTopLive;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object; null when
         * the JSON had no livingList key.
         */
        public List<LivingList> getLivingList() {
            return livingList;
        }

        public List<?> getIntroList() {
            return introList;
        }

        public List<?> getTeacherList() {
            return teacherList;
        }

        public List<?> getPlaybackList() {
            return playbackList;
        }

        public List<?> getFreeLivingList() {
            return freeLivingList;
        }

        public boolean isBuyComplete() {
            return buyComplete;
        }

        public boolean isOnSale() {
            return onSale;
        }

        public void setAlertLink(String alertLink) {
            this.alertLink = alertLink;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }

        public void setBuyComplete(boolean buyComplete) {
            this.buyComplete = buyComplete;
        }

        public void setFreeLivingCount(int freeLivingCount) {
            this.freeLivingCount = freeLivingCount;
        }

        public void setFreeLivingList(List<?> freeLivingList) {
            this.freeLivingList = freeLivingList;
        }

        public void setFreeLivingTitle(String freeLivingTitle) {
            this.freeLivingTitle = freeLivingTitle;
        }

        public void setIntroList(List<?> introList) {
            this.introList = introList;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLivingCount(int livingCount) {
            this.livingCount = livingCount;
        }

        public void setLivingList(List<LivingList> livingList) {
            this.livingList = livingList;
        }

        public void setLivingTitle(String livingTitle) {
            this.livingTitle = livingTitle;
        }

        public void setOnSale(boolean onSale) {
            this.onSale = onSale;
        }

        public void setOnSaleIsFalse(String onSaleIsFalse) {
            this.onSaleIsFalse = onSaleIsFalse;
        }

        public void setOnSaleIsTrue(String onSaleIsTrue) {
            this.onSaleIsTrue = onSaleIsTrue;
        }

        public void setPlaybackCount(int playbackCount) {
            this.playbackCount = playbackCount;
        }

        public void setPlaybackList(List<?> playbackList) {
            this.playbackList = playbackList;
        }

        public void setPlaybackTitle(String playbackTitle) {
            this.playbackTitle = playbackTitle;
        }

        public void setProductIntroDesc(String productIntroDesc) {
            this.productIntroDesc = productIntroDesc;
        }

        public void setProductIntroPic(String productIntroPic) {
            this.productIntroPic = productIntroPic;
        }

        public void setProductIntroSmallPic(String productIntroSmallPic) {
            this.productIntroSmallPic = productIntroSmallPic;
        }

        public void setProductIntroTitle(String productIntroTitle) {
            this.productIntroTitle = productIntroTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setProductsGoodsTopLive(ProductsGoodsTopLive productsGoodsTopLive) {
            this.productsGoodsTopLive = productsGoodsTopLive;
        }

        public void setTeacherList(List<?> teacherList) {
            this.teacherList = teacherList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * One live item with its goods, product and guide ids; every field is filled by name from
         * the JSON and no checks tie them together.
         */
        public static class ProductsGoodsTopLive {


            private String authorName;
            private int goodsId;
            private String goodsName;
            private int guideId;
            private String liveLink;
            /**
             * Numeric status with liveStsDesc as a separate text; both are read independently, so
             * nothing keeps them consistent.
             */
            private int liveSts;
            private String liveStsDesc;
            private String liveVid;
            private String logoUrl;
            /**
             * playCount and playCountDesc come from separate keys; neither is computed from the
             * other.
             */
            private int playCount;
            private String playCountDesc;
            private int productId;
            private String productName;
            /**
             * Kept as raw text with no date parsing; a JSON number here is also accepted and
             * stored as its digits.
             */
            private String showTime;

            /**
             * Parses a standalone object of this shape, such as the productsGoodsTopLive value
             * copied out on its own.
             */
            public static ProductsGoodsTopLive objectFromData(String str) {

                return new Gson().fromJson(str, ProductsGoodsTopLive.class);
            }

            public String getAuthorName() {
                return authorName;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGuideId() {
                return guideId;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public String getLiveVid() {
                return liveVid;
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

            public String getShowTime() {
                return showTime;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGuideId(int guideId) {
                this.guideId = guideId;
            }

            public void setLiveLink(String liveLink) {
                this.liveLink = liveLink;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public void setLiveVid(String liveVid) {
                this.liveVid = liveVid;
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

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }
        }

        /**
         * Element type of livingList; each JSON object in that array becomes one instance, and any
         * key that does not exactly equal a field name is dropped.
         */
        public static class LivingList {

            private String alertContent;
            private String author;
            private String avatar;
            /**
             * A String, while blvChannelType below is an int: a quoted string of digits still
             * parses into that int, but non-numeric text throws.
             */
            private String blvChannelId;
            private int blvChannelType;
            private boolean changed;
            /**
             * effTime and expTime stay as unparsed strings; nothing here compares them or checks
             * one against the current time.
             */
            private String effTime;
            private String expTime;
            private int goodsId;
            private String goodsName;
            /**
             * Whole-number price: a JSON value with a fractional part such as 9.9 does not fit
             * this int and makes parsing throw.
             */
            private int goodsPrice;
            private boolean hasRights;
            /**
             * isAlert and isFree are int flags, so only integer JSON values parse; isLearning
             * below is a real boolean.
             */
            private int isAlert;
            private int isFree;
            /**
             * The field name starts with is, so Gson reads the JSON key isLearning, while the
             * accessors are named isIsLearning and setIsLearning.
             */
            private boolean isLearning;
            private String logoUrl;
            private int playCount;
            private String playCountDesc;
            private int productType;
            private int replayType;
            private int roomId;
            private String showTime;
            /**
             * status and statusName come from separate keys and are not checked against each
             * other.
             */
            private int status;
            private String statusName;

            /**
             * Parses one livingList element on its own, for example a single object taken out of
             * that array.
             */
            public static LivingList objectFromData(String str) {

                return new Gson().fromJson(str, LivingList.class);
            }



            public String getAlertContent() {
                return alertContent;
            }

            public String getAuthor() {
                return author;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBlvChannelId() {
                return blvChannelId;
            }

            public int getBlvChannelType() {
                return blvChannelType;
            }



            public String getEffTime() {
                return effTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }



            public int getIsAlert() {
                return isAlert;
            }

            public int getIsFree() {
                return isFree;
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

            public int getProductType() {
                return productType;
            }

            public int getReplayType() {
                return replayType;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getShowTime() {
                return showTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public boolean isChanged() {
                return changed;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public boolean isIsLearning() {
                return isLearning;
            }

            public void setAlertContent(String alertContent) {
                this.alertContent = alertContent;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBlvChannelId(String blvChannelId) {
                this.blvChannelId = blvChannelId;
            }

            public void setBlvChannelType(int blvChannelType) {
                this.blvChannelType = blvChannelType;
            }

            /**
             * Only this setter and parsing change this flag; the class never sets it when other
             * fields change.
             */
            public void setChanged(boolean changed) {
                this.changed = changed;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public void setIsAlert(int isAlert) {
                this.isAlert = isAlert;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public void setIsLearning(boolean isLearning) {
                this.isLearning = isLearning;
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

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setReplayType(int replayType) {
                this.replayType = replayType;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            /**
             * Sets only the code; statusName is left as it was, so set both when changing the
             * status.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }
    }
}

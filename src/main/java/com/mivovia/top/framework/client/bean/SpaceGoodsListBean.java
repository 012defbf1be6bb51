/*
 * Holds a goods-list response made of status fields (code, timeStamp, msg, success) and a Data
 * payload. The payload's nested types describe one product, a banner entry, share details, a
 * two-level category tree and a list of goods entries. Every class is a mutable holder with
 * private fields and a getter and setter per field, and no method computes, checks or converts
 * anything, so what is set is what is later read back. The nested types are static, so each can be
 * built and filled on its own and then attached through its parent's setter, in any order. Fields
 * never set keep the Java defaults of 0, false or null, and references, lists included, are stored
 * and returned without copying.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Top-level holder pairing status fields with one Data payload; success and code are separate
 * fields and no method keeps them consistent, so a bean may read success true alongside any code
 * value.
 */
public class SpaceGoodsListBean {

    /**
     * Defaults to 0 until setCode is called, so reading an unset code cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * A long rather than an int, so values beyond 2147483647 fit without overflow; it is stored as
     * given with no unit conversion.
     */
    private long timeStamp;
    /**
     * Null until set; no default text is supplied.
     */
    private String msg;
    /**
     * Defaults to false; the getter uses the is prefix, so under bean naming the property reads as
     * success through isSuccess.
     */
    private boolean success;
    /**
     * Null until setData is called, so a chained read such as getData().getProductId() must check
     * for null first, for example when only the status fields were filled.
     */
    private Data data;
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
    public boolean isSuccess() {
        return success;
    }

    /**
     * Replaces the payload reference outright; the previous Data object is left untouched and
     * still usable by anyone holding it.
     */
    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }

    /**
     * Payload type; as a static nested class it needs no outer SpaceGoodsListBean instance, so it
     * can be built first and attached later with setData.
     */
    public static class Data {

        private String debug;
        /**
         * Kept as an unparsed String with no format check, so any parsing or comparing of times is
         * left to the caller; the same holds for the time fields of the nested goods types.
         */
        private String updateTime;
        private int userId;
        /**
         * Data.productId, BannerGoods.productId and each KzktGoodsList.productId are separate
         * ints, and nothing checks that they match.
         */
        private int productId;
        private String productName;
        private String blueLogoUrl;
        private String logoUrl;
        private String noSaleText;
        /**
         * noSale and noSaleText are set independently, so noSale may be false while noSaleText
         * still holds text.
         */
        private boolean noSale;
        private String giftRouteUrl;
        private String validityInfo;
        private String showInfo;
        private String title1;
        private String alertLink;
        private String alertText;
        /**
         * A plain stored int; nothing in these classes orders any list by it.
         */
        private int sort;
        /**
         * allGoodsCnt, rightsGoodsCnt and filteredGoodsCnt are plain stored ints, not derived from
         * any list: if kzktGoodsList holds 3 entries and setAllGoodsCnt(10) was called,
         * getAllGoodsCnt still returns 10.
         */
        private int allGoodsCnt;
        private int rightsGoodsCnt;
        private int learningGoodsId;
        /**
         * Payload-level flag; each KzktGoodsList entry carries its own hasRights, and no code
         * links the two values.
         */
        private boolean hasRights;
        private boolean hasLiked;
        private int vidStageCount;

        /**
         * Single banner entry, null until set; its type repeats the KzktGoodsList fields without
         * hasRights but shares no supertype with it, so moving data between them needs a
         * field-by-field copy.
         */
        private BannerGoods bannerGoods;
        /**
         * Holds boxed Integer values; an element may be null, and unboxing it into an int, as in
         * int id = getFilterCategoryIds().get(0), then throws NullPointerException.
         */
        private List<Integer> filterCategoryIds;
        private int filteredGoodsCnt;
        private Share share;
        /**
         * Top of a two-level category tree, in which each CategoryList owns a list of child
         * entries.
         */
        private List<CategoryList> categoryList;
        /**
         * Stored by reference, so changes made to the same list object through either the caller
         * or the getter show up on both sides.
         */
        private List<KzktGoodsList> kzktGoodsList;
        /**
         * Held as a reference like the other nested parts and null until setBottomInfo is called.
         */
        private BottomInfoDTO bottomInfo;

        public void setDebug(String debug) {
            this.debug = debug;
        }
        public String getDebug() {
            return debug;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
        public int getUserId() {
            return userId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
        public int getProductId() {
            return productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
        public String getProductName() {
            return productName;
        }

        public void setBlueLogoUrl(String blueLogoUrl) {
            this.blueLogoUrl = blueLogoUrl;
        }
        public String getBlueLogoUrl() {
            return blueLogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
        public String getLogoUrl() {
            return logoUrl;
        }

        public void setNoSaleText(String noSaleText) {
            this.noSaleText = noSaleText;
        }
        public String getNoSaleText() {
            return noSaleText;
        }

        public void setNoSale(boolean noSale) {
            this.noSale = noSale;
        }
        public boolean isNoSale() {
            return noSale;
        }

        public void setGiftRouteUrl(String giftRouteUrl) {
            this.giftRouteUrl = giftRouteUrl;
        }
        public String getGiftRouteUrl() {
            return giftRouteUrl;
        }

        public void setValidityInfo(String validityInfo) {
            this.validityInfo = validityInfo;
        }
        public String getValidityInfo() {
            return validityInfo;
        }

        public void setShowInfo(String showInfo) {
            this.showInfo = showInfo;
        }
        public String getShowInfo() {
            return showInfo;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }
        public String getTitle1() {
            return title1;
        }

        public void setAlertLink(String alertLink) {
            this.alertLink = alertLink;
        }
        public String getAlertLink() {
            return alertLink;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }
        public String getAlertText() {
            return alertText;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
        public int getSort() {
            return sort;
        }

        public void setAllGoodsCnt(int allGoodsCnt) {
            this.allGoodsCnt = allGoodsCnt;
        }
        public int getAllGoodsCnt() {
            return allGoodsCnt;
        }

        public void setRightsGoodsCnt(int rightsGoodsCnt) {
            this.rightsGoodsCnt = rightsGoodsCnt;
        }
        public int getRightsGoodsCnt() {
            return rightsGoodsCnt;
        }

        public void setLearningGoodsId(int learningGoodsId) {
            this.learningGoodsId = learningGoodsId;
        }
        public int getLearningGoodsId() {
            return learningGoodsId;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }
        public boolean isHasRights() {
            return hasRights;
        }

        public void setHasLiked(boolean hasLiked) {
            this.hasLiked = hasLiked;
        }
        public boolean isHasLiked() {
            return hasLiked;
        }

        public void setVidStageCount(int vidStageCount) {
            this.vidStageCount = vidStageCount;
        }
        public int getVidStageCount() {
            return vidStageCount;
        }

        public void setBannerGoods(BannerGoods bannerGoods) {
            this.bannerGoods = bannerGoods;
        }
        public BannerGoods getBannerGoods() {
            return bannerGoods;
        }

        /**
         * Assigns the caller's list without copying; null and an empty list are both kept as
         * given, so a reader cannot tell never set from set to null.
         */
        public void setFilterCategoryIds(List<Integer> filterCategoryIds) {
            this.filterCategoryIds = filterCategoryIds;
        }
        public List<Integer> getFilterCategoryIds() {
            return filterCategoryIds;
        }

        public void setFilteredGoodsCnt(int filteredGoodsCnt) {
            this.filteredGoodsCnt = filteredGoodsCnt;
        }
        public int getFilteredGoodsCnt() {
            return filteredGoodsCnt;
        }

        public void setShare(Share share) {
            this.share = share;
        }
        public Share getShare() {
            return share;
        }

        public void setCategoryList(List<CategoryList> categoryList) {
            this.categoryList = categoryList;
        }
        public List<CategoryList> getCategoryList() {
            return categoryList;
        }

        public void setKzktGoodsList(List<KzktGoodsList> kzktGoodsList) {
            this.kzktGoodsList = kzktGoodsList;
        }
        public List<KzktGoodsList> getKzktGoodsList() {
            return kzktGoodsList;
        }

        public void setBottomInfo(BottomInfoDTO bottomInfo) {
            this.bottomInfo = bottomInfo;
        }
        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        /**
         * Banner entry type; every field is independent, so effTime, expTime and showTime are
         * never compared with each other or with the current time here.
         */
        public static class BannerGoods {

            private int goodsId;
            private String goodsName;
            private String bannerUrl;
            private String bannerShowTime;
            private String effTime;
            private String expTime;
            private String showTime;
            private String logoUrl;
            private int authorId;
            private String authorName;
            private boolean hasInfo;
            private String routeUrl;
            /**
             * An int paired with the text in liveStatusName; the two are set separately and
             * nothing checks that they agree.
             */
            private int liveStatus;
            private String liveStatusName;
            private String stageDesc;
            private int productType;
            private int productId;
            /**
             * playCount and playCountDesc are likewise independent: setting playCount to 1500
             * leaves playCountDesc with whatever text it already held.
             */
            private int playCount;
            private String playCountDesc;

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }
            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
            public String getGoodsName() {
                return goodsName;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }
            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerShowTime(String bannerShowTime) {
                this.bannerShowTime = bannerShowTime;
            }
            public String getBannerShowTime() {
                return bannerShowTime;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }
            public String getEffTime() {
                return effTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }
            public String getExpTime() {
                return expTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }
            public String getShowTime() {
                return showTime;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }
            public String getLogoUrl() {
                return logoUrl;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }
            public int getAuthorId() {
                return authorId;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }
            public String getAuthorName() {
                return authorName;
            }

            public void setHasInfo(boolean hasInfo) {
                this.hasInfo = hasInfo;
            }
            public boolean isHasInfo() {
                return hasInfo;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }
            public String getRouteUrl() {
                return routeUrl;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }
            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatusName(String liveStatusName) {
                this.liveStatusName = liveStatusName;
            }
            public String getLiveStatusName() {
                return liveStatusName;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }
            public String getStageDesc() {
                return stageDesc;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }
            public int getProductType() {
                return productType;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }
            public int getProductId() {
                return productId;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }
            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }
            public String getPlayCountDesc() {
                return playCountDesc;
            }

        }

        /**
         * Share details for the payload; every field starts as null or 0 and is optional as far as
         * this code goes.
         */
        public static class Share {


            /**
             * Sits beside the share strings with no link in code, so a Share may hold an error
             * message and filled share fields at the same time.
             */
            private String errMsg;
            /**
             * Separate from the productType fields of BannerGoods and KzktGoodsList; setting one
             * never updates another.
             */
            private int productType;
            private String shareLogoV3;
            private String shareTitleV3;
            private String shareContentV3;
            private String shareLinkV3;
            private String linkUrlPoster;

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }
            public String getErrMsg() {
                return errMsg;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }
            public int getProductType() {
                return productType;
            }

            public void setShareLogoV3(String shareLogoV3) {
                this.shareLogoV3 = shareLogoV3;
            }
            public String getShareLogoV3() {
                return shareLogoV3;
            }

            public void setShareTitleV3(String shareTitleV3) {
                this.shareTitleV3 = shareTitleV3;
            }
            public String getShareTitleV3() {
                return shareTitleV3;
            }

            public void setShareContentV3(String shareContentV3) {
                this.shareContentV3 = shareContentV3;
            }
            public String getShareContentV3() {
                return shareContentV3;
            }

            public void setShareLinkV3(String shareLinkV3) {
                this.shareLinkV3 = shareLinkV3;
            }
            public String getShareLinkV3() {
                return shareLinkV3;
            }

            public void setLinkUrlPoster(String linkUrlPoster) {
                this.linkUrlPoster = linkUrlPoster;
            }
            public String getLinkUrlPoster() {
                return linkUrlPoster;
            }

        }

        /**
         * One parent category holding an id, a name and its children; Data keeps a list of these
         * in categoryList.
         */
        public static class CategoryList {


            private int parentCategoryId;
            private String parentCategoryName;
            /**
             * Null until set; iterating it with an enhanced for loop without a null check throws
             * NullPointerException.
             */
            private List<SonCategoryList> sonCategoryList;

            public void setParentCategoryId(int parentCategoryId) {
                this.parentCategoryId = parentCategoryId;
            }
            public int getParentCategoryId() {
                return parentCategoryId;
            }

            public void setParentCategoryName(String parentCategoryName) {
                this.parentCategoryName = parentCategoryName;
            }
            public String getParentCategoryName() {
                return parentCategoryName;
            }

            public void setSonCategoryList(List<SonCategoryList> sonCategoryList) {
                this.sonCategoryList = sonCategoryList;
            }
            public List<SonCategoryList> getSonCategoryList() {
                return sonCategoryList;
            }

            /**
             * Child entry of a parent category, nested statically inside CategoryList, so outside
             * code refers to it as Data.CategoryList.SonCategoryList.
             */
            public static class SonCategoryList {

                private int categoryId;
                private String categoryName;
                /**
                 * Per-child flag, false by default; no code limits how many children, within one
                 * parent or across parents, may be true at once, and nothing ties it to
                 * filterCategoryIds.
                 */
                private boolean chosed;

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }
                public int getCategoryId() {
                    return categoryId;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }
                public String getCategoryName() {
                    return categoryName;
                }

                public void setChosed(boolean chosed) {
                    this.chosed = chosed;
                }
                public boolean isChosed() {
                    return chosed;
                }

            }
        }

        /**
         * Type of each entry in kzktGoodsList; it carries the BannerGoods fields plus its own
         * hasRights.
         */
        public static class KzktGoodsList {

            private int goodsId;
            private String goodsName;
            private String bannerUrl;
            private String bannerShowTime;
            private String effTime;
            private String expTime;
            private String showTime;
            private String logoUrl;
            private int authorId;
            private String authorName;
            private boolean hasInfo;
            private String routeUrl;
            private int liveStatus;
            private String liveStatusName;
            private String stageDesc;
            private int productType;
            private int productId;
            private int playCount;
            private String playCountDesc;
            /**
             * Entry-level flag, false unless set; independent of the Data-level hasRights.
             */
            private boolean hasRights;

            /**
             * Public no-argument constructor that sets nothing, so every field starts at its Java
             * default; being the only constructor, entries are always created empty and then
             * filled through setters.
             */
            public KzktGoodsList(){
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }
            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
            public String getGoodsName() {
                return goodsName;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }
            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerShowTime(String bannerShowTime) {
                this.bannerShowTime = bannerShowTime;
            }
            public String getBannerShowTime() {
                return bannerShowTime;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }
            public String getEffTime() {
                return effTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }
            public String getExpTime() {
                return expTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }
            public String getShowTime() {
                return showTime;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }
            public String getLogoUrl() {
                return logoUrl;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }
            public int getAuthorId() {
                return authorId;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }
            public String getAuthorName() {
                return authorName;
            }

            public void setHasInfo(boolean hasInfo) {
                this.hasInfo = hasInfo;
            }
            public boolean isHasInfo() {
                return hasInfo;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }
            public String getRouteUrl() {
                return routeUrl;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }
            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatusName(String liveStatusName) {
                this.liveStatusName = liveStatusName;
            }
            public String getLiveStatusName() {
                return liveStatusName;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }
            public String getStageDesc() {
                return stageDesc;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }
            public int getProductType() {
                return productType;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }
            public int getProductId() {
                return productId;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }
            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }
            public String getPlayCountDesc() {
                return playCountDesc;
            }

            /**
             * The getter uses the is prefix, so under bean naming the property is hasRights rather
             * than isHasRights, matching the Data-level pair.
             */
            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }
            public boolean isHasRights() {
                return hasRights;
            }

        }
    }
}

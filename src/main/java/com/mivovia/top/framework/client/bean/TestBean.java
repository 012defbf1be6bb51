/*
 * Parses one JSON response into a tree of mutable beans bound by Gson. TestBean holds the
 * top-level code, msg, success and timeStamp plus one Data object. Data holds nested Share,
 * RecordInfo and Version objects and lists of GuessList and ChapterList, and each ChapterList
 * holds ItemList entries. Each class has a static objectFromData that hands a string to a fresh
 * default Gson, which fills fields by reflection using the field names as JSON keys, so the
 * getters and setters play no part in parsing. Every field is a wrapper or reference type, so any
 * key absent from the JSON stays null, and the beans share no state.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Root of the tree: calling objectFromData on this class parses the whole document, every nested
 * object and list included, in one pass.
 */
public class TestBean {

    /**
     * Integer rather than int, so an absent key or a JSON null leaves null here instead of 0; a
     * JSON value that is not a whole number in int range, such as 2.5 or true, makes Gson throw
     * JsonSyntaxException rather than set this field.
     */
    private Integer code;
    private String msg;
    /**
     * Bound to the JSON key "data" by field name; its shape must match the Data class below, and a
     * JSON array or string under that key makes parsing throw.
     */
    private Data data;
    /**
     * Wrapper Boolean, so three states are possible: true, false, or null when the key is absent
     * or null in the JSON.
     */
    private Boolean success;
    /**
     * Long rather than Integer, so values above Integer.MAX_VALUE (2147483647) still fit; for
     * example a 13-digit number such as 1000000000000 would overflow an Integer field and make
     * parsing throw, but binds here.
     */
    private Long timeStamp;

    /**
     * Creates a new default Gson on each call and binds str to TestBean. JSON keys with no
     * matching field are ignored, absent keys leave fields null, and a null str returns null.
     * Malformed JSON, or a value whose type does not fit its field, throws JsonSyntaxException.
     */
    public static TestBean objectFromData(String str) {

        // No Gson instance is cached, so each call pays for building one; the default
        // configuration uses field names unchanged as JSON keys, which is why the field names here
        // must match the response keys exactly.
        return new Gson().fromJson(str, TestBean.class);
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored Data object itself, so changes made through its setters are seen by
     * anyone else holding this TestBean.
     */
    public Data getData() {
        return data;
    }

    /**
     * Returns the wrapper as stored, so it can be null; using it directly in a condition such as
     * if (bean.isSuccess()) unboxes and throws NullPointerException when the key was absent, while
     * Boolean.TRUE.equals(bean.isSuccess()) treats null as false.
     */
    public Boolean isSuccess() {
        return success;
    }

    /**
     * Can return null; assigning the result to a primitive long unboxes it and throws
     * NullPointerException when the JSON had no timeStamp.
     */
    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Payload object under the "data" key. Every list field here is null, not empty, when its key
     * is absent, so callers must null-check before iterating; nothing in the class fills in
     * defaults.
     */
    public static class Data {

        private Integer productId;
        private Integer currentPlayItemIndex;
        private Integer reviewFree;
        private Integer reviewsCount;
        private String suitablePeople;
        private String productName;
        private Integer sortCode;
        private Integer categoryId;
        /**
         * Filled from a JSON object under the key "share"; stays null if that key is absent or
         * null.
         */
        private Share share;
        /**
         * Kept as raw text: no parsing into a time type happens anywhere in these beans, so any
         * comparison or arithmetic needs the caller to convert it first. updateTime below is
         * handled the same way.
         */
        private String expireDate;
        private Integer packageProductId;
        private String packageProductIntro;
        private String packageProductMark;
        /**
         * Gson binds by field name, so the JSON key expected is literally "isPackageGoods"; the
         * accessors isIsPackageGoods and setIsPackageGoods are named after the field, and renaming
         * the field changes the key Gson looks for.
         */
        private Boolean isPackageGoods;
        private String avatar;
        private Integer stageId;
        private String mindLogoUrl;
        private String systemReviews;
        private String productIntro;
        private Boolean liked;
        private Integer unitAmount;
        private String gather;
        private String updateTime;
        private String playCountDesc;
        private String author;
        private Integer playCount;
        private String goodsName;
        private Integer goodsId;
        private Integer productType;
        /**
         * Nested object under the key "recordInfo"; null when the key is absent.
         */
        private RecordInfo recordInfo;
        private String authorIntro;
        private Boolean hasRights;
        private Integer categorySortCode;
        private String goodsIntro;
        private String mindLogoUrlPoster;
        /**
         * Gson reads the declared generic type of this field, so each JSON element becomes a
         * GuessList; an element that is not a JSON object makes parsing throw.
         */
        private List<GuessList> guessList;
        /**
         * Each element becomes a ChapterList, and each of those parses its own itemList, so one
         * call to TestBean.objectFromData builds three levels of lists at once.
         */
        private List<ChapterList> chapterList;
        /**
         * The element type is unbound, so Gson builds generic values: JSON objects become maps,
         * numbers become Double, and strings, booleans and nested arrays keep their JSON form. For
         * example, [1, {"a": 2}] arrives as a list holding 1.0 and a map whose value is 2.0.
         * multiplePriceList and priceList below work the same way.
         */
        private List<?> alertList;
        private List<?> multiplePriceList;
        private List<?> priceList;
        private String goodsLogoUrl;
        /**
         * Nested Version object under the key "version"; its own string field is also named
         * version, so the text sits at data.version.version in the JSON.
         */
        private Version version;
        private String specialLogoH5Url;
        private String specialBigPic;
        private Integer userId;

        /**
         * Expects a string whose root is the data object itself, not the full response. Passing
         * the whole envelope produces a Data whose fields are all null, because keys such as code,
         * msg and data match no field here and are ignored.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getSpecialLogoH5Url() {
            return specialLogoH5Url;
        }

        public void setSpecialLogoH5Url(String specialLogoH5Url) {
            this.specialLogoH5Url = specialLogoH5Url;
        }

        public String getSpecialBigPic() {
            return specialBigPic;
        }

        public void setSpecialBigPic(String specialBigPic) {
            this.specialBigPic = specialBigPic;
        }


        public Version getVersion() {
            return version;
        }

        public void setVersion(Version version) {
            this.version = version;
        }

        public String getGoodsLogoUrl() {
            return goodsLogoUrl;
        }

        public void setGoodsLogoUrl(String goodsLogoUrl) {
            this.goodsLogoUrl = goodsLogoUrl;
        }

        public Integer getProductId() {
            return productId;
        }

        public Integer getCurrentPlayItemIndex() {
            return currentPlayItemIndex;
        }

        public Integer getReviewFree() {
            return reviewFree;
        }

        public Integer getReviewsCount() {
            return reviewsCount;
        }

        public String getSuitablePeople() {
            return suitablePeople;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getSortCode() {
            return sortCode;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public Share getShare() {
            return share;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public Integer getPackageProductId() {
            return packageProductId;
        }

        public String getPackageProductIntro() {
            return packageProductIntro;
        }

        public String getPackageProductMark() {
            return packageProductMark;
        }

        /**
         * Same null rule as isSuccess: returns null when the key was absent, so direct unboxing in
         * a condition can throw NullPointerException.
         */
        public Boolean isIsPackageGoods() {
            return isPackageGoods;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getStageId() {
            return stageId;
        }

        public String getMindLogoUrl() {
            return mindLogoUrl;
        }

        public String getSystemReviews() {
            return systemReviews;
        }

        public String getProductIntro() {
            return productIntro;
        }

        /**
         * Returns null when the key was absent; unboxing it directly can throw
         * NullPointerException. isHasRights below follows the same rule.
         */
        public Boolean isLiked() {
            return liked;
        }

        public Integer getUnitAmount() {
            return unitAmount;
        }

        public String getGather() {
            return gather;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getPlayCountDesc() {
            return playCountDesc;
        }

        public String getAuthor() {
            return author;
        }

        public Integer getPlayCount() {
            return playCount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public Integer getProductType() {
            return productType;
        }

        public RecordInfo getRecordInfo() {
            return recordInfo;
        }

        public String getAuthorIntro() {
            return authorIntro;
        }

        public Boolean isHasRights() {
            return hasRights;
        }

        public Integer getCategorySortCode() {
            return categorySortCode;
        }

        public String getGoodsIntro() {
            return goodsIntro;
        }

        public String getMindLogoUrlPoster() {
            return mindLogoUrlPoster;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this Data; the result is null when the key was absent.
         */
        public List<GuessList> getGuessList() {
            return guessList;
        }

        public List<ChapterList> getChapterList() {
            return chapterList;
        }

        /**
         * Elements are the generic values Gson builds for an unbound type, such as maps and
         * Doubles; casting an element to one of the bean classes here throws ClassCastException.
         */
        public List<?> getAlertList() {
            return alertList;
        }

        public List<?> getMultiplePriceList() {
            return multiplePriceList;
        }

        public List<?> getPriceList() {
            return priceList;
        }

        /**
         * Like every setter in these classes, this assigns directly without validation, so null
         * and any value are accepted as given.
         */
        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setCurrentPlayItemIndex(Integer currentPlayItemIndex) {
            this.currentPlayItemIndex = currentPlayItemIndex;
        }

        public void setReviewFree(Integer reviewFree) {
            this.reviewFree = reviewFree;
        }

        public void setReviewsCount(Integer reviewsCount) {
            this.reviewsCount = reviewsCount;
        }

        public void setSuitablePeople(String suitablePeople) {
            this.suitablePeople = suitablePeople;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSortCode(Integer sortCode) {
            this.sortCode = sortCode;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setPackageProductId(Integer packageProductId) {
            this.packageProductId = packageProductId;
        }

        public void setPackageProductIntro(String packageProductIntro) {
            this.packageProductIntro = packageProductIntro;
        }

        public void setPackageProductMark(String packageProductMark) {
            this.packageProductMark = packageProductMark;
        }

        public void setIsPackageGoods(Boolean isPackageGoods) {
            this.isPackageGoods = isPackageGoods;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setStageId(Integer stageId) {
            this.stageId = stageId;
        }

        public void setMindLogoUrl(String mindLogoUrl) {
            this.mindLogoUrl = mindLogoUrl;
        }

        public void setSystemReviews(String systemReviews) {
            this.systemReviews = systemReviews;
        }

        public void setProductIntro(String productIntro) {
            this.productIntro = productIntro;
        }

        public void setLiked(Boolean liked) {
            this.liked = liked;
        }

        public void setUnitAmount(Integer unitAmount) {
            this.unitAmount = unitAmount;
        }

        public void setGather(String gather) {
            this.gather = gather;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setPlayCountDesc(String playCountDesc) {
            this.playCountDesc = playCountDesc;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setPlayCount(Integer playCount) {
            this.playCount = playCount;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public void setProductType(Integer productType) {
            this.productType = productType;
        }

        public void setRecordInfo(RecordInfo recordInfo) {
            this.recordInfo = recordInfo;
        }

        public void setAuthorIntro(String authorIntro) {
            this.authorIntro = authorIntro;
        }

        public void setHasRights(Boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setCategorySortCode(Integer categorySortCode) {
            this.categorySortCode = categorySortCode;
        }

        public void setGoodsIntro(String goodsIntro) {
            this.goodsIntro = goodsIntro;
        }

        public void setMindLogoUrlPoster(String mindLogoUrlPoster) {
            this.mindLogoUrlPoster = mindLogoUrlPoster;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getGuessList. The other list setters behave the same way.
         */
        public void setGuessList(List<GuessList> guessList) {
            this.guessList = guessList;
        }

        public void setChapterList(List<ChapterList> chapterList) {
            this.chapterList = chapterList;
        }

        public void setAlertList(List<?> alertList) {
            this.alertList = alertList;
        }

        public void setMultiplePriceList(List<?> multiplePriceList) {
            this.multiplePriceList = multiplePriceList;
        }

        public void setPriceList(List<?> priceList) {
            this.priceList = priceList;
        }

        /**
         * Holds the fields of the JSON "share" object. Its productType is a separate field from
         * Data's productType; Gson fills each from the "productType" key at its own nesting level,
         * so the two may differ.
         */
        public static class Share {

            private String shareContentV3;
            private String linkUrlPoster;
            private String shareLogoV3;
            private String shareTitleV3;
            private String shareLinkV3;
            private String errMsg;
            private Integer productType;

            /**
             * Parses a string whose root is the share object alone; parsing the full response here
             * leaves every field null.
             */
            public static Share objectFromData(String str) {

                return new Gson().fromJson(str, Share.class);
            }

            public String getShareContentV3() {
                return shareContentV3;
            }

            public String getLinkUrlPoster() {
                return linkUrlPoster;
            }

            public String getShareLogoV3() {
                return shareLogoV3;
            }

            public String getShareTitleV3() {
                return shareTitleV3;
            }

            public String getShareLinkV3() {
                return shareLinkV3;
            }

            public String getErrMsg() {
                return errMsg;
            }

            public Integer getProductType() {
                return productType;
            }

            public void setShareContentV3(String shareContentV3) {
                this.shareContentV3 = shareContentV3;
            }

            public void setLinkUrlPoster(String linkUrlPoster) {
                this.linkUrlPoster = linkUrlPoster;
            }

            public void setShareLogoV3(String shareLogoV3) {
                this.shareLogoV3 = shareLogoV3;
            }

            public void setShareTitleV3(String shareTitleV3) {
                this.shareTitleV3 = shareTitleV3;
            }

            public void setShareLinkV3(String shareLinkV3) {
                this.shareLinkV3 = shareLinkV3;
            }

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }

            public void setProductType(Integer productType) {
                this.productType = productType;
            }
        }

        /**
         * Two-field holder for the "recordInfo" object; no logic links it to the other nested
         * classes.
         */
        public static class RecordInfo {

            private String mark;
            /**
             * Integer, not Boolean, so a JSON true or false under this key makes Gson throw rather
             * than map it to a number.
             */
            private Integer prevent;

            /**
             * Parses a string whose root is the recordInfo object only.
             */
            public static RecordInfo objectFromData(String str) {

                return new Gson().fromJson(str, RecordInfo.class);
            }

            public String getMark() {
                return mark;
            }

            public Integer getPrevent() {
                return prevent;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPrevent(Integer prevent) {
                this.prevent = prevent;
            }
        }

        /**
         * Type of each element of guessList. Many of its keys (goodsId, productId, productName,
         * author and others) have the same names as keys on Data, but they are separate fields
         * filled from each element's own JSON, and nothing copies values between them.
         */
        public static class GuessList {

            private Integer goodsId;
            private Integer productId;
            private String productName;
            private String productIntro;
            private String stageDesc;
            private String expTime;
            private String packageProductName;
            private String logoUrl;
            /**
             * Integer, so only whole JSON numbers parse; a value such as 9.9 makes Gson throw
             * JsonSyntaxException and the whole parse fails, not just this field.
             */
            private Integer price;
            private Integer productType;
            private String stageCountDesc;
            private Integer sortCode;
            private String stageName;
            private Integer packageProductId;
            /**
             * JSON key is "isPackage", taken from the field name; the accessors isIsPackage and
             * setIsPackage follow from it.
             */
            private Boolean isPackage;
            private Integer status;
            private String statusName;
            private String effTime;
            private Integer tagId;
            private String goodsName;
            private String avatar;
            private String mark;
            private Integer allStageCount;
            private String author;
            private Integer playCount;
            private String liveLink;
            private Integer classId;
            private Integer liveStatus;
            private Integer currentStageCount;
            private String className;
            private String liveCurrentTypeName;
            private Integer liveSort;
            private String footerUrl;
            private Integer liveCurrentType;

            /**
             * Parses one JSON object; passing a JSON array string, such as the raw guessList
             * value, throws because Gson expects the root to be an object shaped like this class.
             */
            public static GuessList objectFromData(String str) {

                return new Gson().fromJson(str, GuessList.class);
            }

            public Integer getGoodsId() {
                return goodsId;
            }

            public Integer getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductIntro() {
                return productIntro;
            }

            public String getStageDesc() {
                return stageDesc;
            }

            public String getExpTime() {
                return expTime;
            }

            public String getPackageProductName() {
                return packageProductName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public Integer getPrice() {
                return price;
            }

            public Integer getProductType() {
                return productType;
            }

            public String getStageCountDesc() {
                return stageCountDesc;
            }

            public Integer getSortCode() {
                return sortCode;
            }

            public String getStageName() {
                return stageName;
            }

            public Integer getPackageProductId() {
                return packageProductId;
            }

            public Boolean isIsPackage() {
                return isPackage;
            }

            public Integer getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getEffTime() {
                return effTime;
            }

            public Integer getTagId() {
                return tagId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMark() {
                return mark;
            }

            public Integer getAllStageCount() {
                return allStageCount;
            }

            public String getAuthor() {
                return author;
            }

            public Integer getPlayCount() {
                return playCount;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public Integer getClassId() {
                return classId;
            }

            public Integer getLiveStatus() {
                return liveStatus;
            }

            public Integer getCurrentStageCount() {
                return currentStageCount;
            }

            public String getClassName() {
                return className;
            }

            public String getLiveCurrentTypeName() {
                return liveCurrentTypeName;
            }

            public Integer getLiveSort() {
                return liveSort;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public Integer getLiveCurrentType() {
                return liveCurrentType;
            }

            public void setGoodsId(Integer goodsId) {
                this.goodsId = goodsId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductIntro(String productIntro) {
                this.productIntro = productIntro;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setPackageProductName(String packageProductName) {
                this.packageProductName = packageProductName;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }

            public void setProductType(Integer productType) {
                this.productType = productType;
            }

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }

            public void setSortCode(Integer sortCode) {
                this.sortCode = sortCode;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setPackageProductId(Integer packageProductId) {
                this.packageProductId = packageProductId;
            }

            public void setIsPackage(Boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setTagId(Integer tagId) {
                this.tagId = tagId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setAllStageCount(Integer allStageCount) {
                this.allStageCount = allStageCount;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setPlayCount(Integer playCount) {
                this.playCount = playCount;
            }

            public void setLiveLink(String liveLink) {
                this.liveLink = liveLink;
            }

            public void setClassId(Integer classId) {
                this.classId = classId;
            }

            public void setLiveStatus(Integer liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setCurrentStageCount(Integer currentStageCount) {
                this.currentStageCount = currentStageCount;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setLiveCurrentTypeName(String liveCurrentTypeName) {
                this.liveCurrentTypeName = liveCurrentTypeName;
            }

            public void setLiveSort(Integer liveSort) {
                this.liveSort = liveSort;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setLiveCurrentType(Integer liveCurrentType) {
                this.liveCurrentType = liveCurrentType;
            }
        }

        /**
         * Type of each element of chapterList. itemCount and itemList come from separate JSON
         * keys, and nothing here derives one from the other or keeps them equal; for example,
         * {"itemCount":3,"itemList":[]} yields itemCount 3 with a list of size 0.
         */
        public static class ChapterList {

            private Integer chapterId;
            private String chapterDesc;
            private String chapterName;
            private String chapterIntro;
            private Integer sortCode;
            private Integer goodsId;
            private Integer itemCount;
            /**
             * Each element becomes an ItemList; the field is null, not empty, when the key is
             * absent.
             */
            private List<ItemList> itemList;

            /**
             * Parses a string whose root is a single chapter object; an array of chapters here
             * throws.
             */
            public static ChapterList objectFromData(String str) {

                return new Gson().fromJson(str, ChapterList.class);
            }

            public Integer getChapterId() {
                return chapterId;
            }

            public String getChapterDesc() {
                return chapterDesc;
            }

            public String getChapterName() {
                return chapterName;
            }

            public String getChapterIntro() {
                return chapterIntro;
            }

            public Integer getSortCode() {
                return sortCode;
            }

            public Integer getGoodsId() {
                return goodsId;
            }

            public Integer getItemCount() {
                return itemCount;
            }

            /**
             * Returns the live list, so changes to the result change this chapter; it can be null.
             */
            public List<ItemList> getItemList() {
                return itemList;
            }

            public void setChapterId(Integer chapterId) {
                this.chapterId = chapterId;
            }

            public void setChapterDesc(String chapterDesc) {
                this.chapterDesc = chapterDesc;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public void setChapterIntro(String chapterIntro) {
                this.chapterIntro = chapterIntro;
            }

            public void setSortCode(Integer sortCode) {
                this.sortCode = sortCode;
            }

            public void setGoodsId(Integer goodsId) {
                this.goodsId = goodsId;
            }

            public void setItemCount(Integer itemCount) {
                this.itemCount = itemCount;
            }

            public void setItemList(List<ItemList> itemList) {
                this.itemList = itemList;
            }

            /**
             * Despite its plural name, each instance is one element of a chapter's itemList. Its
             * chapterId and goodsId come from the item's own JSON and are never set from the
             * enclosing ChapterList or Data, so a mismatch between them goes unnoticed.
             */
            public static class ItemList {

                private Integer itemId;
                private Integer chapterId;
                private String itemName;
                private String itemDesc;
                private Integer videoFree;
                private Integer breakPoint;
                private String videoUrl;
                /**
                 * Integer, so sizes above 2147483647 cannot be held; a larger value in the JSON
                 * makes parsing throw. The same limit applies to videoFileSize.
                 */
                private Integer audioFileSize;
                private String videoUrlTrail;
                private String itemIntro;
                private Integer audioFree;
                private Integer runningTime;
                private String audioUrl;
                private Integer videoFileSize;
                private Integer videoDownload;
                private String textContent;
                private String updateTime;
                private Integer playStatus;
                private Boolean hasRights;
                private Integer goodsId;
                private Integer audioDownload;
                private String pdfUrl;
                private String audioUrlTrail;
                private Integer sortCode;
                private Integer pdfFree;

                /**
                 * Parses a string whose root is a single item object.
                 */
                public static ItemList objectFromData(String str) {

                    return new Gson().fromJson(str, ItemList.class);
                }

                public Integer getItemId() {
                    return itemId;
                }

                public Integer getChapterId() {
                    return chapterId;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getItemDesc() {
                    return itemDesc;
                }

                public Integer getVideoFree() {
                    return videoFree;
                }

                public Integer getBreakPoint() {
                    return breakPoint;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public Integer getAudioFileSize() {
                    return audioFileSize;
                }

                public String getVideoUrlTrail() {
                    return videoUrlTrail;
                }

                public String getItemIntro() {
                    return itemIntro;
                }

                public Integer getAudioFree() {
                    return audioFree;
                }

                public Integer getRunningTime() {
                    return runningTime;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }

                public Integer getVideoFileSize() {
                    return videoFileSize;
                }

                public Integer getVideoDownload() {
                    return videoDownload;
                }

                public String getTextContent() {
                    return textContent;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public Integer getPlayStatus() {
                    return playStatus;
                }

                /**
                 * Returns null when the key was absent; unboxing it directly in a condition can
                 * throw NullPointerException.
                 */
                public Boolean isHasRights() {
                    return hasRights;
                }

                public Integer getGoodsId() {
                    return goodsId;
                }

                public Integer getAudioDownload() {
                    return audioDownload;
                }

                public String getPdfUrl() {
                    return pdfUrl;
                }

                public String getAudioUrlTrail() {
                    return audioUrlTrail;
                }

                public Integer getSortCode() {
                    return sortCode;
                }

                public Integer getPdfFree() {
                    return pdfFree;
                }

                public void setItemId(Integer itemId) {
                    this.itemId = itemId;
                }

                public void setChapterId(Integer chapterId) {
                    this.chapterId = chapterId;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public void setItemDesc(String itemDesc) {
                    this.itemDesc = itemDesc;
                }

                public void setVideoFree(Integer videoFree) {
                    this.videoFree = videoFree;
                }

                public void setBreakPoint(Integer breakPoint) {
                    this.breakPoint = breakPoint;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public void setAudioFileSize(Integer audioFileSize) {
                    this.audioFileSize = audioFileSize;
                }

                public void setVideoUrlTrail(String videoUrlTrail) {
                    this.videoUrlTrail = videoUrlTrail;
                }

                public void setItemIntro(String itemIntro) {
                    this.itemIntro = itemIntro;
                }

                public void setAudioFree(Integer audioFree) {
                    this.audioFree = audioFree;
                }

                public void setRunningTime(Integer runningTime) {
                    this.runningTime = runningTime;
                }

                public void setAudioUrl(String audioUrl) {
                    this.audioUrl = audioUrl;
                }

                public void setVideoFileSize(Integer videoFileSize) {
                    this.videoFileSize = videoFileSize;
                }

                public void setVideoDownload(Integer videoDownload) {
                    this.videoDownload = videoDownload;
                }

                public void setTextContent(String textContent) {
                    this.textContent = textContent;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setPlayStatus(Integer playStatus) {
                    this.playStatus = playStatus;
                }

                public void setHasRights(Boolean hasRights) {
                    this.hasRights = hasRights;
                }

                public void setGoodsId(Integer goodsId) {
                    this.goodsId = goodsId;
                }

                public void setAudioDownload(Integer audioDownload) {
                    this.audioDownload = audioDownload;
                }

                public void setPdfUrl(String pdfUrl) {
                    this.pdfUrl = pdfUrl;
                }

                public void setAudioUrlTrail(String audioUrlTrail) {
                    this.audioUrlTrail = audioUrlTrail;
                }

                public void setSortCode(Integer sortCode) {
                    this.sortCode = sortCode;
                }

                public void setPdfFree(Integer pdfFree) {
                    this.pdfFree = pdfFree;
                }
            }
        }

        /**
         * Holds the fields of the nested "version" object. hasUpdate and optional are Integers,
         * not Booleans, so a JSON true or false under those keys makes parsing throw; callers
         * compare the numbers themselves.
         */
        public static class Version {

            private Integer hasUpdate;
            /**
             * Bound to the key "version" inside this object, one level below Data's field of the
             * same name; for example, {"version":{"version":"..."}} under data fills this field
             * with the inner string.
             */
            private String version;
            private String downloadUrl;
            private Integer optional;
            private String versionDesc;

            /**
             * Parses a string whose root is the version object alone; passing the enclosing data
             * object leaves every field null, because its keys do not match these fields.
             */
            public static Version objectFromData(String str) {

                return new Gson().fromJson(str, Version.class);
            }

            public Integer getHasUpdate() {
                return hasUpdate;
            }

            public String getVersion() {
                return version;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public Integer getOptional() {
                return optional;
            }

            public String getVersionDesc() {
                return versionDesc;
            }

            public void setHasUpdate(Integer hasUpdate) {
                this.hasUpdate = hasUpdate;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setOptional(Integer optional) {
                this.optional = optional;
            }

            public void setVersionDesc(String versionDesc) {
                this.versionDesc = versionDesc;
            }
        }
    }
}

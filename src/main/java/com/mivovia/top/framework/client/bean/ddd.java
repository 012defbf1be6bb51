/*
 * Holds a plain mutable record: four status values (an int code, a String msg, a boolean success
 * and a long timeStamp) and one Data object, which in turn owns a BottomInfo, a Process and four
 * typed lists of CategoryList, PriceList, ReviewList and TabList entries. Each class exposes its
 * fields only through matching get/is and set methods that do no checks. An instance is therefore
 * built by the implicit no-argument constructor and then filled one setter at a time. Nothing
 * links one field to another, and no method copies, sorts or validates what it stores or returns.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Declares no constructor, so the compiler supplies a public no-argument one. A fresh instance has
 * code 0, success false, timeStamp 0, and null for data and msg until the setters run. It
 * overrides neither equals nor hashCode, so two instances with identical field values still
 * compare unequal.
 */
public class ddd {

    /**
     * Stored independently of success: setting code leaves success untouched, so the two can
     * disagree, for example code 500 with success true, and no method here reconciles them.
     */
    private int code;
    /**
     * The single nested payload. It stays null until setData is called, so a chain such as
     * getData().getBottomInfo().getText() throws NullPointerException on a fresh instance.
     */
    private Data data;
    private String msg;
    private boolean success;
    /**
     * Held as a long, so it can exceed the int limit of 2147483647; a value such as 3000000000
     * fits here but is larger than any int can hold.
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

    /**
     * Named isSuccess rather than getSuccess. Under JavaBeans naming it still pairs with
     * setSuccess to form the property success, so renaming either method changes or breaks that
     * property.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Like every setter in this file, it stores the argument exactly as given, with no range, null
     * or format check.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's Data reference rather than a copy, so later changes made through that
     * same reference are also visible through getData.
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
     * A static nested class, so it can be created with new ddd.Data() without an enclosing ddd
     * instance. Its own nested classes are static for the same reason and can be built on their
     * own.
     */
    public static class Data {

        private String authorAvatar;
        private String authorName;
        private BottomInfo bottomInfo;
        /**
         * Counts and ids in Data are plain ints, so each reads 0 when never set, and a stored 0
         * cannot be told apart from a missing value.
         */
        private int courseCount;
        private int currentCategoryId;
        /**
         * Kept as text rather than as a number or date type. No parsing or format check happens
         * here, and the same is true of updateTime.
         */
        private String expTime;
        private String logMsg;
        private String logoUrl;
        /**
         * Independent of noSaleText: the flag and its text are set separately, so one may be
         * filled while the other stays false or null.
         */
        private boolean noSale;
        private String noSaleText;
        private int playCount;
        /**
         * Inside Data the simple name Process resolves to the nested Data.Process class, not
         * java.lang.Process, because a member class shadows the implicitly imported type. Outside
         * this class it must be written as ddd.Data.Process unless it is imported.
         */
        private Process process;
        private int productId;
        private String productName;
        private int productType;
        private String shoppingNotice;
        private boolean showBottomShare;
        private String showInfo;
        private boolean showMore;
        private String showMoreText;
        private int subjectId;
        private String updateTime;
        private int userId;
        /**
         * Because the boolean is named hasRights, its accessor becomes isHasRights. The default of
         * false means an unset value reads the same as an explicit false.
         */
        private boolean hasRights;
        private boolean liked;
        /**
         * Declared with an unbounded wildcard, so readers get elements only as Object and can add
         * nothing but null through this reference. The same holds for goodsList.
         */
        private List<?> filterList;
        private List<?> goodsList;
        /**
         * Typed lists such as this one start as null, not as empty lists, so callers must check
         * for null before iterating.
         */
        private List<CategoryList> categoryList;
        private List<PriceList> priceList;
        private List<ReviewList> reviewList;
        private List<TabList> tabList;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getAuthorName() {
            return authorName;
        }

        public BottomInfo getBottomInfo() {
            return bottomInfo;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getCurrentCategoryId() {
            return currentCategoryId;
        }

        public String getExpTime() {
            return expTime;
        }

        public String getLogMsg() {
            return logMsg;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public boolean isNoSale() {
            return noSale;
        }

        public String getNoSaleText() {
            return noSaleText;
        }

        public int getPlayCount() {
            return playCount;
        }

        /**
         * Returns a Data.Process, which declares no fields, so the only thing a caller can learn
         * from it is whether the reference is null.
         */
        public Process getProcess() {
            return process;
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

        public String getShoppingNotice(){
            return shoppingNotice;
        }

        public boolean isShowBottomShare() {
            return showBottomShare;
        }

        public String getShowInfo() {
            return showInfo;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public String getShowMoreText() {
            return showMoreText;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isLiked() {
            return liked;
        }

        /**
         * Returns the stored list itself, not a copy. Changes the caller makes to it, where the
         * list allows them, therefore alter this Data too. Every list getter in Data behaves this
         * way.
         */
        public List<?> getFilterList() {
            return filterList;
        }

        public List<?> getGoodsList() {
            return goodsList;
        }

        public List<CategoryList> getCategoryList() {
            return categoryList;
        }

        public List<PriceList> getPriceList() {
            return priceList;
        }

        public List<ReviewList> getReviewList() {
            return reviewList;
        }

        public List<TabList> getTabList() {
            return tabList;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setBottomInfo(BottomInfo bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setCurrentCategoryId(int currentCategoryId) {
            this.currentCategoryId = currentCategoryId;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setNoSale(boolean noSale) {
            this.noSale = noSale;
        }

        public void setNoSaleText(String noSaleText) {
            this.noSaleText = noSaleText;
        }

        /**
         * Takes an int, so a long count must be cast before it is passed. A cast such as (int)
         * 2147483648L silently wraps to -2147483648 with no error.
         */
        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setProcess(Process process) {
            this.process = process;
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

        public void setShoppingNotice(String shoppingNotice) {
            this.shoppingNotice = shoppingNotice;
        }

        public void setShowBottomShare(boolean showBottomShare) {
            this.showBottomShare = showBottomShare;
        }

        public void setShowInfo(String showInfo) {
            this.showInfo = showInfo;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        public void setShowMoreText(String showMoreText) {
            this.showMoreText = showMoreText;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a List<Integer>,
         * because the parameter is List<?>.
         */
        public void setFilterList(List<?> filterList) {
            this.filterList = filterList;
        }

        public void setGoodsList(List<?> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Stores the given reference unchanged. Passing null returns the field to its initial null
         * state.
         */
        public void setCategoryList(List<CategoryList> categoryList) {
            this.categoryList = categoryList;
        }

        public void setPriceList(List<PriceList> priceList) {
            this.priceList = priceList;
        }

        public void setReviewList(List<ReviewList> reviewList) {
            this.reviewList = reviewList;
        }

        public void setTabList(List<TabList> tabList) {
            this.tabList = tabList;
        }

        /**
         * Groups two sets of button strings, prefixed btn1 and btn2, with one set of text strings
         * and an int type. Nothing here requires either button to be filled or chooses between
         * them based on type.
         */
        public static class BottomInfo {

            /**
             * The four btn1 fields and the four btn2 fields are parallel sets with the same roles.
             * Each is set on its own, so a button may have text but no route or color.
             */
            private String btn1BgColor;
            private String btn1Color;
            private String btn1RouteUrl;
            private String btn1Text;
            private String btn2BgColor;
            private String btn2Color;
            private String btn2RouteUrl;
            private String btn2Text;
            private String debugMsg;
            private String text;
            private String textColor;
            private String textIcon;
            private String textRouteUrl;
            /**
             * Reads 0 when never set. No method here interprets its value or checks it against the
             * button fields.
             */
            private int type;

            public String getBtn1BgColor() {
                return btn1BgColor;
            }

            public String getBtn1Color() {
                return btn1Color;
            }

            public String getBtn1RouteUrl() {
                return btn1RouteUrl;
            }

            public String getBtn1Text() {
                return btn1Text;
            }

            public String getBtn2BgColor() {
                return btn2BgColor;
            }

            public String getBtn2Color() {
                return btn2Color;
            }

            public String getBtn2RouteUrl() {
                return btn2RouteUrl;
            }

            public String getBtn2Text() {
                return btn2Text;
            }

            public String getDebugMsg() {
                return debugMsg;
            }

            public String getText() {
                return text;
            }

            public String getTextColor() {
                return textColor;
            }

            public String getTextIcon() {
                return textIcon;
            }

            public String getTextRouteUrl() {
                return textRouteUrl;
            }

            public int getType() {
                return type;
            }

            /**
             * Stores the color string unchanged; no format check is made, so any text or null is
             * kept as given.
             */
            public void setBtn1BgColor(String btn1BgColor) {
                this.btn1BgColor = btn1BgColor;
            }

            public void setBtn1Color(String btn1Color) {
                this.btn1Color = btn1Color;
            }

            public void setBtn1RouteUrl(String btn1RouteUrl) {
                this.btn1RouteUrl = btn1RouteUrl;
            }

            public void setBtn1Text(String btn1Text) {
                this.btn1Text = btn1Text;
            }

            public void setBtn2BgColor(String btn2BgColor) {
                this.btn2BgColor = btn2BgColor;
            }

            public void setBtn2Color(String btn2Color) {
                this.btn2Color = btn2Color;
            }

            public void setBtn2RouteUrl(String btn2RouteUrl) {
                this.btn2RouteUrl = btn2RouteUrl;
            }

            public void setBtn2Text(String btn2Text) {
                this.btn2Text = btn2Text;
            }

            public void setDebugMsg(String debugMsg) {
                this.debugMsg = debugMsg;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public void setTextIcon(String textIcon) {
                this.textIcon = textIcon;
            }

            public void setTextRouteUrl(String textRouteUrl) {
                this.textRouteUrl = textRouteUrl;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Declares no fields or methods, so an instance holds no values. The only thing that can
         * differ between two Data objects here is whether the reference is null.
         */
        public static class Process {
        }

        /**
         * Has the same seven fields as TabList plus stageShow, yet the two classes share no
         * supertype. A List<CategoryList> therefore cannot be passed where a List<TabList> is
         * expected, and converting one to the other means copying field by field.
         */
        public static class CategoryList {

            private String badgeBgColor;
            private String badgeColor;
            private String badgeContent;
            private int level;
            private String routeUrl;
            /**
             * The only field CategoryList has that TabList lacks. It reads 0 when absent.
             */
            private int stageShow;
            /**
             * No code here checks that tabId values are unique within a list, so duplicate ids are
             * stored as given.
             */
            private int tabId;
            private String tabName;

            public String getBadgeBgColor() {
                return badgeBgColor;
            }

            public String getBadgeColor() {
                return badgeColor;
            }

            public String getBadgeContent() {
                return badgeContent;
            }

            public int getLevel() {
                return level;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getStageShow() {
                return stageShow;
            }

            public int getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setBadgeBgColor(String badgeBgColor) {
                this.badgeBgColor = badgeBgColor;
            }

            public void setBadgeColor(String badgeColor) {
                this.badgeColor = badgeColor;
            }

            public void setBadgeContent(String badgeContent) {
                this.badgeContent = badgeContent;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setStageShow(int stageShow) {
                this.stageShow = stageShow;
            }

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }

        /**
         * Holds one price entry. price, sourcePrice and priceId are separate ints, and nothing
         * enforces any ordering between price and sourcePrice.
         */
        public static class PriceList {

            /**
             * Stored as an int, while the other time values in Data and ReviewList are Strings, so
             * it holds whole numbers only and reads 0 when unset.
             */
            private int expireTime;
            private String numDesc;
            /**
             * Holds whole numbers only, so it cannot keep a fractional amount. setPrice accepts
             * any int, including negatives and 0.
             */
            private int price;
            private int priceId;
            private int sourcePrice;

            public int getExpireTime() {
                return expireTime;
            }

            public String getNumDesc() {
                return numDesc;
            }

            public int getPrice() {
                return price;
            }

            public int getPriceId() {
                return priceId;
            }

            public int getSourcePrice() {
                return sourcePrice;
            }

            public void setExpireTime(int expireTime) {
                this.expireTime = expireTime;
            }

            public void setNumDesc(String numDesc) {
                this.numDesc = numDesc;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPriceId(int priceId) {
                this.priceId = priceId;
            }

            public void setSourcePrice(int sourcePrice) {
                this.sourcePrice = sourcePrice;
            }
        }

        /**
         * Fields such as authorName, logoUrl, playCount, productId and productType share names
         * with fields of Data but are separate storage. Setting one on a review does not change
         * the enclosing Data, and nothing checks that the two agree.
         */
        public static class ReviewList {

            private int agreeCount;
            private String authorName;
            private String avatar;
            private String content;
            /**
             * createTime and showTime are two independent Strings; nothing derives one from the
             * other or checks their format.
             */
            private String createTime;
            /**
             * goodsId, goodsMark, goodsName and goodsRouteUrl are set separately from productId
             * and productType, with no check that they refer to anything consistent.
             */
            private int goodsId;
            private String goodsMark;
            private String goodsName;
            private String goodsRouteUrl;
            private String logoUrl;
            private String mark;
            private int playCount;
            private int productId;
            private int productType;
            /**
             * replyCount and agreeCount are plain ints that read 0 when unset. No method here
             * increments them or keeps them non-negative.
             */
            private int replyCount;
            private int reviewId;
            private String routeUrl;
            private String showTime;

            public int getAgreeCount() {
                return agreeCount;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsMark() {
                return goodsMark;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsRouteUrl() {
                return goodsRouteUrl;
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

            public int getProductType() {
                return productType;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getReviewId() {
                return reviewId;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsMark(String goodsMark) {
                this.goodsMark = goodsMark;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsRouteUrl(String goodsRouteUrl) {
                this.goodsRouteUrl = goodsRouteUrl;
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

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public void setReviewId(int reviewId) {
                this.reviewId = reviewId;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }
        }

        /**
         * Has the same field set as CategoryList minus stageShow. See CategoryList for why the two
         * types are not interchangeable.
         */
        public static class TabList {

            private String badgeBgColor;
            private String badgeColor;
            private String badgeContent;
            private int level;
            private String routeUrl;
            private int tabId;
            private String tabName;

            public String getBadgeBgColor() {
                return badgeBgColor;
            }

            public String getBadgeColor() {
                return badgeColor;
            }

            public String getBadgeContent() {
                return badgeContent;
            }

            public int getLevel() {
                return level;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setBadgeBgColor(String badgeBgColor) {
                this.badgeBgColor = badgeBgColor;
            }

            public void setBadgeColor(String badgeColor) {
                this.badgeColor = badgeColor;
            }

            public void setBadgeContent(String badgeContent) {
                this.badgeContent = badgeContent;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            /**
             * Accepts any int, including 0 and negatives. Because 0 is also what an unset tabId
             * reads as, the two cases cannot be told apart.
             */
            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }
    }
}

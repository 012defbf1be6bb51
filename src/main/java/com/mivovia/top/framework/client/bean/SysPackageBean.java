/*
 * Holds status fields (code, success, msg, timeStamp) around one DataDTO payload. DataDTO nests
 * lists of category, price, review and tab entries, plus single BottomInfoDTO and ProcessDTO
 * objects. Every class here is a mutable bean: values go in through setters and come out through
 * getters, with no validation, defaults or cross-field checks. Getters return the stored objects
 * and lists themselves, so a caller that edits a returned list or nested object changes this
 * bean's state for every other holder of it. Nothing is synchronized, so concurrent writes and
 * reads need outside coordination.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class SysPackageBean {

    /**
     * code and success are independent fields, and no method derives one from the other, so
     * success can read true beside any code value.
     */
    private int code;
    private boolean success;
    /**
     * Stays null until setData runs, so callers of getData must check for null before reaching
     * into DataDTO's nested lists.
     */
    private DataDTO data;
    private String msg;
    /**
     * A long rather than an int, so it holds values above 2,147,483,647. This class fixes no unit
     * for it.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    /**
     * The boolean getter uses the is-prefix, so under JavaBeans naming it pairs with setSuccess as
     * the property "success".
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the stored DataDTO itself, so changes made through the returned object show up in
     * this bean.
     */
    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Stores the reference passed in, null included, and replaces any earlier payload without
     * copying it.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so a DataDTO can be created without a SysPackageBean and can be shared by
     * several of them.
     */
    public static class DataDTO {

        private String authorAvatar;
        private BottomInfoDTO bottomInfo;
        /**
         * The count and id fields are primitive ints. An unset value reads 0, so a zero count
         * can't be told apart from one that was never set.
         */
        private int courseCount;
        private int currentCategoryId;
        /**
         * expTime and updateTime are kept as raw strings. No parsing or format check happens here,
         * so any text, empty or malformed, is stored as given.
         */
        private String expTime;
        /**
         * hasRights, liked, noSale, showBottomShare and showMore read false until set.
         */
        private boolean hasRights;
        private boolean liked;
        private String logMsg;
        private String logoUrl;
        private boolean noSale;
        /**
         * noSaleText and showMoreText are stored apart from their flags, and nothing ties a text
         * to noSale or showMore being true.
         */
        private String noSaleText;
        private int playCount;
        private ProcessDTO process;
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
         * categoryList, priceList, reviewList and tabList each stay null until their setter runs,
         * so null and empty are two distinct states a caller can meet.
         */
        private List<CategoryList> categoryList;
        /**
         * filterList and goodsList use the List<?> wildcard. Elements come back as Object and must
         * be cast, and through the returned reference only null can be added.
         */
        private List<?> filterList;
        private List<?> goodsList;
        private List<PriceListDTO> priceList;
        private List<ReviewListDTO> reviewList;
        private List<TabListDTO> tabList;

        /**
         * Returns null unless authorAvatar holds a value.
         */
        public String getAuthorAvatar() {
            return authorAvatar;
        }

        /**
         * Returns the stored BottomInfoDTO reference, or null if none was set.
         */
        public BottomInfoDTO getBottomInfo() {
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

        /**
         * Under JavaBeans naming, isHasRights and setHasRights form the property "hasRights".
         */
        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isLiked() {
            return liked;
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
         * Returns null when no ProcessDTO was set. Inside one that was set, the primitive fields
         * default to 0.
         */
        public ProcessDTO getProcess() {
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

        public String getShoppingNotice() {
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

        /**
         * Returns the live list, not a copy, so adding or removing entries through it changes this
         * DataDTO.
         */
        public List<CategoryList> getCategoryList() {
            return categoryList;
        }

        /**
         * Reading element 0 of this List<?> yields an Object that needs a cast before use. A wrong
         * cast fails with ClassCastException at that point, not here.
         */
        public List<?> getFilterList() {
            return filterList;
        }

        public List<?> getGoodsList() {
            return goodsList;
        }

        /**
         * Returns the stored list, so sorting or filtering it in place also reorders this bean's
         * prices.
         */
        public List<PriceListDTO> getPriceList() {
            return priceList;
        }

        public List<ReviewListDTO> getReviewList() {
            return reviewList;
        }

        public List<TabListDTO> getTabList() {
            return tabList;
        }

        public void setBottomInfo(BottomInfoDTO bottomInfo) {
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

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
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

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        /**
         * Replaces the whole ProcessDTO. Fields of the previous object are not merged into the new
         * one.
         */
        public void setProcess(ProcessDTO process) {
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

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list are seen
         * here too.
         */
        public void setCategoryList(List<CategoryList> categoryList) {
            this.categoryList = categoryList;
        }

        /**
         * Accepts a list of any element type, for example List<String> or List<Integer>, because
         * the parameter is List<?>.
         */
        public void setFilterList(List<?> filterList) {
            this.filterList = filterList;
        }

        public void setGoodsList(List<?> goodsList) {
            this.goodsList = goodsList;
        }

        public void setPriceList(List<PriceListDTO> priceList) {
            this.priceList = priceList;
        }

        public void setReviewList(List<ReviewListDTO> reviewList) {
            this.reviewList = reviewList;
        }

        public void setTabList(List<TabListDTO> tabList) {
            this.tabList = tabList;
        }

        /**
         * Holds an int process, a text description and an int round. The description is not
         * derived from the numbers, so the two can disagree when set separately.
         */
        public static class ProcessDTO {

            private int process;
            private String processDesc;
            /**
             * Reads 0 when never set.
             */
            private int round;

            public int getProcess() {
                return process;
            }

            public String getProcessDesc() {
                return processDesc;
            }

            public int getRound() {
                return round;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setProcessDesc(String processDesc) {
                this.processDesc = processDesc;
            }

            public void setRound(int round) {
                this.round = round;
            }
        }

        /**
         * CategoryList has the same fields as TabListDTO plus stageShow. The two are unrelated
         * types, so one can't be passed or cast where the other is expected.
         */
        public static class CategoryList {

            /**
             * The badge strings are free text, and no color or content format is checked on set.
             */
            private String badgeBgColor;
            private String badgeColor;
            private String badgeContent;
            /**
             * level and tabId default to 0 when never set.
             */
            private int level;
            private String routeUrl;
            /**
             * stageShow is an int, not a boolean, and any int value is accepted with no range
             * enforced.
             */
            private int stageShow;
            private int tabId;
            private String tabName;

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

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

            /**
             * Stores the string as given, null or empty included.
             */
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
        }

        /**
         * ReviewListDTO holds one review entry. Its counts are ints and its time fields are
         * strings kept as given.
         */
        public static class ReviewListDTO {

            private int agreeCount;
            private String authorName;
            private String avatar;
            private String content;
            /**
             * createTime and showTime are separate strings. Neither is computed from the other, so
             * they can differ freely.
             */
            private String createTime;
            private String goodsName;
            /**
             * mark is a String, so any text is stored and no numeric range applies.
             */
            private String mark;
            /**
             * agreeCount and replyCount have no lower-bound check, so a negative value set here is
             * kept.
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

            public String getGoodsName() {
                return goodsName;
            }

            public String getMark() {
                return mark;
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

            /**
             * Overwrites the count outright and does not add to the previous value.
             */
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

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setMark(String mark) {
                this.mark = mark;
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
         * price, sourcePrice and expireTime are plain ints, and this class applies no unit or
         * scale to them.
         */
        public static class PriceListDTO {

            private int expireTime;
            /**
             * numDesc is text stored as given, next to the int values.
             */
            private String numDesc;
            /**
             * price and sourcePrice are independent, and no relation between them is computed or
             * checked here. A difference such as 1990 - 990 = 1000 is left to callers.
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

            /**
             * Stores any int, including 0 or negative values, without a check.
             */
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
         * TabListDTO has the same shape as CategoryList minus stageShow. It is a separate type, so
         * a List<TabListDTO> can't hold CategoryList entries.
         */
        public static class TabListDTO {

            private String badgeBgColor;
            private String badgeColor;
            private String badgeContent;
            private int level;
            private String routeUrl;
            private int tabId;
            private String tabName;

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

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

            /**
             * Stores the string as given, with no format check.
             */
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
             * Overwrites tabId, and no uniqueness across entries in tabList is checked.
             */
            public void setTabId(int tabId) {
                this.tabId = tabId;
            }
        }
    }
}

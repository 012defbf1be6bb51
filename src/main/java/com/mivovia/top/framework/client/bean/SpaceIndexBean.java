/*
 * Holds one response as a tree of plain mutable objects. The outer class carries a status code, a
 * message, a success flag, a long timestamp and one DataBean; DataBean fans out into five lists of
 * nested element types plus a title and two flags. Data goes in only through the setters and comes
 * out through the getters, and no method computes, validates or converts anything, so each getter
 * returns exactly what the matching setter last stored. Every nested type is a static member class
 * that holds no reference back to its parent. No constructor is declared, so each class has only
 * the implicit no-argument one and starts with 0, false or null in every field.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * No constructor, equals, hashCode or toString is declared, so two instances holding the same
 * values still compare unequal, and printing one gives the default Object form.
 */
public class SpaceIndexBean {

    /**
     * Stored as given, with no link to success or msg, so a caller must check whichever of the
     * three it relies on. An unset value reads as 0.
     */
    private int code;
    /**
     * Stays null until setData is called, and getData never creates one. A chain such as
     * getData().getTitle() on a fresh instance therefore throws NullPointerException.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * A long, so a value above the int limit of 2147483647, such as any 13-digit number, fits
     * without overflow. An unset value reads as 0.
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

    /**
     * The boolean getter uses the is prefix, so bean-style tools see the property as success,
     * matching setSuccess.
     */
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
     * Static, so it can be built as new SpaceIndexBean.DataBean() and used apart from any
     * SpaceIndexBean; the outer class only keeps a reference to it.
     */
    public static class DataBean {

        /**
         * Every list field starts null rather than empty, so code that loops over one that was
         * never set must check for null first.
         */
        private List<CategoryListBean> categoryList;
        private boolean hasMyLive;
        /**
         * Independent of tabList: nothing keeps the two in step, so hasTabList can be true while
         * tabList is null or empty, and the reverse.
         */
        private boolean hasTabList;
        private List<TabListBean> tabList;
        private String title;
        private List<LastLiveGoodsListBean> lastLiveGoodsList;
        private List<LiveProductsListBean> liveProductsList;
        private List<TopListBean> topList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes what this bean holds. The other list getters here work the same way.
         */
        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public List<LastLiveGoodsListBean> getLastLiveGoodsList() {
            return lastLiveGoodsList;
        }

        public List<LiveProductsListBean> getLiveProductsList() {
            return liveProductsList;
        }

        public List<TabListBean> getTabList() {
            return tabList;
        }

        public String getTitle() {
            return title;
        }

        public List<TopListBean> getTopList() {
            return topList;
        }

        /**
         * Named with is plus the field name, so bean-style tools read the property as hasMyLive
         * and pair it with setHasMyLive.
         */
        public boolean isHasMyLive() {
            return hasMyLive;
        }

        public boolean isHasTabList() {
            return hasTabList;
        }

        /**
         * Stores the caller's reference with no copy and no null check. Later changes the caller
         * makes to that list show through getCategoryList, and passing null simply clears the
         * field.
         */
        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public void setHasMyLive(boolean hasMyLive) {
            this.hasMyLive = hasMyLive;
        }

        public void setHasTabList(boolean hasTabList) {
            this.hasTabList = hasTabList;
        }

        public void setLastLiveGoodsList(List<LastLiveGoodsListBean> lastLiveGoodsList) {
            this.lastLiveGoodsList = lastLiveGoodsList;
        }

        public void setLiveProductsList(List<LiveProductsListBean> liveProductsList) {
            this.liveProductsList = liveProductsList;
        }

        public void setTabList(List<TabListBean> tabList) {
            this.tabList = tabList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopList(List<TopListBean> topList) {
            this.topList = topList;
        }

        /**
         * A flat record of ints, Strings and booleans with no nested lists. The time fields are
         * kept as Strings, so nothing here parses, compares or orders them.
         */
        public static class LastLiveGoodsListBean {

            private int authorId;
            private String authorName;
            private String bannerShowTime;
            private String bannerUrl;
            private String effTime;
            private String expTime;
            /**
             * goodsId and productId are separate fields, and no check ties one to the other or to
             * ids in the other lists.
             */
            private int goodsId;
            private String goodsName;
            private boolean hasInfo;
            private boolean hasRights;
            /**
             * liveStatus and liveStatusName are set separately, so a new status number does not
             * update the name; the caller must set both to keep them consistent.
             */
            private int liveStatus;
            private String liveStatusName;
            private String logoUrl;
            /**
             * playCount is an int and playCountDesc a String, and neither is derived from the
             * other. Setting playCount to 1200 leaves playCountDesc unchanged, so the two can
             * disagree unless both are set.
             */
            private int playCount;
            private String playCountDesc;
            private int productId;
            private int productType;
            private String routeUrl;
            private String showTime;
            /**
             * Only stored: nothing in these classes sorts any list by sortCode, so list order is
             * whatever order the caller put in the list.
             */
            private int sortCode;
            private String stageDesc;

            public int getAuthorId() {
                return authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getBannerShowTime() {
                return bannerShowTime;
            }

            public String getBannerUrl() {
                return bannerUrl;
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

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getLiveStatusName() {
                return liveStatusName;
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

            public int getProductType() {
                return productType;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getShowTime() {
                return showTime;
            }

            public int getSortCode() {
                return sortCode;
            }

            public String getStageDesc() {
                return stageDesc;
            }

            public boolean isHasInfo() {
                return hasInfo;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setBannerShowTime(String bannerShowTime) {
                this.bannerShowTime = bannerShowTime;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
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

            public void setHasInfo(boolean hasInfo) {
                this.hasInfo = hasInfo;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setLiveStatusName(String liveStatusName) {
                this.liveStatusName = liveStatusName;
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

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setStageDesc(String stageDesc) {
                this.stageDesc = stageDesc;
            }
        }

        /**
         * Pairs a category id and name with a list of LiveKzktProductBean entries. Each inner
         * entry has its own categoryId and categoryName, and no code checks that they match the
         * outer ones.
         */
        public static class LiveProductsListBean {

            private int categoryId;
            private String categoryName;
            private List<LiveKzktProductBean> liveKzktProduct;

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<LiveKzktProductBean> getLiveKzktProduct() {
                return liveKzktProduct;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setLiveKzktProduct(List<LiveKzktProductBean> liveKzktProduct) {
                this.liveKzktProduct = liveKzktProduct;
            }

            /**
             * Each element of liveKzktProduct. Like its siblings, it only stores values, and its
             * tabList is one more list level that starts null.
             */
            public static class LiveKzktProductBean {

                private String buyButton;
                private String buyButtonRouteUrl;
                private int categoryId;
                private String categoryName;
                private String footerUrl;
                private int goodsCount;
                private String logoUrl;
                private String mark;
                /**
                 * An int rather than a boolean, so any int value can be stored, not just two
                 * states. An unset value reads as 0.
                 */
                private int onSale;
                private String playCountDesc;
                /**
                 * An int, so only whole numbers can be held, and an unset value reads as 0, the
                 * same as an explicit zero.
                 */
                private int price;
                private int productId;
                private String productName;
                private String routeUrl;
                private int sortCode;
                /**
                 * Uses the nested TabList type, which is distinct from DataBean.TabListBean: it
                 * has level and routeUrl but no selected or sortCode, so elements of one cannot go
                 * in a list of the other.
                 */
                private List<TabList> tabList;

                public String getBuyButton() {
                    return buyButton;
                }

                public String getBuyButtonRouteUrl() {
                    return buyButtonRouteUrl;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getFooterUrl() {
                    return footerUrl;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getMark() {
                    return mark;
                }

                public int getOnSale() {
                    return onSale;
                }

                public String getPlayCountDesc() {
                    return playCountDesc;
                }

                public int getPrice() {
                    return price;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public List<TabList> getTabList() {
                    return tabList;
                }

                public void setBuyButton(String buyButton) {
                    this.buyButton = buyButton;
                }

                public void setBuyButtonRouteUrl(String buyButtonRouteUrl) {
                    this.buyButtonRouteUrl = buyButtonRouteUrl;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setFooterUrl(String footerUrl) {
                    this.footerUrl = footerUrl;
                }

                public void setGoodsCount(int goodsCount) {
                    this.goodsCount = goodsCount;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public void setOnSale(int onSale) {
                    this.onSale = onSale;
                }

                public void setPlayCountDesc(String playCountDesc) {
                    this.playCountDesc = playCountDesc;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setTabList(List<TabList> tabList) {
                    this.tabList = tabList;
                }

                /**
                 * Lacks the Bean suffix of its siblings. Outside this file it must be named by its
                 * full nested path through
                 * SpaceIndexBean.DataBean.LiveProductsListBean.LiveKzktProductBean.
                 */
                public static class TabList {

                    private int level;
                    private String routeUrl;
                    private int tabId;
                    private String tabName;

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

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setRouteUrl(String routeUrl) {
                        this.routeUrl = routeUrl;
                    }

                    public void setTabId(int tabId) {
                        this.tabId = tabId;
                    }

                    public void setTabName(String tabName) {
                        this.tabName = tabName;
                    }
                }
            }
        }

        /**
         * Wraps a single list, so each element of categoryList is itself a holder of a
         * LiveCategoryBean list; reaching one category means walking two list levels, each of
         * which may be null.
         */
        public static class CategoryListBean {

            private List<LiveCategoryBean> liveCategory;

            public List<LiveCategoryBean> getLiveCategory() {
                return liveCategory;
            }

            public void setLiveCategory(List<LiveCategoryBean> liveCategory) {
                this.liveCategory = liveCategory;
            }

            public static class LiveCategoryBean {

                private int categoryId;
                private String categoryName;
                /**
                 * Stored per item: nothing enforces that at most one item in a list is selected,
                 * so several, one or none may be true at once.
                 */
                private boolean selected;
                private int sortCode;

                public int getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }
            }

        }

        /**
         * Elements of DataBean.tabList. Their selected flags, like the others, are independent,
         * and hasTabList on the parent is not derived from this list.
         */
        public static class TabListBean {

            private boolean selected;
            private int sortCode;
            private int tabId;
            private String tabName;

            public int getSortCode() {
                return sortCode;
            }

            public int getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }

        /**
         * Same shape as TabListBean, with topId and topName in place of tabId and tabName. They
         * are separate types and cannot replace each other in a typed list.
         */
        public static class TopListBean {

            private boolean selected;
            private int sortCode;
            private int topId;
            private String topName;

            public int getSortCode() {
                return sortCode;
            }

            public int getTopId() {
                return topId;
            }

            public String getTopName() {
                return topName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setTopId(int topId) {
                this.topId = topId;
            }

            public void setTopName(String topName) {
                this.topName = topName;
            }
        }
    }
}

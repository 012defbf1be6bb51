/*
 * Holds a status envelope (code, msg, success flag, timeStamp) around a DataBean payload, using
 * one static nested class per level of nesting. DataBean carries a flag and three lists, and the
 * element types of those lists nest further, down to per-product tab entries. No method computes
 * anything: every getter returns the field as stored and every setter replaces it. Reference
 * fields, including every list, stay null until set, and primitives start at 0 or false, so
 * readers must guard each level against null. Nothing ties the fields together, so setters may be
 * called in any order.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * A fresh instance reports code 0, success false, timeStamp 0 and null msg and data, and a reader
 * cannot tell these defaults apart from a payload that set the same values on purpose.
 */
public class SpaceProductsBean {

    /**
     * code and success are stored independently and nothing here keeps them consistent, so a
     * caller that checks one learns nothing certain about the other.
     */
    private int code;
    private String msg;
    private boolean success;
    private long timeStamp;
    /**
     * Null until setData is called; chained reads such as getData().getTabList() throw
     * NullPointerException on an instance where data was never set.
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

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the very DataBean instance that was stored, so changes made through it are seen by
     * every holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, DataBean can be created without an outer SpaceProductsBean and then handed to
     * setData.
     */
    public static class DataBean {

        /**
         * Stored apart from tabList and never derived from it, so it can be true while tabList is
         * null or empty, or false while tabList has entries.
         */
        private boolean hasTabList;
        private List<CategoryListBean> categoryList;
        private List<LiveProductsListBean> liveProductsList;
        private List<TabListBean> tabList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        /**
         * Follows the JavaBeans boolean-getter pattern, so introspection sees the property as
         * hasTabList; renaming the method changes that property name.
         */
        public boolean isHasTabList() {
            return hasTabList;
        }

        public List<LiveProductsListBean> getLiveProductsList() {
            return liveProductsList;
        }

        public List<TabListBean> getTabList() {
            return tabList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public void setHasTabList(boolean hasTabList) {
            this.hasTabList = hasTabList;
        }

        /**
         * Keeps the caller's list reference itself, so later adds or removes on that list show up
         * through getLiveProductsList, and passing null clears the field.
         */
        public void setLiveProductsList(List<LiveProductsListBean> liveProductsList) {
            this.liveProductsList = liveProductsList;
        }

        public void setTabList(List<TabListBean> tabList) {
            this.tabList = tabList;
        }

        /**
         * Wraps one list of LiveCategoryBean, so categoryList is a list of lists: two
         * CategoryListBean entries holding three categories each give six categories in total.
         */
        public static class CategoryListBean {
            private List<LiveCategoryBean> liveCategory;

            public List<LiveCategoryBean> getLiveCategory() {
                return liveCategory;
            }

            public void setLiveCategory(List<LiveCategoryBean> liveCategory) {
                this.liveCategory = liveCategory;
            }

            /**
             * selected and sortCode are only stored; nothing here sorts by sortCode or limits how
             * many entries are selected, so ordering and single selection are left to whoever
             * fills or reads the list.
             */
            public static class LiveCategoryBean {

                private int categoryId;
                private String categoryName;
                private boolean selected;
                private int sortCode;

                public int getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public boolean isSelected() {
                    return selected;
                }

                public int getSortCode() {
                    return sortCode;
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
         * Groups products under its own categoryId and categoryName; each LiveKzktProductBean
         * repeats those two fields, and nothing here checks that they match the group's values.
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
             * goodsCount, onSale, price, productId and sortCode are ints that read 0 when never
             * set, so a 0 price or 0 onSale looks the same as a missing value.
             */
            public static class LiveKzktProductBean {

                private int categoryId;
                private String categoryName;
                private String footerUrl;
                private int goodsCount;
                private String logoUrl;
                private String mark;
                /**
                 * Kept as an int rather than a boolean, and this class does not restrict it to any
                 * set of values.
                 */
                private int onSale;
                private String playCountDesc;
                private int price;
                private int productId;
                private String productName;
                private String routeUrl;
                private int sortCode;
                /**
                 * Uses TabListBeanX, a different type from DataBean.TabListBean: both have tabId
                 * and tabName, but TabListBeanX adds level and routeUrl where TabListBean has
                 * selected and sortCode, so entries cannot move between the two lists without
                 * converting them.
                 */
                private List<TabListBeanX> tabList;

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

                public List<TabListBeanX> getTabList() {
                    return tabList;
                }

                public void setTabList(List<TabListBeanX> tabList) {
                    this.tabList = tabList;
                }

                /**
                 * Nested inside the product class, so outside code names it as
                 * SpaceProductsBean.DataBean.LiveProductsListBean.LiveKzktProductBean.TabListBeanX.
                 */
                public static class TabListBeanX {
                    /**
                     * level is a plain int with no range enforced here.
                     */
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
         * Tab entry at the DataBean level; each entry carries its own selected flag, and nothing
         * here ensures that exactly one tab is selected or that sortCode values are distinct.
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
    }
}

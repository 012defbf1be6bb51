/*
 * Holds the same status envelope fields as SpaceProductsBean (code, msg, success, timeStamp)
 * around a DataBean payload, but the payload's three lists take element types from
 * SpaceIndexBean.DataBean. Getters return fields as stored and setters replace them, with null
 * references and 0 or false primitives until set. The CategoryListBean, LiveCategoryBean and
 * TabListBean nested here are separate types from the SpaceIndexBean.DataBean ones, so their
 * instances cannot be placed in those lists.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Shares its field names with SpaceProductsBean but is an unrelated type, so an instance of one
 * cannot be assigned to a variable of the other.
 */
public class SpaceRefreshBean {

    private int code;
    private String msg;
    private boolean success;
    private long timeStamp;
    /**
     * Null until setData is called, so getData().getTabList() needs a null guard.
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

    public static class DataBean {

        /**
         * Stored apart from tabList and not derived from it, so the flag and the list can
         * disagree.
         */
        private boolean hasTabList;
        /**
         * Element types are qualified with SpaceIndexBean.DataBean, so whoever fills these lists
         * must build those nested types; lists of this class's own CategoryListBean or TabListBean
         * do not compile here.
         */
        private List<SpaceIndexBean.DataBean.CategoryListBean> categoryList;
        private List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList;
        private List<SpaceIndexBean.DataBean.TabListBean> tabList;

        public List<SpaceIndexBean.DataBean.CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public boolean isHasTabList() {
            return hasTabList;
        }

        public List<SpaceIndexBean.DataBean.LiveProductsListBean> getLiveProductsList() {
            return liveProductsList;
        }

        public void setCategoryList(List<SpaceIndexBean.DataBean.CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public void setHasTabList(boolean hasTabList) {
            this.hasTabList = hasTabList;
        }

        /**
         * Stores the given list reference without copying it, so later changes to that list are
         * visible through getLiveProductsList.
         */
        public void setLiveProductsList(List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList) {
            this.liveProductsList = liveProductsList;
        }
        public void setTabList(List<SpaceIndexBean.DataBean.TabListBean> tabList) {
            this.tabList = tabList;
        }

        public List<SpaceIndexBean.DataBean.TabListBean> getTabList() {
            return tabList;
        }

        /**
         * Its simple name matches SpaceProductsBean.DataBean.CategoryListBean, so code that uses
         * both must import one and fully qualify the other.
         */
        public static class CategoryListBean {
            private List<LiveCategoryBean> liveCategory;

            public void setLiveCategory(List<LiveCategoryBean> liveCategory) {
                this.liveCategory = liveCategory;
            }

            public List<LiveCategoryBean> getLiveCategory() {
                return liveCategory;
            }

            /**
             * categoryId, sortCode and selected are only stored; nothing here orders entries by
             * sortCode or enforces a single selection.
             */
            public static class LiveCategoryBean {
                private int categoryId;
                private String categoryName;
                private int sortCode;
                private boolean selected;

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

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public boolean isSelected() {
                    return selected;
                }
            }
        }

        /**
         * Each tab carries its own selected flag, and nothing here ensures that exactly one tab is
         * selected or that sortCode values are unique.
         */
        public static class TabListBean {

            private int sortCode;
            private int tabId;
            private String tabName;
            private boolean selected;

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public int getSortCode() {
                return sortCode;
            }

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public int getTabId() {
                return tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

            public String getTabName() {
                return tabName;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}

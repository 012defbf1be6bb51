/*
 * Carries a response envelope of a status code, message, success flag and timestamp around one
 * DataBean payload. Access is only through plain getters and setters, with no checks or derived
 * values. DataBean holds paging numbers and the selected category, filter and tab ids, alongside
 * lists of categories, filters, levels, tabs and goods. Four of those lists take element types
 * nested in FirstChildFragmentBean, and only tabList uses a type declared here. Setters keep the
 * passed reference and getters return it, so any list stays shared with whoever set it. Unset
 * fields keep Java defaults of 0, false or null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class AllCourseBean {

    /**
     * Stored exactly as set; nothing here relates it to success, so a caller must read the two
     * separately.
     */
    private int code;
    /**
     * Stays null until setData runs, so a chained call such as getData().getGoodsList() fails with
     * a NullPointerException on an envelope that never received a payload.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Kept as a raw long; no unit or time zone is applied or checked here.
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
     * Payload of paging values, selection ids and entry lists; it has no behaviour of its own
     * beyond field access.
     */
    public static class DataBean {

        private int categoryId;
        /**
         * An int here, while the nested tab-style beans use a boolean field with the same name, so
         * the two are not interchangeable.
         */
        private int current;
        private int filterId;
        /**
         * Never computed from current, size and total; for example current 3, size 10 and total 25
         * are stored as given, and hasNext holds only what was last set.
         */
        private boolean hasNext;
        private int size;
        private int tabId;
        private int total;
        /**
         * This element type and those of the next two lists and of goodsList are nested in
         * FirstChildFragmentBean, so changing those classes changes the shape of this payload.
         */
        private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryList;
        private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterList;
        private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean> levelList;
        /**
         * The only list here typed with a class declared inside DataBean.
         */
        private List<TabListBean> tabList;
        private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList;

        public int getCategoryId() {
            return categoryId;
        }

        public int getCurrent() {
            return current;
        }

        public int getFilterId() {
            return filterId;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public int getSize() {
            return size;
        }

        public int getTabId() {
            return tabId;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * the same reference.
         */
        public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> getFilterList() {
            return filterList;
        }

        public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean> getLevelList() {
            return levelList;
        }

        public List<TabListBean> getTabList() {
            return tabList;
        }

        public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> getGoodsList() {
            return goodsList;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setFilterId(int filterId) {
            this.filterId = filterId;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's list without copying; passing null leaves the list null for later
         * getters.
         */
        public void setCategoryList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public void setFilterList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterList) {
            this.filterList = filterList;
        }

        public void setLevelList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean> levelList) {
            this.levelList = levelList;
        }

        public void setTabList(List<TabListBean> tabList) {
            this.tabList = tabList;
        }

        public void setGoodsList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Has the same three fields as CategoryListBean and TabListBean, yet Java treats them as
         * separate types that cannot be assigned to one another.
         */
        public static class FilterListBean {

            /**
             * One flag per entry; nothing here stops several entries in a list from having it true
             * at once, or none.
             */
            private boolean current;
            private int tabId;
            private String tabName;

            public boolean isCurrent() {
                return current;
            }

            public int getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }

        /**
         * Same fields and accessors as FilterListBean, kept as its own type.
         */
        public static class CategoryListBean {

            private boolean current;
            private int tabId;
            private String tabName;

            public boolean isCurrent() {
                return current;
            }

            public int getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }

        /**
         * Flat record of strings and ints whose colour and URL fields are held as plain text with
         * no parsing or format check.
         */
        public static class GoodsListBean {

            private String backgroundColor;
            private String fontColor;
            private String footerUrl;
            /**
             * Ints default to 0 when never set, so a 0 id cannot be told apart from a missing one
             * by this class.
             */
            private int goodsId;
            private String intro;
            private String logoUrl;
            private String mark;
            private int productId;
            private String productName;
            private int productType;
            private String routeUrl;
            /**
             * Declared with a wildcard, so code reading it gets elements only as Object and can
             * add nothing but null.
             */
            private List<?> tabList;
            private String toast;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getFontColor() {
                return fontColor;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getIntro() {
                return intro;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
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

            public String getRouteUrl() {
                return routeUrl;
            }

            /**
             * Callers must cast each element to use it, because the list type carries no element
             * class.
             */
            public List<?> getTabList() {
                return tabList;
            }

            public String getToast() {
                return toast;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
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

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            /**
             * Accepts a list of any element type, since the parameter is List<?>.
             */
            public void setTabList(List<?> tabList) {
                this.tabList = tabList;
            }

            public void setToast(String toast) {
                this.toast = toast;
            }
        }

        /**
         * Element type of DataBean.tabList, with one boolean flag, an int id and a name per entry.
         */
        public static class TabListBean {

            private boolean current;
            private int tabId;
            private String tabName;

            public boolean isCurrent() {
                return current;
            }

            public int getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setCurrent(boolean current) {
                this.current = current;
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

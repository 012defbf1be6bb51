/*
 * Holds the same status fields as SysPackageBean (code, success, msg, timeStamp) around a Data
 * payload. Data carries categoryId, stageId and tabId values, pageSize and total counts, and lists
 * of goods, stages and tabs. Each GoodsList entry nests its own list of TabList entries, which
 * gives a tree: Data, then goods, then each good's tabs. All classes are mutable beans whose
 * getters return the stored objects and lists directly and whose setters keep references as given,
 * with no checks. StageList and TabListX have identical fields but are distinct types, so a value
 * of one can't be used as the other.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class SysPackageChildBean {

    /**
     * code and success are set separately, and neither is computed from the other.
     */
    private int code;
    private boolean success;
    /**
     * Stays null until setData runs, and getData returns null until then.
     */
    private Data data;
    private String msg;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested payload. Its lists stay null until set, which is a different state from empty.
     */
    public static class Data {

        private int categoryId;
        /**
         * pageSize and total are stored as given, and nothing here computes a page count. The
         * ceiling (total + pageSize - 1) / pageSize gives 3 for total 45 and pageSize 20, but a
         * pageSize of 0 would throw ArithmeticException.
         */
        private int pageSize;
        /**
         * getProcess returns either null or a Process, and a Process has nothing further to read.
         */
        private Process process;
        private int stageId;
        private int tabId;
        private String title;
        private int total;
        /**
         * Stored as given, and nothing here derives it from the list entries.
         */
        private int totalPlayCount;
        private int userId;
        /**
         * A wildcard list: elements read back as Object and need casts.
         */
        private List<?> filterList;
        /**
         * goodsList, stageList and tabList are typed, and each getter returns the same list
         * instance that was set.
         */
        private List<GoodsList> goodsList;
        private List<StageList> stageList;
        private List<TabListX> tabList;

        public int getCategoryId() {
            return categoryId;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Process getProcess() {
            return process;
        }

        public int getStageId() {
            return stageId;
        }

        public int getTabId() {
            return tabId;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPlayCount() {
            return totalPlayCount;
        }

        public int getUserId() {
            return userId;
        }

        public List<?> getFilterList() {
            return filterList;
        }

        public List<GoodsList> getGoodsList() {
            return goodsList;
        }

        public List<StageList> getStageList() {
            return stageList;
        }

        /**
         * Returns List<TabListX>, not List<StageList>, even though both element types carry
         * identical fields.
         */
        public List<TabListX> getTabList() {
            return tabList;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setProcess(Process process) {
            this.process = process;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPlayCount(int totalPlayCount) {
            this.totalPlayCount = totalPlayCount;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setFilterList(List<?> filterList) {
            this.filterList = filterList;
        }

        public void setGoodsList(List<GoodsList> goodsList) {
            this.goodsList = goodsList;
        }

        public void setStageList(List<StageList> stageList) {
            this.stageList = stageList;
        }

        public void setTabList(List<TabListX> tabList) {
            this.tabList = tabList;
        }

        // Placeholder type; the response carries no fields for it
        public static class Process {}

        /**
         * One goods entry holding goodsId and productId as separate ints, neither derived from the
         * other.
         */
        public static class GoodsList {

            private int goodsId;
            private String intro;
            private String logoUrl;
            private String mark;
            private int productId;
            private String productName;
            private int productType;
            private String routeUrl;
            /**
             * Each goods entry owns its own nested tab list, which may be null when unset.
             */
            private List<TabList> tabList;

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
             * Returns the stored list, so edits made through it change this goods entry.
             */
            public List<TabList> getTabList() {
                return tabList;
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

            public void setTabList(List<TabList> tabList) {
                this.tabList = tabList;
            }

            /**
             * TabList has only level, routeUrl, tabId and tabName, with no badge fields. It is a
             * separate type from StageList and TabListX.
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

        /**
         * StageList holds badge strings plus level, route, tab id and name. No string is checked
         * on set.
         */
        public static class StageList {

            private String badgeBgColor;
            private String badgeColor;
            private String badgeContent;
            /**
             * level and tabId default to 0 when unset.
             */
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

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }

        /**
         * TabListX has the same field set as StageList but is declared separately, so converting
         * between them means copying each of the seven fields by hand.
         */
        public static class TabListX {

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

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            /**
             * Stores the name as given, null included, replacing any earlier value.
             */
            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }
    }
}

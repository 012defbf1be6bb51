/*
 * Holds one response as a four-level mutable tree. An envelope (code, message, success flag, long
 * timestamp) wraps a payload, and the payload wraps a list of categories. Each category wraps a
 * list of goods, and each goods entry wraps a list of tabs. The payload also carries product,
 * stage, subject and user ids, a rights flag, string dates and a BottomInfoDTO object. Getters
 * return stored fields unchanged and setters overwrite them without checks, so sorting and
 * filtering of the lists are left to callers. Only the innermost TabList touches Gson, in a static
 * helper that parses a JSON string.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class KzstageIndexBean {

    /**
     * The envelope fields are independent: code, msg, success and the long timeStamp are each set
     * on their own, so no value here implies another.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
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

    public static class DataBean {

        /**
         * Stored and returned as the same reference, and null until setBottomInfo runs.
         */
        private BottomInfoDTO bottomInfo;
        /**
         * expTime and updateTime are kept as raw strings; nothing here parses them into dates, so
         * format checks fall to the caller.
         */
        private String expTime;
        /**
         * This rights flag sits on the payload, while each GoodsListBean has its own hasRights;
         * the two are stored separately and nothing here reconciles them.
         */
        private boolean hasRights;
        private String logMsg;
        /**
         * productId, productName and productType on the payload are repeated on each
         * GoodsListBean, and the two copies are set separately.
         */
        private int productId;
        private String productName;
        private int productType;
        private int stageId;
        private int subjectId;
        private String updateTime;
        private int userId;
        /**
         * Null until set; getCategoryList returns the stored list itself, so sorting or editing it
         * in place changes this object.
         */
        private List<CategoryListBean> categoryList;

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public String getExpTime() {
            return expTime;
        }

        public String getLogMsg() {
            return logMsg;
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

        public int getStageId() {
            return stageId;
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

        public void setBottomInfo(BottomInfoDTO bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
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

        public void setStageId(int stageId) {
            this.stageId = stageId;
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

        public static class CategoryListBean {

            private String categoryDesc;
            private int categoryId;
            private String categoryName;
            private String defaultLogo;
            /**
             * free is a primitive boolean, so an absent value and false cannot be told apart.
             */
            private boolean free;
            /**
             * sortCode is stored as given; this class never reorders the category list by it.
             */
            private int sortCode;
            private List<GoodsListBean> goodsList;

            public String getCategoryDesc() {
                return categoryDesc;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDefaultLogo() {
                return defaultLogo;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public int getSortCode() {
                return sortCode;
            }

            public boolean isFree() {
                return free;
            }

            public void setCategoryDesc(String categoryDesc) {
                this.categoryDesc = categoryDesc;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDefaultLogo(String defaultLogo) {
                this.defaultLogo = defaultLogo;
            }

            public void setFree(boolean free) {
                this.free = free;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            /**
             * Static nested class, so an entry can be created without a CategoryListBean instance,
             * as new KzstageIndexBean.DataBean.CategoryListBean.GoodsListBean().
             */
            public static class GoodsListBean {

                private String authorName;
                private String footerUrl;
                private int goodsId;
                private boolean hasRights;
                private String intro;
                private String logoUrl;
                /**
                 * mark is a free string with no fixed set of values enforced here.
                 */
                private String mark;
                /**
                 * playCount is an int and playCountDesc a separate String; neither is derived from
                 * the other here, so setting one leaves the other unchanged.
                 */
                private int playCount;
                private String playCountDesc;
                private int productId;
                private String productName;
                /**
                 * routeUrl and footerUrl are stored as raw strings; nothing here checks that they
                 * are well-formed.
                 */
                private String routeUrl;
                /**
                 * sortCode and stageId share names with fields on outer levels but are separate
                 * values; a goods entry's stageId need not match the payload's stageId, since
                 * nothing here compares them.
                 */
                private int sortCode;
                private int stageId;
                private String updateTime;
                /**
                 * Tab list for this entry, held by reference and null until setTabList runs.
                 */
                private List<TabList> tabList;

                public String getAuthorName() {
                    return authorName;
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

                public String getRouteUrl() {
                    return routeUrl;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public int getStageId() {
                    return stageId;
                }

                public List<TabList> getTabList() {
                    return tabList;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public boolean isHasRights() {
                    return hasRights;
                }

                public void setAuthorName(String authorName) {
                    this.authorName = authorName;
                }

                public void setFooterUrl(String footerUrl) {
                    this.footerUrl = footerUrl;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setHasRights(boolean hasRights) {
                    this.hasRights = hasRights;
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

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setStageId(int stageId) {
                    this.stageId = stageId;
                }

                public void setTabList(List<TabList> tabList) {
                    this.tabList = tabList;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Leaf of the tree: one tab with a level, tab id, name and route string, all plain
                 * fields with no checks.
                 */
                public static class TabList {

                    /**
                     * level is kept as a plain int, and the setter does not restrict its range.
                     */
                    private int level;
                    /**
                     * This routeUrl is per tab and separate from the goods entry's routeUrl.
                     */
                    private String routeUrl;
                    private int tabId;
                    private String tabName;

                    /**
                     * Creates a new Gson on every call and parses str with it; Gson's fromJson
                     * returns null when str is null and throws JsonSyntaxException on malformed
                     * JSON.
                     */
                    public static ArticalBean.Data.Records.TabList objectFromData(String str) {

                        return new Gson().fromJson(str, ArticalBean.Data.Records.TabList.class);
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
    }
}

/*
 * Read-only model of a detail response: a code plus a DataBean holding a product name, logo,
 * poster, one Process, goods groups, reviews and tabs. Nested static classes follow the nesting of
 * the data. DataBean holds lists of GoodsInfoBean, ReviewListBean and TabListBean. Each
 * GoodsInfoBean holds GoodsListBean items, and each of those has its own tabList entries. Fields
 * are private with getters only, so they stay at Java defaults (null, 0, false) unless set by code
 * inside the class or by reflection.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class SystemPackageDetailBean {
    /**
     * Unlike SystemPackageIndexBean, this response has no msg field, only code and data.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Its four booleans read false whenever the value was never filled, so false cannot tell a
     * missing value from an explicit one.
     */
    public static class DataBean {
        /**
         * Same BottomInfoDTO type that SystemPackageIndexBean.DataBean holds.
         */
        private BottomInfoDTO bottomInfo;
        private List<GoodsInfoBean> goodsInfo;
        private String logoUrl;
        private String posterImgUrl;
        private Process process;
        private int productId;
        private String productName;
        private List<ReviewListBean> reviewList;
        private String showInfo;
        private List<TabListBean> tabList;
        private String updateTime;
        private boolean giftAble;
        private boolean hasRights;
        private boolean liked;
        private boolean posterShow;

        public BottomInfoDTO getBottomInfo() {
            return bottomInfo;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getPosterImgUrl() {
            return posterImgUrl;
        }

        public Process getProcess() {
            return process;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public List<ReviewListBean> getReviewList() {
            return reviewList;
        }

        public String getShowInfo() {
            return showInfo;
        }

        public List<TabListBean> getTabList() {
            return tabList;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isGiftAble() {
            return giftAble;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isPosterShow() {
            return posterShow;
        }

        /**
         * One named group of goods: showName labels the group and goodsList holds its entries.
         */
        public static class GoodsInfoBean {
            private List<GoodsListBean> goodsList;
            private String showName;

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public String getShowName() {
                return showName;
            }

            /**
             * One goods entry. Besides its own routeUrl, it carries a list of tabList items, each
             * with a tabName and a routeUrl of its own.
             */
            public static class GoodsListBean {
                private String intro;
                private String logoUrl;
                private String mark;
                private String productName;
                private String routeUrl;
                private List<tabList> tabList;

                public String getIntro() {
                    return intro;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getMark() {
                    return mark;
                }

                public String getProductName() {
                    return productName;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public List<tabList> getTabList() {
                    return tabList;
                }

                /**
                 * This type is named in lower case, so it shares its name with the tabList field
                 * above. It is distinct from DataBean.TabListBean, which holds badge strings
                 * instead of a routeUrl.
                 */
                public static class tabList {
                    private String tabName;
                    private String routeUrl;

                    public String getTabName() {
                        return tabName;
                    }

                    public String getRouteUrl() {
                        return routeUrl;
                    }
                }
            }
        }

        /**
         * Pairs an int process with a processDesc string. Both read 0 and null when unfilled.
         */
        public static class Process {
            private int process;
            private String processDesc;

            public int getProcess() {
                return process;
            }

            public String getProcessDesc() {
                return processDesc;
            }
        }

        /**
         * One review made of four strings: authorName, avatar, content and routeUrl.
         */
        public static class ReviewListBean {
            private String authorName;
            private String avatar;
            private String content;
            private String routeUrl;

            public String getAuthorName() {
                return authorName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getRouteUrl() {
                return routeUrl;
            }
        }

        /**
         * A tabName with badge text and a badge background colour, all kept as strings. Parsing
         * the colour is left to the code that reads it, so a malformed value only fails there.
         */
        public static class TabListBean {
            private String badgeBgColor;
            private String badgeContent;
            private String tabName;

            public String getBadgeBgColor() {
                return badgeBgColor;
            }

            public String getBadgeContent() {
                return badgeContent;
            }

            public String getTabName() {
                return tabName;
            }
        }
    }
}

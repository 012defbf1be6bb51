/*
 * Maps a search response: code, msg and a DataDTO with grouped goods results, hot search keywords,
 * a tip text and paging fields. Results nest three levels deep: each GoodsInfoDTO is one tab group
 * with its goodsList, and each GoodsListDTO is one item with its own tabList of Tabs. Hot keywords
 * reuse HotKeyListBean from ReMenBean. GoodsInfoDTO.goodsList is the only field that can be
 * replaced after mapping.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class NewSearchResultBean {
    private int code;
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private List<GoodsInfoDTO> goodsInfo;
        private List<ReMenBean.DataBean.HotKeyListBean> hotSearchList;
        /**
         * nextLastTabId and hasMoreTab come straight from the response and are not computed here;
         * an absent id reads as 0.
         */
        private int nextLastTabId;
        private String tipText;
        private boolean hasMoreTab;

        public List<GoodsInfoDTO> getGoodsInfo() {
            return goodsInfo;
        }

        public List<ReMenBean.DataBean.HotKeyListBean> getHotSearchList() {
            return hotSearchList;
        }

        public int getNextLastTabId() {
            return nextLastTabId;
        }

        public String getTipText() {
            return tipText;
        }

        public boolean isHasMoreTab() {
            return hasMoreTab;
        }

        public static class GoodsInfoDTO {
            private List<GoodsListDTO> goodsList;
            private String origin;
            private String showMoreRouteUrl;
            private int tabId;
            private String tabName;
            /**
             * showMore defaults to false when absent, and showMoreRouteUrl is not checked against
             * it, so a route url can be present while showMore is false.
             */
            private boolean showMore;

            public List<GoodsListDTO> getGoodsList() {
                return goodsList;
            }

            /**
             * Replaces the whole list reference, so a caller can swap in a filtered or extended
             * list; passing null leaves the group with no goods list.
             */
            public void setGoodsList(List<GoodsListDTO> goodsList) {
                this.goodsList = goodsList;
            }

            public String getOrigin() {
                return origin;
            }

            public String getShowMoreRouteUrl() {
                return showMoreRouteUrl;
            }

            public int getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public static class GoodsListDTO {
                private String footerUrl;
                private String intro;
                private String logoUrl;
                private String mark;
                private String productName;
                private String routeUrl;
                /**
                 * Tabs is a separate class from NewDkListBean's TabList, although both hold a
                 * routeUrl and a tabName.
                 */
                private List<Tabs> tabList;

                public String getFooterUrl() {
                    return footerUrl;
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

                public String getProductName() {
                    return productName;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public List<Tabs> getTabList() {
                    return tabList;
                }

                public static class Tabs {
                    private String routeUrl;
                    private String tabName;

                    public String getRouteUrl() {
                        return routeUrl;
                    }

                    public String getTabName() {
                        return tabName;
                    }
                }
            }
        }

        public static class TabListDTO {
            private String tabName;

            public String getTabName() {
                return tabName;
            }
        }
    }
}

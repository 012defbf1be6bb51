/*
 * Maps a response that lists live spaces: a code and message, plus a data block with a title and
 * two lists.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MoreLiveSpaceBean {
    /**
     * The outcome code of the response; data carries the payload and may be null.
     */
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        /**
         * Each KzktGoodsList item describes one entry with author, name, logo, play count text,
         * show time and a route URL.
         */
        private List<KzktGoodsList> kzktGoodsList;
        private List<LiveSpaceList> liveSpaceList;
        private String title;

        public List<KzktGoodsList> getKzktGoodsList() {
            return kzktGoodsList;
        }

        public List<LiveSpaceList> getLiveSpaceList() {
            return liveSpaceList;
        }

        public String getTitle() {
            return title;
        }

        public static class KzktGoodsList {
            private String authorName;
            private String goodsName;
            /**
             * Kept as a raw int; the class does not interpret its values.
             */
            private int liveStatus;
            private String logoUrl;
            private String playCountDesc;
            private String routeUrl;
            private String showTime;

            public String getAuthorName() {
                return authorName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getShowTime() {
                return showTime;
            }
        }

        /**
         * Each live space entry has a logo, a product id and type, and a route value.
         */
        public static class LiveSpaceList {
            private String logoUrl;
            /**
             * Both ints read 0 when the response did not set them.
             */
            private int productId;
            private int productType;
            private String routeValue;

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getProductId() {
                return productId;
            }

            public int getProductType() {
                return productType;
            }

            public String getRouteValue() {
                return routeValue;
            }
        }
    }
}

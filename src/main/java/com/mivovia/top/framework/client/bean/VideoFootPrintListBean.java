/*
 * Holds a response with a code and a data part that pairs a footprint list with an int size. Each
 * footprint entry is read-only apart from its selected flag, which callers can set to track a pick
 * in the list. Entries keep Java defaults until filled from outside, so their strings may be null
 * and their ints 0.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class VideoFootPrintListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FootprintListBean> footprintList;
        /**
         * size is a separate field from the list. Nothing here checks it against
         * footprintList.size(), so the two can differ.
         */
        private int size;

        public List<FootprintListBean> getFootprintList() {
            return footprintList;
        }

        public int getSize() {
            return size;
        }

        public static class FootprintListBean {
            private String blueLogoUrl;
            private String createTime;
            /**
             * footprintId is a String, not a number, so compare entries with equals rather than
             * ==.
             */
            private String footprintId;
            private String goodsName;
            private String groupDate;
            private String intro;
            private String introColor;
            private String mark;
            private String playDesc;
            private int priceStatus;
            private String routeUrl;
            private boolean hasCollected;
            /**
             * Starts false unless the source sets it. setSelected changes one entry at a time, so
             * clearing a selection means resetting each entry.
             */
            private boolean selected;

            public String getBlueLogoUrl() {
                return blueLogoUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFootprintId() {
                return footprintId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGroupDate() {
                return groupDate;
            }

            public String getIntro() {
                return intro;
            }

            public String getIntroColor() {
                return introColor;
            }

            public String getMark() {
                return mark;
            }

            public String getPlayDesc() {
                return playDesc;
            }

            public int getPriceStatus() {
                return priceStatus;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public boolean isHasCollected() {
                return hasCollected;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}

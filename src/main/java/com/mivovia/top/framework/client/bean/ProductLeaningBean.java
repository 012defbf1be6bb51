/*
 * Holds a response code and a DataBean with a goods list, a productRouteUrl string and an int
 * size. Each GoodsListBean describes one item by ids, text, colour, logo and route strings plus an
 * int status and two booleans. Unlike most fields, status and editCheck have setters, so a caller
 * can change them on a loaded item in place, and the change stays visible to every holder of the
 * same object.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ProductLeaningBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsListBean> goodsList;
        private String productRouteUrl;
        /**
         * Separate int; nothing here keeps it equal to goodsList's length, so the two can differ.
         */
        private int size;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getProductRouteUrl() {
            return productRouteUrl;
        }

        public int getSize() {
            return size;
        }

        public static class GoodsListBean {
            private int goodsId;
            private String intro;
            private String introColor;
            private String logoUrl;
            private String mark;
            private String playDesc;
            private String processDesc;
            private int productId;
            private String productName;
            /**
             * A String, while goodsId and productId are ints, so it is compared as text, not by
             * number.
             */
            private String recordId;
            private String routeUrl;
            /**
             * Writable through setStatus, unlike the other fields of this class; an item that
             * nothing fills starts at 0.
             */
            private int status;
            /**
             * Starts false and changes only through setEditCheck; it lives on the item itself, so
             * recreating the list from fresh data resets it.
             */
            private boolean editCheck;
            /**
             * Read-only here, with false as its unfilled default.
             */
            private boolean moreAction;

            public int getGoodsId() {
                return goodsId;
            }

            public String getIntro() {
                return intro;
            }

            public String getIntroColor() {
                return introColor;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getPlayDesc() {
                return playDesc;
            }

            public String getProcessDesc() {
                return processDesc;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isEditCheck() {
                return editCheck;
            }

            public void setEditCheck(boolean editCheck) {
                this.editCheck = editCheck;
            }

            public boolean isMoreAction() {
                return moreAction;
            }
        }
    }
}

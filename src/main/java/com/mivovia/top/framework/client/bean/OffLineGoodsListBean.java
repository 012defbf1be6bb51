/*
 * Maps a response with only code and data, no msg. Data gives a currentGoodsId and a goodsList
 * whose entries have goodsId, goodsName and effTime.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class OffLineGoodsListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * currentGoodsId is not checked against goodsList. To find the current entry, match it to
         * each entry's goodsId: a value of 7 selects the entry whose goodsId is 7.
         */
        private int currentGoodsId;
        private List<GoodsListBean> goodsList;

        public int getCurrentGoodsId() {
            return currentGoodsId;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            private String effTime;
            private int goodsId;
            private String goodsName;

            public String getEffTime() {
                return effTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }
        }
    }
}

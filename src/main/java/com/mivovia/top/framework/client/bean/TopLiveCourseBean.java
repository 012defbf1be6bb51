/*
 * Holds a response envelope whose payload is a list of goods price entries, each with validity
 * dates, a whole-number price, status text, product id, a year count and a selection flag. It has
 * plain fields with paired getters and setters and no parsing code of its own, so filling it from
 * JSON is left to the caller's mapper, and nothing checks or links the fields.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class TopLiveCourseBean {


    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * goodsPriceList stays null until a setter or mapper assigns it, so check it before iterating.
     */
    public static class DataBean {
        private List<GoodsPriceListBean> goodsPriceList;

        public List<GoodsPriceListBean> getGoodsPriceList() {
            return goodsPriceList;
        }

        /**
         * Stores the list reference as passed, so later changes by the caller show through this
         * object.
         */
        public void setGoodsPriceList(List<GoodsPriceListBean> goodsPriceList) {
            this.goodsPriceList = goodsPriceList;
        }

        public static class GoodsPriceListBean {

            private String effTime;
            private String expTime;
            /**
             * Display text kept apart from effTime and expTime; it is never derived from them.
             */
            private String goodsEffTimeDesc;
            private int goodsId;
            private String goodsName;
            /**
             * An int, so prices with a fractional part cannot be held here.
             */
            private int goodsPrice;
            private String goodsStsDesc;
            /**
             * Mutable per-entry flag; nothing in this class keeps it true for only one entry in
             * the list.
             */
            private boolean isChosed;
            private int liveSts;
            private int productId;
            private int years;

            public String getEffTime() {
                return effTime;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public String getGoodsEffTimeDesc() {
                return goodsEffTimeDesc;
            }

            public void setGoodsEffTimeDesc(String goodsEffTimeDesc) {
                this.goodsEffTimeDesc = goodsEffTimeDesc;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsStsDesc() {
                return goodsStsDesc;
            }

            public void setGoodsStsDesc(String goodsStsDesc) {
                this.goodsStsDesc = goodsStsDesc;
            }

            public boolean isChosed() {
                return isChosed;
            }

            /**
             * The accessors drop the is prefix, so under JavaBeans rules they describe a property
             * named chosed while the field is isChosed; a mapper that goes by field names and one
             * that goes by accessors read different JSON keys.
             */
            public void setChosed(boolean chosed) {
                isChosed = chosed;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getYears() {
                return years;
            }

            /**
             * Stored as given; no range is enforced, so 0 or a negative value is kept.
             */
            public void setYears(int years) {
                this.years = years;
            }
        }
    }
}

/*
 * Maps a JSON response envelope onto a four-level tree: the outer bean holds status fields and a
 * Data payload, Data holds a priceList of PriceList entries, and each PriceList holds a goodsList
 * of GoodsList entries. Every level has its own objectFromData, so a JSON fragment for any level
 * can be parsed alone. Gson fills fields by reflection from matching key names, not through the
 * setters. Lists are stored by reference, and neither setters nor getters copy or check them.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class HuanGouBean {

    private int code;
    private boolean success;
    private long timeStamp;
    private String msg;
    /**
     * Null when the response lacks a data key, so the result of getData() needs a null check
     * before use.
     */
    private Data data;

    /**
     * Builds a fresh Gson for each call. Null or empty text returns null, and JSON whose values do
     * not fit the fields, such as non-numeric text where code expects a number, throws
     * JsonSyntaxException.
     */
    public static HuanGouBean objectFromData(String str) {

        return new Gson().fromJson(str, HuanGouBean.class);
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String bannerImg;
        private String backgroundImg;
        private String btnText;
        /**
         * orderType and priceId fall back to 0 when absent, which cannot be told apart from an
         * explicit 0 in the JSON.
         */
        private int orderType;
        private String exchangeSuccessPopImg;
        private String mark;
        private int priceId;
        /**
         * Null, not empty, when the priceList key is missing; an empty JSON array gives an empty
         * list.
         */
        private List<PriceList> priceList;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getBtnText() {
            return btnText;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getExchangeSuccessPopImg() {
            return exchangeSuccessPopImg;
        }

        public String getMark() {
            return mark;
        }

        public int getPriceId() {
            return priceId;
        }

        public List<PriceList> getPriceList() {
            return priceList;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setExchangeSuccessPopImg(String exchangeSuccessPopImg) {
            this.exchangeSuccessPopImg = exchangeSuccessPopImg;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPriceId(int priceId) {
            this.priceId = priceId;
        }

        public void setPriceList(List<PriceList> priceList) {
            this.priceList = priceList;
        }

        /**
         * One entry of priceList, filled from each array element. price is an int, so a fractional
         * price in the JSON makes parsing fail.
         */
        public static class PriceList {

            private int productType;
            private int productId;
            private int price;
            private String productName;
            /**
             * The same null versus empty rule as priceList applies to this list.
             */
            private List<GoodsList> goodsList;

            public static PriceList objectFromData(String str) {

                return new Gson().fromJson(str, PriceList.class);
            }

            public int getProductType() {
                return productType;
            }

            public int getProductId() {
                return productId;
            }

            public int getPrice() {
                return price;
            }

            public String getProductName() {
                return productName;
            }

            public List<GoodsList> getGoodsList() {
                return goodsList;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setGoodsList(List<GoodsList> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Implements Serializable, unlike its enclosing classes, so a single goods entry can
             * be written with Java object serialization. Being a static nested class, it holds no
             * reference to the PriceList or Data that contain it. No serialVersionUID is declared,
             * so the runtime computes one from the class shape, and changing the fields alters it.
             */
            public static class GoodsList implements Serializable {

                private int goodsId;
                private String goodsName;
                private String logoUrl;
                private String authorName;
                /**
                 * productId also appears on PriceList; the two are read from separate keys at
                 * different levels, and nothing here checks that they match.
                 */
                private int productId;

                /**
                 * Parses one goods entry on its own; null input returns null.
                 */
                public static GoodsList objectFromData(String str) {

                    return new Gson().fromJson(str, GoodsList.class);
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getAuthorName() {
                    return authorName;
                }

                public int getProductId() {
                    return productId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public void setAuthorName(String authorName) {
                    this.authorName = authorName;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }
            }
        }
    }
}

/*
 * Models a JSON response with a success flag, code, message and timestamp around a data block. The
 * data block holds a limit flag, a user id, a subject list and a list of goods entries. Each level
 * has a static objectFromData that parses a JSON string with a new Gson, so a caller can parse the
 * whole response or a fragment such as one goods object. Gson fills fields by name directly rather
 * than through the setters. Keys missing from the JSON leave primitives at 0 or false and
 * references at null.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class BuyProcessBean {

    private boolean success;
    private int code;
    private String msg;
    /**
     * Raw long kept exactly as sent, with no unit or conversion applied here.
     */
    private long timeStamp;
    private Data data;

    /**
     * Builds a new Gson on each call, so calls share no parser state. Malformed JSON makes
     * fromJson throw JsonSyntaxException, and a null string returns null.
     */
    public static BuyProcessBean objectFromData(String str) {

        return new Gson().fromJson(str, BuyProcessBean.class);
    }

    public int getCode() {
        return code;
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

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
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

    public static class Data {

        private boolean limit;
        private int userId;
        /**
         * Declared with a wildcard, so Gson has no element type. It builds generic values such as
         * maps, lists, strings and doubles for each entry.
         */
        private List<?> subjectList;
        /**
         * Null rather than empty when the key is absent, so callers that iterate it must check for
         * null first.
         */
        private List<GoodsList> goodsList;

        /**
         * Parses JSON shaped like the data block alone, without the outer success, code and msg
         * wrapper.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public List<GoodsList> getGoodsList() {
            return goodsList;
        }

        public List<?> getSubjectList() {
            return subjectList;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isLimit() {
            return limit;
        }

        public void setGoodsList(List<GoodsList> goodsList) {
            this.goodsList = goodsList;
        }

        public void setLimit(boolean limit) {
            this.limit = limit;
        }

        public void setSubjectList(List<?> subjectList) {
            this.subjectList = subjectList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Each instance is one entry of Data.goodsList.
         */
        public static class GoodsList {

            private int productId;
            private int goodsId;
            private int subjectId;
            private String productName;
            /**
             * Int carried as received, with no range enforced.
             */
            private int process;
            private String routeUrl;
            private String logoUrl;
            private String mark;
            private String intro;
            private String introColor;

            /**
             * Parses a single goods object, such as one element taken from a goods array.
             */
            public static GoodsList objectFromData(String str) {

                return new Gson().fromJson(str, GoodsList.class);
            }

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

            public int getProcess() {
                return process;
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

            public int getSubjectId() {
                return subjectId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIntroColor(String introColor) {
                this.introColor = introColor;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setProcess(int process) {
                this.process = process;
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

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            /**
             * Declared after the accessors, but Gson still maps a productType key to it, and it
             * reads 0 when the key is absent.
             */
            private int productType;//产品类型

        }
    }
}

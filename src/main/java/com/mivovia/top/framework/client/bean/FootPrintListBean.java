/*
 * Holds a paged list of footprint records inside a response envelope. The outer object carries a
 * status code, message, success flag and timestamp, and DataBean carries the paging counters, two
 * strings and the record list. Each FootprintListBean carries one item's ids, names, prices, dates
 * and links, plus two boolean flags. All state is plain fields behind getters and setters with no
 * checks or logic, so every value is whatever the caller last set.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Envelope type with no validation of its own: data stays null until setData runs, so reading
 * through getData without a null check can fail.
 */
public class FootPrintListBean {

    /**
     * An int with no range check, so an absent value stays 0.
     */
    private int code;
    /**
     * Null until set. getData returns this same instance, so changes made through it show in this
     * object.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * Stored as a bare long with no unit or time zone handling. Any conversion is up to the
     * reader.
     */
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

    /**
     * Page wrapper. current, pages, size and total are independent ints, and nothing here keeps
     * them consistent with each other or with the length of footprintList.
     */
    public static class DataBean {

        private int current;
        private String emptyText;
        private int pages;
        private String productRouteUrl;
        private int size;
        private int total;
        /**
         * Null until set. The getter and setter pass the list reference straight through, so
         * callers share it and can mutate it.
         */
        private List<FootprintListBean> footprintList;

        public int getCurrent() {
            return current;
        }

        public String getEmptyText() {
            return emptyText;
        }

        public int getPages() {
            return pages;
        }

        public String getProductRouteUrl() {
            return productRouteUrl;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<FootprintListBean> getFootprintList() {
            return footprintList;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setEmptyText(String emptyText) {
            this.emptyText = emptyText;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setProductRouteUrl(String productRouteUrl) {
            this.productRouteUrl = productRouteUrl;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setFootprintList(List<FootprintListBean> footprintList) {
            this.footprintList = footprintList;
        }

        /**
         * One record in footprintList, reached as FootPrintListBean.DataBean.FootprintListBean.
         * Its name differs from the outer class only in the case of one letter, so a slip in that
         * letter points at the outer class instead.
         */
        public static class FootprintListBean {

            private String appLogoUrl;
            private String blueLogoUrl;
            /**
             * createTime, expTime and groupDate are kept as raw strings. Nothing here parses or
             * compares them, so their format is whatever the code filling them uses.
             */
            private String createTime;
            /**
             * expDays is an int held apart from expTime, and no code here derives one from the
             * other or keeps them in step.
             */
            private int expDays;
            private String expTime;
            /**
             * footprintId, goodsId, productId, stageId and userId are 32-bit ints, so nothing
             * above 2147483647 can be held in them.
             */
            private int footprintId;
            private int giftCount;
            private int goodsId;
            private String goodsName;
            private String groupDate;
            private String intro;
            private String introColor;
            private String mark;
            private String packageProductMark;
            private String packageRouteUrl;
            /**
             * personalPrice is an int beside the priceDesc string. The two are set separately, and
             * no unit or formatting is applied to either.
             */
            private int personalPrice;
            private int playCount;
            private String playDesc;
            private String priceDesc;
            private int productId;
            private String productName;
            /**
             * productType and replayType are bare ints with no constants or validation here, so
             * any value set is kept as is.
             */
            private int productType;
            private int replayType;
            /**
             * routeUrl and packageRouteUrl are separate strings; neither is built or checked here.
             */
            private String routeUrl;
            private int stageId;
            private int userId;


            /**
             * Starts false by Java's default for boolean fields, and only setSelected changes it.
             */
            private boolean isSelected;
            /**
             * Starts false through its initializer, which matches the default, so dropping the
             * initializer would not change behaviour. Only setEditCheck writes it afterwards.
             */
            private boolean isEditCheck = false;

            /**
             * The accessor pair is named isEditCheck/setEditCheck. JavaBeans-style introspection
             * therefore sees a property called editCheck, not one named after the field
             * isEditCheck.
             */
            public boolean isEditCheck() {
                return isEditCheck;
            }

            public void setEditCheck(boolean editCheck) {
                isEditCheck = editCheck;
            }

            /**
             * Same pattern as above: isSelected/setSelected expose a property named selected.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getAppLogoUrl() {
                return appLogoUrl;
            }

            public String getBlueLogoUrl() {
                return blueLogoUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getExpDays() {
                return expDays;
            }

            public String getExpTime() {
                return expTime;
            }

            public int getFootprintId() {
                return footprintId;
            }

            public int getGiftCount() {
                return giftCount;
            }

            public int getGoodsId() {
                return goodsId;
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

            public String getPackageProductMark() {
                return packageProductMark;
            }

            public String getPackageRouteUrl() {
                return packageRouteUrl;
            }

            public int getPersonalPrice() {
                return personalPrice;
            }

            public int getPlayCount() {
                return playCount;
            }

            public String getPlayDesc() {
                return playDesc;
            }

            public String getPriceDesc() {
                return priceDesc;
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

            public int getReplayType() {
                return replayType;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getStageId() {
                return stageId;
            }

            public int getUserId() {
                return userId;
            }

            public void setAppLogoUrl(String appLogoUrl) {
                this.appLogoUrl = appLogoUrl;
            }

            public void setBlueLogoUrl(String blueLogoUrl) {
                this.blueLogoUrl = blueLogoUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpDays(int expDays) {
                this.expDays = expDays;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setFootprintId(int footprintId) {
                this.footprintId = footprintId;
            }

            public void setGiftCount(int giftCount) {
                this.giftCount = giftCount;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGroupDate(String groupDate) {
                this.groupDate = groupDate;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIntroColor(String introColor) {
                this.introColor = introColor;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPackageProductMark(String packageProductMark) {
                this.packageProductMark = packageProductMark;
            }

            public void setPackageRouteUrl(String packageRouteUrl) {
                this.packageRouteUrl = packageRouteUrl;
            }

            public void setPersonalPrice(int personalPrice) {
                this.personalPrice = personalPrice;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public void setPlayDesc(String playDesc) {
                this.playDesc = playDesc;
            }

            public void setPriceDesc(String priceDesc) {
                this.priceDesc = priceDesc;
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

            public void setReplayType(int replayType) {
                this.replayType = replayType;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}

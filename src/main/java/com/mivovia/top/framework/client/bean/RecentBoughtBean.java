/*
 * Holds a purchased-products response read through Gson. An envelope of code, message and success
 * flag wraps a DataBean with five lists, and all five use the same element type,
 * OnLineProductListBean. Because the element class is shared, code that reads one list can read
 * the others, but fields missing for a given list stay at their Java defaults of 0, false or null.
 * The one annotation maps a reserved-word JSON key onto a legal field name, while the other fields
 * carry no annotation and follow Gson's configured naming.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the rank envelopes above, this one has no timeStamp field.
 */
public class RecentBoughtBean {

    private int code;
    private String msg;
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested payload. Each list is null until set, and none is replaced by an empty list
     * automatically.
     */
    public static class DataBean {
        private List<OnLineProductListBean> myBuyTopLivePackageList;
        private List<OnLineProductListBean> myLikeProductList;
        private List<OnLineProductListBean> onLineProductList;
        private List<OnLineProductListBean> offLineProductList;
        /**
         * Five separately named lists, each stored by reference through its setter, so a caller
         * that keeps the passed list still shares it with this bean.
         */
        private List<OnLineProductListBean> onLineProductPackageList;

        public List<OnLineProductListBean> getMyBuyTopLivePackageList() {
            return myBuyTopLivePackageList;
        }

        public List<OnLineProductListBean> getMyLikeProductList() {
            return myLikeProductList;
        }

        public List<OnLineProductListBean> getOnLineProductList() {
            return onLineProductList;
        }

        public List<OnLineProductListBean> getOffLineProductList() {
            return offLineProductList;
        }

        public List<OnLineProductListBean> getOnLineProductPackageList() {
            return onLineProductPackageList;
        }

        public void setMyBuyTopLivePackageList(List<OnLineProductListBean> myBuyTopLivePackageList) {
            this.myBuyTopLivePackageList = myBuyTopLivePackageList;
        }

        public void setMyLikeProductList(List<OnLineProductListBean> myLikeProductList) {
            this.myLikeProductList = myLikeProductList;
        }

        public void setOnLineProductList(List<OnLineProductListBean> onLineProductList) {
            this.onLineProductList = onLineProductList;
        }

        public void setOffLineProductList(List<OnLineProductListBean> offLineProductList) {
            this.offLineProductList = offLineProductList;
        }

        public void setOnLineProductPackageList(List<OnLineProductListBean> onLineProductPackageList) {
            this.onLineProductPackageList = onLineProductPackageList;
        }

        /**
         * Element type for all five lists, whatever its name suggests. Its counts and flags read 0
         * or false when a source leaves them out.
         */
        public static class OnLineProductListBean {
            private int chapterCount;
            private int courseCount;
            /**
             * Stored apart from courseCount, and nothing here relates the two.
             */
            private int courseCountOOP;
            /**
             * effTime and expTime stay as strings, so any ordering or expiry check must parse them
             * elsewhere.
             */
            private String effTime;
            private String expTime;
            private int favId;
            private int goodsId;
            private String goodsName;
            /**
             * The getter for this boolean is isHasRights, which puts the is prefix in front of the
             * field name.
             */
            private boolean hasRights;
            /**
             * Held as an int rather than a boolean, so it is read through getIsEnd as a number,
             * not through an is accessor.
             */
            private int isEnd;
            private int itemCount;
            private int liveCurrentType;
            private int liveStatus;
            private String logoUrl;
            /**
             * package is a Java reserved word and cannot name a field, so the field is called
             * packageX and this annotation tells Gson to read and write it under the JSON key
             * package.
             */
            @SerializedName("package")
            private boolean packageX;
            private int productId;
            private String productIntro;
            private String productName;
            private int productType;
            /**
             * remainedTime is an int, while remainedTimeDesc and remainedWarning are strings. The
             * three are set separately, and none is derived from another here.
             */
            private int remainedTime;
            private String remainedTimeDesc;
            private String remainedWarning;
            private int stageCount;

            public int getChapterCount() {
                return chapterCount;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public int getCourseCountOOP() {
                return courseCountOOP;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public int getFavId() {
                return favId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public int getIsEnd() {
                return isEnd;
            }

            public int getItemCount() {
                return itemCount;
            }

            public int getLiveCurrentType() {
                return liveCurrentType;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            /**
             * Getter for the annotated field. Java code calls isPackageX, and the JSON key name
             * appears only in the annotation.
             */
            public boolean isPackageX() {
                return packageX;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductIntro() {
                return productIntro;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public int getRemainedTime() {
                return remainedTime;
            }

            public String getRemainedTimeDesc() {
                return remainedTimeDesc;
            }

            public String getRemainedWarning() {
                return remainedWarning;
            }

            public int getStageCount() {
                return stageCount;
            }

            public void setChapterCount(int chapterCount) {
                this.chapterCount = chapterCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public void setCourseCountOOP(int courseCountOOP) {
                this.courseCountOOP = courseCountOOP;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setFavId(int favId) {
                this.favId = favId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public void setIsEnd(int isEnd) {
                this.isEnd = isEnd;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public void setLiveCurrentType(int liveCurrentType) {
                this.liveCurrentType = liveCurrentType;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            /**
             * Whatever is set here is what Gson writes under the package key when the bean is
             * serialized.
             */
            public void setPackageX(boolean packageX) {
                this.packageX = packageX;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductIntro(String productIntro) {
                this.productIntro = productIntro;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setRemainedTime(int remainedTime) {
                this.remainedTime = remainedTime;
            }

            public void setRemainedTimeDesc(String remainedTimeDesc) {
                this.remainedTimeDesc = remainedTimeDesc;
            }

            public void setRemainedWarning(String remainedWarning) {
                this.remainedWarning = remainedWarning;
            }

            public void setStageCount(int stageCount) {
                this.stageCount = stageCount;
            }
        }
    }
}

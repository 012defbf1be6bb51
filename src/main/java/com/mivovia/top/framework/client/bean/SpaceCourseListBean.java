/*
 * Holds a result envelope of code, msg, success and timeStamp around a DataBean that names a
 * product, flags hasRights and lists ProductListBean entries. Every class only stores and returns
 * fields, with no derived values, so counts, descriptions and status names stay exactly as set,
 * even when they disagree. References read null and numbers read 0 until set. getProductList
 * returns the stored list itself, so edits made through it change this bean.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * 空间--课程列表
 */
public class SpaceCourseListBean {
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * timeStamp is a long, stored without conversion to any date type.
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

    public static class DataBean {
        /**
         * A plain flag kept beside productList; nothing here hides or filters entries when it is
         * false.
         */
        private boolean hasRights;
        /**
         * DataBean.mark and ProductListBean.mark are separate fields; setting this one leaves
         * every entry's mark unchanged.
         */
        private String mark;
        private List<ProductListBean> productList;
        /**
         * Separate from each entry's productName; the list and this name are never compared.
         */
        private String productName;

        public String getMark() {
            return mark;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public String getProductName() {
            return productName;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * One entry of productList; some of its fields share names with DataBean fields but are
         * not linked to them.
         */
        public static class ProductListBean {
            /**
             * allStageCount and currentStageCount are stored apart from stageCountDesc. Setting
             * currentStageCount to 5 with allStageCount 10 leaves stageCountDesc at its old text,
             * not a value built from 5 and 10.
             */
            private int allStageCount;
            private String author;
            private int authorId;
            private int currentStageCount;
            /**
             * effTime is kept as raw text; this class does no date parsing or format check.
             */
            private String effTime;
            private String footerUrl;
            private int goodsId;
            /**
             * The accessors keep the field's prefix, so they are named isIsPackage and
             * setIsPackage rather than isPackage; code that looks them up by name must use these
             * names.
             */
            private boolean isPackage;
            private String logoUrl;
            private String mark;
            private int playCount;
            /**
             * productId and goodsId are two separate ints; each reads 0 when never set.
             */
            private int productId;
            private String productIntro;
            private String productName;
            /**
             * productType is a raw int with no range check.
             */
            private int productType;
            private String stageCountDesc;
            /**
             * status and statusName are independent, so changing status to 1 does not update
             * statusName.
             */
            private int status;
            private String statusName;

            public int getAllStageCount() {
                return allStageCount;
            }

            public String getAuthor() {
                return author;
            }

            public int getAuthorId() {
                return authorId;
            }

            public int getCurrentStageCount() {
                return currentStageCount;
            }

            public String getEffTime() {
                return effTime;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getPlayCount() {
                return playCount;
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

            public String getStageCountDesc() {
                return stageCountDesc;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            /**
             * Returns the isPackage field, which stays false until setIsPackage(true) is called.
             */
            public boolean isIsPackage() {
                return isPackage;
            }

            public void setAllStageCount(int allStageCount) {
                this.allStageCount = allStageCount;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public void setCurrentStageCount(int currentStageCount) {
                this.currentStageCount = currentStageCount;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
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

            public void setStageCountDesc(String stageCountDesc) {
                this.stageCountDesc = stageCountDesc;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }
    }
}

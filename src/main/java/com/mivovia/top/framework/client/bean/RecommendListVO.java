/*
 * Holds a recommendation response: code and message plus a DataBean that carries goods, product,
 * stage and user ids and a list of RecommendVO entries. All fields are plain storage, and the list
 * is kept by reference.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class RecommendListVO {

    /**
     * Only code and msg report status here, since there is no success flag or timestamp.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    public static class DataBean {

        private int goodsId;
        private int productId;
        private int productType;
        /**
         * Null until setRecommendList runs, and it holds the caller's list itself rather than a
         * copy.
         */
        private List<RecommendVO> recommendList;
        private int stageId;
        private int userId;

        public int getGoodsId() {
            return goodsId;
        }

        public int getProductId() {
            return productId;
        }

        /**
         * Autoboxes the int field on return, so the result is never null even though the return
         * type allows it.
         */
        public Integer getProductType() {
            return productType;
        }

        public List<RecommendVO> getRecommendList() {
            return recommendList;
        }

        public int getStageId() {
            return stageId;
        }

        public int getUserId() {
            return userId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Unboxes into the int field, so passing null throws NullPointerException. A value such as
         * 3 is stored as 3.
         */
        public void setProductType(Integer productType) {
            this.productType = productType;
        }

        public void setRecommendList(List<RecommendVO> recommendList) {
            this.recommendList = recommendList;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

/*
 * Holds a JSON payload of a product id, a user id, and a list of pairs of goods id and
 * order-details id, parsed with Gson. Each objectFromData call builds a new Gson and maps JSON
 * keys onto the fields by name.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import com.google.gson.Gson;

import java.util.List;

public class UpdetailsListBean {

    /**
     * Boxed Integer fields stay null when the JSON omits a key, rather than defaulting to 0.
     */
    private Integer productId  ;
    private Integer userId  ;
    private List<DetailsList> detailsList  ;

    public static UpdetailsListBean objectFromData(String str) {

        return new Gson().fromJson(str, UpdetailsListBean.class);
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public List<DetailsList> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<DetailsList> detailsList) {
        this.detailsList = detailsList;
    }

    /**
     * The nested DetailsList has no toString of its own, so list entries print in the default
     * Object form.
     */
    @Override
    public String toString() {
        return "UpdetailsListBean{" +
                "productId=" + productId +
                ", userId=" + userId +
                ", detailsList=" + detailsList +
                '}';
    }

    /**
     * One entry of detailsList, pairing a goods id with an order-details id. Its objectFromData
     * parses a single entry the same way.
     */
    public static class DetailsList {
        private Integer goodsId  ;
        private Integer orderDetailsId  ;

        public static DetailsList objectFromData(String str) {

            return new Gson().fromJson(str, DetailsList.class);
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public Integer getOrderDetailsId() {
            return orderDetailsId;
        }

        public void setOrderDetailsId(Integer orderDetailsId) {
            this.orderDetailsId = orderDetailsId;
        }
    }


}

/*
 * Maps a response with only code and data; data gives a currentProductId and a productList of id
 * and name pairs, the same shape as OffLineGoodsListBean but for products.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class OffLineProductBean {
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
         * Reads 0 when absent, and nothing here guarantees that any productList entry has the same
         * id.
         */
        private int currentProductId;
        private List<ProductListBean> productList;

        public int getCurrentProductId() {
            return currentProductId;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {
            private int productId;
            private String productName;

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}

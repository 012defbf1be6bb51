/*
 * Maps a response listing offline products: code, msg and a data object with offLineProductList.
 * Each entry gives a className, spaceName, logo, price, productId and a hasRights flag. All fields
 * are read-only and keep Java defaults when absent.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class OffLineBean {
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

    public static class DataBean {
        private List<OffLineProductListBean> offLineProductList;

        public List<OffLineProductListBean> getOffLineProductList() {
            return offLineProductList;
        }

        public static class OffLineProductListBean {
            private String className;
            private String logoUrl;
            /**
             * price is an int, so it holds only whole numbers of whatever unit the response sends;
             * absent and zero both read as 0.
             */
            private int price;
            private int productId;
            private String spaceName;
            /**
             * hasRights reads false both when the response says false and when it omits the field.
             */
            private boolean hasRights;

            public String getClassName() {
                return className;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getPrice() {
                return price;
            }

            public int getProductId() {
                return productId;
            }

            public String getSpaceName() {
                return spaceName;
            }

            public boolean isHasRights() {
                return hasRights;
            }
        }
    }
}

/*
 * Models an order-confirmation reply: a status code and message, then a data object holding the
 * product, the amounts and balance, the coupon, a guide image with its route, the discount figures
 * and the live rooms the product covers. No constructors or setters exist, so every field keeps
 * Java's default (0, false or null) unless something fills the private fields reflectively, such
 * as a JSON parser. Callers should therefore expect null for any object or list the reply leaves
 * out.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import java.util.List;

public class ConfirmOrderBean {
    private int code;
    private String msg;
    /**
     * Null when nothing filled it, so check it before calling any getter on the result.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String productName;
        private int productId;
        private String productRights;
        private int productType;
        /**
         * Reads false when the reply omits it.
         */
        private boolean useDiscount;
        /**
         * The amounts are whole ints, while the Discount prices below are Strings, so comparing
         * the two groups needs parsing first.
         */
        private int unitAmount;
        private int totalAmount;
        private int balance;
        private int couponPrice;
        private String couponText;
        /**
         * Held as one String despite the plural name.
         */
        private String couponSerialsIds;
        private String effTimeName;
        private GuideBean guide;
        private Discount discount;
        /**
         * May be null or empty, so check it before iterating.
         */
        private List<LiveListBean> liveList;

        public String getUsername() {
            return username;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductRights() {
            return productRights;
        }

        public int getProductType() {
            return productType;
        }

        public boolean isUseDiscount() {
            return useDiscount;
        }

        public int getUnitAmount() {
            return unitAmount;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getBalance() {
            return balance;
        }

        public int getCouponPrice() {
            return couponPrice;
        }

        public String getCouponText() {
            return couponText;
        }

        public String getCouponSerialsIds() {
            return couponSerialsIds;
        }

        public String getEffTimeName() {
            return effTimeName;
        }

        public GuideBean getGuide() {
            return guide;
        }

        public Discount getDiscount() {
            return discount;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        /**
         * Pairs the guide image URL with the route it leads to.
         */
        public static class GuideBean {
            private String guideImgUrl;
            private String guideRouteUrl;

            public String getGuideImgUrl() {
                return guideImgUrl;
            }

            public String getGuideRouteUrl() {
                return guideRouteUrl;
            }
        }

        /**
         * Prices here are Strings; currentTotalPrice and currentTotalPriceStr are separate fields,
         * and this class does not derive either one from the other.
         */
        public static class Discount {
            private int selectedCount;
            private String sourceTotalPrice;
            private String discountPrice;
            private String currentTotalPrice;
            private String currentTotalPriceStr;
            private String markOnPrice;
            private String noteText;

            public int getSelectedCount() {
                return selectedCount;
            }

            public String getSourceTotalPrice() {
                return sourceTotalPrice;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getCurrentTotalPrice() {
                return currentTotalPrice;
            }

            public String getCurrentTotalPriceStr() {
                return currentTotalPriceStr;
            }

            public String getMarkOnPrice() {
                return markOnPrice;
            }

            public String getNoteText() {
                return noteText;
            }
        }

        /**
         * One live room the product covers; liveSts is a raw int status with no named values here.
         * OrderStatusBean and PayBean declare their own classes of this name, with liveRightDesc
         * in place of effTimeName, so none of them can be assigned to another.
         */
        public static class LiveListBean {
            private String appLogoUrl;
            private String goodsName;
            private String effTimeName;
            private int liveSts;

            public String getAppLogoUrl() {
                return appLogoUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getEffTimeName() {
                return effTimeName;
            }

            public int getLiveSts() {
                return liveSts;
            }
        }
    }
}

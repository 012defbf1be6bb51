/*
 * Prepares an order for confirmation: code and msg wrap a DataBean with product details, money
 * amounts, coupon text and ids, an optional Discount breakdown, a GuideBean and a list of
 * LiveListBean entries. balance, couponPrice, totalAmount and unitAmount are ints, while Discount
 * keeps its figures as strings. Every field is read-only to callers.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ConfirmOrderBean {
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
        /**
         * These int amounts have no unit stated, and this class checks no relation among them; for
         * example, totalAmount need not equal unitAmount times any count.
         */
        private int balance;
        private int couponPrice;
        /**
         * Kept as one string rather than a list; this class does no splitting of it.
         */
        private String couponSerialsIds;
        private String couponText;
        /**
         * May be null; check isUseDiscount and getDiscount together, because nothing here ties the
         * flag, which defaults to false, to whether this object exists.
         */
        private Discount discount;
        private String effTimeName;
        private GuideBean guide;
        /**
         * May be null or empty; each LiveListBean has its own effTimeName besides the one on
         * DataBean.
         */
        private List<LiveListBean> liveList;
        private String markOnDetails;
        private int productId;
        private String productName;
        private String productRights;
        /**
         * An int kind of product that is 0 when absent; this class gives its values no names.
         */
        private int productType;
        private int totalAmount;
        private int unitAmount;
        private String username;
        private boolean useDiscount;

        public int getBalance() {
            return balance;
        }

        public int getCouponPrice() {
            return couponPrice;
        }

        public String getCouponSerialsIds() {
            return couponSerialsIds;
        }

        public String getCouponText() {
            return couponText;
        }

        public Discount getDiscount() {
            return discount;
        }

        public String getEffTimeName() {
            return effTimeName;
        }

        public GuideBean getGuide() {
            return guide;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public String getMarkOnDetails() {
            return markOnDetails;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductRights() {
            return productRights;
        }

        public int getProductType() {
            return productType;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getUnitAmount() {
            return unitAmount;
        }

        public String getUsername() {
            return username;
        }

        public boolean isUseDiscount() {
            return useDiscount;
        }

        /**
         * A coupon entry with display strings and two flags; current and useAble default to false
         * and have no setters.
         */
        public static class CouponListBean {
            private String couponName;
            private String expDate;
            private String footerBgColor;
            private String footerName;
            private String priceDesc;
            /**
             * rules is a free string; nothing here parses it or checks expDate against anything.
             */
            private String rules;
            private boolean current;
            private boolean useAble;

            public String getCouponName() {
                return couponName;
            }

            public String getExpDate() {
                return expDate;
            }

            public String getFooterBgColor() {
                return footerBgColor;
            }

            public String getFooterName() {
                return footerName;
            }

            public String getPriceDesc() {
                return priceDesc;
            }

            public String getRules() {
                return rules;
            }

            public boolean isCurrent() {
                return current;
            }

            public boolean isUseAble() {
                return useAble;
            }
        }

        /**
         * Every figure here is a String, including selectedCount, so each must be parsed before
         * any arithmetic, such as comparing the source and current totals.
         */
        public static class Discount {
            private String currentNoteText;
            private String currentTotalPriceStr;
            private String discountPriceStr;
            private String selectedCount;
            private String sourceTotalPriceStr;

            public String getCurrentNoteText() {
                return currentNoteText;
            }

            public String getCurrentTotalPriceStr() {
                return currentTotalPriceStr;
            }

            public String getDiscountPriceStr() {
                return discountPriceStr;
            }

            public String getSelectedCount() {
                return selectedCount;
            }

            public String getSourceTotalPriceStr() {
                return sourceTotalPriceStr;
            }
        }

        /**
         * Pairs an image URL with a route URL; either may be null.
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

        public static class LiveListBean {
            private String blueLogoUrl;
            private String goodsName;
            /**
             * An int status code that defaults to 0 when unset; this class gives its values no
             * names.
             */
            private int liveSts;
            private String effTimeName;

            public String getBlueLogoUrl() {
                return blueLogoUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public String getEffTimeName() {
                return effTimeName;
            }
        }
    }
}

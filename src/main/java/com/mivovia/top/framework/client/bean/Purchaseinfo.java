/*
 * Holds a response code, msg and a DataBean made of sections, each with a title and its own list
 * of OptionListBean entries. Data goes response → sectionList → optionList, so reaching one option
 * means walking two lists, either of which may be null. Each option carries route, price, exchange
 * and transfer strings, an int goodsId and four booleans. Of all these fields only selected has a
 * setter, so it is the only state a caller can change after loading.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class Purchaseinfo {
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
         * Null when unfilled; callers must check before looping over sections.
         */
        private List<SectionListBean> sectionList;

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        public static class SectionListBean {
            /**
             * Each section's own list; it can be null or empty independently of other sections.
             */
            private List<OptionListBean> optionList;
            private String sectionTitle;

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public String getSectionTitle() {
                return sectionTitle;
            }

            public static class OptionListBean {
                private String buyRouteUrl;
                private String exchangeDesc;
                private String exchangePointsDesc;
                private String giveRouteUrl;
                private int goodsId;
                private String info;
                private String logoUrl;
                private String priceDesc;
                private String productName;
                private String recommendUrl;
                private String transferCountDesc;
                /**
                 * Like the other booleans here, defaults to false when unfilled, so missing data
                 * reads as "not enough".
                 */
                private boolean balanceEnough;
                private boolean canExchange;
                private boolean recommend;
                /**
                 * The only writable field; setting it on one option doesn't clear it on others, so
                 * a caller wanting one selection must reset the rest itself.
                 */
                private boolean selected;

                public String getBuyRouteUrl() {
                    return buyRouteUrl;
                }

                public String getExchangeDesc() {
                    return exchangeDesc;
                }

                public String getExchangePointsDesc() {
                    return exchangePointsDesc;
                }

                public String getGiveRouteUrl() {
                    return giveRouteUrl;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getInfo() {
                    return info;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getPriceDesc() {
                    return priceDesc;
                }

                public String getProductName() {
                    return productName;
                }

                public String getRecommendUrl() {
                    return recommendUrl;
                }

                public String getTransferCountDesc() {
                    return transferCountDesc;
                }

                public boolean isBalanceEnough() {
                    return balanceEnough;
                }

                public boolean isCanExchange() {
                    return canExchange;
                }

                public boolean isRecommend() {
                    return recommend;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}

/*
 * Models a three-level response: a top-level code, msg and data, where data holds page-wide text
 * and a list of price types, and each price type holds its own list of price entries. No class
 * here has setters or constructors, so every field keeps its Java default (0, false or null) until
 * something outside writes it, for example by reflection. Callers walk getData(), then
 * getPriceTypeList(), then getPriceList(). Any step may return null when the source leaves it out,
 * so each step needs a null check.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class TouPingPriceList {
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
         * Kept as an int rather than a boolean, so any number may arrive here. No code in this
         * class maps it to a meaning.
         */
        private int global;
        private String globalDesc;
        private List<String> noteList;
        private List<PriceTypeListBean> priceTypeList;
        private String privacyUrl;
        private String productName;
        /**
         * hasRights appears both here and on each price type. They are separate fields, and
         * nothing here keeps them in step.
         */
        private boolean hasRights;

        public int getGlobal() {
            return global;
        }

        public String getGlobalDesc() {
            return globalDesc;
        }

        public List<String> getNoteList() {
            return noteList;
        }

        public List<PriceTypeListBean> getPriceTypeList() {
            return priceTypeList;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getProductName() {
            return productName;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public static class PriceTypeListBean {
            private String name;
            private List<PriceListBean> priceList;
            private String toast;
            private int type;
            private boolean hasRights;

            public String getName() {
                return name;
            }

            public List<PriceListBean> getPriceList() {
                return priceList;
            }

            public String getToast() {
                return toast;
            }

            public int getType() {
                return type;
            }

            public boolean isHasRights() {
                return hasRights;
            }

            public static class PriceListBean {
                private String expText;
                private String expTime;
                private String logoUrl;
                private String name;
                /**
                 * price and sourcePrice are plain ints with no unit or currency attached. This
                 * class does no formatting, so callers choose how to scale and show them.
                 */
                private int price;
                private int priceId;
                private String rightsColor;
                private String rightsDesc;
                private String rightsTime;
                private int sourcePrice;

                public String getExpText() {
                    return expText;
                }

                public String getExpTime() {
                    return expTime;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getName() {
                    return name;
                }

                public int getPrice() {
                    return price;
                }

                public int getPriceId() {
                    return priceId;
                }

                public String getRightsColor() {
                    return rightsColor;
                }

                public String getRightsDesc() {
                    return rightsDesc;
                }

                public String getRightsTime() {
                    return rightsTime;
                }

                public int getSourcePrice() {
                    return sourcePrice;
                }
            }
        }
    }
}

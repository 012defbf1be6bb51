/*
 * Holds a server reply as plain data: a numeric code and a message beside a data block, which
 * carries a mark string, a list of premium video entries and a list of stage filter entries. Every
 * class here exposes getters only and nothing here assigns a field, so values come from outside
 * and unset ones keep Java defaults (0 or null).
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ZSVideoListBean {
    /**
     * Status code of the reply; as an int it reads 0 when the reply carried none.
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

    /**
     * Payload of the reply; either list stays null when absent, so callers check before iterating.
     */
    public static class DataBean {
        private String mark;
        private List<MyPremiumVideoListBean> myPremiumVideoList;
        private List<StageFilterListBean> stageFilterList;

        public String getMark() {
            return mark;
        }

        public List<MyPremiumVideoListBean> getMyPremiumVideoList() {
            return myPremiumVideoList;
        }

        public List<StageFilterListBean> getStageFilterList() {
            return stageFilterList;
        }

        /**
         * One premium entry: ids for the goods, product and serial, display strings in the Desc
         * fields, an avatar list, and one route string for the entry and another for its mark.
         */
        public static class MyPremiumVideoListBean {
            private List<String> avatarList;
            private String countDesc;
            private String createTimeDesc;
            private int goodsId;
            private String goodsName;
            private String logoUrl;
            private String mark;
            private String markRouteUrl;
            private int productId;
            private String routeUrl;
            private int serialId;
            private String stateDesc;
            /**
             * Numeric state beside the textual stateDesc; reads 0 when absent.
             */
            private int status;

            public List<String> getAvatarList() {
                return avatarList;
            }

            public String getCountDesc() {
                return countDesc;
            }

            public String getCreateTimeDesc() {
                return createTimeDesc;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getMarkRouteUrl() {
                return markRouteUrl;
            }

            public int getProductId() {
                return productId;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getSerialId() {
                return serialId;
            }

            public String getStateDesc() {
                return stateDesc;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}

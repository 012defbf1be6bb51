/*
 * Lists purchased live entries: code and msg wrap a DataBean whose buyTopLiveList holds one
 * BuyTopLiveListBean per entry with logo, times, name, link and status.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class BoughtTopLiveBean {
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
        private List<BuyTopLiveListBean> buyTopLiveList;

        public List<BuyTopLiveListBean> getBuyTopLiveList() {
            return buyTopLiveList;
        }

        public static class BuyTopLiveListBean {
            private String appLogoUrl;
            /**
             * buyTime and studyTime are plain strings, so ordering or comparing them requires
             * parsing by the caller.
             */
            private String buyTime;
            private String goodsName;
            private String liveLink;
            /**
             * An int code that defaults to 0 when unset; this class gives its values no names.
             */
            private int status;
            private String studyTime;

            public String getAppLogoUrl() {
                return appLogoUrl;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLiveLink() {
                return liveLink;
            }

            public int getStatus() {
                return status;
            }

            public String getStudyTime() {
                return studyTime;
            }
        }
    }
}

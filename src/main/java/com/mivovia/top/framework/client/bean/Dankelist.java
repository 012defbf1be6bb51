/*
 * Models a list response in which code and msg wrap a data object holding a title and a list of
 * product records, each with author, ids, logo, play count, intro and name. Only getters exist, so
 * every value comes from deserialization and is null or 0 for keys absent from the input.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class Dankelist {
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
        private List<RecordsBean> records;
        private String title;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTitle() {
            return title;
        }

        public static class RecordsBean {
            private String author;
            /**
             * Both ids are strings here, while some sibling beans, such as DownloadListBean, hold
             * goodsId and productId as int.
             */
            private String goodsId;
            private String logoUrl;
            /**
             * This is the only numeric field in a record, and a missing key leaves it at 0.
             */
            private int playCount;
            private String productId;
            private String productIntro;
            private String productName;

            public String getAuthor() {
                return author;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getPlayCount() {
                return playCount;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductIntro() {
                return productIntro;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}

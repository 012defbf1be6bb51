/*
 * Models a response whose data is a list of records, each naming a product with its small picture
 * and holding a nested list of course entries. Access runs getData, then getRecords, then
 * getSpecialTopTwoCourse for each record, and every step returns the stored reference, which may
 * be null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MoreModelBean {
    private int code;
    private String msg;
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int productId;
            private String productName;
            private String specialSmallPic;
            /**
             * Nothing here limits this list's length, so it can hold fewer or more than two
             * entries.
             */
            private List<SpecialTopTwoCourseBean> specialTopTwoCourse;

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSpecialSmallPic() {
                return specialSmallPic;
            }

            public List<SpecialTopTwoCourseBean> getSpecialTopTwoCourse() {
                return specialTopTwoCourse;
            }

            public static class SpecialTopTwoCourseBean {
                private int goodsId;
                private String goodsName;
                /**
                 * isNew is an int, not a boolean, and this class gives no meaning to its values.
                 */
                private int isNew;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getIsNew() {
                    return isNew;
                }
            }
        }
    }
}

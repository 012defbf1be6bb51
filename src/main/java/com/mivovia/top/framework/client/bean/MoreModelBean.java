package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MoreModelBean {
    public static class DataBean {
        public static class RecordsBean {
            private int productId;
            private String productName;
            private String specialSmallPic;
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

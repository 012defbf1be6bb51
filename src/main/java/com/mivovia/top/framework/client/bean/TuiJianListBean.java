/*
 * Wraps a code, msg and a list of goods entries, each a label and value string plus a chosed flag.
 * Only chosed has a setter, so it is the one field callers can change after the object is filled.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class TuiJianListBean {
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        private List<GoodsList> goodsList;

        public List<GoodsList> getGoodsList() {
            return goodsList;
        }

        public static class GoodsList {
            private String lable;
            private String value;
            /**
             * Starts false unless the source sets it. setChosed overwrites it without looking at
             * other entries, so several entries may be true at once.
             */
            private boolean chosed;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }

            public boolean isChosed() {
                return chosed;
            }

            public void setChosed(boolean chosed) {
                this.chosed = chosed;
            }
        }
    }
}

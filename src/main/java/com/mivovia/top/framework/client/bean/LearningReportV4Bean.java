/*
 * Response bean with a success flag and a DataBean holding three label/value blocks, a mark, a
 * rank number and a rank title. Info1Bean, Info2Bean and Info3Bean share the same String pair yet
 * are distinct types. Each block is therefore read through its own getter rather than from an
 * indexed list. Nothing here sets a field.
 */
package com.mivovia.top.framework.client.bean;

public class LearningReportV4Bean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private Info1Bean info1;
        private Info2Bean info2;
        private Info3Bean info3;
        private String mark;
        /**
         * rankNo is a String, so ordering ranks needs parsing; compared as text, "10" sorts before
         * "9".
         */
        private String rankNo;
        private String rankTitle;

        public Info1Bean getInfo1() {
            return info1;
        }

        public Info2Bean getInfo2() {
            return info2;
        }

        public Info3Bean getInfo3() {
            return info3;
        }

        public String getMark() {
            return mark;
        }

        public String getRankNo() {
            return rankNo;
        }

        public String getRankTitle() {
            return rankTitle;
        }

        public static class Info1Bean {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }

        public static class Info2Bean {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }

        public static class Info3Bean {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }
    }
}

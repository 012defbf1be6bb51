/*
 * Carries a balance-detail response: a code, a msg and a DataBean that groups SectionListBean rows
 * under titled BalanceSectionListBean sections, plus one tipMessage.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class BalanceDetailBean {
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
         * Outer list of titled sections; this list or any inner sectionList may be null, so guard
         * both levels when iterating.
         */
        private List<BalanceSectionListBean> balanceSectionList;
        private String tipMessage;

        public List<BalanceSectionListBean> getBalanceSectionList() {
            return balanceSectionList;
        }

        public String getTipMessage() {
            return tipMessage;
        }

        public static class BalanceSectionListBean {
            private List<SectionListBean> sectionList;
            private String title;

            public List<SectionListBean> getSectionList() {
                return sectionList;
            }

            public String getTitle() {
                return title;
            }

            public static class SectionListBean {
                /**
                 * Each row pairs a subTitle with balanceText; the balance is kept as text, so
                 * arithmetic on it requires parsing first.
                 */
                private String balanceText;
                private String subTitle;

                public String getBalanceText() {
                    return balanceText;
                }

                public String getSubTitle() {
                    return subTitle;
                }
            }
        }
    }
}

/*
 * Carries a response made of a numeric code, a message and a data block holding a list of account
 * entries. It declares only getters and no constructor or setters, so values reach its private
 * fields from outside only by reflection, as JSON mappers do.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class AccountBean {
    private int code;
    /**
     * Null when the response has no data block, so callers must check it before calling
     * getAccountDetailsList.
     */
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
         * Null, not empty, when the list is absent from the data.
         */
        private List<AccountDetailsListBean> accountDetailsList;

        public List<AccountDetailsListBean> getAccountDetailsList() {
            return accountDetailsList;
        }

        public static class AccountDetailsListBean {
            /**
             * The amount is kept as text exactly as received, and nothing here parses it into a
             * number.
             */
            private String chargeAmountString;
            /**
             * Left at 0 when the field is absent, since it is a primitive int.
             */
            private int operateType;
            private String operateTypeName;
            private String orderId;
            private String orderTime;

            public String getChargeAmountString() {
                return chargeAmountString;
            }

            public int getOperateType() {
                return operateType;
            }

            public String getOperateTypeName() {
                return operateTypeName;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderTime() {
                return orderTime;
            }
        }
    }
}

/*
 * Models a JSON response that lists change records. Each record has a goods id and name, times,
 * changeable and selectable codes, a toast text, an order details id, a city and a local selection
 * flag. The outer objectFromData parses the whole response with a new Gson, and Data and Records
 * offer the same for fragments. Most fields use boxed types, so a missing JSON key leaves null
 * rather than 0 or false.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class ChangeListBean {

    /**
     * Boxed Boolean, so isSuccess can return null. A check such as if (bean.isSuccess()) then
     * throws NullPointerException when the key was absent.
     */
    private Boolean success;
    private Integer code;
    private String msg;
    private Long timeStamp;
    private Data data;

    /**
     * A null string returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static ChangeListBean objectFromData(String str) {

        return new Gson().fromJson(str, ChangeListBean.class);
    }

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class Data {

        /**
         * Null when the key is absent. An empty array gives an empty list.
         */
        private List<Records> records;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public List<Records> getRecords() {
            return records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public static class Records {

            private Integer goodsId;
            private String goodsName;
            private String showTime;
            /**
             * changeable and selectable are Integer codes read as sent. Null means the key was
             * missing, which differs from a sent 0.
             */
            private Integer changeable;
            private Integer selectable;
            private String toast;
            private String effTime;
            private Integer orderDetailsId;

            private String city;
            /**
             * Primitive, so it starts false. Gson sets it only when the JSON has a key literally
             * named isChosed; otherwise it changes only through setChosed.
             */
            private boolean isChosed;//记录当前是否被选中

            /**
             * Parses a single record object without the data wrapper.
             */
            public static Records objectFromData(String str) {

                return new Gson().fromJson(str, Records.class);
            }

            public Integer getChangeable() {
                return changeable;
            }

            public String getCity() {
                return city;
            }

            public String getEffTime() {
                return effTime;
            }

            public Integer getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public Integer getOrderDetailsId() {
                return orderDetailsId;
            }

            public Integer getSelectable() {
                return selectable;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getToast() {
                return toast;
            }

            public boolean isChosed() {
                return isChosed;
            }

            public void setChangeable(Integer changeable) {
                this.changeable = changeable;
            }

            public void setChosed(boolean chosed) {
                isChosed = chosed;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setGoodsId(Integer goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setOrderDetailsId(Integer orderDetailsId) {
                this.orderDetailsId = orderDetailsId;
            }

            public void setSelectable(Integer selectable) {
                this.selectable = selectable;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setToast(String toast) {
                this.toast = toast;
            }
        }
    }
}

/*
 * Holds a JSON response parsed with Gson. A top-level envelope with code, message, success flag
 * and timestamp wraps a Data object, which holds a list of DetailsList entries and a Rule with a
 * title and text lines. Each level has its own objectFromData, so a nested fragment can be parsed
 * on its own. Gson fills the private fields directly by name, so field names, not getter names,
 * must match the JSON keys.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class DetailsListBean {

    /**
     * The envelope fields are boxed, so a missing key reads as null rather than 0 or false.
     */
    private Integer code;
    private Data data;
    private String msg;
    private Boolean success;
    private Long timeStamp;

    /**
     * Builds a fresh Gson instance on each call. Null input yields null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static DetailsListBean objectFromData(String str) {

        return new Gson().fromJson(str, DetailsListBean.class);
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

    /**
     * Returns the boxed value, so unboxing it in a condition throws NullPointerException when the
     * key was absent.
     */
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
         * Stays null if the JSON has no detailsList key, while an empty JSON array gives an empty
         * list.
         */
        private List<DetailsList> detailsList;
        private Rule rule;

        /**
         * Parses a JSON object that is the data payload alone, without the surrounding envelope.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this Data object.
         */
        public List<DetailsList> getDetailsList() {
            return detailsList;
        }

        public Rule getRule() {
            return rule;
        }

        public void setDetailsList(List<DetailsList> detailsList) {
            this.detailsList = detailsList;
        }

        public void setRule(Rule rule) {
            this.rule = rule;
        }

        public static class Rule {

            /**
             * Each string is one entry, kept in the order of the JSON array.
             */
            private List<String> ruleText;
            private String ruleTitle;

            /**
             * Parses a rule object on its own, with the same null and malformed-input behaviour as
             * the envelope parser.
             */
            public static Rule objectFromData(String str) {

                return new Gson().fromJson(str, Rule.class);
            }

            public List<String> getRuleText() {
                return ruleText;
            }

            public String getRuleTitle() {
                return ruleTitle;
            }

            public void setRuleText(List<String> ruleText) {
                this.ruleText = ruleText;
            }

            public void setRuleTitle(String ruleTitle) {
                this.ruleTitle = ruleTitle;
            }

        }

        public static class DetailsList {

            /**
             * Each of the nine lower-case fields below has a Cha-prefixed twin of the same type.
             * This class never copies between the two sets, so each set is filled only from its
             * own JSON keys, and those keys must match the capitalized names exactly. The Integer
             * fields stay null when their key is absent.
             */
            private Integer Chachangeable;
            private String Chacity;
            private String ChaeffTime;
            private Integer ChagoodsId;
            private String ChagoodsName;
            private Integer ChaorderDetailsId;
            private Integer Chaselectable;
            private String ChashowTime;
            private String Chatoast;
            private Integer changeable;
            private String city;
            private String effTime;
            private Integer goodsId;
            private String goodsName;
            /**
             * This field is primitive, unlike the others, so it reads false when absent. It has no
             * Cha twin.
             */
            private boolean hasChanged;
            private Integer orderDetailsId;
            private Integer selectable;
            private String showTime;
            private String toast;

            /**
             * Parses a single entry object, such as one element of the detailsList array.
             */
            public static DetailsList objectFromData(String str) {

                return new Gson().fromJson(str, DetailsList.class);
            }

            public Integer getChachangeable() {
                return Chachangeable;
            }

            public String getChacity() {
                return Chacity;
            }

            public String getChaeffTime() {
                return ChaeffTime;
            }

            public Integer getChagoodsId() {
                return ChagoodsId;
            }

            public String getChagoodsName() {
                return ChagoodsName;
            }

            public Integer getChangeable() {
                return changeable;
            }

            public Integer getChaorderDetailsId() {
                return ChaorderDetailsId;
            }

            public Integer getChaselectable() {
                return Chaselectable;
            }

            public String getChashowTime() {
                return ChashowTime;
            }

            public String getChatoast() {
                return Chatoast;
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

            /**
             * Gson binds the field hasChanged, not this getter, so renaming the getter does not
             * change parsing.
             */
            public boolean isHasChanged() {
                return hasChanged;
            }

            public void setChachangeable(Integer Chachangeable) {
                this.Chachangeable = Chachangeable;
            }

            public void setChacity(String Chacity) {
                this.Chacity = Chacity;
            }

            public void setChaeffTime(String ChaeffTime) {
                this.ChaeffTime = ChaeffTime;
            }

            public void setChagoodsId(Integer ChagoodsId) {
                this.ChagoodsId = ChagoodsId;
            }

            public void setChagoodsName(String ChagoodsName) {
                this.ChagoodsName = ChagoodsName;
            }

            public void setChangeable(Integer changeable) {
                this.changeable = changeable;
            }

            public void setChaorderDetailsId(Integer ChaorderDetailsId) {
                this.ChaorderDetailsId = ChaorderDetailsId;
            }

            public void setChaselectable(Integer Chaselectable) {
                this.Chaselectable = Chaselectable;
            }

            public void setChashowTime(String ChashowTime) {
                this.ChashowTime = ChashowTime;
            }

            public void setChatoast(String Chatoast) {
                this.Chatoast = Chatoast;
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

            public void setHasChanged(boolean hasChanged) {
                this.hasChanged = hasChanged;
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

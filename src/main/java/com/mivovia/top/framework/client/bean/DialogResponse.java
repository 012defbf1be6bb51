/*
 * Holds a response envelope that carries a dialog description. DialogData gives a title, content,
 * image URL, numeric type, mask-close flag and a list of ButtonData. Each button has text, two
 * colours, an action type, a route and optional numeric ids. The classes only store values;
 * nothing here reads, checks or acts on them.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class DialogResponse {
    private DialogData data;
    /**
     * These primitive fields default to 0 or false when never set, so an absent value cannot be
     * told apart from a real zero or false.
     */
    private long timeStamp;
    private boolean success;
    private int code;
    private String msg;

    // Getters
    public DialogData getData() { return data; }
    public long getTimeStamp() { return timeStamp; }
    public boolean isSuccess() { return success; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }

    // Setters
    public void setData(DialogData data) { this.data = data; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public void setSuccess(boolean success) { this.success = success; }
    public void setCode(int code) { this.code = code; }
    public void setMsg(String msg) { this.msg = msg; }

    public static class DialogData {
        private String title;
        private String content;
        private String imageUrl;
        /**
         * No values for type are defined in this class; it is stored and returned as given.
         */
        private int type;
        private boolean closeOnMask;
        /**
         * The getter and setter pass the same list reference, so edits made through either are
         * shared with this object.
         */
        private List<ButtonData> buttonList;

        // Getters
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getImageUrl() { return imageUrl; }
        public int getType() { return type; }
        public boolean isCloseOnMask() { return closeOnMask; }
        public List<ButtonData> getButtonList() { return buttonList; }

        // Setters
        public void setTitle(String title) { this.title = title; }
        public void setContent(String content) { this.content = content; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setType(int type) { this.type = type; }
        public void setCloseOnMask(boolean closeOnMask) { this.closeOnMask = closeOnMask; }
        public void setButtonList(List<ButtonData> buttonList) { this.buttonList = buttonList; }
    }

    public static class ButtonData {
        private String text;
        private String textColor;
        private String bgColor;
        /**
         * actionType is primitive, so it is always present and defaults to 0. The ids below are
         * boxed and may be null.
         */
        private int actionType;
        private String routeUrl;
        /**
         * These ids are boxed, so a caller must check for null before unboxing into an int.
         */
        private Integer goodsId;
        private Integer productId;
        private Integer orderType;

        // Getters
        public String getText() { return text; }
        public String getTextColor() { return textColor; }
        public String getBgColor() { return bgColor; }
        public int getActionType() { return actionType; }
        public String getRouteUrl() { return routeUrl; }
        public Integer getGoodsId() { return goodsId; }
        public Integer getProductId() { return productId; }
        public Integer getOrderType() { return orderType; }

        // Setters
        public void setText(String text) { this.text = text; }
        public void setTextColor(String textColor) { this.textColor = textColor; }
        public void setBgColor(String bgColor) { this.bgColor = bgColor; }
        public void setActionType(int actionType) { this.actionType = actionType; }
        public void setRouteUrl(String routeUrl) { this.routeUrl = routeUrl; }
        public void setGoodsId(Integer goodsId) { this.goodsId = goodsId; }
        public void setProductId(Integer productId) { this.productId = productId; }
        public void setOrderType(Integer orderType) { this.orderType = orderType; }
    }
}

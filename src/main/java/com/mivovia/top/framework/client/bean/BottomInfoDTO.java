/*
 * Holds the styling, text and routing settings for a bottom bar: two buttons, a give button, a
 * text strip, a display style code and an optional nested top text block. It is a plain mutable
 * holder with no logic, and every getter returns the field exactly as last set. A fresh instance
 * has null strings, zero ints and a null topBottomTextInfo until the setters run. Nothing here
 * checks any field against type, so the caller decides which groups of fields apply to a given
 * style.
 */
package com.mivovia.top.framework.client.bean;

public class BottomInfoDTO {

    private String btn1BgColor;//按钮1背景色
    private String btn1Color;//按钮1字体色
    /**
     * Font sizes are plain ints with no unit or range check, and an unset size reads as 0.
     */
    private int btn1FontSize;//按钮1字体大小
    /**
     * Purchase type codes are stored as received, and this class gives the values no meaning. An
     * unset code reads 0, so a sent 0 cannot be told apart from an absent one.
     */
    private int btn1PurchaseType;//按钮1购买类型
    private String btn1RouteUrl;//按钮1路由
    /**
     * Only button 1 has a strike-text field; button 2 has no counterpart.
     */
    private String btn1StrikeText;//按钮1显示删除线
    private String btn1Text;//按钮1文字

    private String btn2BgColor;//按钮2背景色
    private String btn2Color;//按钮2字体色
    private int btn2FontSize;//按钮2字体大小
    private int btn2PurchaseType;//按钮2购买类型
    private String btn2RouteUrl;//按钮2路由
    private String btn2Text;//按钮2文字
    /**
     * This is the outer style code. The nested TopBottomTextInfoDTO keeps its own type field, and
     * setting one never changes the other.
     */
    private int    type;//底部信息展示样式

    private String    debugMsg;//调试信息
    private String    giveBtnIcon;//送课button Icon
    private String    giveBtnText;//送课button
    private int    givePurchaseType;//送课
    private String    giveRouteUrl;//送课button路由
    private String    textBgColor;//文字栏背景色
    private String    textColor;//底部文字栏颜色,富文本
    private int       textFontSize;//文字大小
    private String    textIcon;//文字icon
    private int       textPurchaseType;//文字栏购买
    private String    textRouteUrl;//文字栏路由

    /**
     * Null until setTopBottomTextInfo is called. The getter hands back this same object, so
     * changes made through it are seen by this DTO.
     */
    private TopBottomTextInfoDTO topBottomTextInfo;

    /**
     * Static nested, so it can be built without an outer BottomInfoDTO and attached later through
     * setTopBottomTextInfo.
     */
    public static class TopBottomTextInfoDTO {

        private String     boldColor;//字号色
        /**
         * Plain flag that starts false. Its getter follows the JavaBean is- form for booleans, so
         * it is isCheckRight rather than getCheckRight.
         */
        private boolean    checkRight;
        private String     routeUrl;//按钮路由
        private String     topBgColor;//试听底背景色
        private String     topColor;//字体色
        private String     topText;//试听文字
        /**
         * Separate from the outer type field and defaults to 0.
         */
        private int        type;

        public String getBoldColor() {
            return boldColor;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getTopBgColor() {
            return topBgColor;
        }

        public String getTopColor() {
            return topColor;
        }

        public String getTopText() {
            return topText;
        }

        public int getType() {
            return type;
        }

        public boolean isCheckRight() {
            return checkRight;
        }

        public void setBoldColor(String boldColor) {
            this.boldColor = boldColor;
        }

        public void setCheckRight(boolean checkRight) {
            this.checkRight = checkRight;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setTopBgColor(String topBgColor) {
            this.topBgColor = topBgColor;
        }

        public void setTopColor(String topColor) {
            this.topColor = topColor;
        }

        public void setTopText(String topText) {
            this.topText = topText;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    public String getBtn1BgColor() {
        return btn1BgColor;
    }

    public String getBtn1Color() {
        return btn1Color;
    }

    public int getBtn1FontSize() {
        return btn1FontSize;
    }

    public int getBtn1PurchaseType() {
        return btn1PurchaseType;
    }

    public String getBtn1RouteUrl() {
        return btn1RouteUrl;
    }

    public String getBtn1StrikeText() {
        return btn1StrikeText;
    }

    public String getBtn1Text() {
        return btn1Text;
    }

    public String getBtn2BgColor() {
        return btn2BgColor;
    }

    public String getBtn2Color() {
        return btn2Color;
    }

    public int getBtn2FontSize() {
        return btn2FontSize;
    }

    public int getBtn2PurchaseType() {
        return btn2PurchaseType;
    }

    public String getBtn2RouteUrl() {
        return btn2RouteUrl;
    }

    public String getBtn2Text() {
        return btn2Text;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public String getGiveBtnIcon() {
        return giveBtnIcon;
    }

    public String getGiveBtnText() {
        return giveBtnText;
    }

    public int getGivePurchaseType() {
        return givePurchaseType;
    }

    public String getGiveRouteUrl() {
        return giveRouteUrl;
    }

    /**
     * Reads the text field declared at the bottom of the class; field order in the source does not
     * affect access in Java.
     */
    public String getText() {
        return text;
    }

    public String getTextBgColor() {
        return textBgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    public String getTextIcon() {
        return textIcon;
    }

    public int getTextPurchaseType() {
        return textPurchaseType;
    }

    public String getTextRouteUrl() {
        return textRouteUrl;
    }

    /**
     * Returns the stored reference itself, not a copy, or null when none was set.
     */
    public TopBottomTextInfoDTO getTopBottomTextInfo() {
        return topBottomTextInfo;
    }

    public int getType() {
        return type;
    }

    public void setBtn1BgColor(String btn1BgColor) {
        this.btn1BgColor = btn1BgColor;
    }

    public void setBtn1Color(String btn1Color) {
        this.btn1Color = btn1Color;
    }

    public void setBtn1FontSize(int btn1FontSize) {
        this.btn1FontSize = btn1FontSize;
    }

    public void setBtn1PurchaseType(int btn1PurchaseType) {
        this.btn1PurchaseType = btn1PurchaseType;
    }

    public void setBtn1RouteUrl(String btn1RouteUrl) {
        this.btn1RouteUrl = btn1RouteUrl;
    }

    public void setBtn1StrikeText(String btn1StrikeText) {
        this.btn1StrikeText = btn1StrikeText;
    }

    public void setBtn1Text(String btn1Text) {
        this.btn1Text = btn1Text;
    }

    public void setBtn2BgColor(String btn2BgColor) {
        this.btn2BgColor = btn2BgColor;
    }

    public void setBtn2Color(String btn2Color) {
        this.btn2Color = btn2Color;
    }

    public void setBtn2FontSize(int btn2FontSize) {
        this.btn2FontSize = btn2FontSize;
    }

    public void setBtn2PurchaseType(int btn2PurchaseType) {
        this.btn2PurchaseType = btn2PurchaseType;
    }

    public void setBtn2RouteUrl(String btn2RouteUrl) {
        this.btn2RouteUrl = btn2RouteUrl;
    }

    public void setBtn2Text(String btn2Text) {
        this.btn2Text = btn2Text;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    public void setGiveBtnIcon(String giveBtnIcon) {
        this.giveBtnIcon = giveBtnIcon;
    }

    public void setGiveBtnText(String giveBtnText) {
        this.giveBtnText = giveBtnText;
    }

    public void setGivePurchaseType(int givePurchaseType) {
        this.givePurchaseType = givePurchaseType;
    }

    public void setGiveRouteUrl(String giveRouteUrl) {
        this.giveRouteUrl = giveRouteUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextBgColor(String textBgColor) {
        this.textBgColor = textBgColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    public void setTextIcon(String textIcon) {
        this.textIcon = textIcon;
    }

    public void setTextPurchaseType(int textPurchaseType) {
        this.textPurchaseType = textPurchaseType;
    }

    public void setTextRouteUrl(String textRouteUrl) {
        this.textRouteUrl = textRouteUrl;
    }

    /**
     * Stores the reference as given, so passing null removes the nested block.
     */
    public void setTopBottomTextInfo(TopBottomTextInfoDTO topBottomTextInfo) {
        this.topBottomTextInfo = topBottomTextInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after the accessors but behaves like any other field, and it is null until setText
     * is called.
     */
    private String text;//放一栏文字
}

/*
 * Holds a shopping-cart list response shaped like the sample in the class comment. A status code,
 * message, success flag and timestamp wrap a DataBean, which carries a cart count, a title and a
 * list of ShoppingListBean entries. Each entry describes one product through ids, display names,
 * price and play-count text, a button label and a push status. Every class only stores and returns
 * values through getters and setters, with no validation, copying or defaults beyond Java's zero,
 * false and null.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

import java.util.List;

public class shoppingCartListBean {

    /**
     * code : 200
     * data : {"shoppingCartCount":5,"shoppingList":[{"blvChannelId":1,"blvProductId":1,"buttonName":"\u7acb\u5373\u8d2d\u4e70","currentPriceDesc":"2.00","goodsId":1,"intro":"\u4ecb\u7ecd1","logoUrl":"\u4ecb\u7ecd1","originalPriceDesc":"11.00","playCountDesc":"\u4ecb\u7ecd1","productId":1,"pushStatus":0,"shoppingCartId":1,"shoppingName":"\u5efa\u744b\u73ed","shoppingType":1,"userServiceDesc":"\u4ecb\u7ecd1","wxAccount":"\u4ecb\u7ecd1"},{"blvChannelId":2,"blvProductId":1,"buttonName":"\u7acb\u5373\u8d2d\u4e70","currentPriceDesc":"5.00","goodsId":2,"intro":"\u4ecb\u7ecd2","logoUrl":"\u4ecb\u7ecd2","originalPriceDesc":"12.00","playCountDesc":"\u4ecb\u7ecd2","productId":1,"pushStatus":0,"shoppingCartId":2,"shoppingName":"\u4fdd\u7559\u5ead","shoppingType":1,"userServiceDesc":"\u4ecb\u7ecd2","wxAccount":"\u4ecb\u7ecd2"},{"blvChannelId":3,"blvProductId":1,"buttonName":"\u7acb\u5373\u8d2d\u4e70","currentPriceDesc":"5.00","goodsId":3,"intro":"\u4ecb\u7ecd3","logoUrl":"\u4ecb\u7ecd3","originalPriceDesc":"13.00","playCountDesc":"\u4ecb\u7ecd3","productId":1,"pushStatus":0,"shoppingCartId":3,"shoppingName":"\u4e3b\u6c40","shoppingType":1,"userServiceDesc":"\u4ecb\u7ecd3","wxAccount":"\u4ecb\u7ecd3"},{"blvChannelId":4,"blvProductId":1,"buttonName":"\u7acb\u5373\u8d2d\u4e70","currentPriceDesc":"5.00","goodsId":4,"intro":"\u4ecb\u7ecd4","logoUrl":"\u4ecb\u7ecd4","originalPriceDesc":"14.00","playCountDesc":"\u4ecb\u7ecd4","productId":1,"pushStatus":0,"shoppingCartId":4,"shoppingName":"\u6b64\u5904\u653e\u7f6e\u4e86\u4e00\u4e2a\u5f88\u957f\u7684\u5546\u54c1\u540d\u79f0","shoppingType":1,"userServiceDesc":"\u4ecb\u7ecd4","wxAccount":"\u4ecb\u7ecd4"}],"title":"\u63a8\u8350\u4f60\u4f7f\u7528\u7684\u8d2d\u7269\u8f66"}
     * msg :
     * success : true
     */

    private int code;
    /**
     * Null until setData is called; check getData before calling getShoppingList to avoid a null
     * dereference.
     */
    private DataBean data;
    /**
     * Empty in the sample response, so an empty message does not by itself signal failure.
     */
    private String msg;
    private boolean success;
    /**
     * Absent from the sample; as a primitive long it reads 0 when never set.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Read apart from getCode; nothing here keeps the flag and the 200 code consistent.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so it can be instantiated on its own without an outer shoppingCartListBean.
     */
    public static class DataBean {
        /**
         * shoppingCartCount : 5
         * shoppingList : [{"blvChannelId":1,"blvProductId":1,"buttonName":"立即购买","currentPriceDesc":"2.00","goodsId":1,"intro":"介绍1","logoUrl":"介绍1","originalPriceDesc":"11.00","playCountDesc":"介绍1","productId":1,"pushStatus":0,"shoppingCartId":1,"shoppingName":"建瑋班","shoppingType":1,"userServiceDesc":"介绍1","wxAccount":"介绍1"},{"blvChannelId":2,"blvProductId":1,"buttonName":"立即购买","currentPriceDesc":"5.00","goodsId":2,"intro":"介绍2","logoUrl":"介绍2","originalPriceDesc":"12.00","playCountDesc":"介绍2","productId":1,"pushStatus":0,"shoppingCartId":2,"shoppingName":"保留孭","shoppingType":1,"userServiceDesc":"介绍2","wxAccount":"介绍2"},{"blvChannelId":3,"blvProductId":1,"buttonName":"立即购买","currentPriceDesc":"5.00","goodsId":3,"intro":"介绍3","logoUrl":"介绍3","originalPriceDesc":"13.00","playCountDesc":"介绍3","productId":1,"pushStatus":0,"shoppingCartId":3,"shoppingName":"主汀","shoppingType":1,"userServiceDesc":"介绍3","wxAccount":"介绍3"},{"blvChannelId":4,"blvProductId":1,"buttonName":"立即购买","currentPriceDesc":"5.00","goodsId":4,"intro":"介绍4","logoUrl":"介绍4","originalPriceDesc":"14.00","playCountDesc":"介绍4","productId":1,"pushStatus":0,"shoppingCartId":4,"shoppingName":"此处放置了一个很长的商品名称","shoppingType":1,"userServiceDesc":"介绍4","wxAccount":"介绍4"}]
         * title : 推荐你使用的购物车
         */

        private int shoppingCartCount;
        /**
         * Holds the list reference itself. Its length is not tied to shoppingCartCount: the sample
         * has a count of 5 with four entries.
         */
        private List<ShoppingListBean> shoppingList;
        private String title;

        /**
         * Returns the stored count, not the list size; use getShoppingList().size() for the number
         * of entries actually present.
         */
        public int getShoppingCartCount() {
            return shoppingCartCount;
        }

        /**
         * May return null when no list was set, and returns the same list object the setter
         * received, so edits by the caller change this bean.
         */
        public List<ShoppingListBean> getShoppingList() {
            return shoppingList;
        }

        public String getTitle() {
            return title;
        }

        public void setShoppingCartCount(int shoppingCartCount) {
            this.shoppingCartCount = shoppingCartCount;
        }

        /**
         * Stores the given list without copying it.
         */
        public void setShoppingList(List<ShoppingListBean> shoppingList) {
            this.shoppingList = shoppingList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One cart entry; several identifier fields sit side by side and are set independently.
         */
        public static class ShoppingListBean {
            /**
             * blvChannelId : 1
             * blvProductId : 1
             * buttonName : 立即购买
             * currentPriceDesc : 2.00
             * goodsId : 1
             * intro : 介绍1
             * logoUrl : 介绍1
             * originalPriceDesc : 11.00
             * playCountDesc : 介绍1
             * productId : 1
             * pushStatus : 0
             * shoppingCartId : 1
             * shoppingName : 建瑋班
             * shoppingType : 1
             * userServiceDesc : 介绍1
             * wxAccount : 介绍1
             */

            private int blvChannelId;
            /**
             * In the sample every entry has blvProductId 1 and productId 1, while goodsId and
             * shoppingCartId run from 1 to 4, so only the latter two tell the sample entries
             * apart.
             */
            private int blvProductId;
            private String buttonName;
            /**
             * Prices are kept as preformatted text such as "2.00" or "11.00", so comparing or
             * summing them needs parsing first. String order differs from numeric order: "5.00"
             * sorts after "11.00".
             */
            private String currentPriceDesc;
            private int goodsId;
            private String intro;
            private String logoUrl;
            private String originalPriceDesc;
            private String playCountDesc;
            private int productId;
            /**
             * A primitive int, so an unset push status reads 0, the same value every sample entry
             * carries.
             */
            private int pushStatus;
            private int shoppingCartId;
            private String shoppingName;
            /**
             * Stored as a raw int code; the sample uses 1 for every entry and no values are
             * checked here.
             */
            private int shoppingType;
            private String userServiceDesc;
            private String wxAccount;

            public int getBlvChannelId() {
                return blvChannelId;
            }

            public int getBlvProductId() {
                return blvProductId;
            }

            public String getButtonName() {
                return buttonName;
            }

            /**
             * Pairs with getOriginalPriceDesc; in the first sample entry, 2.00 against 11.00 gives
             * a difference of 9.00 only after both are parsed.
             */
            public String getCurrentPriceDesc() {
                return currentPriceDesc;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getIntro() {
                return intro;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getOriginalPriceDesc() {
                return originalPriceDesc;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public int getProductId() {
                return productId;
            }

            public int getPushStatus() {
                return pushStatus;
            }

            public int getShoppingCartId() {
                return shoppingCartId;
            }

            public String getShoppingName() {
                return shoppingName;
            }

            public int getShoppingType() {
                return shoppingType;
            }

            public String getUserServiceDesc() {
                return userServiceDesc;
            }

            public String getWxAccount() {
                return wxAccount;
            }

            /**
             * Setters overwrite the field with no range check, so negative or zero ids are
             * accepted as is.
             */
            public void setBlvChannelId(int blvChannelId) {
                this.blvChannelId = blvChannelId;
            }

            public void setBlvProductId(int blvProductId) {
                this.blvProductId = blvProductId;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            /**
             * Accepts any text, including null or a non-numeric string; nothing here enforces the
             * two-decimal form seen in the sample.
             */
            public void setCurrentPriceDesc(String currentPriceDesc) {
                this.currentPriceDesc = currentPriceDesc;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setOriginalPriceDesc(String originalPriceDesc) {
                this.originalPriceDesc = originalPriceDesc;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setPushStatus(int pushStatus) {
                this.pushStatus = pushStatus;
            }

            public void setShoppingCartId(int shoppingCartId) {
                this.shoppingCartId = shoppingCartId;
            }

            /**
             * Stores the name at any length; no truncation or trimming happens here.
             */
            public void setShoppingName(String shoppingName) {
                this.shoppingName = shoppingName;
            }

            public void setShoppingType(int shoppingType) {
                this.shoppingType = shoppingType;
            }

            public void setUserServiceDesc(String userServiceDesc) {
                this.userServiceDesc = userServiceDesc;
            }

            /**
             * Stores the text exactly as given; like every setter here it returns nothing and
             * triggers no other update.
             */
            public void setWxAccount(String wxAccount) {
                this.wxAccount = wxAccount;
            }
        }
    }
}

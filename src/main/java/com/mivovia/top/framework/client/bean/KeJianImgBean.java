/*
 * Holds one paged response as a mutable object tree: an envelope with code, message, success flag,
 * long timestamp and a Data payload. Data carries paging counters (current, size, total), several
 * ids, login and rights flags, and two lists. One list holds ImgList entries, each with an image
 * URL, item id and page number. The other holds ItemList entries, each with a count, name and
 * chosen flag. Every getter returns the stored field as is and every setter overwrites it without
 * checks. ImgList alone implements Serializable, so single image entries can go through Java
 * serialization, while Data and ItemList objects cannot.
 */
package com.mivovia.top.framework.client.bean;

import java.io.Serializable;
import java.util.List;

public class KeJianImgBean {

    private int code;
    private Data data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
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

    public static class Data {

        /**
         * current, size and total are kept exactly as given; nothing here derives a page count or
         * checks that current lies within total.
         */
        private int current;
        private int currentIndexId;
        private int goodsId;
        /**
         * hasLogin and hasRights are independent booleans with no link between them here; both
         * read false until set.
         */
        private boolean hasLogin;
        private boolean hasRights;
        private int itemId;
        private int productId;
        private boolean showItemList;
        private int size;
        private int total;
        private int userId;
        /**
         * Both lists are held by reference and default to null; getImgList and getItemList return
         * that same list, so edits made by a caller change this object.
         */
        private List<ImgList> imgList;
        private List<ItemList> itemList;

        public int getCurrent() {
            return current;
        }

        public int getCurrentIndexId() {
            return currentIndexId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public List<ImgList> getImgList() {
            return imgList;
        }

        public int getItemId() {
            return itemId;
        }

        public List<ItemList> getItemList() {
            return itemList;
        }

        public int getProductId() {
            return productId;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isHasLogin() {
            return hasLogin;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public boolean isShowItemList() {
            return showItemList;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setCurrentIndexId(int currentIndexId) {
            this.currentIndexId = currentIndexId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setHasLogin(boolean hasLogin) {
            this.hasLogin = hasLogin;
        }

        public void setHasRights(boolean hasRights) {
            this.hasRights = hasRights;
        }

        public void setImgList(List<ImgList> imgList) {
            this.imgList = imgList;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemList(List<ItemList> itemList) {
            this.itemList = itemList;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setShowItemList(boolean showItemList) {
            this.showItemList = showItemList;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Serializable covers its four fields, three ints and a String, all of which are
         * serializable themselves, so an instance serializes without extra code.
         */
        public static class ImgList implements Serializable {

            private int id;
            private String imgUrl;
            private int itemId;
            private int page;

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getItemId() {
                return itemId;
            }

            public int getPage() {
                return page;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setPage(int page) {
                this.page = page;
            }
        }

        public static class ItemList {

            private int count;
            /**
             * The field is named isChoosed but its accessors are isChoosed and setChoosed, so by
             * JavaBeans rules the property is choosed, and a tool working through properties sees
             * that name rather than the field name.
             */
            private boolean isChoosed;
            private int itemId;
            private String itemName;

            public int getCount() {
                return count;
            }

            public int getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public boolean isChoosed() {
                return isChoosed;
            }

            /**
             * Assigns without this. because the parameter is named choosed and does not shadow the
             * field isChoosed.
             */
            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }
    }
}

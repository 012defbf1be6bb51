/*
 * Mutable holder for a paged list of ScreenListBean entries inside the common code, msg, success
 * and timeStamp envelope. DataBean carries the page values current, pages, size and total, the
 * list-wide fields global, globalDesc, globalSwitch and routeUrl, and the list itself. Every
 * method is a plain field read or write, so nothing here recomputes pages from total and size or
 * checks that current lies within pages.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class ServoceListBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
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

    public static class DataBean {

        /**
         * The four paging ints are stored as given: total 45 with size 10 would make 5 pages by
         * ceiling division, but pages keeps whatever value was set, and all four read 0 when
         * unset.
         */
        private int current;
        /**
         * global, globalDesc and globalSwitch are unrelated as far as this code goes: toggling
         * globalSwitch changes neither global nor the description.
         */
        private int global;
        private String globalDesc;
        private boolean globalSwitch;
        private int pages;
        /**
         * This routeUrl belongs to the DataBean as a whole and is separate from the routeUrl on
         * each ScreenListBean; setting one never touches the other.
         */
        private String routeUrl;
        private int size;
        private int total;
        /**
         * screenList is null until set, and setScreenList keeps the caller's List reference
         * without copying, so readers must handle both a null and an empty list.
         */
        private List<ScreenListBean> screenList;

        public int getCurrent() {
            return current;
        }

        public int getGlobal() {
            return global;
        }

        public String getGlobalDesc() {
            return globalDesc;
        }

        public int getPages() {
            return pages;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<ScreenListBean> getScreenList() {
            return screenList;
        }

        public boolean isGlobalSwitch() {
            return globalSwitch;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setGlobal(int global) {
            this.global = global;
        }

        public void setGlobalDesc(String globalDesc) {
            this.globalDesc = globalDesc;
        }

        public void setGlobalSwitch(boolean globalSwitch) {
            this.globalSwitch = globalSwitch;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setScreenList(List<ScreenListBean> screenList) {
            this.screenList = screenList;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One list entry with its own ids, names, times and amount; no field here is computed from
         * another.
         */
        public static class ScreenListBean {

            private String createTime;
            /**
             * expTime, expireDesc and expiredStatus are stored side by side and not linked, so
             * changing expTime updates neither the status nor its description; createTime and
             * expTime are raw text that nothing here parses.
             */
            private String expTime;
            private String expireDesc;
            private int expiredStatus;
            private int global;
            private int goodsId;
            /**
             * orderId is the only long id here, so it can hold values past the int limit of
             * 2147483647 that goodsId, productId and userId could not.
             */
            private long orderId;
            private int productId;
            private String productName;
            private String routeUrl;
            private int status;
            /**
             * totalAmount is an int with no unit or scale declared in this class, and reads 0 when
             * unset.
             */
            private int totalAmount;
            private int userId;
            private String username;

            public String getCreateTime() {
                return createTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public String getExpireDesc() {
                return expireDesc;
            }

            public int getExpiredStatus() {
                return expiredStatus;
            }

            public int getGlobal() {
                return global;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public long getOrderId() {
                return orderId;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public int getStatus() {
                return status;
            }

            public int getTotalAmount() {
                return totalAmount;
            }

            public int getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public void setExpireDesc(String expireDesc) {
                this.expireDesc = expireDesc;
            }

            public void setExpiredStatus(int expiredStatus) {
                this.expiredStatus = expiredStatus;
            }

            public void setGlobal(int global) {
                this.global = global;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotalAmount(int totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}

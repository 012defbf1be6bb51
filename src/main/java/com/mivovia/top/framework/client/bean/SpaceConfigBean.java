/*
 * Holds a result envelope of code, msg, success and timeStamp around a nested Data object of
 * channel, room, goods and product identifiers with status ints. Both classes only store and
 * return values. Data stays null until setData is called, and every int inside it reads 0 until
 * set.
 */
package com.mivovia.top.framework.client.bean;

public class SpaceConfigBean {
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

    /**
     * Data has its own success flag, separate from the outer one; the two are set independently
     * and may disagree, so callers must choose which one to test.
     */
    public static class Data {
        /**
         * channelId is the only identifier kept as text; roomId, goodsId and productId are ints
         * that read 0 when never set.
         */
        private String channelId;
        private int channelType;
        private int goodsId;
        /**
         * liveStatus, replayType and channelType are raw ints with no range check; any value
         * passed to their setters is stored.
         */
        private int liveStatus;
        private int productId;
        private int replayType;
        private int roomId;
        private boolean success;

        public String getChannelId() {
            return channelId;
        }

        public int getChannelType() {
            return channelType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getProductId() {
            return productId;
        }

        public int getReplayType() {
            return replayType;
        }

        public int getRoomId() {
            return roomId;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setReplayType(int replayType) {
            this.replayType = replayType;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

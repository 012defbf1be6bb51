/*
 * Holds six values, namely four int ids (goods, product, user and ticket), a series-number string
 * and a long send time, behind plain getters and setters with no validation or derived state.
 * toString joins all six in declaration order. The series number is concatenated directly, so a
 * null one prints as the text null.
 */
package com.mivovia.top.framework.client.bean.exclusivebean;

public class MaBean {
    private int goodsId;
    private int productId;      //产品id
    private String seriesNumber;
    private int userId;
    private int ticketId;
    /**
     * Stored as a raw long with no unit conversion, and it defaults to 0 until setSendTime is
     * called.
     */
    private long sendTime;

    public int getGoodsId() {
        return goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }


    public int getTicketId() {
        return ticketId;
    }

    public int getUserId() {
        return userId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "MaBean{" +
                "goodsId=" + goodsId +
                ", productId=" + productId +
                ", seriesNumber=" + seriesNumber +
                ", userId=" + userId +
                ", ticketId=" + ticketId +
                ", sendTime=" + sendTime +
                '}';
    }
}

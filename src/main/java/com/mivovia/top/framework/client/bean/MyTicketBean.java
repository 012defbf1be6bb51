package com.mivovia.top.framework.client.bean;

public class MyTicketBean {
    public static class DataBean {
        public static class TicketListBean {
            private int goodsId;
            private int productId;
            private String seriesNumber;
            private int ticketId;
            private String ticketName;
            private String title;

            public int getGoodsId() {
                return goodsId;
            }

            public int getProductId() {
                return productId;
            }

            public String getSeriesNumber() {
                return seriesNumber;
            }

            public int getTicketId() {
                return ticketId;
            }

            public String getTicketName() {
                return ticketName;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

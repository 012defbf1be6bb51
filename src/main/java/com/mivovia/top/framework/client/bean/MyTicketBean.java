/*
 * Maps a ticket response: code, msg and a data object with two lists, ticketList and
 * usedTicketList. Both lists use TicketListBean, so a single entry type serves active and used
 * tickets alike. Fields are read-only and default to 0 or null when absent.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyTicketBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<TicketListBean> ticketList;
        /**
         * Has the same element type as ticketList, and TicketListBean has no status field, so the
         * list an entry came from is the only thing marking it as used.
         */
        private List<TicketListBean> usedTicketList;

        public List<TicketListBean> getTicketList() {
            return ticketList;
        }

        public List<TicketListBean> getUsedTicketList() {
            return usedTicketList;
        }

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

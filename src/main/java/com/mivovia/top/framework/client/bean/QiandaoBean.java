/*
 * Holds a response code, msg and a DataBean that wraps a NearlyTicketBean. That bean holds one
 * booking of type ExclusiveSpaceBean.OfflineCourseItem.BookBean, defined in the exclusivebean
 * package. Reaching it takes getData().getNearlyTicket().getBooking(), and each step may return
 * null.
 */
package com.mivovia.top.framework.client.bean;

import com.mivovia.top.framework.client.bean.exclusivebean.ExclusiveSpaceBean;

public class QiandaoBean {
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
        private NearlyTicketBean nearlyTicket;

        public NearlyTicketBean getNearlyTicket() {
            return nearlyTicket;
        }

        public static class NearlyTicketBean {
            private ExclusiveSpaceBean.OfflineCourseItem.BookBean booking;

            public ExclusiveSpaceBean.OfflineCourseItem.BookBean getBooking() {
                return booking;
            }
        }
    }
}

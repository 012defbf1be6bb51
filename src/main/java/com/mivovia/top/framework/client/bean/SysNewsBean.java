/*
 * Read-only model of a message response: a top-level code and msg, plus a Data object holding a
 * list of messages and three unread counters. Every field is private and has only a getter, except
 * sts on each message, which also has a setter. So sts is the one value a caller can change after
 * the object is filled. Fields left unfilled keep Java defaults: null for strings, lists and data,
 * and 0 for numbers.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class SysNewsBean {
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        /**
         * Null unless filled, so check it before iterating.
         */
        private List<MessageList> messageList;
        private int unRead1Count;
        private int unRead2Count;
        private int unRead3Count;

        public List<MessageList> getMessageList() {
            return messageList;
        }

        public int getUnRead1Count() {
            return unRead1Count;
        }

        public int getUnRead2Count() {
            return unRead2Count;
        }

        public int getUnRead3Count() {
            return unRead3Count;
        }

        public static class MessageList {
            private String logoUrl;
            private String mark;
            private String messageContent;
            private int messageId;
            private String messageTitle;
            private String productName;
            private String routeUrl;
            private String sendTime;
            private int sts;
            private int type;

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public int getMessageId() {
                return messageId;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getProductName() {
                return productName;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getSendTime() {
                return sendTime;
            }

            public int getSts() {
                return sts;
            }

            /**
             * Changes one message's sts in place. Any code holding a reference to the same list
             * sees the new value, because the list holds references to the same MessageList
             * objects.
             */
            public void setSts(int sts) {
                this.sts = sts;
            }

            public int getType() {
                return type;
            }
        }
    }
}

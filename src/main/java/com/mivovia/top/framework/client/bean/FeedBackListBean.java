/*
 * Models a feedback history response in which code and msg wrap a list of feedback entries. Each
 * entry pairs the user's title, type, content and images with a reply's content, images and time.
 * Reply fields stay null for entries whose input has no reply keys, and the class offers only
 * getters.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class FeedBackListBean {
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
        private List<FeedbackListBean> feedbackList;

        public List<FeedbackListBean> getFeedbackList() {
            return feedbackList;
        }

        public static class FeedbackListBean {
            private String content;
            private int feedbackId;
            /**
             * Images are held as one string per entry, not as a list, so any splitting into
             * several images is left to callers.
             */
            private String images;
            private String replyContent;
            private String replyImages;
            /**
             * Reply time is a preformatted string that nothing here parses.
             */
            private String replyTime;
            private String title;
            private String typeName;

            public String getContent() {
                return content;
            }

            public int getFeedbackId() {
                return feedbackId;
            }

            public String getImages() {
                return images;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getReplyImages() {
                return replyImages;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}

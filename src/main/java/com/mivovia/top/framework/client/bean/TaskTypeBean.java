/*
 * Read-only model of a task response: code, msg and a Data object with a taskTypeName, a
 * welfareId, a list of questions and share details. Each QuestionList entry gives the question and
 * its questionDesc, an answerList of strings, a maxCount, a taskSubId, a type string and a
 * required flag. Share holds an invite image, share text and a share URL. Only getters exist, so
 * unfilled fields keep Java defaults.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class TaskTypeBean {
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
         * Null when unfilled, so check it before looping over questions.
         */
        private List<QuestionList> questionList;
        private Share share;
        private String taskTypeName;
        private int welfareId;

        public List<QuestionList> getQuestionList() {
            return questionList;
        }

        public Share getShare() {
            return share;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public static class QuestionList {
            private List<String> answerList;
            private int maxCount;
            private String question;
            private String questionDesc;
            private int taskSubId;
            /**
             * A free-form String rather than an enum, so each reader must compare it by value with
             * equals, not ==.
             */
            private String type;
            /**
             * Reads false when unfilled, so a question missing this value counts as not required
             * for any check of isRequired.
             */
            private boolean required;

            public List<String> getAnswerList() {
                return answerList;
            }

            public int getMaxCount() {
                return maxCount;
            }

            public String getQuestion() {
                return question;
            }

            public String getQuestionDesc() {
                return questionDesc;
            }

            public int getTaskSubId() {
                return taskSubId;
            }

            public String getType() {
                return type;
            }

            public boolean isRequired() {
                return required;
            }
        }

        public static class Share {
            private String inviteImg;
            private String shareContent;
            private String shareUrl;

            public String getInviteImg() {
                return inviteImg;
            }

            public String getShareContent() {
                return shareContent;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}

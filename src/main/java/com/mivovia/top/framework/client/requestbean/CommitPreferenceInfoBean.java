/*
 * Request body carrying a list of answers, each tying an int question id to an answer-ids string
 * and an answer-value string; it only stores and returns these values.
 */
package com.mivovia.top.framework.client.requestbean;

import java.util.ArrayList;

public class CommitPreferenceInfoBean {
    /**
     * Null until setAnswerList is called; the list passed in is stored itself, not copied.
     */
    private ArrayList<Answers> answerList;

    public ArrayList<Answers> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(ArrayList<Answers> answerList) {
        this.answerList = answerList;
    }

    /**
     * One answer entry; questionId is 0 until set, while both strings stay null.
     */
    public static class Answers {
        private String answerIds;
        private String answerValue;
        private int questionId;

        public String getAnswerIds() {
            return answerIds;
        }

        public void setAnswerIds(String answerIds) {
            this.answerIds = answerIds;
        }

        public String getAnswerValue() {
            return answerValue;
        }

        public void setAnswerValue(String answerValue) {
            this.answerValue = answerValue;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
    }
}

/*
 * Turns a JSON object holding a task id, a welfare id and a list of answers into Java objects
 * through Gson reflection. Each answer carries a sub-task id and the chosen text, and plain
 * getters and setters expose every field.
 */
package com.easefun.torlevo.cloudclassdemo;

import com.google.gson.Gson;

import java.util.List;

public class RwBean {

    private int taskId;
    private int welfareId;
    private List<AnswerList> answerList;

    /**
     * Creates a new Gson on each call and binds the JSON keys taskId, welfareId and answerList to
     * the fields of the same names. Missing number keys stay 0, a missing list stays null, and a
     * null or empty string gives null.
     */
    public static RwBean objectFromData(String str) {

        return new Gson().fromJson(str, RwBean.class);
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getWelfareId() {
        return welfareId;
    }

    public void setWelfareId(int welfareId) {
        this.welfareId = welfareId;
    }

    public List<AnswerList> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerList> answerList) {
        this.answerList = answerList;
    }

    /**
     * The element type of answerList; Gson builds one per array entry.
     */
    public static class AnswerList {

        private String choiceContent;
        private int taskSubId;

        /**
         * Parses a single answer object the same way the outer factory parses a whole RwBean.
         */
        public static AnswerList objectFromData(String str) {

            return new Gson().fromJson(str, AnswerList.class);
        }

        public String getChoiceContent() {
            return choiceContent;
        }

        public void setChoiceContent(String choiceContent) {
            this.choiceContent = choiceContent;
        }

        public int getTaskSubId() {
            return taskSubId;
        }

        public void setTaskSubId(int taskSubId) {
            this.taskSubId = taskSubId;
        }
    }
}

/*
 * Pairs an answer name with a chosen flag that starts false. setChosed writes the flag and
 * isChosed reads it.
 */
package com.mivovia.top.framework.client.bean;

public class AnswerBean {
    private String answerName;
    private boolean isChosed;

    public String getAnswerName() {
        return answerName;
    }

    public boolean isChosed() {
        return isChosed;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public void setChosed(boolean chosed) {
        isChosed = chosed;
    }
}

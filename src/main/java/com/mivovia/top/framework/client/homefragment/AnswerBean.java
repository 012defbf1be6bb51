/*
 * Pairs an answer's name with a chosen flag; until the setters run, the name is null and the flag
 * is false.
 */
package com.mivovia.top.framework.client.homefragment;

  /**
   * 答案类
   * 数据属性封装进JavaBean
   */
  public class AnswerBean {
    private String answerName ;
    private boolean isChosed;

    public String getAnswerName() {
      return answerName;
    }

    public void setAnswerName(String answerName) {
      this.answerName = answerName;
    }

    public boolean isChosed() {
      return isChosed;
    }

    public void setChosed(boolean chosed) {
      isChosed = chosed;
    }
  }

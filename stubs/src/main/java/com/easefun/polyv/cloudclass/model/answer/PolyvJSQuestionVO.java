// Stand-in for the Polyv cloud-class SDK's PolyvJSQuestionVO: an answer chosen on the answer page.
package com.easefun.polyv.cloudclass.model.answer;

public class PolyvJSQuestionVO {
    private String answerId;
    private String questionId;

    public String getAnswerId() {
        return answerId;
    }

    public String getQuestionId() {
        return questionId;
    }
}

/*
 * Response bean with a code and a DataBean whose list holds subject entries, each exposing only a
 * name. The list getter returns the stored reference itself, so changes made through it show up in
 * this bean.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LearningSubjectList {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SubjectListBean> subjectList;

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public static class SubjectListBean {
            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}

/*
 * Holds a code and a list of subjects, each with an int subjectId, a name, and productIds and
 * productTypes kept as single strings. This class does not split those strings into separate ids.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class XueKeSubjectBean {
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
            /**
             * A single String, not a list. Any separator inside it is left for the caller to
             * parse.
             */
            private String productIds;
            private String productTypes;
            private int subjectId;
            private String subjectName;

            public String getProductIds() {
                return productIds;
            }

            public String getProductTypes() {
                return productTypes;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}

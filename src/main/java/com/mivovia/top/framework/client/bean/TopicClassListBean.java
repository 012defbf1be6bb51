/*
 * Read-only list response: code, msg and a DataBean whose classList holds entries of classId,
 * className and routeUrl. This ClassListBean shares classId and className with
 * TopicClassInfoBean's ClassListBean but is a separate type, so the two cannot be swapped.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class TopicClassListBean {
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
        private List<ClassListBean> classList;

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public static class ClassListBean {
            private int classId;
            private String className;
            private String routeUrl;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getRouteUrl() {
                return routeUrl;
            }
        }
    }
}

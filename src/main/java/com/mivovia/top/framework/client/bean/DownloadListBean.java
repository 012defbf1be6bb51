/*
 * Describes a courseware download list in which code and msg wrap a list of entries. Each entry
 * has a name, a link, an extract code, a type logo, and the goods and product ids it belongs to.
 * All fields are read-only and stay null or 0 until deserialization fills them from matching keys.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class DownloadListBean {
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
        private List<CoursewareListBean> coursewareList;

        public List<CoursewareListBean> getCoursewareList() {
            return coursewareList;
        }

        public static class CoursewareListBean {
            private String downloadTypeLogo;
            /**
             * Paired with link in each entry, and nothing here checks that either one is present.
             */
            private String extractCode;
            private int goodsId;
            private String link;
            private String name;
            private int productId;

            public String getDownloadTypeLogo() {
                return downloadTypeLogo;
            }

            public String getExtractCode() {
                return extractCode;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public int getProductId() {
                return productId;
            }
        }
    }
}

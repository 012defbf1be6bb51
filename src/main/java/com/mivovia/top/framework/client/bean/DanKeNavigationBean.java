/*
 * Holds a parsed response of an int code, a string msg and a data object that carries a list of
 * tags, each with an id, a name and a selection flag. Nothing in the outer classes assigns these
 * fields, so they stay 0 or null unless filled by reflection, as Gson does when input keys match
 * the field names.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class DanKeNavigationBean {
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
        private List<TagListBean> tagList;

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public static class TagListBean {
            private int tagId;
            private String tagName;
            /**
             * This field is public and has a setter but no getter, so callers read it directly;
             * deserialization would look for an input key named isSelected.
             */
            public boolean isSelected;

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}

/*
 * Holds a reply's integer code and a nested Data object whose only value is the int prevent, both
 * read through getters only.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class RecordInfoBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int prevent;

        public int getPrevent() {
            return prevent;
        }
    }
}

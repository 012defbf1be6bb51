package com.easefun.polyv.cloudclassdemo.watch;

/**
 * Reply of the watch-count call: the code, and in data the total number of viewers.
 */
public class watchBean extends WatchingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int allWatchCount;

        public int getAllWatchCount() {
            return allWatchCount;
        }
    }
}

// Stand-in for the vendor live-scenes SDK's PLVLiveClassDetailVO: channel detail, with the Q&A page's theme and locale values.
package com.pelrinex.livescenes.model;

public class PLVLiveClassDetailVO {

    public static class DataBean {

        public static class QADataBean {
            public static final String THEME_BLACK = "black";
            public static final String THEME_WHITE = "white";
            public static final String LOCALE_ZH = "zh_CN";
            public static final String LOCALE_EN = "en";
        }
    }
}

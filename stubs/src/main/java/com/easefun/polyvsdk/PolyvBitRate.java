// Stand-in for the Polyv VOD SDK: PolyvBitRate, the bit rates a video is played or downloaded at.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    /** Automatic: the SDK picks the rate. */
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}

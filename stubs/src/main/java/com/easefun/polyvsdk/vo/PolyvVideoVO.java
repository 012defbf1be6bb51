// Stand-in for the Polyv VOD SDK: PolyvVideoVO, the video a player view has loaded.
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private final boolean mp3Source;

    public PolyvVideoVO(boolean mp3Source) {
        this.mp3Source = mp3Source;
    }

    public boolean isMp3Source() {
        return mp3Source;
    }
}

// Stand-in for the Polyv business SDK's PolyvPlayBackVO: a playback's type (0 normal live, else PPT live).
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
    private int liveType;

    public int getLiveType() {
        return liveType;
    }
}

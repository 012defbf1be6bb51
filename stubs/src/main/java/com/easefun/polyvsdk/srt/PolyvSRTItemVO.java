// Stand-in for the Polyv VOD SDK: PolyvSRTItemVO, one subtitle cue (the stand-in player shows none).
package com.easefun.polyvsdk.srt;

public class PolyvSRTItemVO {
    private String subTitle;
    private boolean bottomCenterSubTitle;
    private boolean topCenterSubTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isBottomCenterSubTitle() {
        return bottomCenterSubTitle;
    }

    public boolean isTopCenterSubTitle() {
        return topCenterSubTitle;
    }
}

// Stand-in for the Polyv VOD SDK: PolyvQuestionVO, a question popped up during a video (the stand-in player asks none).
package com.easefun.polyvsdk.vo;

public class PolyvQuestionVO {
    private int type;

    public int getType() {
        return type;
    }
}

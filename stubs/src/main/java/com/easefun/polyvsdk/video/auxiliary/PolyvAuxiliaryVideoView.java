// Stand-in for the Polyv VOD SDK: PolyvAuxiliaryVideoView, the view that plays adverts and teasers (the stand-in plays none).
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvAuxiliaryVideoView extends FrameLayout {

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerBufferingIndicator(View indicator) {
    }

    public void hide() {
        setVisibility(GONE);
    }
}

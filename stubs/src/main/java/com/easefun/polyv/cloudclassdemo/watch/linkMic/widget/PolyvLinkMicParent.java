// Stand-in for the Polyv cloud-class demo's link-mic layout holder. There is no RTC engine, so no
// link-mic session starts and its views stay as they are.
package com.easefun.polyv.cloudclassdemo.watch.linkMic.widget;

import android.view.ViewGroup;

import com.easefun.polyv.cloudclassdemo.watch.player.live.PolyvCloudClassVideoHelper;
import com.easefun.polyv.cloudclassdemo.watch.player.live.widget.PolyvTeacherInfoLayout;

public class PolyvLinkMicParent {
    private ViewGroup linkMicLayout;

    public void initView(ViewGroup linkMicLayout, boolean isParticipant, PolyvTeacherInfoLayout teacherInfoLayout) {
        this.linkMicLayout = linkMicLayout;
    }

    public void addClassHelper(PolyvCloudClassVideoHelper helper) {
    }

    public void showLookAtMeView() {
    }

    public void hideBrushColor(boolean canDraw) {
    }
}

// Stand-in for the Polyv cloud-class demo's landscape danmu input.
package com.easefun.polyv.cloudclassdemo.watch.player.live.widget;

public interface IPolyvLandscapeDanmuSender {

    interface OnSendDanmuListener {
        void onSendDanmu(String danmu);
    }
}

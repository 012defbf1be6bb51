/*
 * Polls the renderer, as a background loop started by startPositionUpdates, once every
 * positionIntervalSeconds while the sender's casting flag is true. It checks once, up front,
 * whether GetPositionInfo and GetTransportInfo are supported. It reports a 3107 failure for each
 * missing one and ends at once if neither is supported. Position replies go to a new
 * PositionUpdateCallback each cycle, and state replies go to GetStateCallback.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.meta.Service;

public final class PositionPollTask implements Runnable {

    public final DlnaSender player;

    public PositionPollTask(DlnaSender player) {
        this.player = player;
    }

    @Override
    public void run() {
        WXCastLog.d("s", "runPositionThread");
        boolean isSupportPosition = true;
        if (!player.supportsAction("GetPositionInfo")) {
            isSupportPosition = false;
            player.notifyFailure("UpdatePosition", 3107, "receiver dont support this action !");
        }

        boolean isSupportState = true;
        if (!player.supportsAction("GetTransportInfo")) {
            isSupportState = false;
            player.notifyFailure("GetState", 3107, "receiver dont support this action !");
        }

        if (!isSupportPosition && !isSupportState) {
            WXCastLog.e("s", "not support getPosition and getState !!!");
            return;
        }
        try {
            // A one-second wait before the first request; an interrupt only shortens it.
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            WXCastLog.e(e1, "runPositionThread error");
            e1.printStackTrace();
        }
        while (player.casting) {
            //监测播放状态
            if (player.state == null) {
                // A null state means a new item has just started. It is reported as Loading and
                // the loop goes straight on, since the state is now set.
                player.state = Constant.State.Loading;
                player.notifySuccess("GetState", player.state);
                continue;
            }
            // 监测位置信息
            if (isSupportPosition) {
                PositionUpdateCallback updateCallback = new PositionUpdateCallback(player);
                player.requestPositionInfo(updateCallback);
            }
            // Transport state is requested when position is unsupported, or once position data
            // shows a track duration above 0. Until then only position is polled.
            if (isSupportState && (!isSupportPosition || (player.positionInfo != null && ModelUtil.fromTimeString(player.positionInfo.getTrackDuration()) > 0))) {
                GetStateCallback getState = new GetStateCallback(player);
                if (!player.isDeviceUnavailable()) {
                    Service service = player.currentDevice.findService(player.avtServiceType);
                    if (!player.isServiceInvalid(service, getState)) {
                        player.executeAction(new GetTransportInfoCallback(player, service, getState), getState);
                    }
                }
            }

            try {
                // For example, positionIntervalSeconds 1 gives a 1000 ms pause. The field is read
                // each cycle, so a change applies from the next pause.
                Thread.sleep(1000L * player.positionIntervalSeconds);
            } catch (InterruptedException e) {
                WXCastLog.e(e, "runPositionThread error");
                e.printStackTrace();
            }
        }
    }
}

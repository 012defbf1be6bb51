/*
 * Handles GetPositionInfo replies for PositionPollTask and turns them into sender state. It stores
 * the latest PositionInfo and reports it as "UpdatePosition". It seeks past the head once per
 * item. When the item reaches its end, it marks it Complete and either advances with playNext or
 * calls stop. headSkipped and the Complete state keep the head seek and the end handling to once
 * per item, and startPositionUpdates clears both when the next item starts.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

public final class PositionUpdateCallback implements DLNAControlCallback {
    public final DlnaSender player;

    public PositionUpdateCallback(DlnaSender player) {
        this.player = player;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation invocation) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
        WXCastLog.e("s", LogBuilder.start("UpdatePosition position: ").append(player.positionInfo).toString());
        // Failures are ignored once the item is Complete. Otherwise only codes 3108 and 3109 reach
        // listeners; all other codes are only logged.
        if (player.state != Constant.State.Complete) {
            if (errorCode == 3108 || errorCode == 3109) {
                player.notifyFailure("UpdatePosition", errorCode, errorMsg);
            }
            WXCastLog.e("s", "UpdatePosition errorCode:" + errorCode + ", errorMsg:" + errorMsg);
        }
    }

    @Override
    public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
        try {
            // The previous relTime is saved before the field is overwritten. The end check below
            // measures from it, so it lags the new reply by one poll.
            String old = "";
            if (player.positionInfo != null) {
                old = player.positionInfo.getRelTime();
            }
            if (extra != null && extra[0] != null) {
                player.positionInfo = (PositionInfo) extra[0];
                long total = ModelUtil.fromTimeString(player.positionInfo.getTrackDuration());
                long headDuration = 0;
                long tailDuration = 0;
                if (player.currentMediaUrl != null) {
                    headDuration = player.currentMediaUrl.getHeadDuration();
                    tailDuration = player.currentMediaUrl.getTailDuration();
                } else {
                    WXCastLog.e("s", "mMediaUrl is null !!!");
                }

                // The head skip is tried once per item: the flag is set before the length is
                // checked, so a head not shorter than the track is logged and never retried. For
                // example, head 90 and total 1200 seeks to 90 and returns, skipping the end check
                // for this reply.
                if (total > 0 && headDuration > 0 && !player.headSkipped) {
                    player.headSkipped = true;
                    if (headDuration < total) {
                        WXCastLog.d("s", "skip headDuration:" + headDuration);
                        player.seekTo(headDuration);
                        com.pelnemex.dlnasender.api.bean.PositionInfo info = new com.pelnemex.dlnasender.api.bean.PositionInfo(player.positionInfo);
                        player.notifySuccess("UpdatePosition", info);
                        return;
                    } else {
                        WXCastLog.e("s", "headDuration is invalid:" + headDuration + ", total:" + total);
                    }
                }

                com.pelnemex.dlnasender.api.bean.PositionInfo info = new com.pelnemex.dlnasender.api.bean.PositionInfo(player.positionInfo);
                player.notifySuccess("UpdatePosition", info);

                total = ModelUtil.fromTimeString(player.positionInfo.getTrackDuration());
                if (total != 0) {
                    // For example, total 600, previous relTime 585 and tail 15 give remain 15,
                    // which is within 15 + 1, so the item counts as finished.
                    long remain = total - ModelUtil.fromTimeString(old);
                    //确定播放完成
                    if (remain <= tailDuration + 1) {
                        // Complete is set before playNext or stop, so later replies for the same
                        // item do nothing here. playNext runs only while the setMediaList window
                        // is open. stop follows when the window has closed, when the list is
                        // empty, or when no next item is played.
                        if (player.state != Constant.State.Complete) {
                            player.state = Constant.State.Complete;
                            player.notifySuccess("GetState", player.state);
                            WXCastLog.d("s", "skip tailDuration " + tailDuration + " mPeriod:" + player.period + " time:" + (System.currentTimeMillis() - player.startTime)/1000);
                            if (player.mediaInfoList.size() > 0) {
                                if (player.period == -1 || (System.currentTimeMillis() - player.startTime) / 1000 < player.period) {
                                    if (!player.playNext()) {
                                        player.stop();
                                    }
                                } else {
                                    player.stop();
                                }
                            } else {
                                player.stop();
                            }
                        }
                    }
                }
            } else {
                WXCastLog.e("s", "extra is null");
            }
        } catch (Exception e) {
            // Any exception, including a first extra that is not a PositionInfo, is logged and
            // dropped, so the poll loop keeps going.
            WXCastLog.e("s", LogBuilder.start("UpdatePosition ").append(e.getMessage()).toString());
        }
    }
}

/*
 * Turns a renderer's transport-state reply into a Constant.State on the shared DlnaSender. It
 * writes controller.state and calls notifySuccess only when the state changes, so repeated polls
 * that return the same answer raise a single notification. PLAYING, PAUSED_PLAYBACK and STOPPED
 * map to Play, Pause and Complete. Any other state, and every failure, is only logged and never
 * forwarded to notifyFailure.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.Objects;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.TransportInfo;

public final class GetStateCallback implements DLNAControlCallback {
    private static final String TAG = "s";

    public final DlnaSender controller;
    public GetStateCallback(DlnaSender controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int errorCode, @Nullable String errorMsg) {
        WXCastLog.e(TAG, "GetState errorCode:" + errorCode + ", errorMsg:" + errorMsg);
    }

    @Override
    public void onReceived(@Nullable ActionInvocation actionInvocation, @Nullable Object... objs) {
        try {
            // A null array throws here and lands in the catch below, as a bad cast or an empty
            // array would, so no state is stored or reported.
            TransportInfo transportInfo = (TransportInfo) Objects.requireNonNull(objs)[0];
            String curState = transportInfo.getCurrentTransportState().getValue();
            switch (curState) {
                case "PLAYING":
                    // Only report Play once a state is known and the track is neither finished nor empty
                    if (controller.state != null && controller.state != Constant.State.Play) {
                        Constant.State nextState = Constant.State.Play;
                        // Reaching 100 percent or a zero track duration means the renderer reports
                        // PLAYING without playable progress, so the state is left unchanged. A
                        // renderer without position support never fills positionInfo; its PLAYING
                        // is taken as it is.
                        if (controller.positionInfo == null || (controller.positionInfo.getElapsedPercent() != 100 &&
                                ModelUtil.fromTimeString(controller.positionInfo.getTrackDuration()) != 0)) {
                            // Reached, for example, when elapsed is 40 percent and the duration
                            // "00:03:20" parses to 200 seconds. At 100 percent, or with
                            // "00:00:00", the old state stays.
                            controller.state = nextState;
                            controller.notifySuccess("GetState", nextState);
                        }
                    }
                    break;
                case "PAUSED_PLAYBACK":
                    // Unlike PLAYING, a null prior state is replaced here, so the first
                    // PAUSED_PLAYBACK reply is always reported.
                    if (controller.state != Constant.State.Pause) {
                        controller.state = Constant.State.Pause;
                        controller.notifySuccess("GetState", controller.state);
                    }
                    break;
                case "STOPPED":
                    // STOPPED is read as the end of playback and reported as Complete once per
                    // transition.
                    if (controller.state != Constant.State.Complete) {
                        controller.state = Constant.State.Complete;
                        controller.notifySuccess("GetState", controller.state);
                    }
                    break;
                default:
                    WXCastLog.e(TAG, "other info:" + transportInfo);
                    break;
            }
        } catch (Exception e) {
            // Any exception from the cast, the state lookup or the switch is swallowed and logged,
            // so a bad reply never reaches the caller.
            WXCastLog.e(TAG, LogBuilder.newBuilder("GetState ").append(e.getMessage()).toString());
        }
    }
}

// Stand-in for Volcengine RTC (ByteRTC): engine events; join and leave are reported.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.type.RTCRoomStats;

public abstract class IRTCEngineEventHandler {
    public enum NetworkDetectionStartReturn {
    }

    public void onJoinRoomResult(String roomId, String uid, int errorCode, int joinType, int elapsed) {
    }

    public void onLeaveRoom(RTCRoomStats stats) {
    }
}

/*
 * Creates the engine wrapper with a handler that records join and leave callbacks in a list. The
 * test then joins a room, leaves twice, destroys the engine and compares the recorded events in
 * order.
 */
package com.pelrinex.rtc.vrtc;

import static org.junit.Assert.assertEquals;

import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.type.RTCRoomStats;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A viewer joins link-mic through the engine wrapper and leaves again; the events come back. */
@RunWith(RobolectricTestRunner.class)
public class LinkMicRtcTest {

    @Test
    public void viewerJoinsAndLeavesTheLinkMicRoom() {
        List<String> events = new ArrayList<>();
        PLVVRTCEngine engine = PLVVRTCEngine.create(RuntimeEnvironment.getApplication(), "app-1", new IRTCEngineEventHandler() {
            @Override
            public void onJoinRoomResult(String roomId, String uid, int errorCode, int joinType, int elapsed) {
                events.add("join " + roomId + " " + uid + " " + errorCode);
            }

            @Override
            public void onLeaveRoom(RTCRoomStats stats) {
                events.add("leave");
            }
        }, false);

        // The cast on null selects the joinRoom overload that takes an RTCRoomConfig. Both calls
        // are expected to return 0.
        assertEquals(0, engine.joinRoom("token", "room-2001", new UserInfo("viewer-7", ""), (RTCRoomConfig) null));
        assertEquals(0, engine.leaveRoom());
        // leaving twice reports the leave once
        engine.leaveRoom();
        // Events are compared only after destroyEngine. The expected list holds the join with
        // error code 0 and then exactly one leave.
        PLVVRTCEngine.destroyEngine(engine);
        assertEquals(List.of("join room-2001 viewer-7 0", "leave"), events);
    }
}

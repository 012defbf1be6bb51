// Stand-in for Volcengine RTC (ByteRTC): statistics of a room that was left.
package com.ss.bytertc.engine.type;

public class RTCRoomStats {
}

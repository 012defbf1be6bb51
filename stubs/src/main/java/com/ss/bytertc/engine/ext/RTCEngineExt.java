// Stand-in for Volcengine RTC (ByteRTC): the engine with face detection (the same engine here).
package com.ss.bytertc.engine.ext;

import android.content.Context;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;

public class RTCEngineExt {

    public static RTCEngine create(Context context, String appId, IRTCEngineEventHandler handler) {
        return RTCEngine.create(context, appId, handler);
    }
}

// Stand-in for Volcengine RTC (ByteRTC): a type the app names only.
package com.ss.bytertc.engine.data;

public class RTCASRConfig {
}

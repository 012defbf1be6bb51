// Stand-in for Volcengine RTC (ByteRTC): the joining user.
package com.ss.bytertc.engine;

public class UserInfo {
    private final String uid;

    public UserInfo(String uid, String extraInfo) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}

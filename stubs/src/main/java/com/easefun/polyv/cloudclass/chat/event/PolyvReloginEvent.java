// Stand-in for the Polyv cloud-class SDK's PolyvReloginEvent: the same viewer logged in elsewhere.
package com.easefun.polyv.cloudclass.chat.event;

public class PolyvReloginEvent {
    public static final String EVENT = "RELOGIN";

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}

// Stand-in for the Polyv cloud-class SDK's PolyvSignIn2SocketVO: a sign-in sent to the chat socket.
package com.easefun.polyv.cloudclass.model.sign_in;

public class PolyvSignIn2SocketVO {
    private UserBean user;

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private final String nick;
        private final String userId;

        public UserBean(String nick, String userId) {
            this.nick = nick;
            this.userId = userId;
        }
    }
}

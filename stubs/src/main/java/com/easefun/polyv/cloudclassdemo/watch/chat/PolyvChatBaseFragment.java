// Stand-in for the Polyv cloud-class demo's chat fragment base and the chat events it is posted.
// There is no chat socket here, so the chat pages stay empty.
package com.easefun.polyv.cloudclassdemo.watch.chat;

import androidx.fragment.app.Fragment;

public abstract class PolyvChatBaseFragment extends Fragment {

    public static class ConnectStatus {
        public final int status;
        public final Throwable error;

        public ConnectStatus(int status, Throwable error) {
            this.status = status;
            this.error = error;
        }
    }

    public static class EventMessage {
        public final String message;
        public final String event;
        public final String socketListen;

        public EventMessage(String message, String event, String socketListen) {
            this.message = message;
            this.event = event;
            this.socketListen = socketListen;
        }
    }
}

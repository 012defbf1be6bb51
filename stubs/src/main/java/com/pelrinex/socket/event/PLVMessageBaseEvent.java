// Stand-in for the vendor socket SDK's PLVMessageBaseEvent: base of socket message events.
package com.pelrinex.socket.event;

public abstract class PLVMessageBaseEvent {
    public abstract String getEVENT();
}

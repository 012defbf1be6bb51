// Stand-in for the JiaXin customer-service IM SDK: one IM event and its data.
package com.quavenia.im.chat.manager;

public class JXEventNotifier {
    public enum Event { MESSAGE_NEW }

    private final Event event;
    private final Object data;

    public JXEventNotifier(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}

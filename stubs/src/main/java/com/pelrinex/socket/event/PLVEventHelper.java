// Stand-in for the vendor socket SDK's PLVEventHelper: socket message JSON to its event bean.
package com.pelrinex.socket.event;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class PLVEventHelper {
    private static final Gson GSON = new Gson();

    /** The bean of the message when its event type is the one listened to, else null. */
    public static <T> T toEventModel(String message, String listenEvent, String eventType, Class<T> eventClass) {
        if (listenEvent == null || !listenEvent.equals(eventType) || message == null) {
            return null;
        }
        try {
            return GSON.fromJson(message, eventClass);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}

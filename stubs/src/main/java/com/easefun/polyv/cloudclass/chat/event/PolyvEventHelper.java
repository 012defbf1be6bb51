// Stand-in for the Polyv cloud-class SDK's PolyvEventHelper: chat message JSON to its event bean.
package com.easefun.polyv.cloudclass.chat.event;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class PolyvEventHelper {
    private static final Gson GSON = new Gson();

    /** The bean of the message when its event is the bean's EVENT, else null. */
    public static <T> T getEventObject(Class<T> eventClass, String message, String event) {
        try {
            if (message == null || !eventClass.getField("EVENT").get(null).equals(event)) {
                return null;
            }
            return GSON.fromJson(message, eventClass);
        } catch (ReflectiveOperationException | JsonSyntaxException e) {
            return null;
        }
    }
}

// Stand-in for the JiaXin customer-service IM SDK: a chat message with its attributes.
package com.quavenia.im.chat.common.message;

import java.util.HashMap;
import java.util.Map;

public class JXMessage {
    public enum ChatType { CUSTOMER_SERVICE }

    public enum Type { TEXT, EVALUATION }

    private final Type type;
    private final Map<String, Object> attributes = new HashMap<>();

    public JXMessage(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}

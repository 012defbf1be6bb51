// Stand-in for the JiaXin customer-service IM SDK: keys of message attributes.
package com.quavenia.im.chat.common.message;

public enum JXMessageAttribute {
    TYPE("type");

    private final String value;

    JXMessageAttribute(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

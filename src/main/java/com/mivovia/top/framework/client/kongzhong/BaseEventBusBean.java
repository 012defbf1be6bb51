/*
 * Carries a tag, content, id and position in public mutable fields with no accessors.
 */
package com.mivovia.top.framework.client.kongzhong;

public class BaseEventBusBean {
    public String tag;
    public String content;
    public String id;
    public int position;
}

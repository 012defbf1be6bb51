/*
 * Mutable holder of a URL string, a type string and an int position, all set by the constructor
 * and changeable through setters; nothing here checks or interprets them.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class EventBusTopBean {
    private String vediourl;
    private String type;
    private int position;
    /**
     * Stores the values as given, so null strings stay null.
     */
    public EventBusTopBean(String vediourl, String type,int position) {
        this.vediourl = vediourl;
        this.type = type;
        this.position = position;
    }
    public int getPosition() {
        return position;
    }
    public String getType() {
        return type;
    }
    public String getVediourl() {
        return vediourl;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setVediourl(String vediourl) {
        this.vediourl = vediourl;
    }
}

package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

/**
 * This live room's own copy of the intro-video event, so its posts stay apart from the other
 * live room's.
 */
public class EventBusTopBean {
    private String vediourl;
    private String type;
    private int position;

    public EventBusTopBean(String vediourl, String type, int position) {
        this.vediourl = vediourl;
        this.type = type;
        this.position = position;
    }
}

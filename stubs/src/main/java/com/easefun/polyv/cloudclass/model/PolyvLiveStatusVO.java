// Stand-in for the Polyv cloud-class SDK's PolyvLiveStatusVO: a channel's live status, "status,channelType".
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private int code;
    private String data;

    public String getData() {
        return data;
    }
}

// Stand-in for the Polyv cloud-class SDK's PolyvInteractiveCallbackVO: the reply passed to the answer page.
package com.easefun.polyv.cloudclass.model;

public class PolyvInteractiveCallbackVO {
    private final String EVENT;
    private final int code;

    public PolyvInteractiveCallbackVO(String event, int code) {
        this.EVENT = event;
        this.code = code;
    }
}

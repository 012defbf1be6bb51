package com.mivovia.top.framework.client.firstfragment;

/**
 * Posted by a subject page while it scrolls: true once it is far enough down for the back-to-top
 * button, false near the top.
 */
public class ShowHDD {
    private boolean show;

    public ShowHDD(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}

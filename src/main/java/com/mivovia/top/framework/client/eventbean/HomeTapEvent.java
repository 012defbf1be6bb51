/*
 * Mutable event object holding a position, a ScrollEvent, a tab type, a top flag and a
 * background-colour flag. Only bgColorChangeable has a getter, so the other values can be set but
 * not read through this class.
 */
package com.mivovia.top.framework.client.eventbean;

public class HomeTapEvent {
    private int position;
    private ScrollEvent scrollEvent;
    private int tabType;
    private boolean top;
    private boolean bgColorChangeable;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScrollEvent(ScrollEvent scrollEvent) {
        this.scrollEvent = scrollEvent;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isBgColorChangeable() {
        return bgColorChangeable;
    }

    public void setBgColorChangeable(boolean bgColorChangeable) {
        this.bgColorChangeable = bgColorChangeable;
    }
}

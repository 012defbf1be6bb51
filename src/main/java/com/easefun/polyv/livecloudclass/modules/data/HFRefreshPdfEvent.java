/*
 * Event type with one int read through getMessage(); no setter or constructor assigns it.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class HFRefreshPdfEvent {
    private int message;

    public int getMessage() {
        return message;
    }
}

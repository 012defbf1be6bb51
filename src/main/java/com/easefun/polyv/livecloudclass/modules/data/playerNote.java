/*
 * Wraps a single int given at construction; the class offers no setter.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class playerNote {
    private int message;

    public playerNote(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}

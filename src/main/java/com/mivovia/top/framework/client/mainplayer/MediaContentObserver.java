/*
 * Content observer that keeps the URI it was built for and, on a change, only runs the base
 * behaviour, without reacting further.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class MediaContentObserver extends ContentObserver {
    private Uri uri;

    public MediaContentObserver(Uri uri, Handler handler) {
        super(handler);
        this.uri = uri;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The stored uri is not read here, so every change notification is passed to the base
        // class and then ignored.
        super.onChange(selfChange);

    }

}

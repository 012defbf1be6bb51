// Stand-in for Fresco: what a drawee view is told to show.
package com.facebook.drawee.interfaces;

import android.net.Uri;

public interface DraweeController {
    Uri getUri();
}

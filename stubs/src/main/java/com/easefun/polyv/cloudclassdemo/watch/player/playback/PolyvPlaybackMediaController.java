// Stand-in for the Polyv cloud-class demo's playback controller bar: the viewer-count labels the
// watch screen writes to (portrait and landscape), set once a controller bar exists.
package com.easefun.polyv.cloudclassdemo.watch.player.playback;

import android.widget.TextView;

public class PolyvPlaybackMediaController {
    public static TextView tv_zaixianrs_port;
    public static TextView tv_zaixianrs_land;
}

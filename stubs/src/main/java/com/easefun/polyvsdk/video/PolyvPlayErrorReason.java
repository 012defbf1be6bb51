// Stand-in for the Polyv VOD SDK: PolyvPlayErrorReason, the codes a play error carries.
package com.easefun.polyvsdk.video;

public class PolyvPlayErrorReason {

    public @interface PlayErrorReason {
    }
}

// Stand-in for the Polyv VOD SDK: IPolyvOnTeaserOutListener, the player view's teaser out callback.
package com.easefun.polyvsdk.video.listener;

import androidx.annotation.NonNull;

public interface IPolyvOnTeaserOutListener {
    void onOut(@NonNull String text);
}

// Stand-in for the Polyv VOD SDK: IPolyvOnVideoSRTListener, the player view's subtitles of the moment callback.
package com.easefun.polyvsdk.video.listener;

import androidx.annotation.Nullable;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import java.util.List;

public interface IPolyvOnVideoSRTListener {
    void onVideoSRT(@Nullable List<PolyvSRTItemVO> srtItems);
}

// Stand-in for the media player SDK: IPLVMediaPlayerCore, a player core.
package net.torlevo.android.player.core.api;

import android.graphics.Bitmap;

import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry;
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry;
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo;
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption;
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView;
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio;
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource;
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel;

import java.util.List;

public interface IPLVMediaPlayerCore extends IPLVMediaPlayerControl {
    String identifier();

    IPLVMediaPlayerEventListenerRegistry getEventListenerRegistry();

    IPLVMediaPlayerStateListenerRegistry getStateListenerRegistry();

    long getTrafficStatisticByteCount();

    long getCurrentPosition();

    void setRenderView(IPLVMediaPlayerRenderView renderView);

    void setPlayerOption(List<PLVMediaPlayerOption> options);

    void setAspectRatio(PLVMediaPlayerAspectRatio aspectRatio);

    void setLogLevel(PLVMediaPlayerLogLevel logLevel);

    void setDataSource(PLVMediaDataSource dataSource);

    void setLoopCount(int loopCount);

    String getStartTraceContent();

    List<PLVMediaTrackInfo> getTrackInfo();

    void start();

    void pause();

    void seek(long position);

    Bitmap screenShot();

    void setVolume(int volume);

    void destroy();
}

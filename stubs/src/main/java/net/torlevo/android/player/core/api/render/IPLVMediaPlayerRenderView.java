// Stand-in for the media player SDK: IPLVMediaPlayerRenderView, the view a player core renders into.
package net.torlevo.android.player.core.api.render;

public interface IPLVMediaPlayerRenderView {
    void setVideoAspectRatio(PLVMediaPlayerAspectRatio aspectRatio);

    void setVideoRotation(int degree);

    void setVideoSampleAspectRatio(int sarNum, int sarDen);

    void setVideoSize(int videoWidth, int videoHeight);
}

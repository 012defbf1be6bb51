// Stand-in for the media player SDK: PLVMediaPlayerSpeedTextView, the label of the playback speed of the player
// provided above it; it keeps the speed last shown (null before the first).
package net.torlevo.android.player.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer;
import net.torlevo.android.player.common.ui.localprovider.PLVMediaPlayerLocalProvider;

public class PLVMediaPlayerSpeedTextView extends TextView {
    public Float currentSpeed;
    private LiveData<Float> speed;
    private final Observer<Float> observer = value -> {
        currentSpeed = value;
        setText(value + "x");
    };

    public PLVMediaPlayerSpeedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IPLVMediaPlayer player = PLVMediaPlayerLocalProvider.localMediaPlayer.on(this).current();
        if (player != null) {
            speed = player.getStateListenerRegistry().getSpeed();
            speed.observeForever(observer);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (speed != null) {
            speed.removeObserver(observer);
            speed = null;
        }
    }
}

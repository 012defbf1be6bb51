// Stand-in for the media player SDK: PLVViewLifecycleObservable, which tells the player components of a screen
// that its views go; the stand-in has no such components, so nobody observes it.
package net.torlevo.android.player.common.utils.ui;

import com.pelrinex.foundationsdk.utils.PLVSugarUtil;

public class PLVViewLifecycleObservable {

    public void callObserver(PLVSugarUtil.Consumer<IViewLifecycleObserver> call) {
    }

    public interface IViewLifecycleObserver {
        void onDestroy(PLVViewLifecycleObservable observable);
    }
}

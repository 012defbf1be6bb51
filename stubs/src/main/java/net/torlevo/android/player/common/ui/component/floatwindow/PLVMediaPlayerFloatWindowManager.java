// Stand-in for the media player SDK: PLVMediaPlayerFloatWindowManager, the player's floating window; the stand-in
// opens none.
package net.torlevo.android.player.common.ui.component.floatwindow;

public class PLVMediaPlayerFloatWindowManager {
    private static final PLVMediaPlayerFloatWindowManager instance = new PLVMediaPlayerFloatWindowManager();

    public static PLVMediaPlayerFloatWindowManager getInstance() {
        return instance;
    }

    /** No floating window is open, so this runs at once. */
    public void runOnFloatingWindowClosed(Runnable runnable) {
        runnable.run();
    }
}

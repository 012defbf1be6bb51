// Stand-in for the media player SDK: PLVMediaPlayerLocalProvider, values provided on a view for the views under it:
// the player, the control view model and the lifecycle observable of a player screen.
package net.torlevo.android.player.common.ui.localprovider;

import android.view.View;

import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer;
import net.torlevo.android.player.common.ui.viewmodel.PLVMediaPlayerControlViewModel;
import net.torlevo.android.player.common.utils.ui.PLVViewLifecycleObservable;

import java.util.Map;
import java.util.WeakHashMap;

public class PLVMediaPlayerLocalProvider {
    public static final Local<IPLVMediaPlayer> localMediaPlayer = new Local<>();
    public static final Local<PLVMediaPlayerControlViewModel> localControlViewModel = new Local<>();
    public static final Local<PLVViewLifecycleObservable> localLifecycleObservable = new Local<>();

    public static class Local<T> {
        private final Map<View, T> values = new WeakHashMap<>();

        public On on(View view) {
            return new On(view);
        }

        public class On {
            private final View view;

            On(View view) {
                this.view = view;
            }

            public void provide(T value) {
                values.put(view, value);
            }

            /** The value provided on the view or its nearest ancestor; null without one. */
            public T current() {
                for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
                    if (values.containsKey(v)) {
                        return values.get(v);
                    }
                }
                return null;
            }
        }
    }
}

// Stand-in for the Android support library (not on Maven Central), for the pre-AndroidX SmartRefreshLayout AARs: its
// NestedScrollView type; the app's views are AndroidX ones, so no view here is one of these.
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}

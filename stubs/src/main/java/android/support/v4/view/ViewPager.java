// Stand-in for the Android support library (not on Maven Central), for the pre-AndroidX SmartRefreshLayout AARs: its
// ViewPager type; the app's pagers are AndroidX ones, so no view here is one of these.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}

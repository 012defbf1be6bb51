// Stand-in for the Android support library (not on Maven Central), for the pre-AndroidX SmartRefreshLayout AARs: its
// FragmentActivity type; the app's activities are AndroidX ones, so none is one of these.
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentActivity extends Activity {
    public abstract FragmentManager getSupportFragmentManager();
}

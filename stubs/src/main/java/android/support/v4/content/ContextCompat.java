// Stand-in for the Android support library (not on Maven Central), for the pre-AndroidX SmartRefreshLayout AARs: the AndroidX
// ContextCompat, whose static methods it answers.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}

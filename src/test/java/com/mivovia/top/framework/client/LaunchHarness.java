package com.mivovia.top.framework.client;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test (no *Test suffix, so Surefire skips it): AppLauncher runs it. Starts the manifest's
 * launcher, or the activity named by -Dlaunch (with -Dextras=key=value,...), follows the screens
 * it opens (agreeing to the privacy prompt and going through the guide on a first start, as a user
 * does) and prints the view tree of the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHarness {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
            ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
            name = ri.activityInfo.name;
        } else {
            name = name.startsWith(".") ? ctx.getPackageName() + name : name;
            intent = new Intent();
        }
        intent.setClassName(ctx, name);
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        System.out.println("Application: " + ctx.getClass().getName() + ", backend " + BackendApplication.backend.url("/"));
        System.out.println("Started: " + name);
        Activity activity = AppRun.start((Class<? extends Activity>) Class.forName(name), intent);
        activity = AppRun.follow(activity, 5000);
        // a first start: the user agrees to the privacy prompt and goes through the guide
        android.app.AlertDialog consent = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("Agreed to: " + org.robolectric.Shadows.shadowOf(consent).getTitle());
            AppRun.tap(consent.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
            activity = AppRun.follow(activity, 5000);
        }
        if (activity instanceof com.mivovia.top.framework.client.guide.GuideActivity) {
            System.out.println("Went through: " + activity.getClass().getName());
            ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpage)).setCurrentItem(3, false);
            AppRun.settle(100);
            AppRun.tap(activity.findViewById(R.id.tv_start));
            activity = AppRun.follow(activity, 5000);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        StringBuilder out = new StringBuilder();
        AppRun.dump(activity.getWindow().getDecorView(), 0, out);
        System.out.print(out);
    }
}

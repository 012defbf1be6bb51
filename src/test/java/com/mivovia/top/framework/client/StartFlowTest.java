/*
 * Walks the app's start from the launcher screen on, against the local backend. Each test writes
 * the start flags into the app's preferences before any screen is created, and which flags are set
 * picks the route: consent dialog, guide, ad screen or straight to the main shell. The tests start
 * screens directly and read the intent each one starts, instead of letting the screens run
 * themselves. They let looper time pass with AppRun.settle so that the splash's wait and the
 * backend's answers land before the checks.
 */
package com.mivovia.top.framework.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.activity.CopyMainActivity;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.NewWebViewActivity;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.guide.GuideActivity;
import com.mivovia.top.framework.client.guide.SplashActivity2;
import com.mivovia.top.framework.client.minefragment.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** From the launcher through the splash, the guide and the ad to the main shell. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The preferences file the app keeps its start flags in; tests write here before starting a
     * screen so the screen reads them in onCreate.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherWithConsentReachesMainShellAndCachesTheAd() throws Exception {
        // Both flags set means consent was given and the guide was seen, so the splash goes
        // straight on to the main shell; firstRunAsksForConsentThenShowsTheGuide sets neither.
        prefs().edit().putBoolean(Constant.HasPOPSecret, true).putBoolean(Constant.HasGuide, true).commit();
        SplashActivity2 splash = AppRun.start(SplashActivity2.class, new Intent());
        // 2500 ms runs as 25 steps of 100 ms, past the splash's wait, with each step also waiting
        // for the requests under way.
        AppRun.settle(2500);
        // getNextStartedActivity takes the intent off the queue, so the main shell is started from
        // it by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity screen = AppRun.start(MainActivity.class, next);

        // the splash kept the ad the server named; the main shell opens it over itself
        assertEquals(CopyMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The five bottom tabs must all be inflated.
        for (int id : new int[]{R.id.rb_choosecourse, R.id.rb_allcourse, R.id.rb_learncourse, R.id.rb_find, R.id.rb_mine}) {
            assertNotNull(screen.findViewById(id));
        }
        // The ad length the server's answer named, which the splash stored.
        assertEquals(3, prefs().getInt(Constant.GGDuration, 0));
        File ad = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "splash_ad.png");
        assertTrue(ad.length() > 0);
    }

    @Test
    public void leavingTheSplashDuringItsWaitOpensNothing() throws Exception {
        prefs().edit().putBoolean(Constant.HasPOPSecret, true).putBoolean(Constant.HasGuide, true).commit();
        // Built here rather than through AppRun.start so the controller is kept for driving the
        // rest of the lifecycle by hand.
        ActivityController<SplashActivity2> controller = Robolectric.buildActivity(SplashActivity2.class, new Intent()).setup();
        SplashActivity2 splash = controller.get();
        AppRun.settle(500);
        // the user goes back before the two seconds are up
        splash.onBackPressed();
        controller.pause().stop().destroy();
        // Together with the earlier 500 ms, the looper has run 3000 ms, well past the wait, so a
        // timer that survived the destroy would have fired by now.
        AppRun.settle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstRunAsksForConsentThenShowsTheGuide() throws Exception {
        // No flags are written, so this is a first run and the splash shows its consent dialog at
        // once.
        SplashActivity2 splash = AppRun.start(SplashActivity2.class, new Intent());
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        AppRun.tap(consent.getButton(AlertDialog.BUTTON_POSITIVE));

        assertTrue(prefs().getBoolean(Constant.HasPOPSecret, false));
        // Each step of follow lets 3000 ms of looper time pass, enough for the splash's wait
        // before it opens the next screen.
        assertTrue(AppRun.follow(splash, 3000) instanceof GuideActivity);
    }

    @Test
    public void guideKeepsItsFlagAndItsLastPageOpensTheMainShell() throws Exception {
        // Starting the guide alone must set HasGuide, so a later launch skips it.
        GuideActivity guide = AppRun.start(GuideActivity.class, new Intent());
        assertTrue(prefs().getBoolean(Constant.HasGuide, false));
        assertEquals(4, guide.fragments.size());

        ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.viewpage)).setCurrentItem(3, false);
        // Lets the page switch finish before the last page's start button is looked up in its
        // fragment view.
        AppRun.settle(100);
        AppRun.tap(guide.fragments.get(3).getView().findViewById(R.id.tv_start));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void appLinkOpensTheScreenItNames() throws Exception {
        prefs().edit().putBoolean(Constant.HasPOPSecret, true).putBoolean(Constant.HasGuide, true).commit();
        SplashActivity2 splash = AppRun.start(SplashActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/helpCenter")));
        // There is no settle before this: a link launch starts the main shell at once, without the
        // splash's wait.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main shell gets only the link's path, not the whole link.
        assertEquals("/helpCenter", next.getStringExtra("path"));
        MainActivity main = AppRun.start(MainActivity.class, next);
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkLaunchLeavesNoSplashBehindEvenWhenTheLinkFails() throws Exception {
        prefs().edit().putBoolean(Constant.HasPOPSecret, true).putBoolean(Constant.HasGuide, true).commit();
        SplashActivity2 splash = AppRun.start(SplashActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/helpCenter")));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the link cannot be resolved: closing the notice goes on to the main shell
        SplashActivity2 failed = AppRun.start(SplashActivity2.class, new Intent());
        // The listener is a private field, so it is reached by reflection and given the error the
        // link library would report.
        java.lang.reflect.Field listener = SplashActivity2.class.getDeclaredField("linkListener");
        listener.setAccessible(true);
        ((com.umeng.umlink.UMLinkListener) listener.get(failed)).onError("链接解析失败");
        // The negative button closes the failure notice.
        AppRun.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(MainActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void privacyPanelOpensTheSdkList() throws Exception {
        // No consent flag is set, so the main shell shows its privacy panel, whose read-more link
        // is tapped.
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        AppRun.tap(main.findViewById(R.id.tv_readmoresdk));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.example/web/prod/sdk.html", next.getStringExtra("WedUrl"));
    }

    @Test
    public void adCountsDownAndCloses() throws Exception {
        // A one-byte file is enough; its name is the last part of the image address stored below.
        File ad = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ad.png");
        java.nio.file.Files.write(ad.toPath(), new byte[]{1});
        prefs().edit().putBoolean(Constant.isShowGuide, true).putString(Constant.GGmainImg, "http://host/a/ad.png")
                .putInt(Constant.GGDuration, 2).commit();
        CopyMainActivity screen = AppRun.start(CopyMainActivity.class, new Intent());

        // The countdown starts at the stored GGDuration of 2.
        assertEquals("2", ((android.widget.TextView) screen.findViewById(R.id.tv_countdown)).getText().toString());
        // 4000 ms is twice the 2-second countdown, so the screen has closed by the end.
        AppRun.settle(4000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mainShellShowsItsPopsInTurnAndTheUpdatePanel() throws Exception {
        // Only consent is set: no privacy panel covers the shell, and HasGuide is not needed to
        // start MainActivity directly.
        prefs().edit().putBoolean(Constant.HasPOPSecret, true).commit();
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        // The pops show only after the backend's answers arrive, so the test waits for the first
        // one.
        OrderRun.waitFor(() -> main.findViewById(R.id.ll_new).getVisibility() == View.VISIBLE);

        // the new-user welfare pop comes first; closing it shows the server's first pop
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_new).getVisibility());
        AppRun.tap(main.findViewById(R.id.iv_newclose));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pop).getVisibility());
        AppRun.tap(main.findViewById(R.id.ll_pop).findViewById(R.id.iv_close));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pop1).getVisibility());

        // The update panel shows alongside the pops, with the version name from the backend's
        // answer.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llupdate).getVisibility());
        assertEquals("V4.2.0", ((android.widget.TextView) main.findViewById(R.id.tv_versionname)).getText().toString());

        AppRun.tap(main.findViewById(R.id.rb_mine));
        // rb_mine is the fifth tab, so the pager moves to page index 4.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }
}

/*
 * Opens the settings activity under Robolectric with a signed-in account seeded before each test.
 * It then checks the screen's labels, which activity each row starts, what signing out leaves in
 * the shared preferences, the cache-clearing confirmation and how the update panel closes.
 * fromMine builds the launching intent, and its hasUpdate and optional extras choose the update
 * case. next clicks a view and returns the class name of the activity that click started.
 */
package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen as the Mine tab opens it: its links, the update panel and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * signedIn seeds the token list in this file, and the sign-out test reads it back from the
     * same file.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
    }

    /**
     * Casts without a null check, so an id missing from the layout fails with an exception rather
     * than giving an empty string.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * With hasUpdate 1, the tests expect optional 1 to finish the screen when the panel is closed
     * and optional 0 only to hide the panel. The version "3.2.0" is expected back on screen as
     * "V3.2.0".
     */
    private static Intent fromMine(int hasUpdate, int optional) {
        return new Intent().putExtra("newVersionDownload", "").putExtra("hasUpdate", hasUpdate)
                .putExtra("optional", optional).putExtra("version", "3.2.0").putExtra("versionDesc", "修复播放问题");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so several calls in a row each read
     * the activity started by their own click. If the click starts nothing, it returns null and
     * the chained calls throw.
     */
    private static String next(android.app.Activity screen, int id) throws Exception {
        OrderRun.ready();
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Before
    public void signedIn() {
        // Two stored accounts, with 10001 made current below, let the sign-out check tell the
        // removed account from the one that must stay.
        prefs().edit().putString(Constant.LOGINTOKENLIST, "[{\"userId\":10001,\"accessToken\":\"token-10001\"},{\"userId\":10002,\"accessToken\":\"token-10002\"}]").commit();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SPUtils.put(Constant.userid, 10001);
    }

    @Test
    public void settingsLeadOnAndSigningOutForgetsTheAccount() throws Exception {
        SettingActivity settings = AppRun.start(SettingActivity.class, fromMine(0, 0));
        // The status label is polled until it reads its final text, and only then are the labels
        // asserted.
        OrderRun.waitFor(() -> text(settings, R.id.tv_wx_status).equals("去关注"));
        assertEquals("去关注", text(settings, R.id.tv_wx_status));
        assertEquals("已是最新版本", text(settings, R.id.tv_intro));
        assertEquals("当前APP版本（V1.0)", text(settings, R.id.tv_currentversion));
        assertEquals("退出账号", text(settings, R.id.tv_logout));
        // each row the user taps says what it is
        assertEquals("切换账号", text(settings, R.id.tv_qiehuan));
        assertTrue(OrderRun.shows(settings.findViewById(R.id.rl_bindaccount), "绑定账号"));
        assertTrue(OrderRun.shows(settings.findViewById(R.id.rl_aboutus), "关于我们"));
        assertEquals(BindingActivity.class.getName(), next(settings, R.id.rl_bindaccount));
        assertEquals(AboutAsActivity.class.getName(), next(settings, R.id.rl_aboutus));
        assertEquals(ChangeZHActivity.class.getName(), next(settings, R.id.tv_qiehuan));

        OrderRun.ready();
        settings.findViewById(R.id.tv_logout).performClick();
        // Signing out finishes the screen, so the preference checks wait for that first.
        OrderRun.waitFor(settings::isFinishing);
        assertFalse(SPUtils.get(Constant.IsAlreadyLogin, false));
        String accounts = prefs().getString(Constant.LOGINTOKENLIST, "");
        // Passing the list as the message prints it on failure. Only the current account 10001 may
        // be gone.
        assertTrue(accounts, !accounts.contains("10001") && accounts.contains("10002"));
    }

    @Test
    public void clearingTheCacheAsksFirst() throws Exception {
        SettingActivity settings = AppRun.start(SettingActivity.class, fromMine(0, 0));
        OrderRun.ready();
        AppRun.tap(settings.findViewById(R.id.rl_clearcache));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) ask.findViewById(R.id.tv_no)).getText().toString());
        TextView clear = ask.findViewById(R.id.tv_yes);
        assertEquals("清除", clear.getText().toString());
        AppRun.tap(clear);
        assertEquals("缓存0KB", text(settings, R.id.tv_cachesize));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        SettingActivity settings = AppRun.start(SettingActivity.class, fromMine(1, 1));
        assertEquals("点击升级新版本", text(settings, R.id.tv_intro));
        OrderRun.ready();
        settings.findViewById(R.id.rl_current_version).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llupdate).getVisibility());
        assertEquals("V3.2.0", text(settings, R.id.tv_versionname));
        assertEquals("立即更新", text(settings, R.id.tv_update));
        // In the forced case, closing the panel finishes the whole screen; in the optional case
        // below, the same tap only hides the panel.
        settings.findViewById(R.id.tv_no_upload).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anOptionalUpdateIsOnlyHidden() throws Exception {
        SettingActivity settings = AppRun.start(SettingActivity.class, fromMine(1, 0));
        OrderRun.ready();
        settings.findViewById(R.id.rl_current_version).performClick();
        settings.findViewById(R.id.tv_no_upload).performClick();
        assertEquals(View.GONE, settings.findViewById(R.id.llupdate).getVisibility());
        assertFalse(settings.isFinishing());
    }
}

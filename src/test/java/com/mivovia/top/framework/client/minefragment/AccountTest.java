/*
 * Exercises the account screens of a signed-in user. These are the binding screen with its
 * sign-out, switching and deletion entries, the stored-account switcher, and the WeChat follow
 * page. Before each test the stored-accounts list is written straight into the Toppps_Android
 * preferences, and the session keys are set through SPUtils with user 10001 as current. Tests
 * drive the screens by taps and start each next activity from the intent the previous one
 * recorded. They wait for backend answers with OrderRun.waitFor, then check the views and the
 * stored-accounts string.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.login.CodeLoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.login.QuickLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The account screen (bindings, sign-out), switching between stored accounts, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Three stored accounts in descending loginTime (300, 200, 100), with only the first marked
     * current to match the session keys set up before each test. One test compares the stored
     * string against this value character for character.
     */
    private static final String THREE_ACCOUNTS = "[{\"userId\":10001,\"username\":\"13800000000\",\"realName\":\"张明\",\"accessToken\":\"token-10001\",\"loginTime\":300,\"current\":true},"
            + "{\"userId\":10002,\"username\":\"13900000002\",\"realName\":\"李华\",\"accessToken\":\"token-10002\",\"loginTime\":200},"
            + "{\"userId\":10003,\"username\":\"13700000003\",\"realName\":\"王芳\",\"accessToken\":\"token-10003\",\"loginTime\":100}]";

    /**
     * The preference file in which the tests read and write the stored-accounts list.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Before
    public void signedInWithThreeStoredAccounts() {
        // commit writes synchronously, so the list is stored before any activity in the test reads
        // it.
        prefs().edit().putString(Constant.LOGINTOKENLIST, THREE_ACCOUNTS).commit();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SPUtils.put(Constant.userid, 10001);
        SPUtils.put(Constant.userName, "13800000000");
    }

    @Test
    public void accountScreenShowsTheBindingsAndUnbindsWeChat() {
        BindingActivity account = AppRun.start(BindingActivity.class, new Intent());
        // The bound WeChat name comes from the backend, so the checks wait until it is shown.
        OrderRun.waitFor(() -> text(account, R.id.tv_wechatname).equals("明明"));
        assertEquals("13800000000", text(account, R.id.tv_phone));
        assertEquals("明明", text(account, R.id.tv_wechatname));
        // An unbound QQ shows the bind prompt instead of a name.
        assertEquals("去绑定", text(account, R.id.tv_qqname));

        tap(account, R.id.rl_wechatbind);
        // Unbinding asks first. Clicking the positive button of the latest dialog confirms it, and
        // the label then returns to the bind prompt.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        OrderRun.waitFor(() -> text(account, R.id.tv_wechatname).equals("去绑定"));
        assertEquals("去绑定", text(account, R.id.tv_wechatname));
    }

    @Test
    public void signingOutForgetsTheSessionAndItsStoredAccount() {
        BindingActivity account = AppRun.start(BindingActivity.class, new Intent());
        OrderRun.waitFor(() -> text(account, R.id.tv_wechatname).equals("明明"));
        tap(account, R.id.tv_tuichu);
        // Signing out finishes the screen, so the test waits for that before reading the stored
        // state.
        OrderRun.waitFor(account::isFinishing);

        assertFalse(SPUtils.get(Constant.IsAlreadyLogin, false));
        String accounts = prefs().getString(Constant.LOGINTOKENLIST, "");
        // Only the signed-out account leaves the list; the other two stored accounts stay.
        assertFalse(accounts.contains("10001"));
        assertTrue(accounts.contains("10002") && accounts.contains("10003"));
        assertTrue(account.isFinishing());
    }

    @Test
    public void switchingToAnotherStoredAccountMakesItTheSession() {
        BindingActivity account = AppRun.start(BindingActivity.class, new Intent());
        tap(account, R.id.tv_qiehuan);
        // The switcher is started from the intent the binding screen recorded, so any extras it
        // passed are kept.
        ChangeZHActivity change = AppRun.start(ChangeZHActivity.class, shadowOf(account).getNextStartedActivity());
        AppRun.settle(100);
        RecyclerView list = change.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows follow the stored order, so row 0 is account 10001, the only one carrying the
        // current marker.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_curent).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_curent).getVisibility());

        // Row 2 is account 10003, the oldest login. Choosing it copies its token and user id into
        // the session keys.
        list.getChildAt(2).performClick();
        assertEquals("token-10003", SPUtils.get(Constant.LoginBladeAuth, ""));
        assertEquals(10003, (int) SPUtils.get(Constant.userid, 0));
        String accounts = prefs().getString(Constant.LOGINTOKENLIST, "");
        // The chosen account moves to the head of the list, is written back with keys starting at
        // accessToken, and carries the current flag; on failure the message shows the whole
        // string.
        assertTrue(accounts, accounts.startsWith("[{\"accessToken\":\"token-10003\"") && accounts.contains("\"current\":true"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void aStoredAccountIsRemovedFromThisDeviceAfterAsking() throws Exception {
        ChangeZHActivity change = AppRun.start(ChangeZHActivity.class, new Intent());
        AppRun.settle(100);
        RecyclerView list = change.findViewById(R.id.recyclerview);
        assertEquals("当前使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_curent)).getText().toString());
        // Row 1 is account 10002, which is not current and so offers a delete label.
        TextView delete = list.getChildAt(1).findViewById(R.id.tv_delete);
        assertEquals("删除", delete.getText().toString());
        OrderRun.ready();
        AppRun.tap(delete);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) ask.findViewById(R.id.tv_no)).getText().toString());
        // Confirming removes the row at once: the adapter count drops from 3 to 2, and the stored
        // list loses 10002 but keeps 10003.
        AppRun.tap(ask.findViewById(R.id.tv_yes));
        assertEquals(2, list.getAdapter().getItemCount());
        String accounts = prefs().getString(Constant.LOGINTOKENLIST, "");
        assertTrue(accounts, !accounts.contains("10002") && accounts.contains("10003"));
    }

    @Test
    public void tappingTheCurrentAccountChangesNothing() {
        ChangeZHActivity change = AppRun.start(ChangeZHActivity.class, new Intent());
        AppRun.settle(100);
        ((RecyclerView) change.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        // Equality with the exact setup string shows the list was not rewritten at all, and the
        // switcher stays open.
        assertEquals(THREE_ACCOUNTS, prefs().getString(Constant.LOGINTOKENLIST, ""));
        assertFalse(change.isFinishing());
    }

    @Test
    public void deletingTheAccountSwapsTheFormForTheResult() {
        BindingActivity account = AppRun.start(BindingActivity.class, new Intent());
        tap(account, R.id.rl_logout);
        LogoutActivity logout = AppRun.start(LogoutActivity.class, shadowOf(account).getNextStartedActivity());
        assertEquals("13800000000", text(logout, R.id.tv_phone));
        // Submitting the deletion request swaps the form (ll1) for the result panel (ll2) once the
        // backend answers.
        tap(logout, R.id.tv_shen);
        OrderRun.waitFor(() -> logout.findViewById(R.id.ll2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, logout.findViewById(R.id.ll1).getVisibility());
        assertEquals(View.VISIBLE, logout.findViewById(R.id.ll2).getVisibility());
    }

    @Test
    public void weChatFollowPageShowsTheConfigAndSendsSignedOutUsersToLogin() throws Exception {
        // Reads the backend fixture from a path relative to the working directory and passes it as
        // the myConfigInfo extra.
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/app-api/v3/blueMain/v310/myConfigInfo.json")), "utf-8");
        OpenWXActivity page = AppRun.start(OpenWXActivity.class, new Intent().putExtra("myConfigInfo", config));
        assertEquals("关注公众号", text(page, R.id.tv_pagetitle));
        assertEquals("去微信关注", text(page, R.id.tv_login));

        // The user is signed out only after the page is built, so only the tap sees the signed-out
        // state, and it starts the quick-login screen.
        SPUtils.put(Constant.IsAlreadyLogin, false);
        tap(page, R.id.tv_login);
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for password login reached from the code-login screen and for binding a WeChat
 * or QQ login to a phone. Both flows write the session into SPUtils and the account list into the
 * app's preferences file, which prefs and storedAccounts read back. One test seeds three accounts
 * and checks that the newest login goes first as current and the oldest drops out. A wrong form or
 * an unchecked agreement must leave the user logged out.
 */
package com.mivovia.top.framework.client.login;

import static com.mivovia.top.framework.client.login.CodeLoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Password login from the code-login screen, and the phone binding of a WeChat/QQ login. */
@RunWith(RobolectricTestRunner.class)
public class PwdLoginTest {

    /**
     * This is the same preferences file, under the same name, that the login screens write the
     * account list to.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
    }

    /**
     * Defaulting to "[]" yields an empty list when no accounts are stored yet.
     */
    private static List<UserInfo.DataBean> storedAccounts() {
        return new Gson().fromJson(prefs().getString(Constant.LOGINTOKENLIST, "[]"), new TypeToken<List<UserInfo.DataBean>>() {
        }.getType());
    }

    /**
     * The quick-login screen needs the phone and the checked agreement before its password-login
     * link hands the number on.
     */
    private static PwdLoginActivity passwordScreen(String phone) {
        QuickLoginActivity quick = AppRun.start(QuickLoginActivity.class, new Intent());
        ((EditText) quick.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) quick.findViewById(R.id.cb)).setChecked(true);
        tap(quick, R.id.tv_pwdlogin);
        return AppRun.start(PwdLoginActivity.class, shadowOf(quick).getNextStartedActivity());
    }

    @Test
    public void passwordLoginStoresTheSessionAndKeepsTheThreeLatestAccounts() {
        // Three accounts with loginTime 300, 200 and 100, with 7 current; commit writes them
        // synchronously so the screen reads them.
        prefs().edit().putString(Constant.LOGINTOKENLIST, "[{\"userId\":7,\"username\":\"13900000007\",\"loginTime\":300,\"current\":true},"
                + "{\"userId\":8,\"username\":\"13900000008\",\"loginTime\":200},{\"userId\":9,\"username\":\"13900000009\",\"loginTime\":100}]").commit();
        PwdLoginActivity screen = passwordScreen("13800000000");
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("abc12345");
        tap(screen, R.id.tv_login);
        AppRun.settle(1500);

        assertTrue(SPUtils.get(Constant.IsAlreadyLogin, false));
        assertEquals("token-10001", SPUtils.get(Constant.LoginBladeAuth, ""));
        List<UserInfo.DataBean> accounts = storedAccounts();
        // After login the list is 10001 (current), 7 (no longer current), 8; account 9, the oldest
        // at loginTime 100, drops out, so three remain.
        assertEquals(3, accounts.size());
        assertEquals(10001, accounts.get(0).getUserId());
        assertTrue(accounts.get(0).isCurrent());
        assertFalse(accounts.get(1).isCurrent());
        assertEquals(7, accounts.get(1).getUserId());
        assertEquals(8, accounts.get(2).getUserId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongFormOrNoAgreementSendsNothing() {
        // An empty phone and password give the first toast.
        PwdLoginActivity screen = passwordScreen("");
        tap(screen, R.id.tv_login);
        assertEquals("请输入账号密码", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_phone)).setText("1380000");
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("abc12345");
        tap(screen, R.id.tv_login);
        assertEquals("请输入正确的账号密码", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000000");
        ((CheckBox) screen.findViewById(R.id.cb)).setChecked(false);
        tap(screen, R.id.tv_login);
        assertEquals("请阅读并勾选下方协议", ShadowToast.getTextOfLatestToast());
        AppRun.settle(1500);
        assertFalse(SPUtils.get(Constant.IsAlreadyLogin, false));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void bindingAThirdPartyLoginToAPhoneLogsIn() {
        // The third-party ids, channel and nickname come only from these extras.
        Intent intent = new Intent().putExtra("openId", "o-wx-5521").putExtra("channelId", "22")
                .putExtra("openNickname", "明明").putExtra("unionId", "u-5521");
        ThirdLoginBindActivity bind = AppRun.start(ThirdLoginBindActivity.class, intent);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000000");
        // Confirming before any code is typed gives the same toast as an empty form.
        tap(bind, R.id.tv_confirm);
        assertEquals("请输入账号密码", ShadowToast.getTextOfLatestToast());

        tap(bind, R.id.tv_send_code);
        ((EditText) bind.findViewById(R.id.et_code)).setText("2468");
        tap(bind, R.id.tv_confirm);
        AppRun.settle(1500);

        assertTrue(SPUtils.get(Constant.IsAlreadyLogin, false));
        // The nickname stored is the openNickname extra, and the bound account comes first in the
        // stored list.
        assertEquals("明明", SPUtils.get(Constant.wxNickname, ""));
        assertEquals(10001, storedAccounts().get(0).getUserId());
        assertTrue(bind.isFinishing());
    }
}

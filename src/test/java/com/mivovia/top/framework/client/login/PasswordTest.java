/*
 * Robolectric tests for resetting a forgotten password by SMS code and changing a known one from
 * the account screen, built on CodeLoginTest's tap and typeCode. Each screen's next intent is
 * taken from the shadow and started by hand, so the flows run screen by screen. After the code
 * check, the reset flow expects a stored session token and the change flow expects a keyInfo extra
 * for the set-password screen. Both flows end when the last screen finishes with its success
 * toast.
 */
package com.mivovia.top.framework.client.login;

import static com.mivovia.top.framework.client.login.CodeLoginTest.tap;
import static com.mivovia.top.framework.client.login.CodeLoginTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.minefragment.BindingActivity;
import com.mivovia.top.framework.client.minefragment.ChangePwdActivity;
import com.mivovia.top.framework.client.minefragment.SettingSetpwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is reset by SMS code; a known one is changed from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCode() {
        // The phone extra is carried on to the find-password screen's phone field.
        PwdLoginActivity login = AppRun.start(PwdLoginActivity.class, new Intent().putExtra("phone", "13800000000"));
        tap(login, R.id.tv_forgotpwd);
        FindPwdActivity find = AppRun.start(FindPwdActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("13800000000", ((EditText) find.findViewById(R.id.et_phone)).getText().toString());
        tap(find, R.id.tv_next);

        SetPWDInputCodeActivity code = AppRun.start(SetPWDInputCodeActivity.class, shadowOf(find).getNextStartedActivity());
        assertEquals("发送验证码至手机号 138****0000", ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
        typeCode(code, "1357");
        // waitFor polls until the next activity is started; peek leaves the intent queued for the
        // get below.
        OrderRun.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        // The code check has already stored a session token before the new password is sent.
        assertEquals("token-10001", SPUtils.get(Constant.LoginBladeAuth, ""));

        Intent next = shadowOf(code).getNextStartedActivity();
        assertEquals(SetNewpwdActivity.class.getName(), next.getComponent().getClassName());
        SetNewpwdActivity newPwd = AppRun.start(SetNewpwdActivity.class, next);
        ((EditText) newPwd.findViewById(R.id.et_pwd)).setText("abc123");
        tap(newPwd, R.id.tv_login);
        // Waiting for the finish makes the success toast the latest one.
        OrderRun.waitFor(newPwd::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(newPwd.isFinishing());
    }

    @Test
    public void aPasswordOutsideSixToTwentyIsNotSent() {
        SetNewpwdActivity newPwd = AppRun.start(SetNewpwdActivity.class, new Intent().putExtra("phone", "13800000000"));
        ((EditText) newPwd.findViewById(R.id.et_pwd)).setText("abc12");
        tap(newPwd, R.id.tv_login);
        assertEquals("请输入6-20位数字或字母密码", ShadowToast.getTextOfLatestToast());
        // The settle gives any request time to finish the screen; it must stay open.
        AppRun.settle(1500);
        assertFalse(newPwd.isFinishing());
    }

    @Test
    public void passwordIsChangedFromTheAccountScreen() {
        // The stored user name is the phone number the change screen masks.
        SPUtils.put(Constant.userName, "13800000000");
        BindingActivity account = AppRun.start(BindingActivity.class, new Intent());
        // The label is set after the screen loads its data, so the test waits for it before
        // tapping.
        OrderRun.waitFor(() -> ((TextView) account.findViewById(R.id.tv_setpwd)).getText().toString().equals("修改密码"));
        assertEquals("修改密码", ((TextView) account.findViewById(R.id.tv_setpwd)).getText().toString());
        tap(account, R.id.rl_setpwd);

        ChangePwdActivity change = AppRun.start(ChangePwdActivity.class, shadowOf(account).getNextStartedActivity());
        assertEquals("发送验证码至手机号 138****0000", ((TextView) change.findViewById(R.id.tv_phone)).getText().toString());
        tap(change, R.id.tv_send_code);
        typeCode(change, "8642");
        OrderRun.waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);

        Intent next = shadowOf(change).getNextStartedActivity();
        // keyInfo from the code check is handed on to the set-password screen, which needs it for
        // the change.
        assertEquals("key-5f2c9e81", next.getStringExtra("keyInfo"));
        SettingSetpwdActivity set = AppRun.start(SettingSetpwdActivity.class, next);
        ((EditText) set.findViewById(R.id.et_setpwd)).setText("abc123");
        ((EditText) set.findViewById(R.id.et_setpwdagain)).setText("abc124");
        tap(set, R.id.tv_affirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) set.findViewById(R.id.et_setpwdagain)).setText("abc123");
        tap(set, R.id.tv_affirm);
        OrderRun.waitFor(set::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
    }
}

/*
 * Robolectric tests of the SMS-code login reached from the add-account row, and the shared tap and
 * typeCode helpers that PasswordTest and PwdLoginTest also use. The main test goes from the
 * account screen to QuickLoginActivity, then through the slider puzzle, whose encrypted answer
 * travels as an intent extra to InputCodeActivity. There the code is typed and the test checks
 * what login leaves in SharedPreferences. The other test checks that a bad number or an unchecked
 * agreement stops the flow before any puzzle dialog.
 */
package com.mivovia.top.framework.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.minefragment.ChangeZHActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** "Add account" asks for one-click login, which is not to be had, so the code login runs. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    /**
     * Taps a second after the last tap (AppUtils.isFastClick lets one through a second, by the wall
     * clock), then lets ButterKnife's click guard open again: it reopens on the main looper.
     */
    public static void tap(Activity screen, int id) {
        AppRun.settle(1000);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError so the test fails instead of tapping early.
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
        AppRun.settle(100);
    }

    public static void typeCode(Activity screen, String code) {
        // Each character goes into its own box child of vet1, in order; the code may not be longer
        // than the number of boxes, since getChildAt then returns null.
        ViewGroup boxes = screen.findViewById(R.id.vet1);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Asserting the target class makes a wrong route fail here rather than at a later
     * findViewById.
     */
    private static QuickLoginActivity quickLoginFromAddAccount() {
        ChangeZHActivity accounts = AppRun.start(ChangeZHActivity.class, new Intent());
        tap(accounts, R.id.rl_phonebind);
        Intent next = shadowOf(accounts).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.start(QuickLoginActivity.class, next);
    }

    @Test
    public void puzzleAndSmsCodeLogTheUserIn() throws Exception {
        QuickLoginActivity quick = quickLoginFromAddAccount();
        ((EditText) quick.findViewById(R.id.et_phone)).setText("13800000000");
        ((CheckBox) quick.findViewById(R.id.cb)).setChecked(true);
        tap(quick, R.id.tv_send_code);
        AppRun.settle(1000);

        Dialog puzzle = ShadowDialog.getLatestDialog();
        SeekBar bar = puzzle.findViewById(R.id.sb_puzzle);
        // The slider's maximum is 310 - 47 = 263, so progress 177 lies inside its range.
        assertEquals(310 - 47, bar.getMax());
        bar.setProgress(177);
        // setProgress does not fire onStopTrackingTouch, so the test calls it to release the
        // slider as a finger would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppRun.settle(1000);

        Intent next = shadowOf(quick).getNextStartedActivity();
        assertEquals("13800000000", next.getStringExtra("phonenumber"));
        // The blockPuzzle extra is Base64 of AES/ECB/PKCS5 ciphertext; decrypting it gives a fixed
        // token, "---", and JSON whose x is the slider's 177 as a float and whose y is 5.0.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("Kd4nOo5uYi8mQs2j".getBytes("utf-8"), "AES"));
        assertEquals("c6e1f0a4b3d24a7e9b5c8d2f1e0a7b6c---{\"x\":177.0,\"y\":5.0}",
                new String(aes.doFinal(Base64.decode(next.getStringExtra("blockPuzzle"), Base64.NO_WRAP)), "utf-8"));

        InputCodeActivity input = AppRun.start(InputCodeActivity.class, next);
        // The phone shows its first three and last four digits with the middle four masked.
        assertEquals("发送验证码至手机号 138****0000", ((TextView) input.findViewById(R.id.tv_phone)).getText().toString());
        // Filling the last box submits the code; the settle gives the login answer time to be
        // stored.
        typeCode(input, "2468");
        AppRun.settle(1500);

        assertTrue(SPUtils.get(Constant.IsAlreadyLogin, false));
        assertEquals("token-10001", SPUtils.get(Constant.LoginBladeAuth, ""));
        assertEquals(10001, (int) SPUtils.get(Constant.userid, 0));
        // The account list lives in the app's own preferences file; the new account must appear
        // there marked current.
        String accounts = RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE)
                .getString(Constant.LOGINTOKENLIST, "");
        assertTrue(accounts, accounts.contains("\"userId\":10001") && accounts.contains("\"current\":true"));
        assertTrue(input.isFinishing());
    }

    @Test
    public void aShortNumberOrAnUncheckedAgreementAsksNoPuzzle() {
        QuickLoginActivity quick = quickLoginFromAddAccount();
        ((EditText) quick.findViewById(R.id.et_phone)).setText("1380000");
        ((CheckBox) quick.findViewById(R.id.cb)).setChecked(true);
        tap(quick, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) quick.findViewById(R.id.et_phone)).setText("13800000000");
        ((CheckBox) quick.findViewById(R.id.cb)).setChecked(false);
        tap(quick, R.id.tv_send_code);
        assertEquals("请阅读并勾选下方协议", ShadowToast.getTextOfLatestToast());
        AppRun.settle(1000);
        // The final settle gives a late dialog time to appear; none may have been shown in either
        // case.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

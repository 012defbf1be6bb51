/*
 * Checks the phone number and the agreement box, then runs a slider puzzle round trip. getPuzzle
 * fetches the images, showPuzzle shows them in a dialog and records the round's token and secret
 * key, and releasing the slider sends the offset to checkPuzzle. A miss fetches a new puzzle that
 * replaces the open dialog. A match passes the number and an encrypted token-and-point string to
 * InputCodeActivity and closes this screen. token, secretKey and puzzleDialog are shared across
 * these steps.
 */
package com.mivovia.top.framework.client.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.cloudclassdemo.watch.CheckBean;
import com.easefun.torlevo.cloudclassdemo.watch.GetBean;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.CaptchaGetIt;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.utils.AppUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Code login: a phone number, the agreement box and a slider puzzle; InputCodeActivity then sends
 * the SMS code and logs in with the puzzle's verification. The "phone" and "isChecked" extras
 * carry over what the password screen had.
 */
public class QuickLoginActivity extends BaseActivity {
    EditText etPhone;
    CheckBox agreeBox;
    /**
     * Set by showPuzzle for each new puzzle and read by checkPuzzle and encrypt, so a check always
     * uses the values of the last puzzle shown.
     */
    private String token;
    private String secretKey;
    /**
     * Kept so a new puzzle can dismiss the previous dialog and a match can close it.
     */
    private AlertDialog puzzleDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_phone);
        agreeBox = findViewById(R.id.cb);
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        // Defaults to unchecked when the extra is absent.
        agreeBox.setChecked(getIntent().getBooleanExtra("isChecked", false));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pwdlogin).setOnClickListener(v -> {
            // Carries the current number and box state to the password screen, so switching
            // screens keeps what was entered.
            startActivity(new Intent(this, PwdLoginActivity.class).putExtra("phone", phone()).putExtra("isChecked", agreeBox.isChecked()));
            finish();
        });
        findViewById(R.id.tv_send_code).setOnClickListener(v -> {
            // The checks run in order: number length, then the agreement box, then the fast-click
            // guard. A puzzle is requested only when AppUtils.isFastClick() returns true.
            if (phone().length() != 11) {
                ToastUtils.showToast("请输入正确的手机号");
            } else if (!agreeBox.isChecked()) {
                ToastUtils.showToast("请阅读并勾选下方协议");
            } else if (AppUtils.isFastClick()) {
                getPuzzle();
            }
        });
    }

    @Override
    public void intData() {

    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    /** Asks for a slider puzzle: a background with a gap and the piece that fills it. */
    private void getPuzzle() {
        GetBean bean = new GetBean();
        bean.setCaptchaType("blockPuzzle");
        RxHttpUtils.createApi(AndroidApi.class).get(bean)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        CaptchaGetIt captcha = CaptchaGetIt.objectFromData(s);
                        // A response without data or repData shows the server message and opens no
                        // dialog.
                        if (captcha.getData() == null || captcha.getData().getRepData() == null) {
                            ToastUtils.showToast(captcha.getMsg());
                        } else {
                            showPuzzle(captcha.getData().getRepData());
                        }
                    }
                });
    }

    private void showPuzzle(CaptchaGetIt.Data.RepData repData) {
        token = repData.getToken();
        secretKey = repData.getSecretKey();
        View view = getLayoutInflater().inflate(R.layout.dialog_block_puzzle, null);
        Bitmap bg = decode(repData.getOriginalImageBase64());
        Bitmap block = decode(repData.getJigsawImageBase64());
        ((ImageView) view.findViewById(R.id.iv_bg)).setImageBitmap(bg);
        ImageView ivBlock = view.findViewById(R.id.iv_block);
        ivBlock.setImageBitmap(block);
        SeekBar seekBar = view.findViewById(R.id.sb_puzzle);
        // The slider range is the distance the piece can travel. A 310-pixel background and a
        // 47-pixel piece give a maximum of 263. Both images must decode, since their widths are
        // read here.
        seekBar.setMax(bg.getWidth() - block.getWidth());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is applied as a translation in pixels, so the piece follows the thumb.
                ivBlock.setTranslationX(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only releasing the thumb triggers a check; moving it does not.
                checkPuzzle(seekBar.getProgress());
            }
        });
        // Dismisses a dialog left from an earlier puzzle so only one is on screen.
        if (puzzleDialog != null) {
            puzzleDialog.dismiss();
        }
        puzzleDialog = new AlertDialog.Builder(this).setView(view).show();
    }

    /** Sends where the piece was let go; a match opens the SMS code screen, a miss a new puzzle. */
    private void checkPuzzle(int x) {
        // x is written as a decimal and y is fixed, so releasing at 120 gives {"x":120.0,"y":5.0}.
        String point = "{\"x\":" + x + ".0,\"y\":5.0}";
        CheckBean bean = new CheckBean();
        bean.setCaptchaType("blockPuzzle");
        bean.setToken(token);
        bean.setPointJson(encrypt(point));
        RxHttpUtils.createApi(AndroidApi.class).check(bean)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        CaptchaGetIt.Data data = CaptchaGetIt.objectFromData(s).getData();
                        // Only a repCode of "0000" counts as a match. A missing data block or any
                        // other code is treated as a miss.
                        if (data != null && "0000".equals(data.getRepCode())) {
                            puzzleDialog.dismiss();
                            // The same point string, joined to the token with "---" and encrypted,
                            // goes along as the "blockPuzzle" extra.
                            startActivity(new Intent(QuickLoginActivity.this, InputCodeActivity.class)
                                    .putExtra("phonenumber", phone())
                                    .putExtra("blockPuzzle", encrypt(token + "---" + point)));
                            finish();
                        } else {
                            ToastUtils.showToast(data == null ? "验证失败" : data.getRepMsg());
                            // Each miss fetches a fresh puzzle, and its showPuzzle replaces token,
                            // secretKey and the dialog.
                            getPuzzle();
                        }
                    }
                });
    }

    private static Bitmap decode(String base64) {
        // BitmapFactory returns null for bytes it cannot decode.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** AES of the text with the puzzle's secret key, as the captcha server reads it; plain without a key. */
    private String encrypt(String text) {
        if (TextUtils.isEmpty(secretKey)) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey.getBytes("utf-8"), "AES"));
            // The key's UTF-8 bytes are used directly as the AES key, so the key must be 16, 24 or
            // 32 bytes long. Any failure surfaces as an IllegalStateException. NO_WRAP keeps the
            // Base64 result on one line.
            return Base64.encodeToString(cipher.doFinal(text.getBytes("utf-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

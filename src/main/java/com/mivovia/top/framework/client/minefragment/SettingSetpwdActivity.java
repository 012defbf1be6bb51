/*
 * Collects a new password twice, checks it on the device and submits it through the changePwd API,
 * closing the screen only when the server answers with code 200. init masks both fields. The eye
 * buttons switch each field between masked and plain text using a selected flag kept on the button
 * itself. The confirm button runs the length and match checks before changePassword builds the
 * request. The keyInfo from the launching Intent is forwarded as received, and only the password
 * is encrypted.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.SetPwdBean;
import com.mivovia.top.framework.client.login.SetPwdActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.Rsa;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Last step of a password change: the new password, typed twice, is sent encrypted together with
 * the "keyInfo" that ChangePwdActivity got for the checked SMS code.
 */
public class SettingSetpwdActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_setpwd)
    EditText etSetpwd;
    @BindView(R.id.et_setpwdagain)
    EditText etSetpwdagain;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.mimakejian)
    ImageView mimakejian;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.mimakejian1)
    ImageView mimakejian1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_setpwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both fields start masked, so the first eye tap, which sets that button selected,
        // switches its field to plain text.
        etSetpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etSetpwdagain.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void intData() {

    }

    private void changePassword(String pwd) {
        HashMap<String, String> map = new HashMap<>();
        // The empty-string prefix turns a missing extra into the text "null" instead of a null map
        // value.
        map.put("keyInfo", "" + getIntent().getStringExtra("keyInfo"));
        // The trimmed password is encrypted with the public key constant held by SetPwdActivity
        // before it is put in the request.
        map.put("newPassword", Rsa.encryptByPublicKey(pwd, SetPwdActivity.PUBLICK_KEY));
        // The call goes through the library's scheduler transformer together with the base class's
        // loading_dialog. The observer then receives either an error message or the raw response
        // body as a String.
        RxHttpUtils.createApi(AndroidApi.class)
                .changePwd(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // The body is parsed as SetPwdBean and its message is shown whatever the
                        // code. Only 200 closes the screen, so on any other code the user stays
                        // here to edit and retry.
                        SetPwdBean setPwdBean = new Gson().fromJson(s, SetPwdBean.class);
                        ToastUtils.showToast(setPwdBean.getMsg());
                        if (setPwdBean.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_affirm, R.id.mimakejian, R.id.mimakejian1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_affirm:
                // Validation and the request run only when AppUtils.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (AppUtils.isFastClick()) {
                    String pwd = etSetpwd.getText().toString().trim();
                    // Only the length of the trimmed text is checked: "abc12" (5) is rejected,
                    // "abc123" (6) passes, and 21 characters are rejected. Leading and trailing
                    // spaces are dropped before counting and before sending.
                    if (pwd.length() < 6 || pwd.length() > 20) {
                        ToastUtils.showToast("请输入6-20位数字或字母密码");
                    } else if (!pwd.equals(etSetpwdagain.getText().toString().trim())) {
                        ToastUtils.showToast("两次输入的密码不一致");
                    } else {
                        changePassword(pwd);
                    }
                }
                break;
        }
    }

    /** The eye icons show or hide the password of their own field. */
    @OnClick({R.id.mimakejian, R.id.mimakejian1})
    public void onClick(View view) {
        // The tapped view picks the field: mimakejian drives the first field, and any other id
        // bound here drives the second.
        EditText editText = view.getId() == R.id.mimakejian ? etSetpwd : etSetpwdagain;
        // The flag is toggled first and then read, so a selected button means its field shows
        // plain text.
        view.setSelected(!view.isSelected());
        editText.setTransformationMethod(view.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }
}

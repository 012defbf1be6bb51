/*
 * Lets a user set a new login password, with an icon that shows or masks the typed text and a
 * button that skips the step. getLayoutId reads the "phone" extra before returning the layout, and
 * init starts the field masked and restyles tv_login as the text length changes. Tapping tv_login
 * checks that the trimmed text is 6 to 20 characters, logs an analytics event and calls
 * resetPassword. resetPassword RSA-encrypts the password, posts it, and on a reply code of 200
 * stores the server timestamp and closes the screen. Skipping logs its own event and closes
 * without a request.
 */
package com.mivovia.top.framework.client.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.SetPwdBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.Rsa;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.tiaoguo)
    TextView tiaoguo;
    @BindView(R.id.mimakejian)
    ImageView mimakejian;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Set from the "phone" intent extra in getLayoutId; it is null when the extra was not
     * supplied.
     */
    private String phone;
    /**
     * Base64 text passed to Rsa.encryptByPublicKey as the public key, so the request map holds
     * only the encrypted password.
     */
    public static final String PUBLICK_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTgqHe9gQdJ65uBmPPuvLuI7d7Y6Jkx8gwImcOBm4Pyjb7kS1Ev4KEbA2V/vnnXFvbmHV87OgfHiBLnqcyUTapXY6yVnzuQWTeSQjj2uPFIgmrhpg8igtYqutiit4NEKodRodFBJZ8DO7tN3OPux7IAuDvHs3Gerf8WkuHleMiOQIDAQAB";

    /**
     * Expects pwd to be length-checked already by onViewClicked; nothing here checks it again.
     */
    private void resetPassword(String pwd) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("newPassword", Rsa.encryptByPublicKey(pwd,PUBLICK_KEY));
        RxHttpUtils.createApi(AndroidApi.class)
                .setPwd(hashMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String e) {
                        // Shows the error text as it comes, and the screen stays open so the user
                        // can try again.
                        ToastUtils.showToast( e);
                    }

                    @Override
                    protected void onSuccess(String user) {
                        // The reply arrives as a raw string and is parsed here. Code 200 means
                        // success; any other code only shows the server message.
                        SetPwdBean setPwdBean = new Gson().fromJson(user, SetPwdBean.class);
                        if (setPwdBean.getCode() == 200){
                            ToastUtils.showToast(setPwdBean.getMsg());
                            // Stores the timestamp as a string, e.g. a timestamp of 12345 is saved
                            // as "12345".
                            SPUtils.put(Constant.NetTime,""+setPwdBean.getTimeStamp());
                            finish();
                        }else {
                            ToastUtils.showToast(setPwdBean.getMsg());
                        }
                    }
                });
    }
    @Override
    public int getLayoutId() {
        // Read here as a side effect of the layout lookup, not in init.
        phone = getIntent().getStringExtra("phone");
        return R.layout.activity_set_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {
       // Starts masked, so the icon's unselected state and PasswordTransformationMethod match
       // passwordVisible's initial false.
       mimakejian.setSelected(false);
       etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same 6-to-20 window as the submit check, e.g. 5 characters gives the
                // grey style and 6 the blue one. It only restyles the button and never disables
                // it. It counts untrimmed text, so " abcde " (7 characters) turns blue but is
                // refused on submit as 5.
                if (s.length() > 5 && s.length()<21) {
                    tvLogin.setTextColor(getResources().getColor(R.color.textfff));
                    tvLogin.setBackgroundResource(R.drawable.shape_login_blue);
                } else {
                    tvLogin.setTextColor(getResources().getColor(R.color.text666));
                    tvLogin.setBackgroundResource(R.drawable.shape_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // get() is null-checked because no floating window may exist; a shown one is hidden while
        // this screen is in front.
        if (FloatWindow.get() != null&&FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
    @Override
    public void intData() {

    }
    /**
     * Tracks the selected state of mimakejian and changes only in onViewClicked.
     */
    private boolean passwordVisible =false;
    @OnClick({R.id.mimakejian, R.id.tiaoguo, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mimakejian:
                // Flips between plain and masked display; HideReturnsTransformationMethod shows
                // the characters as typed.
                if (!passwordVisible) {
                    passwordVisible = true;
                    mimakejian.setSelected(true);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordVisible = false;
                    mimakejian.setSelected(false);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tiaoguo:
                Map<String, Object> tGmap = new HashMap<String, Object>();
                tGmap.put("ChName", "跳过设置密码");
                MobclickAgent.onEventObject(activity, "LOGIN_TGMIMA", tGmap);
                finish();
                break;
            case R.id.tv_login:
                // Goes on only when AppUtils.isFastClick() returns true; otherwise the tap is
                // dropped without feedback.
                if (AppUtils.isFastClick()){
                    String pwd = etPwd.getText().toString().trim();
                    // Trimmed length must be 6 to 20 inclusive, e.g. 20 passes and 21 shows the
                    // hint toast without a request.
                    if (pwd.length()>5&& pwd.length()<21){
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("ChName", "设置密码");
                            MobclickAgent.onEventObject(activity, "LOGIN_SZMIMA", map);
                            resetPassword(pwd);
                    }else {
                        ToastUtils.showToast("请输入6-20位数字或字母密码");
                    }
                }

                break;
        }
    }
}

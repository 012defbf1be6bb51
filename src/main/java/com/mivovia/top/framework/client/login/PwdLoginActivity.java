/*
 * Handles phone-and-password sign-in, and WeChat or QQ sign-in through UMShareAPI, all gated by
 * the user-agreement checkbox. A password login sends the RSA-encrypted password, and a
 * third-party login sends the platform's openid and unionid. On success, session values go into
 * SPUtils, a RefreshEvent is posted, and fetchUserInfo confirms the token and records the account
 * in a login history of at most three entries. Lock result codes lead to checkDeviceLock, which
 * shows the lock dialog and can run selfUnlock2; that call retries passwordLogin with the current
 * field contents.
 */
package com.mivovia.top.framework.client.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.download.util.PolyvDownloaderUtils;
import com.easefun.polyvsdk.download.vo.PolyvDownloaderVideoVO;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.LockInfoBean;
import com.mivovia.top.framework.client.bean.LoginBean;
import com.mivovia.top.framework.client.bean.PackageMapBean;
import com.mivovia.top.framework.client.bean.ThirdLoginBean;
import com.mivovia.top.framework.client.bean.UnLockBean;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.minefragment.UserAgreementActivity;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.Rsa;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PwdLoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forgotpwd)
    TextView tvForgotpwd;
    @BindView(R.id.weixin_login)
    ImageView weixinLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    @BindView(R.id.tv_pwdlogin)
    TextView tvPwdlogin;
    @BindView(R.id.tv)
    TextView agreementTextView;
    /**
     * Its checked state is seeded from the "isChecked" extra and passed back when switching
     * screens, so the choice survives navigation.
     */
    @BindView(R.id.cb)
    CheckBox agreeBox;//协议钩
    @BindView(R.id.tv_sdk)
    TextView tv_sdk;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.mimakejian)
    ImageView mimakejian;
    private SpannableString Text;
    /**
     * Opens the same "Toppps_Android" preferences file that saveLoginHistory reopens; it is also
     * read for the stored Rongyun token and passed to the Realm helper.
     */
    SharedPreferences sharedPreferences;
    private String phone;
    private boolean ischeck;
    private boolean isPending;
    /**
     * Created in init and closed in onDestroy only if it is still open; syncDownloadedVideos
     * writes server responses through it.
     */
    MyRealmHelper realmHelper;
    private PackageMapBean packageMap;

    @Override
    public int getLayoutId() {
        // Reads the same "phone" and "isChecked" extra keys that this screen sends to
        // QuickLoginActivity, so the two screens can hand input back and forth.
        phone = getIntent().getStringExtra("phone");
        ischeck = getIntent().getBooleanExtra("isChecked", false);
        return R.layout.activity_pwd_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        realmHelper = new MyRealmHelper(this);
        sharedPreferences = this.getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        // Puts the cursor after the prefilled number so the user can keep typing; with no number
        // the field stays empty.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }
        agreeBox.setChecked(ischeck);
        // Three listeners (this one, the password one and the checkbox one) apply the same rule,
        // so any change to it must be made in all three. The login button looks active (selected,
        // white text) only when the phone and password are both non-empty and the agreement is
        // checked.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's own new text is taken from s, because getText may not yet reflect
                // the change inside onTextChanged.
                if (s.length() > 0 && etPwd.getText().toString().length() > 0 && agreeBox.isChecked()) {
                    tvLogin.setSelected(true);
                    tvLogin.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvLogin.setSelected(false);
                    tvLogin.setTextColor(getResources().getColor(R.color.text666));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && etPhone.getText().toString().length() > 0 && agreeBox.isChecked()) {
                    tvLogin.setSelected(true);
                    tvLogin.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvLogin.setSelected(false);
                    tvLogin.setTextColor(getResources().getColor(R.color.text666));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Unchecking always greys the button; checking re-evaluates both fields, since the
        // agreement alone does not enable login.
        agreeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (etPhone.getText().toString().length() > 0 && etPwd.getText().toString().length() > 0) {
                        tvLogin.setSelected(true);
                        tvLogin.setTextColor(getResources().getColor(R.color.textfff));
                    } else {
                        tvLogin.setSelected(false);
                        tvLogin.setTextColor(getResources().getColor(R.color.text666));
                    }
                } else {
                    tvLogin.setTextColor(getResources().getColor(R.color.text666));
                    tvLogin.setSelected(false);
                }
            }
        });
    }

    @Override
    public void intData() {
        SpannableString agreementText = new SpannableString("我同意并愿意遵守《TOP论坛用户协议》、");
        // Offset 8 is where the bracketed agreement title starts, and length()-1 stops the blue
        // span before the trailing enumeration comma, leaving that comma in normal colour.
        agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 8, agreementText.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementTextView.setText(agreementText);

        agreementTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating window is hidden before opening the agreement page so it does not
                // cover the web content.
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) FloatWindow.get().hide();
                }
                Intent intent = new Intent(PwdLoginActivity.this, UserAgreementActivity.class);
                intent.putExtra("Appurl", UrlConfig.UserAgreement);
                startActivity(intent);
            }
        });

        String str_tv_yinsi = "《隐私政策》和";
        SpannableString Text_tv_yinsi = new SpannableString(str_tv_yinsi);
        // The span ends at length()-1 so the final connecting character stays uncoloured and only
        // the bracketed title is blue.
        Text_tv_yinsi.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 0, Text_tv_yinsi.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_yinsi.setText(Text_tv_yinsi);
        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) FloatWindow.get().hide();
                }
                Intent intent = new Intent(activity, UserAgreementActivity.class);
                intent.putExtra("Appurl", UrlConfig.UserSecret);
                startActivity(intent);
            }
        });
        String str_tv_sdk = "《第三方SDK目录》";
        SpannableString Text_tv_sdk = new SpannableString(str_tv_sdk);
        // Unlike the other two labels, the whole text is coloured, because it has no trailing
        // connector.
        Text_tv_sdk.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 0, Text_tv_sdk.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_sdk.setText(Text_tv_sdk);
        tv_sdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) FloatWindow.get().hide();
                }
                Intent intent1 = new Intent(activity, UserAgreementActivity.class);
                intent1.putExtra("Appurl", "https://app.example/web/prod/sdk.html");
                startActivity(intent1);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to UMShareAPI so that the WeChat or QQ authorization
        // started from this screen can deliver its outcome to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realmHelper != null && !realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
    }

    /**
     * Tracks whether the mimakejian toggle currently shows plain text; it starts hidden to match
     * the default password input.
     */
    private boolean passwordVisible = false; // 初始状态为密码不可见

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any floating window each time the screen returns to the foreground, so it never
        // overlaps the login form.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) FloatWindow.get().hide();
        }
    }


    @OnClick({R.id.iv_back, R.id.mimakejian,R.id.tv_pwdlogin, R.id.tv_forgotpwd, R.id.tv_login, R.id.weixin_login, R.id.qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Going back opens QuickLoginActivity with the typed phone and checkbox state,
                // then finishes, so the two login screens replace each other rather than stacking.
                Intent intent = new Intent(this, QuickLoginActivity.class);
                intent.putExtra("phone", etPhone.getText().toString().trim());
                intent.putExtra("isChecked", agreeBox.isChecked());
                startActivity(intent);
                finish();
                break;

            case R.id.mimakejian:
                // A click is ignored when AppUtils.isFastClick returns false, which guards the
                // visibility toggle against rapid repeated taps.
                if (AppUtils.isFastClick()) {
                    if(!passwordVisible){
                        passwordVisible = true;
                        mimakejian.setImageResource(R.mipmap.mimakejian); // 设置图标为显示密码的图标
                        // HideReturnsTransformationMethod shows the characters as typed, and
                        // PasswordTransformationMethod masks them again; the icon is switched in
                        // step so it reflects the new state.
                        etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 显示密码
                    }else{
                        passwordVisible = false;
                        mimakejian.setImageResource(R.mipmap.mimabukejian); // 设置图标为隐藏密码的图标
                        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance()); // 隐藏密码

                    }
                }
                break;


            case R.id.tv_pwdlogin:
                if (AppUtils.isFastClick()) {
                    Intent intent2 = new Intent(this, QuickLoginActivity.class);
                    intent2.putExtra("phone", etPhone.getText().toString().trim());
                    intent2.putExtra("isChecked", agreeBox.isChecked());
                    startActivity(intent2);
                    finish();
                }
                break;
            case R.id.tv_forgotpwd:
                if (AppUtils.isFastClick()) {
                    // Only the phone is passed on; the password field is dropped and this screen
                    // finishes.
                    Intent forgotpwd = new Intent(this, FindPwdActivity.class);

                    forgotpwd.putExtra("phone", etPhone.getText().toString().trim());
                    startActivity(forgotpwd);
                    finish();
                }
                break;
            case R.id.tv_login:
                if (AppUtils.isFastClick()) {
                    final String pwdlogin_phone = etPhone.getText().toString().trim();//账号
                    final String pwdlogin_pwd = etPwd.getText().toString().trim();//密码
                    // Both values are trimmed first, so input made only of spaces counts as empty.
                    if (TextUtils.isEmpty(pwdlogin_phone) || TextUtils.isEmpty(pwdlogin_pwd)) {
                        ToastUtils.showToast("请输入账号密码");
                        return;
                    }
                    // The phone must be exactly 11 characters and the password 6 to 22 characters.
                    // For example, a 5-character password or a 10-digit number is rejected here
                    // before any request is made.
                    if (pwdlogin_phone.length() != 11 || pwdlogin_pwd.length() < 6 || pwdlogin_pwd.length() > 22) {
                        ToastUtils.showToast("请输入正确的账号密码");
                        return;
                    }
                    // The analytics event is recorded only after validation passes and the
                    // agreement is checked, just before the request is sent.
                    if (agreeBox.isChecked()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ChName", "密码登录");
                        MobclickAgent.onEventObject(activity, "LOGIN_MIMA", map);
                        passwordLogin(pwdlogin_phone, pwdlogin_pwd);
                    } else {
                        ToastUtils.showToast("请阅读并勾选下方协议");
                    }
                }

                break;
            case R.id.weixin_login:
                // For WeChat the agreement is checked before the fast-click guard, while the QQ
                // branch below applies the guard first; either way no authorization starts unless
                // the box is checked.
                if (agreeBox.isChecked()) {
                    if (AppUtils.isFastClick()) authWeixin();
                } else {
                    ToastUtils.showToast("请阅读并勾选下方协议");
                }
                break;
            case R.id.qq_login:
                if (AppUtils.isFastClick()) {
                    if (agreeBox.isChecked()) {
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                    } else {
                        ToastUtils.showToast("请阅读并勾选下方协议");
                    }
                }

                break;
        }
    }

    /**
     * One listener serves both the WeChat and QQ authorizations. When authorization completes, it
     * requests the platform profile, and that second callback starts thirdLogin.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // The profile fetch uses its own nested listener, so its errors and cancellations are
            // silently ignored, unlike the outer authorization's errors.
            UMShareAPI.get(PwdLoginActivity.this).getPlatformInfo(PwdLoginActivity.this, share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                    // channelId stays null for any platform other than WeChat or QQ, and
                    // thirdLogin would then send a null channelId.
                    String channelId = null;
                    if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                        channelId = "22"; //22  微信登陆
                    } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                        channelId = "20"; //20  qq 登陆
                    }
                    String access_token = map.get("access_token");
                    String refresh_token = map.get("refresh_token");
                    String unionid = map.get("unionid");
                    String openId = map.get("openid");
                    String scope = map.get("scope");
                    String name = map.get("name");
                    // Only openid, name and unionid are used from the profile map. The phone
                    // number and SMS code are sent empty and unBind is "1", because no phone
                    // binding takes place on this path.
                    thirdLogin(openId, channelId, "", name, "", "1", unionid);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {

                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // The failure message is shown twice, once through ToastUtils and once as a long
            // platform Toast.
            ToastUtils.showToast("失败：" + throwable.getMessage());
            Toast.makeText(PwdLoginActivity.this, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            ToastUtils.showToast("取消了");
        }
    };

    //第三方登录接口
    private void thirdLogin(String openId, String channelId, String phone, String openNickname, String code, String unBind, String unionid) {
        // All seven values are sent as strings in one map. Null entries such as a missing unionid
        // are put into the map as null.
        Map<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("channelId", channelId);
        map.put("mobile", phone);
        map.put("openNickname", openNickname);
        map.put("smsCode", code);
        map.put("unBind", unBind);
        map.put("unionId", unionid);
        RxHttpUtils.createApi(AndroidApi.class).ThirdLogin(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        ThirdLoginBean thirdLoginBean = new Gson().fromJson(response, ThirdLoginBean.class);
                        // Code 905 opens ThirdLoginBindActivity with the same openId, channelId,
                        // nickname and unionId, so binding can continue without authorizing again.
                        // This screen then finishes.
                        if (thirdLoginBean.getCode() == 905) {
                            Intent intent = new Intent(PwdLoginActivity.this, ThirdLoginBindActivity.class);
                            intent.putExtra("openId", openId);
                            intent.putExtra("channelId", channelId);
                            intent.putExtra("openNickname", openNickname);
                            intent.putExtra("unionId", unionid);
                            startActivity(intent);
                            finish();
                        } else if (thirdLoginBean.getCode() == 200) {
                            ThirdLoginBean.DataBean data = thirdLoginBean.getData();

                            // Each value is prefixed with an empty string so that a null field is
                            // stored as the text "null" rather than failing. userid is stored
                            // directly as returned.
                            SPUtils.put(Constant.NetTime, "" + thirdLoginBean.getTimeStamp());
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            SPUtils.put(Constant.Useravatar, "" + data.getAvatar());
                            SPUtils.put(Constant.LoginBladeAuth, "" + data.getAccessToken());
                            SPUtils.put(Constant.LoginPhone, "" + data.getMobile());
                            SPUtils.put(Constant.wxNickname, "" + data.getWxNickname());
                            SPUtils.put(Constant.qqNickname, "" + data.getQqNickname());
                            SPUtils.put(Constant.realName, "" + data.getRealName());
                            SPUtils.put(Constant.userid, data.getUserId());
                            SPUtils.put(Constant.userName, "" + data.getUsername());
                            // This branch does not finish the activity itself; fetchUserInfo
                            // closes the screen when its request succeeds.
                            fetchUserInfo();
                            //登录后刷新
                            EventBus.getDefault().post(new RefreshEvent(0));
                        } else if (thirdLoginBean.getCode() == 917 || thirdLoginBean.getCode() == 922) {
                            // Lock codes 917 and 922 only show a toast on this path; device-lock
                            // handling through checkDeviceLock happens only for password login.
                            ToastUtils.showToast( "该账号已被锁定，请用手机号登录");
                        }else  {
                            ToastUtils.showToast(thirdLoginBean.getMsg());
                        }
                    }
                });
    }

    //密码登录接口
    private void passwordLogin(final String phone, String pwd) {
        // The server receives the phone under "username" and only the encrypted password under
        // "passwordEncrypt"; the plain password is never put into the map.
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        Rsa.encryptByPublicKey(pwd,"MIGfMA0GCSmSOEh8WZFIYVJMM5WHTQYHwAEYvXIVkgQo7sOqU71fKwGGvoIcB4f8V8Gdg0drPfiEXn2Jwmk4hY6Mz2ISzH5D/xqiKYqkpYI46PgfBbBDejtpKTzuYY9mIesnJICnIUbx9fPFJbrxdbq2ujbFihwbgh5GADifTfgGDAN8WT2tC8DIpn2VGvHqXy8Jays7QinNaaIbJLOKYGEN");

        // The password is encrypted with the public key held by SetPwdActivity, so both screens
        // encrypt passwords with the same key.
        map.put("passwordEncrypt", Rsa.encryptByPublicKey(pwd,SetPwdActivity.PUBLICK_KEY));

        RxHttpUtils.createApi(AndroidApi.class).userLogin(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // getData is read before the code check, but data is used only in the 200
                        // branch.
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        LoginBean.DataBean data = loginBean.getData();
                        if (loginBean.getCode() == 200) {
                            // When a floating player exists, its video view is released, the
                            // cached list and class details are cleared, and the window is
                            // destroyed. All of this sits in a try block so a failure there cannot
                            // block the login that already succeeded.
                            try {
                                if (FloatWindow.get() != null) {// 销毁悬浮窗
                                    MyApplication.getInstance().torlevoVideoView.release();
                                    MyApplication.getInstance().setItemListBean(null);
                                    MyApplication.getInstance().setClassDetails(null);
                                    FloatWindow.destroy();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The profile request is issued before the preference writes below,
                            // and its success also calls finish, so the activity can be finished
                            // from two places.
                            fetchUserInfo();//获取用户信息
                            SPUtils.put(Constant.NetTime, "" + loginBean.getTimeStamp());
                            SPUtils.put(Constant.Useravatar, "" + data.getAvatar());
                            SPUtils.put(Constant.LoginBladeAuth, "" + data.getAccessToken());
                            SPUtils.put(Constant.LoginPhone, "" + data.getMobile());
                            SPUtils.put(Constant.Useravatar, "" + data.getAvatar());
                            SPUtils.put(Constant.userid, data.getUserId());
                            SPUtils.put(Constant.userName, "" + data.getUsername());
                            SPUtils.put(Constant.realName, "" + data.getRealName());
                            SPUtils.put(Constant.IsAlreadyLogin, true);//保存登录状态
                            //登录后刷新
                            EventBus.getDefault().post(new RefreshEvent(0));
                            finish();
                        }else if (loginBean.getCode() == 917 || loginBean.getCode() == 922) {
                            // Codes 917 and 922 do not show the server message here; they query
                            // the lock details for this phone and show the lock dialog instead.
                            checkDeviceLock(phone);
                        } else {
                            ToastUtils.showToast(loginBean.getMsg());
                        }
                    }
                });
    }

    private void authWeixin() {
        // The share config is applied to UMShareAPI before WeChat authorization starts. The same
        // authListener as QQ receives the result, and channelId is then chosen from
        // SHARE_MEDIA.WEIXIN.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    //查询账号锁定信息
    private void checkDeviceLock(String mobile) {
        // "version" is sent as the integer 1 rather than a string, which is why this map holds
        // Object values.
        Map<String, Object> map = new HashMap<>();
        map.put("username", mobile);
        map.put("version", 1);//版本
        RxHttpUtils.createApi(AndroidApi.class).queryUnlock(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            LockInfoBean lockInfoBean = new Gson().fromJson(response, LockInfoBean.class);
                            if (lockInfoBean.getCode() == 200) {
                                LockInfoBean.DataBean data = lockInfoBean.getData();
                                List<String> deviceNames = data.getDeviceNames();
                                String s = "";
                                // Device names are joined with commas and no trailing comma. For
                                // example, ["A","B","C"] gives "A,B,C". A null list leaves s
                                // empty, and the message then ends with no device names.
                                if (data.getDeviceNames() != null) {
                                    for (int i = 0; i < deviceNames.size(); i++) {
                                        if (i < deviceNames.size() - 1) {
                                            s = s + deviceNames.get(i) + ",";
                                        } else {
                                            s = s + deviceNames.get(i);
                                        }
                                    }
                                }

                                View inflate2 = getLayoutInflater().inflate(R.layout.layout_lock_dialog, null);
                                // The dialog is created from the inflated view before the child
                                // views are filled in; text and listeners are set afterwards on
                                // the same view instance.
                                AlertDialog dialog1 = DialogUtils.ShowDialog315(inflate2, PwdLoginActivity.this);
                                TextView tv_title = inflate2.findViewById(R.id.tv_title);
                                TextView tv_info = inflate2.findViewById(R.id.tv_info);
                                TextView wzdl = inflate2.findViewById(R.id.wzdl);
                                TextView tv_jiesuo = inflate2.findViewById(R.id.tv_jiesuo);
                                TextView tv_footer = inflate2.findViewById(R.id.tv_footer);
                                tv_title.setText("" + data.getTitle());//标题
                                tv_footer.setText("" + data.getText());//文字
                                String s1 = "已超过2台手机设备登录，为了保护账户安全和公司的知识产权，" +
                                        "现已锁定该账户登录，您可使用之前手机登录：" + s;

                                SpannableString spannableString = new SpannableString(s1);
                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0A00"));
                                // The red span covers from character offset 50 to the end of the
                                // message, so it includes the appended device list. Any exception
                                // while building the dialog is caught by the surrounding try and
                                // only printed.
                                spannableString.setSpan(span, 50, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_info.setText(spannableString);
                                tv_jiesuo.setText("" + data.getBtn());//文字
                                wzdl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                    }
                                });
                                tv_jiesuo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                        // When self-unlock is not allowed, the user is sent into
                                        // the Rongyun session using the token stored in
                                        // sharedPreferences; an empty string is passed if none is
                                        // stored.
                                        if (!data.isSelfUnLock()) {
                                            AppUtils.loginRongYun(sharedPreferences.getString(Constant.rongyunToken, ""), activity);
                                        } else {
                                            // When self-unlock is allowed, a second confirmation
                                            // dialog is shown. Cancel only closes it, and confirm
                                            // closes it and calls selfUnlock2 for the same phone.
                                            View JSView = getLayoutInflater().inflate(R.layout.dialog_jiesuo_layout, null);
                                            TextView quXiaoBtn = JSView.findViewById(R.id.tv_quxiao);
                                            TextView zhiDaoBtn = JSView.findViewById(R.id.tv_zhidao);
                                            AlertDialog jieSuoDialog = DialogUtils.ShowDialog315(JSView, PwdLoginActivity.this);
                                            quXiaoBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    jieSuoDialog.dismiss();
                                                }
                                            });
                                            zhiDaoBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    jieSuoDialog.dismiss();
                                                    selfUnlock2(mobile, jieSuoDialog);//自动解锁
                                                }
                                            });
                                            jieSuoDialog.show();
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.showToast(lockInfoBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Keeps only entries that pass isValidUser. Entries older than thirty days are still kept but
     * flagged with setTokenExpired(true), so callers can tell them apart instead of losing them. A
     * null list argument would throw in the loop.
     */
    private List<UserInfo.DataBean> filterValidUsers(List<UserInfo.DataBean> users) {
        List<UserInfo.DataBean> validUsers = new ArrayList<>();

        for (UserInfo.DataBean user : users) {
            if (isValidUser(user)) {
                // 检查 createTime，判断是否过期
                if (!isCreateTimeExpired(user)) {
                    validUsers.add(user);
                } else {
                    user.setTokenExpired(true); // 标记 token 过期
                    validUsers.add(user); // 加入列表
                    new StringBuilder()
                            .append("用户 ")
                            .append(user.getUsername())
                            .append(" 的token已过期")
                            .toString();


                }
            }
        }
        return validUsers;
    }

    private void fetchUserInfo() {
        // The JPush registration id is sent as pushId so the server can link this device to the
        // user who just logged in.
        String pushId = JPushInterface.getRegistrationID(MyApplication.getInstance());
        Map<String, String> map = new HashMap<>();
        map.put("pushId", pushId);
        RxHttpUtils.createApi(AndroidApi.class).getUserInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Any failure shows a fixed network-disconnected message rather than the
                        // server's error text.
                        ToastUtils.showToast("好像已经断开网络");
                    }

                    @Override
                    protected void onSuccess(String response) {
                        UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                        UserInfo.DataBean data = userInfo.getData();
                        // getData is read before the code check; accessToken is used only when the
                        // code is 200. A null token in that case would throw on equals.
                        if (userInfo.getCode() == 200) {
                            String accessToken = data.getAccessToken();
                            // The stored token is overwritten only when it differs from the one
                            // the profile returned, so login and profile stay consistent.
                            if (!accessToken.equals(SPUtils.get(Constant.LoginBladeAuth, ""))) {
                                SPUtils.put(Constant.LoginBladeAuth, accessToken);
                            }

                            // The login history is saved before finish so the finished screen
                            // still records the account just signed in.
                            saveLoginHistory(userInfo);

                            finish();
                        } else {
                            ToastUtils.showToast(userInfo.getMsg());
                        }
                    }
                });
    }

    private void syncDownloadedVideos() {
        // The downloader's list is cast to ArrayList. The request is skipped entirely when there
        // are no downloads, which also keeps the substring below from running on an empty string.
        ArrayList<PolyvDownloaderVideoVO> downloadVideoList = (ArrayList<PolyvDownloaderVideoVO>) PolyvDownloaderUtils.getDownloadVideoList();
        if (downloadVideoList.size() > 0) {
            String videoIds = "";
            for (int i = 0; i < downloadVideoList.size(); i++) {
                // Each id gets a trailing comma, and the last one is then cut off. For example,
                // ids x and y build "x,y," and then send "x,y".
                videoIds += downloadVideoList.get(i).getVideoId() + ",";
            }
            String vid = videoIds.substring(0, videoIds.length() - 1);
            Map<String, Object> map = new HashMap<>();
            map.put("vid", vid);
            RxHttpUtils.createApi(AndroidApi.class).getAlreadyDownloadedList(map).compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                        }

                        @Override
                        protected void onSuccess(String response) {
                            // The server response is passed straight to the Realm helper together
                            // with the shared preferences. Errors are ignored, so a failed sync
                            // leaves local data unchanged.
                            realmHelper.writeToDate(response, sharedPreferences);
                        }
                    });
        }
    }

    private boolean isCreateTimeExpired(UserInfo.DataBean user) {
        long currentTime = System.currentTimeMillis();
        long createTimeMillis = TimeUtiles.dateToMillis(user.getCreateTime());
        // A zero result from dateToMillis is treated as expired, so a missing or unparsable
        // createTime never counts as fresh.
        if (createTimeMillis == 0) return true;
        // The 30L literal forces long arithmetic: 30*24*60*60*1000 = 2,592,000,000, which is
        // larger than Integer.MAX_VALUE (2,147,483,647) and would overflow as an int.
        long thirtyDaysInMillis = 30L * 24 * 60 * 60 * 1000;  // 30天的毫秒数
        return (currentTime - createTimeMillis) > thirtyDaysInMillis;
    }

    // 检查用户数据的有效性
    private boolean isValidUser(UserInfo.DataBean user) {
        // A user is valid only if it is non-null, has a positive id and has a non-empty username;
        // the checks short-circuit, so a null user never reaches the getters.
        return user != null &&
                user.getUserId() > 0 &&
                user.getUsername() != null &&
                !user.getUsername().isEmpty();
    }

    /**
     * The mobile argument is used only for the unlock request. On success, the phone and password
     * are re-read from the fields, so the retry logs in with whatever is typed now.
     */
    final void selfUnlock2(String mobile, AlertDialog dialog) {
        Map<String, String> map = new HashMap<>();
        map.put("username", mobile);
        RxHttpUtils.createApi(AndroidApi.class).selfUnlock(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            UnLockBean unLockBean = new Gson().fromJson(response, UnLockBean.class);
                            if (unLockBean.getCode() == 200) {
                                // The confirmation dialog is dismissed again here, even though its
                                // confirm button already dismissed it before this request was
                                // made.
                                dialog.dismiss();
                                final String mobile = etPhone.getText().toString().trim();
                                final String pwd = etPwd.getText().toString().trim();
                                // Login is retried automatically only if both fields are non-empty
                                // and the agreement is still checked; otherwise the user is only
                                // told to log in again.
                                if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd) && agreeBox.isChecked()) {
                                    ToastUtils.showToast("解锁成功~");
                                    passwordLogin(mobile, pwd);
                                } else {
                                    ToastUtils.showToast("解锁成功，请重新登录~");
                                }
                            } else {
                                //解锁失败
                                ToastUtils.showToast(unLockBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void saveLoginHistory(UserInfo userInfo) {
        // Uses the same "Toppps_Android" file as the sharedPreferences field, so the history is
        // visible to any code reading that file.
        SharedPreferences sp = this.getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        Gson gson = new Gson();
        UserInfo.DataBean newRecord = userInfo.getData();

        // 获取已保存的登录历史
        String historyJson = sp.getString(Constant.LOGINTOKENLIST, "[]");
        List<UserInfo.DataBean> historyList = gson.fromJson(historyJson, new TypeToken<List<UserInfo.DataBean>>() {
        }.getType());
        if (historyList == null) {
            historyList = new ArrayList<>();
        }

        // 检查是否存在相同的用户登录记录
        if (historyList.size() > 0) {
            boolean foundMatch = false;
            int matchIndex = -1;
            // Every stored entry is marked not current, so afterwards only the new record carries
            // current = true. If the same userId appears more than once, matchIndex keeps the last
            // one and only that entry is removed.
            for (int i = 0; i < historyList.size(); i++) {
                historyList.get(i).setCurrent(false);
                if (newRecord.getUserId() == historyList.get(i).getUserId()) {
                    foundMatch = true;
                    matchIndex = i;
                }
            }
            // 如果找到匹配项，清空相关数据
            if (foundMatch) {
                if (matchIndex >= 0) {
                    historyList.remove(matchIndex); // 移除相同用户的记录
                }
            }
        }

        // 添加新的登录记录
        newRecord.setLoginTime(userInfo.getTimeStamp());//存放当时登录时间;
        newRecord.setCurrent(true);     // 保存当前用户为true
        historyList.add(newRecord); // 添加新的记录
        // The newest login is placed first and then only three entries are kept. For example, with
        // users 1, 2 and 3 at times 100, 200 and 300, user 2 logging in at 400 gives [2, 3, 1]. A
        // new user 4 at 400 gives [4, 3, 2], and user 1 is dropped.
        sortByLoginTime(historyList);
        if (historyList.size() > 3) {
            historyList = historyList.subList(0, 3);
        }
        // 保存更新后的 list 到 SharedPreferences
        SharedPreferences.Editor editor = sp.edit();
        // commit writes synchronously, so the saved history is already on disk when fetchUserInfo
        // finishes the activity right after this returns.
        editor.putString(Constant.LOGINTOKENLIST, gson.toJson(historyList));
        editor.commit();
    }

    private void sortByLoginTime(List<UserInfo.DataBean> historyList) {
        // Lists with zero or one entry need no sorting and are left as they are.
        if (historyList != null && historyList.size() > 1) {
            Collections.sort(historyList, new Comparator<UserInfo.DataBean>() {
                @Override
                public int compare(UserInfo.DataBean u1, UserInfo.DataBean u2) {
                    // 倒序排列，loginTime 比较，数值越大返回值越小
                    return Long.compare(u2.getLoginTime(), u1.getLoginTime());
                }
            });
        }
    }


}

/*
 * Sends an SMS code to the phone number passed in the intent and checks the code the user types,
 * as the step before setting a new password. Opening the screen and pressing resend both start a
 * countdown on the resend button and send a code request for the same stored phone number. When
 * the code input is full, the phone and code go to userRegister. A 200 result stores the access
 * token and moves to SetNewpwdActivity. Codes 917 or 922 fetch lock details and show a dialog that
 * can lead to a chat login or to a self-unlock request.
 */
package com.mivovia.top.framework.client.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.GsonUtils;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.CodeLoginBean;
import com.mivovia.top.framework.client.bean.Codebean;
import com.mivovia.top.framework.client.bean.LockInfoBean;
import com.mivovia.top.framework.client.bean.RongYunBean;
import com.mivovia.top.framework.client.bean.UnLockBean;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountDownHelper1;
import com.google.gson.Gson;
import com.songsenior.verifyedittext.VerifyEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetPWDInputCodeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vet1)
    VerifyEditText vet1;
    /**
     * Replaced with a new helper on every showDelayTime call; the earlier helper is not stopped
     * here.
     */
    private CountDownHelper1 countDownHelper;
    SharedPreferences sharedPreferences;
    private String phoneNumber;
    private boolean codeSent = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code_setpwd;
    }

    @Override
    public void intData() {

    }


    @Override
    public void init(Bundle savedInstanceState) {
        // fetchRongYunToken writes to this same file, and the unlock
        // button reads the rongyun token back from it.
        sharedPreferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        // Read once, before anything else, because the completion listener and the resend button
        // both reuse this field.
        phoneNumber = getIntent().getStringExtra("phonenumber");
        String maskedPhone = maskPhone(phoneNumber);
        tvPhone.setText("发送验证码至手机号 " + maskedPhone);
        // The listener fires each time every box is filled, so editing a finished code and
        // completing it again sends a second register request.
        vet1.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String code) {
                // 用户可以在这里获取到验证码
                registerUser(phoneNumber, code);
            }
        });
        // The countdown starts before the request is made, so it runs even when sending fails;
        // onError in sendVerifyCode only shows a toast.
        codeSent = true;
        showDelayTime(tvSendCode);
        sendVerifyCode(phoneNumber);
    }

    /**
     * Posts the phone as username together with the typed code; loading_dialog is passed to the
     * scheduler transformer, which the lock check and unlock calls do not pass.
     */
    private void registerUser(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("smsCode", code);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .userRegister(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // getData is read before the code is checked, so on a non-200 reply data
                        // may be null without harm, since it is only used in the 200 branch.
                        CodeLoginBean codeLoginBean = new Gson().fromJson(response, CodeLoginBean.class);
                        CodeLoginBean.DataBean data = codeLoginBean.getData();
                        if (codeLoginBean.getCode() == 200) {
                            // A 200 reply with no data still opens the next screen, but nothing is
                            // stored under LoginBladeAuth.
                            if (data != null) {
                                String token = codeLoginBean.getData().getAccessToken();
                                SPUtils.put(Constant.LoginBladeAuth,"" + token);
                            }
                            // The new screen receives the number under the key "phone", and finish
                            // removes this screen from the back stack, so going back skips the
                            // code entry.
                            Intent intent = new Intent(SetPWDInputCodeActivity.this, SetNewpwdActivity.class);
                            intent.putExtra("phone", phone);
                            startActivity(intent);
                            finish();
                        } else if(codeLoginBean.getCode() == 917 || codeLoginBean.getCode() == 922) {
                            // 锁定解锁处理
                            checkDeviceLock(phone);
                        }else{
                            ToastUtils.showToast(codeLoginBean.getMsg());
                        }
                    }
                });
    }
    private void checkDeviceLock(String phone) {
        // The map holds Object values because version is sent as the integer 1, not as a string.
        Map<String, Object> params = new HashMap<>();
        params.put("username", phone);
        params.put("version", 1);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryUnlock(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Parsing and building the dialog share one try block; any exception,
                        // including one from a null data field, is only printed and no dialog
                        // appears.
                        try {
                            LockInfoBean lockInfoBean = new Gson().fromJson(response, LockInfoBean.class);
                            if (lockInfoBean.getCode() == 200) {
                                // 锁定信息处理
                                LockInfoBean.DataBean data = lockInfoBean.getData();
                                // Joins the names with commas and no trailing comma: ["A","B","C"]
                                // gives "A,B,C", ["A"] gives "A", and a null list leaves the
                                // string empty.
                                String string = "";
                                List<String> deviceNames = data.getDeviceNames();
                                if (data.getDeviceNames() != null) {
                                    for (int i = 0; i < deviceNames.size(); i++) {
                                        if (i < deviceNames.size() - 1) {
                                            string += deviceNames.get(i) + ",";
                                        } else {
                                            string += deviceNames.get(i);
                                        }
                                    }
                                }
                                View inflate2 = getLayoutInflater().inflate(R.layout.layout_lock_dialog, null);

                                // The dialog is made from inflate2 before the child views are
                                // looked up, which works because the lookups act on the same
                                // inflated view.
                                AlertDialog alertDialog2 = DialogUtils.ShowDialog315(inflate2, SetPWDInputCodeActivity.this);
                                TextView tv_title = (TextView) inflate2.findViewById(R.id.tv_title);
                                TextView tv_info = (TextView) inflate2.findViewById(R.id.tv_info);
                                TextView wzdl = (TextView) inflate2.findViewById(R.id.wzdl);
                                TextView tv_jiesuo = (TextView) inflate2.findViewById(R.id.tv_jiesuo);
                                TextView tv_footer = (TextView) inflate2.findViewById(R.id.tv_footer);

                                // Prefixing with an empty string makes a null title, text or
                                // button label show as the word "null" instead of throwing.
                                tv_title.setText("" + data.getTitle());
                                tv_footer.setText("" + data.getText());
                                String str = "已超过2台手机设备登录，为了保护账户安全和公司的知识产权，现已锁定该账户登录，您可使用之前手机登录：" + string;
                                SpannableString spanStr = new SpannableString(str);
                                ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0A00"));
                                // Colours everything from offset 50 to the end of the text; with
                                // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start
                                // takes the colour, but text added at its end does not.
                                spanStr.setSpan(firstColorSpan, 50, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_info.setText(spanStr);
                                tv_jiesuo.setText("" + data.getBtn());
                                wzdl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog2.dismiss();
                                    }
                                });
                                // Dismisses the lock dialog first, then branches on isSelfUnLock
                                // from the same response captured in data.
                                tv_jiesuo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog2.dismiss();
                                        if (!data.isSelfUnLock()) {
                                            // Uses the chat token saved in the shared preferences
                                            // file, or an empty string when none has been saved.
                                            AppUtils.loginRongYun(sharedPreferences.getString(Constant.rongyunToken, ""), activity);
                                        } else {
                                            // 显示二次确认弹窗
                                            View inflate4 = getLayoutInflater().inflate(R.layout.dialog_jiesuo_layout, null);
                                            TextView quxiao_btn = inflate4.findViewById(R.id.tv_quxiao);
                                            TextView queding_btn = inflate4.findViewById(R.id.tv_zhidao);
                                            // Declared final so the two anonymous click listeners
                                            // below can capture it.
                                            final AlertDialog unlockConfirmDialog = DialogUtils.ShowDialog315(inflate4, SetPWDInputCodeActivity.this);

                                            quxiao_btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    unlockConfirmDialog.dismiss();
                                                }
                                            });
                                            queding_btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    unlockConfirmDialog.dismiss();
                                                    // The confirm dialog is already dismissed here;
                                                    // performSelfUnlock receives it and dismisses it
                                                    // again on success, which changes nothing further.
                                                    performSelfUnlock(phone, unlockConfirmDialog);
                                                }
                                            });

                                            unlockConfirmDialog.show();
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
     * Back only closes the screen; resend runs only when AppUtils.isFastClick returns true, and
     * then it repeats the same three steps as init.
     */
    @OnClick({R.id.iv_back, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                if (AppUtils.isFastClick()) {
                    codeSent = true;
                    showDelayTime(tvSendCode);
                    sendVerifyCode(phoneNumber);
                }
                break;
        }
    }

    /**
     * Clears the button background before the countdown and builds a fresh CountDownHelper1 with
     * "重新发送" as its text; the two numbers are passed through as given.
     */
    public void showDelayTime(final TextView view) {
        view.setBackgroundResource(0);
        countDownHelper = new CountDownHelper1(view, null, "重新发送", 60, 1, this);
        // When the countdown ends, only the horizontal padding is restored to 5 pixels per side;
        // the background cleared above is not set again here.
        countDownHelper.setOnFinishListener(new CountDownHelper1.OnFinishListener() {
            @Override
            public void onFinish() {
                view.setPadding(5, 0, 5, 0);
            }
        });
        countDownHelper.start();
    }

    /**
     * Sends the push registration ID as pushId; on a 200 reply it overwrites the stored
     * LoginBladeAuth token only when the new one differs.
     */
    private void refreshUserInfo() {
        String registrationID = JPushInterface.getRegistrationID(MyApplication.getInstance());

        Map<String, String> map = new HashMap<>();
        map.put("pushId", registrationID);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .getUserInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Every failure shows the same fixed network message, and the errorMsg
                        // from the library is dropped.
                        ToastUtils.showToast("好像已经断开网络");
                    }

                    @Override
                    protected void onSuccess(String response) {
                        UserInfo info = new Gson().fromJson(response, UserInfo.class);
                        UserInfo.DataBean data = info.getData();
                        if (info.getCode() == 200) {
                            String newToken = data.getAccessToken();
                            if (!newToken.equals(SPUtils.get(Constant.LoginBladeAuth, ""))) {
                                SPUtils.put(Constant.LoginBladeAuth, newToken);
                            }
                        } else {
                            ToastUtils.showToast(info.getMsg());
                        }
                    }
                });
    }


    /**
     * Sends the phone with bizType "1" and checkUser "0"; a 200 reply is silent, because the
     * countdown was already started by the caller.
     */
    private void sendVerifyCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("bizType", "1");
        params.put("checkUser", "0");
        params.put("mobile", phone);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getCode(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Only a non-200 code gives feedback, as a toast with the server message.
                        Codebean codebean = new Gson().fromJson(response, Codebean.class);
                        if (codebean.getCode() != 200) {
                            ToastUtils.showToast(codebean.getMsg());
                        }
                    }
                });
    }



    /**
     * Stores the chat token, avatar and service ID from a 200 reply; failures are ignored, so the
     * keys keep any earlier values.
     */
    private void fetchRongYunToken() {
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getRongYunToken()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        RongYunBean bean = GsonUtils.getObject(response, RongYunBean.class);
                        if (bean.getCode() == 200) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString(Constant.rongyunToken, bean.getData().getToken());
                            edit.putString(Constant.rongyunavatar, bean.getData().getAvatar());
                            edit.putString(Constant.rongyunserviceId, bean.getData().getServiceId());
                            // commit writes to disk synchronously before returning, unlike apply,
                            // so a later read of rongyunToken sees all three values.
                            edit.commit();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });

    }

    /**
     * Masks the middle four digits of an 11-character number: "12345678901" becomes "123****8901".
     * A null, empty or other-length value is returned unchanged.
     */
    private String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone;
    }

    /**
     * Posts only the username; on a 200 reply it dismisses the given dialog and asks the user to
     * log in again, otherwise it shows the server message. Parse errors are only printed.
     */
    final void performSelfUnlock(String phone, AlertDialog dialog) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .selfUnlock(params)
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
                                dialog.dismiss();
                                ToastUtils.showToast("解锁成功，请重新登录~");
                            } else {
                                ToastUtils.showToast(unLockBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

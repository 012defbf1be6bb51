/*
 * Verifies an SMS code for a phone number passed in by the launching intent and turns a successful
 * check into a stored login session. init reads the phone and a captcha value, starts a resend
 * countdown and requests a code; once the verify box is filled, register posts phone, code and
 * captcha value and branches on the server's result code. On success the session fields go to
 * SPUtils, fetchUserInfo fetches the profile, and saveLoginUser merges it into a JSON list of at
 * most three recent accounts before the screen finishes. Lock result codes lead to checkLockState
 * and its unlock dialogs, and several steps share the "Toppps_Android" preferences file.
 */
package com.mivovia.top.framework.client.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.GsonUtils;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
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
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.songsenior.verifyedittext.VerifyEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InputCodeActivity extends BaseActivity {

    /**
     * The bound view fields are filled in by ButterKnife binding, so they are null until that
     * binding has run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vet1)
    VerifyEditText vet1;
    /**
     * Opened in init on the "Toppps_Android" file; register, the unlock button in checkLockState
     * and fetchRongYunToken all use it, so init must run before any of them.
     */
    SharedPreferences preferences;
    private boolean codeSent;
    /**
     * Replaced by each showDelayTime call; register stops the current one when the server answers
     * with code 933.
     */
    private CountDownHelper1 countDownHelper;
    /**
     * Taken from the "blockPuzzle" extra and sent unchanged as captchaVerification on every
     * register call.
     */
    private String blockPuzzle;
    /**
     * Raw number from the "phonenumber" extra; used for every request and handed back to
     * QuickLoginActivity as the "phone" extra.
     */
    private String phone;

    /**
     * Called from the verify box's completion listener with the typed code; the keyboard is hidden
     * before the request, and the inherited loading_dialog is passed to the scheduler transformer.
     */
    private void register(String username, String smsCode, String captchaVerification) {
        hideKeyboard(tvPhone);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("username", username);
        parms.put("smsCode", smsCode);
        parms.put("captchaVerification", captchaVerification);
        //判断是否可以登陆
        RxHttpUtils.createApi(AndroidApi.class)
                .userRegister(parms)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // data is read before the code is checked but is used only in the code
                            // 200 branch.
                            CodeLoginBean codeLoginBean = new Gson().fromJson(s, CodeLoginBean.class);
                            CodeLoginBean.DataBean data = codeLoginBean.getData();
                            if (codeLoginBean.getCode() == 200) {
                                try {
                                    // When a floating video window exists, its player is released
                                    // and the held item and class details are cleared before the
                                    // window is destroyed, so no playback from before this login
                                    // keeps running.
                                    if (FloatWindow.get() != null) {
                                        //视频退出登录
                                        MyApplication.getInstance().torlevoVideoView.release();
                                        MyApplication.getInstance().setItemListBean(null);
                                        MyApplication.getInstance().setClassDetails(null);
                                        FloatWindow.destroy();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Each value is stored with "" + in front, so a null field is
                                // saved as the text "null" rather than left out.
                                SPUtils.put(Constant.NetTime, "" + codeLoginBean.getTimeStamp());
                                SPUtils.put(Constant.Useravatar, "" + data.getAvatar());
                                SPUtils.put(Constant.IsAlreadyLogin, true);
                                SPUtils.put(Constant.LoginBladeAuth, "" + data.getAccessToken());//登录成功以后返回data
                                SPUtils.put(Constant.LoginPhone, "" + data.getMobile());
                                SPUtils.put(Constant.wxNickname, "" + data.getWxNickname());
                                SPUtils.put(Constant.qqNickname, "" + data.getQqNickname());
                                SPUtils.put(Constant.userName, "" + data.getUsername());
                                SPUtils.put(Constant.realName, "" + data.getRealName());
                                SPUtils.put(Constant.userid, data.getUserId());
                                //请求用户接口
                                fetchUserInfo();
                                // Posted as soon as the profile request is started, not after it
                                // returns.
                                EventBus.getDefault().post(new RefreshEvent(0));
                            } else if (codeLoginBean.getCode() == 917 || codeLoginBean.getCode() == 922) {
                                // Codes 917 and 922 both lead to the lock lookup for the same
                                // username.
                                checkLockState(username);
                            } else if (codeLoginBean.getCode() == 933) {
                                // Code 933 stops the countdown and restores the send button's
                                // text, enabled state and blue background, so a new code can be
                                // requested at once.
                                countDownHelper.stop();
                                tvSendCode.setText("重新发送");
                                tvSendCode.setEnabled(true);
                                tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_login_blue));
                            } else if (codeLoginBean.getCode() == 937) {
                                ToastUtils.showToast(codeLoginBean.getMsg());
                                // Code 937 records the current time under UpdateLoginTIME with a
                                // synchronous commit, then returns to QuickLoginActivity with the
                                // phone.
                                SharedPreferences.Editor edit1 = preferences.edit();//记录更新状态时间
                                edit1.putLong(Constant.UpdateLoginTIME, System.currentTimeMillis());
                                edit1.commit();
                                startActivity(new Intent(InputCodeActivity.this, QuickLoginActivity.class).putExtra("phone", username));
                                finish();
                            } else {
                                // Any other code only shows the server message, leaving the verify
                                // box for another try.
                                ToastUtils.showToast(codeLoginBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged; no message reaches the user.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses the view's window token, so the view must be attached; when the input service lookup
     * returns null nothing happens.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks the server for the account's lock details with version 1; unlike register, no loading
     * dialog is passed to the transformer.
     */
    private void checkLockState(String phoneNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", phoneNumber);
        params.put("version", 1);
        //判断是否可以登陆
        RxHttpUtils.createApi(AndroidApi.class)
                .queryUnlock(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            LockInfoBean lockInfoBean = new Gson().fromJson(s, LockInfoBean.class);
                            if (lockInfoBean.getCode() == 200) {
                                LockInfoBean.DataBean data = lockInfoBean.getData();
                                List<String> deviceNames = data.getDeviceNames();
                                // Device names are joined with commas and no trailing comma, for
                                // example ["A","B","C"] becomes "A,B,C"; a null or empty list
                                // leaves the name empty.
                                String name = "";
                                if (data.getDeviceNames() != null) {
                                    for (int i = 0; i < deviceNames.size(); i++) {
                                        if (i < deviceNames.size() - 1) {
                                            name = name + deviceNames.get(i) + ",";
                                        } else {
                                            name = name + deviceNames.get(i);
                                        }
                                    }
                                }
                                View inflate = getLayoutInflater().inflate(R.layout.layout_lock_dialog, null);
                                AlertDialog alertDialog315 = DialogUtils.ShowDialog315(inflate, InputCodeActivity.this);
                                TextView tv_title = inflate.findViewById(R.id.tv_title);
                                TextView tv_info = inflate.findViewById(R.id.tv_info);
                                TextView wzdl = inflate.findViewById(R.id.wzdl);
                                TextView tv_jiesuo = inflate.findViewById(R.id.tv_jiesuo);
                                TextView tv_footer = inflate.findViewById(R.id.tv_footer);
                                // The + "" turns a null title, footer or button text into the word
                                // "null" on screen.
                                tv_title.setText(data.getTitle() + "");
                                tv_footer.setText(data.getText() + "");
                                // The fixed prefix is exactly 50 characters long, so the span
                                // starting at index 50 colours only the appended device names red;
                                // editing the wording means changing that index too.
                                String msg = "已超过2台手机设备登录，为了保护账户安全和公司的知识产权，现已锁定该账户登录，您可使用之前手机登录：" + name;
                                SpannableString ss = new SpannableString(msg);
                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0A00"));
                                ss.setSpan(span, 50, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_info.setText(ss);
                                tv_jiesuo.setText(data.getBtn() + "");
                                // This button only closes the lock dialog.
                                wzdl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog315.dismiss();
                                    }
                                });
                                // The unlock button closes the lock dialog, then either calls
                                // AppUtils.loginRongYun with the stored rongyunToken (an empty
                                // string when none is saved) or, when the server allows
                                // self-unlock, shows a confirmation dialog.
                                tv_jiesuo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog315.dismiss();
                                        if (!data.isSelfUnLock()) {
                                            AppUtils.loginRongYun(preferences.getString(Constant.rongyunToken, ""), activity);
                                        } else {
                                            View jiesuo = getLayoutInflater().inflate(R.layout.dialog_jiesuo_layout, null);
                                            TextView tv_quxiao = jiesuo.findViewById(R.id.tv_quxiao);
                                            TextView tv_zhidao = jiesuo.findViewById(R.id.tv_zhidao);
                                            AlertDialog alertDialog = DialogUtils.ShowDialog315(jiesuo, InputCodeActivity.this);
                                            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            tv_zhidao.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    // The confirmation dialog is dismissed before
                                                    // selfUnlock runs, and selfUnlock dismisses the same
                                                    // dialog again on success.
                                                    selfUnlock(phoneNumber, alertDialog);
                                                }
                                            });

                                            alertDialog.show();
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
     * 过滤有效用户
     */
    private List<UserInfo.DataBean> filterValidUsers(List<UserInfo.DataBean> users) {
        // Every user passing isValidUser is kept; expired ones stay in the result but are flagged
        // with setTokenExpired(true) on the input object itself. For [fresh valid, null, valid but
        // 40 days old] the result holds two entries, the second flagged.
        List<UserInfo.DataBean> validUsers = new ArrayList<>();
        for (UserInfo.DataBean user : users) {
            if (isValidUser(user)) {
                if (!isTokenExpired(user)) {
                    validUsers.add(user);
                } else {
                    user.setTokenExpired(true);
                    validUsers.add(user);
                }
            }
        }
        return validUsers;
    }

    private void fetchUserInfo() {
        // The JPush registration id is sent as pushId with the profile request.
        String pushid = JPushInterface.getRegistrationID(MyApplication.getInstance());
        HashMap<String, String> parms = new HashMap<>();
        parms.put("pushId", pushid);
        RxHttpUtils.createApi(AndroidApi.class)
                .getUserInfo(parms)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Every failure shows the same network message, whatever errorMsg says.
                        ToastUtils.showToast("好像已经断开网络");
                    }

                    @Override
                    protected void onSuccess(String cacheData) {
                        try {
                            UserInfo userInfo = new Gson().fromJson(cacheData, UserInfo.class);
                            UserInfo.DataBean data = userInfo.getData();
                            if (userInfo.getCode() == 200) {
                                String accessToken = data.getAccessToken();
                                Object loginToken = SPUtils.get(Constant.LoginBladeAuth, "");
                                // When the profile carries a different token from the one stored
                                // at login, the stored LoginBladeAuth is replaced before the
                                // account list is saved.
                                if (!accessToken.equals(loginToken)) {
                                    SPUtils.put(Constant.LoginBladeAuth, accessToken);
                                }
                                saveLoginUser(userInfo);
                            } else {
                                ToastUtils.showToast(userInfo.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The countdown has already been started by the caller, so it runs whether or not this request
     * succeeds; success is silent and any other code shows the server message.
     */
    private void sendCode(String mobile) {
        HashMap<String, String> parms = new HashMap<>();
        // bizType and checkUser are sent as the fixed strings "1" and "0".
        parms.put("bizType", "1");
        parms.put("checkUser", "0");
        parms.put("mobile", mobile);
        RxHttpUtils.createApi(AndroidApi.class)
                .getCode(parms)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Codebean codebean = new Gson().fromJson(s, Codebean.class);
                            if (codebean.getCode() == 200) {
                            } else {
                                ToastUtils.showToast(codebean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On code 200 the token, avatar and serviceId are saved to preferences; the token is what the
     * unlock path in checkLockState reads back. Errors are ignored.
     */
    private void fetchRongYunToken() {
        RxHttpUtils.createApi(AndroidApi.class)
                .getRongYunToken()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String cacheData) {
                        try {
                            RongYunBean rongYunBean = GsonUtils.getObject(cacheData, RongYunBean.class);
                            if (rongYunBean.getCode() == 200) {
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putString(Constant.rongyunToken, rongYunBean.getData().getToken());
                                edit.putString(Constant.rongyunavatar, rongYunBean.getData().getAvatar());
                                edit.putString(Constant.rongyunserviceId, rongYunBean.getData().getServiceId());
                                edit.commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void intData() {

    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_input_code;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Preferences are opened first because later callbacks read and write them.
        preferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        phone = getIntent().getStringExtra("phonenumber");
        blockPuzzle = getIntent().getStringExtra("blockPuzzle");
        // The masked number is only shown on screen; requests always use the raw phone.
        String s = maskPhone(phone);
        tvPhone.setText("发送验证码至手机号 " + s);
        // The listener fires each time the box is filled, so every complete entry sends its own
        // register request.
        vet1.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String s) {
                register(phone, s, blockPuzzle);
            }
        });
        // The countdown starts before the first code request, matching what the resend button
        // does.
        codeSent = true;
        showDelayTime(tvSendCode);
        sendCode(phone);
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back returns to QuickLoginActivity with the same phone and closes this screen.
                startActivity(new Intent(this, QuickLoginActivity.class).putExtra("phone", phone));
                finish();
                break;
            case R.id.tv_send_code:
                // The resend runs only when AppUtils.isFastClick() returns true; it then restarts
                // the countdown and requests a new code.
                if (AppUtils.isFastClick()) {
                    codeSent = true;
                    showDelayTime(tvSendCode);
                    sendCode(phone);
                }
                break;
        }
    }

    public void showDelayTime(final TextView textView) {
        // The background is cleared while counting; register's code 933 branch is where the blue
        // background is set back.
        textView.setBackgroundResource(0);
        // A new helper is built on each call with "重新发送", 60 and 1, replacing the reference held
        // in countDownHelper.
        countDownHelper = new CountDownHelper1(textView, null, "重新发送", 60, 1, this);
        countDownHelper.setOnFinishListener(new CountDownHelper1.OnFinishListener() {
            @Override
            public void onFinish() {
                // When the countdown ends only the horizontal padding is set, to 5 pixels on each
                // side.
                textView.setPadding(5, 0, 5, 0);
            }
        });
        countDownHelper.start();

    }

    private String maskPhone(String phone) {
        // Only an 11-character value is masked, for example "13812345678" becomes "138****5678";
        // null, empty or other lengths are returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone;
    }

    private boolean isTokenExpired(UserInfo.DataBean user) {
        long current = System.currentTimeMillis();
        long createTime = TimeUtiles.dateToMillis(user.getCreateTime());
        // 转换后的时间戳为0表示解析失败
        if (createTime == 0) {
            return true; // 解析失败，视为过期
        }
        // The limit is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, above Integer.MAX_VALUE, so
        // the 30L literal keeps the product in long arithmetic. An age of exactly 30 days is not
        // expired because the test is strict.
        return (current - createTime) > 30L * 24 * 60 * 60 * 1000;
    }

    private boolean isValidUser(UserInfo.DataBean user) {
        // The null check comes first so the getters are never called on a null user; a valid user
        // needs a positive id and a non-empty username.
        return user != null && user.getUserId() > 0 &&
                user.getUsername() != null && !user.getUsername().isEmpty();
    }

    /**
     * Posts the username; on code 200 it closes the dialog it was given and asks the user to log
     * in again, otherwise it shows the server message.
     */
    final void selfUnlock(String phoneNumber, AlertDialog alertDialog) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", phoneNumber);
        RxHttpUtils.createApi(AndroidApi.class)
                .selfUnlock(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            UnLockBean unLockBean = new Gson().fromJson(s, UnLockBean.class);
                            if (unLockBean.getCode() == 200) {
                                alertDialog.dismiss();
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

    private void saveLoginUser(UserInfo userInfo) {
        SharedPreferences sp = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        UserInfo.DataBean currentData = userInfo.getData();

        List<UserInfo.DataBean> userList = null;
        // A missing key reads as "[]", an empty list; the null check below covers stored JSON that
        // parses to null.
        String userJson = sp.getString(Constant.LOGINTOKENLIST, "[]");
        userList = gson.fromJson(userJson, new TypeToken<List<UserInfo.DataBean>>() {
        }.getType());
        if (userList == null) {
            userList = new ArrayList<>();
        }
        boolean isUserExists = false;
        int existingUserIndex = -1;

        if (userList.size() > 0) {
            //检查用户是否已经存在，并将所有用户标记为非当前用户
            for (int index = 0; index < userList.size(); index++) {
                // 将所有用户标记为非当前用户
                userList.get(index).setCurrent(false);
                // Every stored user is marked not current while searching by userId; only the last
                // matching index is kept, so one record is removed per login.
                if (currentData.getUserId() == userList.get(index).getUserId()) {
                    isUserExists = true;
                    existingUserIndex = index;
                }
            }
            // 如果用户已存在，移除旧的用户记录
            if (isUserExists && existingUserIndex >= 0) {
                userList.remove(existingUserIndex);
            }
        }
        // 设置当前用户字段登录时间
        currentData.setLoginTime(userInfo.getTimeStamp());
        // 设置当前用户为最新登录
        currentData.setCurrent(true);
        // 添加到列表
        userList.add(currentData);

        // Example: stored A(300), B(200), C(100) plus new D(400) sort to [D, A, B, C] and [D, A,
        // B] is saved; logging in as A again at 400 gives [A, B, C].
        sortByLoginTime(userList);
        // 限制数量为3个
        List<UserInfo.DataBean> limitedList = userList.size() > 3 ?
                userList.subList(0, 3) : userList;

        // 保存到SharedPreferences
        SharedPreferences.Editor editor = sp.edit();
        // The sublist is serialised immediately, so it never outlives the list it views.
        editor.putString(Constant.LOGINTOKENLIST, gson.toJson(limitedList));
        editor.commit();
        // Finishing here ends the successful login path started in register.
        finish();
    }

    /**
     * 根据登录时间对用户列表进行排序，loginTime数值大的排在前面
     */
    private void sortByLoginTime(List<UserInfo.DataBean> userList) {
        // Lists that are null or hold zero or one entry are left as they are.
        if (userList == null || userList.size() <= 1) {
            return;
        }
        // Collections.sort is stable, so users with equal login times keep their previous order.
        Collections.sort(userList, new Comparator<UserInfo.DataBean>() {
            @Override
            public int compare(UserInfo.DataBean user1, UserInfo.DataBean user2) {
                // 降序排列，loginTime数值大的排在前面
                return Long.compare(user2.getLoginTime(), user1.getLoginTime());
            }
        });
    }
}

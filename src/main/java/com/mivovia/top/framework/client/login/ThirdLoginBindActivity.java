/*
 * Binds a third-party login identity to a phone number that the user proves with an SMS code. The
 * launching Intent supplies openId, channelId, openNickname and unionId, and these go unchanged
 * into the bind request. Tapping send-code starts a countdown on the button and requests a code.
 * Tapping confirm calls bindThirdLogin, which on success stores the session values in SPUtils and
 * tears down any floating video window. It then starts fetchUserInfo and finishes the screen.
 * fetchUserInfo syncs the access token and passes the profile to saveLoginToken, which keeps a
 * newest-first list of at most three recent accounts in the shared preferences file.
 */
package com.mivovia.top.framework.client.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.Codebean;
import com.mivovia.top.framework.client.bean.PackageMapBean;
import com.mivovia.top.framework.client.bean.ThirdLoginBean;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.utils.CountDownHelper;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThirdLoginBindActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tV_tishi)
    TextView tVTishi;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Filled from Intent extras in getLayoutId, and null when an extra is absent.
     */
    private String openId;
    private String channelId;
    private String openNickname;
    private String unionId;
    private boolean firstLogin;
    private PackageMapBean packageMapBean;
    /**
     * Assigned in init; read again in the bind success callback.
     */
    private SharedPreferences prefs;
    /**
     * Replaced with a new helper on every accepted send-code tap.
     */
    private CountDownHelper countDownHelper;
    MyRealmHelper realmHelper;
    /**
     * Every argument goes into the form map as given, so a missing Intent extra is sent as a null
     * value; the only caller passes "1" for unbind.
     */
    private void bindThirdLogin(String openId,String channelId,String phone,String openNickname,String code,String unbind,String unionId){
        HashMap<String, String> params = new HashMap<>();
        params.put("openId", openId);
        params.put("channelId", channelId);
        params.put("mobile", phone);
        params.put("openNickname", openNickname);
        params.put("smsCode", code);
        params.put("unBind", unbind);
        params.put("unionId", unionId);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .ThirdLogin( params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String e) {
                        ToastUtils.showToast(e);
                    }

                    @Override
                    protected void onSuccess(String login) {
                        // The body arrives as a raw JSON string; code 200 means bound and logged
                        // in, and any other code shows the server's msg.
                        ThirdLoginBean thirdLoginBean = new Gson().fromJson(login, ThirdLoginBean.class);
                        if (thirdLoginBean.getCode() == 200){
                            // The refresh event is posted before any session value is written.
                            EventBus.getDefault().post(new RefreshEvent(0));
                            firstLogin = prefs.getBoolean(Constant.IsFirstLogin, false);
                            SPUtils.put(Constant.NetTime,""+thirdLoginBean.getTimeStamp());
                            // Before the new session is stored, this stops the shared player and
                            // clears the cached item and class details, then destroys the floating
                            // window; an exception here is only printed and the login goes on.
                            try {
                                if (FloatWindow.get() != null) {
                                    MyApplication.getInstance().torlevoVideoView.release();
                                    MyApplication.getInstance().setItemListBean(null);
                                    MyApplication.getInstance().setClassDetails(null);
                                    FloatWindow.destroy();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ThirdLoginBean.DataBean data = thirdLoginBean.getData();
                            // The "" + prefix turns a null field into the text "null"; for example
                            // a null avatar is stored as "null", not as an empty value.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            SPUtils.put(Constant.LoginBladeAuth, "" + data.getAccessToken());
                            SPUtils.put(Constant.Useravatar, "" + data.getAvatar());
                            SPUtils.put(Constant.LoginPhone, "" + data.getMobile());
                            SPUtils.put(Constant.wxNickname, "" + data.getWxNickname());
                            SPUtils.put( Constant.qqNickname, "" +data.getQqNickname());
                            SPUtils.put( Constant.realName, "" +data.getRealName());
                            // Unlike its neighbours, userId is stored with its own type rather
                            // than as a string.
                            SPUtils.put(Constant.userid, data.getUserId());
                            SPUtils.put(Constant.userName, "" + data.getUsername());
                            // The user-info request starts before finish(), so its callbacks run
                            // after this screen is closing and only touch SPUtils, toasts and the
                            // preferences file.
                            fetchUserInfo();
                            finish();

                        }else {
                            ToastUtils.showToast(thirdLoginBean.getMsg());
                        }

                    }

                });
    }
    private void fetchUserInfo() {
        // The JPush registration ID is sent as pushId with the user-info request.
        String pushId = JPushInterface.getRegistrationID(MyApplication.getInstance());
        HashMap<String, String> params = new HashMap<>();
        params.put("pushId", pushId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getUserInfo(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String e) {
                        // Every failure shows the same fixed network-disconnected toast, whatever
                        // the cause.
                        ToastUtils.showToast("好像已经断开网络");
                    }

                    @Override
                    protected void onSuccess(String userInfoString) {
                        UserInfo userInfo = new Gson().fromJson(userInfoString, UserInfo.class);
                        UserInfo.DataBean dataBean1 = userInfo.getData();
                        if (userInfo.getCode() == 200) {
                            String token = dataBean1.getAccessToken();
                            // The token saved by bindThirdLogin is overwritten only when the
                            // server returns a different one.
                            Object currentToken = SPUtils.get(Constant.LoginBladeAuth, "");
                            if (!token.equals(currentToken)) {
                                SPUtils.put(Constant.LoginBladeAuth, token);
                            }
                            saveLoginToken(userInfo);
                        } else {
                            ToastUtils.showToast(userInfo.getMsg());
                        }

                    }
                });
    }
    /**
     * Keeps one entry per userId, marks the newest login as current, and stores the list as JSON
     * under LOGINTOKENLIST.
     */
    private void saveLoginToken(UserInfo userInfo) {

        // Same preferences file as the prefs field; the local variable shadows it.
        SharedPreferences prefs = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        Gson gson = new Gson();
        UserInfo.DataBean currentUserData = userInfo.getData();

        // 获取已存储的token列表
        String tokenListJson = prefs.getString(Constant.LOGINTOKENLIST, "[]");
        Type listType = new TypeToken<List<UserInfo.DataBean>>(){}.getType();
        // The "[]" default gives an empty list, and a stored "null" makes Gson return null, which
        // the next check replaces.
        List<UserInfo.DataBean> tokenList = gson.fromJson(tokenListJson, listType);

        // 如果列表为空，初始化一个新列表
        if (tokenList == null) {
            tokenList = new ArrayList<>();
        }

        // 如果已有的token数据大于0，判断是否是同一个用户
        if (tokenList.size() > 0) {
            boolean userExists = false;
            int existingUserIndex = -1;

            // Each pass clears the current flag on every entry, and the index of the last entry
            // whose userId matches is kept.
            for (int i = 0; i < tokenList.size(); i++) {
                UserInfo.DataBean existingUser = tokenList.get(i);
                existingUser.setCurrent(false); // 重置当前用户标识
                if (currentUserData.getUserId() == existingUser.getUserId()) {

                    userExists = true;
                    existingUserIndex = i;
                }
            }

            // 如果是同一个用户，就替换掉原来的token数据
            if (userExists && existingUserIndex >= 0) {
                // Dropping the old entry lets the freshly fetched data take its place, so a user
                // never appears twice.
                tokenList.remove(existingUserIndex);


            }
        }

        // 设置当前登录时间为最新
        currentUserData.setLoginTime(userInfo.getTimeStamp());
        currentUserData.setCurrent(true);

        // 将最新的用户token数据添加到列表
        tokenList.add(currentUserData);

        // 对列表按loginTime降序排序
        sortByLoginTime(tokenList);

        // 检查列表是否超过3个元素，如果超过，裁剪列表保留前三个
        if (tokenList.size() > 3) {
            // Example: entries with loginTime 400 (new), 300, 200 and 100 keep the first three, so
            // 100 is dropped; the subList view is serialized directly.
            tokenList = tokenList.subList(0, 3);  // 保留前3个元素
        }

        // 重新保存列表
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Constant.LOGINTOKENLIST, gson.toJson(tokenList));
        // commit() writes synchronously, so the list is on disk before this method returns.
        editor.commit(); // 使用commit()确保同步更新
    }
    /**
     * Lists of size 0 or 1, and null, are left untouched. Long.compare(o2, o1) sorts descending:
     * with o1 = 300 and o2 = 500 it returns a positive value, so 300 goes after 500.
     */
    private void sortByLoginTime(List<UserInfo.DataBean> tokenList) {
        if (tokenList != null && tokenList.size() > 1) {
            Collections.sort(tokenList, new Comparator<UserInfo.DataBean>() {
                @Override
                public int compare(UserInfo.DataBean o1, UserInfo.DataBean o2) {
                    // 降序排列（最新的在前面）
                    return Long.compare(o2.getLoginTime(), o1.getLoginTime());
                }
            });
        }
    }
    private List<UserInfo.DataBean> filterValidUsers(List<UserInfo.DataBean> tokenList) {
        List<UserInfo.DataBean> validUsers = new ArrayList<>();

        for (UserInfo.DataBean user : tokenList) {
            // 1. 验证用户信息完整性
            if (isValidUser(user)) {
                // 2. 验证token是否过期
                if (!isTokenExpired(user)) {
                    validUsers.add(user);
                } else {
                    // token过期，标记但不删除
                    user.setTokenExpired(true);
                    validUsers.add(user);
                }
            }
        }

        return validUsers;
    }
    private boolean isTokenExpired(UserInfo.DataBean userInfo) {
        // 获取当前时间戳
        long currentTimeMillis = System.currentTimeMillis();
        // userInfo中的createTime
        String createTime = userInfo.getCreateTime();

        // 将createTime转换为时间戳
        long createTimeMillis = TimeUtiles.dateToMillis(createTime);

        // 如果createTime为0，表示转换失败，则视为过期
        if (createTimeMillis == 0) {
            return true;
        }

        // 计算创建时间和当前时间的时间差（单位：毫秒）
        long timeDifference = currentTimeMillis - createTimeMillis;

        // 超过一个月视为过期
        long thresholdTimeMillis = 30 * 24 * 60 * 60 * 1000L; // 一个月

        // 返回时间差是否大于阈值时间
        return timeDifference > thresholdTimeMillis ? true : false;
    }
    private boolean isValidUser(UserInfo.DataBean user) {
        return user != null && user.getUserId() > 0 && user.getUsername() != null && !user.getUsername().isEmpty();
    }
    @Override
    public int getLayoutId() {
        // Reads the Intent extras here, outside init; when the Intent is null all four fields stay
        // null.
        Intent i = getIntent();
        if (i != null) {
            openId = i.getStringExtra("openId");
            channelId = i.getStringExtra("channelId");
            openNickname = i.getStringExtra("openNickname");
            unionId = i.getStringExtra("unionId");
        }
        return R.layout.activity_third_login_bind;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        realmHelper = new MyRealmHelper(this);
        prefs = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        // Each watcher looks at its own new text plus the other field's current text, so the
        // confirm style turns blue only while both are non-empty.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: phone "1" with code "" keeps the grey style, and typing one code digit
                // then switches to blue in the code watcher.
                if (s.length() > 0 && etCode.getText().toString().length() > 0) {
                    tvConfirm.setTextColor(getResources().getColor(R.color.textfff));
                    tvConfirm.setBackgroundResource(R.drawable.shape_login_blue);
                } else {
                    tvConfirm.setTextColor(getResources().getColor(R.color.text666));
                    tvConfirm.setBackgroundResource(R.drawable.shape_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && etPhone.getText().toString().length() > 0) {
                    tvConfirm.setTextColor(getResources().getColor(R.color.textfff));
                    tvConfirm.setBackgroundResource(R.drawable.shape_login_blue);
                } else {
                    tvConfirm.setTextColor(getResources().getColor(R.color.text666));
                    tvConfirm.setBackgroundResource(R.drawable.shape_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm helper is closed only when it exists and is still open.
        if (realmHelper != null&&!realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A floating window that is showing is hidden whenever this screen resumes.
        if (FloatWindow.get() != null&&FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Both values are trimmed, so input of only spaces counts as empty and gets the
                // toast instead of a request.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入账号密码");
                }else {
                    // unBind is sent as "1" on every confirm.
                    bindThirdLogin(openId,channelId,phone,openNickname,code,"1",unionId);
                }
                break;
            case R.id.tv_send_code:
                String pho = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(pho)){
                    ToastUtils.showToast("请输入手机号");
                }else{
                    // The countdown starts before the request is sent and keeps running if the
                    // request fails.
                    showDelayTime(tvSendCode);
                    requestSmsCode(pho);
                }
                break;
        }
    }
    private void requestSmsCode(String phone){
        HashMap<String, String> params = new HashMap<>();
        // A fixed bizType value goes with the phone number in every code request.
        params.put("bizType","3");
        params.put("mobile", phone);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getCode( params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String e) {}

                    @Override
                    protected void onSuccess(String user) {
                        Codebean codebean = new Gson().fromJson(user, Codebean.class);
                        // A reply with code 200 gives no feedback, and any other code shows the
                        // server message.
                        if (codebean.getCode() != 200){
                            ToastUtils.showToast(codebean.getMsg());
                        }

                    }

                });
    }
    public void showDelayTime(TextView tvSend) {
        // The button background is cleared for the countdown; when it finishes, the listener
        // restores 5-pixel left and right padding.
        tvSend.setBackgroundResource(0);
        countDownHelper = new CountDownHelper(tvSend,
                null,
                "点击获取验证码",
                60,
                1,
                this);
        countDownHelper.setOnFinishListener(new CountDownHelper.OnFinishListener() {
            @Override
            public void onFinish() {
                tvSend.setPadding(5, 0, 5, 0);
            }
        });
        countDownHelper.start();
    }
}

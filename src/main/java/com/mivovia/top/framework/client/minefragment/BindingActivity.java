/*
 * An account-binding screen that shows the user's phone number, WeChat and QQ nicknames and
 * password state, and lets the user bind or unbind WeChat and QQ, change the password, switch
 * accounts, cancel the account or log out. On load it fetches the user profile and fills the
 * labels. Binding first runs a UMeng OAuth authorization, then a platform-info request, and then
 * posts the returned openid and nickname to the server. The text of each nickname label doubles as
 * state: the placeholder "去绑定" means unbound, so tapping it starts binding, and any other text
 * means bound, so tapping it offers unbinding. Logging out clears the saved token and preferences
 * and notifies other screens over EventBus.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mivovia.top.framework.client.bean.BindWXBean;
import com.mivovia.top.framework.client.bean.FinishBean;
import com.mivovia.top.framework.client.bean.LoginBean;
import com.mivovia.top.framework.client.bean.LogoutBean;
import com.mivovia.top.framework.client.bean.PlayEvent;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.UnBindBean;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Requires a layout with every view id bound below. Network calls share one observer tag so
 * onDestroy can cancel them together, except logout, which uses the SettingActivity tag.
 */
public class BindingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_phonebind)
    RelativeLayout rlPhonebind;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_wechatbind)
    RelativeLayout rlWechatbind;
    @BindView(R.id.rl_qqbind)
    RelativeLayout rlQqbind;
    @BindView(R.id.tv_qqname)
    TextView tvQqname;
    @BindView(R.id.tv_wechatname)
    TextView tvWechatname;
    @BindView(R.id.rl_setpwd)
    RelativeLayout rlSetpwd;
    @BindView(R.id.tv_setpwd)
    TextView tvSetpwd;
    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;
    @BindView(R.id.tv_tuichu)
    TextView tv_tuichu;
    @BindView(R.id.tv_qiehuan)
    TextView tv_qiehuan;
    /**
     * 授权回调
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // OAuth success alone does not give a nickname, so a second UMeng call, getPlatformInfo,
        // fetches the user profile before the server is contacted.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            //授权成功，需要调用一下第2步骤
            UMShareAPI.get(BindingActivity.this).getPlatformInfo(BindingActivity.this,
                    share_media, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                            //用得到的用户信息调用服务器绑定
                            String channelId = share_media.equals(SHARE_MEDIA.WEIXIN) ? "22" : share_media.equals(SHARE_MEDIA.QQ) ? "20" : null;
                            String access_token = map.get("access_token");
                            String refresh_token = map.get("refresh_token");
                            String unionid = map.get("unionid");
                            String openid = map.get("openid");
                            String scope = map.get("scope");
                            String name = map.get("name");
                            // Only openid, nickname and unionid from the profile map reach the
                            // server, along with the literal "1" as the unBind parameter.
                            BindingQQWeChat(channelId, openid, name, "1", unionid);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                            ToastUtils.showToast("失败：" + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int action) {
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            //授权失败
            ToastUtils.showToast("失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            //取消授权
            ToastUtils.showToast("取消了");
        }
    };

    /**
     * Turns on isNeedAuthOnGetUserInfo in the shared UMShareAPI config before starting WeChat
     * authorization. The QQ branch in onViewClicked skips this and calls doOauthVerify directly.
     * Results come back through onActivityResult, which forwards them to UMeng.
     */
    private void authWeChat() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).doOauthVerify(BindingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Removes the entry for one user id from the JSON list of saved login tokens in the
     * "Toppps_Android" preferences, then writes the list back. A missing key parses as "[]", an
     * empty list. For example, with saved users [5, 9] and curId 9, it stores [5].
     */
    private void removeLoginToken(int curId) {
        SharedPreferences sp = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        String tokenListStr = sp.getString(Constant.LOGINTOKENLIST, "[]");

        Gson gson = new Gson();

        List<LoginBean.DataBean> tokenList = gson.fromJson(tokenListStr, new TypeToken<List<LoginBean.DataBean>>() {
        }.getType());
        if (tokenList != null) {
            Iterator it = tokenList.iterator();
            while (it.hasNext()) {
                LoginBean.DataBean x = (LoginBean.DataBean) it.next();
                // Stops at the first match, so if an id was saved twice, only its first entry is
                // removed.
                if (x.getUserId() == curId) {
                    it.remove();
                    break;
                }
            }

            // The list is written back even when no entry matched, which leaves the stored content
            // unchanged.
            tokenListStr = gson.toJson(tokenList);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(Constant.LOGINTOKENLIST, tokenListStr);
            // commit writes synchronously, so the pruned list is on disk before logout goes on to
            // clear the other preferences.
            editor.commit();
        }
    }

    /**
     * Asks the server to unbind the given channel id. On code 200 it resets the given label to the
     * placeholder, so the next tap on that row starts binding again instead of unbinding. On any
     * other code, or a network error, it only shows the message, and the label keeps the old
     * nickname.
     */
    private void unbindChannel(String id, TextView textView) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("channelId", id);
        RxHttpUtils.createApi(AndroidApi.class)
                .UnBindQQWX(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        UnBindBean bean = new Gson().fromJson(response, UnBindBean.class);
                        if (bean.getCode() == 200) {
                            ToastUtils.showToast(bean.getMsg());
                            textView.setText("去绑定");
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + BindingActivity.class.getSimpleName();
                    }
                });

    }

    //注销
    private void logout() {
        // Sends a logout request with an empty body. Local state is torn down only after the
        // server answers with code 200.
        HashMap<String, String> paramsMap = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .Logout(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        LogoutBean bean = new Gson().fromJson(response, LogoutBean.class);
                        if (bean.getCode() == 200) {
                            // Releases the floating video player and clears the application's
                            // current item and class details, but only when a floating window
                            // exists.
                            if (FloatWindow.get() != null) {
                                MyApplication.getInstance().torlevoVideoView.release();
                                MyApplication.getInstance().setItemListBean(null);
                                MyApplication.getInstance().setClassDetails(null);
                                FloatWindow.destroy();
                            }
                            //移除当前userId的登录数据，再清除本地保存的账号信息
                            removeLoginToken(SPUtils.get(Constant.userid, 0));
                            SPUtils.clearAll();
                            // Tells other subscribers about the logout, through a PlayEvent with 2
                            // and a RefreshEvent with 100, before this screen closes.
                            EventBus.getDefault().post(new PlayEvent(2));
                            EventBus.getDefault().post(new RefreshEvent(100));
                            finish();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + SettingActivity.class.getSimpleName();
                    }
                });

    }


    /**
     * Posts the bind request. On code 200 it stores both nicknames returned by the server in
     * preferences, whichever channel was bound, and then updates only the label for that channel.
     */
    public void BindingQQWeChat(String channelId, String openid, String name, String unBind, String unionId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("channelId", channelId);
        paramsMap.put("openId", openid);
        paramsMap.put("openNickname", name);
        paramsMap.put("unBind", unBind);
        paramsMap.put("unionId", unionId);
        RxHttpUtils.createApi(AndroidApi.class)
                .BindQQWX(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        BindWXBean bean = new Gson().fromJson(response, BindWXBean.class);
                        if (bean.getCode() == 200) {
                            BindWXBean.DataBean data = bean.getData();
                            ToastUtils.showToast(bean.getMsg());
                            SPUtils.put(Constant.wxNickname, data.getWxNickname());
                            SPUtils.put(Constant.qqNickname, data.getQqNickname());
                            // Any channel other than "22" is treated as QQ here, so only the
                            // WeChat id updates the WeChat label.
                            if (channelId.equals("22")) {
                                tvWechatname.setText(data.getWxNickname());
                            } else {
                                tvQqname.setText(data.getQqNickname());
                            }
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + BindingActivity.class.getSimpleName();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding;
    }

    /**
     * Registers for the RefreshEvent and FinishBean subscriptions below. The isRegistered check
     * avoids the exception EventBus throws on a second registration.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Loads the profile each time this hook runs and fills the phone, nickname and password
     * labels. An empty nickname shows the placeholder, which is what later makes a tap start
     * binding rather than unbinding.
     */
    @Override
    public void intData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .getUserInfo(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        UserInfo bean = new Gson().fromJson(response, UserInfo.class);
                        UserInfo.DataBean data = bean.getData();
                        // The data bean is read before the code is checked, but it is used only in
                        // the 200 branch.
                        if (bean.getCode() == 200) {
                            tvPhone.setText(data.getMobile());
                            String wxNickname = data.getWxNickname();
                            String qqNickname = data.getQqNickname();
                            if (wxNickname.length() > 0) {
                                tvWechatname.setText(wxNickname);
                            } else {
                                tvWechatname.setText("去绑定");

                            }
                            if (qqNickname.length() > 0) {
                                tvQqname.setText(qqNickname);
                            } else {
                                tvQqname.setText("去绑定");

                            }
                            // The password row label depends on whether a password is already set,
                            // but both states open the same ChangePwdActivity.
                            if (data.isHasSetPassword()) {
                                tvSetpwd.setText("修改密码");
                            } else {
                                tvSetpwd.setText("设置密码");
                            }

                        } else if (bean.getCode() == 401) {
                            // Code 401 is handled as an expired login. It broadcasts TtuiChu,
                            // hands the message to AppUtils.checkTokenToLogin and closes this
                            // screen.
                            EventBus.getDefault().post(new TtuiChu());
                            AppUtils.checkTokenToLogin(BindingActivity.this, BindingActivity.this, bean.getMsg());
                            finish();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + BindingActivity.class.getSimpleName();
                    }
                });
    }

    /**
     * Forwarding is required. Without it the UMeng OAuth callbacks in authListener never fire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(BindingActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unregisters from EventBus and cancels requests still running under this activity's tag, so
     * their callbacks do not touch views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        RxHttpUtils.cancel("取消网络请求" + BindingActivity.class.getSimpleName());
    }

    /**
     * Hides a visible floating video window while this screen is in the foreground. It only hides
     * the window, and the window stays alive.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    /**
     * Dispatches every click on this screen. The bind rows choose between binding and unbinding
     * from their current label text.
     */
    @OnClick({R.id.iv_back, R.id.rl_wechatbind, R.id.rl_qqbind, R.id.rl_setpwd, R.id.rl_logout, R.id.tv_tuichu, R.id.tv_qiehuan})
    public void onViewClicked(View view) {
        AlertDialog alertDialog;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wechatbind:
                // The label is trimmed before the comparison, so the placeholder is recognized
                // even with padding whitespace.
                String s = tvWechatname.getText().toString().trim();
                if (s.equals("去绑定")) {
                    authWeChat();
                } else {
                    alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("是否确认解绑微信账号" + s + "?");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Runs only after the user confirms in the dialog, and reuses channel
                            // id 22 to match the bind path.
                            unbindChannel("22", tvWechatname);
                        }
                    });
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }


                break;
            case R.id.rl_qqbind:
                String s1 = tvQqname.getText().toString().trim();
                if (s1.equals("去绑定")) {
                    // Starts QQ authorization with the same listener as WeChat. The channel id is
                    // worked out later from the SHARE_MEDIA value the callback receives.
                    UMShareAPI.get(BindingActivity.this).doOauthVerify(BindingActivity.this, SHARE_MEDIA.QQ, authListener);
                } else {
                    alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("是否确认解绑QQ账号" + s1 + "?");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Channel id 20 matches the QQ mapping used in the authorization
                            // callback.
                            unbindChannel("20", tvQqname);
                        }
                    });
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }

                break;
            case R.id.rl_setpwd:
                startActivity(new Intent(BindingActivity.this, ChangePwdActivity.class));
                break;
            case R.id.tv_qiehuan:
                startActivity(new Intent(BindingActivity.this, ChangeZHActivity.class));
                break;

            case R.id.rl_logout:
                // Account cancellation is handed off to LogoutActivity. The logout method in this
                // class is used only by the tv_tuichu button.
                Intent intentLogout = new Intent(this, LogoutActivity.class);
                startActivity(intentLogout);
                break;
            case R.id.tv_tuichu:
                // The saved IsAlreadyLogin flag, which defaults to false, decides the action. A
                // logged-in user is logged out, and anyone else is sent to the one-tap login flow.
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    logout();
                } else {

                    AppUtils.goToOneLogin(BindingActivity.this, BindingActivity.this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes this screen only for a RefreshEvent whose message is 0. The 100 that logout posts
     * does not match, so the finish call inside logout is what closes the screen in that case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getMessage() == 0) {
            finish();
        }
    }

    /**
     * Any FinishBean posted on EventBus closes this screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FinishBean bean) {
        finish();
    }
}

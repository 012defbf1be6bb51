/*
 * Lets the user pick one of three environment modes ("ceshi", "zhengshi", "zhunzhengshi") through
 * three checkboxes that uncheck each other. The choice is kept as a string under
 * Constant.DEBUGMODE in the private "Toppps_Android" preferences. On confirm, the mode is written
 * first, then a dialog asks whether to log out; if the user accepts, logout runs and the process
 * ends. init must run before any click, because it assigns the preferences field that the confirm
 * handler and both network callbacks write to.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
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
import com.mivovia.top.framework.client.bean.LogoutBean;
import com.mivovia.top.framework.client.bean.RongYunBean;
import com.google.gson.Gson;

import java.util.HashMap;

public class DebugHuanJingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cb_ceshi)
    CheckBox cbCeshi;
    @BindView(R.id.rl_ceshi)
    RelativeLayout rlCeshi;
    @BindView(R.id.cb_zhengshi)
    CheckBox cbZhengshi;
    @BindView(R.id.rl_zhengshi)
    RelativeLayout rlZhengshi;
    @BindView(R.id.cb_zshengchan)
    CheckBox cbZshengchan;
    @BindView(R.id.rl_zhunshengchan)
    RelativeLayout rlZhunshengchan;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.view_alipay)
    View viewAlipay;
    /**
     * Assigned only in init; every read and write of the mode and of the fetched token data goes
     * through this one preferences file.
     */
    private SharedPreferences preferences;
    TextView headerText;

    @Override
    public int getLayoutId() {
        // This side effect runs whenever the base class asks for the layout id: the activity is
        // handed to MyApplication, whose exit() is later called from logout.
        MyApplication.getInstance().addActivity(this);
        return R.layout.activity_debug_huanjing;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        preferences = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        // An empty stored value selects the "ceshi" box, the same as an explicit "ceshi". A
        // non-empty value matching none of the three strings leaves every box as the layout
        // defines it.
        String debugmode = preferences.getString(Constant.DEBUGMODE, "");
        if (TextUtils.isEmpty(debugmode)) {
            cbCeshi.setChecked(true);
            cbZhengshi.setChecked(false);
            cbZshengchan.setChecked(false);
        } else {
            if ("ceshi".equals(debugmode)) {
                cbCeshi.setChecked(true);
                cbZhengshi.setChecked(false);
                cbZshengchan.setChecked(false);
            } else if ("zhengshi".equals(debugmode)) {
                cbCeshi.setChecked(false);
                cbZhengshi.setChecked(true);
                cbZshengchan.setChecked(false);
            } else if ("zhunzhengshi".equals(debugmode)) {
                cbCeshi.setChecked(false);
                cbZhengshi.setChecked(false);
                cbZshengchan.setChecked(true);
            }
        }

        // Each listener reacts only when its box becomes checked. The setChecked(false) calls it
        // makes fire the other listeners with isChecked false, which do nothing, so there is no
        // loop. Unchecking the active box by hand can leave all three unchecked.
        cbCeshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbZhengshi.setChecked(false);
                    cbZshengchan.setChecked(false);
                }
            }
        });

        cbZhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbCeshi.setChecked(false);
                    cbZshengchan.setChecked(false);
                }
            }
        });
        cbZshengchan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbZhengshi.setChecked(false);
                    cbCeshi.setChecked(false);
                }
            }
        });
    }


    /**
     * The checkbox ids are bound here, but the switch has no case for them, so their clicks do
     * nothing in this method; only back and confirm act.
     */
    @OnClick({R.id.iv_back, R.id.cb_ceshi, R.id.cb_zhengshi, R.id.cb_zshengchan, R.id.tv_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                // Only a state with exactly one box checked maps to a mode. With all three
                // unchecked, debugmode stays "" and "" is saved; init later reads that as "ceshi".
                String debugmode = "";
                if (cbCeshi.isChecked() && !cbZhengshi.isChecked() && !cbZshengchan.isChecked()) {
                    debugmode = "ceshi";
                } else if (!cbCeshi.isChecked() && cbZhengshi.isChecked() && !cbZshengchan.isChecked()) {
                    debugmode = "zhengshi";
                } else if (!cbCeshi.isChecked() && !cbZhengshi.isChecked() && cbZshengchan.isChecked()) {
                    debugmode = "zhunzhengshi";
                }
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString(Constant.DEBUGMODE, debugmode);
                // commit writes synchronously, so the new mode is already stored even if logout
                // ends the process right afterwards with System.exit.
                edit.commit();

                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_huanjing_layout, null);
                AlertDialog dialog = DialogUtils.ShowDialog315(dialogView, this);
                TextView tv_no = (TextView) dialogView.findViewById(R.id.tv_no);
                TextView tv_yes = (TextView) dialogView.findViewById(R.id.tv_yes);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Only this button leads to logout. The "no" button just closes the dialog, but
                // the mode saved above stays in place.
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        logout();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Fetches a token through AndroidApi. When the parsed code is 200, it stores the token, avatar
     * and serviceId from the response data in the same preferences file. Any other code, and any
     * error, changes nothing.
     */
    private void fetchRongYunToken() {
        RxHttpUtils.createApi(AndroidApi.class)
                .getRongYunToken()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        RongYunBean rongYunBean = GsonUtils.getObject(bean, RongYunBean.class);
                        if (rongYunBean.getCode() == 200) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString(Constant.rongyunToken, rongYunBean.getData().getToken());
                            editor.putString(Constant.rongyunavatar, rongYunBean.getData().getAvatar());
                            editor.putString(Constant.rongyunserviceId, rongYunBean.getData().getServiceId());
                            editor.commit();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        return "";
                    }
                });
    }

    private void logout() {
        // The logout request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        // loading_dialog is passed to the scheduler transform, and each callback below hides it
        // before doing anything else.
        RxHttpUtils
                .createApi(AndroidApi.class)
                .Logout(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        loading_dialog.hide();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        loading_dialog.hide();
                        // The response string is parsed with Gson; only code 200 counts as a
                        // successful logout.
                        LogoutBean logoutBean = new Gson().fromJson(bean, LogoutBean.class);
                        if (logoutBean.getCode() == 200) {
                            // The floating player is torn down only when a FloatWindow exists. The
                            // video view is released and the application's list item and class
                            // details are cleared before the window is destroyed.
                            if (FloatWindow.get() != null) {
                                MyApplication.getInstance().torlevoVideoView.release();
                                MyApplication.getInstance().setItemListBean(null);
                                MyApplication.getInstance().setClassDetails(null);
                                FloatWindow.destroy();
                            }
                            // Clears all SPUtils data, which includes the login token.
                            SPUtils.clearAll();
                            MyApplication.getInstance().exit();
                            // 退出后直接结束当前进程
                            System.exit(0);

                        } else {
                            // On a non-200 code the server message is shown and the app keeps
                            // running, with the newly saved mode already in preferences.
                            ToastUtils.showToast(logoutBean.getMsg());
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "";
                    }
                });
    }
}

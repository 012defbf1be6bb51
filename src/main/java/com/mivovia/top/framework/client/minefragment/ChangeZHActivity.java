/*
 * Lists up to three saved accounts and switches the session to a tapped one. onResume parses the
 * JSON list under Constant.LOGINTOKENLIST in the Toppps_Android preferences, sorts it newest
 * loginTime first and builds a fresh MychangeZhAdapter. Choosing an account that is not current
 * copies its data into SPUtils, posts FinishBean, RefreshEvent(0) and QieHUanZhang, and resets
 * playback state in MyApplication. It then saves the list with that account marked current and
 * finishes. The activity stays on EventBus from init until onDestroy.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.MychangeZhAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.FinishBean;
import com.mivovia.top.framework.client.bean.QieHUanZhang;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeZHActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_phonebind)
    RelativeLayout rl_phonebind;
    private SharedPreferences prefs;
    /**
     * After onResume this may be a view of only the first three entries. The item click handler
     * reads it and rewrites it.
     */
    private List<UserInfo.DataBean> accounts;
    // 过滤无效账号
    private List<UserInfo.DataBean> filterValidAccounts(List<UserInfo.DataBean> allAccounts) {
        List<UserInfo.DataBean> validAccounts = new ArrayList<>();

        for (UserInfo.DataBean account : allAccounts) {
            if (isValidAccount(account)) {
                // 检查过期状态
                if (!isTokenExpired(account)) {
                    validAccounts.add(account);
                } else {
                    // token过期，设置标记但保留账号
                    account.setTokenExpired(true);
                    validAccounts.add(account);

                    String log = "用户 " + account.getUsername() + " 的token已过期";
                }
            }
            // 无效账号不添加到结果中
        }

        return validAccounts;
    }
    /**
     * Age is measured from createTime against a window of 2,592,000,000 ms (30 days). An account
     * created 31 days ago (2,678,400,000 ms) is expired. Exactly 30 days is not, because the test
     * is strictly greater. A zero from TimeUtiles.dateToMillis counts as expired.
     */
    private boolean isTokenExpired(UserInfo.DataBean account) {
        long currentTime = System.currentTimeMillis();
        long lastLoginTime = TimeUtiles.dateToMillis(account.getCreateTime());

        // 检查时间戳是否有效
        if (lastLoginTime == 0) {
            return true; // 无效时间戳视为过期
        }

        // 检查时间间隔
        long tokenValidityPeriod = 30L * 24 * 60 * 60 * 1000; // 30天（毫秒）
        return (currentTime - lastLoginTime) > tokenValidityPeriod;
    }
    /**
     * An account is valid only if it is non-null, has a positive userId and has a non-empty
     * username.
     */
    private boolean isValidAccount(UserInfo.DataBean account) {
        // 检查账号是否有效
        return  account != null &&
                account.getUserId() > 0 &&
                account.getUsername() != null &&
                !account.getUsername().isEmpty()
                ;
    }
    /**
     * Sorts in place by descending loginTime, for example 100, 300, 200 becomes 300, 200, 100. A
     * null or single-item list is left alone.
     */
    private void sortByLoginTime(List<UserInfo.DataBean> accounts) {
        if (accounts != null && accounts.size() > 1) {
            Collections.sort(accounts, new Comparator<UserInfo.DataBean>() {
                @Override
                public int compare(UserInfo.DataBean a1, UserInfo.DataBean a2) {
                    // 降序排列（最近登录的在前）
                    return Long.compare(a2.getLoginTime(), a1.getLoginTime());
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changezh;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // onResume reads this field, so init has to run before the first onResume.
        prefs = getSharedPreferences("Toppps_Android", MODE_PRIVATE); // 获取SharedPreferences对象

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        RxHttpUtils.cancel("取消网络请求SettingActivity"); // 取消网络请求
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取账号列表
        String historyJson = prefs.getString(Constant.LOGINTOKENLIST, "[]");
        String s = "historyJson " + historyJson;
        Gson gson = new Gson();
        Type type = new TypeToken<List<UserInfo.DataBean>>() {}.getType();
        // The "[]" default covers a missing key. A stored "null" makes Gson return null, and the
        // check below turns that into an empty list.
        accounts = gson.fromJson(historyJson, type);
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        sortByLoginTime(accounts);

        // Trimming comes after sorting, so the three most recently used accounts are shown.
        if (accounts.size() > 3) {
            accounts = accounts.subList(0, 3); // 只保留 3 个元素
        }

        MychangeZhAdapter mychangeZhAdapter = new MychangeZhAdapter(accounts,LayoutInflater.from(this),this,this);
        recyclerview.setAdapter(mychangeZhAdapter);

        mychangeZhAdapter.setOnitemClickLintener(new MychangeZhAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {

                UserInfo.DataBean infoBean = accounts.get(position);

                // Tapping the account that is already current does nothing.
                if (!infoBean.isCurrent()) {
                    EventBus.getDefault().post(new FinishBean());
                    String stad = "启动页:" + infoBean.getAvatar();
                    // The chosen account is written to SPUtils before the events below are posted,
                    // so any handler reading these keys sees the new account.
                    SPUtils.put(Constant.NetTime,"" + infoBean.getLoginTime());
                    SPUtils.put(Constant.Useravatar, "" + infoBean.getAvatar());
                    SPUtils.put(Constant.LoginBladeAuth, "" + infoBean.getAccessToken());
                    SPUtils.put(Constant.LoginPhone, "" + infoBean.getMobile());
                    SPUtils.put(Constant.Useravatar, "" + infoBean.getAvatar());
                    SPUtils.put(Constant.userid, infoBean.getUserId());
                    SPUtils.put(Constant.userName, "" + infoBean.getUsername());
                    SPUtils.put(Constant.realName, "" + infoBean.getRealName());

                    SPUtils.put(Constant.IsAlreadyLogin, true);


                    // This activity is registered, and a MAIN-mode event posted on the main thread
                    // is delivered at once. Its refreshEvent therefore calls finish() here. finish
                    // does not stop this method, so the reset and the save below still run.
                    EventBus.getDefault().post(new RefreshEvent(0));
                    EventBus.getDefault().post(new QieHUanZhang());

                    if(FloatWindow.get() != null){
                        FloatWindow.destroy();
                    }
                    MyApplication.getInstance().setClassDetails(null);
                    MyApplication.getInstance().setItemListBean(null);
                    MyApplication.getInstance().setPlayTag(false);
                    MyApplication.getInstance().pausePlay();
                    // Entries are matched by userId: every entry with the chosen id becomes
                    // current with a fresh loginTime, and all others are cleared. The re-sort then
                    // moves that account to the front.
                    for (int i = 0; i < accounts.size(); i++) {
                        if(accounts.get(position).getUserId()==accounts.get(i).getUserId()){
                            accounts.get(i).setCurrent(true); // 更新状态
                            accounts.get(i).setLoginTime(System.currentTimeMillis());
                        }else {
                            accounts.get(i).setCurrent(false); // 更新状态
                        }
                    }
                    sortByLoginTime(accounts);
                    SharedPreferences.Editor editor = prefs.edit();
                    // The saved list is the trimmed one, so at most three accounts are stored.
                    // commit writes synchronously before finish.
                    editor.putString(Constant.LOGINTOKENLIST, gson.toJson(accounts));
                    editor.commit(); // 提交更新

                    finish();

                }
            }
        });

        // 点击手机绑定
        rl_phonebind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    AppUtils.goToOneLogin(ChangeZHActivity.this, ChangeZHActivity.this);
                }

            }
        });

        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @Override
    public void intData() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        String ms = refreshEvent.getMessage() + "ChangeZH";
        // Only message 0 closes the screen, including the RefreshEvent this activity posts itself
        // when switching accounts.
        if (refreshEvent.getMessage() == 0) {
            // 收到刷新事件时关闭页面
            finish();
        }
    }

}

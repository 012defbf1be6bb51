/*
 * Shows a list of feedback entries fetched from the server and lets the user start a new feedback
 * entry. Each time the screen resumes it hides any floating window and requests the list again. It
 * then switches between the login prompt, the empty view and the list, depending on the response
 * code and the number of entries. Starting new feedback goes through a confirmation dialog whose
 * confirm button calls read. read opens CommitFeedBackActivity and closes this screen only when
 * the server answers 200. Both requests carry the same cancel tag, and onDestroy cancels them
 * together.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.FanKuiAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.FeedBackListBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FanKuiActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_gotonext)
    TextView tvGotonext;
    /**
     * Backing list handed to FanKuiAdapter; it is cleared and refilled on each list response, so
     * it holds only the entries from the latest fetch.
     */
    private List<FeedBackListBean.DataBean.FeedbackListBean> feedbackItems = new ArrayList<>();


    /**
     * Posts feedbackId to readFeedback. Only a 200 code opens CommitFeedBackActivity and finishes
     * this activity; any other code shows the server message. The only caller in this file passes
     * 0.
     */
    private void read(int activityId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("feedbackId", activityId);
        RxHttpUtils.createApi(AndroidApi.class)
                .readFeedback(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent(FanKuiActivity.this, CommitFeedBackActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        // Must match the tag passed to RxHttpUtils.cancel in onDestroy so this
                        // request is dropped when the activity is destroyed.
                        return "取消网络请求FanKuiActivity";
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fan_kui;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests registered under this tag, which both the list request and the read
        // request use.
        RxHttpUtils.cancel("取消网络请求FanKuiActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where FloatWindow.get() returns no window, before
        // isShowing is called on it.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        // The list is requested with an empty parameter map on every resume, so coming back to
        // this screen always refreshes it.
        HashMap<String, Integer> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class).readfeedbackList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Clearing the list and attaching a fresh adapter before the code is
                        // checked means a non-200 or unparsable response leaves the list empty
                        // rather than showing entries from an earlier fetch.
                        feedbackItems.clear();
                        FanKuiAdapter adapter = new FanKuiAdapter(feedbackItems, FanKuiActivity.this, FanKuiActivity.this);
                        recyclerview.setAdapter(adapter);
                        FeedBackListBean bean = new Gson().fromJson(s, FeedBackListBean.class);
                        if (bean.getCode() == 200) {

                            // A missing data object or list throws here and is only logged,
                            // leaving the list empty and llNothing in whatever state it had
                            // before.
                            try {
                                if (llLogin != null) {
                                    llLogin.setVisibility(View.GONE);
                                }
                                final List<FeedBackListBean.DataBean.FeedbackListBean> feedbackList = bean.getData().getFeedbackList();
                                // An empty list shows llNothing; a later refresh with entries
                                // hides it again.
                                if (feedbackList.size() > 0) {
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.GONE);
                                    }
                                    // Entries are appended to the same list the adapter was built
                                    // with, so notifyDataSetChanged makes them appear without a
                                    // new adapter.
                                    feedbackItems.addAll(feedbackList);
                                    LinearLayoutManager manager = new LinearLayoutManager(FanKuiActivity.this);
                                    manager.setOrientation(RecyclerView.VERTICAL);
                                    recyclerview.setLayoutManager(manager);
                                    recyclerview.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.VISIBLE);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (bean.getCode() == 401) {
                            // On 401 the stored preferences are wiped after dealNet401 and the
                            // login prompt is shown; the list stays empty because it was cleared
                            // above.
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            if (llLogin != null) {
                                llLogin.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }


                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求FanKuiActivity";
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_gotonext, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(this, activity);
                break;
            case R.id.tv_gotonext:
                // The dialog uses a custom layout. tv_no only dismisses it, while tv_yes dismisses
                // it and then calls read(0), so leaving for CommitFeedBackActivity waits for the
                // server's 200 reply.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_fankui_layout, null);
                TextView no = dialogView.findViewById(R.id.tv_no);
                TextView yes = dialogView.findViewById(R.id.tv_yes);
                dialog.setView(dialogView);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        read(0);

                    }
                });

                dialog.show();
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

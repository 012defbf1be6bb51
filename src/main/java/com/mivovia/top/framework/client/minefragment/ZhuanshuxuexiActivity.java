/*
 * Loads a learning list from the server and shows it as a vertical list, with a title taken from
 * the same response. init registers for EventBus events and sets up the list view, and intData
 * triggers the first load. Each successful load parses the JSON, refills the shared listItems, and
 * calls setupAdapter, which creates the adapter once and only notifies it afterwards. FinishBean
 * and NoLoginBean events close the screen, and RefreshEvent codes 0 and 100 reload the data. The
 * EventBus registration made in init is removed in onDestroy.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.FinishBean;
import com.mivovia.top.framework.client.bean.LogoutBean;
import com.mivovia.top.framework.client.bean.MyExelLeaningBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NoLoginBean;
import com.mivovia.top.framework.client.bean.PlayEvent;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanshuxuexiActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;

    /**
     * The adapter receives this same list object when it is first created. Later loads only clear
     * and refill it, so those loads change the instance the adapter was given rather than
     * replacing it.
     */
    List<MyExelLeaningBean.DataBean.ItemListBean> listItems = new ArrayList<>();
    private List<MyExelLeaningBean.DataBean.ItemListBean> itemList;

    /**
     * This holds the data from the latest successful response. setupAdapter reads the real name
     * and username from it, so it must be assigned before setupAdapter runs.
     */
    private MyExelLeaningBean.DataBean dataBean;
    ZhuanshuxxAdapter adapter;


    private SharedPreferences preferences;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zs_xx;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // EventBus throws if a subscriber that is already registered registers again, so the check
        // guards against a repeated init.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        preferences = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Both pull-to-refresh and load-more are turned off, so data reaches this list only
        // through intData and RefreshEvent.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);


    }

    @Override
    public void intData() {

        loadLearningData();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FinishBean bean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {

        // Only codes 0 and 100 reload the list, and any other code is ignored. For example, logout
        // below posts RefreshEvent(100), which comes back here and triggers a reload.
        if (refreshEvent.getMessage() == 0 || refreshEvent.getMessage() == 100) {

            loadLearningData();


        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoLoginBean(NoLoginBean refreshEvent) {

        finish();

    }


    private void loadLearningData() {

        // The map is empty, so the request sends no parameters from this screen.
        HashMap<String, Object> map = new HashMap<>();


        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .myExelLearning(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        ToastUtils.showToast(errorMsg);

                    }

                    @Override
                    protected void onSuccess(String res) {

                        try {
                            // This is called before parsing, so the list's progress state is ended
                            // even when the parsing below fails.
                            recyclerview.refreshComplete();


                            MyExelLeaningBean learningBean = new Gson().fromJson(res, MyExelLeaningBean.class);

                            // For any code other than 200, the server message is shown as a toast
                            // and the current list is left unchanged.
                            if (learningBean.getCode() == 200) {

                                dataBean = learningBean.getData();

                                String title = dataBean.getTitle();
                                itemList = dataBean.getItemList();


                                // Concatenating with an empty string turns a null title into the
                                // text "null" rather than throwing.
                                if (tvTitle != null)
                                    tvTitle.setText("" + title);


                                listItems.clear();
                                // If the server's item list is null, addAll throws after clear has
                                // already run, and the catch below only logs it. The list is then
                                // left empty.
                                listItems.addAll(itemList);


                                setupAdapter();


                            } else {

                                ToastUtils.showToast(learningBean.getMsg());

                            }

                        } catch (Exception e) {

                            // Parse and null errors are only printed to the log, and no message is
                            // shown to the user.
                            e.printStackTrace();

                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "MoreJPActivity";
                    }
                });

    }

    private void setupAdapter() {


        // Only the first successful load creates the adapter, so the names passed here are not
        // updated by later reloads.
        if (adapter == null) {
            adapter = new ZhuanshuxxAdapter(this, listItems, dataBean.getRealName(), dataBean.getUsername());
            recyclerview.setAdapter(adapter);
        }else{


            if (recyclerview != null) {
                adapter.notifyDataSetChanged();

                // This ends whichever of load-more or refresh is currently in progress.
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }

            }
        }

        // The click listener is set again on every call, after both the create path and the notify
        // path.
        adapter.setOnitemClickLintener(new ZhuanshuxxAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {

                // ChangeZHActivity is opened only when AppUtils.isFastClick() returns true, and
                // the clicked position is not passed to it.
                if (AppUtils.isFastClick()){


                    Intent intent = new Intent(ZhuanshuxuexiActivity.this, ChangeZHActivity.class);
                    startActivity(intent);


                }


            }
        });

    }

    /**
     * Sends a logout request while showing the loading dialog. On code 200 it clears stored
     * preferences through SPUtils and posts PlayEvent(2) and RefreshEvent(100), and that refresh
     * event reloads this screen through refreshEvent.
     */
    private void logout() {

        HashMap<String, String> map = new HashMap<>();

        RxHttpUtils
                .createApi(AndroidApi.class)
                .Logout(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String res) {

                        LogoutBean logoutBean = new Gson().fromJson(res, LogoutBean.class);

                        if (logoutBean.getCode() == 200) {
                            ToastUtils.showToast("您已经退出登录");

                            // The player release, the cleanup of the shared application state, and
                            // the window teardown run only when a floating window exists.
                            if (FloatWindow.get() != null) {
                                MyApplication.getInstance().torlevoVideoView.release();
                                MyApplication.getInstance().setItemListBean(null);
                                MyApplication.getInstance().setClassDetails(null);
                                FloatWindow.destroy();
                            }

                            SPUtils.clearAll();
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new PlayEvent(2));
                            EventBus.getDefault().post(new RefreshEvent(100));

                        } else {
                            ToastUtils.showToast(logoutBean.getMsg());
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "SettingActivity";
                    }
                });

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon is the only view bound to this handler, and tapping it closes the
            // screen.
            case R.id.iv_back:

                finish();

                break;
        }
    }


    /**
     * The body is empty because refresh is disabled in init.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * The body is empty because load-more is disabled in init.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in init, so no further events are delivered to this
        // activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the screen comes back into view, the floating window is repositioned, but only if
        // one exists.
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.9f);
        }
    }


}

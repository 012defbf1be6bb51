/*
 * Shows an account screen: a pull-to-refresh RecyclerView of account detail rows, with an inflated
 * balance header above them. Each onResume and each pull-down refresh sends two independent
 * requests. One fills the header from balance sections and an optional tip message. The other
 * replaces the rows behind the adapter. Both parse the JSON string with Gson and branch on the
 * code: 200 updates views, 401 calls AppUtils.dealNet401 and clears SPUtils storage, and any other
 * code toasts the message. Scrolling hides or re-shows the floating window, and onDestroy cancels
 * pending requests by their shared tag.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.AccountAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.AccountBean;
import com.mivovia.top.framework.client.bean.BalanceDetailBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    /**
     * The same list instance is passed to AccountAdapter, so it is changed in place with clear and
     * addAll, followed by a notify call. Assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<AccountBean.DataBean.AccountDetailsListBean> accountList = new ArrayList<>();
    private AccountAdapter accountAdapter;
    /**
     * These header views are looked up in init. loadBalanceDetail writes to them without null
     * checks, so init must run before any balance response can arrive.
     */
    private TextView amount0;
    private TextView subtitle0;
    private TextView amount1;
    private TextView subtitle1;
    private TextView amount2;
    private TextView subtitle2;
    private TextView title1;
    private TextView title2;
    private TextView tipMessage;
    private Intent intent;
    private LinearLayout balanceSectionLayout;
    //tipMessage
    private LinearLayout tipMessageLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The header is inflated without a parent and attached through addHeaderView only after
        // the layout manager and adapter are set.
        View headView = View.inflate(this, R.layout.head_balance, null);
        amount0 = headView.findViewById(R.id.tv_amount0);
        title1 = headView.findViewById(R.id.tv_title1);
        title2 = headView.findViewById(R.id.tv_title2);
        balanceSectionLayout = headView.findViewById(R.id.ll_yuegoucheng);
        subtitle0 = headView.findViewById(R.id.tv_subtitle0);
        subtitle1 = headView.findViewById(R.id.tv_subtitle1);
        amount1 = headView.findViewById(R.id.tv_amount1);
        subtitle2 = headView.findViewById(R.id.tv_subtitle2);
        amount2 = headView.findViewById(R.id.tv_amount2);
        tipMessageLayout = headView.findViewById(R.id.ll_tipmessage);
        tipMessage = headView.findViewById(R.id.tv_tipmessage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAccountActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        accountAdapter = new AccountAdapter(accountList, getLayoutInflater(), MyAccountActivity.this, MyAccountActivity.this);
        recyclerview.setAdapter(accountAdapter);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, the window is shown again only if one exists, it is
                // currently hidden, and the application's torlevoVideoView is non-null.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动

                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy hides the window. Any other dy, including 0, takes the else branch
                // and may show it under the same conditions used when scrolling stops.
                if (dy > 0) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }

                    }
                }
            }
        });
        recyclerview.addHeaderView(headView);
        //设置下拉刷新和上拉加载
        recyclerview.setRefreshAndLoadMoreListener(MyAccountActivity.this);
        // Only pull-to-refresh is enabled, which matches the empty onRecyclerViewLoadMore. The
        // list is always reloaded whole and never paged.
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(true);
    }

    private void getData() {

        // The request carries an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class).getAccountDetails(map)
                .compose(Transformer.switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {

                // Whichever indicator is active is ended. Loading is checked first, so
                // refreshComplete runs only when no load-more is in progress.
                if (recyclerview != null) {
                    if (recyclerview.isLoading()) {
                        recyclerview.loadMoreComplete();
                    } else if (recyclerview.isRefreshing()) {
                        recyclerview.refreshComplete();
                    }
                }
                // If rows are already shown, a failure only toasts and keeps them on screen. With
                // an empty list, the no-network panel appears instead.
                if (accountList != null) {
                    if (accountList.size() > 0) {
                        ToastUtils.showToast("好像已经断开网络");
                    } else {
                        if (llNowifi != null) {
                            llNowifi.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            protected void onSuccess(String info) {

                if (llNowifi != null) {
                    llNowifi.setVisibility(View.GONE);
                }

                if (recyclerview != null) {
                    if (recyclerview.isLoading()) {
                        recyclerview.loadMoreComplete();
                    } else if (recyclerview.isRefreshing()) {
                        recyclerview.refreshComplete();
                    }
                }
                // The list is cleared before the response code is checked. On 401 or any other
                // code, the old rows are dropped and the adapter is notified.
                accountList.clear();
                if (accountAdapter != null) {
                    accountAdapter.notifyDataSetChanged();
                }
                // Branching uses the code field parsed from the body, not the HTTP status.
                AccountBean accountBean = new Gson().fromJson(info, AccountBean.class);
                if (accountBean.getCode() == 200) {
                    if (llLogin != null) {
                        llLogin.setVisibility(View.GONE);
                    }
                    List<AccountBean.DataBean.AccountDetailsListBean> accountDetailsList = accountBean.getData().getAccountDetailsList();

                    // A 200 response with zero rows shows llNothing. The list was already cleared
                    // above, so the screen ends up empty apart from the header.
                    if (accountDetailsList.size() > 0) {
                        accountList.addAll(accountDetailsList);
                        if (accountAdapter != null) {
                            accountAdapter.notifyDataSetChanged();
                        }
                        if (llNothing != null) {
                            llNothing.setVisibility(View.GONE);
                        }

                    } else {
                        if (llNothing != null) {
                            llNothing.setVisibility(View.VISIBLE);
                        }

                    }

                } else if (accountBean.getCode() == 401) {
                    // After a 401, the list stays empty, and the login panel becomes the way back
                    // through tv_login.
                    AppUtils.dealNet401();
                    SPUtils.clearAll();
                    if (llLogin != null) {
                        llLogin.setVisibility(View.VISIBLE);
                    }
                } else {

                    // For any other code, the server's msg is toasted, and the previous rows stay
                    // cleared.
                    ToastUtils.showToast(accountBean.getMsg());
                }

            }

            @Override
            protected String setTag() {
                // This tag must match the one in loadBalanceDetail and in onDestroy, so that a
                // single cancel call stops both requests.
                return "取消网络请求MyAccountActivity";
            }
        });

    }

    private void loadBalanceDetail() {
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class).getbalancedetail(map)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            // A failure here is silent: the header keeps its earlier values. Neither callback of
            // this request touches the refresh indicator, which only getData's callbacks end.
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(String info) {

                // A successful balance response also hides the no-network panel, even if the list
                // request failed.
                if (llNowifi != null) {
                    llNowifi.setVisibility(View.GONE);
                }

                BalanceDetailBean balanceDetailBean = new Gson().fromJson(info, BalanceDetailBean.class);
                if (balanceDetailBean.getCode() == 200) {
                    BalanceDetailBean.DataBean data = balanceDetailBean.getData();
                    if (data != null) {
                        String tipMessage1 = data.getTipMessage();
                        // The tip row is shown only for a non-null, non-empty message. Otherwise
                        // it is hidden, so an older tip does not remain.
                        if (tipMessage1 != null && tipMessage1.length() > 0) {
                            tipMessageLayout.setVisibility(View.VISIBLE);
                            tipMessage.setText(tipMessage1);
                        } else {
                            tipMessageLayout.setVisibility(View.GONE);
                        }
                        List<BalanceDetailBean.DataBean.BalanceSectionListBean> balanceSectionList =
                                data.getBalanceSectionList();
                        // Section 0 fills title1, and its first entry fills subtitle0 and amount0
                        // in white. Section 1 fills title2, and its first two entries fill
                        // subtitle1/amount1 and subtitle2/amount2 in #333333. Further sections and
                        // entries are ignored. For example, with sections A (one entry) and B
                        // (three entries), B's third entry is not shown.
                        if (balanceSectionList.size() > 0) {
                            title1.setText(balanceSectionList.get(0).getTitle());

                            List<BalanceDetailBean.DataBean.BalanceSectionListBean.SectionListBean> sectionList1 =
                                    balanceSectionList.get(0).getSectionList();
                            if (sectionList1.size() > 0) {
                                subtitle0.setText(sectionList1.get(0).getSubTitle());
                                AppUtils.setTextColorForm(sectionList1.get(0).getBalanceText(), amount0, "#FFFFFF",
                                        true);
                            }

                            if (balanceSectionList.size() > 1) {
                                // The second block appears only when there are at least two
                                // sections. With exactly one, it is hidden. With zero, neither
                                // branch runs, so the header keeps its earlier text and
                                // visibility.
                                balanceSectionLayout.setVisibility(View.VISIBLE);
                                title2.setText(balanceSectionList.get(1).getTitle());

                                List<BalanceDetailBean.DataBean.BalanceSectionListBean.SectionListBean> sectionList2 =
                                        balanceSectionList.get(1).getSectionList();
                                if (sectionList2.size() > 0) {
                                    subtitle1.setText(sectionList2.get(0).getSubTitle());
                                    AppUtils.setTextColorForm(sectionList2.get(0).getBalanceText(), amount1,
                                            "#333333", true);
                                    if (sectionList2.size() > 1) {
                                        subtitle2.setText(sectionList2.get(1).getSubTitle());
                                        AppUtils.setTextColorForm(sectionList2.get(1).getBalanceText(), amount2,
                                                "#333333", true);
                                    }
                                }

                            } else {
                                balanceSectionLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                } else if (balanceDetailBean.getCode() == 401) {
                    // Unlike getData, a 401 here does not show llLogin. Showing it is left to the
                    // list request's own response.
                    AppUtils.dealNet401();
                    SPUtils.clearAll();
                } else {
                    ToastUtils.showToast(balanceDetailBean.getMsg());
                }

            }

            @Override
            protected String setTag() {
                return "取消网络请求MyAccountActivity";
            }
        });

    }

    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tagged for this screen are cancelled. The tag matches the one returned
        // by both observers' setTag.
        RxHttpUtils.cancel("取消网络请求MyAccountActivity");
    }

    @OnClick({R.id.iv_back, R.id.tv_reload, R.id.tv_jiejue, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reload:
                // Reload re-requests only the list, not the balance header. The header refreshes
                // on pull-down or on the next onResume.
                getData();
                break;
            case R.id.tv_jiejue:
                // After the user returns from WifiStateActivity, onResume runs again and reloads
                // both the list and the header.
                intent = new Intent(MyAccountActivity.this, WifiStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(this, activity);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // The two requests run in parallel, and their responses may arrive in either order. Each
        // request updates only its own views, apart from both hiding llNowifi on success.
        loadBalanceDetail();
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            // The window is moved only while it is showing, and this happens before any data is
            // requested.
            FloatWindow.get().updateY(1, 0.9f);
        }
        // Requesting here means every return to this screen, such as after login, refreshes both
        // the header and the list.
        loadBalanceDetail();
        getData();
    }
}

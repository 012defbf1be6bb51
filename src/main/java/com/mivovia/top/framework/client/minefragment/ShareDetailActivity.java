/*
 * Shows the user's invite records in a pull-to-refresh list, with an empty-state view when there
 * are none. `init` sets up a vertical list with only pull-to-refresh enabled and starts a refresh
 * at once. Each refresh calls `getData`, which requests the invite data through RxHttpUtils and
 * parses the JSON with Gson. It then refills the shared `inviteList` and either passes the rows on
 * through `refreshAdapter` or shows the empty view. The request carries a tag that `onDestroy`
 * uses to cancel it, and `onResume` hides the floating window.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MyInviteBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  分享收益
 */
public class ShareDetailActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;

    private MyShareDetailAdapter adapter;
    /**
     * Shared by reference with the adapter built in `refreshAdapter`. It is cleared and refilled
     * in place, never reassigned, so the adapter always reads the latest rows.
     */
    private List<MyInviteBean.DataBean.InviteListBean> inviteList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        // Load-more is off, so every load goes through `onRecyclerViewRefresh` and fetches the
        // whole invite list again.
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        // Starts the first refresh on its own; `init` never calls `getData` directly.
        recyclerview.setAutoRefresh();

    }

    /**
     * Creates the adapter on the first call only; later calls notify it of the new rows and end a
     * pending refresh or load-more animation.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new MyShareDetailAdapter(inviteList, getLayoutInflater(), ShareDetailActivity.this, this);
            if (recyclerview!=null){
                recyclerview.setAdapter(adapter);
            }
        } else {
            adapter.notifyDataSetChanged();
            if (recyclerview!=null){
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        }
    }

    @Override
    public void intData() {};


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag must match the string returned by `setTag` in `getData`, so that a request still
        // running when the screen closes is cancelled.
        RxHttpUtils.cancel("取消网络请求ShareDetailActivity");
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class).getmyInvite(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Old rows are dropped before the response is checked. A non-200 code or a
                        // parse failure therefore leaves the list empty rather than stale. The
                        // empty view is set only when a 200 response carries data with no rows.
                        inviteList.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // The refresh animation stops here, before parsing, so it ends whichever
                        // branch follows.
                        if (recyclerview.isRefreshing()) {
                            recyclerview.refreshComplete();
                        }
                        MyInviteBean myInviteBean = new Gson().fromJson(s, MyInviteBean.class);
                        // With a non-200 code only the server message is shown. With a 200 code
                        // and null data nothing more changes.
                        if (myInviteBean.getCode() == 200) {
                            try {
                                MyInviteBean.DataBean myInfoBean = myInviteBean.getData();
                                if (myInfoBean != null) {
                                    List<MyInviteBean.DataBean.InviteListBean> inviteList2 = myInfoBean.getInviteList();
                                    // A null invite list counts as empty, so the empty-state view
                                    // is shown.
                                    if (inviteList2 != null && inviteList2.size() > 0) {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.GONE);
                                        }
                                        inviteList.addAll(inviteList2);
                                        // Rows reach the adapter through the shared list, and
                                        // refreshAdapter() notifies it once it exists.
                                        refreshAdapter();
                                    }  else {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtils.showToast(myInviteBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Unlike `onSuccess`, a failure does not clear the list, so rows from the
                        // last successful load stay visible.
                        if (recyclerview.isRefreshing()) {
                            recyclerview.refreshComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ShareDetailActivity";
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the floating window is hidden whenever this
        // screen is shown.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
}

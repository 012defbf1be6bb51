/*
 * Loads a paged list of reply records from the server, ten per page, into a pull-to-refresh list,
 * and lets the user delete a reply or like it. onResume and pull-to-refresh set pageNumber to 1
 * and call getData, while load-more calls getData with the page number as it stands. getData
 * parses the response, replaces or extends the shared records list, advances pageNumber and calls
 * updateList, which creates the adapter once and attaches the delete and like listeners on every
 * call. Each request here is tagged with the same string so that onDestroy can cancel all pending
 * ones.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.MyReplyAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.MyReplyBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Refresh and load-more gestures on the PullToRefreshRecyclerView come back through
 * onRecyclerViewRefresh and onRecyclerViewLoadMore.
 */
public class MyReplyActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_myreply)
    TextView tvMyreply;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    /**
     * The one list behind the adapter, which is built over this same reference; page 1 clears and
     * refills it, later pages append, and every change is followed by notifyDataSetChanged.
     */
    private List<MyReplyBean.DataBean.RecordsBean> records = new ArrayList<>();

    /**
     * Stays null until updateList first runs after a successful load.
     */
    private MyReplyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_reply;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Text of the empty-state panel llNothing, shown when page 1 comes back with no records.
        tvInfo.setText("暂无回复记录~");
        // Set to null so that the first successful load builds a fresh adapter and attaches it to
        // the list.
        adapter = null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests under this tag; every observer in this class returns this same
        // string from setTag, so list, delete and like calls are all included.
        RxHttpUtils.cancel("取消网络请求MyReplyActivity");
    }

    /**
     * Left empty; loading starts from onResume instead.
     */
    @Override
    public void intData() {
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Page 1 makes getData clear records before adding the response, so a refresh replaces the
        // list rather than duplicating it.
        pageNumber = 1;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, which replaces the list instead of appending to it.
        pageNumber = 1;
        getData();
    }

    /**
     * 删除回复
     */
    private void deleteReply(int replyId) {
        // The server expects the reply id under the key "reviewId".
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", replyId);
        RxHttpUtils.createApi(AndroidApi.class)
                .deleteReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String data) {
                        // Only code 200 removes the row; any other code shows the server's message
                        // and leaves the list unchanged.
                        BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                        if (baseBean.getCode() == 200) {
                            // The row is looked up by its reply id, since the list may have changed
                            // since the dialog opened.
                            for (int i = 0; i < records.size(); i++) {
                                if (records.get(i).getReplyId() == replyId) {
                                    records.remove(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyReplyActivity";
                    }
                });
    }

    /**
     * One handler for the three clickable views of the no-network and empty panels and the back
     * button.
     */
    @OnClick({R.id.tv_jiejue, R.id.tv_reload, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jiejue:
                startActivity(new Intent(this, WifiStateActivity.class));
                break;
            case R.id.tv_reload:
                // Uses the current pageNumber; because it advances only after a successful
                // response with data, a failed first load retries page 1.
                getData();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The most recent page received; updateList reads it to decide whether load-more has reached
     * the end.
     */
    private List<MyReplyBean.DataBean.RecordsBean> pageRecords;

    /**
     * Called only after a successful response with data, once records has already been updated.
     */
    private void updateList() {
        // First call: the adapter is built over records and attached, and any running load or
        // refresh indicator is stopped.
        if (adapter == null) {
            //设置adapter
            adapter = new MyReplyAdapter(records, getLayoutInflater(), this);
            recyclerview.setAdapter(adapter);
            if (recyclerview.isLoading()) {
                recyclerview.loadMoreComplete();
            } else if(recyclerview.isRefreshing()){
                recyclerview.refreshComplete();
            }
        } else {
            if (recyclerview != null) {
                adapter.notifyDataSetChanged();
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                    // Only an empty page ends paging: with 23 replies, pages 1 to 3 return 10, 10
                    // and 3 rows, and only page 4, returning 0, calls setNoMoreDate(true).
                    if (pageRecords == null || pageRecords.size() == 0) {
                        recyclerview.setNoMoreDate(true);
                    }
                }else if(recyclerview.isRefreshing()){
                    recyclerview.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }
        /**
         * 删除
         */
        adapter.setOnDeleteLintener(new MyReplyAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(int position) {
                LayoutInflater layoutInflater = getLayoutInflater();
                // Inflated with no parent because the view is handed to the dialog as its content.
                View view = layoutInflater.inflate(R.layout.dialog_delet_layout, null);
                TextView tv_no = view.findViewById(R.id.tv_no);
                TextView tv_yes = view.findViewById(R.id.tv_yes);
                // The same inflated view is passed to the dialog helper and then set again with
                // setView before the dialog is shown.
                AlertDialog dialog = DialogUtils.ShowDialog315(view, MyReplyActivity.this);
                dialog.setView(view);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The id is read from the current list at confirm time; the row with
                        // that id is removed after success.
                        deleteReply(records.get(position).getReplyId());
                    }
                });
                dialog.show();

            }
        });

        /**
         * 点赞
         */
        adapter.setOnDianzanLintener(new MyReplyAdapter.OnDianzanClick() {
            @Override
            public void onDianzanClick(int position) {
                // A reply already marked as liked gets a toast and no request.
                if (records.get(position).isUserHasLiked()) {
                    ToastUtils.showToast("您已经点过赞了哦");
                } else {
                    HashMap<String, Integer> map = new HashMap<>();
                    // The like call sends the reply's id under the key "noteId".
                    map.put("noteId", records.get(position).getReplyId());
                    RxHttpUtils.createApi(AndroidApi.class)
                            .PushDianZan(map)
                            .compose(Transformer.switchSchedulers())
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onError(String errorMsg) {
                                    ToastUtils.showToast(errorMsg);
                                }

                                @Override
                                protected void onSuccess(String data) {
                                    DianZanBean dianZanBean = new Gson().fromJson(data, DianZanBean.class);
                                    if (dianZanBean.getCode() == 200) {
                                        ToastUtils.showToast("感谢您的认可");
                                        // Local state changes only when the response carries data;
                                        // the new agree count is taken from the server instead of
                                        // being raised by one locally.
                                        if (dianZanBean.getData() != null) {
                                            records.get(position).setUserHasLiked(true);
                                            records.get(position).setAgreeCount(dianZanBean.getData().getAgreeCount());
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        ToastUtils.showToast(dianZanBean.getMsg());
                                    }
                                }

                                @Override
                                protected String setTag() {
                                    return "取消网络请求MyReplyActivity";
                                }
                            });
                }
            }
        });
    }


    /**
     * One-based number of the next page to request; it starts at 1 and grows by one after each
     * successful response with data.
     */
    private int pageNumber = 1;

    @Override
    public void onRecyclerViewLoadMore() {
        // No reset here: pageNumber already points one past the last page loaded, so this fetches
        // the next page.
        getData();
    }
    /**
     * Requests page pageNumber with a page size of 10 and handles both outcomes on the thread that
     * Transformer.switchSchedulers sets up.
     */
    public void getData() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", pageNumber);
        map.put("size", 10);
        RxHttpUtils.createApi(AndroidApi.class)
                .searchmyAnswerList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // With rows already shown, a failure is only a toast; with an empty list,
                        // the list is hidden and the no-network panel shown in its place.
                        if (records != null) {
                            if (records.size() > 0) {
                                ToastUtils.showToast(errorMsg);
                            } else {
                                if (llNowifi != null) {
                                    llNowifi.setVisibility(View.VISIBLE);
                                }
                                if (recyclerview != null) {
                                    recyclerview.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Whichever indicator is running is stopped so the list is not left
                        // showing a spinner after a failure.
                        if (recyclerview != null) {
                            if (recyclerview.isLoading()) {
                                recyclerview.loadMoreComplete();
                            } else if (recyclerview.isRefreshing()) {
                                recyclerview.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // Any response that reaches onSuccess hides the no-network panel and shows
                        // the list again, even before the code is checked.
                        if (llNowifi != null) {
                            llNowifi.setVisibility(View.GONE);
                        }
                        if (recyclerview != null) {
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        // The server's code decides the branch: 200 carries data, 401 goes to
                        // AppUtils.dealNet401, and any other code shows the server's message.
                        MyReplyBean myReplyBean = new Gson().fromJson(data, MyReplyBean.class);
                        if (myReplyBean.getCode() == 200) {
                            MyReplyBean.DataBean dataBean = myReplyBean.getData();
                            if (dataBean != null) {
                                pageRecords = dataBean.getRecords();
                                // Page 1 replaces records entirely; if it is empty, the
                                // empty-state panel takes the list's place.
                                if (pageNumber == 1) {
                                    if (pageRecords.size() == 0) {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.VISIBLE);
                                        }
                                        if (recyclerview != null) {
                                            recyclerview.setVisibility(View.GONE);
                                        }
                                    } else if (llNothing != null) {
                                        llNothing.setVisibility(View.GONE);
                                    }
                                    records.clear();
                                    records.addAll(pageRecords);
                                } else {
                                    records.addAll(pageRecords);
                                }
                                // After page 1 loads, this becomes 2, so the next load-more asks
                                // for page 2; a later refresh or resume sets it back to 1.
                                pageNumber = pageNumber + 1;
                                updateList();
                            }
                        } else if (myReplyBean.getCode() == 401) {
                            AppUtils.dealNet401();
                        } else {
                            ToastUtils.showToast(myReplyBean.getMsg());
                        }
                        // Runs for every response code, including 401 and other errors where
                        // updateList is never called, so the indicator is always stopped.
                        if (recyclerview != null) {
                            if (recyclerview.isLoading()) {
                                recyclerview.loadMoreComplete();
                            } else if (recyclerview.isRefreshing()) {
                                recyclerview.refreshComplete();
                            }
                        }
                    }

                    // The shared tag lets onDestroy's cancel call reach this request too.
                    @Override
                    protected String setTag() {
                        return "取消网络请求MyReplyActivity";
                    }
                });
    }
}

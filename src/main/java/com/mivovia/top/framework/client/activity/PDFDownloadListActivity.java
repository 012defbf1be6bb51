/*
 * Shows a paged list of downloadable courseware with pull-to-refresh and load-more, and lets a
 * logged-in user copy an item's share link from a dialog. intData, onRecyclerViewRefresh and
 * onRecyclerViewLoadMore each call loadCoursewareList. That method parses the JSON reply with
 * Gson, replaces or appends to the shared coursewareList depending on currentPage, advances
 * currentPage and calls refreshAdapter. refreshAdapter creates or notifies the PdfDownLoadAdapter,
 * closes the active pull indicator and installs the item click handler, which opens the link
 * dialog or starts login. Copying a link also reports it to the server through
 * sendCoursewareEmail2, and scrolling hides or shows a floating video window.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.PdfDownLoadAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.DownloadListBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for the login, reload and network-help views and as the refresh and
 * load-more listener of the list; the adapter constructor also receives this activity twice.
 */
public class PDFDownloadListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private TextView loginText;
    private TextView emptyText;
    private LinearLayout loginLayout;
    private TextView reloadText;
    private TextView solveText;
    private LinearLayout noWifiLayout;

    private boolean isLoaded = false;
    /**
     * Next page to request, counted from 1. Each successful loadCoursewareList reply with data
     * increments it, so after the first page arrives it is 2 and the next load-more asks for page
     * 2. onRecyclerViewRefresh resets it to 1, which makes the next reply replace the list instead
     * of appending.
     */
    private int currentPage = 1;
    /**
     * Handed to the adapter constructor and only mutated in place (cleared and appended, never
     * reassigned); item clicks index into it by adapter position.
     */
    private List<DownloadListBean.DataBean.CoursewareListBean> coursewareList = new ArrayList<>();
    /**
     * Link dialog for the most recent item click; it is replaced on each click and dismissed by
     * its close and copy buttons.
     */
    public Dialog alertDialog1;
    /**
     * Created once in init and passed to the scheduler transformer of loadMoreCoursewares.
     */
    public MyTopLoadingDialog loading_dialog;
    private boolean loginRequested = false; // 添加标志位

    /**
     * Created by refreshAdapter on the first reply that carries data; init sets it to null so that
     * call builds a new one for this list view.
     */
    private PdfDownLoadAdapter adapter;

    /**
     * 发送课件邮件通知（调用接口）
     */
    private void sendCoursewareEmail2(int goodsId,int productId) {


        // Request body: downloadType 3, the item's goodsId and productId, and an empty email
        // field. Both result callbacks are empty, so the outcome changes nothing on screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("downloadType", 3);
        map.put("goodsId", goodsId);
        map.put("email","");
        map.put("productId",productId);

        RxHttpUtils.createApi(NewAndroidApi.class).sendCoursewareEmail(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String s) {

                    }

                });
    }

    /**
     * Closes whichever indicator is active, checking load-more before refresh; if neither is
     * active nothing happens. loadCoursewareList calls it on the paths that do not reach
     * refreshAdapter.
     */
    private void finishRefreshState() {
        if (recyclerView != null) {
            if (recyclerView.isLoading()) {
                recyclerView.loadMoreComplete();
            } else if (recyclerView.isRefreshing()) {
                recyclerView.refreshComplete();
            }
        }
    }

    /**
     * The first call builds the adapter around coursewareList and attaches it; later calls notify
     * it of the change. On either path the active indicator is closed and a new item click
     * listener replaces the previous one.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new PdfDownLoadAdapter(coursewareList, LayoutInflater.from(this), this, this);
            recyclerView.setAdapter(adapter);
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            // The adapter is notified of the changed list on every path, after the indicator is
            // closed.
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
            adapter.notifyDataSetChanged();
        }


        // The handler reads coursewareList when the click happens, so the position must match the
        // list the adapter currently shows.
        adapter.setOnitemClickShareLintener(new PdfDownLoadAdapter.OnitemClickShare() {
            @Override
            public void onItemClick(int position) {
                // Login state comes from shared preferences; without it the tap goes straight to
                // login and no dialog opens.
                boolean isLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                if (isLogin) {


                    // Inflated without a parent; DialogUtils.ShowDialog315 shows it, and the
                    // result is kept in alertDialog1 so both buttons can dismiss it.
                    View v = getLayoutInflater().inflate(R.layout.dialog_pdfdownload_layout, null);
                    alertDialog1 = DialogUtils.ShowDialog315(v, PDFDownloadListActivity.this);
                    TextView tv_name = v.findViewById(R.id.tv_name);
                    TextView tv_link = v.findViewById(R.id.tv_link);
                    TextView tv_mima = v.findViewById(R.id.tv_mima);

                    TextView tv_no = v.findViewById(R.id.tv_no);
                    ImageView iv_close = v.findViewById(R.id.iv_close);

                    tv_name.setText("通过网盘分享的文件：" + coursewareList.get(position).getName());
                    // The link is placed between # marks and passed with a blue color and false to
                    // AppUtils.setTextColorForm, the only call here that fills tv_link.
                    String urlWithColor = "链接：" + "#" + coursewareList.get(position).getLink() + "#";
                    AppUtils.setTextColorForm(urlWithColor, tv_link, "#1B6FDB", false);
                    tv_mima.setText("提取码：" + coursewareList.get(position).getExtractCode());
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (alertDialog1 != null) {
                                alertDialog1.dismiss();
                            }
                        }
                    });
                    tv_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Copy order is clipboard, then the server report for the same
                            // position, then a toast, then dismissal.
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", coursewareList.get(position).getLink());
                            clipboard.setPrimaryClip(clip);
                            sendCoursewareEmail2( coursewareList.get(position).getGoodsId(),coursewareList.get(position).getProductId());
                            ToastUtils.showToast("链接复制成功");
                            if (alertDialog1 != null) {
                                alertDialog1.dismiss();
                            }
                        }
                    });
                } else {
                    AppUtils.goToOneLogin(PDFDownloadListActivity.this, PDFDownloadListActivity.this);
                }
            }


        });
    }
    /**
     * Requests one page through NewAndroidApi: current selects the page and size is sent as 10.
     * The reply is merged according to currentPage, not the argument, so callers pass currentPage
     * to keep the two in step.
     */
    private void loadCoursewareList(int current, int size) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", current);
        map.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class).getCoursewareDownloadList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        // The same tag string is returned by the request in loadMoreCoursewares.
                        return "取消网络请求" + "LianXiFragment";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On error the message is shown as a toast. The no-network view appears
                        // only when nothing is listed yet, so with 20 items loaded a failed
                        // load-more leaves them visible and only closes the indicator.
                        ToastUtils.showToast(errorMsg);
                        if (coursewareList != null && coursewareList.size() <= 0 && noWifiLayout != null) {
                            noWifiLayout.setVisibility(View.VISIBLE);
                        }


                        // 处理刷新状态
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {

                        // Any reply hides the no-network view before parsing, including one with a
                        // non-200 code.
                        if (noWifiLayout!=null){
                            noWifiLayout.setVisibility(View.GONE);
                        }
                        try {
                            Gson gson = new Gson();
                            DownloadListBean baseBean = gson.fromJson(response, DownloadListBean.class);

                            // Only code 200 counts as success. Any other code shows the server's
                            // msg and closes the indicator without touching the list or
                            // currentPage.
                            if (baseBean.getCode() == 200) {


                                DownloadListBean.DataBean data = baseBean.getData();
                                if (data != null) {


                                    // Page 1 replaces the list and decides the empty view; later
                                    // pages append and leave the empty view as it is. Example: a
                                    // refresh sets currentPage to 1, a reply with 0 items clears
                                    // the list and shows the empty view, and currentPage becomes
                                    // 2.
                                    if (currentPage == 1) {
                                        coursewareList.clear();
                                        coursewareList.addAll(data.getCoursewareList());
                                        // 检查数据列表是否为空，决定显示空布局还是隐藏

                                        if (coursewareList.size() == 0) {
                                            if (emptyLayout != null) {
                                                // The empty text combines a fixed prefix with the
                                                // stored ReviewBizName, which falls back to a
                                                // default when none is stored.
                                                emptyText.setText("暂无"+ SPUtils.get(Constant.ReviewBizName,"留言"));
                                                emptyLayout.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (emptyLayout != null) {
                                                emptyLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        coursewareList.addAll(data.getCoursewareList());
                                    }
                                    // Incremented after every reply that carries data, even one
                                    // with an empty page.
                                    currentPage++;
                                    refreshAdapter();


                                } else {
                                    // A 200 reply without data leaves both the list and
                                    // currentPage unchanged.
                                    finishRefreshState();
                                }
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                                finishRefreshState();
                            }
                        } catch (Exception e) {
                            // Parse failures, including a null coursewareList passed to addAll,
                            // are logged, reported and close the pull-to-refresh state.
                            e.printStackTrace();
                            ToastUtils.showToast("数据加载失败");
                            finishRefreshState();
                        }
                    }
                });
    }

    /**
     * 加载更多数据接口
     *
     * @param page
     */
    private void loadMoreCoursewares(int page, int pageSize) {
        // Fetches a page through AndroidApi.getMoreLianXi with size 10. Unlike loadCoursewareList,
        // it leaves currentPage unchanged and re-checks the empty view for every page, not just
        // page 1.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        RxHttpUtils.createApi(AndroidApi.class).getMoreLianXi(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "LianXiFragment";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        if (coursewareList != null && coursewareList.size() <= 0 && noWifiLayout != null) {
                            noWifiLayout.setVisibility(View.VISIBLE);
                        }
                        // 处理刷新状态
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (noWifiLayout!=null){
                            noWifiLayout.setVisibility(View.GONE);
                        }

                        try {
                            Gson gson = new Gson();
                            DownloadListBean baseBean = gson.fromJson(response, DownloadListBean.class);

                            if (baseBean.getCode() == 200) {


                                DownloadListBean.DataBean data = baseBean.getData();
                                if (data != null) {


                                    // Page 1 clears the list before adding. Example: with
                                    // currentPage 1, a 5-item reply leaves exactly those 5; with
                                    // currentPage 3, the same 5 are added after the existing
                                    // items.
                                    if (currentPage == 1) {
                                        coursewareList.clear();
                                        coursewareList.addAll(data.getCoursewareList());
                                    } else {
                                        coursewareList.addAll(data.getCoursewareList());
                                    }

                                    // 检查数据列表是否为空，决定显示空布局还是隐藏
                                    if (coursewareList.size() == 0) {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    refreshAdapter();

                                }
                            } else {
                                // A non-200 reply only shows msg; the list stays as it was.
                                ToastUtils.showToast(baseBean.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The back arrow closes this screen.
        iv_back.setOnClickListener(view -> {
            finish();
        });


        // These views are looked up by id rather than bound; recyclerView must be assigned before
        // the setup calls below use it.
        recyclerView = findViewById(R.id.recyclerview);
        emptyLayout = findViewById(R.id.ll_nothing);
        loginText = findViewById(R.id.tv_login);
        emptyText = findViewById(R.id.tv_nothing);
        loginLayout = findViewById(R.id.ll_login);
        reloadText = findViewById(R.id.tv_reload);
        solveText = findViewById(R.id.tv_jiejue);
        noWifiLayout = findViewById(R.id.ll_nowifi);

        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        // This activity receives the onRecyclerViewRefresh and onRecyclerViewLoadMore callbacks.
        recyclerView.setRefreshAndLoadMoreListener(this);

        if (loading_dialog == null) {
            loading_dialog = new MyTopLoadingDialog(this);
        }

        // The floating video window is hidden while scrolling down. It reappears when scrolling up
        // or stopping, but only if a torlevoVideoView exists.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the window is shown only if it exists, is hidden, and the
                // application holds a torlevoVideoView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //中止了滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy < 0 | dy == 0 is the same as dy <= 0. For example, dy = -8 or 0 shows the
                // window under the same conditions as above, while dy = 12 hides it if it is
                // showing.
                if (dy < 0 | dy == 0) {
                    //向上滑动


                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });


    }


    @Override
    public void onClick(View view) {
        // Handles the login, reload and network-help views; any other id does nothing.
        switch (view.getId()) {

            case R.id.tv_login:
                // Login and the help screen open only when AppUtils.isFastClick returns true;
                // reload is not gated by it.
                if (AppUtils.isFastClick()) {
                    loginRequested = true; // 设置标志位
                    //登录
                    AppUtils.goToOneLogin(PDFDownloadListActivity.this, PDFDownloadListActivity.this);
                }
                break;

            case R.id.tv_reload:
                // Reload asks for currentPage, which after a successful first load already points
                // at the page after the last one received.
                loadMoreCoursewares(currentPage, 10);
                break;
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(this, WifiStateActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onRecyclerViewRefresh() {

        // Resetting to 1 makes the reply replace the list and decide the empty view again.
        currentPage = 1;
        loadCoursewareList(currentPage, 10);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pdfdownlist;
    }

    @Override
    public void intData() {


        // The first request uses currentPage, which starts at 1.
        loadCoursewareList(currentPage, 10);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRecyclerViewLoadMore() {

        // Load-more asks for currentPage, which the last successful reply has already advanced.
        loadCoursewareList(currentPage, 10);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}

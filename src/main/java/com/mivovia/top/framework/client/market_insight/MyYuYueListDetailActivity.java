/*
 * Screen that loads a list of button beans from the server once and shows it through
 * MyYuYueListAdapter, or shows an empty-state view when the list is empty. init sets up the
 * RecyclerView with pull refresh and load more turned off and adds a scroll listener that hides
 * the floating video window while scrolling down and shows it again otherwise. getData sends the
 * request, parses the JSON with Gson, and creates the adapter on the first successful response.
 * onResume hides the floating window on return to this screen.
 */
package com.mivovia.top.framework.client.market_insight;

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
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.YuYueListBean;
import com.mivovia.top.framework.client.bean.ZSVideoDetails;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/*
预约列表
* */
public class MyYuYueListDetailActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;


    /**
     * Stays null until the first successful response with data; later responses reuse it.
     */
    private MyYuYueListAdapter adapter;

    List<ZSVideoDetails.DataBean.MyPremiumVideoListBean> videoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_yuyue_list;
    }

    @Override
    public void intData() {
        // Data loading is a single request through getData; no paging parameters are kept.
        getData();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        //创建一个空间，把layoutManager绑在recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//默认为VERTICAL（垂直/纵向），也可以为HORIEONTAL（水平/横向）
        recyclerview.setLayoutManager(layoutManager);
        //设置下拉刷新
        recyclerview.setPullRefreshEnabled(false);
        //设置上拉加载
        recyclerview.setLoadMoreEnabled(false);
        //上下拉刷新监听
        recyclerview.setRefreshAndLoadMoreListener(this);
        // Scrolling down hides the floating window; scrolling up, a zero dy, or coming to rest
        // shows it again, but only while the application still holds a torlevoVideoView.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy <= 0 covers both upward scrolls and zero-distance callbacks.
                if (dy <= 0) {//dy < 0向上滑动，dy > 0 向下滑动，当dy == 0则向上也不向下（停止滑动）
                    if (FloatWindow.get() != null)
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                } else {
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Showing the window on idle brings it back after a downward scroll stops, which
                // onScrolled alone would not do.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null)
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                }
            }
        });
        
    }

    /**
     * Left empty, since init turns off both load more and pull refresh.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    private void getData() {

        // The request is sent with an empty parameter map.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getRecentOfflineTopicsDetail(stringObjectHashMap )
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(@NotNull String errorMessage) {
                        // Every failure gets the same disconnected-network toast; errorMessage is
                        // not shown.
                        ToastUtils.showToast("好像已经断开网络");
                        errorMessage.toString();

                    }


                    @Override
                    protected void onSuccess(String result) {

                        result.toString();

                        try {
                            // A malformed body, or a null data list reached below, throws and is
                            // handled by the catch at the end.
                            YuYueListBean yuYueListBean = new Gson().fromJson(result, YuYueListBean.class);
                            // Any code other than 200 shows the server's msg as a toast and leaves
                            // the list unchanged.
                            if (200== yuYueListBean.getCode()){
                                YuYueListBean.DataBean data = yuYueListBean.getData();
                                if (data!=null){
                                    List<YuYueListBean.DataBean.TopButtonBean> topButton = data.getTopButton();
                                    // A non-empty list shows the RecyclerView and hides llNothing;
                                    // an empty one does the reverse, and the adapter is still
                                    // created with that empty list.
                                    if (topButton.size() > 0) {
                                        recyclerview.setVisibility(View.VISIBLE);
                                        if (llNothing != null) {

                                            llNothing.setVisibility(View.GONE);
                                        }
                                        recyclerview.setVisibility(View.VISIBLE);
                                    } else {
                                        recyclerview.setVisibility(View.GONE);
                                        if (llNothing != null) {

                                            llNothing.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // The first response builds the adapter with this list object;
                                    // later responses only call notifyDataSetChanged and hand it
                                    // no new list.
                                    if (adapter == null) {

                                        adapter = new MyYuYueListAdapter(topButton  , getLayoutInflater(), MyYuYueListDetailActivity.this);
                                        recyclerview.setAdapter(adapter);
                                        if (null != recyclerview) {
                                            if (recyclerview.isLoading()) {

                                                recyclerview.loadMoreComplete();
                                            } else if (recyclerview.isRefreshing()) {

                                                recyclerview.refreshComplete();
                                            }
                                        }
                                    } else {

                                        adapter.notifyDataSetChanged();

                                        if (null != recyclerview) {
                                            if (recyclerview.isLoading()) {
                                                recyclerview.loadMoreComplete();
                                                // During a load-more, an empty response marks the
                                                // list as having no more data.
                                                if (topButton.size() == 0) {

                                                    recyclerview.setNoMoreDate(true);
                                                }

                                            } else if (recyclerview.isRefreshing()) {

                                                adapter.notifyDataSetChanged();
                                                recyclerview.refreshComplete();
                                            }
                                        }

                                    }

                                }

                            }else {
                                ToastUtils.showToast(yuYueListBean.getMsg());
                            }
                        } catch (Exception e) {
                            // The exception is reported to Bugly as a caught exception, so parsing
                            // failures still reach crash reporting without closing the screen.
                            CrashReport.postCatchedException(e);  // bugly会将这个throwable上报

                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MineFragment";
                    }

                });
    }

    @OnClick({R.id.iv_back
})
    public void onClick(View v) {
        // Only the back icon is bound through ButterKnife, and tapping it closes the screen.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

        }
    }
    @Override
    protected void onResume() {//页面恢复时隐藏浮窗播放器
        // Scrolling up or stopping can bring the window back through the listener added in init.
        super.onResume();
        if (FloatWindow.get() != null)
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
    }



}

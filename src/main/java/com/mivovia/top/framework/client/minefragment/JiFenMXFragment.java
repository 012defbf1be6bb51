/*
 * Shows a paged list of point-detail records fetched from the server ten at a time, filtered by a
 * type chosen with three tab labels. init sets up the list for load-more only, attaches a scroll
 * listener that shows or hides the floating video window, and requests the first page.
 * loadPointDetails sends the shared currentPage and tabType; its success handler replaces or
 * extends pointItems, advances currentPage and hands off to refreshPointList, which builds or
 * notifies the adapter and closes the list's loading state. Tab clicks, refresh and load-more all
 * feed back into loadPointDetails, and tab clicks and refresh first reset currentPage to 1.
 */
package com.mivovia.top.framework.client.minefragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.CourseContentAdapter;
import com.mivovia.top.framework.client.adapter.CourseTabAdapter;
import com.mivovia.top.framework.client.base.BaseFragment;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.MyCourseBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PointDetailsBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the click handler for the tab labels and the refresh and load-more listener of its
 * own list.
 */
public class JiFenMXFragment extends BaseFragment implements View.OnClickListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing1)
    LinearLayout llNothing;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_not_buy)
    TextView tvNotNuy;
    private List<MyCourseBean.DataDTO.GoodsListDTO> goodsList;
    /**
     * Sent to the server as "type"; onClick sets it only to 0, 1 or 3, and selectTab styles
     * exactly those three values.
     */
    private int tabType = 0;
    /**
     * The page the next request asks for, starting at 1; it goes up by one after each successful
     * page and goes back to 1 on a tab change or refresh.
     */
    private int currentPage = 1;
    /**
     * Every row loaded so far for the current tab; the adapter is built over this same list, so it
     * is only changed in place with clear and addAll and the adapter is then notified.
     */
    private List<PointDetailsBean.DataBean.PointsDetailsResponsesBean> pointItems = new ArrayList<>();
    /**
     * Rows of the most recent page only; refreshPointList reads it to decide whether the end of
     * the data has been reached.
     */
    private List<PointDetailsBean.DataBean.PointsDetailsResponsesBean> pageItems;
    /**
     * Created on the first successful load and reused for all later pages and tabs.
     */
    private JiFenAdapter pointsAdapter;
    private boolean needRequest = true;
    private boolean firstVisible = true;
    private CourseContentAdapter contentAdapter;
    private CourseTabAdapter tabAdapter;
    private CenterLinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jifenmx;
    }

    @Override
    public void init() {
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);

        // This vertical LinearLayoutManager replaces whatever manager was set above, so it is the
        // one the list uses.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // Scrolling toward the top (dy <= 0) or coming to rest shows the floating window, while
        // scrolling toward later rows hides it; for example dy = 12 hides it and dy = -5 shows it
        // again.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The window is shown only if it exists, is not already showing and the
                    // application holds a video view.
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {// 向上滑
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }

                } else { //向下滑

                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }

                }


            }
        });
        // The first request goes out with tabType 0 and page 1.
        loadPointDetails();
    }

    /**
     * Posts current, size and type; for example page 2 of tab 1 sends current=2, size=10, type=1.
     */
    private void loadPointDetails() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("current", currentPage);
        data.put("size", 10);
        data.put("type", tabType);
        // The tab and page are captured at send time so the success handler can compare them with
        // the fields once the answer arrives.
        final int requestType = tabType;
        final int requestPage = currentPage;
        RxHttpUtils.createApi(NewAndroidApi.class).myPointsDetails(data).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                // With rows already on screen only a toast is shown; with nothing loaded the
                // no-network layout takes the screen instead.
                if (pointItems != null && pointItems.size() > 0) {
                    ToastUtils.showToast("网络好像已经断开");
                } else {
                    if (llNowifi != null) {
                        llNowifi.setVisibility(View.VISIBLE);
                    }
                }
                if (llNothing != null) {
                    llNothing.setVisibility(View.GONE);
                }
                if (recyclerview != null) {
                    // The list is hidden only when no earlier pages are loaded, and the load-more
                    // or refresh state is closed so the view can retry.
                    if (pointItems == null || pointItems.size() <= 0)
                        recyclerview.setVisibility(View.GONE);
                    // 加载结束
                    if (recyclerview.isLoading()) {
                        recyclerview.loadMoreComplete();
                    } else if (recyclerview.isRefreshing()) {
                        recyclerview.refreshComplete();
                    }

                }
            }

            @Override
            protected void onSuccess(String data) {
                // A late answer for another tab or page is dropped.
                if (requestType != tabType || requestPage != currentPage) {
                    return;
                }
                // An exception in here, such as malformed JSON or a missing item list, is caught
                // and only printed, so the views and loading state stay as they were.
                try {
                    if (llNowifi != null) {
                        llNowifi.setVisibility(View.GONE);
                    }
                    PointDetailsBean pointDetailsBean = new Gson().fromJson(data, PointDetailsBean.class);
                    if (pointDetailsBean.getCode() == 200) {
                        PointDetailsBean.DataBean dataBean = pointDetailsBean.getData();
                        if (dataBean != null) {
                            pageItems = dataBean.getPointsDetailsResponses();
                            // Only the first page decides between the empty layout and the list,
                            // then replaces the old rows; later pages are appended.
                            if (currentPage == 1) {
                                if (pageItems.size() == 0) {
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.VISIBLE);
                                    }
                                    if (recyclerview != null) {
                                        recyclerview.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.GONE);
                                    }
                                    if (recyclerview != null) {
                                        recyclerview.setVisibility(View.VISIBLE);
                                    }
                                }

                                pointItems.clear();
                                pointItems.addAll(pageItems);
                            } else {
                                pointItems.addAll(pageItems);
                            }
                            // After page 1 succeeds this becomes 2, so the next load-more asks for
                            // page 2; failed requests never reach here, so a retry asks for the
                            // same page.
                            currentPage++;
                            refreshPointList();
                        }
                    } else if (pointDetailsBean.getCode() == 401) {
                        // A 401 code clears stored preferences and sends the user to log in with
                        // the server's message, hiding both the empty layout and the list.
                        AppUtils.dealNet401();
                        SPUtils.clearAll();
                        AppUtils.checkTokenToLogin1(getContext(), getActivity(), pointDetailsBean.getMsg());
                        if (llNothing != null) {
                            llNothing.setVisibility(View.GONE);
                        }
                        if (recyclerview != null) {
                            recyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        // Any other code shows the no-network layout and the server's message,
                        // then closes whichever loading state is open.
                        if (llNowifi != null) {
                            llNowifi.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.showToast(pointDetailsBean.getMsg());
                        if (recyclerview != null) {
                            if (recyclerview.isLoading()) {
                                recyclerview.loadMoreComplete();
                            } else if (recyclerview.isRefreshing()) {
                                recyclerview.refreshComplete();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求LearnFragment";
            }
        });
    }

    /**
     * On the first call the adapter is created and attached; later calls only notify it, because
     * pointItems has already been changed in place.
     */
    private void refreshPointList() {
        if (pointsAdapter == null) {
            pointsAdapter = new JiFenAdapter(pointItems, LayoutInflater.from(getActivity()), getContext());
            recyclerview.setAdapter(pointsAdapter);
            // 刷新
            if (recyclerview != null) {
                // 加载结束
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                pointsAdapter.notifyDataSetChanged();
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                    // An empty page ends load-more: if page 3 returns no rows, pointItems is
                    // unchanged, currentPage becomes 4 and the list is marked as having no more
                    // data.
                    if (pageItems == null || pageItems.size() == 0) {
                        recyclerview.setNoMoreDate(true);
                    }
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    pointsAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    @OnClick({R.id.tv_all, R.id.tv_buy, R.id.tv_not_buy})
    public void onClick(View v) {
        // Maps tv_all to type 0, tv_buy to type 1 and tv_not_buy to type 3.
        switch (v.getId()) {
            case R.id.tv_all:
                selectTab(0);
                break;
            case R.id.tv_buy:
                selectTab(1);
                break;
            case R.id.tv_not_buy:
                selectTab(3);
                break;
        }
    }

    /**
     * Highlights the chosen label with the blue color and the first tab background, greys the
     * other two, resets paging and reloads.
     */
    private void selectTab(int position) {
        try {
            tabType = position;
            if (tabType == 0) {
                tvAll.setTextColor(Color.parseColor("#1B6FDB"));
                tvBuy.setTextColor(Color.parseColor("#888D98"));
                tvNotNuy.setTextColor(Color.parseColor("#888D98"));
                tvAll.setBackgroundResource(R.drawable.shape_course_tab1);
                tvBuy.setBackgroundResource(R.drawable.shape_course_tab2);
                tvNotNuy.setBackgroundResource(R.drawable.shape_course_tab2);
            } else if (tabType == 1) {
                tvAll.setTextColor(Color.parseColor("#888D98"));
                tvBuy.setTextColor(Color.parseColor("#1B6FDB"));
                tvNotNuy.setTextColor(Color.parseColor("#888D98"));
                tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
                tvBuy.setBackgroundResource(R.drawable.shape_course_tab1);
                tvNotNuy.setBackgroundResource(R.drawable.shape_course_tab2);
            } else if (tabType == 3) {
                tvAll.setTextColor(Color.parseColor("#888D98"));
                tvBuy.setTextColor(Color.parseColor("#888D98"));
                tvNotNuy.setTextColor(Color.parseColor("#1B6FDB"));
                tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
                tvBuy.setBackgroundResource(R.drawable.shape_course_tab2);
                tvNotNuy.setBackgroundResource(R.drawable.shape_course_tab1);
            }
            // Resetting the page makes the next success replace the list instead of appending to
            // it, and load-more is offered again for the new tab.
            currentPage = 1;
            recyclerview.setNoMoreDate(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call is outside the try block, so the load still runs if styling throws.
        loadPointDetails();
    }

    /**
     * Gives the class a subscriber method, which EventBus requires of any object it registers; the
     * event itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (!firstVisible) {
                    firstVisible = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestData() {
        needRequest = false;
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to page 1 makes the next success replace the list rather than append to it.
        currentPage = 1;
        loadPointDetails();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // currentPage already points past the last page that loaded, so no adjustment is needed
        // here.
        loadPointDetails();
    }
}

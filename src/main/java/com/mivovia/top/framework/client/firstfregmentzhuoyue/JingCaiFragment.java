/*
 * Shows a paged, pull-to-refresh list of class resources for the module, class, stage and group
 * passed in the fragment arguments. An optional JSON first page from the arguments is rendered at
 * once by setData. getData fetches the page at currentPage, merges it into the shared resources
 * list, advances the page and lets refreshAdapter bind or notify the adapter and set the no-more
 * flag. Refresh, becoming visible and some RefreshEvent messages restart at page 1. Tapping an
 * item records a click and opens its route or image, and scrolling hides or shows the floating
 * window.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ClassResourceInfoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.minefragment.BigPicActivity3;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class JingCaiFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    LinearLayout topLayout;
    LinearLayout emptyLayout;
    TextView groupView;
    RecyclerView fileTypeRecycler;
    PullToRefreshRecyclerView contentList;
    private ZSJingCaiAdapter jingCaiAdapter;
    /**
     * Next page to request, starting at 1. It advances only after a merge leaves resources
     * non-empty, so load-more asks for the following page.
     */
    private int currentPage = 1;
    /**
     * Defaults hold only until onCreateView overwrites moduleId, classId, stageId and groupId from
     * the arguments; fileTypeId and pageSize are always sent as set here.
     */
    private int fileTypeId = 0;
    private int groupId = 0;
    private int moduleId = 3;
    private int pageSize = 10;
    private int stageId = 1;
    private int classId = 1;
    private ClassResourceInfoBean.DataBean classInfoData;

    /**
     * Accumulated items of all loaded pages. The adapter is built on this list, which is cleared
     * and refilled in place rather than replaced.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resources = new ArrayList<>();
    /**
     * Items of the most recently parsed page only; refreshAdapter checks it to tell whether paging
     * has run out.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList;
    /**
     * First page handed in as JSON through the arguments and rendered by setData without a
     * request.
     */
    private String classResourceJson;
    private SharedPreferences prefs;

    /**
     * Set once the arguments are read, so setUserVisibleHint does not fetch before onCreateView
     * has run.
     */
    private boolean dataReady = false;
    private int spareIntThree = 0;
    boolean hintShown = false;

    /**
     * Reports a click on a resource; both callbacks ignore the outcome, so a failed count does not
     * affect the list.
     */
    private void recordResourceClick(int resourceId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceId", resourceId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .ResourceClickCount(map)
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
    private void getData() {
        // Captures the page this request is for, so the response can be matched against
        // currentPage when it arrives.
        final int requestedPage = currentPage;
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("current", currentPage);
        map.put("fileTypeId", fileTypeId);
        map.put("groupId", groupId);
        map.put("moduleId", moduleId);
        map.put("size", pageSize);
        map.put("stageId", stageId);
        RxHttpUtils.createApi(AndroidApi.class)
                .queryManagerClassResource(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Errors end both the load-more and the refresh indicators; anything
                        // thrown while doing so is printed, not propagated.
                        try {
                            ToastUtils.showToast(errorMsg);
                            contentList.loadMoreComplete();
                            if (contentList.isRefreshing()) {
                                contentList.refreshComplete();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // Drops a response whose page no longer matches. A refresh that resets
                        // currentPage to 1 discards a pending page-3 reply. Of two requests for
                        // page 1, only the first to arrive is applied when it yields items,
                        // because applying it moves currentPage to 2.
                        if (requestedPage != currentPage) {
                            return;
                        }
                        try {
                            ClassResourceInfoBean bean = new Gson().fromJson(s, ClassResourceInfoBean.class);
                            if (bean.getCode() == 200) {
                                classInfoData = bean.getData();
                                if (classInfoData != null) {
                                    classInfoData.getModuleList();
                                    resourceList = classInfoData.getResourceList();

                                    // Page 1 replaces the list and any other page appends. For
                                    // example, 10 items on page 1 and then 10 on page 2 leave 20
                                    // entries.
                                    if (currentPage == 1) {
                                        resources.clear();
                                        resources.addAll(resourceList);
                                    } else {
                                        resources.addAll(resourceList);
                                    }


                                    // currentPage moves on only when there is something to show;
                                    // an empty first page shows the empty layout and leaves
                                    // currentPage at 1.
                                    if (resources.size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        contentList.setVisibility(View.VISIBLE);
                                        currentPage++;
                                        refreshAdapter();
                                    } else {
                                        contentList.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }


                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The indicators are stopped after the try block, so they also end when
                        // parsing throws or the code is not 200.
                        if (contentList != null && contentList.isLoading()) {
                            contentList.loadMoreComplete();
                        }
                        if (contentList != null && contentList.isRefreshing()) {
                            contentList.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ClassResourceInfoActivity";
                    }
                });
    }

    private void initView(View view) {
        fileTypeRecycler = view.findViewById(R.id.recyclerview_filetype);
        contentList = view.findViewById(R.id.recyclerview_content);
        topLayout = view.findViewById(R.id.ll_top);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        groupView = view.findViewById(R.id.tv_group);
        groupView.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        fileTypeRecycler.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.VERTICAL);
        contentList.setLayoutManager(manager1);
        contentList.setPullRefreshEnabled(true);
        contentList.setLoadMoreEnabled(true);
        contentList.setRefreshAndLoadMoreListener(this);
        // Consumes every touch while a refresh is running, so the list cannot be scrolled or
        // tapped until the refresh completes.
        contentList.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (contentList.isRefreshing()) {
                    return true;
                } else
                    return false;
            }
        });

        // A preloaded first page goes through the same merge as a network page, so currentPage
        // becomes 2 if it has items.
        if (classResourceJson != null) {
            setData();
        }
        contentList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating window is shown again, but only if it exists,
                // is hidden, and the application holds a video view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()
                            && MyApplication.getInstance().torlevoVideoView != null
                    ) {
                        FloatWindow.get().show();//展示小窗口
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy hides the window; zero or negative dy shows it under the same
                // conditions as the idle case.
                if (dy > 0) {
                    //手指向上滑
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()
                    ) {
                        FloatWindow.get().hide();//关闭小窗口
                    }

                } else {
                    //手指向下滑
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()
                            && MyApplication.getInstance().torlevoVideoView != null
                    ) {
                        FloatWindow.get().show();//展示小窗口
                    }
                }
            }
        });

    }

    private void refreshAdapter() {
        // The adapter is created once around the resources list; later calls only notify it after
        // that list has been changed in place.
        if (jingCaiAdapter == null) {
            jingCaiAdapter = new ZSJingCaiAdapter(resources, LayoutInflater.from(getActivity()), getContext());
            contentList.setAdapter(jingCaiAdapter);
            if (contentList != null) {
                contentList.loadMoreComplete();

                //数据少于10条时不再加载更多
                if (resources.size() < 10) {
                    contentList.setNoMoreDate(true);
                }

                if (contentList.isRefreshing()) {
                    contentList.refreshComplete();

                }


            }

        } else {
            if (contentList != null) {
                jingCaiAdapter.notifyDataSetChanged();
                contentList.loadMoreComplete();

                // Load-more ends when there are fewer than 10 accumulated items or the latest page
                // is empty. For example, 10 items followed by a page of 0 leave resources at 10
                // but resourceList empty, so no-more is set.
                if (resources.size() < 10) {
                    contentList.setNoMoreDate(true);
                } else {
                    if (resourceList == null || resourceList.size() == 0) {
                        contentList.setNoMoreDate(true);
                    } else {
                        contentList.setNoMoreDate(false);
                    }
                }

                if (contentList.isRefreshing()) {
                    contentList.refreshComplete();
                }
            }
        }
        // The listener is set again on every call; positions index into resources, the list the
        // adapter displays.
        jingCaiAdapter.setOnitemClickLintener(new ZSJingCaiAdapter.OnitemClick() {

            @Override
            public void onItemClick(int postion) {
                try {
                    //记录点击次数
                    recordResourceClick(resources.get(postion).getResourceId());

                    // A non-empty route URL is handed to AppLinksUtil. Otherwise the item's single
                    // image opens in BigPicActivity3 at position 0 with isShowShare 0.
                    if (!TextUtils.isEmpty(resources.get(postion).getRouteUrl())) {
                        AppLinksUtil.getlinkport(resources.get(postion).getRouteUrl(), getContext());
                    } else {
                        ArrayList<String> urlListgone = new ArrayList<>();
                        urlListgone.add(resources.get(postion).getImgUrl());
                        Intent intentgone = new Intent(getContext(), BigPicActivity3.class);
                        intentgone.putExtra("bigpicurl", urlListgone);
                        intentgone.putExtra("isShowShare", 0);
                        intentgone.putExtra("position", 0);
                        startActivity(intentgone);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }
        });
    }

    private void setData() {
        try {
            // Applies the same parse-and-merge as the success path of getData to the JSON from the
            // arguments; no request is made and no indicators are involved.
            ClassResourceInfoBean bean = new Gson().fromJson(classResourceJson, ClassResourceInfoBean.class);
            if (bean.getCode() == 200) {
                classInfoData = bean.getData();

                if (classInfoData != null) {

                    classInfoData.getModuleList();
                    resourceList = classInfoData.getResourceList();

                    if (currentPage == 1) {
                        resources.clear();
                        resources.addAll(resourceList);
                    } else {
                        resources.addAll(resourceList);
                    }


                    if (resources.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        contentList.setVisibility(View.VISIBLE);
                        currentPage++;
                        refreshAdapter();
                    } else {
                        contentList.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }


            } else {
                ToastUtils.showToast(bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads from page 1 for message codes 13, 15, 16 and 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent messageEvent) {
        if (messageEvent.getMessage() == 13
                || messageEvent.getMessage() == 15
                || messageEvent.getMessage() == 16
                || messageEvent.getMessage() == 0
        ) {//刷新资源
            // Resetting to page 1 makes the next applied response clear resources instead of
            // appending to them.
            currentPage = 1;
            getData();//获取数据
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        dataReady = true;
        // Bundle.getInt returns 0 for a missing key, so an absent id is sent as 0 rather than as
        // the field's default.
        moduleId = bundle.getInt("ModuleId");
        classId = bundle.getInt("classId");
        stageId = bundle.getInt("stageId");
        groupId = bundle.getInt("groupId");
        classResourceJson = bundle.getString("ClassResourceInfoBean");
        prefs = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);

        View view = inflater.inflate(R.layout.fragment_jingcai, container, false);
        initView(view);
        // Guarded so a recreated view does not register the fragment twice; it is unregistered in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Override
    public void onRecyclerViewRefresh() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // No reset here: currentPage already points at the page after the last one loaded.
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible after its view was created, the list reloads from
        // page 1.
        if (getUserVisibleHint() && dataReady) {
            currentPage = 1;//再次获取数据
            getData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_group:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

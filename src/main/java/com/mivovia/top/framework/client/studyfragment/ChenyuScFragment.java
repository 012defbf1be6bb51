/*
 * Shows a paged list of sentence items fetched from the server, with a bottom dialog for choosing
 * a filter, plus login, empty and no-network panels. Lifecycle calls and EventBus events decide
 * whether to show the login panel or to fetch page 1 through getData, and pull-to-refresh fetches
 * page 1 again. Each response is parsed with Gson, refills filterList from the filter group whose
 * type is 2, and updates collectList and panel visibility before refreshAdapter attaches or
 * notifies the list adapter. The fields nowPage, filterId, collectList and filterList are shared
 * by the request, the filter dialog and the adapter. Scrolling and the filter dialog show or hide
 * the floating window.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CollectCYFilterAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.CollectBean;
import com.mivovia.top.framework.client.bean.DownPositionEvent;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RankTimesBean;
import com.mivovia.top.framework.client.minefragment.CollectCYDetailsActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChenyuScFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private List<RankTimesBean.DataDTO.DetailsListDTO> rankTimesList;
    private TextView mTvLogin;
    private LinearLayout mLlLogin;
    private LinearLayout mLlNothing;
    private PullToRefreshRecyclerView mRecyclerView;
    /**
     * Backing list for the item adapter. refreshAdapter hands this same object to
     * CollectCYAdapter, so responses change it in place and the adapter is then notified instead
     * of being given a new list. Item clicks index into it by position.
     */
    private List<CollectBean.DataBean.MyLikeSentenceListBean> collectList = new ArrayList<>();
    /**
     * Null until refreshAdapter first runs. initView and onFilterSelected set it back to null so
     * that the next refreshAdapter call creates and attaches a new adapter.
     */
    private CollectCYAdapter adapter;

    private boolean isLoaded = false;
    /**
     * Holds the last value passed to setUserVisibleHint. Together with mResume it gates
     * updateLoginOrDataStatus.
     */
    private boolean isVisibleToUser = false;
    /**
     * Built on the first showFilterDialog call and reused for every later show.
     */
    private AlertDialog dialog;

    /**
     * Holds the name of the filter that a response last flagged as selected. It stays null until a
     * response flags one.
     */
    private String selectedFilterName;
    /**
     * Holds the filters of the type-2 group from the latest response. The filter dialog's adapter
     * is given this list, and onFilterSelected reads the name and id at the tapped position, so
     * its order has to match the dialog rows.
     */
    private List<CollectBean.DataBean.FilterInfoBean.TypeListBean.FilterListBean> filterList = new ArrayList<>();
    private TextView timeText;

    /**
     * True until getData handles its first 200 response with data. Only that response writes
     * selectedFilterName into timeText, so after it the label changes only through
     * onFilterSelected.
     */
    private boolean woshifirst = true;
    // 当前页数
    private int nowPage = 1;
    private TextView mTvResetOnLoad;
    private List<CollectBean.DataBean.MyLikeSentenceListBean> myLikeSentenceList;
    private LinearLayout mLlNoWifi;
    /**
     * Dialog content, inflated once on the first showFilterDialog call together with its filter
     * list and close button.
     */
    View view1 = null;
    private boolean mCreate=false;
    /**
     * Set on the first onResume and not cleared anywhere in this class.
     */
    private boolean mResume = false;
    private TextView mTv;
    private TextView subNameText;
    /**
     * Filter id sent with every request. It is 0 until a filter is picked, then the id of the
     * tapped filter.
     */
    private int filterId = 0;

    /**
     * Requests one page using nowPage and filterId and merges the result into collectList: page 1
     * replaces the list and any later page is appended. Callers that want a fresh list set nowPage
     * to 1 first, as onRecyclerViewRefresh, updateLoginOrDataStatus and onFilterSelected do. The
     * reload button calls it with whatever nowPage holds.
     */
    private void getData() {
        HashMap<String, Object> valuess = new HashMap<>();
        // Sends the page number and a page size of 10 items. nowPage advances only after a 200
        // response that carries data.
        valuess.put("current", nowPage);
        valuess.put("size", 10);
        valuess.put("filterId", filterId);
        // The same type value 2 is used in onSuccess to pick which filter group of the response
        // feeds filterList.
        valuess.put("type", 2);

        // The call is composed with switchSchedulers before subscribing. The string returned by
        // setTag is the one onDestroy passes to RxHttpUtils.cancel.
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .myLikeBlueV3(valuess)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // On a failed request a toast is shown if items are already on screen. With
                    // nothing on screen the no-network panel appears instead. In both cases the
                    // pull indicator is then stopped.
                    @Override
                    protected void onError(String errorMsg) {
                        if (collectList != null && collectList.size() > 0) {
                            ToastUtils.showToast(errorMsg);
                        } else {
                            if (mLlNoWifi != null) {
                                mLlNoWifi.setVisibility(View.VISIBLE);
                            }
                        }
                        if (mRecyclerView != null) {
                            // The list is hidden only when it holds no items.
                            if (collectList == null || collectList.size() <= 0)
                                mRecyclerView.setVisibility(View.GONE);
                            // Only one indicator is stopped, and load-more is checked before
                            // refresh.
                            if (mRecyclerView.isLoading()) {
                                mRecyclerView.loadMoreComplete();
                            } else if (mRecyclerView.isRefreshing()) {
                                mRecyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The no-network panel is hidden as soon as any response arrives, whatever
                        // its code.
                        if (mLlNoWifi != null) {
                            mLlNoWifi.setVisibility(View.GONE);
                        }
                        // Any exception while parsing or handling the response, such as malformed
                        // JSON or a filter info without a type list, is caught and printed. The
                        // views then stay as the earlier steps left them.
                        try {
                            CollectBean collectBean = new Gson().fromJson(response, CollectBean.class);
                            if (collectBean != null) {
                                // collectList is cleared only for page 1 of a 200 response below,
                                // so other codes and later pages keep the items already shown.
                                if (collectBean.getCode() == 200) {
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    if (mLlLogin != null) {
                                        mLlLogin.setVisibility(View.GONE);
                                    }
                                    CollectBean.DataBean dataBeans = collectBean.getData();
                                    if (dataBeans != null) {
                                        if (dataBeans.getFilterInfo() != null) {
                                            List<CollectBean.DataBean.FilterInfoBean.TypeListBean> typeList = dataBeans.getFilterInfo().getTypeList();
                                            if (typeList.size() > 0) {
                                                for (int i = 0; i < typeList.size(); i++) {
                                                    // Each matching group clears filterList and refills
                                                    // it, so if several groups have type 2 the last one
                                                    // wins. The same match also writes that group's tip
                                                    // into subNameText.
                                                    if (typeList.get(i).getType() == 2) {
                                                        filterList.clear();
                                                        filterList.addAll(typeList.get(i).getFilterList());
                                                        subNameText.setText(typeList.get(i).getTip()+"");
                                                    }
                                                }
                                            }
                                        }
                                        if (filterList.size() > 0) {
                                            for (int i = 0; i < filterList.size(); i++) {
                                                // The last filter flagged as selected by the server
                                                // sets the label text. If none is flagged,
                                                // selectedFilterName keeps its earlier value, which
                                                // is null before any match, and the label then keeps
                                                // its text.
                                                if (filterList.get(i).isSelected()) {
                                                    selectedFilterName = filterList.get(i).getName();
                                                }
                                            }
                                        }
                                        // Example: the first 200 response flags filter A as
                                        // selected, so timeText shows A and woshifirst becomes
                                        // false. A later refresh that flags filter B leaves
                                        // timeText showing A.
                                        if (woshifirst) {
                                            if (selectedFilterName != null) timeText.setText(selectedFilterName);
                                            woshifirst = false;
                                        }

                                        myLikeSentenceList = dataBeans.getMyLikeSentenceList();
                                        // On page 1 the list is cleared first, so a refresh
                                        // replaces the items. An empty or missing page 1 shows the
                                        // empty panel.
                                        if (nowPage == 1) {
                                            collectList.clear();
                                            if (myLikeSentenceList == null || myLikeSentenceList.size() == 0) {
                                                if (mLlNothing != null) {
                                                    mLlNothing.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                collectList.addAll(myLikeSentenceList);
                                            }

                                        } else {
                                            // Later pages are appended to the items already held.
                                            collectList.addAll(myLikeSentenceList);
                                        }
                                        nowPage++;

                                        // Visibility follows the whole collectList, not just the
                                        // last page. An empty later page added to items already
                                        // shown keeps the list visible.
                                        if (collectList.size() == 0) {
                                            if (mLlNothing != null) {
                                                mLlNothing.setVisibility(View.VISIBLE);
                                            }
                                            if (mRecyclerView != null) {
                                                mRecyclerView.setVisibility(View.GONE);
                                            }

                                        } else {
                                            if (mLlNothing != null) {
                                                mLlNothing.setVisibility(View.GONE);
                                            }
                                            if (mRecyclerView != null) {
                                                mRecyclerView.setVisibility(View.VISIBLE);
                                            }

                                        }

                                        nowPage++;

                                        // refreshAdapter either attaches a new adapter or notifies
                                        // the existing one, and it ends any running pull indicator
                                        // on this path.
                                        refreshAdapter();

                                    }
                                } else if (collectBean.getCode() == 401) {
                                    // A 401 code hands off to AppUtils.dealNet401 and
                                    // SPUtils.clearAll, then shows the login panel in place of the
                                    // list and the empty panel. collectList is not cleared on this
                                    // path.
                                    AppUtils.dealNet401();
                                    SPUtils.clearAll();
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    if (mLlLogin != null) {
                                        mLlLogin.setVisibility(View.VISIBLE);
                                    }
                                    if (mLlNothing != null) {
                                        mLlNothing.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Any other code stops the pull indicator and shows the
                                    // server's message as a toast. collectList and nowPage are
                                    // left unchanged.
                                    if (mRecyclerView != null) {
                                        if (mRecyclerView.isLoading()) {
                                            mRecyclerView.loadMoreComplete();
                                        } else if (mRecyclerView.isRefreshing()) {
                                            mRecyclerView.refreshComplete();
                                        }
                                    }
                                    ToastUtils.showToast(collectBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Has to match the string passed to RxHttpUtils.cancel in onDestroy for
                        // the request to be cancelled.
                        return "取消网络请求CollectCourseFragment";
                    }
                });
    }

    /**
     * Looks up the views, makes this fragment the click listener for the panels and buttons, and
     * sets the list up for pull-to-refresh only. It has to run before any response arrives,
     * because the response handlers use timeText and subNameText without null checks.
     */
    private void initView(View view) {
        timeText = (TextView) view.findViewById(R.id.tv_time);
        subNameText = (TextView) view.findViewById(R.id.tv_sub_name);
        mRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setOnClickListener(this);
        mLlNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        mLlNothing.setOnClickListener(this);
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
        mTvLogin.setOnClickListener(this);
        mLlLogin = (LinearLayout) view.findViewById(R.id.ll_login);
        mLlLogin.setOnClickListener(this);
        mTvResetOnLoad = (TextView) view.findViewById(R.id.tv_reload);
        mTvResetOnLoad.setOnClickListener(this);
        mTv = (TextView) view.findViewById(R.id.tv_jiejue);
        mTv.setOnClickListener(this);
        mLlNoWifi = (LinearLayout) view.findViewById(R.id.ll_nowifi);
        mLlNoWifi.setOnClickListener(this);
        // Drops any adapter from an earlier view, so refreshAdapter attaches a new one to this
        // RecyclerView.
        adapter = null;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more is off, so onRecyclerViewLoadMore stays empty and scrolling never requests
        // further pages.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setRefreshAndLoadMoreListener(this);
        // When the list scrolls up or does not move (dy <= 0), a hidden floating window is shown
        // again, but only while the application's video view field is set. Scrolling down hides
        // the window.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    //判断小窗口是否存在
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        // 上滑 出现了播放器 小窗口存在的时候 显示小黑框
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }

                } else {
                    // 下滑 小窗口显示的时候 隐藏小黑框
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            // 有播放器的时候 显示小黑框
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }

                }
            }
        });
        //筛选条件筛选
        timeText.setOnClickListener(clickedView -> {
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            showFilterDialog();
        });
    }

    /**
     * 筛选条件筛选
     */
    private void showFilterDialog() {
        // The dialog is created lazily and cannot be cancelled with back or an outside touch. Only
        // the close button or picking a filter dismisses it.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext()).create();
            {
                Window window = dialog.getWindow();
                // Passing FLAG_NOT_FOCUSABLE as both flag and mask sets just that flag, so the
                // dialog window does not take input focus.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        // The content, its adapter and its listeners are built only on the first call. The dialog
        // adapter receives filterList only here.
        if (view1 == null) {
            view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rank_tims, null);
            RecyclerView timeRecycler = view1.findViewById(R.id.recycler_time);
            view1.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                    }
                }
            });
            timeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            CollectCYFilterAdapter timeAdapter = new CollectCYFilterAdapter();
            timeRecycler.setAdapter(timeAdapter);
            timeAdapter.setList(filterList);
            // Each tapped row goes to onFilterSelected with its position in the dialog list.
            timeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // 更新筛选条件
                onFilterSelected(timeAdapter, adapter, view, position);
            });
        }
        // The window is sized after show() on every call: full display width, a height of 425 dp
        // converted by DisplayUtil, anchored at the bottom with a transparent background. The
        // content view is set last.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();  //设置宽度
        p.height = DisplayUtil.dip2px(getContext(), 425);  //设置高度
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);   //此处可以设置dialog显示的位置
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); //设置背景透明
        dialog.setContentView(view1);
    }

    /**
     * 筛选条件选择
     */
    private void onFilterSelected(CollectCYFilterAdapter timeAdapter, BaseQuickAdapter adapter, View view, int position) {
        // 更新text显示
        if (filterList != null) {
            // The position comes from the dialog adapter. If filterList is empty, the label and
            // filterId stay as they were, but the list is still fetched again below.
            if (filterList.size() > 0) {
                // 刷新筛选文字和网络数据
                timeText.setText(filterList.get(position).getName());
                filterId = filterList.get(position).getFilterId();
            }
        }
        // 小窗口
        if (FloatWindow.get() != null) {
            if (!FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
        }
        // Marks the tapped row as selected in the dialog adapter.
        timeAdapter.setSelectPos(position);
        // Page 1 makes getData clear collectList before adding the filtered results.
        nowPage = 1;
        // Clearing the adapter makes refreshAdapter() build a new CollectCYAdapter and attach it,
        // rather than notify the existing one.
        this.adapter = null;
        // The request runs asynchronously, so the dialog is dismissed at once without waiting for
        // the result.
        getData();
        dialog.dismiss();
    }

    /**
     * Fetches one page with the same parameters as getData. It differs in three ways: collectList
     * is replaced for every parsed response, whatever the page or code; the selected filter name
     * is written to timeText on every 200 response; and nowPage advances once per 200 response
     * with data.
     */
    private void fetchCollectList() {
        HashMap<String, Object> valuess = new HashMap<>();
        valuess.put("current", nowPage);
        valuess.put("size", 10);
        valuess.put("filterId", filterId);
        valuess.put("type", 2);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .myLikeBlueV3(valuess)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (collectList != null && collectList.size() > 0) {
                            ToastUtils.showToast(errorMsg);
                        } else {
                            if (mLlNoWifi != null) {
                                mLlNoWifi.setVisibility(View.VISIBLE);
                            }
                        }
                        if (mRecyclerView != null) {
                            if (collectList == null || collectList.size() <= 0)
                                mRecyclerView.setVisibility(View.GONE);
                            if (mRecyclerView.isLoading()) {
                                mRecyclerView.loadMoreComplete();
                            } else if (mRecyclerView.isRefreshing()) {
                                mRecyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mLlNoWifi != null) {
                            mLlNoWifi.setVisibility(View.GONE);
                        }
                        CollectBean collectBean = new Gson().fromJson(response, CollectBean.class);
                        if (collectBean != null) {
                            // The list is cleared before the code is checked, so 401 and other
                            // codes also leave collectList empty.
                            collectList.clear();
                            if (collectBean.getCode() == 200) {
                                if (mRecyclerView != null) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }
                                if (mLlLogin != null) {
                                    mLlLogin.setVisibility(View.GONE);
                                }
                                CollectBean.DataBean dataBeans = collectBean.getData();
                                if (dataBeans != null) {
                                    if (dataBeans.getFilterInfo() != null) {
                                        List<CollectBean.DataBean.FilterInfoBean.TypeListBean> typeList = dataBeans.getFilterInfo().getTypeList();
                                        if (typeList.size() > 0) {
                                            for (int i = 0; i < typeList.size(); i++) {
                                                if (typeList.get(i).getType() == 2) {
                                                    filterList.clear();
                                                    filterList.addAll(typeList.get(i).getFilterList());
                                                    subNameText.setText(typeList.get(i).getTip()+"");
                                                }
                                            }
                                        }
                                    }
                                    if (filterList.size() > 0) {
                                        for (int i = 0; i < filterList.size(); i++) {
                                            if (filterList.get(i).isSelected()) {
                                                selectedFilterName = filterList.get(i).getName();
                                            }
                                        }
                                    }
                                    // The label is written on every 200 response, not only on the
                                    // first as in getData.
                                    timeText.setText(selectedFilterName + "");
                                    myLikeSentenceList = dataBeans.getMyLikeSentenceList();
                                    collectList.addAll(myLikeSentenceList);

                                    if (collectList.size() == 0) {
                                        if (mLlNothing != null) {
                                            mLlNothing.setVisibility(View.VISIBLE);
                                        }
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setVisibility(View.GONE);
                                        }

                                    } else {
                                        if (mLlNothing != null) {
                                            mLlNothing.setVisibility(View.GONE);
                                        }
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setVisibility(View.VISIBLE);
                                        }

                                    }

                                    nowPage++;

                                    refreshAdapter();
                                }
                            } else if (collectBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                if (mRecyclerView != null) {
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                if (mLlLogin != null) {
                                    mLlLogin.setVisibility(View.VISIBLE);
                                }
                                if (mLlNothing != null) {
                                    mLlNothing.setVisibility(View.GONE);
                                }
                            } else {
                                if (mRecyclerView != null) {
                                    if (mRecyclerView.isLoading()) {
                                        mRecyclerView.loadMoreComplete();
                                    } else if (mRecyclerView.isRefreshing()) {
                                        mRecyclerView.refreshComplete();
                                    }
                                }
                                ToastUtils.showToast(collectBean.getMsg());
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求CollectCourseFragment";
                    }
                });
    }

    private boolean mIsLoginClick =false;
    @Override
    public void onClick(View v) {
        // Only three ids are handled. Clicks on the list, the empty panel, the login panel and the
        // no-network panel also reach this method, since initView registers them, but they do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_login:
                //跳转1键登录
                mIsLoginClick =true;
                // Sets mIsLoginClick before handing off to AppUtils.goToOneLogin.
                AppUtils.goToOneLogin(getContext(),getActivity());
                break;
            case R.id.tv_reload:
                //重新加载
                getData();
                break;
            case R.id.tv_jiejue:
                //解决问题点击跳转WIFI
                startActivity(new Intent(getContext(), WifiStateActivity.class));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mCreate=true;
        View view = inflater.inflate(R.layout.fragment_collect_cy, container, false);
        // The views have to exist before the first onResume, which may already request data and
        // update them.
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStart registers and this method unregisters. The isRegistered checks keep a repeated
        // call from registering twice or unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels any request still running, using the tag that both observers return from setTag.
        RxHttpUtils.cancel("取消网络请求CollectCourseFragment");
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh requests data only for a logged-in user. Otherwise it shows the login panel
        // and ends the refresh indicator.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (mLlLogin != null) {
                mLlLogin.setVisibility(View.GONE);
            }
            // Page 1 makes getData replace collectList instead of appending to it.
            nowPage = 1;
            getData();
        } else {
            // 没登录
            if (mLlLogin != null) {
                mLlLogin.setVisibility(View.VISIBLE);
            }
            mRecyclerView.refreshComplete();
        }

    }

    /**
     * Left empty because initView turns load-more off.
     */
    @Override
    public void onRecyclerViewLoadMore() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber. The check lets onStart
        // run again after a stop without registering twice, since unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DownPositionEvent event) {
        // Only message 2 is handled. A logged-in user gets the list shown, and an automatic
        // refresh starts only when collectList is empty, so this event does not fetch again over
        // existing items.
        if (event.getMessage() == 2) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (mLlLogin != null) {
                    mLlLogin.setVisibility(View.GONE);
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                if (collectList.size() == 0) {
                    mRecyclerView.setAutoRefresh();
                }
            } else {
                // 没登录
                if (mLlLogin != null) {
                    mLlLogin.setVisibility(View.VISIBLE);
                }
                // Logged-out users see only the login panel; the list is hidden.
                if (mRecyclerView != null) {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {

        // Message 0 sets mIsLoginClick. Other values are ignored.
        if (event.getMessage() == 0) {
            // 一键登录
            mIsLoginClick = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mResume = true;
        // Every resume while the fragment is visible reloads page 1 through
        // updateLoginOrDataStatus.
        updateLoginOrDataStatus();
        // 调整小窗口位置
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                // Moves the floating window only while it is showing. A hidden window is left
                // alone.
                FloatWindow.get().updateY(1, 0.90f);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The hint may arrive before or after onResume. Nothing is loaded until both flags are
        // true, and mResume is never cleared, so every later hint of true also fetches page 1
        // again.
        updateLoginOrDataStatus();
    }

    private void updateLoginOrDataStatus() {
        // Example: onResume runs while the fragment is hidden, so nothing happens. A hint of true
        // then sets both flags and, for a logged-in user, fetches page 1. A hint of false followed
        // by true fetches page 1 once more.
        if (mResume && isVisibleToUser) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                //已经登录显示列表数据
                if (null != mLlLogin) {
                    mLlLogin.setVisibility(View.GONE);
                }
                if (null != mRecyclerView) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                nowPage =1;
                getData();
            } else {
                // 没登录
                if (null != mLlLogin) {
                    mLlLogin.setVisibility(View.VISIBLE);
                }
                if (null != mRecyclerView) {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
            isLoaded = true;
        }

    }

    private void refreshAdapter() {
        // The first branch builds an adapter over collectList and attaches it. The second keeps
        // the attached adapter and only notifies it.
        if (adapter == null) {
            if (mLlNothing != null) {
                // The adapter receives collectList itself, so the later clear and addAll calls on
                // that list show up when the second branch calls notifyDataSetChanged.
                adapter = new CollectCYAdapter(collectList, LayoutInflater.from(getActivity()), getContext());
            }
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(adapter);
            }

            // The no-more flag comes from the last page alone: a null or empty page marks that
            // there is no more data, and any items mark that more may follow.
            if (myLikeSentenceList == null || myLikeSentenceList.size() == 0) {
                mRecyclerView.setNoMoreDate(true);
            } else {
                mRecyclerView.setNoMoreDate(false);
            }
            if (mRecyclerView != null) {
                // Stops whichever indicator is running, checking load-more before refresh, so the
                // pull animation ends once the data is in place.
                if (mRecyclerView.isLoading()) {
                    mRecyclerView.loadMoreComplete();
                } else if (mRecyclerView.isRefreshing()) {
                    mRecyclerView.refreshComplete();
                }
            }
        } else {
            if (mRecyclerView != null) {
                if (myLikeSentenceList == null || myLikeSentenceList.size() == 0) {
                    mRecyclerView.setNoMoreDate(true);
                } else {
                    mRecyclerView.setNoMoreDate(false);
                }
                // In this branch the adapter is notified on every call.
                adapter.notifyDataSetChanged();
                if (mRecyclerView.isLoading()) {
                    mRecyclerView.loadMoreComplete();
                } else if (mRecyclerView.isRefreshing()) {
                    mRecyclerView.refreshComplete();
                }
            }

        }
        // The listener is set on every call and replaces the earlier one. The click position
        // indexes collectList, and that item's sentence id goes to CollectCYDetailsActivity as the
        // "sentenceId" extra.
        adapter.setOnitemClickLintener(new CollectCYAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), CollectCYDetailsActivity.class);
                intent.putExtra("sentenceId", collectList.get(position).getSentenceId());
                startActivity(intent);
            }
        });

    }
}

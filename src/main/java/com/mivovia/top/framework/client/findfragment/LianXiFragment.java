/*
 * Shows a server-paged, sortable list of notes in a pull-to-refresh list, and lets the user like,
 * delete and share them. Pull-down and load-more set the page counter and call loadNotes. The sort
 * tabs and the reload button call reloadNotes. Each response clears or extends the one shared
 * noteList, then setupAdapter either builds an adapter or notifies the existing one, and attaches
 * the item callbacks. Sharing runs in a fixed order: getShare fetches the share fields, goshare
 * opens the popup, and shareUrl sends the chosen target. EventBus is registered in onStart and
 * unregistered in onDestroy, and its events refresh the list or update like counts in place.
 */
package com.mivovia.top.framework.client.findfragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.BianjireFresh;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.FindNote;
import com.mivovia.top.framework.client.bean.FinfPosEvent;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReviewShareBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page, sort, noteList and adapter are shared by every request callback, so a response that
 * arrives late acts on whatever values these fields hold at that moment, not on the values from
 * when it was sent.
 */
public class LianXiFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout nothingLayout;
    private TextView loginText;
    private TextView nothingText;
    private LinearLayout loginLayout;
    private TextView reloadText;
    private TextView resolveText;
    private LinearLayout noWifiLayout;
    /**
     * Set to true in onCreateView and never cleared; only setUserVisibleHint reads it.
     */
    private boolean viewCreated = false;
    private TextView latestText;
    private TextView hottestText;
    private TextView earliestText;
    /**
     * One-based page number sent as "current". Callbacks compare the field, not their own
     * argument, with 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * The same list instance is handed to every FindNoteAdapter built in setupAdapter, so clear
     * and addAll here change what the adapter shows once it is notified.
     */
    private List<HomePageBean1.DataBean.NoteListBean> noteList = new ArrayList<>();
    private boolean loginClicked = false;
    /**
     * Null means the next setupAdapter builds a new adapter and attaches it. Delete, the sort
     * tabs, initView and BianjireFreshEvent null it to force that rebuild.
     */
    private FindNoteAdapter adapter;
    /**
     * Rebuilt on every goshare; backgroundAlpha reads it, so it must exist before that call.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private int sort = 1;//最新，最热，最早. 1.最新 2.最热 3.最早
    /**
     * These four share fields are filled from the last successful getShare response, and shareUrl
     * sends nothing unless all of them are non-empty.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;
    private boolean refreshStarted = false;

    /**
     * Asks the server for share data under the key "noteId". On code 200 with data, it copies the
     * four V3 fields and opens the share popup. On 401 it runs the token handling and the login
     * flow. Any other code is shown as a toast.
     */
    private void getShare(int reviewId) {

        HashMap<String, Object> requestdata = new HashMap<>();
        requestdata.put("noteId", reviewId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryReviewShare(requestdata)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // A detached fragment has no context, and goshare needs both context and
                        // activity, so the response is dropped.
                        if (getContext() == null) return;
                        try {
                            Gson gson = new Gson();
                            ReviewShareBean reviewShareBean = gson.fromJson(response, ReviewShareBean.class);
                            if (reviewShareBean.getCode() == 200) {

                                if (reviewShareBean.getData() != null) {
                                    ReviewShareBean.DataBean data = reviewShareBean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    // goshare runs only after the fields are set, because the
                                    // popup buttons call shareUrl, which reads them.
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }

                            } else if (reviewShareBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else {
                                ToastUtils.showToast(reviewShareBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Inflates a fresh popup each time. Each of the three share buttons dismisses it and calls
     * shareUrl with its own SHARE_MEDIA value, and the cancel button only dismisses.
     */
    private void goshare() {
        // The floating window is hidden so it does not cover the bottom popup.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();//隐藏悬浮窗

        }

        popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.hfpop_layout, null);
        TextView qq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView wx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView pyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView quxiao = (TextView) popupView.findViewById(R.id.tv_quxiao);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is skipped while the activity is finishing, yet shareUrl below still
                // runs.
                if (!getActivity().isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.QQ);

            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN);

            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // initPopupWindow must run before the next two lines, since both use the popupWindow field
        // it assigns.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity; the dismiss listener installed by
        // backgroundAlpha sets it back to 1.0.
        backgroundAlpha(0.5f);

    }

    /**
     * Builds a full-width, content-height window around popupView, so goshare must inflate
     * popupView first. It is focusable so it takes key input while shown, and it uses the slide
     * style from resources.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

    }

    /**
     * Binds the views and routes every tab and button to onClick. It sets a vertical layout
     * manager and enables both pull-refresh and load-more with this fragment as the listener.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        nothingLayout = view.findViewById(R.id.ll_nothing);
        loginText = view.findViewById(R.id.tv_login);
        nothingText = view.findViewById(R.id.tv_nothing);
        loginLayout = view.findViewById(R.id.ll_login);
        reloadText = view.findViewById(R.id.tv_reload);
        resolveText = view.findViewById(R.id.tv_jiejue);
        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        loginText.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        resolveText.setOnClickListener(this);
        latestText = view.findViewById(R.id.tv_zuixin);
        latestText.setOnClickListener(this);
        hottestText = view.findViewById(R.id.tv_zuire);
        hottestText.setOnClickListener(this);
        earliestText = view.findViewById(R.id.tv_zuizao);
        earliestText.setOnClickListener(this);
        // A new view has no adapter attached, so nulling it makes the next setupAdapter attach one
        // to this recycler.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation((LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);//下拉刷新
        recyclerView.setLoadMoreEnabled(true);//加载更多
        recyclerView.setRefreshAndLoadMoreListener(this);
        // Keeps the floating window in step with scrolling, and only shows it while the
        // application holds a video view.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState停止滚动时为0
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //说明停止滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();//显示悬浮窗
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {// dy>0正在上滑
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero or less means the content moves down or stays still, so the window
                // shows. A positive dy hides it; for example dy = 12 while reading downwards hides
                // it.
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();//显示悬浮窗
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();//隐藏悬浮窗
                    }
                }
            }
        });


    }

    /**
     * Deletes on the server by reviewId. The tag lets onDestroy cancel the call while it is still
     * pending.
     */
    private void deleteReview(int ID, final int position) {
        Map<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("reviewId", ID);
        RxHttpUtils.
                createApi(AndroidApi.class)
                .deleteReviews(
                        paramsMap
                )
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(final String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求LianXiFragment";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            BaseBean reviewBean = gson.fromJson(response, BaseBean.class);

                            if (reviewBean.getCode() == 200) {
                                // After a delete the list is rebuilt from page 1 instead of
                                // removing one row, so every index matches the server again. The
                                // null adapter forces a new one to be attached.
                                page = 1;
                                adapter = null;
                                loadNotes(page, 10);

                            } else {
                                ToastUtils.showToast(reviewBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Starts the list's refresh only when the fragment is both marked visible and resumed. Only
     * setUserVisibleHint calls this, so a hint that comes before onResume starts nothing until the
     * next hint.
     */
    private void tryAutoRefresh() {
        if (visibleToUser && resumed) {

            recyclerView.setAutoRefresh();
            refreshStarted = true;
        }
    }

    /**
     * Call only after noteList has been updated. Either way it ends the loading or refreshing
     * state, and then it re-attaches the share, like and delete callbacks to whichever adapter is
     * current.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new FindNoteAdapter(noteList, LayoutInflater.from(getContext()), getContext(), getActivity());
            recyclerView.setAdapter(adapter);
            // The new adapter has already been handed the current list, so only the refresh or
            // load indicator needs to be ended.
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {   //如果当前状态为上拉加载动作
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {    //如果当前状态为下拉刷新动作
                    recyclerView.refreshComplete();
                }

            }
        } else {
            // An existing adapter is notified only when a load or refresh is in progress. A call
            // made in neither state leaves the adapter un-notified.
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {   //如果当前状态为上拉加载动作
                    adapter.notifyDataSetChanged();
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {    //如果当前状态为下拉刷新动作
                    recyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                }

            }
        }
        // Positions passed to these callbacks index straight into noteList, so they are valid only
        // while the adapter shows this same list.
        adapter.setOnitemClickShareLintener(new FindNoteAdapter.OnitemClickShare() {
            @Override
            public void onItemClick(int position) {

                // The login flag is read from SPUtils with a default of false, so a missing entry
                // counts as logged out.
                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    getShare(noteList.get(position).getNoteId());
                } else {

                    AppUtils.goToOneLogin(getContext(), getActivity());

                }

            }
        });
        adapter.setOnDianzanClickLintener(new FindNoteAdapter.OnDianzanClick() {
            @Override
            public void onDianzanClick(final int position) {
                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    // A note already marked as liked sends no request and only shows a toast.
                    if (noteList.get(position).isUserHasLiked()) {
                        ToastUtils.showToast("您已经点过赞了哦");
                    } else {
                        Map<String, Integer> paramsMap = new HashMap<>();
                        paramsMap.put("noteId", noteList.get(position).getNoteId());
                        RxHttpUtils.
                                createApi(AndroidApi.class)
                                .PushDianZan(
                                        paramsMap
                                )
                                .compose(Transformer.switchSchedulers())
                                .subscribe(new CommonObserver<String>() {

                                    @Override
                                    protected void onError(final String errorMsg) {
                                        ToastUtils.showToast(errorMsg);
                                    }

                                    @Override
                                    protected String setTag() {
                                        return "取消网络请求LianXiFragment";
                                    }

                                    @Override
                                    protected void onSuccess(String response) {

                                        // A successful like only shows a toast here. In this
                                        // class, the item's liked flag and count change in
                                        // Event(FindNote).
                                        DianZanBean dianZanBean = new Gson().fromJson(response, DianZanBean.class);

                                        if (dianZanBean.getCode() == 200) {
                                            ToastUtils.showToast("感谢您的认可");
                                        } else if (dianZanBean.getCode() == 401) {
                                            AppUtils.dealNet401();
                                            AppUtils.checkTokenToLogin1(getContext(), getActivity(), dianZanBean.getMsg());
                                        } else {
                                            ToastUtils.showToast(dianZanBean.getMsg());
                                        }
                                    }

                                });


                    }
                } else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }

            }
        });



        // Opens a confirmation dialog. Yes closes the dialog, then deletes using the note id found
        // at that position.
        adapter.setOnitemClickDeleteLintener(new FindNoteAdapter.OnitemClickDelete() {
            @Override
            public void onItemClickDelete(final int position) {
                LayoutInflater factory = getLayoutInflater();
                final View textEntryView = factory.inflate(R.layout.dialog_delet_layout, null);
                TextView no = (TextView) textEntryView.findViewById(R.id.tv_no);
                TextView yes = (TextView) textEntryView.findViewById(R.id.tv_yes);
                final AlertDialog alertDialog1 = DialogUtils.ShowDialog315(textEntryView, getContext());
                alertDialog1.setView(textEntryView);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog1.dismiss();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog1.dismiss();

                        deleteReview(noteList.get(position).getNoteId(), position);

                    }
                });


                alertDialog1.show();

            }
        });
    }

    /**
     * Requests one page with current = page, location 2, the given size and the current sort. The
     * sort is captured in requestSort so the response can be matched to the tab that asked for it.
     */
    private void loadNotes(final int page, final int size) {
        HashMap<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("current", page);
        paramsMap.put("location", 2);
        paramsMap.put("size", size);
        paramsMap.put("sort", sort);
        final int requestSort = sort;
        RxHttpUtils.
                createApi(AndroidApi.class)
                .getMoreLianXi(
                        paramsMap
                )
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(final String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // Undoes the load-more increment only if nothing changed the counter
                        // meanwhile. For example, a failed page 3 leaves the field at 2, but if a
                        // refresh already reset it to 1, it stays 1.
                        if (page > 1 && LianXiFragment.this.page == page) {
                            LianXiFragment.this.page = page - 1;
                        }
                        // The no-network layout appears only when nothing is listed yet. A failure
                        // with rows already shown keeps them and shows just the toast.
                        if (noteList != null && noteList.size() <= 0) {
                            if (noWifiLayout != null) {

                                noWifiLayout.setVisibility(View.VISIBLE);
                            }

                        }
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {   //如果当前状态为上拉加载动作
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {    //如果当前状态为下拉刷新动作
                                recyclerView.refreshComplete();
                            }

                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求LianXiFragment";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (noWifiLayout != null) {

                            noWifiLayout.setVisibility(View.GONE);
                        }
                        try {
                            Gson gson = new Gson();
                            HomePageBean1 homePageBean = gson.fromJson(response, HomePageBean1.class);

                            if (homePageBean.getCode() == 200) {
                                HomePageBean1.DataBean data = homePageBean.getData();
                                // Example: the user taps the hottest tab (sort 2) while a sort 1
                                // request is pending, so the sort 1 response fails this check and
                                // is dropped.
                                if (data != null && requestSort == sort) {

                                    // The callback reads the field page, not the parameter, so a
                                    // later load that resets the field decides whether this
                                    // response replaces or appends to the list; a response for an
                                    // earlier sort is dropped.
                                    if (LianXiFragment.this.page == 1) {
                                        noteList.clear();
                                        noteList.addAll(data.getNoteList());
                                    } else {
                                        noteList.addAll(data.getNoteList());
                                    }
                                    // The empty text joins a fixed prefix with the name stored
                                    // under ReviewBizName, using the default from the code when no
                                    // name is stored.
                                    if (noteList.size() == 0) {
                                        if (nothingLayout != null) {
                                            nothingText.setText("暂无" + SPUtils.get(Constant.ReviewBizName, "留言"));
                                            nothingLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (nothingLayout != null) {
                                            nothingLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    setupAdapter();
                                }
                            } else {
                                ToastUtils.showToast(homePageBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after every success path, including non-200 codes and parse
                        // failures, so the refresh or load indicator never stays spinning after a
                        // response.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {   //如果当前状态为上拉加载动作
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {    //如果当前状态为下拉刷新动作
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                });

    }

    /**
     * Sends the same request as loadNotes but keeps no sort snapshot and never rolls the page
     * back. Its success path ends the refresh or load state only through setupAdapter, and it
     * leaves the empty-state text unchanged.
     */
    private void reloadNotes(final int page, final int size) {
        HashMap<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("current", page);
        paramsMap.put("location", 2);
        paramsMap.put("size", size);
        paramsMap.put("sort", sort);
        RxHttpUtils.
                createApi(AndroidApi.class)
                .getMoreLianXi(
                        paramsMap
                )
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(final String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        if (noteList != null && noteList.size() <= 0) {
                            if (noWifiLayout != null) {

                                noWifiLayout.setVisibility(View.VISIBLE);
                            }

                        }
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {   //如果当前状态为上拉加载动作
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {    //如果当前状态为下拉刷新动作
                                recyclerView.refreshComplete();
                            }

                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求LianXiFragment";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (noWifiLayout != null) {

                            noWifiLayout.setVisibility(View.GONE);
                        }
                        try {
                            Gson gson = new Gson();
                            HomePageBean1 homePageBean = gson.fromJson(response, HomePageBean1.class);

                            if (homePageBean.getCode() == 200) {
                                HomePageBean1.DataBean data = homePageBean.getData();
                                // With the sort tabs the field page is 1, so the list is replaced.
                                // From the reload button a page above 1 appends that page again.
                                if (data != null) {

                                    if (LianXiFragment.this.page == 1) {
                                        noteList.clear();
                                        noteList.addAll(data.getNoteList());
                                    } else {
                                        noteList.addAll(data.getNoteList());
                                    }
                                    if (noteList.size() == 0) {
                                        if (nothingLayout != null) {
                                            nothingLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (nothingLayout != null) {
                                            nothingLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    setupAdapter();
                                }
                            } else {
                                ToastUtils.showToast(homePageBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

    }


    /**
     * Nulls the adapter and asks the list to refresh itself, so the following setupAdapter
     * attaches a new adapter over noteList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BianjireFreshEvent(BianjireFresh bianjireFresh) {
        adapter = null;
        recyclerView.setAutoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FinfPosEvent finfPosEvent) {
        int message = finfPosEvent.getMessage();
        // Refreshes only for message 0 and only when nothing is loaded yet; a list with rows is
        // left as it is.
        if (message == 0 && noteList.size() == 0) {
            recyclerView.setAutoRefresh();

        }
    }

    /**
     * Marks as liked every note whose id equals the event's message and adds one to its agree
     * count; for example, a count of 4 becomes 5. The adapter is notified on each pass of the
     * loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FindNote findNote) {
        int message = findNote.getMessage();
        for (int i = 0; i < noteList.size(); i++) {
            if (noteList.get(i).getNoteId() == message) {
                noteList.get(i).setUserHasLiked(true);
                int count = noteList.get(i).getAgreeCount();
                count++;
                noteList.get(i).setAgreeCount(count);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A refresh always restarts at page 1 with 10 items, so the response replaces the list.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        loadNotes(page, 10);
    }

    /**
     * Sets the activity window's alpha, where 0.0 is transparent and 1.0 opaque, and installs a
     * dismiss listener on popupWindow that restores 1.0. popupWindow must already exist, as
     * goshare ensures.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    @Override
    public void onRecyclerViewLoadMore() {
        // The page counter goes up before the request; loadNotes puts it back if the request fails.
        page = page + 1;
        loadNotes(page, 10);
    }

    /**
     * The login and help buttons act only when AppUtils.isFastClick returns true and return early
     * otherwise. Each of the three sort tabs sets its sort value, resets the page to 1, highlights
     * itself, clears the other two tabs, nulls the adapter and reloads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login: {
                if (!AppUtils.isFastClick()) {
                    return;
                } else {
                    loginClicked = true;
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
                break;
            }
            // Reload repeats the current page number, which may be greater than 1 and so append
            // instead of replace.
            case R.id.tv_reload: {
                reloadNotes(page, 10);
                break;
            }
            case R.id.tv_jiejue: {
                if (!AppUtils.isFastClick()) {
                    return;
                } else {
                    startActivity(new Intent(getContext(), WifiStateActivity.class));
                }
                break;
            }
            case R.id.tv_zuixin: {
                // The colour and background steps are repeated in all three tab cases, so a new
                // tab has to reset every other tab the same way.
                sort = 1;
                page = 1;
                latestText.setTextColor(getResources().getColor(R.color.text057AFF));
                latestText.setBackgroundResource(R.drawable.shape_dk_button1);
                earliestText.setTextColor(getResources().getColor(R.color.text666));
                earliestText.setBackgroundResource(0);
                hottestText.setTextColor(getResources().getColor(R.color.text666));
                hottestText.setBackgroundResource(0);
                adapter = null;
                reloadNotes(page, 10);
                break;
            }
            case R.id.tv_zuire: {
                sort = 2;
                page = 1;
                hottestText.setTextColor(getResources().getColor(R.color.text057AFF));
                hottestText.setBackgroundResource(R.drawable.shape_dk_button1);
                latestText.setTextColor(getResources().getColor(R.color.text666));
                latestText.setBackgroundResource(0);
                earliestText.setTextColor(getResources().getColor(R.color.text666));
                earliestText.setBackgroundResource(0);
                adapter = null;
                reloadNotes(page, 10);
                break;
            }
            case R.id.tv_zuizao: {
                sort = 3;
                page = 1;
                earliestText.setTextColor(getResources().getColor(R.color.text057AFF));
                earliestText.setBackgroundResource(R.drawable.shape_dk_button1);
                latestText.setTextColor(getResources().getColor(R.color.text666));
                latestText.setBackgroundResource(0);
                hottestText.setTextColor(getResources().getColor(R.color.text666));
                hottestText.setBackgroundResource(0);
                adapter = null;
                reloadNotes(page, 10);
                break;
            }
        }
    }

    /**
     * Marks the view as created, so later visibility hints can read it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_lianxi, container, false);
        initView(view);
        // A rebuilt view with notes already loaded reloads page 1 so the new list gets its adapter.
        if (noteList.size() != 0) {
            recyclerView.setAutoRefresh();
        }
        return view;
    }

    /**
     * Network calls tagged with this fragment's tag, the delete call among them, are cancelled here.
     */
    @Override
    public void onDestroy() {
        // Unregisters from EventBus only if registered, matching the guarded registration in
        // onStart.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求LianXiFragment");
    }

    /**
     * Nothing clears the resumed flag, because onPause only calls super, so it stays true after
     * the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The guard prevents a second registration on each restart. Since unregistering happens only
     * in onDestroy, events are still delivered while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean refreshRequested = false;

    /**
     * Only message 0 sets the refreshRequested flag; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {

        if (refreshEvent.getMessage() == 0) {
            refreshRequested = true;
        }
    }


    private boolean visibleToUser = false;
    private boolean resumed = false;

    /**
     * Stores the hint and tries the auto refresh. When the fragment becomes visible, it also logs
     * an analytics event that records whether the user is logged in.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;

        tryAutoRefresh();
        if (isVisibleToUser) {
            String status = "unlogin";
            if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                status = "login";
            }
            Map<String, Object> map = new HashMap<>();
            map.put("ChName", "发现页-练习");
            //状态
            map.put("state", status);
            MobclickAgent.onEventObject(getContext(), "Find_Lianxi_tab", map);


        }
        if (getUserVisibleHint() && viewCreated) {
            if (noteList.size() > 0) {


            }

        }
    }

    /**
     * Only errors reach the user, as a toast. Adding "" turns a null exception message into the
     * text "null" instead of failing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtils.showToast(t.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {


        }
    };

    /**
     * Does nothing unless all four share fields are non-empty. The web link carries the title,
     * description and thumbnail, and the result goes to shareListener; any exception is printed.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                UMImage image = new UMImage(getContext(), R.drawable.top1);
                web.setThumb(image);  //缩略图
                // This second setThumb replaces the built-in drawable with the image from
                // shareLogo.
                UMImage thumb = new UMImage(getContext(), shareLogo);
                web.setThumb(thumb);  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(share_media)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

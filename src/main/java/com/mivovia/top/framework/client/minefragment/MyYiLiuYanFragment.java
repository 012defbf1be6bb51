/*
 * Shows a paged, filterable list of reviews fetched from the server in a pull-to-refresh list, and
 * lets the user delete, like or share each entry. getData requests one page for the current
 * reviewStatus and currentPage, merges the result into the reviews list, and calls refreshAdapter,
 * which builds or updates the adapter and wires its delete, share and like callbacks. The filter
 * tabs, reload, pull-to-refresh and load-more all act on the same two fields, currentPage and
 * reviewStatus, before calling getData again. Sharing runs in order: getShare stores the share
 * fields, goshare builds and shows a bottom popup, and each popup button calls shareUrl with its
 * platform.
 */
package com.mivovia.top.framework.client.minefragment;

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

import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.MyLiuYanAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.MyNoteBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReviewShareBean;
import com.mivovia.top.framework.client.bean.ShuaXinLiuYan;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles two kinds of events itself: list refresh and load-more from the custom recycler view,
 * and taps on the filter tabs and state buttons through onClick. initView casts the host activity
 * to MyLiuyanActivity, so the fragment only works inside that activity.
 */
public class MyYiLiuYanFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    private PullToRefreshRecyclerView recyclerView;
    private int pageIndex = 1;
    private int pageSize = 10;
    private LinearLayout nothingLayout;
    private TextView loginTextView;
    private LinearLayout loginLayout;
    private TextView reloadTextView;
    private TextView resolveTextView;
    private Intent intent;
    private TextView nothingTextView;
    private MyLiuyanActivity activity;
    private LinearLayout noWifiLayout;
    /**
     * Holds the raw list from the most recent successful page. refreshAdapter reads it to decide
     * whether load-more has reached the end.
     */
    private List<MyNoteBean.DataBean.ReviewListBean> reviewList;
    private TextView allTextView;
    private TextView passedTextView;
    private TextView pendingTextView;
    private TextView rejectedTextView;

    /**
     * Backing list shared with the adapter: it is cleared when page 1 loads, extended by later
     * pages, and edited in place by delete and like, so each change must be followed by a notify
     * on the adapter.
     */
    private List<MyNoteBean.DataBean.ReviewListBean> reviews = new ArrayList<>();
    private MyLiuYanAdapter adapter;
    /**
     * Number of the next page to request. It starts at 1, is reset to 1 by every tab, reload and
     * refresh, and only goes up after a successful response, so a failed load-more asks for the
     * same page again.
     */
    private int currentPage = 1;
    /**
     * Filter value sent as reviewStatus. The tabs set 0, 10, 5 or 6 depending on which was tapped.
     */
    private int reviewStatus = 0;
    private PopupWindow popupWindow;
    private View popupContentView;
    /**
     * The four share fields are filled by getShare and stay null until its first successful
     * response; shareUrl refuses to share while any of them is empty.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;

    private UMShareListener shareListener = new UMShareListener() {

        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Appending an empty string turns a null message into the text "null" instead of
            // passing null to the toast.
            ToastUtils.showToast(t.getMessage() + "");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * Sends current, size and reviewStatus as the query map. The callbacks run on the main thread
     * through switchSchedulers, so they may touch views, but views can be gone by then, hence the
     * null checks below.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Captures the filter and page this request was made for, so the callbacks can tell
        // whether the user has since switched tabs or reloaded.
        final int requestStatus = reviewStatus;
        final int requestPage = currentPage;
        map.put("current", currentPage);
        map.put("size", 10);
        map.put("reviewStatus", reviewStatus);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .searchmyReviews(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Drops answers for an outdated request. Example: on tab 0 the user
                        // triggers load-more for page 2, then taps the tab that sets reviewStatus
                        // 6; currentPage becomes 1 and status 6, so the late page-2 answer (status
                        // 0, page 2) is ignored instead of being mixed into the new list.
                        if (requestStatus != reviewStatus || requestPage != currentPage) {
                            return;
                        }
                        if (reviews != null) {
                            // With rows already on screen a toast is enough; with an empty list
                            // the no-network layout takes the place of the list.
                            if (reviews.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else {
                                if (noWifiLayout != null) {
                                    noWifiLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Ends whichever spinner is active so the list can be pulled or scrolled
                        // to load again.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String httpResult) {
                        // Same outdated-request check as in onError, so a late success cannot
                        // overwrite the list of another tab or page.
                        if (requestStatus != reviewStatus || requestPage != currentPage) {
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(currentPage).append(";").append(httpResult.toString());
                        try {
                            // A successful response means the network works, so the no-network
                            // layout is hidden before parsing.
                            if (noWifiLayout != null) {//有网络请求
                                noWifiLayout.setVisibility(View.GONE);
                            }
                            Gson gson = new Gson();
                            MyNoteBean bean = gson.fromJson(httpResult, MyNoteBean.class);
                            if (bean.getCode() == 200) {
                                MyNoteBean.DataBean data = bean.getData();
                                if (data != null) {
                                    reviewList = data.getReviewList();
                                    // Page 1 replaces the list: old rows are cleared and the
                                    // end-of-data flag is reset so load-more works again for the
                                    // new filter.
                                    if (currentPage == 1) {
                                        reviews.clear();
                                        if (recyclerView != null)
                                            recyclerView.setNoMoreDate(false);
                                        // An empty first page shows the empty-state layout and
                                        // hides the list; otherwise the list is shown and filled.
                                        if (reviewList == null || reviewList.size() == 0) {
                                            if (nothingLayout != null)
                                                nothingLayout.setVisibility(View.VISIBLE);
                                            if (recyclerView != null)
                                                recyclerView.setVisibility(View.GONE);
                                        } else {
                                            if (nothingLayout != null)
                                                nothingLayout.setVisibility(View.GONE);
                                            if (recyclerView != null)
                                                recyclerView.setVisibility(View.VISIBLE);
                                            reviews.addAll(reviewList);
                                        }
                                    } else {
                                        if (nothingLayout != null)
                                            nothingLayout.setVisibility(View.GONE);
                                        if (recyclerView != null)
                                            recyclerView.setVisibility(View.VISIBLE);

                                        // On later pages reviewList may be null; nothing is added
                                        // then.
                                        if (reviewList != null)
                                            reviews.addAll(reviewList);
                                    }
                                    // Advanced only after a parsed code 200 with data, so the next
                                    // load-more asks for the page after the one just merged.
                                    currentPage++;
                                    refreshAdapter();
                                }
                            } else if (bean.getCode() == 401) {
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                if (nothingLayout != null)
                                    nothingLayout.setVisibility(View.GONE);
                                if (loginLayout != null)
                                    loginLayout.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyLiuyanActivity";
                    }
                });
    }

    /**
     * Asks the server for the share texts of one entry by its noteId; on success it goes straight
     * on to the share popup.
     */
    private void getShare( int noteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteId", noteId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .queryReviewShare(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String httpResult) {
                        // A null context means the fragment is no longer attached, so the result
                        // is dropped before any UI work.
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            Gson gson = new Gson();
                            ReviewShareBean bean = gson.fromJson(httpResult, ReviewShareBean.class);
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    ReviewShareBean.DataBean dataBean = bean.getData();
                                    // The four fields must be set before goshare, because the
                                    // popup buttons call shareUrl, which reads them.
                                    shareContent = dataBean.getShareContentV3();
                                    shareLink = dataBean.getShareLinkV3();
                                    shareTitle = dataBean.getShareTitleV3();
                                    shareLogo = dataBean.getShareLogoV3();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (bean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Builds a fresh popup each time it is called, so each share request gets new views and new
     * click handlers.
     */
    private void goshare() {
        // Hides the floating window first so it does not cover the popup; the scroll listener
        // shows it again later.
        if (null != FloatWindow.get()) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        popupContentView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = popupContentView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupContentView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupContentView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupContentView.findViewById(R.id.tv_quxiao);

        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the popup only while the activity is not finishing, then
                // shares to its own platform; dismissing also runs the listener set in
                // backgroundAlpha, which restores full window alpha.
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

                shareUrl(SHARE_MEDIA.QQ);
            }
        });

        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });

        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        // The cancel button only closes the popup and shares nothing.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });


        // initPopupWindow must come first: showAtLocation and backgroundAlpha both use popupWindow
        // and would fail on null before the first share.
        initPopupWindow();
        popupWindow.showAtLocation(popupContentView,
                Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half alpha while the popup is shown; the dismiss listener
        // sets it back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * Replaces popupWindow with a new one around the current popupContentView, full width and as
     * tall as its content. Focusable lets it take touches and the back key.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(popupContentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // A background drawable is set so that, on common Android versions, touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Binds every view, sets the default tab, configures the list and then starts the first page
     * load, so it must run only after the layout has been inflated.
     */
    private void initView(View view) {
        allTextView = (TextView) view.findViewById(R.id.tv_all);
        passedTextView = (TextView) view.findViewById(R.id.tv_ytg);
        pendingTextView = (TextView) view.findViewById(R.id.tv_shz);
        rejectedTextView = (TextView) view.findViewById(R.id.tv_weitg);


        allTextView.setOnClickListener(this);
        passedTextView.setOnClickListener(this);
        pendingTextView.setOnClickListener(this);
        rejectedTextView.setOnClickListener(this);

        // The first tab starts selected, matching the initial reviewStatus of 0.
        allTextView.setSelected(true);
        passedTextView.setSelected(false);
        pendingTextView.setSelected(false);
        rejectedTextView.setSelected(false);

        activity = (MyLiuyanActivity) getActivity();
        recyclerView = view.findViewById(R.id.recyclerview);
        nothingLayout = view.findViewById(R.id.ll_nothing);
        loginTextView = view.findViewById(R.id.tv_login);
        loginTextView.setOnClickListener(this);
        loginLayout = view.findViewById(R.id.ll_login);

        reloadTextView = view.findViewById(R.id.tv_reload);
        reloadTextView.setOnClickListener(this);

        resolveTextView = view.findViewById(R.id.tv_jiejue);
        resolveTextView.setOnClickListener(this);

        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        nothingTextView = view.findViewById(R.id.tv_nothing);
        nothingTextView.setText("暂无留言记录~");
        // Dropping the old adapter makes refreshAdapter create a new one and attach it to this
        // newly inflated recycler view on the next load.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        // Hides the floating video window while scrolling down and shows it again when scrolling
        // up or stopping.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating video window reappears, but
                // only if a video view exists in the application.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != FloatWindow.get() && !FloatWindow.get().isShowing()) {
                        // The window is shown again only while the application still holds a video
                        // view.
                        if (null != MyApplication.getInstance().torlevoVideoView) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content is moving up as the user scrolls down the list.
                if (dy > 0) {
                    if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else {
                    if (null != FloatWindow.get() && !FloatWindow.get().isShowing()) {
                        if (null != MyApplication.getInstance().torlevoVideoView) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });

        // Loads the first page for the default filter as soon as the view exists.
        getData();
    }

    /**
     * Deletes one review and removes it locally by its id, so the local removal still finds the
     * right row if the list has changed in between.
     */
    private void deleteReview(int noteId) {
        HashMap<String, Integer> map = new HashMap<>();
        // The id goes to the server under the key reviewId even though the local list stores it as
        // noteId.
        map.put("reviewId", noteId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .deleteReviews(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String httpResult) {
                        try {
                            Gson gson = new Gson();
                            BaseBean bean = gson.fromJson(httpResult, BaseBean.class);
                            if (bean.getCode() == 200) {
                                // Removes only the first row with a matching id; if none matches,
                                // the list stays as it is but the event and refresh below still
                                // happen.
                                for (int i = 0; i < reviews.size(); i++) {
                                    if (reviews.get(i).getNoteId() == noteId) {
                                        reviews.remove(i);
                                        break;
                                    }
                                }
                                // Posts a ShuaXinLiuYan event on the default bus so other
                                // subscribers can react to the deletion.
                                EventBus.getDefault().post(new ShuaXinLiuYan());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyNoteActivity";
                    }
                });
    }

    /**
     * On the first call it creates the adapter over the shared reviews list; later calls only
     * notify it. It also ends the active spinner and registers the delete, share and like
     * callbacks again on every call.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new MyLiuYanAdapter(reviews, getLayoutInflater(), getContext(), getActivity());
            recyclerView.setAdapter(adapter);
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            if (recyclerView != null) {
                adapter.notifyDataSetChanged();
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                    // A load-more that brought back no rows marks the list as having no more data,
                    // which page 1 resets later.
                    if (reviewList == null || reviewList.size() == 0) {
                        recyclerView.setNoMoreDate(true);
                    }
                } else if (recyclerView.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    recyclerView.refreshComplete();
                }
            }
        }

        // Positions passed to these callbacks index into reviews, so they stay valid only while
        // the list has not changed since the row was bound.
        adapter.setOnDeleteLintener(new MyLiuYanAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(int position) {
                // Asks for confirmation in a dialog before deleting; only the yes button calls
                // deleteReview with the row's id.
                View inflate = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                TextView tv_no = inflate.findViewById(R.id.tv_no);
                TextView tv_yes = inflate.findViewById(R.id.tv_yes);
                final AlertDialog alertDialog = DialogUtils.ShowDialog315(inflate, getContext());
                alertDialog.setView(inflate);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        deleteReview(reviews.get(position).getNoteId());
                    }
                });
                alertDialog.show();
            }
        });
//点击分享
        adapter.setOnitemClickShareLintener(new MyLiuYanAdapter.OnitemClickShare() {
            @Override
            public void onItemClick(int position) {
                // The login flag comes from stored preferences and counts as logged out when
                // missing.
                boolean isLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false); //用户是否登录
                if (isLogin){
                    getShare(reviews.get(position).getNoteId());
                }else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
            }
        });
//点击点赞
        adapter.setOnDianzanLintener(new MyLiuYanAdapter.OnDianzanClick() {
            @Override
            public void onDianzanClick(int position) {
                // A like is sent only if the row is not yet liked; otherwise the user gets a toast
                // and no request is made.
                if (!reviews.get(position).isUserHasLiked()){
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("noteId", reviews.get(position).getNoteId());
                    RxHttpUtils
                            .createApi(AndroidApi.class)
                            .PushDianZan(map)
                            .compose(Transformer.<String>switchSchedulers())
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onError(String errorMsg) {
                                }
                                @Override
                                protected void onSuccess(String httpResult) {
                                    try {
                                        Gson gson = new Gson();
                                        DianZanBean bean = gson.fromJson(httpResult, DianZanBean.class);
                                        // On success the row is marked liked and its count is
                                        // taken from the server's value instead of being raised by
                                        // one locally.
                                        if (bean.getCode() == 200) {
                                            ToastUtils.showToast("感谢您的认可");
                                            if (bean.getData()!=null){
                                                reviews.get(position).setUserHasLiked(true);
                                                reviews.get(position).setAgreeCount(bean.getData().getAgreeCount());
                                                adapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            ToastUtils.showToast(bean.getMsg());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                protected String setTag() {
                                    return "取消网络请求MyNoteActivity";
                                }
                            });
                }else {
                    ToastUtils.showToast("您已经点过赞了哦");
                }

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window and registers a dismiss listener that
        // restores alpha 1. It needs popupWindow to exist and the fragment to be attached, since
        // it uses getActivity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Each tab resets to page 1, sets its filter value, moves the selected state to itself and
     * reloads. Reload keeps the current filter, tv_jiejue opens the network state screen, and
     * tv_login starts the login flow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                currentPage = 1;
                reviewStatus = 0;
                allTextView.setSelected(true);
                passedTextView.setSelected(false);
                pendingTextView.setSelected(false);
                rejectedTextView.setSelected(false);
                getData();
                break;
            case R.id.tv_jiejue:
                intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(getContext(),getActivity());
                break;
            case R.id.tv_reload:
                currentPage = 1;
                getData();
                break;
            case R.id.tv_shz:
                reviewStatus = 5;
                currentPage = 1;
                allTextView.setSelected(false);
                passedTextView.setSelected(false);
                pendingTextView.setSelected(true);
                rejectedTextView.setSelected(false);
                getData();
                break;
            case R.id.tv_weitg:
                reviewStatus = 6;
                currentPage = 1;
                allTextView.setSelected(false);
                passedTextView.setSelected(false);
                pendingTextView.setSelected(false);
                rejectedTextView.setSelected(true);
                getData();
                break;
            case R.id.tv_ytg:
                reviewStatus = 10;
                currentPage = 1;
                allTextView.setSelected(false);
                passedTextView.setSelected(true);
                pendingTextView.setSelected(false);
                rejectedTextView.setSelected(false);
                getData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager attaches it.
        View v = inflater.inflate(R.layout.fragment_yiliuyan, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh restarts at page 1 for the current filter, so getData clears the list
        // when the answer arrives.
        currentPage = 1;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the same ids in the same way as onClick, so any change to one switch needs the same
     * change in the other.
     */
    @OnClick({R.id.tv_all, R.id.tv_ytg, R.id.tv_shz, R.id.tv_reload, R.id.tv_jiejue, R.id.tv_weitg, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                currentPage = 1;
                reviewStatus = 0;
                allTextView.setSelected(true);
                passedTextView.setSelected(false);
                pendingTextView.setSelected(false);
                rejectedTextView.setSelected(false);
                getData();
                break;

            case R.id.tv_ytg:
                reviewStatus = 10;
                currentPage = 1;
                allTextView.setSelected(false);
                passedTextView.setSelected(true);
                pendingTextView.setSelected(false);
                rejectedTextView.setSelected(false);
                getData();
                break;
            case R.id.tv_shz:
                reviewStatus = 5;
                currentPage = 1;
                allTextView.setSelected(false);
                passedTextView.setSelected(false);
                pendingTextView.setSelected(true);
                rejectedTextView.setSelected(false);
                getData();
                break;
            case R.id.tv_weitg:
                reviewStatus = 6;
                currentPage = 1;
                allTextView.setSelected(false);
                passedTextView.setSelected(false);
                pendingTextView.setSelected(false);
                rejectedTextView.setSelected(true);
                getData();
                break;
            case R.id.tv_reload:
                currentPage = 1;
                getData();
                break;
            case R.id.tv_jiejue:
                intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(getContext(),getActivity());
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    /**
     * Shares a web link with title, thumbnail and description to the given platform. It returns
     * without a message if any share field is null or empty, which is the case before getShare has
     * succeeded.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (TextUtils.isEmpty(shareLink)||TextUtils.isEmpty(shareTitle)
                    ||TextUtils.isEmpty(shareContent)||TextUtils.isEmpty(shareLogo)){
                return;
            }
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(getContext(), R.drawable.top1));  //缩略图
            // The logo from the server is set after the bundled drawable.
            web.setThumb(new UMImage(getContext(), shareLogo));
            web.setDescription(shareContent);//描述
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * Loads the page held in currentPage, which the last successful response already moved
     * forward, and keeps the current filter.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        getData();
    }

}

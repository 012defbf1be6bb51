/*
 * Shows a paged, pull-to-refresh list of reviews fetched for the goods and product ids passed in
 * the launching intent, and lets the user like, share or delete each review. getReplyDetail
 * requests pages of ten using the shared page counter, which refresh, resume and a successful
 * delete all reset to 1. Each successful page either builds a new adapter or updates the current
 * one, and then sets its like, share and delete callbacks. Likes and deletes call the server and
 * then post a BianjireFresh event on the default EventBus. Sharing first loads the title, text,
 * link and logo for a note into four fields, then opens a bottom popup whose buttons pass those
 * fields to the share SDK. All requests carry one tag so onDestroy can cancel them together, and
 * the floating window is hidden or shown as the list scrolls and when the share popup opens.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.easefun.torlevo.livecloudclass.modules.data.BianjireFresh;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.MyCourselyListBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReviewShareBean;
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
 * Acts as the list's refresh and load-more listener, so pulling down or reaching the end calls
 * back into the two page-loading methods below.
 */
public class MyLiuYanListActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Bound by ButterKnife from the layout, and null-checked in the request callbacks before use.
     */
    @BindView(R.id.rcycleview)
    PullToRefreshRecyclerView rcycleview;


    /**
     * Holds every page loaded so far in server order; item positions reported by the adapter
     * callbacks are used as indexes into this list.
     */
    private List<MyCourselyListBean.DataBean.ReviewListBean> reviewList = new ArrayList<>();
    /**
     * Set to null before each page-1 request and rebuilt when that response arrives, so between
     * those two points it can be null.
     */
    MyNoteListAdapter adapter;
    /**
     * Recreated by initPopupWindow on every share, and the popup buttons read this field when
     * clicked, so they always dismiss the current popup.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Filled by shareReview from the server response and read only by shareUrl, which sends
     * nothing unless all four are non-empty.
     */
    private String shareTitle, shareContent, shareLink, shareLogo;
    /**
     * Read from the intent along with productId; a missing extra gives 0, and that 0 is still sent
     * with each list request.
     */
    private int goodsId;
    private int productId;
    private boolean hasMore;

    @Override
    public int getLayoutId() {
        // Runs when the base class asks for the layout, so both ids are set before any request
        // that uses them.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        return R.layout.activity_myliuyan_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(layoutmanager);
        rcycleview.setPullRefreshEnabled(true);
        rcycleview.setLoadMoreEnabled(true);
        // Passing this activity routes pull-to-refresh to onRecyclerViewRefresh and reaching the
        // end to onRecyclerViewLoadMore.
        rcycleview.setRefreshAndLoadMoreListener(this);
        rcycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                    // dy is zero or negative when the list is still or moving back toward the top;
                    // the window is shown again only if a video view is held by the application.
                    if (dy < 0 || dy == 0) {
                        if (FloatWindow.get()!=null) {
                            if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView!=null) {
                                FloatWindow.get().show();
                            }
                        }
                    } else {
                        // Scrolling down (dy greater than zero) hides the floating window so it
                        // does not cover the items being read.
                        if (FloatWindow.get()!=null) {
                            if (FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                        }

                    }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so the window comes back once scrolling
                // stops, with the same video-view condition as above.
                if (newState == 0) {
                    if (FloatWindow.get()!=null) {
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView!=null) {
                            FloatWindow.get().show();
                        }
                    }
                }


            }
        });

    }

    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every request started here uses this tag, so all of them are cancelled.
        RxHttpUtils.cancel("取消网络请求MyLiuYanListActivity");
    }

    /**
     * Next page number to request. It starts at 1 and is incremented only after a successful
     * response with non-null data, so a failed request leaves it in place for a retry of the same
     * page.
     */
    private int page = 1;

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to 1 makes getReplyDetail drop the adapter and replace the list instead of
        // appending to it.
        page = 1;
        getReplyDetail();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Uses the current page, which the previous successful response has already moved forward
        // by one.
        getReplyDetail();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is replaced rather than appended.
        page = 1;
        getReplyDetail();
        // Unlike the scroll listener, this shows the window without checking for a video view.
        if (FloatWindow.get()!=null){
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.85f);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so the id check always matches.
        if (view.getId()==R.id.iv_back){
            finish();
        }
    }

    /**
     * Dropping the adapter for page 1 makes that response build a new adapter and set it again;
     * later pages reuse it, and the listeners below are set on the current adapter.
     */
    private void getReplyDetail() {
        if (page == 1) {
            adapter = null;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        // The page size of 10 here is also the threshold used below to decide that no further
        // pages exist.
        params.put("size", 10);
        params.put("current", page);
        RxHttpUtils.createApi(NewAndroidApi.class).getmyProductsReviewsList(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure both the load-more and refresh indicators are closed, so the
                        // user can pull or scroll again; page is left unchanged.
                        if (rcycleview != null) {
                            if (rcycleview.isLoading()) {
                                rcycleview.loadMoreComplete();
                            }
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (rcycleview != null) {
                                // Closes the refresh indicator for every response, whatever its
                                // code, before the body is parsed.
                                rcycleview.refreshComplete();
                            }
                            String morenetreply = response.toString();
                            StringBuilder sb = new StringBuilder();
                            sb.append("more").append(morenetreply);
                            MyCourselyListBean morereplyDetail = new Gson().fromJson(morenetreply, MyCourselyListBean.class);
                            // Only code 200 updates the list; 401 sends the user through the token
                            // check and any other code shows the server message.
                            if (morereplyDetail.getCode() == 200) {
                                MyCourselyListBean.DataBean data = morereplyDetail.getData();
                                if (data!=null){
                                    List<MyCourselyListBean.DataBean.ReviewListBean> reviewListBeans = data.getReviewList();
                                    // Page 1 replaces the list contents, which keeps the reloads
                                    // after resume, refresh and delete from adding duplicates;
                                    // later pages append.
                                    if (page == 1) {
                                        reviewList.clear();
                                        reviewList.addAll(reviewListBeans);
                                    } else {
                                        reviewList.addAll(reviewListBeans);
                                    }
                                    // Moves the counter forward now, so the page == 2 check below
                                    // means the page just loaded was the first.
                                    page++;
                                    if (adapter == null) {
                                        // The same reviewList instance is passed in, and the
                                        // share, like and delete callbacks below index into it.
                                        adapter = new MyNoteListAdapter(reviewList, LayoutInflater.from(MyLiuYanListActivity.this), MyLiuYanListActivity.this, MyLiuYanListActivity.this);
                                        if (rcycleview != null) {
                                            rcycleview.setAdapter(adapter);
                                        }
                                        if (rcycleview != null) {
                                            // A new adapter can also be built while loading more
                                            // if the adapter was nulled by a page-1 request, so
                                            // either indicator is closed here.
                                            if (rcycleview.isLoading()) {
                                                rcycleview.loadMoreComplete();
                                            } else if (rcycleview.isRefreshing()) {
                                                rcycleview.refreshComplete();
                                            }
                                        }
                                    } else {
                                        if (rcycleview != null) {
                                            if (rcycleview.isLoading()) {
                                                rcycleview.loadMoreComplete();
                                                // Items were appended to reviewList above, so the
                                                // adapter is told the data changed after the
                                                // load-more indicator closes.
                                                adapter.notifyDataSetChanged();
                                                // Compares the page just loaded; fewer than 10
                                                // items means the server has no more.
                                                if (reviewListBeans.size() < 10) {
                                                    rcycleview.setNoMoreDate(true);
                                                }
                                            } else if (rcycleview.isRefreshing()) {
                                                rcycleview.refreshComplete();
                                            }
                                        }
                                    }
                                    // Handles the first page, since this path does not run the
                                    // load-more check. Example: the first page returns 4 items,
                                    // page becomes 2, and 4 is between 1 and 9, so load-more is
                                    // turned off. An empty first page leaves load-more on.
                                    if (page == 2) {
                                        if (reviewListBeans.size() > 0 && reviewListBeans.size() < 10) {
                                            rcycleview.setNoMoreDate(true);

                                        }
                                    }
                                    // Set again after every successful page, and the callbacks
                                    // read reviewList and adapter when they run, not when they are
                                    // created.
                                    adapter.setOnDianzanLintener(new MyNoteListAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int position) {
                                            // The login flag is read from SharedPreferences and
                                            // defaults to false, so a missing flag counts as
                                            // logged out.
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                // Checks the local liked flag first, so an item
                                                // already marked liked is never sent to the server
                                                // again.
                                                boolean userHasLiked = reviewList.get(position).isUserHasLiked();
                                                if (userHasLiked) {
                                                    ToastUtils.showToast("您已经点过赞了哦");
                                                    return;
                                                }
                                                HashMap<String, Integer> params = new HashMap<>();
                                                params.put("noteId", reviewList.get(position).getNoteId());
                                                RxHttpUtils.createApi(AndroidApi.class).PushDianZan(params)
                                                        .compose(Transformer.switchSchedulers())
                                                        .subscribe(new CommonObserver<String>() {
                                                            @Override
                                                            protected void onSuccess(String response) {
                                                                DianZanBean dianZanBean = new Gson().fromJson(response, DianZanBean.class);
                                                                if (dianZanBean.getCode() == 200) {
                                                                    ToastUtils.showToast("感谢您的认可");
                                                                    // Updates the item from the response instead of
                                                                    // adding one locally, so the shown count matches the
                                                                    // server's agreeCount.
                                                                    reviewList.get(position).setUserHasLiked(true);
                                                                    reviewList.get(position).setAgreeCount(dianZanBean.getData().getAgreeCount());
                                                                    adapter.notifyDataSetChanged();
                                                                    // Tells other screens listening on the default
                                                                    // EventBus that review data has changed.
                                                                    EventBus.getDefault().post(new BianjireFresh());
                                                                } else if (dianZanBean.getCode() == 401) {
                                                                    // A 401 code means the token was rejected, so the
                                                                    // user goes through the login check with the server
                                                                    // message.
                                                                    AppUtils.checkTokenToLogin(MyLiuYanListActivity.this, MyLiuYanListActivity.this, dianZanBean.getMsg());
                                                                } else {
                                                                    ToastUtils.showToast(dianZanBean.getMsg());
                                                                }
                                                            }

                                                            @Override
                                                            protected void onError(String errorMsg) {
                                                                ToastUtils.showToast(errorMsg);
                                                            }

                                                            @Override
                                                            protected String setTag() {
                                                                return "取消网络请求MyLiuYanListActivity";
                                                            }
                                                        });
                                            } else {
                                                // When logged out, liking opens login and closes
                                                // this screen; the share path below opens login but
                                                // keeps the screen open.
                                                AppUtils.goToOneLogin(MyLiuYanListActivity.this, MyLiuYanListActivity.this.activity);
                                                finish();
                                            }
                                        }
                                    });
                                    adapter.setOnitemClickShareLintener(new MyNoteListAdapter.OnitemClickShare() {
                                        @Override
                                        public void onItemClick(int position) {
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                // The note id of the tapped item is used to fetch
                                                // its share content, which then opens the share
                                                // popup.
                                                shareReview(reviewList.get(position).getNoteId());
                                            } else {
                                                AppUtils.goToOneLogin(MyLiuYanListActivity.this, MyLiuYanListActivity.this);
                                            }
                                        }
                                    });
                                    adapter.setOnitemClickDeleteLintener(new MyNoteListAdapter.OnitemClickDelete() {
                                        @Override
                                        public void onItemClickDelete(int position) {
                                            // Inflates a fresh confirmation view each time, so the
                                            // two buttons always belong to the dialog built just
                                            // below.
                                            View mView = MyLiuYanListActivity.this.getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                            TextView tv_no = mView.findViewById(R.id.tv_no);
                                            TextView tv_yes = mView.findViewById(R.id.tv_yes);
                                            AlertDialog dialog;
                                            dialog = DialogUtils.ShowDialog315(mView, MyLiuYanListActivity.this);
                                            dialog.setView(mView);
                                            tv_no.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    // The dialog is dismissed first, then the delete
                                                    // request is sent with the item's note id; the list
                                                    // reloads only after the server confirms.
                                                    deleteReview(reviewList.get(position).getNoteId(), position);
                                                }
                                            });
                                            dialog.show();
                                        }
                                    });
                                }

                            } else if (morereplyDetail.getCode() == 401) {
                                AppUtils.checkTokenToLogin(MyLiuYanListActivity.this, MyLiuYanListActivity.this, morereplyDetail.getMsg());
                            } else {
                                ToastUtils.showToast(morereplyDetail.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyLiuYanListActivity";
                    }
                });
    }


    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            // Requires all four share fields to be non-empty; if any is empty, nothing is shared
            // and no message is shown.
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                //创建网页分享对象
                UMWeb web = new UMWeb(shareLink);
                //设置网页标题
                web.setTitle(shareTitle);
                // The thumbnail is set twice, first from a bundled drawable and then from
                // shareLogo.
                UMImage image = new UMImage(this, R.drawable.top1);
                web.setThumb(image);
                //设置分享图标
                web.setThumb(new UMImage(MyLiuYanListActivity.this, shareLogo));
                //设置分享描述
                web.setDescription(shareContent);
                //创建ShareAction
                ShareAction shareAction = new ShareAction(this);
                // The platform comes from the popup button that was tapped, and shareListener
                // receives the result.
                shareAction.withMedia(web);
                //传入平台
                shareAction.setPlatform(share_media);
                //设置回调
                shareAction.setCallback(shareListener);
                //执行分享
                shareAction.share();
            }
        } catch (Exception e) {
            // Any exception thrown while building or starting the share is printed and the popup
            // stays closed.
            e.printStackTrace();
        }


    }

    /**
     * Only the error callback does anything; start, success and cancel are ignored.
     */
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
            // Concatenating with an empty string turns a null message into the text null instead
            // of throwing.
            ToastUtils.showToast(""+t.getMessage());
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
     * position is passed in by the delete dialog but not read here; the list is rebuilt from the
     * server instead of removing the row locally.
     */
    private void deleteReview(int reviewId, int position) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class).deleteReviews(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getCode() == 200) {
                                // Resetting to page 1 makes the reload replace the whole list, so
                                // the deleted review disappears and later items shift up.
                                page = 1;
                                getReplyDetail();
                                // Posted after the reload starts so other screens on the default
                                // EventBus can refresh their own review data.
                                EventBus.getDefault().post(new BianjireFresh());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyLiuYanListActivity";
                    }
                });
    }

    /**
     * Fetches the share content for one note and opens the share popup only when the server
     * returns code 200 with data.
     */
    private void shareReview(int noteId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("noteId", noteId);
        RxHttpUtils.createApi(NewAndroidApi.class).queryReviewShare(params).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (MyLiuYanListActivity.this == null) {
                            return;
                        }
                        try {
                            ReviewShareBean reviewShareBean = new Gson().fromJson(response, ReviewShareBean.class);
                            if (reviewShareBean.getCode() == 200) {
                                // A 200 response with no data shows a message and does not open
                                // the popup.
                                if (reviewShareBean.getData()==null) {
                                    ToastUtils.showToast("暂无分享内容");
                                }else{
                                    ReviewShareBean.DataBean data = reviewShareBean.getData();
                                    // Stores the four share values in fields because the popup's
                                    // buttons call shareUrl later, after this callback has
                                    // returned.
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    goshare();
                                }
                            } else if (reviewShareBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(MyLiuYanListActivity.this, MyLiuYanListActivity.this, reviewShareBean.getMsg());
                            } else {
                                ToastUtils.showToast(reviewShareBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request shows no message, so the popup simply does not open.
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyLiuYanListActivity";
                    }
                });
    }

    private void goshare() {
        // Hides the floating window so it does not cover the popup; onResume or the scroll
        // listener shows it again later.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // Inflated again on every call, so each popup gets a new view with freshly set listeners.
        popupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button closes the popup only if the activity is not finishing and
                // the popup is showing, then starts the share.
                if (!MyLiuYanListActivity.this.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyLiuYanListActivity.this.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyLiuYanListActivity.this.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyLiuYanListActivity.this.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Must run before the two lines below, because showAtLocation and backgroundAlpha both use
        // the popupWindow field that this call creates.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window while the popup is open; the listener set in backgroundAlpha
        // restores it when the popup is dismissed.
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key events such as Back, so Back closes the popup and not the
        // activity.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // Setting a background drawable is what lets a PopupWindow close on an outside touch,
        // which also triggers the dismiss listener that restores the alpha.
        popupWindow.setBackgroundDrawable(dw);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the activity window's alpha, for example to 0.5 from goshare, and writes the
        // attributes back so the change takes effect.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        // Sets the dismiss listener here, so backgroundAlpha must be called after popupWindow
        // exists; dismissing the popup sets the alpha back to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The dim flag is added after the alpha change and, unlike the alpha, is not reset by the
        // dismiss listener.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}

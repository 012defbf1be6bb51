/*
 * Shows one note and its replies, keyed by the noteId intent extra, and lets the user like, edit,
 * delete, reply to or share it. Each onResume calls getReplyDetail, which fills the header views,
 * keeps the payload in detailData, refills the shared replies list and builds a fresh
 * DetailsReplyAdapter over it. Scrolling the list to its end calls onRecyclerViewLoadMore, which
 * runs getMoreData. That method appends later pages to the same replies list, with page counting
 * from 2 because the detail response already carries the first block. Delete and like results feed
 * back through getReplyDetail or in-place list updates. Some results also post EventBus events so
 * other screens can refresh.
 */
package com.mivovia.top.framework.client.findfragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.BianjireFresh;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.FindNote;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReplyDetailBean;
import com.mivovia.top.framework.client.bean.ReviewShareBean;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.minefragment.MyEditNoteActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform1;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 详情页
 */
public class ReplyDetailsActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Reply adapter over the replies list. getReplyDetail sets it to null before each request so
     * that its response builds a new one. getMoreData builds one only when it is still null, for
     * example when a page arrives while a detail reload is in flight.
     */
    DetailsReplyAdapter replyAdapter;
    @BindView(R.id.rcycleview)
    PullToRefreshRecyclerView rcycleview;//回复详情
    @BindView(R.id.srp)
    SmartRefreshLayout srp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_reply)
    TextView etReply;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;//暂无数据
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    private View headView;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.tv_dianzancishu)
    TextView tvDianzancishu;
    @BindView(R.id.classic_header)
    ClassicsHeader classic_header;
    /**
     * Note header views. init looks them up from the activity's own layout, and each successful
     * getReplyDetail fills them.
     */
    ImageView ivUserAvatar;
    LinearLayout llHeadNothing;
    TextView tvName;
    TextView tvMyEdit;
    TextView tvMyDelete;
    TextView tvRejectTip;
    TextView tvTime;
    TextView tvContent;
    TextView tvExpand;
    ImageView ivProductLogo;
    ImageView ivShare;
    TextView tvCourseName;
    TextView tvReplyCount;
    TextView tvPracticeCount;
    LinearLayout llContent;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private NestedScrollView nestedScrollView;
    private LinearLayoutManager layoutManager;
    /**
     * Note id from the "noteId" extra, 0 when absent. It keys the detail, paging and share
     * requests and the reply app link.
     */
    private int noteId;
    /**
     * Last block of replies received: the detail's reply list or one page's records. It is
     * appended to replies, which is the list actually shown.
     */
    private List<ReplyDetailBean.DataBean.ReplyListBean> replyList;
    /**
     * Latest detail payload, null until the first successful detail response. Edit, delete, reply,
     * the reply header and goToDianzan read it; goToDianzan returns early while it is null.
     */
    private ReplyDetailBean.DataBean detailData;
    /**
     * Copied from each detail response and read when the product row is clicked, so a click always
     * uses the values from the latest load.
     */
    private int productId;
    private int goodsId;
    /**
     * Share sheet, rebuilt by initPopupWindow on every goshare call. It must exist before
     * backgroundAlpha runs, because that method attaches the dismiss listener to it.
     */
    private PopupWindow sharePopup;
    private View popupView;
    /**
     * The one list object handed to every adapter. The detail clears and refills it in place, and
     * pages append to it, so notifyDataSetChanged is enough for the adapter to see the changes.
     * Positions passed back by the adapter index into this list.
     */
    private ArrayList<ReplyDetailBean.DataBean.ReplyListBean> replies = new ArrayList<>();
    /**
     * Value of the "IsFromMainPlayer" extra. When it is 1, init hides the product row.
     */
    private int fromMainPlayer = 0;
    /**
     * Value of the "IsScrollToTop" extra. When it is 1, the next successful detail load scrolls to
     * the reply list and then sets it back to 0, so later reloads on each onResume keep the scroll
     * position.
     */
    private int scrollToTop = 0;
    /**
     * Taken from each detail response and passed to the adapters. It gates the reply entry in
     * onViewClicked. Because it only becomes true from a loaded detail, detailData is non-null
     * whenever it is true.
     */
    private boolean hasRights;
    /**
     * Set after a successful note like on this screen, so a second tap is refused even though
     * detailData still holds the old liked flag.
     */
    private boolean noteLiked;

    @Override
    public int getLayoutId() {
        noteId = getIntent().getIntExtra("noteId", 0);
        fromMainPlayer = getIntent().getIntExtra("IsFromMainPlayer", 0);
        scrollToTop = getIntent().getIntExtra("IsScrollToTop", 0);
        return R.layout.activity_reply_details;
    }

    /**
     * Share callbacks. Only a failure reacts: it toasts the error message, and appending "" turns
     * a null message into the text "null" instead of throwing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(t.getMessage() + "");
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Share text, link, title and logo, taken from the V3 fields of the share response. shareUrl
     * sends nothing unless all four are non-empty.
     */
    private String shareContent, shareLink, shareTitle, shareLogo;

    /**
     * Asks the server for this note's share data. On code 200 with data it stores the four fields
     * and opens the share sheet through goshare. Code 200 with no data gives a toast, code 401
     * clears the login state and opens login, and any other code toasts the server message. A
     * response that fails to parse is only printed.
     */
    private void queryShare(int noteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteId", noteId);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .queryReviewShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String res) {
                        if (ReplyDetailsActivity.this == null) {
                            return;
                        }
                        try {
                            ReviewShareBean bean = new Gson().fromJson(res, ReviewShareBean.class);
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    ReviewShareBean.DataBean data = bean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (bean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(ReplyDetailsActivity.this, ReplyDetailsActivity.this);
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    @Override
    public void init(Bundle savedInstanceState) {
        StringBuilder sb = new StringBuilder();
        sb.append("IsFromMainPlayer:").append(fromMainPlayer).append("IsScrollToTop:").append(scrollToTop);
        // The scroll view and list set up here are used later by scrollToReplies. Paging is driven
        // by the list's own load-more callback, this activity, not by srp.
        nestedScrollView = findViewById(R.id.nestedScrollView);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(layoutManager);
        rcycleview.setPullRefreshEnabled(false);
        rcycleview.setLoadMoreEnabled(true);
        rcycleview.setRefreshAndLoadMoreListener(this);
        headView = LayoutInflater.from(this).inflate(R.layout.head_item_details_reply_layout, null);
        // The header fields are taken from the activity layout through findViewById, so they are
        // usable before any adapter exists.
        ivUserAvatar = findViewById(R.id.iv_userimg);
        llHeadNothing = findViewById(R.id.ll_headnothing);
        tvName = findViewById(R.id.tv_name);
        tvMyEdit = findViewById(R.id.tv_mybianji);
        tvMyDelete = findViewById(R.id.tv_myshanchu);
        tvRejectTip = findViewById(R.id.tv_wtgtip);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.content);
        tvExpand = findViewById(R.id.zhankai);
        ivProductLogo = findViewById(R.id.iv_content);
        ivShare = findViewById(R.id.iv_share);
        tvCourseName = findViewById(R.id.tv_coursename);
        tvPracticeCount = findViewById(R.id.lianxishuliang);
        tvReplyCount = findViewById(R.id.tv_replycount);
        llContent = findViewById(R.id.ll_content);
        // Any value other than 1 shows the product row.
        if (fromMainPlayer == 1) {
            llContent.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.VISIBLE);
        }

        // Keeps the floating window in step with list scrolling. It is shown when scrolling stops
        // or moves back up (dy <= 0), but only when it is hidden and the application holds a video
        // view. It is hidden while the list moves toward later replies (dy > 0).
        rcycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()&& MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()&& MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        // Debounced through isFastClick. A logged-in user gets a share-data request for this note,
        // anyone else is sent to login.
        ivShare.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    queryShare(noteId);
                } else {
                    AppUtils.goToOneLogin(ReplyDetailsActivity.this, this);
                }
            }
        });

        tvMyEdit.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
//编辑我的评论
                Intent editNote = new Intent(ReplyDetailsActivity.this, MyEditNoteActivity.class);
                // The note id goes out under the key "reviewId", together with the current text,
                // so the edit screen starts from what is shown here.
                editNote.putExtra("reviewId", detailData.getNoteId());
                editNote.putExtra("NoteContent", detailData.getNoteContent());
                startActivity(editNote);
            }
        });
        // Deleting the note asks for confirmation first. "Yes" closes the dialog and calls
        // deletMynote with the loaded note's id, and "No" only closes it.
        tvMyDelete.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
//删除我的评论
                View DialogContent = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                TextView tvNo = (TextView) DialogContent.findViewById(R.id.tv_no);
                TextView tvYes = (TextView) DialogContent.findViewById(R.id.tv_yes);
                AlertDialog mdialog = DialogUtils.ShowDialog315(DialogContent, ReplyDetailsActivity.this);
                mdialog.setView(DialogContent);
                tvNo.setOnClickListener(v1 -> {
                    mdialog.dismiss();
                });
                tvYes.setOnClickListener(v12 -> {
                    mdialog.dismiss();
                    deletMynote(detailData.getNoteId());
                });
                mdialog.show();
            }
        });

        // Load-more and the footer on the outer layout are disabled because the inner list handles
        // paging itself.
        srp.setEnableLoadMore(false);
        srp.setFooterHeight(0);
        srp.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull to refresh reloads the detail, whose response holds the first block of
                // replies; paging starts again at 2 once it arrives.
                getReplyDetail();
            }
        });
    }

    @Override
    public void intData() {

    }

    /**
     * Works out how far to scroll the outer view to reach the reply list. Example: list top at
     * screen y 900 and scroll view top at 150 gives a target of 750. The last smoothScrollTo call
     * then targets the list's top offset inside its parent.
     */
    private void scrollToReplies() {
        int[] xy = new int[2];
//获取子布局B在屏幕中的坐标
        rcycleview.getLocationOnScreen(xy);
//计算子布局B顶部到父布局A顶部的距离
        int scrollY = xy[1] - nestedScrollView.getTop();
//继续将父布局A向下滑动此距离
        nestedScrollView.smoothScrollTo(0, scrollY);
        //        再把子布局b滑动到顶部
        nestedScrollView.smoothScrollTo(0, rcycleview.getTop());
    }

    /**
     * Deletes the whole note through deleteReviews. On code 200 it posts BianjireFresh so
     * listening screens refresh, then closes this screen, since the note no longer exists. Other
     * codes and errors are toasted. The tag lets onDestroy cancel the request.
     */
    private void deletMynote(int reviewId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class)
                .deleteReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String res) {
                        try {
                            BaseBean baseBean = new Gson().fromJson(res, BaseBean.class);
                            if (baseBean.getCode() == 200) {
                                EventBus.getDefault().post(new BianjireFresh());
                                finish();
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
                        return "取消网络请求ReplyDetailsActivity";
                    }
                });
    }

    /**
     * Deletes one reply, using the same endpoint keyed by the reply's id. On success it posts
     * BianjireFresh and reloads the detail, which clears replies, resets page to 2 and rebuilds
     * the adapter, so the deleted row disappears.
     */
    private void deletMyreplay(int reviewId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class)
                .deleteReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String res) {
                        try {
                            BaseBean baseBean = new Gson().fromJson(res, BaseBean.class);
                            if (baseBean.getCode() == 200) {
                                EventBus.getDefault().post(new BianjireFresh());
                                getReplyDetail();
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
                        return "取消网络请求ReplyDetailsActivity";
                    }
                });
    }

    /**
     * Next page number for getMoreData. It starts at 2 because the detail response already holds
     * the first block, and each detail load with a reply list resets it to 2.
     */
    private int page = 2;

    /**
     * 加载更多
     */
    private void getMoreData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteId", noteId);
        map.put("current", page);
        map.put("pageSize", 10);
        RxHttpUtils.createApi(AndroidApi.class)
                .reviewsAnswerList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String res) {
//                        刷新adapt
                        try {
                            StringBuilder sb = new StringBuilder();
                            sb.append("more").append(res);
                            ReplyDetailBean replyDetailBean = new Gson().fromJson(res, ReplyDetailBean.class);
                            if (replyDetailBean.getCode() == 200) {
                                // The page response is kept in a local, so the note detail that
                                // the edit, reply and like actions read is left as loaded.
                                ReplyDetailBean.DataBean detailData = replyDetailBean.getData();
                                if (detailData != null) {
                                    replyList = detailData.getRecords();
                                    // Records are appended after the replies already shown. page
                                    // then advances even when this block is empty.
                                    replies.addAll(replyList);
                                    page++;
                                    if (replyAdapter == null) {
                                        // Only reached when no adapter exists. In that case the
                                        // counts come from this page response, with getAllCount
                                        // passed where the detail path passes getReplyCount.
                                        replyAdapter = new DetailsReplyAdapter(replies, LayoutInflater.from(ReplyDetailsActivity.this), ReplyDetailsActivity.this, ReplyDetailsActivity.this, detailData.getAgreeCount(), noteId, detailData.getProductId(), detailData.getGoodsId(), detailData.getAllCount(), hasRights);
                                        if (rcycleview != null) {
                                            rcycleview.setAdapter(replyAdapter);
                                        }


                                    } else {
                                        if (rcycleview != null) {
                                            if (rcycleview.isLoading()) {
                                                rcycleview.loadMoreComplete();
                                                replyAdapter.notifyDataSetChanged();
                                                // The end of the list is marked only when this page
                                                // returned no records and something is already
                                                // shown. Example: 12 replies shown and page 3 empty
                                                // makes the list show no more.
                                                if (replyList.size() == 0 && replies.size() > 0) {
                                                    rcycleview.setNoMoreDate(true);
                                                }
                                            } else {
                                                if (rcycleview.isRefreshing()) {
                                                    rcycleview.refreshComplete();
                                                }
                                            }
                                        }
                                    }
                                    // Reattached after every page. Liking a reply is refused
                                    // locally if it is already liked; otherwise the reply's id is
                                    // sent under the key "noteId". On code 200 that item's liked
                                    // flag and the agree count from the response are written back
                                    // and the list redraws. Logged-out users are sent to login.
                                    replyAdapter.setOnDianzanLintener(new DetailsReplyAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int position) {
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                if (replies.get(position).isUserHasLiked()) {
                                                    ToastUtils.showToast("您已经点过赞了哦");
                                                } else {
                                                    HashMap<String, Integer> map = new HashMap<>();
                                                    map.put("noteId", replies.get(position).getReplyId());
                                                    RxHttpUtils.createApi(AndroidApi.class)
                                                            .PushDianZan(map)
                                                            .compose(Transformer.switchSchedulers())
                                                            .subscribe(new CommonObserver<String>() {

                                                                @Override
                                                                protected void onSuccess(String res) {

                                                                    DianZanBean diianZanBean = new Gson().fromJson(res, DianZanBean.class);
                                                                    if (diianZanBean.getCode() == 200) {
                                                                        ToastUtils.showToast("感谢您的认可");
                                                                        replies.get(position).setUserHasLiked(true);
                                                                        replies.get(position).setAgreeCount(diianZanBean.getData().getAgreeCount());
                                                                        replyAdapter.notifyDataSetChanged();

                                                                    } else {
                                                                        ToastUtils.showToast(diianZanBean.getMsg());
                                                                    }
                                                                }

                                                                @Override
                                                                protected void onError(String errorMsg) {
                                                                    ToastUtils.showToast(errorMsg);
                                                                }

                                                                @Override
                                                                protected String setTag() {
                                                                    return "取消网络请求ReplyDetailsActivity";
                                                                }
                                                            });
                                                }
                                            } else {
                                                AppUtils.goToOneLogin(ReplyDetailsActivity.this, ReplyDetailsActivity.this);
                                            }

                                        }
                                    });


                                }


                            } else if (replyDetailBean.getCode() == 401) {
                                // Code 401: the loading state is stopped before the login state is
                                // cleared and the token check opens login with the server message.
                                rcycleview.loadMoreComplete();
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(ReplyDetailsActivity.this, ReplyDetailsActivity.this, replyDetailBean.getMsg());
                            } else {
                                rcycleview.loadMoreComplete();
                                ToastUtils.showToast(replyDetailBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Stopping the loading state here keeps load-more usable after a
                            // response that fails to parse.
                            e.printStackTrace();
                            rcycleview.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (rcycleview != null) {
                            rcycleview.loadMoreComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ReplyDetailsActivity";
                    }
                });

    }

    /**
     * 获取回复详情
     */


    private void getReplyDetail() {
        replyAdapter = null;
        int userId = 0;
        userId = (int) SPUtils.get(Constant.userid, 0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteId", noteId);
        map.put("userId", userId);
        RxHttpUtils.createApi(AndroidApi.class)
                .reviewsAnswerDetails(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        if (srp != null) {
                            if (srp.isRefreshing()) {
                                srp.finishRefresh();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String res) {
//                        刷新adapt
                        try {
                            // Refresh is stopped before parsing so that the pull-to-refresh header
                            // always closes, even if what follows throws.
                            if (srp != null) {
                                if (srp.isRefreshing()) {
                                    srp.finishRefresh();
                                }
                            }
                            ReplyDetailBean replyDetailBean = new Gson().fromJson(res, ReplyDetailBean.class);
                            if (replyDetailBean.getCode() == 200) {
                                detailData = replyDetailBean.getData();
                                hasRights = detailData.isHasRights();
                                StringBuilder sb = new StringBuilder();
                                sb.append("hasRights").append(hasRights);
                                if (detailData != null) {
                                    // A note id of zero or less is taken as a deleted note:
                                    // listeners are told to refresh, a toast is shown and the
                                    // screen finishes. finish does not return, so the views below
                                    // are still filled for this response.
                                    if (detailData.getNoteId() > 0) {

                                    } else {
                                        EventBus.getDefault().post(new BianjireFresh());
                                        ToastUtils.showToast("留言已删除");
                                        finish();
                                    }
                                    goodsId = detailData.getGoodsId();
                                    productId = detailData.getProductId();
                                    // A positive count is shown as a number, and zero shows the
                                    // label text instead.
                                    if (detailData.getAgreeCount() > 0) {
                                        tvDianzancishu.setText(detailData.getAgreeCount() + "");
                                    } else {
                                        tvDianzancishu.setText("赞");
                                    }
                                    // The share icon is shown only for status 10 and hidden for
                                    // every other status.
                                    if (detailData.getStatus()==10) {
                                        ivShare.setVisibility(View.VISIBLE);
                                    } else {
                                        ivShare.setVisibility(View.GONE);
                                    }
                                    // Avatar is loaded with circle cropping and full disk caching,
                                    // with the same default image as placeholder and on error. The
                                    // product logo below uses rounded corners and its own default.
                                    Glide.with(ReplyDetailsActivity.this)
                                            .load(detailData.getAvatar())
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(ReplyDetailsActivity.this)))
                                            .into(ivUserAvatar);
                                    Glide.with(ReplyDetailsActivity.this)
                                            .load(detailData.getProductLogo())
                                            .apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3).transform(new GlideRoundTransform1(ReplyDetailsActivity.this)))
                                            .into(ivProductLogo);
                                    tvName.setText(detailData.getRealName());
                                    // Author controls appear only when the note's userId equals
                                    // the stored user id. Status 5 shows reject text and delete
                                    // but hides edit. Status 6 shows reject text, edit and delete.
                                    // In both cases the bottom bar is hidden. Status 10 hides all
                                    // three and shows the bottom bar. Any other status leaves edit
                                    // visible and the other views as they were. Non-authors get
                                    // edit, delete and reject text hidden, with the bottom bar
                                    // untouched.
                                    if (detailData.getUserId() == (int) SPUtils.get(Constant.userid, 0)) {
                                        tvMyEdit.setVisibility(View.VISIBLE);
                                        if (detailData.getStatus() == 5) {
                                            tvMyEdit.setVisibility(View.GONE);
                                            tvRejectTip.setVisibility(View.VISIBLE);
                                            tvRejectTip.setText(detailData.getRejectText() + "");
                                            rlBottom.setVisibility(View.GONE);
                                            tvMyDelete.setVisibility(View.VISIBLE);
                                        } else if (detailData.getStatus() == 6) {
                                            tvMyEdit.setVisibility(View.VISIBLE);
                                            tvRejectTip.setVisibility(View.VISIBLE);
                                            tvRejectTip.setText(detailData.getRejectText() + "");
                                            rlBottom.setVisibility(View.GONE);
                                            tvMyDelete.setVisibility(View.VISIBLE);
                                        } else if (detailData.getStatus() == 10) {
                                            tvMyEdit.setVisibility(View.GONE);
                                            tvRejectTip.setVisibility(View.GONE);
                                            rlBottom.setVisibility(View.VISIBLE);
                                            tvMyDelete.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tvMyEdit.setVisibility(View.GONE);
                                        tvMyDelete.setVisibility(View.GONE);
                                        tvRejectTip.setVisibility(View.GONE);
                                    }
                                    tvContent.setText(detailData.getNoteContent());
                                    //TextView 中的文字中添加下划线属性
                                    tvExpand.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                    tvCourseName.setText(detailData.getProductName());
                                    tvTime.setText(detailData.getTimeBefore());
                                    tvReplyCount.setText(detailData.getReplyCount() + "条回复");
                                    // Shows the count with the business word stored in
                                    // preferences, falling back to the default word when none is
                                    // stored.
                                    tvPracticeCount.setText("共有" + detailData.getProductReviewCount() + "个精彩" + (((String) SPUtils.get(Constant.ReviewBizName, "留言"))) + "");
                                    // The line count is only known after layout, so it is checked
                                    // just before drawing. More than 3 lines shows the expand
                                    // control. The listener removes itself to run once per load.
                                    // Returning false skips that one frame; the next frame draws
                                    // with the new visibility.
                                    tvContent.getViewTreeObserver().addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {
                                                @Override
                                                public boolean onPreDraw() {
                                                    // 超过三行时显示展开按钮
                                                    if (tvContent.getLayout().getLineCount() > 3) {
                                                        tvExpand.setVisibility(View.VISIBLE);
                                                    } else {
                                                        tvExpand.setVisibility(View.GONE);
                                                    }
                                                    tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                                                    return false;
                                                }
                                            });

                                    // Toggles between the full text (up to 100 lines) and 3 lines,
                                    // switching the label between expand and collapse. When there
                                    // are no replies, the empty notice moves with it: the header
                                    // notice while expanded, the page-level notice while
                                    // collapsed. The same rule is applied again after each reload.
                                    tvExpand.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (tvExpand.getText().equals("展开")) {
                                                tvContent.setMaxLines(100);
                                                tvExpand.setText("收起");
                                                if (replies.size() == 0) {
                                                    llHeadNothing.setVisibility(View.VISIBLE);
                                                    llNothing.setVisibility(View.GONE);
                                                }

                                            } else {
                                                tvContent.setMaxLines(3);
                                                tvExpand.setText("展开");
                                                if (replies.size() == 0) {
                                                    llHeadNothing.setVisibility(View.GONE);
                                                    llNothing.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    });

                                    // Opens the player for this note's product and goods,
                                    // debounced. A productId of 0 makes the click do nothing.
                                    llContent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (AppUtils.isFastClick()) {
                                                if (productId != 0) {
                                                    Intent intent = new Intent(ReplyDetailsActivity.this, MainPlayerActivity.class);
                                                    intent.putExtra("ProductId", productId);
                                                    intent.putExtra("GoodsId", goodsId);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });


                                    // The like icon and colour follow only the server's liked flag
                                    // for the note.
                                    if (detailData.isUserHasLiked()) {
                                        ivDianzan.setImageResource(R.mipmap.dz);
                                        tvDianzancishu.setTextColor(getResources().getColor(R.color.textF36A0C));
                                    } else {
                                        ivDianzan.setImageResource(R.mipmap.dzhfgray);
                                        tvDianzancishu.setTextColor(getResources().getColor(R.color.text666));
                                    }


                                    // Reply prompt: the author's name followed by the configured
                                    // business word.
                                    etReply.setText("回复" + detailData.getRealName() + (((String) SPUtils.get(Constant.ReviewBizName, "留言"))));
                                    // When the response has no reply list, this whole block is
                                    // skipped: replies, paging, listeners and the
                                    // scroll-to-replies step are left untouched.
                                    replyList = detailData.getReplyList();
                                    if (replyList != null) {
                                        // Paging state is reset before the first block is added:
                                        // replies cleared, page back to 2 and the no-more flag
                                        // turned off, so load-more starts again from page 2.
                                        replies.clear();
                                        page = 2;
                                        if (rcycleview != null) {
                                            rcycleview.setNoMoreDate(false);
                                        }
                                        replies.addAll(replyList);
                                        if (tvExpand.getText().equals("收起")) {
                                            if (replies.size() == 0) {
                                                llHeadNothing.setVisibility(View.VISIBLE);
                                                llNothing.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (replies.size() == 0) {
                                                llHeadNothing.setVisibility(View.GONE);
                                                llNothing.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // The adapter was cleared at the start of this method, so
                                        // this branch normally runs. The other branch is taken
                                        // only if a page response built one while this request was
                                        // in flight; it then just ends the list's loading or
                                        // refreshing state and redraws.
                                        if (replyAdapter == null) {
                                            replyAdapter = new DetailsReplyAdapter(replies, LayoutInflater.from(ReplyDetailsActivity.this), ReplyDetailsActivity.this, ReplyDetailsActivity.this, detailData.getAgreeCount(), noteId, productId, detailData.getGoodsId(), detailData.getReplyCount(), hasRights);
                                            if (rcycleview != null) {
                                                rcycleview.setAdapter(replyAdapter);
                                            }
                                        } else {
                                            if (rcycleview != null) {
                                                if (rcycleview.isLoading()) {
                                                    rcycleview.loadMoreComplete();
                                                    replyAdapter.notifyDataSetChanged();
                                                } else {
                                                    if (rcycleview.isRefreshing()) {
                                                        rcycleview.refreshComplete();
                                                        replyAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                        // Deleting a reply asks for confirmation first, then
                                        // deletes the reply at that position in replies by its
                                        // reply id.
                                        replyAdapter.setOnDeleteLintener(new DetailsReplyAdapter.OnDeleteClick() {
                                            @Override
                                            public void onDeleteClick(int position) {
                                                if (AppUtils.isFastClick()) {
                                                    View DialogContent = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                                    TextView tvNo = (TextView) DialogContent.findViewById(R.id.tv_no);
                                                    TextView tvYes = (TextView) DialogContent.findViewById(R.id.tv_yes);
                                                    AlertDialog mdialog = DialogUtils.ShowDialog315(DialogContent, ReplyDetailsActivity.this);
                                                    mdialog.setView(DialogContent);
                                                    tvNo.setOnClickListener(v -> {
                                                        mdialog.dismiss();
                                                    });
                                                    tvYes.setOnClickListener(v -> {
                                                        mdialog.dismiss();
                                                        deletMyreplay(replies.get(position).getReplyId());
                                                    });
                                                    mdialog.show();
                                                }
                                            }
                                        });
                                        // Same reply-like flow as after paging, with two
                                        // differences. Code 401 clears the login state and checks
                                        // the token. A logged-out user is sent to login and this
                                        // screen is closed.
                                        replyAdapter.setOnDianzanLintener(new DetailsReplyAdapter.OnDianzanClick() {
                                            @Override
                                            public void onDianzanClick(int position) {
                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                    if (replies.get(position).isUserHasLiked()) {
                                                        ToastUtils.showToast("您已经点过赞了哦");
                                                    } else {
                                                        HashMap<String, Integer> map = new HashMap<>();
                                                        map.put("noteId", replies.get(position).getReplyId());
                                                        RxHttpUtils.createApi(AndroidApi.class)
                                                                .PushDianZan(map)
                                                                .compose(Transformer.switchSchedulers())
                                                                .subscribe(new CommonObserver<String>() {

                                                                    @Override
                                                                    protected void onSuccess(String res) {

                                                                        DianZanBean diianZanBean = new Gson().fromJson(res, DianZanBean.class);
                                                                        if (diianZanBean.getCode() == 200) {
                                                                            ToastUtils.showToast("感谢您的认可");
                                                                            replies.get(position).setUserHasLiked(true);
                                                                            replies.get(position).setAgreeCount(diianZanBean.getData().getAgreeCount());
                                                                            replyAdapter.notifyDataSetChanged();

                                                                        } else if (diianZanBean.getCode() == 401) {
                                                                            AppUtils.dealNet401();
                                                                            AppUtils.checkTokenToLogin(ReplyDetailsActivity.this, ReplyDetailsActivity.this, diianZanBean.getMsg());
                                                                        } else {
                                                                            ToastUtils.showToast(diianZanBean.getMsg());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    protected void onError(String errorMsg) {
                                                                        ToastUtils.showToast(errorMsg);
                                                                    }

                                                                    @Override
                                                                    protected String setTag() {
                                                                        return "取消网络请求ReplyDetailsActivity";
                                                                    }
                                                                });
                                                    }
                                                } else {
                                                    AppUtils.goToOneLogin(ReplyDetailsActivity.this, ReplyDetailsActivity.this);
                                                    finish();
                                                }

                                            }
                                        });
                                        //                        滚动到顶部
                                        if (scrollToTop == 1) {
                                            nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                                                    new ViewTreeObserver.OnGlobalLayoutListener() {
                                                        @Override
                                                        public void onGlobalLayout() {
                                                            nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                            nestedScrollView.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    scrollToReplies();
                                                                    scrollToTop = 0;
                                                                }
                                                            }, 200);
                                                        }
                                                    });
                                        }
                                    }


                                }


                            } else {
                                ToastUtils.showToast(replyDetailBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ReplyDetailsActivity";
                    }
                });


    }

    /**
     * Likes the note itself. It needs a logged-in user and a loaded detail, and is refused when
     * either the server flag or noteLiked says it is already liked. On code 200 it sets noteLiked,
     * switches the icon and colour, and shows the agree count from the response. It then posts
     * BianjireFresh and a FindNote carrying the note id so the lists can update.
     */
    private void goToDianzan() {
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (detailData == null) {
                return;
            }
            if (detailData.isUserHasLiked() || noteLiked) {
                ToastUtils.showToast("您已经点过赞了哦");
            } else {
                HashMap<String, Integer> map = new HashMap<>();
                map.put("noteId", detailData.getNoteId());
                RxHttpUtils.createApi(AndroidApi.class)
                        .PushDianZan(map)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<String>() {

                            @Override
                            protected void onSuccess(String res) {
                                try {
                                    DianZanBean diianZanBean = new Gson().fromJson(res, DianZanBean.class);
                                    if (diianZanBean.getCode() == 200) {
                                        ToastUtils.showToast("感谢您的认可");
                                        noteLiked = true;
                                        ivDianzan.setImageResource(R.mipmap.dz);
                                        tvDianzancishu.setText(diianZanBean.getData().getAgreeCount() + "");
                                        tvDianzancishu.setTextColor(getResources().getColor(R.color.textF36A0C));
                                        EventBus.getDefault().post(new BianjireFresh());
                                        //设置列表点赞状态
                                        EventBus.getDefault().post(new FindNote(detailData.getNoteId()));
                                    } else if (diianZanBean.getCode() == 401) {
                                        AppUtils.dealNet401();
                                        AppUtils.checkTokenToLogin(ReplyDetailsActivity.this, ReplyDetailsActivity.this, diianZanBean.getMsg());
                                    } else {
                                        ToastUtils.showToast(diianZanBean.getMsg());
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
                                return "取消网络请求ReplyDetailsActivity";
                            }
                        });
            }
        } else {
            AppUtils.goToOneLogin(this, this);
        }
    }

    /**
     * Builds and shows the share sheet. The floating window is hidden first. Each share target
     * closes the sheet (unless the activity is finishing) and then shares to its platform, and
     * cancel only closes it. initPopupWindow must run before showAtLocation and backgroundAlpha,
     * because both use sharePopup.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tvqq = popupView.findViewById(R.id.tv_qq);
        TextView tvwx = popupView.findViewById(R.id.tv_wx);
        TextView tvpyq = popupView.findViewById(R.id.tv_pyq);
        TextView tvquxiao = popupView.findViewById(R.id.tv_quxiao);
        tvqq.setOnClickListener(v -> {
            if (!isFinishing()) {
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
            shareUrl(SHARE_MEDIA.QQ);
        });
        tvwx.setOnClickListener(v -> {
            if (!isFinishing()) {
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
            shareUrl(SHARE_MEDIA.WEIXIN);
        });
        tvpyq.setOnClickListener(v -> {
            if (!isFinishing()) {
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
            shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        tvquxiao.setOnClickListener(v -> {
            if (!isFinishing()) {
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
        });
        initPopupWindow();
        sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);     //popupwindow显示的位置
// 设置背景灰色
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // Full width and content height, focusable, with the sheet animation style. The ARGB
        // colour 0xb0000000 gives a translucent black background.
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);//获取焦点
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);
    }

    /**
     * Sets the window alpha to bgAlpha (0.0 to 1.0; goshare passes 0.5) and makes the dismiss
     * listener put it back to 1. It must be called after sharePopup is created, since it attaches
     * that listener to the current popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Back closes the screen, and the heart calls goToDianzan. The reply bar needs login and
     * hasRights. It builds an app-link string with this note's id and the author's user id and
     * hands it to AppLinksUtil.
     */
    @OnClick({R.id.iv_back, R.id.et_reply, R.id.iv_dianzan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_reply:
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (hasRights) {
                        String url = "toppps://replyCommite?noteId=" + noteId + "&replyUserId=" + detailData.getUserId();
                        AppLinksUtil.getlinkport(url, ReplyDetailsActivity.this);
                    } else {
                        // Users without rights only get a toast telling them to watch the full
                        // course before replying.
                        ToastUtils.showToast("请先观看完整课程后再回复。");
                    }
                } else {
                    AppUtils.goToOneLogin(this, this);
                }
                break;
            case R.id.iv_dianzan:
                goToDianzan();
                break;
        }
    }

    /**
     * Left empty because pull-to-refresh is disabled on the list; srp handles refresh.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Triggered when the list reaches its end; getMoreData ends the loading state when its
        // response arrives.
        getMoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged "取消网络请求ReplyDetailsActivity" are cancelled here: the detail, paging,
        // like and delete requests.
        RxHttpUtils.cancel("取消网络请求ReplyDetailsActivity");
    }

    /**
     * Shows the floating window and moves it, if one exists, then reloads the detail. Because
     * intData is empty, this is also the first load. Returning from the edit or reply screens
     * therefore shows fresh data, and page and replies are reset each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.84f);

        }
        getReplyDetail();
    }

    /**
     * Shares a web card with the stored link, title, description and thumbnail to the chosen
     * platform. Nothing happens unless all four share fields are non-empty. The last setThumb call
     * uses shareLogo. Results go to shareListener, and exceptions are only printed.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                UMImage image = new UMImage(this, R.drawable.top1);
                web.setThumb(image);  //缩略图
                image = new UMImage(this, shareLogo);
                web.setThumb(image);  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(shareListener).share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

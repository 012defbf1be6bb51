/*
 * Shows one note with its replies: a header with the note text, a paged reply list inside a
 * pull-to-refresh list, a like button for the note, and an entry that opens the reply screen.
 * Every resume and every pull-down calls the detail endpoint, which returns the note fields plus
 * the first batch of replies. That response rebuilds the shared itemDate list and resets paging to
 * page 2. Each pull-up fetches the page held in currentPage from the list endpoint, appends it to
 * itemDate and advances the page. Reply likes go through a listener bound to the adapter after
 * each load, the note's own like goes through goToDianzan, and every request carries one tag that
 * onDestroy uses to cancel them.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.ReplyDetailBean;
import com.mivovia.top.framework.client.bean.playerNote;
import com.mivovia.top.framework.client.findfragment.CommitReplyActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the list's refresh and load-more listener, so a pull-down leads to
 * getReplyDetail and a pull-up leads to getMoreData.
 */
public class ReplyDetailsPlayActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.et_reply)
    TextView etReply;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rcycleview)
    PullToRefreshRecyclerView rcycleview;
    @BindView(R.id.tv_dianzancishu)
    TextView tvDianzancishu;
    /**
     * Id of the note shown, read from the launching intent in getLayoutId and 0 when the extra is
     * absent. It is sent with the detail and list requests and passed to the adapter and to the
     * reply screen.
     */
    private int noteId;
    /**
     * Set to null at the start of each detail load so that load's success builds a new adapter
     * over itemDate; getMoreData builds one only when none exists yet.
     */
    PlayDetailsReplyAdapter replyAdapter;
    /**
     * Latest note detail from the detail endpoint, null until the first successful response;
     * goToDianzan checks it before liking.
     */
    private ReplyDetailBean.DataBean replyDetail;
    /**
     * Set when the note like succeeds on this screen, because that request does not update
     * replyDetail's own liked flag. It is never cleared, so it blocks a second like request for
     * the rest of this activity's life.
     */
    private boolean noteLiked;
    /**
     * Replies from the most recent response: the embedded reply list from the detail call or the
     * page records from the list call.
     */
    private List<ReplyDetailBean.DataBean.ReplyListBean> currentReplies;
    /**
     * Backing list handed to the adapter. Each detail load clears and refills it, each load-more
     * appends to it, and reply-like callbacks index into it with the position the adapter reports.
     */
    private ArrayList<ReplyDetailBean.DataBean.ReplyListBean> itemDate = new ArrayList<ReplyDetailBean.DataBean.ReplyListBean>();
    //加载更多时请求的页码
    private int currentPage = 2;

    /**
     * Views inside the header inflated in init. They exist only after init runs, so the detail
     * response that writes the content view depends on init having run first.
     */
    private TextView myedittext;
    private TextView myshanchu;
    private TextView contentdetails;
    private TextView zhankai;
    private ImageView ivUserImgdetails;
    private TextView timedetails;
    private TextView namedetails;
    private TextView tvReplycount;

    /**
     * Whether the user may reply, copied from each detail response. The reply entry checks it, and
     * the adapter receives it when it is constructed.
     */
    private boolean hasRights;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests registered under this tag; every observer in this class returns
        // this same string from setTag.
        RxHttpUtils.cancel("取消网络请求ReplyDetailsPlayActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the reply screen opened from
        // here closes, so the header and the first batch of replies are reloaded each time.
        getReplyDetail();
        // The floating window is shown and repositioned whenever it exists, since the scroll
        // listener set up in init may have hidden it.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.85f);
        }
    }

    /**
     * Loads the note detail together with its first batch of replies and rebuilds the list state
     * from them; both onResume and pull-down refresh enter here.
     */
    private void getReplyDetail() {
        // Dropping the adapter forces the success handler to create a new one, so the header
        // values passed to the constructor come from this response.
        replyAdapter = null;
        // The user id stored in preferences is sent, with 0 used when none is stored.
        int userid = SPUtils.get(Constant.userid, 0);
        HashMap<String, Object> noteDetailParams = new HashMap<>();
        noteDetailParams.put("noteId", noteId);
        noteDetailParams.put("userId", userid);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .reviewsAnswerDetails(noteDetailParams)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed detail load only closes the pull-down indicator; the existing
                        // list data and header text stay as they were.
                        if (rcycleview != null) {
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String m) {
                        try {
                            // Any parse error or exception below is caught by the outer catch and
                            // only printed, and the steps after the failing one are skipped.
                            ReplyDetailBean replyDetailBean = new Gson().fromJson(m, ReplyDetailBean.class);
                            String msg = replyDetailBean.getMsg();


                            // Code 200 means success. A 401 stays silent here, and any other code
                            // shows the server message.
                            if (replyDetailBean.getCode() == 200) {
                                replyDetail = replyDetailBean.getData();
                                if (replyDetail != null) {
                                    //item内容
                                    contentdetails.setText(replyDetail.getNoteContent());
                                    // A positive count shows the number, so 12 shows "12"; zero or
                                    // less shows placeholder text instead.
                                    if (replyDetail.getAgreeCount() > 0) {
                                        tvDianzancishu.setText(replyDetail.getAgreeCount() + "");
                                    } else {
                                        tvDianzancishu.setText("赞");
                                    }

                                    // Taken before the reply-list check so the reply gate updates
                                    // even when the response carries no replies.
                                    hasRights = replyDetail.isHasRights();
                                    // The liked state picks both the icon and the count colour:
                                    // highlighted when this user has liked the note, grey
                                    // otherwise.
                                    if (replyDetail.isUserHasLiked()) {
                                        if (ivDianzan != null) {
                                            ivDianzan.setImageResource(R.mipmap.dz);
                                        }
                                        if (tvDianzancishu != null) {
                                            tvDianzancishu.setTextColor(getResources().getColor(R.color.textF36A0C));
                                        }
                                    } else {
                                        if (ivDianzan != null) {
                                            ivDianzan.setImageResource(R.mipmap.dzhfgray);
                                        }
                                        if (tvDianzancishu != null) {
                                            tvDianzancishu.setTextColor(getResources().getColor(R.color.text666));
                                        }
                                    }

                                    if (etReply != null) {
                                        // The prompt joins a fixed prefix, the note author's real
                                        // name, and a label stored in preferences, with a default
                                        // used when none is stored.
                                        String reviewBizName = SPUtils.get(Constant.ReviewBizName, "留言");
                                        etReply.setText("回复" + replyDetail.getRealName() + reviewBizName);
                                    }

                                    // The detail response holds the first batch, so the list is
                                    // refilled from scratch and the next load-more asks for page
                                    // 2. For example, after two pull-ups currentPage is 4, and a
                                    // refresh puts it back to 2.
                                    itemDate.clear();
                                    currentPage = 2;
                                    if (rcycleview != null) {
                                        // Clears any end-of-list state left by an earlier empty
                                        // page, so pull-up works again after a refresh.
                                        rcycleview.setNoMoreDate(false);
                                    }
                                    currentReplies = replyDetail.getReplyList();

                                    // With a null reply list nothing below runs: the header is
                                    // updated, but no adapter is created or attached and no like
                                    // listener is bound for this load.
                                    if (currentReplies != null) {
                                        itemDate.addAll(currentReplies);

                                        if (replyAdapter == null) {
                                            // The new adapter receives itemDate together with this
                                            // response's author, product, content, counts, note id
                                            // and rights flag.
                                            replyAdapter = new PlayDetailsReplyAdapter(itemDate, LayoutInflater.from(ReplyDetailsPlayActivity.this), ReplyDetailsPlayActivity.this, ReplyDetailsPlayActivity.this, replyDetail.getAvatar(), replyDetail.getRealName(), replyDetail.getTimeBefore(), replyDetail.getProductName(), replyDetail.getProductLogo(), replyDetail.getNoteContent(), replyDetail.getProductReviewCount(), replyDetail.getAgreeCount(), noteId, replyDetail.getReplyCount(), hasRights);
                                            if (rcycleview != null) {
                                                rcycleview.setAdapter(replyAdapter);
                                            }
                                            if (rcycleview != null) {
                                                // After attaching, whichever indicator started this
                                                // load is closed: load-more if a pull-up is active,
                                                // otherwise pull-down.
                                                if (rcycleview.isLoading()) {
                                                    rcycleview.loadMoreComplete();
                                                } else if (rcycleview.isRefreshing()) {
                                                    rcycleview.refreshComplete();
                                                }
                                            }
                                        } else {
                                            // Reached only when another response set an adapter
                                            // after the reset above, for example a load-more that
                                            // finished first. That adapter is then redrawn in
                                            // place.
                                            if (rcycleview != null) {
                                                if (rcycleview.isLoading()) {
                                                    rcycleview.loadMoreComplete();
                                                    replyAdapter.notifyDataSetChanged();
                                                } else if (rcycleview.isRefreshing()) {
                                                    rcycleview.refreshComplete();
                                                    replyAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }

                                        // The like listener is set again after every load because
                                        // the adapter may be new; the position it receives indexes
                                        // itemDate.
                                        replyAdapter.setOnDianzanLintener(new PlayDetailsReplyAdapter.OnDianzanClick() {
                                            @Override
                                            public void onDianzanClick(int position) {
                                                // Reply likes require the stored login flag. Without
                                                // it, the login flow opens and this screen finishes.
                                                boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                                                if (IsAlreadyLogin) {
                                                    // A reply already marked as liked is refused locally
                                                    // without sending a request.
                                                    if (itemDate.get(position).isUserHasLiked()) {
                                                        ToastUtils.showToast("您已经点过赞了哦");
                                                        return;
                                                    }
                                                    HashMap<String, Integer> dianzanparams = new HashMap<>();
                                                    // The like endpoint takes its id under the key
                                                    // noteId, so the reply's id is sent under that key.
                                                    dianzanparams.put("noteId", itemDate.get(position).getReplyId());
                                                    RxHttpUtils
                                                            .createApi(AndroidApi.class)
                                                            .PushDianZan(dianzanparams)
                                                            .compose(Transformer.switchSchedulers())
                                                            .subscribe(new CommonObserver<String>() {
                                                                @Override
                                                                protected void onSuccess(String s) {
                                                                    DianZanBean dianZanBean = new Gson().fromJson(s, DianZanBean.class);
                                                                    // On success, the reply is marked liked and takes
                                                                    // the count returned by the server, and the list
                                                                    // redraws. A 401 is ignored on this path, and other
                                                                    // codes show the server message.
                                                                    if (dianZanBean.getCode() == 200) {
                                                                        ToastUtils.showToast("感谢您的认可");
                                                                        itemDate.get(position).setUserHasLiked(true);
                                                                        itemDate.get(position).setAgreeCount(dianZanBean.getData().getAgreeCount());
                                                                        replyAdapter.notifyDataSetChanged();
                                                                    } else if (dianZanBean.getCode() != 401) {
                                                                        ToastUtils.showToast(dianZanBean.getMsg());
                                                                    }
                                                                }

                                                                @Override
                                                                protected void onError(String errorMsg) {
                                                                    ToastUtils.showToast(errorMsg);
                                                                }

                                                                @Override
                                                                protected String setTag() {
                                                                    return "取消网络请求ReplyDetailsPlayActivity";
                                                                }
                                                            });
                                                } else {
                                                    AppUtils.goToOneLogin(ReplyDetailsPlayActivity.this, activity);
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            } else if (replyDetailBean.getCode() != 401) {
                                ToastUtils.showToast(msg);
                            }
                            // Runs for every parsed response, successful or not, so a pull-down
                            // ends even when no adapter was built.
                            if (rcycleview != null && rcycleview.isRefreshing()) {
                                rcycleview.refreshComplete();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ReplyDetailsPlayActivity";
                    }
                });
    }

    /**
     * Fetches the next page of replies, 10 per page, from the list endpoint and appends it to
     * itemDate. For example, after a detail load currentPage is 2, so the request asks for page 2,
     * and on success currentPage becomes 3.
     */
    private void getMoreData() {
        HashMap<String, Object> moneParams = new HashMap<>();
        moneParams.put("noteId", noteId);
        moneParams.put("current", currentPage);
        moneParams.put("pageSize", 10);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .reviewsAnswerList(moneParams)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String s) {
                        //成功回调方法
                        try {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("more").append(s);
                            ReplyDetailBean replyDetailBean = new Gson().fromJson(s, ReplyDetailBean.class);
                            if (replyDetailBean.getCode() == 200) {
                                ReplyDetailBean.DataBean replyDetail = replyDetailBean.getData();
                                if (replyDetail != null) {
                                    // Paged replies arrive in the records field, not in the reply
                                    // list field used by the detail response.
                                    currentReplies = replyDetail.getRecords();
                                    itemDate.addAll(currentReplies);
                                    // The page advances only after a code-200 response with data,
                                    // so a failed page is requested again on the next pull-up.
                                    currentPage++;

                                    // An adapter is created here only when none exists, for
                                    // example when this response lands while a detail load has
                                    // reset it. It is built from this page response's fields and
                                    // passes the all-count as the reply count.
                                    if (replyAdapter == null) {
                                        replyAdapter = new PlayDetailsReplyAdapter(itemDate, LayoutInflater.from(ReplyDetailsPlayActivity.this), ReplyDetailsPlayActivity.this, ReplyDetailsPlayActivity.this, replyDetail.getAvatar(), replyDetail.getRealName(), replyDetail.getTimeBefore(), replyDetail.getProductName(), replyDetail.getProductLogo(), replyDetail.getNoteContent(), replyDetail.getProductReviewCount(), replyDetail.getAgreeCount(), noteId, replyDetail.getAllCount(), hasRights);

                                        if (rcycleview != null) {
                                            rcycleview.setAdapter(replyAdapter);
                                        }
                                    } else {
                                        if (rcycleview != null) {
                                            if (rcycleview.isLoading()) {
                                                rcycleview.loadMoreComplete();
                                                replyAdapter.notifyDataSetChanged();
                                                // An empty page marks the list as having no more
                                                // data; the next detail load clears that flag again.
                                                if (currentReplies.size() == 0) {
                                                    rcycleview.setNoMoreDate(true);
                                                }
                                            } else if (rcycleview.isRefreshing()) {
                                                rcycleview.refreshComplete();
                                            }
                                        }
                                    }

                                    // Same reply-like flow as in getReplyDetail, except that a 401
                                    // here goes through the token check that leads to login.
                                    replyAdapter.setOnDianzanLintener(new PlayDetailsReplyAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int position) {
                                            boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                                            if (IsAlreadyLogin) {
                                                if (itemDate.get(position).isUserHasLiked()) {
                                                    ToastUtils.showToast("您已经点过赞了哦");
                                                    return;
                                                }
                                                HashMap<String, Integer> dianzanparams = new HashMap<>();
                                                dianzanparams.put("noteId", itemDate.get(position).getReplyId());
                                                RxHttpUtils
                                                        .createApi(AndroidApi.class)
                                                        .PushDianZan(dianzanparams)
                                                        .compose(Transformer.switchSchedulers())
                                                        .subscribe(new CommonObserver<String>() {
                                                            @Override
                                                            protected void onSuccess(String s) {
                                                                DianZanBean dianZanBean = new Gson().fromJson(s, DianZanBean.class);
                                                                if (dianZanBean.getCode() == 200) {
                                                                    ToastUtils.showToast("感谢您的认可");
                                                                    itemDate.get(position).setUserHasLiked(true);
                                                                    itemDate.get(position).setAgreeCount(dianZanBean.getData().getAgreeCount());
                                                                    replyAdapter.notifyDataSetChanged();
                                                                } else if (dianZanBean.getCode() == 401) {
                                                                    AppUtils.checkTokenToLogin(ReplyDetailsPlayActivity.this, ReplyDetailsPlayActivity.this, dianZanBean.getMsg());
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
                                                                return "取消网络请求ReplyDetailsPlayActivity";
                                                            }
                                                        });
                                            } else {
                                                AppUtils.goToOneLogin(ReplyDetailsPlayActivity.this, activity);
                                                finish();
                                            }
                                        }
                                    });
                                }

                            } else if (replyDetailBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(ReplyDetailsPlayActivity.this, ReplyDetailsPlayActivity.this, replyDetailBean.getMsg());
                            } else {
                                ToastUtils.showToast(replyDetailBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    // A failure closes the load-more indicator, so a later pull-up can retry, and
                    // shows the error message.
                    @Override
                    protected void onError(String errorMsg) {
                        //失败回调方法
                        if (rcycleview != null) {
                            rcycleview.loadMoreComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ReplyDetailsPlayActivity";
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // The note id is read from the intent here, beside the layout choice; a missing extra
        // gives 0.
        noteId = getIntent().getIntExtra("noteId", 0);
        return R.layout.activity_play_reply_details;
    }

    @Override
    public void init(Bundle bundle) {
        // The list is vertical, with pull-down and pull-up both enabled and this activity as their
        // listener.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(llm);
        rcycleview.setPullRefreshEnabled(true);
        rcycleview.setLoadMoreEnabled(true);
        rcycleview.setRefreshAndLoadMoreListener(this);
        // Toggles the floating player. It hides while the list scrolls down and shows again when
        // scrolling up, standing still or idle, but only if the application still holds a video
        // view.
        rcycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //如果隐藏就重新显示。
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy above 0 means scrolling toward the end of the list; zero or negative means
                // no movement or movement toward the top.
                if (dy < 0 || dy == 0) {
                    if (FloatWindow.get()!=null &&!FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                    //当前停止或向上滑动

                } else {
                    if (FloatWindow.get()!=null &&FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });

        // The header is inflated without a parent and added to the list; its views are kept in
        // fields so detail responses can fill them.
        View headview = LayoutInflater.from(this).inflate(R.layout.head_details_reply_play_layout, null);
        LinearLayout llDetail = (LinearLayout) headview.findViewById(R.id.ll1);
        myedittext = (TextView) headview.findViewById(R.id.tv_mybianji);
        myshanchu = (TextView) headview.findViewById(R.id.tv_myshanchu);
        contentdetails = (TextView) headview.findViewById(R.id.content);
        zhankai = (TextView) headview.findViewById(R.id.zhankai);
        ivUserImgdetails = (ImageView) headview.findViewById(R.id.iv_userimg);
        timedetails = (TextView) headview.findViewById(R.id.tv_time);
        namedetails = (TextView) headview.findViewById(R.id.tv_name);
        tvReplycount = (TextView) headview.findViewById(R.id.tv_replycount);
        PullToRefreshRecyclerView pullToRefreshRecycler = rcycleview;
        pullToRefreshRecycler.addHeaderView(headview);
    }

    @Override
    public void intData() {
    }

    /**
     * Bound by ButterKnife to the back button, the reply entry and the note like icon.
     */
    @OnClick({R.id.iv_back, R.id.et_reply, R.id.iv_dianzan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_reply:
                //判断登陆状态
                boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                if (IsAlreadyLogin) {
                    // hasRights becomes true only from a detail response that also set
                    // replyDetail, so replyDetail is non-null when it is read below.
                    if (hasRights) {
                        Intent intent = new Intent(ReplyDetailsPlayActivity.this, CommitReplyActivity.class);
                        intent.putExtra("noteId", noteId);
                        // The reply screen receives the note id and the note author's user id.
                        intent.putExtra("replyUserId", replyDetail.getUserId());
                        startActivity(intent);

                    } else {
                        ToastUtils.showToast("请先观看完整课程后再回复。");
                    }

                } else {
                    // Unlike the reply-like path, this screen stays open after the login flow
                    // starts.
                    AppUtils.goToOneLogin(ReplyDetailsPlayActivity.this, activity);
                }
                break;
            case R.id.iv_dianzan:
                goToDianzan();
                break;
        }
    }

    /**
     * Likes the note itself, not one of its replies. It uses replyDetail, so it does nothing until
     * a detail response has loaded.
     */
    private void goToDianzan() {
        boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
        if (IsAlreadyLogin) {
            if (replyDetail == null) {
                return;
            }
            // Either the server flag from the last detail load or the local flag set by a like on
            // this screen counts as already liked.
            if (replyDetail.isUserHasLiked() || noteLiked) {
                ToastUtils.showToast("您已经点过赞了哦");
            } else {
                HashMap<String, Integer> dianzanparams = new HashMap<>();
                // The note id comes from the loaded detail rather than from the noteId field.
                dianzanparams.put("noteId", replyDetail.getNoteId());
                RxHttpUtils
                        .createApi(AndroidApi.class)
                        .PushDianZan(dianzanparams)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onSuccess(String s) {
                                try {
                                    DianZanBean dianZanBean = new Gson().fromJson(s, DianZanBean.class);
                                    if (dianZanBean.getCode() == 200) {
                                        ToastUtils.showToast("感谢您的认可");
                                        // Updates only the local flag and the header views;
                                        // replyDetail keeps its old liked state, which is why
                                        // noteLiked is also checked above.
                                        noteLiked = true;
                                        ivDianzan.setImageResource(R.mipmap.dz);
                                        tvDianzancishu.setText(dianZanBean.getData().getAgreeCount() + "");
                                        tvDianzancishu.setTextColor(getResources().getColor(R.color.textF36A0C));
                                        // Posts a playerNote event carrying the note id on the
                                        // default EventBus, so other subscribers learn of the new
                                        // like.
                                        EventBus.getDefault().post(new playerNote(replyDetail.getNoteId()));
                                    } else if (dianZanBean.getCode() == 401) {
                                        // A 401 first runs the app's shared 401 handling, then the
                                        // token check that leads to login.
                                        AppUtils.dealNet401();
                                        AppUtils.checkTokenToLogin(ReplyDetailsPlayActivity.this, ReplyDetailsPlayActivity.this, dianZanBean.getMsg());
                                    } else {
                                        ToastUtils.showToast(dianZanBean.getMsg());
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
                                return "取消网络请求ReplyDetailsPlayActivity";
                            }
                        });
            }
        } else {
            AppUtils.goToOneLogin(ReplyDetailsPlayActivity.this, activity);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A pull-down reloads the whole detail, which resets the list and paging.
        getReplyDetail();
    }


    @Override
    public void onRecyclerViewLoadMore() {
        // A pull-up requests the page held in currentPage.
        getMoreData();
    }


}

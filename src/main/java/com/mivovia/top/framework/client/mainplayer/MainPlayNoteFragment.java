/*
 * Runs one tab of MainPlayerActivity that lists notes for the current goods and product and lets
 * the user like, share, delete and write them. Two requests feed it. getQuestionsDetail pages the
 * public notes into notes, driven by page and sort, and getmyProductsReviews replaces the user's
 * own reviews shown in a header list. Most reloads reset page to 1 and fire both requests
 * together. They come from pull-to-refresh, deletes, the tab becoming visible, resume after a
 * RefreshEvent, and EventBus events for likes, sort changes and edits. Sharing runs getShare,
 * which fills the share fields, then goshare's popup, then shareUrl; the list and delete requests
 * share one tag that onDestroy cancels.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.mivovia.top.framework.client.adapter.MyReviewsAdapter;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DetailsNoteBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.MyReviewsBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReviewShareBean;
import com.mivovia.top.framework.client.bean.playerNote;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by MainPlayerActivity, because initView casts its context to that class. It must
 * also be created with an Integer "onlyOne" argument. The OnClickListener here serves only the
 * write-note bar rl_bottom.
 */
public class MainPlayNoteFragment extends Fragment implements View.OnClickListener {

    /**
     * Main note list. headView is added to it as a header, holding the system cell text and the
     * user's own reviews above the note items.
     */
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Built on the first successful note response. initView sets it back to null, so a recreated
     * view gets a new adapter attached to its new list.
     */
    PlayerDetailsNoteAdapter noteAdapter;

    /**
     * Empty-state block, shown only when page 1 returns no notes and reviews is also empty.
     */
    private LinearLayout ll_nothing;
    /**
     * Bound to the R.id.rl_title view; in the empty state it is shown only when the activity has
     * systemReviews text.
     */
    private RelativeLayout ll_bottom;
    /**
     * Header row for the system cell text, visible only while playerActivity.systemReviews is
     * non-empty.
     */
    private RelativeLayout rl_head;
    private RelativeLayout rl_bottom;


    private TextView tv_no_notetitle;
    private TextView tv_no_celltitle;
    private ImageView iv_userimg;
    private TextView tv_liuyan_title;
    private TextView tv_liuyan_tag;
    private TextView tv_info;
    private TextView et_talk;
    private TextView tv_head_notetitle;
    private TextView tv_head_liuyan_title;
    private TextView tv_head_celltitle;
    /**
     * Every note loaded so far, across pages. It is cleared and refilled in place on page 1 and
     * appended to on later pages. Click callbacks index into it by adapter position.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> notes = new ArrayList<>();
    /**
     * Only the page returned by the latest note response; an empty page here marks the end of
     * load-more.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> fetchedNotes = new ArrayList<>();
    /**
     * Set in onCreateView before initView and never reset here; setUserVisibleHint does nothing
     * until it is true.
     */
    private boolean viewCreated = false;
    /**
     * Defaults until a note response carries reviewConfig; getQuestionsDetail then overwrites
     * these four and stores them in SPUtils.
     */
    private String mainTitle = "精选留言";
    private String bizName = "TOP官方";
    private String replyTitle = "留言回复";
    private String questionTitle = "留言";

    /**
     * Sent as "sort" with every note request and copied into the adapter; only a SwitchNoteBean
     * event changes it.
     */
    private int sort = 0;

    /**
     * The user's own reviews, replaced whole by each successful getmyProductsReviews. The
     * empty-state check in getQuestionsDetail also reads it.
     */
    private List<MyReviewsBean.DataBean.ReviewListBean> reviews = new ArrayList<>();

    private MyReviewsBean.DataBean reviewsData;

    /**
     * Source of goodsId, productId, systemReviews, reviewFree, productType and origin for requests
     * and UI. It is set from getContext() in initView.
     */
    MainPlayerActivity playerActivity;
    private MyReviewsAdapter reviewsAdapter;
    /**
     * Copied from the "onlyOne" argument; when it is 1, initView starts loading at once instead of
     * waiting for the tab to be shown.
     */
    private int onlyOneFlag = 0;
    private RecyclerView headRecyclerView;
    /**
     * Link from the reviews response, opened by the header adapter's "more" click.
     */
    private String routeUrl;
    /**
     * Tip from the reviews response; when it has message text, tapping the write bar shows a
     * confirm dialog first.
     */
    private MyReviewsBean.DataBean.MessageTipBean messageTip;
    /**
     * True only while this tab is shown after its view exists; onResume and the handler hide the
     * float window only while it is set.
     */
    boolean visibleToUser = false;
    /**
     * Set by RefreshEvent so the reload waits until the next onResume rather than running while
     * the fragment is in the background.
     */
    private boolean needRefresh = false;

    /**
     * The isRegistered guard is needed because onStart runs on every return to the foreground, and
     * EventBus throws when an already registered subscriber registers again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Registration lasts from the first onStart to onDestroy, so events posted while the fragment
     * is only stopped are still handled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // This tag matches setTag of getQuestionsDetail, getmyProductsReviews and the delete
        // requests, so they are all cancelled here.
        RxHttpUtils.cancel("关闭联网MainPlayNoteFragment");
    }

    /**
     * 删除留言
     *
     * @param reviewId
     * @param position
     */
    private void deleteReview(int reviewId, int position) {
        // Called from the delete dialog of the main list; position is passed but not read. Code
        // 200 reloads both lists from page 1, any other code shows the server message, and a parse
        // failure is only printed.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .deleteReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {

                        try {
                            BaseBean baseBean = new Gson().fromJson(t, BaseBean.class);
                            if (baseBean.getCode() == 200) {
                                // page must be 1 before getQuestionsDetail, because only that
                                // branch clears notes; otherwise the reloaded first page would be
                                // appended to the old items.
                                page = 1;
                                getQuestionsDetail();
                                getmyProductsReviews();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "关闭联网MainPlayNoteFragment";
                    }
                });
    }

    /**
     * 删除留言
     *
     * @param reviewId
     * @param position
     */
    private void deletMynote(int reviewId, int position) {
        // Same request and outcome as deleteReview, used from the own-review header. Both reloads
        // run at once and are asynchronous, so the order of these calls does not decide which
        // reply lands first.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .deleteReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {

                        try {
                            BaseBean baseBean = new Gson().fromJson(t, BaseBean.class);
                            if (baseBean.getCode() == 200) {
                                getmyProductsReviews();
                                page = 1;
                                getQuestionsDetail();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "关闭联网MainPlayNoteFragment";
                    }
                });
    }

    /**
     * Next 1-based page to request. Example: a reset sets 1, and a successful reply moves it to 2.
     * The next load-more then asks for page 2 and moves it to 3.
     */
    int page = 1;

    /**
     * Requests one page of 10 notes for page and sort, then updates titles, header, empty state
     * and the list. It also re-attaches the three item callbacks. Any exception in handling, such
     * as a null field, is printed and leaves the UI as it was.
     */
    private void getQuestionsDetail() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", page);
        // playerActivity must be set before this runs; initView and setUserVisibleHint assign it
        // from getContext().
        map.put("goodsId", playerActivity.goodsId);
        map.put("productId", playerActivity.productId);
        map.put("size", 10);
        map.put("sort", sort);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .getNoteList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A network failure stops both the refresh and the load-more spinners,
                        // because the caller could have been either one.
                        ToastUtils.showToast(errorMsg);
                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            DetailsNoteBean detailsNoteBean = new Gson().fromJson(t, DetailsNoteBean.class);
                            if (detailsNoteBean.getCode() == 200) {
                                DetailsNoteBean.DataBean noteBean = detailsNoteBean.getData();

                                // Without reviewConfig the previous titles stay, whether defaults
                                // or an earlier server value, and are stored again below.
                                DetailsNoteBean.DataBean.ReviewConfig style = noteBean.getReviewConfig();
                                if (style != null) {
                                    mainTitle = style.getReviewMainTitle();
                                    bizName = style.getReviewQuestionTitle();
                                    replyTitle = style.getReviewAndAnswer();
                                    questionTitle = style.getReviewBizName();

                                }

                                // Each title is stored under the Constant key named after the
                                // getter it came from. Later reads go through SPUtils with "TOP官方"
                                // or "留言" as fallbacks, not through the fields.
                                SPUtils.put(Constant.ReviewAndAnswer, replyTitle);
                                SPUtils.put(Constant.ReviewQuestionTitle, bizName);
                                SPUtils.put(Constant.ReviewMainTitle, mainTitle);
                                SPUtils.put(Constant.ReviewBizName, questionTitle);
                                tv_head_liuyan_title.setText(bizName);
                                // The header cell is shown only when systemReviews has text, and
                                // tv_head_liuyan_title is then re-read from SPUtils.
                                if (playerActivity.systemReviews.length() > 0) {
                                    rl_head.setVisibility(View.VISIBLE);
                                    tv_head_liuyan_title.setText("" + SPUtils.get(Constant.ReviewQuestionTitle, "TOP官方"));
                                    tv_head_celltitle.setVisibility(View.VISIBLE);
                                    tv_head_celltitle.setText("" + playerActivity.systemReviews);


                                } else {
                                    tv_head_celltitle.setVisibility(View.GONE);
                                    rl_head.setVisibility(View.GONE);


                                }

                                tv_liuyan_title.setText("" + SPUtils.get(Constant.ReviewQuestionTitle, "TOP官方"));
                                // A null list skips straight to the branch that only stops the
                                // spinners; notes and page stay as they were.
                                fetchedNotes = noteBean.getNoteList();
                                if (fetchedNotes != null) {
                                    // The empty state is hidden on any non-null page; on page 1
                                    // the next check may show it again.
                                    if (ll_nothing != null) {
                                        ll_nothing.setVisibility(View.GONE);

                                    }

                                    // Page 1 replaces the list and decides the empty state; later
                                    // pages only append.
                                    if (page == 1) {


                                        // The empty state needs both lists empty. reviews holds
                                        // whatever the last reviews reply stored, since both
                                        // requests run at the same time.
                                        if (fetchedNotes.size() == 0 && reviews.size() == 0) {
                                            if (ll_nothing != null) {
                                                ll_nothing.setVisibility(View.VISIBLE);
                                                tv_info.setText("还没有人发表" + SPUtils.get(Constant.ReviewBizName, "留言") + "哦，快来发表吧！");
                                            }

                                            // In the empty state, the bottom title area appears
                                            // only with system text to show; otherwise it is
                                            // hidden as well.
                                            String myCell = playerActivity.systemReviews;
                                            if (myCell != null && !TextUtils.isEmpty(myCell)) {
                                                if (tv_no_celltitle != null) {
                                                    ll_bottom.setVisibility(View.VISIBLE);
                                                    tv_no_celltitle.setVisibility(View.VISIBLE);
                                                    tv_no_celltitle.setText(playerActivity.systemReviews);
                                                }
                                            } else {

                                                if (tv_no_celltitle != null) {
                                                    tv_no_celltitle.setVisibility(View.GONE);
                                                    ll_bottom.setVisibility(View.GONE);
                                                }
                                            }
                                            //显示的是精选留言 当没有留言时才显示
                                            if (recyclerView != null) {
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (ll_nothing != null) {
                                                ll_nothing.setVisibility(View.GONE);
                                            }
                                            if (recyclerView != null) {
                                                recyclerView.setVisibility(View.VISIBLE);
                                            }
                                        }


                                        // Cleared and refilled in place rather than reassigned, so
                                        // the list object given to the adapter stays the one being
                                        // filled.
                                        notes.clear();
                                        notes.addAll(fetchedNotes);


                                    } else {
                                        notes.addAll(fetchedNotes);

                                    }

                                    // Advanced after every non-null page, including an empty one.
                                    page++;
                                    if (noteAdapter == null) {
                                        // First success after initView: the adapter gets notes,
                                        // the system text and the current sort. The spinner calls
                                        // below run only when the adapter already exists.
                                        noteAdapter = new PlayerDetailsNoteAdapter(notes, LayoutInflater.from(getActivity()), getContext(), getActivity(), playerActivity.systemReviews, sort);
                                        if (recyclerView != null) {
                                            recyclerView.setAdapter(noteAdapter);

                                        }
                                    } else {
                                        if (recyclerView != null) {
                                            // Passes a sort changed by SwitchNoteBean to the
                                            // existing adapter before it redraws.
                                            noteAdapter.sort = sort;
                                            noteAdapter.notifyDataSetChanged();
                                            // A load-more whose page came back empty marks the end
                                            // of the list. An empty page 1 reached by
                                            // pull-to-refresh only ends the refresh.
                                            if (recyclerView.isLoading()) {
                                                recyclerView.loadMoreComplete();
                                                if (fetchedNotes == null || fetchedNotes.size() == 0) {
                                                    recyclerView.setNoMoreDate(true);
                                                }
                                            } else if (recyclerView.isRefreshing()) {
                                                recyclerView.refreshComplete();
                                                noteAdapter.notifyDataSetChanged();
                                            }


                                        }
                                    }

                                    // The three callbacks are set again on every successful reply.
                                    // Each reads notes at click time, using the adapter position
                                    // as an index into notes.
                                    noteAdapter.setOnitemClickShareLintener(new PlayerDetailsNoteAdapter.OnitemClickShare() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // Sharing needs a logged-in flag in SPUtils; without
                                            // it the user goes to one-tap login and nothing is
                                            // requested.
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                getShare(notes.get(position).getNoteId());
                                            } else {
                                                AppUtils.goToOneLogin(getContext(), getActivity());
                                            }
                                        }
                                    });
                                    noteAdapter.setOnDianzanLintener(new PlayerDetailsNoteAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int postison) {
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                // Repeat likes are stopped locally from the note's
                                                // isUserHasLiked flag, without a request.
                                                if (notes.get(postison).isUserHasLiked()) {
                                                    ToastUtils.showToast("您已经点过赞了哦");
                                                    return;
                                                }
                                                goToDianZan(notes.get(postison).getNoteId(), postison);
                                            } else {

                                                ToastUtils.showToast("请先去登录");
                                                AppUtils.goToOneLogin(getContext(), getActivity());

                                            }
                                        }
                                    });
                                    noteAdapter.setOnitemClickDeleteLintener(new PlayerDetailsNoteAdapter.OnitemClickDelete() {
                                        @Override
                                        public void onItemClickDelete(int postison) {


                                            // Each delete tap builds a new confirm dialog from
                                            // dialog_delet_layout; only the Yes button sends the
                                            // request.
                                            View inflate = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                            TextView tv_no = (TextView) inflate.findViewById(R.id.tv_no);
                                            TextView tv_yes = (TextView) inflate.findViewById(R.id.tv_yes);

                                            final AlertDialog noteDialog = DialogUtils.ShowDialog315(inflate, getContext());
                                            noteDialog.setView(inflate);//自定义的布局设置进去
                                            tv_no.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    noteDialog.dismiss();

                                                }
                                            });
                                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    noteDialog.dismiss();
                                                    // The note id is read from notes when Yes is tapped,
                                                    // so the dialog must be answered against the same
                                                    // list it was opened on.
                                                    deleteReview(notes.get(postison).getNoteId(), postison);


                                                }
                                            });
                                            noteDialog.show();


                                        }
                                    });

                                } else {
                                    // Null note list: only the spinners are stopped, and the same
                                    // empty-page check marks the end of load-more.
                                    if (recyclerView != null) {

                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                            if (fetchedNotes == null || fetchedNotes.size() == 0) {
                                                recyclerView.setNoMoreDate(true);
                                            }
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();

                                        }


                                    }
                                }
                            } else {
                                // Any other code stops both spinners. Code 401 shows no toast;
                                // every other code shows the server message.
                                if (recyclerView != null) {
                                    recyclerView.refreshComplete();
                                    recyclerView.loadMoreComplete();
                                }
                                if (detailsNoteBean.getCode() != 401) {
                                    ToastUtils.showToast(detailsNoteBean.getMsg());
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "关闭联网MainPlayNoteFragment";
                    }
                });


    }


    /**
     * A new popup and view are built on every share; the fields keep only the latest pair for the
     * dismiss handlers.
     */
    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Fetches share title, text, link and logo for one note, stores them in the share fields, and
     * opens the share popup. Empty data shows a toast, and 401 clears login state and opens login.
     */
    private void getShare(int noteId) {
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
                    protected void onSuccess(String t) {
                        // A reply that arrives after the fragment has left its host is dropped,
                        // because goshare and login need a context.
                        if (getContext()==null){
                            return;
                        }
                        try {
                            ReviewShareBean shareBeans = new Gson().fromJson(t, ReviewShareBean.class);

                            if (shareBeans.getCode() == 200) {
                                if (shareBeans.getData() != null) {
                                ReviewShareBean.DataBean data = shareBeans.getData();
                                // These four fields are read later by shareUrl when a platform
                                // button is tapped; they keep these values until the next share
                                // reply.
                                shareContent = data.getShareContentV3();
                                shareLink = data.getShareLinkV3();
                                shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();

                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }


                            } else if (shareBeans.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());


                            } else {
                                ToastUtils.showToast(shareBeans.getMsg());
                            }
                        } catch (Exception e) {


                            e.printStackTrace();
                        }
                    }
                });
    }

    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;


    /**
     * Loads the user's own reviews for the goods and product, with no paging, and rebuilds the
     * header adapter and its callbacks. It also ends any pull-to-refresh, since refresh fires this
     * request alongside the note list.
     */
    private void getmyProductsReviews() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("goodsId", playerActivity.goodsId);
        map.put("productId", playerActivity.productId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getmyProductsReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                        }


                    }

                    @Override
                    protected void onSuccess(String t) {

                        try {

                            // The refresh spinner is stopped before parsing, so a parse failure
                            // cannot leave it running.
                            if (recyclerView != null) {
                                recyclerView.refreshComplete();
                            }
                            MyReviewsBean mProductBeans = new Gson().fromJson(t, MyReviewsBean.class);
                            if (mProductBeans.getCode() == 200) {
                                reviewsData = mProductBeans.getData();
                                // routeUrl and messageTip are kept for the "more" click and the
                                // write-bar tip dialog.
                                routeUrl = reviewsData.getRouteUrl();
                                messageTip = reviewsData.getMessageTip();

                                List<MyReviewsBean.DataBean.ReviewListBean> reviewList = reviewsData.getReviewList();


                                // A null review list makes addAll throw after the clear; the catch
                                // prints it, and reviews stays empty with the old adapter in
                                // place.
                                reviews.clear();
                                reviews.addAll(reviewList);
                                // A non-empty result shows the list and hides the empty block; an
                                // empty one changes no visibility here.
                                if (reviews.size() > 0) {
                                    if (ll_nothing != null) {
                                        ll_nothing.setVisibility(View.GONE);
                                    }
                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }

                                }

                                // A new adapter is built on every reply and given the total and
                                // show-more flag from the same reply.
                                reviewsAdapter = new MyReviewsAdapter(reviews, reviewsData.getTotal(), reviewsData.isShowMore(), LayoutInflater.from(getActivity()), getContext(), getActivity());
                                if (headRecyclerView != null) {
                                    headRecyclerView.setAdapter(reviewsAdapter);
                                }
                                reviewsAdapter.setOnMoreLintener(new MyReviewsAdapter.OnMoreClick() {
                                    @Override
                                    public void onOnMoreClick(int position) {

                                        // Proceeds only when AppUtils.isFastClick() returns true;
                                        // any other tap is ignored.
                                        if (!AppUtils.isFastClick()) {
                                            return;
                                        }
                                        if (routeUrl != null) {


                                            AppLinksUtil.getlinkport(routeUrl, getContext());
                                        }


                                    }
                                });
                                reviewsAdapter.setOnitemClickShareLintener(new MyReviewsAdapter.OnitemClickShare() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            // Positions from this adapter index into reviews, not
                                            // notes.
                                            getShare(reviews.get(position).getNoteId());
                                        } else {
                                            AppUtils.goToOneLogin(getContext(), getActivity());
                                        }
                                    }
                                });
                                reviewsAdapter.setOnDianzanLintener(new MyReviewsAdapter.OnDianzanClick() {
                                    @Override
                                    public void onDianzanClick(int postison) {
                                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            if (reviews.get(postison).isUserHasLiked()) {
                                                ToastUtils.showToast("您已经点过赞了哦");
                                                return;
                                            }
                                            goToDianZan(reviews.get(postison).getNoteId(), postison);
                                        } else {

                                            ToastUtils.showToast("请先去登录");
                                            AppUtils.goToOneLogin(getContext(), getActivity());

                                        }
                                    }
                                });
                                reviewsAdapter.setOnDeleteLintener(new MyReviewsAdapter.OnDeleteClick() {
                                    @Override
                                    public void onDeleteClick(int position) {
                                        View inflate = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                        TextView tv_no = (TextView) inflate.findViewById(R.id.tv_no);
                                        TextView tv_yes = (TextView) inflate.findViewById(R.id.tv_yes);

                                        final AlertDialog noteDialog = DialogUtils.ShowDialog315(inflate, getContext());
                                        noteDialog.setView(inflate);//自定义的布局设置进去
                                        tv_no.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                noteDialog.dismiss();

                                            }
                                        });
                                        tv_yes.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                noteDialog.dismiss();
                                                // Deletes through deletMynote, which reloads both
                                                // lists on success.
                                                deletMynote(reviews.get(position).getNoteId(), position);


                                            }
                                        });
                                        noteDialog.show();
                                    }
                                });


                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override

                    protected String setTag() {

                        return "关闭联网MainPlayNoteFragment";
                    }
                });

    }


    /**
     * 点赞
     *
     * @param nodeid
     * @param position
     */
    private void goToDianZan(int nodeid, int position) {

        // Sends a like for one note id; position is not read. Code 200 changes nothing locally.
        // Code 401 clears login state and routes through checkTokenToLogin, and other codes toast
        // the message.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("noteId", nodeid);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .PushDianZan(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String t) {

                        // The JSON is parsed without a try block, unlike the other replies in this
                        // fragment.
                        DianZanBean DianZanBean = new Gson().fromJson(t, DianZanBean.class);

                        if (DianZanBean.getCode() == 200) {
                        } else if (DianZanBean.getCode() == 401) {
                            AppUtils.dealNet401();

                            AppUtils.checkTokenToLogin(getContext(), getActivity(), DianZanBean.getMsg());

                        } else {

                            ToastUtils.showToast(DianZanBean.getMsg());

                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });

    }

    private void goshare() {
        // The float window is hidden first so it does not sit over the share sheet.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // hfpop_layout supplies four buttons. QQ, WeChat and Moments each close the popup and then
        // share to their platform; cancel only closes it.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);

        TextView tv_qq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = (TextView) popupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed only while the activity is not finishing; the share call
                // below still runs in either case.
                if (!MainPlayNoteFragment.this.getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }


                shareUrl(SHARE_MEDIA.QQ);

            }
        });

        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainPlayNoteFragment.this.getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }


                shareUrl(SHARE_MEDIA.WEIXIN);

            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainPlayNoteFragment.this.getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }


                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainPlayNoteFragment.this.getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            }

        });

        // initPopupWindow must run before showAtLocation and backgroundAlpha, because both use the
        // new popupWindow.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dims the window to half opacity; the dismiss listener set inside backgroundAlpha
        // restores it.
        backgroundAlpha(0.5f);
    }

    /**
     * Delivered on the main thread. It only sets the flag; onResume performs the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        needRefresh = true;
    }

    private void initPopupWindow() {
        // Full width, wrapping its height, shown at the bottom by goshare.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Translucent dark background behind the sheet's content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

    }


    /**
     * Binds views, attaches the header, sets up both lists and the refresh callbacks, and may
     * start the first load. It runs on every onCreateView, so each field here is rebound to the
     * newest view.
     */
    private void initView(View view) {
        // Needs an Integer under "onlyOne" in the arguments; if it is missing or the bundle is
        // null, the unboxing throws and the view is not created.
        onlyOneFlag = (int) getArguments().get("onlyOne");

        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.rcycleview);
        // The header has no parent at inflate; addHeaderView places it above the note items.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_liuyan_layout, null);
        rl_head = (RelativeLayout) headView.findViewById(R.id.rl_head);
        headRecyclerView = (RecyclerView) headView.findViewById(R.id.header_recycleview);
        tv_head_liuyan_title = (TextView) headView.findViewById(R.id.tv_head_liuyan_title);
        tv_head_notetitle = (TextView) headView.findViewById(R.id.tv_head_notetitle);
        tv_head_celltitle = (TextView) headView.findViewById(R.id.tv_head_celltitle);


        recyclerView.addHeaderView(headView);


        tv_no_notetitle = (TextView) view.findViewById(R.id.tv_no_notetitle);
        tv_no_celltitle = (TextView) view.findViewById(R.id.tv_no_celltitle);
        tv_info = (TextView) view.findViewById(R.id.tv_info);

        ll_nothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        et_talk = (TextView) view.findViewById(R.id.et_talk);
        rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        ll_bottom = (RelativeLayout) view.findViewById(R.id.rl_title);
        // Only rl_bottom routes to this fragment's onClick; its case is the single one handled
        // there.
        rl_bottom.setOnClickListener(this);

        iv_userimg = (ImageView) view.findViewById(R.id.iv_userimg);
        tv_liuyan_title = (TextView) view.findViewById(R.id.tv_liuyan_title);
        tv_liuyan_tag = (TextView) view.findViewById(R.id.tv_liuyan_tag);

        // The host must be MainPlayerActivity, or this cast throws.
        playerActivity = (MainPlayerActivity) getContext();
        LinearLayoutManager headLinearLayoutManager = new LinearLayoutManager(getContext());
        headLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headRecyclerView.setLayoutManager(headLinearLayoutManager);

        // Forces getQuestionsDetail to build and attach a new adapter to this view's list.
        noteAdapter = null;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // Pull-to-refresh restarts from page 1 and reloads the own reviews too.
                page = 1;

                getQuestionsDetail();
                getmyProductsReviews();


            }

            // Load-more does not touch page; it requests the value the last successful reply left
            // there.
            @Override
            public void onRecyclerViewLoadMore() {

                //加载更多数据
                getQuestionsDetail();

            }
        });

        // The onlyOne path loads at creation; other tabs load from setUserVisibleHint when shown.
        if (onlyOneFlag == 1) {
            // The load also runs when the view is recreated while the list is still filled,
            // because the new list has no adapter yet.
            if (notes.size() == 0 || noteAdapter == null) {
                if (playerActivity == null) {
                    playerActivity = (MainPlayerActivity) getContext();
                }
                page = 1;
                getQuestionsDetail();
                getmyProductsReviews();

            }
        }
    }

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND. The dismiss listener puts alpha
     * back to 1 but leaves the flag set. Must be called after initPopupWindow, since it attaches
     * that listener to popupWindow.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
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
     * 把 #...# 包住的文字去掉 # 后标成指定颜色
     *
     * @param desc1
     * @param et_goodsup_date
     * @param colour
     */
    private void setDataColorForm(String desc1, TextView et_goodsup_date, String colour) {
        // Example: "a#bc#d#e#" shows "abcde" with "bc" and "e" coloured. The first match "#bc#" is
        // found at index 1 and spans 1 to 3. stringhtml becomes "abcd#e#", so "#e#" is found at 4
        // and spans 4 to 5.
        try {
            if (desc1.contains("#")) {
                String stringhtml = desc1;

                // The lazy .+? makes each pair of # close at the next #, so "#a##b#" yields two
                // spans, not one.
                Pattern pattern = Pattern.compile("(#.+?#)");
                Matcher matcher = pattern.matcher(stringhtml);
                // The displayed text drops every #, while the spans are placed by positions found
                // in stringhtml.
                String substring = stringhtml.replace("#", "");
                SpannableString spStr = new SpannableString(substring);

                while (matcher.find()) {

                    String var = matcher.group(0);
                    // indexOf runs on stringhtml, whose earlier pairs already lost their #. The
                    // opening # of this match therefore sits where its first letter sits in the
                    // #-free text.
                    int index = stringhtml.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // Replacing the first remaining occurrence also makes a repeated tag match its
                    // next occurrence on the following pass.
                    stringhtml = stringhtml.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));


                    // Color.parseColor throws on a bad colour string; the catch then shows desc1
                    // unstyled, with its # marks.
                    spStr.setSpan(new ForegroundColorSpan(Color.parseColor(colour)), index, index + realVar.length(), 0);


                }
                et_goodsup_date.setText(spStr);

            } else {

                et_goodsup_date.setText(desc1);


            }


        } catch (Exception e) {
            et_goodsup_date.setText("" + desc1);
            e.printStackTrace();


        }

    }


    @Override
    public void onClick(View v) {
        // Only rl_bottom is handled. It requires login and passes the fast-click check, then
        // reviewFree and the message tip decide what happens.
        switch (v.getId()) {
            case R.id.rl_bottom:

                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {

                    AppUtils.goToOneLogin(getContext(), getActivity());

                } else {
                    if (!AppUtils.isFastClick()) {
                        return;
                    }
                    // A reviewFree of 0 blocks writing. productType 12 gets a "not supported"
                    // toast; any other product gets a "buy first" toast.
                    if (playerActivity.reviewFree == 0) {


                        if (playerActivity.productType == 12) {
                            ToastUtils.showToast("该课程暂不支持评论");

                        } else {
                            ToastUtils.showToast("请先去购买再来写留言吧~");

                        }
                    } else {
                        // A tip with message text must be confirmed in a dialog before
                        // CommitNoteActivity opens; with no text the analytics event is sent and
                        // the activity opens at once.
                        if (messageTip != null&&messageTip.getMessage()!=null&&messageTip.getMessage().length()>0) {
                            View inflate = getLayoutInflater().inflate(R.layout.dialog_liuyantip_layout, null);
                            TextView tv_no = (TextView) inflate.findViewById(R.id.tv_no);
                            TextView tv_yes = (TextView) inflate.findViewById(R.id.tv_yes);


                            TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
                            // setDataColorForm then replaces this text with the coloured version,
                            // or with the plain text if styling fails.
                            tv_content.setText(""+messageTip.getMessage());
                            setDataColorForm(""+messageTip.getMessage(), tv_content, "#FF0000");

                            final AlertDialog noteDialog = DialogUtils.ShowDialog315(inflate, getContext());
                            noteDialog.setView(inflate);//自定义的布局设置进去
                            tv_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    noteDialog.dismiss();

                                }
                            });
                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    noteDialog.dismiss();

                                    // CommitNoteActivity gets goodsId, productId and origin from
                                    // the host. "tag" is added only when a float window exists,
                                    // carrying whether it is showing.
                                    Intent intent = new Intent(getContext(), CommitNoteActivity.class);
                                    if (playerActivity != null) {
                                        intent.putExtra("goodsId", playerActivity.goodsId);
                                        intent.putExtra("productId", playerActivity.productId);
                                        intent.putExtra("origin", playerActivity.origin);
                                    }


                                    if (FloatWindow.get() != null) {
                                        intent.putExtra("tag", FloatWindow.get().isShowing());
                                    }

                                    startActivity(intent);

                                }
                            });
                            noteDialog.show();

                        } else {

//                      统计功能
                            Map<String, Object> map = new HashMap<>();
                            // Analytics is sent only on the path without the tip dialog.
                            map.put("ChName", "发表练习");

                            MobclickAgent.onEventObject(getActivity(), "Course_Fabiao", map);

                            Intent intent = new Intent(getContext(), CommitNoteActivity.class);
                            if (playerActivity != null) {
                                intent.putExtra("goodsId", playerActivity.goodsId);
                                intent.putExtra("productId", playerActivity.productId);
                                intent.putExtra("origin", playerActivity.origin);
                            }
                            if (FloatWindow.get() != null) {
                                intent.putExtra("tag", FloatWindow.get().isShowing());
                            }

                            startActivity(intent);
                        }


                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewCreated is set before initView so setUserVisibleHint calls after this point can load
        // data.
        View inflate = inflater.inflate(R.layout.torlevo_fragment_tab_talk, container, false);
        viewCreated = true;
        initView(inflate);
        return inflate;
    }


    /**
     * Shares the stored note as a web link to one platform through Umeng's ShareAction. If any of
     * the four share fields is empty it returns silently, and any exception is printed.
     */
    public void shareUrl(SHARE_MEDIA platform) {

        try {

            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)||TextUtils.isEmpty(shareLogo)) {

                return;
            }

            UMWeb web = new UMWeb(shareLink);
            web.setTitle("" + shareTitle);//标题
            // Two thumbnails are set in turn; the logo from the share reply is the second one.
            web.setThumb(new UMImage(getContext(), R.drawable.top1));  //缩略图
            web.setThumb(new UMImage(getContext(), shareLogo));  //缩略图
            web.setDescription("" + shareContent);//描述

            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(platform)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //                    友盟分享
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

            // Share failures show the throwable's message; success and cancel do nothing.
            ToastUtils.showToast("" + t.getMessage());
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
     * Hides the float window at once if this tab is visible and again after one second through the
     * handler. It also runs the reload that a RefreshEvent deferred.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser && FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
        if (handler != null) {
            // Posts the delayed hide; after onDestroyView clears the handler, nothing is posted.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        if (needRefresh) {
            // page is reset before the reload so notes is replaced, and the flag is cleared so the
            // reload runs once.
            page = 1;
            needRefresh = false;
            getQuestionsDetail();
            getmyProductsReviews();
        }

    }

    /**
     * Bound to the thread that creates the fragment. What 0 is the only message; it repeats the
     * float-window hide if this tab is still visible.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                if (visibleToUser && FloatWindow.get() != null) {
                    FloatWindow.get().hide();
                }
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (handler != null) {

                // Pending hides are removed before the handler is dropped, so none runs after the
                // view is gone.
                handler.removeMessages(0);
                handler = null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Acts only once the view exists. A hidden tab always clears visibleToUser; becoming
        // visible sets it only after the view is created.
        if (!isVisibleToUser) {
            this.visibleToUser = false;
        }
        if (getUserVisibleHint() && viewCreated) {
            this.visibleToUser = isVisibleToUser;
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {

                FloatWindow.get().hide();

            }

//                    统计功能
            Map<String, Object> map = new HashMap<>();
            map.put("ChName", "练习页tab");
            // An analytics event is logged each time the tab is shown after the view exists.
            MobclickAgent.onEventObject(getContext(), "Course_Lianxi_Page", map);

            // Loads both lists only while notes is empty, so switching back to a filled tab keeps
            // its list and scroll state.
            if (notes.size() == 0) {
                if (playerActivity == null) {
                    playerActivity = (MainPlayerActivity) getContext();
                }

                page = 1;

                getQuestionsDetail();
                getmyProductsReviews();

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(playerNote playerNote) {
        // The message value is treated as a note id. The matching note in notes is marked liked
        // and its agree count raised by one, with no request; for example, 4 becomes 5.
        int message = playerNote.getMessage();
        for (int i = 0; i < notes.size(); i++) {

            if (notes.get(i).getNoteId() == message) {
                notes.get(i).setUserHasLiked(true);
                int agreeCount = notes.get(i).getAgreeCount() + 1;
                notes.get(i).setAgreeCount(agreeCount);

            }
            // notifyDataSetChanged runs once per pass of the loop, and not at all when notes is
            // empty.
            if (noteAdapter != null) {
                noteAdapter.notifyDataSetChanged();
            }
        }

        // The own-review header is reloaded from the server in any case, since it keeps its own
        // copies of the notes.
        getmyProductsReviews();
    }

    /**
     * A sort change reloads only the note list from page 1; the new sort reaches the adapter when
     * the reply arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchNoteBean(SwitchNoteBean switchNoteBean) {
        sort = switchNoteBean.getSort();
        page = 1;
        getQuestionsDetail();
    }


    /**
     * Reloads both lists from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BianjireFreshEvent(BianjireFresh statusFinish) {

        getmyProductsReviews();
        page = 1;
        getQuestionsDetail();
    }


}

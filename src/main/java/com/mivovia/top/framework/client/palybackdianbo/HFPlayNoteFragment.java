/*
 * Shows the host player activity's notes as a pull-to-refresh, paged list, with a header that
 * lists the user's own reviews, and offers compose, share, delete and goToDianZan actions on
 * entries. getQuestionsDetail loads 10 notes per page for the current sort into noteList, and
 * getmyProductsReviews replaces reviews and builds a new header adapter; both read goodsId and
 * productId from playerActivity. The shared page counter is reset to 1 before every reload and
 * advanced after each applied page, so load-more asks for the next page. EventBus events
 * registered in onStart update like counts, change sort, reload the header or set needsRefresh for
 * onResume.
 */
package com.mivovia.top.framework.client.palybackdianbo;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.mivovia.top.framework.client.mainplayer.CommitNoteActivity;
import com.mivovia.top.framework.client.mainplayer.PlayerDetailsNoteAdapter;
import com.mivovia.top.framework.client.mainplayer.SwitchNoteBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desction: 详情页面留言页
 */
public class HFPlayNoteFragment extends Fragment implements View.OnClickListener {

    /**
     * Main list; the header view built in initView is attached to it, so hiding this view also
     * hides the user's own reviews.
     */
    private PullToRefreshRecyclerView recyclerView;

    /**
     * Set in initView by casting getContext(), so the fragment must be hosted by a
     * HFDBPlayerActivity; every request and the compose click read ids and settings from it.
     */
    HFDBPlayerActivity playerActivity;

    /**
     * Created on the first applied page after initView sets it to null; later pages only notify
     * it, so it keeps wrapping the same noteList instance.
     */
    PlayerDetailsNoteAdapter noteAdapter;

    /**
     * Notes from every loaded page in order: page 1 clears and refills it, and later pages append.
     * Click callbacks look up entries in it by adapter position.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> noteList = new ArrayList<>();


    /**
     * Holds only the page most recently received, not the full feed; the like event handler scans
     * noteList instead, so notes on every loaded page are updated.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> latestNoteList = new ArrayList<>();

    /**
     * Set in onCreateView; setUserVisibleHint skips the first load until then, because the
     * response handler writes into views that initView binds.
     */
    private boolean viewCreated = false;
    /**
     * These four titles are defaults until a response carries a reviewConfig; getQuestionsDetail
     * then overwrites them and saves all four to SPUtils on every successful page.
     */
    private String reviewMainTitle = "精选留言";
    private String reviewQuestionTitle = "TOP官方";
    private String reviewAndAnswer = "留言回复";
    private String reviewBizName = "留言";

    /**
     * Sent as "sort" with each page request and handed to the adapter; starts at 0 and changes
     * only through the SwitchNoteBean event.
     */
    private int sort = 0;


    /**
     * Lives inside the header view mLayoutView and shows the user's own reviews through
     * reviewsAdapter.
     */
    private RecyclerView headerRecyclerView;
    private TextView headerTitle, noteTitle, cellTitle;
    private TextView noNoteTitle, noCellTitle, infoText,talkText;
    /**
     * Empty-state block, shown only when page 1 comes back with zero notes.
     */
    private LinearLayout emptyLayout;

    private RelativeLayout bottomLayout, titleLayout,headLayout;
    private ImageView userImage;
    private TextView liuyanTitle, liuyanTag;

    /**
     * The user's own reviews. Each successful getmyProductsReviews replaces the whole list, and
     * header callbacks read entries from it by position.
     */
    private List<MyReviewsBean.DataBean.ReviewListBean> reviews = new ArrayList<>();
    /**
     * Filled by getShare from the server; shareUrl shares only when all four are non-empty.
     */
    private String shareTitle,shareContent,shareLink,shareLogo;
    /**
     * Inflated again on every goshare call; initPopupWindow wraps the new view in a new
     * popupWindow each time.
     */
    private View popupView;
    private PopupWindow popupWindow;
    private MyReviewsAdapter reviewsAdapter;
    /**
     * Last data block returned by getmyProductsReviews; routeUrl is copied from it for the
     * header's "more" tap.
     */
    private MyReviewsBean.DataBean reviewData;
    private String routeUrl;

    /**
     * Only the bottom bar is handled. Logged-out users are sent to login. Logged-in users pass on
     * only when AppUtils.isFastClick() returns true, and are then stopped by reviewFree == 0.
     * Otherwise an analytics event is logged and CommitNoteActivity opens with the product ids.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_bottom) {
            // SPUtils.get returns an Object, and the cast assumes a Boolean is stored; a missing
            // key yields the false default.
            if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (AppUtils.isFastClick()) {
                    // When reviewFree is 0, the toast text depends on whether productType is 12,
                    // and the compose screen is not opened.
                    if (playerActivity.reviewFree == 0) {
                        //不可点
                        if (playerActivity.productType == 12) {
                            ToastUtils.showToast("该课程暂不支持评论");
                        } else {
                            ToastUtils.showToast("请先去购买再来写留言吧~");
                        }
                        return;
                    }


                    /*********友盟数据统计开始*********/
                    Map<String, Object> map = new HashMap<>();
                    map.put("ChName", "发表练习");
                    MobclickAgent.onEventObject(getActivity(), "Course_Fabiao", map);
                    /*********友盟数据统计结束*********/
                    Intent mIntent = new Intent(getContext(), CommitNoteActivity.class);
                    // The ids and origin are passed only when playerActivity is set; the
                    // reviewFree check above already reads it.
                    if (playerActivity != null) {
                        mIntent.putExtra("goodsId", playerActivity.goodsId);
                        mIntent.putExtra("productId", playerActivity.productId);
                        mIntent.putExtra("origin", playerActivity.origin);
                    }
                    // The "tag" extra carries whether the floating window is showing, and is added
                    // only when a FloatWindow instance exists.
                    if (FloatWindow.get() != null) {
                        boolean tag = FloatWindow.get().isShowing();
                        mIntent.putExtra("tag", tag);
                    }
                    startActivity(mIntent);
                }
            } else {
                AppUtils.goToOneLogin(getContext(), getActivity());

            }
        }

    }


    /**
     * 查询我的留言
     */
    private void getmyProductsReviews() {
        // Asks for the user's own reviews of this goods/product pair. On code 200 it replaces
        // reviews, builds a new MyReviewsAdapter, puts it on the header list and registers four
        // callbacks on it. Other codes are ignored without a message, and parse errors are only
        // printed.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", playerActivity.goodsId);
        paramsMap.put("productId", playerActivity.productId);
        RxHttpUtils.createApi(NewAndroidApi.class).
                getmyProductsReviews(paramsMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // A failure ends a pull refresh here; on success the refresh state is left
                        // to getQuestionsDetail, which runs alongside this request.
                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {


                        try {
                            // Gson parsing and the getters below run inside the try, so malformed
                            // JSON or a missing data block lands in the catch and leaves the
                            // header unchanged.
                            MyReviewsBean tradeBean = new Gson().fromJson(response, MyReviewsBean.class);
                            if (tradeBean.getCode() == 200) {
                                reviewData = tradeBean.getData();
                                routeUrl = reviewData.getRouteUrl();
                                List<MyReviewsBean.DataBean.ReviewListBean> reviewlists = reviewData.getReviewList();
                                // If getReviewList() returns null, ArrayList.addAll throws
                                // NullPointerException, which the catch swallows; reviews has
                                // already been cleared, but the old header adapter stays in place.
                                reviews.clear();
                                reviews.addAll(reviewlists);
                                // A fresh adapter per response carries the current total and
                                // isShowMore values, so the listeners below have to be registered
                                // on each new instance.
                                reviewsAdapter = new MyReviewsAdapter(reviews, reviewData.getTotal(), reviewData.isShowMore(), LayoutInflater.from(getActivity()), getContext(), getActivity());
                                if (headerRecyclerView != null) {
                                    headerRecyclerView.setAdapter(reviewsAdapter);
                                }
                                reviewsAdapter.setOnMoreLintener(new MyReviewsAdapter.OnMoreClick() {
                                    @Override
                                    public void onOnMoreClick(int position) {
                                        // The "more" tap follows routeUrl through AppLinksUtil,
                                        // and only when AppUtils.isFastClick() returns true and
                                        // routeUrl is non-null.
                                        if (AppUtils.isFastClick() && routeUrl != null) {
                                            AppLinksUtil.getlinkport(routeUrl, getContext());
                                        }
                                    }
                                });


                                reviewsAdapter.setOnitemClickShareLintener(new MyReviewsAdapter.OnitemClickShare() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            // Sharing needs a login; the note id is read from
                                            // reviews at tap time and getShare fetches the share
                                            // data for it.
                                            getShare(reviews.get(position).getNoteId());
                                        } else {
                                            AppUtils.goToOneLogin(getContext(), getActivity());

                                        }

                                    }
                                });

                                reviewsAdapter.setOnDianzanLintener(new MyReviewsAdapter.OnDianzanClick() {
                                    @Override
                                    public void onDianzanClick(int position) {
                                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            // Entries already marked liked only get a toast, so no
                                            // second goToDianZan request is sent for them.
                                            if (reviews.get(position).isUserHasLiked()) {
                                                ToastUtils.showToast("您已经点过赞了哦");
                                            } else {
                                                goToDianZan(reviews.get(position).getNoteId(), position);
                                            }
                                        } else {
                                            ToastUtils.showToast("请先去登录");
                                            AppUtils.goToOneLogin(getContext(), getActivity());

                                        }
                                    }
                                });
                                reviewsAdapter.setOnDeleteLintener(new MyReviewsAdapter.OnDeleteClick() {
                                    @Override
                                    public void onDeleteClick(int position) {
                                        // Opens a confirm dialog; only the "yes" button goes on to
                                        // deletMynote with that entry's note id.
                                        View view = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                        TextView no = (TextView) view.findViewById(R.id.tv_no);
                                        TextView yes = (TextView) view.findViewById(R.id.tv_yes);
                                        final AlertDialog dialog = DialogUtils.ShowDialog315(view, getContext());
                                        dialog.setView(view);
                                        no.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();

                                            }
                                        });
                                        yes.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                deletMynote(reviews.get(position).getNoteId(), position);
                                            }
                                        });

                                        dialog.show();


                                    }
                                });


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Every request in this fragment that returns this tag can be cancelled by
                        // the RxHttpUtils.cancel call in onDestroy.
                        return "关闭联网MainPlayNoteFragment";
                    }
                });
    }


    /**
     * 删除自己的留言
     *
     * @param reviewId
     */
    private void deletMynote(int reviewId, int position) {
        // Deletes one review by id. On code 200 it reloads the header reviews and restarts the
        // note list at page 1. Other codes show the server message.
        HashMap<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class).
                deleteReviews(paramsMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {

                        try {
                            BaseBean tradeBean = new Gson().fromJson(response, BaseBean.class);
                            if (tradeBean.getCode() == 200) {
                                getmyProductsReviews();
                                // Resetting page before the reload sends the response into the
                                // page == 1 branch, so noteList is cleared instead of appended to.
                                page = 1;
                                getQuestionsDetail();
                            } else {
                                ToastUtils.showToast(tradeBean.getMsg());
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
     * 删除自己的留言
     *
     * @param reviewId
     */
    private void deleteReview(int reviewId, int position) {
        // Sends the same delete request as deletMynote, but on code 200 reloads the note list
        // first and the header second. Both calls are asynchronous, so their responses can arrive
        // in either order.
        HashMap<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class).
                deleteReviews(paramsMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {

                        try {
                            BaseBean tradeBean = new Gson().fromJson(response, BaseBean.class);
                            if (tradeBean.getCode() == 200) {
                                page = 1;
                                getQuestionsDetail();


                                getmyProductsReviews();


                            } else {
                                ToastUtils.showToast(tradeBean.getMsg());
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
     * One-based page number sent as "current". For example, a refresh sets 1, the applied response
     * raises it to 2, and the next load-more requests page 2, then 3.
     */
    int page = 1;

    /**
     * 分页查询留言列表
     */
    private void getQuestionsDetail() {
        // Requests one page of notes, updates the titles and the system-review header, merges the
        // page into noteList, and then finishes any pending refresh or load-more on the list.
        // Codes other than 200 and 401 show the server message, and 401 is silent here.
        HashMap<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("current", page);
        paramsMap.put("goodsId", playerActivity.goodsId);
        paramsMap.put("productId", playerActivity.productId);
        // The page size is fixed at 10. The map holds only Integers, so goodsId and productId go
        // in as ints here, while getmyProductsReviews puts them into an Object map.
        paramsMap.put("size", 10);
        paramsMap.put("sort", sort);
        RxHttpUtils.createApi(AndroidApi.class).
                getNoteList(paramsMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {

                        try {
                            // As in getmyProductsReviews, a parse error or a null data block is
                            // caught by the try and leaves the list as it was.
                            DetailsNoteBean tradeBean = new Gson().fromJson(response, DetailsNoteBean.class);
                            if (tradeBean.getCode() == 200) {
                                DetailsNoteBean.DataBean dataBean = tradeBean.getData();
                                // With no reviewConfig, the current values are kept, and they are
                                // still written back to SPUtils below.
                                DetailsNoteBean.DataBean.ReviewConfig reviewConfig = dataBean.getReviewConfig();
                                if (reviewConfig != null) {
                                    reviewMainTitle = reviewConfig.getReviewMainTitle();
                                    reviewQuestionTitle = reviewConfig.getReviewQuestionTitle();
                                    reviewAndAnswer = reviewConfig.getReviewAndAnswer();
                                    reviewBizName = reviewConfig.getReviewBizName();
                                }

                                // Stored in SPUtils so that other code can read the same labels;
                                // the title lines below read them back from there.
                                SPUtils.put(Constant.ReviewAndAnswer, reviewAndAnswer);
                                SPUtils.put(Constant.ReviewQuestionTitle, reviewQuestionTitle);
                                SPUtils.put(Constant.ReviewMainTitle, reviewMainTitle);
                                SPUtils.put(Constant.ReviewBizName, reviewBizName);
                                headerTitle.setText(reviewQuestionTitle);




                                // systemReviews is dereferenced without a null check here. A
                                // non-empty value shows the header block and puts the text in
                                // cellTitle; an empty one hides both.
                                if (playerActivity.systemReviews.length() > 0) {
                                    headLayout.setVisibility(View.VISIBLE);
                                    // Appending "" turns the Object returned by SPUtils.get into a
                                    // String; "TOP官方" is used only when no value is stored.
                                    headerTitle.setText(SPUtils.get(Constant.ReviewQuestionTitle, "TOP官方") + "");
                                    cellTitle.setVisibility(View.VISIBLE);
                                    cellTitle.setText(playerActivity.systemReviews + "");
                                } else {


                                    cellTitle.setVisibility(View.GONE);
                                    headLayout.setVisibility(View.GONE);
                                }


                                // liuyanTitle shows the same question title that was just saved.
                                liuyanTitle.setText(SPUtils.get(Constant.ReviewQuestionTitle, "TOP官方") + "");









                                // Holds only this response's page. A null list skips the merge
                                // entirely and goes to the else branch, which only ends the
                                // loading state and leaves page unchanged.
                                latestNoteList = dataBean.getNoteList();

                                if (latestNoteList != null) {
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.GONE);
                                    }


                                    // The empty-state choice is made only on page 1; an empty
                                    // later page just appends nothing.
                                    if (page == 1) {

                                        // An empty first page shows the empty layout, whose text
                                        // includes the stored ReviewBizName, and hides the list,
                                        // and with it the header of the user's own reviews.
                                        if (latestNoteList.size() == 0) {
                                            if (emptyLayout != null) {
                                                emptyLayout.setVisibility(View.VISIBLE);
                                                infoText.setText("还没有人发表"+SPUtils.get(Constant.ReviewBizName, "留言")+"哦，快来发表吧！");
                                            }
                                            // Uses the same systemReviews text as the header: it
                                            // is shown above the empty state when non-empty and
                                            // hidden otherwise.
                                            String systemReviews = playerActivity.systemReviews;
                                            if (systemReviews != null && !TextUtils.isEmpty(systemReviews)) {
                                                if (noCellTitle != null) {
                                                    titleLayout.setVisibility(View.VISIBLE);
                                                    noCellTitle.setVisibility(View.VISIBLE);
                                                    noCellTitle.setText(playerActivity.systemReviews);
                                                }
                                            } else {
                                                if (noCellTitle != null) {
                                                    noCellTitle.setVisibility(View.GONE);
                                                    titleLayout.setVisibility(View.GONE);
                                                }
                                            }


                                            if (recyclerView != null) {
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (emptyLayout != null) {
                                                emptyLayout.setVisibility(View.GONE);
                                            }
                                            if (recyclerView != null) {
                                                recyclerView.setVisibility(View.VISIBLE);
                                            }
                                        }


                                        // Clearing and refilling keeps the same list instance that
                                        // the adapter already holds, so notifyDataSetChanged shows
                                        // the new contents.
                                        noteList.clear();
                                        noteList.addAll(latestNoteList);
                                    } else {
                                        noteList.addAll(latestNoteList);
                                    }
                                    // Runs even for an empty page. For example, if page 3 returns
                                    // 0 notes, page becomes 4, and the no-more flag below stops
                                    // further load-more calls.
                                    page++;


                                    if (noteAdapter == null) {

                                        // First creation: the adapter gets noteList, the
                                        // systemReviews text and the current sort. This path does
                                        // not finish a pending refresh or load-more.
                                        noteAdapter = new PlayerDetailsNoteAdapter(noteList, LayoutInflater.from(getActivity()),
                                                getContext(), getActivity(), playerActivity.systemReviews,sort);


                                        if (recyclerView != null) {
                                            recyclerView.setAdapter(noteAdapter);
                                        }


                                    } else {
                                        if (recyclerView != null) {
                                            // Later sort changes reach the adapter only through
                                            // this field, because the constructor saw only the
                                            // sort at creation time.
                                            noteAdapter.sort=sort;
                                            noteAdapter.notifyDataSetChanged();
                                            // Finishes whichever gesture started this request. An
                                            // empty page during load-more sets the no-more flag,
                                            // and a refresh is completed and the adapter notified
                                            // again.
                                            if (recyclerView.isLoading()) {
                                                recyclerView.loadMoreComplete();
                                                if (latestNoteList == null || latestNoteList.size() == 0) {
                                                    recyclerView.setNoMoreDate(true);
                                                }
                                            } else if (recyclerView.isRefreshing()) {
                                                recyclerView.refreshComplete();
                                                noteAdapter.notifyDataSetChanged();
                                            }
                                        }


                                    }
                                    // These three listeners are set again after every applied
                                    // page; each callback reads from noteList at tap time.
                                    noteAdapter.setOnitemClickShareLintener(new PlayerDetailsNoteAdapter.OnitemClickShare() {
                                        @Override
                                        public void onItemClick(int position) {
                                            if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                getShare(noteList.get(position).getNoteId());
                                            } else {
                                                AppUtils.goToOneLogin(getContext(), getActivity());

                                            }

                                        }
                                    });


                                    noteAdapter.setOnDianzanLintener(new PlayerDetailsNoteAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int position) {
                                            if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                // The liked flag is checked before sending, the same
                                                // as in the header callback, so a second request is
                                                // not sent for a liked note.
                                                if (noteList.get(position).isUserHasLiked()) {
                                                    ToastUtils.showToast("您已经点过赞了哦");
                                                } else {
                                                    goToDianZan(noteList.get(position).getNoteId(), position);
                                                }
                                            } else {
                                                ToastUtils.showToast("请先去登录");
                                                AppUtils.goToOneLogin(getContext(), getActivity());

                                            }
                                        }
                                    });

                                    // Confirming the dialog deletes through deleteReview, which
                                    // reloads the list from page 1.
                                    noteAdapter.setOnitemClickDeleteLintener(new PlayerDetailsNoteAdapter.OnitemClickDelete() {
                                        @Override
                                        public void onItemClickDelete(int position) {
                                            View view = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                            TextView no = (TextView) view.findViewById(R.id.tv_no);
                                            TextView yes = (TextView) view.findViewById(R.id.tv_yes);
                                            final AlertDialog dialog = DialogUtils.ShowDialog315(view, getContext());
                                            dialog.setView(view);
                                            no.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();

                                                }
                                            });
                                            yes.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    deleteReview(noteList.get(position).getNoteId(), position);
                                                }
                                            });

                                            dialog.show();
                                        }
                                    });


                                } else {
                                    if (recyclerView != null) {
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                            // A null list during load-more also sets the no-more
                                            // flag, because the check treats null the same as
                                            // empty.
                                            if (latestNoteList == null || latestNoteList.size() == 0) {
                                                recyclerView.setNoMoreDate(true);
                                            }
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();

                                        }
                                    }
                                }
                            } else if (tradeBean.getCode() != 401) {
                                // A 401 code is left without a toast; any other code shows the
                                // server's message.
                                ToastUtils.showToast(tradeBean.getMsg());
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


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned view.
        View view = inflater.inflate(R.layout.torlevo_fragment_tab_talk, container, false);
        // The flag is set before initView, and the view is bound by the time setUserVisibleHint
        // checks it.
        viewCreated = true;
        initView(view);
        return view;
    }


    /**
     * Sends the goToDianZan request for one note id. A successful response changes nothing
     * locally; the liked flag and count change in Event(playerNote). On 401 the token handling and
     * login flow run, and other error codes show the server message.
     */
    private void goToDianZan(int reviewId, int position) {
        HashMap<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("noteId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class).
                PushDianZan(paramsMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {


                        // This parse is not inside a try, unlike the other handlers in this class.
                        DianZanBean tradeBean = new Gson().fromJson(response, DianZanBean.class);
                        if (tradeBean.getCode() != 200) {
                            if (tradeBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), tradeBean.getMsg());

                            } else {
                                ToastUtils.showToast(tradeBean.getMsg());
                            }
                        }

                    }
                });
    }

    /**
     * Only the error callback does anything; start, success and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {


        }

        /**
         * 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Appending "" means a Throwable with a null message shows the text "null".
            ToastUtils.showToast(t.getMessage() + "");
        }

        /**
         * 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };



    /**
     * Registers from onStart until onDestroy, because onStop does not unregister, so events also
     * arrive while the fragment is stopped. The isRegistered check avoids EventBus's error on a
     * second register when onStart runs again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here mirrors the register in onStart and stops handlers from running on a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Cancels pending requests tagged with this fragment's tag, the delete requests included.
        RxHttpUtils.cancel("关闭联网MainPlayNoteFragment");

    }


    /**
     * Set by refreshEvent and consumed, then reset, by the next onResume.
     */
    private boolean needsRefresh = false;

    /**
     * On resume, the floating window is hidden now, if this tab is visible, and again one second
     * later through the handler. If needsRefresh is set, the list restarts at page 1 and the
     * header reloads.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isUserVisible) {
            if (FloatWindow.get() != null) {
                FloatWindow.get().hide();
            }
        }
        if (handler != null) {
            // handler is set to null in onDestroyView and not recreated, so after that no delayed
            // hide is scheduled.
            handler.sendEmptyMessageDelayed(ERRORRETRYCODE, 1000);//发送消息
        }
        if (needsRefresh) {

            // page is reset before the reload so the response replaces noteList instead of
            // appending to it.
            page = 1;
            needsRefresh = false;
            getQuestionsDetail();
            getmyProductsReviews();
        }
    }


    /**
     * Mirrors the last setUserVisibleHint value. It stays false if that hint is never given, and
     * then neither onResume nor the handler hides the floating window.
     */
    private boolean isUserVisible = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the getUserVisibleHint check, so onResume and the handler see the latest
        // value even when the view is not yet created.
        isUserVisible = isVisibleToUser;
        if (getUserVisibleHint()) {
            if (viewCreated) {
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }

                /*********友盟数据统计开始*********/
                Map<String, Object> map = new HashMap<>();
                map.put("ChName", "练习页tab");
                MobclickAgent.onEventObject(getContext(), "Course_Lianxi_Page", map);
                /*********友盟数据统计结束*********/

                if (noteList.size() == 0) {
                    // Falls back to the host context when playerActivity is still unset, because
                    // the two requests below read its ids.
                    if (playerActivity == null) {
                        playerActivity = (HFDBPlayerActivity) getContext();
                    }

                    // The first load happens only while noteList is empty, so switching back to
                    // the tab later does not reload.
                    page = 1;
                    getQuestionsDetail();
                    getmyProductsReviews();
                }
            }
        }
    }


    private void initPopupWindow() {
        // Full width and wrap-content height. Focusable and given a background so it can be
        // dismissed by back and by touches outside it.
        popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * @param bgAlpha 1表示不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the activity window to bgAlpha (0.5 from goshare) and registers a dismiss listener
        // that restores 1.0. popupWindow must exist first, so goshare calls initPopupWindow before
        // this.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // FLAG_DIM_BEHIND is added on the activity window here; the dismiss listener restores only
        // the alpha.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Hides the floating window, inflates the share popup, and wires three share buttons and a
     * cancel button. Each share button dismisses the popup and calls shareUrl with its
     * SHARE_MEDIA; cancel only dismisses.
     */
    private void goshare() {
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView qq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView wx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView pyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView quxiao = (TextView) popupView.findViewById(R.id.tv_quxiao);

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed only while the activity is not finishing, but shareUrl is
                // called in either case.
                if (!(getActivity()).isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(getActivity()).isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(getActivity()).isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(getActivity()).isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });


        // The order matters: initPopupWindow needs popupView inflated above, and backgroundAlpha
        // needs the popupWindow that initPopupWindow creates.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Shares shareLink as a web card with the stored title, description and a thumbnail. If any of
     * the four fields is empty it does nothing and shows no message; an exception shows a toast
     * instead.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (!TextUtils.isEmpty(shareLink) &&
                    !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) &&
                    !TextUtils.isEmpty(shareLogo)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(getContext(), R.drawable.top1));  //缩略图

                // A second setThumb call, here with the shareLogo URL, follows the one that uses
                // the bundled drawable.
                web.setThumb(new UMImage(getContext(), shareLogo));  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(share_media)//传入平台
                        .setCallback(shareListener)//设置监听器
                        .share();


            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");


        }
    }


    /**
     * 获取分享链接
     */
    private void getShare(int noteid) {
        // Fetches share data for one note. On code 200 with data it stores the four share fields
        // and opens the popup through goshare. Null data shows a toast, and 401 runs dealNet401
        // and the login flow.
        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("noteId", noteid);

        RxHttpUtils.createApi(NewAndroidApi.class).
                queryReviewShare(paramsMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {

                        // A null context means the fragment is no longer attached, so the popup
                        // and the toasts below are skipped.
                        if (getContext() == null) {
                            return;
                        }

                        try {
                            // The V3 getters supply all four share fields, which shareUrl checks
                            // later.
                            ReviewShareBean tradeBean = new Gson().fromJson(response, ReviewShareBean.class);
                            if (tradeBean.getCode() == 200) {
                                if (tradeBean.getData() != null) {

                                    ReviewShareBean.DataBean shareBean = tradeBean.getData();
                                    shareContent = shareBean.getShareContentV3();
                                    shareLink = shareBean.getShareLinkV3();
                                    shareTitle = shareBean.getShareTitleV3();
                                    shareLogo = shareBean.getShareLogoV3();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");

                                }
                            } else if (tradeBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());

                            } else {
                                ToastUtils.showToast(tradeBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                });
    }

    /**
     * Message id for the delayed hide posted from onResume; it is the only message this handler
     * handles.
     */
    private static final int ERRORRETRYCODE = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, and the
     * message is handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ERRORRETRYCODE:
                    // The same check as in onResume: the floating window is hidden a second later
                    // only while this tab is marked visible.
                    if (isUserVisible) {
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().hide();
                        }
                    }
                    break;
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (handler != null) {
                // Removing the pending message, then dropping the handler, keeps a queued hide
                // from running after the view is gone.
                handler.removeMessages(ERRORRETRYCODE);
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The event carries a note id in getMessage(). The header reviews are reloaded from the
     * server, while matching noteList entries are updated locally: marked liked and their
     * agreeCount raised by one, for example from 4 to 5. Entries sharing that id are each updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(playerNote noteEvent) {
        int tag = noteEvent.getMessage();
        getmyProductsReviews();
        for (int i = 0; i < noteList.size(); i++) {
            if (noteList.get(i).getNoteId() ==tag) {
                noteList.get(i).setUserHasLiked(true);
                noteList.get(i).setAgreeCount(noteList.get(i).getAgreeCount() + 1);
            }

            // Runs on every loop pass, once the adapter exists.
            if (noteAdapter != null) {
                noteAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Switching sort restarts the list at page 1 with the new value; the header reviews are not
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchNoteBean(SwitchNoteBean noteBean) {
        sort=noteBean.getSort();
        page = 1;
        getQuestionsDetail();
    }

    /**
     * Header view inflated with no parent and added to recyclerView in initView; it holds
     * headLayout, the header list and the title views.
     */
    private View mLayoutView;

    /**
     * Binds the views, adds the header, sets playerActivity, and gives both lists vertical layout
     * managers. Pull refresh resets page and reloads both sources; load-more asks for the current
     * page.
     */
    private void initView(View view) {
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.rcycleview);


        mLayoutView = LayoutInflater.from(getContext()).inflate(R.layout.head_liuyan_layout, null);
        headLayout = (RelativeLayout) mLayoutView.findViewById(R.id.rl_head);
        headerRecyclerView = (RecyclerView) mLayoutView.findViewById(R.id.header_recycleview);
        headerTitle = (TextView) mLayoutView.findViewById(R.id.tv_head_liuyan_title);
        noteTitle = (TextView) mLayoutView.findViewById(R.id.tv_head_notetitle);
        cellTitle = (TextView) mLayoutView.findViewById(R.id.tv_head_celltitle);
        // The header is added before any adapter is set; getQuestionsDetail sets the adapter
        // later.
        recyclerView.addHeaderView(mLayoutView);

        noNoteTitle = (TextView) view.findViewById(R.id.tv_no_notetitle);
        noCellTitle = (TextView) view.findViewById(R.id.tv_no_celltitle);
        infoText = (TextView) view.findViewById(R.id.tv_info);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nothing);


        talkText = (TextView) view.findViewById(R.id.et_talk);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
        bottomLayout.setOnClickListener(this);
        userImage = (ImageView) view.findViewById(R.id.iv_userimg);
        liuyanTitle = (TextView) view.findViewById(R.id.tv_liuyan_title);
        liuyanTag = (TextView) view.findViewById(R.id.tv_liuyan_tag);

        // playerActivity is assigned here, before any request can run, since the first load waits
        // on viewCreated.
        playerActivity = (HFDBPlayerActivity) getContext();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headerRecyclerView.setLayoutManager(mLayoutManager);

        // Needed when the view is recreated: getQuestionsDetail calls setAdapter only when
        // noteAdapter is null, so keeping the old adapter would leave the new list without one.
        noteAdapter = null;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Both pull refresh and load-more are turned on, and the listener below decides what each
        // one requests.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                getmyProductsReviews();
                getQuestionsDetail();

            }

            @Override
            public void onRecyclerViewLoadMore() {
                // page already points past the last applied page, so this asks for the next one;
                // it does not reset noteList.
                getQuestionsDetail();


            }
        });
    }







    /**
     * 编辑留言刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BianjireFreshEvent(BianjireFresh tag) {

        // Reloads only the header reviews; the paged note list is left as it is.
        getmyProductsReviews();


    }
    /**
     * 标记在下次恢复时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent tag) {

        // Defers the reload: if the event arrives while the fragment is paused, the reload runs
        // when it resumes; if it arrives while resumed, it waits for the next onResume.
        needsRefresh = true;


    }





}

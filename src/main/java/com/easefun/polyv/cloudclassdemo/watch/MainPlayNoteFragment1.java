/*
 * Shows a paged list of notes for one goodsId/productId pair, with pull-to-refresh, load-more,
 * liking and a bar that opens CommitNoteActivity. Every fetch goes through getQuestionsDetail,
 * which stores the next page to ask for in page and grows allList, the list the adapter is built
 * on. Likes are sent by goToDianZan, or arrive as playerNote events on EventBus. Both mark the
 * matching note as liked in allList and redraw. A RefreshEvent only sets a flag, and onResume
 * turns that into a reload of page 1. onDestroy unregisters from the bus and cancels the tagged
 * list request.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.DetailsNoteAdapter;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.DetailsNoteBean;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.DianZanBean;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.playerNote;
import com.easefun.polyv.cloudclassdemo.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPlayNoteFragment1 extends Fragment {
    private TextView etTalk;
    private TextView tvNoNotetitle;
    private TextView tvNoCelltitle;
    private TextView tvInfo;
    private LinearLayout llNothing;
    private RelativeLayout rlBottom;
    private PullToRefreshRecyclerView rcycleview;
    private TextView tv_liuyan_title, tv_liuyan_tag;

    /**
     * Built lazily by the first successful fetch after each view creation, with allList as its
     * backing list, so later changes to allList need only a notify call.
     */
    DetailsNoteAdapter adapter;
    private ImageView iv_userimg;

    /**
     * Every note loaded since the last page-1 response, in page order; it is cleared and refilled
     * in place so the adapter keeps the same list object.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> allList = new ArrayList<>();
    /**
     * Only the notes from the most recent response; it is replaced on each success.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> list = new ArrayList<>();
    //视图是否已创建
    private boolean isPrepared = false;

    /**
     * These four labels start with built-in defaults, are overwritten by the server's review
     * config when one is sent, and are then written to SPUtils for other screens to read.
     */
    private String reviewMainTitle = "精选留言";
    private String reviewQuestionTitle = "TOP官方";
    private String reviewAndAnswer = "留言回复";
    private String reviewBizName = "留言";
    /**
     * Read from the "systemReviews" argument; it is shown in the empty state and passed to the
     * adapter.
     */
    private String systemReviews;
    /**
     * Set by refreshEvent and cleared by onResume, so several events before one resume cause only
     * one reload.
     */
    private boolean refresh = false;

    /**
     * The 1-based page number the next getQuestionsDetail call will request; a success sets it to
     * one past the page that was fetched.
     */
    int page = 1;
    private int goodsId;
    private int productId;


    /**
     * Taken from getContext() by a cast, so the host activity must be a
     * TorlevoCloudClassHomeActivity or the cast throws ClassCastException.
     */
    TorlevoCloudClassHomeActivity torlevoPlayerActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // isPrepared is set only after inflation, so setUserVisibleHint does not fetch before the
        // views it updates exist.
        View inflate = inflater.inflate(R.layout.torlevo_fragment_tab_talk1, container, false);
        isPrepared = true;
        initView(inflate);
        return inflate;
    }

    //setUserVisibleHint()在Fragment创建时会先被调用一次，传入isVisibleToUser = false
    //如果当前Fragment可见，那么setUserVisibleHint()会调用第二次，传入isVisibleToUser = true
    //如果Fragment从可见->不可见，那么setUserVisibleHint()也会调用，传入isVisibleToUser = false
    //总结：调用两次：第一次，初始化的时候，传入false，表示不可见；第二次，当前Fragment变成可见状态时，传入true，表示可见。
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // A fetch starts only when the tab is visible, the view exists and nothing is loaded yet.
        // The call with false at creation does nothing. A later true reloads page 1 only if the
        // fetch started in initView has not filled allList.
        if (getUserVisibleHint() && isPrepared) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("ChName","练习页tab");
            if (allList.size() == 0) {
                if (torlevoPlayerActivity==null){
                    torlevoPlayerActivity=(TorlevoCloudClassHomeActivity) getContext();
                }
                page=1;
                Log.e("MainPlayNoteFragment","调了这个接口");
                getQuestionsDetail();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        refresh = true;
    }

    private void getQuestionsDetail() {
        // The page is captured before the async call, so the response is handled against the page
        // it asked for. For example, page=2 requests current=2, size=10, appends the result and
        // sets page to 3.
        final int requestPage = page;
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", page);//从1开始
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("size", 10);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getNoteList(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        // A failure stops whichever spinner is running and leaves page unchanged,
                        // so the next pull or load-more asks for the same page again.
                        if (rcycleview != null) {
                            if (rcycleview.isLoading()) {
                                rcycleview.loadMoreComplete();
                            }
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        String response = bean;
                        Log.e("MainPlayNoteFragment", response);
                        DetailsNoteBean detailsNoteBean = new Gson().fromJson(response, DetailsNoteBean.class);
                        // Only code 200 changes the list. 401 goes to AppUtils.checkTokenToLogin,
                        // any other code shows the server message, and the block at the end stops
                        // the spinners for every non-200 code.
                        if (detailsNoteBean.getCode() == 200) {
                            DetailsNoteBean.DataBean data = detailsNoteBean.getData();

                            DetailsNoteBean.DataBean.ReviewConfig reviewConfig = data.getReviewConfig();
                            if (reviewConfig != null) {
                                reviewMainTitle = reviewConfig.getReviewMainTitle();
                                reviewQuestionTitle = reviewConfig.getReviewQuestionTitle();
                                reviewAndAnswer = reviewConfig.getReviewAndAnswer();
                                reviewBizName = reviewConfig.getReviewBizName();
                            }

                            // The labels are written before the title is read back from SPUtils,
                            // so the title shows the server value when one was sent and the
                            // built-in default otherwise.
                            SPUtils.put(Constant.ReviewAndAnswer, reviewAndAnswer);
                            SPUtils.put(Constant.ReviewQuestionTitle, reviewQuestionTitle);
                            SPUtils.put(Constant.ReviewMainTitle, reviewMainTitle);
                            SPUtils.put(Constant.ReviewBizName, reviewBizName);

                            tv_liuyan_title.setText("" + SPUtils.get(Constant.ReviewQuestionTitle, "TOP官方"));
                            list = data.getNoteList();
                            // A null note list skips all list changes and only ends the running
                            // load or refresh, marking "no more" when it was a load-more.
                            if (list != null) {
                                if (llNothing != null) {
                                    llNothing.setVisibility(View.GONE);
                                }
                                //首次加载，数据为空
                                if (requestPage == 1) {
                                    if (list.size() == 0) {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.VISIBLE);
                                            tvInfo.setText("还没有人发表" + SPUtils.get(Constant.ReviewBizName, "留言") + "哦，快来发表吧！");
                                        }
                                        if (tvNoCelltitle!=null){
                                            tvNoCelltitle.setText(""+systemReviews);
                                        }

                                    }
                                    // Page 1 replaces the whole list, so pull-to-refresh drops
                                    // earlier pages instead of adding duplicates.
                                    allList.clear();
                                    allList.addAll(list);
                                } else {
                                    allList.addAll(list);
                                }
                                page = requestPage + 1;

                                // A new adapter is attached on the first success after the view is
                                // created. Later responses only notify it and end the matching
                                // spinner.
                                if (adapter == null) {
                                    adapter = new DetailsNoteAdapter(allList, LayoutInflater.from(getActivity()), getActivity(),systemReviews);
                                    if (rcycleview != null) {
                                        rcycleview.setAdapter(adapter);
                                        if (rcycleview.isRefreshing())
                                            rcycleview.refreshComplete();
                                    }
                                } else {
                                    adapter.notifyDataSetChanged();
                                    if (rcycleview != null) {
                                        if (rcycleview.isLoading()) {
                                            rcycleview.loadMoreComplete();
                                            // An empty load-more page marks the end of the data so
                                            // the view stops offering more pages.
                                            if (list == null || list.size() == 0) {
                                                rcycleview.setNoMoreDate(true);
                                            }
                                        } else if (rcycleview.isRefreshing()) {
                                            rcycleview.refreshComplete();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // The listener is set again on every success. A tap likes a note
                                // only when the user is logged in and the note at that position is
                                // not yet liked, so the same note is not sent twice from this
                                // list.
                                adapter.setOnDianzanLintener(new DetailsNoteAdapter.OnDianzanClick() {
                                    @Override
                                    public void onDianzanClick(int position) {
                                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            DetailsNoteBean.DataBean.NoteListBean noteListBean = allList.get(position);
                                            if (!noteListBean.isUserHasLiked()) {
                                                goToDianZan(allList.get(position).getNoteId(), position);
                                            }
                                        } else {
                                            ToastUtils.showToast("请先去登录");
                                        }
                                    }
                                });

                            } else {
                                if (rcycleview != null) {
                                    if (rcycleview.isLoading()) {
                                        rcycleview.loadMoreComplete();
                                        if (list == null || list.size() == 0) {
                                            rcycleview.setNoMoreDate(true);
                                        }
                                    } else if (rcycleview.isRefreshing()) {
                                        rcycleview.refreshComplete();
                                    }
                                }
                            }
                        } else if (detailsNoteBean.getCode() == 401) {
                            AppUtils.checkTokenToLogin(getContext(), getActivity(), detailsNoteBean.getMsg());
                        } else {
                            ToastUtils.showToast(detailsNoteBean.getMsg());
                        }
                        if (detailsNoteBean.getCode() != 200 && rcycleview != null) {
                            if (rcycleview.isLoading()) {
                                rcycleview.loadMoreComplete();
                            } else if (rcycleview.isRefreshing()) {
                                rcycleview.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        // The same string is passed to RxHttpUtils.cancel in onDestroy, which
                        // stops this request when the fragment is destroyed.
                        return "关闭联网MainPlayNoteFragment";
                    }
                });


    }

    /**
     * Sends a like for noteId. On success it marks the note with that id as liked and adds one to
     * its count locally, with no refetch.
     */
    private void goToDianZan(int noteId, int postion) {

        HashMap<String, Integer> map = new HashMap<>();
        map.put("noteId", noteId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .PushDianZan(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {

                        // A failed like changes nothing locally and only shows the error text.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        String response = bean;
                        DianZanBean dianZanBean = new Gson().fromJson(response, DianZanBean.class);
                        if (dianZanBean.getCode() == 200) {
                            // The note is found by noteId, not by the tapped position, so the
                            // right entry is updated even if the list was reloaded before the
                            // response arrived.
                            for (DetailsNoteBean.DataBean.NoteListBean note : allList) {
                                if (note.getNoteId() == noteId) {
                                    note.setUserHasLiked(true);
                                    note.setAgreeCount(note.getAgreeCount() + 1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else if (dianZanBean.getCode() == 401) {
                            AppUtils.checkTokenToLogin(getContext(), getActivity(), dianZanBean.getMsg());
                        } else {
                            ToastUtils.showToast(dianZanBean.getMsg());
                        }


                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 only when a RefreshEvent arrived since the last resume. Clearing the flag
        // first means a later resume without an event does not fetch again.
        if (refresh) {
            page = 1;
            refresh = false;
            getQuestionsDetail();
        }
    }


    private void initView(View view) {
        // productId, goodsId and systemReviews are read from the arguments Bundle, so the fragment
        // must be given one before its view is created.
        Bundle arguments = getArguments();
        productId = arguments.getInt("productId");
        goodsId = arguments.getInt("goodsId");
        systemReviews =arguments.getString("systemReviews");

        rcycleview = (PullToRefreshRecyclerView) view.findViewById(R.id.rcycleview);
        tvNoNotetitle = (TextView) view.findViewById(R.id.tv_no_notetitle);
        tvNoCelltitle = (TextView)view.findViewById(R.id.tv_no_celltitle);
        tvInfo = (TextView) view.findViewById(R.id.tv_info);
        llNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        etTalk = (TextView) view.findViewById(R.id.et_talk);
        rlBottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the user is logged in and AppUtils.isFastClick() returns
                // true.
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (AppUtils.isFastClick()) {
                        Intent intent = new Intent(getContext(), CommitNoteActivity.class);
                        // The ids are passed only once the host activity is known.
                        // torlevoPlayerActivity is set below in this same method, before any tap can
                        // happen.
                        if (torlevoPlayerActivity!=null){
                            intent.putExtra("goodsId",goodsId);
                            intent.putExtra("productId",productId);
                        }
                        // The target activity receives whether the floating window is showing, and
                        // gets no "tag" extra when there is no floating window.
                        if (FloatWindow.get() != null) {
                            intent.putExtra("tag", FloatWindow.get().isShowing());
                        }
                        startActivity(intent);
                    }
                }

            }
        });
        iv_userimg = (ImageView) view.findViewById(R.id.iv_userimg);
        tv_liuyan_title = (TextView) view.findViewById(R.id.tv_liuyan_title);
        tv_liuyan_tag = (TextView) view.findViewById(R.id.tv_liuyan_tag);
        torlevoPlayerActivity=(TorlevoCloudClassHomeActivity) getContext();
        // A recreated view has a new recycler view with no adapter. Clearing the field makes the
        // next successful fetch build one and attach it.
        adapter=null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rcycleview.setLayoutManager(linearLayoutManager);
        rcycleview.setPullRefreshEnabled(true);
        rcycleview.setLoadMoreEnabled(true);
        // Refresh resets page to 1, while load-more leaves page as the last success set it, which
        // already points at the next page.
        rcycleview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page = 1;

                getQuestionsDetail();
            }

            @Override
            public void onRecyclerViewLoadMore() {


                getQuestionsDetail();
            }
        });
        // The first page is fetched as soon as the view is built, whether or not the tab is
        // visible yet.
        page = 1;
        getQuestionsDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(playerNote playerNote) {

        // The event's message value is compared as a note id. Each matching note is marked liked
        // and its count goes up by one, for example from 4 to 5.
        int message = playerNote.getMessage();
        Log.e("FindNote", "noteid:" + message);
        // Every loaded page in allList is searched, which holds the objects shown on screen.
        // A matching note is updated directly, without a server call.
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getNoteId() == message) {
                allList.get(i).setUserHasLiked(true);
                int agreeCount = allList.get(i).getAgreeCount() + 1;
                allList.get(i).setAgreeCount(agreeCount);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // onStart can run many times per instance, so the isRegistered check keeps repeat calls
        // from registering again.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering waits until onDestroy, events still arrive while the fragment is
        // stopped. A RefreshEvent posted while another activity covers this one therefore sets the
        // flag that onResume handles.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("关闭联网MainPlayNoteFragment");
    }


}

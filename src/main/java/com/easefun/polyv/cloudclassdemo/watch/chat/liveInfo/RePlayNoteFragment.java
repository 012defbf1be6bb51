/*
 * Shows the notes for one replay as a paged list, loading 10 notes per request with the host
 * activity's goodsId and productId. Each successful response is merged into allList, which is the
 * list the adapter renders, and `page` then moves on to the next page. Likes come from two places:
 * the item's like button calls goToDianZan, and playerNote events arrive through EventBus. Both
 * set the liked flag and add 1 to the count in allList. Opening the note editor sets `refresh`,
 * and onResume uses it to reload page 1. List requests carry a tag that onDestroy cancels.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.easefun.polyv.cloudclassdemo.watch.AndroidApi;
import com.easefun.polyv.cloudclassdemo.watch.AppUtils;
import com.easefun.polyv.cloudclassdemo.watch.TorlevoCloudClassHomePlayBackActivity;
import com.easefun.polyv.cloudclassdemo.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of notes for a replay, with pull-to-refresh, load-more and likes. It is hosted only
 * by TorlevoCloudClassHomePlayBackActivity, since the context is cast to that type.
 */
public class RePlayNoteFragment extends Fragment implements View.OnClickListener{
    private PullToRefreshRecyclerView rcycleview;
    /**
     * Holds the notes from every page loaded so far. The adapter is built over this same list
     * object, so it is changed in place with clear and addAll and never replaced.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> allList = new ArrayList<>();
    private TextView tvNoNotetitle, tvNoCelltitle, tv_liuyan_title;
    private TextView tvInfo;
    private LinearLayout llNothing;
    /**
     * Holds only the page from the latest response. Its size decides the empty state on page 1 and
     * whether load-more is marked as having no more data.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> list = new ArrayList<>();
    /**
     * Set in onCreateView, so setUserVisibleHint only sends a request once the views and the host
     * reference exist.
     */
    private boolean isPrepared = false;
    private boolean refresh = false;
    /**
     * The next page to request, counted from 1. Refresh resets it to 1, and only a successful
     * response with a note list moves it forward.
     */
    int page = 1;
    private TextView etTalk;
    private RelativeLayout rlBottom;
    TorlevoCloudClassHomePlayBackActivity torlevoPlayerActivity;
    /**
     * Null until the first successful response. initView resets it to null, so a recreated view
     * gets a new adapter and sets it on the new list view.
     */
    DetailsNoteAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.replay_note_fragment, container, false);
        isPrepared = true;
        initView(view);
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the tab is visible, the view is inflated and nothing has been loaded
        // yet. Coming back to a tab that already has notes does not fetch them again.
        if (getUserVisibleHint() && isPrepared) {
            //请求问答数据的地方
            if (allList.size() ==0) {
               if(torlevoPlayerActivity == null){
                   // torlevoPlayerActivity may still be null here if the hint arrives before
                   // initView assigned it.
                   torlevoPlayerActivity = (TorlevoCloudClassHomePlayBackActivity) getContext();
               }
                page=1;
                Log.e("MainPlayNoteFragment", "调了这个接口");
                getQuestionsDetail();
            }
        }
    }

    private void getQuestionsDetail() {
        HashMap<String, Integer> maps = new HashMap<>();
        // Holds the page this request asked for, so the callback decides between replace and
        // append from that value, not from whatever `page` is when the response arrives.
        final int requestPage = page;
        maps.put("current", page);
        maps.put("goodsId", torlevoPlayerActivity.goodsId);
        maps.put("productId", torlevoPlayerActivity.productId);
        maps.put("size", 10);
        RxHttpUtils.createApi(AndroidApi.class)
                .getNoteList(maps)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // After a network error the pending load-more or refresh ends and `page`
                        // stays the same, so the next load-more asks for the same page again.
                        if (rcycleview != null) {
                            if (rcycleview.isLoading()) {
                                rcycleview.loadMoreComplete();
                            }
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("MainPlayNoteFragment", data);
                        DetailsNoteBean detailsNoteBean = new Gson().fromJson(data, DetailsNoteBean.class);
                        // Any code other than 200 only shows the server message, ends a pending
                        // refresh or load-more, and leaves the list and page unchanged.
                        if (detailsNoteBean.getCode() == 200) {
                            // Sets the section title from the value saved in SPUtils under
                            // ReviewQuestionTitle, or an empty string if none is saved.
                            tv_liuyan_title.setText("" + SPUtils.get(Constant.ReviewQuestionTitle, ""));
                            list = detailsNoteBean.getData().getNoteList();
                            if (list != null) {
                                if (llNothing != null) {
                                    llNothing.setVisibility(View.GONE);
                                }
                                // Page 1 means a first load or a refresh, so it replaces allList.
                                // Any other page is appended.
                                if (requestPage == 1) {
                                    if (list.size() == 0) {//没有发表问答
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.VISIBLE);
                                            // The empty message puts the saved ReviewBizName
                                            // between fixed text, and the host's systemReviews
                                            // goes into the second title.
                                            tvInfo.setText("还没有人发表" + SPUtils.get(Constant.ReviewBizName, "") + "哦，快来发表吧！");
                                        }

                                        if (tvNoCelltitle != null) {
                                            tvNoCelltitle.setText(torlevoPlayerActivity.systemReviews);
                                        }
                                    }
                                    allList.clear();
                                    allList.addAll(list);
                                } else {
                                    allList.addAll(list);
                                }

                                // Example: a successful response for page 2 sets page to 3, so the
                                // next load-more asks for page 3. An empty page still moves the
                                // counter forward.
                                page = requestPage + 1;
                                // The first successful response creates the adapter over allList.
                                // Later responses notify it of the changed items and finish the
                                // refresh or load-more state.
                                if (adapter == null) {
                                    adapter = new DetailsNoteAdapter(allList, LayoutInflater.from(getActivity()), getActivity(),torlevoPlayerActivity.systemReviews);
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
                                            // During load-more, an empty page marks the list as
                                            // having no more data.
                                            if (list == null || list.size() == 0) {
                                                rcycleview.setNoMoreDate(true);
                                            }
                                        } else if (rcycleview.isRefreshing()) {
                                            rcycleview.refreshComplete();
                                        }
                                    }
                                }
                                // The like listener is set again after every successful response.
                                // It does nothing when the user is not logged in or has already
                                // liked that note.
                                adapter.setOnDianzanLintener(new DetailsNoteAdapter.OnDianzanClick() {
                                    @Override
                                    public void onDianzanClick(int positon) {
                                        Boolean isLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                                        if (isLogin) {
                                            if(allList.get(positon).isUserHasLiked()){
                                                return;
                                            }
                                            int noteId = allList.get(positon).getNoteId();
                                            goToDianZan(noteId, positon);
                                        }
                                    }
                                });
                            } else {
                                // A 200 response with a null note list leaves allList and page
                                // unchanged and only ends the pending load-more or refresh state.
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

                        }else {
                            ToastUtils.showToast(detailsNoteBean.getMsg());
                            if (rcycleview != null) {
                                if (rcycleview.isLoading()) {
                                    rcycleview.loadMoreComplete();
                                } else if (rcycleview.isRefreshing()) {
                                    rcycleview.refreshComplete();
                                }
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag links the request to RxHttpUtils.cancel in onDestroy, so the
                        // two strings must stay identical.
                        return "关闭联网MainPlayNoteFragment";
                    }
                });
    }

    /**
     * Likes one note. On success it updates the local item with `noteId` in place, adding 1 to its
     * count and setting the liked flag, so no reload is needed.
     */
    private void goToDianZan(int noteId, final int position) {
        HashMap<String, Integer> maps1 = new HashMap<>();
        maps1.put("noteId", noteId);
        RxHttpUtils.createApi(AndroidApi.class)
                .PushDianZan(maps1)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        DianZanBean dianZanBean = new Gson().fromJson(data, DianZanBean.class);
                        // Every loaded note with a matching id is updated, and then the whole list
                        // is redrawn.
                        if (dianZanBean.getCode() == 200) {
                            for (DetailsNoteBean.DataBean.NoteListBean note : allList) {
                                if (note.getNoteId() == noteId) {
                                    note.setUserHasLiked(true);
                                    note.setAgreeCount(note.getAgreeCount()+1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else if (dianZanBean.getCode() == 401) {

                        } else {
                            ToastUtils.showToast(dianZanBean.getMsg());
                        }
                    }

                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh is set when the note editor is opened and cleared here, so coming back to this
        // screen reloads from page 1.
        if (refresh) {
            page = 1;
            refresh = false;
            getQuestionsDetail();
        }
    }


    /**
     * Binds the views, takes the host activity from getContext and sends the first request for
     * page 1. setUserVisibleHint also sends a request while allList is still empty.
     */
    private void initView(View view) {
        rcycleview = view.findViewById(R.id.rcycleview);
        tvNoNotetitle = (TextView) view.findViewById(R.id.tv_no_notetitle);
        tv_liuyan_title = (TextView) view.findViewById(R.id.tv_liuyan_title);
        tvNoCelltitle = (TextView) view.findViewById(R.id.tv_no_celltitle);
        tvInfo = (TextView) view.findViewById(R.id.tv_info);
        llNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        etTalk = view.findViewById(R.id.et_talk);
        rlBottom = view.findViewById(R.id.rl_bottom);
        rlBottom.setOnClickListener(this);
        // This must be set before getQuestionsDetail runs below, because the request reads goodsId
        // and productId from it.
        torlevoPlayerActivity = (TorlevoCloudClassHomePlayBackActivity) getContext();
        adapter = null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(linearLayoutManager);
        rcycleview.setPullRefreshEnabled(true);
        rcycleview.setLoadMoreEnabled(true);
        rcycleview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // Pull-to-refresh starts again from page 1. Load-more keeps `page`, which the last
                // successful response already moved forward.
                page = 1;
                getQuestionsDetail();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                getQuestionsDetail();
            }
        });
        //默认加载第一页
        page = 1;
        getQuestionsDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(playerNote messageEvent) {
        int message = messageEvent.getMessage();
        Log.e("FindNote", "noteid:" + message);
        // This searches every loaded note in allList.
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getNoteId() == message) {
                allList.get(i).setUserHasLiked(true);
                int agreeCount = allList.get(i).getAgreeCount();
                int nowcount = agreeCount + 1;
                allList.get(i).setAgreeCount(nowcount);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check prevents a second registration when onStart runs again after
        // onStop, because unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels any list request still in flight, using the tag returned by setTag in
        // getQuestionsDetail.
        RxHttpUtils.cancel("关闭联网MainPlayNoteFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bottom:
                // The editor opens only when the user is logged in, AppUtils.isFastClick returns
                // true and the host's reviewFree is not 0. Each failed check stops here, and only
                // the login and reviewFree checks show a toast.
                Boolean isLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                if (!isLogin) {
                    ToastUtils.showToast("请先登录");
                } else {
                    if(AppUtils.isFastClick()){
                        if(torlevoPlayerActivity.reviewFree == 0){
                            ToastUtils.showToast("请先购买再评论");
                            return;
                        }
                        Intent intent = new Intent(getContext(), HFCommitNoteActivity.class);
                        if (torlevoPlayerActivity != null) {
                            //传课程信息去评论界面
                            intent.putExtra("goodsId", torlevoPlayerActivity.goodsId);
                            intent.putExtra("productId", torlevoPlayerActivity.productId);
                        }
                        if (FloatWindow.get() != null) {
                            // Sends whether the FloatWindow is showing as the "tag" extra, only
                            // when a FloatWindow exists.
                            intent.putExtra("tag",FloatWindow.get().isShowing());
                        }
                        refresh = true;
                        startActivity(intent);
                    }

                }
                break;
        }
    }
}

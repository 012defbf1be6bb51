/*
 * Shows one note with its replies, lets a logged-in user reply to it and like the note or a single
 * reply, and pages in more replies as the list scrolls. Each onResume fetches the note detail,
 * which resets the shared reply list, the page counter and the like display, and builds the
 * adapter with the note's header values. Load-more then appends further pages starting at page 2.
 * Liking the note and liking a reply call the same endpoint, each keyed by "noteId", and the count
 * the server returns replaces the shown one. Every request here uses one cancel tag, which
 * onDestroy cancels.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.easefun.polyv.cloudclassdemo.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Of the two list callbacks, only load-more does any work, because init turns pull-to-refresh off.
 */
public class HFReplyDetailsPlayActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * May be rebuilt by a detail load, so code that uses it after an await reads the field again
     * rather than keeping its own copy.
     */
    PlayDetailsReplyAdapter adapter;
    /**
     * The one list handed to the adapter. It is changed in place (clear, addAll, item setters) and
     * then notifyDataSetChanged is called, so the adapter must keep this same instance and never a
     * copy.
     */
    private ArrayList<ReplyDetailBean.DataBean.ReplyListBean> recordsBeans=new ArrayList<>();
    /**
     * Next page for load-more. It starts at 2 because the detail response already carries the
     * first replies, and each detail load resets it to 2. For example, after a detail load the
     * first scroll asks for current=2 and pageSize=10, and on success the counter moves to 3.
     */
    private int currentpage = 2;
    /**
     * Detail from the last successful load with code 200. It stays null until then, and
     * goToDianzan and the reply button read it.
     */
    private ReplyDetailBean.DataBean data;
    private int noteId;

    ImageView ivBack;
    PullToRefreshRecyclerView rcycleview;
    TextView etReply;
    ImageView ivDianzan;
    TextView tvDianzancishu;
    RelativeLayout rlBottom;

    private List<ReplyDetailBean.DataBean.ReplyListBean> replyList;
    /**
     * Copied from the detail response. It stays false until a load sets it, so tapping reply
     * before the first response shows the "watch first" toast.
     */
    private boolean hasRights;
    /**
     * Set once the note is liked here and never cleared while the activity lives, so the guard
     * still holds after a later reload.
     */
    private boolean noteLiked;

    @Override
    public int getLayoutId() {
        // noteId comes from the launching intent and is 0 when the extra is missing. It is later
        // sent to the detail, list and reply screens.
        noteId = getIntent().getIntExtra("noteId",0);
        return R.layout.activity_replay_details_hf;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_back);
        rcycleview = findViewById(R.id.rcycleview);
        etReply = findViewById(R.id.et_reply);
        ivDianzan = findViewById(R.id.iv_dianzan);
        tvDianzancishu = findViewById(R.id.tv_dianzancishu);
        rlBottom = findViewById(R.id.rl_bottom);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(manager);
        // Pull refresh is off, so the isRefreshing branches in the callbacks only run if the
        // widget reports refreshing some other way.
        rcycleview.setPullRefreshEnabled(false);
        rcycleview.setLoadMoreEnabled(true);
        rcycleview.setRefreshAndLoadMoreListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in gets no feedback at all. A logged-in user without
                // rights gets a toast instead of the reply screen.
                if (SPUtils.get(Constant.IsAlreadyLogin,false)){
                    if (hasRights){
                        Intent intent = new Intent(HFReplyDetailsPlayActivity.this,HFCommitReplyActivity.class);
                        intent.putExtra("noteId",noteId);
                        // The id of the note's author goes along as the reply target, taken from
                        // the last loaded detail.
                        intent.putExtra("replyUserId",data.getUserId());
                        Log.e("ReplyDetailsPlay",""+data.getUserId());
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast("请先观看完整课程后再回复。");
                    }
                }
            }
        });
        ivDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note-level like. Likes on single replies go through the adapter listener
                // that is set in the request callbacks.
                goToDianzan();
            }
        });
    }

    @Override
    public void intData() {

    }

    private void getReplyDetail() {
        // Clearing the field here makes the success callback below build a new adapter with the
        // latest note header values. The one exception is when another callback assigns an adapter
        // first.
        adapter=null;
        // The stored user id, or 0 when none is saved, goes with the request so the server can
        // report whether this user liked the note and has reply rights.
        int userid = SPUtils.get(Constant.userid, 0);
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("noteId",noteId);
        hashMap.put("userId",userid);
        RxHttpUtils.createApi(AndroidApi.class)
                .reviewsAnswerDetails(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String result) {
                        Log.e("ReplyDetailsPlay",result);
                        try {
                            ReplyDetailBean replyDetailBean = new Gson().fromJson(result, ReplyDetailBean.class);
                            if (replyDetailBean.getCode()==200){
                                data = replyDetailBean.getData();
                                if (data!=null){
                                    // A positive count is shown as a number, for example 5 shows
                                    // "5". Zero or less shows the plain label text instead.
                                    if (data.getAgreeCount()>0){
                                        tvDianzancishu.setText(data.getAgreeCount()+"");
                                    }else {
                                        tvDianzancishu.setText("赞");
                                    }
                                    hasRights = data.isHasRights();

                                    // The like icon and text colour follow the server flag on each
                                    // load, which may overwrite a local like shown earlier.
                                    if (data.isUserHasLiked()){
                                        if (ivDianzan!=null){
                                            ivDianzan.setImageResource(R.drawable.dz);
                                        }
                                        if (tvDianzancishu!=null){
                                            tvDianzancishu.setTextColor(getResources().getColor(R.color.textF36A0C));
                                        }
                                    }else {
                                        if (ivDianzan!=null){
                                            ivDianzan.setImageResource(R.drawable.dzhfgray);
                                        }
                                        if (tvDianzancishu!=null){
                                            tvDianzancishu.setTextColor(getResources().getColor(R.color.text666));
                                        }
                                    }
                                    if (etReply!=null){
                                        // The reply hint joins the author's real name with a
                                        // stored business name, which is empty when none is saved.
                                        etReply.setText("回复"+data.getRealName()+(String) SPUtils.get(Constant.ReviewBizName,""));
                                    }
                                    // A full reload starts over: the list is emptied, paging
                                    // returns to page 2 and the no-more flag is cleared, so
                                    // scrolling can load again.
                                    recordsBeans.clear();
                                    currentpage = 2;
                                    if (rcycleview!=null){
                                        rcycleview.setNoMoreDate(false);
                                    }
                                    replyList = data.getReplyList();
                                    // When the response has no reply list, the list stays empty
                                    // and neither the adapter nor the like listener is set in this
                                    // pass.
                                    if (replyList!=null){
                                        recordsBeans.addAll(replyList);
                                        if (adapter==null){
                                            // The note header values (avatar, name, time, product,
                                            // content, counts) go into the adapter constructor, so
                                            // they reach the screen only when a new adapter is
                                            // built.
                                            adapter = new PlayDetailsReplyAdapter(recordsBeans, LayoutInflater.from(HFReplyDetailsPlayActivity.this), HFReplyDetailsPlayActivity.this,
                                                    data.getAvatar(),data.getRealName(),data.getTimeBefore(),data.getProductName(),data.getProductLogo(),
                                                    data.getNoteContent(),data.getProductReviewCount(),data.getAgreeCount(),noteId,data.getReplyCount(),hasRights);
                                            if (rcycleview!=null){
                                                rcycleview.setAdapter(adapter);
                                            }
                                        }else {
                                            if (rcycleview!=null){
                                                // With an existing adapter, the list is redrawn only
                                                // while the widget is loading or refreshing, and
                                                // that state is ended at the same time.
                                                if (rcycleview.isLoading()) {
                                                    rcycleview.loadMoreComplete();
                                                    adapter.notifyDataSetChanged();
                                                } else if (rcycleview.isRefreshing()) {
                                                    rcycleview.refreshComplete();
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                        // Set on every successful load so the listener belongs to
                                        // whichever adapter is current. It reads recordsBeans by
                                        // position, so positions must match that list.
                                        adapter.setOnDianzanLintener(new PlayDetailsReplyAdapter.OnDianzanClick() {
                                            @Override
                                            public void onDianzanClick( int position) {
                                                Log.e("ReplyDetailsPlay","点了");
                                                if (SPUtils.get(Constant.IsAlreadyLogin,false)){
                                                    // The local flag blocks a second request for a reply
                                                    // this user has already liked on this screen or per
                                                    // the server.
                                                    if (recordsBeans.get(position).isUserHasLiked()){
                                                        ToastUtils.showToast("您已经点过赞了哦");
                                                        return;
                                                    }
                                                    HashMap<String,Integer> hashMap1 = new HashMap<>();
                                                    // The reply's own id goes under the key "noteId", so
                                                    // one like endpoint serves both notes and replies.
                                                    hashMap1.put("noteId", recordsBeans.get(position).getReplyId());
                                                    RxHttpUtils.createApi(AndroidApi.class)
                                                            .PushDianZan(hashMap1)
                                                            .compose(Transformer.switchSchedulers())
                                                            .subscribe(new CommonObserver<String>() {
                                                                @Override
                                                                protected void onError(String errorMsg) {
                                                                    ToastUtils.showToast(errorMsg);
                                                                }

                                                                @Override
                                                                protected void onSuccess(String result) {
                                                                    Log.e("ReplyDetailsPlay",result);
                                                                    DianZanBean dianZanBean = new Gson().fromJson(result, DianZanBean.class);
                                                                    if (dianZanBean.getCode()==200){
                                                                        ToastUtils.showToast("感谢您的认可");
                                                                        recordsBeans.get(position).setUserHasLiked(true);
                                                                        // The count comes from the server response rather
                                                                        // than being added to locally. For example, if it
                                                                        // returns 7, the item shows 7 whatever it showed
                                                                        // before.
                                                                        recordsBeans.get(position).setAgreeCount(dianZanBean.getData().getAgreeCount());
                                                                        adapter.notifyDataSetChanged();
                                                                    }else if (dianZanBean.getCode()==401){
                                                                        // In this handler an unauthorised response wipes all
                                                                        // stored preferences, including the login flag, so
                                                                        // later taps do nothing until the user logs in
                                                                        // again.
                                                                        SPUtils.clearAll();
                                                                    }else {
                                                                        ToastUtils.showToast(dianZanBean.getMsg());
                                                                    }
                                                                }

                                                                @Override
                                                                protected String setTag() {
                                                                    return "取消网络请求ReplyDetailsPlayActivity";
                                                                }
                                                            });
                                                }
                                            }
                                        });
                                    }
                                }
                            }else if (replyDetailBean.getCode()==401){
                                // An unauthorised detail response leaves the screen as it was,
                                // with no toast.
                                return;
                            }else {
                                ToastUtils.showToast(replyDetailBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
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
     * Asks for one more page of replies at currentpage, ten per page. Its result is appended to
     * the same list that the detail load filled.
     */
    private void getMoreData() {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("noteId",noteId);
        hashMap.put("current",currentpage);
        hashMap.put("pageSize",10);
        RxHttpUtils.createApi(AndroidApi.class)
                .reviewsAnswerList(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The loading state is ended even on failure, so the user can scroll to
                        // retry, and currentpage stays put so the retry asks for the same page.
                        if (rcycleview!=null){
                            rcycleview.loadMoreComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Log.e("ReplyDetailsActivity","more"+result);
                            ReplyDetailBean replyDetailBean = new Gson().fromJson(result, ReplyDetailBean.class);
                            if (replyDetailBean.getCode()==200){
                                // This local shadows the field, so a page response never replaces
                                // the note detail used by the reply and like buttons.
                                ReplyDetailBean.DataBean data = replyDetailBean.getData();
                                if (data!=null){
                                    // Paged responses carry their items under records, not under
                                    // the reply list used by the detail response.
                                    replyList = data.getRecords();
                                    recordsBeans.addAll(replyList);
                                    // The counter moves forward after each successful page, even
                                    // an empty one.
                                    currentpage++;
                                    if (adapter==null){
                                        adapter = new PlayDetailsReplyAdapter(recordsBeans, LayoutInflater.from(HFReplyDetailsPlayActivity.this), HFReplyDetailsPlayActivity.this,
                                                data.getAvatar(),data.getRealName(),data.getTimeBefore(),data.getProductName(),data.getProductLogo(),
                                                data.getNoteContent(),data.getProductReviewCount(),data.getAgreeCount(),noteId,data.getAllCount(),hasRights);
                                        if (rcycleview!=null){
                                            rcycleview.setAdapter(adapter);
                                        }
                                    }else {
                                        if (rcycleview!=null){
                                            if (rcycleview.isLoading()) {
                                                rcycleview.loadMoreComplete();
                                                adapter.notifyDataSetChanged();
                                                // An empty page marks the end. For example, if page
                                                // 3 returns 0 records, no-more is set and further
                                                // scrolls stop calling this method, while
                                                // currentpage has already moved to 4.
                                                if (replyList.size() == 0) {
                                                    rcycleview.setNoMoreDate(true);
                                                }
                                            } else if (rcycleview.isRefreshing()) {
                                                rcycleview.refreshComplete();
                                            }
                                        }
                                    }
                                    // Set again after each page so the current adapter has a
                                    // listener, even one that this method built.
                                    adapter.setOnDianzanLintener(new PlayDetailsReplyAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick( int position) {
                                            Log.e("ReplyDetailsActivity","点了");
                                            if (SPUtils.get(Constant.IsAlreadyLogin,false)){
                                                if (recordsBeans.get(position).isUserHasLiked()){
                                                    ToastUtils.showToast("您已经点过赞了哦");
                                                    return;
                                                }
                                                HashMap<String,Integer> hashMap1 = new HashMap<>();
                                                hashMap1.put("noteId", recordsBeans.get(position).getReplyId());
                                                RxHttpUtils.createApi(AndroidApi.class)
                                                        .PushDianZan(hashMap1)
                                                        .compose(Transformer.switchSchedulers())
                                                        .subscribe(new CommonObserver<String>() {
                                                            @Override
                                                            protected void onError(String errorMsg) {
                                                                ToastUtils.showToast(errorMsg);
                                                            }

                                                            @Override
                                                            protected void onSuccess(String result) {
                                                                Log.e("ReplyDetailsActivity",result);
                                                                DianZanBean dianZanBean = new Gson().fromJson(result, DianZanBean.class);
                                                                if (dianZanBean.getCode()==200){
                                                                    ToastUtils.showToast("感谢您的认可");
                                                                    recordsBeans.get(position).setUserHasLiked(true);
                                                                    recordsBeans.get(position).setAgreeCount(dianZanBean.getData().getAgreeCount());
                                                                    adapter.notifyDataSetChanged();
                                                                }else if (dianZanBean.getCode()==401){
                                                                    // In this variant an unauthorised like response just
                                                                    // returns and leaves the stored login data alone.
                                                                    return;
                                                                }else {
                                                                    ToastUtils.showToast(dianZanBean.getMsg());
                                                                }
                                                            }

                                                            @Override
                                                            protected String setTag() {
                                                                return "取消网络请求ReplyDetailsPlayActivity";
                                                            }
                                                        });
                                            }
                                        }
                                    });
                                }
                            }else if (replyDetailBean.getCode()==401){
                                return;
                            }else {
                                ToastUtils.showToast(replyDetailBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ReplyDetailsPlayActivity";
                    }
                });
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The widget calls this when the user scrolls to the end while load-more is on and no-more
        // is not set.
        getMoreData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings in replies posted on the reply screen after the user
        // comes back from it. It also resets paging and the list.
        getReplyDetail();
        // The boolean extra "tag" from the launching intent decides whether the floating window is
        // shown or hidden here. Each call is guarded by isShowing so it only happens when the
        // state actually changes.
        if (getIntent().getBooleanExtra("tag",false)){
            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
        }else {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }

    }



    //点赞
    private void goToDianzan(){
        // As with replying, a user who is not logged in gets no feedback.
        if (SPUtils.get(Constant.IsAlreadyLogin,false)){
            // No like is possible until a detail load has succeeded, because the note id comes
            // from data.
            if (data == null){
                return;
            }
            // Relies on the like state from the last detail load or a like made here since.
            if (data.isUserHasLiked() || noteLiked){
                ToastUtils.showToast("您已经点过赞了哦");
                return;
            }
            HashMap<String, Integer> hashMap = new HashMap<>();
            // The note id from the server's detail goes in the request rather than the intent's
            // noteId, though both name the same note.
            hashMap.put("noteId",data.getNoteId());
            RxHttpUtils.createApi(AndroidApi.class)
                    .PushDianZan(hashMap)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(String result) {
                            try {
                                DianZanBean bean = new Gson().fromJson(result, DianZanBean.class);
                                if (bean.getCode()==200){
                                    ToastUtils.showToast("感谢您的认可");
                                    // Recorded locally because data is not reloaded after a like,
                                    // and its liked flag would still read false.
                                    noteLiked = true;
                                    ivDianzan.setImageResource(R.drawable.dz);
                                    // The shown count is the one the server returns, not the old
                                    // count plus one.
                                    tvDianzancishu.setText(bean.getData().getAgreeCount()+"");
                                    tvDianzancishu.setTextColor(getResources().getColor(R.color.textF36A0C));
                                    // Other EventBus subscribers receive the liked note's id so
                                    // they can update their own views of this note.
                                    EventBus.getDefault().post(new playerNote(data.getNoteId()));
                                }else if (bean.getCode()==401){
                                    // An unauthorised like response is ignored here with no toast,
                                    // and the stored login is not cleared.
                                    return;
                                }else {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected String setTag() {
                            return "取消网络请求ReplyDetailsPlayActivity";
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // The base class teardown runs before the pending requests are cancelled.
        super.onDestroy();
        // Cancels the requests whose setTag returns this exact string, which every request on this
        // screen uses.
        RxHttpUtils.cancel("取消网络请求ReplyDetailsPlayActivity");
    }
}

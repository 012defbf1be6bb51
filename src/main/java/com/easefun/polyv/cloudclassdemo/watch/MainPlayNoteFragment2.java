/*
 * Shows a paged, pull-to-refresh list of notes for the goodsId and productId passed in the
 * fragment arguments. Logged-in users can like a note or open CommitNoteActivity to write one.
 * initView wires the views and list listeners and requests page 1; getQuestionsDetail fetches ten
 * notes per request, replaces allList on page 1 or appends to it otherwise, and advances the
 * shared page counter. The adapter draws allList directly, so likes from goToDianZan or from a
 * playerNote event change its notes in place and redraw. EventBus registration lasts from onStart
 * to onDestroy, and a RefreshEvent only sets a flag that onResume turns into a page-1 reload.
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

public class MainPlayNoteFragment2 extends Fragment {

    private TextView tv_no_notetitle;
    private TextView tv_no_celltitle;
    private TextView tv_info;
    private LinearLayout ll_nothing;
    private TextView et_talk;
    /**
     * Set from the host context in initView; the bottom-bar click handler adds goodsId and
     * productId to the note intent only while this is non-null.
     */
    TorlevoCloudClassHomePlayBackActivity torlevoPlayerActivity;
    private RelativeLayout rl_bottom;
    /**
     * Read from the arguments in initView and sent with every list request and to
     * CommitNoteActivity.
     */
    private int goodsId;
    private ImageView iv_userimg;
    private TextView tv_liuyan_title;
    private TextView tv_liuyan_tag;
    private PullToRefreshRecyclerView rcycleview;
    /**
     * Accumulates every page loaded since the last page-1 response. The adapter is built on this
     * same list object, so changes made here appear after notifyDataSetChanged.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> allList = new ArrayList<>();

    DetailsNoteAdapter adapter;
    /**
     * Holds only the notes of the most recent response, or null when that response carried no note
     * list.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> list= new ArrayList<>();
    /**
     * Becomes true once the view is inflated, so setUserVisibleHint never requests before the
     * views it updates have been found.
     */
    private boolean isPrepared =false;
    private int productId;
    /**
     * Text from the arguments, passed to the adapter and shown in the empty-state cell when page 1
     * has no notes.
     */
    private String systemReviews;
    /**
     * Defaults kept until a response carries a review config; each successful response writes the
     * current values to SPUtils.
     */
    private String reviewMainTitle = "精选留言";
    private String reviewQuestionTitle = "TOP官方";
    private String reviewAndAnswer = "留言回复";
    private String reviewBizName="留言";
    /**
     * Set by refreshEvent and cleared by onResume when it starts the reload.
     */
    private boolean refresh=false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.torlevo_fragment_tab_talk1, container, false);
        isPrepared=true;
        initView(view);
        return view;
    }
//   告诉当前fragment什么时候显示什么时候隐藏
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value just passed in, so the request fires only when the
        // tab turns visible, the view exists and no notes have been loaded yet.
        if (getUserVisibleHint() && isPrepared){
            //埋点参数
            HashMap<String, String> map=new HashMap<>();
            map.put("ChName","练习页tab");
            if (allList.size()==0){
                if(torlevoPlayerActivity==null){
                    // The cast assumes the host is TorlevoCloudClassHomePlayBackActivity. Any other
                    // host throws ClassCastException.
                    torlevoPlayerActivity = (TorlevoCloudClassHomePlayBackActivity) getContext();
                }
                page=1;
                Log.e("MainPlayNoteFragment","调了这个接口");
                getQuestionsDetail();

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent){
        // Only records the request; the reload waits for onResume. The fragment stays registered
        // while stopped, so an event posted while another screen is in front is handled when the
        // user comes back.
        refresh=true;
    }


    /**
     * Next page number to request. Refresh resets it to 1; only a successful response with a
     * non-null note list advances it.
     */
    int page = 1;
    private void getQuestionsDetail() {
        //留言列表
        final int requestPage = page;
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", page);
        map.put("goodsId", Integer.valueOf(goodsId));
        map.put("productId", Integer.valueOf(productId));
        // Each request asks for ten notes.
        map.put("size", 10);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .getNoteList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the list and page stay unchanged, so the next load-more asks
                        // for the same page again. Whichever indicator is running is stopped; when
                        // not loading more, refreshComplete is called.
                        if (rcycleview!=null){
                            if (rcycleview.isLoading()) {
                                rcycleview.loadMoreComplete();
                            } else {
                                rcycleview.refreshComplete();
                            }
                        }
                    }
                    @Override
                    protected void onSuccess(String result) {
                        Log.e("MainPlayNoteFragment",result);
                        DetailsNoteBean noteBean = new Gson().fromJson(result,DetailsNoteBean.class);
                        if (noteBean.getCode()==200){
                            DetailsNoteBean.DataBean data = noteBean.getData();

                            // A config in the response replaces all four labels. Without one, the
                            // current values are kept and still saved below.
                            DetailsNoteBean.DataBean.ReviewConfig config = data.getReviewConfig();
                            if (config!=null){
                                reviewMainTitle = config.getReviewMainTitle();
                                reviewQuestionTitle = config.getReviewQuestionTitle();
                                reviewAndAnswer = config.getReviewAndAnswer();
                                reviewBizName=config.getReviewBizName();
                            }
                            SPUtils.put(Constant.ReviewAndAnswer,reviewAndAnswer);
                            SPUtils.put(Constant.ReviewQuestionTitle,reviewQuestionTitle);
                            SPUtils.put(Constant.ReviewMainTitle,reviewMainTitle);
                            SPUtils.put(Constant.ReviewBizName,reviewBizName);

                            // Reads back the value saved just above, so the title is the config
                            // title or the default.
                            tv_liuyan_title.setText(""+SPUtils.get(Constant.ReviewQuestionTitle,"TOP官方"));

                            // Replaces list with this page only. Event(playerNote) searches
                            // allList instead.
                            list = data.getNoteList();
                            if (list!=null){
                                if (ll_nothing!=null){
                                    ll_nothing.setVisibility(View.GONE);
                                }
                                // Example: page 1 returns 10 notes, so allList is cleared and
                                // holds those 10 and page becomes 2. Load-more then sends
                                // current=2, appends its notes and sets page to 3. A pull refresh
                                // resets page to 1 and clears allList again.
                                if (requestPage==1){
                                    // An empty first page shows the empty-state layout, naming the
                                    // business label from SPUtils. allList is still cleared, so
                                    // old rows disappear.
                                    if (list.size()==0){
                                        if (ll_nothing!=null){
                                            ll_nothing.setVisibility(View.VISIBLE);
                                            tv_info.setText("还没有人发表"+SPUtils.get(Constant.ReviewBizName,"留言")+"哦，快来发表吧！");
                                        }
                                        if (tv_no_celltitle!=null){
                                            tv_no_celltitle.setText(""+ systemReviews);
                                        }

                                    }
                                    //如果是刷新会将加载集合清空 名字为allList
                                    allList.clear();
                                    allList.addAll(list);
                                }else {
                                    allList.addAll(list);
                                }
                                page=requestPage+1;
                                // adapter is null on the first success after each initView, so a
                                // freshly inflated RecyclerView gets an adapter; later responses
                                // only notify it.
                                if (adapter ==null){
                                    adapter = new DetailsNoteAdapter(allList, LayoutInflater.from(getActivity()),getActivity(),systemReviews);
                                    if (rcycleview!=null){
                                        rcycleview.setAdapter(adapter);
                                        if (rcycleview.isRefreshing())
                                            rcycleview.refreshComplete();
                                    }
                                }else {
                                    adapter.notifyDataSetChanged();
                                    if (rcycleview!=null){
                                        // 加载更多完成
                                        if (rcycleview.isLoading()) {
                                            if (rcycleview!=null){
                                                rcycleview.loadMoreComplete();
                                            }
                                            // 判断是否是最后一页
                                            if (list == null || list.size() == 0) {
                                                rcycleview.setNoMoreDate(true);
                                            }
                                            // 刷新完成
                                        } else if (rcycleview.isRefreshing()) {
                                            // 停止刷新动画并更新列表显示
                                            rcycleview.refreshComplete();
                                            adapter.notifyDataSetChanged();
                                        }

                                    }

                                }
//                                点赞回调
                                adapter.setOnDianzanLintener(new DetailsNoteAdapter.OnDianzanClick() {
                                    @Override
                                    public void onDianzanClick(int position) {
                                        if (SPUtils.get(Constant.IsAlreadyLogin,false)){
                                            if (!allList.get(position).isUserHasLiked()){
                                                goToDianZan(allList.get(position).getNoteId(),position);
                                            }
                                        }else {
                                            ToastUtils.showToast("请先去登录");
                                        }
                                    }

                                });
                            }else {
                                // A missing note list still ends the running load-more or refresh.
                                // On load-more it also sets the no-more-data state, and page is
                                // not advanced.
                                if (rcycleview!=null){
                                    if (rcycleview.isLoading()) {

                                        rcycleview.loadMoreComplete();
                                        // 判断是否是最后一页
                                        if (list == null || list.size() == 0) {
                                            rcycleview.setNoMoreDate(true);
                                        }
                                        // 刷新完成
                                    } else if (rcycleview.isRefreshing()) {
                                        rcycleview.refreshComplete();
                                    }
                                }
                            }
                        }
                        else if (noteBean.getCode()==401){
                            // A 401 code goes to AppUtils.checkTokenToLogin with the server
                            // message; any other non-200 code shows the message as a toast.
                            AppUtils.checkTokenToLogin(getContext(),getActivity(), noteBean.getMsg());

                        }
                        else {
                            ToastUtils.showToast(noteBean.getMsg());
                        }
                        // After any non-200 code the running indicator is stopped, leaving page
                        // and allList as they were.
                        if (noteBean.getCode()!=200 && rcycleview!=null){
                            if (rcycleview.isLoading()) {
                                rcycleview.loadMoreComplete();
                            } else if (rcycleview.isRefreshing()) {
                                rcycleview.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        // onDestroy passes this same tag to RxHttpUtils.cancel to cancel list
                        // requests still pending.
                        return "关闭联网MainPlayNoteFragment";
                    }
                });
    }

    /**
     * Sends a like for noteId. On success it updates the note with that id locally instead of
     * reloading the page, so a reload in the meantime does not mark another row.
     */
    private void goToDianZan(int noteId,int position) {
        //点赞接口
        HashMap<String, Integer> map = new HashMap<>();
        map.put("noteId", noteId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .PushDianZan(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The note stays unliked; only the error text is shown.
                        ToastUtils.showToast(errorMsg);
                    }
                    @Override
                    protected void onSuccess(String result) {
                        Gson gson = new Gson();
                        DianZanBean dianZanBean = gson.fromJson(result, DianZanBean.class);
                        if (dianZanBean.getCode() == 200) {
                            // Example: a note with agreeCount 4 becomes 5 with userHasLiked true,
                            // so later clicks on it skip the request. Every note in allList with
                            // that id is updated.
                            for (DetailsNoteBean.DataBean.NoteListBean note : allList) {
                                if (note.getNoteId() == noteId) {
                                    note.setUserHasLiked(true);
                                    note.setAgreeCount(note.getAgreeCount() + 1);
                                }
                            }
                            adapter.notifyDataSetChanged();

                        } else if (dianZanBean.getCode() == 401) {
                            AppUtils.checkTokenToLogin(getContext(),getActivity(), dianZanBean.getMsg());

                        } else {
                            ToastUtils.showToast(dianZanBean.getMsg());
                        }
                    }
                });

    }
    @Override
    public void onResume(){
        super.onResume();
        // Consumes the flag from refreshEvent, so one event causes one reload of page 1.
        if (refresh){
            page=1;
            refresh=false;
            getQuestionsDetail();

        }
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, and that 0 would then be sent as the id.
        productId = bundle.getInt("productId");
        goodsId = bundle.getInt("goodsId");
        systemReviews = bundle.getString("systemReviews");
        rcycleview = view.findViewById(R.id.rcycleview);
        tv_no_notetitle = view.findViewById(R.id.tv_no_notetitle);
        tv_no_celltitle = view.findViewById(R.id.tv_no_celltitle);
        tv_info = view.findViewById(R.id.tv_info);
        ll_nothing = view.findViewById(R.id.ll_nothing);

        et_talk = view.findViewById(R.id.et_talk);
        rl_bottom = view.findViewById(R.id.rl_bottom);
        // Opens the editor only for logged-in users and only when AppUtils.isFastClick() returns
        // true. If a floating window exists, the intent also carries under "tag" whether it is
        // showing.
        rl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.get(Constant.IsAlreadyLogin,false)) {
                    if (AppUtils.isFastClick()) {
                        Intent intent = new Intent(getContext(), CommitNoteActivity.class);
                        if (torlevoPlayerActivity != null) {
                            intent.putExtra("goodsId", goodsId);
                            intent.putExtra("productId", productId);
                        }
                        if (FloatWindow.get() != null) {
                            intent.putExtra("tag", FloatWindow.get().isShowing());
                        }
                        startActivity(intent);
                    }
                }
            }
        });
        iv_userimg = view.findViewById(R.id.iv_userimg);
        tv_liuyan_title = view.findViewById(R.id.tv_liuyan_title);
        tv_liuyan_tag = view.findViewById(R.id.tv_liuyan_tag);
        torlevoPlayerActivity = (TorlevoCloudClassHomePlayBackActivity) getContext();

        // Cleared so the first response after this view is built creates an adapter and attaches
        // it to the new RecyclerView.
        adapter=null;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(manager);
        //开启下拉刷新
        rcycleview.setPullRefreshEnabled(true);

        // 开启加载更多模式
        rcycleview.setLoadMoreEnabled(true);

        // Refresh restarts at page 1. Load-more reuses page as the last successful response
        // advanced it, so a failed load-more is retried with the same number.
        rcycleview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page=1;
                getQuestionsDetail();

            }

            @Override
            public void onRecyclerViewLoadMore() {
                getQuestionsDetail();
            }
        });
        // Loads as soon as the view is built. setUserVisibleHint may also call in while allList is
        // still empty, which can send a second request for page 1; each response keeps the page it
        // asked for, so both replace the list rather than append.
        page=1;
        getQuestionsDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void Event(playerNote message){
        // The event carries the id of the note that was liked elsewhere.
        int noteId = message.getMessage();
        Log.e("FindNote", "noteid:" + noteId);
        // Matches the liked note id within all loaded pages and raises its count by one.
        // notifyDataSetChanged runs once per loop pass, not once per match.
        for (int i=0;i<allList.size();i++){
            // Same update as a successful like here: the matching note is marked liked and its
            // count goes up by one, for example 7 to 8.
            if (allList.get(i).getNoteId()==noteId){
                allList.get(i).setUserHasLiked(true);
                int agreeCount=allList.get(i).getAgreeCount();
                int agreeCountNew=agreeCount+1;
                allList.get(i).setAgreeCount(agreeCountNew);

            }
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }


    }


    @Override
    public void onStart() {
        super.onStart();
        //检测是否在注册状态
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

//不需要接受数据时，取消注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        //检测已经注册完成
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Uses the tag returned by setTag in getQuestionsDetail, so pending list requests are
        // cancelled with the fragment.
        RxHttpUtils.cancel("关闭联网MainPlayNoteFragment");

    }

}

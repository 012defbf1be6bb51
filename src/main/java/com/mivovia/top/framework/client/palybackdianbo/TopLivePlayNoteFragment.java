/*
 * Shows a paged list of notes for the goods and product held by the hosting player activity, and
 * lets the user like, share and post notes. initView sets up the pull-to-refresh list and loads
 * page 1. getQuestionsDetail either replaces or appends to noteList, which backs the adapter, and
 * then advances pageIndex. A share tap runs shareNote, which fetches the share fields; goshare
 * then shows a popup, and shareUrl sends the share through Umeng. EventBus events, registered in
 * onStart and unregistered in onDestroy, update like counts, reload with a new sort, or mark a
 * reload for the next onResume.
 */
package com.mivovia.top.framework.client.palybackdianbo;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.DetailsNoteAdapter;
import com.mivovia.top.framework.client.bean.DetailsNoteBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReviewShareBean;
import com.mivovia.top.framework.client.bean.playerNote;
import com.mivovia.top.framework.client.mainplayer.CommitNoteActivity;
import com.mivovia.top.framework.client.mainplayer.SwitchNoteBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

public class TopLivePlayNoteFragment extends Fragment implements View.OnClickListener {
    /**
     * Created on the first successful list response. initView resets it to null so that a
     * recreated view binds a fresh adapter to its new RecyclerView.
     */
    DetailsNoteAdapter adapter;
    private View popupView;
    private PopupWindow popupWindow;
    private PullToRefreshRecyclerView recyclerView;
    private TextView talkView, noNoteTitleView, noCellTitleView, titleView;
    private LinearLayout emptyLayout;
    private TextView infoView;
    private RelativeLayout bottomLayout;
    /**
     * The list the adapter displays. Page 1 clears and refills it, and later pages append to it.
     * The share and like callbacks index it by adapter position when they are clicked.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> noteList = new ArrayList<>();
    /**
     * Holds the note list from the most recent response. It is null when the response carries no
     * list, which makes the success handler take its no-data branch.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> fetchedNotes = new ArrayList<>();
    /**
     * Set by casting the fragment's context in initView. It supplies goodsId, productId,
     * systemReviews and reviewFree.
     */
    HFDBPlayerActivity activity;
    /**
     * Becomes true in onCreateView. setUserVisibleHint hides the floating window only after this
     * is set.
     */
    private boolean viewCreated = false;
    /**
     * Sent as the "sort" request parameter and also passed to the adapter. SwitchNoteBean events
     * change it.
     */
    private int sortType = 0;
    /**
     * Set by RefreshEvent and consumed in onResume, so at most one reload runs for any number of
     * events received while paused.
     */
    private boolean needsRefresh = false;
    /**
     * The 1-based page the next request asks for. Each full reload resets it to 1, and each
     * response with a non-null list increments it.
     */
    int pageIndex = 1;

    /**
     * The four share fields are filled from the server by shareNote and read by shareUrl. shareUrl
     * shares nothing unless all four are non-empty.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;

    /**
     * Does nothing while activity is null, for example when called before initView has run. The
     * map holds Integer values, so goodsId and productId go out as ints, together with a fixed
     * page size of 10.
     */
    private void getQuestionsDetail() {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("current", pageIndex);
        if (activity != null) {
            params.put("goodsId", activity.goodsId);
            params.put("productId", activity.productId);
            params.put("size", 10);
            params.put("sort", sortType);
            RxHttpUtils.createApi(AndroidApi.class)
                    .getNoteList(params)
                    .compose(Transformer.<String>switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        // Only the pull-to-refresh state is ended here. pageIndex is left
                        // unchanged, so the next request asks for the same page again.
                        @Override
                        protected void onError(String errorMsg) {
                            if (recyclerView != null) {
                                recyclerView.refreshComplete();
                            }
                        }

                        @Override
                        protected void onSuccess(String t) {
                            DetailsNoteBean bean = null;
                            try {
                                // A JsonSyntaxException is caught below and ignored. A null bean
                                // or a null getData() would throw past that catch.
                                bean = new Gson().fromJson(t, DetailsNoteBean.class);
                                if (bean.getCode() == 200) {
                                    // Appending "" turns whatever object the preferences return
                                    // into a String. The default is an empty string.
                                    titleView.setText(SPUtils.get(Constant.ReviewQuestionTitle, "") + "");

                                    fetchedNotes = bean.getData().getNoteList();
                                    if (fetchedNotes != null) {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                        // Page 1 replaces the list. For example, if pages 1 and 2
                                        // are loaded (20 notes) and the user pulls to refresh,
                                        // pageIndex resets to 1. A 10-note response then leaves 10
                                        // notes, and pageIndex becomes 2.
                                        if (pageIndex == 1) {
                                            // An empty first page shows the empty layout, with a
                                            // message built from the stored business name.
                                            if (fetchedNotes.size() == 0) {
                                                //没有数据
                                                if (emptyLayout != null) {
                                                    emptyLayout.setVisibility(View.VISIBLE);
                                                    infoView.setText("还没有人发表" + SPUtils.get(Constant.ReviewBizName, "") + "哦，快来发表吧！");
                                                }
                                                if (noCellTitleView != null) {
                                                    noCellTitleView.setText(activity.systemReviews);
                                                }
                                            }
                                            // The list is cleared after the empty check, so an
                                            // empty first page leaves nothing displayed.
                                            noteList.clear();
                                            noteList.addAll(fetchedNotes);
                                        } else {
                                            noteList.addAll(fetchedNotes);
                                        }
                                        // The increment happens even when the page is empty. An
                                        // empty page 3 therefore leaves pageIndex at 4.
                                        pageIndex++;

                                        // The adapter receives the same noteList instance, so
                                        // later additions become visible once notifyDataSetChanged
                                        // is called.
                                        if (adapter == null) {
                                            adapter = new DetailsNoteAdapter(noteList, LayoutInflater.from(getActivity()), getContext(), getActivity(), activity.systemReviews, sortType);
                                            if (recyclerView != null) {
                                                recyclerView.setAdapter(adapter);
                                            }
                                        } else {
                                            if (recyclerView != null) {
                                                // On later responses the adapter picks up the
                                                // current sortType, so a sort switch is reflected
                                                // without building a new adapter.
                                                adapter.sort = sortType;
                                                adapter.notifyDataSetChanged();
                                                // Whichever loading state the list is in gets
                                                // closed. An empty page during load-more also sets
                                                // the no-more flag.
                                                if (recyclerView.isLoading()) {
                                                    recyclerView.loadMoreComplete();
                                                    if (fetchedNotes == null || fetchedNotes.size() == 0) {
                                                        recyclerView.setNoMoreDate(true);
                                                    }
                                                } else if (recyclerView.isRefreshing()) {
                                                    recyclerView.refreshComplete();
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                        // Listeners are installed again after every success. They
                                        // read noteList at click time, so they act on its current
                                        // contents, not on those at registration time.
                                        adapter.setOnitemClickShareLintener(new DetailsNoteAdapter.OnitemClickShare() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // Sharing needs the stored login flag. Without it,
                                                // the one-step login flow opens instead.
                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                    shareNote(noteList.get(position).getNoteId());
                                                } else {
                                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                                }
                                            }
                                        });

                                        adapter.setOnDianzanLintener(new DetailsNoteAdapter.OnDianzanClick() {
                                            @Override
                                            public void onDianzanClick(int position) {
                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                    // The local liked flag blocks repeat likes without a
                                                    // network call. A like request is sent only for
                                                    // notes not yet marked as liked.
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
                                    } else {
                                        // A response whose note list is null leaves noteList and
                                        // pageIndex untouched and only ends the active loading
                                        // state.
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
                                } else if (bean.getCode() != 401) {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected String setTag() {
                            // This tag lets onDestroy cancel the list request with
                            // RxHttpUtils.cancel. The like and share requests set no tag in this
                            // class.
                            return "关闭联网TopLivePlayNoteFragment";
                        }
                    });
        }
    }

    /**
     * Only errors are reported, as a toast. Appending "" turns a null message into the text "null"
     * instead of passing null.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            ToastUtils.showToast(throwable.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * 点赞
     *
     * @param noteId
     * @param position
     */
    private void goToDianZan(int noteId, int position) {
        // The note id is the only parameter the like request sends.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("noteId", noteId);
        RxHttpUtils.createApi(AndroidApi.class)
                .PushDianZan(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        // Appending "" turns a null body into the text "null" before Gson parses
                        // it.
                        t = t + "";
                        DianZanBean dianZanBean = new Gson().fromJson(t, DianZanBean.class);
                        // A 200 code triggers no list update in this method. A 401 code first runs
                        // the app's 401 handling and then passes the server message to the token
                        // check. Other codes show the message.
                        if (dianZanBean.getCode() == 200) {

                        } else if (dianZanBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.checkTokenToLogin(getContext(), getActivity(), dianZanBean.getMsg());
                        } else {
                            ToastUtils.showToast(dianZanBean.getMsg());
                        }

                    }
                });
    }

    /**
     * 分享
     */
    private void goshare() {
        //如果有悬浮窗则隐藏
        if (FloatWindow.get() != null) {
            // The floating window is hidden so it does not cover the share popup.
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        // The layout is inflated with a null root, so the popup's own width and height settings in
        // initPopupWindow decide its size.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView shareQq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView shareWx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView sharePyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView cancel = (TextView) popupView.findViewById(R.id.tv_quxiao);
        shareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss step is skipped while the activity is finishing, but the share still
                // runs.
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });

        //分享到微信
        shareWx.setOnClickListener(new View.OnClickListener() {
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

        //分享到朋友圈
        sharePyq.setOnClickListener(new View.OnClickListener() {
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

        //取消分享
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        // Order matters here. popupView must be inflated before initPopupWindow wraps it, and
        // popupWindow must exist before backgroundAlpha attaches its dismiss listener to it.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // The popup is full width and only as tall as its content. Setting it focusable lets it
        // receive the back key and outside touches.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // An ARGB color: black with alpha 0xb0, that is 176 of 255.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rcycleview);
        noNoteTitleView = view.findViewById(R.id.tv_no_notetitle);
        noCellTitleView = view.findViewById(R.id.tv_no_celltitle);
        titleView = view.findViewById(R.id.tv_liuyan_title);
        infoView = view.findViewById(R.id.tv_info);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        talkView = (TextView) view.findViewById(R.id.et_talk);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        bottomLayout.setOnClickListener(this);
        // This throws ClassCastException if the fragment is hosted by any other activity. Every
        // request and click handler depends on this field.
        activity = (HFDBPlayerActivity) this.getContext();
        // Clearing the adapter forces the next success to create one and set it on the newly
        // inflated RecyclerView.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRecyclerViewLoadMore() {
                // Load-more requests the current pageIndex, which was already advanced by the
                // previous success, so it fetches the next page.
                getQuestionsDetail();
            }

            @Override
            public void onRecyclerViewRefresh() {
                // Refresh restarts from page 1, so the success handler replaces the list instead
                // of appending to it.
                pageIndex = 1;
                getQuestionsDetail();
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // The first page loads as soon as the view is built.
        pageIndex = 1;
        getQuestionsDetail();
    }

    @Override
    public void onClick(View view) {
        // Posting a note requires the login flag and then passes the fast-click gate. A reviewFree
        // value of 0 blocks posting with a purchase prompt.
        if (view.getId() == R.id.rl_bottom) {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this.getContext(), getActivity());
            } else {
                if (AppUtils.isFastClick()) {
                    if (activity.reviewFree == 0) {
                        ToastUtils.showToast("请先去购买再来写留言吧~");
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ChName", "发表练习");
                        // Records an analytics event before opening the note editor.
                        MobclickAgent.onEventObject(getActivity(),"Course_Fabiao", map);
                        Intent intent = new Intent(getContext(), CommitNoteActivity.class);
                        if (activity != null) {
                            // The editor receives the same goods and product ids used for the list
                            // request.
                            intent.putExtra("goodsId", activity.goodsId);
                            intent.putExtra("productId", activity.productId);
                        }
                        if (FloatWindow.get() != null) {
                            // Tells the editor whether the floating window is currently showing,
                            // under the key "tag".
                            intent.putExtra("tag", FloatWindow.get().isShowing());
                        }
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.torlevo_fragment_tab_talk, container, false);
        // Set before initView so that setUserVisibleHint calls made after this point may hide the
        // floating window.
        viewCreated = true;
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered checks here and in onStart keep register and unregister balanced;
        // EventBus throws if the same subscriber registers twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels the list request tagged in getQuestionsDetail.
        RxHttpUtils.cancel("关闭联网TopLivePlayNoteFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        // The flag is cleared before the reload, so one reload serves all RefreshEvents received
        // while the fragment was away.
        if (needsRefresh) {
            pageIndex = 1;
            needsRefresh = false;
            getQuestionsDetail();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(playerNote playerNote) {
        // The event carries the id of the note that was liked.
        int noteid = playerNote.getMessage();
        // Every loaded page in noteList is searched, and adapter is notified once it exists.
        for (int i = 0; i < noteList.size(); i++) {
            // Each matching note is marked as liked and gets one more agree, so a count of 5
            // becomes 6. If the same id appears twice, both entries are updated.
            if (noteList.get(i).getNoteId() == noteid) {
                noteList.get(i).setUserHasLiked(true);
                int count = noteList.get(i).getAgreeCount();
                count = count + 1;
                noteList.get(i).setAgreeCount(count);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchNoteBean(SwitchNoteBean switchNoteBean) {
        // A new sort reloads from page 1, so the success handler replaces the list and passes the
        // new sort to the adapter.
        sortType = switchNoteBean.getSort();
        pageIndex = 1;
        getQuestionsDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Only sets the flag; the reload happens in onResume.
        needsRefresh = true;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView. In that case activity is still null and
        // getQuestionsDetail returns without a request.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (this.getUserVisibleHint()) {
                if (viewCreated) {
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            }
            // The analytics event is logged on every call, whether the fragment is becoming
            // visible or hidden.
            Map<String, Object> map = new HashMap<>();
            map.put("ChName", "练习页tab");
            MobclickAgent.onEventObject(getContext(), "Course_Lianxi_Page", map);
            //获取练习列表数据
            if (noteList.size() == 0) {
                pageIndex = 1;
                getQuestionsDetail();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Needs popupWindow to be set, so call it only after initPopupWindow. The window alpha is
        // lowered while the popup shows.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        // Dismissing the popup restores the window alpha to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Adds the dim-behind flag to the activity window together with the lowered alpha.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * 友盟分享
     *
     * @param mPlatform
     */
    public void shareUrl(SHARE_MEDIA mPlatform) {
        try {
            // If any of the four share fields is empty, nothing is shared and no message is shown.
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);
                UMImage image = new UMImage(getContext(), R.drawable.top1);
                web.setThumb(image);
                // The thumbnail from shareLogo replaces the drawable thumbnail set just before it,
                // so the logo is the one the web object carries.
                image = new UMImage(getContext(), shareLogo);
                web.setThumb(image);
                web.setDescription(shareContent);
                new ShareAction(getActivity()).withMedia(web)
                        .setPlatform(mPlatform)
                        .setCallback(shareListener).share();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the share ends up as this toast.
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * 分享
     */
    private void shareNote(int noteId) {
        HashMap<String, Object> map = new HashMap<>();
        // Asks the server for share content for this note.
        map.put("noteId", noteId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryReviewShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            // Returns early when the fragment is no longer attached, since the
                            // popup and the share both need a context.
                            if (getContext() == null){
                                return;
                            }
                            ReviewShareBean reviewShareBean = new Gson().fromJson(t, ReviewShareBean.class);
                            // A 200 code with data fills the share fields and then opens the
                            // popup. A 200 code without data shows a notice. A 401 code opens the
                            // login flow, and other codes show the server message.
                            if (reviewShareBean.getCode() == 200) {
                                if (reviewShareBean.getData() != null) {
                                    ReviewShareBean.DataBean data = reviewShareBean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (reviewShareBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else {
                                ToastUtils.showToast(reviewShareBean.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
}

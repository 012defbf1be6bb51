/*
 * Shows a paged list of notes for the host activity's goods and product, with pull-to-refresh,
 * load-more, likes, sharing through a bottom popup and a bar that opens the note editor.
 * getQuestionsDetail is the one loader: it requests the current page with size 10 and the current
 * sort, replaces allList on page 1 and appends on later pages. Pull-to-refresh, a SwitchNoteBean
 * event, returning from the editor and first visibility with an empty list all reset page to 1
 * before calling it. Sharing runs getShare, then goshare, then shareUrl, passing the share text
 * through four fields. Likes change allList in place, from the like reply or from a playerNote
 * event, and EventBus registration lasts from onStart to onDestroy.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newpages;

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

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DetailsNoteBean;
import com.easefun.polyv.livecloudclass.modules.data.DianZanBean;
import com.easefun.polyv.livecloudclass.modules.data.SwitchNoteBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBReviewShareBean;
import com.easefun.polyv.livecloudclass.modules.data.playerNote;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.DetailsNoteAdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newui.HFCommitNoteActivity;
import com.easefun.polyv.livecloudclass.modules.widget.PullToRefreshRecyclerView;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be a PLVLCCloudClassActivity, because initView casts getContext() to it and reads
 * goodsId, productId, systemReviews and reviewFree from it.
 */
public class RePlayNoteFragment extends Fragment implements View.OnClickListener {

    private PullToRefreshRecyclerView rcycleview;
    private TextView tvNoNotetitle;
    private TextView tvNoCelltitle;
    private TextView tv_liuyan_title;
    private TextView tvInfo;
    private LinearLayout llNothing;
    private TextView etTalk;
    private RelativeLayout rlBottom;
    private PopupWindow popupWindow;
    private View popwview;
    /**
     * Set in initView and again in setUserVisibleHint if still null; every request and the editor
     * intent take their ids from it.
     */
    PLVLCCloudClassActivity torlevoPlayerActivity;
    /**
     * Created on the first successful load and backed by allList itself, so appending to allList
     * and calling notifyDataSetChanged is enough to show new notes; initView sets it to null so a
     * recreated view builds a new one.
     */
    DetailsNoteAdapter adapter;
    /**
     * These four share fields are written by getShare and read by shareUrl; they keep the values
     * of the last successful share query.
     */
    private String shareContentV3;
    private String shareLinkV3;
    private String shareTitleV3;
    private String shareLogoV3;
    /**
     * Everything currently shown, in adapter order; the positions passed to the share and like
     * callbacks index into this list.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> allList = new ArrayList<>();
    private List<DetailsNoteBean.DataBean.NoteListBean> list = new ArrayList<>();
    /**
     * Becomes true once the view is inflated, so setUserVisibleHint does not start a load before
     * initView has found the views.
     */
    private boolean isPrepared = false;
    /**
     * Sort order sent with every page request and copied into the adapter; only a SwitchNoteBean
     * event changes it.
     */
    private int sort = 0;
    private boolean refresh = false;
    /**
     * Only failures are reported to the user, as a toast of the throwable's message; start, result
     * and cancel do nothing.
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
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null to the toast.
            ToastUtils.showToast("" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // isPrepared is set before initView because initView itself starts the first page-1 load.
        View v = inflater.inflate(R.layout.replay_note_fragment, container, false);
        isPrepared = true;
        initView(v);
        return v;
    }

    /**
     * Next page to request, starting at 1; every reload path resets it to 1 and a successful reply
     * moves it past the page just loaded.
     */
    int page = 1;

    /**
     * 发表的评论
     */
    private void getQuestionsDetail() {
        // Builds the page query, all values ints, and handles the reply on the main thread; it
        // must not run before initView, since it reads the host activity and the views.
        HashMap<String, Integer> hashMap = new HashMap<>();
        // The reply uses this copy, not the field, to choose between replace and append and to set
        // the next page, so it is judged by the page it actually asked for.
        final int requestPage = page;
        hashMap.put("current", page);
        hashMap.put("goodsId", torlevoPlayerActivity.goodsId);
        hashMap.put("productId", torlevoPlayerActivity.productId);
        // Ten notes per page; a load-more that returns zero notes is what marks the end of the
        // list below.
        hashMap.put("size", 10);
        hashMap.put("sort", sort);
        RxHttpUtils.createApi(AndroidApi.class).
                getNoteList(hashMap).
                compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a network failure nothing in the list changes; only the spinner is
                        // stopped, load-more if it is running, otherwise refresh.
                        if (rcycleview != null) {
                            if (rcycleview.isLoading()) {
                                rcycleview.loadMoreComplete();
                            } else {
                                rcycleview.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // The body is parsed as a whole and a code of 200 means success; any other
                        // code goes to the toast branch at the end.
                        DetailsNoteBean detailsNoteBean = new Gson().fromJson(s, DetailsNoteBean.class);
                        if (detailsNoteBean.getCode() == 200) {
                            // The header text comes from SharedPreferences under
                            // ReviewQuestionTitle, empty when nothing was stored.
                            tv_liuyan_title.setText("" + SPUtils.get(Constant.ReviewQuestionTitle, ""));
                            // list holds only the latest page, not everything shown; the Event
                            // handler searches allList instead.
                            list = detailsNoteBean.getData().getNoteList();
                            if (list != null) {
                                if (llNothing != null) {
                                    // The empty placeholder is hidden for every reply with a list
                                    // and shown again only when page 1 comes back empty.
                                    llNothing.setVisibility(View.GONE);
                                }
                                // Page 1 replaces the content: for example a refresh that returns
                                // 0 notes shows the placeholder and clears allList, so the old
                                // notes disappear.
                                if (requestPage == 1) {
                                    if (list.size() == 0) {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.VISIBLE);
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
                                // The page advances even for an empty reply: a successful request
                                // for page 2 sets page to 3.
                                page = requestPage + 1;
                                // On the first load the adapter is created and attached; later
                                // loads only update its sort and refresh it.
                                if (adapter == null) {
                                    adapter = new DetailsNoteAdapter(allList, LayoutInflater.from(getActivity()), getActivity(), torlevoPlayerActivity.systemReviews, "", sort);
                                    if (rcycleview != null) {
                                        rcycleview.setAdapter(adapter);
                                        if (rcycleview.isRefreshing())
                                            rcycleview.refreshComplete();
                                    }
                                } else {
                                    if (rcycleview != null) {

                                        adapter.sort = sort;
                                        adapter.notifyDataSetChanged();
                                        // When a load-more reply is empty, setNoMoreDate(true)
                                        // tells the list that no further pages exist.
                                        if (rcycleview.isLoading()) {
                                            rcycleview.loadMoreComplete();
                                            if (list != null && list.size() != 0) {
                                            } else {
                                                rcycleview.setNoMoreDate(true);
                                            }
                                        } else if (rcycleview.isRefreshing()) {
                                            rcycleview.refreshComplete();
                                        }
                                    }
                                }
                                // Both listeners are set again after every successful load; they
                                // look notes up in allList by adapter position.
                                adapter.setOnitemClickShareLintener(new DetailsNoteAdapter.OnitemClickShare() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // The login flag is read from SharedPreferences with false
                                        // as default, so a missing value counts as logged out.
                                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            //去分享接口
                                            getShare(allList.get(position).getNoteId());
                                        } else {
                                            ToastUtils.showToast("请先去登录");
                                        }


                                    }
                                });
                                adapter.setOnDianzanLintener(new DetailsNoteAdapter.OnDianzanClick() {
                                    @Override
                                    public void onDianzanClick(int position) {
                                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            // A tap on a note this user already liked does
                                            // nothing, and a tap while logged out is silently
                                            // ignored.
                                            if (allList.get(position).isUserHasLiked()) {
                                                return;
                                            }
                                            goToDianZan(allList.get(position).getNoteId(), position);
                                        }
                                    }
                                });

                            } else {
                                // A reply without a list leaves allList and page as they were and
                                // only stops the spinner, marking no more data when it was a
                                // load-more.
                                if (rcycleview != null) {
                                    if (rcycleview.isLoading()) {
                                        rcycleview.loadMoreComplete();
                                        if (list != null && list.size() != 0) {
                                        } else {
                                            rcycleview.setNoMoreDate(true);
                                        }
                                    } else if (rcycleview.isRefreshing()) {
                                        rcycleview.refreshComplete();
                                    }
                                }
                            }
                        } else {
                            // A non-200 code shows the server's message and stops whichever
                            // spinner is running.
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
                        // onDestroy cancels requests with this same string, so the two must stay
                        // identical.
                        return "关闭联网MainPlayNoteFragment";
                    }
                });
    }


    /**
     * Asks the server for the share text of one note; on 200 with data it stores the four share
     * fields and opens the popup, a 401 is silent, other codes show the server message, and parse
     * errors are only printed.
     */
    private void getShare(int noteId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("noteId", noteId);
        RxHttpUtils.createApi(AndroidApi.class).
                queryReviewShare(hashMap).
                compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            ZBReviewShareBean zbReviewShareBean = new Gson().fromJson(s, ZBReviewShareBean.class);
                            if (zbReviewShareBean.getCode() == 200) {
                                if (zbReviewShareBean.getData() != null) {
                                    ZBReviewShareBean.DataBean data = zbReviewShareBean.getData();
                                    shareContentV3 = data.getShareContentV3();
                                    shareLinkV3 = data.getShareLinkV3();
                                    shareTitleV3 = data.getShareTitleV3();
                                    shareLogoV3 = data.getShareLogoV3();
                                    //去分享
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else {
                                if (zbReviewShareBean.getCode() == 401) {

                                } else {
                                    ToastUtils.showToast(zbReviewShareBean.getMsg());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Posts a like for one note; network errors and non-200 codes other than 401 are shown as
     * toasts, and a 401 is silent.
     */
    private void goToDianZan(int noteId, int position) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("noteId", noteId);
        RxHttpUtils.createApi(AndroidApi.class).
                PushDianZan(hashMap).
                compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        DianZanBean dianZanBean = new Gson().fromJson(s, DianZanBean.class);
                        if (dianZanBean.getCode() == 200) {
                            // The like is shown locally by setting the flag and adding one to the
                            // count of the note with this id, without reloading the page.
                            for (DetailsNoteBean.DataBean.NoteListBean note : allList) {
                                if (note.getNoteId() == noteId) {
                                    note.setUserHasLiked(true);
                                    note.setAgreeCount(note.getAgreeCount() + 1);
                                }
                            }
                            // The adapter is already set here, since a like can only start from
                            // one of its callbacks.
                            adapter.notifyDataSetChanged();
                        } else {
                            if (dianZanBean.getCode() == 401) {

                            } else {
                                ToastUtils.showToast(dianZanBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Hides the floating window first so it does not stay above the popup, then inflates a fresh
     * popup view on each call. The three platform buttons dismiss the popup before calling
     * shareUrl, and cancel only dismisses. initPopupWindow must run after popwview is inflated,
     * because it wraps that view, and backgroundAlpha must run after the popup exists, because it
     * sets the popup's dismiss listener.
     */
    private void goshare() {
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        popwview = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tvQq = (TextView) popwview.findViewById(R.id.tv_qq);
        TextView tvWx = (TextView) popwview.findViewById(R.id.tv_wx);
        TextView tvPyq = (TextView) popwview.findViewById(R.id.tv_pyq);
        TextView tvQuxiao = (TextView) popwview.findViewById(R.id.tv_quxiao);
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        initPopupWindow();
        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // Full width and wrapped height; being focusable lets the popup take back-key and outside
        // touches, and the translucent background drawable goes with that.
        popupWindow = new PopupWindow(popwview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置window可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);

    }

    /**
     * Finds the views, makes the bottom bar open the editor, and sets up a vertical list with both
     * refresh and load-more enabled. Refresh resets page to 1 and load-more reuses the page saved
     * by the last reply. It ends by loading page 1.
     */
    private void initView(View v) {
        rcycleview = (PullToRefreshRecyclerView) v.findViewById(R.id.rcycleview);
        tvNoNotetitle = v.findViewById(R.id.tv_no_notetitle);
        tv_liuyan_title = v.findViewById(R.id.tv_liuyan_title);
        tvNoCelltitle = v.findViewById(R.id.tv_no_celltitle);
        tvInfo = v.findViewById(R.id.tv_info);
        llNothing = v.findViewById(R.id.ll_nothing);
        etTalk = v.findViewById(R.id.et_talk);
        rlBottom = v.findViewById(R.id.rl_bottom);
        rlBottom.setOnClickListener(this);
        torlevoPlayerActivity = (PLVLCCloudClassActivity) getContext();
        adapter = null;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(manager);
        rcycleview.setPullRefreshEnabled(true);
        rcycleview.setLoadMoreEnabled(true);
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
        page = 1;
        getQuestionsDetail();
    }

    /**
     * Receives the id of a note liked elsewhere and applies the same local change as a like reply:
     * flag set and count plus one on the matching note. The adapter is refreshed on every pass of
     * the loop once it exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(playerNote mess) {
        int noteid = mess.getMessage();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getNoteId() == noteid) {
                allList.get(i).setUserHasLiked(true);
                allList.get(i).setAgreeCount(allList.get(i).getAgreeCount() + 1);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A new sort order reloads from page 1; the adapter picks up the sort when that reply
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchNoteBean(SwitchNoteBean bean) {
        sort = bean.getSort();
        page = 1;
        getQuestionsDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check stops a second
        // registration; since unregistering happens only in onDestroy, events are still received
        // while the fragment is stopped.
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
        // Cancels the page requests tagged in getQuestionsDetail, so their replies do not reach
        // views that are gone.
        RxHttpUtils.cancel("关闭联网MainPlayNoteFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh is set when the note editor is opened and cleared here, so coming back from the
        // editor reloads from page 1.
        if (refresh) {
            page = 1;
            refresh = false;
            getQuestionsDetail();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果fragment对用户可见并且View也初始化完毕。
        if (getUserVisibleHint() && isPrepared && allList.size() == 0) {
            if (torlevoPlayerActivity == null) {
                torlevoPlayerActivity = (PLVLCCloudClassActivity) getContext();
            }
            page = 1;
            getQuestionsDetail();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window to bgAlpha, 0.5 from goshare, and restores full opacity
        // when the popup is dismissed; it needs an attached activity and an existing popupWindow.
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
        // FLAG_DIM_BEHIND makes the window manager apply a dim behind the window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    @Override
    public void onClick(View v) {
        // Opening the editor needs a login, a true result from AppUtils.isFastClick() and a
        // non-zero reviewFree on the host; when reviewFree is 0 only a purchase hint is shown.
        if (v.getId() == R.id.rl_bottom) {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                ToastUtils.showToast("请先登录");
                return;
            }
            if (AppUtils.isFastClick()) {
                if (torlevoPlayerActivity.reviewFree == 0) {
                    ToastUtils.showToast("请先去购买再来写留言吧~");
                } else {
                    Intent intent = new Intent(getContext(), HFCommitNoteActivity.class);
                    if (torlevoPlayerActivity != null) {
                        intent.putExtra("goodsId", torlevoPlayerActivity.goodsId);
                        intent.putExtra("productId", torlevoPlayerActivity.productId);
                    }
                    if (FloatWindow.get() != null) {
                        // The extra "tag" tells the editor whether the floating window was showing
                        // when it was opened.
                        intent.putExtra("tag", FloatWindow.get().isShowing());
                    }
                    // Set before the editor starts, so onResume reloads from page 1 when the user
                    // returns.
                    refresh = true;
                    startActivity(intent);
                }
            }
        }
    }

    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            // All four share strings must be non-empty; if any is missing or empty the call does
            // nothing and no share starts.
            if (TextUtils.isEmpty(shareLinkV3)
                    || TextUtils.isEmpty(shareTitleV3)
                    || TextUtils.isEmpty(shareContentV3)
                    || TextUtils.isEmpty(shareLogoV3)) {

            } else {
                // The web card uses the share link, title and description, and its thumbnail is
                // set first from a bundled drawable and then from the logo URL.
                UMWeb web = new UMWeb(shareLinkV3);
                web.setTitle(shareTitleV3);//标题
                UMImage image = new UMImage(getContext(), R.drawable.top1);//资源文件
                web.setThumb(image);  //缩略图
                UMImage img = new UMImage(getContext(), shareLogoV3);//网络图片
                web.setThumb(img);//网络缩略图
                web.setDescription(shareContentV3);//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception o) {
            // Any exception while building or starting the share is printed and reported with a
            // short toast.
            o.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }


}

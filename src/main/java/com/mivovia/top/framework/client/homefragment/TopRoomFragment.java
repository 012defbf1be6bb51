/*
 * Shows one product package as a header card for its featured session, followed by a
 * pull-to-refresh list of the package's rooms. getData posts the fragment's productId and fills
 * the header from the response. It then copies the response's room list into livingList, which
 * refreshRoomList binds to a TopListRoomAdapter; pulling down runs getData again. Tapping a room
 * checks the saved login flag and, by the room's status and replayType, launches a live room
 * through loginAndLaunchLive, fetches course details and launches playback through
 * requestGoodsAndPlay, or opens HFDBPlayerActivity. Every room launch except replayType 3 first
 * tears down any floating player held by the application, and list scrolling hides or shows that
 * floating window.
 */
package com.mivovia.top.framework.client.homefragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.TopGoodListBean;
import com.mivovia.top.framework.client.bean.TopLiveCourseBean;
import com.mivovia.top.framework.client.bean.TopLiveGLBean;
import com.mivovia.top.framework.client.palybackdianbo.HFDBPlayerActivity;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.toplivepackage.CouresePriceAdapter;
import com.mivovia.top.framework.client.toplivepackage.TeacherListAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult;
import com.pelrinex.livescenes.feature.login.PLVPlaybackLoginResult;
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopRoomFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    private PullToRefreshRecyclerView recyclerView;
    private TopListRoomAdapter roomAdapter;
    private boolean created = false;
    private SharedPreferences preferences;
    private int page = 1;
    private boolean isLoadingMore = false;
    private int pageNumber = 1;
    /**
     * Backing list handed to TopListRoomAdapter. getData and the tab listener clear and refill
     * this same instance rather than replacing it, and the room tap handler indexes into it by
     * adapter position, so its order must match the rows on screen.
     */
    List<TopGoodListBean.Data.LivingList> livingList = new ArrayList<>();
    private LinearLayout tabItem;
    private TopGoodListBean goodsListBean;
    private ImageView coverImage;
    private ImageView playImage;
    private ImageView tagImage;
    private TextView titleText;
    private TextView showTimeText;
    private TextView checkTimesText;
    private TextView authorNameText;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    /**
     * Payload of the most recent code-200 response. The tab click handler rereads its room list
     * from here, so it stays null until the first successful load arrives.
     */
    private TopGoodListBean.Data data;
    /**
     * Read from the fragment arguments in onCreateView; sent with the package, course price and
     * goods detail requests and forwarded to every screen launched from here.
     */
    private int productId;
    /**
     * Featured session from the latest response. The cover click listener reads this field when
     * tapped, for the live link and the goods id it reports a view for.
     */
    private TopGoodListBean.Data.ProductsGoodsTopLive liveGoods;
    private RelativeLayout bottomLayout;
    private Disposable requestDisposable;
    private Disposable secondDisposable;

    public MyTopLoadingDialog loading_dialog;
    private boolean tabsLoaded = false;
    /**
     * Count shown on the header card. A cover tap on a replay raises it by one locally when it is
     * already positive, so the label moves without a reload.
     */
    private int playCount;
    private String playCountDesc;
    /**
     * Overwritten on each room tap, together with roomId and replayType declared further down, and
     * then passed to the launch helpers.
     */
    private int goodsId;

    private ArrayList<String> titles = new ArrayList<>();

    //判断Fragment是否可见
    boolean visibleToUser = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        created = true;
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments bundle: a missing bundle throws here,
        // while a bundle without the key gives productId 0 through Bundle.getInt's default.
        productId = bundle.getInt("productId");
        preferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_toproom, container, false);
        // initView already fires the first getData request, so the request is in flight before the
        // view is returned.
        initView(view);
        return view;
    }

    private void initView(View view) {

        recyclerView = view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        emptyText = view.findViewById(R.id.tv_nothing);
        // The header is inflated with no parent and attached only through addHeaderView below.
        // Every header field refers into it, so the updates in getData land in the list header.
        View inflate = getLayoutInflater().inflate(R.layout.head_room_package, null);
        coverImage = inflate.findViewById(R.id.iv_info);
        playImage = inflate.findViewById(R.id.iv_play);
        tagImage = inflate.findViewById(R.id.iv_tag);
        titleText = inflate.findViewById(R.id.tv_my_list);
        showTimeText = inflate.findViewById(R.id.tv_nearly);
        checkTimesText = inflate.findViewById(R.id.checktimes);
        authorNameText = inflate.findViewById(R.id.authorname);
        bottomLayout = inflate.findViewById(R.id.rl_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is on and load-more is off. Because this fragment is the registered
        // listener, the refresh gesture comes back through onRecyclerViewRefresh.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(this);

        // Keeps a single header if the same list view already carries one.
        if (recyclerView.getHeadersCount() == 0) {
            recyclerView.addHeaderView(inflate);
        }

        // Moves the application's floating player out of the way while scrolling. Any downward
        // move (dy > 0) hides it. An upward move, or the list coming to rest, shows it again, but
        // only while the application still holds torlevoVideoView.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the window returns once scrolling stops,
                // even after a downward fling hid it.
                if (newState == 0) {
                    //当前的悬浮窗的不在展示，
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                        FloatWindow.get().updateY(1, 0.9f);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //隐藏悬浮窗
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else {
                    //展示浮窗播放
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                        FloatWindow.get().updateY(1, 0.9f);
                    }
                }
            }
        });
        // Starts the first load as soon as the views are bound; the result arrives asynchronously
        // and fills the header and list.
        getData();
    }

    /**
     * Builds one equal-width tab (weight 1) inside flTab. The position is stored as the view tag,
     * which tabClickListener parses back to find the tapped tab, and position 0 starts selected.
     * The tabItem field ends up pointing at the most recently added tab.
     */
    private LinearLayout addTabItem(int pos, String tabTag, LinearLayout flTab) {
        tabItem = (LinearLayout) View.inflate(getContext(), R.layout.layout_tab_item, null);
        tabItem.setOnClickListener(tabClickListener);
        tabItem.setTag(Integer.valueOf(pos));
        ((TextView) tabItem.findViewById(R.id.tv_tab_title)).setText(tabTag);
        if (pos == 0) {
            tabItem.setSelected(true);
        }
        LinearLayout.LayoutParams tabItemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tabItemLp.weight = 1;
        flTab.addView(tabItem, tabItemLp);
        return tabItem;
    }

    /**
     * Selects the tapped tab and clears the selection on its siblings by comparing parsed tags,
     * then rebuilds the room list. Rooms are reloaded from data.getLivingList() whichever tab was
     * tapped.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Tags are set as Integer in addTabItem. A tag that does not parse throws
                // NumberFormatException, and the catch below only prints it, ending the click
                // handling at that point.
                Integer pos = Integer.valueOf(view.getTag().toString());
                ViewGroup llTabs = (LinearLayout) view.getParent();
                int n = llTabs.getChildCount();
                String tabTag = "";
                for (int i = 0; i < n; i++) {
                    View childView = llTabs.getChildAt(i);
                    Integer posTag = Integer.valueOf(childView.getTag().toString());
                    if (posTag == pos) {
                        childView.setSelected(true);
                        tabTag = ((TextView) childView.findViewById(R.id.tv_tab_title)).getText().toString();
                    } else {
                        childView.setSelected(false);
                    }
                }
                // The shared list is cleared before refilling, so rows from the previous fill
                // never survive a tab switch.
                livingList.clear();
                List<TopGoodListBean.Data.LivingList> livingList1 = data.getLivingList();
                if (livingList1.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    livingList.addAll(livingList1);
                    // Nulling the adapter makes refreshRoomList build and attach a new one instead
                    // of notifying the old one.
                    roomAdapter = null;
                    refreshRoomList();
                } else {
                    livingList.addAll(livingList1);
                    roomAdapter = null;
                    refreshRoomList();
                    // With no rooms, the emptied adapter is still attached so no stale rows
                    // remain, and then the empty-state view and its text appear.
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyText.setText("暂无直播课程");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 获取套餐数据
     */
    private void getData() {
        // The body carries only productId. The observer receives the raw JSON string, and Gson
        // parses it below.
        HashMap map = new HashMap();
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopGoodsList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            goodsListBean = gson.fromJson(json, TopGoodListBean.class);
                            // Branches on the code field inside the response body. 200 renders the
                            // page, 911 only reveals the empty view, 401 runs dealNet401 and then
                            // checkTokenToLogin with the server message, and any other code toasts
                            // the server message.
                            if (goodsListBean.getCode() == 200) {
                                emptyLayout.setVisibility(View.GONE);
                                data = goodsListBean.getData();
                                // Cleared on each code-200 load, so the later refreshRoomList call
                                // builds a fresh adapter and also completes the pull-to-refresh
                                // indicator.
                                roomAdapter = null;
                                if (data != null) {
                                    if (titleText != null)
                                        titleText.setText(data.getProductTitle() + "");
                                    liveGoods = data.getProductsGoodsTopLive();
                                    // liveSts and liveVid are captured once and used both for the
                                    // header state and by the cover click listener. With no
                                    // featured session liveSts is 0, which matches neither branch.
                                    // The header images and labels then keep their earlier state,
                                    // and cover taps do nothing.
                                    int liveSts = liveGoods != null ? liveGoods.getLiveSts() : 0;
                                    String liveVid = liveGoods != null ? liveGoods.getLiveVid() : null;
                                    if (liveGoods != null) {
                                        playCount = liveGoods.getPlayCount();
                                        playCountDesc = liveGoods.getPlayCountDesc();
                                        String showTime = liveGoods.getShowTime();
                                        if (!TextUtils.isEmpty(showTime)) {
                                            if (showTimeText != null) {
                                                showTimeText.setVisibility(View.VISIBLE);
                                                showTimeText.setText(showTime + "");
                                            }
                                        } else {
                                            if (showTimeText != null) {
                                                showTimeText.setVisibility(View.GONE);
                                            }
                                        }

                                        // Glide loads the logo with GlideRoundTransform, and the
                                        // same mipmap stands in while loading and on failure.
                                        Glide.with(getContext())
                                                .load(liveGoods.getLogoUrl())
                                                .placeholder(R.mipmap.top1)
                                                .error(R.mipmap.top1)
                                                .transform(new GlideRoundTransform(getContext()))
                                                .into(coverImage);
                                        // Live branch: the play icon depends on a non-empty live
                                        // link, the animated tag is started, and the author line
                                        // is shown with the lecturer prefix. The count label
                                        // prefers the formatted playCount, then the server's
                                        // description, and hides when both are missing.
                                        if (liveSts == 1) {
                                            //直播中，那就判断直播的地址
                                            if (!TextUtils.isEmpty(liveGoods.getLiveLink())) {
                                                if (playImage != null)
                                                    playImage.setVisibility(View.VISIBLE);
                                            } else {
                                                if (playImage != null)
                                                    playImage.setVisibility(View.GONE);
                                            }
                                            //直播动图展示出来
                                            if (tagImage != null) {
                                                tagImage.setVisibility(View.VISIBLE);
                                                tagImage.setBackgroundResource(R.drawable.top_live_animals);
                                                // The background is fetched after
                                                // setBackgroundResource so start() runs on the
                                                // drawable just set. The cast requires
                                                // top_live_animals to be an animation-list drawable.
                                                AnimationDrawable background = (AnimationDrawable) tagImage.getBackground();
                                                background.start();
                                            }
                                            // Example: playCount 12000 shows
                                            // CountUtil.TransferCountplay(12000). A count of 0
                                            // with a non-empty playCountDesc shows that text, and
                                            // a count of 0 with no text hides the label.
                                            if (playCount > 0) {
                                                if (checkTimesText != null) {
                                                    checkTimesText.setVisibility(View.VISIBLE);
                                                    checkTimesText.setText(CountUtil.TransferCountplay(playCount) + "");
                                                }
                                            } else if (!TextUtils.isEmpty(playCountDesc)) {
                                                if (checkTimesText != null) {
                                                    checkTimesText.setVisibility(View.VISIBLE);
                                                    checkTimesText.setText(playCountDesc + "");
                                                }
                                            } else {
                                                if (checkTimesText != null)
                                                    checkTimesText.setVisibility(View.GONE);
                                            }
                                            if (authorNameText != null) {
                                                authorNameText.setVisibility(View.VISIBLE);
                                                authorNameText.setText("讲师：" + liveGoods.getAuthorName());
                                            }
                                        } else if (liveSts == 2) {
                                            if (!TextUtils.isEmpty(liveVid)) {
                                                if (playImage != null)
                                                    playImage.setVisibility(View.VISIBLE);
                                                if (tagImage != null)
                                                    tagImage.setVisibility(View.GONE);
                                                if (playCount > 0) {
                                                    if (checkTimesText != null) {
                                                        checkTimesText.setVisibility(View.VISIBLE);
                                                        checkTimesText.setText(CountUtil.TransferCountplay(playCount) + "");
                                                    }
                                                } else if (!TextUtils.isEmpty(playCountDesc)) {
                                                    if (checkTimesText != null) {
                                                        checkTimesText.setVisibility(View.VISIBLE);
                                                        checkTimesText.setText(playCountDesc + "");
                                                    }
                                                } else {
                                                    if (checkTimesText != null)
                                                        checkTimesText.setVisibility(View.GONE);
                                                }
                                                if (authorNameText != null)
                                                    authorNameText.setVisibility(View.GONE);
                                            } else {
                                                //没有回放
                                                if (playImage != null)
                                                    playImage.setVisibility(View.GONE);
                                                if (tagImage != null)
                                                    tagImage.setVisibility(View.GONE);
                                                if (checkTimesText != null)
                                                    checkTimesText.setVisibility(View.GONE);
                                                if (authorNameText != null)
                                                    authorNameText.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    // The listener is rebound on each successful load, so a tap
                                    // uses the liveSts and liveVid from the latest response. A
                                    // live session opens its link through AppLinksUtil. A replay
                                    // with a vid reports a view and opens
                                    // systempackagePlayerActivity on that vid, and any other state
                                    // ignores the tap.
                                    coverImage.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //直播
                                            if (liveSts == 1) {
                                                AppLinksUtil.getlinkport(liveGoods.getLiveLink(), getContext());
                                            } else if (liveSts == 2) {
                                                //回放
                                                if (!TextUtils.isEmpty(liveVid)) {
                                                    // Only a positive count is bumped locally, so a
                                                    // header showing the server description keeps its
                                                    // text. Example: 99 becomes 100 on screen while
                                                    // sendWatchCount reports the view.
                                                    if (playCount > 0) {
                                                        playCount = playCount + 1;
                                                        if (checkTimesText != null) {
                                                            checkTimesText.setVisibility(View.VISIBLE);
                                                            checkTimesText.setText(CountUtil.TransferCountplay(playCount) + "");
                                                        }
                                                    }
                                                    sendWatchCount(liveGoods.getGoodsId());
                                                    Intent intent = new Intent(getContext(), systempackagePlayerActivity.class);
                                                    // The extras are read by name in the receiving
                                                    // activity, so the keys and values here must keep
                                                    // exactly this spelling.
                                                    intent.putExtra("vediourl", liveVid);
                                                    intent.putExtra("type", "vedio");
                                                    intent.putExtra("position", 0);
                                                    startActivity(intent);

                                                }
                                            }
                                        }
                                    });
                                    // The bottom strip hides only when there is no author name, no
                                    // count description and no positive count; any one of the
                                    // three keeps it visible.
                                    if ((liveGoods == null || TextUtils.isEmpty(liveGoods.getAuthorName())) && TextUtils.isEmpty(playCountDesc) && playCount <= 0) {
                                        bottomLayout.setVisibility(View.GONE);
                                    } else {
                                        bottomLayout.setVisibility(View.VISIBLE);
                                    }
                                    // titles holds one entry, the living section title, replaced
                                    // on each load.
                                    titles.clear();
                                    titles.add(data.getLivingTitle());
                                    // The room list must be non-null. A null list throws into the
                                    // catch below, which completes the refresh and shows the
                                    // load-failed toast.
                                    List<TopGoodListBean.Data.LivingList> livingList1 = data.getLivingList();
                                    if (livingList1.size() > 0) {
                                        livingList.clear();
                                        emptyLayout.setVisibility(View.GONE);
                                        livingList.addAll(livingList1);
                                        refreshRoomList();
                                    } else {
                                        livingList.clear();
                                        refreshRoomList();
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        emptyText.setText("暂无直播课程");
                                    }
                                }
                            } else if (goodsListBean.getCode() == 911) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else if (goodsListBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), goodsListBean.getMsg());
                            } else {
                                ToastUtils.showToast(goodsListBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            finishRefresh();
                            ToastUtils.showToast("数据加载失败，请稍后重试");
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Network failures also complete the pull indicator before the error
                        // toast.
                        finishRefresh();
                        ToastUtils.showToast(errorMsg);
                    }

                    // Returns the same tag string as the request in requestGoodsAndPlay.
                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }
                });

    }

    /**
     * Completes only an active refresh, so it does nothing when no pull is in progress or when the
     * list view is not bound yet.
     */
    private void finishRefresh() {
        if (recyclerView != null && recyclerView.isRefreshing()) {
            recyclerView.refreshComplete();
        }
    }

    /**
     * Has two modes keyed on roomAdapter. When it is null, the method builds an adapter over
     * livingList, wires the room tap handler and closes whichever indicator is running. Otherwise
     * it closes the running indicator and, for a refresh only, notifies the existing adapter that
     * the list was refilled.
     */
    private void refreshRoomList() {
        if (roomAdapter == null) {
            roomAdapter = new TopListRoomAdapter(livingList, LayoutInflater.from(getContext()), getActivity());
            recyclerView.setAdapter(roomAdapter);
            roomAdapter.setOnitemClickLintener(new TopListRoomAdapter.OnitemClick() {
                @Override
                public void onItemClick(int pos) {
                    // AppUtils.isFastClick gates repeated taps. The saved IsAlreadyLogin flag then
                    // decides between launching a room and sending the user to goToOneLogin.
                    if (AppUtils.isFastClick()) {
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            // The tapped room's ids are stored in fields before branching, so each
                            // launch call below receives that room's values.
                            goodsId = livingList.get(pos).getGoodsId();
                            roomId = livingList.get(pos).getRoomId();
                            replayType = livingList.get(pos).getReplayType();
                            int status = livingList.get(pos).getStatus();
                            // An alert flag of 1 blocks every launch for that room and only shows
                            // its alert text.
                            if (livingList.get(pos).getIsAlert() == 1) {
                                ToastUtils.showToast(livingList.get(pos).getAlertContent());
                            } else {
                                // Status 1 or 2 launches the live room, status 3 dispatches on
                                // replayType to one of four replay paths, and any other status
                                // ignores the tap.
                                if (status == 1 || status == 2) { //直播
                                    // Before the live screen opens, the floating player is torn
                                    // down: its video view released, the application's item and
                                    // class details cleared, and the window destroyed.
                                    if (FloatWindow.get() != null) {
                                        MyApplication.getInstance().torlevoVideoView.release();
                                        MyApplication.getInstance().setItemListBean(null);
                                        MyApplication.getInstance().setClassDetails(null);
                                        FloatWindow.destroy();
                                    }
                                    // The room's channel id is passed as guideId, the app secret
                                    // as token and null as Appid. replayType and position 0 go
                                    // through unchanged to launchLive.
                                    loginAndLaunchLive(getContext(), getActivity(), Constant.PolyvuserId, Constant.PolyvappSecret, livingList.get(pos).getBlvChannelId(), null, Constant.PolyvappId, productId, roomId, goodsId, replayType, 0);
                                } else if (status == 3) { //回放
                                    boolean flag;
                                    if (livingList.get(pos).getBlvChannelType() == 1) {
                                        flag = true;
                                    } else {
                                        flag = false;
                                    }
                                    // replayType 1 and 2 both fetch goods details and log in for
                                    // playback. They differ only in the list type passed on:
                                    // PLAYBACK for 1, VOD for 2.
                                    if (replayType == 1) {
                                        // Here the teardown sits in a try, so an exception while
                                        // releasing the floating player is printed and the
                                        // playback request below still goes out.
                                        try {
                                            MyApplication.getInstance().setPlayTag(false);
                                            if (FloatWindow.get() != null) {
                                                MyApplication.getInstance().torlevoVideoView.release();
                                                MyApplication.getInstance().setItemListBean(null);
                                                MyApplication.getInstance().setClassDetails(null);
                                                FloatWindow.destroy();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        requestGoodsAndPlay(goodsId, productId, livingList.get(pos).getBlvChannelId(), replayType, roomId, flag, PLVPlaybackListType.PLAYBACK, getActivity());
                                    } else if (replayType == 2) {
                                        try {
                                            MyApplication.getInstance().setPlayTag(false);
                                            if (FloatWindow.get() != null) {
                                                MyApplication.getInstance().torlevoVideoView.release();
                                                MyApplication.getInstance().setItemListBean(null);
                                                MyApplication.getInstance().setClassDetails(null);
                                                FloatWindow.destroy();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        requestGoodsAndPlay(goodsId, productId, livingList.get(pos).getBlvChannelId(), replayType, roomId, flag, PLVPlaybackListType.VOD, getActivity());
                                    } else if (replayType == 3) {
                                        // replayType 3 skips login and any floating-player
                                        // teardown, opening HFDBPlayerActivity directly with the
                                        // goods, product and room ids.
                                        Intent intent = new Intent(getContext(), HFDBPlayerActivity.class);
                                        intent.putExtra("goodsId", goodsId);
                                        intent.putExtra("productId", productId);
                                        intent.putExtra("roomId", roomId);
                                        startActivity(intent);
                                    } else if (replayType == 4) {
                                        try {
                                            MyApplication.getInstance().setPlayTag(false);
                                            if (FloatWindow.get() != null) {
                                                MyApplication.getInstance().torlevoVideoView.release();
                                                MyApplication.getInstance().setItemListBean(null);
                                                MyApplication.getInstance().setClassDetails(null);
                                                FloatWindow.destroy();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // replayType 4 reuses the live launcher, carrying
                                        // replayType 4 through to launchLive after the same
                                        // guarded teardown.
                                        loginAndLaunchLive(getContext(), getActivity(), Constant.PolyvuserId, Constant.PolyvappSecret, livingList.get(pos).getBlvChannelId(), null, Constant.PolyvappId, productId, roomId, goodsId, replayType, 0);
                                    }
                                }
                            }
                        } else {
                            // Without the saved login flag no room opens at all.
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        }
                    }
                }
            });
            // A newly attached adapter still closes the running indicator. Load-more takes
            // precedence, so refreshComplete runs only when no load-more is active.
            if (null != recyclerView) {
                if (recyclerView.isLoading()) { // 正在加载更多
                    recyclerView.loadMoreComplete(); // 加载更多完成
                } else if (recyclerView.isRefreshing()) { // 正在刷新
                    recyclerView.refreshComplete();
                }
            }

        } else {
            if (null != recyclerView) {
                if (recyclerView.isLoading()) { // 正在加载更多
                    recyclerView.loadMoreComplete(); // 加载更多完成
                } else if (recyclerView.isRefreshing()) { // 正在刷新
                    recyclerView.refreshComplete();
                    // notifyDataSetChanged runs only in the refresh case, so outside a refresh
                    // this branch changes nothing on screen.
                    roomAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The token parameter receives Constant.PolyvappSecret at the call sites. Both login callbacks
     * destroy the login manager.
     */
    private void loginAndLaunchLive(Context context, Activity activity, String userId, String token, String guideId, String Appid, String mPaasAppId, int pid, int rid, int gid, int replayType, int position) {
        // scene is fixed to CLOUDCLASS, so the switch in the success callback always takes its
        // CLOUDCLASS case.
        IPLVSceneLoginManager mPLVCommonLoginManager = new PLVSceneLoginManager();
        PLVLiveScene scene = PLVLiveScene.CLOUDCLASS;
        // The dialog is built and given a dismiss listener, but show() is never called on it here,
        // so dismissing it does not run the listener; the callbacks destroy the manager themselves.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在登录中，请稍等...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPLVCommonLoginManager.destroy();
            }
        });
        mPLVCommonLoginManager.loginLiveNew(mPaasAppId, token, userId, guideId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                progressDialog.dismiss();
                mPLVCommonLoginManager.destroy();
                // The account is stored only after a successful login and before launchLive is
                // called.
                PLVLiveChannelConfigFiller.setupAccount(userId, mPaasAppId, token);
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                switch (scene) {
                    case CLOUDCLASS:
                        // Only channel types the cloud-class scene supports are launched; other
                        // types show a toast. The viewer identity comes from saved preferences as
                        // user id text, real name and avatar URL, defaulting to 0 and empty
                        // strings.
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(activity, guideId, channelType, SPUtils.get(Constant.userid, 0) + "", (String) SPUtils.get(Constant.realName, ""), (String) SPUtils.get(Constant.Useravatar, ""), pid, rid, gid, replayType, position, true);
                            // A launch that does not start reports its own error message as a
                            // toast.
                            if (!launchResult.isSuccess()) {
                                ToastUtils.showToast(launchResult.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showToast("云课堂场景仅支持三分屏和纯视频频道类型");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable throwable) {
                // Failure shows the login error through the SDK's toast helper and logs the
                // throwable's message.
                progressDialog.dismiss();
                mPLVCommonLoginManager.destroy();
                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg + "");
                PLVCommonLog.e("", "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }

    /**
     * Written by the room tap handler just before launching, so they always describe the most
     * recently tapped room.
     */
    private int roomId;
    private int replayType;

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh re-requests the whole package. The response rebuilds the header, the
        // adapter and the list.
        getData();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() { //退出时响应方法
        super.onDestroy();
    }

    /**
     * Running selection state for showCoursePriceDialog: selectedCount counts the items marked
     * chosen and totalPrice sums their goodsPrice as an integer.
     */
    int totalPrice = 0;
    int selectedCount = 0;

    /**
     * Opens a bottom dialog listing purchasable courses. Tapping rows toggles them and keeps the
     * counters above in step, select-all marks or clears every row, and the buy button sends the
     * chosen ids to PayOrderActivity. The chosen flag lives on the list items themselves, so the
     * close and buy handlers clear it on every item.
     */
    private void showCoursePriceDialog(List<TopLiveCourseBean.DataBean.GoodsPriceListBean> goodsPriceList) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_courseprice, null);
        Dialog dialog = DialogUtils.ShowDialog315(inflate, getContext());
        PullToRefreshRecyclerView recyclerview = inflate.findViewById(R.id.recyclerview);
        RadioButton tvQuanxuan = inflate.findViewById(R.id.tv_quanxuan);
        TextView tvChosenumb = inflate.findViewById(R.id.tv_chosenumb);
        TextView tvPrice = inflate.findViewById(R.id.tv_price);
        TextView tvGoumai = inflate.findViewById(R.id.tv_goumai);
        ImageView ivClose = inflate.findViewById(R.id.iv_close_dia);
        // Closing resets both counters and every chosen flag, so reopening with the same list
        // starts from an empty selection.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                totalPrice = 0;
                selectedCount = 0;
                for (int i = 0; i < goodsPriceList.size(); i++) {
                    goodsPriceList.get(i).setChosed(false);
                }
            }
        });
        CouresePriceAdapter couresePriceAdapter = new CouresePriceAdapter(goodsPriceList, LayoutInflater.from(getContext()), getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(couresePriceAdapter);

        couresePriceAdapter.setOnitemClickLintener(new CouresePriceAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                // Example with prices 30 and 50: tapping the first gives count 1 and total 30.
                // Tapping the second gives 2 and 80, which equals the list size, so select-all
                // turns selected. Tapping the first again gives 1 and 50.
                if (goodsPriceList.get(pos).isChosed()) {
                    goodsPriceList.get(pos).setChosed(false);
                    selectedCount--;
                    totalPrice = totalPrice - goodsPriceList.get(pos).getGoodsPrice();
                } else {
                    goodsPriceList.get(pos).setChosed(true);
                    selectedCount++;
                    totalPrice += goodsPriceList.get(pos).getGoodsPrice();
                }
                // While at least one item is chosen, the count and price labels show and the buy
                // button uses text1B6FDB. At zero, both labels hide and the button switches to
                // text999.
                if (selectedCount > 0) {
                    tvChosenumb.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvChosenumb.setText("已选" + selectedCount + "个，共计");
                    tvPrice.setText(totalPrice + "元");
                    tvGoumai.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                    //判断是否全选
                    if (selectedCount == goodsPriceList.size()) {
                        tvQuanxuan.setSelected(true);
                    } else {
                        tvQuanxuan.setSelected(false);
                    }

                } else {
                    tvChosenumb.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                    tvGoumai.setBackgroundColor(getContext().getResources().getColor(R.color.text999));

                }
                // Only the tapped row is rebound; select-all below rebinds the whole list instead.
                couresePriceAdapter.notifyItemChanged(pos);
            }
        });
        tvGoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转购买
                if (AppUtils.isFastClick()) {
                    // Both counters must be positive, so a selection whose prices sum to 0 is
                    // refused with the choose-a-course toast.
                    if (totalPrice > 0 && selectedCount > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < goodsPriceList.size(); i++) {
                            if (goodsPriceList.get(i).isChosed()) {
                                // Ids are joined with a trailing comma, so chosen ids 12 and 34
                                // give "12,34,".
                                sb.append(goodsPriceList.get(i).getGoodsId() + ",");
                            }
                        }
                        Intent intent = new Intent(getContext(), PayOrderActivity.class);
                        intent.putExtra("goodsIds", sb.toString());
                        intent.putExtra("orderType", 1);
                        intent.putExtra("priceId", 0);
                        intent.putExtra("productId", productId);
                        // The tag extra is added only while the floating window is showing.
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            intent.putExtra("tag", "hide");
                        }
                        startActivity(intent);
                        dialog.dismiss();
                        // State is reset after the payment screen starts, so a later opening
                        // begins unselected.
                        totalPrice = 0;
                        selectedCount = 0;
                        for (int i = 0; i < goodsPriceList.size(); i++) {
                            goodsPriceList.get(i).setChosed(false);
                        }
                    } else {
                        ToastUtils.showToast("请选择课程");
                    }
                }
            }
        });
        tvQuanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own selected state decides the action. When unselected, it marks
                // every item and recomputes the total from scratch: prices 30, 50 and 20 give
                // count 3 and total 100. When selected, it clears every item and zeroes both
                // counters.
                if (!tvQuanxuan.isSelected()) {
                    //未选中,全选
                    tvQuanxuan.setSelected(true);
                    selectedCount = goodsPriceList.size();
                    totalPrice = 0;
                    for (int i = 0; i < goodsPriceList.size(); i++) {
                        totalPrice += goodsPriceList.get(i).getGoodsPrice();
                        goodsPriceList.get(i).setChosed(true);
                    }
                    couresePriceAdapter.notifyDataSetChanged();
                    tvChosenumb.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvChosenumb.setText("已选" + selectedCount + "个，共计");
                    tvPrice.setText(totalPrice + "元");
                    tvGoumai.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));


                } else {
                    //已经全选了，就取消选中
                    tvQuanxuan.setSelected(false);
                    selectedCount = 0;
                    totalPrice = 0;
                    for (int i = 0; i < goodsPriceList.size(); i++) {
                        goodsPriceList.get(i).setChosed(false);
                    }
                    couresePriceAdapter.notifyDataSetChanged();
                    tvChosenumb.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                    tvGoumai.setBackgroundColor(getContext().getResources().getColor(R.color.text999));

                }
            }
        });
        // Window attributes are changed after show(): the window is pinned to the bottom with the
        // decor padding removed, full width, and a fixed height of 2000 pixels.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        View view = dialogWindow.getDecorView();
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = 2000;
        dialogWindow.setAttributes(p);
    }

    /**
     * Fetches the product's price list and opens the picker only for a code-200 response with a
     * non-empty list. Request errors reach an empty onError, so they show nothing.
     */
    private void loadCoursePrices() {
        HashMap map = new HashMap();
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopLiveCourseListPrice(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        Gson gson = new Gson();
                        TopLiveCourseBean topLiveCourseBean = gson.fromJson(s, TopLiveCourseBean.class);
                        TopLiveCourseBean.DataBean data1 = topLiveCourseBean.getData();
                        if (data1 != null) {
                            // The data null check runs before the code check, so a response
                            // without data shows nothing, whatever its code, including 401.
                            if (topLiveCourseBean.getCode() == 200) {
                                List<TopLiveCourseBean.DataBean.GoodsPriceListBean> goodsPriceList = data1.getGoodsPriceList();
                                // The list must be non-null; an empty list shows a toast instead
                                // of an empty dialog.
                                if (goodsPriceList.size() > 0) {
                                    showCoursePriceDialog(goodsPriceList);
                                } else {
                                    ToastUtils.showShort("暂无可选购的课程");
                                }
                            } else if (topLiveCourseBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), topLiveCourseBean.getMsg());
                            } else {
                                ToastUtils.showToast(topLiveCourseBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Opens a centred dialog listing teachers; its window width is set to a fixed 900 pixels after
     * show().
     */
    private void showTeacherListDialog(List<TopLiveGLBean.DataBean.TeacherList> teacherList) {
        View teacherlist = getLayoutInflater().inflate(R.layout.dialog_teacherlist, null);
        Dialog dialogs = DialogUtils.ShowDialog315(teacherlist, getContext());
        PullToRefreshRecyclerView recyclerview = teacherlist.findViewById(R.id.recyclerview);
        TextView quxiao = teacherlist.findViewById(R.id.tv_quxiao);
        TeacherListAdapter teacherListAdapter = new TeacherListAdapter(teacherList, LayoutInflater.from(getContext()), getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(teacherListAdapter);
        teacherListAdapter.setOnitemClickLintener(new TeacherListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                // Tapping a teacher dismisses the dialog first, then copies that teacher's
                // username to the clipboard as plain text and confirms with a toast.
                dialogs.dismiss();
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", teacherList.get(pos).getUsername()));
                ToastUtils.showToast("复制成功，您可去微信添加老师");
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        dialogs.show();
        Window dialogWindow = dialogs.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View view = dialogWindow.getDecorView();
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = 900;
        dialogWindow.setAttributes(p);
    }


    /**
     * Being static, it uses only its arguments and saved preferences. It fetches the goods
     * details, picks the course to play, logs in for playback on channel guideId, and launches
     * playback of that course's video on the given activity.
     */
    private static void requestGoodsAndPlay(int goodsId, int productId, String guideId, int replayType, int roomId, boolean flag, PLVPlaybackListType recordFiles, Activity activity) {
        HashMap map = new HashMap();
        map.put("goodsId", goodsId);
        map.put("type", 2);
        map.put("productId", productId);
        // The saved user id is cast to int, so the preference must hold an Integer; it defaults to
        // 0 when unset.
        map.put("userId", (int) SPUtils.get(Constant.userid, 0));
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopLiveGoodsDetails(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            TopLiveGoodsBean data = gson.fromJson(s, TopLiveGoodsBean.class);
                            // Code 200 continues to playback, 401 only calls dealNet401 without
                            // the login redirect that getData adds, and other codes toast the
                            // server message.
                            if (data.getCode() == 200) {
                                TopLiveGoodsBean.DataBean data1 = data.getData();
                                if (data1 != null) {
                                    List<TopLiveGoodsBean.DataBean.LiveCourseListBean> liveCourseList = data1.getLiveCourseList();
                                    String currentChecked = data1.getCurrentChecked();
                                    // i starts at 0 and takes every index j whose videoUrl equals
                                    // currentChecked, so the last match wins. Example: a match at
                                    // index 2 of a five-item list plays index 2, while no match or
                                    // an empty currentChecked plays index 0.
                                    int i = 0;
                                    if (!TextUtils.isEmpty(currentChecked)) {
                                        for (int j = 0; j < liveCourseList.size(); j++) {
                                            if (currentChecked.equals(liveCourseList.get(j).getVideoUrl())) {
                                                i = j;
                                            }
                                        }
                                    }
                                    // An empty course list stops here without a login or any
                                    // message; the loop above also runs zero times in that case.
                                    if (liveCourseList.size() > 0) {
                                        String liveVid = liveCourseList.get(i).getVideoUrl();
                                        // Each call creates its own login manager; both login
                                        // callbacks destroy it after dismissing the dialog.
                                        IPLVSceneLoginManager mPLVCommonLoginManager = new PLVSceneLoginManager();
                                        ProgressDialog loadingProgress = new ProgressDialog(activity);
                                        loadingProgress.setMessage("正在登录中，请稍等...");
                                        loadingProgress.setCanceledOnTouchOutside(false);
                                        loadingProgress.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                mPLVCommonLoginManager.destroy();
                                            }
                                        });
                                        PLVLiveScene scene = PLVLiveScene.CLOUDCLASS;
                                        mPLVCommonLoginManager.loginPlaybackNew(Constant.PolyvappId, Constant.PolyvappSecret, Constant.PolyvuserId, guideId, "", new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
                                            @Override
                                            public void onLoginSuccess(PLVPlaybackLoginResult result) {
                                                loadingProgress.dismiss();
                                                mPLVCommonLoginManager.destroy();
                                                // The account is stored from the same Constant
                                                // values used for the login, before the playback
                                                // screen is launched.
                                                PLVLiveChannelConfigFiller.setupAccount(Constant.PolyvuserId, Constant.PolyvappId, Constant.PolyvappSecret);
                                                PLVLiveChannelType channelType = result.getChannelTypeNew();
                                                switch (scene) {
                                                    case CLOUDCLASS:
                                                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                                            // The viewer identity comes from preferences. The
                                                            // nickname here is the saved userName, while the
                                                            // live path uses realName.
                                                            String userID = SPUtils.get(Constant.userid, 0) + "";
                                                            String nickname = (String) SPUtils.get(Constant.userName, "");
                                                            String avatarurl = (String) SPUtils.get(Constant.Useravatar, "");
                                                            // liveVid selects the chosen course, recordFiles is
                                                            // the caller's PLAYBACK or VOD choice, and the
                                                            // product, room and goods ids plus replayType are
                                                            // forwarded unchanged.
                                                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(activity, guideId, channelType, liveVid, null,
                                                                    userID, nickname, avatarurl, recordFiles, null, productId, roomId, goodsId, Constant.PolyvappId, replayType, 0);
                                                            if (!launchResult.isSuccess()) {
                                                                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(launchResult.getErrorMessage() + "");
                                                            }
                                                        } else {
                                                            com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onLoginFailed(String errorMsg, Throwable throwable) {
                                                loadingProgress.dismiss();
                                                mPLVCommonLoginManager.destroy();
                                                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg + "");
                                                PLVCommonLog.e("", "loginPlayback onLoginFailed:" + throwable.getMessage());
                                            }
                                        });
                                    }
                                }
                            } else if (data.getCode() == 401) {
                                //登录过期
                                AppUtils.dealNet401();
                            } else {
                                ToastUtils.showToast(data.getMsg());
                            }

                        } catch (Exception e) {
                            // Parsing or list errors are printed and otherwise dropped, so the
                            // user sees no message for them.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }

                });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reports one view for the given goods id, sent as text under the guideId key. Both callbacks
     * are empty, so the result never touches the header count that the cover tap has already
     * raised.
     */
    private void sendWatchCount(int id) {
        HashMap map = new HashMap();
        map.put("guideId", id + "");
        RxHttpUtils.createApi(AndroidApi.class)
                .addWatchCount(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                    }
                });
    }

}

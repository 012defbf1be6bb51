/*
 * Shows a live course's detail page: the header, collect and share buttons, a purchase button, a
 * calendar reminder and a list below. getData parses the "CourseList" JSON string and the
 * serialized class detail from the fragment arguments, fills the header views, and attaches one of
 * two adapters to the RecyclerView: an intro video list when isAgenda is 0 and isPoster is 2, or a
 * room schedule list when isAgenda is not 0. initView must run before getData, because getData
 * writes into the views it finds and reads the reminder key list it loads. Live status pushed
 * through PolyvRxBus updates the shared room list in place. EventBus messages 13, 15 and 16 rerun
 * getData, and the bottom buttons start the share popup, the collect request or the order screen.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.bumptech.glide.Glide;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.AndroidApi;
import com.easefun.polyv.cloudclassdemo.watch.AppUtils;
import com.easefun.polyv.cloudclassdemo.watch.DaoDuActivity;
import com.easefun.polyv.cloudclassdemo.widget.PullToRefreshRecyclerView;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播简介列表fragment
 */
public class TopYiChengLiveFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    public MyTopLoadingDialog loading_dialog;
    private View view_bottom;
    //收藏
    private boolean isLiked = false;
    private TextView contenttitle;
    private TextView tvAuthorName;
    private TextView checktimes;
    private TextView tvDianji;
    private ImageView ivKebiao;
    /**
     * 课程详情列表实体类
     */
    private PolyvLiveClassDetailVO classDetailEntity;
    private PullToRefreshRecyclerView recyclerview;
    LiveIntroListAdapter liveIntroListAdapter;
    public static final String ARGUMENT_CLASS_DETAIL = "classDetail";
    public static final String WATCH_STATUS_PLAYBACK = "playback";
    public static final String WATCH_STATUS_LIVE = "live";
    public static final String WATCH_STATUS_END = "end";
    public static final String WATCH_STATUS_WAITING = "waiting";
    /**
     * The share text, title, link and logo are copied from the live share data each time the share
     * button is tapped, before goshare and shareUrl read them.
     */
    private String shareContentV3;
    private String shareTitleV3;
    private String shareLinkV3;
    private String shareLogoV3;
    private TextView tvJianjie;
    TextView tv_quanyi;
    private TextView tvHeadInfo;
    private ImageView ivImag;
    /**
     * The "data" part of the parsed course JSON; every click handler reads it, so it holds the
     * values from the latest getData.
     */
    private TopLiveGoodsBean.DataBean dataBean;
    private View popwview;
    private PopupWindow popupWindow;
    /**
     * Watch status from the class detail argument; getData only checks it against
     * WATCH_STATUS_LIVE, to mark a room as live.
     */
    private String watchStatus;
    /**
     * Holds the PolyvRxBus subscription made in initView; it is cleared in onDestroyView.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    LiveYiChengAdapter liveYiChengAdapter;
    /**
     * One list instance that is shared with LiveYiChengAdapter, so updateWatchStatus can change
     * entries in place and then only notify the adapter.
     */
    private List<TopLiveGoodsBean.DataBean.RoomListBean> data = new ArrayList<>();
    private int type;
    private LinearLayout rl,ll_calendar;
    /**
     * goodsStatus picks the purchase button style in getData and decides in its click handler
     * whether the order screen opens; goodsId and productId are sent with the collect request.
     */
    private int goodsStatus, goodsId,productId;
    private CountdownView cv_countdown;
    private TextView tv_countdown;
    private TextView tv_tixing;
    /**
     * Key of the current course in the reminder list, built in getData from productId and goodsId.
     */
    private String tiXing;
    /**
     * Reminder keys that were saved before, each one followed by ";", for example "1230;4512;". It
     * is loaded in initView and reread after every successful calendar insert.
     */
    private String hasTiXing;
    private boolean isLiving;
    /**
     * Preferences file "Toppps_Android", which stores the reminder key list under
     * Constant.HASTIXING.
     */
    private SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toplive_yicheng, container, false);
        initView(view);
        getData();
        return view;
    }

    /**
     * Rebuilds the whole page from the fragment arguments. It runs on creation, on EventBus
     * messages 13, 15 and 16, and on pull refresh. Only JsonSyntaxException is caught; any other
     * exception from missing fields goes up to the caller.
     */
    private void getData() {
        // Both adapters are set to null so that the refresh method called below creates a new
        // adapter and attaches it, rather than only notifying the old one.
        liveYiChengAdapter = null;
        liveIntroListAdapter = null;
        try {
            Bundle argument = getArguments();
            classDetailEntity = (PolyvLiveClassDetailVO) getArguments().getSerializable(ARGUMENT_CLASS_DETAIL);
            String courseList = argument.getString("CourseList");
            Gson gson = new Gson();
            // Gson parses the JSON. A malformed string ends in the JsonSyntaxException catch at
            // the bottom, and nothing on the page changes.
            TopLiveGoodsBean topLiveGoodsBean = gson.fromJson(courseList, TopLiveGoodsBean.class);
            watchStatus = classDetailEntity.getData().getWatchStatus();
            Log.e("TopYiChengLiveFragment", courseList);
            // Only code 200 fills the page. For any other code the views keep their current
            // content.
            if (topLiveGoodsBean.getCode() == 200) {
                dataBean = topLiveGoodsBean.getData();
                if (dataBean != null) {
                    // isAgenda chooses the list: 0 means the intro or poster layout, any other
                    // value means the room schedule.
                    int isAgenda = dataBean.getIsAgenda();
                    contenttitle.setText("" + dataBean.getGoodsName());
                    tvAuthorName.setText("" + dataBean.getAuthorName());
                    checktimes.setText("" + dataBean.getWatchDesc());
                    productId = dataBean.getProductId();
                    goodsId = dataBean.getGoodsId();
                    // The reminder key is productId and goodsId joined as text. Example: 12 and
                    // 30 give "1230".
                    tiXing = "" + productId + goodsId;
                    // The collect state comes from the server value: isLike 1 sets isLiked and the
                    // selected style, and any other value clears both. The collect click handler
                    // reads isLiked.
                    if (dataBean.getIsLike() == 1) {
                        isLiked = true;
                        tv_shoucang.setText("已收藏");
                        tv_shoucang.setTextColor(getResources().getColor(R.color.textf36A0C));
                        tv_shoucang.setSelected(true);
                    } else {
                        isLiked = false;
                        tv_shoucang.setText("收藏");
                        tv_shoucang.setTextColor(getResources().getColor(R.color.text666));
                        tv_shoucang.setSelected(false);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvJianjie.setVisibility(View.VISIBLE);
                    } else {
                        tvJianjie.setVisibility(View.GONE);
                    }
                    // A showCalendar of 0 hides the whole countdown and reminder block. Any other
                    // value shows it with the calendar time text.
                    if (dataBean.getShowCalendar()==0) {
                        ll_calendar.setVisibility(View.GONE);
                    }else {
                        ll_calendar.setVisibility(View.VISIBLE);
                        tv_countdown.setText(""+dataBean.getCalendarTime());
                        if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                            // The countdown runs from the server timestamp, not the device clock.
                            // For example, effTime 10:00:00 and a timeStamp that equals 09:58:00
                            // give 120000 ms.
                            Date effDate = TimeUtiles.stringToDate(dataBean.getEffTime(), "yyyy-MM-dd HH:mm:ss");
                            long endTimeMillis = effDate.getTime();
                            long currentTimeMillis = topLiveGoodsBean.getTimeStamp();
                            long countdownMillis = endTimeMillis - currentTimeMillis;
                            // The reminder label is only set when effTime is present. With an
                            // empty effTime the countdown does not start and the label keeps its
                            // layout text.
                            cv_countdown.start(countdownMillis);
                            // hasTiXing is read from SharedPreferences in initView, which runs
                            // before getData, so it is never null here. The check matches whole
                            // entries of the ";"-joined key list, so key "4" does not match a
                            // stored "42;".
                            if ((";" + hasTiXing).contains(";" + tiXing + ";")){
                                tv_tixing.setText("直播提醒已开启");
                                tv_tixing.setSelected(true);
                            }else {
                                tv_tixing.setText("点击开启直播提醒");
                                tv_tixing.setSelected(false);
                            }
                        }
                    }

                    goodsStatus = dataBean.getGoodsStatus();
                    // Each status has its own text color and background: below 2 is grey, 2 and 6
                    // use their own colors, 5 is white with view_bottom shown, and 7 is grey. For
                    // 3, 4 or values above 7 the button keeps its previous text and colors.
                    if (goodsStatus < 2) {
                        //1.灰色
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText("" + dataBean.getGoodsStatusDesc());
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgA1A1A1));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    } else if (goodsStatus == 2) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText("" + dataBean.getGoodsStatusDesc());
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    } else if (goodsStatus == 5) {
                        view_bottom.setVisibility(View.VISIBLE);//只有在状态5时显示
                        tv_quanyi.setText("" + dataBean.getGoodsStatusDesc());
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.textfff));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.text666));
                    } else if (goodsStatus == 6) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText("" + dataBean.getGoodsStatusDesc());
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgFE7700));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    } else if (goodsStatus == 7) {
                        view_bottom.setVisibility(View.GONE);
                        tv_quanyi.setText("" + dataBean.getGoodsStatusDesc());
                        tv_quanyi.setBackgroundColor(getResources().getColor(R.color.bgA1A1A1));
                        tv_quanyi.setTextColor(getResources().getColor(R.color.textfff));
                    }
                    // The intro text is shown in the header only when it is not empty. The
                    // isAgenda branches below may change this again.
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvHeadInfo.setVisibility(View.VISIBLE);
                        tvHeadInfo.setText("" + dataBean.getProductIntroDesc());
                    } else {
                        tvHeadInfo.setVisibility(View.GONE);
                    }

                    // With an empty avatar URL nothing is loaded, so ivImag keeps its previous or
                    // default image.
                    if (!TextUtils.isEmpty(dataBean.getAuthorAvatar())) {
                        Glide.with(getContext()).load(dataBean.getAuthorAvatar()).into(ivImag);
                    }

                    if (isAgenda==0){
                        // isPoster 2 shows the intro video list with the description, small
                        // picture and "tap" link in the header. Any other isPoster value shows
                        // only the small picture and sets an empty room list.
                        if (dataBean.getIsPoster() == 2){
                            tvJianjie.setVisibility(View.GONE);
                            if (dataBean.getProductIntroDesc() != null && !TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                tvHeadInfo.setVisibility(View.VISIBLE);
                                tvHeadInfo.setText("" + dataBean.getProductIntroDesc());
                            } else {
                                tvHeadInfo.setVisibility(View.GONE);
                            }
                            if (dataBean.getProductIntroSmallPic() != null && !TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                                ivKebiao.setVisibility(View.VISIBLE);
                                AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), ivKebiao);
                            } else {
                                ivKebiao.setVisibility(View.GONE);
                            }
                            if (dataBean.getProductIntroPic() != null && !TextUtils.isEmpty(dataBean.getProductIntroPic())) {
                                tvDianji.setVisibility(View.VISIBLE);
                            } else {
                                tvDianji.setVisibility(View.GONE);
                            }
                            refreshIntroUI(dataBean.getIntroList());
                        } else {
                            ivKebiao.setVisibility(View.VISIBLE);
                            tvDianji.setVisibility(View.GONE);
                            tvHeadInfo.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                tvJianjie.setVisibility(View.VISIBLE);
                            } else {
                                tvJianjie.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                                AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), ivKebiao);
                            }


                            // refreshYiChengUI gets the shared list after it is cleared, so the
                            // new room adapter starts empty.
                            data.clear();
                            refreshYiChengUI(data);
                        }
                    }else {
                        ivKebiao.setVisibility(View.GONE);
                        tvDianji.setVisibility(View.GONE);
                        tvHeadInfo.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                            tvJianjie.setVisibility(View.VISIBLE);
                        } else {
                            tvJianjie.setVisibility(View.GONE);
                        }
                        data.clear();
                        // The room list from the server replaces the shared list's contents,
                        // keeping the same list instance that the adapter holds.
                        data.addAll(dataBean.getRoomList());
                        if (data.size() > 0) {
                            // In live state, the first room with status 1 or 2 becomes status 2
                            // with the live label. For example, statuses [3, 1, 1] become [3, 2,
                            // 1], and the loop stops at the first match.
                            if (watchStatus.equals(WATCH_STATUS_LIVE)) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getStatus() == 1||data.get(i).getStatus() == 2) {
                                        data.get(i).setStatus(2);
                                        data.get(i).setBtnName("直播中");
                                        break;
                                    }
                                }
                            }
                            // With an empty room list no adapter is set here, so the RecyclerView
                            // keeps the adapter it already had.
                            refreshYiChengUI(data);
                        }
                    }
                }
            } else {
                // Codes 911 and 401 show nothing; any other non-200 code shows the server message
                // as a toast.
                if (topLiveGoodsBean.getCode() == 911||topLiveGoodsBean.getCode() == 401) {

                }else {
                    ToastUtils.showToast(topLiveGoodsBean.getMsg());
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the PolyvRxBus subscription made in initView. Only the "live" status changes
     * anything, and empty or other statuses return without effect. It marks a room with the same
     * first-match rule as getData, then notifies the room adapter. Any exception is printed and
     * ignored.
     */
    private void updateWatchStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        try {
            if (WATCH_STATUS_LIVE.equals(status)) {
                if (data.size() > 0) {
                    if (status.equals(WATCH_STATUS_LIVE)) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getStatus() == 1||data.get(i).getStatus() == 2) {
                                data.get(i).setStatus(2);
                                data.get(i).setBtnName("直播中");
                                break;
                            }
                        }
                    }
                    liveYiChengAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Messages 13, 15 and 16 reload the whole page, which also rebuilds the adapters. Other
     * message values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent eventBean) {
        if ((eventBean.getMessage() == 13)||(eventBean.getMessage() == 15)||(eventBean.getMessage() == 16)) {
            getData();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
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
        RxHttpUtils.cancel("取消网络请求TopYiChengLiveFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Creates the intro adapter when it is null and attaches it, which always happens after
     * getData. Otherwise it only notifies the existing adapter, and only while a pull refresh is
     * in progress. Either way it ends any loading or refreshing state.
     */
    private void refreshIntroUI(List<TopLiveGoodsBean.DataBean.IntroListBean> introList) {
        if (liveIntroListAdapter == null) {
            liveIntroListAdapter = new LiveIntroListAdapter(getContext(), introList, LayoutInflater.from(getActivity()));
            recyclerview.setAdapter(liveIntroListAdapter);
            liveIntroListAdapter.setOnitemClickLintener(new LiveIntroListAdapter.OnitemClick() {

                @Override
                public void onItemClick(int position) {
                    Log.e("liveIntroListAdapter", "position" + position);
                    // position - 1 skips the header view
                    EventBus.getDefault().post(new EventBusTopBean(introList.get(position - 1).getProductIntroVid(), "vedio", position - 1));

                }
            });

            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    liveIntroListAdapter.notifyDataSetChanged();
                }
            }

        }
    }


    /**
     * Same pattern as refreshIntroUI, for the room schedule. The adapter keeps the given list, so
     * later changes made in updateWatchStatus show up after notifyDataSetChanged.
     */
    private void refreshYiChengUI(List<TopLiveGoodsBean.DataBean.RoomListBean> roomListBeans) {
        if (liveYiChengAdapter == null) {
            liveYiChengAdapter = new LiveYiChengAdapter(roomListBeans, LayoutInflater.from(getContext()), getActivity());
            recyclerview.setAdapter(liveYiChengAdapter);
            liveYiChengAdapter.setOnitemClickLintener(new LiveYiChengAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // A tapped room gives feedback only for status 1 (a toast with its start time)
                    // and for statuses 3 and 4 (replay not yet available). Any other status does
                    // nothing here.
                    int status = roomListBeans.get(position).getStatus();
                    if (status == 1) {
                        ToastUtils.showShort("直播暂未开始，开始时间：\n" + roomListBeans.get(position).getEffTime());
                    } else if (status == 3) {
                        ToastUtils.showShort("回放上架中,暂不能观看");
                    } else if (status == 4) {
                        ToastUtils.showShort("回放上架中,暂不能观看");
                    }
                }
            });

            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    liveYiChengAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("LianXiFragment", "" + getUserVisibleHint() + "getUserVisibleHint");
    }

    TextView tv_share, tv_shoucang;

    /**
     * Loads the saved reminder keys first, because getData compares against them. It then finds
     * the page views, adds the separately inflated header once, sets all click listeners, and
     * subscribes to live status changes.
     */
    private void initView(View view) {


        sharedPreferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        hasTiXing = sharedPreferences.getString(Constant.HASTIXING, "");

        recyclerview = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        tv_shoucang = (TextView) view.findViewById(R.id.tv_shoucang);
        tv_share = (TextView) view.findViewById(R.id.tv_share);
        tv_quanyi = (TextView) view.findViewById(R.id.tv_quanyi);
        view_bottom = view.findViewById(R.id.view_bottom);
        // The header is inflated without a parent and added to the PullToRefreshRecyclerView as a
        // header view, so it scrolls with the list and sits at adapter position 0.
        View headView = getLayoutInflater().inflate(R.layout.head_yicheng_layout, null);
        ivImag = (ImageView) headView.findViewById(R.id.iv_imag);
        contenttitle = (TextView) headView.findViewById(R.id.contenttitle);
        tvAuthorName = (TextView) headView.findViewById(R.id.tv_author_name);
        checktimes = (TextView) headView.findViewById(R.id.checktimes);
        ll_calendar = (LinearLayout) headView.findViewById(R.id.ll_calendar);
        tv_countdown = (TextView) headView.findViewById(R.id.tv_countdown);
        cv_countdown = (CountdownView) headView.findViewById(R.id.cv_countdown);
        tv_tixing = (TextView) headView.findViewById(R.id.tv_tixing);
        // Tapping the reminder only toasts if this course's key is already stored, or if either
        // effTime or expTime is empty. Otherwise it goes on to the permission check and the
        // calendar insert.
        tv_tixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((";" + hasTiXing).contains(";" + tiXing + ";")){
                    ToastUtils.showToast("直播提醒已添加");
                }else {
                    if (TextUtils.isEmpty(dataBean.getEffTime())||TextUtils.isEmpty(dataBean.getExpTime())){
                        ToastUtils.showToast("暂无有效时间");
                    }else {
                        ishaspermission();
                    }
                }
            }
        });

        tvJianjie = (TextView) headView.findViewById(R.id.tv_jianjie);
        tvHeadInfo = (TextView) headView.findViewById(R.id.tv_head_info);
        tvDianji = (TextView) headView.findViewById(R.id.tv_dianji);
        ivKebiao = (ImageView) headView.findViewById(R.id.iv_kebiao);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // Pull refresh and load more are both turned off, even though this fragment is set as
        // their listener.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);

        // The check keeps the header from being added again if initView runs more than once on the
        // same RecyclerView.
        if (recyclerview.getHeadersCount() == 0) {
            recyclerview.addHeaderView(headView);
        }


        // Opens DaoDuActivity with the large intro picture URL as the "guidePicture" extra.
        tvDianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DaoDuActivity.class);
                intent.putExtra("guidePicture", dataBean.getProductIntroPic());
                startActivity(intent);
            }
        });

        // Builds a bottom dialog with its own list, header and adapter from dataBean on each tap.
        // It does not touch the page's own RecyclerView or adapters. Any exception while building
        // it is printed and no dialog appears.
        tvJianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    View view = getLayoutInflater().inflate(R.layout.hfdialog_zhuanti, null);
                    PullToRefreshRecyclerView recyclerview = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
                    ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close_dia);
                    Dialog builder = DialogUtils.ShowDialog315(view, getContext());
                    //添加头部
                    View headView = getLayoutInflater().inflate(R.layout.zbhead_zhuanti_layout, null);
                    ImageView imageView = (ImageView) headView.findViewById(R.id.iv_daodu);
                    TextView headinfo = (TextView) headView.findViewById(R.id.tv_head_info);
                    TextView dianji = (TextView) headView.findViewById(R.id.tv_dianji);

                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        headinfo.setVisibility(View.VISIBLE);
                        headinfo.setText("" + dataBean.getProductIntroDesc());
                    } else {
                        headinfo.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(dataBean.getProductIntroSmallPic()).into(imageView);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroPic())) {
                        dianji.setVisibility(View.VISIBLE);
                    } else {
                        dianji.setVisibility(View.GONE);
                    }
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
                    List<TopLiveGoodsBean.DataBean.IntroListBean> introList = dataBean.getIntroList();
                    LiveIntroListAdapter adapter = new LiveIntroListAdapter(getActivity(), introList, LayoutInflater.from(getActivity()));

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(layoutManager);
                    recyclerview.setPullRefreshEnabled(false);
                    recyclerview.setLoadMoreEnabled(false);
                    if (recyclerview.getHeadersCount() == 0) {
                        recyclerview.addHeaderView(headView);
                    }
                    recyclerview.setAdapter(adapter);
                    adapter.setOnitemClickLintener(new LiveIntroListAdapter.OnitemClick() {

                        @Override
                        public void onItemClick(int position) {
                            // The dialog adds its own header at position 0, so tapping position 1
                            // posts introList item 0 with index 0.
                            EventBus.getDefault().post(new EventBusTopBean(introList.get(position - 1).getProductIntroVid(), "vedio", position - 1));
                        }
                    });
                    dianji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), DaoDuActivity.class);
                            intent.putExtra("guidePicture", dataBean.getProductIntroPic());
                            startActivity(intent);
                        }
                    });
                    // The window's gravity, padding and size are changed after show(), on the
                    // dialog's own window.
                    builder.show();
                    final Window window = builder.getWindow();
                    window.setGravity(Gravity.BOTTOM);//可设置dialog的位置
                    window.getDecorView().setPadding(0, 0, 0, 0); //消除边距

                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;   //宽度占满全屏
                    // A fixed height in pixels, while the width fills the screen.
                    attributes.height = 1700;

                    // 将属性设置给窗体
                    window.setAttributes(attributes);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // Taps pass through AppUtils.isFastClick and a login check. Sharing opens only when both
        // the link and the title are present, and nothing happens when dataBean or its share data
        // is null.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        TopLiveGoodsBean.DataBean.LiveShareBean liveShare = dataBean != null ? dataBean.getLiveShare() : null;
                        if (liveShare != null) {
                            shareContentV3 = liveShare.getShareContentV3();
                            shareTitleV3 = liveShare.getShareTitleV3();
                            shareLinkV3 = liveShare.getShareLinkV3();
                            shareLogoV3 = liveShare.getShareLogoV3();
                            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {
                                goshare();
                            } else {
                                ToastUtils.showToast("暂不能分享");
                            }
                        }
                    } else {
                        ToastUtils.showShort("请先登录");
                    }
                }
            }
        });

        // Toggles the collect state: if isLiked is true it sends like 0, otherwise like 1. isLiked
        // and the button only change after the server answers with code 200.
        tv_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (isLiked){
                        toShoucang(goodsId, 0,productId);
                    }else {
                        toShoucang(goodsId, 1, productId);
                    }
                }
            }
        });

        // For a logged-in user, only goodsStatus 2 and 6 open the order screen, with the same
        // extras. Other statuses do nothing.
        tv_quanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (goodsStatus == 2) {
                            Intent intent = new Intent(getContext(), ZBLivePayOrderActivity.class);
                            intent.putExtra("goodsIds", "" + dataBean.getGoodsId());
                            intent.putExtra("orderType", 1);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", dataBean.getProductId());
                            startActivity(intent);
                        } else if (goodsStatus == 6) {
                            Intent intent = new Intent(getContext(), ZBLivePayOrderActivity.class);
                            intent.putExtra("goodsIds", "" + dataBean.getGoodsId());
                            intent.putExtra("orderType", 1);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", dataBean.getProductId());
                            startActivity(intent);
                        }
                    } else {

                        ToastUtils.showToast("请先登录");
                    }
                }
            }
        });

        // Live status updates from the player come in here; each one goes to updateWatchStatus.
        compositeDisposable.add(PolyvRxBus.get().toObservable(PolyvLiveClassDetailVO.DataBean.class)
                .subscribe(new Consumer<PolyvLiveClassDetailVO.DataBean>() {
                    @Override
                    public void accept(PolyvLiveClassDetailVO.DataBean statusVo) throws Exception {
                        Log.e("TopYiChengLiveFragment", statusVo.getWatchStatus() + "");
                        //监听直播状态
                        updateWatchStatus(statusVo.getWatchStatus());
                    }
                }));


    }

    /**
     * Sends a web share with the title, logo, description and link that the share button copied.
     * It does nothing if the link or title is empty. Any exception shows the "cannot share" toast.
     */
    public void shareUrl(SHARE_MEDIA media) {
        try {
            if (TextUtils.isEmpty(shareLinkV3) || TextUtils.isEmpty(shareTitleV3)) {
            } else {
                UMWeb web = new UMWeb(shareLinkV3);
                web.setTitle(shareTitleV3);//标题
                web.setThumb(new UMImage(getContext(), R.drawable.top1));  //缩略图
                web.setThumb(new UMImage(getContext(), shareLogoV3));  //缩略图
                web.setDescription(shareContentV3);//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(media)
                        .setCallback(shareListener).share();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }


    /**
     * Only a cancelled share gives feedback; start, result and error are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消了");
        }
    };

    /**
     * Wraps popwview in a full-width popup with a background drawable and an animation. goshare
     * must inflate popwview before this is called.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(popwview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Dims the activity window to the given alpha and sets a dismiss listener that sets it back to
     * 1. It uses popupWindow, so it must run after initPopupWindow.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f; // 0.0-1.0
                getActivity().getWindow().setAttributes(lp);
            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Inflates the share sheet, sets up QQ, WeChat, Moments and cancel, then creates, shows and
     * dims the popup in that order. Each share button closes the popup before it calls shareUrl.
     */
    private void goshare() {
        popwview = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView qq = (TextView) popwview.findViewById(R.id.tv_qq);
        TextView wx = (TextView) popwview.findViewById(R.id.tv_wx);
        TextView pyq = (TextView) popwview.findViewById(R.id.tv_pyq);
        TextView quxiao = (TextView) popwview.findViewById(R.id.tv_quxiao);

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        initPopupWindow();
        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * With both calendar permissions granted, it converts effTime and expTime to milliseconds,
     * makes sure a calendar account exists and inserts the event. Only a successful insert stores
     * the key and updates the label. Without the permissions it shows a dialog that asks for them.
     */
    public void ishaspermission() {
        String[] strings = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        if (XXPermissions.isGranted(getContext(), strings)) {
            long beginTime = TimeUtiles.dateToMillis(dataBean.getEffTime());
            long endTime = TimeUtiles.dateToMillis(dataBean.getExpTime());
            AppUtils.checkAndAddCalendarAccount(getContext());
            boolean result = AppUtils.insertCalendarEvent(getContext(), dataBean.getGoodsName(), "前往“示例社区”APP观看", beginTime, endTime, 30);
            if (result) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The key is appended with its trailing ";" and the preference is read back, so
                // the in-memory list matches what was stored. For example, "1230;" plus "4512"
                // becomes "1230;4512;".
                editor.putString(Constant.HASTIXING,hasTiXing+tiXing+";");
                editor.commit();
                hasTiXing = sharedPreferences.getString(Constant.HASTIXING, "");
                if (tv_tixing!=null) {
                    tv_tixing.setSelected(true);
                    tv_tixing.setText("直播提醒已开启");
                }
                ToastUtils.showToast("日历提醒添加成功");
            }
        } else {
            DialogUtils.DialogPerssion(getActivity(), getContext(), "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", strings);
        }
    }

    /**
     * Opens this app's system settings page. NEW_TASK allows a start from a context that is not an
     * activity. SDK 9 and above use the app details action with a package URI; older versions
     * target the settings component by class name.
     */
    public void getAppDetailSettingIntent(Context context) {
        //系统默认的设置权限的页面(五大权限设置的总页面，从这里进入其他权限设置页面)

        Intent localIntent = new Intent();
        //意图，设置动作，设置数据
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", ContextUtil.getPackageName());
        }
        context.startActivity(localIntent);

    }

    /**
     * Sends goodsId, like and productId to the collect endpoint on the schedulers from the
     * Transformer. The reply is parsed as JSON and, with code 200, sets isLiked and the button to
     * match like. Code 401 and network errors show nothing.
     */
    private void toShoucang(int goodsId, int like,int productId) {
        HashMap<String, Integer> retrofitParams = new HashMap<>();
        retrofitParams.put("goodsId", goodsId);
        retrofitParams.put("like", like);
        retrofitParams.put("productId",productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .Shoucang(retrofitParams)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String judgeBean) {
                        ShoucangBean shoucangBean = new Gson().fromJson(judgeBean, ShoucangBean.class);
                        if (shoucangBean.getCode() == 200) {
                            // A 200 reply is also taken as proof of login, so the stored login
                            // flag is set to true.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                ToastUtils.showToast(shoucangBean.getMsg());
                                if (like==0) {
                                    isLiked = false;
                                    tv_shoucang.setText("收藏");
                                    // getContext() is checked because the reply can arrive after
                                    // the fragment has lost its context. Text and selection state
                                    // are set either way.
                                    if (getContext()!=null){
                                        tv_shoucang.setTextColor(getContext().getResources().getColor(R.color.text666));
                                    }

                                    tv_shoucang.setSelected(false);
                                } else {
                                    isLiked = true;
                                    tv_shoucang.setText("已收藏");
                                    if (getContext()!=null) {
                                        tv_shoucang.setTextColor(getContext().getResources().getColor(R.color.textf36A0C));
                                    }
                                    tv_shoucang.setSelected(true);
                                }
                            } catch (Resources.NotFoundException e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else {
                            if (shoucangBean.getCode()== 401) {
                            }else {
                                ToastUtils.showToast(shoucangBean.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        // This tag must match the string passed to RxHttpUtils.cancel in
                        // onDestroy.
                        return "取消网络请求TopYiChengLiveFragment";
                    }

                });
    }

    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }
}

/*
 * Drives one page of a swipeable video feed. It builds a video view and places it in a portrait or
 * landscape layout that follows the screen orientation. Both layouts are filled from a JSON item
 * passed in the arguments and then from a detail request to the server. Playback progress from the
 * video view drives the trial cut-off and a timed product card. A Handler queues play-record
 * uploads every 20 seconds while the page is visible. Like, collect, share, comment and buy
 * buttons exist in both layouts; most first check the stored login flag, and their network replies
 * update both layouts, so most buttons only act once getData has stored dataBean.
 */
package net.torlevo.android.player.demo.scene.feed.item;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.toast.ToastUtils;
import com.pelrinex.foundationsdk.component.exts.Lazy;
import com.pelrinex.foundationsdk.utils.PLVSugarUtil;
import com.pelrinex.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource;
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource;
import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer;
import net.torlevo.android.player.common.ui.component.floatwindow.PLVMediaPlayerFloatWindowManager;
import net.torlevo.android.player.common.ui.localprovider.PLVMediaPlayerLocalProvider;
import net.torlevo.android.player.common.ui.viewmodel.PLVMediaPlayerControlViewModel;
import net.torlevo.android.player.common.ui.viewmodel.action.PLVMediaPlayerControlAction;
import net.torlevo.android.player.common.utils.ui.PLVViewLifecycleObservable;
import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.demo.bean.AppLinksUtil;
import net.torlevo.android.player.demo.bean.CllecttedBean;
import net.torlevo.android.player.demo.bean.Constant;
import net.torlevo.android.player.demo.bean.DemoShareInfoBean;
import net.torlevo.android.player.demo.bean.DetailsNoteBean;
import net.torlevo.android.player.demo.bean.DialogUtils;
import net.torlevo.android.player.demo.bean.DianZanBean;
import net.torlevo.android.player.demo.bean.DynamicVideoBean;
import net.torlevo.android.player.demo.bean.GlideCircleTransform;
import net.torlevo.android.player.demo.bean.InnerDataBean;
import net.torlevo.android.player.demo.bean.ManagerClassDetails;
import net.torlevo.android.player.demo.bean.NewAndroidApi;
import net.torlevo.android.player.demo.bean.PreventBean;
import net.torlevo.android.player.demo.bean.PullToRefreshRecyclerView;
import net.torlevo.android.player.demo.bean.VideoListBean;
import net.torlevo.android.player.demo.demo.PLVMediaPlayerFeedVideoActivity;
import net.torlevo.android.player.demo.mock.DemoBaseBean;
import net.torlevo.android.player.demo.scene.dialog.InputTextMsgDialog;
import net.torlevo.android.player.demo.scene.dialog.RecyclerViewUtil;
import net.torlevo.android.player.demo.scene.dialog.SoftKeyBoardListener;
import net.torlevo.android.player.demo.scene.feed.item.layout.GlideRoundTransform;
import net.torlevo.android.player.demo.scene.feed.item.layout.PLVMediaPlayerFeedLandscapeItemLayout;
import net.torlevo.android.player.demo.scene.feed.item.layout.PLVMediaPlayerFeedPortraitItemLayout;
import net.torlevo.android.player.demo.scene.feed.pager.DemoZSHuiFuContentAdapter;
import net.torlevo.android.player.demo.utill.CountUtil;
import net.torlevo.android.player.demo.utill.CountUtil1;
import net.torlevo.android.player.sdk.PLVVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Needs the arguments "data", a JSON item, and "MyPosition", both read in onCreateView, and casts
 * its host to PLVMediaPlayerFeedVideoActivity, whose selectedPosition, premiumVideoDetailList and
 * feedViewPager it reads throughout. Hosting it in any other activity fails at that cast.
 */
public class PLVMediaPlayerFeedVideoItemFragment extends Fragment {

    /**
     * Holds whichever orientation layout is attached; updateVideoLayout empties and refills it. It
     * is also the view on which the local providers publish the video view, control model and
     * lifecycle observable, so lookups made from views placed under it can find them.
     */
    @Nullable
    private FrameLayout rootContainer;

    /**
     * Each layout is built on its first get(); setPageData and getData call get() on both, so both
     * exist once data is shown. They are set to null only in the float-window-closed callback
     * registered by onDestroyView.
     */
    @Nullable
    public Lazy<PLVMediaPlayerFeedPortraitItemLayout> portraitVideoLayout;
    @Nullable
    private Lazy<PLVMediaPlayerFeedLandscapeItemLayout> landscapeVideoLayout;

    /**
     * Published to child views through PLVMediaPlayerLocalProvider; onConfigurationChanged sends
     * it an unlock request and a show request whenever the screen becomes portrait.
     */
    private final PLVMediaPlayerControlViewModel controlViewModel = new PLVMediaPlayerControlViewModel();
    @Nullable
    private PLVVideoView videoView;
    /**
     * Receives onCreateView, onActivityCreated, setUserVisibleHint and onDestroyView in the same
     * order the fragment gets them, and keeps the media resource that the progress observer
     * compares with the selected item.
     */
    private final PLVMediaPlayerFeedVideoStateHandler videoStateHandler = new PLVMediaPlayerFeedVideoStateHandler();
    private final PLVViewLifecycleObservable viewLifecycleObservable = new PLVViewLifecycleObservable();
    /**
     * -1 matches no Configuration orientation value, so the first onConfigurationChanged always
     * rebuilds the layout.
     */
    private int lastOrientation = -1;
    private IPLVMediaPlayer mediaPlayer;
    /**
     * Starts true, so until getData replies the progress observer applies no trial cut-off and
     * upLoad's first branch may run for a logged-in user.
     */
    public boolean hasRight = true; //是否有观看权限
    private boolean hasLiked; //是否已经点赞
    private boolean hasCollected; //是否已经收藏
    /**
     * Trial length in seconds, copied from the item's tryTime in setPageData; the progress
     * observer compares it times 1000 with the millisecond position, so 30 means a stop at 30000.
     */
    public int watchValue;
    private PopupWindow popupWindow;
    private View popwview;
    private String beanVideoUrl;
    /**
     * Set at the end of onCreateView; setUserVisibleHint checks it before touching activity,
     * because visibility hints can arrive before the view, and activity, exist.
     */
    boolean isPrepared = false;
    /**
     * Detail reply stored by getData; null until the first success, and the buy, trial and
     * landscape like paths check it for null before using it.
     */
    private DynamicVideoBean.DataBean dataBean;
    private InputTextMsgDialog inputTextMsgDialog;
    private AlertDialog tipDialog;
    /**
     * Starts at 1 and is replaced by recordInfo.getPrevent() on each getData success; 1 adds
     * FLAG_SECURE to the host window and any other value clears it. PreventBean events re-apply
     * this rule when playback state changes.
     */
    public Integer prevent = 1;
    /**
     * This page's index in the pager, compared with activity.selectedPosition to decide whether
     * this instance is the page on screen.
     */
    private int myPosition;
    /**
     * JSON for this item from the arguments; setPageData parses it again into
     * premiumVideoDetailListBean on every call.
     */
    String data;
    InnerDataBean premiumVideoDetailListBean;

    //消息0：检查投屏提示并上传播放记录，之后每隔20秒重复；消息1：停止
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This Handler is built with the Looper of the thread that created the fragment, so
            // both cases run there and may touch views and show dialogs.
            switch (msg.what) {
                case 0:
                    try {
                        // The tip dialog is rebuilt on each pass; any previous one still showing
                        // is dismissed first so at most one of them is on screen.
                        if (prevent == 1 && isTOUPing()) {
                            if (tipDialog != null && tipDialog.isShowing()) {
                                tipDialog.dismiss();
                            }
                            tipDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
                            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tishi_tp_layoutdemo, null);
                            TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
                            TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
                            tipDialog.setView(view);
                            tipDialog.setCancelable(false);
                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Pending 0 messages are cleared before the next is queued, so one upload
                        // chain runs even when setUserVisibleHint or onActivityCreated has also
                        // queued a message. If upLoad throws, the post below is skipped and the
                        // chain stops until the page becomes visible again and queues a new one.
                        handler.removeMessages(0);
                        upLoad();
                        handler.sendEmptyMessageDelayed(0, 20000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Only clears queued uploads; a message already being handled still completes
                    // its pass.
                    handler.removeMessages(0);
                    break;
            }
        }
    };


    /**
     * Its result gates both cast-tip dialogs and the isCasting value in upLoad; as written it
     * returns false, so those dialogs are not built and isCasting is sent as 0.
     */
    private boolean isTOUPing() {
        return false;
    }

    /**
     * Assigned in onCreateView, so every method that reads it assumes the view has been created
     * first.
     */
    PLVMediaPlayerFeedVideoActivity activity;
    /**
     * Last playback speed read from the speed views in upLoad; stays at 1.0 until one of them
     * reports a non-null value.
     */
    private float speed = 1.0f;
    private float slideOffset = 0.0f;
    /**
     * The host's list, indexed by activity.selectedPosition rather than myPosition, so the
     * progress observer always reads the entry of the page currently on screen.
     */
    public List<VideoListBean.DataBean.PremiumVideoDetailListBean> premiumVideoDetailList;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ply_feedvideo, container, false);
        rootContainer = view.findViewById(R.id.frameLayout);
        iv_close_dia_ping = view.findViewById(R.id.iv_close_dia);
        rl_bottom_ping = view.findViewById(R.id.rl_bottom_ping);
        tvtag_ping = view.findViewById(R.id.tvtag);
        rl_shikan = view.findViewById(R.id.rl_shikan);
        tv_you = view.findViewById(R.id.tv_you);
        tv_zuo = view.findViewById(R.id.tv_zuo);
        tv_shanghua = view.findViewById(R.id.tv_shanghua);
        ll_pinglunpage = view.findViewById(R.id.ll_pinglunpage);
        recyclerview_review = view.findViewById(R.id.recyclerview);
        // The comment list stays hidden until showCoursePrice has entries to show.
        recyclerview_review.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_review.setLayoutManager(linearLayoutManager);
        // Load-more fetches the next page through getPingLun, which sends the current page number;
        // showCoursePrice advances that number after each page it shows.
        recyclerview_review.setLoadMoreEnabled(true);
        recyclerview_review.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRecyclerViewRefresh() {

            }

            @Override
            public void onRecyclerViewLoadMore() {
                getPingLun();
            }
        });

        // Throws if the fragment was created without arguments; both keys are read before anything
        // else uses the item.
        data = getArguments().getString("data");
        myPosition = getArguments().getInt("MyPosition");
        activity = (PLVMediaPlayerFeedVideoActivity) getActivity();
        // Each layout is created only on its first get(), with the host activity passed for both
        // constructor arguments.
        portraitVideoLayout = new Lazy<PLVMediaPlayerFeedPortraitItemLayout>() {
            @Override
            public PLVMediaPlayerFeedPortraitItemLayout onLazyInit() {
                return new PLVMediaPlayerFeedPortraitItemLayout(activity, activity);
            }
        };
        landscapeVideoLayout = new Lazy<PLVMediaPlayerFeedLandscapeItemLayout>() {
            @Override
            public PLVMediaPlayerFeedLandscapeItemLayout onLazyInit() {
                return new PLVMediaPlayerFeedLandscapeItemLayout(activity, activity);
            }
        };
        // The video view is created here and published on rootContainer before any layout is
        // attached; onActivityCreated later resolves mediaPlayer from the video view once it sits
        // under rootContainer.
        videoView = new PLVVideoView(activity);
        PLVMediaPlayerLocalProvider.localMediaPlayer.on(rootContainer).provide(videoView);
        PLVMediaPlayerLocalProvider.localControlViewModel.on(rootContainer).provide(controlViewModel);
        PLVMediaPlayerLocalProvider.localLifecycleObservable.on(rootContainer).provide(viewLifecycleObservable);
        // Must follow the three provide calls, since the state handler starts working with the
        // view and control model that children look up through the providers.
        videoStateHandler.onCreateView(videoView, controlViewModel);

        // Marks the view as built; setUserVisibleHint loads page data only after this is true.
        isPrepared = true;
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attaching the video view to the current layout comes first, so the provider lookup for
        // mediaPlayer below and setPageData's text updates find the view and layouts in place.
        updateVideoLayout();
        videoStateHandler.onActivityCreated();
        setPageData();
        // Page 0 loads its details here because setUserVisibleHint only loads when
        // selectedPosition is above 0; the first upload of the chain is queued 8 seconds out.
        if(myPosition == activity.selectedPosition && myPosition==0){
            int goodsId = premiumVideoDetailListBean.getGoodsId();
            getData(premiumVideoDetailListBean.getProductId(), goodsId, premiumVideoDetailListBean.getPackageProductId());

            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, 8000);
            }
        }

        // Resolved from videoView, which updateVideoLayout has just placed under rootContainer,
        // where the player was published in onCreateView.
        mediaPlayer = PLVMediaPlayerLocalProvider.localMediaPlayer.on(videoView).current();

        // Observed with the view lifecycle owner, so it stops with the view. The value is compared
        // with second counts times 1000, so it is treated as milliseconds, and every exception in
        // the body ends in the catch at the bottom.
        videoView.getStateListenerRegistry().getProgressState().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable Long aLong) {
                try {
                    PLVVodMediaResource mediaResource = (PLVVodMediaResource) videoStateHandler.mediaResource;
                    new StringBuilder().append("positions：").append(activity.selectedPosition).append("--vid:").append(premiumVideoDetailList.get(activity.selectedPosition).getVideoUrl())
                            .append("--progress:").append(aLong).append("mediaResource.getVideoId()").append(mediaResource.getVideoId());
                    // Acts only when the selected item's videoUrl equals this fragment's resource
                    // video id, so pages kept alive off screen do not apply the on-screen item's
                    // rules to their own playback.
                    if (premiumVideoDetailList.get(activity.selectedPosition).getVideoUrl().equals(mediaResource.getVideoId())) {
                        if (aLong > 0) {
                            new StringBuilder().append(aLong+"").append(hasRight).append("--watchValue:").append(watchValue*1000);
                            int tryTime = premiumVideoDetailList.get(activity.selectedPosition).getTryTime(); //试看的结束播放时间
                            // The latest position is kept for upLoad, which sends it with each
                            // play record.
                            breakPoint=aLong;
                            // The trial rule needs no rights and a positive tryTime. With
                            // watchValue 30, any position from 30000 ms on returns to portrait if
                            // needed, shows the trial panel and hint and pauses; below that both
                            // stay hidden, so seeking back hides them again.
                            if (!hasRight && tryTime > 0) {  //没有观看权，试看结束后切回竖屏并暂停
                                if(aLong>=watchValue*1000){
                                    if (!ScreenUtils.isPortrait()) {
                                        ScreenUtils.setPortrait(activity);
                                    }
                                    rl_shikan.setVisibility(View.VISIBLE);
                                    tv_shanghua.setVisibility(View.VISIBLE);
                                    if (videoView != null) {
                                        videoView.pause();
                                    }
                                }else{
                                    rl_shikan.setVisibility(View.GONE);
                                    tv_shanghua.setVisibility(View.GONE);
                                }

                                //植入商品
                                VideoListBean.DataBean.PremiumVideoDetailListBean.CourseShoppingCartBean courseShoppingCartBean = premiumVideoDetailList.get(activity.selectedPosition).getCourseShoppingCart();
                                // The product card shows once the position reaches tryPopUpTime
                                // seconds, for example 10 shows it from 10000 ms, unless its close
                                // button has set hasshowedSP. Because this runs on every progress
                                // update, the texts, images and listeners below are set again on
                                // each update while the condition holds.
                                if (courseShoppingCartBean != null && premiumVideoDetailList.get(activity.selectedPosition).getTryPopUpTime() > 0 && aLong>=premiumVideoDetailList.get(activity.selectedPosition).getTryPopUpTime()*1000 && !courseShoppingCartBean.isHasshowedSP()) {

                                    landscapeVideoLayout.get().feed_roundrect_land.setVisibility(View.VISIBLE);
                                    new StringBuilder().append("getPlayCountDesc1：").append(courseShoppingCartBean.getPlayCountDesc());
                                    new StringBuilder().append("isHasshowedSP1：").append(courseShoppingCartBean.isHasshowedSP());
                                    landscapeVideoLayout.get().feed_name_tv_land.setText(courseShoppingCartBean.getProductName() + "");
                                    if (courseShoppingCartBean.getPlayCountDesc() != null && !TextUtils.isEmpty(courseShoppingCartBean.getPlayCountDesc())) {
                                        landscapeVideoLayout.get().feed_info_tv_land.setVisibility(View.VISIBLE);
                                        portraitVideoLayout.get().feed_info_tv_p.setVisibility(View.VISIBLE);
                                        portraitVideoLayout.get().feed_info_tv_p.setText(courseShoppingCartBean.getPlayCountDesc() + "");
                                        landscapeVideoLayout.get().feed_info_tv_land.setText(courseShoppingCartBean.getPlayCountDesc() + "");
                                    } else {
                                        landscapeVideoLayout.get().feed_info_tv_land.setVisibility(View.GONE);
                                        portraitVideoLayout.get().feed_info_tv_p.setVisibility(View.GONE);
                                    }
                                    Glide.with(getContext()).load(courseShoppingCartBean.getLogoUrl()).into(landscapeVideoLayout.get().feed_iv_land);
                                    // Closing sets hasshowedSP on the cart bean kept in the host
                                    // list, which the condition above checks, so the card stays
                                    // hidden afterwards in both orientations.
                                    landscapeVideoLayout.get().feed_close_iv_land.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            courseShoppingCartBean.setHasshowedSP(true);
                                            landscapeVideoLayout.get().feed_roundrect_land.setVisibility(View.GONE);
                                        }
                                    });
                                    // Tapping the card pauses playback, shows the portrait play
                                    // button and hands the cart's route URL to
                                    // AppLinksUtil.getlinkport.
                                    landscapeVideoLayout.get().feed_roundrect_land.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                videoView.pause();
                                                portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                                                AppLinksUtil.getlinkport(courseShoppingCartBean.getRouteUrl(), activity, "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });

                                    //竖屏
                                    portraitVideoLayout.get().feed_roundrect_p.setVisibility(View.VISIBLE);
                                    // The portrait card repeats the landscape setup, so whichever
                                    // layout is attached shows the same product and shares the
                                    // same hasshowedSP flag.
                                    portraitVideoLayout.get().feed_name_tv_p.setText(courseShoppingCartBean.getProductName() + "");
                                    Glide.with(getContext()).load(courseShoppingCartBean.getLogoUrl()).into(portraitVideoLayout.get().feed_iv_p);
                                    portraitVideoLayout.get().feed_close_iv_p.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            courseShoppingCartBean.setHasshowedSP(true);
                                            portraitVideoLayout.get().feed_roundrect_p.setVisibility(View.GONE);
                                        }
                                    });
                                    portraitVideoLayout.get().feed_roundrect_p.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                videoView.pause();
                                                AppLinksUtil.getlinkport(courseShoppingCartBean.getRouteUrl(), activity, "");
                                                portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    landscapeVideoLayout.get().feed_roundrect_land.setVisibility(View.GONE);
                                    portraitVideoLayout.get().feed_roundrect_p.setVisibility(View.GONE);
                                }
                            }else{
                                // With rights, or without a trial time, the trial panel is hidden
                                // and the card follows popUpTime instead of tryPopUpTime, by the
                                // same seconds-times-1000 rule.
                                rl_shikan.setVisibility(View.GONE);
                                tv_shanghua.setVisibility(View.GONE);
                                VideoListBean.DataBean.PremiumVideoDetailListBean.CourseShoppingCartBean courseShoppingCartBean = premiumVideoDetailList.get(activity.selectedPosition).getCourseShoppingCart();
                                if (courseShoppingCartBean != null && premiumVideoDetailList.get(activity.selectedPosition).getPopUpTime() > 0 && aLong>=premiumVideoDetailList.get(activity.selectedPosition).getPopUpTime()*1000 && !courseShoppingCartBean.isHasshowedSP()) {
                                    landscapeVideoLayout.get().feed_roundrect_land.setVisibility(View.VISIBLE);
                                    new StringBuilder().append("getPlayCountDesc：").append(courseShoppingCartBean.getPlayCountDesc());
                                    new StringBuilder().append("isHasshowedSP：").append(courseShoppingCartBean.isHasshowedSP());
                                    if (courseShoppingCartBean.getPlayCountDesc() != null && !TextUtils.isEmpty(courseShoppingCartBean.getPlayCountDesc())) {
                                        landscapeVideoLayout.get().feed_info_tv_land.setVisibility(View.VISIBLE);
                                        portraitVideoLayout.get().feed_info_tv_p.setVisibility(View.VISIBLE);
                                        landscapeVideoLayout.get().feed_info_tv_land.setText(courseShoppingCartBean.getPlayCountDesc() + "");
                                        portraitVideoLayout.get().feed_info_tv_p.setText(courseShoppingCartBean.getPlayCountDesc() + "");
                                    } else {
                                        landscapeVideoLayout.get().feed_info_tv_land.setVisibility(View.GONE);
                                        portraitVideoLayout.get().feed_info_tv_p.setVisibility(View.GONE);
                                    }
                                    landscapeVideoLayout.get().feed_name_tv_land.setText(courseShoppingCartBean.getProductName() + "");
                                    Glide.with(getContext()).load(courseShoppingCartBean.getLogoUrl()).into(landscapeVideoLayout.get().feed_iv_land);
                                    landscapeVideoLayout.get().feed_close_iv_land.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            courseShoppingCartBean.setHasshowedSP(true);
                                            landscapeVideoLayout.get().feed_roundrect_land.setVisibility(View.GONE);
                                        }
                                    });
                                    landscapeVideoLayout.get().feed_roundrect_land.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                videoView.pause();
                                                portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                                                AppLinksUtil.getlinkport(courseShoppingCartBean.getRouteUrl(), activity, "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    //竖屏

                                    portraitVideoLayout.get().feed_roundrect_p.setVisibility(View.VISIBLE);
                                    portraitVideoLayout.get().feed_name_tv_p.setText(courseShoppingCartBean.getProductName() + "");
                                    Glide.with(getContext()).load(courseShoppingCartBean.getLogoUrl()).into(portraitVideoLayout.get().feed_iv_p);
                                    portraitVideoLayout.get().feed_close_iv_p.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            courseShoppingCartBean.setHasshowedSP(true);
                                            portraitVideoLayout.get().feed_roundrect_p.setVisibility(View.GONE);
                                        }
                                    });
                                    portraitVideoLayout.get().feed_roundrect_p.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                videoView.pause();
                                                AppLinksUtil.getlinkport(courseShoppingCartBean.getRouteUrl(), activity, "");
                                                portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                } else {
                                    landscapeVideoLayout.get().feed_roundrect_land.setVisibility(View.GONE);
                                    portraitVideoLayout.get().feed_roundrect_p.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A position of 0 or less only hides the trial panel and hint;
                            // breakPoint is not updated for it.
                            rl_shikan.setVisibility(View.GONE);
                            tv_shanghua.setVisibility(View.GONE);
                        }
                    } else {
                        // Progress from a resource that is not the selected item keeps the trial
                        // panel and hint hidden.
                        rl_shikan.setVisibility(View.GONE);
                        tv_shanghua.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 更新 {@link PLVVideoView} 与当前屏幕方向相对应的布局
     */
    private void updateVideoLayout() {
        try {
            // Both guards cover calls that arrive after onDestroyView's callback has nulled these
            // fields. removeAllViews detaches the other layout first, so only the layout matching
            // the current orientation stays in the container, and the video view is handed to it.
            if (rootContainer == null) {
                return;
            }
            if (portraitVideoLayout == null || landscapeVideoLayout == null) {
                return;
            }
            rootContainer.removeAllViews();
            if (ScreenUtils.isPortrait()) {
                portraitVideoLayout.get().setVideoView(videoView);
                rootContainer.addView(portraitVideoLayout.get());
            } else {
                landscapeVideoLayout.get().setVideoView(videoView);
                rootContainer.addView(landscapeVideoLayout.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentOrientation = newConfig.orientation;
        // The layout is rebuilt only when the orientation value actually changes; other
        // configuration changes leave the attached layout in place.
        if (currentOrientation != lastOrientation) {
            lastOrientation = currentOrientation;
            updateVideoLayout();
        }
        if (ScreenUtils.isPortrait()) {
            //在竖屏模式下，控制器不存在锁屏问题，所以在屏幕方向改变为竖屏时需要请求取消控制器的锁定并显示控制器
            controlViewModel.requestControl(PLVMediaPlayerControlAction.lockMediaController(false));
            controlViewModel.requestControl(PLVMediaPlayerControlAction.showMediaController());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onStop, so events keep reaching a stopped fragment
        // until it is destroyed; onStart's isRegistered check keeps a restart from registering
        // twice.
        EventBus.getDefault().unregister(this);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The state handler and the view-lifecycle observers are notified first, while the video
        // view and both layouts still exist.
        videoStateHandler.onDestroyView();
        viewLifecycleObservable.callObserver(new PLVSugarUtil.Consumer<PLVViewLifecycleObservable.IViewLifecycleObserver>() {
            @Override
            public void accept(PLVViewLifecycleObservable.IViewLifecycleObserver observer) {
                observer.onDestroy(viewLifecycleObservable);
            }
        });

        // Releasing the layouts, the video view and the container is handed to
        // PLVMediaPlayerFloatWindowManager through runOnFloatingWindowClosed, so these references
        // are cleared when that callback runs, not at this point.
        PLVMediaPlayerFloatWindowManager.getInstance().runOnFloatingWindowClosed(new Runnable() {
            @Override
            public void run() {
                // isInitialized avoids building a layout just to clear its video view; each layout
                // drops the view before its reference is nulled.
                if (portraitVideoLayout != null && portraitVideoLayout.isInitialized()) {
                    portraitVideoLayout.get().setVideoView(null);
                }
                portraitVideoLayout = null;
                if (landscapeVideoLayout != null && landscapeVideoLayout.isInitialized()) {
                    landscapeVideoLayout.get().setVideoView(null);
                }
                landscapeVideoLayout = null;
                videoView = null;
                if (rootContainer != null) {
                    rootContainer.removeAllViews();
                }
                rootContainer = null;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (!isVisibleToUser) {
                if (handler != null)
                    handler.removeMessages(0);
                ll_pinglunpage.setVisibility(View.GONE);
            }
            if (isVisibleToUser) {
                if (handler != null)
                    handler.sendEmptyMessageDelayed(0, 8000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoStateHandler.setUserVisibleHint(isVisibleToUser);
        // Pages after the first reparse their item and reload details every time they become
        // visible; page 0 loads in onActivityCreated instead.
        if (isVisibleToUser && isPrepared) {
            if(activity.selectedPosition>0){
                setPageData();
                int goodsId = premiumVideoDetailListBean.getGoodsId();
                getData(premiumVideoDetailListBean.getProductId(), goodsId, premiumVideoDetailListBean.getPackageProductId());
            }
        }
    }

    /**
     * The progress observer casts this resource to PLVVodMediaResource; any other type makes that
     * cast throw into the observer's catch, so the trial and card rules stop working for it.
     */
    public void setMediaResource(PLVMediaResource mediaResource) {
        videoStateHandler.setMediaResource(mediaResource);
    }

    /**
     * Scrolls the comment list by y pixels; initInputTextMsgDialog passes a row's top, and the
     * input dialog's dismiss passes the same value negated to scroll back.
     */
    public void scrollLocation(int y) {
        try {
            recyclerview_review.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per onActivityCreated and again on every visibility gain for pages after the
     * first; each call reparses the item and rebinds every listener, replacing the previous ones.
     */
    public void setPageData() {
        try {
            premiumVideoDetailList = activity.premiumVideoDetailList;
            premiumVideoDetailListBean = new Gson().fromJson(data, InnerDataBean.class);
            new StringBuilder().append("xindeposition11：").append(activity.selectedPosition).append("...").append(premiumVideoDetailList.get(activity.selectedPosition).getVideoUrl())
                    .append("name:").append(premiumVideoDetailList.get(activity.selectedPosition).getRealName());
            new StringBuilder().append("breakPointsetPageData:").append(breakPoint).append("goodsId:").append(premiumVideoDetailListBean.getGoodsId()).append("productId:").append(premiumVideoDetailListBean.getProductId());
            // The trial length comes from this item's JSON, while the observer's gate reads
            // tryTime from the host list entry for the selected position.
            watchValue = premiumVideoDetailListBean.getTryTime();
            new StringBuilder().append("setUserVisibleHint:watchValue").append(watchValue).append("getRealName:").append(premiumVideoDetailListBean.getRealName());
            beanVideoUrl = premiumVideoDetailListBean.getVideoUrl();
            portraitVideoLayout.get().titleTextView.setText(premiumVideoDetailListBean.getGoodsName() + "");
            portraitVideoLayout.get().tv_name.setText(premiumVideoDetailListBean.getRealName() + "");
            // Hidden here; getData shows it again only when the server sends a non-empty buy
            // button text.
            portraitVideoLayout.get().ll_price.setVisibility(View.GONE);
            // Counts above 0 go through CountUtil1.TransferCountplay; 0 or less shows the plain
            // label instead. getData reapplies the same rule with the server's counts, replacing
            // these.
            if (premiumVideoDetailListBean.getCollectCount() > 0) {
                String s = CountUtil1.TransferCountplay(premiumVideoDetailListBean.getCollectCount());
                portraitVideoLayout.get().tv_shoucang.setText("" + s);
                landscapeVideoLayout.get().tv_shoucang_land.setText("" + s);
            } else {
                portraitVideoLayout.get().tv_shoucang.setText("收藏");
                landscapeVideoLayout.get().tv_shoucang_land.setText("收藏");
            }

            if (premiumVideoDetailListBean.getAgreeCount() > 0) {
                String s = CountUtil1.TransferCountplay(premiumVideoDetailListBean.getAgreeCount());
                portraitVideoLayout.get().tv_dianzan.setText("" + s);
                landscapeVideoLayout.get().tv_dianzan_land.setText("" + s);
            } else {
                portraitVideoLayout.get().tv_dianzan.setText("点赞");
                landscapeVideoLayout.get().tv_dianzan_land.setText("点赞");
            }

            if (premiumVideoDetailListBean.getShareCount() > 0) {
                String s = CountUtil1.TransferCountplay(premiumVideoDetailListBean.getShareCount());
                portraitVideoLayout.get().tv_fenxiang.setText("" + s);
            } else {
                portraitVideoLayout.get().tv_fenxiang.setText("分享");
            }

            if (premiumVideoDetailListBean.getReviewCount() > 0) {
                String s = CountUtil1.TransferCountplay(premiumVideoDetailListBean.getReviewCount());
                portraitVideoLayout.get().tv_pinglun.setText("" + s);
            } else {
                portraitVideoLayout.get().tv_pinglun.setText("评论");
            }
            if (!TextUtils.isEmpty(premiumVideoDetailListBean.getAvatar())) {
                Glide.with(getContext()).load(premiumVideoDetailListBean.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(getContext()))).into(portraitVideoLayout.get().iv_userimg);
            }
            new StringBuilder().append("popUpTime:").append(premiumVideoDetailListBean.getCourseShoppingCart().getProductName());
            // With the cart on, the portrait cart row replaces ll_topluntan, and tapping it pauses
            // playback, shows the play button and routes to the cart's routeUrl.
            if (premiumVideoDetailListBean.isShowCourseShoppingCart()) {
                portraitVideoLayout.get().rl_gwc_feed.setVisibility(View.VISIBLE);
                portraitVideoLayout.get().ll_topluntan.setVisibility(View.GONE);
                portraitVideoLayout.get().rl_gwc_feed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (videoView != null) {
                                videoView.pause();
                            }
                            portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                            AppLinksUtil.getlinkport(premiumVideoDetailListBean.getCourseShoppingCart().getRouteUrl(), activity, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                portraitVideoLayout.get().rl_gwc_feed.setVisibility(View.GONE);
                portraitVideoLayout.get().ll_topluntan.setVisibility(View.VISIBLE);
            }
            // The price button needs the stored login flag and a loaded dataBean to open the buy
            // flow. Logged-out taps take the login path used across this class: pause playback,
            // show the portrait play button, then route to the login link.
            portraitVideoLayout.get().tv_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            if (dataBean != null) {
                                showDialog(dataBean);
                            }
                        } else {
                            if (videoView != null) {
                                videoView.pause();
                            }
                            portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                            AppLinksUtil.getlinkport("toppps://login", activity, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener wiring from here on sits outside the try above, so buttons are still bound
        // when filling the labels throws.
        portraitVideoLayout.get().backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // In landscape the back button only returns to portrait; it never closes the activity,
        // unlike the portrait one above.
        landscapeVideoLayout.get().backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isPortrait()) {
                    ScreenUtils.setPortrait(activity);
                }
            }
        });

        // The landscape trial link returns to portrait before opening the buy flow or the login
        // path.
        landscapeVideoLayout.get().ll_shikan_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!ScreenUtils.isPortrait()) {
                        ScreenUtils.setPortrait(activity);
                    }
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (dataBean != null) {
                            showDialog(dataBean);
                        }
                    } else {
                        if (videoView != null) {
                            videoView.pause();
                        }
                        portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                        AppLinksUtil.getlinkport("toppps://login", activity, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        landscapeVideoLayout.get().ll_dianzan_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    // Taps before getData has filled dataBean are ignored.
                    if (dataBean == null) {
                        return;
                    }
                    if (!dataBean.isHasLiked()) {
                        gotoDianzan();
                    } else {
                        com.allen.library.utils.ToastUtils.showToast("您已经点过赞了哦");
                    }
                } else {
                    try {
                        if (!ScreenUtils.isPortrait()) {
                            ScreenUtils.setPortrait(activity);
                        }
                        if (videoView != null) {
                            videoView.pause();
                        }
                        portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                        AppLinksUtil.getlinkport("toppps://login", activity, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Opening comments resets to page 1 and drops the adapter, so showCoursePrice builds a new
        // one over the cleared list; load-more and the no-more flag are reset before the first
        // fetch.
        portraitVideoLayout.get().ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                if (zsHuiFuContentAdapter != null) {
                    zsHuiFuContentAdapter = null;
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview_review.setLayoutManager(linearLayoutManager);
                recyclerview_review.setLoadMoreEnabled(true);
                recyclerview_review.setNoMoreDate(false);
                recyclerview_review.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {

                    @Override
                    public void onRecyclerViewRefresh() {
                    }


                    @Override
                    public void onRecyclerViewLoadMore() {
                        getPingLun();
                    }
                });

                recyclerview_review.setNoMoreDate(false);
                getPingLun();
            }
        });

        //点赞
        portraitVideoLayout.get().ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in taps like only when the detail reply says not liked yet; repeats get a
                // toast. Logged-out taps take the login path and switch to portrait first.
                try {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (!dataBean.isHasLiked()) {
                            gotoDianzan();
                        } else {
                            com.allen.library.utils.ToastUtils.showToast("您已经点过赞了哦");
                        }
                    } else {
                        if (!ScreenUtils.isPortrait()) {
                            ScreenUtils.setPortrait(activity);
                        }
                        if (videoView != null) {
                            videoView.pause();
                        }
                        portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                        AppLinksUtil.getlinkport("toppps://login", activity, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //收藏
        portraitVideoLayout.get().ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // hasCollected picks the request: already collected sends 0, otherwise 1.
                        // toShoucang updates the flag from the reply, so repeated taps alternate
                        // between the two.
                        if (hasCollected) {
                            toShoucang(premiumVideoDetailListBean.getGoodsId(), 0, premiumVideoDetailListBean.getProductId());
                        } else {
                            toShoucang(premiumVideoDetailListBean.getGoodsId(), 1, premiumVideoDetailListBean.getProductId());
                        }
                    } else {
                        if (!ScreenUtils.isPortrait()) {
                            ScreenUtils.setPortrait(activity);
                        }
                        if (videoView != null) {
                            videoView.pause();
                        }
                        portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                        AppLinksUtil.getlinkport("toppps://login", activity, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        landscapeVideoLayout.get().ll_shoucang_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (hasCollected) {
                        toShoucang(premiumVideoDetailListBean.getGoodsId(), 0, premiumVideoDetailListBean.getProductId());
                    } else {
                        toShoucang(premiumVideoDetailListBean.getGoodsId(), 1, premiumVideoDetailListBean.getProductId());
                    }
                } else {
                    try {
                        if (!ScreenUtils.isPortrait()) {
                            ScreenUtils.setPortrait(activity);
                        }
                        if (videoView != null) {
                            videoView.pause();
                        }
                        portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                        AppLinksUtil.getlinkport("toppps://login", activity, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        //分享
        portraitVideoLayout.get().ll_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        showtank();
                    } else {
                        if (!ScreenUtils.isPortrait()) {
                            ScreenUtils.setPortrait(activity);
                        }
                        if (videoView != null) {
                            videoView.pause();
                        }
                        portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                        AppLinksUtil.getlinkport("toppps://login", activity, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The landscape share button skips the login check the portrait one has; showtank does not
        // check login either, but getShare does before making its request.
        landscapeVideoLayout.get().ll_fenxiang_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isPortrait()) {
                    ScreenUtils.setPortrait(activity);
                }
                showtank();
            }
        });
        // Restarts the current item from the beginning through the resolved player; does nothing
        // if the lookup in onActivityCreated found none.
        tv_zuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.restart();
                }
            }
        });
        // Opens the same buy flow as the price button, but without a login check; it waits for
        // dataBean.
        tv_you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    showDialog(dataBean);
                }
            }
        });
    }

    /**
     * Sends goodsId, productId and packageProductId. Note the parameter order: productId first,
     * goodsId second, while callers read both fields by name. On code 200 it stores dataBean and
     * pushes rights, like, collect, counts and buy button into both layouts; other codes toast the
     * server message. Called from onActivityCreated, setUserVisibleHint and the refresh event, so
     * it runs many times per page.
     */
    private void getData(int productId, int goodsId, int packageProductId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("packageProductId", packageProductId);
        RxHttpUtils.createApi(NewAndroidApi.class).getInstituteDynamicPremiumVideoDetail(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                try {
                    com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onSuccess(String data) {
                try {
                    DynamicVideoBean dynamicVideoBean = new Gson().fromJson(data, DynamicVideoBean.class);
                    if (dynamicVideoBean.getCode() == 200) {
                        dataBean = dynamicVideoBean.getData();
                        if (dataBean != null) {
                            DynamicVideoBean.DataBean.RecordInfo recordInfo = dataBean.getRecordInfo();
                            if (recordInfo != null) {
                                // The secure flag follows prevent on every successful reply, so
                                // switching items can add or clear it.
                                prevent = recordInfo.getPrevent();
                                if (prevent == 1) {
                                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                                } else {
                                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                                }
                            }

                            try {
                                if (prevent == 1 && isTOUPing()) {
                                    if (tipDialog != null && tipDialog.isShowing()) {
                                        tipDialog.dismiss();
                                    }
                                    tipDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
                                    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tishi_tp_layoutdemo, null);
                                    TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
                                    TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
                                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
                                    tipDialog.setView(view);
                                    tipDialog.setCancelable(false);
                                    tv_yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                            activity.finish();
                                        }
                                    });
                                    tipDialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // These three flags drive later taps and ticks: hasRight the trial
                            // rule and uploads, hasCollected the collect toggle, hasLiked the like
                            // icons set below.
                            hasRight = dataBean.isHasRight(); //是否有观看权限
                            new StringBuilder().append("setUserVisibleHint:hasRight").append(hasRight);
                            hasLiked = dataBean.isHasLiked();
                            hasCollected = dataBean.isHasCollected();
                            // getBuyVideoInfo() is read without a null check; if it throws, the
                            // catch at the end skips every label below, leaving them as
                            // setPageData left them.
                            if (!TextUtils.isEmpty(dataBean.getBuyVideoInfo().getBuyButton())) {
                                portraitVideoLayout.get().ll_price.setVisibility(View.VISIBLE);
                            } else {
                                portraitVideoLayout.get().ll_price.setVisibility(View.GONE);
                            }
                            portraitVideoLayout.get().tv_price.setText(dataBean.getBuyVideoInfo().getBuyButton() + "");
                            if (!TextUtils.isEmpty(dataBean.getBuyVideoInfo().getIcon())) {
                                portraitVideoLayout.get().iv_price.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(dataBean.getBuyVideoInfo().getIcon()).into(portraitVideoLayout.get().iv_price);
                            } else {
                                portraitVideoLayout.get().iv_price.setVisibility(View.GONE);
                            }

                            // Without rights both layouts show the server's showInfo text as the
                            // trial hint; with rights all three trial hints are hidden.
                            if (hasRight) { //有权限直接隐藏试看提示
                                portraitVideoLayout.get().tv_shikan.setVisibility(View.GONE);
                                landscapeVideoLayout.get().tv_shikan_land.setVisibility(View.GONE);
                                landscapeVideoLayout.get().tv_shikan_land1.setVisibility(View.GONE);
                            } else { //没有权限展示试看提示
                                landscapeVideoLayout.get().tv_shikan_land.setVisibility(View.VISIBLE);
                                landscapeVideoLayout.get().tv_shikan_land1.setVisibility(View.VISIBLE);
                                portraitVideoLayout.get().tv_shikan.setVisibility(View.VISIBLE);
                                portraitVideoLayout.get().tv_shikan.setText(dataBean.getShowInfo());
                                landscapeVideoLayout.get().tv_shikan_land.setText(dataBean.getShowInfo());
                            }
                            if (hasCollected) {
                                portraitVideoLayout.get().iv_shoucang.setImageResource(R.mipmap.sc2);
                                landscapeVideoLayout.get().iv_shoucang_land.setImageResource(R.mipmap.sc2);
                            } else {
                                portraitVideoLayout.get().iv_shoucang.setImageResource(R.mipmap.sc1);
                                landscapeVideoLayout.get().iv_shoucang_land.setImageResource(R.mipmap.sc1);
                            }
                            if (hasLiked) { //是否已经点赞
                                portraitVideoLayout.get().iv_dianzan.setImageResource(R.mipmap.dianzan2);
                                landscapeVideoLayout.get().iv_dianzan_land.setImageResource(R.mipmap.dianzan2);
                            } else {
                                portraitVideoLayout.get().iv_dianzan.setImageResource(R.mipmap.dianzan1);
                                landscapeVideoLayout.get().iv_dianzan_land.setImageResource(R.mipmap.dianzan1);
                            }
                            // Server counts replace those setPageData took from the item JSON,
                            // using the same over-zero rule.
                            if (dataBean.getCollectCount() > 0) {
                                String s = CountUtil1.TransferCountplay(dataBean.getCollectCount());
                                portraitVideoLayout.get().tv_shoucang.setText("" + s);
                                landscapeVideoLayout.get().tv_shoucang_land.setText("" + s);
                            } else {
                                portraitVideoLayout.get().tv_shoucang.setText("收藏");
                                landscapeVideoLayout.get().tv_shoucang_land.setText("收藏");
                            }
                            if (dataBean.getAgreeCount() > 0) {
                                String s = CountUtil1.TransferCountplay(dataBean.getAgreeCount());
                                portraitVideoLayout.get().tv_dianzan.setText("" + s);
                                landscapeVideoLayout.get().tv_dianzan_land.setText("" + s);
                            } else {
                                portraitVideoLayout.get().tv_dianzan.setText("点赞");
                                landscapeVideoLayout.get().tv_dianzan_land.setText("点赞");
                            }
                            if (dataBean.getShareCount() > 0) {
                                String s = CountUtil1.TransferCountplay(dataBean.getShareCount());
                                portraitVideoLayout.get().tv_fenxiang.setText("" + s);
                            } else {
                                portraitVideoLayout.get().tv_fenxiang.setText("分享");
                            }
                            if (dataBean.getReviewCount() > 0) {
                                String s = CountUtil1.TransferCountplay(dataBean.getReviewCount());
                                portraitVideoLayout.get().tv_pinglun.setText("" + s);
                            } else {
                                portraitVideoLayout.get().tv_pinglun.setText("评论");
                            }

                        }
                    } else {
                        com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(dynamicVideoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求ClassResourceInfoActivity";
            }
        });
    }

    /**
     * 显示购买弹框
     */
    private void showDialog(DynamicVideoBean.DataBean data) {
        try {
            // With isClickPopUp a buy dialog offers a left and a right route; otherwise the buy
            // button's route opens directly. Each route first pauses playback and shows the
            // portrait play button, so the video is stopped when the new screen opens.
            DynamicVideoBean.DataBean.BuyVideoInfoBean buyVideoInfo = data.getBuyVideoInfo();
            if (buyVideoInfo.isClickPopUp()) {
                View view = getLayoutInflater().inflate(R.layout.dialog_goumai, null);
                Dialog builder = DialogUtils.ShowDialog315(view, getContext());
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                TextView tv_zuo = (TextView) view.findViewById(R.id.tv_zuo);
                TextView tv_you = (TextView) view.findViewById(R.id.tv_you);
                ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
                tv_name.setText(buyVideoInfo.getBuyText() + "");
                tv_zuo.setText(buyVideoInfo.getLeftBuyText() + "");
                tv_you.setText(buyVideoInfo.getRightBuyText() + "");
                // The description may mark words between pairs of '#' for red text;
                // setDataColorForm strips the marks and colours what they enclose.
                setDataColorForm(buyVideoInfo.getBuyDesc() + "", tv_time);
                tv_zuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            builder.dismiss();
                            if (videoView != null) {
                                videoView.pause();
                            }
                            portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                            AppLinksUtil.getlinkport(buyVideoInfo.getLeftBuyRouteUrl(), getContext(), "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                tv_you.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            builder.dismiss();
                            if (videoView != null) {
                                videoView.pause();
                            }
                            portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                            AppLinksUtil.getlinkport(buyVideoInfo.getRightBuyRouteUrl(), getContext(), "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
            } else {
                try {
                    if (videoView != null) {
                        videoView.pause();
                    }
                    portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                    AppLinksUtil.getlinkport(buyVideoInfo.getBuyButtonRouteUrl(), getContext(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Text without '#' is set unchanged; any exception leaves the view's previous text.
     */
    private void setDataColorForm(String desc, TextView textView) {
        try {
            // Example: desc "a#bc#d#ef#" gives trim "abcdef". The matcher walks the original text.
            // The first match "#bc#" is at index 1 of desc, desc becomes "abcd#ef#", and "bc" is
            // coloured at 1 to 3. The next match "#ef#" is then at index 4 of the shortened desc,
            // its place in trim, so "ef" is coloured at 4 to 6.
            if (desc.contains("#")) {
                String trim = desc.replace("#", "");
                SpannableString spannableString = new SpannableString(trim);
                String regex = "(#.+?#)";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(desc);
                while (m.find()) {
                    String var = m.group(0);
                    int index = desc.indexOf(var);
                    String realVar  = var.replaceFirst("#", "").replaceFirst("#", "");
                    // Rewriting desc after each match keeps indexOf aligned with trim, because
                    // every earlier pair of '#' is already gone. quote and quoteReplacement make
                    // the match and its text literal, so characters such as $ are not read as
                    // regex syntax.
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), index, index + realVar.length(), 0);
                }
                textView.setText(spannableString);
            } else {
                textView.setText(desc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On code 200 it posts RefreshEvent(0), which Event turns into a getData reload for the page
     * on screen, then shows the new count and icon in both layouts. Code 401 is silent, other
     * codes toast, and onError does nothing.
     */
    private void toShoucang(int goodsId, int like, int productId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("like", like); //收藏状态：0.取消收藏，1.加入收藏
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class).Shoucang(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    CllecttedBean cllecttedBean = new Gson().fromJson(data, CllecttedBean.class);
                    if (cllecttedBean.getCode() == 200) {
                        EventBus.getDefault().post(new RefreshEvent(0));
                        com.allen.library.utils.ToastUtils.showToast(cllecttedBean.getMsg());
                        String s = CountUtil1.TransferCountplay(cllecttedBean.getData().getCollectCount());
                        portraitVideoLayout.get().tv_shoucang.setText("" + s);
                        // Landscape shows the raw count while portrait shows the formatted text,
                        // so large counts read differently in the two layouts.
                        landscapeVideoLayout.get().tv_shoucang_land.setText(cllecttedBean.getData().getCollectCount() + "");
                        if (like == 0) {
                            hasCollected = false;
                            landscapeVideoLayout.get().iv_shoucang_land.setImageResource(R.mipmap.sc1);
                            portraitVideoLayout.get().iv_shoucang.setImageResource(R.mipmap.sc1);
                        } else {
                            hasCollected = true;
                            landscapeVideoLayout.get().iv_shoucang_land.setImageResource(R.mipmap.sc2);
                            portraitVideoLayout.get().iv_shoucang.setImageResource(R.mipmap.sc2);
                        }
                    } else if (cllecttedBean.getCode() != 401) {
                        com.allen.library.utils.ToastUtils.showToast(cllecttedBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PreventBean(PreventBean preventBean) {
        if (preventBean.getIsPlaying() == 1) {
            if (prevent == 1) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Debounce for Event: true for 2 seconds after a reload, so a burst of refresh events causes
     * one getData; showtank also clears it.
     */
    private boolean ishasshuaxin = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent message) {
        try {
            // Only messages 19 and 0 reload, and only on the page whose myPosition equals the
            // selected position, so off-screen pages ignore them.
            if (message.getMessage() == 19 || message.getMessage() == 0) {
                if (myPosition == activity.selectedPosition) {
                    if (!ishasshuaxin) {
                        getData(premiumVideoDetailListBean.getProductId(), premiumVideoDetailListBean.getGoodsId(), premiumVideoDetailListBean.getPackageProductId());
                        ishasshuaxin = true;
                        // This Handler binds to the Looper of the thread running the subscriber,
                        // which ThreadMode.MAIN makes the main thread, so the reset runs there
                        // after 2000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ishasshuaxin = false;
                            }
                        }, 2000);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        // hasEditedInfo is set when the user leaves through the invite dialog's edit links, so
        // returning to the page on screen while logged in reopens the dialog; the invite button
        // clears the flag.
        super.onResume();
        try {
            if (myPosition == activity.selectedPosition) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (hasEditedInfo) {
                        showtank();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //视频浏览时长需要的数据
    private long breakPoint;

    /**
     * 每隔20s上传一次数据
     */
    private void upLoad() {
        // Speed is read from both layouts, portrait last, so its value wins when both are
        // non-null.
        try {
            if (landscapeVideoLayout.get().speedTextView.currentSpeed != null) {
                speed = landscapeVideoLayout.get().speedTextView.currentSpeed;
            }
            if (portraitVideoLayout.get().plv_media_player_speed_text_view.currentSpeed != null) {
                speed = portraitVideoLayout.get().plv_media_player_speed_text_view.currentSpeed;
            }
        } catch (Exception e) {
            // Rethrown as RuntimeException; the handler's catch around upLoad absorbs it, and that
            // pass makes no further post.
            throw new RuntimeException(e);
        }

        HashMap<String, Object> map = null;
        // Only logged-in users with rights send play records; the map is built from dataBean, so
        // before getData succeeds the build throws into its catch and map stays null.
        if (SPUtils.get(Constant.IsAlreadyLogin, false) && hasRight) {
            try {
                // breakPoint holds the last position in milliseconds; it is cast to int and passed
                // with 1000 to CountUtil.divint, whose result is sent as breakPoint.
                int breakPoint1 = (int) breakPoint;
                int breakPoint = CountUtil.divint(breakPoint1, 1000, 0);
                map = new HashMap<>();
                map.put("breakPoint", breakPoint);
                map.put("goodsId", dataBean.getGoodsId());
                map.put("itemId", dataBean.getItemId());
                map.put("productId", dataBean.getProductId());
                // categoryId and stageId are always sent as 0 from this page; isCasting follows
                // isTOUPing.
                map.put("categoryId", 0);
                map.put("stageId", 0);
                map.put("speed", speed);
                if (isTOUPing()) {
                    map.put("isCasting", 1);
                } else {
                    map.put("isCasting", 0);
                }
                new StringBuilder().append("breakPoint:").append(breakPoint).append("goodsId:").append(premiumVideoDetailListBean.getGoodsId()).append("productId:").append(premiumVideoDetailListBean.getProductId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            RxHttpUtils.createApi(NewAndroidApi.class).UpLoadplayRecord(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                @Override
                protected void onError(String errorMsg) {

                }

                @Override
                protected void onSuccess(String data) {
                    try {
                        DemoBaseBean demoBaseBean = new Gson().fromJson(data, DemoBaseBean.class);
                        if (demoBaseBean.getCode() == 200) {
                            // Code 200 sets the stored login flag again; 401 toasts and closes the
                            // activity; 90200 shows a non-cancelable notice whose only button
                            // closes the activity; other codes toast the message.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                        } else if (demoBaseBean.getCode() == 401) {
                            com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort("您的账号已经在其他终端登录，如果不是您亲自操作，请及时修改密码。");
                            activity.finish();
                        } else if (demoBaseBean.getCode() == 90200) {
                            AlertDialog builder = new AlertDialog.Builder(activity, R.style.style_dialog1).create();
                            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialogdsp, null);
                            TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
                            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                            TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
                            tv_no.setVisibility(View.GONE);
                            tv_title.setText("温馨提示");
                            tv_yes.setText("我知道了");
                            tv_yes.setTextColor(Color.parseColor("#999999"));
                            tv_content.setText(demoBaseBean.getMsg());
                            builder.setView(view);
                            builder.setCancelable(false);
                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.dismiss();
                                    activity.finish();
                                }
                            });
                            builder.show();
                        } else {
                            com.allen.library.utils.ToastUtils.showToast(demoBaseBean.getMsg());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            try {
                if (landscapeVideoLayout.get().speedTextView.currentSpeed != null) {
                    speed = landscapeVideoLayout.get().speedTextView.currentSpeed;
                }
                if (portraitVideoLayout.get().plv_media_player_speed_text_view.currentSpeed != null) {
                    speed = portraitVideoLayout.get().plv_media_player_speed_text_view.currentSpeed;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (SPUtils.get(Constant.IsAlreadyLogin, false) && hasRight) {
                try {
                    int breakPoint1 = (int) breakPoint;
                    int breakPoint = CountUtil.divint(breakPoint1, 1000, 0);
                    map = new HashMap<>();
                    map.put("breakPoint", breakPoint);
                    map.put("goodsId", dataBean.getGoodsId());
                    map.put("itemId", dataBean.getItemId());
                    map.put("productId", dataBean.getProductId());
                    map.put("categoryId", 0);
                    map.put("stageId", 0);
                    map.put("speed", speed);
                    if (isTOUPing()) {
                        map.put("isCasting", 1);
                    } else {
                        map.put("isCasting", 0);
                    }
                    new StringBuilder().append("breakPoint:").append(breakPoint).append("goodsId:").append(premiumVideoDetailListBean.getGoodsId()).append("productId:").append(premiumVideoDetailListBean.getProductId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RxHttpUtils.createApi(NewAndroidApi.class).uploadViewingRight(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            DemoBaseBean demoBaseBean = new Gson().fromJson(data, DemoBaseBean.class);
                            if (demoBaseBean.getCode() == 200) {
                                SPUtils.put(Constant.IsAlreadyLogin, true);
                            } else if (demoBaseBean.getCode() == 401) {
                                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort("您的账号已经在其他终端登录，如果不是您亲自操作，请及时修改密码。");
                                activity.finish();
                            } else if (demoBaseBean.getCode() == 90200) {
                                AlertDialog builder = new
                                        AlertDialog.Builder(activity, R.style.style_dialog1).create();
                                View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialogdsp, null);
                                TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
                                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                                TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
                                tv_no.setVisibility(View.GONE);
                                tv_title.setText("温馨提示");
                                tv_yes.setText("我知道了");
                                tv_yes.setTextColor(Color.parseColor("#999999"));
                                tv_content.setText(demoBaseBean.getMsg());
                                builder.setView(view);
                                builder.setCancelable(false);
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                        activity.finish();
                                    }
                                });
                                builder.show();
                            } else {
                                com.allen.library.utils.ToastUtils.showToast(demoBaseBean.getMsg());
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the invite dialog from the stored name, phone, avatar and QR image. Its edit links
     * leave for the profile editor and set hasEditedInfo so onResume reopens it; its invite button
     * clears that flag and calls getShare, which uses the checkbox's hideUserReferrer.
     */
    private void showtank() {
        try {
            // Clearing the debounce lets the next refresh event reload details at once.
            ishasshuaxin = false;

            View view = getLayoutInflater().inflate(R.layout.dialog_demo_yaoqing_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            ImageView iv_ewm = (ImageView) view.findViewById(R.id.iv_ewm);
            CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
            TextView tv_xiugai = (TextView) view.findViewById(R.id.tv_xiugai);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            ImageView iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
            TextView tv_yq = (TextView) view.findViewById(R.id.tv_yaoqing);
            tv_name.setText(SPUtils.get(Constant.realName, "") + "");
            tv_phone.setText("手机号：" + SPUtils.get(Constant.userName, ""));
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        hideUserReferrer = 1;
                    } else {
                        hideUserReferrer = 0;
                    }
                }
            });
            // A stored avatar also makes iv_ewm visible, before the QR check below, which may
            // still hide it.
            if (!TextUtils.isEmpty(SPUtils.get(Constant.Useravatar, ""))) {
                iv_ewm.setVisibility(View.VISIBLE);
                Glide.with(PLVMediaPlayerFeedVideoItemFragment.this).load(SPUtils.get(Constant.Useravatar, "")).transform(new CenterCrop(), new GlideRoundTransform(getContext(), 33)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv_tx);
            }
            if (!TextUtils.isEmpty(SPUtils.get(Constant.wxerweima, ""))) {
                iv_ewm.setVisibility(View.VISIBLE);
                Glide.with(PLVMediaPlayerFeedVideoItemFragment.this).load(SPUtils.get(Constant.wxerweima, "")).skipMemoryCache(true).into(iv_ewm);
            } else {
                // Without a stored QR image, iv_ewm stays visible as a way into the editor unless
                // the user has already been sent there.
                if (hasEditedInfo) {
                    iv_ewm.setVisibility(View.GONE);
                } else {
                    iv_ewm.setVisibility(View.VISIBLE);
                }

            }
            // The dialog comes from DialogUtils.ShowDialog318 and is shown at the end, after every
            // listener is bound.
            AlertDialog alertDialog8 = DialogUtils.ShowDialog318(view, activity);
            iv_ewm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        hasEditedInfo = true;
                        alertDialog8.dismiss();
                        if (videoView != null) {
                            videoView.pause();
                        }
                        portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                        AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", getContext(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog8.dismiss();
                }
            });
            tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        hasEditedInfo = true;
                        alertDialog8.dismiss();
                        if (videoView != null) {
                            videoView.pause();
                        }
                        portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                        AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", getContext(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tv_yq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog8.dismiss();
                    hasEditedInfo = false;
                    getShare();
                }
            });
            alertDialog8.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasEditedInfo = false;
    private LinearLayout rl_shikan;
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * 0 or 1 from the invite checkbox, sent by getShare as hideUserReferrer; it keeps its last
     * value between dialogs.
     */
    private int hideUserReferrer = 0;

    /**
     * Needs popupWindow to exist because it attaches the dismiss listener that restores alpha 1;
     * goshare creates the popup before calling it. FLAG_DIM_BEHIND is added alongside the alpha
     * change.
     */
    public void backgroundAlpha(float bgAlpha) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow()
                    .getAttributes();
            lp.alpha = bgAlpha; // 0.0-1.0
            activity.getWindow().setAttributes(lp);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow()
                            .getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);
                }
            });
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    PopupWindow bottomSheetDialog;

    /**
     * Inflates the share sheet, binds each platform button to dismiss then call shareUrl, and
     * shows it at the bottom with the window at half alpha. Cancel also shows the FloatWindow if
     * one exists and is hidden.
     */
    private void goshare() {
        popwview = LayoutInflater.from(activity).inflate(R.layout.demopop_layout, null);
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
                if (FloatWindow.get() != null) {
                    if (!FloatWindow.get().isShowing()) {
                        FloatWindow.get().show();
                    }
                }
                popupWindow.dismiss();
            }
        });
        initPopupWindow(1);
        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private String shareContentV3;
    private String shareLinkV3;
    private String shareTitleV3;
    private String shareLogoV3;

    /**
     * All four share fields stored by getShare must be non-empty and the link must contain "http";
     * otherwise a toast shows and nothing is shared. Playback is paused and the play button shown
     * before ShareAction starts.
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        try {
            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3) && !TextUtils.isEmpty(shareContentV3) && !TextUtils.isEmpty(shareLogoV3)) {
                if (!shareLinkV3.contains("http")) {
                    com.allen.library.utils.ToastUtils.showToast("赞不支持分享");
                    return;
                }
                if (videoView != null) {
                    videoView.pause();
                }
                portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                UMWeb web = new UMWeb(shareLinkV3);
                web.setTitle(shareTitleV3); //标题
                web.setThumb(new UMImage(activity, shareLogoV3)); //缩略图
                web.setDescription(shareContentV3); //描述
                new ShareAction(activity).withMedia(web).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        try {
                            // Errors whose message contains that code get a toast, others are
                            // silent; a null message throws into the catch.
                            if (throwable.getMessage().contains("2008")) {
                                com.allen.library.utils.ToastUtils.showToast("未安装应用");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).setPlatform(shareMedia).share();

            } else {
                com.allen.library.utils.ToastUtils.showToast("数据缺失,暂不能分享");
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.allen.library.utils.ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * sign 1 gives a full-width, wrap-content popup; any other value sets the height to 82 percent
     * of the display height, so 1000 px becomes 820. Either way it takes focus and gets a
     * translucent black background.
     */
    private void initPopupWindow(int sign) {
        try {
            if (sign == 1) {
                popupWindow = new PopupWindow(popwview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                int height = (int) (activity.getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.82);
                popupWindow = new PopupWindow(popwview, ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            popupWindow.setFocusable(true);// 取得焦点
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Seconds under 60 keep the seconds suffix; 60 or more become whole minutes with the remainder
     * dropped, so 59 gives 59 seconds and 125 gives 2 minutes.
     */
    public static String secondToDate(int second) {
        if (second >= 60) {
            int minute = second / 60;
            return minute + "分钟";
        } else {
            return second + "秒";
        }
    }

    /**
     * Sends goodsId and productId from the item JSON. On code 200 both layouts switch to the liked
     * icon and show the item's agree count plus one, so 41 shows as 42 after formatting.
     */
    private void gotoDianzan() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", premiumVideoDetailListBean.getGoodsId());
        map.put("productId", premiumVideoDetailListBean.getProductId());
        RxHttpUtils.createApi(NewAndroidApi.class).incrementVideo(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                com.allen.library.utils.ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    DianZanBean dianZanBean = new Gson().fromJson(data, DianZanBean.class);
                    if (dianZanBean.getCode() == 200) {
                        portraitVideoLayout.get().iv_dianzan.setImageResource(R.mipmap.dianzan2);
                        // The count is derived from the item JSON, not from the server reply or
                        // dataBean, and dataBean's liked flag is not changed here.
                        String s = CountUtil1.TransferCountplay(premiumVideoDetailListBean.getAgreeCount() + 1);
                        portraitVideoLayout.get().tv_dianzan.setText("" + s);
                        landscapeVideoLayout.get().iv_dianzan_land.setImageResource(R.mipmap.dianzan2);
                        landscapeVideoLayout.get().tv_dianzan_land.setText("" + s);
                    } else {
                        com.allen.library.utils.ToastUtils.showToast(dianZanBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Top of the row the input dialog was opened for; the list scrolls by it on open and by its
     * negation on dismiss.
     */
    private int offsetY;
    /**
     * Next comment page to request, starting at 1; reset when comments open and advanced by
     * showCoursePrice after each page it shows.
     */
    private int page = 1;
    private PullToRefreshRecyclerView recyclerview_review;
    public RelativeLayout rl_bottom_ping;
    TextView tvtag_ping;
    /**
     * Backing list the adapter is built with; it is cleared and refilled in place so an existing
     * adapter keeps seeing the same list.
     */
    private List<ManagerClassDetails.DataBean.ReviewsBean> reviews = new ArrayList<>();
    ImageView iv_close_dia_ping;
    LinearLayout ll_pinglunpage;
    TextView tv_you, tv_zuo, tv_shanghua;
    DemoZSHuiFuContentAdapter zsHuiFuContentAdapter;

    /**
     * Shows the comment panel full size, binds close, compose and per-row actions, then merges a
     * page into reviews: page 1 replaces the list, later pages append. It builds the adapter on
     * first use and otherwise notifies it, then ends the list's loading state.
     */
    private void showCoursePrice(ManagerClassDetails.DataBean data) {
        try {
            if (mRecyclerViewUtil != null) {
                mRecyclerViewUtil.initScrollListener(recyclerview_review);
            }
            // A keyboard listener is created on each call; when the keyboard hides, the input
            // dialog is dismissed and dropped.
            mKeyBoardListener = new SoftKeyBoardListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                @Override
                public void keyBoardShow(int height) {

                }

                @Override
                public void keyBoardHide(int height) {
                    dismissInputDialog();
                }
            });
            ll_pinglunpage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ll_pinglunpage.setLayoutParams(lp);
            iv_close_dia_ping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing re-enables pager swiping and shrinks the panel to 2 by 3 px instead
                    // of hiding it; setUserVisibleHint hides it when the page leaves the screen.
                    activity.feedViewPager.setPagingEnabled(true);
                    hideKeyboard(activity.getCurrentFocus());
                    ViewGroup.LayoutParams lp = ll_pinglunpage.getLayoutParams();
                    lp.width = 2;
                    lp.height = 3;
                    ll_pinglunpage.setLayoutParams(lp);
                }
            });

            rl_bottom_ping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initInputTextMsgDialog(null, false, "欢迎在此留言，一起交流与讨论", -1, premiumVideoDetailListBean.getProductId(), premiumVideoDetailListBean.getGoodsId(), 0, 0);

                }
            });
            tvtag_ping.setText("共" + data.getReviewTotal() + "条评论");
            List<ManagerClassDetails.DataBean.ReviewsBean> pageReviews = data.getReviews();
            // Swiping is disabled while page 1 is on screen, whether or not it has entries, so the
            // comment panel keeps the pager still.
            if (page == 1) {
                reviews.clear();
                reviews.addAll(pageReviews);
                if (reviews != null && reviews.size() > 0) {
                    activity.feedViewPager.setPagingEnabled(false);
                    recyclerview_review.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    recyclerview_review.setVisibility(View.VISIBLE);
                } else {
                    recyclerview_review.setVisibility(View.GONE);
                    activity.feedViewPager.setPagingEnabled(false);
                }
            } else {
                reviews.addAll(pageReviews);
            }
            // Advanced after every shown page, so the next load-more asks for the following one;
            // failed or non-200 replies never reach here and keep the number.
            page++;
            if (zsHuiFuContentAdapter == null) {


                zsHuiFuContentAdapter = new DemoZSHuiFuContentAdapter(reviews, getLayoutInflater(), activity, this, activity, 0, 0);
                recyclerview_review.setAdapter(zsHuiFuContentAdapter);
                if (recyclerview_review != null) {
                    if (recyclerview_review.isLoading()) {
                        recyclerview_review.loadMoreComplete();
                        // An empty page marks the end so load-more stops asking.
                        if (pageReviews == null || pageReviews.size() == 0) {
                            recyclerview_review.setNoMoreDate(true);
                        } else {
                            recyclerview_review.setNoMoreDate(false);
                        }
                    } else if (recyclerview_review.isRefreshing()) {
                        recyclerview_review.refreshComplete();
                    }
                }
            } else {
                zsHuiFuContentAdapter.notifyDataSetChanged();
                if (recyclerview_review.isLoading()) {
                    recyclerview_review.loadMoreComplete();
                    if (pageReviews == null || pageReviews.size() == 0) {
                        recyclerview_review.setNoMoreDate(true);
                    }
                } else if (recyclerview_review.isRefreshing()) {
                    recyclerview_review.refreshComplete();
                    zsHuiFuContentAdapter.notifyDataSetChanged();

                }
            }
            zsHuiFuContentAdapter.setOnitemClickShareLintener(new DemoZSHuiFuContentAdapter.OnitemClickShare() {
                @Override
                public void onItemClick(int position) {
                    View view = getLayoutInflater().inflate(R.layout.demodialog_delet_layout, null);
                    TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
                    TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);

                    AlertDialog builder = DialogUtils.ShowDialog3155(view, activity);
                    builder.setView(view);
                    tv_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            builder.dismiss();
                        }
                    });
                    tv_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                            int reviewId = reviews.get(position).getReviewId();
                            // The position is the adapter position when the dialog opened.
                            // deleteReview takes the review at that index and removes it on success.
                            deleteReview(reviewId, position);
                        }
                    });
                    builder.show();
                }
            });
            zsHuiFuContentAdapter.setOnDianzanLintener(new DemoZSHuiFuContentAdapter.OnDianzanClick() {
                @Override
                public void onDianzanClick(int position) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // Row likes need login; an already-liked row gets a toast, others call
                        // goToDianZan with the row's id.
                        if (reviews.get(position).isUserHasLiked()) {
                            try {
                                ToastUtils.show("您已经点过赞了~");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            goToDianZan(reviews.get(position).getReviewId());
                        }
                    } else {
                        try {
                            if (videoView != null) {
                                videoView.pause();
                            }
                            portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                            AppLinksUtil.getlinkport("toppps://login", activity, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The target row is read before the request, and removal on success goes by that object rather
     * than by index.
     */
    private void deleteReview(int reviewId, int position) {
        ManagerClassDetails.DataBean.ReviewsBean target = reviews.get(position);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId); //根据此reviewId删除
        RxHttpUtils.createApi(NewAndroidApi.class).deleteReview(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                com.allen.library.utils.ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    DemoBaseBean demoBaseBean = new Gson().fromJson(data, DemoBaseBean.class);
                    if (demoBaseBean.getCode() == 200) {
                        ToastUtils.show(demoBaseBean.getMsg());
                        reviews.remove(target);
                        zsHuiFuContentAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(demoBaseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求ZSPersonCenterActivity";
            }
        });
    }

    /**
     * Sends the comment id under the key noteId. Code 200 changes nothing on screen; 401 takes the
     * login path; a parse failure is rethrown as RuntimeException.
     */
    private void goToDianZan(int reviewId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("noteId", reviewId);
        RxHttpUtils.createApi(NewAndroidApi.class).incrementReviewAgree(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                com.allen.library.utils.ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    DianZanBean dianZanBean = new Gson().fromJson(data, DianZanBean.class);
                    if (dianZanBean.getCode() == 200) {
                    } else if (dianZanBean.getCode() == 401) {
                        try {
                            if (videoView != null) {
                                videoView.pause();
                            }
                            portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                            AppLinksUtil.getlinkport("toppps://login", activity, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }
        });
    }

    /**
     * 隐藏键盘
     *
     * @param view 输入框组件
     */
    void hideKeyboard(View view) {
        // Null view or missing input service ends quietly; HIDE_NOT_ALWAYS leaves a keyboard the
        // user opened explicitly.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private RecyclerViewUtil mRecyclerViewUtil;

    private int getWindowHeight() {
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Logged-out callers take the login path. Otherwise any open input dialog is closed, the list
     * scrolls to the tapped row when a view is given, and a dialog is shown whose send goes to
     * sendReviewsAnswer for replies or sendNote for new comments.
     */
    public void initInputTextMsgDialog(View view, boolean isReply, String hold, int lastItemPositon, int productId, int goodsId, int noteId, int replyUserId) {
        try {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                dismissInputDialog();
                if (view != null) {
                    offsetY = view.getTop();
                    scrollLocation(offsetY);
                }
                // dismissInputDialog above always leaves this field null, so a new dialog is built
                // on every call with this call's hint and target.
                if (inputTextMsgDialog == null) {
                    inputTextMsgDialog = new InputTextMsgDialog(activity, R.style.dialog1);
                    inputTextMsgDialog.messageTextView.setHint("" + hold);
                    inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg) {
                            try {
                                if (isReply) {
                                    sendReviewsAnswer(msg, noteId, replyUserId);
                                } else {
                                    sendNote(msg, productId, goodsId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void dismiss() {
                            scrollLocation(-offsetY);
                        }
                    });
                }
                showInputTextMsgDialog();
            } else {
                if (videoView != null) {
                    videoView.pause();
                }
                portraitVideoLayout.get().playButton.setVisibility(View.VISIBLE);
                AppLinksUtil.getlinkport("toppps://login", activity, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Both dismiss and cancel run, then the reference is dropped, so the next open always builds a
     * new dialog.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }

    }

    /**
     * The request sends goodsId, productId and the text as direct arguments. On code 200 the input
     * dialog closes and the toast names the item type stored under ReviewBizName.
     */
    private void sendNote(String msg, int productId, int goodsId) {
        HashMap map = new HashMap();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class).uploadNote(goodsId, productId, msg).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                com.allen.library.utils.ToastUtils.showToast(errorMsg.toString());
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    DemoBaseBean demoBaseBean = new Gson().fromJson(data, DemoBaseBean.class);
                    if (demoBaseBean.getCode() == 200) {
                        dismissInputDialog();
                        String nodeName = (String) SPUtils.get(Constant.ReviewBizName, "");
                        com.allen.library.utils.ToastUtils.showToast("感谢您的分享，审核通过后将展示您的" + nodeName);
                    } else {
                        com.allen.library.utils.ToastUtils.showToast(demoBaseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendReviewsAnswer(String content, int noteId, int replyUserId) {
        // The user id comes from stored preferences with 0 as default, and is sent with the reply
        // text, the parent note id and the user being replied to.
        int userid = (int) SPUtils.get(Constant.userid, 0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("noteId", noteId);
        map.put("replyUserId", replyUserId);
        map.put("userId", userid);
        RxHttpUtils.createApi(NewAndroidApi.class).createReviewsAnswer(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                com.allen.library.utils.ToastUtils.showToast(errorMsg.toString());
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    DemoBaseBean demoBaseBean = new Gson().fromJson(data, DemoBaseBean.class);
                    if (demoBaseBean.getCode() == 200) {
                        dismissInputDialog();
                        com.allen.library.utils.ToastUtils.showToast("感谢您的分享，审核通过后将展示您的回复");
                    } else {
                        com.allen.library.utils.ToastUtils.showToast(demoBaseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests page "page" with 10 entries and sort 0. Each note, and each reply under it, is
     * copied into the ManagerClassDetails beans the adapter uses, then passed to showCoursePrice.
     * Code 401 is silent; other non-200 codes toast.
     */
    private void getPingLun() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", page);
        map.put("goodsId", premiumVideoDetailListBean.getGoodsId());
        map.put("productId", premiumVideoDetailListBean.getProductId());
        map.put("size", 10);
        map.put("sort", 0);
        RxHttpUtils.createApi(NewAndroidApi.class).getNoteList(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if (recyclerview_review.isLoading()) {
                    recyclerview_review.loadMoreComplete();
                }
                com.allen.library.utils.ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    DetailsNoteBean detailsNoteBean = new Gson().fromJson(data, DetailsNoteBean.class);
                    if (detailsNoteBean.getCode() == 200) {

                        List<DetailsNoteBean.DataBean.NoteListBean> noteList = detailsNoteBean.getData().getNoteList();
                        ManagerClassDetails managerClassDetails = new ManagerClassDetails();
                        ManagerClassDetails.DataBean dataBean1 = new ManagerClassDetails.DataBean();
                        List<ManagerClassDetails.DataBean.ReviewsBean> list = new ArrayList<>();
                        // The total shown in the panel header comes from the server's
                        // reviewsCount, not from the number of rows loaded.
                        dataBean1.setReviewTotal(detailsNoteBean.getData().getReviewsCount());//当前评论总数
                        for (int i = 0; i < noteList.size(); i++) {
                            DetailsNoteBean.DataBean.NoteListBean noteListBean = noteList.get(i);
                            ManagerClassDetails.DataBean.ReviewsBean noteFilterBean = new ManagerClassDetails.DataBean.ReviewsBean();
                            noteFilterBean.setReviewId(noteListBean.getNoteId());
                            noteFilterBean.setRealName(noteListBean.getRealName());
                            noteFilterBean.setUserId(noteListBean.getUserId());
                            noteFilterBean.setAvatar(noteListBean.getAvatar());
                            noteFilterBean.setContent(noteListBean.getNoteContent());
                            noteFilterBean.setAgreeCount(noteListBean.getAgreeCount());
                            noteFilterBean.setUserHasLiked(noteListBean.isUserHasLiked());
                            noteFilterBean.setStatus(noteListBean.getStatus());
                            noteFilterBean.setCreateTime(noteListBean.getTimeBefore());
                            List<DetailsNoteBean.DataBean.NoteListBean.ReplyListBean> replyList = noteListBean.getReplyList(); //当前评论下面的回复
                            List<ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean> list1 = new ArrayList<>();
                            for (int j = 0; j < replyList.size(); j++) {
                                DetailsNoteBean.DataBean.NoteListBean.ReplyListBean replyListBean = replyList.get(j);

                                ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean replyListBean1 = new ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean();
                                replyListBean1.setReviewId(replyListBean.getReplyId());
                                replyListBean1.setRealName(replyListBean.getReplyRealName());
                                replyListBean1.setUserId(replyListBean.getReplyUserId());
                                replyListBean1.setSrcUserId(replyListBean.getReplyUserId());
                                replyListBean1.setParentReviewId(noteListBean.getNoteId());
                                replyListBean1.setSrcRealName(replyListBean.getSrcRealName());
                                replyListBean1.setSrcReviewId(noteListBean.getNoteId());
                                replyListBean1.setAvatar(replyListBean.getReplyAvatar());
                                // Reply text is prefixed with the name being replied to, so the
                                // adapter shows it as a single string.
                                replyListBean1.setContent("回复" + replyListBean.getSrcRealName() + "：" + replyListBean.getReplyContent());
                                replyListBean1.setAgreeCount(replyListBean.getAgreeCount());
                                replyListBean1.setUserHasLiked(replyListBean.isUserHasLiked());
                                replyListBean1.setCreateTime(replyListBean.getTimeBefore());
                                replyListBean1.setStatus(replyListBean.getStatus());
                                list1.add(replyListBean1);
                            }
                            noteFilterBean.setReplyList(list1);
                            list.add(noteFilterBean);
                        }

                        dataBean1.setReviews(list);
                        managerClassDetails.setData(dataBean1);
                        showCoursePrice(dataBean1);
                    } else if (detailsNoteBean.getCode() != 401) {
                        com.allen.library.utils.ToastUtils.showToast(detailsNoteBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Load-more is completed after every success reply, including non-200 codes and
                // parse failures, so the list never stays in its loading state.
                if (recyclerview_review.isLoading()) {
                    recyclerview_review.loadMoreComplete();
                }
            }

            @Override
            protected String setTag() {
                return "关闭联网MainPlayNoteFragment";
            }
        });
    }

    /**
     * Needs login. On code 200 with data it stores the four share fields that shareUrl checks,
     * then opens the share sheet; other codes toast the server message.
     */
    private void getShare() {
        if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
            com.allen.library.utils.ToastUtils.showToast("请先登录");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", premiumVideoDetailListBean.getGoodsId());
        map.put("productId", premiumVideoDetailListBean.getProductId());
        map.put("hideUserReferrer", hideUserReferrer);
        RxHttpUtils.createApi(NewAndroidApi.class).getShareInfo(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                com.allen.library.utils.ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    DemoShareInfoBean demoShareInfoBean = new Gson().fromJson(data, DemoShareInfoBean.class);
                    if (demoShareInfoBean.getCode() == 200) {
                        if (demoShareInfoBean.getData() != null) {
                            DemoShareInfoBean.DataDTO dataDTO = demoShareInfoBean.getData();
                            shareContentV3 = dataDTO.getShareContentV3();
                            shareLinkV3 = dataDTO.getShareLinkV3();
                            shareTitleV3 = dataDTO.getShareTitleV3();
                            shareLogoV3 = dataDTO.getShareLogoV3();
                            goshare();
                        }
                    } else {
                        com.allen.library.utils.ToastUtils.showToast(demoShareInfoBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

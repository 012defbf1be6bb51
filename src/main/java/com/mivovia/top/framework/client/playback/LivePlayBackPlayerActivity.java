/*
 * Plays the items of a course's first chapter in a video view, with an audio cover, tabbed summary
 * and PDF pages, gesture controls, ads, questions and subtitles. onCreate wires the views and
 * listeners, then calls initNetworkDetection and loadClassDetails. The details response fills
 * classData, builds the pages, stores the course in the local Realm database and calls myPlay,
 * which either starts playback or shows the preview overlay. currentItemIndex picks the item
 * throughout, and EventBus events switch items, start or pause playback, post notes or reload the
 * details. While playing, a Handler message loop reports the position to the server, and onPause
 * and onDestroy copy playback state into MyApplication.
 */
package com.mivovia.top.framework.client.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.ChangeItemEvent;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.FirstEvent;
import com.mivovia.top.framework.client.bean.FourEvent;
import com.mivovia.top.framework.client.bean.HomeBroadcastBean;
import com.mivovia.top.framework.client.bean.LockBean;
import com.mivovia.top.framework.client.bean.PlayEvent;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.bean.PreEvent;
import com.mivovia.top.framework.client.bean.StartEvent;
import com.mivovia.top.framework.client.bean.StopEvent;
import com.mivovia.top.framework.client.bean.SuccessBean;
import com.mivovia.top.framework.client.bean.ThirdEvent;
import com.mivovia.top.framework.client.bean.YanSeEvent;
import com.mivovia.top.framework.client.facetoface.FaceToFacePDFFragment;
import com.mivovia.top.framework.client.facetoface.FaceToFaceSummaryFragment;
import com.mivovia.top.framework.client.player.PlayBackMediaController;
import com.mivovia.top.framework.client.player.TorlevoPlayerAnswerView;
import com.mivovia.top.framework.client.player.TorlevoPlayerAudioCoverView;
import com.mivovia.top.framework.client.player.TorlevoPlayerAuditionView;
import com.mivovia.top.framework.client.player.TorlevoPlayerAuxiliaryView;
import com.mivovia.top.framework.client.player.TorlevoPlayerLightView;
import com.mivovia.top.framework.client.player.TorlevoPlayerPlayErrorView;
import com.mivovia.top.framework.client.player.TorlevoPlayerPlayRouteView;
import com.mivovia.top.framework.client.player.TorlevoPlayerPreviewView;
import com.mivovia.top.framework.client.player.TorlevoPlayerProgressView;
import com.mivovia.top.framework.client.player.TorlevoPlayerVolumeView;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.utils.AppManager;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.TorlevoNetworkDetection;
import com.mivovia.top.framework.client.utils.TorlevoScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CancelAdapt, the autosize library's marker interface, tells that library to skip
 * its screen-density adaptation for this activity.
 */
public class LivePlayBackPlayerActivity extends BaseActivity implements CancelAdapt {
    private static final String TAG = LivePlayBackPlayerActivity.class.getSimpleName();
    /**
     * Set when playback starts or a start is requested. While it is true, onPause stores the item,
     * the position and the details in MyApplication, and onDestroy posts PlayEvent 1 or 2.
     */
    public boolean newTag;
    public ImageView iv_audio_bag;
    public String pdfUrl;
    public int reviewsCount;
    public String systemReviews;
    public TorlevoPlayerPreviewView firstStartView = null;
    public TorlevoPlayerAudioCoverView coverView = null;
    /**
     * The whole parsed details response. classData holds its data part, but the position listener
     * reads the item name through this field.
     */
    public ClassDetails classDetails;
    public boolean isclickfinish_port = false;
    /**
     * productId and goodsId come from the ProductId and GoodsId intent extras in onCreate, default
     * to 0, and select the course in loadClassDetails and sendNote.
     */
    public int productId;
    public int goodsId;
    public PolyvVideoView videoView = null;
    MyRealmHelper realmHelper;
    ViewPager viewPager;
    MyLittlePlayerFragmentAdapter pagerAdapter;
    boolean refreshRequested;
    /**
     * Index into the item list of the first chapter. It is used by the reporting loop, upLoad,
     * onPause and the item events; myPlay changes it only when its isitemClicked argument is true.
     */
    int currentItemIndex = 0;
    String currentAudioUrl;
    int currentPageIndex;
    /**
     * Time of the last onResume. onPause compares against it to undo a pause that arrives within
     * 500 ms of a resume.
     */
    long lastResumeTime;
    /**
     * Once a YanSeEvent sets this, the message 10086 loop stops rescheduling itself.
     */
    boolean yanSeTriggered;
    /**
     * A single object that is filled and re-posted on every position callback, so subscribers
     * receive the same instance each time.
     */
    LockBean playProgressBeanObj = new LockBean();
    int firstEventValue = 0;
    ArrayList<String> pageTitles = new ArrayList<>();
    private RelativeLayout rootLayout = null;
    /**
     * Fixed at 2, which selects the first branch of the audio URL ternaries used for item
     * switching.
     */
    private int mediaType = 2;
    private ImageView backButton;
    private TabLayout tabLayout;
    private Fragment summaryFragment;
    private Fragment pdfFragment;
    private TextView flowPlayButton;
    private TextView cancelFlowPlayButton;
    private ProgressBar auxiliaryLoadingProgress = null;
    private LinearLayout flowPlayLayout;
    private TextView countDownView = null;
    private PolyvMarqueeView marqueeView = null;
    private PolyvMarqueeItem marqueeItem = null;
    private PlayBackMediaController mediaController = null;
    private TextView subtitleView = null;
    private TextView topSubtitleView = null;
    private TorlevoPlayerAnswerView answerView = null;
    private TorlevoPlayerAuditionView auditionView = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private TorlevoPlayerAuxiliaryView auxiliaryView = null;
    private TorlevoPlayerLightView lightView = null;
    private TorlevoPlayerVolumeView volumeView = null;
    private TorlevoPlayerProgressView progressView = null;
    private TorlevoPlayerAudioCoverView sourceAudioCoverView = null;
    private ProgressBar loadingProgress = null;
    private TorlevoPlayerPlayErrorView playErrorView = null;
    private TorlevoPlayerPlayRouteView playRouteView = null;
    private TorlevoNetworkDetection networkDetection = null;
    private ImageView screencastSearchLand;
    private ImageView screencastSearch;
    private ImageView searchIconView;
    private Activity hostActivity;
    private int fileType;
    /**
     * playValue, bitrate and mustFromLocal keep the arguments of the latest myPlay call. They are
     * reused by the flow-play button and by the Wi-Fi replay in the network listener.
     */
    private String playValue;
    private boolean mustFromLocal;
    private int bitrate;
    private int seekPosition = 0; // 手势进度
    private boolean isSeekPending = false;
    private ClassDetails.DataBean classData;
    private String playProgressBean = "";
    private boolean hasRights;
    /**
     * Captured in onPause before pausing. It drives the quick-resume restart, message 888, the
     * play tag, and which PlayEvent onDestroy posts.
     */
    private boolean wasPlayingOnPause;
    /**
     * Runs on the looper of messageHandler. Messages 0 and 1 start and stop the progress-report
     * loop, 888 resumes playback that was running at the last pause, and 10086 repeats a
     * ChangeItemEvent every second.
     */
    private Handler.Callback mHandlerCallBack = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 is sent by onPlay. It reschedules itself every 20000 ms before checking
            // anything, so the loop keeps running even when a tick skips the upload.
            if (msg.what == 0) {
                // Dropping any pending 0 first keeps a single chain alive when onPlay fires again
                // before the next tick.
                messageHandler.removeMessages(0);
                //重复调用handler方法
                messageHandler.sendEmptyMessageDelayed(0, 20000);
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    // An upload happens only when the user is logged in, the current item has a
                    // positive item id, and the video is playing.
                    if (classData.getChapterList().get(0).getItemList().get(currentItemIndex).getItemId() > 0) {
                        if (videoView.isPlayState()) {
                            upLoad();
                        }
                    }
                }
            } else if (msg.what == 1) {
                // Message 1 is sent by the pause listener. It removes the pending tick, which ends
                // the loop until the next onPlay.
                messageHandler.removeMessages(0);
            } else if (msg.what == 888) {
                // Restarts playback only if it was playing when the activity last paused and is
                // not playing now.
                if (wasPlayingOnPause && !videoView.isPlayState()) {
                    videoView.start();
                }
            } else if (msg.what == 10086) {
                // Reposts the current index once per second until yanSeTriggered is set; myPlay
                // starts this chain whenever it begins playback.
                EventBus.getDefault().post(new ChangeItemEvent(currentItemIndex));
                if (!yanSeTriggered) {
                    messageHandler.sendEmptyMessageDelayed(10086, 1000);
                }
            }
            // Returning false passes the message on to Handler.handleMessage, which does nothing
            // in a plain Handler.
            return false;
        }
    };
    /**
     * Built with the no-looper constructor, so it uses the looper of the thread that creates the
     * activity, which is the main thread. onDestroy sets it to null, so callers check it first.
     */
    private Handler messageHandler = new Handler(mHandlerCallBack);
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The intentTo and newIntent overloads fill in defaults step by step: automatic bitrate,
     * startNow false, isMustFromLocal false, and finally fileType 0.
     */
    public static void intentTo(Context context, PlayMode playMode, String vid) {
        intentTo(context, playMode, vid, PolyvBitRate.ziDong.getNum());
    }

    public static Intent newIntent(Context context, PlayMode playMode, String vid) {
        return newIntent(context, playMode, vid, PolyvBitRate.ziDong.getNum());
    }

    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate) {
        intentTo(context, playMode, vid, bitrate, false);
    }

    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate) {
        return newIntent(context, playMode, vid, bitrate, false);
    }

    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow) {
        intentTo(context, playMode, vid, bitrate, startNow, false);
    }

    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow) {
        return newIntent(context, playMode, vid, bitrate, startNow, false);
    }

    /**
     * Starts the activity from the given context. A non-activity context would need
     * FLAG_ACTIVITY_NEW_TASK, and no overload adds it.
     */
    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        context.startActivity(newIntent(context, playMode, vid, bitrate, startNow, isMustFromLocal));
    }

    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        return newIntent(context, playMode, vid, bitrate, startNow, isMustFromLocal, 0);
    }

    /**
     * @param fileType 要播放的视频或音频根据fileType自动判断。0：视频、1：音频
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal, int fileType) {
        // onCreate reads playMode, value, bitrate, isMustFromLocal and fileType from these extras.
        // ProductId and GoodsId, which choose the course to load, are not set here and must be
        // added by the caller.
        Intent intent = new Intent(context, LivePlayBackPlayerActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("value", vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        intent.putExtra("fileType", fileType);
        return intent;
    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_player;
    }

    @Override
    public void intData() {

    }

    /**
     * Must run after setContentView and after iv_audio_bag is looked up, since it sets that view's
     * visibility and every later init step uses the views found here.
     */
    private void initViews() {
        backButton = findViewById(R.id.iv_feiwifiback);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp);
        rootLayout = findViewById(R.id.view_layout);
        videoView = findViewById(R.id.torlevo_video_view);
        marqueeView = findViewById(R.id.torlevo_marquee_view);
        mediaController = findViewById(R.id.torlevo_player_media_controller);
        subtitleView = findViewById(R.id.srt);
        topSubtitleView = findViewById(R.id.top_srt);
        answerView = findViewById(R.id.torlevo_player_question_view);
        auditionView = findViewById(R.id.torlevo_player_audition_view);
        auxiliaryVideoView = findViewById(R.id.torlevo_auxiliary_video_view);
        auxiliaryLoadingProgress = findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = findViewById(R.id.torlevo_player_auxiliary_view);
        countDownView = findViewById(R.id.count_down);
        firstStartView = findViewById(R.id.torlevo_player_first_start_view);
        lightView = findViewById(R.id.torlevo_player_light_view);
        volumeView = findViewById(R.id.torlevo_player_volume_view);
        progressView = findViewById(R.id.torlevo_player_progress_view);
        loadingProgress = findViewById(R.id.loading_progress);
        coverView = findViewById(R.id.torlevo_cover_view);
        sourceAudioCoverView = findViewById(R.id.torlevo_source_audio_cover);
        playErrorView = findViewById(R.id.torlevo_player_play_error_view);
        playRouteView = findViewById(R.id.torlevo_player_play_route_view);
        flowPlayLayout = findViewById(R.id.flow_play_layout);
        flowPlayButton = findViewById(R.id.flow_play_button);
        cancelFlowPlayButton = findViewById(R.id.cancel_flow_play_button);
        // These two icons are looked up inside the media controller's own layout and are hidden
        // from the start.
        screencastSearchLand = (ImageView) mediaController.findViewById(R.id.iv_screencast_search_land);
        screencastSearch = (ImageView) mediaController.findViewById(R.id.iv_screencast_search);
        screencastSearch.setVisibility(View.GONE);
        screencastSearchLand.setVisibility(View.GONE);
        // Links the controller, overlays and buffering indicators to the video view. The listeners
        // in initView rely on these links being in place.
        mediaController.initConfig(rootLayout);
        mediaController.setAudioCoverView(coverView);
        answerView.setTorlevoVideoView(videoView);
        auditionView.setTorlevoVideoView(videoView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setTorlevoVideoView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        // On each position callback, fills the shared progress bean with the duration, the new
        // progress and the current item's name, then posts it on EventBus.
        videoView.setOnGetCurrentPositionListener(new IPolyvOnGetCurrentPositionListener() {
            @Override
            public void onGet(String totalTime, int newProgress) {
                playProgressBeanObj.Max = videoView.getDuration();
                playProgressBeanObj.newProgress = newProgress;
                playProgressBeanObj.tittleName = classDetails.getData().getChapterList().get(0).getItemList().get(currentItemIndex).getItemName();
                EventBus.getDefault().post(playProgressBeanObj);
            }
        });
        String marqueeTopic;
        // The marquee text includes the stored user name when the user is logged in; otherwise a
        // fixed greeting is used.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            marqueeTopic = "欢迎" + SPUtils.get(Constant.userName, "") + "在线学习";
        } else {
            marqueeTopic = "欢迎来到Top论坛";
        }
        // The item shows for 5000 ms with 1000 ms tween, life and interval times, and reappears
        // every 3 * 60 * 1000 = 180000 ms.
        marqueeItem = new PolyvMarqueeItem()
                .setStyle(1)
                .setDuration(5000)
                .setText(marqueeTopic)
                .setSize(16)
                .setColor(Color.WHITE)
                .setInterval(1000)
                .setLifeTime(1000)
                .setTweenTime(1000)
                .setHasStroke(false)
                .setBlurStroke(false)
                .setStrokeWidth(3)
                .setStrokeColor(Color.WHITE)
                .setReappearTime(3 * 60 * 1000)
                .setStrokeAlpha(70);
        videoView.setMarqueeView(marqueeView, marqueeItem);
        iv_audio_bag.setVisibility(View.VISIBLE);
        // The back icon closes the activity directly, without the locked or landscape handling
        // done in onKeyDown.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Gives the controller the detector and the flow-play views, then reacts to network changes.
     * This must run before any myPlay call, because myPlay reads networkDetection.
     */
    private void initNetworkDetection(int fileType) {
        networkDetection = new TorlevoNetworkDetection(this);
        mediaController.setTorlevoNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, fileType);
        networkDetection.setOnNetworkChangedListener(new TorlevoNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(final int netWorkTypeId) {
                // Local playback uses no network, so network changes are ignored.
                if (videoView.isLocalPlay()) {
                    return;
                }
                // On mobile data without permission, an active stream is paused and the flow
                // prompt is shown with its cancel button hidden.
                if (networkDetection.isMobileType()) {
                    if (!networkDetection.isAllowMobile() && videoView.isPlaying()) {
                        videoView.pause();
                        flowPlayLayout.setVisibility(View.VISIBLE);
                        cancelFlowPlayButton.setVisibility(View.GONE);
                    }
                } else if (networkDetection.isWifiType()) {
                    // On Wi-Fi, action is taken only if the flow prompt is showing. The prompt is
                    // hidden, then playback resumes if the player is prepared, or restarts from
                    // the saved playValue otherwise.
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        flowPlayLayout.setVisibility(View.GONE);
                        if (videoView.isInPlaybackState()) {
                            videoView.start();
                        } else {
                            myPlay(playValue, bitrate, true, mustFromLocal, currentItemIndex, true, true);
                        }
                    }
                }
            }
        });
    }

    /**
     * 对播放错误提示页面的点击事件处理
     */
    private void initErrorViewListeners() {
        // The error view's back icon closes the activity.
        playErrorView.iv_eeroview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        playErrorView.setRetryPlayListener(new TorlevoPlayerPlayErrorView.IRetryPlayListener() {

            @Override
            public void onRetry() {
                // A retry reloads the whole course, so the pages and the playback choice are
                // rebuilt from scratch.
                loadClassDetails();//重试还是走之前的请求接口方式
            }
        });
        playErrorView.setShowRouteViewListener(new TorlevoPlayerPlayErrorView.IShowRouteViewListener() {

            @Override
            public void onShow() {
                //切换线路时可显示出切换线路界面进行切换
                playRouteView.show(videoView);
            }
        });
    }

    /**
     * 初始化播放器，播放出现错误时切换线路的监听器
     */
    private void initRouteListener() {
        // Choosing a route hides the error view first, so it does not stay over the restarted
        // stream.
        playRouteView.setChangeRouteListener(new TorlevoPlayerPlayRouteView.IChangeRouteListener() {

            @Override
            public void onChange(int route) {
                //切换线路时需要隐藏出错提示界面
                playErrorView.hide();
                videoView.changeRoute(route);
            }
        });
    }

    /**
     * Requests the course details for productId and goodsId. On success it builds the pages,
     * decides through myPlay whether playback starts at once, and saves the course locally if it
     * is not stored yet.
     */
    private void loadClassDetails() {
        RxHttpUtils.createApi(AndroidApi.class).getKedetails(productId, goodsId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                // On a request failure the message is shown as a toast and the error view is shown
                // with code 20003.
                ToastUtils.showToast(errorMsg.toString());
                playErrorView.show(20003, videoView);
            }

            @Override
            protected void onSuccess(String SuccessJson) {
                // The error view is hidden first so that a successful retry clears it.
                playErrorView.hide();
                classDetails = new Gson().fromJson(SuccessJson, ClassDetails.class);
                classData = classDetails.getData();
                if (classData != null) {
                    try {
                        reviewsCount = classData.getReviewsCount();
                        systemReviews = classData.getSystemReviews();

                        // The titles are cleared before adding the two pages, so a reload does not
                        // add duplicates; the adapter's page count comes from this list.
                        pageTitles.clear();
                        pageTitles.add("简介");
                        pageTitles.add("课件（" + "PDF" + "）");
                        // The PDF address always comes from the first item, whatever item is
                        // current.
                        pdfUrl = classData.getChapterList().get(0).getItemList().get(0).getPdfUrl();
                        hasRights = classData.isHasRights();

                        // Both pages are built before myPlay runs, so they exist even when
                        // playback is refused.
                        setupFragments(SuccessJson);
                        // If some course is already marked as playing in MyApplication and it
                        // belongs to a different goodsId, this one only shows the preview with its
                        // start button, and currentItemIndex is kept.
                        if (MyApplication.getInstance().isPlayTag() && MyApplication.getInstance().getClassDetails() != null) {
                            if (goodsId != MyApplication.getInstance().getClassDetails().getData().getGoodsId()) {
                                myPlay(classData.getChapterList().get(0).getItemList().get(0).getAudioUrl(), 0, false, false, currentItemIndex, true, false);
                                return;
                            } else {
                                // The first item is playable when it is free (videoFree 1) or the
                                // course grants rights. It then starts at once unless a refresh
                                // asked for the preview; otherwise the preview is shown.
                                int free = classData.getChapterList().get(0).getItemList().get(0).getVideoFree();
                                if (free == 1 || classData.isHasRights()) {
                                    ClassDetails details = MyApplication.getInstance().getClassDetails();
                                    // refreshRequested is set by a RefreshEvent with message 4. In
                                    // that case the item is only shown in the preview and playback
                                    // is not started.
                                    if (refreshRequested) {
                                        myPlay(classData.getChapterList().get(0).getItemList().get(0).getAudioUrl(), 0, false, false, currentItemIndex, true, true);
                                    } else {
                                        myPlay(classData.getChapterList().get(0).getItemList().get(0).getAudioUrl(), 0, true, false, currentItemIndex, true, true);
                                    }
                                } else {
                                    myPlay(classData.getChapterList().get(0).getItemList().get(0).getAudioUrl(), 0, false, false, currentItemIndex, true, false);

                                }
                            }
                        } else {
                            int free = classData.getChapterList().get(0).getItemList().get(0).getVideoFree();
                            if (free == 1 || classData.isHasRights()) {
                                ClassDetails details = MyApplication.getInstance().getClassDetails();
                                if (refreshRequested) {
                                    myPlay(classData.getChapterList().get(0).getItemList().get(0).getAudioUrl(), 0, false, false, currentItemIndex, true, true);
                                } else {
                                    myPlay(classData.getChapterList().get(0).getItemList().get(0).getAudioUrl(), 0, true, false, currentItemIndex, true, true);
                                }
                            } else {
                                myPlay(classData.getChapterList().get(0).getItemList().get(0).getAudioUrl(), 0, false, false, currentItemIndex, true, false);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the details is reported to the crash
                        // reporter and logged, and the database step below still runs.
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                    // A separate try block, so a failure in the playback setup does not stop the
                    // local save.
                    try {
                        int userId = SPUtils.get(Constant.userid, 0);
                        List<GoodsModel> goodsModels = realmHelper.queryGoodsModleByPGUId(productId, classData.getStageId(), classData.getCategoryId(), goodsId, userId);
                        // A course is saved only when the query for this product, stage, category,
                        // goods and user returns nothing, which avoids duplicate rows.
                        if (goodsModels.size() == 0) {
                            saveGoodsToDatabase(classData);
                        }
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Writes one goods row and one row per item of the first chapter, using the same creation
     * timestamp for all of them.
     */
    private void saveGoodsToDatabase(ClassDetails.DataBean curClassDetails) {
        //创建时间
        long curLongTime = System.currentTimeMillis();
        //用户Id
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdStr = "" + userId;
        // The goods key concatenates the ids as text; product 12, goods 345 and user 6 give
        // "123456".
        int productId = curClassDetails.getProductId();
        int goodsId = curClassDetails.getGoodsId();
        int stageId = curClassDetails.getStageId();
        int categoryId = curClassDetails.getCategoryId();
        List<ClassDetails.DataBean.ChapterListBean.ItemListBean> items = curClassDetails.getChapterList().get(0).getItemList();
        //GoodsModel对象，用来写入数据库
        GoodsModel goodsModel = new GoodsModel();
        //哪个机构的哪个课堂，无法重复，
        goodsModel.realmSet$goodsIduserId("" + productId + goodsId + userIdStr);
        goodsModel.realmSet$productId(productId);
        goodsModel.realmSet$userId(userId);
        goodsModel.realmSet$stageId(stageId);
        goodsModel.realmSet$categoryId(categoryId);
        //课堂标识
        goodsModel.realmSet$goodsId(goodsId);
        //名称
        goodsModel.realmSet$goodsName(curClassDetails.getGoodsName());
        //缩略图url
        goodsModel.realmSet$logoUrl(curClassDetails.getGoodsLogoUrl());
        //产品类型
        goodsModel.realmSet$productType(curClassDetails.getProductType());
        //是否有权限
        goodsModel.realmSet$hasRights(curClassDetails.isHasRights());
        //过期时间
        goodsModel.realmSet$expDate(curClassDetails.getExpireDate());
        //最后一次有文件修改的时间
        goodsModel.realmSet$lastUpdateTime(curClassDetails.getUpdateTime());
        //创建时间，数据库创建的时间
        goodsModel.realmSet$createTime(curLongTime);
        //是否被删除
        goodsModel.realmSet$isDeleted(false);
        goodsModel.realmSet$sortCode(curClassDetails.getCategorySortCode());
        goodsModel.realmSet$author(curClassDetails.getAuthor());
        goodsModel.realmSet$updateTime(curClassDetails.getUpdateTime());
        // Download counters and sizes start at zero; itemCount is the number of items in the first
        // chapter.
        goodsModel.realmSet$downloadItemCount(0);
        goodsModel.realmSet$itemCount(items.size());
        goodsModel.realmSet$videoSize(0L);
        goodsModel.realmSet$audioSize(0L);
        goodsModel.realmSet$allFileSize(0L);
        goodsModel.realmSet$appVersion("");
        realmHelper.addGoodsModel(goodsModel);
        for (int i = 0; i < items.size(); i++) {
            // The item key concatenates the item id, the user id, then the product, goods, stage
            // and category ids; item 7 with the ids above, stage 1 and category 2 gives
            // "761234512".
            ClassDetails.DataBean.ChapterListBean.ItemListBean item = items.get(i);
            //ItemModel对象，用来写入数据库
            ItemModel itemModel = new ItemModel();
            //哪个视频,不能重复
            itemModel.realmSet$itemIduserId(item.getItemId() + userIdStr + productId + goodsId + stageId + categoryId);
            itemModel.realmSet$productId(productId);
            itemModel.realmSet$userId(userId);
            itemModel.realmSet$stageId(stageId);
            itemModel.realmSet$categoryId(categoryId);
            itemModel.realmSet$goodsId(goodsId);
            itemModel.realmSet$itemId(item.getItemId());
            itemModel.realmSet$videoUrl(item.getVideoUrl());
            //视频是否下载
            itemModel.realmSet$vedioHasDownload(false);
            //视频下载百分比
            itemModel.realmSet$videoPercent(0L);
            itemModel.realmSet$vedioSize(item.getVideoFileSize());
            itemModel.realmSet$audioUrl(item.getAudioUrl());
            itemModel.realmSet$audioHasDownload(false);
            itemModel.realmSet$audioSize(item.getAudioFileSize());
            itemModel.realmSet$audioPercent(0L);
            itemModel.realmSet$hasDown(false);
            //创建时间，数据库创建的时间
            itemModel.realmSet$createTime(curLongTime);
            itemModel.realmSet$itemName(item.getItemName());
            itemModel.realmSet$categoryName("");
            itemModel.realmSet$isDeleted(false);
            itemModel.realmSet$lastUpdateTime(item.getUpdateTime());
            itemModel.realmSet$itemIntro(item.getItemIntro());
            itemModel.realmSet$itemDesc(item.getItemDesc());
            itemModel.realmSet$textContent(item.getTextContent());
            // The running time is cast to int before it is stored.
            itemModel.realmSet$runningTime(((int) item.getRunningTime()));
            itemModel.realmSet$sortCode(item.getSortCode());
            realmHelper.addItemModel(itemModel);
        }
    }

    /**
     * The two pages replace those in the shared fragments list. The pager shows as many pages as
     * pageTitles holds.
     */
    private void setupFragments(String goodsJson) {
        // Both pages receive the full response JSON as the "classDetails" argument and parse what
        // they need from it.
        summaryFragment = new FaceToFaceSummaryFragment();
        Bundle summaryArguments = new Bundle();
        summaryArguments.putString("classDetails", goodsJson);
        summaryFragment.setArguments(summaryArguments);
        pdfFragment = new FaceToFacePDFFragment();
        Bundle pdfArguments = new Bundle();
        pdfArguments.putString("classDetails", goodsJson);
        pdfFragment.setArguments(pdfArguments);
        // The list is cleared and refilled in place, so an earlier adapter that holds the same
        // list sees the new pages.
        fragments.clear();
        fragments.add(summaryFragment);
        fragments.add(pdfFragment);
        pagerAdapter = new MyLittlePlayerFragmentAdapter(getSupportFragmentManager(), fragments, pageTitles);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are taken from the adapter's page titles, so the titles must be filled before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Each load resets the pager to the first page.
        currentPageIndex = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the controller is locked, Back is consumed and does nothing. In landscape, Back
        // first switches to portrait instead of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mediaController != null && mediaController.isLocked()) {
                return true;
            }
            if (TorlevoScreenUtils.isLandscape(this)) {
                if (mediaController != null) {
                    mediaController.changeToPortrait();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    // 初始化播放器
    private void initView() {
        // Enables ads, teasers, questions, subtitles, preload (argument 2), the marquee,
        // auto-continue and gestures, and sets a 25 s load timeout and a 15 s buffer timeout.
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        videoView.setSeekType(1);
        videoView.setLoadTimeoutSecond(25);
        videoView.setBufferTimeoutSecond(15);

        // Asks the player to block screen capture for this activity; myPlay later checks this flag
        // to hide the screencast icons.
        videoView.disableScreenCAP(this, true);

        // The controller is shown while loading, and the prepared listener hides it again.
        mediaController.setVisibility(View.VISIBLE);
        // 视频播放准备完毕的事件
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // An MP3 source has no picture, so only the audio cover is shown; video sources
                // hide it.
                if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
                    sourceAudioCoverView.onlyShowCover(videoView);
                } else {
                    sourceAudioCoverView.hide();
                }
                // The controller is set up with the prepared video before being hidden, and the
                // gesture progress view gets the duration as its maximum.
                mediaController.preparedView();
                mediaController.setVisibility(View.GONE);
                //初始化视频总长度
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });
        // 视频预加载播放
        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
            }
        });
        videoView.setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });
        //视频开始播放、暂停和结束的事件
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onCompletion() {
                // On completion the cover animation stops and the player is paused, so the view
                // stays on the finished item.
                coverView.stopAnimation();
                videoView.pause();
            }

            @Override
            public void onPause() {
                // Message 1 stops the reporting loop while paused.
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(1);
                }
                coverView.stopAnimation();
                // Marks the online flag in MyApplication on every pause.
                MyApplication.getInstance().OnlineTag = true;
            }

            @Override
            public void onPlay() {
                // Starting playback resumes the cover animation, starts the 20 s reporting loop,
                // marks the app as playing, and clears refreshRequested so later reloads can
                // autostart again.
                coverView.startAnimation();
                newTag = true;
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(0);
                }
                MyApplication.getInstance().setPlayTag(true);
                refreshRequested = false;
            }
        });
        //视频模式改变
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String mode) {
                // The audio cover is fitted to the new display mode.
                coverView.changeModeFitCover(videoView, mode);
            }
        });
        //视频缓冲超时
        videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
            @Override
            public void onBufferTimeout(int timeoutType, int losePackageNum) {
                // A buffer timeout only shows a long toast; playback is not changed.
                Toast.makeText(LivePlayBackPlayerActivity.this, "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
            }
        });
        //视频状态异常储存，可以忽略不处理
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 show an error toast; higher values show nothing.
                if (status < 60) {
                    Toast.makeText(LivePlayBackPlayerActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    String statusMsg = String.format("状态正常 %d", status);
                }
            }
        });
        //播放出错回调
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // Every play error opens the error view with the reason code, and returning true
                // marks the error as handled here.
                playErrorView.show(playErrorReason, videoView);
                return true;
            }
        });
        //加载广告界面显示和广告倒计时
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO adMatter) {
                // Shows the ad material in the auxiliary view; the countdown listener's onEnd
                // hides it again.
                auxiliaryView.show(adMatter);
            }
        });
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int seconds) {
                // The countdown label is updated and shown on each tick.
                countDownView.setText("广告也精彩：" + seconds + "秒");
                countDownView.setVisibility(View.VISIBLE);
            }

            @Override
            public void advertText(String text) {

            }

            @Override
            public void onSkipButtonShow(boolean isPlayShowFinished, String text) {

            }

            @Override
            public void onEnd() {
                countDownView.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO torlevoADMatterVO) {
            }

            @Override
            public void onClick(PolyvADMatterVO torlevoADMatterVO) {
                // An empty address is ignored. The address is parsed with URL first, and a
                // malformed one is reported to the crash reporter and the click is dropped;
                // otherwise it opens in a viewer through ACTION_VIEW.
                if (!TextUtils.isEmpty(torlevoADMatterVO.getAddrUrl())) {
                    try {
                        new URL(torlevoADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        CrashReport.postCatchedException(e);
                        PolyvSDKUtil.getExceptionFullMessage(e, -1);
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(torlevoADMatterVO.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });
        //回答问题提示事件
        videoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(@NonNull PolyvQuestionVO question) {
                // Question type 0 goes to the answer view and type 1 to the audition view; other
                // types are ignored.
                switch (question.getType()) {
                    case 0:
                        answerView.showAnswerContent(question);
                        break;
                    case 1:
                        auditionView.show(question);
                        break;
                    default:
                        break;
                }
            }
        });
        //片头广告显示事件
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String text) {
                // Teaser text uses the same auxiliary view as ads and is hidden when the teaser
                // countdown ends.
                auxiliaryView.show(text);
            }
        });
        //片头广告倒计时结束事件
        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });
        //回答提示事件
        videoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(@NonNull String listenPosition) {
                answerView.showAnswerTips(listenPosition);
            }

            @Override
            public void onTips(@NonNull String listenPosition, int duration) {
                answerView.showAnswerTips(listenPosition, duration);
            }
        });
        // 字幕的监听事件
        videoView.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
            @Override
            public void onVideoSRTPrepared() {
                // Once subtitles are ready, the controller builds its subtitle options from the
                // video view.
                mediaController.preparedSRT(videoView);
            }
        });
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(@Nullable List<PolyvSRTItemVO> torlevoSRTItemVOList) {
                // Both lines are cleared before each update, so a null or empty list blanks them.
                // An item marked for the bottom centre fills the lower view and one marked for the
                // top centre fills the upper view; if several match, the last one wins.
                subtitleView.setText("");
                topSubtitleView.setText("");
                if (torlevoSRTItemVOList != null) {
                    for (PolyvSRTItemVO srtItemVO : torlevoSRTItemVOList) {
                        if (srtItemVO.isBottomCenterSubTitle()) {
                            subtitleView.setText(srtItemVO.getSubTitle());
                        } else if (srtItemVO.isTopCenterSubTitle()) {
                            topSubtitleView.setText(srtItemVO.getSubTitle());
                        }
                    }
                }
                subtitleView.setVisibility(View.VISIBLE);
                topSubtitleView.setVisibility(View.VISIBLE);
            }
        });
        // 设置手势监听事件
        // 左侧上下滑动改变亮度，右侧上下滑动改变音量。
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean slide, boolean moveUp) {
                String.format("LeftUp %b %b brightness %d", slide, moveUp, videoView.getBrightness(LivePlayBackPlayerActivity.this));

                // All four brightness and volume gestures do nothing while the controller is
                // locked.
                if (mediaController.isLocked())
                    return;

                // Each left-side upward step adds 5 and caps at 100; brightness 98 becomes 103,
                // which is capped to 100.
                int brightness = videoView.getBrightness(LivePlayBackPlayerActivity.this) + 5;
                if (brightness > 100)
                    brightness = 100;
                videoView.setBrightness(LivePlayBackPlayerActivity.this, brightness);
                lightView.setViewLightValue(brightness, moveUp);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean slide, boolean moveDown) {
                String.format("LeftDown %b %b brightness %d", slide, moveDown, videoView.getBrightness(LivePlayBackPlayerActivity.this));

                if (mediaController.isLocked())
                    return;

                // Each downward step subtracts 5 and stops at 0.
                int brightness = videoView.getBrightness(LivePlayBackPlayerActivity.this) - 5;
                if (brightness < 0)
                    brightness = 0;
                videoView.setBrightness(LivePlayBackPlayerActivity.this, brightness);
                lightView.setViewLightValue(brightness, moveDown);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean slide, boolean moveUp) {
                String.format("RightUp %b %b volume %d", slide, moveUp, videoView.getVolume());

                if (mediaController.isLocked())
                    return;

                // Each right-side upward step adds 10 to the volume, capped at 100; 95 becomes
                // 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100)
                    volume = 100;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, moveUp);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean slide, boolean moveDown) {
                String.format("RightDown %b %b volume %d", slide, moveDown, videoView.getVolume());

                if (mediaController.isLocked())
                    return;

                // Each downward step subtracts 10 and stops at 0.
                int volume = videoView.getVolume() - 10;
                if (volume < 0)
                    volume = 0;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, moveDown);
            }
        });

        // 左右滑动改变进度。
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean slide, int length, boolean finish) {
                String.format("SwipeLeft %b %b", slide, finish);
                if (mediaController.isLocked())
                    return;

                mediaController.hideTickTips();

                // A seekPosition of 0 means no gesture is in progress, so the first callback
                // starts from the current position in ms.
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }

                if (finish) {
                    // A sentinel of -1 is clamped to 0 before seeking. A completed video is
                    // restarted after the seek, and seekPosition returns to 0 for the next
                    // gesture.
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }

                    videoView.seekTo(seekPosition);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    seekPosition = 0;
                } else {
                    // 向左滑动seekPosition数值改变的值
                    seekPosition -= (length * 1000);
                    // Each step moves back length × 1000 ms; from 30000 with length 5 the position
                    // becomes 25000. Reaching 0 or below stores -1 rather than 0, so the next
                    // callback does not read the current position again.
                    if (seekPosition <= 0)
                        seekPosition = -1;
                }
                // The progress view and the server report are updated on every callback, not only
                // when the gesture finishes.
                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), finish, false);
                upLoad();
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean slide, int length, boolean finish) {
                String.format("SwipeRight %b %b", slide, finish);
                if (mediaController.isLocked())
                    return;

                mediaController.hideTickTips();

                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }
                if (finish) {
                    // On finish the target is capped at the duration. A completed video is sought
                    // and restarted only if the target is not its very end.
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(seekPosition);
                    } else if (videoView.isCompletedState() && seekPosition != videoView.getDuration()) {
                        videoView.seekTo(seekPosition);
                        videoView.start();
                    }
                    seekPosition = 0;
                } else {
                    // 向右滑动seekPosition数值改变的值
                    seekPosition += (length * 1000);
                    // Moving forward adds length × 1000 ms, capped at the duration; with a 60000
                    // ms video at 55000 and length 10, the sum 65000 becomes 60000.
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), finish, true);
                upLoad();
            }
        });

        // 单击双击事件。
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean clickScreenHalf, boolean right) {
                // A single tap toggles the controller, but only while a video is in the playback
                // state or ended by an exception.
                if ((videoView.isInPlaybackState() || videoView.isExceptionCompleted()) && mediaController != null) {
                    if (mediaController.isShowing())
                        mediaController.hide();
                    else
                        mediaController.show();
                }
            }
        });
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                if ((videoView.isInPlaybackState() || videoView.isExceptionCompleted()) && mediaController != null) {
                    // A double tap toggles play and pause under the same conditions, unless the
                    // controller is locked.
                    if (mediaController.isLocked())
                        return;

                    mediaController.playOrPause();
                }
            }
        });

        // The flow-play buttons are set here; myPlay sets the play listener again each time it
        // shows the prompt.
        flowPlayButton.setOnClickListener(flowPlayClickListener);
        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the prompt and resumes the current stream without granting
                // mobile-data permission.
                flowPlayLayout.setVisibility(View.GONE);
                videoView.start();
            }
        });
    }

    /**
     * Grants mobile-data playback first, so that the mobile check in myPlay lets the replay
     * through, and then replays the saved playValue.
     */
    private View.OnClickListener flowPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            networkDetection.allowMobile();
            flowPlayLayout.setVisibility(View.GONE);
            List<ClassDetails.DataBean.ChapterListBean> chapterList = classData.getChapterList();
            if (chapterList != null && chapterList.size() > 0) {
                // Here the current item's own rights flag is used, together with its videoFree
                // flag. The item starts at once when either is set; otherwise only the preview is
                // shown, with the start button hidden.
                boolean hasRights = chapterList.get(0).getItemList().get(currentItemIndex).isHasRights();
                if (chapterList.get(0).getItemList().get(currentItemIndex).getVideoFree() == 1 || hasRights) {
                    myPlay(playValue, bitrate, true, mustFromLocal, currentItemIndex, true, true);
                } else {
                    myPlay(playValue, bitrate, false, mustFromLocal, currentItemIndex, false, true);
                }
            }
        }
    };

    /**
     * 发起播放
     *
     * @param startNow      是否立即播放
     * @param mustFromLocal true 就强制从本地播放 ， false 不走本地强制走线上播放
     */
    public void myPlay(String value, int bitrate, boolean startNow, boolean mustFromLocal, int pos, boolean allow, boolean isitemClicked) {
        // The arguments are saved before the empty check, so the flow prompt and the network
        // listener can replay the same source later. An empty value does nothing else.
        playValue = value;
        this.bitrate = bitrate;
        this.mustFromLocal = mustFromLocal;
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The index moves to pos only for item changes; with isitemClicked false, pos is ignored
        // here but is still used by the preview's start callback.
        if (isitemClicked) currentItemIndex = pos;
        // On mobile data without permission, playback is blocked and the flow prompt is shown
        // unless a local copy exists. Video (fileType 0) needs a local video; audio needs either a
        // local MP3 or a local video.
        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            if (fileType == 0) {
                // A bitrate of 0 is checked with the overloads that take no bitrate.
                if ((bitrate != 0 && !PolyvVideoUtil.validateLocalVideo(value, bitrate).hasLocalVideo())
                        || (bitrate == 0 && !PolyvVideoUtil.validateLocalVideo(value).hasLocalVideo())) {
                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;// 返回的是提示流量播放的界面,return 出來,所以是不会播放的
                }
            } else {
                if ((bitrate != 0 && PolyvVideoUtil.validateMP3Audio(value, bitrate) == null && !PolyvVideoUtil.validateLocalVideo(value, bitrate).hasLocalVideo())
                        || (bitrate == 0 && PolyvVideoUtil.validateMP3Audio(value).size() == 0 && !PolyvVideoUtil.validateLocalVideo(value).hasLocalVideo())) {
                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            }
        }

        if (this.searchIconView != null && this.searchIconView.getVisibility() == View.VISIBLE) {
            this.searchIconView.setVisibility(View.GONE);
        }

        if (videoView.isDisableScreenCAP()) {
            screencastSearch.setVisibility(View.GONE);
            screencastSearchLand.setVisibility(View.GONE);
        }

        // The previous stream is released and every overlay, the progress maximum and the audio
        // cover are reset before a new item is set up.
        videoView.release();
        subtitleView.setVisibility(View.GONE);
        topSubtitleView.setVisibility(View.GONE);
        mediaController.hide();
        mediaController.resetView();
        loadingProgress.setVisibility(View.GONE);
        answerView.hide();
        auditionView.hide();
        auxiliaryVideoView.hide();
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        auxiliaryView.hide();
        countDownView.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();
        sourceAudioCoverView.hide();

        // fileType from the intent sets the priority mode: 0 selects video and 1 selects audio;
        // any other value leaves the mode unchanged.
        if (fileType == 0) {
            videoView.setPriorityMode("video");
        } else if (fileType == 1) {
            videoView.setPriorityMode("audio");
        }

        // Starting now sets newTag, starts the once-per-second ChangeItemEvent loop, and hands the
        // source to the player.
        if (startNow) {
            newTag = true;
            if (messageHandler != null) {
                messageHandler.sendEmptyMessageDelayed(10086, 1000);
            }
            videoView.setVid(value, bitrate, mustFromLocal);
        } else {
            // Otherwise the preview is shown. allow picks either the start button or the no-rights
            // label.
            if (allow) {
                firstStartView.mStartBtn.setVisibility(View.VISIBLE);
                firstStartView.tv_norights_portrait.setVisibility(View.GONE);
            } else {
                firstStartView.mStartBtn.setVisibility(View.GONE);
                firstStartView.tv_norights_portrait.setVisibility(View.VISIBLE);
            }
            // The preview's second callback closes the activity.
            firstStartView.setCallback2(new TorlevoPlayerPreviewView.Callback2() {

                @Override
                public void onClickStart2() {
                    finish();
                }
            });
            firstStartView.setCallback(new TorlevoPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    // pos is captured when this callback is created, so pressing start plays the
                    // item that was given then, even if currentItemIndex changes later.
                    String pathurl = mediaType == 2 ? classData.getChapterList().get(0).getItemList().get(pos).getAudioUrl() : classData.getChapterList().get(0).getItemList().get(pos).getAudioUrl();
                    // A free item, or a course with rights, posts PlayEvent 2 and starts at once;
                    // otherwise the user is asked to buy if logged in, or to log in first.
                    if (classData.getChapterList().get(0).getItemList().get(pos).getVideoFree() == 1) {
                        newTag = true;
                        EventBus.getDefault().post(new PlayEvent(2));
                        myPlay(pathurl, 0, true, false, pos, true, true);
                    } else {
                        if (classData.isHasRights()) {
                            newTag = true;
                            EventBus.getDefault().post(new PlayEvent(2));
                            myPlay(pathurl, 0, true, false, pos, true, true);
                        } else {
                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                ToastUtils.showToast("请先购买");
                            } else {
                                ToastUtils.showToast("请先登录");
                            }
                        }
                    }
                }
            });
            firstStartView.show(value);
        }
        // 视频优先模式下隐藏音频封面
        if ("video".equals(videoView.getPriorityMode())) {
            // In video priority mode the audio cover is hidden after setup.
            coverView.hide();
        }
    }

    /**
     * Uploads a note for the current goods and product. Code 200 thanks the user, using the stored
     * ReviewBizName label or a default word; any other code shows the server message.
     */
    private void sendNote(String comment) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).uploadNote(goodsId, productId, comment, "").compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String SuccessJson) {
                SuccessBean successBean = new Gson().fromJson(SuccessJson, SuccessBean.class);
                if (successBean.getCode() == 200) {
                    ToastUtils.showToast("感谢您的分享，审核通过后将展示您的" + SPUtils.get(Constant.ReviewBizName, "留言"));
                } else {
                    ToastUtils.showToast(successBean.getMsg());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Reports the current item, position, speed and course ids. It does nothing until the details
     * have loaded and the chapter list is present.
     */
    private void upLoad() {
        //上报上课记录
        if (classData != null && classData.getChapterList() != null) {
            // breakPoint is computed by CountUtil.divint from the position in ms and 1000.
            int breakPoint = CountUtil.divint(videoView.getCurrentPosition(), 1000, 0);
            HashMap<String, Object> recordMap = new HashMap<String, Object>();
            recordMap.put("breakPoint", breakPoint);
            recordMap.put("goodsId", classData.getGoodsId());
            recordMap.put("categoryId", classData.getCategoryId());
            recordMap.put("stageId", classData.getStageId());
            recordMap.put("itemId", classData.getChapterList().get(0).getItemList().get(currentItemIndex).getItemId());
            recordMap.put("productId", classData.getProductId());
            recordMap.put("speed", videoView.getSpeed());
            RxHttpUtils.createApi(AndroidApi.class).UpLoadplayRecord(recordMap).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                @Override
                protected void onError(String errorMsg) {
                    ToastUtils.showToast(errorMsg);
                }

                @Override
                protected void onSuccess(String SuccessJson) {
                    BaseBean baseBean = new Gson().fromJson(SuccessJson, BaseBean.class);
                    // A 200 reply marks the user as logged in. A 401 clears every preference,
                    // opens login and closes the activity; other codes show the server message.
                    if (baseBean.getCode() == 200) {
                        SPUtils.put(Constant.IsAlreadyLogin, true);
                    } else if (baseBean.getCode() == 401) {
                        AppUtils.dealNet401();
                        SPUtils.clearAll();
                        AppUtils.goToOneLogin(LivePlayBackPlayerActivity.this, hostActivity);
                        finish();
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate keeps the fragment manager from
        // restoring old pages, because setupFragments builds new ones after each load.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        // Registered before the views exist, so events arriving during setup reach this object;
        // the handlers guard themselves with try blocks or null checks.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playbackplayer_player);
        MyApplication.getInstance().onPlayActivityTag = true;
        hostActivity = this;
        // The Realm helper is opened here and closed in onDestroy.
        realmHelper = new MyRealmHelper(this);
        productId = getIntent().getIntExtra("ProductId", 0);
        goodsId = getIntent().getIntExtra("GoodsId", 0);
        // Looked up before initViews, which sets this view's visibility.
        iv_audio_bag = findViewById(R.id.iv_audio_bag);
        // initViews must come first because initView, the error listeners and the route listener
        // all use the views it finds.
        initViews();
        initView();
        initErrorViewListeners();
        initRouteListener();
        TorlevoScreenUtils.generateHeight16_9(this);

        Intent intent = getIntent();
        // An unknown playMode code gives null, which falls back to portrait.
        PlayMode playMode = PlayMode.getPlayMode(intent.getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        playValue = getIntent().getStringExtra("value");
        bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        mustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);
        fileType = getIntent().getIntExtra("fileType", 0);
        // The controller starts in landscape for code 3 and in portrait for code 4.
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }
        // Network detection is set up before loadClassDetails, because the response handler calls
        // myPlay, which reads networkDetection.
        initNetworkDetection(fileType);
        loadClassDetails();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The final position is reported, and RefreshEvent 1 is posted before the shared flags are
        // cleared.
        upLoad();
        EventBus.getDefault().post(new RefreshEvent(1));
        MyApplication.getInstance().onPlayActivityTag = false;
        if (newTag) {
            // The play tag, and whether PlayEvent 1 or 2 is posted, follow from the state saved at
            // the last onPause.
            MyApplication.getInstance().setPlayTag(wasPlayingOnPause);
            if (wasPlayingOnPause) {
                EventBus.getDefault().post(new PlayEvent(1));
            } else {
                EventBus.getDefault().post(new PlayEvent(2));
            }
        }
        // The Realm helper is closed only if it is still open.
        if (realmHelper != null) {
            if (!realmHelper.isClosed()) {
                realmHelper.closeRealm();
            }
        }
        videoView.destroy();
        // Pending loop messages are removed and the handler is set to null, so later callbacks
        // that check it post nothing.
        if (messageHandler != null) {
            messageHandler.removeMessages(0);
            messageHandler.removeMessages(1);
            messageHandler.removeMessages(10086);
            messageHandler.removeMessages(888);
            messageHandler = null;
        }
        answerView.hide();
        auditionView.hide();
        auxiliaryView.hide();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
        // The player, overlays, controller and network detector are shut down; EventBus is
        // unregistered last.
        networkDetection.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The play state is read before pausing, since the pause itself would change it.
        wasPlayingOnPause = videoView.isPlayState();
        videoView.pause();
        // A pause within 500 ms of the last resume restarts playback that was running.
        if (System.currentTimeMillis() - lastResumeTime < 500) {
            if (wasPlayingOnPause) {
                videoView.start();
            }
        }
        // Once playback has begun, the details, the index, the position in ms and the current item
        // with its breakPoint are stored in MyApplication.
        if (newTag) {
            MyApplication.getInstance().setClassDetails(classDetails);
            MyApplication.getInstance().setPos(currentItemIndex);
            MyApplication.getInstance().setThisCurrentPosition(videoView.getCurrentPosition());
            ClassDetails.DataBean.ChapterListBean.ItemListBean listBean = classData.getChapterList().get(0).getItemList().get(currentItemIndex);
            listBean.setBreakPoint(CountUtil.divint(videoView.getCurrentPosition(), 1000, 0));
            MyApplication.getInstance().setItemListBean(listBean);
        }
        if (newTag) {
            // The play tag is set to whether the item was playing at this pause.
            MyApplication.getInstance().setPlayTag(wasPlayingOnPause);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears isclickfinish_port and records the resume time used by onPause.
        isclickfinish_port = false;
        lastResumeTime = System.currentTimeMillis();
        mediaController.resume();
        // If MyApplication is marked as playing this same goods, the floating window is closed and
        // PlayEvent 2 is posted; other goods are left alone.
        if (MyApplication.getInstance().isPlayTag() && MyApplication.getInstance().getClassDetails() != null) {
            int curGoodsId = MyApplication.getInstance().getClassDetails().getData().getGoodsId();
            if (goodsId == curGoodsId) {
                //停止浮窗播放
                MyApplication.getInstance().closeFloatWindow();
                EventBus.getDefault().post(new PlayEvent(2));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Only message 4 reloads the details. refreshRequested makes the response handler show the
        // preview instead of autostarting.
        if (refreshEvent.getMessage() == 4) {
            loadClassDetails();
            refreshRequested = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeBroadcastBean(HomeBroadcastBean refreshBean) {
        // Message 888 is queued with a 500 ms delay only when the top activity's class name
        // contains FaceToFacePlayerActivity.
        String curActivityPath = AppManager.getAppManager().currentActivity().getLocalClassName();
        if (curActivityPath.contains("FaceToFacePlayerActivity")) {
            if (messageHandler != null) {
                messageHandler.sendEmptyMessageDelayed(888, 500);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FourEvent event) {
        //提交评论
        sendNote(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FirstEvent event) {
        this.firstEventValue = event.getMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ThirdEvent event) {
        try {
            // Moves to the next item. At the last index it wraps to 0 and plays without a rights
            // check; with 5 items, index 4 becomes 0. The index is reset before the position is
            // stored, so that position is written to item 0.
            if (currentItemIndex == classData.getChapterList().get(0).getItemList().size() - 1) {
                currentItemIndex = 0;
                //当前时间
                int breakPoint = CountUtil.divint(videoView.getCurrentPosition(), 1000, 0);
                ClassDetails.DataBean.ChapterListBean chapter = classData.getChapterList().get(0);
                ClassDetails.DataBean.ChapterListBean.ItemListBean itemlistbean = chapter.getItemList().get(currentItemIndex);
                itemlistbean.setBreakPoint(breakPoint);
                MyApplication.getInstance().setItemListBean(itemlistbean);
                currentAudioUrl = mediaType == 2 ? classData.getChapterList().get(0).getItemList().get(currentItemIndex).getAudioUrl() : classData.getChapterList().get(0).getItemList().get(currentItemIndex).getAudioUrl();
                myPlay(currentAudioUrl, 0, true, false, currentItemIndex, true, true);
            } else {
                //当前时间
                int breakPoint = CountUtil.divint(videoView.getCurrentPosition(), 1000, 0);
                ClassDetails.DataBean.ChapterListBean chapter = classData.getChapterList().get(0);
                ClassDetails.DataBean.ChapterListBean.ItemListBean itemlistbean = chapter.getItemList().get(currentItemIndex);
                itemlistbean.setBreakPoint(breakPoint);
                MyApplication.getInstance().setItemListBean(itemlistbean);
                // Otherwise the current item's breakPoint is stored. The next item (index 2 goes
                // to 3) plays only if it is free or the course has rights; if not, the user is
                // asked to buy or to log in.
                if (classData.getChapterList().get(0).getItemList().get(currentItemIndex + 1).getVideoFree() == 1 || classData.isHasRights()) {
                    currentItemIndex = currentItemIndex == classData.getChapterList().get(0).getItemList().size() - 1 ? 0 : (currentItemIndex + 1);
                    currentAudioUrl = mediaType == 2 ? classData.getChapterList().get(0).getItemList().get(currentItemIndex).getAudioUrl() : classData.getChapterList().get(0).getItemList().get(currentItemIndex).getAudioUrl();
                    myPlay(currentAudioUrl, 0, true, false, currentItemIndex, true, true);
                } else {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        ToastUtils.showToast("请先购买");
                    } else {
                        ToastUtils.showToast("请先登录");
                    }
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PreEvent(PreEvent m) {
        try {
            // At the first item this does nothing. Otherwise the index moves back one, the
            // position is stored on that earlier item, and it plays at once without a rights
            // check.
            if (currentItemIndex <= 0) {
                return;
            } else {
                currentItemIndex = currentItemIndex - 1;
                //当前时间
                int breakPoint = CountUtil.divint(videoView.getCurrentPosition(), 1000, 0);
                ClassDetails.DataBean.ChapterListBean chapter = classData.getChapterList().get(0);
                ClassDetails.DataBean.ChapterListBean.ItemListBean itemlistbean = chapter.getItemList().get(currentItemIndex);
                itemlistbean.setBreakPoint(breakPoint);
                MyApplication.getInstance().setItemListBean(itemlistbean);
                currentAudioUrl = mediaType == 2 ? classData.getChapterList().get(0).getItemList().get(currentItemIndex).getAudioUrl() : classData.getChapterList().get(0).getItemList().get(currentItemIndex).getAudioUrl();
                myPlay(currentAudioUrl, 0, true, false, currentItemIndex, true, true);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartEvent(StartEvent m) {
        // Starts and pauses requested from outside go straight to the player.
        if (videoView != null) {
            videoView.start();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopEvent(StopEvent m) {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PosEvent posEvent) {
        // Only positions above 0 are handled, so a request for item 0 is ignored. The item plays
        // at once, with PlayEvent 2 posted first; an index out of range is caught and reported.
        if (posEvent.getMessage() > 0) {
            try {
                ClassDetails.DataBean.ChapterListBean chapter = classData.getChapterList().get(0);
                ClassDetails.DataBean.ChapterListBean.ItemListBean itemlistbean = chapter.getItemList().get(posEvent.getMessage());

                EventBus.getDefault().post(new PlayEvent(2));
                myPlay(classData.getChapterList().get(0).getItemList().get(posEvent.getMessage()).getAudioUrl(), 0, true, false, posEvent.getMessage(), true, true);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yansegaibian(YanSeEvent yanSeEvent) {
        // Stops the 10086 loop for the rest of this activity's life; nothing clears the flag.
        this.yanSeTriggered = true;
    }

    /**
     * A public pause entry point for holders of this activity.
     */
    public void stop() {
        videoView.pause();
    }

    /**
     * 全屏播放的两种方式：全屏时是横屏播放的模式、全屏时是竖屏播放的模式
     */
    public enum PlayMode {
        landScape(3),
        portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        /**
         * Maps the intent code back to its mode: 3 is landscape, 4 is portrait, and any other
         * value gives null.
         */
        public static PlayMode getPlayMode(int value) {
            switch (value) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * A two-page adapter whose lists come from setupFragments. The page count follows titles while
     * getItem indexes fragments, so both lists must stay the same length.
     */
    public class MyLittlePlayerFragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();


        public MyLittlePlayerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyLittlePlayerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            // The lists are kept by reference, so clearing and refilling them in setupFragments
            // changes what this adapter holds.
            this.fragments = fragments;
            this.titles = titles;
        }


        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

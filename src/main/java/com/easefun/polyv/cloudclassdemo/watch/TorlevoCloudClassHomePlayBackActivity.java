/*
 * Hosts a playback screen that fetches a product's course list from the app backend, builds the
 * tab pages under the player, and plays one entry at a time through PolyvPlaybackVideoHelper; a
 * live-player path is used instead when the play type extra is 1002. onCreate reads the Intent
 * extras, wires the views, then calls getData or getData1 depending on the isSpace extra. Each
 * success handler rebuilds mFragments, strings and titles, picks the entry matching currentChecked
 * and starts it, either directly or after checkToken has configured the SDK clients. playingPoint,
 * playBackList and liveCourseList are shared by the selection, completion and progress-upload
 * paths, and completion advances playingPoint with wrap-around to the first entry. A Handler
 * re-posts message 1 every 60 seconds to upload the current position as a break point, and a 401
 * answer from any backend call pauses playback and opens the forced login dialog from
 * checkTokenToLogin.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.bumptech.glide.Glide;
import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.businesssdk.model.video.PolyvPlaybackVideoParams;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.chat.IPolyvProhibitedWordListener;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.easefun.polyv.cloudclass.chat.PolyvSocketCallbackListener;
import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper;
import com.easefun.polyv.cloudclass.chat.event.PolyvReloginEvent;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvInteractiveCallbackVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.model.answer.PolyvJSQuestionVO;
import com.easefun.polyv.cloudclass.model.answer.PolyvQuestionSocketVO;
import com.easefun.polyv.cloudclass.model.answer.PolyvQuestionnaireSocketVO;
import com.easefun.polyv.cloudclass.model.sign_in.PolyvSignIn2SocketVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvAnswerWebView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatBaseFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatFragmentAdapter;
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatGroupFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatPrivateFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.HFCourseListFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.TorlevoVedioListFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.RePlayNoteFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.RePlayPDFFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.TopLiveGoodsBean;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.ZBLivePayOrderActivity;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.ZBRefreshEvent;
import com.easefun.polyv.cloudclassdemo.watch.chat.menu.PolyvCustomMenuFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.menu.PolyvTuWenMenuFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.playback.PolyvChatPlaybackFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.playback.PolyvPlayBackInfoFragment;
import com.easefun.polyv.cloudclassdemo.watch.linkMic.widget.PolyvLinkMicParent;
import com.easefun.polyv.cloudclassdemo.watch.player.LiveDetailsBean;
import com.easefun.polyv.cloudclassdemo.watch.player.TorlevoOrientoinListener;
import com.easefun.polyv.cloudclassdemo.watch.player.live.PolyvCloudClassVideoHelper;
import com.easefun.polyv.cloudclassdemo.watch.player.live.PolyvCloudClassVideoItem;
import com.easefun.polyv.cloudclassdemo.watch.player.live.widget.IPolyvLandscapeDanmuSender;
import com.easefun.polyv.cloudclassdemo.watch.player.live.widget.PolyvChatPullLayout;
import com.easefun.polyv.cloudclassdemo.watch.player.live.widget.PolyvTeacherInfoLayout;
import com.easefun.polyv.cloudclassdemo.watch.player.playback.PolyvPlaybackMediaController;
import com.easefun.polyv.cloudclassdemo.watch.player.playback.PolyvPlaybackVideoHelper;
import com.easefun.polyv.cloudclassdemo.watch.player.playback.PolyvPlaybackVideoItem;
import com.easefun.polyv.cloudclassdemo.widget.MyTabLayout;
import com.easefun.polyv.commonui.base.PolyvBaseActivity;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.easefun.polyv.commonui.utils.PolyvSingleRelayBus;
import com.easefun.polyv.commonui.widget.PolyvAnswerView;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;
import com.easefun.polyv.commonui.widget.badgeview.DisplayUtil;
import com.easefun.polyv.commonui.widget.badgeview.QBadgeView;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.easefun.polyv.foundationsdk.rx.PolyvRxTimer;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;
import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.LogUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

/**
 * Implementing ITorlevoHomeProtocol lets the player helpers and chat fragments call back into this
 * activity for the chat manager, video view, containers and unread badges. CancelAdapt is the
 * autosize marker interface that leaves this activity out of that library's density adaptation.
 */
public class TorlevoCloudClassHomePlayBackActivity extends PolyvBaseActivity implements ITorlevoHomeProtocol, CancelAdapt {

    private static final String TAG = "TorlevoCloudActivity";
    /**
     * Intent extra keys shared by the static start methods and initialParams. Renaming a key on
     * only one side makes initialParams silently fall back to its default for that extra.
     */
    private static final String CHANNELID_KEY = "channelid";
    private static final String USERID_KEY = "userid";
    private static final String VIDEOID_KEY = "videoid";
    private static final String NORMALLIVE = "normallive";
    private static final String NORMALLIVE_PLAYBACK = "normallive_playback";
    private static final String PLAY_TYPE_KEY = "playtype";
    private static final String EXTRA_IS_PARTICIPANT = "is_participant";
    private static final String DEFAULT_NICKNAME = "TORLEVO"; //默认昵称
    private static final String SUPPORT_RTC = "supportrtc";

    private String channelId; // 频道号
    private String userId;
    private String videoId; // 点播视频id
    private boolean isNormalLive;
    private boolean isNormalLivePlayBack;
    /**
     * Play type taken from PLAY_TYPE_KEY: 1001 takes the playback path and 1002 the live path
     * (chat login, link mic, live helper). initialParams defaults it to 1001 when the extra is
     * absent.
     */
    private int playMode;
    private boolean isParticipant;
    private String realName, realId, appuserId, appId;
    private String viewerName, viewerId;
    /**
     * Set only from the getData1 response; it stays null while the screen runs in the non-space
     * mode that uses getData.
     */
    private LiveSpaceDetailsBean.Data dataBean;
    public int productId;
    /**
     * isSpace selects between the two data sources: 0 uses getData and liveCourseList, 1 uses
     * getData1 and playBackList. In space mode replayType - 1 is handed to the player as the list
     * type, so replayType 1 becomes 0. roomId is rewritten whenever checkToken switches entries
     * and is sent with each progress upload.
     */
    private int roomId, replayType, isSpace;
    /**
     * Shared singleton; the relogin branch in loginChatRoom destroys it and sets this field to
     * null, so later users must check for null.
     */
    private PolyvChatManager chatManager = PolyvChatManager.getInstance();
    private PolyvPlaybackVideoHelper playbackVideoHelper;
    private PolyvCloudClassVideoHelper livePlayerHelper; // 直播播放器控制器
    private TorlevoOrientoinListener orientoinListener;
    /**
     * Holds the delayed portrait-orientation timers from onConfigurationChanged; onDestroy
     * disposes it and sets it to null.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RotationObserver rotationObserver;

    // info - 标题及播放数量 以及 tab相关
    private TextView checktimes, tv_title1;
    private TextView tv_head_info, tv_author_name;
    private TextView contenttitle;
    private ImageView iv_daodu, iv_imag;
    private String productPic;
    public LinearLayout llDetails;
    private RelativeLayout groupChatItemLayout;
    private RelativeLayout personalChatItemLayout;
    private RelativeLayout liveInfoChatItemLayout;
    private QBadgeView groupChatBadgeView;
    private QBadgeView personalChatBadgeView;

    /**
     * Also handed to Transformer.switchSchedulers for the three data requests; every success and
     * error handler hides it again.
     */
    public MyTopLoadingDialog loading_dialog;

    // player container
    private FrameLayout playerContainer;

    // ppt and chat view
    private PolyvTouchContainerView videoPptContainer;
    /**
     * Slide state of the chat panel: chatMoveY is the distance computed by downChatLayout,
     * isChatBottom records that the panel is moved down, and fullScreenDown records a slide that
     * was skipped because the distance came out negative, so onConfigurationChanged can retry it
     * later.
     */
    private float chatMoveY;
    private boolean isChatBottom;
    private boolean fullScreenDown;

    // tab view
    private ViewPager chatViewPager;
    private MyTabLayout tabLayout;
    private LinearLayout chatContainerLayout;
    private FrameLayout imageViewerContainer;
    private FrameLayout chatEditContainer;

    // fragment
    private HFCourseListFragment courseListFragment;
    private SpaceLiveInfoFragment spaceLiveInfoFragment;
    private TorlevoVedioListFragment torlevoVedioListFragment;
    private PolyvChatGroupFragment chatGroupFragment;
    private PolyvChatPrivateFragment chatPrivateFragment;
    private PolyvChatPlaybackFragment chatPlaybackFragment;

    // pager adapter
    private PolyvChatFragmentAdapter chatPagerAdapter;

    // answer
    private PolyvAnswerView answerView;
    private ViewGroup answerContainer;

    private int breakPoint;
    /**
     * Index of the entry now playing in whichever list is active: playBackList when isSpace is 1,
     * liveCourseList otherwise. The progress handler, completion listeners and checkToken all read
     * or advance it, so it must stay within the active list's bounds.
     */
    public int playingPoint;
    /**
     * Filled from the getData1 response, not from the Intent extra of the same name; the same list
     * object is handed to SpaceLiveInfoFragment, so setIsclicked and setBreakPoint changes show up
     * there after notifyDataSetChanged.
     */
    private List<LiveSpaceDetailsBean.Data.RoomList> playBackList;
    private List<String> pdfList;
    private int type;
    /**
     * Kept index-aligned with mFragments and strings: every setup method appends to all three at
     * the same position.
     */
    List<String> titles = new ArrayList<>();
    public String systemReviews;
    public int reviewFree;
    /**
     * Set by getData; in non-space mode, false makes playPlaybackVideo show the purchase overlay
     * instead of playing, and getData1 hides the teacher info layout while it is false.
     */
    private boolean hasRights;
    /**
     * Set from getRecordInfo; while it equals 1, each onPlay callback adds FLAG_SECURE to the
     * window, which blocks screenshots and screen recording, and onPause clears it again.
     */
    private Integer prevent = 0;
    /**
     * Compared by identity in isSelectedQuiz and isSelectedChat to decide which tab layout counts
     * as selected.
     */
    private View lastSelectTabItem;
    private ViewStub linkMicStub;
    private ViewGroup linkMicStubView;
    private PolyvLinkMicParent linkMicParent;
    private PolyvTeacherInfoLayout teacherInfoLayout;
    private PolyvCloudClassVideoItem cloudClassVideoItem;
    private PolyvPlaybackVideoItem playbackVideoItem;
    private PolyvChatPullLayout chatPullIcon;
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> liveCourseList;
    private List<TopLiveGoodsBean.DataBean.TitleListBean> titleList;
    private int goodsStatus;// 发布状态
    private String goodsStatusDesc;//商品发布状态描述
    /**
     * Video identifier the backend marks as last checked; the success handlers search the active
     * list for it to choose the starting playingPoint.
     */
    private String currentChecked;// 当前选中的视频
    public int goodsId = 0;
    /**
     * Reads the page index from the clicked view's tag and moves the pager there; a tag whose text
     * is not a number is printed and ignored, leaving the page unchanged.
     */
    private View.OnClickListener tabItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Integer clickChatType = Integer.valueOf(v.getTag().toString());
                chatViewPager.setCurrentItem(clickChatType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Raw JSON body of the last getData1 response, passed unparsed to SpaceLiveInfoFragment under
     * the "CourseList" key.
     */
    private String details;

    /**
     * Starts this screen in live mode (play type 1002), so onCreate logs into the chat room and
     * initialVideo builds the live helper; no video id is passed, so videoId stays null.
     */
    public static void startActivityForLive(Activity activity, String channelId, String username, boolean isNormalLive) {
        Intent intent = new Intent(activity, TorlevoCloudClassHomePlayBackActivity.class);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(USERID_KEY, username);
        intent.putExtra(NORMALLIVE, isNormalLive);
        intent.putExtra(PLAY_TYPE_KEY, 1002);
        activity.startActivity(intent);
    }

    /**
     * 用于vclass
     *
     * @param activity
     * @param channelId
     * @param username
     * @param isNormalLive
     */
    public static void startActivityForLiveFromVClass(Activity activity, String channelId, String username, boolean isNormalLive
            , boolean isParticipant) {
        // Same extras as startActivityForLive plus the participant flag, which initialParams
        // otherwise defaults to false; a participant joins link mic in initialLiveVideo and logs
        // into chat with the "viewer" user type.
        Intent intent = new Intent(activity, TorlevoCloudClassHomePlayBackActivity.class);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(USERID_KEY, username);
        intent.putExtra(NORMALLIVE, isNormalLive);
        intent.putExtra(PLAY_TYPE_KEY, 1002);
        intent.putExtra(EXTRA_IS_PARTICIPANT, isParticipant);
        activity.startActivity(intent);
    }

    /**
     * 用于vclass 参与者
     *
     * @param activity
     * @param channelId
     * @param username
     * @param isNormalLive
     * @param isParticipant
     * @param realName
     * @param realId
     */
    public static void startActivityForLiveWithParticipant(Activity activity, String channelId, String username, boolean isNormalLive
            , boolean isParticipant, String realName, String realId) {
        // REALNAME and REALID become the viewer name and id in initialStudentIdAndNickName when
        // the global vclass flag is off.
        Intent intent = new Intent(activity, TorlevoCloudClassHomePlayBackActivity.class);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(USERID_KEY, username);
        intent.putExtra(NORMALLIVE, isNormalLive);
        intent.putExtra(PLAY_TYPE_KEY, 1002);
        intent.putExtra(EXTRA_IS_PARTICIPANT, isParticipant);
        intent.putExtra("REALNAME", realName);
        intent.putExtra("REALID", realId);
        activity.startActivity(intent);
    }

    public static void startActivityForPlayBack(Activity activity, String videoId, String channelId, String username
            , boolean isNormalLiveplayback, String realName, List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList,
                                                String appuserId, String realId, int productId, int roomId, int goodsId) {
        // Playback entry with play type 1001. No isSpace, appId or replayType extras are written,
        // so initialParams reads all three as their defaults and onCreate takes the getData
        // branch.
        Intent intent = new Intent(activity, TorlevoCloudClassHomePlayBackActivity.class);
        intent.putExtra(VIDEOID_KEY, videoId);
        intent.putExtra(USERID_KEY, username);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(NORMALLIVE_PLAYBACK, isNormalLiveplayback);
        intent.putExtra(PLAY_TYPE_KEY, 1001);
        intent.putExtra("REALNAME", realName);
        intent.putExtra("REALID", realId);
        Bundle bundle = new Bundle();
        // The cast requires the runtime list to be Serializable, otherwise it throws
        // ClassCastException before the activity starts; initialParams does not read this extra
        // back, since the list field is filled from the network.
        bundle.putSerializable("playBackList", (Serializable) playBackList);
        intent.putExtras(bundle);
        intent.putExtra("appuserId", appuserId);
        intent.putExtra("productId", productId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    /**
     * 点播
     *
     * @param activity
     * @param videoId
     * @param channelId
     * @param username
     * @param isNormalLiveplayback
     * @param realName
     * @param playBackList
     * @param appuserId
     * @param realId
     * @param productId
     * @param roomId
     * @param goodsId
     * @param replayType
     */
    public static void startActivityTopForPlayBack(Activity activity, String videoId, String channelId, String username, boolean isNormalLiveplayback, String realName, List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList,
                                                   String appuserId, String realId, int productId, int roomId, int goodsId, String appId, int replayType) {
        // Same as startActivityForPlayBack but also passes appId and replayType; isSpace still
        // defaults to 0, so getData is used, and the progress upload only sends a vid when
        // replayType is above 0.
        Intent intent = new Intent(activity, TorlevoCloudClassHomePlayBackActivity.class);
        intent.putExtra(VIDEOID_KEY, videoId);
        intent.putExtra(USERID_KEY, username);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(NORMALLIVE_PLAYBACK, isNormalLiveplayback);
        intent.putExtra(PLAY_TYPE_KEY, 1001);
        intent.putExtra("REALNAME", realName);
        intent.putExtra("REALID", realId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("playBackList", (Serializable) playBackList);
        intent.putExtras(bundle);
        intent.putExtra("appuserId", appuserId);
        intent.putExtra("productId", productId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("appId", appId);
        intent.putExtra("replayType", replayType);
        activity.startActivity(intent);
    }

    /**
     * 空间回放
     *
     * @param activity
     * @param videoId
     * @param channelId
     * @param username
     * @param isNormalLiveplayback
     * @param realName
     * @param playBackList
     * @param appuserId
     * @param realId
     * @param productId
     * @param roomId
     * @param goodsId
     * @param replayType
     */
    public static void startActivitySpaceForPlayBack(Activity activity, String videoId, String channelId, String username, boolean isNormalLiveplayback, String realName, List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList,
                                                     String appuserId, String realId, int productId, int roomId, int goodsId, String appId, int replayType, int isSpace) {
        // Space variant: isSpace 1 routes onCreate to getData1, makes playback use replayType - 1
        // as the list type, and makes the progress handler store break points in playBackList.
        Intent intent = new Intent(activity, TorlevoCloudClassHomePlayBackActivity.class);
        intent.putExtra(VIDEOID_KEY, videoId);
        intent.putExtra(USERID_KEY, username);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(NORMALLIVE_PLAYBACK, isNormalLiveplayback);
        intent.putExtra(PLAY_TYPE_KEY, 1001);
        intent.putExtra("REALNAME", realName);
        intent.putExtra("REALID", realId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("playBackList", (Serializable) playBackList);
        intent.putExtras(bundle);
        intent.putExtra("appuserId", appuserId);
        intent.putExtra("productId", productId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("appId", appId);
        intent.putExtra("replayType", replayType);
        intent.putExtra("isSpace", isSpace);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the isCreateSuccess check so the dialog exists even when creation stops
        // early; onDestroy calls loading_dialog.isShowing() without a null check.
        if (loading_dialog == null) {
            loading_dialog = new MyTopLoadingDialog(this);
        }
        // When the base class reports a failed creation nothing below runs; onResume, onPause and
        // onDestroy check isInitialize before touching the views built here.
        if (!isCreateSuccess) {
            return;
        }
        // Must run before initialStudentIdAndNickName and initial, which read realId, realName,
        // playMode, isNormalLive and isSpace from the fields it fills.
        initialParams();
        setContentView(R.layout.torlevo_activity_cloudclass_home_back);
        // viewerId and viewerName must be set before initial(), because initialAnswer and
        // initialLiveVideo pass viewerId to the views and helpers they create.
        initialStudentIdAndNickName();
        initial();
        // isSpace 0 loads the product details with getData; any other value loads the space
        // details with getData1.
        if (isSpace == 0) {
            getData();
        } else {
            getData1();
        }

        // First progress upload fires 20 seconds after creation; the handler then re-posts message
        // 1 every 60 seconds until onDestroy removes it.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, 20000);
        }
        // Only the live play type logs into the chat room; playback never calls loginChatRoom.
        if (playMode == 1002) {
            loginChatRoom();
        }
    }

    /**
     * Missing extras fall back to defaults: both normal-live flags true, play type 1001,
     * participant false, and every int 0 (isSpace 0 therefore means the getData path). Strings
     * left unset stay null.
     */
    private void initialParams() {
        Intent intent = getIntent();
        channelId = intent.getStringExtra(CHANNELID_KEY);
        userId = intent.getStringExtra(USERID_KEY);
        videoId = intent.getStringExtra(VIDEOID_KEY);
        isNormalLive = intent.getBooleanExtra(NORMALLIVE, true);
        isNormalLivePlayBack = intent.getBooleanExtra(NORMALLIVE_PLAYBACK, true);
        playMode = intent.getIntExtra(PLAY_TYPE_KEY, 1001);
        isParticipant = intent.getBooleanExtra(EXTRA_IS_PARTICIPANT, false);
        realName = intent.getStringExtra("REALNAME");
        realId = intent.getStringExtra("REALID");
        appuserId = intent.getStringExtra("appuserId");
        productId = intent.getIntExtra("productId", 0);
        roomId = intent.getIntExtra("roomId", 0);
        goodsId = intent.getIntExtra("goodsId", 0);
        appId = intent.getStringExtra("appId");
        replayType = intent.getIntExtra("replayType", 0);
        isSpace = intent.getIntExtra("isSpace", 0);
        // Fired before setContentView; its callbacks only touch prevent and the loading dialog, so
        // the views need not exist yet.
        getRecordInfo(productId, goodsId);

    }

    /**
     * Fetches the record settings for this product and goods; only a 200 code with a non-null data
     * object changes prevent, so on error or any other code it stays 0 and screen capture is left
     * allowed.
     */
    private void getRecordInfo(int productId, int goodsId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("productId", productId);
        map.put("goodsId", goodsId);
        Log.e("dddd", "goodsId:" + goodsId + ";productId:" + productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getRecordInfo(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null)
                            loading_dialog.hide();
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("TorlevoCloudPlayBack", data);
                        try {
                            if (loading_dialog != null)
                                loading_dialog.hide();
                            RecordInfoBean record = new Gson().fromJson(data, RecordInfoBean.class);
                            switch (record.getCode()) {
                                case 200:
                                    RecordInfoBean.Data dataBean = record.getData();
                                    if (dataBean != null) {
                                        // prevent is read inside each onPlay callback, so a
                                        // response that arrives after playback began takes effect
                                        // at the next onPlay.
                                        prevent = dataBean.getPrevent();
                                    }
                                    break;
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "";
                    }

                });
    }

    /**
     * Refresh events with message 13, 15 or 16 set IsReFresh and reload through getData, even in
     * space mode. With IsReFresh set, playPlaybackVideo in non-space mode shows a play button
     * instead of starting automatically.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent event) {

        if (event.getMessage() == 13 || event.getMessage() == 15 || event.getMessage() == 16) {
            IsReFresh = true;
            getData();
        }

    }

    /**
     * Loads the space details, fills the header views, rebuilds the tab page lists and starts the
     * entry selected by currentChecked, or the first entry when currentChecked is empty.
     */
    private void getData1() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        Log.e("dddd", "goodsId:" + goodsId + ";productId:" + productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getLiveSpaceDetailsV2(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null)
                            loading_dialog.hide();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("XueXiPlanActivity", data);
                        details = data;
                        try {
                            if (loading_dialog != null)
                                loading_dialog.hide();
                            LiveSpaceDetailsBean record = new Gson().fromJson(data, LiveSpaceDetailsBean.class);
                            int code = record.getCode();
                            switch (code) {
                                case 200:
                                    dataBean = record.getData();
                                    if (dataBean != null) {
                                        productPic = dataBean.getProductPic();
                                        systemReviews = dataBean.getSystemReviews();
                                        // The three page lists are cleared together because each
                                        // setup method computes its insert index from
                                        // mFragments.size(); clearing only some of them would
                                        // misalign titles and pages.
                                        mFragments.clear();
                                        strings.clear();
                                        titles.clear();
                                        /**
                                         * 获取课程列表
                                         */
                                        pdfList = dataBean.getPdfList();
                                        playBackList = dataBean.getRoomList();
                                        currentChecked = dataBean.getCurrentChecked();

                                        if (!TextUtils.isEmpty(dataBean.getAuthorAvatar())) {
                                            Glide.with(TorlevoCloudClassHomePlayBackActivity.this).load(dataBean.getAuthorAvatar()).into(iv_imag);
                                        }

                                        // The "" + prefix turns a null field into the text "null"
                                        // instead of throwing.
                                        contenttitle.setText("" + dataBean.getGoodsName());
                                        tv_author_name.setText("" + dataBean.getAuthorName());
                                        checktimes.setText("" + dataBean.getPlayCountDesc());
                                        if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                            tv_head_info.setVisibility(View.VISIBLE);
                                            tv_head_info.setText("" + dataBean.getProductIntroDesc());
                                        } else {
                                            tv_head_info.setVisibility(View.GONE);
                                        }
                                        if (!TextUtils.isEmpty(dataBean.getProductPic())) {
                                            iv_daodu.setVisibility(View.VISIBLE);
                                            AppUtils.LoadInterImage(TorlevoCloudClassHomePlayBackActivity.this, dataBean.getProductPic(), iv_daodu);
                                        } else {
                                            iv_daodu.setVisibility(View.GONE);
                                        }

                                        if (!TextUtils.isEmpty(dataBean.getTitle1())) {
                                            tv_title1.setVisibility(View.VISIBLE);
                                            tv_title1.setText("" + dataBean.getTitle1());
                                        } else {
                                            tv_title1.setVisibility(View.GONE);
                                        }

                                        //请求直播课程介绍数据
                                        requestLiveClassDetailApi();

                                        // Shows whatever pages exist now;
                                        // requestLiveClassDetailApi is asynchronous and adds the
                                        // space pages later, calling refreshChatPagerAdapter again
                                        // when its result arrives.
                                        refreshChatPagerAdapter();
                                        // hasRights is only assigned by getData, so on this path
                                        // it stays false unless getData ran earlier (for example
                                        // after a refresh event), which hides the teacher info
                                        // layout.
                                        if (!hasRights) {
                                            teacherInfoLayout.setVisibility(View.GONE);
                                        } else {
                                            teacherInfoLayout.setVisibility(View.VISIBLE);
                                        }

                                        // The loop does not stop at the first match, so the last
                                        // matching index wins: for vids [a, b, a] and
                                        // currentChecked a, playingPoint becomes 2. With no match,
                                        // playingPoint keeps its previous value.
                                        if (!TextUtils.isEmpty(currentChecked)) {
                                            for (int i = 0; i < playBackList.size(); i++) {
                                                String vid = playBackList.get(i).getVid();
                                                if (currentChecked.equals(vid)) {
                                                    playingPoint = i;
                                                }
                                            }
                                        } else {
                                            playingPoint = 0;
                                        }
                                        // An empty list leaves the switch before
                                        // playBackList.get(playingPoint) would throw.
                                        if (playBackList.isEmpty()) {
                                            break;
                                        }
                                        // The videoId field is refreshed as well because code
                                        // outside this handler reads the field rather than the
                                        // playPlaybackVideo argument.
                                        videoId = playBackList.get(playingPoint).getVid();
                                        Log.e("getData1", "videoId" + videoId + ";playingPoint:" + playingPoint);
                                        // Unlike getData, this path starts playback directly
                                        // without checkToken, passing replayType - 1 as the list
                                        // type and the stored break point for resuming.
                                        playPlaybackVideo(playBackList.get(playingPoint).getChannelId(), videoId, replayType - 1, playBackList.get(playingPoint).getBreakPoint());
                                        // Exactly one entry, the one now playing, is marked as
                                        // clicked so the list adapter can highlight it.
                                        for (int i = 0; i < playBackList.size(); i++) {
                                            if (i == playingPoint) {
                                                playBackList.get(i).setIsclicked(true);
                                            } else {
                                                playBackList.get(i).setIsclicked(false);
                                            }
                                        }
                                        if (spaceLiveInfoFragment != null && spaceLiveInfoFragment.playBackdapter != null) {
                                            spaceLiveInfoFragment.playBackdapter.notifyDataSetChanged();
                                        }

                                    }

                                    break;

                                // Code 911 is ignored without any message; 401 and every other
                                // non-200 code are handled below.
                                case 911:
                                    break;
                                case 401:
                                    // Pauses the current video before the login dialog so playback
                                    // does not continue behind it; the cast relies on the playback
                                    // helper's view being a PolyvPlaybackVideoView.
                                    if (playbackVideoHelper != null) {
                                        PolyvPlaybackVideoView videoView = (PolyvPlaybackVideoView) playbackVideoHelper.getVideoView();
                                        videoView.pause();
                                    }
                                    checkTokenToLogin(TorlevoCloudClassHomePlayBackActivity.this, TorlevoCloudClassHomePlayBackActivity.this, record.getMsg());
                                    break;
                                // Any other code shows the server's message as a toast and leaves
                                // the current pages and playback unchanged.
                                default:
                                    ToastUtils.showToast(record.getMsg());
                                    break;
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Appended last among the space pages, and only when systemReviews is non-empty. Like the
     * other setup methods it inserts into strings and titles at mFragments.size() - 1, which stays
     * aligned only while all three lists had equal length before the call.
     */
    private void setupSpacePlayNoteFragment() {
        Log.e("torlevoCloudClass", "setupLiveInfoFragment");
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("productId", productId);
        bundle.putString("systemReviews", systemReviews);
        MainPlayNoteFragment2 course = new MainPlayNoteFragment2();
        course.setArguments(bundle);

        mFragments.add(course);
        int position = mFragments.size() - 1;
        strings.add(position, "留言");
        titles.add(position, "留言");
    }

    /**
     * Receives both the parsed room list and the raw JSON string kept in details, under the keys
     * "playBackList" and "CourseList".
     */
    private void setupSpaceLiveInfoFragment(List<LiveSpaceDetailsBean.Data.RoomList> playBackList) {
        Log.e("torlevoCloudClass", "setupLiveInfoFragment");
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("productId", productId);
        bundle.putInt("replayType", replayType);
        bundle.putSerializable("playBackList", (Serializable) playBackList);
        bundle.putSerializable("CourseList", details);
        spaceLiveInfoFragment = new SpaceLiveInfoFragment();
        spaceLiveInfoFragment.setArguments(bundle);

        mFragments.add(spaceLiveInfoFragment);
        int position = mFragments.size() - 1;
        strings.add(position, "简介");
        titles.add(position, "简介");
    }

    /**
     * Loads the non-space product details with type 2 and the stored user id (0 when none is
     * stored), then rebuilds the pages and starts the selected entry through checkToken.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("type", 2);
        map.put("productId", productId);
        map.put("userId", SPUtils.get(Constant.userid, 0));
        Log.e("dddd", "goodsId:" + goodsId + ";productId:" + productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getTopLiveGoodsDetails(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null)
                            loading_dialog.hide();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("TorlevoCloudPlayBack", data);
                        try {
                            if (loading_dialog != null)
                                loading_dialog.hide();
                            TopLiveGoodsBean record = new Gson().fromJson(data, TopLiveGoodsBean.class);
                            switch (record.getCode()) {
                                case 200:
                                    TopLiveGoodsBean.DataBean dataBean = record.getData();
                                    if (dataBean != null) {
                                        // Cached before addViewPage and checkToken run, because
                                        // playPlaybackVideo decides from hasRights whether to show
                                        // the purchase overlay.
                                        hasRights = dataBean.isHasRights();
                                        Log.e("HFCourseListFragment", "hasRights:" + dataBean.getGoodsStatus());
                                        productPic = dataBean.getProductPic();
                                        titleList = dataBean.getTitleList();
                                        liveCourseList = dataBean.getLiveCourseList();
                                        systemReviews = dataBean.getSystemReviews();
                                        reviewFree = dataBean.getReviewFree();
                                        goodsStatusDesc = dataBean.getGoodsStatusDesc();
                                        goodsStatus = dataBean.getGoodsStatus();
                                        currentChecked = dataBean.getCurrentChecked();
                                        mFragments.clear();
                                        strings.clear();
                                        titles.clear();
                                        // Course, PDF and note pages are added here, before
                                        // requestLiveClassDetailApi; that request only adds pages
                                        // when isSpace is 1, so on this path these pages are the
                                        // whole tab set.
                                        addViewPage(data);
                                        requestLiveClassDetailApi();
                                        refreshChatPagerAdapter();
                                        // Same last-match search as getData1, but matching on the
                                        // entry's video URL field, which this path uses as the
                                        // vid.
                                        if (!TextUtils.isEmpty(currentChecked)) {
                                            for (int i = 0; i < liveCourseList.size(); i++) {
                                                String videoUrl = liveCourseList.get(i).getVideoUrl();
                                                if (currentChecked.equals(videoUrl)) {
                                                    playingPoint = i;
                                                }
                                            }
                                        } else {
                                            playingPoint = 0;
                                        }
                                        videoId = liveCourseList.get(playingPoint).getVideoUrl();
                                        // Goes through checkToken rather than straight to
                                        // playPlaybackVideo, so the SDK clients are configured and
                                        // the playback type resolved before playing.
                                        checkToken(playingPoint, liveCourseList.get(playingPoint).getChannelId(), videoId, liveCourseList.get(playingPoint).getBreakPoint());
                                    }

                                    break;

                                case 911:
                                    break;
                                case 401:
                                    if (playbackVideoHelper != null) {
                                        PolyvPlaybackVideoView videoView = (PolyvPlaybackVideoView) playbackVideoHelper.getVideoView();
                                        videoView.pause();
                                    }
                                    checkTokenToLogin(TorlevoCloudClassHomePlayBackActivity.this, TorlevoCloudClassHomePlayBackActivity.this, record.getMsg());
                                    break;
                                default:
                                    ToastUtils.showToast(record.getMsg());
                                    break;
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }
                });
    }


    /**
     * Two chained requests select and start an entry: checkLoginToken returns the chat domain,
     * after which the app id and secret are set on the link mic, live and VOD clients;
     * getPlayBackType then reports the live type of the vid. Only after both succeed is the video
     * started, the clicked flags moved and playingPoint set to nextposition; a failure at either
     * step only shows a busy toast.
     */
    public void checkToken(int nextposition, String channel, String vid, int breakPoint) {
        PolyvLoginManager.checkLoginToken(Constant.PolyvuserId, null, Constant.PolyvappId, channel, vid, new PolyvrResponseCallback<PolyvChatDomain>() {
            @Override
            public void onSuccess(PolyvChatDomain chatDomain) {
                PolyvLinkMicClient.getInstance().setAppIdSecret(Constant.PolyvappId, Constant.PolyvappSecret);
                PolyvLiveSDKClient.getInstance().setAppIdSecret(Constant.PolyvappId, Constant.PolyvappSecret);
                PolyvVodSDKClient.getInstance().initConfig(Constant.PolyvappId, Constant.PolyvappSecret);
                PolyvChatDomainManager.getInstance().setChatDomain(chatDomain);
                PolyvLoginManager.getPlayBackType(vid, new PolyvrResponseCallback<PolyvPlayBackVO>() {
                    @Override
                    public void onSuccess(PolyvPlayBackVO result) {
                        try {
                            // Live type 0 counts as a normal playback, for which playPlaybackVideo
                            // creates no PPT item; any other value makes it attach a PolyvPPTItem.
                            isNormalLivePlayBack = result.getLiveType() == 0 ? true : false;
                            int liveType = result.getLiveType();
                            Log.e("getData1", liveType + "");
                            Log.e("getData1", isNormalLivePlayBack + "isNormalLivePlayBack");
                            // Non-space entries are played with list type 0, space entries with
                            // replayType - 1; in both cases roomId is updated first so the next
                            // progress upload reports the new room.
                            if (isSpace == 0) {
                                roomId = liveCourseList.get(nextposition).getRoomId();
                                playPlaybackVideo(channel, vid, 0, breakPoint);
                            } else {
                                roomId = playBackList.get(nextposition).getRoomId();
                                playPlaybackVideo(channel, vid, replayType - 1, breakPoint);
                            }
                            // The clicked flags are moved and the adapter notified before
                            // playingPoint changes, so the adapter highlights nextposition. In
                            // non-space mode courseListFragment must exist; if it does not, the
                            // call throws inside this try, is printed by the catch, and
                            // playingPoint is not updated.
                            if (isSpace == 0) {
                                for (int i = 0; i < liveCourseList.size(); i++) {
                                    if (i == nextposition) {
                                        liveCourseList.get(i).setIsclicked(true);
                                    } else {
                                        liveCourseList.get(i).setIsclicked(false);
                                    }
                                }
                                courseListFragment.playBackdapter.notifyDataSetChanged();
                                playingPoint = nextposition;
                            } else {
                                Log.e("getData1", playBackList.size() + "playBackList");
                                for (int i = 0; i < playBackList.size(); i++) {
                                    if (i == nextposition) {
                                        playBackList.get(i).setIsclicked(true);
                                        Log.e("getData1", "nextposition:" + nextposition);
                                    } else {
                                        playBackList.get(i).setIsclicked(false);
                                    }
                                }
                                spaceLiveInfoFragment.playBackdapter.notifyDataSetChanged();
                                playingPoint = nextposition;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(PolyvResponseBean<PolyvPlayBackVO> result) {
                        super.onFailure(result);
                        ToastUtils.showShort("系统繁忙，请稍后重试");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtils.showShort("系统繁忙，请稍后重试");
                    }
                });
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvChatDomain> result) {
                super.onFailure(result);
                ToastUtils.showShort("系统繁忙，请稍后重试");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort("系统繁忙，请稍后重试");
            }
        });
    }

    /**
     * Only acts in space mode with a non-empty playBackList. During onCreate the list has not been
     * loaded yet, because getData1 runs after initial(), so then it does nothing.
     */
    private void initialPlaybackVideo() {
        if (isSpace == 1) {
            if (playBackList != null && playBackList.size() > 0) {
                playPlaybackVideo(channelId, videoId, replayType - 1, playBackList.get(playingPoint).getBreakPoint());
            }
        }

    }

    /**
     * Message 1 drives the progress upload. It re-posts itself before doing any work so the
     * 60-second loop continues whichever branch runs below, and onDestroy stops it by removing the
     * message and setting this field to null.
     */
    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(1, 60 * 1000);
                    }

                    // Nothing is uploaded before the first playPlaybackVideo call has created a
                    // playback helper.
                    if (playbackVideoHelper != null) {

                        // Passes the millisecond position and 1000 to CountUtil1.divint; the
                        // result is stored and sent as the break point, which playPlaybackVideo
                        // later multiplies by 1000 before seeking.
                        int currentTime1 = ((PolyvPlaybackVideoView) playbackVideoHelper.getVideoView()).getCurrentPosition();
                        int divint = CountUtil1.divint(currentTime1, 1000, 0);
                        String vid;
                        // In space mode the break point is also written into the local list, so
                        // switching back to this entry in the same session resumes from it even
                        // before the server is asked again.
                        if (isSpace == 1 && playBackList != null) {
                            vid = playBackList.get(playingPoint).getVid();
                            playBackList.get(playingPoint).setBreakPoint(divint);
                            Log.e("playBackList", "走这里了divint" + divint);
                            if (spaceLiveInfoFragment != null && spaceLiveInfoFragment.playBackdapter != null) {
                                spaceLiveInfoFragment.playBackdapter.notifyDataSetChanged();
                            }

                        } else {
                            // In non-space mode a vid is sent only when replayType is above 0;
                            // otherwise an empty string is uploaded along with the break point.
                            if (replayType > 0 && liveCourseList != null) {
                                vid = liveCourseList.get(playingPoint).getVideoUrl();
                            } else {
                                vid = "";
                            }
                        }
                        // The values are joined into strings, so a null appuserId is sent as the
                        // text "null".
                        upLoad(productId + "", roomId + "", appuserId + "", vid, divint);
                    }
                    break;
            }

        }
    };
    /**
     * Posts the current break point together with product, room, user, goods and vid. Network
     * errors are ignored; a 401 code in the body pauses the video and opens the login dialog.
     */
    private void upLoad(String productId, String roomId, String userId, String vid, int playTimes) {
        Log.e("upLoad", "vid:" + vid);
        HashMap map = new HashMap<>();
        map.put("productId", productId + "");
        map.put("roomId", roomId + "");
        map.put("userId", userId + "");
        map.put("goodsId", goodsId + "");
        try {
            map.put("breakPoint", playTimes);
            map.put("vid", vid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxHttpUtils
                .createApi(AndroidApi.class)
                .watching(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("TorlevoVedioListFragment", data);
                        WatchingBean watchingBean = new Gson().fromJson(data, WatchingBean.class);
                        int code = watchingBean.getCode();
                        if (code == 401) {
                            if (playbackVideoHelper != null) {
                                PolyvPlaybackVideoView videoView = (PolyvPlaybackVideoView) playbackVideoHelper.getVideoView();
                                videoView.pause();
                            }
                            checkTokenToLogin(TorlevoCloudClassHomePlayBackActivity.this, TorlevoCloudClassHomePlayBackActivity.this, watchingBean.getMsg());
                        }
                    }

                });
    }

    private void getWatchCount(String productId, String roomId) {
        HashMap map = new HashMap<>();
        map.put("productId", productId);
        map.put("roomId", roomId);
        map.put("goodsId", goodsId + "");
        RxHttpUtils
                .createApi(AndroidApi.class)
                .watchCount(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String data) {
                        watchBean watchingBean = new Gson().fromJson(data, watchBean.class);
                        int code = watchingBean.getCode();
                        switch (code) {
                            case 200:
                                watchBean.DataBean dataBean = watchingBean.getData();
                                if (dataBean != null) {
                                    if (isSpace == 0) {
                                        int allWatchCount = dataBean.getAllWatchCount();
                                        PolyvPlaybackMediaController.tv_zaixianrs_port.setText("回放中  " + CountUtil1.TransferCountplay2(allWatchCount));
                                        PolyvPlaybackMediaController.tv_zaixianrs_land.setText("回放中  " + CountUtil1.TransferCountplay2(allWatchCount));
                                        if (handler != null) {
                                            handler.sendEmptyMessageDelayed(2, 1000 * 10);
                                        }
                                    }
                                }
                                break;

                        }

                    }

                });
    }

    /**
     * 点击回放切换视频
     */
    public void playPlaybackVideo(String channelId, String videoId, int type, int breakPoint) {
        // Switches to a new video by tearing down any live or playback helper and building a fresh
        // item and helper in playerContainer, so only one player exists at a time. In non-space
        // mode, whether playback starts depends on hasRights and IsReFresh; the start path then
        // registers a resume seek and a completion listener that moves on to the next entry.
        Log.e("getData1", "channel:" + channelId + "vid:" + videoId + "type:" + type);
        if (livePlayerHelper != null) {
            livePlayerHelper.destory();
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.destory();
        }
        // A new item is created on every switch; the old one was released through the helper's
        // destory call above.
        playbackVideoItem = new PolyvPlaybackVideoItem(this);
        playbackVideoItem.setUsername(viewerId);
        playbackVideoItem.setChannelId(channelId);
        // A PPT item is attached only when isNormalLivePlayBack is false, which checkToken sets
        // from the reported live type.
        playbackVideoHelper = new PolyvPlaybackVideoHelper(playbackVideoItem, isNormalLivePlayBack ? null : new PolyvPPTItem<>(this));
        playbackVideoHelper.addVideoPlayer(playerContainer);
        playbackVideoHelper.initConfig(isNormalLivePlayBack);
        playbackVideoHelper.addPPT(videoPptContainer);
        playbackVideoHelper.setNickName(viewerName);

        if (playbackVideoItem != null) {
            // onPlay hides the preparing view and, when prevent is 1, sets FLAG_SECURE; the pause
            // listener clears the flag, so capture is blocked only while the video plays.
            playbackVideoItem.getVideoView().setOnVideoPlayListener(new IPolyvVideoViewListenerEvent.OnVideoPlayListener() {
                @Override
                public void onPlay(boolean isPlaying) {
                    playbackVideoItem.preparingview.setVisibility(View.GONE);
                    if (prevent == 1) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    Log.e("playbackVideoItem", "playbackVideoItem+" + isPlaying);
                }
            });
            playbackVideoItem.getVideoView().setOnVideoPauseListener(new IPolyvVideoViewListenerEvent.OnVideoPauseListener() {
                @Override
                public void onPause() {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    Log.e("playbackVideoItem", "playbackVideoItem+onPause");
                }
            });
        }

        // Only the non-space path has an access gate: without rights the purchase overlay is shown
        // and the method returns; after a refresh event an overlay with a play button is shown
        // instead; otherwise the overlay is hidden and playback starts below.
        if (isSpace == 0) {
            if (!hasRights) {
                playbackVideoItem.rlNoright.setVisibility(View.VISIBLE);
                Glide.with(this).load(productPic).into(playbackVideoItem.previewImage);
                playbackVideoItem.ivNorightBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // isFastClick filters repeated taps before the order screen opens with the goods
                // id as a string, order type 1 and price id 0.
                playbackVideoItem.tvNoright.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            Intent intent = new Intent(TorlevoCloudClassHomePlayBackActivity.this, ZBLivePayOrderActivity.class);
                            intent.putExtra("goodsIds", goodsId + "");
                            intent.putExtra("orderType", 1);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", productId);
                            startActivity(intent);
                        }

                    }
                });
                // Returning here leaves the new helper attached but never started, so no video
                // plays until access changes and a new switch happens.
                return;
            } else if (IsReFresh) {
                playbackVideoItem.rlNoright.setVisibility(View.VISIBLE);
                playbackVideoItem.iv_play.setVisibility(View.VISIBLE);
                playbackVideoItem.ll_bg_noright.setVisibility(View.GONE);
                Glide.with(this).load(productPic).into(playbackVideoItem.previewImage);
                playbackVideoItem.iv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IsReFresh = false;
                        playbackVideoItem.rlNoright.setVisibility(View.GONE);
                        try {
                            playbackVideoHelper.resetView(isNormalLivePlayBack);
                            PolyvPlaybackVideoParams videoParams = new PolyvPlaybackVideoParams(videoId, channelId, userId, viewerId);
                            // Same option set as the main start path; "video_listtype" carries the
                            // type argument (0 or replayType - 1).
                            videoParams
                                    .buildOptions("wait_ad", true)
                                    .buildOptions("marquee", true)
                                    .buildOptions("IS_PPT_PLAY", true)
                                    .buildOptions("params2", viewerName)
                                    .buildOptions("video_listtype", type)
                                    .buildOptions("enable_accurate_seek", true);
                            playbackVideoHelper.startPlay(videoParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The entry's play time is read from the list at the current playingPoint,
                        // in the same way as on the main path.
                        long playTime;
                        if (isSpace == 1) {
                            playTime = playBackList.get(playingPoint).getPlayTime();
                        } else {
                            playTime = liveCourseList.get(playingPoint).getPlayTime();
                        }
                        // Same resume rule as the main path below: seek only if the break point
                        // exceeds 30 seconds and more than 30 seconds remain.
                        if (breakPoint > 30) {
                            if (playTime - breakPoint > 30) {
                                ((PolyvPlaybackVideoView) playbackVideoHelper.getVideoView()).setOnPreparedListener(new
                                                                                                                             IPolyvVideoViewListenerEvent.OnPreparedListener() {
                                                                                                                                 @Override
                                                                                                                                 public void onPrepared() {
                                                                                                                                     playbackVideoItem.preparingview.setVisibility(View.GONE);
                                                                                                                                     int time = breakPoint * 1000;
                                                                                                                                     ((PolyvPlaybackVideoView) playbackVideoHelper.getVideoView()).seekTo(time);
                                                                                                                                 }

                                                                                                                                 @Override
                                                                                                                                 public void onPreparing() {
                                                                                                                                     try {
                                                                                                                                         playbackVideoItem.preparingview.setVisibility(View.VISIBLE);
                                                                                                                                     } catch (Exception e) {
                                                                                                                                         e.printStackTrace();
                                                                                                                                     }
                                                                                                                                 }
                                                                                                                             });
                            }
                        }

                        ((PolyvPlaybackVideoView) playbackVideoHelper.getVideoView()).setOnCompletionListener(new IPolyvVideoViewListenerEvent.OnCompletionListener() {
                            @Override
                            public void onCompletion() {
                                try {
                                    // Space completion: reset the finished entry's break point,
                                    // wrap to index 0 after the last entry, and start the next
                                    // entry directly.
                                    if (isSpace == 1) {
                                        playBackList.get(playingPoint).setBreakPoint(0);
                                        int next;
                                        if (playingPoint == playBackList.size() - 1) {
                                            next = 0;
                                        } else {
                                            next = playingPoint + 1;
                                        }
                                        // Re-entering playPlaybackVideo replaces the helper and
                                        // registers new listeners for the next entry; playingPoint
                                        // only moves to next after that call returns.
                                        playPlaybackVideo(channelId, playBackList.get(next).getVid(), replayType - 1, playBackList.get(next).getBreakPoint());
                                        for (int i = 0; i < playBackList.size(); i++) {
                                            if (i == next) {
                                                playBackList.get(i).setIsclicked(true);
                                            } else {
                                                playBackList.get(i).setIsclicked(false);
                                            }
                                        }
                                        spaceLiveInfoFragment.playBackdapter.notifyDataSetChanged();
                                        playingPoint = next;
                                    } else {
                                        liveCourseList.get(playingPoint).setBreakPoint(0);
                                        int next;
                                        if (playingPoint == liveCourseList.size() - 1) {
                                            next = 0;
                                        } else {
                                            next = playingPoint + 1;
                                        }
                                        // roomId is set here and checkToken sets it again from the
                                        // same entry before starting it.
                                        roomId = liveCourseList.get(next).getRoomId();
                                        checkToken(next, liveCourseList.get(next).getChannelId(), liveCourseList.get(next).getVideoUrl(), liveCourseList.get(next).getBreakPoint());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });
                return;
            } else {
                playbackVideoItem.rlNoright.setVisibility(View.GONE);
            }
        }
        // Main start path, reached when the access checks above did not return. Any exception from
        // reset or start is printed, and the listener setup below still runs.
        try {
            playbackVideoHelper.resetView(isNormalLivePlayBack);
            // videoId and channelId here are the method arguments, which hide the fields of the
            // same names; userId and viewerId are the fields.
            PolyvPlaybackVideoParams videoParams = new PolyvPlaybackVideoParams(videoId, channelId, userId, viewerId);
            videoParams.buildOptions("wait_ad", true)
                    .buildOptions("marquee", true)
                    .buildOptions("IS_PPT_PLAY", true)
                    .buildOptions("params2", viewerName)
                    .buildOptions("video_listtype", type)
                    .buildOptions("enable_accurate_seek", true);
            playbackVideoHelper.startPlay(videoParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Total play time of the entry at playingPoint, compared with breakPoint to decide whether
        // to resume.
        long playTime;
        if (isSpace == 1) {
            playTime = playBackList.get(playingPoint).getPlayTime();
        } else {
            playTime = liveCourseList.get(playingPoint).getPlayTime();
        }
        // Resume only from a break point above 30 seconds with more than 30 seconds left. For
        // example, with a play time of 600 and a break point of 45 the player seeks to 45000 ms
        // once prepared; a break point of 580 leaves 20 seconds, so playback starts from the
        // beginning, and so does a break point of 20.
        if (breakPoint > 30) {
            if (playTime - breakPoint > 30) {
                ((PolyvPlaybackVideoView) playbackVideoHelper.getVideoView()).setOnPreparedListener(new
                                                                                                            IPolyvVideoViewListenerEvent.OnPreparedListener() {
                                                                                                                @Override
                                                                                                                public void onPrepared() {
                                                                                                                    playbackVideoItem.preparingview.setVisibility(View.GONE);
                                                                                                                    int time = breakPoint * 1000;
                                                                                                                    ((PolyvPlaybackVideoView) playbackVideoHelper.getVideoView()).seekTo(time);
                                                                                                                }

                                                                                                                @Override
                                                                                                                public void onPreparing() {
                                                                                                                    try {
                                                                                                                        playbackVideoItem.preparingview.setVisibility(View.VISIBLE);
                                                                                                                    } catch (Exception e) {
                                                                                                                        e.printStackTrace();
                                                                                                                    }
                                                                                                                }
                                                                                                            });
            }
        }
        ((PolyvPlaybackVideoView) playbackVideoHelper.getVideoView()).setOnCompletionListener(new IPolyvVideoViewListenerEvent.OnCompletionListener() {
            @Override
            public void onCompletion() {
                try {
                    // On completion the finished entry's break point is reset to 0 so it restarts
                    // from the beginning next time. The next index wraps: with 4 entries and
                    // playingPoint 3, next becomes 0.
                    if (isSpace == 1) {
                        playBackList.get(playingPoint).setBreakPoint(0);
                        int next;
                        if (playingPoint == playBackList.size() - 1) {
                            next = 0;
                        } else {
                            next = playingPoint + 1;
                        }
                        playPlaybackVideo(channelId, playBackList.get(next).getVid(), replayType - 1, playBackList.get(next).getBreakPoint());
                        for (int i = 0; i < playBackList.size(); i++) {
                            if (i == next) {
                                playBackList.get(i).setIsclicked(true);
                            } else {
                                playBackList.get(i).setIsclicked(false);
                            }
                        }
                        Log.e("playBackdapter", "走这里了。。。。");
                        // Space mode refreshes SpaceLiveInfoFragment's adapter so the highlight
                        // follows the new entry; the non-space branch leaves the highlight to
                        // checkToken.
                        spaceLiveInfoFragment.playBackdapter.notifyDataSetChanged();
                        playingPoint = next;
                    } else {
                        liveCourseList.get(playingPoint).setBreakPoint(0);
                        int next;
                        if (playingPoint == liveCourseList.size() - 1) {
                            next = 0;
                        } else {
                            next = playingPoint + 1;
                        }
                        // Non-space entries go through checkToken, which resolves the playback
                        // type again, starts the entry and updates roomId, the clicked flags and
                        // playingPoint itself.
                        checkToken(next, liveCourseList.get(next).getChannelId(), liveCourseList.get(next).getVideoUrl(), liveCourseList.get(next).getBreakPoint());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isInitialize guards the case where onCreate returned early and none of the fields below
        // were set.
        if (!isInitialize()) {
            return;
        }
        if (livePlayerHelper != null) {
            livePlayerHelper.resume();
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.resume();
        }
        // The rotation setting is observed only between onResume and onPause, matching the
        // stopObserver call in onPause.
        rotationObserver.startObserver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isInitialize()) {
            return;
        }
        // Both helpers are paused, whichever play type is active; onResume resumes them in the
        // same way.
        PolyvCloudClassVideoHelper liveHelper = livePlayerHelper;
        PolyvPlaybackVideoHelper palybackHelper = playbackVideoHelper;
        if (liveHelper != null) {
            liveHelper.pause();
        }
        if (palybackHelper != null) {
            palybackHelper.pause();
        }
        rotationObserver.stopObserver();
    }

    @Override
    protected void onDestroy() {
        PolyvCommonLog.d(TAG, "home ondestory");

        // The progress messages are removed and the handler set to null before super.onDestroy, so
        // no upload fires after teardown; the handler != null checks in onCreate and handleMessage
        // rely on this field becoming null.
        if (handler != null) {
            if (isSpace == 0) {
                handler.removeMessages(2);
            }
            handler.removeMessages(1);
            handler = null;
        }
        super.onDestroy();
        // Runs even when creation failed, which works because onCreate creates the dialog before
        // its early return.
        if (loading_dialog.isShowing())
            loading_dialog.dismiss();
        if (!isInitialize()) {
            return;
        }
        // EventBus is registered in onStart and only unregistered here, so this activity keeps
        // receiving refresh events while stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (livePlayerHelper != null) {
            livePlayerHelper.destory();
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.destory();
        }
        if (answerView != null) {
            answerView.destroy();
            answerView = null;
        }
        if (orientoinListener != null) {
            orientoinListener.disable();
            orientoinListener = null;
        }
        // chatManager may already be null when the relogin branch in loginChatRoom destroyed it.
        if (chatManager != null) {
            chatManager.destroy();
        }
        if (teacherInfoLayout != null) {
            teacherInfoLayout.onDestroy();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        // Called with linkMicStubView, which stays null in playback mode because initialLinkMic
        // returns early there.
        PolyvLinkMicWrapper.getInstance().destroy(linkMicStubView);
        PolyvSingleRelayBus.clear();
    }

    /**
     * Set by refresh events; while true, non-space playback waits for a tap on the play button
     * instead of starting automatically.
     */
    public boolean IsReFresh = false;

    /**
     * Outside vclass mode the id comes from REALID with "" prepended, so a missing extra becomes
     * the text "null". In vclass mode a participant reuses the global viewer id and anyone else
     * uses the device serial; the chosen id is written back to PolyvVClassGlobalConfig.userId.
     */
    private void initialStudentIdAndNickName() {
        if (!PolyvVClassGlobalConfig.IS_VCLASS) {
            viewerId = "" + realId;
            viewerName = realName;
        } else {
            if (isParticipant) {
                viewerId = PolyvVClassGlobalConfig.viewerId;
            } else {
                viewerId = Build.SERIAL + "";
            }
            viewerName = PolyvVClassGlobalConfig.username;
        }
        PolyvVClassGlobalConfig.userId = viewerId;
    }

    private void initial() {
        // The player height is derived from the screen with a 9/16 ratio before initialVideo reads
        // it through PolyvScreenUtils.getHeight.
        float widthHeightRatio = 9f / 16;
        PolyvScreenUtils.generateHeightByRatio(this, widthHeightRatio);
        // The order matters: teacherInfoLayout is looked up before initialLinkMic passes it on,
        // and the PPT container exists before initialVideo adds the PPT to it. initialVideo
        // creates the live helper that initialOretation passes to the orientation listener.
        initllDetails();
        initCommonView();
        initialLinkMic();
        initialChatRoom();
        initialPPT();
        initialAnswer();
        initialVideo();
        initialOretation();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * Binds the header views that getData1 fills; the close icon only hides the details panel and
     * nothing in this class shows it again.
     */
    private void initllDetails() {
        llDetails = (LinearLayout) findView(R.id.ll_details);
        ImageView close = (ImageView) findViewById(R.id.iv_close_dia);
        iv_daodu = (ImageView) findViewById(R.id.iv_kebiao);
        iv_imag = (ImageView) findViewById(R.id.iv_imag);
        tv_head_info = (TextView) findViewById(R.id.tv_liveinfo);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        contenttitle = (TextView) findViewById(R.id.contenttitle);
        tv_author_name = (TextView) findViewById(R.id.tv_author_name);
        checktimes = (TextView) findViewById(R.id.checktimes);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDetails.setVisibility(View.GONE);
            }
        });
    }

    private void initCommonView() {
        teacherInfoLayout = (PolyvTeacherInfoLayout) findView(R.id.teacher_info_layout);
    }

    /**
     * Only the live mode initialises the teacher info layout with the live helper; playback hides
     * it. hideHandsUpLink receives the participant flag in both modes.
     */
    private void initialTeacherInfo() {
        if (playMode == 1002) {
            teacherInfoLayout.init(livePlayerHelper, videoPptContainer);
        } else {
            teacherInfoLayout.setVisibility(View.GONE);
        }
        teacherInfoLayout.hideHandsUpLink(isParticipant);
    }

    private void initialLinkMic() {
        // Playback needs no link mic, so linkMicParent and linkMicStubView stay null; the methods
        // that use them check for null first.
        if (playMode == 1001) {
            return;
        }
        linkMicParent = new PolyvLinkMicParent();
        if (isNormalLive) {
            linkMicStub = (ViewStub) findViewById(R.id.torlevo_normal_live_link_mic_stub);
        } else {
            linkMicStub = (ViewStub) findViewById(R.id.torlevo_link_mic_stub);
        }
        // A ViewStub can only be inflated once, so the inflated view is kept and reused.
        if (linkMicStubView == null) {
            linkMicStubView = (ViewGroup) linkMicStub.inflate();
        }
        linkMicParent.initView(linkMicStubView, isParticipant, teacherInfoLayout);
    }

    private void initialChatRoom() {
        chatPullIcon = (PolyvChatPullLayout) findView(R.id.chat_top_pull);
        chatPullIcon.setVisibility(View.GONE);
        imageViewerContainer = (FrameLayout) findViewById(R.id.image_viewer_container);
        chatEditContainer = (FrameLayout) findViewById(R.id.chat_edit_container);
        tabLayout = (MyTabLayout) findViewById(R.id.tabLayout);
        chatContainerLayout = (LinearLayout) findViewById(R.id.chat_container_layout);
        chatViewPager = (ViewPager) findViewById(R.id.chat_viewpager);

        // 聊天部分显示
        chatContainerLayout.setVisibility(View.VISIBLE);
        // Pulling the chat panel up or down only has an effect while the live helper has joined
        // link mic; in playback livePlayerHelper is null and both callbacks do nothing.
        chatPullIcon.setChatPullLayoutCallback(new PolyvChatPullLayout.ChatPullLayoutCallback() {
            @Override
            public void pullUp() {
                if (livePlayerHelper != null && livePlayerHelper.isJoinLinkMick()) {
                    upChatLayout(chatContainerLayout);
                }
            }

            @Override
            public void pullDown() {
                if (livePlayerHelper != null && livePlayerHelper.isJoinLinkMick()) {
                    downChatLayout(chatContainerLayout);
                }
            }
        });
        chatContainerLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Ignores the first layout (a non-positive bottom) and width changes such as
                // rotation, so only vertical resizes of the same-width panel are considered.
                if (bottom <= 0 || oldBottom <= 0 || right != oldRight) {
                    return;
                }

                // A bottom change larger than 30% of the screen height is treated as the soft
                // keyboard: with a 2000 px screen the threshold is 600, so a bottom moving from
                // 1800 to 1000 (800 px) moves the small video up, and the reverse change puts it
                // back.
                if (Math.abs(bottom - oldBottom) > PolyvScreenUtils.getNormalWH(TorlevoCloudClassHomePlayBackActivity.this)[1] * 0.3) {
                    if (bottom > oldBottom) {
                        resetSubVideo();
                    } else if (bottom < oldBottom) {
                        moveSubVideo();
                    }
                }
            }
        });
    }

    private void initialPPT() {
        videoPptContainer = (PolyvTouchContainerView) findViewById(R.id.video_ppt_container);
        // The small PPT or video window starts 144 dp from the right screen edge.
        videoPptContainer.setOriginLeft(ScreenUtils.getScreenWidth() - PolyvScreenUtils.dip2px(this, 144));
        // One-shot layout listener: once the container is measured it sets the margins and origin,
        // then removes itself so later layouts keep any position the user dragged to.
        videoPptContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.MarginLayoutParams params = getLayoutParamsLayout(videoPptContainer);
                if (params == null) {
                    return;
                }
                boolean isLiveMode = (playMode == 1002);
                // Live mode pins the window to the left edge; playback aligns it with the parent's
                // right edge by subtracting the two measured widths.
                params.leftMargin = isLiveMode ? 0 : ((View) videoPptContainer.getParent()).getMeasuredWidth() - videoPptContainer.getMeasuredWidth();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.topMargin = 0;
                    videoPptContainer.setContainerMove(true);
                } else {
                    // playerContainer is assigned in initialVideo, which runs after initialPPT,
                    // but this listener only fires after the first layout pass, by which time the
                    // field is set. In portrait the window is draggable only in playback mode.
                    params.topMargin = playerContainer.getBottom() + PolyvScreenUtils.px2dip(TorlevoCloudClassHomePlayBackActivity.this, 720);
                    videoPptContainer.setContainerMove(!isLiveMode);
                }
                videoPptContainer.setOriginTop(params.topMargin);
                videoPptContainer.setLayoutParams(params);
                PolyvCommonLog.d(TAG, "top:" + PolyvScreenUtils.px2dip(TorlevoCloudClassHomePlayBackActivity.this, params.topMargin));
                // removeOnGlobalLayoutListener exists only from API 16; older versions use the
                // earlier removeGlobalOnLayoutListener name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    videoPptContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    videoPptContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    private void initialAnswer() {
        answerView = (PolyvAnswerView) findViewById(R.id.answer_layout);
        answerContainer = (ViewGroup) answerView.findViewById(R.id.torlevo_answer_web_container);
        Log.e("hhhh", viewerId);
        answerView.setViewerId(viewerId);
        // Interaction results from the chat socket are serialised back to JSON and handed to the
        // answer web view.
        chatManager.setSocketCallbackListener(new PolyvSocketCallbackListener() {
            @Override
            public void socketCallback(PolyvInteractiveCallbackVO socketCallbackVO) {
                answerView.showInteractiveCallback(PolyvGsonUtil.toJsonSimple(socketCallbackVO));
            }
        });
        // Answers, questionnaires and sign-ins from the web view are sent through the chat socket
        // as "message" events with type 3 and an event name per kind, tagged with the chat user
        // id, channel and viewer name or id.
        answerView.setAnswerJsCallback(new PolyvAnswerWebView.AnswerJsCallback() {
            @Override
            public void callOnHasAnswer(PolyvJSQuestionVO jsQuestionVO) {
                PolyvCommonLog.d(TAG, "send to server has choose answer");
                // Checks chatManager for null because the relogin branch in loginChatRoom may have
                // cleared it.
                if (chatManager != null) {
                    PolyvQuestionSocketVO questionSocketVO = new PolyvQuestionSocketVO(jsQuestionVO.getAnswerId(),
                            viewerName,
                            jsQuestionVO.getQuestionId(),
                            channelId,
                            chatManager.userId);
                    chatManager.sendInteractiveSocketMessage("message", questionSocketVO, 3, "ANSWER_TEST_QUESTION");
                }
            }

            @Override
            public void callOnHasQuestionnaireAnswer(PolyvQuestionnaireSocketVO questionnaireSocketVO) {
                PolyvCommonLog.d(TAG, "发送调查问卷答案");
                questionnaireSocketVO.setNick(viewerName);
                questionnaireSocketVO.setRoomId(channelId);
                questionnaireSocketVO.setUserId(chatManager.userId);
                chatManager.sendInteractiveSocketMessage("message", questionnaireSocketVO, 3, "ANSWER_QUESTIONNAIRE");
            }

            @Override
            public void callOnSignIn(final PolyvSignIn2SocketVO signInSocketVO) {
                signInSocketVO.setUser(new PolyvSignIn2SocketVO.UserBean(viewerName, viewerId));
                chatManager.sendInteractiveSocketMessage("message", signInSocketVO, 3, "TO_SIGN_IN");
            }

            @Override
            public void callOnLotteryWin(String lotteryId, String prizeId, String content, String name, String phone, String address) {
                // The winner details are posted to the chat API; success reports code 200 to the
                // web view and both failure paths report 400, so the page always gets an answer.
                PolyvResponseExcutor.excuteDataBean(PolyvApiManager.getTorlevoApichatApi()
                                .postLotteryWinnerInfo(channelId, lotteryId, prizeId, viewerId, phone, name, address),
                        String.class, new PolyvrResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtils.d("抽奖信息上传成功" + result);
                                PolyvInteractiveCallbackVO callbackVO = new PolyvInteractiveCallbackVO("LOTTERY", 200);
                                answerView.showInteractiveCallback(PolyvGsonUtil.toJsonSimple(callbackVO));
                            }

                            @Override
                            public void onFailure(PolyvResponseBean<String> result) {
                                super.onFailure(result);
                                PolyvInteractiveCallbackVO callbackVO = new PolyvInteractiveCallbackVO("LOTTERY", 400);
                                answerView.showInteractiveCallback(PolyvGsonUtil.toJsonSimple(callbackVO));
                                LogUtils.e("抽奖信息上传失败" + result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PolyvInteractiveCallbackVO callbackVO = new PolyvInteractiveCallbackVO("LOTTERY", 400);
                                answerView.showInteractiveCallback(PolyvGsonUtil.toJsonSimple(callbackVO));
                                LogUtils.e("抽奖信息上传失败");
                                // For HTTP errors the response's error body is read and logged; an
                                // IOException while reading it is only printed.
                                if (e instanceof HttpException) {
                                    try {
                                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                        if (errorBody != null) {
                                            LogUtils.e(errorBody.string());
                                        }
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        });
            }

            @Override
            public void callOnLotteryWinNew(String lotteryId, String prizeId, String content, String name, String phone) {
                // Same reporting as callOnLotteryWin but without an address field and through the
                // newer endpoint.
                PolyvResponseExcutor.excuteDataBean(PolyvApiManager.getTorlevoApichatApi()
                                .postLotteryWinnerInfoNew(channelId, lotteryId, prizeId, viewerId, name, phone),
                        String.class, new PolyvrResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtils.d("抽奖信息上传成功" + result);
                                PolyvInteractiveCallbackVO callbackVO = new PolyvInteractiveCallbackVO("LOTTERY", 200);
                                answerView.showInteractiveCallback(PolyvGsonUtil.toJsonSimple(callbackVO));
                            }

                            @Override
                            public void onFailure(PolyvResponseBean<String> result) {
                                super.onFailure(result);
                                LogUtils.e("抽奖信息上传失败" + result);
                                PolyvInteractiveCallbackVO callbackVO = new PolyvInteractiveCallbackVO("LOTTERY", 400);
                                answerView.showInteractiveCallback(PolyvGsonUtil.toJsonSimple(callbackVO));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PolyvInteractiveCallbackVO callbackVO = new PolyvInteractiveCallbackVO("LOTTERY", 400);
                                answerView.showInteractiveCallback(PolyvGsonUtil.toJsonSimple(callbackVO));
                                LogUtils.e("抽奖信息上传失败");
                                if (e instanceof HttpException) {
                                    try {
                                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                        if (errorBody != null) {
                                            LogUtils.e(errorBody.string());
                                        }
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        });
            }

            @Override
            public void callOnAbandonLottery() {
                // Abandoning a prize only logs the outcome; nothing is reported back to the web
                // view.
                PolyvResponseExcutor.excuteDataBean(PolyvApiManager.getTorlevoApichatApi()
                                .postLotteryAbandon(channelId, viewerId),
                        String.class, new PolyvrResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtils.d("放弃领奖信息上传成功 " + result);
                            }

                            @Override
                            public void onFailure(PolyvResponseBean<String> result) {
                                super.onFailure(result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LogUtils.e("放弃领奖信息上传失败");
                                if (e instanceof HttpException) {
                                    try {
                                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                        if (errorBody != null) {
                                            LogUtils.e(errorBody.string());
                                        }
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        });
            }
        });
    }

    private void initialVideo() {
        PolyvCommonLog.d(TAG, "initialVodVideo");

        playerContainer = (FrameLayout) findViewById(R.id.player_container);
        // 给视频控件指定宽高
        ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = PolyvScreenUtils.getHeight();
        // Play type 1001 builds no player here (the network response starts it later); any other
        // value builds the live player at once.
        if (playMode == 1001) {
            initialPlaybackVideo();
        } else {
            initialLiveVideo();
        }
        // Called after the live helper exists, since initialTeacherInfo hands livePlayerHelper to
        // the teacher info layout.
        initialTeacherInfo();
    }

    private void initialOretation() {
        // The observer's Handler is created on the main thread, so onChange runs there and can
        // toggle the listener directly.
        rotationObserver = new RotationObserver(new Handler());
        if (playMode == 1001) {
            // The listener is handed whichever helper field is set at this moment.
            orientoinListener = new TorlevoOrientoinListener(this, playbackVideoHelper);
        } else {
            orientoinListener = new TorlevoOrientoinListener(this, livePlayerHelper);
        }
        // The orientation listener runs only while the system auto-rotate setting is 1;
        // RotationObserver applies later changes to the setting.
        int flag = android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        boolean rotation = flag == 1;
        if (rotation) {
            orientoinListener.enable();
        } else {
            orientoinListener.disable();
        }
    }

    /**
     * Builds and starts the live player for channelId with the viewer id and options. Danmu typed
     * in landscape is forwarded to chatGroupFragment, which setupChatGroupFragment creates only
     * when the class detail has a chat menu.
     */
    private void initialLiveVideo() {
        cloudClassVideoItem = new PolyvCloudClassVideoItem(this);
        cloudClassVideoItem.setOnSendDanmuListener(new IPolyvLandscapeDanmuSender.OnSendDanmuListener() {
            @Override
            public void onSendDanmu(String danmu) {
                chatGroupFragment.sendChatMessageByDanmu(danmu);
            }
        });
        // A PPT item is attached only for non-normal live, as in the playback path.
        livePlayerHelper = new PolyvCloudClassVideoHelper(cloudClassVideoItem,
                isNormalLive ? null : new PolyvPPTItem<>(this),
                chatManager, channelId);
        livePlayerHelper.addVideoPlayer(playerContainer);
        livePlayerHelper.initConfig(isNormalLive);
        livePlayerHelper.addPPT(videoPptContainer);
        livePlayerHelper.addLinkMicLayout(linkMicParent);
        Log.e("viewid", viewerId);
        PolyvCloudClassVideoParams videoParams = new PolyvCloudClassVideoParams(channelId, userId, viewerId);
        videoParams.buildOptions("wait_ad", true)
                .buildOptions("marquee", true)
                .buildOptions("params2", viewerId);
        livePlayerHelper.startPlay(videoParams);
        livePlayerHelper.addHomeProtocol(this);
        cloudClassVideoItem.setUsername(viewerId);
        // Link mic and the live helper are linked both ways: the helper received the layout
        // through addLinkMicLayout and the layout receives the helper here.
        if (linkMicParent != null) {
            linkMicParent.addClassHelper(livePlayerHelper);
        }

        // 如果是参与模式
        if (isParticipant) {
            livePlayerHelper.joinLink(true);
        }
    }

    /**
     * Returns the margin layout params for a RelativeLayout, LinearLayout or FrameLayout parent;
     * any other parent yields null and the PPT layout listener then leaves the margins alone.
     */
    private ViewGroup.MarginLayoutParams getLayoutParamsLayout(View view) {
        if (view.getParent() instanceof RelativeLayout) {
            return (RelativeLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getParent()
                instanceof LinearLayout) {
            return (LinearLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getParent() instanceof FrameLayout) {
            return (FrameLayout.LayoutParams) view.getLayoutParams();
        }

        return null;
    }

    // 软键盘收起时让小屏恢复原位置
    private void resetSubVideo() {
        if (videoPptContainer != null) {
            // Restores the small window's position through the container, undoing the move made by
            // moveSubVideo.
            videoPptContainer.resetSoftTo();
        }
    }

    // 软键盘弹出时把小屏移到聊天区上方
    private void moveSubVideo() {
        if (videoPptContainer != null) {

            // Places the small window at the chat panel's current top edge so the keyboard does
            // not cover it.
            videoPptContainer.topSubviewTo(chatContainerLayout.getTop());
        }
    }


    private void removeView() {
        playerContainer.removeAllViews();
        videoPptContainer.removeAllViews();

        livePlayerHelper = null;
        playbackVideoHelper = null;
    }

    /**
     * Slides the chat panel down over one second, leaving only the tab strip and a 32 dp margin
     * visible; it returns at once when the panel is already down. The work is posted so measured
     * heights are available.
     */
    private void downChatLayout(final View animationView) {
        if (isChatBottom) {
            return;
        }
        teacherInfoLayout.post(new Runnable() {
            @Override
            public void run() {
                // For example, a 1200 px panel with a 120 px tab strip and 32 dp at density 3 (96
                // px) moves down by 984 px. A negative result means the panel is too short; the
                // slide is skipped and fullScreenDown is set so it can be retried later.
                chatMoveY = animationView.getBottom()
                        - animationView.getTop()
                        - tabLayout.getHeight()
                        - DisplayUtil.dp2px(TorlevoCloudClassHomePlayBackActivity.this, 32);
                if (chatMoveY < 0) {
                    fullScreenDown = true;
                    return;
                }

                ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "translationY", 0, chatMoveY);
                anim.setDuration(1000);
                anim.start();
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // isChatBottom becomes true only when the animation ends, which makes
                        // upChatLayout ignore calls made during the slide.
                        isChatBottom = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }
        });
    }

    /**
     * Reverses downChatLayout using the stored chatMoveY and clears isChatBottom as soon as the
     * animation starts.
     */
    private void upChatLayout(final View animationView) {
        if (!isChatBottom) {
            return;
        }
        teacherInfoLayout.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "translationY", chatMoveY, 0);
                anim.setDuration(1000);
                anim.start();
                isChatBottom = false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the live helper receives activity results and permission results; in playback
        // nothing else is notified.
        super.onActivityResult(requestCode, resultCode, data);
        if (livePlayerHelper != null) {
            livePlayerHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (livePlayerHelper != null) {
            livePlayerHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open answer view, then returns a landscape player to portrait; only
        // when neither applies does the activity handle back normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (answerContainer != null && answerContainer.isShown()) {
                answerView.onBackPress();
                return true;
            } else if (PolyvScreenUtils.isLandscape(this)) {
                if (livePlayerHelper != null) {
                    livePlayerHelper.changeToPortrait();
                }
                if (playbackVideoHelper != null) {
                    playbackVideoHelper.changeToPortrait();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Watches the system auto-rotate setting and turns the orientation listener on or off to
     * match. It is registered in onResume and unregistered in onPause.
     */
    private class RotationObserver extends ContentObserver {

        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //屏幕旋转设置改变时调用
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            PolyvCommonLog.d(TAG, "oreitation has changed");
            int flag = android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            boolean rotation = flag == 1;
            if (rotation) {
                if (orientoinListener != null) {
                    orientoinListener.enable();
                }
            } else {
                if (orientoinListener != null) {
                    orientoinListener.disable();
                }
            }

        }

        public void startObserver() {
            mResolver.registerContentObserver(
                    android.provider.Settings.System.getUriFor(android.provider.Settings.System.ACCELEROMETER_ROTATION),
                    false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    /**
     * Holds references to the activity's own page and title lists rather than copies, so clearing
     * mFragments and strings also changes what an adapter already in place reports;
     * refreshChatPagerAdapter installs a new instance after each rebuild.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> list;
        ArrayList<String> titles;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list, ArrayList<String> titles) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Pages and their titles share indexes; MyPagerAdapter takes its page titles from strings,
     * while titles is kept parallel to both.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> strings = new ArrayList<>();

    private void requestLiveClassDetailApi() {
        // Fetches the channel's class detail and, in space mode only, appends the space pages in
        // this order: intro, courseware when pdfList is non-empty, channel menu pages, then the
        // notes page. Both success and error end in refreshChatPagerAdapter, so the pager shows
        // whatever was added.
        disposables.add(PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channelId)
                .subscribe(new Consumer<PolyvLiveClassDetailVO>() {
                               @Override
                               public void accept(PolyvLiveClassDetailVO torlevoLiveClassDetailVO) throws Exception {
                                   if (isSpace == 1) {
                                       // A channel whose watch status is not "live" gets a
                                       // start-time countdown, but only when a live video item
                                       // exists, which playback does not create.
                                       if (!torlevoLiveClassDetailVO.getData().getWatchStatus().equals("live")) {
                                           Object startTime = torlevoLiveClassDetailVO.getData().getStartTime();
                                           if (startTime != null) {
                                               if (cloudClassVideoItem != null) {
                                                   cloudClassVideoItem.startLiveTimeCountDown(startTime.toString());
                                               }
                                           }
                                       }
                                       setupSpaceLiveInfoFragment(playBackList);
                                       if (pdfList.size() > 0) {
                                           setupSpacePDFFrement(pdfList);
                                       }
                                       // The chat, quiz, text, iframe and tuwen setup methods
                                       // return at once when playMode is 1001, so in playback this
                                       // loop adds no pages; "desc" is skipped because the intro
                                       // page was already added above.
                                       for (PolyvLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean : torlevoLiveClassDetailVO.getData().getChannelMenus()) {
                                           if ("desc".equals(channelMenusBean.getMenuType())) {
                                               // 简介菜单不单独添加页面
                                           } else if ("chat".equals(channelMenusBean.getMenuType())) {
                                               setupChatGroupFragment(channelMenusBean);
                                           } else if ("quiz".equals(channelMenusBean.getMenuType())) {
                                               setupChatPrivateFragment(channelMenusBean);
                                           } else if ("text".equals(channelMenusBean.getMenuType())) {
                                               setupCustomMenuFragment(channelMenusBean, false);
                                           } else if ("iframe".equals(channelMenusBean.getMenuType())) {
                                               setupCustomMenuFragment(channelMenusBean, true);
                                           } else if ("tuwen".equals(channelMenusBean.getMenuType())) {
                                               setupTuWenMenuFragment(channelMenusBean);
                                           }
                                       }
                                       if (!TextUtils.isEmpty(systemReviews)) {
                                           setupSpacePlayNoteFragment();
                                       }
                                       refreshChatPagerAdapter();

                                       // 参与模式下显示看我按钮
                                       if (isParticipant && torlevoLiveClassDetailVO.isViewerSignalEnabled() && linkMicParent != null) {
                                           linkMicParent.showLookAtMeView();
                                       }
                                   }

                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                refreshChatPagerAdapter();
                            }
                        }));
    }

    /**
     * The position in titleList picks the page kind: index 0 the course list, 1 the PDF page, 2
     * the notes page, each added only when its isShow is true. Entries after index 2 are ignored;
     * for example, titles [course shown, PDF hidden, notes shown] produce two pages.
     */
    private void addViewPage(String data) {
        if (titleList != null && titleList.size() > 0) {
            for (int i = 0; i < titleList.size(); i++) {
                if (i == 0) {
                    if (titleList.get(i).isShow()) {
                        setupCourseFrement(titleList.get(i).getTitle(), liveCourseList, replayType, data);
                    }
                } else if (i == 1) {
                    if (titleList.get(i).isShow()) {
                        setupPDFFrement(titleList.get(i).getTitle(), liveCourseList);
                    }
                } else if (i == 2) {
                    if (titleList.get(i).isShow()) {
                        setupNoteFragment(titleList.get(i).getTitle());
                    }
                }

            }
        }
    }

    /**
     * Image-and-text menu page, live mode only; an empty menu name falls back to the default
     * string resource.
     */
    private void setupTuWenMenuFragment(PolyvLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        if (playMode == 1001) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        PolyvTuWenMenuFragment menuView = new PolyvTuWenMenuFragment();
        menuView.setArguments(bundle);

        String title = channelMenusBean.getName();
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.chat_tab_tuwen_menu_text_default);
        }
        mFragments.add(menuView);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);

    }

    /**
     * Text menus pass their content under "text" and iframe menus under "url", and the fallback
     * title depends on which kind it is.
     */
    private void setupCustomMenuFragment(PolyvLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean, boolean isIframe) {
        if (playMode == 1001) {
            return;
        }
        Bundle bundle = new Bundle();
        if (!isIframe) {
            bundle.putString("text", channelMenusBean.getContent());
        } else {
            bundle.putString("url", channelMenusBean.getContent());
        }
        bundle.putBoolean("isIFrameMenu", isIframe);
        PolyvCustomMenuFragment menuView = new PolyvCustomMenuFragment();
        menuView.setArguments(bundle);

        String title = channelMenusBean.getName();
        if (TextUtils.isEmpty(title)) {
            if (!isIframe) {
                title = getString(R.string.chat_tab_custom_menu_text_default);
            } else {
                title = getString(R.string.chat_tab_iframe_menu_text_default);
            }
        }
        mFragments.add(menuView);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }

    private void setupLiveInfoFragment(PolyvLiveClassDetailVO torlevoLiveClassDetailVO, PolyvLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classDetail", torlevoLiveClassDetailVO);
        bundle.putSerializable("classDetailItem", channelMenusBean);
        bundle.putInt("playMode", playMode);
        bundle.putInt("zhiboorplayback", 1);
        PolyvPlayBackInfoFragment liveInfoFragment = new PolyvPlayBackInfoFragment();
        liveInfoFragment.setArguments(bundle);
        String title = channelMenusBean.getName();
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.chat_tab_live_info_text_default);
        }
        mFragments.add(liveInfoFragment);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }

    private void setupNoteFragment(String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CourseList", (Serializable) liveCourseList);
        RePlayNoteFragment course = new RePlayNoteFragment();
        mFragments.add(course);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }

    /**
     * The PDF page receives the whole course list as "CourseList", the same list object the course
     * page and playback use.
     */
    private void setupPDFFrement(String title, List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courseList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CourseList", (Serializable) courseList);
        RePlayPDFFragment course = new RePlayPDFFragment();
        course.setArguments(bundle);
        mFragments.add(course);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }


    /**
     * Courseware page for space mode with a fixed title; it receives the PDF list with the goods
     * and product ids.
     */
    private void setupSpacePDFFrement(List<String> pdfList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("pdfList", (Serializable) pdfList);
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("productId", productId);
        SpacePDFFragment1 course = new SpacePDFFragment1();
        course.setArguments(bundle);
        mFragments.add(course);
        int position = mFragments.size() - 1;
        strings.add(position, "课件");
        titles.add(position, "课件");
    }

    /**
     * The fragment is kept in courseListFragment because checkToken refreshes its playBackdapter
     * after each switch; if titleList hides this page, that field stays null.
     */
    private void setupCourseFrement(String title, List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courseList, int replayType, String data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CourseList", data);
        bundle.putSerializable("playBackList", (Serializable) courseList);
        courseListFragment = new HFCourseListFragment();
        courseListFragment.setArguments(bundle);
        mFragments.add(courseListFragment);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }

    private void setupVidoListFragment() {
        if (playMode == 1002) {
            return;
        }
        if (playBackList.size() == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("playBackList", (Serializable) playBackList);
        bundle.putString("channelId", channelId);
        torlevoVedioListFragment = new TorlevoVedioListFragment();
        torlevoVedioListFragment.setArguments(bundle);
        String title = getString(R.string.chat_tab_play_back_text_default);
        mFragments.add(torlevoVedioListFragment);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }

    private void setupChatPlaybackFragment() {
        if (playMode != 1001) {
            return;
        }
        Bundle bundle1 = new Bundle();
        bundle1.putString("videoId", videoId);
        chatPlaybackFragment = new PolyvChatPlaybackFragment();
        chatPlaybackFragment.setArguments(bundle1);
        chatPlaybackFragment.setViewerInfo(viewerId, channelId, viewerName, null, null);
        String title = getString(R.string.chat_tab_group_chat_text_default);
        mFragments.add(torlevoVedioListFragment);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }

    /**
     * Group chat page, live mode only. The badge bound to the tab text is the one addUnreadChat
     * later increments.
     */
    private void setupChatGroupFragment(PolyvLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        if (playMode == 1001) {
            return;
        }
        chatGroupFragment = new PolyvChatGroupFragment();
        chatGroupFragment.setNormalLive(isNormalLive);
        String title = channelMenusBean.getName();
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.chat_tab_group_chat_text_default);
        }
        TextView tv = (TextView) groupChatItemLayout.findViewById(R.id.tv_live_chat_item);
        groupChatBadgeView = new QBadgeView(this);
        groupChatBadgeView.bindTarget(tv).setBadgeGravity(Gravity.END | Gravity.TOP);
        mFragments.add(chatGroupFragment);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }

    /**
     * Private quiz page, live mode only; an empty menu name falls back to the default string
     * resource.
     */
    private void setupChatPrivateFragment(PolyvLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        if (playMode == 1001) {
            return;
        }
        chatPrivateFragment = new PolyvChatPrivateFragment();
        String title = channelMenusBean.getName();
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.chat_tab_personal_chat_text_default);
        }
        mFragments.add(chatPrivateFragment);
        int position = mFragments.size() - 1;
        strings.add(position, title);
        titles.add(position, title);
    }

    private RelativeLayout addTabItemView(int clickChatType, String title, LinearLayout container) {
        RelativeLayout view = (RelativeLayout) View.inflate(this, R.layout.torlevo_chat_tab_item_layout, null);
        view.setOnClickListener(tabItemOnClickListener);
        view.setTag(new Integer(clickChatType));
        TextView textView = (TextView) view.findViewById(R.id.tv_live_chat_item);
        textView.setText(title);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        container.addView(view, layoutParams);
        return view;
    }

    private void scrollToVisibleTab(View tabItemLayout) {
        if (tabItemLayout.getParent().getParent() instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) tabItemLayout.getParent().getParent();
            int[] location = new int[2];
            tabItemLayout.getLocationInWindow(location);
            if (location[0] < 0) {
                container.scrollTo(0, 0);
            } else if (location[0] + tabItemLayout.getWidth() > ScreenUtils.getScreenWidth()) {
                container.scrollTo(((ViewGroup) tabItemLayout.getParent())
                        .getChildAt(((ViewGroup) tabItemLayout.getParent()).getChildCount() - 1).getRight(), 0);
            }
        }
    }

    private void refreshChatPagerAdapter() {
        // 少于两页时固定 tab，否则可滚动
        if (mFragments.size() < 2) {
            tabLayout.setTabMode(1);
        } else {
            tabLayout.setTabMode(0);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, strings);
        chatViewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(chatViewPager);

    }

    /**
     * Connects to the chat room and relays its events: connection changes go to the fragments
     * through PolyvSingleRelayBus, and socket messages go to PolyvRxBus. The relay bus is cleared
     * first so a sticky value from an earlier screen is not replayed.
     */
    private void loginChatRoom() {

        PolyvSingleRelayBus.clear();
        chatManager.setAccountId(userId);
        chatManager.addConnectStatusListener(new PolyvConnectStatusListener() {
            @Override
            public void onConnectStatusChange(int status, @Nullable Throwable cause) {
                PolyvSingleRelayBus.get().post(new PolyvChatBaseFragment.ConnectStatus(status, cause));
            }
        });
        chatManager.addNewMessageListener(new PolyvNewMessageListener() {
            @Override
            public void onNewMessage(String message, String event) {
                // 联麦事件处理
                if (("onSliceControl".equals(event) || "onSliceID".equals(event))
                        && livePlayerHelper != null && livePlayerHelper.isJoinLinkMick()) {
                    livePlayerHelper.updateMainScreenStatus(message, event);
                    // 交给网页处理
                    if (answerView != null) {
                        answerView.processSocketMessage(new PolyvSocketMessageVO(message, event), event);
                    }
                    return;
                }

                PolyvRxBus.get().post(new PolyvSocketMessageVO(message, event));
            }

            @Override
            public void onDestroy() {

            }
        });
        chatManager.addNewMessageListener(new PolyvNewMessageListener2() {
            @Override
            public void onNewMessage(String message, String eventName, String socketListen) {
                // Every message is broadcast first; when it also parses as a PolyvReloginEvent for
                // this chat user, both helpers and the chat manager are destroyed and set to null,
                // which leaves getChatManager returning null afterwards.
                PolyvRxBus.get().post(new PolyvChatBaseFragment.EventMessage(message, eventName, socketListen));
                PolyvReloginEvent event = PolyvEventHelper.getEventObject(PolyvReloginEvent.class, message, eventName);
                if (event != null) {
                    if (chatManager.userId.equals(event.getUser().getUserId())) {
                        if (livePlayerHelper != null) {
                            livePlayerHelper.destory();
                            livePlayerHelper = null;
                        }
                        if (playbackVideoHelper != null) {
                            playbackVideoHelper.destory();
                            playbackVideoHelper = null;
                        }
                        if (chatManager != null) {
                            chatManager.destroy();
                            chatManager = null;
                        }
                        return;
                    }
                }
            }

            @Override
            public void onDestroy() {

            }
        });
        chatManager.setProhibitedWordListener(new IPolyvProhibitedWordListener() {
            @Override
            public void onSendProhibitedWord(@NonNull String prohibitedWord, @NonNull String tip, @NonNull String rowMessage) {
                PolyvCommonLog.d(TAG, "聊天消息含有违规词：" + prohibitedWord);
                ToastUtils.showShort(tip);
            }
        });

        // The user type depends on the live kind ("student" for normal live, "slice" otherwise),
        // and participant mode overrides both with "viewer".
        chatManager.userType = isNormalLive ? "student" : "slice";

        // 如果是参与模式。定义为观看者身份
        if (isParticipant) {
            chatManager.userType = "viewer";
        }
        // The stored avatar is sent only when it starts with "http"; otherwise login runs without
        // an avatar.
        String useravatar = SPUtils.get(Constant.Useravatar, "");
        if (!TextUtils.isEmpty(useravatar) && useravatar.startsWith("http")) {
            chatManager.login(viewerId, channelId, viewerName, useravatar);
        } else {
            chatManager.login(viewerId, channelId, viewerName);
        }

        // The nickname is pushed to whichever helper exists; in live mode that is the live helper
        // created in initialVideo.
        if (livePlayerHelper != null) {
            livePlayerHelper.setNickName(viewerName);
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.setNickName(viewerName);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The live helper is told about the new configuration, and the small window becomes
        // draggable only in landscape.
        if (livePlayerHelper != null) {
            livePlayerHelper.notifyOnConfigChangedListener(newConfig);

            videoPptContainer.setContainerMove(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Two seconds after returning to portrait, a chat slide that downChatLayout skipped
            // (fullScreenDown) is retried, provided the live helper has joined link mic.
            compositeDisposable.add(PolyvRxTimer.delay(2000, new Consumer<Long>() {

                @Override
                public void accept(Long aLong) throws Exception {
                    if (fullScreenDown && livePlayerHelper.isJoinLinkMick()) {
                        downChatLayout(chatContainerLayout);
                        fullScreenDown = false;
                    }
                }
            }));
        }
    }

    @Override
    public String getSessionId() {
        // Takes the channel session id from the current video view, live or playback, once its
        // model has been loaded; with no view or model the result is null.
        if (getVideoView() instanceof PolyvCloudClassVideoView &&
                getVideoView().getModleVO() != null) {
            return ((PolyvCloudClassVideoView) getVideoView()).getModleVO().getChannelSessionId();
        }
        if (getVideoView() instanceof PolyvPlaybackVideoView &&
                getVideoView().getModleVO() != null) {
            return ((PolyvPlaybackVideoView) getVideoView()).getModleVO().getChannelSessionId();
        }
        return null;
    }

    @Override
    public PolyvCommonVideoView getVideoView() {
        // The view returned follows playMode; a helper that was destroyed and set to null, for
        // example by the relogin branch, makes this return null.
        if (playMode == 1002 && livePlayerHelper != null) {
            return livePlayerHelper.getVideoView();
        }
        if (playMode == 1001 && playbackVideoHelper != null) {
            return playbackVideoHelper.getVideoView();
        }
        return null;
    }

    @Override
    public void sendDanmu(CharSequence danmu) {
        // Danmu is only sent from the live player; in playback the call does nothing.
        if (livePlayerHelper != null) {
            livePlayerHelper.sendDanmuMessage(danmu);
        }
    }

    @Override
    public void addUnreadQuiz(int count) {
        if (personalChatBadgeView != null) {
            // Adds count to the badge's current number instead of replacing it, and does nothing
            // while no badge exists.
            personalChatBadgeView.setBadgeNumber(personalChatBadgeView.getBadgeNumber() + count);
        }
    }

    @Override
    public boolean isSelectedQuiz() {
        // Identity comparison, so only the exact tab layout object kept in personalChatItemLayout
        // counts as selected.
        return lastSelectTabItem != null && lastSelectTabItem == personalChatItemLayout;
    }

    @Override
    public void addUnreadChat(int count) {
        if (groupChatBadgeView != null) {
            groupChatBadgeView.setBadgeNumber(groupChatBadgeView.getBadgeNumber() + count);
        }
    }

    @Override
    public boolean isSelectedChat() {
        return lastSelectTabItem != null && lastSelectTabItem == groupChatItemLayout;
    }

    @Override
    public ViewGroup getImageViewerContainer() {
        return imageViewerContainer;
    }

    @Override
    public ViewGroup getChatEditContainer() {
        return chatEditContainer;
    }

    @Override
    public PolyvChatManager getChatManager() {
        return chatManager;
    }

    @Override
    public void moveChatLocation(boolean isTextMode) {
        // The teacher info is shown only outside text mode and while the live video reports being
        // online; text mode then slides the chat panel down and any other mode slides it back up.
        if (teacherInfoLayout != null) {
            int visible = View.GONE;
            if (!isTextMode && livePlayerHelper.getVideoView().isOnline()) {
                visible = View.VISIBLE;
            }
            teacherInfoLayout.setVisibility(visible);
        }
        if (isTextMode) {
            downChatLayout(chatContainerLayout);
        } else {
            upChatLayout(chatContainerLayout);
        }
    }

    @Override
    public void updatePaintStatus(boolean canDraw) {
        // Forwards the drawing permission to the link mic layout, which exists only in live mode.
        if (linkMicParent != null) {
            linkMicParent.hideBrushColor(canDraw);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception, when
        // onStart runs again after onStop.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop","onStop");
        // Each time the activity stops, a ShuaXin event is posted to the other EventBus
        // subscribers.
        EventBus.getDefault().post(new ShuaXin());
    }
    /**
     * token错误，去登录
     */
    public static void checkTokenToLogin(Context context, Activity activity,
                                         String errInfo) {
        // Clears all stored preferences before the dialog is built, so the session is already gone
        // when the user sees the message; the log line after it therefore reads the value left
        // after clearing.
        SPUtils.clearAll();
        Log.e("checkTokenToLogin", "IsAlreadyLogin:" + SPUtils.get(Constant.IsAlreadyLogin, false));
        final AlertDialog builder = new AlertDialog.Builder(context).create();
        View inflate;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflate = inflater.inflate(R.layout.layout_dialog, null);
        TextView tv_no = inflate.findViewById(R.id.tv_no);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_yes = (TextView) inflate.findViewById(R.id.tv_yes);
        // The negative button is hidden and the dialog is not cancelable, so the only way out is
        // the confirm button.
        tv_no.setVisibility(View.GONE);
        tv_title.setText("温馨提示");
        tv_yes.setText("我知道了");
        tv_content.setText(errInfo);
        builder.setView(inflate);
        builder.setCancelable(false);
        // Confirming dismisses the dialog, posts CodeLoginBean for whichever subscriber opens the
        // login flow, and finishes the given activity; context is only used to build and inflate
        // the dialog.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                EventBus.getDefault().post(new CodeLoginBean());
                activity.finish();
            }
        });
        builder.show();
    }

}

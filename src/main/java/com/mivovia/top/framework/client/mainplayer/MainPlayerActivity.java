/*
 * Plays one course, identified by the ProductId and GoodsId intent extras, in the application-wide
 * player, with summary, courseware and notes pages below it. init binds the views, attaches the
 * shared MyTorlevoVideoView, wires the click handlers and requests the course details, whose
 * response is handled by a ClassDetailsObserver built from this activity, goodsId and productId.
 * uiHandler runs three repeating messages: the play-record upload, the marquee heartbeat and the
 * current-item broadcast. EventBus events select an item, stop that broadcast, switch to the last
 * page or reload details after login. On destroy a playing player moves into a FloatWindow;
 * otherwise it is released unless a float window already exists.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.base.MyTorlevoVideoView;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.ChangeItemEvent;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.bean.RecommendListVO;
import com.mivovia.top.framework.client.bean.RecommendVO;
import com.mivovia.top.framework.client.bean.RecordInfoBean;
import com.mivovia.top.framework.client.bean.YanSeEvent;
import com.mivovia.top.framework.client.down.ChooseDownActivity;
import com.mivovia.top.framework.client.eventbean.ToLiuYanBean;
import com.mivovia.top.framework.client.player.PlayBackMediaController;
import com.mivovia.top.framework.client.player.RecommendMaskView;
import com.mivovia.top.framework.client.player.TorlevoPlayerPlayErrorView;
import com.mivovia.top.framework.client.player.TorlevoPlayerPreviewView;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.view.LandscapeMarqueeRelativeLayout;
import com.mivovia.top.framework.client.view.MarqueeRelativeLayout;
import com.pelrinex.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.umeng.socialize.ShareAction;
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
 * 课程播放页：上方播放器与跑马灯，下方简介、课件（PDF）、留言三页。ProductId 与 GoodsId 由
 * 打开它的页面传入，课程详情由 ClassDetailsObserver 处理。播放器是应用共用的
 * MyApplication.torlevoVideoView，离开时仍在播放则放入悬浮窗继续播放。
 */
public class MainPlayerActivity extends BaseActivity {
    /**
     * Both default to 0 when the extra is missing, and both key every request and every local
     * record in this activity.
     */
    int productId;
    int goodsId;
    String origin;
    ClassDetails classDetails;
    ClassDetails.DataBean classData;
    int requirePlayInfo;
    int pdfType;
    /**
     * Boxed and starting at 0; loadRecordInfo replaces it, and a value of 1 turns on capture
     * blocking in initView and loadRecordInfo.
     */
    Integer prevent = 0;
    boolean showTVBtn;
    ClassDetails.DataBean.ScrollMsgBean scrollMsg;
    int reviewFree;
    int productType;
    int stageId;
    int categoryId;
    boolean hasRights;
    String cacheKey;
    long lastScrollId;
    /**
     * maxHeartbeat is how many heartbeat messages the marquee survives, and heartbeat counts those
     * handled so far.
     */
    int maxHeartbeat;
    int heartbeat;
    List<ClassDetails.DataBean.AlertList> alertList;
    int reviewsCount;
    String systemReviews;
    /**
     * Items the player and pages address by position; itemIndex, myPlay, upLoad and onDestroy all
     * index into it.
     */
    List<ClassDetails.DataBean.ChapterListBean.ItemListBean> itemList = new ArrayList<>();
    String pdfUrl;
    String playValue;
    String shareTitle;
    String shareLink;
    String messageText;
    String chapterName;
    ClassDetails.DataBean.AuditNode auditNode;
    /**
     * Their order is the page order that setupPages builds, and toLiuYan switches to the last one.
     */
    ArrayList<String> pageTitles = new ArrayList<>();
    MyRealmHelper realmHelper;
    /**
     * Opened in init and closed in onDestroy; getMULU checks isClosed first because its response
     * can arrive after the close.
     */
    MyRealmHelper realmHelper2;
    /**
     * itemIndex is the current item, currentItemid its item id, and breakPoint the position in
     * seconds to seek to on the next prepare.
     */
    int itemIndex;
    int currentItemid;
    int breakPoint;
    boolean isOrientationLocked;
    boolean autoStart;
    AlertDialog alertDialog;
    /** 1: 登录后重新取了课程详情，播放设置好后再取一次防录屏信息。 */
    int pendingState;
    boolean yanSeTriggered;
    /**
     * Starts empty and is replaced only by a successful loadRecommendList, so onCompletion shows
     * no mask until then.
     */
    List<RecommendVO> recommendList = new ArrayList<>();

    PolyvVideoView videoView;
    RelativeLayout videoContainer;
    PlayBackMediaController mediaController;
    TorlevoPlayerPreviewView firstStartView;
    TorlevoPlayerPlayErrorView playErrorView;
    RecommendMaskView recommendMaskView;
    ImageView coverImage;
    ImageView ivMore;
    LinearLayout llBottom;
    ImageView posterImage;
    ImageView ivDownload;
    RelativeLayout landscapeScrollLayout;
    LinearLayout marqueeContainer;
    LandscapeMarqueeRelativeLayout landscapeMarquee;
    MarqueeRelativeLayout portraitMarquee;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * 0：每 20 秒上报一次播放记录，暂停时停止；2：跑马灯心跳，每秒一次，到 maxHeartbeat 秒后隐藏跑马灯；
     * 10086：每秒把当前课时发给列表页，直到列表页回复 YanSeEvent。
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                upLoad();
                // Reschedules itself, so the 20-second cycle stops only when message 0 is removed,
                // as onPause, onCompletion and onDestroy do.
                sendEmptyMessageDelayed(0, 20000);
            } else if (msg.what == 2) {
                heartbeat++;
                // With maxHeartbeat 5, the fifth message handled hides both marquee layouts and
                // posts no further heartbeat.
                if (heartbeat >= maxHeartbeat) {
                    marqueeContainer.setVisibility(View.GONE);
                    landscapeScrollLayout.setVisibility(View.GONE);
                } else {
                    sendEmptyMessageDelayed(2, 1000);
                }
            } else if (msg.what == 10086) {
                EventBus.getDefault().post(new ChangeItemEvent(itemIndex));
                if (!yanSeTriggered) {
                    // Repeats every second until yansegaibian sets yanSeTriggered; myPlay clears
                    // the flag and restarts the cycle.
                    sendEmptyMessageDelayed(10086, 1000);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_player;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registration here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        productId = getIntent().getIntExtra("ProductId", 0);
        goodsId = getIntent().getIntExtra("GoodsId", 0);
        origin = getIntent().getStringExtra("origin");
        realmHelper2 = new MyRealmHelper(this);
        videoContainer = findViewById(R.id.rl_video);
        mediaController = findViewById(R.id.torlevo_player_media_controller);
        firstStartView = findViewById(R.id.torlevo_player_first_start_view);
        playErrorView = findViewById(R.id.torlevo_player_play_error_view);
        recommendMaskView = findViewById(R.id.recommend_mask);
        coverImage = findViewById(R.id.iv_cover);
        ivMore = findViewById(R.id.iv_more);
        llBottom = findViewById(R.id.ll_bottom);
        posterImage = findViewById(R.id.iv_poster);
        ivDownload = findViewById(R.id.iv_download);
        landscapeScrollLayout = findViewById(R.id.rl_landscape_scroll);
        marqueeContainer = findViewById(R.id.ll_marquee);
        landscapeMarquee = findViewById(R.id.landscape_marquee);
        portraitMarquee = findViewById(R.id.portrait_marquee);
        // 跑马灯没有文字时会一直重试启动，先放一个空白字符，有广播时再换成广播内容
        portraitMarquee.setText("\u00A0");
        landscapeMarquee.setText("\u00A0");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp);
        // 共用的播放器：悬浮窗里正在播放的也是它
        if (MyApplication.getInstance().torlevoVideoView == null) {
            // The application context is used because this view outlives the activity when it
            // moves into a float window.
            MyApplication.getInstance().torlevoVideoView = new MyTorlevoVideoView(getApplicationContext());
        }
        videoView = MyApplication.getInstance().torlevoVideoView;
        videoView.setId(R.id.torlevo_video_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        playErrorView.iv_eeroview_back.setOnClickListener(v -> finish());
        // Retry requests the course details again instead of replaying the last value.
        playErrorView.setRetryPlayListener(this::loadClassDetails);
        posterImage.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebHaiBaoActivity.class);
            intent.putExtra("WedUrl", chapterName);
            startActivity(intent);
        });
        ivDownload.setOnClickListener(v -> {
            // Login is checked before rights, so a logged-out user goes to login even if hasRights
            // is set; a logged-in user without rights only gets a toast.
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, this);
            } else if (hasRights) {
                Intent intent = new Intent(this, ChooseDownActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("productId", productId);
                intent.putExtra("productType", productType);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("stageId", stageId);
                startActivity(intent);
            } else {
                ToastUtils.showToast("请先购买");
            }
        });
        // The marquee opens cacheKey as an in-app link.
        marqueeContainer.setOnClickListener(v -> AppLinksUtil.getlinkport(cacheKey, this));
        recommendMaskView.setOnRecommendClickListener(new RecommendMaskView.OnRecommendClickListener() {
            @Override
            public void onPlayNow(RecommendVO item) {
                AppLinksUtil.getlinkport(item.getRouteUrl(), MainPlayerActivity.this);
            }

            @Override
            public void onReplay() {
                recommendMaskView.hide();
                // Replays the current item from a fresh start request in video mode; audio differs
                // only in its last argument.
                myPlay(itemList.get(itemIndex).getVideoUrl(), 0, true, false, itemIndex, true, true, false);
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onShare() {
                loadShareInfo(goodsId, productId);
            }

            @Override
            public void onAudio() {
                recommendMaskView.hide();
                myPlay(itemList.get(itemIndex).getVideoUrl(), 0, true, false, itemIndex, true, true, true);
            }
        });
        loadClassDetails();
    }

    @Override
    public void intData() {
    }

    /**
     * Also run by the error view's retry and by the reload after login; each call shows
     * loading_dialog while it waits.
     */
    void loadClassDetails() {
        RxHttpUtils.createApi(AndroidApi.class).getKedetails(productId, goodsId)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new ClassDetailsObserver(this, goodsId, productId));
    }

    /** 播放器的监听在它放进本页时设置，悬浮窗里播放时由本页接管。 */
    void initView() {
        // The null check covers prevent being boxed; only an exact 1 blocks capture.
        videoView.disableScreenCAP(this, prevent != null && prevent == 1);
        videoView.setPlayerBufferingIndicator(findViewById(R.id.loading_progress));
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
                // breakPoint is in seconds, so 95 seeks to 95000 ms; it is then cleared so the
                // next prepare does not seek again.
                if (breakPoint > 0) {
                    videoView.seekTo(breakPoint * 1000);
                    breakPoint = 0;
                }
            }
        });
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                // Removing before posting keeps a single 20-second upload timer pending, however
                // often play fires.
                uiHandler.removeMessages(0);
                uiHandler.sendEmptyMessageDelayed(0, 20000);
                MyApplication.getInstance().setPlayTag(true);
                mediaController.preparedView();
            }

            @Override
            public void onPause() {
                uiHandler.removeMessages(0);
                mediaController.preparedView();
            }

            @Override
            public void onCompletion() {
                uiHandler.removeMessages(0);
                // Sends the final position, then offers the recommendation mask in the current
                // orientation if a list has loaded.
                upLoad();
                if (recommendList.size() > 0) {
                    recommendMaskView.show(recommendList, ScreenUtils.isLandscape());
                }
            }
        });
    }

    /**
     * 播放第 pos 个课时。startNow 为 false 时只显示封面：allow 为 true 显示开始按钮，否则显示购买提示。
     *
     * @param mustFromLocal 强制播放本地下载的文件
     * @param isitemClicked 为 true 时 pos 成为当前课时
     * @param audio         以音频播放
     */
    public void myPlay(String value, int bitrate, boolean startNow, boolean mustFromLocal, int pos, boolean allow, boolean isitemClicked, boolean audio) {
        // An empty value returns before any state changes, so the current item, index and player
        // stay as they were.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        playValue = value;
        // itemIndex moves only when isitemClicked is true, but currentItemid is always taken from
        // pos.
        if (isitemClicked) {
            itemIndex = pos;
        }
        currentItemid = itemList.get(pos).getItemId();
        recommendMaskView.hide();
        playErrorView.hide();
        videoView.setPriorityMode(audio ? "audio" : "video");
        if (startNow) {
            firstStartView.hide();
            // Restarts the one-second broadcast of itemIndex so the pages learn the new item until
            // they reply.
            yanSeTriggered = false;
            uiHandler.removeMessages(10086);
            uiHandler.sendEmptyMessageDelayed(10086, 1000);
            videoView.setVid(value, bitrate, mustFromLocal);
            return;
        }
        // Without startNow the player is released and only the cover is shown; allow picks between
        // the start button and the no-rights notice.
        videoView.release();
        mediaController.resetView();
        firstStartView.mStartBtn.setVisibility(allow ? View.VISIBLE : View.GONE);
        firstStartView.tv_norights_portrait.setVisibility(allow ? View.GONE : View.VISIBLE);
        firstStartView.setCallback2(this::finish);
        firstStartView.setCallback(() -> {
            ClassDetails.DataBean.ChapterListBean.ItemListBean item = itemList.get(pos);
            // 免费、有试看或已购买的课时才能播放
            if (item.getVideoFree() == 1 || hasRights || item.getTryTime() > 0) {
                // Starting from the cover resumes the item at its saved break point, which
                // onPrepared then seeks to.
                breakPoint = item.getBreakPoint();
                myPlay(value, bitrate, true, mustFromLocal, pos, true, true, audio);
            } else if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                ToastUtils.showToast("请先购买");
            } else {
                AppUtils.goToOneLogin(this, this);
            }
        });
        firstStartView.show(value);
    }

    public void stop() {
        videoView.pause();
    }

    /** 同屏投放只在投屏页进行，本页不投屏。 */
    boolean isTOUPing() {
        // Always false in this activity.
        return false;
    }

    /** 把 ClassDetailsObserver 排好的页标题换成对应的页面，各页拿到同一份课程详情。 */
    void setupPages(String response) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String title : pageTitles) {
            Fragment fragment;
            Bundle arguments = new Bundle();
            arguments.putString("classDetails", response);
            // Titles are matched as an exact summary title, a courseware prefix or anything else,
            // which becomes the notes page; titles "简介", "课件", "留言" give summary, courseware and
            // notes pages.
            if (title.equals("简介")) {
                fragment = new MainPlaySummaryFragment();
                arguments.putInt("lySize", reviewsCount);
            } else if (title.startsWith("课件")) {
                // pdfType 1 是图片形式的课件
                fragment = pdfType == 1 ? new MainPlayPDFFragment1() : new MainPlayPDFFragment();
            } else {
                fragment = new MainPlayNoteFragment();
                // onlyOne is 1 only when the notes page is the sole page.
                arguments.putInt("onlyOne", pageTitles.size() == 1 ? 1 : 0);
            }
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        });
        // The limit equals the page count, so every page stays alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    /** 推荐列表，播放结束时显示。 */
    void loadRecommendList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        // Errors are ignored, which leaves recommendList empty and no mask at completion.
        RxHttpUtils.createApi(NewAndroidApi.class).getRecommendList(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        RecommendListVO bean = new Gson().fromJson(response, RecommendListVO.class);
                        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getRecommendList() != null) {
                            recommendList = bean.getData().getRecommendList();
                        }
                    }
                });
    }

    /** 防录屏：prevent 为 1 时禁止截屏录屏。 */
    void loadRecordInfo() {
        // Cleared before the request, so the single post-login fetch signalled by pendingState 1
        // is not repeated.
        pendingState = 0;
        HashMap<String, Integer> params = new HashMap<>();
        params.put("productId", productId);
        params.put("goodsId", goodsId);
        RxHttpUtils.createApi(AndroidApi.class).getRecordInfo(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        RecordInfoBean recordInfo = new Gson().fromJson(response, RecordInfoBean.class);
                        if (recordInfo.getCode() == 200 && recordInfo.getData() != null) {
                            prevent = recordInfo.getData().getPrevent();
                            // The setting is applied to the player at once instead of waiting for
                            // the next initView.
                            videoView.disableScreenCAP(MainPlayerActivity.this, prevent == 1);
                        }
                    }
                });
    }

    void loadShareInfo(int goodsId, int productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class).queryShareInfo(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        FreeShareBean bean = new Gson().fromJson(response, FreeShareBean.class);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            UMWeb web = new UMWeb(bean.getData().getShareLinkV3());
                            web.setTitle(bean.getData().getShareTitleV3());
                            web.setThumb(new UMImage(MainPlayerActivity.this, bean.getData().getShareLogoV3()));
                            web.setDescription(bean.getData().getShareContentV3());
                            // Shares the returned title, link, logo and text as a web page to
                            // WeChat; a non-200 code only shows the message.
                            new ShareAction(MainPlayerActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /** 系统课程包的目录写入本地；update 为 true 时只改已有的一行。 */
    void getMULU(boolean update) {
        RxHttpUtils.createApi(AndroidApi.class).getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        KeChengMULUBean.DataBean data = new Gson().fromJson(response, KeChengMULUBean.class).getData();
                        // A missing data block or an already closed realm skips the write.
                        if (data == null || realmHelper2.isClosed()) {
                            return;
                        }
                        int userId = SPUtils.get(Constant.userid, 0);
                        String expTime = data.getExpireDate() == null ? "" : data.getExpireDate();
                        if (update) {
                            // Reads classData.getUpdateTime(), so classData must be set before
                            // this response arrives; the same holds for the insert below.
                            realmHelper2.updateProductModel1(productId, data.getProductName(), data.getLogoUrl(), data.getBlueLogoUrl(), data.getGoodsCount(), userId, classData.getUpdateTime(), expTime);
                            return;
                        }
                        ProductsModel model = new ProductsModel();
                        // The key is the two numbers joined as text: productId 12 with userId 345
                        // gives "12345".
                        model.realmSet$ProductIduserId("" + productId + userId);
                        model.realmSet$productId(productId);
                        model.realmSet$userId(userId);
                        model.realmSet$ProductName(data.getProductName());
                        model.realmSet$logoUrl(data.getLogoUrl());
                        model.realmSet$blueLogoUrl(data.getBlueLogoUrl());
                        model.realmSet$goodsCount(data.getGoodsCount());
                        model.realmSet$productType(data.getProductType());
                        model.realmSet$layoutType(data.getLayoutType());
                        model.realmSet$lastUpdateTime(classData.getUpdateTime());
                        model.realmSet$expTime(expTime);
                        model.realmSet$createTime(System.currentTimeMillis());
                        realmHelper2.addProductsModel2(model);
                    }
                });
    }

    /** 课程和它第一章的课时写入本地，还没有任何下载。 */
    void saveGoodsAndItems(ClassDetails.DataBean data) {
        // Writes through realmHelper, which must already be set; one timestamp is shared by the
        // goods row and every item row.
        long now = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        GoodsModel goodsModel = new GoodsModel();
        // Keys are plain concatenations, for example productId 12, goodsId 7, userId 345 gives
        // "127345".
        goodsModel.realmSet$goodsIduserId("" + productId + goodsId + userId);
        goodsModel.realmSet$productId(productId);
        goodsModel.realmSet$goodsId(goodsId);
        goodsModel.realmSet$userId(userId);
        goodsModel.realmSet$stageId(data.getStageId());
        goodsModel.realmSet$categoryId(data.getCategoryId());
        goodsModel.realmSet$goodsName(data.getGoodsName());
        goodsModel.realmSet$logoUrl(data.getGoodsLogoUrl());
        goodsModel.realmSet$blueLogoUrl(data.getBlueLogoUrl());
        goodsModel.realmSet$productType(data.getProductType());
        goodsModel.realmSet$hasRights(data.isHasRights());
        goodsModel.realmSet$expDate(data.getExpireDate());
        goodsModel.realmSet$lastUpdateTime(data.getUpdateTime());
        goodsModel.realmSet$updateTime(data.getUpdateTime());
        goodsModel.realmSet$author(data.getAuthor());
        goodsModel.realmSet$sortCode(data.getCategorySortCode());
        // itemCount is the size of itemList at the time of the call, before any download.
        goodsModel.realmSet$itemCount(itemList.size());
        goodsModel.realmSet$createTime(now);
        realmHelper.addGoodsModel(goodsModel);
        for (ClassDetails.DataBean.ChapterListBean.ItemListBean item : itemList) {
            ItemModel itemModel = new ItemModel();
            // The item key joins itemId, userId, productId, goodsId, stageId and categoryId in
            // that order.
            itemModel.realmSet$itemIduserId(item.getItemId() + "" + userId + productId + goodsId + data.getStageId() + data.getCategoryId());
            itemModel.realmSet$productId(productId);
            itemModel.realmSet$goodsId(goodsId);
            itemModel.realmSet$userId(userId);
            itemModel.realmSet$stageId(data.getStageId());
            itemModel.realmSet$categoryId(data.getCategoryId());
            itemModel.realmSet$itemId(item.getItemId());
            itemModel.realmSet$itemName(item.getItemName());
            itemModel.realmSet$videoUrl(item.getVideoUrl());
            itemModel.realmSet$vedioSize(item.getVideoFileSize());
            itemModel.realmSet$audioUrl(item.getAudioUrl());
            itemModel.realmSet$audioSize(item.getAudioFileSize());
            // The running time is cast to int, dropping any fractional part.
            itemModel.realmSet$runningTime((int) item.getRunningTime());
            itemModel.realmSet$sortCode(item.getSortCode());
            itemModel.realmSet$lastUpdateTime(item.getUpdateTime());
            itemModel.realmSet$createTime(now);
            realmHelper.addItemModel(itemModel);
        }
    }

    /** 本地已有课程但没有蓝色封面时，补上封面和更新时间。 */
    void updateGoodsTime(ClassDetails.DataBean data) {
        realmHelper.updateGoodsModeltime3(productId, goodsId, SPUtils.get(Constant.userid, 0), data.getBlueLogoUrl(), data.getUpdateTime(), data.getExpireDate());
    }

    /** 服务端更新过课程：课程信息和课时名称跟着改，已下载数不变。 */
    void syncGoodsItems(ClassDetails.DataBean data, List<GoodsModel> goods) {
        int userId = SPUtils.get(Constant.userid, 0);
        // goods must hold at least one row; its downloadItemCount is passed back so the download
        // count stays as it was.
        realmHelper.updateGoodsModeltime1(productId, goodsId, userId, data.getUpdateTime(), data.getExpireDate(), data.getGoodsLogoUrl(), data.getBlueLogoUrl(), itemList.size(), goods.get(0).realmGet$downloadItemCount(), data.getGoodsName());
        for (ClassDetails.DataBean.ChapterListBean.ItemListBean item : itemList) {
            // Only item names are renamed here; other item fields are left unchanged.
            realmHelper.updateItem1(productId, goodsId, item.getItemId(), item.getItemName(), userId);
        }
    }

    /** 上报播放记录：当前课时和播放到的秒数。 */
    private void upLoad() {
        // Nothing is sent without loaded details, with no items, or while logged out.
        if (classData == null || itemList.isEmpty() || !SPUtils.get(Constant.IsAlreadyLogin, false)) {
            return;
        }
        HashMap<String, Object> recordMap = new HashMap<>();
        // The position is sent in the same unit that onPrepared multiplies by 1000 before seeking.
        recordMap.put("breakPoint", CountUtil.divint(videoView.getCurrentPosition(), 1000, 0));
        recordMap.put("goodsId", goodsId);
        recordMap.put("categoryId", categoryId);
        recordMap.put("stageId", stageId);
        // Reports the item at itemIndex, which can differ from currentItemid after a myPlay call
        // with isitemClicked false.
        recordMap.put("itemId", itemList.get(itemIndex).getItemId());
        recordMap.put("productId", productId);
        recordMap.put("speed", videoView.getSpeed());
        RxHttpUtils.createApi(AndroidApi.class).UpLoadplayRecord(recordMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // A 401 reply clears all stored preferences and sends the user to login.
                        if (new Gson().fromJson(response, BaseBean.class).getCode() == 401) {
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            AppUtils.goToOneLogin(MainPlayerActivity.this, MainPlayerActivity.this);
                        }
                    }
                });
    }

    //简介页点击课时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PosEvent posEvent) {
        int pos = posEvent.getMessage();
        // Positions outside itemList are ignored; a valid one resumes at that item's saved break
        // point.
        if (pos >= 0 && pos < itemList.size()) {
            breakPoint = itemList.get(pos).getBreakPoint();
            myPlay(itemList.get(pos).getVideoUrl(), 0, true, false, pos, true, true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yansegaibian(YanSeEvent yanSeEvent) {
        yanSeTriggered = true;
    }

    //去留言页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLiuYan(ToLiuYanBean toLiuYanBean) {
        // Switches to the last page, which setupPages fills with the notes page whenever another
        // title comes last.
        viewPager.setCurrentItem(pageTitles.size() - 1);
    }

    //登录后重新取课程详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(com.allen.library.bean.RefreshEvent refreshEvent) {
        // Only message 0 triggers the reload; pendingState 1 marks that the record info must be
        // fetched again once playback is set up.
        if (refreshEvent.getMessage() == 0) {
            pendingState = 1;
            loadClassDetails();
        }
    }

    @Override
    protected void onDestroy() {
        // The final upload runs before the listeners and timers are cleared, while the position is
        // still readable.
        upLoad();
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Listeners are detached so a player that keeps running in a float window no longer calls
        // into this destroyed activity.
        videoView.setOnPreparedListener((IPolyvOnPreparedListener2) null);
        videoView.setOnPlayPauseListener((IPolyvOnPlayPauseListener) null);
        // 还在播放就放进悬浮窗继续播，下次打开同一课程时接着播
        if (videoView.isPlayState() && classDetails != null) {
            // Saves the current position on the item, in seconds, together with the details, item
            // and index so the next screen for this course can resume.
            itemList.get(itemIndex).setBreakPoint(CountUtil.divint(videoView.getCurrentPosition(), 1000, 0));
            MyApplication.getInstance().setClassDetails(classDetails);
            MyApplication.getInstance().setItemListBean(itemList.get(itemIndex));
            MyApplication.getInstance().setPos(itemIndex);
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            FloatWindow.destroy();
            new FloatWindow(videoView);
        } else if (FloatWindow.get() == null) {
            videoView.release();
            MyApplication.getInstance().setPlayTag(false);
        }
        // The isClosed check avoids closing the realm twice.
        if (!realmHelper2.isClosed()) {
            realmHelper2.closeRealm();
        }
        super.onDestroy();
    }
}

/*
 * Loads one resource's details by the id read from the launching Intent, then fills the page:
 * title, tag, declaration, like and share counts, author info, a media section and the comment
 * list. The server's resourceLayout value picks the media section: 1 shows text only, 2 an image
 * grid, 3 an audio player, 4 a video player and 5 a PDF entry that opens a link. getData rebuilds
 * the whole page, while getData1 refreshes only the comments; deleteReview2 and the RefreshReview
 * event call getData1, and the RefreshEvent event calls getData. Liking, sharing and deleting go
 * through separate requests, and sharing fetches its content from the server before it shows a
 * platform picker popup. Playback position is stored in MyApplication on pause, and a floating
 * window is shown or hidden as the page scrolls and resumes.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.allen.library.view.floatwindow.PermissionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.ScreenUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.ManagerClassDetails;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RefreshReview;
import com.mivovia.top.framework.client.bean.ZSStop;
import com.mivovia.top.framework.client.bean.ZSVideoBean;
import com.mivovia.top.framework.client.bean.playStateBean;
import com.mivovia.top.framework.client.bean.shareInfo;
import com.mivovia.top.framework.client.permission.rom.RomUtils;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.view.ScrollViewWithListener;
import com.mivovia.top.framework.client.view.StandardAudioController;
import com.mivovia.top.framework.client.view.StandardVideoControllerCopy;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.mivovia.top.framework.client.widget.NewSLDSpaceItemDecoration1;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 资源详情页：展现pdf、视频、音频、多图，以及点赞、分享和评论。
 */

public class ClassResourceDetailsActivity extends BaseActivity {
    /**
     * Holds the id for the details request and the share request, and the id passed to
     * CommitReviewActivity and the review adapter. getLayoutId overwrites the starting value with
     * the "resourceId" Intent extra, which falls back to 0 when the extra is missing.
     */
    private int resourceId = 1;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.ll_dianzan)
    LinearLayout ll_dianzan;
    @BindView(R.id.ll_zhuanfa)
    LinearLayout ll_zhuanfa;
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;
    @BindView(R.id.scroll_view)
    ScrollViewWithListener scroll_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvtag)
    TextView tvtag;
    /**
     * The grid that displays the image list. Only the layout-2 branch of getData sets its layout
     * manager, decoration and adapter.
     */
    private PullToRefreshRecyclerView pullRefreshRecycler;
    /**
     * The data part of the latest successful details response. Both getData and getData1 replace
     * it on success and leave it unchanged after a failure.
     */
    private ManagerClassDetails.DataBean classDetail;
    /**
     * The comment list is created once and then only cleared, refilled and trimmed in this class.
     * The same list instance goes to ZSHuiFuContentAdapter, so calling notifyDataSetChanged on the
     * adapter is enough for it to show changes made here.
     */
    private List<ManagerClassDetails.DataBean.ReviewsBean> reviews = new ArrayList<>();
    /**
     * Stays null until the first successful getData. The like handler and the share success
     * callback check for null before reading it.
     */
    private ManagerClassDetails.DataBean.ResourceBean resource;
    /**
     * Comment count as reported by the server. It is shown in the "共N条评论" label and is never
     * computed from the size of reviews.
     */
    private int reviewTotal;

    /**
     * Set from the response in getData. It picks the media section and tells onPause and getZSStop
     * which player to touch. Before the first load it is 0, so neither of those methods does
     * anything.
     */
    private int resourceLayout;
    /**
     * Built only in the audio (3) and video (4) branches. onPause fills in position and duration
     * and hands it to MyApplication only when it is non-null.
     */
    private ZSVideoBean videoBean;
    /**
     * getData creates a new adapter each time it finds comments, while getData1 reuses an existing
     * one and only notifies it.
     */
    private ZSHuiFuContentAdapter reviewAdapter;


    TextView declarationText;

    @BindView(R.id.recyclerview_review)
    RecyclerView recyclerview_review;
    private Dialog dialog;
    /**
     * goshare replaces this popup with a new one on each share. The button handlers dismiss
     * whichever popup is current when they run.
     */
    private PopupWindow sharePopup;
    /**
     * goshare inflates a fresh view here each time, and initPopupWindow then wraps it.
     */
    View sharePopupView;

    /**
     * Passed to every ShareAction in shareUrl. Only onResult and onError do any work.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param media 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台名称
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            // A successful share updates the page locally and makes no server call. The shown
            // count is the resource's stored count plus one, and the stored count itself is not
            // changed: a stored count of 4 shows 5 after every successful share.
            try {
                if (resource != null) {
                    shareCount.setText("" + (resource.getShareCount() + 1));
                    shareIcon.setImageResource(R.mipmap.fxhuang);
                    resource.setUserHasShare(true);
                    shareCount.setTextColor(getResources().getColor(R.color.textF36A0C));
                    return;
                }
            } catch (Resources.NotFoundException e) {
                // getColor throws NotFoundException when the color id is missing. Here it is
                // rethrown unchecked, so it is not swallowed.
                throw new RuntimeException(e);
            }
            // Reached only when resource is null, meaning the details have not loaded yet.
            try {
                CustomToast.show("您已经点过赞了~");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台名称
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // When the error has no message, concatenating with "" turns the null into the text
            // "null".
            ToastUtils.showToast(t.getMessage()+"");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This private preferences file is read and written only by showPermissionDialogIfNeeded.
        preferences = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        // These lookups assign the non-annotated view fields declared further down. A wrong id
        // leaves the field null, and the later use then fails inside getData's catch block.
        pullRefreshRecycler = findViewById(R.id.recyclerview2);
        videoView = findViewById(R.id.videoview);
        audioView = findViewById(R.id.audioview3);
        pdfTitle = findViewById(R.id.tvTitle5);
        dianzanIcon = findViewById(R.id.iv_dianzan);
        shareIcon = findViewById(R.id.iv_share);
        headImage = findViewById(R.id.iv_head);
        contentText = findViewById(R.id.tv_content);
        declarationText = findViewById(R.id.tv_declaration);
        llContainer = findViewById(R.id.ll);
        pdfLayout = findViewById(R.id.ll5);
        infoText = findViewById(R.id.tv_info);
        replyText = findViewById(R.id.tv_reply);
        titleTag = findViewById(R.id.tv_titletag);
        shareCount = findViewById(R.id.tv_zhuanfa);
        dianzanCount = findViewById(R.id.tv_dianzancishu);
        imageLayout = findViewById(R.id.rl_layout2);
        videoLayout = findViewById(R.id.rl_video4);
        audioLayout = findViewById(R.id.rl_layout3);
        videoCover = findViewById(R.id.video_module4);
        dividerView = findViewById(R.id.view);
        userName = findViewById(R.id.tv_userName);
        timeText = findViewById(R.id.tv_time);
        //点赞
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The login flag comes from SPUtils with a default of false. A user who is not
                    // logged in goes to the login flow and nothing is sent.
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // resource is null until getData succeeds, so a tap before the details
                        // load is ignored.
                        if (resource == null) return;
                        if (!resource.isUserHasLiked()) {
                            try {
                                CustomToast.show("感谢您的认可！");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An optimistic update: the request is sent, and the count, icon,
                            // color and liked flag change right away without waiting for the
                            // reply. A stored agreeCount of 0 goes from the label "点赞" to "1". If
                            // the server rejects the like, the page still shows it as liked.
                            agreeResource(resource.getResourceId());
                            dianzanCount.setText("" + (resource.getAgreeCount() + 1));
                            dianzanIcon.setImageResource(R.mipmap.dz);
                            resource.setUserHasLiked(true);
                            dianzanCount.setTextColor(getResources().getColor(R.color.textF36A0C));
                        } else {
                            try {
                                CustomToast.show("您已经点过赞了~");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppUtils.goToOneLogin(ClassResourceDetailsActivity.this, activity);
                    }
                } catch (Resources.NotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        // The comment list scrolls vertically as a single column. Its adapter is attached later,
        // in getData or getData1.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview_review.setLayoutManager(manager);

        // At the top of the page the floating window shows again, but only when a Torlevo player
        // exists. Once the user scrolls down, it is hidden.
        scroll_view.setOnScrollListener(new ScrollViewWithListener.OnScrollListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldx, int oldy) {
                // scrollY of 0 or less means the top of the page, where the window shows again if
                // the app still has a torlevoVideoView.
                if (scrollY <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null)
                            FloatWindow.get().show();
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(NestedScrollView view, int scrollState, boolean isTouchEvent) {
                // Scroll state 0 means the scroll has come to rest. The window is shown again
                // regardless of position, if a Torlevo player exists.
                if (scrollState == 0 && FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    if (MyApplication.getInstance().torlevoVideoView != null)
                        FloatWindow.get().show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Each player gets the back press first, for example to leave its own full-screen mode.
        // Because of the && short-circuit, audioView is not asked when videoView has already
        // handled it. The activity closes only when both players decline.
        if (!videoView.onBackPressed() && !audioView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * These fields are assigned by findViewById in init, not by ButterKnife, and getData's
     * response decides which of them are shown.
     */
    VideoView videoView;//课堂的视频
    VideoView audioView;
    LinearLayout pdfLayout;
    TextView pdfTitle;
    private RoundedCornersImageView videoCover;
    RelativeLayout imageLayout;
    RelativeLayout videoLayout;
    RelativeLayout audioLayout;
    View dividerView;
    ImageView dianzanIcon;
    ImageView shareIcon;
    ImageView headImage;
    LinearLayout llContainer;
    TextView titleTag;
    TextView contentText, userName, timeText;
    TextView infoText;
    TextView dianzanCount;
    TextView replyText;
    TextView shareCount;


    /**
     * Full page load. It posts the resourceId, with loading_dialog passed into the scheduler
     * transform, parses the reply with Gson and continues only when the code is 200. The whole
     * success path is inside one try that catches Exception, so a null field in the response stops
     * filling the page at that point. The error is printed and the views filled so far keep their
     * new values.
     */
    private void getData() {

        final HashMap<String, Object> params = new HashMap<>();
        params.put("resourceId", resourceId);
        RxHttpUtils.createApi(AndroidApi.class).queryManagerClassDetails(params)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            ManagerClassDetails details = new Gson().fromJson(response, ManagerClassDetails.class);
                            if (details.getCode() == 200) {
                                classDetail = details.getData();
                                if (classDetail != null) {
                                    resource = classDetail.getResource();
                                    reviewTotal = classDetail.getReviewTotal();
                                    // Assumes the response carries a resource. If it does not, the
                                    // NullPointerException lands in the catch block and the rest
                                    // of the page stays unfilled.
                                    resourceLayout = resource.getResourceLayout();
                                    if (!TextUtils.isEmpty(resource.getPosition())) {
                                        titleTag.setVisibility(View.VISIBLE);
                                        // Prefixing with "" turns the value into a String before
                                        // setText.
                                        titleTag.setText("" + resource.getPosition());
                                    } else {
                                        titleTag.setVisibility(View.GONE);
                                    }

                                    if (!TextUtils.isEmpty(resource.getDeclaration())) {
                                        declarationText.setVisibility(View.VISIBLE);
                                        declarationText.setText("" + resource.getDeclaration());
                                    } else {
                                        declarationText.setVisibility(View.GONE);
                                    }
                                    tvBarTitle.setText("" + classDetail.getTitle());
                                    // A count of zero or less shows the action's label text
                                    // instead of a number.
                                    if (resource.getAgreeCount() > 0) {
                                        dianzanCount.setText("" + resource.getAgreeCount());
                                    } else {
                                        dianzanCount.setText("点赞");
                                    }

                                    if (resource.getShareCount() > 0) {
                                        shareCount.setText("" + resource.getShareCount());
                                    } else {
                                        shareCount.setText("分享");
                                    }

                                    // The icon and text color follow the per-user liked flag: the
                                    // highlighted pair when the user has liked it, the gray pair
                                    // when not. The shared flag below is handled the same way.
                                    if (resource.isUserHasLiked()) {
                                        dianzanIcon.setImageResource(R.mipmap.dz);
                                        dianzanCount.setTextColor(getResources().getColor(R.color.textF36A0C));
                                    } else {
                                        dianzanIcon.setImageResource(R.mipmap.dzhfgray);
                                        dianzanCount.setTextColor(getResources().getColor(R.color.text666));
                                    }

                                    if (resource.isUserHasShare()) {
                                        shareIcon.setImageResource(R.mipmap.fxhuang);
                                        shareCount.setTextColor(getResources().getColor(R.color.textF36A0C));
                                    } else {
                                        shareIcon.setImageResource(R.mipmap.zhuanfa);
                                        shareCount.setTextColor(getResources().getColor(R.color.text666));
                                    }


                                    //展现pdf、视频、音频、多图
                                    if (resourceLayout == 1) {
                                        //只展现文字
                                        pdfLayout.setVisibility(View.GONE);
                                        // Branches 1 to 4 set every media container to GONE except
                                        // the one they use. This matters on a reload through
                                        // getData, where a changed layout value would otherwise
                                        // leave the old section visible.
                                        imageLayout.setVisibility(View.GONE);
                                        audioLayout.setVisibility(View.GONE);
                                        videoCover.setVisibility(View.GONE);
                                        videoLayout.setVisibility(View.GONE);
                                    } else if (resourceLayout == 2) {
                                        //展现图
                                        pdfLayout.setVisibility(View.GONE);
                                        imageLayout.setVisibility(View.VISIBLE);
                                        audioLayout.setVisibility(View.GONE);
                                        videoCover.setVisibility(View.GONE);
                                        videoLayout.setVisibility(View.GONE);
                                        // A raw List from the response. The same list goes to the
                                        // grid adapter and to the full-screen viewer's Intent.
                                        List imgList = resource.getImgList();
                                        // Three columns. GridLayoutManager is a subclass of
                                        // LinearLayoutManager, which is why it can be stored in a
                                        // variable of that type and have its orientation set.
                                        LinearLayoutManager manager = new GridLayoutManager(ClassResourceDetailsActivity.this, 3);
                                        manager.setOrientation(RecyclerView.VERTICAL);
                                        pullRefreshRecycler.setLayoutManager(manager);
                                        // The item decoration is added only on the first load, so
                                        // reloads through getData keep the same spacing.
                                        if (pullRefreshRecycler.getItemDecorationCount() == 0) {
                                            // The spacing is 7dp converted to pixels for the
                                            // current screen.
                                            pullRefreshRecycler.addItemDecoration(new NewSLDSpaceItemDecoration1(DisplayUtil.dip2px(ClassResourceDetailsActivity.this, 7F)));
                                        }
                                        // A new adapter is made on every full load, so the click
                                        // listener below always closes over this load's imgList.
                                        BaseQuickAdapter adapter = new ZSImageAdapter();
                                        pullRefreshRecycler.setAdapter(adapter);

                                        adapter.setList(imgList);
                                        adapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                // Opens BigPicActivity4 with the whole image list
                                                // and the tapped index. The cast to Serializable
                                                // holds when Gson has built the list as an
                                                // ArrayList, which is its default for List fields.
                                                Intent intent = new Intent(activity, BigPicActivity4.class);
                                                intent.putExtra("bigpicurl", (Serializable) imgList);
                                                intent.putExtra("position", position);
                                                startActivity(intent);
                                            }
                                        });
                                    } else if (resourceLayout == 3) {
                                        //展现音频
                                        pdfLayout.setVisibility(View.GONE);
                                        // The title and cover image recorded here travel with the
                                        // playback position that onPause stores in MyApplication.
                                        videoBean = new ZSVideoBean();
                                        videoBean.setContent(classDetail.getTitle());
                                        videoBean.setImgUrl(resource.getImgUrl());

                                        imageLayout.setVisibility(View.GONE);
                                        audioLayout.setVisibility(View.VISIBLE);
                                        videoCover.setVisibility(View.GONE);
                                        videoLayout.setVisibility(View.GONE);
                                        // Audio playback starts as soon as the details load,
                                        // without waiting for a tap.
                                        audioView.setUrl(resource.getAudioUrl());
                                        StandardAudioController controller = new StandardAudioController(ClassResourceDetailsActivity.this);
                                        controller.addDefaultControlComponent("", false);
                                        audioView.setVideoController(controller);
                                        audioView.start();
                                        // Each handled state posts a playStateBean carrying the
                                        // raw state number, so other screens can follow this
                                        // player. States 2 and 3 set the MyApplication playing tag
                                        // to true and state 4 sets it to false. Every handled
                                        // state copies the current position into the MyApplication
                                        // ZSVideoBean when one is stored there.
                                        audioView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                                            @Override
                                            public void onPlayStateChanged(int playState) {
                                                if (playState == 5) {
                                                    //播放完成
                                                    audioView.replay(true);//防止播放完成后会出现一个黑色的背景
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) audioView.getCurrentPosition());

                                                } else if (playState == 2) {
                                                    //准备完成
                                                    MyApplication.getInstance().setOnPlayZSTag(true);
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) audioView.getCurrentPosition());

                                                } else if (playState == 3) {
                                                    //播放
                                                    MyApplication.getInstance().setOnPlayZSTag(true);
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) audioView.getCurrentPosition());

                                                } else if (playState == 4) {
                                                    //暂停
                                                    MyApplication.getInstance().setOnPlayZSTag(false);
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) audioView.getCurrentPosition());

                                                } else if (playState == 7) {
                                                    //缓冲结束
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) audioView.getCurrentPosition());

                                                }

                                            }

                                            @Override
                                            public void onPlayerStateChanged(int playerState) {
                                            }
                                        });

                                        // Setting a listener, even an empty one, makes the
                                        // container clickable, so taps on the audio area are
                                        // consumed there.
                                        audioLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    } else if (resourceLayout == 4) {
                                        //展现视频

                                        //构造视频类
                                        videoBean = new ZSVideoBean();
                                        // Same record as in the audio branch: the detail title and
                                        // the cover URL, used later by onPause.
                                        videoBean.setContent(classDetail.getTitle());
                                        videoBean.setImgUrl(resource.getImgUrl());
                                        pdfLayout.setVisibility(View.GONE);
                                        imageLayout.setVisibility(View.GONE);
                                        audioLayout.setVisibility(View.GONE);
                                        videoCover.setVisibility(View.GONE);
                                        videoLayout.setVisibility(View.VISIBLE);
                                        // The same drawable is used as placeholder and error
                                        // image, and the cover is cached on disk using the ALL
                                        // strategy.
                                        Glide.with(ClassResourceDetailsActivity.this)
                                                .load(resource.getImgUrl())
                                                .apply(new RequestOptions().placeholder(R.mipmap.kt)
                                                        .error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                                        .skipMemoryCache(false))
                                                .into(videoCover);
                                        // Like the audio branch, the video starts playing as soon
                                        // as the details load.
                                        videoView.setUrl(resource.getVideoUrl());

                                        StandardVideoControllerCopy controller = new StandardVideoControllerCopy(ClassResourceDetailsActivity.this);
                                        controller.addDefaultControlComponent("", false);
                                        videoView.setVideoController(controller);
                                        videoView.start();
                                        // This mirrors the audio listener state by state, but
                                        // reads the position from videoView.
                                        videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                                            @Override
                                            public void onPlayStateChanged(int playState) {
                                                if (playState == 5) {
                                                    //播放完成
                                                    videoView.replay(true);//防止播放完成后会出现一个黑色的背景
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) videoView.getCurrentPosition());

                                                } else if (playState == 2) {
                                                    //准备完成
                                                    MyApplication.getInstance().setOnPlayZSTag(true);
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) videoView.getCurrentPosition());

                                                } else if (playState == 3) {
                                                    //播放
                                                    MyApplication.getInstance().setOnPlayZSTag(true);
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) videoView.getCurrentPosition());

                                                } else if (playState == 4) {
                                                    //暂停
                                                    MyApplication.getInstance().setOnPlayZSTag(false);
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) videoView.getCurrentPosition());

                                                } else if (playState == 7) {
                                                    //缓冲结束
                                                    EventBus.getDefault().post(new playStateBean(playState));
                                                    if (MyApplication.getInstance().getZsVideoBean() != null)
                                                        MyApplication.getInstance().getZsVideoBean().setCurrent((int) videoView.getCurrentPosition());

                                                }

                                            }

                                            @Override
                                            public void onPlayerStateChanged(int playerState) {
                                            }
                                        });
                                    } else if (resourceLayout == 5) {
                                        //展现PDF
                                        pdfLayout.setVisibility(View.VISIBLE);
                                        imageLayout.setVisibility(View.GONE);
                                        audioLayout.setVisibility(View.GONE);
                                        videoLayout.setVisibility(View.GONE);
                                        pdfTitle.setText("" + resource.getPdfName());
                                        pdfLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // AppLinksUtil.getlinkport receives the route URL
                                                // from the response and this activity as context.
                                                AppLinksUtil.getlinkport(resource.getPdfRouteUrl(), ClassResourceDetailsActivity.this);
                                            }
                                        });
                                    } else {
                                        // Layout values outside 1 to 5 hide the four media
                                        // containers.
                                        pdfLayout.setVisibility(View.GONE);
                                        imageLayout.setVisibility(View.GONE);
                                        audioLayout.setVisibility(View.GONE);
                                        videoLayout.setVisibility(View.GONE);
                                    }

                                    // The avatar is center-cropped first and then rounded by
                                    // GlideRoundTransform with 16. Placeholder and error share one
                                    // drawable.
                                    Glide.with(ClassResourceDetailsActivity.this)
                                            .load(resource.getAvatar())
                                            .transform(new CenterCrop(), new GlideRoundTransform(ClassResourceDetailsActivity.this, 16))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .apply(new RequestOptions().placeholder(R.mipmap.kt)
                                                    .error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(false))
                                            .into(headImage);
                                    userName.setText("" + resource.getRealName());
                                    timeText.setText("" + resource.getMark());
                                    infoText.setText("" + resource.getTitle());
                                    contentText.setText("" + resource.getContent() + " ");
                                    // A null or empty content hides the view.
                                    if (TextUtils.isEmpty(resource.getContent())) {
                                        contentText.setVisibility(View.GONE);
                                    } else {
                                        contentText.setVisibility(View.VISIBLE);
                                    }
                                    // The text is set again here without the trailing space. If
                                    // the content is null, the view has already been hidden, so
                                    // the "null" produced by the concatenation is not visible.
                                    contentText.setText("" + resource.getContent());
                                    //评论列表
                                    reviews.clear();
                                    // addAll throws on a null review list. The outer catch then
                                    // swallows it, so the comment section keeps whatever state it
                                    // had.
                                    reviews.addAll(classDetail.getReviews());
                                    if (reviews != null && reviews.size() > 0) {
                                        ll_nothing.setVisibility(View.GONE);
                                        tvtag.setVisibility(View.VISIBLE);
                                        // Shows the server's total rather than reviews.size(). If
                                        // the server sends only part of the comments, the label
                                        // can be larger than the number of rows.
                                        tvtag.setText("共" + reviewTotal + "条评论");
                                        recyclerview_review.setVisibility(View.VISIBLE);
                                        // A new adapter is built on each full load, with the
                                        // shared reviews list, this activity as both context and
                                        // listener host, the resource id and the server total.
                                        reviewAdapter = new ZSHuiFuContentAdapter(reviews, getLayoutInflater(), ClassResourceDetailsActivity.this, ClassResourceDetailsActivity.this, resourceId, classDetail.getReviewTotal());
                                        recyclerview_review.setAdapter(reviewAdapter);
                                        // A delete tap opens a two-button confirmation dialog.
                                        // "No" only closes it, and "yes" closes it and then starts
                                        // the delete.
                                        reviewAdapter.setOnitemClickShareLintener(new ZSHuiFuContentAdapter.OnitemClickShare() {
                                            @Override
                                            public void onItemClick(int position) {
                                                View view = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                                TextView tv_no = view.findViewById(R.id.tv_no);
                                                TextView tv_yes = view.findViewById(R.id.tv_yes);
                                                AlertDialog e = DialogUtils.ShowDialog315(view, ClassResourceDetailsActivity.this);
                                                e.setView(view);
                                                tv_no.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        e.dismiss();
                                                    }
                                                });
                                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        e.dismiss();
                                                        // position is the adapter position captured at tap
                                                        // time. It indexes reviews both for the id sent to
                                                        // the server and for the item removed locally later.
                                                        deleteReview2(reviews.get(position).getReviewId(), position);
                                                    }
                                                });
                                                e.show();
                                            }
                                        });

                                    } else {
                                        // When there are no comments, the count and the list are
                                        // hidden and the empty placeholder is shown.
                                        tvtag.setVisibility(View.GONE);
                                        ll_nothing.setVisibility(View.VISIBLE);
                                        recyclerview_review.setVisibility(View.GONE);
                                    }
                                    //评论点赞
                                    reviewAdapter.setOnDianzanLintener(new ZSHuiFuContentAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int position) {
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                if (!reviews.get(position).isUserHasLiked()) {
                                                    agreeReview(reviews.get(position).getReviewId());
                                                } else {
                                                    try {
                                                        CustomToast.show("您已经点过赞了~");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                AppUtils.goToOneLogin(ClassResourceDetailsActivity.this, ClassResourceDetailsActivity.this);
                                            }
                                        }
                                    });
                                }
                            } else
                                ToastUtils.showToast(details.getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Every details request uses this tag, which onDestroy passes to
                        // RxHttpUtils.cancel to stop requests still in flight when the page
                        // closes.
                        return "取消网络请求ClassResourceDetailsActivity";
                    }
                });
    }

    /**
     * Refreshes only the comments. It sends the same details request as getData but ignores the
     * resource part, so the media, counts and players are left as they are. deleteReview2 and the
     * RefreshReview event call it.
     */
    private void getData1() {

        final HashMap<String, Object> params = new HashMap<>();
        params.put("resourceId", resourceId);
        RxHttpUtils.createApi(AndroidApi.class).queryManagerClassDetails(params)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            ManagerClassDetails details = new Gson().fromJson(response, ManagerClassDetails.class);
                            if (details.getCode() == 200) {
                                classDetail = details.getData();
                                if (classDetail != null) {
                                    //评论列表
                                    reviews.clear();
                                    // The total is updated together with the list, so the label
                                    // below matches this response.
                                    reviews.addAll(classDetail.getReviews());
                                    reviewTotal = classDetail.getReviewTotal();
                                    if (reviews != null && reviews.size() > 0) {
                                        tvtag.setVisibility(View.VISIBLE);
                                        tvtag.setText("共" + reviewTotal + "条评论");
                                        ll_nothing.setVisibility(View.GONE);
                                        recyclerview_review.setVisibility(View.VISIBLE);
                                        // When an adapter already exists, it reads the same
                                        // reviews list that was just refilled, so
                                        // notifyDataSetChanged shows the new rows without building
                                        // a new adapter. The total it was built with stays as it
                                        // was.
                                        if (reviewAdapter == null) {
                                            reviewAdapter = new ZSHuiFuContentAdapter(reviews, getLayoutInflater(), ClassResourceDetailsActivity.this, ClassResourceDetailsActivity.this, resourceId, reviewTotal);
                                            recyclerview_review.setAdapter(reviewAdapter);
                                        } else {
                                            reviewAdapter.notifyDataSetChanged();
                                        }

                                        // The delete listener is set again on every refresh. It
                                        // reads reviews when tapped, so it always sees the latest
                                        // list.
                                        reviewAdapter.setOnitemClickShareLintener(new ZSHuiFuContentAdapter.OnitemClickShare() {
                                            @Override
                                            public void onItemClick(int position) {
                                                View view = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                                TextView tv_no = view.findViewById(R.id.tv_no);
                                                TextView tv_yes = view.findViewById(R.id.tv_yes);
                                                AlertDialog e = DialogUtils.ShowDialog315(view, ClassResourceDetailsActivity.this);
                                                e.setView(view);
                                                tv_no.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        e.dismiss();
                                                    }
                                                });
                                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        e.dismiss();
                                                        // Same rule as in getData: position indexes reviews
                                                        // for the id sent to the server and for the item
                                                        // removed later.
                                                        deleteReview2(reviews.get(position).getReviewId(), position);
                                                    }
                                                });
                                                e.show();
                                            }
                                        });

                                    } else {
                                        // An empty list hides the label and the list and shows the
                                        // placeholder. The adapter is kept for a later refresh.
                                        tvtag.setVisibility(View.GONE);
                                        ll_nothing.setVisibility(View.VISIBLE);
                                        recyclerview_review.setVisibility(View.GONE);
                                    }
                                    //评论点赞
                                    reviewAdapter.setOnDianzanLintener(new ZSHuiFuContentAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int position) {
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                if (!reviews.get(position).isUserHasLiked()) {
                                                    agreeReview(reviews.get(position).getReviewId());
                                                } else {
                                                    try {
                                                        CustomToast.show("您已经点过赞了~");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                AppUtils.goToOneLogin(ClassResourceDetailsActivity.this, ClassResourceDetailsActivity.this);
                                            }

                                        }
                                    });
                                }
                            } else
                                ToastUtils.showToast(details.getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ClassResourceDetailsActivity";
                    }
                });
    }

    /**
     * deleteReview2 deletes on the server first. Only after code 200 does it remove the item
     * that was at that position when asked, and reload the comment section through getData1.
     */
    private void deleteReview2(int reviewId, int position) {
        // The element is read before the request. This throws at once if position is out of range,
        // and lets the success path remove that exact element rather than whatever is at the index
        // by the time the reply arrives.
        ManagerClassDetails.DataBean.ReviewsBean target = reviews.get(position);
        HashMap<String, Integer> params = new HashMap<>();
        params.put("reviewId", reviewId);
        RxHttpUtils.createApi(NewAndroidApi.class).deleteReview(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Only a reply with code 200 changes the list. Any other code just shows
                        // the server's message.
                        BaseBean reviewbean = new Gson().fromJson(s, BaseBean.class);
                        if (reviewbean.getCode() == 200) {
                            try {
                                CustomToast.show(reviewbean.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The element is removed locally and the adapter notified right away,
                            // so the row disappears at once. getData1 then reloads the comments
                            // and the total in the background.
                            reviews.remove(target);
                            getData1();
                            // reviewAdapter is set here because the delete dialog can only be
                            // opened from its own item click.
                            reviewAdapter.notifyDataSetChanged();
                        } else {
                            try {
                                CustomToast.show(reviewbean.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ClassResourceDetailsActivity";
                    }
                });
    }

    /**
     * ButterKnife routes these four views here. The share icon in the bar and the share button
     * share one path: debounce, login check, hide the floating window, then request the share
     * content.
     */
    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.ll_huifu, R.id.ll_zhuanfa})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_fx:
                    // Continues only when AppUtils.isFastClick returns true, so rapid repeat taps
                    // do not start several share requests.
                    if (AppUtils.isFastClick()) {//防抖请求
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            //开始分享前关闭悬浮窗
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                                FloatWindow.get().hide();
                            shareResource(resourceId);
                        } else {
                            AppUtils.goToOneLogin(ClassResourceDetailsActivity.this, activity);
                        }
                    }
                break;
            case R.id.ll_huifu:
                // Opens the comment editor for this resource. Nothing here reloads the comments
                // when it returns; that happens only through the RefreshReview or RefreshEvent
                // events.
                Intent i = new Intent(this, CommitReviewActivity.class);
                i.putExtra("resourceId", resourceId);
                startActivity(i);
                break;
            case R.id.ll_zhuanfa:
                if (AppUtils.isFastClick()) {//防抖请求
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        //开始分享前关闭悬浮窗
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                            FloatWindow.get().hide();
                        shareResource(resourceId);
                    } else {
                        AppUtils.goToOneLogin(ClassResourceDetailsActivity.this, activity);
                    }
                }
                break;
        }
    }

    /**
     * Fetches share title, text, link and logo for the resource id. On code 200 with data, it
     * stores them in the share fields and opens the picker. Missing data shows a "no content"
     * toast. A 401 clears the login through dealNet401 and then goes to login, and other codes
     * show the server's message.
     */
    private void shareResource(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceId", id);
        RxHttpUtils.createApi(NewAndroidApi.class).getZSShareInfo(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            shareInfo info = new Gson().fromJson(s, shareInfo.class);
                            if (info.getCode() == 200) {
                                if (info.getData() != null) {
                                    shareInfo.DataBean data = info.getData();
                                    // These fields persist after the share. Any that come back
                                    // empty later make shareUrl do nothing.
                                    shareContent = data.getShareContent();
                                    shareLink = data.getShareLink();
                                    shareTitle = data.getShareTitle();
                                    shareLogo = data.getShareLogo();
                                    goshare();
                                } else {
                                    try {
                                        CustomToast.show("暂无分享内容");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            } else if (info.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(ClassResourceDetailsActivity.this, ClassResourceDetailsActivity.this);
                            } else {
                                ToastUtils.showToast(info.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Builds a fresh picker each time. Each platform button closes the popup (skipped while the
     * activity is finishing) and then shares to SHARE_MEDIA.QQ, WEIXIN or WEIXIN_CIRCLE. Cancel
     * only closes it.
     */
    private void goshare() {
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = sharePopupView.findViewById(R.id.tv_qq);
        TextView tv_wx = sharePopupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = sharePopupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = sharePopupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (sharePopup != null) {
                        if (sharePopup.isShowing()) {
                            sharePopup.dismiss();
                        }
                    }
                }
                // The share call runs even when the activity is finishing, because only the
                // dismiss sits inside that check.
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (sharePopup != null) {

                        if (sharePopup.isShowing()) {
                            sharePopup.dismiss();
                        }
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (sharePopup != null) {
                        if (sharePopup.isShowing()) {
                            sharePopup.dismiss();
                        }
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (sharePopup != null) {
                        if (sharePopup.isShowing()) {
                            sharePopup.dismiss();
                        }
                    }
                }
            }
        });
        // initPopupWindow must run before these two lines, because showAtLocation and
        // backgroundAlpha both use the new sharePopup.
        initPopupWindow();
        // The popup spans the full width at the bottom of the screen, with zero offsets.
        sharePopup.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

    }

    /**
     * A new PopupWindow each time, as wide as the screen and as tall as its content. Being
     * focusable lets it take key input such as the back key.
     */
    private void initPopupWindow() {//初始化自定义弹出框
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Shares a web link to the chosen platform only when all four share fields are non-empty.
     * Otherwise nothing happens and no message is shown. Results come back through shareListener,
     * and any exception while building or sending the share is printed.
     */
    public void shareUrl(SHARE_MEDIA platform) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);
                web.setThumb(new UMImage(this, R.drawable.top1));  //缩略图
                web.setThumb(new UMImage(this, shareLogo));  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(platform)
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These four fields are filled by shareResource from the server's share info and read by
     * shareUrl.
     */
    String shareLink;
    String shareTitle;
    String shareContent;
    String shareLogo;

    /**
     * Sends a like for one comment. Codes 200 and other non-401 codes show the server's message. A
     * 401 clears the login through dealNet401 and passes the message to checkTokenToLogin.
     * Malformed JSON is rethrown unchecked.
     */
    private void agreeReview(int id) {
        //点击点赞操作
        HashMap<String, Integer> params = new HashMap<>();
        params.put("reviewId", id);
        RxHttpUtils.createApi(NewAndroidApi.class).incrementReviewAgree(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            DianZanBean dianZanBean = new Gson().fromJson(s, DianZanBean.class);
                            if (dianZanBean.getCode() == 200) {
                                try {
                                    CustomToast.show(dianZanBean.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dianZanBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(ClassResourceDetailsActivity.this, ClassResourceDetailsActivity.this, dianZanBean.getMsg());
                            } else {
                                try {
                                    CustomToast.show(dianZanBean.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Sends a like for the resource. By now the UI has already been updated, so a failure only
     * shows a message and the page keeps its liked state. A 401 goes to goToOneLogin, unlike
     * agreeReview, which uses checkTokenToLogin.
     */
    private void agreeResource(int id) {
        //点击点赞操作
        HashMap<String, Integer> params = new HashMap<>();
        params.put("resourceId", id);
        RxHttpUtils.createApi(NewAndroidApi.class).incrementResourceAgree(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        DianZanBean dianZanBean = new Gson().fromJson(s, DianZanBean.class);
                        if (dianZanBean.getCode() == 200) {
                            try {
                                CustomToast.show(dianZanBean.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (dianZanBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.goToOneLogin(ClassResourceDetailsActivity.this, ClassResourceDetailsActivity.this);
                        } else {
                            try {
                                CustomToast.show(dianZanBean.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Opened in init with the private "Toppps_Android" file.
     */
    private SharedPreferences preferences;

    /**
     * Opens the overlay-permission screen. On ROMs that RomUtils.checkIsMeizuRom detects, it uses
     * applyPermission's intent. Elsewhere, on API 23 and up, it reads the action string from the
     * Settings field by reflection and opens it for this package. Below API 23 nothing happens.
     * Failures are reported through CrashReport and do not crash the app.
     */
    private void requestOverlayPermission(Context context) {
        boolean isMeizu = RomUtils.checkIsMeizuRom();
        if (isMeizu) {
            applyPermission(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Class clazz = Settings.class;
                    Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                    // The field is static, so get(null) returns its value, which then becomes the
                    // Intent action.
                    Intent intent = new Intent(field.get(null).toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    // 10086 is only the request code passed with the request, and both permission
                    // paths use it.
                    startActivityForResult(intent, 10086);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        }
    }

    /**
     * 显示用户没有请求的权限的提示操作弹窗
     */
    private void showPermissionDialogIfNeeded() {
        // Both times are formatted to a yyyy-MM-dd day string, so the prompt appears at most once
        // per calendar day and only while PermissionUtil reports no overlay permission. A stored
        // value that is missing reads as 0, which formats to a long-past day, so a first run
        // counts as a new day.
        long saveTime = preferences.getLong(Constant.IsFirstXFKQueryQYI, 0);
        String currTime = new SimpleDateFormat("yyyy-MM-dd").format(saveTime);
        String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        //首次启动 或者 当前启动时间 与上次时间不相同，并且 悬浮窗权限没有获取到的情况下
        if (!nowTime.equals(currTime) && !PermissionUtil.hasPermission(this)) {
            showPermissionDialog(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(Constant.IsFirstQueryQYI, System.currentTimeMillis());
            editor.commit();
        }
    }

    /**
     * 显示  用户没有请求的权限的提示操作弹窗,点击外部不可取消
     */
    private void showPermissionDialog(Context context) {
        // Builds the permission prompt. "No" closes it, and "yes" closes it and opens the
        // overlay-permission settings.
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_quanyi, null);
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        final AlertDialog e = new AlertDialog.Builder(context, R.style.style_dialog1).create();
        // Touching outside does not close the prompt, so the user must pick one of its two
        // buttons.
        e.setCanceledOnTouchOutside(false);
        e.show();
        e.getWindow().setGravity(Gravity.CENTER);
        // The content view and size are set on the window after show(), replacing the dialog's
        // default layout.
        e.getWindow().setContentView(view);
        // The width is 290dp converted to pixels, and the height fits the content.
        e.getWindow().setLayout(ScreenUtil.dp2Px(290f, context), WindowManager.LayoutParams.WRAP_CONTENT);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //授权
                e.dismiss();
                requestOverlayPermission(ClassResourceDetailsActivity.this);
            }
        });
    }

    /**
     * 魅族系统申请悬浮窗权限
     */
    public void applyPermission(Context context) {
        // Sends an action string with this app's package name. If no activity handles it, the
        // exception is reported and printed, and the app keeps running.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        try {
            startActivityForResult(intent, 10086);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both players, clears the playback record stored in MyApplication, unregisters
        // from EventBus and cancels the tagged requests. The details requests and deleteReview2
        // carry that tag; the share and like requests do not, so they are not cancelled.
        super.onDestroy();
        audioView.release();
        videoView.release();
        try {
            // Clearing the record stops the MyApplication state listeners' position updates from
            // continuing after the page is gone.
            MyApplication.getInstance().setZsVideoBean(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // This tag matches the tags set on the detail requests.
        RxHttpUtils.cancel("取消网络请求ClassResourceDetailsActivity");
    }

    /**
     * Lets other screens start or pause this page's player through EventBus. A message of 1 starts
     * playback and any other value pauses it. Only the player that matches the current layout is
     * touched, and before the first load nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getZSStop(ZSStop stop) {
        if (resourceLayout == 4) {//视频
            if (stop.getMassage() == 1) {
                if (videoView != null) videoView.start();
            } else {
                if (videoView != null) videoView.pause();
            }
        } else if (resourceLayout == 3) {//音频
            if (stop.getMassage() == 1) {
                if (audioView != null) audioView.start();
            } else {
                if (audioView != null) audioView.pause();
            }
        }
    }


    /**
     * Pauses the active player and records its position and duration, both cast from long to int,
     * into videoBean. It then publishes videoBean to MyApplication so other screens can read where
     * playback stopped. Layouts other than 3 and 4 change nothing here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (videoBean != null) {
                if (resourceLayout == 4) {//视频
                    videoView.pause();
                    videoBean.setCurrent((int) videoView.getCurrentPosition());
                    videoBean.setDuration((int) videoView.getDuration());
                    MyApplication.getInstance().setZsVideoBean(videoBean);

                } else if (resourceLayout == 3) {//音频
                    audioView.pause();
                    videoBean.setCurrent((int) audioView.getCurrentPosition());
                    videoBean.setDuration((int) audioView.getDuration());
                    MyApplication.getInstance().setZsVideoBean(videoBean);
                }
            }
        } catch (Exception e) {
            // Any failure while saving is rethrown as unchecked instead of being ignored.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is shown on every resume when it exists, whatever the scroll
        // position. The scroll listener hides it again once the user scrolls down.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1,0.85f);
        }
    }
    @Override
    public int getLayoutId() {
        // The Intent extra is read here, and later requests use this value. A missing extra gives
        // 0.
        resourceId = getIntent().getIntExtra("resourceId", 0);
        return R.layout.activity_classresourcedetail;
    }

    @Override
    public void intData() {
        // The first full load of the page.
        getData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Only messages 13 and 0 trigger a reload. A full reload sets the player URL again and
        // calls start, so playback begins again.
        if (refreshEvent.getMessage() == 13 || refreshEvent.getMessage() == 0) {
            getData();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshReview(RefreshReview eventBusBean) {
        // Reloads only the comments, leaving the media and the players untouched.
        getData1();
    }
}

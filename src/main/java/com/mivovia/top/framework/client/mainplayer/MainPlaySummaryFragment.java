/*
 * Shows the course introduction tab of the player screen. It is a ListView whose header holds the
 * title, the author and the collect, comment, download, give and share buttons, and whose footers
 * hold a premium-video strip, a proverb pager with an example-course strip, and a
 * recommended-course list. Course JSON arrives from the "classDetails" argument when the view is
 * created, from setData, or from a network reload. Each path parses it into classDetails and
 * courseData, refills the same views and builds a new chapter adapter over the first chapter.
 * Button handlers check the stored login flag, pause the host's video or hide the floating video
 * window, then open a route, an order screen, a purchase dialog or a share flow. EventBus chapter
 * and share events are handled between onCreateView and onDestroyView, and the host must be a
 * MainPlayerActivity.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.adapter.DfAdapter;
import com.mivovia.top.framework.client.adapter.JjPagerAdapter;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.adapter.MoreDfAdapter;
import com.mivovia.top.framework.client.adapter.TorlevoCurriculumListViewAdapter1;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.ChangeItemEvent;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.ShareEvent;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.bean.TestProcessBean;
import com.mivovia.top.framework.client.bean.YanSeEvent;
import com.mivovia.top.framework.client.down.ChooseDownActivity;
import com.mivovia.top.framework.client.eventbean.ToLiuYanBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.TorlevoVlmsHelper;
import com.mivovia.top.framework.client.utils.PurchaseType6Helper;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.mivovia.top.framework.client.widget.PurchaseDialogHelper;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MainPlaySummaryFragment extends Fragment implements View.OnClickListener {
    /**
     * Index into chapterItems of the chapter last reported by a ChangeItemEvent. A tap on another
     * chapter saves the current playback position on this entry before switching.
     */
    int currentItemIndex;
    private View rootView;
    private MainPlayerActivity playerActivity;
    private ListView courseListView;
    private ProgressBar loadingBar;
    /**
     * Share chooser popup. initPopupWindow creates a new one on every share, and setDefinition
     * also dismisses it, so it must exist before a quality change.
     */
    private PopupWindow sharePopup;
    private View sharePopupView;
    private View popupAnchorView;
    private TextView sdText, hdText, smoothText, selectText;
    private RelativeLayout bottomLayout;
    /**
     * Quality level set through onClick: 3 for tv_hd, 2 for tv_sd and 1 for tv_flu. It starts at
     * 3.
     */
    private int definition = 3;
    private TextView emptyText;
    private PopupWindow dfPopup, authorDescPopup;
    private View dfView, authorDescView;
    private LinearLayout selectLayout;
    private LinearLayout topLayout;
    /**
     * Passed to every new chapter adapter. No shown code changes it from 0.
     */
    int selectedIndex = 0;
    private int defaultTab = 2;
    /**
     * Items of the first chapter only, cleared and refilled on every load. addAll copies
     * references, so these are the same item objects held inside classDetails, and flag or
     * progress changes made through either appear after notifyDataSetChanged.
     */
    private List<ClassDetails.DataBean.ChapterListBean.ItemListBean> chapterItems = new ArrayList<>();
    private TorlevoCurriculumListViewAdapter1 courseAdapter;
    private LinearLayout guessLayout, proverbLayout, downloadLayout, giveContentLayout;
    private RecyclerView shipinRecycler;
    private FooterAdapter guessAdapter;
    private ClassDetails classDetails;
    private ClassDetails.DataBean courseData;
    private List<ClassDetails.DataBean.PriceListBean> priceList;
    private BottomPurchaseBar bottomPurchaseBar;
    private BottomInfoDTO bottomInfo;

    private List<TorlevoVlmsHelper.CurriculumsDetail> curriculumList;
    private int priceId = 0;

    private List<ClassDetails.DataBean.newGuessListBean> guessList = new ArrayList<>();

    private LinearLayout centerLayout;
    private RadioButton collectRadio, commentRadio, downloadRadio;
    private ImageView avatarImage;
    private TextView titleText, goodsNameText, runTimeText, authorNameText, packageMarkText, tabNameText;
    private TextView authorDescText, introMoreText;
    private View proverbLine;
    private ViewPager proverbPager;
    private LinearLayout proverbIndicatorLayout;
    private View proverbFooterView, shipinFooterView;
    private TextView footHintText,suitablePeopleText;
    private TextView shipinTipText,shipinTitle,shipinIntro,shipinMark,shipinMoreText;
    private ImageView shipinCover;
    private LinearLayout shipinLayout;
    public  Dialog alertDialogGiftFriend;
    /**
     * liked mirrors the course's collected state. It is set from courseData on each load and after
     * a successful collect request, and it decides whether the next tap sends like 0 or 1. noSale
     * makes the give button and locked-chapter taps show noSaleText instead of going on.
     */
    private boolean liked = false,noSale;
    /**
     * Copied from courseData on each load. The download button needs it to be true before it opens
     * the download chooser.
     */
    private boolean hasRights;

    /**
     * The share fields are filled from the course's share block on each load and overwritten by
     * queryShareInfo answers right before sharing. giveRouteUrl comes from the bottom info in
     * setupBottomBar.
     */
    private String giveRouteUrl,packageProductIntro,shareContent,shareTitle,shareLink,shareLogo,posterUrl,noSaleText;

    /**
     * Both are copied from BottomInfoDTO in setupBottomBar. textPurchaseType picks the action for
     * the bottom text tap, and givePurchaseType picks the action for the give button.
     */
    private int textPurchaseType,givePurchaseType;

    public int itemposition = 0;

    private MoreDfAdapter moreDfAdapter;

    private TextView huodeTitleText,huodeText,guessTitleText,unusedLabel,unusedText,giveText,guessIntroText,dagangText;
    private LinearLayout unusedLayout;

    private ImageView giveIcon,dagangImage;
    private FrameLayout giveFrame;
    private TextView giveBadge;
    private View emptyGuessView;
    private View dagangLineView ,commentLineView ;
    private  int packageProductId,unusedCount,unusedNumber;
    private ShiPinZQAdapter1 shipinAdapter;
    /**
     * Backing list passed to shipinAdapter when it is built. Loads clear and refill this same
     * instance and then call notifyDataSetChanged, so replacing the list object would leave the
     * adapter showing the old one.
     */
    private List<ClassDetails.DataBean.InvitePremiumVideosBean.PremiumVideoListBean> premiumVideoList=new ArrayList<>();
    private ClassDetails.DataBean.InvitePremiumVideosBean invitePremiumVideos;
    /**
     * Copied from courseData on each load. Collect, download, share and chapter purchase refuse
     * the action when it is 12. Download and give are hidden only when it is 9.
     */
    private int productType;
    /**
     * Mark text from the share-points response. onResume shows it once while the tab is visible
     * and then resets it to empty, so the message appears when the user comes back from the share
     * target.
     */
    private String earnMark="";
    /**
     * Follows every setUserVisibleHint call. onResume uses it to decide whether to show the
     * pending mark and the floating window.
     */
    boolean visibleToUser=false;

    /**
     * Rebuilds the proverb indicator row with one 9×2dp dot per page, each after the first placed
     * 4dp from its neighbour. Only the first dot starts enabled, and the page listener moves the
     * enabled state later. For 3 pages the row gets dots 0, 1 and 2 with left margins 0, 4dp and
     * 4dp.
     */
    private void buildIndicatorDots(int count) {
        // Clearing first keeps repeated loads from stacking old dots in front of the new ones.
        proverbIndicatorLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.jj_transfer);
            dot.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 9f), DisplayUtil.dip2px(getContext(), 2f));
            if (i != 0) {
                params.leftMargin = DisplayUtil.dip2px(getContext(), 4f);
            } else {
                dot.setEnabled(true);
            }
            proverbIndicatorLayout.addView(dot, params);
        }
    }

    /**
     * Page whose dot is currently enabled. onPageSelected disables this child before enabling the
     * new one, so the value must stay below the current dot count.
     */
    private int currentProverbIndex = 0;

    private TorlevoVlmsHelper torlevoVlmsHelper;

    /**
     * Host activity. It is set in onAttach and cleared in onDetach, and many paths refill it from
     * getActivity() or getContext() when it is null before they use it.
     */
    Activity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cast means the fragment only works inside MainPlayerActivity. Any other host throws
        // ClassCastException here, before any view exists.
        playerActivity = (MainPlayerActivity) getContext();
        activity = (Activity) getContext();
        // The root view is released in onDestroyView, so each view lifecycle inflates a fresh
        // layout and wires it up.
        rootView = inflater.inflate(R.layout.torlevo_fragment_tab_cur, container, false);
        // findIdAndNew must run before the first fill, because getCurriculumDetail1 writes
        // straight into the views and adapters it creates.
        findIdAndNew();
        // Registration here is paired with the unregister in onDestroyView, so StopEvent and
        // shareEvent only run while a view exists to update.
        EventBus.getDefault().register(this);
        getCurriculumDetail1();
        return rootView;
    }

   /**
    * Stores the chosen level and copies the matching option label into selectText. A value other
    * than 1 to 3 is stored without changing the label. The popup is dismissed in every case.
    */
   private void setDefinition(int definition) {
        this.definition = definition;

        if (definition == 1) {
            selectText.setText(smoothText.getText());
        } else if (definition == 2) {
            selectText.setText(sdText.getText());
        } else if (definition == 3) {
            selectText.setText(hdText.getText());
        }
        sharePopup.dismiss();
    }

    /**
     * Binds the root layout, builds the three footer views and the header view, installs every
     * click and scroll listener, and attaches the footers and header to courseListView. It only
     * wires views and reads the "lySize" argument. Course data is left to the loaders.
     */
    private void findIdAndNew() {
        bottomPurchaseBar = rootView.findViewById(R.id.bottom_purchase_bar);
        bottomLayout = rootView.findViewById(R.id.rl_bot);
        centerLayout = rootView.findViewById(R.id.ll_center);
        loadingBar = rootView.findViewById(R.id.pb_loading);
        emptyText = rootView.findViewById(R.id.tv_empty);
        selectText = rootView.findViewById(R.id.tv_selbit);
        selectLayout = rootView.findViewById(R.id.ll_selbit);
        topLayout = rootView.findViewById(R.id.ll_top);
        // A tap on the quality row reaches onClick with the ll_selbit id.
        selectLayout.setOnClickListener(this);

        courseListView = rootView.findViewById(R.id.lv_cur);
        // When scrolling comes to rest, the floating video window reappears, but only if it is
        // hidden and the application holds a video view.
        courseListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    //列表停止滚动且有播放器时，显示视频悬浮窗
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            //视频播放大悬浮显示
                            FloatWindow.get().show();
                        }
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        //当屏幕触摸时事件
        courseListView.setOnTouchListener(new View.OnTouchListener() {
            // Per-listener state. firstDown makes the very first event seed lastY even when it is
            // not ACTION_DOWN, so the first move never compares against 0.
            boolean firstDown = true;
            boolean downAction = false;
            float lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // lastY is seeded from the first event this listener ever sees and from each
                // ACTION_DOWN.
                if (firstDown || event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastY = event.getY();
                    firstDown = false;
                }

                // Each move is compared with the previous Y. A smaller Y means the finger moves
                // up, and the floating window is hidden. Any other move shows the window only when
                // the course held by MyApplication differs from this one by goods id or product
                // id. For example, a move from y=500 to y=480 hides the window, and a move from
                // 480 to 520 may show it.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float moveY = event.getY();
                    if (moveY < lastY) {
                        //操作手指是上滑操作
                        //视频播放大悬浮隐藏
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }

                        if (!downAction) {
                            downAction = true;
                        }
                    } else {//操作手指是下滑操作
                        //正在播放的不是当前课程时，显示视频悬浮窗
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                if (MyApplication.getInstance().getClassDetails() != null && MyApplication.getInstance().getClassDetails().getData() != null && courseData != null) {
                                    if (MyApplication.getInstance().getClassDetails().getData().getGoodsId() != courseData.getGoodsId() ||
                                            MyApplication.getInstance().getClassDetails().getData().getProductId() != courseData.getProductId()) {
                                        FloatWindow.get().show();
                                    }
                                }
                            }
                        }
                    }
                    // Updating lastY after every move makes the direction test relative to the
                    // last event, not to the point where the finger went down.
                    lastY = moveY;
                }
                // Returning false leaves the event to the ListView, so scrolling and item taps
                // still work.
                return false;
            }
        });

        // Proverb footer: the proverb pager with its dots, the huode and shiyi texts, and the
        // dagang image with its divider. setDfView later fills the example section inside this
        // same view.
        proverbFooterView = getLayoutInflater().inflate(R.layout.footer_layout1, null);
        proverbLayout = proverbFooterView.findViewById(R.id.lin_jj);
        proverbLine = proverbFooterView.findViewById(R.id.view_jj);
        proverbPager = proverbFooterView.findViewById(R.id.viewpager_jj);
        proverbIndicatorLayout = proverbFooterView.findViewById(R.id.ll_indicator);
        huodeText = proverbFooterView.findViewById(R.id.huode_content);
        huodeTitleText = proverbFooterView.findViewById(R.id.huode);
        suitablePeopleText = proverbFooterView.findViewById(R.id.shiyi_content);
        dagangText = proverbFooterView.findViewById(R.id.dagang);
        dagangLineView = proverbFooterView.findViewById(R.id.view_dg);
        dagangImage = proverbFooterView.findViewById(R.id.dagang_content);
        emptyGuessView = proverbFooterView.findViewById(R.id.view_bo);

        // Recommended-list footer. Its RecyclerView has nested scrolling off, so it lays out all
        // rows inside the ListView footer instead of scrolling on its own.
        View guessFooterView = getLayoutInflater().inflate(R.layout.footer_layout, null);
        guessLayout = guessFooterView.findViewById(R.id.lin_wntj);
        guessIntroText = guessFooterView.findViewById(R.id.tv_wntj_info);
        guessTitleText = guessFooterView.findViewById(R.id.tv_wntj);
        commentLineView = guessFooterView.findViewById(R.id.view_cn);
        footHintText = guessFooterView.findViewById(R.id.tv_foot_h);
        RecyclerView guessRecycler = guessFooterView.findViewById(R.id.lv_footer);
        guessAdapter = new FooterAdapter();
        guessRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        guessRecycler.setAdapter(guessAdapter);
        guessRecycler.setNestedScrollingEnabled(false);
        // The hint asks the server for a new batch of recommendations. Loaders show it only when
        // guessListType is 1.
        footHintText.setOnClickListener(v -> changeGuessBatch());

        // Premium-video footer. Loaders remove it from the list when the course has no premium
        // videos.
        shipinFooterView = getLayoutInflater().inflate(R.layout.footer_shipinlayout, null);
        shipinLayout = shipinFooterView.findViewById(R.id.lin_wntj);
        RelativeLayout topLiveLayout = shipinFooterView.findViewById(R.id.rl_top_live);
        View videoResponseLayout = shipinFooterView.findViewById(R.id.rl_videoresponse);
        shipinRecycler = shipinFooterView.findViewById(R.id.header_live_re);
        shipinTipText = shipinFooterView.findViewById(R.id.tv_shipin_tip);
        shipinTitle = shipinFooterView.findViewById(R.id.tv_shiptitle);
        shipinMoreText = shipinFooterView.findViewById(R.id.tv_shipmore);
        shipinIntro = shipinFooterView.findViewById(R.id.tvintro);
        shipinCover = shipinFooterView.findViewById(R.id.iv_shipinqu);
        shipinMark = shipinFooterView.findViewById(R.id.tv_shipin_mark);
        // Both premium-video entries need invitePremiumVideos from a load, and a tap before that
        // is ignored. The more link opens its routeUrl and the response area opens its
        // markRouteUrl, each after pausing the host's playback.
        shipinMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick() && invitePremiumVideos != null) {
                    if (playerActivity != null && playerActivity.videoView != null) {
                        playerActivity.videoView.pause();
                    }
                    AppLinksUtil.getlinkport(invitePremiumVideos.getRouteUrl(), getContext());
                }
            }
        });
        videoResponseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick() && invitePremiumVideos != null) {
                    if (playerActivity != null && playerActivity.videoView != null) {
                        playerActivity.videoView.pause();
                    }
                    AppLinksUtil.getlinkport(invitePremiumVideos.getMarkRouteUrl(), getContext());
                }
            }
        });
        // The layout manager is horizontal, so the premium videos scroll sideways inside the
        // footer.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shipinRecycler.setLayoutManager(manager);
        shipinAdapter = new ShiPinZQAdapter1(premiumVideoList);
        shipinRecycler.setLayoutManager(manager);
        shipinRecycler.setAdapter(shipinAdapter);
        // An item tap pauses playback and opens the routeUrl of that video. The size check skips
        // taps while the list is empty.
        shipinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (AppUtils.isFastClick() && premiumVideoList != null && premiumVideoList.size() > 0) {
                    if (playerActivity != null && playerActivity.videoView != null) {
                        playerActivity.videoView.pause();
                    }
                    AppLinksUtil.getlinkport(premiumVideoList.get(position).getRouteUrl(), getContext());
                }
            }
        });
        // Footers go in the order premium videos, proverb, recommended list. They are added only
        // when the list has none, so wiring the same ListView again does not stack copies.
        if (courseListView.getFooterViewsCount() == 0) {
            courseListView.addFooterView(shipinFooterView);
            courseListView.addFooterView(proverbFooterView);
            courseListView.addFooterView(guessFooterView);
        }
        // Recommended rows route through onGuessItemClick, which reads the adapter's current rows.
        guessAdapter.setOnItemClickListener((adapter, itemView, position) -> onGuessItemClick(adapter, itemView, position));

        // Header view with the title, author block, intro text and the action buttons. It is added
        // as the list's only header further down.
        View headView = getLayoutInflater().inflate(R.layout.head_layout, null);
        authorNameText = headView.findViewById(R.id.tv_author_name);
        packageMarkText = headView.findViewById(R.id.tv_model_name);
        titleText = headView.findViewById(R.id.tv_titlenames);
        tabNameText = headView.findViewById(R.id.tv_tipss);
        runTimeText = headView.findViewById(R.id.tv_tip2ss);
        introMoreText = headView.findViewById(R.id.tv_jianjiess);
        authorDescText = headView.findViewById(R.id.tv_author_dec);
        goodsNameText = headView.findViewById(R.id.tv_goods_name);
        TextView expandText = headView.findViewById(R.id.tv_zhankai);
        LinearLayout expandLayout = headView.findViewById(R.id.ll_zhankai);
        avatarImage = headView.findViewById(R.id.iv_userimg);
        collectRadio = headView.findViewById(R.id.rb_shoucang);
        downloadRadio = headView.findViewById(R.id.rb_xiazai);
        commentRadio = headView.findViewById(R.id.rb_ly);
        giveContentLayout = headView.findViewById(R.id.ll_maizeng_content);
        giveIcon = headView.findViewById(R.id.iv_maizeng_icon);
        giveText = headView.findViewById(R.id.tv_maizeng_text);
        downloadLayout = headView.findViewById(R.id.ll_xiazai);
        giveFrame = headView.findViewById(R.id.ll_maizeng);
        giveBadge = headView.findViewById(R.id.tv_maizeng_badge);
        View shareRadio = headView.findViewById(R.id.rb_fenxiang);
        // "lySize" is the comment count passed in the arguments. When it is above 0 it is appended
        // to the comment label, for example 12 gives 留言(12). getArguments() must not be null here.
        int commentCount = getArguments().getInt("lySize", 0);
        if (commentCount > 0) {
            commentRadio.setText("留言(" + commentCount + ")");
        }
        ImageView expandArrow = headView.findViewById(R.id.iv_zhankai);
        if (authorDescText != null) {
            //简介超过两行时才显示展开按钮
            authorDescText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The check runs on the first pre-draw after layout. It then removes itself,
                    // so later text changes do not re-evaluate it.
                    if (authorDescText != null) {
                        // A null layout counts as two lines or fewer, so the expand row stays
                        // hidden.
                        if (authorDescText.getLayout() != null && authorDescText.getLayout().getLineCount() > 2) {
                            expandLayout.setVisibility(View.VISIBLE);
                        } else {
                            expandLayout.setVisibility(View.GONE);
                        }
                        authorDescText.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    // Returning false cancels this one drawing pass. The next pass draws with the
                    // expand row already shown or hidden.
                    return false;
                }
            });
        }
        // Opens the package route when courseData has a non-empty one. The try block also absorbs
        // a tap that comes before courseData is loaded.
        packageMarkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String packageRouteUrl = courseData.getPackageRouteUrl();
                    if (packageRouteUrl != null && packageRouteUrl.length() > 0) {
                        AppLinksUtil.getlinkport(packageRouteUrl, getContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The label text holds the toggle state. Any label other than 收起 expands the author intro
        // to unlimited lines without ellipsis and switches the label to 收起. 收起 collapses the intro
        // back to two lines with an end ellipsis and the label 展开.
        expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandText.getText().equals("收起")) {
                    authorDescText.setMaxLines(Integer.MAX_VALUE);
                    authorDescText.setEllipsize(null);
                    expandArrow.setImageResource(R.mipmap.toprow_blue);
                    expandText.setText("收起");
                } else {
                    authorDescText.setMaxLines(2);
                    authorDescText.setEllipsize(TextUtils.TruncateAt.END);
                    expandArrow.setImageResource(R.mipmap.right_row_blue);
                    expandText.setText("展开");
                }
            }
        });
        // Checks run in order. Without login the login screen opens. Product type 12 gets a
        // refusal toast. Otherwise, once courseData is loaded, an analytics event is logged and
        // like 0 is sent when the course is already collected, or 1 when it is not. The label only
        // changes after the server answers, in toShoucang.
        collectRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (activity == null) {
                            activity = getActivity();
                        }
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    } else if (productType == 12) {
                        ToastUtils.showToast("该课程暂不支持收藏");
                    } else if (courseData != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ChName", "收藏");
                        MobclickAgent.onEventObject(getActivity(), "Course_Shoucang", map);
                        if (liked) {
                            toShoucang(playerActivity.goodsId, 0, courseData.getProductId());
                        } else {
                            toShoucang(playerActivity.goodsId, 1, courseData.getProductId());
                        }
                    }
                }
            }
        });
        // A logged-in tap posts ToLiuYanBean for another subscriber to act on. Other users go to
        // login. This button has no isFastClick check.
        commentRadio.setOnClickListener(v -> {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (activity == null) {
                    activity = getActivity();
                }
                AppUtils.goToOneLogin(getContext(), activity);
            } else {
                EventBus.getDefault().post(new ToLiuYanBean());
            }
        });
        // Checks run in order: login, product type 12, then hasRights. With rights, a unit amount
        // of 0 is refused unless productType is 10. Otherwise ChooseDownActivity starts with the
        // host's goodsId, productId, categoryId and stageId plus productType. Without rights the
        // user gets a buy-first toast.
        downloadRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (activity == null) {
                            activity = getActivity();
                        }
                        // Playback is paused only when the floating window is absent or hidden.
                        // When the floating window is showing, the video keeps playing.
                        if (FloatWindow.get() != null) {
                            if (!FloatWindow.get().isShowing() && playerActivity != null && playerActivity.videoView != null) {
                                playerActivity.videoView.pause();
                            }
                        } else if (playerActivity != null && playerActivity.videoView != null) {
                            playerActivity.videoView.pause();
                        }
                        AppUtils.goToOneLogin(getContext(), activity);
                    } else if (productType == 12) {
                        ToastUtils.showToast("该课程暂不支持下载");
                    } else if (hasRights) {
                        if (courseData.getUnitAmount() == 0 && productType != 10) {
                            ToastUtils.showToast("该课程暂不支持下载");
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("ChName", "下载");
                            if (FloatWindow.get() != null) {
                                if (!FloatWindow.get().isShowing() && playerActivity != null && playerActivity.videoView != null) {
                                    playerActivity.videoView.pause();
                                }
                            } else if (playerActivity != null && playerActivity.videoView != null) {
                                playerActivity.videoView.pause();
                            }
                            if (activity == null) {
                                activity = getActivity();
                            }
                            MobclickAgent.onEventObject(activity, "Course_Download", map);
                            Intent intent = new Intent(activity, ChooseDownActivity.class);
                            intent.putExtra("goodsId", playerActivity.goodsId);
                            intent.putExtra("productId", playerActivity.productId);
                            intent.putExtra("productType", productType);
                            intent.putExtra("categoryId", playerActivity.categoryId);
                            intent.putExtra("stageId", playerActivity.stageId);
                            // The "tag" extra "hide" is added only when the floating window exists
                            // and is not showing.
                            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                                intent.putExtra("tag", "hide");
                            }
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showToast("请先去购买，再下载");
                    }
                }
            }
        });
        // Playback is paused first unless the floating window is showing. The handler then needs
        // login, and noSale shows noSaleText. givePurchaseType from setupBottomBar picks the
        // action: 0 opens a give route or an order screen, 1 and 2 open the purchase dialog
        // without top tips, 3 does nothing, 4 and 5 open it with top tips, and 6 hands
        // giveRouteUrl to PurchaseType6Helper.
        giveContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing() && playerActivity != null && playerActivity.videoView != null) {
                            playerActivity.videoView.pause();
                        }
                    } else if (playerActivity != null && playerActivity.videoView != null) {
                        playerActivity.videoView.pause();
                    }
                    if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (activity == null) {
                            activity = getActivity();
                        }
                        AppUtils.goToOneLogin(getContext(), activity);
                    } else if (noSale) {
                        ToastUtils.showToast("" + noSaleText);
                    } else if (givePurchaseType == 0) {
                        // Type 0 needs a product type other than 12 and a positive unit amount. A
                        // non-empty giveRouteUrl wins. Product type 13 orders by the host's
                        // stageId with priceId 0. Other types order by the priceId field. Every
                        // order uses orderType 4.
                        if (productType != 12 && courseData.getUnitAmount() > 0) {
                            if (giveRouteUrl != null && giveRouteUrl.length() != 0) {
                                AppLinksUtil.getlinkport(giveRouteUrl, getContext());
                            } else if (productType == 13) {
                                Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                intent.putExtra("goodsIds", "" + playerActivity.stageId);
                                intent.putExtra("orderType", 4);
                                intent.putExtra("priceId", 0);
                                intent.putExtra("productId", playerActivity.productId);
                                // Here the "hide" tag is added only while the floating window is
                                // visible.
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                    intent.putExtra("tag", "hide");
                                }
                                startActivity(intent);
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("ChName", "赠送");
                                if (activity == null) {
                                    activity = getActivity();
                                }
                                MobclickAgent.onEventObject(activity, "Course_Maizeng", map);
                                Intent intent = new Intent(activity, PayOrderActivity.class);
                                intent.putExtra("priceId", priceId);
                                intent.putExtra("productId", playerActivity.productId);
                                intent.putExtra("orderType", 4);
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                    intent.putExtra("tag", "hide");
                                }
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast("当前课程不支持买赠");
                        }
                    } else if (givePurchaseType == 1 || givePurchaseType == 2) {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        showPurchaseDialog(givePurchaseType, false);
                    } else if (givePurchaseType == 3) {
                        // 不处理
                    } else if (givePurchaseType == 4 || givePurchaseType == 5) {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        showPurchaseDialog(givePurchaseType, true);
                    } else if (givePurchaseType == 5) {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        showPurchaseDialog(givePurchaseType, true);
                    } else if (givePurchaseType == 6) {
                        PurchaseType6Helper.handle(giveRouteUrl, getContext());
                    }
                }
            }
        });
        // For a logged-in user and any product type but 12, playback is paused, the share info is
        // fetched and the chooser popup opens when it returns. shareLog records action 1 with an
        // empty mark. Both requests start at once and do not wait for each other. Other users are
        // sent to login.
        shareRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (productType == 12) {
                            ToastUtils.showToast("该课程暂不支持分享");
                        } else {
                            if (FloatWindow.get() != null) {
                                if (!FloatWindow.get().isShowing() && playerActivity != null && playerActivity.videoView != null) {
                                    playerActivity.videoView.pause();
                                }
                            } else if (playerActivity != null && playerActivity.videoView != null) {
                                playerActivity.videoView.pause();
                            }
                            fetchShareInfoAndGoshare(playerActivity.goodsId, playerActivity.productId);
                            shareLog(1, playerActivity.goodsId, "", playerActivity.productId);
                        }
                    } else {
                        if (FloatWindow.get() != null) {
                            if (!FloatWindow.get().isShowing() && playerActivity != null && playerActivity.videoView != null) {
                                playerActivity.videoView.pause();
                            }
                        } else if (playerActivity != null && playerActivity.videoView != null) {
                            playerActivity.videoView.pause();
                        }
                        if (activity == null) {
                            activity = getActivity();
                        }
                        AppUtils.goToOneLogin(getContext(), activity);
                    }
                }
            }
        });
        // The header is added only once, matching the footer guard above.
        if (courseListView.getHeaderViewsCount() == 0) {
            courseListView.addHeaderView(headView);
        }
        curriculumList = new ArrayList<>();
        torlevoVlmsHelper = new TorlevoVlmsHelper();
    }

    //换一批猜你喜欢
    private void changeGuessBatch() {
        // Sends the current goodsId and productId with the stored userId to huanyipi and replaces
        // the adapter's rows with the response's goodsList. guessList is not touched, so the next
        // load shows the course's own list again. A failed request or a non-200 code leaves the
        // rows as they were.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("currentGoodsId", playerActivity.goodsId);
        map.put("currentProductId", playerActivity.productId);
        // userId falls back to 0 when none is stored.
        map.put("userId", (int) SPUtils.get(Constant.userid, 0));
        RxHttpUtils.createApi(NewAndroidApi.class).huanyipi(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            ClassDetails details = new Gson().fromJson(bean, ClassDetails.class);
                            if (details.getCode() == 200) {
                                guessAdapter.setList(details.getData().getGoodsList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Runs only for a logged-in user with rights to a loaded course. It fetches the course
     * progress and writes process, description and round into the course's ProcessDTO. It then
     * copies each item's processDesc onto the first-chapter item with the same itemId and
     * refreshes the list.
     */
    private void refreshLearningProgress() {
        ClassDetails.DataBean data = courseData;
        if (data != null && data.isHasRights() && (boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("goodsId", courseData.getGoodsId());
            map.put("productId", courseData.getProductId());
            RxHttpUtils.createApi(NewAndroidApi.class).queryUserProductProcess(map)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onSuccess(String bean) {
                            try {
                                TestProcessBean processBean = new Gson().fromJson(bean, TestProcessBean.class);
                                if (processBean.getCode() == 200) {
                                    TestProcessBean.Data processData = processBean.getData();
                                    if (processData != null) {
                                        classDetails.getData().getProcessDTO().setProcess(processData.getProcess());
                                        classDetails.getData().getProcessDTO().setProcessDesc(processData.getProcessDesc());
                                        classDetails.getData().getProcessDTO().setRound(processData.getRounds());
                                        List<TestProcessBean.Data.ItemProcessList> itemProcessList = processData.getItemProcessList();
                                        // Only the first chapter receives progress, matching
                                        // chapterItems. Example: a response item with itemId 42
                                        // and description "50%" sets "50%" on the chapter item
                                        // whose itemId is 42. Items with no match keep their old
                                        // text, and the nested loops cost response size times
                                        // chapter size.
                                        List<ClassDetails.DataBean.ChapterListBean.ItemListBean> itemList = classDetails.getData().getChapterList().get(0).getItemList();
                                        //把每一节的学习进度写回章节列表
                                        for (int i = 0; i < itemProcessList.size(); i++) {
                                            int itemId = itemProcessList.get(i).getItemId();
                                            String processDesc = itemProcessList.get(i).getProcessDesc();
                                            for (int j = 0; j < itemList.size(); j++) {
                                                if (itemId == itemList.get(j).getItemId()) {
                                                    itemList.get(j).setProcessDesc(processDesc);
                                                }
                                            }
                                        }
                                        // courseAdapter exists after any successful load. If it is
                                        // still null, the call throws into the catch and the
                                        // written progress shows at the next refresh.
                                        courseAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onError(String errorMsg) {

                        }
                    });
        }
    }

    /**
     * Network fill, started by the reload button. It fetches details by productId and goodsId and
     * fills the header, footers and chapter list much like getCurriculumDetail1. It leaves the
     * recommended title, intro and batch hint alone, does not request progress, and its intro link
     * hides the floating window before opening the popup. Request errors show the error text as a
     * toast.
     */
    private void loadCourseDetails(int productId, int goodsId) {
        if (playerActivity == null) {
            return;
        }
        RxHttpUtils.createApi(AndroidApi.class).getKedetails(productId, goodsId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String kedetails) {
                        try {
                            // The bar is hidden before parsing, so a body that fails to parse
                            // still clears the loading state.
                            loadingBar.setVisibility(View.GONE);
                            chapterItems.clear();
                            // The parsed object replaces classDetails even for a non-200 code.
                            // Only the fill below is skipped in that case.
                            classDetails = new Gson().fromJson(kedetails, ClassDetails.class);
                            if (activity == null) {
                                activity = getActivity();
                            }
                            if (classDetails.getCode() == 200) {
                                //课程数据
                                courseData = classDetails.getData();
                                noSaleText = courseData.getNoSaleText();
                                noSale = courseData.isNoSale();
                                hasRights = courseData.isHasRights();
                                packageProductIntro = courseData.getPackageProductIntro();
                                //课程分章节列表
                                if (courseData.getChapterList() != null && courseData.getChapterList().size() > 0) {
                                    // Only the first chapter's items are kept. Other chapters
                                    // never reach chapterItems.
                                    chapterItems.addAll(courseData.getChapterList().get(0).getItemList());
                                }
                                suitablePeopleText.setText(courseData.getSuitablePeople());
                                // getPackageProductMark and getTabName must not return null. A
                                // null throws into the outer catch and stops the rest of the fill,
                                // including the chapter adapter.
                                if (courseData.getPackageProductMark().isEmpty()) {
                                    packageMarkText.setVisibility(View.GONE);
                                } else {
                                    packageMarkText.setVisibility(View.VISIBLE);
                                    setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                                }
                                titleText.setText(courseData.getGoodsName());
                                tabNameText.setVisibility(courseData.getTabName().isEmpty() ? View.GONE : View.VISIBLE);
                                tabNameText.setText(courseData.getTabName());
                                runTimeText.setText(courseData.getRunningTimeDesc() + " · " + courseData.getPlayCountDesc());
                                introMoreText.setOnClickListener(v -> {
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                        FloatWindow.get().hide();
                                    }
                                    showAuthorDescPopup();
                                });
                                // Rebuilds the proverb pager and the example strip inside the
                                // proverb footer from the new courseData.
                                setDfView(proverbFooterView);
                                if (dagangImage != null) {
                                    if (!TextUtils.isEmpty(courseData.getMindLogoUrl())) {
                                        dagangImage.setVisibility(View.VISIBLE);
                                        dagangText.setVisibility(View.VISIBLE);
                                        dagangLineView.setVisibility(View.VISIBLE);
                                        Glide.with(getContext()).load(courseData.getMindLogoUrl()).into(dagangImage);
                                        dagangImage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getContext(), KCDaGangActivity.class);
                                                intent.putExtra("MindLogoUrl", courseData.getMindLogoUrl());
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        dagangImage.setVisibility(View.GONE);
                                        dagangText.setVisibility(View.GONE);
                                        dagangLineView.setVisibility(View.GONE);
                                    }
                                }
                                // The share block only seeds the share fields. The share buttons
                                // fetch fresh values before sharing.
                                ClassDetails.DataBean.ShareBean share = classDetails.getData().getShare();
                                if (share != null) {
                                    shareContent = share.getShareContentV3();
                                    shareTitle = share.getShareTitleV3();
                                    shareLink = share.getShareLinkV3();
                                    shareLogo = share.getShareLogoV3();
                                    posterUrl = share.getLinkUrlPoster();
                                }
                                if (courseData.isLiked()) {
                                    liked = true;
                                    collectRadio.setText("已收藏");
                                    collectRadio.setTextColor(0xFFF36A0C);
                                    collectRadio.setSelected(true);
                                } else {
                                    liked = false;
                                    collectRadio.setText("收藏");
                                    collectRadio.setTextColor(0xFF666666);
                                    collectRadio.setSelected(false);
                                }
                                // guessList is cleared and refilled on each load and then handed
                                // to the adapter. An empty list hides the section and shows the
                                // spacer view instead.
                                guessList.clear();
                                guessList.addAll(courseData.getGuessBlueList());
                                if (guessList.size() > 0) {
                                    emptyGuessView.setVisibility(View.GONE);
                                    guessLayout.setVisibility(View.VISIBLE);
                                    guessAdapter.setList(guessList);
                                } else {
                                    emptyGuessView.setVisibility(View.VISIBLE);
                                    guessLayout.setVisibility(View.GONE);
                                }
                                try {
                                    if (courseData.isHasPremiumVideoList()) {
                                        shipinLayout.setVisibility(View.VISIBLE);
                                        invitePremiumVideos = courseData.getInvitePremiumVideos();
                                        if (invitePremiumVideos != null) {
                                            if (!TextUtils.isEmpty(invitePremiumVideos.getRightBadgeContent())) {
                                                shipinTipText.setVisibility(View.VISIBLE);
                                                shipinTipText.setText("" + invitePremiumVideos.getRightBadgeContent());
                                            } else {
                                                shipinTipText.setVisibility(View.GONE);
                                            }
                                            shipinTitle.setText("" + invitePremiumVideos.getTitle());
                                            shipinIntro.setText(invitePremiumVideos.getSubTitle());
                                            shipinMark.setText("" + invitePremiumVideos.getMark());
                                            Glide.with(getContext()).load(invitePremiumVideos.getIcon())
                                                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true))
                                                    .into(shipinCover);
                                            premiumVideoList.clear();
                                            premiumVideoList.addAll(invitePremiumVideos.getPremiumVideoList());
                                            shipinAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // Without premium videos the whole footer is detached from
                                        // the list, not just hidden.
                                        courseListView.removeFooterView(shipinFooterView);
                                        shipinLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                productType = courseData.getProductType();
                                if (activity == null) {
                                    activity = (Activity) getContext();
                                }
                                if (activity != null) {
                                    Glide.with(activity).load(courseData.getAvatar())
                                            .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(activity)))
                                            .into(avatarImage);
                                }
                                // setupBottomBar must run before any give or bottom-bar tap,
                                // because it sets giveRouteUrl and both purchase types that those
                                // handlers read.
                                bottomInfo = courseData.getBottomInfo();
                                setupBottomBar(bottomInfo);
                                // The header layout depends on product type. Type 2 hides the
                                // avatar and author name and shows the goods intro. Every other
                                // type shows the avatar, 讲师： plus the author, and the author
                                // intro. Types 3 and 8 also reapply the package mark, and type 1
                                // and the fallback branch store packageProductId.
                                if (productType == 1) {
                                    packageProductId = courseData.getPackageProductId();
                                    avatarImage.setVisibility(View.VISIBLE);
                                    authorNameText.setVisibility(View.VISIBLE);
                                    goodsNameText.setText(courseData.getGoodsName());
                                    authorNameText.setText("讲师：" + courseData.getAuthor());
                                    authorDescText.setText(courseData.getAuthorIntro());
                                } else if (productType == 2) {
                                    avatarImage.setVisibility(View.GONE);
                                    authorDescText.setText(courseData.getGoodsIntro());
                                    authorNameText.setVisibility(View.GONE);
                                    goodsNameText.setText(courseData.getGoodsName());
                                } else if (productType == 3) {
                                    downloadLayout.setVisibility(View.VISIBLE);
                                    giveFrame.setVisibility(View.VISIBLE);
                                    if (courseData.getPackageProductMark().isEmpty()) {
                                        packageMarkText.setVisibility(View.GONE);
                                    } else {
                                        packageMarkText.setVisibility(View.VISIBLE);
                                        setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                                    }
                                    avatarImage.setVisibility(View.VISIBLE);
                                    authorDescText.setText(courseData.getAuthorIntro());
                                    authorNameText.setVisibility(View.VISIBLE);
                                    goodsNameText.setText(courseData.getGoodsName());
                                    authorNameText.setText("讲师：" + courseData.getAuthor());
                                } else if (productType == 8) {
                                    if (courseData.getPackageProductMark().isEmpty()) {
                                        packageMarkText.setVisibility(View.GONE);
                                    } else {
                                        packageMarkText.setVisibility(View.VISIBLE);
                                        setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                                    }
                                    avatarImage.setVisibility(View.VISIBLE);
                                    authorDescText.setText(courseData.getAuthorIntro());
                                    authorNameText.setVisibility(View.VISIBLE);
                                    goodsNameText.setText(courseData.getGoodsName());
                                    authorNameText.setText("讲师：" + courseData.getAuthor());
                                } else if (productType == 12) {
                                    avatarImage.setVisibility(View.VISIBLE);
                                    authorNameText.setVisibility(View.VISIBLE);
                                    goodsNameText.setText(courseData.getGoodsName());
                                    authorNameText.setText("讲师：" + courseData.getAuthor());
                                    authorDescText.setText(courseData.getAuthorIntro());
                                } else {
                                    packageProductId = courseData.getPackageProductId();
                                    avatarImage.setVisibility(View.VISIBLE);
                                    authorNameText.setVisibility(View.VISIBLE);
                                    goodsNameText.setText(courseData.getGoodsName());
                                    authorNameText.setText("讲师：" + courseData.getAuthor());
                                    authorDescText.setText(courseData.getAuthorIntro());
                                }
                                // Type 9 hides both download and give. Every other type shows
                                // them, and this runs after the branches above, so it sets the
                                // final state.
                                if (productType == 9) {
                                    downloadLayout.setVisibility(View.GONE);
                                    giveFrame.setVisibility(View.GONE);
                                } else {
                                    downloadLayout.setVisibility(View.VISIBLE);
                                    giveFrame.setVisibility(View.VISIBLE);
                                }
                                courseAdapter = new TorlevoCurriculumListViewAdapter1(classDetails.getData(), playerActivity, selectedIndex);
                                courseListView.setAdapter(courseAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg.toString());
                    }
                });
    }

    /**
     * First fill, from the "classDetails" JSON argument. Parsing errors are only printed, and a
     * null or non-200 result skips the fill. On success it sets the same views as
     * loadCourseDetails plus the recommended title, intro and batch hint, then builds the chapter
     * adapter and asks for learning progress. Any exception during the fill is reported to
     * CrashReport and stops the remaining steps.
     */
    private void getCurriculumDetail1() {
        if (playerActivity == null) {
            return;
        }
        try {
            // The loading bar is hidden before parsing, so it goes away even when the argument
            // cannot be used.
            loadingBar.setVisibility(View.GONE);
            chapterItems.clear();
            String kedetails= getArguments().getString("classDetails");
            if (activity == null) {
                activity = getActivity();
            }
            // Gson returns null for a null or empty string. The null check below then skips the
            // fill.
            classDetails = new Gson().fromJson(kedetails, ClassDetails.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (classDetails != null && classDetails.getCode() == 200) {
            try {
                //课程数据
                courseData = classDetails.getData();
                noSaleText = courseData.getNoSaleText();
                noSale=courseData.isNoSale();
                hasRights=courseData.isHasRights();
                packageProductIntro = courseData.getPackageProductIntro();
                //课程分章节列表
                if (courseData.getChapterList() != null && courseData.getChapterList().size() > 0) {
                    chapterItems.addAll(courseData.getChapterList().get(0).getItemList());
                }


                suitablePeopleText.setText(courseData.getSuitablePeople());
                if (courseData.getPackageProductMark().isEmpty()) {
                    packageMarkText.setVisibility(View.GONE);
                } else {
                    packageMarkText.setVisibility(View.VISIBLE);

                    setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                }
                titleText.setText(courseData.getGoodsName());
                tabNameText.setVisibility(courseData.getTabName().isEmpty() ? View.GONE : View.VISIBLE);
                tabNameText.setText(courseData.getTabName());
                runTimeText.setText(courseData.getRunningTimeDesc() + " · " + courseData.getPlayCountDesc());
                introMoreText.setOnClickListener(v -> showAuthorDescPopup());
                setDfView(proverbFooterView);

                if (dagangImage != null) {
                    if (!TextUtils.isEmpty(courseData.getMindLogoUrl())) {
                        dagangImage.setVisibility(View.VISIBLE);
                        dagangText.setVisibility(View.VISIBLE);
                        dagangLineView.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(courseData.getMindLogoUrl()).into(dagangImage);
                        dagangImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), KCDaGangActivity.class);
                                intent.putExtra("MindLogoUrl", courseData.getMindLogoUrl());
                                startActivity(intent);
                            }
                        });
                    } else {
                        dagangText.setVisibility(View.GONE);
                        dagangLineView.setVisibility(View.GONE);
                        dagangImage.setVisibility(View.GONE);
                    }
                }

                ClassDetails.DataBean.ShareBean share = classDetails.getData().getShare();
                if (share != null) {
                    shareContent = share.getShareContentV3();
                    shareTitle = share.getShareTitleV3();
                    shareLink = share.getShareLinkV3();
                    shareLogo = share.getShareLogoV3();
                    posterUrl = share.getLinkUrlPoster();
                }

                if (courseData.isLiked()) {
                    liked = true;
                    collectRadio.setText("已收藏");
                    collectRadio.setTextColor(0xFFF36A0C);
                    collectRadio.setSelected(true);
                } else {
                    liked = false;
                    collectRadio.setText("收藏");
                    collectRadio.setTextColor(0xFF666666);
                    collectRadio.setSelected(false);
                }

                guessList.clear();
                guessList.addAll(courseData.getGuessBlueList());

                // The intro line is shown only when text exists, so a course without it leaves no
                // empty gap.
                if(!TextUtils.isEmpty(courseData.getGuessListIntro())){
                    guessIntroText.setVisibility(View.VISIBLE);
                    guessIntroText.setText(courseData.getGuessListIntro());
                }else {
                    guessIntroText.setVisibility(View.GONE);
                }
                guessTitleText.setText(""+courseData.getGuessListTitle());
                // The change-batch hint appears only for list type 1. Any other type hides it.
                if(courseData.getGuessListType()==1){
                    footHintText.setVisibility(View.VISIBLE);
                } else {
                    footHintText.setVisibility(View.GONE);
                }

                if (guessList.size() > 0) {
                    emptyGuessView.setVisibility(View.GONE);
                    guessLayout.setVisibility(View.VISIBLE);
                    guessAdapter.setList(guessList);
                } else {
                    emptyGuessView.setVisibility(View.VISIBLE);
                    guessLayout.setVisibility(View.GONE);
                }



                try{
                    if(courseData.isHasPremiumVideoList()){
                        shipinLayout.setVisibility(View.VISIBLE);
                        invitePremiumVideos=courseData.getInvitePremiumVideos();
                        if(invitePremiumVideos!=null){
                            if(!TextUtils.isEmpty(invitePremiumVideos.getRightBadgeContent())){
                                shipinTipText.setVisibility(View.VISIBLE);
                                shipinTipText.setText(""+invitePremiumVideos.getRightBadgeContent());
                            }else {
                                shipinTipText.setVisibility(View.GONE);
                            }
                            shipinTitle.setText(""+invitePremiumVideos.getTitle());

                            shipinIntro.setText(invitePremiumVideos.getSubTitle());
                            shipinMark.setText(""+invitePremiumVideos.getMark());

                            Glide.with(getContext()).load(invitePremiumVideos.getIcon())
                                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true))
                                    .into(shipinCover);

                            premiumVideoList.clear();
                            premiumVideoList.addAll(invitePremiumVideos.getPremiumVideoList());
                            shipinAdapter.notifyDataSetChanged();
                        }
                    }else {
                        courseListView.removeFooterView(shipinFooterView);
                        shipinLayout.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                productType = courseData.getProductType();
                if(activity==null){
                    activity = (Activity) getContext();
                }
                if (activity != null) {
                    Glide.with(activity).load(courseData.getAvatar())
                            .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(activity)))
                            .into(avatarImage);
                }

                //更新底部购买栏数据
                 bottomInfo = courseData.getBottomInfo();
                setupBottomBar(bottomInfo);


                // In this fill, types 1 and 2 also make download and give visible. The type 9
                // check below still decides last.
                if (productType == 1) {
                    packageProductId = courseData.getPackageProductId();
                    avatarImage.setVisibility(View.VISIBLE);
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());
                    authorDescText.setText(courseData.getAuthorIntro());
                    downloadLayout.setVisibility(View.VISIBLE);
                    giveFrame.setVisibility(View.VISIBLE);

                } else if (productType == 2) {

                    avatarImage.setVisibility(View.GONE);
                    authorDescText.setText(courseData.getGoodsIntro());
                    authorNameText.setVisibility(View.GONE);
                    goodsNameText.setText(courseData.getGoodsName());
                    downloadLayout.setVisibility(View.VISIBLE);
                    giveFrame.setVisibility(View.VISIBLE);
                }else if (productType == 3) {
                    downloadLayout.setVisibility(View.VISIBLE);
                    giveFrame.setVisibility(View.VISIBLE);
                    if (courseData.getPackageProductMark().isEmpty()) {
                        packageMarkText.setVisibility(View.GONE);

                    } else {
                        packageMarkText.setVisibility(View.VISIBLE);

                        setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                    }
                    avatarImage.setVisibility(View.VISIBLE);
                    authorDescText.setText(courseData.getAuthorIntro());
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());

                } else if (productType == 8) {
                    downloadLayout.setVisibility(View.VISIBLE);
                    giveFrame.setVisibility(View.VISIBLE);
                    if (courseData.getPackageProductMark().isEmpty()) {
                        packageMarkText.setVisibility(View.GONE);

                    } else {
                        packageMarkText.setVisibility(View.VISIBLE);
                        setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                    }
                    avatarImage.setVisibility(View.VISIBLE);
                    authorDescText.setText(courseData.getAuthorIntro());
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());

                } else if (productType == 12) {

                    avatarImage.setVisibility(View.VISIBLE);
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());
                    authorDescText.setText(courseData.getAuthorIntro());
                }  else {
                    packageProductId = courseData.getPackageProductId();
                    avatarImage.setVisibility(View.VISIBLE);
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());
                    authorDescText.setText(courseData.getAuthorIntro());

                }


                if (productType == 9) {
                    downloadLayout.setVisibility(View.GONE);
                    giveFrame.setVisibility(View.GONE);
                } else {

                    downloadLayout.setVisibility(View.VISIBLE);
                    giveFrame.setVisibility(View.VISIBLE);
                }
                courseAdapter = new TorlevoCurriculumListViewAdapter1(classDetails.getData(), playerActivity, selectedIndex);
                courseListView.setAdapter(courseAdapter);
                // Progress is requested only after the adapter exists, because the progress
                // callback refreshes that adapter.
                refreshLearningProgress();
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
                ex.printStackTrace();
            }
        }
    }

    /**
     * Public refill with new JSON. It follows the first fill with some differences: premium videos
     * are not touched, the header is filled before the chapter list, type 1 goes through the
     * fallback branch, type 12 also stores packageProductId when the user has rights, and no
     * progress is requested. If parsing throws, classDetails keeps its earlier object and the fill
     * below runs again with it.
     */
    public void setData(String kedetails) {
        if (playerActivity == null) {
            return;
        }
        try {
            loadingBar.setVisibility(View.GONE);
            chapterItems.clear();
            if (activity == null) {
                activity = getActivity();
            }
            classDetails = new Gson().fromJson(kedetails, ClassDetails.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A null or non-200 result leaves every view as it was.
        if (classDetails != null && classDetails.getCode() == 200) {
            try {
                courseData = classDetails.getData();
                noSaleText = courseData.getNoSaleText();
                noSale = courseData.isNoSale();
                hasRights = courseData.isHasRights();
                if (courseData.getPackageProductMark().isEmpty()) {
                    packageMarkText.setVisibility(View.GONE);
                } else {
                    packageMarkText.setVisibility(View.VISIBLE);
                    setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                }
                titleText.setText(courseData.getGoodsName());
                tabNameText.setVisibility(courseData.getTabName().isEmpty() ? View.GONE : View.VISIBLE);
                tabNameText.setText(courseData.getTabName());
                runTimeText.setText(courseData.getRunningTimeDesc() + " · " + courseData.getPlayCountDesc());
                introMoreText.setOnClickListener(v -> showAuthorDescPopup());
                setDfView(proverbFooterView);
                bottomInfo = courseData.getBottomInfo();
                setupBottomBar(bottomInfo);
                packageProductIntro = courseData.getPackageProductIntro();
                if (courseData.getChapterList() != null && courseData.getChapterList().size() > 0) {
                    chapterItems.addAll(courseData.getChapterList().get(0).getItemList());
                }
                suitablePeopleText.setText(courseData.getSuitablePeople());
                if (dagangImage != null) {
                    if (!TextUtils.isEmpty(courseData.getMindLogoUrl())) {
                        dagangImage.setVisibility(View.VISIBLE);
                        dagangText.setVisibility(View.VISIBLE);
                        dagangLineView.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(courseData.getMindLogoUrl()).into(dagangImage);
                        dagangImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), KCDaGangActivity.class);
                                intent.putExtra("MindLogoUrl", courseData.getMindLogoUrl());
                                startActivity(intent);
                            }
                        });
                    } else {
                        dagangImage.setVisibility(View.GONE);
                        dagangText.setVisibility(View.GONE);
                        dagangLineView.setVisibility(View.GONE);
                    }
                }
                ClassDetails.DataBean.ShareBean share = classDetails.getData().getShare();
                if (share != null) {
                    shareContent = share.getShareContentV3();
                    shareTitle = share.getShareTitleV3();
                    shareLink = share.getShareLinkV3();
                    shareLogo = share.getShareLogoV3();
                    posterUrl = share.getLinkUrlPoster();
                }
                if (courseData.isLiked()) {
                    liked = true;
                    collectRadio.setText("已收藏");
                    collectRadio.setTextColor(0xFFF36A0C);
                    collectRadio.setSelected(true);
                } else {
                    liked = false;
                    collectRadio.setText("收藏");
                    collectRadio.setTextColor(0xFF666666);
                    collectRadio.setSelected(false);
                }
                guessList.clear();
                guessList.addAll(courseData.getGuessBlueList());
                if (guessList.size() > 0) {
                    emptyGuessView.setVisibility(View.GONE);
                    guessLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyGuessView.setVisibility(View.VISIBLE);
                    guessLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(courseData.getGuessListIntro())) {
                    guessIntroText.setVisibility(View.VISIBLE);
                    guessIntroText.setText(courseData.getGuessListIntro());
                } else {
                    guessIntroText.setVisibility(View.GONE);
                }
                guessTitleText.setText("" + courseData.getGuessListTitle());
                if (courseData.getGuessListType() == 1) {
                    footHintText.setVisibility(View.VISIBLE);
                } else {
                    footHintText.setVisibility(View.GONE);
                }
                // setList runs after the visibility choice, so an empty list still replaces the
                // old rows.
                guessAdapter.setList(guessList);
                productType = courseData.getProductType();
                if (activity == null) {
                    activity = (Activity) getContext();
                }
                if (activity != null) {
                    Glide.with(activity).load(courseData.getAvatar())
                            .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(activity)))
                            .into(avatarImage);
                }
                if (productType == 2) {
                    avatarImage.setVisibility(View.GONE);
                    authorDescText.setText(courseData.getGoodsIntro());
                    authorNameText.setVisibility(View.GONE);
                    goodsNameText.setText(courseData.getGoodsName());
                } else if (productType == 3) {
                    downloadLayout.setVisibility(View.VISIBLE);
                    giveFrame.setVisibility(View.VISIBLE);
                    if (courseData.getPackageProductMark().isEmpty()) {
                        packageMarkText.setVisibility(View.GONE);
                    } else {
                        packageMarkText.setVisibility(View.VISIBLE);
                        setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                    }
                    avatarImage.setVisibility(View.VISIBLE);
                    authorDescText.setText(courseData.getAuthorIntro());
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());
                } else if (productType == 8) {
                    if (courseData.getPackageProductMark().isEmpty()) {
                        packageMarkText.setVisibility(View.GONE);
                    } else {
                        packageMarkText.setVisibility(View.VISIBLE);
                        setHighlightedText("" + courseData.getPackageProductMark(), packageMarkText);
                    }
                    avatarImage.setVisibility(View.VISIBLE);
                    authorDescText.setText(courseData.getAuthorIntro());
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());
                } else if (productType == 12) {
                    avatarImage.setVisibility(View.VISIBLE);
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());
                    authorDescText.setText(courseData.getAuthorIntro());
                    if (courseData.isHasRights()) {
                        packageProductId = courseData.getPackageProductId();
                        avatarImage.setVisibility(View.VISIBLE);
                        authorNameText.setVisibility(View.VISIBLE);
                        goodsNameText.setText(courseData.getGoodsName());
                        authorNameText.setText("讲师：" + courseData.getAuthor());
                        authorDescText.setText(courseData.getAuthorIntro());
                    }
                } else {
                    packageProductId = courseData.getPackageProductId();
                    avatarImage.setVisibility(View.VISIBLE);
                    authorNameText.setVisibility(View.VISIBLE);
                    goodsNameText.setText(courseData.getGoodsName());
                    authorNameText.setText("讲师：" + courseData.getAuthor());
                    authorDescText.setText(courseData.getAuthorIntro());
                }
                if (productType == 9) {
                    downloadLayout.setVisibility(View.GONE);
                    giveFrame.setVisibility(View.GONE);
                } else {
                    downloadLayout.setVisibility(View.VISIBLE);
                    giveFrame.setVisibility(View.VISIBLE);
                }
                courseAdapter = new TorlevoCurriculumListViewAdapter1(classDetails.getData(), playerActivity, selectedIndex);
                courseListView.setAdapter(courseAdapter);
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
                ex.printStackTrace();
            }
        }
    }


    //点击转发接口
    private void fetchShareInfoAndGoshare(int id, int type) {
        // Asks queryShareInfo for the goods id and the value passed as type, which is sent under
        // "productId". It copies the returned content, link, title and logo over the fields set at
        // load, then opens the share chooser. A 200 without data shows a toast. 401 calls
        // dealNet401 and opens login. Other codes show the server message.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        params.put("productId", type);
        RxHttpUtils.createApi(NewAndroidApi.class).queryShareInfo(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String bean) {
                            try {
                                FreeShareBean dattaBean = new Gson().fromJson(bean, FreeShareBean.class);
                                if (dattaBean.getCode() == 200) {
                                    if(dattaBean.getData()!=null){
                                        FreeShareBean.DataBean shareInfo=dattaBean.getData();
                                        shareContent=shareInfo.getShareContentV3();
                                        shareLink=shareInfo.getShareLinkV3();
                                        shareTitle=shareInfo.getShareTitleV3();
                                        shareLogo=shareInfo.getShareLogoV3();
                                        goshare();

                                    }else {
                                        ToastUtils.showToast("暂无分享内容");
                                    }

                                } else if (dattaBean.getCode() == 401) {
                                    AppUtils.dealNet401();
                                    AppUtils.goToOneLogin(activity, activity);
                                    return;
                                } else {
                                    ToastUtils.showToast(dattaBean.getMsg());
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // This tag string, built from MainPlayerActivity's simple name, is the
                        // same one every share-related request here returns.
                        return "取消网络请求" + MainPlayerActivity.class.getSimpleName();
                    }
                });
    }

    /**
     * Same request and error handling as fetchShareInfoAndGoshare. A successful answer shares
     * straight to the given platform through shareUrl instead of showing the chooser.
     */
    private void   fetchShareInfoAndShare(int id, int type, SHARE_MEDIA shareMedia) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        params.put("productId", type);
        RxHttpUtils.createApi(NewAndroidApi.class).queryShareInfo(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            FreeShareBean dattaBean = new Gson().fromJson(bean, FreeShareBean.class);
                            if (dattaBean.getCode() == 200) {
                                if(dattaBean.getData()!=null){
                                    FreeShareBean.DataBean shareInfo=dattaBean.getData();
                                    shareContent=shareInfo.getShareContentV3();
                                    shareLink=shareInfo.getShareLinkV3();
                                    shareTitle=shareInfo.getShareTitleV3();
                                    shareLogo=shareInfo.getShareLogoV3();
                                    shareUrl(shareMedia);

                                }else {
                                    ToastUtils.showToast("暂无分享内容");
                                }

                            } else if (dattaBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(activity, activity);
                                return;
                            } else {
                                ToastUtils.showToast(dattaBean.getMsg());
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + MainPlayerActivity.class.getSimpleName();
                    }
                });
    }

    /**
     * Reports a share to earnPointsByShare and keeps the returned mark in earnMark for onResume to
     * show. Errors and non-200 answers leave earnMark unchanged.
     */
    private void requestEarnPoints(int goodsId, int productid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productid);
        RxHttpUtils.createApi(NewAndroidApi.class).earnPointsByShare(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            EranPointBean dattaBean = new Gson().fromJson(bean, EranPointBean.class);
                            if (dattaBean.getCode() == 200 && dattaBean.getData() != null) {
                                EranPointBean.DataBean shareInfo=dattaBean.getData();
                                earnMark=shareInfo.getMark();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + MainPlayerActivity.class.getSimpleName();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Quality labels map tv_hd to 3, tv_sd to 2 and tv_flu to 1 through setDefinition. rl_bot
        // taps are ignored, and the remaining ids handle reload and the quality row.
        int id = v.getId();
        if (id == R.id.tv_hd) {
            setDefinition(3);
        } else if (id == R.id.tv_sd) {
            setDefinition(2);
        } else if (id == R.id.tv_flu) {
            setDefinition(1);
        } else if (id != R.id.rl_bot) {
            if (id == R.id.tv_reload) {
                loadingBar.setVisibility(View.VISIBLE);
                // The bar is shown here, and loadCourseDetails hides it again once a response
                // arrives.
                loadCourseDetails(playerActivity.productId, playerActivity.goodsId);
            } else if (id == R.id.ll_selbit) {
                int[] location = new int[2];
                selectText.getLocationOnScreen(location);
                int measuredWidth = selectText.getMeasuredWidth();
                int measuredHeight = selectText.getMeasuredHeight();
                // The quality popup opens three quarters of the way into the label. For a label at
                // (400, 900) that is 80×40px, it appears at (460, 930). It shows only once the popup and
                // its anchor exist; this screen sets no anchor, so the tap does nothing.
                if (sharePopup != null && popupAnchorView != null) {
                    sharePopup.showAtLocation(popupAnchorView, Gravity.NO_GRAVITY, location[0] + measuredWidth * 3 / 4, location[1] + measuredHeight * 3 / 4);
                }
            }
        }
    }
    /**
     * Only failures give feedback. A message containing "2008" gets a fixed not-installed toast,
     * any other message is shown as it is, and a null message shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(final SHARE_MEDIA platform, Throwable t) {
            if(t.getMessage()!=null){
                if(t.getMessage().contains("2008")){
                    ToastUtils.showToast("分享失败，您没有安装该应用~");
                }else {
                    ToastUtils.showToast(""+t.getMessage());
                }
            }


        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Reports the share for points first, then builds a web share from shareLink, shareTitle,
     * shareContent and shareLogo and hands it to ShareAction for the given platform. An empty logo
     * is replaced by a fixed default image address before use, and that replacement stays in
     * shareLogo. Exceptions are only printed.
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        requestEarnPoints(playerActivity.goodsId, playerActivity.productId);
        try {
            if (activity == null) {
                activity = getActivity();
            }
            if (TextUtils.isEmpty(shareLogo)) {
                shareLogo = "https://cdn.example/web/img/share/87X87.png";
            }
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(activity, shareLogo));//缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(shareMedia)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the bottom share chooser. Each platform option dismisses the popup and calls shareUrl
     * with SHARE_MEDIA.QQ, WEIXIN or WEIXIN_CIRCLE, and cancel only dismisses it. initPopupWindow
     * must run before the popup is shown, and backgroundAlpha must run after it, because
     * backgroundAlpha attaches its dismiss listener to the popup just created.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // The content view is inflated anew on every share, so each chooser gets fresh listeners.
        sharePopupView = LayoutInflater.from(activity).inflate(R.layout.pop_layout2, null);
        View qqText = sharePopupView.findViewById(R.id.tv_qq);
        View wxText = sharePopupView.findViewById(R.id.tv_wx);
        View circleText = sharePopupView.findViewById(R.id.tv_pyq);
        View cancelText = sharePopupView.findViewById(R.id.tv_quxiao);
        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        circleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        initPopupWindow();
        sharePopup.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Creates a new full-width, content-height popup around sharePopupView each time. It is
     * focusable, uses the slide style mypopwindow_anim_style and has a translucent black
     * background drawable.
     */
    private void initPopupWindow() {
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable drawable = new ColorDrawable(0xB0000000);
        sharePopup.setBackgroundDrawable(drawable);
    }

    /**
     * Dims the activity window to the given alpha, 0.5 from goshare, and restores 1.0 when
     * sharePopup is dismissed. sharePopup must already exist when this runs. FLAG_DIM_BEHIND is
     * added to the window as well.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = alpha;
        getActivity().getWindow().setAttributes(attributes);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Fire-and-forget share log carrying action, goodsId, mark and productId. Both success and
     * error are ignored.
     */
    public void shareLog(int action, int goodsId, String mark, int productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("goodsId", goodsId);
        params.put("mark", mark);
        params.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).shareLog(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String bean) {

                    }
                });
    }

    /**
     * Sends like 1 to collect and 0 to remove. On 200 it stores the logged-in flag, shows the
     * server message and updates liked with the label, color and selected state. 401 calls
     * dealNet401 and opens login. Other codes show the message, and request errors are ignored.
     */
    private void toShoucang(int goodsId, int like, int productId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("like", like);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).Shoucang(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        ShoucangBean shoucangBean = new Gson().fromJson(bean, ShoucangBean.class);
                        if (shoucangBean.getCode() == 200) {
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            ToastUtils.showToast(shoucangBean.getMsg());
                            if (activity == null) {
                                activity = getActivity();
                            }
                            try {
                                // The like value that was sent, not the response, decides the new
                                // state, so liked flips only after a 200.
                                if (like == 0) {
                                    liked = false;
                                    collectRadio.setText("收藏");
                                    if (getContext() != null) {
                                        collectRadio.setTextColor(getContext().getResources().getColor(R.color.text666));
                                    }
                                    collectRadio.setSelected(false);
                                } else {
                                    liked = true;
                                    collectRadio.setText("已收藏");
                                    if (getContext() != null) {
                                        collectRadio.setTextColor(getContext().getResources().getColor(R.color.textF36A0C));
                                    }
                                    collectRadio.setSelected(true);
                                }
                            } catch (Resources.NotFoundException e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else if (shoucangBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        } else {
                            ToastUtils.showToast(shoucangBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }



    /**
     * Needs courseData loaded, because it reads the product, goods and stage ids from it. It
     * requests purchase options for the purchase type and shows PurchaseDialogHelper only when the
     * first section has at least one option. showTopTips is passed through, and the dialog may
     * pause playback through the callback. Otherwise a nothing-to-buy toast appears, and 401
     * pauses playback and hands the message to checkTokenToLogin.
     */
    private void showPurchaseDialog(int purchaseType, boolean showTopTips) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", courseData.getProductId());
        params.put("goodsId", courseData.getGoodsId());
        params.put("purchaseType", purchaseType);
        params.put("stageId",  courseData.getStageId());
        RxHttpUtils.createApi(NewAndroidApi.class).getpurchaseinfo(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            Purchaseinfo dattaBean = new Gson().fromJson(bean, Purchaseinfo.class);
                            if (dattaBean != null) {
                                if (dattaBean.getCode() == 200) {
                                    Purchaseinfo.DataBean purchaseInfo = dattaBean.getData();
                                    List<Purchaseinfo.DataBean.SectionListBean> section = purchaseInfo.getSectionList();


                                    // Only the first section is checked. Example: one section with
                                    // two options opens the dialog, and one section with an empty
                                    // option list shows the toast.
                                    if(section.size() > 0 && section.get(0).getOptionList() != null && section.get(0).getOptionList().size() > 0) {
                                        PurchaseDialogHelper.show(activity, activity.getWindow(), purchaseInfo,showTopTips,new PurchaseDialogHelper.OnVideoPauseListener() {
                                            @Override
                                            public void onPauseVideo() {
                                                if (playerActivity != null && playerActivity.videoView != null) {
                                                    playerActivity.videoView.pause();
                                                }
                                            }
                                        });

                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }

                                } else if (dattaBean.getCode() == 401) {
                                    if (playerActivity != null && playerActivity.videoView != null) {
                                        playerActivity.videoView.pause();
                                    }
                                    //签名失效登录
                                    AppUtils.checkTokenToLogin(getContext(), activity, dattaBean.getMsg());
                                    return;
                                } else {
                                    ToastUtils.showToast(dattaBean.getMsg());
                                    return;
                                }
                            }

                        } catch (Exception ex) {
                            // A missing section list or data block throws here and is only
                            // printed, with no message to the user.
                            ex.printStackTrace();
                            return;
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Reads the route from the adapter's current rows. These may be a batch from changeGuessBatch
     * rather than guessList. Playback pauses before the route opens.
     */
    private void onGuessItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(playerActivity!=null&&playerActivity.videoView!=null){
            playerActivity.videoView.pause();
        }
        String routeUrl = guessAdapter.getData().get(position).getRouteUrl();
        if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
            AppLinksUtil.getlinkport(routeUrl, getContext());
        }
    }

    /**
     * Builds a goods route from the tapped example's product and goods ids plus the course's
     * stageId. For example, productId 5, goodsId 7 and stageId 2 give a route ending in
     * productId=5&goodsId=7&stageId=2. The built string is never empty, so the check always
     * passes.
     */
    private void onDfItemClick(DfAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        if(playerActivity!=null&&playerActivity.videoView!=null){
            playerActivity.videoView.pause();
        }
        String routeUrl = "toppps://goods?productId=" + adapter.getData().get(position).getProductId() + "&goodsId=" + adapter.getData().get(position).getGoodsId()+"&stageId="+courseData.getStageId();
        if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
            AppLinksUtil.getlinkport(routeUrl, getContext());
        }
    }

    /**
     * Uses the adapter passed in from showDfPopup's single-list branch, so the position indexes
     * that adapter's own rows.
     */
    private void onMoreDfItemClick(MoreDfAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        if(playerActivity!=null&&playerActivity.videoView!=null){
            playerActivity.videoView.pause();
        }
        String routeUrl = adapter.getData().get(position).getRouteUrl();
        if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
            AppLinksUtil.getlinkport(routeUrl, getContext());
        }
    }

    /**
     * Reads from the moreDfAdapter field, which the filter tabs replace. The position therefore
     * indexes the list currently shown.
     */
    private void onMoreDfAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(playerActivity!=null&&playerActivity.videoView!=null){
            playerActivity.videoView.pause();
        }
        String routeUrl = moreDfAdapter.getData().get(position).getRouteUrl();
        if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
            AppLinksUtil.getlinkport(routeUrl, getContext());
        }
    }

    //把 #...# 包围的文字去掉 # 并标成蓝色
    private void setHighlightedText(String text, TextView textView) {
        // Markers are matched against the original text, but positions are measured in desc1, a
        // copy that loses each marker pair as the loop goes. The spans therefore land on the
        // stripped string shown to the user. Any exception leaves the TextView unchanged.
        try {
            // Removing every "#" gives the displayed text, and the spans are placed on it.
            String substring = text.replace("#", "");
            SpannableString spannableString = new SpannableString(substring);
            Pattern patternAll = Pattern.compile("(#.+?#)");
            String desc1 = text;

            Matcher matcher = patternAll.matcher(text);
            String var;
            int index;
            while (matcher.find()) {
                var = matcher.group(0);
                // Example: "Buy #A# get #BC#" shows "Buy A get BC". "#A#" is found at 4 and
                // colored 4 to 5, and desc1 becomes "Buy A get #BC#". "#BC#" is then found at 10
                // and colored 10 to 12, the same place as "BC" in the displayed text.
                index = desc1.indexOf(var);
                //去掉两侧的 '#'
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // Pattern.quote and quoteReplacement make the marker and its content literal, so
                // regex characters inside the marker do not change the replacement.
                desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));//only replace the first match one
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), index, index + realVar.length(), 0);
            }
            textView.setText(spannableString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same marker coloring as setHighlightedText, with the color given as a string for
     * Color.parseColor. Text without "#" is set unchanged. Any exception, such as an unparsable
     * color, falls back to setting the text as a plain string.
     */
    private void setDataColorForm(String text, TextView textView, String color) {
        try {
            if (text.contains("#")) {
                String substring = text.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                Matcher matcher = Pattern.compile("(#.+?#)").matcher(text);
                while (matcher.find()) {
                    String var = matcher.group(0);
                    // text itself is rewritten as each marker pair is removed, so indexOf measures
                    // positions in the stripped text, as desc1 does in setHighlightedText.
                    int index = text.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        } catch (Exception ex) {
            textView.setText("" + text);
            ex.printStackTrace();
        }
    }

    /**
     * Sets a new pager adapter over courseData's proverb list and adds a page listener that moves
     * the enabled dot. buildIndicatorDots must already have created one dot per page, because
     * getChildAt returns null for a missing index.
     */
    private void setupProverbPager() {
        JjPagerAdapter adapter = new JjPagerAdapter(courseData.getProverbList(), getContext());
        proverbPager.setAdapter(adapter);
        proverbPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving from page 0 to page 2 disables dot 0, enables dot 2 and stores
                // 2.
                proverbIndicatorLayout.getChildAt(currentProverbIndex).setEnabled(false);
                proverbIndicatorLayout.getChildAt(position).setEnabled(true);
                currentProverbIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Returns early when the course has no bottom info, which leaves the route, purchase types and
     * give button from any earlier load. Otherwise it stores giveRouteUrl and both purchase types,
     * styles the give button, hides the bar when type is 1 and installs the bar's click listener.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {
        if(bottomInfo==null){
            return;
        }
        giveRouteUrl = bottomInfo.getGiveRouteUrl();
        textPurchaseType = bottomInfo.getTextPurchaseType();
        givePurchaseType = bottomInfo.getGivePurchaseType();
        setupGiveButton(bottomInfo);

        // Type 1 hides the bar. onResume then moves the floating window to 0.9 for the same type.
        bottomPurchaseBar.setVisibility(bottomInfo.getType() == 1 ? View.GONE : View.VISIBLE);
        bottomPurchaseBar.setBottomInfo(bottomInfo);
//给BottomPurchaseBar设置点击监听
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            // The left and right buttons share one rule. Login comes first. Buy types 1 and 2 open
            // the purchase dialog without top tips, and 6 goes to PurchaseType6Helper with the
            // button's route. Any other type opens the button's route, pausing first when the
            // route contains the confirm-order route.
            @Override
            public void onLeftButtonClick(int buyType, BottomInfoDTO data) {
                if (!(boolean)SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if(playerActivity!=null&&playerActivity.videoView!=null){
                        playerActivity.videoView.pause();
                    }
                    AppUtils.goToOneLogin(getContext(), activity);
                    return;
                }
                if (buyType == 1 || buyType == 2) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    showPurchaseDialog(buyType,false);
                } else if (buyType == 6) {
                    PurchaseType6Helper.handle(data.getBtn1RouteUrl(), getContext());
                } else {
                    //通用按钮跳转
                    String btn1RouteUrl = data.getBtn1RouteUrl();
                    // The route must not be null here. An empty route does nothing.
                    if (btn1RouteUrl.isEmpty()) {
                        return;
                    }
                    if(btn1RouteUrl.contains("toppps://confirmOrder")){
                        if(playerActivity!=null&&playerActivity.videoView!=null){
                            playerActivity.videoView.pause();
                        }
                    }
                    AppLinksUtil.getlinkport(btn1RouteUrl, getContext());
                }
            }

            @Override
            public void onRightButtonClick(int buyType, BottomInfoDTO data) {
                //底部按钮点击

                if (!(boolean)SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if(playerActivity!=null&&playerActivity.videoView!=null){
                        playerActivity.videoView.pause();
                    }
                    AppUtils.goToOneLogin(getContext(), activity);
                    return;
                }
                if (buyType == 1 || buyType == 2) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    showPurchaseDialog(buyType,false);
                } else if (buyType == 6) {
                    PurchaseType6Helper.handle(data.getBtn2RouteUrl(), getContext());
                } else {
                    //通用按钮跳转
                    String btn2RouteUrl = data.getBtn2RouteUrl();
                    if (btn2RouteUrl.isEmpty()) {
                        return;
                    }
                    if(btn2RouteUrl.contains("toppps://confirmOrder")){
                        if(playerActivity!=null&&playerActivity.videoView!=null){
                            playerActivity.videoView.pause();
                        }
                    }
                    AppLinksUtil.getlinkport(btn2RouteUrl, getContext());
                }
            }

            @Override
            public void onTextClick(int buyType, BottomInfoDTO data) {
                if (!(boolean)SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if(playerActivity!=null&&playerActivity.videoView!=null){
                        playerActivity.videoView.pause();
                    }
                    AppUtils.goToOneLogin(getContext(), activity);
                    return;
                }

                if (textPurchaseType == 0) {
                    String textRouteUrl = data.getTextRouteUrl();
                    if (textRouteUrl.isEmpty()) {
                        return;
                    }
                    if(textRouteUrl.contains("toppps://confirmOrder")){
                        if(playerActivity!=null&&playerActivity.videoView!=null){
                            playerActivity.videoView.pause();
                        }
                    }
                    AppLinksUtil.getlinkport(textRouteUrl, getContext());
                } else if (textPurchaseType == 1 || textPurchaseType == 2) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    showPurchaseDialog(textPurchaseType,false);
                } else if (textPurchaseType == 4 || textPurchaseType == 5) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    showPurchaseDialog(textPurchaseType,true);
                } else if (textPurchaseType == 6) {
                    PurchaseType6Helper.handle(data.getTextRouteUrl(), getContext());
                }
            }

            @Override
            public void onType7TextClick(String routeUrl, BottomInfoDTO data) {
                if (!TextUtils.isEmpty(routeUrl)) {
                    if(playerActivity!=null&&playerActivity.videoView!=null){
                        playerActivity.videoView.pause();
                    }
                    AppLinksUtil.getlinkport(routeUrl, getContext());
                }
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topTextInfo){
                String routeUrl = topTextInfo.getRouteUrl();
                AppLinksUtil.getlinkport(routeUrl, getContext());


            }
            @Override
            public void updateFloatWindowY(float height) {
                //更新悬浮窗的纵向位置
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    // The bar reports its height here, and the floating window is moved with it
                    // only while the window is visible.
                    FloatWindow.get().updateY(1, height);
                }
            }

            @Override
            public void onTopCloseClick() {
            }
        });
    }

    /**
     * Loads the give icon from its address with size argument 18, or falls back to the local icon
     * when none is given. The badge shows the button text only when that text is non-empty.
     * Nothing happens before the header views are bound.
     */
    private void setupGiveButton(BottomInfoDTO bottomInfo) {
        if(giveIcon==null){
            return;
        }
        String giveBtnIcon = bottomInfo.getGiveBtnIcon();//赠送跳转icon
        String giveBtnText = bottomInfo.getGiveBtnText();
        if (!TextUtils.isEmpty(giveBtnIcon)) {
            AppUtils.LoadInterImageTab(getContext(), giveBtnIcon, giveIcon, 18);
        } else {
            giveIcon.setImageResource(R.mipmap.icon_hui_liwo);
        }

        if(giveBadge!=null){
            if (!TextUtils.isEmpty(giveBtnText)) {
                giveBadge.setVisibility(View.VISIBLE);
                giveBadge.setText(giveBtnText);
            } else {
                giveBadge.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The popup and its content are built only the first time, from courseData as it is then, so
     * later loads do not change what it shows and later calls only reshow it. It fills the full
     * width and the screen height minus 212dp, anchored to the bottom. Outside taps do not dismiss
     * it. The close icon dismisses it and shows the floating window again.
     */
    private void showAuthorDescPopup() {
        //视频播放大悬浮隐藏
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }

        if (authorDescPopup == null) {
            authorDescPopup = new PopupWindow(getContext());
            if (authorDescView == null) {
                authorDescView = LayoutInflater.from(getContext()).inflate(R.layout.layout_kecheng_dest, null);
                authorDescView.findViewById(R.id.iv_des_close).setOnClickListener(v -> {
                    //视频播放大悬浮显示
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        FloatWindow.get().show();
                    }
                    authorDescPopup.dismiss();
                });

                TextView des_name=authorDescView.findViewById(R.id.tv_desnames);
                TextView des_tips=authorDescView.findViewById(R.id.tv_des_tipss);
                TextView des_tips2=authorDescView.findViewById(R.id.tv_des_tip2ss);
                TextView des_zjr=authorDescView.findViewById(R.id.tv_des_zjr);
                TextView tv_des_syrq=authorDescView.findViewById(R.id.tv_des_syrq);
                TextView tv_des_zjr_des=authorDescView.findViewById(R.id.tv_des_zjr_des);
                TextView tv_des_title_syrq=authorDescView.findViewById(R.id.tv_des_title_syrq);
                TextView tv_des_view=authorDescView.findViewById(R.id.tv_des_view);
                TextView tv_des_title=authorDescView.findViewById(R.id.tv_des_title);
                TextView tv_des_view_syrq=authorDescView.findViewById(R.id.tv_des_view_syrq);

                TextView tv_des_jhd=authorDescView.findViewById(R.id.tv_des_jhd);


                des_name.setText(courseData.getGoodsName());
                des_tips.setVisibility(courseData.getTabName().isEmpty() ? View.GONE : View.VISIBLE);
                des_tips.setText(courseData.getTabName());
                des_tips2.setText(courseData.getRunningTimeDesc() + " · " + courseData.getPlayCountDesc());
                des_zjr.setText("主讲人:  "+courseData.getAuthor());
                tv_des_zjr_des.setText(courseData.getAuthorIntro());
                // The gather block and its title and divider appear only when gather text exists.
                // The suitable-people block below follows the same rule.
                if(courseData.getGather()!=null&&!TextUtils.isEmpty(courseData.getGather())){
                    tv_des_jhd.setVisibility(View.VISIBLE);
                    tv_des_title.setVisibility(View.VISIBLE);
                    tv_des_view.setVisibility(View.VISIBLE);
                    tv_des_jhd.setText(courseData.getGather());
                }else {
                    tv_des_view.setVisibility(View.GONE);
                    tv_des_jhd.setVisibility(View.GONE);
                    tv_des_title.setVisibility(View.GONE);
                }
                if(courseData.getSuitablePeople()!=null&&!TextUtils.isEmpty(courseData.getSuitablePeople())){
                    tv_des_title_syrq.setVisibility(View.VISIBLE);
                    tv_des_syrq.setVisibility(View.VISIBLE);
                    tv_des_view_syrq.setVisibility(View.VISIBLE);
                    tv_des_syrq.setText(courseData.getSuitablePeople());
                }else {
                    tv_des_view_syrq.setVisibility(View.GONE);
                    tv_des_title_syrq.setVisibility(View.GONE);
                    tv_des_syrq.setVisibility(View.GONE);
                }

                ImageView des_img=authorDescView.findViewById(R.id.iv_des_img);
                Glide.with(getContext()).load(courseData.getAvatar()).transform(new CenterCrop(), new GlideRoundTransform(getContext(), 64))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true))
                        .into(des_img);
            }
        }
        // A second call while the popup is showing does nothing.
        if (authorDescPopup.isShowing()) {
            return;
        }
        authorDescPopup.setOutsideTouchable(false);
        authorDescPopup.setContentView(authorDescView);
        // The display sizes are in pixels. For example, on a 2000px-tall screen where 212dp
        // converts to 636px, the popup is 1364px tall.
        int h = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        authorDescPopup.setWidth(w);
        authorDescPopup.setBackgroundDrawable(new ColorDrawable(0));
        authorDescPopup.setHeight(h - DisplayUtil.dip2px(getContext(), 212));
        authorDescPopup.showAtLocation(courseListView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Like the author popup, it is built once from the exampleInfo passed on the first call and
     * reused afterwards. Type 1 examples show every item in one list with a footer row. Other
     * types split the items by category filter behind one or two tabs.
     */
    private void showDfPopup(ClassDetails.DataBean.ExampleInfo exampleInfo) {
            if (dfPopup == null) {
                dfPopup = new PopupWindow(getContext());
                if (dfView == null) {
                    dfView = LayoutInflater.from(getContext()).inflate(R.layout.layout_kecheng_df, null);
                    TextView  tv_dfsss_name=  dfView.findViewById(R.id.tv_dfsss_name);
                    TextView tv_bixiu= dfView.findViewById(R.id.tv_bixiu);
                    TextView tv_xuanxiu= dfView.findViewById(R.id.tv_xuanxiu);
                    LinearLayout ll_shaixuan= dfView.findViewById(R.id.ll_shaixuan);
                    RecyclerView re_des_dfss= dfView.findViewById(R.id.re_des_dfss);

                    List<ClassDetails.DataBean.ExampleInfo.ExampleGoodsList> examlist= new ArrayList<>(courseData.getExampleInfo().getExampleGoodsList());

                    tv_dfsss_name.setText(""+exampleInfo.getExampleName());
                    if (exampleInfo.getType()==1) {
                        ll_shaixuan.setVisibility(View.GONE);
                        re_des_dfss.setLayoutManager(new LinearLayoutManager(getContext()));
                        MoreDfAdapter adapter = new MoreDfAdapter();
                        adapter.removeAllFooterView();
                        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_df_footview, null);
                        adapter.addFooterView(footerView);
                        re_des_dfss.setAdapter(adapter);
                        adapter.setList(examlist);
                        // Taps in the single list go to onMoreDfItemClick with this adapter, which
                        // reads each route from its own rows.
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            onMoreDfItemClick(adapter, adapter1, view, position);
                        });
                    }else {
                        List<ClassDetails.DataBean.ExampleInfo.ExampleGoodsList> firstCategoryItems;
                        List<ClassDetails.DataBean.ExampleInfo.ExampleGoodsList> otherCategoryItems;
                        firstCategoryItems = new ArrayList<>();
                        otherCategoryItems = new ArrayList<>();
                        List<ClassDetails.DataBean.ExampleInfo.CategoryFilterList> categoryFilters=courseData.getExampleInfo().getCategoryFilterList();
                        // Category filters: with exactly two, items whose category equals the
                        // first go to firstCategoryItems and every other item goes to
                        // otherCategoryItems. With one filter (or more than two), only items
                        // matching the first are kept. With none, all items go to
                        // firstCategoryItems.
                        if(categoryFilters.size()>0){
                            ll_shaixuan.setVisibility(View.VISIBLE);
                            if(categoryFilters.size()==2){
                                tv_bixiu.setVisibility(View.VISIBLE);
                                tv_xuanxiu.setVisibility(View.VISIBLE);
                                tv_bixiu.setText(categoryFilters.get(0).getCategoryName());
                                tv_xuanxiu.setText(categoryFilters.get(1).getCategoryName());
                                for (int i = 0; i < examlist.size(); i++) {
                                    if(examlist.get(i).getCategory()==categoryFilters.get(0).getCategory()){
                                        firstCategoryItems.add(examlist.get(i));
                                    }else {
                                        otherCategoryItems.add(examlist.get(i));
                                    }
                                }

                            }else {
                                tv_bixiu.setVisibility(View.VISIBLE);
                                tv_xuanxiu.setVisibility(View.GONE);
                                tv_bixiu.setText(categoryFilters.get(0).getCategoryName());
                                for (int i = 0; i < examlist.size(); i++) {
                                    if(examlist.get(i).getCategory()==categoryFilters.get(0).getCategory()){
                                        firstCategoryItems.add(examlist.get(i));
                                    }
                                }
                            }
                        }else {
                            ll_shaixuan.setVisibility(View.GONE);
                            firstCategoryItems.addAll(examlist);
                        }

                        // examlist is a copy of courseData's example list, so clearing and
                        // refilling it leaves the course data's full list untouched.
                        examlist.clear();
                        examlist.addAll(firstCategoryItems);

                        re_des_dfss.setLayoutManager(new LinearLayoutManager(getContext()));
                        // moreDfAdapter holds the list currently shown. onMoreDfAdapterItemClick
                        // reads positions from it, so each tab switch replaces it together with
                        // the RecyclerView's adapter.
                        moreDfAdapter = new MoreDfAdapter();
                        moreDfAdapter.removeAllFooterView();
                        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_df_footview, null);
                        moreDfAdapter.addFooterView(footerView);
                        re_des_dfss.setAdapter(moreDfAdapter);
                        moreDfAdapter.setList(examlist);
                        moreDfAdapter.setOnItemClickListener((adapter, view, position) -> {
                           onMoreDfAdapterItemClick(adapter,view,position);
                        });

                        tv_bixiu.setOnClickListener(new View.OnClickListener() {
                            // Listener-local copy of the fragment's onMoreDfAdapterItemClick, with
                            // the same steps. The adapter built in onClick below calls this copy.
                            private void onMoreDfAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if(playerActivity!=null&&playerActivity.videoView!=null){
                                    playerActivity.videoView.pause();
                                }
                                String routeUrl = moreDfAdapter.getData().get(position).getRouteUrl();
                                if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
                                    AppLinksUtil.getlinkport(routeUrl, getContext());
                                }
                            }

                            @Override
                            public void onClick(View v) {
                                // Highlights the first tab, dims the second and shows
                                // firstCategoryItems in a fresh adapter with the tap handler
                                // attached again.
                                tv_bixiu.setTextColor(Color.parseColor("#1B6FDB"));
                                tv_xuanxiu.setTextColor(Color.parseColor("#666666"));
                                tv_bixiu.setBackgroundResource(R.drawable.bacg115);
                                tv_xuanxiu.setBackgroundResource(R.drawable.bacg116);
                                moreDfAdapter=null;
                                examlist.clear();
                                examlist.addAll(firstCategoryItems);
                                moreDfAdapter= new MoreDfAdapter();

                                moreDfAdapter.setList(examlist);
                                re_des_dfss.setAdapter(moreDfAdapter);
                                moreDfAdapter.setOnItemClickListener((adapter1, view, position) -> {
                                    onMoreDfAdapterItemClick(adapter1, view, position);
                                });

                            }
                        });

                        tv_xuanxiu.setOnClickListener(new View.OnClickListener() {
                            private void onMoreDfAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if(playerActivity!=null&&playerActivity.videoView!=null){
                                    playerActivity.videoView.pause();
                                }
                                String routeUrl = moreDfAdapter.getData().get(position).getRouteUrl();
                                if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
                                    AppLinksUtil.getlinkport(routeUrl, getContext());
                                }
                            }

                            @Override
                            public void onClick(View v) {
                                // Mirror of the first tab: highlights the second tab and shows
                                // otherCategoryItems. With fewer than two filters this tab stays
                                // hidden and otherCategoryItems stays empty.
                                tv_xuanxiu.setTextColor(Color.parseColor("#1B6FDB"));
                                tv_bixiu.setTextColor(Color.parseColor("#666666"));
                                tv_xuanxiu.setBackgroundResource(R.drawable.bacg115);
                                tv_bixiu.setBackgroundResource(R.drawable.bacg116);
                                examlist.clear();
                                examlist.addAll(otherCategoryItems);
                                moreDfAdapter=null;
                                moreDfAdapter = new MoreDfAdapter();
                                moreDfAdapter.setList(examlist);
                                re_des_dfss.setAdapter(moreDfAdapter);
                                moreDfAdapter.setOnItemClickListener((adapter1, view, position) -> {
                                    onMoreDfAdapterItemClick(adapter1, view, position);
                                });
                            }
                        });

                    }

                    // The close icon only dismisses the popup, unlike the author popup's close,
                    // which also shows the floating window again.
                    dfView.findViewById(R.id.iv_df_des_close).setOnClickListener(v -> dfPopup.dismiss());

                }
            }
            // A second call while the popup is showing does nothing. Otherwise it is sized and
            // placed like the author popup: full width and screen height minus 212dp, at the
            // bottom.
            if (dfPopup.isShowing()) {
                return;
            }

            dfPopup.setOutsideTouchable(false);
            dfPopup.setContentView(dfView);
            int h = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            dfPopup.setWidth(w);
            dfPopup.setBackgroundDrawable(new ColorDrawable(0));
            dfPopup.setHeight(h - DisplayUtil.dip2px(getContext(), 212));
            dfPopup.showAtLocation(courseListView, Gravity.BOTTOM, 0, 0);

    }

    //课程下架提示框，点击后关闭页面
    private void showOffShelfDialog() {
        // The dialog cannot be cancelled, so only its two buttons close it, and both also finish
        // the host activity.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_xiajia_layout, null);
        View noText = dialogView.findViewById(R.id.tv_no);
        View yesText = dialogView.findViewById(R.id.tv_yes);
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();
    }

    /**
     * Fills the proverb pager and the example strip inside the given footer. With a non-empty
     * proverb list, the dots and pager are rebuilt and the first page marked current. Otherwise
     * that section and its divider are hidden. Examples show in a horizontal adapter when their
     * list is non-empty, with a more link only when isExampleMore is true.
     */
    private void setDfView(View view ) {
        if (courseData.getProverbList() != null && courseData.getProverbList().size() > 0) {
            buildIndicatorDots(courseData.getProverbList().size());
            proverbLayout.setVisibility(View.VISIBLE);
            proverbLine.setVisibility(View.VISIBLE);
            setupProverbPager();
            // This is reset after setupProverbPager, so the first page change disables dot 0.
            currentProverbIndex = 0;
            proverbIndicatorLayout.getChildAt(0).setEnabled(true);
        } else {
            proverbLayout.setVisibility(View.GONE);
            proverbLine.setVisibility(View.GONE);
        }
        View dfLayout = view.findViewById(R.id.con_df);
        View dfLine = view.findViewById(R.id.view_df);
        TextView dfNameText = view.findViewById(R.id.tv_df_name);
        TextView dfInfoText = view.findViewById(R.id.tv_df_info);
        View dfMoreText = view.findViewById(R.id.tv_df_more);
        RecyclerView dfRecycler = view.findViewById(R.id.recycler_df);
        if (courseData.getExampleInfo() != null && courseData.getExampleInfo().getExampleGoodsList() != null
                && courseData.getExampleInfo().getExampleGoodsList().size() > 0) {
            dfLayout.setVisibility(View.VISIBLE);
            dfLine.setVisibility(View.VISIBLE);
            ClassDetails.DataBean.ExampleInfo exampleInfo = courseData.getExampleInfo();
            dfNameText.setText(exampleInfo.getExampleName());
            if (!TextUtils.isEmpty(exampleInfo.getIntro())) {
                dfInfoText.setVisibility(View.VISIBLE);
                dfInfoText.setText(exampleInfo.getIntro());
            } else {
                dfInfoText.setVisibility(View.GONE);
            }
            List<ClassDetails.DataBean.ExampleInfo.ExampleGoodsList> exampleGoodsList = exampleInfo.getExampleGoodsList();
            if (exampleInfo.isExampleMore()) {
                dfMoreText.setVisibility(View.VISIBLE);
                // The more link passes this load's exampleInfo, but showDfPopup only uses it on
                // its first call.
                dfMoreText.setOnClickListener(v -> showDfPopup(exampleInfo));
            } else {
                dfMoreText.setVisibility(View.GONE);
            }
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            dfRecycler.setLayoutManager(manager);
            DfAdapter adapter = new DfAdapter();
            dfRecycler.setAdapter(adapter);
            adapter.setList(exampleGoodsList);
            adapter.setOnItemClickListener((adapter1, itemView, position) -> onDfItemClick(adapter, adapter1, itemView, position));
        } else {
            dfLayout.setVisibility(View.GONE);
            dfLine.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a chapter change reported by the player. It clears every click flag, records the
     * playback position on the reported chapter, marks that chapter clicked, refreshes the list
     * and progress, and posts YanSeEvent(1). An index outside chapterItems throws into the catch
     * and is reported to CrashReport.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopEvent(ChangeItemEvent event) {
        try {
            if (chapterItems.size() > 0) {
                for (int i = 0; i < chapterItems.size(); i++) {
                    chapterItems.get(i).setIsclicked(false);
                }
                int index = currentItemIndex = event.getMessage();
                // The position is divided by 1000 and truncated, so 65300 becomes 65. The event
                // index is also stored in currentItemIndex for the next chapter tap.
                chapterItems.get(index).setBreakPoint(playerActivity.videoView.getCurrentPosition() / 1000);
                chapterItems.get(currentItemIndex).setIsclicked(true);
                if (courseAdapter != null) {
                    courseAdapter.notifyDataSetChanged();
                }
                refreshLearningProgress();
                EventBus.getDefault().post(new YanSeEvent(1));
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Opens the system application-details settings page for this package. FLAG_ACTIVITY_NEW_TASK
     * lets the intent start on its own task.
     */
    public void getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Captures the host before any view exists. onDetach clears it again.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * While the tab is visible, it shows any pending earn-points message once, shows the floating
     * window, and moves the window to 0.9 when the bottom bar is hidden by type 1. It then
     * installs the chapter tap handler on every resume, replacing the one set before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            String mark = earnMark;
            if (mark != null && !TextUtils.isEmpty(mark)) {
                ToastUtils.showToast(earnMark);
                earnMark = "";
            }
            if (FloatWindow.get() != null) {
                FloatWindow.get().show();
                BottomInfoDTO info = bottomInfo;
                if (info != null && info.getType() == 1) {
                    FloatWindow.get().updateY(1, 0.9f);
                }
            }
        }
        courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header taps give -1 and footer taps give an index past chapterItems. get then
                // throws, and the catch drops the tap.
                try {
                    //列表有一个头布局，章节下标要减一
                    int index = position - 1;
                    // A chapter is locked when it is not free (videoFree not 1), the user has no
                    // rights and tryTime is 0 or less. The middle rights test adds nothing once
                    // !hasRights holds. Example: videoFree 0, no rights and tryTime 30 plays as a
                    // trial, while tryTime 0 is locked.
                    if (chapterItems.get(index).getVideoFree() != 1
                            && !courseData.isHasRights()
                            && (courseData.isHasRights() || chapterItems.get(index).getTryTime() <= 0)) {
                        // A locked chapter only produces a message: type 12 cannot be bought,
                        // noSale shows the course's noSaleText, and anything else asks for a
                        // purchase. Users who are not logged in go to login.
                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            if (productType == 12) {
                                ToastUtils.showToast("该课程暂不支持购买");
                            } else if (noSale) {
                                ToastUtils.showToast("" + courseData.getNoSaleText());
                            } else {
                                ToastUtils.showToast("请购买观看完整视频");
                            }
                        } else {
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        }
                    } else {
                        // For a playable chapter, it refreshes progress, saves the current
                        // position on the chapter being left (currentItemIndex), posts PosEvent so
                        // the player switches, and marks only the tapped row clicked.
                        refreshLearningProgress();
                        chapterItems.get(currentItemIndex).setBreakPoint(playerActivity.videoView.getCurrentPosition() / 1000);
                        EventBus.getDefault().post(new PosEvent(index));
                        for (int i = 0; i < chapterItems.size(); i++) {
                            if (i == index) {
                                chapterItems.get(i).setIsclicked(true);
                            } else {
                                chapterItems.get(i).setIsclicked(false);
                            }
                        }
                    }
                    // The list refreshes whether the tap played a chapter or only showed a
                    // message.
                    courseAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * On a visible hint it logs the introduction-tab analytics event and shows the floating
     * window.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser follows every hint, so it turns false when the tab is hidden.
        this.visibleToUser = isVisibleToUser;
        if (getUserVisibleHint()) {
            Map<String, Object> map = new HashMap<>();
            map.put("ChName", "介绍页tab");
            MobclickAgent.onEventObject(getActivity(), "Course_Jieshao_Page", map);
            if (FloatWindow.get() != null) {
                FloatWindow.get().show();
            }
        }
    }

    /**
     * Every message except 0 needs login first. 1 to 3 stop the host player and fetch fresh share
     * info before sharing to SHARE_MEDIA.QQ, WEIXIN or WEIXIN_CIRCLE. 4 opens WebHaiBaoActivity
     * with posterUrl, except for product types 3 and 8, which get a no-poster toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent event) {
        int message = event.getMessage();
        // ShareEvent messages: 0 only checks login, 1 is QQ, 2 is WeChat, 3 is Moments and 4 is
        // the poster.
        if (productType == 12) {
            ToastUtils.showToast("该课程暂不支持分享");
        } else if (message == 0) {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (activity == null) {
                    activity = getActivity();
                }
                AppUtils.goToOneLogin(getContext(), activity);
            }
        } else if (message == 1) {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (activity == null) {
                    activity = getActivity();
                }
                AppUtils.goToOneLogin(getContext(), activity);
            } else {
                playerActivity.stop();
                fetchShareInfoAndShare(playerActivity.goodsId, playerActivity.productId, SHARE_MEDIA.QQ);
            }
        } else if (message == 2) {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (activity == null) {
                    activity = getActivity();
                }
                AppUtils.goToOneLogin(getContext(), activity);
            } else {
                playerActivity.stop();
                fetchShareInfoAndShare(playerActivity.goodsId, playerActivity.productId, SHARE_MEDIA.WEIXIN);
            }
        } else if (message == 3) {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (activity == null) {
                    activity = getActivity();
                }
                AppUtils.goToOneLogin(getContext(), activity);
            } else {
                playerActivity.stop();
                fetchShareInfoAndShare(playerActivity.goodsId, playerActivity.productId, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        } else if (message == 4) {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (activity == null) {
                    activity = getActivity();
                }
                AppUtils.goToOneLogin(getContext(), activity);
            } else if (productType != 3 && productType != 8) {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                // posterUrl comes from the share block of the last load and may be null when that
                // block was missing.
                Intent intent = new Intent(activity, WebHaiBaoActivity.class);
                intent.putExtra("WedUrl", posterUrl);
                startActivity(intent);
            } else {
                ToastUtils.showToast("暂无海报分享");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // torlevoVlmsHelper is created in findIdAndNew, so this assumes the view was built at least
        // once.
        torlevoVlmsHelper.destroy();
    }

    /**
     * Drops the root view and the EventBus registration made in onCreateView, checking
     * registration first. findIdAndNew runs again with the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Cleared here so paths that need the host fall back to getActivity() or getContext().
     */
    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Row adapter for the recommended footer, using item_rank_list. Each row shows a title, intro,
     * mark, cover image and an optional label image. A divider is hidden on the last row, and a
     * horizontal row of tab labels each opens its own route.
     */
    public class FooterAdapter extends BaseQuickAdapter<ClassDetails.DataBean.newGuessListBean, BaseViewHolder> {
        public FooterAdapter() {
            super(R.layout.item_rank_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ClassDetails.DataBean.newGuessListBean bean) {
            holder.setText(R.id.tv_title, bean.getProductName());
            //简介中 # 后面的部分显示为蓝色
            if (bean.getIntro() != null && bean.getIntro().contains("#")) {
                // The intro is split at the first "#": the text before it is gray and the text
                // after it blue. For example, "Only #3 days" becomes "Only 3 days", with "Only "
                // gray from 0 to 5 and "3 days" blue from 5 to 11. The -1 limit keeps a trailing
                // empty piece, so "abc#" still yields two parts.
                String[] parts = bean.getIntro().split("#", -1);
                String first = parts[0];
                String second = parts[1];
                String intro = first + second;
                SpannableStringBuilder builder = new SpannableStringBuilder(intro);
                ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#666666"));
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                builder.setSpan(graySpan, 0, first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(blueSpan, first.length(), first.length() + second.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_subtitle, builder);
            } else {
                holder.setText(R.id.tv_subtitle, bean.getIntro());
            }
            holder.setText(R.id.tv_size, bean.getMark());
            RoundedCornersImageView coverImage = holder.getView(R.id.iv);
            ImageView labelImage = holder.getView(R.id.iv_label);
            Glide.with(getContext()).load(bean.getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true))
                    .into(coverImage);
            // Clearing the Glide request and the drawable keeps a recycled row from showing the
            // label image of an earlier item.
            if (bean.getFooterUrl() != null && !bean.getFooterUrl().isEmpty()) {
                Glide.with(getContext()).load(bean.getFooterUrl()).into(labelImage);
            } else {
                Glide.with(getContext()).clear(labelImage);
                labelImage.setImageDrawable(null);
            }
            // The divider under the last row is hidden. For 5 rows, only position 4 loses it.
            if (holder.getPosition() == getData().size() - 1) {
                holder.getView(R.id.viewss).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.viewss).setVisibility(View.VISIBLE);
            }
            RecyclerView labelRecycler = holder.getView(R.id.lin_label);
            if (bean.getTabList() != null && bean.getTabList().size() > 0) {
                labelRecycler.setVisibility(View.VISIBLE);
                // Only the tab names go to LabelAdapter. The click handler reads the matching
                // route from the bean.
                List<String> list = new ArrayList<>();
                list.clear();
                for (int i = 0; i < bean.getTabList().size(); i++) {
                    list.add(bean.getTabList().get(i).getTabName());
                }
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                labelRecycler.setLayoutManager(manager);
                LabelAdapter labelAdapter = new LabelAdapter(list);
                labelRecycler.setAdapter(labelAdapter);
                // The lambda keeps the bean bound to this row, so a label opens the route of its
                // own item's tab at that position.
                labelAdapter.setOnItemClickListener((adapter, itemView, position) ->
                        AppLinksUtil.getlinkport(bean.getTabList().get(position).getRouteUrl(), getContext()));
            } else {
                labelRecycler.setVisibility(View.INVISIBLE);
            }
        }
    }
}

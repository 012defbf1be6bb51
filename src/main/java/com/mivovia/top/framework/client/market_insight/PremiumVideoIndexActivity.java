/*
 * Shows a product's premium video index: it reads productId and stageId from the launching intent,
 * requests the index data, and renders a title, a share button, a banner, two invite areas, a gift
 * record with avatars, and one MIVideoFragment per stage. Stage pages sit in a ViewPager, and its
 * TabLayout and the vertical stage list (tabRecycler) are kept on the same stage. loadIndexData
 * runs on the first data call and on pull-to-refresh and rebuilds the pages. refreshIndexData runs
 * on each RefreshEvent and only updates the header parts. Sharing goes share button, login check,
 * goshare popup, shareUrl.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PremiumVideoBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideImageLoader3;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优质课index页面
 */
public class PremiumVideoIndexActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView titleText;
    private ImageView backButton;
    private ImageView searchButton;
    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private ImageView expandButton;
    private ImageView shareButton;
    private LinearLayout bagLayout;
    private LinearLayout expandLayout;
    /**
     * Logo URLs of the current banner list, cleared and refilled on every successful load or
     * refresh before being handed to the banner, so carousel position i always matches bannerList
     * entry i of the latest response.
     */
    ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Product id from the launching intent, 0 when absent; sent as productId in both index
     * requests and written into every stage fragment's arguments.
     */
    private int productId;
    private Banner banner;
    private RelativeLayout shareContainer;
    private ImageView leftBgImage;
    private ImageView inviteImage;
    private TextView leftTitleText;
    private TextView leftSubText;
    private RelativeLayout studyPlanLayout;
    private ImageView rightBgImage;
    private ImageView flagImage;
    private TextView rightTitleText;
    private TextView rightSubText;
    private RelativeLayout itemLayout;
    private TextView giftTitleText;
    private LinearLayout markLayout;
    private RelativeLayout avatarLayout;
    private ImageView avatarImage1;
    private ImageView avatarImage2;
    private ImageView avatarImage3;
    private TextView reviewCountText;
    private View divider;
    private RelativeLayout headerLayout;
    private LinearLayout noWifiLayout;
    private TextView reloadText;
    private TextView solveText;
    private LinearLayout emptyLayout;
    /**
     * Stage id from the launching intent, 0 when absent; loadIndexData opens the page whose stage
     * has this id and passes it to every fragment as currentStageId.
     */
    private int stageId;
    /**
     * Route of the gift record from the last response that had one; the gift row click only
     * navigates when this is non-empty, so the row does nothing until such a response arrives.
     */
    private String giftRouteUrl;
    /**
     * Replaced by initPopupWindow on every share tap; the option handlers and backgroundAlpha act
     * on whichever instance was created last.
     */
    private PopupWindow popupWindow;
    private LinearLayout shareLayout;
    private LinearLayout sharePicLayout;
    /**
     * Inflated anew in goshare before initPopupWindow wraps it, so initPopupWindow must not run
     * before goshare has set this view.
     */
    private View popupView;
    /**
     * One MIVideoFragment per stage, built in stageFilterList order, so a stage's position in that
     * list is also its pager position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    RecyclerView tabRecycler;
    private MIxuanzeAdapter tabAdapter;
    /**
     * Pager position chosen by a full load: the last stage whose id equals stageId. It is not
     * reset before a load, so when no stage matches it keeps its earlier value, starting at 0.
     */
    private int selectedIndex = 0;
    /**
     * Counter that each new MyPagerAdapter increments to get a fresh upper half for its item ids.
     */
    private int pagerGeneration = 0;

    /**
     * Stages shown both as tabs and in the vertical list; each entry's selected flag drives the
     * list highlight and is kept equal to the pager's current stage by the load, the tab listener
     * and the list click handler.
     */
    List<PremiumVideoBean.DataBean.InviteStageFilterListBean> stageFilterList = new ArrayList<>();
    /**
     * Invite button settings from the last response; both invite area clicks read their route URLs
     * from it and do nothing while it is null.
     */
    private PremiumVideoBean.DataBean.InviteButtonBean inviteButton;
    private ImageView hbImage;
    private ImageView qrCodeImage;
    private TextView shareNameText;
    private TextView productNameText;
    private LinearLayout shareBottomBar;
    private TextView saveLocalText;
    private TextView shareWxText;
    private TextView sharePyqText;
    private ImageView bgZsImage;
    private PremiumVideoBean.DataBean.ShareBean shareBean;//分享模板

    /**
     * Product id reported by the server; a value above 0 lets loadIndexData try the one-time intro
     * dialog.
     */
    private int currentProductId;
    private SmartRefreshLayout refreshLayout;
    /**
     * This and the next three fields are copied from shareBean when the share button is tapped;
     * shareUrl refuses to share unless all four are non-empty.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;
    /**
     * Page titles handed to MyPagerAdapter; cleared and refilled together with fragments so both
     * lists keep the same length and order.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    List<String> tabNames=new ArrayList<>();
    /**
     * Reports a share to the server for points, sending tag as goodsId together with productId;
     * the only call passes 0 for both. The request errors are dropped and a malformed body only
     * prints a stack trace, so a failed report never reaches the user or stops the share that
     * follows.
     */
    private void earnPointsForShare(int tag, int productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", tag);
        params.put("productId", productId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .earnPointsByShare(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Parsing and the code check sit inside the try, so a body that is not the
                        // expected JSON, or that Gson turns into null, ends in the catch instead
                        // of crashing the activity.
                        try {
                            EranPointBean eranPointBean = new Gson().fromJson(response, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                eranPointBean.getData();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }
    /**
     * Full load: requests the index for productId and, on code 200, rebuilds every stage page, tab
     * and list entry as well as the header parts that refreshIndexData also updates. It runs from
     * intData and from pull-to-refresh. The isFinishing check keeps a request from starting once
     * the activity is closing.
     */
    private void loadIndexData() {
        if(isFinishing()){
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getInstitutePremiumVideoIndexnew(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // On failure only a running pull-to-refresh spinner is stopped; the screen
                    // keeps whatever the last successful load showed.
                    @Override
                    protected void onError(String error) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // One try wraps the whole handler, so an exception at any step, such as a
                        // null list or a bad colour string, skips every step after it while the
                        // steps already done stay applied.
                        try {
                            // The spinner is stopped first so it ends even when parsing or
                            // rendering below throws.
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            PremiumVideoBean indexBean = new Gson().fromJson(response, PremiumVideoBean.class);
                            if (indexBean.getCode() == 200) {
                                PremiumVideoBean.DataBean data = indexBean.getData();
                                currentProductId = data.getCurrentProductId();
                                titleText.setText(data.getTitle() + "");
                                // The three lists are emptied before being refilled so that
                                // repeating a load replaces the stage pages and titles instead of
                                // appending to them.
                                fragments.clear();
                                tabTitles.clear();
                                tabNames.clear();
                                // Without a share template the button is hidden; shareBean is not
                                // cleared, but with the button gone it cannot be used.
                                if(data.isHasShare()){
                                    shareButton.setVisibility(View.VISIBLE);
                                    shareBean = data.getShare();//分享模板
                                }else{
                                    shareButton.setVisibility(View.GONE);

                                }
                                List<PremiumVideoBean.DataBean.InviteStageFilterListBean> inviteStageFilterList = data.getInviteStageFilterList();
                                // Reached on every load with a positive currentProductId; the flag
                                // stored by showFirstTimeDialog lets the dialog appear only once.
                                if (currentProductId > 0) {
                                    showFirstTimeDialog();
                                }
                                stageFilterList.clear();
                                stageFilterList.addAll(inviteStageFilterList);
                                // The expand button that opens the vertical stage list appears
                                // only for three or more stages; with one or two it is hidden.
                                if (stageFilterList.size() > 2) {
                                    expandButton.setVisibility(View.VISIBLE);
                                } else {
                                    expandButton.setVisibility(View.GONE);
                                }
                                // The stage list is notified straight after the refill; selection
                                // flags are set further down and it is notified again there.
                                tabAdapter.notifyDataSetChanged();
                                for (int i = 0; i < inviteStageFilterList.size(); i++) {
                                    // A later match overwrites an earlier one, so if two stages
                                    // share the intent's stageId the later position wins; no match
                                    // leaves selectedIndex unchanged.
                                    if (stageId==inviteStageFilterList.get(i).getStageId()) {
                                        selectedIndex=i;
                                    }
                                    tabNames.add(i, inviteStageFilterList.get(i).getShortName());
                                    tabTitles.add(inviteStageFilterList.get(i).getShortName());
                                    // Each page gets productId, its own stage id and type, and the
                                    // intent's stageId as currentStageId, set as arguments right
                                    // after the fragment is constructed.
                                    MIVideoFragment fragment = new MIVideoFragment();
                                    Bundle bundle1=new Bundle();
                                    bundle1.putInt("productId", productId);
                                    bundle1.putInt("parentStageId", inviteStageFilterList.get(i).getStageId());
                                    bundle1.putInt("parentType",inviteStageFilterList.get(i).getType());
                                    bundle1.putInt("currentStageId",stageId);
                                    fragment.setArguments(bundle1);
                                    fragments.add(fragment);
                                }
                                // Each full load installs a new MyPagerAdapter over the refilled
                                // lists, giving it a new pagerGeneration and so new item ids.
                                viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
                                // Keeps up to five pages on each side of the current one alive, so
                                // with six or fewer stages no stage fragment is torn down while
                                // switching, e.g. from page 0 pages 1 to 5 all stay.
                                viewPager.setOffscreenPageLimit(5);
                                // setupWithViewPager creates one tab per adapter page, titled from
                                // getPageTitle; the loop below then gives each tab its own custom
                                // view.
                                tabLayout.setupWithViewPager(viewPager);
                                for (int i = 0; i < stageFilterList.size(); i++) {
                                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                                    if (tab != null) {
                                        // Only tab 0 gets the bold blue selected style here; when
                                        // selectedIndex is another tab, the setCurrentItem call
                                        // below changes selection and the tab listener from
                                        // initView restyles both tabs.
                                        View customView = LayoutInflater.from(PremiumVideoIndexActivity.this).inflate(R.layout.top_tab_layout1, null);
                                        ((TextView) customView.findViewById(R.id.tv_title)).setTextSize(16);
                                        ((TextView) customView.findViewById(R.id.tv_title)).setText(stageFilterList.get(i).getShortName());
                                        if (i == 0) {
                                            ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(null,Typeface.BOLD);
                                            ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        }
                                        // The stage id is stored as the tab's tag so onTabSelected
                                        // can find the matching entry in stageFilterList by id.
                                        tab.setTag(stageFilterList.get(i).getStageId());
                                        tab.setCustomView(customView);
                                    }
                                }
                                // Moves to the stage requested by the intent; with selectedIndex 0
                                // the pager stays on the first page.
                                viewPager.setCurrentItem(selectedIndex);
                                // Marks only position selectedIndex as selected; e.g. stages with
                                // ids 11, 12 and 13 and an intent stageId of 12 give selectedIndex
                                // 1, so only the second list entry is highlighted.
                                for (int i = 0; i < stageFilterList.size(); i++) {
                                    stageFilterList.get(i).setSelected(i == selectedIndex);
                                }
                                tabAdapter.notifyDataSetChanged();
                                List<PremiumVideoBean.DataBean.BannerListBean> bannerList = data.getBannerList();
                                // A null or empty banner list hides the banner; otherwise the URLs
                                // are copied in list order so carousel positions line up with
                                // bannerList.
                                if (bannerList != null && bannerList.size() > 0) {
                                    banner.setVisibility(View.VISIBLE);
                                    bannerImages.clear();
                                    for (int i = 0; i < bannerList.size(); i++) {
                                        bannerImages.add(bannerList.get(i).getLogoUrl());
                                    }
                                    // Banner setup has its own try so a failure inside it does not
                                    // stop the invite button and gift record steps below.
                                    try {
                                        //设置banner样式
                                        banner.setBannerStyle(1);
                                        //设置图片加载器
                                        banner.setImageLoader(new GlideImageLoader3());
                                        //设置图片集合
                                        banner.setImages(bannerImages);
                                        //设置banner动画效果
                                        banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                                        //设置自动轮播
                                        banner.isAutoPlay(true);
                                        //设置轮播时间
                                        banner.setDelayTime(5000);
                                        //设置指示器位置（当banner模式中有指示器时）
                                        banner.setIndicatorGravity(6);
                                        //banner设置方法全部调用完毕时最后调用
                                        banner.start();
                                        // The handler reads the bannerList of this response, so a
                                        // clicked position indexes the same list the images came
                                        // from; it navigates only when AppUtils.isFastClick()
                                        // returns true.
                                        banner.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                if (AppUtils.isFastClick()) {
                                                    String name = bannerList.get(position).getRouteUrl();
                                                    AppLinksUtil.getlinkport(name, activity);
                                                }
                                            }
                                        });
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    banner.setVisibility(View.GONE);
                                }
                                // The field is replaced even with null, which turns both invite
                                // clicks into no-ops while the views keep their earlier texts and
                                // images.
                                inviteButton = data.getInviteButton();
                                if (inviteButton != null) {
                                    Glide.with(PremiumVideoIndexActivity.this).load(inviteButton.getLeftButtonBackgroundImg()).into(leftBgImage);
                                    Glide.with(PremiumVideoIndexActivity.this).load(inviteButton.getRightButtonBackgroundImg()).into(rightBgImage);
                                    leftSubText.setText(inviteButton.getLeftButtonSubText() + "");
                                    // Color.parseColor throws on a malformed or missing colour
                                    // string, which ends the handler through the outer catch and
                                    // leaves the gift record section unrendered.
                                    leftSubText.setTextColor(Color.parseColor(inviteButton.getLeftButtonSubTextColor()));
                                    leftTitleText.setTextColor(Color.parseColor(inviteButton.getLeftButtonTextColor()));
                                    leftTitleText.setText(inviteButton.getLeftButtonText() + "");
                                    rightSubText.setText(inviteButton.getRightButtonSubText() + "");
                                    rightSubText.setTextColor(Color.parseColor(inviteButton.getRightButtonSubTextColor()));
                                    rightTitleText.setTextColor(Color.parseColor(inviteButton.getRightButtonTextColor()));
                                    rightTitleText.setText(inviteButton.getRightButtonText() + "");
                                }
                                PremiumVideoBean.DataBean.GiftRecordBean giftRecord = data.getGiftRecord();
                                if(giftRecord != null){
                                    // The route saved here is what the gift row click in initView
                                    // opens.
                                    giftRouteUrl=giftRecord.getRouteUrl();
                                    giftTitleText.setText(giftRecord.getTitle() +"");
                                    // Colours the text between # markers in the mark string red;
                                    // see setDataColorForm for how the markers are stripped.
                                    setDataColorForm(giftRecord.getMark(), reviewCountText, "#FF0000");
                                    List<String> avatarList = giftRecord.getAvatarList();
                                    // Shows as many avatar slots as there are URLs, up to three; a
                                    // longer list shows only its first three entries, and a null
                                    // list throws and is caught below.
                                    if (avatarList.size() > 0) {
                                        avatarLayout.setVisibility(View.VISIBLE);
                                        if (avatarList.size() == 1) {
                                            avatarImage1.setVisibility(View.VISIBLE);
                                            avatarImage2.setVisibility(View.GONE);
                                            avatarImage3.setVisibility(View.GONE);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(0)).transform(new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage1);
                                        } else if (avatarList.size() == 2) {
                                            avatarImage1.setVisibility(View.VISIBLE);
                                            avatarImage2.setVisibility(View.VISIBLE);
                                            avatarImage3.setVisibility(View.GONE);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(0)).transform(new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarImage1);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(1)).transform(new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage2);
                                        } else {
                                            avatarImage1.setVisibility(View.VISIBLE);
                                            avatarImage2.setVisibility(View.VISIBLE);
                                            avatarImage3.setVisibility(View.VISIBLE);
                                            // For three or more avatars each image is
                                            // center-cropped before rounding, so images that are
                                            // not square still fill the rounded slot.
                                            Glide
                                                    .with(PremiumVideoIndexActivity.this)
                                                    .load(avatarList.get(0))
                                                    .transform(new CenterCrop(), new GlideRoundTransform(PremiumVideoIndexActivity.this, 23))
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(true)
                                                    .into(avatarImage1);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(1)).transform(new CenterCrop(), new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage2);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(2)).transform(new CenterCrop(), new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage3);
                                        }
                                    } else {
                                        // An empty list hides the container and all three slots so
                                        // avatars from an earlier response do not stay on screen.
                                        avatarLayout.setVisibility(View.GONE);
                                        avatarImage1.setVisibility(View.GONE);
                                        avatarImage2.setVisibility(View.GONE);
                                        avatarImage3.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Light refresh started by a RefreshEvent: it repeats the same request but only updates title,
     * share button, banner, invite areas and gift record. Tabs, pages, selection and
     * currentProductId stay as they are, and the intro dialog is never tried. Use loadIndexData
     * when the stage list itself may have changed.
     */
    private void refreshIndexData() {
        if(isFinishing()){
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getInstitutePremiumVideoIndexnew(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // Failure leaves the screen as it was; only a running pull-to-refresh spinner
                    // is stopped.
                    @Override
                    protected void onError(String error) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // As in loadIndexData, one try covers every step, so an exception at one
                        // step skips all the steps after it.
                        try {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            PremiumVideoBean indexBean = new Gson().fromJson(response, PremiumVideoBean.class);
                            if (indexBean.getCode() == 200) {
                                PremiumVideoBean.DataBean data = indexBean.getData();
                                titleText.setText(data.getTitle() + "");
                                if(data.isHasShare()){
                                    shareButton.setVisibility(View.VISIBLE);
                                    shareBean = data.getShare();//分享模板
                                }else{
                                    shareButton.setVisibility(View.GONE);

                                }
                                // The banner, invite and gift sections below follow loadIndexData
                                // step for step; a change to one path has to be made in the other
                                // as well for both to render the same.
                                List<PremiumVideoBean.DataBean.BannerListBean> bannerList = data.getBannerList();
                                if (bannerList != null && bannerList.size() > 0) {
                                    banner.setVisibility(View.VISIBLE);
                                    bannerImages.clear();
                                    for (int i = 0; i < bannerList.size(); i++) {
                                        bannerImages.add(bannerList.get(i).getLogoUrl());
                                    }
                                    try {
                                        //设置banner样式
                                        banner.setBannerStyle(1);
                                        //设置图片加载器
                                        banner.setImageLoader(new GlideImageLoader3());
                                        //设置图片集合
                                        banner.setImages(bannerImages);
                                        //设置banner动画效果
                                        banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                                        //设置自动轮播
                                        banner.isAutoPlay(true);
                                        //设置轮播时间
                                        banner.setDelayTime(5000);
                                        //设置指示器位置（当banner模式中有指示器时）
                                        banner.setIndicatorGravity(6);
                                        //banner设置方法全部调用完毕时最后调用
                                        banner.start();
                                        // The click handler is registered again so it indexes this
                                        // response's bannerList, matching the images just set.
                                        banner.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                if (AppUtils.isFastClick()) {
                                                    String name = bannerList.get(position).getRouteUrl();
                                                    AppLinksUtil.getlinkport(name, activity);
                                                }
                                            }
                                        });
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    banner.setVisibility(View.GONE);
                                }
                                // A null invite button here also disables both invite clicks while
                                // leaving the earlier texts and images in place.
                                inviteButton = data.getInviteButton();
                                if (inviteButton != null) {
                                    Glide.with(PremiumVideoIndexActivity.this).load(inviteButton.getLeftButtonBackgroundImg()).into(leftBgImage);
                                    Glide.with(PremiumVideoIndexActivity.this).load(inviteButton.getRightButtonBackgroundImg()).into(rightBgImage);
                                    leftSubText.setText(inviteButton.getLeftButtonSubText() + "");
                                    leftSubText.setTextColor(Color.parseColor(inviteButton.getLeftButtonSubTextColor()));
                                    leftTitleText.setTextColor(Color.parseColor(inviteButton.getLeftButtonTextColor()));
                                    leftTitleText.setText(inviteButton.getLeftButtonText() + "");
                                    rightSubText.setText(inviteButton.getRightButtonSubText() + "");
                                    rightSubText.setTextColor(Color.parseColor(inviteButton.getRightButtonSubTextColor()));
                                    rightTitleText.setTextColor(Color.parseColor(inviteButton.getRightButtonTextColor()));
                                    rightTitleText.setText(inviteButton.getRightButtonText() + "");
                                }
                                // A response without a gift record leaves giftRouteUrl and the
                                // gift views from the earlier response unchanged.
                                PremiumVideoBean.DataBean.GiftRecordBean giftRecord = data.getGiftRecord();
                                if(giftRecord != null){
                                    giftRouteUrl=giftRecord.getRouteUrl();
                                    giftTitleText.setText(giftRecord.getTitle() +"");
                                    setDataColorForm(giftRecord.getMark(), reviewCountText, "#FF0000");
                                    List<String> avatarList = giftRecord.getAvatarList();
                                    // Same slot rules as the full load: one to three slots shown,
                                    // extra URLs ignored, an empty list hides everything.
                                    if (avatarList.size() > 0) {
                                        avatarLayout.setVisibility(View.VISIBLE);
                                        if (avatarList.size() == 1) {
                                            avatarImage1.setVisibility(View.VISIBLE);
                                            avatarImage2.setVisibility(View.GONE);
                                            avatarImage3.setVisibility(View.GONE);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(0)).transform(new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage1);
                                        } else if (avatarList.size() == 2) {
                                            avatarImage1.setVisibility(View.VISIBLE);
                                            avatarImage2.setVisibility(View.VISIBLE);
                                            avatarImage3.setVisibility(View.GONE);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(0)).transform(new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarImage1);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(1)).transform(new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage2);
                                        } else {
                                            avatarImage1.setVisibility(View.VISIBLE);
                                            avatarImage2.setVisibility(View.VISIBLE);
                                            avatarImage3.setVisibility(View.VISIBLE);
                                            Glide
                                                    .with(PremiumVideoIndexActivity.this)
                                                    .load(avatarList.get(0))
                                                    .transform(new CenterCrop(), new GlideRoundTransform(PremiumVideoIndexActivity.this, 23))
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(true)
                                                    .into(avatarImage1);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(1)).transform(new CenterCrop(), new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage2);
                                            Glide.with(PremiumVideoIndexActivity.this).load(avatarList.get(2)).transform(new CenterCrop(), new GlideRoundTransform(PremiumVideoIndexActivity.this, 23)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage3);
                                        }
                                    } else {
                                        avatarLayout.setVisibility(View.GONE);
                                        avatarImage1.setVisibility(View.GONE);
                                        avatarImage2.setVisibility(View.GONE);
                                        avatarImage3.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Creates the share popup around popupView, which must already be inflated. Mode 1 gives a
     * full-width popup as tall as its content; any other mode sizes it to 82% of the display
     * height, e.g. a 2000 px display gives (int)(2000 × 0.82) = 1640 px. The only call passes 1.
     */
    private void initPopupWindow(int mode) {
        if (mode == 1) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            int height = getWindow().getWindowManager().getDefaultDisplay().getHeight();
            int popupHeight = (int) (height * 0.82);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        }

        //设置可以获取popwindow焦点
        popupWindow.setFocusable(true);
        //设置popwindow的动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Gives the popup a translucent background drawable behind its content.
        ColorDrawable cd1 = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(cd1);
    }
    /**
     * Shows the intro dialog at most once until the app's data is cleared: the flag is written
     * before the dialog is built, so even if building or showing it fails the dialog is not tried
     * again. Every exception is caught and printed, so the page load that calls this is never
     * interrupted by it.
     */
    private void showFirstTimeDialog() {
        try {
            SharedPreferences spContent = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
            boolean hasenter = spContent.getBoolean(Constant.HasenterJPSP, false);
            if (!hasenter) {
                SharedPreferences.Editor editor = spContent.edit();
                editor.putBoolean(Constant.HasenterJPSP, true);
                // commit writes the flag synchronously, so a second load arriving straight after
                // already sees it set.
                editor.commit();
                View view1 = getLayoutInflater().inflate(R.layout.dialog_perform_layout6, null);
                final Dialog performDialog = DialogUtils.ShowDialog315(view1, this);
                ImageView iv = (ImageView) view1.findViewById(R.id.iv);
                ImageView tvEntry = (ImageView) view1.findViewById(R.id.iv_wzdl3);
                tvEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performDialog.dismiss();
                    }
                });
                // Gravity and size are applied to the window after show(); together they make the
                // dialog fill the screen, aligned to the bottom, with no decor padding.
                performDialog.show();
                Window dialogWindow = performDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                View decorView = dialogWindow.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Builds and shows the share sheet: hides the floating window while the sheet is up, wires the
     * QQ, WeChat, Moments and cancel options, then creates and shows the popup at the bottom and
     * dims the activity. Every tap inflates a new view and popup. Order matters: popupView is set
     * before initPopupWindow, and backgroundAlpha follows initPopupWindow because it attaches the
     * dismiss listener to popupWindow.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView tvqq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView tvwx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView tvpyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView tvQuxiao = (TextView) popupView.findViewById(R.id.tv_quxiao);
        // Each option first brings the floating window back, then dismisses the popup, whose
        // dismiss listener restores the window alpha, and only then starts the share on its
        // platform.
        tvqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tvwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // Cancel brings the floating window back and closes the popup without sharing.
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
                popupWindow.dismiss();
            }
        });
        initPopupWindow(1);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }
    /**
     * Binds the views and wires every click, tab, list and refresh listener. No data is shown yet,
     * so each handler reads fields such as inviteButton, giftRouteUrl, shareBean and
     * stageFilterList that the index responses fill in later.
     */
    private void initView() {
        refreshLayout = findViewById(R.id.srp);
        // Only pull-down refresh is used: load-more is off and the footer is given zero height.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setFooterHeight(0);
        expandLayout = findViewById(R.id.ll_zhankai);
        bagLayout = findViewById(R.id.ll_bag);
        tabRecycler = (RecyclerView) findViewById(R.id.rcycleviewTab);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_bar_title);
        searchButton = findViewById(R.id.iv_search);
        shareButton = findViewById(R.id.iv_fx);
        appBar = findViewById(R.id.appbar);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        banner = findViewById(R.id.banner);
        shareContainer = findViewById(R.id.ll_share);
        leftBgImage = findViewById(R.id.iv_bacg);
        inviteImage = findViewById(R.id.iv_yaoqing);
        leftTitleText = findViewById(R.id.tv_title_left);
        leftSubText = findViewById(R.id.tv_conent_left);
        studyPlanLayout = findViewById(R.id.ll_stuty_plan);
        rightBgImage = findViewById(R.id.iv_bacg1);
        flagImage = findViewById(R.id.iv_guoji);
        rightTitleText = findViewById(R.id.tv_title_right);
        rightSubText = findViewById(R.id.tv_conent_right);
        itemLayout = findViewById(R.id.ll_item);
        giftTitleText = findViewById(R.id.tvTitle);
        markLayout = findViewById(R.id.rl_mark);
        avatarLayout = findViewById(R.id.rl_image);
        avatarImage1 = findViewById(R.id.iv1);
        avatarImage2 = findViewById(R.id.iv2);
        avatarImage3 = findViewById(R.id.iv3);
        reviewCountText = findViewById(R.id.tv_reviewcount);
        divider = findViewById(R.id.view);
        headerLayout = findViewById(R.id.rl2);
        tabLayout = findViewById(R.id.tabLayout);
        expandButton = findViewById(R.id.iv_zhankai);
        viewPager = findViewById(R.id.viewpager);
        noWifiLayout = findViewById(R.id.ll_nowifi);
        reloadText = findViewById(R.id.tv_reload);
        solveText = findViewById(R.id.tv_jiejue);
        emptyLayout = findViewById(R.id.ll_nothing);
        shareLayout = findViewById(R.id.ll_share1);
        sharePicLayout = findViewById(R.id.ll_share_pic);
        hbImage = findViewById(R.id.iv_hb);
        qrCodeImage = findViewById(R.id.iv_qr_code);
        shareNameText = findViewById(R.id.tv_share_name);
        productNameText = findViewById(R.id.tv_productname);
        shareBottomBar = findViewById(R.id.ll_share_bottombar);
        saveLocalText = findViewById(R.id.tv_save_local);
        shareWxText = findViewById(R.id.tv_share_wx);
        sharePyqText = findViewById(R.id.tv_share_pyq);
        bgZsImage = findViewById(R.id.iv_bacg_zs);
        //AppBar展开收缩监听回调
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }
        });
        // Left invite area: opens the left route of the last invite button, and is ignored while
        // none has arrived or when isFastClick returns false.
        shareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (inviteButton != null) {
                        String leftButtonRouteUrl = inviteButton.getLeftButtonRouteUrl();
                        AppLinksUtil.getlinkport(leftButtonRouteUrl, PremiumVideoIndexActivity.this);
                    }
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Right invite area: same rules as the left one, using the right route.
        studyPlanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (inviteButton != null) {
                        String rightButtonRouteUrl = inviteButton.getRightButtonRouteUrl();
                        AppLinksUtil.getlinkport(rightButtonRouteUrl, PremiumVideoIndexActivity.this);
                    }
                }
            }
        });
        // Gift row: opens the route saved from the last gift record, and does nothing while that
        // route is null or empty.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(giftRouteUrl)) {
                        AppLinksUtil.getlinkport(giftRouteUrl,PremiumVideoIndexActivity.this);
                    }
                }
            }
        });
        // Sharing needs a logged-in user, read from the stored IsAlreadyLogin flag; otherwise the
        // login flow opens. Without a share template nothing happens, and a template without a
        // link gives a toast instead of the popup. The four fields copied here are what shareUrl
        // checks later.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean alreadyLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                if (!alreadyLogin) {
                    AppUtils.goToOneLogin(PremiumVideoIndexActivity.this,PremiumVideoIndexActivity.this);
                } else {
                    if (shareBean != null) {
                        shareContent = shareBean.getShareContent();
                        shareLink = shareBean.getShareLink();
                        shareTitle = shareBean.getShareTitle();
                        shareLogo = shareBean.getShareLogo();
                        if (shareLink != null && !TextUtils.isEmpty(shareLink)) {
                            goshare();
                        } else {
                            ToastUtils.showToast("暂不能分享");
                        }
                    }
                }
            }
        });
        // Collapses the app bar and shows the vertical stage list overlay; tapping bagLayout hides
        // it again.
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appBar.setExpanded(false);
                expandLayout.setVisibility(View.VISIBLE);
            }
        });
        bagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandLayout.setVisibility(View.GONE);
            }
        });
        // Keeps tab styling and the vertical list in step with the pager: the selected tab turns
        // bold and blue, the unselected tab returns to the normal style, and the stageFilterList
        // flags follow the selected tab's stage id.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // The try absorbs tabs that have no custom view or tag yet, such as a tab
                    // selected before loadIndexData's loop has set its view and tag.
                    try {
                        View customView = tab.getCustomView();
                        ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView);

                        for (int i = 0; i < stageFilterList.size(); i++) {
                            // Matches by stage id rather than by position; the cast unboxes the
                            // Integer tag set in loadIndexData, so two stages with the same id
                            // would both be marked.
                            if(stageFilterList.get(i).getStageId()==(int)tab.getTag()){
                                stageFilterList.get(i).setSelected(true);
                            }else{
                                stageFilterList.get(i).setSelected(false);
                            }
                        }
                        tabAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        // Restores the normal colour and plain typeface on the tab being left,
                        // undoing what onTabSelected applied.
                        View customView = tab.getCustomView();
                        ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(customView);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The stage overlay lists one stage per row, top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tabRecycler.setLayoutManager(layoutManager);
        // Marks the first stage as selected and the rest as not, before the adapter is created
        // over the list.
        for (int i = 0; i < stageFilterList.size(); i++) {
            if (i == 0) {
                stageFilterList.get(i).setSelected(true);
            } else {
                stageFilterList.get(i).setSelected(false);
            }
        }
        // The adapter is given stageFilterList; loadIndexData later refills that list and calls
        // notifyDataSetChanged.
        tabAdapter = new MIxuanzeAdapter(stageFilterList, getLayoutInflater(), this);
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnitemClickLintener(new MIxuanzeAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // The clicked row position is used as the pager position, which holds because
                // fragments are built in stageFilterList order; the pager change then selects the
                // matching tab, whose listener sets the same flags again.
                viewPager.setCurrentItem(position);
                for (int i = 0; i < stageFilterList.size(); i++) {
                    if (i == position) {
                        stageFilterList.get(i).setSelected(true);
                    } else {
                        stageFilterList.get(i).setSelected(false);
                    }
                }
                tabAdapter.notifyDataSetChanged();
                // The overlay is hidden 300 ms after the click rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        expandLayout.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        // Pull-to-refresh runs the full load, so tabs and pages are rebuilt, not just the header
        // parts.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadIndexData();
            }
        });
    }
    /**
     * Shows desc in view with every run between a pair of # markers coloured hexColor and all #
     * characters removed. Example: "Joined #12# times" shows "Joined 12 times" with "12" (offsets
     * 7 to 9) coloured. An unpaired # is removed from the text but colours nothing. A null desc or
     * bad colour is caught and leaves the view's text unchanged.
     */
    private void setDataColorForm(String desc, TextView view, String hexColor) {
        SpannableString ss;
        try {
            if (desc.contains("#")) {
                String substring = desc.replace("#", "");
                ss = new SpannableString(substring);
                String pattern = "(#.+?#)";//（）括号括起来表示提取到这个内容
                Pattern r = Pattern.compile(pattern);
                Matcher m = r.matcher(desc);
                // The matcher scans the original text while desc is rewritten after each match, so
                // indexOf finds each marker after all earlier markers were stripped, which is its
                // offset in ss. Example: "#a#b#cd#" matches "#a#" at 0, desc becomes "ab#cd#",
                // then "#cd#" is found at 2 and "cd" is coloured at 2 to 4 of "abcd".
                while (m.find()){
                    String var=m.group(0);
                    int index = desc.indexOf(var);
                    // Removes the marker's two #; Pattern.quote and Matcher.quoteReplacement keep
                    // regex characters inside the marked text from being read as pattern or
                    // replacement syntax.
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)), index, index + realVar.length(), 0);
                }

                view.setText(ss);
            } else {
                view.setText(desc);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Sets the activity window's alpha to bgAlpha, 0.5 from goshare, and registers a dismiss
     * listener on the current popupWindow that puts it back to 1, so popupWindow must exist before
     * this is called. FLAG_DIM_BEHIND is added to the window as well.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
     * Takes productId and stageId from the intent, defaulting to 0, while supplying the layout;
     * both index requests and the stage selection use these values.
     */
    @Override
    public int getLayoutId() {
        productId= getIntent().getIntExtra("productId", 0);
        stageId= getIntent().getIntExtra("stageId", 0);
        return R.layout.activity_premiumvideoindex;
    }

    /**
     * Registers only when not already registered, because EventBus throws if the same subscriber
     * registers twice; initView then wires the views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        //注册一个事件（默认是不进行注册的）
        if(!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initView();
    }

    /**
     * Unregisters so the bus stops delivering RefreshEvents to this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each time the screen returns to the front the floating window is shown and repositioned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(FloatWindow.get() != null){
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }
    }


    /**
     * Shares shareLink as a web card with title, description and thumbnail on the given platform.
     * All four share fields must be non-empty and the link must contain "http"; otherwise a toast
     * is shown and nothing is shared. When the checks pass, points are requested before the share
     * starts, so they are requested whether or not the user finishes sharing.
     */
    public void shareUrl(SHARE_MEDIA shareMeadia) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                if (shareLink.contains("http")) {
                    earnPointsForShare(0, 0);
                    UMWeb web = new UMWeb(shareLink);
                    web.setTitle(shareTitle);//标题
                    UMImage image = new UMImage(this, R.mipmap.top_logo);//自定义缩略图
                    web.setThumb(image);  //缩略图
                    UMImage newImage = new UMImage(this, shareLogo);//自定义缩略图
                    web.setThumb(newImage);
                    web.setDescription(shareContent);//描述
                    new ShareAction(this)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                // Only errors whose message contains "2008" get the not-installed
                                // toast; other errors are silent, and a null message throws inside
                                // the try and is just printed.
                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    try {
                                        if (throwable.getMessage().contains("2008")) {
                                            ToastUtils.showToast("未安装应用");
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            })
                            .setPlatform(shareMeadia)
                            .share();
                } else {
                    ToastUtils.showToast("赞不支持分享");
                }
            } else {
                ToastUtils.showToast("数据缺失,暂不能分享");
            }

        } catch (Exception ex) {
            // Any failure while building or starting the share falls back to a generic
            // cannot-share toast.
            ex.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }


    }
    /**
     * Runs on the main thread for every RefreshEvent posted on the default bus and triggers the
     * light refresh, not a rebuild of the stage pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        refreshIndexData();
    }
    /**
     * The screen's first data load is the full one, so stages, tabs and pages are built here.
     */
    @Override
    public void intData() {
        loadIndexData();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Pages come from the lists passed in. The activity clears and refills those same lists and
     * then sets a new adapter, whose item ids differ from the previous adapter's so that the
     * fragment manager shows the new fragments rather than reattaching the old ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The same list objects the activity clears and refills; count and items are read from
         * them each time, not from a snapshot.
         */
        ArrayList<Fragment> fragmentList;
        ArrayList<String> titleList;
        /**
         * Each adapter takes the next generation into the upper 32 bits; the first gets 1 << 32 =
         * 4294967296, the second 8589934592, so page 0's id changes between loads while positions
         * stay in the lower bits.
         */
        private final long baseId = ((long) (++pagerGeneration)) << 32;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList1, ArrayList<String> titleList) {
            super(fm);
            this.fragmentList = fragmentList1;
            this.titleList = titleList;
        }

        @Override
        public int getCount() {
            // The page count follows fragmentList as it is at the time of the call.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Generation plus position; e.g. in the second adapter, position 3 returns 8589934592
            // + 3 = 8589934595.
            return baseId + position;
        }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from tabTitles at the same position, which loadIndexData fills in step
            // with fragmentList.
            return titleList.get(position);
        }

    }
}

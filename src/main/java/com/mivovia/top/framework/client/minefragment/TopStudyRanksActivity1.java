/*
 * Displays a ranking screen with up to two rank pages in a ViewPager, switched by two tab labels,
 * and lets a logged-in user share the selected rank. intData loads the rank index, sets the title,
 * header image and the info and share buttons, builds one TopStudyRankFragment for each of the
 * first two ranks and picks the start page. The initial selection, the tab clicks and the
 * page-change listener all write selectedRankId, and the share button passes it to fetchShareInfo.
 * A successful share-info response stores four share strings in fields and opens a bottom popup
 * whose platform buttons call shareUrl. shareUrl also fires earnPoints, whose returned mark waits
 * in pendingToast until onResume shows it.
 */
package com.mivovia.top.framework.client.minefragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.LearningRankIndexBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopStudyRanksActivity1 extends BaseActivity {

    /**
     * Tab label for the first rank in the list; intData sets its text from that rank's name.
     */
    private TextView weekTab;

    /**
     * Tab label for the second rank; its text is set only when the list has at least two ranks.
     */
    private TextView monthTab;

    private PageAdapter pageAdapter;

    private ViewPager viewPager;

    /**
     * The same list object is handed to every PageAdapter. intData clears and refills it before
     * creating a new adapter, so it holds zero, one or two fragments.
     */
    private List<TopStudyRankFragment> fragments = new ArrayList<>();

    private TextView rankTitle;

    /**
     * Shown only while the app bar is collapsed; their backgrounds follow the selected tab.
     */
    private TextView weekTabHighlight;
    private TextView monthTabHighlight;

    /**
     * Their drawables swap between the *1 and *2 resources whenever the selection changes.
     */
    private TextView weekTabBackground;
    private TextView monthTabBackground;

    private ImageView infoButton;

    private ImageView shareButton;
    /**
     * Rank id that the share button sends. It stays 0 until the index loads, and is then set by
     * the initial selection, a tab click or a page swipe.
     */
    private int selectedRankId = 0;
    /**
     * Stays null until intData succeeds. infoButton and both tab listeners dereference it: the
     * info click checks for it first, and the tab clicks swallow the exception.
     */
    private LearningRankIndexBean rankIndexBean;
    /**
     * Mark text from earnPoints. onResume shows it once, then sets it to the empty string so it is
     * not shown again.
     */
    private String pendingToast;
    /**
     * Rebuilt on every goshare call. The popup button listeners and backgroundAlpha act on
     * whichever instance was built last.
     */
    private PopupWindow sharePopup;
    private View popupView;
    /**
     * The four share fields are filled by fetchShareInfo. shareUrl refuses to share if any of them
     * is empty.
     */
    private String shareLogo;
    private String shareTitle;
    private String shareContent;
    private String shareLink;

    /**
     * Asks the server for share text for rankId and opens the share sheet only when a link comes
     * back. onError shows the error message.
     */
    private void fetchShareInfo(int rankId) {
        // The only parameter sent is the rank id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("rankId", rankId);

        RxHttpUtils.createApi(NewAndroidApi.class).queryRankShare(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String responseBody) {
                        FreeShareBean shareResponse = new Gson().fromJson(responseBody, FreeShareBean.class);
                        // A code other than 200 shows the server's msg, and a 200 without data
                        // shows a fixed message. The share fields are overwritten only when data
                        // is present.
                        if (shareResponse.getCode() == 200) {
                            if (shareResponse.getData() != null) {
                                FreeShareBean.DataBean shareData = shareResponse.getData();
                                shareContent = shareData.getShareContentV3();
                                shareLink = shareData.getShareLinkV3();
                                shareTitle = shareData.getShareTitleV3();
                                shareLogo = shareData.getShareLogoV3();
                                // Only the link decides whether the sheet opens. An empty title,
                                // content or logo is caught later in shareUrl.
                                if (shareLink != null && !TextUtils.isEmpty(shareLink)) {
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂不能分享");
                                }
                            } else {
                                ToastUtils.showToast("暂无分享内容");
                            }
                        } else {
                            ToastUtils.showToast(shareResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports a share with goodsId and productId. On a 200 response with data it stores the
     * returned mark in pendingToast instead of showing it, so the text appears the next time
     * onResume runs.
     */
    private void earnPoints(int resId, int courseCatId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", resId);
        params.put("productId", courseCatId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // Failures are ignored: no toast is shown and pendingToast keeps its old
                    // value.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String responseBody) {
                        // A parse failure is caught and printed, leaving pendingToast unchanged.
                        try {
                            EranPointBean earnPointResponse = new Gson().fromJson(responseBody, EranPointBean.class);
                            if (earnPointResponse.getCode() == 200) {
                                if (earnPointResponse.getData() != null) {
                                    EranPointBean.DataBean pointsData = earnPointResponse.getData();
                                    pendingToast = pointsData.getMark();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";
                    }
                });
    }

    /**
     * Wraps popupView, so goshare must inflate that view first. Mode 1 uses the content height.
     * Any other mode uses 82% of the display height; for example, a 2000-pixel display gives
     * (int)(2000 * 0.82) = 1640.
     */
    private void initPopupWindow(int mode) {
        if (mode == 1) {
            sharePopup = new PopupWindow(popupView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            int height = getWindow().getWindowManager().getDefaultDisplay().getHeight();
            int popupHeight = (int) (height * 0.82);

            sharePopup = new PopupWindow(popupView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    popupHeight);
        }

        // A focusable popup receives key and touch input. Together with the background drawable
        // set below, a touch outside it or the back key dismisses it.
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);

        // 0xb0000000 is black with an alpha of 0xb0, which is 176 of 255.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(colorDrawable);
    }

    /**
     * Every listener here uses view fields, so init must look them up before calling this.
     */
    private void setListeners() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // When the bar is collapsed, the highlight views appear and the status bar gets dark icons
        // through LIGHT_STATUS_BAR. In any other state they are hidden and that flag is dropped,
        // keeping the layout-stable flag.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                state.name();

                if (state == State.COLLAPSED) {
                    weekTabHighlight.setVisibility(View.VISIBLE);
                    monthTabHighlight.setVisibility(View.VISIBLE);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    weekTabHighlight.setVisibility(View.GONE);
                    monthTabHighlight.setVisibility(View.GONE);

                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        infoButton.setOnClickListener(view -> {
            if (rankIndexBean == null || rankIndexBean.getData() == null) return;
            AppLinksUtil.getlinkport(rankIndexBean.getData().getTipRouteUrl(), this);
        });

        // A user who is not logged in is sent to the login flow and nothing else happens.
        // Otherwise any floating window that is showing is hidden first; the cancel button or
        // onResume shows it again.
        shareButton.setOnClickListener(view -> {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, this);
                return;
            }

            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }

            // Uses the rank chosen by the current tab or page, or 0 if the index never loaded.
            fetchShareInfo(selectedRankId);
        });

        // Selects the first rank by setting selectedRankId, restyling both tabs and moving the
        // pager to page 0. If the page actually changes, onPageSelected runs as well and applies
        // the same styling again.
        weekTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    try {
                        // Throws if the index has not loaded yet, before any styling happens.
                        selectedRankId = rankIndexBean.getData().getRankList().get(0).getRankId();
                        weekTab.setTextColor(Color.parseColor("#ED4135"));
                        weekTab.setBackgroundResource(R.drawable.bg_right);
                        weekTabHighlight.setBackgroundResource(R.drawable.bg_right);
                        monthTab.setTextColor(Color.parseColor("#666666"));
                        monthTab.setBackgroundResource(R.drawable.bg_left);
                        monthTabHighlight.setBackgroundResource(R.drawable.bg_left);
                        monthTabBackground.setBackgroundResource(R.drawable.bg_right1);
                        weekTabBackground.setBackgroundResource(R.drawable.bg_left2);

                        viewPager.setCurrentItem(0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
            }
        });
        monthTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When the list has only one rank, get(1) throws. The catch then leaves both
                    // the selection and the styling as they were.
                    selectedRankId = rankIndexBean.getData().getRankList().get(1).getRankId();
                    monthTab.setTextColor(Color.parseColor("#ED4135"));
                    monthTab.setBackgroundResource(R.drawable.bg_right);
                    monthTabHighlight.setBackgroundResource(R.drawable.bg_right);
                    weekTab.setTextColor(Color.parseColor("#666666"));
                    weekTab.setBackgroundResource(R.drawable.bg_left);
                    weekTabHighlight.setBackgroundResource(R.drawable.bg_left);
                    monthTabBackground.setBackgroundResource(R.drawable.bg_right2);
                    weekTabBackground.setBackgroundResource(R.drawable.bg_left1);
                    viewPager.setCurrentItem(1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inflates a fresh popup layout on every call, wires its four buttons, builds sharePopup and
     * shows it at the bottom with the window dimmed. Each platform button dismisses the popup
     * before calling shareUrl with its platform.
     */
    private void goshare() {
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView qqShare = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView wxShare = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView circleShare = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView cancelShare = (TextView) popupView.findViewById(R.id.tv_quxiao);

        qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        circleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        cancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel brings back a floating window that the share button hid, and only if it
                // is not already showing.
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }

                sharePopup.dismiss();
            }
        });

        // Must follow the inflation above, because initPopupWindow wraps popupView.
        initPopupWindow(1);

        sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Must come after sharePopup is built, because backgroundAlpha attaches the dismiss
        // listener to it.
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the activity window alpha to bgAlpha, in the range 0.0 to 1.0. It then registers a
     * dismiss listener on the current sharePopup that resets alpha to 1, so the dimming is undone
     * however the popup closes. sharePopup must already exist.
     */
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
        // This flag is added on every call, and the dismiss listener resets only alpha, not this
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Sets up the immersive status bar as a side effect before returning the layout.
     */
    @Override
    public int getLayoutId() {

        ImmersionBar.with(this).init();
        return R.layout.activity_ranks_topstudy;
    }


    /**
     * Only looks up views and installs listeners. The pager has no adapter until a successful
     * intData response builds one.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        weekTab = (TextView) findViewById(R.id.tv_zhou);
        monthTab = (TextView) findViewById(R.id.tv_yue);
        rankTitle = (TextView) findViewById(R.id.tv_ranktitle);
        weekTabHighlight = (TextView) findViewById(R.id.bacg_tv_zhou);
        monthTabHighlight = (TextView) findViewById(R.id.bacg_tv_yue);
        weekTabBackground = (TextView) findViewById(R.id.bacg_zhou);
        monthTabBackground = (TextView) findViewById(R.id.bacg_yue);
        viewPager = findViewById(R.id.viewpager);
        infoButton = findViewById(R.id.iv_info);
        shareButton = findViewById(R.id.iv_share);

        setListeners();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages exist only once the index has loaded, so a swipe can set the shared rank.
                selectedRankId = rankIndexBean.getData().getRankList().get(position).getRankId();
                // Position 0 styles the first tab as selected, and any other position styles the
                // second.
                if (position == 0) {
                    weekTab.setTextColor(Color.parseColor("#ED4135"));
                    weekTab.setBackgroundResource(R.drawable.bg_right);
                    weekTabHighlight.setBackgroundResource(R.drawable.bg_right);
                    monthTabBackground.setBackgroundResource(R.drawable.bg_right1);
                    weekTabBackground.setBackgroundResource(R.drawable.bg_left2);
                    monthTab.setTextColor(Color.parseColor("#666666"));
                    monthTab.setBackgroundResource(R.drawable.bg_left);
                    monthTabHighlight.setBackgroundResource(R.drawable.bg_left);
                } else {
                    monthTab.setTextColor(Color.parseColor("#ED4135"));
                    monthTab.setBackgroundResource(R.drawable.bg_right);
                    monthTabHighlight.setBackgroundResource(R.drawable.bg_right);
                    monthTabBackground.setBackgroundResource(R.drawable.bg_right2);
                    weekTabBackground.setBackgroundResource(R.drawable.bg_left1);
                    weekTabHighlight.setBackgroundResource(R.drawable.bg_left);
                    weekTab.setTextColor(Color.parseColor("#666666"));
                    weekTab.setBackgroundResource(R.drawable.bg_left);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the rank index with an empty parameter map and, on code 200, rebuilds the screen
     * from it. On failure nothing happens: rankIndexBean stays null and the tab clicks do nothing.
     */
    @Override
    public void intData() {
        HashMap<String, String> params = new HashMap<>();

        RxHttpUtils.createApi(NewAndroidApi.class).querylearningRankIndex(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String responseBody) {
                        new StringBuilder()
                                .append("ss")
                                .append(responseBody);

                        // Stored before the code is checked, so a non-200 response still replaces
                        // rankIndexBean, and the listeners read whatever it carries.
                        rankIndexBean = new Gson().fromJson(responseBody, LearningRankIndexBean.class);

                        if (rankIndexBean.getCode() == 200) {
                            // Cleared first so that a repeat load does not append pages to those
                            // from an earlier response.
                            fragments.clear();

                            ImageView backView = findViewById(R.id.iv_bg);

                            Glide.with(TopStudyRanksActivity1.this).load(rankIndexBean.getData().getBackgroundImg()).into(backView);

                            String routeUrl = rankIndexBean.getData().getTipRouteUrl();
                            // The info button is shown only when a route URL is present, which
                            // matches the check in its click listener.
                            if (routeUrl == null || TextUtils.isEmpty(routeUrl)) {
                                infoButton.setVisibility(View.GONE);
                            } else {
                                infoButton.setVisibility(View.VISIBLE);
                            }

                            if (rankIndexBean.getData().isShareable()) {
                                shareButton.setVisibility(View.VISIBLE);
                            } else {
                                shareButton.setVisibility(View.GONE);
                            }

                            rankTitle.setText(rankIndexBean.getData().getRankTitle() + "");
                            // The start page chosen by the server. It is forced to 0 below when
                            // only one fragment exists.
                            int showPage = rankIndexBean.getData().getRankIndex();

                            // If the rank list is null or empty, no adapter is set and
                            // selectedRankId keeps its previous value.
                            if (rankIndexBean.getData().getRankList() != null && rankIndexBean.getData().getRankList().size() > 0) {
                                weekTab.setText(rankIndexBean.getData().getRankList().get(0).getRankName() + "");

                                TopStudyRankFragment topStudyRankFragment = new TopStudyRankFragment();
                                Bundle weekBundle = new Bundle();
                                // The fragment reads these four keys from its arguments: the
                                // details id, the subtitle as "name", the rank id and the rank
                                // type.
                                weekBundle.putInt("rankDetailsId", rankIndexBean.getData().getRankList().get(0).getRankDetailsId());
                                weekBundle.putString("name", rankIndexBean.getData().getRankList().get(0).getSubTitle());
                                weekBundle.putInt("rankId", rankIndexBean.getData().getRankList().get(0).getRankId());
                                weekBundle.putInt("rankType", rankIndexBean.getData().getRankList().get(0).getRankType());
                                topStudyRankFragment.setArguments(weekBundle);
                                fragments.add(topStudyRankFragment);

                                // A second fragment is added only when there are at least two
                                // ranks. With a single rank, showPage falls back to 0.
                                if (rankIndexBean.getData().getRankList().size() > 1) {
                                    monthTab.setText(rankIndexBean.getData().getRankList().get(1).getRankName() + "");

                                    TopStudyRankFragment topStudyRankFragment1 = new TopStudyRankFragment();
                                    Bundle monthBundle = new Bundle();
                                    monthBundle.putInt("rankDetailsId", rankIndexBean.getData().getRankList().get(1).getRankDetailsId());
                                    monthBundle.putString("name", rankIndexBean.getData().getRankList().get(1).getSubTitle());
                                    monthBundle.putInt("rankId", rankIndexBean.getData().getRankList().get(1).getRankId());
                                    monthBundle.putInt("rankType", rankIndexBean.getData().getRankList().get(1).getRankType());
                                    topStudyRankFragment1.setArguments(monthBundle);
                                    fragments.add(topStudyRankFragment1);
                                }
                                if (fragments.size() < 2) {
                                    showPage = 0;
                                }

                                // Any showPage other than 0 selects the second rank and its id.
                                // For example, a showPage of 1 takes rankList.get(1), and this
                                // branch is reached only when two fragments exist.
                                if (showPage == 0) {
                                    weekTab.setTextColor(Color.parseColor("#ED4135"));
                                    weekTab.setBackgroundResource(R.drawable.bg_right);
                                    weekTabHighlight.setBackgroundResource(R.drawable.bg_right);
                                    selectedRankId = rankIndexBean.getData().getRankList().get(0).getRankId();
                                    monthTab.setTextColor(Color.parseColor("#666666"));
                                    monthTab.setBackgroundResource(R.drawable.bg_left);
                                    monthTabHighlight.setBackgroundResource(R.drawable.bg_left);
                                    monthTabBackground.setBackgroundResource(R.drawable.bg_right1);
                                    weekTabBackground.setBackgroundResource(R.drawable.bg_left2);
                                } else {
                                    selectedRankId = rankIndexBean.getData().getRankList().get(1).getRankId();
                                    monthTab.setTextColor(Color.parseColor("#ED4135"));
                                    monthTab.setBackgroundResource(R.drawable.bg_right);
                                    monthTabHighlight.setBackgroundResource(R.drawable.bg_right);
                                    weekTab.setTextColor(Color.parseColor("#666666"));
                                    weekTab.setBackgroundResource(R.drawable.bg_left);
                                    weekTabHighlight.setBackgroundResource(R.drawable.bg_left);
                                    monthTabBackground.setBackgroundResource(R.drawable.bg_right2);
                                    weekTabBackground.setBackgroundResource(R.drawable.bg_left1);
                                }

                                // Every successful load creates a new adapter over the shared
                                // fragments list.
                                pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
                                viewPager.setAdapter(pageAdapter);
                                // Set after the adapter, so the pager opens on the chosen page.
                                viewPager.setCurrentItem(showPage);
                            }

                        }

                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the stored mark at most once, because it is reset to the empty string right after.
        try {
            if (pendingToast != null && !TextUtils.isEmpty(pendingToast)) {
                ToastUtils.showToast(pendingToast);
                pendingToast = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the floating window if one exists, whether or not the share button hid it, then
        // repositions it with updateY.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    /**
     * Checks that all four share fields are filled and that the link contains "http", reports the
     * share through earnPoints, then builds a web share with title, thumb and description and
     * sends it to the chosen platform. Any exception along the way shows a fixed message.
     */
    public void shareUrl(SHARE_MEDIA shareToMedia) {
        try {
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) ||
                    TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("数据缺失,暂不能分享");
                return;
            }

            // A substring test, so both http and https links pass, and so does any link containing
            // "http" anywhere.
            if (!shareLink.contains("http")) {
                ToastUtils.showToast("赞不支持分享");
                return;
            }

            // Runs as soon as the checks pass, before the share starts, whether the user then
            // completes or cancels it.
            earnPoints(0, 0);

            UMWeb webContent = new UMWeb(shareLink);
            webContent.setTitle(shareTitle);
            webContent.setThumb(new UMImage(this, R.mipmap.top_logo));
            webContent.setThumb(new UMImage(this, shareLogo));
            webContent.setDescription(shareContent);

            ShareAction shareAction = new ShareAction(this).withMedia(webContent)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // Only an error whose message contains "2008" gets a toast. A null
                                // message throws here and is caught below.
                                if (throwable.getMessage().contains("2008")) {
                                    ToastUtils.showToast("未安装应用");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).setPlatform(shareToMedia);

            shareAction.share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * Pages through the list it is given, which is the activity's own fragments list, so the page
     * count follows that list's size.
     */
    public class PageAdapter extends FragmentPagerAdapter {

        private List<TopStudyRankFragment> fragments;

        public PageAdapter(@NonNull FragmentManager fm, List<TopStudyRankFragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment instance itself rather than creating a new one.
            return fragments.get(position);
        }
    }
}

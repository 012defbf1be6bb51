/*
 * Shows a learning leaderboard with up to two rank pages in a ViewPager, one TopStudyRankFragment
 * for each of the first two entries of a server-provided rank list. intData loads the rank index,
 * builds the fragments with their arguments, styles the two tabs and picks the default page. Tab
 * clicks and page swipes keep the tab styling and selectedRankId in step. A share icon, after a
 * login check, fetches share data for selectedRankId, opens a bottom popup whose buttons call
 * shareUrl, and that call requests share points whose message is toasted on the next onResume.
 */
package com.mivovia.top.framework.client.minefragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * 学习排行榜
 */
public class TopStudyRanksActivity extends BaseActivity {

    /**
     * weekTab and monthTab show the names of rank list entries 0 and 1, whatever those ranks are.
     * The TitleBar pair are copies shown only while the app bar is collapsed. All four are
     * restyled together whenever the selection changes.
     */
    private TextView weekTab, monthTab, rankTitleView, weekTitleBarTab, monthTitleBarTab;
    /**
     * These backgrounds switch between bg_left1/bg_left2 and bg_right1/bg_right2 to mark which
     * side is selected.
     */
    private TextView weekTabBackground, monthTabBackground;
    private ViewPager rankPager;
    /**
     * Each pair gets the same visibility and the same click handler, so both places behave alike.
     */
    private ImageView infoIcon, infoIcon2, shareIcon, shareIcon2;
    /**
     * Cleared and refilled on each successful load; PageAdapter keeps this same list object rather
     * than its own copy.
     */
    private List<TopStudyRankFragment> fragments = new ArrayList<>();
    /**
     * Null until intData gets a code-200 response; tab clicks, page changes and the info icons all
     * read it lazily.
     */
    private LearningRankIndexBean rankIndexData;
    private PageAdapter pageAdapter;
    /**
     * rankId of the rank on the selected page and the id sent by fetchShareInfo; it stays 0 until
     * the index loads.
     */
    private int selectedRankId;
    /**
     * Message returned by the share-points request; onResume shows it once and then resets it to
     * "".
     */
    private String earnMark;
    /**
     * Inflated anew by each goshare call; createSharePopup wraps whatever view is here, so it must
     * be set first.
     */
    private View popupView;
    private PopupWindow sharePopup;
    /**
     * Filled by fetchShareInfo; shareUrl refuses to share unless all four of these are non-empty.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;

    @Override
    public int getLayoutId() {
        // The immersive status bar is set up as a side effect of supplying the layout id.
        ImmersionBar.with(this).init();
        return R.layout.activity_ranks_topstudy;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        weekTab = findViewById(R.id.tv_zhou);
        monthTab = findViewById(R.id.tv_yue);
        rankTitleView = findViewById(R.id.tv_ranktitle);
        weekTitleBarTab = findViewById(R.id.bacg_tv_zhou);
        monthTitleBarTab = findViewById(R.id.bacg_tv_yue);
        weekTabBackground = findViewById(R.id.bacg_zhou);
        monthTabBackground = findViewById(R.id.bacg_yue);
        rankPager = findViewById(R.id.rank_pager);
        infoIcon = findViewById(R.id.iv_info);
        infoIcon2 = findViewById(R.id.iv_info2);
        shareIcon = findViewById(R.id.iv_share);
        shareIcon2 = findViewById(R.id.iv_share2);
        // Listeners are attached before any data exists, which is why each of them reads
        // rankIndexData only when it fires.
        setListeners();
        rankPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Position 0 styles the first tab as active (red #ED4135 text, bg_right) and
                    // the second as inactive (grey #666666, bg_left); any other position does the
                    // reverse.
                    if (position == 0) {
                        weekTab.setTextColor(Color.parseColor("#ED4135"));
                        weekTab.setBackgroundResource(R.drawable.bg_right);
                        weekTitleBarTab.setBackgroundResource(R.drawable.bg_right);
                        monthTabBackground.setBackgroundResource(R.drawable.bg_right1);
                        weekTabBackground.setBackgroundResource(R.drawable.bg_left2);
                        monthTab.setTextColor(Color.parseColor("#666666"));
                        monthTab.setBackgroundResource(R.drawable.bg_left);
                        monthTitleBarTab.setBackgroundResource(R.drawable.bg_left);
                    } else {
                        monthTab.setTextColor(Color.parseColor("#ED4135"));
                        monthTab.setBackgroundResource(R.drawable.bg_right);
                        monthTitleBarTab.setBackgroundResource(R.drawable.bg_right);
                        monthTabBackground.setBackgroundResource(R.drawable.bg_right2);
                        weekTabBackground.setBackgroundResource(R.drawable.bg_left1);
                        weekTitleBarTab.setBackgroundResource(R.drawable.bg_left);
                        weekTab.setTextColor(Color.parseColor("#666666"));
                        weekTab.setBackgroundResource(R.drawable.bg_left);
                    }
                    // 滑动切换页面时同步当前榜单，供分享使用
                    selectedRankId = rankIndexData.getData().getRankList().get(position).getRankId();
                } catch (Exception e) {
                    // A null rankIndexData or a list shorter than position + 1 throws at the
                    // selectedRankId line; the styling above it is already applied and the
                    // exception is only printed.
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void intData() {
        // The index request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .querylearningRankIndex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // A body that is not valid JSON for the bean throws here and is caught
                            // below, leaving the screen as it was.
                            rankIndexData = new Gson().fromJson(s, LearningRankIndexBean.class);
                            // Any code other than 200 is dropped silently, with no message to the
                            // user.
                            if (rankIndexData.getCode() == 200) {
                                // Clearing first keeps only this response's fragments in the list
                                // the adapter will share.
                                fragments.clear();
                                ImageView bgimage = findViewById(R.id.iv_bg);
                                Glide.with(TopStudyRanksActivity.this).load(rankIndexData.getData().getBackgroundImg()).into(bgimage);
                                String tipRouteUrl = rankIndexData.getData().getTipRouteUrl();
                                // A null or empty tip route hides both info icons; any other value
                                // shows them.
                                if (tipRouteUrl != null && !TextUtils.isEmpty(tipRouteUrl)) {
                                    infoIcon.setVisibility(View.VISIBLE);
                                    infoIcon2.setVisibility(View.VISIBLE);
                                } else {
                                    infoIcon.setVisibility(View.GONE);
                                    infoIcon2.setVisibility(View.GONE);
                                }
                                if (rankIndexData.getData().isShareable()) {
                                    shareIcon.setVisibility(View.VISIBLE);
                                    shareIcon2.setVisibility(View.VISIBLE);
                                } else {
                                    shareIcon.setVisibility(View.GONE);
                                    shareIcon2.setVisibility(View.GONE);
                                }
                                // Concatenating with "" turns a null title into the text "null"
                                // instead of throwing; the rank names below work the same way.
                                rankTitleView.setText(rankIndexData.getData().getRankTitle() + "");
                                // Server-chosen default page: 0 selects the first rank, and every
                                // other value is treated as the second.
                                int rankIndex = rankIndexData.getData().getRankIndex();
                                // With a null or empty rank list nothing below runs: no adapter is
                                // set and selectedRankId keeps its old value.
                                if (rankIndexData.getData().getRankList() != null && rankIndexData.getData().getRankList().size() > 0) {
                                    weekTab.setText(rankIndexData.getData().getRankList().get(0).getRankName() + "");
                                    TopStudyRankFragment firstFragment = new TopStudyRankFragment();
                                    // TopStudyRankFragment reads these keys; "name" carries the
                                    // entry's subtitle, not its rank name.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("rankDetailsId", rankIndexData.getData().getRankList().get(0).getRankDetailsId());
                                    bundle.putString("name", rankIndexData.getData().getRankList().get(0).getSubTitle());
                                    bundle.putInt("rankId", rankIndexData.getData().getRankList().get(0).getRankId());
                                    bundle.putInt("rankType", rankIndexData.getData().getRankList().get(0).getRankType());
                                    firstFragment.setArguments(bundle);
                                    fragments.add(firstFragment);
                                    // Only entries 0 and 1 become pages; any further entries in
                                    // the list are ignored.
                                    if (rankIndexData.getData().getRankList().size() > 1) {
                                        monthTab.setText(rankIndexData.getData().getRankList().get(1).getRankName() + "");
                                        TopStudyRankFragment secondFragment = new TopStudyRankFragment();
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("rankDetailsId", rankIndexData.getData().getRankList().get(1).getRankDetailsId());
                                        bundle1.putString("name", rankIndexData.getData().getRankList().get(1).getSubTitle());
                                        bundle1.putInt("rankId", rankIndexData.getData().getRankList().get(1).getRankId());
                                        bundle1.putInt("rankType", rankIndexData.getData().getRankList().get(1).getRankType());
                                        secondFragment.setArguments(bundle1);
                                        fragments.add(secondFragment);
                                    }
                                    // With a single page the default is forced to 0. For example,
                                    // a list of size 1 with a server rankIndex of 1 becomes 0, so
                                    // get(1) below is never reached and entry 0's rankId is
                                    // selected.
                                    if (fragments.size() < 2) {
                                        rankIndex = 0;
                                    }
                                    // 根据 rankIndex 选中默认榜单
                                    if (rankIndex == 0) {
                                        weekTab.setTextColor(Color.parseColor("#ED4135"));
                                        weekTab.setBackgroundResource(R.drawable.bg_right);
                                        weekTitleBarTab.setBackgroundResource(R.drawable.bg_right);
                                        selectedRankId = rankIndexData.getData().getRankList().get(0).getRankId();
                                        monthTab.setTextColor(Color.parseColor("#666666"));
                                        monthTab.setBackgroundResource(R.drawable.bg_left);
                                        monthTitleBarTab.setBackgroundResource(R.drawable.bg_left);
                                        monthTabBackground.setBackgroundResource(R.drawable.bg_right1);
                                        weekTabBackground.setBackgroundResource(R.drawable.bg_left2);
                                    } else {
                                        // Reached for any non-zero rankIndex, such as 1 or 5, once
                                        // two pages exist.
                                        selectedRankId = rankIndexData.getData().getRankList().get(1).getRankId();
                                        monthTab.setTextColor(Color.parseColor("#ED4135"));
                                        monthTab.setBackgroundResource(R.drawable.bg_right);
                                        monthTitleBarTab.setBackgroundResource(R.drawable.bg_right);
                                        weekTab.setTextColor(Color.parseColor("#666666"));
                                        weekTab.setBackgroundResource(R.drawable.bg_left);
                                        weekTitleBarTab.setBackgroundResource(R.drawable.bg_left);
                                        monthTabBackground.setBackgroundResource(R.drawable.bg_right2);
                                        weekTabBackground.setBackgroundResource(R.drawable.bg_left1);
                                    }
                                    // Each successful load builds a new adapter over the shared
                                    // fragments list.
                                    pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
                                    rankPager.setAdapter(pageAdapter);
                                    // Styling and selectedRankId are set directly above instead of
                                    // waiting on the page change listener. A rankIndex past the
                                    // last page, such as 5 with two pages, is clamped by ViewPager
                                    // to page 1.
                                    rankPager.setCurrentItem(rankIndex);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Network failures are ignored, so the screen keeps its layout defaults and no
                    // pager content.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Wires the app bar, back, info, share and tab listeners; it is called from init once every
     * view field is bound.
     */
    private void setListeners() {
        AppBarLayout appBarLayout = findViewById(R.id.mAppbar);
        ConstraintLayout conTitles = findViewById(R.id.con_titles);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                String swidth = state.name();
                // Only the COLLAPSED state shows the title-bar tabs and con_titles and adds the
                // light status bar flag. Every other state hides them and keeps a layout-stable
                // fullscreen bar.
                if (state == State.COLLAPSED) {
                    weekTitleBarTab.setVisibility(View.VISIBLE);
                    monthTitleBarTab.setVisibility(View.VISIBLE);
                    conTitles.setVisibility(View.VISIBLE);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    weekTitleBarTab.setVisibility(View.GONE);
                    monthTitleBarTab.setVisibility(View.GONE);
                    conTitles.setVisibility(View.GONE);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        });
        // Both back buttons, one for each app bar state, close the screen.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.iv_back2).setOnClickListener(view -> finish());
        // Both info icons open the tip route from the loaded data. They show before the data has
        // loaded, and a tap then does nothing.
        View.OnClickListener openTip = view -> {
            if (rankIndexData == null || rankIndexData.getData() == null) return;
            AppLinksUtil.getlinkport(rankIndexData.getData().getTipRouteUrl(), TopStudyRanksActivity.this);
        };
        infoIcon.setOnClickListener(openTip);
        infoIcon2.setOnClickListener(openTip);
        // Without the saved login flag (false when unset) the user is sent to one-click login and
        // nothing is fetched. Otherwise the float window is hidden while sharing; the popup's
        // cancel button or the next onResume shows it again.
        shareIcon.setOnClickListener(v -> {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(TopStudyRanksActivity.this, TopStudyRanksActivity.this);
                return;
            }
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            // Before the index loads, this sends rankId 0.
            fetchShareInfo(selectedRankId);
        });
        // Behaves exactly like shareIcon's handler.
        shareIcon2.setOnClickListener(v -> {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(TopStudyRanksActivity.this, TopStudyRanksActivity.this);
                return;
            }
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            fetchShareInfo(selectedRankId);
        });
        weekTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The tab click sets the selected rank and the pager position together. The
                    // page change listener then repeats the same styling. Before the index has
                    // loaded this throws before any styling happens.
                    selectedRankId = rankIndexData.getData().getRankList().get(0).getRankId();
                    weekTab.setTextColor(Color.parseColor("#ED4135"));
                    weekTab.setBackgroundResource(R.drawable.bg_right);
                    weekTitleBarTab.setBackgroundResource(R.drawable.bg_right);
                    monthTab.setTextColor(Color.parseColor("#666666"));
                    monthTab.setBackgroundResource(R.drawable.bg_left);
                    monthTitleBarTab.setBackgroundResource(R.drawable.bg_left);
                    monthTabBackground.setBackgroundResource(R.drawable.bg_right1);
                    weekTabBackground.setBackgroundResource(R.drawable.bg_left2);
                    rankPager.setCurrentItem(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // With only one rank, get(1) throws before any styling, so the click leaves both the tabs
        // and the pager unchanged.
        monthTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    selectedRankId = rankIndexData.getData().getRankList().get(1).getRankId();
                    monthTab.setTextColor(Color.parseColor("#ED4135"));
                    monthTab.setBackgroundResource(R.drawable.bg_right);
                    monthTitleBarTab.setBackgroundResource(R.drawable.bg_right);
                    weekTab.setTextColor(Color.parseColor("#666666"));
                    weekTab.setBackgroundResource(R.drawable.bg_left);
                    weekTitleBarTab.setBackgroundResource(R.drawable.bg_left);
                    monthTabBackground.setBackgroundResource(R.drawable.bg_right2);
                    weekTabBackground.setBackgroundResource(R.drawable.bg_left1);
                    rankPager.setCurrentItem(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求分享后学习积分
     */
    private void requestSharePoints(int complete, int videoDuration) {
        // The two arguments are sent under the keys goodsId and productId; shareUrl calls this
        // with (0, 0).
        HashMap<String, Object> mapShare = new HashMap<>();
        mapShare.put("goodsId", complete);
        mapShare.put("productId", videoDuration);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .earnPointsByShare(mapShare)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            EranPointBean result = new Gson().fromJson(s, EranPointBean.class);
                            // Only the mark text is kept, and only for a code-200 response with
                            // data. Errors and other codes leave earnMark unchanged.
                            if (result.getCode() == 200) {
                                if (result.getData() != null) {
                                    EranPointBean.DataBean data = result.getData();
                                    earnMark = data.getMark();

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
     * Builds the platform picker each time a share is allowed. Every platform button dismisses the
     * popup before sharing, and the dismiss listener from backgroundAlpha then restores full
     * window opacity.
     */
    private void goshare() {
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        //QQ
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sharePopup is assigned further down, before the popup is shown, so it is set by
                // the time any button can be tapped.
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        //微信
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        //朋友圈
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling brings the float window back if the share icon hid it.
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
                sharePopup.dismiss();
            }
        });
        // Must come after popupView is inflated, because the popup wraps that view, and before
        // backgroundAlpha, which attaches its listener to sharePopup.
        createSharePopup(1);
        sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dims the window to half opacity while the picker is open.
        backgroundAlpha(0.5f);
    }


    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Needs sharePopup to be non-null, since it registers a dismiss listener on it that sets
        // alpha back to 1. For example, goshare passes 0.5, and any dismissal returns the window
        // to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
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
     * 初始化弹窗
     */
    private void createSharePopup(int i) {
        // goshare always passes 1, giving a full-width popup sized to its content. Any other value
        // sets a fixed height of 82% of the display, for example 2000 px → 1640 px.
        if (i == 1) {
            sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            int height = (int) (TopStudyRanksActivity.this.getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.82);
            sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);//设置pop窗体的动画效果
        // ARGB black with alpha 0xB0, that is 176 of 255 or about 69% opaque, used as the popup
        // background.
        int color = 0xB0000000;
        ColorDrawable dw = new ColorDrawable(color);
        sharePopup.setBackgroundDrawable(dw);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Shows the points message from the last share once; resetting it to "" makes the
            // empty check skip it on later resumes.
            if (earnMark != null && !TextUtils.isEmpty(earnMark)) {
                ToastUtils.showToast(earnMark);
                earnMark = "";
            }
            // The float window is shown again on every resume, which also undoes the hide done by
            // the share icons.
            if (FloatWindow.get() != null) {
                FloatWindow.get().show();
                FloatWindow.get().updateY(1, (float) 0.9);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取分享内容
     *
     * @param rankId
     */
    private void fetchShareInfo(int rankId) {
        // Sends the selected rankId and, on success, stores the four V3 share fields. The popup
        // opens only when the link is non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("rankId", rankId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryRankShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            FreeShareBean shareBean = new Gson().fromJson(s, FreeShareBean.class);
                            if (shareBean.getCode() == 200) {
                                if (shareBean.getData() != null) {
                                    FreeShareBean.DataBean data = shareBean.getData();
                                    // The fields are overwritten before the link check, so a
                                    // refused share still replaces the earlier values.
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    if (shareLink != null && !TextUtils.isEmpty(shareLink)) {
                                        goshare();
                                    } else {
                                        ToastUtils.showToast("暂不能分享");
                                    }
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }

                            } else {
                                // A non-200 code shows the server's msg; a transport failure shows
                                // the library's error text.
                                ToastUtils.showToast(shareBean.getMsg());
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

    public void shareUrl(SHARE_MEDIA platform) {
        try {
            // All four share fields must be non-empty; otherwise a "data missing" toast is shown
            // and nothing is sent.
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                // Any link containing the substring "http", including https, passes; other links
                // stop here with a toast.
                if (!shareLink.contains("http")) {
                    ToastUtils.showToast("赞不支持分享");
                    return;
                } else {
                    // The points request is sent as soon as the share starts, whatever the share's
                    // later outcome.
                    requestSharePoints(0, 0);
                    UMWeb web = new UMWeb(shareLink);
                    web.setTitle(shareTitle);//标题
                    web.setThumb(new UMImage(TopStudyRanksActivity.this, R.mipmap.top_logo));  //缩略图
                    web.setThumb(new UMImage(TopStudyRanksActivity.this, shareLogo));  //缩略图
                    web.setDescription(shareContent);//描述
                    new ShareAction(TopStudyRanksActivity.this).withMedia(web).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // Only an error whose message contains "2008" gets the "app not
                                // installed" toast. Other errors are silent, and a null message
                                // throws and is caught.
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
                    }).setPlatform(platform).share();
                }
            } else {
                ToastUtils.showToast("数据缺失,暂不能分享");
            }
        } catch (Exception e) {
            // Any exception while building or starting the share ends with a generic "cannot
            // share" toast.
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }


    }

    /**
     * Pages over the activity's fragment list, which holds one or two pre-built fragments;
     * getCount follows its current size and getItem hands back the stored instance for that
     * position.
     */
    public class PageAdapter extends FragmentPagerAdapter {
        private List<TopStudyRankFragment> fragments;

        public PageAdapter(@NonNull FragmentManager fm, List<TopStudyRankFragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}

/*
 * Shows an invite ranking screen with up to two ranking tabs. Each tab is a page in a ViewPager,
 * and each page is a MyInviteRankFragment. intData loads the ranking index once, keeps it in
 * rankData, builds one fragment per entry for the first two entries of its rank list, and selects
 * the first tab. Tab taps, page swipes and app bar collapse all restyle the same tab views and
 * keep rankId in step with the visible page. Tapping a share icon fetches the share content for
 * that rankId and opens a bottom popup with three platform buttons. A platform button sends a web
 * link through the Umeng share library and asks for share points, and onResume shows the points
 * message when the user comes back.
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
import com.mivovia.top.framework.client.bean.MyInvitePHIndexBean;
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
 * Screen entry point: BaseActivity calls getLayoutId, init and intData; init must find the views
 * before initListeners binds handlers to them.
 */
public class MyInviteRanksActivity extends BaseActivity {

    private ViewPager rankPager;
    private TextView weekTab;
    private TextView monthTab;
    private TextView monthTabBg;
    private TextView weekTabBg;
    private TextView monthBg;
    private TextView weekBg;
    private PopupWindow popupWindow;
    private View view;
    /**
     * These four share fields are filled by requestShareInfo and read by shareUrl; each share tap
     * overwrites all four.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    /**
     * Holds the points message from earnPointsByShare4 until onResume shows it once and sets it
     * back to "".
     */
    private String mark;
    private String shareLogo;
    private PageAdapter pagerAdapter;
    /**
     * Null until the index request succeeds; every handler that reads it either checks for null or
     * runs inside a try block.
     */
    private MyInvitePHIndexBean rankData;
    /**
     * Id of the ranking on the selected page. Share requests send it. It stays 0 when the rank
     * list is empty.
     */
    private int rankId;
    /**
     * The same list object is handed to PageAdapter, so clearing or adding here changes what the
     * pager shows.
     */
    private List<MyInviteRankFragment> fragments = new ArrayList<>();
    private TextView rankTitle;
    private ImageView infoIcon;
    private ImageView infoIconAlt;
    private ImageView shareIcon;
    private ImageView shareIconAlt;

    //获取排行榜分享
    private void requestShareInfo(int rankId) {
        // The request carries only the rankId of the selected page, so sharing always targets the
        // visible ranking.
        HashMap<String, Object> params = new HashMap<>();
        params.put("rankId", rankId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getinviteRankShare(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gsone = new Gson();
                            FreeShareBean freeShareBean = gsone.fromJson(s, FreeShareBean.class);
                            // Only code 200 with non-null data and a non-empty share link opens
                            // the share popup. Any other code shows the server message, and
                            // onError shows a network error.
                            if (freeShareBean.getCode() == 200) {
                                if (freeShareBean.getData() != null) {
                                    FreeShareBean.DataBean data = freeShareBean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    // The TextUtils.isEmpty check already covers null. For
                                    // example, a shareLink of "" shows the "cannot share yet"
                                    // toast instead of opening the popup.
                                    if (shareLink != null && !TextUtils.isEmpty(shareLink)) {
                                        goshare();
                                    } else {
                                        ToastUtils.showToast("暂不能分享");
                                    }
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else {
                                ToastUtils.showToast(freeShareBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //调用接口 分享后获取积分
    private void earnPointsByShare4(int goodsId, int productId) {
        // Sends goodsId and productId; shareUrl always passes 0 for both. Errors are ignored, so a
        // failed request simply leaves mark unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gsone = new Gson();
                            EranPointBean eranPointBean = gsone.fromJson(s, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                if (eranPointBean.getData() != null) {
                                    EranPointBean.DataBean data = eranPointBean.getData();
                                    // The message is not shown here. It waits in mark until
                                    // onResume, which runs when the user returns from the share
                                    // app.
                                    mark = data.getMark();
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

    //创建分享弹窗
    private void showSharePopup(int i) {
        // Mode 1 makes the popup full width and as tall as its content. Any other value fixes the
        // height at 82% of the display, e.g. a 2000 px tall display gives (int)(2000 * 0.82) =
        // 1640 px.
        if (i == 1) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            WindowManager wm = getWindow().getWindowManager();
            int height = (int) (wm.getDefaultDisplay().getHeight() * 0.82);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // Focus lets a tap outside the popup or the back key dismiss it, which triggers the
        // dismiss listener set in backgroundAlpha.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(cd);
    }

    /**
     * Binds every handler on the screen. It uses the view fields directly, so it must run after
     * init has found them.
     */
    private void initListeners() {
        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.mAppbar);
        ConstraintLayout titles = (ConstraintLayout) findViewById(R.id.con_titles);
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                state.name();
                // When the app bar is fully collapsed, the copies of the tabs and the title row
                // take over from the scrolled-away header, and the status bar switches to light
                // mode. Every other state (expanded or in between) hides them again.
                if (state == State.COLLAPSED) {
                    weekTabBg.setVisibility(View.VISIBLE);
                    monthTabBg.setVisibility(View.VISIBLE);
                    titles.setVisibility(View.VISIBLE);
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    weekTabBg.setVisibility(View.GONE);
                    monthTabBg.setVisibility(View.GONE);
                    titles.setVisibility(View.GONE);
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener((View v) -> finish());
        findViewById(R.id.iv_back2).setOnClickListener((View v) -> finish());
        // rankData is read only when the icon is tapped. The icon shows before the data has
        // loaded, and a tap then does nothing.
        View.OnClickListener openTip = (View v) -> {
            if (rankData == null || rankData.getData() == null) return;
            AppLinksUtil.getlinkport(rankData.getData().getTipRouteUrl(), this);
        };
        infoIcon.setOnClickListener(openTip);
        infoIconAlt.setOnClickListener(openTip);
        shareIcon.setOnClickListener((View v) -> {
            // A user who has not logged in is sent to login and nothing is requested; the login
            // flag defaults to false when it is absent.
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, this);
                return;
            }
            // Hides the floating window while sharing; the cancel button or onResume shows it
            // again.
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            requestShareInfo(rankId);  //获取排行榜分享
        });
        shareIconAlt.setOnClickListener((View v) -> {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, this);
                return;
            }
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            requestShareInfo(rankId);
        });
        weekTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    weekTab.setTextColor(Color.parseColor("#ED4135"));
                    weekTab.setBackgroundResource(R.drawable.bg_right);
                    weekTabBg.setBackgroundResource(R.drawable.bg_right);
                    // The colours change before the rank list is read, so if rankData is still
                    // null the tab looks selected but the exception is caught and rankId and the
                    // page stay as they were.
                    rankId = rankData.getData().getRankList().get(0).getRankId();
                    monthTab.setTextColor(Color.parseColor("#666666"));
                    monthTab.setBackgroundResource(R.drawable.bg_left);
                    monthTabBg.setBackgroundResource(R.drawable.bg_left);
                    monthBg.setBackgroundResource(R.drawable.bg_right1);
                    weekBg.setBackgroundResource(R.drawable.bg_left2);
                    rankPager.setCurrentItem(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        monthTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Unlike the week tab, rankId is read first. With a one-entry rank list,
                    // get(1) throws, the catch skips every style change below, and the page does
                    // not move.
                    rankId = rankData.getData().getRankList().get(1).getRankId();
                    monthTab.setTextColor(Color.parseColor("#ED4135"));
                    monthTab.setBackgroundResource(R.drawable.bg_right);
                    monthTabBg.setBackgroundResource(R.drawable.bg_right);
                    weekTab.setTextColor(Color.parseColor("#666666"));
                    weekTab.setBackgroundResource(R.drawable.bg_left);
                    weekTabBg.setBackgroundResource(R.drawable.bg_left);
                    monthBg.setBackgroundResource(R.drawable.bg_right2);
                    weekBg.setBackgroundResource(R.drawable.bg_left1);
                    rankPager.setCurrentItem(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inflates a new popup layout and builds a new PopupWindow on every call, so only the latest
     * popup is kept in popupWindow.
     */
    private void goshare() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView qq = (TextView) view.findViewById(R.id.tv_qq);
        TextView wx = (TextView) view.findViewById(R.id.tv_wx);
        TextView pyq = (TextView) view.findViewById(R.id.tv_pyq);
        TextView quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel brings back the floating window that the share tap hid. The platform
                // buttons leave it hidden until onResume.
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
                popupWindow.dismiss();
            }
        });
        // The popup must exist before backgroundAlpha runs, because that method attaches the
        // dismiss listener to popupWindow.
        showSharePopup(1);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 设置背景颜色变化 为原来颜色的0.5
        backgroundAlpha(0.5f);
    }

    /**
     * 弹出popWindow  背景变暗
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window, e.g. 0.5 makes it half transparent behind the popup.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        // Restoring alpha to 1.0 on dismiss is the only step that brings the screen back from the
        // dimmed state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //setFocusable(true)后  点击其他地方  或者点击返回按钮   就会触发该监听  弹窗消失
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        weekTab = findViewById(R.id.tv_zhou);
        monthTab = findViewById(R.id.tv_yue);
        rankTitle = findViewById(R.id.tv_ranktitle);
        weekTabBg = findViewById(R.id.bacg_tv_zhou);
        monthTabBg = findViewById(R.id.bacg_tv_yue);
        weekBg = findViewById(R.id.bacg_zhou);
        monthBg = findViewById(R.id.bacg_yue);
        rankPager = findViewById(R.id.rank_pager);
        infoIcon = findViewById(R.id.iv_info);
        infoIconAlt = findViewById(R.id.iv_info2);
        shareIcon = findViewById(R.id.iv_share);
        shareIconAlt = findViewById(R.id.iv_share2);
        // Listeners go on before the page listener, and neither needs rankData until the user
        // acts.
        initListeners();
        rankPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Mirrors the tab click styling so a swipe and a tap leave the tabs looking
                    // the same. Any position other than 0 is styled as the second tab.
                    if (position == 0) {
                        weekTab.setTextColor(Color.parseColor("#ED4135"));
                        weekTab.setBackgroundResource(R.drawable.bg_right);
                        weekTabBg.setBackgroundResource(R.drawable.bg_right);
                        monthBg.setBackgroundResource(R.drawable.bg_right1);
                        weekBg.setBackgroundResource(R.drawable.bg_left2);
                        monthTab.setTextColor(Color.parseColor("#666666"));
                        monthTab.setBackgroundResource(R.drawable.bg_left);
                        monthTabBg.setBackgroundResource(R.drawable.bg_left);
                    } else {
                        monthTab.setTextColor(Color.parseColor("#ED4135"));
                        monthTab.setBackgroundResource(R.drawable.bg_right);
                        monthTabBg.setBackgroundResource(R.drawable.bg_right);
                        monthBg.setBackgroundResource(R.drawable.bg_right2);
                        weekBg.setBackgroundResource(R.drawable.bg_left1);
                        weekTabBg.setBackgroundResource(R.drawable.bg_left);
                        weekTab.setTextColor(Color.parseColor("#666666"));
                        weekTab.setBackgroundResource(R.drawable.bg_left);
                    }
                    // Runs after the styling, so with rankData missing the tabs still restyle
                    // while rankId keeps its old value.
                    rankId = rankData.getData().getRankList().get(position).getRankId();
                } catch (Exception e) {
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
        // The index request sends an empty parameter map; all screen content comes from its
        // response.
        HashMap<String, Object> params = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getinviteRankIndex(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gsone = new Gson();
                            rankData = gsone.fromJson(s, MyInvitePHIndexBean.class);
                            if (rankData.getCode() == 200) {
                                // Clearing first means that if the index loads again, the shared
                                // list holds only the new fragments.
                                fragments.clear();
                                ImageView imageView = findViewById(R.id.iv_bg);
                                Glide.with(MyInviteRanksActivity.this).load(rankData.getData().getBackgroundImg()).into(imageView);
                                String infoUrl = rankData.getData().getTipRouteUrl();
                                if (infoUrl != null && !TextUtils.isEmpty(infoUrl)) {
                                    infoIcon.setVisibility(View.VISIBLE);
                                    infoIconAlt.setVisibility(View.VISIBLE);
                                } else {
                                    infoIcon.setVisibility(View.GONE);
                                    infoIconAlt.setVisibility(View.GONE);
                                }
                                // Both share icons show or hide together, and so do both info
                                // icons, since each pair is one action shown in two header states.
                                if (rankData.getData().isShareable()) {
                                    shareIcon.setVisibility(View.VISIBLE);
                                    shareIconAlt.setVisibility(View.VISIBLE);
                                } else {
                                    shareIcon.setVisibility(View.GONE);
                                    shareIconAlt.setVisibility(View.GONE);
                                }
                                rankTitle.setText(rankData.getData().getRankTitle() + "");
                                // With a null or empty rank list no fragment or adapter is
                                // created, so the pager stays empty and rankId stays at its
                                // previous value.
                                if (rankData.getData().getRankList() != null && rankData.getData().getRankList().size() > 0) {
                                    weekTab.setText(rankData.getData().getRankList().get(0).getRankName() + "");
                                    MyInviteRankFragment fragment1 = new MyInviteRankFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("rankDetailsId", rankData.getData().getRankList().get(0).getRankDetailsId());
                                    bundle.putString("name", rankData.getData().getRankList().get(0).getSubTitle());
                                    bundle.putInt("rankId", rankData.getData().getRankList().get(0).getRankId());
                                    bundle.putInt("rankType", rankData.getData().getRankList().get(0).getRankType());
                                    fragment1.setArguments(bundle);
                                    fragments.add(fragment1);
                                    // Only the first two entries become pages. For example, a list
                                    // of three entries yields two tabs, and a list of one leaves
                                    // the second tab's text unchanged and gives the pager a single
                                    // page.
                                    if (rankData.getData().getRankList().size() > 1) {
                                        monthTab.setText(rankData.getData().getRankList().get(1).getRankName() + "");
                                        MyInviteRankFragment fragment2 = new MyInviteRankFragment();
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("rankDetailsId", rankData.getData().getRankList().get(1).getRankDetailsId());
                                        bundle2.putString("name", rankData.getData().getRankList().get(1).getSubTitle());
                                        bundle2.putInt("rankId", rankData.getData().getRankList().get(1).getRankId());
                                        bundle2.putInt("rankType", rankData.getData().getRankList().get(1).getRankType());
                                        fragment2.setArguments(bundle2);
                                        fragments.add(fragment2);
                                    }
                                    weekTab.setTextColor(Color.parseColor("#ED4135"));
                                    weekTab.setBackgroundResource(R.drawable.bg_right);
                                    weekTabBg.setBackgroundResource(R.drawable.bg_right);
                                    // Selects the first ranking by default, matching the page set
                                    // by setCurrentItem(0) below.
                                    rankId = rankData.getData().getRankList().get(0).getRankId();
                                    monthTab.setTextColor(Color.parseColor("#666666"));
                                    monthTab.setBackgroundResource(R.drawable.bg_left);
                                    monthTabBg.setBackgroundResource(R.drawable.bg_left);
                                    monthBg.setBackgroundResource(R.drawable.bg_right1);
                                    weekBg.setBackgroundResource(R.drawable.bg_left2);
                                    // A new adapter is created around the refilled list each time
                                    // the index loads successfully.
                                    pagerAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
                                    rankPager.setAdapter(pagerAdapter);
                                    rankPager.setCurrentItem(0);
                                }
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
        try {
            // Shows the points message once after returning from a share, then empties mark so the
            // next resume shows nothing.
            if (mark != null && !TextUtils.isEmpty(mark)) {
                ToastUtils.showToast(mark);
                mark = "";
            }
            // Each resume shows the floating window and repositions it vertically, whether or not
            // it was hidden for sharing.
            if (FloatWindow.get() != null) {
                FloatWindow.get().show();
                FloatWindow.get().updateY(1, 0.9f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareUrl(SHARE_MEDIA platform) {
        try {
            // All four share values must be non-empty. A link must also contain "http"; otherwise
            // a toast is shown and nothing is shared or requested.
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("数据缺失,暂不能分享");
                return;
            } else {
                // The points request goes out before the share starts and does not wait for its
                // result.
                boolean contains = shareLink.contains("http");
                if (contains) {
                    earnPointsByShare4(0, 0);
                } else {
                    ToastUtils.showToast("赞不支持分享");
                    return;
                }
            }
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(this, R.mipmap.top_logo));
            web.setThumb(new UMImage(this, shareLogo));
            web.setDescription(shareContent);
            // The result and cancel callbacks do nothing; only errors whose message contains
            // "2008" produce the not-installed toast.
            new ShareAction(this).withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            // The try block also catches a null error message, which would
                            // otherwise throw on contains.
                            try {
                                String message = t.getMessage();
                                boolean notInstalled = message.contains("2008");
                                if (notInstalled) {
                                    ToastUtils.showToast("未安装应用");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                        }
                    }).setPlatform(platform).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    @Override
    public int getLayoutId() {
        // Runs the immersion bar setup as part of supplying the layout id.
        ImmersionBar.with(this).init();
        return R.layout.activity_ranks_myinvite;
    }

    /**
     * Serves pages straight from the activity's fragment list, so the page count equals the number
     * of ranking entries used, zero to two.
     */
    public class PageAdapter extends FragmentPagerAdapter {

        private List<MyInviteRankFragment> fragments;

        public PageAdapter(@NonNull FragmentManager fm, List<MyInviteRankFragment> fragmentList) {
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

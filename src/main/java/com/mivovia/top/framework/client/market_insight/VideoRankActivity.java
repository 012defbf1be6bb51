/*
 * Shows a video ranking screen: the rank id from the launching intent goes to getData, whose
 * response fills the header image, share and info data and one VideoRankFragment that the pager
 * displays. The app bar listener swaps icons, title and status bar colours between expanded and
 * collapsed states. Sharing runs from a login check through goshare, showPopupWindow and
 * backgroundAlpha to shareUrl, which also reports a share-points request. Points exchange runs
 * from loadExchangeNodes through showExchangeDialog and the node selection to exchangePoints2,
 * which opens a result screen. The floating window is hidden while the popup or the dialog is open
 * and shown again when either closes.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.DuiHuanBean;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.ExchangeBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.VideoRankBean;
import com.mivovia.top.framework.client.minefragment.DuiHuanJGActivity;
import com.mivovia.top.framework.client.minefragment.PointDHAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.view.NoScrollViewPager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity state is shared between the network callbacks and the click listeners: getData fills
 * shareBean, showTime and tipRouteUrl, and the share and info buttons read them later.
 */
public class VideoRankActivity extends BaseActivity {
    private RelativeLayout rootLayout;
    private ImageView backButton;
    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private ImageView backgroundImage;
    private NoScrollViewPager viewPager;
    private ImageView shareButton;
    private AppBarLayout appBarLayout;
    /**
     * The four share strings are copied from shareBean on each share click, and shareUrl needs all
     * four to be non-empty.
     */
    private String showTime, shareContent, shareLink, shareTitle, shareLogo;
    private TextView titleView;
    private ImageView infoButton;
    /**
     * Exchange dialog from showExchangeDialog; its close icon and exchange button both dismiss it.
     */
    public Dialog alertDialog;
    /**
     * Inflated fresh by goshare, then wrapped by showPopupWindow, so it must be set before that
     * call.
     */
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * titleList and fragmentList are parallel: the pager adapter indexes both by the same
     * position, so every fragment added needs a matching title.
     */
    private ArrayList<String> titleList = new ArrayList();
    private ArrayList<Fragment> fragmentList = new ArrayList();
    /**
     * Stays null until a response with hasShare true arrives; while null, the share click does
     * nothing after the login check.
     */
    public VideoRankBean.DataBean.ShareBean shareBean;
    public String tipRouteUrl;

    @Override
    public int getLayoutId() {
        // The immersion bar setup runs as a side effect of asking for the layout id.
        ImmersionBar.with(this).init();
        return R.layout.activity_videoranks;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        // A missing extra gives 0, which getData sends to the server unchanged; this must be read
        // before intData triggers getData.
        rankDetailsId = getIntent().getIntExtra("rankDetailsId", 0);
        // All three callbacks are empty, so page changes have no effect on this screen.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag defaults to false, so a missing key counts as logged out and sends the
                // user to the login flow instead of sharing.
                boolean alreadyLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                if (!alreadyLogin) {
                    AppUtils.goToOneLogin(VideoRankActivity.this, VideoRankActivity.this);
                    return;
                }
                if (shareBean != null) {
                    shareContent = shareBean.getShareContent();
                    shareLink = shareBean.getShareLink();
                    shareTitle = shareBean.getShareTitle();
                    shareLogo = shareBean.getShareLogo();
                    // Only the link is checked here; shareUrl checks all four fields again before
                    // sharing.
                    if (shareLink == null || TextUtils.isEmpty(shareLink)) {
                        ToastUtils.showToast("暂不能分享");
                        return;
                    }
                    goshare();


                }

            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info button does nothing until getData has stored a non-empty route from the
                // response.
                if (tipRouteUrl != null && !TextUtils.isEmpty(tipRouteUrl)) {
                    AppLinksUtil.getlinkport(tipRouteUrl, VideoRankActivity.this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This tag matches the one returned by the getData, loadExchangeNodes and exchangePoints2
        // observers, so leaving the screen cancels their pending requests.
        RxHttpUtils.cancel("取消网络请求VideoRankActivity");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repositions the floating window, if one exists, every time the screen resumes.
        if (FloatWindow.get() != null) {

            FloatWindow.get().updateY(1, 0.9f);

        }
    }

    /**
     * Builds and shows the bottom exchange dialog from one exchange-node response; the floating
     * window is hidden while it is open and shown again on close or exchange.
     */
    private void showExchangeDialog(DuiHuanBean.DataBean dataBean) {
        try {
            if (FloatWindow.get() != null) {
                FloatWindow.get().hide();

            }
            View view = getLayoutInflater().inflate(R.layout.dialog_jifen, null);
            // The dialog is created here but only shown further down, after every listener is
            // wired.
            alertDialog = DialogUtils.ShowDialog315(view, VideoRankActivity.this);
            PullToRefreshRecyclerView recycleView = view.findViewById(R.id.recyclerview);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_desc = view.findViewById(R.id.tv_desc);
            TextView tv_myjifen = view.findViewById(R.id.tv_myjifen);
            TextView tv_duihuan = view.findViewById(R.id.tv_duihuan);
            ImageView iv_close_dia = view.findViewById(R.id.iv_close_dia);
            // Concatenating with an empty string means a null title or description shows as the
            // text null instead of throwing.
            tv_title.setText("" + dataBean.getTitle());
            tv_desc.setText("" + dataBean.getDesc());
            tv_myjifen.setText("我的积分：" + dataBean.getUserPointAmount());

            List<DuiHuanBean.DataBean.NodeListBean> nodeList = dataBean.getNodeList();
            iv_close_dia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the base class activity field; once the activity is finishing, the
                    // close click does nothing.
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                    }
                }
            });
            // The adapter gets the same nodeList this method mutates, so setSelected changes show
            // after notifyDataSetChanged.
            PointDHAdapter adapter = new PointDHAdapter(nodeList, LayoutInflater.from(this), this);
            // GridLayoutManager extends LinearLayoutManager, so the declared type works; three
            // columns laid out vertically.
            LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycleView.setLayoutManager(layoutManager);
            // Paging and refresh are off because the whole node list arrives in one response.
            recycleView.setPullRefreshEnabled(false);
            recycleView.setLoadMoreEnabled(false);
            recycleView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new PointDHAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Selection is only allowed with a positive point balance; a balance of 0
                    // shows a toast and selects nothing.
                    if (dataBean.getUserPointAmount() > 0) {
                        boolean selected = nodeList.get(position).isSelected();
                        // Tapping the selected node again does nothing. Otherwise the loop leaves
                        // only the tapped node selected and stores its amount; for nodes worth
                        // 100, 200 and 500, tapping index 1 sets selectedPointAmount to 200.
                        if (!selected) {
                            for (int i = 0; i < nodeList.size(); i++) {

                                if (i == position) {
                                    selectedPointAmount = nodeList.get(i).getPointAmount();
                                    nodeList.get(i).setSelected(true);
                                } else {
                                    nodeList.get(i).setSelected(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // The exchange button switches to its active background and white text
                            // after the first selection.
                            tv_duihuan.setBackgroundResource(R.drawable.bacgpointji);
                            tv_duihuan.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    } else {
                        ToastUtils.showToast("积分不足，先去获取积分吧！");
                    }


                }
            });
            tv_duihuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedPointAmount is 0 until a node is picked, so exchanging without a
                    // choice only shows a toast. The field is not reset when the dialog opens, so
                    // a value chosen in an earlier dialog still counts.
                    if (selectedPointAmount > 0) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();

                        }
                        // The dialog closes before the request; exchangePoints2 then either opens
                        // the result screen or shows the server message.
                        alertDialog.dismiss();
                        exchangePoints2(selectedPointAmount);
                    } else {
                        ToastUtils.showToast("请选择兑换积分");
                    }


                }
            });
            // Window attributes are changed after show: bottom gravity, no decor padding, full
            // width and a fixed 340 dp height converted by ScreenUtil.
            alertDialog.show();
            Window win = alertDialog.getWindow();
            win.setGravity(Gravity.BOTTOM);
            //去掉dialog默认的padding
            win.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
            lp.height = ScreenUtil.dp2Px(340, this);
            win.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Amount of the currently selected exchange node; 0 means nothing is selected.
     */
    int selectedPointAmount = 0;

    @Override
    public void intData() {
        // Loading starts here; rankDetailsId must already have been read in init.
        getData();
    }

    private int rankDetailsId;
    /**
     * Data from the last successful rank response.
     */
    private VideoRankBean.DataBean rankData;

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("rankDetailsId", Integer.valueOf(rankDetailsId));
        // The loading dialog from the base class shows during the request, and the tag set below
        // lets onDestroy cancel it.
        RxHttpUtils.createApi(NewAndroidApi.class).getInstituteGiftVideoRank(map).compose(Transformer.<String>switchSchedulers(this.loading_dialog)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String usermassage) {
            }

            @Override
            protected void onSuccess(String s) {
                VideoRankBean bean = null;
                try {
                    // A parse failure or an unexpected shape throws into the catch below; a
                    // non-200 code shows the server message.
                    bean = new Gson().fromJson(s, VideoRankBean.class);
                    if (bean.getCode() == 200) {
                        rankData = bean.getData();
                        if (rankData != null) {
                            // INVISIBLE keeps the button's space in the layout when sharing is
                            // off.
                            if (rankData.isHasShare()) {
                                shareButton.setVisibility(View.VISIBLE);
                                shareBean = rankData.getShare();

                            } else {
                                shareButton.setVisibility(View.INVISIBLE);
                            }
                            showTime = rankData.getShowTime();
                            tipRouteUrl = rankData.getTipRouteUrl();
                            Glide.with(VideoRankActivity.this).load(rankData.getBackgroundImg()).into(backgroundImage);
                            List<VideoRankBean.DataBean.RankListBean> rankList = rankData.getRankList();
                            // Each successful response appends one empty title and one fragment;
                            // because the lists are fields, a second successful call would add a
                            // second page.
                            titleList.add("");
                            Fragment fragment = new VideoRankFragment();
                            //传递数据到fragment
                            Bundle bundle = new Bundle();
                            bundle.putString("rankTitle",rankData.getRankTitle());
                            bundle.putString("subTitle",rankData.getSubTitle());
                            bundle.putString("showTime", showTime);
                            // The cast works because Gson builds lists as ArrayList, which is
                            // Serializable; the fragment reads the list back from its arguments.
                            bundle.putSerializable("list", (Serializable) rankList);
                            fragment.setArguments(bundle);
                            fragmentList.add(fragment);
                            // A new adapter is set for each response, and the offscreen limit
                            // equals the page count, so with one title all pages stay loaded.
                            viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
                            viewPager.setOffscreenPageLimit(titleList.size());
                        }

                    } else {
                        ToastUtils.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求VideoRankActivity";
            }
        });
    }

    /**
     * Holds the given lists themselves, not copies, and reads page titles from titles by the same
     * index as fragments.
     */
    public class TitleViewPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public TitleViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Bound through the ButterKnife annotation; the only handled id is the back icon, which
     * finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


        }
    }


    /**
     * Binds every view field used by the listeners in init, so it must run before any of them is
     * touched.
     */
    private void initView() {
        rootLayout = findViewById(R.id.rl);
        infoButton = findViewById(R.id.iv_info);
        titleView = findViewById(R.id.title);
        shareButton = findViewById(R.id.iv_share);
        coordinatorLayout = findViewById(R.id.coordinator);
        appBarLayout = findViewById(R.id.appbar);
        backgroundImage = findViewById(R.id.iv_bg);
        viewPager = findViewById(R.id.new_find_pager);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.iv_back);
        // Only the EXPANDED and COLLAPSED states change the UI; any other state leaves the current
        // look in place.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout layout, State state) {
                String name = state.name();
                // Expanded: transparent bar and status bar, white icons, info button visible,
                // title hidden. setSystemUiVisibility replaces all flags, so setting only the
                // light navigation bar flag clears the light status bar flag set when collapsed.
                if (state == State.EXPANDED) {
                    titleView.setVisibility(View.GONE);
                    infoButton.setVisibility(View.VISIBLE);
                    backButton.setImageResource(R.mipmap.fhwhite);
                    infoButton.setImageResource(R.drawable.icon_info);
                    shareButton.setImageResource(R.drawable.icon_shared);
                    appBarLayout.setBackgroundColor(0);
                    activity.getWindow().setStatusBarColor(0);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else if (state == State.COLLAPSED) {
                    titleView.setVisibility(View.VISIBLE);
                    infoButton.setVisibility(View.GONE);
                    backButton.setImageResource(R.mipmap.fhgray_xi);
                    infoButton.setImageResource(R.drawable.icon_zhuyi_info);
                    shareButton.setImageResource(R.mipmap.jhfx);
                    Window window = activity.getWindow();
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体图标颜色为黑色
                    window.setStatusBarColor(Color.parseColor("#FFFFFF"));
                    appBarLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

                }
            }
        });
    }

    /**
     * Creates popupWindow around popupView, which must already be inflated. mode == 1 wraps the
     * content height; any other value uses 82% of the screen height, for example 2000 px gives
     * 1640 px.
     */
    private void showPopupWindow(int mode) {
        // Each call creates a new PopupWindow around the current popupView, replacing any earlier
        // one.
        if (mode == 1) {
            //设置contentView
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Display d = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            double height = d.getHeight() * 0.82; // 设置Popwindow的高度为屏幕高度的0.82
            int h = (int) height;
            //设置contentView
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, h);

        }

        // Focusable, so a touch outside or the back key dismisses the popup. That dismissal fires
        // the listener that restores the window alpha and shows the floating window again.
        popupWindow.setFocusable(true);
        //设置显示隐藏动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // A translucent black background; its alpha byte 0xb0 is 176 out of 255.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Must run after showPopupWindow because it sets the dismiss listener on popupWindow.
        // Window alpha goes to the given value, goshare passes 0.5, and the listener sets it back
        // to 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
            }
        });
        // Adds the dim-behind flag to the activity window alongside the lowered alpha.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /*
     * 分享
     * */
    private void goshare() {
        // The floating window stays hidden while the share popup is open.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // A fresh view is inflated on every share, so each popup gets its own listeners.
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option dismisses the popup, whose dismiss listener shows the floating window
                // again, undoing the hide at the top of goshare.
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The order matters: showPopupWindow creates popupWindow, showAtLocation anchors it at the
        // bottom, and backgroundAlpha needs the instance that now exists.
        showPopupWindow(1);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM,
                0, 0);
        backgroundAlpha(0.5f);
    }


    /**
     * Shares the stored link to one platform through a ShareAction web card, and first reports the
     * share for points.
     */
    public void shareUrl(SHARE_MEDIA p) {
        try {
            // All four fields must be non-empty; any missing one shows a toast and nothing is
            // sent.
            if (TextUtils.isEmpty(shareLink)
                    || TextUtils.isEmpty(shareTitle)
                    || TextUtils.isEmpty(shareContent)
                    || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("数据缺失,暂不能分享");
                return;
            }
            // This is a substring test, so https links and any link containing http anywhere pass.
            if (!shareLink.contains("http")) {
                ToastUtils.showToast("赞不支持分享");
                return;
            }
            // The points request goes out before the share and does not depend on whether the
            // share succeeds.
            earnPointsByShare3(0, 0);
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            UMImage umImage = new UMImage(this, R.mipmap.top_logo);
            web.setThumb(umImage);
            UMImage umImageAll = new UMImage(this, shareLogo);
            web.setThumb(umImageAll);
            web.setDescription(shareContent);
            new ShareAction(this).withMedia(web).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    // Only a message containing 2008 gets a toast; a null message throws inside
                    // the try and is only printed.
                    try {
                        String error = throwable.getMessage();
                        if (error.contains("2008")) {
                            ToastUtils.showToast("未安装应用");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                }
            }).setPlatform(p).share();
        } catch (Exception e) {
            // A failure while building the share is printed and reported with a generic toast.
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }


    }

    /**
     * 分享
     */
    private void earnPointsByShare3(int goodsId, int p) {
        // goodsId and p are sent as goodsId and productId; shareUrl always passes 0 for both.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", Integer.valueOf(goodsId));
        params.put("productId", Integer.valueOf(p));
        // This request uses no loading dialog and sets no tag here.
        RxHttpUtils.createApi(NewAndroidApi.class).earnPointsByShare(params).compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String usermassage) {
            }

            @Override
            protected void onSuccess(String s) {
                try {
                    EranPointBean eranPointBean = new Gson().fromJson(s, EranPointBean.class);
                    int code = eranPointBean.getCode();
                    if (code == 200) {
                        // The returned data is read but not used, so the response has no visible
                        // effect.
                        eranPointBean.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /*
     * 查询积分兑换节点
     * */
    private void loadExchangeNodes() {
        // The request sends an empty parameter map.
        Map<String, Object> params = new HashMap<>();

        RxHttpUtils.createApi(NewAndroidApi.class).getExchangeNode(params).compose(Transformer.<String>switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
            protected void onError(String errorMsg) {
            }

            protected void onSuccess(String response) {
                response.toString();
                DuiHuanBean duihuanbean = new Gson().fromJson(response, DuiHuanBean.class);
                if (duihuanbean.getCode() == 200) {
                    DuiHuanBean.DataBean data = duihuanbean.getData();
                    if (data != null) {

                        List<DuiHuanBean.DataBean.NodeListBean> nodeList = data.getNodeList();
                        // The dialog opens only for a non-empty node list; an empty or missing
                        // list shows nothing.
                        if (nodeList != null && nodeList.size() > 0) {

                            showExchangeDialog(data);
                        }

                    }
                } else if (duihuanbean.getCode() == 401) {
                    // A 401 code goes to AppUtils.dealNet401, and then every stored preference is
                    // cleared.
                    AppUtils.dealNet401();
                    SPUtils.clearAll();

                } else {
                    ToastUtils.showToast(duihuanbean.getMsg());
                }
            }

            protected String setTag() {
                return "取消网络请求VideoRankActivity";
            }
        });
    }


    /*
     * 积分兑换接口
     * */
    private void exchangePoints2(int pointAmount) {
        Map<String, Object> params = new HashMap<>();
        // The selected node's amount is autoboxed into the request map.
        params.put("pointAmount", pointAmount);

        RxHttpUtils.createApi(NewAndroidApi.class).exchangePoints(params).compose(Transformer.<String>switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
            protected void onError(String errorMsg) {
                ToastUtils.showToast("兑换失败，请您稍后再试");
            }

            protected void onSuccess(String response) {
                response.toString();
                try {
                    ExchangeBean exchangeBean = new Gson().fromJson(response, ExchangeBean.class);
                    int code = exchangeBean.getCode();
                    if (code == 200) {
                        // The mark from the response goes to the result screen as the mark extra.
                        String mark = exchangeBean.getData().getMark();
                        Intent intent = new Intent(VideoRankActivity.this, DuiHuanJGActivity.class);
                        intent.putExtra("mark", mark);
                        startActivity(intent);


                    } else {
                        ToastUtils.showToast(exchangeBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            protected String setTag() {
                return "取消网络请求VideoRankActivity";
            }
        });
    }

    /**
     * Removes every '#' to build the shown text, then colours each #...# segment orange. For
     * a#bc#d#ef#, the text is abcdef: the first match has index 1 and colours bc at 1..3; params
     * becomes abcd#ef#, so the second has index 4 and colours ef at 4..6.
     */
    private void setDataColorForm(String params, TextView view) {
        try {
            String t = params.replace("#", "");
            SpannableString ss = new SpannableString(t);
            // The reluctant quantifier makes each pair of '#' its own match instead of spanning
            // from the first '#' to the last.
            Pattern pattern = Pattern.compile("(#.+?#)");
            // The matcher keeps the original string, so rewriting params below changes only the
            // index lookups, not what is matched.
            Matcher matcher = pattern.matcher(params);
            while (matcher.find()) {
                String var = matcher.group(0);
                int index = params.indexOf(var);
                var = var.replaceFirst("#", "").replaceFirst("#", "");
                // The marked segment and its text are quoted so special characters inside the '#'
                // pair are matched and inserted literally.
                params = params.replaceFirst(Pattern.quote(matcher.group(0)), Matcher.quoteReplacement(var));
                // A relative size of 1 leaves the text size as it is; only the colour span changes
                // the look.
                ss.setSpan(new RelativeSizeSpan(1f), index, (index + var.length()), 0);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8002")), index, (index + var.length()), 0);
            }
            // Any failure, such as null input or a bad index, is printed and leaves the view
            // unchanged.
            view.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs a member page with a collapsing app bar over an image banner, two tab buttons over a
 * two-page ViewPager of GuWenFragment pages, and a share sheet. Data comes in through
 * loadMemberShowIndex, which parses the index response and fills the banner URLs, the tab titles
 * and the fragment list that the pager adapter reads. Sharing is a chain: the share icon checks
 * the stored login flag, fetchMemberShare loads the four share fields, goshare opens the bottom
 * sheet, and shareUrl hands the chosen platform to a UMeng ShareAction. popupView, popupWindow and
 * the share fields are shared state between these steps, so each step must run after the one that
 * fills them. The floating window is shown again on every resume.
 */
package com.mivovia.top.framework.client.market_insight;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.MemberShareBean;
import com.mivovia.top.framework.client.bean.MemberShowIndexBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PremiumVideoBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideImageLoader;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity field used in the callbacks below is not declared here and is inherited from
 * BaseActivity, along with the getLayoutId, init and intData hooks overridden at the end of the
 * class.
 */
public class MemberShowIndexActivity extends BaseActivity {


    private Toolbar toolbar;
    private ImageView ivBack;
    private TextView tvBarTitle;
    private ImageView ivShare;
    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Sized and filled in loadMemberShowIndex after the index response arrives; until then it has
     * no images.
     */
    private Banner banner;
    private LinearLayout llLeft;
    private ImageView ivLeft;
    private ImageView ivLeftTag;
    private TextView tvTitleLeft;
    private LinearLayout llRight;
    private ImageView ivRight;
    private TextView tvTitleRight;
    /**
     * Holds two pages: position 0 belongs to the left tab button and position 1 to the right one.
     */
    private ViewPager viewPager;


    /**
     * Rebuilt from scratch on each successful index load and passed to the banner, so its order
     * matches bannerList positions used by the click listener.
     */
    ArrayList<String> bannerUrls = new ArrayList<>();

    public String keyWords="";

    private PremiumVideoBean.DataBean.InviteButtonBean inviteButton;
    /**
     * A new view is inflated on each goshare call, and initPopupWindow wraps whatever this field
     * holds, so the field must be set before that call.
     */
    private View popupView;
    /**
     * Null until the first goshare call; backgroundAlpha and the sheet buttons dereference it, so
     * neither may run before the window exists.
     */
    private PopupWindow popupWindow;
    private PremiumVideoBean.DataBean.ShareBean shareBean;
    /**
     * These four fields are written by fetchMemberShare on a 200 response and read by shareUrl;
     * they keep the last fetched values until the next fetch overwrites them.
     */
    private String shareContent;
    private String shareTitle;
    private String shareLink;
    private String shareLogo;


    /**
     * 初始化popupwindow
     */
    private void initPopupWindow(int popupHeightType) {
        // Type 1 gives a content-height sheet, which is what goshare asks for; any other value
        // fixes the height at 82% of the display, e.g. a 2000 px display gives 1640 px, with the
        // cast truncating any fraction.
        if (popupHeightType == 1) {
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            int dialogHeight = (int) (d.getHeight() * 0.82); // 高度设置为屏幕的0.82
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight);
        }

        //设置popupWindow可获取焦点
        popupWindow.setFocusable(true);
        // 设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置背景半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

    }

    /**
     * Runs on each tap of the share icon by a logged-in user, so share text is fetched fresh each
     * time rather than cached; the studentId parameter is always sent as 0.
     */
    private void fetchMemberShare() {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId",0);
        RxHttpUtils.createApi(NewAndroidApi.class).queryMemberShare(map).compose(Transformer.<String>switchSchedulers()).subscribe(
                new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson1 = new Gson();
                            // Gson returns null for an empty body, and that case falls past the
                            // null check without any message to the user.
                            MemberShareBean memberShareBean = gson1.fromJson(response, MemberShareBean.class);
                            if (memberShareBean != null) {
                                // Code 401 clears the session and routes to login. Other non-200
                                // codes show the server message, as network errors show theirs.
                                if (memberShareBean.getCode() == 200) {
                                    // A null data object throws here; the exception is caught
                                    // below and only logged.
                                    MemberShareBean.DataBean data = memberShareBean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLink = data.getShareLinkV3();
                                    shareLogo = data.getShareLogoV3();
                                    // Content is not checked at this point, so an empty
                                    // description still opens the sheet and is rejected later by
                                    // shareUrl when a platform is picked.
                                    if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLogo)) {
                                        ToastUtils.showShort("暂不能分享");
                                    } else {
                                        goshare();
                                    }

                                } else if (memberShareBean.getCode() == 401) {
                                    AppUtils.dealNet401();
                                    AppUtils.checkTokenToLogin(MemberShowIndexActivity.this, MemberShowIndexActivity.this, memberShareBean.getMsg());
                                } else {
                                    ToastUtils.showToast(memberShareBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Parse or field failures are only logged, so the user sees no
                            // reaction to the tap.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Network and observer failures surface as the message supplied by the
                        // library.
                        ToastUtils.showToast(errorMsg);
                    }
                }
        );
    }


    /**
     * new分享
     */
    private void goshare() {
        // The floating window is hidden while the share sheet is up. Every button in the sheet,
        // including cancel, dismisses it, and the dismiss listener shows the window again.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        //找到弹出菜单的rootView
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);

        // The four ids come from pop_layout; the three platform buttons and the cancel button each
        // close the sheet before doing anything else.
        TextView tv0 = popupView.findViewById(R.id.tv_qq);
        TextView tv1 = popupView.findViewById(R.id.tv_wx);
        TextView tv2 = popupView.findViewById(R.id.tv_pyq);
        TextView tvquxiao = popupView.findViewById(R.id.tv_quxiao);
        //QQ
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener set in backgroundAlpha, restoring
                // full window alpha before the share target opens.
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        //微信好友
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);

            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tvquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        //初始化自定义PopupWindow
        initPopupWindow(1);
        //设置popupWind出现位置
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        //设置背景透明度
        backgroundAlpha(0.5f);

    }

    /**
     * Binds the views and wires all listeners; loadMemberShowIndex's success callback writes to
     * banner, ivShare, the tab titles and viewPager, so this must have run before that response is
     * handled.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        ivBack= (ImageView) findViewById(R.id.iv_back);
        tvBarTitle = findViewById(R.id.tv_bar_title);
        ivShare = findViewById(R.id.iv_fx);
        appBar = findViewById(R.id.appbar);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        banner = findViewById(R.id.banner);
        llLeft = findViewById(R.id.ll_left);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvTitleLeft = findViewById(R.id.tv_title_left);
        llRight = findViewById(R.id.ll_right);
        ivRight = findViewById(R.id.iv_right);
        tvTitleRight = findViewById(R.id.tv_title_right);

        viewPager = findViewById(R.id.viewpager);

        // 添加AppBarLayout的大小变化监听
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                state.name();
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    // setSystemUiVisibility replaces the whole flag set, so this also drops
                    // LIGHT_STATUS_BAR set by the collapsed branch, giving light status icons over
                    // the banner.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.setBackgroundColor(Color.WHITE);
                    Window window = activity.getWindow();
                    // Likewise this replaces the navigation-bar flag, switching to dark status
                    // icons so they stay visible on the white bar set next.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    window.setStatusBarColor(Color.parseColor("#FFFFFF"));
                }
            }

        });

        // Applies the same styling as onPageSelected case 0 and then moves the pager; both places
        // must stay in step when tab styling changes.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ivRight.setImageResource(R.mipmap.lsfxz);
                ivLeft.setImageResource(R.mipmap.gwxz);
                llLeft.setBackgroundResource(R.drawable.bg_xuanzhong_6);
                llRight.setBackgroundResource(R.drawable.bg_feixuanzhong_61);
                tvTitleLeft.setTextColor(Color.parseColor("#FFFFFF"));
                tvTitleRight.setTextColor(Color.parseColor("#754707"));
                // When the pager is already on page 0 no page change fires, so the styling above
                // is what updates the buttons.
                viewPager.setCurrentItem(0);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Mirror of the left button: the styling matches the default branch of onPageSelected and
        // the pager moves to page 1.
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLeft.setBackgroundResource(R.drawable.bg_feixuanzhong_6);
                llRight.setBackgroundResource(R.drawable.bg_xuanzhong_61);
                ivRight.setImageResource(R.mipmap.lsxz);
                ivLeft.setImageResource(R.mipmap.gwfxz);

                tvTitleLeft.setTextColor(Color.parseColor("#754707"));
                tvTitleRight.setTextColor(Color.parseColor("#FFFFFF"));
                viewPager.setCurrentItem(1);

            }
        });

        //监听ViewPager的滑动事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                System.out.println("position" + position
                );
                // Position 0 styles the left tab as selected; any other position, which with two
                // pages means 1, styles the right tab.
                switch (position) {
                    case 0:
                        ivRight.setImageResource(R.mipmap.lsfxz);
                        ivLeft.setImageResource(R.mipmap.gwxz);
                        llLeft.setBackgroundResource(R.drawable.bg_xuanzhong_6);
                        llRight.setBackgroundResource(R.drawable.bg_feixuanzhong_61);
                        tvTitleLeft.setTextColor(Color.parseColor("#FFFFFF"));
                        tvTitleRight.setTextColor(Color.parseColor("#754707"));
                        break;

                    default:
                        ivRight.setImageResource(R.mipmap.lsxz);
                        ivLeft.setImageResource(R.mipmap.gwfxz);
                        // Selected states are set only in this branch; the left-tab branch changes
                        // images, backgrounds and text colors but not selection.
                        ivRight.setSelected(true);
                        ivLeft.setSelected(false);
                        llLeft.setBackgroundResource(R.drawable.bg_feixuanzhong_6);
                        llRight.setBackgroundResource(R.drawable.bg_xuanzhong_61);
                        tvTitleLeft.setTextColor(Color.parseColor("#754707"));
                        tvTitleRight.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flag defaults to false, so a user with no stored flag is sent to login
                // and has to tap share again afterwards.
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(MemberShowIndexActivity.this, MemberShowIndexActivity.this);
                } else {
                    fetchMemberShare();
                }
            }
        });
    }



    private void setDataColorForm(String content, TextView textDescription, String ysColor) {
        try {

            if (content.contains("#")) {
                String substring = content
                        .replace("#", "");
                // 实例化spannablestring对象
                System.out.println("substring=" + substring);
                SpannableString spannableString = new SpannableString(substring);


                Pattern pattern = Pattern.compile("(#.+?#)");//匹配的模式
                Matcher m = pattern.matcher(content);
                System.out.println("原始信息=" + content);
                while (m.find()) {
                    String var = m.group(0);
                    System.out.println("var=" + var);

                    int indexFristPos = content.indexOf(var);
                    System.out.println("index=" + indexFristPos);

                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    System.out.println("realVar=" + realVar);
                    // var and realVar are quoted so special characters inside the '#' pair are
                    // matched and inserted literally.
                    content = content.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    System.out.println("desc1=" + content);

                    // 设置关键字颜色
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(ysColor)), indexFristPos, indexFristPos + realVar.length(), 0);

                }

                // 为TextView设置内容
                textDescription.setText(spannableString);
            } else {
                textDescription.setText(content);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 分享 加积分
     */
    private void earnPointsByShare2(int goodsId, int productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class).earnPointsByShare(map).compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    EranPointBean eranPointBean = gson.fromJson(response, EranPointBean.class);
                    if (eranPointBean.getCode() == 200) {
                        eranPointBean.getData();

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


    private void loadMemberShowIndex() {
        // Skips the request once the activity is finishing, so no callback is set up against views
        // that are going away.
        if (isFinishing()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class).getmemberShowIndex(map).compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    final Gson gson = new Gson();
                    MemberShowIndexBean memberShowIndexBean = gson.fromJson(response, MemberShowIndexBean.class);
                    if (memberShowIndexBean.getCode() == 200) {
                        // The three title and fragment lists are cleared together so their indexes
                        // stay aligned with pager positions after the refill below.
                        tabTitles.clear();
                        titles.clear();
                        fragments.clear();
                        MemberShowIndexBean.DataBean data = memberShowIndexBean.getData();
                        // The server decides whether the share icon appears at all on this page.
                        if (data.isShareShow()) {
                            ivShare.setVisibility(View.VISIBLE);
                        } else {
                            ivShare.setVisibility(View.GONE);
                        }
                        final List<MemberShowIndexBean.DataBean.BannerListBean> bannerList = data.getBannerList();
                        bannerUrls.clear();
                        // A null bannerList throws here and the outer catch skips everything
                        // below, including the tab and pager setup.
                        for (int i = 0; i < bannerList.size(); i++) {
                            bannerUrls.add(bannerList.get(i).getLogoUrl());
                        }
                        try {
                            // The banner width is the screen width minus 30 dp, e.g. a 1080 px
                            // screen at density 3 gives 1080 - 90 = 990 px.
                            int screenWidth = ScreenUtil.getScreenWidth(activity);
                            int screenRealWidth = screenWidth - ScreenUtil.dp2Px(30,activity);
                            ViewGroup.LayoutParams params = banner.getLayoutParams();
                            params.width = screenRealWidth;
                            //按图片尺寸690:230保持宽高比例
                            params.height = screenRealWidth * 230 / 690;
                            banner.setLayoutParams(params);
                            //设置样式
                            banner.setBannerStyle(1);
                            //设置图片加载器
                            banner.setImageLoader(new GlideImageLoader());
                            //设置图片网址或地址的集合
                            banner.setImages(bannerUrls);
                            //设置轮播的动画效果
                            banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                            //自动轮播
                            banner.isAutoPlay(true);
                            //设置轮播时间
                            banner.setDelayTime(5000);
                            //设置指示器位置（当banner模式中有指示器时）
                            banner.setIndicatorGravity(6);
                            //banner设置方法全部调用完毕时最后调用
                            banner.start();
                            // The listener keeps this load's bannerList, so a click position
                            // indexes the same list the images were built from.
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // The route is opened only when AppUtils.isFastClick returns
                                    // true; otherwise the click does nothing.
                                    if (AppUtils.isFastClick()) {
                                        String routeUrl = bannerList.get(position).getRouteUrl();
                                        AppLinksUtil.getlinkport(routeUrl,activity);
                                    }
                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        MemberShowIndexBean.DataBean.LeftItemBean leftItem = data.getLeftItem();
                        MemberShowIndexBean.DataBean.RightItemBean rightItem = data.getRightItem();
                        tvTitleLeft.setText(leftItem.getTitle() + "");
                        // Only the left title color is set here, matching the pager starting on
                        // page 0 below.
                        tvTitleLeft.setTextColor(Color.parseColor("#FFFFFF"));
                        tvTitleRight.setText(rightItem.getTitle() + "");
                        tabTitles.add(leftItem.getTitle());
                        titles.add(leftItem.getTitle());
                        // Both pages are GuWenFragment instances built from the same three bundle
                        // keys, differing only in which item's data they carry.
                        GuWenFragment fragment0 = new GuWenFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("memberId", leftItem.getMemberId());
                        bundle.putString("previewImgUrl", leftItem.getPreviewImgUrl());
                        // The cast needs the list to be Serializable; Gson builds List fields as
                        // ArrayList, which is, and a failed cast would be caught by the outer
                        // catch.
                        bundle.putSerializable("memberTypeList", (Serializable) leftItem.getMemberTypeList());

                        fragment0.setArguments(bundle);
                        fragments.add(fragment0);

                        tabTitles.add(rightItem.getTitle());
                        titles.add(rightItem.getTitle());

                        GuWenFragment fragment1 = new GuWenFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("memberId", rightItem.getMemberId());
                        bundle1.putSerializable("memberTypeList", (Serializable) rightItem.getMemberTypeList());
                        bundle1.putString("previewImgUrl", rightItem.getPreviewImgUrl());

                        fragment1.setArguments(bundle1);
                        fragments.add(fragment1);

                        //给ViewPager绑定适配器
                        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
                        viewPager.setAdapter(myPagerAdapter);

                        // A limit of 2 keeps both pages attached while switching between them.
                        viewPager.setOffscreenPageLimit(2);
                        viewPager.setCurrentItem(0);

                    }

                } catch (Exception e) {
                    // A failure after the lists were cleared leaves them empty while any earlier
                    // adapter keeps referring to them.
                    e.printStackTrace();
                }
            }

            // Load failures are ignored, so the page keeps whatever content it had before, or
            // stays empty on the first load.
            @Override
            protected void onError(String errorMsg) {

            }
        });
    }


    List<PremiumVideoBean.DataBean.InviteStageFilterListBean> inviteStageFilterList = new ArrayList<>();


    /**
     * Filled only by loadMemberShowIndex and read by MyPagerAdapter through a shared reference.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Serves fragments from a fixed list instead of creating pages on demand, so the instances
     * built in loadMemberShowIndex with their arguments are the ones shown.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, which is 2 after a full load.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // titles must have an entry for each fragment; loadMemberShowIndex adds one title per
            // fragment, keeping the two lists the same length.
            return titles.get(position);
        }
    }

    //ViewPager的标题的集合
    private ArrayList<String> titles = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */

    public void backgroundAlpha(float bgAlpha) {
        // Lowering alpha to 0.5 from goshare fades the whole activity window, not a separate
        // scrim, until the dismiss listener below puts it back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // Restoring alpha to 1 here is what undoes the fade for each way the sheet closes,
                // buttons or outside touch alike.
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                // The floating window hidden by goshare is shown again only if it exists and is
                // not already showing.
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
            }
        });
        // FLAG_DIM_BEHIND adds the system dim behind the window in addition to the reduced alpha
        // set above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows the floating window and repositions it through FloatWindow.updateY
        // with the arguments given here.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }
    }


    /**
     * 分享链接
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            // All four share fields are required here, including shareContent, which
            // fetchMemberShare did not check.
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("数据缺失,暂不能分享");
                return;
            }
            // This is a substring test: any link containing http anywhere passes, so both https
            // and http links are accepted.
            if (!shareLink.contains("http")) {
                ToastUtils.showToast("赞不支持分享");
                return;
            }
            // The web card is built from the fields of the most recent fetchMemberShare, since
            // shareUrl is only reached from the sheet that fetch opened.
            UMWeb web = new UMWeb(shareLink);
                            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(this, R.mipmap.top_logo));//缩略图
                            web.setThumb(new UMImage(this, shareLogo));//缩略图
            web.setDescription(shareContent);//描述


            // setPlatform picks the single target chosen in the sheet; the start, result and
            // cancel callbacks take no action.
            new ShareAction(this).withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            //分享开始的回调

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // 分享结果的回调
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // 分享失败的回调
                                String message = throwable.getMessage();
                                if (message.contains("2008")) {
                                    ToastUtils.showToast("未安装应用");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            // 分享取消的回调

                        }
                    }).setPlatform(share_media)
                    .share();

        } catch (Exception e) {
            // Any exception while building or starting the share is logged and reported with a
            // generic cannot-share toast.
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }




    @Override
    public int getLayoutId() {
        // The immersive bar setup runs whenever BaseActivity asks for the layout id, before the
        // views exist.
        ImmersionBar.with(this).init();
        return R.layout.activity_membershowindex;

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Only binds views and listeners here; the data request is started separately in intData.
        initView();
    }

    @Override
    public void intData() {
        // Starts the index request whose response fills the banner, the tab titles and the pager.
        loadMemberShowIndex();
    }
}

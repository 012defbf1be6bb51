/*
 * Shows three pages of live-room lists in a ViewPager, keeps the three tab labels' colours in step
 * with the current page, and offers a share or login button plus a support shortcut. Tab taps and
 * page swipes both set the same highlight, and tab taps also send an analytics event. On the share
 * tap, the login flag is checked and a share log request is sent. The first page's fragment must
 * have all four share fields set before a bottom popup opens. Picking a target in that popup
 * builds a web share from those fields. The activity window is dimmed while the popup is open and
 * restored when it is dismissed.
 */
package com.mivovia.top.framework.client.live;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The layout comes from getLayoutId, views are bound through the BindView fields, and setup runs
 * in init.
 */
public class MoreLiveActivity extends BaseActivity {
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page order is fixed at index 0, 1, 2. The tab click cases and onPageSelected both depend on
     * this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyPagerAdapter pagerAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private SharedPreferences preferences;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_share)
    TextView tvShare;
    private PopupWindow popupWindow;
    /**
     * The share code reads the share fields from this reference, and instantiateItem re-points it
     * at the fragment the pager actually shows.
     */
    private MoreLiveAllFragment allFragment;
    /**
     * Inflated again on every goshare call. The popup built next wraps this view.
     */
    private View popupView;

    /**
     * Only errors reach the user, as a toast carrying the throwable's message. Start, result and
     * cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Builds and shows the share-target popup. A new view and a new PopupWindow are created each
     * time it opens.
     */
    private void goshare() {

        // Hides the floating window first, if one exists and is showing, so it does not sit over
        // the popup.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // No parent is given, so the view's size comes from the PopupWindow constructor instead of
        // the layout root.
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_layout3, null);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, so the window opacity is restored
                // before the share UI starts.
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

        // Order matters here: showAtLocation and backgroundAlpha both use popupWindow, so
        // initPopupWindow has to create it before either runs.
        initPopupWindow();
        // Pinned to the bottom edge with no offset.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }


    /**
     * Full width, content height. Being focusable lets the popup receive key events such as back
     * while it is open.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获得焦点
        popupWindow.setFocusable(true);
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Sets the whole window's alpha, so 0.5 draws the activity at half opacity behind the popup.
     * It also attaches the listener that puts alpha back, which means popupWindow must already
     * exist.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        // Each dismissal, whether by an option or by cancel, sets alpha back to 1.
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_live;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        preferences = activity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        allFragment = new MoreLiveAllFragment();
        fragments.add(allFragment);
        fragments.add(new MoreLiveIngFragment());
        fragments.add(new MoreLiveOldFragment());
        // Pages come from the fragments list in the order they were added above.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Covers page changes from swiping. Tab taps set the colours themselves as well.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 falls to the else branch and highlights the third
                // tab.
                if (position == 0) {
                    tvAll.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    tvIng.setTextColor(getResources().getColor(R.color.text111));
                    tvOld.setTextColor(getResources().getColor(R.color.text111));

                } else if (position == 1) {
                    tvIng.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    tvAll.setTextColor(getResources().getColor(R.color.text111));
                    tvOld.setTextColor(getResources().getColor(R.color.text111));
                } else {
                    tvOld.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    tvIng.setTextColor(getResources().getColor(R.color.text111));
                    tvAll.setTextColor(getResources().getColor(R.color.text111));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login flag is re-read on every resume, so coming back from the login flow switches
        // the button text straight away.
        if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
            tvShare.setText("登录/注册");
        } else {
            tvShare.setText("分享给有需要的人看");
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_ing, R.id.tv_old, R.id.iv_back, R.id.tv_kefu, R.id.tv_share})
    public void onViewClicked(View view) {
        Map<String, Object> analytics;
        // Each tab case moves the pager, highlights its own label, dims the other two, and logs
        // one event under the same name with its own state value.
        switch (view.getId()) {
            case R.id.tv_all:
                viewpager.setCurrentItem(0);
                tvAll.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvIng.setTextColor(getResources().getColor(R.color.text111));
                tvOld.setTextColor(getResources().getColor(R.color.text111));
                analytics = new HashMap<>();
                analytics.put("ChName", "导航栏");
                analytics.put("state", "all");
                MobclickAgent.onEventObject(this, "Xuanke_LiveList", analytics);
                break;
            case R.id.tv_ing:
                viewpager.setCurrentItem(1);
                tvIng.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvAll.setTextColor(getResources().getColor(R.color.text111));
                tvOld.setTextColor(getResources().getColor(R.color.text111));
                analytics = new HashMap<>();
                analytics.put("ChName", "导航栏");
                analytics.put("state", "notFinished");
                MobclickAgent.onEventObject(this, "Xuanke_LiveList", analytics);
                break;
            case R.id.tv_old:
                viewpager.setCurrentItem(2);
                tvOld.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvIng.setTextColor(getResources().getColor(R.color.text111));
                tvAll.setTextColor(getResources().getColor(R.color.text111));
                analytics = new HashMap<>();
                analytics.put("ChName", "导航栏");
                analytics.put("state", "hasEnded");
                MobclickAgent.onEventObject(this, "Xuanke_LiveList", analytics);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kefu:
                // Passes an empty string as the first argument.
                AppUtils.loginRongYun("", activity);
                analytics = new HashMap<>();
                analytics.put("ChName", "客服");
                MobclickAgent.onEventObject(MoreLiveActivity.this, "Xuanke_LiveList_KeFu", analytics);
                break;
            case R.id.tv_share:
                // Everything inside this branch runs only when AppUtils.isFastClick returns true.
                // The analytics event after the branch is logged either way.
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // The log request goes out before the share fields are checked, so it is
                        // sent even when no popup follows.
                        shareLog(3, 0, "专题直播列表", 0);
                        // If content, link, logo or title is null, the tap does nothing. If all
                        // four are present but the link is empty, a toast is shown instead of the
                        // popup.
                        if (allFragment != null && allFragment.shareContentV3 != null) {
                            if (allFragment.shareLinkV3 != null && allFragment.shareLogoV3 != null && allFragment.shareTitleV3 != null) {
                                if (!TextUtils.isEmpty(allFragment.shareLinkV3)) {
                                    goshare();
                                } else {
                                    ToastUtils.showToast("该课程不可分享!");
                                }
                            }
                        }
                    } else {
                        // A tap while logged out opens the login flow instead of sharing.
                        AppUtils.goToOneLogin(MoreLiveActivity.this, MoreLiveActivity.this);
                    }
                }
                // Logged on every share-button tap, whether or not a popup or the login flow
                // followed.
                analytics = new HashMap<>();
                analytics.put("ChName", "分享");
                MobclickAgent.onEventObject(MoreLiveActivity.this, "Xuanke_LiveList_Shared", analytics);
                break;
        }
    }

    //分享记录
    public void shareLog(int action, int goodsId, String mark, int productId) {
        // The request body carries exactly these four keys, for example action 3, goodsId 0, the
        // page label as mark, and productId 0 from the share button.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("action", action);
        hashMap.put("goodsId", goodsId);
        hashMap.put("mark", mark);
        hashMap.put("productId", productId);
        // Sent without waiting for a result: both callbacks are empty, so neither success nor
        // failure reaches the user.
        RxHttpUtils.createApi(AndroidApi.class)
                .shareLog(hashMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onError(String error) {
                    }
                });
    }

    /**
     * 分享链接
     *
     * @param platform
     */
    public void shareUrl(SHARE_MEDIA platform) {
        // Every failure while building or starting the share is caught, printed and told to the
        // user.
        try {
            // Reads the fragment's fields when a target is picked, not when the popup opened, so
            // it uses the latest values.
            String link = allFragment.shareLinkV3;
            UMWeb uMWeb = new UMWeb(link);
            uMWeb.setTitle(allFragment.shareTitleV3);
            uMWeb.setThumb(new UMImage(activity, allFragment.shareLogoV3));
            uMWeb.setDescription(allFragment.shareContentV3);
            // Hands the built web media and the chosen platform to the share library, with the
            // listener above for callbacks.
            new ShareAction(this)
                    .withMedia(uMWeb)
                    .setPlatform(platform)
                    .setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    @Override
    public void intData() {

    }

    /**
     * FragmentPagerAdapter over the fixed fragments list. The count and items come straight from
     * it.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment that the FragmentManager already holds,
            // for example after the activity is recreated, rather than the list element.
            // Re-pointing allFragment keeps sharing tied to the first page that is actually on
            // screen.
            Object item = super.instantiateItem(container, position);
            if (position == 0 && item instanceof MoreLiveAllFragment) {
                allFragment = (MoreLiveAllFragment) item;
            }
            return item;
        }
    }
}

/*
 * Shows a class's personal-center screen as one tab per stage. getData asks the server for the
 * stage list with classId, builds one ZSPersonFragment per stage into a ViewPager with a
 * TabLayout, and opens on the stage the server flags as selected. The current stageId changes
 * through tab selection, the response, and ChooseCenterBean events, and the add buttons forward it
 * to TiJiaoActivity. RefreshEvent reloads the data and TtuiChu closes the screen, both through
 * EventBus. A bottom popup offers Umeng sharing to QQ, WeChat and WeChat moments.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.ChooseCenterBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PersonCenterBean;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.TtuiChu1;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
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
 * Acts as the TabPagerListener by handing out fragments from its own list, and as the
 * SwipeRefreshLayout listener by reloading all stages.
 */
public class ZSPersonCenterActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_tianjia)
    TextView tv_tianjia;
    @BindView(R.id.ll_tj)
    LinearLayout ll_tj;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The adapter keeps these same list objects, not copies, so clearing them in getData also
     * changes what a previously set adapter sees until the new one replaces it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();//存储Fragment的集合
    private ArrayList<String> fragmentTitles = new ArrayList<>();//存储Fragment的标题的集合
    private PersonCenterBean.DataBean personCenterData;//包含标题和阶段
    /**
     * Stays null until the first successful response with stages; the tab listener and
     * refreshChoose index into it.
     */
    private List<PersonCenterBean.DataBean.StageListBean> stageList;
    List<String> stageNames = new ArrayList<>();//名称
    /**
     * Read from the "classId" intent extra in getLayoutId, 0 when absent; sent with every request
     * and passed to each fragment and to TiJiaoActivity.
     */
    private int classId = 0;
    /**
     * current and size are paging values sent unchanged with every request: page 1, 10 records.
     */
    private int current = 1;
    /**
     * Forwarded as the "moduleId" extra when the add buttons open TiJiaoActivity.
     */
    public int moduleId = 0;
    private int size = 10;//记录数
    /**
     * Stage in use: set from the flagged stage in a response, from the selected tab, or from a
     * ChooseCenterBean event.
     */
    private int stageId = 0;
    /**
     * Position of the last stage flagged isSelected; when a response flags none, the previous
     * value is kept.
     */
    private int selectedIndex = 0;
    /**
     * All four share fields must be non-empty, or shareUrl returns without sharing.
     */
    private String shareThumbUrl;
    private String shareDescription;
    private String shareTitle;
    private String shareUrl;
    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Fetches the stage list for classId and rebuilds every tab; moduleId and stageId go out as
     * literal 0 whatever the fields hold, and the loading dialog is tied to the request through
     * switchSchedulers.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("current", current);
        map.put("moduleId", 0);
        map.put("size", size);
        map.put("stageId", 0);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryPersonalCenter(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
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
                            // The body is parsed as a String and then by Gson; code 200 rebuilds
                            // the tabs, 401 logs the user out, and any other code shows the server
                            // message. Parse errors land in the catch and only print.
                            PersonCenterBean personCenterBean = new Gson().fromJson(response, PersonCenterBean.class);
                            if (personCenterBean.getCode() == 200) {
                                // Clearing comes after the null checks on data and stage list, so a
                                // 200 response without them leaves the lists and the old adapter
                                // as they were.
                                personCenterData = personCenterBean.getData();
                                if (personCenterData != null && personCenterData.getStageList() != null) {
                                    fragments.clear();
                                    fragmentTitles.clear();
                                    stageNames.clear();
                                    tvBarTitle.setText(personCenterData.getTitle() + "");//获取标题
                                    stageList = personCenterData.getStageList();
                                    // Example: stages with ids 5, 7 (selected), 9 give titles in
                                    // that order, stageId = 7, selectedIndex = 1, and only the
                                    // second fragment's bundle carries the raw response.
                                    for (int i = 0; i < stageList.size(); i++) {
                                        stageNames.add(i, stageList.get(i).getStageName());//名称
                                        fragmentTitles.add(stageList.get(i).getStageName());
                                        // This local shadows the field, which is why the selected
                                        // case writes through ZSPersonCenterActivity.this.stageId.
                                        int stageId = stageList.get(i).getStageId();
                                        boolean selected = stageList.get(i).isIsSelected();
                                        if (selected) {
                                            ZSPersonCenterActivity.this.stageId = stageList.get(i).getStageId();
                                            selectedIndex = i;
                                        }
                                        Fragment fragment = new ZSPersonFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("stageId", stageId);
                                        bundle.putInt("classId", classId);
                                        // Only the selected stage's fragment receives the full
                                        // JSON under "PersonCenterBean"; the other fragments get
                                        // only stageId and classId.
                                        if (selected == true) {
                                            bundle.putString("PersonCenterBean", response);
                                        }
                                        fragment.setArguments(bundle);
                                        fragments.add(fragment);
                                    }
                                    // A fresh adapter is set on every load, so the pager pages
                                    // always match the lists just rebuilt.
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
                                            fragments, fragmentTitles));
                                    // The limit equals the page count, e.g. 3 for three stages, so
                                    // every stage fragment stays alive while switching tabs.
                                    viewpager.setOffscreenPageLimit(fragments.size());
                                    tabLayout.setupWithViewPager(viewpager);
                                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                    // Runs after setupWithViewPager, so the matching tab is
                                    // selected and the tab listener sets stageId to the same
                                    // stage.
                                    viewpager.setCurrentItem(selectedIndex);
                                }
                            } else if (personCenterBean.getCode() == 401) {
                                // 401 handling: AppUtils.dealNet401, then a TtuiChu1 broadcast on
                                // EventBus, then the login screen.
                                AppUtils.dealNet401();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new TtuiChu1());
                                AppUtils.goToOneLogin(ZSPersonCenterActivity.this, ZSPersonCenterActivity.this);
                            } else {
                                ToastUtils.showToast(personCenterBean.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ClassResourceInfoActivity";
                    }
                });
    }

    /**
     * Inflates the share sheet and wires its four buttons. Each share button first dismisses the
     * popup if the activity is still running, then shares to its platform; cancel only dismisses.
     * initPopupWindow must follow the inflate because it wraps popupView, and backgroundAlpha must
     * follow it because it sets a listener on popupWindow.
     */
    private void goshare() {
        popupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tvQq = popupView.findViewById(R.id.tv_qq);
        TextView tvWx = popupView.findViewById(R.id.tv_wx);
        TextView tvPyq = popupView.findViewById(R.id.tv_pyq);
        TextView tvQuxiao = popupView.findViewById(R.id.tv_quxiao);
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // Full width and content height. It is focusable and has a background set, so Back or a
        // touch outside dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Translucent black behind the sheet's content.
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(drawable);
    }

    /**
     * 为底部栏留出 56dp 的边距
     */
    private void setBottomMargin(boolean show) {
        // The cast requires the pager's layout params to be CoordinatorLayout params; 56dp is
        // converted to pixels for the current density, and 0 clears the margin.
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) viewpager.getLayoutParams();
        layoutParams.bottomMargin = show ? DisplayUtil.dip2px(this, 56.0f) : 0;
        viewpager.setLayoutParams(layoutParams);
    }

    /**
     * Dims the whole window, e.g. to 0.5 from goshare, and makes the popup's dismissal restore
     * alpha 1.0. popupWindow must already exist, or setOnDismissListener throws.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Maps the tapped tab's position to the stage at the same index; tabs only exist once
        // stageList has been filled by a response.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                for (int i = 0; i < stageList.size(); i++) {
                    if (position == i) {
                        stageId = stageList.get(i).getStageId();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu str) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求ClassResourceInfoActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repositions the floating window on each resume, only when one exists.
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.85f);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_tianjia, R.id.ll_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_tj://添加
                Intent t_intent = new Intent(this, TiJiaoActivity.class);
                t_intent.putExtra("stageId", stageId);
                t_intent.putExtra("classId", classId);
                t_intent.putExtra("moduleId", moduleId);
                startActivity(t_intent);
                break;
            case R.id.tv_tianjia://图标
                Intent c_intent = new Intent(this, TiJiaoActivity.class);
                c_intent.putExtra("stageId", stageId);
                c_intent.putExtra("moduleId", moduleId);
                c_intent.putExtra("classId", classId);
                startActivity(c_intent);
                break;
        }
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * 创建PagerAdapter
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChoose(ChooseCenterBean classBean) {
        try {
            stageId = classBean.getStageId();
            int moduleId = classBean.getModuleId();
            for (int i = 0; i < stageList.size(); i++) {
                int mSid = stageList.get(i).getStageId();
                if (mSid == stageId) {
                    viewpager.setCurrentItem(i);
                    ZSPersonFragment fragment = (ZSPersonFragment) getFragment(i);
                    fragment.setModuleId(stageId, moduleId);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage() == 1000) {
            getData();
        } else if (refreshEvent.getMessage() == 0) {
            getData();
        }
    }

    /**
     * 分享App链接
     */

    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareDescription) || TextUtils.isEmpty(shareThumbUrl)) {
                return;
            }
            UMWeb umWeb = new UMWeb(shareUrl);
            umWeb.setTitle(shareTitle);
            umWeb.setThumb(new UMImage(this, R.drawable.top1));  //缩略图
            umWeb.setThumb(new UMImage(this, shareThumbUrl));  //缩略图
            umWeb.setDescription(shareDescription);
            new ShareAction(this).withMedia(umWeb)
                    .setPlatform(share_media)
                    .setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // classId is read here, alongside supplying the layout, and getData later sends whatever
        // value this leaves.
        classId = this.getIntent().getIntExtra("classId", 0);
        return R.layout.activity_personalcenter;
    }

    @Override
    public void intData() {
        // The first load of the stage tabs.
        getData();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh rebuilds every tab, not just the visible one.
        getData();
    }

    /**
     * Only share errors are reported, as a toast of the throwable's message; start, result and
     * cancel do nothing.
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
            String message = t.getMessage();
            ToastUtils.showToast(message + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}

/*
 * Shows one class's resource modules as swipeable tabs and lets a logged-in user share the class
 * through a bottom popup. The class, stage, module and group ids come from the launching intent,
 * and getData sends them to the server. Its reply rebuilds the fragment and title lists, a new
 * pager adapter and the tab strip, and getData runs again on refresh events. Tapping share fetches
 * share details with loadShareInfo, then goshare builds the popup, dims the window and hands the
 * chosen platform to shareUrl. A floating window is hidden while sharing and shown again in
 * onResume.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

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
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.ClassResourceInfoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.shareInfo;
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

public class ClassResourceInfoActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    // slidetab
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private View sharePopupView;
    private PopupWindow sharePopupWindow;
    private String shareLink;
    private String shareTitle;
    private String shareContent;
    private String shareLogo;
    private ClassResourceInfoBean.DataBean classData;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> pageTitles = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    /**
     * Sent as the classId parameter of both requests; getLayoutId overwrites this initial value
     * with the intent extra, or 0 if the extra is absent.
     */
    private int classId = 1;
    /**
     * currentPage, fileTypeId and pageSize are never changed in this class, so every getData
     * request asks for page 1, file type 0 and size 10.
     */
    private int currentPage = 1;
    private int fileTypeId = 0;
    private int groupId = 0;
    private int moduleId = 0;
    private int pageSize = 10;
    private int stageId = 1;
    /**
     * Index of the tab to open after a load; it is not reset between loads, so it keeps its last
     * value (0 at first) when no module is flagged as selected.
     */
    private int selectedTabIndex = 0;

    /**
     * Besides returning the layout, reads the four ids from the intent; getIntExtra falls back to
     * 0 for any missing extra, so a missing classId becomes 0, not 1.
     */
    @Override
    public int getLayoutId() {
        classId = getIntent().getIntExtra("classId", 0);
        stageId = getIntent().getIntExtra("stageId", 0);
        moduleId = getIntent().getIntExtra("moduleId", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
        return R.layout.activity_classresourceinfo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The isRegistered check keeps a second init call from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with init, so events posted after destruction no longer reach
        // refreshEvent on a dead activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 取消正在进行的请求
        RxHttpUtils.cancel("取消网络请求ClassResourceInfoActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A floating window hidden by goshare is shown again when the activity returns to the
        // front; updateY(1, 0.9f) then repositions it.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_fx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();

                break;
            case R.id.iv_fx:
                // The share request starts only when AppUtils.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (AppUtils.isFastClick()) {
                    // A user not logged in is sent to the login flow instead of the share request,
                    // since loadShareInfo needs a session.
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        loadShareInfo(classId, stageId);
                    } else {
                        AppUtils.goToOneLogin(this, activity);
                    }

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only message codes 13 and 0 reload the modules; any other RefreshEvent is ignored here.
        if (event.getMessage() == 13 || event.getMessage() == 0) {
            getData();
        }
    }

    /**
     * Hands the pager listener the fragment built by the last getData load; position must be below
     * the current list size or get throws.
     */
    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void intData() {
        //获取module列表
        getData();
    }

    /**
     * Posts the ids and paging values as one map, shows the base class's loading_dialog while
     * waiting, and on a code-200 reply replaces all tabs and pages.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("current", currentPage);
        map.put("fileTypeId", fileTypeId);
        map.put("groupId", groupId);
        map.put("moduleId", moduleId);
        map.put("size", pageSize);
        map.put("stageId", stageId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryManagerClassResource(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The toast call is wrapped so a failure while showing the error cannot
                        // escape the observer.
                        try {
                            ToastUtils.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            // Any exception from parsing or building the pages, such as a null
                            // module list, is caught below and only printed, leaving the previous
                            // tabs in place if it happens before the clear.
                            ClassResourceInfoBean dataBean = gson.fromJson(response, ClassResourceInfoBean.class);
                            if (dataBean.getCode() == 200) {
                                // Clearing all three lists before rebuilding keeps repeated
                                // refreshes from piling up duplicate tabs; the adapter shares
                                // these same list objects, so it sees the emptied lists until a
                                // new adapter is set.
                                fragments.clear();
                                pageTitles.clear();
                                tabTitles.clear();
                                classData = dataBean.getData();
                                if (classData != null) {
                                    tvBarTitle.setText(classData.getTitle() + "");//TODO 判断是否需要
                                    List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = classData.getModuleList();

                                    // A moduleLayout outside 1–5 is skipped, so the titles stay
                                    // in step with the fragments.
                                    for (int i = 0; i < moduleList.size(); i++) {
                                        int moduleLayout = moduleList.get(i).getModuleLayout();
                                        if (moduleLayout < 1 || moduleLayout > 5) {
                                            continue;
                                        }
                                        tabTitles.add(moduleList.get(i).getModuleName());
                                        pageTitles.add(moduleList.get(i).getModuleName());
                                        int moduleId = moduleList.get(i).getModuleId();
                                        // Example: layouts [1, 7, 3] with the third module
                                        // selected give two tabs, and selectedTabIndex is
                                        // pageTitles.size() - 1 = 1, because the skipped layout 7
                                        // never adds a title.
                                        boolean isSelected = moduleList.get(i).isIsSelected();
                                        if (isSelected) {
                                            selectedTabIndex = pageTitles.size() - 1;
                                        }
                                        // Each layout value picks one fragment class; all five
                                        // receive the same module, class, stage and group ids
                                        // under the same keys.
                                        if (moduleLayout == 1) { // 课件
                                            Fragment fragment = new KeJianFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("ModuleId", moduleId);
                                            bundle.putInt("classId", classId);
                                            bundle.putInt("stageId", stageId);
                                            bundle.putInt("groupId", groupId);
                                            if (isSelected) {
                                                // Only the selected module's fragment gets the whole
                                                // raw reply string, so its fragment can use this
                                                // response instead of loading anew; the others get
                                                // no such argument.
                                                bundle.putString("ClassResourceInfoBean", response);
                                            }
                                            fragment.setArguments(bundle);
                                            fragments.add(fragment);
                                        } else if (moduleLayout == 2) { //精彩导学
                                            Fragment fragment = new JingCaiFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("ModuleId", moduleId);
                                            bundle.putInt("classId", classId);
                                            bundle.putInt("stageId", stageId);
                                            bundle.putInt("groupId", groupId);
                                            if (isSelected) {
                                                bundle.putString("ClassResourceInfoBean", response);
                                            }
                                            fragment.setArguments(bundle);
                                            fragments.add(fragment);
                                        } else if (moduleLayout == 3) { //心得
                                            Fragment fragment = new XinDeFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("ModuleId", moduleId);
                                            bundle.putInt("classId", classId);
                                            bundle.putInt("stageId", stageId);
                                            bundle.putInt("groupId", groupId);
                                            if (isSelected) {
                                                bundle.putString("ClassResourceInfoBean", response);
                                            }
                                            fragment.setArguments(bundle);
                                            fragments.add(fragment);
                                        } else if (moduleLayout == 4) { //研讨
                                            Fragment fragment = new YanTaoFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("ModuleId", moduleId);
                                            bundle.putInt("classId", classId);
                                            bundle.putInt("stageId", stageId);
                                            bundle.putInt("groupId", groupId);
                                            if (isSelected) {
                                                bundle.putString("ClassResourceInfoBean", response);
                                            }
                                            fragment.setArguments(bundle);
                                            fragments.add(fragment);
                                        } else if (moduleLayout == 5) {
                                            Fragment fragment = new XueYiFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("ModuleId", moduleId);
                                            bundle.putInt("classId", classId);
                                            bundle.putInt("stageId", stageId);
                                            bundle.putInt("groupId", groupId);
                                            if (isSelected) {
                                                bundle.putString("ClassResourceInfoBean", response);
                                            }
                                            fragment.setArguments(bundle);
                                            fragments.add(fragment);
                                        }


                                    }
                                    // A fresh adapter replaces the old one on every load, built
                                    // from the just-filled lists, whose sizes match because each
                                    // kept module adds one title and one fragment.
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles));
                                    // Keeps up to five pages on each side of the current one
                                    // alive, so switching among the tabs does not recreate their
                                    // fragments.
                                    viewpager.setOffscreenPageLimit(5);
                                    // setupWithViewPager takes the tab labels from the adapter's
                                    // getPageTitle, so the tab order is the order of pageTitles.
                                    tabLayout.setupWithViewPager(viewpager);
                                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                                    // Runs after setup so the tab strip follows the pager to the
                                    // selected module.
                                    viewpager.setCurrentItem(selectedTabIndex);
                                }

                            } else {
                                // A non-200 code shows the server's message and leaves the
                                // existing tabs and pages untouched.
                                ToastUtils.showToast(dataBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag is what onDestroy passes to RxHttpUtils.cancel, so both strings
                        // must stay identical.
                        return "取消网络请求ClassResourceInfoActivity";
                    }
                });
    }

    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only failures are reported; appending "" turns a null exception message into the
            // text null instead of passing null to the toast.
            ToastUtils.showToast(t.getMessage() + "");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Shares a web link to the given platform with the title, description and logo thumbnail
     * stored by loadShareInfo.
     */
    public void shareUrl(SHARE_MEDIA platform) {
        try {
            // All four fields stay null until a share request succeeds, so an early or partial
            // reply makes this return silently with nothing shared.
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                return;
            }
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            UMImage image = new UMImage(this, R.drawable.top1);
            web.setThumb(image);
            web.setThumb(new UMImage(this, shareLogo));  //缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The constructor stores the caller's own list objects, not copies, so later changes to the
     * activity's lists change what this adapter reports.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        @Override
        public int getCount() {
            // The page count comes from the fragment list alone; titles must hold at least as many
            // entries or getPageTitle throws.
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
     * Reloads the modules on a swipe-to-refresh gesture, just like a matching RefreshEvent.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Builds a fresh popup view and window on every call, so the listeners always close over the
     * current sharePopupWindow.
     */
    private void goshare() {

        // The floating window is hidden while the popup is open; onResume shows it again.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // Inflating with a null parent means the root's layout params are not applied; the
        // PopupWindow sets its own size in initPopupWindow.
        sharePopupView = LayoutInflater.from(ClassResourceInfoActivity.this).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = sharePopupView.findViewById(R.id.tv_qq);
        TextView tv_wx = sharePopupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = sharePopupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = sharePopupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is skipped once the activity is finishing; closing the popup fires
                // the dismiss listener from backgroundAlpha, which restores full window
                // brightness.
                if (!ClassResourceInfoActivity.this.activity.isFinishing()) {
                    if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                        sharePopupWindow.dismiss();
                    }
                }
                // Sharing is started even when the dismiss was skipped.
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClassResourceInfoActivity.this.activity.isFinishing()) {
                    if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                        sharePopupWindow.dismiss();
                    }
                }

                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClassResourceInfoActivity.this.activity.isFinishing()) {
                    if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                        sharePopupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // The cancel button only closes the popup and shares nothing.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClassResourceInfoActivity.this.activity.isFinishing()) {
                    if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                        sharePopupWindow.dismiss();
                    }
                }
            }
        });
        // Must run before the next two lines, because both showAtLocation and backgroundAlpha use
        // sharePopupWindow and would fail on null at the first share.
        initPopupWindow();
        sharePopupWindow.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        // 0.5 halves the window's alpha while the popup is up; the listener set in backgroundAlpha
        // brings it back to 1 on dismiss.
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // Full screen width and content height, so the popup spans the bottom edge when shown with
        // Gravity.BOTTOM.
        sharePopupWindow = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take the back key and touches, so pressing back closes it
        // instead of the activity.
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置背景颜色变暗
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // A background drawable is set so the window has a backdrop behind the inflated view.
        sharePopupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Fetches share text, link, title and logo for one class and stage, then opens the share popup
     * only when the server returns data.
     */
    private void loadShareInfo(int classId, int stageId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("stageId", stageId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getZSShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            shareInfo info = gson.fromJson(response, shareInfo.class);
                            if (info.getCode() == 200) {
                                if (info.getData() != null) {
                                    shareInfo.DataBean data = info.getData();
                                    shareContent = data.getShareContent();
                                    shareLink = data.getShareLink();
                                    shareTitle = data.getShareTitle();
                                    shareLogo = data.getShareLogo();
                                    // The four fields are written before goshare, so shareUrl sees
                                    // them when a platform is tapped.
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (info.getCode() == 401) {//重新登录
                                //此处写退出登录时的一些记录,清空缓存和保存的东西
                                AppUtils.dealNet401();
                                //清空了用户的信息
                                AppUtils.goToOneLogin(ClassResourceInfoActivity.this, ClassResourceInfoActivity.this);
                            } else {
                                ToastUtils.showToast(info.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Network errors here are shown to the user as a toast.
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }


                });

    }

    //让ViewPager到底部的边距，刚好显示碎片小窗
    private void setViewPagerBottomMargin(boolean showFloat) {
        //获取控件布局并设置底部边距
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                viewpager.getLayoutParams();
        // Gives the pager a 56dp bottom margin, converted to pixels by DisplayUtil.dip2px, when
        // showFloat is true, and no margin otherwise.
        params.bottomMargin = showFloat ? DisplayUtil.dip2px(this, 56f) : 0;
        viewpager.setLayoutParams(params);
    }

    //弹出框不变暗的解决方案：
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; goshare passes 0.5f, and 1f is fully
        // opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        // Uses sharePopupWindow, so it must be called after initPopupWindow; each call replaces
        // any listener set earlier on that popup.
        sharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Adds the dim-behind window flag alongside the alpha change.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}

/*
 * Builds a tab strip over a non-swipeable pager from a subject list fetched from the server. The
 * first subject gets a StudyDataFragment page and each later subject a StudyGroupFragment page;
 * with no subjects there is a single "我的学习" page. The first fetch runs the first time the fragment
 * becomes visible after onCreate, and a RefreshEvent with message 0 fetches again; success and
 * error both end in setupTabs. Each tab gets a custom view that the selection listener restyles.
 * Download and bought events jump to the first page and call into studyDataFragment, and a switch
 * event refreshes the stored access token.
 */
package com.mivovia.top.framework.client.newstudydata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.adapter.TitleViewPagerAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseEventBusBean;
import com.mivovia.top.framework.client.bean.GsonUtils;
import com.mivovia.top.framework.client.bean.LearningSubjectList;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.QieHUanZhang;
import com.mivovia.top.framework.client.bean.SetBoughtEvent;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.eventbean.ToDownloadBean;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCourseNewFragment extends BaseFragment {

    private NoScrollViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Kept parallel with fragments: setupTabs clears and refills both together, so index i in each
     * describes the same tab, and the listeners read titles from here by tab position.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Null until a response with code 200 arrives; a failed or non-200 reload leaves the last good
     * list here so setupTabs can rebuild from it.
     */
    private List<LearningSubjectList.DataBean.SubjectListBean> subjectList;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int selectedTab;
    /**
     * Only read in this class, so every rebuild selects and highlights the tab at index 0.
     */
    private int currentPosition = 0;
    /**
     * Cleared after the first fetch started from setUserVisibleHint, so later visibility changes
     * don't refetch and only a RefreshEvent reloads.
     */
    private boolean needsLoad = true;
    private RelativeLayout searchLayout;
    /**
     * Set in onCreate; setUserVisibleHint fetches only once this is true.
     */
    private boolean created = false;
    //所在的MainActivity
    MainActivity mainActivity;
    /**
     * Mirrors the last setUserVisibleHint value; onResume restyles the status bar and offers the
     * guide only while it is true.
     */
    private boolean visible = false;
    /**
     * Always the page at index 0, replaced by a new instance on each setupTabs run; null until the
     * first run, in which case the delayed event calls below throw and the exception is only
     * logged.
     */
    private StudyDataFragment studyDataFragment;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_study_course;
    }

    @Override
    protected void initView(View view) {
        // The check matters because initView can run again for a recreated view, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        searchLayout = view.findViewById(R.id.rl_sousuo);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.new_study_pager);
        // The custom views this listener restyles are created in setupTabs; a tab without one
        // makes getCustomView return null, and the resulting exception is caught and logged.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        // Every tab is restyled, not just the old and new ones, so exactly one
                        // ends up with the visible indicator and 17 bold text while all others get
                        // 15 normal text.
                        selectedTab = tab.getPosition();
                        //循环遍历tabView
                        for (int i = 0; i < tabTitles.size(); i++) {
                            //获取当前的自定义tabView
                            //获取指定位置的tab
                            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                            if (tabAt != null) {
                                //当前循环的view
                                View customView = tabAt.getCustomView();
                                //获取当前View中的滑块指示器
                                ImageView ivIndicator = customView.findViewById(R.id.iv_indicator);
                                //获取当前View中的标题
                                TextView tvTitle = customView.findViewById(R.id.tv_title);
                                tvTitle.setText(tabTitles.get(i));
                                //拿选中的索引与当前循环的索引比较
                                //当循环索引等于当前选中tab索引时，显示滑块，设置字体加粗放大
                                if (i == selectedTab) {
                                    tvTitle.setTextSize(17);
                                    tvTitle.setTypeface(null, Typeface.BOLD);
                                    /*设置View中的滑块显示*/
                                    customView.findViewById(R.id.iv_indicator).setVisibility(View.VISIBLE);
                                } else {
                                    customView.findViewById(R.id.iv_indicator).setVisibility(View.INVISIBLE);
                                    tvTitle.setTextSize(15);
                                    tvTitle.setTypeface(null, Typeface.NORMAL);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Repeats the unselected styling for the tab losing selection; onTabSelected also
                // restyles all tabs, so the final look doesn't depend on which callback runs
                // first.
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        TextView tvname = customView.findViewById(R.id.tv_title);
                        ImageView ivlogo = customView.findViewById(R.id.iv_title);
                        ImageView ivIndicator = customView.findViewById(R.id.iv_indicator);

                        ivIndicator.setVisibility(View.INVISIBLE);
                        tvname.setTextSize(15);
                        tvname.setTypeface(null, Typeface.NORMAL);
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(getContext(), SearchHomeActivity.class);
                    intent.putExtra("ISFromYiGou", true);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both teardown methods unregister behind an isRegistered check, so whichever runs second
        // does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //状态栏使用深色图标
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The immediate call above sets dark status-bar icons; the delayed call then passes
        // #186EDB, which is not Color.WHITE, so setAppStatusBarColor replaces those flags with
        // FULLSCREEN and STABLE only.
        if (visible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setAppStatusBarColor(getActivity(), Color.parseColor("#186EDB"));
                }
            }, 100);

            // showGuideDialog checks its own stored flag, so repeated resumes show the guide at
            // most once.
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {//已登录时显示新手引导
                showGuideDialog();
            }
        }

    }

    //相应事件  0是登陆
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent message) {
        // Any other message value is ignored.
        if (message.getMessage() == 0) {
            getData();
        }
    }

    private void getData() {//学科列表
        final HashMap<String, Object> param = new HashMap<>();
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getlearningSubjectList(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Rebuilds from whatever subjectList already holds; before any good
                        // response that gives the single default tab.
                        setupTabs();                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            LearningSubjectList bean = GsonUtils.getObject(response, LearningSubjectList.class);
                            // Any code other than 200 keeps the previous subjectList but still
                            // rebuilds. A parse failure also rebuilds from the previous subjectList.
                            if (bean.getCode() == 200) {
                                subjectList = bean.getData().getSubjectList();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setupTabs();
                    }
                });
    }

    private void setupTabs() {
        try {
            // Each rebuild discards all pages and creates new fragment instances, so state held in
            // the old pages is not carried over.
            fragments.clear();
            tabTitles.clear();
            if (subjectList != null && subjectList.size() > 0) {
                for (int i = 0; i < subjectList.size(); i++) {
                    // For subjects [A, B, C] this yields StudyDataFragment titled A, then
                    // StudyGroupFragment pages titled B and C; a null or empty list takes the else
                    // branch instead.
                    if (i == 0) {
                        studyDataFragment = new StudyDataFragment();
                        fragments.add(studyDataFragment);
                    } else {
                        StudyGroupFragment frag = new StudyGroupFragment();
                        fragments.add(frag);
                    }
                    tabTitles.add(subjectList.get(i).getSubjectName());
                }
            } else {
                studyDataFragment = new StudyDataFragment();
                fragments.add(studyDataFragment);
                tabTitles.add("我的学习");
            }
            // A new adapter is installed on every rebuild so the pager picks up the refilled
            // lists.
            viewPager.setAdapter(new TitleViewPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
            // setupWithViewPager recreates the tabs from the adapter, dropping earlier custom
            // views, which is why each tab's view is inflated again below.
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabTitles.size(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null) {
                    //导入item view布局
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tab_layout1, null);
                    //tablayout文字、字体大小等设置
                    TextView tvTitle = inflate.findViewById(R.id.tv_title);
                    tvTitle.setText(tabTitles.get(i));
                    //当前点击的位置与循环的位置比较
                    if (i == currentPosition) {
                        //设置字体，字号
                        tvTitle.setTextSize(17);
                        tvTitle.setTypeface(null, Typeface.BOLD);
                        inflate.findViewById(R.id.iv_indicator).setVisibility(View.VISIBLE);
                    } else {
                        //设置字体大小
                        inflate.findViewById(R.id.iv_indicator).setVisibility(View.INVISIBLE);
                        tvTitle.setTextSize(15);
                        tvTitle.setTypeface(null, Typeface.NORMAL);
                    }
                    tabAt.setCustomView(inflate);
                }
            }
            // The limit equals the page count, so once created every page is kept alive; three
            // subjects give a limit of 3.
            viewPager.setOffscreenPageLimit(tabTitles.size());//预加载
            // Runs after the custom views are set, so any selection callback it triggers finds
            // views to restyle.
            viewPager.setCurrentItem(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Stored first so onResume sees the latest visibility.
        visible = isVisibleToUser;
        //第一次可见的时候，加载数据
        if (isVisibleToUser) {
            // Runs once only: needsLoad is cleared right after, and a hint that arrives before
            // onCreate skips loading without clearing it.
            if (needsLoad && created) {
                getData();
                needsLoad = false;
            }
        }
        if (isVisibleToUser) {
            if (mainActivity != null) {
                // Keeps the host activity's recorded background color in step with the status bar
                // color set next.
                mainActivity.currentBacgColor = Color.parseColor("#186EDB");
            }
            //更改状态栏颜色
            setAppStatusBarColor(getActivity(), Color.parseColor("#186EDB"));
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {//已登录时显示新手引导
                showGuideDialog();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOut(BaseEventBusBean baseEventBusBean) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toDownLoad(ToDownloadBean toDownloadBean) {
        // The jump happens at once, but the call into the first page waits 500 ms on the main
        // thread.
        viewPager.setCurrentItem(0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    studyDataFragment.SetDownLoad();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 500);
    }

    private void refreshToken() {
        // The push registration ID is sent as pushId with the user-info request.
        String token = JPushInterface.getRegistrationID(MyApplication.getInstance());
        final HashMap<String, String> param = new HashMap<>();
        param.put("pushId", token);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getUserInfo(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("好像已经断开网络");
                        errorMsg.toString();
                    }

                    @Override
                    protected void onSuccess(String userInfo) {
                        try {
                            Gson gson = new Gson();
                            UserInfo userInfoBean = gson.fromJson(userInfo, UserInfo.class);
                            // Data is read before the code is checked; a 200 response with null
                            // data throws inside the try and is only logged.
                            UserInfo.DataBean data = userInfoBean.getData();
                            // Code 200 stores the new access token only when it differs from the
                            // saved one; 401 clears all SPUtils data, passes the server message to
                            // checkTokenToLogin and posts TtuiChu; any other code changes nothing.
                            if (userInfoBean.getCode() == 200) {
                                //accessToken刷新  刷新出了新的accessToken 需要存入内存中
                                String accessToken = data.getAccessToken();
                                //新返回的accessToken与SharedPreferences中的不同时才更新
                                if (!accessToken.equals(SPUtils.get(Constant.LoginBladeAuth, ""))) {
                                    SPUtils.put(Constant.LoginBladeAuth, accessToken);
                                }
                            } else if (userInfoBean.getCode() == 401) {
                                //登陆信息过期，需要重新登陆
                                SPUtils.clearAll();
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), userInfoBean.getMsg());
                                EventBus.getDefault().post(new TtuiChu());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }

    /**
     * A null activity is a no-op. White sets dark icons plus fullscreen layout; every other color
     * sets fullscreen plus stable layout, which drops the dark-icon flag.
     */
    public static void setAppStatusBarColor(Activity activity, int appStatusBarColor) {
        if (activity == null) return;
        activity.getWindow().setStatusBarColor(appStatusBarColor);
        if (appStatusBarColor == Color.WHITE) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QieHUanZhang(QieHUanZhang qieHUanZhang) {
        // Each switch event triggers a fresh user-info request and token check.
        refreshToken();
    }

    //新手引导页，只显示一次
    private void showGuideDialog() {
        try {
            // The flag is committed before the dialog is built, so even if building or showing
            // fails the guide is never offered again from this prefs file.
            SharedPreferences prefs = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
            if (!prefs.getBoolean(Constant.HasenterXueke, false)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(Constant.HasenterXueke, true);
                editor.commit();
                LayoutInflater inflater = getLayoutInflater();
                // 分配布局
                View view = inflater.inflate(R.layout.dialog_perform_layout3, null);
                Dialog dialog = DialogUtils.ShowDialog315(view, getContext());
                ImageView iv_main = view.findViewById(R.id.iv);
                ImageView iv_wzdl = view.findViewById(R.id.iv_wzdl);
                ImageView iv_wzdl2 = view.findViewById(R.id.iv_wzdl2);
                ImageView iv_wzdl3 = view.findViewById(R.id.iv_wzdl3);
                // A three-step walkthrough: step one shows only the first button; each click swaps
                // the main image and shows only the next button, and the third button closes the
                // dialog.
                iv_main.setImageResource(R.mipmap.xueke1);
                iv_wzdl.setVisibility(View.VISIBLE);
                iv_wzdl3.setVisibility(View.GONE);
                iv_wzdl2.setVisibility(View.GONE);
                iv_wzdl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //第二张图片
                        iv_main.setImageResource(R.mipmap.xueke2);
                        iv_wzdl3.setVisibility(View.GONE);
                        iv_wzdl.setVisibility(View.GONE);
                        iv_wzdl2.setVisibility(View.VISIBLE);
                    }
                });
                iv_wzdl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //第三张图片
                        iv_main.setImageResource(R.mipmap.xueke3);
                        iv_wzdl3.setVisibility(View.VISIBLE);
                        iv_wzdl.setVisibility(View.GONE);
                        iv_wzdl2.setVisibility(View.GONE);
                    }
                });
                iv_wzdl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了第三张图片 知道了的按钮
                        dialog.dismiss();

                    }
                });
                dialog.show();
                // Window attributes are applied after show, placing the dialog at the bottom with
                // zero padding and full width and height.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetBoughtEvent(SetBoughtEvent setBoughtEvent) {
        viewPager.setCurrentItem(0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    studyDataFragment.SetBoughtEvent();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 500);
    }
}

/*
 * Shows a learner's header (name, phone, round avatar, weekly rank and three highlighted stat
 * values), a row of menu shortcuts defined by the server, and a three-page pager of child
 * fragments that cannot be swiped. setUserVisibleHint drives loading. The first visible call runs
 * loadSubjects once to build the pager. Every visible call made after isViewCreated is set runs
 * getData, which fills the header from SPUtils and sends the report and menu requests.
 * Pull-to-refresh and RefreshEvent messages 0 and 100 also call getData. Every request shares one
 * tag, and onDestroy cancels them all by that tag.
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
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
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
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.TitleViewPagerAdapter;
import com.mivovia.top.framework.client.bean.GsonUtils;
import com.mivovia.top.framework.client.bean.LearningMenuListBean;
import com.mivovia.top.framework.client.bean.LearningReportV4Bean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RefreshStudyTime;
import com.mivovia.top.framework.client.bean.XueKeSubjectBean;
import com.mivovia.top.framework.client.down.DownLoadCourseFragmentNew;
import com.mivovia.top.framework.client.eventbean.RankEditBean;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.minefragment.BindingActivity;
import com.mivovia.top.framework.client.minefragment.TopStudyRanksActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.view.NoScrollViewPager;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The fragment also keeps an edit mode. Either manage button swaps lin_opt for lin_edit, hides the
 * FloatWindow and posts RankEditBean.START_EDIT. The cancel button reverses all three steps and
 * posts RankEditBean.CANCEL. isEditett mirrors the mode.
 */
public class StudyDataFragment extends BaseFragment {

    /**
     * Used for pull-to-refresh only, since load-more is off. Both request callbacks in getData
     * call finishRefresh on it, so whichever request answers first ends the spinner.
     */
    private SmartRefreshLayout refreshLayout;

    private CoordinatorLayout coordinatorLayout;

    private ImageView userAvatarView;

    private ImageView userHomeIcon;

    private TextView tab1Text;

    private TextView loginStudyRankText;
    private TextView rankNoText;
    private TextView rankTitleText;
    RecyclerView recyclerView;
    private TextView tab2Text;
    private TextView tab3Text;
    private TextView info1ValueText;
    private TextView info2ValueText;
    private TextView info3ValueText;
    private TextView info1LabelText;
    private TextView info2LabelText;
    private TextView info3LabelText;
    private TextView realNameText;
    private TextView userPhoneText;
    private TextView rankMarkText;
    private TextView loginText;
    private ClassicsHeader classicsHeader;

    private LinearLayout ranksInfoLayout;

    /**
     * Every tab switch sets all three of these to INVISIBLE, whichever tab is chosen. They keep
     * their layout space but are never drawn once any tab has been picked.
     */
    private RelativeLayout tab1Layout;
    private RelativeLayout tab2Layout;
    private RelativeLayout tab3Layout;
    private RelativeLayout spareLayout;

    /**
     * Swiping is turned off in initView, so only the tab labels, SetBoughtEvent and SetDownLoad
     * change its page.
     */
    private NoScrollViewPager viewPager;

    /**
     * titleList and fragmentList are cleared and refilled together in each loadSubjects callback.
     * This keeps index i of one paired with index i of the other inside the adapter.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Filled only by a successful subject response. It is cleared at the start of each
     * loadSubjects call, so after a failed request the pages receive an empty list.
     */
    List<XueKeSubjectBean.DataBean.SubjectListBean> subjectList = new ArrayList<>();

    /**
     * isFirstVisit limits loadSubjects to the first time the fragment becomes visible.
     * isViewCreated gates the getData call in setUserVisibleHint.
     */
    private boolean isFirstVisit = true;
    private boolean isViewCreated = false;

    /**
     * Clears subjectList and requests the subject filter list with an empty parameter map. On
     * either outcome it rebuilds the three pages and gives the pager a new adapter.
     */
    private void loadSubjects() {
        subjectList.clear();
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .productFilterList(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The request failed, so the pages are built with the subject list that
                        // was cleared above, which is empty at this point.
                        try {
                            titleList.clear();
                            fragmentList.clear();
                            titleList.add("观点");
                            titleList.add("研究报告");
                            titleList.add("7x24");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("categoryList", (Serializable) subjectList);
                            // The page order here fixes the positions used by selectTab,
                            // SetBoughtEvent and SetDownLoad: 0 is LateWatchFragment, 1 is
                            // BuyCourseFragment and 2 is DownLoadCourseFragmentNew.
                            LateWatchFragment lateWatchFragment = new LateWatchFragment();
                            lateWatchFragment.setArguments(bundle);
                            fragmentList.add(lateWatchFragment);
                            BuyCourseFragment buyCourseFragment = new BuyCourseFragment();
                            buyCourseFragment.setArguments(bundle);
                            fragmentList.add(buyCourseFragment);
                            DownLoadCourseFragmentNew downLoadFragment=new DownLoadCourseFragmentNew();
                            downLoadFragment.setArguments(bundle);
                            fragmentList.add(downLoadFragment);
                            // A new adapter is set on every call. It is built on the child
                            // fragment manager, so the pages are nested inside this fragment.
                            viewPager.setAdapter(new TitleViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList));
                            // A limit equal to the page count, 3, keeps every page alive while the
                            // user switches tabs, so no page is rebuilt on a switch.
                            viewPager.setOffscreenPageLimit(titleList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String base_data) {
                        try {
                            Gson gson = new Gson();
                            XueKeSubjectBean xueKeSubjectBean = gson.fromJson(base_data, XueKeSubjectBean.class);
                            // Subjects are added only for code 200 with a non-null subject list.
                            // Any other code still falls through and builds the pages with an
                            // empty list. A null bean throws on getCode before any page is built;
                            // the exception is caught below and the pager keeps its previous
                            // adapter.
                            if (xueKeSubjectBean.getCode() == 200) {
                                XueKeSubjectBean.DataBean data = xueKeSubjectBean.getData();
                                if (data != null && data.getSubjectList() != null) {
                                    subjectList.addAll(data.getSubjectList());
                                }
                            }


                            titleList.clear();
                            fragmentList.clear();
                            titleList.add("观点");
                            titleList.add("研究报告");
                            titleList.add("7x24");

                            // All three pages receive this one Bundle, so they get the same
                            // subject list under the same key.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("subjectList", (Serializable) subjectList);
                            LateWatchFragment lateWatchFragment = new LateWatchFragment();
                            lateWatchFragment.setArguments(bundle);
                            fragmentList.add(lateWatchFragment);
                            BuyCourseFragment buyCourseFragment = new BuyCourseFragment();
                            buyCourseFragment.setArguments(bundle);
                            fragmentList.add(buyCourseFragment);

                            DownLoadCourseFragmentNew downLoadFragment=new DownLoadCourseFragmentNew();
                            downLoadFragment.setArguments(bundle);
                            fragmentList.add(downLoadFragment);
                            viewPager.setAdapter(new TitleViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList));
                            viewPager.setOffscreenPageLimit(titleList.size());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Same tag as every other request in this class, which lets onDestroy
                        // cancel them all with one call.
                        return "取消网络请求StudyDataFragment";
                    }


                });
    }

    public AppBarLayout appBarLayout;
    private LearningReportV4Bean reportBean;

    /**
     * Registers for EventBus, binds the views and wires the listeners. It starts no request
     * itself; loading begins in setUserVisibleHint or onResume.
     */
    @Override
    protected void initView(View rootView) {
        // The isRegistered guard matters here. onDestroyView unregisters, but a recreated view
        // runs initView again, and EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout = rootView.findViewById(R.id.srp);
        refreshLayout.setEnableLoadMore(false);
        //没有尾部
        refreshLayout.setFooterHeight(0);
        // A pull posts RefreshStudyTime for other subscribers and reloads the header and the menu.
        // The spinner is closed by the callbacks in getData, not here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                EventBus.getDefault().post(new RefreshStudyTime());
                getData();
            }
        });
        userAvatarView = rootView.findViewById(R.id.iv_userimg);
        classicsHeader = rootView.findViewById(R.id.classic_header);
        coordinatorLayout = rootView.findViewById(R.id.coordinator);
        lin_edit = rootView.findViewById(R.id.lin_edit);
        ll_menulist = rootView.findViewById(R.id.ll_menulist);
        ll_userinfo = rootView.findViewById(R.id.ll_userinfo);
        lin_opt = rootView.findViewById(R.id.lin_opt);
        tv_manager_study = rootView.findViewById(R.id.tv_manager_study);
        tv_meneger_title = rootView.findViewById(R.id.tv_meneger_title);
        tv_manager_down = rootView.findViewById(R.id.tv_manager_down);
        viewPager = rootView.findViewById(R.id.new_find_pager);
        rankMarkText = rootView.findViewById(R.id.tv_rank_mark);
        realNameText = rootView.findViewById(R.id.tv_username);
        userPhoneText = rootView.findViewById(R.id.tv_userphone);
        loginStudyRankText = rootView.findViewById(R.id.tv_loginstudyrank);
        tab1Text = rootView.findViewById(R.id.tv_tab1);
        rankNoText = rootView.findViewById(R.id.tv_numb);
        rankTitleText = rootView.findViewById(R.id.tv_benzhou_info);
        userHomeIcon = rootView.findViewById(R.id.tv_userzhuye);
        loginText = rootView.findViewById(R.id.tv_login);
        tab2Text = rootView.findViewById(R.id.tv_tab2);
        tab3Text = rootView.findViewById(R.id.tv_tab3);
        info1ValueText = rootView.findViewById(R.id.tv11);
        info2ValueText = rootView.findViewById(R.id.tv21);
        info3ValueText = rootView.findViewById(R.id.tv31);
        info1LabelText = rootView.findViewById(R.id.tv1);
        info2LabelText = rootView.findViewById(R.id.tv2);
        info3LabelText = rootView.findViewById(R.id.tv3);
        ranksInfoLayout = rootView.findViewById(R.id.ll_ranksinfo);
        tab1Layout = rootView.findViewById(R.id.rl1);
        tab2Layout = rootView.findViewById(R.id.rl2);
        tab3Layout = rootView.findViewById(R.id.rl3);
        classicsHeader.setAccentColor(Color.parseColor("#FFFFFF"));
        appBarLayout = rootView.findViewById(R.id.mAppbar);
        // The avatar and the user-info row open BindingActivity for a logged-in user and the login
        // flow otherwise. The login flag is read at tap time, not taken from the last getData.
        userAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    Intent in = new Intent(getContext(), BindingActivity.class);
                    startActivity(in);
                } else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
            }
        });
        ll_userinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    Intent in = new Intent(getContext(), BindingActivity.class);
                    startActivity(in);
                } else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
            }
        });
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.goToOneLogin(getContext(), getActivity());
            }
        });
        // The rank prompt, the home icon and the rank row all open TopStudyRanksActivity without a
        // login check.
        loginStudyRankText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TopStudyRanksActivity.class);
                startActivity(intent);
            }
        });
        // Report shortcut. It acts only when AppUtils.isFastClick() returns true, and it opens the
        // app link only for a logged-in user; a guest is sent to the login flow.
        rootView.findViewById(R.id.ll_xuexibaogao).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                //学习报告
                try {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        AppLinksUtil.getlinkport("toppps://myReportIndex", getContext());
                    } else {
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Enters edit mode in three steps. It hides the floating window if it is showing, swaps
        // the option bar for the edit bar and posts START_EDIT on EventBus.
        tv_manager_down.setOnClickListener(v -> {
            isEditett = true;
            // FloatWindow.get() can return null, so the window is hidden only when one exists and
            // is showing.
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            lin_opt.setVisibility(View.GONE);
            lin_edit.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(RankEditBean.START_EDIT);
        });

        // Same edit-mode entry as the download manage button above.
        tv_manager_study.setOnClickListener(v -> {
            isEditett = true;
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            lin_opt.setVisibility(View.GONE);
            lin_edit.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(RankEditBean.START_EDIT);

        });
        // Leaves edit mode by undoing the three entry steps. It shows the floating window again if
        // one exists and is hidden, restores the option bar and posts CANCEL.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            isEditett = false;
            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
            lin_opt.setVisibility(View.VISIBLE);
            lin_edit.setVisibility(View.GONE);
            EventBus.getDefault().post(RankEditBean.CANCEL);
        });
        // Hides the floating window in every app bar state, whether expanded, collapsed or in
        // between, so any header scroll hides it. Among the handlers here, only the cancel button
        // shows it again.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().hide();
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().hide();
                    }
                } else {
                    //中间状态
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        // 设置不可滑动
        //true是禁止，false是允许
        viewPager.setNoScroll(true);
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
        userHomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TopStudyRanksActivity.class);
                startActivity(intent);
            }
        });
        ranksInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TopStudyRanksActivity.class);
                startActivity(intent);
            }
        });
        // Each tab label moves the pager to its own page through selectTab.
        tab1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        tab2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        tab3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });
    }

    /**
     * Turns text with #…# markers into plain text in which each marked run is coloured blue. The
     * matcher walks the original string, while indexOf searches a copy from which earlier markers
     * are already removed, so each index lines up with plainText. Example: "Top #12# of #300#"
     * becomes "Top 12 of 300". The first match is found at 4 and colours 4..6; the copy becomes
     * "Top 12 of #300#", and the second match is found at 10 and colours 10..13.
     */
    private void setMarkHighlight(String substring, TextView wordView) {
        // A null substring throws on replace and is caught below, leaving the view's text
        // unchanged.
        try {
            // Every # is stripped from the displayed text, paired or not. All spans are set on
            // this text.
            String plainText = substring.replace("#", "");
            SpannableString spanString = new SpannableString(plainText);
            String key = "(#.+?#)";
            // The pattern is non-greedy, so "#a# and #b#" gives two matches rather than one match
            // spanning both.
            Pattern pattern = Pattern.compile(key);

            Matcher match = pattern.matcher(substring);
            while (match.find()) {
                String var = match.group(0);
                int index = substring.indexOf(var);
                String realVar = var.replaceFirst("#", "");
                realVar = realVar.replaceFirst("#", "");
                // var is quoted, so marked text with regex metacharacters is replaced the way
                // the indexes assume.
                substring = substring.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#186EDB"));
                spanString.setSpan(styleSpan, index, index + realVar.length(), 0);
            }
            wordView.setText(spanString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the chosen label bold and blue (0xff1B6FDB) and the other two plain grey
     * (0xff666666), hides all three tab layouts, then moves the pager. A position other than 0, 1
     * or 2 changes nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                try {
                    tab1Text.setTypeface(Typeface.DEFAULT_BOLD);
                    tab2Text.setTypeface(Typeface.DEFAULT);
                    tab3Text.setTypeface(Typeface.DEFAULT);
                    tab1Text.setTextColor(0xff1B6FDB);
                    tab2Text.setTextColor(0xff666666);
                    tab3Text.setTextColor(0xff666666);
                    tab1Layout.setVisibility(View.INVISIBLE);
                    tab2Layout.setVisibility(View.INVISIBLE);
                    tab3Layout.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    tab1Text.setTypeface(Typeface.DEFAULT);
                    tab3Text.setTypeface(Typeface.DEFAULT);
                    tab2Text.setTypeface(Typeface.DEFAULT_BOLD);
                    tab2Text.setTextColor(0xff1B6FDB);
                    tab1Text.setTextColor(0xff666666);
                    tab3Text.setTextColor(0xff666666);
                    tab2Layout.setVisibility(View.INVISIBLE);
                    tab1Layout.setVisibility(View.INVISIBLE);
                    tab3Layout.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    tab3Text.setTextColor(0xff1B6FDB);
                    tab2Text.setTextColor(0xff666666);
                    tab1Text.setTextColor(0xff666666);
                    tab3Text.setTypeface(Typeface.DEFAULT_BOLD);
                    tab2Text.setTypeface(Typeface.DEFAULT);
                    tab1Text.setTypeface(Typeface.DEFAULT);
                    tab3Layout.setVisibility(View.INVISIBLE);
                    tab2Layout.setVisibility(View.INVISIBLE);
                    tab1Layout.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Also marks the view as created, as onCreate and onCreateView do.
     */
    @Override
    protected int getContentViewResourceId() {
        isViewCreated = true;
        return R.layout.fragment_new_study_data;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 首次进入时显示学科引导弹窗
     */
    private void showGuideDialog() {
        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
            boolean hasenterxueke = sharedPreferences.getBoolean(Constant.HasenterXueke, false);

            // The flag is written with commit before the dialog is shown. The guide therefore
            // appears at most once for the stored preferences, even if showing it fails
            // afterwards.
            if (!hasenterxueke) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(Constant.HasenterXueke, true);
                editor.commit();

                // The guide has two steps. The first image shows skip and next buttons. Next swaps
                // in the second image and shows iv_wzdl3. Skip or iv_wzdl3 dismisses the dialog.
                View view3 = getLayoutInflater().inflate(R.layout.dialog_perform_layout3, null);
                Dialog dialog = DialogUtils.ShowDialog315(view3, getContext());

                ImageView iv = view3.findViewById(R.id.iv);
                ImageView iv_tiaoguo = view3.findViewById(R.id.iv_tiaoguo);
                ImageView iv_wzdl = view3.findViewById(R.id.iv_wzdl);
                ImageView iv_wzdl3 = view3.findViewById(R.id.iv_wzdl3);
                iv.setImageResource(R.mipmap.xueke1);
                iv_tiaoguo.setVisibility(View.VISIBLE);
                iv_wzdl.setVisibility(View.VISIBLE);
                iv_wzdl3.setVisibility(View.GONE);
                // iv_wzdl3 gets a 280dp bottom margin while it is still hidden, so it is already
                // in place when the second step shows it.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_wzdl3.getLayoutParams();
                layoutParams1.setMargins(0, 0, 0, ScreenUtil.dp2Px(280, getContext()));
                iv_wzdl3.setLayoutParams(layoutParams1);

                iv_tiaoguo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                iv_wzdl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv.setImageResource(R.mipmap.xueke2);
                        iv_tiaoguo.setVisibility(View.GONE);
                        iv_wzdl.setVisibility(View.GONE);
                        iv_wzdl3.setVisibility(View.VISIBLE);

                    }
                });
                iv_wzdl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                // The window changes are applied after show. The dialog then fills the screen,
                // aligned to the bottom, with the decor view padding removed.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from stored values at once, then sends two independent requests, the
     * learning report and the menu list. Their callbacks update the rank, the stats and the menu
     * row. Neither request waits for the other, so they may finish in either order.
     */
    private void getData() {
        try {
            // The stored name and phone are shown immediately, before any response. Both are
            // written again when the report request succeeds.
            realNameText.setText(SPUtils.get(Constant.realName, ""));
            userPhoneText.setText(SPUtils.get(Constant.userName, ""));
            String avatar = (String) SPUtils.get(Constant.Useravatar, "");
            //圆形圖片
            Glide.with(getContext())
                    .load(avatar)
                    .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(getContext())))
                    .into(userAvatarView);
            // A logged-in user sees the rank, the home icon and the avatar; a guest sees the login
            // button and the rank prompt instead. The report response may change these views
            // again.
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                //已登录
                rankNoText.setVisibility(View.VISIBLE);
                rankTitleText.setVisibility(View.VISIBLE);
                userHomeIcon.setVisibility(View.VISIBLE);
                userAvatarView.setVisibility(View.VISIBLE);
                loginText.setVisibility(View.GONE);
                loginStudyRankText.setVisibility(View.GONE);
            } else {
                rankNoText.setVisibility(View.GONE);
                rankTitleText.setVisibility(View.GONE);
                userHomeIcon.setVisibility(View.GONE);
                userAvatarView.setVisibility(View.GONE);
                loginText.setVisibility(View.VISIBLE);
                loginStudyRankText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared at the start of every load, so the true value set by a RefreshEvent lasts only
        // until the getData call it triggers runs.
        needsReload = false;
        HashMap<String, String> hashMap = new HashMap<>();
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .querymyLearningReportV4(hashMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The spinner is ended by whichever request answers first. The
                        // isRefreshing check makes the later callback skip finishRefresh.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }

                    }

                    @Override
                    protected void onSuccess(String base_data) {
                        try {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            // A null bean or null data throws here or in the lines below and is
                            // caught. Any views not yet updated keep what getData set earlier.
                            reportBean = GsonUtils.getObject(base_data, LearningReportV4Bean.class);
                            if (reportBean.isSuccess()) {
                                // The mark line is shown only when the server sends text, and its
                                // #…# runs are coloured.
                                if (reportBean.getData().getMark() != null && !TextUtils.isEmpty(reportBean.getData().getMark())) {
                                    rankMarkText.setVisibility(View.VISIBLE);
                                    setMarkHighlight(reportBean.getData().getMark(), rankMarkText);
                                } else {
                                    rankMarkText.setVisibility(View.GONE);
                                }
                                // String concatenation turns a null label into the text "null".
                                info1LabelText.setText("" + reportBean.getData().getInfo1().getLable());
                                info2LabelText.setText("" + reportBean.getData().getInfo2().getLable());
                                info3LabelText.setText("" + reportBean.getData().getInfo3().getLable());
                                // A non-empty rank number shows the rank and its title to a
                                // logged-in user. A guest instead sees the prompt, which carries
                                // the rank title, and the login button. With no rank number, the
                                // rank views and the prompt are all hidden, while loginText keeps
                                // its current state.
                                if (reportBean.getData().getRankNo() != null && !TextUtils.isEmpty(reportBean.getData().getRankNo())) {
                                    loginStudyRankText.setText("" + reportBean.getData().getRankTitle());
                                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                                        rankNoText.setVisibility(View.VISIBLE);
                                        rankTitleText.setVisibility(View.VISIBLE);
                                        rankNoText.setText("" + reportBean.getData().getRankNo());
                                        rankTitleText.setText("" + reportBean.getData().getRankTitle());
                                        loginStudyRankText.setVisibility(View.GONE);
                                        loginText.setVisibility(View.GONE);
                                    } else {
                                        rankNoText.setVisibility(View.GONE);
                                        rankTitleText.setVisibility(View.GONE);
                                        userHomeIcon.setVisibility(View.GONE);
                                        userAvatarView.setVisibility(View.GONE);
                                        loginText.setVisibility(View.VISIBLE);
                                        loginStudyRankText.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    loginStudyRankText.setVisibility(View.GONE);
                                    rankNoText.setVisibility(View.GONE);
                                    rankTitleText.setVisibility(View.GONE);
                                }
                                // setDataColorForm enlarges each #…# run of a stat value 1.5 times
                                // and darkens it.
                                setDataColorForm(reportBean.getData().getInfo1().getValue(), info1ValueText);
                                setDataColorForm(reportBean.getData().getInfo2().getValue(), info2ValueText);
                                setDataColorForm(reportBean.getData().getInfo3().getValue(), info3ValueText);

                                // The stored profile values are read again at callback time, so
                                // the header shows whatever is stored when the response arrives.
                                realNameText.setText(SPUtils.get(Constant.realName, ""));
                                userPhoneText.setText(SPUtils.get(Constant.userName, ""));
                                String avatar = (String) SPUtils.get(Constant.Useravatar, "");
                                //圆形圖片
                                Glide.with(getContext())
                                        .load(avatar)
                                        .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(getContext())))
                                        .into(userAvatarView);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求StudyDataFragment";
                    }
                });

        // Menu request, sent independently of the report request above.
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .querylearningMenuList(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }

                    }

                    @Override
                    protected void onSuccess(String base_data) {
                        try {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            LearningMenuListBean learningMenuListBean = GsonUtils.getObject(base_data, LearningMenuListBean.class);
                            if (learningMenuListBean.isSuccess()) {
                                LearningMenuListBean.DataBean data = learningMenuListBean.getData();
                                if (data != null) {
                                    List<LearningMenuListBean.DataBean.ItemListBean> itemList = data.getItemList();
                                    // A null item list throws here and is caught. An empty list
                                    // hides the menu row.
                                    if (itemList.size() > 0) {
                                        ll_menulist.setVisibility(View.VISIBLE);
                                        // Old items are removed before new ones are added, so
                                        // repeated loads do not duplicate the row.
                                        ll_menulist.removeAllViews();
                                        for (int i = 0; i < itemList.size(); i++) {
                                            View viewmylist = getLayoutInflater().inflate(R.layout.item_topstudy_menu_layout, null);
                                            TextView tv_message = viewmylist.findViewById(R.id.tv_message);
                                            TextView tv_has_message = viewmylist.findViewById(R.id.tv_has_message);
                                            ImageView iv_message = viewmylist.findViewById(R.id.iv_message);
                                            tv_message.setText("" + itemList.get(i).getTitle());
                                            // activity is an Activity, so Glide ties the image
                                            // load to the host activity's lifecycle.
                                            Glide.with(activity).load(itemList.get(i).getIcon()).into(iv_message);
                                            if (!TextUtils.isEmpty(itemList.get(i).getBadge())) {
                                                // "$redDot" shows the badge as an empty marker. Any
                                                // other non-empty badge shows its text. An empty
                                                // badge is hidden with INVISIBLE, so the item keeps
                                                // its layout.
                                                if ("$redDot".equals(itemList.get(i).getBadge())) {
                                                    tv_has_message.setVisibility(View.VISIBLE);
                                                    tv_has_message.setText("");
                                                } else {
                                                    tv_has_message.setVisibility(View.VISIBLE);
                                                    tv_has_message.setText("" + itemList.get(i).getBadge());
                                                }
                                            } else {
                                                tv_has_message.setVisibility(View.INVISIBLE);
                                            }
                                            // Width 0 with weight 1 gives every item an equal
                                            // share of the row; with four items, each takes a
                                            // quarter.
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            layoutParams.weight = 1;
                                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                            viewmylist.setLayoutParams(layoutParams);
                                            // The index stored as the tag lets the shared click
                                            // code find its item.
                                            viewmylist.setTag(i);
                                            viewmylist.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (AppUtils.isFastClick()) {
                                                        // Reads back the position stored by setTag. itemList
                                                        // is the list from this response, so a tap resolves
                                                        // against the same data that built the row.
                                                        int pos = (int) v.getTag();
                                                        // Items need a login. A logged-in tap on an item
                                                        // with no link shows a toast instead of navigating.
                                                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                            String linkurl = itemList.get(pos).getLinkUrl();
                                                            if (!TextUtils.isEmpty(linkurl)) {
                                                                AppLinksUtil.getlinkport(linkurl, getContext());
                                                            } else {
                                                                ToastUtils.showToast("请更新新版本");
                                                            }
                                                        } else {
                                                            AppUtils.goToOneLogin(getContext(), getActivity());
                                                        }

                                                    }
                                                }
                                            });
                                            ll_menulist.addView(viewmylist);

                                        }
                                    } else {
                                        ll_menulist.setVisibility(View.GONE);

                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求StudyDataFragment";
                    }
                });
    }

    /**
     * Static helper that uses no fragment state, and a null activity does nothing. A white bar
     * gets the light-status-bar flag, which gives dark icons; any other colour gets the
     * stable-layout flag instead. Both branches set layout fullscreen, and each call replaces all
     * earlier system UI flags.
     */
    public static void setAppStatusBarColor(Activity activity, int statusBarColor) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(statusBarColor);
        //状态栏为白色时使用深色图标
        if (statusBarColor == Color.WHITE) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Uses the same marker walk as setMarkHighlight, but draws each #…# run 1.5 times larger in
     * #333333. Example: "#45# min" becomes "45 min" with positions 0..2 styled.
     */
    private void setDataColorForm(String substring, TextView wordView) {
        try {
            String plainText = substring.replace("#", "");
            SpannableString spanString = new SpannableString(plainText);
            String key = "(#.+?#)";
            Pattern pattern = Pattern.compile(key);

            Matcher match = pattern.matcher(substring);
            while (match.find()) {
                String var = match.group(0);
                int index = substring.indexOf(var);
                String realVar = var.replaceFirst("#", "");
                realVar = realVar.replaceFirst("#", "");
                substring = substring.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                // Both spans cover the same range, so the run gets its size and colour together.
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                spanString.setSpan(sizeSpan, index, index + realVar.length(), 0);
                ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                spanString.setSpan(styleSpan, index, index + realVar.length(), 0);
            }
            wordView.setText(spanString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by refreshEvent and cleared by getData. onResume skips its reload while this is true.
     */
    private boolean needsReload = false;

    /**
     * Unregistering here pairs with the register in initView, so the fragment stops receiving
     * events while it has no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The isRegistered check makes this second unregister a no-op when onDestroyView has already
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels the requests made in loadSubjects and getData, which share this tag.
        RxHttpUtils.cancel("取消网络请求StudyDataFragment");
    }

    /**
     * Reloads on resume only when setUserVisibleHint last reported the fragment visible and no
     * RefreshEvent reload is flagged.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (needsReload) {
            return;
        }
        if (isUserVisible) {
            getData();
        }

    }
    //收到刷新事件时重新获取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only messages 0 and 100 trigger a reload; all other messages are ignored. Delivery is on
        // the main thread, so getData can update views directly.
        if (event.getMessage() == 0 || event.getMessage() == 100) {
            needsReload = true;
            getData();
        }
    }

    /**
     * isViewCreated becomes true here, before any view exists, so every visible setUserVisibleHint
     * call after onCreate runs getData.
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isViewCreated = true;
    }

    /**
     * Marks the view as created again and keeps the base class inflation.
     */
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        isViewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * lin_opt and lin_edit are always switched together, one to VISIBLE and the other to GONE,
     * whenever edit mode starts or ends.
     */
    public LinearLayout lin_edit;

    /**
     * ll_menulist is rebuilt from each menu response. ll_userinfo opens BindingActivity or the
     * login flow on tap.
     */
    public LinearLayout ll_menulist;
    public LinearLayout ll_userinfo;

    public LinearLayout lin_opt;

    public TextView tv_manager_study;

    public TextView tv_meneger_title;

    public TextView tv_manager_down;


    /**
     * True from a tap on either manage button until cancel is tapped.
     */
    public boolean isEditett = false;

    /**
     * Shows the second page as if its tab were picked, with the same styling as selectTab(1), and
     * also hides the study manage button.
     */
    public void SetBoughtEvent() {
        try {
            viewPager.setCurrentItem(1);
            tv_manager_study.setVisibility(View.GONE);

            tab1Text.setTypeface(Typeface.DEFAULT);
            tab3Text.setTypeface(Typeface.DEFAULT);
            tab2Text.setTypeface(Typeface.DEFAULT_BOLD);
            tab2Text.setTextColor(0xff1B6FDB);
            tab1Text.setTextColor(0xff666666);
            tab3Text.setTextColor(0xff666666);
            tab2Layout.setVisibility(View.INVISIBLE);
            tab1Layout.setVisibility(View.INVISIBLE);
            tab3Layout.setVisibility(View.INVISIBLE);
            viewPager.setCurrentItem(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载列表
    public void SetDownLoad() {
        viewPager.setCurrentItem(2);
        tab3Text.setTextColor(0xff1B6FDB);
        tab2Text.setTextColor(0xff666666);
        tab1Text.setTextColor(0xff666666);
        tab3Text.setTypeface(Typeface.DEFAULT_BOLD);
        tab2Text.setTypeface(Typeface.DEFAULT);
        tab1Text.setTypeface(Typeface.DEFAULT);
        tab3Layout.setVisibility(View.INVISIBLE);
        tab2Layout.setVisibility(View.INVISIBLE);
        tab1Layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Holds the last value passed to setUserVisibleHint. onResume reloads only while it is true.
     */
    private boolean isUserVisible = false;

    /**
     * Subjects load once, on the first visible call. getData runs on every visible call once
     * isViewCreated is set. Example: the first visible call after onCreate runs both, a later
     * visible call runs only getData, and a hidden call runs neither.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser && isFirstVisit) {
            loadSubjects();
            isFirstVisit = false;
        }
        if (isVisibleToUser && isViewCreated) {
            getData();
        }
    }
}

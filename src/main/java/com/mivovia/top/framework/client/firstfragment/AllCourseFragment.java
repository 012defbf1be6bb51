/*
 * Builds the all-course tab from two independent requests that initView starts after binding the
 * views. requestTabs fills the pager with one child page per catalogue tab and opens the tab the
 * server marks current. requestLatest fetches the home data and passes its latestInfo to
 * showLatest. showLatest fills one of two overlay cards from the server's texts and colours, shows
 * it, and schedules it to hide. Both callbacks return early once the fragment has no context, so a
 * reply that arrives after detaching changes nothing.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.TitleViewPagerAdapter;
import com.mivovia.top.framework.client.allcourse.AllCourseXGFragment;
import com.mivovia.top.framework.client.allcourse.AllCourseXtFragment;
import com.mivovia.top.framework.client.bean.AllCourseBean;
import com.mivovia.top.framework.client.bean.FirstFragmentTabsBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The all-course (全部课程) tab of the main screen: one page per catalogue tab of
 * totalProductList (the first tab is AllCourseXtFragment, the others AllCourseXGFragment, each
 * loading its own goods), and over them the home data's latestInfo card: the course last studied
 * (layout type 14) or a sign-in prompt (type 15), shown when showInfo is set and hidden again
 * after durationTime seconds or when closed.
 */
public class AllCourseFragment extends BaseFragment {
    /**
     * The views for the last-studied card (layout type 14); the type-15 sign-in card starts at
     * lin_no_login below.
     */
    @BindView(R.id.con_last_stu)
    ConstraintLayout con_last_stu;
    @BindView(R.id.lin_last_stu)
    LinearLayout lin_last_stu;
    @BindView(R.id.tv_close)
    ImageView tv_close;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_last_content)
    TextView tv_last_content;
    @BindView(R.id.tv_start_stu)
    TextView tv_start_stu;
    @BindView(R.id.lin_no_login)
    LinearLayout lin_no_login;
    @BindView(R.id.lin_logon_bg)
    LinearLayout lin_logon_bg;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_close2)
    ImageView tv_close2;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_all_course;
    }

    @Override
    protected void initView(View view) {
        // ButterKnife must bind before any @BindView field is used, including in the close
        // listeners set just below.
        ButterKnife.bind(this, view);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        // Close hides only its own card. The delayed hide that showLatest posts later sets GONE
        // again, which has no further effect.
        tv_close.setOnClickListener(v -> lin_last_stu.setVisibility(View.GONE));
        tv_close2.setOnClickListener(v -> lin_no_login.setVisibility(View.GONE));
        requestTabs();
        requestLatest();
    }

    private void requestTabs() {
        HashMap<String, Object> map = new HashMap<>();
        // The tab list is requested as page 1 with up to 10 entries.
        map.put("current", 1);
        map.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .querytotalProductList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // A null context means the fragment has been detached, so the pager and
                        // the child fragment manager must not be touched.
                        if (getContext() == null) {
                            return;
                        }
                        AllCourseBean allCourseBean = new Gson().fromJson(response, AllCourseBean.class);
                        // Any code other than 200 is shown to the user as the server's message,
                        // and the pager stays empty.
                        if (allCourseBean.getCode() != 200) {
                            ToastUtils.showToast(allCourseBean.getMsg());
                            return;
                        }
                        List<AllCourseBean.DataBean.TabListBean> tabList = allCourseBean.getData().getTabList();
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        // The default is the first tab. When more than one tab is flagged current,
                        // the last one wins; with tabs 0 and 2 flagged, currentTab ends as 2.
                        int currentTab = 0;
                        for (int i = 0; i < tabList.size(); i++) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("allCoursetabId", tabList.get(i).getTabId());
                            // Only index 0 gets AllCourseXtFragment. Every page receives its own
                            // tabId under "allCoursetabId" so that it can load its own goods.
                            Fragment page = i == 0 ? new AllCourseXtFragment() : new AllCourseXGFragment();
                            page.setArguments(bundle);
                            pages.add(page);
                            titles.add(tabList.get(i).getTabName());
                            if (tabList.get(i).isCurrent()) {
                                currentTab = i;
                            }
                        }
                        // The child fragment manager ties the pages to this fragment's lifecycle
                        // rather than the activity's.
                        viewPager.setAdapter(new TitleViewPagerAdapter(getChildFragmentManager(), pages, titles));
                        tabLayout.setupWithViewPager(viewPager);
                        // The current item is selected after setupWithViewPager, so the tab strip
                        // follows the pager to that tab.
                        viewPager.setCurrentItem(currentTab);
                    }
                });
    }

    private void requestLatest() {
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .subjectList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (getContext() == null) {
                            return;
                        }
                        FirstFragmentTabsBean bean = new Gson().fromJson(response, FirstFragmentTabsBean.class);
                        // The card is considered only on code 200 with a non-null latestInfo.
                        // Errors and other codes are dropped silently, unlike requestTabs.
                        if (bean.getCode() == 200 && bean.getData().getLatestInfo() != null) {
                            showLatest(bean.getData().getLatestInfo());
                        }
                    }
                });
    }

    private void showLatest(FirstFragmentTabsBean.DataDTO.LatestInfoDTO latest) {
        // With showInfo false, neither card is filled or shown.
        if (!latest.isShowInfo()) {
            return;
        }
        LinearLayout card;
        TextView button;
        // Type 14 fills the last-studied card. Its button opens the server's route through
        // AppLinksUtil.
        if (latest.getLayoutType() == 14) {
            card = lin_last_stu;
            button = tv_start_stu;
            tv_close.setVisibility(latest.isCloseable() ? View.VISIBLE : View.GONE);
            // Glide.with(this) ties the image load to the fragment's lifecycle.
            Glide.with(this).load(latest.getLogoUrl()).into(iv_img);
            tv_last.setText(latest.getTitle());
            tv_last.setTextColor(Color.parseColor(latest.getTitleColor()));
            tv_last_content.setText(latest.getSubTitle());
            tv_last_content.setTextColor(Color.parseColor(latest.getSubTitleColor()));
            tv_start_stu.setOnClickListener(v -> AppLinksUtil.getlinkport(latest.getShowMoreRouteUrl(), getContext()));
        } else if (latest.getLayoutType() == 15) {
            card = lin_no_login;
            button = tv_login;
            tv_close2.setVisibility(latest.isCloseable() ? View.VISIBLE : View.GONE);
            tv_des.setText(latest.getTitle());
            tv_des.setTextColor(Color.parseColor(latest.getTitleColor()));
            tv_login.setOnClickListener(v -> AppUtils.goToOneLogin(getContext(), getActivity()));
        } else {
            // Any other layout type shows nothing and schedules no hide.
            return;
        }
        // The card takes the server colour at 80% opacity ("#1A2B3C" becomes "#CC1A2B3C").
        if (!TextUtils.isEmpty(latest.getBackgroundColor()) && latest.getBackgroundColor().contains("#")) {
            (card == lin_last_stu ? con_last_stu : lin_logon_bg).setBackgroundColor(Color.parseColor("#CC" + latest.getBackgroundColor().replace("#", "")));
        }
        // Text, text colour and background colour are styled the same way for both buttons,
        // through the button chosen above.
        button.setText(latest.getShowMoreText());
        button.setTextColor(Color.parseColor(latest.getShowMoreColor()));
        ((GradientDrawable) button.getBackground().mutate()).setColor(Color.parseColor(latest.getShowMoreBgColor()));
        // The card is shown only after every view in it has been filled.
        card.setVisibility(View.VISIBLE);
        // durationTime is in seconds and is converted to milliseconds; 5 becomes 5000 ms. The hide
        // runs on the main looper and targets the card chosen above.
        new Handler(Looper.getMainLooper()).postDelayed(() -> card.setVisibility(View.GONE), latest.getDurationTime() * 1000L);
    }
}

/*
 * Builds the choose-course tab: a search bar, a back-to-top button and a pager with one child page
 * per subject from subjectList. The subject pages paint the public appBarLayout and ll_top and
 * store their colour in colorHashMap under their subjectId. On each page change this fragment
 * restores the stored colour, or white, and copies it into NewFindbgColor and
 * MainActivity.currentBacgColor. The back-to-top button posts Hddb on EventBus, and ShowHDD events
 * decide whether the button shows. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.adapter.TitleViewPagerAdapter;
import com.mivovia.top.framework.client.bean.FirstFragmentTabsBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.eventbean.ScrollEvent;
import com.mivovia.top.framework.client.search.SearchHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The choose-course (选课) tab of the main screen: a search bar, one tab per subject of
 * subjectList and one page per subject (FirstFragmentChildFragment2, or FirstFragmentChildFragment4
 * for subject 25 with its all-course catalogue). The pages paint the top bar
 * through appBarLayout and ll_top and keep their last colour in colorHashMap under their
 * subjectId, which is put back when the user pages back to that subject.
 */
public class NewFindFragment1 extends BaseFragment {
    public AppBarLayout appBarLayout;
    public LinearLayout ll_top;
    /**
     * Keys are subjectIds written as strings, the same form that goes into each page's "subjectId"
     * argument.
     */
    public HashMap<String, HomeTabColor> colorHashMap = new HashMap<>();
    public boolean isTop = true;
    public ScrollEvent scrollEvent;
    /**
     * The colour currently applied to the top bar; it starts as white before any page change.
     */
    public int NewFindbgColor = Color.WHITE;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView iv_hddb;
    /**
     * Stays empty unless the server sends at least one search-guide query; it is passed to search
     * as "guideQueries".
     */
    private String searchHint = "";
    /**
     * Starts empty, so a search tapped before the subjects load sends no subjectId.
     */
    private List<FirstFragmentTabsBean.DataDTO.SubjectInfoDTO.ItemListDTO> subjects = new ArrayList<>();

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_new_find1;
    }

    @Override
    protected void initView(View view) {
        appBarLayout = view.findViewById(R.id.appbar);
        ll_top = view.findViewById(R.id.ll_top);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        iv_hddb = view.findViewById(R.id.iv_hddb);
        TextView tv_search = view.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchHomeActivity.class);
            intent.putExtra("guideQueries", searchHint);
            if (subjects.size() > 0) {
                // Pages are built in the same order as subjects, so the pager index selects the
                // matching subject.
                intent.putExtra("subjectId", subjects.get(viewPager.getCurrentItem()).getSubjectId());
            }
            startActivity(intent);
        });
        // Only posts the event; the visible subject page does the scrolling.
        iv_hddb.setOnClickListener(v -> EventBus.getDefault().post(new Hddb()));
        // Pages are looked up in subjects by position, so this listener depends on subjects
        // matching the adapter's order.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A subject page that has not painted yet has no entry and starts white.
                HomeTabColor homeTabColor = colorHashMap.get(String.valueOf(subjects.get(position).getSubjectId()));
                // The colour is applied to both the app bar and ll_top and then reported to
                // MainActivity.
                NewFindbgColor = homeTabColor == null ? Color.WHITE : homeTabColor.getBgColor();
                appBarLayout.setBackgroundColor(NewFindbgColor);
                ll_top.setBackgroundColor(NewFindbgColor);
                ((MainActivity) getActivity()).currentBacgColor = NewFindbgColor;
            }
        });
        // The guard keeps a repeated initView from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestSubjects();
    }

    private void requestSubjects() {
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
                        // A null context means the fragment was detached before the reply arrived,
                        // so nothing is built.
                        if (getContext() == null) {
                            return;
                        }
                        FirstFragmentTabsBean bean = new Gson().fromJson(response, FirstFragmentTabsBean.class);
                        // Any code other than 200 is shown as a toast, and the pager stays empty.
                        if (bean.getCode() != 200) {
                            ToastUtils.showToast(bean.getMsg());
                            return;
                        }
                        FirstFragmentTabsBean.DataDTO data = bean.getData();
                        // Only the first guide query becomes the search box hint.
                        if (data.getSearchGuide() != null && data.getSearchGuide().getSearchGuideQueries() != null
                                && data.getSearchGuide().getSearchGuideQueries().size() > 0) {
                            searchHint = data.getSearchGuide().getSearchGuideQueries().get(0).getQuery();
                            ((TextView) getView().findViewById(R.id.tv_search)).setHint(searchHint);
                        }
                        // The list is replaced here, before the pages are built, so that the
                        // page-change listener and search use the same list the pages come from.
                        subjects = data.getSubjectInfo().getItemList();
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < subjects.size(); i++) {
                            Bundle bundle = new Bundle();
                            // subjectId and pos are passed as strings; a page uses its subjectId
                            // as its key in colorHashMap.
                            bundle.putString("subjectId", String.valueOf(subjects.get(i).getSubjectId()));
                            bundle.putString("name", subjects.get(i).getSubjectName());
                            bundle.putString("pos", String.valueOf(i));
                            // The per-subject flag tells the page whether it may repaint the top
                            // bar.
                            bundle.putBoolean("isBgColorChangeable", subjects.get(i).isBgColorChangeable());
                            // Subject 25 carries the all-course catalogue under its feed; the others are feeds.
                            Fragment page = subjects.get(i).getSubjectId() == 25 ? new FirstFragmentChildFragment4() : new FirstFragmentChildFragment2();
                            page.setArguments(bundle);
                            pages.add(page);
                            titles.add(subjects.get(i).getSubjectName());
                        }
                        // The pages live in the child fragment manager, so they follow this
                        // fragment's lifecycle.
                        viewPager.setAdapter(new TitleViewPagerAdapter(getChildFragmentManager(), pages, titles));
                        tabLayout.setupWithViewPager(viewPager);
                    }
                });
    }

    /**
     * Delivered on the main thread, because it changes a view's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHdd(ShowHDD showHDD) {
        iv_hddb.setVisibility(showHDD.isShow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, pairing with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a track screen whose header texts, optional member-name row and tabbed pages all come from
 * one network response. init binds the views and installs a listener that restyles tab titles when
 * the selection changes. intData starts the request, and its success callback parses the JSON,
 * fills the header, and rebuilds the pages and tabs. That callback writes into views bound by
 * initView, so init must have run before a response arrives. The fragment and title lists are
 * shared by reference with the pager adapter, so each load clears and refills them before it sets
 * a new adapter.
 */
package com.mivovia.top.framework.client.market_insight;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TrackBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyGuiJIActivity extends BaseActivity{
    private CollapsingToolbarLayout collapsingToolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView renyuanText;
    private TrackBean.DataBean trackData;
    private LinearLayout renyuanLayout;
    /**
     * Holds the built pages in tab order; the pager adapter reads this same list object.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds a copy of the filters from the last successful response and is refilled on every load.
     */
    List<TrackBean.DataBean.FiltersBean> filters = new ArrayList<>();
    /**
     * Holds one tab title per filter, so it can have more entries than fragments.
     */
    private ArrayList<String> pageTitles = new ArrayList<>();
    /**
     * Holds the names put into the custom tab views, kept parallel to pageTitles.
     */
    List<String> tabNames = new ArrayList<>();

    private LinearLayout noWifiLayout;
    private TextView reloadText;
    private TextView resolveText;
    private LinearLayout emptyLayout;

    private Toolbar toolbar;
    private ImageView backIcon;
    private TextView barTitle;
    private AppBarLayout appBar;
    private TextView leftContentText, leftText;
    private TextView rightContentText, rightText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myguiji;
    }

    @Override
    public void intData() {
        loadTrack();
    }

    /**
     * Sends an empty parameter map and acts only on success; on the error path nothing on screen
     * changes.
     */
    private void loadTrack() {
        // Skips the request once the activity is finishing, so no later callback writes into a
        // closing screen.
        if (isFinishing()) return;
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class).getInstituteConferenceTrack(
                map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            // Only a response whose code is 200 is used; any other code leaves the
                            // screen untouched. Any exception below, such as from a missing
                            // conferenceTrackResponse, is caught and printed, and views already
                            // updated keep their new values.
                            TrackBean trackBean = new Gson().fromJson(t, TrackBean.class);
                            if (trackBean.getCode() == 200) {
                                trackData = trackBean.getData();
                                // Concatenating with "" turns a null description into the text
                                // "null" instead of throwing.
                                leftText.setText("" + trackData.getConferenceTrackResponse().getLeftDesc());
                                rightText.setText("" + trackData.getConferenceTrackResponse().getRightDesc());
                                setDataColorForm("" + trackData.getConferenceTrackResponse().getLeftText(), leftContentText, "#333333");
                                setDataColorForm("" + trackData.getConferenceTrackResponse().getRightText(), rightContentText, "#333333");
                                // TextUtils.isEmpty treats null and "" alike, so the member row is
                                // hidden for both.
                                if (!TextUtils.isEmpty(trackData.getConferenceTrackResponse().getLastMemberNames())) {
                                    renyuanLayout.setVisibility(View.VISIBLE);
                                    renyuanText.setText("" + trackData.getConferenceTrackResponse().getLastMemberNames());
                                } else {
                                    renyuanLayout.setVisibility(View.GONE);
                                }
                                // Clearing first keeps a repeated load from appending a second set
                                // of pages and titles to the shared lists.
                                fragments.clear();
                                pageTitles.clear();
                                tabNames.clear();
                                List<TrackBean.DataBean.ConferenceTrackDetailListBean> conferenceTrackDetailList = trackData.getConferenceTrackDetailList();
                                List<TrackBean.DataBean.FiltersBean> filters_ = trackData.getFilters();
                                filters.clear();
                                // addAll throws on a null filter list, and the catch then ends the
                                // rebuild with the lists already cleared.
                                filters.addAll(filters_);

                                // Every filter adds a title, but only the first two get a page.
                                // Filter 0 gets a CHXQFragment1 with the full detail list and the
                                // mark, and filter 1 gets a LiebiaoFragment with only its stageId.
                                // With three filters, pageTitles holds three names and fragments
                                // holds two.
                                for (int i = 0; i < filters_.size(); i++) {
                                    tabNames.add(i, filters_.get(i).getShortName());
                                    pageTitles.add(filters_.get(i).getShortName());
                                    if (i == 0) {
                                        CHXQFragment1 fragment1 = new CHXQFragment1();

                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("stageId", filters_.get(i).getStageId());
                                        // The cast throws if the list object is not Serializable,
                                        // and the catch below absorbs it.
                                        bundle1.putSerializable("list", (Serializable) conferenceTrackDetailList);
                                        bundle1.putString("mark", trackData.getMark());
                                        fragment1.setArguments(bundle1);
                                        fragments.add(fragment1);
                                    } else if (i == 1) {
                                        LiebiaoFragment fragment1 = new LiebiaoFragment();
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("stageId", filters_.get(i).getStageId());
                                        fragment1.setArguments(bundle1);
                                        fragments.add(fragment1);
                                    }

                                }
                                // The adapter takes these list objects, not copies, and its page
                                // count is fragments.size().
                                viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles));
                                // A limit of five covers both possible pages, so neither is torn
                                // down while switching tabs.
                                viewPager.setOffscreenPageLimit(5);

                                // setupWithViewPager recreates the tabs from the adapter, one per
                                // page with its title, so custom views must be attached after this
                                // call.
                                tabLayout.setupWithViewPager(viewPager);

                                for (int i = 0; i < tabNames.size(); i++) {
                                    // getTabAt returns null for an index past the tab count. That
                                    // happens when tabNames has more entries than pages, as in the
                                    // three-filter example.
                                    TabLayout.Tab tabView = tabLayout.getTabAt(i);
                                    if (tabView != null) {
                                        View view = LayoutInflater.from(MyGuiJIActivity.this).inflate(R.layout.top_tab_layout1, null);//tab自定义布局
                                        ((TextView) view.findViewById(R.id.tv_title)).setTextSize(16);
                                        ((TextView) view.findViewById(R.id.tv_title)).setText(tabNames.get(i));

                                        // Tab 0 is the current page, and setCurrentItem(0) below
                                        // keeps it so, so its title gets the selected style here.
                                        // The listener restyles only tabs whose selection later
                                        // changes; the other titles keep the layout's default look
                                        // until then.
                                        if (i == 0) {
                                            ((TextView) view.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);
                                            ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        }
                                        tabView.setCustomView(view);
                                    }
                                }
                                viewPager.setCurrentItem(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        noWifiLayout = findViewById(R.id.ll_nowifi);
        reloadText = findViewById(R.id.tv_reload);
        resolveText = findViewById(R.id.tv_jiejue);
        emptyLayout = findViewById(R.id.ll_nothing);
        renyuanText = findViewById(R.id.tvrenyuan);
        toolbar = findViewById(R.id.toolbar);
        backIcon = findViewById(R.id.iv_back);
        barTitle = findViewById(R.id.tv_bar_title);
        appBar = findViewById(R.id.appbar);
        leftContentText = findViewById(R.id.tv_left_content);
        leftText = findViewById(R.id.tv_left);
        rightContentText = findViewById(R.id.tv_right_content);
        rightText = findViewById(R.id.tv_right);
        // Works with the styling in loadTrack: a selected title is text1B6FDB and bold, and an
        // unselected one is text111 and normal.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab == null) {
                    return;
                }
                // getCustomView is null for a tab without a custom view yet, which makes
                // findViewById throw; the catch keeps that from crashing.
                try {
                    //获取自定义的tab布局
                    View view = tab.getCustomView();
                    //tab选中时，更改字体颜色、样式
                    ((TextView) (view.findViewById(R.id.tv_title))).setTextColor(getResources().getColor(R.color.text1B6FDB));
                    ((TextView) (view.findViewById(R.id.tv_title))).setTypeface(Typeface.DEFAULT_BOLD);
                    // Sets back the same view object that was just restyled.
                    tab.setCustomView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                if (tab == null) {
                    return;
                }
                try {
                    //获取自定义的tab布局
                    View view = tab.getCustomView();
                    //tab未被选中时显示的样式
                    ((TextView) (view.findViewById(R.id.tv_title))).setTextColor(getResources().getColor(R.color.text111));
                    ((TextView) (view.findViewById(R.id.tv_title))).setTypeface(Typeface.DEFAULT);
                    tab.setCustomView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Bound last, yet still before any response uses it, as long as initView runs before the
        // load completes.
        renyuanLayout = findViewById(R.id.ll_renyuan);
    }

    /**
     * Serves the pre-built fragments and titles; getItem returns the stored instances rather than
     * creating new ones.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Fragment> fragments;
        ArrayList<String> pageTitles;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> pageTitles) {
            super(fm);
            this.fragments = fragments;
            this.pageTitles = pageTitles;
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
            // loadTrack adds each fragment after its title, so pageTitles is never shorter than
            // fragments and every position has a title.
            return pageTitles.get(position);
        }
    }

    /**
     * 设置字符串的字体颜色
     *
     * @param content
     * @param textView
     * @param color
     */
    private void setDataColorForm(String content, TextView textView, String color) {

        // Shows content with each #...# segment unwrapped and drawn 1.4 times larger in the given
        // color. For example, "a#12#b#3#c" displays as "a12b3c", with spans on 1..3 ("12") and
        // 4..5 ("3").
        try {
            if (content.contains("#")) {
                String substring = content.replace("#", "");

                //设置字符串内容
                SpannableString spannableString = new SpannableString(substring);
                //#号中间的字符串
                String regexStr = "(#.+?#)";
                //使用正则表达式，找出#号中间的字符串
                Pattern pt = Pattern.compile(regexStr);
                // The matcher keeps scanning the original string even though content is reassigned
                // inside the loop.
                Matcher matcher = pt.matcher(content);
                //逐一找出字符串
                while (matcher.find()) {
                    String var = matcher.group(0);

                    // index is looked up in content after earlier segments were unwrapped, so it
                    // matches a position in the fully stripped text. Tracing "a#12#b#3#c": "#12#"
                    // is at 1, and content becomes "a12b#3#c", where "#3#" is at 4, the position
                    // of "3" in "a12b3c".
                    int index = content.indexOf(var);

                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    //直接将逐一找出的文字 替换掉
                    content = content.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));

                    //相对大小
                    spannableString.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar.length(), 0);
                    // Color.parseColor throws on an unparseable color string, and the catch then
                    // shows the text without spans.
                    ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(
                            Color.parseColor(color));
                    spannableString.setSpan(foregroundColorSpan3, index, index + realVar.length(),
                            0);
                }


                textView.setText(spannableString);
            } else {
                textView.setText(content);
            }
        } catch (Exception e) {
            // content may already have some segments unwrapped by the loop, so this fallback can
            // still contain later # marks.
            textView.setText("" + content);
            e.printStackTrace();
        }

    }
}

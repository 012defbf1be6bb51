/*
 * Loads a product's index data and shows it as a collapsing header with a title and two invite
 * buttons, above a ViewPager that holds one ZSVideoFragment per stage filter. init reads the
 * intent extras and wires the views, and loadIndexData fills everything; pull-to-refresh calls it
 * again. Each load clears and rebuilds the fragments, page titles, stage list and tabs. The stage
 * list feeds two views: the tab strip and an expandable vertical list. Picking a list item moves
 * the pager, and selecting a tab stores that tab's stage id in currentStageId.
 */
package com.mivovia.top.framework.client.market_insight;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ZSVideoIndexBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZSVideoActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private Toolbar toolbar;
    private ImageView backIcon;
    private TextView barTitleView;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView titleView;
    private TextView moreView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Page fragments, refilled on each load and handed by reference to MyPagerAdapter, so the
     * adapter's count follows this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ImageView leftIcon, rightIcon;
    private LinearLayout noWifiLayout;
    private TextView reloadView;
    private TextView solveView;
    private LinearLayout emptyLayout;
    private TextView leftTitleView;
    private TextView leftContentView;
    private TextView rightTitleView;
    private TextView rightContentView;
    LinearLayout rightLayout, leftLayout, expandLayout;
    RecyclerView tabRecyclerView;
    /**
     * The same list instance is given to the stage adapter in initView. loadIndexData clears and
     * refills it in place rather than replacing it.
     */
    List<ZSVideoIndexBean.DataBean.InviteStageFilterListBean> stageFilters = new ArrayList<>();
    ZsVideosxuanzeAdapter adapter;
    private LinearLayout bagLayout;
    private ImageView expandIcon;
    private AppBarLayout appBar;

    /**
     * Page titles that MyPagerAdapter returns from getPageTitle, kept in the same order as
     * fragments.
     */
    private ArrayList<String> shortNames = new ArrayList<>();

    //标签页标题
    List<String> titleList = new ArrayList<>();
    /**
     * Starts from the "stageId" extra and changes when a tab is selected. It picks the starting
     * page and is passed to every fragment as "currentStageId".
     */
    public int currentStageId = 0;
    private ZSVideoIndexBean.DataBean data;

    private int filterStatus = 0;
    private int productId = 0;
    /**
     * Index of the stage whose id matches currentStageId. If no stage matches, it keeps its
     * earlier value, which is 0 before the first match.
     */
    private int selectedIndex = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        // Missing extras default to 0.
        currentStageId = getIntent().getIntExtra("stageId", 0);
        filterStatus = getIntent().getIntExtra("filterStatus", 0);
        productId = getIntent().getIntExtra("productId", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The float window is shown and repositioned only when FloatWindow.get() returns an
        // instance.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zsvideo;
    }

    @Override
    public void intData() {
        loadIndexData();
    }

    /**
     * Looks up the views and attaches the click, refresh and tab listeners. It also builds the
     * stage list adapter over stageFilters, which holds no server data until loadIndexData fills
     * it.
     */
    private void initView() {
        //刷新控件
        refreshLayout = findViewById(R.id.srp);
        // Only pull-to-refresh is used here; load-more is off and the footer takes no space.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setFooterHeight(0);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        titleView = findViewById(R.id.tvTitle1);
        moreView = findViewById(R.id.tv_more);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadIndexData();
            }
        });
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        noWifiLayout = findViewById(R.id.ll_nowifi);
        reloadView = findViewById(R.id.tv_reload);
        solveView = findViewById(R.id.tv_jiejue);
        emptyLayout = findViewById(R.id.ll_nothing);
        expandLayout = findViewById(R.id.ll_zhankai);
        tabRecyclerView = findViewById(R.id.rcycleviewTab);
        expandIcon = findViewById(R.id.iv_zhankai);
        bagLayout = findViewById(R.id.ll_bag);
        toolbar = findViewById(R.id.toolbar);
        backIcon = findViewById(R.id.iv_back);
        barTitleView = findViewById(R.id.tv_bar_title);
        appBar = findViewById(R.id.appbar);
        rightLayout = findViewById(R.id.ll_right);
        leftLayout = findViewById(R.id.ll_left);
        leftIcon = findViewById(R.id.iv_left);
        rightIcon = findViewById(R.id.iv_right);
        leftContentView = findViewById(R.id.tv_conent_left);
        leftTitleView = findViewById(R.id.tv_title_left);
        rightTitleView = findViewById(R.id.tv_title_right);
        rightContentView = findViewById(R.id.tv_conent_right);
        // Does nothing until a successful load has set data and it carries an invite button. The
        // route URL is then passed to AppLinksUtil.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (data != null && data.getInviteButton() != null)
                    AppLinksUtil.getlinkport(data.getInviteButton().getLeftButtonRouteUrl(), ZSVideoActivity.this);

            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null && data.getInviteButton() != null)
                    AppLinksUtil.getlinkport(data.getInviteButton().getRightButtonRouteUrl(), ZSVideoActivity.this);

            }
        });
        // Collapses the app bar and opens the stage selection panel.
        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appBar.setExpanded(false);
                expandLayout.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the panel backdrop closes it without changing the selection.
        bagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                expandLayout.setVisibility(View.GONE);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tabRecyclerView.setLayoutManager(linearLayoutManager);

        // Marks only the first entry selected. When the list is still empty, the loop does
        // nothing.
        for (int i = 0; i < stageFilters.size(); i++) {
            if (i == 0) {
                stageFilters.get(i).setSelected(true);
            } else {
                stageFilters.get(i).setSelected(false);
            }

        }
        adapter = new ZsVideosxuanzeAdapter(stageFilters, getLayoutInflater(), ZSVideoActivity.this);
        tabRecyclerView.setAdapter(adapter);
        adapter.setOnitemClickLintener(new ZsVideosxuanzeAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // Keeps exactly one entry selected. position also works as a pager page index
                // because the pages and the stage list are built in the same order from the same
                // server list.
                for (int j = 0; j < stageFilters.size(); j++) {
                    if (j == position) {
                        stageFilters.get(j).setSelected(true);

                    } else {
                        stageFilters.get(j).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position);


                //延迟关闭展开列表
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        expandLayout.setVisibility(View.GONE);
                    }
                }, 300);

            }
        });


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        // The tag is the stage id set in loadIndexData. If a tab has no tag yet,
                        // unboxing null throws, the catch only prints the error, and
                        // currentStageId stays as it was.
                        currentStageId = (int) tab.getTag();
                        View view = tab.getCustomView();
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) view.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View view = tab.getCustomView();
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView) view.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Shows desc in zstag with the "#" marks removed, and draws each "#...#" pair 1.4 times larger
     * in the given colour. The matcher scans the original text, while desc is rewritten after each
     * match, so indexOf returns the position in the stripped text. Example: "a#bc#d#e#" becomes
     * "abcde". The first match "#bc#" gets a span over [1,3); desc becomes "abcd#e#"; then "#e#"
     * is found at 4, giving a span over [4,5). If the colour string cannot be parsed, the
     * exception is caught and no text is set.
     */
    private void setDataColorForm(String desc, TextView zstag, String color) {
        try {
            // Text without any "#" is set as it is, with no spans.
            if (desc.contains("#")) {
                String substring = desc.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                String regex = "(#.+?#)";
                Matcher matcher = Pattern.compile(regex).matcher(desc);
                while (matcher.find()) {
                    String var = matcher.group(0);
                    int index = desc.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));

                    spannableString.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar.length(), 0);

                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor(color)),
                            index, index + realVar.length(), 0);

                }

                zstag.setText(spannableString);
            } else {
                zstag.setText(desc);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取首页数据
     */
    private void loadIndexData() {
        // Skips the request once the activity is finishing.
        if (isFinishing()) return;
        HashMap<String, Object> map = new HashMap<>();
        // productId is the only request parameter.
        map.put("productId", productId);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getInstituteGiftIndexnew(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the refresh indicator stops; pages from an earlier load
                        // stay as they were.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }

                    }

                    @Override
                    protected void onSuccess(String tag) {
                        try {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }

                            // A parse failure, a null result or a missing list throws inside the
                            // try and is only printed. Any views updated before the throw keep
                            // their new values.
                            ZSVideoIndexBean javaBean = new Gson().fromJson(tag, ZSVideoIndexBean.class);
                            if (javaBean.getCode() == 200) {
                                data = javaBean.getData();
                                // String concatenation shows the text "null" when the server sends
                                // no title; the button texts below behave the same way.
                                titleView.setText("" + data.getTitle());
                                ZSVideoIndexBean.DataBean.InviteButtonBean inviteButton = data.getInviteButton();
                                if (inviteButton != null) {
                                    //设置左右按钮的图标和文字
                                    Glide.with(ZSVideoActivity.this).load(inviteButton.getLeftButtonIcon()).skipMemoryCache(true).into(leftIcon);
                                    leftContentView.setText("" + inviteButton.getLeftButtonSubText());
                                    leftTitleView.setText("" + inviteButton.getLeftButtonText());
                                    rightContentView.setText("" + inviteButton.getRightButtonSubText());
                                    rightTitleView.setText("" + inviteButton.getRightButtonText());
                                    Glide.with(ZSVideoActivity.this).load(inviteButton.getRightButtonIcon()).skipMemoryCache(true).into(rightIcon);
                                }


                                // Clears the lists the current pager adapter refers to before they
                                // are rebuilt for the new response.
                                fragments.clear();
                                shortNames.clear();
                                titleList.clear();
                                List<ZSVideoIndexBean.DataBean.InviteStageFilterListBean> inviteStageFilterList = data.getInviteStageFilterList();


                                stageFilters.clear();
                                stageFilters.addAll(inviteStageFilterList);
                                // Selects the stage whose id matches currentStageId, so a refresh
                                // keeps the tab the user was on.
                                for (int i = 0; i < stageFilters.size(); i++) {
                                    if (stageFilters.get(i).getStageId() == currentStageId) {
                                        selectedIndex = i;
                                        stageFilters.get(i).setSelected(true);
                                    } else {
                                        stageFilters.get(i).setSelected(false);
                                    }

                                }

                                for (int j = 0; j < inviteStageFilterList.size(); j++) {
                                    // Inserting at j is the same as appending, since titleList was
                                    // just cleared.
                                    titleList.add(j, inviteStageFilterList.get(j).getShortName());
                                    shortNames.add(inviteStageFilterList.get(j).getShortName());
                                    // Each stage gets its own fragment, whose arguments carry that
                                    // stage's id and type plus the shared currentStageId and
                                    // productId.
                                    fragments.add(new ZSVideoFragment());//每个阶段一个fragment
                                    //传参数
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("parentStageId", inviteStageFilterList.get(j).getStageId());
                                    bundle.putInt("parentType", inviteStageFilterList.get(j).getType());
                                    bundle.putInt("currentStageId", currentStageId);
                                    bundle.putInt("productId", productId);
                                    fragments.get(j).setArguments(bundle);
                                }

                                // A new adapter is made on each load over the rebuilt lists. The
                                // offscreen limit keeps up to five pages on each side of the
                                // current page alive.
                                viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, shortNames));
                                viewPager.setOffscreenPageLimit(5);
                                // setupWithViewPager creates the tabs from the page titles; the
                                // loop below then gives each tab a custom view.
                                tabLayout.setupWithViewPager(viewPager);


                                for (int i = 0; i < inviteStageFilterList.size(); i++) {
                                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                                    if (tabAt != null) {
                                        View view = LayoutInflater.from(ZSVideoActivity.this).inflate(R.layout.top_tab_layout1, null);
                                        ((TextView) view.findViewById(R.id.tv_title)).setTextSize(16);
                                        ((TextView) view.findViewById(R.id.tv_title)).setText(inviteStageFilterList.get(i).getShortName());
                                        // Only tab 0 starts with the bold, coloured selected
                                        // style; the tab listener restyles tabs when the selection
                                        // changes.
                                        if (i == 0) {
                                            ((TextView) view.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);
                                            ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        }
                                        // onTabSelected reads this tag back as currentStageId.
                                        tabAt.setTag(inviteStageFilterList.get(i).getStageId());
                                        tabAt.setCustomView(view);
                                    }

                                }
                                // Jumps to the page for the matching stage id, or to
                                // selectedIndex's earlier value when no stage matched.
                                viewPager.setCurrentItem(selectedIndex);


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Pages over the activity's fragment and title lists by reference, so getCount, getItem and
     * getPageTitle follow whatever those lists hold when they are called.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments = null;
        ArrayList<String> titles = null;

        public MyPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        //获取标题
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


    }


}

/*
 * Shows one product's videos grouped by stage. A collapsing header holds a title and two
 * highlighted text blocks, and below it a TabLayout is bound to a ViewPager of MyMiVideoFragment
 * pages. A dropdown RecyclerView also switches pages. getLayoutId reads stageId and productId from
 * the launching Intent, init builds the views through initView, and intData or a pull-to-refresh
 * runs loadData. loadData posts productId, parses the JSON with Gson, refills the shared
 * stageFilterList, fragments, shortNames and tabTitles lists in place, and then re-attaches the
 * pager and the tabs. The success path relies on initView having already created adapter.
 */
package com.mivovia.top.framework.client.market_insight;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.LastWeekingLearnBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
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

/**
 * 我的市场洞察视频
 * */
public class MyMiVideoActivity extends BaseActivity {
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView titleText;
    private TextView moreText;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Handed by reference to each MyPagerAdapter; loadData clears and refills it on every
     * successful response.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private LinearLayout noWifiLayout,emptyLayout;
    private TextView reloadText;
    private TextView solveText;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout expandLayout,bagLayout;
    RecyclerView tabRecyclerView;
    MyVideosxuanzeAdapter adapter;
    private TextView leftLabel,rightLabel;
    /**
     * The same list instance is given to MyVideosxuanzeAdapter and read by the tab loop, so
     * dropdown positions and pager positions line up. loadData refills it in place and then calls
     * notifyDataSetChanged.
     */
    List<LastWeekingLearnBean.DataBean.InviteStageFilterListBean> stageFilterList=new ArrayList<>();
    private ImageView expandIcon;
    private ImageView backIcon;
    private Toolbar toolbar;
    private TextView barTitle;
    private AppBarLayout appBar;
    private TextView leftContent,rightContent;
    /**
     * Both come from Intent extras and default to 0 when absent; stageId picks the initial page,
     * and productId is sent with the request and to every fragment.
     */
    private int stageId,productId;
    private ArrayList<String> shortNames=new ArrayList<>();
    private LastWeekingLearnBean.DataBean data;
    List<String> tabTitles=new ArrayList<>();
    /**
     * Index of the stage whose id equals stageId. If no stage matches, it keeps its previous
     * value, which starts at 0.
     */
    private int currentIndex=0;
    private void initView() {
        refreshLayout = findViewById(R.id.srp);
        // Load-more is off and the footer has zero height, so the only gesture left is
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setFooterHeight(0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the whole request; both the error and success callbacks call
                // finishRefresh to stop the spinner.
                loadData();
            }
        });
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        titleText = findViewById(R.id.tvTitle1);
        moreText = findViewById(R.id.tv_more);
        expandIcon = findViewById(R.id.iv_zhankai);
        bagLayout = findViewById(R.id.ll_bag);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        noWifiLayout = findViewById(R.id.ll_nowifi);
        reloadText = findViewById(R.id.tv_reload);
        solveText = findViewById(R.id.tv_jiejue);
        emptyLayout = findViewById(R.id.ll_nothing);
        expandLayout = findViewById(R.id.ll_zhankai);
        tabRecyclerView = findViewById(R.id.rcycleviewTab);

        toolbar=findViewById(R.id.toolbar);
        backIcon=findViewById(R.id.iv_back);
        barTitle=findViewById(R.id.tv_bar_title);
        appBar=findViewById(R.id.appbar);
        leftContent=findViewById(R.id.tv_left_content);
        leftLabel=findViewById(R.id.tv_left);
        rightContent=findViewById(R.id.tv_right_content);
        rightLabel=findViewById(R.id.tv_right);

        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app bar is collapsed first, then the stage overlay is shown over the
                // content.
                appBar.setExpanded(false);
                expandLayout.setVisibility(View.VISIBLE);
            }
        });
        bagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay's background layout hides it again without changing the
                // selection.
                expandLayout.setVisibility(View.GONE);
            }
        });
        //设置layoutmanager
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tabRecyclerView.setLayoutManager(layoutManager);
        //设置adapter
        for (int i=0;i<stageFilterList.size();i++){
            if (i==0){
                stageFilterList.get(i).setSelected(true);
            }else {
                stageFilterList.get(i).setSelected(false);
            }
        }
        adapter=new MyVideosxuanzeAdapter(stageFilterList,getLayoutInflater(),this);
        tabRecyclerView.setAdapter(adapter);
        //设置item的点击事件
        adapter.setOnitemClickLintener(new MyVideosxuanzeAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // Keeps exactly one entry selected: the tapped one is set and every other entry is
                // cleared.
                for (int i=0;i<stageFilterList.size();i++){
                    if (i==position){
                        stageFilterList.get(i).setSelected(true);
                    }else {
                        stageFilterList.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The dropdown position is used directly as the pager index, which holds because
                // both are built from stageFilterList in the same order.
                viewPager.setCurrentItem(position);
                //延时300毫秒关闭弹窗
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        expandLayout.setVisibility(View.GONE);
                    }
                },300);
            }
        });
        //tablayout选中
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // If a tab has no custom view yet, getCustomView returns null and the
                    // resulting exception is caught and logged, so the tab simply stays unstyled.
                    try {
                        View customView = tab.getCustomView();
                        ((TextView)customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView)customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        // Sets the same view again after changing its colour and typeface.
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        // Reverses the selected style: colour text111 and the default typeface.
                        View customView = tab.getCustomView();
                        ((TextView)customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView)customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);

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
        //返回
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //更多点击事件
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a response has filled data and only when routeUrl is
                // non-empty.
                if (data!=null&&!TextUtils.isEmpty(data.getRouteUrl())){
                    AppLinksUtil.getlinkport(data.getRouteUrl(),MyMiVideoActivity.this);
                }
            }
        });
        
    }

    /**
     * Removes every '#' and enlarges and colours each #…# pair. For "Learned #12# videos in #3#
     * days" the shown text is "Learned 12 videos in 3 days", with "12" at 8–10 and "3" at 21–22
     * styled. An unpaired '#', as in "a#b", yields "ab" with no spans. If parseColor rejects
     * color, the catch leaves the view's old text.
     */
    private void setDataColorForm(String talk,TextView textView,String color){
        try {
            if (talk.contains("#")){
                String substring = talk.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                //匹配#中间内容的正则
                String patternStr  = "(#.+?#)";
                Pattern pattern = Pattern.compile(patternStr );
                Matcher matcher = pattern.matcher(talk);
                // The matcher runs over the original string, but the index is taken from talk
                // after earlier pairs were unwrapped. Each earlier pair removes two characters, so
                // the index lines up with the hash-free text. In the example, "#3#" sits at 23 in
                // the original but at 21 in the rewritten talk.
                while (matcher.find()) {
                    String var = matcher.group(0);
                    int index = talk.indexOf(var);
                    String realVar = var.replaceFirst("#","").replaceFirst("#","");
                    // Pattern.quote and quoteReplacement make the match and its replacement
                    // literal, so regex symbols or '$' inside the marked text are not interpreted.
                    talk = talk.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    // Both spans cover the same range, which has the marked text's length without
                    // its two '#'.
                    spannableString.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar.length(), 0);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)),index,index+realVar.length(),0);
                }
                textView.setText(spannableString);
            }else {
                textView.setText(talk);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void loadData() {
        // A request is not started once the activity is finishing.
        if (isFinishing()){
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // productId is the only request parameter; stageId is used only on the client.
        map.put("productId",productId);
        RxHttpUtils.createApi(NewAndroidApi.class).getMyLastWeekLearningnew(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the spinner stops; whatever the screen already shows is
                        // kept.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();

                        }
                        try {
                            LastWeekingLearnBean lastWeekingLearnBean = new Gson().fromJson(response,LastWeekingLearnBean.class);
                            // Only code 200 updates the screen; any other code leaves it as it
                            // was, apart from the finished refresh.
                            if (lastWeekingLearnBean.getCode() == 200) {
                                data = lastWeekingLearnBean.getData();
                                // Appending "" turns a null field into the text "null" instead of
                                // throwing.
                                titleText.setText(data.getTitle()+"");
                                leftLabel.setText(data.getLeftSubText()+"");
                                rightLabel.setText(data.getRightSubText()+"");
                                setDataColorForm(data.getLeftText()+"",leftContent,"#333333");
                                setDataColorForm(data.getRightText()+"",rightContent,"#333333");
                                fragments.clear();
                                shortNames.clear();
                                tabTitles.clear();
                                List<LastWeekingLearnBean.DataBean.InviteStageFilterListBean> inviteStageFilterList = data.getInviteStageFilterList();
                                stageFilterList.clear();
                                stageFilterList.addAll(inviteStageFilterList);
                                // The dropdown button appears only when there are more than two
                                // stages.
                                if (stageFilterList.size()>2){
                                   expandIcon.setVisibility(View.VISIBLE);
                                }else {
                                    expandIcon.setVisibility(View.GONE);
                                }
                                // Chooses the page to open on and sets a single selected flag
                                // before the dropdown is redrawn.
                                for (int i=0;i<stageFilterList.size();i++){
                                    if (stageFilterList.get(i).getStageId()==stageId){
                                        currentIndex=i;
                                        stageFilterList.get(i).setSelected(true);
                                    }else {
                                        stageFilterList.get(i).setSelected(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                // tabTitles and shortNames get the same names in the same order;
                                // only shortNames reaches the pager adapter.
                                for (int i=0;i<stageFilterList.size();i++) {
                                    tabTitles.add(i,stageFilterList.get(i).getShortName());
                                    shortNames.add(stageFilterList.get(i).getShortName());
                                    MyMiVideoFragment fragment = new MyMiVideoFragment();
                                    Bundle bundle = new Bundle();
                                    // Each page gets its own stage id and type, plus the launch
                                    // stageId and productId, so one fragment class serves every
                                    // stage.
                                    bundle.putInt("parentStageId",stageFilterList.get(i).getStageId());
                                    bundle.putInt("parentType",stageFilterList.get(i).getType());
                                    bundle.putInt("currentStageId",stageId);
                                    bundle.putInt("productId",productId);
                                    fragment.setArguments(bundle);
                                    fragments.add(fragment);
                                }

                                // A new adapter is set on each success so the pager rebuilds its
                                // pages from the refilled fragments list.
                                viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, shortNames));
                                // Keeps up to five pages on each side of the current one alive
                                // instead of recreating them.
                                viewPager.setOffscreenPageLimit(5);//设置预加载
                                //将tablayout和viewpager关联起来
                                tabLayout.setupWithViewPager(viewPager);
                                // setupWithViewPager has just created one tab per page from its
                                // title; each tab is now given the inflated custom view that the
                                // selection listener styles.
                                for (int i = 0; i < stageFilterList.size(); i++) {
                                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                                    if (tabAt != null) {
                                        View inflate = LayoutInflater.from(MyMiVideoActivity.this).inflate(R.layout.top_tab_layout1, null);
                                        ((TextView) inflate.findViewById(R.id.tv_title)).setTextSize(16);
                                        ((TextView) inflate.findViewById(R.id.tv_title)).setText(stageFilterList.get(i).getShortName());
                                        // Tab 0 starts styled as selected, matching the pager's
                                        // starting page. setCurrentItem(currentIndex) below then
                                        // moves the selection, and the tab listener restyles both
                                        // tabs.
                                        if (i == 0) {
                                            ((TextView) inflate.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);
                                            ((TextView) inflate.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));

                                        }
                                        // The tag holds the stage id so a tab can be mapped back
                                        // to its stage.
                                        tabAt.setTag(stageFilterList.get(i).getStageId());
                                        tabAt.setCustomView(inflate);

                                    }
                                }
                                viewPager.setCurrentItem(currentIndex);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Read here, before the layout is returned, so the ids are set by the time init and
        // intData run.
        stageId = getIntent().getIntExtra("stageId",0);
        productId = getIntent().getIntExtra("productId",0);
        return R.layout.activity_mymivideo;
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Whenever a floating window exists, it is shown again and repositioned on every resume.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }
    }
    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void intData() {
        loadData();
    }

    /**
     * Holds references to the activity's lists rather than its own data, so page count and titles
     * follow whatever those lists contain.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public MyPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles=titles;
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
            // Titles are indexed like fragments; both lists are filled in the same loop, so their
            // sizes match.
            return titles.get(position);
        }
    }
}

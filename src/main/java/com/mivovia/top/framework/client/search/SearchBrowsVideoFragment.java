/*
 * Shows a paged list of the user's video footprints, grouped into day sections, with an optional
 * filter by one chosen day. initView wires the views and opens with a first page request, and in
 * parallel fetches the days that have records so the calendar picker can refuse empty days.
 * loadFootprintList reads the shared fields searchContent, dateFilter and page on every call and
 * merges each response into dateGroupMap. Callers reset page to 1 before a fresh query, and set
 * adapter to null when the adapter must be rebuilt rather than updated. Pull-to-refresh,
 * load-more, EventBus events and the activity's search box all enter through that same loader.
 */
package com.mivovia.top.framework.client.search;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.DateGroupVedio;
import com.mivovia.top.framework.client.bean.FooterTimeList;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RankFilterListBean;
import com.mivovia.top.framework.client.bean.SearchRefreshBean;
import com.mivovia.top.framework.client.bean.VideoFootPrintListBean;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView2;
import com.google.gson.Gson;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener, so pulling and reaching the list end both route
 * into loadFootprintList.
 */
public class SearchBrowsVideoFragment extends BaseFragment implements PullToRefreshRecyclerView2.OnRefreshAndLoadMoreListener {

    private PullToRefreshRecyclerView2 refreshRecyclerView;
    private LinearLayout emptyLayout, chooseLayout, chooseBottomLayout;
    private ImageView lastMonthView, nextMonthView;
    private TextView timeText, subNameText, titleText;
    private CalendarView calendarView;
    private AlertDialog dialog;
    /**
     * Item total reported by the latest successful response; it is compared with each page's size
     * to decide when to show "no more data".
     */
    private int totalSize;
    /**
     * Days with records, keyed as unpadded "year.month.day" strings such as those the calendar's
     * single-choose callback builds; the value is only a placeholder. It stays null until the
     * calendar request succeeds.
     */
    private HashMap<String, String> availableDates;
    private SearchBrowsActivity activity;
    /**
     * Rebuilt from dateGroupMap after every successful page and handed to the adapter.
     */
    private List<DateGroupVedio> dateGroups; // 按日期分组的数据列表
    /**
     * Accumulates the raw items of all pages loaded since the last page-1 response.
     */
    private List<VideoFootPrintListBean.DataBean.FootprintListBean> footprintList = new ArrayList<>();
    private SearchBrowsVideoAdapter adapter;
    private boolean selectionFlag = false;
    private List<RankFilterListBean.DataBean.DetailsListBean> rankFilterList;
    /**
     * Holds year, month and day in indexes 0, 1 and 2, which is how the calendar bounds and titles
     * below read it.
     */
    private int[] currentDate = CalendarUtil.getCurrentDate();
    private String selectedDate = currentDate[0] + "." + currentDate[1] + "." + currentDate[2];//日期选择器中的 传给每一次点击
    /**
     * Next page to request, starting at 1; a successful response increments it, and a failed one
     * leaves it unchanged so the same page is retried.
     */
    private int page = 1;
    /**
     * Zero-padded "yyyy-MM-dd" day sent as the "date" parameter; it is empty until a day is picked
     * and cleared again by the "all" tab.
     */
    private String dateFilter = "";
    private String searchContent = "";
    private String contentType = "shortVideo";
    private boolean extraFlag = false;
    private boolean otherFlag = false;
    /**
     * Groups keyed by each item's group date; it persists across pages so items of one day loaded
     * in two pages land in the same section, and it is cleared only when a page-1 response
     * arrives.
     */
    Map<String, DateGroupVedio> dateGroupMap = new HashMap<>();
    View contentView = null;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_brows_search;
    }

    @Override
    protected void initView(View rootView) {
        // The isRegistered check keeps a second initView from registering twice, which EventBus
        // would reject; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        emptyLayout = rootView.findViewById(R.id.ll_nothing1);
        // The host must be SearchBrowsActivity, or this cast throws; toggleCalendar later uses its
        // keyboard helper and search field.
        activity = (SearchBrowsActivity) getActivity();
        lastMonthView = rootView.findViewById(R.id.iv_lastmonth);
        nextMonthView = rootView.findViewById(R.id.iv_nextmonth);
        chooseLayout = rootView.findViewById(R.id.ll_choose);
        chooseBottomLayout = rootView.findViewById(R.id.ll_choose_bottom);
        refreshRecyclerView = rootView.findViewById(R.id.rank_recycler);
        timeText = rootView.findViewById(R.id.tv_time);
        subNameText = rootView.findViewById(R.id.tv_sub_name);
        calendarView = rootView.findViewById(R.id.calendar);
        titleText = rootView.findViewById(R.id.title);
        // Both gestures feed this fragment through onRecyclerViewRefresh and
        // onRecyclerViewLoadMore.
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadMoreEnabled(true);
        refreshRecyclerView.setRefreshAndLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直方向
        refreshRecyclerView.setLayoutManager(layoutManager);

        // Hides the floating video window while the list scrolls forward and shows it again on a
        // backward scroll or when scrolling stops.
        refreshRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a positive dy counts as forward scrolling; dy of 0 falls through to the
                // show branch.
                if (dy >= 0 && dy != 0) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else {
                    // The window is shown again only when torlevoVideoView is set on the
                    // application, so nothing appears if that view was never created.
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Restores the window on idle as well, since a forward fling can end without a
                // backward scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }
        });

        // The name tab clears the day filter: it closes the calendar, restyles both tabs, puts the
        // placeholder label back and reloads from page 1.
        subNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    chooseLayout.setVisibility(View.GONE);
                    timeText.setBackgroundResource(R.drawable.shape_f6_14);
                    timeText.setTextColor(Color.parseColor("#888D98"));
                    subNameText.setBackgroundResource(R.drawable.bacg_brows1);
                    subNameText.setTextColor(Color.parseColor("#176BDA"));
                    Drawable drawable1 = getResources().getDrawable(R.drawable.icon_jiantou_below);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    timeText.setCompoundDrawables(null, null, drawable1, null);
                    // Clearing the filter and resetting page happen before the request, so the
                    // reload asks for the first page of all days.
                    dateFilter = "";
                    page = 1;
                    // The placeholder label acts as state: the time tab's click handler checks
                    // this exact text to decide whether a day is currently chosen.
                    timeText.setText("筛选浏览时间");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try so the reload still runs if restyling throws; the existing
                // adapter is kept and refreshed through updateData.
                loadFootprintList();
            }
        });
        // The time tab either opens the calendar on today when no day is chosen, or reapplies the
        // chosen day's filter and toggles the calendar.
        timeText.setOnClickListener(v -> {

            try {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                // The label still showing the placeholder text means no day has been picked since
                // the last reset.
                if (timeText.getText().toString().equals("筛选浏览时间")) {
                    // Resets the picker's highlighted and initial day to today, so a day picked
                    // before the "all" tab was tapped is not shown again.
                    selectedDate = currentDate[0] + "." + currentDate[1] + "." + currentDate[2];
                    toggleCalendar();
                } else {
                    // dateFilter still holds the padded "yyyy-MM-dd" set when the day was picked;
                    // the label shows the unpadded form.
                    page = 1;
                    // Nulling the adapter makes the next successful response build and attach a
                    // new one instead of updating the old one.
                    adapter = null;
                    subNameText.setBackgroundResource(R.drawable.shape_f6_14);
                    subNameText.setTextColor(Color.parseColor("#888D98"));
                    timeText.setBackgroundResource(R.drawable.bacg_brows1);
                    timeText.setTextColor(Color.parseColor("#176BDA"));
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.drop_blue);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    timeText.setCompoundDrawables(null, null, drawable1, null);
                    loadFootprintList();
                    // Runs after the request is sent; the request's callback arrives later on the
                    // main thread, so the toggle does not wait for it.
                    toggleCalendar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        loadFootprintList();
        // Requested once during initView with the search text current at that moment; the result
        // only fills availableDates and has no effect on the list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentType", contentType);
        map.put("name", searchContent);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getcalendar(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            FooterTimeList footerTimeList = new Gson().fromJson(s, FooterTimeList.class);
                            // Only a code of 200 rebuilds availableDates; another code or a parse
                            // failure leaves it as it was.
                            if (footerTimeList.getCode() == 200) {
                                // Replaced rather than cleared, so a response with no dates still
                                // leaves an empty map and not null.
                                availableDates = new HashMap<>();
                                List<FooterTimeList.DataBean.FootprintDatesBean> rankIdList = footerTimeList.getData().getFootprintDates();
                                if (rankIdList != null && rankIdList.size() > 0) {
                                    for (int i = 0; i < rankIdList.size(); i++) {
                                        if (rankIdList.get(i).getStatus() == 1) {
                                            // Turns the server's "yyyy-MM-dd" into the calendar's
                                            // unpadded dotted form: a padded part such as "-03"
                                            // becomes ".3" through the first replace, and any
                                            // remaining dash becomes a dot, so "-10-05" ends as
                                            // ".10.5".
                                            availableDates.put(rankIdList.get(i).getDate().replace("-0", ".").replace("-", "."), "a");
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The arrows only page the calendar; the pager listener below updates the title and arrow
        // states.
        lastMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });
        nextMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                titleText.setText(date[0] + "年" + date[1] + "月");
                // The next arrow stays enabled only while the shown month is before the current
                // month: an earlier month of the current year, or any month of an earlier year.
                if ((date[0] == currentDate[0] && date[1] < currentDate[1]) || date[0] < currentDate[0]) {
                    nextMonthView.setImageResource(R.mipmap.cannext);
                    nextMonthView.setEnabled(true);
                } else {
                    nextMonthView.setImageResource(R.mipmap.cannotnext);
                    nextMonthView.setEnabled(false);
                }
                // The previous arrow is enabled for any month after January 2020, where the
                // range starts.
                if (date[0] > 2020 || date[1] > 1) {
                    lastMonthView.setImageResource(R.mipmap.canlast);
                    lastMonthView.setEnabled(true);
                } else {
                    lastMonthView.setEnabled(false);
                    lastMonthView.setImageResource(R.mipmap.cannotlast);
                }
            }
        });
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // Only DateBeans whose getType() is 1 are handled; taps on other beans do nothing.
                if (date.getType() == 1) {
                    String dates = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];
                    // Days missing from availableDates are refused with a toast, leaving the
                    // selection, filter and list as they were. availableDates stays null until the
                    // calendar request succeeds, so a tap before that is refused too.
                    if (availableDates == null || !availableDates.containsKey(dates)) {
                        ToastUtils.showToast("这一天没有记录");
                        return;
                    }
                    // Kept in the same dotted form, so the next toggleCalendar opens on and
                    // highlights this day.
                    selectedDate = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];
                    titleText.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                    chooseLayout.setVisibility(View.GONE);
                    timeText.setText(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);
                    timeText.setTextColor(Color.parseColor("#176BDA"));
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.drop_blue);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    timeText.setCompoundDrawables(null, null, drawable1, null);
                    // Pads single-digit month and day with a zero: month 3 and day 5 give "03" and
                    // "05", so dateFilter reads "year-03-05".
                    String monthStr = String.valueOf(date.getSolar()[1]).length() == 1 ? "0" + date.getSolar()[1] : String.valueOf(date.getSolar()[1]);
                    String dayStr = String.valueOf(date.getSolar()[2]).length() == 1 ? "0" + date.getSolar()[2] : String.valueOf(date.getSolar()[2]);
                    dateFilter = date.getSolar()[0] + "-" + monthStr + "-" + dayStr;
                    // A picked day starts a new query from page 1 with a rebuilt adapter, so
                    // sections from the previous filter are not kept.
                    page = 1;
                    adapter = null;
                    subNameText.setBackgroundResource(R.drawable.shape_f6_14);
                    subNameText.setTextColor(Color.parseColor("#888D98"));
                    timeText.setBackgroundResource(R.drawable.bacg_brows1);
                    timeText.setTextColor(Color.parseColor("#176BDA"));
                    loadFootprintList();
                }
            }
        });

        // The area below the calendar works as a dismiss target, closing the panel without
        // changing the filter or reloading.
        chooseBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the current filter, search text and page with a fixed page size of 10, then merges the
     * returned items into day groups and either builds or updates the adapter.
     */
    private void loadFootprintList() {
        HashMap<String, Object> map = new HashMap<>();
        // All four parameters are read from fields when the request is built, so callers must set
        // page and the filters before calling.
        map.put("date", dateFilter);
        map.put("name", searchContent);
        map.put("page", page);
        map.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryVideoFootprintList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            if (refreshRecyclerView != null) {
                                if (refreshRecyclerView.isLoading()) {
                                    refreshRecyclerView.loadMoreComplete();
                                } else if (refreshRecyclerView.isRefreshing()) {
                                    refreshRecyclerView.refreshComplete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // 解析JSON响应
                            VideoFootPrintListBean adsBean = new Gson().fromJson(s, VideoFootPrintListBean.class);
                            // A response with another code changes nothing, not even the spinners,
                            // which then stay until another request ends them.
                            if (adsBean.getCode() == 200) {
                                // 获取数据总数
                                totalSize = adsBean.getData().getSize();
                                // 获取足迹列表数据
                                List<VideoFootPrintListBean.DataBean.FootprintListBean> liveList = adsBean.getData().getFootprintList();
                                // Page 1 replaces everything collected so far; later pages append
                                // to the same list and groups.
                                if (page == 1) {
                                    // Clearing the map here, and not when the request is sent,
                                    // keeps the old sections on screen until the new first page
                                    // arrives.
                                    dateGroupMap.clear();
                                    footprintList.clear();
                                    footprintList.addAll(liveList);
                                    // An empty first page hides the list and both filter tabs and
                                    // shows the empty layout, so no tab remains on screen to
                                    // change the filter.
                                    if (footprintList.size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);//空数据显示
                                        refreshRecyclerView.setVisibility(View.GONE);
                                        timeText.setVisibility(View.GONE);
                                        subNameText.setVisibility(View.GONE);
                                    } else {
                                        emptyLayout.setVisibility(View.GONE);
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                        timeText.setVisibility(View.VISIBLE);
                                        subNameText.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    footprintList.addAll(liveList);
                                }
                                // 按日期分组数据
                                for (VideoFootPrintListBean.DataBean.FootprintListBean item : liveList) {
                                    // 获取分组日期
                                    String groupDate = item.getGroupDate();
                                    // The first item seen for a new group date supplies that
                                    // group's creation time, which the sort below reads through
                                    // getCreateDate.
                                    String groupTime = item.getCreateTime();
                                    // 获取或创建对应日期的分组对象
                                    DateGroupVedio group = dateGroupMap.get(groupDate);
                                    if (group == null) {
                                        group = new DateGroupVedio(groupDate, groupTime);
                                        dateGroupMap.put(groupDate, group);
                                    }
                                    // 添加项到对应分组
                                    group.addItems(Collections.singletonList(item));
                                }
                                // A new list is built every time from all groups collected so far,
                                // so earlier pages' sections are included and reordered with the
                                // new ones.
                                dateGroups = new ArrayList<>();
                                // 转换Map为List并按日期降序排序
                                for (DateGroupVedio group : dateGroupMap.values()) {
                                    dateGroups.add(group);
                                }
                                // 按日期排序（降序排列，最新日期在前）
                                Collections.sort(dateGroups, new Comparator<DateGroupVedio>() {
                                    @Override
                                    public int compare(DateGroupVedio o1, DateGroupVedio o2) {
                                        // Arguments are swapped (o2 against o1) to give descending
                                        // order, so the group with the greatest createDate comes
                                        // first.
                                        return o2.getCreateDate().compareTo(o1.getCreateDate());
                                    }
                                });
                                // Incremented only after a successful parse, so the next load-more
                                // asks for the following page.
                                page++;
                                // 设置适配器
                                if (adapter == null) {
                                    // The three selection callbacks are left empty; this screen
                                    // reacts to none of the adapter's group selection events.
                                    adapter = new SearchBrowsVideoAdapter(
                                            dateGroups,
                                            totalSize,
                                            LayoutInflater.from(getActivity()),
                                            getContext(),
                                            getActivity(),
                                            new SearchBrowsVideoAdapter.OnGroupSelectListener() {
                                                @Override
                                                public void onGroupAllSelected(int groupPosition) {

                                                }

                                                @Override
                                                public void onGroupNoneSelected(int groupPosition) {

                                                }

                                                @Override
                                                public void onSelectionChanged(int groupPosition, int selectedCount) {

                                                }
                                            });
                                    // Attaching the new adapter first, then ending whichever
                                    // gesture triggered the request.
                                    refreshRecyclerView.setAdapter(adapter);
                                    if (refreshRecyclerView != null) {
                                        if (refreshRecyclerView.isLoading()) { // 判断是否正在加载更多
                                            refreshRecyclerView.loadMoreComplete();
                                        } else if (refreshRecyclerView.isRefreshing()) { // 判断是否正在下拉刷新
                                            refreshRecyclerView.refreshComplete();
                                        }
                                    }
                                    // Compares the size of this page alone with totalSize; with
                                    // totalSize 25 and a page of 10 items, no-more-data is set
                                    // already after the first page.
                                    if (liveList.size() < totalSize) {
                                        refreshRecyclerView.setNoMoreDate(true);
                                    }
                                } else {
                                    if (refreshRecyclerView != null) {
                                        // The update happens before the gesture check, so it also
                                        // applies when neither refresh nor load-more is in
                                        // progress, as with tab, picker and event reloads.
                                        adapter.updateData(dateGroups);
                                        if (refreshRecyclerView.isLoading()) { // 判断是否正在加载更多
                                            refreshRecyclerView.loadMoreComplete();
                                            if (liveList.size() < totalSize) {
                                                refreshRecyclerView.setNoMoreDate(true);
                                            }
                                        } else if (refreshRecyclerView.isRefreshing()) { // 判断是否正在下拉刷新
                                            // After a pull-to-refresh the adapter is told that the
                                            // whole data set changed, on top of updateData.
                                            refreshRecyclerView.refreshComplete();
                                            // 更新适配器数据
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // 判断是否已加载完毕
                                if (liveList.size() < totalSize) {
                                    // Runs for both branches above, ending load-more and setting
                                    // the no-more flag whenever this page was smaller than
                                    // totalSize.
                                    refreshRecyclerView.loadMoreComplete();
                                    refreshRecyclerView.setNoMoreDate(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /****高亮显示**/
    //被以#开头和结尾的内容要高亮处理，但是别以#以外的内容不处理
    private void highlightText(String text, TextView textView) {
        // Removes every '#' for display and enlarges and darkens each "#...#" part in place. For
        // "#ab#cd#e#" the shown text is "abcde": the first match sets spans on 0..2 for "ab", the
        // working copy becomes "abcd#e#", then "#e#" is found at 4 and "e" is styled at 4..5.
        try {
            // 字符串处理
            String substring = text.replace("#", "");

            // 创建一个SpannableString对象
            SpannableString spannableString = new SpannableString(substring);

            // Non-greedy, so "#a#b#c#" yields "#a#" and then "#c#", with "b" left as plain text
            // between them.
            String regex = "(#.+?#)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String var = matcher.group(0); // eg: #1#
                // Looked up in the working copy, from which earlier markers were already removed,
                // so the index matches the position in the displayed string.
                int index = text.indexOf(var); // eg: 0

                String realVar = var.replaceFirst("#", "").replaceFirst("#", ""); // eg: 1

                String desc = text;
                // The match and its text are quoted, so markers holding regex special
                // characters are matched and inserted literally.
                String desc1 = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar)); // eg: 1qq2w3e4r
                // Each pass removes this match's two markers from the working copy so the next
                // indexOf lines up with the stripped text.
                text = desc1;

                // 放大字体1.4倍
                spannableString.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar.length(), 0);
                // 字体颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index, index + realVar.length(), 0);
            }

            // 设置给TextView
            textView.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the calendar panel and then rebuilds the calendar each time, marking days
     * with records, limiting the range to the fixed start month through today, and opening on
     * selectedDate.
     */
    private void toggleCalendar() {
        try {
            // Visibility decides the direction, so the same call both opens and closes the panel.
            if (chooseLayout.getVisibility() == View.VISIBLE) {
                chooseLayout.setVisibility(View.GONE);
                // The list is disabled while the panel is open and enabled again when it closes.
                refreshRecyclerView.setEnabled(true);
            } else {
                chooseLayout.setVisibility(View.VISIBLE);
                refreshRecyclerView.setEnabled(false);
                // The floating video window is hidden and the search keyboard dismissed only when
                // the panel opens.
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                activity.hideKeyboard(activity.etSearch);
            }
            titleText.setText(currentDate[0] + "年" + currentDate[1] + "月");
            // The calendar is reinitialised even when the panel is being closed, so it is fresh on
            // the next opening; availableDates may still be null here if the calendar request has
            // not succeeded.
            calendarView.setSpecifyMap(availableDates).setStartEndDate("2020.1", currentDate[0] + "." + currentDate[1] + "." + currentDate[2])
                    .setDisableStartEndDate("2020.1.1", currentDate[0] + "." + currentDate[1] + "." + currentDate[2]).setInitDate(selectedDate)
                    .setSingleDate(selectedDate).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRecyclerViewRefresh() {
        // A pull-to-refresh keeps the current adapter and filters and reloads from page 1,
        // updating the adapter through updateData.
        page = 1;
        loadFootprintList();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more just uses the page value left by the last successful response.
        loadFootprintList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus keeps no reference to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only messages 0 and 100 reload; other values are ignored. The reload keeps the adapter
        // and filters.
        if (event.getMessage() == 0 || event.getMessage() == 100) {
            page = 1;
            loadFootprintList();
        }
    }

    public void setSearchContent(String searchContent) {
        // A new search term always starts from page 1 with a new adapter; the day filter in
        // dateFilter is kept and still sent.
        this.searchContent = searchContent;
        page = 1;
        adapter = null;
        loadFootprintList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(SearchRefreshBean event) {
        // This event drops the search text but keeps any chosen day, then reloads page 1 into a
        // new adapter.
        searchContent = "";
        page = 1;
        adapter = null;
        loadFootprintList();
    }
}

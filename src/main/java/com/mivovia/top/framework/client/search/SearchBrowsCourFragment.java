/*
 * Shows the user's browsing footprints as a pull-to-refresh list grouped by day. The list can be
 * filtered by a search name and by a single day picked from a calendar. Every filter change goes
 * through loadFootprintList, which requests ten records for the current date, name and page,
 * merges them into dateGroupMap and hands the sorted groups to SearchBrowsCourseAdapter. The
 * fields date, searchName and page hold the shared query state; callers set page to 1, and often
 * adapter to null, before reloading so the first page replaces the list instead of extending it. A
 * separate calendar request fills recordDates, which decides which days can be picked and which
 * are marked when the calendar is rebuilt.
 */
package com.mivovia.top.framework.client.search;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.mivovia.top.framework.client.bean.DateGroup;
import com.mivovia.top.framework.client.bean.FootPrintListBean;
import com.mivovia.top.framework.client.bean.FooterTimeList;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RankFilterListBean;
import com.mivovia.top.framework.client.bean.SearchRefreshBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchBrowsCourFragment extends BaseFragment implements PullToRefreshRecyclerView2.OnRefreshAndLoadMoreListener {
    /**
     * Every record loaded so far across pages; it is cleared only when page 1 succeeds.
     */
    private List<FootPrintListBean.DataBean.FootprintListBean> footprints = new ArrayList<>();
    private List<RankFilterListBean.DataBean.DetailsListBean> rankList;
    private SearchBrowsCourseAdapter adapter;
    private PullToRefreshRecyclerView2 recyclerView;
    private TextView titleText;
    private TextView timeText, subNameText;
    private ImageView lastMonthButton;
    private ImageView nextMonthButton;
    private CalendarView calendarView;
    private SearchBrowsActivity activity;
    /**
     * The next page to request. It goes up only after a successful response, so a failed request
     * asks for the same page again.
     */
    private int page = 1;
    private int totalSize;
    private AlertDialog dialog;
    private LinearLayout emptyLayout;
    private LinearLayout chooseLayout, chooseBottomLayout;
    /**
     * Date filter sent with each list request in padded "yyyy-MM-dd" form. The empty string means
     * no date filter.
     */
    private String date = "";
    private List<DateGroup> dateGroups;
    private String searchName = "";
    private String contentType = "course";
    /**
     * Indexed as year, month and day in this class, for the title, the calendar range and today's
     * default selection.
     */
    private int[] currentDate = CalendarUtil.getCurrentDate();
    /**
     * Unpadded "y.m.d" form, the same shape as the recordDates keys and the calendar's date
     * strings.
     */
    private String selectedDate = currentDate[0] + "." + currentDate[1] + "." + currentDate[2];
    /**
     * Keys are unpadded "y.m.d" days that have records. It stays null until the calendar request
     * succeeds with code 200.
     */
    private HashMap<String, String> recordDates;

    /**
     * Groups keyed by each record's groupDate. The map survives load-more pages, so records from a
     * later page join a group already built for an earlier one.
     */
    Map<String, DateGroup> dateGroupMap = new HashMap<>();

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_brows_search;
    }

    View rootView = null;


    @Override
    protected void initView(View view) {
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册事件
            EventBus.getDefault().register(this);
        }
        // The cast ties this fragment to SearchBrowsActivity; toggleCalendar later uses its
        // hideKeyboard and etSearch.
        activity = (SearchBrowsActivity) getActivity();

        emptyLayout = view.findViewById(R.id.ll_nothing1);
        lastMonthButton = view.findViewById(R.id.iv_lastmonth);
        nextMonthButton = view.findViewById(R.id.iv_nextmonth);
        chooseLayout = view.findViewById(R.id.ll_choose);
        chooseBottomLayout = view.findViewById(R.id.ll_choose_bottom);

        recyclerView = view.findViewById(R.id.rank_recycler);
        timeText = view.findViewById(R.id.tv_time);

        subNameText = view.findViewById(R.id.tv_sub_name);
        calendarView = view.findViewById(R.id.calendar);
        titleText = view.findViewById(R.id.title);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Shows the floating video window when scrolling stops or moves up, and hides it while
        // scrolling down. Showing also requires a window that is currently hidden and a non-null
        // torlevoVideoView on the application.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });

        // Clears the date filter: it closes the calendar, restores the time chip's placeholder
        // label and grey style, highlights the name chip and reloads page 1. The adapter is kept,
        // so the result reaches the list through updateData.
        subNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    chooseLayout.setVisibility(View.GONE);
                    timeText.setBackgroundResource(R.drawable.shape_f6_14);
                    timeText.setText("筛选浏览时间");
                    timeText.setTextColor(Color.parseColor("#888D98"));
                    subNameText.setBackgroundResource(R.drawable.bacg_brows1);
                    subNameText.setTextColor(Color.parseColor("#176BDA"));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_jiantou_below);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    timeText.setCompoundDrawables(null, null, drawable, null);
                    // An empty date drops the day filter from the next request.
                    date = "";
                    page = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadFootprintList();
            }
        });

        // The label text decides the mode. The placeholder means no day is chosen yet, so the
        // calendar opens on today. Any other text is a chosen day, which is reapplied and the
        // calendar toggled.
        timeText.setOnClickListener(view1 -> {
            try {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                if (timeText.getText().toString().equals("筛选浏览时间")) {
                    selectedDate = currentDate[0] + "." + currentDate[1] + "." + currentDate[2];
                    toggleCalendar();
                } else {
                    // date still holds the padded "yyyy-MM-dd" set when the day was picked; the
                    // label shows the unpadded form.
                    page = 1;
                    // Dropping the adapter makes loadFootprintList build a new one from the page-1
                    // groups.
                    adapter = null;
                    subNameText.setBackgroundResource(R.drawable.shape_f6_14);
                    subNameText.setTextColor(Color.parseColor("#888D98"));
                    timeText.setBackgroundResource(R.drawable.bacg_brows1);
                    timeText.setTextColor(Color.parseColor("#176BDA"));
                    Drawable drawable = getResources().getDrawable(R.mipmap.drop_blue);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    timeText.setCompoundDrawables(null, null, drawable, null);
                    loadFootprintList();
                    // Called after the reload starts, so the list request runs whether this call
                    // opens or closes the calendar.
                    toggleCalendar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });


        // First page with no date and no name filter.
        loadFootprintList();

        // The calendar request always sends contentType "course" plus the search name as it stands
        // when the view is built.
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentType", contentType);
        map.put("name", searchName);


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
                            Gson gson = new Gson();
                            FooterTimeList listBean = gson.fromJson(s, FooterTimeList.class);
                            // Only a 200 response replaces recordDates; any other code leaves the
                            // earlier value in place, which is null on first load.
                            if (listBean.getCode() == 200) {
                                recordDates = new HashMap<>();
                                List<FooterTimeList.DataBean.FootprintDatesBean> footprintDates = listBean.getData().getFootprintDates();
                                if (footprintDates != null && footprintDates.size() > 0) {
                                    for (int i = 0; i < footprintDates.size(); i++) {
                                        // Only dates with status 1 become selectable, marked days.
                                        if (footprintDates.get(i).getStatus() == 1) {
                                            // Turns the server's padded date into the calendar's
                                            // unpadded key. For example, "2023-05-07" becomes
                                            // "2023.5.7" after the first replace, and "2023-10-05"
                                            // becomes "2023-10.5" and then "2023.10.5".
                                            String replace = footprintDates.get(i).getDate().replace("-0", ".").replace("-", ".");
                                            recordDates.put(replace, "a");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        lastMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });
        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                try {
                    // The pager reports the month shown as year then month; the title follows
                    // every swipe and arrow press.
                    titleText.setText(date[0] + "年" + date[1] + "月");

                    // The next-month arrow is on only for months before the current one: an
                    // earlier month of the current year, or any month of an earlier year.
                    if ((date[0] == currentDate[0] && date[1] < currentDate[1]) || date[0] < currentDate[0]) {
                        nextMonthButton.setImageResource(R.mipmap.cannext);
                        nextMonthButton.setEnabled(true);

                    } else {
                        nextMonthButton.setImageResource(R.mipmap.cannotnext);
                        nextMonthButton.setEnabled(false);
                    }

                    // The previous-month arrow is on for any month after January 2020, where the
                    // range starts.
                    if (date[0] > 2020 || date[1] > 1) {
                        lastMonthButton.setImageResource(R.mipmap.canlast);
                        lastMonthButton.setEnabled(true);

                    } else {
                        lastMonthButton.setEnabled(false);
                        lastMonthButton.setImageResource(R.mipmap.cannotlast);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Picks one day as the filter, but only when the calendar reports type 1 and recordDates
        // contains that day. Other days raise a toast and leave the filter unchanged.
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                try {
                    if (date.getType() == 1) {
                        // Builds the unpadded key in the same "y.m.d" form that the calendar
                        // response was converted to, so the lookup matches.
                        String dateKey = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];
                        // Remembered even for days without records, so the next rebuild of the
                        // calendar starts on this day.
                        selectedDate = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];

                        if (recordDates.containsKey(dateKey)) {
                            titleText.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                            chooseLayout.setVisibility(View.GONE);
                            String monthString;
                            String dataString;
                            // The label shows the unpadded day, such as "2023-5-7". Any text other
                            // than the placeholder makes the time chip's next click reapply the
                            // filter.
                            timeText.setText(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);
                            timeText.setTextColor(Color.parseColor("#176BDA"));
                            Drawable drawable = getResources().getDrawable(R.mipmap.drop_blue);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            timeText.setCompoundDrawables(null, null, drawable, null);

                            // Pads the month and day to two digits for the request. For example,
                            // solar {2023, 5, 7} gives date "2023-05-07".
                            if (String.valueOf(date.getSolar()[1]).length() == 1) {
                                monthString = "0" + date.getSolar()[1];
                            } else {
                                monthString = String.valueOf(date.getSolar()[1]);
                            }

                            if (String.valueOf(date.getSolar()[2]).length() == 1) {
                                dataString = "0" + date.getSolar()[2];
                            } else {
                                dataString = String.valueOf(date.getSolar()[2]);
                            }

                            subNameText.setBackgroundResource(R.drawable.shape_f6_14);
                            subNameText.setTextColor(Color.parseColor("#888D98"));
                            timeText.setBackgroundResource(R.drawable.bacg_brows1);
                            timeText.setTextColor(Color.parseColor("#176BDA"));

                            SearchBrowsCourFragment.this.date = date.getSolar()[0] + "-" + monthString + "-" + dataString;
                            SearchBrowsCourFragment.this.page = 1;
                            // Resetting page and adapter makes the filtered first page replace the
                            // list in a new adapter.
                            SearchBrowsCourFragment.this.adapter = null;

                            loadFootprintList();
                        } else {
                            ToastUtils.showToast("这一天没有记录");
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Tapping the area below the calendar closes it without changing any filter.
        chooseBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the current date, name and page with a fixed page size of 10. The response either
     * replaces the list (page 1) or extends it, then all groups are rebuilt, sorted and pushed to
     * the adapter.
     */
    private void loadFootprintList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("name", searchName);
        map.put("page", page);
        map.put("size", 10);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryFootprintList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // Only ends whichever load-more or refresh indicator is active; page is not
                    // advanced, so the next attempt repeats the request.
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            if (recyclerView != null) {
                                if (recyclerView.isLoading()) {

                                    recyclerView.loadMoreComplete();


                                } else if (recyclerView.isRefreshing()) {

                                    recyclerView.refreshComplete();


                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            FootPrintListBean listBean = gson.fromJson(s, FootPrintListBean.class);

                            if (listBean.getCode() == 200) {
                                // The response's size value is kept for the adapter and for the
                                // end-of-list checks below.
                                totalSize = listBean.getData().getSize();
                                List<FootPrintListBean.DataBean.FootprintListBean> pageFootprints = listBean.getData().getFootprintList();
                                // A first page starts over: the groups and the record list are
                                // cleared before adding. An empty result hides the list and both
                                // filter chips and shows the empty layout.
                                if (page == 1) {
                                    dateGroupMap.clear();
                                    footprints.clear();
                                    footprints.addAll(pageFootprints);
                                    if (footprints.size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        timeText.setVisibility(View.GONE);
                                        subNameText.setVisibility(View.GONE);
                                    } else {
                                        emptyLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        timeText.setVisibility(View.VISIBLE);
                                        subNameText.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    footprints.addAll(pageFootprints);
                                }

                                // Each record goes into the group for its groupDate. A new group
                                // takes its date from the createTime of the first record that
                                // creates it.
                                for (FootPrintListBean.DataBean.FootprintListBean record : pageFootprints) {
                                    String groupDate = record.getGroupDate();
                                    String createTime = record.getCreateTime();

                                    DateGroup group = dateGroupMap.get(groupDate);
                                    if (group == null) {
                                        group = new DateGroup(groupDate, createTime);
                                        dateGroupMap.put(groupDate, group);
                                    }
                                    group.addItems(Collections.singletonList(record));
                                }

// 将分组后的数据转换为列表
                                dateGroups = new ArrayList<>();
                                for (DateGroup group : dateGroupMap.values()) {
                                    dateGroups.add(group);
                                }

// 对分组后的数据按照日期倒序排列
                                Collections.sort(dateGroups, new Comparator<DateGroup>() {
                                    @Override
                                    public int compare(DateGroup group1, DateGroup group2) {
                                        // Newest first, using the String ordering of
                                        // getCreatredate, with group2 and group1 swapped to
                                        // reverse it.
                                        return group2.getCreatredate().compareTo(group1.getCreatredate());
                                    }
                                });

                                // Advanced only here, after a 200 response, so the load-more
                                // callback asks for the following page.
                                page++;
                                // A null adapter means a new query (set by the filter and refresh
                                // paths). It is built with the current groups and attached;
                                // otherwise the existing one gets updateData.
                                if (adapter == null) {
                                    adapter = new SearchBrowsCourseAdapter(dateGroups,totalSize,LayoutInflater.from(

                                            getActivity()),getContext(),getActivity(),new SearchBrowsCourseAdapter.OnGroupSelectListener() {
                                        @Override
                                        public void onGroupAllSelected(int groupIndex) {

                                        }

                                        @Override
                                        public void onGroupNoneSelected(int groupIndex) {

                                        }

                                        @Override
                                        public void onSelectionChanged(int position, int groupIndex) {

                                        }
                                    });
                                    recyclerView.setAdapter(adapter);


                                    // Ends whichever indicator started this request, after the
                                    // adapter is attached.
                                    if (recyclerView != null) {
                                        if (recyclerView.isLoading()) {

                                            recyclerView.loadMoreComplete();

                                        } else if (recyclerView.isRefreshing()) {

                                            recyclerView.refreshComplete();


                                        }
                                    }
                                    // Turns off further load-more when this page holds fewer
                                    // records than the size value in the response.
                                    if (pageFootprints.size() < totalSize) {
                                        recyclerView.setNoMoreDate(true);
                                    }


                                } else {
                                    if (recyclerView != null) {
                                        adapter.updateData(dateGroups);
                                        if (recyclerView.isLoading()) {

                                            recyclerView.loadMoreComplete();
                                            if (pageFootprints.size() < totalSize) {
                                                recyclerView.setNoMoreDate(true);
                                            }

                                        } else if (recyclerView.isRefreshing()) {

                                            recyclerView.refreshComplete();

                                            // After a pull-to-refresh the whole list is redrawn,
                                            // on top of the updateData call above.
                                            adapter.notifyDataSetChanged();
                                        }


                                    }

                                }

                                // Runs on every branch, so a short page also stops any load-more
                                // indicator still running.
                                if (pageFootprints.size() < totalSize) {
                                    if (recyclerView != null) {
                                        recyclerView.loadMoreComplete();
                                        recyclerView.setNoMoreDate(true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        loadFootprintList();
    }

    @Override
    public void onRecyclerViewLoadMore() {

        loadFootprintList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(SearchRefreshBean message) {
        searchName = "";
        page = 1;
        adapter = null;
        loadFootprintList();
    }

    /**
     * Applies a new name filter and restarts on page 1 with a new adapter, keeping any date
     * filter.
     */
    public void setSearchContent(String content) {
        searchName = content;
        page = 1;
        adapter = null;
        loadFootprintList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only messages 0 and 100 reload page 1; the adapter is kept.
        if (event.getMessage() == 0 || event.getMessage() == 100) {
            page = 1;
            loadFootprintList();
        }

    }


    /**
     * Opens or closes the calendar panel. While it is open the list is disabled, the keyboard is
     * hidden and the floating window is hidden. In both cases the calendar is rebuilt from the
     * current recordDates and selectedDate.
     */
    private void toggleCalendar() {
        try {
            if (chooseLayout.getVisibility() == View.VISIBLE) {
                chooseLayout.setVisibility(View.GONE);
                recyclerView.setEnabled(true);
            } else {
                chooseLayout.setVisibility(View.VISIBLE);
                recyclerView.setEnabled(false);
                activity.hideKeyboard(activity.etSearch);
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            // The title returns to the current month on every toggle, since the rebuild below does
            // not fire the pager listener here.
            titleText.setText(currentDate[0] + "年" + currentDate[1] + "月");
            // The range runs from January 2020 to today. Days in recordDates are marked, and the
            // initial page and single selection both come from selectedDate.
            calendarView
                    .setSpecifyMap(recordDates)
                    .setStartEndDate("2020.1", currentDate[0] + "." + currentDate[1] + "." + currentDate[2])
                    .setDisableStartEndDate("2020.1.1", currentDate[0] + "." + currentDate[1] + "." + currentDate[2])
                    .setInitDate(selectedDate)
                    .setSingleDate(selectedDate)
                    .init();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

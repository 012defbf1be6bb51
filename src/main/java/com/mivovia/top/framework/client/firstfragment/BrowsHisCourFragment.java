/*
 * Shows the user's browsing history as a paged list grouped by day, with a calendar to filter by a
 * single day and an edit mode to select and delete records. loadFootprintList requests the page
 * held in page with the date and name filters, merges the returned items into dateGroupMap by
 * group date, and rebuilds the sorted dateGroups list that BrowsCourseAdapter displays; page then
 * moves forward for the next load-more. loadCalendarDates fills footprintDateMap with the days
 * that have records, and the calendar accepts only those days. Edit mode is switched by
 * BrowsEditBean events on EventBus, and selection state lives on the items inside dateGroups,
 * which updateSelectionUi, getAllSelectedItemIDs and setAllItemsSelected all walk. Setting adapter
 * to null before a page 1 load makes the next success build and attach a fresh adapter instead of
 * updating the old one.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.DateGroup;
import com.mivovia.top.framework.client.bean.FootPrintListBean;
import com.mivovia.top.framework.client.bean.FooterTimeList;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RankListBean;
import com.mivovia.top.framework.client.eventbean.BrowsEditBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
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

/**
 * Registered as the list's refresh and load-more listener in initView, so pull-down calls
 * onRecyclerViewRefresh and reaching the end calls onRecyclerViewLoadMore.
 */
public class BrowsHisCourFragment extends BaseFragment implements PullToRefreshRecyclerView2.OnRefreshAndLoadMoreListener {

    LinearLayout optionLayout;
    TextView selectSizeText,deleteText;
    ImageView checkAllImage;
    ImageView lastMonthImage, nextMonthImage,noDataImage;
    private CalendarView calendarView;
    private PopupWindow popupWindow;
    private LinearLayout chooseBottomLayout;
    private PullToRefreshRecyclerView2 recyclerView;
    private BrowsCourseAdapter adapter;
    private TextView timeText, subNameText;
    private LinearLayout emptyLayout;
    private LinearLayout timeLayout;
    private LinearLayout chooseLayout;
    private BrowsingHistoryActivity historyActivity;
    private List<FooterTimeList.DataBean.FootprintDatesBean> footprintDates = new ArrayList<>();
    /**
     * Flat list of every item loaded since the last first-page load; a page 1 response replaces it
     * and later pages append to it.
     */
    private List<FootPrintListBean.DataBean.FootprintListBean> footprintItems = new ArrayList<>();
    private boolean hasLoaded = false;
    private TextView titleText;
    /**
     * Today as year, month and day, read once when the fragment is created; it bounds the calendar
     * range and decides whether the next-month arrow is enabled.
     */
    private int[] currentDate = CalendarUtil.getCurrentDate();
    /**
     * Day shown as chosen when the calendar opens, written as unpadded year.month.day, the same
     * form as the footprintDateMap keys; it starts as today.
     */
    private String selectedDate = currentDate[0] + "." + currentDate[1] + "." + currentDate[2];
    /**
     * Days that have records, keyed as unpadded year.month.day; only the keys are read. It stays
     * null until the first calendar response, and until then every day tap is rejected with a
     * toast.
     */
    private HashMap<String, String> footprintDateMap;
    /**
     * Next page to request. Loads reset it to 1 and each successful response adds one, while a
     * failed one leaves it unchanged so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * dateFilter holds the chosen day as zero-padded year-month-day, or the empty string when no
     * day is chosen; both filters are sent with every list request.
     */
    private String dateFilter = "", nameFilter = "";
    /**
     * Sent as the contentType field of the calendar request.
     */
    private String contentType="course";
    /**
     * Size reported by the last list response; it reaches the adapter only when a new adapter is
     * built, and it decides the no-more-data check on load-more.
     */
    private int totalSize;
    /**
     * allSelected is flipped by the check-all icon and cleared on CANCEL; inEditMode blocks the
     * name tab and keeps the floating window from reappearing while scrolling.
     */
    private boolean allSelected = false, inEditMode = false;
    private View placeholderView;
    /**
     * Route from the latest list response, opened when the empty-state image is tapped.
     */
    private String productRouteUrl;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_browshis;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        lastMonthImage=(ImageView)view.findViewById(R.id.iv_lastmonth);
        nextMonthImage=(ImageView)view.findViewById(R.id.iv_nextmonth);
        noDataImage=(ImageView)view.findViewById(R.id.iv_nothing);
        emptyLayout=(LinearLayout)view.findViewById(R.id.ll_nothing1);
        timeLayout=(LinearLayout)view.findViewById(R.id.ll_time);
        chooseLayout=(LinearLayout)view.findViewById(R.id.ll_choose);
        chooseBottomLayout=(LinearLayout)view.findViewById(R.id.ll_choose_bottom);
        // The host must be a BrowsingHistoryActivity, because a successful delete changes its
        // tv_manager_study and tv_cancel views directly.
        historyActivity = (BrowsingHistoryActivity) getActivity();
        optionLayout = (LinearLayout) view.findViewById(R.id.lin_opt);
        selectSizeText = (TextView) view.findViewById(R.id.tv_select_size);
        checkAllImage = (ImageView) view.findViewById(R.id.iv_checkall);
        deleteText = (TextView) view.findViewById(R.id.tv_delete);
        calendarView = (CalendarView) view.findViewById(R.id.calendar);
        recyclerView = (PullToRefreshRecyclerView2) view.findViewById(R.id.rank_recycler);

        timeText = (TextView) view.findViewById(R.id.tv_time);
        subNameText = (TextView) view.findViewById(R.id.tv_sub_name);
        titleText = (TextView) view.findViewById(R.id.title);

        // Both pull-to-refresh and load-more report to this fragment, which drives paging through
        // the page field.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        checkAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful list response there is no adapter and no group list,
                // so a tap does nothing.
                if (adapter == null || dateGroups == null) {
                    return;
                }
                allSelected=!allSelected;
                if (allSelected) {
                    selectSizeText.setText("已选择" + adapter.getSelectSize() + "条");
                } else {
                    selectSizeText.setText("已选择0条");
                }
                deleteText.setTextColor(Color.parseColor(allSelected ? "#1B6FDB" : "#C2C2C2"));
                deleteText.setBackgroundResource(allSelected ?  R.drawable.shape_select2: R.drawable.shape_select1);
                // setAllItemsSelected ends in updateSelectionUi, which rewrites the count text and
                // the delete button from the real selected counts, so the text and colours set
                // just above are replaced at once.
                setAllItemsSelected(allSelected);
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is built anew on each tap; only the yes button sends the
                // delete request.
                final View dialogView = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                TextView no_Txt = (TextView) dialogView.findViewById(R.id.tv_no);
                TextView yes_Txt = (TextView) dialogView.findViewById(R.id.tv_yes);
                AlertDialog alertDialog =  DialogUtils.ShowDialog315(dialogView,getContext());
                alertDialog.setView(dialogView);
                no_Txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                yes_Txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // The ids string ends with a trailing comma, e.g. "12,34,". The substring
                        // call below cuts it to "12,34" for the "ids" request field.
                        String ids = getAllSelectedItemIDs();
                        // With nothing selected the string is empty, and substring(0, -1) would
                        // throw StringIndexOutOfBoundsException, so the method returns first.
                        if (ids.isEmpty()) {
                            return;
                        }
                        ids = ids.substring(0, ids.length() - 1);
                        // A null context means the fragment is no longer attached, so the request
                        // is skipped.
                        if (getContext() == null) {
                            return;
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ids", ids);
                        RxHttpUtils.createApi(NewAndroidApi.class).
                                deleteFootprintList(map).
                                compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onError(String errorMsg) {
                            }

                            @Override
                            protected void onSuccess(String s) {
                                // Only a reply with code 200 changes anything; other codes and
                                // parse errors leave the list and edit mode as they were.
                                try {
                                    RankListBean rankListBean = new Gson().fromJson(s, RankListBean.class);
                                    if (rankListBean.getCode() == 200) {
                                        ToastUtils.showToast("删除成功");
                                        timeText.setEnabled(true);
                                        // A null adapter and page 1 make loadFootprintList rebuild
                                        // the list from the first page with a new adapter.
                                        adapter = null;
                                        page=1;
                                        loadFootprintList();
                                        inEditMode = false;
                                        // This fragment is itself subscribed, so the CANCEL post
                                        // also runs onEdit here, which resets the count text, the
                                        // icons and the delete button.
                                        EventBus.getDefault().post(BrowsEditBean.CANCEL);
                                        optionLayout.setVisibility(View.GONE);
                                        historyActivity.tv_manager_study.setVisibility(View.VISIBLE);
                                        historyActivity.tv_cancel.setVisibility(View.GONE);
                                        // The calendar days are fetched again because removing
                                        // records can leave a day with none.
                                        loadCalendarDates();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating window comes back only if it exists, is
                // hidden, the application holds a video view, and edit mode is off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView!=null  && !inEditMode) {
                        FloatWindow.get().show();
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The test is true only for dy greater than zero, that is scrolling toward later
                // items, which hides the floating window; a scroll back shows it again under the
                // same conditions as on idle.
                if (dy >= 0 && dy != 0) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }

                } else {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView!=null  && !inEditMode) {
                        FloatWindow.get().show();
                    }
                }
            }
        });
        subNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name tab does nothing in edit mode. Otherwise it closes the calendar,
                // restores the date button to its placeholder label, clears the date filter and
                // reloads page 1 with a new adapter; setNoMoreDate(false) reopens load-more after
                // an earlier end of list.
                if (inEditMode) return;
                chooseLayout.setVisibility(View.GONE);
                timeText.setBackgroundResource(R.drawable.shape_f6_14);
                timeText.setTextColor(Color.parseColor("#888D98"));
                subNameText.setBackgroundResource(R.drawable.bacg_brows1);
                subNameText.setTextColor(Color.parseColor("#176BDA"));
                timeText.setText("筛选浏览时间");

                // setCompoundDrawables draws a drawable with the bounds it already has, so the
                // bounds are first set to the drawable's own minimum size.
                Drawable drawable =getResources().getDrawable(R.drawable.icon_jiantou_below);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//修原图像的大小
                timeText.setCompoundDrawables(null, null, drawable, null);

                dateFilter = "";
                page = 1;
                recyclerView.setNoMoreDate(false);
                adapter = null;
                loadFootprintList();
            }
        });

        timeText.setOnClickListener(v -> {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            // While the button still shows the placeholder label no day has been chosen, so the
            // calendar opens on today; after a day was chosen it reopens on that day.
            if (timeText.getText().toString().equals("筛选浏览时间")) {
                selectedDate = currentDate[0] + "." + currentDate[1] + "." + currentDate[2];
                toggleCalendar();
            } else {
                toggleCalendar();
            }
        });
        lastMonthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });
        nextMonthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                try {
                    // The title reads as year 年 month 月 for the page being shown.
                    titleText.setText(+date[0] + "年" + date[1] + "月");
                    // The next-month arrow is enabled for an earlier month of the current year. It
                    // is also enabled for any month of an earlier year. Otherwise it is greyed out
                    // and disabled.
                    if ((date[0] == currentDate[0] && date[1] < currentDate[1]) || date[0] < currentDate[0]) {
                        nextMonthImage.setImageResource(R.mipmap.cannext);
                        nextMonthImage.setEnabled(true);
                    } else {
                        nextMonthImage.setImageResource(R.mipmap.cannotnext);
                        nextMonthImage.setEnabled(false);
                    }
                    // The previous-month arrow is enabled for any month after January 2020, where
                    // the range starts. Otherwise it is disabled.
                    if (date[0] > 2020 || date[1] > 1) {
                        lastMonthImage.setImageResource(R.mipmap.canlast);
                        lastMonthImage.setEnabled(true);
                    } else {
                        lastMonthImage.setEnabled(false);
                        lastMonthImage.setImageResource(R.mipmap.cannotlast);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                try {
                    // Only dates whose type is 1 are handled; any other tap has no effect.
                    if (date.getType() == 1) {
                        String time = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];
                        // The key is built without padding, so month 3 and day 5 give a key ending
                        // in ".3.5", the same form loadCalendarDates writes; a day missing from
                        // the map only shows a toast.
                        if (footprintDateMap == null || !footprintDateMap.containsKey(time)) {
                            ToastUtils.showToast("这一天没有记录");
                            return;
                        }
                        selectedDate = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];

                        titleText.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                        chooseLayout.setVisibility(View.GONE);
                        timeText.setText(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);
                        timeText.setTextColor(Color.parseColor("#176BDA"));
                        Drawable drawable =getResources().getDrawable(R.mipmap.drop_blue);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//修原图像的大小
                        timeText.setCompoundDrawables(null, null, drawable, null);

                        String month,day;
                        // Month and day are zero-padded for the request filter, so month 3 and day
                        // 12 make dateFilter end in "-03-12", unlike the unpadded map key above.
                        if(String.valueOf(date.getSolar()[1]).length()==1){
                            month="0"+date.getSolar()[1];
                        }else {
                            month=String.valueOf(date.getSolar()[1]);
                        }
                        if(String.valueOf(date.getSolar()[2]).length()==1){
                            day="0"+date.getSolar()[2];
                        }else {
                            day=String.valueOf(date.getSolar()[2]);
                        }
                        dateFilter=date.getSolar()[0] + "-" + month + "-" + day;
                        // page 1 and a null adapter make the next response replace the list; the
                        // date button then takes the active style and the name tab the inactive
                        // one.
                        page = 1;
                        adapter = null;
                        subNameText.setBackgroundResource(R.drawable.shape_f6_14);
                        subNameText.setTextColor(Color.parseColor("#888D98"));

                        timeText.setBackgroundResource(R.drawable.bacg_brows1);
                        timeText.setTextColor(Color.parseColor("#176BDA"));
                        recyclerView.setNoMoreDate(false);
                        loadFootprintList();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        chooseBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the area below the calendar closes it.
                chooseLayout.setVisibility(View.GONE);
            }
        });
        noDataImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route from the last list response is opened only when AppUtils.isFastClick()
                // returns true.
                if (AppUtils.isFastClick()) {
                    AppLinksUtil.getlinkport(productRouteUrl,getContext());
                }
            }
        });
    }
    /**
     * Groups keyed by group date. It keeps groups across pages so a later page's items with the
     * same date join an existing group; only a page 1 response clears it.
     */
    private  Map<String,DateGroup> dateGroupMap=new HashMap<>();
    /**
     * Sorted copy of dateGroupMap's values that the adapter shows; null until the first successful
     * response, and a new list object after each one.
     */
    private List<DateGroup> dateGroups;

    /**
     * Sends the date and name filters with the current page and a page size of 10. What happens to
     * the response depends on whether page is 1 and whether adapter is null.
     */
    private void loadFootprintList() {
        HashMap<String,Object>map=new HashMap<>();
        map.put("date",dateFilter );
        map.put("name",nameFilter );
        map.put("page", page);
        map.put("size", 10);

        RxHttpUtils.createApi(NewAndroidApi.class).
                queryFootprintList(map).
                compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                //加载更多错误的回调
                try {
                    // A failed request only stops whichever loading indicator is running; page and
                    // the shown list stay unchanged.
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
                    FootPrintListBean footPrintListBean = new Gson().fromJson(s, FootPrintListBean.class);
                    if (footPrintListBean.getCode() == 200) {
                        totalSize = footPrintListBean.getData().getSize();
                        productRouteUrl= footPrintListBean.getData().getProductRouteUrl();
                        List<FootPrintListBean.DataBean.FootprintListBean> list = footPrintListBean.getData().getFootprintList();
                        // For page 1 the flat list and the groups are cleared first and the empty
                        // view is shown when nothing came back; later pages only append.
                        if(page==1){
                            dateGroupMap.clear();
                            footprintItems.clear();
                            footprintItems.addAll(list);
                            if ( footprintItems.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            footprintItems.addAll(list);
                        }
                        // 遍历原始列表，将相同日期的元素添加到对应的 DateGroup 中
                        for (FootPrintListBean.DataBean.FootprintListBean item : list) {
                            // Each item goes into the group for its getGroupDate value, and a new
                            // group takes the create time of the first item that opens it.
                            String creatredate= item.getGroupDate();
                            String createtime= item.getCreateTime();
                            DateGroup group =dateGroupMap.get(creatredate);

                            if (group == null) { // 如果 DateGroup 不存在，则创建一个新的
                                group = new DateGroup(creatredate,createtime);
                                dateGroupMap.put(creatredate, group);
                            }
                            group.addItems(Collections.singletonList(item)); // 添加item
                        }
                        // 创建新的列表来存储 DateGroup 对象
                        dateGroups = new ArrayList<>();
                        // 遍历 Map，将所有 DateGroup 对象添加到列表中
                        for (DateGroup group : dateGroupMap.values()) {
                            dateGroups.add(group);
                        }

                        // Groups are ordered newest first by comparing their getCreatredate
                        // strings in reverse, which is a plain character-by-character order.
                        Collections.sort(dateGroups, new Comparator<DateGroup>() {
                            @Override
                            public int compare(DateGroup group1, DateGroup group2) {
                                return group2.getCreatredate().compareTo(group1.getCreatredate());
                            }
                        });
                        // Advanced after every successful response, so the next load-more asks for
                        // the following page.
                        page = page + 1;
                        // A null adapter marks a fresh load: a new adapter is built on dateGroups
                        // and totalSize and attached to the list.
                        if (adapter == null) {
                            adapter = new BrowsCourseAdapter(dateGroups, totalSize,LayoutInflater.from(getActivity()),getContext(), getActivity(), new BrowsCourseAdapter.OnGroupSelectListener() {

                                // The callbacks read the dateGroups field when they run, so they
                                // always see the list from the latest response.
                                @Override
                                public void onGroupAllSelected(int position) {
                                    // 检查所有组是否都是全选状态
                                    boolean isAllSelected = true;
                                    for (DateGroup group : dateGroups) {
                                        if (!group.isAllSelected()) {
                                            isAllSelected = false;
                                            break;
                                        }
                                    }

                                    // 更新全选图标状态
                                    checkAllImage.setImageResource(isAllSelected ? R.mipmap.checkxz : R.mipmap.checkwxz);
                                    updateSelectionUi();
                                }

                                @Override
                                public void onGroupNoneSelected(int position) {
                                    // 进行全不选逻辑
                                    boolean isAllUnselected = true;
                                    // 遍历所有的 DateGroup 对象，检查是否全不选
                                    for (DateGroup group : dateGroups) {
                                        if (!group.isNoneSelected()) {
                                            isAllUnselected = false;
                                            break;
                                        }
                                    }
                                    // 根据是否全不选更新全选图标状态
                                    checkAllImage.setImageResource(isAllUnselected ? R.mipmap.checkwxz : R.mipmap.checkxz);
                                    updateSelectionUi();
                                }

                                @Override
                                public void onSelectionChanged(int position, int selectedCount) {
                                    // 检查所有组是否都是全选状态
                                    boolean isAllSelected = true;
                                    for (DateGroup group : dateGroups) {
                                        if (!group.isAllSelected()) {
                                            isAllSelected = false;
                                            break;
                                        }
                                    }

                                    // 更新全选图标状态
                                    checkAllImage.setImageResource(isAllSelected ? R.mipmap.checkxz : R.mipmap.checkwxz);
                                    updateSelectionUi();
                                }
                            });
                            // Once the adapter is attached, any running refresh or load-more
                            // indicator is stopped.
                            recyclerView.setAdapter(adapter);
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
                        } else {
                            if (recyclerView != null) {
                                // An existing adapter gets the rebuilt group list. On load-more, a
                                // page with fewer items than totalSize marks the list as having no
                                // more data; on refresh the adapter is redrawn in full.
                                adapter.updateData(dateGroups);

                                //正常刷新 加载更多逻辑
                                if (recyclerView.isLoading()) {
                                    recyclerView.loadMoreComplete();
                                    if(list.size()<totalSize){
                                        recyclerView.setNoMoreDate(true);
                                    }
                                } else if (recyclerView.isRefreshing()) {
                                    recyclerView.refreshComplete();
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        }

                    } else if(footPrintListBean.getCode() == 401){
                        AppUtils.dealNet401();
                        AppUtils.goToOneLogin(getContext(),getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes each given item out of its group, then refreshes the adapter's inner lists and the
     * selection count.
     */
    private void removeFootprints( List<FootPrintListBean.DataBean.FootprintListBean> itemsToRemove) {
        for (FootPrintListBean.DataBean.FootprintListBean item : itemsToRemove) {
                removeFromGroups(item);
        }

        // 更新RecyclerView的数据源
        adapter.refreshAllInnerLists();
        // 更新UI
        updateSelectionUi();
    }
    /**
     * Removes the item from the first group that contains it, matched by List.remove through
     * equals, and drops that group once it is empty. The break ends the loop right after, so
     * iteration never continues over the list it has just changed.
     */
    private void removeFromGroups(FootPrintListBean.DataBean.FootprintListBean item) {
        for (DateGroup group : dateGroups) {
            if (group.getItems().remove(item)) { // 使用equals而不是引用比较
                group.updateSelectedCount();
                if( group.getItems().size()==0){
                    dateGroups.remove(group);
                }
                break;
            }
        }
    }


    /**
     * Asks for the days that have records for this content type and name, and replaces
     * footprintDateMap on a code 200 reply; a failure keeps the old map.
     */
    private void loadCalendarDates() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentType", contentType);
        map.put("name", nameFilter);
        RxHttpUtils.createApi(NewAndroidApi.class).
                getcalendar(map).
                compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void onSuccess(String s) {
                try {
                    FooterTimeList orderList = new Gson().fromJson(s, FooterTimeList.class);
                    if (orderList.getCode() == 200) {
                        footprintDateMap = new HashMap<>();
                        List<FooterTimeList.DataBean.FootprintDatesBean> footprintDates1 = orderList.getData().getFootprintDates();
                        footprintDates.clear();
                        if (footprintDates1 != null && footprintDates1.size() > 0) {
                            for (int i = 0; i < footprintDates1.size(); i++) {
                                if (footprintDates1.get(i).getStatus() == 1) {
                                    // Only entries with status 1 are kept. Leading zeros are
                                    // dropped to match the calendar keys: a date ending in
                                    // "-03-05" ends in ".3.5", while one ending in "-10-05" ends
                                    // in ".10.5", because "-10" has no "-0" and only the second
                                    // replace turns its dash into a dot.
                                    footprintDateMap.put(footprintDates1.get(i).getDate().replace("-0", ".").replace("-", "."), "a");
                                }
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

    /**
     * The caller must make sure dateGroups and adapter exist. Every item gets the same flag, each
     * group recounts its selection, and then the adapter, the count text and the icon are
     * refreshed.
     */
    private void setAllItemsSelected(boolean selected) {
        // 遍历所有的 DateGroup 对象，并更新它们的 selected 属性
        for (DateGroup group : dateGroups) {
            // 遍历每个 DateGroup 内的所有 FootprintListBean 项，并设置 selected 状态
            for (FootPrintListBean.DataBean.FootprintListBean item : group.getItems()) {
                item.setSelected(selected);
            }

            group.updateSelectedCount();
        }

        adapter.refreshAllInnerLists();
        // 更新 UI
        updateSelectionUi();
        // 反映全选或取消全选的 UI 状态
        checkAllImage.setImageResource(selected ? R.mipmap.checkxz : R.mipmap.checkwxz);
    }

    private void toggleCalendar() {
       // Opening the calendar disables the list and hides the floating window; closing it enables
       // the list again.
       if (chooseLayout.getVisibility() == View.VISIBLE) {
            chooseLayout.setVisibility(View.GONE);
            recyclerView.setEnabled(true);
        } else {
            chooseLayout.setVisibility(View.VISIBLE);
            recyclerView.setEnabled(false);
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        // The calendar is set up again on every call, with its range from 2020 to today, the days
        // in footprintDateMap marked, and selectedDate as both the starting page and the single
        // chosen day.
        titleText.setText(+currentDate[0] + "年" + currentDate[1] + "月");
        calendarView.setSpecifyMap(footprintDateMap).setStartEndDate("2020.1", currentDate[0] + "." + currentDate[1] + "." + currentDate[2])
                .setDisableStartEndDate("2020.1.1", currentDate[0] + "." + currentDate[1] + "." + currentDate[2])
                .setInitDate(selectedDate)
                .setSingleDate(selectedDate).init();
    }

    private void updateSelectionUi() {
        // 检查所有组，并计算总共有多少项被选中
        int totalSelected = 0;

        // Counts are summed over all groups; for example, groups with 2 and 1 selected show 已选择3条
        // with the delete button enabled, while zero disables it and greys it out.
        for (DateGroup group : dateGroups) {
            totalSelected += group.getSelectedCount();
        }

        // 更新 UI 元素
        if (totalSelected > 0) {
            // 设置按钮为可点击状态
            deleteText.setEnabled(true);
            deleteText.setSelected(true);
            deleteText.setTextColor(Color.parseColor("#1B6FDB"));
            deleteText.setBackgroundResource(R.drawable.shape_select2); // 设定选中状态的背景
        } else {
            // 设置按钮为不可点击状态
            deleteText.setEnabled(false);
            deleteText.setSelected(false);
            deleteText.setTextColor(Color.parseColor("#C2C2C2"));
            deleteText.setBackgroundResource(R.drawable.shape_select1); // 设定未选中状态的背景
        }
        // 更新显示的已选择数量
        selectSizeText.setText("已选择" + totalSelected + "条");
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Dropping the adapter makes the page 1 response build and attach a new one.
        adapter = null;
        page = 1;
        loadFootprintList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only messages 0 and 100 trigger a reload. The adapter is kept, so the page 1 response
        // replaces the data through updateData.
        if (event.getMessage() == 0 || event.getMessage() == 100) {
            page = 1;
            loadFootprintList();
        }
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page already points past the last loaded page, so no reset is needed here.
        loadFootprintList();
    }

    /**
     * 获取所有选中的
     */
    public String getAllSelectedItemIDs() {
        // Walks the groups in display order and the items within each group, appending each
        // selected id followed by a comma; returns the empty string when nothing is selected.
        String s = "";
        for ( DateGroup group : dateGroups) {
            for (FootPrintListBean.DataBean.FootprintListBean item : group.getItems()) {
                if (item.isSelected()) {
                    s = s + item.getFootprintId() + ",";
                }
            }
        }

        return s;
    }
    public List<FootPrintListBean.DataBean.FootprintListBean> getAllSelectedItems() {
       // Same walk as getAllSelectedItemIDs, collecting the selected item objects instead of their
       // ids.
       List<FootPrintListBean.DataBean.FootprintListBean>s = new ArrayList<>();
        for ( DateGroup group : dateGroups) {
            for (FootPrintListBean.DataBean.FootprintListBean item : group.getItems()) {
                if (item.isSelected()) {
                    s.add(item) ;
                }
            }
        }

        return s;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Data is loaded only while there are no groups, so returning to a filled list keeps it;
        // an empty result loads again on each resume.
        if (dateGroups == null || dateGroups.size() == 0) {
            page = 1;
            loadCalendarDates();
            loadFootprintList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEdit(BrowsEditBean browsEditBean) {
        switch (browsEditBean) {
            // Entering edit mode hides the floating window, disables the date button, shows the
            // option bar, closes the calendar and tells the adapter to show selection with nothing
            // selected.
            case START_EDIT:
                checkAllImage.setSelected(false);
                checkAllImage.setImageResource(R.mipmap.checkwxz);
                if (FloatWindow.get() != null) {
                    FloatWindow.get().hide();
                }
                timeText.setEnabled(false);
               inEditMode = true;
                optionLayout.setVisibility(View.VISIBLE);
                chooseLayout.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setIsSelectAll(false);
                    adapter.setIsStartEdit(true);
                }
                break;
            case CANCEL:
                // Leaving edit mode resets the count text, the icon and the delete button to the
                // unselected look, enables the date button again and tells the adapter to leave
                // edit mode.
                inEditMode = false;
                allSelected = false;
                selectSizeText.setText("已选择"+0+"条");
                checkAllImage.setSelected(false);
                checkAllImage.setImageResource(R.mipmap.checkwxz);
                timeText.setEnabled(true);
                deleteText.setTextColor(Color.parseColor("#C2C2C2"));
                deleteText.setBackgroundResource(R.drawable.shape_select1);
                optionLayout.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setIsSelectAll(false);
                    adapter.setIsStartEdit(false);
                }
                break;
            default:
                break;
        }
    }

}

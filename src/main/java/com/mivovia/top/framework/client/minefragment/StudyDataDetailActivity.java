/*
 * Shows paged learning records for a chosen date range and up to three chosen goods, loaded from
 * the server into a list whose header holds today's entries. init sets up that list and three
 * preset checkboxes that fill the start and end fields; those fields are only read when the first
 * load, a confirm, a refresh or a load-more calls loadLearningDetails. loadLearningDetails is the
 * one request path: pageIndex decides whether a response replaces the lists or appends to them,
 * and the startDate and endDate fields keep later pages on the range page 1 was asked for. The
 * goods dialog built on a tv_entername click queries goods by keyword and fills chosenGoodsList,
 * whose values a confirm joins into goodsIds for every request that follows.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.LearningDetails;
import com.mivovia.top.framework.client.bean.TuiJianListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Registered in init as the main list's refresh and load-more listener, so both callbacks at the
 * end of the class feed back into loadLearningDetails with the same adapter and lists.
 */
public class StudyDataDetailActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * The three CheckBoxes act as one exclusive group: each listener unchecks the other two and
     * writes a start date and today's date into the two time fields.
     */
    @BindView(R.id.tv_bennian)
    CheckBox tvBennian;
    @BindView(R.id.tv_benyue)
    CheckBox tvBenyue;
    @BindView(R.id.tv_benzhou)
    CheckBox tvBenzhou;
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerview;
    /**
     * Lists the goods in chosenGoodsList through choosedItemAdapter; it is shown in place of
     * tvEntername once at least one good is chosen, and hidden again by the tv_quxiao reset.
     */
    @BindView(R.id.recyclechoose)
    PullToRefreshRecyclerView recyclechoose;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_allcount)
    TextView tvAllcount;
    @BindView(R.id.tv_shijiants)
    TextView tvShijiants;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.tv_datedesc)
    TextView tvDatedesc;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    /**
     * Filter panel that the filter clicks toggle; every successful response with code 200 hides
     * it, so the list is in view after a confirm.
     */
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout llChooseBottom;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_entername)
    TextView tvEntername;
    @BindView(R.id.tv_chongxuan)
    TextView tvChongxuan;
    /**
     * Empty-state block, shown only when page 1 comes back with both today's list and the history
     * list empty; the null checks around it let it be absent from the layout.
     */
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_nothing_msg)
    TextView tvNothingMsg;
    @BindView(R.id.tv_choosequeren)
    TextView tvChoosequeren;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rlChooseTime;
    /**
     * Dialog views are looked up only when tv_entername builds the goods dialog, so they stay null
     * until then, and each later click replaces them with views from a new dialog.
     */
    private TextView tvSmallTitle;

    private View headerView;
    private RecyclerView headRecyclerView;
    private PullToRefreshRecyclerView dialogRecyclerView;
    private TextView tvQueren;
    private Dialog chooseDialog;
    private EditText etEntername;

    /**
     * The same list instance is handed to StudyItemAdapter, so it is cleared and refilled in place
     * rather than replaced, which is why notifyDataSetChanged alone is enough after each page.
     */
    List<LearningDetails.Data.HistoryProductLearningList> historyProductList = new ArrayList<>();
    /**
     * Created on the first response that carries data and reused afterwards; while it is null a
     * page's result is shown by setting the adapter rather than notifying it.
     */
    private StudyItemAdapter studyItemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_data_detail;
    }

    /**
     * Sets the list and header up once and presets the date fields; no request is sent here, the
     * fields are only read later by intData, confirm and refresh.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        Drawable drawable = getResources().getDrawable(R.mipmap.sanjx);
        // setCompoundDrawables draws a drawable using its own bounds, so they must be set first or
        // the arrow would not appear; the same pattern repeats wherever an icon is swapped.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShaixuan.setCompoundDrawables(null, null, drawable, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Only load-more is switched on here; this activity still implements both callbacks and
        // receives whichever the list raises.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);


        //初始化头布局
        headerView = View.inflate(activity, R.layout.header_learning_layout, null);
        // The header's inner list shows today's entries; loadLearningDetails gives it an adapter
        // on page 1 whenever today's list is not empty.
        headRecyclerView = headerView.findViewById(R.id.re_head);
        //添加头布局

        recyclerview.addHeaderView(headerView);


        // Default state on open: the tvBenzhou box is checked, the start field gets the date that
        // TimeUtiles.getWeekFirst returns for now (formatted by formatDate) and the end field gets
        // TimeUtiles.getToday, which is what the first request reads.
        tvBenzhou.setChecked(true);
        tvBenyue.setChecked(false);
        tvBennian.setChecked(false);
        tvBenzhou.setTextColor(Color.parseColor("#1B6FDB"));
        Date myDate = new Date();
        String weekFirst = formatDate(TimeUtiles.getWeekFirst(myDate));
        String today = TimeUtiles.getToday();
        tvStarttime.setText("" + weekFirst);
        tvEndtime.setText("" + today);

        // Checking a box only fills the fields; the new range is sent when the user confirms or
        // refreshes, not on the check itself.
        tvBenzhou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // setChecked on a box that already has that state raises no callback, so these
                    // calls do not loop; unchecking the other two boxes does call their listeners,
                    // whose else branches reset their text colour.
                    tvBenzhou.setChecked(true);
                    tvBenyue.setChecked(false);
                    tvBennian.setChecked(false);
                    tvBenzhou.setTextColor(Color.parseColor("#1B6FDB"));

                    String weekFirst = formatDate(TimeUtiles.getWeekFirst(new Date()));
                    String today = TimeUtiles.getToday();
                    tvStarttime.setText("" + weekFirst);
                    tvEndtime.setText("" + today);
                } else {
                    // When tvBenzhou is unchecked because another box was checked, this branch
                    // only recolours it; the fields already hold the other box's dates.
                    tvBenzhou.setChecked(false);
                    tvBenzhou.setTextColor(Color.parseColor("#111111"));

                }
            }
        });

        tvBenyue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the tvBenzhou listener, this one recolours all three boxes itself.
                // Example: checking tvBenyue while tvBenzhou is checked unchecks tvBenzhou, whose
                // listener sets its colour to #111111, then the start field gets the formatted
                // TimeUtiles.getMonthFirst date.
                if (isChecked) {
                    tvBenzhou.setChecked(false);
                    tvBennian.setChecked(false);
                    tvBenyue.setTextColor(Color.parseColor("#1B6FDB"));
                    tvBenzhou.setTextColor(Color.parseColor("#111111"));
                    tvBennian.setTextColor(Color.parseColor("#111111"));
                    String monthFirst = formatDate(TimeUtiles.getMonthFirst(new Date()));
                    String today = TimeUtiles.getToday();
                    tvStarttime.setText("" + monthFirst);
                    tvEndtime.setText("" + today);
                } else {
                    tvBenyue.setTextColor(Color.parseColor("#111111"));
                }
            }
        });

        tvBennian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as above, with the start field taken from TimeUtiles.getYearFirst
                // for the current date.
                if (isChecked) {
                    tvBenyue.setChecked(false);
                    tvBenzhou.setChecked(false);
                    tvBennian.setTextColor(Color.parseColor("#1B6FDB"));
                    tvBenzhou.setTextColor(Color.parseColor("#111111"));
                    tvBenyue.setTextColor(Color.parseColor("#111111"));
                    String yearFirst = formatDate(TimeUtiles.getYearFirst(new Date()));
                    String today = TimeUtiles.getToday();
                    tvStarttime.setText("" + yearFirst);
                    tvEndtime.setText("" + today);
                } else {
                    tvBennian.setTextColor(Color.parseColor("#111111"));
                }
            }
        });
    }

    /**
     * Comes from each successful response that has data; a non-empty value shows the icon on
     * tvShijiants and lets a click on that view open the link through AppLinksUtil.
     */
    private String filterRulesLink;

    /**
     * The first load sends the dates the fields show (this week, set in init) and no goods, as
     * load-more does for the pages that follow.
     */
    @Override
    public void intData() {
        //加载历史数据并且更新topicon
        loadLearningDetails(tvStarttime.getText().toString().trim(), tvEndtime.getText().toString().trim(), goodsIds);
    }

    /**
     * 1-based page number sent as "current". Confirm and refresh reset it to 1 and each successful
     * response with data raises it by one, so the first load asks for page 1 and the first
     * load-more for page 2.
     */
    private int pageIndex = 1;
    /**
     * Page size sent as "size" with every request.
     */
    private int pageSize = 20;

    //加载历史数据并且更新topicon
    private void loadLearningDetails(String startDate, String endDate, String goodsIds) {
        // Only a page-1 request records its range, so load-more, which passes these fields back
        // in, keeps asking for the same range even after the fields on screen change.
        if (pageIndex == 1) {
            this.startDate = startDate;
            this.endDate = endDate;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", pageIndex);
        map.put("size", pageSize);
        map.put("endDate", endDate);
        map.put("startDate", startDate);
        // An empty string when no goods have been confirmed; otherwise the comma-joined values
        // built by the confirm click.
        map.put("goodsIds", goodsIds);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .learningDetails(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("好像已经断开网络");
                        if (recyclerview != null && recyclerview.isLoading()) {
                            recyclerview.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        "MainFragment:".concat(response.toString());
                        try {
                            // Parsing and any null list in the reply throw into the catch below,
                            // which reports the exception and leaves the lists as they were.
                            LearningDetails bean = new Gson().fromJson(response, LearningDetails.class);
                            // Only code 200 counts as success; any other code shows the server's
                            // message instead.
                            if (200 == bean.getCode()) {
                                llChoose.setVisibility(View.GONE);
                                LearningDetails.Data data = bean.getData();
                                if (data != null) {
                                    "getHistoryTitleDesc:".concat(String.valueOf(data.getHistoryTitleDesc()));
                                    // The appended empty string turns a null description into the
                                    // text "null" rather than passing null to setText.
                                    tvDatedesc.setText(data.getDateDesc() + "");//更新时间
                                    tvAllcount.setText(data.getSummaryDesc() + "");//更新总更新数
                                    filterRulesLink = data.getFilterRulesLink();//更新筛选规则链接
                                    // The icon and the tvShijiants click both depend on this link
                                    // being non-empty, so they stay in step.
                                    if (filterRulesLink != null && !TextUtils.isEmpty(filterRulesLink)) {
                                        Drawable drawable = getResources().getDrawable(R.mipmap.gth);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tvShijiants.setCompoundDrawables(null, null, drawable, null);
                                    } else {
                                        tvShijiants.setCompoundDrawables(null, null, null, null);
                                    }

                                    //今日
                                    List<LearningDetails.Data.TodayProductLearningList> todayProductLearningList = data.getTodayProductLearningList();
                                    //历史
                                    List<LearningDetails.Data.HistoryProductLearningList> historyProductLearningList = data.getHistoryProductLearningList();
                                    // Only the first history item carries the section title, so
                                    // the adapter can draw a header above that row alone. Later
                                    // pages leave their items unmarked.
                                    if (pageIndex == 1 && historyProductLearningList.size() > 0) {
                                        //为第一条数据设置标题
                                        historyProductLearningList.get(0).setHistoryTitleDesc(data.getHistoryTitleDesc() + "");
                                    }

                                    // Page 1 is a fresh result, so today's and history's lists are
                                    // cleared and refilled; later pages keep what is there.
                                    if (pageIndex == 1) {
                                        //每次请求都清除上次的数据，因为这是最新 的数据
                                        todayProductList.clear();
                                        //请求次数第一次的时候要清除上次的数据再添加
                                        todayProductList.addAll(todayProductLearningList);
                                        // A new header adapter is created for each page 1 with
                                        // today's entries, and the first entry carries today's
                                        // section title the way the first history entry does.
                                        if (todayProductList.size() > 0) {
                                            todayProductList.get(0).setTodayTitleDesc(data.getTodayTitleDesc() + "");
                                            //今日适配器
                                            StudyTodayItemAdapter studyToItemAdapterday = new StudyTodayItemAdapter(todayProductList, LayoutInflater.from(activity), StudyDataDetailActivity.this, activity);

                                            LinearLayoutManager manager = new LinearLayoutManager(StudyDataDetailActivity.this);
                                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                                            headRecyclerView.setLayoutManager(manager);
                                            headRecyclerView.setAdapter(studyToItemAdapterday);
                                        } else if (headRecyclerView.getAdapter() != null) {
                                            // When today's list is empty the earlier header adapter
                                            // stays attached and is told that its list is now empty.
                                            headRecyclerView.getAdapter().notifyDataSetChanged();
                                        }

                                        //每次请求都清除上次的数据，因为这是最新 的数据
                                        historyProductList.clear();
                                        // The empty state needs both lists empty; if either has
                                        // entries, the main list stays visible and the header or
                                        // history rows carry the content.
                                        if (historyProductLearningList.size() <= 0 && todayProductList.size() <= 0) {
                                            //如果返回的历史和今日都没有数据的话显示空状态
                                            recyclerview.setVisibility(View.GONE);
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.VISIBLE);
                                            }
                                            // The empty-state text is the server's toastMsg, shown
                                            // in place of the list.
                                            tvNothing.setText(data.getToastMsg() + "");
                                        } else {
                                            recyclerview.setVisibility(View.VISIBLE);
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.GONE);
                                            }
                                            //有历史或者有今日数据的时候
                                            historyProductList.addAll(historyProductLearningList);
                                            recyclerview.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        //请求次数大于1不需要删除数据了 直接在第一页的基础上扩展本就就可以
                                        historyProductList.addAll(historyProductLearningList);
                                    }
                                    // Raised after both branches, even when the reply held no
                                    // history items, so the page after an empty page is the next
                                    // number.
                                    pageIndex += 1;
                                    //设置历史数据
                                    if (studyItemAdapter == null) {
                                        // First time data arrives the adapter is set rather than
                                        // notified; the completion calls below still close
                                        // whichever indicator is running.
                                        studyItemAdapter = new StudyItemAdapter(historyProductList, getLayoutInflater(), StudyDataDetailActivity.this, StudyDataDetailActivity.this);
                                        recyclerview.setAdapter(studyItemAdapter);
                                        if (recyclerview != null) {
                                            if (recyclerview.isLoading()) {
                                                recyclerview.loadMoreComplete();
                                            } else if (recyclerview.isRefreshing()) {
                                                recyclerview.refreshComplete();
                                            }
                                        }
                                    } else {
                                        //设置数据
                                        studyItemAdapter.notifyDataSetChanged();
                                        //加载完成
                                        if (recyclerview != null) {
                                            //isLoading:是否是上拉加载更多，isRefreshing:是否是下拉刷新
                                            if (recyclerview.isLoading()) {
                                                recyclerview.loadMoreComplete();
                                                // An empty later page means the server has nothing
                                                // more for this range, so further load-more is
                                                // turned off; confirm turns it back on with
                                                // setNoMoreDate(false).
                                                if (historyProductLearningList.size() == 0) {
                                                    recyclerview.setNoMoreDate(true);
                                                }
                                            } else if (recyclerview.isRefreshing()) {
                                                studyItemAdapter.notifyDataSetChanged();
                                                recyclerview.refreshComplete();
                                            }
                                        }
                                    }
                                }

                            } else {
                                // Non-200 replies show the server's message and close a pending
                                // load-more, again without moving pageIndex.
                                ToastUtils.showToast(bean.getMsg());
                                if (recyclerview != null && recyclerview.isLoading()) {
                                    recyclerview.loadMoreComplete();
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while handling the reply are sent to the crash
                            // reporter and printed instead of ending the activity.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MineFragment";
                    }
                });

    }

    /**
     * Holds the goods the user has confirmed; ChoosedItemAdapter is given this same list, so it is
     * changed in place. A search tap puts one good here, the multi-select confirm up to three.
     */
    List<TuiJianListBean.Data.GoodsList> chosenGoodsList = new ArrayList<>();
    /**
     * The header adapter for today's entries is given this same list, so clearing it on page 1
     * also empties what that adapter shows.
     */
    List<LearningDetails.Data.TodayProductLearningList> todayProductList = new ArrayList<>();
    /**
     * Rebuilt only by the confirm click; refresh and load-more reuse the last confirmed value, and
     * tv_quxiao leaves it untouched.
     */
    private String goodsIds = "";
    /**
     * The dates page 1 was asked for; load-more keeps to them until a new page 1 is asked for.
     */
    private String startDate = "", endDate = "";

    /**
     * Formats with the pattern yyyy-MM-dd, so month and day are padded to two digits; the text
     * fields hold this form and it is sent to the server as typed.
     */
    private String formatDate(Date date) {
        date.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Rebuilt on every click of a date field, bound to that field, and shown right after by
     * onClick.
     */
    private TimePickerView timePickerView;
    /**
     * The dialog's opening query uses this field; the text watcher queries with its own local
     * keyword, so typing does not change it.
     */
    private String searchKeyword = "";

    /**
     * Posts the keyword as keyWords and rebuilds the dialog list from the reply; the keyword
     * decides whether a tap picks one good at once or toggles it for a later confirm.
     */
    private void queryGoods(String searchKeyword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyWords", searchKeyword);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryLearningGoods(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("好像已经断开网络");
                    }

                    @Override
                    protected void onSuccess(String response) {
                        "MainFragment:".concat(response.toString());
                        try {


                            TuiJianListBean bean = new Gson().fromJson(response, TuiJianListBean.class);
                            if (200 == bean.getCode()) {


                                TuiJianListBean.Data data = bean.getData();
                                if (null != data) {

                                    // goodsList is replaced by each reply, and the tvQueren
                                    // confirm reads it, so a confirm works on the most recent
                                    // result only.
                                    goodsList = data.getGoodsList();
                                    if (goodsList.size() > 0) {
                                        dialogRecyclerView.setVisibility(View.VISIBLE);

                                        // All flags are cleared on every reply, so ticks made
                                        // before the keyword changes are lost.
                                        for (int i = 0; i < goodsList.size(); i++) {
                                            goodsList.get(i).setChosed(false);
                                        }
                                        // A non-empty keyword uses GuanLianItemAdapter with
                                        // single-tap selection; an empty keyword uses
                                        // TuiJianItemAdapter with toggles capped at three.
                                        if (searchKeyword.length() > 0) {
                                            tvSmallTitle.setVisibility(View.GONE);

                                            GuanLianItemAdapter guanLianItemAdapter = new GuanLianItemAdapter(goodsList, getLayoutInflater(), StudyDataDetailActivity.this, searchKeyword);
                                            LinearLayoutManager manager = new LinearLayoutManager(StudyDataDetailActivity.this);
                                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                                            dialogRecyclerView.setLayoutManager(manager);
                                            dialogRecyclerView.setPullRefreshEnabled(false);
                                            dialogRecyclerView.setLoadMoreEnabled(false);
                                            dialogRecyclerView.setAdapter(guanLianItemAdapter);
                                            guanLianItemAdapter.setOnCheckLintener(new GuanLianItemAdapter.OnCheckClick() {
                                                @Override
                                                public void onItemClick(int position) {
                                                    // A search tap replaces any earlier choice with just
                                                    // this one good and closes the dialog, with no
                                                    // confirm step.
                                                    chosenGoodsList.clear();
                                                    //显示重新选择
                                                    tvChongxuan.setVisibility(View.VISIBLE);

                                                    tvQueren.setBackgroundColor(Color.parseColor("#1B6FDB"));
                                                    chosenGoodsList.add(goodsList.get(position));
                                                    chooseDialog.dismiss();
                                                    tvEntername.setVisibility(View.GONE);
                                                    // The chosen list needs a layout manager before
                                                    // refreshChosenList sets or notifies its adapter.
                                                    recyclechoose.setVisibility(View.VISIBLE);
                                                    LinearLayoutManager manager = new LinearLayoutManager(StudyDataDetailActivity.this);
                                                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                                                    recyclechoose.setLayoutManager(manager);
                                                    refreshChosenList();
                                                }
                                            });
                                        } else {
                                            tvSmallTitle.setVisibility(View.VISIBLE);

                                            TuiJianItemAdapter tuiJianItemAdapter = new TuiJianItemAdapter(goodsList, getLayoutInflater(), StudyDataDetailActivity.this);
                                            LinearLayoutManager manager = new LinearLayoutManager(StudyDataDetailActivity.this);
                                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                                            dialogRecyclerView.setLayoutManager(manager);
                                            dialogRecyclerView.setPullRefreshEnabled(false);
                                            dialogRecyclerView.setLoadMoreEnabled(false);
                                            dialogRecyclerView.setAdapter(tuiJianItemAdapter);

                                            tuiJianItemAdapter.setOnCheckLintener(new TuiJianItemAdapter.OnCheckClick() {
                                                @Override
                                                public void onItemClick(int position) {
                                                    // Tapping a ticked good unticks it, then counts what
                                                    // is left; with none ticked the confirm button goes
                                                    // grey.
                                                    boolean isChosed = goodsList.get(position).isChosed();
                                                    if (isChosed == true) {
                                                        //点击选中的商品
                                                        goodsList.get(position).setChosed(!isChosed);
                                                        //点击
                                                        int all = 0;
                                                        for (int i = 0; i < goodsList.size(); i++) {
                                                            if (goodsList.get(i).isChosed()) {
                                                                all++;
                                                            }
                                                        }
                                                        if (all == 0) {

                                                            tvQueren.setBackgroundColor(Color.parseColor("#999999"));
                                                        }
                                                    } else {

                                                        // Counts ticks before adding this one. Example: two
                                                        // ticked gives all = 2, below 3, so this good
                                                        // becomes the third; with three ticked the toast
                                                        // shows and nothing changes.
                                                        tvQueren.setBackgroundColor(Color.parseColor("#1B6FDB"));
                                                        int all = 0;
                                                        for (int i = 0; i < goodsList.size(); i++) {
                                                            if (goodsList.get(i).isChosed()) {
                                                                all++;
                                                            }
                                                        }
                                                        if (all < 3) {
                                                            //点击
                                                            goodsList.get(position).setChosed(true);
                                                        } else {
                                                            ToastUtils.showToast("最多可同时选3门");
                                                        }
                                                    }
                                                    // The flags live on the goods objects the adapter
                                                    // shows, so a full redraw is enough to update every
                                                    // checkbox.
                                                    tuiJianItemAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    } else {
                                        // An empty reply hides both the list and the small title,
                                        // leaving only the search field in view.
                                        tvSmallTitle.setVisibility(View.GONE);
                                        dialogRecyclerView.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MineFragment";
                    }
                });

    }

    /**
     * Builds a date-only picker for the given field, limited to the range from the fixed earliest
     * day set below up to today, and styles its dialog to slide up from the bottom.
     */
    private void showTimePicker(TextView tvDateView) {

        /*
         * 注意事项：
         * 系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // These local Calendars shadow the startDate and endDate String fields; they only bound
        // the picker and do not touch the stored request range.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_MONTH, 0);
        startDate.set(2016, 0, 1);
        // A picked date goes into the field as yyyy-MM-dd and unchecks all three preset boxes, so
        // a hand-picked range is not shown as a preset; their listeners then only reset colours.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDateView.setText(formatDate(date));
                tvDateView.setTextColor(getResources().getColor(R.color.text666));
                tvBenyue.setChecked(false);
                tvBenzhou.setChecked(false);
                tvBennian.setChecked(false);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setDate(endDate)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build();


        // getDialog returns a dialog here because isDialog(true) was set; the null check covers
        // the case where it does not.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            // The picker content fills the width and sits at the bottom of the dialog, matching
            // the bottom gravity set on the window below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//调节透明度
            }
        }


    }

    /**
     * Set up by the first refreshChosenList call; the tv_chongxuan click notifies it directly.
     */
    ChoosedItemAdapter choosedItemAdapter;

    /**
     * Creates the chosen-goods adapter once over chosenGoodsList; because it holds that list,
     * every later call only needs to notify it.
     */
    private void refreshChosenList() {
        if (choosedItemAdapter == null) {
            choosedItemAdapter = new ChoosedItemAdapter(chosenGoodsList, getLayoutInflater(), StudyDataDetailActivity.this);
            recyclechoose.setAdapter(choosedItemAdapter);

        } else {
            //设置数据
            choosedItemAdapter.notifyDataSetChanged();
            if (recyclechoose != null) {
                if (recyclechoose.isLoading()) {
                    recyclechoose.loadMoreComplete();
                } else if (recyclechoose.isRefreshing()) {
                    recyclechoose.refreshComplete();
                    choosedItemAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Null until the first goods query succeeds, which is why the confirm loop checks it before
     * counting ticks.
     */
    private List<TuiJianListBean.Data.GoodsList> goodsList;

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window whenever this screen comes back to the front, if one exists
        // and is showing.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_shijiants, R.id.tv_shaixuan,
            R.id.ll_choose_bottom, R.id.tv_chongxuan, R.id.tv_starttime, R.id.tv_entername, R.id.tv_endtime, R.id.tv_nothing_msg,
            R.id.tv_quxiao, R.id.tv_choosequeren})
    public void onClick(View v) {
        // All bound clicks come through here; several ids share the same branch.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shijiants:
                // Opens the filter rules link only when the last successful response supplied one.
                if (filterRulesLink != null && !TextUtils.isEmpty(filterRulesLink)) {
                    AppLinksUtil.getlinkport(filterRulesLink, StudyDataDetailActivity.this);
                }
                break;
            case R.id.ll_choose_bottom:
            case R.id.tv_nothing_msg:
            case R.id.tv_shaixuan:

                // Three ids toggle the filter panel and swap the arrow icon to match its new
                // state.
                if (llChoose.getVisibility() == View.VISIBLE) {
                    llChoose.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.sanjxxia);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShaixuan.setCompoundDrawables(null, null, drawable, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.sanjx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShaixuan.setCompoundDrawables(null, null, drawable, null);
                    llChoose.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_starttime:
                // The picker must be built before show is called, because show uses the instance
                // just assigned to timePickerView.
                showTimePicker(tvStarttime);
                timePickerView.show(v);
                break;
            case R.id.tv_endtime:
                showTimePicker(tvEndtime);
                timePickerView.show(v);
                break;
            case R.id.tv_chongxuan:
                // Proceeds only when AppUtils.isFastClick returns true for this click.
                if (AppUtils.isFastClick()) {
                    // Clears the choice and reopens the dialog built by an earlier tv_entername
                    // click, with the confirm button greyed until something is ticked again.
                    chosenGoodsList.clear();
                    choosedItemAdapter.notifyDataSetChanged();
                    chooseDialog.show();
                    //显示选择
                    tvEntername.setVisibility(View.VISIBLE);
                    tvQueren.setBackgroundColor(Color.parseColor("#999999"));


                }
                break;
            case R.id.tv_choosequeren:
                if (AppUtils.isFastClick()) {
                    String starttime = tvStarttime.getText().toString().trim();
                    String endtime = tvEndtime.getText().toString().trim();
                    // Both fields must hold text; the tv_quxiao reset empties them, so a confirm
                    // after it asks for dates.
                    if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime)) {
                        ToastUtils.showToast("请输入时间");
                    } else {
                        //组合产品id
                        pageIndex = 1;
                        recyclerview.setNoMoreDate(false);
                        goodsIds = "";
                        if (chosenGoodsList.size() > 0) {
                            // Joins each chosen value with a trailing comma, then cuts the last
                            // character. Example: values 12 and 7 give "12,7," and then "12,7";
                            // with nothing chosen goodsIds stays empty.
                            for (int i = 0; i < chosenGoodsList.size(); i++) {
                                goodsIds += chosenGoodsList.get(i).getValue() + ",";
                            }
                            goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
                        }

                        //学习详情
                        loadLearningDetails(starttime, endtime, goodsIds);
                    }
                }
                break;
            case R.id.tv_entername:
                // A new dialog is built on every click and its listeners are bound again,
                // replacing chooseDialog and the dialog view fields.
                View view = getLayoutInflater().inflate(R.layout.dialog_choose_course, null);
                chooseDialog = DialogUtils.ShowDialog315(view, this);
                dialogRecyclerView = view.findViewById(R.id.recyclerview);
                ImageView iv_close_dia = view.findViewById(R.id.iv_close_dia);
                etEntername = view.findViewById(R.id.et_entername);
                tvSmallTitle = view.findViewById(R.id.tv_smalltitle);
                //提交查询拣选商品id
                tvQueren = view.findViewById(R.id.tv_queren);
                iv_close_dia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // After closing, the chosen list is shown if anything is chosen, otherwise
                        // the name prompt comes back.
                        chooseDialog.dismiss();
                        "tv_quxiao22:".concat(String.valueOf(chosenGoodsList.size()));
                        if (chosenGoodsList.size() == 0) {
                            tvEntername.setVisibility(View.VISIBLE);
                            recyclechoose.setVisibility(View.GONE);
                        } else {
                            tvEntername.setVisibility(View.GONE);
                            recyclechoose.setVisibility(View.VISIBLE);
                        }
                    }
                });


                etEntername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // FLAG_ALT_FOCUSABLE_IM keeps the window from interacting with the input
                        // method, so it is cleared on focus to let the keyboard serve the search
                        // field.
                        chooseDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    }
                });
                //顶部展示 输入框内容变化监听
                etEntername.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit starts a new query, so each keystroke sends a request, and
                        // the confirm button is hidden while a keyword is present.
                        String searchKeyword = s.toString();
                        queryGoods(searchKeyword);
                        tvQueren.setVisibility(searchKeyword.length() > 0 ? View.GONE : View.VISIBLE);
                    }
                });

                //提交查询拣选商品id
                tvQueren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds the choice from the tick flags on the current goodsList.
                        // Example: goods 0 and 2 ticked gives i = 2 and two goods in
                        // chosenGoodsList.
                        chosenGoodsList.clear();
                        int i = 0;
                        for (int j = 0; goodsList != null && j < goodsList.size(); j++) {
                            if (goodsList.get(j).isChosed()) {
                                i++;
                                chosenGoodsList.add(goodsList.get(j));
                            }
                        }
                        String count = chosenGoodsList.size() + "";
                        // With at least one good ticked the selection is shown and the dialog
                        // closes; otherwise a toast asks the user to pick one.
                        if (i > 0) {

                            //显示重新选择
                            tvChongxuan.setVisibility(View.VISIBLE);

                            tvQueren.setBackgroundColor(Color.parseColor("#1B6FDB"));
                            tvEntername.setVisibility(View.GONE);
                            recyclechoose.setVisibility(View.VISIBLE);
                            LinearLayoutManager manager = new LinearLayoutManager(StudyDataDetailActivity.this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclechoose.setLayoutManager(manager);
                            refreshChosenList();
                            chooseDialog.dismiss();
                        } else {
                            ToastUtils.showToast("请选择课程");
                        }

                    }
                });
                // The first query runs with the searchKeyword field, so the dialog opens on the
                // unfiltered, multi-select list.
                queryGoods(searchKeyword);
                chooseDialog.show();
                Window dialogWindow = chooseDialog.getWindow();
                // The window is pinned to the bottom and its decor padding removed so the dialog
                // can span the full width.
                dialogWindow.setGravity(Gravity.BOTTOM);

                //设置padding无效解决
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();


                lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
                // Fixed height in pixels, as LayoutParams heights are, so how much screen it takes
                // depends on the device.
                lp.height = 1700;//设置高度
                dialogWindow.setAttributes(lp);
                break;
            case R.id.tv_quxiao:
                // Resets the filter panel: chosen goods, preset boxes and both date fields are
                // cleared, while goodsIds keeps the last confirmed value until the next confirm.
                if (AppUtils.isFastClick()) {
                    "tv_quxiao:".concat(chosenGoodsList.size() + "");
                    chosenGoodsList.clear();
                    tvChongxuan.setVisibility(View.GONE);
                    tvBenyue.setChecked(false);
                    tvBenzhou.setChecked(false);
                    tvBennian.setChecked(false);
                    tvStarttime.setText("");
                    tvEndtime.setText("");
                    tvEntername.setVisibility(View.VISIBLE);
                    recyclechoose.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }


    }


    /**
     * 在滚动事件中被调用加载更多
     */
    @Override
    public void onRecyclerViewLoadMore() {
        ("current:").concat(String.valueOf(pageIndex));
        // Load-more sends the dates page 1 was asked for, not the ones shown, so changing the
        // dates without confirming leaves the pages that follow as they were.
        if ((tvStarttime != null) && (tvEndtime != null)) {
            //加载历史数据并且更新topicon
            loadLearningDetails(startDate, endDate, goodsIds);
        }

    }

    /**
     * 在下拉刷新事件中被调用
     */
    @Override
    public void onRecyclerViewRefresh() {
        // Refresh starts again at page 1 but reads the dates from the fields, so dates changed
        // without a confirm take effect here, with goodsIds from the last confirm.
        pageIndex = 1;
        String startDate = tvStarttime.getText().toString().trim();
        String endDate = tvEndtime.getText().toString().trim();
        ("startDate:").concat(startDate).concat("endDate:").concat(endDate).concat("goodsIds").concat(goodsIds);
        //加载历史数据并且更新topicon
        loadLearningDetails(startDate, endDate, goodsIds);
    }
}

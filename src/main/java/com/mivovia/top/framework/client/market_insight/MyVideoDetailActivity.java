/*
 * Shows a paged list of learning-history items for one product over a chosen date range, with a
 * filter panel for picking that range. Check boxes fill the start and end date fields with preset
 * ranges, and the date fields can also be set from a bottom time-picker dialog. Confirm,
 * pull-to-refresh and load-more each read both date fields and call loadLearningDetails, which
 * posts the page number, page size, product id and dates. The response either replaces or extends
 * historyItems, the list that the adapter shows. currentPage and historyItems are shared by every
 * load path, so the page number decides whether a response replaces the list or extends it.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MyVideoDetailBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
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
 * Registers itself as the list's refresh and load-more listener, so the pull gestures on the
 * recycler view call back into this activity.
 */
public class MyVideoDetailActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_datedesc)
    TextView tvDatedesc;
    @BindView(R.id.tv_allcount)
    TextView tvAllcount;
    @BindView(R.id.tv_shijiants)
    TextView tvShijiants;
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_nothing_msg)
    TextView tvNothingMsg;
    @BindView(R.id.tv_shangyue)
    CheckBox tvShangyue;
    @BindView(R.id.tv_benzhou)
    CheckBox tvBenzhou;
    @BindView(R.id.tv_benyue)
    CheckBox tvBenyue;
    @BindView(R.id.tv_bennian)
    CheckBox tvBennian;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rlChooseTime;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_choosequeren)
    TextView tvChoosequeren;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout llChooseBottom;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    /**
     * Rebuilt on every tap of a date field, so each picker writes to the field that opened it.
     */
    private TimePickerView timePicker;

    /**
     * Read from the "productId" intent extra in getLayoutId; it is 0 when the extra is absent, and
     * it is sent with every request.
     */
    private int productId;
    /**
     * The same list instance is handed to the adapter, so it is changed in place (cleared, then
     * filled) rather than replaced, and the adapter is then told to refresh.
     */
    List<MyVideoDetailBean.DataBean.HistoryProductLearningListBean> historyItems = new ArrayList<>();
    /**
     * Created on the first successful response that carries data; until then the recycler view has
     * no adapter.
     */
    private VideoDetailItemAdapter adapter;
    /**
     * 1-based page to request next: set to 1 by confirm and refresh, and advanced by one after
     * each successful response that carries data.
     */
    private int currentPage = 1;
    /**
     * Also the threshold for the end of data: a page with fewer than 20 items marks the list as
     * having no more.
     */
    private int pageSize= 20;
    /**
     * Taken from the last successful response; it decides whether tvShijiants shows its icon and
     * whether tapping it opens anything.
     */
    private String filterRulesLink;

    /**
     * Hides the floating window from FloatWindow.get() whenever this screen comes back to the
     * front; the null check covers the case where no window has been created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    /**
     * Reads productId here as well as returning the layout, so the id is set whenever the layout
     * id is asked for.
     */
    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("productId", 0);
        return R.layout.activity_my_video_detail;
    }

    /**
     * Sets the closed-panel arrow on the filter label, sets up a vertical pull-to-refresh list
     * with both gestures on, and wires the four preset-range check boxes.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        Drawable dr = getResources().getDrawable(R.mipmap.sanjxxia);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        tvShaixuan.setCompoundDrawables(null, null, dr, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);

        // Selects the range from the first day of the current week (TimeUtiles.getWeekFirst) to
        // today.
        tvBenzhou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking another box fires that box's own listener with false, and that
                // listener resets its text colour; this branch relies on that rather than
                // recolouring the other boxes itself.
                if (isChecked) {
                    tvBenzhou.setChecked(true);
                    tvBenyue.setChecked(false);
                    tvBennian.setChecked(false);
                    tvShangyue.setChecked(false);

                    tvBenzhou.setTextColor(Color.parseColor("#1B6FDB"));
                    Date weekFirst = TimeUtiles.getWeekFirst(new Date());
                    String startC = formatDate(weekFirst);
                    String today = TimeUtiles.getToday();
                    tvStarttime.setText(startC + "");
                    tvEndtime.setText(today + "");
                } else {
                    tvBenzhou.setChecked(false);
                    tvBenzhou.setTextColor(Color.parseColor("#111111"));
                }
            }
        });
        // Selects the range from the first day of the current month to today; unlike the week box,
        // it also recolours the other three boxes directly.
        tvBenyue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvBenzhou.setChecked(false);
                    tvBennian.setChecked(false);
                    tvShangyue.setChecked(false);

                    tvBenyue.setTextColor(Color.parseColor("#1B6FDB"));
                    tvBenzhou.setTextColor(Color.parseColor("#111111"));
                    tvBennian.setTextColor(Color.parseColor("#111111"));
                    tvShangyue.setTextColor(Color.parseColor("#111111"));

                    // Only the start comes from a Date formatted here; the end is whatever string
                    // TimeUtiles.getToday returns.
                    Date monthFirst = TimeUtiles.getMonthFirst(new Date());
                    String startC = formatDate(monthFirst);
                    String today = TimeUtiles.getToday();
                    tvStarttime.setText(startC + "");
                    tvEndtime.setText(today + "");
                } else {
                    tvBenyue.setTextColor(Color.parseColor("#111111"));
                }
            }
        });
        // Fills the fields with the dates TimeUtiles.getLastWeekFirst and getLastWeekLast return
        // for the current moment, both formatted as yyyy-MM-dd.
        tvBennian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvBenyue.setChecked(false);
                    tvBenzhou.setChecked(false);
                    tvShangyue.setChecked(false);

                    tvBennian.setTextColor(Color.parseColor("#1B6FDB"));
                    tvBenzhou.setTextColor(Color.parseColor("#111111"));
                    tvBenyue.setTextColor(Color.parseColor("#111111"));
                    tvShangyue.setTextColor(Color.parseColor("#111111"));

                    Date weekFirst = TimeUtiles.getLastWeekFirst(new Date());
                    String startC = formatDate(weekFirst);
                    Date weekLast = TimeUtiles.getLastWeekLast(new Date());
                    String endC = formatDate(weekLast);
                    tvStarttime.setText(startC + "");
                    tvEndtime.setText(endC + "");
                } else {
                    tvBennian.setTextColor(Color.parseColor("#111111"));
                }
            }
        });
        // Fills the fields with the first and last day of the previous month, as returned by
        // TimeUtiles.getLastMonthFirst and getLastMonthLast.
        tvShangyue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvBenyue.setChecked(false);
                    tvBenzhou.setChecked(false);
                    tvBennian.setChecked(false);

                    tvShangyue.setTextColor(Color.parseColor("#1B6FDB"));
                    tvBenzhou.setTextColor(Color.parseColor("#111111"));
                    tvBenyue.setTextColor(Color.parseColor("#111111"));
                    tvBennian.setTextColor(Color.parseColor("#111111"));

                    Date weekFirst = TimeUtiles.getLastMonthFirst(new Date());
                    String startC = formatDate(weekFirst);
                    Date weekLast = TimeUtiles.getLastMonthLast(new Date());
                    String endC = formatDate(weekLast);
                    tvStarttime.setText(startC + "");
                    tvEndtime.setText(endC + "");
                } else {
                    tvShangyue.setTextColor(Color.parseColor("#111111"));
                }
            }
        });
    }

    /**
     * The first load uses TimeUtiles.get7Today as the start and today as the end, with no preset
     * box checked, and requests page 1 because currentPage still holds its initial value.
     */
    @Override
    public void intData() {
        String startDate = TimeUtiles.get7Today();
        String today = TimeUtiles.getToday();
        tvStarttime.setText(startDate + "");
        tvEndtime.setText(today + "");
        tvBenzhou.setChecked(false);
        tvBenyue.setChecked(false);
        tvBennian.setChecked(false);
        tvShangyue.setChecked(false);
        loadLearningDetails(startDate, today);
    }

    /**
     * Ends whichever of load-more or refresh is running.
     */
    private void finishRefreshState() {
        if (recyclerview != null) {
            if (recyclerview.isLoading()) {
                recyclerview.loadMoreComplete();
            } else if (recyclerview.isRefreshing()) {
                recyclerview.refreshComplete();
            }
        }
    }

    /**
     * Sends one page request and applies the answer. On success, a page number of 1 replaces
     * historyItems and any other page number appends to it. Every exit path that reaches a
     * callback ends the running refresh or load-more, except a code-200 response whose data is
     * null.
     */
    private void loadLearningDetails(String startDate, String endDate) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", pageSize);
        map.put("productId", productId);
        map.put("endDate", endDate);
        // Both dates are sent exactly as shown in the text fields, so they are yyyy-MM-dd when
        // they come from formatDate or the picker.
        map.put("startDate", startDate);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getMyLearningDetails(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected String setTag() {
                        return "取消网络请求MineFragment";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("好像已经断开网络");
                        errorMsg.toString();
                        finishRefreshState();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            MyVideoDetailBean myVideoDetailBean = new Gson().fromJson(response, MyVideoDetailBean.class);
                            // Only code 200 counts as success; any other code shows the server's
                            // msg and ends the refresh state without touching the list.
                            if (200 == myVideoDetailBean.getCode()) {
                                // The filter panel is closed, and its arrow set to closed, as
                                // soon as a successful response arrives, whether the request
                                // came from confirm, refresh or load-more.
                                llChoose.setVisibility(View.GONE);
                                Drawable closedArrow = getResources().getDrawable(R.mipmap.sanjxxia);
                                closedArrow.setBounds(0, 0, closedArrow.getMinimumWidth(), closedArrow.getMinimumHeight());
                                tvShaixuan.setCompoundDrawables(null, null, closedArrow, null);
                                MyVideoDetailBean.DataBean data = myVideoDetailBean.getData();

                                if (data != null) {
                                    tvDatedesc.setText(data.getDateDesc() + "");
                                    tvAllcount.setText(data.getSummaryDesc() + "");
                                    filterRulesLink = data.getFilterRulesLink();
                                    // TextUtils.isEmpty already covers null, so the first test
                                    // only repeats it; the icon appears only for a non-empty link.
                                    if (filterRulesLink != null && !TextUtils.isEmpty(filterRulesLink)) {
                                        Drawable dr = getResources().getDrawable(R.mipmap.gth);
                                        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                                        tvShijiants.setCompoundDrawables(null, null, dr, null);
                                    } else {
                                        tvShijiants.setCompoundDrawables(null, null, null, null);
                                    }
                                    List<MyVideoDetailBean.DataBean.HistoryProductLearningListBean> historyProductLearningList
                                            = data.getHistoryProductLearningList();

                                    // Page 1 means a new query or a refresh, so old rows are
                                    // dropped before the new ones are added.
                                    if (currentPage == 1) {
                                        historyItems.clear();
                                        // The list from data is dereferenced here without a null
                                        // check, so a missing list throws inside the try. The
                                        // catch reports it to Bugly, tells the adapter of the
                                        // cleared list and completes the refresh.
                                        if (historyProductLearningList.size() > 0) {
                                            recyclerview.setVisibility(View.VISIBLE);
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.GONE);
                                            }
                                            historyItems.addAll(historyProductLearningList);
                                            recyclerview.setVisibility(View.VISIBLE);
                                        } else {
                                            // An empty first page swaps the list for the
                                            // empty-state view and shows the server's toastMsg
                                            // there.
                                            recyclerview.setVisibility(View.GONE);
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.VISIBLE);
                                            }

                                            tvNothing.setText(data.getToastMsg() + "");

                                        }

                                    } else {
                                        historyItems.addAll(historyProductLearningList);
                                    }
                                    // Advanced even when the page was empty. For example, a first
                                    // load with 20 items moves currentPage to 2, so the next
                                    // load-more asks for page 2.
                                    currentPage++;

                                    // The first success creates the adapter over historyItems and
                                    // ends whichever gesture was running.
                                    if (adapter == null) {
                                        adapter = new VideoDetailItemAdapter(historyItems, getLayoutInflater(),MyVideoDetailActivity.this,MyVideoDetailActivity.this);
                                        recyclerview.setAdapter(adapter);
                                        if (recyclerview != null) {
                                            finishRefreshState();
                                            //根据加载条数判断是否还有更多数据
                                            if (historyProductLearningList == null || historyProductLearningList.size() < pageSize) {
                                                recyclerview.setNoMoreDate(true);
                                            }
                                        }

                                    } else {
                                        // Later responses only need a data-changed notice, since
                                        // the adapter already holds historyItems; then the gesture
                                        // that is in progress is completed.
                                        adapter.notifyDataSetChanged();
                                        if (recyclerview != null) {
                                            if (recyclerview.isLoading()) {
                                                recyclerview.loadMoreComplete();
                                                //根据加载条数判断是否还有更多数据
                                                if (historyProductLearningList == null || historyProductLearningList.size() < pageSize) {
                                                    recyclerview.setNoMoreDate(true);
                                                }
                                            } else if (recyclerview.isRefreshing()) {
                                                adapter.notifyDataSetChanged();
                                                recyclerview.refreshComplete();
                                                //根据加载条数判断是否还有更多数据
                                                if (historyProductLearningList == null || historyProductLearningList.size() < pageSize) {
                                                    recyclerview.setNoMoreDate(true);
                                                }
                                            }

                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(myVideoDetailBean.getMsg());
                                finishRefreshState();
                            }

                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            finishRefreshState();
                        }
                    }

                });
    }


    /**
     * A new formatter is made per call, so no SimpleDateFormat instance is shared; the output is a
     * four-digit year and two-digit month and day, joined by hyphens.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.iv_back, R.id.tv_shaixuan, R.id.tv_nothing_msg, R.id.tv_shijiants, R.id.ll_choose_bottom,
            R.id.tv_starttime, R.id.tv_endtime, R.id.tv_quxiao, R.id.tv_choosequeren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // The label, the empty-state message and the bottom strip all toggle the same filter
            // panel, swapping the arrow icon between the sanjxxia and sanjx drawables to match.
            case R.id.tv_shaixuan:
            case R.id.tv_nothing_msg:
            case R.id.ll_choose_bottom:
                if (llChoose.getVisibility() == View.VISIBLE) {
                    llChoose.setVisibility(View.GONE);
                    Drawable dr = getResources().getDrawable(R.mipmap.sanjxxia);
                    dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                    tvShaixuan.setCompoundDrawables(null, null, dr, null);
                } else {
                    Drawable dr = getResources().getDrawable(R.mipmap.sanjx);
                    dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                    tvShaixuan.setCompoundDrawables(null, null, dr, null);
                    llChoose.setVisibility(View.VISIBLE);
                }

                break;
            // A new picker bound to the tapped field is built before show, so the chosen date
            // lands in that field.
            case R.id.tv_starttime:
                showTimePicker(tvStarttime);
                timePicker.show(view);
                break;
            case R.id.tv_endtime:
                showTimePicker(tvEndtime);
                timePicker.show(view);
                break;
            // The action runs only when AppUtils.isFastClick() returns true. It unchecks every
            // preset box and blanks both dates, so the next confirm shows a toast until two dates
            // are picked.
            case R.id.tv_quxiao:
                if (!AppUtils.isFastClick()) {
                    return;
                }
                tvShangyue.setChecked(false);
                tvBenyue.setChecked(false);
                tvBenzhou.setChecked(false);
                tvBennian.setChecked(false);
                tvStarttime.setText("");
                tvEndtime.setText("");
                break;
            // Both trimmed dates must be non-empty; a valid pair resets currentPage to 1 so that
            // the answer replaces the list instead of being appended.
            case R.id.tv_choosequeren:
                if (!AppUtils.isFastClick()) {
                    return;
                }
                String startDate = tvStarttime.getText().toString().trim();
                String endDate = tvEndtime.getText().toString().trim();
                if (!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)){
                    currentPage = 1;
                    loadLearningDetails(startDate,endDate);
                }else {
                    ToastUtils.showToast("请输入时间");
                }

                break;
            // Opens filterRulesLink through AppLinksUtil only when the last response supplied one.
            case R.id.tv_shijiants:
                if (filterRulesLink != null && !TextUtils.isEmpty(filterRulesLink)) {
                    AppLinksUtil.getlinkport(filterRulesLink, MyVideoDetailActivity.this);
                }
                break;

        }
    }

    /**
     * Builds a year-month-day picker as a dialog and writes the chosen date to target. The initial
     * date and the latest allowed date are the current moment, and the earliest date is fixed by
     * startDate.set.
     */
    private void showTimePicker(final TextView target) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 0);
        startDate.set(2016, 0, 1);


        //时间选择器
        timePicker = new TimePickerBuilder(MyVideoDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                target.setText(formatDate(date));
                target.setTextColor(getResources().getColor(R.color.text666));
                // A hand-picked date clears the range boxes so that none of them claims a range
                // the user has changed.
                tvShangyue.setChecked(false);
                tvBenyue.setChecked(false);
                tvBenzhou.setChecked(false);
                tvBennian.setChecked(false);

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                }).setDate(endDate)
                .setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .setRangDate(startDate, endDate)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).build();

        // Styles the dialog form of the picker: its container fills the width with no side margins
        // and sits at the bottom, with a slide animation and a light dim behind it.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;

            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim of 0.1 keeps the list behind the picker mostly visible.
                dialogWindow.setDimAmount(0.1f);


            }
        }
    }

    /**
     * Starts again from page 1 with whatever the date fields hold; unlike confirm, it sends the
     * dates even when they are empty.
     */
    @Override
    public void onRecyclerViewRefresh() {
        currentPage = 1;
        String startDate = tvStarttime.getText().toString().trim();
        String endDate = tvEndtime.getText().toString().trim();

        loadLearningDetails(startDate, endDate);
    }

    /**
     * Requests the page currentPage points to, which the last successful response already
     * advanced, using the same dates as the shown list.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        if (tvStarttime != null && tvEndtime != null) {
            String startDate = tvStarttime.getText().toString().trim();
            String endDate = tvEndtime.getText().toString().trim();
            loadLearningDetails(startDate, endDate);
        }
    }
}

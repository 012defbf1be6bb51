/*
 * Shows the result of a purchase whose order id was stored through SPUtils: it asks the server to
 * sync that order, then switches the screen between a paid layout and a waiting-for-payment
 * layout. The network callback fills productName, liveEffTime, liveExpTime and liveList, and the
 * calendar button and topic-list dialog read them later, so those actions have data only after a
 * status-2 response. Static helpers find or create a calendar through the system calendar provider
 * and insert an event with a reminder. A Handler closes the screen after a one-second delay, and
 * onDestroy cancels the request and that message.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GaoduanLiveListBean;
import com.mivovia.top.framework.client.bean.OrderStatusBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class TopLivePayStatusActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_stutas)
    ImageView ivStutas;
    @BindView(R.id.iv_contenttag1)
    ImageView ivContenttag1;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_content1)
    ImageView ivContent1;
    @BindView(R.id.iv_contenttag)
    ImageView ivContenttag;
    @BindView(R.id.tv_buynumb)
    TextView tvBuynumb;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.tv_rili)
    TextView tvRili;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    /**
     * Content URIs of the system calendar provider's calendars, events and reminders tables; every
     * provider query and insert below parses one of these strings.
     */
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";
    /**
     * Values used when creating this app's own calendar; accountName and accountType also go into
     * the sync-adapter query parameters of the insert URI, so they must match the ACCOUNT_NAME and
     * ACCOUNT_TYPE columns set on the row.
     */
    private static String calendarName = "TOP论坛";
    private static String accountName = "com.mivovia.top.framework.client";
    private static String accountType = "com.mivovia.top.framework.client";
    private static String calendarDisplayName = "TOP论坛";

    /**
     * Order id read from SPUtils under Constant.CurrentOrderId, 0 when none is stored; upLoad
     * sends this value as orderId.
     */
    private Long currentOrderId;
    private boolean hasShownHint = false;
    String intentTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unitamount)
    TextView tvUnitamount;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_content1)
    RelativeLayout rlContent1;

    @BindView(R.id.ll_onecourese)
    RelativeLayout llOnecourese;

    private String statusText;

    //课程类型
    private int productType;
    //订单返回的内容
    private OrderStatusBean.DataBean.OrderBean order;
    //专题支付成功信息
    private String productName;
    /**
     * Live period strings from the paid order; they stay null until a status-2 response arrives,
     * which is why the calendar click checks that both are non-empty first.
     */
    private String liveEffTime;
    private String liveExpTime;
    /**
     * Topics of the paid order; its size picks the single-topic or multi-topic layout, and it
     * backs the list dialog opened from tvBuynumb.
     */
    private List<GaoduanLiveListBean> liveList;



    @Override
    public int getLayoutId() {
        // Reading the stored order id here puts it in currentOrderId, where upLoad picks it up.
        currentOrderId = SPUtils.get(Constant.CurrentOrderId, 0L);
        return R.layout.activity_pay_status_toplive;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {
        // Starts the order sync when the data phase begins; the refresh button repeats the same
        // call.
        upLoad();
    }


    /**
     * Closes the activity when message 0 arrives; tv_gotoplayactivity posts that message with a
     * one-second delay.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                finish();
            }
        }
    };


    /**
     * 向日历中添加一个账户
     */
    @Deprecated
    private static long addCalendarAccount(Context context) {
        // Builds a visible, owner-level, syncing calendar row in the device's default time zone.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(Calendars.NAME, calendarName);
        value.put(Calendars.ACCOUNT_NAME, accountName);
        value.put(Calendars.ACCOUNT_TYPE, accountType);
        value.put(Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(Calendars.VISIBLE, 1);
        value.put(Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        value.put(Calendars.SYNC_EVENTS, 1);
        value.put(Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(Calendars.OWNER_ACCOUNT, accountName);
        value.put(Calendars.CAN_ORGANIZER_RESPOND, 0);

        // A calendar row is inserted as a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER=true plus the account name and type that match the row's values.
        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, accountType)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // A null insert result becomes -1, which checkAndAddCalendarAccount treats as failure;
        // otherwise the new row id is parsed from the returned URI.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * 检查是否存在日历账户，不存在则新建一个，返回账户id
     *
     * @return 返回可用的日历账户id，-1为当前没有日历账户且无法新建，日历提醒设置失败。
     */
    @Deprecated
    private static int checkAndAddCalendarAccount(Context context) {
        // Reuses an existing calendar when there is one; only when the query finds none is one
        // created and the query repeated, so the result is always an _ID read back from the
        // provider, or -1.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查是否存在日历账户
     *
     * @return 第一个账户的id，没有账户时为-1
     */
    @Deprecated
    private static int checkCalendarAccount(Context context) {
        // Queries all calendars with no projection or filter, so on a device with several
        // calendars the id of whichever row the cursor returns first is used, not necessarily this
        // app's calendar.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
        try {
            if (userCursor == null) { //查询返回空值
                return -1;
            }
            int count = userCursor.getCount();
            if (count > 0) { //存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            // The finally block closes the cursor on every return path, including the early
            // returns above.
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * 添加日历事件
     *
     * @param title           日历标题
     * @param description     日历描述
     * @param startMillis     开始时间
     * @param endMillis       结束时间
     * @param advanceTime     提前多久提醒(单位分钟)
     */
    public static boolean insertCalendarEvent(Context context, String title, String description,
                                              long startMillis, long endMillis, int advanceTime) {
        // 入参校验
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            // A null context or an empty title or description stops the insert before any provider
            // access.
            return false;
        }
        // 是否已经添加了日历账户，如果没有添加日历账户，先添加一个日历账户再进行日历事件的添加
        int calID = checkAndAddCalendarAccount(context);
        // -1 from the account lookup means no calendar exists and none could be created.
        if (calID < 0) { // 获取账户id失败直接返回，添加日历事件失败
            return false;
        }
        // A start of 0 means no start time was given, so the event starts at the current moment.
        if (startMillis == 0) {
            Calendar calendar = Calendar.getInstance();
            startMillis = calendar.getTimeInMillis();
        }
        try {
            if (endMillis == 0) {
                // 30 * 60 * 1000 = 1,800,000 ms, so a start of 10:00 with no end gives an event
                // ending at 10:30.
                endMillis = startMillis + 30 * 60 * 1000;//后加30分钟，默认时长半小时
            }
            //计算开始和结束时间
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.setTimeInMillis(startMillis);
            long start = mCalendar.getTimeInMillis();
            mCalendar.setTimeInMillis(endMillis);
            long end = mCalendar.getTimeInMillis();
            //插入日历事件
            ContentValues value = new ContentValues();
            // The event is tied to the calendar id found above and stamped with the device's
            // default time zone ID.
            value.put(CalendarContract.Events.DTSTART, start);
            value.put(CalendarContract.Events.DTEND, end);
            value.put(CalendarContract.Events.TITLE, title);
            value.put(CalendarContract.Events.DESCRIPTION, description);
            value.put(CalendarContract.Events.CALENDAR_ID, calID); //日历账户id
            value.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());//时区
            // If the provider returns null, ContentUris.parseId throws and the catch block turns
            // that into false.
            Uri event = context.getContentResolver().insert(Uri.parse(eventsUri), value);
            //事件提醒的设定
            long id = ContentUris.parseId(event);
            // An id of 0 is treated as a failed insert, so no reminder is written.
            if (id == 0) {
                return false;
            }
            ContentValues remiderValue = new ContentValues();
            remiderValue.put(CalendarContract.Reminders.EVENT_ID, id);
            // advanceTime is the number of minutes before the event start at which the alert
            // fires; ishaspermission passes 30.
            remiderValue.put(CalendarContract.Reminders.MINUTES, advanceTime);
            remiderValue.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            Uri reminder = context.getContentResolver().insert(Uri.parse(remindersUri), remiderValue);
            // Success needs both the event and its reminder rows; a null reminder URI or an id of
            // 0 yields false, though the event row already inserted stays in the calendar.
            return reminder != null && ContentUris.parseId(reminder) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Posts the stored order id to the sync-order endpoint on the schedulers set by
     * Transformer.switchSchedulers and updates the views from the callback; it runs at startup and
     * on each refresh tap.
     */
    private void upLoad() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", currentOrderId);
        //请求同步订单，返回订单状态
        RxHttpUtils
                .createApi(AndroidApi.class)
                .syncOrder(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Any request error shows the message and falls back to the waiting
                        // layout: pending icon, calendar button hidden, go-to-play and refresh
                        // buttons shown, plus a notice asking the user to refresh.
                        ToastUtils.showToast(errorMsg);
                        try {
                            ivStutas.setBackgroundResource(R.mipmap.clz);
                            tvRili.setVisibility(View.GONE);
                            tvGotoplayactivity.setVisibility(View.VISIBLE);
                            tvRefresh.setVisibility(View.VISIBLE);
                            tvTimelimit.setText("正在等待第三方支付结果，需稍等片刻。点击下方刷新按钮查看订单结果。如有疑问请联系客服。");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            // The body arrives as a raw string and is parsed here; a malformed
                            // body or a missing data or order object throws and is swallowed by
                            // the outer catch, leaving the screen unchanged.
                            OrderStatusBean orderStatusBean = gson.fromJson(s, OrderStatusBean.class);
                            // Only code 200 updates the screen; any other code just shows the
                            // server's message.
                            if (orderStatusBean.getCode() == 200) {
                                order = orderStatusBean.getData().getOrder();
                                // order and productType are kept for every 200 response, paid or
                                // not.
                                productType = order.getProductType();

                                /**
                                 * 专题缴费成功界面初始化
                                 */
                                if (orderStatusBean.getData().getOrder().getStatus() == 2) {
                                    // Status 2 is the only value that leads to the paid layout; it
                                    // stores the fields the calendar button needs and posts a
                                    // RefreshEvent carrying productType on EventBus for its
                                    // subscribers.
                                    productName = order.getProductName();
                                    liveEffTime = order.getLiveEffTime();
                                    liveExpTime = order.getLiveExpTime();
                                    liveList = order.getLiveList();
                                    EventBus.getDefault().post(new RefreshEvent(productType));
                                    tvRefresh.setVisibility(View.GONE);
                                    tvRili.setVisibility(View.VISIBLE);
                                    ivStutas.setBackgroundResource(R.mipmap.zfcg);

                                    // Exactly one topic uses the single-course card and more than
                                    // one shows two cover images and a count; an empty list enters
                                    // neither branch but still reaches the count text below.
                                    if (liveList.size() == 1) {
                                        // INVISIBLE rather than GONE keeps the view's layout
                                        // space, and it still receives text a few lines down.
                                        tvTimelimit.setVisibility(View.INVISIBLE);
                                        SpannableString spannableString = new SpannableString("可到“学课”->“已购课程”中查看");
                                        // Indexes 2 to 13 are colored: index 2 is the opening
                                        // quote before the first menu name and index 13 the
                                        // closing quote after the second, so the span covers the
                                        // whole menu path while the first two and the last two
                                        // characters keep the default color.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tv_location.setText(spannableString);
                                        Glide.with(TopLivePayStatusActivity.this).load(liveList.get(0).getAppLogoUrl()).apply(new RequestOptions().transform(new com.mivovia.top.framework.client.utils.GlideRoundTransform(TopLivePayStatusActivity.this))).into(ivContent);
                                        rlContent1.setVisibility(View.GONE);
                                        llOnecourese.setVisibility(View.VISIBLE);
                                        tvBuynumb.setVisibility(View.GONE);
                                        tvTitle.setText(liveList.get(0).getGoodsName() + "");
                                        // The validity line is written to the single-course card
                                        // only when that view was bound.
                                        if (tvUnitamount != null)//专题有效期
                                            tvUnitamount.setText("学习有效期至：" + order.getExpTime());
                                        SpannableString time = new SpannableString("可到“学课”->“已购课程”中前往学习");
                                        time.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvTimelimit.setText(time);


                                    } else if (liveList.size() > 1) {
                                        tvTimelimit.setVisibility(View.VISIBLE);
                                        String expiryText = "学习有效期至：" + order.getExpTime();
                                        SpannableString time = new SpannableString(expiryText);
                                        // The span starts where the expiry value begins; the
                                        // prefix is seven characters, so the span runs from index
                                        // 7 to the end and only the value itself is colored.
                                        time.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), expiryText.indexOf(order.getExpTime()), expiryText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvTimelimit.setText(time);
                                        SpannableString spannableString = new SpannableString("可到“学课”->“已购课程”中查看");
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tv_location.setText(spannableString);
                                        rlContent1.setVisibility(View.VISIBLE);
                                        tvBuynumb.setVisibility(View.VISIBLE);
                                        llOnecourese.setVisibility(View.GONE);
                                        Glide.with(TopLivePayStatusActivity.this).load(liveList.get(0).getAppLogoUrl()).apply(new RequestOptions().transform(new com.mivovia.top.framework.client.utils.GlideRoundTransform(TopLivePayStatusActivity.this))).into(ivContent);
                                        // Only the first two topics get cover images; the full
                                        // list is reachable through the dialog.
                                        Glide.with(TopLivePayStatusActivity.this).load(liveList.get(1).getAppLogoUrl()).apply(new RequestOptions().transform(new com.mivovia.top.framework.client.utils.GlideRoundTransform(TopLivePayStatusActivity.this))).into(ivContent1);
                                    }
                                    // The count is set for every paid order, even when the
                                    // single-topic branch has hidden tvBuynumb.
                                    tvBuynumb.setText("共计" + liveList.size() + "个专题");
                                    tvBuynumb.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The handler goes on only when AppUtils.isFastClick()
                                            // returns true; otherwise the tap is ignored.
                                            if (!AppUtils.isFastClick()) {
                                                return;
                                            }
                                            // liveList is checked again because the listener reads
                                            // the field at tap time, not when it was attached.
                                            if (liveList != null && liveList.size() > 0) {
                                                View view = getLayoutInflater().inflate(R.layout.toppaydialog_zhuanti, null);
                                                PullToRefreshRecyclerView pullToRefreshRecyclerView = view.findViewById(R.id.recyclerview);
                                                TextView textView = view.findViewById(R.id.tv_close_dia);
                                                // The dialog wraps the inflated view; its recycler
                                                // has pull-to-refresh and load-more turned off, so
                                                // it only lists liveList through
                                                // TopBuyStatusListAdapter.
                                                Dialog diaMessage = DialogUtils.ShowDialog315(view, TopLivePayStatusActivity.this);
                                                LinearLayoutManager manager = new LinearLayoutManager(TopLivePayStatusActivity.this);
                                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                                pullToRefreshRecyclerView.setLayoutManager(manager);
                                                pullToRefreshRecyclerView.setPullRefreshEnabled(false);
                                                pullToRefreshRecyclerView.setLoadMoreEnabled(false);
                                                TopBuyStatusListAdapter normalStatusListAdapter = new TopBuyStatusListAdapter(liveList, getLayoutInflater(), TopLivePayStatusActivity.this);
                                                pullToRefreshRecyclerView.setAdapter(normalStatusListAdapter);
                                                textView.setText("共计" + liveList.size() + "个专题");
                                                textView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        diaMessage.dismiss();
                                                    }
                                                });
                                                // Window attributes are applied after show(): the
                                                // dialog is pinned to the bottom edge, its decor
                                                // padding removed, and sized to full width and 530
                                                // dp converted to pixels by ScreenUtil.
                                                diaMessage.show();
                                                Window dialogWindow = diaMessage.getWindow();
                                                dialogWindow.setGravity(Gravity.BOTTOM);
                                                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                                                //获得window窗口的属性
                                                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                                //设置窗口宽度为充满全屏
                                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                //设置窗口高度为530dp
                                                lp.height = ScreenUtil.dp2Px(530, TopLivePayStatusActivity.this);
                                                dialogWindow.setAttributes(lp);

                                            }
                                        }
                                    });
                                } else {
                                    // A status other than 2 gets the same waiting layout as a
                                    // request error, so the user can tap refresh to query again.
                                    try {
                                        ivStutas.setBackgroundResource(R.mipmap.clz);
                                        tvRili.setVisibility(View.GONE);
                                        tvGotoplayactivity.setVisibility(View.VISIBLE);
                                        tvRefresh.setVisibility(View.VISIBLE);
                                        tvTimelimit.setText("正在等待第三方支付结果，需稍等片刻。点击下方刷新按钮查看订单结果。如有疑问请联系客服。");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ToastUtils.showToast(orderStatusBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag is the same string passed to RxHttpUtils.cancel in onDestroy;
                        // the two must stay identical for the pending request to be cancelled when
                        // the screen closes.
                        return "取消网络请求TopLivePayStatusActivity";
                    }
                });
    }


    /**
     * Opens the system app-details settings page for this package; FLAG_ACTIVITY_NEW_TASK lets the
     * given context start it even if it is not an activity.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        context.startActivity(localIntent);
    }


    public void ishaspermission() {
        // Unless both calendar permissions are granted, the permission dialog is shown with the
        // two permissions and nothing is written; a later tap after granting adds the event.
        if (!XXPermissions.isGranted(this, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            DialogUtils.DialogPerssion(TopLivePayStatusActivity.this.activity, TopLivePayStatusActivity.this, "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
        } else {
            // The stored live start and end strings become the event's start and end in
            // milliseconds; if either converts to 0, insertCalendarEvent falls back to its
            // defaults.
            long liveEffectiveTime = TimeUtiles.dateToMillis(liveEffTime);
            long liveExpirationTime = TimeUtiles.dateToMillis(liveExpTime);
            //把调接口中返回的有效期内当做日历时间传进去
            int calID = checkAndAddCalendarAccount(this);
            // A toast appears only when both the event and its 30-minute reminder were stored; a
            // failure gives no message.
            if (insertCalendarEvent(this, productName, "前往“TOP论坛APP”观看", liveEffectiveTime, liveExpirationTime, 30)) {
                ToastUtils.showToast("日历提醒添加成功");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the order-sync request by the tag returned from setTag.
        RxHttpUtils.cancel("取消网络请求TopLivePayStatusActivity");
        if (finishHandler != null) {
            // Removing the pending message and nulling the Handler stops a delayed finish() from
            // reaching a destroyed activity.
            finishHandler.removeMessages(0);
            finishHandler = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The tag extra is read again on every resume, so it follows the intent currently set on
        // the activity.
        intentTag = intent.getStringExtra("tag");
        // Hides the floating window, if one exists, each time this screen comes to the front.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    @OnClick({R.id.tv_gotoplayactivity, R.id.tv_refresh, R.id.tv_rili, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gotoplayactivity:
                // The go-to-play button does not navigate; it only closes this screen one second
                // later through finishHandler.
                finishHandler.sendEmptyMessageDelayed(0, 1000);
                break;
            case R.id.tv_refresh:
                upLoad();
                break;
            case R.id.tv_rili:
                // Calendar export needs both live times, which only a status-2 response sets;
                // before that the tap does nothing.
                if (!TextUtils.isEmpty(liveEffTime) && !TextUtils.isEmpty(liveExpTime))
                    ishaspermission();
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }
}

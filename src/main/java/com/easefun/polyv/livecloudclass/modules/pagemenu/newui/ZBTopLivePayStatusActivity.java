/*
 * Polls the server for the status of the order whose id is stored in SPUtils, switching the screen
 * between a waiting state and a success state. upLoad sends the id to syncOrder and calls itself
 * again after a network error, a non-200 code or any order status other than 2. Polling therefore
 * stops only on status 2 or when onDestroy cancels requests under the observer's tag. On success
 * it fills the order fields, posts a ZBRefreshEvent through the handler and shows the validity
 * text. Static helpers find or create a calendar and insert an event with a reminder;
 * ishaspermission uses them once calendar permissions are granted.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newui;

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
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.BaseActivity;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.OrderStatusBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBRefreshEvent;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newutils.TimeUtiles;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class ZBTopLivePayStatusActivity extends BaseActivity {

    String tag;
    private ImageView ivBack;
    private TextView tvTimelimit;
    private TextView tv_location;
    private ImageView ivStutas;
    private TextView tvRefresh;
    private TextView tvGotoplayactivity;
    /**
     * Read in getLayoutId with default 0L, so when nothing is stored the request is sent with
     * orderId 0.
     */
    private Long orderId;
    /**
     * orderBean and productType are set on every response with code 200. The remaining order
     * fields are set only when the status is 2 and stay null until then.
     */
    private OrderStatusBean.DataBean.OrderBean orderBean;
    private int productType;
    private String productName;
    private List<OrderStatusBean.DataBean.OrderBean.LiveListBean> liveList;
    private String liveEffTime;
    private String liveExpTime;
    private String expTime;
    /**
     * The same account name and type constants are written both as column values and as query
     * parameters when the calendar is inserted.
     */
    private static String CALENDARS_NAME = "TOP论坛";
    private static String CALENDARS_ACCOUNT_NAME = "com.mivovia.top.framework.client";
    private static String CALENDARS_ACCOUNT_TYPE = "com.mivovia.top.framework.client";
    private static String CALENDARS_DISPLAY_NAME = "TOP论坛";
    private static String CALENDAR_URL = "content://com.android.calendar/calendars";
    private static String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    private static String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";

    @Override
    public int getLayoutId() {
        orderId = (Long) SPUtils.get(Constant.CurrentOrderId, 0L);
        return R.layout.activity_pay_status_toplivezb;
    }

    @Override
    public void intData() {
        // Starts the first status request. The refresh button calls the same method, so a tap adds
        // another request alongside any chain already running.
        upLoad();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //findview
        initView();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivStutas = (ImageView) findViewById(R.id.iv_stutas);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tvTimelimit = (TextView) findViewById(R.id.tv_timelimit);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoad();
            }
        });
        tvGotoplayactivity = (TextView) findViewById(R.id.tv_gotoplayactivity);
        tvGotoplayactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through message 0 with a 500 ms delay rather than a direct finish.
                // onDestroy removes the message if the screen is already gone.
                handler.sendEmptyMessageDelayed(0, 500);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Message 0 finishes the activity. Message 1 posts a ZBRefreshEvent with the productType from
     * the last 200 response.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finish();
                    break;
                case 1:
                    EventBus.getDefault().post(new ZBRefreshEvent(productType));
                    break;
            }
        }
    };

    private void upLoad() {
        // The request body holds a single orderId entry with the boxed Long.
        HashMap hashMap = new HashMap();
        hashMap.put("orderId", orderId);
        String orderIdText = orderId + "";
        RxHttpUtils.createApi(AndroidApi.class)
                .syncOrder(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePayStatusActivity";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Each failure shows the error text and immediately starts another
                        // request, with no delay or count. Only cancelling by the tag from setTag
                        // ends the chain.
                        ToastUtils.showToast(errorMsg);
                        upLoad();
                    }

                    @Override
                    protected void onSuccess(String result) {
                        // The body is parsed with Gson. Code 200 means the query itself succeeded,
                        // and order status 2 is the only value treated as paid.
                        OrderStatusBean orderStatusBean = new Gson().fromJson(result, OrderStatusBean.class);
                        if (orderStatusBean.getCode() == 200) {
                            orderBean = orderStatusBean.getData().getOrder();
                            productType = orderBean.getProductType();
                            if (orderStatusBean.getData().getOrder().getStatus() == 2) {
                                productName = orderBean.getProductName();
                                liveEffTime = orderBean.getLiveEffTime();
                                liveExpTime = orderBean.getLiveExpTime();
                                liveList = orderBean.getLiveList();
                                expTime = orderBean.getExpTime();
                                // Any exception while filling the views is printed and the rest of
                                // the success UI is skipped. For example, with expTime null the
                                // text contains "null" and indexOf(null) throws.
                                try {
                                    // Even with delay 0, the event is posted on a later pass of
                                    // the handler's looper, after the views below are updated.
                                    handler.sendEmptyMessageDelayed(1, 0);
                                    tvRefresh.setVisibility(View.GONE);
                                    tvGotoplayactivity.setVisibility(View.VISIBLE);
                                    ivStutas.setBackgroundResource(R.drawable.zfcg);
                                    String validityText = "《" + productName + "》" + "学习有效期到" + expTime;
                                    SpannableString spannableString = new SpannableString(validityText);
                                    // As on the success screen, the span starts at the first
                                    // occurrence of expTime and runs to the end.
                                    int start = validityText.indexOf(expTime);
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), start, validityText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvTimelimit.setText(spannableString);
                                    SpannableString mSpannableString = new SpannableString("可到“学课”->“已购课程”中查看");
                                    // Indices 2 to 14 (end exclusive) tint “学课”->“已购课程” including
                                    // its quotes.
                                    int pathStart = 2;
                                    int pathEnd = 14;
                                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), pathStart, pathEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tv_location.setText(mSpannableString);
                                    tvGotoplayactivity.setText("返回课程播放页");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else {
                                try {
                                    // Any status other than 2 shows the pending image and the
                                    // refresh button, then polls again at once.
                                    ivStutas.setBackgroundResource(R.drawable.clz);
                                    tvGotoplayactivity.setVisibility(View.GONE);
                                    tvRefresh.setVisibility(View.VISIBLE);
                                    tvTimelimit.setText("正在等待第三方支付结果，需稍等片刻。点击下方刷新按钮查看订单结果。如有疑问请联系客服。");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                upLoad();
                            }

                        } else {
                            // A non-200 code also polls again, then shows the server's msg.
                            upLoad();
                            ToastUtils.showToast(orderStatusBean.getMsg());
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under the same string setTag returns, then drops pending
        // messages 0 and 1.
        RxHttpUtils.cancel("取消网络请求TopLivePayStatusActivity");
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tag = getIntent().getStringExtra("tag");

        // A visible floating window is hidden whenever this screen comes back to the foreground.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }

    }

    /*
     * 添加日历账户
     */
    @Deprecated
    private static long addCalendarAccount(Context context) {
        // Builds a visible, owner-access calendar in the device time zone. It inserts it with
        // CALLER_IS_SYNCADAPTER plus account name and type query parameters, which the Calendar
        // provider requires for creating calendars. It returns the new row id, or -1 when insert
        // returns null.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDAR_URL);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    @Deprecated
    private static int checkAndAddCalendarAccount(Context context) {
        // When no calendar is found, it inserts one and then queries again rather than returning
        // the inserted id. -1 means both the lookup and the insert failed.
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
     * 检查是否存在日历帐户
     */
    @Deprecated
    private static int checkCalendarAccount(Context context) {
        // Queries every calendar with no selection, so the id returned is the first row's, from
        // any calendar on the device, not necessarily one created here. A null cursor gives -1.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null,
                null, null, null);
        if (cursor == null) { // 查询返回空值
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        try {
            int count = cursor.getCount();
            if (count > 0) { // 存在现有账户，取第一个账户的id返回
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * 插入 新增日历事件
     * <p>
     * <p>
     * StartMillis 开始时间的毫秒数
     * EndMillis 结束时间的毫秒数
     * Title 日历事件标题
     * Description 日历事件描述
     * Reminder 提前几分钟提醒
     */
    public static boolean insertCalendarEvent(Context context, String title, String description,
                                              long startTime, long endTime, int reminder) {

        // A null context or an empty title or description returns false before any calendar is
        // touched.
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return false;
        }
        int calID = checkAndAddCalendarAccount(context); // 获取日历账户的id
        if (calID < 0) { // 获取账户id失败直接返回，添加日历事件失败
            return false;
        }

        if (startTime == 0) {   //如果开始时间为0，则默认当前时间为开始时间
            startTime=  Calendar.getInstance().getTimeInMillis() ;
        }

        try {
            if (endTime == 0) {       //如果结束时间为0，默认30分钟
                // For example, startTime 1,000,000 ms with endTime 0 gives an end of 2,800,000 ms
                // (30 × 60 × 1000 = 1,800,000 added).
                endTime = 30 * 60 * 1000 + startTime;
            }
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.setTimeInMillis(startTime);
            long start = mCalendar.getTimeInMillis();

            mCalendar.setTimeInMillis(endTime);
            long end = mCalendar.getTimeInMillis();

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.TITLE, title);

            event.put(CalendarContract.Events.DESCRIPTION, description);

            event.put(CalendarContract.Events.CALENDAR_ID, calID); // 日历账户id
            // The event uses the device's default time zone, and the provider requires
            // EVENT_TIMEZONE on event inserts.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);
            if (newEvent == null) { // 添加日历事件失败直接返回
                return false;
            }
            long id = ContentUris.parseId(newEvent);
            // A row id of 0 counts as failure, just like a null Uri.
            if (id == 0) {
                return false;
            }
            // The reminder is linked to the new event's id. METHOD_ALERT requests an on-device
            // alert `reminder` minutes before DTSTART.
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id); // 事件id
            values.put(CalendarContract.Reminders.MINUTES, reminder); // 提前reminder分钟提醒
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), values);
            if (uri == null) { // 添加闹钟提醒失败直接返回
                return false;
            }
            // Returns true only when both the event and its reminder got ids other than 0. A
            // failure at the reminder step returns false even though the event row was already
            // added.
            return !(uri == null || ContentUris.parseId(uri) == 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    public void ishaspermission() {
        if (XXPermissions.isGranted(this, Permission.READ_CALENDAR,
                Permission.WRITE_CALENDAR)) {
            // liveEffTime and liveExpTime are filled only after an order with status 2 has been
            // seen, so before that they are null when converted.
            long liveEffTime1 = TimeUtiles.dateToMillis(liveEffTime);
            long liveExpTime1 = TimeUtiles.dateToMillis(liveExpTime);
            // The calendar is looked up here and again inside insertCalendarEvent. The event gets
            // productName as its title, a fixed description and a 30-minute reminder, and only
            // success shows a toast.
            checkAndAddCalendarAccount(ZBTopLivePayStatusActivity.this);
            boolean added = false;
            added = insertCalendarEvent(ZBTopLivePayStatusActivity.this, productName, "前往“TOP论坛APP”观看", liveEffTime1, liveExpTime1, 30);
            if (added) {
                ToastUtils.showToast("日历提醒添加成功");
            }
        } else {
            try {
                // Without both permissions no event is added. The dialog helper gets the two
                // permissions with a rationale title and text, and any exception it throws is only
                // printed.
                DialogUtils.DialogPerssion(this, this, "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", new String[]{Permission.READ_CALENDAR,
                        Permission.WRITE_CALENDAR});
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 跳转到本应用的系统详情设置页
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, and the package Uri
        // makes the settings screen open this app's details page.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        context.startActivity(localIntent);
    }
}

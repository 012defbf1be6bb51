/*
 * Shows a purchase-success screen for a live session from intent extras read in getLayoutId, and
 * can add the session to the device calendar. When liveStatus is 2 a calendar button appears;
 * tapping it checks both calendar permissions and either asks for them or converts the start and
 * end strings with TimeUtiles and calls insertCalendarEvent with a 30-minute reminder.
 * insertCalendarEvent takes the first calendar the provider lists or, when there is none, creates
 * one as a sync adapter. It then inserts an event row and a reminder row for it and reports
 * success only if both inserts return nonzero ids. The other button logs an analytics event and
 * closes the screen.
 */
package com.mivovia.top.framework.client.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class LivePaySucActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_rili)
    TextView tvRili;
    String tag;
    private boolean flag = false;
    private String productName;
    private String amount;
    private int orderId;
    private String expTime;
    private String product;
    private int productType;
    private int liveStatus;
    private int orderType;
    private String liveEffTime;
    private String liveExpTime;

    @Override
    public int getLayoutId() {
        //这里放着上层传过来的数据
        productName = getIntent().getStringExtra("productName");//商品名称
        amount = getIntent().getStringExtra("amount");//商品价格
        // Extras missing from the intent fall back to 0 for ints and null for strings; a null
        // liveEffTime is printed as "null" in the text.
        orderId = getIntent().getIntExtra("orderId", 0);//订单id
        expTime = getIntent().getStringExtra("ExpTime");//有效期
        product = getIntent().getStringExtra("product");//商品
        productType = getIntent().getIntExtra("productType", 0);//商品类型
        liveStatus = getIntent().getIntExtra("liveStatus", 0);//直播状态
        liveEffTime = getIntent().getStringExtra("liveEffTime");// 直播开始时间
        liveExpTime = getIntent().getStringExtra("liveExpTime");//直播结束时间
        orderType = getIntent().getIntExtra("orderType", 0);//订单类型
        return R.layout.activity_liv_pay_suc;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Only liveStatus 2 shows the calendar button; any other value, including the default 0,
        // hides it.
        if (liveStatus == 2) {
            tvRili.setVisibility(View.VISIBLE);
        } else {
            tvRili.setVisibility(View.GONE);
        }
        tvTimelimit.setText("恭喜购买成功，届时请您准时观看。\n直播主题：" + productName + "\n开始时间:" + liveEffTime);
    }

    @Override
    public void intData() {
    }

    public void ishaspermission() {
        // Both read and write calendar permissions must be granted; otherwise only the request
        // dialog appears and no event is added by this tap.
        if (XXPermissions.isGranted(this, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            long startMillis = TimeUtiles.dateToMillis(liveEffTime);
            long endtMillis = TimeUtiles.dateToMillis(liveExpTime);
            // The last argument is the reminder lead time in minutes; a false result shows no
            // message.
            boolean isok = insertCalendarEvent(this, productName, "前往“TOP论坛APP”观看", startMillis, endtMillis, 30);
            if (isok) ToastUtils.showToast("日历提醒添加成功");
        } else {
            DialogUtils.DialogPerssion(this, this, "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        tag = getIntent().getStringExtra("tag");
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_gotoplayactivity, R.id.tv_rili})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rili:
                ishaspermission();
                break;
            case R.id.tv_gotoplayactivity:
                // Logs an analytics event before closing; the back arrow closes without logging.
                Map<String, Object> map = new HashMap<>();
                map.put("ChName", "返回观看");
                MobclickAgent.onEventObject(this, "Xuanke_Live_Goback", map);
                finish();
                break;
        }
    }

    /**
     * Raw provider paths, parsed with Uri.parse on each query or insert.
     */
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";

    /**
     * Values for the calendar row that addCalendarAccount creates when the provider has no
     * calendar yet.
     */
    private static String calendarName = "TOP论坛";
    private static String accountName = "com.mivovia.top.framework.client";
    private static String accountType = "com.mivovia.top.framework.client";
    private static String calendarDisplayName = "TOP论坛";

    /**
     * 增加一个日历账户
     */
    @Deprecated
    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        // The calendar provider accepts a new calendar row only from a sync adapter, so the URI
        // carries CALLER_IS_SYNCADAPTER with the same account name and type as the row.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);

        // Returns the new row id taken from the returned URI, or -1 when the insert returned null.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     */
    @Deprecated
    private static int checkAndAddCalendarAccount(Context context) {
        // After a successful add the method queries again; since no calendar existed before, the
        // first row found is the one just created.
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
     * 检查是否存在现有账户，存在则返回账户id，否则返回-1
     */
    @Deprecated
    private static int checkCalendarAccount(Context context) {
        // The query has no filter, so the id returned is that of whichever calendar the provider
        // lists first, not necessarily one created here.
        Cursor cursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
        if (cursor == null) { //查询返回空值
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        try {
            int count = cursor.getCount();
            if (count > 0) { //存在现有账户，取第一个账户的id返回
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            // The cursor is closed in finally, so it is released even when a return inside the try
            // leaves the method.
            cursor.close();
        }
    }

    /**
     * 添加日历事件
     *
     * @param context       context
     * @param title         事件标题
     * @param description   事件描述
     * @param reminderTime  事件开始时间
     * @param endtTime      事件结束时间
     * @param previousDate  提前时间   单位分钟  如：30
     * @return 是否添加成功
     */
    public static boolean insertCalendarEvent(Context context, String title, String description, long reminderTime, long endtTime, int previousDate) {
        // A null context or an empty title or description returns false before any provider call.
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return false;
        }

        /** 检查是否有日历账户，有则返回第一个，否则创建后再返回 */
        int calId = checkAndAddCalendarAccount(context);
        // A negative id means no calendar was found or created, so the event is never inserted.
        if (calId < 0) { //获取日历账户失败直接返回，添加日历事件失败
            return false;
        }
        try {
            /** 插入日历事件 */
            long startTime = reminderTime;//开始时间
            // A start of 0 becomes the current time, and an end of 0 becomes start plus 30 * 60 *
            // 1000 = 1,800,000 ms, e.g. a half-hour event.
            if (startTime == 0)
                startTime = Calendar.getInstance().getTimeInMillis();
            long endTime = endtTime;//结束时间
            if (endTime == 0)
                endTime = startTime + 30 * 60 * 1000; //设置为30分钟
            long start;
            long end;
            {
                //开始时间
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                // setTimeInMillis replaces every field set before it, so start equals startTime
                // and end equals endTime.
                calendar.setTimeInMillis(startTime);
                start = calendar.getTime().getTime();
            }
            {
                //结束时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(endTime);
                end = calendar.getTime().getTime();
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, start);
            // HAS_ALARM is set so that the reminder row added below applies to this event.
            event.put(CalendarContract.Events.HAS_ALARM, true);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            // The provider requires an event time zone for an event row, so the device default is
            // used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event); //添加事件
            if (newEvent == null) { //添加日历事件失败直接返回
                return false;
            }

            /** 事件提醒的设定 */
            long id = ContentUris.parseId(newEvent);
            // An id of 0 is treated as a failed insert, and no reminder is added.
            if (id == 0) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);//日历事件 id
            // The reminder fires previousDate minutes before DTSTART, e.g. 30 minutes before a
            // 20:00 start.
            values.put(CalendarContract.Reminders.MINUTES, previousDate);//提前previousDate分钟有提醒
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri newReminder = context.getContentResolver().insert(Uri.parse(remindersUri), values);
            return newReminder != null && ContentUris.parseId(newReminder) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}

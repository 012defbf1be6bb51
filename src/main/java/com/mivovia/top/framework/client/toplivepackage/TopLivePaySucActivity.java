/*
 * Shows the screen after a successful course purchase and can add the bought live session to the
 * device calendar. init reads the purchase details from the launching Intent into fields and picks
 * one of two layouts by how many courses were bought. The count label opens a bottom dialog that
 * lists every course. The calendar button goes through onViewClicked, then ishaspermission, then
 * checkAndAddCalendarAccount and insertCalendarEvent, using the start and end times that init
 * stored. init must therefore run before any calendar click.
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
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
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

import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GaoduanLiveListBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class TopLivePaySucActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_rili)
    TextView tvRili;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_contenttag)
    ImageView ivContenttag;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_contenttag1)
    ImageView ivContenttag1;
    @BindView(R.id.rl_content1)
    RelativeLayout rlContent1;
    @BindView(R.id.iv_content1)
    ImageView ivContent1;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_buynumb)
    TextView tvBuynumb;
    @BindView(R.id.ll_onecourese)
    RelativeLayout llOnecourese;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unitamount)
    TextView tvUnitamount;

    /**
     * Courses in this purchase, read in init. Its size picks the layout: exactly 1 shows the
     * single-course card, more than 1 shows the two-thumbnail card, and 0 shows neither.
     */
    private List<GaoduanLiveListBean> liveList;
    private String productName;
    private String amount;
    private int orderId;//订单id
    private String expTime;//到期时间
    private String product;
    private int productType;//订单产品类型
    /**
     * Refreshed from the "tag" Intent extra each time onResume runs.
     */
    String tag;
    private int liveStatus;//直播状态
    private String liveStartTime;//开播时间
    private String liveEndTime;//结束时间

    /**
     * 声明日历表的路径
     */
    private static String calendarsUri = "content://com.android.calendar/calendars";
    /**
     * Calendar provider content URIs for the calendar, event and reminder tables, used with the
     * ContentResolver below.
     */
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";
    /**
     * Identity written into the calendar row that addCalendarAccount creates. accountName also
     * serves as the owner account and as a sync-adapter query parameter.
     */
    private static String calendarName = "示例社区";
    private static String accountName = "com.example.liveapp.client";
    private static String accountType = "com.example.liveapp.client";
    private static String calendarDisplayName = "示例社区";

    /**
     * 检查是否存在日历
     *
     * @param context
     * @return
     */
    @Deprecated
    private static int checkCalendarAccount(Context context) {
        // Queries every calendar with no projection or filter, so the first row is whatever the
        // provider returns first, not necessarily this app's calendar.
        Cursor cursor = context.getContentResolver().query(Uri.parse(calendarsUri), null,
                null, null, null);
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        // Returns the _ID of the first calendar row, or -1 when there are none. The finally block
        // closes the cursor on both paths.
        try {
            int count = cursor.getCount();
            //存在现有账户，取第一个账户的id返回
            if (count > 0) {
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
     * 创建一个日历账户
     *
     * @param context
     * @return
     */
    @Deprecated
    private static long addCalendarAccount(Context context) {
        // The new calendar takes the device's current default time zone ID.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        // Owner access level, so events and reminders can be written into this calendar.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        // The provider accepts new calendar rows only from a sync adapter.
        // CALLER_IS_SYNCADAPTER=true, plus the account name and type, marks the insert as one.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(
                        ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the trailing numeric path segment of the returned row URI. A null insert
        // result maps to -1.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     *
     * @return 获取日历账户的id
     */
    @Deprecated
    private static int checkAndAddCalendarAccount(Context context) {
        // Reuses any existing calendar first, so a calendar is created only when the device has
        // none.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                // Re-queries rather than returning addId, so the result is again the first
                // calendar row's id, narrowed to int.
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 插入日历
     *
     * @param context
     * @param title            日历事件的标题
     * @param description      日历事件的描述
     * @param beginTime        开始时间
     * @param endTime          结束时间
     * @param advanceTime      提前时间
     */
    public static boolean insertCalendarEvent(Context context, String title,
                                              String description, long beginTime, long endTime, int advanceTime) {
        // Returns false at once for a null context or an empty title or description, before
        // touching the provider.
        if (context == null || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(description)) {
            return false;
        }
        //获得日历账户的id
        int calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            // 获取日历失败直接返回
            return false;
        }

        // A begin time of 0 means "now". Example: with beginTime 0 at 1,000,000 ms, the event
        // starts at 1,000,000.
        if (beginTime == 0) {
            beginTime = Calendar.getInstance().getTimeInMillis();
        }
        try {
            // An end time of 0 defaults to 30*60*1000 = 1,800,000 ms after the start. A start of
            // 1,000,000 therefore ends at 2,800,000.
            if (endTime == 0) {
                endTime = beginTime + 30 * 60 * 1000;//默认半小时后结束
            }

            // setTimeInMillis replaces the whole time held by mCalendar, so start and end come out
            // equal to beginTime and endTime in milliseconds.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);

            // 开始时间
            mCalendar.setTimeInMillis(beginTime);
            Date startDate = mCalendar.getTime();
            long start = startDate.getTime();

            // 结束时间
            mCalendar.setTimeInMillis(endTime);
            Date endDate = mCalendar.getTime();
            long end = endDate.getTime();

            // DTSTART and DTEND are UTC milliseconds. EVENT_TIMEZONE is the default zone, and
            // HAS_ALARM marks that a reminder row will follow.
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, start);//开始时间
            event.put(CalendarContract.Events.HAS_ALARM, true);//是否是提醒事件
            event.put(CalendarContract.Events.DTEND, end);//结束时间
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            //添加日历
            Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event);
            // If insert returned null, parseId throws. The catch below then turns that into a
            // false result.
            long id = ContentUris.parseId(newEvent);
            if (id == 0) {
                return false;
            }
            // The reminder row points at the new event's id, and MINUTES is how long before
            // DTSTART the alert fires. ishaspermission passes 30.
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            values.put(CalendarContract.Reminders.MINUTES, advanceTime);//提前advanceTime分钟提示
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri uri = context.getContentResolver().insert(Uri.parse(remindersUri), values);
            // A failed reminder insert returns false, while the event row inserted above stays in
            // the calendar.
            if (uri == null || ContentUris.parseId(uri) == 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 跳转到应用详情
     *
     * @param context
     */
    public void getAppDetailSettingIntent(Context context) {
        // Opens the system details page for this app's own package. FLAG_ACTIVITY_NEW_TASK allows
        // the start even when the context is not an Activity.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        context.startActivity(localIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_liv_pay_suc;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // The calendar button starts hidden, and nothing else in this class makes it visible
            // again.
            tvRili.setVisibility(View.GONE);
            // Unchecked cast of the Serializable extra. If it is missing, liveList.size() below
            // throws, and the outer catch skips the rest of setup, including the click listener.
            liveList = (List<GaoduanLiveListBean>) getIntent().getSerializableExtra("liveList");
            productName = getIntent().getStringExtra("productName");
            amount = getIntent().getStringExtra("amount");
            orderId = getIntent().getIntExtra("orderId", 0);
            expTime = getIntent().getStringExtra("ExpTime");
            product = getIntent().getStringExtra("product");
            productType = getIntent().getIntExtra("productType", 0);
            liveStatus = getIntent().getIntExtra("liveStatus", 0);
            // The start and end times come from the extras "liveEffTime" and "liveExpTime".
            // ishaspermission later converts them with TimeUtiles.dateToMillis.
            liveStartTime = getIntent().getStringExtra("liveEffTime");
            liveEndTime = getIntent().getStringExtra("liveExpTime");
            ivContenttag.setVisibility(View.GONE);
            if (liveList.size() == 1) {
                tvTimelimit.setVisibility(View.INVISIBLE);

                String content = "可到“学课”->“已购课程”中查看";
                SpannableString spannableString = new SpannableString(content);
                ForegroundColorSpan colorSpantwo = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                // Colors characters from index 2 up to, but not including, index 14. That covers
                // the quoted path from the first opening quote through the closing quote after
                // 已购课程.
                spannableString.setSpan(colorSpantwo, 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_location.setText(spannableString);
                Glide.with(this)
                        .load(liveList.get(0).getAppLogoUrl())
                        .apply(new RequestOptions().transform(new GlideRoundTransform(this)))
                        .into(ivContent);
                rlContent1.setVisibility(View.GONE);
                llOnecourese.setVisibility(View.VISIBLE);
                tvBuynumb.setVisibility(View.GONE);
                tvTitle.setText(liveList.get(0).getGoodsName() + "");
                // Null-checked before use, unlike the other bound views.
                if (tvUnitamount != null) {
                    tvUnitamount.setText("学习有效期至：" + expTime);
                }
            } else if (liveList.size() > 1) {
                tvTimelimit.setVisibility(View.VISIBLE);

                // The expiry text is only highlighted in the multi-course branch. The
                // single-course branch writes it unstyled into tvUnitamount.
                String first = "学习有效期至：" + expTime;
                SpannableString spannableString = new SpannableString(first);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                // The span starts where expTime first appears, which is index 7 right after the
                // seven-character prefix, and runs to the end of the string.
                spannableString.setSpan(colorSpan, first.indexOf(expTime), first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTimelimit.setText(spannableString);

                String content = "可到“学课”->“已购课程”中查看";
                SpannableString spannableString1 = new SpannableString(content);
                ForegroundColorSpan colorSpantwo = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                spannableString1.setSpan(colorSpantwo, 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_location.setText(spannableString1);
                rlContent1.setVisibility(View.VISIBLE);
                tvBuynumb.setVisibility(View.VISIBLE);
                llOnecourese.setVisibility(View.GONE);
                // Only the first two courses get thumbnails, in ivContent and ivContent1. The full
                // list appears in the dialog.
                Glide.with(this)
                        .load(liveList.get(0).getAppLogoUrl())
                        .apply(new RequestOptions().transform(new GlideRoundTransform(this)))
                        .into(ivContent);
                Glide.with(this)
                        .load(liveList.get(1).getAppLogoUrl())
                        .apply(new RequestOptions().transform(new GlideRoundTransform(this)))
                        .into(ivContent1);
            }
            // Set for every size, including 0, but the label is hidden in the single-course
            // layout.
            tvBuynumb.setText("共计" + liveList.size() + "个专题");

            tvBuynumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continues only when AppUtils.isFastClick returns true. Otherwise the tap is
                    // ignored.
                    if (!AppUtils.isFastClick()) {
                        return;
                    }
                    // Guards against a null or empty list, so the dialog never opens with nothing
                    // to show.
                    if (liveList != null && liveList.size() > 0) {
                        View viewdia = getLayoutInflater().inflate(R.layout.toppaydialog_zhuanti, null);
                        PullToRefreshRecyclerView recyclerView = viewdia.findViewById(R.id.recyclerview);
                        TextView tvNumb = viewdia.findViewById(R.id.tv_close_dia);
                        final Dialog dialog = DialogUtils.ShowDialog315(viewdia, TopLivePaySucActivity.this);
                        LinearLayoutManager manager = new LinearLayoutManager(TopLivePaySucActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        // Pull-to-refresh and load-more are off, because the dialog shows a fixed,
                        // already loaded list.
                        recyclerView.setPullRefreshEnabled(false);
                        recyclerView.setLoadMoreEnabled(false);
                        TopBuySucListAdapter adapter = new TopBuySucListAdapter(liveList, getLayoutInflater(), TopLivePaySucActivity.this);
                        recyclerView.setAdapter(adapter);
                        tvNumb.setText("共计" + liveList.size() + "个专题");

                        tvNumb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The window is adjusted after show(). It is docked to the bottom with
                        // zero decor padding, spans full width, and is 530 dp tall converted to
                        // pixels for this screen.
                        dialog.show();
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度全屏
                        lp.height = ScreenUtil.dp2Px(530, TopLivePaySucActivity.this);
                        dialogWindow.setAttributes(lp);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ishaspermission() {
        // Both READ_CALENDAR and WRITE_CALENDAR must already be granted. Otherwise the else branch
        // shows an explanation dialog that requests them.
        if (XXPermissions.isGranted(this, "android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR")) {
            long dtstar = TimeUtiles.dateToMillis(liveStartTime);
            long dtstarend = TimeUtiles.dateToMillis(liveEndTime);
            // Ensures a calendar exists before the insert. insertCalendarEvent also resolves the
            // account id itself.
            checkAndAddCalendarAccount(TopLivePaySucActivity.this);
            // Uses productName as the event title and asks for an alert 30 minutes before the
            // start.
            boolean btn = insertCalendarEvent(TopLivePaySucActivity.this, productName, "前往“示例社区APP”观看", dtstar, dtstarend, 30);
            // Success shows a toast. A false result produces no message.
            if (btn == true) {
                ToastUtils.showToast("日历提醒添加成功");
            }
        } else {
            DialogUtils.DialogPerssion(activity, TopLivePaySucActivity.this,
                    "申请日历权限",
                    "申请日历权限是为了您可以把直播开始时间添加到日程提醒。",
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the field always reflects the current Intent.
        tag = getIntent().getStringExtra("tag");
        // Hides the floating window while this screen is in front. It is left alone when it does
        // not exist or is already hidden.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    private boolean pending = false;

    @OnClick({R.id.iv_back, R.id.tv_gotoplayactivity, R.id.tv_rili})
    public void onViewClicked(View view) {
        // Only the "watch again" branch puts anything into this map, as the parameter of its
        // analytics event.
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gotoplayactivity:
                // Records the analytics event "Xuanke_Live_Goback" before closing, so leaving this
                // way is counted, unlike the back arrow.
                map.put("ChName", "返回观看");
                MobclickAgent.onEventObject(this, "Xuanke_Live_Goback", map);
                finish();
                break;
            case R.id.tv_rili:
                // The calendar flow runs only when both time extras are present and non-empty.
                // Otherwise the tap does nothing.
                if (!TextUtils.isEmpty(liveStartTime) && !TextUtils.isEmpty(liveEndTime)) {
                    ishaspermission();
                }
                break;
        }
    }
}

/*
 * Shows the result of paying for a live-course order whose id comes from shared preferences, and
 * keeps asking the server about that order until it reports status 2. After that it shows the
 * bought lives and offers to add a calendar reminder. getLayoutId loads orderId, init wires the
 * buttons, and intData starts upLoad. upLoad's success callback fills the order fields that the
 * calendar button and the course-list dialog read later. The calendar path runs ishaspermission,
 * then checkAndAddCalendarAccount, then insertCalendarEvent, writing a calendar, an event and a
 * reminder through the system calendar provider. A Handler delays closing the screen, and
 * onDestroy cancels the tagged request and drops the handler.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.AndroidApi;
import com.easefun.polyv.cloudclassdemo.watch.AppUtils;
import com.easefun.polyv.cloudclassdemo.widget.GlideRoundTransform;
import com.easefun.polyv.cloudclassdemo.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class ZBTopLivePayStatusActivity extends BaseActivity {
    private boolean isSuccess = false;

    private ImageView ivBack;
    private RelativeLayout rl1;
    private ImageView ivStutas;
    private ImageView ivContent;
    private ImageView ivContent1;
    private ImageView ivContenttag;
    private ImageView ivContenttag1;
    private RelativeLayout rlContent;
    private RelativeLayout rlContent1;
    private TextView tvBuynumb;
    private RelativeLayout rl2;
    private TextView tvTimelimit;
    private TextView tvRili;
    private TextView tvRefresh;
    private TextView tvGotoplayactivity;
    /**
     * Order id read from SPUtils in getLayoutId, with 0L as the fallback; it is sent as the
     * orderId parameter of every sync request.
     */
    private Long orderId;
    /**
     * Order from the latest successful sync; it is replaced on every response with code 200, paid
     * or not.
     */
    private OrderStatusBean.DataBean.OrderBean orderBean;
    private String productName;
    private String amount;
    private String liveEffTime;
    private String liveExpTime;
    private List<OrderStatusBean.DataBean.OrderBean.LiveListBean> liveList;
    private String expTime;
    /**
     * Product type of the order, set on every code-200 response and posted in ZBRefreshEvent once
     * the order is paid.
     */
    private int productType;
    /**
     * Name, account and display values used only by addCalendarAccount when this screen has to
     * create its own calendar; the account name also serves as owner account and as a query
     * parameter of the insert URI.
     */
    private static String CALENDARS_NAME = "TOP论坛";
    private static String CALENDARS_ACCOUNT_TYPE = "com.mivovia.top.framework.client";
    private static String CALENDARS_ACCOUNT_NAME = "com.mivovia.top.framework.client";
    private static String CALENDARS_DISPLAY_NAME = "TOP论坛";
    /**
     * Provider URIs for the calendars, events and reminders tables, parsed at each use by the
     * calendar helpers below.
     */
    private static String CALENDAR_URL = "content://com.android.calendar/calendars";
    private static String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    private static String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag string that setTag returns, so the sync request started by upLoad is
        // cancelled with the screen.
        RxHttpUtils.cancel("取消网络请求TopLivePayStatusActivity");
        if (handler!=null) {
            // Drops a pending close message queued by the play button before the handler is
            // released.
            handler.removeMessages(0);
            handler=null;
        }
    }

    @Override
    public int getLayoutId() {
        // The order id is loaded as a side effect of supplying the layout; the long literal
        // default keeps the boxed type a Long for the cast.
        orderId = (Long) SPUtils.get(Constant.CurrentOrderId, 0l);
        return R.layout.activity_pay_status_toplivezb;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_back);
        rl1 = findViewById(R.id.rl1);
        ivStutas = findViewById(R.id.iv_stutas);
        ivContent = findViewById(R.id.iv_content);
        ivContent1 = findViewById(R.id.iv_content1);
        ivContenttag = findViewById(R.id.iv_contenttag);
        ivContenttag1 = findViewById(R.id.iv_contenttag1);
        rlContent = findViewById(R.id.rl_content);
        rlContent1 = findViewById(R.id.rl_content1);
        tvBuynumb = findViewById(R.id.tv_buynumb);
        rl2 = findViewById(R.id.rl2);
        tvTimelimit = findViewById(R.id.tv_timelimit);
        tvRili = findViewById(R.id.tv_rili);
        tvRili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reminder needs both live times, which are only filled once the order is
                // paid; with either missing the click does nothing.
                if (!TextUtils.isEmpty(liveEffTime) && !TextUtils.isEmpty(liveExpTime)) {
                    ishaspermission();
                }
            }
        });
        tvRefresh = findViewById(R.id.tv_refresh);
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual refresh runs the same order sync as the first load.
                upLoad();
            }
        });
        tvGotoplayactivity = findViewById(R.id.tv_gotoplayactivity);
        tvGotoplayactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen one second later by posting message 0 to the handler below.
                handler.sendEmptyMessageDelayed(0,1000);

            }
        });
    }
    @Override
    public void intData() {
        //请求网络
        upLoad();
    }
    /**
     * Message 0 finishes the activity; any other what value is ignored.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==0) {
                finish();
            }
        }
    };
    /**
     * Posts orderId to the syncOrder API and updates the screen from the JSON reply. Every outcome
     * except a paid order calls upLoad again, so this keeps polling until status 2 arrives or the
     * tagged request is cancelled.
     */
    private void upLoad() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        Log.e("ZBTopLivePayActivity",""+orderId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .syncOrder(hashMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a failed request the error text is shown and the sync is requested
                        // again straight away.
                        ToastUtils.showToast(errorMsg);
                        upLoad();
                    }

                    @Override
                    protected void onSuccess(String map) {
                        Log.e("ZBTopLivePayActivity",map);
                        OrderStatusBean homeBean = new Gson().fromJson(map, OrderStatusBean.class);
                        // Code 200 only means the server answered; the order's own status decides
                        // between the paid and waiting layouts.
                        if (homeBean.getCode()==200) {

                            orderBean = homeBean.getData().getOrder();
                            productType = orderBean.getProductType();
                            // Status 2 is the paid case; any other status falls to the waiting
                            // layout and another poll.
                            if (homeBean.getData().getOrder().getStatus() == 2) {
                                productName = orderBean.getProductName();
                                liveEffTime = orderBean.getLiveEffTime();
                                liveExpTime = orderBean.getLiveExpTime();
                                liveList = orderBean.getLiveList();
                                expTime = orderBean.getExpTime();
                                // Any exception while filling the paid layout is printed, and the
                                // view updates after the failing line are skipped.
                                try {
                                    // Lets subscribers elsewhere refresh for this product type.
                                    EventBus.getDefault().post(new ZBRefreshEvent(productType));
                                    tvRefresh.setVisibility(View.GONE);
                                    tvGotoplayactivity.setVisibility(View.VISIBLE);
                                    ivStutas.setBackgroundResource(R.drawable.zfcg);
                                    tvTimelimit.setText("观看有效期到" + expTime + "\n可到“学课”->“已购课程”->“最近购买”中查看。");
                                    // Same check as the calendar click handler, so the button is
                                    // only visible when a click can act.
                                    if (!TextUtils.isEmpty(liveEffTime) && !TextUtils.isEmpty(liveExpTime)) {
                                        tvRili.setVisibility(View.VISIBLE);

                                    } else {
                                        tvRili.setVisibility(View.GONE);

                                    }
                                    // The first live fills the main slot. The second slot is shown
                                    // only with two or more lives, and lives past the second
                                    // appear only in the list dialog. With an empty list neither
                                    // branch runs and the cover slots keep their layout defaults.
                                    if (liveList.size() == 1) {
                                        Glide.with(ZBTopLivePayStatusActivity.this).load(liveList.get(0).getAppLogoUrl()).transform(new GlideRoundTransform(ZBTopLivePayStatusActivity.this)).into(ivContent);
                                        // Live status 1, 2 and 3 each map to their own tag
                                        // drawable; any other value leaves the tag image
                                        // unchanged.
                                        if (liveList.get(0).getLiveSts() == 1) {
                                            ivContenttag.setImageResource(R.drawable.ygtop);

                                        } else if (liveList.get(0).getLiveSts() == 2) {
                                            ivContenttag.setImageResource(R.drawable.zbtop);

                                        } else if (liveList.get(0).getLiveSts() == 3) {
                                            ivContenttag.setImageResource(R.drawable.hftop);

                                        }
                                        rlContent1.setVisibility(View.GONE);
                                    } else if (liveList.size() > 1) {
                                        rlContent1.setVisibility(View.VISIBLE);
                                        Glide.with(ZBTopLivePayStatusActivity.this).load(liveList.get(0).getAppLogoUrl()).transform(new GlideRoundTransform(ZBTopLivePayStatusActivity.this)).into(ivContent);
                                        Glide.with(ZBTopLivePayStatusActivity.this).load(liveList.get(1).getAppLogoUrl()).transform(new GlideRoundTransform(ZBTopLivePayStatusActivity.this)).into(ivContent1);
                                        if (liveList.get(0).getLiveSts() == 1) {
                                            ivContenttag.setImageResource(R.drawable.ygtop);

                                        } else if (liveList.get(0).getLiveSts() == 2) {
                                            ivContenttag.setImageResource(R.drawable.zbtop);

                                        } else if (liveList.get(0).getLiveSts() == 3) {
                                            ivContenttag.setImageResource(R.drawable.hftop);

                                        }
                                        if (liveList.get(1).getLiveSts() == 1) {
                                            ivContenttag1.setImageResource(R.drawable.ygtop);

                                        } else if (liveList.get(1).getLiveSts() == 2) {
                                            ivContenttag1.setImageResource(R.drawable.zbtop);

                                        } else if (liveList.get(1).getLiveSts() == 3) {
                                            ivContenttag1.setImageResource(R.drawable.hftop);

                                        }
                                    }
                                    // Label shows the total number of lives, e.g. a list of 5
                                    // gives 共计5门.
                                    tvBuynumb.setText("共计" + liveList.size() + "门");
                                    tvBuynumb.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // isFastClick gates the click, and the list check
                                            // guards against a null or empty list when the click
                                            // arrives.
                                            if (AppUtils.isFastClick()) {
                                                if (liveList != null && liveList.size() > 0) {
                                                    View view = getLayoutInflater().inflate(R.layout.zbtoppaydialog_zhuanti, null);
                                                    PullToRefreshRecyclerView rvIntroduce = view.findViewById(R.id.recyclerview);
                                                    TextView tvClose = view.findViewById(R.id.tv_close_dia);
                                                    Dialog alertDialog = DialogUtils.ShowDialog315(view, ZBTopLivePayStatusActivity.this);
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZBTopLivePayStatusActivity.this);
                                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                    rvIntroduce.setLayoutManager(linearLayoutManager);
                                                    // The list is fixed at this point, so
                                                    // pull-to-refresh and load-more are turned off.
                                                    rvIntroduce.setPullRefreshEnabled(false);
                                                    rvIntroduce.setLoadMoreEnabled(false);
                                                    TopBuyStatusListAdapter hotReplaybackAdapter = new TopBuyStatusListAdapter(liveList, getLayoutInflater(), ZBTopLivePayStatusActivity.this);
                                                    rvIntroduce.setAdapter(hotReplaybackAdapter);
                                                    // The close text repeats the count and dismisses the
                                                    // dialog when tapped.
                                                    tvClose.setText("共计" + liveList.size() + "门");
                                                    tvClose.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            alertDialog.dismiss();

                                                        }
                                                    });
                                                    // The dialog is shown first and its window adjusted
                                                    // afterwards: bottom gravity, no decor padding, full
                                                    // width and a fixed height of 2000 pixels.
                                                    alertDialog.show();
                                                    Window window = alertDialog.getWindow();
                                                    window.setGravity(Gravity.BOTTOM); //dialog显示在底部
                                                    window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
                                                    WindowManager.LayoutParams lp = window.getAttributes();
                                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                    lp.height = 2000;
                                                    window.setAttributes(lp);
                                                }
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    // Waiting layout: pending icon, calendar and play buttons
                                    // hidden, refresh button shown with the waiting notice.
                                    ivStutas.setBackgroundResource(R.drawable.clz);
                                    tvRili.setVisibility(View.GONE);
                                    tvGotoplayactivity.setVisibility(View.GONE);
                                    tvRefresh.setVisibility(View.VISIBLE);
                                    tvTimelimit.setText("正在等待第三方支付结果，需稍等片刻。点击下方刷新按钮查看订单结果。如有疑问请联系客服。");//等待第三方支付结果，需稍等片刻
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Polls again at once while the order is still unpaid.
                                upLoad();

                            }

                        } else {
                            // A non-200 code also starts another poll, then shows the server's
                            // message.
                            upLoad();

                            ToastUtils.showToast(homeBean.getMsg());

                        }

                    }

                    @Override
                    protected String setTag() {
                        // Tag under which the request is registered; onDestroy cancels by this
                        // same string.
                        return "取消网络请求TopLivePayStatusActivity";
                    }
                });

    }

    /**
     * 已有日历权限时添加直播日历提醒，否则申请日历权限
     */
    public void ishaspermission() {
        // Both read and write calendar permissions must be granted before any calendar access.
        if(XXPermissions.isGranted(this, new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"})){
            // Converts the paid live start and end strings to epoch milliseconds with
            // TimeUtiles.dateToMillis.
            long startTime = TimeUtiles.dateToMillis(liveEffTime);
            long endTime = TimeUtiles.dateToMillis(liveExpTime);
            // Makes sure a calendar exists; insertCalendarEvent repeats this check itself before
            // inserting.
            checkAndAddCalendarAccount(this);
            // The last argument sets the reminder to 30 minutes before the live starts; a toast
            // appears only when the event and its reminder were both written.
            boolean isinster = insertCalendarEvent(this, productName, "前往“TOP论坛APP”观看", startTime, endTime, 30);
            if (isinster) {
                ToastUtils.showToast("日历提醒添加成功");
            }
        }else {
            try {
                // Without the permissions, the rationale text and both permission names go to
                // DialogUtils.DialogPerssion; any exception it throws is printed.
                DialogUtils.DialogPerssion(this, this, "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Opens the system details page for this app. On API 9 and later it uses the
     * application-details settings action with a package URI; on API 8 and lower it targets the
     * settings app's InstalledAppDetails component with the package name as an extra.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        context.startActivity(localIntent);
    }

    @RequiresPermission(Manifest.permission.WRITE_CALENDAR)
    @Deprecated
    private static int checkAndAddCalendarAccount(Context context) {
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

    @RequiresPermission(Manifest.permission.READ_CALENDAR)
    @Deprecated
    private static int checkCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null, null, null, null);
        try {
            if (cursor == null) { //查询返回空值
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) { //存在现有账户，取第一个账户的id返回
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @RequiresPermission(Manifest.permission.WRITE_CALENDAR)
    @Deprecated
    private static long addCalendarAccount(Context context) {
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

    /**
     * Returns false for a null context, an empty title or description, or when no calendar id can
     * be found or made. Otherwise it inserts the event, then a reminder preTime minutes before the
     * start with the alert method. The result is true only when the reminder row gets a nonzero
     * id.
     */
    @RequiresPermission(allOf = {Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,})
    public static boolean insertCalendarEvent(Context context, String title, String description,
                                              long startTime, long endTime, int preTime) {
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return false;
        }
        int calenderId = checkAndAddCalendarAccount(context);
        if (calenderId < 0) {
            return false;
        }

        // A zero start falls back to the current time.
        if (startTime == 0) {
            startTime = Calendar.getInstance().getTimeInMillis();
        }
        try {
            if (endTime == 0) {
                // A zero end gives a 30-minute event, e.g. start 1,000,000 ms gives end 1,000,000
                // + 1,800,000 = 2,800,000 ms.
                endTime = startTime + 30 * 60 * 1000;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            // setTimeInMillis replaces the whole time, so start and end come out equal to
            // startTime and endTime.
            calendar.setTimeInMillis(startTime);
            long start = calendar.getTimeInMillis();
            calendar.setTimeInMillis(endTime);
            long end = calendar.getTimeInMillis();

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calenderId);
            // The calendar provider requires a time zone for events, and this uses the device
            // default.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);
            long eventId = ContentUris.parseId(uri);
            // An event id of 0 counts as failure. Any exception from the inserts or the id parsing
            // lands in the catch below and also returns false.
            if (eventId == 0) {
                return false;
            }

            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
            // 事件开始前多少分钟提醒
            reminders.put(CalendarContract.Reminders.MINUTES, preTime);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri reminderUri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), reminders); // 系统日历事件提醒设置表
            return reminderUri != null && ContentUris.parseId(reminderUri) != 0;
        } catch (Exception e) {
            // 防止意外的crash
            e.printStackTrace();
            return false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The tag extra is read on every resume; the value hide hides the floating window, but
        // only when one exists and is showing.
        tag = getIntent().getStringExtra("tag");

        if ("hide".equals(tag)&&FloatWindow.get()!=null&&FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    private void initView() {

    }

    /**
     * Last tag extra read in onResume.
     */
    String tag;

}

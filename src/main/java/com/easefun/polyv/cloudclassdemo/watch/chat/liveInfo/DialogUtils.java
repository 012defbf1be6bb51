/*
 * Shows centered AlertDialogs whose window content is a view supplied by the caller; the variants
 * differ only in theme, window width and whether a touch outside cancels, and each returns the
 * dialog already shown so the caller can dismiss it. Two permission flows show a confirm dialog
 * and, on the confirm tap, dismiss it and make an XXPermissions request that reports the outcome
 * through toasts. insertCalendarEvent writes an event and then an alert reminder through the
 * calendar content provider, and returns false at the first check or step that fails.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allen.library.utils.ToastUtils;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.AppUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DialogUtils {

    /**
     * setView attaches v to the dialog before show. v must be detached from that parent before
     * setContentView, because adding a view that already has a parent throws
     * IllegalStateException. The width 400 is in pixels.
     */
    public static AlertDialog ShowDialog(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);  // 点击取消   点击外部不能取消 true 可以取消
        //alertDialog 展示的内容
        alertDialog.setView(v);
        // show comes first because AlertDialog installs its own layout when it is shown;
        // setContentView afterwards replaces that layout with v.
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setLayout(400, WindowManager.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    /**
     * Same as ShowDialog except that v is never attached through setView, so the caller must pass
     * a view that has no parent.
     */
    public static AlertDialog ShowDialog250(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);  // 点击取消   点击外部不能取消 true 可以取消
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setLayout(400, WindowManager.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    /**
     * Uses the style_dialog1 theme, and the window wraps v in both directions.
     */
    public static AlertDialog ShowDialog315(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.style_dialog1);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);  // 点击取消   点击外部不能取消 true 可以取消
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    /**
     * Same theme, but the window fills the width and wraps the height.
     */
    public static AlertDialog ShowDialog317(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.style_dialog1);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);  // 点击取消   点击外部不能取消 true 可以取消
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    /**
     * The only variant whose dialog is cancelled by a touch outside it; otherwise it matches
     * ShowDialog315.
     */
    public static AlertDialog ShowDialogtouch(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.style_dialog1);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);  // 点击取消   点击外部不能取消 true 可以取消
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setContentView(v);

        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return alertDialog;
    }

    /**
     * Builds the same window as ShowDialog317: full width, wrapped height, style_dialog1 theme.
     */
    public static AlertDialog ShowDialog316(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.style_dialog1);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);  // 点击取消   点击外部不能取消 true 可以取消
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }


    /**
     * Used by both permission flows; it has the same settings as ShowDialog315.
     */
    public static AlertDialog ShowDialogPermission(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.style_dialog1);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);  // 点击取消   点击外部不能取消 true 可以取消
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    /**
     * The view is inflated with a null root, so it has no parent and can go straight into
     * setContentView. The Activity supplies the inflater; context is used for the dialog and for
     * the later request.
     */
    public static void DialogPerssion(Activity mActivity, Context context, String Title, String content, String[] permissionlist) {
        View view_dialog = mActivity.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
        Dialog dialog = DialogUtils.ShowDialogPermission(view_dialog, context);
        TextView tv_title = view_dialog.findViewById(R.id.tv_title);
        TextView tv_content = view_dialog.findViewById(R.id.tv_content);
        TextView tv_yes = view_dialog.findViewById(R.id.tv_yes);
        TextView tv_no = view_dialog.findViewById(R.id.tv_no);
        tv_title.setText(Title);
        tv_content.setText(content);
        // Dismissing before the request closes the prompt first, so it is gone when the system
        // permission dialog appears.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                queryPermission(context, permissionlist);
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Requests every permission in the array. If all are denied with the never-ask flag set, it
     * shows a toast and opens the settings page for the denied ones, and any exception there is
     * only printed. Other denials show a failure toast.
     */
    public static void queryPermission(Context mActivity, String[] permiss) {
        XXPermissions.with(mActivity).permission(permiss).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                ToastUtils.showToast("权限获取成功，请继续您的操作吧~");
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when at least one permission can no longer be requested in the
                // app, so sending the user to settings is the remaining route.
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                    try {
                        XXPermissions.startPermissionActivity(mActivity, permissions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast("获取权限失败");
                }
            }
        });
    }

    public static AlertDialog ShowDialog3(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);  // 点击取消   点击外部不能取消 true 可以取消
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    /**
     * Same flow as DialogPerssion, with the same layout and buttons, except that confirming calls
     * queryNOTIFIPermission.
     */
    public static void NOTIFIPermssion(Activity mActivity, Context context, String Title, String content, String[] permissionlist) {
        View view_dialog = mActivity.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
        Dialog dialog = DialogUtils.ShowDialogPermission(view_dialog, context);
        TextView tv_title = view_dialog.findViewById(R.id.tv_title);
        TextView tv_content = view_dialog.findViewById(R.id.tv_content);
        TextView tv_yes = view_dialog.findViewById(R.id.tv_yes);
        TextView tv_no = view_dialog.findViewById(R.id.tv_no);
        tv_title.setText(Title);
        tv_content.setText(content);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                queryNOTIFIPermission(context, permissionlist);
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Requests the single permission string written in the call; only the granted callback is
     * overridden, so that is the only outcome with a toast.
     */
    public static void queryNOTIFIPermission(Context mActivity, String[] permiss) {
        XXPermissions.with(mActivity).permission("android.permission.NOTIFICATION_SERVICE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                ToastUtils.showToast("获取通知栏权限成功");
            }


        });
    }

    /**
     * Provider URIs for calendars, events and reminders; the last two are parsed on each insert.
     */
    private static String CALENDAR_URL = "content://com.android.calendar/calendars";
    private static String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    private static String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";


    /**
     * 向日历添加事件
     *
     * @param context     上下文
     * @param title       事件标题
     * @param description 事件描述
     * @param startMillis 开始时间
     * @param endMillis   结束时间
     * @param offset      提前提醒时间
     */
    public static boolean insertCalendarEvent(Context context, String title, String description, long startMillis, long endMillis, int offset) {
        if (context == null) {
            return false;
        }

        // TextUtils.isEmpty treats null and "" the same, so either one makes the method return
        // false before any provider access.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return false;
        }

        // A negative result stops the insert; any other value is used below as the event's
        // calendar id.
        int checkResult = AppUtils.checkAndAddCalendarAccount(context);
        if (checkResult < 0) {
            return false;
        }


        // A start of 0 means now; any other value is taken as epoch milliseconds.
        if (startMillis == 0) {
            Calendar startTime = Calendar.getInstance();
            startMillis = startTime.getTimeInMillis();
        }

        try {
            if (endMillis == 0) {
                // An end of 0 means 30 minutes after the start: 30*60*1000 = 1,800,000 ms, so a
                // start of 1,000,000 gives an end of 2,800,000.
                endMillis = 30 * 60 * 1000 + startMillis;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.setTimeInMillis(startMillis);
            Date date = calendar.getTime();
            startMillis = date.getTime();
            calendar.setTimeInMillis(endMillis);
            date = calendar.getTime();
            endMillis = date.getTime();

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, startMillis);
            event.put(CalendarContract.Events.HAS_ALARM, true);
            event.put(CalendarContract.Events.DTEND, endMillis);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            // The event is written to the calendar id that the check above found or created.
            event.put(CalendarContract.Events.CALENDAR_ID, checkResult);
            // The event is stored in the device's default time zone.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);
            // A null URI from the insert makes parseId throw, and the catch below turns that into
            // false.
            long id = ContentUris.parseId(newEvent);

            if (id == 0) {
                return false;
            }

            ContentValues reminders = new ContentValues();
            // The reminder is tied to the new event id. MINUTES holds offset, which is read as
            // minutes before the start, and METHOD_ALERT asks for an alert.
            reminders.put(CalendarContract.Reminders.EVENT_ID, id);
            reminders.put(CalendarContract.Reminders.MINUTES, offset);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), reminders);

            // The method returns true only when both the event and the reminder rows were created.
            if (uri == null || ContentUris.parseId(uri) == 0) {
                return false;
            }

            return true;
        } catch (Exception e) {
            // Any exception thrown here, such as a SecurityException when calendar permission is
            // missing, is printed and reported as false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Has the same theme and window size as ShowDialog317 and ShowDialog316.
     */
    public static AlertDialog ShowDialogfenx(View v, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.style_dialog1);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);  // 点击取消   点击外部不能取消 true 可以取消
        alertDialog.show();  //显示
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

}

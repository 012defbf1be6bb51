/*
 * Builds centred AlertDialogs that differ only in theme, window size and whether touching outside
 * or pressing back closes them, and each builder returns the shown dialog so the caller can
 * dismiss it. It also shows permission-explanation dialogs and inserts calendar events with
 * reminders. The explanation path runs like this: DialogPerssion or NOTIFIPermssion inflates
 * dialog_permission_layout, shows it through ShowDialogPermission and wires the two buttons. The
 * confirm button dismisses the dialog, then calls queryPermission or queryNOTIFIPermission, which
 * ask XXPermissions and report the outcome with toasts. The calendar path goes through
 * insertCalendarEvent, which writes an event row and then a reminder row to the calendar content
 * provider.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allen.library.utils.ToastUtils;
import com.easefun.polyv.livecloudclass.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DialogUtils {
    /**
     * Content URI of the calendar events table; insertCalendarEvent inserts the new event here.
     */
    private static String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    /**
     * Content URI of the reminders table; each reminder row points back to an event by its id.
     */
    private static String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";
    private static String CALENDAR_URL = "content://com.android.calendar/calendars";
    /**
     * 弹出权限说明对话框，点击确认后申请传入的权限
     * @param activity
     * @param context
     * @param title
     * @param content
     * @param permissionlist
     */
    public static void DialogPerssion(Activity activity,final Context context,String title,String content,final String[] permissionlist) {
        // Inflated with no parent because the dialog window becomes its parent once
        // ShowDialogPermission sets it as the content view.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_permission_layout,
                null);
        //设置对话框布局
        final Dialog dialog=ShowDialogPermission(view,context);

        // All four ids must exist in dialog_permission_layout; a missing one gives null here and
        // the setText or listener call below throws.
        TextView tv_title=view.findViewById(R.id.tv_title);
        TextView tv_content=view.findViewById(R.id.tv_content);
        TextView tv_yes=view.findViewById(R.id.tv_yes);
        TextView tv_no=view.findViewById(R.id.tv_no);

        tv_title.setText(title);
        tv_content.setText(content);
        
        //同意权限
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts, so it does not stay open behind
                // the permission flow; the caller's list goes through unchanged.
                dialog.dismiss();
                queryPermission(context,permissionlist);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining only closes the dialog; no permission is requested.
                dialog.dismiss();
            }
        });
    }
    /**
     * 弹出通知栏权限说明对话框，点击确认后申请通知栏权限
     * @param activity
     * @param context
     * @param title
     * @param content
     * @param permissionlist
     */
    public static void NOTIFIPermssion(Activity activity,final Context context,String title,String content,final String[] permissionlist) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_permission_layout,
                null);
        //设置对话框布局
        final Dialog dialog=ShowDialogPermission(view,context);

        TextView tv_title=view.findViewById(R.id.tv_title);
        TextView tv_content=view.findViewById(R.id.tv_content);
        TextView tv_yes=view.findViewById(R.id.tv_yes);
        TextView tv_no=view.findViewById(R.id.tv_no);

        tv_title.setText(title);
        tv_content.setText(content);

        //同意权限
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The list is passed on, but the request made by queryNOTIFIPermission names a
                // fixed notification permission string.
                queryNOTIFIPermission(context,permissionlist);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 弹出对话框
     * @param view
     * @param context
     */
    public static AlertDialog ShowDialog(View view, Context context) {
        //不设置setTitle，只显示View布局
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        // The view is given to the dialog here and then set again as the window content after
        // show().
        dialog.setView(view);//不会撑满屏幕，只显示View布局内容
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        // A View can have only one parent, and adding one that is still attached throws
        // IllegalStateException, so it is detached before setContentView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.getWindow().setContentView(view);//显示View布局
        // Width is a fixed 400 pixels and height wraps the content; it is set after show(), once
        // the window content is in place.
        dialog.getWindow().setLayout(400,  ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    /**
     * Same as ShowDialog but without setView or detaching, so the view passed in must not already
     * have a parent.
     */
    public static AlertDialog ShowDialog250(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        dialog.getWindow().setLayout(400,  ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    /**
     * Uses the R.style.dialog theme and lets the window wrap its content in both directions.
     */
    public static AlertDialog ShowDialog3(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.dialog).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    public static AlertDialog ShowDialog315(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部及返回键失效
        dialog.setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back key, so only a dismiss() from code closes this
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    public static AlertDialog ShowDialog3155(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        // The window fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    public static AlertDialog ShowDialog316(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        // Full width, height wraps content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    public static AlertDialog ShowDialog317(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);

        // This second setLayout replaces the wrap-content one above, so the window ends up a fixed
        // 245 by 140 dp, converted to pixels by ScreenUtil.dp2Px with this context.
        dialog.getWindow().setLayout(ScreenUtil.dp2Px(245,context),ScreenUtil.dp2Px(140,context));

        return dialog;
    }
    public static AlertDialog ShowDialog318(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部可关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }
    /**
     * 权限说明对话框
     * @param view
     * @param context
     * @return
     */
    public static AlertDialog ShowDialogPermission(View view, Context context) {
        // Shared by both permission-explanation dialogs; touching outside does not close it, but
        // back still does.
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    public static AlertDialog ShowDialogfenx(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        // Full width with wrapped height, the same sizing as ShowDialog316.
        dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    public static AlertDialog ShowDialogtouch(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部可关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        dialog.getWindow().setLayout( ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    /**
     * 全屏对话框
     * @param view
     * @param context
     * @return
     */
    public static AlertDialog ShowFullScreenDialog(View view, Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.style_dialog1).create();
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);//显示的位置
        dialog.getWindow().setContentView(view);//显示View布局
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);

        //设置全屏
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
        return dialog;
    }
    /**
     * 将活动添加到系统手机日历中去
     * @param context   上下文
     * @param eventTitle    活动的标题
     * @param description   备注
     * @param started   活动开始时间，0则为当前时间
     * @param ended     活动结束的时间，0 则为0.5h后
     * @param advanceTime   提前多少分钟提醒
     */
    public static boolean insertCalendarEvent(
            Context context, String eventTitle, String description, long started, long ended, int advanceTime) {
        // Null context or an empty title or description returns false before the calendar provider
        // is touched.
        if(context == null || TextUtils.isEmpty(eventTitle) || TextUtils.isEmpty(description)){
            return false;
        }
        //首先查看是否已经有了日历了，没有的话则需要创建一个新的
        int calID = AppUtils.checkAndAddCalendarAccount(context);
        // A negative id from checkAndAddCalendarAccount means no calendar account is available, so
        // nothing is inserted.
        if (calID < 0) {
            return false;
        }
        long start, end;
        // Zero means now; any other value is used as given, in milliseconds since the epoch.
        if(started == 0){
            start = Calendar.getInstance().getTimeInMillis();
        }else{
            start = started;
        }

        try {
            if(ended == 0){
                // 30*60*1000 = 1,800,000 ms, which fits in an int; for example, a start of 10:00
                // gives an end of 10:30.
                end = start + 30 * 60 * 1000;   //结束的时间比起始的时间推迟0.5h
            }else{
                end = ended;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.setTimeInMillis(start);
            start = calendar.getTime().getTime();

            calendar.setTimeInMillis(end);

            end = calendar.getTime().getTime();

            ContentValues event = new ContentValues();
            // DTSTART and DTEND are UTC milliseconds, and the provider needs EVENT_TIMEZONE for
            // events that are not all-day.
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.HAS_ALARM, true);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.TITLE, eventTitle);    //活动的标题
            event.put(CalendarContract.Events.DESCRIPTION, description);   //活动的备注
            event.put(CalendarContract.Events.CALENDAR_ID, calID);      //写入查到的日历ID
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            // The insert needs the WRITE_CALENDAR permission; a SecurityException from a missing
            // grant is caught below and gives false.
            Uri resultUri = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);

            // The new event's row id is read from the last path segment of the returned URI.
            long result=ContentUris.parseId(resultUri);
            //插入失败则返回
            if(result ==0){
                return false;
            }

            //设置活动提醒
            ContentValues reminders = new ContentValues();
            // The reminder fires advanceTime minutes before DTSTART as an alert; for example, 15
            // alerts at 9:45 for a 10:00 event.
            reminders.put(CalendarContract.Reminders.EVENT_ID, result);
            reminders.put(CalendarContract.Reminders.MINUTES, advanceTime);       //提前多少分钟提醒
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resultUri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), reminders);
            // A null URI or a zero id counts as failure; the event row inserted above stays in
            // place.
            if (resultUri == null || ContentUris.parseId(resultUri) == 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    public static boolean isStoragePermissionGranted( Context context) {
        // Checks only READ_MEDIA_IMAGES, the permission queryPermission substitutes for storage
        // access.
        return XXPermissions.isGranted(context, Manifest.permission.READ_MEDIA_IMAGES);
    }
    public static void queryNOTIFIPermission(Context context,String[] permissions) {
        // Requests one fixed permission string; only success is handled here, with a toast,
        // because no onDenied override is given.
        XXPermissions.with(context)
                // 申请通知栏权限
                .permission("android.permission.NOTIFICATION_SERVICE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ToastUtils.showToast("获取通知栏权限成功");
                    }
                });
    }
    public static void queryPermission(Context context,String[] permissions) {
        //动态转换对应权限
        List<String> permissionList=new ArrayList<>();
        // Read and write external storage collapse into one READ_MEDIA_IMAGES entry, added once,
        // and all other permissions keep their order; for example, [READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE, CAMERA] becomes [READ_MEDIA_IMAGES, CAMERA].
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            for (String permission : permissions) {
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    if (!permissionList.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                    }

                } else {
                    // Other permissions are copied as they are, so duplicates among them are kept.
                    permissionList.add(permission);
                }
            }


        }else{
            // The same mapping also runs below API 33.
            for (String permission : permissions) {
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    if (!permissionList.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                    }

                } else {
                    permissionList.add(permission);
                }
            }
        }
        // toArray with a zero-length array returns a new array sized to the list.
        XXPermissions.with(context)
                .permission(permissionList.toArray(new String[0]))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Shown whenever onGranted fires, whether or not all requested permissions
                        // were granted.
                        ToastUtils.showToast("权限获取成功，请继续您的操作吧~");
                    }


                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true the user has permanently refused, so the app
                        // permission settings page is opened for those permissions; a failure to
                        // start that page is only printed.
                        if (never) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            try {
                                XXPermissions.startPermissionActivity(context, permissions);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A denial that is not permanent just shows a toast, so the request
                            // can be tried again later.
                            ToastUtils.showToast("获取权限失败");
                        }
                    }
                });
    }
}

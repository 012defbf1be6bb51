/*
 * Runs a full-screen audio control screen shown over the lock screen, with a clock, the track
 * title, progress text and previous, play/pause and next buttons. When the MyApplication
 * singleton's onPlayActivityTag is clear, each button drives playback directly through that
 * singleton. When the tag is set, the button posts an EventBus event for a player screen to
 * handle. The local playing flag mirrors the play button's selected state. Progress arrives as
 * LockBean events while the activity is registered, from onStart to onDestroy. A Timer refreshes
 * the clock every second after a delayed Handler message starts it, and on API 26 reflection lets
 * a translucent theme coexist with a fixed orientation.
 */
package com.mivovia.top.framework.client.lock;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.LockBean;
import com.mivovia.top.framework.client.bean.PreEvent;
import com.mivovia.top.framework.client.bean.StartEvent;
import com.mivovia.top.framework.client.bean.StopEvent;
import com.mivovia.top.framework.client.bean.ThirdEvent;
import com.mivovia.top.framework.client.utils.AppManager;
import com.mivovia.top.framework.client.utils.TimeUtils;
import com.mivovia.top.framework.client.view.SildingFinishLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView timeText;
    private TextView dateText;
    private TextView musicNameText;
    private TextView durationText;
    private TextView durationMaxText;
    private TextView tvAudioTime;
    private ImageView preButton;
    private ImageView playButton;
    private ImageView nextButton;
    private ImageView logoImage;
    private SildingFinishLayout slidingLayout;
    /**
     * Mirrors the play button's selected state. onCreate sets it from the application's state, and
     * onClick flips or forces it.
     */
    boolean playing = true;
    /**
     * Runs the once-a-second clock task; it is cancelled in onDestroy, after which no task can be
     * scheduled on it again.
     */
    Timer timer = new Timer();

    /**
     * 是否已启动定时器任务，防止重复启动
     */
    private boolean timerStarted = false;

    /**
     * WeakReference Handler，避免内存泄漏
     */
    private static class LockHandler extends Handler {
        private final WeakReference<LockActivity> activityRef;

        LockHandler(LockActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns quietly once the activity has been garbage collected.
            LockActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The timerStarted check keeps a repeated message 1 from scheduling a second task on
            // the same Timer.
            if (msg.what == 1 && !activity.timerStarted) {
                activity.timerStarted = true;
                // Starts at once and repeats every 1000 ms. The task runs on the Timer's own
                // thread, so the text updates are posted to the UI thread.
                activity.timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (activity.dateText != null) {
                                    activity.dateText.setText(TimeUtils.getDay());
                                }
                                if (activity.timeText != null) {
                                    activity.timeText.setText(TimeUtils.getNow());
                                }
                            }
                        });
                    }
                }, 0, 1000);
            }
        }
    }

    /**
     * 延时启动每秒刷新时间的定时器
     */
    private final LockHandler handler = new LockHandler(this);

    /*
     * 反射清除方向属性
     */
    private boolean clearFixedOrientation() {
        try {
            // Overwrites the orientation stored in the activity's private mActivityInfo so the
            // declared fixed orientation no longer applies. Any failure is reported to the crash
            // reporter and returns false.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return false;
        }
    }

    /*
     * 判断是否存在透明或浮动的主题
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            // Reads the platform's internal Window attribute array by reflection and asks
            // ActivityInfo's hidden static check whether the theme is translucent or floating. Any
            // failure leaves the result false, so the orientation workaround is skipped.
            int[] styleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleable);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(LockBean myEvent) {
        if (myEvent == null) {
            return;
        }
        // The title is applied only when present, but the progress text is always rewritten as
        // progress/max, each part formatted by TimeUtils.getHMS.
        if (myEvent.tittleName != null) {
            musicNameText.setText(myEvent.tittleName);
        }
        tvAudioTime.setText(TimeUtils.getHMS(myEvent.newProgress) + "/" + TimeUtils.getHMS(myEvent.Max));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lock_music_pre:
                try {
                    // Previous forces the playing state on before switching track, and next does
                    // the same below.
                    playButton.setSelected(true);//播放
                    playing = true;
                    // Without an active player screen, the application's player is driven
                    // directly; otherwise an event is posted for that screen to handle.
                    if (!MyApplication.getInstance().onPlayActivityTag) {
                        MyApplication.getInstance().prePlay();
                    } else {
                        EventBus.getDefault().post(new PreEvent(1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lock_music_play:
                try {
                    if (playing) {
                        playButton.setSelected(false);//暂停
                        if (!MyApplication.getInstance().onPlayActivityTag) {
                            MyApplication.getInstance().pausePlay();
                            MyApplication.getInstance().setViewSelectState(false);
                        } else {
                            EventBus.getDefault().post(new StopEvent(1));
                        }
                    } else {
                        playButton.setSelected(true);//播放
                        if (!MyApplication.getInstance().onPlayActivityTag) {
                            MyApplication.getInstance().starPlay();
                            MyApplication.getInstance().setViewSelectState(true);
                        } else {
                            EventBus.getDefault().post(new StartEvent(1));
                        }
                    }
                    // Flipped only after the branch above, which chose its action from the old
                    // value. For example, when playing is true the branch pauses, the flag becomes
                    // false, and setPlayTag stores false.
                    playing = !playing;
                    MyApplication.getInstance().setPlayTag(playing);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lock_music_next:
                try {
                    playing = true;
                    playButton.setSelected(true);//播放
                    if (!MyApplication.getInstance().onPlayActivityTag) {
                        MyApplication.getInstance().nextPlay();
                    } else {
                        EventBus.getDefault().post(new ThirdEvent(1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate, because the API 26 orientation check happens in the base
        // onCreate and needs the stored orientation already cleared.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            clearFixedOrientation();
        }
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //在锁屏界面之上显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        //隐藏导航栏和状态栏，沉浸式显示
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Replaces the flags set on the previous line with the full immersive set, since
        // setSystemUiVisibility sets the whole value each time.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        setContentView(R.layout.activity_lock);
        timeText = findViewById(R.id.lock_time);
        tvAudioTime = findViewById(R.id.tvAudioTime);
        dateText = findViewById(R.id.lock_date);
        logoImage = findViewById(R.id.lock_iv_logol);
        musicNameText = findViewById(R.id.lock_music_name);
        durationText = findViewById(R.id.lock_tv_duration);
        durationMaxText = findViewById(R.id.lock_tv_duration_max);
        preButton = findViewById(R.id.lock_music_pre);
        playButton = findViewById(R.id.lock_music_play);
        nextButton = findViewById(R.id.lock_music_next);
        slidingLayout = findViewById(R.id.lock_root);
        // Swiping the root layout closes the screen.
        slidingLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
        slidingLayout.setTouchView(getWindow().getDecorView());
        // The logo falls back to the bundled image when the class details, their data or the logo
        // URL are missing; the same image also serves as placeholder and error image.
        ClassDetails classDetails = MyApplication.getInstance().getClassDetails();
        if (classDetails != null) {
            ClassDetails.DataBean cDetailsDataBean = classDetails.getData();
            if (cDetailsDataBean != null) {
                String urlString = classDetails.getData().getGoodsLogoUrl();
                if (urlString != null) {
                    Glide.with(getApplicationContext()).load(urlString).
                            apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).
                            into(logoImage);
                } else {
                    Glide.with(getApplicationContext()).load(R.mipmap.top1).
                            apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).
                            into(logoImage);
                }
            } else {
                Glide.with(getApplicationContext()).load(R.mipmap.top1).
                        apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).
                        into(logoImage);
            }
        } else {
            Glide.with(getApplicationContext()).load(R.mipmap.top1).
                    apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).
                    into(logoImage);
        }
        preButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // With a player screen active, isPlayTag is trusted only when the top activity's class
        // name contains one of the three player screen names; otherwise playback is assumed
        // paused. Without a player screen, the application's view selection state is copied.
        if (MyApplication.getInstance().onPlayActivityTag) {
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (currentActivity != null) {
                String activityName = currentActivity.getLocalClassName();
                if (activityName != null && (activityName.contains("MainPlayerActivity") || activityName.contains("FaceToFacePlayerActivity") || activityName.contains("DownPlayerActivity"))) {
                    playing = MyApplication.getInstance().isPlayTag();
                } else {
                    playing = false;
                }
            } else {
                playing = false;
            }
        } else {//同步播放按钮状态
            playButton.setSelected(MyApplication.getInstance().getViewSelectState());
            playing = MyApplication.getInstance().getViewSelectState();
        }
        // Applied last, so the button matches playing whichever branch set it.
        playButton.setSelected(playing);
        // Shows the time at once, because the timer's first tick only comes after the one-second
        // delay below.
        dateText.setText(TimeUtils.getDay());
        timeText.setText(TimeUtils.getNow());
        //启动时间刷新
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playing) {//退出锁屏时若处于播放状态，通知继续播放
            EventBus.getDefault().post(new StartEvent(1));
        }
        // Drops a pending start message so the handler cannot schedule onto the Timer cancelled
        // below.
        handler.removeMessages(1);
        // Registration happens in onStart but is released only here, so LockBean updates keep
        // arriving while the screen is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        timer.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check avoids a second registration when onStart runs again after a
        // stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Shows the current item's name each time the screen starts; a later LockBean event with a
        // title replaces it.
        if (MyApplication.getInstance().getItemListBean() != null) {
            musicNameText.setText(MyApplication.getInstance().getItemListBean().getItemName());
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Uses the same API 26 translucent test as onCreate, so in that case the base class never
        // receives the orientation request.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            //Android 8.0 透明或浮动主题下忽略方向设置
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

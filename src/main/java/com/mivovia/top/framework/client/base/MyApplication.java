/*
 * Starts the app's shared services and holds the app-wide state for the floating course player.
 * onCreate stores the instance in a static field, points the HTTP client at the base URL, and
 * opens Realm at schema version 8 with a migration that records the version numbers it was called
 * with. showPrivacyDialog stores the consent flag, and addActivity and exit keep a list of
 * activities to finish together. The player methods share torlevoVideoView, itemListBean,
 * classDetails, pos and playTag: starPlay and pausePlay toggle playback, closePlay releases it and
 * clears the item, and prePlay and nextPlay step pos through the first chapter's items via
 * playItem.
 */
package com.mivovia.top.framework.client.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.allen.library.RxHttpUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.ZSVideoBean;
import com.mivovia.top.framework.client.guide.SplashActivity2;
import com.mivovia.top.framework.client.realm1.Migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the network client and the offline catalogue, keeps the privacy
 * consent, and holds the state of the course playing in the floating window.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null and getContext throws before the application
     * has been created.
     */
    private static MyApplication instance;
    /**
     * Grows with each addActivity call and is emptied only by exit.
     */
    private final List<Activity> activities = new ArrayList<>();

    /** The shared player of the floating window; null while nothing plays there. */
    public PolyvVideoView torlevoVideoView;
    public boolean onPlayActivityTag;
    public boolean OnlineTag;
    /**
     * Written only by the migration callback in onCreate, so both stay 0 when Realm opens without
     * migrating.
     */
    public long MigrationoldVersion;
    public long MigrationewVersion;
    public boolean isAlreadyMigraVersion;

    /**
     * The course whose first chapter playItem steps through; it must be set before prePlay or
     * nextPlay can do anything.
     */
    private ClassDetails classDetails;
    /**
     * The item now in the floating player; starPlay and playItem do nothing while it is null, and
     * closePlay sets it back to null.
     */
    private ClassDetails.DataBean.ChapterListBean.ItemListBean itemListBean;
    private ZSVideoBean zsVideoBean;
    private List<?> alreadydownLoadCourse;
    private boolean playTag;
    private boolean onPlayZSTag;
    private boolean viewSelectState;
    /**
     * Index of itemListBean in the first chapter's item list, moved by one step by prePlay and
     * nextPlay.
     */
    private int pos;
    private long thisCurrentPosition;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RxHttpUtils.getInstance().init(this).config().setBaseUrl(UrlConfig.APPBaseUrl);
        // Realm.init has to run before the configuration builder below is created.
        Realm.init(this);
        // When the stored schema is older than 8, Realm runs the migration below; a file stored at
        // version 6 gives oldVersion 6 and newVersion 8.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(8)
                .migration((realm, oldVersion, newVersion) -> {
                    // Recorded before delegating, so the numbers stay on the fields even if the
                    // migration then fails.
                    MigrationoldVersion = oldVersion;
                    MigrationewVersion = newVersion;
                    new Migration().migrate(realm, oldVersion, newVersion);
                })
                .build());
    }

    /**
     * Asks for consent to the privacy policy and the user agreement. Agreeing is remembered and
     * lets the splash screen go on; refusing closes it.
     */
    public Dialog showPrivacyDialog(Activity activity) {
        // Consent is stored in this preferences file under the Constant.HasPOPSecret key.
        SharedPreferences preferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user has to pick one of
        // the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("个人信息保护指引")
                .setMessage("请阅读《用户协议》(" + UrlConfig.UserAgreement + ")与《隐私政策》("
                        + UrlConfig.UserSecret + ")。同意后开始使用我们的服务。")
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // commit writes synchronously, so the flag is stored before the splash
                    // activity is told to go on.
                    preferences.edit().putBoolean(Constant.HasPOPSecret, true).commit();
                    // Only the splash screen gets the callback; from any other activity agreeing
                    // just stores the flag.
                    if (activity instanceof SplashActivity2) {
                        ((SplashActivity2) activity).onPrivacyAgreed();
                    }
                })
                .setNegativeButton("不同意", (d, which) -> activity.finish())
                .create();
        // The dialog is returned already shown, so the caller can dismiss it.
        dialog.show();
        return dialog;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every activity registered with addActivity. */
    public void exit() {
        for (Activity activity : activities) {
            // Activities that are already finishing are skipped rather than finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared so that a later exit does not visit activities it has already finished.
        activities.clear();
    }

    public ClassDetails getClassDetails() {
        return classDetails;
    }

    public void setClassDetails(ClassDetails classDetails) {
        this.classDetails = classDetails;
    }

    public ClassDetails.DataBean.ChapterListBean.ItemListBean getItemListBean() {
        return itemListBean;
    }

    public void setItemListBean(ClassDetails.DataBean.ChapterListBean.ItemListBean itemListBean) {
        this.itemListBean = itemListBean;
    }

    public ZSVideoBean getZsVideoBean() {
        return zsVideoBean;
    }

    public void setZsVideoBean(ZSVideoBean zsVideoBean) {
        this.zsVideoBean = zsVideoBean;
    }

    public void setAlreadydownLoadCourse(List<?> alreadydownLoadCourse) {
        this.alreadydownLoadCourse = alreadydownLoadCourse;
    }

    public boolean isPlayTag() {
        return playTag;
    }

    public void setPlayTag(boolean playTag) {
        this.playTag = playTag;
    }

    public void setOnPlayZSTag(boolean onPlayZSTag) {
        this.onPlayZSTag = onPlayZSTag;
    }

    public boolean getViewSelectState() {
        return viewSelectState;
    }

    public void setViewSelectState(boolean viewSelectState) {
        this.viewSelectState = viewSelectState;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setThisCurrentPosition(long thisCurrentPosition) {
        this.thisCurrentPosition = thisCurrentPosition;
    }

    public void starPlay() {
        // With no view or no current item nothing starts and playTag keeps its value.
        if (torlevoVideoView != null && itemListBean != null) {
            torlevoVideoView.start();
            playTag = true;
        }
    }

    public void pausePlay() {
        if (torlevoVideoView != null) {
            torlevoVideoView.pause();
            playTag = false;
        }
    }

    /** Stops the floating player, takes its window away and forgets what it played. */
    public void closePlay() {
        // The view is released but the field keeps its reference, so later calls still reach the
        // released view.
        if (torlevoVideoView != null) {
            torlevoVideoView.release();
        }
        FloatWindow.destroy();
        playTag = false;
        // Clearing the item makes starPlay and playItem do nothing until a new item is set.
        itemListBean = null;
    }

    public void closeFloatWindow() {
        // Hides the window only when one exists and is visible; closePlay then destroys it in
        // either case.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        closePlay();
    }

    public void prePlay() {
        // At pos 0 this asks for index -1, which playItem rejects, so nothing changes.
        playItem(pos - 1);
    }

    public void nextPlay() {
        // At the last item the index equals the list size, which playItem rejects, so playback
        // stays where it is.
        playItem(pos + 1);
    }

    /** Plays the item at index of the current course's first chapter, where there is one. */
    private void playItem(int index) {
        // Any missing player, item or course data, or an empty chapter list, leaves all state
        // unchanged.
        if (torlevoVideoView == null || itemListBean == null || classDetails == null || classDetails.getData() == null
                || classDetails.getData().getChapterList() == null || classDetails.getData().getChapterList().isEmpty()) {
            return;
        }
        // Only the first chapter is used; items in later chapters are never reached by stepping.
        List<ClassDetails.DataBean.ChapterListBean.ItemListBean> items = classDetails.getData().getChapterList().get(0).getItemList();
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }
        // State changes only after the index passes the bounds check, so pos keeps pointing at the
        // item being played.
        pos = index;
        itemListBean = items.get(index);
        // The saved playback position is reset so the new item starts from the beginning.
        thisCurrentPosition = 0;
        // Loads the new item's video into the same view rather than making a new player.
        torlevoVideoView.setVid(itemListBean.getVideoUrl(), 0, false);
        playTag = true;
        viewSelectState = true;
    }
}

/*
 * Tests for LockActivity steering the floating player kept in the MyApplication singleton, and for
 * TorlevoBackgroundPlayService. playing() seeds that shared state: a three-lesson course, position
 * 0, lesson 1 loaded into a fresh PolyvVideoView and playing. onPlayActivityTag chooses how the
 * lock screen acts. When false, its buttons drive the view and MyApplication directly; when true,
 * they post PreEvent on the default EventBus for a player screen to handle. The service tests
 * build the service from the intent its startService helper queued, then read its foreground
 * notification or its audio-focus listener.
 */
package com.mivovia.top.framework.client.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.TextView;

import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.Gson;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.LockBean;
import com.mivovia.top.framework.client.bean.PreEvent;
import com.mivovia.top.framework.client.minefragment.YouXiangSuccessActivity;
import com.mivovia.top.framework.client.service.TorlevoBackgroundPlayService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

/** The lock-screen controls over the floating player, and the background-play service. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /** The floating player playing lesson 1 of a three-lesson course, as the player screens leave it. */
    private static MyApplication playing() {
        MyApplication app = MyApplication.getInstance();
        app.setClassDetails(new Gson().fromJson("{\"data\":{\"chapterList\":[{\"itemList\":["
                + "{\"itemName\":\"第一讲 战略\",\"videoUrl\":\"v1\"},{\"itemName\":\"第二讲 组织\",\"videoUrl\":\"v2\"},"
                + "{\"itemName\":\"第三讲 人才\",\"videoUrl\":\"v3\"}]}]}}", ClassDetails.class));
        // A new view per call keeps one test's playback state from reaching the next, since
        // MyApplication.getInstance is shared.
        app.torlevoVideoView = new PolyvVideoView(app);
        // False means no player screen is in front, so lock-screen buttons act on the view and the
        // app state themselves.
        app.onPlayActivityTag = false;
        // The position and the item must agree: previous and next step from pos, and pos 0 is what
        // makes previous a no-op.
        app.setPos(0);
        app.setItemListBean(app.getClassDetails().getData().getChapterList().get(0).getItemList().get(0));
        app.torlevoVideoView.setVid("v1", 0, false);
        app.setViewSelectState(true);
        // The settle lets playback start; aCallTakingTheSoundPausesBackgroundPlay asserts
        // isPlaying right after this returns.
        AppRun.settle(500);
        return app;
    }

    @Test
    public void lockScreenShowsTheLessonAndSteersTheFloatingPlayer() {
        MyApplication app = playing();
        LockActivity lock = AppRun.start(LockActivity.class, new Intent());
        assertEquals("第一讲 战略", ((TextView) lock.findViewById(R.id.lock_music_name)).getText().toString());
        // A selected play button means playing.
        assertTrue(lock.findViewById(R.id.lock_music_play).isSelected());

        // One tap pauses the view and clears the app's play tag together.
        AppRun.tap(lock.findViewById(R.id.lock_music_play));
        assertFalse(app.torlevoVideoView.isPlaying());
        assertFalse(app.isPlayTag());
        assertFalse(lock.findViewById(R.id.lock_music_play).isSelected());

        // Next moves pos 0 to 1, loads the second lesson and resumes, so the play button is
        // selected again.
        AppRun.tap(lock.findViewById(R.id.lock_music_next));
        assertEquals("第二讲 组织", app.getItemListBean().getItemName());
        assertTrue(lock.findViewById(R.id.lock_music_play).isSelected());

        LockBean progress = new LockBean();
        progress.tittleName = "第二讲 组织";
        // Progress and maximum are milliseconds: 65000 ms shows as 00:01:05 and 3600000 ms as
        // 01:00:00, written as progress/total.
        progress.newProgress = 65000;
        progress.Max = 3600000;
        // LockActivity picks the LockBean up from the default EventBus and updates both the title
        // and the time text.
        EventBus.getDefault().post(progress);
        assertEquals("第二讲 组织", ((TextView) lock.findViewById(R.id.lock_music_name)).getText().toString());
        assertEquals("00:01:05/01:00:00", ((TextView) lock.findViewById(R.id.tvAudioTime)).getText().toString());
    }

    @Test
    public void firstLessonHasNoPreviousOne() {
        MyApplication app = playing();
        LockActivity lock = AppRun.start(LockActivity.class, new Intent());
        // At pos 0 there is no previous lesson, so the item stays lesson 1.
        AppRun.tap(lock.findViewById(R.id.lock_music_pre));
        assertEquals("第一讲 战略", app.getItemListBean().getItemName());
    }

    @Test
    public void afterTheFloatingPlayerIsClosedNextPlaysNothing() {
        MyApplication app = playing();
        // Closing the floating window clears the current item, so next has nothing to step from
        // and stays silent.
        app.closeFloatWindow();
        LockActivity lock = AppRun.start(LockActivity.class, new Intent());
        AppRun.tap(lock.findViewById(R.id.lock_music_next));
        AppRun.settle(500);
        assertNull(app.getItemListBean());
        assertFalse(app.torlevoVideoView.isPlaying());
    }

    @Test
    public void aFloatingPlayerHiddenForAScreenComesBackOnResumeButAClosedOneDoesNot() {
        MyApplication app = playing();
        // Hiding mirrors what another screen does with the window; the start of any activity then
        // shows it again on resume.
        new FloatWindow(app.torlevoVideoView).hide();
        AppRun.start(YouXiangSuccessActivity.class, new Intent());
        assertTrue(app.torlevoVideoView.isShown());

        // After a close the view is not brought back, even though YouXiangSuccessActivity resumes
        // the same way.
        app.closeFloatWindow();
        AppRun.start(YouXiangSuccessActivity.class, new Intent());
        assertFalse(app.torlevoVideoView.isShown());
    }

    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(PreEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void whileAPlayerScreenIsOpenCommandsGoToItAsEvents() {
        MyApplication app = playing();
        // With a player screen marked as in front, commands become PreEvent posts instead of
        // acting on the view.
        app.onPlayActivityTag = true;
        Events events = new Events();
        EventBus.getDefault().register(events);
        LockActivity lock = AppRun.start(LockActivity.class, new Intent());
        // no player screen is in front, so playback counts as paused
        assertFalse(lock.findViewById(R.id.lock_music_play).isSelected());

        AppRun.tap(lock.findViewById(R.id.lock_music_pre));
        // Exactly one PreEvent was posted, and the item did not change because the lock screen
        // left the step to the player screen.
        assertEquals(1, events.seen.size());
        assertEquals("第一讲 战略", app.getItemListBean().getItemName());
        // The default EventBus lives for the whole process, so the collector is unregistered to
        // keep later tests from feeding it.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void backgroundPlayShowsTheLessonInItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        TorlevoBackgroundPlayService.startService(app, "第一讲 战略", "战略管理");
        // startService only queues the intent under Robolectric; buildService with that intent
        // plus startCommand runs onStartCommand, which posts the foreground notification read
        // next.
        Intent started = shadowOf(app).getNextStartedService();
        TorlevoBackgroundPlayService service = Robolectric.buildService(TorlevoBackgroundPlayService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("第一讲 战略", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("战略管理", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // a start without texts falls back to the app's own
        Notification plain = service.createNotification(null, null);
        assertEquals("TOP论坛", String.valueOf(plain.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("正在播放", String.valueOf(plain.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void aCallTakingTheSoundPausesBackgroundPlay() {
        MyApplication app = playing();
        assertTrue(app.torlevoVideoView.isPlaying());
        TorlevoBackgroundPlayService.startService(app, "第一讲 战略", "战略管理");
        Intent started = shadowOf(app).getNextStartedService();
        TorlevoBackgroundPlayService service = Robolectric.buildService(TorlevoBackgroundPlayService.class, started).create().startCommand(0, 1).get();
        // Starting the service requests audio focus, and the shadow keeps the last request with
        // its listener.
        ShadowAudioManager.AudioFocusRequest focus = shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest();
        assertNotNull(focus);

        // A transient loss, as when a call takes the sound, pauses the floating player's view
        // directly.
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(app.torlevoVideoView.isPlaying());
    }
}

/*
 * Drives DlnaSender against a real Cling AndroidUpnpServiceImpl built by Robolectric, whose
 * registry is expected to hold only this phone's own renderer. connectedSender binds that service
 * and starts the DLNA module, waits for init, and connects the sender to the one renderer. Each
 * test then calls sender controls and checks the strings that Results collected. Results is
 * synchronized because waitFor polls it from the test thread while callbacks may arrive on other
 * threads.
 */
package com.pelnemex.dlnasender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.mivovia.top.framework.client.AppRun;
import com.pelnemex.dlnasdk.application.DLNAApplication;
import com.pelnemex.dlnasdk.manager.DLNAServerManager;
import com.pelnemex.dlnasdk.manager.SettingManager;
import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Casting through the parts under the licensed facade: the UPnP service with this phone's
 * renderer in its registry, then set URI, play, pause, seek, volume, position polling and stop.
 */
@RunWith(RobolectricTestRunner.class)
public class DlnaCastTest {

    /** Each sender result as "method=extra" or "method!code". */
    static class Results implements WXDLNAMethodCallback {
        /**
         * Kept in arrival order, since one test reads index 0 as the first result.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public synchronized void onSuccess(String method, Object extra) {
            // A PositionInfo extra becomes its relative time, for example 00:01:30 after
            // seekTo(90). Other extras go through string concatenation, so a null extra gives
            // "Pause=null".
            seen.add(method + "=" + (extra instanceof PositionInfo ? ((PositionInfo) extra).getRelTime() : extra));
        }

        @Override
        public synchronized void onFailure(String method, int errorCode, String errorMsg) {
            // Only the numeric code is kept and the message is dropped, giving entries like
            // Start!3002.
            seen.add(method + "!" + errorCode);
        }

        synchronized boolean has(String result) {
            return seen.contains(result);
        }
    }

    /** The UPnP service bound as the DLNA module binds it, with the local renderer registered. */
    private static DlnaSender connectedSender(Results results) {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, AndroidUpnpServiceImpl.class);
        // Robolectric creates the service object directly. The next line makes a bindService call
        // with this same intent return its binder, because the DLNA module reaches the service by
        // binding rather than by holding the object.
        AndroidUpnpServiceImpl upnp = Robolectric.buildService(AndroidUpnpServiceImpl.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, AndroidUpnpServiceImpl.class), upnp.onBind(bind));
        DLNAApplication.getInstance().applicationOnCreate(app);
        DLNAServerManager.getInstance().startUpnpService();
        // A one-element array lets the lambda set the flag, since a lambda cannot assign a local
        // boolean.
        boolean[] ready = {false};
        DLNAManager.getInstance().init(app, () -> ready[0] = true);
        // Gives the bind and init callbacks time to arrive before the asserts below read their
        // results.
        AppRun.settle(100);
        assertTrue(DLNAServerManager.getInstance().isServerStart());
        assertTrue(ready[0]);

        DlnaSender sender = new DlnaSender(app);
        sender.addMethodCallback(results);
        List<DeviceInfo> devices = sender.getDeviceList();
        // Exactly one device is expected, and it must carry the render name from SettingManager.
        assertEquals(1, devices.size());
        assertEquals(SettingManager.getInstance().getRenderName(), devices.get(0).getName());
        sender.connect(devices.get(0), null);
        return sender;
    }

    private static void waitFor(Results results, String result) throws InterruptedException {
        // Polls up to 50 times at 100 ms, so a result has about five seconds to arrive. On failure
        // the message lists everything that was seen.
        for (int i = 0; i < 50 && !results.has(result); i++) {
            Thread.sleep(100);
        }
        assertTrue(result + " in " + results.seen, results.has(result));
    }

    @Test
    public void castsALessonAndSteersTheRenderer() throws Exception {
        Results results = new Results();
        DlnaSender sender = connectedSender(results);
        MediaInfo lesson = new MediaInfo("第一讲");
        lesson.setMediaUrls(new ArrayList<>(Arrays.asList(new MediaInfo.MediaUrl("http://video.example/1.mp4"))));
        sender.setDataSource(lesson, null);
        sender.startDLNACast();
        // Start is reported synchronously and carries the MediaInfo itself, compared through its
        // string form.
        assertTrue(results.has("Start=" + lesson));
        assertTrue(sender.casting);

        sender.seekTo(90);
        assertTrue(results.has("SeekTo=90"));
        // Position reports come from polling, so this one is awaited. 90 seconds shows as
        // 00:01:30.
        waitFor(results, "UpdatePosition=00:01:30");
        sender.pauseOrPlay(false);
        assertTrue(results.has("Pause=null"));
        sender.setCurrentVolume(150);
        // A volume of 150 is expected to be capped to 100, both in the reported result and in
        // getCurrentVolume.
        assertTrue(results.has("SetVolume=100"));
        assertEquals(100, sender.getCurrentVolume());

        sender.stop();
        assertTrue(results.has("GetState=" + Constant.State.Stop));
        assertTrue(results.has("Stop=null"));
        assertFalse(sender.casting);
        assertTrue(sender.getMediaInfoList().isEmpty());
    }

    @Test
    public void aRendererThatGivesNoPositionStillReportsPlaying() throws Exception {
        Results results = new Results();
        DlnaSender sender = connectedSender(results);
        // a TV that answers its transport state but has no GetPositionInfo
        Service avt = sender.currentDevice.findService(sender.avtServiceType);
        LocalDevice tv = new LocalDevice(new DeviceType("schemas-upnp-org", "MediaRenderer"), new DeviceDetails("客厅电视"),
                new Service(sender.avtServiceType, avt::invoke, "SetAVTransportURI", "Play", "Pause", "Stop", "GetTransportInfo"));
        sender.connect(new DeviceInfo(tv, "客厅电视"), null);
        MediaInfo lesson = new MediaInfo("第一讲");
        lesson.setMediaUrls(new ArrayList<>(Arrays.asList(new MediaInfo.MediaUrl("http://video.example/1.mp4"))));
        sender.setDataSource(lesson, null);
        sender.startDLNACast();
        try {
            // stop runs in finally so the renderer is stopped even when the wait times out.
            waitFor(results, "GetState=" + Constant.State.Play);
        } finally {
            sender.stop();
        }
    }

    @Test
    public void refusedControlsAreReportedAndChangeNothing() throws Exception {
        Results results = new Results();
        DlnaSender sender = connectedSender(results);
        // nothing set on the renderer yet: it refuses to pause, and a start without a URL fails
        sender.pauseOrPlay(false);
        // Only the prefix is checked, so any error code passes.
        assertTrue(results.seen.toString(), results.seen.get(0).startsWith("Pause!"));
        sender.startPlay(null);
        assertTrue(results.has("Start!3002"));
        assertFalse(sender.casting);

        // a backward seek below the start is refused before reaching the renderer
        org.fourthline.cling.support.model.PositionInfo at5s = new org.fourthline.cling.support.model.PositionInfo(1, "00:10:00", "", "", "00:00:05", "00:00:05");
        sender.seekByOffset(false, 10, at5s);
        assertTrue(results.has("SeekTo!3104"));
    }

    @Test
    public void aForwardSeekBeforeAnyPositionPollGoesByTheGivenPosition() throws Exception {
        Results results = new Results();
        DlnaSender sender = connectedSender(results);
        // no position has been polled yet: the track length comes from the position passed in
        org.fourthline.cling.support.model.PositionInfo at5s = new org.fourthline.cling.support.model.PositionInfo(1, "00:10:00", "", "", "00:00:05", "00:00:05");
        // Forward 10 s from 5 s gives 15 s, which lies within the 00:10:00 duration taken from
        // at5s.
        sender.seekByOffset(true, 10, at5s);
        assertFalse(results.seen.toString(), results.has("SeekTo!3104"));
        waitFor(results, "SeekTo=15");
    }
}

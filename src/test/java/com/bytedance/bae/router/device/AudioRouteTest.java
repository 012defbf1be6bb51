/*
 * Robolectric tests drive AudioRouteDeviceManager through system broadcasts and its
 * setAudioRouting calls. Each callback is recorded as a label in Events, so the tests can assert
 * which reports arrive, in what order and how often. manager grants BLUETOOTH before construction.
 * plug sends a headset plug broadcast and drains the main looper so receivers have run before the
 * assertions. Each test releases its manager at the end.
 */
package com.bytedance.bae.router.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.bytedance.bae.router.IAudioRouterCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Audio routing for link-mic: headset plugs reported, routes switched, wrong routes refused. */
@RunWith(RobolectricTestRunner.class)
public class AudioRouteTest {

    /**
     * Events records one short label per callback in arrival order, so a whole run compares to a
     * single list. Errors keep their code, for example "error -7".
     */
    static class Events implements IAudioRouterCallback {
        final List<String> seen = new ArrayList<>();
        public void onError(int errorCode, String extMsg) { seen.add("error " + errorCode); }
        public void onWiredHeadsetOnline() { seen.add("wired on"); }
        public void onWiredHeadsetOffline() { seen.add("wired off"); }
        public void onUsbHeadsetOnline() { seen.add("usb on"); }
        public void onUsbHeadsetOffline() { seen.add("usb off"); }
        public void onBluetoothHeadsetOnline() { seen.add("bt on"); }
        public void onBluetoothHeadsetOffline() { seen.add("bt off"); }
        public void onBluetoothScoConnected() { seen.add("sco on"); }
        public void onBluetoothScoDisconnected() { seen.add("sco off"); }
    }

    /** The BLUETOOTH permission the app's manifest asks for, granted as at install. */
    private static AudioRouteDeviceManager manager(Events events) {
        // The permission is granted before the constructor runs, so anything the constructor sets
        // up already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH);
        return new AudioRouteDeviceManager(events);
    }

    private static void plug(int state, String portName) {
        Application app = RuntimeEnvironment.getApplication();
        // A state of 1 means plugged and 0 means unplugged. The tests vary only state and portName
        // between calls.
        app.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", state)
                .putExtra("microphone", 1).putExtra("address", "a1").putExtra("portName", portName));
        // Broadcasts are delivered through the main looper. Without idling it, no receiver would
        // have run by the time of the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void headsetPlugIsReportedAndBecomesTheRoute() {
        Events events = new Events();
        AudioRouteDeviceManager manager = manager(events);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Speakerphone starts on, so the later assertFalse shows that routing to the headset
        // switched it off.
        audio.setSpeakerphoneOn(true);

        // a digital headset is the USB device's to report, not the wired one's
        plug(1, "usb-c");
        // The usb-c plug produces no label at all, neither "wired on" nor "usb on".
        assertTrue(events.seen.isEmpty());
        plug(1, "3.5mm");
        assertEquals(List.of("wired on"), events.seen);

        // 0 is the success result; the route then reads as the wired headset on the capture side.
        assertEquals(0, manager.setAudioRouting(IAudioRouteDevice.RoutingDeviceType.HEADSET, false));
        assertEquals("wired-headset", manager.getCaptureDeviceName());
        assertFalse(audio.isSpeakerphoneOn());

        plug(0, "3.5mm");
        // The repeated unplug checks that a second offline event for an already removed headset
        // adds no second "wired off".
        plug(0, "3.5mm");
        assertEquals(List.of("wired on", "wired off"), events.seen);
        manager.release();
    }

    @Test
    public void combinedRouteIsRefusedAndTheRouteStays() {
        Events events = new Events();
        AudioRouteDeviceManager manager = manager(events);
        assertEquals(0, manager.setAudioRouting(IAudioRouteDevice.RoutingDeviceType.BUILT_IN_SPEAKER, false));
        // The raw value 3 is refused with -7, that same code reaches onError, and the render
        // device stays the speaker set just before.
        assertEquals(-7, manager.setAudioRouting(3, false));
        assertEquals(List.of("error -7"), events.seen);
        assertEquals("built-in speaker", manager.getRenderDeviceName());
        manager.release();
    }

    @Test
    public void bluetoothHeadsetConnectedTwiceIsReportedOnce() {
        Events events = new Events();
        AudioRouteDeviceManager manager = manager(events);
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("Headset");
        // The same connected broadcast for the same device is sent twice, with the looper drained
        // after each one, yet only one "bt on" may appear.
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                    .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("bt on"), events.seen);
        manager.release();
    }
}

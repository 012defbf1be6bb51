/*
 * Casts media to a DLNA/UPnP renderer and reports the outcome of every control action to the
 * registered WXDLNAMethodCallback objects. setMediaList prepares the playlist and picks the start
 * URL; startPlay sends a URI with generated metadata over the AV transport service and, on
 * success, calls startPositionUpdates to submit a position-polling task. Pause, play, seek,
 * volume, stop and playNext each wrap their result in a DLNAControlCallback that routes into
 * notifySuccess or notifyFailure, which hold the shared lock while looping over methodCallbacks.
 * Separately, refreshTask probes registry devices every ten seconds while refreshing stays true.
 * The session flags (casting, state, positionInfo, headSkipped, volume) are changed both by direct
 * calls and by action callbacks.
 */
package com.pelnemex.dlnasender;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.manager.ExecutorManager;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.AESUtils;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.AudioItem;
import org.fourthline.cling.support.model.item.ImageItem;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.model.item.VideoItem;
import org.seamless.util.MimeType;

/**
 * Inherits the session fields (media list, current item and URL, period, start time, current
 * device, service types) and the action plumbing from AvTransportController, and adds playlist,
 * control and notification logic on top.
 */
public final class DlnaSender extends AvTransportController {

    /**
     * 投屏状态：正在搜索
     */
    public boolean searching = false;

    /**
     * 是否持续刷新设备
     */
    public boolean refreshing = false;

    /**
     * 最大音量
     */
    public int maxVolume = 100;
    /**
     * 当前音量
     */
    public int volume = 30;

    /**
     * methodCallbacks 锁
     */
    public final Object lock = new Object();

    /**
     * WXDLNAMethodCallback 集合
     */
    public ArrayList methodCallbacks = new ArrayList<>();

    /**
     * 投屏状态：正在投屏
     */
    public boolean casting = false;
    /**
     * 投屏状态
     */
    public Constant.State state;
    /**
     * 获取进度信息 间隔时间 单位S
     */
    public int positionIntervalSeconds = 1;
    /**
     * Last position info for the current item; startPositionUpdates and a successful stop both
     * reset it to null.
     */
    public PositionInfo positionInfo;
    /**
     * When false, startPositionUpdates still marks the session as casting but submits no
     * PositionPollTask.
     */
    public boolean needPositionCallback = true;

    /**
     * 是否已跳过片头
     */
    public boolean headSkipped;
    /**
     * 列表循环模式
     */
    public Constant.ListLoopMode listLoopMode = Constant.ListLoopMode.NO_LOOP;

    public static final int DEFAULT_CODE = 0;

    /**
     * Seeds volume with the phone's current music-stream level, while maxVolume keeps its default
     * of 100 and is not read from AudioManager.
     */
    public DlnaSender(@NonNull Context context) {
        super(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * 处理投屏成功一系列状态
     */
    public static void startPositionUpdates(DlnaSender player) {
        // These resets run before the casting check, so every successful start clears stale
        // position, state and head-skip data, even when a poll task was already submitted for the
        // session.
        player.positionInfo = null;
        player.state = null;
        player.headSkipped = false;

        // casting is cleared only by a successful stop, so later starts in the same session return
        // here and a single poll task is submitted per session.
        if (player.casting) {
            return;
        }

        player.casting = true;

        WXCastLog.d("s", LogBuilder.start("startCast needPositionCallback:").append(player.needPositionCallback).toString());
        if (player.needPositionCallback) {
            // The poll task receives this player and reads its fields, so needPositionCallback has
            // to be set before the first successful start to take effect.
            ExecutorManager.getExecutor("DLNA_positionInfo").execute(new PositionPollTask(player));
        }
    }

    /**
     * 投下一个
     */
    public final boolean playNext() {
        WXCastLog.i("s", "playNext");
        // period is in seconds and -1 means no limit; integer division truncates, so with period
        // 60 a call 60.9 s after setMediaList counts as 60 and passes, while 61 s fails.
        boolean canPlay = (System.currentTimeMillis() - startTime) / 1000 <= period || period == -1;
        if (!canPlay) {
            WXCastLog.e("s", LogBuilder.start("playNext error mPeriod is over time:").append(period).toString());
            return false;
        }
        // With zero or one item there is nothing to advance to, even in LIST_LOOP mode.
        if (mediaInfoList.size() <= 1) {
            WXCastLog.e("s", LogBuilder.start("playNext error mediaInfoList.size() == ").append(mediaInfoList.size()).toString());
            return false;
        }

        // currentMediaInfo is set by setMediaList or by a successful start; when no list entry
        // matches it, index is -1 and neither branch plays anything.
        int index = mediaInfoList.indexOf(currentMediaInfo);
        switch (listLoopMode) {
            case LIST_LOOP:
                if (index == -1) {
                    WXCastLog.e("s", "playNext error mMediaInfo index == -1");
                    return false;
                }
                // LIST_LOOP wraps around: with 3 items and the current one at index 2, index
                // becomes 3, which is not below 3, so item 0 is played.
                index++;
                MediaInfo mediaInfo;
                if (index < mediaInfoList.size()) {
                    mediaInfo = (MediaInfo) mediaInfoList.get(index);
                    // The next item is played at the current URL's resolution, falling back to STD
                    // when nothing has played yet.
                    Constant.Resolution resolution = Constant.Resolution.STD;
                    if (currentMediaUrl != null) {
                        resolution = currentMediaUrl.getResolution();
                    }
                    startPlay(pickMediaUrl(mediaInfo, resolution));
                } else {
                    mediaInfo = (MediaInfo) mediaInfoList.get(0);
                    Constant.Resolution resolution = Constant.Resolution.STD;
                    if (currentMediaUrl != null) {
                        resolution = currentMediaUrl.getResolution();
                    }
                    startPlay(pickMediaUrl(mediaInfo, resolution));
                }
                return true;
            default:
                // Any other loop mode stops at the end: with 3 items at index 2, 3 < 3 fails and
                // false is returned. A true result only means startPlay was called; the outcome
                // arrives through the Start notifications.
                if (index != -1 && index + 1 < mediaInfoList.size()) {
                    mediaInfo = (MediaInfo) mediaInfoList.get(index + 1);
                    Constant.Resolution resolution = Constant.Resolution.STD;
                    if (currentMediaUrl != null) {
                        resolution = currentMediaUrl.getResolution();
                    }
                    startPlay(pickMediaUrl(mediaInfo, resolution));
                    return true;
                } else {
                    WXCastLog.e("s", "playNext error mMediaInfo index ：" + index + ", list size:" + mediaInfoList.size());
                    return false;
                }
        }
    }

    /**
     * 1.设置媒体 2.开始投屏
     */
    public final void startPlay(MediaInfo.MediaUrl mediaUrl) {
        WXCastLog.i("s", "start");
        // Builds the result handler first so that every error path below can report through the
        // same Start failure notification.
        DLNAControlCallback callback = new DLNAControlCallback() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                WXCastLog.d("s", "startPlay success");
                try {
                    // Current item and URL change only after the renderer accepts the URI, so a
                    // failed start leaves the previous selection in place.
                    currentMediaInfo = findMediaInfo(mediaUrl);
                    currentMediaUrl = mediaUrl;
                    startPositionUpdates(DlnaSender.this);
                } catch (Exception e) {
                    WXCastLog.e(e, "s" + " start onSuccess something wrong ");
                } finally {
                    // In finally, so Start success is still broadcast when the bookkeeping above
                    // throws.
                    notifySuccess("Start",currentMediaInfo);
                }
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                notifyFailure("Start", errorCode, errorMsg);
            }

            @Override
            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
            }
        };

        WXCastLog.d("i", "start");
        // Nothing is sent when isDeviceUnavailable returns true; the failure paths below run only
        // while a device is available.
        if (!isDeviceUnavailable()) {
            WXCastLog.d("i", "pushMediaToRender");
            // Starts as an empty string rather than null, so a null mediaUrl passes the media-type
            // check and ends up as error 3002.
            String metadata = "";
            if (mediaUrl == null) {
                WXCastLog.e("i", "currentMediaUrl == null");
            } else {
                // Wildcard MIME type and size 0 are sent for every item, whatever the media type.
                Res res = new Res(new MimeType("*", "*"), Long.valueOf(0L), mediaUrl.getUri());
                String title = "";
                // The title stays empty when no MediaInfo in the list owns this URL.
                MediaInfo mediaInfo = findMediaInfo(mediaUrl);
                if (mediaInfo != null) {
                    title = mediaInfo.getMediaName();
                } else {
                    WXCastLog.e("i", "mediaInfo == null");
                }
                Item item;
                switch (mediaUrl.getMediaType()) {
                    case PIC:
                        item = new ImageItem(mediaUrl.getMediaID(), "0", title, "unknow", res);
                        metadata = createMetadata(item);
                        break;
                    // Only video items carry the decrypt IV, key and headers; setMediaList has
                    // already AES-encrypted the IV and key and tags every URL it prepares as
                    // VIDEO.
                    case VIDEO: {
                        VideoItem videoItem = new VideoItem(mediaUrl.getMediaID(), "0", title, "unknow", res);
                        item = videoItem;
                        videoItem.setDecryptIV(mediaUrl.getDecryptIV());
                        videoItem.setDecryptKey(mediaUrl.getDecryptKey());
                        videoItem.setHeaders(mediaUrl.getHeaders());
                        metadata = createMetadata(item);
                        break;
                    }
                    case AUDIO:
                        item = new AudioItem(mediaUrl.getMediaID(), "0", title, "unknow", res);
                        metadata = createMetadata(item);
                        break;
                    default:
                        WXCastLog.e("i", "getMediaType == unknown");
                        // A null metadata value is the signal for error 3003 below.
                        metadata = null;
                        break;
                }
            }
            int errorCode;
            String errorMsg;
            // Errors are checked in order: 3003 unknown media type, 3001 no AV transport service,
            // 3002 null URL; the first that applies is reported.
            if (metadata == null) {
                errorCode = 3003;
                errorMsg = "invalid media type";
            } else {
                Service service = currentDevice.findService(avtServiceType);
                if (service == null) {
                    errorCode = 3001;
                    errorMsg = "avtService is null";
                } else {
                    if (mediaUrl != null) {
                        // Returns once the SetUri action is dispatched; every other path reaches
                        // the single onFailure call after this block.
                        executeAction(new SetUriCallback(this, service, mediaUrl.getUri(), metadata, callback), callback);
                        return;
                    }
                    errorCode = 3002;
                    errorMsg = "url is null";
                }
            }
            callback.onFailure(null, errorCode, errorMsg);
        }
    }

    /**
     * 停止，清空mMediaInfoList
     */
    public final void stop() {
        WXCastLog.i("s", "stopDLNA");
        try {
            // A successful stop ends the session: the list is cleared, period goes back to -1 and
            // casting to false, so playNext then fails the size check and the next start submits a
            // new poll task.
            DLNAControlCallback callback = new DLNAControlCallback() {
                @Override
                public void onSuccess(@Nullable ActionInvocation invocation) {
                    WXCastLog.i("s", "stopCast");
                    casting = false;
                    positionInfo = null;
                    state = null;
                    startTime = 0L;
                    period = -1L;
                    mediaInfoList.clear();
                    currentMediaInfo = null;
                    currentMediaUrl = null;
                    headSkipped = false;
                    // Listeners first receive a GetState update with Stop and then the Stop result
                    // itself.
                    notifySuccess("GetState", Constant.State.Stop);
                    WXCastLog.i("s", "stopCast end");
                    notifySuccess("Stop", null);
                }

                @Override
                public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                    notifyFailure("Stop", errorCode, errorMsg);
                }

                @Override
                public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {

                }
            };
            if (!isDeviceUnavailable()) {
                Service service = currentDevice.findService(avtServiceType);
                if (!isActionUnavailable(3, service, callback)) {
                    executeAction(new StopCallback(this, service, callback), callback);
                }
            }
        } catch (Exception e) {
            // Exceptions raised while building or dispatching the action are reported as a Stop
            // failure with code 3104.
            e.printStackTrace();
            notifyFailure("Stop", 3104, "error:" + e.getMessage());
        }
    }

    /**
     * 刷新设备列表
     */
    public final void refreshDevices() {
        // Set even while a search runs, so calling again keeps an existing loop going instead of
        // starting another.
        refreshing = true;
        // searching is set inside refreshTask once it runs, and guards against submitting a second
        // polling loop.
        if (!searching) {
            try {
                ExecutorManager.getExecutor("refreshDevices").execute(refreshTask);
            } catch (Exception e) {
                WXCastLog.e(e, "refreshDevice error");
            }
        } else {
            WXCastLog.e("s", "is searching...");
        }
    }

    /**
     * Target time comes from the relTime of the given position info, in seconds. For example,
     * relTime 00:01:00 is 60; forward by 30 gives 90, which is sought only if the track lasts at
     * least 90 s; backward by 90 gives -30 and is rejected. Rejections report SeekTo failure 3104,
     * while successes are reported by seekTo.
     */
    public final void seekByOffset(boolean isForward, int offset, PositionInfo in) {
        String msg = null;
        if (in != null) {
            // offset is in seconds and is compared with the track length from the passed-in
            // position info.
            long time = ModelUtil.fromTimeString(in.getRelTime());
            WXCastLog.d("s", "getPositionInfo onReceived:" + time);
            if (isForward) {
                long toTime = time + offset;
                // Equality is allowed, so seeking exactly to the track end passes.
                if (in.getTrackDurationSeconds() >= toTime) {
                    seekTo(toTime);
                } else {
                    WXCastLog.e("s", "toTime > DurationSeconds ");
                    msg = "toTime > DurationSeconds";
                }
            } else {
                long toTime = time - offset;
                if (toTime >= 0) {
                    seekTo(toTime);
                } else {
                    msg = "toTime < 0 ";
                    WXCastLog.e("s", msg);
                }
            }
        } else {
            msg = "positionInfo is null";
        }
        if (msg != null) {
            notifyFailure("SeekTo", 3104, msg);
        }
    }

    /**
     * Play goes through the inherited play method, while pause dispatches PauseCallback directly;
     * both report under the method name chosen by isPlay.
     */
    public final void pauseOrPlay(boolean isPlay) {
        WXCastLog.i("s", "pauseOrPlay:" + isPlay);
        DLNAControlCallback callback = new DLNAControlCallback() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                notifySuccess(isPlay ? "Play" : "Pause", null);
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                notifyFailure(isPlay ? "Play" : "Pause", errorCode, errorMsg);
            }

            @Override
            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {

            }
        };

        if (isPlay) {
            play(callback);
        } else if (!isDeviceUnavailable()) {
            Service service = currentDevice.findService(avtServiceType);
            if (!isActionUnavailable(2, service, callback)) {
                executeAction(new PauseCallback(this, service, callback), callback);
            }
        }
    }

    public final void registerDeviceListener(DLNARegistryListener l) {
        WXCastLog.i("s", "registerDeviceListener");
        DLNAManager dlnaManager = DLNAManager.Holder.INSTANCE;
        // A listener is not added when the manager is disabled or its browser has already started.
        if (dlnaManager.isDisabled() || dlnaManager.isBrowserStarted()) {
            return;
        }
        if (l != null) {
            dlnaManager.deviceListeners.add(l);
            // The new listener immediately receives a snapshot of the devices currently in the
            // registry.
            l.onDeviceChanged(dlnaManager.upnpService.getRegistry().getDevices());
        }
    }

    /**
     * Iterates while holding lock, so code that changes methodCallbacks needs the same lock;
     * callbacks run with the lock held, and null entries are skipped.
     */
    public final void notifyFailure(String method, int errorCode, String errMsg) {
        WXCastLog.e("s", method + ", " + errorCode + ", " + errMsg);
        if (methodCallbacks != null) {
            synchronized (lock) {
                for (int i = 0; i < methodCallbacks.size(); i++) {
                    if (methodCallbacks.get(i) != null) {
                        ((WXDLNAMethodCallback) methodCallbacks.get(i)).onFailure(method, errorCode, errMsg);
                    }
                }
            }
        }
    }

    /**
     * extra depends on the method: a MediaInfo for Start, a State for GetState, a seconds value
     * for SeekTo, the new level for SetVolume and null for Stop, Play and Pause.
     */
    public final void notifySuccess(String method, Object extra) {
        if (methodCallbacks != null) {
            synchronized (lock) {
                for (int i = 0; i < methodCallbacks.size(); i++) {
                    if (methodCallbacks.get(i) != null) {
                        ((WXDLNAMethodCallback) methodCallbacks.get(i)).onSuccess(method, extra);
                    }
                }
            }
        }
    }

    /**
     * An empty or null list returns early and leaves the previous playlist, current item and
     * period untouched.
     */
    public final void setMediaList(List<MediaInfo> mediaInfos, String startMediaID, int period, int headDuration, int tailDuration) {
        WXCastLog.i("s", "setMediaList startMediaID:" + startMediaID);

        if (mediaInfos == null || mediaInfos.size() == 0) {
            WXCastLog.e("s", "mediaList is empty !!!");
            return;
        }

        mediaInfoList.clear();
        currentMediaInfo = null;
        currentMediaUrl = null;
        // MediaUrl objects are rewritten in place and the caller's MediaInfo objects are stored,
        // so the caller sees the proxied URIs and encrypted keys.
        for (MediaInfo mediaInfo : mediaInfos) {
            if (isValidMediaInfo(mediaInfo)) {
                for (MediaInfo.MediaUrl mediaUrl : mediaInfo.getMediaUrls()) {
                    if (!isValidMediaUrl(mediaUrl)) {
                        WXCastLog.e("s", "mediaUrl is invalid :" + mediaUrl);
                    }

                    // The fallback ID is the Base64 of the URI with NO_WRAP, so it has no line
                    // breaks; it is computed before the URI is replaced by the proxy URI, so it
                    // comes from the original address.
                    if (TextUtils.isEmpty(mediaUrl.getMediaID())) {
                        mediaUrl.setMediaID(Base64.encodeToString(mediaUrl.getUri().getBytes(), Base64.NO_WRAP));
                    }

                    // Without a start ID, the first URL becomes current and currentMediaInfo is
                    // left null; with an ID, a later duplicate ID overrides an earlier match.
                    if (TextUtils.isEmpty(startMediaID)) {
                        if (currentMediaUrl == null) {
                            currentMediaUrl = mediaUrl;
                        }
                    } else {
                        if (startMediaID.equals(mediaUrl.getMediaID())) {
                            currentMediaInfo = mediaInfo;
                            currentMediaUrl = mediaUrl;
                        }
                    }

                    mediaUrl.setMediaType(Constant.MediaType.VIDEO);

                    if (!TextUtils.isEmpty(mediaUrl.getDecryptIV())) {
                        mediaUrl.setDecryptIV(AESUtils.encrypt(mediaUrl.getDecryptIV()));
                    }
                    if (!TextUtils.isEmpty(mediaUrl.getDecryptKey())) {
                        mediaUrl.setDecryptKey(AESUtils.encrypt(mediaUrl.getDecryptKey()));
                    }

                    // The renderer is given a proxy URI built from serverAddress and not the
                    // caller's URI.
                    mediaUrl.setUri(DLNAManager.buildProxyUri(serverAddress, mediaUrl.getUri()));

                    // Only positive durations override the values already on the URL.
                    if (headDuration > 0) {
                        mediaUrl.setHeadDuration(headDuration);
                    }
                    if (tailDuration > 0) {
                        mediaUrl.setTailDuration(tailDuration);
                    }

                }
            }
        }

        mediaInfoList.addAll(mediaInfos);
        // Starts the time window that playNext checks in seconds against period, with -1 meaning
        // unlimited.
        this.period = period;
        startTime = System.currentTimeMillis();
    }

    public final void seekTo(final long toTime) {
        WXCastLog.i("s", "seekTo:" + toTime);
        // Seconds are formatted as an H:MM:SS string for the seek action, so for example 90
        // becomes 00:01:30.
        String time = ModelUtil.toTimeString(toTime);
        DLNAControlCallback callback = new DLNAControlCallback() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                notifySuccess("SeekTo", toTime);
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                notifyFailure("SeekTo", errorCode, errorMsg);
            }

            @Override
            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
            }
        };
        if (!isDeviceUnavailable()) {
            Service service = currentDevice.findService(avtServiceType);
            if (!isServiceInvalid(service, callback)) {
                executeAction(new SeekAction(this, service, time, callback), callback);
            }
        }
    }

    /**
     * 设置音量
     */
    public final void setCurrentVolume(final int volume) {
        WXCastLog.i("s", "setCurrentVolume :" + volume);
        int max = maxVolume;
        // Only the upper bound is clamped: a request of 150 with maxVolume 100 sends 100, while
        // values below zero are passed through unchanged.
        int newVolume = volume > max ? max : volume;
        DLNAControlCallback callback = new DLNAControlCallback() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                // The stored volume changes only after the renderer accepts the new level.
                DlnaSender.this.volume = newVolume;
                notifySuccess("SetVolume", DlnaSender.this.volume);
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                notifyFailure("SetVolume", errorCode, errorMsg);
            }

            @Override
            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
            }
        };
        if (!isDeviceUnavailable()) {
            // Volume uses the rendering-control service, unlike the transport actions, which use
            // avtServiceType.
            Service service = currentDevice.findService(renderingServiceType);
            if (!isServiceInvalid(service, callback)) {
                executeAction(new SetVolumeCallback(this, service, (long) newVolume, callback), callback);
            }
        }
    }

    /**
     * 刷新设备任务
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            WXCastLog.i("s", "refreshDevice");
            // If upnpService is null at the start, the loop never runs and searching is never set.
            if (upnpService != null) {
                searching = true;
                while (refreshing) {
                    DLNAManager dlnaManager = DLNAManager.Holder.INSTANCE;
                    WXCastLog.i("f", "startBrowser");
                    // Each pass re-registers the registry listener and sends a new search while
                    // the manager's browser is not started.
                    if (!dlnaManager.isBrowserStarted()) {
                        dlnaManager.upnpService.getRegistry().addListener(dlnaManager.registryListener);
                        dlnaManager.upnpService.getControlPoint().search();
                    }
                    ArrayList<Device<?, ?, ?>> remove = new ArrayList<>();
                    // upnpService is checked on every pass; if it has become null, the task clears
                    // searching and ends.
                    if (upnpService == null) {
                        searching = false;
                        WXCastLog.i("s", "refreshDevice end, mUpnpService is null");
                        return;
                    }
                    WXCastLog.d("s", LogBuilder.start("refreshDevice:").append(upnpService.getRegistry().getDevices().size()).toString());
                    for (final Device<?, ?, ?> device : upnpService.getRegistry().getDevices()) {
                        Service avt = device.findService(avtServiceType);
                        // Devices without an AV transport service are collected and removed after
                        // the loop rather than inside it, so the registry is not changed while its
                        // device collection is being iterated.
                        if (avt == null) {
                            remove.add(device);
                            continue;
                        }
                        // GetCurrentTransportActions is used as a liveness probe: success only
                        // logs, and failure removes the device from the registry.
                        Action getCurrentTransportActions = avt.getAction("GetCurrentTransportActions");
                        ActionInvocation actionInvocation = new ActionInvocation(getCurrentTransportActions);
                        ActionCallback actionCallback = new ActionCallback(actionInvocation) {
                            @Override
                            public void success(ActionInvocation invocation) {
                                WXCastLog.d("s", LogBuilder.start("success device:").append(device.getDetails().getFriendlyName()).toString());
                            }

                            @Override
                            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                                WXCastLog.e("s", LogBuilder.start("failure device:").append(device.getDetails().getFriendlyName())
                                        .append(", ").append(operation).append(", ").append(defaultMsg).toString());
                                if (device instanceof RemoteDevice) {
                                    upnpService.getRegistry().removeDevice((RemoteDevice) device);
                                }
                                if (device instanceof LocalDevice) {
                                    upnpService.getRegistry().removeDevice((LocalDevice) device);
                                }
                            }

                        };
                        // No DLNAControlCallback is passed, since the probe's outcome is handled
                        // only in the ActionCallback above.
                        executeAction(actionCallback, null);
                    }
                    for (Device<?, ?, ?> d : remove) {
                        WXCastLog.d("s", "remove device:" + d);
                        if (d instanceof RemoteDevice) {
                            upnpService.getRegistry().removeDevice((RemoteDevice) d);
                        }
                        if (d instanceof LocalDevice) {
                            upnpService.getRegistry().removeDevice((LocalDevice) d);
                        }
                    }
                    try {
                        // Waits 10 s between passes, so clearing refreshing takes effect only
                        // after the current sleep ends; an interrupt is logged and the loop
                        // continues.
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared when refreshing turns false, which lets refreshDevices start a new loop.
                searching = false;
            }
            WXCastLog.i("s", "refreshDevice end");

        }
    };

}

/*
 * Gives one entry point for casting media to DLNA renderers, and puts every operation behind an
 * SDK activation check. init records the app key and the application, reports activation at once
 * from the local record, then sends an activation request on a background executor and reports
 * that result only if the local check failed. initService then starts or reuses the UPnP layer
 * through DLNAManager and creates the shared DlnaSender controller. Almost every other method
 * first calls checkReady, which needs a successful activation query and a non-null controller, and
 * then forwards to that controller. destroy clears the controller, so initService must run again
 * after it.
 */
package com.pelnemex.dlnasender.api;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.pelnemex.dlnasender.DlnaSender;
import com.pelnemex.dlnasender.DLNAManager;
import com.pelnemex.dlnasender.SenderEnv;
import com.pelnemex.dlnasender.listener.InitOverListener;
import com.pelnemex.dlnasender.manager.ExecutorManager;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;
import com.pelnemex.sdk.manager.WxActiveManager;
import com.pelnemex.sdk.model.ActiveResult;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DLNASender {

    public static final String TAG = DLNASender.class.getSimpleName();
    private static final String PRODUCT_NAME = "android-dlna-sender";
    private static final String SDK_VERSION = "1.1.5";

    /**
     * The field is volatile so that the double-checked locking in getInstance cannot hand another
     * thread a reference to an object that is only partly built.
     */
    private static volatile DLNASender instance;
    /**
     * Only the background task in initSdk sets this to true, and a failed local check resets it.
     * initSdk skips the network activation only when this is true and the local check has also
     * just succeeded.
     */
    private static boolean isSdkActive;//是否激活

    /**
     * Static and written by init, so checkReady and initService ask about activation with the same
     * key that init activated, whichever instance is used.
     */
    private static String appKey = "";

    /**
     * Created by initService and cleared by destroy. While it is null, every gated method logs,
     * returns its default and does nothing else.
     */
    private DlnaSender controller;

    private DLNASender() {
    }

    public static DLNASender getInstance() {
        // The outer check avoids taking the lock on every call. The inner check, made while
        // holding the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DLNASender.class) {
                if (instance == null) {
                    instance = new DLNASender();
                }
            }
        }
        return instance;
    }

    public static void init(Application application, String appId, String appKey, WxDlnaSenderInitCallback initCallback){
        // The appId is passed on as the account id for the activation request.
        initSdk(application, appId, appKey, initCallback);
    }

    /**
     * 初始化激活
     * @param mContext
     * @param accountId
     * @param appKey
     * @param initCallback
     */
    private static void initSdk(Application mContext, final String accountId, final String appKey, final WxDlnaSenderInitCallback initCallback){
        // Stored first so that every later activation query in this class uses the key the caller
        // gave here.
        DLNASender.appKey = appKey;

        SenderEnv.getInstance().application = mContext;
        // Only a WeakReference to the application context is kept. initService later hands
        // SenderEnv.getContext() to DLNAManager and DlnaSender.
        SenderEnv.getInstance().context = new WeakReference<>(mContext.getApplicationContext());

        WxCastCommonApplication.getInstance().init(SenderEnv.getInstance().application);

        final Application application = SenderEnv.getInstance().application;
        // A one-element array, so the anonymous Runnable below can read and update the result
        // while the captured variable itself stays final. It records whether success has already
        // been reported to initCallback.
        final boolean[] activeFlag = {false};

        //先检查本地的激活状态
        ActiveResult activeResult = WxActiveManager.getInstance(application).isActive(appKey, PRODUCT_NAME);
        boolean isLocalActive = activeResult.isSuccess();
        activeFlag[0] = isLocalActive;
        WXCastLog.d(TAG, "local active：" + isLocalActive);
        // When a locally stored activation exists, the caller hears about it at once. The
        // background task then sees activeFlag[0] set to true and does not call the callback a
        // second time.
        if(activeFlag[0]){
            if(initCallback != null){
                initCallback.onSuccess();
            }
        } else {
            // Cleared so that a true value left over from an earlier init cannot skip the network
            // activation while the local record reports failure.
            DLNASender.isSdkActive = false;
        }

        // The method returns here only when the local record is active and an earlier background
        // run has already confirmed activation. The flag starts false, so the first init in a
        // process always goes on to the network request.
        if(DLNASender.isSdkActive){
            return;
        }

        // Runs on the executor named "init" so that the activation request is not made on the
        // caller's thread. Any callback this task fires comes from the task, after init has
        // already returned.
        ExecutorManager.getExecutor("init").execute(new Runnable() {
            @Override
            public void run() {
                //激活请求
                WxActiveManager.getInstance(application).active(application, accountId, appKey, PRODUCT_NAME, SDK_VERSION);
                //检查云端的激活状态
                ActiveResult activeResult = WxActiveManager.getInstance(application).isActive(appKey, PRODUCT_NAME);
                boolean isNetActive = activeResult.isSuccess();
                // isSdkActive follows the network result even when the local check succeeded, so a
                // later init can skip this request.
                DLNASender.isSdkActive = isNetActive;
                // Only a failed local check leaves the result unreported. Each path therefore
                // gives at most one callback per init call. Example: local fails and net succeeds
                // gives onSuccess here; local succeeds gives onSuccess above and nothing here.
                if(!activeFlag[0]){
                    activeFlag[0] = isNetActive;
                    //可以回调激活结果了
                    if(activeFlag[0]){
                        if(initCallback != null){
                            initCallback.onSuccess();
                        }
                    } else {
                        if(initCallback != null){
                            // The failure code and message come straight from the ActiveResult of
                            // the second isActive query.
                            initCallback.onFail(activeResult.getFailCode(), activeResult.getFailMsg());
                        }
                    }
                    WXCastLog.d(TAG, "net active" + activeFlag[0]);
                }
            }
        });

    }

    /**
     * 检测控制器是否已经初始化成功
     * @return true 已成功
     *          false 还未初始化成功
     */
    public boolean isInitFinished() {
        // Runs the same test that every gated method runs, so true means those methods will
        // actually reach the controller.
        return checkReady();
    }

    private boolean checkReady() {
        //首先检测激活情况
        Context context = SenderEnv.getInstance().application;
        // Activation is queried on every call instead of reading isSdkActive, so the answer is
        // whatever WxActiveManager currently records for this key and product. It relies on init
        // having set SenderEnv's application.
        ActiveResult activeResult = WxActiveManager.getInstance(context).isActive(appKey, PRODUCT_NAME);
        if(!activeResult.isSuccess()){
            WXCastLog.e(TAG, "please init first!!!");
            return false;
        }

        // Activation alone is not enough. The controller exists only after initService has
        // finished one of its two paths, and destroy sets it back to null.
        if (controller == null) {
            WXCastLog.e(TAG, "mDLNAController is null, please wait initService finish");
            return false;
        }
        return true;
    }

    /**
     * 调用该接口进行DLNA初始化，初始化将始终保持，直到调用了 destroy() 接口。
     */
    public void initService(DLNAInitCallback callback) {
        // A null device listener is passed straight on to the controller's registerDeviceListener.
        initService(null, callback);
    }

    /**
     * 调用该接口进行DLNA初始化，初始化完成后会开始搜索远程设备，
     * 初始化将始终保持，直到调用了 destroy() 接口。
     *
     * @param deviceListener 设备变化回调
     */
    public void initService(final DLNARegistryListener deviceListener, final DLNAInitCallback callback) {
        WXCastLog.d(TAG, "initService");

        //激活判断
        Context context = SenderEnv.getInstance().application;
        // The same activation test as checkReady, but here a failure is also reported through the
        // callback with code 1001.
        ActiveResult activeResult = WxActiveManager.getInstance(context).isActive(appKey, PRODUCT_NAME);
        if(!activeResult.isSuccess()){
            WXCastLog.e(TAG, "please init first!!!");

            if(callback != null){
                callback.onFailure(1001, "please init first");
            }
            return;
        }

        //如果 UPnP 服务已经存在的话，则不再启动本地的服务
        boolean isControllerExist = DLNAManager.getInstance().isUpnpServiceExist();
        // If the UPnP service is already running, the controller is created or reused and success
        // is reported on the caller's thread. No device search is started on this path;
        // startBrowser starts one.
        if (isControllerExist) {
            // An existing controller is kept, so calling initService again passes the new listener
            // to the same controller instead of replacing it.
            if (controller == null) {
                controller = new DlnaSender(SenderEnv.getInstance().getContext());
            }
            controller.registerDeviceListener(deviceListener);
            if (callback != null) {
                callback.onSuccess(1000);
            }
            return;
        }
        // Otherwise DLNAManager starts on the "initService" executor, so this method returns
        // before the controller exists. Until onInitOver runs, checkReady returns false and the
        // gated methods do nothing.
        ExecutorManager.getExecutor("initService").execute(new Runnable() {
            @Override
            public void run() {
                DLNAManager.getInstance().init(SenderEnv.getInstance().getContext(), new InitOverListener() {
                    @Override
                    public void onInitOver() {
                        WXCastLog.d(TAG, "DLNAManager init over");
                        // Checked again because destroy may not have run, or the reuse path may
                        // already have created a controller.
                        if (controller == null) {
                            controller = new DlnaSender(SenderEnv.getInstance().getContext());
                        }
                        controller.registerDeviceListener(deviceListener);
                        //开始搜索设备
                        controller.refreshDevices();
                        if (callback != null) {
                            callback.onSuccess(1000);
                        }
                    }
                });
            }
        });

    }

    /**
     * 注册设备回调监听，该接口在 initService() 之后调用有效
     *
     * @param deviceListener 设备变化回调
     */
    @SuppressWarnings("unused")
    public void registerDeviceListener(DLNARegistryListener deviceListener) {
        // As in all the gated methods below, a failed checkReady only logs and returns. Calls made
        // before initService completes or after destroy are dropped without any signal to the
        // caller.
        if (!checkReady()) {
            return;
        }
        controller.registerDeviceListener(deviceListener);
    }

    /**
     * 移除设备回调监听，该接口在 initService() 之后调用有效
     *
     * @param deviceListener 设备变化回调
     */
    @SuppressWarnings("unused")
    public void unregisterListener(DLNARegistryListener deviceListener) {
        if (!checkReady()) {
            return;
        }
        controller.unregisterListener(deviceListener);
    }

    /**
     * 获取当前发现的渲染设备列表，该接口在 initService() 之后调用有效。
     */
    public List<DeviceInfo> getDeviceList() {
        if (!checkReady()) {
            // Returns null, not an empty list, when not ready, so callers must check for null.
            return null;
        }
        return controller.getDeviceList();
    }

    /**
     * 连接指定设备，该接口在 initService() 之后调用有效。
     *
     * @param deviceInfo 要连接的设备
     * @param connectListener 连接结果回调
     */
    public void connectDevice(DeviceInfo deviceInfo, DLNADeviceConnectListener connectListener) {
        // The null device is checked before readiness, so this error is logged even without
        // activation.
        if (deviceInfo == null) {
            WXCastLog.e(TAG, "connectDevice error deviceInfo == null");
            return;
        }
        if (!checkReady()) {
            return;
        }
        controller.connect(deviceInfo, connectListener);
    }

    /**
     * 调用该接口启动远程设备的搜索，该接口在 initService() 之后调用有效。
     */
    public void startBrowser() {
        if (!checkReady()) {
            return;
        }
        controller.refreshDevices();
    }

    /**
     * 调用该接口设置 seek 到指定位置播放。该接口在 initService() 之后调用有效。
     *
     * @param position 要播放的位置。
     */
    public void seekTo(long position) {
        if (!checkReady()) {
            return;
        }
        controller.seekTo(position);
    }

    /**
     * 调用该接口进行 seek 操作。该接口在 initService() 之后调用有效。
     *
     * @param reverse 标识 seek 的方向。
     * @param second seek 的时长。
     */
    public void seekTo(boolean reverse, int second) {
        if (!checkReady()) {
            return;
        }
        controller.seekTo(reverse, second);
    }

    /**
     * 调用该接口进行播放操作。该接口在 initService() 之后调用有效。
     */
    public void play() {
        if (!checkReady()) {
            return;
        }
        // play and pause share controller.pause. From these two callers, true starts playback and
        // false (in pause) pauses it.
        controller.pause(true);
    }

    /**
     * 调用该接口进行暂停操作。该接口在 initService() 之后调用有效。
     */
    public void pause() {
        if (!checkReady()) {
            return;
        }
        controller.pause(false);
    }

    /**
     * 调用该接口设置要投屏的媒体文件。该接口在 initService() 之后调用有效。
     *
     * @deprecated 该接口废弃，建议用 setDataSource(MediaInfo mediaInfo, String mediaId) 取代。
     */
    @Deprecated
    public DLNASender setDataSourceLocal(MediaInfo mediaInfo) {
        // The null check comes before readiness. In every case this returns this, so chained calls
        // keep working.
        if (mediaInfo == null) {
            WXCastLog.e(TAG, "MediaInfo cannot be null !!!");
            return this;
        }
        if (checkReady()) {
            // Behaves like setDataSource(mediaInfo, null): no media id is given.
            controller.setDataSource(mediaInfo, null);
        }
        return this;
    }

    /**
     * 调用该接口设置要投屏的媒体文件及要播放的媒体 id。该接口在 initService() 之后调用有效。
     */
    public DLNASender setDataSource(MediaInfo mediaInfo, String mediaId) {
        if (mediaInfo == null) {
            WXCastLog.e(TAG, "MediaInfo cannot be null !!!");
            return this;
        }
        if (checkReady()) {
            controller.setDataSource(mediaInfo, mediaId);
        }
        return this;
    }

    /**
     * 调用该接口设置要投屏的媒体地址。该接口在 initService() 之后调用有效。
     *
     * @param mediaUrl 媒体地址。
     * @param mediaName 媒体名称。
     */
    public DLNASender setDataSource(String mediaUrl, String mediaName) {
        // TextUtils.isEmpty rejects null and "" alike. mediaName is not checked and may be null.
        if (TextUtils.isEmpty(mediaUrl)) {
            WXCastLog.e(TAG, "setDataSource url cannot be null !!!");
            return this;
        }
        // Wraps the URL in a MediaInfo with one MediaUrl entry so it takes the same
        // controller.setDataSource path as a MediaInfo source. The object is built even when not
        // ready and is then dropped.
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName(mediaName);
        MediaInfo.MediaUrl mMediaUrl = new MediaInfo.MediaUrl();
        mMediaUrl.setUri(mediaUrl);
        List<MediaInfo.MediaUrl> mediaUrlList = new ArrayList<>();
        mediaUrlList.add(mMediaUrl);
        mediaInfo.setMediaUrls(mediaUrlList);

        if (checkReady()) {
            controller.setDataSource(mediaInfo, null);
        }
        return this;
    }

    /**
     * 调用该接口设置要投屏的媒体列表，该接口在 initService() 之后调用有效。
     *
     * @param mediaInfoList 要投屏的媒体列表。
     * @param defaultMediaId 要默认播放的媒体id。
     * @param listLoopPeriod   列表可继续切换播放的时长（秒），-1 表示不限制。
     * @param headDuration    设置列表播放时从哪个位置开始播放。
     * @param tailDuration    设置列表播放时从哪个位置结束播放。
     */
    public DLNASender setMediaList(List<MediaInfo> mediaInfoList, String defaultMediaId, int listLoopPeriod,
                                   int headDuration, int tailDuration) {
        // Only null is rejected here. An empty list is still passed to the controller.
        if (mediaInfoList == null) {
            WXCastLog.e(TAG, "Media List cannot be null !!!");
            return this;
        }
        if (checkReady()) {
            controller.setMediaList(mediaInfoList, defaultMediaId, listLoopPeriod, headDuration, tailDuration);
        }
        return this;
    }

    /**
     * 调用该接口清除当前正在播放的媒体列表，该接口在 initService() 之后调用有效。
     * 请注意，调用该接口后，当前正在播放的节目不受影响，只是列表里的节目被清空。
     */
    public void clearMediaList() {
        if (!checkReady()) {
            return;
        }
        controller.clearMediaList();
    }

    /**
     * 追加媒体列表，该接口在 initService() 之后调用有效。
     *
     * @param mediaInfoList 要投屏的媒体列表。
     * @param listLoopPeriod 列表可继续切换播放的时长（秒），-1 表示不限制。
     * @param headDuration 设置列表播放时从哪个位置开始播放。
     * @param tailDuration 设置列表播放时从哪个位置结束播放。
     */
    public DLNASender appendMediaList(List<MediaInfo> mediaInfoList, int listLoopPeriod,
                                      int headDuration, int tailDuration) {
        if (mediaInfoList == null) {
            WXCastLog.e(TAG, "Media List cannot be null !!!");
            return this;
        }
        if (checkReady()) {
            controller.appendMediaList(mediaInfoList, listLoopPeriod, headDuration, tailDuration);
        }
        return this;
    }

    /**
     * 调用该接口设置播放列表的循环模式，该接口在 initService() 之后调用有效。
     *
     * @param loopMode 指定列表的循环模式
     */
    public void setLoopMode(Constant.ListLoopMode loopMode) {
        // The null check comes before readiness, so a null mode is logged even without activation.
        if (loopMode == null) {
            WXCastLog.e(TAG, "loopMode cannot be null !!");
            return;
        }
        if (!checkReady()) {
            return;
        }
        controller.setLoopMode(loopMode);
    }

    /**
     * 获取当前设置的列表循环模式。该接口在 initService() 之后调用有效。
     *
     * @return an instance of {@link Constant.ListLoopMode}
     */
    public Constant.ListLoopMode getLoopMode() {
        if (!checkReady()) {
            // null here means not ready, since the controller's own value is otherwise returned
            // unchanged.
            return null;
        }
        return controller.getLoopMode();
    }

    /**
     * 调用该接口播放指定媒体，该接口在 initService() 之后调用有效。请注意，只用成功调用了 player.setDataSource() 设置了要播放的媒体列表或节目后，该接口才有效。
     *
     * @param mediaId 要播放媒体的 ID。
     */
    public void playMedia(String mediaId) {
        if (!checkReady()) {
            return;
        }
        controller.playMedia(mediaId);
    }

    /**
     * 调用播放列表的下一项，该接口在 initService() 之后调用有效。请注意，只用成功调用了player.setDataSource() 设置了要播放的媒体列表后，该接口才有效。
     */
    public void playListNext() {
        if (!checkReady()) {
            return;
        }
        controller.playNext();
    }

    /**
     * 调用播放列表的上一项，该接口在 initService() 之后调用有效。请注意，只用成功调用了 player.setDataSource() 设置了要播放的媒体列表后，该接口才有效。
     */
    public void playListPre() {
        if (!checkReady()) {
            return;
        }
        controller.playPrevious();
    }

    /**
     * 添加回调，该接口在 initService() 之后调用有效。
     *
     * @param methodCallback 设置相关接的回调监听，如播放状态变化，播放音量调整等。
     */
    public DLNASender addCallback(WXDLNAMethodCallback methodCallback) {
        if (!checkReady()) {
            return this;
        }
        controller.addMethodCallback(methodCallback);
        return this;
    }

    /**
     * 移除回调，该接口在 initService() 之后调用有效。
     *
     * @param methodCallback 设置相关接的回调监听，如播放状态变化，播放音量调整等。
     */
    public void removeCallback(WXDLNAMethodCallback methodCallback) {
        if (!checkReady()) {
            return;
        }
        controller.removeMethodCallback(methodCallback);
    }

    /**
     * 清除方法回调，该接口在 initService() 之后调用有效。
     */
    public void clearCallback() {
        if (!checkReady()) {
            return;
        }
        controller.clearMethodCallback();
    }

    /**
     * @return 请求间隔
     */
    public int getRequestInterval() {
        if (!checkReady()) {
            // Returns 0 when not ready, which callers cannot tell apart from a controller that
            // reports 0.
            return 0;
        }
        return controller.getRequestInterval();
    }

    /**
     * 设置请求间隔
     * @param secondUnit
     */
    public DLNASender setRequestInterval(int secondUnit) {
        if (!checkReady()) {
            return this;
        }
        controller.setRequestInterval(secondUnit);
        return this;
    }

    /**
     * 获取远程电视的播放音量，该接口在 initService() 之后调用有效。
     */
    public void getVolume() {
        if (!checkReady()) {
            return;
        }
        // This method returns nothing, so the volume value cannot be read from this call.
        controller.getVolume();
    }

    /**
     * 获取远程电视的最大播放音量，该接口在 initService() 之后调用有效。
     */
    @SuppressWarnings("unused")
    public int getMaxVolume() {
        if (!checkReady()) {
            // Returns 0 when not ready, the same value a controller with no volume range would
            // give.
            return 0;
        }
        return controller.getMaxVolume();
    }

    /**
     * 设置远程电视的最大播放音量，该接口在 initService() 之后调用有效。
     */
    @SuppressWarnings("unused")
    public DLNASender setMaxVolume(int mMaxVolume) {
        if (!checkReady()) {
            return this;
        }
        controller.setMaxVolume(mMaxVolume);
        return this;
    }

    /**
     * 获取远程电视的当前播放音量，该接口在 initService() 之后调用有效。
     */
    @SuppressWarnings("unused")
    public int getCurrentVolume() {
        if (!checkReady()) {
            return 0;
        }
        return controller.getCurrentVolume();
    }

    /**
     * 设置远程电视当前播放音量，该接口在 initService() 之后调用有效。
     */
    public DLNASender setCurrentVolume(int currentVolume) {
        if (!checkReady()) {
            return this;
        }
        controller.setCurrentVolume(currentVolume);
        return this;
    }

    /**
     * 对远程电视的当前播放音量进行加减操作，该接口在 initService() 之后调用有效。
     *
     * @param up 标识音量变化的方向，true ：增加 ， false:减小。
     * @param volume 音量变化的步长。
     */
    public void setVolume(boolean up, int volume) {
        if (!checkReady()) {
            return;
        }
        controller.setVolume(up, volume);
    }

    /**
     * 获取远程电视是否静音，该接口在 initService() 之后调用有效。
     */
    public void getMute() {
        if (!checkReady()) {
            return;
        }
        controller.getMute();
    }

    /**
     * 设置远程电视是否静音，该接口在 initService() 之后调用有效。
     *
     * @param mute 是否静音
     */
    public void setMute(boolean mute) {
        if (!checkReady()) {
            return;
        }
        controller.setMute(mute);
    }

    /**
     * 设置是否需要投屏位置回调，该接口在 initService() 之后调用有效。
     *
     * @param needPositionCallback 是否需要投屏位置回调，true ： 需要 ， false： 不需要。
     */
    public DLNASender setNeedPositionCallback(boolean needPositionCallback) {
        if (!checkReady()) {
            return this;
        }
        controller.setNeedPositionCallback(needPositionCallback);
        return this;
    }

    /**
     * 获取是否需要投屏位置回调，该接口在 initService() 之后调用有效。
     */
    public boolean isNeedPositionCallback() {
        if (!checkReady()) {
            // Unlike the other getters, this returns true rather than a false or empty default
            // when not ready.
            return true;
        }
        return controller.isNeedPositionCallback();
    }

    /**
     * 获取远程电视的当前播放进度，结果通过方法回调返回。该接口在 initService() 之后调用有效。
     */
    public void getPosition() {
        if (!checkReady()) {
            return;
        }
        controller.getPosition();
    }

    /**
     * 开始投屏操作，该接口在 initService()， setDataSource() 之后调用有效。
     */
    public void startDLNACast() {
        if (!checkReady()) {
            return;
        }
        controller.startDLNACast();
    }

    /**
     * 调用该接口切换当前媒体的清晰度，该接口在 setMediaList() 之后调用有效。
     */
    public void changeResolution(Constant.Resolution resolution) {
        if (!checkReady()) {
            return;
        }
        // resolution is not checked for null and is passed straight through.
        controller.changeResolution(resolution);
    }

    /**
     * 调用该接口停止远程设备的搜索，该接口在 initService() 之后调用有效
     */
    public void stopBrowser() {
        if (!checkReady()) {
            return;
        }
        controller.stopBrowser();
    }

    /**
     * 调用该接口停止投屏，该接口在 initService() 之后调用有效
     */
    public void stopDLNA() {
        WXCastLog.d(TAG, "stopDLNA");
        if (!checkReady()) {
            return;
        }
        // Stops casting but keeps the controller, unlike destroy, so the other methods keep
        // working afterwards.
        controller.stopDLNA();
    }

    /**
     * Returns null when not ready.
     */
    @SuppressWarnings("unused")
    public MediaInfo getMediaInfo() {
        if (!checkReady()) {
            return null;
        }
        return controller.getMediaInfo();
    }

    /**
     * Returns null, not an empty list, when not ready.
     */
    @SuppressWarnings("unused")
    public List<MediaInfo> getMediaInfoList() {
        if (!checkReady()) {
            return null;
        }
        return controller.getMediaInfoList();
    }

    public boolean isSupportLocal() {
        // Not gated by checkReady, so it answers before activation or initService by asking
        // DLNAManager directly.
        return DLNAManager.getInstance().isSupportLocal();
    }

    public MediaInfo.MediaUrl getCurrentMediaUrl() {
        if (!checkReady()) {
            return null;
        }
        return controller.getCurrentMediaUrl();
    }

    public PositionInfo getCurrentPosition() {
        if (!checkReady()) {
            return null;
        }
        return controller.getCurrentPosition();
    }

    /**
     * 调用该接口停止投屏，并清除控制器，如果要再次使用则需要再次调用 initService() 接口初始化。
     * <p>
     * 请注意，该接口在 initService() 之后调用有效。
     */
    public void destroy() {
        // destroy is itself gated: if the activation query fails, the controller is neither
        // destroyed nor cleared.
        if (!checkReady()) {
            return;
        }
        controller.destroy();
        // With the controller cleared, the gated methods return their defaults until initService
        // builds a new DlnaSender. If the UPnP service is still running, that happens on the reuse
        // path.
        controller = null;
    }

    /**
     * initService reports 1000 from both of its success paths and 1001 when the activation query
     * fails. onSuccess may be called synchronously or, on the fresh-start path, from onInitOver
     * after initService has returned.
     */
    public interface DLNAInitCallback {
        /**
         * @param code 1000 初始化成功
         */
        void onSuccess(int code);

        /**
         * @param code 1001，没有初始化SDK
         */
        void onFailure(int code, String msg);
    }

}

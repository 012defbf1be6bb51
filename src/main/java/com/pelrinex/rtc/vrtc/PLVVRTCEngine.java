/*
 * Gives the rest of the app one class through which to drive a real-time audio and video engine.
 * Every instance method passes its arguments unchanged to the single wrapped RTCEngine and returns
 * that engine's result as is. The wrapper holds no state besides that reference. The static
 * members call RTCEngine's own static methods for class-level settings, the SDK version, error
 * text and audio device managers, so they need no wrapper. An instance comes from create, which
 * picks RTCEngineExt or RTCEngine, or from the public constructor, and is handed back through
 * destroyEngine. No call order is checked here, so any order the engine needs must be kept by
 * callers.
 */
package com.pelrinex.rtc.vrtc;

import android.content.Context;
import android.content.Intent;

import com.ss.bytertc.engine.IAudioFrameObserver;
import com.ss.bytertc.engine.IAudioProcessor;
import com.ss.bytertc.engine.IMetadataObserver;
import com.ss.bytertc.engine.IRTCAudioDeviceManager;
import com.ss.bytertc.engine.IRTCRoom;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.RTCHttpClient;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.SubscribeConfig;
import com.ss.bytertc.engine.SubscribeVideoConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.VideoStreamDescription;
import com.ss.bytertc.engine.audio.IAudioMixingManager;
import com.ss.bytertc.engine.data.AudioFormat;
import com.ss.bytertc.engine.data.AudioFrameCallbackMethod;
import com.ss.bytertc.engine.data.AudioPlaybackDevice;
import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.AudioRenderType;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.AudioSourceType;
import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.CloudProxyInfo;
import com.ss.bytertc.engine.data.EarMonitorMode;
import com.ss.bytertc.engine.data.ForwardStreamInfo;
import com.ss.bytertc.engine.data.MediaInputType;
import com.ss.bytertc.engine.data.MirrorMode;
import com.ss.bytertc.engine.data.MirrorType;
import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.data.RTCASRConfig;
import com.ss.bytertc.engine.data.RecordingConfig;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.RemoteVideoConfig;
import com.ss.bytertc.engine.data.ScreenMediaType;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamSycnInfoConfig;
import com.ss.bytertc.engine.data.VideoRotationMode;
import com.ss.bytertc.engine.data.VideoSourceType;
import com.ss.bytertc.engine.data.VirtualBackgroundSource;
import com.ss.bytertc.engine.ext.RTCEngineExt;
import com.ss.bytertc.engine.handler.IExternalVideoEncoderEventHandler;
import com.ss.bytertc.engine.handler.IRTCASREngineEventHandler;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.handler.IRTCEngineInternalEventHandler;
import com.ss.bytertc.engine.handler.RTCEncryptHandler;
import com.ss.bytertc.engine.live.ILiveTranscodingObserver;
import com.ss.bytertc.engine.live.LiveTranscoding;
import com.ss.bytertc.engine.loader.RTCNativeLibraryLoader;
import com.ss.bytertc.engine.mediaio.ILocalEncodedVideoFrameObserver;
import com.ss.bytertc.engine.mediaio.IRemoteEncodedVideoFrameObserver;
import com.ss.bytertc.engine.mediaio.IVideoSink;
import com.ss.bytertc.engine.mediaio.RTCEncodedVideoFrame;
import com.ss.bytertc.engine.publicstream.PublicStreaming;
import com.ss.bytertc.engine.utils.AudioFrame;
import com.ss.bytertc.engine.utils.RTCEglContextChecker;
import com.ss.bytertc.engine.video.IFaceDetectionObserver;
import com.ss.bytertc.engine.video.IVideoProcessor;
import com.ss.bytertc.engine.video.RTCWatermarkConfig;
import com.ss.bytertc.engine.video.ScreenSharingParameters;
import com.ss.bytertc.engine.video.VideoCaptureConfig;
import com.ss.bytertc.engine.video.VideoDecoderConfig;
import com.ss.bytertc.engine.video.VideoEffectExpressionConfig;
import com.ss.bytertc.engine.video.VideoEncoderConfiguration;
import com.ss.bytertc.engine.video.VideoFrame;
import com.ss.bytertc.engine.video.VideoPreprocessorConfig;

import java.util.List;

import org.json.JSONObject;

/**
 * 对 RTCEngine 的封装，所有调用均直接转发给内部引擎
 */
public class PLVVRTCEngine {
    /**
     * This is the wrapper's only state. It is final and set once in the constructor, so a wrapper
     * never changes engines. It is package-private, so other classes in this package can reach the
     * raw engine. No instance method checks it for null, so a wrapper built around null throws
     * NullPointerException on its first instance call.
     */
    final RTCEngine rtcEngine;

    /**
     * Public, so an engine created elsewhere can be wrapped without create. Two wrappers built
     * from the same RTCEngine forward to the same object.
     */
    public PLVVRTCEngine(RTCEngine rtcEngine) {
        this.rtcEngine = rtcEngine;
    }

    /**
     * 创建引擎类
     *
     * @param context     app的上下文
     * @param appId       应用id
     * @param eventHandler   {@link IRTCEngineEventHandler} 收到引擎事件的回调类
     * @param enableFaceDetection 为 true 时使用 RTCEngineExt 创建引擎
     * @return instance of PLVVRTCEngine
     */
    public static PLVVRTCEngine create(Context context, String appId,
                                       IRTCEngineEventHandler eventHandler, boolean enableFaceDetection) {
        // The flag picks the factory: true goes through RTCEngineExt.create and false through
        // RTCEngine.create, with the same three arguments either way. Both results are handed to
        // the constructor as an RTCEngine, so later calls treat them alike. Example: create(ctx,
        // id, handler, false) wraps RTCEngine.create(ctx, id, handler). The factory result is not
        // checked, so a null engine only shows up at the first instance call.
        return new PLVVRTCEngine(
                enableFaceDetection ?
                        RTCEngineExt.create(context, appId, eventHandler) :
                        RTCEngine.create(context, appId, eventHandler)
        );
    }

    /**
     * 销毁引擎的调用方法
     *
     * @param engine 引擎实例
     */
    public static void destroyEngine(PLVVRTCEngine engine) {
        // Both checks short-circuit in order. destroyEngine(null) does nothing, and a wrapper
        // holding null is skipped without a NullPointerException. The final field still refers to
        // the engine after this call; nothing here clears it, so the wrapper itself gives no sign
        // that its engine was handed to destroyEngine.
        if (engine != null && engine.rtcEngine != null) {
            RTCEngine.destroyEngine(engine.rtcEngine);
        }
    }

    /**
     * @brief 设置服务区域
     *
     * @param env 待连接的服务区域
     */
    @Deprecated
    public static int setEnv(RTCEngine.Env env) {
        // Static and passed to RTCEngine's static method, so it needs no wrapper instance; the int
        // result is returned unchanged.
        return RTCEngine.setEnv(env);
    }

    @Deprecated
    public static int setDeviceId(String deviceId) {
        // Like setEnv, a deprecated static pass-through whose int result comes straight from
        // RTCEngine; the device id string is not checked here.
        return RTCEngine.setDeviceId(deviceId);
    }

    /**
     * @brief 设置自定义 Http Client
     */
    public static void setHttpClient(RTCHttpClient client) {
        // Sets the client at RTCEngine class level rather than on the wrapped engine, so it is not
        // tied to any particular wrapper.
        RTCEngine.setHttpClient(client);
    }

    /**
     * @brief 设置RTC so 加载器
     */
    public static void setRtcNativeLibraryLoader(RTCNativeLibraryLoader loader) {
        // Also a class-level call on RTCEngine; the wrapper keeps no reference to the loader.
        RTCEngine.setRtcNativeLibraryLoader(loader);
    }

    /**
     * @brief 设置 RTC 参数
     *
     * @param parameters 参数内容
     */
    @Deprecated
    public static int setParameters(String parameters) {
        // The string goes to RTCEngine without parsing. By contrast, setRuntimeParameters takes a
        // JSONObject and goes to the wrapped instance.
        return RTCEngine.setParameters(parameters);
    }

    /**
     * @brief 销毁引擎
     */
    public static void destroy() {
        // Unlike destroyEngine, this takes no engine argument and does no null check; it calls
        // RTCEngine's no-argument static destroy.
        RTCEngine.destroy();
    }

    /**
     * @brief 获取当前SDK版本号
     */
    public static String getSdkVersion() {
        // Answered by RTCEngine statically, so no wrapper instance is needed to read it.
        return RTCEngine.getSdkVersion();
    }

    /**
     * @brief 创建音频设备管理实例
     */
    public static IRTCAudioDeviceManager createAudioDeviceManager(IRTCAudioDeviceManager.IRTCAudioDeviceEventHandler eventHandler) {
        // The manager comes from RTCEngine's static method, not from the wrapped engine. The
        // wrapper keeps no reference to it.
        return RTCEngine.createAudioDeviceManager(eventHandler);
    }

    /**
     * @brief 设置 EGL 上下文检查器
     */
    public static void setRtcEglContextChecker(RTCEglContextChecker checker){
        RTCEngine.setRtcEglContextChecker(checker);
    }

    /**
     * 获得一个错误码对应的错误描述
     *
     * @param errorCode 错误码
     * @brief 获得一个错误码对应的错误描述
     */
    public static String getErrorDescription(int errorCode) {
        // Static, so a code can be turned into text without a wrapper instance; the lookup itself
        // happens in RTCEngine.
        return RTCEngine.getErrorDescription(errorCode);
    }

    //region Live

    public int updatePublicStreamParam(String streamId, PublicStreaming streaming) {
        // streamId is the key shared with startPushPublicStream and stopPushPublicStream. The
        // wrapper keeps no record of which ids are pushed, so any id is passed on.
        return rtcEngine.updatePublicStreamParam(streamId, streaming);
    }

    public int startPushPublicStream(String streamId, PublicStreaming streaming) {
        // The PublicStreaming object goes to the engine by reference; the wrapper does not copy
        // it.
        return rtcEngine.startPushPublicStream(streamId, streaming);
    }

    public int stopPushPublicStream(String streamId) {
        // Stopping needs only the streamId; the settings given at start are not sent again.
        return rtcEngine.stopPushPublicStream(streamId);
    }

    public int startPlayPublicStream(String streamId) {
        // Play and stop-play take just the streamId, the same key used by the public stream sink
        // and canvas setters below.
        return rtcEngine.startPlayPublicStream(streamId);
    }

    public int stopPlayPublicStream(String streamId) {
        return rtcEngine.stopPlayPublicStream(streamId);
    }

    /**
     * IVideoSink is written in full as the video package type because the imported short name
     * refers to the mediaio type used by setupLocalVideoRender. requiredFormat is passed on as a
     * raw int.
     */
    public void setPublicStreamVideoSink(String streamId, com.ss.bytertc.engine.video.IVideoSink videoSink, int requiredFormat) {
        rtcEngine.setPublicStreamVideoSink(streamId, videoSink, requiredFormat);
    }

    public int setPublicStreamVideoCanvas(String streamId, VideoCanvas videoCanvas) {
        // Renders through a VideoCanvas and returns the engine's int, while the sink setter above
        // returns nothing.
        return rtcEngine.setPublicStreamVideoCanvas(streamId, videoCanvas);
    }

    //endregion

    //region Audio
    /**
     * 开关 范围语音 功能
     *
     * @param enable true,打开；false,关闭；
     */
    public int EnableRangeAudio(boolean enable) {
       // The upper-case name matches the inner engine's method exactly; this calls it and returns
       // its int.
       return rtcEngine.EnableRangeAudio(enable);
    }

    /**
     * 设置范围语音的小队 ID
     *
     * @param teamId 小队 ID
     */
    public int SetTeamId(String teamId) {
      // The team id string goes across untouched; the wrapper does not compare it with earlier
      // values.
      return rtcEngine.SetTeamId(teamId);
    }

    /**
     * 设置范围语音的模式
     *
     * @param mode 模式
     */
    public int SetRtcMode(RTCEngine.RtcMode mode) {
        // RtcMode is a nested RTCEngine type, passed on as is.
        return rtcEngine.SetRtcMode(mode);
    }

    /**
     * 更新自己在范围语音中的位置
     */
    public int UpdateSelfPosition(int x, int y, int z) {
      // Coordinates go across as three ints with no scaling. For example, UpdateSelfPosition(10,
      // 0, -5) reaches the engine as (10, 0, -5).
      return rtcEngine.UpdateSelfPosition(x, y, z);
    }

    /**
     * 设置范围语音的接收模式
     *
     * @param mode 接收模式
     */
    public int SetAudioRecvMode(RTCEngine.RangeAudioMode mode) {
        // Receive and send modes share the RangeAudioMode type but are set by separate calls.
        return rtcEngine.SetAudioRecvMode(mode);
    }

    /**
     * 设置范围语音的发送模式
     *
     * @param mode 发送模式
     */
    public int SetAudioSendMode(RTCEngine.RangeAudioMode mode) {
        return rtcEngine.SetAudioSendMode(mode);
    }

    /**
     * 更新收听范围
     */
    public int UpdateAudioRecvRange(int minRange, int maxRange) {
        // Neither bound is checked here: UpdateAudioRecvRange(50, 10) reaches the engine with min
        // above max, exactly as given.
        return rtcEngine.UpdateAudioRecvRange(minRange, maxRange);
    }

    /**
     * 开始混音播放音乐文件
     *
     * @param filePath 音乐文件路径
     * @param loopback 是否只在本地播放
     * @param replace 是否替换麦克风采集的音频
     * @param cycle 循环次数
     */
    @Deprecated
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
       // cycle is passed as a plain int without interpretation, and the two flags go across in the
       // same order, loopback then replace.
       return rtcEngine.startAudioMixing(filePath, loopback, replace, cycle);
    }

    /**
     * 停止混音播放音乐文件
     */
    @Deprecated
    public int stopAudioMixing() {
        // Deprecated like its start counterpart, while pause and resume just below are not marked
        // deprecated.
        return rtcEngine.stopAudioMixing();
    }

    /**
     * 暂停混音
     */
    public int pauseAudioMixing() {
        // Takes no file path or id, so it names no particular mixing source.
        return rtcEngine.pauseAudioMixing();
    }

    /**
     * 恢复播放混音文件
     */
    public int resumeAudioMixing() {
        return rtcEngine.resumeAudioMixing();
    }

    /**
     * 调节混音音量
     *
     * @param volume 音量大小
     */
    @Deprecated
    public int adjustAudioMixingVolume(int volume) {
        // The three deprecated volume setters here, for overall, local playout and publish, each
        // pass one int with no range check in the wrapper.
        return rtcEngine.adjustAudioMixingVolume(volume);
    }

    /**
     * 调节混音文件在本地的播放音量
     *
     * @param volume 音量大小
     */
    @Deprecated
    public int adjustAudioMixingPlayoutVolume(int volume) {
        return rtcEngine.adjustAudioMixingPlayoutVolume(volume);
    }

    /**
     * 调节混音文件在远端用户听到的音量
     *
     * @param volume 音量大小
     */
    @Deprecated
    public int adjustAudioMixingPublishVolume(int volume) {
        return rtcEngine.adjustAudioMixingPublishVolume(volume);
    }

    /**
     * 播放音效
     *
     * @param effectId 音效的 ID
     * @param filePath 音效文件的路径
     * @param loopback 是否只在本地播放
     * @param cycle 音效的循环次数
     * @param volume 音量
     */
    @Deprecated
    public int playEffect(int effectId, String filePath, boolean loopback, int cycle, int volume) {
        // effectId is the key that stopEffect, pauseEffect, resumeEffect, setVolumeOfEffect,
        // getEffectVolume, preloadEffect and unloadEffect use to name the same effect. The wrapper
        // keeps no table of ids.
        return rtcEngine.playEffect(effectId, filePath, loopback, cycle, volume);
    }

    /**
     * 停止播放指定音效文件
     *
     * @param effectId 音效的 ID
     */
    @Deprecated
    public int stopEffect(int effectId) {
       return rtcEngine.stopEffect(effectId);
    }

    /**
     * 停止播放所有音效文件
     */
    @Deprecated
    public int stopAllEffects() {
        // The All variants take no id and reach the engine as a single call.
        return rtcEngine.stopAllEffects();
    }

    /**
     * 暂停音效文件的播放
     *
     * @param effectId 音效的 ID
     */
    @Deprecated
    public int pauseEffect(int effectId) {
        return rtcEngine.pauseEffect(effectId);
    }

    /**
     * 暂停播放所有音效文件
     */
    @Deprecated
    public int pauseAllEffects() {
        return rtcEngine.pauseAllEffects();
    }

    /**
     * 恢复播放指定的音效文件
     *
     * @param effectId 音效的 ID
     */
    @Deprecated
    public int resumeEffect(int effectId) {
        return rtcEngine.resumeEffect(effectId);
    }

    /**
     * 恢复播放所有音效文件
     */
    @Deprecated
    public int resumeAllEffects() {
        return rtcEngine.resumeAllEffects();
    }

    /**
     * 设置播放音效的音量
     *
     * @param volume 音量
     */
    @Deprecated
    public int setEffectsVolume(int volume) {
        // Takes one volume and no id, whereas setVolumeOfEffect targets a single effectId.
        return rtcEngine.setEffectsVolume(volume);
    }

    /**
     * 设置指定音效文件的音量
     *
     * @param effectId 音效的 ID
     * @param volume 音量
     */
    @Deprecated
    public int setVolumeOfEffect(int effectId, int volume) {
        return rtcEngine.setVolumeOfEffect(effectId, volume);
    }

    /**
     * 获取指定音效的音量
     *
     * @param effectId 音效的 ID
     */
    @Deprecated
    public int getEffectVolume(int effectId) {
       // Read from the engine on each call; nothing is cached in the wrapper.
       return rtcEngine.getEffectVolume(effectId);
    }

    /**
     * 预先加载音效
     *
     * @param effectId 音效的 ID
     * @param filePath 音效文件的路径
     */
    @Deprecated
    public int preloadEffect(int effectId, String filePath) {
       // The file is not opened or checked here; the path string and id go across as given.
       return rtcEngine.preloadEffect(effectId, filePath);
    }

    /**
     * 卸载指定音效文件
     *
     * @param effectId 音效的 ID
     */
    @Deprecated
    public int unloadEffect(int effectId) {
       return rtcEngine.unloadEffect(effectId);
    }

    /**
     * 卸载所有音效文件
     */
    @Deprecated
    public int unloadAllEffects() {
        return rtcEngine.unloadAllEffects();
    }

    /**
     * 获取混音文件的时长
     */
    @Deprecated
    public int getAudioMixingDuration() {
        // Like getAudioMixingCurrentPosition, asks the engine each time and returns its int
        // unchanged.
        return rtcEngine.getAudioMixingDuration();
    }

    /**
     * 获取混音文件的播放位置
     */
    @Deprecated
    public int getAudioMixingCurrentPosition() {
        return rtcEngine.getAudioMixingCurrentPosition();
    }

    @Deprecated
    public int getAudioMixingStreamCachedFrameNum() {
        // Deprecated query that returns the engine's int as is; the wrapper adds no buffering of
        // its own.
        return rtcEngine.getAudioMixingStreamCachedFrameNum();
    }

    /**
     * 调节混音文件播放进度
     *
     * @param position 播放进度
     */
    @Deprecated
    public int setAudioMixingPosition(int position) {
        // position is passed as a raw int, with no clamp against getAudioMixingDuration.
        return rtcEngine.setAudioMixingPosition(position);
    }

    /**
     * 将外部音频数据推送到 RTC 引擎
     *
     * @param frame 音频数据信息
     */
    public int pushExternalAudioFrame(AudioFrame frame) {
        // The caller's AudioFrame reference goes straight to the engine; the wrapper neither
        // copies nor validates it.
        return rtcEngine.pushExternalAudioFrame(frame);
    }

    /**
     * 推送混音文件数据
     *
     * @param data 混音文件二进制数据
     * @param samplesPerChannel 单个音频通道的采样点数
     */
    @Deprecated
    public boolean pushAudioMixingStreamData(byte[] data, int samplesPerChannel) {
        // Returns a boolean rather than an int status; data and samplesPerChannel go across
        // unchanged.
        return rtcEngine.pushAudioMixingStreamData(data, samplesPerChannel);
    }

    /**
     * 拉取外部音频数据
     */
    public int pullExternalAudioFrame(AudioFrame audioFrame) {
        // The caller supplies the AudioFrame object, and that same reference is handed to the
        // engine.
        return rtcEngine.pullExternalAudioFrame(audioFrame);
    }

    /**
     * 推送屏幕音频数据
     */
    public int pushScreenAudioFrame(AudioFrame audioFrame) {
        // Screen audio uses its own push method, separate from pushExternalAudioFrame.
        return rtcEngine.pushScreenAudioFrame(audioFrame);
    }

    /**
     * 设置采集音量
     */
    public void setCaptureVolume(StreamIndex index, int volume) {
        // StreamIndex picks the stream whose capture volume changes; the volume int is passed
        // without a range check.
        rtcEngine.setCaptureVolume(index, volume);
    }

    public void muteLocalAudio(MuteState muteState) {
        // Local mute and playback mute are separate calls, each taking its own MuteState.
        rtcEngine.muteLocalAudio(muteState);
    }

    public void muteAudioPlayback(MuteState muteState) {
        rtcEngine.muteAudioPlayback(muteState);
    }

    @Deprecated
    public void muteRemoteAudio(String userId, MuteState muteState) {
        // Deprecated per-user mute; muteAllRemoteAudio below takes no user id and only a
        // MuteState.
        rtcEngine.muteRemoteAudio(userId, muteState);
    }

    @Deprecated
    public void muteAllRemoteAudio(MuteState muteState) {
        rtcEngine.muteAllRemoteAudio(muteState);
    }

    public void setPlaybackVolume(int volume) {
        // The volume int is passed without clamping.
        rtcEngine.setPlaybackVolume(volume);
    }

    public void setLocalVoicePitch(int pitch) {
        rtcEngine.setLocalVoicePitch(pitch);
    }

    public void setEarMonitorMode(EarMonitorMode mode) {
        // Ear monitor mode and volume are separate calls; setting the volume does not change the
        // mode in this wrapper.
        rtcEngine.setEarMonitorMode(mode);
    }

    public void setEarMonitorVolume(int volume) {
        rtcEngine.setEarMonitorVolume(volume);
    }

    public int setAudioRoute(AudioRoute audioRoute) {
        // Returns the engine's int; getAudioRoute near the end of the class reads the route back
        // from the engine.
        return rtcEngine.setAudioRoute(audioRoute);
    }

    public boolean isSpeakerphoneEnabled() {
        // Queried from the engine on each call, not cached.
        return rtcEngine.isSpeakerphoneEnabled();
    }

    public int registerLocalAudioProcessor(IAudioProcessor processor, AudioFormat audioFormat) {
        // The processor and AudioFormat are registered together in one call; the wrapper keeps no
        // reference to either.
        return rtcEngine.registerLocalAudioProcessor(processor, audioFormat);
    }

    /**
     * @brief 开启音频信息提示
     *
     * @param config  音频信息提示配置
     */
    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {
        rtcEngine.enableAudioPropertiesReport(config);
    }

    /**
     * @brief 设置是否对播放音量进行自动调节
     */
    public void enablePlaybackDucking(boolean enable) {
        rtcEngine.enablePlaybackDucking(enable);
    }

    /**
     * @brief 查询用户在线状态
     *
     * @param uid  查询状态的用户ID
     */
    public void getPeerOnlineStatus(String uid) {
        // Declared void, so the wrapper returns nothing to the caller for this query.
        rtcEngine.getPeerOnlineStatus(uid);
    }

    /**
     * @brief 开关人声与乐器音量均衡
     */
    public void enableVocalInstrumentBalance(boolean enable) {
        rtcEngine.enableVocalInstrumentBalance(enable);
    }

    /**
     * 设置变声特效类型
     *
     * @param type 变声特效类型
     */
    public void setVoiceChangerType(RTCEngine.VoiceChangerType type) {
        // Voice changer and reverb (next) take different nested RTCEngine types and are set
        // separately.
        rtcEngine.setVoiceChangerType(type);
    }

    /**
     * @brief 设置混响特效类型
     *
     * @param type 混响特效类型
     */
    public void setVoiceReverbType(RTCEngine.VoiceReverbType type) {
        rtcEngine.setVoiceReverbType(type);
    }

    /**
     * 停止音频采集
     */
    public void stopAudioCapture() {
        // Stop and start are independent calls with no state kept here, so calling either twice
        // reaches the engine twice.
        rtcEngine.stopAudioCapture();
    }

    /**
     * 开始音频采集
     */
    public void startAudioCapture() {
        rtcEngine.startAudioCapture();
    }

    /**
     * 启用外部音频设备
     *
     * @param sourceAudioFormat 外部音频源的格式
     * @param sinkAudioFormat 外部音频输出的格式
     */
    public void enableExternalAudioDevice(final AudioFormat sourceAudioFormat, final AudioFormat sinkAudioFormat) {
        // Both formats are passed in one call; disableExternalAudioDevice takes neither.
        rtcEngine.enableExternalAudioDevice(sourceAudioFormat,  sinkAudioFormat);
    }

    /**
     * 停用外部音频设备
     */
    public void disableExternalAudioDevice() {
        rtcEngine.disableExternalAudioDevice();
    }

    /**
     * 设置音量提示的时间间隔
     *
     * @param interval 时间间隔
     */
    public void setAudioVolumeIndicationInterval(int interval) {
        // interval goes across as an int with no unit conversion.
        rtcEngine.setAudioVolumeIndicationInterval(interval);
    }

    /**
     * 设置音质档位
     *
     * @param type 音质档位
     */
    public void setAudioProfile(RTCEngine.AudioProfileType type) {
        // AudioProfileType here and AudioScenarioType next are nested RTCEngine types passed on as
        // is.
        rtcEngine.setAudioProfile(type);
    }

    /**
     * 设置音频场景类型
     *
     * @param type 音频场景类型
     */
    public void setAudioScenario(RTCEngine.AudioScenarioType type) {
        rtcEngine.setAudioScenario(type);
    }

    //endregion

    //region Login and Room

    /**
     * 登录RTC服务器
     *
     * @param token 此次登录用户的token
     * @param uid   此次登录用户的用户ID
     */
    public long login(String token, String uid) {
        // Returns a long, unlike joinRoom's int, and the value is passed back unchanged.
        return rtcEngine.login(token, uid);
    }

    /**
     * 更新登录token
     *
     * @param token 此次登录用户的token
     */
    public void updateLoginToken(String token) {
        // Declared void, unlike updateToken further down, which returns the engine's int.
        rtcEngine.updateLoginToken(token);
    }

    /**
     * 登出RTC服务器
     */
    public void logout() {
        // Takes no arguments; the wrapper does not remember the uid given to login.
        rtcEngine.logout();
    }

    public int updateToken(String token) {
        // Separate from updateLoginToken, and this one returns the engine's int.
        return rtcEngine.updateToken(token);
    }

    /**
     * 创建房间对象
     *
     * @param roomId   房间 ID
     */
    public IRTCRoom createRoom(String roomId) {
        // The IRTCRoom comes from the engine and the wrapper keeps no reference to it, so tracking
        // it is left to the caller.
        return rtcEngine.createRoom(roomId);
    }

    /**
     * 加入房间
     */
    public int joinRoom(String token, String roomId, UserInfo userInfo, RTCRoomConfig roomConfig) {
       // This non-deprecated overload takes an RTCRoomConfig. The deprecated one below takes a
       // ChannelProfile instead, and Java picks between them by the type of the fourth argument.
       return rtcEngine.joinRoom(token, roomId, userInfo, roomConfig);
    }

    @Deprecated
    public int joinRoom(String token, String roomId, UserInfo userInfo, RTCEngine.ChannelProfile profile) {
        return rtcEngine.joinRoom(token, roomId, userInfo, profile);
    }

    /**
     * 离开房间
     */
    public int leaveRoom() {
       // Takes no room id, unlike joinRoom.
       return rtcEngine.leaveRoom();
    }

    /**
     * 设置发布流的回退策略
     *
     * @param fallbackOption 回退策略
     */
    public int setPublishFallbackOption(RTCEngine.PublishFallbackOption fallbackOption) {
      // The publish and subscribe fallback setters take different nested types:
      // PublishFallbackOption and SubscribeFallbackOptions.
      return rtcEngine.setPublishFallbackOption(fallbackOption);
    }

    /**
     * 设置订阅流的回退策略
     *
     * @param fallbackOption 回退策略
     */
    public int setSubscribeFallbackOption(RTCEngine.SubscribeFallbackOptions fallbackOption) {
        return rtcEngine.setSubscribeFallbackOption(fallbackOption);
    }

    public int setUserRole(RTCEngine.ClientRole role) {
        return rtcEngine.setUserRole(role);
    }

    public int setUserVisibility(boolean enable) {
        return rtcEngine.setUserVisibility(enable);
    }

    public int setRemoteUserPriority(String userId, RTCEngine.RemoteUserPriority priority) {
        // Priority is set per user id; the wrapper keeps no map of priorities.
        return rtcEngine.setRemoteUserPriority(userId, priority);
    }

    @Deprecated
    public void enableAutoSubscribe(RTCEngine.SubscribeMode audioMode, RTCEngine.SubscribeMode videoMode) {
        // Deprecated; the audio and video subscribe modes are given as two separate arguments.
        rtcEngine.enableAutoSubscribe(audioMode, videoMode);
    }

    public void enableSubscribeLocalStream(boolean enable) {
        rtcEngine.enableSubscribeLocalStream(enable);
    }

    public void setServerParams(String signature, String url) {
        // Both strings are passed on untouched, with no URL parsing here.
        rtcEngine.setServerParams(signature, url);
    }

    public void startCloudProxy(List<CloudProxyInfo> cloudProxiesInfo) {
        // The list reference goes to the engine as is; the wrapper does not copy it.
        rtcEngine.startCloudProxy(cloudProxiesInfo);
    }

    public void stopCloudProxy() {
        rtcEngine.stopCloudProxy();
    }

    public void setRtcEngineEventHandler(IRTCEngineEventHandler eventHandler) {
        // Passes a handler to the existing engine; the handler given to create went in through the
        // factory instead.
        rtcEngine.setRtcEngineEventHandler(eventHandler);
    }

    public void setInternalEventHandler(IRTCEngineInternalEventHandler eventHandler) {
        // Takes the internal handler type, which is separate from the IRTCEngineEventHandler set
        // just above.
        rtcEngine.setInternalEventHandler(eventHandler);
    }

    public void setRuntimeParameters(JSONObject params) {
        // The JSONObject goes across as is, unlike the static setParameters, which takes a string.
        rtcEngine.setRuntimeParameters(params);
    }
    //endregion

    //region Message & MessageCallBack

    /**
     * 发送房间内信息
     *
     * @param message 要发送的信息
     */
    public long sendRoomMessage(String message) {
        // Each message send here returns the engine's long unchanged; text and binary forms are
        // separate methods.
        return rtcEngine.sendRoomMessage(message);
    }

    /**
     * 发送房间内二进制信息
     *
     * @param message 要发送的二进制信息
     */
    public long sendRoomBinaryMessage(byte[] message) {
        return rtcEngine.sendRoomBinaryMessage(message);
    }

    /**
     * 发送点对点信息
     *
     * @param uid     接收方的 userId
     * @param message 要发送的信息
     */
    public long sendUserMessage(String uid, String message) {
        return rtcEngine.sendUserMessage(uid, message);
    }

    /**
     * 发送点对点二进制信息
     *
     * @param uid     接收方的 userId
     * @param message 要发送的二进制数据
     */
    public long sendUserBinaryMessage(String uid, byte[] message) {
        return rtcEngine.sendUserBinaryMessage(uid, message);
    }

    public long sendUserMessageOutsideRoom(String uid, String message) {
        // The outside-room variants take the same arguments as sendUserMessage and
        // sendUserBinaryMessage but call distinct engine methods.
        return rtcEngine.sendUserMessageOutsideRoom(uid, message);
    }

    public long sendUserBinaryMessageOutsideRoom(String uid, byte[] message) {
        return rtcEngine.sendUserBinaryMessageOutsideRoom(uid, message);
    }

    /**
     * @brief 发送服务器消息
     *
     * @param message 要发送的消息
     */
    public long sendServerMessage(String message) {
        // Server sends take no uid, only the message.
        return rtcEngine.sendServerMessage(message);
    }

    /**
     * @brief 发送服务器二进制消息
     *
     * @param message 发送的二进制消息
     */
    public long sendServerBinaryMessage(byte[] message) {
        return rtcEngine.sendServerBinaryMessage(message);
    }

    /**
     * @brief 设置 SDK 的业务标识
     *
     * @param bid 业务标识
     */
    public int setBusinessId(String bid) {
        return rtcEngine.setBusinessId(bid);
    }

    /**
     * @brief 设置音视频数据加密方式和密钥
     *
     * @param encryptType 加密方式
     * @param encryptKey 密钥
     */
    public void  setEncryptInfo(int encryptType, String encryptKey){
        // The type is a raw int and the key a string; both go to the engine in one call, and the
        // wrapper stores neither.
        rtcEngine.setEncryptInfo(encryptType, encryptKey);
    }

    /**
     * @brief 设置自定义加密解密处理器
     *
     * @param handler 自定义加密解密处理器
     */
    public void setCustomizeEncryptHandler(RTCEncryptHandler handler){
        // The handler object is passed by reference and not kept by the wrapper.
        rtcEngine.setCustomizeEncryptHandler(handler);
    }

    // endregion

    //region Video
    /**
     * 开启视频采集
     */
    public void startVideoCapture() {
        // Start and stop take no arguments; the wrapper does not record whether capture is
        // running.
        rtcEngine.startVideoCapture();
    }

    public void stopVideoCapture() {
        rtcEngine.stopVideoCapture();
    }

    public void setVideoSourceType(VideoSourceType videoSourceType) {
        // Two overloads: this one has no StreamIndex, and the next one sets the source type for a
        // chosen stream.
        rtcEngine.setVideoSourceType(videoSourceType);
    }

    public void setVideoSourceType(StreamIndex streamIndex, VideoSourceType videoSourceType) {
        rtcEngine.setVideoSourceType(streamIndex, videoSourceType);
    }

    /**
     * 设置摄像头的采集配置
     */
    public int setVideoCaptureConfig(VideoCaptureConfig config) {
        return rtcEngine.setVideoCaptureConfig(config);
    }

    /**
     * 将外部编码后的视频帧推送至 SDK
     *
     * @param frame 编码数据信息
     */
    public boolean pushExternalEncodedVideoFrame(StreamIndex index, int videoIndex, RTCEncodedVideoFrame frame) {
        // videoIndex is passed as a raw int alongside the StreamIndex; the result is a boolean
        // rather than an int.
        return rtcEngine.pushExternalEncodedVideoFrame(index, videoIndex, frame);
    }

    /**
     * 设置外部视频编码事件回调
     *
     * @param handler 外部视频编码事件回调类，参考 {@link IExternalVideoEncoderEventHandler}
     */
    public void setExternalVideoEncoderEventHandler(IExternalVideoEncoderEventHandler handler) {
        rtcEngine.setExternalVideoEncoderEventHandler(handler);
    }

    /**
     * 配置指定流的视频编码输出参数
     *
     * @param streamIndex 流索引类型
     * @param videoConfig 视频流描述的集合
     */
    @Deprecated
    public int setVideoEncoderConfig(StreamIndex streamIndex, List<VideoStreamDescription> videoConfig) {
        // This is the first of five setVideoEncoderConfig overloads. The three List-based ones are
        // deprecated, while the array and single VideoEncoderConfig forms below are not.
        return rtcEngine.setVideoEncoderConfig(streamIndex, videoConfig);
    }

    /**
     * 配置视频编码输出参数
     *
     * @param mVideoConfig 视频流描述的集合，参考 {@link VideoStreamDescription}
     */
    @Deprecated
    public int setVideoEncoderConfig(List<VideoStreamDescription> mVideoConfig) {
      return rtcEngine.setVideoEncoderConfig(mVideoConfig);
    }

    /**
     * 配置视频编码输出参数及方向模式
     *
     * @param mVideoConfig 视频流描述的集合，参考 {@link VideoStreamDescription}
     * @param mPreferMode 方向模式
     */
    @Deprecated
    public int setVideoEncoderConfig(List<VideoStreamDescription> mVideoConfig, VideoEncoderConfiguration.OrientationMode mPreferMode) {
        return rtcEngine.setVideoEncoderConfig(mVideoConfig, mPreferMode);
    }

    /**
     * 配置多路视频编码输出参数
     *
     * @param configs 多视频流配置
     */
    public int setVideoEncoderConfig(VideoEncoderConfig configs[]) {
        // The C-style array parameter is passed on as the same reference without copying, so a
        // null or empty array reaches the engine as given.
        return rtcEngine.setVideoEncoderConfig(configs);
    }

    /**
     * 配置视频编码输出参数
     */
    public int setVideoEncoderConfig(VideoEncoderConfig config) {
        return rtcEngine.setVideoEncoderConfig(config);
    }

    /**
     * 将外部视频帧推送至 SDK
     */
    public boolean pushExternalVideoFrame(VideoFrame frame) {
        return rtcEngine.pushExternalVideoFrame(frame);
    }

    public boolean pushExternalVideoFrame(VideoFrame frame, boolean flag) {
        // The extra boolean is passed on unchanged; its meaning is decided by the engine.
        return rtcEngine.pushExternalVideoFrame(frame, flag);
    }

    /**
     * 将外部屏幕视频帧推送至 SDK
     */
    public boolean pushScreenFrame(VideoFrame mVideoFrame) {
       return rtcEngine.pushScreenFrame(mVideoFrame);
    }

    /**
     * 设置本地视频渲染画布
     */
    public int setLocalVideoCanvas(StreamIndex streamIndex, VideoCanvas videoCanvas) {
        // The local canvas is keyed by StreamIndex alone, while the remote canvas below also needs
        // a userId.
        return rtcEngine.setLocalVideoCanvas(streamIndex, videoCanvas);
    }

    /**
     * 设置远端视频渲染画布
     */
    public int setRemoteVideoCanvas(String userId, StreamIndex streamIndex, VideoCanvas videoCanvas) {
        return rtcEngine.setRemoteVideoCanvas(userId, streamIndex, videoCanvas);
    }

    public int setRemoteVideoConfig(String userId, RemoteVideoConfig remoteVideoConfig) {
        return rtcEngine.setRemoteVideoConfig(userId, remoteVideoConfig);
    }

    public void setVideoDecoderConfig(RemoteStreamKey remoteStreamKey, VideoDecoderConfig decoderConfig) {
        // The RemoteStreamKey and decoder config are both passed by reference.
        rtcEngine.setVideoDecoderConfig(remoteStreamKey, decoderConfig);
    }

    /**
     * @brief 设置本地视频渲染
     */
    @Deprecated
    public int setupLocalVideoRender(IVideoSink renderView, String userId) {
        // Here IVideoSink is the imported mediaio type, not the video package IVideoSink used by
        // setLocalVideoSink and setRemoteVideoSink.
        return rtcEngine.setupLocalVideoRender(renderView, userId);
    }

    @Deprecated
    public int setupRemoteVideoRender(IVideoSink renderView, String userId) {
        return rtcEngine.setupRemoteVideoRender(renderView, userId);
    }

    @Deprecated
    public int setupRemoteVideoRender(IVideoSink renderView, String roomId, String userId) {
        // roomId comes before userId. Both are Strings, so swapped arguments still compile and go
        // to the engine in the wrong roles.
        return rtcEngine.setupRemoteVideoRender(renderView, roomId, userId);
    }

    @Deprecated
    public int muteRemoteVideo(String userId, MuteState mute) {
        return rtcEngine.muteRemoteVideo(userId, mute);
    }

    /**
     * @brief 暂停/恢复接收所有用户视频流
     */
    @Deprecated
    public int muteAllRemoteVideo(MuteState mState) {
        return rtcEngine.muteAllRemoteVideo(mState);
    }

    /**
     * 停止/恢复发布视频流
     */
    public void muteLocalVideo(MuteState mState) {
        rtcEngine.muteLocalVideo(mState);
    }

    /**
     * 设置视频旋转模式
     *
     * @param rotation 视频旋转模式
     */
    public int setVideoRotationMode(VideoRotationMode rotation) {
        return rtcEngine.setVideoRotationMode(rotation);
    }

    public int setLocalVideoMirrorMode(MirrorMode mirrorMode) {
        // Mirror mode and mirror type are separate setters that take different types.
        return rtcEngine.setLocalVideoMirrorMode(mirrorMode);
    }

    public int setLocalVideoMirrorType(MirrorType mirrorType) {
        return rtcEngine.setLocalVideoMirrorType(mirrorType);
    }

    public void setVideoWatermark(StreamIndex streamIndex, String imagePath, RTCWatermarkConfig watermarkConfig) {
        // imagePath is passed on unchanged; clearVideoWatermark below needs only the StreamIndex.
        rtcEngine.setVideoWatermark(streamIndex, imagePath, watermarkConfig);
    }

    public void clearVideoWatermark(StreamIndex streamIndex) {
        rtcEngine.clearVideoWatermark(streamIndex);
    }

    public int enableSimulcastMode(boolean enable) {
        return rtcEngine.enableSimulcastMode(enable);
    }

    @Deprecated
    public void setAudioPlayoutMixStream(boolean enable, int sampleRate, int channelNum) {
        // sampleRate and channelNum are raw ints passed on as is.
        rtcEngine.setAudioPlayoutMixStream(enable, sampleRate, channelNum);
    }

    /**
     * @brief 检查美颜 License
     */
    public int checkVideoEffectLicense(Context context, String licensePath) {
        // The Context and licensePath are passed on, and the int result is returned unchanged.
        return rtcEngine.checkVideoEffectLicense(context, licensePath);
    }

    /**
     * @brief 开启关闭美颜功能
     */
    public int enableVideoEffect(boolean enable) {
        return rtcEngine.enableVideoEffect(enable);
    }

    /**
     * @brief 设置美颜算法模型文件路径
     */
    public void setVideoEffectAlgoModelPath(String AlgoModelPath) {
        rtcEngine.setVideoEffectAlgoModelPath(AlgoModelPath);
    }

    /**
     * @brief 设置美颜算法模型资源查找器
     */
    public int setVideoEffectAlgoModelResourceFinder(long finder, long finderReleaser) {
        // Both long values are passed on untouched.
        return rtcEngine.setVideoEffectAlgoModelResourceFinder(finder, finderReleaser);
    }

    public int appendVideoEffectNodes(List<String> nodePaths) {
        // appendVideoEffectNodes, removeVideoEffectNodes and setVideoEffectNodes each take a list
        // of node paths, passed by reference without copying.
        return rtcEngine.appendVideoEffectNodes(nodePaths);
    }

    public int removeVideoEffectNodes(List<String> nodePaths) {
        return rtcEngine.removeVideoEffectNodes(nodePaths);
    }

    public int setVideoEffectNodes(List<String> nodePaths) {
        return rtcEngine.setVideoEffectNodes(nodePaths);
    }

    public int updateVideoEffectNode(String nodePath, String key, float value) {
        // Changes one key on one node, and the float value is passed without clamping.
        return rtcEngine.updateVideoEffectNode(nodePath, key, value);
    }

    public int setVideoEffectColorFilter(String filterPath) {
        return rtcEngine.setVideoEffectColorFilter(filterPath);
    }

    public int setVideoEffectColorFilterIntensity(float intensity) {
        // The intensity float is passed without clamping.
        return rtcEngine.setVideoEffectColorFilterIntensity(intensity);
    }

    public int setVideoEffectExpressionDetect(VideoEffectExpressionConfig config) {
        return rtcEngine.setVideoEffectExpressionDetect(config);
    }

    public int initVirtualBackground(Context context, String licensePath, String modelPath) {
        // The Context, license path and model path go across together; enable and disable follow
        // as separate calls.
        return rtcEngine.initVirtualBackground(context, licensePath, modelPath);
    }

    public int enableVirtualBackground(VirtualBackgroundSource source) {
        return rtcEngine.enableVirtualBackground(source);
    }

    public int disableVirtualBackground() {
        return rtcEngine.disableVirtualBackground();
    }

    public int replaceBackground(RTCEngine.BackgroundMode mode, RTCEngine.DivideModel divideModel) {
        // Both arguments are nested RTCEngine types, passed on as is.
        return rtcEngine.replaceBackground(mode, divideModel);
    }

    public void registerMetadataObserver(IMetadataObserver observer) {
        rtcEngine.registerMetadataObserver(observer);
    }

    public boolean isCameraFocusPositionSupported() {
        // Each camera capability query below is a separate engine call. The wrapper does not
        // consult them before the matching setter, so callers choose whether to check first.
        return rtcEngine.isCameraFocusPositionSupported();
    }

    public int setCameraFocusPosition(float x, float y) {
        // x and y floats are passed as given, without range checks here.
        return rtcEngine.setCameraFocusPosition(x, y);
    }

    public boolean isCameraExposurePositionSupported() {
        return rtcEngine.isCameraExposurePositionSupported();
    }

    public int setCameraExposurePosition(float x, float y) {
        return rtcEngine.setCameraExposurePosition(x, y);
    }

    public int setCameraExposureCompensation(float exposureCompensationRatio) {
        return rtcEngine.setCameraExposureCompensation(exposureCompensationRatio);
    }

    public int setCameraTorch(RTCEngine.TorchState torchState) {
        return rtcEngine.setCameraTorch(torchState);
    }

    public  boolean isCameraTorchSupported() {
        return rtcEngine.isCameraTorchSupported();
    }

    public boolean isCameraZoomSupported() {
        return rtcEngine.isCameraZoomSupported();
    }

    public float getCameraZoomMaxRatio() {
        // This float comes from the engine; setCameraZoomRatio does not clamp against it in the
        // wrapper.
        return rtcEngine.getCameraZoomMaxRatio();
    }

    public int setCameraZoomRatio(float zoomRatio) {
        return rtcEngine.setCameraZoomRatio(zoomRatio);
    }

    /**
     * @brief 更新远端视频渲染模式
     */
    public void updateRemoteStreamVideoCanvas(String roomId, String userId, StreamIndex streamIndex, int renderMode, int backgroundColor) {
        // renderMode and backgroundColor are raw ints. This remote variant returns nothing, while
        // updateLocalVideoCanvas returns the engine's int.
        rtcEngine.updateRemoteStreamVideoCanvas(roomId, userId, streamIndex, renderMode, backgroundColor);
    }

    /**
    * @brief 更新本地视频渲染模式
    */
    public int updateLocalVideoCanvas(StreamIndex streamIndex, int renderMode, int backgroundColor) {
        return rtcEngine.updateLocalVideoCanvas(streamIndex, renderMode, backgroundColor);
    }

    /**
     * @brief Set multi-device AV sync.
     */
    public int setMultiDeviceAVSync(String paramString) {
        return rtcEngine.setMultiDeviceAVSync(paramString);
    }

    /**
     * 设置 destroy 完成的回调
     * @param onDestroyCompletedCallback 回调方法
     */
    public void setOnDestroyCompletedCallback(Runnable onDestroyCompletedCallback) {
        // The Runnable reference goes to the engine; the wrapper keeps no copy and does not run it
        // itself.
        rtcEngine.setOnDestroyCompletedCallback(onDestroyCompletedCallback);
    }
    //endregion


    //region ScreenCapture

    public void startScreenCapture(ScreenMediaType type, Intent mediaProjectionResultData) {
        // The media projection Intent is passed on as is; the wrapper does not inspect it.
        rtcEngine.startScreenCapture(type, mediaProjectionResultData);
    }

    public void updateScreenCapture(ScreenMediaType type) {
        rtcEngine.updateScreenCapture(type);
    }

    public void stopScreenCapture() {
        rtcEngine.stopScreenCapture();
    }

    @Deprecated
    public int startScreenVideoCapture(Intent mediaProjectionResultData) {
        // In these deprecated split start and stop calls, the video ones return an int and the
        // audio ones return nothing.
        return rtcEngine.startScreenVideoCapture(mediaProjectionResultData);
    }

    @Deprecated
    public int stopScreenVideoCapture() {
        return rtcEngine.stopScreenVideoCapture();
    }

    @Deprecated
    public void startScreenAudioCapture() {
        rtcEngine.startScreenAudioCapture();
    }

    @Deprecated
    public void stopScreenAudioCapture() {
        rtcEngine.stopScreenAudioCapture();
    }

    public void setScreenAudioStreamIndex(StreamIndex index) {
        rtcEngine.setScreenAudioStreamIndex(index);
    }

    public int publishScreen() {
        // publishScreen and unpublishScreen each have an overload with no arguments and one that
        // takes a MediaStreamType.
        return rtcEngine.publishScreen();
    }

    public int publishScreen(RTCEngine.MediaStreamType type) {
        return rtcEngine.publishScreen(type);
    }

    public int unpublishScreen() {
        return rtcEngine.unpublishScreen();
    }

    public int unpublishScreen(RTCEngine.MediaStreamType type) {
        return rtcEngine.unpublishScreen(type);
    }

    public void subscribeScreen(String userId, RTCEngine.MediaStreamType type) {
        // Subscribe and unsubscribe for screen streams take the same userId and type pair.
        rtcEngine.subscribeScreen(userId, type);
    }

    public void unsubscribeScreen(String userId, RTCEngine.MediaStreamType type) {
        rtcEngine.unsubscribeScreen(userId, type);
    }

    /**
     * 更新屏幕共享参数
     *
     * @param screenSharingParameters 参数
     */
    @Deprecated
    public int updateScreenSharingParameters(final ScreenSharingParameters screenSharingParameters) {
        return rtcEngine.updateScreenSharingParameters(screenSharingParameters);
    }

    /**
     * @brief 开始屏幕共享
     *
     * @param  mediaProjectionData 屏幕录制授权数据
     * @param  screenSharingParameters  屏幕共享参数
     */
    @Deprecated
    public int startScreenSharing(final Intent mediaProjectionData, final ScreenSharingParameters screenSharingParameters) {
        // The Intent and parameters object are both passed by reference in one call.
        return rtcEngine.startScreenSharing(mediaProjectionData, screenSharingParameters);
    }

    /**
     * @brief 停止屏幕共享
     */
    @Deprecated
    public int stopScreenSharing() {
        return rtcEngine.stopScreenSharing();
    }
//endregion

    //region Local Record
    public int startFileRecording(StreamIndex streamIndex, RecordingConfig recordingConfig, RTCEngine.RecordingType recordingType) {
        // Start returns an int and needs the StreamIndex, config and type; stop takes only the
        // StreamIndex.
        return rtcEngine.startFileRecording(streamIndex, recordingConfig, recordingType);
    }

    public void stopFileRecording(StreamIndex streamIndex) {
        rtcEngine.stopFileRecording(streamIndex);
    }

    /**
     * @brief 设置本地视频自定义渲染器
     *
     * @param iVideoSink 自定义渲染器
     * @param requiredFormat 视频帧格式
     */
    public void setLocalVideoSink(StreamIndex streamIndex, com.ss.bytertc.engine.video.IVideoSink iVideoSink, int requiredFormat) {
        // Uses the video package IVideoSink, written in full because the short name in this file
        // means the mediaio type; requiredFormat is passed as a raw int.
        rtcEngine.setLocalVideoSink(streamIndex, iVideoSink, requiredFormat);
    }

    /**
     * @brief 设置远端视频自定义渲染器
     *
     * @param remoteStreamKey 远端流信息
     * @param iVideoSink 自定义渲染器
     * @param requiredFormat 视频帧格式
     */
    public void setRemoteVideoSink(RemoteStreamKey remoteStreamKey, com.ss.bytertc.engine.video.IVideoSink iVideoSink, int requiredFormat) {
        rtcEngine.setRemoteVideoSink(remoteStreamKey, iVideoSink, requiredFormat);
    }
//endregion

//region transcoding
    public void startLiveTranscoding(String taskId, LiveTranscoding liveTranscoding,ILiveTranscodingObserver iLiveTranscodingObserver) {
        // taskId is the key shared with updateLiveTranscoding and stopLiveTranscoding; the
        // observer is passed only at start.
        rtcEngine.startLiveTranscoding(taskId, liveTranscoding, iLiveTranscodingObserver);
    }
    public void updateLiveTranscoding(String taskId, LiveTranscoding transcoding) {
        rtcEngine.updateLiveTranscoding(taskId, transcoding);
    }

    public void stopLiveTranscoding(String taskId) {
        rtcEngine.stopLiveTranscoding(taskId);
    }

    public void startCloudRendering(String taskId) {
        // Cloud rendering start takes a taskId, but stop takes none.
        rtcEngine.startCloudRendering(taskId);
    }

    public void stopCloudRendering() {
        rtcEngine.stopCloudRendering();
    }

    public void updateCloudRendering(String cloudParams) {
        rtcEngine.updateCloudRendering(cloudParams);
    }

    public int startForwardStreamToRooms(List<ForwardStreamInfo> forwardStreamInfos) {
        // The ForwardStreamInfo list is passed by reference, and update passes its new list the
        // same way.
        return rtcEngine.startForwardStreamToRooms(forwardStreamInfos);
    }

    public int updateForwardStreamToRooms(List<ForwardStreamInfo> forwardStreamInfos) {
        return rtcEngine.updateForwardStreamToRooms(forwardStreamInfos);
    }

    public void stopForwardStreamToRooms() {
        rtcEngine.stopForwardStreamToRooms();
    }

    public void pauseForwardStreamToAllRooms() {
        // Pause and resume take no list or room id.
        rtcEngine.pauseForwardStreamToAllRooms();
    }

    public void resumeForwardStreamToAllRooms() {
        rtcEngine.resumeForwardStreamToAllRooms();
    }
//endregion

//region audio
    /**
     * 启用音频帧回调
     *
     * @param callbackMethod 音频帧回调方法
     * @param audioFormat 音频格式
     */
    public void enableAudioFrameCallback(final AudioFrameCallbackMethod callbackMethod, final AudioFormat audioFormat) {
        // disableAudioFrameCallback below takes only the callback method, not the format.
        rtcEngine.enableAudioFrameCallback(callbackMethod, audioFormat);
    }

    /**
     * 禁用音频帧回调
     *
     * @param callbackMethod 音频帧回调方法
     */
    public void disableAudioFrameCallback(final AudioFrameCallbackMethod callbackMethod) {
        rtcEngine.disableAudioFrameCallback(callbackMethod);
    }

    /**
     * 开启语音识别
     */
    public void startASR(RTCASRConfig asrConfig, IRTCASREngineEventHandler iRTCASREngineEventHandler) {
        // The config and handler go across together; stopASR takes neither.
        rtcEngine.startASR(asrConfig, iRTCASREngineEventHandler);
    }

    public void stopASR() {
        rtcEngine.stopASR();
    }

    /**
     * @brief 注册音频数据回调观察者
     * @param iAudioFrameObserver 音频数据观察者
     */
    public int registerAudioFrameObserver(IAudioFrameObserver iAudioFrameObserver) {
        return rtcEngine.registerAudioFrameObserver(iAudioFrameObserver);
    }

    /**
     * 注册人脸检测结果回调观察者
     *
     * @param observer 人脸检测回调
     * @param interval 检测间隔
     */
    public int registerFaceDetectionObserver(IFaceDetectionObserver observer, int interval) {
        // interval is passed as an int with no unit conversion.
        return rtcEngine.registerFaceDetectionObserver(observer, interval);
    }

    /**
     * 注册本地视频处理器
     *
     * @param videoProcessor 视频处理器
     */
    public int registerLocalVideoProcessor(IVideoProcessor videoProcessor, VideoPreprocessorConfig videoPreprocessorConfig) {
       return rtcEngine.registerLocalVideoProcessor(videoProcessor, videoPreprocessorConfig);
    }

    /**
     * 注册本地视频编码数据的回调监听
     *
     * @param observer 本地视频编码数据回调的监听器
     */
    public void registerLocalEncodedVideoFrameObserver(ILocalEncodedVideoFrameObserver observer) {
        rtcEngine.registerLocalEncodedVideoFrameObserver(observer);
    }

    /**
     * 注册远端视频编码数据的回调监听
     *
     * @param observer 远端视频编码数据回调的监听器
     */
    public void registerRemoteEncodedVideoFrameObserver(IRemoteEncodedVideoFrameObserver observer) {
        rtcEngine.registerRemoteEncodedVideoFrameObserver(observer);
    }

    /**
     * 设置音频源类型
     *
     * @param  audioSourceType  音频源类型
     */
    public int setAudioSourceType(AudioSourceType audioSourceType) {
        // Returns the engine's int, whereas the screen variant below returns nothing.
        return rtcEngine.setAudioSourceType(audioSourceType);
    }

    /**
     * 设置屏幕音频源类型
     *
     * @param  screenAudioSourceType  音频源类型
     */
    public void setScreenAudioSourceType(AudioSourceType screenAudioSourceType) {
        rtcEngine.setScreenAudioSourceType(screenAudioSourceType);
    }

    /**
     * 设置视频输入类型
     *
     * @param  videoInputType  视频输入类型
     */
    public void setVideoInputType(MediaInputType videoInputType) {
        rtcEngine.setVideoInputType(videoInputType);
    }

    /**
     * 设置音频渲染类型
     *
     * @param  audioRenderType  渲染类型
     */
    public int setAudioRenderType(AudioRenderType audioRenderType) {
        return rtcEngine.setAudioRenderType(audioRenderType);
    }

    /**
     * 设置音频播放设备
     *
     * @param  device  音频播放设备
     */
    public int setAudioPlaybackDevice(AudioPlaybackDevice device) {
        return rtcEngine.setAudioPlaybackDevice(device);
    }

    /**
     * @brief 设置录音音量
     */
    public void setRecordingVolume(int volume) {
        rtcEngine.setRecordingVolume(volume);
    }

    /**
     * @brief 设置远端用户的播放音量
     *
     * @param remoteUserId 远端用户 ID
     * @param volume 播放音量值
     */
    public void setRemoteAudioPlaybackVolume(String remoteUserId, int volume) {
        // Volume is set per remote user id; the wrapper keeps no table of volumes.
        rtcEngine.setRemoteAudioPlaybackVolume(remoteUserId, volume);
    }

    /**
     * @brief 请求远端视频关键帧
     * @param remoteStreamKey 远端流信息
     */
    public void requestRemoteVideoKeyFrame(RemoteStreamKey remoteStreamKey) {
        rtcEngine.requestRemoteVideoKeyFrame(remoteStreamKey);
    }

    /**
     * 切换摄像头
     *
     * @param cameraId 摄像头 ID
     */
    public int switchCamera(CameraId cameraId) {
        return rtcEngine.switchCamera(cameraId);
    }

    public int sendSEIMessage(StreamIndex streamIndex, byte[] message, int repeatCount) {
        // The message array reference and repeatCount go across unchanged, and repeatCount is not
        // checked for zero or negative values here.
        return rtcEngine.sendSEIMessage(streamIndex, message, repeatCount);
    }

    /**
     * 发送音频流同步信息
     *
     * @param message 待发送的二进制同步消息内容
     * @param config 同步信息配置
     */
    public int sendStreamSyncInfo(byte[] message, StreamSycnInfoConfig config) {
        // The message bytes and the config are both passed by reference, and the engine's int is
        // returned unchanged.
        return rtcEngine.sendStreamSyncInfo(message, config);
    }
    //endregion

    //region publish & subscribe
    /**
     * 向房间内发布本地采集的媒体流
     */
    public int publish() {
        // The no-argument publish and unpublish sit beside publishStream and unpublishStream,
        // which take a MediaStreamType.
        return rtcEngine.publish();
    }

    public int unpublish() {
        return rtcEngine.unpublish();
    }

    /**
     * @brief 向房间内发布本地采集的媒体流
     */
    public int publishStream(RTCEngine.MediaStreamType MediaType) {
        return rtcEngine.publishStream(MediaType);
    }

    /**
     * @brief 停止向房间内发布本地采集的媒体流
     */
    public int unpublishStream(RTCEngine.MediaStreamType MediaType) {
        return rtcEngine.unpublishStream(MediaType);
    }

    @Deprecated
    public void subscribeStream(String userId, SubscribeConfig subscribeConfig) {
        // Deprecated SubscribeConfig overload; the MediaStreamType overload below is not
        // deprecated.
        rtcEngine.subscribeStream(userId, subscribeConfig);
    }

    public void subscribeStream(String userId, RTCEngine.MediaStreamType type) {
        rtcEngine.subscribeStream(userId, type);
    }

    public void unsubscribeStream(String userId, RTCEngine.MediaStreamType type) {
        rtcEngine.unsubscribeStream(userId, type);
    }

    @Deprecated
    public void unSubscribe(String userId, boolean isScreen) {
        // The isScreen boolean is passed unchanged, with no mapping to a MediaStreamType in the
        // wrapper.
        rtcEngine.unSubscribe(userId, isScreen);
    }

    public void subscribeUserStream(String userId, StreamIndex streamIndex, RTCEngine.SubscribeMediaType mediaType,
                                    SubscribeVideoConfig videoConfig) {
        // All four arguments are passed on in order; the wrapper does not check the video config
        // against the media type.
        rtcEngine.subscribeUserStream(userId, streamIndex, mediaType, videoConfig);
    }

    public void pauseAllSubscribedStream(RTCEngine.PauseResumeControlMediaType mediaType) {
        // Pause and resume take the same PauseResumeControlMediaType and keep no record of what is
        // paused.
        rtcEngine.pauseAllSubscribedStream(mediaType);
    }

    public void resumeAllSubscribedStream(RTCEngine.PauseResumeControlMediaType mediaType) {
        rtcEngine.resumeAllSubscribedStream(mediaType);
    }
//endregion

    /**
     * @brief 获取混音管理接口
     */
    public IAudioMixingManager getAudioMixingManager() {
        // The wrapper does not cache the manager, so each call asks the engine again.
        return rtcEngine.getAudioMixingManager();
    }

    /**
     * @brief 获取当前音频路由
     */
    public AudioRoute getAudioRoute() {
        return rtcEngine.getAudioRoute();
    }

    /**
     * @brief 问题反馈
     *
     * @param problemFeedbackList 反馈问题列表
     * @param problemDesc 问题描述
     */
    public int feedback( List<RTCEngine.ProblemFeedback> problemFeedbackList, String problemDesc) {
        // The list and description are passed on unchanged.
        return rtcEngine.feedback(problemFeedbackList, problemDesc);
    }

    public int setScreenVideoEncoderConfig( VideoEncoderConfig config) {
        // Screen encoding has its own setter, separate from the setVideoEncoderConfig overloads.
        return rtcEngine.setScreenVideoEncoderConfig(config);
    }

    public IRTCEngineEventHandler.NetworkDetectionStartReturn startNetworkDetection(boolean isTestUplink,  int expectedUplinkBitrate,
                                                                                  boolean isTestDownlink, int expectedDownlinkBitrate) {
        // The uplink flag and bitrate come first, then the downlink pair. The
        // NetworkDetectionStartReturn is returned exactly as the engine gives it.
        return rtcEngine.startNetworkDetection(isTestUplink, expectedUplinkBitrate, isTestDownlink, expectedDownlinkBitrate);
    }

    public void stopNetworkDetection() {
        rtcEngine.stopNetworkDetection();
    }
}

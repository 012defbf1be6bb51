// Stand-in for Volcengine RTC (ByteRTC): an engine that accepts every call; join and leave are reported to the event handler.
package com.ss.bytertc.engine;

import android.content.Context;
import android.content.Intent;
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
import com.ss.bytertc.engine.type.RTCRoomStats;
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

public class RTCEngine {
    /**
     * These enums, like every nested enum in this stub, have no constants, unlike the SDK's, so
     * null is the only value a caller can pass for them.
     */
    public enum AudioProfileType {
    }

    public enum AudioScenarioType {
    }

    public enum BackgroundMode {
    }

    public enum ChannelProfile {
    }

    public enum ClientRole {
    }

    public enum DivideModel {
    }

    public enum Env {
    }

    public enum MediaStreamType {
    }

    public enum PauseResumeControlMediaType {
    }

    public enum ProblemFeedback {
    }

    public enum PublishFallbackOption {
    }

    public enum RangeAudioMode {
    }

    public enum RecordingType {
    }

    public enum RemoteUserPriority {
    }

    public enum RtcMode {
    }

    public enum SubscribeFallbackOptions {
    }

    public enum SubscribeMediaType {
    }

    public enum SubscribeMode {
    }

    public enum TorchState {
    }

    public enum VoiceChangerType {
    }

    public enum VoiceReverbType {
    }

    private IRTCEngineEventHandler handler;
    private String roomId;

    /**
     * The context and app id are ignored in this stub, which builds no native engine, whereas the
     * SDK uses the app id to set up its engine; only the handler is kept, for joinRoom and
     * leaveRoom to report to.
     */
    public static RTCEngine create(Context context, String appId, IRTCEngineEventHandler handler) {
        RTCEngine engine = new RTCEngine();
        engine.handler = handler;
        return engine;
    }

    /**
     * Empty in this stub: nothing is released, whereas the SDK destroys the engine passed in.
     */
    public static void destroyEngine(RTCEngine engine) {
    }

    public void setRtcEngineEventHandler(IRTCEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * In this stub the join succeeds at once: onJoinRoomResult is called synchronously on the
     * caller's thread with 0 for error, join type and elapsed time, and neither the token nor the
     * room config is checked; the SDK reports the result later through the handler after
     * contacting its server. userInfo must not be null, as its uid is read.
     */
    public int joinRoom(String token, String roomId, UserInfo userInfo, RTCRoomConfig roomConfig) {
        this.roomId = roomId;
        handler.onJoinRoomResult(roomId, userInfo.getUid(), 0, 0, 0);
        return 0;
    }

    /**
     * The channel profile is dropped here; this overload only forwards with a null room config.
     */
    public int joinRoom(String token, String roomId, UserInfo userInfo, ChannelProfile profile) {
        return joinRoom(token, roomId, userInfo, (RTCRoomConfig) null);
    }

    /**
     * onLeaveRoom fires only when a room was joined and not yet left, synchronously and with an
     * RTCRoomStats that carries no statistics; a second call does nothing but return 0.
     */
    public int leaveRoom() {
        if (roomId != null) {
            roomId = null;
            handler.onLeaveRoom(new RTCRoomStats());
        }
        return 0;
    }

    /**
     * From here on no call acts on its arguments: int results are 0, the SDK's success code, and
     * long results are 0, so callers see success although no audio, video, message or network work
     * happens.
     */
    public static int setEnv(RTCEngine.Env env) { return 0; }
    public static int setDeviceId(String deviceId) { return 0; }
    public static void setHttpClient(RTCHttpClient client) {}
    public static void setRtcNativeLibraryLoader(RTCNativeLibraryLoader loader) {}
    public static int setParameters(String parameters) { return 0; }
    public static void destroy() {}
    /**
     * Returns a fixed text, not the SDK's version string.
     */
    public static String getSdkVersion() { return "stand-in"; }
    /**
     * Gives null in this stub, where the SDK returns an audio device manager.
     */
    public static IRTCAudioDeviceManager createAudioDeviceManager(IRTCAudioDeviceManager.IRTCAudioDeviceEventHandler eventHandler) { return null; }
    public static void setRtcEglContextChecker(RTCEglContextChecker checker) {}
    /**
     * Builds "error " plus the code instead of the SDK's description of that error.
     */
    public static String getErrorDescription(int errorCode) { return "error " + errorCode; }
    public int updatePublicStreamParam(String streamId, PublicStreaming streaming) { return 0; }
    public int startPushPublicStream(String streamId, PublicStreaming streaming) { return 0; }
    public int stopPushPublicStream(String streamId) { return 0; }
    public int startPlayPublicStream(String streamId) { return 0; }
    public int stopPlayPublicStream(String streamId) { return 0; }
    public void setPublicStreamVideoSink(String streamId, com.ss.bytertc.engine.video.IVideoSink videoSink, int requiredFormat) {}
    public int setPublicStreamVideoCanvas(String streamId, VideoCanvas videoCanvas) { return 0; }
    public int EnableRangeAudio(boolean enable) { return 0; }
    public int SetTeamId(String teamId) { return 0; }
    public int SetRtcMode(RTCEngine.RtcMode mode) { return 0; }
    public int UpdateSelfPosition(int x, int y, int z) { return 0; }
    public int SetAudioRecvMode(RTCEngine.RangeAudioMode mode) { return 0; }
    public int SetAudioSendMode(RTCEngine.RangeAudioMode mode) { return 0; }
    public int UpdateAudioRecvRange(int minRange, int maxRange) { return 0; }
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) { return 0; }
    public int stopAudioMixing() { return 0; }
    public int pauseAudioMixing() { return 0; }
    public int resumeAudioMixing() { return 0; }
    public int adjustAudioMixingVolume(int volume) { return 0; }
    public int adjustAudioMixingPlayoutVolume(int volume) { return 0; }
    public int adjustAudioMixingPublishVolume(int volume) { return 0; }
    public int playEffect(int effectId, String filePath, boolean loopback, int cycle, int volume) { return 0; }
    public int stopEffect(int effectId) { return 0; }
    public int stopAllEffects() { return 0; }
    public int pauseEffect(int effectId) { return 0; }
    public int pauseAllEffects() { return 0; }
    public int resumeEffect(int effectId) { return 0; }
    public int resumeAllEffects() { return 0; }
    public int setEffectsVolume(int volume) { return 0; }
    public int setVolumeOfEffect(int effectId, int volume) { return 0; }
    /**
     * Reports 0 whatever volume was set through playEffect or setVolumeOfEffect, unlike the SDK,
     * which returns the effect's volume.
     */
    public int getEffectVolume(int effectId) { return 0; }
    public int preloadEffect(int effectId, String filePath) { return 0; }
    public int unloadEffect(int effectId) { return 0; }
    public int unloadAllEffects() { return 0; }
    public int getAudioMixingDuration() { return 0; }
    public int getAudioMixingCurrentPosition() { return 0; }
    public int getAudioMixingStreamCachedFrameNum() { return 0; }
    public int setAudioMixingPosition(int position) { return 0; }
    public int pushExternalAudioFrame(AudioFrame frame) { return 0; }
    public boolean pushAudioMixingStreamData(byte[] data, int samplesPerChannel) { return false; }
    public int pullExternalAudioFrame(AudioFrame audioFrame) { return 0; }
    public int pushScreenAudioFrame(AudioFrame audioFrame) { return 0; }
    public void setCaptureVolume(StreamIndex index, int volume) {}
    public void muteLocalAudio(MuteState muteState) {}
    public void muteAudioPlayback(MuteState muteState) {}
    public void muteRemoteAudio(String userId, MuteState muteState) {}
    public void muteAllRemoteAudio(MuteState muteState) {}
    public void setPlaybackVolume(int volume) {}
    public void setLocalVoicePitch(int pitch) {}
    public void setEarMonitorMode(EarMonitorMode mode) {}
    public void setEarMonitorVolume(int volume) {}
    public int setAudioRoute(AudioRoute audioRoute) { return 0; }
    /**
     * Always false here; the SDK reports whether audio is playing through the speaker.
     */
    public boolean isSpeakerphoneEnabled() { return false; }
    public int registerLocalAudioProcessor(IAudioProcessor processor, AudioFormat audioFormat) { return 0; }
    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {}
    public void enablePlaybackDucking(boolean enable) {}
    public void getPeerOnlineStatus(String uid) {}
    public void enableVocalInstrumentBalance(boolean enable) {}
    public void setVoiceChangerType(RTCEngine.VoiceChangerType type) {}
    public void setVoiceReverbType(RTCEngine.VoiceReverbType type) {}
    public void stopAudioCapture() {}
    public void startAudioCapture() {}
    public void enableExternalAudioDevice(AudioFormat sourceAudioFormat, AudioFormat sinkAudioFormat) {}
    public void disableExternalAudioDevice() {}
    public void setAudioVolumeIndicationInterval(int interval) {}
    public void setAudioProfile(RTCEngine.AudioProfileType type) {}
    public void setAudioScenario(RTCEngine.AudioScenarioType type) {}
    public long login(String token, String uid) { return 0; }
    public void updateLoginToken(String token) {}
    public void logout() {}
    public int updateToken(String token) { return 0; }
    /**
     * Gives null in this stub, whereas the SDK returns a room object for the id.
     */
    public IRTCRoom createRoom(String roomId) { return null; }
    public int setPublishFallbackOption(RTCEngine.PublishFallbackOption fallbackOption) { return 0; }
    public int setSubscribeFallbackOption(RTCEngine.SubscribeFallbackOptions fallbackOption) { return 0; }
    public int setUserRole(RTCEngine.ClientRole role) { return 0; }
    public int setUserVisibility(boolean enable) { return 0; }
    public int setRemoteUserPriority(String userId, RTCEngine.RemoteUserPriority priority) { return 0; }
    public void enableAutoSubscribe(RTCEngine.SubscribeMode audioMode, RTCEngine.SubscribeMode videoMode) {}
    public void enableSubscribeLocalStream(boolean enable) {}
    public void setServerParams(String signature, String url) {}
    public void startCloudProxy(List<CloudProxyInfo> cloudProxiesInfo) {}
    public void stopCloudProxy() {}
    public void setInternalEventHandler(IRTCEngineInternalEventHandler eventHandler) {}
    public void setRuntimeParameters(JSONObject params) {}
    /**
     * Every send below returns 0 here; the SDK returns a number for each message sent.
     */
    public long sendRoomMessage(String message) { return 0; }
    public long sendRoomBinaryMessage(byte[] message) { return 0; }
    public long sendUserMessage(String uid, String message) { return 0; }
    public long sendUserBinaryMessage(String uid, byte[] message) { return 0; }
    public long sendUserMessageOutsideRoom(String uid, String message) { return 0; }
    public long sendUserBinaryMessageOutsideRoom(String uid, byte[] message) { return 0; }
    public long sendServerMessage(String message) { return 0; }
    public long sendServerBinaryMessage(byte[] message) { return 0; }
    public int setBusinessId(String bid) { return 0; }
    public void setEncryptInfo(int encryptType, String encryptKey) {}
    public void setCustomizeEncryptHandler(RTCEncryptHandler handler) {}
    public void startVideoCapture() {}
    public void stopVideoCapture() {}
    public void setVideoSourceType(VideoSourceType videoSourceType) {}
    public void setVideoSourceType(StreamIndex streamIndex, VideoSourceType videoSourceType) {}
    public int setVideoCaptureConfig(VideoCaptureConfig config) { return 0; }
    public boolean pushExternalEncodedVideoFrame(StreamIndex index, int videoIndex, RTCEncodedVideoFrame frame) { return false; }
    public void setExternalVideoEncoderEventHandler(IExternalVideoEncoderEventHandler handler) {}
    public int setVideoEncoderConfig(StreamIndex streamIndex, List<VideoStreamDescription> videoConfig) { return 0; }
    public int setVideoEncoderConfig(List<VideoStreamDescription> mVideoConfig) { return 0; }
    public int setVideoEncoderConfig(List<VideoStreamDescription> mVideoConfig, VideoEncoderConfiguration.OrientationMode mPreferMode) { return 0; }
    public int setVideoEncoderConfig(VideoEncoderConfig[] configs) { return 0; }
    public int setVideoEncoderConfig(VideoEncoderConfig config) { return 0; }
    /**
     * Always false in this stub, so every pushed frame looks rejected; the SDK returns true when
     * it accepts the frame.
     */
    public boolean pushExternalVideoFrame(VideoFrame frame) { return false; }
    public boolean pushExternalVideoFrame(VideoFrame frame, boolean flag) { return false; }
    public boolean pushScreenFrame(VideoFrame mVideoFrame) { return false; }
    public int setLocalVideoCanvas(StreamIndex streamIndex, VideoCanvas videoCanvas) { return 0; }
    public int setRemoteVideoCanvas(String userId, StreamIndex streamIndex, VideoCanvas videoCanvas) { return 0; }
    public int setRemoteVideoConfig(String userId, RemoteVideoConfig remoteVideoConfig) { return 0; }
    public void setVideoDecoderConfig(RemoteStreamKey remoteStreamKey, VideoDecoderConfig decoderConfig) {}
    public int setupLocalVideoRender(IVideoSink renderView, String userId) { return 0; }
    public int setupRemoteVideoRender(IVideoSink renderView, String userId) { return 0; }
    public int setupRemoteVideoRender(IVideoSink renderView, String roomId, String userId) { return 0; }
    public int muteRemoteVideo(String userId, MuteState mute) { return 0; }
    public int muteAllRemoteVideo(MuteState mState) { return 0; }
    public void muteLocalVideo(MuteState mState) {}
    public int setVideoRotationMode(VideoRotationMode rotation) { return 0; }
    public int setLocalVideoMirrorMode(MirrorMode mirrorMode) { return 0; }
    public int setLocalVideoMirrorType(MirrorType mirrorType) { return 0; }
    public void setVideoWatermark(StreamIndex streamIndex, String imagePath, RTCWatermarkConfig watermarkConfig) {}
    public void clearVideoWatermark(StreamIndex streamIndex) {}
    public int enableSimulcastMode(boolean enable) { return 0; }
    public void setAudioPlayoutMixStream(boolean enable, int sampleRate, int channelNum) {}
    public int checkVideoEffectLicense(Context context, String licensePath) { return 0; }
    public int enableVideoEffect(boolean enable) { return 0; }
    public void setVideoEffectAlgoModelPath(String AlgoModelPath) {}
    public int setVideoEffectAlgoModelResourceFinder(long finder, long finderReleaser) { return 0; }
    public int appendVideoEffectNodes(List<String> nodePaths) { return 0; }
    public int removeVideoEffectNodes(List<String> nodePaths) { return 0; }
    public int setVideoEffectNodes(List<String> nodePaths) { return 0; }
    public int updateVideoEffectNode(String nodePath, String key, float value) { return 0; }
    public int setVideoEffectColorFilter(String filterPath) { return 0; }
    public int setVideoEffectColorFilterIntensity(float intensity) { return 0; }
    public int setVideoEffectExpressionDetect(VideoEffectExpressionConfig config) { return 0; }
    public int initVirtualBackground(Context context, String licensePath, String modelPath) { return 0; }
    public int enableVirtualBackground(VirtualBackgroundSource source) { return 0; }
    public int disableVirtualBackground() { return 0; }
    public int replaceBackground(RTCEngine.BackgroundMode mode, RTCEngine.DivideModel divideModel) { return 0; }
    public void registerMetadataObserver(IMetadataObserver observer) {}
    /**
     * The camera checks below for focus, exposure, torch and zoom all answer false and the maximum
     * zoom ratio is fixed at 1; the SDK queries the open camera.
     */
    public boolean isCameraFocusPositionSupported() { return false; }
    public int setCameraFocusPosition(float x, float y) { return 0; }
    public boolean isCameraExposurePositionSupported() { return false; }
    public int setCameraExposurePosition(float x, float y) { return 0; }
    public int setCameraExposureCompensation(float exposureCompensationRatio) { return 0; }
    public int setCameraTorch(RTCEngine.TorchState torchState) { return 0; }
    public boolean isCameraTorchSupported() { return false; }
    public boolean isCameraZoomSupported() { return false; }
    public float getCameraZoomMaxRatio() { return 1f; }
    public int setCameraZoomRatio(float zoomRatio) { return 0; }
    public void updateRemoteStreamVideoCanvas(String roomId, String userId, StreamIndex streamIndex, int renderMode, int backgroundColor) {}
    public int updateLocalVideoCanvas(StreamIndex streamIndex, int renderMode, int backgroundColor) { return 0; }
    public int setMultiDeviceAVSync(String paramString) { return 0; }
    public void setOnDestroyCompletedCallback(Runnable onDestroyCompletedCallback) {}
    public void startScreenCapture(ScreenMediaType type, Intent mediaProjectionResultData) {}
    public void updateScreenCapture(ScreenMediaType type) {}
    public void stopScreenCapture() {}
    public int startScreenVideoCapture(Intent mediaProjectionResultData) { return 0; }
    public int stopScreenVideoCapture() { return 0; }
    public void startScreenAudioCapture() {}
    public void stopScreenAudioCapture() {}
    public void setScreenAudioStreamIndex(StreamIndex index) {}
    public int publishScreen() { return 0; }
    public int publishScreen(RTCEngine.MediaStreamType type) { return 0; }
    public int unpublishScreen() { return 0; }
    public int unpublishScreen(RTCEngine.MediaStreamType type) { return 0; }
    public void subscribeScreen(String userId, RTCEngine.MediaStreamType type) {}
    public void unsubscribeScreen(String userId, RTCEngine.MediaStreamType type) {}
    public int updateScreenSharingParameters(ScreenSharingParameters screenSharingParameters) { return 0; }
    public int startScreenSharing(Intent mediaProjectionData, ScreenSharingParameters screenSharingParameters) { return 0; }
    public int stopScreenSharing() { return 0; }
    public int startFileRecording(StreamIndex streamIndex, RecordingConfig recordingConfig, RTCEngine.RecordingType recordingType) { return 0; }
    public void stopFileRecording(StreamIndex streamIndex) {}
    public void setLocalVideoSink(StreamIndex streamIndex, com.ss.bytertc.engine.video.IVideoSink iVideoSink, int requiredFormat) {}
    public void setRemoteVideoSink(RemoteStreamKey remoteStreamKey, com.ss.bytertc.engine.video.IVideoSink iVideoSink, int requiredFormat) {}
    public void startLiveTranscoding(String taskId, LiveTranscoding liveTranscoding, ILiveTranscodingObserver iLiveTranscodingObserver) {}
    public void updateLiveTranscoding(String taskId, LiveTranscoding transcoding) {}
    public void stopLiveTranscoding(String taskId) {}
    public void startCloudRendering(String taskId) {}
    public void stopCloudRendering() {}
    public void updateCloudRendering(String cloudParams) {}
    public int startForwardStreamToRooms(List<ForwardStreamInfo> forwardStreamInfos) { return 0; }
    public int updateForwardStreamToRooms(List<ForwardStreamInfo> forwardStreamInfos) { return 0; }
    public void stopForwardStreamToRooms() {}
    public void pauseForwardStreamToAllRooms() {}
    public void resumeForwardStreamToAllRooms() {}
    public void enableAudioFrameCallback(AudioFrameCallbackMethod callbackMethod, AudioFormat audioFormat) {}
    public void disableAudioFrameCallback(AudioFrameCallbackMethod callbackMethod) {}
    public void startASR(RTCASRConfig asrConfig, IRTCASREngineEventHandler iRTCASREngineEventHandler) {}
    public void stopASR() {}
    public int registerAudioFrameObserver(IAudioFrameObserver iAudioFrameObserver) { return 0; }
    public int registerFaceDetectionObserver(IFaceDetectionObserver observer, int interval) { return 0; }
    public int registerLocalVideoProcessor(IVideoProcessor videoProcessor, VideoPreprocessorConfig videoPreprocessorConfig) { return 0; }
    public void registerLocalEncodedVideoFrameObserver(ILocalEncodedVideoFrameObserver observer) {}
    public void registerRemoteEncodedVideoFrameObserver(IRemoteEncodedVideoFrameObserver observer) {}
    public int setAudioSourceType(AudioSourceType audioSourceType) { return 0; }
    public void setScreenAudioSourceType(AudioSourceType screenAudioSourceType) {}
    public void setVideoInputType(MediaInputType videoInputType) {}
    public int setAudioRenderType(AudioRenderType audioRenderType) { return 0; }
    public int setAudioPlaybackDevice(AudioPlaybackDevice device) { return 0; }
    public void setRecordingVolume(int volume) {}
    public void setRemoteAudioPlaybackVolume(String remoteUserId, int volume) {}
    public void requestRemoteVideoKeyFrame(RemoteStreamKey remoteStreamKey) {}
    public int switchCamera(CameraId cameraId) { return 0; }
    public int sendSEIMessage(StreamIndex streamIndex, byte[] message, int repeatCount) { return 0; }
    public int sendStreamSyncInfo(byte[] message, StreamSycnInfoConfig config) { return 0; }
    public int publish() { return 0; }
    public int unpublish() { return 0; }
    public int publishStream(RTCEngine.MediaStreamType MediaType) { return 0; }
    public int unpublishStream(RTCEngine.MediaStreamType MediaType) { return 0; }
    public void subscribeStream(String userId, SubscribeConfig subscribeConfig) {}
    public void subscribeStream(String userId, RTCEngine.MediaStreamType type) {}
    public void unsubscribeStream(String userId, RTCEngine.MediaStreamType type) {}
    public void unSubscribe(String userId, boolean isScreen) {}
    public void subscribeUserStream(String userId, StreamIndex streamIndex, RTCEngine.SubscribeMediaType mediaType, SubscribeVideoConfig videoConfig) {}
    public void pauseAllSubscribedStream(RTCEngine.PauseResumeControlMediaType mediaType) {}
    public void resumeAllSubscribedStream(RTCEngine.PauseResumeControlMediaType mediaType) {}
    /**
     * Null here, where the SDK returns its audio mixing manager.
     */
    public IAudioMixingManager getAudioMixingManager() { return null; }
    /**
     * Null here instead of the current audio route.
     */
    public AudioRoute getAudioRoute() { return null; }
    public int feedback(List<RTCEngine.ProblemFeedback> problemFeedbackList, String problemDesc) { return 0; }
    public int setScreenVideoEncoderConfig(VideoEncoderConfig config) { return 0; }
    /**
     * Null here, where the SDK returns whether network detection started.
     */
    public IRTCEngineEventHandler.NetworkDetectionStartReturn startNetworkDetection(boolean isTestUplink, int expectedUplinkBitrate, boolean isTestDownlink, int expectedDownlinkBitrate) { return null; }
    public void stopNetworkDetection() {}
}

// Stand-in for the DLNA cast SDK (sender): the renderer control under DlnaSender (device, media list, actions run through the UPnP control point).
package com.pelnemex.dlnasender;

import android.content.Context;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.renderingcontrol.callback.GetMute;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;
import org.fourthline.cling.support.renderingcontrol.callback.SetMute;

import java.util.ArrayList;
import java.util.List;

public class AvTransportController {
    private static final String[] ACTIONS = {null, "Play", "Pause", "Stop"};

    public final ServiceType avtServiceType = new ServiceType("schemas-upnp-org", "AVTransport");
    public final ServiceType renderingServiceType = new ServiceType("schemas-upnp-org", "RenderingControl");
    public AndroidUpnpService upnpService = DLNAManager.getInstance().upnpService;
    public Device currentDevice;
    public List<MediaInfo> mediaInfoList = new ArrayList<>();
    public MediaInfo currentMediaInfo;
    public MediaInfo.MediaUrl currentMediaUrl;
    public long startTime;
    public long period = -1L;
    public String serverAddress;

    public AvTransportController(Context context) {
    }

    private DlnaSender sender() {
        return (DlnaSender) this;
    }

    public static void handleFailure(AvTransportController controller, ActionInvocation invocation, UpnpResponse operation, String defaultMsg, DLNAControlCallback callback) {
        callback.onFailure(invocation, invocation.getFailure().getErrorCode(), defaultMsg);
    }

    public boolean isDeviceUnavailable() {
        return upnpService == null || currentDevice == null;
    }

    public boolean isServiceInvalid(Service service, DLNAControlCallback callback) {
        if (service == null) {
            callback.onFailure(null, 3001, "service is null");
        }
        return service == null;
    }

    /** code: 1 Play, 2 Pause, 3 Stop. */
    public boolean isActionUnavailable(int code, Service service, DLNAControlCallback callback) {
        if (isServiceInvalid(service, callback)) {
            return true;
        }
        if (service.getAction(ACTIONS[code]) == null) {
            callback.onFailure(null, 3107, "receiver dont support this action !");
            return true;
        }
        return false;
    }

    public boolean supportsAction(String action) {
        Service service = isDeviceUnavailable() ? null : currentDevice.findService(avtServiceType);
        return service != null && service.getAction(action) != null;
    }

    public void executeAction(ActionCallback action, DLNAControlCallback callback) {
        if (upnpService == null) {
            if (callback != null) {
                callback.onFailure(null, 3108, "upnpService is null");
            }
            return;
        }
        upnpService.getControlPoint().execute(action);
    }

    public void play(DLNAControlCallback callback) {
        if (isDeviceUnavailable()) {
            return;
        }
        Service service = currentDevice.findService(avtServiceType);
        if (!isActionUnavailable(1, service, callback)) {
            executeAction(new Play(service) {
                @Override
                public void success(ActionInvocation invocation) {
                    callback.onSuccess(invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    handleFailure(AvTransportController.this, invocation, operation, defaultMsg, callback);
                }
            }, callback);
        }
    }

    /** The URI is set on the renderer: start playing it. */
    public void notifyStarted(DLNAControlCallback callback) {
        play(callback);
    }

    public void requestPositionInfo(DLNAControlCallback callback) {
        if (isDeviceUnavailable()) {
            return;
        }
        Service service = currentDevice.findService(avtServiceType);
        if (!isServiceInvalid(service, callback)) {
            executeAction(new GetPositionInfo(service) {
                @Override
                public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                    callback.onReceived(invocation, positionInfo);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    handleFailure(AvTransportController.this, invocation, operation, defaultMsg, callback);
                }
            }, callback);
        }
    }

    public boolean isValidMediaInfo(MediaInfo mediaInfo) {
        return mediaInfo != null && mediaInfo.getMediaUrls() != null && !mediaInfo.getMediaUrls().isEmpty();
    }

    public boolean isValidMediaUrl(MediaInfo.MediaUrl mediaUrl) {
        return mediaUrl != null && !TextUtils.isEmpty(mediaUrl.getUri());
    }

    public MediaInfo findMediaInfo(MediaInfo.MediaUrl mediaUrl) {
        for (MediaInfo mediaInfo : mediaInfoList) {
            if (mediaInfo.getMediaUrls().contains(mediaUrl)) {
                return mediaInfo;
            }
        }
        return null;
    }

    /** The URL of the given resolution, else the first one. */
    public MediaInfo.MediaUrl pickMediaUrl(MediaInfo mediaInfo, Constant.Resolution resolution) {
        for (MediaInfo.MediaUrl mediaUrl : mediaInfo.getMediaUrls()) {
            if (mediaUrl.getResolution() == resolution) {
                return mediaUrl;
            }
        }
        return mediaInfo.getMediaUrls().isEmpty() ? null : mediaInfo.getMediaUrls().get(0);
    }

    /** DIDL-Lite metadata of one item. */
    public String createMetadata(Item item) {
        StringBuilder sb = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">")
                .append("<item id=\"").append(TextUtils.htmlEncode(item.getId())).append("\" parentID=\"").append(item.getParentID())
                .append("\" restricted=\"1\"><dc:title>").append(TextUtils.htmlEncode(item.getTitle()))
                .append("</dc:title><dc:creator>").append(item.getCreator()).append("</dc:creator><upnp:class>")
                .append(item.getUpnpClass()).append("</upnp:class>");
        for (Res res : item.getResources()) {
            sb.append("<res protocolInfo=\"").append(res.getProtocolInfo()).append("\">")
                    .append(TextUtils.htmlEncode(res.getValue())).append("</res>");
        }
        return sb.append("</item></DIDL-Lite>").toString();
    }

    // The sender API (DLNASender) below.

    public void unregisterListener(DLNARegistryListener listener) {
        DLNAManager.getInstance().deviceListeners.remove(listener);
    }

    /** Devices in the registry that can be cast to (they have an AVTransport). */
    public List<DeviceInfo> getDeviceList() {
        List<DeviceInfo> list = new ArrayList<>();
        if (upnpService != null) {
            for (Device device : upnpService.getRegistry().getDevices()) {
                if (device.findService(avtServiceType) != null) {
                    list.add(new DeviceInfo(device, device.getDetails().getFriendlyName()));
                }
            }
        }
        return list;
    }

    public void connect(DeviceInfo deviceInfo, DLNADeviceConnectListener listener) {
        currentDevice = deviceInfo.getDevice();
        deviceInfo.setConnected(true);
        if (listener != null) {
            listener.onConnect(deviceInfo, 0);
        }
    }

    public void seekTo(boolean isForward, int offsetSeconds) {
        requestPositionInfo(new SeekCallback(sender(), isForward, offsetSeconds));
    }

    public void pause(boolean isPlay) {
        sender().pauseOrPlay(isPlay);
    }

    public void setDataSource(MediaInfo mediaInfo, String mediaId) {
        List<MediaInfo> list = new ArrayList<>();
        list.add(mediaInfo);
        sender().setMediaList(list, mediaId, -1, 0, 0);
    }

    public void clearMediaList() {
        mediaInfoList.clear();
        currentMediaInfo = null;
        currentMediaUrl = null;
    }

    /** The new items go after those already listed; the current item stays. */
    public void appendMediaList(List<MediaInfo> mediaInfos, int period, int headDuration, int tailDuration) {
        List<MediaInfo> old = new ArrayList<>(mediaInfoList);
        MediaInfo info = currentMediaInfo;
        MediaInfo.MediaUrl url = currentMediaUrl;
        sender().setMediaList(mediaInfos, null, period, headDuration, tailDuration);
        mediaInfoList.addAll(0, old);
        if (url != null) {
            currentMediaInfo = info;
            currentMediaUrl = url;
        }
    }

    public void setLoopMode(Constant.ListLoopMode loopMode) {
        sender().listLoopMode = loopMode;
    }

    public Constant.ListLoopMode getLoopMode() {
        return sender().listLoopMode;
    }

    public void playMedia(String mediaId) {
        for (MediaInfo mediaInfo : mediaInfoList) {
            for (MediaInfo.MediaUrl mediaUrl : mediaInfo.getMediaUrls()) {
                if (mediaUrl.getMediaID().equals(mediaId)) {
                    sender().startPlay(mediaUrl);
                    return;
                }
            }
        }
        sender().notifyFailure("PlayMedia", 3104, "no media " + mediaId);
    }

    public boolean playPrevious() {
        int index = mediaInfoList.indexOf(currentMediaInfo);
        if (index <= 0) {
            return false;
        }
        sender().startPlay(pickMediaUrl(mediaInfoList.get(index - 1),
                currentMediaUrl == null ? Constant.Resolution.STD : currentMediaUrl.getResolution()));
        return true;
    }

    public void addMethodCallback(WXDLNAMethodCallback callback) {
        synchronized (sender().lock) {
            sender().methodCallbacks.add(callback);
        }
    }

    public void removeMethodCallback(WXDLNAMethodCallback callback) {
        synchronized (sender().lock) {
            sender().methodCallbacks.remove(callback);
        }
    }

    public void clearMethodCallback() {
        synchronized (sender().lock) {
            sender().methodCallbacks.clear();
        }
    }

    public int getRequestInterval() {
        return sender().positionIntervalSeconds;
    }

    public void setRequestInterval(int seconds) {
        sender().positionIntervalSeconds = seconds;
    }

    public int getMaxVolume() {
        return sender().maxVolume;
    }

    public void setMaxVolume(int maxVolume) {
        sender().maxVolume = maxVolume;
    }

    public int getCurrentVolume() {
        return sender().volume;
    }

    public void setVolume(boolean up, int step) {
        sender().setCurrentVolume(Math.max(0, sender().volume + (up ? step : -step)));
    }

    public void getVolume() {
        DLNAControlCallback callback = new GetVolumeCallback(sender());
        Service service = isDeviceUnavailable() ? null : currentDevice.findService(renderingServiceType);
        if (!isServiceInvalid(service, callback)) {
            executeAction(new GetVolume(service) {
                @Override
                public void received(ActionInvocation invocation, int currentVolume) {
                    callback.onReceived(invocation, currentVolume);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    handleFailure(AvTransportController.this, invocation, operation, defaultMsg, callback);
                }
            }, callback);
        }
    }

    public void getMute() {
        DLNAControlCallback callback = new GetMuteCallback(sender());
        Service service = isDeviceUnavailable() ? null : currentDevice.findService(renderingServiceType);
        if (!isServiceInvalid(service, callback)) {
            executeAction(new GetMute(service) {
                @Override
                public void received(ActionInvocation invocation, boolean currentMute) {
                    callback.onReceived(invocation, currentMute);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    handleFailure(AvTransportController.this, invocation, operation, defaultMsg, callback);
                }
            }, callback);
        }
    }

    public void setMute(boolean mute) {
        DLNAControlCallback callback = new SetMuteCallback(sender(), mute);
        Service service = isDeviceUnavailable() ? null : currentDevice.findService(renderingServiceType);
        if (!isServiceInvalid(service, callback)) {
            executeAction(new SetMute(service, mute) {
                @Override
                public void success(ActionInvocation invocation) {
                    callback.onSuccess(invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    handleFailure(AvTransportController.this, invocation, operation, defaultMsg, callback);
                }
            }, callback);
        }
    }

    public void setNeedPositionCallback(boolean need) {
        sender().needPositionCallback = need;
    }

    public boolean isNeedPositionCallback() {
        return sender().needPositionCallback;
    }

    public void getPosition() {
        requestPositionInfo(new GetPositionCallback(sender()));
    }

    public void startDLNACast() {
        sender().startPlay(currentMediaUrl);
    }

    public void changeResolution(Constant.Resolution resolution) {
        if (currentMediaInfo != null) {
            sender().startPlay(pickMediaUrl(currentMediaInfo, resolution));
        }
    }

    public void stopBrowser() {
        sender().refreshing = false;
    }

    public void stopDLNA() {
        sender().stop();
    }

    public MediaInfo getMediaInfo() {
        return currentMediaInfo;
    }

    public List<MediaInfo> getMediaInfoList() {
        return mediaInfoList;
    }

    public MediaInfo.MediaUrl getCurrentMediaUrl() {
        return currentMediaUrl;
    }

    public com.pelnemex.dlnasender.api.bean.PositionInfo getCurrentPosition() {
        PositionInfo positionInfo = sender().positionInfo;
        return positionInfo == null ? null : new com.pelnemex.dlnasender.api.bean.PositionInfo(positionInfo);
    }

    public void destroy() {
        stopBrowser();
        sender().casting = false;
        clearMethodCallback();
    }
}

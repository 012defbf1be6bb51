// Stand-in for the DLNA cast SDK (dlnasdk): the local media renderer device. It plays nothing; it keeps what it is sent (URI, play, pause, stop, seek, volume, mute) and answers position, volume and transport state from that.
package com.pelnemex.dlnasdk.dmr;

import android.content.Context;

import com.pelnemex.dlnasdk.manager.SettingManager;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.support.model.TransportState;

public class ZxtMediaRenderer {
    private final LocalDevice device;
    private String uri = "";
    private String metadata = "";
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private long position;
    private long volume = 50;
    private boolean mute;

    public ZxtMediaRenderer(int version, Context context) {
        Service.Implementation impl = this::invoke;
        device = new LocalDevice(new DeviceType("schemas-upnp-org", "MediaRenderer"),
                new DeviceDetails(SettingManager.getInstance().getRenderName()),
                new Service(new ServiceType("schemas-upnp-org", "AVTransport"), impl, "SetAVTransportURI", "Play", "Pause",
                        "Stop", "Seek", "GetPositionInfo", "GetTransportInfo", "GetCurrentTransportActions"),
                new Service(new ServiceType("schemas-upnp-org", "RenderingControl"), impl, "SetVolume", "GetVolume", "SetMute", "GetMute"));
    }

    public LocalDevice getDevice() {
        return device;
    }

    private synchronized void invoke(ActionInvocation in) throws ActionException {
        switch (in.getAction().getName()) {
            case "SetAVTransportURI":
                uri = (String) in.getInput("CurrentURI");
                metadata = (String) in.getInput("CurrentURIMetaData");
                state = TransportState.STOPPED;
                position = 0;
                break;
            case "Play":
                if (state == TransportState.NO_MEDIA_PRESENT) {
                    throw new ActionException(ErrorCode.ACTION_FAILED, "no media set");
                }
                state = TransportState.PLAYING;
                break;
            case "Pause":
                if (state != TransportState.PLAYING) {
                    throw new ActionException(ErrorCode.ACTION_FAILED, "not playing");
                }
                state = TransportState.PAUSED_PLAYBACK;
                break;
            case "Stop":
                if (state != TransportState.NO_MEDIA_PRESENT) {
                    state = TransportState.STOPPED;
                }
                position = 0;
                break;
            case "Seek":
                // Seek only records the target; position never advances while PLAYING, so RelTime
                // and AbsTime repeat the last seek or zero, whereas a renderer that plays reports
                // moving time.
                position = ModelUtil.fromTimeString((String) in.getInput("Target"));
                break;
            case "GetPositionInfo":
                in.setOutput("Track", state == TransportState.NO_MEDIA_PRESENT ? 0L : 1L);
                // Duration is always reported as zero here, since nothing is loaded from the URI.
                in.setOutput("TrackDuration", "00:00:00");
                in.setOutput("TrackMetaData", metadata);
                in.setOutput("TrackURI", uri);
                in.setOutput("RelTime", ModelUtil.toTimeString(position));
                in.setOutput("AbsTime", ModelUtil.toTimeString(position));
                break;
            case "GetTransportInfo":
                in.setOutput("CurrentTransportState", state.getValue());
                break;
            case "GetCurrentTransportActions":
                in.setOutput("Actions", state == TransportState.PLAYING ? "Pause,Stop,Seek" : "Play,Stop,Seek");
                break;
            case "SetVolume":
                volume = (Long) in.getInput("DesiredVolume");
                break;
            case "GetVolume":
                in.setOutput("CurrentVolume", volume);
                break;
            case "SetMute":
                mute = (Boolean) in.getInput("DesiredMute");
                break;
            case "GetMute":
                in.setOutput("CurrentMute", mute);
                break;
        }
    }
}

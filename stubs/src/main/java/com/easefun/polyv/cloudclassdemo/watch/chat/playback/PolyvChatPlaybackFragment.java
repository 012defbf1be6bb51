// Stand-in for the Polyv cloud-class demo's playback chat page. There is no chat service, so no
// playback messages are loaded.
package com.easefun.polyv.cloudclassdemo.watch.chat.playback;

import androidx.fragment.app.Fragment;

public class PolyvChatPlaybackFragment extends Fragment {
    private String viewerId;
    private String channelId;
    private String viewerName;

    public void setViewerInfo(String viewerId, String channelId, String viewerName, String avatarUrl, String actor) {
        this.viewerId = viewerId;
        this.channelId = channelId;
        this.viewerName = viewerName;
    }
}

// Stand-in for the Polyv cloud-class SDK's PolyvLiveClassDetailVO: a channel's detail and menus.
package com.easefun.polyv.cloudclass.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PolyvLiveClassDetailVO implements Serializable {
    private DataBean data;

    public PolyvLiveClassDetailVO() {
    }

    /** A channel with no stream running and no menus. */
    public PolyvLiveClassDetailVO(String channelId) {
        // The Polyv API fills this from the channel's own detail; here startTime and
        // viewerSignalEnabled stay null, so isViewerSignalEnabled gives false.
        data = new DataBean();
        data.channelId = channelId;
        data.watchStatus = "end";
        data.channelMenus = new ArrayList<>();
    }

    public DataBean getData() {
        return data;
    }

    public boolean isViewerSignalEnabled() {
        return data != null && "Y".equals(data.viewerSignalEnabled);
    }

    public static class DataBean implements Serializable {
        private String channelId;
        private String watchStatus;
        private Object startTime;
        private String viewerSignalEnabled;
        private List<ChannelMenusBean> channelMenus;

        public String getWatchStatus() {
            return watchStatus;
        }

        public Object getStartTime() {
            return startTime;
        }

        public List<ChannelMenusBean> getChannelMenus() {
            return channelMenus;
        }

        public static class ChannelMenusBean implements Serializable {
            private String menuType;
            private String name;
            private String content;

            public String getMenuType() {
                return menuType;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

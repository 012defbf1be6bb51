// Stand-in for the vendor live-scenes SDK's PolyvLiveClassDetailVO: a channel's detail as the page menu reads it.
package com.easefun.polyv.livescenes.model;

import com.pelrinex.livescenes.model.PLVLiveClassDetailVO;

public class PolyvLiveClassDetailVO extends PLVLiveClassDetailVO {
    private String status;

    public PolyvLiveClassDetailVO() {
    }

    /** A channel whose watch status (live, playback, waiting, end) is already known. */
    public PolyvLiveClassDetailVO(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}

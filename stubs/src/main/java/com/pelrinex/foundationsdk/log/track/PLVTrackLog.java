// Stand-in for the vendor foundation SDK's PLVTrackLog: behaviour tracking. There is no tracking
// service here, so a report goes to the debug log.
package com.pelrinex.foundationsdk.log.track;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.log.track.model.PLVTrackBaseEvent;
import com.pelrinex.foundationsdk.model.log.PLVProjectInfo;

public abstract class PLVTrackLog {

    protected abstract PLVProjectInfo buildProjectInfo();

    protected abstract String projectName();

    protected void report(PLVTrackBaseEvent event, boolean needCheckTime) {
        PLVCommonLog.d(projectName(), "report " + buildProjectInfo() + " " + event
                + " " + event.getComm_attrs() + " " + event.getSpec_attrs());
    }
}

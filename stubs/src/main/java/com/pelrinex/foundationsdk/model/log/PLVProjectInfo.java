// Stand-in for the vendor foundation SDK's PLVProjectInfo: who sends a log.
package com.pelrinex.foundationsdk.model.log;

public class PLVProjectInfo {
    private final String version;
    private final String projectName;
    private final String viewerId;
    private final String userId;

    public PLVProjectInfo(String version, String projectName, String viewerId, String userId) {
        this.version = version;
        this.projectName = projectName;
        this.viewerId = viewerId;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PLVProjectInfo{version='" + version + "', projectName='" + projectName
                + "', viewerId='" + viewerId + "', userId='" + userId + "'}";
    }
}

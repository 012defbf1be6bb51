// Stand-in for the vendor live-scenes SDK's PLVChannelFeatureManager: per-channel feature settings.
// No channel service fills them here, so a feature not set reads as null.
package com.pelrinex.livescenes.access;

import java.util.HashMap;
import java.util.Map;

public class PLVChannelFeatureManager {
    private static final Map<String, PLVChannelFeatureManager> CHANNELS = new HashMap<>();

    private final Map<PLVChannelFeature, Object> features = new HashMap<>();

    public static synchronized PLVChannelFeatureManager onChannel(String channelId) {
        PLVChannelFeatureManager manager = CHANNELS.get(channelId);
        if (manager == null) {
            manager = new PLVChannelFeatureManager();
            CHANNELS.put(channelId, manager);
        }
        return manager;
    }

    public Object get(PLVChannelFeature feature) {
        return features.get(feature);
    }
}

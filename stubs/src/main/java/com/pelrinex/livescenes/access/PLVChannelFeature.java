// Stand-in for the vendor live-scenes SDK's PLVChannelFeature: keys of a channel's feature settings.
package com.pelrinex.livescenes.access;

public final class PLVChannelFeature {
    public static final PLVChannelFeature LIVE_PROMOTION_DATA_BEAN = new PLVChannelFeature();

    private PLVChannelFeature() {
    }
}

// Stand-in for the vendor live-scenes SDK's PLVPromotionDataBean: a channel's promotion settings.
package com.pelrinex.livescenes.model.promotion;

public class PLVPromotionDataBean {
    private boolean watchEventTrackEnabled;

    public static PLVPromotionDataBean toPromotionDataBean(Object value) {
        return value instanceof PLVPromotionDataBean ? (PLVPromotionDataBean) value : null;
    }

    public boolean isWatchEventTrackEnabled() {
        return watchEventTrackEnabled;
    }
}

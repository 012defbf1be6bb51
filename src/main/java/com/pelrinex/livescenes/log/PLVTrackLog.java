/*
 * Builds watch-behaviour tracking events for a live channel and hands them to the inherited
 * reporting code. Each public report method creates one event type, copies the shared viewer,
 * channel and session fields from a TrackLogBaseData, adds its own fields and a timestamp, then
 * passes the event to checkReport. checkReport looks up the channel's promotion settings and
 * reports only when watch event tracking is enabled for that channel; otherwise it writes a debug
 * line and the event is dropped. One lazily created instance is shared through getInstance.
 */
package com.pelrinex.livescenes.log;

import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.log.track.model.PLVTrackBaseEvent;
import com.pelrinex.foundationsdk.log.track.model.PLVTrackClickLiveEvent;
import com.pelrinex.foundationsdk.log.track.model.PLVTrackReadProductPushEvent;
import com.pelrinex.foundationsdk.log.track.model.PLVTrackReadRedpackEvent;
import com.pelrinex.foundationsdk.model.log.PLVProjectInfo;
import com.pelrinex.livescenes.access.PLVChannelFeature;
import com.pelrinex.livescenes.access.PLVChannelFeatureManager;
import com.pelrinex.livescenes.model.promotion.PLVPromotionDataBean;

/**
 * 直播行为日志
 */
public class PLVTrackLog extends com.pelrinex.foundationsdk.log.track.PLVTrackLog {
    // <editor-fold defaultstate="collapsed" desc="定义变量">

    private static final String TAG = "PLVTrackLog";

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static PLVTrackLog instance;

    /**
     * Milliseconds subtracted from the current time when stamping a read red packet event's
     * exposure time.
     */
    public static final int READ_REDPACK_NEED_TIME = 500;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Bean定义">

    public static class TrackLogBaseData {
        public String viewerId;
        /**
         * setupBaseParam copies these base fields onto every event, and channelId also selects
         * which channel's promotion settings decide whether the event is reported.
         */
        public String channelId;
        public String sessionId;
        public String nickName;
        public String userType;
    }

    /**
     * Product details are copied unchanged onto a read product push event, with every value kept
     * as a string.
     */
    public static class TrackProductPushData {
        public String productId;
        public String realPrice;
        public String price;
        public String productType;
        public String pushId;
        public String name;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="内部逻辑">

    @Override
    protected PLVProjectInfo buildProjectInfo() {
        // Project info is rebuilt from the live SDK client singleton on each call, so it carries
        // the client's viewer and user ids as they are at that moment.
        return new PLVProjectInfo(
                PolyvLiveSDKClient.getInstance().getTorlevoLiveAndroidVersion(),
                PolyvLiveSDKClient.getInstance().getTorlevoLiveAndroidSdkName(),
                PolyvLiveSDKClient.getInstance().getViewerId(),
                PolyvLiveSDKClient.getInstance().getUserId());
    }

    @Override
    protected String projectName() {
        return PolyvLiveSDKClient.getInstance().getTorlevoLiveAndroidSdkName();
    }

    /**
     * Reads the channel's promotion feature value and converts it to a PLVPromotionDataBean. The
     * event is reported only when that bean exists and has watch event tracking enabled, and
     * needCheckTime is passed unchanged to the inherited report.
     */
    private void checkReport(String channelId, PLVTrackBaseEvent trackLogEvent, boolean needCheckTime) {
        PLVPromotionDataBean promotionDataBean = PLVPromotionDataBean.toPromotionDataBean(PLVChannelFeatureManager.onChannel(channelId).get(PLVChannelFeature.LIVE_PROMOTION_DATA_BEAN));
        if (promotionDataBean != null && promotionDataBean.isWatchEventTrackEnabled()) {
            report(trackLogEvent, needCheckTime);
        } else {
            // Logs "null" when the channel has no promotion data, or "false" when tracking is
            // disabled.
            PLVCommonLog.d(TAG, "checkReport: " + (promotionDataBean == null ? "null" : "false"));
        }
    }

    /**
     * Copies the five base fields onto the event; trackLogBaseData must be non-null because each
     * field is read directly.
     */
    private void setupBaseParam(PLVTrackBaseEvent event, TrackLogBaseData trackLogBaseData) {
        event.setChannelId(trackLogBaseData.channelId);
        event.setSessionId(trackLogBaseData.sessionId);
        event.setViewerId(trackLogBaseData.viewerId);
        event.setNickName(trackLogBaseData.nickName);
        event.setUserType(trackLogBaseData.userType);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="点击直播">

    /**
     * 上报点击直播行为
     *
     * @param trackLogBaseData 基础数据
     * @param clickNumber      连续点击次数
     */
    public void reportClickLiveEvent(final TrackLogBaseData trackLogBaseData, int clickNumber) {
        PLVTrackClickLiveEvent event = new PLVTrackClickLiveEvent();
        setupBaseParam(event, trackLogBaseData);
        // Timestamps are stored as decimal strings of epoch milliseconds, so 12345 becomes
        // "12345".
        event.setClickTime(System.currentTimeMillis() + "");
        event.setClickNumber(clickNumber + "");
        // Click events pass false for needCheckTime, while read product push and read red packet
        // events pass true.
        checkReport(trackLogBaseData.channelId, event, false);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="产品推送">

    /**
     * 上报阅读产品推送数据
     *
     * @param trackLogBaseData 基础数据
     * @param productPushData  产品推送数据
     */
    public void reportReadProductPushEvent(TrackLogBaseData trackLogBaseData, TrackProductPushData productPushData) {
        PLVTrackReadProductPushEvent event = new PLVTrackReadProductPushEvent();
        setupBaseParam(event, trackLogBaseData);
        // Exposure time is the moment of this call, with no adjustment.
        event.setExposureTime(System.currentTimeMillis() + "");
        event.setName(productPushData.name);
        event.setProductId(productPushData.productId);
        event.setRealPrice(productPushData.realPrice);
        event.setPrice(productPushData.price);
        event.setProductType(productPushData.productType);
        event.setPushId(productPushData.pushId);
        checkReport(trackLogBaseData.channelId, event, true);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="红包">

    /**
     * 上报阅读红包数据
     *
     * @param trackLogBaseData 基础数据
     * @param redpackId        红包id
     */
    public void reportReadRedpackEvent(TrackLogBaseData trackLogBaseData, String redpackId) {
        // Delegates with a fixed default red packet type string.
        reportReadRedpackEvent(trackLogBaseData, redpackId, "alipay_password_official_normal");
    }

    public void reportReadRedpackEvent(final TrackLogBaseData trackLogBaseData, String redpackId, String repackType) {
        PLVTrackReadRedpackEvent event = new PLVTrackReadRedpackEvent();
        setupBaseParam(event, trackLogBaseData);
        event.setRedpackId(redpackId);
        event.setRepackType(repackType);
        // Exposure time is backdated by READ_REDPACK_NEED_TIME, so if the clock reads 20000 ms the
        // stored value is "19500".
        event.setExposureTime((System.currentTimeMillis() - READ_REDPACK_NEED_TIME) + "");
        checkReport(trackLogBaseData.channelId, event, true);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="单例">

    public static PLVTrackLog getInstance() {
        // Creates the instance on the first call; later calls return the same object.
        if (instance == null) {
            instance = new PLVTrackLog();
        }
        return instance;
    }

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private PLVTrackLog() {

    }

    // </editor-fold>
}

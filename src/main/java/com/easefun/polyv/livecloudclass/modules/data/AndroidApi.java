/*
 * Declares Retrofit endpoints that return Observable<String>, so each call emits the raw body text
 * and callers parse it themselves. Every method sends its map entries as query parameters through
 * @QueryMap, and this holds for the POST calls as well.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The live room's API: the app's AndroidApi plus the calls only the live room makes.
 */
public interface AndroidApi extends com.easefun.torlevo.livecloudclass.modules.data.AndroidApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path; the
     * reservation call below starts with a slash and resolves from the host root instead.
     */
    @POST("v3/blueMain/queryShareInfo")
    Observable<String> getShareInfo(@QueryMap Map<String, String> params);

    /**
     * Map values are Objects here; Retrofit turns each one into query text through its string
     * conversion, so callers can put numbers in without formatting them.
     */
    @GET("v3/blueMain/v310/queryReviewShare")
    Observable<String> queryReviewShare(@QueryMap Map<String, Object> params);

    @GET("v3/blueMain/v318/comments/myProductsReviewshf")
    Observable<String> getmyProductsReviewshf(@QueryMap Map<String, Object> params);

    //预约直播提醒，再调一次即取消
    @POST("/v1/toppps/live/reservationNotificationUser")
    Observable<String> reservationNotificationUser(@QueryMap Map<String, Object> params);

    @GET("v3/blueMain/v316/cancelReasonList")
    Observable<String> getcancelReasonList(@QueryMap Map<String, Object> params);

    @GET("v3/blueMain/v316/giveUp/reason")
    Observable<String> cancelReason(@QueryMap Map<String, Object> params);
}

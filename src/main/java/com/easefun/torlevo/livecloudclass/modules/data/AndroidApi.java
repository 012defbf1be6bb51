/*
 * Retrofit service interface. Every method returns an RxJava Observable of the raw response body
 * as a String, so parsing is left to the caller. Retrofit sends the request when the Observable is
 * subscribed, not when the method is called. Each path starts with a slash, so it resolves against
 * the host of the base URL, dropping any path the base URL has.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The app's API: the demo's AndroidApi plus the calls only the app makes.
 */
public interface AndroidApi extends com.easefun.torlevo.cloudclassdemo.watch.AndroidApi {
    /**
     * POST whose parameters go in the query string via QueryMap, not in a form body.
     */
    @POST("/v1/toppps/users/oneLogin")
    Observable<String> oneLogin(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments, so the request carries only what the client adds to every call.
     */
    @GET("/v1/toppps/users/getUserInformationV407")
    Observable<String> getUserInformationV407();

    @GET("/v1/toppps/orders/getMyOrdersxin")
    Observable<String> getMyOrdersxin(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/products/getCourseData")
    Observable<String> getCourseData(@QueryMap Map<String, Object> params);

    //选课购买：可选课程列表、所选课程价格
    @GET("/v1/toppps/products/showGoodsList2Buy")
    Observable<String> showGoodsList2Buy(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/products/showDiscount2Buy")
    Observable<String> showDiscount2Buy(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/live/getAllLiveSpaceList2")
    Observable<String> getAllLiveSpaceList2(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/live/getTopLiveIndex")
    Observable<String> getTopLiveIndex(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/live/queryOneTopLive")
    Observable<String> queryOneTopLive(@QueryMap Map<String, Object> params);

    //班级空间
    @GET("/v1/toppps/managerClass/queryManagerClassIndex")
    Observable<String> queryManagerClassIndex(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/managerClass/queryManagerClassResource")
    Observable<String> queryManagerClassResource(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/managerClass/queryManagerClassDetails")
    Observable<String> queryManagerClassDetails(@QueryMap Map<String, Object> params);

    /**
     * The Java parameter packageId is sent as the form field productId.
     */
    @POST("/v1/toppps/common/createReviews")
    @FormUrlEncoded
    Observable<String> uploadNote(@Field("goodsId") int goodsId, @Field("productId") int packageId, @Field("content") String content, @Field("origin") String origin);

    @POST("/v1/toppps/common/editReviews")
    @FormUrlEncoded
    Observable<String> editReviews(@Field("reviewId") int reviewId, @Field("content") String content);
}

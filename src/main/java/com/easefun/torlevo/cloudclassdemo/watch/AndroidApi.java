/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface whose
 * implementation Retrofit generates at runtime. Most methods pass their inputs as a map that
 * Retrofit writes into the URL query string, even for POST. A few send a JSON body, form fields,
 * path segments or multipart parts instead. Every method returns an RxJava Observable of the raw
 * response text, so the Retrofit instance that builds this interface needs an RxJava call adapter
 * and a converter that yields String, and callers parse the text themselves. No request is sent
 * until the returned Observable is subscribed.
 */
package com.easefun.torlevo.cloudclassdemo.watch;

import com.easefun.torlevo.cloudclassdemo.RwBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit resolves each path below against the base URL given to its builder. A path beginning
 * with "/" replaces any path in that base URL, while one without it is appended to it, so the two
 * forms reach the same place only when the base URL has no path of its own. For example, with a
 * base ending in "/api/", "/v1/a" goes to "/v1/a" but "v1/a" goes to "/api/v1/a".
 */
public interface AndroidApi {
    @POST("/v1/toppps/users/updatePasswordCheckSmsCode")
    Observable<String> CheckSmsCode(@QueryMap Map<String, String> params);

    @POST("/v1/toppps/users/loginByThird")
    Observable<String> ThirdLogin(@QueryMap Map<String, String> params);

    @POST("/v1/toppps/users/unBindOpenId")
    Observable<String> UnBindQQWX(@QueryMap Map<String, String> params);

    @POST("/v1/toppps/users/bindOpenId")
    Observable<String> BindQQWX(@QueryMap Map<String, String> params);

    /**
     * With a Map<String, Object>, Retrofit by default turns each value into text with toString, so
     * callers may mix numbers and strings; an Integer 30 is sent as "30". The order of the query
     * parameters follows the map's own iteration order.
     */
    @POST("/v1/toppps/play/playRecord")
    Observable<String> UpLoadplayRecord(@QueryMap Map<String, Object> params);

    /**
     * An Integer-typed map limits callers to int values at compile time, but the server still
     * receives them as decimal text in the query string.
     */
    @POST("/v1/toppps/common/deleteMessage")
    Observable<String> DeleteMessage(@QueryMap Map<String, Integer> params);

    @POST("/v1/toppps/common/readMessage")
    Observable<String> ReadMessage(@QueryMap Map<String, Integer> params);

    /**
     * A GET has no body at all, so the query map is the whole of its input.
     */
    @GET("/v1/toppps/myTopPlan/targetDetailsList")
    Observable<String> targetDetailsList(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/myTopPlan/genTakeGiftTicketInfo")
    Observable<String> genTakeGiftTicketInfo(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan2/getGoodsList")
    Observable<String> getGoodsList(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan2/getGoodsChangeConfig")
    Observable<String> getGoodsChangeConfig(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan2/getTicketList")
    Observable<String> getTicketList(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan2/queryTeacher")
    Observable<String> queryTeacher(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan2/topLiveCenter")
    Observable<String> gettopLiveCenter(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan2/fetchScanResult")
    Observable<String> fetchScanResult(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan2/topLiveShareInfo")
    Observable<String> topLiveShareInfo(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/users/getUserInformation")
    Observable<String> getUserInformation(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/myTopPlan/showDetailsList")
    Observable<String> showDetailsList(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/myTopPlan/confirmUpdateDetailsList")
    @Headers("Content-Type:application/json")
    Observable<String> UpdateDetailsList(@Body UpdetailsListBean body);

    @GET("/v1/toppps/myTopPlan/queryTicketDetails")
    Observable<String> queryTicketDetails(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan/queryTicketStatus")
    Observable<String> queryTicketStatus(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan/queryTicketCheckingHistory")
    Observable<String> queryTicketCheckingHistory(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan/myPlanCenter")
    Observable<String> getmyPlanCenter(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/myTopPlan/queryTicketMap")
    Observable<String> queryTicketMap(@QueryMap Map<String, Object> params);

    /**
     * Long values allow identifiers beyond the int range, and they are still sent as plain decimal
     * text.
     */
    @GET("/v1/toppps/myTopPlan/queryBookingOrderDetails")
    Observable<String> queryBookingOrderDetails(@QueryMap Map<String, Long> params);

    @POST("/v1/toppps/common/agree")
    Observable<String> PushDianZan(@QueryMap Map<String, Integer> params);

    /**
     * This method and the next declare the same path, HTTP method and parameter type, so either
     * one produces an identical request.
     */
    @POST("/v1/toppps/common/like")
    Observable<String> Shoucang1(@QueryMap Map<String, Integer> params);

    @POST("/v1/toppps/common/like")
    Observable<String> Shoucang(@QueryMap Map<String, Integer> params);

    /**
     * Shares its path with dangerActionRecord further down, which sends a JSON body. This variant
     * puts its data only in the query string.
     */
    @POST("/v1/toppps/system/dangerActionRecord")
    Observable<String> RecorddangerAc(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/live/addWatchCount")
    Observable<String> addWatchCount(@QueryMap Map<String, Object> params);

    @Headers("Content-Type:application/json")
    @POST("/v1/toppps/welfare/business/commitTaskAnswer")
    Observable<String> commitTaskAnswer(@Body RwBean bean);

    @GET("/v1/toppps/live/getAllLiveSpaceList")
    Observable<String> getAllLiveSpaceList(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/sms/sendSms")
    Observable<String> getCode(@QueryMap Map<String, String> params);

    @POST("/v1/toppps/users/loginByPwd")
    Observable<String> userLogin(@QueryMap Map<String, String> params);

    /**
     * Sits under the /v3 prefix rather than /v1. The GetBean body is serialized by the converter
     * and labelled as JSON by the header line.
     */
    @POST("/v3/toppps/auth/get")
    @Headers("Content-Type:application/json")
    Observable<String> get(@Body GetBean bean);

    @POST("/v1/toppps/users/changePasswordBySmsCode")
    Observable<String> changePwd(@QueryMap Map<String, String> params);

    @POST("/v1/toppps/users/changePassword")
    Observable<String> setPwd(@QueryMap Map<String, String> params);

    @POST("/v1/toppps/users/uploadAvatar")
    Observable<String> uploadAvatar(@QueryMap Map<String, String> params);

    @GET("/v1/toppps/users/queryLearningGoodsList")
    Observable<String> queryLearningGoods(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/users/update")
    Observable<String> changeInfo(@Body RequessBean.UsersBean usersBean);

    @GET("/v1/toppps/common/moreNotes")
    Observable<String> getMoreLianXi(@QueryMap Map<String, Integer> params);

    /**
     * Integer map only, so every query value here is a whole number rendered as text.
     */
    @GET("/v1/toppps/common/reviewsList")
    // 笔记列表
    Observable<String> getNoteList(@QueryMap Map<String, Integer> params);


    /**
     * Without a leading slash, this path is appended to the base URL's own path instead of
     * replacing it, unlike its neighbours. With a base URL that is just the host plus a trailing
     * slash, the two forms give the same address.
     */
    @GET("v1/toppps/products/list")
    Observable<String> getSingleCourseList(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/products/tagList")
    Observable<String> getSingleCourseNavigationList(@QueryMap Map<String, Integer> params);

    @POST("/v1/toppps/special/getSpecialCourseList")
    Observable<String> getSpecialCourseList(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/special/specialList")
    Observable<String> getSpecialList(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/common/list")
    // 反馈列表
    Observable<String> getFankui(@QueryMap Map<String, String> params);

    @GET("/v1/toppps/live/liveSpaceDetails")
    Observable<String> getLiveSpaceDetails(@QueryMap Map<String, Object> params);

    /**
     * A counterpart of the endpoint above with its own path and the same parameter shape, so
     * switching between them changes only the URL.
     */
    @GET("/v1/toppps/live/getLiveSpaceDetailsV2")
    Observable<String> getLiveSpaceDetailsV2(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/live/getLiveSpaceGoodsList")
    Observable<String> getLiveSpaceGoodsList(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/live/getLiveSpaceGoodsListV2")
    Observable<String> getLiveSpaceGoodsListV2(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/live/getTopLiveGoodsList")
    Observable<String> getTopLiveGoodsList(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/live/getTopLivePackageInfo")
    Observable<String> getTopLivePackage(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/live/getTopLiveGoodsDetails")
    Observable<String> getTopLiveGoodsDetails(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/live/getTopLiveCourseListPrice")
    Observable<String> getTopLiveCourseListPrice(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/live/getTopInfo")
    Observable<String> getTopInfo(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/live/getLiveSpaceConfigV2")
    Observable<String> getLiveSpaceConfigV2(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/live/getTopGoodsList")
    Observable<String> getTopGoodsList(@QueryMap Map<String, Object> params);

    /**
     * Declared as GET, so no body is sent and the String map is the request's entire input.
     */
    @GET("/v1/toppps/ticket/makeNewTicket")
    Observable<String> makeNewTicket(@QueryMap Map<String, String> params);


    @GET("/v1/toppps/live/liveDetails")
    Observable<String> getLiveDetails(@QueryMap Map<String, Object> params);


    @GET("/v1/toppps/users/myCouponTicket")
    Observable<String> getMyCoupons(@QueryMap Map<String, Object> params);

    /**
     * Like getSingleCourseList, this path lacks the leading slash, so it is resolved relative to
     * the base URL's path.
     */
    @GET("v1/toppps/users/myLike")
    Observable<String> getCollectCourse(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/products/queryDownloadInfo")
    Observable<String> getAlreadyDownloadedList(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/ticket/testMyTicket")
    Observable<String> testMyTicket(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/users/learningIndex")
    Observable<String> learningIndex(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/users/learningDetails")
    Observable<String> learningDetails(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/users/queryUnlock")
    Observable<String> queryUnlock(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/users/selfUnlock")
    Observable<String> selfUnlock(@QueryMap Map<String, String> params);

    @GET("/v1/toppps/users/myMain")
    Observable<String> getmyMain(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/users/myMain2")
    Observable<String> getmyMainnew(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/users/queryUser")
    Observable<String> getUserInfo(@QueryMap Map<String, String> params);

    @GET("/v1/toppps/live/liveList")
    Observable<String> getLiveList(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/discover/articleList")
    Observable<String> getarticleList(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/discover/ArticleDetail")
    Observable<String> getArticleDetails(@QueryMap Map<String, String> params);

    @GET("/v1/toppps/discover/setArticleBrowse")
    Observable<String> setArticleBrowse(@QueryMap Map<String, String> params);

    @POST("/v1/toppps/live/watchCount")
    Observable<String> watchCount(@QueryMap Map<String, String> params);

    /**
     * Declares no parameters, so this method attaches nothing to the request beyond the fixed
     * path.
     */
    @GET("/v1/third/rongCloud")
    Observable<String> getRongYunToken();

    @GET("/v1/toppps/search/hotList")
    Observable<String> getReMen(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/search/search")
    Observable<String> getSearchResult(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/search/searchMore")
    Observable<String> searchMore(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/live/watching")
    Observable<String> watching(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/users/myMessage")
    Observable<String> getMyNews(@QueryMap Map<String, Integer> params);


    @POST("/v1/toppps/common/readFeedback")
    Observable<String> readFeedback(@QueryMap Map<String, Integer> params);


    @GET("/v1/toppps/common/feedbackList")
    Observable<String> readfeedbackList(@QueryMap Map<String, Integer> params);
    @GET("/v1/toppps/users/myOnLineProducts")
    Observable<String> getRecentBought(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/products/queryRights")
    Observable<String> queryRights(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/users/myInvite")
    Observable<String> getmyInvite(@QueryMap Map<String, Object> params);


    @GET("/v1/toppps/users/myPlayRecord")
    Observable<String> getRecentLearn(@QueryMap Map<String, Integer> params);

    @POST("/v1/toppps/live/goRoom")
    Observable<String> goRoom(@QueryMap Map<String, Object> params);

    /**
     * The booking endpoints use the /v2 prefix, which the leading slash resolves from the host
     * root, as with the /v1 ones.
     */
    @GET("/v2/toppps/planCenter/booking/hotelList")
    Observable<String> gethotelList(@QueryMap Map<String, Object> params);


    @GET("/v1/toppps/users/myOnLineProductsDetails")
    Observable<String> myOnLineProductsDetails(@QueryMap Map<String, Object> params);
    @GET("/v1/toppps/users/myPlayRecord2")
    Observable<String> getmyPlayRecord2(@QueryMap Map<String, Integer> params);
    @GET("/v1/toppps/users/myOffLineProducts")
    Observable<String> getOffLineProducts(@QueryMap Map<String, String> params);
    /**
     * Declared as GET, so this is a plain query-string request. As with every method here, nothing
     * is sent until the Observable is subscribed, and each new subscription clones the call and
     * sends the request again.
     */
    @GET("/v1/toppps/users/destroyAccount")
    Observable<String> destroyAccount(@QueryMap Map<String, String> params);


    @GET("/v1/toppps/users/myCouponGift")
    Observable<String> getPresentCoupons(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/orders/shareCouponGift")
    Observable<String> sharePresentCoupons(@QueryMap Map<String, Object> params);
    @GET("/v1/toppps/users/getInviteInfo")
    Observable<String> getInviteInfo(@QueryMap Map<String, Object> params);


    @POST("/v1/toppps/users/register")
    Observable<String> userRegister(@QueryMap Map<String, String> params);

    @GET("/v1/toppps/users/logout")
    Observable<String> Logout(@QueryMap Map<String, String> params);

    @GET("/v1/toppps/orders/queryAccountDetailsList")
    Observable<String> getAccountDetails(@QueryMap Map<String, Object> params);


    @GET("/v1/toppps/products/getRecordInfo")
    Observable<String> getRecordInfo(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/products/download")
    Observable<String> uploaddownload(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/products/getFreeShare")
    Observable<String> getFreeShare(@QueryMap Map<String, Object> params);
    @GET("/v1/toppps/products/packageProductList")
    Observable<String> getpackageProductList(@QueryMap Map<String, Object> params);


    @GET("/v1/toppps/mainpage/index")
    Observable<String> gethomePage(@QueryMap Map<String, String> params);

    @GET("/v1/toppps/mainpage/pop")
    Observable<String> getpop(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/mainpage/popClick")
    Observable<String> popClick(@QueryMap Map<String, Object> params);

    /**
     * Creating and confirming an order are separate calls with independent maps, and nothing in
     * this interface carries data from one response into the next request.
     */
    @POST("/v1/toppps/orders/createOrder")
    Observable<String> makeOrder(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/orders/confirmOrder")
    Observable<String> confirmOrder(@QueryMap Map<String, Object> params);

    /**
     * Same path as RecorddangerAc, but the data is a JSON body serialized from DangerRecordBean
     * rather than query parameters.
     */
    @POST("/v1/toppps/system/dangerActionRecord")
    @Headers("Content-Type:application/json")
    Observable<String> dangerActionRecord(@Body DangerRecordBean body);

    @GET("/v1/toppps/system/dangerAppList")
    Observable<String> dangerAppList(@QueryMap Map<String, Object> params);

    /**
     * Takes a Long map, like queryBookingOrderDetails, so large identifiers fit without overflow.
     */
    @POST("/v1/toppps/orders/cancelOrder")
    Observable<String> cancelOrder(@QueryMap Map<String, Long> params);
    @POST("/v1/toppps/system/screenPermission")
    Observable<String> screenPermission(@QueryMap Map<String, Object> params);
    /**
     * Pairs with get under the /v3 auth prefix, and both send a JSON body built from their own
     * bean type.
     */
    @Headers("Content-Type:application/json")
    @POST("/v3/toppps/auth/check")
    Observable<String> check(@Body CheckBean bean);

    @POST("/v1/toppps/common/deleteReviews")
    Observable<String> deleteReviews(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/common/reviewsConfig")
    Observable<String> getreviewsConfig(@QueryMap Map<String, Object> params);
    /**
     * Form-encoded, so the three arguments go into the request body as goodsId, productId and
     * content, and the int parameter named packageId is sent under the field name productId.
     * Retrofit percent-encodes the content, so "a&b" is sent as "a%26b", and a null content is
     * left out of the body rather than sent empty.
     */
    @POST("/v1/toppps/common/createReviews")
    @FormUrlEncoded
    Observable<String> uploadNote(@Field("goodsId") int goodsId, @Field("productId") int packageId, @Field("content") String content);

    /**
     * Unlike uploadNote, editing sends its data through the query map rather than the body.
     */
    @POST("/v1/toppps/common/editReviews")
    Observable<String> editReviews(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/common/reviewsAnswerDetails")
    Observable<String> reviewsAnswerDetails(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/common/reviewsAnswerList")
    Observable<String> reviewsAnswerList(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/common/createReviewsAnswer")
    Observable<String> createReviewsAnswer(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/common/createFeedback")
    Observable<String> createFeedback(@QueryMap Map<String, Object> params);

    @POST("/v1/toppps/common/myAnswerList")
    Observable<String> searchmyAnswerList(@QueryMap Map<String, Integer> params);

    @POST("/v1/toppps/common/readNewGuide")
    Observable<String> readNewGuide(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/users/myReviews")
    Observable<String> searchmyReviews(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/common/shareLog")
    Observable<String> shareLog(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/orders/queryOrder")
    Observable<String> getMyOrders(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/orders/syncOrder")
    Observable<String> syncOrder(@QueryMap Map<String, Object> params);
    /**
     * The welfare endpoints mix GET and POST with Integer or String maps, and the map type of each
     * method fixes what callers can put in it.
     */
    @GET("/v1/toppps/welfare/business/queryWelfareDetails")
    Observable<String> queryWelfareDetails(@QueryMap Map<String, Integer> params);

    @POST("/v1/toppps/welfare/business/takeWelfare")
    Observable<String> takeWelfare(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/welfare/business/queryTask")
    Observable<String> queryTask(@QueryMap Map<String, Integer> params);

    @GET("/v1/toppps/welfare/business/queryWelfareInfo")
    Observable<String> queryWelfareInfo(@QueryMap Map<String, String> params);

    /**
     * Declared GET, so everything in the map becomes part of the URL.
     */
    @GET("/v1/toppps/welfare/business/commitPlayQuestionAnswer")
    Observable<String> commitPlayQuestionAnswer(@QueryMap Map<String, Object> params);

    @GET("/v1/toppps/welfare/business/exchangeProductList")
    Observable<String> exchangeProductList(@QueryMap Map<String, Integer> params);

    @GET("/v2/toppps/planCenter/booking/details")
    Observable<String> getBookingDetails(@QueryMap Map<String, Object> params);

    @POST("/v2/toppps/planCenter/booking/applyRefundBookingOrder")
    Observable<String> applyRefundBookingOrder(@QueryMap Map<String, Object> params);

    @POST("/v2/toppps/planCenter/booking/createBookingOrder")
    Observable<String> createBookingOrder(@QueryMap Map<String, Object> params);

    @POST("/v2/toppps/planCenter/booking/confirmBookingOrder")
    Observable<String> confirmBookingOrder(@QueryMap Map<String, Object> params);

    @GET("/v2/toppps/planCenter/booking/queryBookingOrder")
    Observable<String> queryBookingOrder(@QueryMap Map<String, Object> params);

    @GET("/v2/toppps/planCenter/booking/myBookingOrderList")
    Observable<String> myBookingOrderList(@QueryMap Map<String, Object> params);

    /**
     * Uses a Long map like queryBookingOrderDetails and cancelOrder, while the other booking calls
     * take Object maps.
     */
    @POST("/v2/toppps/planCenter/booking/createBookingOrderRollback")
    Observable<String> cancleBookingOrder(@QueryMap Map<String, Long> params);

    /**
     * 单品套餐章节列表
     */
    @GET("/v1/toppps/products/package/{productId}/stageList")
    Observable<String> getXTKeMULu(@Path("productId") int productId);

    /**
     * 套餐章节信息
     */
    @GET("/v1/toppps/products/package/{productId}/stages/{stageIndex}")
    Observable<String> getXTKe(@Path("productId") int productId, @Path("stageIndex") int stageIndex);


    /**
     * 单品课程信息
     */
    @GET("v1/toppps/products/{productId}/goods/{goodsId}")
    Observable<String> getKedetails(@Path("productId") int productId, @Path("goodsId") int goodsId);

    /**
     * This path sits outside the /v1/toppps prefix, and the leading slash makes it resolve from
     * the host root of the base URL.
     */
    @POST("/activity/actionLog")
    Observable<String> actionLog(@QueryMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<String> uploadFiles(@Url String url, @Part List<MultipartBody.Part> partList);


}

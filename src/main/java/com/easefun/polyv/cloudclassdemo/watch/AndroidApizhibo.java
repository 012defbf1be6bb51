/*
 * Declares the Retrofit endpoints the app calls on its course, user, order, note, search and live
 * backend. A Retrofit instance built elsewhere turns each method into an HTTP call. The caller
 * subscribes to the returned RxJava Observable to send it, and gets the raw response body as a
 * String that it parses itself. Nearly every method passes its arguments through @QueryMap, so
 * they become URL query parameters even on POST requests, which then carry no body. uploadNote
 * sends form fields and uploadFiles sends a multipart body instead. No state is kept here, and
 * each subscription sends a new request.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AndroidApizhibo {
    //获取融云token
    @GET("/v1/third/rongCloud")
    Observable<String> getRongYunToken();

    /**
     * 上传视频播放记录
     *
     */
    @POST("/v1/toppps/play/playRecord")
    Observable<String> UpLoadplayRecord(@QueryMap Map<String, Object> map);

    @GET
    Observable<String> getlinkUrl(@Url String linkUrl);

    /**
     * Integer map values go out as decimal query text, e.g. a map with the single entry k=5
     * produces ?k=5 on a POST with an empty body.
     */
    @POST("/v1/toppps/common/readFeedback")
    Observable<String> readFeedback(@QueryMap Map<String, Integer> map);

    /**
     * Same Integer-valued query map style as readFeedback, but sent as a GET to the list path.
     */
    @GET("/v1/toppps/common/feedbackList")
    Observable<String> readfeedbackList(@QueryMap Map<String, Integer> map);


    /**
     * The share record is written through a GET, so every parameter travels in the query string.
     */
    @GET("/v1/toppps/common/shareLog")
    Observable<String> shareLog(@QueryMap Map<String, Object> map);

    /**
     * 直播观看计数
     *
     */
    @POST("/v1/toppps/live/watching")
    Observable<String> watching(@QueryMap Map<String, Object> playOptions);


    /**
     * 退出登录
     */
    @GET("/v1/toppps/users/logout")
    Observable<String> Logout(@QueryMap Map<String, String> map);


    /**
     * 收藏
     *
     */
    @POST("/v1/toppps/common/like")
    Observable<String> Shoucang(@QueryMap Map<String, Integer> playOptions);

    /**
     * Builds exactly the same request as Shoucang: same method, path and parameter type.
     */
    @POST("/v1/toppps/common/like")
    Observable<String> Shoucang1(@QueryMap Map<String, Integer> playOptions);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * slashed paths elsewhere replace that path and keep only scheme and host. Both forms give the
     * same URL only when the base URL has nothing past the root; getSingleCourseList and
     * getKedetails use the same relative form.
     */
    @GET("v1/toppps/users/myLike")
    Observable<String> getCollectCourse(@QueryMap Map<String, Integer> playOptions);

    /**
     * Products rights query sent as a GET with Integer-valued query parameters.
     */
    @GET("/v1/toppps/products/queryRights")
    Observable<String> queryRights(@QueryMap Map<String, Integer> map);

    /**
     * 直播观看计数
     *
     */
    @POST("/v1/toppps/live/watchCount")
    Observable<String> watchCount(@QueryMap Map<String, String> playOptions);


    // 文件上传
    @Multipart
    @POST()
    Observable<String> uploadFiles(@Url String url,
                                   @Part List<MultipartBody.Part> partList);

    //获取用户信息
    @GET("/v1/toppps/users/queryUser")
    Observable<String> getUserInfo(@QueryMap Map<String, String> playOptions);

    /**
     * 发表笔记
     */
    @FormUrlEncoded
    @POST("/v1/toppps/common/createReviews")
    Observable<String> uploadNote(@Field("goodsId") int goodsId, @Field("productId") int productId, @Field("content")
            String content);

    /**
     * 获取单品课列表接口
     *
     */
    @GET("v1/toppps/products/list")
    Observable<String> getSingleCourseList(@QueryMap Map<String, Object> playOptions);

    /**
     * 获取单品课详情查询
     *
     */
    @GET("v1/toppps/products/{productId}/goods/{goodsId}")
    Observable<String> getKedetails(@Path("productId") int productId, @Path("goodsId") int goodsId);

    //获取讲义
    @GET("/v1/toppps/products/queryDownloadInfo")
    Observable<String> getAlreadyDownloadedList(@QueryMap Map<String, Object> options);

    /**
     * 最近学习
     */
    @GET("/v1/toppps/users/myPlayRecord")
    Observable<String> getRecentLearn(@QueryMap Map<String, Integer> options);

    /**
     * 最近购买
     */
    @GET("/v1/toppps/users/myOnLineProducts")
    Observable<String> getRecentBought(@QueryMap Map<String, Integer> options);

    /**
     * 线下课程
     */
    @GET("/v1/toppps/users/myOffLineProducts")
    Observable<String> getOffLineProducts(@QueryMap Map<String, String> options);

    /**
     * 下载
     */
    @GET("/v1/toppps/products/download")
    Observable<String> uploaddownload(@QueryMap Map<String, String> options);

    /**
     * 热搜记录
     */
    @GET("/v1/toppps/search/hotList")
    Observable<String> getReMen(@QueryMap Map<String, String> options);

    /**
     * 搜索
     */
    @GET("/v1/toppps/search/search")
    Observable<String> getSearchResult(@QueryMap Map<String, Object> options);

    /**
     * Same parameter shape as getSearchResult, sent to the searchMore path. Object values pass
     * through toString, so an Integer 2 and a String "2" produce the same query.
     */
    @GET("/v1/toppps/search/searchMore")
    Observable<String> searchMore(@QueryMap Map<String, Object> options);


    //发送短信验证码
    @POST("/v1/toppps/sms/sendSms")
    Observable<String> getCode(@QueryMap Map<String, String> map);


    //赠送优惠券
    @GET("/v1/toppps/orders/shareCouponGift")
    Observable<String> sharePresentCoupons(@QueryMap Map<String, Object> map);

    //同步订单
    @GET("/v1/toppps/orders/syncOrder")
    Observable<String> syncOrder(@QueryMap Map<String, Object> map);

    //给人点赞
    @POST("/v1/toppps/common/agree")
    Observable<String> PushDianZan(@QueryMap Map<String, Integer> options);

    //我的优惠券
    @GET("/v1/toppps/users/myCouponTicket")
    Observable<String> getMyCoupons(@QueryMap Map<String, Object> map);

    //我的赠送券
    @GET("/v1/toppps/users/myCouponGift")
    Observable<String> getPresentCoupons(@QueryMap Map<String, Integer> map);


    /**
     * Unlike getUserInfo, which sends String values to queryUser, this call sends Integer values
     * to getUserInformation.
     */
    @GET("/v1/toppps/users/getUserInformation")
    Observable<String> getUserInformation(@QueryMap Map<String, Integer> map);

    //购买课程
    @POST("/v1/toppps/orders/createOrder")
    Observable<String> makeOrder(@QueryMap Map<String, Object> map);


    //提交反馈
    @POST("/v1/toppps/common/createFeedback")
    Observable<String> createFeedback(@QueryMap Map<String, Object> map);

    //我的订单
    @GET("/v1/toppps/orders/queryOrder")
    Observable<String> getMyOrders(@QueryMap Map<String, Object> map);

    //我的邀请
    @GET("/v1/toppps/users/myInvite")
    Observable<String> getmyInvite(@QueryMap Map<String, Object> map);

    //我的主页
    @GET("/v1/toppps/users/myMain")
    Observable<String> getmyMain(@QueryMap Map<String, Integer> map);

    //我的笔记
    @GET("/v1/toppps/common/reviewsList")
    Observable<String> getNoteList(@QueryMap Map<String, Integer> map);

    //我的笔记查询
    @GET("/v1/toppps/users/myReviews")
    Observable<String> searchmyReviews(@QueryMap Map<String, Object> map);

    /**
     * Deletion is a POST whose Integer parameters sit in the query string while the body stays
     * empty.
     */
    @POST("/v1/toppps/common/deleteReviews")
    Observable<String> deleteReviews(@QueryMap Map<String, Integer> map);

    /**
     * Object values let numbers and text share one map. Text is percent-encoded into the URL
     * query, so long content makes the URL long.
     */
    @POST("/v1/toppps/common/editReviews")
    Observable<String> editReviews(@QueryMap Map<String, Object> map);


    //我的反馈列表
    @GET("/v1/toppps/common/list")
    Observable<String> getFankui(@QueryMap Map<String, String> map);

    //笔记回复列表
    @POST("/v1/toppps/common/reviewsAnswerList")
    Observable<String> reviewsAnswerList(@QueryMap Map<String, Object> map);

    //笔记详情
    @POST("/v1/toppps/common/reviewsAnswerDetails")
    Observable<String> reviewsAnswerDetails(@QueryMap Map<String, Object> map);

    //笔记回复
    @POST("/v1/toppps/common/createReviewsAnswer")
    Observable<String> createReviewsAnswer(@QueryMap Map<String, Object> map);

    //我的消息
    @GET("/v1/toppps/users/myMessage")
    Observable<String> getMyNews(@QueryMap Map<String, Integer> map);

    //公共查看更多笔记
    @GET("/v1/toppps/common/moreNotes")
    Observable<String> getMoreLianXi(@QueryMap Map<String, Integer> map);

    //账户明细
    @GET("/v1/toppps/orders/queryAccountDetailsList")
    Observable<String> getAccountDetails(@QueryMap Map<String, Object> options);

    //注册
    @POST("/v1/toppps/users/register")
    Observable<String> userRegister(@QueryMap Map<String, String> options);

    //期刊列表
    @GET("/v1/toppps/discover/articleList")
    Observable<String> getarticleList(@QueryMap Map<String, Integer> options);

    //期刊详情
    @GET("/v1/toppps/discover/ArticleDetail")
    Observable<String> getArticleDetails(@QueryMap Map<String, String> options);

    //阅读期刊
    @GET("/v1/toppps/discover/setArticleBrowse")
    Observable<String> setArticleBrowse(@QueryMap Map<String, String> options);

    //阅读消息
    @POST("/v1/toppps/common/readMessage")
    Observable<String> ReadMessage(@QueryMap Map<String, Integer> options);

    //订单确认
    @POST("/v1/toppps/orders/confirmOrder")
    Observable<String> confirmOrder(@QueryMap Map<String, Object> options);

    //取消订单
    @POST("/v1/toppps/orders/cancelOrder")
    Observable<String> cancelOrder(@QueryMap Map<String, Long> options);

    //第三方登录
    @POST("/v1/toppps/users/loginByThird")
    Observable<String> ThirdLogin(@QueryMap Map<String, String> options);

    //删除消息
    @POST("/v1/toppps/common/deleteMessage")
    Observable<String> DeleteMessage(@QueryMap Map<String, Integer> options);

    //绑定三方
    @POST("/v1/toppps/users/bindOpenId")
    Observable<String> BindQQWX(@QueryMap Map<String, String> options);

    //解绑
    @POST("/v1/toppps/users/unBindOpenId")
    Observable<String> UnBindQQWX(@QueryMap Map<String, String> options);

    //忘记密码修改
    @POST("/v1/toppps/users/changePassword")
    Observable<String> setPwd(@QueryMap Map<String, String> options);


    //密码登录
    @POST("/v1/toppps/users/loginByPwd")
    Observable<String> userLogin(@QueryMap Map<String, String> options);


    /**
     * Sends only String query parameters on a POST with no body, so no file bytes travel in this
     * request; uploadFiles is the multipart call.
     */
    @POST("/v1/toppps/users/uploadAvatar")
    Observable<String> uploadAvatar(
            @QueryMap Map<String, String> options
    );

    /**
     * Main page request with String-valued query parameters; the raw JSON text is returned to the
     * caller.
     */
    @GET("/v1/toppps/mainpage/index")
    Observable<String> gethomePage(@QueryMap Map<String, String> options);

    /**
     * Tag list request with Integer-valued query parameters.
     */
    @GET("/v1/toppps/products/tagList")
    Observable<String> getSingleCourseNavigationList(@QueryMap Map<String, Integer> playOptions);

    /**
     * getpop and popClick address the same mainpage pop resource, both with Object-valued maps.
     */
    @GET("/v1/toppps/mainpage/pop")
    Observable<String> getpop(@QueryMap Map<String, Object> playOptions);

    /**
     * POST counterpart of getpop, with its parameters in the query string and no body.
     */
    @POST("/v1/toppps/mainpage/popClick")
    Observable<String> popClick(@QueryMap Map<String, Object> playOptions);

    //包课课程列表
    @GET("/v1/toppps/products/packageProductList")
    Observable<String> getpackageProductList(@QueryMap Map<String, Object> playOptions);

    //套课详情：返回某个阶段的课程
    @GET("/v1/toppps/products/package/{productId}/stages/{stageIndex}")
    Observable<String> getXTKe(@Path("productId") int productId, @Path("stageIndex") int stageIndex);

    //套课目录
    @GET("/v1/toppps/products/package/{productId}/stageList")
    Observable<String> getXTKeMULu(@Path("productId") String productId);

    //阅读新手引导
    @POST("/v1/toppps/common/readNewGuide")
    Observable<String> readNewGuide(@QueryMap Map<String, Object> playOptions);

    /**
     * The four live calls below share one style: Object-valued maps sent as query entries, GET for
     * the list and details, POST for queryBreakPoint and goRoom.
     */
    @GET("/v1/toppps/live/liveList")
    Observable<String> getLiveList(@QueryMap Map<String, Object> playOptions);

    @GET("/v1/toppps/live/liveDetails")
    Observable<String> getLiveDetails(@QueryMap Map<String, Object> playOptions);

    /**
     * Although a POST, its parameters are carried in the URL query rather than a body.
     */
    @POST("/v1/toppps/live/queryBreakPoint")
    Observable<String> queryBreakPoint(@QueryMap Map<String, Object> playOptions);

    @POST("/v1/toppps/live/goRoom")
    Observable<String> goRoom(@QueryMap Map<String, Object> playOptions);

    //获取商品信息
    @POST("/v1/toppps/live/getTopLiveGoodsDetails")
    Observable<String> getTopLiveGoodsDetails(@QueryMap Map<String, Object> playOptions);
}

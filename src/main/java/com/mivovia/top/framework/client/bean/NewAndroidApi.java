/*
 * Declares a Retrofit service in which each abstract method maps to one HTTP request on a relative
 * path under the client's base URL, and every method returns the raw response body as a String
 * inside an RxJava 2 Observable. Most methods take a map that Retrofit turns into URL query
 * parameters, including the POST methods, which therefore carry their data in the URL and send an
 * empty body. A few methods instead send a form body, a JSON body or a multipart body, or they
 * fill path segments or take a URL chosen by the caller. Callers parse the returned String
 * themselves. The interface holds no state, so its calls can be made in any order.
 */
package com.mivovia.top.framework.client.bean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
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
 * Retrofit.create builds the implementation from these annotations. The Retrofit instance needs an
 * RxJava 2 call adapter for the Observable type and a converter that yields String; without them,
 * calling a method throws IllegalArgumentException before any request is sent. No path starts with
 * a slash, so each one is appended to the base URL, and that base URL must end with a slash.
 * Path-templated methods write their int arguments in decimal, so productId 12 and stageId 3 give
 * packages/12/stages/3. The multipart upload takes prebuilt MultipartBody.Part objects and a URL
 * that may be absolute.
 */
public interface NewAndroidApi {
    //首页推荐列表
    @GET("v3/blueMain/subjectList")
    Observable<String> subjectList(@QueryMap Map<String, Object> params);

    /**
     * Values here are Strings, unlike the Object map of subjectList, so callers must convert
     * numbers first. Each entry becomes one query pair, so {"id":"5"} appends "?id=5", and an
     * empty map appends nothing. A null key or value makes Retrofit throw IllegalArgumentException
     * while it builds the request.
     */
    @GET("v3/blueMain/subjectDetailsList")
    Observable<String> subjectDetailsList(@QueryMap Map<String, String> params);

    //主页套餐项目转换
    @GET("v3/blueMain/v313/productFilterList")
    Observable<String> productFilterList(@QueryMap Map<String, Object> params);

    //我关联的项目列表
    @GET("v3/blueMain/v312/totalProductList")
    Observable<String> querytotalProductList(@QueryMap Map<String, Object> params);


    //首页套餐切换
    @POST("v3/blueMain/v312/queryDynamicRoute")
    Observable<String> queryDynamicRoute(@QueryMap Map<String, Object> params);

    @POST("v3/blueMain/v312/queryWebConfig")
    Observable<String> queryWebConfig(@QueryMap Map<String, Object> params);


    //是否展示热门标示
    @GET("v3/blueMain/v313/queryDefaultMoreAction")
    Observable<String> queryDefaultMoreAction(@QueryMap Map<String, Object> params);


    //首页置顶接口
    @POST("v3/blueMain/v313/pinToTop")
    Observable<String> pinToTop(@QueryMap Map<String, Object> params);


    //首页动态路由页面
    @GET("v3/blueMain/v304/dynamicRoutePage")
    Observable<String> dynamicRoutePage(@QueryMap Map<String, Object> params);

    //学情榜公用接口
    @GET("v3/blueMain/v313/learningRankIndex")
    Observable<String> querylearningRankIndex(@QueryMap Map<String, String> params);

    //头部菜单查询
    @GET("v3/blueMain/v313/learningMenuList")
    Observable<String> querylearningMenuList(@QueryMap Map<String, String> params);

    //我的学情
    @GET("v3/blueMain/v313/myLearningReportV4")
    Observable<String> querymyLearningReportV4(@QueryMap Map<String, String> params);

    /**
     * 内容
     */
    //新的关注内容列表
    @GET("v1/toppps/discover/articleListV2")
    Observable<String> articleListV2(@QueryMap Map<String, Integer> params);

    //获取换一批成语内容
    @GET("v3/blueMain/getDailySentence")
    Observable<String> getChenYu(@QueryMap Map<String, Integer> params);

    //成语点赞
    @GET("v3/blueMain/likeDailySentence")
    Observable<String> getChenYuDz(@QueryMap Map<String, Integer> params);

    //能量排行榜
    @GET("v3/blueMain/queryRankList")
    Observable<String> getRankTabList(@QueryMap Map<String, Integer> params);

    /**
     * Integer values are written with toString, so {"page":2} is sent as "page=2". The map's
     * iteration order sets the order of the query pairs, and a HashMap leaves that order
     * unspecified.
     */
    @GET("v3/blueMain/queryRankGoodsList")
    Observable<String> getRankList(@QueryMap Map<String, Integer> params);

    /**
     * Targets the unversioned queryRankDetailsList path. The method named queryRankDetailsList
     * below uses the v309 path, so the two reach different routes even though the last segment is
     * the same.
     */
    @GET("v3/blueMain/queryRankDetailsList")
    Observable<String> getRankTimes(@QueryMap Map<String, Integer> params);

    /**
     * Object values are rendered with toString, so a Long 12 becomes "12" and a Boolean true
     * becomes "true". Any other object placed in the map must give a usable toString.
     */
    @GET("v3/blueMain/v309/queryRankDetailsList")
    Observable<String> queryRankDetailsList(@QueryMap Map<String, Object> params);

    /**
     * Retrofit percent-encodes both names and values, so a value "a&b" arrives as "a%26b" and
     * cannot split into a second parameter.
     */
    @GET("v3/blueMain/v313/learningRankFilterList")
    Observable<String> queryRankFilterList(@QueryMap Map<String, Object> params);

    /**
     * Each subscription to the returned Observable starts a new call, so subscribing again, for
     * instance through retry, repeats this GET.
     */
    @GET("v3/blueMain/queryRankShare")
    Observable<String> queryRankShare(@QueryMap Map<String, Object> params);

    /**
     * Disposing the subscription before the response arrives cancels the underlying HTTP call.
     */
    @GET("v3/blueMain/v313/queryRankUserList")
    Observable<String> queryRankUserList(@QueryMap Map<String, Object> params);

    //根据资源id拿资源文件
    @GET("v3/blueMain/v306/getResourceById")
    Observable<String> getResourceById(@QueryMap Map<String, Object> params);

    //统计资源点击
    @POST("v3/blueMain/v306/incrementResourceClickCount")
    Observable<String> ResourceClickCount(@QueryMap Map<String, Object> params);

    //搜索
    @GET("v3/blueMain/searchIndex")
    Observable<String> getSearchIndex(@QueryMap Map<String, Integer> params);

    /**
     * Versioned v407 search. getSearchResult below calls the unversioned searchByText path with
     * the same Object map type.
     */
    @GET("v3/blueMain/v407/searchByText")
    Observable<String> getSearchResultV407(@QueryMap Map<String, Object> params);

    /**
     * A non-2xx status reaches the subscriber as an HttpException through onError, not as an
     * emitted String. Network failures arrive as IOException.
     */
    @GET("v3/blueMain/searchByText")
    Observable<String> getSearchResult(@QueryMap Map<String, Object> params);

    /**
     * The segment "airecLog" differs in letter case from the "aiRecLog" path used further down.
     * URL paths compare case-sensitively, so Retrofit builds two distinct URLs.
     */
    @POST("v3/blueMain/v407/airecLog")
    Observable<String> airecLog(@QueryMap Map<String, Object> params);

    //分享TOP问答
    @POST("v3/blueMain/queryShareInfo")
    Observable<String> getShareInfo(@QueryMap Map<String, String> params);

    /**
     * Unversioned suggestion lookup that takes String values. searchSuggestV407 below takes an
     * Object map and uses a v407 path.
     */
    @GET("v3/blueMain/searchSuggest")
    Observable<String> searchSuggest(@QueryMap Map<String, String> params);

    /**
     * Because the map holds Object values, callers can put numbers in directly without first
     * turning them into Strings.
     */
    @GET("v3/blueMain/v407/searchSuggest")
    Observable<String> searchSuggestV407(@QueryMap Map<String, Object> params);

    //AI检测ai入口搜索记录埋点
    @POST("v3/blueMain/aiRecLog")
    Observable<String> aiRecLog(@QueryMap Map<String, Object> params);

    /**
     * GET with Integer values only. A query that needs text would need a differently typed map.
     */
    @GET("v3/blueMain/getSuggestData")
    Observable<String> huanyipi(@QueryMap Map<String, Integer> params);

    /**
     * Integer-valued query on subjectReviewsList. With an empty map the request goes to the bare
     * path.
     */
    @GET("v3/blueMain/subjectReviewsList")
    Observable<String> getMoreLianXi(@QueryMap Map<String, Integer> params);

    //新的我的热点
    @GET("v3/blueMain/v310/myLikeBlueV3")
    Observable<String> myLikeBlueV3(@QueryMap Map<String, Object> params);


    //我赞过的歪锅鸟
    @GET("v1/toppps/users/myLikeBlue")
    Observable<String> myLikeBlue(@QueryMap Map<String, Object> params);

    //我的消息
    @GET("v1/toppps/users/myMessageV2")
    Observable<String> myMessageV2(@QueryMap Map<String, Integer> params);

    /**
     * 所有
     */
    @POST("v3/blueMain/normalPackageIndex")
    Observable<String> getSysDes(@QueryMap Map<String, String> params);

    /**
     * Posts to the same queryTabGoodsList path as getLabelList. Values are stringified in both
     * cases, so the same entries in a String map here or an Integer map there produce identical
     * requests.
     */
    @POST("v3/blueMain/queryTabGoodsList")
    Observable<String> getSysRankInfo(@QueryMap Map<String, String> params);

    //切换专辑请求数据
    @GET("v3/blueMain/myProductProcess")
    Observable<String> getmyProductProcess(@QueryMap Map<String, Object> params);

    /**
     * Lives under the v1/toppps prefix instead of v3/blueMain. Both prefixes resolve against the
     * same base URL.
     */
    @GET("v1/toppps/play/queryUserProductProcess")
    Observable<String> queryUserProductProcess(@QueryMap Map<String, Object> params);

    //专辑内更新接口
    @GET("v3/blueMain/indexDataRefresh")
    Observable<String> indexDataRefresh(@QueryMap Map<String, String> params);

    //系统精准筛选标签
    @POST("v3/blueMain/subjectPackageGoodsList")
    Observable<String> getSysFilterTabInfo(@QueryMap Map<String, Object> params);

    //详情是指我的
    @GET("v3/blueMain/myProductsService")
    Observable<String> getMyProduct(@QueryMap Map<String, Integer> params);

    //获取首页最近一周课程学习记录
    @GET("v3/blueMain/myLearningReport")
    Observable<String> myLearningReport();

    //商品标签查询
    @POST("v3/blueMain/queryTabGoodsList")
    Observable<String> getLabelList(@QueryMap Map<String, Integer> params);

    //拿到自己的信息
    @GET("v1/toppps/users/myMain3")
    Observable<String> getMeInfo(@QueryMap Map<String, String> params);

    /**
     * String-valued query on the v313 path. getMeInfo above calls the v1/toppps myMain3 route
     * instead.
     */
    @GET("v3/blueMain/v313/myMain4")
    Observable<String> getmyMain(@QueryMap Map<String, String> params);

    //我的专辑
    @GET("v3/blueMain/myProductsServiceV2")
    Observable<String> getmyProducts(@QueryMap Map<String, Integer> params);

    //首页配置
    @GET("v3/blueMain/queryGuideInfo")
    Observable<String> queryGuideInfo(@QueryMap Map<String, Object> params);

    @GET
    Observable<String> getDialogByPath(@Url String path);

    //套卷打包下载
    @GET("v1/toppps/products/queryProductsPdf")
    Observable<String> queryProductsPdf(@QueryMap Map<String, Object> params);

    //daily Sentence Detail
    @GET("v3/blueMain/v310/dailySentenceDetails")
    Observable<String> dailySentenceDetails(@QueryMap Map<String, Object> params);

    //collect Sentence
    @POST("v3/blueMain/v310/collectSentence")
    Observable<String> collectSentence(@QueryMap Map<String, Object> params);

    //查询我的词句信息
    @GET("v3/blueMain/v310/queryCollectSentenceList")
    Observable<String> queryCollectSentenceList(@QueryMap Map<String, Object> params);

    //系统配置  (金币，使用协议，词句分享)
    @GET("v3/blueMain/v310/myConfigInfo")
    Observable<String> myConfigInfo(@QueryMap Map<String, Object> params);

    /**
     * This method and queryPersonalCenter below share the v306 prefix and the Object map type;
     * only the final segment differs.
     */
    @GET("v3/blueMain/v306/personalCenterModule")
    Observable<String> personalCenterModule(@QueryMap Map<String, Object> params);

    /**
     * Like every method here, it emits at most one String and then completes, because each call
     * yields a single response.
     */
    @GET("v3/blueMain/v306/queryPersonalCenter")
    Observable<String> queryPersonalCenter(@QueryMap Map<String, Object> params);

    //兑换商品
    @GET("v3/blueMain/v308/myPointsIndex")
    Observable<String> getmyPointsIndex(@QueryMap Map<String, Object> params);

    //兑换行权商品
    @POST("v3/blueMain/v308/exchangePoints")
    Observable<String> exchangePoints(@QueryMap Map<String, Object> params);

    //签到或者分享，登录获取金币
    @POST("v3/blueMain/v308/earnPointsByShare")
    Observable<String> earnPointsByShare(@QueryMap Map<String, Object> params);

    //我的积分列表
    @GET("v3/blueMain/v308/myPointsDetails")
    Observable<String> myPointsDetails(@QueryMap Map<String, Object> params);

    //删除资源
    @POST("v3/blueMain/v306/deleteMyWork")
    Observable<String> deleteMyWork(@QueryMap Map<String, Integer> params);

    //删除评论
    @POST("v3/blueMain/v306/deleteReview")
    Observable<String> deleteReview(@QueryMap Map<String, Integer> params);

    /**
     * POST that puts Integer values in the query and sends an empty body.
     */
    @POST("v3/blueMain/v306/incrementResourceAgree")
    Observable<String> incrementResourceAgree(@QueryMap Map<String, Integer> params);

    /**
     * Same shape as incrementResourceAgree; only the final path segment differs.
     */
    @POST("v3/blueMain/v306/incrementReviewAgree")
    Observable<String> incrementReviewAgree(@QueryMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("v3/blueMain/v306/review")
    Observable<String> commitreview(@FieldMap Map<String, Object> params);

    // 再次观看倒计时兑换视频
    @POST("v3/blueMain/v309/exchangeVideo")
    Observable<String> exchangeVideo(@QueryMap Map<String, Object> params);

    //获取兑换激活码可以兑换的视频
    @GET("v3/blueMain/v309/confirmExchangeVideo")
    Observable<String> confirmExchangeVideo(@QueryMap Map<String, Object> params);

    //根据激活码获取可兑换的视频
    @POST("v3/blueMain/v308/getExchangeNode")
    Observable<String> getExchangeNode(@QueryMap Map<String, Object> params);

    //歪锅鸟好友接口
    @POST("v3/blueMain/queryShareInfo")
    Observable<String> queryShareInfo(@QueryMap Map<String, Object> params);

    //歪锅鸟好友接口
    @POST("v3/blueMain/v309/queryShareInviteInfo")
    Observable<String> queryShareInviteInfo(@QueryMap Map<String, Object> params);

    //获取邀请码
    @POST("v3/blueMain/v309/updateInviteUser")
    Observable<String> updateInviteUser(@QueryMap Map<String, Object> params);

    // 获取我的主卡片
    @GET("v3/blueMain/v309/getInviteUserCount")
    Observable<String> getInviteUserIndex(@QueryMap Map<String, Object> params);

    // 邀请阶段列表
    @GET("v3/blueMain/v309/getInviteStageList")
    Observable<String> getInviteStageList(@QueryMap Map<String, Object> params);

    // 邀请阶段列表
    @GET("v3/blueMain/v309/getInviteStageIndex")
    Observable<String> getInviteStageIndex(@QueryMap Map<String, Object> params);


    // 邀请记录列表
    @GET("v3/blueMain/v309/getInstituteInviteUserList")
    Observable<String> getInstituteInviteUserList(@QueryMap Map<String, Object> params);

    // 阶段明细
    @GET("v3/blueMain/v309/getInviteStageDetail")
    Observable<String> getInviteStageDetail(@QueryMap Map<String, Object> params);

    /**
     * First of a v309 run of member requests, each a GET that takes an Object map.
     */
    @GET("v3/blueMain/v309/memberDetails")
    Observable<String> getmemberDetails(@QueryMap Map<String, Object> params);

    /**
     * Same v309 member prefix as getmemberDetails, ending in memberList.
     */
    @GET("v3/blueMain/v309/memberList")
    Observable<String> getmemberList(@QueryMap Map<String, Object> params);

    /**
     * Object-valued query on memberShowIndex. An empty map sends the bare path.
     */
    @GET("v3/blueMain/v309/memberShowIndex")
    Observable<String> getmemberShowIndex(@QueryMap Map<String, Object> params);

    /**
     * GET under the v309 member prefix. Its String result is handed to the subscriber unparsed.
     */
    @GET("v3/blueMain/v309/memberPosterInfo")
    Observable<String> memberPosterInfo(@QueryMap Map<String, Object> params);

    /**
     * The only POST among these member calls. Its parameters sit in the URL query and the body is
     * empty.
     */
    @POST("v3/blueMain/v309/memberShareLog")
    Observable<String> memberShareLog(@QueryMap Map<String, Object> params);

    /**
     * GET on queryMemberShare, which takes the same Object map type as the other v309 member
     * requests.
     */
    @GET("v3/blueMain/v309/queryMemberShare")
    Observable<String> queryMemberShare(@QueryMap Map<String, Object> params);

    //用户点击邀请列表日志
    @POST("v3/blueMain/v309/userClickInviteListLog")
    Observable<String> userClickInviteListLog(@QueryMap Map<String, Object> params);

    // 获取直播详情
    @GET("v1/toppps/live/v308/getLiveProducts")
    Observable<String> getLiveProducts(@QueryMap Map<String, Object> params);

    // 获取课程直播列表(公用接口 , type代表课程跟直播)
    @GET("v1/toppps/live/v308/liveIndex")
    Observable<String> getliveIndex(@QueryMap Map<String, Object> params);

    /**
     * Same v1/toppps/live/v308 prefix as getliveIndex, with the final segment liveIndex2.
     */
    @GET("v1/toppps/live/v308/liveIndex2")
    Observable<String> getliveIndex2(@QueryMap Map<String, Object> params);

    //生成图片
    @POST("v3/blueMain/v309/uploadImage")
    Observable<String> uploadImage(@QueryMap Map<String, Object> params);


    /**
     * Object-valued GET on previewMyCard under v309.
     */
    @GET("v3/blueMain/v309/previewMyCard")
    Observable<String> getpreviewMyCard(@QueryMap Map<String, Object> params);

    // 根据阶段查询优惠券的
    @GET("v3/blueMain/v313/myCouponTicket")
    Observable<String> myCouponTicket(@QueryMap Map<String, Object> params);

    /**
     * GET under v309. Numeric ids can go into the Object map without conversion, because toString
     * renders them.
     */
    @GET("v3/blueMain/v309/getPosterInfoByStageId")
    Observable<String> getPosterInfoByStageId(@QueryMap Map<String, Object> params);

    // 获取有权益的课程
    @GET("v3/blueMain/v309/getMyPremiumVideoList")
    Observable<String> getMyPremiumVideoList(@QueryMap Map<String, Object> params);

    // 获取有权益的课程
    @GET("v3/blueMain/v316/getInstitutePremiumVideoList")
    Observable<String> getPremiumVideoListnew(@QueryMap Map<String, Object> params);

    // 新版我的视频
    @GET("v3/blueMain/v316/getMyPremiumVideoList")
    Observable<String> getMyPremiumVideonew(@QueryMap Map<String, Object> params);

    // 最近一周学习特质
    @GET("v3/blueMain/v309/getMyLastWeekLearning")
    Observable<String> getMyLastWeekLearning(@QueryMap Map<String, Object> params);

    // 最新周学习特质
    @GET("v3/blueMain/v316/getMyLastWeekLearning")
    Observable<String> getMyLastWeekLearningnew(@QueryMap Map<String, Object> params);

    //课程数据详情
    @GET("v3/blueMain/v309/getMyLearningDetails")
    Observable<String> getMyLearningDetails(@QueryMap Map<String, Object> params);

    //根据商品id查询课程数据详情
    @GET("v3/blueMain/v309/getMyLearningDetailsByGoodsId")
    Observable<String> getMyLearningDetailsByGoodsId(@QueryMap Map<String, Object> params);

    // 线下赠送开通长期有效的课
    @GET("v3/blueMain/v309/getInstituteGiftDetailList")
    Observable<String> getInstituteGiftDetailList(@QueryMap Map<String, Object> params);

    /**
     * GET on getInstituteConferenceTrack. Query values reach the server URL-encoded.
     */
    @GET("v3/blueMain/v309/getInstituteConferenceTrack")
    Observable<String> getInstituteConferenceTrack(@QueryMap Map<String, Object> params);

    /**
     * v309 route that lists institute gift videos, taking an Object map.
     */
    @GET("v3/blueMain/v309/getInstituteGiftAllVideoList")
    Observable<String> getInstituteGiftAllVideoList(@QueryMap Map<String, Object> params);

    /**
     * v309 route. getInstituteGiftIndexnew below calls the same final segment under v316.
     */
    @GET("v3/blueMain/v309/getInstituteGiftIndex")
    Observable<String> getInstituteGiftIndex(@QueryMap Map<String, Object> params);

    /**
     * v316 counterpart of getInstituteGiftIndex. Only the version segment of the URL differs.
     */
    @GET("v3/blueMain/v316/getInstituteGiftIndex")
    Observable<String> getInstituteGiftIndexnew(@QueryMap Map<String, Object> params);

    /**
     * v309 route. getInstituteGiftStageListnew below uses v316 with the same final segment.
     */
    @GET("v3/blueMain/v309/getInstituteGiftStageList")
    Observable<String> getInstituteGiftStageList(@QueryMap Map<String, Object> params);

    /**
     * v316 counterpart of getInstituteGiftStageList.
     */
    @GET("v3/blueMain/v316/getInstituteGiftStageList")
    Observable<String> getInstituteGiftStageListnew(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET on getInstituteGiftVideoRank under v309.
     */
    @GET("v3/blueMain/v309/getInstituteGiftVideoRank")
    Observable<String> getInstituteGiftVideoRank(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET on getInstituteMemberIndex under v309.
     */
    @GET("v3/blueMain/v309/getInstituteMemberIndex")
    Observable<String> getInstituteMemberIndex(@QueryMap Map<String, Object> params);

    /**
     * v309 route. getInstitutePremiumVideoIndexnew below calls the v316 version.
     */
    @GET("v3/blueMain/v309/getInstitutePremiumVideoIndex")
    Observable<String> getInstitutePremiumVideoIndex(@QueryMap Map<String, Object> params);

    /**
     * v316 counterpart of getInstitutePremiumVideoIndex.
     */
    @GET("v3/blueMain/v316/getInstitutePremiumVideoIndex")
    Observable<String> getInstitutePremiumVideoIndexnew(@QueryMap Map<String, Object> params);

    /**
     * v309 route. getPremiumVideoListnew above calls getInstitutePremiumVideoList under v316.
     */
    @GET("v3/blueMain/v309/getInstitutePremiumVideoList")
    Observable<String> getInstitutePremiumVideoList(@QueryMap Map<String, Object> params);

    // 学期详情,首页
    @GET("v3/blueMain/v309/getInstituteProductStageDetail")
    Observable<String> getInstituteProductStageDetail(@QueryMap Map<String, Object> params);

    // 学期列表,我的-我的学期
    @GET("v3/blueMain/v309/getInstituteProductStageIndex")
    Observable<String> getInstituteProductStageIndex(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET on getRecentOfflineTopicsDetail under v309.
     */
    @GET("v3/blueMain/v309/getRecentOfflineTopicsDetail")
    Observable<String> getRecentOfflineTopicsDetail(@QueryMap Map<String, Object> params);

    /**
     * A GET whose String-valued map goes entirely into the query; no body is sent.
     */
    @GET("v3/blueMain/myProductsLearningUpdate")
    Observable<String> deleteLateWatch(@QueryMap Map<String, String> params);

    /**
     * Integer values on myProductsLearning. The v313 myProductsLearningV4 below takes an Object
     * map instead.
     */
    @GET("v3/blueMain/myProductsLearning")
    Observable<String> getLateWatch(@QueryMap Map<String, Integer> params);

    /**
     * Object-valued GET under v313 on myProductsLearningV4.
     */
    @GET("v3/blueMain/v313/myProductsLearningV4")
    Observable<String> myProductsLearningV4(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET under v313 on myProductsServiceV4. getmyProducts above uses the
     * unversioned myProductsServiceV2 path with an Integer map.
     */
    @GET("v3/blueMain/v313/myProductsServiceV4")
    Observable<String> myProductsServiceV4(@QueryMap Map<String, Object> params);

    //我的额外发货接口
    @POST("v3/blueMain/extraPackageIndex")
    Observable<String> getExtraPackage(@QueryMap Map<String, String> params);

    // 获取标准阶段列表
    @GET("v3/blueMain/getDkList")
    Observable<String> getDkList(@QueryMap Map<String, Object> params);

    // 直播权限戳明
    @POST("v1/toppps/system/screenPermission")
    Observable<String> startScreenCast(@QueryMap Map<String, Object> params);

    //播放上报离线数据
    @Headers({"Content-Type:application/json"})
    @POST("v1/toppps/play/offlinePlayRecord")
    Observable<String> offlinePlayRecord(@Body List<downRunningTime> list);

    // 拿到提交接口
    @Headers({"Content-Type:application/json"})
    @POST("v3/blueMain/commitPreferenceInfo")
    Observable<String> commitPreferenceInfo(@Body RequestBody body);

    //获取查询用户偏好
    @GET("v3/blueMain/queryPreferenceInfo")
    Observable<String> queryPreferenceInfo(@QueryMap Map<String, String> params);

    //获取上传凭证
    @GET("v3/blueMain/v406/getUploadCredential")
    Observable<String> getUploadCredential(@QueryMap Map<String, Object> params);

    //发表资源
    @FormUrlEncoded
    @POST("v3/blueMain/v406/insertMyWork")
    Observable<String> insertMyWorkV406(@FieldMap Map<String, Object> params);

    // 直播间查询
    @GET("v3/blueMain/v406/liveIndex")
    Observable<String> get406liveIndex(@QueryMap Map<String, Object> params);

    //课程升级文档下载
    @GET("v3/blueMain/v307/queryStdManagerPackageIndex")
    Observable<String> getPackageIndex(@QueryMap Map<String, Object> params);

    /**
     * POST to a v407 path. Its parameters travel in the query and the body is empty.
     */
    @POST("v3/blueMain/v407/courseUpgradeBuyTrack")
    Observable<String> courseUpgradeBuyTrack(@QueryMap Map<String, Object> params);

    //AI缺卡方案查询
    @GET("v3/blueMain/v407/recommendList")
    Observable<String> getRecommendList(@QueryMap Map<String, Object> params);

    // 课程里交换课程页面数据展示
    @GET("v3/blueMain/v403/exchange/course/info")
    Observable<String> getExchangeCourseInfo(@QueryMap Map<String, Object> params);

    // 线下课程产品权益列表查询
    @GET("v3/blueMain/v403/offLineProductList")
    Observable<String> offLineProductList(@QueryMap Map<String, Object> params);

    // 线下课程产品权益列表获取全部商品
    @GET("v3/blueMain/v403/offLineProductGoodsList")
    Observable<String> offLineProductGoodsList(@QueryMap Map<String, Object> params);

    /**
     * POST to exchange/course, one segment shorter than the GET path exchange/course/info used by
     * getExchangeCourseInfo. The extra segment makes them distinct URLs.
     */
    @POST("v3/blueMain/v403/exchange/course")
    Observable<String> exchangeCourse(@QueryMap Map<String, Object> params);

    //获取用户身份（全程班用户，智朔霸用户）
    @GET("v3/blueMain/v403/queryTicketStatus")
    Observable<String> queryTicketStatus2001(@QueryMap Map<String, Object> params);

    // 智朔霸所有看得的视频
    @GET("v3/blueMain/v403/xzhOfflineTicketList")
    Observable<String> getZSBTicketList(@QueryMap Map<String, Object> params);

    /**
     * Targets the v306 queryShareInfo path. getShareInfo and queryShareInfo post to the
     * unversioned queryShareInfo path instead.
     */
    @POST("v3/blueMain/v306/queryShareInfo")
    Observable<String> getZSShareInfo(@QueryMap Map<String, Object> params);

    // 智朔霸专属空间
    @GET("v3/blueMain/v403/xzhExclusiveSpace")
    Observable<String> getExclusiveSpace(@QueryMap Map<String, Object> params);

    //线下核销二维码扫
    @POST("v3/blueMain/v403/offLineCheckTicketScan")
    Observable<String> offLineCheckTicketScan(@QueryMap Map<String, Object> params);

    // 线下课程会员权益
    @GET("v3/blueMain/v403/xzhMemberRightsList")
    Observable<String> getxzhMemberRightsList(@QueryMap Map<String, Object> params);

    /**
     * Unversioned GET that takes an Object map. Each subscription sends the request again.
     */
    @GET("v3/blueMain/querySentenceShare")
    Observable<String> querySentenceShare(@QueryMap Map<String, Object> params);

    //学情（获取我学习过的科目列表）
    @GET("v3/blueMain/v313/learningSubjectList")
    Observable<String> getlearningSubjectList(@QueryMap Map<String, Object> params);

    //高级索引
    @GET("v3/blueMain/v312/subjectList")
    Observable<String> getsubjectList(@QueryMap Map<String, Object> params);

    //判断课程内容更新
    @GET("v3/blueMain/v314/footprint/calendarList")
    Observable<String> getcalendar(@QueryMap Map<String, Object> params);

    //获取课程记录列表
    @GET("v3/blueMain/v314/footprint/queryFootprintList")
    Observable<String> queryFootprintList(@QueryMap Map<String, Object> params);

    /**
     * Same footprint prefix as queryFootprintList, with the final segment queryVideoFootprintList.
     */
    @GET("v3/blueMain/v314/footprint/queryVideoFootprintList")
    Observable<String> queryVideoFootprintList(@QueryMap Map<String, Object> params);

    //获取课程记录列表
    @GET("v3/blueMain/v314/footprint/classifyList")
    Observable<String> getclassifyList(@QueryMap Map<String, Object> params);

    //考场包查询分类
    @GET("v3/blueMain/v313/myExelLearning")
    Observable<String> myExelLearning(@QueryMap Map<String, Object> params);

    //sendCoursewareEmail
    @POST("v3/blueMain/v401/sendCoursewareEmail")
    Observable<String> sendCoursewareEmail(@QueryMap Map<String, Object> params);

    /**
     * A GET whose String-valued query goes to footprint/delete. All of its parameters appear in
     * the URL.
     */
    @GET("v3/blueMain/v314/footprint/delete")
    Observable<String> deleteFootprintList(@QueryMap Map<String, String> params);

    //默认文档下载
    @GET("v3/blueMain/v401/coursewareDownloadList")
    Observable<String> getCoursewareDownloadList(@QueryMap Map<String, Integer> params);

    //createCertShareLog
    @GET("v3/blueMain/v401/createCertShareLog")
    Observable<String> createCertShareLog(@QueryMap Map<String, Object> params);

    //返回卡片
    @GET("v3/blueMain/v401/cert/detail")
    Observable<String> getdetail(@QueryMap Map<String, Object> params);

    //balance
    @GET("v3/blueMain/v401/balance/detail")
    Observable<String> getbalancedetail(@QueryMap Map<String, Object> params);

    //購課彈窗獲取缺少的品類
    @POST("v1/toppps/common/beforeCreateReviews")
    Observable<String> beforeCreateReviews(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET under v316 on blueMainPop.
     */
    @GET("v3/blueMain/v316/blueMainPop")
    Observable<String> getblueMainPop(@QueryMap Map<String, Object> params);

    /**
     * Unversioned GET on testClearPopAction that takes an Object map.
     */
    @GET("v3/blueMain/testClearPopAction")
    Observable<String> testClearPopAction(@QueryMap Map<String, Object> params);

    //获取领取优惠券分组
    @GET("v3/blueMain/v402/couponGiftGroup")
    Observable<String> getcouponGiftGroup(@QueryMap Map<String, Integer> params);

    //领取优惠券分组
    @GET("v3/blueMain/v402/couponGiftList")
    Observable<String> getNewcouponGiftList(@QueryMap Map<String, Integer> params);

    /**
     * POST that puts Integer values in the URL and sends an empty body.
     */
    @POST("v3/blueMain/v402/switchClass")
    Observable<String> postswitchClass(@QueryMap Map<String, Integer> params);

    //引导班级数据列表
    @GET("v3/blueMain/v402/topicClassList")
    Observable<String> gettopicClassList(@QueryMap Map<String, Integer> params);

    //引导班级数据详情
    @GET("v3/blueMain/v406/topicClassInfo")
    Observable<String> gettopicClassInfo(@QueryMap Map<String, Object> params);

    /**
     * The path literal holds two segments, topLive and index, appended to the base URL as written.
     */
    @GET("v3/blueMain/v402/topLive/index")
    Observable<String> gettopLiveInde(@QueryMap Map<String, Integer> params);

    //queryOneTopLiveProcess
    @GET("v3/blueMain/topLive/queryOneTopLiveProcess")
    Observable<String> queryOneTopLiveProcess(@QueryMap Map<String, Object> params);

    //queryTopLiveShareInfo
    @GET("v3/blueMain/topLive/queryTopLiveShareInfo")
    Observable<String> queryTopLiveShareInfo(@QueryMap Map<String, Object> params);

    //导学答疑包
    @GET("v3/blueMain/v318/kzkt/stageIndex")
    Observable<String> getKZstageIndex(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET under v315 on getPriceList.
     */
    @GET("v3/blueMain/v315/getPriceList")
    Observable<String> getPriceList(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET under v317 on getPurchaseStageList.
     */
    @GET("v3/blueMain/v317/getPurchaseStageList")
    Observable<String> getPurchaseStageList(@QueryMap Map<String, Object> params);

    /**
     * The path ends in the two segments gift and index under v317.
     */
    @GET("v3/blueMain/v317/gift/index")
    Observable<String> getgiftindex(@QueryMap Map<String, Object> params);

    /**
     * The hyphen in purchase-info is a literal part of the path and is sent unchanged.
     */
    @GET("v3/blueMain/v317/purchase-info")
    Observable<String> getpurchaseinfo(@QueryMap Map<String, Object> params);

    /**
     * GET on v317 reviews/index. The query comes from the Object map.
     */
    @GET("v3/blueMain/v317/reviews/index")
    Observable<String> getreviewsindex(@QueryMap Map<String, Object> params);

    /**
     * v318 comments route. myProductsReviews below shares the prefix but ends without List.
     */
    @GET("v3/blueMain/v318/comments/myProductsReviewsList")
    Observable<String> getmyProductsReviewsList(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET on v318 comments/myProductsReviews.
     */
    @GET("v3/blueMain/v318/comments/myProductsReviews")
    Observable<String> getmyProductsReviews(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET under v315 on myRecordServiceList.
     */
    @GET("v3/blueMain/v315/myRecordServiceList")
    Observable<String> myRecordServiceList(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET under v315 on queryRecordInfo.
     */
    @GET("v3/blueMain/v315/queryRecordInfo")
    Observable<String> queryRecordInfo(@QueryMap Map<String, Object> params);

    //队列查询接口
    @GET("v3/blueMain/v315/queryLatestKzktList")
    Observable<String> queryLatestKzktList(@QueryMap Map<String, Object> params);

    /**
     * v317 reviews/pendingList route. querypendingList below calls the v315 orders/pendingList
     * route.
     */
    @GET("v3/blueMain/v317/reviews/pendingList")
    Observable<String> getpendingList(@QueryMap Map<String, Object> params);

    //最新课程查询接口
    @GET("v3/blueMain/v315/newestGoodsList")
    Observable<String> queryNewestGoodsList(@QueryMap Map<String, Object> params);

    /**
     * Shares the final segment pendingList with getpendingList, but the orders segment and the
     * v315 version make it a different URL.
     */
    @GET("v3/blueMain/v315/orders/pendingList")
    Observable<String> querypendingList(@QueryMap Map<String, Object> params);

    //获取弹窗询问取消理由
    @GET("v3/blueMain/v316/cancelReasonList")
    Observable<String> getcancelReasonList(@QueryMap Map<String, Object> params);

    /**
     * GET whose path ends in the two segments giveUp and reason under v316.
     */
    @GET("v3/blueMain/v316/giveUp/reason")
    Observable<String> cancelReason(@QueryMap Map<String, Object> params);

    //查询订单
    @GET("v3/blueMain/v313/queryOrderId")
    Observable<String> queryOrderId(@QueryMap Map<String, Object> params);

    //二维码记录
    @GET("v3/blueMain/v313/queryLearningRankShare")
    Observable<String> queryLearningRankShare(@QueryMap Map<String, Object> params);

    /**
     * Start of a v316 run of invite requests, each a GET that takes an Object map.
     */
    @GET("v3/blueMain/v316/inviteIndexV1")
    Observable<String> getinviteIndexV1(@QueryMap Map<String, Object> params);

    /**
     * v316 invite rank index. inviteRankList further down is a separate route.
     */
    @GET("v3/blueMain/v316/inviteRankIndex")
    Observable<String> getinviteRankIndex(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET on inviteShareInfo under v316.
     */
    @GET("v3/blueMain/v316/inviteShareInfo")
    Observable<String> getinviteShareInfo(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET on inviteRankShare under v316.
     */
    @GET("v3/blueMain/v316/inviteRankShare")
    Observable<String> getinviteRankShare(@QueryMap Map<String, Object> params);

    //我的邀请
    @GET("v3/blueMain/v316/myInviteV2")
    Observable<String> getmyInviteV2(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET on invitePosterInfo under v316.
     */
    @GET("v3/blueMain/v316/invitePosterInfo")
    Observable<String> getinvitePosterInfo(@QueryMap Map<String, Object> params);

    //排行榜列表
    @GET("v3/blueMain/v316/inviteRankList")
    Observable<String> getinviteRankList(@QueryMap Map<String, Object> params);

    /**
     * Object-valued GET under v310 on queryReviewShare.
     */
    @GET("v3/blueMain/v310/queryReviewShare")
    Observable<String> queryReviewShare(@QueryMap Map<String, Object> params);

    //获取课程列表
    @GET("v3/blueMain/v317/packages/{productId}/packageIndex")
    Observable<String> getpackageIndex(@Path("productId") int productId, @QueryMap Map<String, Object> params);

    //获取课程详解
    @GET("v3/blueMain/v317/packages/{productId}/stages/{stageId}")
    Observable<String> getpackagedetail(@Path("productId") int productId, @Path("stageId") int stageId);

    /**
     * Last map-based GET in the interface. Like the others, it leaves its String result for the
     * caller to parse.
     */
    @GET("v3/blueMain/v317/courseGuide")
    Observable<String> getcourseGuide(@QueryMap Map<String, Object> params);

    //多文件上传
    @Multipart
    @POST
    Observable<String> uploadFiles1(@Url String url, @Part List<MultipartBody.Part> parts);


}

/*
 * Declares the HTTP endpoints of one backend as a Retrofit interface. Every method returns an
 * RxJava Observable of the raw response text, so each caller parses the result itself. Most
 * methods take a map that the caller builds, and Retrofit expands its entries into URL query
 * parameters for GET and POST alike, so these POSTs carry their arguments in the URL rather than
 * the body. Three methods differ: uploadNote sends form fields, commitPreferenceInfo sends a JSON
 * body, and uploadFiles1 posts multipart parts to a URL the caller supplies. Relative paths
 * resolve against the base URL of the Retrofit instance, and no state is shared between calls.
 */
package net.torlevo.android.player.demo.bean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime; with its RxJava adapter, each request goes out
 * when its Observable is subscribed. Retrofit rejects a query map that is null or holds a null key
 * or value, so callers must leave absent parameters out of the map.
 */
public interface NewAndroidApi {

    /*获取隐私协议*/
    @GET("v3/blueMain/testClearPopAction")
    Observable<String> testClearPopAction(@QueryMap Map<String,Object> obj);

    /*获取产品*/
    @GET("v3/blueMain/myProductsServiceV2")
    Observable<String> getmyProducts(@QueryMap Map<String,Integer> obj);

    /*获取个人资料*/
    @GET("v1/toppps/users/myMain3")
    Observable<String> getMeInfo(@QueryMap Map<String,String> obj);

    /*记住上一次学习进度*/
    @GET("v3/blueMain/myProductProcess")
    Observable<String> getmyProductProcess(@QueryMap Map<String,Object> obj);

    /*掌贝/掌贝成长记*/
    @GET("v1/toppps/users/myLikeBlue")
    Observable<String> myLikeBlue(@QueryMap Map<String,Object> obj);

    /*点赞*/
    @POST("v1/toppps/common/like")
    Observable<String> Shoucang(@QueryMap Map<String,Integer> obj);

    /*剧情笔记*/
    @GET("v1/toppps/common/reviewsList")
    Observable<String> getNoteList(@QueryMap Map<String,Integer> obj);

    /*试卷记录*/
    @GET("v1/toppps/products/getRecordInfo")
    Observable<String> getRecordInfo(@QueryMap Map<String,Integer> obj);

    /*mydkList*/
    @GET("v3/blueMain/getDkList")
    Observable<String> getDkList(@QueryMap Map<String,Object> obj);

    /*进入答题引导*/
    @POST("v1/toppps/common/beforeCreateReviews")
    Observable<String> beforeCreateReviews(@QueryMap Map<String,Object> obj);

    /*提交答案*/
    @FormUrlEncoded
    @POST("v1/toppps/common/createReviews")
    Observable<String> uploadNote(@Field("goodsId") int goodsId,@Field("productId") int productId,@Field("content") String content);

    /*答题同理心*/
    @POST("v1/toppps/common/createReviewsAnswer")
    Observable<String> createReviewsAnswer(@QueryMap Map<String,Object> obj);

    /**
     * A POST whose only payload is the query string; for example, a map holding id=5 yields
     * v1/toppps/common/agree?id=5.
     */
    @POST("v1/toppps/common/agree")
    Observable<String> incrementReviewAgree(@QueryMap Map<String,Integer> obj);

    /*    删除评论*/
    @POST("v1/toppps/common/deleteReviews")
    Observable<String> deleteReview(@QueryMap Map<String,Integer> obj);

    /*获取系统消息*/
    @GET("v1/toppps/users/myMessageV2")
    Observable<String> myMessageV2(@QueryMap Map<String,Integer> obj);

    /*文章列表*/
    @GET("v1/toppps/discover/articleListV2")
    Observable<String> articleListV2(@QueryMap Map<String,Integer> obj);

    /*中间接口*/
    @GET("v3/blueMain/indexDataRefresh")
    Observable<String> indexDataRefresh(@QueryMap Map<String, String> obj);

    /*套餐中的追剧*/
     @GET("v3/blueMain/myProductsLearning")
    Observable<String> getLateWatch(@QueryMap Map<String, Integer> obj);

    /**
     * Uses GET on the learning-update path, and its values are Strings, so numeric ids must be
     * converted before they go into the map.
     */
    @GET("v3/blueMain/myProductsLearningUpdate")
    Observable<String> deleteLateWatch(@QueryMap Map<String, String> obj);

    /**
     * Sends a POST under the v306 prefix, with Integer-valued query parameters.
     */
    @POST("v3/blueMain/v306/deleteMyWork")
    Observable<String> deleteMyWork(@QueryMap Map<String,Integer> obj);

    /*套餐中的试卷*/
     @GET("v3/blueMain/subjectReviewsList")
    Observable<String> getMoreLianXi(@QueryMap Map<String, Integer> obj);

    /*零售套餐数据 查询用户产品权限详细信息*/
    @GET("v1/toppps/play/queryUserProductProcess")
    Observable<String> queryUserProductProcess(@QueryMap Map<String, Object> obj);

    /**
     * Sends a POST under the v306 prefix with Integer-valued query parameters; no body is sent.
     */
    @POST("v3/blueMain/v306/incrementResourceAgree")
    Observable<String> incrementResourceAgree(@QueryMap Map<String,Integer> obj);

    /**
     * Fetches getSuggestData by GET; the Integer map keeps every parameter numeric.
     */
    @GET("v3/blueMain/getSuggestData")
    Observable<String> huanyipi(@QueryMap Map<String, Integer> obj);

    /**
     * Targets myProductsService, while getmyProducts above targets myProductsServiceV2; both take
     * Integer maps.
     */
    @GET("v3/blueMain/myProductsService")
    Observable<String> getMyProduct(@QueryMap Map<String, Integer> obj);

    /**
     * The only method here with no parameters, so the request URL is always the fixed path.
     */
    @GET("v3/blueMain/myLearningReport")
    Observable<String> myLearningReport();

    /**
     * Object-valued map, so Retrofit turns each value into text with its default string conversion
     * before adding it to the query.
     */
    @GET("v3/blueMain/v304/dynamicRoutePage")
    Observable<String> dynamicRoutePage(@QueryMap Map<String, Object> obj);

    /*资源点击量统计*/
    @POST("v3/blueMain/v306/incrementResourceClickCount")
    Observable<String> ResourceClickCount(@QueryMap Map<String,Object> obj);

    /*指定id检索资源信息*/
    @GET("v3/blueMain/v306/getResourceById")
    Observable<String> getResourceById(@QueryMap Map<String,Object> obj);

    /*上传播放记录*/
    @POST("v1/toppps/play/playRecord")
    Observable<String> UpLoadplayRecord(@QueryMap Map<String,Object> obj);

    /**
     * Reads getDailySentence by GET with Integer query parameters.
     */
    @GET("v3/blueMain/getDailySentence")
    Observable<String> getChenYu(@QueryMap Map<String,Integer> obj);

    /**
     * Calls likeDailySentence with GET, not POST, so its parameters and any action they trigger
     * travel in the URL.
     */
    @GET("v3/blueMain/likeDailySentence")
    Observable<String> getChenYuDz(@QueryMap Map<String,Integer> obj);

    /**
     * Object map lets callers mix numbers and strings in one query.
     */
    @GET("v3/blueMain/v306/personalCenterModule")
    Observable<String> personalCenterModule(@QueryMap Map<String,Object> obj);

    /**
     * POST with query parameters only; the response text is returned the same way as every other
     * call.
     */
    @POST("v3/blueMain/aiRecLog")
    Observable<String> aiRecLog(@QueryMap Map<String,Object> obj);

    /**
     * Sends a GET under the v306 prefix with an Object-valued query map.
     */
    @GET("v3/blueMain/v306/queryPersonalCenter")
    Observable<String> queryPersonalCenter(@QueryMap Map<String,Object> obj);

    @Multipart
    @POST
    Observable<String> uploadFiles1(@Url String url, @Part List<MultipartBody.Part> partList);

    /**
     * Posts to v306/review, with all arguments in the query string.
     */
    @POST("v3/blueMain/v306/review")
    Observable<String> commitreview(@QueryMap Map<String,Object> obj);

    /*根据标签 查找商品*/
    @POST("v3/blueMain/queryTabGoodsList")
    Observable<String> getLabelList(@QueryMap Map<String,Integer> obj);

    /*搜索-推荐数据*/
    @GET("v3/blueMain/searchIndex")
    Observable<String> getSearchIndex(@QueryMap Map<String,Integer> obj);

    /*搜索-具体搜索*/
    @GET("v3/blueMain/searchByText")
    Observable<String> getSearchResult(@QueryMap Map<String,Object> obj);

    /*新分享*/
    @GET("v3/blueMain/queryRankShare")
    Observable<String> queryRankShare(@QueryMap Map<String,Object> obj);

    /*查询分享信息*/
    @POST("v3/blueMain/queryShareInfo")
    Observable<String> queryShareInfo(@QueryMap Map<String,Object> obj);

    /*积分兑换*/
    @POST("v3/blueMain/v308/exchangePoints")
    Observable<String> exchangePoints(@QueryMap Map<String,Object> obj);

    /**
     * POST under v308, alongside exchangePoints, with an Object-valued map.
     */
    @POST("v3/blueMain/v308/getExchangeNode")
    Observable<String> getExchangeNode(@QueryMap Map<String,Object> obj);

    /*新版掌贝分享*/
    @POST("v3/blueMain/v306/queryShareInfo")
    Observable<String> getZSShareInfo(@QueryMap Map<String,Object> obj);

    /*获取标签文字*/
    @POST("v3/blueMain/subjectPackageGoodsList")
    Observable<String> getSysFilterTabInfo(@QueryMap Map<String,Object> obj);

    /*积分新增*/
    @POST("v3/blueMain/v308/earnPointsByShare")
    Observable<String> earnPointsByShare(@QueryMap Map<String,Object> obj);

    /*获取系统模式*/
    @POST("v3/blueMain/normalPackageIndex")
    Observable<String> getSysDes(@QueryMap Map<String,String> obj);

    /**
     * Sends a GET under the v307 prefix; values of any type are converted to text.
     */
    @GET("v3/blueMain/v307/queryStdManagerPackageIndex")
    Observable<String> getPackageIndex(@QueryMap Map<String, Object> obj);

    /**
     * POST with String-valued query parameters, like getSysDes.
     */
    @POST("v3/blueMain/extraPackageIndex")
    Observable<String> getExtraPackage(@QueryMap Map<String,String> obj);

    /**
     * Same POST path as getLabelList, but with a String-valued map, so callers holding text ids
     * can use this form.
     */
    @POST("v3/blueMain/queryTabGoodsList")
    Observable<String> getSysRankInfo(@QueryMap Map<String,String> obj);

    /*获取积分初始*/
    @GET("v3/blueMain/v308/myPointsIndex")
    Observable<String> getmyPointsIndex(@QueryMap Map<String,Object> obj);

    /*榜单页 读取内容*/
    @GET("v3/blueMain/queryRankGoodsList")
    Observable<String> getRankList(@QueryMap Map<String,Integer> obj);

    /*获取对应排行榜阶段数据*/
    @GET("v3/blueMain/queryRankDetailsList")
    Observable<String> getRankTimes(@QueryMap Map<String,Integer> obj);

    /*获取排行榜阶段*/
    @GET("v3/blueMain/queryRankList")
    Observable<String> getRankTabList(@QueryMap Map<String,Integer> obj);

    /*积分明细*/
    @GET("v3/blueMain/v308/myPointsDetails")
    Observable<String> myPointsDetails(@QueryMap Map<String,Object> obj);

    /*分专题阅读*/
    @GET("v3/blueMain/subjectList")
    Observable<String> subjectList(@QueryMap Map<String,Object> obj);

    /*资源列表获取*/
    @GET("v3/blueMain/subjectDetailsList")
    Observable<String> subjectDetailsList(@QueryMap Map<String,String> obj);

    /*获取当前产品实时流程*/
    @GET("v3/blueMain/topLive/queryOneTopLiveProcess")
    Observable<String> queryOneTopLiveProcess(@QueryMap Map<String,Object> obj);

    /*直播分享信息*/
    @GET("v3/blueMain/topLive/queryTopLiveShareInfo")
    Observable<String> queryTopLiveShareInfo(@QueryMap Map<String,Object> obj);

    /*引导信息*/
    @GET("v3/blueMain/queryGuideInfo")
    Observable<String> queryGuideInfo(@QueryMap Map<String,Object> obj);

    /**
     * Sends a GET with String-valued query parameters.
     */
    @GET("v3/blueMain/queryPreferenceInfo")
    Observable<String> queryPreferenceInfo(@QueryMap Map<String,String> obj);

    /**
     * The fixed header declares JSON, so the caller must build the RequestBody from JSON text;
     * this is the only method that sends a request body of its own.
     */
    @Headers("Content-Type:application/json")
    @POST("v3/blueMain/commitPreferenceInfo")
    Observable<String> commitPreferenceInfo(@Body RequestBody route);


    /**
     * Sends a GET with String-valued parameters, like queryPreferenceInfo.
     */
    @GET("v3/blueMain/searchSuggest")
    Observable<String> searchSuggest(@QueryMap Map<String,String> obj);

    /**
     * GET under the v1/toppps/live/v308 prefix with an Object-valued map.
     */
    @GET("v1/toppps/live/v308/liveIndex")
    Observable<String> getliveIndex(@QueryMap Map<String,Object> obj);

    /**
     * Shares the live/v308 prefix with getliveIndex and takes the same kind of map.
     */
    @GET("v1/toppps/live/v308/getLiveProducts")
    Observable<String> getLiveProducts(@QueryMap Map<String,Object> obj);

    /**
     * Sends a GET on the products path with an Object-valued query map.
     */
    @GET("v1/toppps/products/queryProductsPdf")
    Observable<String> queryProductsPdf(@QueryMap Map<String,Object> obj);

    /**
     * Declares exactly the same POST path and map type as queryShareInfo above, so both build
     * identical requests.
     */
    @POST("v3/blueMain/queryShareInfo")
    Observable<String> getShareInfo(@QueryMap Map<String,Object> obj);

    /**
     * Sends a GET with an Object-valued query map.
     */
    @GET("v3/blueMain/querySentenceShare")
    Observable<String> querySentenceShare(@QueryMap Map<String,Object> obj);


    /*查询lihejifen*/
     @GET("v3/blueMain/v309/getMyLastWeekLearning")
     Observable<String> getMyLastWeekLearning(@QueryMap Map<String, Object> obj);

    /*分享-导视图*/
    @POST("v3/blueMain/v309/queryShareInviteInfo")
    Observable<String> queryShareInviteInfo(@QueryMap Map<String, Object> obj);

    /*导视流程进度列表*/
    @GET("v3/blueMain/v309/getInviteUserIndex")
    Observable<String> getInviteUserIndex(@QueryMap Map<String, Object> obj);

    /*导视点击流程进度列表中的海报-查看阶段详情*/
    @GET("v3/blueMain/v309/getInviteStageDetail")
    Observable<String> getInviteStageDetail(@QueryMap Map<String, Object> obj);

    /*导视流程-无需处理,接口捕获后生成统计数值,在查看阶段结果接口统一统计*/
    @POST("v3/blueMain/v309/userClickInviteListLog")
    Observable<String> userClickInviteListLog(@QueryMap Map<String, Object> obj);

    /*根据阶段id获取该阶段的导览海报信息*/
    @GET("v3/blueMain/v309/getPosterInfoByStageId")
    Observable<String> getPosterInfoByStageId(@QueryMap Map<String, Object> obj);

    /*分享-查看结果列表*/
    @GET("v3/blueMain/v309/getInviteStageIndex")
    Observable<String> getInviteStageIndex(@QueryMap Map<String, Object> obj);

    /*分享-查看结果列表点击分享*/
    @GET("v3/blueMain/v309/getInviteStageList")
    Observable<String> getInviteStageList(@QueryMap Map<String, Object> obj);

    /*用户导览海报更新*/
    @POST("v3/blueMain/v309/updateInviteUser")
    Observable<String> updateInviteUser(@QueryMap Map<String, Object> obj);

    /*上传主线卡*/
    @POST("v3/blueMain/v309/uploadImage")
    Observable<String> uploadImage(@QueryMap Map<String, Object> obj);




     /*旺旺课程-----------------------*/
    /*getInstituteMemberIndex 旺旺会员信息*/
    @GET("v3/blueMain/v309/getInstituteMemberIndex")
    Observable<String> getInstituteMemberIndex(@QueryMap Map<String, Object> obj);

     /*获取珍藏馆信息*/
     @GET("v3/blueMain/v309/getInstitutePremiumVideoIndex")
     Observable<String> getInstitutePremiumVideoIndex(@QueryMap Map<String, Object> obj);

    /*视频库*/
    @GET("v3/blueMain/v309/getMyPremiumVideoList")
    Observable<String> getMyPremiumVideoList(@QueryMap Map<String, Object> obj);

    /*新课上线*/
     @GET("v3/blueMain/v309/getInstitutePremiumVideoList")
     Observable<String> getInstitutePremiumVideoList(@QueryMap Map<String, Object> obj);

     /**
      * Paired with the Static detail call below; the two differ only in path.
      */
     @GET("v3/blueMain/v309/getInstituteDynamicPremiumVideoDetail")
     Observable<String> getInstituteDynamicPremiumVideoDetail(@QueryMap Map<String, Object> obj);

     /**
      * Same map type as the Dynamic variant above, so callers can pass one parameter map to either
      * call.
      */
     @GET("v3/blueMain/v309/getInstituteStaticPremiumVideoDetail")
    Observable<String> getInstituteStaticPremiumVideoDetail(@QueryMap Map<String, Object> obj);

     /*获取产品8个季信息*/
     @GET("v3/blueMain/v309/getInstituteProductStageIndex")
    Observable<String> getInstituteProductStageIndex(@QueryMap Map<String, Object> obj);

     /*获取8个季的详情*/
     @GET("v3/blueMain/v309/getInstituteProductStageDetail")
    Observable<String> getInstituteProductStageDetail(@QueryMap Map<String, Object> obj);

    /**
     * POST under v309 with all arguments in the query string.
     */
    @POST("v3/blueMain/v309/incrementVideo")
    Observable<String> incrementVideo(@QueryMap Map<String, Object> obj);

    /*旺旺课程-----------------------*/


    /*观看权限*/
    @GET("v3/blueMain/v318/viewingRight")
    Observable<String> uploadViewingRight(@QueryMap Map<String, Object> obj);

}

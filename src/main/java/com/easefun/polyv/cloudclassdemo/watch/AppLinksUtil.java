/*
 * Turns an incoming deep link into a live-room or playback screen. getlinkport accepts only a
 * non-empty link that contains the room prefix, and only while the stored login flag is true. It
 * reads productId and goodsId from the link and passes them to getLiveSpaceConfigV2. That method
 * fetches the room's configuration and branches on its live status. A live room goes through
 * checkTokenTop and then requestLiveStatusTop before the activity opens. A replay opens the
 * playback activity directly. The two static Disposable fields keep the most recent token-check
 * and live-status requests.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AppLinksUtil {
    /*
    请求对应的Disposable，便于结束
     */
    public static Disposable verifyDispose;
    /**
     * Set by checkTokenTop. Each call replaces the previous reference, just as each
     * requestLiveStatusTop call replaces verifyDispose.
     */
    public static Disposable getTokenDisposable;

    /**
     * An empty link, a link without the room prefix, or a logged-out user returns without doing
     * anything or showing feedback. The context must be an Activity, because it is cast before the
     * request is made.
     */
    public static void getlinkport(String webLink, Context context) {
        Uri uri;
        if (TextUtils.isEmpty(webLink)) {
        } else {
            uri = Uri.parse(webLink);
            Log.e("lllll",webLink);
            // This uses contains rather than startsWith, so the prefix matches anywhere in the
            // link text.
            if (webLink.contains("toppps://LiveKzktRoom?")) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    // getQueryParameter returns null for a missing key, and such nulls go into the
                    // request map unchanged.
                    String productId = uri.getQueryParameter("productId");
                    String goodsId = uri.getQueryParameter("goodsId");
                    Activity activity=(Activity) context;
                    Log.e("lllll","productId:"+productId+"goodsId:"+goodsId);
                    getLiveSpaceConfigV2(productId,goodsId,activity);
                }
            }
        }
    }
    /**
     * Both ids are sent as strings exactly as read from the link. The response is handled as raw
     * JSON text and parsed by hand in onSuccess.
     */
    private static void getLiveSpaceConfigV2(String productId2,String goodsId2,Activity activity) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goodsId", goodsId2);
        hashMap.put("productId", productId2);
        Log.e("lllll","productId:"+productId2+"goodsId:"+goodsId2);
        RxHttpUtils.createApi(AndroidApi.class).getLiveSpaceConfigV2(hashMap).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Any transport or HTTP failure ends here with a generic busy message, and
                        // no screen is opened.
                        ToastUtils.showShort("系统繁忙，请稍后重试");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("lllll",data);
                        try {

                            // Malformed JSON is caught below and only printed, so the user sees no
                            // message in that case.
                            SpaceConfigBean spaceConfigBean = new Gson().fromJson(data, SpaceConfigBean.class);
                            // Only code 200 proceeds. Any other code shows the server's msg text
                            // instead.
                            if (spaceConfigBean.getCode() == 200) {
                                SpaceConfigBean.Data Data = spaceConfigBean.getData();
                                // If the code is 200 but data is missing, nothing happens.
                                if (Data != null) {
                                    String channelId = Data.getChannelId();
                                    int channelType = Data.getChannelType();//直播间类型
                                    int replayType = Data.getReplayType();//放映方式
                                    int productId = Data.getProductId();
                                    int goodsId = Data.getGoodsId();
                                    int RoomId = Data.getRoomId();
                                    int liveStatus = Data.getLiveStatus();//直播间状态

                                    // isSpace is true only when channelType is 1. It affects the
                                    // replay branch and is passed to the playback screen, but the
                                    // live branch always passes 1.
                                    boolean isSpace = channelType == 1;
                                    // Status 1 or 2 is treated as live, and 3 as replay. Any other
                                    // status falls through silently. For example, liveStatus 2
                                    // goes to checkTokenTop with a null token, and liveStatus 0
                                    // does nothing.
                                    if (liveStatus == 1 || liveStatus == 2) {
                                        //直播
                                        checkTokenTop(activity, Constant.PolyvuserId, Constant.PolyvappSecret, channelId, null, Constant.PolyvappId, productId, RoomId, goodsId, replayType, 1);
                                    } else if (liveStatus == 3) {
                                        //回放
                                        if (replayType == 1) {
                                            // Replay type 1 plays back whatever the channel type.
                                            // The SDK clients get the app id and secret before the
                                            // playback activity starts.
                                            PolyvLinkMicClient.getInstance().setAppIdSecret(Constant.PolyvappId, Constant.PolyvappSecret);
                                            PolyvLiveSDKClient.getInstance().setAppIdSecret(Constant.PolyvappId, Constant.PolyvappSecret);
                                            PolyvVodSDKClient.getInstance().initConfig(Constant.PolyvappId, Constant.PolyvappSecret);
                                            TorlevoCloudClassHomePlayBackActivity.startActivitySpaceForPlayBack(activity, "", channelId, Constant.PolyvuserId, isSpace,
                                                    (String) SPUtils.get(Constant.realName, ""), null, (SPUtils.get(Constant.userid, 0)) + "",
                                                    (String) SPUtils.get(Constant.userName, ""), productId, RoomId, goodsId, Constant.PolyvappId, replayType, 1);
                                        }else {
                                            // For other replay types, playback is allowed only for
                                            // space channels. For example, liveStatus 3,
                                            // replayType 2 and channelType 0 show the "cannot
                                            // play" toast.
                                            if (isSpace){
                                                PolyvLinkMicClient.getInstance().setAppIdSecret(Constant.PolyvappId, Constant.PolyvappSecret);
                                                PolyvLiveSDKClient.getInstance().setAppIdSecret(Constant.PolyvappId, Constant.PolyvappSecret);
                                                PolyvVodSDKClient.getInstance().initConfig(Constant.PolyvappId, Constant.PolyvappSecret);
                                                TorlevoCloudClassHomePlayBackActivity.startActivitySpaceForPlayBack(activity, "", channelId, Constant.PolyvuserId, isSpace,
                                                        (String) SPUtils.get(Constant.realName, ""), null, (SPUtils.get(Constant.userid, 0)) + "",
                                                        (String) SPUtils.get(Constant.userName, ""), productId, RoomId, goodsId, Constant.PolyvappId, replayType, 1);
                                            }else {
                                                // This is the only branch of a successful response
                                                // that rejects the room after its configuration
                                                // loads.
                                                ToastUtils.showShort("该视频暂不能播放，请稍后再试");
                                            }
                                        }

                                    }
                                }
                            } else {
                                ToastUtils.showToast(spaceConfigBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
    /**
     * 校验token，获取直播间需要的token。
     * 成功后进入直播，失败显示失败信息。
     */
    public static void checkTokenTop(Activity activity,String userId, String appSecret, final String channelId, final String token, final String appId, int productId, int roomId, int goodsId, int replayType, int isSpace) {
        // Validates the Torlevo login for the channel first. The SDK clients are configured and the
        // room is opened only after this succeeds.
        getTokenDisposable = PolyvLoginManager.checkLoginToken(userId, appSecret,
                appId, channelId, token, new PolyvrResponseCallback<PolyvChatDomain>() {
                    @Override
                    public void onSuccess(PolyvChatDomain coudBean) {
                        // The three SDK clients are configured only after the token check
                        // succeeds, so a failed check leaves them as they were.
                        PolyvLinkMicClient.getInstance().setAppIdSecret(Constant.PolyvappId, Constant.PolyvappSecret);
                        PolyvLiveSDKClient.getInstance().setAppIdSecret(Constant.PolyvappId, Constant.PolyvappSecret);
                        PolyvVodSDKClient.getInstance().initConfig(Constant.PolyvappId, Constant.PolyvappSecret);
                        // This starts the second request. The live activity opens only from its
                        // success callback.
                        requestLiveStatusTop(activity,channelId, productId, roomId, goodsId, replayType, isSpace);
                        // Stores the chat domain returned by the token check so the chat side of
                        // the room can use it.
                        PolyvChatDomainManager.getInstance().setChatDomain(coudBean);
                    }

                    @Override
                    public void onFailure(PolyvResponseBean<PolyvChatDomain> responseBean) {
                        // Failure and error both call the base handler and then show the same busy
                        // toast, so the room is not opened.
                        super.onFailure(responseBean);
                        ToastUtils.showShort("系统繁忙，请稍后重试");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort("系统繁忙，请稍后重试");
                    }
                });
    }

    /**
     * 获取直播状态并进入直播间
     */
    private static void requestLiveStatusTop(Activity activity,String channelId, int productId, int roomId, int goodsId, int replayType, int isSpace) {
        // Requests the channel's live status JSON. The request is kept in verifyDispose.
        verifyDispose = PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getTorlevoLiveStatusApi().geLiveStatusJson(channelId), new PolyvrResponseCallback<PolyvLiveStatusVO>() {
            @Override
            public void onSuccess(PolyvLiveStatusVO coudBean) {
                // The data field is read as comma-separated text and needs at least two fields.
                // The second field alone decides the mode: for example, "x,alone" gives isAlone
                // true, and "x,ppt" gives false.
                boolean isAlone = "alone".equals(coudBean.getData().split(",")[1]);
                //启动直播activity
                TorlevoCloudClassHomeActivity.startForSpaceLiveWithParticipant(activity, channelId, Constant.PolyvuserId,
                        isAlone, PolyvVClassGlobalConfig.IS_VCLASS,
                        (String) SPUtils.get(Constant.realName, ""), (SPUtils.get(Constant.userid, 0)) + "",
                        (String) SPUtils.get(Constant.userName, ""), productId, roomId, goodsId, replayType,Constant.PolyvappId,isSpace);
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> responseBean) {
                super.onFailure(responseBean);
                ToastUtils.showShort("系统繁忙，请稍后重试");
                // Logs the full response bean under a fixed tag after showing the toast.
                Log.e("LiveDetailsActivity", responseBean.toString());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort("系统繁忙，请稍后重试");
                // Only the throwable's message is logged, not its stack trace.
                Log.e("LiveDetailsActivity", "e" + throwable.getMessage());
            }
        });

    }
}

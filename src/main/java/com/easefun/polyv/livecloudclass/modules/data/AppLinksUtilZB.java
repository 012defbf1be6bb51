/*
 * Resolves a live-space product into a video screen and forwards app links to a separate handler
 * activity. getLiveSpaceConfigV2 fetches the space configuration and routes on its live status:
 * statuses 1 and 2 go to checkTokenTop for a live login, and status 3 goes to getDataKongzhong for
 * a playback or on-demand login. Each login path builds its own login manager and destroys it in
 * both callbacks. On success it registers the account with PLVLiveChannelConfigFiller before
 * launching PLVLCCloudClassActivity. The viewer's id, name and avatar are read from SPUtils at
 * launch time, so they must already be stored. getlinkport hands a link string to another activity
 * through an implicit intent.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.google.gson.Gson;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult;
import com.pelrinex.livescenes.feature.login.PLVPlaybackLoginResult;
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;
import com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 直播链接跳转工具
 */
public class AppLinksUtilZB {
    /**
     * Logs into a live channel and, if its channel type suits the cloud-class scene, opens the
     * live screen. context only backs the progress dialog, while activity is the one launched
     * from. appId, appSecret and userId are used twice: first for the login and then for
     * setupAccount. productId, roomId, goodsId, replayType and isSpace pass through unchanged to
     * launchLive.
     */
    public static void checkTokenTop(Context context, Activity activity,String userId
            ,String appSecret, String channelId, String vodId,
                                      String appId, int productId, int roomId, int goodsId, int replayType,int isSpace) {
        // A fresh manager is made per call and captured by the callbacks, so concurrent calls
        // never share login state.
        IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();
        // Fixed to CLOUDCLASS, so the switch in the success callback always takes its CLOUDCLASS
        // branch and the default case is never reached.
        PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;

        // The dialog is never shown, so dismissing it does not fire the listener below; both login
        // callbacks destroy the manager themselves.
        final ProgressDialog loginProgressDialog = new ProgressDialog(context);
        loginProgressDialog.setMessage("正在登录中，请稍等...");
        loginProgressDialog.setCanceledOnTouchOutside(false);
        loginProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loginManager.destroy();
            }
        });
        //常规直播登录
        loginManager.loginLiveNew(appId, appSecret, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginFailed(String errorType, Throwable error) {
                // The manager is released here on failure as well as on success, since the unshown
                // dialog's dismiss listener does not run.
                loginProgressDialog.dismiss();
                loginManager.destroy();
                // Concatenating with an empty string turns a null errorType into the text "null"
                // rather than passing null to the toast.
                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorType + "");
                PLVCommonLog.e("", "loginLive onLoginFailed:" + error.getMessage());
            }

            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                loginProgressDialog.dismiss();
                loginManager.destroy();

                // The account is registered before launchLive so the launched activity starts with
                // these credentials already configured.
                PLVLiveChannelConfigFiller.setupAccount(
                        userId,
                        appId,
                        appSecret
                );

                // The channel type comes from the login result, not from the caller, and decides
                // whether the cloud-class scene can show the channel.
                PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                switch (curScene) {
                    case CLOUDCLASS://云课堂进入直播
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                            // The viewer id is read as an int with default 0 and turned into a
                            // string, so a stored 1234 becomes "1234" and a missing value becomes
                            // "0". Name and avatar default to empty strings.
                            PLVLaunchResult result1 = PLVLCCloudClassActivity.launchLive(activity,channelId ,channelTypeNew
                                    ,""+SPUtils.get(Constant.userid,0)
                                    ,SPUtils.get(Constant.realName,"")
                                    ,SPUtils.get(Constant.Useravatar,""),productId,roomId,goodsId,replayType,isSpace,true
                                    );
                            // launchLive reports problems through its result instead of throwing,
                            // so a failed launch is surfaced only as this toast.
                            if (!result1.isSuccess()) {
                                com.allen.library.utils.ToastUtils.showToast(result1.getErrorMessage());
                            }                        } else {
                            // Reached when login succeeds but the channel type is not one the
                            // cloud-class scene supports; nothing is launched.
                            com.allen.library.utils.ToastUtils.showToast("云课堂场景仅支持三分屏和纯视频频道类型");
                        }
                        break;
                    default:
                        break;
                }

            }
        });





    }

    /**
     * 获取直播间详情后登录回放
     */
    private static void getDataKongzhong(int goodsId, int productId, int replayType, int channelType, String channelId, int roomId, Activity activity, boolean isChannelTypeOne) {
        // The request body carries only goodsId and productId, boxed as Integer values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        // switchSchedulers moves the call off the main thread and delivers the observer callbacks
        // where the toasts and activity launch can run.
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getLiveSpaceDetailsV2(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Network or transport failures only show the message; no login is
                        // attempted.
                        com.allen.library.utils.ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // Any parse failure or null access from here on falls into the catch
                            // at the end and is only printed.
                            LiveSpaceDetailsBean bean = new Gson().fromJson(response, LiveSpaceDetailsBean.class);
                            // Only code 200 continues; for other codes the branch at the bottom
                            // decides whether to show the server message.
                            if (bean.getCode() == 200) {
                                LiveSpaceDetailsBean.Data data = bean.getData();
                                if (data != null) {
                                    List<LiveSpaceDetailsBean.Data.RoomList> roomList = data.getRoomList();
                                    // Only the first room is used; a null or empty room list
                                    // throws here, and the exception is caught and printed, so the
                                    // user sees nothing.
                                    LiveSpaceDetailsBean.Data.RoomList roomList1 = roomList.get(0);
                                    String vid = roomList1.getVid();
                                    // replayType 1 opens the list as PLAYBACK; any other value,
                                    // such as 0 or 2, takes the else branch and opens it as VOD.
                                    // Both branches otherwise repeat the same login and launch
                                    // sequence.
                                    if (replayType == 1) {
                                        //查看直播回放
                                        IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();
                                        // Built from activity, since this method receives no
                                        // separate context; like the live path, it is only
                                        // dismissed and never shown here.
                                        final ProgressDialog loginProgressDialog = new ProgressDialog(activity);
                                        loginProgressDialog.setMessage("正在登录中，请稍等...");
                                        loginProgressDialog.setCanceledOnTouchOutside(false);
                                        loginProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                loginManager.destroy();
                                            }
                                        });
                                        PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;
                                        // Playback login uses the fixed Constant credentials
                                        // instead of values passed in, with an empty string in the
                                        // fifth argument; the room's vid is supplied later at
                                        // launch.
                                        loginManager.loginPlaybackNew(
                                                Constant.PolyvappId,
                                                Constant.PolyvappSecret,
                                                Constant.PolyvuserId,
                                                channelId,
                                                "",
                                                new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
                                                    @Override
                                                    public void onLoginFailed(String errorType, Throwable error) {
                                                        loginProgressDialog.dismiss();
                                                        loginManager.destroy();
                                                        ToastUtils.showShort(errorType + "");
                                                        PLVCommonLog.e("", "loginPlayback onLoginFailed:" + error.getMessage());
                                                    }

                                                    @Override
                                                    public void onLoginSuccess(PLVPlaybackLoginResult result) {
                                                        loginProgressDialog.dismiss();
                                                        loginManager.destroy();

                                                        // The same Constant credentials are registered in
                                                        // the order userId, appId, appSecret before
                                                        // launching.
                                                        PLVLiveChannelConfigFiller.setupAccount(
                                                                Constant.PolyvuserId,
                                                                Constant.PolyvappId,
                                                                Constant.PolyvappSecret
                                                        );

                                                        PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                                                        switch (curScene) {
                                                            case CLOUDCLASS://云课堂进入回放
                                                                if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                                                                    PLVPlaybackListType listType = PLVPlaybackListType.PLAYBACK;
                                                                    // The vid comes from the first room.
                                                                    // Integer.valueOf(String.valueOf(x)) round-trips an
                                                                    // int to a boxed Integer, so productId 42 becomes
                                                                    // "42" and then 42. The final argument is always 1,
                                                                    // as isSpace is on the live path.
                                                                    PLVLaunchResult result1 = PLVLCCloudClassActivity.launchPlayback(
                                                                            activity,
                                                                            channelId, channelTypeNew,
                                                                            vid, null, "" + SPUtils.get(Constant.userid, 0)
                                                                            , SPUtils.get(Constant.realName, ""), SPUtils.get(Constant.Useravatar, ""),
                                                                            listType, null,  Integer.valueOf(String.valueOf(productId))
                                                                            ,  Integer.valueOf(String.valueOf(roomId)), Integer.valueOf(String.valueOf(goodsId))
                                                                            ,Constant.PolyvappId,replayType,  Integer.valueOf(String.valueOf(1)));
                                                                    if (!result1.isSuccess()) {
                                                                        ToastUtils.showShort(result1.getErrorMessage() + "");
                                                                    }
                                                                } else {
                                                                    // Unsupported channel types show the shared
                                                                    // localized message instead of the hardcoded text
                                                                    // used on the live path.
                                                                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                                }
                                                                break;

                                                            default:
                                                                break;
                                                        }

                                                    }
                                                }
                                        );
                                    } else {
                                        //查看点播
                                        IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();
                                        // This else branch is the on-demand path; it differs from
                                        // the replay branch above only in the list type passed to
                                        // launchPlayback.
                                        final ProgressDialog loginProgressDialog = new ProgressDialog(activity);
                                        loginProgressDialog.setMessage("正在登录中，请稍等...");
                                        loginProgressDialog.setCanceledOnTouchOutside(false);
                                        loginProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                loginManager.destroy();
                                            }
                                        });
                                        PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;
                                        loginManager.loginPlaybackNew(
                                                Constant.PolyvappId,
                                                Constant.PolyvappSecret,
                                                Constant.PolyvuserId,
                                                channelId,
                                                "",
                                                new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
                                                    @Override
                                                    public void onLoginFailed(String errorType, Throwable error) {
                                                        loginProgressDialog.dismiss();
                                                        loginManager.destroy();
                                                        ToastUtils.showShort(errorType + "");
                                                        PLVCommonLog.e("", "loginPlayback onLoginFailed:" + error.getMessage());
                                                    }

                                                    @Override
                                                    public void onLoginSuccess(PLVPlaybackLoginResult result) {
                                                        loginProgressDialog.dismiss();
                                                        loginManager.destroy();

                                                        PLVLiveChannelConfigFiller.setupAccount(
                                                                Constant.PolyvuserId,
                                                                Constant.PolyvappId,
                                                                Constant.PolyvappSecret
                                                        );

                                                        PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                                                        switch (curScene) {
                                                            case CLOUDCLASS://云课堂进入回放
                                                                if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                                                                    // VOD here versus PLAYBACK above is the only
                                                                    // difference between the two branches.
                                                                    PLVPlaybackListType listType = PLVPlaybackListType.VOD;
                                                                    PLVLaunchResult result1 = PLVLCCloudClassActivity.launchPlayback(
                                                                            activity,
                                                                            channelId, channelTypeNew,
                                                                            vid, null, "" + SPUtils.get(Constant.userid, 0)
                                                                            , SPUtils.get(Constant.realName, ""), SPUtils.get(Constant.Useravatar, ""),
                                                                            listType, null,  Integer.valueOf(String.valueOf(productId))
                                                                            ,  Integer.valueOf(String.valueOf(roomId)), Integer.valueOf(String.valueOf(goodsId))
                                                                            ,Constant.PolyvappId,replayType,  Integer.valueOf(String.valueOf(1)));
                                                                    // As in the other launches, a failed launchPlayback
                                                                    // is only reported as a toast.
                                                                    if (!result1.isSuccess()) {
                                                                        ToastUtils.showShort(result1.getErrorMessage() + "");
                                                                    }
                                                                } else {
                                                                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                                }
                                                                break;

                                                            default:
                                                                break;
                                                        }

                                                    }
                                                }
                                        );

                                    }
                                }
                            } else {
                                // Code 401 is skipped silently here, while every other non-200
                                // code shows the server message.
                                if (bean.getCode() != 401){
                                    com.allen.library.utils.ToastUtils.showToast(bean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Swallows JSON errors, null fields and an empty room list alike,
                            // leaving no visible feedback.
                            e.printStackTrace();
                        }
                    }


                });

    }

    /**
     * Fetches a space's configuration and routes it by live status. productId and goodsId arrive
     * as strings and are sent as strings, while the ids used afterwards are the integers echoed
     * back in the response.
     */
    private static void getLiveSpaceConfigV2(String productId, String goodsId, Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getLiveSpaceConfigV2(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        com.allen.library.utils.ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            SpaceConfigBean bean = new Gson().fromJson(response, SpaceConfigBean.class);
                            // Unlike the detail request, every non-200 code here, 401 included,
                            // shows the server message.
                            if (bean.getCode() == 200) {

                                SpaceConfigBean.Data data = bean.getData();
                                if (data != null) {

                                    //在此获取直播配置
                                    String channelId = data.getChannelId();
                                    int channelType = data.getChannelType();
                                    int replayType = data.getReplayType();
                                    // These response values, not the method's arguments, feed the
                                    // later login and launch calls.
                                    int productId = data.getProductId();
                                    int goodsId = data.getGoodsId();
                                    int roomId = data.getRoomId();
                                    int liveStatus = data.getLiveStatus();
                                    // Computed from channelType 1 and passed along to
                                    // getDataKongzhong with the other fields.
                                    boolean isChannelTypeOne = channelType == 1;
                                    // Status 1 or 2 leads to the live login and status 3 to
                                    // playback. Any other status, such as 0, matches neither
                                    // branch, so nothing happens and the user gets no message.
                                    if (liveStatus == 1 || liveStatus == 2) {
                                        //进入直播
                                       checkTokenTop(activity,activity,Constant.PolyvuserId
                                                ,Constant.PolyvappSecret,channelId,null,Constant.PolyvappId,productId,roomId,goodsId,replayType, 1);

                                    } else if (liveStatus == 3) {
                                        //观看回放
                                        getDataKongzhong(goodsId, productId, replayType, channelType, channelId, roomId, activity, isChannelTypeOne);
                                    }
                                }
                            } else {
                                com.allen.library.utils.ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse errors or a null data field end here and are only printed.
                            e.printStackTrace();
                        }
                    }


                });
    }
    /**
     * Forwards a link to whichever installed activity answers the action below, passing it in the
     * "AppLinksUtil" extra.
     */
    public static void getlinkport(String link, Context mContext){
        // TextUtils.isEmpty covers both null and "", so either returns without starting anything.
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent();
            // The target is chosen by action and default category, not by class, so it must
            // declare a matching intent filter.
            intent.setAction("com.mivovia.top.framework.client.activity.ZhongJianActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("AppLinksUtil", link);
            // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK. An
            // Activity context launches into its own task, so no flag is set for it.
            if (mContext instanceof Application) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // If no installed activity handles the action, Android's startActivity throws
            // ActivityNotFoundException.
            mContext.startActivity(intent);
        }
    }

}

/*
 * Turns a live-space link into a live or replay screen through a chain of network calls and SDK
 * logins. getLiveSpaceConfigV2 fetches the space config and branches on its live status: live
 * spaces go to checkTokenTop, replays go to getDataKongzhong, which first fetches the room details
 * to get a video id. Each path logs in with the SDK login manager, registers the account, checks
 * the channel type, and only then launches PLVLCCloudClassActivity. The viewer identity comes from
 * SPUtils and the credentials from Constant. getlinkport instead forwards a raw query parameter to
 * another activity through an implicit intent.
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
import java.util.Map;

/**
 * 处理格式化链接的响应
 */
public class AppLinksUtil1 {

    /**
     * Logs in to a live channel with the given credentials and, on success, opens the cloud-class
     * live screen for that channel. It returns at once, because login and launch happen in the
     * asynchronous callbacks. Login errors and unsupported channel types are only reported as
     * toasts.
     */
    public static void checkTokenTop(Context context, Activity activity, String polyvuserId, String polyvappSecret, String channelId, String polyvlwAppId, String polyvappId, int productId, int roomId, int goodsId, int replayType, int classes) {
        // A fresh manager is made on every call, and each of the two login callbacks destroys it
        // once it has finished with it.
        final IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();
        // Fixing the scene means the switch in onLoginSuccess has exactly one reachable case.
        PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;  // 直接固定为云课堂场景
        // The dialog is built from context, not activity, so callers may pass either an Activity
        // or another Context here.
        ProgressDialog loginProgressDialog = new ProgressDialog(context);
        loginProgressDialog.setMessage("正在登录中，请稍等...");
        loginProgressDialog.setCanceledOnTouchOutside(false);
        // The dialog is never shown in this method, so dismissing it does not fire this listener;
        // each login callback destroys the manager itself.
        loginProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Releases the login manager when a shown dialog is dismissed.
                loginManager.destroy();
            }
        });
        // The SDK takes app id, secret, user id and channel in that order, which differs from this
        // method's parameter order, so check the order when editing.
        loginManager.loginLiveNew(polyvappId, polyvappSecret, polyvuserId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginFailed(String message, Throwable throwable) {
                loginProgressDialog.dismiss();
                loginManager.destroy();
                // Prefixing with an empty string turns a null message into the text "null" instead
                // of passing null to the toast.
                ToastUtils.showShort("" + message);
                PLVCommonLog.e("", "loginLive onLoginFailed:" + throwable.getMessage());
            }

            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                loginProgressDialog.dismiss();
                loginManager.destroy();
                // The account is registered with the same user id, app id and secret that logged
                // in, before any launch is attempted.
                PLVLiveChannelConfigFiller.setupAccount(polyvuserId, polyvappId, polyvappSecret);

                PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                switch (curScene) {
                    case CLOUDCLASS:
                        // The launch only happens when the SDK reports that the cloud-class scene
                        // supports this channel type; any other type gets the fixed message below.
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                            // The viewer id is read from SPUtils with default 0 and concatenated
                            // into a string, so a missing id becomes "0". The name and avatar
                            // default to "". The room, goods, replay type and classes values are
                            // passed on unchanged.
                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(activity, channelId, channelTypeNew, SPUtils.get(Constant.userid, 0) + "", (String) SPUtils.get(Constant.realName, ""), (String) SPUtils.get(Constant.Useravatar, ""), productId, roomId, goodsId, replayType, classes, true);
                            if (!launchResult.isSuccess()) {
                                com.allen.library.utils.ToastUtils.showToast(launchResult.getErrorMessage());
                            }
                        } else {
                            com.allen.library.utils.ToastUtils.showToast("云课堂场景仅支持三分屏和纯视频频道类型");
                        }
                        break;

                }
            }
        });
    }

    /**
     * Handles a replay space. It fetches the space details for goodsId and productId, takes the
     * first room's video id, logs in for playback, and opens the cloud-class playback screen.
     * spaceType picks the playback list type, and id is forwarded as the room id.
     */
    private static void getDataKongzhong(int goodsId, int productId, int spaceType, int channelType, String channelId, int id, Activity activity, boolean isChangeLandscape) {
        // Only goodsId and productId are sent, and the remaining arguments are used after the
        // response arrives.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getLiveSpaceDetailsV2(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String jsonData) {
                        try {
                            Gson gson = new Gson();
                            // Malformed JSON makes Gson throw, and the catch below handles it, so
                            // nothing is shown to the user.
                            LiveSpaceDetailsBean detailsBean = gson.fromJson(jsonData, LiveSpaceDetailsBean.class);
                            // Only code 200 continues. A 200 response whose data is null silently
                            // does nothing.
                            if (detailsBean.getCode() == 200) {
                                LiveSpaceDetailsBean.Data data = detailsBean.getData();
                                if (data != null) {
                                    // Only the first room is used. An empty room list throws here
                                    // and ends up in the catch, so no login starts.
                                    String vid = data.getRoomList().get(0).getVid();
                                    // spaceType 1 uses the PLAYBACK list type, and every other
                                    // value uses VOD. The two branches are otherwise identical, so
                                    // a change to one must be repeated in the other.
                                    if (spaceType == 1) {
                                        final IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();
                                        // Unlike checkTokenTop, this dialog is built from the
                                        // activity. It is also never shown, so only the callbacks
                                        // below release the manager.
                                        ProgressDialog progressDialog = new ProgressDialog(activity);
                                        progressDialog.setMessage("正在登录中，请稍等...");
                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                loginManager.destroy();
                                            }
                                        });

                                        final PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;
                                        // Playback login uses the fixed Constant credentials and
                                        // passes an empty string as the fifth argument.
                                        loginManager.loginPlaybackNew(Constant.PolyvappId, Constant.PolyvappSecret, Constant.PolyvuserId, channelId, "", new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
                                            @Override
                                            public void onLoginFailed(String message, Throwable throwable) {
                                                progressDialog.dismiss();
                                                loginManager.destroy();
                                                ToastUtils.showShort("" + message);
                                                PLVCommonLog.e("", "loginPlayback onLoginFailed:" + throwable.getMessage());
                                            }

                                            @Override
                                            public void onLoginSuccess(PLVPlaybackLoginResult result) {
                                                progressDialog.dismiss();
                                                loginManager.destroy();
                                                // The fixed Constant credentials are registered
                                                // before the launch, matching the ones used to log
                                                // in.
                                                PLVLiveChannelConfigFiller.setupAccount(Constant.PolyvuserId, Constant.PolyvappId, Constant.PolyvappSecret);

                                                PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                                                switch (curScene) {
                                                    case CLOUDCLASS:
                                                        if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                                                            // String.valueOf on the default 0 gives "0" when no
                                                            // user id is stored.
                                                            String userId = String.valueOf(SPUtils.get(Constant.userid, 0));
                                                            String nickName = (String) SPUtils.get(Constant.realName, "");
                                                            String avatarUrl = (String) SPUtils.get(Constant.Useravatar, "");
                                                            // Passes the video id from the details response and
                                                            // the PLAYBACK list type. The goods, product, room
                                                            // id, app id and spaceType values are forwarded, and
                                                            // the last argument is fixed at 1.
                                                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(activity, channelId, channelTypeNew, vid,
                                                                    null, userId, nickName, avatarUrl,
                                                                    PLVPlaybackListType.PLAYBACK, null, productId, id, goodsId, Constant.PolyvappId, spaceType, 1);
                                                            if (!launchResult.isSuccess()) {
                                                                ToastUtils.showShort("" + launchResult.getErrorMessage());
                                                            }
                                                        } else {
                                                            ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                        }
                                                        break;

                                                }
                                            }
                                        });
                                    } else {
                                        // Reached for any spaceType other than 1, for example 0 or
                                        // 2.
                                        final IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();
                                        ProgressDialog progressDialog = new ProgressDialog(activity);
                                        progressDialog.setMessage("正在登录中，请稍等...");
                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                loginManager.destroy();
                                            }
                                        });

                                        final PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;
                                        loginManager.loginPlaybackNew(Constant.PolyvappId, Constant.PolyvappSecret, Constant.PolyvuserId, channelId, "", new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
                                            @Override
                                            public void onLoginFailed(String message, Throwable throwable) {
                                                progressDialog.dismiss();
                                                loginManager.destroy();
                                                ToastUtils.showShort("" + message);
                                                PLVCommonLog.e("", "loginPlayback onLoginFailed:" + throwable.getMessage());
                                            }

                                            @Override
                                            public void onLoginSuccess(PLVPlaybackLoginResult result) {
                                                progressDialog.dismiss();
                                                loginManager.destroy();
                                                PLVLiveChannelConfigFiller.setupAccount(Constant.PolyvuserId, Constant.PolyvappId, Constant.PolyvappSecret);

                                                PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                                                switch (curScene) {
                                                    case CLOUDCLASS:
                                                        if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                                                            String userId = String.valueOf(SPUtils.get(Constant.userid, 0));
                                                            String nickName = (String) SPUtils.get(Constant.realName, "");
                                                            String avatarUrl = (String) SPUtils.get(Constant.Useravatar, "");
                                                            // Same launch as the spaceType 1 branch, except that
                                                            // the list type is VOD.
                                                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(activity, channelId, channelTypeNew, vid,
                                                                    null, userId, nickName, avatarUrl,
                                                                    PLVPlaybackListType.VOD, null, productId, id, goodsId, Constant.PolyvappId, spaceType, 1);
                                                            if (!launchResult.isSuccess()) {
                                                                ToastUtils.showShort("" + launchResult.getErrorMessage());
                                                            }
                                                        } else {
                                                            ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                        }
                                                        break;

                                                }
                                            }
                                        });
                                    }

                                }
                            } else if (detailsBean.getCode() != 401) {
                                // Codes other than 200 and 401 show the server's message, and 401
                                // is dropped without a toast.
                                com.allen.library.utils.ToastUtils.showToast(detailsBean.getMsg());
                            }
                        } catch (Exception e) {
                            // This also catches failures thrown inside the parsing and indexing
                            // above, but not those in the later login callbacks, which run after
                            // this method has returned.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Transport-level failures reported by the library appear as a toast.
                        com.allen.library.utils.ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Entry point of the link flow. It fetches the space config for a product and goods id and
     * routes by live status: 1 or 2 opens the live screen, 3 opens the replay, and any other
     * status does nothing.
     */
    private static void getLiveSpaceConfigV2(String productId, String goodsId, Activity activity) {
        Map<String, Object> params = new HashMap<>();
        // The ids arrive here as strings, and the ints taken from the response are what get
        // forwarded.
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getLiveSpaceConfigV2(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String jsonData) {
                        try {
                            Gson gson = new Gson();
                            SpaceConfigBean configBean = gson.fromJson(jsonData, SpaceConfigBean.class);
                            if (configBean.getCode() == 200) {
                                SpaceConfigBean.Data data = configBean.getData();
                                if (data != null) {
                                    String channelId = data.getChannelId();
                                    int channelType = data.getChannelType();
                                    // The config's replayType becomes spaceType, which later picks
                                    // PLAYBACK (1) or VOD for replays, and roomId becomes id.
                                    int spaceType = data.getReplayType();
                                    int productId2 = data.getProductId();
                                    int goodsId2 = data.getGoodsId();
                                    int id = data.getRoomId();
                                    int liveStatus = data.getLiveStatus();
                                    boolean isChangeLandscape = false;
                                    // A channelType of 1 sets the landscape flag, and any other
                                    // value, such as 0, leaves it false. The flag is forwarded
                                    // only on the replay path.
                                    if (channelType == 1) {
                                        isChangeLandscape = true;
                                    }
                                    // Statuses 1 and 2 share the live path.
                                    if (liveStatus == 1 || liveStatus == 2) {
                                        // The activity serves as both the dialog context and the
                                        // launch activity. No lw app id is passed, and classes is
                                        // fixed at 1.
                                        AppLinksUtil1.checkTokenTop(activity, activity, Constant.PolyvuserId, Constant.PolyvappSecret, channelId, null, Constant.PolyvappId, productId2, id, goodsId2, spaceType, 1);
                                    } else if (liveStatus == 3) {
                                        // Status 3 takes the replay path, which needs the extra
                                        // details request to get the video id.
                                        getDataKongzhong(goodsId2, productId2, spaceType, channelType, channelId, id, activity, isChangeLandscape);
                                    }
                                }
                            } else {
                                // Unlike the details request, a 401 here also shows the server
                                // message.
                                com.allen.library.utils.ToastUtils.showToast(configBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        com.allen.library.utils.ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Hands the link's query parameter to whichever activity answers the action below, and does
     * nothing when the parameter is null or empty.
     */
    public static void getlinkport(String queryParameter, Context context) {
        if (!TextUtils.isEmpty(queryParameter)) {
            Intent intent = new Intent();
            // This is an implicit intent, so the target is resolved by its action and the default
            // category rather than by class.
            intent.setAction("com.mivovia.top.framework.client.activity.MainActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The receiving activity reads the parameter under the key "AppLinksUtil".
            intent.putExtra("AppLinksUtil", queryParameter);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from an
            // application context, while an Activity context can start it in its own task.
            if (context instanceof Application) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}

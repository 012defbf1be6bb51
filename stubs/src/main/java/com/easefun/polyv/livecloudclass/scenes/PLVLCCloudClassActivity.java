// Stand-in for the live demo cloud-class module's PLVLCCloudClassActivity: the live/playback watch
// screen. It opens as a plain screen and plays no stream; the fields and calls its page-menu tabs
// use are kept so the app's own flow around it runs.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;

import java.util.List;

public class PLVLCCloudClassActivity extends AppCompatActivity {
    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_PRODUCT_ID = "productId";
    private static final String EXTRA_ROOM_ID = "roomId";
    private static final String EXTRA_GOODS_ID = "goodsId";

    public LinearLayout llDetails;
    public boolean IsReFresh;
    public int playingPoint;
    public String lastChannelId;
    public int productId;
    public int roomId;
    public int goodsId;
    public String systemReviews = "";
    public int reviewFree;
    public final MediaLayout mediaLayout = new MediaLayout();

    /**
     * This stub checks only activity, channelId, channelType and viewerId, and passes only
     * channelId, productId, roomId and goodsId to the screen. It ignores viewerName, viewerAvatar,
     * replayType, isSpace and isLive, whereas the demo activity passes the viewer's details on to
     * its screen.
     */
    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar,
                                             int productId, int roomId, int goodsId, int replayType, int isSpace, boolean isLive) {
        String error = check(activity, channelId, channelType, viewerId);
        if (error != null) {
            return PLVLaunchResult.error(error);
        }
        PolyvLiveSDKClient.getInstance().setViewerId(viewerId);
        activity.startActivity(intent(activity, channelId, productId, roomId, goodsId));
        return PLVLaunchResult.success();
    }

    /**
     * This stub checks that vid is not empty but never passes it to the screen, and it ignores
     * tempStoreFileId, playbackListType, playBackList, appId, replayType and isSpace. The demo
     * activity passes vid on so that the screen plays that playback video.
     */
    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, PLVLiveChannelType channelType, String vid,
                                                 String tempStoreFileId, String viewerId, String viewerName, String viewerAvatar,
                                                 PLVPlaybackListType playbackListType, List<?> playBackList,
                                                 int productId, int roomId, int goodsId, String appId, int replayType, int isSpace) {
        String error = check(activity, channelId, channelType, viewerId);
        if (error == null && TextUtils.isEmpty(vid)) {
            error = "回放视频id不能为空";
        }
        if (error != null) {
            return PLVLaunchResult.error(error);
        }
        PolyvLiveSDKClient.getInstance().setViewerId(viewerId);
        activity.startActivity(intent(activity, channelId, productId, roomId, goodsId));
        return PLVLaunchResult.success();
    }

    private static String check(Activity activity, String channelId, PLVLiveChannelType channelType, String viewerId) {
        if (activity == null) {
            return "activity不能为空";
        }
        if (TextUtils.isEmpty(channelId)) {
            return "频道号不能为空";
        }
        if (channelType == null) {
            return "频道类型不能为空";
        }
        if (TextUtils.isEmpty(viewerId)) {
            return "观看者id不能为空";
        }
        return null;
    }

    private static Intent intent(Activity activity, String channelId, int productId, int roomId, int goodsId) {
        return new Intent(activity, PLVLCCloudClassActivity.class)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_PRODUCT_ID, productId)
                .putExtra(EXTRA_ROOM_ID, roomId)
                .putExtra(EXTRA_GOODS_ID, goodsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        lastChannelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0);
        roomId = intent.getIntExtra(EXTRA_ROOM_ID, 0);
        goodsId = intent.getIntExtra(EXTRA_GOODS_ID, 0);
        FrameLayout root = new FrameLayout(this);
        llDetails = new LinearLayout(this);
        llDetails.setVisibility(View.GONE);
        root.addView(llDetails);
        setContentView(root);
    }

    /** 切换回放视频: no stream plays here. */
    public void playPlaybackVideo(String channelId, String vid, int listType, int breakPoint) {
        lastChannelId = channelId;
    }

    public void checkToken(int position, String channelId, String vid, int breakPoint) {
        playingPoint = position;
        playPlaybackVideo(channelId, vid, 0, breakPoint);
    }

    /** The player area; nothing plays, so the position stays at 0 ms. */
    public static class MediaLayout {
        public int getVideoCurrentPosition() {
            return 0;
        }
    }
}

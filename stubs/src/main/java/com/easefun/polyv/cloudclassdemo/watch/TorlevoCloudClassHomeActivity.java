// Stand-in for the Polyv cloud-class demo's live watch screen (PolyvCloudClassHomeActivity). It opens
// as a plain screen and plays no stream.
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class TorlevoCloudClassHomeActivity extends AppCompatActivity {

    public static void startForSpaceLiveWithParticipant(Activity activity, String channelId, String userId, boolean isNormalLive,
                                                        boolean isParticipant, String realName, String realId, String userName,
                                                        int productId, int roomId, int goodsId, int replayType, String appId, int isSpace) {
        activity.startActivity(new Intent(activity, TorlevoCloudClassHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}

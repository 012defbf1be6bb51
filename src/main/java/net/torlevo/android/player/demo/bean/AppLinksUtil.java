/*
 * For a non-empty link, posts a LuYouTiaoZhuan carrying the URL on the default EventBus, then
 * starts the activity matched by a fixed action, passing the link as an extra.
 */
package net.torlevo.android.player.demo.bean;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import net.torlevo.android.player.common.utils.data.LuYouTiaoZhuan;

import org.greenrobot.eventbus.EventBus;

public class AppLinksUtil {

    public static void getlinkport(String link, Context context, String extra) {
        if (!TextUtils.isEmpty(link)) {
            LuYouTiaoZhuan luYouTiaoZhuan = new LuYouTiaoZhuan();
            luYouTiaoZhuan.setUrl(link);
            EventBus.getDefault().post(luYouTiaoZhuan);

            Intent webIntent = new Intent();
            webIntent.setAction("com.mivovia.top.framework.client.activity.ZhongJianActivity");
            webIntent.addCategory(Intent.CATEGORY_DEFAULT);
            webIntent.putExtra("AppLinksUtil", link);
            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context instanceof Application) {
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(webIntent);
        }
    }
}

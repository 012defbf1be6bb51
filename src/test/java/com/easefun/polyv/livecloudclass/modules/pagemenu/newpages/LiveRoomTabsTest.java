/*
 * Opens the live room in playback mode from a bare host. The course tab is then added over the
 * content view with arguments built from the goods details JSON under stubs/server: the raw JSON,
 * the parsed course list and replayType 3. The tests wait for the last course title and then check
 * the listed texts, a click on a course without purchase rights, and the reminder label.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.google.gson.Gson;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * The live room's course tab. The room is opened as the room list opens a TOP live replay;
 * the SDK's page menu that puts the tab in the room is not in the tree (the room is a stand-in), so
 * the test adds the tab with the goods details the stand-in backend serves, as that menu does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that the list lays out every course
public class LiveRoomTabsTest {

    private static PLVLCCloudClassActivity openCourseTab() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PLVLCCloudClassActivity.launchPlayback(host, "2588001", PLVLiveChannelType.PPT, "vid_live_01", null, "9", "学员", "",
                PLVPlaybackListType.PLAYBACK, new ArrayList<>(), 701, 801, 601, "appId", 3, 0);
        PLVLCCloudClassActivity room = (PLVLCCloudClassActivity) AppRun.follow(host, 100);
        // The path is relative to the directory the tests run in.
        String details = new String(Files.readAllBytes(Paths.get("stubs/server/v1/toppps/live/getTopLiveGoodsDetails.json")), StandardCharsets.UTF_8);
        Bundle args = new Bundle();
        args.putString("CourseList", details);
        // The cast to Serializable holds because Gson fills List fields with ArrayList.
        args.putSerializable("playBackList", (Serializable) new Gson().fromJson(details, TopLiveGoodsBean.class).getData().getLiveCourseList());
        args.putInt("replayType", 3);
        HFCourseListFragment tab = new HFCourseListFragment();
        tab.setArguments(args);
        // commitNow adds the fragment synchronously, so its views exist before the wait starts.
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // This title is the second course, so its presence means the list has been laid out.
        OrderRun.waitFor(() -> OrderRun.shown(room).contains("下半场：配置建议"));
        return room;
    }

    /**
     * Searches depth-first for a TextView whose whole text equals the given text, then climbs to
     * the nearest ancestor with a click listener, which is the row. It returns null when no view
     * matches, and the matching text must sit inside a clickable ancestor.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void replayRoomListsTheGoodsAndItsCourses() throws Exception {
        PLVLCCloudClassActivity room = openCourseTab();

        String shown = OrderRun.shown(room);
        for (String text : new String[]{"四月策略会回放", "上半场：市场回顾", "下半场：配置建议"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void withoutRightsAnotherCourseAsksToBuyAndKeepsPlaying() throws Exception {
        PLVLCCloudClassActivity room = openCourseTab();

        // The second course is clicked while the first one plays.
        row(room.getWindow().getDecorView(), "下半场：配置建议").performClick();
        // The purchase prompt appears as a toast, and the next line shows playback did not move to
        // the clicked course.
        assertEquals("请购买后观看完整课程", ShadowToast.getTextOfLatestToast());
        assertEquals(0, room.playingPoint);
    }

    @Test
    public void anotherCoursesReminderLeavesThisOnesOff() throws Exception {
        // a reminder set for another course (key "11302"); this one's key is 701 and 601 joined, "701601"
        RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE)
                .edit().putString(Constant.HASTIXING, "11302;").commit();
        PLVLCCloudClassActivity room = openCourseTab();

        String shown = OrderRun.shown(room);
        assertTrue(shown, shown.contains("text=\"开播提醒未开启\""));
    }
}

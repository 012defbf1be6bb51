/*
 * Fakes a signed-in IM session by writing the jx_sdk preferences and inserting conversations into
 * the Conversation manager's private map by reflection. The tests then drive the conversation list
 * and the video viewer with Robolectric. The conversation test checks de-duplication, the intent
 * that opens a chat, and that a new message refreshes the list only after main-looper time passes.
 * The video tests register a fake clip with ShadowMediaPlayer and check the send button's result,
 * or that it does nothing when no path was given.
 */
package com.quavenia.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.manager.JXEventNotifier;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.ui.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The customer-service conversations and the chat's video player, on the IM stand-in session. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    /** The signed-in IM account "jx_alice" and the conversations its session holds. */
    @SuppressWarnings("unchecked")
    private static List<JXConversation> session(JXConversation... conversations) throws Exception {
        // The username is stored Base64-encoded. commit writes synchronously, so the values are in
        // place before any screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("jx_sdk", Context.MODE_PRIVATE).edit()
                .putBoolean("hasAccount", true)
                .putString("mcs_username", java.util.Base64.getEncoder().encodeToString("jx_alice".getBytes())).commit();
        // byUser is private, so reflection puts the list in directly under the key alice.
        Field byUser = JXImManager.Conversation.class.getDeclaredField("byUser");
        byUser.setAccessible(true);
        // A mutable copy is needed because Arrays.asList is fixed-size, and the test adds to the
        // returned list later.
        List<JXConversation> list = new ArrayList<>(Arrays.asList(conversations));
        ((Map<String, List<JXConversation>>) byUser.get(JXImManager.Conversation.getInstance())).put("alice", list);
        return list;
    }

    @Test
    public void conversationsOfTheAccountOpenTheirChat() throws Exception {
        JXConversation course = new JXConversation("课程顾问", "p1", "http://img.example/a.png", "org1");
        // course appears twice, so three held entries should show as two rows.
        List<JXConversation> held = session(course, new JXConversation("售后服务", "p2", null, "org2"), course);
        JXConversationActivity screen = Robolectric.buildActivity(JXConversationActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_conversations);
        // the same conversation held twice is listed once
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 is the second distinct conversation, 售后服务, so the chat intent must carry org2.
        shadowOf(list).performItemClick(1);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(JXInitActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("org2", chat.getStringExtra("EXTRA_SUBORG_ID_KEY"));

        held.add(new JXConversation("报名咨询", "p3", null, "org3"));
        JXMessage message = new JXMessage(JXMessage.Type.TEXT);
        message.getAttributes().put("type", "K");
        screen.onEvent(new JXEventNotifier(JXEventNotifier.Event.MESSAGE_NEW, message));
        // The count is still 2 right after the event. The new conversation shows only once the
        // main looper has been idled 200 ms.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void videoWithSendButtonReturnsItsPath() {
        DataSource source = DataSource.toDataSource("/sdcard/jx/clip.mp4");
        // Registers the path with a duration of 8000 ms and no preparation delay, so the shadow
        // player can open it.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(8000, 0));
        // isSend true is what makes the send button visible.
        Intent intent = new Intent().putExtra("videoUrl", "/sdcard/jx/clip.mp4").putExtra("isSend", true);
        JxVideoViewActivity player = Robolectric.buildActivity(JxVideoViewActivity.class, intent).setup().get();
        View send = player.findViewById(R.id.btn_video_send);
        assertEquals(View.VISIBLE, send.getVisibility());

        send.performClick();
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        // The chosen clip's path comes back in the result under localPath.
        assertEquals("/sdcard/jx/clip.mp4", shadowOf(player).getResultIntent().getStringExtra("localPath"));
    }

    @Test
    public void videoWithoutPathBindsNoControls() {
        // The intent carries no videoUrl.
        JxVideoViewActivity player = Robolectric.buildActivity(JxVideoViewActivity.class, new Intent()).setup().get();
        // with no path the views are never bound: send does nothing and nothing plays
        player.findViewById(R.id.btn_video_send).performClick();
        assertFalse(player.isFinishing());
    }
}

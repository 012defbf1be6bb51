/*
 * Opens the main screen, switches to the mine tab and checks the menus, badges and user panel
 * built from the server's answer, then which screen or toast each tapped entry leads to. mineTab
 * sets the login flag before the activity starts and waits until the account menu has loaded.
 * entry finds a menu row by its visible title and returns the clickable view around it. Started
 * screens are read from the shadow's queue of started intents, which is emptied first so that the
 * next read belongs to the tap. The last test swaps the server's dispatcher for one answer and
 * restores it in finally.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockWebServer;

/** The mine tab (rb_mine) lays out the server's account and tool menus and follows their links. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** The tappable menu entry that shows the given title. */
    static View entry(View root, String title) {
        // The search is depth-first, and a TextView whose text equals the title is a match.
        // contentEquals compares against the CharSequence, so styled text still matches by its
        // characters.
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) {
            View v = root;
            // The title's view must sit inside a view with a click listener, or have one itself.
            // The climb stops at the first such ancestor, the menu row, so taps and badge lookups
            // act on the whole entry.
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in layout order, so with a repeated title the first row in the
            // tree wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = entry(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing under root shows the title. Callers dereference the result, so
        // a missing entry fails the test with a NullPointerException.
        return null;
    }

    private static MainActivity mineTab(boolean signedIn) throws Exception {
        OrderRun.ready();
        // The flag is stored before start, so it is already in place when the activity and its tab
        // are created.
        SPUtils.put(Constant.IsAlreadyLogin, signedIn);
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        AppRun.tap(main.findViewById(R.id.rb_mine));
        // The wait ends only once this account title, which comes from the server's menu, is on
        // screen, so callers always get a tab with its menus loaded.
        waitFor(() -> shown(main).contains("我的卡券"));
        return main;
    }

    @Test
    public void mineTabShowsTheMenusAndOpensTheAccount() throws Exception {
        MainActivity main = mineTab(true);
        View root = main.findViewById(R.id.ll_qita);
        // a "$redDot" badge shows only the dot; any other badge is shown as text
        View guide = entry(root, "新手指引");
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_has_message).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.tv_has_message).getVisibility());
        TextView reply = entry(root, "意见反馈").findViewById(R.id.tv_has_message);
        assertEquals("新回复", reply.getText().toString());
        assertEquals("2", ((TextView) entry(main.findViewById(R.id.ll_account), "我的卡券").findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_versioninfo)).getText().toString().startsWith("版本信息:1.0 | "));

        // Empties the queue of intents started so far, so the next getNextStartedActivity returns
        // the one that the tap below starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        OrderRun.ready();
        AppRun.tap(entry(main.findViewById(R.id.ll_account), "我的账户"));
        assertEquals(MyAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        OrderRun.ready();
        AppRun.tap(main.findViewById(R.id.tv_userzhuye));
        assertEquals(EditInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a tool the server sends without a link asks for a newer version
        OrderRun.ready();
        AppRun.tap(entry(root, "帮助中心"));
        assertEquals("请更新新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInUserSeesTheirNameAndTheIconsOpenMessagesAndSettings() throws Exception {
        SPUtils.put(Constant.realName, "张明");
        MainActivity main = mineTab(true);
        TextView name = main.findViewById(R.id.tv_username);
        assertEquals("张明", name.getText().toString());
        // Text alone is not enough: isShown and a positive height prove the name is laid out
        // inside a visible panel.
        assertTrue(name.isShown() && name.getHeight() > 0);
        assertEquals(View.GONE, main.findViewById(R.id.ll_nologin).getVisibility());
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_tag)).getText().toString());

        // the server's links of the message and settings icons open those screens
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        OrderRun.ready();
        AppRun.tap(main.findViewById(R.id.iv_new_message));
        assertEquals(MyNewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        OrderRun.ready();
        AppRun.tap(main.findViewById(R.id.iv_setting));
        // getIntExtra defaults to 0, so a missing hasUpdate extra fails the next check instead of
        // passing.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // with the update the tab loaded, as its settings row gives it
        assertEquals(1, settings.getIntExtra("hasUpdate", 0));
        assertEquals("4.2.0", settings.getStringExtra("version"));
    }

    @Test
    public void signedOutMineTabOffersLogin() throws Exception {
        MainActivity main = mineTab(false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_nologin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_userinfo).getVisibility());
        // the word to sign in sits in the panel shown to a signed-out user
        TextView login = main.findViewById(R.id.ll_nologin).findViewById(R.id.tv_login);
        assertEquals("登录/注册", login.getText().toString());
        // The lookup above is scoped to ll_nologin, so a tv_login elsewhere in the layout cannot
        // satisfy it. isShown and the height check that it is really visible.
        assertTrue(login.isShown() && login.getHeight() > 0);
    }

    @Test
    public void fiveAccountEntriesFillARowOfFourAndOneBelowEachOnce() throws Exception {
        // the server sends five account entries: the three of the stored answer and two more
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(LocalBackend.DATA_DIR, "app-api/v3/blueMain/v313/myMain4.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Reads the stored myMain4 answer from the data directory and appends two entries with an
        // empty icon and badge to data.myAccount.itemList, which gives five entries.
        JsonArray items = answer.getAsJsonObject("data").getAsJsonObject("myAccount").getAsJsonArray("itemList");
        for (String title : new String[]{"我的积分", "我的钱包"}) {
            JsonObject item = new JsonObject();
            item.addProperty("title", title);
            item.addProperty("icon", "");
            item.addProperty("badge", "");
            item.addProperty("linkUrl", "toppps://myPoint");
            items.add(item);
        }
        // The stored answer holds "{base}" where links need the running server's address, so it is
        // replaced with the backend's root URL.
        String body = answer.toString().replace("{base}", BackendApplication.backend.url("/"));
        MockWebServer server = BackendApplication.server();
        // Only requests whose path contains myMain4 get the edited body.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("myMain4"), body));
        try {
            MainActivity main = mineTab(true);
            ViewGroup account = main.findViewById(R.id.ll_account);
            // Waiting for the fifth title means the edited answer, not the stored one, has been
            // laid out.
            waitFor(() -> OrderRun.shows(account, "我的钱包"));
            // Five entries at four per row means the account panel holds two rows: the first has 4
            // entries and the second has the remaining 1.
            assertEquals(2, account.getChildCount());
            assertEquals(4, ((ViewGroup) account.getChildAt(0)).getChildCount());
            assertEquals(1, ((ViewGroup) account.getChildAt(1)).getChildCount());
            assertTrue(OrderRun.shows(account.getChildAt(1), "我的钱包"));
            // The fifth entry appears in the second row and not also in the first, so each entry
            // is added once.
            assertFalse(OrderRun.shows(account.getChildAt(0), "我的钱包"));
        } finally {
            // Restored in finally, so later tests get the normal answers even when an assertion
            // above fails.
            server.setDispatcher(BackendApplication.backend);
        }
    }
}

/*
 * Exercises the note screens reached by app links and intents: the course note editor (sending,
 * refusing blank text, keeping and restoring a draft), editing an existing note, a subject's notes
 * page with its no-network panel, a note's detail with likes and replies, and the user's own notes
 * list. Links are opened through ProductScreens.route, which returns the activity it started.
 * Results are read from toasts, dialogs, SharedPreferences and the requests recorded through
 * ProductScreens.requested. Several tests call OrderRun.ready before a tap that sends a request or
 * opens a dialog.
 */
package com.mivovia.top.framework.client.mainplayer;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.LiuYanActivity;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.findfragment.CommitReplyActivity;
import com.mivovia.top.framework.client.findfragment.ReplyDetailsActivity;
import com.mivovia.top.framework.client.minefragment.MyEditNoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The note editor as the notes tabs open it (toppps://reviewCommite), sending a note and keeping
 * a draft; editing one's own note; a note's detail with its replies (toppps://reviewDetails), a like and a
 * reply to it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteWritingTest {

    /**
     * The link carries goodsId 201 and productId 101. The draft key checked later, liuyan101201,
     * is built from these two ids, product first.
     */
    private static final String LINK = "toppps://reviewCommite?goodsId=201&productId=101";

    /** The view with this id that is not in a list's rows (the screen's own bar). */
    private static View outsideLists(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void noteIsSentAndTheEditorCloses() throws Exception {
        OrderRun.ready();
        Activity editor = ProductScreens.route(LINK);
        assertTrue(editor instanceof CommitNoteActivity);
        ((EditText) editor.findViewById(R.id.et_edit_note)).setText("利率是资金的价格");
        // The counter shows the text's length against a 3000-character limit: the eight characters
        // typed give 8/3000.
        assertEquals("8/3000", ((TextView) editor.findViewById(R.id.tv_textnum)).getText().toString());

        TextView send = editor.findViewById(R.id.tv_send_note);
        assertEquals("发表", send.getText().toString());
        send.performClick();
        // The editor finishes only after the send completes, and the thanks toast is read after
        // that.
        waitFor(editor::isFinishing);
        assertTrue(editor.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("感谢您的分享"));
    }

    @Test
    public void blankNoteIsRefusedAndAKeptDraftComesBack() throws Exception {
        OrderRun.ready();
        Activity editor = ProductScreens.route(LINK);
        EditText text = editor.findViewById(R.id.et_edit_note);
        // Text made only of spaces counts as blank: the send is refused with a prompt toast and
        // the editor stays open.
        text.setText("   ");
        editor.findViewById(R.id.tv_send_note).performClick();
        assertFalse(editor.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请输入"));

        // leaving with text offers to keep it as a draft of this course
        text.setText(" 央行与利率 ");
        OrderRun.ready();
        // Pressing back with text in the editor shows a keep-draft dialog, and tv_yes accepts it.
        editor.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(editor.isFinishing());
        // The draft is stored trimmed, under liuyan followed by product id 101 and goods id 201,
        // in the editor's private preferences file.
        assertEquals("央行与利率", editor.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE).getString("liuyan101201", null));

        // Opening the same link again finds the draft and offers to restore it. Accepting fills
        // the editor with the trimmed text.
        Activity again = ProductScreens.route(LINK);
        Dialog restore = ShadowDialog.getLatestDialog();
        assertEquals("是否恢复上次编辑的内容", ((TextView) restore.findViewById(R.id.tv_content)).getText().toString());
        restore.findViewById(R.id.tv_yes).performClick();
        assertEquals("央行与利率", ((EditText) again.findViewById(R.id.et_edit_note)).getText().toString());
    }

    /** A subject's notes page: its no-network panel reloads the notes and opens the help page. */
    @Test
    public void subjectNotesPanelReloadsAndHelps() throws Exception {
        // The page is opened with subjectId 31, so its notes request carries that id.
        LiuYanActivity notes = ProductScreens.open(LiuYanActivity.class, new Intent().putExtra("subjectId", 31));
        OrderRun.ready();
        AppRun.tap(notes.findViewById(R.id.tv_reload));
        // earlier tests' requests may still be in the stand-in's log: wait for this subject's
        while (!ProductScreens.requested("moreNotes").contains("subjectId=31")) {
            continue;
        }
        OrderRun.ready();
        // tv_jiejue on the no-network panel starts WifiStateActivity, which the test reads as the
        // next started activity.
        AppRun.tap(notes.findViewById(R.id.tv_jiejue));
        assertEquals(WifiStateActivity.class.getName(), shadowOf(notes).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOwnNoteIsEditedAndSentAgain() throws Exception {
        OrderRun.ready();
        // reviewId picks the note to update, and NoteContent fills the editor with the note's
        // current text.
        MyEditNoteActivity edit = AppRun.start(MyEditNoteActivity.class,
                new Intent().putExtra("reviewId", 7701).putExtra("NoteContent", "利率是资金的价格"));
        ((EditText) edit.findViewById(R.id.et_edit_note)).setText("利率是资金的价格，也反映风险。");
        edit.findViewById(R.id.tv_send_note).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noteDetailShowsTheRepliesAndOnlyTheAuthorMayEdit() throws Exception {
        // Setting user id 1001 before opening makes note 7701 the user's own, which the visibility
        // checks below rely on.
        SPUtils.put(Constant.userid, 1001);
        Activity detail = ProductScreens.route("toppps://reviewDetails?reviewId=7701");
        assertTrue(detail instanceof ReplyDetailsActivity);
        waitFor(() -> shown(detail).contains("说得对，利率就是钱的价格。"));
        String screen = shown(detail);
        assertTrue(screen, screen.contains("text=\"第一讲的笔记：利率是资金的价格。\""));
        // The reply-count label reflects the note's two replies in the answer.
        assertTrue(screen.contains("text=\"2条回复\""));
        // a published note of one's own: no edit or delete, the reply bar instead
        assertEquals(View.GONE, detail.findViewById(R.id.tv_mybianji).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_myshanchu).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void noteDetailTakesALikeAndAReply() throws Exception {
        // The login flag is set so that the like and reply taps act for a logged-in user.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        Activity detail = ProductScreens.route("toppps://reviewDetails?reviewId=7701");
        waitFor(() -> shown(detail).contains("2条回复"));
        // a like of the note itself first: its count becomes the one the server gives back
        View root = detail.getWindow().getDecorView();
        OrderRun.ready();
        // outsideLists picks the note's own like button, not one in a reply row. After the thanks
        // toast, its count shows 6, the value from the server's answer.
        outsideLists(root, R.id.iv_dianzan).performClick();
        waitFor(() -> "感谢您的认可".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", ((TextView) outsideLists(root, R.id.tv_dianzancishu)).getText().toString());

        OrderRun.ready();
        // Tapping the reply field opens CommitReplyActivity, which AppRun.follow returns from the
        // detail screen.
        detail.findViewById(R.id.et_reply).performClick();
        Activity reply = AppRun.follow(detail, 100);
        assertTrue(reply instanceof CommitReplyActivity);

        ((EditText) reply.findViewById(R.id.et_edit_note)).setText("同意，利率也反映风险。");
        reply.findViewById(R.id.tv_send_note).performClick();
        waitFor(reply::isFinishing);
        // The reply is sent for note 7701, as the noteId in the recorded request shows.
        assertTrue(ProductScreens.requested("createReviewsAnswer").contains("noteId=7701"));
        assertEquals("感谢您的分享，审核通过后将展示您的回复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLikedNoteIsNotLikedAgain() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        Activity detail = ProductScreens.route("toppps://reviewDetails?reviewId=7701");
        waitFor(() -> shown(detail).contains("2条回复"));
        View root = detail.getWindow().getDecorView();
        OrderRun.ready();
        outsideLists(root, R.id.iv_dianzan).performClick();
        waitFor(() -> "感谢您的认可".equals(ShadowToast.getTextOfLatestToast()));
        OrderRun.ready();
        // A second tap on the same like button is refused with the already-liked toast.
        // ProductScreens.quiet runs before that toast is read.
        outsideLists(root, R.id.iv_dianzan).performClick();
        ProductScreens.quiet();
        assertEquals("您已经点过赞了哦", ShadowToast.getTextOfLatestToast());
    }

    private static Intent myNotes() {
        // The same goods and product pair as in LINK.
        return new Intent().putExtra("goodsId", 201).putExtra("productId", 101);
    }

    @Test
    public void myNotesShowEachNoteOnceWhenTheUserComesBack() {
        // setup takes the page through create, start and resume, which loads the notes.
        ActivityController<MyLiuYanListActivity> page = Robolectric.buildActivity(MyLiuYanListActivity.class, myNotes()).setup();
        ProductScreens.quiet();
        assertEquals(2, page.get().adapter.getItemCount());
        // the user switches to another app and back
        page.pause().stop().restart().start().resume();
        ProductScreens.quiet();
        assertEquals(2, page.get().adapter.getItemCount());
    }

    @Test
    public void myNotesOfferEditOnlyOnOnesOwnNoteUnderReview() {
        SPUtils.put(Constant.userid, 1001);
        // one note under review is the user's, the other another user's
        RxHttpUtils.getInstance().config().setBaseUrl(BackendApplication.backend.url("/notes-of-others/"));
        MyLiuYanListActivity notes = ProductScreens.open(MyLiuYanListActivity.class, myNotes());
        RecyclerView.LayoutManager rows = notes.rcycleview.getLayoutManager();
        // Row 0 is the user's own note under review and shows the edit action; row 1, another
        // user's note, hides it.
        assertEquals(View.VISIBLE, rows.findViewByPosition(0).findViewById(R.id.tv_mybianji).getVisibility());
        assertEquals(View.GONE, rows.findViewByPosition(1).findViewById(R.id.tv_mybianji).getVisibility());
    }
}

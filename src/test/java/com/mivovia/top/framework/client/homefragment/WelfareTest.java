/*
 * Checks the welfare task page, its questionnaire and its share poster against the test backend.
 * openWelfare starts NewWelfareActivity for welfareId 3 and waits until task rows are added under
 * ll_pos. The intent a task row starts is then reused to open DoTaskActivity. Two tests swap the
 * MockWebServer dispatcher, and both restore BackendApplication.backend in finally. One holds the
 * takeWelfare answer on the server thread until the page is destroyed. The other serves a share
 * task with an empty link.
 */
package com.mivovia.top.framework.client.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** New-user welfare: the task page reached by the welfare route and its questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    private NewWelfareActivity openWelfare() throws Exception {
        OrderRun.ready();
        NewWelfareActivity welfare = AppRun.start(NewWelfareActivity.class, new Intent().putExtra("welfareId", 3));
        // Task rows are added after the details arrive, so a child count above zero marks the page
        // as loaded.
        OrderRun.waitFor(() -> ((ViewGroup) welfare.findViewById(R.id.ll_pos)).getChildCount() > 0);
        return welfare;
    }

    @Test
    public void joinedWelfareListsItsTasksAndTheQuestionnaireOpensWithItsQuestions() throws Exception {
        NewWelfareActivity welfare = openWelfare();
        assertEquals("新人学习福利", ((TextView) welfare.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tasks = welfare.findViewById(R.id.ll_pos);
        // The default backend gives four tasks: the third is the open questionnaire and the fourth
        // is already done.
        assertEquals(4, tasks.getChildCount());
        assertEquals("完成问卷", ((TextView) tasks.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已完成", ((TextView) tasks.getChildAt(3).findViewById(R.id.tv_todo)).getText().toString());

        TextView todo = tasks.getChildAt(2).findViewById(R.id.tv_todo);
        assertEquals("去完成", todo.getText().toString());
        // Being shown with a non-zero height proves the 去完成 label is laid out visibly, not only
        // present in the row.
        assertTrue(todo.isShown() && todo.getHeight() > 0);
        todo.performClick();
        Intent next = shadowOf(welfare).getNextStartedActivity();
        assertEquals(DoTaskActivity.class.getName(), next.getComponent().getClassName());
        // The row hands its task to DoTaskActivity as the taskId extra, 73 here.
        assertEquals(73, next.getIntExtra("taskId", 0));

        // Starts the questionnaire from the exact intent the row produced, so the extras it read
        // are the ones under test.
        DoTaskActivity questionnaire = AppRun.start(DoTaskActivity.class, next);
        TextView progress = questionnaire.findViewById(R.id.tv_progress);
        OrderRun.waitFor(() -> progress.getText().length() > 0);
        assertEquals("学习问卷", ((TextView) questionnaire.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("共3题(1/3)", ((TextView) questionnaire.findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void exchangeStaysShutUntilEveryTaskIsDone() throws Exception {
        NewWelfareActivity welfare = openWelfare();
        TextView exchange = welfare.findViewById(R.id.tv_hg);
        assertEquals("立即换购", exchange.getText().toString());
        assertTrue(exchange.isShown());
        // Not selected marks the exchange as locked while a task is still open; the tap must then
        // start no activity.
        assertFalse(exchange.isSelected());
        exchange.performClick();
        assertNull(shadowOf(welfare).getNextStartedActivity());
    }

    @Test
    public void aSecondTapOnSubmitSendsTheAnswersOnce() throws Exception {
        OrderRun.ready();
        DoTaskActivity questionnaire = AppRun.start(DoTaskActivity.class, new Intent().putExtra("taskId", 73));
        TextView next = questionnaire.findViewById(R.id.tv_next);
        // Waits for the option text to appear, which means the questions have loaded.
        OrderRun.waitFor(() -> ProductScreens.find(questionnaire.getWindow().getDecorView(), "会计") != null);
        ProductScreens.tap(questionnaire.getWindow().getDecorView(), "会计");
        // After the option is chosen, two taps on next bring the button to its submit label.
        AppRun.tap(next);
        AppRun.tap(next);
        assertEquals("提交", next.getText().toString());
        // The answer count is read once before submitting; the final assertion expects exactly one
        // commitTaskAnswer after the two submit taps.
        BackendApplication.answered("commitTaskAnswer");

        AppRun.tap(next);
        AppRun.tap(next);
        ProductScreens.quiet();
        assertEquals(1, BackendApplication.answered("commitTaskAnswer"));
    }

    @Test
    public void leavingWhileTheTakeIsUnderWayShowsNoDialogOnTheClosedPage() throws Exception {
        // a welfare not yet joined: one course to choose; the take is answered only after the user has left
        String notJoined = "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"hasWelfare\":true,\"hasJoined\":false,"
                + "\"welfareTitle\":\"新人学习福利\",\"detailsTakePopImg\":\"\",\"preTask\":{\"mark\":\"选一门课\","
                + "\"goodsList\":[{\"goodsId\":201,\"productId\":101,\"goodsName\":\"读懂利润表\",\"authorName\":\"王老师\"}]}}}";
        // asked opens once the takeWelfare request reaches the server; left holds that request
        // until the page has been destroyed.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        MockWebServer server = BackendApplication.server();
        // MockWebServer dispatches on its own threads, so blocking here delays only the take
        // response while the test keeps driving the activity.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains("queryWelfareDetails")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(notJoined);
                }
                if (request.getPath().contains("takeWelfare")) {
                    asked.countDown();
                    // Waits at most five seconds, so the request still completes if the test never
                    // releases it.
                    left.await(5, TimeUnit.SECONDS);
                }
                // Once released, the take and every other path are answered by the default
                // backend.
                return BackendApplication.backend.dispatch(request);
            }
        });
        try {
            SPUtils.put(Constant.IsAlreadyLogin, true);
            OrderRun.ready();
            // buildActivity keeps the controller so the test can later pause, stop and destroy
            // this exact activity.
            ActivityController<NewWelfareActivity> page = Robolectric.buildActivity(NewWelfareActivity.class, new Intent().putExtra("welfareId", 3)).setup();
            NewWelfareActivity welfare = page.get();
            OrderRun.waitFor(() -> OrderRun.shows(welfare.findViewById(R.id.recyclerview), "读懂利润表"));
            ((ViewGroup) welfare.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
            OrderRun.ready();
            welfare.findViewById(R.id.tv_lingqu).performClick();
            // Destruction happens only after the take request is known to be in flight.
            assertTrue(asked.await(5, TimeUnit.SECONDS));
            page.pause().stop().destroy();
            left.countDown();
            // Settles after releasing the response so it can reach the destroyed page before
            // dialogs are checked.
            AppRun.settle(1000);
            // The check covers every dialog shown during the test, so a dialog opened after
            // destroy fails it too.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertNull(dialog.findViewById(R.id.quxuexi));
            }
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aSharePosterWithoutALinkStillShowsItsText() throws Exception {
        // the server's share task has no link yet: the poster shows its text and leaves the QR code empty
        String task = "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"welfareId\":3,"
                + "\"share\":{\"shareUrl\":\"\",\"shareContent\":\"邀你一起学习\",\"inviteImg\":\"\"}}}";
        MockWebServer server = BackendApplication.server();
        // The share task answer has an empty shareUrl and inviteImg but a non-empty shareContent.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("queryTask"), task));
        try {
            SharePictureActivity2 poster = AppRun.start(SharePictureActivity2.class, new Intent());
            TextView text = poster.findViewById(R.id.tv_productname);
            // Filled text proves the empty shareUrl did not stop the poster from using
            // shareContent.
            OrderRun.waitFor(() -> text.getText().length() > 0);
            assertEquals("邀你一起学习", text.getText().toString());
            assertTrue(((TextView) poster.findViewById(R.id.tv_name)).getText().toString().startsWith("我叫"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}

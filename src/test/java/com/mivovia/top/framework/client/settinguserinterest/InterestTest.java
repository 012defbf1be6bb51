/*
 * Drives the questionnaire screen under Robolectric and checks what it sends to the server and
 * whether it closes. open waits for the first page fragment's view. choose lays out the nested
 * question and answer lists so their rows exist, then clicks one answer. Each test then presses
 * bt_next and reads the finishing state, the latest toast or the commitPreferenceInfo request
 * bodies. Tests that change the MockWebServer dispatcher put BackendApplication.backend back in
 * finally, so later tests get the default answers.
 */
package com.mivovia.top.framework.client.settinguserinterest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Preference questionnaire, as the personalPreference route opens it. */
@RunWith(RobolectricTestRunner.class)
public class InterestTest {

    /**
     * Returns only once the fragment manager holds a fragment whose view exists. Every caller
     * reads getFragments().get(0).getView() right after, which would fail before the page is
     * built.
     */
    private SettingUserInterestActivity open() {
        SettingUserInterestActivity screen = AppRun.start(SettingUserInterestActivity.class, new Intent());
        OrderRun.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && screen.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return screen;
    }

    /**
     * question and answer are child positions, not data ids: choose(page, 1, 0) clicks the first
     * answer row of the second question row. getChildAt only sees rows a RecyclerView has laid
     * out, so each list is laid out before it is read. The settle lets the click's work run before
     * the next step.
     */
    private static void choose(View page, int question, int answer) {
        RecyclerView questions = page.findViewById(R.id.recyclerViewContent);
        layOut(questions);
        RecyclerView answers = questions.getChildAt(question).findViewById(R.id.recyclerViewChild);
        layOut(answers);
        answers.getChildAt(answer).performClick();
        AppRun.settle(100);
    }

    /**
     * Lays the list out at exactly 1080 by 4000 pixels so the RecyclerView binds rows for that
     * whole area. A row starting below 4000 is not a child, and getChildAt would not reach it.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void answeredQuestionnaireIsSentAndClosed() throws Exception {
        OrderRun.ready();
        // The login flag is set before the screen starts; the tests expecting a commit set it, and
        // the required-question test does not.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SettingUserInterestActivity screen = open();
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("选择你的学习偏好", ((TextView) page.findViewById(R.id.tv_setting_title)).getText().toString());

        choose(page, 0, 0);
        choose(page, 1, 0);
        page.findViewById(R.id.bt_next).performClick();

        // the screen closes on the commit's answer, so the request is in
        OrderRun.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        RecordedRequest commit;
        // Requests come out in arrival order, the questionnaire load included, so the loop
        // discards them until it reaches the commit.
        do {
            commit = BackendApplication.backend.takeRequest();
        } while (!commit.getPath().contains("commitPreferenceInfo"));
        String body = commit.getBody().readUtf8();
        // The body must hold both chosen answer ids, one per answered question; passing the body
        // as the message shows it when the check fails.
        assertTrue(body, body.contains("611") && body.contains("621"));
    }

    @Test
    public void aRequiredQuestionLeftOpenKeepsThePage() throws Exception {
        OrderRun.ready();
        SettingUserInterestActivity screen = open();
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        // Nothing was chosen, so next must raise the toast and leave the activity open.
        page.findViewById(R.id.bt_next).performClick();
        assertEquals("请选择必填项", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** The answers of the commits the stand-in got since the last look. */
    private static List<String> sentAnswers() throws Exception {
        // readUtf8 consumes each recorded body buffer, so callers use these strings rather than
        // reading the requests again.
        List<String> bodies = new ArrayList<>();
        for (RecordedRequest request : BackendApplication.taken("commitPreferenceInfo")) {
            bodies.add(request.getBody().readUtf8());
        }
        return bodies;
    }

    @Test
    public void theOptionalLastQuestionLeftOpenStillSends() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SettingUserInterestActivity screen = open();
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        choose(page, 0, 0);
        page.findViewById(R.id.bt_next).performClick();

        OrderRun.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        List<String> sent = sentAnswers();
        // Only question 61 was answered, so the commit must match this exact JSON with one entry
        // and nothing for the unanswered question.
        assertTrue(sent.toString(), sent.contains("{\"answerList\":[{\"answerIds\":\"611\",\"questionId\":61}]}"));
    }

    /**
     * Page 2's optional checkbox question 64 has min 0; finishing that page with only question 63
     * answered must still send the commit.
     */
    @Test
    public void aSecondPageThatCannotBeSkippedSendsWithItsOptionalLastQuestionOpen() throws Exception {
        // two pages, the second one not skippable
        String pages = "{\"code\":200,\"success\":true,\"msg\":\"操作成功\",\"data\":{\"userId\":0,\"jump\":false,\"hasInfo\":false,\"pageList\":["
                + "{\"page\":1,\"title\":\"选择你的学习偏好\",\"subTitle\":\"\",\"logoUrl\":\"\",\"btnText\":\"下一步\",\"end\":false,\"jumpAble\":true,\"questionList\":["
                + "{\"questionId\":61,\"name\":\"你的岗位\",\"type\":\"radio\",\"required\":true,\"changeable\":true,\"min\":1,\"max\":1,\"step\":1,"
                + "\"answerList\":[{\"answerId\":611,\"text\":\"会计\",\"image\":\"\",\"selected\":false,\"isEditText\":false}]}]},"
                + "{\"page\":2,\"title\":\"你的学习目标\",\"subTitle\":\"\",\"logoUrl\":\"\",\"btnText\":\"完成\",\"end\":true,\"jumpAble\":false,\"questionList\":["
                + "{\"questionId\":63,\"name\":\"学习目的\",\"type\":\"radio\",\"required\":true,\"changeable\":true,\"min\":1,\"max\":1,\"step\":1,"
                + "\"answerList\":[{\"answerId\":631,\"text\":\"考证\",\"image\":\"\",\"selected\":false,\"isEditText\":false}]},"
                + "{\"questionId\":64,\"name\":\"想学的方向\",\"type\":\"checkbox\",\"required\":false,\"changeable\":true,\"min\":0,\"max\":2,\"step\":1,"
                + "\"answerList\":[{\"answerId\":641,\"text\":\"报表分析\",\"image\":\"\",\"selected\":false,\"isEditText\":false}]}]}]}}";
        MockWebServer server = BackendApplication.server();
        // Only queryPreferenceInfo gets the two-page JSON; the commit still reaches the recorded
        // requests.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("queryPreferenceInfo"), pages));
        try {
            OrderRun.ready();
            SPUtils.put(Constant.IsAlreadyLogin, true);
            SettingUserInterestActivity screen = open();
            View first = screen.getSupportFragmentManager().getFragments().get(0).getView();
            choose(first, 0, 0);
            first.findViewById(R.id.bt_next).performClick();
            AppRun.settle(100);
            // After next on page 1, the second page is fragment index 1; the settle above gives it
            // time to be added.
            View second = screen.getSupportFragmentManager().getFragments().get(1).getView();
            choose(second, 0, 0);
            second.findViewById(R.id.bt_next).performClick();

            OrderRun.waitFor(screen::isFinishing);
            assertTrue(screen.isFinishing());
            List<String> sent = sentAnswers();
            // Answers 611 and 631 in page order, with no entry for question 64.
            assertTrue(sent.toString(), sent.contains("{\"answerList\":[{\"answerIds\":\"611\",\"questionId\":61},{\"answerIds\":\"631\",\"questionId\":63}]}"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aFailedLoadSaysSoAndCloses() throws Exception {
        MockWebServer server = BackendApplication.server();
        // Only the questionnaire load gets HTTP 502; every other path goes to
        // BackendApplication.backend.dispatch, so the rest of the app still gets answers.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("queryPreferenceInfo")) {
                    return new MockResponse().setResponseCode(502);
                }
                return BackendApplication.backend.dispatch(request);
            }
        });
        try {
            // Started without OrderRun.ready or the login flag: the failed load alone must close
            // the screen and show at least one toast.
            SettingUserInterestActivity screen = AppRun.start(SettingUserInterestActivity.class, new Intent());
            OrderRun.waitFor(screen::isFinishing);
            assertTrue(screen.isFinishing());
            assertTrue(ShadowToast.shownToastCount() > 0);
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}

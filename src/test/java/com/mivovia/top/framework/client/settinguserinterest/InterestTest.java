/*
 * Robolectric tests of the preference questionnaire. open() starts the screen and waits until its
 * first fragment has a view. choose() lays out the question list and the chosen question's answer
 * list so their rows exist as children, then clicks an answer. Answering both questions and
 * pressing next sends commitPreferenceInfo, and the screen finishes when that call answers.
 * Pressing next with nothing chosen shows a toast and keeps the page.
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

import okhttp3.mockwebserver.RecordedRequest;

/** J18 preference questionnaire, as the personalPreference route opens it. */
@RunWith(RobolectricTestRunner.class)
public class InterestTest {

    /**
     * The questionnaire lives in a fragment added after start, so the page view can only be read
     * once getView() is non-null.
     */
    private SettingUserInterestActivity open() {
        SettingUserInterestActivity screen = AppRun.start(SettingUserInterestActivity.class, new Intent());
        OrderRun.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && screen.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return screen;
    }

    /**
     * Indexes are child positions among laid-out rows, not adapter positions. The outer list is
     * laid out first so the question row, and its inner answer list, exist.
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
     * A fixed 1080 x 4000 px exact size lays out enough rows for the indexes used here.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void answeredQuestionnaireIsSentAndClosed() throws Exception {
        OrderRun.ready();
        // Signed in, so the commit is sent.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SettingUserInterestActivity screen = open();
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("选择你的学习偏好", ((TextView) page.findViewById(R.id.tv_setting_title)).getText().toString());

        // The first answer of each of the first two questions.
        choose(page, 0, 0);
        choose(page, 1, 0);
        page.findViewById(R.id.bt_next).performClick();

        // the screen closes on the commit's answer, so the request is in
        OrderRun.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        RecordedRequest commit;
        // Earlier requests to the mock backend are skipped until the commit arrives. takeRequest
        // blocks if no request is queued.
        do {
            commit = BackendApplication.backend.takeRequest();
        } while (!commit.getPath().contains("commitPreferenceInfo"));
        String body = commit.getBody().readUtf8();
        // The body must carry both chosen answers' ids, 611 and 621.
        assertTrue(body, body.contains("611") && body.contains("621"));
    }

    @Test
    public void aRequiredQuestionLeftOpenKeepsThePage() throws Exception {
        OrderRun.ready();
        SettingUserInterestActivity screen = open();
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        // Next pressed without an answer to a required question.
        page.findViewById(R.id.bt_next).performClick();
        assertEquals("请选择必填项", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}

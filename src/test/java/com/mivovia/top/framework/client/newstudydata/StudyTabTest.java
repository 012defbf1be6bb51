/*
 * One Robolectric test starts the main screen, clicks the study tab's radio button and waits until
 * both the cumulative-minutes label and a subject page title appear in the text dump. It then
 * checks four texts in that dump.
 */
package com.mivovia.top.framework.client.newstudydata;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39: the study tab of the main screen, with a page per subject and the learning report. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    @Test
    public void studyTabShowsTheSubjectsAndTheReport() {
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_learncourse).performClick();
        OrderRun.waitFor(() -> OrderRun.shown(main).contains("累计学习(分钟)") && OrderRun.shown(main).contains("text=\"策略\""));

        String shown = OrderRun.shown(main);
        // Each pattern doubles as the assertion message, so a failure names the missing text.
        // Quoted text="..." forms match a view's whole text; the last entry is unquoted and
        // matches part of one.
        for (String text : new String[]{"text=\"我的学习\"", "text=\"宏观\"", "text=\"策略\"", "累计学习(分钟)"}) {
            assertTrue(text, shown.contains(text));
        }
    }
}

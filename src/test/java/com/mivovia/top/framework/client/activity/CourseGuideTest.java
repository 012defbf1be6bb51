/*
 * Opens the course guide for one product through ProductScreens and checks that its text and trial
 * entries appear. It then checks that tapping the guide picture opens DaoDuActivity with that
 * picture's address. Finally it starts that screen and shows that a tap on the picture closes it.
 * The very tall screen gives the page room to lay out all of its content at once.
 */
package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The course guide with its trial videos, and the full guide picture it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CourseGuideTest {

    @Test
    public void guideShowsIntroAndTrialsAndOpensTheFullPicture() throws Exception {
        KeChengDaoDutActivity guide = ProductScreens.open(KeChengDaoDutActivity.class, new Intent().putExtra("productId", 301));

        // The page's texts are compared with the intro and two trial titles that the backend's
        // answer for product 301 holds.
        assertTrue(ProductScreens.texts(guide.getWindow().getDecorView()).containsAll(Arrays.asList(
                "本课分两期：第一期讲战略分析工具，第二期讲战略落地。每期六讲，配套案例与作业。", "试听：什么是好战略", "试听：五力模型入门")));
        guide.findViewById(R.id.iv_daodu).performClick();
        Intent picture = shadowOf(guide).getNextStartedActivity();
        assertEquals(DaoDuActivity.class.getName(), picture.getComponent().getClassName());
        // Only the end of the picture address is checked, since it starts with the local backend's
        // address.
        assertTrue(picture.getStringExtra("guidePicture").endsWith("/img/course2.png"));

        DaoDuActivity full = AppRun.start(DaoDuActivity.class, picture);
        // The scale image view belongs to the live class module, so its id comes from that
        // module's R.
        full.findViewById(com.easefun.polyv.livecloudclass.R.id.scale_imageview).performClick();
        assertTrue(full.isFinishing());
    }
}

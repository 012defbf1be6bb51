/*
 * Starts the class resource screen with class, stage and module ids and settles its loading with
 * ProductScreens.quiet. It then checks that the tab layout holds five tabs, with 课件 first and 学员作业
 * last.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31: a class's resources, one tab per resource module the server lists. */
@RunWith(RobolectricTestRunner.class)
public class ClassResourcesTest {

    @Test
    public void resourcesGetOneTabPerModule() {
        ClassResourceInfoActivity info = AppRun.start(ClassResourceInfoActivity.class,
                new Intent().putExtra("classId", 7001).putExtra("stageId", 7101).putExtra("moduleId", 7201));
        ProductScreens.quiet();
        TabLayout tabs = info.findViewById(R.id.tabLayout);
        // The tab count follows the number of modules in the answer, so index 4 is the last of the
        // five.
        assertEquals(5, tabs.getTabCount());
        assertEquals("课件", tabs.getTabAt(0).getText().toString());
        assertEquals("学员作业", tabs.getTabAt(4).getText().toString());
    }
}

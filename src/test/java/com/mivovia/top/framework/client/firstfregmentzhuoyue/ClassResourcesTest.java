package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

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

    /** Whether a user sees the view: some of it lies on the screen, not clipped away by its parents. */
    private static boolean seen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void resourcesGetOneTabPerModule() {
        ClassResourceInfoActivity info = AppRun.start(ClassResourceInfoActivity.class,
                new Intent().putExtra("classId", 7001).putExtra("stageId", 7101).putExtra("moduleId", 7201));
        ProductScreens.quiet();
        TabLayout tabs = info.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("课件", tabs.getTabAt(0).getText().toString());
        assertEquals("学员作业", tabs.getTabAt(4).getText().toString());
        // the first tab's courseware is listed in rows a user sees
        assertTrue(seen(ProductScreens.find(info.findViewById(R.id.viewpager), "课件1.pdf")));
    }
}

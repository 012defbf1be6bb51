package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.allen.library.bean.RefreshEvent;
import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A class's resources, one tab per resource module the server lists. */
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

    /** A refresh posted by another screen reloads the students' works from the first page. */
    @Test
    public void refreshEventReloadsTheWorksFromTheFirstPage() throws Exception {
        ClassResourceInfoActivity info = AppRun.start(ClassResourceInfoActivity.class,
                new Intent().putExtra("classId", 7001).putExtra("stageId", 7101).putExtra("moduleId", 7201));
        ProductScreens.quiet();
        ((ViewPager) info.findViewById(R.id.viewpager)).setCurrentItem(4);
        ProductScreens.quiet();
        // the works tab (module 7205) has loaded its first page
        while (!ProductScreens.requested("queryManagerClassResource").contains("moduleId=7205")) {
        }
        EventBus.getDefault().post(new RefreshEvent(15));
        ProductScreens.quiet();
        String request = ProductScreens.requested("queryManagerClassResource");
        while (!request.contains("moduleId=7205")) {
            request = ProductScreens.requested("queryManagerClassResource");
        }
        assertTrue(request, request.contains("current=1"));
    }
}

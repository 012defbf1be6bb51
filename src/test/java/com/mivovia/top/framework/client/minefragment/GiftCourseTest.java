package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35: the gift-course page (Mine → 赠送课) lists what can be given and opens the gift records. */
@RunWith(RobolectricTestRunner.class)
public class GiftCourseTest {

    @Test
    public void giftCoursesAndTheirRecords() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        PresentCourseActivity present = AppRun.start(PresentCourseActivity.class, new Intent());
        waitFor(() -> shown(present).contains("去赠送"));
        assertTrue(shown(present).contains("领取账号：王芳"));
        assertTrue(ProductScreens.find(present.getWindow().getDecorView(), "去赠送").getHeight() > 0);

        TextView record = present.findViewById(R.id.tv_record);
        assertEquals("赠送记录", record.getText().toString());
        record.performClick();
        Activity records = AppRun.follow(present, 100);
        assertTrue(records instanceof PresentRecordActivity);
        waitFor(() -> shown(records).contains("管理会计系统课"));
        assertEquals("待赠送", ((TextView) records.findViewById(R.id.tv_presenting)).getText().toString());
        assertEquals("已赠送", ((TextView) records.findViewById(R.id.tv_already_get)).getText().toString());
    }
}

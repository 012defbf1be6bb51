package com.mivovia.top.framework.client.market_insight;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mivovia.top.framework.client.ProductScreens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: the institute's stage list and one stage's reports. */
@RunWith(RobolectricTestRunner.class)
public class InstituteTest {

    @Test
    public void instituteListsItsStagesAndAStageItsReports() {
        MIListActivity list = ProductScreens.open(MIListActivity.class, new Intent().putExtra("productId", 601).putExtra("tabId", 0));
        assertTrue(ProductScreens.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("市场洞察研究院", "全部专题(2)",
                "我的专题(1)", "2024一季度行业洞察", "2024二季度行业洞察")));

        MIPackageActivity stage = ProductScreens.open(MIPackageActivity.class, new Intent().putExtra("productId", "601").putExtra("stageId", "61"));
        assertTrue(ProductScreens.texts(stage.getWindow().getDecorView()).containsAll(Arrays.asList("2024一季度行业洞察",
                "行业报告", "消费行业一季度洞察", "制造业一季度洞察")));
    }
}

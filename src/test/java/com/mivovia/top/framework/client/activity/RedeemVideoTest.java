package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J36: member short videos are redeemed from the gift quota and the success page says how many. */
@RunWith(RobolectricTestRunner.class)
public class RedeemVideoTest {

    @Test
    public void redeemingTwoVideosShowsTheSuccessPage() throws Exception {
        AppUtils.isFastClick();
        ExchangeVideoActivity exchange = AppRun.start(ExchangeVideoActivity.class,
                new Intent().putExtra("productId", 3301).putExtra("goodsId", 5201));
        AppRun.settle(1500);
        assertEquals("会员短视频：三分钟读懂利润表", ((TextView) exchange.findViewById(R.id.tv_title)).getText().toString());

        exchange.findViewById(R.id.bt_jia).performClick();
        AppRun.settle(1000);
        exchange.findViewById(R.id.tv_zhifu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        Activity done = AppRun.follow(exchange, 1500);
        assertTrue(done instanceof DuiHuanSuccessActivity);
        assertEquals("本次共兑换2个视频", ((TextView) done.findViewById(R.id.tv_numb)).getText().toString());
    }
}

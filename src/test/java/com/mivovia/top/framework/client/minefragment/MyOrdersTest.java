package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: my orders (toppps://myOrder) list the paid orders; an order opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void ordersListOpensTheOrderDetail() throws Exception {
        MyOrderActivity orders = AppRun.start(MyOrderActivity.class, new Intent());
        AppRun.settle(1500);
        StringBuilder shown = new StringBuilder();
        AppRun.dump(orders.getWindow().getDecorView(), 0, shown);
        assertTrue(shown.toString().contains("订单编号：7002001"));
        assertTrue(shown.toString().contains("订单编号：7001502"));
        // only an unpaid order can be cancelled
        assertEquals(View.GONE, orders.findViewById(R.id.tv_cancle_order).getVisibility());

        orders.findViewById(R.id.tv_checkup_details).performClick();
        Activity detail = AppRun.follow(orders, 1500);
        assertTrue(detail instanceof MyOrderDetailActivity);
        assertEquals("已支付", ((TextView) detail.findViewById(R.id.tv_stutas)).getText().toString());
        assertEquals("共计2门", ((TextView) detail.findViewById(R.id.tv_buynumb)).getText().toString());
    }
}

package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: my orders (toppps://myOrder) list the paid orders; an order opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void ordersListOpensTheOrderDetail() throws Exception {
        OrderRun.ready();
        MyOrderActivity orders = AppRun.start(MyOrderActivity.class, new Intent());
        waitFor(() -> shown(orders).contains("订单编号："));
        assertTrue(shown(orders).contains("订单编号：7002001"));
        assertTrue(shown(orders).contains("订单编号：7001877"));
        assertTrue(ProductScreens.find(orders.getWindow().getDecorView(), "订单编号：7002001").getHeight() > 0);
        // only an unpaid order can be cancelled: the first one is paid
        assertEquals(View.GONE, orders.findViewById(R.id.tv_cancle_order).getVisibility());

        orders.findViewById(R.id.tv_checkup_details).performClick();
        Activity detail = AppRun.follow(orders, 100);
        assertTrue(detail instanceof MyOrderDetailActivity);
        TextView status = detail.findViewById(R.id.tv_stutas);
        waitFor(() -> status.length() > 0);
        assertEquals("已支付", status.getText().toString());
        assertEquals("财务分析实战精讲", ((TextView) detail.findViewById(R.id.tv_coursename)).getText().toString());
    }
}

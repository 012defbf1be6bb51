/*
 * Shows the order list by putting an AlreadypayFragment into fl_content, under a back button that
 * closes the activity.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 我的订单: the user's paid orders (AlreadypayFragment) under a back button.
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only on first creation; after recreation the fragment manager restores the fragment that
        // is already there.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new AlreadypayFragment()).commit();
        }
    }

    @Override
    public void intData() {

    }
}

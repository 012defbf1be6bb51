/*
 * Activity that shows the same splash layout as SplashActivity2, with empty init and data hooks
 * and no routing.
 */
package com.mivovia.top.framework.client.guide;

import android.os.Bundle;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

public class TestSLDActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash2;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {

    }
}

/*
 * Shows the activity_personality layout, with empty data and init steps, so it only displays
 * static layout content.
 */
package com.mivovia.top.framework.client.activity;

import android.os.Bundle;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

public class PersonalityActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_personality;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

}

/*
 * Activity built on BaseActivity that shows the activity_open_click layout in onCreate through
 * setContentView. The BaseActivity hooks have no behaviour: getLayoutId returns 0, and init and
 * intData are empty. The constants hold JPush notification key names and a splash activity name.
 */
package com.mivovia.top.framework.client.receiver;

import android.os.Bundle;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

public class OpenClickActivity extends BaseActivity {
    //    JPush
    private static final String msgIdKey = "msg_id";
    private static final String romTypeKey = "rom_type";
    private static final String notificationTitleKey = "n_title";
    private static final String notificationContentKey = "n_content";
    private static final String notificationExtrasKey = "n_extras";
    private static final String splashActivityName = "SplashActivity2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_click);

    }

    @Override
    public int getLayoutId() {
        // Returns 0 rather than a layout id, because the layout is set directly in onCreate.
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {

    }
}

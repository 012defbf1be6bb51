/*
 * Shows a fixed result screen whose only action is the back icon, which closes it.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 课件已由服务器发到邮箱之后的结果页。
 */
public class YouXiangSuccessActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_youxiang_success;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must contain iv_back, or this lookup returns null and the call throws.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Left empty because the screen loads no data.
     */
    @Override
    public void intData() {
    }
}

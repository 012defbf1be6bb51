/*
 * BaseActivity subclass that supplies its layout through getLayoutId and does all its work in
 * init; intData is left empty.
 */
package com.mivovia.top.framework.client.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * Shown after member short videos are redeemed (ExchangeVideoActivity): how many were redeemed;
 * back and the finish button close it.
 */
public class DuiHuanSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_duihuan_success;
    }

    /**
     * A missing amount extra falls back to 0, so the text then reports zero videos.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_numb)).setText("本次共兑换" + getIntent().getIntExtra("amount", 0) + "个视频");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_gotoplayactivity).setOnClickListener(v -> finish());
    }

    @Override
    public void intData() {

    }

    /**
     * Each time this screen returns to the foreground, hides the floating window if one exists and
     * is showing, so it stays hidden after coming back from other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
}

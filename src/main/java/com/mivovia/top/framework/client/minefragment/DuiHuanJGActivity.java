/*
 * Shows the exchange result text passed in the "mark" extra, and both the back arrow and the
 * return button close the screen. Each time the screen resumes, it also hides the floating window
 * if one is showing.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.widget.TextView;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 积分兑换结果：shows the "mark" the exchange returned; back and the return button close it.
 */
public class DuiHuanJGActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_duihuan_jg;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_tishi)).setText(getIntent().getStringExtra("mark"));
        // Both buttons only finish this screen; neither starts another one.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_gotoback).setOnClickListener(v -> finish());
    }

    @Override
    public void intData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // FloatWindow.get() can return null when no window exists, so it is checked before
        // isShowing; the hide runs on every resume, including a return from another screen.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
}

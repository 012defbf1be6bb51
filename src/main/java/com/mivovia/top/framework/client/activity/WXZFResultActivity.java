/*
 * Shows the result screen for a WeChat payment. The float window is hidden each time the screen
 * resumes, and the back button closes it.
 */
package com.mivovia.top.framework.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

public class WXZFResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.quzengsong)
    TextView quzengsong;

    @Override
    protected void onResume() {
        super.onResume();
        // The float window is hidden only if it exists and is showing.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @OnClick({R.id.iv_back, R.id.quzengsong})
    public void onViewClicked(View view) {
        // Both bound views call this method, but only iv_back has a case, and it finishes the
        // activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxzfresult;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {

    }
}

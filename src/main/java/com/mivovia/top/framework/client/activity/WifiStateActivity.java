/*
 * Shows a Wi-Fi state screen whose settings button opens the wireless settings through
 * TorlevoNetworkUtils and whose back button closes the screen. The float window is hidden each
 * time the screen resumes.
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
import com.mivovia.top.framework.client.utils.TorlevoNetworkUtils;

public class WifiStateActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shezhi)
    TextView tvShezhi;

    @Override
    protected void onResume() {
        super.onResume();
        // The float window is checked first, so an absent window is skipped.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_shezhi})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, because one method handles both bound views.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_shezhi:
                // Leaves this activity open underneath, so the user comes back to it from the
                // settings screen.
                TorlevoNetworkUtils.openWirelessSettings(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_state;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {

    }
}

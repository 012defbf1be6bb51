/*
 * Last supervision guide page. Its only button, bt_konw, opens MainActivity and finishes this
 * screen. Unlike the earlier pages, it has no bt_pass skip button.
 */
package com.mivovia.top.framework.client.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 执行监督引导页
 */

public class PerformGuideActivity5 extends BaseActivity {
    @BindView(R.id.bt_konw)
    Button btKonw;

    /**
     * Reassigned on each click and carries nothing between clicks.
     */
    private Intent launchIntent;


    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perform_guide5;
    }

    @Override
    public void intData() {
    }

    @OnClick(R.id.bt_konw)
    public void onViewClicked(View view) {
        // With a single case, a click on any other id does nothing.
        switch (view.getId()) {
            case R.id.bt_konw:
                launchIntent = new Intent(this, MainActivity.class);
                startActivity(launchIntent);
                // Finishing removes the last guide page from the back stack, so Back from
                // MainActivity does not reopen it.
                finish();
                break;
        }
    }
}

/*
 * Second supervision guide page. bt_pass skips to MainActivity, and bt_konw moves on to
 * PerformGuideActivity3. Both buttons finish this screen after starting the next one.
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

public class PerformGuideActivity2 extends BaseActivity {
    @BindView(R.id.bt_pass)
    Button btPass;
    @BindView(R.id.bt_konw)
    Button btKonw;

    /**
     * Reassigned on every click and carries nothing between clicks.
     */
    private Intent launchIntent;


    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perform_guide2;
    }

    @Override
    public void intData() {
    }

    @OnClick({R.id.bt_pass, R.id.bt_konw})
    public void onViewClicked(View view) {
        // Ids other than the two buttons match no case and do nothing.
        switch (view.getId()) {
            case R.id.bt_pass:
                launchIntent = new Intent(this, MainActivity.class);
                startActivity(launchIntent);
                // Finishing here removes this page from the back stack, so Back does not return to
                // it.
                finish();
                break;
            case R.id.bt_konw:
                launchIntent = new Intent(this, PerformGuideActivity3.class);
                startActivity(launchIntent);
                finish();
                break;
        }
    }
}

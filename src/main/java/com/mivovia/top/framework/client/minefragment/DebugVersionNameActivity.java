/*
 * Lets a tester save a version-name override in shared preferences and shows the version name
 * AppUtils currently reports. Saving writes the trimmed input and then reruns intData, so the
 * label shows the new value straight away.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.utils.AppUtils;

/**
 * 调试版本号：stores the version name that AppUtils.getVersionName reports in debug builds
 * (prefs "Toppps_Android", DEBUGVersionName); an empty one goes back to the package's own.
 */
public class DebugVersionNameActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_versionname;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        EditText edittext = findViewById(R.id.edittext);
        findViewById(R.id.tv_queren).setOnClickListener(v -> {
            // The file name and key must match the ones AppUtils.getVersionName reads, or the
            // override has no effect.
            getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE).edit()
                    .putString(Constant.DEBUGVersionName, edittext.getText().toString().trim()).commit();
            // Calling intData again refreshes the label without reopening the screen.
            intData();
            ToastUtils.showToast("已保存");
        });
    }

    @Override
    public void intData() {
        ((TextView) findViewById(R.id.tv_versionname)).setText("当前版本号：" + AppUtils.getVersionName(this));
    }
}

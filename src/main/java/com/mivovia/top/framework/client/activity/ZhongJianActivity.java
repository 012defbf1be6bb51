/*
 * Relay screen that reads a link from the launching intent's "AppLinksUtil" extra and passes it,
 * with this activity, to AppLinksUtil.getlinkport. It then finishes, so it stays open only
 * briefly.
 */
package com.mivovia.top.framework.client.activity;

import android.os.Bundle;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

/**
 * 链接跳转中间页面
 */
public class ZhongJianActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        // Any failure while parsing or following the link is printed, and this page still
        // closes.
        try {
            // This is null when the extra is absent, and it is passed on unchanged.
            String link = getIntent().getStringExtra("AppLinksUtil");
            getIntent().getStringExtra("AppLinksUtil");
            AppLinksUtil.getlinkport(link, this);
            // This runs only after getlinkport returns, because the call needs this activity while
            // it runs.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhongjian;
    }


    @Override
    public void intData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

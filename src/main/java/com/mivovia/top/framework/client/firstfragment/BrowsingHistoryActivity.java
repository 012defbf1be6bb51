/*
 * Hosts the course browsing-history list and switches its bulk-delete mode. The two header texts
 * swap visibility, so exactly one of "manage" and "cancel" shows at a time. Each tap posts a
 * BrowsEditBean constant on the default EventBus for the hosted list to react to.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.eventbean.BrowsEditBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Browsing history (浏览记录) of courses: hosts BrowsHisCourFragment; "管理" starts the bulk-delete
 * mode and "取消" leaves it, both told to the list through BrowsEditBean. The list hands "管理" back
 * after a delete.
 */
public class BrowsingHistoryActivity extends BaseActivity {
    /**
     * Both header views are public so that the hosted list can restore "manage" after a delete.
     */
    public TextView tv_manager_study;
    public TextView tv_cancel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browsing_history;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_manager_study = findViewById(R.id.tv_manager_study);
        tv_cancel = findViewById(R.id.tv_cancel);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tv_manager_study.setOnClickListener(v -> {
            tv_manager_study.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
            // The mode change reaches the list only through EventBus; there is no direct reference
            // to the fragment.
            EventBus.getDefault().post(BrowsEditBean.START_EDIT);
        });
        tv_cancel.setOnClickListener(v -> {
            tv_cancel.setVisibility(View.GONE);
            tv_manager_study.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(BrowsEditBean.CANCEL);
        });
        // After a recreation the fragment manager restores the list by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new BrowsHisCourFragment()).commit();
        }
    }

    @Override
    public void intData() {
    }
}

/*
 * Third setup page: it supplies its own layout resource, and its initView binds no views,
 * listeners or data.
 */
package com.mivovia.top.framework.client.settinguserinterest;

import android.view.View;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;

public class SettingUserInterestFragment3 extends BaseFragment {


    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_settinguserinterest3;
    }
}

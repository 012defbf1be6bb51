/*
 * Fetches the model column list once, with an empty parameter map, and shows it in a
 * pull-to-refresh list. init wires the back icon and attaches a MoreModelAdapter over records.
 * intData then replaces the contents of that same list and notifies the adapter. A response code
 * other than 200, or a request error, shows a toast and leaves the rows unchanged.
 */
package com.mivovia.top.framework.client.model;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MoreModelBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多典范分享: every model column with its newest courses; a column opens its package page.
 */
public class MoreModelActivity extends BaseActivity {
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Passed to the adapter by reference, so it is refilled in place instead of reassigned.
     */
    private List<MoreModelBean.DataBean.RecordsBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_model;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MoreModelAdapter(records, getLayoutInflater(), this));
    }

    @Override
    public void intData() {
        RxHttpUtils.createApi(AndroidApi.class)
                .getSpecialList(new HashMap<>())
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        MoreModelBean bean = new Gson().fromJson(json, MoreModelBean.class);
                        // Only code 200 counts as success; a body with, say, code 500 keeps the
                        // current rows and shows its msg.
                        if (bean.getCode() == 200) {
                            records.clear();
                            records.addAll(bean.getData().getRecords());
                            // getAdapter returns the MoreModelAdapter set in init, so init must
                            // have run before this callback.
                            recyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}

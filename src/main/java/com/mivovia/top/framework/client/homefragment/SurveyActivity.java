/*
 * A survey landing screen: init reads the task id from the launching Intent and immediately sends
 * one queryTask request with it. Failures show a toast, and a successful response is received but
 * not used.
 */
package com.mivovia.top.framework.client.homefragment;

import android.os.Bundle;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

import java.util.HashMap;

/**
 * 问卷调查中转页面
 */
public class SurveyActivity extends BaseActivity {

    /**
     * Holds the task id taken from the Intent. It is 0 when the extra is absent.
     */
    private int taskId;


    /**
     * 请求调查
     */
    private void loadTask(int taskId) {
        // The API takes the id as a single-entry map under the key "taskId".
        HashMap<String, Integer> map = new HashMap<>();
        map.put("taskId", taskId);
        // Transformer.switchSchedulers moves the call off the main thread and delivers the
        // callbacks back for UI work such as the toast.
        RxHttpUtils
                .createApi(AndroidApi.class).queryTask(map)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast("网络好像已经断开");
            }


            @Override
            protected void onSuccess(String response) {
                // the response is not used here
            }

            @Override
            protected String setTag() {
                // The tag returned here identifies this request so the HTTP library can cancel it
                // by that name.
                return "取消网络请求" + "SurveyActivity";
            }

        });
    }

    @Override
    public void intData() {


    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The default is 0 when the caller did not supply "taskId", and that 0 is still sent to
        // the server.
        taskId = getIntent().getIntExtra("taskId", 0);
        loadTask(taskId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey;
    }


}

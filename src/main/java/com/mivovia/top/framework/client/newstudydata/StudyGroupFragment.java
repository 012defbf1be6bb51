/*
 * Requests the subject list and sorts the response into three outcomes: code 200 goes to
 * showSubjects, any other code or a parse failure shows a fixed error toast, and a request error
 * shows the error text. A response that arrives after the fragment has lost its context is
 * dropped. Visibility hints are tracked in fields, and teardown unregisters from EventBus and
 * cancels requests under a fixed tag.
 */
package com.mivovia.top.framework.client.newstudydata;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.bean.BaseEventBusBean;
import com.mivovia.top.framework.client.bean.GsonUtils;
import com.mivovia.top.framework.client.bean.LearningSubjectList;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page used for every subject after the first in StudyCourseNewFragment. Its view setup loads
 * the subject list; showSubjects is empty.
 */
public class StudyGroupFragment extends BaseFragment {


    private int position = 0;
    private int tabIndex = 0;
    private int groupIndex;
    /**
     * Mirrors the latest setUserVisibleHint value.
     */
    private boolean userVisible;
    /**
     * True until the first setUserVisibleHint(true); nothing in this class sets it back.
     */
    private boolean firstVisible = true;


    @Override
    protected int getContentViewResourceId() {
        // Captures the host as MainActivity while the layout id is requested; a host of any other
        // type throws ClassCastException here.
        activity = (MainActivity) getActivity();
        return R.layout.fragment_study_group;
    }

    @Override
    protected void initView(View view) {
        loadSubjects();
    }

    private void loadSubjects() {
        final HashMap<String, Object> param = new HashMap<>();
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getlearningSubjectList(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @SuppressLint("UseRequireInsteadOfGet")
                    @Override
                    protected void onSuccess(String response) {
                        // Returns before parsing once the fragment is detached, so no toast or
                        // view work runs without a context.
                        if (getContext() == null) return;
                        try {
                            LearningSubjectList bean = GsonUtils.getObject(response, LearningSubjectList.class);
                            if (bean.getCode() == 200) {
                                showSubjects(bean);
                            } else {
                                ToastUtils.showShort("数据错误，请重启重试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("数据错误，请重启重试");
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // The observer's error text is shown as-is.
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    private void showSubjects(LearningSubjectList list) {

    }

    /**
     * Only the white branch sets dark icons; both branches set full-screen
     * layout. The whole call is wrapped so that any window failure is only logged.
     */
    public static void setAppStatusBarColor(Activity activity, int appStatusBarColor) {
        try {
            if (activity == null) return;
            activity.getWindow().setStatusBarColor(appStatusBarColor);
            if (appStatusBarColor == Color.WHITE) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstVisible) {
            firstVisible = false;
        }
        userVisible = isVisibleToUser;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOut(BaseEventBusBean baseEventBusBean) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Guarded and wrapped so a second unregister attempt, after onDestroyView or onDestroy
            // has already run, is skipped and any failure is only logged.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancels pending requests registered under this tag when the view is torn down.
        RxHttpUtils.cancel("取消网络请求NewFindFragment1");

    }
}

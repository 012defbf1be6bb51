/*
 * Loads the interest questionnaire from the server and shows it as one or two pages in a pager
 * that cannot be swiped. Each fragment receives the raw response JSON. Navigation and submission
 * are driven by UserSettingEvent values delivered through EventBus, which is registered in onStart
 * and unregistered in onDestroy. On COMPLETE, a user who is not logged in is sent to login.
 * Otherwise the answers are collected from the fragments in page order, posted as JSON, and the
 * screen closes on success.
 */
package com.mivovia.top.framework.client.settinguserinterest;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.TitleViewPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GsonUtils;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.OneLoginBean;
import com.mivovia.top.framework.client.bean.UserInterestBean;
import com.mivovia.top.framework.client.eventbean.UserSettingEvent;
import com.mivovia.top.framework.client.requestbean.CommitPreferenceInfoBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.view.NoScrollViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingUserInterestActivity extends BaseActivity {

    private NoScrollViewPager viewPager;
    /**
     * Holds one empty title per page, so its size is the page count.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SettingUserInterestFragment1 fragment1;
    private SettingUserInterestFragment2 fragment2;
    /**
     * Set when the response arrives. On COMPLETE its page count decides how many fragments are
     * read.
     */
    private UserInterestBean userInterest;



    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_user_interest;
    }

    @Override
    public void intData() {
        // The map is empty, so the query goes out with no parameters.
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryPreferenceInfo( map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Without data no pages can be built, so the screen closes after the
                        // toast.
                        ToastUtils.showToast(errorMsg);
                        finish();
                    }

                    @Override
                    protected void onSuccess(String response) {

                        userInterest=GsonUtils.getObject(response, UserInterestBean.class);

                        // Exactly two pages give two fragments; any other count gives fragment1
                        // alone. Both fragments get the same Bundle holding the whole response.
                        if(userInterest.getData().getPageList().size()==2){
                            fragment1 = new SettingUserInterestFragment1();
                            Bundle bundle=new Bundle();
                            bundle.putString("data",response);
                            fragment1.setArguments(bundle);
                            fragment2 = new SettingUserInterestFragment2();
                            fragment2.setArguments(bundle);
                            titles.add("");
                            titles.add("");

                            fragments.add(fragment1);
                            fragments.add(fragment2);



                        }else {
                            fragment1 = new SettingUserInterestFragment1();
                            Bundle bundle=new Bundle();
                            bundle.putString("data",response);
                            fragment1.setArguments(bundle);
                            titles.add("");

                            fragments.add(fragment1);

                        }

                        // The adapter is set only here, so the pager stays empty until the
                        // response arrives.
                        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
                        // Swiping is off; pages change only through the BACK and SKIP events.
                        viewPager.setNoScroll(true);
                        // The limit equals the page count, so with two pages both stay created and
                        // COMPLETE can read answers from each.
                        viewPager.setOffscreenPageLimit(titles.size());

                    }
                });


    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The response callback uses this field, so it must be set before any response arrives.
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpage);



    }

    /**
     * Handlers run on the main thread whatever thread posted the event, so finish and pager
     * changes are on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOptInfo(UserSettingEvent event) {
        switch (event) {
            case FINISH:
                finish();
                break;
            case COMPLETE://完成
                // A user who is not logged in is sent to login and nothing is submitted; a later
                // COMPLETE repeats this check.
                if(!SPUtils.get(Constant.IsAlreadyLogin,false)){
                    AppUtils.goToOneLogin(this,this);
                    return;
                }
                CommitPreferenceInfoBean bean =new CommitPreferenceInfoBean();
                // This is the same size test as in onSuccess, so fragment2 is read only when it
                // was created. Page 1 answers come first and page 2 answers follow.
                if(userInterest.getData().getPageList().size()==2){
                    ArrayList page1Answers = fragment1.getAnswerInfo();
                    ArrayList<CommitPreferenceInfoBean.Answers> page2Answers = fragment2.getAnswerInfo();
                    page1Answers.addAll(page2Answers);
                    bean.setAnswerList(page1Answers);
                }else {
                    bean.setAnswerList(fragment1.getAnswerInfo());
                }

                String json = new Gson().toJson(bean);
                // The whole bean is sent as a JSON request body.
                RequestBody body = RequestBody.create(MediaType.get("application/json"), json);
                RxHttpUtils.createApi(NewAndroidApi.class)
                        .commitPreferenceInfo( body)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onError(String errorMsg) {
                            }

                            @Override
                            protected void onSuccess(String response) {
                                // The reply is read only for its message, which is shown before
                                // the screen closes.
                                OneLoginBean oneLoginBean = new Gson().fromJson(response, OneLoginBean.class);
                                ToastUtils.showToast(oneLoginBean.getMsg());
                                finish();
                            }
                        });

                break;
            case BACK:
                viewPager.setCurrentItem(0);
                break;
            case SKIP:
                // ViewPager clamps the index to the last page, so with a single page SKIP stays on
                // page 0.
                viewPager.setCurrentItem(1);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //隐藏悬浮框
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart runs again after
        // each return, so the check is needed. Registration lasts until onDestroy, so events also
        // arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

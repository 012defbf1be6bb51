/*
 * This fragment shows a tabbed page. It requests a review configuration over HTTP, uses the
 * returned biz name as the third tab title, and then fills a ViewPager with three child fragments
 * linked to a SlidingTabLayout. The first load waits until the fragment becomes visible to the
 * user. After that, each recreated view loads at once, and the reload text loads again on demand.
 * If the request fails, a no-network layout replaces the pager. EventBus registration lasts from
 * onStart to onDestroy, so FindPositionEvent can switch pages. The pending request is cancelled by
 * its tag when the view is destroyed.
 */
package com.mivovia.top.framework.client.findfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.bean.FindPositionEvent;
import com.mivovia.top.framework.client.bean.FinfPosEvent;
import com.mivovia.top.framework.client.bean.ReviewConfigBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends Fragment {

    TextView reloadText, solveText;
    /**
     * firstLoad makes the automatic load run only once; later loads come from the reload button
     * or from a recreated view.
     */
    private boolean userVisible, viewCreated, firstLoad = true;
    /**
     * The view fields stay null until initView runs, which is why the request callbacks check them
     * before use.
     */
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    MyPagerAdapter pagerAdapter;
    /**
     * pageTitles stays null until the first successful response, and getPageTitle reads it by the
     * same index as fragments.
     */
    private String[] pageTitles ;
    /**
     * This list is shared with the adapter, which reads it live for its count and items.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    LinearLayout noWifiLayout;

    MainActivity mainActivity;
    /**
     * This is the default third tab title, kept when the response lacks data or its code is not
     * 200.
     */
    private String bizName="留言";


    public FindFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        // viewCreated is never reset, and setUserVisibleHint uses it to post the current page only
        // once the pager exists.
        viewCreated = true;

        initView(view);
        // On the first creation, loading waits for the visibility hint. A later recreated view
        // loads immediately, because firstLoad is already false.
        if (!firstLoad) {
            getData();
        }
        return view;
    }

    /**
     * The request is sent with an empty parameter map. It is tagged through setTag, so
     * onDestroyView can cancel it with the same string.
     */
    private void getData(){
        HashMap<String,Object> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .getreviewsConfig(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (noWifiLayout!=null){
                            noWifiLayout.setVisibility(View.VISIBLE);
                        }
                        if (viewPager!=null){
                            viewPager.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (noWifiLayout!=null){
                                noWifiLayout.setVisibility(View.GONE);
                            }
                            if (viewPager!=null){
                                viewPager.setVisibility(View.VISIBLE);
                            }
                            // The pager and no-network views are toggled before this check, so a
                            // detached fragment still has its visibility updated but builds no
                            // pages.
                            if (isHostFinishOrSelfDetach()) {
                                return;
                            }
                            ReviewConfigBean mReviewConfigBean = new Gson().fromJson(response, ReviewConfigBean.class);
                            // Any other code leaves bizName at its previous value: the default or
                            // the name from an earlier load.
                            if (mReviewConfigBean.getCode()==200){
                                ReviewConfigBean.Data mData =mReviewConfigBean.getData();
                                if (mData!=null){
                                    ReviewConfigBean.Data.ReviewConfig reviewConfig = mData.getReviewConfig();
                                    bizName =reviewConfig.getReviewBizName();
                                }
                            }
                            pageTitles =  new String[]{"晨语", "好文", bizName};

                            // Each load clears the list and creates fresh child fragments and a
                            // new adapter, so reloading never adds extra pages. The order here
                            // must match the pageTitles indexes 0 to 2.
                            fragments.clear();
                            //实例化
                            ChenYuFragment cuo = new ChenYuFragment();
                            fragments.add(cuo);

                            ArticalFragment xiao = new ArticalFragment();
                            fragments.add(xiao);

                            LianXiFragment liang = new LianXiFragment();
                            fragments.add(liang);
                            pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
                            viewPager.setAdapter(pagerAdapter);
                            // The tab layout is bound after the adapter is set, because it reads
                            // its titles from that adapter.
                            tabLayout.setViewPager(viewPager);
                            tabLayout.onPageSelected(0);//自动回到第一页
                            // A limit of 3 covers all three pages, so none of them is destroyed
                            // while swiping.
                            viewPager.setOffscreenPageLimit(3);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception thrown while parsing or building the pages goes
                            // through onError, which shows the no-network layout.
                            onError(e.getMessage());
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求FindFragment";
                    }
                });
    }
    private void initView(View view){
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        mainActivity = (MainActivity) getContext();
        solveText = (TextView) view.findViewById(R.id.tv_jiejue);

        reloadText = (TextView) view.findViewById(R.id.tv_reload);
        noWifiLayout = (LinearLayout) view.findViewById(R.id.ll_nowifi);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tl_4);
        viewPager = (ViewPager) view.findViewById(R.id.vp);
        reloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();//加载数据
            }
        });
        solveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);//WifiStateActivity
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    //设置顶部颜色
    private void setAppStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(color);
        if (color==Color.WHITE) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {

            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * A message of 0 selects page 0, and every other value selects page 1, so this event never
     * opens the third page. The view must exist, because viewPager is used without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FindPositionEvent event) {
        if (event.getMessage()==0){
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for a fragment that was never started.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消网络请求
        RxHttpUtils.cancel("取消网络请求FindFragment");
    }

    @OnClick({R.id.tv_jiejue, R.id.tv_reload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jiejue:
                break;
            case R.id.tv_reload:
                break;
        }
    }

    /**
     * The adapter reads the outer fields directly, so pageTitles must have at least as many
     * entries as fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The blue color is reapplied on resume only while the fragment is marked visible to the
        // user.
        if (userVisible) {//再次显示
            setAppStatusBarColor(getActivity(), Color.parseColor("#186EDB"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, so the check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Only the first visible hint loads data. It also shows the floating window again if one
        // exists and is hidden.
        if (isVisibleToUser && firstLoad) {//可见加载数据
            if (FloatWindow.get()!=null&&!FloatWindow.get().isShowing()){
                FloatWindow.get().show();//重新显示悬浮球
            }
            getData();
            firstLoad = false;
        }
        if (isVisibleToUser) {//可见设置
            // mainActivity is set in initView, so it is null if the hint arrives before view creation.
            if (mainActivity != null) {
                mainActivity.currentBacgColor = Color.parseColor("#FFFFFF");
            }
            setAppStatusBarColor(getActivity(), Color.WHITE);
        }

        // The current pager index is posted only after view creation, because viewPager is null
        // until initView.
        if (this.getUserVisibleHint() && viewCreated) {
            EventBus.getDefault().post(new FinfPosEvent(viewPager.getCurrentItem()));
        }
    }
    /**
     * Returns true when the fragment has no context or host, the host is finishing, or the
     * fragment is detached or not added. This lets the success callback skip building pages with
     * the child fragment manager.
     */
    public boolean isHostFinishOrSelfDetach() {
        if (getContext()==null||getActivity()==null||getActivity().isFinishing() || isDetached() || !isAdded()) {
            return true;
        }
        return false;
    }
}

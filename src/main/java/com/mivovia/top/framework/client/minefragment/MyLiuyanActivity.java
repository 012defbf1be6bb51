/*
 * Shows a two-page list screen whose header texts and pages come from one request to
 * NewAndroidApi.getreviewsindex. On a response with code 200 and non-null data, it sets the three
 * header labels, rebuilds both fragments and a fresh adapter, and selects the page named by
 * initialTab. Whichever of the two headers is selected is drawn bold in text1B6FDB, and the other
 * is plain in text111. Swipes, header clicks and the post-load step all apply this styling. The
 * activity subscribes to EventBus in init and unsubscribes in onDestroy. A ShuaXinLiuYan event
 * switches the target page to the second one and reloads.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.LiuYanIndexBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ShuaXinLiuYan;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLiuyanActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_presenting)
    public TextView tvPresenting;
    @BindView(R.id.tv_already_get)
    TextView tvAlreadyGet;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Shared with MyPagerAdapter, which reads its size and positions from this list. Position 0 is
     * MyDaiLiuYanFragment and position 1 is MyYiLiuYanFragment after each successful load.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced with a new instance on every successful load, so no adapter survives a reload.
     */
    MyPagerAdapter pagerAdapter;
    @BindView(R.id.tv_myreply)
    TextView tvMyreply;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_liuyan_layout;
    }

    // Reload the data and show the second page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXinLiuYanEvent(ShuaXinLiuYan event) {
        initialTab = 1;
        intData();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without this registration ShuaXinLiuYan events never reach this activity. It is paired
        // with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    // Page selected after the data has loaded
    private int initialTab = 0;

    @Override
    public void intData() {
        // The map stays empty, so the index request carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getreviewsindex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // Failures are silent: the headers and pages keep whatever they showed before.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // A malformed body or a null bean throws here or on the next line. The
                            // outer catch prints it and leaves the screen unchanged.
                            LiuYanIndexBean bean = new Gson().fromJson(response, LiuYanIndexBean.class);
                            // Only code 200 with non-null data updates anything. Any other code is
                            // ignored without a message.
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {

                                    // The replied count goes inside parentheses, so a count of 3
                                    // gives a label ending in "(3)".
                                    tvMyreply.setText("我的回复(" + bean.getData().getRepliedCount() + ")");
                                    tvPresenting.setText(bean.getData().getLeftTitle());
                                    tvAlreadyGet.setText(bean.getData().getRightTitle());
                                    // Clearing first keeps the list at exactly two entries across
                                    // repeated reloads, so getCount stays 2.
                                    fragments.clear();
                                    fragments.add(new MyDaiLiuYanFragment());
                                    fragments.add(new MyYiLiuYanFragment());
                                    pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                                    viewpager.setAdapter(pagerAdapter);
                                    // Restyles the headers on swipe. Position 0 highlights the
                                    // left header, and every other position highlights the right
                                    // one.
                                    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            try {
                                                if (position == 0) {
                                                    tvPresenting.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                                    tvAlreadyGet.setTextColor(getResources().getColor(R.color.text111));
                                                    tvPresenting.setTypeface(Typeface.DEFAULT_BOLD);
                                                    tvAlreadyGet.setTypeface(Typeface.DEFAULT);
                                                } else {
                                                    tvAlreadyGet.setTypeface(Typeface.DEFAULT_BOLD);
                                                    tvPresenting.setTypeface(Typeface.DEFAULT);
                                                    tvPresenting.setTextColor(getResources().getColor(R.color.text111));
                                                    tvAlreadyGet.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                                    // Styles the headers for page 0 as a default; the initialTab
                                    // branch below then sets the final state.
                                    tvPresenting.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                    tvAlreadyGet.setTextColor(getResources().getColor(R.color.text111));
                                    tvPresenting.setTypeface(Typeface.DEFAULT_BOLD);
                                    tvAlreadyGet.setTypeface(Typeface.DEFAULT);

                                    // Example: after a ShuaXinLiuYan event, initialTab is 1, so
                                    // the else branch selects page 1 and makes the right header
                                    // bold and text1B6FDB.
                                    if (initialTab == 0) {
                                        viewpager.setCurrentItem(0);
                                        tvPresenting.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        tvAlreadyGet.setTextColor(getResources().getColor(R.color.text111));
                                        tvPresenting.setTypeface(Typeface.DEFAULT_BOLD);
                                        tvAlreadyGet.setTypeface(Typeface.DEFAULT);
                                    } else {
                                        viewpager.setCurrentItem(1);
                                        tvAlreadyGet.setTypeface(Typeface.DEFAULT_BOLD);
                                        tvPresenting.setTypeface(Typeface.DEFAULT);
                                        tvPresenting.setTextColor(getResources().getColor(R.color.text111));
                                        tvAlreadyGet.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is only called for an activity that is actually
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FloatWindow.get() is checked for null first. The floating window is moved only when it
        // is already showing; it is never shown here.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().updateY(1, 0.90f);
        }
    }

    /**
     * One handler serves the four views that MyLiuyanActivity_ViewBinding wires. For the two
     * headers, it sets both page and styling directly.
     */
    @OnClick({R.id.iv_back, R.id.tv_presenting, R.id.tv_already_get, R.id.tv_myreply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_presenting:
                viewpager.setCurrentItem(0);
                tvPresenting.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvAlreadyGet.setTextColor(getResources().getColor(R.color.text111));
                tvPresenting.setTypeface(Typeface.DEFAULT_BOLD);
                tvAlreadyGet.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_already_get:
                viewpager.setCurrentItem(1);
                tvAlreadyGet.setTypeface(Typeface.DEFAULT_BOLD);
                tvPresenting.setTypeface(Typeface.DEFAULT);
                tvPresenting.setTextColor(getResources().getColor(R.color.text111));
                tvAlreadyGet.setTextColor(getResources().getColor(R.color.text1B6FDB));
                break;
            case R.id.tv_myreply:
                // A missing login flag reads as false, so an unknown state goes to the login flow
                // instead of MyReplyActivity.
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    startActivity(new Intent(this, MyReplyActivity.class));
                } else {
                    AppUtils.goToOneLogin(this, activity);
                }

                break;
        }
    }

    /**
     * Holds no state of its own. getItem returns the instance stored in the outer fragments list,
     * so changing that list changes what the pager shows.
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

    }
}

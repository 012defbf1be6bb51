/*
 * Hosts two coupon tabs in a ViewPager, available coupons first and used coupons second, and keeps
 * the two tab titles' colours in step with the selected page. init builds the fragment list that
 * the inner pager adapter serves by position, so the list order decides the page index. Both
 * swiping and tapping a title recolour the titles; tapping also switches the page. tvPresenting is
 * public because MyConponFragment writes the available-coupon count into it.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.res.Resources;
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

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_presenting)
    public TextView tvPresenting;
    @BindView(R.id.tv_already_get)
    TextView tvAlreadyGet;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    MyPagerAdapter pagerAdapter;
    /**
     * Index 0 is the available-coupon page and index 1 is the used-coupon page; onPageSelected and
     * onViewClicked rely on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_layout;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        fragments.add(new MyConponFragment());
        fragments.add(new MyUsedConponFragment());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gives tvPresenting the text1B6FDB colour and tvAlreadyGet text111; any
                // other page swaps them. If a colour resource is not found, the trace is printed
                // and the colours stay as they were.
                try {
                    if (position==0) {
                        tvPresenting.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        tvAlreadyGet.setTextColor(getResources().getColor(R.color.text111));// 标题文字颜色
                    } else {
                        tvPresenting.setTextColor(getResources().getColor(R.color.text111));
                        tvAlreadyGet.setTextColor(getResources().getColor(R.color.text1B6FDB));// 标题文字颜色
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The back button is also bound to the no-argument handler below; the binding calls that
     * handler before this one.
     */
    @OnClick({R.id.tv_presenting, R.id.tv_already_get, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_presenting:
                // The page is switched and the titles are recoloured here directly.
                viewpager.setCurrentItem(0);
                tvPresenting.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvAlreadyGet.setTextColor(getResources().getColor(R.color.text111));// 标题文字颜色
                break;
            case R.id.tv_already_get:
                viewpager.setCurrentItem(1);
                tvPresenting.setTextColor(getResources().getColor(R.color.text111));
                tvAlreadyGet.setTextColor(getResources().getColor(R.color.text1B6FDB));// 标题文字颜色
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }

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
    @Override
    protected void onResume() {
        super.onResume();
        //重新进入界面时调整悬浮窗位置
        if(FloatWindow.get() != null&&FloatWindow.get().isShowing()){
            FloatWindow.get().updateY(1,0.9f);
        }
    }

}

/*
 * Hosts two coupon pages in a ViewPager under two header tabs, tv_presenting and tv_already_get.
 * The tabs are built only after getgiftindex returns code 200 with data, whose two titles become
 * the header texts. Header clicks and page swipes both switch the page and restyle the headers, so
 * the selected header is bold in text1B6FDB and the other is plain in text111. onResume moves the
 * floating video window when it is showing.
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
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MyGiftIndexBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Views are bound through ButterKnife annotations, and setup runs through the intData, getLayoutId
 * and init methods that BaseActivity declares.
 */
public class MyZengSongCourseActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_presenting)
    public TextView tvPresenting;
    @BindView(R.id.tv_myreply)
    TextView tvMyreply;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_already_get)
    TextView tvAlreadyGet;

    MyPagerAdapter pagerAdapter;

    /**
     * The pager's pages, added only in intData's success path. MyPagerAdapter reads both the count
     * and the items straight from this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public void intData() {
        // The request is sent with an empty parameter map. On failure only a toast appears and no
        // pager adapter is set, so the pager shows no pages.
        HashMap<String, Object> map=new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getgiftindex(map)
                .compose(Transformer.switchSchedulers())//线程调度
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        MyGiftIndexBean giftIndexBean = gson.fromJson(response, MyGiftIndexBean.class);
                        // The tabs and pages are only set up for code 200 with non-null data. Any
                        // other code changes nothing on screen.
                        if (giftIndexBean.getCode() == 200){
                        MyGiftIndexBean.DataBean dataBean=giftIndexBean.getData();
                        if (dataBean!=null){
                            tvPresenting.setText(dataBean.getLeftTitle());
                            tvAlreadyGet.setText(dataBean.getRightTitle());

                            // Index 0 is MyDaiZengSFragment and index 1 is MyYiZengSFragment.
                            // onPageSelected and the header clicks depend on this order.
                            fragments.add(new MyDaiZengSFragment());
                            fragments.add(new MyYiZengSFragment());
                            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            viewpager.setAdapter(pagerAdapter);
                            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // A swipe restyles the headers to match the selected position.
                                    // Any exception is only printed, and the headers keep whatever
                                    // style they had.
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
                                    }catch (Exception ee){
                                        ee.printStackTrace();
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {


                                }
                            });



                            // The first tab's style is set directly here rather than left to the
                            // page listener.
                            viewpager.setCurrentItem(0);
                            tvPresenting.setTextColor(getResources().getColor(R.color.text1B6FDB));
                            tvAlreadyGet.setTextColor(getResources().getColor(R.color.text111));
                            tvPresenting.setTypeface(Typeface.DEFAULT_BOLD);
                            tvAlreadyGet.setTypeface(Typeface.DEFAULT);
                        }}

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_zengsongke_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {


    }
    @Override
    protected void onResume() {
        super.onResume();

        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            // Runs on every resume, but only while the floating window is showing; the window is
            // moved with updateY(1, 0.90f).
            FloatWindow.get().updateY( 1 , 0.90f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @OnClick({R.id.iv_back, R.id.tv_presenting, R.id.tv_already_get,R.id.tv_myreply})
    public void onViewClicked(View view) {
        // A header click selects its page and applies the same styles as onPageSelected, so
        // tapping and swiping give the same look.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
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
                // MyReplyActivity opens only when SPUtils holds Constant.IsAlreadyLogin as true,
                // and an unset value counts as false. Otherwise the login flow starts instead.
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    Intent intent = new Intent(this, MyReplyActivity.class);
                    startActivity(intent);
                } else {
                    AppUtils.goToOneLogin(this, activity);
                }
                break;
        }
    }

    /**
     * Pages come straight from fragments. FragmentPagerAdapter keeps the fragments it has created
     * in the FragmentManager, so getItem is only called for a position the manager does not hold
     * yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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

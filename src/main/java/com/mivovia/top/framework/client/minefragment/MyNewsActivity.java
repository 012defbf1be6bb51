/*
 * Shows a three-page pager for system, activity and study messages, with a header label for each
 * page. The selected header is bold in text1B6FDB and the others are plain. init builds the pages,
 * selects page 0 and posts FiveEvent(0) on EventBus. The mark-all-read button skips the request
 * when all three count badges are GONE; otherwise it calls AndroidApi.ReadMessage, and on code 200
 * posts FiveEvent(0) again. That request is tagged so onDestroy can cancel it.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.res.Resources;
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
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.FiveEvent;
import com.mivovia.top.framework.client.fragment.ActivityNewsFragment;
import com.mivovia.top.framework.client.fragment.StudyNewsFragment;
import com.mivovia.top.framework.client.fragment.SysNewsFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyNewsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sysnews)
    TextView tvSysnews;
    @BindView(R.id.tv_activitynews)
    TextView tvActivitynews;
    @BindView(R.id.tv_studynews)
    TextView tvStudynews;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_allread)
    TextView tvAllread;
    /**
     * Public so code outside this class can reach them. Only their visibility is read here, by the
     * mark-all-read check.
     */
    @BindView(R.id.tv_sysnewscount)
    public TextView tvSysnewscount;
    @BindView(R.id.tv_actinewscount)
    public TextView tvActinewscount;
    @BindView(R.id.tv_studynewscount)
    public TextView tvStudynewscount;
    /**
     * Order is fixed: 0 is system, 1 is activity, 2 is study. The header clicks pass these same
     * indices to setCurrentItem.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_news_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Clearing keeps exactly three entries even if init runs again on the same instance.
        fragments.clear();
        fragments.add(new SysNewsFragment());
        fragments.add(new ActivityNewsFragment());
        fragments.add(new StudyNewsFragment());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(0);
        // This class posts FiveEvent but never subscribes to it.
        EventBus.getDefault().post(new FiveEvent(0));
        // Sets the header styling for page 0 directly, so the headers are correct before any page
        // change.
        tvSysnews.setTextColor(getResources().getColor(R.color.text1B6FDB));
        tvActivitynews.setTextColor(getResources().getColor(R.color.text333));
        tvStudynews.setTextColor(getResources().getColor(R.color.text333));
        tvSysnews.setTypeface(Typeface.DEFAULT_BOLD);
        tvActivitynews.setTypeface(Typeface.DEFAULT);
        tvStudynews.setTypeface(Typeface.DEFAULT);
        // On swipe, 0 highlights system, 1 highlights activity, and any other position highlights
        // study. Unselected headers use text333.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (position == 0) {
                        tvSysnews.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        tvActivitynews.setTextColor(getResources().getColor(R.color.text333));
                        tvStudynews.setTextColor(getResources().getColor(R.color.text333));
                        tvSysnews.setTypeface(Typeface.DEFAULT_BOLD);
                        tvActivitynews.setTypeface(Typeface.DEFAULT);
                        tvStudynews.setTypeface(Typeface.DEFAULT);
                    } else if (position == 1) {
                        tvSysnews.setTextColor(getResources().getColor(R.color.text333));
                        tvActivitynews.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        tvStudynews.setTextColor(getResources().getColor(R.color.text333));
                        tvSysnews.setTypeface(Typeface.DEFAULT);
                        tvActivitynews.setTypeface(Typeface.DEFAULT_BOLD);
                        tvStudynews.setTypeface(Typeface.DEFAULT);
                    } else {
                        tvSysnews.setTextColor(getResources().getColor(R.color.text333));
                        tvActivitynews.setTextColor(getResources().getColor(R.color.text333));
                        tvStudynews.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        tvSysnews.setTypeface(Typeface.DEFAULT);
                        tvActivitynews.setTypeface(Typeface.DEFAULT);
                        tvStudynews.setTypeface(Typeface.DEFAULT_BOLD);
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

    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests by tag. The string must match the value setTag returns in the
        // mark-all-read observer, or that request is not cancelled.
        RxHttpUtils.cancel("取消网络请求MyNewsActivity");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When a floating window exists but is hidden, it is shown before being moved.
        // MyLiuyanActivity only moves an already-visible one.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing() == false) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.90f);
        }
    }

    @OnClick({R.id.tv_sysnews, R.id.tv_activitynews, R.id.tv_studynews, R.id.iv_back, R.id.tv_allread})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_allread:
                try {
                    // The request is skipped only if all three badges are GONE. A single badge
                    // that is VISIBLE or INVISIBLE is enough to send it.
                    if (tvSysnewscount.getVisibility() == View.GONE && tvActinewscount.getVisibility() == View.GONE && tvStudynewscount.getVisibility() == View.GONE) {
                        ToastUtils.showToast("您没有未读消息");
                    } else {
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("messageId", 0);
                        // loading_dialog is passed to the scheduler transformer. The observer's
                        // tag ties this request to the cancel call in onDestroy.
                        RxHttpUtils.createApi(AndroidApi.class).ReadMessage(map).compose(Transformer.switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onError(String errorMsg) {
                            }

                            @Override
                            protected void onSuccess(String s) {
                                // Code 200 posts FiveEvent(0); any other code shows the server's
                                // message as a toast. A parse failure here is caught by the outer
                                // try and printed.
                                BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                                if (bean.getCode() == 200) {
                                    EventBus.getDefault().post(new FiveEvent(0));
                                } else {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            }

                            @Override
                            protected String setTag() {
                                return "取消网络请求MyNewsActivity";
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // These colors are applied after setCurrentItem, so they are what stays on screen.
            // Typefaces change only through onPageSelected, which runs only when the page actually
            // changes.
            case R.id.tv_sysnews:
                //系统消息
                try {
                    vp.setCurrentItem(0);
                    tvSysnews.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    tvActivitynews.setTextColor(getResources().getColor(R.color.text111));
                    tvStudynews.setTextColor(getResources().getColor(R.color.text111));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            // Same pattern as the system header, for page 1: only colors are set, and unselected
            // headers use text111.
            case R.id.tv_activitynews:
                try {
                    vp.setCurrentItem(1);
                    tvSysnews.setTextColor(getResources().getColor(R.color.text111));
                    tvActivitynews.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    tvStudynews.setTextColor(getResources().getColor(R.color.text111));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;

            // Same pattern, for page 2.
            case R.id.tv_studynews:
                try {
                    vp.setCurrentItem(2);
                    tvSysnews.setTextColor(getResources().getColor(R.color.text111));
                    tvActivitynews.setTextColor(getResources().getColor(R.color.text111));
                    tvStudynews.setTextColor(getResources().getColor(R.color.text1B6FDB));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reads the outer fragments list for both its count and its items.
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

/*
 * Hosts a ViewPager of two fragments, MyTouPingFragment then MyUnTouPingFragment, under a pale
 * status bar, and shows and repositions the floating window whenever the screen resumes. The pager
 * adapter reads the activity's fragments list directly, so its page count is that list's size.
 */
package com.mivovia.top.framework.client.minefragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.RankTabBean;

import java.util.ArrayList;

public class MyRecordServiceActivity extends BaseActivity {

    public ImageView iv_rightrow;
    public TextView tv_global;
    LinearLayout llTabLeft;
    LinearLayout llTabRight;
    MyPagerAdapter pagerAdapter;
    private ViewPager rankPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ImageView ivTab1, ivTab2, ivTab3, ivTab4;
    private TextView tvTab1, tvTab2, tvTab3, tvTab4;
    private RankTabBean rankTab;


    @Override
    public int getLayoutId() {
        return R.layout.activity_myrecordservice;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activity.getWindow().setStatusBarColor(Color.parseColor("#DCECFD"));
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR keeps the
        // status icons dark against the pale colour set above.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        rankPager = (ViewPager) findViewById(R.id.rank_pager);

        // Added before the adapter is attached, so the first count the pager reads is 2.
        fragments.add(new MyTouPingFragment());
        fragments.add(new MyUnTouPingFragment());

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        rankPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            // Unlike MyRecordListActivity, which only moves the floating window, this screen also
            // makes it visible before moving it.
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    @Override
    public void intData() {

    }

    /**
     * Keeps no lists of its own: getCount and getItem read the outer fragments field.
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

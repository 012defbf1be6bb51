/*
 * Shows a space-course page and a TOP page in a ViewPager under two header labels that act as
 * tabs. init reads the type and showAll extras. showAll "0" loads a single page chosen by type and
 * hides lin33 or lin22, and any other value loads both pages. With both pages, type "room"
 * together with showAll "1" opens on the second page. The selected label gets the highlight color,
 * bold text and a bacg25 underline, applied in init, onPageSelected and onViewClicked, so swipes
 * and taps both keep the labels in step. SpaceGoodsListActiviy_ViewBinding fills the view fields.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 空中课堂、小TOP分栏
 */
public class SpaceGoodsListActiviy extends BaseActivity {


    /**
     * Filled by the binding class from the layout; these fields are null before binding and after
     * unbind, so use them only between the two.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private View headerView;


    /**
     * Page list read by MyPagerAdapter. It must be filled before the adapter is set, and index 0
     * is the space page whenever both pages are present.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyPagerAdapter pagerAdapter;
    private int state;
    @BindView(R.id.lin22)
    LinearLayout lin22;
    @BindView(R.id.lin33)
    LinearLayout lin33;
  /**
   * init overwrites these defaults with getStringExtra, which returns null when an extra is
   * missing; the equals calls in init would then throw, so callers must pass both type and
   * showAll.
   */
  private String type = "?";
    private String showAll = "?";

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_spacelive1;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no state extra.
        state = getIntent().getIntExtra("state", 0);
         type = getIntent().getStringExtra("type");
        showAll = getIntent().getStringExtra("showAll");

        // Single-page mode: type "kzkt" shows the space page and any other type shows the TOP
        // page. That page's label turns dark and bold, and lin33 or lin22 is hidden.
        if (showAll.equals("0")) {
            if (type.equals("kzkt")){
                fragments.add(new SpaceGoodsFragment());
                tvSpace.setTextColor(Color.parseColor("#333333"));
                lin33.setVisibility(View.GONE);
                tvSpace.setTypeface(Typeface.DEFAULT_BOLD);

            }else {
                fragments.add(new TopFragmentOut());
                tvTop.setTextColor(Color.parseColor("#333333"));
                lin22.setVisibility(View.GONE);
                tvTop.setTypeface(Typeface.DEFAULT_BOLD);
            }




        } else {
            // Any showAll other than "0" loads both pages, in the order that positions 0 and 1
            // assume in onPageSelected and onViewClicked.
            fragments.add(new SpaceGoodsFragment());
            fragments.add(new TopFragmentOut());
        }


        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive; with two pages, the page not
        // shown is not destroyed while the user swipes.
        viewpager.setOffscreenPageLimit(fragments.size());//设置缓存页面，当前页面的相邻N个页面都会被缓存
        // Only Resources.NotFoundException from loading bacg25 is caught. It is logged, and any
        // colors already set before the failure stay applied.
        try {
            // With showAll "1", type "room" opens on the TOP page and other types on the space
            // page. Other showAll values skip this styling, and the pager stays on its initial
            // page 0.
            if (type.equals("room")){

                if (showAll.equals("1")) {
                    viewpager.setCurrentItem(1);    //选中小TOP tab
                    tvTop.setTextColor(Color.parseColor("#FF1B6FDB"));
                    tvSpace.setTextColor(Color.parseColor("#333333"));
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set to its minimum size first; with empty bounds the underline would not
                    // show.
                    Drawable cggwUp = getResources().getDrawable(R.drawable.bacg25);
                    cggwUp.setBounds(0, 0, cggwUp.getMinimumWidth(), cggwUp.getMinimumHeight());
                    tvTop.setCompoundDrawables(null, null, null, cggwUp);
                    // Leaves a 10-pixel gap between the label text and its underline.
                    tvTop.setCompoundDrawablePadding(10);
                    tvSpace.setCompoundDrawables(null, null, null, null);
                    tvTop.setTypeface(Typeface.DEFAULT_BOLD);
                    tvSpace.setTypeface(Typeface.DEFAULT);
                }
            }else {
                if (showAll.equals("1")) {
                    viewpager.setCurrentItem(0);    //空中课堂第一tab
                    tvTop.setTextColor(Color.parseColor("#333333"));
                    tvSpace.setTextColor(Color.parseColor("#FF1B6FDB"));
                    Drawable cggwUp = getResources().getDrawable(R.drawable.bacg25);
                    cggwUp.setBounds(0, 0, cggwUp.getMinimumWidth(), cggwUp.getMinimumHeight());
                    tvSpace.setCompoundDrawables(null, null, null, cggwUp);
                    tvSpace.setCompoundDrawablePadding(10);
                    tvTop.setCompoundDrawables(null, null, null, null);
                    tvSpace.setTypeface(Typeface.DEFAULT_BOLD);
                    tvTop.setTypeface(Typeface.DEFAULT);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }



        // Restyles both labels whenever a page becomes selected, whether by swipe or by
        // setCurrentItem: position 0 highlights the space label and any other position highlights
        // the TOP label.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvSpace.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    tvTop.setTextColor(getResources().getColor(R.color.text111));
                    Drawable cggwUp = getResources().getDrawable(R.drawable.bacg25);
                    cggwUp.setBounds(0, 0, cggwUp.getMinimumWidth(), cggwUp.getMinimumHeight());
                    tvSpace.setCompoundDrawables(null, null, null, cggwUp);
                    tvTop.setCompoundDrawables(null, null, null, null);
                    tvSpace.setTypeface(Typeface.DEFAULT_BOLD);
                    tvTop.setTypeface(Typeface.DEFAULT);
                } else {
                    tvSpace.setTextColor(getResources().getColor(R.color.text111));
                    tvTop.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    Drawable cggwUp = getResources().getDrawable(R.drawable.bacg25);
                    cggwUp.setBounds(0, 0, cggwUp.getMinimumWidth(), cggwUp.getMinimumHeight());
                    tvTop.setCompoundDrawables(null, null, null, cggwUp);
                    tvTop.setCompoundDrawablePadding(10);
                    tvSpace.setCompoundDrawables(null, null, null, null);
                    tvTop.setTypeface(Typeface.DEFAULT_BOLD);
                    tvSpace.setTypeface(Typeface.DEFAULT);
                }
            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when the pager is automatically settling to the current page,
             * or when it is fully stopped/idle.
             *
             * @param state The new scroll state.
             * @see ViewPager#SCROLL_STATE_IDLE
             * @see ViewPager#SCROLL_STATE_DRAGGING
             * @see ViewPager#SCROLL_STATE_SETTLING
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * The binding class routes these clicks here. setCurrentItem fires onPageSelected only when
     * the page actually changes, so styling the labels here also covers a tap on the label that is
     * already selected.
     */
    @OnClick({R.id.iv_back, R.id.tv_space, R.id.tv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_space:
                viewpager.setCurrentItem(0);
                tvSpace.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvTop.setTextColor(getResources().getColor(R.color.text111));
                Drawable cggwUp = getResources().getDrawable(R.drawable.bacg25);
                cggwUp.setBounds(0, 0, cggwUp.getMinimumWidth(), cggwUp.getMinimumHeight());
                tvSpace.setCompoundDrawables(null, null, null, cggwUp);
                tvTop.setCompoundDrawables(null, null, null, null);
                tvSpace.setTypeface(Typeface.DEFAULT_BOLD);
                tvTop.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_top:
                viewpager.setCurrentItem(1);
                tvSpace.setTextColor(getResources().getColor(R.color.text111));
                tvTop.setTextColor(getResources().getColor(R.color.text1B6FDB));
                Drawable cgOp = getResources().getDrawable(R.drawable.bacg25);
                cgOp.setBounds(0, 0, cgOp.getMinimumWidth(), cgOp.getMinimumHeight());
                tvTop.setCompoundDrawables(null, null, null, cgOp);
                tvTop.setCompoundDrawablePadding(10);
                tvSpace.setCompoundDrawables(null, null, null, null);
                tvTop.setTypeface(Typeface.DEFAULT_BOLD);
                tvSpace.setTypeface(Typeface.DEFAULT);
                break;
        }
    }


    /**
     * Serves the instances already stored in fragments instead of building new ones, so getItem
     * returns the same object for a position each time, and the page count follows the list size.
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


    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips updateY when FloatWindow.get() returns no window. Otherwise the
        // call runs on every resume, including when the user comes back from another screen.
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.9f);
        }
    }
}

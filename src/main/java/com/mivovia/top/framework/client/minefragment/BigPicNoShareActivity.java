/*
 * Shows a full-screen pager of image URLs passed in the launching Intent, starting at a given
 * index, and keeps an "n/total" counter in step as the user swipes. getLayoutId reads the extras,
 * init fills the list, attaches the adapter and wires the listeners, and a tap on the pager closes
 * the screen.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BigPicNoShareActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    PhotoViewPager viewpager;
    @BindView(R.id.tv_currentposition)
    TextView tvCurrentposition;
    private MyImageAdapter adapter;
    private List<String> imageList = new ArrayList<>();
    private int startPosition;
    String[] imageUrls;

    @Override
    public int getLayoutId() {
        // The "bigpicurl" extra must be a String[]. getLayoutId is the only place that assigns
        // imageUrls and startPosition, so init relies on it having run first.
        imageUrls = (String[]) getIntent().getSerializableExtra("bigpicurl");
        // With no "position" extra the pager opens on the first image (index 0).
        startPosition = getIntent().getIntExtra("position", 0);
        return R.layout.activity_big_pic_noshare;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The counter is one-based: startPosition 2 with 5 URLs shows "3/5".
        tvCurrentposition.setText((startPosition + 1) + "/" + imageUrls.length);
        // Copies the array into imageList, which is the list handed to MyImageAdapter.
        for (int i = 0; i < imageUrls.length; i++) {
            imageList.add(imageUrls[i]);
        }
        adapter = new MyImageAdapter(imageList, this);
        viewpager.setAdapter(adapter);
        // Runs after setAdapter so the pager already has pages when it jumps to startPosition.
        viewpager.setCurrentItem(startPosition);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same one-based format as the initial text, so swiping to index 4 of 5 shows
                // "5/5".
                tvCurrentposition.setText((position + 1) + "/" + imageUrls.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A click on the pager closes the viewer.
        viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigPicNoShareActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the app's floating window whenever this screen comes to the front, as long as it
        // exists and is showing.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }
}

package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

import java.util.List;

/**
 * Full-screen pager over a "bigpicurl" list of image paths or URLs, from a start "position"; the
 * counter reads "n/total" and a tap on a photo closes the screen.
 */
public class BigPicActivity extends BaseActivity {
    PhotoViewPager viewpager;
    TextView tvCurrentposition;
    List<String> images;
    private int position;

    @Override
    public int getLayoutId() {
        images = getIntent().getStringArrayListExtra("bigpicurl");
        position = getIntent().getIntExtra("position", 0);
        return R.layout.activity_big_pic_noshare;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        viewpager = findViewById(R.id.viewpager);
        tvCurrentposition = findViewById(R.id.tv_currentposition);
        tvCurrentposition.setText((position + 1) + "/" + images.size());
        viewpager.setAdapter(new MyImageAdapter(images, this));
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvCurrentposition.setText((position + 1) + "/" + images.size());
            }
        });
    }

    @Override
    public void intData() {

    }
}

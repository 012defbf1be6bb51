package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

import java.util.List;

/**
 * 资源详情的多图查看：opened with the resource's image URL list as "bigpicurl" and the tapped
 * "position"; shows one full-width image a page with an "n/total" counter, and a tap on an image closes it.
 */
public class BigPicActivity4 extends BaseActivity {
    private List<String> imageList;
    private TextView tvCurrentposition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_pic_noshare;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        imageList = (List<String>) getIntent().getSerializableExtra("bigpicurl");
        int startPosition = getIntent().getIntExtra("position", 0);
        ViewPager viewpager = findViewById(R.id.viewpager);
        tvCurrentposition = findViewById(R.id.tv_currentposition);
        tvCurrentposition.setText((startPosition + 1) + "/" + imageList.size());
        viewpager.setAdapter(new ZSMyImageAdapter(imageList, this, this));
        viewpager.setCurrentItem(startPosition);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvCurrentposition.setText((position + 1) + "/" + imageList.size());
            }
        });
    }
}

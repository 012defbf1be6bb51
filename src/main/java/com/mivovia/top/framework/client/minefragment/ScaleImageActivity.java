package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * Shows the image of the "LinkUrl" extra full screen, zoomable; a tap on it or back closes it.
 */
public class ScaleImageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_image;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PhotoView iv = findViewById(R.id.iv);
        iv.setOnClickListener(v -> finish());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Glide.with(this).load(getIntent().getStringExtra("LinkUrl")).into(iv);
    }

    @Override
    public void intData() {
    }
}

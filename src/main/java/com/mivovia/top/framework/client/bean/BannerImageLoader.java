package com.mivovia.top.framework.client.bean;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Loads the banner pages' images; colorInfos holds one entry per page of the looping banner
 * (the last image first, the first image last), kept for the page colours.
 */
public class BannerImageLoader extends ImageLoader {
    private List<ColorInfo> colorInfos;

    public BannerImageLoader(List<ColorInfo> colorInfos) {
        this.colorInfos = colorInfos;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

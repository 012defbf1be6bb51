/*
 * Fills a third-party Banner carousel from a list of banner items. A null or empty list hides the
 * view; otherwise each item's image URL is collected in order, the height is fixed at 75dp,
 * rotation starts with a 4000 ms delay, and taps go to that item's routeUrl through AppLinksUtil.
 * The nested loader draws every image through Glide with a 20-pixel rounded-corner transform.
 * setupBanner edits the banner's existing layout params in place, so the view must already have
 * them.
 */
package com.mivovia.top.framework.client.exclusivespace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.bean.exclusivebean.ExclusiveSpaceBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerHelper {
    
    /**
     * 设置 Banner 数据（图片、自动轮播）
     * 
     * @param banner     Banner 控件
     * @param banners    轮播图数据列表
     * @param context    上下文（用于点击跳转）
     */
    public static void setupBanner(Banner banner, List<ExclusiveSpaceBean.BannerItem> banners, Context context) {
        // The early return leaves the banner hidden, and no images, loader or click listener are
        // attached for an empty list.
        if (banners == null || banners.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        // Visibility is set explicitly because an earlier call on the same view may have set it to
        // GONE.
        banner.setVisibility(View.VISIBLE);
        
        // 构建图片列表
        List<String> imageUrls = new ArrayList<>();
        for (ExclusiveSpaceBean.BannerItem item : banners) {
            // URLs are added in list order, so carousel position n matches banners.get(n) in the
            // click handler.
            imageUrls.add(item.getImageUrl());
        }
        
        // 动态设置 Banner 高度（75dp）
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Converts 75dp to pixels by multiplying by screen density, for example density 3.0 gives
        // 225 px, truncated by the int cast.
        int bannerHeight = (int) (context.getResources().getDisplayMetrics().density * 75.0F);
        params.height = bannerHeight;
        banner.setLayoutParams(params);
        
        // 配置圆角图片加载
        banner.setImages(imageUrls)
                .setImageLoader(new SimpleImageLoader())
                .setDelayTime(4000)
                .start();
        
        // 点击事件：根据 routeUrl 跳转
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is checked against the list captured when the listener was created.
                if (position >= 0 && position < banners.size()) {
                    String routeUrl = banners.get(position).getRouteUrl();
                    if (routeUrl != null && !routeUrl.isEmpty()) {
                        // 调用 AppLinksUtil 的路由分发方法
                         AppLinksUtil.getlinkport(routeUrl, context);
                    }
                }
            }
        });
    }
    
    /**
     * 简单的图片加载器（使用 Glide 圆角）
     */
    static class SimpleImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            float density = context.getResources().getDisplayMetrics().density;
            Glide.with(context)
                    .load(path.toString())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(imageView);
        }
    }
}

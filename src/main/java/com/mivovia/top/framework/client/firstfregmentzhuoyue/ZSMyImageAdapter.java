/*
 * Supplies ViewPager pages that each show one image from a URL list, loaded with Glide and sized
 * to the screen width while keeping the image's aspect ratio. Each page is the inflated layout
 * itself, which is also the key object the pager compares and removes. Tapping an image finishes
 * the hosting activity.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.pelrinex.thirdpart.blankj.utilcode.util.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZSMyImageAdapter extends PagerAdapter {

    public static final String TAG = "ZSMyImageAdapter";
    private List<String> imageUrls;
    private BaseActivity activity;
    private Context context;

    public ZSMyImageAdapter(List<String> imageUrls, BaseActivity activity, Context context) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        try {
            // Inflated without a parent and attached to the container by hand below, since a
            // PagerAdapter must add its own pages.
            final View imageLayout = LayoutInflater.from(context).inflate(R.layout.changtuzs, null);
            final ImageView imageView = imageLayout.findViewById(R.id.scale_imageview1);
            String url = imageUrls.get(position);
            Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                    //获取原图的宽高
                    int width = resource.getWidth();
                    // Example: a 1000 by 3000 bitmap on a 1080-pixel-wide screen gets height 3000
                    // * 1080 / 1000 = 3240; multiplying before dividing keeps integer precision.
                    int height = resource.getHeight();
                    //按比例将高度缩小,原图高度*(手机屏幕宽度/原图宽度)
                    int newHeight = height * ScreenUtils.getScreenWidth() / width;
                    //获取ImageView当前的LayoutParams
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    //把计算好的高度赋值给Imageview
                    layoutParams.height = newHeight;
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    imageView.setImageBitmap(resource);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            container.addView(imageLayout);
            return imageLayout;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public int getCount() {
        // A null URL list gives an empty pager.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager rebuild all pages whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

}

/*
 * Shows a list of image URLs as pages of zoomable photos in a ViewPager. Each page is a new
 * PhotoView, built when the pager asks for it, filled by Glide from the URL, and removed from the
 * container again when the pager destroys that page. Tapping the photo closes the hosting
 * activity. Because getItemPosition always reports POSITION_NONE, notifyDataSetChanged makes the
 * pager rebuild every page.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    /**
     * May be null, which getCount reports as zero pages.
     */
    private List<String> images;
    private BaseActivity activity;
    public static final String TAG = MyImageAdapter.class.getSimpleName();

    public MyImageAdapter(List<String> images,BaseActivity activity) {
        this.images = images;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself, so the two are matched
        // by identity.
        return view == (object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 使用PhotoView显示图片
        String image = images.get(position);
        // Each page gets its own PhotoView tied to the activity's context; no views are reused
        // between pages.
        PhotoView photoView = new PhotoView(activity);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // 点击后关闭页面
                activity.finish();
            }
        });
        // 使用 Glide 加载图片
        Glide.with(activity).load(image).into(photoView);
        // The view has to be added to the container here, because the pager does not add what
        // instantiateItem returns.
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView from instantiateItem; the object is the PhotoView that was returned
        // for this position.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager treat every existing page as gone after a data change, so all of them
        // are recreated from the current list.
        return POSITION_NONE;
    }
}

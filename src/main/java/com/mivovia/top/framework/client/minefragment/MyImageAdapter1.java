/*
 * Pages through course images held as bean entries in a ViewPager. Each entry's image URL is
 * loaded by Glide into a new zoomable PhotoView. A photo tap or a plain click both finish the
 * hosting activity. Pages are added to the container when the pager creates them, removed when it
 * destroys them, and all of them are rebuilt after notifyDataSetChanged because positions are
 * always reported as POSITION_NONE.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.KeJianImgBean;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class MyImageAdapter1 extends PagerAdapter {
    /**
     * A null list gives zero pages; each entry supplies its URL through getImgUrl.
     */
    private List<KeJianImgBean.Data.ImgList> imgList;
    private BaseActivity activity;
    public static final String TAG = MyImageAdapter1.class.getSimpleName();

    public MyImageAdapter1(List<KeJianImgBean.Data.ImgList> imgList, BaseActivity activity) {
        this.imgList = imgList;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return imgList != null ? imgList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are identified by the PhotoView instance that instantiateItem returns.
        return view == (object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 使用PhotoView显示图片
        String image = imgList.get(position).getImgUrl();
        // Built fresh for each position with the activity as its context.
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
        // The pager expects the adapter to attach the page view itself before returning it.
        container.addView(photoView);
        // A click that reaches the view as a normal click also closes the activity, the same as a
        // photo tap.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same PhotoView that was added for this page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every page to be recreated whenever the data set changes.
        return POSITION_NONE;
    }
}

/*
 * Full-screen viewer for one guide image. init reads the picture address from the launching
 * intent, and Glide decodes it as a Bitmap. Once the bitmap is ready, the ImageView is resized to
 * the screen width, with the height scaled by the image's aspect ratio; tapping the image closes
 * the screen.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.BaseActivity;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public class DaoDuActivity extends BaseActivity {
    private ImageView imageView;
    private String guidePicture;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dao_du;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        guidePicture= getIntent().getStringExtra("guidePicture");
        imageView=findViewById(R.id.scale_imageview);
        // The image is set only in onResourceReady, so the view shows nothing until loading
        // finishes.
        Glide.with(activity)
                .asBitmap()
                .load(guidePicture)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Bitmap resource,
                                                @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int width=resource.getWidth();
                        int hight=resource.getHeight();
                        Log.e("顶顶顶顶顶",hight+"................"+width);
                        // 按屏幕宽度等比缩放图片高度
                        int replaceheight= (hight*ScreenUtils.getScreenWidth())/width;
                        ViewGroup.LayoutParams layoutParams=imageView.getLayoutParams();
                        // Example: a 750×1500 bitmap on a 1080-pixel-wide screen gets height
                        // 1500*1080/750 = 2160.
                        layoutParams.height=replaceheight;
                        layoutParams.width= ScreenUtils.getScreenWidth();
                        imageView.setImageBitmap(resource);
                    }
                });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * No data is loaded here; all work happens in init.
     */
    @Override
    public void intData() {


    }


}

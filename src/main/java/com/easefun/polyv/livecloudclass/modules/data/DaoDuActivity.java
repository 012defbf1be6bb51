/*
 * Shows one image whose address arrives in the launching intent's guidePicture extra. init reads
 * the extra and has Glide decode it to a bitmap. When the bitmap is ready, the image view is
 * stretched to the screen width with a height that keeps the picture's proportions. Tapping the
 * image closes the screen.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.livecloudclass.R;
import com.pelrinex.thirdpart.blankj.utilcode.util.ScreenUtils;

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
        guidePicture = getIntent().getStringExtra("guidePicture");
        // init looks up scale_imageview, so the layout in effect must contain that id or the later
        // calls on imageView fail.
        imageView = findViewById(R.id.scale_imageview);

        // If the load fails, onResourceReady never runs and the view keeps the sizes set by its
        // layout.
        Glide.with(activity).asBitmap().load(guidePicture).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {

                int width = resource.getWidth();
                int height = resource.getHeight();
                // Scale to the screen width while keeping the image's aspect ratio
                int height1 = ScreenUtils.getScreenWidth() * height / width;
                // For a 540x960 bitmap on a 1080-pixel-wide screen, height1 is 1080*960/540 =
                // 1920. Multiplying before dividing leaves integer truncation to one final step.
                ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
                layoutParams1.height = height1;
                layoutParams1.width = ScreenUtils.getScreenWidth();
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

    @Override
    public void intData() {

    }
}

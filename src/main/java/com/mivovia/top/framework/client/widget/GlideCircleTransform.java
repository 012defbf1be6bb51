/*
 * Glide transformation that crops each image to a circle of the requested output size. Every
 * instance is equal and writes the same cache key, so Glide shares cached results between them.
 */
package com.mivovia.top.framework.client.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle, used for avatars.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * The context is not kept; the transformation has no state.
     */
    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // circleCrop draws into a bitmap from the pool, and the area outside the circle is
        // transparent.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name is the whole disk-cache key; any option added later would have to go into
        // this key, equals and hashCode.
        messageDigest.update(getClass().getName().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // All instances are equal, matching the constant hashCode and key, which Glide needs for
        // its memory-cache keys.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}

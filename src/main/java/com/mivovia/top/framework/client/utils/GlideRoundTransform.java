/*
 * A Glide BitmapTransformation that center-crops an image to the target size and then rounds its
 * corners by a pixel radius fixed at construction. The dp radius, 4 by default, is converted to
 * pixels once in the constructor. The cache key, equals and hashCode all include that radius, so
 * each radius is cached as a separate result.
 */
package com.mivovia.top.framework.client.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the image and rounds its corners, 4dp unless given.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // The radius is dp times screen density, rounded; for example, 4dp at density 3.0 gives
        // 12px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so that the corners are rounded on the final output size and are
        // not cut off afterwards.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key joins the class name and radius, so images transformed with 12px and
        // 8px corners never share a cache entry.
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations in its memory cache keys, so two instances of the same
        // class with the same radius count as equal.
        return o != null && o.getClass() == getClass() && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // This hash stays consistent with equals because it uses the same class name and radius.
        return getClass().getName().hashCode() + radius;
    }
}

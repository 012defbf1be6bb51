/*
 * Declares an abstract Glide bitmap transformation with no members of its own.
 */
package com.mivovia.top.framework.client.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public abstract class ScaleTransformation implements Transformation<Bitmap> {
}

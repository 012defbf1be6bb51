/*
 * Tilts and shrinks ViewPager pages as they move away from the centre. The scale is one minus the
 * distance from centre, never below 0.9. The rotation around the Y axis is 10 degrees per page of
 * distance: positive for pages to the left and negative for pages to the right.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotationPageTransformer implements ViewPager.PageTransformer{

  private static final float MIN_SCALE = 0.9f;

  @Override
  public void transformPage(View view, float position) {
    // Example: at position -0.5 the scale is max(0.9, 0.5) = 0.9 and the rotation is 5; at 0.05
    // the scale is 0.95 and the rotation is -0.5.
    float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
    float rotate = 10 * Math.abs(position);
    // The two left branches are identical, as are the two right ones, so only the sign of position
    // matters; the rotation is not capped, so position -2 gives 20 degrees.
    if (position <= -1f) {
      view.setScaleX(scale);
      view.setScaleY(scale);
      view.setRotationY(rotate);
    } else if (position < 0) {
      view.setScaleX(scale);
      view.setScaleY(scale);
      view.setRotationY(rotate);
    } else if (position >= 0 && position < 1) {
      view.setScaleX(scale);
      view.setScaleY(scale);
      view.setRotationY(-rotate);
    } else if (position >= 1) {
      view.setScaleX(scale);
      view.setScaleY(scale);
      view.setRotationY(-rotate);
    }
  }
}

/*
 * Shrinks ViewPager pages linearly as they move off center, so the centered page shows at full
 * size and a page one position away shows at 0.8 scale.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class Scalltransformer implements ViewPager.PageTransformer{

  /**
   * Smallest scale, used for pages at or beyond one position from center.
   */
  private float positionOffset = 0.8f;

  @Override
  public void transformPage(@NonNull View page, float position) {

    // Pages more than one page to either side stay at minimum scale.
    if (position > 1 || position < -1) {
      page.setScaleX(positionOffset);
      page.setScaleY(positionOffset);
    } else if (position < 0) {
      // Left-side page: position -0.5 gives 0.8 + 0.5 × 0.2 = 0.9.
      page.setScaleX(positionOffset + (1 + position) * (1 - positionOffset));
      page.setScaleY(positionOffset + (1 + position) * (1 - positionOffset));
    } else {
      // Right-side page mirrors the left side, so position 0 gives full scale 1.0.
      page.setScaleX(positionOffset + (1 - position) * (1 - positionOffset));
      page.setScaleY(positionOffset + (1 - position) * (1 - positionOffset));
    }

  }

}

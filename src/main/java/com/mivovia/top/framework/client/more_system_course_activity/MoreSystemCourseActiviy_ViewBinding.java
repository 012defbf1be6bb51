/*
 * Connects MoreSystemCourseActiviy's annotated fields and its onViewClicked method to the views in
 * a layout, and undoes the connection on unbind. The constructor looks up each view by id and
 * casts it into the target's field. It gives the three clickable views a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind sets the fields to null and detaches those listeners.
 */
package com.mivovia.top.framework.client.more_system_course_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MoreSystemCourseActiviy_ViewBinding implements Unbinder {
  private MoreSystemCourseActiviy target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View tvHotView;

  private View tvNewView;

  private View ivBackView;

  @UiThread
  public MoreSystemCourseActiviy_ViewBinding(MoreSystemCourseActiviy target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSystemCourseActiviy_ViewBinding(final MoreSystemCourseActiviy target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the text argument names the field
    // or method in that error.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSystemCourseActiviy target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.view1 = null;
    target.tvHot = null;
    target.tvNew = null;
    target.viewpager = null;
    target.ivBack = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Binds the MoreliveSpaceActivity layout: a tab bar with a pager, two state panels and three
 * clickable views whose clicks all go to onViewClicked. Six views are stored on the activity; the
 * back button is wired for clicks only. unbind clears the fields and listeners and throws if it
 * has already been called.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.google.android.material.tabs.TabLayout;

public class MoreliveSpaceActivity_ViewBinding implements Unbinder {
  private MoreliveSpaceActivity target;

  private View tvReloadView;

  private View tvJiejueView;

  /**
   * Holds the back button only so unbind can remove its listener, since the activity has no field
   * for it.
   */
  private View ivBackView;

  /**
   * Looks up views in the window's decor view, covering the whole activity layout.
   */
  @UiThread
  public MoreliveSpaceActivity_ViewBinding(MoreliveSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreliveSpaceActivity_ViewBinding(final MoreliveSpaceActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    tvJiejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    // The layout id ll_nothing1 fills the field named llNothing.
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing1, "field 'llNothing'", LinearLayout.class);
    // This is only a click binding, so there is no cast and no target field, but the lookup still
    // fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreliveSpaceActivity target = this.target;
    // The target is nulled straight after the check, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tvReload = null;
    target.tvJiejue = null;
    target.llNowifi = null;
    target.llNothing = null;

    // Removing the listeners drops their captured reference to the activity.
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvJiejueView.setOnClickListener(null);
    tvJiejueView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Binds the views of DownLoadedSystemPackageActivity's layout to its fields and sends clicks on
 * four of them (back, zhankai, close, bag) to its onViewClicked method through ButterKnife's
 * debouncing listener. The constructor looks up each id under the source view and fails at once if
 * a required view is missing or has the wrong type. unbind nulls every field and removes every
 * listener, and it may run only once per binding.
 */
package com.mivovia.top.framework.client.down;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.google.android.material.tabs.TabLayout;

public class DownLoadedSystemPackageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DownLoadedSystemPackageActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View viewIvBack;

  private View viewIvZhankai;

  private View viewIvClose;

  private View viewLlBag;

  @UiThread
  public DownLoadedSystemPackageActivity_ViewBinding(DownLoadedSystemPackageActivity target) {
    // Searches from the window's decor view, so every id must be reachable from the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadedSystemPackageActivity_ViewBinding(final DownLoadedSystemPackageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one before
    // calling doClick, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share one handler, and the target tells them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that have no click
    // binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // Kept as a plain View, so no cast is made and any view type fits.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.iv_zhankai, "field 'ivZhankai' and method 'onViewClicked'");
    target.ivZhankai = Utils.castView(view, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    viewIvZhankai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rcycleview1 = Utils.findRequiredViewAsType(source, R.id.rcycleview1, "field 'rcycleview1'", RecyclerView.class);
    target.llZhankai = Utils.findRequiredViewAsType(source, R.id.ll_zhankai, "field 'llZhankai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bag, "field 'llBag' and method 'onViewClicked'");
    target.llBag = Utils.castView(view, R.id.ll_bag, "field 'llBag'", LinearLayout.class);
    viewLlBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadedSystemPackageActivity target = this.target;
    // A second call throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rl1 = null;
    target.view1 = null;
    target.ivZhankai = null;
    target.rl2 = null;
    target.view2 = null;
    target.vp = null;
    target.ivClose = null;
    target.rl = null;
    target.rcycleview1 = null;
    target.llZhankai = null;
    target.llBag = null;
    target.tabLayout = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvZhankai.setOnClickListener(null);
    viewIvZhankai = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlBag.setOnClickListener(null);
    viewLlBag = null;
  }
}

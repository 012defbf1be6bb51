/*
 * Binds two views of a WifiStateActivity's layout to the activity's ivBack and tvShezhi fields and
 * sends their clicks to its onViewClicked method. The two-argument constructor finds each required
 * view by id, casts it into the target's field, keeps its own reference to it and installs a
 * debouncing click listener. The one-argument form searches the window's decor view. unbind undoes
 * this once: it clears the fields and listeners, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class WifiStateActivity_ViewBinding implements Unbinder {
  private WifiStateActivity target;

  private View ivBackView;

  private View tvShezhiView;

  @UiThread
  public WifiStateActivity_ViewBinding(WifiStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiStateActivity_ViewBinding(final WifiStateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept here so unbind can still detach the listener after the target's field has been set to
    // null.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "field 'tvShezhi' and method 'onViewClicked'");
    target.tvShezhi = Utils.castView(view, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    tvShezhiView = view;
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
    WifiStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvShezhi = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShezhiView.setOnClickListener(null);
    tvShezhiView = null;
  }
}

/*
 * Finds MyCouponActivity's views by id, stores them in the activity's fields and attaches click
 * listeners that forward to its onViewClicked handlers. The single-argument constructor searches
 * the window's decor view. unbind reverses this by clearing the fields and removing the listeners.
 * The description strings name the field and methods for the error raised when a required view is
 * missing.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyCouponActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvAlreadyGetView;

  private View tvPresentingView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A back tap calls the no-argument handler first and then the view handler; the debouncing
    // listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presenting, "field 'tvPresenting' and method 'onViewClicked'");
    target.tvPresenting = Utils.castView(view, R.id.tv_presenting, "field 'tvPresenting'", TextView.class);
    tvPresentingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already_get, "field 'tvAlreadyGet' and method 'onViewClicked'");
    target.tvAlreadyGet = Utils.castView(view, R.id.tv_already_get, "field 'tvAlreadyGet'", TextView.class);
    tvAlreadyGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager is only stored, with no click listener.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPresenting = null;
    target.tvAlreadyGet = null;
    target.viewpager = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPresentingView.setOnClickListener(null);
    tvPresentingView = null;
    tvAlreadyGetView.setOnClickListener(null);
    tvAlreadyGetView = null;
  }
}

/*
 * Connects YuDingJGActivity's status image, hint text and three buttons to the views found under a
 * root view. It wires each button to the activity's onClick through a debouncing listener. unbind
 * clears those fields and listeners and is allowed exactly once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class YuDingJGActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private YuDingJGActivity target;

  /**
   * The button views are kept here so unbind can remove their click listeners.
   */
  private View chakanView;

  private View gotobackView;

  private View refreshView;

  @UiThread
  public YuDingJGActivity_ViewBinding(YuDingJGActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuDingJGActivity_ViewBinding(final YuDingJGActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type. The quoted text names the
    // field in that error.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakan, "field 'tvChakan' and method 'onClick'");
    target.tvChakan = Utils.castView(view, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    chakanView = view;
    // Routes clicks to onClick through ButterKnife's debouncing listener, which drops clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoback, "field 'tvGotoback' and method 'onClick'");
    target.tvGotoback = Utils.castView(view, R.id.tv_gotoback, "field 'tvGotoback'", TextView.class);
    gotobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuDingJGActivity target = this.target;
    // A second call to unbind fails here instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvTishi = null;
    target.tvChakan = null;
    target.tvGotoback = null;
    target.tvRefresh = null;

    // Removes each listener so the views no longer hold a reference to the activity.
    chakanView.setOnClickListener(null);
    chakanView = null;
    gotobackView.setOnClickListener(null);
    gotobackView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

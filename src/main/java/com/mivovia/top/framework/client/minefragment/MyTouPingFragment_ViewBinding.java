/*
 * Butter Knife binding for MyTouPingFragment. The constructor finds the login, reload and jiejue
 * views in source, each of which must exist, and routes their clicks to onViewClicked through
 * debouncing listeners. unbind detaches those listeners and drops every reference.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyTouPingFragment_ViewBinding implements Unbinder {
  private MyTouPingFragment target;

  private View loginView;

  private View reloadView;

  private View jiejueView;

  /**
   * Each found view is kept in a field only so that unbind can remove its listener later.
   */
  @UiThread
  public MyTouPingFragment_ViewBinding(final MyTouPingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "method 'onViewClicked'");
    jiejueView = view;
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
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginView.setOnClickListener(null);
    loginView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    jiejueView.setOnClickListener(null);
    jiejueView = null;
  }
}

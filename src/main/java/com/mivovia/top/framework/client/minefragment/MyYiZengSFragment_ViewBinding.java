/*
 * Connects the tv_login, tv_reload and tv_jiejue views of a MyYiZengSFragment layout to its
 * onViewClicked method through debouncing click listeners, and undoes this in unbind. The
 * constructor requires all three ids to exist in the source view. unbind clears the target first,
 * so a second call throws, then removes each listener and drops each view reference.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyYiZengSFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind. null means the bindings have already been cleared.
   */
  private MyYiZengSFragment target;

  private View viewTvLogin;

  private View viewTvReload;

  private View viewTvJiejue;

  @UiThread
  public MyYiZengSFragment_ViewBinding(final MyYiZengSFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the message names onViewClicked as the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "method 'onViewClicked'");
    viewTvJiejue = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
  }
}

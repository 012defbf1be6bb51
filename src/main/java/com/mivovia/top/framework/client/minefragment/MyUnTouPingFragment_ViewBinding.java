/*
 * Wires three views of the fragment's layout to its single onViewClicked handler and undoes that
 * wiring in unbind. The constructor looks up each id in the given source view, keeps the raw view
 * in a private field and sets a debouncing click listener on it. The fragment tells the three
 * apart only by the id of the view it receives. unbind is meant to run once, after the views are
 * no longer used.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyUnTouPingFragment_ViewBinding implements Unbinder {
  private MyUnTouPingFragment target;

  private View viewTvJiejue;

  private View viewTvLogin;

  private View viewTvReload;

  @UiThread
  public MyUnTouPingFragment_ViewBinding(final MyUnTouPingFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "method 'onViewClicked'");
    viewTvJiejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
  }
}

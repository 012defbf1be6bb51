/*
 * Connects the login, reload and tv_jiejue views of the fragment's layout to
 * AlreadypayFragment.onViewClicked through debouncing listeners, which drop rapid repeated clicks.
 * The three views are kept so that unbind can detach their listeners. The constructor needs the
 * fragment's inflated root as source, and unbind may only run once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class AlreadypayFragment_ViewBinding implements Unbinder {
  private AlreadypayFragment target;

  private View viewTvLogin;

  private View viewTvReload;

  private View viewTvJiejue;

  @UiThread
  public AlreadypayFragment_ViewBinding(final AlreadypayFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws, and the description string names
    // the missing binding in the error.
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
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "method 'onViewClicked'");
    viewTvJiejue = view;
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
    // A second unbind throws because the first one cleared target.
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

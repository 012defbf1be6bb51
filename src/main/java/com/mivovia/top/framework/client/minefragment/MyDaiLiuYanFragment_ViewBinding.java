/*
 * Generated ButterKnife binder that connects the login, reload and solve texts of
 * MyDaiLiuYanFragment to its onViewClicked. The constructor finds each view, keeps a reference to
 * it and adds a debouncing listener, and unbind undoes all of this.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyDaiLiuYanFragment_ViewBinding implements Unbinder {
  private MyDaiLiuYanFragment target;

  private View loginView;

  private View reloadView;

  private View solveView;

  @UiThread
  public MyDaiLiuYanFragment_ViewBinding(final MyDaiLiuYanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    // DebouncingOnClickListener passes only the first of rapid repeated taps on to doClick.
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
    solveView = view;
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
    // unbind may run only once per binding; a second call fails here before touching the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginView.setOnClickListener(null);
    loginView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    solveView.setOnClickListener(null);
    solveView = null;
  }
}

/*
 * Connects seven clickable views in a MyYiLiuYanFragment layout to that fragment's onViewClicked
 * method, and later disconnects them. The constructor looks up each required view by id in the
 * source view, keeps a reference to it, and gives it a debouncing listener that passes the clicked
 * view to the target. unbind must then run once to clear the target, remove every listener and
 * drop the stored view references.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyYiLiuYanFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. unbind checks for null to detect a second
   * call.
   */
  private MyYiLiuYanFragment target;

  private View viewTvLogin;

  private View viewTvReload;

  private View viewTvJiejue;

  private View viewTvAll;

  private View viewTvYtg;

  private View viewTvShz;

  private View viewTvWeitg;

  @UiThread
  public MyYiLiuYanFragment_ViewBinding(final MyYiLiuYanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source view, and the message names
    // onViewClicked as the method that needed the view. So all seven ids must exist in the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ytg, "method 'onViewClicked'");
    viewTvYtg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shz, "method 'onViewClicked'");
    viewTvShz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weitg, "method 'onViewClicked'");
    viewTvWeitg = view;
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
    // A second call to unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the old target, so removing the listeners stops the views from
    // keeping the fragment reachable.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvYtg.setOnClickListener(null);
    viewTvYtg = null;
    viewTvShz.setOnClickListener(null);
    viewTvShz = null;
    viewTvWeitg.setOnClickListener(null);
    viewTvWeitg = null;
  }
}

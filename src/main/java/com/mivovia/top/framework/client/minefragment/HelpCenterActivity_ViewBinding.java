/*
 * Connects HelpCenterActivity's bound fields to views by id and sends taps on the back, close,
 * reload and jiejue views to the single onViewClicked method, which tells them apart by id. The
 * constructor looks up each view under the given root, and a missing required id fails there. Each
 * clickable view is also kept in its own field so unbind can remove its listener. unbind also
 * nulls the activity's fields and throws IllegalStateException if called twice.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * One saved view per clickable id; unbind uses these to clear the click listeners.
   */
  private View ivBackView;

  private View ivCloseView;

  private View tvReloadView;

  private View tvJiejueView;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Uses the decor view as root, so ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // The WebView and the no-network panel are bound as plain fields with no click handling.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each of the four listeners forwards the tapped view unchanged, so onViewClicked's switch
    // sees the real id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", TextView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    tvJiejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // target is nulled on the next line, so a repeat call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.ivClose = null;
    target.tvReload = null;
    target.tvJiejue = null;
    target.llNowifi = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvJiejueView.setOnClickListener(null);
    tvJiejueView = null;
  }
}
